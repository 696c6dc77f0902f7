/*
 * Renders a console dialog page for one filter mapping entry of a web application descriptor, as a
 * servlet built on JspBase. _jspService gets a PageContext and then runs a fixed nest of custom
 * tags. An action tag exposes an MBeanDialogAction as "action", and a bean tag declares that
 * action's MBean. Inside a page tag and two dialog tags, a three-column form holds one reflecting
 * control each for the Filter, UrlPattern and Servlet attributes. The local _parent is kept on the
 * innermost open tag, so an early SKIP_PAGE return or a thrown exception can release that tag and
 * its enclosing tags through _releaseTags.
 */
package weblogic.management.console.webapp._war._webapp;

import java.io.IOException;

import javax.servlet.Servlet;
import javax.servlet.ServletContext;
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
 * Implements StaleIndicator so the container can ask, through _isStale, whether the page resource
 * is stale.
 */
public final class __filtermapping extends JspBase implements StaleIndicator {

  /**
   * Delegates to the servlet context, which must also be a StaleChecker or the cast throws
   * ClassCastException; it passes the same resource path and fixed arguments as _staticIsStale.
   */
  public boolean _isStale() {
    ServletContext application =  getServletConfig().getServletContext();
    StaleChecker checker = (StaleChecker)application;
    Object depend = null;
    long loadedAt = 0;

    if ( checker.isResourceStale("/war/webapp/FilterMapping.jsp", 1077838326843l, "7.0.5.0", "America/Los_Angeles")){
      return true;
    }
    return false;
  }


  /**
   * For each tag, the steps run in this order: create it, give it the page context and its
   * enclosing tag, call doStartTag, run its body loop, call doEndTag, then release it. Text
   * between tags is printed as literal CRLF and space strings.
   */
  @Override
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException {

    ServletContext application = getServletConfig().getServletContext();
    Object page = this;
    JspWriter out;
    PageContext pageContext;
    javax.servlet.jsp.tagext.Tag _parent = null;

    // Declare Tags that are used
    ActionTag _jsp_0_jsp_tagp_9_action_0 = null;
    // Every tag variable starts null and is created on first use; the reflecting control variable
    // is then reused for all three controls.
    DeclareBeanTag _jsp_1_jsp_tagp_9_action_1 = null;
    DialogTag _jsp_2_jsp_tagp_9_action_2 = null;
    ThreeColumnFormTag _jsp_3_jsp_tagp_9_action_3 = null;
    DialogTag _jsp_4_jsp_tagp_9_action_4 = null;
    ReflectingControlTag _jsp_5_jsp_tagp_9_action_5 = null;
    PageTag _jsp_6_jsp_tagp_9_action_6 = null;

    // initialize the JSP
    JspFactory _jspFactory = JspFactory.getDefaultFactory();

    // use the JspFactory to get the PageContext
    pageContext = _jspFactory.getPageContext((Servlet)page, request, response,
		 "/common/error.jsp", true, 8192, true);
    // The page context is requested with /common/error.jsp as error page, a session, an 8192-byte
    // buffer and autoflush on.
    out = pageContext.getOut();
    // out is reassigned whenever a body is pushed or popped; _originalOut keeps the base writer so
    // the error path can unwind back to it.
    JspWriter _originalOut = out;
    // Creates an HTTP session when the request has none.
    Object session = request.getSession(true);

    try {

      out.print("\r\n\r\n\r\n");
      MBeanDialogAction action;

      if (_jsp_0_jsp_tagp_9_action_0 == null) {
        _jsp_0_jsp_tagp_9_action_0 = new ActionTag();
      }

      _jsp_0_jsp_tagp_9_action_0.setPageContext(pageContext);
      _jsp_0_jsp_tagp_9_action_0.setParent(null);
      _parent = _jsp_0_jsp_tagp_9_action_0;

      // The id "action" must match the name looked up with findAttribute below.
      _jsp_0_jsp_tagp_9_action_0.setId(StringUtils.valueOf("action"));

      _jsp_0_jsp_tagp_9_action_0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));

      int __bodyAction__ = _jsp_0_jsp_tagp_9_action_0.doStartTag();

