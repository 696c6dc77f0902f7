package weblogic.html;

/**
 * Single part element holding one element within itself, rendered
 * as superscript (<b>SUP</b>).
 * <br>
 */
public final class SuperscriptElement extends SinglePartElement
{
	public SuperscriptElement()
	{
		// Starts with empty contents.
		super("");
	}
	
	public SuperscriptElement(String s)
	{
		super(s);
	}
	
	public SuperscriptElement(HtmlElement element)
	{
		super(element);
	}
	
	/**
	 * @return "SUP"
	 */
	protected String getHtmlCode()
	{
		return "SUP";
	}
}
