package weblogic.html;

/**
 *  OptionElement is used by SelectElement to defines options of a HTML
 *  pop-up menu.  It is used to encapsulate the OPTION HTML element.
 *  Text for the Option menu is provided as strings.
 *  @see SelectElement
 */
public final class OptionElement extends SinglePartElement
{
	/**
	 * Mirrors the SELECTED attribute. It stays in step only when set through setSelected.
	 */
	boolean isSel = false;


	/**
	 *	Creates a Option element with empty text and value.
	 */
	public OptionElement()
	{
		// Text and value both start as "" rather than null.
		setText("");
		setValue("");
	}


	/**
	 *	Creates a Option element with the specified <em>text</em> and
	 *	<em>value</em>.
	 *	@param text String text seen by user for this option choice
	 */
	public OptionElement(String text)
	{
		setText(text);
		// Value copies the text only here. A later setText does not change VALUE.
		setValue(text);
	}


	/**
	 *	Creates a Option element with the specified <em>text</em> and
	 *	<em>value</em>.
	 *	@param text String text seen by user for this option choice
	 *	@param value String attribute of this option when selected.
	 *			This attribute is submitted back to server with form.
	 */
	public OptionElement(String text, String value)
	{
		setText(text);
		setValue(value);
	}


	/**
	 *	Creates a Option element with the specified <em>text</em> and
	 *	<em>value</em>.
	 *	@param text String text seen by user for this option choice
	 *	@param value String attribute of this option when selected.
	 *			This attribute is submitted back to server with form.
	 *	@param selected boolean setting whether or not this option
	 *			is currently selected.  <code>true</code> means that the
	 *			option is selected.
	 */
	public OptionElement(String text, String value, boolean selected)
	{
		setText(text);
		setValue(value);
		setSelected(selected);
	}


	/**
	 *	Creates a Option element with the specified <em>text</em> and
	 *	<em>value</em> set to the the same text.
	 *	@param text String text seen by user for this option choice
	 *	@param selected boolean setting whether or not this option
	 *			is currently selected.  <code>true</code> means that the
	 *			option is selected.
	 */
	public OptionElement(String text, boolean selected)
	{
		setText(text);
		setValue(text);
		setSelected(selected);
	}


	/**
	 *	getHtmlCode
	 */
	protected String getHtmlCode()
	{ return "OPTION"; }


	/**
	 *	Returns the text string set in this option object.	text
	 */
	public String getText()
	{
		// Returns "" rather than null when no text element is set, so callers can compare with
		// equals directly.
		HtmlElement temp = getElement();
		String text;
		if (temp != null)
		{
			text = temp.toString();
			return text;
		}
		else return "";
	}


	/**
	 *	Returns the value string set in the OPTION element.
	 */
	public String getValue()
	{
		// A missing VALUE yields "" rather than null, so an option without a value matches "" in
		// SelectElement lookups.
		String temp = getQuotedAttribute("VALUE");
		String value;
		if (temp != null)
		{
			value = temp.toString();
			return value;
		}
		else return "";
	}


	/**
	 *	Returns information on whether or not this option is selected by the
	 *	user.
	 */
	public boolean isSelected()
	{ return isSel; }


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
	 *	If set to true, this is the default chosen list item.
	 */
	public OptionElement setSelected(boolean selected)
	{
		// Attribute and flag are set together so isSelected matches what is printed.
		setBooleanAttribute("SELECTED", selected);
		isSel = selected;
		return this;
	}


	/**
	 *	Sets the string text seen by the user and is checked in a SelectElement object.
	 */
	public OptionElement setText(String text)
	{
		setElement(text);
		return this;
	}


	/**
	 *	Sets the string attribute of this option when selected.  This attribute
	 *	is submitted back to server with form.  If this is not set, then the
	 *	text attribute becomes the value.
	 */
	public OptionElement setValue(String value)
	{
		setQuotedAttribute("VALUE", value);
		return this;
	}

}
