/*
 * Renders the role table page. It takes the ListRolesAction from the InternalActionContext and
 * builds a CreateRoleAction, which it hands to a SelectProviderAction for the RoleMapper type. It
 * then writes nested tags: a PageTag holding either a HeaderLinksTag with a CreateLinkTag, or a
 * TextTag message, followed by an LWTableTag for the roles. Each tag goes through the standard JSP
 * tag lifecycle: context and parent, then attributes, doStartTag, an optional body loop, doEndTag
 * and release. __currentTag tracks the innermost open tag so the error path can release the open
 * chain. _isStale and _staticIsStale tell the container whether RoleTable.jsp must be reloaded.
 */
package weblogic.management.console.webapp._security;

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
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.internal.InternalActionContext;
import weblogic.management.console.actions.security.CreateRoleAction;
import weblogic.management.console.actions.security.ListRolesAction;
import weblogic.management.console.actions.security.SelectProviderAction;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.TextTag;
import weblogic.management.console.tags.deprecated.CreateLinkTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.security.LWTableTag;
import weblogic.management.console.utils.Security;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __roletable  extends JspBase implements StaleIndicator 
{

/**
 * Casts the servlet context to StaleChecker, so the context must implement that interface or a
 * ClassCastException is thrown; returns the checker's verdict for /security/RoleTable.jsp against
 * the recorded values.
 */
public boolean _isStale()
{
    StaleChecker staleChecker = (StaleChecker)getServletConfig().getServletContext();
    java.security.CodeSource roleTableCodeSource = null;
    long roleTableLastModified = 0L;
    if (staleChecker.isResourceStale("/security/RoleTable.jsp", 1077838326187L, "7.0.5.0", "America/Los_Angeles") )
      return true;
    return false;
}


public void      _jspService(HttpServletRequest __req, HttpServletResponse __res)
   throws IOException, ServletException
{
    ServletConfig __config = getServletConfig();
    ServletContext application = __config.getServletContext();
    PageTag ___jtt0=null;
    HeaderLinksTag ___jtt1=null;
    CreateLinkTag ___jtt2=null;
    TextTag ___jtt3=null;
    LWTableTag ___jtt4=null;
    __roletable __page = this;
    JspWriter        out;
    PageContext      pageContext;
Tag  __currentTag = null;
int placeholder0 = 0;
int placeholder1 = 0;
int placeholder2 = 0;

    // Asks for the error page /common/error.jsp, a session, an 8192-byte buffer and autoflush;
    // handlePageException in the catch block relies on this error page setting.
    pageContext = JspFactory.getDefaultFactory().getPageContext(
        this, __req, __res, "/common/error.jsp", true, 8192, true);
    out = pageContext.getOut();
    // Kept so the catch block can pop any body writers pushed by tags until output is back at the
    // page-level writer.
    JspWriter __originalOut = out;
    HttpSession session = __req.getSession(true);
    try 
    {
        out.print("\r\n\r\n\r\n");
        out.print("\r\n"); out.print("\r\n"); out.print("\r\n"); out.print("\r\n"); out.print("\r\n"); out.print("\r\n\r\n");

  // The current action context must hold a ListRolesAction; any other type throws
  // ClassCastException, which the catch block sends to the error page.
  ListRolesAction   action = (ListRolesAction) InternalActionContext.getInstance(pageContext).getAction();


  // Only the scope MBean and resource ID are taken from the list action; the other two arguments
  // are passed as null.
  CreateRoleAction  createAction  = new CreateRoleAction   (action.getScopeMBean(), null, action.getResourceID(), null);
  // createAction is wrapped in a SelectProviderAction for the RoleMapper interface name, and that
  // wrapper is the action the create link carries.
  SelectProviderAction  selectAction  = new SelectProviderAction(action.getScopeMBean(), "weblogic.management.security.authorization.RoleMapper", createAction, null);


        out.print("\r\n\r\n\r\n");
        // The tag locals start as null, so each tag object is created once per request and reused
        // if its code runs again in a later body pass.
        ___jtt0 = (___jtt0 == null ? new PageTag() : ___jtt0);
        ___jtt0.setPageContext(pageContext);
        ___jtt0.setParent(null);
        __currentTag = ___jtt0;
        ___jtt0.setTitleId(StringUtils.valueOf("roletable.title"));
int ___jta0 = ___jtt0.doStartTag();
// A tag that does not implement BodyTag cannot buffer its body, so this return value is rejected
// with a JspTagException.
if (___jta0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); 
// The body runs once and repeats only while doAfterBody returns EVAL_BODY_AGAIN; SKIP_BODY from
// doStartTag skips it entirely.
if (___jta0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
{
do 
{
        out.print("\r\n");

    // The create link is rendered only when this Security check returns true for the scope MBean;
    // otherwise the message.noproviderrole text is written in its place.
    if (Security.hasAcadiaAtnProviderInstancesImplementsRoleEditor(action.getScopeMBean()))
    {

    out.print("\r\n        ");
        ___jtt1 = (___jtt1 == null ? new HeaderLinksTag() : ___jtt1);
        ___jtt1.setPageContext(pageContext);
        ___jtt1.setParent(___jtt0);
        __currentTag = ___jtt1;
int ___jta1 = ___jtt1.doStartTag();
if (___jta1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); 
if (___jta1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
{
do 
{
        out.print("\r\n            ");
        ___jtt2 = (___jtt2 == null ? new CreateLinkTag() : ___jtt2);
        ___jtt2.setPageContext(pageContext);
        ___jtt2.setParent(___jtt1);
        __currentTag = ___jtt2;
        ___jtt2.setClass(StringUtils.valueOf("weblogic.management.security.Role"));
        ___jtt2.setAction(selectAction);
int ___jta2 = ___jtt2.doStartTag();
if (___jta2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); 
// CreateLinkTag has no body handling, so doEndTag follows doStartTag directly; SKIP_PAGE stops the
// page, releasing this tag and all its ancestors before returning.
if (___jtt2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) 
{
  __currentTag = null;
  _releaseTags(___jtt2);
  return;
}
// Moving __currentTag back to the parent keeps it pointing at the innermost still-open tag, so an
// error after this point does not release a tag that is already done.
__currentTag = ___jtt2.getParent();
___jtt2.release();
        out.print("\r\n        ");
} while (___jtt1.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
}
if (___jtt1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) 
{
  __currentTag = null;
  _releaseTags(___jtt1);
  return;
}
__currentTag = ___jtt1.getParent();
___jtt1.release();
        out.print("\r\n");

    }
    else
    {

    // Fallback branch: a paragraph with the message.noproviderrole text instead of the create
    // link.
    out.print("\r\n    <p>\r\n      ");
        ___jtt3 = (___jtt3 == null ? new TextTag() : ___jtt3);
        ___jtt3.setPageContext(pageContext);
        ___jtt3.setParent(___jtt0);
        __currentTag = ___jtt3;
        ___jtt3.setTextId(StringUtils.valueOf("message.noproviderrole"));
int ___jta3 = ___jtt3.doStartTag();
if (___jta3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); 
if (___jtt3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) 
{
  __currentTag = null;
  _releaseTags(___jtt3);
  return;
}
__currentTag = ___jtt3.getParent();
___jtt3.release();
        out.print("\r\n    </p>\r\n\r\n    ");
    }

        out.print("\r\n\r\n    ");
        // The LWTableTag receives the list action and the Role class name; its body writes only
        // whitespace, so any table markup comes from the tag's own start and end handling.
        ___jtt4 = (___jtt4 == null ? new LWTableTag() : ___jtt4);
        ___jtt4.setPageContext(pageContext);
        ___jtt4.setParent(___jtt0);
        __currentTag = ___jtt4;
        ___jtt4.setAction(action);
        ___jtt4.setClass(StringUtils.valueOf("weblogic.management.security.Role"));
int ___jta4 = ___jtt4.doStartTag();
if (___jta4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.security.LWTableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); 
if (___jta4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
{
do 
{
        out.print("\r\n    ");
} while (___jtt4.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
}
if (___jtt4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) 
{
  __currentTag = null;
  _releaseTags(___jtt4);
  return;
}
__currentTag = ___jtt4.getParent();
___jtt4.release();
        out.print("\r\n");
} while (___jtt0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
}
// Ending the outer PageTag comes last, so any page-level closing output it writes follows the
// table.
if (___jtt0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) 
{
  __currentTag = null;
  _releaseTags(___jtt0);
  return;
}
__currentTag = ___jtt0.getParent();
___jtt0.release();
        out.print("\r\n");
    }
    catch (Throwable e) 
    {
        // Pops nested body writers left behind by a tag that failed mid-body, so the error page
        // writes to the page-level stream.
        while (out != null && out != __originalOut) 
        {
            out = pageContext.popBody();
        }
        // Releases from the innermost open tag up through its parents; null when no tag is open,
        // in which case nothing is released.
        _releaseTags(__currentTag);
        ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);

    } 
}
/**
 * Walks the parent chain and releases each tag. The parent is read before release because release
 * may clear it. Exceptions from release are swallowed so one failing tag neither stops its
 * ancestors from being released nor replaces the original error.
 */
private static void _releaseTags(Tag t) 
{
   while (t != null) 
   {
     Tag releasedTag = t;
     t = t.getParent();
     try { releasedTag.release(); } catch (Exception exc) {}
     
   }
}

/**
 * Same check as _isStale, but the checker is passed in, so the container can call it without an
 * instance of the page.
 */
public static boolean _staticIsStale(StaleChecker staleChecker) {
 java.security.CodeSource roleTableCodeSource = null; long roleTableLastModified = 0L;
      if (staleChecker.isResourceStale("/security/RoleTable.jsp", 1077838326187L, "7.0.5.0", "America/Los_Angeles") )             return true; return false; }
}
