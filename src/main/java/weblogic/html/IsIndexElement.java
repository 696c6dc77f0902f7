package weblogic.html;

/**
 * The isindex element.  Advises the browser that there is a full-text
 * index linked to the current document.
 */
public final class IsIndexElement extends SinglePartElement {
    /**
     * Creates an empty isindex placeholder.
     */
    public IsIndexElement() { }

    /**
     * Creates an isindex element with the given prompt.
     */
    public IsIndexElement(String prompt) {
        // Only attributes are set. Any contents are never printed, because printBody returns
        // false.
        setPrompt(prompt);
    }

    /**
     * Creates an isindex element with the given prompt and href.
     */
    public IsIndexElement(String prompt, String href) {
        setPrompt(prompt);
        setHref(href);
    }

    /**
     * Gets the main tag for th isindex element.
     */
    protected String getHtmlCode() { return "ISINDEX"; }

    /**
     * Calls for the element body not to be printed.
     */
    protected boolean printBody() { return false; }

    /**
     * Says to print a carriage return.
     */
    protected boolean printCR() { return true; }

    /**
     * Says not to print the ending tag, </ISINDEX>, for this element.
     */
    protected boolean printEndingTag() { return false; }

    /**
     * Sets the URLs of the indexing server.
     */
    public IsIndexElement setHref(String href) {
        // The href is quoted; whatever null does here is left to setQuotedAttribute.
        setQuotedAttribute("HREF", href);
        return this;
    }

    /**
     * Sets the prompt text.  The default is a suitable prompt for the language
     * of the document or in user preference language if appropriate.
     */
    public IsIndexElement setPrompt(String prompt) {
        // With no call to this method, no prompt attribute is set by this class.
        setQuotedAttribute("PROMPT", prompt);
        return this;
    }
}
