package weblogic.management.console.webapp._common;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.security.Utils;
import weblogic.utils.NestedThrowable;

/**
 * The page behind /common/error.jsp, where an ErrorAction forwards and where pages send their
 * failures (their errorPage): it shows the message of the page's exception, or else of the
 * ErrorAction performed for the request, and what caused it.
 */
public final class __error extends JspBase {

  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    try {
      Catalog catalog = Helpers.catalog(pageContext);
      Throwable error = pageContext.getException();
      Action action = Helpers.action(pageContext);
      if (error == null && action instanceof ErrorAction) {
        error = ((ErrorAction) action).getException();
      }
      out.print("<html>\r\n<head>\r\n<style type=\"text/css\" media=\"screen\">\r\n");
      pageContext.include("/common/stylesheet.jsp");
      out.print("</style>\r\n<title>" + catalog.getText("tablecell.error") + "</title>\r\n</head>\r\n<body>\r\n");
      out.print("<span class=\"topbarsmall\">" + catalog.getText("login.adminconsole") + "</span>\r\n");
      out.print("<h3 class=\"error\">" + catalog.getText("tablecell.error") + "</h3>\r\n");
      // the message of each exception down to the first cause (the console's exceptions nest theirs)
      for (Throwable t = error; t != null; ) {
        String message = t.getMessage() != null ? t.getMessage() : t.getClass().getName();
        out.print("<p class=\"error\">" + Utils.encodeXSS(message) + "</p>\r\n");
        Throwable next = t instanceof NestedThrowable ? ((NestedThrowable) t).getNested() : t.getCause();
        t = next == t ? null : next;
      }
      out.print("</body>\r\n</html>\r\n");
    } catch (Throwable th) {
      ((PageContextImpl) pageContext).handlePageException(th);
    }
  }
}
