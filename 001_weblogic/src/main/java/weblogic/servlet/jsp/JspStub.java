package weblogic.servlet.jsp;

import java.io.IOException;
import java.lang.reflect.Method;

import javax.servlet.ServletException;

import weblogic.management.ManagementException;
import weblogic.servlet.internal.RequestCallback;
import weblogic.servlet.internal.ServletStubImpl;
import weblogic.servlet.internal.WebAppServletContext;

/**
 * The servlet stub of one JSP page: it runs the page's compiled class, and stops serving it when
 * the page's source has changed since it was compiled (the page then has to be compiled again).
 */
public class JspStub extends ServletStubImpl {
   private final String uri;

   public JspStub(String uri, String className, WebAppServletContext context) throws ManagementException {
      super(uri, className, context);
      this.uri = uri;
   }

   /**
    * Whether a compiled page class is out of date, asked through its static _staticIsStale;
    * a class without one is taken as current.
    */
   public static boolean isJSPClassStale(Class c, StaleChecker checker) {
      try {
         Method m = c.getMethod("_staticIsStale", new Class[]{StaleChecker.class});
         return ((Boolean)m.invoke(null, new Object[]{checker})).booleanValue();
      } catch (NoSuchMethodException e) {
         return false;
      } catch (Exception e) {
         return true;
      }
   }

   /** A page that sets no content type answers as HTML. */
   protected String getDefaultContentType() {
      return "text/html";
   }

   protected synchronized void prepareServlet(RequestCallback callback) throws ServletException, IOException {
      WebAppServletContext ctx = (WebAppServletContext)this.getServletContext();
      Class c;
      try {
         c = this.getClassLoader().loadClass(this.className);
      } catch (ClassNotFoundException e) {
         c = null;
      }
      boolean hasSource = ctx.getResourceAsStream(this.uri) != null;
      if(c == null && !hasSource) {
         throw new JspFileNotFoundException(this.uri);
      }
      if(c == null || hasSource && isJSPClassStale(c, ctx)) {
         throw new CompilationException("JSP page " + this.uri + " must be compiled to " + this.className + " (weblogic.jspc)", this.uri);
      }
      super.prepareServlet(callback);
   }
}
