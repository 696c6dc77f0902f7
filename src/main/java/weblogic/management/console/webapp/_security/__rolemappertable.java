/*
 * Renders a console page listing role mapper security providers. A header holds one create link
 * per installed role mapper provider type, or a no-providers message when there are none. Below
 * it, a table of the configured role mappers is sorted by name and shows Name, Description,
 * Version and a tools column. _jspService drives a fixed nesting of custom tag handlers: each is
 * started, looped while its body asks to repeat, ended and released. _releaseTags cleans up after
 * an exception or a page skip, while _isStale and _staticIsStale let the container ask whether the
 * page resource has changed.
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

import weblogic.management.console.actions.mbean.CreateMBeanAction;
import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.TextTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.CreateLinkTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.MBeanToolsCellPrinter;
import weblogic.management.console.tags.table.TableTag;
import weblogic.management.console.utils.Security;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __rolemappertable extends JspBase implements StaleIndicator {

    /**
     * Casts the servlet context to StaleChecker, so the container's context must implement that
     * interface or a ClassCastException follows; true means the page resource is reported stale.
     */
    public boolean _isStale() { 
        StaleChecker ctx = (StaleChecker)getServletConfig().getServletContext();
        if (ctx.isResourceStale("/security/RoleMapperTable.jsp", 1077838326171L, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
        return false; 
    }


  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {
    getServletConfig().getServletContext();
    // __tag holds the innermost tag currently open, so the exception handler and _releaseTags can
    // release it and every ancestor; after each normal release it is moved back to that tag's
    // parent.
    Tag __tag = null;
    boolean evalBody;
    int __eval;
    ActionTag action = null;
    CreateLinkTag createLink1 = null;
    DeclareBeanSetTag declareBeanSet = null;
    HeaderLinksTag headerLinks1 = null;
    TextTag text1 = null;
    TableTag table1 = null;
    PageTag page1 = null;
    ColumnTag column1 = null;
    ColumnTag column2 = null;
    JspFactory _jspxFactory = null;
    JspWriter out = null;
    PageContext _page_context = null;
    _jspxFactory = JspFactory.getDefaultFactory();
    // Page context with "/common/error.jsp" as error page, a session, an 8192-byte buffer and
    // auto-flush; out is the writer every static fragment below is printed to.
    _page_context = _jspxFactory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    out = _page_context.getOut();
    // Kept so the catch block can pop any nested body writers back to this one before handling an
    // error.
    JspWriter _original_out = out;
    request.getSession(true);

    try {
      out.print("\r\n\r\n\r\n");
out.print("\r\n");
out.print("\r\n");

out.print("\r\n\r\n");
ListMBeansAction listAction = null;
if (action == null) {
  action = new ActionTag();
}
action.setPageContext(_page_context);
action.setParent(null);
__tag = action;
action.setId(StringUtils.valueOf("action"));
action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
evalBody = true;
// Every tag here follows one protocol: SKIP_BODY leaves its body out, EVAL_BODY_BUFFERED is
// refused because none of these handlers implements BodyTag, and any other value runs the body at
// least once, repeating while doAfterBody returns EVAL_BODY_AGAIN.
__eval = action.doStartTag();
if (__eval == Tag.SKIP_BODY) {
  evalBody = false;
}
else if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
// Read from the page scope after doStartTag and again at the top of each body pass, so the
// variable sees whatever the "action" attribute holds at that moment.
listAction = (ListMBeansAction) _page_context.findAttribute("action");
if (evalBody) {
  do {
    listAction = (ListMBeansAction) _page_context.findAttribute("action");
out.print("\r\n    ");
if (declareBeanSet == null) {
  declareBeanSet = new DeclareBeanSetTag();
}
declareBeanSet.setPageContext(_page_context);
declareBeanSet.setParent(action);
__tag = declareBeanSet;
declareBeanSet.setClass(StringUtils.valueOf("weblogic.management.security.authorization.RoleMapper"));
evalBody = true;
__eval = declareBeanSet.doStartTag();
if (__eval == Tag.SKIP_BODY) {
  evalBody = false;
}
else if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (evalBody) {
  do {
out.print("\r\n        ");

if (page1 == null) {
  page1 = new PageTag();
}
page1.setPageContext(_page_context);
page1.setParent(declareBeanSet);
__tag = page1;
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
out.print("\r\n            ");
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
out.print("\r\n");

// Asks the security utilities for the installed provider type names of the RoleMapper interface;
// the array length picks between the create links and the no-providers text.
String[] types = Security.getProviderTypeNames("weblogic.management.security.authorization.RoleMapper");

// For example, two type names give two passes, each writing a link for that type with a
// CreateMBeanAction on the list action's scope MBean; zero names fall through to the else branch.
if (types.length > 0) {
  // one create link per installed role mapper provider type
  for (int i=0; i < types.length; i++) {

                    
out.print("\r\n                    ");

// One handler instance is reused across passes; after each release it is re-bound to the page
// context and parent and given the current type again.
if (createLink1 == null) {
  createLink1 = new CreateLinkTag();
}
createLink1.setPageContext(_page_context);
createLink1.setParent(headerLinks1);
__tag = createLink1;
createLink1.setClass(types[i]);
// Needs listAction to be non-null here; a null "action" attribute makes getScopeMBean throw, and
// the catch block passes that to handlePageException.
createLink1.setAction(new CreateMBeanAction(listAction.getScopeMBean(), types[i]));
if (createLink1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
// SKIP_PAGE from any end tag releases that tag and its ancestors and returns, so none of the
// remaining output is written.
if (createLink1.doEndTag() == Tag.SKIP_PAGE) {
__tag = null;
_releaseTags(createLink1);
return;
}
__tag = createLink1.getParent();
createLink1.release();
out.print("\r\n");

  }
}
else {

out.print("\r\n                ");
if (text1 == null) {
  text1 = new TextTag();
}
text1.setPageContext(_page_context);
text1.setParent(headerLinks1);
__tag = text1;
// Message id shown in the header when no role mapper provider types are installed.
text1.setTextId(StringUtils.valueOf("RoleMapper.noproviders"));
if (text1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
  throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (text1.doEndTag() == Tag.SKIP_PAGE) {
__tag = null;
_releaseTags(text1);
return;
}
__tag = text1.getParent();
text1.release();
out.print("\r\n");

  
}

                

out.print("\r\n            ");
  } while ((evalBody = (headerLinks1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN)));
}
if (headerLinks1.doEndTag() == Tag.SKIP_PAGE) {
__tag = null;
_releaseTags(headerLinks1);
return;
}
__tag = headerLinks1.getParent();
headerLinks1.release();
out.print("\r\n            ");
if (table1 == null) {
  table1 = new TableTag();
}
table1.setPageContext(_page_context);
table1.setParent(page1);
__tag = table1;
// The table lists RoleMapper beans ordered by their Name attribute; its columns come from the tags
// in its body.
table1.setClass(StringUtils.valueOf("weblogic.management.security.authorization.RoleMapper"));
table1.setSort(StringUtils.valueOf("Name"));
evalBody = true;
__eval = table1.doStartTag();
if (__eval == Tag.SKIP_BODY) {
  evalBody = false;
}
else if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
  throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (evalBody) {
  do {
out.print("\r\n                ");
// The same column1 instance serves the Name, Description and Version columns in turn; it stays
// non-null after release, so only the first null check creates it.
if (column1 == null) {
  column1 = new ColumnTag();
}
column1.setPageContext(_page_context);
column1.setParent(table1);
__tag = column1;
column1.setAttribute(StringUtils.valueOf("Name"));
if (column1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (column1.doEndTag() == Tag.SKIP_PAGE) {
__tag = null;
_releaseTags(column1);
return;
}
__tag = column1.getParent();
column1.release();
out.print("\r\n                ");
if (column1 == null) {
  column1 = new ColumnTag();
}
column1.setPageContext(_page_context);
column1.setParent(table1);
__tag = column1;
column1.setAttribute(StringUtils.valueOf("Description"));
if (column1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (column1.doEndTag() == Tag.SKIP_PAGE) {
__tag = null;
_releaseTags(column1);
return;
}
__tag = column1.getParent();
column1.release();
out.print("\r\n                ");
if (column1 == null) {
  column1 = new ColumnTag();
}
column1.setPageContext(_page_context);
column1.setParent(table1);
__tag = column1;
column1.setAttribute(StringUtils.valueOf("Version"));
if (column1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (column1.doEndTag() == Tag.SKIP_PAGE) {
__tag = null;
_releaseTags(column1);
return;
}
__tag = column1.getParent();
column1.release();
out.print("\r\n                ");
if (column2 == null) {
  column2 = new ColumnTag();
}
column2.setPageContext(_page_context);
column2.setParent(table1);
__tag = column2;
// The fourth column names no attribute and prints its cells through MBeanToolsCellPrinter instead.
column2.setCellPrinter(new MBeanToolsCellPrinter(false, true));
if (column2.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (column2.doEndTag() == Tag.SKIP_PAGE) {
__tag = null;
_releaseTags(column2);
return;
}
__tag = column2.getParent();
column2.release();
out.print("\r\n            ");
  } while ((evalBody = (table1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN)));
}
if (table1.doEndTag() == Tag.SKIP_PAGE) {
__tag = null;
_releaseTags(table1);
return;
}
__tag = table1.getParent();
table1.release();
out.print("\r\n        ");
  } while ((evalBody = (page1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN)));
}
if (page1.doEndTag() == Tag.SKIP_PAGE) {
__tag = null;
_releaseTags(page1);
return;
}
__tag = page1.getParent();
page1.release();
out.print("\r\n    ");
  } while ((evalBody = (declareBeanSet.doAfterBody() == BodyTag.EVAL_BODY_AGAIN)));
}
if (declareBeanSet.doEndTag() == Tag.SKIP_PAGE) {
__tag = null;
_releaseTags(declareBeanSet);
return;
}
__tag = declareBeanSet.getParent();
declareBeanSet.release();
out.print("\r\n");
  } while ((evalBody = (action.doAfterBody() == BodyTag.EVAL_BODY_AGAIN)));
}
if (action.doEndTag() == Tag.SKIP_PAGE) {
__tag = null;
_releaseTags(action);
return;
}
__tag = action.getParent();
action.release();
listAction = (ListMBeansAction) _page_context.findAttribute("action");
  out.print("\r\n");
    } catch (Throwable exc) {
      while (out != null && out != _original_out) out = _page_context.popBody();
      // Releases the tag open at the moment of failure and its ancestors; handlePageException then
      // receives the original throwable.
      _releaseTags(__tag);
      ((PageContextImpl)_page_context).handlePageException(exc);
    }
  }

/**
 * Releases a tag and each of its ancestors, walking up until a null parent; a null argument does
 * nothing.
 */
private static void _releaseTags(Tag _tag) {
  Tag currentTag = _tag;

  /*
   * Take care of releasing tag handlers possibly left un-released because of an exception thrown
   * while processing a page.
   */
  while (currentTag != null) {
    Tag releasedTag = currentTag;
    // The parent is read before release, since release may reset the handler and lose the link
    // upward.
    currentTag = currentTag.getParent();
    try {
      // Failures are swallowed so one handler that throws does not stop its ancestors from being
      // released.
      releasedTag.release();
    }
    catch (Exception ex) {}
  }
}

/**
 * Same staleness check as _isStale, but using a checker passed in rather than the servlet context,
 * so no instance is needed.
 */
public static boolean _staticIsStale(StaleChecker checker) { 
if (checker.isResourceStale("/security/RoleMapperTable.jsp", 1077838326171L, "7.0.5.0", "America/Los_Angeles"))
return true;
return false; }
}
