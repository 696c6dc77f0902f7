/*
 * Renders a page that lists EJB runtime beans as a table of transaction totals. An action tag puts
 * a ListMBeansAction into page scope under "action". A bean-set tag, fed that action's beans and
 * typed as EJBRuntimeMBean, then wraps a page tag, a table tag and three column tags. Each tag is
 * driven in order: doStartTag, its body loop, doEndTag, then release. A SKIP_PAGE result from any
 * doEndTag releases that tag's whole parent chain and stops rendering. The local activeTag always
 * points at the innermost open tag, so a failure can release everything still open. The two
 * staleness methods share one check on the page's source resource.
 */
package weblogic.management.console.webapp._domain;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

public final class __ejbruntimetable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

    /**
     * Casts the servlet context to a StaleChecker and returns whatever its check reports for this
     * page's resource path, recorded timestamp, version string and time zone.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    
        Object resource;
        long lastModified = 0;

        if (sc.isResourceStale("/domain/EJBRuntimeTable.jsp", 1077838321000L, "7.0.5.0", "America/Los_Angeles")) return true;
        return false;
    }

    /**
     * Writes the page by nesting five tags, with each parent set before the child's doStartTag.
     * Any Throwable is caught, the open tags are released and the error goes to the page context's
     * exception handling.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException
    {
        ServletConfig config = getServletConfig();
        ServletContext application = config.getServletContext();

        JspWriter out = null;        
        Object page = this;
        JspWriter _originalOut = null;
        // innermost tag currently open; released up its parent chain on failure
        Tag activeTag = null;
        weblogic.management.console.tags.deprecated.ActionTag t0_wl = null;
        weblogic.management.console.tags.deprecated.DeclareBeanSetTag t1_wl = null;
        weblogic.management.console.tags.table.TableTag t2_wl = null;
        weblogic.management.console.tags.deprecated.PageTag t3_wl = null;
        weblogic.management.console.tags.table.ColumnTag t4_wl = null;

        // Uses "/common/error.jsp" as the error page, requires a session and asks for an 8192-byte
        // buffer with autoflush on.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(
        this, request, response,
        "/common/error.jsp" /* errorPageURL */,
        true /* need session */, 8192, true);
        JspWriter _originalOutNoMultibyte = pageContext.getOut();
        out = _originalOut = _originalOutNoMultibyte;
        // Makes sure a session exists even if the page context did not create one.
        request.getSession(true);

        try {
            out.print("\r\n\r\n\r\n");
        
 weblogic.management.console.actions.mbean.ListMBeansAction action;

            // The tag variables all start as null, so this always creates a fresh ActionTag. A
            // null parent makes it the root of the chain that _releaseTags walks.
            if (t0_wl == null) t0_wl = new weblogic.management.console.tags.deprecated.ActionTag();
            t0_wl.setPageContext(pageContext);
            t0_wl.setParent(null);
            activeTag = t0_wl;
            t0_wl.setId( weblogic.utils.StringUtils.valueOf( "action" ) );
            t0_wl.setClass( weblogic.utils.StringUtils.valueOf( "weblogic.management.console.actions.mbean.ListMBeansAction" ) );

            int status_t0 = t0_wl.doStartTag();
            // These tags are driven as plain Tag with no pushed body buffer, so a buffered-body
            // status is rejected with an exception. That exception falls into the catch below.
            if (status_t0 == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            // Read after doStartTag because the tag is what places the object in scope under its
            // id "action". If nothing is found, action is null and the getBeans call below throws
            // NullPointerException, which goes to the catch handler.
            action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute( "action" );
            if (status_t0 != Tag.SKIP_BODY) {
                do {
// Read again on each body pass, so a later pass sees whatever object is then stored under
// "action".
action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute( "action" );
                    out.print("\r\n ");

            if (t1_wl == null) t1_wl = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
            t1_wl.setPageContext(pageContext);
            t1_wl.setParent(t0_wl);
            activeTag = t1_wl;
            // The beans come from the action found just above, and the class string tells the tag
            // which MBean type they are.
            t1_wl.setBeans( action.getBeans() );
            t1_wl.setClass( weblogic.utils.StringUtils.valueOf( "weblogic.management.runtime.EJBRuntimeMBean" ) );

            int status_t1 = t1_wl.doStartTag();
            if (status_t1 == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (status_t1 != Tag.SKIP_BODY) {
                do {
                    out.print("\r\n  ");

        if (t3_wl == null) t3_wl = new weblogic.management.console.tags.deprecated.PageTag();
         t3_wl.setPageContext (pageContext);
         // The page tag's parent is the bean-set tag, so a release from here climbs through t1 and
         // then t0.
         t3_wl.setParent (t1_wl);    
         activeTag = t3_wl;

        int status_t3 = t3_wl.doStartTag();
        if (status_t3 == BodyTag.EVAL_BODY_BUFFERED) {
         throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        if (status_t3 != Tag.SKIP_BODY) {
            do {
                out.print("\r\n    ");

        if (t2_wl == null) t2_wl = new weblogic.management.console.tags.table.TableTag();
         t2_wl.setPageContext (pageContext);
         t2_wl.setParent (t3_wl);    
         activeTag = t2_wl;

        int status_t2 = t2_wl.doStartTag();
        if (status_t2 == BodyTag.EVAL_BODY_BUFFERED) {
         throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        if (status_t2 != Tag.SKIP_BODY) {
            do {
                out.print("\r\n      ");



        // A single ColumnTag instance serves all three columns. It is created only the first time;
        // the other two passes reuse it after release() and reset the page context, parent and
        // attribute.
        if (t4_wl == null) t4_wl = new weblogic.management.console.tags.table.ColumnTag();
         t4_wl.setPageContext (pageContext);
         t4_wl.setParent (t2_wl);    
         activeTag = t4_wl;
    t4_wl.setAttribute( weblogic.utils.StringUtils.valueOf( "TransactionRuntime.TransactionsCommittedTotalCount" ) );

        int status_t4 = t4_wl.doStartTag();
        if (status_t4 == BodyTag.EVAL_BODY_BUFFERED) {
         throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        // A column has no body, so doEndTag follows doStartTag directly.
        int doEndTag_t4 = t4_wl.doEndTag();
        // SKIP_PAGE stops the page. _releaseTags(t4_wl) releases the column, then the table, page,
        // bean-set and action tags, because the walk stops only at t0's null parent.
        if (doEndTag_t4 == Tag.SKIP_PAGE) {
            activeTag = null;
            _releaseTags(t4_wl);
            return;
        }
        // activeTag steps back to the table tag, so a failure before the next column releases from
        // the table upward rather than from a released column.
        activeTag = t4_wl.getParent();
        t4_wl.release();

                out.print("\r\n      ");



        // Second column: the same instance, re-parented to the table, for the rolled-back total.
        if (t4_wl == null) t4_wl = new weblogic.management.console.tags.table.ColumnTag();
         t4_wl.setPageContext (pageContext);
         t4_wl.setParent (t2_wl);    
         activeTag = t4_wl;
    t4_wl.setAttribute( weblogic.utils.StringUtils.valueOf( "TransactionRuntime.TransactionsRolledBackTotalCount" ) );

        int status_t4_ = t4_wl.doStartTag();
        if (status_t4_ == BodyTag.EVAL_BODY_BUFFERED) {
         throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        int doEndTag_t4_ = t4_wl.doEndTag();
        if (doEndTag_t4_ == Tag.SKIP_PAGE) {
            activeTag = null;
            _releaseTags(t4_wl);
            return;
        }
        activeTag = t4_wl.getParent();
        t4_wl.release();

                out.print("\r\n      ");



        // Third column: the timed-out total.
        if (t4_wl == null) t4_wl = new weblogic.management.console.tags.table.ColumnTag();
         t4_wl.setPageContext (pageContext);
         t4_wl.setParent (t2_wl);    
         activeTag = t4_wl;
    t4_wl.setAttribute( weblogic.utils.StringUtils.valueOf( "TransactionRuntime.TransactionsTimedOutTotalCount" ) );

        int status_t4__ = t4_wl.doStartTag();
        if (status_t4__ == BodyTag.EVAL_BODY_BUFFERED) {
         throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        int doEndTag_t4__ = t4_wl.doEndTag();
        if (doEndTag_t4__ == Tag.SKIP_PAGE) {
            activeTag = null;
            _releaseTags(t4_wl);
            return;
        }
        activeTag = t4_wl.getParent();
        t4_wl.release();

                out.print("\r\n    ");

            } while (t2_wl.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }
        // Ends the table only after its body loop has finished. A SKIP_PAGE result releases the
        // table and every ancestor.
        int doEndTag_t2 = t2_wl.doEndTag();
        if (doEndTag_t2 == Tag.SKIP_PAGE) {
            activeTag = null;
            _releaseTags(t2_wl);
            return;
        }
        activeTag = t2_wl.getParent();
        t2_wl.release();

                out.print("\r\n  ");

            } while (t3_wl.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }

        // Ends the page tag after the table has been released. From here activeTag moves up to the
        // bean-set tag.
        int doEndTag_t3 = t3_wl.doEndTag();
        if (doEndTag_t3 == Tag.SKIP_PAGE) {
              activeTag = null;
              _releaseTags(t3_wl);
            return;
        }
        activeTag = t3_wl.getParent();
        t3_wl.release();

                out.print("\r\n ");

                } while (t1_wl.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            }
            // Ends the bean-set tag. Its parent, the action tag, becomes the innermost open tag.
            int doEndTag_t1 = t1_wl.doEndTag();
            if (doEndTag_t1 == Tag.SKIP_PAGE) {
                activeTag = null;
                _releaseTags(t1_wl);
                return;
            }
            activeTag = t1_wl.getParent();
            t1_wl.release();

                out.print("\r\n");

            } while (t0_wl.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }
        // Ends the root tag. On success activeTag becomes null, because t0 has no parent.
        int doEndTag_t0 = t0_wl.doEndTag();
        if (doEndTag_t0 == Tag.SKIP_PAGE) {
            activeTag = null;
            _releaseTags(t0_wl);
            return;
        }
        activeTag = t0_wl.getParent();
        t0_wl.release();

// The final lookup reflects anything the action tag's end processing placed under "action".
action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute( "action" );
        out.print("\r\n");

      } catch (Throwable _ee) {
        // unwind any body writers pushed by nested tags
        if (_originalOut != null) {
          while (out != null && out != _originalOut) out = pageContext.popBody();
        }
    
        // Releases from the innermost open tag up to the root. For example, a throw in the second
        // column's doStartTag releases t4, t2, t3, t1 and then t0. After a normal finish activeTag
        // is null, so nothing is released.
        _releaseTags(activeTag);
    
        ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(_ee);
      }
    }

    /**
     * Walks up the parent chain and releases each tag in turn; a null argument does nothing. The
     * parent is read before release() in case release clears it. Exceptions from one release are
     * swallowed so the rest of the chain is still released.
     */
    private static void _releaseTags( Tag t ) {
        while (t != null) {
          Tag tParent = t.getParent();
          try {
              t.release();
          } catch (Exception e) {
          }
          t = tParent;
        }
    }

    /**
     * Same check as _isStale, but takes the StaleChecker as an argument so it can run without a
     * servlet instance.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
        Object resource;
        long lastModified = 0;

        if (sc.isResourceStale("/domain/EJBRuntimeTable.jsp", 1077838321000L, "7.0.5.0", "America/Los_Angeles")) return true;
        return false;
    }
}
