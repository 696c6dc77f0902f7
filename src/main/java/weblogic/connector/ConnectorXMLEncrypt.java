/*
 * Reads a connector XML descriptor with SAX and writes an equivalent copy to another file: tags,
 * attributes, text, comments, processing instructions and the DOCTYPE are echoed as they arrive.
 * The one change is to each resource-password element, whose text is buffered and written back
 * encrypted. main wires it together: it configures a parser, opens a UTF-8 output writer, builds
 * the encrypter from the domain configuration directory, and then parses with this object as the
 * handler. The fields havePassword, password, processComments and inElement carry state between
 * callbacks, so the code relies on the parser calling them in document order.
 */
package weblogic.connector;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.AttributeList;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.HandlerBase;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.ext.LexicalHandler;

import weblogic.management.descriptors.XMLElementMBeanDelegate;
import weblogic.security.internal.SerializedSystemIni;
import weblogic.security.internal.encryption.ClearOrEncryptedService;
import weblogic.security.internal.encryption.EncryptionService;

/**
 *  This class will post-process a connector XML descriptor
 *  and encrypt the contents of any resource-password element that it finds
 *
 */
public final class ConnectorXMLEncrypt
        extends HandlerBase
        implements ContentHandler, LexicalHandler
{
    /**
     * Must be set before parsing starts, since every echo writes through it.
     */
    protected Writer out = null;
    /**
     * Filled by the parser through setDocumentLocator; main and warning read it to report line and
     * column.
     */
    protected Locator locator = null;
    public static final String DEFAULT_ENCODING = "UTF-8";
    /**
     * Written into the XML declaration by startDocument, so main has to settle it before calling
     * parse.
     */
    protected String encoding = DEFAULT_ENCODING;
    /**
     * Built by main from the domain's encryption service and used only in endElement.
     */
    protected ClearOrEncryptedService encrypter;
    /**
     * True from a resource-password start tag until its end tag; while set, characters buffers
     * text instead of echoing it.
     */
    boolean havePassword = false;
    /**
     * Collects the resource-password text until its end tag, where it is encrypted as a whole.
     */
    StringBuffer password = new StringBuffer();
    /**
     * Cleared by startDTD and set again by endDTD, so comments inside the DTD are dropped.
     */
    boolean processComments = true;
    /**
     * Set by the first start tag and never cleared, so comments before the root element get their
     * own line and later ones are written inline.
     */
    boolean inElement = false;


    /**
     * One element's text may arrive in several chunks, so password chunks are appended and
     * encrypted only at the end tag; other text is re-escaped because the parser has already
     * decoded entities.
     */
    public void characters(char[] ch, int start, int length)
            throws SAXException
    {
        String in = new String(ch, start, length);

        if (havePassword)
        {
            password.append(in);
        }
        else
        {
            this.echo(XMLElementMBeanDelegate.escape(in));
        }
    }


    /**
     * Write the comment to the output, unless it is inside the DTD.
     */
    public void comment(char[] ch, int start, int length)
            throws SAXException
    {
        if (processComments)
        {
            String comment = new String(ch, start, length);
            StringBuffer b = new StringBuffer();
            b.append("<!--" + comment + "-->");

            if (inElement)
            {
                this.echo(b.toString());
            }
            else
            {
                this.echoLine(b.toString());
            }
        }
    }

    /**
     * Flushes after every write because main never closes the writer before System.exit; an
     * IOException becomes a SAXException so the parse stops.
     */
    private void echo(String msg)
            throws SAXException
    {
        try
        {
            out.write(msg);
            out.flush();
        }
        catch (IOException ioe)
        {
            throw new SAXException("IOException :" + ioe.getMessage(), ioe);
        }
    }

    private void echoLine(String s)
            throws SAXException
    {
        echo(s);
        echoNewLine();
    }

    private void echoNewLine()
            throws SAXException
    {
        // Uses the platform line separator, so line endings follow the machine running the tool.
        echo(System.getProperty("line.separator"));
    }


    public void endCDATA()
            throws SAXException {}


    public void endDTD()
            throws SAXException
    {
        processComments = true;
    }


    public void endDocument()
            throws SAXException
    {
        echoNewLine();
    }


    /**
     * The encrypted text must be written before the closing tag so it lands inside the element; an
     * empty password writes nothing and leaves the element empty.
     */
    public void endElement(String name)
            throws SAXException
    {
        // Matches case-insensitively, so Resource-Password is handled too.
        if (name.equalsIgnoreCase("resource-password"))
        {
            havePassword = false;
            if (password.length() > 0)
            {
                try
                {
                    // If encryption fails, the parse stops with an error.
                    this.echo(encrypter.encrypt(password.toString()));
                }
                catch (Throwable e)
                {
                    System.out.println("Error: " + e);
                    e.printStackTrace();
                    throw new SAXException("Error: " + e);
                }
            }
            // Clears the buffer even when it was empty, so the next resource-password starts
            // fresh.
            password.setLength(0);
        }
        StringBuffer b = new StringBuffer();
        b.append("</" + name + ">");
        this.echo(b.toString());
    }


    /**
     * Passes the local name to the one-argument endElement, so password handling lives in one
     * place.
     */
    public void endElement(String uri, String localName, String name)
            throws SAXException
    {
        endElement(localName);
    }


    public void endEntity(String name)
            throws SAXException {}


    public void endPrefixMapping(String prefix)
            throws SAXException {}


    /**
     * Rethrowing makes recoverable parse errors fatal; main catches the exception and exits.
     */
    public void error(SAXParseException exception)
            throws SAXParseException
    {
        System.err.println("The parser reported an error");
        throw exception;
    }


    /**
     * Write the whitespace to the output for viewing purposes.
     */
    public void ignorableWhitespace(char[] ch, int start, int length)
            throws SAXException
    {
        this.echo(new String(ch, start, length));
    }


    /**
     * Expects input file, output file and domain config directory. Each setup step exits with
     * status 1 on failure, so later steps can assume earlier ones succeeded.
     */
    public static void main(String argv[])
    {
        if (argv != null)
        {
            if (argv.length != 3)
            {
                System.err.println("Correct usage: java Connector.ConnectorXMLEncrypt <input_xml_file> <output_xml_file> <domain_config_dir>");
                System.exit(1);
            }
        }

        ConnectorXMLEncrypt xhtml = new ConnectorXMLEncrypt();

        SAXParserFactory yyspf = SAXParserFactory.newInstance();
        // No validation is done; the DOCTYPE is only copied to the output.
        yyspf.setValidating(false);

        SAXParser yysp = null;

        try
        {
            // do not resolve external entities of the input document
            yyspf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            yyspf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            yysp = yyspf.newSAXParser();
            // Registering the lexical handler is what delivers comment, startDTD and endDTD;
            // without it, comments and the doctype would be missing from the output.
            yysp.setProperty("http://xml.org/sax/properties/lexical-handler", xhtml);
        }
        catch (SAXException se)
        {
            System.err.println("Error creating SAX Parser.");
            System.err.println("SAXException: " + se.getMessage());
            se.printStackTrace();
            System.exit(1);
        }
        catch (ParserConfigurationException pce)
        {
            System.err.println("Error configuring SAX Parser.");
            System.err.println("ParserConfigurationException: " + pce.getMessage());
            pce.printStackTrace();
            System.exit(1);
        }
        catch (Exception e)
        {
            System.err.println("Error creating/configuring SAX Parser.");
            System.err.println("Exception: " + e.getMessage());
            e.printStackTrace();
            System.exit(1);
        }

        try
        {
            // The output is always written as UTF-8, whatever the input used.
            xhtml.out = new OutputStreamWriter(new FileOutputStream (argv[1]), Charset.forName(DEFAULT_ENCODING));
        }
        catch (FileNotFoundException fnfe )
        {
            System.err.println("FileNotFoundException: " + fnfe.getMessage());
            fnfe.printStackTrace();
            System.exit(1);
        }

        InputSource is = null;
        EncryptionService enc = null;
        try
        {
            enc = SerializedSystemIni.getEncryptionService(argv[2]);
            xhtml.encrypter = new ClearOrEncryptedService(enc);
        }
        catch (Exception e)
        {
            System.err.println("Error obtaining EncryptionService: " + e.getMessage());
            e.printStackTrace();
            System.exit(1);
        }

        try
        {
            is = new InputSource(new FileInputStream(argv[0]));
            // An InputSource built from a bare stream carries no encoding, so getEncoding returns
            // null here and the fallback below sets UTF-8, matching the writer.
            xhtml.encoding = is.getEncoding();
            if ((xhtml.encoding == null) || ((xhtml.encoding != null) && (xhtml.encoding.length() == 0)))
            {
                xhtml.encoding = DEFAULT_ENCODING;
            }

        }
        catch (IOException ioe)
        {
            System.err.println("Error processing Input Source");
            System.err.println("IOException: " + ioe.getMessage());
            ioe.printStackTrace();
            System.exit(1);
        }

        try
        {
            // The handler is passed as a HandlerBase, so the SAX1 callbacks startElement(String,
            // AttributeList) and endElement(String) receive the element events.
            yysp.parse(is, xhtml);
        }
        catch (SAXException se)
        {
            System.err.println("Fatal error parsing the document.");
            // Uses the locator the parser supplied to point at where the fatal error occurred.
            System.err.println("Error occurred at Line:" + xhtml.locator.getLineNumber() + " Column:" + xhtml.locator.getColumnNumber());
            System.err.println("SAXException: " + se.getMessage());
            se.printStackTrace();
            System.exit(1);
        }
        catch (IOException ioe)
        {
            System.err.println("Error parsing Input Source");
            System.err.println("IOException: " + ioe.getMessage());
            ioe.printStackTrace();
            System.exit(1);
        }

        System.out.println("Password Encrypting Complete.  Please use file " +
                           argv[1] + " when creating your .rar file");
        System.exit(0);
    }


    /**
     * Target and data are joined by one space, and the instruction goes on its own line.
     */
    public void processingInstruction(String target, String data)
            throws SAXException
    {
        this.echoLine("<?" + target + " " + data + "?>");
    }


    public void setDocumentLocator(Locator locator)
    {
        this.locator = locator;
    }


    public void skippedEntity(String name)
            throws SAXException {}


    public void startCDATA()
            throws SAXException {}


    /**
     * Builds the doctype from the ids the parser reports. For example, publicId P and systemId S
     * give <!DOCTYPE name PUBLIC 'P' 'S'>, and a null publicId gives <!DOCTYPE name SYSTEM 'S'>.
     */
    public void startDTD(String name, String publicId, String systemId)
            throws SAXException
    {
        StringBuffer b = new StringBuffer();
        b.append("<!DOCTYPE ");
        b.append(name);
        b.append(publicId != null ? " PUBLIC '" + publicId + "' '" : " SYSTEM '");
        b.append(systemId);
        b.append("'>");
        this.echoLine(b.toString());
        // Comments reported until endDTD come from the DTD and are suppressed.
        processComments = false;
    }


    /**
     * The declaration uses single quotes and the encoding field that main set before parsing.
     */
    public void startDocument()
            throws SAXException
    {
        StringBuffer b = new StringBuffer();
        b.append("<?xml version='1.0' encoding='");
        b.append(this.encoding);
        b.append("'?>");
        this.echoLine(b.toString());
    }


    public void startElement(String uri, String localName, String name, Attributes atts)
            throws SAXException
    {
        // Delegates to the SAX1-style method using the local name, so both entry points share the
        // password detection.
        this.startElement(localName, null);
    }

    /**
     * Echo the beginning of the element tag and any attributes.  The beginning of the element
     * is printed and the attributes are appended directly, so the formatting is not changed.
     * The only thing that ever changes is the password contents.
     */
    public void startElement(String name, AttributeList atts)
            throws SAXException
    {
        // Any comment after this point is written inline, without its own line break.
        inElement = true;
        StringBuffer b = new StringBuffer();
        b.append("<" + name);
        if (name.equalsIgnoreCase("resource-password"))
        {
            // From here on, character data is buffered until the matching end tag.
            havePassword = true;
        }

        if (atts != null)
        {
            for (int i = 0; i < atts.getLength(); i++)
            {
                b.append(" ");
                b.append(atts.getName(i));
                b.append("=\"");
                // Values are escaped again because the parser returns them decoded; names are
                // copied unchanged and values are wrapped in double quotes.
                b.append(XMLElementMBeanDelegate.escape(atts.getValue(i)));
                b.append("\"");
            }
        }
        b.append(">");
        this.echo(b.toString());
    }


    public void startEntity(String name)
            throws SAXException {}


    public void startPrefixMapping(String prefix, String uri)
            throws SAXException {}


    /**
     * Only reports the warning, with its position, and does not throw, so parsing goes on.
     */
    public void warning(SAXParseException exception)
            throws SAXParseException
    {
        System.err.println("WARNING: " + exception.getMessage());
        System.err.println("System ID: " + locator.getSystemId());
        System.err.print("Line: " + locator.getLineNumber());
        System.err.println(" Col: " + locator.getColumnNumber());
    }

}
