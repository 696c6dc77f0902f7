/*
 * Renders the console page for a stateless session descriptor by driving a fixed tree of JSP tag
 * handlers through their lifecycle on each request. _jspService builds a page context and runs an
 * ActionTag that publishes an MBeanDialogAction under "action". Nested inside it are a
 * DeclareBeanTag bound to that action's MBean, a PageTag, a HeaderLinksTag and two
 * CreateSingletonLinkTag uses. Each handler gets its page context and parent before doStartTag and
 * is released after doEndTag, and a SKIP_PAGE result stops output after releasing the handler
 * chain. _isStale and _staticIsStale put the same query to a StaleChecker, and _releaseTags frees
 * the handler chain after an early return or error.
 */
package weblogic.management.console.webapp._ejb._weblogic;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.management.console.actions.mbean.MBeanDialogAction;
import weblogic.management.console.tags.CreateSingletonLinkTag;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Servlet for one console page; implementing StaleIndicator lets the container query staleness
 * through _isStale or _staticIsStale.
 */
public final class __statelesssessiondescriptor
  extends JspBase
  implements StaleIndicator
{
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker checker;
    // The servlet context is cast to StaleChecker, so this needs a container whose context
    // implements that interface; otherwise a ClassCastException is thrown.
    checker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
    
    weblogic.utils.LongLongHashtable pageMap;
    pageMap = null;
    
    long classFileLastModified;
    classFileLastModified = 0L;
    // Returns true only when the checker reports the page resource at this path as stale against
    // the fixed arguments passed with it.
    if (checker.isResourceStale("/ejb/weblogic/StatelessSessionDescriptor.jsp", 1077838324562L, "7.0.5.0", "America/Los_Angeles"))
    {
      return true;
    }
    
    return false;
  }
  
  public void _jspService(HttpServletRequest _request, HttpServletResponse _response)
    throws java.io.IOException, ServletException
  {
    ServletContext application = getServletConfig().getServletContext();
    
    javax.servlet.jsp.tagext.Tag _activeTag = null;
    
    int __begin_reuseRequest = 0;
    int __end_reuseRequest = 0;
    int __begin_skipBody = 0;
    int __end_skipBody = 0;
    int __outputTagEnd = 0;
    
    ActionTag t0 = null;

    DeclareBeanTag t1 = null;

    HeaderLinksTag t2 = null;

    CreateSingletonLinkTag t3 = null;

    PageTag t4 = null;

    __statelesssessiondescriptor _jsp = this;
    
    // Per JspFactory.getPageContext: errors go to "/common/error.jsp", a session is needed, the
    // buffer is 8192 bytes and autoflush is on.
    PageContext _pageContext = JspFactory.getDefaultFactory().getPageContext(this, _request, _response, "/common/error.jsp", true, 8192, true);

    JspWriter out = _pageContext.getOut();
    // Kept so the catch block can pop any pushed body writers back to this one before handling the
    // error.
    JspWriter _originalOut = out;
    
    HttpSession session = _request.getSession(true);
    
    try {
      out.print("\r\n\r\n\r\n");
      
      MBeanDialogAction action = null;
      // The handler variables start null on each request, so every request builds a new ActionTag.
      if (t0 == null) t0 = new ActionTag();
      t0.setPageContext(_pageContext);
      t0.setParent(null);
      _activeTag = t0;
      // The id "action" is the attribute name that the findAttribute calls below look up.
      t0.setId(weblogic.utils.StringUtils.valueOf("action"));
      t0.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
      int __result_t0 = t0.doStartTag();
      // ActionTag is not a BodyTag, so a buffered-body result is turned into a JspTagException,
      // which the catch block hands to handlePageException.
      if (__result_t0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      // findAttribute searches the page, request, session and application scopes in turn; a
      // missing attribute gives null, and an object of another type fails the cast.
      action = (MBeanDialogAction) _pageContext.findAttribute("action");
      if (__result_t0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          // Read again on each body pass, so each pass sees the current value of the attribute.
          action = (MBeanDialogAction) _pageContext.findAttribute("action");
          out.print("\r\n");
          if (t1 == null) t1 = new DeclareBeanTag();
          t1.setPageContext(_pageContext);
          t1.setParent(t0);
          _activeTag = t1;
          // If no "action" attribute was found, action is null and this throws a
          // NullPointerException, which ends in handlePageException.
          t1.setBean(action.getMBean());
          t1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.weblogic.StatelessSessionDescriptorMBean"));
          int __result_t1 = t1.doStartTag();
          if (__result_t1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          if (__result_t1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            do {
              out.print("\r\n");
              if (t4 == null) t4 = new PageTag();
              t4.setPageContext(_pageContext);
              t4.setParent(t1);
              _activeTag = t4;
              int __result_t4 = t4.doStartTag();
              if (__result_t4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              if (__result_t4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                do {
                  out.print("\r\n  ");
                  if (t2 == null) t2 = new HeaderLinksTag();
                  t2.setPageContext(_pageContext);
                  t2.setParent(t4);
                  _activeTag = t2;
                  int __result_t2 = t2.doStartTag();
                  if (__result_t2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                    throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  if (__result_t2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                      out.print("\r\n  ");
                      if (t3 == null) t3 = new CreateSingletonLinkTag();
                      t3.setPageContext(_pageContext);
                      t3.setParent(t2);
                      _activeTag = t3;
                      // First link, for PoolMBean; the tag is released afterwards and the same
                      // instance is set up again for the second link.
                      t3.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.weblogic.PoolMBean"));
                      if (t3.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                        throw new JspTagException("Since tag class weblogic.management.console.tags.CreateSingletonLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      // SKIP_PAGE from doEndTag: release this handler and every ancestor, then
                      // return without writing the rest of the page.
                      if (t3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        
                        _activeTag = null; _releaseTags(t3); return;
                      }
                      // The active tag moves back to the parent before release, so a later
                      // exception releases only handlers that are still open.
                      _activeTag = t3.getParent(); t3.release();
                      out.print("\r\n  ");
                      // t3 is already set here, so the released instance is reused for the
                      // StatelessClusteringMBean link.
                      if (t3 == null) t3 = new CreateSingletonLinkTag();
                      t3.setPageContext(_pageContext);
                      t3.setParent(t2);
                      _activeTag = t3;
                      t3.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.weblogic.StatelessClusteringMBean"));
                      if (t3.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                        throw new JspTagException("Since tag class weblogic.management.console.tags.CreateSingletonLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      if (t3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        
                        _activeTag = null; _releaseTags(t3); return;
                      }
                      _activeTag = t3.getParent(); t3.release();
                      out.print("\r\n");
                    } while (t2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
                  }
                  // Runs after the header-link body passes end; the same end, release and restore
                  // steps repeat outward for t4, t1 and t0.
                  if (t2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    
                    _activeTag = null; _releaseTags(t2); return;
                  }
                  _activeTag = t2.getParent(); t2.release();
                  out.print("\r\n  ");
                }
                while (t4.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
              }
              if (t4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                
                _activeTag = null; _releaseTags(t4); return;
              }
              _activeTag = t4.getParent(); t4.release();
              out.print("\r\n");
            } while (t1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
          }
          if (t1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            
            _activeTag = null; _releaseTags(t1); return;
          }
          _activeTag = t1.getParent(); t1.release();
          out.print("\r\n");
        } while (t0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
      }
      if (t0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        
        _activeTag = null; _releaseTags(t0); return;
      }
      _activeTag = t0.getParent(); t0.release();
      action = (MBeanDialogAction) _pageContext.findAttribute("action");
      out.print("\r\n\r\n\r\n");
    } catch(Throwable _e) {
      while (out != null && out != _originalOut) out = _pageContext.popBody();
      // The loop above unwinds pushed body writers until out is the original again; the innermost
      // active handler and all its parents are then released before the error is handled.
      _releaseTags(_activeTag);
      ((weblogic.servlet.jsp.PageContextImpl)_pageContext).handlePageException(_e);
    }
  }
  
  /**
   * Walks from the given tag up through getParent, releasing each and ignoring any Exception so
   * one failure does not stop the rest; null does nothing. The parent is read before release, so
   * the walk goes on even if release clears that link. Example: with t3 active, the chain t3, t2,
   * t4, t1, t0 releases five handlers.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag activeTag) {
    for (javax.servlet.jsp.tagext.Tag t = activeTag; t != null; ) {
      activeTag = t;
      t = t.getParent();
      try { activeTag.release(); } catch(Exception e) { }
    }
  }
  
  
  /**
   * Same test as _isStale, but the caller supplies the checker, so no servlet config is needed.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker)
  {
    weblogic.utils.LongLongHashtable pageMap;
    pageMap = null;
    
    long classFileLastModified;
    classFileLastModified = 0L;
    if (checker.isResourceStale("/ejb/weblogic/StatelessSessionDescriptor.jsp", 1077838324562L, "7.0.5.0", "America/Los_Angeles"))
    {
      return true;
    }
    
    return false;
  }
}
