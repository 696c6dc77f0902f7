package weblogic.utils.io;

import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Keeps track of the version, encoding, and standalone settings
 * in XML declarations of the sort
 * <pre>
 * &lt;?xml version="1.0" encoding="unicode" standalone="no"?&gt;
 * </pre>
 */
public class XMLDeclaration {
    private String version = null;
    private String encoding = null;
    private String standalone = null;


    /**
     * Create a new XMLDeclaration object.
     */
    public XMLDeclaration() { 
    }

    /**
     * Read the first line of an XML document
     */
    public XMLDeclaration(InputStream in) { 
	this();
	parse(in);
    }

    /**
     * Gets the XML encoding
     * @return the XML encoding
     */
    public String getEncoding() {
	return encoding;
    }

    /**
     * Gets the XML standalone attribute
     * @return the XML standalone attribute
     */
    public String getStandalone() {
	return standalone;
    }


    /**
     * Gets the XML version
     * @return the XML version
     */
    public String getVersion() {
	return version;
    }


    /**
     * A test driver method
     */
    public static void main(String[] args) {
	try {
	    XMLDeclaration xd = new XMLDeclaration();
	    FileInputStream fin = 
		new FileInputStream(args[0]);
	    xd.parse(fin);
	    String version = xd.getVersion();
	    String encoding = xd.getEncoding();
	    String standalone = xd.getStandalone();
	    System.out.println(version);
	    System.out.println(encoding);
	    System.out.println(standalone);
	    fin.close();
	} catch (Exception e) {}
    }


    /**
     * This method reads at most the first line of the input stream and 
     * attempts to determine the version, encoding, and standalone
     * settings of the XML document
     */
    public void parse(InputStream in) {
	// A small state machine over a "<?xml ...?>" declaration that stops at the first unexpected
	// character; fields not seen stay null.
	char ch;
	char qc = 0;
	String attribute = null;

	final int S_INIT = 0;
	final int S_LT = 1;
	final int S_XML = 2;
	final int S_ATTR_INIT = 3;
	final int S_ATTR = 4;
	final int S_ATTR_VALUE = 5;
	final String VERSION = "version";
	final String ENCODING = "encoding";
	final String STANDALONE = "standalone";
	final String XML = "xml";

	int state = S_INIT;

	StringBuffer token = new StringBuffer();

	try {
	    loop:
	    while ( true ) {
		int c = in.read();
		if (c < 0)
		    return;
		// Each byte becomes one char, so this only handles single-byte encodings of the
		// declaration.
		ch = (char)c;
		switch (state) {
		case S_INIT:
		    // The declaration must be the very first byte; any leading whitespace or byte order
		    // mark ends parsing immediately.
		    if (ch == '<')
			state = S_LT;
		    else
			break loop;
		    break;
		case S_LT:
		    if (ch == '?') {
			state = S_XML;
			token.setLength(0);
		    } else
			break loop;
		    break;
		case S_XML:
		    if (Character.isLetter(ch))
			token.append(ch);
		    else if (Character.isWhitespace(ch) && XML.equals(token.toString()))
			state = S_ATTR_INIT;
		    else
			break loop;
		    break;
		case S_ATTR_INIT:
		    // Whitespace and '=' are both skipped, so "version = '1.0'" and even a bare quoted
		    // value without a name are accepted.
		    if (ch == '=' || Character.isWhitespace(ch)) {
			/* skip */
		    } else if (Character.isLetter(ch)) {
			state = S_ATTR;
			token.setLength(0);
			token.append(ch);
		    } else if (ch == '\'' || ch == '\"') {
			state = S_ATTR_VALUE;
			qc = ch;
			token.setLength(0);
		    } else
			break loop;
		    break;
		case S_ATTR:
		    if (Character.isLetter(ch))
			token.append(ch);
		    else if (ch == '=' || Character.isWhitespace(ch)) {
			state = S_ATTR_INIT;
			String tok = token.toString();
			if (VERSION.equals(tok))
			    attribute = VERSION;
			else if (ENCODING.equals(tok))
			    attribute = ENCODING;
			else if (STANDALONE.equals(tok))
			    attribute = STANDALONE;
		    } else
			break loop;
		    break;
		case S_ATTR_VALUE:
		    // A value is stored only if the preceding name was a known one; the attribute is then
		    // cleared so an unnamed quoted value is not reassigned.
		    if (ch == qc) {
			state = S_ATTR_INIT;
			String tok = token.toString();
			if (VERSION.equals(attribute)) {
			    version = tok;
			    attribute = null;
			}
			if (ENCODING.equals(attribute)) {
			    encoding = tok;
			    attribute = null;
			}
			if (STANDALONE.equals(attribute)) {
			    standalone = tok;
			    attribute = null;
			    // Standalone is the last attribute of the declaration, so parsing stops once it is
			    // read.
			    break loop;
			}
		    } else
			token.append(ch);
		    break;
		}
	    }
	} catch (Exception ex) {}
    }
}
