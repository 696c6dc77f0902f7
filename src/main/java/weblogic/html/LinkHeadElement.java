package weblogic.html;

/**
 * A LINK head element carries attributes only: no body and no ending tag is printed. The relation
 * is given as a name/value pair, for example (relTag, relStylesheet) together with an href.
 */
public final class LinkHeadElement extends SinglePartElement {
    /**
     * Creates a link head element.
     */
    public LinkHeadElement() { }

    /**
     * Creates a link head element with the given string values.
     * The title parameter will be set to null.
     */
    public LinkHeadElement(String attrName, String attrValue, String href) {
        // Delegates with a null title, so setTitle always runs.
        this(attrName, attrValue, href, null);
    }

    /**
     * Creates a link head element with the given string values.
     */
    public LinkHeadElement(String attrName, String attrValue, String href,
                           String title) {
        // attrName is written as given, with no check. It is usually relTag or revTag.
        setAttribute(attrName, attrValue);
        setHref(href);
        setTitle(title);
    }

    /**
     * Returns the HTML code necessary for this specific <LINK> tag.
     */
    protected String getHtmlCode() { return "LINK"; }

    /**
     * Calls for the element body to not be printed.
     */
    protected boolean printBody() { return false; }

    /**
     * Calls for a carriage return to be printed after this element.
     */
    protected boolean printCR() { return true; }

    /**
     * Calls for the ending tag, </LINK>, to not be printed for this
     * element.
     */
    protected boolean printEndingTag() { return false; }

    /**
     * A generic setAttribute method.
     */
    public LinkHeadElement setAttribute(String name, String value) {
        setQuotedAttribute(name, value);
        return this;
    }

    /**
     * Sets the HREF attribute for this LinkHeadElement.
     */
    public LinkHeadElement setHref(String href) {
        setQuotedAttribute("HREF", href);
        return this;
    }

    /**
     * Sets the TITLE attribute for this LinkHeadElement.  The default
     * value is null.
     */
    public LinkHeadElement setTitle(String title) {
        setQuotedAttribute("TITLE", title);
        return this;
    }

    /**
     * relTag and revTag are attribute names for the first constructor argument.
     */
    public static final String relTag = "REL";
    public static final String revTag = "REV";
    /**
     * The rel* values pair with relTag, and revMade pairs with revTag.
     */
    public static final String relBanner = "banner";
    public static final String relBookmark = "bookmark";
    public static final String relCopyright = "copyright";
    public static final String relGlossary = "glossary";
    public static final String relHelp = "help";
    public static final String relHome = "home";
    public static final String relIndex = "index";
    public static final String revMade = "made";
    public static final String relNext = "next";
    public static final String relPrevious = "previous";
    public static final String relStylesheet = "stylesheet";
    public static final String relToc = "toc";
    public static final String relUp = "up";
}
