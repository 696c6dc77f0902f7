/*
 * Renders a table of stateful EJB runtime beans by driving a fixed chain of custom tags. An
 * ActionTag configured with the id "action" and a ListMBeansAction class name is started first,
 * and the object found under "action" supplies the beans. Those beans go to a DeclareBeanSetTag,
 * which wraps a PageTag, which wraps a TableTag named "domain_StatefulEJBRuntimeTable" holding ten
 * ColumnTags. The local _activeTag always points at the innermost started tag, so an exception can
 * release the whole open chain from the inside out. The two staleness methods run the same
 * resource check on "/domain/StatefulEJBRuntimeTable.jsp", one through the servlet context and one
 * through a caller-supplied checker.
 */
package weblogic.management.console.webapp._domain;

/**
 * Implements StaleIndicator so the container can ask, through _isStale or _staticIsStale, whether
 * the page resource has changed since this class was built.
 */
public final class __statefulejbruntimetable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator 
{


    /**
     * Returns true only when the checker reports "/domain/StatefulEJBRuntimeTable.jsp" stale
     * against the fixed long, version and zone values passed here. The same values appear in
     * _staticIsStale, so both methods answer alike for the same checker.
     */
    public boolean _isStale() {
        // The servlet context is cast to StaleChecker, so this method works only when the
        // container's context implements that interface; otherwise the cast throws
        // ClassCastException.
        weblogic.servlet.jsp.StaleChecker _check_fileTable  = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
        String _tagVar_fileTable = null;
        long _timestamp_fileTable = 0L;
        if (_check_fileTable.isResourceStale("/domain/StatefulEJBRuntimeTable.jsp", 1077838321734L, "7.0.5.0", "America/Los_Angeles")) return true;
        return false;
    }


