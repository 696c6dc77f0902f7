package weblogic.xml.babel.baseparser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

import weblogic.xml.babel.reader.XmlReader;
import weblogic.xml.babel.scanner.ScannerException;

/**
 * A non-validating XML parser that hands out the document one Element at a time (parseSome):
 * start and end tags (an empty-element tag gives both), text, blanks, processing instructions,
 * comments and the document type declaration (which it skips over). Namespace declarations are
 * reported to putNamespaceURI when their element starts; when an element ends, the mappings it
 * declared are in outOfScopeNameSpace, and go out of scope with removeNamespaceURI (called by
 * the parser itself before the next element if its user did not).
 */
public class BaseParser {

  public static final String XML_NS = "http://www.w3.org/XML/1998/namespace";

  private char[] buf = new char[0];
  private int pos;
  private int lineAt;
  private int line = 1;
  private int column = 1;
  private String systemId;
  private String publicId;

  private final ArrayList open = new ArrayList();
  private final ArrayList declared = new ArrayList();
  private final HashMap bindings = new HashMap();
  private boolean rootSeen;
  private boolean done;
  private EndElement pendingEnd;
  private Object[] pendingRemoval;

  /** The mappings that went out of scope with the element that just ended. */
  protected Object[] outOfScopeNameSpace = new Object[0];

  /** Starts parsing the document of the source. */
  public void init(InputSource is) throws IOException, SAXException, ScannerException {
    systemId = is.getSystemId();
    publicId = is.getPublicId();
    Reader r = is.getCharacterStream();
    InputStream in = null;
    if (r == null) {
      in = is.getByteStream();
      if (in == null) {
        if (systemId == null) throw new IOException("The input source has no document");
        File f = new File(systemId);
        in = f.exists() ? new java.io.FileInputStream(f) : new URL(systemId).openStream();
      }
      r = XmlReader.createReader(in);
    }
    StringBuffer sb = new StringBuffer();
    char[] b = new char[8192];
    int n;
    try {
      while ((n = r.read(b)) != -1) sb.append(b, 0, n);
    } finally {
      if (in != null && is.getByteStream() == null) in.close();
    }
    buf = new char[sb.length()];
    sb.getChars(0, buf.length, buf, 0);
    pos = 0;
    lineAt = 0;
    line = 1;
    column = 1;
    open.clear();
    declared.clear();
    bindings.clear();
    rootSeen = false;
    done = false;
    pendingEnd = null;
    pendingRemoval = null;
    outOfScopeNameSpace = new Object[0];
  }

  public String getSystemId() {
    return systemId;
  }

  public String getPublicId() {
    return publicId;
  }

  /** The line of the parser's position. */
  public int getLineNumber() {
    advanceLines();
    return line;
  }

  /** The column of the parser's position. */
  public int getColumnNumber() {
    advanceLines();
    return column;
  }

  private void advanceLines() {
    for (; lineAt < pos && lineAt < buf.length; lineAt++) {
      if (buf[lineAt] == '\n') {
        line++;
        column = 1;
      } else {
        column++;
      }
    }
  }

  /** Whether parseSome has more to give. */
  public boolean hasNext() {
    if (done) return false;
    return pendingEnd != null || pos < buf.length || !open.isEmpty() || !rootSeen;
  }

  /** Whether the parser is inside the root element. */
  public boolean inDocument() {
    return !open.isEmpty() || pendingEnd != null;
  }

  /** Binds the prefix to the URI (called as an element declares it). */
  protected void putNamespaceURI(String prefix, String uri) throws SAXException {
    LinkedList l = (LinkedList) bindings.get(prefix);
    if (l == null) {
      l = new LinkedList();
      bindings.put(prefix, l);
    }
    l.addFirst(uri);
  }

  /** Takes the prefix mappings (PrefixMappings) out of scope. */
  protected void removeNamespaceURI(Object[] mappings) throws SAXException {
    if (mappings == pendingRemoval) pendingRemoval = null;
    for (int i = mappings.length - 1; i >= 0; i--) {
      LinkedList l = (LinkedList) bindings.get(((PrefixMapping) mappings[i]).getPrefix());
      if (l != null && !l.isEmpty()) l.removeFirst();
    }
  }

  /** The URI bound to the prefix; null when it is not bound. */
  public String getNamespaceURI(String prefix) {
    if (prefix.equals("xml")) return XML_NS;
    LinkedList l = (LinkedList) bindings.get(prefix);
    return l == null || l.isEmpty() ? null : (String) l.getFirst();
  }

