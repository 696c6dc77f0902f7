package weblogic.html;

/**
 * Single part element holding one element within itself, rendered
 * as <b>STRONG</b> (strong emphasis).
 * <br>
 */
public final class StrongElement extends SinglePartElement
{
	public StrongElement()
	{
		// Starts with empty contents.
		super("");
	}
	
	public StrongElement(String s)
	{
		super(s);
	}
	
	public StrongElement(HtmlElement element)
	{
		super(element);
	}
	
	/**
	 * @return "STRONG"
	 */
	protected String getHtmlCode()
	{
		return "STRONG";
	}
}
