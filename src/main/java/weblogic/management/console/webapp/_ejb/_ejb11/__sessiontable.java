/*
 * Renders the console's EJB 1.1 session table page by running a fixed tree of custom tag handlers
 * against one PageContext, and tells the container whether the page is out of date. _jspService
 * sets up the page context, writer and session. It then starts, loops and ends each tag in nesting
 * order, keeping __currentTag on the innermost tag that has started but not yet ended.
 * _releaseTags climbs a tag's parent chain to release it and every ancestor; it runs both when a
 * doEndTag returns SKIP_PAGE and when a Throwable reaches the catch block. _isStale and
 * _staticIsStale pass the same fixed arguments to a StaleChecker.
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
 * Compiled JSP page for the console's EJB 1.1 session table
 */
public final class __sessiontable
    extends JspBase
    implements StaleIndicator
{
    /**
     * Reports whether this page is older than its JSP source, so the container can rebuild it. The
     * result comes only from the checker: the local env and time are never read.
     */
    public boolean _isStale() {
        // The servlet context is cast straight to StaleChecker, so this method works only in a
        // container whose context implements that interface; anywhere else the cast throws
        // ClassCastException.
        final StaleChecker checker = (StaleChecker)getServletConfig().getServletContext();
        Object env = null; long time = 0;

        // The page's source path and three fixed values go to the checker unchanged;
        // _staticIsStale passes exactly the same four arguments.
        if (checker.isResourceStale("/ejb/ejb11/SessionTable.jsp", 1077838323906L ,"7.0.5.0" ,"America/Los_Angeles")) {
            return true;
        }

        // A false result lets the container keep serving this class as it is.
        return false;
    }

    /**
     * Renders the session table by nesting tags as action > foreach > page > (header links, then
     * table > columns). Each tag is given its page context and parent before doStartTag. Any tag
     * whose doEndTag returns SKIP_PAGE stops the page at once: its ancestors are released and
     * nothing after it is written.
     */
    public void _jspService(final HttpServletRequest request, final HttpServletResponse response)
        throws IOException, ServletException
    {

        getServletConfig().getServletContext();

        Object page = this;

        // Only the catch block reads this tracker. Every start of a tag sets it to that tag, and
        // every normal end sets it back to the tag's parent.
        Tag __currentTag = null;

        // Each variable holds one doStartTag result. Apart from the buffered-body guard, only
        // comparison with SKIP_BODY is used, and that decides whether the tag's body runs.
        int actionStart;
        int tableStart;
        int beanSetStart;
        int pageStart;
        int headerLinksStart;
        int createLinkStart;

        // The handlers are declared before the try and start out null, so each ternary below
        // creates a handler on its first use. Because they are locals of _jspService, every
        // request builds its own set.
        ActionTag _jspx_th_action_0 = null;
        CreateLinkTag _jspx_th_write_1 = null;
        DeclareBeanSetTag _jspx_th_foreach_0 = null;
        HeaderLinksTag _jspx_th_header_links_0 = null;
        TableTag _jspx_th_table_0 = null;
        PageTag _jspx_th_page_0 = null;
        ColumnTag _jspx_th_column_0 = null;
        // The page context sends uncaught errors to /common/error.jsp, takes part in the session
        // and buffers 8192 characters with autoflush on. Because output is buffered, the error
        // page can still take over only while nothing has been flushed yet.
        final PageContext pageContext =
            JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        // This is the writer every template string below is printed to. With the buffer and
        // autoflush settings above, it flushes by itself whenever 8192 characters pile up.
        JspWriter out = pageContext.getOut();
        // The original writer is kept so that, on error, any body writers pushed on top of it can
        // be popped back down to it.
        JspWriter _jspx_out = out; final PageContext _jspx_page_context = pageContext;

        // The true argument creates a session if the request has none, so merely viewing the table
        // can start one.
        javax.servlet.http.HttpSession session = request.getSession(true);

        // Every tag call and template write sits inside this try, so a JspTagException from a
        // guard, a ClassCastException from an attribute cast or a NullPointerException all end up
        // in the single catch below.
        try {

            // Template whitespace written before the outermost tag opens.
            out.print("\r\n"); out.print("\r\n"); out.print("\r\n");
            if (true) {
                Object tag_container = null;
                // Each tag handler is created the first time it is used and then reused on later
                // passes through the loop. Because it is reused, it has to be reconfigured each
                // time: page context, parent and attributes are set again before it starts.
                _jspx_th_action_0 = (_jspx_th_action_0==null) ? new ActionTag() : _jspx_th_action_0;
                // The JSP tag contract sets the page context first, then the parent, then
                // attributes, and only then calls doStartTag. Every handler in this method follows
                // that order.
                _jspx_th_action_0.setPageContext(_jspx_page_context);
                // A null parent makes the action tag the root of the tree. Any parent chain that
                // _releaseTags climbs ends here.
                _jspx_th_action_0.setParent(null);
                __currentTag=_jspx_th_action_0;
                // The id "action" is the name under which the tag makes its ListMBeansAction
                // available. The lookups below rely on that name staying the same.
                _jspx_th_action_0.setId(StringUtils.valueOf("action"));
                // The class named here has to match the cast on the findAttribute lookups. If the
                // tag published an object of another type under "action", those casts would throw
                // ClassCastException.
                _jspx_th_action_0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
                // None of these handlers implement BodyTag, so asking for a buffered body cannot
                // be honoured and is treated as an error. The same guard follows every doStartTag
                // below.
                actionStart = _jspx_th_action_0.doStartTag(); if(actionStart == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                // findAttribute looks in page, request, session and application scope in that
                // order and returns null when no scope holds the name. A null result passes
                // through the cast unchanged.
                ListMBeansAction action = (ListMBeansAction)_jspx_page_context.findAttribute("action");
                // When the action tag returns SKIP_BODY, none of the nested tags run, no table is
                // drawn, and control goes straight to the action's doEndTag.
                if(actionStart != Tag.SKIP_BODY){
                    // The body runs at least once. It repeats while doAfterBody returns 2, the
                    // value that BodyTag.EVAL_BODY_BUFFERED shares with
                    // IterationTag.EVAL_BODY_AGAIN.
                    do {
                        // The attribute is looked up again on each pass because the action tag may
                        // replace it between iterations.
                        action = (ListMBeansAction)_jspx_page_context.findAttribute("action");
                        // Template newline written at the start of every pass of the action body.
                        out.print("\r\n");

                        if (true) {
                            _jspx_th_foreach_0 =
                                (_jspx_th_foreach_0 == null) ?
                                new DeclareBeanSetTag() :
                                _jspx_th_foreach_0;
                            _jspx_th_foreach_0.setPageContext(_jspx_page_context);
                            // With the action tag as its parent, the bean set tag can reach the
                            // tag that owns the ListMBeansAction.
                            _jspx_th_foreach_0.setParent(_jspx_th_action_0);
                            __currentTag = _jspx_th_foreach_0;
                            // The bean set comes from the action found above. If the tag did not
                            // publish an "action" attribute, action is null here and this line
                            // throws, which sends the request to the error page.
                            _jspx_th_foreach_0.setBeans(action.getBeans());
                            // Every bean in the set is declared as an EJB 1.1 SessionMBean, the
                            // type the columns below read their attributes from.
                            _jspx_th_foreach_0.setClass(StringUtils.valueOf("weblogic.management.descriptors.ejb11.SessionMBean"));
                            // Only the buffered-body guard uses beanSetStart. Next, SKIP_BODY
                            // decides whether the page tag runs at all.
                            beanSetStart = _jspx_th_foreach_0.doStartTag(); if(beanSetStart == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            // SKIP_BODY here skips the page, header links and table, but the bean
                            // set tag's doEndTag still runs.
                            if(beanSetStart != Tag.SKIP_BODY){
                                // Each pass of this loop starts the page tag and its whole
                                // contents again. It repeats while the bean set tag's doAfterBody
                                // returns 2.
                                do {
                                    // Template newline written before the page tag on each pass.
                                    out.print("\r\n");

                                    if (true) {
                                        _jspx_th_page_0 =
                                            (_jspx_th_page_0 == null) ?
                                            new PageTag() :
                                            _jspx_th_page_0;
                                        _jspx_th_page_0.setPageContext(_jspx_page_context);
                                        // The page tag hangs under the bean set tag, so a release
                                        // chain from inside the page passes through the bean set
                                        // and then the action.
                                        _jspx_th_page_0.setParent(_jspx_th_foreach_0);
                                        __currentTag = _jspx_th_page_0;
                                        // The page tag's start result decides whether the header
                                        // links and the table are rendered.
                                        pageStart = _jspx_th_page_0.doStartTag(); if(pageStart == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        // If the page tag skips its body, no header links or table
                                        // are written, yet its doEndTag is still called.
                                        if(pageStart != Tag.SKIP_BODY){
                                            // One pass of the page body holds the header links
                                            // followed by the table. The pass repeats while the
                                            // page tag's doAfterBody returns 2.
                                            do {

                                                if (true) {
                                                    _jspx_th_header_links_0 =
                                                        (_jspx_th_header_links_0 == null) ?
                                                        new HeaderLinksTag() :
                                                        _jspx_th_header_links_0;
                                                    _jspx_th_header_links_0.setPageContext(_jspx_page_context);
                                                    // The header links hang under the page tag. A
                                                    // SKIP_PAGE from inside them releases header links,
                                                    // page, bean set and action, in that order.
                                                    _jspx_th_header_links_0.setParent(_jspx_th_page_0);
                                                    __currentTag = _jspx_th_header_links_0;
                                                    // The header links' start result decides whether the
                                                    // create link inside them is written.
                                                    headerLinksStart = _jspx_th_header_links_0.doStartTag(); if(headerLinksStart == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                    if(headerLinksStart != Tag.SKIP_BODY){
                                                        // The create link is the only thing in this body. It
                                                        // is written again each time the header links'
                                                        // doAfterBody returns 2.
                                                        do {
                                                            if (true) {
                                                                _jspx_th_write_1 =
                                                                    (_jspx_th_write_1 == null) ?
                                                                    new CreateLinkTag() : _jspx_th_write_1;
                                                                // The create link shares the page context with every
                                                                // other handler, so it reads and writes the same
                                                                // scopes and output writer.
                                                                _jspx_th_write_1.setPageContext(_jspx_page_context);
                                                                // The create link has the header links tag as its
                                                                // parent, so it can find that enclosing tag through
                                                                // getParent.
                                                                _jspx_th_write_1.setParent(_jspx_th_header_links_0);
                                                                __currentTag = _jspx_th_write_1;
                                                                // Beyond the buffered-body guard, createLinkStart is
                                                                // not consulted. The create link has no body, so
                                                                // doEndTag follows straight after doStartTag
                                                                // whatever it returned.
                                                                createLinkStart = _jspx_th_write_1.doStartTag(); if(createLinkStart == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                                                // A return here leaves the try normally, so the
                                                                // catch block never runs for this path, and the
                                                                // final template newline is never printed. The chain
                                                                // released is create link, header links, page, bean
                                                                // set, action.
                                                                if (_jspx_th_write_1.doEndTag() == Tag.SKIP_PAGE) { __currentTag = null; _releaseTags(_jspx_th_write_1); return; }
                                                                // After each tag ends, __currentTag moves back to
                                                                // its parent. If an exception is thrown later, the
                                                                // catch block releases from the innermost open tag
                                                                // outward, and this keeps it pointing at the right
                                                                // one.
                                                                __currentTag = _jspx_th_write_1.getParent();
                                                                // release() runs once the tag's end is done. The tag
                                                                // is reconfigured from scratch if the loop reaches
                                                                // it again.
                                                                _jspx_th_write_1.release();
                                                            }
                                                        } while (_jspx_th_header_links_0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
                                                    }

                                                    // SKIP_PAGE from the header links stops the page
                                                    // before the table is started at all.
                                                    if (_jspx_th_header_links_0.doEndTag() == Tag.SKIP_PAGE) {
                                                        __currentTag = null;
                                                        _releaseTags(_jspx_th_header_links_0); return;
                                                    }

                                                    // The tracker moves back to the page tag, the parent
                                                    // the table is about to share.
                                                    __currentTag = _jspx_th_header_links_0.getParent();
                                                    _jspx_th_header_links_0.release();
                                                    // Template whitespace between the header links and
                                                    // the table.
                                                    out.print("\r\n  ");

                                                    if (true) {
                                                        _jspx_th_table_0 =
                                                            (_jspx_th_table_0 == null) ?
                                                            new TableTag() :
                                                            _jspx_th_table_0;
                                                        // The table gets the same page context as every
                                                        // other handler.
                                                        _jspx_th_table_0.setPageContext(_jspx_page_context);
                                                        // The table is a sibling of the header links under
                                                        // the page tag, not a child of them. This is why
                                                        // both tags are given the same parent here.
                                                        _jspx_th_table_0.setParent(_jspx_th_page_0);
                                                        // From here until the table ends, an exception
                                                        // releases from the table, or from the column inside
                                                        // it, upward.
                                                        __currentTag = _jspx_th_table_0;
                                                        // tableStart is reused for the table and for every column
                                                        // start result. Each value is checked right away, so
                                                        // overwriting it does not matter.
                                                        tableStart = _jspx_th_table_0.doStartTag(); if(tableStart == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                        // If the table returns SKIP_BODY, no column tags
                                                        // run, but the table's doEndTag is still called.
                                                        if(tableStart != Tag.SKIP_BODY){
                                                            // All ten columns make up one pass of the table
                                                            // body. The pass repeats while the table's
                                                            // doAfterBody returns 2.
                                                            do {
                                                                // Template whitespace before the first column on
                                                                // each pass.
                                                                out.print("\r\n    ");

                                                                if (true) {
                                                                    _jspx_th_column_0 =
                                                                        (_jspx_th_column_0 == null) ?
                                                                        new ColumnTag() : _jspx_th_column_0;
                                                                    // Each column gets the same page context, so it
                                                                    // writes into the same output as the table around
                                                                    // it.
                                                                    _jspx_th_column_0.setPageContext(_jspx_page_context);
                                                                    // Every column names the table as its parent; the
                                                                    // table is the enclosing tag each column can reach
                                                                    // through getParent.
                                                                    _jspx_th_column_0.setParent(_jspx_th_table_0);
                                                                    __currentTag = _jspx_th_column_0;
                                                                    // Columns are listed in display order: EJBName,
                                                                    // Home, Remote, EJBClass, SessionType,
                                                                    // TransactionType, Description, DisplayName,
                                                                    // SmallIcon, LargeIcon. Each string is the name of a
                                                                    // bean attribute.
                                                                    _jspx_th_column_0.setAttribute(StringUtils.valueOf("EJBName"));
                                                                    // The start result lands in tableStart only for the
                                                                    // buffered-body guard. Since a column has no body,
                                                                    // its SKIP_BODY or EVAL_BODY_INCLUDE result changes
                                                                    // nothing here.
                                                                    tableStart = _jspx_th_column_0.doStartTag(); if(tableStart == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                                                    // A column has no body, so only its end result
                                                                    // matters here. SKIP_PAGE releases the column
                                                                    // together with every enclosing tag, from the table
                                                                    // up to the action, and then returns.
                                                                    if (_jspx_th_column_0.doEndTag() == Tag.SKIP_PAGE) { __currentTag = null; _releaseTags(_jspx_th_column_0); return; }
                                                                    // The tracker drops back to the table, so an
                                                                    // exception between two columns releases the table
                                                                    // and its ancestors but no column.
                                                                    __currentTag = _jspx_th_column_0.getParent();
                                                                    _jspx_th_column_0.release();
                                                                    // Template whitespace written between two columns.
                                                                    out.print("\r\n    ");

                                                                    if (true) {
                                                                        // The same ColumnTag instance serves all ten
                                                                        // columns. release() was just called on it, and the
                                                                        // setters below run again before it is started, so
                                                                        // no earlier column's attribute carries over.
                                                                        _jspx_th_column_0 =
                                                                            (_jspx_th_column_0 == null) ?
                                                                            new ColumnTag() : _jspx_th_column_0;
                                                                        // The page context is set again on the reused column
                                                                        // handler before its next start.
                                                                        _jspx_th_column_0.setPageContext(_jspx_page_context);
                                                                        _jspx_th_column_0.setParent(_jspx_th_table_0);
                                                                        __currentTag = _jspx_th_column_0;
                                                                        // Second column. Example: if the EJBName column ends
                                                                        // with SKIP_PAGE, this column and the eight after it
                                                                        // never start, and the table's doAfterBody and
                                                                        // doEndTag are never called.
                                                                        _jspx_th_column_0.setAttribute(StringUtils.valueOf("Home"));
                                                                        tableStart = _jspx_th_column_0.doStartTag(); if(tableStart == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                                                        // Every column repeats this same end check, so
                                                                        // SKIP_PAGE from any one of the ten columns stops
                                                                        // the page at that column.
                                                                        if (_jspx_th_column_0.doEndTag() == Tag.SKIP_PAGE) { __currentTag = null; _releaseTags(_jspx_th_column_0); return; }
                                                                        __currentTag = _jspx_th_column_0.getParent();
                                                                        _jspx_th_column_0.release();
                                                                        out.print("\r\n    ");

                                                                        if (true) {
                                                                            _jspx_th_column_0 =
                                                                                (_jspx_th_column_0 == null) ?
                                                                                new ColumnTag() : _jspx_th_column_0;
                                                                            _jspx_th_column_0.setPageContext(_jspx_page_context);
                                                                            _jspx_th_column_0.setParent(_jspx_th_table_0);
                                                                            __currentTag = _jspx_th_column_0;
                                                                            // Third column, set up exactly like the two before
                                                                            // it: page context, table as parent, tracker,
                                                                            // attribute, then start and end.
                                                                            _jspx_th_column_0.setAttribute(StringUtils.valueOf("Remote"));
                                                                            tableStart = _jspx_th_column_0.doStartTag(); if(tableStart == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                                                            if (_jspx_th_column_0.doEndTag() == Tag.SKIP_PAGE) { __currentTag = null; _releaseTags(_jspx_th_column_0); return; }
                                                                            __currentTag = _jspx_th_column_0.getParent();
                                                                            _jspx_th_column_0.release();
                                                                            out.print("\r\n    ");

                                                                            if (true) {
                                                                                _jspx_th_column_0 =
                                                                                    (_jspx_th_column_0 == null) ?
                                                                                    new ColumnTag() : _jspx_th_column_0;
                                                                                _jspx_th_column_0.setPageContext(_jspx_page_context);
                                                                                _jspx_th_column_0.setParent(_jspx_th_table_0);
                                                                                __currentTag = _jspx_th_column_0;
                                                                                // Fourth column. Its attribute string is passed
                                                                                // through StringUtils.valueOf like every other
                                                                                // string attribute on this page.
                                                                                _jspx_th_column_0.setAttribute(StringUtils.valueOf("EJBClass"));
                                                                                tableStart = _jspx_th_column_0.doStartTag(); if(tableStart == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                                                                if (_jspx_th_column_0.doEndTag() == Tag.SKIP_PAGE) { __currentTag = null; _releaseTags(_jspx_th_column_0); return; }
                                                                                __currentTag = _jspx_th_column_0.getParent();
                                                                                _jspx_th_column_0.release();
                                                                                out.print("\r\n    ");

                                                                                if (true) {
                                                                                    _jspx_th_column_0 =
                                                                                        (_jspx_th_column_0 == null) ?
                                                                                        new ColumnTag() : _jspx_th_column_0;
                                                                                    _jspx_th_column_0.setPageContext(_jspx_page_context);
                                                                                    _jspx_th_column_0.setParent(_jspx_th_table_0);
                                                                                    __currentTag = _jspx_th_column_0;
                                                                                    // Fifth column, set up and ended with the same
                                                                                    // sequence of calls as the columns before it.
                                                                                    _jspx_th_column_0.setAttribute(StringUtils.valueOf("SessionType"));
                                                                                    tableStart = _jspx_th_column_0.doStartTag(); if(tableStart == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                                                                    if (_jspx_th_column_0.doEndTag() == Tag.SKIP_PAGE) { __currentTag = null; _releaseTags(_jspx_th_column_0); return; }
                                                                                    __currentTag = _jspx_th_column_0.getParent();
                                                                                    _jspx_th_column_0.release();
                                                                                    out.print("\r\n    ");

                                                                                    if (true) {
                                                                                        _jspx_th_column_0 =
                                                                                            (_jspx_th_column_0 == null) ?
                                                                                            new ColumnTag() : _jspx_th_column_0;
                                                                                        _jspx_th_column_0.setPageContext(_jspx_page_context);
                                                                                        _jspx_th_column_0.setParent(_jspx_th_table_0);
                                                                                        __currentTag = _jspx_th_column_0;
                                                                                        // Sixth column. The template text printed after it
                                                                                        // differs from the other separators only in its
                                                                                        // whitespace.
                                                                                        _jspx_th_column_0.setAttribute(StringUtils.valueOf("TransactionType"));
                                                                                        tableStart = _jspx_th_column_0.doStartTag(); if(tableStart == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                                                                        if (_jspx_th_column_0.doEndTag() == Tag.SKIP_PAGE) { __currentTag = null; _releaseTags(_jspx_th_column_0); return; }
                                                                                        __currentTag = _jspx_th_column_0.getParent();
                                                                                        _jspx_th_column_0.release();
                                                                                        // These separators come straight from the page's
                                                                                        // template text and hold nothing but whitespace and
                                                                                        // line breaks.
                                                                                        out.print("        \r\n    ");

                                                                                        if (true) {
                                                                                            _jspx_th_column_0 =
                                                                                                (_jspx_th_column_0 == null) ?
                                                                                                new ColumnTag() : _jspx_th_column_0;
                                                                                            _jspx_th_column_0.setPageContext(_jspx_page_context);
                                                                                            _jspx_th_column_0.setParent(_jspx_th_table_0);
                                                                                            __currentTag = _jspx_th_column_0;
                                                                                            // Seventh column, rendered with the same start and
                                                                                            // end sequence as every column before it.
                                                                                            _jspx_th_column_0.setAttribute(StringUtils.valueOf("Description"));
                                                                                            tableStart = _jspx_th_column_0.doStartTag(); if(tableStart == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                                                                            if (_jspx_th_column_0.doEndTag() == Tag.SKIP_PAGE) { __currentTag = null; _releaseTags(_jspx_th_column_0); return; }
                                                                                            __currentTag = _jspx_th_column_0.getParent();
                                                                                            _jspx_th_column_0.release();
                                                                                            out.print("\r\n    ");

                                                                                            if (true) {
                                                                                                _jspx_th_column_0 =
                                                                                                    (_jspx_th_column_0 == null) ?
                                                                                                    new ColumnTag() : _jspx_th_column_0;
                                                                                                _jspx_th_column_0.setPageContext(_jspx_page_context);
                                                                                                _jspx_th_column_0.setParent(_jspx_th_table_0);
                                                                                                __currentTag = _jspx_th_column_0;
                                                                                                // Eighth column, again with the table as its parent
                                                                                                // and the tracker set to the column before it
                                                                                                // starts.
                                                                                                _jspx_th_column_0.setAttribute(StringUtils.valueOf("DisplayName"));
                                                                                                tableStart = _jspx_th_column_0.doStartTag(); if(tableStart == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                                                                                if (_jspx_th_column_0.doEndTag() == Tag.SKIP_PAGE) { __currentTag = null; _releaseTags(_jspx_th_column_0); return; }
                                                                                                __currentTag = _jspx_th_column_0.getParent();
                                                                                                _jspx_th_column_0.release();
                                                                                                out.print("\r\n    ");

                                                                                                if (true) {
                                                                                                    _jspx_th_column_0 =
                                                                                                        (_jspx_th_column_0 == null) ?
                                                                                                        new ColumnTag() : _jspx_th_column_0;
                                                                                                    _jspx_th_column_0.setPageContext(_jspx_page_context);
                                                                                                    _jspx_th_column_0.setParent(_jspx_th_table_0);
                                                                                                    __currentTag = _jspx_th_column_0;
                                                                                                    // Ninth column. The separator printed after it also
                                                                                                    // differs only in whitespace.
                                                                                                    _jspx_th_column_0.setAttribute(StringUtils.valueOf("SmallIcon"));
                                                                                                    tableStart = _jspx_th_column_0.doStartTag(); if(tableStart == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                                                                                    if (_jspx_th_column_0.doEndTag() == Tag.SKIP_PAGE) { __currentTag = null; _releaseTags(_jspx_th_column_0); return; }
                                                                                                    __currentTag = _jspx_th_column_0.getParent();
                                                                                                    _jspx_th_column_0.release();
                                                                                                    out.print("  \r\n    ");

                                                                                                    if (true) {
                                                                                                        _jspx_th_column_0 =
                                                                                                            (_jspx_th_column_0 == null) ?
                                                                                                            new ColumnTag() : _jspx_th_column_0;
                                                                                                        _jspx_th_column_0.setPageContext(_jspx_page_context);
                                                                                                        _jspx_th_column_0.setParent(_jspx_th_table_0);
                                                                                                        __currentTag = _jspx_th_column_0;
                                                                                                        // Last column. Once it ends, control falls out of
                                                                                                        // the nested blocks to the table's doAfterBody.
                                                                                                        _jspx_th_column_0.setAttribute(StringUtils.valueOf("LargeIcon"));
                                                                                                        tableStart = _jspx_th_column_0.doStartTag(); if(tableStart == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                                                                                        if (_jspx_th_column_0.doEndTag() == Tag.SKIP_PAGE) { __currentTag = null; _releaseTags(_jspx_th_column_0); return; }
                                                                                                        __currentTag = _jspx_th_column_0.getParent();
                                                                                                        _jspx_th_column_0.release();
                                                                                                        // Template whitespace written after the last column,
                                                                                                        // before the table decides whether to run another
                                                                                                        // pass.
                                                                                                        out.print("\r\n  ");

                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            } while (_jspx_th_table_0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
                                                        }

                                                        // The table ends only after doAfterBody stops asking
                                                        // for another pass, so every column has been emitted
                                                        // for each pass before this point.
                                                        if (_jspx_th_table_0.doEndTag() == Tag.SKIP_PAGE) {
                                                            // Every tag on the chain is released below, so no
                                                            // tag is left open and the tracker is cleared.
                                                            __currentTag = null;
                                                            // This releases the table, the page, the bean set
                                                            // and the action tag, four releases in all.
                                                            _releaseTags(_jspx_th_table_0); return;
                                                        }

                                                        // The tracker goes back to the page tag, which is
                                                        // still open around the table.
                                                        __currentTag = _jspx_th_table_0.getParent();
                                                        _jspx_th_table_0.release();
                                                        // Template whitespace after the table, still inside
                                                        // the page body.
                                                        out.print("\r\n  ");
                                                    }
                                                }
                                            } while (_jspx_th_page_0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
                                        }

                                        // The page tag ends only after its body loop has finished,
                                        // that is, after the header links and table of the last
                                        // pass.
                                        if (_jspx_th_page_0.doEndTag() == Tag.SKIP_PAGE) {
                                            __currentTag = null;
                                            _releaseTags(_jspx_th_page_0); return;
                                        }

                                        // The tracker goes back to the bean set tag, the page
                                        // tag's parent.
                                        __currentTag = _jspx_th_page_0.getParent();
                                        _jspx_th_page_0.release();
                                        // Template line breaks after the page tag, still inside
                                        // the bean set tag's body.
                                        out.print("\r\n\r\n");
                                    }
                                } while (_jspx_th_foreach_0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
                            }

                            // The bean set tag ends once its doAfterBody stops returning 2.
                            if (_jspx_th_foreach_0.doEndTag() == Tag.SKIP_PAGE) {
                                __currentTag = null;
                                _releaseTags(_jspx_th_foreach_0); return;
                            }

                            // The tracker goes back to the action tag.
                            __currentTag = _jspx_th_foreach_0.getParent();
                            _jspx_th_foreach_0.release();
                            // Template newline at the end of every pass of the action body.
                            out.print("\r\n");
                        }
                    } while(_jspx_th_action_0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED );
                }

                // The action tag has a null parent, so SKIP_PAGE here releases that one tag only.
                if (_jspx_th_action_0.doEndTag() == Tag.SKIP_PAGE) { __currentTag = null; _releaseTags(_jspx_th_action_0); return; }
                // The action's parent is null, so this leaves the tracker null and an exception
                // from here on releases no tags.
                __currentTag = _jspx_th_action_0.getParent();
                _jspx_th_action_0.release();
                // This lookup runs after the action tag has been released. Its result is never
                // used.
                ListMBeansAction action_1 = (ListMBeansAction)_jspx_page_context.findAttribute("action");
            }

            // This trailing newline is written only when no tag returned SKIP_PAGE, because each
            // of those branches returns first.
            out.print("\r\n");
        }
        catch (Throwable e) {
            while (out != null && out != _jspx_out) out = _jspx_page_context.popBody();
            // Releases the tag that was open when the error happened, along with all of its
            // ancestors, before the page context forwards the exception to the error page. If the
            // error came before any tag started, __currentTag is null and nothing is released.
            _releaseTags(__currentTag);
            ((PageContextImpl)_jspx_page_context).handlePageException(e);
        }
    }

    /**
     * Releases a tag and then each of its ancestors in turn, following getParent up to the root.
     * Each release is wrapped on its own, so an exception from one tag does not stop the ones
     * above it from being released. A null argument does nothing.
     */
    private static void _releaseTags(Tag tag){
        // Inside the loop, parent holds the tag being released on the current round, and tag has
        // already moved one step up.
        Tag parent = null;
        // The loop stops once getParent returns null. Example: starting at a column, it releases
        // column, table, page, bean set and action, five calls, and then stops after the action's
        // null parent.
        while(tag != null){
            parent = tag;
            // The parent is read before release() is called, because releasing a tag may clear its
            // parent link.
            tag = tag.getParent();
            try {
                // An exception from this release is swallowed, and the loop goes on to the tag
                // read above.
                parent.release();
            }
            catch(Exception e){}
        }
    }


    /**
     * Static form of the staleness test, for callers that have a StaleChecker but no servlet
     * instance. It must use the same resource path and arguments as _isStale, or the two checks
     * could disagree about when a rebuild is needed.
     */
    public static boolean _staticIsStale(StaleChecker checker) {
        Object env = null; long time = 0;

        // Any change to the path or the three fixed values must also be made in _isStale so the
        // two checks stay the same.
        if (checker.isResourceStale("/ejb/ejb11/SessionTable.jsp",1077838323906L ,"7.0.5.0" ,"America/Los_Angeles")) {
            return true;
        }

        // A false result means the checker found the page up to date.
        return false;
    }

}
