/*
 * Drives FormServlet through a request built from raw HTTP bytes: RequestParser fills
 * ServletRequestImpl from the head, setConnection supplies the body stream, and service records
 * the decoded fields in f.fields.
 */
package weblogic.html;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

import weblogic.servlet.internal.RequestParser;
import weblogic.servlet.internal.ServletRequestImpl;
import weblogic.servlet.internal.ServletResponseImpl;

/** FormServlet reading a posted form and its query string off the container's request. */
public class FormServletTest {

   @Test
   public void postedFieldsAndQueryAreUnescapedAndQueryWins() throws Exception {
      // + for space, %2B for a literal plus, a field with no value, and q also set in the query
      // string.
      String body = "name=Jo+X&note=a%2Bb&flag&q=body";
      // Content-Length is the body's character count, which equals its byte count since the body
      // is ASCII.
      byte[] head = ("POST /form?q=query HTTP/1.0\r\nContent-Length: " + body.length() + "\r\n\r\n").getBytes();
      ServletRequestImpl req = new ServletRequestImpl();
      ServletResponseImpl res = new ServletResponseImpl(new ByteArrayOutputStream());
      req.setResponse(res);
      new RequestParser(req, head, head.length).parse();
      // The body is attached after the head is parsed, as the stream the servlet reads the posted
      // form from.
      req.setConnection(new ByteArrayInputStream(body.getBytes()), "127.0.0.1", "localhost", 80);
      FormServlet f = new FormServlet();
      f.service(req, res);
      assertEquals("Jo X", f.fields.get("name"));
      assertEquals("a+b", f.fields.get("note"));
      assertEquals("", f.fields.get("flag"));
      // The query string's q=query wins over the body's q=body.
      assertEquals("query", f.fields.get("q"));
   }
}
