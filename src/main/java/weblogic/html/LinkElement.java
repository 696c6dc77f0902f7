package weblogic.html;

/**
 * The Anchor element with no name attribute (href).
 */
public final class LinkElement extends AnchorElement {
    /**
     * Constructs an empty anchor element.
     */
    public LinkElement() {
        // The cast selects the superclass constructor that takes an HtmlElement, leaving the link
        // with an empty href and no body.
        super("", (HtmlElement) null);
    }

    /**
     * Constructs an anchor element with the specified href attribute.
     * @param ref the URL associated with this anchor.
     */
    public LinkElement(String ref) {
        super(ref, (HtmlElement) null);
    }

    /**
     * Constructs an anchor element with the specified href attribute
     * and element.
     * @param ref the URL associated with this anchor.
     * @param text the text enclosed within this anchor.
     */
    public LinkElement(String ref, String text) {
        // The text is wrapped as a StringElement so the same constructor overload is used.
        super(ref, new StringElement(text));
    }

    /**
     * Constructs an anchor element with the specified href attribute
     * and element.
     * @param ref the URL associated with this anchor.
     * @param he the HTML code enclosed within this anchor.
     */
    public LinkElement(String ref, HtmlElement he) {
        // Java runs the no-argument AnchorElement constructor first, before these setters are
        // applied.
        super.setHref(ref);
        super.setElement(he);
    }

    /**
     * Constructs an anchor element with the specified element.
     * @param e the HTML code enclosed within this anchor.
     */
    public LinkElement(HtmlElement e) {
        // The href is the empty string here, as in the no-argument constructor.
        super("", e);
    }
}
