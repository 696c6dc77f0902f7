package weblogic.html;

/**
 * Encapsulates the Small text element of HTML.
 */
public final class SmallElement extends SinglePartElement
{

	/**
	 * Creates an empty Small element
	 */
	public SmallElement()
	{
		// Wraps an empty string, so the body is an empty text element rather than null.
		super("");
	}


	/**
	 * Creates a Small element with the specified text
	 * @param text is a string element contained in this SmallElement.
	 */
	public SmallElement(String text)
	{
		super(text);
	}


	/**
	 * Creates a Small element enclosing the contained HTML element
	 * @param element an HTML element enclosed by this SamllElement.
	 */
	public SmallElement(HtmlElement element)
	{
		super(element);
	}


	/**
	 * getHtmlCode
	 */
	protected String getHtmlCode()
	{ return "SMALL"; }

}
