package weblogic.html;

import java.util.Date;

/**
 * The META element.  An element generally used to include information
 * intended for robots and proxy servers that cannot be expressed using
 * the &lt;TITLE> element, HTTP headers, &lt;LINK>, etc.
 */
public final class MetaElement extends SinglePartElement {
    /**
     * Creates an empty meta element placeholder.
     */
    public MetaElement() { }

    /**
     * Creates a meta element to the refresh page after the
     * specified time (in seconds), to go to the specified URL.
     */
    public MetaElement(int page, String href) {
        // These two strings match equivType and httpEquivRefresh.
        setMetaname("HTTP-EQUIV", "refresh");
        // For example, page 5 and href "next.html" give CONTENT "5; URL=next.html".
        setContent(new StringBuffer(String.valueOf(page)).append("; URL=").append(href).toString());
    }

    /**
     * Creates a metaData element with the given MetaData fields.
     */
    public MetaElement(String metatype, String metaname, String metadata) {
        setMetaname(metatype, metaname);
        setContent(metadata);
    }

    /**
     * Creates a metaData element with the given MetaData fields.
     */
    public MetaElement(String metatype, String metaname, Date metaDate) {
        // A null date throws NullPointerException in setContent(Date).
        setMetaname(metatype, metaname);
        setContent(metaDate);
    }

    /**
     * Gets the main tag of this element.
     */
    protected String getHtmlCode() { return "META"; }

    /**
     * Calls for the element body to not be printed.
     */
    protected boolean printBody() { return false; }

    /**
     * Calls for a newline character to be printed at the end of the element.
     */
    protected boolean printCR() { return true; }

    /**
     * Says not to print an ending tag, </META>, for this element.
     */
    protected boolean printEndingTag() { return false; }

    /**
     * Sets the author attribute.
     */
    public MetaElement setAuthor(String name) {
        // Each helper writes a name attribute and CONTENT. Use one MetaElement per piece of
        // metadata, since they share CONTENT.
        setMetaname(nameType, nameAuthor);
        setContent(name);
        return this;
    }

    /**
     * Sets the content attribute.
     */
    public MetaElement setContent(String content) {
        setQuotedAttribute(contentType, content);
        return this;
    }

    /**
     * Sets the content attribute to the given date in GMT form.
     */
    public MetaElement setContent(Date content) {
        // Uses Date.toGMTString, so a null date throws NullPointerException.
        setQuotedAttribute(contentType, content.toGMTString());
        return this;
    }

    /**
     * Sets the description attribute.
     */
    public MetaElement setDescription(String description) {
        setMetaname(nameType, nameDescription);
        setContent(description);
        return this;
    }

    /**
     * Sets the expired date attribute.  The default value is null.
     */
    public MetaElement setExpDate(Date date) {
        // A null date throws NullPointerException, so there is no way to clear the expiry through
        // this method.
        setMetaname(equivType, httpEquivExpires);
        setContent(date);
        return this;
    }

    /**
     * Sets the keywords attribute.
     */
    public MetaElement setKeywords(String keywords) {
        setMetaname(nameType, nameKeywords);
        setContent(keywords);
        return this;
    }

    /**
     * Sets the given metatype attribute ("NAME", "HTTP-EQUIV",
     * "CONTENT", "SCHEME") to the given metaname.  Needs to be used in
     * conjunction with setContent.
     */
    public MetaElement setMetaname(String metatype, String metaname) {
        // The metatype is written as the attribute name and the metaname as its quoted value.
        setQuotedAttribute(metatype, metaname);
        return this;
    }

    /**
     * Sets the robots attribute.
     */
    public MetaElement setRobots(String robots) {
        setMetaname(nameType, nameRobots);
        setContent(robots);
        return this;
    }

    /**
     * These are attribute names for setMetaname's first argument.
     */
    public static final String nameType = "NAME";
    public static final String equivType = "HTTP-EQUIV";
    public static final String contentType = "CONTENT";
    public static final String schemeType = "SCHEME";

    /**
     * The httpEquiv values pair with equivType, and the name values with nameType.
     */
    public static final String httpEquivContentType = "Content-type";
    public static final String httpEquivContentName = "Content-name";
    public static final String httpEquivContentStyleType = "Content-Style-Type";
    public static final String httpEquivExpires = "expires";
    public static final String httpEquivPicsLabel = "PICS-label";
    public static final String httpEquivRefresh = "refresh";
    public static final String httpEquivReplyTo = "Reply-to";

    public static final String nameAuthor = "author";
    public static final String nameDescription = "description";
    public static final String nameGenerator = "generator";
    public static final String nameKeywords = "keywords";
    public static final String nameRating = "rating";
    public static final String nameRevisitAfter = "Revisit-after";
    public static final String nameRobots = "robots";

    /**
     * These are CONTENT values for setRobots.
     */
    public static final String indexAll = "ALL";
    public static final String indexNoFollow = "INDEX, NOFOLLOW";
    public static final String noIndexButFollow = "FOLLOW, NOINDEX";
    public static final String robotsNone = "NONE";
}
