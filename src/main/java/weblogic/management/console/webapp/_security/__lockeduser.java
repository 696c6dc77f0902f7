/*
 * Renders the locked-user page. An ActionTag runs UnLockUserAction under the "action" attribute;
 * inside its body a DoUnLockUserAction is built from that action's realm and object, and its URL
 * becomes the target of a POST form. The form sits inside a PageTag, an outer DialogTag and an
 * inner DialogTag named "Locked User Details". It shows the user's name, last failed login and
 * failed login count from Security, with labels from the request's catalog, and an Unlock submit
 * button. The dialog tags may ask for buffered bodies; pushBody and popBody then switch the
 * current writer, and finally blocks keep those calls balanced.
 */
package weblogic.management.console.webapp._security;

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
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.internal.InternalActionContext;
import weblogic.management.console.actions.security.DoUnLockUserAction;
import weblogic.management.console.actions.security.SecurityDialogAction;
import weblogic.management.console.actions.security.UnLockUserAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.DialogTag;
import weblogic.management.console.utils.Security;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
 * Servlet for the locked-user page; it also reports, through StaleIndicator, whether its page
 * resource has changed.
 */
public final class __lockeduser extends JspBase implements
    StaleIndicator {

  /**
   * Casts the servlet context to StaleChecker and asks about "/security/LockedUser.jsp". The same
   * fixed arguments appear in _staticIsStale, so the two must change together.
   */
  public boolean _isStale() {
    StaleChecker stalechecker = (StaleChecker) getServletConfig()
        .getServletContext();
    if (stalechecker
        .isResourceStale("/security/LockedUser.jsp",
            1077838326093L, "7.0.5.0",
            "America/Los_Angeles"))
      return true;
    return false;
  }

  public void _jspService(HttpServletRequest request,
      HttpServletResponse response)
      throws IOException, ServletException {
    getServletConfig().getServletContext();
    // Holds the innermost tag started, so the catch block can release the chain upward from there.
    Tag _jspx_previousTag = null;
    ActionTag actiontag = null;
    DialogTag dialogtag = null;
    // A second DialogTag instance is needed because the inner dialog is nested in the outer one,
    // and both are active at once.
    DialogTag dialogtag1 = null;
    PageTag pagetag = null;
    PageContext pagecontext = JspFactory.getDefaultFactory()
        .getPageContext(this, request, response,
            "/common/error.jsp", true, 8192, true);
    JspWriter jspwriter = pagecontext.getOut();
    // Keeps the outermost writer; jspwriter itself is replaced whenever a dialog pushes a body,
    // and the error path pops back to this one.
    JspWriter jspwriter1 = jspwriter;
    request.getSession(true);
    try {
      jspwriter.print("\r\n\r\n\r\n");
      jspwriter.print("\r\n");
      jspwriter.print("\r\n");
      jspwriter.print("\r\n");
      jspwriter.print("\r\n");
      jspwriter.print("\r\n");
      jspwriter.print("\r\n");
      jspwriter.print("\r\n");
      jspwriter.print("\r\n");
      jspwriter.print("\r\n");
      jspwriter.print("\r\n");
      jspwriter.print("\r\n\r\n");
      Object obj1 = null;
      if (actiontag == null)
        actiontag = new ActionTag();
      actiontag.setPageContext(pagecontext);
      actiontag.setParent(null);
      _jspx_previousTag = actiontag;
      // The action is stored under "action", the name that every findAttribute call in this method
      // reads.
      actiontag.setId(StringUtils.valueOf("action"));
      actiontag
          .setClass(StringUtils
              .valueOf("weblogic.management.console.actions.security.UnLockUserAction"));
      int actionStart = actiontag.doStartTag();
      if (actionStart == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException(
            "Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      UnLockUserAction unlockuseraction = (UnLockUserAction) pagecontext
          .findAttribute("action");
      if (actionStart != Tag.SKIP_BODY) {
        do {
          UnLockUserAction unlockuseraction2 = (UnLockUserAction) pagecontext
              .findAttribute("action");
          jspwriter.print("\r\n\r\n  ");
          // Takes the current action from the internal context and casts it to
          // SecurityDialogAction; a different action type throws ClassCastException, which the
          // catch block handles.
          SecurityDialogAction securitydialogaction = (SecurityDialogAction) InternalActionContext
              .getInstance(pagecontext).getAction();
          DoUnLockUserAction dounlockuseraction = new DoUnLockUserAction();
          // Copying the realm and the locked object makes the form's unlock action target the same
          // user that is shown on the page.
          dounlockuseraction.setRealm(unlockuseraction2.getRealm());
          dounlockuseraction.setObject(unlockuseraction2.getObject());
          securitydialogaction.getContinueAction();
          // The catalog supplies the label texts for the three rows of the form.
          Catalog catalog = Helpers.catalog(pagecontext);
          jspwriter.print("\r\n  ");
          if (pagetag == null)
            pagetag = new PageTag();
          pagetag.setPageContext(pagecontext);
          pagetag.setParent(actiontag);
          _jspx_previousTag = pagetag;
          int pageStart = pagetag.doStartTag();
          if (pageStart == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException(
                "Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          if (pageStart != Tag.SKIP_BODY) {
            do {
              jspwriter.print("\r\n      ");
              if (dialogtag == null)
                dialogtag = new DialogTag();
              dialogtag.setPageContext(pagecontext);
              dialogtag.setParent(pagetag);
              _jspx_previousTag = dialogtag;
              // Unlike the other tags, a buffered start is allowed here: the writer is pushed,
              // handed to the tag as its body content and initialised before the body runs.
              int dialogStart = dialogtag.doStartTag();
              if (dialogStart != Tag.SKIP_BODY) {
                if (dialogStart == BodyTag.EVAL_BODY_BUFFERED) {
                  jspwriter = pagecontext.pushBody();
                  dialogtag.setBodyContent((BodyContent) jspwriter);
                  dialogtag.doInitBody();
                }
                // From here until popBody, every print goes into the dialog's buffered body rather
                // than straight to the response.
                try {
                  do {
                    jspwriter.print("\r\n        ");
                    if (dialogtag1 == null)
                      dialogtag1 = new DialogTag();
                    dialogtag1.setPageContext(pagecontext);
                    dialogtag1.setParent(dialogtag);
                    _jspx_previousTag = dialogtag1;
                    // The inner dialog is named "Locked User Details"; its body holds the entire
                    // form.
                    dialogtag1
                        .setName(StringUtils.valueOf("Locked User Details"));
                    int innerDialogStart = dialogtag1.doStartTag();
                    if (innerDialogStart != Tag.SKIP_BODY) {
                      if (innerDialogStart == BodyTag.EVAL_BODY_BUFFERED) {
                        jspwriter = pagecontext.pushBody();
                        dialogtag1.setBodyContent((BodyContent) jspwriter);
                        dialogtag1.doInitBody();
                      }
                      try {
                        do {
                          jspwriter
                              .print("\r\n      <FORM NAME=LockOut METHOD=POST ACTION='");
                          // The form posts to the URL built for the DoUnLockUserAction that was
                          // set up above.
                          jspwriter.print(String.valueOf(Helpers.url(pagecontext)
                              .getUrl(dounlockuseraction)));
                          jspwriter
                              .print("'>\r\n        <table>\r\n          <tr>\r\n            <td>\r\n              ");
                          jspwriter.print(String.valueOf(catalog
                              .getText("lockout.user")));
                          jspwriter
                              .print("\r\n            </td>\r\n            <td>\r\n              ");
                          // getOut returns the writer currently on top, which is the same one
                          // jspwriter holds after any pushBody, so output order is kept.
                          pagecontext.getOut().print(
                              unlockuseraction2.getObject().getName());
                          jspwriter
                              .print("\r\n            </td>\r\n          </tr>\r\n          <tr></tr>\r\n          <tr></tr>\r\n          <tr>\r\n            <td>\r\n              ");
                          jspwriter.print(String.valueOf(catalog
                              .getText("lockout.LastLoginFailed")));
                          jspwriter
                              .print("\r\n            </td>\r\n            <td>\r\n              ");
                          // The last failure and the count are both looked up by realm and user
                          // name through Security.
                          pagecontext
                              .getOut()
                              .print(
                                  Security.getLastLoginFailure(unlockuseraction2
                                      .getRealm(), unlockuseraction2.getObject()
                                      .getName()));
                          jspwriter
                              .print("\r\n            </td>\r\n          </tr>\r\n          <tr></tr>\r\n          <tr></tr>\r\n          <tr>\r\n            <td>\r\n              ");
                          jspwriter.print(String.valueOf(catalog
                              .getText("lockout.LoginFailedCount")));
                          jspwriter
                              .print("\r\n            </td>\r\n            <td>\r\n              ");
                          pagecontext
                              .getOut()
                              .print(
                                  Security.getLoginFailureCount(unlockuseraction2
                                      .getRealm(), unlockuseraction2.getObject()
                                      .getName()));
                          jspwriter
                              .print("\r\n            </td>\r\n          </tr>\r\n          <tr></tr>\r\n          <tr></tr>\r\n          <tr></tr>\r\n          <tr></tr>\r\n          <tr></tr>\r\n          <tr></tr>\r\n          <tr>\r\n            <td></td>\r\n            <td>\r\n                    <INPUT TYPE='submit' NAME='UnLockSubmit' VALUE='Unlock...'>\r\n            </td>\r\n          </tr>\r\n        </table>\r\n      </FORM>\r\n        ");
                        } while (dialogtag1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                      } finally {
                        // Pops only when this dialog pushed a body, so the writer stack stays
                        // balanced even when the body throws.
                        if (innerDialogStart == BodyTag.EVAL_BODY_BUFFERED)
                          jspwriter = pagecontext.popBody();
                      }
                    }
                    // SKIP_PAGE from the inner dialog releases it and every enclosing tag, then
                    // stops the page.
                    if (dialogtag1.doEndTag() == Tag.SKIP_PAGE) {
                      _jspx_previousTag = null;
                      _releaseTags(dialogtag1);
                      return;
                    }
                    _jspx_previousTag = dialogtag1.getParent();
                    dialogtag1.release();
                    jspwriter.print("\r\n      ");
                  } while (dialogtag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                } finally {
                  // Balances the outer dialog's pushBody in the same way, whether the inner loop
                  // ends normally or by a throw.
                  if (dialogStart == BodyTag.EVAL_BODY_BUFFERED)
                    jspwriter = pagecontext.popBody();
                }
              }
              // The end tag runs after popBody, so by then the outer dialog's buffered body is
              // complete.
              if (dialogtag.doEndTag() == Tag.SKIP_PAGE) {
                _jspx_previousTag = null;
                _releaseTags(dialogtag);
                return;
              }
              _jspx_previousTag = dialogtag.getParent();
              dialogtag.release();
              jspwriter.print("\r\n  ");
            } while (pagetag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
          }
          if (pagetag.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_previousTag = null;
            _releaseTags(pagetag);
            return;
          }
          _jspx_previousTag = pagetag.getParent();
          pagetag.release();
          jspwriter.print("\r\n");
        } while (actiontag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
      }
      // The outermost action tag ends last; a normal end leaves the previous-tag marker at its
      // null parent.
      if (actiontag.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_previousTag = null;
        _releaseTags(actiontag);
        return;
      }
      _jspx_previousTag = actiontag.getParent();
      actiontag.release();
      UnLockUserAction unlockuseraction1 = (UnLockUserAction) pagecontext
          .findAttribute("action");
    } catch (Throwable throwable) {
      // unwind any pushed body writers before handing the error to the error page
      for (; jspwriter != null && jspwriter != jspwriter1; jspwriter = pagecontext.popBody()) {
      }
      // Releases from the last recorded tag up to the root before the throwable goes to the page's
      // error handler.
      _releaseTags(_jspx_previousTag);
      ((PageContextImpl) pagecontext).handlePageException(throwable);
    }
  }

  /**
   * Releases the given tag and then each of its ancestors in turn, reading the parent before each
   * release and ignoring exceptions from release. A null argument does nothing.
   */
  private static void _releaseTags(
      javax.servlet.jsp.tagext.Tag tag) {
    while (tag != null) {
      javax.servlet.jsp.tagext.Tag tag2 = tag;
      tag = tag.getParent();
      try {
        tag2.release();
      } catch (Exception exception) {
      }
    }
  }

  /**
   * Static form of _isStale that takes the checker as an argument and checks the same resource
   * path.
   */
  public static boolean _staticIsStale(
      StaleChecker stalechecker) {
    if (stalechecker
        .isResourceStale("/security/LockedUser.jsp",
            1077838326093L, "7.0.5.0",
            "America/Los_Angeles"))
      return true;
    return false;
  }

}
