package weblogic.html;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

/**
  *The HtmlPage class maintains the HTML content of single or multi-frame pages.
  * It automatically generates the header information and assembles it with
  * the BodyElement or FrameSetElement tree.
  */
public class HtmlPage extends WebPage {

    private BodyElement      body = null;
    private FrameSetElement frameset = null;
    private HtmlContainer    head = null;

    private String background = "";
    private String bgcolor = "";
    private Vector scripts = null;
    private String alinkcolor = "";
    private String vlinkcolor = "";
    private String linkcolor = "";
    private String textcolor = "";
    private String onload = "";
    private String onunload = "";
    private static final String docTypeTag = "!DOCTYPE HTML PUBLIC ";
    private static final String docType4 = "\"-//W3C//DTD HTML 4.0 Draft//EN\"";
    private static final String docType4T = "\"-//W3C//DTD HTML 4.0 Transitional//EN\"";
    private static final String docType3 = "\"-//W3C//DTD HTML 3.2//EN\"";
    private static final String docType2 = "\"-//IETF//DTD HTML 2.0//EN\"";

    /**
      * HTML version 2 DocType
      */
    public static final int HTML_2 = 2;
    /**
      * HTML version 3 DocType
      */
    public static final int HTML_3 = 3;
    /**
      * HTML version 4 DocType
      */
    public static final int HTML_4 = 4;

    /**
     * The value 40 stands for the HTML 4.0 Transitional doctype and is kept apart from HTML_4 (4).
     */
    public static final int HTML_4T = 40;

    /**
      * HTML DocType
      */
    protected String htmlLevel = docType4;

    /**
     * Creates an empty HTMLPage.
     */
    public HtmlPage(){
        super();
        // The body and head must be built in the constructor, because getBody, getHead and the
        // output methods dereference them without null checks.
        resetBody();
        resetHead();
    }


    /**
     * Creates an empty HTMLPage with the specified title.
     */
    public HtmlPage(String title){
        this();
        setTitle(title);
    }


    /**
     * Creates an empty HTMLPage with an encoding specified by an input codeset.
     *
     * @see weblogic.html.Codeset
     */
    public HtmlPage(Codeset cs ) {
        super();
        // The codeset is set before the resets, so the new body and head take this codeset, not
        // the default.
        codeset = cs.getCodeset();
        resetBody();
        resetHead();
    }

    /**
     *  Adds a scriptElement to the page.
     *
     *  @param script a String containing the script to be added to the page.
     */
    public HtmlPage addScript( String script) {
        getHead().addElement(new ScriptElement(script));
        return this;
    }


    /**
     * Gets the HTMLPage's body.
     *
     * @return an HtmlContainer representing the HTMLPage's body.
     */
    public HtmlContainer getBody(){
        return body.getContainer();
    }


    /**
     * Gets the HTMLPage's body, as represented by a BodyElement.
     * Changes to the returned Body will change the state of the HTMLPage.
     *
     * @return the BodyElement representing the page's body.
     */
    public BodyElement getBodyElement() {
        return(body);
    }


    /**
     * Gets the HTMLPage's head.
     *
     * @return an HtmlContainer representing the HTMLPage's head.
     */
    public HtmlContainer getHead(){
        return head;
    }


    /**
     * Gets the current HTML version Doctype.
     *
     * @return a DocType declaration containing the current HTML version.
     */
    public String getHtmlLevel() {
        return ("<" + docTypeTag + htmlLevel + ">\n");
    }


    /**
     * Gets the current HTMLPage's title.
     *
     * @return a String containing the HTMLPage's title.
     */
    public String getTitle() {
        String title = "";
        HtmlContainer head = getHead();

        for( int i=0; i < head.size(); i++ )
            if (head.getElementAt(i) instanceof TitleElement) {
                // If there are several TitleElements, the last one in the head wins.
                title = head.getElementAt(i).toString();
            }
        if (!title.equals(""))
            title = title.substring(title.indexOf(">")+1,title.lastIndexOf("</TITLE>"));
        return title;
    }


