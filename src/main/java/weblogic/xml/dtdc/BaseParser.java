package weblogic.xml.dtdc;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

import org.xml.sax.AttributeList;
import org.xml.sax.DTDHandler;
import org.xml.sax.DocumentHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * The base of the parsers generated from a DTD. A generated parser reads the whole document into
 * a character array and walks it with the cursor current, one readX method per element; this
 * class gives it the input, the line count, the attributes of the tag being read (it is the
 * AttributeList handed to the document handler), character data, entities, CDATA sections and
 * comments.
 */
public abstract class BaseParser implements Parser, Locator, AttributeList {

  /** Declared type of each attribute name ("CDATA", "ID", ...). */
  protected Hashtable htypes = new Hashtable();

  /** The ID attribute values seen in the document, for finding duplicates. */
  protected Map ids = new HashMap();

  /** The attributes of the tag being read; the generated constructor sizes them. */
  protected String[] names = new String[0];
  protected String[] types = new String[0];
  protected String[] values = new String[0];
  protected int attributeCount;

  /** The cursor: index of the next character to read. */
  protected int current;
  protected int currentLine = 1;
  protected int lastLinePosition;
  /** Where the pending character data begins, or -1. */
  protected int startCharacterData = -1;

  protected DocumentHandler dh;
  protected ErrorHandler errorHandler;
  protected EntityResolver entityResolver;
  protected DTDHandler dtdHandler;
  private String systemId;
  private String publicId;

  /** Parses a whole document held in the array, from the cursor on. */
  public abstract void parse(char[] data) throws SAXException;

  // ---- input

  public void parse(File file) throws IOException, SAXException {
    InputStream in = new FileInputStream(file);
    try {
      parse(in, file.toURI().toString());
    } finally {
      in.close();
    }
  }

  public void parse(InputStream in, String url) throws IOException, SAXException {
    systemId = url;
    start(decode(readAll(in)));
  }

  public void parse(InputStream in) throws IOException, SAXException {
    parse(in, null);
  }

  public void parse(String uri) throws IOException, SAXException {
    InputStream in;
    File f = new File(uri);
    if (f.exists()) {
      in = new FileInputStream(f);
    } else {
      in = new URL(uri).openStream();
    }
    try {
      parse(in, uri);
    } finally {
      in.close();
    }
  }

  public void parse(InputSource source) throws IOException, SAXException {
    publicId = source.getPublicId();
    Reader r = source.getCharacterStream();
    if (r != null) {
      systemId = source.getSystemId();
      StringBuffer sb = new StringBuffer();
      char[] buf = new char[4096];
      int n;
      while ((n = r.read(buf)) != -1) sb.append(buf, 0, n);
      start(sb.toString().toCharArray());
    } else if (source.getByteStream() != null) {
      parse(source.getByteStream(), source.getSystemId());
    } else {
      parse(source.getSystemId());
    }
  }

