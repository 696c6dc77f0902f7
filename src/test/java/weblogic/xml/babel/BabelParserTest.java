/*
 * Drives the babel XML parser through its entry points: the SAX driver on a file, the JAXP
 * factory, fatal errors on malformed input, and the pull-style event stream with its sub-streams
 * and text and DOM builders. Recorder flattens SAX callbacks into one string, so a whole parse is
 * compared at once; it trims character data, so whitespace between elements leaves no trace.
 */
package weblogic.xml.babel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.io.StringReader;
import java.nio.file.Files;

import javax.xml.parsers.SAXParser;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;
import org.junit.Test;

import weblogic.xml.babel.jaxp.SAXParserFactoryImpl;
import weblogic.xml.jaxp.WebLogicDocumentBuilderFactory;
import weblogic.xml.babel.parsers.BabelXMLEventStream;
import weblogic.xml.babel.parsers.SAXDriver;
import weblogicx.xml.stream.StartElementEvent;
import weblogicx.xml.stream.XMLEventStream;
import weblogicx.xml.stream.helpers.DOMBuilder;
import weblogicx.xml.stream.helpers.TextBuilder;

public class BabelParserTest {

  /**
   * Covers a declaration, an internal DTD subset, a comment, default and prefixed namespaces,
   * entity and character references in text and attributes, an empty element, CDATA and a
   * processing instruction.
   */
  private static final String DOC =
    "<?xml version=\"1.0\"?>\n<!DOCTYPE root [ <!ELEMENT root ANY> ]>\n<!-- c -->\n"
    + "<root xmlns=\"urn:a\" xmlns:b=\"urn:b\" id=\"r1\">\n"
    + "  <b:item b:kind=\"x &amp; y\">Hello &lt;world&gt; &#65;</b:item>\n"
    + "  <empty/><![CDATA[<raw> & text]]><?pi data?>\n</root>\n";

  /** Records the events of a parse as text. */
  static class Recorder extends DefaultHandler {
    final StringBuffer sb = new StringBuffer();

    public void startPrefixMapping(String p, String u) { sb.append("[" + p + "=" + u + "]"); }
    public void endPrefixMapping(String p) { sb.append("[/" + p + "]"); }
    public void startElement(String u, String l, String q, Attributes a) {
      // Start tags show the namespace URI in braces with the local name, and attributes likewise,
      // while end tags show the qualified name, so b:item closes as </b:item>.
      sb.append("<{" + u + "}" + l);
      for (int i = 0; i < a.getLength(); i++) sb.append(" {" + a.getURI(i) + "}" + a.getLocalName(i) + "=" + a.getValue(i));
      sb.append(">");
    }
    public void endElement(String u, String l, String q) { sb.append("</" + q + ">"); }
    /**
     * Trimming turns whitespace-only text into empty strings.
     */
    public void characters(char[] c, int s, int n) { sb.append(new String(c, s, n).trim()); }
    public void processingInstruction(String t, String d) { sb.append("<?" + t + " " + d + "?>"); }
  }

  @Test
  public void saxDriverParsesAFile() throws Exception {
    File f = File.createTempFile("babel", ".xml");
    FileWriter w = new FileWriter(f);
    w.write(DOC);
    w.close();
    SAXDriver d = new SAXDriver();
    Recorder r = new Recorder();
    d.setContentHandler(r);
    d.parse(f.toURI().toString());
    // Prefix mappings open before root and close after it, the unprefixed id has an empty
    // namespace, &amp;, &lt;, &gt; and &#65; are expanded, the comment and DOCTYPE give no events,
    // and CDATA text comes through unparsed.
    assertEquals("[=urn:a][b=urn:b]<{urn:a}root {}id=r1><{urn:b}item {urn:b}kind=x & y>"
                 + "Hello <world> A</b:item><{urn:a}empty></empty><raw> & text<?pi data?></root>[/][/b]",
                 r.sb.toString());
  }

