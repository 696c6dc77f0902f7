/*
 * Renders a console page, with "Role Map" as its title id, showing the role map entries of the
 * list action held in the internal action context. A header link starts the creation of a new role
 * map. _jspService first builds a chain of actions from the current list action. It then drives a
 * page tag that contains a header-links tag with one create link and a light table bound to the
 * list action. Tag handling, error cleanup through _releaseTags and both staleness checks follow
 * the same protocol as the role mapper table page.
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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.internal.InternalActionContext;
import weblogic.management.console.actions.security.CreateRoleMapAction;
import weblogic.management.console.actions.security.ListRoleMapAction;
import weblogic.management.console.actions.security.SelectProviderAction;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.deprecated.CreateLinkTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.security.LWTableTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __rolemaptable extends JspBase implements StaleIndicator {

    /**
     * Requires the servlet context to implement StaleChecker; true reports
     * /security/RoleMapTable.jsp as stale.
     */
    public boolean _isStale() { 
        StaleChecker ctx = (StaleChecker)getServletConfig().getServletContext();
        if (ctx.isResourceStale("/security/RoleMapTable.jsp", 1077838326171L, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
        return false; 
    }


  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {
    getServletConfig().getServletContext();
    Tag __tag = null;
    boolean evalBody;
    int __eval;
    LWTableTag table1 = null;
    CreateLinkTag createHelpLink = null;
    HeaderLinksTag headerLinks1 = null;
    PageTag page1 = null;
    JspFactory _jspxFactory = null;
    JspWriter out = null;
    PageContext _page_context = null;
    _jspxFactory = JspFactory.getDefaultFactory();
    _page_context = _jspxFactory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    out = _page_context.getOut();
    JspWriter _original_out = out;
    request.getSession(true);

    try {
      out.print("\r\n\r\n\r\n");
out.print("\r\n");
out.print("\r\n");
out.print("\r\n");
out.print("\r\n");
out.print("\r\n");

out.print("\r\n\r\n");
// The current action comes from this page context's InternalActionContext and must be a
// ListRoleMapAction; otherwise the cast throws and the catch block handles it.
ListRoleMapAction listAction =
    (ListRoleMapAction) InternalActionContext.getInstance(_page_context).getAction();

// The create action shares the list action's scope MBean and receives the list action itself as
// its last argument.
CreateRoleMapAction createAction =
    new CreateRoleMapAction(
		    listAction.getScopeMBean(), null, listAction);
// Copies the resource id so the create action works on the same resource the list shows.
createAction.setResourceid(listAction.getResourceid());
// The selection action wraps createAction and is built with the CredentialMapper type name; the
// header link is bound to this action, not to createAction directly.
SelectProviderAction selectAction =
    new SelectProviderAction(
		    listAction.getScopeMBean(),
		    "weblogic.management.security.credentials.CredentialMapper",
		    createAction, null);

out.print("\r\n\r\n");

if (page1 == null) {
  page1 = new PageTag();
}
page1.setPageContext(_page_context);
page1.setParent(null);
// __tag tracks the innermost open tag, so a failure or SKIP_PAGE releases it and all its
// ancestors.
__tag = page1;
page1.setTitleId(StringUtils.valueOf("Role Map"));
evalBody = true;
__eval = page1.doStartTag();
if (__eval == Tag.SKIP_BODY) {
  evalBody = false;
}
else if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (evalBody) {
  do {
out.print("\r\n    ");
if (headerLinks1 == null) {
  headerLinks1 = new HeaderLinksTag();
}
headerLinks1.setPageContext(_page_context);
headerLinks1.setParent(page1);
__tag = headerLinks1;
evalBody = true;
__eval = headerLinks1.doStartTag();
if (__eval == Tag.SKIP_BODY) {
  evalBody = false;
}
else if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
  throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (evalBody) {
  do {
out.print("\r\n        ");

if (createHelpLink == null) {
  createHelpLink = new CreateLinkTag();
}
createHelpLink.setPageContext(_page_context);
createHelpLink.setParent(headerLinks1);
__tag = createHelpLink;
createHelpLink.setClass(StringUtils.valueOf("weblogic.management.console.actions.security.runtime.RoleMap"));
// The link carries the provider selection action built before the page tag started.
createHelpLink.setAction(selectAction);
if (createHelpLink.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (createHelpLink.doEndTag() == Tag.SKIP_PAGE) {
__tag = null;
_releaseTags(createHelpLink);
return;
}
__tag = createHelpLink.getParent();
createHelpLink.release();
out.print("\r\n    ");
  } while ((evalBody = (headerLinks1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN)));
}
if (headerLinks1.doEndTag() == Tag.SKIP_PAGE) {
__tag = null;
_releaseTags(headerLinks1);
return;
}
__tag = headerLinks1.getParent();
headerLinks1.release();
out.print("\r\n\r\n    ");
if (table1 == null) {
  table1 = new LWTableTag();
}
table1.setPageContext(_page_context);
table1.setParent(page1);
__tag = table1;
// The table takes its rows from listAction; its own body contributes only whitespace.
table1.setAction(listAction);
table1.setClass(StringUtils.valueOf("weblogic.management.console.actions.security.runtime.RoleMap"));
evalBody = true;
__eval = table1.doStartTag();
if (__eval == Tag.SKIP_BODY) {
  evalBody = false;
}
else if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
  throw new JspTagException("Since tag class weblogic.management.console.tags.security.LWTableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (evalBody) {
  do {
out.print("\r\n    ");
  } while ((evalBody = (table1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN)));
}
// SKIP_PAGE from an end tag releases the tag chain and returns without writing the rest of the
// page.
if (table1.doEndTag() == Tag.SKIP_PAGE) {
__tag = null;
_releaseTags(table1);
return;
}
__tag = table1.getParent();
table1.release();
out.print("\r\n");
  } while ((evalBody = (page1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN)));
}
if (page1.doEndTag() == Tag.SKIP_PAGE) {
__tag = null;
_releaseTags(page1);
return;
}
__tag = page1.getParent();
page1.release();
out.print("\r\n");
    } catch (Throwable exc) {
      while (out != null && out != _original_out) out = _page_context.popBody();
      _releaseTags(__tag);
      ((PageContextImpl)_page_context).handlePageException(exc);
    }
  }

/**
 * Walks from the given tag to the root, reading each parent before releasing and ignoring release
 * failures so that every ancestor is still released.
 */
private static void _releaseTags(Tag _tag) {
  Tag currentTag = _tag;

  /*
   * Take care of releasing tag handlers possibly left un-released because of an exception thrown
   * while processing a page.
   */
  while (currentTag != null) {
    Tag releasedTag = currentTag;
    currentTag = currentTag.getParent();
    try {
      releasedTag.release();
    }
    catch (Exception ex) {}
  }
}

/**
 * Static form of _isStale that uses a supplied checker instead of the servlet context.
 */
public static boolean _staticIsStale(StaleChecker checker) { 
if (checker.isResourceStale("/security/RoleMapTable.jsp", 1077838326171L, "7.0.5.0", "America/Los_Angeles"))
return true;
return false; }
}
