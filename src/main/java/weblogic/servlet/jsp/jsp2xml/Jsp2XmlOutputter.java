/*
 * Receives parse events from the JSP lexer and builds the page's XML view in three buffers: root
 * attributes (the jsp:root opening plus one xmlns line per taglib prefix), page directives, and
 * body content. Scripting elements and template text go into the body as CDATA-wrapped jsp:
 * elements, and custom tags are written as XML tags. Static includes are parsed by a child
 * outputter, and its output is appended to the body. finish joins the buffers in order, optionally
 * inside jsp:root, and getBuffer runs it on first use.
 */
package weblogic.servlet.jsp.jsp2xml;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import weblogic.utils.ParsingException;
import weblogic.utils.UnsyncStringBuffer;
import weblogic.utils.io.FilenameEncoder;

/**
 * The Jsp2XmlOutputter binds all the method calls to a statefull buffer and
 * assembles the XML view of the page from the lexer's events.
 * 
 */

public class Jsp2XmlOutputter implements Jsp2XmlLexerListener {

	/**
	 * Holds one jsp:directive.page element per page directive, placed before the body by finish.
	 */
	private UnsyncStringBuffer directives = new UnsyncStringBuffer();
	/**
	 * Starts with the unclosed jsp:root tag and gains one xmlns line per taglib prefix. It may be
	 * shared with child outputters of included files.
	 */
	private UnsyncStringBuffer rootElements = new UnsyncStringBuffer().append(Jsp2XmlOutputter.STANDARD_ROOT_OPEN);
	private UnsyncStringBuffer body = new UnsyncStringBuffer();
	private StringBuffer finalBuffer = new StringBuffer();
	private boolean isFinishCalled;
	/**
	 * When false, finish omits the jsp:root wrapper, as child outputters for included files do.
	 */
	private boolean wantRootElement = true;
	private ArrayList knownTags;
	/**
	 * Prefixes already declared on jsp:root, so a prefix is written once even across included
	 * files that share this set.
	 */
	private Set prefixesAdded;
	private String currentURI;
	InputStreamHandler inputStreamHandler;

	public final static String JSP_PAGE_DIRECTIVE = "jsp:directive.page";
	/**
	 * The tag is left unclosed so taglib xmlns lines can follow it, and STANDARD_ROOT_CLOSE ends
	 * it with the version attribute.
	 */
	public final static String STANDARD_ROOT_OPEN = "<jsp:root xmlns:jsp=\"http://java.sun.com/JSP/Page\" \r\n";
	public final static String STANDARD_ROOT_CLOSE = "\tversion=\"1.2\"> \r\n";
	public final static String ROOT_END = "</jsp:root>";
	public final static String SCRIPTLET_START = "<jsp:scriptlet>";
	public final static String SCRIPTLET_END = "</jsp:scriptlet>";
	public final static String EXPRESSION_START = "<jsp:expression>";
	public final static String EXPRESSION_END = "</jsp:expression>";
	public final static String DECLARATION_START = "<jsp:declaration>";
	public final static String DECLARATION_END = "</jsp:declaration>";
	public final static String JSP_TEXT_START = "<jsp:text>";
	public final static String JSP_TEXT_END = "</jsp:text>";

    public final static String TAG_PREFIX = "xmlns:";
    public final static String TAG_URN_PREFIX = "urn:jsptld:";

	public Jsp2XmlOutputter() {
		super();
	}
	public Jsp2XmlOutputter(boolean wantRootElement) {
		this();
		this.wantRootElement = wantRootElement;
	}

	/* (non-Javadoc)
	 * @see Jsp2XmlLexerListener#addDeclaration(java.lang.String)
	 */
	public void addDeclaration(String decl) {
		this.body.append("\r\n");
		body.append(DECLARATION_START);
		body.append(this.wrapString(decl));
		body.append(DECLARATION_END);
		body.append("\r\n");
	}

	/* (non-Javadoc)
	 * @see Jsp2XmlLexerListener#addExpression(java.lang.String)
	 */
	public void addExpression(String expression) {
		this.body.append("\r\n");
		body.append(EXPRESSION_START);
		body.append(this.wrapString(expression));
		body.append(EXPRESSION_END);
		body.append("\r\n");
	}

