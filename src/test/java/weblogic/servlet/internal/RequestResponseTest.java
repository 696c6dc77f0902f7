package weblogic.servlet.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

import org.junit.Test;

/** A request as RequestParser reads it off the connection, and the response the container writes back. */
public class RequestResponseTest {

   static ServletRequestImpl parse(String head, String body, ByteArrayOutputStream out) {
      ServletRequestImpl req = new ServletRequestImpl();
      req.setResponse(new ServletResponseImpl(out));
      byte[] b = head.getBytes();
      RequestParser p = new RequestParser(req, b, b.length);
      assertTrue("parsed", p.parse() >= 0);
      req.setConnection(new ByteArrayInputStream(body.getBytes()), "127.0.0.1", "localhost", 7001);
      return req;
   }

   @Test
   public void requestLineHeadersParametersAndSessionId() {
      ServletRequestImpl req = parse("POST /app/x;jsessionid=abc?a=1&a=2 HTTP/1.1\r\nHost: h:7002\r\n"
            + "Content-Type: application/x-www-form-urlencoded\r\nContent-Length: 7\r\nCookie: k=v; $Path=/\r\n\r\n",
            "b=%41+c", new ByteArrayOutputStream());
      assertEquals("POST", req.getMethod());
      assertEquals("HTTP/1.1", req.getProtocol());
      assertEquals("/app/x", req.getRequestURI());
      assertEquals("a=1&a=2", req.getQueryString());
      assertArrayEquals(new String[]{"1", "2"}, req.getParameterValues("a"));
      assertEquals("A c", req.getParameter("b"));
      assertEquals("h", req.getServerName());
      assertEquals(7002, req.getServerPort());
      assertEquals("abc", req.getRequestedSessionId());
      assertTrue(req.isRequestedSessionIdFromURL());
      assertEquals(1, req.getCookies().length);
      assertEquals("v", req.getCookies()[0].getValue());
   }

   @Test
   public void queryOnlyParameterLeavesTheBodyUnread() throws Exception {
      ServletRequestImpl req = parse("POST /p.jsp?jsp_precompile HTTP/1.0\r\nContent-Type: application/x-www-form-urlencoded\r\n"
            + "Content-Length: 3\r\n\r\n", "x=1", new ByteArrayOutputStream());
      assertEquals("", req.getParameter("jsp_precompile", true));
      assertEquals(null, req.getParameter("x", true));
      assertEquals('x', req.getInputStream().read());
   }

   @Test
   public void http09RequestLineHasItsUriAndProtocol() {
      ServletRequestImpl req = parse("GET /index.html\r\n\r\n", "", new ByteArrayOutputStream());
      assertEquals("/index.html", req.getRequestURI());
      assertEquals("HTTP/0.9", req.getProtocol());
   }

   @Test
   public void malformedRequestLineIsRefused() {
      ServletRequestImpl req = new ServletRequestImpl();
      byte[] b = "garbage\r\n\r\n".getBytes();
      assertTrue(new RequestParser(req, b, b.length).parse() < 0);
   }

   @Test
   public void bufferedResponseGetsItsLengthAndHeaders() throws Exception {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      ServletRequestImpl req = parse("GET / HTTP/1.0\r\n\r\n", "", out);
      ServletResponseImpl res = req.getResponse();
      res.setContentType("text/plain; charset=UTF-8");
      res.setHeader("X-A", "1");
      PrintWriter w = res.getWriter();
      w.print("h\u00e9llo");
      try {
         res.getOutputStream();
         fail("stream after writer");
      } catch (IllegalStateException expected) {
      }
      assertFalse(res.isCommitted());
      res.send();
      String s = out.toString("UTF-8");
      assertTrue(s, s.startsWith("HTTP/1.0 200 OK\r\n"));
      assertTrue(s, s.contains("Content-Type: text/plain; charset=UTF-8\r\n"));
      assertTrue(s, s.contains("X-A: 1\r\n"));
      assertTrue(s, s.contains("Content-Length: 6\r\n"));
      assertTrue(s, s.endsWith("\r\n\r\nh\u00e9llo"));
   }

   @Test
   public void fullBufferCommitsAndLaterHeadersAreDropped() throws Exception {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      ServletResponseImpl res = parse("GET / HTTP/1.0\r\n\r\n", "", out).getResponse();
      res.setBufferSize(100);
      assertTrue(res.getBufferSize() >= 100);
      res.getOutputStream().write(new byte[res.getBufferSize() + 1]);
      assertTrue(res.isCommitted());
      res.setHeader("X-Late", "1");
      try {
         res.sendError(500);
         fail("error after commit");
      } catch (IllegalStateException expected) {
      }
      res.send();
      String s = out.toString("ISO-8859-1");
      assertFalse(s, s.contains("X-Late"));
      assertFalse(s, s.contains("Content-Length"));
      assertTrue(s, s.contains("Connection: close"));
   }

   @Test
   public void errorAndRedirectWithoutWebApplication() throws Exception {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      ServletResponseImpl res = parse("GET /x HTTP/1.0\r\nHost: h:80\r\n\r\n", "", out).getResponse();
      res.getWriter().print("dropped");
      res.sendError(404);
      res.send();
      String s = out.toString("ISO-8859-1");
      assertTrue(s, s.startsWith("HTTP/1.0 404 Not Found"));
      assertTrue(s, s.contains("Error 404--Not Found"));
      assertFalse(s, s.contains("dropped"));

      out.reset();
      res = parse("GET /a/b HTTP/1.0\r\nHost: h:80\r\n\r\n", "", out).getResponse();
      res.sendRedirect("c?d=1");
      res.send();
      s = out.toString("ISO-8859-1");
      assertTrue(s, s.startsWith("HTTP/1.0 302"));
      assertTrue(s, s.contains("Location: http://h:80/a/c?d=1\r\n"));
   }
}
