package weblogic.html;

/**
 * <code>SpanElement</code> represents the SPAN element of HTML 4.
 * It is used to demarcate
 * a span of text to apply style infomration to.
 */
public final class SpanElement extends MultiPartElement
{
  
	/**
	 *  Creates a SPAN element with the specified class name.
	 *  @param clazz the class name of the SPAN
	 */
	public SpanElement(String clazz)
	{
		// Only the class is set. The id stays absent unless the two-argument form is used.
		setClass(clazz);
	}


	/**
	 *  Creates a SPAN element with the specified id and class name.
	 *  @param clazz the class name of the SPAN
	 *  @param id the id of the SPAN 
	 */
	public SpanElement(String clazz, String id)
	{
		setClass(clazz);
		setId(id);
	}


	/**
	 *  Adds a string element to this SPAN element
	 *  @param contents string element adding to this SPAN element.
	 *  @return this object
	 */
	public SpanElement addElement(String contents)
	{
		// Wraps the text and goes through the HtmlElement overload, so both forms append in call
		// order.
		addElement(new StringElement(contents));
		return this;
	}


	/**
	 *  Adds a HTML element to this SPAN element.
	 *  @param contents HtmlElement object adding to this SPAN element.
	 *  @return this object
	 */
	public SpanElement addElement(HtmlElement contents)
	{
		addMultiElement(contents);
		return this;
	}


	/**
	 *	getHtmlCode
	 */
	protected String getHtmlCode()
	{ return "SPAN"; }


	/**
	 *	printCR
	 */
	protected boolean printCR()
	{ return true; }

}
