/*
 * Runs a hand-written page through the container's JSP classes without a server. run builds a
 * ServletConfig and ServletContext from dynamic proxies, parses a request line into
 * ServletRequestImpl and calls the page's service. The response then writes its status, headers
 * and body into a byte array. Page is laid out as generated page code for a buffered body tag:
 * push a BodyContent, run the body, pop it, and let the tag write its result to the enclosing
 * writer. The other tests drive the JspWriterImpl buffer and the PageContextImpl body stack and
 * scopes directly.
 */
package weblogic.servlet.jsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.junit.Test;

import weblogic.servlet.internal.RequestParser;
import weblogic.servlet.internal.ServletRequestImpl;
import weblogic.servlet.internal.ServletResponseImpl;

/**
 * A compiled page, written the way jspc writes the console's pages, run on the container's
 * request and response: its writer, body tags, page scope and failures.
 */
public class PageContextImplTest {

   /** Upper-cases its body. */
   public static class Upper extends BodyTagSupport {
      /**
       * Buffered evaluation makes the page push a BodyContent, so the body lands there instead of
       * in the response.
       */
      public int doStartTag() {
         return EVAL_BODY_BUFFERED;
      }

      public int doEndTag() {
         try {
            // getPreviousOut is the writer that was current before the body was pushed, and the
            // buffered body is written to it upper-cased: with n=x, hi page x becomes HI PAGE X.
            this.getPreviousOut().print(this.getBodyContent().getString().toUpperCase());
         } catch (IOException e) {
            // This override declares no checked exceptions, so a write failure is rethrown
            // unchecked.
            throw new IllegalStateException(e.toString());
         }
         return EVAL_PAGE;
      }
   }

   public static class Page extends JspBase {
      public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
         // The arguments ask for no error page, a session, and an 8192-char buffer with autoflush.
         PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
         JspWriter out = pageContext.getOut();
         // out__ keeps the page's own writer so the catch block can unwind any BodyContent still
         // pushed when something throws.
         JspWriter out__ = out;
         try {
            out.print("<p>");
            pageContext.setAttribute("who", "page");
            Upper tag = new Upper();
            tag.setPageContext(pageContext);
            tag.setParent(null);
            int r = tag.doStartTag();
            if(r == BodyTag.EVAL_BODY_BUFFERED) {
               // From here on, out is the BodyContent, so the print in the loop is buffered for
               // the tag.
               out = pageContext.pushBody();
               tag.setBodyContent((BodyContent)out);
               tag.doInitBody();
            }
            try {
               do {
                  // findAttribute searches page scope first, so who resolves to the value set just
                  // above.
                  out.print("hi " + pageContext.findAttribute("who") + " " + request.getParameter("n"));
                  if("fail".equals(request.getParameter("n"))) {
                     throw new IllegalArgumentException("page failed");
                  }
               } while(tag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            } finally {
               // Popping in finally restores the page writer even when the body throws, so on that
               // path out already equals out__ when the catch runs.
               if(r == BodyTag.EVAL_BODY_BUFFERED) {
                  out = pageContext.popBody();
               }
            }
            tag.doEndTag();
            tag.release();
            out.print("</p>");
         } catch (Throwable t) {
            // Unwinds a body still pushed, as when doInitBody throws before the inner try is
            // reached; when out is already out__, nothing is popped.
            while(out != null && out != out__) {
               out = pageContext.popBody();
            }
            ((PageContextImpl)pageContext).handlePageException(t);
         }
      }
   }

