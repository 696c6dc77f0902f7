package weblogic.html;

/**
 *	Encapsulation of an HTML page that returns plain text to the Browser.
 */
public final class PlainPage extends WebPage
{

	public PlainPage()
	{
		this("");
	}


	public PlainPage(String contents)
	{
		// The content type is fixed to text/plain before any text is set.
		contentType("text/plain");
		contents(contents);
	}


	/**
	 *	append
	 */
	public void append(String s)
	{ contents = contents + s; }


	/**
	 *	prepend
	 */
	public void prepend(String s)
	{ contents = s + contents; }

}
