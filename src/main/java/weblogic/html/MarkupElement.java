package weblogic.html;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

/**
 * A general element that does minimal markup of text elements.
 * All contents are taken literally without any markup.
 *
 * <p> The static members hold common HTML markup codes and
 * ready-made elements for them.
 */
public class MarkupElement
        extends HtmlElement {

    /**
     * These strings are public and not final. The shared elements below copy them when the class
     * is initialised, so reassigning a string later does not change those elements.
     */
    public static String BeginAddressStr = "<ADDRESS>";
    public static String EndAddressStr = "</ADDRESS>";

    public static String BeginBlockquoteStr = "<BLOCKQUOTE>";
    public static String EndBlockquoteStr = "</BLOCKQUOTE>";

    public static String BeginBodyStr = "<BODY>";
    public static String EndBodyStr = "</BODY>";

    public static String BeginCenterStr = "<CENTER>";
    public static String EndCenterStr = "</CENTER>";

    public static String BeginCommentStr = "<!--";
    public static String EndCommentStr = "-->";

    public static String BeginDivStr = "<DIV>";
    public static String EndDivStr = "</DIV>";

    public static String BeginHeadStr = "<HEAD>";
    public static String EndHeadStr = "</HEAD>";

    public static String BeginHtmlStr = "<HTML>";
    public static String EndHtmlStr = "</HTML>";

    public static String BeginScriptStr = "<SCRIPT>";
    public static String EndScriptStr = "</SCRIPT>";

    public static String BeginTitleStr = "<TITLE>";
    public static String EndTitleStr = "</TITLE>";

    public static String BeginBoldStr = "<B>";
    public static String EndBoldStr = "</B>";

    public static String BeginItalicStr = "<I>";
    public static String EndItalicStr = "</I>";

    public static String BeginParagraphStr = "<P>";
    public static String EndParagraphStr = "</P>";

    public static String BeginLiteralStr = "<PRE>";
    public static String EndLiteralStr = "</PRE>";

    public static String EndFontStr = "</FONT>";

    public static String BreakStr = "<BR>";
    public static String CRStr = "\n";
    public static String HorizontalLineStr = "\n<HR>\n";
    public static String NoBreakStr = "<NOBR>";
    public static String WordBreakStr = "<WBR>";

    /**
     * These are single shared instances. Calling setContents on one changes it everywhere it is
     * used.
     */
    public static MarkupElement Break = new MarkupElement(BreakStr);
    public static MarkupElement CR = new MarkupElement(CRStr);
    public static MarkupElement HorizontalLine = new MarkupElement(
        HorizontalLineStr);
    /**
     * This is a separate object with the same text as HorizontalLine.
     */
    public static MarkupElement HorizontalRule = new MarkupElement(
        HorizontalLineStr);
    public static MarkupElement NoBreak = new MarkupElement(NoBreakStr);
    public static MarkupElement WordBreak = new MarkupElement(WordBreakStr);

    public static MarkupElement BeginAddress = new MarkupElement(
        BeginAddressStr);
    public static MarkupElement EndAddress = new MarkupElement(EndAddressStr);
    public static MarkupElement BeginBlockquote = new MarkupElement(
        BeginBlockquoteStr);
    public static MarkupElement EndBlockquote = new MarkupElement(
        EndBlockquoteStr);
    public static MarkupElement BeginBold = new MarkupElement(BeginBoldStr);
    public static MarkupElement EndBold = new MarkupElement(EndBoldStr);
    public static MarkupElement BeginBody = new MarkupElement(BeginBodyStr);
    public static MarkupElement EndBody = new MarkupElement(EndBodyStr);
    public static MarkupElement BeginCenter = new MarkupElement(BeginCenterStr);
    public static MarkupElement EndCenter = new MarkupElement(EndCenterStr);
    public static MarkupElement BeginComment = new MarkupElement(
        BeginCommentStr);
    public static MarkupElement EndComment = new MarkupElement(EndCommentStr);
    public static MarkupElement BeginDiv = new MarkupElement(BeginDivStr);
    public static MarkupElement EndDiv = new MarkupElement(EndDivStr);
    public static MarkupElement BeginHtml = new MarkupElement(BeginHtmlStr);
    public static MarkupElement EndHtml = new MarkupElement(EndHtmlStr);
    public static MarkupElement BeginItalic = new MarkupElement(BeginItalicStr);
    public static MarkupElement EndItalic = new MarkupElement(EndItalicStr);
    public static MarkupElement BeginLiteral = new MarkupElement(
        BeginLiteralStr);
    public static MarkupElement EndLiteral = new MarkupElement(EndLiteralStr);

    public static MarkupElement BeginParagraph = new MarkupElement(
        BeginParagraphStr);
    public static MarkupElement EndParagraph = new MarkupElement(
        EndParagraphStr);
    public static MarkupElement BeginTitle = new MarkupElement(BeginTitleStr);
    public static MarkupElement EndTitle = new MarkupElement(EndTitleStr);
    public static MarkupElement EndFont = new MarkupElement(EndFontStr);

    protected String contents = "";

    public MarkupElement(String contents) {
        super();
        // Null becomes the empty string here, so output never sees null from the constructor.
        if (contents == null) {
            contents = "";
        }
        this.contents = contents;
    }

    /**
     * Returns the begin-font tag for a specified size.
     */
    public static MarkupElement BeginFont(int size) {
        // Sizes of zero or more get a "+": 2 gives "<FONT SIZE=+2>", 0 gives "<FONT SIZE=+0>", and
        // -1 gives "<FONT SIZE=-1>".
        return new MarkupElement(new StringBuffer("<FONT SIZE=")
            .append(size < 0 ? "" : "+").append(size).append(">").toString());
    }

    /**
     * Returns the begin-font tag for a specified typeface, such as
     * TIMES ITALIC, etc.
     */
    public static MarkupElement BeginFontFace(String face) {
        // The face is inserted unquoted, so a value with spaces, such as TIMES ITALIC, ends up as
        // bare attribute text.
        return new MarkupElement(new StringBuffer("<FONT FACE=")
            .append(face).append(">").toString());
    }

    /**
     * Returns the begin-font tag for a specified font size.
     */
    public static MarkupElement BeginFontSize(int size) {
        // The size is absolute, with no sign added: 3 gives "<FONT SIZE=3>".
        return new MarkupElement(new StringBuffer("<FONT SIZE=")
            .append(size).append(">").toString());
    }

    /**
     * Returns the begin-header tag for a specified level.
     */
    public static MarkupElement BeginHeader(int level) {
        // The level is not range-checked: 7 gives "<H7>".
        return new MarkupElement(new StringBuffer("<H")
            .append(level).append(">").toString());
    }

    /**
     * Gets the ending tag for the header of the specified level.
     */
    public static MarkupElement EndHeader(int level) {
        return new MarkupElement(new StringBuffer("</H")
            .append(level).append(">").toString());
    }

    /**
     * Write this instance's contents to the specified stream.
     *
     * @param out OutputStream to output this element.
     * @exception java.io.IOException if anything goes wrong.
     * @see #codeset
     */
    public void output(OutputStream out)
            throws IOException {
        // Uses the codeset field as the character encoding.
        output(out, codeset);
    }

    /**
     * Write this instance's contents to the specified stream.
     *
     * @param out OutputStream to output this element.
     * @param codeset the character encoding to use.
     * @exception java.io.IOException if anything goes wrong.
     */
    public void output(OutputStream out, String codeset)
            throws IOException {
        DataOutputStream os = null;
        // An existing DataOutputStream is reused. Otherwise the stream is wrapped, and the wrapper
        // is neither flushed nor closed here.
        if (out instanceof DataOutputStream) {
            os = (DataOutputStream) out;
        } else {
            os = new DataOutputStream(out);
        }
        // Latin-1 is written directly, one byte per character
        if (codeset == "8859_1") {
            // writeBytes keeps only the low eight bits of each char.
            os.writeBytes(contents);
        } else {
            // getBytes throws UnsupportedEncodingException, an IOException, for an unknown codeset
            // name.
            os.write(contents.getBytes(codeset));
        }
    }

    /**
     * Write this instance's contents to the specified writer.
     *
     * @param out Writer to output this element.
     * @exception java.io.IOException if anything goes wrong.
     */
    public void output(PrintWriter out)
            throws IOException {
        // The writer's own encoding applies; codeset is not used.
        out.write(contents);
    }

    /**
     * Sets the contents of this element.
     */
    public MarkupElement setContents(String contents) {
        // The argument is stored as given, without the null check done in the constructor.
        this.contents = contents;
        return this;
    }
}
