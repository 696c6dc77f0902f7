/*
 * Renders a console page that lists map config property beans. An action tag set up with the
 * ListMBeansAction class publishes an "action" attribute, and its beans feed a bean-set tag typed
 * as MapConfigPropertyMBean. Inside a page tag come a header-links area holding a create link,
 * then a table with Description, ConfigPropertyName and ConfigPropertyValue columns. Each tag runs
 * the standard lifecycle in nesting order, and a SKIP_PAGE from any doEndTag releases the open tag
 * chain and stops output. _activeTag tracks the innermost open tag so the catch block can release
 * it and its ancestors before handing the error on.
 */
package weblogic.management.console.webapp._connector;

/**
 * Holds no instance fields; every tag handler is a local of _jspService, so concurrent requests
 * share no tag state through this object.
 */
public final class __mapconfigpropertytable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
    public boolean _isStale() {
        // The cast assumes the servlet context implements StaleChecker; if it does not, a
        // ClassCastException is thrown here.
        weblogic.servlet.jsp.StaleChecker wls_sc = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
        javax.servlet.ServletRequest wls_rs = null;
        long wls_staleTime = 0;
        // True only when the checker reports the resource at this path as stale against the
        // recorded stamp and strings passed with it; otherwise the page counts as current.
        if (wls_sc.isResourceStale("/connector/MapConfigPropertyTable.jsp", 1077838320546l, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }

    public void _jspService (
        javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

        javax.servlet.ServletContext application = null;

// Exposed as "application" for the page body, as with a JSP implicit object.
application = getServletConfig().getServletContext();
javax.servlet.jsp.tagext.Tag _activeTag = null;
int __ap = 0;
int __bc = 0;
int __eoc0 = 0;
int __eoc1 = 0;
int __eoc2 = 0;
weblogic.management.console.tags.deprecated.ActionTag _action = null;
weblogic.management.console.tags.deprecated.CreateLinkTag _createLink = null;
weblogic.management.console.tags.deprecated.DeclareBeanSetTag _declareBeanSet = null;
weblogic.management.console.tags.HeaderLinksTag _headerLinks = null;
weblogic.management.console.tags.table.TableTag _table = null;
weblogic.management.console.tags.deprecated.PageTag _page = null;
weblogic.management.console.tags.table.ColumnTag _column = null;
__mapconfigpropertytable page = this;
javax.servlet.jsp.JspFactory pageFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
// Arguments are the error page that uncaught exceptions go to, whether a session is needed, an
// 8192-character output buffer, and auto-flush when that buffer fills.
javax.servlet.jsp.PageContext pageContext = pageFactory.getPageContext(
this, request, response, "/common/error.jsp", true, 8192, true
);
javax.servlet.jsp.JspWriter out = pageContext.getOut();
javax.servlet.jsp.JspWriter wls_out = out;
// Passing true creates a session when the request has none, so this page always runs with one.
javax.servlet.http.HttpSession session = request.getSession(true);

try {
    out.print("\r\n\r\n\r\n");
    int _oldBC = 0;
    _oldBC = __bc;
    // Each tag follows the same sequence: set the page context, set the parent, set attributes,
    // call doStartTag, loop doAfterBody while it returns EVAL_BODY_AGAIN, then call doEndTag.
    if (_action == null)   _action = new weblogic.management.console.tags.deprecated.ActionTag();
    _action.setPageContext(pageContext);
    _action.setParent(null);
    // _activeTag must point at the tag just opened, or the catch block would release the wrong
    // chain.
    _activeTag = _action;
    _action.setId(weblogic.utils.StringUtils.valueOf("action"));
    _action.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
    __bc = _action.doStartTag();
    // None of these handlers implements BodyTag, so a buffered-body request from doStartTag is
    // rejected with a JspTagException rather than ignored.
    if (__bc == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
         throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    // Reads back the attribute named by the tag id "action"; the cast throws if that attribute
    // holds another type, and a null result would make action.getBeans() throw a
    // NullPointerException that the catch block sends to the error page.
    weblogic.management.console.actions.mbean.ListMBeansAction action = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
    if (__bc != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
            // Looked up again on each pass so the body uses whatever the action tag has stored by
            // the time its body repeats.
            action = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
            out.print("\r\n");
            _oldBC = __bc;
            if (_declareBeanSet == null)   _declareBeanSet = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
            _declareBeanSet.setPageContext(pageContext);
            _declareBeanSet.setParent(_action);
            _activeTag = _declareBeanSet;
            // The bean set comes straight from the action, so the rows shown depend on what the
            // action returned before this tag starts.
            _declareBeanSet.setBeans(action.getBeans());
            _declareBeanSet.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.connector.MapConfigPropertyMBean"));
            __bc = _declareBeanSet.doStartTag();
            if (__bc == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                 throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (__bc != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                do {
                    out.print("\r\n\r\n");
                    _oldBC = __bc;
                    if (_page == null)   _page = new weblogic.management.console.tags.deprecated.PageTag();
                    _page.setPageContext(pageContext);
                    // Parents are set to the enclosing handler so that getParent walks in
                    // _releaseTags and in the restoration of _activeTag follow the tag nesting.
                    _page.setParent(_declareBeanSet);
                    _activeTag = _page;
                    __bc = _page.doStartTag();
                    if (__bc == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                         throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    if (__bc != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        do {
                            _oldBC = __bc;
                            if (_headerLinks == null)   _headerLinks = new weblogic.management.console.tags.HeaderLinksTag();
                            _headerLinks.setPageContext(pageContext);
                            _headerLinks.setParent(_page);
                            _activeTag = _headerLinks;
                            __bc = _headerLinks.doStartTag();
                            if (__bc == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                 throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (__bc != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                do {
                                    if (_createLink == null)   _createLink = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                                    _createLink.setPageContext(pageContext);
                                    _createLink.setParent(_headerLinks);
                                    _activeTag = _createLink;
                                    __bc = _createLink.doStartTag();
                                    if (__bc == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                         throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }
                                    // The create link has no body, so doEndTag follows doStartTag
                                    // directly; SKIP_PAGE here releases the link and every
                                    // enclosing tag and ends the response early.
                                    if (_createLink.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        _activeTag = null;
                                        _releaseTags(_createLink);
                                        return;
                                    }
                                    // After a normal end tag the parent becomes active again
                                    // before release, so a later exception releases only tags that
                                    // are still open.
                                    _activeTag = _createLink.getParent();
                                    _createLink.release();
                                } while (_headerLinks.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                            }
                            // Runs once the header-links body loop stops, meaning doAfterBody
                            // returned something other than EVAL_BODY_AGAIN.
                            if (_headerLinks.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _activeTag = null;
                                _releaseTags(_headerLinks);
                                return;
                            }
                            _activeTag = _headerLinks.getParent();
                            _headerLinks.release();
                            out.print("\r\n  ");
                            _oldBC = __bc;
                            if (_table == null)   _table = new weblogic.management.console.tags.table.TableTag();
                            _table.setPageContext(pageContext);
                            // The table is a sibling of the header links under the page tag, not a
                            // child of them, so it renders after the header block closes.
                            _table.setParent(_page);
                            _activeTag = _table;
                            __bc = _table.doStartTag();
                            if (__bc == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                 throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (__bc != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                do {
                                    out.print("\r\n    ");
                                    // The same ColumnTag instance serves all three columns; it is
                                    // released after each one and given its context, parent and
                                    // attribute again before reuse.
                                    if (_column == null)   _column = new weblogic.management.console.tags.table.ColumnTag();
                                    _column.setPageContext(pageContext);
                                    _column.setParent(_table);
                                    _activeTag = _column;
                                    // The attribute string names the bean property shown in this
                                    // column, here Description, then ConfigPropertyName and
                                    // ConfigPropertyValue below.
                                    _column.setAttribute(weblogic.utils.StringUtils.valueOf("Description"));
                                    if (_column.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                         throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }
                                    if (_column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        _activeTag = null;
                                        _releaseTags(_column);
                                        return;
                                    }
                                    _activeTag = _column.getParent();
                                    _column.release();
                                    out.print("\r\n    ");
                                    if (_column == null)   _column = new weblogic.management.console.tags.table.ColumnTag();
                                    _column.setPageContext(pageContext);
                                    _column.setParent(_table);
                                    _activeTag = _column;
                                    _column.setAttribute(weblogic.utils.StringUtils.valueOf("ConfigPropertyName"));
                                    if (_column.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                         throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }
                                    if (_column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        _activeTag = null;
                                        _releaseTags(_column);
                                        return;
                                    }
                                    _activeTag = _column.getParent();
                                    _column.release();
                                    out.print("\r\n    ");
                                    if (_column == null)   _column = new weblogic.management.console.tags.table.ColumnTag();
                                    _column.setPageContext(pageContext);
                                    _column.setParent(_table);
                                    _activeTag = _column;
                                    _column.setAttribute(weblogic.utils.StringUtils.valueOf("ConfigPropertyValue"));
                                    if (_column.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                         throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }
                                    if (_column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        _activeTag = null;
                                        _releaseTags(_column);
                                        return;
                                    }
                                    _activeTag = _column.getParent();
                                    _column.release();
                                    out.print("\r\n  ");
                                } while (_table.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                            }
                            // If the table's doEndTag returns SKIP_PAGE, the table, page, bean-set
                            // and action tags are released and no more output is written.
                            if (_table.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _activeTag = null;
                                _releaseTags(_table);
                                return;
                            }
                            _activeTag = _table.getParent();
                            _table.release();
                            out.print("\r\n  ");
                        } while (_page.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                    }
                    // Closing the page tag after its body loop; SKIP_PAGE releases the page and
                    // its ancestors.
                    if (_page.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(_page);
                        return;
                    }
                    _activeTag = _page.getParent();
                    _page.release();
                    out.print("\r\n\r\n");
                } while (_declareBeanSet.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            }
            // The bean-set tag closes only after every page-tag pass inside its body has finished.
            if (_declareBeanSet.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _activeTag = null;
                _releaseTags(_declareBeanSet);
                return;
            }
            _activeTag = _declareBeanSet.getParent();
            _declareBeanSet.release();
            out.print("\r\n");
        } while (_action.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    }
    // The outermost tag; its parent is null, so after this release _activeTag goes back to null.
    if (_action.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(_action);
        return;
    }
    _activeTag = _action.getParent();
    _action.release();
    // The attribute is read once more after the action tag ends, matching the scripting variable's
    // value after the tag.
    action = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
    out.print("\r\n\r\n");
}
catch ( Throwable t ) {
    // A tag may have pushed a body writer; popping until the writer equals the original one
    // restores the page's own JspWriter before error handling.
    while ( out != null && out != wls_out ) {
        out = pageContext.popBody();
    }
    // Releases the innermost open tag and, through getParent, each enclosing one; when no tag is
    // open _activeTag is null and nothing is released.
    _releaseTags(_activeTag);
    ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);
}
    }

    //-------------- methods to support tag release --------------
    private static void _releaseTags( javax.servlet.jsp.tagext.Tag tag ){
        // Walks up from the given tag to the root and releases each tag on the way; the parent is
        // read before release in case release clears it.
        while ( tag != null ) {
            javax.servlet.jsp.tagext.Tag parent = tag;
            tag = tag .getParent();
            try {
                // An exception from one release is ignored so the walk still reaches the remaining
                // ancestors.
                parent.release();
            } catch ( Exception e ) {}
        }
    }

    /**
     * Performs the same check as _isStale with a caller-supplied checker, so it can be called
     * without a servlet instance or config.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker wls_sc){
        javax.servlet.ServletRequest wls_rs = null;
        long wls_staleTime = 0;
        // Returns true only when the supplied checker reports this page's resource as stale
        // against the same recorded values used by _isStale.
        if (wls_sc.isResourceStale("/connector/MapConfigPropertyTable.jsp", 1077838320546l, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }

}
