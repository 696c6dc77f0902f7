/*
 * Renders a console form for a security role reference by running a fixed chain of nested custom
 * tags. An action tag publishes an "action" attribute. Its MBean is declared as a
 * SecurityRoleRefMBean, then wrapped in a page, a dialog and a second dialog named "config". That
 * holds a three-column form with one reflecting control each for Description, RoleName and
 * RoleLink. While it renders, _parent tracks the innermost open tag and out may be swapped for a
 * buffered body, so early exits and errors can release tags and restore the writer. _isStale and
 * _staticIsStale tell the container whether the JSP source has changed.
 */
package weblogic.management.console.webapp._ejb._ejb11;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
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

public final class __securityroleref extends JspBase implements StaleIndicator {

    /**
     * Asks the StaleChecker whether the JSP resource differs from the recorded values; true means
     * the page should be rebuilt.
     */
    public boolean _isStale () {
        // The servlet context must implement StaleChecker; any other context makes this cast throw
        // ClassCastException.
        StaleChecker sc = (StaleChecker)getServletConfig().getServletContext();
        Object lastModifiedDate = null;
        long lastModified = 0;
        if (sc.isResourceStale("/ejb/ejb11/SecurityRoleRef.jsp", 
          1077838323906L, "7.0.5.0", "America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * Starts each tag, runs its body while it asks for more, ends it, then releases it before
     * moving back out to the parent tag.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
      throws java.io.IOException, ServletException {
        ServletConfig config = getServletConfig();
        ServletContext application = config.getServletContext();
        // Always points at the innermost started tag, so the error path and SKIP_PAGE exits can
        // release the chain from there upward.
        Tag _parent = null;

        // Start Tag Declarations
        ActionTag __action = null;
        // These handlers are locals that start null, so each request builds its own instances; the
        // single reflecting control instance is reused for all three fields.
        DeclareBeanTag __declareBeanActionBean = null;
        DialogTag __dialog = null;
        ThreeColumnFormTag __threeColumnForm = null;
        DialogTag __config = null;
        ReflectingControlTag __reflectingControl = null;
        PageTag __page = null;
        // End Tag Declarations

        __securityroleref __page1 = this;
        JspFactory factory = JspFactory.getDefaultFactory();
        // Errors go to "/common/error.jsp"; the page joins the session and uses an 8192-byte
        // buffer with autoflush on.
        PageContext pageContext = factory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        JspWriter __initialOut = out;
        // Passing true creates a session when the request has none.
        HttpSession session = request.getSession(true);
        try {

out.print("\r\n" + 
 "\r\n" + 
 "\r\n" + 
 "\r\n");

MBeanDialogAction action = null;
if(__action == null) __action = new ActionTag();
__action.setPageContext(pageContext);
__action.setParent(null);
_parent = __action;
__action.setId(StringUtils.valueOf("action"));
__action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
// Only SKIP_BODY or EVAL_BODY_INCLUDE are accepted here, because a tag that is not a BodyTag
// cannot take buffered body content.
int __evalAction = __action.doStartTag();
if (__evalAction == BodyTag.EVAL_BODY_BUFFERED) {
  throw new JspTagException("Since tag class "
    + "weblogic.management.console.tags.deprecated.ActionTag"
    + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
// The action tag stores its object under id "action", and findAttribute searches page, request,
// session and application scopes in that order.
MBeanDialogAction action1 = (MBeanDialogAction)pageContext.findAttribute("action");
if(__evalAction != Tag.SKIP_BODY) {
  do {
    // The action is looked up again on every body pass; if it is missing, the getMBean call below
    // throws and control goes to the catch block.
    MBeanDialogAction action2 = (MBeanDialogAction)pageContext.findAttribute("action");
out.print("\r\n");

if(__declareBeanActionBean == null) __declareBeanActionBean = new DeclareBeanTag();
__declareBeanActionBean.setPageContext(pageContext);
__declareBeanActionBean.setParent(__action);
_parent = __declareBeanActionBean;
// The MBean taken from the action is declared under the SecurityRoleRefMBean type, and the tags
// nested inside work with that bean.
__declareBeanActionBean.setBean(action2.getMBean());
__declareBeanActionBean.setClass(StringUtils.valueOf("weblogic.management.descriptors.ejb11.SecurityRoleRefMBean"));
int __evalBean = __declareBeanActionBean.doStartTag();
if (__evalBean == BodyTag.EVAL_BODY_BUFFERED) {
  throw new JspTagException("Since tag class "
    + "weblogic.management.console.tags.deprecated.DeclareBeanTag"
    + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if(__evalBean != Tag.SKIP_BODY) {
  do {
out.print("\r\n" + 
 "\r\n");

if(__page == null) __page = new PageTag();
__page.setPageContext(pageContext);
__page.setParent(__declareBeanActionBean);
_parent = __page;
int __evalPage = __page.doStartTag();
if (__evalPage == BodyTag.EVAL_BODY_BUFFERED) {
  throw new JspTagException("Since tag class "
    + "weblogic.management.console.tags.deprecated.PageTag"
    + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if(__evalPage != Tag.SKIP_BODY) {
  do {
out.print("\r\n" + 
 "  ");

if(__dialog == null) __dialog = new DialogTag();
__dialog.setPageContext(pageContext);
__dialog.setParent(__page);
_parent = __dialog;
int __evalDialog = __dialog.doStartTag();
// The outer dialog may ask for buffering; pushBody then redirects out into a BodyContent that the
// dialog owns until its finally block pops it.
if(__evalDialog != Tag.SKIP_BODY) {
  if (__evalDialog == BodyTag.EVAL_BODY_BUFFERED) {
    out = pageContext.pushBody();
    __dialog.setBodyContent((BodyContent)out);
    __dialog.doInitBody();
  }
  try {
    do {
out.print("\r\n" + 
 "    ");

if(__config == null) __config = new DialogTag();
__config.setPageContext(pageContext);
__config.setParent(__dialog);
_parent = __config;
// A second DialogTag named "config" sits inside the first, so the form is framed by two dialog
// levels.
__config.setName(StringUtils.valueOf("config"));
int __evalConfig = __config.doStartTag();
if(__evalConfig != Tag.SKIP_BODY) {
  if (__evalConfig == BodyTag.EVAL_BODY_BUFFERED) {
    out = pageContext.pushBody();
    __config.setBodyContent((BodyContent)out);
    __config.doInitBody();
  }
  try {
    do {
out.print("\r\n" + 
 "      ");

if(__threeColumnForm == null) __threeColumnForm = new ThreeColumnFormTag();
__threeColumnForm.setPageContext(pageContext);
__threeColumnForm.setParent(__config);
_parent = __threeColumnForm;
int __evalForm = __threeColumnForm.doStartTag();
if (__evalForm == BodyTag.EVAL_BODY_BUFFERED) {
  throw new JspTagException("Since tag class "
    + "weblogic.management.console.tags.form.ThreeColumnFormTag"
    + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if(__evalForm != Tag.SKIP_BODY) {
  do {
out.print("\r\n" + 
 "        ");

if(__reflectingControl == null) __reflectingControl = new ReflectingControlTag();
__reflectingControl.setPageContext(pageContext);
__reflectingControl.setParent(__threeColumnForm);
_parent = __reflectingControl;
// Each control is bound to one attribute name; the three names used are Description, RoleName and
// RoleLink.
__reflectingControl.setAttribute(StringUtils.valueOf("Description"));
// the control tag has no body, so its start result is handled as an empty body
StandardTagLib.fakeEmptyBodyTag(pageContext, __reflectingControl, __reflectingControl.doStartTag(), true);
// SKIP_PAGE stops the whole page: the control and all its ancestors are released and nothing after
// this point is written.
if(__reflectingControl.doEndTag() == Tag.SKIP_PAGE) {
  _parent = null;
  _releaseTags(__reflectingControl);
  return;
}
// Resets _parent to the form, so a failure between controls releases from the form upward and not
// from a control that has already been released.
_parent = __reflectingControl.getParent();
__reflectingControl.release();
out.print("\r\n        ");

// The instance survives release(), so the same object is set up again with a fresh context, parent
// and attribute for the next field.
if(__reflectingControl == null) __reflectingControl = new ReflectingControlTag();
__reflectingControl.setPageContext(pageContext);
__reflectingControl.setParent(__threeColumnForm);
_parent = __reflectingControl;
__reflectingControl.setAttribute(StringUtils.valueOf("RoleName"));
StandardTagLib.fakeEmptyBodyTag(pageContext, __reflectingControl, __reflectingControl.doStartTag(), true);
if(__reflectingControl.doEndTag() == Tag.SKIP_PAGE) {
  _parent = null;
  _releaseTags(__reflectingControl);
  return;
}
_parent = __reflectingControl.getParent();
__reflectingControl.release();
out.print("\r\n        ");

if(__reflectingControl == null) __reflectingControl = new ReflectingControlTag();
__reflectingControl.setPageContext(pageContext);
__reflectingControl.setParent(__threeColumnForm);
_parent = __reflectingControl;
__reflectingControl.setAttribute(StringUtils.valueOf("RoleLink"));
StandardTagLib.fakeEmptyBodyTag(pageContext, __reflectingControl, __reflectingControl.doStartTag(), true);
if(__reflectingControl.doEndTag() == Tag.SKIP_PAGE) {
  _parent = null;
  _releaseTags(__reflectingControl);
  return;
}
_parent = __reflectingControl.getParent();
__reflectingControl.release();
out.print("\r\n      ");
        // The form body is rendered again only while doAfterBody returns EVAL_BODY_AGAIN; any
        // other result leaves the loop.
        if (__threeColumnForm.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) {
  break;
}
    } while (true);
}
if (__threeColumnForm.doEndTag() == Tag.SKIP_PAGE) {
  _parent = null;
  _releaseTags(__threeColumnForm);
  return;
}
_parent = __threeColumnForm.getParent();
__threeColumnForm.release();
out.print("\r\n    ");
        if (__config.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) {
  break;
}
    } while (true);
  } finally {
    // Pops only when this tag pushed a body, and does so even on an exception, so out returns to
    // the enclosing writer.
    if (__evalConfig == BodyTag.EVAL_BODY_BUFFERED) {
 out = pageContext.popBody();
  }
}
}
if (__config.doEndTag() == Tag.SKIP_PAGE) {
  _parent = null;
  _releaseTags(__config);
  return;
}
_parent = __config.getParent();
__config.release();
out.print("\r\n  ");
        if (__dialog.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) {
  break;
}
    } while (true);
  } finally {
    if (__evalDialog == BodyTag.EVAL_BODY_BUFFERED) {
 out = pageContext.popBody();
  }
}
}
if (__dialog.doEndTag() == Tag.SKIP_PAGE) {
  _parent = null;
  _releaseTags(__dialog);
  return;
}
_parent = __dialog.getParent();
__dialog.release();
out.print("\r\n  ");
        if (__page.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) {
  break;
}
    } while (true);
}
if (__page.doEndTag() == Tag.SKIP_PAGE) {
  _parent = null;
  _releaseTags(__page);
  return;
}
_parent = __page.getParent();
__page.release();
out.print("\r\n" + 
 "\r\n");
        if (__declareBeanActionBean.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) {
  break;
}
    } while (true);
}
if (__declareBeanActionBean.doEndTag() == Tag.SKIP_PAGE) {
  _parent = null;
  _releaseTags(__declareBeanActionBean);
  return;
}
_parent = __declareBeanActionBean.getParent();
__declareBeanActionBean.release();
out.print("\r\n");
        if (__action.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) {
  break;
}
    } while (true);
}
if (__action.doEndTag() == Tag.SKIP_PAGE) {
  _parent = null;
  _releaseTags(__action);
  return;
}
_parent = __action.getParent();
__action.release();
MBeanDialogAction action4 = (MBeanDialogAction)pageContext.findAttribute("action");
out.print("\r\n");

        } catch (Throwable t) {
          // Pops any bodies still pushed until out is the original writer again, so the error
          // handling writes to the real response stream.
          while(out != null && out != __initialOut)
            out = pageContext.popBody();
          // Releases every tag still open, starting from the innermost one recorded in _parent.
          _releaseTags(_parent);

          ((PageContextImpl)pageContext).handlePageException(t);
        }
  }

/**
 * Walks up from t through getParent, releasing each tag. For example, a SKIP_PAGE at the
 * reflecting control releases the control, then the form, config, dialog, page, bean and action
 * tags, and stops at the action's null parent.
 */
private static void _releaseTags(Tag t) {
  while (t != null) {
    Tag temp = t;
    // The parent is read before release() because a released tag may no longer report its parent.
    t = t.getParent();
    try {
      temp.release();
    }
    catch (Exception e) { }
  }
}

  /**
   * Does the same staleness test as _isStale but takes the checker as an argument, so it can be
   * called without a servlet instance.
   */
  public static boolean _staticIsStale (StaleChecker sc) {
        Object lastModifiedDate = null;
        long lastModified = 0;
        if (sc.isResourceStale("/ejb/ejb11/SecurityRoleRef.jsp", 
          1077838323906L, "7.0.5.0", "America/Los_Angeles"))
            return true;
    return false;
  }
}
