/*
 * Renders a console page that lists EJB reference beans as a table by driving a fixed nesting of
 * custom tag handlers through their start, repeat and end calls. _jspService runs an ActionTag
 * with id "action" and reads a ListMBeansAction back from that page attribute. Its beans feed a
 * DeclareBeanSetTag, which holds a PageTag containing header links (with one create link) and a
 * TableTag with six columns. The local pageTag tracks the innermost live handler, so an early
 * SKIP_PAGE return or a thrown error can release that handler and its ancestors through
 * _releaseTags. _isStale and _staticIsStale ask a StaleChecker whether the source page resource is
 * stale against a stored modification time.
 */
package weblogic.management.console.webapp._ejb._ejb11;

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
 * Implementing StaleIndicator lets the container ask an instance, through _isStale, whether the
 * page it renders has gone stale; _staticIsStale gives the same answer without an instance.
 */
public final class __ejbreftable extends JspBase implements StaleIndicator {

	/**
	 * Gets its checker by casting the servlet context, so this works only where the container's
	 * context implements StaleChecker, and the cast throws ClassCastException otherwise. Returns
	 * true as soon as the checker reports the single listed resource stale against its recorded
	 * time, and false otherwise.
	 */
	public boolean _isStale()  {
		StaleChecker sci = (StaleChecker) getServletConfig().getServletContext();
		String files[] = 
		{ 
			"/ejb/ejb11/EJBRefTable.jsp"
		}
		; 
		// Rows line up with files by index: lastModTimes[i][0] is the recorded time for files[i],
		// so any added file needs a matching row here and a matching check below.
		long lastModTimes[][] = 
		{ 
			{ 1077838323828L 
			}
		}
		; 
		if (sci.isResourceStale(files[0], lastModTimes[0][0], "7.0.5.0", "America/Los_Angeles")) { return true; }
		return false;
	}


