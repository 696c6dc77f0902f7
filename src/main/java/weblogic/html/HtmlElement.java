package weblogic.html;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

import weblogic.version;

/**
 * The HtmlElement class is the base class of the htmlKona element hierarchy.
 * All HtmlElement objects can be output to an OutputStream or a PrintWriter.
 */
public abstract class HtmlElement {

    /**
     * Static, so it applies to every element in the JVM; once set true, nothing shown here sets it
     * back to false.
     */
    private static boolean anchorMode = false;

    /** use obsolete tags (e.g. <b>&lt;BIG&gt;</b>) */
    public boolean useObsolete = false;
    /**
     * Charset name handed to the output methods and to String decoding; the default is ISO-8859-1.
     */
    protected String codeset = "8859_1";

    public void setCodeset(String codeset) {
        this.codeset = codeset;
    }

    protected static String getVersion() {
        return version.getBuildVersion();
    }


    /**
     * Sets the HTML-4-style anchor mode
     * @param mode the mode to set
     */
    public static void setAnchorMode (int mode) {
        switch (mode) {
            // Only this exact mode value turns anchor mode on; any other value leaves the flag as
            // it was.
            case 26160:
                anchorMode = true;
                break;
        }
    }

    /**
     * Returns the number of characters required for this element as a literal
     * @return int indicating the number of characters required to for this element as literal
     */
    public int widthAsLiteral () {
        // The base element needs no width; subclasses with text override this.
        return (0);
    }


    /**
     * Formats the contents of the element onto the specified OutputStream.
     * @param output the OutputStream to which the data will be formated
     * @param codeset the Codeset to use in the formating
     * @throws IOException
     */
    public abstract void output(OutputStream output, String codeset)
      throws IOException;


    /**
     * Formats the element onto the specified OutputStream.
     * @param output the OutputStream to which the data will be formated
     * @throws IOException
     */
    public abstract void output(OutputStream output)
      throws IOException;


    /**
     * Formats the contents of the element onto the specified PrintWriter
     * @param pout the PrintWriter onto which the data will be formated
     * @throws IOException
     */
    public abstract void output(PrintWriter pout)
      throws IOException;

    /**
     * Formats this element within a named AnchorElement.
     * @param name the contents of the AnchorElement NAME attribute
     * @return an AnchorElement which has this HtmlElement as its contents
     */
    public AnchorElement asAnchorElement(String name){
        return new AnchorElement(AnchorType.name, name, this);
    }

    /**
     * Formats this element within a BigElement
     */
    public BigElement asBigElement() {
        return (new BigElement(this));
    }

    /**
     * Formats this element within a BlockquoteElement
     */
    public BlockquoteElement asBlockquoteElement() {
        return (new BlockquoteElement(this));
    }

    /**
     * Formats this element within a BoldElement
     */
    public BoldElement asBoldElement(){
        return (new BoldElement(this));
    }

    /**
     * Formats this element within a CenteredElement
     */
    public CenteredElement asCenteredElement() {
        return (new CenteredElement(this));
    }

    /**
     * Formats this element within a CiteElement
     */
    public CiteElement asCiteElement() {
        return (new CiteElement(this));
    }

    /**
     * Formats this element within a CodeElement
     */
    public CodeElement asCodeElement() {
        return (new CodeElement(this));
    }

    /**
     * Formats this element within a CommentElement
     */
    public CommentElement asCommentElement() {
        return (new CommentElement(this));
    }

    /**
     * Formats this element within a DefineTermElement
     */
    public DefineTermElement asDefineTermElement() {
        return (new DefineTermElement(this));
    }

    /**
     * Formats this element within a EmphasisElement
     */
    public EmphasisElement asEmphasisElement() {
        return (new EmphasisElement(this));
    }

    /**
     * Formats this element within a FontElement with the specified size
     * @param size the font size desired
     * @return a FontElement
     */
    public FontElement asFontElement(int size) {
        return (new FontElement(size, null, this));
    }

    /**
     * Formats this element within a FontElement with the specified face
     * @param face the font face desired
     * @return a FontElement
     */
    public FontElement asFontElement(String face) {
        return (new FontElement(face, null, this));
    }

    /**
     * Formats this element within a FontElement with the specified face
     * and color
     * @param face the font face desired
     * @param color the font color desired
     * @return a FontElement
     */
    public FontElement asFontElement(String face, String color) {
        return (new FontElement(face, color, this));
    }

    /**
     * Formats this element within a HtmlContainer
     * @return a HtmlContainer containing this element
     * @throws HtmlException
     */
    public HtmlContainer asHtmlContainer()
      throws HtmlException  {
        // Wraps this element under a generated key in a new container. Despite the throws clause,
        // nothing here throws HtmlException.
        HtmlContainer hc = new HtmlContainer();
        return (hc.addElement(this));
    }

    /**
     * Formats this element within a ItalicElement
     */
    public ItalicElement asItalicElement(){
        return (new ItalicElement(this));
    }

    /**
     * Formats this element within a KeyboardElement
     */
    public KeyboardElement asKeyboardElement(){
        return (new KeyboardElement(this));
    }

    /**
     * Formats this element within a LiteralElement
     */
    public LiteralElement asLiteralElement() {
        return (new LiteralElement(this));
    }

    /**
     * Formats this element within a ParagraphElement with default alignment
     */
    public ParagraphElement asParagraphElement() {
        return (new ParagraphElement(this));
    }

    /**
     * Formats this element within a SampleElement
     */
    public SampleElement asSampleElement() {
        return (new SampleElement(this));
    }

    /**
     * Formats this element within a SmallElement
     */
    public SmallElement asSmallElement() {
        return (new SmallElement(this));
    }

    /**
     * Formats this element within a StrikeElement
     */
    public StrikeElement asStrikeElement() {
        return (new StrikeElement(this));
    }

    /**
     * Formats this element within a StrongElement
     */
    public StrongElement asStrongElement() {
        return (new StrongElement(this));
    }

    /**
     * Formats this element within a SubscriptElement
     */
    public SubscriptElement asSubscriptElement() {
        return (new SubscriptElement(this));
    }

    /**
     * Formats this element within a SuperscriptElement
     */
    public SuperscriptElement asSuperscriptElement() {
        return (new SuperscriptElement(this));
    }

    /**
     * Formats this element within a TeletypeElement
     */
    public TeletypeElement asTeletypeElement() {
        return (new TeletypeElement(this));
    }

    /**
     * Formats this element within a UnderlineElement
     */
    public UnderlineElement asUnderlineElement() {
        return (new UnderlineElement(this));
    }

    /**
     * Formats this element within a VariableElement
     */
    public VariableElement asVariableElement() {
        return (new VariableElement(this));
    }

    /**
     * Formats the contents of this element as a String
     * in the codeset specified for this element
     * @return string containing the formatted text
     */
    public final String toString(){
        // Final, so every subclass renders to a String through output(OutputStream, String).
        return toString(codeset);
    }


    /**
     * Formats the contents of this element as a String
     * @param codeset the Codeset to use as this element is formatted
     * @return string containing the formatted text
     */
    public final String toString (String codeset){
        try {
            ByteArrayOutputStream sos = new ByteArrayOutputStream();
            // Writes to memory and then decodes with the same codeset, so the encoding round-trips
            // as long as output honours that codeset.
            output(new DataOutputStream(sos), codeset);
            return new String(sos.toByteArray(), codeset);
        }
        catch (IOException ioe) {}
        // An IOException yields an empty string; an unsupported codeset also ends up here.
        return "";
    } /*** end of method toString ***/


} /*** end of class HtmlElement ***/
