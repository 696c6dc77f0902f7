/*
 * Serves the log viewer's message-detail resource. _jspService opens a PageContext with a session
 * and no error page, and its try block writes nothing, so a request gets no body content. The two
 * staleness methods compare /logviewer/message_detail.jsp against a fixed check time.
 */
package weblogic.management.console.webapp._logviewer;

public final class __message_detail extends weblogic.servlet.jsp.JspBase
	implements weblogic.servlet.jsp.StaleIndicator
{


    /**
     * Casts the servlet context to StaleChecker and reports whether /logviewer/message_detail.jsp
     * is newer than the fixed check time.
     */
    public boolean _isStale() {
	weblogic.servlet.jsp.StaleChecker checker = null;
	java.util.Date lastModified = null;
	long checkTime = 0;

	checker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();

	checkTime = 1077838325828L;
	if (checker.isResourceStale("/logviewer/message_detail.jsp", checkTime, "7.0.5.0", "America/Los_Angeles")) return true;

	return false;
    }


  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
	throws java.io.IOException, javax.servlet.ServletException
  {
    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    java.lang.Object page = this;
    javax.servlet.jsp.JspWriter out = null;
    java.lang.Object detailAction = null;
    javax.servlet.jsp.PageContext pageContext = null;
    
    // The error page argument is null here, unlike the customize page, and the session is still
    // created on demand.
    pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    out = pageContext.getOut();
    javax.servlet.jsp.JspWriter __out = out;
    javax.servlet.http.HttpSession session = request.getSession(true);
    try {
    } catch( java.lang.Throwable t ) {
      // Pops any pushed body writers back to the top-level writer before passing the throwable to
      // handlePageException.
      while( out != null && out != __out ) {
        out = pageContext.popBody();
      }
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);
    }
  }

  /**
   * Static form of _isStale with the same resource and check time, for callers that hold a
   * StaleChecker.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
	java.util.Date lastModified = null;
	long checkTime = 0;


	checkTime = 1077838325828L;
	if (checker.isResourceStale("/logviewer/message_detail.jsp", checkTime, "7.0.5.0", "America/Los_Angeles")) return true;

    return false;
  }
}
