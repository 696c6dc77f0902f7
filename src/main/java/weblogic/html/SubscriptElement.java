package weblogic.html;

/**
 * Single part element holding one element within itself, rendered
 * as subscript (<b>SUB</b>).
 * <br>
 */
public final class SubscriptElement extends SinglePartElement
{
	public SubscriptElement()
	{
		// Starts with empty contents.
		super("");
	}
	
	public SubscriptElement(String s)
	{
		super(s);
	}
	
	public SubscriptElement(HtmlElement element)
	{
		super(element);
	}
	
	/**
	 * @return "SUB"
	 */
	protected String getHtmlCode()
	{
		return "SUB";
	}
}
