package weblogic.servlet.jsp;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.HttpJspPage;

/**
 * Superclass of the servlets that jspc makes from JSP pages: init and destroy reach the page's
 * jspInit and jspDestroy, and every request goes to the generated _jspService.
 */
public abstract class JspBase extends HttpServlet implements HttpJspPage {

   static {
      JspFactoryImpl.init();
   }

   public final void init(ServletConfig config) throws ServletException {
      super.init(config);
      this.jspInit();
   }

   public void jspInit() {
   }

   public final void destroy() {
      this.jspDestroy();
   }

   public void jspDestroy() {
   }

   public String getServletInfo() {
      return "JSP page " + this.getClass().getName();
   }

   public void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
      // The generated pages never release their page context themselves, so what they wrote is
      // handed on here once the page is done.
      int held = JspFactoryImpl.openCount();
      try {
         this._jspService(request, response);
      } finally {
         JspFactoryImpl.releaseFrom(held);
      }
   }

   public abstract void _jspService(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException;
}
