/*
 * Drives a nested set of custom tags that lay out a dialog with two controls, RoleName and
 * PrincipalNames, for a security role assignment bean. _jspService opens the tags in a fixed
 * order: action, declared bean, page, outer dialog, the inner dialog named "config", the
 * three-column form and then the two reflecting controls. Each tag gets its page context and
 * parent before doStartTag and is released after doEndTag. The local __parent tracks the innermost
 * started tag, so a thrown error or an early SKIP_PAGE can release that tag's whole chain through
 * _releaseTags. _isStale and _staticIsStale ask a StaleChecker whether the fixed resource path is
 * stale.
 */
package weblogic.management.console.webapp._ejb._weblogic;

public final class __securityroleassignment extends weblogic.servlet.jsp.JspBase
  implements weblogic.servlet.jsp.StaleIndicator {

  /**
   * Needs the servlet context to implement StaleChecker, since the cast fails with
   * ClassCastException otherwise, and returns exactly what isResourceStale reports for this path
   * and its fixed arguments.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker checker =
      (weblogic.servlet.jsp.StaleChecker)this.getServletConfig().
        getServletContext();
    if(checker.isResourceStale("/ejb/weblogic/SecurityRoleAssignment.jsp", 1077838324328L, "7.0.5.0", "America/Los_Angeles")) return true;
    return false;
  }

  /**
   * Each container tag runs its body in a do-while loop, so the body runs at least once after a
   * non-SKIP_BODY start and repeats while doAfterBody returns EVAL_BODY_AGAIN. A SKIP_PAGE from
   * any doEndTag stops the method at once.
   */
  public void _jspService(javax.servlet.http.HttpServletRequest request,
    javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException {

    this.getServletConfig().getServletContext();
    javax.servlet.jsp.tagext.Tag __parent = null;
    javax.servlet.jsp.JspFactory __jspfactory = javax.servlet.jsp.JspFactory.
      getDefaultFactory();
    weblogic.management.console.tags.deprecated.ActionTag __ActionTag = null;
    weblogic.management.console.tags.deprecated.DeclareBeanTag
      __DeclareBeanTag = null;
    weblogic.management.console.tags.form.DialogTag __dialogTag0 = null;
    weblogic.management.console.tags.form.ThreeColumnFormTag __threeColumnFormTag0 =
      null;
    weblogic.management.console.tags.form.DialogTag __dialogTag1 = null;
    weblogic.management.console.tags.form.ReflectingControlTag
      __reflectingControlTag0 = null;
    weblogic.management.console.tags.deprecated.PageTag __PageTag = null;
    __securityroleassignment page = this;
    // The page context sends uncaught errors to /common/error.jsp and asks for a session, a buffer
    // of 8192 bytes and autoflush.
    javax.servlet.jsp.PageContext pageContext = __jspfactory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    // Kept so the catch block can tell when every pushed body has been popped and out is the
    // page's own writer again.
    javax.servlet.jsp.JspWriter __originalOut = out;
    request.getSession(true);
    try {
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      // Stays null until the action tag has started and stored an object under the id "action",
      // which findAttribute then picks up.
      weblogic.management.console.actions.mbean.MBeanDialogAction action =
        (weblogic.management.console.actions.mbean.
        MBeanDialogAction)null;
      if (__ActionTag == null) {
        __ActionTag = new weblogic.management.console.tags.deprecated.
          ActionTag();
      }
      __ActionTag.setPageContext(pageContext);
      __ActionTag.setParent(null);
      __parent = __ActionTag;
      __ActionTag.setId(weblogic.utils.StringUtils.valueOf("action"));
      __ActionTag.setClass(weblogic.utils.StringUtils.
        valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
      int evalTag = __ActionTag.doStartTag();
      // Tags that do not implement BodyTag may not ask for buffering. The JspTagException thrown
      // here lands in the outer catch and goes to handlePageException like any other error.
      if (evalTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      action = (weblogic.management.console.actions.mbean.
        MBeanDialogAction)pageContext.findAttribute("action");
      if (evalTag != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          // Looked up again on each pass because the body may run more than once. If nothing was
          // stored, action is null and the getMBean call below throws, which also ends in the
          // catch block.
          action = (weblogic.management.console.actions.mbean.
            MBeanDialogAction)pageContext.findAttribute("action");
          out.print("\r\n");
          if (__DeclareBeanTag == null) {
            __DeclareBeanTag = new weblogic.management.console.tags.deprecated.
              DeclareBeanTag();
          }
          __DeclareBeanTag.setPageContext(pageContext);
          __DeclareBeanTag.setParent(__ActionTag);
          __parent = __DeclareBeanTag;
          // Passes the action's bean to the declare tag together with the interface name it is
          // declared as.
          __DeclareBeanTag.setBean(action.getMBean());
          __DeclareBeanTag.setClass(weblogic.
            utils.StringUtils.
            valueOf(
            "weblogic.management.descriptors.weblogic.SecurityRoleAssignmentMBean"));
          evalTag = __DeclareBeanTag.doStartTag();
          if (evalTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
            throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          if (evalTag != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            do {
              out.print("\r\n");
              out.print("\r\n");
              if (__PageTag == null) {
                __PageTag = new weblogic.management.console.tags.deprecated.
                  PageTag();
              }
              __PageTag.setPageContext(pageContext);
              __PageTag.setParent(__DeclareBeanTag);
              __parent = __PageTag;
              evalTag = __PageTag.doStartTag();
              if (evalTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              if (evalTag != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                do {
                  out.print("\r\n  ");
                  if (__dialogTag0 == null) {
                    __dialogTag0 = new weblogic.management.console.tags.form.
                      DialogTag();
                  }
                  __dialogTag0.setPageContext(pageContext);
                  __dialogTag0.setParent(__PageTag);
                  __parent = __dialogTag0;
                  // kept separately so the matching popBody sees this tag's own start result
                  int evalDialog0 = __dialogTag0.doStartTag();
                  // The dialog tag may choose buffering. In that case out is swapped for a
                  // BodyContent that the tag owns, and doInitBody runs once before the first body
                  // pass. All body output then goes to that buffer until the matching popBody in
                  // the finally block.
                  if (evalDialog0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    if (evalDialog0 == javax.servlet.jsp.tagext.BodyTag.
                      EVAL_BODY_BUFFERED) {
                      out = pageContext.pushBody();
                      __dialogTag0.setBodyContent((javax.servlet.jsp.tagext.
                        BodyContent)out);
                      __dialogTag0.doInitBody();
                    }
                    // Any return or exception inside this try still reaches the finally, so the
                    // pushed body is popped on the SKIP_PAGE returns below as well.
                    try {
                      do {
                        out.print("\r\n    ");
                        if (__dialogTag1 == null) {
                          __dialogTag1 = new weblogic.management.console.tags.
                            form.DialogTag();
                        }
                        __dialogTag1.setPageContext(pageContext);
                        __dialogTag1.setParent(__dialogTag0);
                        __parent = __dialogTag1;
                        // The inner dialog is the only tag here given a name, "config", and it
                        // keeps its own start result in evalDialog1 for the same pairing with
                        // popBody.
                        __dialogTag1.setName(weblogic.utils.StringUtils.
                          valueOf("config"));
                        int evalDialog1 = __dialogTag1.doStartTag();
                        if (evalDialog1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                          if (evalDialog1 == javax.servlet.jsp.tagext.BodyTag.
                            EVAL_BODY_BUFFERED) {
                            out = pageContext.pushBody();
                            __dialogTag1.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
                            __dialogTag1.doInitBody();
                          }
                          try {
                            do {
                              out.print("\r\n      ");
                              if (__threeColumnFormTag0 == null) {
                                __threeColumnFormTag0 = new weblogic.management.console.tags.form.
                                        ThreeColumnFormTag();
                              }
                              __threeColumnFormTag0.setPageContext(pageContext);
                              __threeColumnFormTag0.setParent(__dialogTag1);
                              __parent = __threeColumnFormTag0;
                              // Reuses the shared evalTag, which is safe because
                              // ThreeColumnFormTag may not buffer and no popBody depends on this
                              // value.
                              evalTag = __threeColumnFormTag0.doStartTag();
                              if (evalTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              }
                              if (evalTag != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                do {
                                  out.print("\r\n        ");
                                  if (__reflectingControlTag0 == null) {
                                    __reflectingControlTag0 = new weblogic.management.console.tags.form.
                                            ReflectingControlTag();
                                  }
                                  __reflectingControlTag0.setPageContext(pageContext);
                                  __reflectingControlTag0.setParent(__threeColumnFormTag0);
                                  __parent = __reflectingControlTag0;
                                  // The control is bound to the bean property named RoleName. Its
                                  // start result goes to the library helper in place of a body
                                  // loop, and then doEndTag decides whether the page goes on.
                                  __reflectingControlTag0.setAttribute(weblogic.utils.StringUtils.valueOf("RoleName"));
                                  weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, __reflectingControlTag0, __reflectingControlTag0.doStartTag(), true);
                                  if (__reflectingControlTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                    // Clears __parent before releasing, so the catch block cannot
                                    // release the chain a second time if the return path throws.
                                    __parent = null;
                                    _releaseTags(__reflectingControlTag0);
                                    return;
                                  }
                                  // Moves __parent back to the form tag so that a later error
                                  // releases from the right level.
                                  __parent = __reflectingControlTag0.getParent();
                                  __reflectingControlTag0.release();
                                  out.print("\r\n        ");
                                  // This check is now false, so the same instance that was just
                                  // released is set up again for the second control.
                                  if (__reflectingControlTag0 == null) {
                                    __reflectingControlTag0 = new weblogic.management.console.tags.form.
                                            ReflectingControlTag();
                                  }
                                  __reflectingControlTag0.setPageContext(pageContext);
                                  __reflectingControlTag0.setParent(__threeColumnFormTag0);
                                  __parent = __reflectingControlTag0;
                                  // The second control is bound to PrincipalNames and follows the
                                  // same steps as the RoleName control.
                                  __reflectingControlTag0.setAttribute(weblogic.utils.StringUtils.valueOf("PrincipalNames"));
                                  weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, __reflectingControlTag0, __reflectingControlTag0.doStartTag(), true);
                                  if (__reflectingControlTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                    __parent = null;
                                    _releaseTags(__reflectingControlTag0);
                                    return;
                                  }
                                  __parent = __reflectingControlTag0.getParent();
                                  __reflectingControlTag0.release();
                                  out.print("\r\n      ");
                                } while (__threeColumnFormTag0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                              }
                              if (__threeColumnFormTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                __parent = null;
                                _releaseTags(__threeColumnFormTag0);
                                return;
                              }
                              __parent = __threeColumnFormTag0.getParent();
                              __threeColumnFormTag0.release();
                              out.print("\r\n    ");
                            } while (__dialogTag1.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                          } finally {
                            // Pops only when this tag pushed a body, which keeps each pushBody and
                            // popBody paired one to one.
                            if (evalDialog1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                              out = pageContext.popBody();
                            }
                          }
                        }
                        if (__dialogTag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                          __parent = null;
                          _releaseTags(__dialogTag1);
                          return;
                        }
                        __parent = __dialogTag1.getParent();
                        __dialogTag1.release();
                        out.print("\r\n  ");
                      } while (__dialogTag0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                    } finally {
                      if (evalDialog0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        out = pageContext.popBody();
                      }
                    }
                  }
                  // Runs whether the body was skipped or not, so the outer dialog always gets its
                  // doEndTag once its start has returned.
                  if (__dialogTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    __parent = null;
                    _releaseTags(__dialogTag0);
                    return;
                  }
                  __parent = __dialogTag0.getParent();
                  __dialogTag0.release();
                  out.print("\r\n");
                } while (__PageTag.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
              }
              if (__PageTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                __parent = null;
                _releaseTags(__PageTag);
                return;
              }
              __parent = __PageTag.getParent();
              __PageTag.release();
              out.print("\r\n");
              out.print("\r\n");
            } while (__DeclareBeanTag.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
          }
          if (__DeclareBeanTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            __parent = null;
            _releaseTags(__DeclareBeanTag);
            return;
          }
          __parent = __DeclareBeanTag.getParent();
          __DeclareBeanTag.release();
          out.print("\r\n");
        } while (__ActionTag.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
      }
      if (__ActionTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __parent = null;
        _releaseTags(__ActionTag);
        return;
      }
      __parent = __ActionTag.getParent();
      __ActionTag.release();
      action = (weblogic.management.console.actions.mbean.
        MBeanDialogAction)pageContext.findAttribute("action");
      out.print("\r\n");
    } catch(java.lang.Throwable thrown) {
      // A body can stay pushed when doInitBody throws, because that happens before its try and
      // finally are entered. For example, if the inner dialog fails there, one extra popBody here
      // brings out back to the original writer before the error is handled.
      while((out != null) && (out != __originalOut)){
        out = pageContext.popBody();
      }
      // Releases the innermost tag that was active when the error occurred, then every ancestor up
      // to the action tag.
      _releaseTags(__parent);
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).
        handlePageException(thrown);
    }
  }

  /**
   * Walks from the given tag up through getParent and releases each one, and does nothing when
   * given null. The parent is read before release() so the walk does not depend on what release
   * leaves in the tag. Exceptions are swallowed so that one failing tag does not stop its
   * ancestors from being released.
   */
  private static void _releaseTags(final javax.servlet.jsp.tagext.Tag oldTag) {
    javax.servlet.jsp.tagext.Tag tag = oldTag;
    while(tag != null) {
      final javax.servlet.jsp.tagext.Tag t = tag;
      tag = tag.getParent();
      try {
        t.release();
      } catch(final java.lang.Exception e) {
        // ignore any exception
      }
    }
  }

  /**
   * Gives the same answer as _isStale but takes the checker directly, so it can be called without
   * a servlet instance or servlet config.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
    if(sc.isResourceStale("/ejb/weblogic/SecurityRoleAssignment.jsp", 1077838324328L, "7.0.5.0", "America/Los_Angeles")) return true;
    return false;
  }
}