  /** The next piece of the document. */
  public Element parseSome() throws ScannerException, ParseException, IOException, SAXException {
    if (pendingRemoval != null) removeNamespaceURI(pendingRemoval);
    if (pendingEnd != null) {
      EndElement e = pendingEnd;
      pendingEnd = null;
      pendingRemoval = outOfScopeNameSpace;
      return e;
    }
    try {
      advanceLines();
      int startLine = line;
      int startCol = column;
      Element e = next();
      e.line = startLine;
      e.column = startCol;
      return e;
    } catch (ScannerException e) {
      done = true;
      throw e;
    } catch (ParseException e) {
      done = true;
      throw e;
    } catch (ArrayIndexOutOfBoundsException e) {
      done = true;
      throw scanError("Unexpected end of the document");
    }
  }

  private ScannerException scanError(String msg) {
    advanceLines();
    return new ScannerException(msg, line, column);
  }

  private ParseException parseError(String msg) {
    advanceLines();
    return new ParseException(msg, line, column);
  }

  private boolean lookingAt(String s) {
    return buf.length - pos >= s.length() && new String(buf, pos, s.length()).equals(s);
  }

  private int indexOf(String s, int from) throws ScannerException {
    outer:
    for (int i = from; i + s.length() <= buf.length; i++) {
      for (int k = 0; k < s.length(); k++) {
        if (buf[i + k] != s.charAt(k)) continue outer;
      }
      return i;
    }
    throw scanError("'" + s + "' expected");
  }

  private Element next() throws ScannerException, ParseException, IOException, SAXException {
    if (pos >= buf.length) {
      done = true;
      if (!open.isEmpty()) {
        throw parseError("Element '" + ((String[]) open.get(open.size() - 1))[0] + "' is not closed");
      }
      throw parseError("The document has no root element");
    }
    if (buf[pos] != '<') return text();
    if (lookingAt("<?")) {
      pos += 2;
      int end = indexOf("?>", pos);
      String s = new String(buf, pos, end - pos);
      pos = end + 2;
      int sp = 0;
      while (sp < s.length() && !isSpace(s.charAt(sp))) sp++;
      return new ProcessingInstruction(s.substring(0, sp), s.substring(sp).trim());
    }
    if (lookingAt("<!--")) {
      int end = indexOf("-->", pos + 4);
      String s = new String(buf, pos + 4, end - pos - 4);
      pos = end + 3;
      return new Comment(Element.COMMENT, s);
    }
    if (lookingAt("<![CDATA[")) {
      if (open.isEmpty()) throw parseError("CDATA section outside the root element");
      int end = indexOf("]]>", pos + 9);
      char[] c = new char[end - pos - 9];
      System.arraycopy(buf, pos + 9, c, 0, c.length);
      pos = end + 3;
      return new CharDataElement(c);
    }
    if (lookingAt("<!DOCTYPE")) {
      int start = pos;
      int depth = 0;
      char quote = 0;
      for (pos += 9; ; pos++) {
        if (pos >= buf.length) throw scanError("Document type declaration not closed");
        char c = buf[pos];
        if (quote != 0) {
          if (c == quote) quote = 0;
        } else if (c == '"' || c == '\'') {
          quote = c;
        } else if (c == '[') {
          depth++;
        } else if (c == ']') {
          depth--;
        } else if (c == '>' && depth <= 0) {
          break;
        }
      }
      pos++;
      return new Comment(Element.DOCTYPE, new String(buf, start, pos - start));
    }
    if (lookingAt("</")) return endTag();
    return startTag();
  }

  private static boolean isSpace(char c) {
    return c == ' ' || c == '\t' || c == '\n' || c == '\r';
  }

  private void skipSpace() {
    while (pos < buf.length && isSpace(buf[pos])) pos++;
  }

  private String name() throws ScannerException {
    int start = pos;
    while (pos < buf.length) {
      char c = buf[pos];
      if (isSpace(c) || c == '>' || c == '/' || c == '=' || c == '<' || c == '"' || c == '\'') break;
      pos++;
    }
    if (pos == start) throw scanError("A name was expected");
    return new String(buf, start, pos - start);
  }

  private Element endTag() throws ScannerException, ParseException, SAXException {
    pos += 2;
    String raw = name();
    skipSpace();
    if (buf[pos] != '>') throw scanError("'>' expected after </" + raw);
    pos++;
    if (open.isEmpty()) throw parseError("End tag </" + raw + "> without a start tag");
    String[] top = (String[]) open.remove(open.size() - 1);
    if (!top[0].equals(raw)) {
      throw parseError("End tag </" + raw + "> does not match <" + top[0] + ">");
    }
    return end(raw);
  }

  private EndElement end(String raw) throws ParseException {
    String[] n = resolve(raw, true);
    EndElement e = new EndElement(raw, n[0], n[1]);
    outOfScopeNameSpace = ((ArrayList) declared.remove(declared.size() - 1)).toArray();
    pendingRemoval = outOfScopeNameSpace;
    return e;
  }

