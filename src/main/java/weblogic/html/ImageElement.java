package weblogic.html;

/**
  * An ImageElement outputs the &lt;IMG ...&gt; HTML tag.
  */
public final class ImageElement
        extends SinglePartElement {
    /**
     * Default ImageElement constructor
     */
    public ImageElement() {
        this("");
    } /*** end of constructor ***/

    /**
     * Creates an ImageElement for the image located the specified
     * String URL.
     * @param ref the String URL of the image to retrieve for display.
     */
    public ImageElement(String ref) {
        setSource(ref);
    } /*** end of constructor ***/

    /**
     * Creates an ImageElement whose source is given by an HtmlElement.
     * @param helem the element containing the image source
     */
    public ImageElement(HtmlElement helem) {
        // Unlike the String constructor, this sets SRC as an element attribute, not a quoted one.
        setElementAttribute("SRC", helem);
    } /*** end of constructor ***/

    /**
     * Returns the HTML token (IMG) for the element.
     */
    protected String getHtmlCode() {
        // The tag name placed between the angle brackets by the superclass.
        return ("IMG");
    } /*** end of method getHtmlCode ***/

    /**
     * Indicates that an image has no body to print.
     * @return false.
     */
    protected boolean printBody() {
        // IMG has no contents, so the body is never printed.
        return (false);
    } /*** end of method printBody ***/

    /**
     * Indicates that an image has no ending tag.
     * @return false.
     */
    protected boolean printEndingTag() {
        // IMG has no closing tag.
        return (false);
    } /*** end of method printEndingTag ***/

    /**
     * Sets the image alignment mode.
     * Examples include TOP, MIDDLE, BOTTOM, LEFT and RIGHT
     * @param mode an AlignType enumeration that specifies the alignment mode
     */
    public ImageElement setAlign(AlignType mode) {
        setElementAttribute("ALIGN", mode);
        return (this);
    } /*** end of method setAlign ***/

    /**
     * Sets the String associated with the ALT keyword.
     * @param str the String to use as the ALT attribute.
     */
    public ImageElement setAlt(String str) {
        // Quoted, so values with spaces stay a single attribute.
        setQuotedAttribute("ALT", str);
        return (this);
    } /*** end of method setAlt ***/

    /**
     * Sets the value associated with the BORDER keyword.
     * @param bval the number of pixels in the border.
     */
    public ImageElement setBorder(int bval) {
        // Set as an integer attribute, not as a quoted string.
        setElementAttribute("BORDER", bval);
        return (this);
    } /*** end of method setBorder ***/

    /**
     * Sets the value associated with the HSPACE keyword.
     * @param hval the number of pixels in the image's horizontal space.
     */
    public ImageElement setHSpace(int hval) {
        setElementAttribute("HSPACE", hval);
        return (this);
    } /*** end of method setHSpace ***/

    /**
     * Sets the value associated with the HEIGHT keyword.
     * @param hval the number of pixels in the image's height.
     */
    public ImageElement setHeight(int hval) {
        setElementAttribute("HEIGHT", hval);
        return (this);
    } /*** end of method setHeight ***/

    /**
     * Sets or clears the ISMAP attribute.
     * @param flag whether ISMAP is set
     */
    public ImageElement setIsMap(boolean flag) {
        // Passing false clears ISMAP as well as being able to set it.
        setBooleanAttribute("ISMAP", flag);
        return (this);
    } /*** end of method setIsMap ***/

    /**
     * Sets the String associated with the LOWSRC keyword.
     * @param str the String to use for the low resolution source
     * location  attribute. Specifies the URL of the image that the
     * browser should use as a placehold during image download. The
     * browser will swap in the higher resolution image once it is downloaded.
     */
    public ImageElement setLowSource(String str) {
        setQuotedAttribute("LOWSRC", str);
        return (this);
    } /*** end of method setLowSource ***/

    /**
     * Sets the String associated with the SRC keyword.
     * @param str the String to use for the location attribute -- a URL
     */
    public ImageElement setSource(String str) {
        // Replaces the SRC set by the constructor.
        setQuotedAttribute("SRC", str);
        return (this);
    } /*** end of method setSource ***/

    /**
     * Specifies that the image is to be used as an image map.
     * The ISMAP attribute is always set.
     * @param mapUrl a String containing the URL of the image map's map file
     * @param useMap not used
     */
    public ImageElement setUseMap(String mapUrl, boolean useMap) {
        // useMap is ignored; ISMAP is set as well as USEMAP on every call.
        setQuotedAttribute("USEMAP", mapUrl);
        setBooleanAttribute("ISMAP");
        return (this);
    } /*** end of method setUseMap ***/

    /**
     * Specifies that the image is to be used as an image map.
     * The ISMAP attribute is always set.
     * @param helem an HtmlElement containing a map file
     * @param useMap not used
     */
    public ImageElement setUseMap(HtmlElement helem, boolean useMap) {
        // useMap is ignored; ISMAP is set here as in the String version.
        setElementAttribute("USEMAP", helem);
        setBooleanAttribute("ISMAP");
        return (this);
    } /*** end of method setUseMap ***/

    /**
     * Sets the value associated with the VSPACE keyword.
     * @param vval the number of pixels in the image's vertical space.
     */
    public ImageElement setVSpace(int vval) {
        setElementAttribute("VSPACE", vval);
        return (this);
    } /*** end of method setVSpace ***/

    /**
     * Sets the value associated with the WIDTH keyword.
     * @param wval the number of pixels in the image's width.
     */
    public ImageElement setWidth(int wval) {
        setElementAttribute("WIDTH", wval);
        return (this);
    } /*** end of method setWidth ***/

    /**
     * Sets the value associated with the WIDTH keyword.
     * @param wval a String containing the image's width in pixels.
     * This method allows percentage specification
     */
    public ImageElement setWidth(String wval) {
        // The String form is quoted so values such as "50%" can be given.
        setQuotedAttribute("WIDTH", wval);
        return (this);
    } /*** end of method setWidth ***/

} /*** end of class ImageElement ***/
