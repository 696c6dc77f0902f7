/*
 * Renders a console page that lists transaction resource runtime beans as a sortable table. An
 * action tag creates a ListMBeansAction and stores it as the page attribute "action". A bean-set
 * tag then declares that action's beans as TransactionResourceRuntimeMBean. Inside it, a page tag
 * wraps a table sorted by ResourceName with nine columns. Each tag is linked to the one around it
 * through setParent, and the local tag always points at the innermost open tag, so an early stop
 * or an exception can release the whole open chain through _releaseTags. _isStale and
 * _staticIsStale tell the runtime whether the source page has changed since this class was built.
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

import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.tags.deprecated.ActionTag;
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
 * Servlet form of /domain/TransactionResourceRuntimeTable.jsp; implementing StaleIndicator lets
 * the container ask an instance whether it must be reloaded.
 */
public final class __transactionresourceruntimetable extends JspBase implements StaleIndicator
{
    /**
     * Casts the servlet context to StaleChecker, so it throws ClassCastException if the
     * container's context does not implement it; returns true only when the checker reports the
     * page resource stale against the recorded stamp, version and zone arguments.
     */
    public boolean _isStale()
    {
        StaleChecker staleChecker    = (StaleChecker)getServletConfig().getServletContext();
        Object       staleAttributes = null;
        long         lastModified    = 0L;
        if (staleChecker.isResourceStale("/domain/TransactionResourceRuntimeTable.jsp", 1077838321750L, "7.0.5.0", "America/Los_Angeles"))
        {
            return true;
        }

        return false;
    }