	/* (non-Javadoc)
	 * @see Jsp2XmlLexerListener#addIncludeDirective(java.util.Properties)
	 */
	public void addIncludeDirective(java.util.Properties props){
		String fileAttribute = props.getProperty("file");
		if (fileAttribute == null) {
			return;
		}
		fileAttribute = removeQuotes(fileAttribute);
		// A relative path is joined to the directory of currentURI, so file "inc.jsp" in page
		// "/a/b/page.jsp" becomes "/a/b/inc.jsp". currentURI must be set for this.
		if (fileAttribute.charAt(0) != '/') {
			int index = currentURI.lastIndexOf('/');
			String absolute = currentURI.substring(0, index + 1);
			fileAttribute = absolute + fileAttribute;
		}
		String filename = weblogic.utils.io.FilenameEncoder.resolveRelativeURIPath(fileAttribute);
		StringBuffer buf = null;
		try {
			buf = getSubLexerXmlOutput(filename);
		} catch (IOException | ParsingException e) {
		}
		// An IOException or ParsingException leaves buf null, so the include adds nothing to the
		// body.
		if (buf != null) {
			this.body.append(buf);
		}

	}


	public void addKnownTag(String tagName) {
		// Keeps tag names unique, and the list is handed to the lexer of each included file.
		if (knownTags == null){
			knownTags = new ArrayList();
			knownTags.add(tagName);
			return;
		} else if (knownTags.contains(tagName)){
			return;
		}else {
			knownTags.add(tagName);
		}
	}

	/* (non-Javadoc)
	 * @see Jsp2XmlLexerListener#addPageDirective(java.util.Properties)
	 */
	public void addPageDirective(java.util.Properties props) {
		if (props == null) {
			return;
		}
		directives.append("<" + JSP_PAGE_DIRECTIVE);
		directives.append(" ");
		// Keys come in Hashtable enumeration order, not source order. Each value is unquoted and
		// escaped, so a value of 'a<b' is written as "a&lt;b".
		Enumeration e = props.keys();
		while (e.hasMoreElements()) {
			String key = (String) e.nextElement();
			String value = props.getProperty(key);
			directives.append(key);
			directives.append("=");
			value = dequote(value);
			directives.append("\"");
			directives.append(value);
			directives.append("\"");
			directives.append(" ");
		}
		directives.append("/>");
		this.directives.append("\r\n");
	}

	/* (non-Javadoc)
	 * @see Jsp2XmlLexerListener#addScriptlet(java.lang.String)
	 */
	public void addScriptlet(String scriptlet) {
		this.body.append("\r\n");
		body.append(SCRIPTLET_START);
		body.append(this.wrapString(scriptlet));
		body.append(SCRIPTLET_END);
		body.append("\r\n");
	}

	/* (non-Javadoc)
	 * @see Jsp2XmlLexerListener#addStandardAction(java.lang.String, java.lang.String)
	 */
	public void addStandardAction(String actionName, String xmlText) {
		this.body.append(xmlText);
	}

	/* (non-Javadoc)
	 * @see Jsp2XmlLexerListener#addTagEnd(java.lang.String)
	 */
	public void addTagEnd(String tagName) {
		this.body.append("</");
		this.body.append(tagName);
	    this.body.append(">");

	}

	/* (non-Javadoc)
	 * @see Jsp2XmlLexerListener#addTagStart(java.lang.String, java.util.Properties)
	 */
	public void addTagStart(String tagName, java.util.Properties props) {

		UnsyncStringBuffer buf = new UnsyncStringBuffer();
		buf.append("<");
		buf.append(tagName);
		if (props.size() > 0) {
			buf.append(" ");
		}
		Enumeration e = props.keys();
		while (e.hasMoreElements()) {
			String key = (String) e.nextElement();
			String value = props.getProperty(key);
			if (value != null) {
				value = removeQuotes(value);
				// A request-time value such as <%=x%> loses its first and last characters and
				// becomes %=x%, the XML-syntax form, before escaping.
				if (value.startsWith("<%="))
					if (value.endsWith("%>")) {
						value = value.substring(1, (value.length() - 1));
					}
				value = Jsp2XmlOutputter.xmlDequote(value);
			}
			buf.append(key);
			buf.append("=");
			buf.append("\"");
			buf.append(value);
			buf.append("\"");
			if (e.hasMoreElements()) {
				buf.append(" ");
			}
		}
		buf.append(">\r\n");
		this.body.append(buf);

	}

