/*
 * Renders a cluster listing page by running a fixed tree of console tag handlers through the JSP
 * tag lifecycle. An ActionTag named "action" wraps a DeclareBeanSetTag that is fed the beans of
 * the ListMBeansAction found under "action". That tag wraps a PageTag holding header links with a
 * create link, then a TableTag with five ColumnTags. Each handler is taken from a local if already
 * built, given the page context and its parent, configured, then run through doStartTag, a
 * doAfterBody loop and doEndTag, and released. __current names the innermost open handler so the
 * catch block can release the chain up to the root. The two staleness methods let the container
 * ask whether /domain/ClusterTable.jsp has changed.
 */
package weblogic.management.console.webapp._domain;

import javax.servlet.jsp.JspTagException;

/**
 * Declares no fields, so all per-request state, including the tag handlers, lives in locals of
 * _jspService and concurrent requests never share a handler instance.
 */
public final class __clustertable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator
{

    /**
     * Gets the checker by casting the servlet context, so the context must implement StaleChecker
     * or the cast throws ClassCastException. The result is whatever isResourceStale reports for
     * this page's path with the recorded stamp, version string and time zone.
     */
    public boolean _isStale()
    {
        weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)
                                                    getServletConfig().getServletContext();
        long s_jsp, s_page;
        s_jsp = s_page = 0L;
        // The if/return pair yields the same boolean as the call itself; true marks this class as
        // out of date for /domain/ClusterTable.jsp.
        if(checker.isResourceStale("/domain/ClusterTable.jsp", 1077838320921L,
                                   "7.0.5.0", "America/Los_Angeles")) return true;
        return false;
    }

    /**
     * Handles one request by writing template whitespace and tag output to out. Its nested
     * do/while loops mirror the tag tree. It returns early whenever a doEndTag result asks to skip
     * the rest of the page. Any Throwable ends in the catch block, which passes it to the page
     * context's exception handling.
     */
    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException
    {
        javax.servlet.ServletContext application = getServletConfig().getServletContext();
        // Holds the innermost handler that has been started and not yet released. The catch block
        // releases from here upward, so each step that opens or closes a tag updates it before
        // anything that can throw.
        javax.servlet.jsp.tagext.Tag __current = null;
        int __begin = 0;
        int __end = 0;
        int __i = 0;
        int __newline = 0;
        int begin = 0;
        // tag handler instances, reused across iterations once created
        weblogic.management.console.tags.deprecated.ActionTag action = null;
        weblogic.management.console.tags.deprecated.CreateLinkTag create_link = null;
        weblogic.management.console.tags.deprecated.DeclareBeanSetTag declare_bean_set = null;
        weblogic.management.console.tags.HeaderLinksTag header_links = null;
        weblogic.management.console.tags.table.TableTag table = null;
        weblogic.management.console.tags.deprecated.PageTag page = null;
        weblogic.management.console.tags.table.ColumnTag column = null;
        Object DiscardJSP = this;
        javax.servlet.jsp.JspFactory factory = javax.servlet.jsp.JspFactory.getDefaultFactory();
        // Standard getPageContext arguments: /common/error.jsp is the error page, true makes the
        // session available, 8192 is the output buffer size in bytes, and the final true turns on
        // autoflush.
        javax.servlet.jsp.PageContext pageContext = factory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        javax.servlet.jsp.JspWriter out = pageContext.getOut();
        // Keeps the page-level writer so the catch block can pop any nested body writers back to
        // it before handling the error.
        javax.servlet.jsp.JspWriter _originalOut = out;
        // getSession(true) creates a session when the request has none, so every request to this
        // page carries one.
        javax.servlet.http.HttpSession session = request.getSession(true);
        try
        {
            // doStartTag 2 = EVAL_BODY_BUFFERED, doAfterBody 2 = EVAL_BODY_AGAIN, doEndTag 5 = SKIP_PAGE
            out.print("\r\n\r\n\r\n");
            // Stays null until the first lookup after ActionTag has started.
            weblogic.management.console.actions.mbean.ListMBeansAction __listmbeans = null;
            weblogic.management.console.tags.deprecated.ActionTag __actiontag0 = action;
            if(__actiontag0 == null)
                __actiontag0 = new weblogic.management.console.tags.deprecated.ActionTag();
            // Each handler is wired in the same order: page context, parent, __current,
            // attributes, then doStartTag. A failure in an attribute setter or in doStartTag
            // therefore already leaves __current on the handler that needs releasing.
            __actiontag0.setPageContext(pageContext);
            // A null parent makes ActionTag the root of the chain, which is where _releaseTags
            // stops walking.
            __actiontag0.setParent(null);
            __current = __actiontag0;
            __actiontag0.setId(weblogic.utils.StringUtils.valueOf("action"));
            __actiontag0.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
            // A result of 0 (SKIP_BODY) skips the whole body, including the table. A result of 1
            // runs the body once unless doAfterBody asks again. A result of 2 is rejected, because
            // ActionTag is handled as a plain tag with no body writer.
            int __result0 = __actiontag0.doStartTag();
            if(__result0 == 2)
                throw new JspTagException(new StringBuilder().append("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED").toString());
            // findAttribute searches the page, request, session and application scopes in that
            // order. If nothing is stored under "action", the result is null and the getBeans()
            // call inside the body throws NullPointerException, which the catch block routes to
            // error handling. A stored value of another type throws ClassCastException here.
            __listmbeans = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
            if(__result0 != 0)
                do
                {
                    // Read again at the top of every body pass, so a repeated body sees whatever
                    // is stored under "action" at that point.
                    __listmbeans = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
                    out.print("\r\n ");
                    weblogic.management.console.tags.deprecated.DeclareBeanSetTag __declarebeanset0 = declare_bean_set;
                    if(__declarebeanset0 == null)
                        __declarebeanset0 = declare_bean_set = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
                    __declarebeanset0.setPageContext(pageContext);
                    __declarebeanset0.setParent(__actiontag0);
                    __current = __declarebeanset0;
                    // The beans come from this pass's lookup, so DeclareBeanSetTag has to be
                    // configured after that lookup and before it starts.
                    __declarebeanset0.setBeans(__listmbeans.getBeans());
                    __declarebeanset0.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.ClusterMBean"));
                    int __result1 = __declarebeanset0.doStartTag();
                    if(__result1 == 2)
                        throw new JspTagException(new StringBuilder().append("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED").toString());
                    if(__result1 != 0)
                        do
                        {
                            out.print("\r\n  ");
                            weblogic.management.console.tags.deprecated.PageTag __pagetag0 = page;
                            if(__pagetag0 == null)
                                __pagetag0 = page = new weblogic.management.console.tags.deprecated.PageTag();
                            __pagetag0.setPageContext(pageContext);
                            __pagetag0.setParent(__declarebeanset0);
                            __current = __pagetag0;
                            // PageTag gets no attributes. Its body holds both the header links and
                            // the table, so both are emitted again each time its doAfterBody
                            // returns 2.
                            int __result2 = __pagetag0.doStartTag();
                            if(__result2 == 2)
                                throw new JspTagException(new StringBuilder().append("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED").toString());
                            if(__result2 != 0)
                                do
                                {
                                    out.print("\r\n    ");
                                    weblogic.management.console.tags.HeaderLinksTag __headerlinkstag0 = header_links;
                                    if(__headerlinkstag0 == null)
                                        __headerlinkstag0 = header_links = new weblogic.management.console.tags.HeaderLinksTag();
                                    __headerlinkstag0.setPageContext(pageContext);
                                    __headerlinkstag0.setParent(__pagetag0);
                                    __current = __headerlinkstag0;
                                    // The body of HeaderLinksTag contains only CreateLinkTag, so
                                    // each repetition runs one create-link start and end with no
                                    // template text in between.
                                    int __result3 = __headerlinkstag0.doStartTag();
                                    if(__result3 == 2)
                                        throw new JspTagException(new StringBuilder().append("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED").toString());
                                    if(__result3 != 0)
                                        do
                                        {
                                            weblogic.management.console.tags.deprecated.CreateLinkTag __createlinktag0 = create_link;
                                            if(__createlinktag0 == null)
                                                __createlinktag0 = create_link = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                                            __createlinktag0.setPageContext(pageContext);
                                            __createlinktag0.setParent(__headerlinkstag0);
                                            __current = __createlinktag0;
                                            // CreateLinkTag has no body here, so its start result
                                            // matters only when it is 2, and its end call follows
                                            // directly.
                                            int __result4 = __createlinktag0.doStartTag();
                                            if(__result4 == 2)
                                                throw new JspTagException(new StringBuilder().append("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED").toString());
                                            int __result5 = __createlinktag0.doEndTag();
                                            // On 5 (SKIP_PAGE), __current is cleared and
                                            // _releaseTags frees this tag and every ancestor. The
                                            // method then returns without printing anything more.
                                            if(__result5 == 5)
                                            {
                                                __current = null;
                                                _releaseTags(__createlinktag0);
                                                return;
                                            } else
                                            {
                                                // On a normal end, __current moves up to the parent
                                                // before release. It stays on the innermost handler
                                                // that is still open, here HeaderLinksTag.
                                                __current = __createlinktag0.getParent();
                                                __createlinktag0.release();
                                            }
                                        } while(__headerlinkstag0.doAfterBody() == 2);
                                    int __result6 = __headerlinkstag0.doEndTag();
                                    if(__result6 == 5)
                                    {
                                        __current = null;
                                        _releaseTags(__headerlinkstag0);
                                        return;
                                    } else
                                    {
                                        __current = __headerlinkstag0.getParent();
                                        __headerlinkstag0.release();
                                    }
                                    // The table is a second child of PageTag, so its parent is the
                                    // page tag and not the header links, which are already
                                    // released at this point.
                                    out.print("\r\n    ");
                                    weblogic.management.console.tags.table.TableTag __tabletag0 = table;
                                    if(__tabletag0 == null)
                                        __tabletag0 = table = new weblogic.management.console.tags.table.TableTag();
                                    __tabletag0.setPageContext(pageContext);
                                    __tabletag0.setParent(__pagetag0);
                                    __current = __tabletag0;
                                    // Both the table name and the sort key "Name" are passed as
                                    // plain strings through StringUtils.valueOf.
                                    __tabletag0.setName(weblogic.utils.StringUtils.valueOf("domain_ClusterTable"));
                                    __tabletag0.setSort(weblogic.utils.StringUtils.valueOf("Name"));
                                    int __result7 = __tabletag0.doStartTag();
                                    if(__result7 == 2)
                                        throw new JspTagException(new StringBuilder().append("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED").toString());
                                    // Each pass of the table body rebuilds all five columns in
                                    // order: Name, ClusterAddress, MulticastAddress, MulticastTTL,
                                    // DefaultLoadAlgorithm. Each later column sits in the previous
                                    // column's else branch.
                                    if(__result7 != 0)
                                        do
                                        {
                                            out.print("\r\n      ");
                                            // A single cached ColumnTag handler serves every
                                            // column. Each column resets the page context, parent
                                            // and attribute before starting, and is released
                                            // before the next column configures it.
                                            weblogic.management.console.tags.table.ColumnTag __columntag0 = column;
                                            if(__columntag0 == null)
                                                __columntag0 = column = new weblogic.management.console.tags.table.ColumnTag();
                                            __columntag0.setPageContext(pageContext);
                                            __columntag0.setParent(__tabletag0);
                                            __current = __columntag0;
                                            __columntag0.setAttribute(weblogic.utils.StringUtils.valueOf("Name"));
                                            int __result8 = __columntag0.doStartTag();
                                            if(__result8 == 2)
                                                throw new JspTagException(new StringBuilder().append("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED").toString());
                                            // A column's start result is checked only against 2.
                                            // Its end result then decides whether the page
                                            // continues, and the same int holds that result for
                                            // every column.
                                            __result8 = __columntag0.doEndTag();
                                            if(__result8 == 5)
                                            {
                                                __current = null;
                                                _releaseTags(__columntag0);
                                                return;
                                            } else
                                            {
                                                __current = __columntag0.getParent();
                                                __columntag0.release();
                                                out.print("\r\n      ");
                                                __columntag0 = column;
                                                if(__columntag0 == null)
                                                    __columntag0 = column = new weblogic.management.console.tags.table.ColumnTag();
                                                __columntag0.setPageContext(pageContext);
                                                __columntag0.setParent(__tabletag0);
                                                __current = __columntag0;
                                                // Second column. The remaining columns repeat the
                                                // reset, start, end and release steps, so a
                                                // SKIP_PAGE from any column stops the columns after
                                                // it and the rest of the page.
                                                __columntag0.setAttribute(weblogic.utils.StringUtils.valueOf("ClusterAddress"));
                                                __result8 = __columntag0.doStartTag();
                                                if(__result8 == 2)
                                                    throw new JspTagException(new StringBuilder().append("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED").toString());
                                                __result8 = __columntag0.doEndTag();
                                                if(__result8 == 5)
                                                {
                                                    __current = null;
                                                    _releaseTags(__columntag0);
                                                    return;
                                                } else
                                                {
                                                    __current = __columntag0.getParent();
                                                    __columntag0.release();
                                                    out.print("\r\n      ");
                                                    __columntag0 = column;
                                                    if(__columntag0 == null)
                                                        __columntag0 = column = new weblogic.management.console.tags.table.ColumnTag();
                                                    __columntag0.setPageContext(pageContext);
                                                    __columntag0.setParent(__tabletag0);
                                                    __current = __columntag0;
                                                    __columntag0.setAttribute(weblogic.utils.StringUtils.valueOf("MulticastAddress"));
                                                    __result8 = __columntag0.doStartTag();
                                                    if(__result8 == 2)
                                                        throw new JspTagException(new StringBuilder().append("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED").toString());
                                                    __result8 = __columntag0.doEndTag();
                                                    if(__result8 == 5)
                                                    {
                                                        __current = null;
                                                        _releaseTags(__columntag0);
                                                        return;
                                                    } else
                                                    {
                                                        __current = __columntag0.getParent();
                                                        __columntag0.release();
                                                        out.print("\r\n      ");
                                                        __columntag0 = column;
                                                        if(__columntag0 == null)
                                                            __columntag0 = column = new weblogic.management.console.tags.table.ColumnTag();
                                                        __columntag0.setPageContext(pageContext);
                                                        __columntag0.setParent(__tabletag0);
                                                        __current = __columntag0;
                                                        __columntag0.setAttribute(weblogic.utils.StringUtils.valueOf("MulticastTTL"));
                                                        __result8 = __columntag0.doStartTag();
                                                        if(__result8 == 2)
                                                            throw new JspTagException(new StringBuilder().append("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED").toString());
                                                        __result8 = __columntag0.doEndTag();
                                                        if(__result8 == 5)
                                                        {
                                                            __current = null;
                                                            _releaseTags(__columntag0);
                                                            return;
                                                        } else
                                                        {
                                                            __current = __columntag0.getParent();
                                                            __columntag0.release();
                                                            out.print("\r\n      ");
                                                            __columntag0 = column;
                                                            if(__columntag0 == null)
                                                                __columntag0 = column = new weblogic.management.console.tags.table.ColumnTag();
                                                            __columntag0.setPageContext(pageContext);
                                                            __columntag0.setParent(__tabletag0);
                                                            __current = __columntag0;
                                                            // Last column. Unlike the others, its else branch
                                                            // prints nothing; the template text after the
                                                            // columns is written once all of them are done.
                                                            __columntag0.setAttribute(weblogic.utils.StringUtils.valueOf("DefaultLoadAlgorithm"));
                                                            __result8 = __columntag0.doStartTag();
                                                            if(__result8 == 2)
                                                                throw new JspTagException(new StringBuilder().append("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED").toString());
                                                            __result8 = __columntag0.doEndTag();
                                                            if(__result8 == 5)
                                                            {
                                                                __current = null;
                                                                _releaseTags(__columntag0);
                                                                return;
                                                            } else
                                                            {
                                                                __current = __columntag0.getParent();
                                                                __columntag0.release();
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Reached only when every column ended normally, since
                                            // each SKIP_PAGE branch has already returned.
                                            out.print("\r\n    ");
                                        } while(__tabletag0.doAfterBody() == 2);
                                    // A doAfterBody result of 2 repeats the entire column set. Any
                                    // other value leaves the loop, and TableTag is ended here.
                                    int __result9 = __tabletag0.doEndTag();
                                    if(__result9 == 5)
                                    {
                                        __current = null;
                                        _releaseTags(__tabletag0);
                                        return;
                                    } else
                                    {
                                        __current = __tabletag0.getParent();
                                        __tabletag0.release();
                                        // Template text between the end of the table and the end
                                        // of the PageTag body.
                                        out.print("\r\n  ");
                                    }
                                } while(__pagetag0.doAfterBody() == 2);
                            // PageTag's doAfterBody loop has finished; a normal end hands
                            // __current back to DeclareBeanSetTag.
                            int __result10 = __pagetag0.doEndTag();
                            if(__result10 == 5)
                            {
                                __current = null;
                                _releaseTags(__pagetag0);
                                return;
                            } else
                            {
                                __current = __pagetag0.getParent();
                                __pagetag0.release();
                                out.print("\r\n ");
                            }
                        } while(__declarebeanset0.doAfterBody() == 2);
                    // Ends the bean-set declaration. A SKIP_PAGE here releases DeclareBeanSetTag
                    // and ActionTag, then returns.
                    int __result11 = __declarebeanset0.doEndTag();
                    if(__result11 == 5)
                    {
                        __current = null;
                        _releaseTags(__declarebeanset0);
                        return;
                    } else
                    {
                        __current = __declarebeanset0.getParent();
                        __declarebeanset0.release();
                        out.print("\r\n");
                        // continue jumps straight to the ActionTag doAfterBody check, the same as
                        // falling off the end of the body.
                        continue;
                    }
                } while(__actiontag0.doAfterBody() == 2);
            // After a normal ActionTag end, the action is looked up once more outside the body.
            // The method returns after the trailing newline, so the catch block is not reached on
            // this path.
            int __result12 = __actiontag0.doEndTag();
            if(__result12 == 5)
            {
                __current = null;
                _releaseTags(__actiontag0);
                return;
            } else
            {
                __current = __actiontag0.getParent();
                __actiontag0.release();
                __listmbeans = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
                out.print("\r\n");
                return;
            }
        }
        catch(java.lang.Throwable t)
        {
            // popBody returns the enclosing writer each time. The loop stops once out is the
            // page-level writer again, or null.
            for(; out != null && out != _originalOut; out = pageContext.popBody());
            // Releases the handler that was open when the Throwable arose, and all its ancestors.
            // If the failure came before any tag started, __current is null and nothing is
            // released.
            _releaseTags(__current);
            ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);
            // The Throwable has been handed to the WebLogic page context, which uses the error
            // page given to getPageContext.
            return;
        }
    }

    /**
     * Walks from the given handler up through getParent, calling release on each and ignoring any
     * Exception it throws, so one failing handler does not stop its ancestors being released.
     * Example: for a failure inside a column, the walk is ColumnTag, TableTag, PageTag,
     * DeclareBeanSetTag, ActionTag, and it stops at ActionTag's null parent after five release
     * calls. An Error thrown by release is not caught.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag current)
    {
        do
        {
            if(current == null)
                break;
            // The parent is read before release, because a release implementation such as
            // TagSupport's may clear the handler's parent link.
            javax.servlet.jsp.tagext.Tag next = current.getParent();
            try
            {
                current.release();
            }
            catch(java.lang.Exception ignore) { }
            current = next;
        } while(true);
    }

    /**
     * Same check as _isStale but with a checker supplied by the caller, so it can run without an
     * instance or a servlet config.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker)
    {
        long s_jsp, s_page;
        s_jsp = s_page = 0L;
        if(checker.isResourceStale("/domain/ClusterTable.jsp", 1077838320921L,
                                   "7.0.5.0", "America/Los_Angeles")) return true;
        return false;
    }

    /**
     * No-argument constructor, which a servlet container uses to instantiate the class; there is
     * no state to set up.
     */
    public __clustertable()
    {
    }

}
