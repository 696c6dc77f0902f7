package weblogic.html;

/**
 * Strike Element Defines the Strike HTML element.
 */
public final class StrikeElement extends SinglePartElement
{

	/**
	 * Creates a Strike Element without text
	 */
	public StrikeElement()
	{
		// Wraps an empty string, so the body is an empty text element rather than null.
		super("");
	}


	/**
	 * Creates a Strike Element 
	 * @param text The string the user wishes to be struck through.
	 */
	public StrikeElement(String text)
	{
		super(text);
	}


	/**
	 *	Creates a Strike Element 
	 *	@param elem An HTML element enclosed by this StrikeElement.
	 */
	public StrikeElement(HtmlElement elem)
	{
		super(elem);
	}


	/**
	 *	getHtmlCode
	 */
	protected String getHtmlCode()
	{ return "STRIKE"; }

}
