package weblogic.html;

/**
 * The input element in html forms.
 */
public final class InputElement extends SinglePartElement {
    /**
     * Constructs an empty text input field.
     */
    public InputElement() {
        // Starts a text field with no name and an empty value; the chain ends in the HtmlElement
        // constructor, which writes the value attribute.
        this(null, FieldType.text, "");
    }

    /**
     * Constructs a text input field with the specified name.
     */
    public InputElement(String name) {
        this(name, FieldType.text, "");
    }

    /**
     * Constructs an input field of the specified type and name.
     */
    public InputElement(String name, FieldType type) {
        // An omitted value becomes the empty string, so the value attribute is always set by these
        // constructors.
        this(name, type, "");
    }

    /**
     * Constructs an input field of the specified type and name with the given value.
     */
    public InputElement(String name, FieldType type, String value) {
        // Wraps the text in a StringElement; the target constructor then writes its toString()
        // back as the value, so the text passes through unchanged.
        this(name, type, new StringElement(value));
    }

    /**
     * Constructs an input field of the specified type and name with the given value and content.
     */
    public InputElement(String name, FieldType type, String value, String contents) {
        this(name, type, value, new StringElement(contents));
    }

    /**
     * Constructs an input field of the specified type and name with the given value and content.
     */
    public InputElement(String name, FieldType type, String value, HtmlElement contents) {
        // Order matters: setValue also sets the contents field, and the body element is applied
        // afterwards. A null contents argument throws NullPointerException at the toString() call.
        setName(name);
        setType(type);
        setValue(value);
        setElement(contents.toString());
        // Leaves the contents field equal to the value, not to the body element.
        this.contents = value.toString();
    }

    /**
     * Constructs an input field of the specified type and name with the given content.
     */
    public InputElement(String name, FieldType type, HtmlElement contents) {
        setName(name);
        setType(type);
        // The same string becomes both the value attribute and the contents field.
        setValue(contents.toString());
        this.contents = contents.toString();
    }

    /**
     * Gets the main tag of this element.
     */
    protected String getHtmlCode() { return "INPUT"; }

    /**
     * Gets the source type for this input element.
     */
    public FieldType getType() {
        // Any type outside the nine listed, including a null passed to setType, reports as button.
        if(type == FieldType.text) {
            return FieldType.text;
        } else if(type == FieldType.submit) {
            return FieldType.submit;
        } else if(type == FieldType.reset) {
            return FieldType.reset;
        } else if(type == FieldType.radio) {
            return FieldType.radio;
        } else if(type == FieldType.password) {
            return FieldType.password;
        } else if(type == FieldType.image) {
            return FieldType.image;
        } else if(type == FieldType.hidden) {
            return FieldType.hidden;
        } else if(type == FieldType.file) {
            return FieldType.file;
        } else if(type == FieldType.checkbox) {
            return FieldType.checkbox;
        } else {
            return FieldType.button;
        }
    }

    /**
     * Gets the value of this element.
     */
    public String getValue() {
        String value = getQuotedAttribute("value");
        // An absent attribute yields the empty string, so callers never get null.
        return(value != null) ? value : "";
    }

    /**
     * Calls for the ending newline character to be printed.
     */
    protected boolean printCR() { return true; }

    /**
     * Calls for the ending tag to not be printed.
     */
    protected boolean printEndingTag() { return false; }

    /**
     * Sets a string value.  The type argument should be a MIME type and shouldn't be quoted.
     */
    public InputElement setAccept(String type) {
        setQuotedAttribute("accept", type);
        return this;
    }

    /**
     * Sets the alignment.
     */
    public InputElement setAlign(AlignType type) {
        setElementAttribute("align", type);
        return this;
    }

    /**
     * Sets border width in pixels.
     */
    public InputElement setBorder(int border) {
        setElementAttribute("border", border);
        return this;
    }

    /**
     * Specifies that the button or checkbox is checked.  If multiple input elements with type
     * "radio" are given the same name, then they are mutually exclusive.
     */
    public InputElement setChecked(boolean flag) {
        setBooleanAttribute("checked", flag);
        return this;
    }

    /**
     * Sets height in pixels.
     */
    public InputElement setHeight(int height) {
        setElementAttribute("height", height);
        return this;
    }

    /**
     * Sets a maxlength value.
     */
    public InputElement setMaxlen(int maxlen) {
        setElementAttribute("maxlength", maxlen);
        return this;
    }

    /**
     * Sets a String name value.
     */
    public InputElement setName(String name) {
        setQuotedAttribute("name", name);
        return this;
    }

    /**
     * Sets the handlers for a blur event.  The default value is null.
     */
    public InputElement setOnBlur(String handler) {
        setQuotedAttribute("onblur", handler);
        return this;
    }

    /**
     * Sets the handlers for a change event.  The default value is null.
     */
    public InputElement setOnChange(String handler) {
        setQuotedAttribute("ONCHANGE", handler);
        return this;
    }

    /**
     * Sets the handlers for a click event.  The default value is null.
     */
    public InputElement setOnClick(String handler) {
        setQuotedAttribute("ONCLICK", handler);
        return this;
    }

    /**
     * Sets the handlers for a focus event.  The default value is null.
     */
    public InputElement setOnFocus(String handler) {
        setQuotedAttribute("ONFOCUS", handler);
        return this;
    }

    /**
     * Sets the handlers for a select event.  The default value is null.
     */
    public InputElement setOnSelect(String handler) {
        setQuotedAttribute("ONSELECT", handler);
        return this;
    }

    /**
     * Sets the size.
     */
    public InputElement setSize(int size) {
        setElementAttribute("SIZE", size);
        return this;
    }

    /**
     * Sets a String source.
     */
    public InputElement setSource(String src) {
        setQuotedAttribute("SRC", src);
        return this;
    }

    /**
     * Sets tabbing order.
     */
    public InputElement setTabindex(int tabindex) {
        // The number is stored as a quoted string, unlike size, width and height, which go through
        // setElementAttribute.
        setQuotedAttribute("tabindex", String.valueOf(tabindex));
        return this;
    }

    /**
     * Sets tabbing order.
     */
    public InputElement setTabindex(String tabindex) {
        setQuotedAttribute("tabindex", tabindex);
        return this;
    }

    /**
     * Sets the type of the field associated with this input element.
     */
    public InputElement setType(FieldType type) {
        // Both steps are required: the attribute is what gets printed, while getType reads only
        // the field, so updating one alone makes them disagree.
        setElementAttribute("type", type);
        this.type = type;
        return this;
    }

    /**
     * Sets an unquoted source of the given HtmlElement.
     */
    public InputElement setUnquotedSrc(HtmlElement src) {
        setElementAttribute("SRC", src);
        return this;
    }

    /**
     * Sets the value of this input element.
     */
    public InputElement setValue(int value) {
        // For example, 42 gives VALUE "42", and the contents field is also "42".
        setQuotedAttribute("VALUE", String.valueOf(value));
        this.contents = String.valueOf(value);
        return this;
    }

    /**
     * Sets the value of this input element.
     */
    public InputElement setValue(String value) {
        // Keeps the contents field in step with the attribute on every change.
        setQuotedAttribute("VALUE", value);
        this.contents = value;
        return this;
    }

    /**
     * Sets the width in pixels of the given input element.
     */
    public InputElement setWidth(int width) {
        setElementAttribute("WIDTH", width);
        return this;
    }

    /**
     * Mirrors the type attribute so that getType need not read the attribute table.
     */
    FieldType type;
    /**
     * Holds the last value given to setValue, or the empty string before any call.
     */
    String contents = "";
}
