package weblogic.xml.babel.helpers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;

/**
 * A content handler that writes the document it is given back out as XML, in an encoding, and
 * keeps counts of what it saw.
 */
public class Outputter implements ContentHandler {

  private final boolean verbose;
  private final String encoding;
  private final StringBuffer xml = new StringBuffer();
  private int elements;
  private int attributes;
  private int characters;
  private int instructions;

  /**
   * @param verbose  whether each event is also printed
   * @param encoding the encoding to write the XML in (UTF-8 when null)
   */
  public Outputter(boolean verbose, String encoding) {
    this.verbose = verbose;
    this.encoding = encoding == null ? "UTF-8" : encoding;
  }

  /** What was counted; with detail, what each count is of. */
  public String getDiagnostic(boolean detail) {
    if (!detail) return elements + " " + attributes + " " + characters + " " + instructions;
    return "elements=" + elements + ", attributes=" + attributes + ", characters=" + characters
      + ", processing instructions=" + instructions;
  }

  /** Writes the XML to the file. */
  public void getOutputXML(String fileName) throws IOException {
    Writer w = new OutputStreamWriter(new FileOutputStream(fileName), encoding);
    try {
      w.write("<?xml version=\"1.0\" encoding=\"" + encoding + "\"?>\n");
      w.write(xml.toString());
    } finally {
      w.close();
    }
  }

  private static void escape(StringBuffer sb, String s, boolean attr) {
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
      case '<': sb.append("&lt;"); break;
      case '>': sb.append("&gt;"); break;
      case '&': sb.append("&amp;"); break;
      case '"': sb.append(attr ? "&quot;" : "\""); break;
      default: sb.append(c);
      }
    }
  }

  public void setDocumentLocator(Locator locator) {}

  public void startDocument() {}

  public void endDocument() {
    xml.append('\n');
  }

  /** Declarations to write on the next start tag (their attributes are not reported). */
  private final StringBuffer pendingXmlns = new StringBuffer();

  public void startPrefixMapping(String prefix, String uri) {
    pendingXmlns.append(" xmlns").append(prefix.length() == 0 ? "" : ":" + prefix).append("=\"");
    escape(pendingXmlns, uri, true);
    pendingXmlns.append('"');
  }

  public void endPrefixMapping(String prefix) {}

  public void startElement(String uri, String localName, String qName, Attributes atts) {
    elements++;
    if (verbose) System.out.println("<" + qName + ">");
    xml.append('<').append(qName).append(pendingXmlns);
    pendingXmlns.setLength(0);
    for (int i = 0; i < atts.getLength(); i++) {
      attributes++;
      if (atts.getQName(i).equals("xmlns") || atts.getQName(i).startsWith("xmlns:")) {
        if (xml.indexOf(" " + atts.getQName(i) + "=", xml.lastIndexOf("<")) != -1) continue;
      }
      xml.append(' ').append(atts.getQName(i)).append("=\"");
      escape(xml, atts.getValue(i), true);
      xml.append('"');
    }
    xml.append('>');
  }

  public void endElement(String uri, String localName, String qName) {
    if (verbose) System.out.println("</" + qName + ">");
    xml.append("</").append(qName).append('>');
  }

  public void characters(char[] ch, int start, int length) {
    characters += length;
    escape(xml, new String(ch, start, length), false);
  }

  public void ignorableWhitespace(char[] ch, int start, int length) {
    characters(ch, start, length);
  }

  public void processingInstruction(String target, String data) {
    instructions++;
    xml.append("<?").append(target);
    if (data != null && data.length() > 0) xml.append(' ').append(data);
    xml.append("?>");
  }

  public void skippedEntity(String name) {
    xml.append('&').append(name).append(';');
  }
}
