/*
 * Renders a fixed placeholder page saying a console feature is not implemented yet. Its styles
 * come from /common/stylesheet.jsp, included inside the STYLE element. The small heading text is
 * looked up in the console catalog, while the big title and the message are fixed English text. No
 * custom tags are used, so _jspService only prints literal markup, makes one catalog lookup and
 * does one include. _isStale and _staticIsStale report whether /common/notimplemented.jsp is stale
 * against a recorded stamp.
 */
package weblogic.management.console.webapp._common;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

public final class __notimplemented extends JspBase implements StaleIndicator{

  /**
   * Returns true only when the StaleChecker, reached by casting the servlet context, reports the
   * page stale.
   */
  public boolean _isStale() {
    StaleChecker sci = (StaleChecker) this.getServletConfig().getServletContext();
    Object application = null;
    long lastModified = 0l;
    if (sci.isResourceStale("/common/notimplemented.jsp", 1077838320296l, "7.0.5.0", "America/Los_Angeles"))
      return true;
  return false;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException{
    javax.servlet.ServletContext application = this.getServletConfig().getServletContext();
    Tag _activeTag = null;
    Object page = this;
    // No error page is given here, so handlePageException in the catch block has no page to
    // forward failures to.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    final JspWriter __originalOut = out;

    javax.servlet.http.HttpSession session = request.getSession(true);
    try {

out.print("\r\n\r\n");
out.print("\r\n");
out.print("\r\n\r\n");

    // Resolved once from the page context; only the heading text below uses it.
    Catalog catalog = Helpers.catalog(pageContext);

out.print("\r\n\r\n<html xmlns=\"http://www.w3.org/1999/xhtml\">\r\n\r\n    <HEAD>\r\n    <STYLE TYPE=\"text/css\" MEDIA=\"screen\">\r\n        ");
// The included page's output lands inside the STYLE element, so it has to produce bare CSS.
pageContext.include("/common/stylesheet.jsp");
out.print("\r\n    </STYLE>\r\n    <TITLE>Not yet implemented</TITLE>\r\n    </HEAD>\r\n\r\n    <BODY leftmargin=\"0\" rightmargin=\"0\" marginwidth=\"0\" marginheight=\"0\">\r\n        <TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" width=\"100%\" class=\"top-background\">\r\n            <TR>\r\n                <TD valign=\"middle\" align=\"left\" nowrap>\r\n\t                &nbsp;&nbsp;&nbsp;\r\n\t                <span class=\"topbarsmall\">");
// Looks up the heading under the catalog key login.adminconsole; the rest of the page's text is
// fixed.
out.print(String.valueOf(catalog.getText("login.adminconsole")));
out.print("&nbsp;&nbsp&nbsp;&nbsp&nbsp;&nbsp&nbsp;&nbsp</span>\r\n\t                <BR>&nbsp;&nbsp;&nbsp;\r\n                    <span class=\"topbarbig\">Not yet implemented&nbsp;&nbsp&nbsp;&nbsp&nbsp;&nbsp&nbsp;&nbsp</span>\r\n                </TD>\r\n                <TD valign=\"top\" align=\"right\" width=83 height=46 nowrap><img src=\"bea_logo.gif\" width=\"83\" height=\"46\" alt=\"BEA logo\" border=\"0\"></TD>\r\n            </TR>\r\n            <TR class=\"top-info-background\">\r\n                <TD colspan=\"2\">&nbsp;</TD>\r\n            </TR>\r\n        </TABLE>\r\n\r\n        <span class=\"sub-heading\">\r\n          <BR><BR>&nbsp;&nbsp;&nbsp;This page has not been implemented yet.\r\n          <BR><BR>&nbsp;&nbsp;&nbsp;Please select another feature.<BR><BR><BR>\r\n        </span>\r\n    </BODY>\r\n\r\n</HTML>\r\n");

    } catch (java.lang.Throwable __ee) {
      while (out != null && out != __originalOut) out = pageContext.popBody();
      // _activeTag is never set to a tag in this page, so this call receives null and releases
      // nothing.
      _releaseTags(_activeTag);

      ((PageContextImpl)pageContext).handlePageException(__ee);
    }
  }

  /**
   * Releases the given tag and then each parent until null; a null argument, as here, skips the
   * loop.
   */
  private static void _releaseTags(Tag _activeTag) {
    while (_activeTag != null) {
      javax.servlet.jsp.tagext.Tag t = _activeTag;
      // Reading the parent before release lets the walk continue even if release clears the link.
      _activeTag = _activeTag.getParent();
      try {
        // Release failures are ignored so the remaining tags are still released.
        t.release();
      } catch (Exception e) {}

    }

  }


  /**
   * Static form of _isStale taking the checker directly; it must use the same path and stamp as
   * _isStale.
   */
  public static boolean _staticIsStale(StaleChecker sci) {
    Object application = null;
    long lastModified = 0l;
    if (sci.isResourceStale("/common/notimplemented.jsp", 1077838320296l, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
}
}
