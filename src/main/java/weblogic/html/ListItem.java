package weblogic.html;

/**
 * The li (list item) element.
 */
public final class ListItem extends SinglePartElement {
    /**
     * Constructs an empty list item.
     */
    public ListItem() {
        // The empty string is wrapped as a StringElement, so the item has an empty body.
        this("");
    }

    /**
     * Constructs a list item with the specified string.
     */
    public ListItem(String text) {
        this(new StringElement(text));
    }

    /**
     * Constructs a list item with the specified element.
     */
    public ListItem(HtmlElement e) {
        // The element is set as the body and printed after the LI start tag.
        setElement(e);
    }

    /**
     * Gets the main tag of this element.
     */
    protected String getHtmlCode() { return "LI"; }

    /**
     * Calls for the carriage-return character to be added to the end
     * of the output for this element.
     */
     protected boolean printCR() { return true; }

    /**
     * Says not to print the ending tag, </LI>, for this element.
     */
    protected boolean printEndingTag() { return false; }

    /**
     * Sets the type of list item.
     */
    public ListItem setType(String type) {
        // The type is quoted, while the value setters below write the value unquoted.
        setQuotedAttribute("TYPE", type);
        return this;
    }

    /**
     * Sets list item: the value for this item.
     */
    public ListItem setValue(int value) {
        // An int and a String value are both stored through setElementAttribute.
        setElementAttribute("VALUE", value);
        return this;
    }

    /**
     * Sets list item: the value for this item.
     */
    public ListItem setValue(String value) {
        setElementAttribute("VALUE", value);
        return this;
    }
}
