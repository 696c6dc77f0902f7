/*
 * Renders a console table of JDBC connection pool beans by driving a fixed nest of custom tags: an
 * action tag that exposes a ListMBeansAction as "action", a bean-set tag fed with that action's
 * beans, a page tag holding a header-links block with a create link, and a table tag with sixteen
 * column tags. _jspService walks this tree strictly in order, calling doStartTag, repeating each
 * body while doAfterBody returns EVAL_BODY_AGAIN, then doEndTag and release, and keeps _activeTag
 * pointing at the innermost open tag. A SKIP_PAGE from any doEndTag, or any throwable, releases
 * that tag and all its ancestors through _releaseTags, and throwables then go to the page
 * context's exception handling. _isStale and _staticIsStale both ask a StaleChecker whether the
 * page resource has changed since the recorded time.
 */
package weblogic.management.console.webapp._domain;

import javax.servlet.jsp.JspTagException;

/** 
 *  
 *      This class is generated, please do not modify.
 *    
 */
public final class __jdbcconnectionpooltable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

    /**
     * Reports whether this page must be rebuilt, by asking the container's StaleChecker about the
     * one resource path this class renders; it returns true only when that check does.
     */
    public boolean _isStale() {
        // The servlet context is cast to StaleChecker, so this method works only in a container
        // whose context implements that interface; any other context throws ClassCastException
        // here.
        weblogic.servlet.jsp.StaleChecker sc =
            (weblogic.servlet.jsp.StaleChecker) this.getServletConfig().getServletContext();
        Object depend;
        long lastmod = 0;

        // The long value, the version string and the zone string are passed through unchanged for
        // the checker to compare against the resource; they must stay identical to the ones in
        // _staticIsStale so both checks agree.
        if (sc.isResourceStale("/domain/JDBCConnectionPoolTable.jsp",
                   1077838321031L, "7.0.5.0", "America/Los_Angeles"))
        return true;
        return false;
    }

    /**
     * Writes the whole table page for one request, opening and closing every tag in document
     * order; each early return leaves the rest of the markup unwritten.
     */
    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

        // The config and application locals are not read later in this method, but they mirror the
        // implicit objects a page body may refer to.
        javax.servlet.ServletConfig config = this.getServletConfig();
        javax.servlet.ServletContext application = config.getServletContext();
        javax.servlet.jsp.tagext.Tag _activeTag = null;
        int __begCache = 0;
        int __endCache = 0;
        int __size = 0;
        int __charDataCount = 0;
        weblogic.management.console.tags.deprecated.ActionTag __TagType_action__ = null;
        weblogic.management.console.tags.deprecated.CreateLinkTag __TagType_createLink__ = null;
        weblogic.management.console.tags.deprecated.DeclareBeanSetTag __TagType_DeclareBeanSet__ = null;
        weblogic.management.console.tags.HeaderLinksTag __TagType_HeaderLinks__ = null;
        weblogic.management.console.tags.table.TableTag __TagType_Table__ = null;
        weblogic.management.console.tags.deprecated.PageTag __TagType_page__ = null;
        weblogic.management.console.tags.table.ColumnTag __TagType_column__ = null;
        weblogic.management.console.tags.table.ColumnTag _reuseTag0 = null;
        __jdbcconnectionpooltable page = this;
        javax.servlet.jsp.JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        javax.servlet.http.HttpSession session = null;
        javax.servlet.jsp.JspWriter out = null;
        javax.servlet.jsp.JspWriter _originalOut = null;

  // The page context comes from the default JspFactory and is what every tag receives through
  // setPageContext, so it must exist before the first tag is touched.
  _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
  // The arguments set "/common/error.jsp" as the error page used by handlePageException, require a
  // session, use an 8192-character output buffer, and flush it automatically when full.
  pageContext = _jspxFactory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);

        out = pageContext.getOut();
        // The first writer is remembered so the catch block can pop any nested body writers back
        // down to it before handling an exception.
        _originalOut = out;

        // Passing true creates a session when the request has none, so session is never null past
        // this point.
        session = request.getSession(true);

        try {
            out.print("\r\n\r\n\r\n");
            // Holds the action object that the action tag publishes; it is refreshed from the page
            // context after start, at the top of each body pass, and after the tag ends, because
            // the tag may replace the stored attribute.
            weblogic.management.console.actions.mbean.ListMBeansAction action = null;
            // Each tag handler is created lazily once per request and then reused; the null check
            // matters for the column tags, where one instance serves several columns.
            if (__TagType_action__ == null)
                __TagType_action__ = new weblogic.management.console.tags.deprecated.ActionTag();
            // Page context and parent must be set before any attribute setter or doStartTag, since
            // the tag relies on them while running.
            __TagType_action__.setPageContext(pageContext);
            __TagType_action__.setParent(null);
            // _activeTag always names the innermost tag that has started but not yet been
            // released, which is exactly the chain the catch block must release.
            _activeTag = __TagType_action__;
            // The id "action" is the attribute name later read back with findAttribute, so the two
            // strings must stay the same.
            __TagType_action__.setId(weblogic.utils.StringUtils.valueOf("action"));
            __TagType_action__.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
            // doStartTag decides whether the body runs: SKIP_BODY skips straight to doEndTag,
            // anything else runs the body at least once.
            int __evalTag0 = __TagType_action__.doStartTag();
            // None of these tags is handled as a BodyTag here, so no body writer is pushed; a tag
            // asking for buffered evaluation cannot be honoured and the page fails instead.
            if (__evalTag0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            // findAttribute searches page, request, session and application scope in that order
            // and yields null when no scope has "action".
            action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
            if (__evalTag0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {

        // A do-while runs the body once, then again each time the tag's doAfterBody returns
        // EVAL_BODY_AGAIN; for example two EVAL_BODY_AGAIN results followed by SKIP_BODY render
        // the body three times.
        do {

            // Re-reading the attribute on every pass lets an iterating action tag expose a new
            // object per pass.
            action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
            out.print("\r\n ");
            if (__TagType_DeclareBeanSet__ == null)
                __TagType_DeclareBeanSet__ = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
            __TagType_DeclareBeanSet__.setPageContext(pageContext);
            // Each nested tag's parent is the tag whose body encloses it, which is the chain
            // getParent and _releaseTags later climb.
            __TagType_DeclareBeanSet__.setParent(__TagType_action__);
            _activeTag = __TagType_DeclareBeanSet__;
            // The bean list comes straight from the current action; if no "action" attribute was
            // found, this call throws and the catch block hands the failure to the error page.
            __TagType_DeclareBeanSet__.setBeans(action.getBeans());
            // The class name tells the bean-set tag which bean type the supplied beans are
            // declared as for the nested tags.
            __TagType_DeclareBeanSet__.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.JDBCConnectionPoolMBean"));
            int __evalTag1 = __TagType_DeclareBeanSet__.doStartTag();
            if (__evalTag1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (__evalTag1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {

        do {

            out.print("\r\n  ");
            if (__TagType_page__ == null)
                __TagType_page__ = new weblogic.management.console.tags.deprecated.PageTag();
            __TagType_page__.setPageContext(pageContext);
            // The page tag sits inside the bean-set tag's body, so it is rendered again for every
            // pass of that body.
            __TagType_page__.setParent(__TagType_DeclareBeanSet__);
            _activeTag = __TagType_page__;
            int __evalTag2 = __TagType_page__.doStartTag();
            if (__evalTag2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (__evalTag2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {

        do {

            out.print("\r\n    ");
            if (__TagType_HeaderLinks__ == null)
                __TagType_HeaderLinks__ = new weblogic.management.console.tags.HeaderLinksTag();
            __TagType_HeaderLinks__.setPageContext(pageContext);
            // The header-links block and the table below are both children of the page tag, so
            // both use it as parent.
            __TagType_HeaderLinks__.setParent(__TagType_page__);
            _activeTag = __TagType_HeaderLinks__;
            int __evalTag3 = __TagType_HeaderLinks__.doStartTag();
            if (__evalTag3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (__evalTag3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {

        do {

            // The create link has no body handling at all: it is started and then ended right
            // away, and only its end result is checked.
            if (__TagType_createLink__ == null)
                __TagType_createLink__ = new weblogic.management.console.tags.deprecated.CreateLinkTag();
            __TagType_createLink__.setPageContext(pageContext);
            __TagType_createLink__.setParent(__TagType_HeaderLinks__);
            _activeTag = __TagType_createLink__;
            int __evalTag4 = __TagType_createLink__.doStartTag();
            if (__evalTag4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            // SKIP_PAGE means the rest of the page must not be written; this tag and every
            // ancestor are released and the method returns without running the outer end tags.
            if (__TagType_createLink__.doEndTag() ==
                javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                 // Clearing _activeTag first keeps the catch block from releasing the same chain a
                 // second time if releasing throws.
                 _activeTag = null;
                 _releaseTags(__TagType_createLink__);
                 return;
            }
            // After a tag ends, the active tag moves back to its parent, which is still open, so
            // an exception from here on releases only the enclosing tags.
            _activeTag = __TagType_createLink__.getParent();
            // Releasing right after doEndTag frees the handler before the instance is configured
            // again on a later pass or for another column.
            __TagType_createLink__.release();
        } while (__TagType_HeaderLinks__.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
            }
            // The header-links tag ends only after its body loop stops, so its end result is
            // checked once per page-tag pass.
            if (__TagType_HeaderLinks__.doEndTag() ==
                javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                 _activeTag = null;
                 _releaseTags(__TagType_HeaderLinks__);
                 return;
            }
            _activeTag = __TagType_HeaderLinks__.getParent();
            __TagType_HeaderLinks__.release();
            out.print("\r\n    ");
            // The table tag is a sibling of the header links under the page tag and encloses all
            // sixteen column tags.
            if (__TagType_Table__ == null)
                __TagType_Table__ = new weblogic.management.console.tags.table.TableTag();
            __TagType_Table__.setPageContext(pageContext);
            __TagType_Table__.setParent(__TagType_page__);
            _activeTag = __TagType_Table__;
            int __evalTag5 = __TagType_Table__.doStartTag();
            if (__evalTag5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            // When the table tag returns SKIP_BODY no columns are declared at all and control goes
            // straight to the table's end tag.
            if (__evalTag5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {

        do {

            out.print("\r\n      ");
            // This one column handler instance serves six columns in turn, so every setter must be
            // called again before each doStartTag rather than relying on values from the previous
            // column.
            if (__TagType_column__ == null)
                __TagType_column__ = new weblogic.management.console.tags.table.ColumnTag();
            __TagType_column__.setPageContext(pageContext);
            __TagType_column__.setParent(__TagType_Table__);
            _activeTag = __TagType_column__;
            // The attribute string names the bean property shown in this column, here the pool
            // name; each following block names a different property in the same way.
            __TagType_column__.setAttribute(weblogic.utils.StringUtils.valueOf("Name"));
            int __evalTag6 = __TagType_column__.doStartTag();
            if (__evalTag6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            // A column with SKIP_PAGE stops the whole page, releasing the column, the table, the
            // page tag, the bean-set tag and the action tag in that order.
            if (__TagType_column__.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                 _activeTag = null;
                 _releaseTags(__TagType_column__);
                 return;
            }
            _activeTag = __TagType_column__.getParent();
            __TagType_column__.release();
            out.print("\r\n      ");
            // Because the handler was already created for the first column, this null check is
            // false and the same instance is reused.
            if (__TagType_column__ == null)
                __TagType_column__ = new weblogic.management.console.tags.table.ColumnTag();
            __TagType_column__.setPageContext(pageContext);
            __TagType_column__.setParent(__TagType_Table__);
            _activeTag = __TagType_column__;
            __TagType_column__.setAttribute(weblogic.utils.StringUtils.valueOf("URL"));
            int __evalTag7 = __TagType_column__.doStartTag();
            if (__evalTag7 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (__TagType_column__.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                 _activeTag = null;
                 _releaseTags(__TagType_column__);
                 return;
            }
            _activeTag = __TagType_column__.getParent();
            __TagType_column__.release();
            out.print("\r\n      ");
            if (__TagType_column__ == null)
                __TagType_column__ = new weblogic.management.console.tags.table.ColumnTag();
            __TagType_column__.setPageContext(pageContext);
            __TagType_column__.setParent(__TagType_Table__);
            _activeTag = __TagType_column__;
            __TagType_column__.setAttribute(weblogic.utils.StringUtils.valueOf("DriverName"));
            int __evalTag8 = __TagType_column__.doStartTag();
            if (__evalTag8 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (__TagType_column__.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                 _activeTag = null;
                 _releaseTags(__TagType_column__);
                 return;
            }
            _activeTag = __TagType_column__.getParent();
            __TagType_column__.release();
            out.print("\r\n      ");
            if (__TagType_column__ == null)
                __TagType_column__ = new weblogic.management.console.tags.table.ColumnTag();
            __TagType_column__.setPageContext(pageContext);
            __TagType_column__.setParent(__TagType_Table__);
            _activeTag = __TagType_column__;
            __TagType_column__.setAttribute(weblogic.utils.StringUtils.valueOf("InitialCapacity"));
            int __evalTag9 = __TagType_column__.doStartTag();
            if (__evalTag9 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (__TagType_column__.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                 _activeTag = null;
                 _releaseTags(__TagType_column__);
                 return;
            }
            _activeTag = __TagType_column__.getParent();
            __TagType_column__.release();
            out.print("\r\n      ");
            if (__TagType_column__ == null)
                __TagType_column__ = new weblogic.management.console.tags.table.ColumnTag();
            __TagType_column__.setPageContext(pageContext);
            __TagType_column__.setParent(__TagType_Table__);
            _activeTag = __TagType_column__;
            __TagType_column__.setAttribute(weblogic.utils.StringUtils.valueOf("CapacityIncrement"));
            int __evalTag10 = __TagType_column__.doStartTag();
            if (__evalTag10 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (__TagType_column__.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                 _activeTag = null;
                 _releaseTags(__TagType_column__);
                 return;
            }
            _activeTag = __TagType_column__.getParent();
            __TagType_column__.release();
            out.print("\r\n      ");
            if (__TagType_column__ == null)
                __TagType_column__ = new weblogic.management.console.tags.table.ColumnTag();
            __TagType_column__.setPageContext(pageContext);
            __TagType_column__.setParent(__TagType_Table__);
            _activeTag = __TagType_column__;
            __TagType_column__.setAttribute(weblogic.utils.StringUtils.valueOf("MaxCapacity"));
            int __evalTag11 = __TagType_column__.doStartTag();
            if (__evalTag11 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (__TagType_column__.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                 _activeTag = null;
                 _releaseTags(__TagType_column__);
                 return;
            }
            _activeTag = __TagType_column__.getParent();
            __TagType_column__.release();
            out.print("\r\n      ");
            // A second handler instance is used for the ten columns that also set a default flag,
            // so the default setting never lands on the six columns above that do not set it.
            if (_reuseTag0 == null)
                _reuseTag0 = new weblogic.management.console.tags.table.ColumnTag();
            _reuseTag0.setPageContext(pageContext);
            _reuseTag0.setParent(__TagType_Table__);
            _activeTag = _reuseTag0;
            // The ACL name is the first of the ten columns marked as not default.
            _reuseTag0.setAttribute(weblogic.utils.StringUtils.valueOf("ACLName"));
            // Boolean.valueOf on a string yields true only for "true" in any case, so this passes
            // Boolean.FALSE when the string is "false".
            _reuseTag0.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));
            int __evalTag12 = _reuseTag0.doStartTag();
            if (__evalTag12 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (_reuseTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                 _activeTag = null;
                 _releaseTags(_reuseTag0);
                 return;
            }
            // As with the first handler, releasing after each column lets the next block
            // reconfigure the same instance from scratch.
            _activeTag = _reuseTag0.getParent();
            _reuseTag0.release();
            out.print("\r\n      ");
            // From here every remaining column repeats the same sequence on the same instance,
            // differing only in the attribute name.
            if (_reuseTag0 == null)
                _reuseTag0 = new weblogic.management.console.tags.table.ColumnTag();
            _reuseTag0.setPageContext(pageContext);
            _reuseTag0.setParent(__TagType_Table__);
            _activeTag = _reuseTag0;
            _reuseTag0.setAttribute(weblogic.utils.StringUtils.valueOf("Properties"));
            _reuseTag0.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));
            int __evalTag13 = _reuseTag0.doStartTag();
            if (__evalTag13 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (_reuseTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                 _activeTag = null;
                 _releaseTags(_reuseTag0);
                 return;
            }
            _activeTag = _reuseTag0.getParent();
            _reuseTag0.release();
            out.print("\r\n      ");
            if (_reuseTag0 == null)
                _reuseTag0 = new weblogic.management.console.tags.table.ColumnTag();
            _reuseTag0.setPageContext(pageContext);
            _reuseTag0.setParent(__TagType_Table__);
            _activeTag = _reuseTag0;
            _reuseTag0.setAttribute(weblogic.utils.StringUtils.valueOf("LoginDelaySeconds"));
            _reuseTag0.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));
            int __evalTag14 = _reuseTag0.doStartTag();
            if (__evalTag14 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (_reuseTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                 _activeTag = null;
                 _releaseTags(_reuseTag0);
                 return;
            }
            _activeTag = _reuseTag0.getParent();
            _reuseTag0.release();
            out.print("\r\n      ");
            if (_reuseTag0 == null)
                _reuseTag0 = new weblogic.management.console.tags.table.ColumnTag();
            _reuseTag0.setPageContext(pageContext);
            _reuseTag0.setParent(__TagType_Table__);
            _activeTag = _reuseTag0;
            _reuseTag0.setAttribute(weblogic.utils.StringUtils.valueOf("RefreshMinutes"));
            _reuseTag0.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));
            int __evalTag15 = _reuseTag0.doStartTag();
            if (__evalTag15 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (_reuseTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                 _activeTag = null;
                 _releaseTags(_reuseTag0);
                 return;
            }
            _activeTag = _reuseTag0.getParent();
            _reuseTag0.release();
            out.print("\r\n      ");
            if (_reuseTag0 == null)
                _reuseTag0 = new weblogic.management.console.tags.table.ColumnTag();
            _reuseTag0.setPageContext(pageContext);
            _reuseTag0.setParent(__TagType_Table__);
            _activeTag = _reuseTag0;
            _reuseTag0.setAttribute(weblogic.utils.StringUtils.valueOf("SupportsLocalTransaction"));
            _reuseTag0.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));
            int __evalTag16 = _reuseTag0.doStartTag();
            if (__evalTag16 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (_reuseTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                 _activeTag = null;
                 _releaseTags(_reuseTag0);
                 return;
            }
            _activeTag = _reuseTag0.getParent();
            _reuseTag0.release();
            out.print("\r\n      ");
            if (_reuseTag0 == null)
                _reuseTag0 = new weblogic.management.console.tags.table.ColumnTag();
            _reuseTag0.setPageContext(pageContext);
            _reuseTag0.setParent(__TagType_Table__);
            _activeTag = _reuseTag0;
            _reuseTag0.setAttribute(weblogic.utils.StringUtils.valueOf("ShrinkingEnabled"));
            _reuseTag0.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));
            int __evalTag17 = _reuseTag0.doStartTag();
            if (__evalTag17 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (_reuseTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                 _activeTag = null;
                 _releaseTags(_reuseTag0);
                 return;
            }
            _activeTag = _reuseTag0.getParent();
            _reuseTag0.release();
            out.print("\r\n      ");
            if (_reuseTag0 == null)
                _reuseTag0 = new weblogic.management.console.tags.table.ColumnTag();
            _reuseTag0.setPageContext(pageContext);
            _reuseTag0.setParent(__TagType_Table__);
            _activeTag = _reuseTag0;
            _reuseTag0.setAttribute(weblogic.utils.StringUtils.valueOf("ShrinkPeriodMinutes"));
            _reuseTag0.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));
            int __evalTag18 = _reuseTag0.doStartTag();
            if (__evalTag18 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (_reuseTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                 _activeTag = null;
                 _releaseTags(_reuseTag0);
                 return;
            }
            _activeTag = _reuseTag0.getParent();
            _reuseTag0.release();
            out.print("\r\n      ");
            if (_reuseTag0 == null)
                _reuseTag0 = new weblogic.management.console.tags.table.ColumnTag();
            _reuseTag0.setPageContext(pageContext);
            _reuseTag0.setParent(__TagType_Table__);
            _activeTag = _reuseTag0;
            _reuseTag0.setAttribute(weblogic.utils.StringUtils.valueOf("TestTableName"));
            _reuseTag0.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));
            int __evalTag19 = _reuseTag0.doStartTag();
            if (__evalTag19 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (_reuseTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                 _activeTag = null;
                 _releaseTags(_reuseTag0);
                 return;
            }
            _activeTag = _reuseTag0.getParent();
            _reuseTag0.release();
            out.print("\r\n      ");
            if (_reuseTag0 == null)
                _reuseTag0 = new weblogic.management.console.tags.table.ColumnTag();
            _reuseTag0.setPageContext(pageContext);
            _reuseTag0.setParent(__TagType_Table__);
            _activeTag = _reuseTag0;
            // Reserve and release testing appear as two separate columns, each with the default
            // flag set to false.
            _reuseTag0.setAttribute(weblogic.utils.StringUtils.valueOf("TestConnectionsOnReserve"));
            _reuseTag0.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));
            int __evalTag20 = _reuseTag0.doStartTag();
            if (__evalTag20 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (_reuseTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                 _activeTag = null;
                 _releaseTags(_reuseTag0);
                 return;
            }
            _activeTag = _reuseTag0.getParent();
            _reuseTag0.release();
            out.print("\r\n      ");
            if (_reuseTag0 == null)
                _reuseTag0 = new weblogic.management.console.tags.table.ColumnTag();
            _reuseTag0.setPageContext(pageContext);
            _reuseTag0.setParent(__TagType_Table__);
            _activeTag = _reuseTag0;
            _reuseTag0.setAttribute(weblogic.utils.StringUtils.valueOf("TestConnectionsOnRelease"));
            _reuseTag0.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));
            int __evalTag21 = _reuseTag0.doStartTag();
            if (__evalTag21 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (_reuseTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                 _activeTag = null;
                 _releaseTags(_reuseTag0);
                 return;
            }
            _activeTag = _reuseTag0.getParent();
            _reuseTag0.release();
            // This trailing text is written once per table body pass, after all sixteen columns
            // have been declared.
            out.print("\r\n    ");
        } while (__TagType_Table__.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
            }
            // The table tag ends only after all its passes, so any output that depends on the
            // declared columns is produced here or in doAfterBody.
            if (__TagType_Table__.doEndTag() ==
                javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                 _activeTag = null;
                 _releaseTags(__TagType_Table__);
                 return;
            }
            // Control returns to the page tag as the active tag before the page tag's own
            // doAfterBody decides whether to repeat.
            _activeTag = __TagType_Table__.getParent();
            __TagType_Table__.release();
            out.print("\r\n  ");
        } while (__TagType_page__.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
            }
            // The page tag ends after both the header links and the table are done, once per
            // bean-set pass.
            if (__TagType_page__.doEndTag() ==
                javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                 _activeTag = null;
                 _releaseTags(__TagType_page__);
                 return;
            }
            _activeTag = __TagType_page__.getParent();
            __TagType_page__.release();
            out.print("\r\n ");
        } while (__TagType_DeclareBeanSet__.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
            }
            // The bean-set tag ends after its loop, and a SKIP_PAGE here still releases the action
            // tag above it.
            if (__TagType_DeclareBeanSet__.doEndTag() ==
                javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                 _activeTag = null;
                 _releaseTags(__TagType_DeclareBeanSet__);
                 return;
            }
            _activeTag = __TagType_DeclareBeanSet__.getParent();
            __TagType_DeclareBeanSet__.release();
            out.print("\r\n");
        } while (__TagType_action__.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
            }
            // The action tag is the outermost tag, so on SKIP_PAGE only it is released and nothing
            // else remains open.
            if (__TagType_action__.doEndTag() ==
                javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                 _activeTag = null;
                 _releaseTags(__TagType_action__);
                 return;
            }
            // The action tag has a null parent, so _activeTag becomes null here and a later
            // exception releases no tag.
            _activeTag = __TagType_action__.getParent();
            __TagType_action__.release();
            // The attribute is read once more after the action tag ends, since the end tag may
            // have stored a new object.
            action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
            out.print("\r\n");
        }
        catch (Throwable thr) {
            while (out != null && out != _originalOut) out = pageContext.popBody();
            // Releases the innermost open tag and every ancestor, after the writer stack was
            // unwound, before the page context forwards the exception to the configured error
            // page.
            _releaseTags(_activeTag);
            ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(thr);
        }
    }

    /**
     * Releases a tag and then each ancestor up the getParent chain; a null argument does nothing.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag t) {
        while (t != null) {
            javax.servlet.jsp.tagext.Tag releasedTag = t;
            // The parent is read before release so the walk still works if release clears the
            // tag's parent link.
            t = t.getParent();
            // An exception from one release is ignored so the remaining ancestors are still
            // released.
            try {
                releasedTag.release();
            } catch (Exception ignore) {}
        }
    }

    /**
     * Performs the same staleness test as _isStale without an instance, taking the checker as an
     * argument so it can run before the page is created.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc)
    {
        Object depend;
        long lastmod = 0;

        // Path, long value, version and zone must match those in _isStale exactly, or the two
        // checks could give different answers for the same resource.
        if (sc.isResourceStale("/domain/JDBCConnectionPoolTable.jsp",
                   1077838321031L, "7.0.5.0", "America/Los_Angeles"))
        return true;

        return false;
    }
    
}