	/* (non-Javadoc)
	 * @see Jsp2XmlLexerListener#addTaglibDirective(java.util.Properties)
	 */
	public void addTaglibDirective(java.util.Properties props) {

		String uri = props.getProperty("uri");
		String prefix = props.getProperty("prefix");
		// A directive missing prefix or uri adds nothing, and otherwise each prefix is declared
		// once.
		if (prefix == null || uri == null) {
			return;
		}
		prefix = removeQuotes(prefix);
		if (prefixesAdded == null){
			prefixesAdded = new HashSet();
		} else if (prefixesAdded.contains(prefix)){
			return;
		}
		this.rootElements.append("\t");
		this.rootElements.append(Jsp2XmlOutputter.TAG_PREFIX);
		this.rootElements.append(prefix);
		this.rootElements.append("=");
		String uriValue = removeQuotes(uri);
		// A URI starting with / is treated as a TLD path: prefix c with uri /WEB-INF/c.tld becomes
		// xmlns:c="urn:jsptld:/WEB-INF/c.tld".
		if (uriValue.startsWith("/")) {
		    this.rootElements.append("\"").append(Jsp2XmlOutputter.TAG_URN_PREFIX);
		} else {
		    this.rootElements.append("\"");
		}
		rootElements.append(uriValue);
		rootElements.append("\"");
		rootElements.append("\r\n");
		prefixesAdded.add(prefix);
	}

	/* (non-Javadoc)
	 * @see Jsp2XmlLexerListener#addTemplateText(java.lang.String)
	 */
	public void addTemplateText(String templateText) {
		this.body.append("\r\n");
		this.body.append(JSP_TEXT_START);
		this.body.append(wrapString(templateText));
		this.body.append(JSP_TEXT_END);
		this.body.append("\r\n");
	}

	/**
	 * Removes quotes and dequotes the XML attributes.
	 * @param value
	 * @return dequoted value
	 */
	public static String dequote(String value) {
		value = removeQuotes(value);
		// Quotes are stripped before escaping so the surrounding delimiters are not turned into
		// &quot; entities.
		return xmlDequote(value);
	}

	/**
	 * Coalesces all the buffers into a StringBuffer. 
	 */

	public void finish() {

		isFinishCalled = true;
		// Output order is the root opening with xmlns lines, the version close, directives, body,
		// a line break, then </jsp:root>. Without the root, only the middle three are written.
		if (wantRootElement) {
			this.finalBuffer.append(this.rootElements);
			this.finalBuffer.append(STANDARD_ROOT_CLOSE);

		}
		this.finalBuffer.append(this.directives);
		this.finalBuffer.append(this.body);
		this.finalBuffer.append("\r\n");
		if (wantRootElement) {
			this.finalBuffer.append(ROOT_END);
		}

	}

	/**
	 * Gets the coallesced buffer; call finish() if you haven't already called it.
	 */
	public StringBuffer getBuffer() {
		// Joins the buffers on the first call only, and later calls return the same buffer.
		if (!isFinishCalled) {
		    finish();
		}
		return this.finalBuffer;
	}
	/**
	 * @return Returns the inputStreamHandler.
	 */
	public InputStreamHandler getInputStreamhandler() {
		return inputStreamHandler;
	}
	ArrayList getKnownTags() {
		if (knownTags == null) {
			knownTags = new ArrayList();
		}
		return knownTags;

	}
	/**
	 * This allows the user to override the default input mechanism. The normal
	 * java.io.FileInputStream will retrieve paths, however the user may want
	 * to get the input stream from elsewhere.
	 *
	 * @return InputStreamReader
	 */
	public InputStreamReader getSourceInputStream(String path) throws IOException {


		if (inputStreamHandler != null) {
			return (inputStreamHandler.getInputStreamReader(path));
		} else {
			// Without a handler, the path is read from the file system with the platform default
			// charset.
			return new InputStreamReader(new FileInputStream(path));
		}

	}


