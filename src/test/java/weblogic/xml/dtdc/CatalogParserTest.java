/*
 * Checks a catalog parser built from a DTD: makeCatalog builds typed element objects with a list
 * for each type plus a list of all sub-elements in document order, decoding entities and keeping
 * CDATA text. It rejects a text element without its id, with a SAXParseException that names id and
 * gives its line.
 */
package weblogic.xml.dtdc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.util.HashMap;

import org.junit.Test;
import org.xml.sax.SAXParseException;

import weblogic.management.console.catalog.generated.catalog.Catalog;
import weblogic.management.console.catalog.generated.catalog.CatalogParser;
import weblogic.management.console.catalog.generated.catalog.Text;
import weblogic.management.console.catalog.generated.catalog.Textlist;

public class CatalogParserTest {

  private static Catalog parse(String xml) throws Exception {
    return CatalogParser.makeCatalog(new ByteArrayInputStream(xml.getBytes("UTF-8")), new HashMap(), true);
  }

  @Test
  public void generatedParserBuildsTheElementTree() throws Exception {
    Catalog c = parse("<?xml version=\"1.0\"?>\n<!DOCTYPE catalog SYSTEM \"catalog.dtd\">\n<!-- texts -->\n"
      + "<catalog>\n  <text id=\"hello\">Hello &amp; welcome</text>\n  <textlist>one, two</textlist>\n"
      + "  <text id='b'><![CDATA[<b>Bold</b>]]></text>\n</catalog>\n");
    // There are two text elements, in document order: the first has its entity decoded, and the
    // second keeps its CDATA markup as plain text.
    assertEquals(2, c.getTextElements().size());
    Text hello = (Text) c.getTextElements().get(0);
    assertEquals("hello", hello.getIdAttribute());
    assertEquals("Hello & welcome", hello.getData());
    assertEquals("<b>Bold</b>", ((Text) c.getTextElements().get(1)).getData());
    assertEquals("one, two", ((Textlist) c.getTextlistElements().get(0)).getData());
    // The sub-element list holds the same object as the typed list, not an equal one.
    assertSame(hello, c.getSubElements().get(0));
  }

  @Test
  public void badDocumentsReportTheirLine() throws Exception {
    try {
      parse("<catalog>\n<text>no id</text>\n</catalog>");
      fail();
    } catch (SAXParseException e) {
      assertTrue(e.getMessage().indexOf("id") != -1);
      assertEquals(2, e.getLineNumber());
    }
  }
}
