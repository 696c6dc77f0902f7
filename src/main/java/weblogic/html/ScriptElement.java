package weblogic.html;

/**
 * <code>ScriptElement</code> encapsulates the SCRIPT element of HTML.
 * this element is used in a script language supported by the client. 
 */
public final class ScriptElement extends SinglePartElement
{
	/**
	 * Wrapping the script in an HTML comment keeps browsers without script support from showing
	 * the code as page text.
	 */
	private final static String preComment =
			"\n<!-- hide script from old browsers\n";
	private final static String postComment =
			"\n// end hiding from old browsers -->\n";
	private String script = null;


	/**
	 *	creates a SCRIPT element without any content
	 */
	public ScriptElement()
	{
		// No element is set, so the body prints nothing until setScript is called.
		script = null;
	}


	/**
	 *	creates a SCRIPT element with the content specified in the argument
	 */
	public ScriptElement(String script)
	{
		this.script = script;
		// A null script is concatenated as the text "null" between the markers.
		setElement(preComment + script + postComment);
	}


	/**
	 *	getHtmlCode
	 */
	protected String getHtmlCode()
	{ return "SCRIPT"; }


	/**
	 *	printCR
	 */
	protected boolean printCR()
	{ return true; }


	/**
	 *	Sets the type of script.  Common values include JavaScript and JScript.
	 *	@param language string name of script language
	 */
	public ScriptElement setLanguage(String language)
	{
		setQuotedAttribute("LANGUAGE", language);
		return this;
	}

	/**
	 *	Sets content of script residing between &lt;script&gt; and &lt;/script&gt;
	 *	tags.
	 *	@param script string script contents
	 */
	public ScriptElement setScript(String script)
	{
		this.script = script;
		// Replaces the whole body. Setting a script twice keeps only the latest.
		setElement(preComment + this.script + postComment);
		return this;
	}


	/**
	 *	Sets the location of the script that runs when page runs the code.
	 *	@param src URL string of the script
	 */
	public ScriptElement setSrc(String src)
	{
		setQuotedAttribute("SRC", src);
		return this;
	}



}