    /**
     * Writes the page by driving each custom tag through setPageContext, setParent, attribute
     * setters, doStartTag, optional body loop, doEndTag and release, strictly innermost-last to
     * innermost-first; any Throwable is routed to the page's error handling.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
    {
        getServletConfig().getServletContext();
        Tag                 tag            = null;
        int                 bodyAction     = 0;
        int                 bodyCount      = 0;
        int                 iterationVar   = 0;
        int                 iterationCount = 0;
        int                 bodyTag        = Tag.SKIP_BODY;

        
        ActionTag _WLActag0 = null;
        DeclareBeanSetTag _WLBtbl0 = null;
        TableTag _WLTtbl1 = null;
        PageTag _WLPtbl1 = null;
        ColumnTag _WLCtbl1 = null;
        


        final __transactionresourceruntimetable page = this;
        // Arguments give "/common/error.jsp" as the error page, require a session, and use an
        // 8192-byte autoflushing output buffer.
        final PageContext pageContext =
          JspFactory.getDefaultFactory().getPageContext(
                                                        this, request, response,
                                                        "/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Kept so the catch block can pop any pushed body writers until output is back on this
        // original writer.
        JspWriter _oldOut = out;
        // Ensures a session exists even if the request had none, matching the session requirement
        // given to the page context.
        request.getSession(true);
        try
        {



            out.print("\r\n\r\n\r\n\r\n\r\n\r\n");



            out.print("\r\n");

  // Not assigned directly; every value comes from the "action" page attribute that the action tag
  // publishes, so it is re-read after each tag step.
  ListMBeansAction action;
            out.print("\r\n");

 

            out.print("\r\n");

 

            out.print("\r\n");

 

            out.print("\r\n");

 

            out.print("\r\n");

 

            out.print("\r\n");

 

            out.print("\r\n");

 

            out.print("\r\n");

 

            out.print("\r\n\r\n\r\n\r\n");

            // ActionTag creating the ListMBeansAction bound to "action"
            if (_WLActag0 == null)
            {
              _WLActag0 = new ActionTag();
            }
            _WLActag0.setPageContext(pageContext);
            _WLActag0.setParent(null);
	    tag = _WLActag0;
	    _WLActag0.setId(StringUtils.valueOf("action"));
	    _WLActag0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
            bodyTag          = _WLActag0.doStartTag();
            // ActionTag is not a BodyTag, so no body content object is set up for it; a buffered
            // result cannot be honoured and is turned into a JspTagException, which the catch
            // block sends to the error page.
            if (bodyTag      == BodyTag.EVAL_BODY_BUFFERED)
            {
              throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            // findAttribute searches page, request, session and application scope in that order
            // and yields null if no scope holds "action".
            action = (ListMBeansAction)
            pageContext.findAttribute("action");
            // Any result other than SKIP_BODY runs the body at least once; the do-while then
            // repeats it for as long as doAfterBody returns EVAL_BODY_AGAIN.
            if (bodyTag != Tag.SKIP_BODY)
            {
              do
              {
                // Re-read on every pass because the tag may replace the attribute between
                // iterations.
                action = (ListMBeansAction)
                pageContext.findAttribute("action");
            out.print("\r\n ");

            // DeclareBeanSetTag over the action's TransactionResourceRuntimeMBean beans
            if (_WLBtbl0 == null)
            {
              _WLBtbl0 = new DeclareBeanSetTag();
            }
            _WLBtbl0.setPageContext(pageContext);
            _WLBtbl0.setParent(_WLActag0);
	    tag = _WLBtbl0;
	    // The beans come from the action found above; if no "action" attribute was found, this
	    // call throws and the catch block handles it.
	    _WLBtbl0.setBeans(action.getBeans());
	    _WLBtbl0.setClass(StringUtils.valueOf("weblogic.management.runtime.TransactionResourceRuntimeMBean"));
            bodyTag          = _WLBtbl0.doStartTag();
            if (bodyTag      == BodyTag.EVAL_BODY_BUFFERED)
            {
              throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            // Same body protocol as the action tag: the bean-set body, and therefore the whole
            // table, can be repeated by doAfterBody.
            if (bodyTag != Tag.SKIP_BODY)
            {
              do
              {
            out.print("\r\n  ");

            // PageTag
            if (_WLPtbl1 == null)
            {
              _WLPtbl1 = new PageTag();
            }
            _WLPtbl1.setPageContext(pageContext);
            // Parent links build the chain column, table, page, bean set, action, null, which
            // _releaseTags walks upward.
            _WLPtbl1.setParent(_WLBtbl0);
	    tag = _WLPtbl1;
            bodyTag          = _WLPtbl1.doStartTag();
            if (bodyTag      == BodyTag.EVAL_BODY_BUFFERED)
            {
              throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (bodyTag != Tag.SKIP_BODY)
            {
              do
              {
                out.print("\r\n    ");

            // TableTag sorted by ResourceName
            if (_WLTtbl1 == null)
            {
              _WLTtbl1 = new TableTag();
            }
            _WLTtbl1.setPageContext(pageContext);
            _WLTtbl1.setParent(_WLPtbl1);
	    tag = _WLTtbl1;
	    // Sort key names the same bean attribute as the first column.
	    _WLTtbl1.setSort(StringUtils.valueOf("ResourceName"));
            bodyTag          = _WLTtbl1.doStartTag();
            if (bodyTag      == BodyTag.EVAL_BODY_BUFFERED)
            {
              throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (bodyTag != Tag.SKIP_BODY)
            {
              // The table may iterate its body several times, so all nine columns are emitted once
              // per pass, for example once per row.
              do
              {
                out.print("\r\n      ");

            // ColumnTag: ResourceName
            if (_WLCtbl1 == null)
            {
              _WLCtbl1 = new ColumnTag();
            }
            _WLCtbl1.setPageContext(pageContext);
            _WLCtbl1.setParent(_WLTtbl1);
	    tag = _WLCtbl1;
	    _WLCtbl1.setAttribute(StringUtils.valueOf("ResourceName"));
            // A column tag has no body, so only doStartTag's result is checked for the buffered
            // case and doEndTag follows at once.
            if (_WLCtbl1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
            {
              throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

            // SKIP_PAGE means the rest of the page must not be written: this column and every
            // ancestor are released and the method returns, skipping all remaining output.
            if (_WLCtbl1.doEndTag() == Tag.SKIP_PAGE)
            {
              tag        = null;

              _releaseTags(_WLCtbl1);
              return;
            }

            // Moving tag back to the table means a later exception releases from the table upward
            // instead of from a column already released.
            tag          = _WLCtbl1.getParent();
            // The one ColumnTag instance is reset here and reconfigured for the next column, so
            // the null check before each later column finds it already created.
            _WLCtbl1.release();
            out.print("\r\n      ");

            // ColumnTag: TransactionTotalCount
            if (_WLCtbl1 == null)
            {
              _WLCtbl1 = new ColumnTag();
            }
            _WLCtbl1.setPageContext(pageContext);
            _WLCtbl1.setParent(_WLTtbl1);
	    tag = _WLCtbl1;
	    // Columns appear in this order: ResourceName, then total, committed, rolled back,
	    // heuristic total, heuristic commit, rollback, mixed and hazard counts.
	    _WLCtbl1.setAttribute(StringUtils.valueOf("TransactionTotalCount"));
            if (_WLCtbl1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
            {
              throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

            if (_WLCtbl1.doEndTag() == Tag.SKIP_PAGE)
            {
              tag        = null;

              _releaseTags(_WLCtbl1);
              return;
            }

            tag          = _WLCtbl1.getParent();
            _WLCtbl1.release();
            out.print("\r\n      ");

            // ColumnTag: TransactionCommittedTotalCount
            if (_WLCtbl1 == null)
            {
              _WLCtbl1 = new ColumnTag();
            }
            _WLCtbl1.setPageContext(pageContext);
            _WLCtbl1.setParent(_WLTtbl1);
	    tag = _WLCtbl1;
	    _WLCtbl1.setAttribute(StringUtils.valueOf("TransactionCommittedTotalCount"));
            if (_WLCtbl1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
            {
              throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

            if (_WLCtbl1.doEndTag() == Tag.SKIP_PAGE)
            {
              tag        = null;

              _releaseTags(_WLCtbl1);
              return;
            }

            tag          = _WLCtbl1.getParent();
            _WLCtbl1.release();
            out.print("\r\n      ");

            // ColumnTag: TransactionRolledBackTotalCount
            if (_WLCtbl1 == null)
            {
              _WLCtbl1 = new ColumnTag();
            }
            _WLCtbl1.setPageContext(pageContext);
            _WLCtbl1.setParent(_WLTtbl1);
	    tag = _WLCtbl1;
	    _WLCtbl1.setAttribute(StringUtils.valueOf("TransactionRolledBackTotalCount"));
            if (_WLCtbl1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
            {
              throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

            if (_WLCtbl1.doEndTag() == Tag.SKIP_PAGE)
            {
              tag        = null;

              _releaseTags(_WLCtbl1);
              return;
            }

            tag          = _WLCtbl1.getParent();
            _WLCtbl1.release();
            out.print("\r\n      ");

            // ColumnTag: TransactionHeuristicsTotalCount
            if (_WLCtbl1 == null)
            {
              _WLCtbl1 = new ColumnTag();
            }
            _WLCtbl1.setPageContext(pageContext);
            _WLCtbl1.setParent(_WLTtbl1);
	    tag = _WLCtbl1;
	    _WLCtbl1.setAttribute(StringUtils.valueOf("TransactionHeuristicsTotalCount"));
            if (_WLCtbl1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
            {
              throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

            if (_WLCtbl1.doEndTag() == Tag.SKIP_PAGE)
            {
              tag        = null;

              _releaseTags(_WLCtbl1);
              return;
            }

            tag          = _WLCtbl1.getParent();
            _WLCtbl1.release();
            out.print("\r\n      ");

            // ColumnTag: TransactionHeuristicCommitTotalCount
            if (_WLCtbl1 == null)
            {
              _WLCtbl1 = new ColumnTag();
            }
            _WLCtbl1.setPageContext(pageContext);
            _WLCtbl1.setParent(_WLTtbl1);
	    tag = _WLCtbl1;
	    _WLCtbl1.setAttribute(StringUtils.valueOf("TransactionHeuristicCommitTotalCount"));
            if (_WLCtbl1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
            {
              throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

            if (_WLCtbl1.doEndTag() == Tag.SKIP_PAGE)
            {
              tag        = null;

              _releaseTags(_WLCtbl1);
              return;
            }

            tag          = _WLCtbl1.getParent();
            _WLCtbl1.release();
            out.print("\r\n      ");

            // ColumnTag: TransactionHeuristicRollbackTotalCount
            if (_WLCtbl1 == null)
            {
              _WLCtbl1 = new ColumnTag();
            }
            _WLCtbl1.setPageContext(pageContext);
            _WLCtbl1.setParent(_WLTtbl1);
	    tag = _WLCtbl1;
	    _WLCtbl1.setAttribute(StringUtils.valueOf("TransactionHeuristicRollbackTotalCount"));
            if (_WLCtbl1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
            {
              throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

            if (_WLCtbl1.doEndTag() == Tag.SKIP_PAGE)
            {
              tag        = null;

              _releaseTags(_WLCtbl1);
              return;
            }

            tag          = _WLCtbl1.getParent();
            _WLCtbl1.release();
            out.print("\r\n      ");

            // ColumnTag: TransactionHeuristicMixedTotalCount
            if (_WLCtbl1 == null)
            {
              _WLCtbl1 = new ColumnTag();
            }
            _WLCtbl1.setPageContext(pageContext);
            _WLCtbl1.setParent(_WLTtbl1);
	    tag = _WLCtbl1;
	    _WLCtbl1.setAttribute(StringUtils.valueOf("TransactionHeuristicMixedTotalCount"));
            if (_WLCtbl1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
            {
              throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

            if (_WLCtbl1.doEndTag() == Tag.SKIP_PAGE)
            {
              tag        = null;

              _releaseTags(_WLCtbl1);
              return;
            }

            tag          = _WLCtbl1.getParent();
            _WLCtbl1.release();
            out.print("\r\n      ");

            // ColumnTag: TransactionHeuristicHazardTotalCount
            if (_WLCtbl1 == null)
            {
              _WLCtbl1 = new ColumnTag();
            }
            _WLCtbl1.setPageContext(pageContext);
            _WLCtbl1.setParent(_WLTtbl1);
	    tag = _WLCtbl1;
	    // Last column; after its release the table decides through doAfterBody whether to render
	    // another pass.
	    _WLCtbl1.setAttribute(StringUtils.valueOf("TransactionHeuristicHazardTotalCount"));
            if (_WLCtbl1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
            {
              throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

            if (_WLCtbl1.doEndTag() == Tag.SKIP_PAGE)
            {
              tag        = null;

              _releaseTags(_WLCtbl1);
              return;
            }

            tag          = _WLCtbl1.getParent();
            _WLCtbl1.release();
            out.print("\r\n    ");

              } while (_WLTtbl1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN); // end of table body
            }

            // The table's end tag runs once, after its last body pass; SKIP_PAGE here releases the
            // table and its ancestors and ends the response.
            if (_WLTtbl1.doEndTag() == Tag.SKIP_PAGE)
            {
              tag        = null;

              _releaseTags(_WLTtbl1);
              return;
            }

            // tag steps outward one level at each closing tag, keeping it equal to the innermost
            // tag still open.
            tag          = _WLTtbl1.getParent();
            _WLTtbl1.release();
            out.print("\r\n  ");

              } while (_WLPtbl1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN); // end of page body
            }

            // Same early-stop rule for the page tag, releasing the page, bean-set and action tags.
            if (_WLPtbl1.doEndTag() == Tag.SKIP_PAGE)
            {
              tag        = null;

              _releaseTags(_WLPtbl1);
              return;
            }

            tag          = _WLPtbl1.getParent();
            _WLPtbl1.release();
            out.print("\r\n ");

              } while (_WLBtbl0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN); // end of bean set body
            }

            // Closing the bean-set tag; when its body is repeated, the page tag and table are set
            // up again from scratch on each pass.
            if (_WLBtbl0.doEndTag() == Tag.SKIP_PAGE)
            {
              tag        = null;

              _releaseTags(_WLBtbl0);
              return;
            }

            tag          = _WLBtbl0.getParent();
            _WLBtbl0.release();
            out.print("\r\n");

              } while (_WLActag0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN); // end of action body
            }

            // Outermost tag; its parent is null, so after this step tag holds null and a later
            // exception releases nothing.
            if (_WLActag0.doEndTag() == Tag.SKIP_PAGE)
            {
              tag        = null;

              _releaseTags(_WLActag0);
              return;
            }

            tag          = _WLActag0.getParent();
            _WLActag0.release();
            // Picks up any value the action tag left under "action" at its end, though nothing
            // after this uses it.
            action       = (ListMBeansAction)
            pageContext.findAttribute("action");


            out.print("\r\n\r\n\r\n\r\n");
        }
        catch( Throwable _t_ )
        {
            // Unwinds writers pushed by pushBody so the error output goes to the response writer
            // rather than into a body buffer.
            while (   out != null
                   && out != _oldOut)
            {
                out = pageContext.popBody();
            }

            // Releases every tag still open, starting from the innermost one tracked in tag; when
            // tag is null this does nothing.
            _releaseTags(tag);
            ((PageContextImpl)pageContext).handlePageException(_t_);
        }
    }

    /**
     * Walks from the given tag up through its parents, calling release on each; null input is a
     * no-op.
     */
    private static void _releaseTags(Tag tag)
    {
        while (tag != null)
        {
            Tag releasedTag = tag;

            // The parent is read before release because release may clear the tag's own fields,
            // including its parent link.
            tag = tag.getParent();

            // An exception from one tag's release is swallowed so the tags above it are still
            // released.
            try
            {
              releasedTag.release();
            }
            catch (Exception e)
            {
            }
        }
    }

    /**
     * Static variant of _isStale that lets a caller supply the StaleChecker directly, without
     * needing a servlet instance or its context.
     */
    @SuppressWarnings("unused")
    public static boolean _staticIsStale(StaleChecker dependencyCheck){
        Object       staleAttributes = null;
        long         lastModified    = 0L;
        if (dependencyCheck.isResourceStale("/domain/TransactionResourceRuntimeTable.jsp", 1077838321750L, "7.0.5.0", "America/Los_Angeles"))
        {
            return true;
        }

        return false;
    }
}
