/*
 * Serves the application home page: _jspService gets a page context with no error page, a required
 * session and an 8192-byte autoflushing buffer, takes its writer and creates the session. _isStale
 * and _staticIsStale both report whether /application/home.jsp is stale according to a
 * StaleChecker.
 */
package weblogic.management.console.webapp._application;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

public final class __home extends JspBase implements StaleIndicator {


  /**
   * Returns the servlet context's StaleChecker answer for /application/home.jsp; the cast throws
   * ClassCastException if the context is not a StaleChecker.
   */
  public boolean _isStale() {
    StaleChecker checker = (StaleChecker)getServletConfig()
                                         .getServletContext();
    long[] lastCheck = null;
    long[] lastModified = null;
    String[] files = null;
    if (checker.isResourceStale("/application/home.jsp", 1077838320078L, 
                                "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;

  }


  public void _jspService(HttpServletRequest request, 
                          HttpServletResponse response)
    throws java.io.IOException, ServletException
  {
    getServletConfig().getServletContext();
    Object page = this;
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    // The null error page URL means no error page is registered for this page context.
    PageContext pageContext = 
      _jspxFactory.getPageContext(this, request, response, 
                                  null, true, 
                                  8192, true);
    JspWriter out = pageContext.getOut();
    request.getSession(true);
  }
  /**
   * Static form taking the checker directly; its path and stamp must match those in _isStale.
   */
  static public boolean _staticIsStale(StaleChecker checker) {
    long[] lastCheck = null;
    long[] lastModified = null;
    String[] files = null;
    if (checker.isResourceStale("/application/home.jsp", 1077838320078L, 
                                "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }
}