    /**
     * Sends the contents of the page to the specified OutputStream
     * using the page's codeset.
     *
     * @param output the OutputStream to send page contents to.
     *
     * @exception IOException if writing fails.
     */
    public void output(OutputStream output)
      throws IOException {
        output(output, codeset);
    }


    public void output(OutputStream output, int headerOption)
      throws IOException {
        output(output, headerOption, codeset);
    }
    /**
     * Sends the contents of the page to the specified OutputStream.
     *
     * @param output the OutputStream to send page contents to.
     * @param headerOption option for dealing with automatic header outputting
     * @param codeset the String containing the codeset to use for text
     *        conversion.
     *
     * @exception IOException if writing fails.
     */
    public void output(OutputStream output, int headerOption, String codeset)
      throws IOException {
        DataOutputStream outputDataStream = null;

        // An existing DataOutputStream is reused, so writes are not wrapped twice.
        if(output instanceof DataOutputStream) {
            outputDataStream = (DataOutputStream)output;
        }
        else if(headerOption==-1) {
            outputDataStream = new DataOutputStream(output);
        }
        else {
            outputDataStream = new DataOutputStream(output);
        }

        outputHeader(outputDataStream);
        // A frameset, when one is set, takes the place of the body entirely.
        if (frameset == null)
            outputBody(outputDataStream);
        else
            frameset.output(outputDataStream);

        outputTrailer(outputDataStream);
    }


    /**
     * Sends the contents of the page to the specified OutputStream.
     *
     * @param output the OutputStream to send page contents to.
     * @param codeset the String containing the codeset to use for text
     *        conversion.
     *
     * @exception IOException if writing fails.
     */
    public void output(OutputStream output, String codeset)
      throws IOException {
      output(output,-1, codeset);
    }


    /**
     * Sends the body of the page to the System.out stream.
     *
     * @exception IOException if writing fails.
     */
    public void outputBody()
      throws IOException {
        outputBody(System.out);
    }


    /**
     * Outputs the body of the HTMLPage to the specified OutputStream.
     *
     * @param out the OutputStream to send page contents to.
     *
     * @exception IOException if writing fails.
     */
    public void outputBody(OutputStream out)
      throws IOException{

        DataOutputStream output = null;

        if (out instanceof DataOutputStream) {
            output = (DataOutputStream)out;
        } else {
            output = new DataOutputStream(out);
        }

        // The body is written through the object returned by setContents(), not written directly.
        body.setContents().output(output);
    }


    /**
    * outputs the default HTML header
    */
    public void outputHeader() throws IOException {
        outputHeader(System.out);
    }


    /**
     * Outputs the header container of the body to the specified stream
     *
     * @param out the OutputStream to send page contents to.
     *
     * @exception IOException if writing fails.
     */
    public void outputHeader(OutputStream out)
      throws IOException{

        DataOutputStream output = null;

        if (out instanceof DataOutputStream) {
            output = (DataOutputStream)out;
        } else {
            output = new DataOutputStream(out);
        }

        // The WebPage part, which is given the codeset, is written before the doctype.
        super.output(output,codeset);
        // The doctype, html and head opening tags are encoded with the page codeset.
        output.write( getHtmlLevel().getBytes(codeset) );
        output.write( (MarkupElement.BeginHtmlStr+"\n").getBytes(codeset) );
        output.write( (MarkupElement.BeginHeadStr+"\n").getBytes(codeset) );
        getHead().output(output);
        // writeBytes keeps only the low byte of each char, so these lines ignore the codeset.
        output.writeBytes( "<META NAME=\"GENERATOR\" CONTENT=\"WebLogic htmlKona " +
            HtmlElement.getVersion() + "\">\n");
        output.writeBytes( MarkupElement.EndHeadStr+"\n" );
    }


    /**
     * outputs the default html trailer
    */
    public void outputTrailer() throws IOException {
        outputTrailer(System.out);
    }


    /**
     * ends the Html file by writing a close fo the HTML tags.
     *
     * @exception IOException if writing fails.
     */
    public void outputTrailer(OutputStream out)
      throws IOException {

        DataOutputStream output = null;

        if (out instanceof DataOutputStream) {
            output = (DataOutputStream)out;
        } else {
            output = new DataOutputStream(out);
        }
        // With a frameset, an extra newline is written before the closing HTML tag.
        if (frameset != null) output.writeBytes("\n");
        output.write( (MarkupElement.EndHtmlStr+"\n").getBytes(codeset) );

    }


