/*
 * Renders a small popup HTML page. The page holds a stylesheet inlined by IncludeTag inside a
 * style element, an image from ImageTag and text chosen by id through TextTag, and its body closes
 * the window when it loses focus. _jspService writes the literal markup and drives each tag
 * through one sequence: set page context and parent, set the attribute, doStartTag, doEndTag, then
 * release. _activeTag tracks the tag in progress, so the catch block can pass it to _releaseTags
 * before handing the error to the page context. _isStale and _staticIsStale ask a StaleChecker
 * whether /common/nondynamic.jsp is stale against the stamp recorded here.
 */
package weblogic.management.console.webapp._common;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.ImageTag;
import weblogic.management.console.tags.IncludeTag;
import weblogic.management.console.tags.TextTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __nondynamic extends JspBase implements StaleIndicator{

  /**
   * Gets the checker by casting the servlet context, so it relies on the container's context
   * implementing StaleChecker; it returns true only when that checker reports the page stale.
   */
  public boolean _isStale() {
    StaleChecker sci = (StaleChecker) this.getServletConfig().getServletContext();
    Object application = null;
    long lastModified = 0l;
    if (sci.isResourceStale("/common/nondynamic.jsp", 1077838320250l, "7.0.5.0", "America/Los_Angeles"))
      return true;
  return false;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException{
    javax.servlet.ServletContext application = this.getServletConfig().getServletContext();
    Tag _activeTag = null;
    int bodyCount = 0;
    IncludeTag __ss3_IncludeTag = null;
    TextTag __ss2_TextTag = null;
    ImageTag __ss1_ImageTag = null;
    Object page = this;
    // Asks for a page context with /common/error.jsp as error page, a session, an 8192-character
    // buffer and auto-flush; that buffer is what still allows the content type to change after the
    // first prints.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    final JspWriter __originalOut = out;

    javax.servlet.http.HttpSession session = request.getSession(true);
    try {

out.print("\r\n\r\n\r\n\r\n\r\n");

out.print("\r\n");
out.print("\r\n");
              
                // Use the catalog's character encoding, if it has one
                String encoding = Helpers.catalog(pageContext).getCharset();
                // A null charset leaves the content type as the container set it; setting it here
                // takes effect because the only output so far is a few buffered line breaks, so
                // the response is not yet committed.
                if (encoding != null) {
                    response.setContentType("text/html; charset=" + encoding);
                }
            
out.print("\r\n\r\n<html>\r\n  <head>\r\n    <style type='text/css' media='screen'>\r\n      <!--\r\n        ");


            if (__ss3_IncludeTag == null) {
              __ss3_IncludeTag = new IncludeTag();
            }
            // A null parent marks this as a top-level tag; page context and parent are set before
            // any attribute or start call.
            __ss3_IncludeTag.setPageContext(pageContext);
            __ss3_IncludeTag.setParent(null);
            _activeTag = __ss3_IncludeTag;
            __ss3_IncludeTag.setConsolePath(StringUtils.valueOf("/common/stylesheet.jsp"));
            // A result of 2 is EVAL_BODY_BUFFERED, which only a BodyTag may return, so it is
            // turned into a JspTagException instead of being acted on.
            if (__ss3_IncludeTag.doStartTag() == 2) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.IncludeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            // SKIP_PAGE from doEndTag ends the request here: the tag is released and nothing after
            // it, including the closing style and body markup, is written.
            if (__ss3_IncludeTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _activeTag = null;
              _releaseTags(__ss3_IncludeTag);
              return;
            }
            // Moving _activeTag to the parent, which is null here, before release keeps the catch
            // block from releasing this tag again if a later step fails.
            _activeTag = __ss3_IncludeTag.getParent();
            __ss3_IncludeTag.release();
            
out.print("\r\n      -->\r\n    </style>\r\n  </head>\r\n  <body onblur='window.close()'>\r\n    <div class='content'>\r\n      ");


            if (__ss1_ImageTag == null) {
              __ss1_ImageTag = new ImageTag();
            }
            __ss1_ImageTag.setPageContext(pageContext);
            __ss1_ImageTag.setParent(null);
            _activeTag = __ss1_ImageTag;
            __ss1_ImageTag.setImage(StringUtils.valueOf("/images/nondynamic.gif"));
            if (__ss1_ImageTag.doStartTag() == 2) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.ImageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (__ss1_ImageTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _activeTag = null;
              _releaseTags(__ss1_ImageTag);
              return;
            }
            _activeTag = __ss1_ImageTag.getParent();
            __ss1_ImageTag.release();
            
out.print("\r\n      ");


          if (__ss2_TextTag == null) {
            __ss2_TextTag = new TextTag();
          }
          __ss2_TextTag.setPageContext(pageContext);
          __ss2_TextTag.setParent(null);
          _activeTag = __ss2_TextTag;
          // Only the text id is passed; what that id turns into is left to TextTag.
          __ss2_TextTag.setTextId(StringUtils.valueOf("nondynamic.explanation"));
            if (__ss2_TextTag.doStartTag() == 2) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (__ss2_TextTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _activeTag = null;
              _releaseTags(__ss2_TextTag);
              return;
            }
            _activeTag = __ss2_TextTag.getParent();
            __ss2_TextTag.release();
            
out.print("\r\n    </div>\r\n  </body>\r\n</html>\r\n  ");

    } catch (java.lang.Throwable __ee) {
      while (out != null && out != __originalOut) out = pageContext.popBody();
      // _activeTag is null between tags, so this does nothing then; during a tag it releases that
      // tag and its ancestors.
      _releaseTags(_activeTag);

      ((PageContextImpl)pageContext).handlePageException(__ee);
    }
  }

  /**
   * Walks from the given tag up its parent chain and releases each one; a top-level tag gives
   * exactly one release, and a null argument gives none.
   */
  private static void _releaseTags(Tag _activeTag) {
    while (_activeTag != null) {
      javax.servlet.jsp.tagext.Tag t = _activeTag;
      // The parent is read before release so the walk can continue even if release clears the
      // tag's parent link.
      _activeTag = _activeTag.getParent();
      try {
        // Exceptions from release are swallowed so one failing tag neither stops the rest of the
        // chain from being released nor replaces the page error being handled.
        t.release();
      } catch (Exception e) {}

    }

  }


  /**
   * Static form of _isStale for callers that already hold a StaleChecker; it checks the same path
   * and stamp, so the two must be changed together.
   */
  public static boolean _staticIsStale(StaleChecker sci) {
    Object application = null;
    long lastModified = 0l;
    if (sci.isResourceStale("/common/nondynamic.jsp", 1077838320250l, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
}
}
