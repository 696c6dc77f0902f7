/*
 * Renders the Java-module settings page by walking a fixed tree of tags in _jspService. An action
 * tag exposes an MBeanDialogAction, a bean tag declares that action's MBean as a JavaModuleMBean,
 * and a page tag wraps two nested dialog tags, a three-column form and two reflecting controls for
 * ModuleURI and AltDDURI. Each tag gets the shared page context and its parent, is started,
 * repeats its body while doAfterBody asks, is ended and then released. _lastTag tracks the
 * innermost tag set up so far, so the error path can release the open chain through _releaseTags.
 * The two stale checks report whether the page resource changed against a recorded modification
 * stamp.
 */
package weblogic.management.console.webapp._application;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.MBeanDialogAction;
import weblogic.utils.StringUtils;

/**
 * Implementing StaleIndicator lets the container ask an instance, through _isStale, whether this
 * page must be rebuilt from its resource.
 */
public final class __javamodule extends weblogic.servlet.jsp.JspBase
  implements weblogic.servlet.jsp.StaleIndicator {
  /**
   * Asks the servlet context, cast to a StaleChecker, whether the resource at the page path
   * differs from the stored stamp; true means stale.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker stalechecker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
    java.lang.Object path = null;
    long lastModified = 0L;

    path = "/application/JavaModule.jsp";
    lastModified = 1077838320031L;
    if (stalechecker.isResourceStale((String) path, lastModified, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }

  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) throws java.io.IOException, javax.servlet.ServletException {
    getServletConfig().getServletContext();
    javax.servlet.jsp.tagext.Tag _lastTag = null;
    int __jspEvalReturn = 0;
    int __jspEvalDepth = 0;
    int __jspEvalTagcount = 0;
    int __jspEvalStatus = 0;
    int __jspGenLocal0 = 0;
    int __jspGenLocal1 = 0;
    int __jspGenLocal3 = 0;
    weblogic.management.console.tags.deprecated.ActionTag actionTag = null;
    weblogic.management.console.tags.deprecated.DeclareBeanTag mb = null;
    weblogic.management.console.tags.form.DialogTag dialog = null;
    weblogic.management.console.tags.form.ThreeColumnFormTag form = null;
    weblogic.management.console.tags.form.DialogTag config = null;
    weblogic.management.console.tags.form.ReflectingControlTag rc = null;
    weblogic.management.console.tags.deprecated.PageTag pgtag = null;
    __javamodule _jspx_page = this;
    // The arguments are the error page that handlePageException forwards to, a session
    // requirement, an 8192-byte output buffer and autoflush enabled.
    javax.servlet.jsp.PageContext _jspx_page_context = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    javax.servlet.jsp.JspWriter _jspx_original_out = null;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    _jspx_original_out = out;
    // Passing true creates a session when the request has none, so session-scoped lookups by the
    // tags have a session to search.
    javax.servlet.http.HttpSession session = request.getSession(true);

    try {
      MBeanDialogAction action = null;
      out.print("\r\n\r\n\r\n");

      action = null;

      if (actionTag == null) {
        actionTag = new weblogic.management.console.tags.deprecated.ActionTag();
      }
      actionTag.setPageContext(_jspx_page_context);
      actionTag.setParent(null);
      _lastTag = actionTag;
      actionTag.setId(StringUtils.valueOf("action"));
      actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
      // Tags treated as body-less here throw JspTagException if doStartTag asks for a buffered
      // body, because no BodyContent is set up for them.
      __jspEvalReturn = actionTag.doStartTag();
      if (__jspEvalReturn == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      // findAttribute searches page, request, session and application scope in turn; the action is
      // read again on each body pass and after the end tag so later code sees the current value.
      action = (MBeanDialogAction) _jspx_page_context.findAttribute("action");
      if (__jspEvalReturn != Tag.SKIP_BODY) {
        // The body repeats while doAfterBody returns EVAL_BODY_AGAIN; the same pattern encloses
        // every tag below.
        do {
          action = (MBeanDialogAction) _jspx_page_context.findAttribute("action");
          out.print("\r\n");

          if (mb == null) {
            mb = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
          }
          mb.setPageContext(_jspx_page_context);
          mb.setParent(actionTag);
          _lastTag = mb;
          // Binds the declared bean to the action's MBean, under the JavaModuleMBean class name.
          mb.setBean(action.getMBean());
          mb.setClass(StringUtils.valueOf("weblogic.management.descriptors.application.JavaModuleMBean"));
          __jspEvalReturn = mb.doStartTag();
          if (__jspEvalReturn == BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          if (__jspEvalReturn != Tag.SKIP_BODY) {
            do {
              out.print("\r\n\r\n");

              if (pgtag == null) {
                pgtag = new weblogic.management.console.tags.deprecated.PageTag();
              }
              pgtag.setPageContext(_jspx_page_context);
              pgtag.setParent(mb);
              _lastTag = pgtag;
              __jspEvalReturn = pgtag.doStartTag();
              if (__jspEvalReturn == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              if (__jspEvalReturn != Tag.SKIP_BODY) {
                do {
                  out.print("\r\n  ");

                  if (dialog == null) {
                    dialog = new weblogic.management.console.tags.form.DialogTag();
                  }
                  dialog.setPageContext(_jspx_page_context);
                  dialog.setParent(pgtag);
                  _lastTag = dialog;
                  // kept apart so the matching body is popped after nested tags ran
                  int dialogReturn = dialog.doStartTag();
                  // When DialogTag asks for a buffered body, out is swapped for a pushed
                  // BodyContent so all nested output is captured by the dialog rather than written
                  // to the page.
                  if (dialogReturn != Tag.SKIP_BODY) {
                    if (dialogReturn == BodyTag.EVAL_BODY_BUFFERED) {
                      out = _jspx_page_context.pushBody();
                      dialog.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                      dialog.doInitBody();
                    }
                    // The finally block pops the pushed body even if a nested tag throws,
                    // restoring out to the enclosing writer.
                    try {
                      do {
                        out.print("\r\n    ");

                        if (config == null) {
                          config = new weblogic.management.console.tags.form.DialogTag();
                        }
                        config.setPageContext(_jspx_page_context);
                        config.setParent(dialog);
                        _lastTag = config;
                        config.setName(StringUtils.valueOf("config"));
                        // The inner dialog gets its own start result, so its finally pops only its
                        // own pushed body and never the outer dialog's.
                        int configReturn = config.doStartTag();
                        if (configReturn != Tag.SKIP_BODY) {
                          if (configReturn == BodyTag.EVAL_BODY_BUFFERED) {
                            out = _jspx_page_context.pushBody();
                            config.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                            config.doInitBody();
                          }
                          try {
                            do {
                              out.print("\r\n      ");

                              if (form == null) {
                                form = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                              }
                              form.setPageContext(_jspx_page_context);
                              form.setParent(config);
                              _lastTag = form;
                              __jspEvalReturn = form.doStartTag();
                              if (__jspEvalReturn == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              }
                              if (__jspEvalReturn != Tag.SKIP_BODY) {
                                do {
                                  out.print("\r\n        ");

                                  if (rc == null) {
                                    rc = new weblogic.management.console.tags.form.ReflectingControlTag();
                                  }
                                  rc.setPageContext(_jspx_page_context);
                                  rc.setParent(form);
                                  _lastTag = rc;
                                  rc.setAttribute(StringUtils.valueOf("ModuleURI"));
                                  // The control has no body, so its start result is passed
                                  // straight to fakeEmptyBodyTag rather than driving a body loop.
                                  weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(_jspx_page_context, rc, rc.doStartTag(), true);
                                  // A SKIP_PAGE end result stops the page: this tag and every
                                  // ancestor are released and the method returns, so nothing after
                                  // this point is written.
                                  if (rc.doEndTag() == Tag.SKIP_PAGE) {
                                    _lastTag = null; _releaseTags(rc); return;
                                  }
                                  // After a tag ends, _lastTag moves back to its parent so the
                                  // error path releases only tags still open.
                                  _lastTag = rc.getParent();
                                  rc.release();
                                  out.print(" \r\n        ");

                                  // rc is still set after release, so the same instance is reused;
                                  // its page context, parent and attribute are set again before
                                  // the second start.
                                  if (rc == null) {
                                    rc = new weblogic.management.console.tags.form.ReflectingControlTag();
                                  }
                                  rc.setPageContext(_jspx_page_context);
                                  rc.setParent(form);
                                  _lastTag = rc;
                                  rc.setAttribute(StringUtils.valueOf("AltDDURI"));
                                  weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(_jspx_page_context, rc, rc.doStartTag(), true);
                                  if (rc.doEndTag() == Tag.SKIP_PAGE) {
                                    _lastTag = null; _releaseTags(rc); return;
                                  }
                                  _lastTag = rc.getParent();
                                  rc.release();
                                  out.print("\r\n      ");
                                } while (form.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                              }
                              if (form.doEndTag() == Tag.SKIP_PAGE) {
                                _lastTag = null; _releaseTags(form); return;
                              }
                              _lastTag = form.getParent();
                              form.release();
                              out.print("\r\n    ");
                            } while (config.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                          } finally {
                            // Pops only when this dialog pushed a body, keeping push and pop
                            // paired per tag.
                            if (configReturn == BodyTag.EVAL_BODY_BUFFERED) out = _jspx_page_context.popBody();
                          }
                        }
                        if (config.doEndTag() == Tag.SKIP_PAGE) {
                          _lastTag = null; _releaseTags(config); return;
                        }
                        _lastTag = config.getParent();
                        config.release();
                        out.print("\r\n  ");
                      } while (dialog.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    } finally {
                      // Same pairing as the inner dialog; runs after the inner finally, so bodies
                      // come off in reverse order of pushing.
                      if (dialogReturn == BodyTag.EVAL_BODY_BUFFERED) out = _jspx_page_context.popBody();
                    }
                  }
                  if (dialog.doEndTag() == Tag.SKIP_PAGE) {
                    _lastTag = null; _releaseTags(dialog); return;
                  }
                  _lastTag = dialog.getParent();
                  dialog.release();
                  out.print("\r\n  ");
                } while (pgtag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
              }
              if (pgtag.doEndTag() == Tag.SKIP_PAGE) {
                _lastTag = null; _releaseTags(pgtag); return;
              }
              _lastTag = pgtag.getParent();
              pgtag.release();
              out.print("\r\n\r\n");
            } while (mb.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
          }
          if (mb.doEndTag() == Tag.SKIP_PAGE) {
            _lastTag = null; _releaseTags(mb); return;
          }
          _lastTag = mb.getParent();
          mb.release();
          out.print("\r\n");
        } while (actionTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
      }
      if (actionTag.doEndTag() == Tag.SKIP_PAGE) {
        _lastTag = null; _releaseTags(actionTag); return;
      }
      _lastTag = actionTag.getParent();
      actionTag.release();
      // Reads the action once more after its tag has ended, in case doEndTag changed the scoped
      // attribute.
      action = (MBeanDialogAction) _jspx_page_context.findAttribute("action");
      out.print("\r\n");
    } catch (java.lang.Throwable _jspx_ex) {
      while (out != null && out != _jspx_original_out) out = _jspx_page_context.popBody();
      // Releases the innermost open tag and all its ancestors; when the failure happens before any
      // tag is set up, _lastTag is null and nothing is released.
      _releaseTags(_lastTag);
      ((weblogic.servlet.jsp.PageContextImpl) _jspx_page_context).handlePageException(_jspx_ex);
    }
  }

  /**
   * Walks from t up the parent chain, releasing each tag; the parent is read before release so the
   * chain is still reachable, and exceptions are swallowed so one failing release does not stop
   * the rest.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag t) {
    while(t != null) {
      javax.servlet.jsp.tagext.Tag prev = t;
      t = t.getParent();
      try {
        prev.release();
      } catch (java.lang.Exception e) {}
    }
  }

  /**
   * Performs the same path and stamp check as _isStale, but takes the StaleChecker as an argument,
   * so it can be called without an instance or servlet context.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker stalechecker) {
    java.lang.Object path = null;
    long lastModified = 0L;

    path = "/application/JavaModule.jsp";
    lastModified = 1077838320031L;
    if (stalechecker.isResourceStale((String) path, lastModified, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }

}
