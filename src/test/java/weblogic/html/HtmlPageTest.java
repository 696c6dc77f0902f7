package weblogic.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

/** Pages built as objects and written out. */
public class HtmlPageTest {

   @Test
   public void pageIsWrittenWithHeadBodyTableAndForm() throws Exception {
      HtmlPage p = new HtmlPage();
      p.getHead().addElement(new TitleElement("Orders"));
      p.getBody().addElement(new HeadingElement("Orders", 2));
      TableElement t = new TableElement().setBorder(1);
      t.addElement(new TableRowElement().addElement(new TableDataElement(new StringElement("x<y").escape())));
      p.getBody().addElement(t);
      FormElement f = new FormElement("/app/form", "POST");
      f.addElement(new InputElement("name", FieldType.text, "Jo"));
      p.getBody().addElement(f);
      p.getBody().addElement(new LinkElement("/x", "link").asBoldElement());
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      p.output(out);
      String s = out.toString("ISO-8859-1");
      assertTrue(s, s.contains("<HTML>\n<HEAD>\n<TITLE>Orders</TITLE>"));
      assertTrue(s, s.contains("<BODY><H2>Orders</H2>"));
      assertTrue(s, s.contains("<TABLE BORDER=1><TR><TD>x&lt;y</TD></TR>\n</TABLE>"));
      assertTrue(s, s.contains("<FORM ACTION=\"/app/form\" METHOD=\"POST\"><INPUT NAME=\"name\" TYPE=text VALUE=\"Jo\">\n</FORM>"));
      assertTrue(s, s.contains("<B><A HREF=\"/x\">link</A></B></BODY>\n</HTML>"));
   }

   @Test
   public void attributesMatchInAnyCaseAndFlagsComeAndGo() {
      InputElement in = new InputElement("n", FieldType.checkbox, "v");
      assertEquals("v", in.getValue());
      in.setChecked(true);
      assertEquals("<INPUT NAME=\"n\" TYPE=checkbox VALUE=\"v\" CHECKED>\n", in.toString());
      in.setChecked(false);
      in.setValue((String)null);
      assertEquals("", in.getValue());
      assertEquals("<INPUT NAME=\"n\" TYPE=checkbox>\n", in.toString());
      assertEquals("<!-- <I>x</I> -->", new ItalicElement("x").asCommentElement().toString());
   }

   @Test
   public void tableSectionsAddedToTheTableAreWritten() {
      TableElement t = new TableElement()
         .addElement(new THeadElement().addElement(new TableRowElement().addElement("h")))
         .addElement(new TBodyElement().addElement(new TableRowElement().addElement("b")));
      String s = t.toString();
      assertTrue(s, s.indexOf("<THEAD>") >= 0 && s.indexOf(">h<") >= 0);
      assertTrue(s, s.indexOf("<TBODY>") >= 0 && s.indexOf(">b<") >= 0);
   }

   @Test
   public void aKeyAddedTwiceStaysAfterOneOfItsPositionsIsRemoved() {
      HtmlContainer c = new HtmlContainer().addElement("k", "x").addElement("k", "y");
      c.removeElementAt(0);
      assertEquals("y", c.toString());
   }
}
