package weblogic.html;

/**
 * The MAP element used in client side imagemaps.
 */
public final class MapElement extends MultiPartElement {
    /**
     * Constructs an imagemap with the specified name.
     */
    public MapElement(String name) {
        // Every map gets a name, because this constructor is the only one.
        setName(name);
    }

    /**
     * Adds an AREA element to the imagemap.
     */
    public MapElement addElement(AreaElement element) {
        addMultiElement(element);
        return this;
    }

    /**
     * This is the same lookup as getElementAt. The cast relies on addElement here accepting only
     * AreaElement.
     */
    public AreaElement getElement(int i) { return (AreaElement) getMultiElementAt(i); }

    public AreaElement getElementAt(int i) { return (AreaElement) getMultiElementAt(i); }

    /**
     * Gets the main tag of this element.
     */
    protected String getHtmlCode() { return "MAP"; }

    /**
     * Calls for the element body to be printed.
     */
    protected boolean printBody() { return true; }

    /**
     * Calls for a carriage return to be printed after this element.
     */
    protected boolean printCR() { return true; }

    /**
     * Says to print the ending tag, </MAP>, for this element.
     */
    protected boolean printEndingTag() { return true; }

    /**
     * Sets the name of this imagemap.
     */
    public MapElement setName(String name) {
        // The name is quoted. With no other constructor, it is set on every instance.
        setQuotedAttribute("NAME", name);
        return this;
    }
}
