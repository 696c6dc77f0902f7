/*
 * Renders a connector-module dialog page by driving a fixed nest of custom tags: an action tag, a
 * bean declaration, a page tag, two dialogs, a three-column form and two reflecting controls for
 * the ModuleURI and AltDDURI attributes, with whitespace printed between them. Every tag goes
 * through setPageContext, setParent, doStartTag, an optional body loop repeated while doAfterBody
 * returns EVAL_BODY_AGAIN, then doEndTag and release. A SKIP_PAGE result from any doEndTag ends
 * the request after releasing that tag and its ancestors. _activeTag tracks the innermost open tag
 * so a failure anywhere can release the open chain before the error is handed to the page context.
 * The staleness methods let the servlet context decide whether the page resource has changed.
 */
package weblogic.management.console.webapp._application;

import java.io.IOException;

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

public final class __connectormodule extends JspBase implements StaleIndicator {

  /**
   * Returns true only when the checker reports the resource at the fixed path as stale against the
   * values recorded here; the if/return pair gives the same result as returning the call directly.
   */
  public static boolean _staticIsStale(StaleChecker initChecker) {
    long t = 0;
    Object delta = null;
    if (initChecker.isResourceStale("/application/ConnectorModule.jsp",
      1077838320000L, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }

  public boolean _isStale() {
    ServletContext servletCtx = getServletConfig()
      .getServletContext();
    // The cast requires the servlet context to implement StaleChecker; any other context makes
    // this throw ClassCastException.
    StaleChecker initChecker = (StaleChecker)servletCtx;
    return _staticIsStale(initChecker);
  }

  public void _jspService(HttpServletRequest request,
    HttpServletResponse response)
        throws IOException, ServletException {
    getServletConfig().getServletContext();
    Tag _activeTag = null;
    DeclareBeanTag declareBeanTag0 = null;
    ActionTag actionTag0 = null;
    DialogTag dialogTag0 = null;
    ThreeColumnFormTag threeColumnFormTag0 = null;
    DialogTag dialogTag1 = null;
    ReflectingControlTag reflectingControlTag0 = null;
    PageTag pageTag0 = null;
    __connectormodule apageConverterWithNoName = this;
    // Arguments follow getPageContext's order: errors forward to /common/error.jsp, a session is
    // needed, the buffer is 8192 bytes and autoflush is on.
    PageContext pageContext = JspFactory
      .getDefaultFactory()
      .getPageContext(
        this,
        request,
        response,
        "/common/error.jsp",
        true,
        8192,
        true);
    JspWriter out = pageContext.getOut();
    // Kept so the catch block can unwind any BodyContent writers pushed by the dialogs back to the
    // page writer.
    JspWriter _originalOut = out;
    request.getSession(true);

    try {
      out
        .print("\r\n\r\n\r\n");

      MBeanDialogAction weblogic_management_console_actions_mbean_MBeanDialogAction_action0 = null;
      // Each tag variable starts null in this method, so this check only creates the tag on first
      // use; later uses of the same variable reuse the released instance.
      if (actionTag0 == null)
        actionTag0 = new ActionTag();
      actionTag0.setPageContext(pageContext);
      actionTag0.setParent(null);
      _activeTag = actionTag0;
      actionTag0
        .setId(StringUtils.valueOf("action"));
      actionTag0
        .setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));

      int __actionEval = actionTag0.doStartTag();
      // ActionTag is handled as a plain Tag, so a request for a buffered body is rejected with
      // JspTagException instead of pushing a body.
      if (__actionEval == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class " + actionTag0.getClass().getName() + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      // The action tag exposes the MBeanDialogAction under its id "action"; it is read after
      // doStartTag and again at the top of each body pass so every pass uses the current attribute
      // value.
      weblogic_management_console_actions_mbean_MBeanDialogAction_action0 = (MBeanDialogAction) pageContext.findAttribute("action");
      if (__actionEval != Tag.SKIP_BODY) {
      do {
        weblogic_management_console_actions_mbean_MBeanDialogAction_action0 = (MBeanDialogAction) pageContext.findAttribute("action");

        out
          .print("\r\n");

        if (declareBeanTag0 == null)
          declareBeanTag0 = new DeclareBeanTag();
        declareBeanTag0.setPageContext(pageContext);
        declareBeanTag0.setParent(actionTag0);
        _activeTag = declareBeanTag0;
        // If no "action" attribute is found, the variable is null and getMBean throws
        // NullPointerException, which the catch block passes to the page's exception handler.
        declareBeanTag0
          .setBean(weblogic_management_console_actions_mbean_MBeanDialogAction_action0.getMBean());
        declareBeanTag0
          .setClass(StringUtils.valueOf("weblogic.management.descriptors.application.ConnectorModuleMBean"));

        int __beanEval = declareBeanTag0.doStartTag();
        if (__beanEval == BodyTag.EVAL_BODY_BUFFERED)
          throw new JspTagException("Since tag class " + declareBeanTag0.getClass().getName() + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if (__beanEval != Tag.SKIP_BODY) {
        do {

          out
            .print("\r\n\r\n");

          if (pageTag0 == null)
            pageTag0 = new PageTag();
          pageTag0.setPageContext(pageContext);
          pageTag0.setParent(declareBeanTag0);
          _activeTag = pageTag0;

          int __pageEval = pageTag0.doStartTag();
          if (__pageEval == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class " + pageTag0.getClass().getName() + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          if (__pageEval != Tag.SKIP_BODY) {
          do {

            out
              .print("\r\n  ");

            if (dialogTag0 == null)
              dialogTag0 = new DialogTag();
            dialogTag0.setPageContext(pageContext);
            dialogTag0.setParent(pageTag0);
            _activeTag = dialogTag0;

            int __dialogEval0 = dialogTag0.doStartTag();
            if (__dialogEval0 != Tag.SKIP_BODY) {
            // DialogTag may request a buffered body: out is swapped for a pushed BodyContent that
            // the dialog receives before doInitBody, so the nested output goes into the dialog's
            // buffer rather than straight to the page.
            if (__dialogEval0 == BodyTag.EVAL_BODY_BUFFERED) {
              out = pageContext.pushBody();
              dialogTag0.setBodyContent((BodyContent) out);
              dialogTag0.doInitBody();
            }
            // The finally pops the body even when the loop returns on SKIP_PAGE or throws, keeping
            // the writer stack and the local out in step for the enclosing code.
            try {
            do {

              out
                .print("\r\n    ");

              if (dialogTag1 == null)
                dialogTag1 = new DialogTag();
              dialogTag1.setPageContext(pageContext);
              dialogTag1.setParent(dialogTag0);
              _activeTag = dialogTag1;
              // Unlike dialogTag0, this inner dialog is given the name "config" before it starts.
              dialogTag1
                .setName(StringUtils.valueOf("config"));

              int __dialogEval1 = dialogTag1.doStartTag();
              if (__dialogEval1 != Tag.SKIP_BODY) {
              if (__dialogEval1 == BodyTag.EVAL_BODY_BUFFERED) {
                out = pageContext.pushBody();
                dialogTag1.setBodyContent((BodyContent) out);
                dialogTag1.doInitBody();
              }
              try {
              do {

                out
                  .print("\r\n      ");

                if (threeColumnFormTag0 == null)
                  threeColumnFormTag0 = new ThreeColumnFormTag();
                threeColumnFormTag0.setPageContext(pageContext);
                threeColumnFormTag0.setParent(dialogTag1);
                _activeTag = threeColumnFormTag0;

                int __formEval = threeColumnFormTag0.doStartTag();
                if (__formEval == BodyTag.EVAL_BODY_BUFFERED)
                  throw new JspTagException("Since tag class " + threeColumnFormTag0.getClass().getName() + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                if (__formEval != Tag.SKIP_BODY) {
                do {

                  out
                    .print("\r\n        ");

                  if (reflectingControlTag0 == null)
                    reflectingControlTag0 = new ReflectingControlTag();
                  reflectingControlTag0.setPageContext(pageContext);
                  reflectingControlTag0.setParent(threeColumnFormTag0);
                  _activeTag = reflectingControlTag0;
                  reflectingControlTag0
                    .setAttribute(StringUtils.valueOf("ModuleURI"));

                  // fakeEmptyBodyTag processes the start-tag result as though the control had an
                  // empty body, so no body loop is run for it.
                  StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControlTag0, reflectingControlTag0.doStartTag(), true);
                  // On SKIP_PAGE _activeTag is cleared first so the catch block cannot release the
                  // same chain twice; _releaseTags then walks from this control up through the
                  // form, both dialogs, the page, bean and action tags via the parents set
                  // earlier.
                  if (reflectingControlTag0.doEndTag() == BodyTag.SKIP_PAGE) {
                    _activeTag = null;
                    _releaseTags(reflectingControlTag0);
                    return;
                  }
                  // Moving _activeTag back to the parent after each end keeps it pointing at the
                  // innermost tag still open, which is what the catch block releases.
                  _activeTag = reflectingControlTag0.getParent();
                  reflectingControlTag0.release();
                  out
                    .print(" \r\n        ");

                  // The variable is still non-null after release, so the same control instance is
                  // reused here with a fresh context, parent and attribute name.
                  if (reflectingControlTag0 == null)
                    reflectingControlTag0 = new ReflectingControlTag();
                  reflectingControlTag0.setPageContext(pageContext);
                  reflectingControlTag0.setParent(threeColumnFormTag0);
                  _activeTag = reflectingControlTag0;
                  reflectingControlTag0
                    .setAttribute(StringUtils.valueOf("AltDDURI"));

                  StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControlTag0, reflectingControlTag0.doStartTag(), true);
                  if (reflectingControlTag0.doEndTag() == BodyTag.SKIP_PAGE) {
                    _activeTag = null;
                    _releaseTags(reflectingControlTag0);
                    return;
                  }
                  _activeTag = reflectingControlTag0.getParent();
                  reflectingControlTag0.release();
                  out
                    .print("\r\n      ");

                } while (threeColumnFormTag0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                }
                // The form's end runs after its body loop, so a SKIP_PAGE here releases the form
                // and its ancestors but not the already released controls.
                if (threeColumnFormTag0.doEndTag() == BodyTag.SKIP_PAGE) {
                  _activeTag = null;
                  _releaseTags(threeColumnFormTag0);
                  return;
                }
                _activeTag = threeColumnFormTag0.getParent();
                threeColumnFormTag0.release();
                out
                  .print("\r\n    ");

              } while (dialogTag1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
              }
              finally {
                // restore the writer replaced by the buffered body
                if (__dialogEval1 == BodyTag.EVAL_BODY_BUFFERED) {
                  out = pageContext.popBody();
                }
              }
              }
              // Reached after the finally has popped any buffered body, so out is the enclosing
              // writer again when the dialog ends.
              if (dialogTag1.doEndTag() == BodyTag.SKIP_PAGE) {
                _activeTag = null;
                _releaseTags(dialogTag1);
                return;
              }
              _activeTag = dialogTag1.getParent();
              dialogTag1.release();
              out
                .print("\r\n  ");

            } while (dialogTag0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            }
            finally {
              if (__dialogEval0 == BodyTag.EVAL_BODY_BUFFERED) {
                out = pageContext.popBody();
              }
            }
            }
            // Same end handling as the inner dialog, one level out: SKIP_PAGE releases this
            // dialog, the page, bean and action tags.
            if (dialogTag0.doEndTag() == BodyTag.SKIP_PAGE) {
              _activeTag = null;
              _releaseTags(dialogTag0);
              return;
            }
            _activeTag = dialogTag0.getParent();
            dialogTag0.release();
            out
              .print("\r\n  ");

          } while (pageTag0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
          }
          // The page tag's end runs outside both dialog bodies, so no BodyContent is pushed at
          // this point.
          if (pageTag0.doEndTag() == BodyTag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(pageTag0);
            return;
          }
          _activeTag = pageTag0.getParent();
          pageTag0.release();
          out
            .print("\r\n\r\n");

        } while (declareBeanTag0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }
        if (declareBeanTag0.doEndTag() == BodyTag.SKIP_PAGE) {
          _activeTag = null;
          _releaseTags(declareBeanTag0);
          return;
        }
        _activeTag = declareBeanTag0.getParent();
        declareBeanTag0.release();
        out
          .print("\r\n");

      } while (actionTag0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // The outermost tag ends here; a SKIP_PAGE releases only the action tag because it has no
      // parent.
      if (actionTag0.doEndTag() == BodyTag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(actionTag0);
        return;
      }
      _activeTag = actionTag0.getParent();
      actionTag0.release();
      weblogic_management_console_actions_mbean_MBeanDialogAction_action0 = (MBeanDialogAction) pageContext.findAttribute("action");

      out
        .print("\r\n");

    } catch (Throwable t) {
      // Pops any BodyContent still pushed when the failure happened so out is back at the page
      // writer; when the finally blocks have already popped them, the loop does not run.
      while (out != null && out != _originalOut) {
        out = pageContext.popBody();
      }
      // Releases the innermost open tag and every enclosing tag through its parent links; a null
      // _activeTag releases nothing.
      _releaseTags(_activeTag);
      ((PageContextImpl) pageContext).handlePageException(t);
    }
  }


  // releases the given tag and all of its parents
  private static void _releaseTags(Tag tag) {
    // The parent is read before release so the walk does not depend on what release leaves in the
    // tag, and exceptions from release are swallowed so one failing tag does not stop the rest of
    // the chain from being released.
    while (tag != null) {
      Tag t = tag;
      tag = tag.getParent();
      try { t.release(); } catch (Exception _e) { }
    }
  }

}
