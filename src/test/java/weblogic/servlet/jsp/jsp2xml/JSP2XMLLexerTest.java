package weblogic.servlet.jsp.jsp2xml;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import weblogic.utils.ParsingException;

/** A JSP page turned into its XML view, as tag library validators get it. */
public class JSP2XMLLexerTest {

   private static String xml(String page) throws ParsingException {
      Jsp2XmlOutputter out = new Jsp2XmlOutputter();
      out.setCurrentURI("/page.jsp");
      JSP2XMLLexer lexer = new JSP2XMLLexer(new StringReader(page));
      lexer.addListener(out);
      lexer.parse();
      return out.getBuffer().toString().replace("\r", "");
   }

   @Test
   public void pageElementsBecomeTheirXmlForms() throws Exception {
      String s = xml("<%@ page contentType=\"text/html\" %><%@ taglib uri=\"/WEB-INF/my.tld\" prefix=\"my\" %>"
         + "<%-- gone --%><p><%! int n; %><% n++; %><%= n %></p>"
         + "<my:upper id='x' value=\"<%= \"a>b\" %>\">in</my:upper><other:tag/>"
         + "<jsp:include page=\"/i.jsp\"><jsp:param name=\"a\" value=\"<%= n %>\"/></jsp:include>");
      assertTrue(s, s.contains("xmlns:my=\"urn:jsptld:/WEB-INF/my.tld\""));
      assertTrue(s, s.contains("<jsp:directive.page contentType=\"text/html\" />"));
      assertTrue(s, !s.contains("gone"));
      assertTrue(s, s.contains("<jsp:declaration>\n<![CDATA[ int n; ]]>\n</jsp:declaration>"));
      assertTrue(s, s.contains("<jsp:scriptlet>\n<![CDATA[ n++; ]]>\n</jsp:scriptlet>"));
      assertTrue(s, s.contains("<jsp:expression>\n<![CDATA[ n ]]>\n</jsp:expression>"));
      assertTrue(s, s.contains("value=\"%= &quot;a&gt;b&quot; %\""));
      assertTrue(s, s.contains("<![CDATA[in]]>\n</jsp:text>\n</my:upper>"));
      assertTrue(s, s.contains("<![CDATA[<other:tag/>"));
      assertTrue(s, s.contains("<jsp:param name=\"a\" value=\"%= n %\"/></jsp:include>"));
   }

   @Test
   public void unclosedElementsAreRefused() {
      String[] bad = {"<% x", "<%@ page import=\"a\" ", "<jsp:include page=\"x\"", "<%@ bogus %>"};
      for(int i = 0; i < bad.length; i++) {
         try {
            xml(bad[i]);
            fail("accepted " + bad[i]);
         } catch (ParsingException expected) {
         }
      }
   }

   @Test
   public void scriptletHoldingTheCdataEndIsWellFormed() throws Exception {
      String s = xml("<% boolean b = a[i[0]]>0; %>");
      final StringBuilder text = new StringBuilder();
      SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(s)), new DefaultHandler() {
         public void characters(char[] ch, int start, int length) {
            text.append(ch, start, length);
         }
      });
      assertTrue(text.toString(), text.indexOf(" boolean b = a[i[0]]>0; ") != -1);
   }
}
