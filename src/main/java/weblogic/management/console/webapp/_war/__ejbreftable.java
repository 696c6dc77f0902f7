/*
 * Renders the EJB reference table page by driving a fixed nest of custom tags through the JSP tag
 * lifecycle. The nest runs from an action that lists MBeans, to a bean-set declaration over that
 * action's beans, a page listener and a table, down to seven bodiless columns. Each handler gets
 * setPageContext, then setParent, then doStartTag, an optional body loop, doEndTag and release, in
 * that order. The local __tag always points at the innermost open tag so that an exception
 * releases it and every ancestor. A SKIP_PAGE from any doEndTag releases that chain and stops
 * rendering. Two stale checks report whether "/war/EJBRefTable.jsp" must be reloaded.
 */
package weblogic.management.console.webapp._war;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public final class __ejbreftable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
    /**
     * The servlet context is cast to StaleChecker, so a context that does not implement it fails
     * here with ClassCastException; the result is only the checker's answer for this page path and
     * its fixed stamp values.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker __sc = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
        java.security.ProtectionDomain __pd = null;
        long __time = 0L;
        if(__sc.isResourceStale("/war/EJBRefTable.jsp", 
                                1077838326437L, 
                                "7.0.5.0", 
                                "America/Los_Angeles")) {
            return true;
        }
        return false;
    }
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
      throws IOException, javax.servlet.ServletException {
        javax.servlet.ServletConfig config = getServletConfig();
        javax.servlet.ServletContext application = config.getServletContext();
        javax.servlet.jsp.tagext.Tag __tag = null;
        int __flushBuffer = 0;
        int __bufferSize = 0;
        int __moreInBuffer = 0;
        int __nestedSize = 0;
        int __nestedCount = 0;
        weblogic.management.console.tags.deprecated.ActionTag action = null;
        weblogic.management.console.tags.deprecated.DeclareBeanSetTag declareBeans = null;
        weblogic.management.console.tags.table.TableTag table = null;
        weblogic.management.console.tags.deprecated.PageTag page_listener = null;
        weblogic.management.console.tags.table.ColumnTag column = null;
        final javax.servlet.jsp.PageContext pageContext;
        javax.servlet.jsp.JspWriter out = null;
        javax.servlet.jsp.JspWriter _jspx_out = null;
        final __ejbreftable page = this;
        // Arguments are servlet, request, response, error page "/common/error.jsp", needsSession
        // true, an 8192-byte buffer and autoflush true, so a Throwable handled at the end forwards
        // to that error page.
        pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        out = pageContext.getOut();
        // The base writer is remembered so the catch block can pop any nested body writers until
        // out is back to it.
        _jspx_out = out;
                // getSession(true) creates a session when the request has none, so every request
                // to this page ends up with one.
                javax.servlet.http.HttpSession currentSession = request.getSession(true); 
        try { // begin try block

    out.print("\r\n\r\n\r\n");
   
// Filled from findAttribute, which searches page, request, session, then application scope; if no
// "action" attribute exists it stays null and aAction.getBeans() below throws
// NullPointerException, which the catch block handles.
weblogic.management.console.actions.mbean.ListMBeansAction aAction = null;

    if (action == null){
      action = new weblogic.management.console.tags.deprecated.ActionTag();
    }
    action.setPageContext(pageContext);
    action.setParent(null);
    __tag = action;
    action.setId(weblogic.utils.StringUtils.valueOf("action"));
    action.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
    // None of these handlers buffer their bodies, so body output goes straight to out and a
    // buffered-body result is rejected with JspTagException.
    int __eval = action.doStartTag();
    if (__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag " +
                                                "does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    aAction = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
    // BodyTag.EVAL_BODY_BUFFERED has the same value as IterationTag.EVAL_BODY_AGAIN, so the body
    // loop repeats while doAfterBody asks for another pass; SKIP_BODY from doStartTag skips the
    // body entirely.
    if (__eval != javax.servlet.jsp.tagext.BodyTag.SKIP_BODY){
      do{
    // Re-read on each pass so the body sees whatever "action" attribute the tag holds at that
    // moment.
    aAction = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
    out.print("\r\n");
    if (declareBeans == null){
      declareBeans = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
    }
    declareBeans.setPageContext(pageContext);
    // The parent link is what _releaseTags follows, so each handler is chained to the one
    // enclosing it: declareBeans to action, page_listener to declareBeans, table to page_listener,
    // every column to table.
    declareBeans.setParent(action);
    __tag = declareBeans;
    // Passes the action's bean list and the EjbRefMBean class name to the declaration tag before
    // doStartTag runs.
    declareBeans.setBeans(aAction.getBeans());
    declareBeans.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.webapp.EjbRefMBean"));
    int __eval1 = declareBeans.doStartTag();
    if (__eval1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag " +
                                                "does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    if (__eval1 != javax.servlet.jsp.tagext.BodyTag.SKIP_BODY){
      do{
        out.print("\r\n");
        if (page_listener == null){
          page_listener = new weblogic.management.console.tags.deprecated.PageTag();
        }
        page_listener.setPageContext(pageContext);
        page_listener.setParent(declareBeans);
        __tag = page_listener;
        int __eval2 = page_listener.doStartTag();
        if (__eval2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag " +
                                                "does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if (__eval2 != javax.servlet.jsp.tagext.BodyTag.SKIP_BODY){
          do{
        out.print("\r\n  ");
        if (table == null){
          table = new weblogic.management.console.tags.table.TableTag();
        }
        table.setPageContext(pageContext);
        table.setParent(page_listener);
        __tag = table;
        int __eval3 = table.doStartTag();
        if (__eval3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.TableTag " +
                                                "does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if (__eval3 != javax.servlet.jsp.tagext.BodyTag.SKIP_BODY){
          do{
            out.print("\r\n    ");
            // Handlers are created lazily once per request and reused; the same ColumnTag object
            // is re-initialized and released for each of the seven columns, so every attribute
            // must be set again before each doStartTag.
            if (column == null){
          column = new weblogic.management.console.tags.table.ColumnTag();
        }
        column.setPageContext(pageContext);
        column.setParent(table);
        __tag = column;
        // Columns are emitted in this order: Description, EJBRefName, EJBRefType,
        // HomeInterfaceName, RemoteInterfaceName, EJBLinkName, RunAs; a column has no body, so
        // doEndTag follows doStartTag directly.
        column.setAttribute(weblogic.utils.StringUtils.valueOf("Description"));
        int __eval4 = column.doStartTag();
        if (__eval4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag " +
                                                "does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        // On SKIP_PAGE, __tag is cleared and the chain from column up to action is released here,
        // so the catch block cannot release it a second time; the return skips all remaining
        // output.
        if (column.doEndTag() == javax.servlet.jsp.tagext.BodyTag.SKIP_PAGE) {
          __tag = null;
          _releaseTags(column);
          return;
        }
        // Stepping __tag back to the parent before release means a later exception releases from
        // table upward and not the column already released.
        __tag = column.getParent();
        column.release();
        out.print("  \r\n    ");
            // column was assigned by the first column, so this test is false from here on and the
            // existing handler is reused.
            if (column == null){
          column = new weblogic.management.console.tags.table.ColumnTag();
        }
        column.setPageContext(pageContext);
        column.setParent(table);
        __tag = column;
        column.setAttribute(weblogic.utils.StringUtils.valueOf("EJBRefName"));
        int __eval5 = column.doStartTag();
        if (__eval5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag " +
                                                "does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if (column.doEndTag() == javax.servlet.jsp.tagext.BodyTag.SKIP_PAGE) {
          __tag = null;
          _releaseTags(column);
          return;
        }
        __tag = column.getParent();
        column.release();
        out.print("\r\n    ");
            if (column == null){
          column = new weblogic.management.console.tags.table.ColumnTag();
        }
        column.setPageContext(pageContext);
        column.setParent(table);
        __tag = column;
        column.setAttribute(weblogic.utils.StringUtils.valueOf("EJBRefType"));
        int __eval6 = column.doStartTag();
        if (__eval6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag " +
                                                "does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if (column.doEndTag() == javax.servlet.jsp.tagext.BodyTag.SKIP_PAGE) {
          __tag = null;
          _releaseTags(column);
          return;
        }
        __tag = column.getParent();
        column.release();
        out.print("\r\n    ");
            if (column == null){
          column = new weblogic.management.console.tags.table.ColumnTag();
        }
        column.setPageContext(pageContext);
        column.setParent(table);
        __tag = column;
        column.setAttribute(weblogic.utils.StringUtils.valueOf("HomeInterfaceName"));
        int __eval7 = column.doStartTag();
        if (__eval7 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag " +
                                                "does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if (column.doEndTag() == javax.servlet.jsp.tagext.BodyTag.SKIP_PAGE) {
          __tag = null;
          _releaseTags(column);
          return;
        }
        __tag = column.getParent();
        column.release();
        out.print("\r\n    ");
            if (column == null){
          column = new weblogic.management.console.tags.table.ColumnTag();
        }
        column.setPageContext(pageContext);
        column.setParent(table);
        __tag = column;
        column.setAttribute(weblogic.utils.StringUtils.valueOf("RemoteInterfaceName"));
        int __eval8 = column.doStartTag();
        if (__eval8 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag " +
                                                "does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if (column.doEndTag() == javax.servlet.jsp.tagext.BodyTag.SKIP_PAGE) {
          __tag = null;
          _releaseTags(column);
          return;
        }
        __tag = column.getParent();
        column.release();
        out.print("\r\n    ");
            if (column == null){
          column = new weblogic.management.console.tags.table.ColumnTag();
        }
        column.setPageContext(pageContext);
        column.setParent(table);
        __tag = column;
        column.setAttribute(weblogic.utils.StringUtils.valueOf("EJBLinkName"));
        int __eval9 = column.doStartTag();
        if (__eval9 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag " +
                                                "does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if (column.doEndTag() == javax.servlet.jsp.tagext.BodyTag.SKIP_PAGE) {
          __tag = null;
          _releaseTags(column);
          return;
        }
        __tag = column.getParent();
        column.release();
        out.print("\r\n    ");
            if (column == null){
          column = new weblogic.management.console.tags.table.ColumnTag();
        }
        column.setPageContext(pageContext);
        column.setParent(table);
        __tag = column;
        column.setAttribute(weblogic.utils.StringUtils.valueOf("RunAs"));
        int __eval10 = column.doStartTag();
        if (__eval10 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag " +
                                                "does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if (column.doEndTag() == javax.servlet.jsp.tagext.BodyTag.SKIP_PAGE) {
          __tag = null;
          _releaseTags(column);
          return;
        }
        __tag = column.getParent();
        column.release();
        out.print("\r\n  ");
          } while (table.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
        }
        // table ends only after all seven columns; SKIP_PAGE releases table, page_listener,
        // declareBeans and action in that order.
        if (table.doEndTag() == javax.servlet.jsp.tagext.BodyTag.SKIP_PAGE) {
          __tag = null;
          _releaseTags(table);
          return;
        }
        __tag = table.getParent();
        table.release();
        out.print("\r\n  ");
          } while (page_listener.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
        }
        if (page_listener.doEndTag() == javax.servlet.jsp.tagext.BodyTag.SKIP_PAGE) {
          __tag = null;
          _releaseTags(page_listener);
          return;
        }
        __tag = page_listener.getParent();
        page_listener.release();
        out.print("\r\n\r\n");
      } while (declareBeans.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
    }
    // Ending declareBeans happens outside the page_listener loop, so it runs once after that
    // listener's body and end tag are done.
    if (declareBeans.doEndTag() == javax.servlet.jsp.tagext.BodyTag.SKIP_PAGE) {
      __tag = null;
      _releaseTags(declareBeans);
      return;
    }
    __tag = declareBeans.getParent();
    declareBeans.release();
    out.print("\r\n");
      } while (action.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
    }
    // action is the outermost tag with a null parent, so after this __tag becomes null and the
    // catch block has nothing left to release.
    if (action.doEndTag() == javax.servlet.jsp.tagext.BodyTag.SKIP_PAGE) {
      __tag = null;
      _releaseTags(action);
      return;
    }
    __tag = action.getParent();
    action.release();
    aAction = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");

    out.print("\r\n");
        } // end of try block
        catch (Throwable e) {
        // Pops body writers pushed through pageContext.pushBody until out is the base writer
        // again; the loop exits at once when none were pushed.
        while (out != null && out != _jspx_out) { out = pageContext.popBody();}
        _releaseTags(__tag);
        ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
      } // end of catch
    
  }
  /**
   * Walks from the given tag up through getParent, releasing each handler; the parent is read
   * before release because release resets handler state, exceptions from release are ignored so
   * ancestors are still released, and a null tag does nothing.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag t) {
    while(t != null) {
      javax.servlet.jsp.tagext.Tag next = t.getParent();
      try {
        t.release();
      } catch(Exception ex) {}
      t = next;
    }
  }
  /**
   * Same check as _isStale, but with the checker passed in, so it can run without an instance of
   * this page.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker __sc) {
    java.security.ProtectionDomain __pd = null;
    long __time = 0L;
        if(__sc.isResourceStale("/war/EJBRefTable.jsp", 
                                1077838326437L, 
                                "7.0.5.0", 
                                "America/Los_Angeles")) {
            return true;
        }
        return false;
  }
}
