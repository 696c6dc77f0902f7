package weblogic.html;

/**
 *  NoFramesElement defines contents other HtmlElements that will be rendered
 *  in clients that do not support frames.
 */
public final class NoFramesElement extends MultiPartElement
{
	/**
	 * Adds a StringElement to the NoFramesElement.
	 * @param contents a StringElement object to add into this element.
	 * @return this object
	 */
	public NoFramesElement addElement(String contents)
	{
		// Plain text is wrapped in a StringElement so it prints like any other part, in the order
		// added.
		addMultiElement(new StringElement(contents));
		return this;
	}



	/**
	 * Adds an HtmlElement to the NoFramesElement.
	 * @param contents an HtmlElement to add into this element.
	 * @return this object
	 */
	public NoFramesElement addElement(HtmlElement contents)
	{
		addMultiElement(contents);
		return this;
	}


	/**
	 * Returns the HtmlElement at the specified index.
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
	{ return "NOFRAMES"; }


	/**
	 *	printCR
	 */
	protected boolean printCR()
	{ return true; }

}