	private StringBuffer getSubLexerXmlOutput(String path) throws ParsingException, IOException {
		InputStreamReader fsr = this.getSourceInputStream(path);
		try {
			// The child writes no root, but it shares this root buffer and prefix set, so taglib
			// directives in the included file declare prefixes on the outer jsp:root. Its
			// currentURI is the included path, so nested relative includes resolve from there.
			JSP2XMLLexer lexer = new JSP2XMLLexer(fsr);
			Jsp2XmlOutputter out = new Jsp2XmlOutputter(false);
			out.setRootElements(this.rootElements);
			out.setCurrentURI(path);
			// Creating the set here lets the child add to this outputter's set, whereas if it
			// stayed null the child would make a separate one.
			if (this.prefixesAdded == null) {
				this.prefixesAdded = new HashSet();
			}
			out.setPrefixesAdded(this.prefixesAdded);
			lexer.addKnownTags(this.getKnownTags());
			lexer.addListener(out);
			lexer.parse();
			return out.getBuffer();
		} finally {
			fsr.close();
		}
	}

	static void p(String msg) {
		System.err.println("[PageXMLOutputter]" + msg);

	}

	/**
	 * Allow the Outputter to be reused and reconfigured.
	 */

	public void recycle() {
		// Clears the buffers, known tags, prefix set and finish flag but not currentURI.
		if (this.finalBuffer != null) {
			this.finalBuffer.setLength(0);
		}
		if (this.body != null) {
			this.body.setLength(0);
		}
		if (this.directives != null) {
			this.directives.setLength(0);
		}
		if (this.rootElements != null) {
			// The root buffer is restored to the open jsp:root tag rather than emptied, matching a
			// newly built outputter.
			this.rootElements.setLength(0);
			this.rootElements.append(Jsp2XmlOutputter.STANDARD_ROOT_OPEN);
		}
		if (knownTags != null) {
			knownTags.clear();
		}
		this.prefixesAdded = null;
		this.isFinishCalled = false;

	}
	private static String removeQuotes(String value) {
		// Strips one leading double or single quote and a matching trailing one. For example,
		// "abc" becomes abc, while "abc becomes abc with nothing removed from the end. Other
		// values are returned unchanged.
		if (value.startsWith("\"")) {
			value = value.substring(1);
			if (value.endsWith("\"")) {
				value = value.substring(0, value.length() - 1);
			}
		} else if (value.startsWith("'")) {
			value = value.substring(1);
			if (value.endsWith("'")) {
				value = value.substring(0, value.length() - 1);
			}
		}

		return value;
	}
	public void setCurrentURI(String uri) {
		this.currentURI = uri;
	}
	/**
	 * @param inputStreamHandler The inputStreamHandler to set.
	 */
	public void setInputStreamHandler(InputStreamHandler inputStreamHandler) {
		this.inputStreamHandler = inputStreamHandler;
	}
	void setPrefixesAdded(Set prefixesAdded) {
		this.prefixesAdded = prefixesAdded;
	}
	/**
	 * The buffer is kept by reference, so later taglib directives append to the caller's buffer.
	 */
	public void setRootElements(UnsyncStringBuffer rootElements) {
		this.rootElements = rootElements;
	}

	private String wrapString(String content) {

		// Any ]]> in the content is split across two CDATA sections so it cannot end the section
		// early: a]]>b becomes <![CDATA[a]]]]><![CDATA[>b]]>, with line breaks before and after.
		return new StringBuffer("\r\n<![CDATA[").append(content.replace("]]>", "]]]]><![CDATA[>")).append("]]>").append("\r\n").toString();
	}

	/**
	 * Escapes the five XML special characters, e.g. a<b becomes a&lt;b.
	 */
	static String xmlDequote(String value) {
		UnsyncStringBuffer buf = new UnsyncStringBuffer();

		final CharacterIterator it = new StringCharacterIterator(value);
		// An empty value returns an empty string, since first() yields DONE at once.
		char ch = it.first();
		while (ch != CharacterIterator.DONE) {
			if (ch == '<') {
				buf.append("&lt;");
			} else if (ch == '>') {
				buf.append("&gt;");
			} else if (ch == '\'') {
				buf.append("&apos;");
			} else if (ch == '&') {
				buf.append("&amp;");
			} else if (ch == '"') {
				buf.append("&quot;");
			} else {
				buf.append(ch);
			}
			ch = it.next();
		}

		return buf.toString();
	}
}
