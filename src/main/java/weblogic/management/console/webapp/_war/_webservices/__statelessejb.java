/*
 * Renders a console page that takes the MBean held by an MBeanDialogAction, declares it as a
 * StatelessEJBMBean, and lays out four reflected attributes (ComponentName, EJBLink.JarPath,
 * EJBLink.EJBName, JNDIName.Path) in a three-column form inside two nested dialogs. _jspService
 * drives each tag handler through a strict setPageContext, setParent, attributes, doStartTag,
 * body, doAfterBody, doEndTag, release sequence. The local variable parent always tracks the
 * innermost open handler, so an early SKIP_PAGE or a thrown error can release the whole open chain
 * through _releaseTags. The two staleness methods ask a StaleChecker the same question about the
 * page resource, one reaching the checker through the servlet context and one taking it as an
 * argument.
 */
package weblogic.management.console.webapp._war._webservices;

/**
 * Implementing StaleIndicator lets the container ask this servlet, through _isStale, whether its
 * page source is out of date.
 */
public final class __statelessejb extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
    

  //used to find if a jsp is stale
  public boolean  _isStale() {
    // The servlet context must itself implement StaleChecker; if it does not, this cast throws
    // ClassCastException.
    weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    Object __dependants[] = null;
    long __lastModified[] = null;


    // The result is whatever the checker reports for this resource path and the fixed values
    // passed with it; the method adds no logic of its own.
    if (checker.isResourceStale("/war/webservices/StatelessEJB.jsp", 1077838327703l, "7.0.5.0", "America/Los_Angeles")) {
return true;
}

return false;
  }


  // processes requests for this page
  public void _jspService(javax.servlet.http.HttpServletRequest request,
    javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException {
    final javax.servlet.ServletConfig config = getServletConfig();
    final javax.servlet.ServletContext application = config.getServletContext();
    // Holds the innermost tag handler that is currently open; the catch block and every SKIP_PAGE
    // exit release from here upward.
    javax.servlet.jsp.tagext.Tag parent = null;
    // Each eval variable keeps the doStartTag result of one handler, so the finally blocks can
    // tell later whether a body was pushed.
    int __jspx_eval_66403cd9a9_1 = 0;
    int __jspx_eval_66403cd9a9_2 = 0;
    int __jspx_eval_66403cd9a9_3 = 0;
    int __jspx_eval_66403cd9a9_4 = 0;
    int __jspx_eval_66403cd9a9_5 = 0;
    int __jspx_eval_66403cd9a9_6 = 0;
    int __jspx_eval_66403cd9a9_7 = 0;
    // Handler variables start null and are created on first use; the same instance is then reused
    // for later uses of the same tag.
    weblogic.management.console.tags.deprecated.ActionTag __jspx_th_action_66403cd9a9_0 = null;
    weblogic.management.console.tags.deprecated.DeclareBeanTag __jspx_th_dec_66403cd9a9_1 = null;
    weblogic.management.console.tags.form.DialogTag __jspx_th_dlg_66403cd9a9_2 = null;
    weblogic.management.console.tags.form.ThreeColumnFormTag __jspx_th_tfrm_66403cd9a9_3 = null;
    weblogic.management.console.tags.form.DialogTag __jspx_th_dlg_66403cd9a9_4 = null;
    weblogic.management.console.tags.form.ReflectingControlTag __jspx_th_ri_66403cd9a9_5 = null;
    weblogic.management.console.tags.deprecated.PageTag __jspx_th_pt_66403cd9a9_6 = null;
    __statelessejb _jsp = this;
    // Standard page context request: error page /common/error.jsp, a session is required, an
    // 8192-byte buffer, and auto-flush on.
    final javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    // Keeps the top-level writer so the catch block knows how many pushed body writers to unwind.
    final javax.servlet.jsp.JspWriter  initOut = out;
    // Passing true makes the container create a session when the request has none.
    final javax.servlet.http.HttpSession session = request.getSession(true);
    try {
      out.print("\r\n\r\n\r\n");
      weblogic.management.console.actions.mbean.MBeanDialogAction action;
      action = null;
      if (__jspx_th_action_66403cd9a9_0 == null) {
        __jspx_th_action_66403cd9a9_0 = new weblogic.management.console.tags.deprecated.ActionTag();
      }
      // Each handler gets the page context and its enclosing handler before any attribute or
      // lifecycle call, as the Tag contract requires.
      __jspx_th_action_66403cd9a9_0.setPageContext(pageContext);
      __jspx_th_action_66403cd9a9_0.setParent(null);
      // parent moves to each handler as it opens, so an exception from here on releases this
      // handler and all its ancestors.
      parent = __jspx_th_action_66403cd9a9_0; 
      // id "action" is the page-scope name that findAttribute reads back just after doStartTag.
      __jspx_th_action_66403cd9a9_0.setId(weblogic.utils.StringUtils.valueOf("action"));
      __jspx_th_action_66403cd9a9_0.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
      // The start result decides whether the body runs; this handler is not a body tag, so a
      // buffered result is treated as an error.
      __jspx_eval_66403cd9a9_1 = __jspx_th_action_66403cd9a9_0.doStartTag();
      if (__jspx_eval_66403cd9a9_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

      // get variables
      action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
      // The body only runs when the start result is not SKIP_BODY; the do/while then repeats it
      // for as long as doAfterBody asks again.
      if (__jspx_eval_66403cd9a9_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          // get variables
          action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
          out.print("\r\n");
          if (__jspx_th_dec_66403cd9a9_1 == null) {
            __jspx_th_dec_66403cd9a9_1 = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
          }
          __jspx_th_dec_66403cd9a9_1.setPageContext(pageContext);
          // The declared bean is nested under the action handler, so its getParent chain leads
          // back to the action for release.
          __jspx_th_dec_66403cd9a9_1.setParent(__jspx_th_action_66403cd9a9_0);
          parent = __jspx_th_dec_66403cd9a9_1; 
          // Precondition: the action attribute found in page scope must be non-null here, because
          // getMBean is called on it directly; a failure lands in the catch block.
          __jspx_th_dec_66403cd9a9_1.setBean(action.getMBean());
          __jspx_th_dec_66403cd9a9_1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.webservice.StatelessEJBMBean"));
          __jspx_eval_66403cd9a9_2 = __jspx_th_dec_66403cd9a9_1.doStartTag();
          if (__jspx_eval_66403cd9a9_2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
            throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

          // Everything from here through the dialogs and form is rendered only while the declared
          // bean keeps its body open.
          if (__jspx_eval_66403cd9a9_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            do {
              out.print("\r\n");
              if (__jspx_th_pt_66403cd9a9_6 == null) {
                __jspx_th_pt_66403cd9a9_6 = new weblogic.management.console.tags.deprecated.PageTag();
              }
              // The page tag sits under the bean declaration; the output written before each
              // nested tag is the template whitespace of the page.
              __jspx_th_pt_66403cd9a9_6.setPageContext(pageContext);
              __jspx_th_pt_66403cd9a9_6.setParent(__jspx_th_dec_66403cd9a9_1);
              parent = __jspx_th_pt_66403cd9a9_6; 
              __jspx_eval_66403cd9a9_3 = __jspx_th_pt_66403cd9a9_6.doStartTag();
              if (__jspx_eval_66403cd9a9_3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

              if (__jspx_eval_66403cd9a9_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                do {
                  out.print("\r\n  ");
                  if (__jspx_th_dlg_66403cd9a9_2 == null) {
                    __jspx_th_dlg_66403cd9a9_2 = new weblogic.management.console.tags.form.DialogTag();
                  }
                  __jspx_th_dlg_66403cd9a9_2.setPageContext(pageContext);
                  __jspx_th_dlg_66403cd9a9_2.setParent(__jspx_th_pt_66403cd9a9_6);
                  parent = __jspx_th_dlg_66403cd9a9_2; 
                  // DialogTag may ask for a buffered body, unlike the outer handlers, so its
                  // result is checked for EVAL_BODY_BUFFERED instead of rejected.
                  __jspx_eval_66403cd9a9_4 = __jspx_th_dlg_66403cd9a9_2.doStartTag();

                  if (__jspx_eval_66403cd9a9_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    // For a buffered body the writer is swapped for a BodyContent that the dialog
                    // receives before doInitBody; everything printed below goes into it.
                    if (__jspx_eval_66403cd9a9_4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                      out = pageContext.pushBody();
                      __jspx_th_dlg_66403cd9a9_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                      __jspx_th_dlg_66403cd9a9_2.doInitBody();
                    }
                    // The try ensures the pushed body writer is popped even if the body throws, so
                    // out points at the right writer again afterwards.
                    try {
                    do {
                      out.print("\r\n    ");
                      if (__jspx_th_dlg_66403cd9a9_4 == null) {
                        __jspx_th_dlg_66403cd9a9_4 = new weblogic.management.console.tags.form.DialogTag();
                      }
                      __jspx_th_dlg_66403cd9a9_4.setPageContext(pageContext);
                      // The inner dialog is nested inside the outer one and named config; the name
                      // is set before doStartTag so the start logic can see it.
                      __jspx_th_dlg_66403cd9a9_4.setParent(__jspx_th_dlg_66403cd9a9_2);
                      parent = __jspx_th_dlg_66403cd9a9_4; 
                      __jspx_th_dlg_66403cd9a9_4.setName(weblogic.utils.StringUtils.valueOf("config"));
                      __jspx_eval_66403cd9a9_5 = __jspx_th_dlg_66403cd9a9_4.doStartTag();

                      // Same buffering rule as the outer dialog, tracked in its own eval variable
                      // so each finally pops only the body it pushed.
                      if (__jspx_eval_66403cd9a9_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        if (__jspx_eval_66403cd9a9_5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                          out = pageContext.pushBody();
                          __jspx_th_dlg_66403cd9a9_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                          __jspx_th_dlg_66403cd9a9_4.doInitBody();
                        }
                        try {
                        do {
                          out.print("\r\n      ");
                          if (__jspx_th_tfrm_66403cd9a9_3 == null) {
                            __jspx_th_tfrm_66403cd9a9_3 = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                          }
                          __jspx_th_tfrm_66403cd9a9_3.setPageContext(pageContext);
                          __jspx_th_tfrm_66403cd9a9_3.setParent(__jspx_th_dlg_66403cd9a9_4);
                          parent = __jspx_th_tfrm_66403cd9a9_3; 
                          // ThreeColumnFormTag is not a body tag, so it must not return
                          // EVAL_BODY_BUFFERED; its body holds the four reflecting controls.
                          __jspx_eval_66403cd9a9_6 = __jspx_th_tfrm_66403cd9a9_3.doStartTag();
                          if (__jspx_eval_66403cd9a9_6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                            throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                          if (__jspx_eval_66403cd9a9_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            do {
                              out.print("\r\n        ");
                              // The same ReflectingControlTag instance is used for all four
                              // controls; after the first, the null check is false and only
                              // attributes are reset.
                              if (__jspx_th_ri_66403cd9a9_5 == null) {
                                __jspx_th_ri_66403cd9a9_5 = new weblogic.management.console.tags.form.ReflectingControlTag();
                              }
                              __jspx_th_ri_66403cd9a9_5.setPageContext(pageContext);
                              __jspx_th_ri_66403cd9a9_5.setParent(__jspx_th_tfrm_66403cd9a9_3);
                              parent = __jspx_th_ri_66403cd9a9_5; 
                              // Each control is configured by one attribute name only; the dotted
                              // names such as EJBLink.JarPath are passed through as plain strings.
                              __jspx_th_ri_66403cd9a9_5.setAttribute(weblogic.utils.StringUtils.valueOf("ComponentName"));
                              __jspx_eval_66403cd9a9_7 = __jspx_th_ri_66403cd9a9_5.doStartTag();
                              // The control has no body in the page; this call passes its start
                              // result and the page context so the empty body is dealt with before
                              // doEndTag.
                              weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, __jspx_th_ri_66403cd9a9_5, __jspx_eval_66403cd9a9_7, true);
                              // SKIP_PAGE ends the request at once: parent is cleared and this
                              // control plus every enclosing handler is released before returning.
                              if (__jspx_th_ri_66403cd9a9_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                parent = null;
                                _releaseTags(__jspx_th_ri_66403cd9a9_5);
                                return;
                              }
                              // Restoring parent before release keeps the open chain accurate for
                              // the next control or for an exception between tags.
                              parent = __jspx_th_ri_66403cd9a9_5.getParent();
                              // Released after each use so the reused instance does not carry the
                              // previous control's state into the next one.
                              __jspx_th_ri_66403cd9a9_5.release();
                              out.print("\r\n        ");
                              if (__jspx_th_ri_66403cd9a9_5 == null) {
                                __jspx_th_ri_66403cd9a9_5 = new weblogic.management.console.tags.form.ReflectingControlTag();
                              }
                              __jspx_th_ri_66403cd9a9_5.setPageContext(pageContext);
                              __jspx_th_ri_66403cd9a9_5.setParent(__jspx_th_tfrm_66403cd9a9_3);
                              parent = __jspx_th_ri_66403cd9a9_5; 
                              // Second control, same lifecycle as the first, for the jar path of
                              // the EJB link.
                              __jspx_th_ri_66403cd9a9_5.setAttribute(weblogic.utils.StringUtils.valueOf("EJBLink.JarPath"));
                              __jspx_eval_66403cd9a9_7 = __jspx_th_ri_66403cd9a9_5.doStartTag();
                              weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, __jspx_th_ri_66403cd9a9_5, __jspx_eval_66403cd9a9_7, true);
                              if (__jspx_th_ri_66403cd9a9_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                parent = null;
                                _releaseTags(__jspx_th_ri_66403cd9a9_5);
                                return;
                              }
                              parent = __jspx_th_ri_66403cd9a9_5.getParent();
                              __jspx_th_ri_66403cd9a9_5.release();
                              out.print("\r\n        ");
                              if (__jspx_th_ri_66403cd9a9_5 == null) {
                                __jspx_th_ri_66403cd9a9_5 = new weblogic.management.console.tags.form.ReflectingControlTag();
                              }
                              __jspx_th_ri_66403cd9a9_5.setPageContext(pageContext);
                              __jspx_th_ri_66403cd9a9_5.setParent(__jspx_th_tfrm_66403cd9a9_3);
                              parent = __jspx_th_ri_66403cd9a9_5; 
                              // Third control, for the EJB name of the EJB link; if it throws,
                              // parent is this control and seven handlers are released: control,
                              // form, both dialogs, page, bean declaration and action.
                              __jspx_th_ri_66403cd9a9_5.setAttribute(weblogic.utils.StringUtils.valueOf("EJBLink.EJBName"));
                              __jspx_eval_66403cd9a9_7 = __jspx_th_ri_66403cd9a9_5.doStartTag();
                              weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, __jspx_th_ri_66403cd9a9_5, __jspx_eval_66403cd9a9_7, true);
                              if (__jspx_th_ri_66403cd9a9_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                parent = null;
                                _releaseTags(__jspx_th_ri_66403cd9a9_5);
                                return;
                              }
                              parent = __jspx_th_ri_66403cd9a9_5.getParent();
                              __jspx_th_ri_66403cd9a9_5.release();
                              out.print("\r\n        ");
                              if (__jspx_th_ri_66403cd9a9_5 == null) {
                                __jspx_th_ri_66403cd9a9_5 = new weblogic.management.console.tags.form.ReflectingControlTag();
                              }
                              __jspx_th_ri_66403cd9a9_5.setPageContext(pageContext);
                              __jspx_th_ri_66403cd9a9_5.setParent(__jspx_th_tfrm_66403cd9a9_3);
                              parent = __jspx_th_ri_66403cd9a9_5; 
                              // Fourth and last control, for the JNDI name path.
                              __jspx_th_ri_66403cd9a9_5.setAttribute(weblogic.utils.StringUtils.valueOf("JNDIName.Path"));
                              __jspx_eval_66403cd9a9_7 = __jspx_th_ri_66403cd9a9_5.doStartTag();
                              weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, __jspx_th_ri_66403cd9a9_5, __jspx_eval_66403cd9a9_7, true);
                              if (__jspx_th_ri_66403cd9a9_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                parent = null;
                                _releaseTags(__jspx_th_ri_66403cd9a9_5);
                                return;
                              }
                              parent = __jspx_th_ri_66403cd9a9_5.getParent();
                              __jspx_th_ri_66403cd9a9_5.release();
                              out.print("\r\n      ");
                              // The form body with its four controls is repeated only while the
                              // form returns EVAL_BODY_AGAIN.
                              if (__jspx_th_tfrm_66403cd9a9_3.doAfterBody() != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
                                break;
                            } while (true);
                          }
                          // End of the form; after this parent reverts to the inner dialog.
                          if (__jspx_th_tfrm_66403cd9a9_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            parent = null;
                            _releaseTags(__jspx_th_tfrm_66403cd9a9_3);
                            return;
                          }
                          parent = __jspx_th_tfrm_66403cd9a9_3.getParent();
                          __jspx_th_tfrm_66403cd9a9_3.release();
                          out.print("\r\n    ");
                          // doAfterBody on the inner dialog runs while out may still be its
                          // BodyContent, so repeats append to the same buffer.
                          if (__jspx_th_dlg_66403cd9a9_4.doAfterBody() != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
                            break;
                        } while (true);
                        } finally {
                          // restore the writer replaced by the buffered body
                          if (__jspx_eval_66403cd9a9_5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                            out = pageContext.popBody();
                        }
                      }
                      // The inner dialog's doEndTag runs after its finally has popped any buffered
                      // body, so the end logic sees the restored writer.
                      if (__jspx_th_dlg_66403cd9a9_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        parent = null;
                        _releaseTags(__jspx_th_dlg_66403cd9a9_4);
                        return;
                      }
                      parent = __jspx_th_dlg_66403cd9a9_4.getParent();
                      __jspx_th_dlg_66403cd9a9_4.release();
                      out.print("\r\n  ");
                      // Repeat decision for the outer dialog, made with the inner dialog already
                      // ended and released.
                      if (__jspx_th_dlg_66403cd9a9_2.doAfterBody() != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
                        break;
                    } while (true);
                    } finally {
                      // restore the writer replaced by the buffered body
                      if (__jspx_eval_66403cd9a9_4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                        out = pageContext.popBody();
                    }
                  }
                  // The outer dialog also ends after its own body has been popped.
                  if (__jspx_th_dlg_66403cd9a9_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    parent = null;
                    _releaseTags(__jspx_th_dlg_66403cd9a9_2);
                    return;
                  }
                  parent = __jspx_th_dlg_66403cd9a9_2.getParent();
                  __jspx_th_dlg_66403cd9a9_2.release();
                  out.print("\r\n  ");
                  // The page tag decides whether its body, holding the outer dialog, is rendered
                  // again.
                  if (__jspx_th_pt_66403cd9a9_6.doAfterBody() != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
              }
              // Closing the page tag returns parent to the bean declaration.
              if (__jspx_th_pt_66403cd9a9_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                parent = null;
                _releaseTags(__jspx_th_pt_66403cd9a9_6);
                return;
              }
              parent = __jspx_th_pt_66403cd9a9_6.getParent();
              __jspx_th_pt_66403cd9a9_6.release();
              out.print("\r\n\r\n");
              // The bean declaration's repeat check comes after the page tag is fully closed.
              if (__jspx_th_dec_66403cd9a9_1.doAfterBody() != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
          }
          // Ending the bean declaration leaves only the action handler open.
          if (__jspx_th_dec_66403cd9a9_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            parent = null;
            _releaseTags(__jspx_th_dec_66403cd9a9_1);
            return;
          }
          parent = __jspx_th_dec_66403cd9a9_1.getParent();
          __jspx_th_dec_66403cd9a9_1.release();
          out.print("\r\n");
          // When the action body repeats, action is looked up again at the top of the loop, so the
          // declaration always gets the current attribute.
          if (__jspx_th_action_66403cd9a9_0.doAfterBody() != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      // Last handler to close; after this, parent is null because the action was given no
      // enclosing tag.
      if (__jspx_th_action_66403cd9a9_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        parent = null;
        _releaseTags(__jspx_th_action_66403cd9a9_0);
        return;
      }
      parent = __jspx_th_action_66403cd9a9_0.getParent();
      __jspx_th_action_66403cd9a9_0.release();
      // get variables
      action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
      // Trailing template output after all tags are closed.
      out.print("\r\n");
    } catch (Throwable t) {
      while (out!=null && out!=initOut) out = pageContext.popBody();
      // Releases the innermost open handler and its ancestors before the error is passed on to the
      // page context.
      _releaseTags(parent);
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);
    }
  }// end of _jspService()

	/**
	* Release a chain of tags
	*
	* @param t a tag, the first of the chain of tags to be released
	*/
	private static void _releaseTags(javax.servlet.jsp.tagext.Tag t) {
		// Walks upward from the given handler until a handler with no parent; a null argument
		// releases nothing.
		while (t != null) {
			javax.servlet.jsp.tagext.Tag releasedTag = t;
			// The parent is read before release because release may reset the handler's state,
			// parent included.
			t = t.getParent();
			try {
				// An exception from one release is ignored so the rest of the chain is still
				// released.
				releasedTag.release();
			} catch (Exception ignore) {
			}
		}
	}
	


  //used to find if a jsp is stale
  public static boolean  _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {

    Object __dependants[] = null;
    long __lastModified[] = null;


    // Same query as _isStale, but against a checker supplied by the caller, so it can be asked
    // without an instance of this servlet.
    if (checker.isResourceStale("/war/webservices/StatelessEJB.jsp", 1077838327703l, "7.0.5.0", "America/Los_Angeles")) {
return true;
}

return false;
  }
}
