/*
 * Renders the console page for a transaction descriptor by running a fixed tree of JSP tag
 * handlers on each request. An ActionTag publishes an MBeanDialogAction under "action". Inside it
 * come a DeclareBeanTag bound to that action's MBean, a PageTag, an outer DialogTag, an inner
 * DialogTag named "config", a ThreeColumnFormTag and one ReflectingControlTag for the
 * "TransTimeoutSeconds" attribute. Either DialogTag may ask for a buffered body, and its nested
 * output then goes into BodyContent pushed on the page context and popped in finally blocks.
 * Staleness checks and handler release work as in the other descriptor page.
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
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.DialogTag;
import weblogic.management.console.tags.form.ReflectingControlTag;
import weblogic.management.console.tags.form.ThreeColumnFormTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.servlet.jsp.StandardTagLib;

/**
 * Servlet for one console page; implementing StaleIndicator lets the container query staleness
 * through _isStale or _staticIsStale.
 */
public final class __transactiondescriptor
  extends JspBase
  implements StaleIndicator
{
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker checker;
    // The servlet context is cast to StaleChecker, so a context that does not implement it causes
    // a ClassCastException.
    checker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
    
    weblogic.utils.LongLongHashtable pageMap;
    pageMap = null;
    
    long classFileLastModified;
    classFileLastModified = 0L;
    // Returns true only when the checker reports this page's resource path as stale against the
    // fixed arguments given.
    if (checker.isResourceStale("/ejb/weblogic/TransactionDescriptor.jsp", 1077838324562L, "7.0.5.0", "America/Los_Angeles"))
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

    DialogTag t2 = null;

    ThreeColumnFormTag t3 = null;

    DialogTag t4 = null;

    ReflectingControlTag t5 = null;

    PageTag t6 = null;

    __transactiondescriptor _jsp = this;
    
    // Per JspFactory.getPageContext: error page "/common/error.jsp", session needed, an 8192-byte
    // buffer, autoflush on.
    PageContext _pageContext = JspFactory.getDefaultFactory().getPageContext(this, _request, _response, "/common/error.jsp", true, 8192, true);

    JspWriter out = _pageContext.getOut();
    // The catch block compares out against this to pop body writers that are still pushed when an
    // exception escapes.
    JspWriter _originalOut = out;
    
    HttpSession session = _request.getSession(true);
    
    try {
      out.print("\r\n\r\n\r\n");
      
      MBeanDialogAction action = null;
      // Handler variables start null on each request, so each one is created fresh here.
      if (t0 == null) t0 = new ActionTag();
      t0.setPageContext(_pageContext);
      t0.setParent(null);
      _activeTag = t0;
      t0.setId(weblogic.utils.StringUtils.valueOf("action"));
      t0.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
      int __result_t0 = t0.doStartTag();
      // ActionTag is not a BodyTag, so a buffered-body result becomes a JspTagException that
      // handlePageException receives.
      if (__result_t0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      // findAttribute searches the page, request, session and application scopes; a missing
      // attribute gives null, and a mismatched type fails the cast.
      action = (MBeanDialogAction) _pageContext.findAttribute("action");
      if (__result_t0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          action = (MBeanDialogAction) _pageContext.findAttribute("action");
          out.print("\r\n");
          if (t1 == null) t1 = new DeclareBeanTag();
          t1.setPageContext(_pageContext);
          t1.setParent(t0);
          _activeTag = t1;
          // A null action throws a NullPointerException here, which reaches handlePageException
          // through the catch block.
          t1.setBean(action.getMBean());
          t1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.weblogic.TransactionDescriptorMBean"));
          int __result_t1 = t1.doStartTag();
          if (__result_t1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          if (__result_t1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            do {
              out.print("\r\n\r\n");
              if (t6 == null) t6 = new PageTag();
              t6.setPageContext(_pageContext);
              t6.setParent(t1);
              _activeTag = t6;
              int __result_t6 = t6.doStartTag();
              if (__result_t6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              if (__result_t6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                do {
                  out.print("\r\n  ");
                  if (t2 == null) t2 = new DialogTag();
                  t2.setPageContext(_pageContext);
                  t2.setParent(t6);
                  _activeTag = t2;
                  // Unlike the other handlers, DialogTag is not checked against
                  // EVAL_BODY_BUFFERED, because that result is a supported case below.
                  int __result_t2 = t2.doStartTag();
                  if (__result_t2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    if (__result_t2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                      // pushBody makes a BodyContent the current writer, so everything the nested
                      // tags print is buffered for t2. setBodyContent and then doInitBody run
                      // before the first body pass.
                      out = _pageContext.pushBody();
                      t2.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
                      t2.doInitBody();
                    }
                    // The finally block pops the pushed writer even when the body throws or a
                    // nested SKIP_PAGE returns early, keeping the page context's writer stack
                    // balanced.
                    try {
                      do {
                        out.print("\r\n    ");
                        if (t4 == null) t4 = new DialogTag();
                        t4.setPageContext(_pageContext);
                        t4.setParent(t2);
                        _activeTag = t4;
                        // Names the inner dialog "config"; it follows the same buffered-body path
                        // as the outer dialog.
                        t4.setName(weblogic.utils.StringUtils.valueOf("config"));
                        int __result_t4 = t4.doStartTag();
                        if (__result_t4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                          if (__result_t4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                            out = _pageContext.pushBody();
                            t4.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
                            t4.doInitBody();
                          }
                          try {
                            do {
                              out.print("\r\n      ");
                              if (t3 == null) t3 = new ThreeColumnFormTag();
                              t3.setPageContext(_pageContext);
                              t3.setParent(t4);
                              _activeTag = t3;
                              int __result_t3 = t3.doStartTag();
                              // ThreeColumnFormTag has no buffered-body support, so that result is
                              // rejected with a JspTagException.
                              if (__result_t3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              if (__result_t3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                do {
                                  out.print("\r\n        ");
                                  if (t5 == null) t5 = new ReflectingControlTag();
                                  t5.setPageContext(_pageContext);
                                  t5.setParent(t3);
                                  _activeTag = t5;
                                  // Tells the control which attribute, "TransTimeoutSeconds", it
                                  // is bound to.
                                  t5.setAttribute(weblogic.utils.StringUtils.valueOf("TransTimeoutSeconds"));
                                  // The control has no body on this page, so its start result goes
                                  // to StandardTagLib.fakeEmptyBodyTag instead of a body loop.
                                  StandardTagLib.fakeEmptyBodyTag(_pageContext, t5, t5.doStartTag(), true);
                                  // SKIP_PAGE releases t5 and all its ancestors and returns; the
                                  // finally blocks still pop any writers pushed for t4 or t2.
                                  if (t5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                    
                                    _activeTag = null; _releaseTags(t5); return;
                                  }
                                  // The active tag returns to the parent, so a later exception
                                  // releases only handlers that are still open.
                                  _activeTag = t5.getParent(); t5.release();
                                  out.print("\r\n      ");
                                } while (t3.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
                              }
                              if (t3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                
                                _activeTag = null; _releaseTags(t3); return;
                              }
                              _activeTag = t3.getParent(); t3.release();
                              out.print("\r\n    ");
                            } while (t4.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
                          } finally {
                            // Pops only when a push happened, matching the test that did the push;
                            // if doStartTag returned EVAL_BODY_INCLUDE, nothing was pushed and
                            // nothing is popped.
                            if (__result_t4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                              out = _pageContext.popBody();
                            }
                          }
                        }
                        // By now out is the enclosing writer again, so any output t4 writes in
                        // doEndTag goes to the level above its buffered body.
                        if (t4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                          
                          _activeTag = null; _releaseTags(t4); return;
                        }
                        _activeTag = t4.getParent(); t4.release();
                        out.print("\r\n  ");
                      } while (t2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
                    } finally {
                      // Same balancing rule as for t4: the pop happens only if t2 pushed a body.
                      if (__result_t2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        out = _pageContext.popBody();
                      }
                    }
                  }
                  // After its body is popped, the outer dialog ends; the same end, release and
                  // restore steps then repeat outward for t6, t1 and t0.
                  if (t2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    
                    _activeTag = null; _releaseTags(t2); return;
                  }
                  _activeTag = t2.getParent(); t2.release();
                  out.print("\r\n  ");
                }
                while (t6.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
              }
              if (t6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                
                _activeTag = null; _releaseTags(t6); return;
              }
              _activeTag = t6.getParent(); t6.release();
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
      // The loop above unwinds every still-pushed body writer to the original, so the error page
      // writes to the real output; the active handler chain is then released.
      _releaseTags(_activeTag);
      ((weblogic.servlet.jsp.PageContextImpl)_pageContext).handlePageException(_e);
    }
  }
  
  /**
   * Releases the given tag and each ancestor through getParent, ignoring any Exception from
   * release so the walk finishes; null does nothing. Example: with t5 active, t5, t3, t4, t2, t6,
   * t1 and t0 are released, seven in all.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag activeTag) {
    for (javax.servlet.jsp.tagext.Tag t = activeTag; t != null; ) {
      activeTag = t;
      t = t.getParent();
      try { activeTag.release(); } catch(Exception e) { }
    }
  }
  
  
  /**
   * Same test as _isStale, with the checker passed in by the caller instead of read from the
   * servlet config.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker)
  {
    weblogic.utils.LongLongHashtable pageMap;
    pageMap = null;
    
    long classFileLastModified;
    classFileLastModified = 0L;
    if (checker.isResourceStale("/ejb/weblogic/TransactionDescriptor.jsp", 1077838324562L, "7.0.5.0", "America/Los_Angeles"))
    {
      return true;
    }
    
    return false;
  }
}
