/*
 * Renders a component listing page by running nested console tag handlers through the JSP tag
 * lifecycle. An ActionTag named "action" exposes a ListMBeansAction whose beans feed a
 * DeclareBeanSetTag for ComponentMBean. That tag's PageTag holds a TableTag named
 * "domain_ComponentTable" with Name, Type and URI columns. Each handler is set up, started, looped
 * on doAfterBody, ended and released, while __current tracks the innermost open one for the catch
 * block. A doEndTag result of 5 releases the open chain and stops output, and the staleness
 * methods check /domain/ComponentTable.jsp.
 */
package weblogic.management.console.webapp._domain;

import javax.servlet.jsp.JspTagException;

/**
 * Declares no fields; the tag handlers and writers are locals of _jspService, created for each
 * request.
 */
public final class __componenttable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator
{

    /**
     * Casts the servlet context to StaleChecker, which throws ClassCastException if the context
     * does not implement it. The result is the checker's verdict for this page's path and recorded
     * stamp.
     */
    public boolean _isStale()
    {
        weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)
                                                    getServletConfig().getServletContext();
        long s_jsp, s_page;
        s_jsp = s_page = 0L;
        if(checker.isResourceStale("/domain/ComponentTable.jsp", 1077838320921L,
                                   "7.0.5.0", "America/Los_Angeles")) return true;
        return false;
    }

    /**
     * Runs the tag tree for one request and writes template whitespace between tags. It has no
     * header links, so PageTag's only child is the table.
     */
    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException
    {
        javax.servlet.ServletContext application = getServletConfig().getServletContext();
        // Updated before each tag's attributes are set and moved to the parent after each release,
        // so the catch block can free exactly the open chain.
        javax.servlet.jsp.tagext.Tag __current = null;
        int __begin = 0;
        int __end = 0;
        int __i = 0;
        int __newline = 0;
        int begin = 0;
        // tag handler instances, reused across iterations once created
        weblogic.management.console.tags.deprecated.ActionTag action = null;
        weblogic.management.console.tags.deprecated.DeclareBeanSetTag declare_bean_set = null;
        weblogic.management.console.tags.table.TableTag table = null;
        weblogic.management.console.tags.deprecated.PageTag page = null;
        weblogic.management.console.tags.table.ColumnTag column = null;
        Object DiscardJSP = this;
        javax.servlet.jsp.JspFactory factory = javax.servlet.jsp.JspFactory.getDefaultFactory();
        // Standard getPageContext arguments: /common/error.jsp is the error page, the session is
        // enabled, the buffer is 8192 bytes, and autoflush is on.
        javax.servlet.jsp.PageContext pageContext = factory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        javax.servlet.jsp.JspWriter out = pageContext.getOut();
        // The catch block pops body writers until out matches this page-level writer again.
        javax.servlet.jsp.JspWriter _originalOut = out;
        javax.servlet.http.HttpSession session = request.getSession(true);
        try
        {
            // doStartTag 2 = EVAL_BODY_BUFFERED, doAfterBody 2 = EVAL_BODY_AGAIN, doEndTag 5 = SKIP_PAGE
            out.print("\r\n\r\n\r\n");
            weblogic.management.console.actions.mbean.ListMBeansAction __listmbeans = null;
            weblogic.management.console.tags.deprecated.ActionTag __actiontag0 = action;
            if(__actiontag0 == null)
                __actiontag0 = new weblogic.management.console.tags.deprecated.ActionTag();
            __actiontag0.setPageContext(pageContext);
            // With no parent, ActionTag is the root where _releaseTags stops.
            __actiontag0.setParent(null);
            __current = __actiontag0;
            __actiontag0.setId(weblogic.utils.StringUtils.valueOf("action"));
            __actiontag0.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
            // A start result of 0 (SKIP_BODY) skips everything up to the ActionTag end, so the
            // page then prints only its leading and trailing whitespace.
            int __result0 = __actiontag0.doStartTag();
            if(__result0 == 2)
                throw new JspTagException(new StringBuilder().append("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED").toString());
            // findAttribute checks the page, request, session and application scopes in turn. A
            // missing "action" leaves null, and the getBeans() call on entering the body then
            // throws NullPointerException into the catch block.
            __listmbeans = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
            if(__result0 != 0)
                do
                {
                    __listmbeans = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
                    out.print("\r\n ");
                    weblogic.management.console.tags.deprecated.DeclareBeanSetTag __declarebeanset0 = declare_bean_set;
                    if(__declarebeanset0 == null)
                        __declarebeanset0 = declare_bean_set = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
                    __declarebeanset0.setPageContext(pageContext);
                    __declarebeanset0.setParent(__actiontag0);
                    __current = __declarebeanset0;
                    // The beans are taken from the lookup made at the top of this pass, so this
                    // setter must follow it.
                    __declarebeanset0.setBeans(__listmbeans.getBeans());
                    __declarebeanset0.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.ComponentMBean"));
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
                            int __result2 = __pagetag0.doStartTag();
                            if(__result2 == 2)
                                throw new JspTagException(new StringBuilder().append("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED").toString());
                            // Each pass of PageTag's body builds and releases a fresh table setup;
                            // a doAfterBody result of 2 repeats it.
                            if(__result2 != 0)
                                do
                                {
                                    out.print("\r\n    ");
                                    weblogic.management.console.tags.table.TableTag __tabletag0 = table;
                                    if(__tabletag0 == null)
                                        __tabletag0 = table = new weblogic.management.console.tags.table.TableTag();
                                    __tabletag0.setPageContext(pageContext);
                                    __tabletag0.setParent(__pagetag0);
                                    __current = __tabletag0;
                                    // Only the table name is set here; no sort key is passed.
                                    __tabletag0.setName(weblogic.utils.StringUtils.valueOf("domain_ComponentTable"));
                                    int __result3 = __tabletag0.doStartTag();
                                    if(__result3 == 2)
                                        throw new JspTagException(new StringBuilder().append("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED").toString());
                                    // Each pass of the table body emits the three columns Name,
                                    // Type and URI, each in the else branch of the one before, so
                                    // a SKIP_PAGE stops the later ones.
                                    if(__result3 != 0)
                                        do
                                        {
                                            out.print("\r\n      ");
                                            // One cached ColumnTag handler is reset with page
                                            // context, parent and attribute for each column, and
                                            // released before the next column reuses it.
                                            weblogic.management.console.tags.table.ColumnTag __columntag0 = column;
                                            if(__columntag0 == null)
                                                __columntag0 = column = new weblogic.management.console.tags.table.ColumnTag();
                                            __columntag0.setPageContext(pageContext);
                                            __columntag0.setParent(__tabletag0);
                                            __current = __columntag0;
                                            __columntag0.setAttribute(weblogic.utils.StringUtils.valueOf("Name"));
                                            int __result4 = __columntag0.doStartTag();
                                            if(__result4 == 2)
                                                throw new JspTagException(new StringBuilder().append("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED").toString());
                                            // The end result decides the path. A result of 5
                                            // clears __current, releases the column through
                                            // ActionTag and returns. Any other value moves
                                            // __current back to the table and continues.
                                            __result4 = __columntag0.doEndTag();
                                            if(__result4 == 5)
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
                                                __columntag0.setAttribute(weblogic.utils.StringUtils.valueOf("Type"));
                                                __result4 = __columntag0.doStartTag();
                                                if(__result4 == 2)
                                                    throw new JspTagException(new StringBuilder().append("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED").toString());
                                                __result4 = __columntag0.doEndTag();
                                                if(__result4 == 5)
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
                                                    // Last column. Its else branch only releases it, and
                                                    // the template text after the columns follows
                                                    // outside the nested branches.
                                                    __columntag0.setAttribute(weblogic.utils.StringUtils.valueOf("URI"));
                                                    __result4 = __columntag0.doStartTag();
                                                    if(__result4 == 2)
                                                        throw new JspTagException(new StringBuilder().append("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED").toString());
                                                    __result4 = __columntag0.doEndTag();
                                                    if(__result4 == 5)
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
                                            // Printed only when all three columns ended normally.
                                            out.print("\r\n    ");
                                        } while(__tabletag0.doAfterBody() == 2);
                                    // A table end result of 5 releases TableTag, PageTag,
                                    // DeclareBeanSetTag and ActionTag, which is four release
                                    // calls, then returns.
                                    int __result5 = __tabletag0.doEndTag();
                                    if(__result5 == 5)
                                    {
                                        __current = null;
                                        _releaseTags(__tabletag0);
                                        return;
                                    } else
                                    {
                                        __current = __tabletag0.getParent();
                                        __tabletag0.release();
                                        out.print("\r\n  ");
                                    }
                                } while(__pagetag0.doAfterBody() == 2);
                            // PageTag ends after its body loop. On a normal end, __current returns
                            // to DeclareBeanSetTag.
                            int __result6 = __pagetag0.doEndTag();
                            if(__result6 == 5)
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
                    // Ends the bean-set tag once its doAfterBody stops returning 2.
                    int __result7 = __declarebeanset0.doEndTag();
                    if(__result7 == 5)
                    {
                        __current = null;
                        _releaseTags(__declarebeanset0);
                        return;
                    } else
                    {
                        __current = __declarebeanset0.getParent();
                        __declarebeanset0.release();
                        out.print("\r\n");
                        // Jumps to the ActionTag doAfterBody test, which decides whether the whole
                        // body runs again.
                        continue;
                    }
                } while(__actiontag0.doAfterBody() == 2);
            // The final ActionTag end. A normal end repeats the "action" lookup and returns after
            // printing the closing newline.
            int __result8 = __actiontag0.doEndTag();
            if(__result8 == 5)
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
            // Unwinds nested body writers: each popBody returns the enclosing writer until out is
            // the page-level one again, or null.
            for(; out != null && out != _originalOut; out = pageContext.popBody());
            // Frees the open chain from the failing handler upward; nothing is released when
            // __current is null.
            _releaseTags(__current);
            ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);
            return;
        }
    }

    /**
     * Releases the given handler and each ancestor in turn, ignoring Exceptions from release so
     * that the walk reaches the root. Example: starting at a ColumnTag, it makes five release
     * calls, ending at ActionTag.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag current)
    {
        do
        {
            if(current == null)
                break;
            // The parent is captured first, because release may reset it.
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
     * Same staleness test as _isStale, but using a checker supplied by the caller, with no
     * instance needed.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker)
    {
        long s_jsp, s_page;
        s_jsp = s_page = 0L;
        if(checker.isResourceStale("/domain/ComponentTable.jsp", 1077838320921L,
                                   "7.0.5.0", "America/Los_Angeles")) return true;
        return false;
    }

    /**
     * No-argument constructor for container instantiation; there is nothing to initialise.
     */
    public __componenttable()
    {
    }

}
