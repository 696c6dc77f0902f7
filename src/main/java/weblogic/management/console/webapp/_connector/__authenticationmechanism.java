/*
 * Renders the configuration dialog for an authentication mechanism bean. An action tag names
 * MBeanDialogAction as "action", and a declare-bean tag binds that action's MBean as an
 * AuthenticationMechanismMBean. Inside a page tag, an outer dialog, a dialog named config and a
 * three-column form hold one reflecting control each for Description, AuthenticationMechanismType
 * and CredentialInterface. Tags open and close in strict nesting order, and _activeTag tracks the
 * innermost open tag. The two dialog tags may buffer their bodies, so out is swapped for a pushed
 * BodyContent writer and restored in finally blocks. The two stale methods put the same
 * StaleChecker question about the page source.
 */
package weblogic.management.console.webapp._connector;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.Tag;

import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;

/**
 * Each request runs through _jspService, and the container can call either stale method to decide
 * whether to reload the page.
 */
public final class __authenticationmechanism
  extends    weblogic.servlet.jsp.JspBase
  implements weblogic.servlet.jsp.StaleIndicator
{
  /**
   * Casting the context to StaleChecker throws ClassCastException if the context does not
   * implement it. The arguments must stay in step with _staticIsStale.
   */
  public boolean _isStale() {
    ServletContext application = getServletConfig().getServletContext();
    if (((StaleChecker)application).isResourceStale("/connector/AuthenticationMechanism.jsp", 1077838320437L, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }
      return false;
  }
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException {
    ServletContext application = getServletConfig().getServletContext();
    Object page = this;
    Tag _activeTag = null;
    int __begin = 0; int __end = 0; int __tagCount = 0;
    weblogic.management.console.tags.deprecated.ActionTag actionTag = null;
    weblogic.management.console.tags.deprecated.DeclareBeanTag declareBeanTag = null;
    weblogic.management.console.tags.form.DialogTag dialogTag = null;
    weblogic.management.console.tags.form.ThreeColumnFormTag threeColumnFormTag = null;
    weblogic.management.console.tags.form.DialogTag dialogTag0 = null;
    weblogic.management.console.tags.form.ReflectingControlTag reflectingControlTag = null;
    weblogic.management.console.tags.deprecated.PageTag pageTag = null;
    JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
    // The arguments name /common/error.jsp as the error page, require a session, set an 8192-byte
    // buffer and turn autoflush on. Failures in the body are handed to this page context.
    javax.servlet.jsp.PageContext pageContext = _jspxFactory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Remembered so the catch block can unwind any dialog body writers that are still pushed.
    JspWriter _originalOut = out;
    HttpSession session = request.getSession(true);
    try {
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");

          if (actionTag == null){
            actionTag = new weblogic.management.console.tags.deprecated.ActionTag();
          }
          actionTag.setPageContext(pageContext);
          actionTag.setParent(null);
          _activeTag=actionTag;
          actionTag.setId(weblogic.utils.StringUtils.valueOf("action"));
          actionTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
          __begin = actionTag.doStartTag();
          if (__begin == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
             throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          // findAttribute searches all scopes and returns null when "action" is absent. The value
          // is refreshed at the start of every body pass of the action tag.
          weblogic.management.console.actions.mbean.MBeanDialogAction action_attr = (weblogic.management.console.actions.mbean.MBeanDialogAction)(pageContext.findAttribute("action"));
          if (__begin != 0) {
          do {
          action_attr = (weblogic.management.console.actions.mbean.MBeanDialogAction)(pageContext.findAttribute("action"));
          out.print("\r\n");

          if (declareBeanTag == null){
            declareBeanTag = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
          }
          declareBeanTag.setPageContext(pageContext);
          declareBeanTag.setParent(actionTag);
          _activeTag=declareBeanTag;
          // The bean comes from the action object fetched at the top of this pass, so the
          // declare-bean tag only works inside the action tag's body.
          declareBeanTag.setBean(action_attr.getMBean());
          declareBeanTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.connector.AuthenticationMechanismMBean"));
          __begin = declareBeanTag.doStartTag();
          if (__begin == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
             throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          if (__begin != 0) {
          do {
          out.print("\r\n");
          out.print("\r\n");

          if (pageTag == null){
            pageTag = new weblogic.management.console.tags.deprecated.PageTag();
          }
          pageTag.setPageContext(pageContext);
          // Each setParent call extends the chain that _releaseTags climbs if rendering fails.
          pageTag.setParent(declareBeanTag);
          _activeTag=pageTag;
          __begin = pageTag.doStartTag();
          if (__begin == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
             throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          if (__begin != 0) {
          do {
          out.print("\r\n");
          out.print("  ");

          if (dialogTag == null){
            dialogTag = new weblogic.management.console.tags.form.DialogTag();
          }
          dialogTag.setPageContext(pageContext);
          dialogTag.setParent(pageTag);
          _activeTag=dialogTag;
          // The start result gets its own variable because the shared __begin is overwritten by
          // the nested tags, yet the finally below must still know whether a writer was pushed.
          int dialogTag_begin = dialogTag.doStartTag();
          if (dialogTag_begin != 0) {
            // Only a buffered result pushes a writer. setBodyContent and doInitBody must follow
            // the push and come before any body output. With EVAL_BODY_INCLUDE the body writes
            // straight to the current writer.
            if (dialogTag_begin == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {

                // BodyContent pushBody:
                //    the body output goes to a new writer.
                //-------------------------
                out = pageContext.pushBody();
                dialogTag.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                dialogTag.doInitBody();
            }
            // The try guarantees the pushed writer is popped even when the body throws or returns
            // early on SKIP_PAGE, because finally runs on return too.
            try {

                do {
          out.print("\r\n");
          out.print("    ");

          if (dialogTag0 == null){
            dialogTag0 = new weblogic.management.console.tags.form.DialogTag();
          }
          dialogTag0.setPageContext(pageContext);
          dialogTag0.setParent(dialogTag);
          _activeTag=dialogTag0;
          // The inner dialog is named config.
          dialogTag0.setName(weblogic.utils.StringUtils.valueOf("config"));
          // The inner dialog follows the same buffering pattern. If both dialogs buffer, the
          // writer stack is two deep, and the finally blocks pop it in reverse order: inner first,
          // then outer.
          int dialogTag0_begin = dialogTag0.doStartTag();
          if (dialogTag0_begin != 0) {
            if (dialogTag0_begin == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {

                // BodyContent pushBody:
                //    the body output goes to a new writer.
                //-------------------------
                out = pageContext.pushBody();
                dialogTag0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                dialogTag0.doInitBody();
            }
            try {

                do {
          out.print("\r\n");
          out.print("      ");

          if (threeColumnFormTag == null){
            threeColumnFormTag = new weblogic.management.console.tags.form.ThreeColumnFormTag();
          }
          threeColumnFormTag.setPageContext(pageContext);
          threeColumnFormTag.setParent(dialogTag0);
          _activeTag=threeColumnFormTag;
          // ThreeColumnFormTag is not a body tag, so a buffered result is an error rather than a
          // writer push.
          __begin = threeColumnFormTag.doStartTag();
          if (__begin == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
             throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          if (__begin != 0) {
          do {
          out.print("\r\n");
          out.print("        ");

          if (reflectingControlTag == null){
            reflectingControlTag = new weblogic.management.console.tags.form.ReflectingControlTag();
          }
          reflectingControlTag.setPageContext(pageContext);
          reflectingControlTag.setParent(threeColumnFormTag);
          _activeTag=reflectingControlTag;
          reflectingControlTag.setAttribute(weblogic.utils.StringUtils.valueOf("Description"));
          // The tag, the page context, the doStartTag result and true are passed to
          // fakeEmptyBodyTag, and doEndTag then runs as for any bodiless tag.
          weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControlTag, reflectingControlTag.doStartTag(), true);
          if (reflectingControlTag.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(reflectingControlTag);
            return;
          }
          _activeTag = reflectingControlTag.getParent();
          reflectingControlTag.release();
          out.print("\r\n");
          out.print("        ");

          // reflectingControlTag is already set, so the released instance is reused. Only
          // setAttribute changes, here to AuthenticationMechanismType.
          if (reflectingControlTag == null){
            reflectingControlTag = new weblogic.management.console.tags.form.ReflectingControlTag();
          }
          reflectingControlTag.setPageContext(pageContext);
          reflectingControlTag.setParent(threeColumnFormTag);
          _activeTag=reflectingControlTag;
          reflectingControlTag.setAttribute(weblogic.utils.StringUtils.valueOf("AuthenticationMechanismType"));
          weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControlTag, reflectingControlTag.doStartTag(), true);
          if (reflectingControlTag.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(reflectingControlTag);
            return;
          }
          _activeTag = reflectingControlTag.getParent();
          reflectingControlTag.release();
          out.print("\r\n");
          out.print("        ");

          // The same instance is reused a third time, now for CredentialInterface, with context
          // and parent set again before the start.
          if (reflectingControlTag == null){
            reflectingControlTag = new weblogic.management.console.tags.form.ReflectingControlTag();
          }
          reflectingControlTag.setPageContext(pageContext);
          reflectingControlTag.setParent(threeColumnFormTag);
          _activeTag=reflectingControlTag;
          reflectingControlTag.setAttribute(weblogic.utils.StringUtils.valueOf("CredentialInterface"));
          weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControlTag, reflectingControlTag.doStartTag(), true);
          if (reflectingControlTag.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(reflectingControlTag);
            return;
          }
          _activeTag = reflectingControlTag.getParent();
          reflectingControlTag.release();
          out.print("\r\n");
          out.print("      ");


                } while(threeColumnFormTag.doAfterBody()==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
              }
              // After the form body loop, doEndTag may still end the page with SKIP_PAGE,
              // releasing the form and its open ancestors.
              if (threeColumnFormTag.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _activeTag = null;
                _releaseTags(threeColumnFormTag);
                return;
              }
              _activeTag = threeColumnFormTag.getParent();
              threeColumnFormTag.release();
              out.print("\r\n");
              out.print("    ");


                } while(dialogTag0.doAfterBody()==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            } finally {

              // BodyContent popBody:
              //-------------------------
                if(dialogTag0_begin==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED )
                  out = pageContext.popBody();
            }
          }
          // By this point the finally has already popped any buffered writer, so the inner dialog
          // ends while out is the enclosing writer again.
          if (dialogTag0.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(dialogTag0);
            return;
          }
          _activeTag = dialogTag0.getParent();
          dialogTag0.release();
          out.print("\r\n");
          out.print("  ");


                } while(dialogTag.doAfterBody()==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            } finally {

              // BodyContent popBody:
              //-------------------------
                if(dialogTag_begin==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED )
                  out = pageContext.popBody();
            }
          }
              // The outer dialog also ends after its own pop, so out is back on the page writer
              // when the page tag resumes.
              if (dialogTag.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _activeTag = null;
                _releaseTags(dialogTag);
                return;
              }
              _activeTag = dialogTag.getParent();
              dialogTag.release();
              out.print("\r\n");
              out.print("  ");


        } while(pageTag.doAfterBody()==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      }
      if (pageTag.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(pageTag);
        return;
      }
      _activeTag = pageTag.getParent();
      pageTag.release();
      out.print("\r\n");
      out.print("\r\n");


        } while(declareBeanTag.doAfterBody()==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      }
      // The declare-bean tag closes before the action tag, which keeps the reverse order of
      // opening.
      if (declareBeanTag.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(declareBeanTag);
        return;
      }
      _activeTag = declareBeanTag.getParent();
      declareBeanTag.release();
      out.print("\r\n");


        } while(actionTag.doAfterBody()==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      }
      if (actionTag.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(actionTag);
        return;
      }
      _activeTag = actionTag.getParent();
      actionTag.release();
      // action_attr is read again after the action tag has closed.
      action_attr = (weblogic.management.console.actions.mbean.MBeanDialogAction)(pageContext.findAttribute("action"));
      out.print("\r\n");
    } catch (Throwable t) {
      // The finally blocks run before this catch and may already have restored out, in which case
      // the loop does nothing. Otherwise it pops until out is the original writer.
      while (out != null && out != _originalOut){
        out = pageContext.popBody();
      }
      _releaseTags(_activeTag);
      ((PageContextImpl)pageContext).handlePageException(t);
    }
  }
  /**
   * Climbs from the given tag through getParent and releases each tag. The parent is read before
   * release, since release may reset the tag. An exception from one release is ignored, so every
   * ancestor is still released. A null start does nothing.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag t) {
    while (t != null) {
      javax.servlet.jsp.tagext.Tag tmp = t;
      t = t.getParent();
      try {
        tmp.release();
      } catch (Exception ex) {}
    }
  }
  /**
   * Static form of _isStale that takes the StaleChecker directly and needs no servlet instance.
   * Its arguments must match those in _isStale.
   */
  public static boolean _staticIsStale(StaleChecker application){
    if (application.isResourceStale("/connector/AuthenticationMechanism.jsp", 1077838320437L, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }
      return false;
  }
}
