/*
 * Renders a configuration dialog for a web service operation by nesting a fixed chain of custom
 * tag handlers: action, bean declaration, page, an outer dialog, a dialog named "config" and a
 * three-column form. Inside the form sit two reflecting controls, bound to the "OperationName" and
 * "Method" attributes. _jspService drives each handler through the JSP tag lifecycle:
 * setPageContext, setParent, attribute setters, doStartTag, a doAfterBody loop, doEndTag and
 * release. It keeps the innermost live handler in _activeTag, so _releaseTags can free that
 * handler and every ancestor on early exit or error. _isStale and _staticIsStale make the same
 * staleness query for the page's source resource.
 */
package weblogic.management.console.webapp._war._webservices;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.MBeanDialogAction;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.DialogTag;
import weblogic.management.console.tags.form.ReflectingControlTag;
import weblogic.management.console.tags.form.ThreeColumnFormTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

/**
 * Implementing StaleIndicator lets the container ask an instance, through _isStale, whether the
 * page it serves is out of date.
 */
public final class __operation extends JspBase implements StaleIndicator {


  /**
   * Casts the servlet context to StaleChecker, so a context of any other type fails with
   * ClassCastException. The query arguments match _staticIsStale exactly, and a change to one must
   * be copied to the other.
   */
  public boolean _isStale() {
       StaleChecker sci = (StaleChecker)getServletConfig().getServletContext();

      if (sci.isResourceStale("/war/webservices/Operation.jsp",1077838327687L, "7.0.5.0", "America/Los_Angeles"))
        return true;

    return false;
  }

