package weblogic.html;

/**
 *  QElement define the Q HTML element
 */
public final class QElement extends SinglePartElement
{

	/**
	 *	Creates a Q Element.
	 */
	public QElement()
	{ super(""); }


	/**
	 *	Creates a Q Element, with the contents specified
	 *	@param contents are quoted text
	 */
	public QElement(String contents)
	{ 
		// Goes through setElement(String), which applies this element's codeset to the new text
		// element.
		setContents(contents); 
	}


	/**
	 *	Creates a Q element, with the specified contents and citation
	 *	@param contents Quoted text
	 *	@param citation specifies the source of the quotation
	 */
	public QElement(String contents, String citation)
	{
		setContents(contents);
		setCitation(citation);
	}


	/**
	 *	getHtmlCode
	 */
	protected String getHtmlCode()
	{ return "Q"; }


	/**
	 *	printCR
	 */
	protected boolean printCR()
	{ return true; }


	/**
	 *	setCitation
	 */
	public QElement setCitation(String cite)
	{
		// The citation source goes into the quoted CITE attribute rather than the quoted text.
		setQuotedAttribute("CITE", cite);
		return this;
	}


	/**
	 *	setContents
	 */
	public QElement setContents(String contents)
	{
		setElement(contents);
		return this;
	}

}
