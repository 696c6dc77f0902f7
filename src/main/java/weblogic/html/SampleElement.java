package weblogic.html;

/**
 *  SampleElement encapsulates the SAMP HTML element.
 */
public final class SampleElement extends SinglePartElement
{

	/**
	 *	Creates a Sample Element with empty text.
	 */
	public SampleElement()
	{
		// Wraps an empty string, so the body is an empty text element rather than null.
		super("");
	}


	/**
	 *	Creates a Sample Element with the specified text.
	 */
	public SampleElement(String text)
	{
		super(text);
	}


	/**
	 *	Creates a Sample Element with the specified HtmlElement contents.
	 */
	public SampleElement(HtmlElement element)
	{
		super(element);	
	}


	/**
	 *	getHtmlCode
	 */
	protected String getHtmlCode()
	{ return "SAMP"; }

}
