/*
 * Renders a console page that lists the JMS virtual destination beans gathered by a
 * ListMBeansAction. The beans are shown in a table sorted by Name, with Name and Type columns,
 * under header links for creating distributed topics and queues. _jspService nests the tags as
 * action, then bean set, then page, and inside the page come header links and table. The action
 * tag publishes an "action" attribute, and the bean set tag reads its bean list from it. Any
 * Throwable unwinds the open tags and goes to the page exception handling, with
 * "/common/error.jsp" as the error page. _isStale and _staticIsStale report whether the page
 * source has changed.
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

/**
 * Meets StaleIndicator through _isStale, which shares its check with _staticIsStale.
 */
public final class __jmsvirtualdestinationtable extends JspBase
  implements StaleIndicator
{

  /**
   * The servlet context is cast to StaleChecker, so a context of another type throws
   * ClassCastException. Returns true only when the checker reports the page at the given path as
   * stale against the stamp, version and zone passed in.
   */
  public boolean _isStale() {
    StaleChecker checker =
      (StaleChecker) getServletConfig().getServletContext();
    Object object = null;
    long loadedLastModified = 0;
    
    { if (checker.isResourceStale("/domain/JMSVirtualDestinationTable.jsp",
        1077838321187L,
        "7.0.5.0",
        "America/Los_Angeles")) return true; }

    return false;
  }

  public void _jspService(HttpServletRequest request,
    HttpServletResponse response)
    throws java.io.IOException, ServletException
  {
    ServletConfig config = getServletConfig();
    ServletContext application = config.getServletContext();
    JspWriter out = null;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;
    Tag _jspx_parent_tag = null;
    int x = 0;
    int r = 0;
    int l = 0;
    int z = 0;
    int y = 0;
    ActionTag actionTag0 = null;
    CreateLinkTag createLinkTag0 = null;
    DeclareBeanSetTag declareBeanSetTag0 = null;
    HeaderLinksTag headerLinksTag0 = null;
    TableTag tableTag0 = null;
    PageTag pageTag0 = null;
    ColumnTag columnTag0 = null;
    __jmsvirtualdestinationtable self = this;
    JspFactory factory = JspFactory.getDefaultFactory();

    // Gets the page context with "/common/error.jsp" as the error page, a session required, an
    // 8192-byte output buffer and autoflush on. out and _jspx_out start as the same writer, which
    // the catch block relies on to unwind.
    _jspx_page_context = factory.getPageContext(
      this, request, response, "/common/error.jsp",
      true, 8192, true);
    out = _jspx_page_context.getOut();
    _jspx_out = out;
    // Passing true creates a session when the request has none.
    HttpSession session = request.getSession(true);
    try {
      out.print("\r\n\r\n\r\n");
      
      Object bean = null;

      if (actionTag0 == null) {
        actionTag0 = new weblogic.management.console.tags.deprecated.ActionTag();
      }

      actionTag0.setPageContext(_jspx_page_context);
      actionTag0.setParent(null);
      // _jspx_parent_tag is set to each tag as it opens and reset to its parent as it closes, so
      // the catch block can release the innermost open tag and all of its ancestors.
      _jspx_parent_tag = actionTag0;

      actionTag0.setId(StringUtils.valueOf("action"));

      actionTag0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      // Every tag here follows one protocol. doStartTag returning EVAL_BODY_BUFFERED is rejected
      // because these tags buffer nothing. A tag with a body runs it unless SKIP_BODY and repeats
      // it while doAfterBody returns EVAL_BODY_AGAIN. Then doEndTag runs, and SKIP_PAGE releases
      // the chain and returns without writing the rest.
      r = actionTag0.doStartTag();
      if (r == BodyTag.EVAL_BODY_BUFFERED ) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      weblogic.management.console.actions.mbean.ListMBeansAction action0 = (weblogic.management.console.actions.mbean.ListMBeansAction) _jspx_page_context.findAttribute("action");
      if (r != Tag.SKIP_BODY) {
        do {
          // The attribute is looked up again on each pass of the action body; findAttribute
          // searches page, request, session and application scope in turn.
          bean = (ListMBeansAction) _jspx_page_context.findAttribute("action");
          out.print("\r\n ");
          
      if (declareBeanSetTag0 == null) {
        declareBeanSetTag0 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
      }

      declareBeanSetTag0.setPageContext(_jspx_page_context);
      declareBeanSetTag0.setParent(actionTag0);
      _jspx_parent_tag = declareBeanSetTag0;

      // If no "action" attribute is found, the cast yields null and getBeans throws
      // NullPointerException, which the outer catch hands to page exception handling.
      declareBeanSetTag0.setBeans(((weblogic.management.console.actions.mbean.ListMBeansAction)bean).getBeans());

      // The bean set is declared with this configuration bean class, and the nested page, link and
      // table tags run inside it.
      declareBeanSetTag0.setClass(StringUtils.valueOf("weblogic.management.configuration.JMSVirtualDestinationMBean"));
      l = declareBeanSetTag0.doStartTag();
      if (l == BodyTag.EVAL_BODY_BUFFERED ) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (l != Tag.SKIP_BODY) {
        do {
          out.print("\r\n  ");
          
      if (pageTag0 == null) {
        pageTag0 = new weblogic.management.console.tags.deprecated.PageTag();
      }

      pageTag0.setPageContext(_jspx_page_context);
      pageTag0.setParent(declareBeanSetTag0);
      _jspx_parent_tag = pageTag0;
      z = pageTag0.doStartTag();
      if (z == BodyTag.EVAL_BODY_BUFFERED ) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (z != Tag.SKIP_BODY) {
        do {
          out.print("\r\n    ");
          
      if (headerLinksTag0 == null) {
        headerLinksTag0 = new weblogic.management.console.tags.HeaderLinksTag();
      }

      headerLinksTag0.setPageContext(_jspx_page_context);
      headerLinksTag0.setParent(pageTag0);
      _jspx_parent_tag = headerLinksTag0;
      x = headerLinksTag0.doStartTag();
      if (x == BodyTag.EVAL_BODY_BUFFERED ) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (x != Tag.SKIP_BODY) {
        do {
          out.print("\r\n      ");
          
      if (createLinkTag0 == null) {
        createLinkTag0 = new weblogic.management.console.tags.deprecated.CreateLinkTag();
      }

      createLinkTag0.setPageContext(_jspx_page_context);
      createLinkTag0.setParent(headerLinksTag0);
      _jspx_parent_tag = createLinkTag0;

      // The first header link is the create link for distributed topics; the second, below, is for
      // distributed queues.
      createLinkTag0.setClass(StringUtils.valueOf("weblogic.management.configuration.JMSDistributedTopicMBean"));
      y = createLinkTag0.doStartTag();
      if (y == BodyTag.EVAL_BODY_BUFFERED ) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (createLinkTag0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_parent_tag = null;
        _releaseTags(createLinkTag0);
        return;
      }
      // Resetting to the header links tag before release means a failure in the next link still
      // releases from the right level of nesting.
      _jspx_parent_tag = createLinkTag0.getParent();
      createLinkTag0.release();
          out.print("\r\n      ");
          
      // The variable still holds the released instance, so this test is false and that same object
      // is reset through its setters for the second link. The column tags below are reused in the
      // same way.
      if (createLinkTag0 == null) {
        createLinkTag0 = new weblogic.management.console.tags.deprecated.CreateLinkTag();
      }

      createLinkTag0.setPageContext(_jspx_page_context);
      createLinkTag0.setParent(headerLinksTag0);
      _jspx_parent_tag = createLinkTag0;

      createLinkTag0.setClass(StringUtils.valueOf("weblogic.management.configuration.JMSDistributedQueueMBean"));
      y = createLinkTag0.doStartTag();
      if (y == BodyTag.EVAL_BODY_BUFFERED ) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (createLinkTag0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_parent_tag = null;
        _releaseTags(createLinkTag0);
        return;
      }
      _jspx_parent_tag = createLinkTag0.getParent();
      createLinkTag0.release();
          out.print("\r\n    ");
        } while (headerLinksTag0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      if (headerLinksTag0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_parent_tag = null;
        _releaseTags(headerLinksTag0);
        return;
      }
      _jspx_parent_tag = headerLinksTag0.getParent();
      headerLinksTag0.release();
          out.print("\r\n    ");
          
      if (tableTag0 == null) {
        tableTag0 = new weblogic.management.console.tags.table.TableTag();
      }

      tableTag0.setPageContext(_jspx_page_context);
      tableTag0.setParent(pageTag0);
      _jspx_parent_tag = tableTag0;

      // The table is sorted by the Name attribute and is a child of the page tag, not of the
      // header links tag that has just closed.
      tableTag0.setSort(StringUtils.valueOf("Name"));
      // y is reused here for the table's start result; x, r, l, z and y only hold the latest
      // doStartTag result of whichever tag last used them.
      y = tableTag0.doStartTag();
      if (y == BodyTag.EVAL_BODY_BUFFERED ) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (y != Tag.SKIP_BODY) {
        do {
          out.print("\r\n      ");
          
      if (columnTag0 == null) {
        columnTag0 = new weblogic.management.console.tags.table.ColumnTag();
      }

      columnTag0.setPageContext(_jspx_page_context);
      columnTag0.setParent(tableTag0);
      _jspx_parent_tag = columnTag0;

      // The first column shows Name and the second shows Type, each through its own start and end
      // cycle on the shared column tag.
      columnTag0.setAttribute(StringUtils.valueOf("Name"));
      x = columnTag0.doStartTag();
      if (x == BodyTag.EVAL_BODY_BUFFERED ) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (columnTag0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_parent_tag = null;
        _releaseTags(columnTag0);
        return;
      }
      _jspx_parent_tag = columnTag0.getParent();
      columnTag0.release();
          out.print("\r\n      ");
          
      if (columnTag0 == null) {
        columnTag0 = new weblogic.management.console.tags.table.ColumnTag();
      }

      columnTag0.setPageContext(_jspx_page_context);
      columnTag0.setParent(tableTag0);
      _jspx_parent_tag = columnTag0;

      columnTag0.setAttribute(StringUtils.valueOf("Type"));
      x = columnTag0.doStartTag();
      if (x == BodyTag.EVAL_BODY_BUFFERED ) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (columnTag0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_parent_tag = null;
        _releaseTags(columnTag0);
        return;
      }
      _jspx_parent_tag = columnTag0.getParent();
      columnTag0.release();
          out.print("\r\n    ");
        } while (tableTag0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // The table closes only after doAfterBody stops asking for another pass, so both columns are
      // declared before doEndTag runs.
      if (tableTag0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_parent_tag = null;
        _releaseTags(tableTag0);
        return;
      }
      _jspx_parent_tag = tableTag0.getParent();
      tableTag0.release();
          out.print("\r\n  ");
        } while (pageTag0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      if (pageTag0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_parent_tag = null;
        _releaseTags(pageTag0);
        return;
      }
      _jspx_parent_tag = pageTag0.getParent();
      pageTag0.release();
          out.print("\r\n ");
        } while (declareBeanSetTag0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      if (declareBeanSetTag0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_parent_tag = null;
        _releaseTags(declareBeanSetTag0);
        return;
      }
      _jspx_parent_tag = declareBeanSetTag0.getParent();
      declareBeanSetTag0.release();
          out.print("\r\n");
        } while (actionTag0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // Closing the action tag ends the outermost level; SKIP_PAGE here still releases it through
      // _releaseTags, and that walk stops at its null parent.
      if (actionTag0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_parent_tag = null;
        _releaseTags(actionTag0);
        return;
      }
      _jspx_parent_tag = actionTag0.getParent();
      actionTag0.release();
      bean = (ListMBeansAction) _jspx_page_context.findAttribute("action");
      out.print("\r\n");
    } 
    catch (Throwable t) {
      while (out != null && out != _jspx_out) out = _jspx_page_context.popBody();
      // Releases the innermost open tag and each ancestor, so none is left holding state from this
      // request.
      _releaseTags(_jspx_parent_tag);
      ((PageContextImpl) _jspx_page_context).handlePageException(t);
    }
  }


  /**
   * Walks up the parent chain from the given tag, releasing each one, and does nothing for null.
   * The parent is read before release because release may reset the tag's state. An exception from
   * one release is ignored so the remaining ancestors are still released.
   */
  private static void _releaseTags(Tag tag) {
    while (tag != null) {
      Tag curTag = tag;
      tag = tag.getParent();
      try {
        curTag.release();
      } catch (Exception ignore) {
      }
    }
  }


  /**
   * Runs the same check as _isStale against a supplied checker, so no servlet instance or context
   * cast is needed; returns true only when the resource is reported stale.
   */
  public static boolean _staticIsStale(StaleChecker checker) {
    Object object = null;
    long loadedLastModified = 0;
    
    { if (checker.isResourceStale("/domain/JMSVirtualDestinationTable.jsp",
        1077838321187L,
        "7.0.5.0",
        "America/Los_Angeles")) return true; }

    return false;
  }

}
