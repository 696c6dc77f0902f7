/*
 * Renders an HTML table of message-service beans for a console page. An action tag stores a
 * ListMBeansAction under the name "action", and that object's bean list feeds a bean-set tag.
 * Inside it, nested page and table tags hold five column tags: Destination, DestinationType,
 * Action, ConnectionFactory and URI. Every tag goes through the same cycle: set the page context
 * and parent, call doStartTag, repeat its body while doAfterBody asks for it, call doEndTag, then
 * release. _activeTag tracks the innermost open tag so that an early exit or any throwable can
 * release the whole open chain through _releaseTags.
 */
package weblogic.management.console.webapp._war._webservices._old;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.Tag;

import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

public final class __messageservicetable extends JspBase implements StaleIndicator  {


    /**
     * Returns what the StaleChecker reports for this page's resource path and the fixed arguments
     * stored here. The cast assumes the servlet context implements StaleChecker; if it does not,
     * this call throws ClassCastException.
     */
    public boolean _isStale() {
        StaleChecker ctx = (StaleChecker) getServletConfig().getServletContext();
    if (ctx.isResourceStale("/war/webservices/old/MessageServiceTable.jsp", 1077838327734L, "7.0.5.0", "America/Los_Angeles")) return true;
        return false;
    
    }


    /**
     * Writes the page for one request by opening the tags in strict nesting order: action, bean
     * set, page, table, then the columns. Each tag is closed before its parent's doAfterBody runs.
     * If any doEndTag returns SKIP_PAGE, the method returns at once and nothing after that point
     * is written.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
          throws java.io.IOException, ServletException
    {
        getServletConfig().getServletContext();

    // Always holds the innermost tag that has been started but not yet released, so the catch
    // block knows where the parent chain begins.
    Tag _activeTag = null;
    int _tagStackCnt = 0;
    int _jspx_th_iterate_0__tagStackCnt = 0;
    int _doAfterBodyParam = 0;
    int _jspx_th_pre_0__tagStackCnt = 0;
    weblogic.management.console.tags.deprecated.ActionTag _jspx_th_action_0 = null;
    weblogic.management.console.tags.deprecated.DeclareBeanSetTag _jspx_th_declareBeanSet_1 = null;
    weblogic.management.console.tags.table.TableTag _jspx_th_table_2 = null;
    weblogic.management.console.tags.deprecated.PageTag _jspx_th_page_2 = null;
    weblogic.management.console.tags.table.ColumnTag _jspx_th_column_0 = null;
    __messageservicetable _jsp = this;
    // The arguments are the error page "/common/error.jsp", a required session, an 8192-character
    // output buffer and autoflush. An uncaught throwable is routed to that error page by
    // handlePageException.
    javax.servlet.jsp.PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
          "/common/error.jsp", true, 8192, true);

    JspWriter out = pageContext.getOut();
    // Kept so the catch block can pop any nested body writers until output is back on the page's
    // own writer.
    JspWriter _originalOut = out;
    // Passing true creates a session when the request has none, so the session is never null here.
    javax.servlet.http.HttpSession session = request.getSession(true);


    try {
      out.print("\r\n\r\n\r\n");
      weblogic.management.console.actions.mbean.ListMBeansAction action = null;
      // The local starts as null, so a new ActionTag is created on every request and no tag
      // instance is shared between requests.
      if (_jspx_th_action_0==null) {
        _jspx_th_action_0 = new weblogic.management.console.tags.deprecated.ActionTag();
      }
      _jspx_th_action_0.setPageContext(pageContext);
      _jspx_th_action_0.setParent(null);
      _activeTag = _jspx_th_action_0;
      // The id "action" is the attribute name that findAttribute uses below to fetch the action
      // object.
      _jspx_th_action_0.setId(
      weblogic.utils.StringUtils.valueOf( "action"));

			 _jspx_th_action_0.setClass(
      weblogic.utils.StringUtils.valueOf( "weblogic.management.console.actions.mbean.ListMBeansAction"));

      // Only SKIP_BODY or EVAL_BODY_INCLUDE are accepted here. EVAL_BODY_BUFFERED is rejected
      // because these tags write straight to out and no body writer is pushed.
      int __jspx_eval_action_0 = _jspx_th_action_0.doStartTag();
      if (__jspx_eval_action_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      // findAttribute searches page, request, session and application scope in that order and
      // returns null if no scope holds "action".
      action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
      if (__jspx_eval_action_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          // Read again on each pass through the body, so every repetition sees the current
          // attribute value.
          action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
          out.print("\r\n");
 if (_jspx_th_declareBeanSet_1==null) {
        _jspx_th_declareBeanSet_1 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
      }
      _jspx_th_declareBeanSet_1.setPageContext(pageContext);
      _jspx_th_declareBeanSet_1.setParent(_jspx_th_action_0);
      _activeTag = _jspx_th_declareBeanSet_1;
       // Requires the action tag to have stored a non-null "action" attribute in doStartTag;
       // otherwise action.getBeans() throws NullPointerException, which the catch block sends to
       // the error page.
       _jspx_th_declareBeanSet_1.setBeans(
      action.getBeans());

			 // Names the bean type of the set, by fully qualified class name, for use by the
			 // nested page and table tags.
			 _jspx_th_declareBeanSet_1.setClass(
      weblogic.utils.StringUtils.valueOf( "weblogic.management.descriptors.webservice.old.MessageServiceMBean"));

      int __jspx_eval_declareBeanSet_1 = _jspx_th_declareBeanSet_1.doStartTag();
      if (__jspx_eval_declareBeanSet_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (__jspx_eval_declareBeanSet_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          out.print("\r\n");
 if (_jspx_th_page_2==null) {
        _jspx_th_page_2 = new weblogic.management.console.tags.deprecated.PageTag();
      }
      _jspx_th_page_2.setPageContext(pageContext);
      _jspx_th_page_2.setParent(_jspx_th_declareBeanSet_1);
      _activeTag = _jspx_th_page_2;
      int __jspx_eval_page_2 = _jspx_th_page_2.doStartTag();
      if (__jspx_eval_page_2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (__jspx_eval_page_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          out.print("\r\n  ");
 if (_jspx_th_table_2==null) {
        _jspx_th_table_2 = new weblogic.management.console.tags.table.TableTag();
      }
      _jspx_th_table_2.setPageContext(pageContext);
      _jspx_th_table_2.setParent(_jspx_th_page_2);
      _activeTag = _jspx_th_table_2;
      int __jspx_eval_table_2 = _jspx_th_table_2.doStartTag();
      if (__jspx_eval_table_2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (__jspx_eval_table_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          out.print("\r\n    ");
 if (_jspx_th_column_0==null) {
        _jspx_th_column_0 = new weblogic.management.console.tags.table.ColumnTag();
      }
      _jspx_th_column_0.setPageContext(pageContext);
      _jspx_th_column_0.setParent(_jspx_th_table_2);
      _activeTag = _jspx_th_column_0;
       // The column is chosen by the string passed to setAttribute, here "Destination".
       _jspx_th_column_0.setAttribute(
      weblogic.utils.StringUtils.valueOf( "Destination"));

      int __jspx_eval_column_0 = _jspx_th_column_0.doStartTag();
      if (__jspx_eval_column_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      // SKIP_PAGE ends the request here: _releaseTags releases this column and every open ancestor
      // up to the action tag, and the rest of the page is not written.
      if (_jspx_th_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(_jspx_th_column_0);
        return;
      }
      // The parent becomes the active tag before the column is released, so a later failure starts
      // the release from the table and not from this finished column.
      _activeTag = _jspx_th_column_0.getParent();
      // The same ColumnTag object is reused for the next column, so release must reset it before
      // the setters below run again. The null check that follows is false from here on.
      _jspx_th_column_0.release();
      out.print("\r\n    ");
 if (_jspx_th_column_0==null) {
        _jspx_th_column_0 = new weblogic.management.console.tags.table.ColumnTag();
      }
      _jspx_th_column_0.setPageContext(pageContext);
      _jspx_th_column_0.setParent(_jspx_th_table_2);
      _activeTag = _jspx_th_column_0;
       // The second column, DestinationType, goes through the same start, end and release steps as
       // the first.
       _jspx_th_column_0.setAttribute(
      weblogic.utils.StringUtils.valueOf( "DestinationType"));

      int __jspx_eval_column_0_1 = _jspx_th_column_0.doStartTag();
      if (__jspx_eval_column_0_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (_jspx_th_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(_jspx_th_column_0);
        return;
      }
      _activeTag = _jspx_th_column_0.getParent();
      _jspx_th_column_0.release();
      out.print("\r\n    ");
 if (_jspx_th_column_0==null) {
        _jspx_th_column_0 = new weblogic.management.console.tags.table.ColumnTag();
      }
      _jspx_th_column_0.setPageContext(pageContext);
      _jspx_th_column_0.setParent(_jspx_th_table_2);
      _activeTag = _jspx_th_column_0;
       _jspx_th_column_0.setAttribute(
      weblogic.utils.StringUtils.valueOf( "Action"));

      int __jspx_eval_column_0_2 = _jspx_th_column_0.doStartTag();
      if (__jspx_eval_column_0_2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (_jspx_th_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(_jspx_th_column_0);
        return;
      }
      _activeTag = _jspx_th_column_0.getParent();
      _jspx_th_column_0.release();
      out.print("\r\n    ");
 if (_jspx_th_column_0==null) {
        _jspx_th_column_0 = new weblogic.management.console.tags.table.ColumnTag();
      }
      _jspx_th_column_0.setPageContext(pageContext);
      _jspx_th_column_0.setParent(_jspx_th_table_2);
      _activeTag = _jspx_th_column_0;
       // The fourth column, ConnectionFactory.
       _jspx_th_column_0.setAttribute(
      weblogic.utils.StringUtils.valueOf( "ConnectionFactory"));

      int __jspx_eval_column_0_3 = _jspx_th_column_0.doStartTag();
      if (__jspx_eval_column_0_3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (_jspx_th_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(_jspx_th_column_0);
        return;
      }
      _activeTag = _jspx_th_column_0.getParent();
      _jspx_th_column_0.release();
      out.print("\r\n    ");
 if (_jspx_th_column_0==null) {
        _jspx_th_column_0 = new weblogic.management.console.tags.table.ColumnTag();
      }
      _jspx_th_column_0.setPageContext(pageContext);
      _jspx_th_column_0.setParent(_jspx_th_table_2);
      _activeTag = _jspx_th_column_0;
       // The fifth and last column, URI. After it is released, the table body ends.
       _jspx_th_column_0.setAttribute(
      weblogic.utils.StringUtils.valueOf( "URI"));

      int __jspx_eval_column_0_4 = _jspx_th_column_0.doStartTag();
      if (__jspx_eval_column_0_4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (_jspx_th_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(_jspx_th_column_0);
        return;
      }
      _activeTag = _jspx_th_column_0.getParent();
      _jspx_th_column_0.release();
 // Under the JSP tag API, EVAL_BODY_BUFFERED has the same value (2) as
 // IterationTag.EVAL_BODY_AGAIN. So this loop redraws all five columns each time the table's
 // doAfterBody returns 2 and stops on SKIP_BODY.
 out.print("\r\n  ");
 } while (_jspx_th_table_2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
  }
      // The table is closed only after its body loop ends, and the same SKIP_PAGE rule applies as
      // for the columns.
      if (_jspx_th_table_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(_jspx_th_table_2);
        return;
      }
      _activeTag = _jspx_th_table_2.getParent();
      _jspx_th_table_2.release();
      out.print("\r\n");
 } while (_jspx_th_page_2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
  }
      // The page tag is closed next, after its body loop ends.
      if (_jspx_th_page_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(_jspx_th_page_2);
        return;
      }
      _activeTag = _jspx_th_page_2.getParent();
      _jspx_th_page_2.release();
      out.print("\r\n\r\n");
 } while (_jspx_th_declareBeanSet_1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
  }
      // The bean-set tag is closed after the page tag, keeping the nesting order set by the parent
      // links.
      if (_jspx_th_declareBeanSet_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(_jspx_th_declareBeanSet_1);
        return;
      }
      _activeTag = _jspx_th_declareBeanSet_1.getParent();
      _jspx_th_declareBeanSet_1.release();
      out.print("\r\n");
 } while (_jspx_th_action_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
  }
      // The action tag is the outermost tag. Its parent is null, so _activeTag becomes null once
      // it is closed.
      if (_jspx_th_action_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(_jspx_th_action_0);
        return;
      }
      _activeTag = _jspx_th_action_0.getParent();
      _jspx_th_action_0.release();
      action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
      out.print("\r\n");
}
    catch (Throwable e) {
      while (out != null && out != _originalOut) out = pageContext.popBody();
      // Starts from the innermost open tag; it is null when the failure happens before any tag is
      // set or after all tags have closed.
      _releaseTags(_activeTag);
      ((PageContextImpl)pageContext).handlePageException(e);
    }
  }


  /**
   * Walks up from the given tag through getParent and releases each tag in turn. The parent is
   * read before release because release may reset the tag's state. Exceptions from release are
   * swallowed so that one failing tag does not stop the rest of the chain. A null argument does
   * nothing.
   */
  private static void _releaseTags(Tag _tag) {
    while (_tag != null) {
      Tag _back = _tag;
      _tag = _tag.getParent();
      try {
        _back.release();
      } catch (Exception e) { }
    }
  }


    /**
     * Same check as _isStale, but uses the checker passed in instead of the servlet context, so it
     * needs no servlet instance.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
    if (checker.isResourceStale("/war/webservices/old/MessageServiceTable.jsp", 1077838327734L, "7.0.5.0", "America/Los_Angeles")) return true;
        return false;
    
    }

}