  public void _jspService(HttpServletRequest request,
    HttpServletResponse response)
  throws java.io.IOException, ServletException
  {
    getServletConfig().getServletContext();

    // declare tag handlers
    Tag _activeTag = null;
    // Handlers are locals that start null, so each request builds its own instances and none are
    // shared between threads. The "if null" checks below create a handler on first use; when an
    // enclosing body repeats, the same instance is reused after its earlier release.
    ActionTag _jspx_th_weblogic_tags_deprecated_ActionTag_0 = null;
    DeclareBeanTag _jspx_th_weblogic_tags_deprecated_DeclareBeanTag_0 = null;
    PageTag _jspx_th_weblogic_tags_deprecated_PageTag_0 = null;
    DialogTag _jspx_th_weblogic_tags_form_DialogTag_0 = null;
    DialogTag _jspx_th_weblogic_tags_form_DialogTag_1 = null;
    ThreeColumnFormTag _jspx_th_weblogic_tags_form_ThreeColumnFormTag_0 = null;
    ReflectingControlTag _jspx_th_weblogic_tags_form_ReflectingControlTag_0 = null;

    // Asks for a page context with "/common/error.jsp" as the error page, a session, an 8192-byte
    // buffer and autoflush. handlePageException in the catch block sends failures to that error
    // page.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,"/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Kept so the catch block can pop every pushed body buffer until out is the response writer
    // again.
    JspWriter _originalOut = out;
    // Creates the session if absent, before any tag runs.
    request.getSession(true);

    try
    {
      out.print("\r\n\r\n\r\n");
      if (_jspx_th_weblogic_tags_deprecated_ActionTag_0 == null)
        _jspx_th_weblogic_tags_deprecated_ActionTag_0 = new ActionTag();
      _jspx_th_weblogic_tags_deprecated_ActionTag_0.setPageContext(pageContext);
      _jspx_th_weblogic_tags_deprecated_ActionTag_0.setParent(null);
      _activeTag = _jspx_th_weblogic_tags_deprecated_ActionTag_0;
      // The id "action" must match the findAttribute key used below, which casts the found value
      // to MBeanDialogAction. That is the same class the tag is told to instantiate.
      _jspx_th_weblogic_tags_deprecated_ActionTag_0.setId(StringUtils.valueOf("action"));
      _jspx_th_weblogic_tags_deprecated_ActionTag_0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
      int _jspx_eval_weblogic_tags_deprecated_ActionTag_0 = _jspx_th_weblogic_tags_deprecated_ActionTag_0.doStartTag();
      // ActionTag is not a BodyTag, so a buffered result cannot be honoured. The JspTagException
      // thrown here is caught at the bottom and routed to the error page.
      if (_jspx_eval_weblogic_tags_deprecated_ActionTag_0 == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      MBeanDialogAction obj_action = null;
      // findAttribute searches page, request, session and application scopes in that order. A
      // missing attribute gives null, and the getMBean call in the body then throws
      // NullPointerException, which the catch block handles.
      obj_action = (MBeanDialogAction) pageContext.findAttribute("action");
      if (_jspx_eval_weblogic_tags_deprecated_ActionTag_0 != Tag.SKIP_BODY) {
        do {
      // Fetched again on each pass of the body, so an attribute replaced by the tag between passes
      // is picked up.
      obj_action = (MBeanDialogAction) pageContext.findAttribute("action");
          out.print("\r\n");
          if (_jspx_th_weblogic_tags_deprecated_DeclareBeanTag_0 == null)
            _jspx_th_weblogic_tags_deprecated_DeclareBeanTag_0 = new DeclareBeanTag();
          _jspx_th_weblogic_tags_deprecated_DeclareBeanTag_0.setPageContext(pageContext);
          _jspx_th_weblogic_tags_deprecated_DeclareBeanTag_0.setParent(_jspx_th_weblogic_tags_deprecated_ActionTag_0);
          _activeTag = _jspx_th_weblogic_tags_deprecated_DeclareBeanTag_0;
          // Hands the action's MBean to the bean declaration and names its class OperationMBean.
          // The inner controls get their values from this bean context.
          _jspx_th_weblogic_tags_deprecated_DeclareBeanTag_0.setBean(obj_action.getMBean());
          _jspx_th_weblogic_tags_deprecated_DeclareBeanTag_0.setClass(StringUtils.valueOf("weblogic.management.descriptors.webservice.OperationMBean"));
          int _jspx_eval_weblogic_tags_deprecated_DeclareBeanTag_0 = _jspx_th_weblogic_tags_deprecated_DeclareBeanTag_0.doStartTag();
          if (_jspx_eval_weblogic_tags_deprecated_DeclareBeanTag_0 == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          if (_jspx_eval_weblogic_tags_deprecated_DeclareBeanTag_0 != Tag.SKIP_BODY) {
            do {
              out.print("\r\n");
              if (_jspx_th_weblogic_tags_deprecated_PageTag_0 == null)
                _jspx_th_weblogic_tags_deprecated_PageTag_0 = new PageTag();
              _jspx_th_weblogic_tags_deprecated_PageTag_0.setPageContext(pageContext);
              _jspx_th_weblogic_tags_deprecated_PageTag_0.setParent(_jspx_th_weblogic_tags_deprecated_DeclareBeanTag_0);
              _activeTag = _jspx_th_weblogic_tags_deprecated_PageTag_0;
              int _jspx_eval_weblogic_tags_deprecated_PageTag_0 = _jspx_th_weblogic_tags_deprecated_PageTag_0.doStartTag();
              if (_jspx_eval_weblogic_tags_deprecated_PageTag_0 == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              if (_jspx_eval_weblogic_tags_deprecated_PageTag_0 != Tag.SKIP_BODY) {
                do {
                  out.print("\r\n  ");
                  if (_jspx_th_weblogic_tags_form_DialogTag_0 == null)
                    _jspx_th_weblogic_tags_form_DialogTag_0 = new DialogTag();
                  _jspx_th_weblogic_tags_form_DialogTag_0.setPageContext(pageContext);
                  _jspx_th_weblogic_tags_form_DialogTag_0.setParent(_jspx_th_weblogic_tags_deprecated_PageTag_0);
                  _activeTag = _jspx_th_weblogic_tags_form_DialogTag_0;
                  int _jspx_eval_weblogic_tags_form_DialogTag_0 = _jspx_th_weblogic_tags_form_DialogTag_0.doStartTag();
                  // Unlike the deprecated tags, DialogTag may ask for buffering. With
                  // EVAL_BODY_BUFFERED, out is swapped for a BodyContent, so all body text below
                  // goes to that buffer for the tag to process instead of straight to the
                  // response.
                  if (_jspx_eval_weblogic_tags_form_DialogTag_0 != Tag.SKIP_BODY) {
                    if (_jspx_eval_weblogic_tags_form_DialogTag_0 == BodyTag.EVAL_BODY_BUFFERED) {
                      out = pageContext.pushBody();
                      _jspx_th_weblogic_tags_form_DialogTag_0.setBodyContent((BodyContent) out);
                      _jspx_th_weblogic_tags_form_DialogTag_0.doInitBody();
                    }
                    // The finally block pops the buffer even when the body throws or returns early
                    // on SKIP_PAGE. Without it, the page context's writer stack would be left
                    // unbalanced.
                    try {
                    do {
                      out.print("\r\n    ");
                      if (_jspx_th_weblogic_tags_form_DialogTag_1 == null)
                        _jspx_th_weblogic_tags_form_DialogTag_1 = new DialogTag();
                      _jspx_th_weblogic_tags_form_DialogTag_1.setPageContext(pageContext);
                      _jspx_th_weblogic_tags_form_DialogTag_1.setParent(_jspx_th_weblogic_tags_form_DialogTag_0);
                      _activeTag = _jspx_th_weblogic_tags_form_DialogTag_1;
                      // Names this inner dialog "config". It is the direct parent of the form that
                      // holds the controls.
                      _jspx_th_weblogic_tags_form_DialogTag_1.setName(StringUtils.valueOf("config"));
                      int _jspx_eval_weblogic_tags_form_DialogTag_1 = _jspx_th_weblogic_tags_form_DialogTag_1.doStartTag();
                      if (_jspx_eval_weblogic_tags_form_DialogTag_1 != Tag.SKIP_BODY) {
                        if (_jspx_eval_weblogic_tags_form_DialogTag_1 == BodyTag.EVAL_BODY_BUFFERED) {
                          out = pageContext.pushBody();
                          _jspx_th_weblogic_tags_form_DialogTag_1.setBodyContent((BodyContent) out);
                          _jspx_th_weblogic_tags_form_DialogTag_1.doInitBody();
                        }
                        try {
                        do {
                          out.print("\r\n      ");
                          if (_jspx_th_weblogic_tags_form_ThreeColumnFormTag_0 == null)
                            _jspx_th_weblogic_tags_form_ThreeColumnFormTag_0 = new ThreeColumnFormTag();
                          _jspx_th_weblogic_tags_form_ThreeColumnFormTag_0.setPageContext(pageContext);
                          _jspx_th_weblogic_tags_form_ThreeColumnFormTag_0.setParent(_jspx_th_weblogic_tags_form_DialogTag_1);
                          _activeTag = _jspx_th_weblogic_tags_form_ThreeColumnFormTag_0;
                          int _jspx_eval_weblogic_tags_form_ThreeColumnFormTag_0 = _jspx_th_weblogic_tags_form_ThreeColumnFormTag_0.doStartTag();
                          if (_jspx_eval_weblogic_tags_form_ThreeColumnFormTag_0 == BodyTag.EVAL_BODY_BUFFERED)
                            throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          if (_jspx_eval_weblogic_tags_form_ThreeColumnFormTag_0 != Tag.SKIP_BODY) {
                            do {
                              out.print("\r\n        ");
                              if (_jspx_th_weblogic_tags_form_ReflectingControlTag_0 == null)
                                _jspx_th_weblogic_tags_form_ReflectingControlTag_0 = new ReflectingControlTag();
                              _jspx_th_weblogic_tags_form_ReflectingControlTag_0.setPageContext(pageContext);
                              _jspx_th_weblogic_tags_form_ReflectingControlTag_0.setParent(_jspx_th_weblogic_tags_form_ThreeColumnFormTag_0);
                              _activeTag = _jspx_th_weblogic_tags_form_ReflectingControlTag_0;
                              _jspx_th_weblogic_tags_form_ReflectingControlTag_0.setAttribute(StringUtils.valueOf("OperationName"));
                              // The control gets no body loop. doStartTag's result goes to
                              // StandardTagLib.fakeEmptyBodyTag together with the page context and
                              // handler, and doEndTag is called straight after.
                              StandardTagLib.fakeEmptyBodyTag(pageContext, _jspx_th_weblogic_tags_form_ReflectingControlTag_0, _jspx_th_weblogic_tags_form_ReflectingControlTag_0.doStartTag(), true);
                              // SKIP_PAGE stops the page. The control and all its ancestors up the
                              // parent chain are released, and the method returns without writing
                              // the rest. The finally blocks above still pop any dialog buffers on
                              // the way out.
                              if (_jspx_th_weblogic_tags_form_ReflectingControlTag_0.doEndTag() == Tag.SKIP_PAGE) {
                                _activeTag = null;
                                _releaseTags(_jspx_th_weblogic_tags_form_ReflectingControlTag_0);
                                return;
                              }
                              // After a normal end, the parent becomes the active tag again, so a
                              // later exception releases from the correct handler. Only this
                              // handler is released here, because its ancestors are still running.
                              _activeTag = _jspx_th_weblogic_tags_form_ReflectingControlTag_0.getParent();
                              _jspx_th_weblogic_tags_form_ReflectingControlTag_0.release();
                              out.print("\r\n\r\n\r\n\r\n\r\n\r\n        ");
                              // the released handler is reused for the second control
                              if (_jspx_th_weblogic_tags_form_ReflectingControlTag_0 == null)
                                _jspx_th_weblogic_tags_form_ReflectingControlTag_0 = new ReflectingControlTag();
                              _jspx_th_weblogic_tags_form_ReflectingControlTag_0.setPageContext(pageContext);
                              _jspx_th_weblogic_tags_form_ReflectingControlTag_0.setParent(_jspx_th_weblogic_tags_form_ThreeColumnFormTag_0);
                              _activeTag = _jspx_th_weblogic_tags_form_ReflectingControlTag_0;
                              // Same control lifecycle as for "OperationName", now bound to the
                              // "Method" attribute.
                              _jspx_th_weblogic_tags_form_ReflectingControlTag_0.setAttribute(StringUtils.valueOf("Method"));
                              StandardTagLib.fakeEmptyBodyTag(pageContext, _jspx_th_weblogic_tags_form_ReflectingControlTag_0, _jspx_th_weblogic_tags_form_ReflectingControlTag_0.doStartTag(), true);
                              if (_jspx_th_weblogic_tags_form_ReflectingControlTag_0.doEndTag() == Tag.SKIP_PAGE) {
                                _activeTag = null;
                                _releaseTags(_jspx_th_weblogic_tags_form_ReflectingControlTag_0);
                                return;
                              }
                              _activeTag = _jspx_th_weblogic_tags_form_ReflectingControlTag_0.getParent();
                              _jspx_th_weblogic_tags_form_ReflectingControlTag_0.release();
                              out.print("\r\n\r\n      ");
                              // Only EVAL_BODY_AGAIN repeats the form body, which renders both
                              // controls again with new handlers if needed. Any other value, such
                              // as SKIP_BODY, ends the loop and moves on to doEndTag. The same
                              // rule holds for every doAfterBody loop in this method.
                              int evalDoAfterBody = _jspx_th_weblogic_tags_form_ThreeColumnFormTag_0.doAfterBody();
                              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                                break;
                            } while (true);
                          }
                          // A form that ends the page releases itself and its dialog, page, bean
                          // and action ancestors before returning.
                          if (_jspx_th_weblogic_tags_form_ThreeColumnFormTag_0.doEndTag() == Tag.SKIP_PAGE) {
                            _activeTag = null;
                            _releaseTags(_jspx_th_weblogic_tags_form_ThreeColumnFormTag_0);
                            return;
                          }
                          _activeTag = _jspx_th_weblogic_tags_form_ThreeColumnFormTag_0.getParent();
                          _jspx_th_weblogic_tags_form_ThreeColumnFormTag_0.release();
                          out.print("\r\n    ");
                          int evalDoAfterBody = _jspx_th_weblogic_tags_form_DialogTag_1.doAfterBody();
                          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                        } while (true);
                        } finally {
                          // Pops only when this dialog's start call pushed a buffer, keyed off the
                          // same start value, so pushes and pops stay paired. For example, a
                          // SKIP_BODY or plain EVAL_BODY_INCLUDE start pushed nothing and pops
                          // nothing.
                          if (_jspx_eval_weblogic_tags_form_DialogTag_1 == BodyTag.EVAL_BODY_BUFFERED)
                            out = pageContext.popBody();
                        }
                      }
                      // doEndTag runs after the buffer is popped, so out again refers to the outer
                      // dialog's writer or the response writer.
                      if (_jspx_th_weblogic_tags_form_DialogTag_1.doEndTag() == Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(_jspx_th_weblogic_tags_form_DialogTag_1);
                        return;
                      }
                      _activeTag = _jspx_th_weblogic_tags_form_DialogTag_1.getParent();
                      _jspx_th_weblogic_tags_form_DialogTag_1.release();
                      out.print("\r\n  ");
                      int evalDoAfterBody = _jspx_th_weblogic_tags_form_DialogTag_0.doAfterBody();
                      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                        break;
                    } while (true);
                    } finally {
                      if (_jspx_eval_weblogic_tags_form_DialogTag_0 == BodyTag.EVAL_BODY_BUFFERED)
                        out = pageContext.popBody();
                    }
                  }
                  // The outer dialog's end is handled the same way. Its finally block has already
                  // restored out before this call.
                  if (_jspx_th_weblogic_tags_form_DialogTag_0.doEndTag() == Tag.SKIP_PAGE) {
                    _activeTag = null;
                    _releaseTags(_jspx_th_weblogic_tags_form_DialogTag_0);
                    return;
                  }
                  _activeTag = _jspx_th_weblogic_tags_form_DialogTag_0.getParent();
                  _jspx_th_weblogic_tags_form_DialogTag_0.release();
                  out.print("\r\n  ");
                  int evalDoAfterBody = _jspx_th_weblogic_tags_deprecated_PageTag_0.doAfterBody();
                  if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
              }
              // Ending the page here releases the page tag, the bean declaration and the action.
              if (_jspx_th_weblogic_tags_deprecated_PageTag_0.doEndTag() == Tag.SKIP_PAGE) {
                _activeTag = null;
                _releaseTags(_jspx_th_weblogic_tags_deprecated_PageTag_0);
                return;
              }
              _activeTag = _jspx_th_weblogic_tags_deprecated_PageTag_0.getParent();
              _jspx_th_weblogic_tags_deprecated_PageTag_0.release();
              out.print("\r\n\r\n");
              int evalDoAfterBody = _jspx_th_weblogic_tags_deprecated_DeclareBeanTag_0.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
          }
          // A bean declaration that ends the page releases itself and the action.
          if (_jspx_th_weblogic_tags_deprecated_DeclareBeanTag_0.doEndTag() == Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(_jspx_th_weblogic_tags_deprecated_DeclareBeanTag_0);
            return;
          }
          _activeTag = _jspx_th_weblogic_tags_deprecated_DeclareBeanTag_0.getParent();
          _jspx_th_weblogic_tags_deprecated_DeclareBeanTag_0.release();
          out.print("\r\n");
          // A repeat request from the action reruns the whole nested body, including a new lookup
          // of "action" and a new bean declaration.
          int evalDoAfterBody = _jspx_th_weblogic_tags_deprecated_ActionTag_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      // The outermost tag, so on SKIP_PAGE only it is released.
      if (_jspx_th_weblogic_tags_deprecated_ActionTag_0.doEndTag() == Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(_jspx_th_weblogic_tags_deprecated_ActionTag_0);
        return;
      }
      _activeTag = _jspx_th_weblogic_tags_deprecated_ActionTag_0.getParent();
      _jspx_th_weblogic_tags_deprecated_ActionTag_0.release();
      obj_action = (MBeanDialogAction) pageContext.findAttribute("action");
      out.print("\r\n");
    } catch (java.lang.Throwable e) {
      // Pops buffers until the original writer is back, so the error page writes to the response.
      // For example, an exception thrown with both dialogs buffered takes two pops.
      if (out != null && out != _originalOut) {
        while (out != null && out != _originalOut) {
          out = pageContext.popBody();
        }
      }
      // Each tag sets _activeTag before it starts and resets it to its parent after release. That
      // makes this call free exactly the handlers still live when the throw happened, innermost
      // first. A null _activeTag releases nothing.
      _releaseTags(_activeTag);
      ((PageContextImpl)pageContext).handlePageException(e);
    }
  }


  /**
   * A static form of _isStale that takes the checker directly, so the staleness query can be made
   * without an instance or servlet config.
   */
  public static boolean _staticIsStale(StaleChecker sci) {
      if (sci.isResourceStale("/war/webservices/Operation.jsp",1077838327687L, "7.0.5.0", "America/Los_Angeles"))
        return true;

    return false;
  }

  /**
   * Walks from t up the parent chain to the root and releases each handler; a null t does nothing.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag t) {
    while (t != null) {
      Tag tmp = t;
      // Reads the parent before calling release, since release may clear the handler's parent
      // link.
      t = t.getParent();
      // An Exception from one handler's release is dropped, so the handlers above it are still
      // released. An Error is not caught.
      try { tmp.release(); } catch (Exception ex) { }
    }
  }

}
