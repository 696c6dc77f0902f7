/*
 * Renders a console page that lists JMS server configuration beans as a table, by driving a fixed
 * nest of custom tags through the JSP tag protocol. An ActionTag stores a ListMBeansAction under
 * the page attribute "action". Its beans are handed to a DeclareBeanSetTag typed to
 * JMSServerMBean, inside which a PageTag holds header links (with a create link) and a TableTag of
 * nine columns. The local _tag always points at the innermost open tag, so a failure anywhere
 * releases exactly the tags still open. _isStale and _staticIsStale answer the same staleness
 * question for /domain/JMSServerTable.jsp, one through the servlet context and one through a
 * supplied checker.
 */
package weblogic.management.console.webapp._domain;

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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.CreateLinkTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.TableTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __jmsservertable extends JspBase implements
        StaleIndicator {


  /**
   * Gets the StaleChecker by casting the servlet context, so a container whose context does not
   * implement StaleChecker fails here with ClassCastException; returns true only when the checker
   * reports the resource changed against the recorded stamp.
   */
  public boolean _isStale() {
    StaleChecker sc = (StaleChecker)this.getServletConfig().
                      getServletContext();
    Object object = null;
    long lastModified = 0;

    if (sc.isResourceStale(
        "/domain/JMSServerTable.jsp",
        1077838321140L, "7.0.5.0",
        "America/Los_Angeles")) return true;
    return false;
  }

  /**
   * Each tag follows the same steps: set page context and parent, set attributes, doStartTag, loop
   * its body while doAfterBody returns EVAL_BODY_AGAIN, then doEndTag. SKIP_PAGE from any end
   * aborts the rest of the response.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException
  {
    ServletConfig config = this.getServletConfig();
    ServletContext application = config.getServletContext();
    Tag _tag   = null;
    int __jspId = 0;
    int _jspx_eoc = 0;
    Object o;
    
    int _jspx_bodyInvalid = 0;
    
    ActionTag action                 = null;
    CreateLinkTag createlink         = null;
    DeclareBeanSetTag beanset        = null;
    HeaderLinksTag headerlinks       = null;
    TableTag table                   = null;
    PageTag page                     = null;
    ColumnTag column                 = null;
    ColumnTag columnT                = null;
    

    __jmsservertable _page = this;
    // The arguments set "/common/error.jsp" as the error page, require a session, use an 8192-byte
    // buffer and turn on autoflush.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(_page, request, response,
            "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Kept so the catch block can pop any pushed body writers until the writer is back to this
    // one.
    JspWriter _originalOut = out;
    // Passing true creates a session when the request has none, matching the page context's
    // session requirement.
    HttpSession session = request.getSession(true);
    
    try {
      out.print("\r\n\r\n\r\n");

      o = null;
      // action is always null at this point, so every request builds a fresh ActionTag; the same
      // holds for the other tag locals on their first use.
      action = (action == null) ? new ActionTag() : action;
      action.setPageContext(pageContext);
      action.setParent(null);
      // From here on _tag names the innermost tag that has started but not yet been released.
      _tag = action;
      action.setId(StringUtils.valueOf("action"));
      // The lookups below cast whatever sits under "action" to ListMBeansAction, so any other
      // object stored there fails with ClassCastException.
      action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      int action__eval = action.doStartTag();
      // None of these tags gets a body-content buffer set up, so a start result of
      // EVAL_BODY_BUFFERED is rejected with JspTagException, which the catch block sends to the
      // error handling.
      if (action__eval == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      ListMBeansAction __action = (ListMBeansAction)pageContext.findAttribute("action");
      if (action__eval != Tag.SKIP_BODY) {
        do {
          // Fetched again on every body pass, so a value replaced between passes is the one handed
          // to the bean set.
          ListMBeansAction __action_0 = (ListMBeansAction)pageContext.findAttribute("action");

      out.print("\r\n ");

      o = null;
      beanset = (beanset == null) ? new DeclareBeanSetTag() : beanset;
      beanset.setPageContext(pageContext);
      beanset.setParent(action);
      _tag = beanset;
      // If nothing is stored under "action", __action_0 is null and this call throws
      // NullPointerException, ending in the catch block.
      beanset.setBeans(__action_0.getBeans());
      beanset.setClass(StringUtils.valueOf("weblogic.management.configuration.JMSServerMBean"));
      int beanset__eval = beanset.doStartTag();
      if (beanset__eval == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (beanset__eval != Tag.SKIP_BODY) {
        do {
          out.print("\r\n  ");

      o = null;
      page = (page == null) ? new PageTag() : page;
      page.setPageContext(pageContext);
      // The parent chain runs action, beanset, page, then headerlinks or table, then createlink or
      // a column; _releaseTags walks this chain upward.
      page.setParent(beanset);
      _tag = page;
      int page__eval = page.doStartTag();
      if (page__eval == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (page__eval != Tag.SKIP_BODY) {
        do {
          out.print("\r\n    ");

      o = null;
      headerlinks = (headerlinks == null) ? new HeaderLinksTag() : headerlinks;
      headerlinks.setPageContext(pageContext);
      headerlinks.setParent(page);
      _tag = headerlinks;
      int headerlinks__eval = headerlinks.doStartTag();
      if (headerlinks__eval == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (headerlinks__eval != Tag.SKIP_BODY) {
        do {

      o = null;
      createlink = (createlink == null) ? new CreateLinkTag() : createlink;
      createlink.setPageContext(pageContext);
      createlink.setParent(headerlinks);
      _tag = createlink;
      int createlink__eval = createlink.doStartTag();
      if (createlink__eval == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      // The create link has no body, so doEndTag follows doStartTag directly, whatever doStartTag
      // returned.
      int createlink__evalDoEnd = createlink.doEndTag();
      // On SKIP_PAGE this tag and all its ancestors are released and the method returns with
      // nothing more written.
      if (createlink__evalDoEnd == Tag.SKIP_PAGE) {
        _tag = null;
        _releaseTags(createlink);
        return;
      }
      else {
        // On a normal end _tag steps back to the parent, so a later exception releases only tags
        // still open.
        _tag = createlink.getParent();
        createlink.release();
      }
        } while (headerlinks.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // Runs once, after the header-links body loop ends or after a SKIP_BODY start.
      int headerlinks__evalDoEnd = headerlinks.doEndTag();
      if (headerlinks__evalDoEnd == Tag.SKIP_PAGE) {
        _tag = null;
        _releaseTags(headerlinks);

        return;
      }
      else {
        _tag = headerlinks.getParent();
        headerlinks.release();
      }
      out.print("\r\n    ");

      o = null;
      table = (table == null) ? new TableTag() : table;
      table.setPageContext(pageContext);
      // The table hangs off the page tag, as a sibling of the header links rather than a child of
      // them.
      table.setParent(page);
      _tag = table;
      int table__eval = table.doStartTag();
      if (table__eval == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (table__eval != Tag.SKIP_BODY) {
        do {
          out.print("\r\n      ");

      o = null;
      // The one column instance serves all five plain columns; each use sets page context, parent
      // and attribute again after the previous release.
      column = (column == null) ? new ColumnTag() : column;
      column.setPageContext(pageContext);
      column.setParent(table);
      _tag = column;
      // Each plain column is set only by the attribute name it shows; this one shows "Name".
      column.setAttribute(StringUtils.valueOf("Name"));
      int column__eval = column.doStartTag();
      if (column__eval == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      int column__evalDoEnd = column.doEndTag();
      if (column__evalDoEnd == Tag.SKIP_PAGE) {
        _tag = null;
        _releaseTags(column);
        return;
      }
      else {
        _tag = column.getParent();
        column.release();
      }
      out.print("\r\n      ");

      o = null;
      column = (column == null) ? new ColumnTag() : column;
      column.setPageContext(pageContext);
      column.setParent(table);
      _tag = column;
      column.setAttribute(StringUtils.valueOf("Store"));
      int column__eval_0 = column.doStartTag();
      if (column__eval_0 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      int column__evalDoEnd_1 = column.doEndTag();
      if (column__evalDoEnd_1 == Tag.SKIP_PAGE) {
        _tag = null;
        _releaseTags(column);
        return;
      }
      else {
        _tag = column.getParent();
        column.release();
      }
      out.print("\r\n      ");

      o = null;
      column = (column == null) ? new ColumnTag() : column;
      column.setPageContext(pageContext);
      column.setParent(table);
      _tag = column;
      column.setAttribute(StringUtils.valueOf("TemporaryTemplate"));
      int column__eval_2 = column.doStartTag();
      if (column__eval_2 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      int column__evalDoEnd_3 = column.doEndTag();
      if (column__evalDoEnd_3 == Tag.SKIP_PAGE) {
        _tag = null;
        _releaseTags(column);
        return;
      }
      else {
        _tag = column.getParent();
        column.release();
      }
      out.print("\r\n      ");

      o = null;
      column = (column == null) ? new ColumnTag() : column;
      column.setPageContext(pageContext);
      column.setParent(table);
      _tag = column;
      column.setAttribute(StringUtils.valueOf("BytesMaximum"));
      int column__eval_4 = column.doStartTag();
      if (column__eval_4 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      int column__evalDoEnd_5 = column.doEndTag();
      if (column__evalDoEnd_5 == Tag.SKIP_PAGE) {
        _tag = null;
        _releaseTags(column);
        return;
      }
      else {
        _tag = column.getParent();
        column.release();
      }
      out.print("\r\n      ");

      o = null;
      column = (column == null) ? new ColumnTag() : column;
      column.setPageContext(pageContext);
      column.setParent(table);
      _tag = column;
      column.setAttribute(StringUtils.valueOf("MessagesMaximum"));
      int column__eval_6 = column.doStartTag();
      if (column__eval_6 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      int column__evalDoEnd_7 = column.doEndTag();
      if (column__evalDoEnd_7 == Tag.SKIP_PAGE) {
        _tag = null;
        _releaseTags(column);
        return;
      }
      else {
        _tag = column.getParent();
        column.release();
      }
      out.print("\r\n\r\n        ");

      o = null;
      // A second ColumnTag instance serves the four threshold columns, each of which also calls
      // setDefault.
      columnT = (columnT == null) ? new ColumnTag() : columnT;
      columnT.setPageContext(pageContext);
      columnT.setParent(table);
      _tag = columnT;
      columnT.setAttribute(StringUtils.valueOf("BytesThresholdHigh"));
      // Boolean.valueOf on the string "false" yields Boolean.FALSE; the three threshold columns
      // below pass the same value.
      columnT.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
      int columnT__eval = columnT.doStartTag();
      if (columnT__eval == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      int columnT__evalDoEnd = columnT.doEndTag();
      if (columnT__evalDoEnd == Tag.SKIP_PAGE) {
        _tag = null;
        _releaseTags(columnT);
        return;
      }
      else {
        _tag = columnT.getParent();
        columnT.release();
      }
      out.print("\r\n        ");

      o = null;
      columnT = (columnT == null) ? new ColumnTag() : columnT;
      columnT.setPageContext(pageContext);
      columnT.setParent(table);
      _tag = columnT;
      columnT.setAttribute(StringUtils.valueOf("BytesThresholdLow"));
      columnT.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
      int columnT__eval_8 = columnT.doStartTag();
      if (columnT__eval_8 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      int columnT__evalDoEnd_9 = columnT.doEndTag();
      if (columnT__evalDoEnd_9 == Tag.SKIP_PAGE) {
        _tag = null;
        _releaseTags(columnT);
        return;
      }
      else {
        _tag = columnT.getParent();
        columnT.release();
      }
      out.print("\r\n        ");

      o = null;
      columnT = (columnT == null) ? new ColumnTag() : columnT;
      columnT.setPageContext(pageContext);
      columnT.setParent(table);
      _tag = columnT;
      columnT.setAttribute(StringUtils.valueOf("MessagesThresholdHigh"));
      columnT.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
      int columnT__eval_10 = columnT.doStartTag();
      if (columnT__eval_10 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      int columnT__evalDoEnd_11 = columnT.doEndTag();
      if (columnT__evalDoEnd_11 == Tag.SKIP_PAGE) {
        _tag = null;
        _releaseTags(columnT);
        return;
      }
      else {
        _tag = columnT.getParent();
        columnT.release();
      }
      out.print("\r\n        ");

      o = null;
      columnT = (columnT == null) ? new ColumnTag() : columnT;
      columnT.setPageContext(pageContext);
      columnT.setParent(table);
      _tag = columnT;
      columnT.setAttribute(StringUtils.valueOf("MessagesThresholdLow"));
      columnT.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
      int columnT__eval_12 = columnT.doStartTag();
      if (columnT__eval_12 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      int columnT__evalDoEnd_13 = columnT.doEndTag();
      if (columnT__evalDoEnd_13 == Tag.SKIP_PAGE) {
        _tag = null;
        _releaseTags(columnT);
        return;
      }
      else {
        _tag = columnT.getParent();
        columnT.release();
      }
      // If the table's doAfterBody returns EVAL_BODY_AGAIN, the whole set of nine columns is run
      // again in the same order.
      out.print("\r\n\r\n    ");
        } while (table.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // The table ends after all its columns, and before the page tag's body pass finishes.
      int table__evalDoEnd = table.doEndTag();
      if (table__evalDoEnd == Tag.SKIP_PAGE) {
        _tag = null;
        _releaseTags(table);
        return;
      }
      else {
        _tag = table.getParent();
        table.release();
      }
      out.print("\r\n  ");
        } while (page.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // The page tag ends only after header links and table, so page-level output wraps both.
      int page__evalDoEnd = page.doEndTag();
      if (page__evalDoEnd == Tag.SKIP_PAGE) {
        _tag = null;
        _releaseTags(page);

        return;
      }
      else {
        _tag = page.getParent();
        page.release();
      }
      out.print("\r\n ");
        } while (beanset.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // Runs after every pass of the bean-set body, or at once if its start returned SKIP_BODY.
      int beanset__evalDoEnd = beanset.doEndTag();
      if (beanset__evalDoEnd == Tag.SKIP_PAGE) {
        _tag = null;
        _releaseTags(beanset);

        return;
      }
      else {
        _tag = beanset.getParent();
        beanset.release();
      }
      out.print("\r\n");
        } while (action.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // The action tag closes last; with no SKIP_PAGE its parent is null, so _tag becomes null and
      // nothing is left open.
      int action__evalDoEnd = action.doEndTag();
      if (action__evalDoEnd == Tag.SKIP_PAGE) {
        _tag = null;
        _releaseTags(action);

        return;
      }
      else {
        _tag = action.getParent();
        action.release();
      }
      ListMBeansAction __action_0 = (ListMBeansAction)pageContext.findAttribute("action");
      out.print("\r\n");
    }
    catch (Throwable _ex) {
      while (out != null && out != _originalOut) out = pageContext.popBody();
      // Any Throwable lands here. Pushed body writers are popped first so output goes back to the
      // page writer. Then the tags still open are released from _tag upward, and the throwable is
      // passed to the page context's exception handling.
      _releaseTags(_tag);
      ((PageContextImpl)pageContext).handlePageException(_ex);
    }
    
    
}
  /**
   * Walks from the given tag to the root through getParent, releasing each tag. For example, a
   * column leads to the table, page, bean set and action, five releases in all. The parent is read
   * before release() runs, so the walk does not rely on what release leaves in the tag. Exceptions
   * from release are swallowed so one failure does not stop the rest, and a null argument does
   * nothing.
   */
  private static void _releaseTags(Tag _tag){
    while (_tag != null) {
      Tag t = _tag;
      _tag = _tag.getParent();
      try { t.release(); } catch (Exception _ex) {}
    }
  }
  /**
   * Static form of _isStale that takes the StaleChecker from the caller, so no servlet instance is
   * needed; its resource path and stamp must stay identical to those in _isStale.
   */
  public static boolean _staticIsStale(StaleChecker sc) {
    Object object = null;
    long lastModified = 0;

    if (sc.isResourceStale(
                        "/domain/JMSServerTable.jsp",
                        1077838321140L, "7.0.5.0",
                        "America/Los_Angeles")) return true;
    return false;
  }

}
