package weblogic.html;

/**
 * This HTML <code>TEXTAREA</code> element is a form element.
 *
 * @see FormElement
 */
public final class TextAreaElement
  extends SinglePartElement { 
	
  /**
   * Creates a blank multiline text element.
   */
  public TextAreaElement()
  {
    // An empty name still writes a name attribute.
    this("");
  }

  /**
   * Creates a multiline text element.
   */
  public TextAreaElement(String name)
  {
    setName(name);
    // Defaults run last, so rows and cols are always 10 after construction; call setRows or
    // setCols afterwards to change them.
    setDefaults();
  }

  /**
   * Creates a multiline text element.
   */
  public TextAreaElement(String name, String body)
  {
    setName(name);
    // The body is the initial text shown inside the text area.
    setContent(body);
    setDefaults();
  }

  /**
   * Returns <code>TEXTAREA</code>.
   * @return The tag name for this element.
   */
  protected String getHtmlCode()
  {
    return "TEXTAREA";
  }

  /**
   * Returns true.
   * @return True if a carridge return should be output after this element
   * is printed.
   */
  protected boolean printCR()
  {
    return true;
  }

  /**
   * Sets the number of columns in the text field.
   * @param columns the number of columns.
   * @return This, so more calls can be made on this object.
   */
  public TextAreaElement setCols(int columns)
  {
    // Passed as an int, so the value is written unquoted.
    setElementAttribute("cols", columns);

    return this;
  }
  
  /**
	 * Sets the value of the textarea
	 */
  public TextAreaElement setContent(String body)
  { 
  	// Replaces any earlier body rather than appending.
  	setElement(body);
	  return this; 	
  }  
  
  private void setDefaults()
  { setRows(10);
  	setCols(10);	
  }

  /**
   * Sets the disabled.
   * 
   * @param disabled
   *            the status.
   * @return This, so more calls can be made on this object.
   */
  public TextAreaElement setDisabled(boolean disabled) {
	// A false value lets the base class drop or clear the attribute; true marks the area disabled.
	setBooleanAttribute("disabled", disabled);

	return this;
  }
      
  /**
   * Sets the name of the element.
   * @param name the name of the element.
   * @return This, so more calls can be made on this object.
   */
  public TextAreaElement setName(String name)
  {
    setQuotedAttribute("name", name);

    return this;
  }
  
  public TextAreaElement setOnBlur(String script)
	{
		setQuotedAttribute("onblur", script);

		return this;
	}
  
  public TextAreaElement setOnChange(String script)
	{
		setQuotedAttribute("onchange", script);

		return this;
	}
	  
  public TextAreaElement setOnFocus(String script)
	{
		setQuotedAttribute("onfocus", script);

		return this;
	}
	  
  	public TextAreaElement setOnSelect(String script)
	{
		setQuotedAttribute("onselect", script);

		return this;
	}
  /**
   * Sets the number of rows in the text field.
   * @param rows the number of rows.
   * @return This, so more calls can be made on this object.
   */
  public TextAreaElement setRows(int rows)
  {
    setElementAttribute("rows", rows);

    return this;
  }
  
  /**
	 * Sets the tabindex.
	 * 
	 * @param tabindex
	 *            the tab index.
	 * @return This, so more calls can be made on this object.
	 */
	public TextAreaElement setTabindex(int tabindex) {
		// The int overload stores the number as a quoted string, like the String overload below.
		setQuotedAttribute("tabindex", String.valueOf(tabindex));

		return this;
	  }
	
	public TextAreaElement setTabindex(String tabindex) {
		setQuotedAttribute("tabindex", tabindex);

  		return this;
	}

  public TextAreaElement setWrap(WrapType wrap_type)
  {
	// Takes one of the WrapType constants, written as the wrap attribute.
	setElementAttribute("wrap", wrap_type);
	return this;  	
  }
 }
