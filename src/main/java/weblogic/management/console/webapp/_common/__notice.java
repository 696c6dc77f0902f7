/*
 * Renders a notice page driven by a NoticeAction. ActionTag gets the id "action" and the
 * NoticeAction class name, and the page then reads the action back from the page context under
 * "action". Inside a PageTag body it writes the action's notice text and a LinkTag built from the
 * action's continue action and label, and, when the action asks for a navigation reload, the
 * output of reloadnav.jsp. The tags nest ActionTag > PageTag > LinkTag through setParent, and each
 * body repeats while doAfterBody returns EVAL_BODY_AGAIN. _activeTag follows the innermost running
 * tag so a failure releases it and all enclosing tags. _isStale and _staticIsStale check
 * /common/notice.jsp against a stored stamp.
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

import weblogic.management.console.actions.common.NoticeAction;
import weblogic.management.console.tags.LinkTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __notice extends JspBase implements StaleIndicator{

  /**
   * Returns true only when the StaleChecker, obtained by casting the servlet context, reports the
   * source page stale.
   */
  public boolean _isStale() {
    StaleChecker sci = (StaleChecker) this.getServletConfig().getServletContext();
    Object application = null;
    long lastModified = 0l;
    if (sci.isResourceStale("/common/notice.jsp", 1077838320296l, "7.0.5.0", "America/Los_Angeles"))
      return true;
  return false;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException{
    javax.servlet.ServletContext application = this.getServletConfig().getServletContext();
    Tag _activeTag = null;
    int bodyCount = 0;
    PageTag __ss3_PageTag = null;
    ActionTag __ss2_ActionTag = null;
    LinkTag __ss1_LinkTag = null;
    Object page = this;
    // Failures passed to handlePageException go to /common/error.jsp; output is buffered up to
    // 8192 characters with auto-flush.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    final JspWriter __originalOut = out;

    javax.servlet.http.HttpSession session = request.getSession(true);
    try {

out.print("\r\n\r\n\r\n");


  NoticeAction __ss2_NoticeAction0 = null;
  NoticeAction action = null;
  if (__ss2_ActionTag == null) {
    __ss2_ActionTag = new ActionTag();
  }
  __ss2_ActionTag.setPageContext(pageContext);
  __ss2_ActionTag.setParent(null);
  _activeTag = __ss2_ActionTag;
  __ss2_ActionTag.setId(StringUtils.valueOf("action"));
  __ss2_ActionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.common.NoticeAction"));
  // The start result is kept because it decides whether the body runs at all: SKIP_BODY goes
  // straight to doEndTag.
  int __ss2_eval = __ss2_ActionTag.doStartTag();
  if (__ss2_eval == 2)
    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  // The lookup searches all scopes by name after doStartTag, so the page relies on the tag having
  // stored the action under "action" by then.
  __ss2_NoticeAction0 = (NoticeAction) pageContext.findAttribute("action");
  if (__ss2_eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do {
  // The action is fetched again on each pass, so a body repeated by doAfterBody uses whatever
  // object is under "action" at that time.
  NoticeAction __ss2_NoticeAction1 = (NoticeAction) pageContext.findAttribute("action");
out.print("\r\n  ");


        if (__ss3_PageTag == null) {
          __ss3_PageTag = new PageTag();
        }
        __ss3_PageTag.setPageContext(pageContext);
        // PageTag lives in the ActionTag's body, so that tag is its parent and is released with it
        // on failure.
        __ss3_PageTag.setParent(__ss2_ActionTag);
        _activeTag = __ss3_PageTag;
        int __ss3_eval = __ss3_PageTag.doStartTag();
        if (__ss3_eval == 2)
          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if (__ss3_eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {
out.print("\r\n    <p>\r\n      ");
// If no "action" attribute exists the lookup gave null and this call throws, which sends the
// request through the catch block to the error page.
out.print(String.valueOf(__ss2_NoticeAction1.getNoticeText()));
out.print("\r\n    </p>\r\n\r\n<p>\r\n");


    if (__ss1_LinkTag == null) {
      __ss1_LinkTag = new LinkTag();
    }
    __ss1_LinkTag.setPageContext(pageContext);
    // With the LinkTag's parent set to the PageTag, a failure inside the link releases the link,
    // then the page tag, then the action tag, where the null parent ends the walk.
    __ss1_LinkTag.setParent(__ss3_PageTag);
    _activeTag = __ss1_LinkTag;
    __ss1_LinkTag.setAction(__ss2_NoticeAction1.getContinueAction());
    __ss1_LinkTag.setLabel(__ss2_NoticeAction1.getContinueLabel());
            if (__ss1_LinkTag.doStartTag() == 2) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            // SKIP_PAGE from the link releases the link and both enclosing tags, then returns
            // without closing the paragraph.
            if (__ss1_LinkTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _activeTag = null;
              _releaseTags(__ss1_LinkTag);
              return;
            }
            _activeTag = __ss1_LinkTag.getParent();
    __ss1_LinkTag.release();
    
out.print("\r\n</p>\r\n\r\n");
   
                // The reload is optional and decided per request by the action.
                if ( __ss2_NoticeAction1.isNavReloadNeeded() ) {
                    
out.print("\r\n  ");
// The relative path is resolved against this page's location under /common, and the included
// output is written into the response at this point.
pageContext.include("reloadnav.jsp");
out.print("\r\n");
    
                }
            
out.print("\r\n\r\n\r\n  ");
          } while (__ss3_PageTag.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
        }
        // SKIP_PAGE here releases the PageTag and the ActionTag above it before returning.
        if (__ss3_PageTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          _activeTag = null;
          _releaseTags(__ss3_PageTag);
          return;
        }
        // _activeTag moves back to the still-open ActionTag, so a failure before its end tag still
        // releases it.
        _activeTag = __ss3_PageTag.getParent();
        __ss3_PageTag.release();
        
out.print("\r\n");
} while (__ss2_ActionTag.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
    }
  // Ending the ActionTag is the last tag step; SKIP_PAGE here only skips the final lookup.
  if (__ss2_ActionTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _activeTag = null;
    _releaseTags(__ss2_ActionTag);
    return;
  }
  _activeTag = __ss2_ActionTag.getParent();
  __ss2_ActionTag.release();

action = (NoticeAction) pageContext.findAttribute("action");

    } catch (java.lang.Throwable __ee) {
      while (out != null && out != __originalOut) out = pageContext.popBody();
      // Releases the innermost running tag and every tag above it; between tags _activeTag is null
      // and nothing happens.
      _releaseTags(_activeTag);

      ((PageContextImpl)pageContext).handlePageException(__ee);
    }
  }

  /**
   * Releases the given tag and walks up through each parent until null; for the LinkTag that means
   * three releases.
   */
  private static void _releaseTags(Tag _activeTag) {
    while (_activeTag != null) {
      javax.servlet.jsp.tagext.Tag t = _activeTag;
      // The parent is read before release so the walk can continue even if release clears that
      // link.
      _activeTag = _activeTag.getParent();
      try {
        // Release errors are swallowed so the rest of the chain is still released and the page
        // error still reaches handlePageException.
        t.release();
      } catch (Exception e) {}

    }

  }


  /**
   * Static twin of _isStale for callers holding a StaleChecker; path and stamp must stay identical
   * to those in _isStale.
   */
  public static boolean _staticIsStale(StaleChecker sci) {
    Object application = null;
    long lastModified = 0l;
    if (sci.isResourceStale("/common/notice.jsp", 1077838320296l, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
}
}
