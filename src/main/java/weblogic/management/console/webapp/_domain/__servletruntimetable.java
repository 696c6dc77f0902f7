/*
 * Renders a table of servlet runtime data. An action tag stored under the page attribute "action"
 * supplies beans, and a bean-set tag typed to ServletRuntimeMBean takes them. A page tag then
 * wraps a sorted table with ten columns, one per runtime attribute. _jspService drives every tag
 * handler by hand in strict nesting order: action, set, page, table, columns. Before doStartTag it
 * gives each handler its page context and parent, and after doEndTag it releases it. _tag_parent
 * tracks the innermost open handler so that a failure at any step can release the whole open chain
 * through _releaseTags, while _isStale and _staticIsStale report whether the source page must be
 * rebuilt.
 */
package weblogic.management.console.webapp._domain;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.utils.StringUtils;

/**
 * Implements StaleIndicator so the container can ask _isStale before serving a request; the class
 * has no fields, so all per-request state lives in locals of _jspService and requests share
 * nothing.
 */
public final class __servletruntimetable extends weblogic.servlet.jsp.JspBase
  implements weblogic.servlet.jsp.StaleIndicator
{
    /**
     * Casts the servlet context to StaleChecker, so the container must supply a context
     * implementing that interface or a ClassCastException results; returns true exactly when
     * isResourceStale reports the page path stale.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
        boolean isStale_ = false;
        long lmt_ = 0L;
        // Uses the same four arguments as _staticIsStale; keep the two calls identical so the
        // instance and static checks cannot disagree.
        if (sci.isResourceStale("/domain/ServletRuntimeTable.jsp", 1077838321703L, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }
    
    /**
     * Writes the page by running the tag handlers as nested do-while loops, each loop repeating
     * its body while the enclosing handler's doAfterBody returns EVAL_BODY_AGAIN; any Throwable is
     * routed to the catch block at the end.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException
    {

    getServletConfig().getServletContext();
    // Always points at the innermost handler still open; after each handler closes it is moved
    // back to getParent(), so the catch block releases exactly the handlers that are open at the
    // moment of failure.
    Tag _tag_parent = null;
    int __begin = 0;
    int __begin_0 = 0;
    int __begin_1 = 0;
    int __begin_2 = 0;
    int __begin_3 = 0;
    // Handlers start null and are created only on first use; the single column handler is reused
    // for all ten columns, so each reuse depends on release() having reset its state from the
    // previous column.
    weblogic.management.console.tags.deprecated.ActionTag actionTag = null;
    weblogic.management.console.tags.deprecated.DeclareBeanSetTag set = null;
    weblogic.management.console.tags.table.TableTag table = null;
    weblogic.management.console.tags.deprecated.PageTag page = null;
    weblogic.management.console.tags.table.ColumnTag column = null;
    __servletruntimetable self = this;
    // Error page "/common/error.jsp", session required, an 8192-byte buffer and autoflush on;
    // under standard PageContext behaviour, handlePageException in the catch block forwards to
    // that error page.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Kept so the catch block can pop any pushed body writers until out is the page's base writer
    // again.
    JspWriter _originalOut = out;

        // Ensures a session exists, matching the session flag passed to getPageContext above.
        request.getSession(true);
    try {
        // These prints reproduce the whitespace between tags in the page source; removing them
        // changes only the HTML layout, not the table.
        out.print("\r\n\r\n\r\n\r\n\r\n\r\n");
        out.print("\r\n");
        out.print("\r\n");
        out.print("\r\n");
        out.print("\r\n");
        out.print("\r\n");
        out.print("\r\n");
        out.print("\r\n");
        out.print("\r\n");
        out.print("\r\n\r\n\r\n\r\n");
        Object _extraParams = null;
        if (actionTag == null)
          actionTag = new weblogic.management.console.tags.deprecated.ActionTag();
        // The context and parent must be set before any attribute setter or doStartTag, since the
        // handler reads both during its lifecycle.
        actionTag.setPageContext(pageContext);
        actionTag.setParent(null);
        _tag_parent = actionTag;
        // The id "action" is the name the findAttribute lookups below use to fetch the
        // ListMBeansAction, so the two strings must stay in step.
        actionTag.setId(StringUtils.valueOf("action"));
        actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
        __begin = actionTag.doStartTag();
        // Only SKIP_BODY or EVAL_BODY_INCLUDE can be handled, because no body buffer is ever set
        // up here; body output goes straight to out.
        if (__begin == BodyTag.EVAL_BODY_BUFFERED)
          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
{
         // Looked up before the loop so the variable is in scope for the body; if the attribute is
         // absent, findAttribute yields null and the getBeans call below throws a
         // NullPointerException.
         ListMBeansAction action = ((ListMBeansAction)pageContext.findAttribute("action"));
        if (__begin != Tag.SKIP_BODY) {
        do {
          // Read again on every pass so a repeated body sees whatever object the attribute holds
          // at that moment.
          action = ((ListMBeansAction)pageContext.findAttribute("action"));
        out.print("\r\n ");
          if (set == null)
            set = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();;
          set.setPageContext(pageContext);
          set.setParent(actionTag);
          _tag_parent = set;
          // getBeans is called on each pass of the action loop, so the set receives fresh beans
          // every time the action body repeats.
          set.setBeans(action.getBeans());
          set.setClass(StringUtils.valueOf("weblogic.management.runtime.ServletRuntimeMBean"));
          __begin_0 = set.doStartTag();
          if (__begin_0 == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          if (__begin_0 != Tag.SKIP_BODY) {
          do {
        out.print("\r\n  ");
            if (page == null)
              page = new weblogic.management.console.tags.deprecated.PageTag();;
            page.setPageContext(pageContext);
            page.setParent(set);
            _tag_parent = page;
            // The page tag takes no attributes; only its parent, the bean set, links it to the
            // data.
            __begin_1 = page.doStartTag();
            if (__begin_1 == BodyTag.EVAL_BODY_BUFFERED)
              throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if (__begin_1 != Tag.SKIP_BODY) {
            do {
          out.print("\r\n    ");
              if (table == null)
                table = new weblogic.management.console.tags.table.TableTag();;
              table.setPageContext(pageContext);
              table.setParent(page);
              _tag_parent = table;
              table.setName(StringUtils.valueOf("domain_ServletRuntimeTable"));
              // Rows are ordered by a comma-separated list of three keys; Application is a sort
              // key but has no column of its own, while the other two keys are also shown as
              // columns.
              table.setSort(StringUtils.valueOf("Server$Parent.Machine,Application,Name"));
              __begin_2 = table.doStartTag();
              if (__begin_2 == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              // The body runs when doStartTag returns anything other than SKIP_BODY; if the table
              // tag asks for two passes through doAfterBody, all ten columns are started and ended
              // twice, making twenty start/end pairs.
              if (__begin_2 != Tag.SKIP_BODY) {
              do {
          out.print("\r\n\r\n\r\n\r\n      ");
                if (column == null)
                  column = new weblogic.management.console.tags.table.ColumnTag();;
                column.setPageContext(pageContext);
                column.setParent(table);
                _tag_parent = column;
                // Every column block repeats one sequence: set context and parent, set the
                // attribute name, doStartTag, doEndTag, restore _tag_parent, release; the column
                // body is never evaluated, whatever doStartTag returns.
                column.setAttribute(StringUtils.valueOf("Server$Parent.Machine"));
                __begin_3 = column.doStartTag();
                if (__begin_3 == BodyTag.EVAL_BODY_BUFFERED)
                  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                // SKIP_PAGE ends rendering at once: _tag_parent is cleared, the column and every
                // ancestor up to the action tag are released, and nothing further is written.
                if (column.doEndTag() == Tag.SKIP_PAGE) {
                    _tag_parent = null;
                   _releaseTags(column);
                   return;
                }
                // Moving _tag_parent back to the table before release means a failure in release
                // or the next print is cleaned up from the table upward.
                _tag_parent = column.getParent();
                column.release();;
          out.print("\r\n\r\n      ");
                if (column == null)
                  column = new weblogic.management.console.tags.table.ColumnTag();;
                column.setPageContext(pageContext);
                column.setParent(table);
                _tag_parent = column;
                // The remaining columns follow the first in display order, so reordering these
                // blocks reorders the table's columns.
                column.setAttribute(StringUtils.valueOf("Name"));
                __begin_3 = column.doStartTag();
                if (__begin_3 == BodyTag.EVAL_BODY_BUFFERED)
                  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                if (column.doEndTag() == Tag.SKIP_PAGE) {
                    _tag_parent = null;
                   _releaseTags(column);
                   return;
                }
                _tag_parent = column.getParent();
                column.release();;
          out.print("\r\n      ");
                if (column == null)
                  column = new weblogic.management.console.tags.table.ColumnTag();;
                column.setPageContext(pageContext);
                column.setParent(table);
                _tag_parent = column;
                column.setAttribute(StringUtils.valueOf("ServletName"));
                __begin_3 = column.doStartTag();
                if (__begin_3 == BodyTag.EVAL_BODY_BUFFERED)
                  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                if (column.doEndTag() == Tag.SKIP_PAGE) {
                    _tag_parent = null;
                   _releaseTags(column);
                   return;
                }
                _tag_parent = column.getParent();
                column.release();;
          out.print("\r\n      ");
                if (column == null)
                  column = new weblogic.management.console.tags.table.ColumnTag();;
                column.setPageContext(pageContext);
                column.setParent(table);
                _tag_parent = column;
                // Count columns come from the same bean attributes that the set tag exposes for
                // ServletRuntimeMBean.
                column.setAttribute(StringUtils.valueOf("ReloadTotalCount"));
                __begin_3 = column.doStartTag();
                if (__begin_3 == BodyTag.EVAL_BODY_BUFFERED)
                  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                if (column.doEndTag() == Tag.SKIP_PAGE) {
                    _tag_parent = null;
                   _releaseTags(column);
                   return;
                }
                _tag_parent = column.getParent();
                column.release();;
          out.print("\r\n      ");
                if (column == null)
                  column = new weblogic.management.console.tags.table.ColumnTag();;
                column.setPageContext(pageContext);
                column.setParent(table);
                _tag_parent = column;
                column.setAttribute(StringUtils.valueOf("InvocationTotalCount"));
                __begin_3 = column.doStartTag();
                if (__begin_3 == BodyTag.EVAL_BODY_BUFFERED)
                  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                if (column.doEndTag() == Tag.SKIP_PAGE) {
                    _tag_parent = null;
                   _releaseTags(column);
                   return;
                }
                _tag_parent = column.getParent();
                column.release();;
          out.print("\r\n      ");
                if (column == null)
                  column = new weblogic.management.console.tags.table.ColumnTag();;
                column.setPageContext(pageContext);
                column.setParent(table);
                _tag_parent = column;
                column.setAttribute(StringUtils.valueOf("PoolMaxCapacity"));
                __begin_3 = column.doStartTag();
                if (__begin_3 == BodyTag.EVAL_BODY_BUFFERED)
                  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                if (column.doEndTag() == Tag.SKIP_PAGE) {
                    _tag_parent = null;
                   _releaseTags(column);
                   return;
                }
                _tag_parent = column.getParent();
                column.release();;
          out.print("\r\n      ");
                if (column == null)
                  column = new weblogic.management.console.tags.table.ColumnTag();;
                column.setPageContext(pageContext);
                column.setParent(table);
                _tag_parent = column;
                // The four timing columns, total, high, low and average, sit next to each other;
                // keep them together if the block order changes.
                column.setAttribute(StringUtils.valueOf("ExecutionTimeTotal"));
                __begin_3 = column.doStartTag();
                if (__begin_3 == BodyTag.EVAL_BODY_BUFFERED)
                  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                if (column.doEndTag() == Tag.SKIP_PAGE) {
                    _tag_parent = null;
                   _releaseTags(column);
                   return;
                }
                _tag_parent = column.getParent();
                column.release();;
          out.print("\r\n\r\n      ");
                if (column == null)
                  column = new weblogic.management.console.tags.table.ColumnTag();;
                column.setPageContext(pageContext);
                column.setParent(table);
                _tag_parent = column;
                column.setAttribute(StringUtils.valueOf("ExecutionTimeHigh"));
                __begin_3 = column.doStartTag();
                if (__begin_3 == BodyTag.EVAL_BODY_BUFFERED)
                  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                if (column.doEndTag() == Tag.SKIP_PAGE) {
                    _tag_parent = null;
                   _releaseTags(column);
                   return;
                }
                _tag_parent = column.getParent();
                column.release();;
          out.print("\r\n\r\n      ");
                if (column == null)
                  column = new weblogic.management.console.tags.table.ColumnTag();;
                column.setPageContext(pageContext);
                column.setParent(table);
                _tag_parent = column;
                column.setAttribute(StringUtils.valueOf("ExecutionTimeLow"));
                __begin_3 = column.doStartTag();
                if (__begin_3 == BodyTag.EVAL_BODY_BUFFERED)
                  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                if (column.doEndTag() == Tag.SKIP_PAGE) {
                    _tag_parent = null;
                   _releaseTags(column);
                   return;
                }
                _tag_parent = column.getParent();
                column.release();;
          out.print("\r\n\r\n      ");
                if (column == null)
                  column = new weblogic.management.console.tags.table.ColumnTag();;
                column.setPageContext(pageContext);
                column.setParent(table);
                _tag_parent = column;
                column.setAttribute(StringUtils.valueOf("ExecutionTimeAverage"));
                __begin_3 = column.doStartTag();
                if (__begin_3 == BodyTag.EVAL_BODY_BUFFERED)
                  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                if (column.doEndTag() == Tag.SKIP_PAGE) {
                    _tag_parent = null;
                   _releaseTags(column);
                   return;
                }
                _tag_parent = column.getParent();
                column.release();;
          out.print("\r\n\r\n      ");
                if (column == null)
                  column = new weblogic.management.console.tags.table.ColumnTag();;
                column.setPageContext(pageContext);
                column.setParent(table);
                _tag_parent = column;
                // Last of the ten columns; after it the loop checks the table's doAfterBody before
                // closing the table.
                column.setAttribute(StringUtils.valueOf("ServletPath"));
                __begin_3 = column.doStartTag();
                if (__begin_3 == BodyTag.EVAL_BODY_BUFFERED)
                  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                if (column.doEndTag() == Tag.SKIP_PAGE) {
                    _tag_parent = null;
                   _releaseTags(column);
                   return;
                }
                _tag_parent = column.getParent();
                column.release();;
          out.print("\r\n\r\n    ");
              } while (table.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
              }
              // The table is closed only after its body loop finishes, and a SKIP_PAGE result
              // releases the table, page, set and action tag before returning.
              if (table.doEndTag() == Tag.SKIP_PAGE) {
                  _tag_parent = null;
                 _releaseTags(table);
                 return;
              }
              _tag_parent = table.getParent();
              table.release();;
          out.print("\r\n  ");
            } while (page.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            }
            // Same close pattern one level up: the page tag ends after its body loop, or the whole
            // remaining chain is released on SKIP_PAGE.
            if (page.doEndTag() == Tag.SKIP_PAGE) {
                _tag_parent = null;
               _releaseTags(page);
               return;
            }
            _tag_parent = page.getParent();
            page.release();;
        out.print("\r\n ");
          } while (set.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
          }
          // Closing the set after its loop lets it see all passes of its body; SKIP_PAGE releases
          // the set and the action tag.
          if (set.doEndTag() == Tag.SKIP_PAGE) {
              _tag_parent = null;
             _releaseTags(set);
             return;
          }
          _tag_parent = set.getParent();
          set.release();;
        out.print("\r\n");
        } while (actionTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }
}
        // The outermost handler closes last; after release _tag_parent returns to null, because
        // the action tag's parent was set to null.
        if (actionTag.doEndTag() == Tag.SKIP_PAGE) {
            _tag_parent = null;
           _releaseTags(actionTag);
           return;
        }
        _tag_parent = actionTag.getParent();
        actionTag.release();
 ListMBeansAction action = ((ListMBeansAction)pageContext.findAttribute("action"));
        // Trailing whitespace after the last tag; the page writes nothing else.
        out.print("\r\n\r\n\r\n\r\n");
// End of Page

    } catch (Throwable t) {
        // If out is not the original jsp out, pop all up to the original jsp out
        while(out != null && out != _originalOut ) {
            // Pops writers until out is the original one again, so error handling writes to the
            // page's base writer and not to a body buffer.
            out = pageContext.popBody();
        }
        // Releases from the innermost handler still open up through its parents; if the failure
        // came before any handler opened, _tag_parent is null and nothing is released.
        _releaseTags(_tag_parent);
        ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);
    }
    }
    
    /**
     * Walks up the parent chain from t, releasing each handler; null input does nothing.
     */
    private static void _releaseTags(Tag t) {
       while (t != null) {
       Tag tmp= t;
       // The parent is read before release because release may clear the parent link, as
       // TagSupport.release does, which would cut the walk short.
       t = t.getParent();
        try { 
         // Exceptions from one release are swallowed so the remaining ancestors are still
         // released.
         tmp.release();
       } catch (Exception e) {}
      }
    }
    
    /**
     * Static form of _isStale, letting the container test staleness with its own StaleChecker
     * without an instance or servlet context; returns true only when isResourceStale does.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
        boolean isStale_ = false;
        long lmt_ = 0L;
        if (sci.isResourceStale("/domain/ServletRuntimeTable.jsp", 1077838321703L, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }
    
}
