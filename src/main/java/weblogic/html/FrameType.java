/*
 * Defines a fixed set of shared FrameType values, each wrapping one frame keyword string that is
 * handed to the MarkupElement constructor.
 */
package weblogic.html;

/**
 * HTML frame type.
 *
 */
public final class FrameType extends MarkupElement {
	public FrameType(String fd) {
		super(fd);
	}

	/**
	 * The constant named none carries the keyword "void", so its field name and its text differ.
	 */
	public static FrameType none = new FrameType("void");
	public static FrameType above = new FrameType("above");
	public static FrameType below = new FrameType("below");
	public static FrameType hsides = new FrameType("hsides");
	public static FrameType lhs = new FrameType("lhs");
	public static FrameType rhs = new FrameType("rhs");
	public static FrameType vsides = new FrameType("vsides");
	public static FrameType box = new FrameType("box");
	public static FrameType border = new FrameType("border");
}
