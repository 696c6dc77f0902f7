package weblogic.html;

/**
 *  ScrollType encapsulates the different type of FRAMESET scrolling in HTML.
 */
public final class ScrollType extends MarkupElement
{
	/**
	 * Values for FRAMESET scrolling. The constructor accepts any string.
	 */
	public static ScrollType yes		= new ScrollType("yes");
	public static ScrollType no		= new ScrollType("no");
	public static ScrollType auto		= new ScrollType("auto");


	public ScrollType(String s)
	{
		super(s);
	}

}
