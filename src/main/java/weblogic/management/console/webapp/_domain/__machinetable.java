/*
 * Renders the machine list page: header links to create a MachineMBean or a UnixMachineMBean,
 * followed by a table with a Name column and a Type column. _jspService nests custom tags in a
 * fixed order. ActionTag yields a ListMBeansAction under "action", and DeclareBeanSetTag receives
 * that action's beans. Inside PageTag come HeaderLinksTag with two CreateLinkTags, then TableTag
 * with two ColumnTags. Each tag is given its page context and parent, started, has its body
 * repeated while doAfterBody returns EVAL_BODY_AGAIN, then ended and released. activeTag follows
 * the innermost open tag for the error path. One instance per tag class serves every use of that
 * class, and each use is released before the same instance is set up again. _isStale and
 * _staticIsStale report whether "/domain/MachineTable.jsp" counts as stale.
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
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.CreateLinkTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.TableTag;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;

public final class __machinetable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

    /**
     * Casts the servlet context to StaleChecker, which throws ClassCastException if the context is
     * not one, and asks it whether the page resource is stale against the fixed values passed; the
     * result is returned unchanged.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker checker = null;
        long loadedAt = 0;
        {
        checker = (StaleChecker) getServletConfig().getServletContext();

        if (checker.isResourceStale("/domain/MachineTable.jsp", 1077838321359L, "7.0.5.0", "America/Los_Angeles"))
            return true;
        }
        return false;
    }

    /**
     * Handles one request. The whole nested tag structure runs inside one try block, so a
     * Throwable from any tag or from a write reaches the same cleanup code.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws java.io.IOException, ServletException {
        getServletConfig().getServletContext();
        // Innermost open tag: set before each doStartTag and moved back to the parent after each
        // release, so the catch block releases only the chain that is still open.
        Tag activeTag = null;
        // Hold the most recent doStartTag or doAfterBody result. Both are shared by every nesting
        // level, but each loop condition tests the value its own tag's doAfterBody assigned just
        // before it, so an inner tag's writes do not change when an outer loop ends.
        int __jspEvalBody = 0;
        int __jspIterateBody = 0;
        int __jspGroupIndex = 0;
        int __jspGroupIndexUsed = 0;
        int __jspSkipPage = 0;
        ActionTag actionTag = null;
        CreateLinkTag createLinkTag = null;
        DeclareBeanSetTag declareBeanSetTag = null;
        HeaderLinksTag headerLinksTag = null;
        TableTag tableTag = null;
        PageTag pageTag = null;
        ColumnTag columnTag = null;
        __machinetable thisJspPage = this;
        // The page context routes errors to /common/error.jsp, takes part in the session, and
        // buffers output in 8192 bytes with autoflush on.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(
            this, request, response, "/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        JspWriter _originalOut = out;
	// Creates a session if the request has none, before any output is written.
	request.getSession(true);
        try {
            out.print("\r\n\r\n\r\n");
            Object actionId = null;
            {
                if (actionTag == null) {
                    actionTag = new ActionTag();
                }
                actionTag.setPageContext(pageContext);
                actionTag.setParent(null);
                activeTag = actionTag;
                actionTag.setId(weblogic.utils.StringUtils.valueOf("action"));
                // The body reads the action back with findAttribute("action") and casts it to
                // ListMBeansAction, so the object stored under this id must be of that type or the
                // cast fails.
                actionTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
                __jspIterateBody = actionTag.doStartTag();
                // ActionTag is not a BodyTag, so a buffered-body result is rejected; any other
                // result except SKIP_BODY makes the body write straight into out.
                if (__jspIterateBody==BodyTag.EVAL_BODY_BUFFERED) {
	            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }
                ListMBeansAction action = (ListMBeansAction)pageContext.findAttribute("action");
                if (__jspIterateBody!=Tag.SKIP_BODY ) {
                    do {
                        // Read again on each pass so every repetition of the body sees the current
                        // attribute.
                        ListMBeansAction action1 = (ListMBeansAction)pageContext.findAttribute("action");
                        out.print("\r\n ");
                        Object mbeansId = null;
                        {
                            if (declareBeanSetTag == null) {
                                declareBeanSetTag = new DeclareBeanSetTag();
                            }
                            declareBeanSetTag.setPageContext(pageContext);
                            declareBeanSetTag.setParent(actionTag);
                            activeTag = declareBeanSetTag;
                            // The bean set is taken from the action, which must be non-null here,
                            // and is declared as MachineMBean. No id is set, and the body reads no
                            // attribute back from this tag.
                            declareBeanSetTag.setBeans(action1.getBeans());
                            declareBeanSetTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.MachineMBean"));
                            __jspEvalBody = declareBeanSetTag.doStartTag();
                            if (__jspEvalBody==BodyTag.EVAL_BODY_BUFFERED) {
	                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (__jspEvalBody!=Tag.SKIP_BODY) {
                                do {
                                    out.print("\r\n  ");
                                    if (pageTag == null) {
                                        pageTag = new PageTag();
                                    }
                                    pageTag.setPageContext(pageContext);
                                    pageTag.setParent(declareBeanSetTag);
                                    activeTag = pageTag;
                                    // PageTag's start result is stored in __jspIterateBody, while
                                    // its loop is later driven by the doAfterBody result in
                                    // __jspEvalBody.
                                    __jspIterateBody = pageTag.doStartTag();
                                    if (__jspIterateBody==BodyTag.EVAL_BODY_BUFFERED) {
	                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }
                                    if (__jspIterateBody!=Tag.SKIP_BODY ) {
                                        do {
                                            out.print("\r\n\r\n    ");
                                            // HeaderLinksTag's body holds the two create links,
                                            // one for each machine class, in this order.
                                            if (headerLinksTag == null) {
                                                headerLinksTag = new HeaderLinksTag();
                                            }
                                            headerLinksTag.setPageContext(pageContext);
                                            headerLinksTag.setParent(pageTag);
                                            activeTag = headerLinksTag;
                                            __jspEvalBody = headerLinksTag.doStartTag();
                                            if (__jspEvalBody==BodyTag.EVAL_BODY_BUFFERED) {
	                                        throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            if (__jspEvalBody!=Tag.SKIP_BODY) {
                                                do {
                                                    out.print("\r\n      ");
                                                    if (createLinkTag == null) {
                                                        createLinkTag = new CreateLinkTag();
                                                    }
                                                    createLinkTag.setPageContext(pageContext);
                                                    createLinkTag.setParent(headerLinksTag);
                                                    activeTag = createLinkTag;
                                                    createLinkTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.MachineMBean"));
                                                    // CreateLinkTag's body is never evaluated: the start
                                                    // result is checked only against EVAL_BODY_BUFFERED
                                                    // and doEndTag follows at once. All of its output
                                                    // therefore comes from its start and end calls, and
                                                    // the class name set above decides which link it
                                                    // builds.
                                                    if (createLinkTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
	                                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                    }
                                                    // SKIP_PAGE ends the page at once. createLinkTag,
                                                    // headerLinksTag, pageTag, declareBeanSetTag and
                                                    // actionTag are released along the parent chain, and
                                                    // nothing more is written.
                                                    if (createLinkTag.doEndTag() == Tag.SKIP_PAGE) {
                                                            activeTag = null;
                                                            _releaseTags(createLinkTag);
                                                            return;
                                                        } else {
                                                        activeTag = createLinkTag.getParent();
                                                        // Released before reuse, because the same instance
                                                        // is configured again just below for the second
                                                        // link.
                                                        createLinkTag.release();
                                                    }
                                                    out.print("\r\n      ");
                                                    if (createLinkTag == null) {
                                                        createLinkTag = new CreateLinkTag();
                                                    }
                                                    // The existing instance is set up from scratch: page
                                                    // context, parent and class are all set again, so
                                                    // nothing from the MachineMBean link carries over.
                                                    createLinkTag.setPageContext(pageContext);
                                                    createLinkTag.setParent(headerLinksTag);
                                                    activeTag = createLinkTag;
                                                    createLinkTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.UnixMachineMBean"));
                                                    if (createLinkTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
	                                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                    }
                                                    if (createLinkTag.doEndTag() == Tag.SKIP_PAGE) {
                                                            activeTag = null;
                                                            _releaseTags(createLinkTag);
                                                            return;
                                                        } else {
                                                        activeTag = createLinkTag.getParent();
                                                        createLinkTag.release();
                                                    }
                                                    out.print("\r\n    ");
                                                    // A request by HeaderLinksTag to repeat its body
                                                    // writes both create links again.
                                                    __jspEvalBody = headerLinksTag.doAfterBody();
                                                } while (__jspEvalBody==IterationTag.EVAL_BODY_AGAIN);
                                            }
                                            // HeaderLinksTag is ended and released before TableTag
                                            // starts; both are children of pageTag, so activeTag
                                            // moves back to pageTag in between.
                                            if (headerLinksTag.doEndTag() == Tag.SKIP_PAGE) {
                                                    activeTag = null;
                                                    _releaseTags(headerLinksTag);
                                                    return;
                                                } else {
                                                activeTag = headerLinksTag.getParent();
                                                headerLinksTag.release();
                                            }
                                            out.print("\r\n    ");
                                            if (tableTag == null) {
                                                tableTag = new TableTag();
                                            }
                                            tableTag.setPageContext(pageContext);
                                            // TableTag sits beside HeaderLinksTag under pageTag,
                                            // not inside it.
                                            tableTag.setParent(pageTag);
                                            activeTag = tableTag;
                                            __jspEvalBody = tableTag.doStartTag();
                                            if (__jspEvalBody==BodyTag.EVAL_BODY_BUFFERED) {
	                                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            // The page itself writes no rows; it only declares the
                                            // columns, and any row output comes from the table and
                                            // column tags.
                                            if (__jspEvalBody!=Tag.SKIP_BODY) {
                                                do {
                                                    out.print("\r\n      ");
                                                    if (columnTag == null) {
                                                        columnTag = new ColumnTag();
                                                    }
                                                    columnTag.setPageContext(pageContext);
                                                    columnTag.setParent(tableTag);
                                                    activeTag = columnTag;
                                                    // Columns are declared in this order, Name first and
                                                    // then Type. Like CreateLinkTag, each ColumnTag runs
                                                    // its start and end with no body.
                                                    columnTag.setAttribute(weblogic.utils.StringUtils.valueOf("Name"));
                                                    if (columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
	                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                    }
                                                    // SKIP_PAGE here releases columnTag, tableTag,
                                                    // pageTag, declareBeanSetTag and actionTag in that
                                                    // order, then returns without writing the closing
                                                    // output.
                                                    if (columnTag.doEndTag() == Tag.SKIP_PAGE) {
                                                            activeTag = null;
                                                            _releaseTags(columnTag);
                                                            return;
                                                        } else {
                                                        activeTag = columnTag.getParent();
                                                        columnTag.release();
                                                    }
                                                    out.print("\r\n      ");
                                                    if (columnTag == null) {
                                                        columnTag = new ColumnTag();
                                                    }
                                                    // The same ColumnTag instance, released just above,
                                                    // is set up again for the Type column.
                                                    columnTag.setPageContext(pageContext);
                                                    columnTag.setParent(tableTag);
                                                    activeTag = columnTag;
                                                    columnTag.setAttribute(weblogic.utils.StringUtils.valueOf("Type"));
                                                    if (columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
	                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                    }
                                                    if (columnTag.doEndTag() == Tag.SKIP_PAGE) {
                                                            activeTag = null;
                                                            _releaseTags(columnTag);
                                                            return;
                                                        } else {
                                                        activeTag = columnTag.getParent();
                                                        columnTag.release();
                                                    }
                                                    out.print("\r\n    ");
                                                    // Repeating TableTag's body declares both columns
                                                    // again, in the same order.
                                                    __jspEvalBody = tableTag.doAfterBody();
                                                } while (__jspEvalBody==IterationTag.EVAL_BODY_AGAIN);
                                            }
                                            // Example: if tableTag.doEndTag returns SKIP_PAGE, the
                                            // chain tableTag → pageTag → declareBeanSetTag →
                                            // actionTag is released and the method returns.
                                            if (tableTag.doEndTag() == Tag.SKIP_PAGE) {
                                                    activeTag = null;
                                                    _releaseTags(tableTag);
                                                    return;
                                                } else {
                                                activeTag = tableTag.getParent();
                                                tableTag.release();
                                            }
                                            out.print("\r\n  ");
                                            // Repeating PageTag's body renders the header links
                                            // and the whole table again, using freshly set-up tag
                                            // instances each time.
                                            __jspEvalBody = pageTag.doAfterBody();
                                        } while (__jspEvalBody==IterationTag.EVAL_BODY_AGAIN);
                                    }
                                    // After PageTag ends, control moves back to DeclareBeanSetTag,
                                    // whose body may also repeat.
                                    if (pageTag.doEndTag() == Tag.SKIP_PAGE) {
                                            activeTag = null;
                                            _releaseTags(pageTag);
                                            return;
                                        } else {
                                        activeTag = pageTag.getParent();
                                        pageTag.release();
                                    }
                                    out.print("\r\n ");
                                    // Repeating DeclareBeanSetTag's body renders the entire page
                                    // block again, with the same bean set still in place.
                                    __jspEvalBody = declareBeanSetTag.doAfterBody();
                                } while (__jspEvalBody==IterationTag.EVAL_BODY_AGAIN);
                            }
                            // Ending the bean set tag is the last step before control returns to
                            // the ActionTag loop.
                            if (declareBeanSetTag.doEndTag() == Tag.SKIP_PAGE) {
                                    activeTag = null;
                                    _releaseTags(declareBeanSetTag);
                                    return;
                                } else {
                                activeTag = declareBeanSetTag.getParent();
                                declareBeanSetTag.release();
                            }
                            out.print("\r\n");
                        }
                        // The loop body of ActionTag covers the bean set and everything inside it,
                        // so EVAL_BODY_AGAIN renders all of it again, re-reading "action" first.
                        __jspIterateBody = actionTag.doAfterBody();
                    } while (__jspIterateBody==IterationTag.EVAL_BODY_AGAIN);
                }
                // The outermost tag: on SKIP_PAGE only actionTag is released, since its parent is
                // null; otherwise it is released and activeTag becomes null.
                if (actionTag.doEndTag() == Tag.SKIP_PAGE) {
                        activeTag = null;
                        _releaseTags(actionTag);
                        return;
                    } else {
                    activeTag = actionTag.getParent();
                    actionTag.release();
                }
                ListMBeansAction action1 = (ListMBeansAction)pageContext.findAttribute("action");
            }
            out.print("\r\n");
        } catch (Throwable e) {
	    // Pops any body writers pushed by tags that were still open, so out points at the page
	    // writer again before the error is handled.
	    while (out != null && out != _originalOut) {
		out = pageContext.popBody();
	    }
            // Releases the innermost open tag and its ancestors; when no tag is open, activeTag is
            // null and nothing is released.
            _releaseTags(activeTag);
            // handlePageException is reached through the PageContextImpl cast, which fails with
            // ClassCastException if the factory returned another PageContext type.
            PageContextImpl pageContextImpl = (PageContextImpl) pageContext;
            pageContextImpl.handlePageException(e);
        }
    }
    /**
     * Releases tag and then each parent until getParent returns null. The parent is read before
     * release so the chain survives a release that resets the tag. An exception from one release
     * is swallowed so that its ancestors are still released.
     */
    private static void _releaseTags(Tag tag) {
        while (tag != null) {
            Tag tmpTag = tag;
            tag = tag.getParent();
            try {tmpTag.release();} catch (Exception _exc) {}
        }
    }

    /**
     * Performs the same check as _isStale with a checker supplied by the caller, so it can run
     * without an instance or servlet config.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
        long loadedAt = 0;
        {

        if (checker.isResourceStale("/domain/MachineTable.jsp", 1077838321359L, "7.0.5.0", "America/Los_Angeles"))
            return true;
        }
        return false;
    }
}
