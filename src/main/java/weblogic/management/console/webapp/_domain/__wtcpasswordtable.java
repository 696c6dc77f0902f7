/*
 * Renders a console page by running a fixed nest of JSP custom tags. An action tag comes first,
 * then a bean-set tag fed with that action's beans, then a page tag holding header links and a
 * two-column table. Each tag goes through setPageContext, setParent and its attribute setters,
 * then doStartTag, an optional body loop driven by doAfterBody, doEndTag, and release. The local
 * _parent tracks the innermost tag in progress, so an early SKIP_PAGE exit or any thrown error can
 * release that tag and its ancestors through _releaseTags. Staleness of the backing JSP resource
 * is checked through a StaleChecker, in an instance form and a static form.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.CreateLinkTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.MBeanToolsCellPrinter;
import weblogic.management.console.tags.table.TableTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __wtcpasswordtable extends JspBase implements StaleIndicator {
  /**
   * Asks the servlet context, cast to StaleChecker, whether "/domain/WTCPasswordTable.jsp" is
   * stale. The cast throws ClassCastException if the context does not implement that interface.
   */
  public boolean _isStale() {
    StaleChecker ___sc = (StaleChecker)getServletConfig().getServletContext();
    Object deps = null;
    long lastModified = 0;
    if (___sc.isResourceStale("/domain/WTCPasswordTable.jsp",1077838323171L,"7.0.5.0","America/Los_Angeles"))
      return true;
    return false;
  }

  /**
   * Writes the page output. Any Throwable raised while tags run or output is written is caught
   * below and handed to the page context's exception handler.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException
  {
    getServletConfig().getServletContext();
    Tag _parent = null;
    int _jspx_th_jsp_tag_id_0 = 0;
    int _jspx_th_jsp_tag_class_1 = 0;
    int _jspx_th_jsp_tag_clazz_2 = 0;
    int _jspx_th_jsp_tag_uri_3 = 0;
    int _jspx_th_jsp_tag_code_4 = 0;
    ActionTag __actionTag_0 = null;
    CreateLinkTag __createLinkTag_0 = null;
    DeclareBeanSetTag __declareBeanSetTag_0 = null;
    HeaderLinksTag __headerLinksTag_0 = null;
    TableTag __tableTag_0 = null;
    PageTag __pageTag_0 = null;
    ColumnTag __columnTag_0 = null;
    ColumnTag __columnTag_1 = null;
    __wtcpasswordtable ___jspxJv = this;
    // Gets the page context with "/common/error.jsp" as the error page, a session, an 8192-byte
    // buffer and autoflush on. _jspx_special_out keeps the top-level writer for the error path.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(___jspxJv,request,response,"/common/error.jsp",true,8192,true);
    JspWriter out = null;
    JspWriter _jspx_special_out = out = pageContext.getOut();
    // Creates the HTTP session if none exists yet.
    request.getSession(true);

    try {
      out.print("\r\n\r\n\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n\r\n");
      String __tmpString = null;
{//'action'
  // Tag handlers are created on first use and then reused. Because release is called after each
  // use, every setter is applied again before each doStartTag.
  if (__actionTag_0 == null) __actionTag_0 = new ActionTag();
  __actionTag_0.setPageContext(pageContext);
  __actionTag_0.setParent(null);
  // _parent moves to each tag as it starts, so cleanup knows the deepest open tag.
  _parent = __actionTag_0;
  __actionTag_0.setId(StringUtils.valueOf("action"));
  __actionTag_0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
{ // begin body action
  int __actionAction = __actionTag_0.doStartTag();
  // None of these tags are body tags, so a buffered-body result is rejected with JspTagException,
  // which the catch block hands to the error handler.
  if (__actionAction == BodyTag.EVAL_BODY_BUFFERED)
    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  weblogic.management.console.actions.mbean.ListMBeansAction action = null;
  // findAttribute searches page, request, session and application scope in that order, and yields
  // null when "action" is absent from all of them.
  action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
  if (__actionAction != Tag.SKIP_BODY) {
    do {
      // Re-read on every pass of the body loop, so a value replaced between passes is seen.
      weblogic.management.console.actions.mbean.ListMBeansAction action1 = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
      out.print("\r\n    ");
// begin DeclareBeanSetTag.begin
if (__declareBeanSetTag_0==null) __declareBeanSetTag_0 = new DeclareBeanSetTag();
__declareBeanSetTag_0.setPageContext(pageContext);
__declareBeanSetTag_0.setParent(__actionTag_0);
_parent= __declareBeanSetTag_0;
// If no "action" attribute exists, action1 is null and this call throws NullPointerException,
// which reaches handlePageException through the catch block.
__declareBeanSetTag_0.setBeans(action1.getBeans());
__declareBeanSetTag_0.setClass(StringUtils.valueOf("weblogic.management.configuration.WTCPasswordMBean"));
{ // begin body declareBeanSet
  int __declareBeanSetAction = __declareBeanSetTag_0.doStartTag();
  if (__declareBeanSetAction == BodyTag.EVAL_BODY_BUFFERED)
    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if (__declareBeanSetAction != Tag.SKIP_BODY) {
    do {
      out.print("\r\n        ");
// begin PageTag.begin
if (__pageTag_0==null) __pageTag_0 = new PageTag();
__pageTag_0.setPageContext(pageContext);
__pageTag_0.setParent(__declareBeanSetTag_0);
_parent= __pageTag_0;
{ // begin body Page
  int __pageAction = __pageTag_0.doStartTag();
  if (__pageAction == BodyTag.EVAL_BODY_BUFFERED)
    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if (__pageAction != Tag.SKIP_BODY) {
    do {
      out.print("\r\n            ");
// begin HeaderLinksTag.begin
if (__headerLinksTag_0==null) __headerLinksTag_0 = new HeaderLinksTag();
__headerLinksTag_0.setPageContext(pageContext);
__headerLinksTag_0.setParent(__pageTag_0);
_parent= __headerLinksTag_0;
{ // begin body HeaderLinks
  int __headerLinksAction = __headerLinksTag_0.doStartTag();
  if (__headerLinksAction == BodyTag.EVAL_BODY_BUFFERED)
    throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if (__headerLinksAction != Tag.SKIP_BODY) {
    do {
// begin CreateLinkTag.begin
if (__createLinkTag_0==null) __createLinkTag_0 = new CreateLinkTag();
__createLinkTag_0.setPageContext(pageContext);
__createLinkTag_0.setParent(__headerLinksTag_0);
_parent= __createLinkTag_0;
if (__createLinkTag_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
// SKIP_PAGE from any end tag stops the page at once. The chain from this tag upward is released
// and the method returns without writing the remaining output.
if (__createLinkTag_0.doEndTag() == Tag.SKIP_PAGE) {
  _parent = null;
  _releaseTags(__createLinkTag_0);
  return;
}
// The parent is read before release, because release may reset the handler's state. This step
// returns _parent to the enclosing tag.
_parent = __createLinkTag_0.getParent();
__createLinkTag_0.release();
    } while (__headerLinksTag_0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
  }
}
if (__headerLinksTag_0.doEndTag() == Tag.SKIP_PAGE) {
  _parent = null;
  _releaseTags(__headerLinksTag_0);
  return;
}
_parent = __headerLinksTag_0.getParent();
__headerLinksTag_0.release();
// end HeaderLinksTag.begin
      out.print("\r\n            ");
// begin TableTag.begin
if (__tableTag_0==null) __tableTag_0 = new TableTag();
__tableTag_0.setPageContext(pageContext);
__tableTag_0.setParent(__pageTag_0);
_parent= __tableTag_0;
__tableTag_0.setClass(StringUtils.valueOf("weblogic.management.configuration.WTCPasswordMBean"));
{ // begin body Table
  int __tableAction = __tableTag_0.doStartTag();
  if (__tableAction == BodyTag.EVAL_BODY_BUFFERED)
    throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if (__tableAction != Tag.SKIP_BODY) {
    do {
      out.print("\r\n                ");
// begin ColumnTag.begin
if (__columnTag_0==null) __columnTag_0 = new ColumnTag();
__columnTag_0.setPageContext(pageContext);
__columnTag_0.setParent(__tableTag_0);
_parent= __columnTag_0;
// The first column is given the attribute string "LocalAccessPoint+RemoteAccessPoint" unchanged.
__columnTag_0.setAttribute(StringUtils.valueOf("LocalAccessPoint+RemoteAccessPoint"));
if (__columnTag_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (__columnTag_0.doEndTag() == Tag.SKIP_PAGE) {
  _parent = null;
  _releaseTags(__columnTag_0);
  return;
}
_parent = __columnTag_0.getParent();
__columnTag_0.release();
// end ColumnTag.begin
      out.print("\r\n                ");
// begin ColumnTag.begin
if (__columnTag_1==null) __columnTag_1 = new ColumnTag();
__columnTag_1.setPageContext(pageContext);
__columnTag_1.setParent(__tableTag_0);
_parent= __columnTag_1;
// The second column gets no attribute. Its cells come from an MBeanToolsCellPrinter built with the
// flags false and true.
__columnTag_1.setCellPrinter(new MBeanToolsCellPrinter(false,true));
if (__columnTag_1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (__columnTag_1.doEndTag() == Tag.SKIP_PAGE) {
  _parent = null;
  _releaseTags(__columnTag_1);
  return;
}
_parent = __columnTag_1.getParent();
__columnTag_1.release();
// end ColumnTag.begin
      out.print("\r\n            ");
    } while (__tableTag_0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
  }
}
// The table's end tag runs only after its body loop finishes, that is, once doAfterBody returns
// something other than EVAL_BODY_AGAIN.
if (__tableTag_0.doEndTag() == Tag.SKIP_PAGE) {
  _parent = null;
  _releaseTags(__tableTag_0);
  return;
}
_parent = __tableTag_0.getParent();
__tableTag_0.release();
// end TableTag.begin
      out.print("\r\n        ");
    } while (__pageTag_0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
  }
}
if (__pageTag_0.doEndTag() == Tag.SKIP_PAGE) {
  _parent = null;
  _releaseTags(__pageTag_0);
  return;
}
_parent = __pageTag_0.getParent();
__pageTag_0.release();
// end PageTag.begin
      out.print("\r\n    ");
    } while (__declareBeanSetTag_0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
  }
}
if (__declareBeanSetTag_0.doEndTag() == Tag.SKIP_PAGE) {
  _parent = null;
  _releaseTags(__declareBeanSetTag_0);
  return;
}
_parent = __declareBeanSetTag_0.getParent();
__declareBeanSetTag_0.release();
// end DeclareBeanSetTag.begin
      out.print("\r\n");
} while(__actionTag_0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
}
} // end body Action
if (__actionTag_0.doEndTag() == Tag.SKIP_PAGE) {
  _parent = null;
  _releaseTags(__actionTag_0);
  return;
}
_parent = __actionTag_0.getParent();
// The action tag's parent was set to null, so after this release _parent is back to null and the
// catch block has nothing left to release.
__actionTag_0.release();
}
// end ActionTag.begin
weblogic.management.console.actions.mbean.ListMBeansAction action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");

      out.print("\r\n");
    } catch( Throwable t ) {
      // Pops nested body writers until out is the page's top-level writer again, so the error
      // output is not captured in a tag's body buffer.
      while (out != null && out != _jspx_special_out)
        out = pageContext.popBody();
      // Releases the innermost open tag and every ancestor. When _parent is null, nothing is
      // released.
      _releaseTags(_parent);
      ((PageContextImpl) pageContext).handlePageException(t);
    }//catch
  }//_jspService

  /**
   * Walks up from rootTag, releasing each tag until getParent returns null. For example, an error
   * inside the first column releases ColumnTag, TableTag, PageTag, DeclareBeanSetTag and
   * ActionTag, which is five calls, because the action tag's parent is null.
   */
  private static void _releaseTags(Tag rootTag){
    Tag parent = null;
    Tag tag = rootTag;
    while (tag != null) {
      // The parent is fetched before release, because release may clear it.
      parent = tag.getParent();
      // An exception from one release is ignored, so the remaining ancestors are still released.
      try { tag.release(); } catch (Exception e) {}
      tag = parent;
    }
  }

  /**
   * Performs the same resource check as _isStale, but takes the checker as an argument, so no
   * servlet instance is needed.
   */
  static public boolean _staticIsStale(StaleChecker ___sc) {
    Object deps = null;
    long lastModified = 0;
    if (___sc.isResourceStale("/domain/WTCPasswordTable.jsp",1077838323171L,"7.0.5.0","America/Los_Angeles"))
      return true;
    return false;
  }

}//class