    /**
     * Reinitializes the HTMLPage's body.
     *
     * @return this HtmlPage.
     */
    public HtmlPage resetBody(){
        body = new BodyElement();
        // The body element and its container both take the page's current codeset.
        body.setCodeset(codeset);
        getBody().setCodeset(codeset);
        return this;
    }


    /**
     * Reinitializes the HTMLPage's Head.
     *
     */
    public HtmlPage resetHead(){
        head = new HtmlContainer();
        head.setCodeset(codeset);
        getHead().setCodeset(codeset);
        return this;
    }


    /**
     *  Sets the ALINK attribute into the body element
     */
    public HtmlPage setALinkColor(String aLinkColor) {
        getBodyElement().setAttribute(BodyElement.aLinkColor,aLinkColor);
        return this;
    }


    /**
     *  Sets the backgound attribute into the body element
     */
    public HtmlPage setBackground(String bgImage) {
        getBodyElement().setAttribute(BodyElement.backgroundImg,bgImage);
        return this;
    }


    /**
     *  Sets the BGCOLOR attribute into the body element
     */
    public HtmlPage setBackgroundColor(String bgColor) {
        getBodyElement().setAttribute(BodyElement.bgColor,bgColor);
        return this;
    }


    /**
     * Has no effect.
     *
     * @param size an int specifying the buffer size in bytes.
     *
     * @return the given size.
     */
    public static int setDefaultBufferSize(int size) {
        // Returns its argument and stores nothing.
        return size;
    }


    /**
     * Sets an FrameSetElement for the current page.
     */
    public HtmlPage setFrameSetElement(FrameSetElement framesetElem){
        frameset = framesetElem;
        return this;
    }


    /**
     * Sets the HTML version Doctype.
     *
     * @param htmlLvl the HTML version to set as the doctype.
     */
    public void setHtmlLevel(int htmlLvl) {

        switch (htmlLvl) {
            case HTML_2 :
                htmlLevel = docType2;
                break;
            case HTML_3 :
                htmlLevel = docType3;
                break;
            case HTML_4 :
                htmlLevel = docType4;
                break;
            case HTML_4T :
                htmlLevel = docType4T;
                break;
            // Any level not matched here leaves the current doctype unchanged.
            default: break;
        }

    }


    /**
     *  Sets the LINK attribute into the body element
     */
    public HtmlPage setLinkColor(String linkColor) {
        getBodyElement().setAttribute(BodyElement.linkColor,linkColor);
        return this;
    }


    /**
     *  Sets the onLoad attribute into the body element
     */
    public HtmlPage setOnLoad(String onLoad) {
        getBodyElement().setAttribute(BodyElement.onLoadScript,onLoad);
        return this;
    }


    /**
     *  Sets the onUnload attribute into the body element
     */
    public HtmlPage setOnUnload(String onUnload) {
        getBodyElement().setAttribute(BodyElement.onUnloadScript,onUnload);
        return this;
    }


    /**
     * Sets the TITLE attribute into the head container
     */
    public HtmlPage setTitle(String title) {
        // Each call adds another element with key "title". The keyed entry is replaced, but the
        // key is repeated in the order list, so more than one title can be output.
        getHead().addElement("title",new TitleElement(title));
        return this;
    }


    /**
     *  Sets the VLINK attribute into the body element
     */
    public HtmlPage setVLinkColor(String vLinkColor) {
        getBodyElement().setAttribute(BodyElement.vLinkColor,vLinkColor);
        return this;
    }

    /**
     *  Returns the whole formatted HTMLPage as a String.
     *  @return the String representing the HTMLPage.
     */
    public String toString(){
        try {
            ByteArrayOutputStream sos = new ByteArrayOutputStream();
                output(new DataOutputStream(sos));
                // Decodes with the page codeset that output(OutputStream) used for the encoding.
                return new String(sos.toByteArray(), codeset);
        }
        catch (IOException ioe) {}
        return "";
    } /*** end of method toString ***/


}
