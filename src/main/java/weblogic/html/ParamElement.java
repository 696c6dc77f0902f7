package weblogic.html;

/**
 *  ParamElement encapsulate the PARAM HTML element
 */
public final class ParamElement extends SinglePartElement
{

	/**
	 *	Creates a ParamElement with the specified name.
	 *	@param name
	 */
	public ParamElement(String name)
	{
		// Only NAME is set. VALUE stays absent until setValue is called.
		setName(name);
	}


	/**
	 *	Creates a ParamElement with the specified name and value.
	 *	@param name
	 */
	public ParamElement(String name, String value)
	{
		setName(name);
		setValue(value);
	}


	/**
	 *	getHtmlCode
	 */
	protected String getHtmlCode()
	{ return "PARAM"; }


	/**
	 *	printBody
	 */
	protected boolean printBody()
	{ return false; }


	/**
	 *	printCR
	 */
	protected boolean printCR()
	{ return true; }


	/**
	 *	printEndingTag
	 */
	protected boolean printEndingTag()
	{ return false; }


	/**
	 *	setName
	 */
	public ParamElement setName(String name)
	{
		// PARAM has no body or end tag, so its name and value exist only in these quoted
		// attributes.
		setQuotedAttribute("NAME", name);
		return this;
	}


	/**
	 *	setValue
	 */
	public ParamElement setValue(String value)
	{
		setQuotedAttribute("VALUE", value);
		return this;
	}

}
