/*
 * Parses descriptors held as strings through the two parser classes and walks the element objects
 * they return. TLD is a tag library descriptor read by TaglibParser. The jsptaglib tests hand
 * inline documents to JsptaglibParser: one well formed, and two it must reject with SAXException.
 * Child elements come back as lists, and text content is read through getData.
 */
package weblogic.servlet.jsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.xml.sax.SAXException;

import weblogic.servlet.jsp.stdtag.Attribute;
import weblogic.servlet.jsp.stdtag.Tag;
import weblogic.servlet.jsp.stdtag.Taglib;
import weblogic.servlet.jsp.stdtag.TaglibParser;
import weblogic.servlet.jsp.wltag.Jsptaglib;
import weblogic.servlet.jsp.wltag.JsptaglibParser;

/** The tag library descriptor parsers on a .tld and on a jsptaglib file. */
public class TaglibParsersTest {

   /**
    * A descriptor with one tag, upper, implemented by t.Upper, which has one required attribute,
    * id; an XML comment sits before the root element.
    */
   private static final String TLD = "<?xml version=\"1.0\"?>\n"
      + "<!DOCTYPE taglib PUBLIC \"-//Sun Microsystems, Inc.//DTD JSP Tag Library 1.1//EN\" \"http://java.sun.com/j2ee/dtds/web-jsptaglibrary_1_1.dtd\">\n"
      + "<!-- a library -->\n<taglib>\n <tlibversion>1.0</tlibversion>\n <shortname>my</shortname>\n"
      + " <uri>http://example.invalid/my</uri>\n <tag>\n  <name>upper</name>\n  <tagclass>t.Upper</tagclass>\n"
      + "  <bodycontent>JSP</bodycontent>\n  <attribute><name>id</name><required>true</required></attribute>\n </tag>\n</taglib>\n";

   private static java.io.InputStream in(String s) {
      // getBytes uses the platform charset; these documents are ASCII, so common defaults give the
      // same bytes.
      return new java.io.ByteArrayInputStream(s.getBytes());
   }

   @Test
   public void tldGivesTheLibraryItsTagsAndTheirAttributes() throws Exception {
      Taglib lib = TaglibParser.makeTaglib(in(TLD), new HashMap(), true);
      // The root keeps its element name, and each kind of child is read as a list, here holding
      // one tag.
      assertEquals("taglib", lib.getElementName());
      List tags = lib.getTagElements();
      assertEquals(1, tags.size());
      Tag tag = (Tag)tags.get(0);
      // A child's text, such as tagclass, is the data of the first entry in its list.
      assertEquals("t.Upper", ((weblogic.xml.dtdc.XmlElement)tag.getTagclassElements().get(0)).getData());
      Attribute a = (Attribute)tag.getAttributeElements().get(0);
      assertEquals("id", ((weblogic.xml.dtdc.XmlElement)a.getNameElements().get(0)).getData());
   }

   @Test
   public void jsptaglibGivesTagsWithClassTypeAndDocs() throws Exception {
      // In this format the tag fields are XML attributes read through their getters, while doc and
      // dw_valid are child elements.
      Jsptaglib lib = JsptaglibParser.makeJsptaglib(in("<jsptaglib name=\"l\"><tag name=\"upper\" class=\"t.Upper\" type=\"body\">"
         + "<attribute name=\"id\" type=\"optional\"><dw_valid value=\"x\"/></attribute><doc>Upper &amp; more</doc></tag></jsptaglib>"),
         new HashMap(), true);
      assertEquals("l", lib.getNameAttribute());
      weblogic.servlet.jsp.wltag.Tag tag = (weblogic.servlet.jsp.wltag.Tag)lib.getTagElements().get(0);
      assertEquals("t.Upper", tag.getClassAttribute());
      assertEquals("body", tag.getTypeAttribute());
      // The entity &amp; in doc comes back decoded as a single ampersand.
      assertEquals("Upper & more", ((weblogic.servlet.jsp.wltag.Doc)tag.getDocElements().get(0)).getData());
      weblogic.servlet.jsp.wltag.Attribute a = (weblogic.servlet.jsp.wltag.Attribute)tag.getAttributeElements().get(0);
      assertEquals("x", ((weblogic.servlet.jsp.wltag.Dw_valid)a.getDw_validElements().get(0)).getValueAttribute());
   }

   @Test
   public void jsptaglibRefusesATagWithoutClassOrWithABadType() throws Exception {
      // The first tag lacks class, and the second has type never, a value the parser refuses.
      String[] bad = {"<jsptaglib><tag name=\"t\"/></jsptaglib>", "<jsptaglib><tag name=\"t\" class=\"C\" type=\"never\"/></jsptaglib>"};
      for(int i = 0; i < bad.length; i++) {
         try {
            JsptaglibParser.makeJsptaglib(in(bad[i]), new HashMap(), true);
            // This line is reached only if the parse returned, which marks the input as accepted.
            fail("accepted " + bad[i]);
         } catch (SAXException expected) {
         }
      }
   }
}