    /**
     * Emits the page by walking the tag tree depth first: each handler gets its page context and
     * parent, then doStartTag decides whether its body runs, doAfterBody decides whether the body
     * repeats, and doEndTag decides whether the rest of the page runs. Any Throwable is routed to
     * the page context's exception handling, which uses the error page set below.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException {
        getServletConfig().getServletContext();
        // Holds the most recent doStartTag result and is shared by every nesting level, so each
        // level tests it right after its own doStartTag and before an inner tag overwrites it; the
        // loop conditions use doAfterBody instead, so the overwrite does no harm.
        int __jsp_tag_starteval;
        // Innermost handler that has started and not yet been released. It is set before each
        // doStartTag and moved back to the parent after each release, which is what lets the catch
        // block release exactly the open chain.
        Tag pageTag = null;
        PageContext __jsp_page_ctx = null;
        ActionTag actionTag_4_0 = null;
        CreateLinkTag createLinkTag_5_0 = null;
        DeclareBeanSetTag declareBeanSetTag_6_0 = null;
        HeaderLinksTag headerLinksTag_8_2 = null;
        TableTag tableTag_9_4 = null;
        PageTag pageTag_7_2 = null;
        ColumnTag columnTag_10_6 = null;
        // Arguments are the error page "/common/error.jsp", a session required, an 8192-byte
        // output buffer and autoflush on, following JspFactory.getPageContext(servlet, request,
        // response, errorPage, needsSession, bufferSize, autoFlush).
        __jsp_page_ctx = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp" , true, 8192, true);
        JspWriter out= __jsp_page_ctx.getOut();
        // Keeps the page's own writer so the catch block can pop any nested body writers until out
        // is back to this one.
        JspWriter _jspx_out = out;
        // Makes sure a session exists before any tag runs, creating one if the request has none.
        request.getSession(true);
        try {

            out.print("\r\n\r\n\r\n");
            // The handlers are locals, so every request builds its own instances and none are
            // shared between concurrent requests.
            if (actionTag_4_0 == null ) {
                actionTag_4_0 = new ActionTag();

            }
            actionTag_4_0.setPageContext(__jsp_page_ctx);
            actionTag_4_0.setParent(null);
            // pageTag is pointed at this tag before doStartTag so that a throw inside doStartTag
            // still leads the catch block to release it.
            pageTag = actionTag_4_0;
            // The id "action" is the attribute name read back through findAttribute once the start
            // tag has run.
            actionTag_4_0.setId(StringUtils.valueOf("action"));
            actionTag_4_0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
            // These handlers don't implement BodyTag, so nothing here could give them a
            // BodyContent; a buffered-body request is refused with a JspTagException, which the
            // catch block routes to the error page.
            if ((__jsp_tag_starteval = actionTag_4_0.doStartTag()) ==BodyTag.EVAL_BODY_BUFFERED)
            {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            // findAttribute searches page, request, session and application scopes in that order
            // and yields null when the name is absent. A null here makes action.getBeans() below
            // throw NullPointerException, which ends in the error page.
            ListMBeansAction action = (ListMBeansAction) __jsp_page_ctx.findAttribute("action");
            if (__jsp_tag_starteval != Tag.SKIP_BODY)
            {
                // Body runs once when doStartTag allows it and again each time doAfterBody returns
                // EVAL_BODY_AGAIN; SKIP_BODY jumps straight to doEndTag.
                do
                {
                    // Re-read on each pass so the body always uses whatever the tag has placed
                    // under "action" for that pass.
                    action = (ListMBeansAction) __jsp_page_ctx.findAttribute("action");

                    out.print("\r\n");
                    if (declareBeanSetTag_6_0 == null ) {
                        declareBeanSetTag_6_0 = new DeclareBeanSetTag();

                    }
                    declareBeanSetTag_6_0.setPageContext(__jsp_page_ctx);
                    // The parent link lets nested handlers find their enclosing tag and lets
                    // _releaseTags climb from any inner handler up to the ActionTag, whose parent
                    // is null.
                    declareBeanSetTag_6_0.setParent(actionTag_4_0);
                    pageTag = declareBeanSetTag_6_0;
                    // The bean set comes from the action object, so this tag depends on the
                    // ActionTag having run first and left a ListMBeansAction in scope.
                    declareBeanSetTag_6_0.setBeans(action.getBeans());
                    declareBeanSetTag_6_0.setClass(StringUtils.valueOf("weblogic.management.descriptors.ejb11.EJBRefMBean"));
                    if ((__jsp_tag_starteval = declareBeanSetTag_6_0.doStartTag()) ==BodyTag.EVAL_BODY_BUFFERED)
                    {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    if (__jsp_tag_starteval != Tag.SKIP_BODY)
                    {
                        do
                        {
                            out.print("\r\n");
                            if (pageTag_7_2 == null ) {
                                pageTag_7_2 = new PageTag();

                            }
                            pageTag_7_2.setPageContext(__jsp_page_ctx);
                            pageTag_7_2.setParent(declareBeanSetTag_6_0);
                            pageTag = pageTag_7_2;
                            if ((__jsp_tag_starteval = pageTag_7_2.doStartTag()) ==BodyTag.EVAL_BODY_BUFFERED)
                            {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (__jsp_tag_starteval != Tag.SKIP_BODY)
                            {
                                do
                                {
                                    if (headerLinksTag_8_2 == null ) {
                                        headerLinksTag_8_2 = new HeaderLinksTag();

                                    }
                                    headerLinksTag_8_2.setPageContext(__jsp_page_ctx);
                                    // Header links are a child of the PageTag; pageTag was moved
                                    // to pageTag_7_2 before this, so the chain stays correct.
                                    headerLinksTag_8_2.setParent(pageTag_7_2);
                                    pageTag = headerLinksTag_8_2;
                                    if ((__jsp_tag_starteval = headerLinksTag_8_2.doStartTag()) ==BodyTag.EVAL_BODY_BUFFERED)
                                    {
                                        throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }
                                    if (__jsp_tag_starteval != Tag.SKIP_BODY)
                                    {
                                        do
                                        {
                                            if (createLinkTag_5_0 == null ) {
                                                createLinkTag_5_0 = new CreateLinkTag();

                                            }
                                            createLinkTag_5_0.setPageContext(__jsp_page_ctx);
                                            createLinkTag_5_0.setParent(headerLinksTag_8_2);
                                            pageTag = createLinkTag_5_0;
                                            // The start result isn't kept because this handler's
                                            // body is never evaluated; only the buffered-body
                                            // check and then doEndTag apply.
                                            if (createLinkTag_5_0.doStartTag() ==BodyTag.EVAL_BODY_BUFFERED)
                                            {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            // SKIP_PAGE ends the request at once: this handler and
                                            // every open ancestor are released through
                                            // _releaseTags, and nothing after this point is
                                            // written.
                                            if (createLinkTag_5_0.doEndTag() ==Tag.SKIP_PAGE)
                                            {
                                                pageTag = null;
                                                _releaseTags(createLinkTag_5_0);
                                                return;
                                            }
                                            else
                                            {
                                                // The parent is read before release() runs, so the
                                                // chain pointer doesn't depend on any state release
                                                // clears.
                                                pageTag = createLinkTag_5_0.getParent();
                                                createLinkTag_5_0.release();
                                            }
                                        } while (headerLinksTag_8_2.doAfterBody() ==BodyTag.EVAL_BODY_AGAIN);
                                    }
                                    if (headerLinksTag_8_2.doEndTag() ==Tag.SKIP_PAGE)
                                    {
                                        pageTag = null;
                                        _releaseTags(headerLinksTag_8_2);
                                        return;
                                    }
                                    else
                                    {
                                        // After the header links end, pageTag returns to
                                        // pageTag_7_2, the same parent the table handler is given
                                        // next.
                                        pageTag = headerLinksTag_8_2.getParent();
                                        headerLinksTag_8_2.release();
                                    }
                                    out.print("\r\n  ");
                                    if (tableTag_9_4 == null ) {
                                        tableTag_9_4 = new TableTag();

                                    }
                                    tableTag_9_4.setPageContext(__jsp_page_ctx);
                                    // The table is a sibling of the header links under the
                                    // PageTag, not a child of them.
                                    tableTag_9_4.setParent(pageTag_7_2);
                                    pageTag = tableTag_9_4;
                                    if ((__jsp_tag_starteval = tableTag_9_4.doStartTag()) ==BodyTag.EVAL_BODY_BUFFERED)
                                    {
                                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }
                                    if (__jsp_tag_starteval != Tag.SKIP_BODY)
                                    {
                                        do
                                        {
                                            out.print("\r\n    ");
                                            // One ColumnTag instance serves all six columns: after
                                            // the first block creates it, each later null check is
                                            // false and the same handler is released, then set up
                                            // again with the page context, parent and a new
                                            // attribute. Its values run in order: Description,
                                            // EJBRefName, EJBRefType, Home, Remote, EJBLink.
                                            if (columnTag_10_6 == null ) {
                                                columnTag_10_6 = new ColumnTag();

                                            }
                                            columnTag_10_6.setPageContext(__jsp_page_ctx);
                                            columnTag_10_6.setParent(tableTag_9_4);
                                            pageTag = columnTag_10_6;
                                            // Only the attribute string differs between the six
                                            // column blocks; the setup, checks and release around
                                            // it are the same in each.
                                            columnTag_10_6.setAttribute(StringUtils.valueOf("Description"));
                                            if (columnTag_10_6.doStartTag() ==BodyTag.EVAL_BODY_BUFFERED)
                                            {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            // As with every handler here, SKIP_PAGE releases the
                                            // column, the table and all their ancestors, then
                                            // returns before the rest of the page is written.
                                            if (columnTag_10_6.doEndTag() ==Tag.SKIP_PAGE)
                                            {
                                                pageTag = null;
                                                _releaseTags(columnTag_10_6);
                                                return;
                                            }
                                            else
                                            {
                                                // Reverting to the table as pageTag before release
                                                // keeps the catch block from ever releasing the
                                                // column on its own while leaving the table open.
                                                pageTag = columnTag_10_6.getParent();
                                                columnTag_10_6.release();
                                            }
                                            out.print("  \r\n    ");
                                            // Always false here, because the first column block
                                            // created the handler; the reused instance just gets
                                            // its next attribute.
                                            if (columnTag_10_6 == null ) {
                                                columnTag_10_6 = new ColumnTag();

                                            }
                                            columnTag_10_6.setPageContext(__jsp_page_ctx);
                                            columnTag_10_6.setParent(tableTag_9_4);
                                            pageTag = columnTag_10_6;
                                            columnTag_10_6.setAttribute(StringUtils.valueOf("EJBRefName"));
                                            if (columnTag_10_6.doStartTag() ==BodyTag.EVAL_BODY_BUFFERED)
                                            {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            if (columnTag_10_6.doEndTag() ==Tag.SKIP_PAGE)
                                            {
                                                pageTag = null;
                                                _releaseTags(columnTag_10_6);
                                                return;
                                            }
                                            else
                                            {
                                                pageTag = columnTag_10_6.getParent();
                                                columnTag_10_6.release();
                                            }
                                            out.print("\r\n    ");
                                            if (columnTag_10_6 == null ) {
                                                columnTag_10_6 = new ColumnTag();

                                            }
                                            columnTag_10_6.setPageContext(__jsp_page_ctx);
                                            columnTag_10_6.setParent(tableTag_9_4);
                                            pageTag = columnTag_10_6;
                                            columnTag_10_6.setAttribute(StringUtils.valueOf("EJBRefType"));
                                            if (columnTag_10_6.doStartTag() ==BodyTag.EVAL_BODY_BUFFERED)
                                            {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            if (columnTag_10_6.doEndTag() ==Tag.SKIP_PAGE)
                                            {
                                                pageTag = null;
                                                _releaseTags(columnTag_10_6);
                                                return;
                                            }
                                            else
                                            {
                                                pageTag = columnTag_10_6.getParent();
                                                columnTag_10_6.release();
                                            }
                                            out.print("\r\n    ");
                                            if (columnTag_10_6 == null ) {
                                                columnTag_10_6 = new ColumnTag();

                                            }
                                            columnTag_10_6.setPageContext(__jsp_page_ctx);
                                            columnTag_10_6.setParent(tableTag_9_4);
                                            pageTag = columnTag_10_6;
                                            columnTag_10_6.setAttribute(StringUtils.valueOf("Home"));
                                            if (columnTag_10_6.doStartTag() ==BodyTag.EVAL_BODY_BUFFERED)
                                            {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            if (columnTag_10_6.doEndTag() ==Tag.SKIP_PAGE)
                                            {
                                                pageTag = null;
                                                _releaseTags(columnTag_10_6);
                                                return;
                                            }
                                            else
                                            {
                                                pageTag = columnTag_10_6.getParent();
                                                columnTag_10_6.release();
                                            }
                                            out.print("\r\n    ");
                                            if (columnTag_10_6 == null ) {
                                                columnTag_10_6 = new ColumnTag();

                                            }
                                            columnTag_10_6.setPageContext(__jsp_page_ctx);
                                            columnTag_10_6.setParent(tableTag_9_4);
                                            pageTag = columnTag_10_6;
                                            columnTag_10_6.setAttribute(StringUtils.valueOf("Remote"));
                                            if (columnTag_10_6.doStartTag() ==BodyTag.EVAL_BODY_BUFFERED)
                                            {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            if (columnTag_10_6.doEndTag() ==Tag.SKIP_PAGE)
                                            {
                                                pageTag = null;
                                                _releaseTags(columnTag_10_6);
                                                return;
                                            }
                                            else
                                            {
                                                pageTag = columnTag_10_6.getParent();
                                                columnTag_10_6.release();
                                            }
                                            out.print("\r\n    ");
                                            if (columnTag_10_6 == null ) {
                                                columnTag_10_6 = new ColumnTag();

                                            }
                                            columnTag_10_6.setPageContext(__jsp_page_ctx);
                                            columnTag_10_6.setParent(tableTag_9_4);
                                            pageTag = columnTag_10_6;
                                            columnTag_10_6.setAttribute(StringUtils.valueOf("EJBLink"));
                                            if (columnTag_10_6.doStartTag() ==BodyTag.EVAL_BODY_BUFFERED)
                                            {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            if (columnTag_10_6.doEndTag() ==Tag.SKIP_PAGE)
                                            {
                                                pageTag = null;
                                                _releaseTags(columnTag_10_6);
                                                return;
                                            }
                                            else
                                            {
                                                pageTag = columnTag_10_6.getParent();
                                                columnTag_10_6.release();
                                            }
                                            // Anything the table body writes is repeated once for
                                            // each EVAL_BODY_AGAIN from tableTag_9_4.doAfterBody.
                                            out.print("\r\n  ");
                                        } while (tableTag_9_4.doAfterBody() ==BodyTag.EVAL_BODY_AGAIN);
                                    }
                                    // The table ends only after all six columns have started and
                                    // ended, so any work the table does at its end follows the
                                    // full column list.
                                    if (tableTag_9_4.doEndTag() ==Tag.SKIP_PAGE)
                                    {
                                        pageTag = null;
                                        _releaseTags(tableTag_9_4);
                                        return;
                                    }
                                    else
                                    {
                                        pageTag = tableTag_9_4.getParent();
                                        tableTag_9_4.release();
                                    }
                                    out.print("\r\n  ");
                                } while (pageTag_7_2.doAfterBody() ==BodyTag.EVAL_BODY_AGAIN);
                            }
                            // Closing the PageTag after both children have ended keeps the release
                            // order innermost first, matching the order the handlers started.
                            if (pageTag_7_2.doEndTag() ==Tag.SKIP_PAGE)
                            {
                                pageTag = null;
                                _releaseTags(pageTag_7_2);
                                return;
                            }
                            else
                            {
                                pageTag = pageTag_7_2.getParent();
                                pageTag_7_2.release();
                            }
                            out.print("\r\n\r\n");
                        } while (declareBeanSetTag_6_0.doAfterBody() ==BodyTag.EVAL_BODY_AGAIN);
                    }
                    // The bean set tag's end also comes after the whole PageTag subtree, so any
                    // per-pass state it keeps is finished before the ActionTag ends.
                    if (declareBeanSetTag_6_0.doEndTag() ==Tag.SKIP_PAGE)
                    {
                        pageTag = null;
                        _releaseTags(declareBeanSetTag_6_0);
                        return;
                    }
                    else
                    {
                        pageTag = declareBeanSetTag_6_0.getParent();
                        declareBeanSetTag_6_0.release();
                    }
                    out.print("\r\n");
                } while (actionTag_4_0.doAfterBody() ==BodyTag.EVAL_BODY_AGAIN);
            }
            // Ending the outermost handler; its parent is null, so afterwards pageTag is null and
            // a later throw releases nothing.
            if (actionTag_4_0.doEndTag() ==Tag.SKIP_PAGE)
            {
                pageTag = null;
                _releaseTags(actionTag_4_0);
                return;
            }
            else
            {
                pageTag = actionTag_4_0.getParent();
                actionTag_4_0.release();
            }
            action = (ListMBeansAction) __jsp_page_ctx.findAttribute("action");

            out.print("\r\n");
        } catch (Throwable _jsp_e) {
            // Tags that push body writers leave out pointing at a nested writer, so writers are
            // popped until out is back at the page's own writer before the error is handled.
            while (out != null && out != _jspx_out) {
                out = __jsp_page_ctx.popBody();
            }
            // Releases from the innermost open handler up to the root; when pageTag is null the
            // call does nothing.
            _releaseTags(pageTag);
            ((PageContextImpl)__jsp_page_ctx).handlePageException(_jsp_e);
        }
    }

    /**
     * Walks from the given handler to the root through getParent, reading each parent before
     * releasing its child. An Exception from one release() is swallowed so the rest of the chain
     * is still released. A null argument returns at once.
     */
    private static void _releaseTags(Tag tag) {
        while (tag != null) {
            Tag releasedTag = tag;
            tag = tag.getParent();
            try {
                releasedTag.release();
            } catch (Exception e) {
            }
        }
    }
    /**
     * Gives the same answer as _isStale but with a checker passed in, so a caller can test the
     * page without creating or configuring an instance.
     */
    static public boolean _staticIsStale(StaleChecker sci) {
        String files[] = 
        { 
            "/ejb/ejb11/EJBRefTable.jsp"
        }
        ; 
        // Kept in step with files by index, exactly as in _isStale; the two lists must be changed
        // together or the two methods will disagree.
        long lastModTimes[][] = 
        {
            { 1077838323828L 
            }
        }
        ; 
        // Only files[0] is checked, so the result depends on one resource and one recorded time.
        if (sci.isResourceStale(files[0], lastModTimes[0][0], "7.0.5.0", "America/Los_Angeles")) { return true; }
        return false;
    }


}
