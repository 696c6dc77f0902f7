package weblogic.html;

/**
 * <code>NoScriptElement</code> enacpsulates the noscript portion of the script element
 * for client that don't support it. 
 */
public final class NoScriptElement extends MultiPartElement
{
	/**
	 *	Adds a text element to the noscript section of the script element
	 */
	public NoScriptElement addElement(String text)
	{
		// Text is wrapped in a StringElement. Parts print in the order they are added, inside
		// NOSCRIPT tags.
		addMultiElement(new StringElement(text));
		return this;
	}


	/**
	 *	Adds an HtmlElement to the noscript section of the script element
	 */
	public NoScriptElement addElement(HtmlElement element)
	{
		addMultiElement(element);
		return this;
	}


	/**
	 *	Returns the HTML element at the provided index 
	 */
	public HtmlElement getElementAt(int index)
	{
		// An index outside the current parts throws.
		return getMultiElementAt(index);
	}


	/**
	 *	getHtmlCode
	 */
	protected String getHtmlCode()
	{ return "NOSCRIPT"; }


	/**
	 *	printBody
	 */
	protected boolean printBody()
	{ return true; }


	/**
	 *	printCR
	 */
	protected boolean printCR()
	{ return true; }


	/**
	 *	printEndingTag
	 */
	protected boolean printEndingTag()
	{ return true; }

}
