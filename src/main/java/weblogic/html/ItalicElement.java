package weblogic.html;

/**
 * The I (italic) html element.
 */
public final class ItalicElement extends SinglePartElement {
    /**
     * Constructs an empty italic element.
     */
    public ItalicElement() {
        // Empty text gives an empty italic element. Use the HtmlElement constructor for nested
        // markup.
        super("");
    }

    /**
     * Constructs an italic element with the specified text.
     */
    public ItalicElement(String contents) {
        super(contents);
    }

    /**
     * Constructs an italic element with the specified content.
     */
    public ItalicElement(HtmlElement contents) {
        super(contents);
    }

    /**
     * Returns HTML code necessary for this specific <I> tag.
     */
    protected String getHtmlCode() { return "I"; }
}
