package weblogic.html;

/**
 * The base class for lists.
 */
public abstract class ListElement extends MultiPartElement {
    /**
     * Adds the given string as a list item.
     */
    public ListElement addElement(String item) {
        // Plain text is wrapped in a ListItem, so getElementAt can cast it back.
        return addElement(new ListItem(item));
    }

    /**
     * Adds the given HtmlElement as a list item.
     */
    public ListElement addElement(HtmlElement item) {
        // The element is added as-is, not wrapped. If it is not a ListItem, getElementAt throws
        // ClassCastException for its index.
        addMultiElement(item);
        return this;
    }

    /**
     * Adds a list item to this list.
     */
    public ListElement addElement(ListItem item) {
        addMultiElement(item);
        return this;
    }

    /**
     * Gets the ith ListItem in this list.
     */
    public ListItem getElementAt(int i) {
        // The index follows insertion order.
        return (ListItem) getMultiElementAt(i);
    }

    /**
     * Sets compact style attribute.
     */
    public ListElement setCompact() {
        setBooleanAttribute("COMPACT");
        return this;
    }
}
