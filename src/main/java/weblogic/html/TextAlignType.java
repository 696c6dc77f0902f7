package weblogic.html;

/**
 * Text alignments.
 * <ul>
 * <li>left</li>
 * <li>right</li>
 * <li>center</li>
 * <li>justify</li>
 * </ul>
 * @see MarkupElement
 */
public final class TextAlignType extends MarkupElement {
	/**
	 * Creates a TextAlignType object.
	 * 
	 * @param text
	 *            A command to insert in the tags.
	 */
	public TextAlignType(String text) {
		// The text is the value written into the attribute.
		super(text);
	}

	/** The left justified enum. */
	public static TextAlignType left = new TextAlignType("left");

	/** The right justified enum. */
	public static TextAlignType right = new TextAlignType("right");

	/** The centered enum. */
	public static TextAlignType center = new TextAlignType("center");

	/** The justified enum. */
	public static TextAlignType justify = new TextAlignType("justify");
}
