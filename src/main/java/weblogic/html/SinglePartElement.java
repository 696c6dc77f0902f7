package weblogic.html;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

/**
 *  SinglePartElement provides some convenience methods for HTML elements
 *  that can have only one body part.
 *  <P>
 *  Example of elements that are SinglePartElement include HTML elements:
 *  B (Bold),CITE (Citation),I (Italic),TITLE (Title),<PRE> (Preformatted text),etc
 */
public abstract class SinglePartElement extends ElementWithAttributes
{
	/**
	 *	The element that will be output
	 */
	private HtmlElement single_element = null;


	/**
	 *	Creates a SinglePart Element.
	 */
	public SinglePartElement()
	{
	}


	/**
	 *	Creates a SinglePart Element with a text argument.
	 *	@param  text  text that will be output inside this
	 *	SinglePart element.
	 */
	public SinglePartElement(String text)
	{
		// The text element is built here without this element's codeset, unlike in
		// setElement(String).
		this(new StringElement(text));
	}


	/**
	 *	Creates a SinglePart Element with an Html element argument.
	 *	@param  element  HtmlElement object that will be output inside this
	 *	SinglePart element.
	 */
	public SinglePartElement(HtmlElement element)
	{
		setElement(element);
	}


	/**
	 *	Returns the element inside this element
	 */
	public HtmlElement getElement()
	{ return single_element; }


	/**
	 *	printBody
	 */
	protected void printBody(OutputStream outp)
			throws IOException
	{
		printBody(outp, codeset);
	}


	/**
	 *	printBody
	 */
	protected void printBody(OutputStream outp, String codeset)
			throws IOException
	{
		// A null element prints nothing, leaving an empty body between the tags.
		if (getElement() != null)
			getElement().output(outp, codeset);
	}


	/**
	 *	printBody
	 */
	protected void printBody(PrintWriter outp)
			throws IOException
	{
		if (getElement() != null)
			getElement().output(outp);
	}


	/**
	 *	Sets the text that will be output inside this SinglePart
	 *	HtmlElement.
	 *	@param  text  text that will be output inside this
	 *	SinglePart element.
	 *	@return this object
	 */
	public HtmlElement setElement(String text)
	{
		HtmlElement elem = new StringElement(text);
		// Gives the new text element this element's codeset so it is written in the same encoding.
		elem.setCodeset(codeset);
		return setElement(elem);
	}


	/**
	 *	Sets the HtmlElement that will be output inside this SinglePart
	 *	HtmlElement.
	 *	@param  element  HtmlElement object that will be output inside this
	 *	SinglePart element.
	 *	@return this object
	 */
	public HtmlElement setElement(HtmlElement element)
	{
		// Replaces any previous body. Null is allowed and prints nothing.
		single_element = element;
		return this;
	}


	/**
	 *	widthAsLiteral
	 */
	public int widthAsLiteral()
	{
		// An empty body counts as width 0.
		return (single_element == null) ? 0 : single_element.widthAsLiteral();
	}

}
