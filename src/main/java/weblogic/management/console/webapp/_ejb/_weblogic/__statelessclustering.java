/*
 * Renders an administration console form for a stateless clustering bean by driving a fixed nest
 * of custom tags. An action tag supplies an MBeanDialogAction, a declare-bean tag exposes that
 * action's MBean, and a page tag, an outer dialog, a dialog named config and a three-column form
 * wrap four reflecting controls, one per clustering attribute. Each tag gets the page context and
 * its parent before doStartTag, and its body repeats while doAfterBody returns EVAL_BODY_BUFFERED.
 * _tag0 follows the innermost active tag so that _releaseTags can release it and its ancestors on
 * early exit or error. Two staleness methods ask a StaleChecker whether the page resource has
 * changed.
 */
package weblogic.management.console.webapp._ejb._weblogic;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.MBeanDialogAction;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.DialogTag;
import weblogic.management.console.tags.form.ReflectingControlTag;
import weblogic.management.console.tags.form.ThreeColumnFormTag;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StandardTagLib;

/**
 * Implementing StaleIndicator lets the container query this servlet's staleness through _isStale.
 */
public final class __statelessclustering extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


    /**
     * Returns true only when the servlet context, used as a StaleChecker, reports the page
     * resource stale against the recorded timestamp; the cast throws ClassCastException if the
     * context is not a StaleChecker.
     */
    public boolean _isStale() {
      StaleChecker checker = (StaleChecker) getServletConfig().getServletContext();
      java.util.Date compileDate;
      long resourceModified;
      
      resourceModified = 0l;
    
      if (checker.isResourceStale("/ejb/weblogic/StatelessClustering.jsp", 1077838324453l, "7.0.5.0", "America/Los_Angeles"))
        return true;        
    
      return false;
    }
  
    /**
     * Handles each request by writing literal whitespace between tag calls. Any Throwable first
     * unwinds pushed body writers and releases active tags, then goes to the page context's
     * exception handling.
     */
    public  void  _jspService(HttpServletRequest request, HttpServletResponse response)
      throws java.io.IOException, ServletException {
        getServletConfig().getServletContext();
        JspWriter               out        = null;      
        JspWriter                      _originalOut    = null;
        // Holds the innermost tag currently started; early returns and the catch block release
        // from here up the parent chain.
        Tag                               _tag0        = null;
        // __begin0 to __begin5 keep each tag's doStartTag result; the finally blocks read __begin3
        // and __begin4 to know whether a body writer was pushed and must be popped.
        int                               __begin0    = 0;
        int                               __begin1    = 0;
        int                               __begin2    = 0;
        int                               __begin3    = 0;
        int                               __begin4    = 0;
        int                               __begin5    = 0;
        ActionTag                         _action0    = null;
        DeclareBeanTag                       _declarebean0    = null;
        DialogTag                         _dialog1    = null;
        ThreeColumnFormTag                         _threecolumnform0    = null;
        DialogTag                         _dialog0    = null;
        ReflectingControlTag                      _reflectingcontrol0    = null;
        PageTag                           _page0    = null;

      // Arguments give /common/error.jsp as the error page, ask for a session, and set an
      // 8192-byte buffer with autoflush on.
      PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,"/common/error.jsp", true,8192, true);
      // Remembers the base writer so the catch block can pop nested body writers until out is back
      // to it.
      _originalOut = out = pageContext.getOut();
      // Creates a session if none exists, matching the session flag passed above.
      request.getSession(true);
      try {
    
        
    // Initialization
        out.print("\r\n\r\n\r\n");
  
 // Re-read from the page attribute named action after the action tag starts, on each pass of its
 // body and after it ends; the cast needs that attribute to be an MBeanDialogAction or null.
 MBeanDialogAction action;
        
  if (_action0 == null){
    _action0 = new ActionTag();
  }
  _action0.setPageContext(pageContext);
  _action0.setParent(null);
  _tag0 = _action0;
  _action0.setId(weblogic.utils.StringUtils.valueOf("action"));
  // The class named here matches the type that the findAttribute results are cast to below.
  _action0.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
  __begin0 = _action0.doStartTag();
  // ActionTag is driven as a plain tag, so a buffered-body result from doStartTag is rejected with
  // a JspTagException instead of pushing a body; the declare-bean, page and form tags are checked
  // the same way.
  if (__begin0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
    throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
  action=(MBeanDialogAction)(pageContext.findAttribute("action"));
  if (__begin0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
  do{
    
    action=(MBeanDialogAction)(pageContext.findAttribute("action"));
  
  
    out.print("\r\n");
  
    
    if (_declarebean0 == null){
      _declarebean0 = new DeclareBeanTag();
    }
    _declarebean0.setPageContext(pageContext);
    _declarebean0.setParent(_action0);
    _tag0 = _declarebean0;
    // The bean handed to the declare-bean tag is the MBean held by the action, declared with the
    // StatelessClusteringMBean class.
    _declarebean0.setBean(action.getMBean());
    _declarebean0.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.weblogic.StatelessClusteringMBean"));
    __begin1 = _declarebean0.doStartTag();
    if (__begin1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
      throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    if (__begin1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do{
  
      out.print("\r\n\r\n");
    
    
    
    if (_page0 == null){
      _page0 = new PageTag();
    }
    _page0.setPageContext(pageContext);
    _page0.setParent(_declarebean0);
    _tag0 = _page0;
    __begin2 = _page0.doStartTag();
    if (__begin2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
      throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    if (__begin2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do{
        
        out.print("\r\n  ");
      
      
      if (_dialog0 == null){
        _dialog0 = new DialogTag();
      }
      _dialog0.setPageContext(pageContext);
      _dialog0.setParent(_page0);
      _tag0 = _dialog0;
      __begin3 = _dialog0.doStartTag();
      // Unlike the plain tags, a dialog may ask for a buffered body: out is then swapped for a
      // pushed BodyContent that the tag receives before doInitBody, and the finally block pops it
      // even if the body throws.
      if (__begin3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (__begin3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
          out = pageContext.pushBody();
          _dialog0.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          _dialog0.doInitBody();
        }
    
        try {
        do{
        
        out.print("\r\n    ");
      
      if (_dialog1 == null){
        _dialog1 = new DialogTag();
      }
      _dialog1.setPageContext(pageContext);
      _dialog1.setParent(_dialog0);
      _tag0 = _dialog1;
      // Only this inner dialog gets a name; the outer dialog is set up without one.
      _dialog1.setName(weblogic.utils.StringUtils.valueOf("config"));
      __begin4 = _dialog1.doStartTag();
      if (__begin4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (__begin4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
          out = pageContext.pushBody();
          _dialog1.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          _dialog1.doInitBody();
        }
    
        try {
        do{
        
        out.print("\r\n      ");
      
      if (_threecolumnform0 == null){
        _threecolumnform0 = new ThreeColumnFormTag();
      }
      _threecolumnform0.setPageContext(pageContext);
      _threecolumnform0.setParent(_dialog1);
      _tag0 = _threecolumnform0;
      __begin5 = _threecolumnform0.doStartTag();
      if (__begin5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (__begin5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do{
          
        out.print("\r\n        ");
      
      if (_reflectingcontrol0 == null){
        _reflectingcontrol0 = new ReflectingControlTag();
      }
      _reflectingcontrol0.setPageContext(pageContext);
      _reflectingcontrol0.setParent(_threecolumnform0);
      _tag0 = _reflectingcontrol0;
      // Each reflecting control names one MBean attribute; one tag instance is set up, run and
      // released for each of the four attributes in turn.
      _reflectingcontrol0.setAttribute(weblogic.utils.StringUtils.valueOf("StatelessBeanIsClusterable"));
      // The control has no body, so its doStartTag result goes to StandardTagLib.fakeEmptyBodyTag
      // instead of driving a body loop.
      StandardTagLib.fakeEmptyBodyTag(pageContext, _reflectingcontrol0, _reflectingcontrol0.doStartTag(), true);
      // SKIP_PAGE from any doEndTag stops rendering: the tag and all its ancestors are released
      // and the method returns without writing the rest of the page.
      if (_reflectingcontrol0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _tag0 = null;
        _releaseTags(_reflectingcontrol0);
        return;
      }
      // On normal exit _tag0 moves back to the parent, so a later failure releases from the form
      // upward and not from the released control.
      _tag0 = _reflectingcontrol0.getParent(); _reflectingcontrol0.release();
      
        out.print("\r\n        ");
      
      // The field is already set here, so the released instance is configured again rather than
      // replaced.
      if (_reflectingcontrol0 == null){
        _reflectingcontrol0 = new ReflectingControlTag();
      }
      _reflectingcontrol0.setPageContext(pageContext);
      _reflectingcontrol0.setParent(_threecolumnform0);
      _tag0 = _reflectingcontrol0;
      _reflectingcontrol0.setAttribute(weblogic.utils.StringUtils.valueOf("StatelessBeanLoadAlgorithm"));
      StandardTagLib.fakeEmptyBodyTag(pageContext, _reflectingcontrol0, _reflectingcontrol0.doStartTag(), true);
      if (_reflectingcontrol0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _tag0 = null;
        _releaseTags(_reflectingcontrol0);
        return;
      }
      _tag0 = _reflectingcontrol0.getParent(); _reflectingcontrol0.release();
      
        out.print("\r\n        ");
      
      if (_reflectingcontrol0 == null){
        _reflectingcontrol0 = new ReflectingControlTag();
      }
      _reflectingcontrol0.setPageContext(pageContext);
      _reflectingcontrol0.setParent(_threecolumnform0);
      _tag0 = _reflectingcontrol0;
      _reflectingcontrol0.setAttribute(weblogic.utils.StringUtils.valueOf("StatelessBeanCallRouterClassName"));
      StandardTagLib.fakeEmptyBodyTag(pageContext, _reflectingcontrol0, _reflectingcontrol0.doStartTag(), true);
      if (_reflectingcontrol0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _tag0 = null;
        _releaseTags(_reflectingcontrol0);
        return;
      }
      _tag0 = _reflectingcontrol0.getParent(); _reflectingcontrol0.release();
      
        out.print("\r\n        ");
      
      if (_reflectingcontrol0 == null){
        _reflectingcontrol0 = new ReflectingControlTag();
      }
      _reflectingcontrol0.setPageContext(pageContext);
      _reflectingcontrol0.setParent(_threecolumnform0);
      _tag0 = _reflectingcontrol0;
      _reflectingcontrol0.setAttribute(weblogic.utils.StringUtils.valueOf("StatelessBeanMethodsAreIdempotent"));
      StandardTagLib.fakeEmptyBodyTag(pageContext, _reflectingcontrol0, _reflectingcontrol0.doStartTag(), true);
      if (_reflectingcontrol0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _tag0 = null;
        _releaseTags(_reflectingcontrol0);
        return;
      }
      _tag0 = _reflectingcontrol0.getParent(); _reflectingcontrol0.release();
      
        out.print("\r\n      ");
        } while (_threecolumnform0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
      }
      if (_threecolumnform0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _tag0 = null;
        _releaseTags(_threecolumnform0);
        return;
      }
      _tag0 = _threecolumnform0.getParent(); _threecolumnform0.release();
      
        out.print("\r\n    ");
        } while (_dialog1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
      }finally {
        // Pops only if this dialog's doStartTag chose buffering, restoring out to the enclosing
        // writer before doEndTag runs.
        if (__begin4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
          out = pageContext.popBody();
        }
      }
      }
      if (_dialog1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _tag0 = null;
        _releaseTags(_dialog1);
        return;
      }
      _tag0 = _dialog1.getParent(); _dialog1.release();
      
        out.print("\r\n    \r\n  ");
        } while (_dialog0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
          } finally {
            // The outer dialog's restore runs after the inner dialog's, so pushes and pops stay
            // nested in order.
            if (__begin3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
              out = pageContext.popBody();
            }
          }
      }
      if (_dialog0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _tag0 = null;
        _releaseTags(_dialog0);
        return;
      }
      _tag0 = _dialog0.getParent(); _dialog0.release();
      
        out.print("\r\n  ");
    }while (_page0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
    }
    if (_page0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _tag0 = null;
      _releaseTags(_page0);
      return;
    }
    _tag0 = _page0.getParent(); _page0.release();
    
        out.print("\r\n\r\n");
    
    
    } while (_declarebean0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
    }
    if (_declarebean0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _tag0 = null;
      _releaseTags(_declarebean0);
      return;
    }
    _tag0 = _declarebean0.getParent(); _declarebean0.release();
    
    out.print("\r\n");
  
  } while(_action0.doAfterBody()==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
  }
  if (_action0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _tag0 = null;
    _releaseTags(_action0);
    return;
  }
  _tag0 = _action0.getParent(); _action0.release();
    
  action=(MBeanDialogAction)(pageContext.findAttribute("action"));
  
  out.print("\r\n\r\n\r\n");
      } catch (Throwable e) {
        // Pops every body writer still pushed when the failure happened, leaving out as the page's
        // base writer before the error is handled.
        while(out != null && _originalOut != out) {
          out=pageContext.popBody();
        }
        // Releases the tag that was active at the failure and every ancestor above it.
        _releaseTags (_tag0);
        ((PageContextImpl) pageContext).handlePageException(e);
      }
    }

  /**
   * Walks from the given tag up through getParent, releasing each one; the parent is read before
   * release, since release may reset the tag's state. An exception from one release is ignored so
   * its ancestors are still released, and a null tag does nothing.
   */
  private static void _releaseTags(Tag _tag) {
    while (_tag != null) {
      Tag prev = _tag;
      _tag = _tag.getParent();
      try {
        prev.release();
      } catch (Exception ex) {
        
      }
    }
  }

  
    /**
     * Static form of the staleness check for callers holding a StaleChecker but no instance; it
     * uses the same resource path and timestamp as _isStale, so both must change together.
     */
    public static boolean _staticIsStale(StaleChecker checker) {
      java.util.Date compileDate;
      long resourceModified;
      
      resourceModified = 0l;
        if (checker.isResourceStale("/ejb/weblogic/StatelessClustering.jsp", 1077838324453l, "7.0.5.0", "America/Los_Angeles"))
          return true;        
      
      return false;
    }
    


}
