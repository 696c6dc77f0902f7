package weblogic.html;

/**
 *  ParagraphElement encapsulates a paragraph element in HTML.
 */
public final class ParagraphElement extends SinglePartElement
{

	/**
	 *	Creates a Paragraph Element with empty text
	 */
	public ParagraphElement()
	{ super(""); }


	/**
	 *	Creates a Paragraph Element with the specified text
	 *	@param text to add to the Paragaph element
	 */
	public ParagraphElement(String text)
	{ super(text); }


	/**
	 *	Creates a Paragraph element with another HTML element inside.
	 */
	public ParagraphElement(HtmlElement elem)
	{ super(elem); }


	/**
	 *	getHtmlCode
	 */
	protected String getHtmlCode()
	{ return "P"; }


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


	/**
	 *	setAlign
	 */
	public ParagraphElement setAlign(TextAlignType align)
	{
		// ALIGN takes the TextAlignType as given. It is left out entirely when this is never
		// called.
		setElementAttribute("ALIGN", align);
		return this;
	}

}
