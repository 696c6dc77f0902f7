/*
 * Renders the console info page: a page tag with title id wl.info.title wraps the output of
 * /common/info_include.jsp, which is pulled in at request time. On failure, open tags are released
 * and the error goes to /common/error.jsp. The staleness methods ask a StaleChecker about
 * /common/info.jsp.
 */
package weblogic.management.console.webapp._common;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __info extends JspBase implements StaleIndicator
{
  public boolean _isStale()
  {
    final StaleChecker s = (StaleChecker) this.getServletConfig().getServletContext();

    long __lastModified = 0;

__lastModified = 1077838320218L;
if (s.isResourceStale("/common/info.jsp",__lastModified, "7.0.5.0", "America/Los_Angeles"))
{
  return true;
}
    return false;
  }

public void _jspService(HttpServletRequest request, HttpServletResponse response)
  throws IOException, ServletException
{
  ServletContext application = this.getServletConfig().getServletContext();
  Tag __tag = null;

	long __count = 0;
  JspWriter __writer = null;
  Object   __initialValue = null;

PageTag __weblogic_management_console_tags_deprecated_PageTag = null;
JspBase __page = this;

PageContext pageContext =
  JspFactory.getDefaultFactory().getPageContext(
    this, request, response, "/common/error.jsp", true, 8192, true);

  JspWriter out = pageContext.getOut();
  __writer = out;
  HttpSession session = request.getSession(true);
try {
 // end preamble

   out.print("\r\n\r\n");

   out.print("\r\n");

		    if (__weblogic_management_console_tags_deprecated_PageTag == null) {
		      __weblogic_management_console_tags_deprecated_PageTag = new PageTag();
		    }
		    __weblogic_management_console_tags_deprecated_PageTag.setPageContext(pageContext);
		    __weblogic_management_console_tags_deprecated_PageTag.setParent(null);
		    // __tag names the open page tag so the catch block can release it.
		    __tag = __weblogic_management_console_tags_deprecated_PageTag;
		    __weblogic_management_console_tags_deprecated_PageTag.setTitleId(
		      StringUtils.valueOf(
		
"wl.info.title"
));		    int __eval = __weblogic_management_console_tags_deprecated_PageTag.doStartTag();
		    if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
		      throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		    }
		
		    // The include runs once per body pass, so each EVAL_BODY_AGAIN from doAfterBody would
		    // include the page once more.
		    if (__eval != Tag.SKIP_BODY) {
		      do {

   out.print("\r\n   ");

  // The path starts with '/', so it resolves against the web application root and not this page's
  // folder. Under the JSP API, the current out is flushed before the included page writes.
  pageContext.include("/common/info_include.jsp");

   out.print("\r\n");

		      } while (__weblogic_management_console_tags_deprecated_PageTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
		    } 

		    // On SKIP_PAGE, the page tag is released and the method returns; nothing else is
		    // written after the tag in either case.
		    if (__weblogic_management_console_tags_deprecated_PageTag.doEndTag() == Tag.SKIP_PAGE) {
		      // Tag requests entire page stop processing
		      // immediately, but still do releasing
		      __tag = null;
		      _releaseTags(__weblogic_management_console_tags_deprecated_PageTag);
		      return;
		    }
		    __tag = __weblogic_management_console_tags_deprecated_PageTag.getParent();
		    __weblogic_management_console_tags_deprecated_PageTag.release();
}

catch (Throwable e) {
  // If out is not at top of buffer, pop stack of pushed buffers
  while (out != null && out != __writer) {
    // Nested body writers are popped until out is the original writer again.
    out = pageContext.popBody();
  }

  // The open tag chain is released before the page context hands the Throwable to the error page.
  _releaseTags(__tag);
  ( (PageContextImpl) pageContext).handlePageException(e);
}

} // end _jspService


  /**
   * Walks up from the given tag, reading each parent before release and ignoring release
   * exceptions, so the whole chain is released; null does nothing.
   */
  private static void _releaseTags(Tag __tag) {
    Tag currentTag = __tag;
    while (currentTag != null) {
      Tag cachedParent;
      cachedParent = currentTag.getParent();
      try {
        currentTag.release();
      }
      catch (Exception e) { // Release silently
      }
      currentTag = cachedParent;
    }
  }
  /**
   * Same check as _isStale with the checker passed in, using the same stamp.
   */
  static public boolean _staticIsStale(StaleChecker s) {
    long __lastModified = 0;
__lastModified = 1077838320218L;
if (s.isResourceStale("/common/info.jsp",__lastModified, "7.0.5.0", "America/Los_Angeles"))
{
  return true;
}
    return false;
  }

}
