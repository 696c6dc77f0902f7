package weblogic.html;

/**
 *	Version of HtmlPage to be used with WebLogic servlets
 *	@see     HtmlPage
 */
public final class ServletPage extends HtmlPage
{

	/**
	 *	Creates a Servlet Page without an <em>HEAD</em> HTML tag pair.
	 */
	public ServletPage()
	{
		includeHeader(false);
	}


	/**
	 *	Creates a Servlet Page without an <em>HEAD</em> HTML tag pair
	 *	and sets the title to the specified text.
	 *	@param title  Title of Servlet Page
	 */
	public ServletPage(String title)
	{
		super(title);
		// Runs after HtmlPage's constructor, so the no-HEAD setting holds whatever that
		// constructor chose.
		includeHeader(false);
	}


	/**
	 *	Creates a Servlet Page with a codeset set speficied by the 
	 *	codeset object.
	 */
	public ServletPage(Codeset set)
	{
		super(set);
		includeHeader(false);
	}

}
