/*
 * Renders a console table of stateless EJB runtime beans by driving a fixed nest of custom tags. A
 * ListMBeansAction is declared under the id "action", and its getBeans() result goes to a bean-set
 * tag declared with the StatelessEJBRuntimeMBean type. Inside a page tag, a table named
 * domain_StatelessEJBRuntimeTable gets nine column tags, each bound to one attribute path.
 * _jspService takes each handler through setPageContext, setParent, doStartTag, its body, doEndTag
 * and release in strict nesting order. _activeTag tracks the innermost open tag so _releaseTags
 * can unwind the parent chain on SKIP_PAGE or on an escaping exception. _isStale and
 * _staticIsStale ask a StaleChecker whether /domain/StatelessEJBRuntimeTable.jsp is stale against
 * one fixed set of values.
 */
package weblogic.management.console.webapp._domain;

import javax.servlet.jsp.JspTagException;

/**
 * Implementing StaleIndicator exposes _isStale. getServletConfig, used by _isStale and
 * _jspService, is inherited rather than declared here.
 */
public final class __statelessejbruntimetable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
    /**
     * The answer comes only from isResourceStale: true when the checker reports the resource
     * stale, false otherwise.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker checker = null;
        java.io.InputStream is = null;
        java.net.URL url = null;
        long jspLastModified = 0L;
        long tagLastModified = 0L;
        long srcLastModified = 0L;
        // The cast requires the servlet context to implement StaleChecker. Any other context makes
        // this throw ClassCastException instead of returning false.
        checker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
        // The path, timestamp, version string and time zone match the four arguments
        // _staticIsStale passes, so both methods give the same answer for the same checker.
        if (checker.isResourceStale("/domain/StatelessEJBRuntimeTable.jsp", 1077838321734L, "7.0.5.0", "America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * Every handler variable is a local, so no handler instance is shared between requests. Within
     * one call, a handler is created on first use and reused after release() for each later use of
     * that variable.
     */
    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {
        javax.servlet.ServletContext application = null;
        application = this.getServletConfig().getServletContext();
        // _activeTag names the innermost tag that has started and not yet been released, and is
        // null before the first tag. The catch block releases from this tag outward.
        javax.servlet.jsp.tagext.Tag _activeTag = null;
        boolean _tag0 = false;
        boolean _tag1 = false;
        boolean _tag2 = false;
        boolean _tag3 = false;
        boolean _tag4 = false;
        weblogic.management.console.tags.deprecated.ActionTag _tag8 = null;
        weblogic.management.console.tags.deprecated.DeclareBeanSetTag _tag9 = null;
        weblogic.management.console.tags.table.TableTag _tag10 = null;
        weblogic.management.console.tags.deprecated.PageTag _tag12 = null;
        weblogic.management.console.tags.table.ColumnTag _tag13 = null;
        __statelessejbruntimetable page = this;
        javax.servlet.jsp.PageContext pageContext = null;
        javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
        // The page context sends uncaught errors to /common/error.jsp, takes part in the HTTP
        // session, and buffers 8192 bytes of output with auto-flush on.
        pageContext = _jspxFactory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        javax.servlet.jsp.JspWriter out = pageContext.getOut();
        // Kept so the catch block can pop any body writers pushed during tag processing until out
        // is back to this writer.
        javax.servlet.jsp.JspWriter _originalOut = out;
        // getSession(true) creates a session when the request has none, so every request to this
        // page ends up with one.
        javax.servlet.http.HttpSession session = request.getSession(true);
        try {
            out.print("\r\n\r\n\r\n");
            weblogic.management.console.actions.mbean.ListMBeansAction action2 = null;
            // The handler is built only when the variable is still null, which for this outermost
            // tag is the first and only time per request.
            if(_tag8==null){
                _tag8 = new weblogic.management.console.tags.deprecated.ActionTag();
            }
            _tag8.setPageContext(pageContext);
            // A null parent marks the ActionTag as outermost, so parent-chain walks, including
            // _releaseTags, end after it.
            _tag8.setParent(null);
            _activeTag = _tag8;
            // The id "action" is the name under which the tag's bean is looked up below, and the
            // class attribute gives its type, ListMBeansAction.
            _tag8.setId(weblogic.utils.StringUtils.valueOf("action"));
            _tag8.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
            // These handlers are plain tags, so a start result of EVAL_BODY_BUFFERED is rejected
            // with a JspTagException. That exception reaches the catch block, and from there page
            // exception handling.
            int __eval_tag8 = _tag8.doStartTag();
            if (__eval_tag8 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            // findAttribute searches page, request, session and application scope in that order
            // and returns null when "action" is in none of them.
            action2 = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
            // The body runs only when doStartTag does not return SKIP_BODY. It repeats while
            // doAfterBody returns EVAL_BODY_BUFFERED, and every pass rebuilds all nested tags from
            // scratch.
            if (__eval_tag8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                do {
                    weblogic.management.console.actions.mbean.ListMBeansAction action = null;
                    // Re-read on each pass so the body uses whatever the ActionTag currently has
                    // in scope. If the attribute is absent, action is null and action.getBeans()
                    // below throws NullPointerException, which the catch block handles.
                    action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
                    out.print("\r\n ");
                    if(_tag9==null){
                        _tag9 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
                    }
                    _tag9.setPageContext(pageContext);
                    // Linking each child to its enclosing handler lets _activeTag step outward
                    // with getParent and lets _releaseTags reach every open ancestor.
                    _tag9.setParent(_tag8);
                    _activeTag = _tag9;
                    // getBeans is called once per pass of the ActionTag body. The set passed on is
                    // whatever the action returns at that moment.
                    _tag9.setBeans(action.getBeans()
                );
                    // The bean-set tag is told its beans are StatelessEJBRuntimeMBean instances.
                    // The body runs only if its doStartTag does not return SKIP_BODY.
                    _tag9.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.runtime.StatelessEJBRuntimeMBean"));
                    int __eval_tag9 = _tag9.doStartTag();
                    if (__eval_tag9 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    if (__eval_tag9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        do {
                            out.print("\r\n  ");
                            if(_tag12==null){
                                _tag12 = new weblogic.management.console.tags.deprecated.PageTag();
                            }
                            _tag12.setPageContext(pageContext);
                            _tag12.setParent(_tag9);
                            _activeTag = _tag12;
                            // The PageTag sets no attributes of its own. It only receives the page
                            // context and the bean-set tag as its parent, then wraps the table.
                            int __eval_tag12 = _tag12.doStartTag();
                            if (__eval_tag12 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (__eval_tag12 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                do {
                                    out.print("\r\n    ");
                                    if(_tag10==null){
                                        _tag10 = new weblogic.management.console.tags.table.TableTag();
                                    }
                                    _tag10.setPageContext(pageContext);
                                    _tag10.setParent(_tag12);
                                    _activeTag = _tag10;
                                    // The table's name is fixed text,
                                    // domain_StatelessEJBRuntimeTable. Each column tag below takes
                                    // this TableTag as its parent.
                                    _tag10.setName(weblogic.utils.StringUtils.valueOf("domain_StatelessEJBRuntimeTable"));
                                    int __eval_tag10 = _tag10.doStartTag();
                                    if (__eval_tag10 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }
                                    if (__eval_tag10 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                        do {
                                            out.print("\r\n      ");
                                            // Columns are started and ended in the order written:
                                            // machine, EJB name, four pool counts, then three
                                            // transaction totals, nine in all.
                                            if(_tag13==null){
                                                _tag13 = new weblogic.management.console.tags.table.ColumnTag();
                                            }
                                            _tag13.setPageContext(pageContext);
                                            _tag13.setParent(_tag10);
                                            _activeTag = _tag13;
                                            // The attribute path here is passed exactly as
                                            // written, including the dollar sign, to setAttribute.
                                            _tag13.setAttribute(weblogic.utils.StringUtils.valueOf("Server$Parent.Machine"));
                                            int __eval_tag13 = _tag13.doStartTag();
                                            if (__eval_tag13 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            // Column bodies are never run: doEndTag follows
                                            // doStartTag directly. SKIP_PAGE from it releases this
                                            // column and every enclosing tag and ends the response
                                            // without the trailing text.
                                            if (_tag13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                _activeTag = null;
                                                _releaseTags(_tag13);
                                                return;
                                            }
                                            // _activeTag steps back to the table before release,
                                            // so it still names an open tag if release or anything
                                            // after it throws.
                                            _activeTag = _activeTag.getParent();
                                            // release() resets the handler so the same _tag13
                                            // instance can be configured for the next column.
                                            // _tag13 is no longer null, so the following null
                                            // checks create no new instance.
                                            _tag13.release();
                                            out.print("\r\n      ");
                                            if(_tag13==null){
                                                _tag13 = new weblogic.management.console.tags.table.ColumnTag();
                                            }
                                            _tag13.setPageContext(pageContext);
                                            _tag13.setParent(_tag10);
                                            _activeTag = _tag13;
                                            // EJBName is the second column, configured and closed
                                            // in the same way as the first.
                                            _tag13.setAttribute(weblogic.utils.StringUtils.valueOf("EJBName"));
                                            int __eval_tag131 = _tag13.doStartTag();
                                            if (__eval_tag131 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            if (_tag13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                _activeTag = null;
                                                _releaseTags(_tag13);
                                                return;
                                            }
                                            _activeTag = _activeTag.getParent();
                                            _tag13.release();
                                            out.print("\r\n      ");
                                            if(_tag13==null){
                                                _tag13 = new weblogic.management.console.tags.table.ColumnTag();
                                            }
                                            _tag13.setPageContext(pageContext);
                                            _tag13.setParent(_tag10);
                                            _activeTag = _tag13;
                                            // Four pool columns follow, read through the
                                            // PoolRuntime path: idle beans, beans in use, total
                                            // waiters and total timeouts.
                                            _tag13.setAttribute(weblogic.utils.StringUtils.valueOf("PoolRuntime.IdleBeansCount"));
                                            int __eval_tag132 = _tag13.doStartTag();
                                            if (__eval_tag132 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            // A SKIP_PAGE here still unwinds through the table,
                                            // page, bean-set and action tags, because the walk
                                            // follows the parent chain set above.
                                            if (_tag13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                _activeTag = null;
                                                _releaseTags(_tag13);
                                                return;
                                            }
                                            _activeTag = _activeTag.getParent();
                                            _tag13.release();
                                            out.print("\r\n      ");
                                            if(_tag13==null){
                                                _tag13 = new weblogic.management.console.tags.table.ColumnTag();
                                            }
                                            _tag13.setPageContext(pageContext);
                                            _tag13.setParent(_tag10);
                                            _activeTag = _tag13;
                                            _tag13.setAttribute(weblogic.utils.StringUtils.valueOf("PoolRuntime.BeansInUseCount"));
                                            int __eval_tag133 = _tag13.doStartTag();
                                            if (__eval_tag133 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            if (_tag13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                _activeTag = null;
                                                _releaseTags(_tag13);
                                                return;
                                            }
                                            _activeTag = _activeTag.getParent();
                                            _tag13.release();
                                            out.print("\r\n      ");
                                            if(_tag13==null){
                                                _tag13 = new weblogic.management.console.tags.table.ColumnTag();
                                            }
                                            _tag13.setPageContext(pageContext);
                                            _tag13.setParent(_tag10);
                                            _activeTag = _tag13;
                                            _tag13.setAttribute(weblogic.utils.StringUtils.valueOf("PoolRuntime.WaiterTotalCount"));
                                            int __eval_tag134 = _tag13.doStartTag();
                                            if (__eval_tag134 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            if (_tag13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                _activeTag = null;
                                                _releaseTags(_tag13);
                                                return;
                                            }
                                            _activeTag = _activeTag.getParent();
                                            _tag13.release();
                                            out.print("\r\n      ");
                                            if(_tag13==null){
                                                _tag13 = new weblogic.management.console.tags.table.ColumnTag();
                                            }
                                            _tag13.setPageContext(pageContext);
                                            _tag13.setParent(_tag10);
                                            _activeTag = _tag13;
                                            _tag13.setAttribute(weblogic.utils.StringUtils.valueOf("PoolRuntime.TimeoutTotalCount"));
                                            int __eval_tag135 = _tag13.doStartTag();
                                            if (__eval_tag135 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            if (_tag13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                _activeTag = null;
                                                _releaseTags(_tag13);
                                                return;
                                            }
                                            _activeTag = _activeTag.getParent();
                                            _tag13.release();
                                            out.print("\r\n      ");
                                            if(_tag13==null){
                                                _tag13 = new weblogic.management.console.tags.table.ColumnTag();
                                            }
                                            _tag13.setPageContext(pageContext);
                                            _tag13.setParent(_tag10);
                                            _activeTag = _tag13;
                                            // The last three columns read transaction totals
                                            // through the TransactionRuntime path: committed,
                                            // rolled back and timed out.
                                            _tag13.setAttribute(weblogic.utils.StringUtils.valueOf("TransactionRuntime.TransactionsCommittedTotalCount"));
                                            int __eval_tag136 = _tag13.doStartTag();
                                            if (__eval_tag136 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            if (_tag13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                _activeTag = null;
                                                _releaseTags(_tag13);
                                                return;
                                            }
                                            _activeTag = _activeTag.getParent();
                                            _tag13.release();
                                            out.print("\r\n      ");
                                            if(_tag13==null){
                                                _tag13 = new weblogic.management.console.tags.table.ColumnTag();
                                            }
                                            _tag13.setPageContext(pageContext);
                                            _tag13.setParent(_tag10);
                                            _activeTag = _tag13;
                                            _tag13.setAttribute(weblogic.utils.StringUtils.valueOf("TransactionRuntime.TransactionsRolledBackTotalCount"));
                                            int __eval_tag137 = _tag13.doStartTag();
                                            if (__eval_tag137 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            if (_tag13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                _activeTag = null;
                                                _releaseTags(_tag13);
                                                return;
                                            }
                                            _activeTag = _activeTag.getParent();
                                            _tag13.release();
                                            out.print("\r\n      ");
                                            if(_tag13==null){
                                                _tag13 = new weblogic.management.console.tags.table.ColumnTag();
                                            }
                                            _tag13.setPageContext(pageContext);
                                            _tag13.setParent(_tag10);
                                            _activeTag = _tag13;
                                            // The final column. After it is released, control
                                            // returns to the table loop, which may repeat all nine
                                            // columns if doAfterBody asks for another pass.
                                            _tag13.setAttribute(weblogic.utils.StringUtils.valueOf("TransactionRuntime.TransactionsTimedOutTotalCount"));
                                            int __eval_tag138 = _tag13.doStartTag();
                                            if (__eval_tag138 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            if (_tag13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                _activeTag = null;
                                                _releaseTags(_tag13);
                                                return;
                                            }
                                            _activeTag = _activeTag.getParent();
                                            _tag13.release();
                                            out.print("\r\n    ");
                                        } while (_tag10.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
                                    }
                                    // The table is ended only after its body loop finishes.
                                    // SKIP_PAGE releases it with the page, bean-set and action
                                    // tags and returns at once.
                                    if (_tag10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        _activeTag = null;
                                        _releaseTags(_tag10);
                                        return;
                                    }
                                    // Moves _activeTag from the table back to the PageTag before
                                    // the table handler is reset.
                                    _activeTag = _activeTag.getParent();
                                    _tag10.release();
                                    out.print("\r\n  ");
                                } while (_tag12.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
                            }
                            // The PageTag closes after all table passes. Its SKIP_PAGE result
                            // unwinds the remaining tags the same way.
                            if (_tag12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _activeTag = null;
                                _releaseTags(_tag12);
                                return;
                            }
                            _activeTag = _activeTag.getParent();
                            _tag12.release();
                            out.print("\r\n ");
                        } while (_tag9.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
                    }
                    // The bean-set tag closes once per pass of the ActionTag body, so getBeans and
                    // the whole table are redone on each such pass.
                    if (_tag9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(_tag9);
                        return;
                    }
                    // _activeTag returns to the ActionTag, the last open tag at this point.
                    _activeTag = _activeTag.getParent();
                    _tag9.release();
                    out.print("\r\n");
                } while (_tag8.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
            }
            // SKIP_PAGE from the outermost tag releases only it, since its parent is null.
            if (_tag8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _activeTag = null;
                _releaseTags(_tag8);
                return;
            }
            // Stepping to the ActionTag's null parent leaves _activeTag null, so a later exception
            // releases nothing.
            _activeTag = _activeTag.getParent();
            _tag8.release();
            // "action" is read again after the tag has ended, so the variable reflects what the
            // tag left in scope once it finished.
            action2 = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
            out.print("\r\n");
        } catch (Throwable _ex) {
            while (out != null && out != _originalOut) out = pageContext.popBody();
            // The writer is popped back to _originalOut before this call, so release and error
            // handling use the page's own writer. A null _activeTag releases nothing.
            _releaseTags(_activeTag);
            ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(_ex);
        }
    }

    /**
     * Walks from t to the top of its parent chain, releasing each tag, and does nothing when t is
     * null. Exceptions from release are swallowed so one failing handler does not stop the rest.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag t) {
        while (t != null) {
            javax.servlet.jsp.tagext.Tag tmp = t;
            // The parent is read before release because release may reset the tag's parent to
            // null.
            t = t.getParent();
            try {
                tmp.release();
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Static form of the staleness check for callers that hold a StaleChecker but no page
     * instance. A null checker throws NullPointerException.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
        java.io.InputStream is = null;
        java.net.URL url = null;
        long jspLastModified = 0L;
        long tagLastModified = 0L;
        long srcLastModified = 0L;
        // Same resource path and arguments as _isStale. The method returns exactly what
        // isResourceStale reports.
        if (checker.isResourceStale("/domain/StatelessEJBRuntimeTable.jsp", 1077838321734L, "7.0.5.0", "America/Los_Angeles"))
            return true;
        return false;
    }
}