    /**
     * Handles one request by writing the literal whitespace between tags and running each tag's
     * start, body, after-body and end calls in nesting order. Any tag's doEndTag returning
     * SKIP_PAGE stops the whole page at once after releasing that tag and all its ancestors.
     */
    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException
    {
        javax.servlet.ServletConfig config = getServletConfig();
        javax.servlet.ServletContext application = config.getServletContext();
        // Holds the innermost tag whose lifecycle is in progress; the catch block releases from
        // here up through getParent, so every step below updates it before and after each tag.
        javax.servlet.jsp.tagext.Tag _activeTag = null;
        int _tagno_0 = 0;
        weblogic.management.console.tags.deprecated.ActionTag _tag_0 = null;
        int _tagno_1 = 0;
        weblogic.management.console.tags.deprecated.DeclareBeanSetTag _tag_1 = null;
        int _tagno_9 = 0;
        weblogic.management.console.tags.table.TableTag _tag_9 = null;
        int _tagno_10 = 0;
        weblogic.management.console.tags.deprecated.PageTag _tag_10 = null;
        int _tagno_11 = 0;
        weblogic.management.console.tags.table.ColumnTag _tag_11 = null;
        __statefulejbruntimetable _jsp_this = this;
        // The arguments name "/common/error.jsp" as the error page, require a session, and use an
        // 8192-character output buffer with auto-flush on.
        javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        javax.servlet.jsp.JspWriter out = pageContext.getOut();
        javax.servlet.jsp.JspWriter _originalOut = out;
        // Makes sure an HTTP session exists before any tag runs, creating one if the request has
        // none.
        request.getSession(true);
        try {
            /* JSP content */
out.print("\r\n\r\n\r\n");
// Declared before the ActionTag starts so the same variable can be refreshed from the page context
// at each point where the tag may have changed the attribute.
weblogic.management.console.actions.mbean.ListMBeansAction action = null;
if (_tag_0 == null) {
    _tag_0 = new weblogic.management.console.tags.deprecated.ActionTag();
}
_tag_0.setPageContext(pageContext);
_tag_0.setParent(null);
// Recorded as active before setId, setClass and doStartTag, so a failure in any of them still gets
// this tag released in the catch block.
_activeTag = _tag_0;
// begin setIds
_tag_0.setId(weblogic.utils.StringUtils.valueOf("action"));
// end
// begin setClasss
_tag_0.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
// end
int __tagReturn = _tag_0.doStartTag();
// None of these tags is treated as a BodyTag, so no buffered body content is set up for them; a
// start tag asking for buffering is reported as a JspTagException instead of being run wrongly.
if (__tagReturn == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
// findAttribute searches the page, request, session and application scopes in that order and
// yields null if nothing is bound to "action".
action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
// The body runs only when doStartTag returns something other than SKIP_BODY; after each pass
// doAfterBody decides whether it runs again.
if (__tagReturn != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do {
        // Re-read on every pass of the body because the ActionTag may rebind "action" between
        // iterations.
        action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
        out.print("\r\n ");
        // The call to setBeans below invokes action.getBeans(), so the body relies on a
        // ListMBeansAction being bound under "action" at this point.
        if (_tag_1 == null) {
            _tag_1 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
        }
        _tag_1.setPageContext(pageContext);
        // Parent links follow the nesting: DeclareBeanSetTag under ActionTag, PageTag under
        // DeclareBeanSetTag, TableTag under PageTag, each ColumnTag under TableTag. _releaseTags
        // and the catch block walk exactly these links.
        _tag_1.setParent(_tag_0);
        _activeTag = _tag_1;
        // begin setBeans
        _tag_1.setBeans(action.getBeans());
        // end
        // begin setClasss
        _tag_1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.runtime.StatefulEJBRuntimeMBean"));
        // end
        __tagReturn = _tag_1.doStartTag();
        if (__tagReturn == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
            throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        // The bean set tag's body, which holds the page and table, is emitted only if its start
        // tag does not skip it.
        if (__tagReturn != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            do {
out.print("\r\n  ");
            if (_tag_10 == null) {
                _tag_10 = new weblogic.management.console.tags.deprecated.PageTag();
            }
            _tag_10.setPageContext(pageContext);
            _tag_10.setParent(_tag_1);
            _activeTag = _tag_10;
            // The PageTag takes no attributes; its only inputs are the page context and its
            // DeclareBeanSetTag parent.
            __tagReturn = _tag_10.doStartTag();
            if (__tagReturn == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            // Whether the page body runs, and how many times, is left wholly to PageTag's
            // doStartTag and doAfterBody results.
            if (__tagReturn != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                do {
                    out.print("\r\n    ");
                    if (_tag_9 == null) {
                        _tag_9 = new weblogic.management.console.tags.table.TableTag();
                    }
                    _tag_9.setPageContext(pageContext);
                    _tag_9.setParent(_tag_10);
                    _activeTag = _tag_9;
                    // begin setNames
                    _tag_9.setName(weblogic.utils.StringUtils.valueOf("domain_StatefulEJBRuntimeTable"));
                    // end
                    __tagReturn = _tag_9.doStartTag();
                    if (__tagReturn == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    // Each pass of the table body declares all ten columns again, in the same
                    // order, before doAfterBody is consulted.
                    if (__tagReturn != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        do {
                            out.print("\r\n      ");
                            // One ColumnTag instance serves all ten columns; after the first is
                            // created, the null checks below never fire and the same object is
                            // reconfigured for each column.
                            if (_tag_11 == null) {
                                _tag_11 = new weblogic.management.console.tags.table.ColumnTag();
                            }
                            _tag_11.setPageContext(pageContext);
                            _tag_11.setParent(_tag_9);
                            _activeTag = _tag_11;
                            // begin setAttributes
                            _tag_11.setAttribute(weblogic.utils.StringUtils.valueOf("EJBName"));
                            // end
                            __tagReturn = _tag_11.doStartTag();
                            if (__tagReturn == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            // ColumnTag has no body here, so doStartTag's result is used only for
                            // the buffering check and the tag goes straight to doEndTag.
                            if (_tag_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _activeTag = null;
                                // Releases this column, then the table, page, bean set and action
                                // tags above it, before leaving without writing the rest of the
                                // page.
                                _releaseTags(_tag_11);
                                return;
                            }
                            // After a normal end the parent becomes the active tag again, so a
                            // later exception does not release a column that is already finished.
                            _activeTag = _tag_11.getParent();
                            // Released right after each column so the shared instance starts clean
                            // before the next setAttribute; without this, settings from the
                            // previous column could remain.
                            _tag_11.release();
                            out.print("\r\n      ");
                            if (_tag_11 == null) {
                                _tag_11 = new weblogic.management.console.tags.table.ColumnTag();
                            }
                            _tag_11.setPageContext(pageContext);
                            _tag_11.setParent(_tag_9);
                            _activeTag = _tag_11;
                            // begin setAttributes
                            _tag_11.setAttribute(weblogic.utils.StringUtils.valueOf("CacheRuntime.CachedBeansCurrentCount"));
                            // end
                            __tagReturn = _tag_11.doStartTag();
                            if (__tagReturn == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _activeTag = null;
                                _releaseTags(_tag_11);
                                return;
                            }
                            _activeTag = _tag_11.getParent();
                            _tag_11.release();
                            out.print("\r\n      ");
                            if (_tag_11 == null) {
                                _tag_11 = new weblogic.management.console.tags.table.ColumnTag();
                            }
                            _tag_11.setPageContext(pageContext);
                            _tag_11.setParent(_tag_9);
                            _activeTag = _tag_11;
                            // begin setAttributes
                            _tag_11.setAttribute(weblogic.utils.StringUtils.valueOf("CacheRuntime.CacheAccessCount"));
                            // end
                            __tagReturn = _tag_11.doStartTag();
                            if (__tagReturn == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _activeTag = null;
                                _releaseTags(_tag_11);
                                return;
                            }
                            _activeTag = _tag_11.getParent();
                            _tag_11.release();
                            out.print("\r\n      ");
                            if (_tag_11 == null) {
                                _tag_11 = new weblogic.management.console.tags.table.ColumnTag();
                            }
                            _tag_11.setPageContext(pageContext);
                            _tag_11.setParent(_tag_9);
                            _activeTag = _tag_11;
                            // begin setAttributes
                            _tag_11.setAttribute(weblogic.utils.StringUtils.valueOf("CacheRuntime.CacheHitCount"));
                            // end
                            __tagReturn = _tag_11.doStartTag();
                            if (__tagReturn == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _activeTag = null;
                                _releaseTags(_tag_11);
                                return;
                            }
                            _activeTag = _tag_11.getParent();
                            _tag_11.release();
                            out.print("\r\n      ");
                            if (_tag_11 == null) {
                                _tag_11 = new weblogic.management.console.tags.table.ColumnTag();
                            }
                            _tag_11.setPageContext(pageContext);
                            _tag_11.setParent(_tag_9);
                            _activeTag = _tag_11;
                            // begin setAttributes
                            _tag_11.setAttribute(weblogic.utils.StringUtils.valueOf("CacheRuntime.ActivationCount"));
                            // end
                            __tagReturn = _tag_11.doStartTag();
                            if (__tagReturn == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _activeTag = null;
                                _releaseTags(_tag_11);
                                return;
                            }
                            _activeTag = _tag_11.getParent();
                            _tag_11.release();
                            out.print("\r\n      ");
                            if (_tag_11 == null) {
                                _tag_11 = new weblogic.management.console.tags.table.ColumnTag();
                            }
                            _tag_11.setPageContext(pageContext);
                            _tag_11.setParent(_tag_9);
                            _activeTag = _tag_11;
                            // begin setAttributes
                            _tag_11.setAttribute(weblogic.utils.StringUtils.valueOf("CacheRuntime.PassivationCount"));
                            // end
                            __tagReturn = _tag_11.doStartTag();
                            if (__tagReturn == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _activeTag = null;
                                _releaseTags(_tag_11);
                                return;
                            }
                            _activeTag = _tag_11.getParent();
                            _tag_11.release();
                            out.print("\r\n      ");
                            if (_tag_11 == null) {
                                _tag_11 = new weblogic.management.console.tags.table.ColumnTag();
                            }
                            _tag_11.setPageContext(pageContext);
                            _tag_11.setParent(_tag_9);
                            _activeTag = _tag_11;
                            // begin setAttributes
                            _tag_11.setAttribute(weblogic.utils.StringUtils.valueOf("LockingRuntime.LockEntriesCurrentCount"));
                            // end
                            __tagReturn = _tag_11.doStartTag();
                            if (__tagReturn == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _activeTag = null;
                                _releaseTags(_tag_11);
                                return;
                            }
                            _activeTag = _tag_11.getParent();
                            _tag_11.release();
                            out.print("\r\n      ");
                            if (_tag_11 == null) {
                                _tag_11 = new weblogic.management.console.tags.table.ColumnTag();
                            }
                            _tag_11.setPageContext(pageContext);
                            _tag_11.setParent(_tag_9);
                            _activeTag = _tag_11;
                            // begin setAttributes
                            _tag_11.setAttribute(weblogic.utils.StringUtils.valueOf("LockingRuntime.LockManagerAccessCount"));
                            // end
                            __tagReturn = _tag_11.doStartTag();
                            if (__tagReturn == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _activeTag = null;
                                _releaseTags(_tag_11);
                                return;
                            }
                            _activeTag = _tag_11.getParent();
                            _tag_11.release();
                            out.print("\r\n      ");
                            if (_tag_11 == null) {
                                _tag_11 = new weblogic.management.console.tags.table.ColumnTag();
                            }
                            _tag_11.setPageContext(pageContext);
                            _tag_11.setParent(_tag_9);
                            _activeTag = _tag_11;
                            // begin setAttributes
                            _tag_11.setAttribute(weblogic.utils.StringUtils.valueOf("LockingRuntime.WaiterTotalCount"));
                            // end
                            __tagReturn = _tag_11.doStartTag();
                            if (__tagReturn == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _activeTag = null;
                                _releaseTags(_tag_11);
                                return;
                            }
                            _activeTag = _tag_11.getParent();
                            _tag_11.release();
                            out.print("\r\n      ");
                            if (_tag_11 == null) {
                                _tag_11 = new weblogic.management.console.tags.table.ColumnTag();
                            }
                            _tag_11.setPageContext(pageContext);
                            _tag_11.setParent(_tag_9);
                            _activeTag = _tag_11;
                            // begin setAttributes
                            _tag_11.setAttribute(weblogic.utils.StringUtils.valueOf("LockingRuntime.TimeoutTotalCount"));
                            // end
                            __tagReturn = _tag_11.doStartTag();
                            if (__tagReturn == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _activeTag = null;
                                _releaseTags(_tag_11);
                                return;
                            }
                            _activeTag = _tag_11.getParent();
                            _tag_11.release();
                            // Closes one pass of the table body; with ten columns each pass makes
                            // ten start and end cycles on the shared ColumnTag.
                            out.print("\r\n    ");
                        } while (_tag_9.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                    }
                    // The table ends only after doAfterBody stops returning EVAL_BODY_AGAIN or the
                    // body was skipped, so every column has already been released by now.
                    if (_tag_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(_tag_9);
                        return;
                    }
                    // Control returns to the PageTag as the active tag before the table is
                    // released, matching the order used for the columns.
                    _activeTag = _tag_9.getParent();
                    _tag_9.release();
                    out.print("\r\n  ");
                } while (_tag_10.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
            }
            // Same end handling one level up: SKIP_PAGE here releases the PageTag and its two
            // ancestors and returns.
            if (_tag_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _activeTag = null;
                _releaseTags(_tag_10);
                return;
            }
            _activeTag = _tag_10.getParent();
            _tag_10.release();
            out.print("\r\n ");
} while (_tag_1.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
            }
            // Ending the bean set tag after the page loop finishes; a SKIP_PAGE result releases it
            // together with the ActionTag.
            if (_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _activeTag = null;
                _releaseTags(_tag_1);
                return;
            }
            _activeTag = _tag_1.getParent();
            _tag_1.release();
            out.print("\r\n");
} while (_tag_0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
            }
            // The outermost tag ends last; once it is released _activeTag falls back to its null
            // parent, so nothing is left for the catch block to release.
            if (_tag_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _activeTag = null;
                _releaseTags(_tag_0);
                return;
            }
            _activeTag = _tag_0.getParent();
            _tag_0.release();
            // Looked up once more after the ActionTag has ended, in case doEndTag rebound
            // "action"; nothing later on the page reads it.
            action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
out.print("\r\n");
        } catch (Throwable e) {
            while (out != null && out != _originalOut) out = pageContext.popBody();
            // Bodies are popped first so the output is back at the page writer, then the active
            // tag and all its ancestors are released before the exception is passed to the page
            // context for error-page handling.
            _releaseTags(_activeTag);
            ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(e);
        }
    }


    /**
     * Releases a tag and every ancestor reachable through getParent, innermost first. For example,
     * given the ColumnTag it releases the ColumnTag, TableTag, PageTag, DeclareBeanSetTag and
     * ActionTag, then stops at the ActionTag's null parent. A null argument does nothing.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag _tag_) {
        while (_tag_ != null) {
            javax.servlet.jsp.tagext.Tag _oldTag_ = _tag_;
            // The parent is read before release is called, because release may clear the tag's
            // state, including its parent link.
            _tag_ = _tag_.getParent();
            try {
                // Exceptions from one release are swallowed so a failing tag cannot stop its
                // ancestors from being released or hide the original page exception.
                _oldTag_.release();
            } catch (Exception e) {
                // ignore any errors/exceptions
            }
        }
    }


    /**
     * Does the same check as _isStale but with a caller-supplied checker, so it needs no instance
     * or servlet config. It returns true only when the checker reports the resource stale.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker _check_fileTable) {
        String _tagVar_fileTable = null;
        long _timestamp_fileTable = 0L;
        // These arguments must stay identical to those in _isStale, or the two methods could
        // disagree about whether the page is stale.
        if (_check_fileTable.isResourceStale("/domain/StatefulEJBRuntimeTable.jsp", 1077838321734L, "7.0.5.0", "America/Los_Angeles")) return true;
        return false;
    }


}
