package weblogic.html;

/**
 * The KBD (keyboard) html element.
 */
public final class KeyboardElement extends SinglePartElement {
    /**
     * Constructs an empty keyboard element.
     */
    public KeyboardElement() {
        // Empty text gives an empty KBD element. Use the HtmlElement constructor to nest other
        // markup inside it.
        super("");
    }

    /**
     * Constructs a keyboard element with the specified text.
     */
    public KeyboardElement(String contents) {
        super(contents);
    }

    /**
     * Constructs a keyboard element with the specified content.
     */
    public KeyboardElement(HtmlElement contents) {
        // The given element is printed inside the KBD tags.
        super(contents);
    }

    /**
     * Returns HTML code necessary for this specific <KBD> tag.
     */
    protected String getHtmlCode() { return "KBD"; }
}