      // A buffered body is rejected here by throwing JspTagException, which the outer catch
      // forwards to the error page.
      if (__bodyAction__ == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

      // findAttribute searches page, request, session and application scope in turn; it yields
      // null if no scope holds "action".
      action = (MBeanDialogAction)
		       pageContext.findAttribute("action");

      // The loop body runs at least once unless doStartTag returned SKIP_BODY, and it repeats only
      // while doAfterBody returns EVAL_BODY_BUFFERED.
      if (__bodyAction__ != Tag.SKIP_BODY)
        for ( ;; ) {

          // Re-read on each pass so the nested tags see whatever the action tag currently stores.
          action = (MBeanDialogAction)
		       pageContext.findAttribute("action");

          out.print("\r\n");

          if (_jsp_1_jsp_tagp_9_action_1 == null) {
            _jsp_1_jsp_tagp_9_action_1 = new DeclareBeanTag();
          }

          _jsp_1_jsp_tagp_9_action_1.setPageContext(pageContext);
          _jsp_1_jsp_tagp_9_action_1.setParent(_jsp_0_jsp_tagp_9_action_0);
          _parent = _jsp_1_jsp_tagp_9_action_1;

          // If no "action" attribute was found, this throws NullPointerException, which is caught
          // below and handed to the error page.
          _jsp_1_jsp_tagp_9_action_1.setBean(action.getMBean());

          _jsp_1_jsp_tagp_9_action_1.setClass(StringUtils.valueOf("weblogic.management.descriptors.webapp.FilterMappingMBean"));

          int __bodyAction1__ = _jsp_1_jsp_tagp_9_action_1.doStartTag();

          if (__bodyAction1__ == BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }

          // The page, dialog and form tags all run inside this bean tag's body, so they see the
          // bean it declares.
          if (__bodyAction1__ != Tag.SKIP_BODY)
            for ( ;; ) {

              out.print("\r\n\r\n");

              if (_jsp_6_jsp_tagp_9_action_6 == null) {
                _jsp_6_jsp_tagp_9_action_6 = new PageTag();
              }

              _jsp_6_jsp_tagp_9_action_6.setPageContext(pageContext);
              _jsp_6_jsp_tagp_9_action_6.setParent(_jsp_1_jsp_tagp_9_action_1);
              _parent = _jsp_6_jsp_tagp_9_action_6;

              int __bodyAction5__ = _jsp_6_jsp_tagp_9_action_6.doStartTag();

              if (__bodyAction5__ == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }

              if (__bodyAction5__ != Tag.SKIP_BODY)
                for ( ;; ) {

                  out.print("\r\n  ");

                  if (_jsp_2_jsp_tagp_9_action_2 == null) {
                    _jsp_2_jsp_tagp_9_action_2 = new DialogTag();
                  }

                  _jsp_2_jsp_tagp_9_action_2.setPageContext(pageContext);
                  _jsp_2_jsp_tagp_9_action_2.setParent(_jsp_6_jsp_tagp_9_action_6);
                  _parent = _jsp_2_jsp_tagp_9_action_2;

                  // Unlike the other tags, this dialog tag may ask for a buffered body, so its
                  // result is checked for that before the body runs.
                  int __bodyAction2__ = _jsp_2_jsp_tagp_9_action_2.doStartTag();

                  if (__bodyAction2__ != Tag.SKIP_BODY) {

                    if (__bodyAction2__ == BodyTag.EVAL_BODY_BUFFERED) {
                      // From here on, text printed by the body goes into the tag's BodyContent,
                      // not the response, until the matching popBody in the finally block.
                      out = pageContext.pushBody();
                      _jsp_2_jsp_tagp_9_action_2.setBodyContent((BodyContent)out);
                      _jsp_2_jsp_tagp_9_action_2.doInitBody();
                    }

                    // the buffered body is popped however the body is left
                    try {
                      for ( ;; ) {

                        out.print("\r\n    ");

                        if (_jsp_4_jsp_tagp_9_action_4 == null) {
                          _jsp_4_jsp_tagp_9_action_4 = new DialogTag();
                        }

                        _jsp_4_jsp_tagp_9_action_4.setPageContext(pageContext);
                        _jsp_4_jsp_tagp_9_action_4.setParent(_jsp_2_jsp_tagp_9_action_2);
                        _parent = _jsp_4_jsp_tagp_9_action_4;

                        Object temp =
		 StringUtils.valueOf("config");

                        // Names this inner dialog "config"; it is nested in the unnamed outer
                        // dialog.
                        _jsp_4_jsp_tagp_9_action_4.setName((String)temp);

                        int __bodyAction4__ = _jsp_4_jsp_tagp_9_action_4.doStartTag();

                        if (__bodyAction4__ != Tag.SKIP_BODY) {

                          // Same buffered-body handling as the outer dialog, with its own push
                          // here and pop in the finally below, so the two buffers nest.
                          if (__bodyAction4__ == BodyTag.EVAL_BODY_BUFFERED) {
                            out = pageContext.pushBody();
                            _jsp_4_jsp_tagp_9_action_4.setBodyContent((BodyContent)out);
                            _jsp_4_jsp_tagp_9_action_4.doInitBody();
                          }

                          try {
                            for ( ;; ) {

                              out.print("\r\n      ");

                              if (_jsp_3_jsp_tagp_9_action_3 == null) {
                                _jsp_3_jsp_tagp_9_action_3 = new ThreeColumnFormTag();
                              }

                              _jsp_3_jsp_tagp_9_action_3.setPageContext(pageContext);
                              _jsp_3_jsp_tagp_9_action_3.setParent(_jsp_4_jsp_tagp_9_action_4);
                              _parent = _jsp_3_jsp_tagp_9_action_3;

                              // The form tag may not buffer its body; the three controls below are
                              // written into whatever writer out currently is.
                              int __bodyAction3__ = _jsp_3_jsp_tagp_9_action_3.doStartTag();

                              if (__bodyAction3__ == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              }

                              if (__bodyAction3__ != Tag.SKIP_BODY)
                                for ( ;; ) {

                                  out.print("\r\n        ");

                                  if (_jsp_5_jsp_tagp_9_action_5 == null) {
                                    _jsp_5_jsp_tagp_9_action_5 = new ReflectingControlTag();
                                  }

                                  _jsp_5_jsp_tagp_9_action_5.setPageContext(pageContext);
                                  _jsp_5_jsp_tagp_9_action_5.setParent(_jsp_3_jsp_tagp_9_action_3);
                                  _parent = _jsp_5_jsp_tagp_9_action_5;

                                  // Each control is configured only with the attribute name it
                                  // reflects; the value comes from the declared bean through the
                                  // control tag itself.
                                  _jsp_5_jsp_tagp_9_action_5.setAttribute(StringUtils.valueOf("Filter"));

                                  // The control has no body in this page; its doStartTag result
                                  // goes to fakeEmptyBodyTag instead of driving a loop here, and
                                  // doEndTag follows directly.
                                  StandardTagLib.fakeEmptyBodyTag(pageContext,
                                      _jsp_5_jsp_tagp_9_action_5, _jsp_5_jsp_tagp_9_action_5.doStartTag(), true);

                                  // On SKIP_PAGE the control and all its enclosing tags are
                                  // released and the rest of the page is not written; the finally
                                  // blocks still pop any pushed bodies.
                                  if (_jsp_5_jsp_tagp_9_action_5.doEndTag() == Tag.SKIP_PAGE) {
                                    _parent = null;
                                    _releaseTags(_jsp_5_jsp_tagp_9_action_5);
                                    return;
                                  }
                                  else {
                                    // _parent is moved back to the form tag before release, so an
                                    // exception after this point releases from the form outward.
                                    _parent = _jsp_5_jsp_tagp_9_action_5.getParent();
                                    _jsp_5_jsp_tagp_9_action_5.release();
                                  }

                                  out.print("\r\n        ");

                                  // The variable is already non-null after the first control, so
                                  // the released instance is reconfigured rather than recreated.
                                  if (_jsp_5_jsp_tagp_9_action_5 == null) {
                                    _jsp_5_jsp_tagp_9_action_5 = new ReflectingControlTag();
                                  }

                                  _jsp_5_jsp_tagp_9_action_5.setPageContext(pageContext);
                                  _jsp_5_jsp_tagp_9_action_5.setParent(_jsp_3_jsp_tagp_9_action_3);
                                  _parent = _jsp_5_jsp_tagp_9_action_5;

                                  // Second control, for the UrlPattern attribute; the same start,
                                  // end and release steps follow.
                                  _jsp_5_jsp_tagp_9_action_5.setAttribute(StringUtils.valueOf("UrlPattern"));

                                  StandardTagLib.fakeEmptyBodyTag(pageContext,
                                      _jsp_5_jsp_tagp_9_action_5, _jsp_5_jsp_tagp_9_action_5.doStartTag(), true);

                                  if (_jsp_5_jsp_tagp_9_action_5.doEndTag() == Tag.SKIP_PAGE) {
                                    _parent = null;
                                    _releaseTags(_jsp_5_jsp_tagp_9_action_5);
                                    return;
                                  }
                                  else {
                                    _parent = _jsp_5_jsp_tagp_9_action_5.getParent();
                                    _jsp_5_jsp_tagp_9_action_5.release();
                                  }

                                  out.print("\r\n        ");

                                  if (_jsp_5_jsp_tagp_9_action_5 == null) {
                                    _jsp_5_jsp_tagp_9_action_5 = new ReflectingControlTag();
                                  }

                                  _jsp_5_jsp_tagp_9_action_5.setPageContext(pageContext);
                                  _jsp_5_jsp_tagp_9_action_5.setParent(_jsp_3_jsp_tagp_9_action_3);
                                  _parent = _jsp_5_jsp_tagp_9_action_5;

                                  // Third control, for the Servlet attribute.
                                  _jsp_5_jsp_tagp_9_action_5.setAttribute(StringUtils.valueOf("Servlet"));

                                  StandardTagLib.fakeEmptyBodyTag(pageContext,
                                      _jsp_5_jsp_tagp_9_action_5, _jsp_5_jsp_tagp_9_action_5.doStartTag(), true);

                                  if (_jsp_5_jsp_tagp_9_action_5.doEndTag() == Tag.SKIP_PAGE) {
                                    _parent = null;
                                    _releaseTags(_jsp_5_jsp_tagp_9_action_5);
                                    return;
                                  }
                                  else {
                                    _parent = _jsp_5_jsp_tagp_9_action_5.getParent();
                                    _jsp_5_jsp_tagp_9_action_5.release();
                                  }

                                  out.print("\r\n      ");
                                  int evalDoAfterBody3 = _jsp_3_jsp_tagp_9_action_3.doAfterBody();

                                  // Only EVAL_BODY_BUFFERED runs the form body again; any other
                                  // value ends the loop.
                                  if (evalDoAfterBody3 != BodyTag.EVAL_BODY_BUFFERED)
                                    break;
                                }

                              // Ending the form happens after all three controls, whose output
                              // must already be in the writer.
                              if (_jsp_3_jsp_tagp_9_action_3.doEndTag() == Tag.SKIP_PAGE) {
                                _parent = null;
                                _releaseTags(_jsp_3_jsp_tagp_9_action_3);
                                return;
                              }
                              else {
                                _parent = _jsp_3_jsp_tagp_9_action_3.getParent();
                                _jsp_3_jsp_tagp_9_action_3.release();
                              }

                              out.print("\r\n    ");
                              int evalDoAfterBody4 = _jsp_4_jsp_tagp_9_action_4.doAfterBody();

                              if (evalDoAfterBody4 != BodyTag.EVAL_BODY_BUFFERED)
                                break;
                            }
                          } finally {
                            // Pops only if this tag pushed, so out returns to the outer dialog's
                            // buffer or the page writer even when the body threw.
                            if (__bodyAction4__ == BodyTag.EVAL_BODY_BUFFERED) {
                              out = pageContext.popBody();
                            }
                          }
                        }

                        // doEndTag is called after the pop, so the tag sees its finished
                        // BodyContent and out is again the enclosing writer.
                        if (_jsp_4_jsp_tagp_9_action_4.doEndTag() == Tag.SKIP_PAGE) {
                          _parent = null;
                          _releaseTags(_jsp_4_jsp_tagp_9_action_4);
                          return;
                        }
                        else {
                          _parent = _jsp_4_jsp_tagp_9_action_4.getParent();
                          _jsp_4_jsp_tagp_9_action_4.release();
                        }

                        out.print("\r\n  ");
                        int evalDoAfterBody2 = _jsp_2_jsp_tagp_9_action_2.doAfterBody();

                        if (evalDoAfterBody2 != BodyTag.EVAL_BODY_BUFFERED)
                          break;
                      }
                    } finally {
                      // Pops the outer dialog's buffer, restoring the writer that was current
                      // before its pushBody.
                      if (__bodyAction2__ == BodyTag.EVAL_BODY_BUFFERED) {
                        out = pageContext.popBody();
                      }
                    }
                  }

                  // The outer dialog ends only after both bodies have been popped.
                  if (_jsp_2_jsp_tagp_9_action_2.doEndTag() == Tag.SKIP_PAGE) {
                    _parent = null;
                    _releaseTags(_jsp_2_jsp_tagp_9_action_2);
                    return;
                  }
                  else {
                    _parent = _jsp_2_jsp_tagp_9_action_2.getParent();
                    _jsp_2_jsp_tagp_9_action_2.release();
                  }

                  out.print("\r\n  ");
                  int evalDoAfterBody5 = _jsp_6_jsp_tagp_9_action_6.doAfterBody();

                  if (evalDoAfterBody5 != BodyTag.EVAL_BODY_BUFFERED)
                    break;
                }

              // Ending the page tag returns control to the bean tag's body loop.
              if (_jsp_6_jsp_tagp_9_action_6.doEndTag() == Tag.SKIP_PAGE) {
                _parent = null;
                _releaseTags(_jsp_6_jsp_tagp_9_action_6);
                return;
              }
              else {
                _parent = _jsp_6_jsp_tagp_9_action_6.getParent();
                _jsp_6_jsp_tagp_9_action_6.release();
              }

              out.print("\r\n\r\n");
              int evalDoAfterBody1 = _jsp_1_jsp_tagp_9_action_1.doAfterBody();

              if (evalDoAfterBody1 != BodyTag.EVAL_BODY_BUFFERED)
                break;
            }

          // The bean tag ends after the whole page, so its declaration covers every control above.
          if (_jsp_1_jsp_tagp_9_action_1.doEndTag() == Tag.SKIP_PAGE) {
            _parent = null;
            _releaseTags(_jsp_1_jsp_tagp_9_action_1);
            return;
          }
          else {
            _parent = _jsp_1_jsp_tagp_9_action_1.getParent();
            _jsp_1_jsp_tagp_9_action_1.release();
          }

          out.print("\r\n");
          int evalDoAfterBody = _jsp_0_jsp_tagp_9_action_0.doAfterBody();

          if (evalDoAfterBody != BodyTag.EVAL_BODY_BUFFERED)
            break;
        }

      // The outermost tag ends last; a SKIP_PAGE here stops only the final newline from being
      // written.
      if (_jsp_0_jsp_tagp_9_action_0.doEndTag() == Tag.SKIP_PAGE) {
        _parent = null;
        _releaseTags(_jsp_0_jsp_tagp_9_action_0);
        return;
      }
      else {
        _parent = _jsp_0_jsp_tagp_9_action_0.getParent();
        _jsp_0_jsp_tagp_9_action_0.release();
      }

      action = (MBeanDialogAction)
		       pageContext.findAttribute("action");

      out.print("\r\n");

    } catch (Throwable e) {
    	// Unwinds any bodies still pushed when the exception hit, so the error handling writes
    	// through the page's own writer.
    	while (out != null && out != _originalOut)
    	      out = pageContext.popBody();
      // _parent is the innermost tag open at the failure, or null if none was open, so only
      // started tags are released.
      _releaseTags(_parent);

      ((PageContextImpl)pageContext).handlePageException(e);
    }
  }

  /**
   * Releases the given tag and all of its ancestors, innermost first.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag _parent) {
    while (_parent != null) {
      javax.servlet.jsp.tagext.Tag tag = _parent;
      // The parent is read before release so the walk keeps its link upward.
      _parent = tag.getParent();

      try {
        // Exceptions from one release are swallowed so the remaining enclosing tags are still
        // released.
        tag.release();
      } catch (Exception e) {}
    }
  }
  
  /**
   * Performs the same staleness check as _isStale with a caller-supplied checker, so no servlet
   * instance or context is needed; it returns true only when the checker reports the resource
   * stale.
   */
  public static boolean _staticIsStale(StaleChecker checker){
    Object depend = null;
    long loadedAt = 0;

    if ( checker.isResourceStale("/war/webapp/FilterMapping.jsp", 1077838326843l, "7.0.5.0", "America/Los_Angeles")){
      return true;
    }
    return false;
  }
}
