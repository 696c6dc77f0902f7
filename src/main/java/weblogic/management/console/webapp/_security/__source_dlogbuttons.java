/*
 * Serves the button row of the popup dialog: a grey, right-aligned form with localized OK and
 * Cancel buttons whose clicks call handleOK and handleCancel on the parent frameset window. The
 * page opens no tags and keeps no state; the catalog only supplies the two labels.
 */
package weblogic.management.console.webapp._security;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.servlet.jsp.PageContextImpl;

public final class
__source_dlogbuttons
  extends weblogic.servlet.jsp.JspBase
  implements weblogic.servlet.jsp.StaleIndicator
{

  /**
   * Reports whether this page's resource changed, by passing its path and recorded timestamp to
   * the servlet context cast as a StaleChecker.
   */
  public boolean
  _isStale()
  {
    weblogic.servlet.jsp.StaleChecker checker =
      (weblogic.servlet.jsp.StaleChecker) getServletConfig()
        .getServletContext();
    Object lock = null;
    long time = 0L;
    if (checker.isResourceStale("/security/source_dlogButtons.jsp", 1077838326421L, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }

  public void
  _jspService(
    HttpServletRequest request,
    HttpServletResponse response
  )
    throws
      java.io.IOException,
      ServletException
  {
    ServletContext     application = getServletConfig().getServletContext();
    Tag                tag         = null;
  __source_dlogbuttons    page        = this;
    // The error page is /common/error.jsp; a session is required; output is buffered in 8192 bytes
    // with autoflush on.
    PageContext        pageContext =
      JspFactory.getDefaultFactory().getPageContext(
        this,
        request,
        response,
        "/common/error.jsp",
        true,
        8192,
        true
      );
    JspWriter out         = pageContext.getOut();
    JspWriter out_        = out;
    HttpSession session     = request.getSession(true);

    try
    {
      out.print("\r\n\r\n\r\n");
      out.print("\r\n");
      out.print("\r\n\r\n");
   
    // The catalog is looked up from the page context and used only for the OK and Cancel labels
    // below.
    Catalog catalog   = Helpers.catalog(pageContext);

    
      out.print("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>Dialog Buttons</TITLE>\r\n</HEAD>\r\n<BODY BGCOLOR=\"#aaaaaa\">\r\n<DIV STYLE=\"text-align:right\">\r\n<FORM>\r\n<INPUT TYPE=\"button\" VALUE='");
      out.print( catalog.getText("Sec.label.OK") );
      // An INPUT of TYPE button does not submit the form, so the onClick call into parent, the
      // dialog frameset that defines handleOK and handleCancel, is the only effect.
      out.print("' onClick=\"parent.handleOK()\">\r\n<INPUT TYPE=\"button\" VALUE='");
      out.print( catalog.getText("Sec.label.Cancel") );
      out.print("' onClick=\"parent.handleCancel()\">\r\n</FORM>\r\n</DIV>\r\n</BODY>\r\n</HTML>\r\n");
    }

    catch (Throwable t)
    {
      // Pops any nested body writers back to the page's writer before the exception is handed to
      // handlePageException.
      while ((out != null) && (out != out_))
        out = pageContext.popBody();

      // Release any tags that did not get their doEndTag() invoked.
      // If there was an error, tag objects might be in a bad state.
      _releaseTags(tag);

      ((PageContextImpl) pageContext).handlePageException(t);
    }
  }

  /**
   * Releases the given tag and then each ancestor, and ignores exceptions from release; here tag
   * is still null when the catch block calls it, because this page opens no tags.
   */
  private static void
  _releaseTags(
    Tag tag
  )
  {
    while (null != tag)
    {
      Tag parent = tag;
      tag = tag.getParent();

      try
      {
        parent.release();
      }

      catch (Exception e)
      {
      }
    }
  }

  /**
   * Runs the same stale check as _isStale, with the checker passed in, so no instance is needed.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker)
  {
    Object lock = null;
    long time    = 0L;
    if (checker.isResourceStale("/security/source_dlogButtons.jsp", 1077838326421L, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }

}