  private Element startTag() throws ScannerException, ParseException, IOException, SAXException {
    if (open.isEmpty() && rootSeen) throw parseError("Content after the root element");
    pos++;
    String raw = name();
    ArrayList attNames = new ArrayList();
    ArrayList attValues = new ArrayList();
    boolean empty = false;
    for (;;) {
      skipSpace();
      char c = buf[pos];
      if (c == '>') {
        pos++;
        break;
      }
      if (c == '/') {
        if (buf[pos + 1] != '>') throw scanError("'>' expected after '/'");
        pos += 2;
        empty = true;
        break;
      }
      String an = name();
      skipSpace();
      if (buf[pos] != '=') throw scanError("'=' expected after attribute " + an);
      pos++;
      skipSpace();
      char q = buf[pos];
      if (q != '"' && q != '\'') throw scanError("Value of attribute " + an + " is not quoted");
      pos++;
      StringBuffer v = new StringBuffer();
      while (buf[pos] != q) {
        char ch = buf[pos];
        if (ch == '<') throw scanError("'<' in the value of attribute " + an);
        if (ch == '&') {
          v.append(reference());
        } else {
          v.append(isSpace(ch) ? ' ' : ch);
          pos++;
        }
      }
      pos++;
      if (attNames.contains(an)) throw parseError("Attribute " + an + " given twice");
      attNames.add(an);
      attValues.add(v.toString());
    }
    rootSeen = true;
    ArrayList mappings = new ArrayList();
    for (int i = 0; i < attNames.size(); i++) {
      String an = (String) attNames.get(i);
      if (an.equals("xmlns") || an.startsWith("xmlns:")) {
        String prefix = an.length() == 5 ? "" : an.substring(6);
        String uri = (String) attValues.get(i);
        mappings.add(new PrefixMapping(prefix, uri));
        putNamespaceURI(prefix, uri);
      }
    }
    declared.add(mappings);
    open.add(new String[] {raw});
    String[] n = resolve(raw, true);
    AttributesImpl atts = new AttributesImpl();
    for (int i = 0; i < attNames.size(); i++) {
      String an = (String) attNames.get(i);
      String[] an2 = an.equals("xmlns") || an.startsWith("xmlns:") ? new String[] {"", an}
        : resolve(an, false);
      atts.addAttribute(an2[0], an2[1], an, "CDATA", (String) attValues.get(i));
    }
    StartElement se = new StartElement(raw, n[0], n[1], atts, empty);
    if (empty) {
      open.remove(open.size() - 1);
      pendingEnd = end(raw);
      pendingRemoval = null;
    }
    return se;
  }

  /** {namespace URI, local name} of a raw name; an unprefixed attribute is in no namespace. */
  private String[] resolve(String raw, boolean element) throws ParseException {
    int colon = raw.indexOf(':');
    if (colon == -1) {
      String uri = element ? getNamespaceURI("") : null;
      return new String[] {uri == null ? "" : uri, raw};
    }
    String prefix = raw.substring(0, colon);
    String uri = getNamespaceURI(prefix);
    if (uri == null) throw parseError("Prefix '" + prefix + "' is not bound to a namespace");
    return new String[] {uri, raw.substring(colon + 1)};
  }

  private Element text() throws ScannerException, ParseException {
    StringBuffer sb = new StringBuffer();
    boolean blank = true;
    while (pos < buf.length && buf[pos] != '<') {
      char c = buf[pos];
      if (c == '&') {
        sb.append(reference());
        blank = false;
      } else {
        if (!isSpace(c)) blank = false;
        sb.append(c);
        pos++;
      }
    }
    if (!blank && open.isEmpty()) throw parseError("Text outside the root element");
    char[] c = new char[sb.length()];
    sb.getChars(0, c.length, c, 0);
    return blank ? (Element) new Space(c) : new CharDataElement(c);
  }

  /** Reads an entity or character reference at '&amp;' and returns its text. */
  private String reference() throws ScannerException {
    int semi = pos + 1;
    while (semi < buf.length && buf[semi] != ';' && semi - pos < 40) semi++;
    if (semi >= buf.length || buf[semi] != ';') throw scanError("Reference not ended by ';'");
    String name = new String(buf, pos + 1, semi - pos - 1);
    pos = semi + 1;
    if (name.equals("lt")) return "<";
    if (name.equals("gt")) return ">";
    if (name.equals("amp")) return "&";
    if (name.equals("quot")) return "\"";
    if (name.equals("apos")) return "'";
    try {
      if (name.startsWith("#x")) return new String(Character.toChars(Integer.parseInt(name.substring(2), 16)));
      if (name.startsWith("#")) return new String(Character.toChars(Integer.parseInt(name.substring(1))));
    } catch (IllegalArgumentException e) {
      throw scanError("Bad character reference &" + name + ";");
    }
    throw scanError("Undeclared entity &" + name + ";");
  }
}
