/*
 * Builds an OBJECT element whose single body part is an HtmlContainer. PARAM children go to the
 * front of that container, and one entry keyed "contents" holds fallback text or a nested object.
 * Setters write quoted or boolean attributes on the tag and return this, so calls can be chained.
 */
package weblogic.html;

/**
 *  ObjectElement defines the OBJECT HTML element.
 */
public final class ObjectElement extends SinglePartElement
{
	/**
	 * The constructor installs this container as the body, so later changes to it appear in the
	 * output without another setElement call.
	 */
	HtmlContainer contents = new HtmlContainer();


	public ObjectElement()
	{
		setElement(contents);
	}


	/**
	 *	addParam
	 */
	public ObjectElement addParam(ParamElement element)
	{
		// Each new param goes to index 0, ahead of what is already there, so the last param added
		// prints first.
		contents.insertElementAt(element, 0);
		return this;
	}


	/**
	 *	getHtmlCode
	 */
	protected String getHtmlCode()
	{ return "OBJECT"; }


	/**
	 *	printCR
	 */
	protected boolean printCR()
	{ return true; }


	/**
	 *	setClassid
	 */
	public ObjectElement setClassid(String id)
	{
		setQuotedAttribute("classid", id);
		return this;
	}


	/**
	 *	setCodebase
	 */
	public ObjectElement setCodebase(String cb)
	{
		setQuotedAttribute("codebase", cb);
		return this;
	}


	/**
	 *	setCodetype
	 */
	public ObjectElement setCodetype(MimeType mime)
	{
		setQuotedAttribute("codetype", mime.toString());
		return this;
	}


	/**
	 *	setContent
	 */
	public ObjectElement setContent(String text)
	{
		int idx = -1;
		// Looking up the "contents" key lets a repeat call replace the earlier content in place
		// rather than add a second entry.
		idx = contents.indexOf("contents");
		if (idx != -1) 
			contents.replaceElementAt("contents", new StringElement(text), idx);
		else 
			contents.addElement("contents", text);
		return this;
	}


	/**
	 *	setContent
	 */
	public ObjectElement setContent(ObjectElement opt)
	{
		int idx = -1;
		idx = contents.indexOf("contents");
		if (idx != -1)
			contents.replaceElementAt("contents", opt, idx);
		else
			contents.addElement("contents", opt);
		return this;
	}


	/**
	 *	setData
	 */
	public ObjectElement setData(String data)
	{
		setQuotedAttribute("data", data);
		return this;
	}
 

	/**
	 *	setDeclare
	 */
	public ObjectElement setDeclare(boolean decl)
	{
		setBooleanAttribute("declare", decl);
		return this;
	}


	/**
	 *	setName
	 */
	public ObjectElement setName(String name)
	{
		setQuotedAttribute("name", name);
		return this;
	}


	/**
	 *	setStandby
	 */
	public ObjectElement setStandby(String text)
	{
		setQuotedAttribute("standby", text);
		return this;
	}


	/**
	 *	setTabIndex
	 */
	public ObjectElement setTabindex(int idx)
	{
		setQuotedAttribute("tabindex", String.valueOf(idx));
		return this;
	}


	/**
	 *	setType
	 */
	public ObjectElement setType(MimeType mime)
	{
		setQuotedAttribute("type", mime.toString());
		return this;
	}

}