  private void start(char[] data) throws SAXException {
    current = 0;
    currentLine = 1;
    lastLinePosition = 0;
    startCharacterData = -1;
    attributeCount = 0;
    ids.clear();
    parse(data);
  }

  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buf = new byte[4096];
    int n;
    while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
    return out.toByteArray();
  }

  /** The text of the bytes, in the encoding that their XML declaration names (else UTF-8). */
  private static char[] decode(byte[] b) throws UnsupportedEncodingException {
    String enc = "UTF-8";
    int start = 0;
    if (b.length >= 2 && (b[0] & 0xff) == 0xfe && (b[1] & 0xff) == 0xff) {
      enc = "UTF-16";
    } else if (b.length >= 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xfe) {
      enc = "UTF-16";
    } else {
      if (b.length >= 3 && (b[0] & 0xff) == 0xef && (b[1] & 0xff) == 0xbb
          && (b[2] & 0xff) == 0xbf) {
        start = 3;
      }
      String head = new String(b, start, Math.min(b.length - start, 200), "ISO-8859-1");
      if (head.startsWith("<?xml")) {
        int end = head.indexOf("?>");
        int e = head.indexOf("encoding");
        if (e != -1 && (end == -1 || e < end)) {
          int q = e + 8;
          while (q < head.length() && head.charAt(q) != '"' && head.charAt(q) != '\'') q++;
          if (q < head.length()) {
            int q2 = head.indexOf(head.charAt(q), q + 1);
            if (q2 != -1) enc = head.substring(q + 1, q2);
          }
        }
      }
    }
    return new String(b, start, b.length - start, enc).toCharArray();
  }

  // ---- Parser

  public void setLocale(Locale locale) throws SAXException {}

  public void setEntityResolver(EntityResolver resolver) {
    entityResolver = resolver;
  }

  public void setDTDHandler(DTDHandler handler) {
    dtdHandler = handler;
  }

  public void setDocumentHandler(DocumentHandler handler) {
    dh = handler;
  }

  public void setErrorHandler(ErrorHandler handler) {
    errorHandler = handler;
  }

  // ---- Locator

  public String getPublicId() {
    return publicId;
  }

  public String getSystemId() {
    return systemId;
  }

  public int getLineNumber() {
    return currentLine;
  }

  public int getColumnNumber() {
    return current - lastLinePosition + 1;
  }

  // ---- AttributeList: the attributes of the tag being read

  public int getLength() {
    return attributeCount;
  }

  public String getName(int i) {
    return i < attributeCount ? names[i] : null;
  }

  public String getType(int i) {
    return i < attributeCount ? types[i] : null;
  }

  public String getValue(int i) {
    return i < attributeCount ? values[i] : null;
  }

  public String getType(String name) {
    int i = indexOf(name);
    return i == -1 ? null : types[i];
  }

  public String getValue(String name) {
    int i = indexOf(name);
    return i == -1 ? null : values[i];
  }

  private int indexOf(String name) {
    for (int i = 0; i < attributeCount; i++) {
      if (names[i].equals(name)) return i;
    }
    return -1;
  }

  /** Forgets the attributes of the previous tag. */
  protected void reset() {
    attributeCount = 0;
  }

  protected void putAttribute(String name, String type, String value) {
    if (attributeCount == names.length) {
      names = grow(names);
      types = grow(types);
      values = grow(values);
    }
    names[attributeCount] = name;
    types[attributeCount] = type;
    values[attributeCount] = value;
    attributeCount++;
  }

  private static String[] grow(String[] a) {
    String[] b = new String[a.length * 2 + 1];
    System.arraycopy(a, 0, b, 0, a.length);
    return b;
  }

  // ---- scanning helpers for the generated code

  protected void nextLine() {
    currentLine++;
    lastLinePosition = current;
  }

  /**
   * Reads the characters of s at the cursor and moves past them; the cursor stays where it was
   * when they are not there.
   */
  protected void match(char[] data, String s, String element, int line)
    throws SAXParseException {
    int n = s.length();
    if (current + n <= data.length) {
      int i = 0;
      while (i < n && data[current + i] == s.charAt(i)) i++;
      if (i == n) {
        current += n;
        return;
      }
    }
    throw new SAXParseException("Could not parse: " + element + " starting at line " + line
                                + ", expected '" + s + "'", this);
  }

  /**
   * Sends the pending character data, which ends tagLength characters before the cursor (before
   * the tag just read).
   */
  protected void sendCharacters(char[] data, int tagLength) throws SAXException {
    if (startCharacterData == -1) return;
    int end = current - tagLength;
    if (end > startCharacterData) {
      dh.characters(data, startCharacterData, end - startCharacterData);
    }
    startCharacterData = -1;
  }

  /**
   * After "&amp;": sends the pending text and the character that the reference stands for; the
   * text after it is pending from there on.
   */
  protected void handleEscapes(char[] data) throws SAXException {
    current--;
    sendCharacters(data, 0);
    current++;
    String value = readReference(data);
    dh.characters(value.toCharArray(), 0, value.length());
    // the text goes on right after the reference, blanks included
    startCharacterData = current;
  }

  /** Reads "name;" after an '&amp;' and returns the text it stands for. */
  private String readReference(char[] data) throws SAXParseException {
    int start = current;
    while (current < data.length && data[current] != ';') {
      if (current - start > 32) break;
      current++;
    }
    if (current >= data.length || data[current] != ';') {
      throw new SAXParseException("Unterminated entity reference", this);
    }
    String name = new String(data, start, current - start);
    current++;
    if (name.equals("lt")) return "<";
    if (name.equals("gt")) return ">";
    if (name.equals("amp")) return "&";
    if (name.equals("quot")) return "\"";
    if (name.equals("apos")) return "'";
    try {
      if (name.startsWith("#x")) return new String(Character.toChars(Integer.parseInt(name.substring(2), 16)));
      if (name.startsWith("#")) return new String(Character.toChars(Integer.parseInt(name.substring(1))));
    } catch (IllegalArgumentException e) {
      // falls through to the error below
    }
    throw new SAXParseException("Unknown entity reference '&" + name + ";'", this);
  }

  /** After "&lt;![CDATA[": sends the pending text, then the section's content as it is. */
  protected void handleCDATA(char[] data) throws SAXException {
    sendCharacters(data, 9);
    int start = current;
    int end = find(data, "]]>");
    if (end == -1) throw new SAXParseException("CDATA section not closed", this);
    if (end > start) dh.characters(data, start, end - start);
    skipTo(data, end + 3);
    startCharacterData = current;
  }

  /** After "&lt;!--": sends the pending text and skips the comment. */
  protected void eatComment(char[] data) throws SAXException {
    sendCharacters(data, 4);
    int end = find(data, "-->");
    if (end == -1) throw new SAXParseException("Comment not closed", this);
    skipTo(data, end + 3);
  }

  private int find(char[] data, String s) {
    outer:
    for (int i = current; i + s.length() <= data.length; i++) {
      for (int k = 0; k < s.length(); k++) {
        if (data[i + k] != s.charAt(k)) continue outer;
      }
      return i;
    }
    return -1;
  }

  /** Moves the cursor to pos, counting the lines passed. */
  private void skipTo(char[] data, int pos) {
    while (current < pos) {
      if (data[current++] == '\n') nextLine();
    }
  }

  /**
   * After an attribute's name: reads ="value" (or 'value') and returns the value, its
   * references replaced.
   */
  protected String _readAttribute(char[] data) throws SAXParseException {
    skipSpace(data);
    if (data[current] != '=') throw new SAXParseException("Expected '=' after attribute name", this);
    current++;
    skipSpace(data);
    char quote = data[current];
    if (quote != '"' && quote != '\'') {
      throw new SAXParseException("Attribute value must be quoted", this);
    }
    current++;
    StringBuffer sb = new StringBuffer();
    while (data[current] != quote) {
      char c = data[current++];
      if (c == '&') {
        sb.append(readReference(data));
      } else {
        if (c == '\n') nextLine();
        if (c == '<') throw new SAXParseException("'<' in attribute value", this);
        sb.append(c);
      }
    }
    current++;
    return sb.toString();
  }

  private void skipSpace(char[] data) {
    while (true) {
      char c = data[current];
      if (c == '\n') {
        current++;
        nextLine();
      } else if (c == ' ' || c == '\t' || c == '\r') {
        current++;
      } else {
        return;
      }
    }
  }
}
