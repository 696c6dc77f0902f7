/*
 * Renders a form for changing a security password. An ActionTag makes a
 * ChangeSecurityPasswordAction available as "action", and a PageTag body writes a POST form whose
 * target comes from a DoChangeSecurityPasswordAction wrapping it. Both field labels come from
 * TextTag lookups with the action's password attribute label as parameter. The Cancel button runs
 * the action's continue action, and the Apply caption comes from the message catalog. _parent
 * tracks the innermost open tag, so the catch block can release the open chain before handing the
 * error on.
 */
package weblogic.management.console.webapp._security;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.security.ChangeSecurityPasswordAction;
import weblogic.management.console.actions.security.DoChangeSecurityPasswordAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.TextTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.ButtonTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __change_password extends JspBase implements StaleIndicator {
  /**
   * Returns true only when the servlet context, cast to StaleChecker, reports
   * /security/change_password.jsp stale against the fixed arguments. The cast throws if the
   * context does not implement StaleChecker.
   */
  public boolean _isStale() {
    StaleChecker checker = (StaleChecker) getServletConfig().getServletContext();
    ServletContext application = null;
    long staleTime = 0;
    if (checker.isResourceStale("/security/change_password.jsp",1077838326218L,"7.0.5.0","America/Los_Angeles")) return true;
    return false;
  }

  /**
   * Writes the form in one pass. Any Throwable is caught at the end, where body writers are
   * unwound and open tags released before the page context handles the error.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    ServletContext application = getServletConfig().getServletContext();
    Tag _parent = null;
    int __tag0 = 0;
    int __tag2 = 0;
    int __begini18nTag = 0;
    ActionTag __actiontag = null;
    ButtonTag __buttontag = null;
    TextTag __texttag = null;
    PageTag __pagetag = null;
    __change_password _jsp = this;
    // The error page is /common/error.jsp, with a required session, an 8192-byte buffer and
    // autoflush on.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(_jsp, request, response, "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    JspWriter _originalOut = out;
    HttpSession session = request.getSession(true);
    try {
      out.print("\r\n\r\n\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n\r\n");
      if (__actiontag == null) {
        __actiontag = new ActionTag();
      }
      __actiontag.setPageContext(pageContext);
      __actiontag.setParent(null);
      // Set before doStartTag so a failure during start is still released by the catch block.
      _parent = __actiontag;
      __actiontag.setId(StringUtils.valueOf("action"));
      __actiontag.setClass(StringUtils.valueOf("weblogic.management.console.actions.security.ChangeSecurityPasswordAction"));
      int __action0 = __actiontag.doStartTag();
      if (__action0 == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      // Read only after doStartTag has run. findAttribute searches page, request, session and
      // application scope in order.
      ChangeSecurityPasswordAction action = (ChangeSecurityPasswordAction) pageContext.findAttribute("action");
      if (__action0 != Tag.SKIP_BODY) {
        do {
          // Re-read on each body pass. Every value the form needs is taken from action0.
          ChangeSecurityPasswordAction action0 = (ChangeSecurityPasswordAction) pageContext.findAttribute("action");
          out.print("\r\n\r\n");
          // The continue action is fetched once per pass, before the page opens, and later becomes
          // the Cancel button's target.
          RequestableAction continueAction = action0.getContinueAction();
          out.print("\r\n\r\n  ");
          if (__pagetag == null) {
            __pagetag = new PageTag();
          }
          __pagetag.setPageContext(pageContext);
          __pagetag.setParent(__actiontag);
          _parent = __pagetag;
          int __action1 = __pagetag.doStartTag();
          if (__action1 == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          if (__action1 != Tag.SKIP_BODY) {
            do {
              out.print("\r\n    <form action='");
              // The form target is the URL that Helpers.url gives for a new
              // DoChangeSecurityPasswordAction built from action0. It is printed inside a
              // single-quoted attribute.
              out.print(String.valueOf(Helpers.url(pageContext).getUrl(new DoChangeSecurityPasswordAction(action0))));
              // The entered values are posted under the parameter names NewPassword and
              // ConfirmPassword, written in the literal markup that follows.
              out.print("'\r\n          method='POST' >\r\n      <table>\r\n\r\n        <tr>\r\n          <td align='left'>\r\n            ");
              if (__texttag == null) {
                __texttag = new TextTag();
              }
              __texttag.setPageContext(pageContext);
              __texttag.setParent(__pagetag);
              _parent = __texttag;
              __texttag.setTextId(StringUtils.valueOf("change_password.new"));
              // The password attribute label fills the parameter of the change_password.new text,
              // and the confirm label below gets the same parameter.
              __texttag.setTextParam(action0.getPasswordAttributeLabel());
              __texttag.setStyle(StringUtils.valueOf("dialog.label"));
              if (__texttag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              if (__texttag.doEndTag() == Tag.SKIP_PAGE) {
                _parent = null;
                _releaseTags(__texttag);
                return;
              }
              // Point _parent back to the page tag before release, so a later exception does not
              // release this finished tag a second time.
              _parent = __texttag.getParent();
              __texttag.release();
              out.print(":\r\n          </td>\r\n\r\n          <td align='left'>\r\n            <input type='password' name='NewPassword'>\r\n          </td>\r\n        </tr>\r\n\r\n        <tr>\r\n          <td align='left'>\r\n            ");
              // The same TextTag instance is reconfigured for the confirm label once its first use
              // has been released.
              if (__texttag == null) {
                __texttag = new TextTag();
              }
              __texttag.setPageContext(pageContext);
              __texttag.setParent(__pagetag);
              _parent = __texttag;
              __texttag.setTextId(StringUtils.valueOf("change_password.confirm"));
              __texttag.setTextParam(action0.getPasswordAttributeLabel());
              __texttag.setStyle(StringUtils.valueOf("dialog.label"));
              if (__texttag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              if (__texttag.doEndTag() == Tag.SKIP_PAGE) {
                _parent = null;
                _releaseTags(__texttag);
                return;
              }
              _parent = __texttag.getParent();
              __texttag.release();
              out.print(":\r\n          </td>\r\n\r\n          <td align='left'>\r\n            <input type='password' name='ConfirmPassword'>\r\n          </td>\r\n        </tr>\r\n\r\n        <tr>\r\n          <td colspan='2' align='right'>\r\n            ");
              if (__buttontag == null) {
                __buttontag = new ButtonTag();
              }
              __buttontag.setPageContext(pageContext);
              __buttontag.setParent(__pagetag);
              _parent = __buttontag;
              // Cancel is a ButtonTag bound to the continue action, while Apply is a plain submit
              // input that posts the form.
              __buttontag.setAction(continueAction);
              __buttontag.setLabelId(StringUtils.valueOf("button.cancel"));
              if (__buttontag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.form.ButtonTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              if (__buttontag.doEndTag() == Tag.SKIP_PAGE) {
                _parent = null;
                _releaseTags(__buttontag);
                return;
              }
              _parent = __buttontag.getParent();
              __buttontag.release();
              out.print("\r\n            <input type='submit' value='");
              // The Apply caption is looked up in the message catalog for this request and printed
              // inside a single-quoted attribute.
              out.print(String.valueOf(Helpers.catalog(pageContext).getText("Apply")));
              out.print("'/>\r\n          </td>\r\n        </tr>\r\n\r\n      </table>\r\n\r\n    </form>\r\n  ");
            } while (__pagetag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
          }
          // SKIP_PAGE from the page tag releases it and its ancestors and stops writing.
          if (__pagetag.doEndTag() == Tag.SKIP_PAGE) {
            _parent = null;
            _releaseTags(__pagetag);
            return;
          }
          _parent = __pagetag.getParent();
          __pagetag.release();
          out.print("\r\n");
        } while (__actiontag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      if (__actiontag.doEndTag() == Tag.SKIP_PAGE) {
        _parent = null;
        _releaseTags(__actiontag);
        return;
      }
      _parent = __actiontag.getParent();
      __actiontag.release();
      // Read again after the action tag ends, reflecting the current "action" binding.
      action = (ChangeSecurityPasswordAction) pageContext.findAttribute("action");
      out.print("\r\n");
    } catch (Throwable e) {
      while (out != null && out != _originalOut) out = pageContext.popBody();
      _releaseTags(_parent);
      ((PageContextImpl)pageContext).handlePageException(e);
    }
  }

 /**
  * Releases the tag and then each ancestor through getParent, reading the parent before each
  * release. Exceptions from release are ignored so the walk always reaches the root. A null tag
  * does nothing.
  */
 private static void _releaseTags(Tag tag) {
   while (tag != null) {
     Tag parent = tag.getParent();
     try {
       tag.release();
     } catch (Exception e) {
       // do nothing.
     }
     tag = parent;
   }
 }
 /**
  * Performs the same resource check as _isStale with a caller-supplied checker, so no page
  * instance is needed.
  */
 public static boolean _staticIsStale(StaleChecker checker) {
  ServletContext application = null;
  long staleTime = 0;
  if (checker.isResourceStale("/security/change_password.jsp",1077838326218L,"7.0.5.0","America/Los_Angeles")) return true;
  return false;
  }
}