  @Test
  public void jaxpFactoryGivesBabelParsers() throws Exception {
    SAXParser p = new SAXParserFactoryImpl().newSAXParser();
    // Parsers from this factory are namespace-aware, so names show local parts and empty URIs.
    assertTrue(p.isNamespaceAware());
    Recorder r = new Recorder();
    p.parse(new InputSource(new StringReader("<a x='1'><b>t</b></a>")), r);
    assertEquals("<{}a {}x=1><{}b>t</b></a>", r.sb.toString());
  }

  @Test
  public void malformedDocumentsAreFatal() throws Exception {
    // Mismatched nesting, an unclosed root, a duplicate attribute, an undeclared prefix, two root
    // elements and an undeclared entity must each throw SAXParseException with a line number of at
    // least 1.
    String[] bad = {"<a><b></a></b>", "<a>", "<a x='1' x='2'/>", "<p:a/>", "<a/><b/>", "<a>&nope;</a>"};
    for (int i = 0; i < bad.length; i++) {
      SAXDriver d = new SAXDriver();
      d.setContentHandler(new Recorder());
      try {
        d.parse(new InputSource(new StringReader(bad[i])));
        fail("accepted " + bad[i]);
      } catch (SAXParseException expected) {
        assertTrue(expected.getLineNumber() >= 1);
      }
    }
  }

  @Test
  public void eventStreamReadsElementByElement() throws Exception {
    XMLEventStream es = new BabelXMLEventStream();
    es.startDocument(new InputSource(new StringReader(
      "<Envelope xmlns='urn:e'><Header must='1'><x/></Header><Header/>"
      + "<Body><op><p1>v1</p1><p2>v<i>2</i></p2><lit><doc a='b'>t</doc></lit></op></Body></Envelope>")));
    StartElementEvent env = es.startElement();
    assertEquals("Envelope", env.getName());
    assertEquals("urn:e", env.getNamespaceURI());
    int headers = 0;
    // nextElementIs looks ahead without consuming and matches both name and namespace, so the loop
    // visits both Header elements and stops at Body.
    while (es.nextElementIs("Header", "urn:e")) {
      StartElementEvent h = es.startElement();
      if (headers++ == 0) assertEquals("1", h.getAttributes().getValue("must"));
      // endElement skips the header's children up to its end tag, so <x/> does not stop the loop.
      es.endElement("Header");
    }
    assertEquals(2, headers);
    assertFalse(es.nextElementIs("Body", "urn:other"));
    assertTrue(es.nextElementIs("Body", "urn:e"));
    es.startElement();

    // The sub-stream starts at the element that follows, so its first start element is op.
    XMLEventStream op = es.getSubElementStream();
    assertEquals("op", op.startElement().getName());
    // The sub-stream keeps its own place: after op has read and popped p1, p1 still starts at p1,
    // and reading p1 to its end leaves op at p2.
    XMLEventStream p1 = op.getSubElementStream();
    assertEquals("p1", op.startElement().getName());
    op.popElement();
    assertEquals("p1", p1.startElement().getName());
    // TextBuilder gathers text up to the current element's end, here v1, after which the
    // sub-stream holds nothing more.
    assertEquals("v1", TextBuilder.process(p1));
    assertFalse(p1.hasNext());
    assertEquals("p2", op.startElement().getName());
    // Text of nested elements is joined in: v plus the 2 inside <i>.
    assertEquals("v2", TextBuilder.process(op));
    assertEquals("lit", op.startElement().getName());
    Document doc = new WebLogicDocumentBuilderFactory().newDocumentBuilder().newDocument();
    // DOMBuilder copies the content of lit, the doc element with its attribute and text, into a
    // fragment of the given document; afterwards op has no start element left.
    DocumentFragment frag = DOMBuilder.process(op, doc);
    Element e = (Element) frag.getFirstChild();
    assertEquals("doc", e.getTagName());
    assertEquals("b", e.getAttribute("a"));
    assertEquals("t", e.getTextContent());
    assertNull(op.startElement());

    // popElement skips the rest of Body, leaving only the end tag of Envelope.
    es.popElement();
    assertFalse(es.hasStartElement());
    es.endElement("Envelope");
    assertFalse(es.hasNext());
  }
}