   private static Object proxy(Class type, final Map answers) {
      return Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, new InvocationHandler() {
         // Every method answers with the map entry stored under its name, whatever the arguments;
         // names not in the map answer null.
         public Object invoke(Object p, Method m, Object[] args) {
            return answers.get(m.getName());
         }
      });
   }

   private static String run(String query) throws Exception {
      Map ctx = new HashMap();
      Map cfg = new HashMap();
      cfg.put("getServletContext", proxy(ServletContext.class, ctx));
      cfg.put("getServletName", "page");
      Page page = new Page();
      // init takes the proxied config, through which the page reaches its ServletContext by
      // getServletContext.
      page.init((ServletConfig)proxy(ServletConfig.class, cfg));
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      ServletRequestImpl req = new ServletRequestImpl();
      ServletResponseImpl res = new ServletResponseImpl(out);
      req.setResponse(res);
      byte[] head = ("GET /page.jsp?" + query + " HTTP/1.0\r\n\r\n").getBytes();
      // Only a request line and a blank line are parsed, which is enough for getParameter("n") to
      // see the query value.
      new RequestParser(req, head, head.length).parse();
      page.service(req, res);
      // send writes the status line, headers and body to out, as the checks in the next test show.
      res.send();
      return out.toString("ISO-8859-1");
   }

   @Test
   public void pageWithBodyTagWritesThroughTheResponse() throws Exception {
      String s = run("n=x");
      assertTrue(s, s.startsWith("HTTP/1.0 200 OK"));
      // 16 is the body length: 3 for <p>, 9 for HI PAGE X and 4 for </p>.
      assertTrue(s, s.contains("Content-Length: 16\r\n"));
      assertTrue(s, s.endsWith("\r\n\r\n<p>HI PAGE X</p>"));
   }

   @Test
   public void failureWithoutErrorPageGoesToTheContainer() throws Exception {
      try {
         // With no error page, handlePageException lets the page's exception reach the caller
         // unchanged.
         run("n=fail");
         fail("page failure swallowed");
      } catch (IllegalArgumentException expected) {
         assertEquals("page failed", expected.getMessage());
      }
   }

   @Test
   public void writerWithoutAutoflushRefusesToOverflow() throws Exception {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      ServletResponseImpl res = new ServletResponseImpl(bytes);
      JspWriterImpl out = new JspWriterImpl(res, res.getBufferSize(), false);
      out.print("0123456789");
      // Printing ten chars into a writer sized to the response buffer leaves bufferSize minus 10.
      assertEquals(res.getBufferSize() - 10, out.getRemaining());
      try {
         // One char more than remains cannot fit, and without autoflush the writer throws instead
         // of flushing.
         out.print(new char[out.getRemaining() + 1]);
         fail("overflow accepted");
      } catch (IOException expected) {
      }
      // The refused print wrote nothing through to the response stream.
      assertEquals(0, bytes.size());
      // clear discards the buffered chars, so only abc is flushed.
      out.clear();
      out.print("abc");
      out.flush();
      // Flushing the JSP writer commits the response, so the headers go out before abc.
      assertTrue(res.isCommitted());
      assertTrue(bytes.toString("ISO-8859-1").endsWith("abc"));
   }

   @Test
   public void bodyContentStackAndScopes() throws Exception {
      Map cfg = new HashMap();
      Map ctxAttrs = new HashMap();
      ctxAttrs.put("getAttribute", "app");
      cfg.put("getServletContext", proxy(ServletContext.class, ctxAttrs));
      Page page = new Page();
      page.init((ServletConfig)proxy(ServletConfig.class, cfg));
      ServletRequestImpl req = new ServletRequestImpl();
      ServletResponseImpl res = new ServletResponseImpl(new ByteArrayOutputStream());
      req.setResponse(res);
      // The page context asks for no session and a zero buffer; because of the false, getSession
      // answers null below.
      PageContextImpl pc = (PageContextImpl)JspFactory.getDefaultFactory().getPageContext(page, req, res, null, false, 0, true);
      JspWriter base = pc.getOut();
      BodyContent b1 = pc.pushBody();
      b1.print("one");
      BodyContent b2 = pc.pushBody();
      // Each pushBody encloses the previous top, so the stack is base, then b1, then b2.
      assertSame(b1, b2.getEnclosingWriter());
      b2.print("two");
      // Each popBody returns the new top. b2's two is dropped and never written into b1, as b1
      // still holding only one shows.
      assertSame(b1, pc.popBody());
      assertSame(base, pc.popBody());
      assertEquals("one", b1.getString());
      req.setAttribute("r", "request");
      assertEquals("request", pc.findAttribute("r"));
      assertEquals(PageContext.REQUEST_SCOPE, pc.getAttributesScope("r"));
      // The context proxy answers getAttribute with app for any name, so a name found in no other
      // scope falls through to application scope.
      assertEquals("app", pc.findAttribute("anything"));
      assertEquals(null, pc.getSession());
      JspFactory.getDefaultFactory().releasePageContext(pc);
   }
}
