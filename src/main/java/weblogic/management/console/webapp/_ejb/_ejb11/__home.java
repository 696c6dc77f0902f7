/*
 * Handles the home.jsp resource by creating a page context and a session while writing no content,
 * and checks staleness against a fixed stamp in the same way as the other page.
 */
package weblogic.management.console.webapp._ejb._ejb11;

import javax.servlet.jsp.JspFactory;

public final class __home extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

  /**
   * Returns true only when the servlet context, cast to StaleChecker, reports home.jsp stale.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker _check =
    (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    Object _compileTracker = null;
    long _compileVersion = 0;
    if (_check.isResourceStale("/ejb/ejb11/home.jsp",
    1077838323906L, "7.0.5.0","America/Los_Angeles")) return true;
    return false;
  }

  public void _jspService(
    javax.servlet.http.HttpServletRequest _req,
    javax.servlet.http.HttpServletResponse _res)
    throws java.io.IOException, javax.servlet.ServletException {
    getServletConfig().getServletContext();
    javax.servlet.jsp.JspWriter out = null;
    int _bufferSize = 8192;
    int _autoFlush = 1;  //true
    final __home page = this;
    Object _compileTracker = null;
    javax.servlet.jsp.PageContext pageContext =
    JspFactory.getDefaultFactory().getPageContext(
        this, _req, _res, null, true, _bufferSize,
        _autoFlush == 1);

    // The writer is fetched but never used, so the response body stays empty; the only effects are
    // the page context and a session.
    out = pageContext.getOut();
    _req.getSession(true);
  }

  /**
   * The checker is passed in, but the path and stamp must match _isStale.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker _check) {
    Object _compileTracker = null;
    long _compileVersion = 0;
    if (_check.isResourceStale("/ejb/ejb11/home.jsp",
    1077838323906L, "7.0.5.0","America/Los_Angeles")) return true;
    return false;
  }


}
