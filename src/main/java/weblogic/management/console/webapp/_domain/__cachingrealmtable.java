/*
 * Renders the caching-realm listing by driving a fixed tree of custom tag handlers through the
 * classic Tag lifecycle, all inside _jspService. An ActionTag with id "action" and class
 * ListMBeansAction starts first. Its object is then looked up from the page context, and its
 * beans, declared as CachingRealmMBean, feed a DeclareBeanSetTag. That tag wraps a PageTag holding
 * a header-links block with one create link, followed by a TableTag with 25 ColumnTag entries.
 * Each handler is given its page context and parent, started, looped while doAfterBody asks for
 * another pass, ended and released, and the local _jspx_parent follows the innermost open handler.
 * On a SKIP_PAGE end result or any throwable, _releaseTags frees the open chain up to the root; a
 * throwable then goes to the page context, while _isStale and _staticIsStale ask a StaleChecker
 * whether the page resource is out of date.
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
 *  Displays a table comprising the configured caching realms.
 */
public final class __cachingrealmtable extends JspBase implements
        StaleIndicator {

    /**
     * Answers the StaleIndicator query by casting the servlet context to StaleChecker and asking
     * it about the resource "/domain/CachingRealmTable.jsp", passing the fixed long, string and
     * time-zone ID that go with it. The result is exactly the checker's verdict. If the servlet
     * context does not implement StaleChecker, the cast throws ClassCastException. _staticIsStale
     * runs the same test but takes the checker as an argument instead.
     */
    public boolean _isStale() {
        StaleChecker checker = (StaleChecker) getServletConfig()
                .getServletContext();
        Object page = null;
        long lastModified = 0;

        // The if/return pair returns the call's own result: true when the checker calls the
        // resource stale, false otherwise.
        if (checker.isResourceStale("/domain/CachingRealmTable.jsp",
                1077838320859L, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }

        return false;
    }

    /**
     * Serves one request by writing the page into the JspWriter of a new page context. Every tag
     * handler is a local that starts null, so handlers are created per call and no handler state
     * is carried between requests in fields. The method returns early, leaving the rest of the
     * page unwritten, whenever a doEndTag returns SKIP_PAGE. Any throwable, including the
     * JspTagException thrown for an illegal start result, is caught at the end and passed to the
     * page context.
     */
    public void _jspService(HttpServletRequest request,
            HttpServletResponse response) throws java.io.IOException,
            ServletException {
        getServletConfig().getServletContext();
        // Holds the innermost handler that has started and not yet finished. Each block sets it
        // when its handler starts and moves it back to getParent() when the handler finishes
        // normally. On SKIP_PAGE it is nulled before returning. The catch block releases the chain
        // beginning here, so keeping it in step with the nesting decides which handlers get
        // released after a failure.
        Tag _jspx_parent = null;
        // One local per tag occurrence in the page; each stays null until its block first creates
        // it in this call, and after that the same object is reconfigured whenever an enclosing
        // loop repeats the block.
        ActionTag _jspx_th_uf_action0 = null;
        CreateLinkTag _jspx_th_uf_createLink0 = null;
        DeclareBeanSetTag _jspx_th_uf_declareBeanSet0 = null;
        HeaderLinksTag _jspx_th_uf_headerLinks0 = null;
        TableTag _jspx_th_uf_table0 = null;
        PageTag _jspx_th_uf_page0 = null;
        // shared by the plain columns
        ColumnTag _jspx_th_uf_table_column0 = null;
        // shared by the columns hidden by default
        ColumnTag _jspx_th_uf_table_column1 = null;

        // The container's default factory supplies the page context below.
        JspFactory _jspxFactory = JspFactory.getDefaultFactory();
        // Uses the standard JSP arguments: this servlet, the request and response,
        // "/common/error.jsp" as the error page, true for needing a session, an 8192-byte buffer
        // and autoflush on. With autoflush, output beyond 8192 bytes is flushed to the client
        // instead of raising a buffer overflow, so an error page reached after a flush may not be
        // able to replace content already sent.
        PageContext pageContext = _jspxFactory.getPageContext(this, request,
                response, "/common/error.jsp", true, 8192, true);

        JspWriter out = pageContext.getOut();
        // Keeps the page's own writer so the catch block can pop any body writers pushed above it
        // and get back to this one before handling the failure.
        JspWriter _originalOut = out;
        // Makes sure an HTTP session exists before any tag runs, creating one if the request has
        // none.
        request.getSession(true);

        try {
            // Each literal print writes the whitespace, CR-LF pairs and indentation that sit
            // between tags in the page; these carry no data, and changing them only changes the
            // layout of the response text.
            out.print("\r\n\r\n\r\n");

            // Always true at this point, because the local was just initialised to null, so a
            // fresh ActionTag is made for every request.
            if (_jspx_th_uf_action0 == null) {
                _jspx_th_uf_action0 = new ActionTag();
            }
            // The page context and then the parent are set before any attribute and before
            // doStartTag, as the Tag contract requires. A null parent marks this as the outermost
            // handler, which is also where _releaseTags stops climbing.
            _jspx_th_uf_action0.setPageContext(pageContext);
            _jspx_th_uf_action0.setParent(null);
            _jspx_parent = _jspx_th_uf_action0;
            // The id "action" is the name looked up through pageContext.findAttribute right after
            // doStartTag and again on every body pass, so the id and those lookups must agree.
            _jspx_th_uf_action0.setId(StringUtils
                    .valueOf("action"));
            // The class string names ListMBeansAction, the same type the lookup result is cast to
            // below; if the action tag stored an object of another type, that cast would throw
            // ClassCastException into the catch block.
            _jspx_th_uf_action0
                    .setClass(StringUtils
                            .valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
            // The start result decides whether anything nested runs. SKIP_BODY bypasses the bean
            // set, page, header links and whole table, and control goes straight to the action
            // tag's doEndTag.
            int evalDoBody_jspx_th_uf_action0 = _jspx_th_uf_action0
                    .doStartTag();
            // These handlers are driven as plain Tag, and only a BodyTag may return
            // EVAL_BODY_BUFFERED, so that result is rejected. The JspTagException is caught by the
            // catch block at the end, which releases the open chain and hands the exception to the
            // page context.
            if (evalDoBody_jspx_th_uf_action0 == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException(
                        "Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

            // findAttribute searches the page, request, session and application scopes in that
            // order and returns null if the name is in none of them. This first lookup is also
            // used when the body is skipped.
            ListMBeansAction action = (ListMBeansAction) pageContext
                    .findAttribute("action");
            // The body loop runs at least once when the start result is not SKIP_BODY and repeats
            // while doAfterBody returns EVAL_BODY_AGAIN. With the usual single pass, everything
            // down to the end of the table is written once.
            if (evalDoBody_jspx_th_uf_action0 != Tag.SKIP_BODY) {
                do {
                    // The lookup is repeated at the top of each pass, so each pass works with
                    // whatever object is stored under "action" at that moment rather than the one
                    // read before the loop.
                    action = (ListMBeansAction) pageContext
                            .findAttribute("action");
                    out.print("\r\n ");

                    // Null only on the first pass of the action loop; later passes reuse the same
                    // DeclareBeanSetTag, which was released at the end of the previous pass and is
                    // fully set up again here.
                    if (_jspx_th_uf_declareBeanSet0 == null) {
                        _jspx_th_uf_declareBeanSet0 = new DeclareBeanSetTag();
                    }
                    _jspx_th_uf_declareBeanSet0.setPageContext(pageContext);
                    // The action handler is the parent, so a failure or SKIP_PAGE inside this
                    // block releases the bean-set handler and then the action handler.
                    _jspx_th_uf_declareBeanSet0.setParent(_jspx_th_uf_action0);
                    _jspx_parent = _jspx_th_uf_declareBeanSet0;
                    // The beans come straight from the action object. If the lookup returned null,
                    // this call throws NullPointerException, which the catch block handles like
                    // any other failure, after releasing the action handler that is still open.
                    _jspx_th_uf_declareBeanSet0.setBeans(action.getBeans());
                    // The class string tells the bean-set handler what type the beans are declared
                    // as; it is passed through StringUtils.valueOf like every other literal
                    // attribute in this method.
                    _jspx_th_uf_declareBeanSet0
                            .setClass(StringUtils
                                    .valueOf("weblogic.management.configuration.CachingRealmMBean"));
                    int evalDoBody_jspx_th_uf_declareBeanSet0 = _jspx_th_uf_declareBeanSet0
                            .doStartTag();
                    if (evalDoBody_jspx_th_uf_declareBeanSet0 == BodyTag.EVAL_BODY_BUFFERED)
                        throw new JspTagException(
                                "Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                    // Same loop shape as the action tag: one or more passes of the page block,
                    // ended when doAfterBody stops returning EVAL_BODY_AGAIN.
                    if (evalDoBody_jspx_th_uf_declareBeanSet0 != Tag.SKIP_BODY) {
                        do {
                            out.print("\r\n  ");

                            // The page handler is created on the first bean-set pass and reused on
                            // any later pass.
                            if (_jspx_th_uf_page0 == null) {
                                _jspx_th_uf_page0 = new PageTag();
                            }
                            _jspx_th_uf_page0.setPageContext(pageContext);
                            // Its parent is the bean-set handler, so the release chain from
                            // anything inside the page runs page, bean set, action.
                            _jspx_th_uf_page0
                                    .setParent(_jspx_th_uf_declareBeanSet0);
                            _jspx_parent = _jspx_th_uf_page0;
                            // PageTag encloses both the header links and the table, so a SKIP_BODY
                            // result here leaves out both and goes straight to the page's
                            // doEndTag.
                            int evalDoBody_jspx_th_uf_page0 = _jspx_th_uf_page0
                                    .doStartTag();
                            if (evalDoBody_jspx_th_uf_page0 == BodyTag.EVAL_BODY_BUFFERED)
                                throw new JspTagException(
                                        "Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                            // Each pass of this loop writes the header links and the table once;
                            // EVAL_BODY_AGAIN from the page's doAfterBody would write both again.
                            if (evalDoBody_jspx_th_uf_page0 != Tag.SKIP_BODY) {
                                do {
                                    out.print("\r\n\r\n    ");

                                    // The header-links handler is created on the first page pass
                                    // only and reused afterward.
                                    if (_jspx_th_uf_headerLinks0 == null) {
                                        _jspx_th_uf_headerLinks0 = new HeaderLinksTag();
                                    }
                                    _jspx_th_uf_headerLinks0
                                            .setPageContext(pageContext);
                                    // The page handler is the parent, which lets the header links
                                    // find their enclosing page through getParent.
                                    _jspx_th_uf_headerLinks0
                                            .setParent(_jspx_th_uf_page0);
                                    _jspx_parent = _jspx_th_uf_headerLinks0;
                                    // SKIP_BODY here leaves out only the create link; the table
                                    // that follows is outside this handler and still runs.
                                    int evalDoBody_jspx_th_uf_headerLinks0 = _jspx_th_uf_headerLinks0
                                            .doStartTag();
                                    if (evalDoBody_jspx_th_uf_headerLinks0 == BodyTag.EVAL_BODY_BUFFERED)
                                        throw new JspTagException(
                                                "Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                    if (evalDoBody_jspx_th_uf_headerLinks0 != Tag.SKIP_BODY) {
                                        do {
                                            out.print("\r\n      ");

                                            // CreateLinkTag takes no attributes and has no body
                                            // here, so it goes from doStartTag straight to
                                            // doEndTag; only the buffered start result is checked.
                                            if (_jspx_th_uf_createLink0 == null) {
                                                _jspx_th_uf_createLink0 = new CreateLinkTag();
                                            }
                                            _jspx_th_uf_createLink0
                                                    .setPageContext(pageContext);
                                            // Its parent is the header-links handler, the tag that
                                            // directly encloses it.
                                            _jspx_th_uf_createLink0
                                                    .setParent(_jspx_th_uf_headerLinks0);
                                            _jspx_parent = _jspx_th_uf_createLink0;
                                            if (_jspx_th_uf_createLink0
                                                    .doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException(
                                                        "Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            // A SKIP_PAGE end result stops the page. _jspx_parent
                                            // is nulled, the chain from this handler upward is
                                            // released, and the method returns without writing
                                            // anything further. Here _releaseTags walks
                                            // createLink, headerLinks, page, bean set and action,
                                            // and stops at the action handler's null parent,
                                            // releasing five handlers.
                                            if (_jspx_th_uf_createLink0
                                                    .doEndTag() == Tag.SKIP_PAGE) {
                                                _jspx_parent = null;
                                                _releaseTags(_jspx_th_uf_createLink0);
                                                return;
                                            }

                                            // On a normal finish the innermost-open marker moves
                                            // back to the header-links handler before this one is
                                            // released, so a later failure releases only handlers
                                            // that are still open.
                                            _jspx_parent = _jspx_th_uf_createLink0
                                                    .getParent();
                                            // The handler is released as soon as it finishes, but
                                            // the local keeps the object, so if the header-links
                                            // loop repeats, the same instance is set up again.
                                            _jspx_th_uf_createLink0.release();
                                            out.print("\r\n    ");
                                        } while (_jspx_th_uf_headerLinks0
                                                .doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                    }
                                    // The header links end the same way as every other handler:
                                    // SKIP_PAGE releases headerLinks, page, bean set and action
                                    // and returns; otherwise the marker moves back to the page
                                    // handler.
                                    if (_jspx_th_uf_headerLinks0.doEndTag() == Tag.SKIP_PAGE) {
                                        _jspx_parent = null;
                                        _releaseTags(_jspx_th_uf_headerLinks0);
                                        return;
                                    }

                                    _jspx_parent = _jspx_th_uf_headerLinks0
                                            .getParent();
                                    // The header-links handler is released before the table
                                    // starts, so the table cannot use it as a parent.
                                    _jspx_th_uf_headerLinks0.release();
                                    out.print("\r\n\r\n    ");

                                    // Created on the first page pass and reused if the page loop
                                    // repeats.
                                    if (_jspx_th_uf_table0 == null) {
                                        _jspx_th_uf_table0 = new TableTag();
                                    }
                                    _jspx_th_uf_table0.setPageContext(pageContext);
                                    // The table is a sibling of the header links under the page
                                    // handler, so its release chain is table, page, bean set,
                                    // action.
                                    _jspx_th_uf_table0
                                            .setParent(_jspx_th_uf_page0);
                                    _jspx_parent = _jspx_th_uf_table0;
                                    // SKIP_BODY from the table start means none of the 25 columns
                                    // are set up, and control goes straight to the table's
                                    // doEndTag.
                                    int evalDoBody_jspx_th_uf_table0 = _jspx_th_uf_table0
                                            .doStartTag();
                                    if (evalDoBody_jspx_th_uf_table0 == BodyTag.EVAL_BODY_BUFFERED)
                                        throw new JspTagException(
                                                "Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                    // One pass of this loop sets up all 25 columns in a fixed
                                    // order. If doAfterBody returns EVAL_BODY_AGAIN, all 25 blocks
                                    // run again on the same two column handlers.
                                    if (evalDoBody_jspx_th_uf_table0 != Tag.SKIP_BODY) {
                                        do {
                                            out.print("\r\n      ");

                                            // First use of the shared plain-column handler in this
                                            // call. Every later plain column finds it non-null and
                                            // reuses the instance after its release, so this
                                            // creation happens at most once per request.
                                            if (_jspx_th_uf_table_column0 == null) {
                                                _jspx_th_uf_table_column0 = new ColumnTag();
                                            }
                                            _jspx_th_uf_table_column0
                                                    .setPageContext(pageContext);
                                            // Every column names the table handler as its parent;
                                            // the column handlers themselves are never parents of
                                            // anything.
                                            _jspx_th_uf_table_column0
                                                    .setParent(_jspx_th_uf_table0);
                                            _jspx_parent = _jspx_th_uf_table_column0;
                                            // The attribute string picks which bean attribute this
                                            // column shows. "Name" is column 1 of 25, and the
                                            // order of these blocks is the order in which the
                                            // table handler receives its columns.
                                            _jspx_th_uf_table_column0
                                                    .setAttribute(StringUtils
                                                            .valueOf("Name"));
                                            // Column tags have no body here, so the start result
                                            // matters only for the buffered check, and control
                                            // goes straight on to doEndTag.
                                            if (_jspx_th_uf_table_column0
                                                    .doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException(
                                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            // SKIP_PAGE from a column end releases the column,
                                            // table, page, bean set and action handlers, five in
                                            // all, and returns with the table and page left
                                            // unfinished.
                                            if (_jspx_th_uf_table_column0
                                                    .doEndTag() == Tag.SKIP_PAGE) {
                                                _jspx_parent = null;
                                                _releaseTags(_jspx_th_uf_table_column0);
                                                return;
                                            }

                                            // The marker goes back to the table handler so that a
                                            // failure before the next column starts releases the
                                            // table chain, not a column that has already finished.
                                            _jspx_parent = _jspx_th_uf_table_column0
                                                    .getParent();
                                            // Releasing here and then reusing the same instance
                                            // for the next column means each block must set every
                                            // attribute it relies on, because the next block sets
                                            // the page context, parent and attribute again from
                                            // scratch.
                                            _jspx_th_uf_table_column0.release();
                                            out.print("\r\n      ");

                                            // Already non-null here because the "Name" block
                                            // created it, so this column reuses that instance; the
                                            // check only matters if blocks are moved or removed.
                                            if (_jspx_th_uf_table_column0 == null) {
                                                _jspx_th_uf_table_column0 = new ColumnTag();
                                            }
                                            _jspx_th_uf_table_column0
                                                    .setPageContext(pageContext);
                                            _jspx_th_uf_table_column0
                                                    .setParent(_jspx_th_uf_table0);
                                            _jspx_parent = _jspx_th_uf_table_column0;
                                            // Column 2 of 25, "BasicRealm". Like the other plain
                                            // columns, the shared handler never receives
                                            // setDefault in this method.
                                            _jspx_th_uf_table_column0
                                                    .setAttribute(StringUtils
                                                            .valueOf("BasicRealm"));
                                            if (_jspx_th_uf_table_column0
                                                    .doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException(
                                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            // Same SKIP_PAGE exit as every column: the five
                                            // handlers from this column up to the action handler
                                            // are released and the page stops.
                                            if (_jspx_th_uf_table_column0
                                                    .doEndTag() == Tag.SKIP_PAGE) {
                                                _jspx_parent = null;
                                                _releaseTags(_jspx_th_uf_table_column0);
                                                return;
                                            }

                                            // The marker returns to the table handler before the
                                            // release call, keeping the catch block's release
                                            // chain limited to handlers that are still open.
                                            _jspx_parent = _jspx_th_uf_table_column0
                                                    .getParent();
                                            _jspx_th_uf_table_column0.release();
                                            out.print("\r\n      ");

                                            if (_jspx_th_uf_table_column0 == null) {
                                                _jspx_th_uf_table_column0 = new ColumnTag();
                                            }
                                            _jspx_th_uf_table_column0
                                                    .setPageContext(pageContext);
                                            _jspx_th_uf_table_column0
                                                    .setParent(_jspx_th_uf_table0);
                                            _jspx_parent = _jspx_th_uf_table_column0;
                                            // Column 3 of 25, "ACLCacheEnable", the first of five
                                            // plain columns named with a CacheEnable suffix.
                                            _jspx_th_uf_table_column0
                                                    .setAttribute(StringUtils
                                                            .valueOf("ACLCacheEnable"));
                                            if (_jspx_th_uf_table_column0
                                                    .doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException(
                                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            // A SKIP_PAGE from this or any later column leaves the
                                            // rest of the columns unset, because the return skips
                                            // the remaining blocks as well as the table end.
                                            if (_jspx_th_uf_table_column0
                                                    .doEndTag() == Tag.SKIP_PAGE) {
                                                _jspx_parent = null;
                                                _releaseTags(_jspx_th_uf_table_column0);
                                                return;
                                            }

                                            _jspx_parent = _jspx_th_uf_table_column0
                                                    .getParent();
                                            _jspx_th_uf_table_column0.release();
                                            out.print("\r\n      ");

                                            if (_jspx_th_uf_table_column0 == null) {
                                                _jspx_th_uf_table_column0 = new ColumnTag();
                                            }
                                            _jspx_th_uf_table_column0
                                                    .setPageContext(pageContext);
                                            _jspx_th_uf_table_column0
                                                    .setParent(_jspx_th_uf_table0);
                                            _jspx_parent = _jspx_th_uf_table_column0;
                                            // Column 4 of 25, "AuthenticationCacheEnable", reusing
                                            // the same plain-column handler after its release.
                                            _jspx_th_uf_table_column0
                                                    .setAttribute(StringUtils
                                                            .valueOf("AuthenticationCacheEnable"));
                                            if (_jspx_th_uf_table_column0
                                                    .doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException(
                                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if (_jspx_th_uf_table_column0
                                                    .doEndTag() == Tag.SKIP_PAGE) {
                                                _jspx_parent = null;
                                                _releaseTags(_jspx_th_uf_table_column0);
                                                return;
                                            }

                                            _jspx_parent = _jspx_th_uf_table_column0
                                                    .getParent();
                                            // Each release happens before the next block's
                                            // setPageContext, so at no point are two columns
                                            // configured on this instance at once.
                                            _jspx_th_uf_table_column0.release();
                                            out.print("\r\n      ");

                                            if (_jspx_th_uf_table_column0 == null) {
                                                _jspx_th_uf_table_column0 = new ColumnTag();
                                            }
                                            _jspx_th_uf_table_column0
                                                    .setPageContext(pageContext);
                                            _jspx_th_uf_table_column0
                                                    .setParent(_jspx_th_uf_table0);
                                            _jspx_parent = _jspx_th_uf_table_column0;
                                            // Column 5 of 25, "GroupCacheEnable".
                                            _jspx_th_uf_table_column0
                                                    .setAttribute(StringUtils
                                                            .valueOf("GroupCacheEnable"));
                                            if (_jspx_th_uf_table_column0
                                                    .doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException(
                                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if (_jspx_th_uf_table_column0
                                                    .doEndTag() == Tag.SKIP_PAGE) {
                                                _jspx_parent = null;
                                                _releaseTags(_jspx_th_uf_table_column0);
                                                return;
                                            }

                                            _jspx_parent = _jspx_th_uf_table_column0
                                                    .getParent();
                                            // The handler is released and left in the local for
                                            // the next plain column.
                                            _jspx_th_uf_table_column0.release();
                                            out.print("\r\n      ");

                                            if (_jspx_th_uf_table_column0 == null) {
                                                _jspx_th_uf_table_column0 = new ColumnTag();
                                            }
                                            _jspx_th_uf_table_column0
                                                    .setPageContext(pageContext);
                                            _jspx_th_uf_table_column0
                                                    .setParent(_jspx_th_uf_table0);
                                            _jspx_parent = _jspx_th_uf_table_column0;
                                            // Column 6 of 25, "UserCacheEnable".
                                            _jspx_th_uf_table_column0
                                                    .setAttribute(StringUtils
                                                            .valueOf("UserCacheEnable"));
                                            if (_jspx_th_uf_table_column0
                                                    .doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException(
                                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if (_jspx_th_uf_table_column0
                                                    .doEndTag() == Tag.SKIP_PAGE) {
                                                _jspx_parent = null;
                                                _releaseTags(_jspx_th_uf_table_column0);
                                                return;
                                            }

                                            _jspx_parent = _jspx_th_uf_table_column0
                                                    .getParent();
                                            // Released as usual; the marker already points back to
                                            // the table handler.
                                            _jspx_th_uf_table_column0.release();
                                            out.print("\r\n      ");

                                            if (_jspx_th_uf_table_column0 == null) {
                                                _jspx_th_uf_table_column0 = new ColumnTag();
                                            }
                                            _jspx_th_uf_table_column0
                                                    .setPageContext(pageContext);
                                            _jspx_th_uf_table_column0
                                                    .setParent(_jspx_th_uf_table0);
                                            _jspx_parent = _jspx_th_uf_table_column0;
                                            // Column 7 of 25, "PermissionCacheEnable", the last of
                                            // the CacheEnable columns.
                                            _jspx_th_uf_table_column0
                                                    .setAttribute(StringUtils
                                                            .valueOf("PermissionCacheEnable"));
                                            if (_jspx_th_uf_table_column0
                                                    .doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException(
                                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if (_jspx_th_uf_table_column0
                                                    .doEndTag() == Tag.SKIP_PAGE) {
                                                _jspx_parent = null;
                                                _releaseTags(_jspx_th_uf_table_column0);
                                                return;
                                            }

                                            _jspx_parent = _jspx_th_uf_table_column0
                                                    .getParent();
                                            // After this release only one plain column, "Notes",
                                            // remains before the handler switches to the second
                                            // shared column.
                                            _jspx_th_uf_table_column0.release();
                                            out.print("\r\n      ");

                                            if (_jspx_th_uf_table_column0 == null) {
                                                _jspx_th_uf_table_column0 = new ColumnTag();
                                            }
                                            _jspx_th_uf_table_column0
                                                    .setPageContext(pageContext);
                                            _jspx_th_uf_table_column0
                                                    .setParent(_jspx_th_uf_table0);
                                            _jspx_parent = _jspx_th_uf_table_column0;
                                            // Column 8 of 25, "Notes", the last column on the
                                            // plain-column handler; from here on the second shared
                                            // column handler is used.
                                            _jspx_th_uf_table_column0
                                                    .setAttribute(StringUtils
                                                            .valueOf("Notes"));
                                            if (_jspx_th_uf_table_column0
                                                    .doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException(
                                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if (_jspx_th_uf_table_column0
                                                    .doEndTag() == Tag.SKIP_PAGE) {
                                                _jspx_parent = null;
                                                _releaseTags(_jspx_th_uf_table_column0);
                                                return;
                                            }

                                            _jspx_parent = _jspx_th_uf_table_column0
                                                    .getParent();
                                            // Final release of the plain-column handler in this
                                            // table pass; it is not touched again unless the table
                                            // loop repeats.
                                            _jspx_th_uf_table_column0.release();
                                            out.print("\r\n\r\n        ");

                                            // First use of the second shared column handler in
                                            // this call, so this creates it; the 16 later blocks
                                            // that use it find it non-null.
                                            if (_jspx_th_uf_table_column1 == null) {
                                                _jspx_th_uf_table_column1 = new ColumnTag();
                                            }
                                            _jspx_th_uf_table_column1
                                                    .setPageContext(pageContext);
                                            _jspx_th_uf_table_column1
                                                    .setParent(_jspx_th_uf_table0);
                                            _jspx_parent = _jspx_th_uf_table_column1;
                                            // Column 9 of 25, "ACLCacheSize", the first of 17
                                            // columns on this handler.
                                            _jspx_th_uf_table_column1
                                                    .setAttribute(StringUtils
                                                            .valueOf("ACLCacheSize"));
                                            // Passes the string "false" through Boolean.valueOf,
                                            // which returns TRUE only for a case-insensitive
                                            // "true", so the column receives Boolean.FALSE. This
                                            // setter is called in all 17 blocks of this handler,
                                            // so no column depends on what the previous one left
                                            // set.
                                            _jspx_th_uf_table_column1
                                                    .setDefault(Boolean.valueOf(
                                                            StringUtils
                                                                    .valueOf("false")));
                                            if (_jspx_th_uf_table_column1
                                                    .doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException(
                                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            // The SKIP_PAGE exit from this handler releases the
                                            // same five-handler chain as from the plain columns,
                                            // because its parent is also the table handler.
                                            if (_jspx_th_uf_table_column1
                                                    .doEndTag() == Tag.SKIP_PAGE) {
                                                _jspx_parent = null;
                                                _releaseTags(_jspx_th_uf_table_column1);
                                                return;
                                            }

                                            _jspx_parent = _jspx_th_uf_table_column1
                                                    .getParent();
                                            // Released straight after finishing; the next block
                                            // sets its page context, parent, attribute and default
                                            // again.
                                            _jspx_th_uf_table_column1.release();
                                            out.print("\r\n        ");

                                            if (_jspx_th_uf_table_column1 == null) {
                                                _jspx_th_uf_table_column1 = new ColumnTag();
                                            }
                                            _jspx_th_uf_table_column1
                                                    .setPageContext(pageContext);
                                            _jspx_th_uf_table_column1
                                                    .setParent(_jspx_th_uf_table0);
                                            _jspx_parent = _jspx_th_uf_table_column1;
                                            // Column 10 of 25, "ACLCacheTTLPositive", paired with
                                            // the negative TTL column that follows.
                                            _jspx_th_uf_table_column1
                                                    .setAttribute(StringUtils
                                                            .valueOf("ACLCacheTTLPositive"));
                                            // Same FALSE default as the other 16 columns on this
                                            // handler; changing the string to "true" here would
                                            // affect only this column.
                                            _jspx_th_uf_table_column1
                                                    .setDefault(Boolean.valueOf(
                                                            StringUtils
                                                                    .valueOf("false")));
                                            if (_jspx_th_uf_table_column1
                                                    .doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException(
                                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if (_jspx_th_uf_table_column1
                                                    .doEndTag() == Tag.SKIP_PAGE) {
                                                _jspx_parent = null;
                                                _releaseTags(_jspx_th_uf_table_column1);
                                                return;
                                            }

                                            _jspx_parent = _jspx_th_uf_table_column1
                                                    .getParent();
                                            // Release before reuse, as in every other column
                                            // block.
                                            _jspx_th_uf_table_column1.release();
                                            out.print("\r\n        ");

                                            if (_jspx_th_uf_table_column1 == null) {
                                                _jspx_th_uf_table_column1 = new ColumnTag();
                                            }
                                            _jspx_th_uf_table_column1
                                                    .setPageContext(pageContext);
                                            _jspx_th_uf_table_column1
                                                    .setParent(_jspx_th_uf_table0);
                                            _jspx_parent = _jspx_th_uf_table_column1;
                                            // Column 11 of 25, "ACLCacheTTLNegative", which closes
                                            // the three ACL columns on this handler.
                                            _jspx_th_uf_table_column1
                                                    .setAttribute(StringUtils
                                                            .valueOf("ACLCacheTTLNegative"));
                                            _jspx_th_uf_table_column1
                                                    .setDefault(Boolean.valueOf(
                                                            StringUtils
                                                                    .valueOf("false")));
                                            if (_jspx_th_uf_table_column1
                                                    .doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException(
                                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if (_jspx_th_uf_table_column1
                                                    .doEndTag() == Tag.SKIP_PAGE) {
                                                _jspx_parent = null;
                                                _releaseTags(_jspx_th_uf_table_column1);
                                                return;
                                            }

                                            _jspx_parent = _jspx_th_uf_table_column1
                                                    .getParent();
                                            _jspx_th_uf_table_column1.release();
                                            out.print("\r\n        ");

                                            if (_jspx_th_uf_table_column1 == null) {
                                                _jspx_th_uf_table_column1 = new ColumnTag();
                                            }
                                            _jspx_th_uf_table_column1
                                                    .setPageContext(pageContext);
                                            _jspx_th_uf_table_column1
                                                    .setParent(_jspx_th_uf_table0);
                                            _jspx_parent = _jspx_th_uf_table_column1;
                                            // Column 12 of 25, "AuthenticationCacheSize", the
                                            // first of three authentication columns on this
                                            // handler.
                                            _jspx_th_uf_table_column1
                                                    .setAttribute(StringUtils
                                                            .valueOf("AuthenticationCacheSize"));
                                            // Boolean.FALSE again, obtained from "false" through
                                            // Boolean.valueOf.
                                            _jspx_th_uf_table_column1
                                                    .setDefault(Boolean.valueOf(
                                                            StringUtils
                                                                    .valueOf("false")));
                                            if (_jspx_th_uf_table_column1
                                                    .doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException(
                                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if (_jspx_th_uf_table_column1
                                                    .doEndTag() == Tag.SKIP_PAGE) {
                                                _jspx_parent = null;
                                                _releaseTags(_jspx_th_uf_table_column1);
                                                return;
                                            }

                                            _jspx_parent = _jspx_th_uf_table_column1
                                                    .getParent();
                                            _jspx_th_uf_table_column1.release();
                                            out.print("\r\n        ");

                                            if (_jspx_th_uf_table_column1 == null) {
                                                _jspx_th_uf_table_column1 = new ColumnTag();
                                            }
                                            _jspx_th_uf_table_column1
                                                    .setPageContext(pageContext);
                                            _jspx_th_uf_table_column1
                                                    .setParent(_jspx_th_uf_table0);
                                            _jspx_parent = _jspx_th_uf_table_column1;
                                            // Column 13 of 25, "AuthenticationCacheTTLPositive".
                                            _jspx_th_uf_table_column1
                                                    .setAttribute(StringUtils
                                                            .valueOf("AuthenticationCacheTTLPositive"));
                                            _jspx_th_uf_table_column1
                                                    .setDefault(Boolean.valueOf(
                                                            StringUtils
                                                                    .valueOf("false")));
                                            if (_jspx_th_uf_table_column1
                                                    .doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException(
                                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if (_jspx_th_uf_table_column1
                                                    .doEndTag() == Tag.SKIP_PAGE) {
                                                _jspx_parent = null;
                                                _releaseTags(_jspx_th_uf_table_column1);
                                                return;
                                            }

                                            _jspx_parent = _jspx_th_uf_table_column1
                                                    .getParent();
                                            _jspx_th_uf_table_column1.release();
                                            out.print("\r\n        ");

                                            if (_jspx_th_uf_table_column1 == null) {
                                                _jspx_th_uf_table_column1 = new ColumnTag();
                                            }
                                            _jspx_th_uf_table_column1
                                                    .setPageContext(pageContext);
                                            _jspx_th_uf_table_column1
                                                    .setParent(_jspx_th_uf_table0);
                                            _jspx_parent = _jspx_th_uf_table_column1;
                                            // Column 14 of 25, "AuthenticationCacheTTLNegative".
                                            _jspx_th_uf_table_column1
                                                    .setAttribute(StringUtils
                                                            .valueOf("AuthenticationCacheTTLNegative"));
                                            _jspx_th_uf_table_column1
                                                    .setDefault(Boolean.valueOf(
                                                            StringUtils
                                                                    .valueOf("false")));
                                            if (_jspx_th_uf_table_column1
                                                    .doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException(
                                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if (_jspx_th_uf_table_column1
                                                    .doEndTag() == Tag.SKIP_PAGE) {
                                                _jspx_parent = null;
                                                _releaseTags(_jspx_th_uf_table_column1);
                                                return;
                                            }

                                            _jspx_parent = _jspx_th_uf_table_column1
                                                    .getParent();
                                            _jspx_th_uf_table_column1.release();
                                            out.print("\r\n        ");

                                            if (_jspx_th_uf_table_column1 == null) {
                                                _jspx_th_uf_table_column1 = new ColumnTag();
                                            }
                                            _jspx_th_uf_table_column1
                                                    .setPageContext(pageContext);
                                            _jspx_th_uf_table_column1
                                                    .setParent(_jspx_th_uf_table0);
                                            _jspx_parent = _jspx_th_uf_table_column1;
                                            // Column 15 of 25, "CacheCaseSensitive", the only
                                            // column here that does not belong to one of the
                                            // per-cache groups of size and TTL columns.
                                            _jspx_th_uf_table_column1
                                                    .setAttribute(StringUtils
                                                            .valueOf("CacheCaseSensitive"));
                                            // Same FALSE default as its neighbours.
                                            _jspx_th_uf_table_column1
                                                    .setDefault(Boolean.valueOf(
                                                            StringUtils
                                                                    .valueOf("false")));
                                            if (_jspx_th_uf_table_column1
                                                    .doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException(
                                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if (_jspx_th_uf_table_column1
                                                    .doEndTag() == Tag.SKIP_PAGE) {
                                                _jspx_parent = null;
                                                _releaseTags(_jspx_th_uf_table_column1);
                                                return;
                                            }

                                            _jspx_parent = _jspx_th_uf_table_column1
                                                    .getParent();
                                            _jspx_th_uf_table_column1.release();
                                            out.print("\r\n        ");

                                            if (_jspx_th_uf_table_column1 == null) {
                                                _jspx_th_uf_table_column1 = new ColumnTag();
                                            }
                                            _jspx_th_uf_table_column1
                                                    .setPageContext(pageContext);
                                            _jspx_th_uf_table_column1
                                                    .setParent(_jspx_th_uf_table0);
                                            _jspx_parent = _jspx_th_uf_table_column1;
                                            // Column 16 of 25, "GroupCacheSize", the first of four
                                            // group columns, one more than the other groups
                                            // because of the membership TTL.
                                            _jspx_th_uf_table_column1
                                                    .setAttribute(StringUtils
                                                            .valueOf("GroupCacheSize"));
                                            _jspx_th_uf_table_column1
                                                    .setDefault(Boolean.valueOf(
                                                            StringUtils
                                                                    .valueOf("false")));
                                            if (_jspx_th_uf_table_column1
                                                    .doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException(
                                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if (_jspx_th_uf_table_column1
                                                    .doEndTag() == Tag.SKIP_PAGE) {
                                                _jspx_parent = null;
                                                _releaseTags(_jspx_th_uf_table_column1);
                                                return;
                                            }

                                            _jspx_parent = _jspx_th_uf_table_column1
                                                    .getParent();
                                            _jspx_th_uf_table_column1.release();
                                            out.print("\r\n        ");

                                            if (_jspx_th_uf_table_column1 == null) {
                                                _jspx_th_uf_table_column1 = new ColumnTag();
                                            }
                                            _jspx_th_uf_table_column1
                                                    .setPageContext(pageContext);
                                            _jspx_th_uf_table_column1
                                                    .setParent(_jspx_th_uf_table0);
                                            _jspx_parent = _jspx_th_uf_table_column1;
                                            // Column 17 of 25, "GroupCacheTTLPositive".
                                            _jspx_th_uf_table_column1
                                                    .setAttribute(StringUtils
                                                            .valueOf("GroupCacheTTLPositive"));
                                            _jspx_th_uf_table_column1
                                                    .setDefault(Boolean.valueOf(
                                                            StringUtils
                                                                    .valueOf("false")));
                                            if (_jspx_th_uf_table_column1
                                                    .doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException(
                                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if (_jspx_th_uf_table_column1
                                                    .doEndTag() == Tag.SKIP_PAGE) {
                                                _jspx_parent = null;
                                                _releaseTags(_jspx_th_uf_table_column1);
                                                return;
                                            }

                                            _jspx_parent = _jspx_th_uf_table_column1
                                                    .getParent();
                                            _jspx_th_uf_table_column1.release();
                                            out.print("\r\n        ");

                                            if (_jspx_th_uf_table_column1 == null) {
                                                _jspx_th_uf_table_column1 = new ColumnTag();
                                            }
                                            _jspx_th_uf_table_column1
                                                    .setPageContext(pageContext);
                                            _jspx_th_uf_table_column1
                                                    .setParent(_jspx_th_uf_table0);
                                            _jspx_parent = _jspx_th_uf_table_column1;
                                            // Column 18 of 25, "GroupCacheTTLNegative".
                                            _jspx_th_uf_table_column1
                                                    .setAttribute(StringUtils
                                                            .valueOf("GroupCacheTTLNegative"));
                                            _jspx_th_uf_table_column1
                                                    .setDefault(Boolean.valueOf(
                                                            StringUtils
                                                                    .valueOf("false")));
                                            if (_jspx_th_uf_table_column1
                                                    .doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException(
                                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if (_jspx_th_uf_table_column1
                                                    .doEndTag() == Tag.SKIP_PAGE) {
                                                _jspx_parent = null;
                                                _releaseTags(_jspx_th_uf_table_column1);
                                                return;
                                            }

                                            _jspx_parent = _jspx_th_uf_table_column1
                                                    .getParent();
                                            _jspx_th_uf_table_column1.release();
                                            out.print("\r\n        ");

                                            if (_jspx_th_uf_table_column1 == null) {
                                                _jspx_th_uf_table_column1 = new ColumnTag();
                                            }
                                            _jspx_th_uf_table_column1
                                                    .setPageContext(pageContext);
                                            _jspx_th_uf_table_column1
                                                    .setParent(_jspx_th_uf_table0);
                                            _jspx_parent = _jspx_th_uf_table_column1;
                                            // Column 19 of 25, "GroupMembershipCacheTTL", a single
                                            // TTL column rather than a positive and negative pair.
                                            _jspx_th_uf_table_column1
                                                    .setAttribute(StringUtils
                                                            .valueOf("GroupMembershipCacheTTL"));
                                            _jspx_th_uf_table_column1
                                                    .setDefault(Boolean.valueOf(
                                                            StringUtils
                                                                    .valueOf("false")));
                                            if (_jspx_th_uf_table_column1
                                                    .doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException(
                                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if (_jspx_th_uf_table_column1
                                                    .doEndTag() == Tag.SKIP_PAGE) {
                                                _jspx_parent = null;
                                                _releaseTags(_jspx_th_uf_table_column1);
                                                return;
                                            }

                                            _jspx_parent = _jspx_th_uf_table_column1
                                                    .getParent();
                                            _jspx_th_uf_table_column1.release();
                                            out.print("\r\n        ");

                                            if (_jspx_th_uf_table_column1 == null) {
                                                _jspx_th_uf_table_column1 = new ColumnTag();
                                            }
                                            _jspx_th_uf_table_column1
                                                    .setPageContext(pageContext);
                                            _jspx_th_uf_table_column1
                                                    .setParent(_jspx_th_uf_table0);
                                            _jspx_parent = _jspx_th_uf_table_column1;
                                            // Column 20 of 25, "PermissionCacheSize", the first of
                                            // three permission columns.
                                            _jspx_th_uf_table_column1
                                                    .setAttribute(StringUtils
                                                            .valueOf("PermissionCacheSize"));
                                            _jspx_th_uf_table_column1
                                                    .setDefault(Boolean.valueOf(
                                                            StringUtils
                                                                    .valueOf("false")));
                                            if (_jspx_th_uf_table_column1
                                                    .doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException(
                                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if (_jspx_th_uf_table_column1
                                                    .doEndTag() == Tag.SKIP_PAGE) {
                                                _jspx_parent = null;
                                                _releaseTags(_jspx_th_uf_table_column1);
                                                return;
                                            }

                                            _jspx_parent = _jspx_th_uf_table_column1
                                                    .getParent();
                                            _jspx_th_uf_table_column1.release();
                                            out.print("\r\n        ");

                                            if (_jspx_th_uf_table_column1 == null) {
                                                _jspx_th_uf_table_column1 = new ColumnTag();
                                            }
                                            _jspx_th_uf_table_column1
                                                    .setPageContext(pageContext);
                                            _jspx_th_uf_table_column1
                                                    .setParent(_jspx_th_uf_table0);
                                            _jspx_parent = _jspx_th_uf_table_column1;
                                            // Column 21 of 25, "PermissionCacheTTLPositive".
                                            _jspx_th_uf_table_column1
                                                    .setAttribute(StringUtils
                                                            .valueOf("PermissionCacheTTLPositive"));
                                            _jspx_th_uf_table_column1
                                                    .setDefault(Boolean.valueOf(
                                                            StringUtils
                                                                    .valueOf("false")));
                                            if (_jspx_th_uf_table_column1
                                                    .doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException(
                                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if (_jspx_th_uf_table_column1
                                                    .doEndTag() == Tag.SKIP_PAGE) {
                                                _jspx_parent = null;
                                                _releaseTags(_jspx_th_uf_table_column1);
                                                return;
                                            }

                                            _jspx_parent = _jspx_th_uf_table_column1
                                                    .getParent();
                                            _jspx_th_uf_table_column1.release();
                                            out.print("\r\n        ");

                                            if (_jspx_th_uf_table_column1 == null) {
                                                _jspx_th_uf_table_column1 = new ColumnTag();
                                            }
                                            _jspx_th_uf_table_column1
                                                    .setPageContext(pageContext);
                                            _jspx_th_uf_table_column1
                                                    .setParent(_jspx_th_uf_table0);
                                            _jspx_parent = _jspx_th_uf_table_column1;
                                            // Column 22 of 25, "PermissionCacheTTLNegative".
                                            _jspx_th_uf_table_column1
                                                    .setAttribute(StringUtils
                                                            .valueOf("PermissionCacheTTLNegative"));
                                            _jspx_th_uf_table_column1
                                                    .setDefault(Boolean.valueOf(
                                                            StringUtils
                                                                    .valueOf("false")));
                                            if (_jspx_th_uf_table_column1
                                                    .doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException(
                                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if (_jspx_th_uf_table_column1
                                                    .doEndTag() == Tag.SKIP_PAGE) {
                                                _jspx_parent = null;
                                                _releaseTags(_jspx_th_uf_table_column1);
                                                return;
                                            }

                                            _jspx_parent = _jspx_th_uf_table_column1
                                                    .getParent();
                                            _jspx_th_uf_table_column1.release();
                                            out.print("\r\n        ");

                                            if (_jspx_th_uf_table_column1 == null) {
                                                _jspx_th_uf_table_column1 = new ColumnTag();
                                            }
                                            _jspx_th_uf_table_column1
                                                    .setPageContext(pageContext);
                                            _jspx_th_uf_table_column1
                                                    .setParent(_jspx_th_uf_table0);
                                            _jspx_parent = _jspx_th_uf_table_column1;
                                            // Column 23 of 25, "UserCacheSize", the first of the
                                            // last three columns.
                                            _jspx_th_uf_table_column1
                                                    .setAttribute(StringUtils
                                                            .valueOf("UserCacheSize"));
                                            _jspx_th_uf_table_column1
                                                    .setDefault(Boolean.valueOf(
                                                            StringUtils
                                                                    .valueOf("false")));
                                            if (_jspx_th_uf_table_column1
                                                    .doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException(
                                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if (_jspx_th_uf_table_column1
                                                    .doEndTag() == Tag.SKIP_PAGE) {
                                                _jspx_parent = null;
                                                _releaseTags(_jspx_th_uf_table_column1);
                                                return;
                                            }

                                            _jspx_parent = _jspx_th_uf_table_column1
                                                    .getParent();
                                            _jspx_th_uf_table_column1.release();
                                            out.print("\r\n        ");

                                            if (_jspx_th_uf_table_column1 == null) {
                                                _jspx_th_uf_table_column1 = new ColumnTag();
                                            }
                                            _jspx_th_uf_table_column1
                                                    .setPageContext(pageContext);
                                            _jspx_th_uf_table_column1
                                                    .setParent(_jspx_th_uf_table0);
                                            _jspx_parent = _jspx_th_uf_table_column1;
                                            // Column 24 of 25, "UserCacheTTLPositive".
                                            _jspx_th_uf_table_column1
                                                    .setAttribute(StringUtils
                                                            .valueOf("UserCacheTTLPositive"));
                                            _jspx_th_uf_table_column1
                                                    .setDefault(Boolean.valueOf(
                                                            StringUtils
                                                                    .valueOf("false")));
                                            if (_jspx_th_uf_table_column1
                                                    .doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException(
                                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if (_jspx_th_uf_table_column1
                                                    .doEndTag() == Tag.SKIP_PAGE) {
                                                _jspx_parent = null;
                                                _releaseTags(_jspx_th_uf_table_column1);
                                                return;
                                            }

                                            _jspx_parent = _jspx_th_uf_table_column1
                                                    .getParent();
                                            _jspx_th_uf_table_column1.release();
                                            out.print("\r\n        ");

                                            if (_jspx_th_uf_table_column1 == null) {
                                                _jspx_th_uf_table_column1 = new ColumnTag();
                                            }
                                            _jspx_th_uf_table_column1
                                                    .setPageContext(pageContext);
                                            _jspx_th_uf_table_column1
                                                    .setParent(_jspx_th_uf_table0);
                                            _jspx_parent = _jspx_th_uf_table_column1;
                                            // Column 25 of 25, "UserCacheTTLNegative", the last
                                            // column. Adding a column means adding a block like
                                            // this before the table's doAfterBody call.
                                            _jspx_th_uf_table_column1
                                                    .setAttribute(StringUtils
                                                            .valueOf("UserCacheTTLNegative"));
                                            _jspx_th_uf_table_column1
                                                    .setDefault(Boolean.valueOf(
                                                            StringUtils
                                                                    .valueOf("false")));
                                            if (_jspx_th_uf_table_column1
                                                    .doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException(
                                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if (_jspx_th_uf_table_column1
                                                    .doEndTag() == Tag.SKIP_PAGE) {
                                                _jspx_parent = null;
                                                _releaseTags(_jspx_th_uf_table_column1);
                                                return;
                                            }

                                            _jspx_parent = _jspx_th_uf_table_column1
                                                    .getParent();
                                            // The last column release of the pass. The table's
                                            // doAfterBody is consulted next, and its
                                            // EVAL_BODY_AGAIN would run all 25 blocks again.
                                            _jspx_th_uf_table_column1.release();
                                            out.print("\r\n\r\n    ");
                                        } while (_jspx_th_uf_table0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                    }
                                    // The table ends after all its columns. SKIP_PAGE here
                                    // releases table, page, bean set and action, four handlers,
                                    // and returns.
                                    if (_jspx_th_uf_table0.doEndTag() == Tag.SKIP_PAGE) {
                                        _jspx_parent = null;
                                        _releaseTags(_jspx_th_uf_table0);
                                        return;
                                    }

                                    // The marker returns to the page handler, which is still open,
                                    // before the table is released.
                                    _jspx_parent = _jspx_th_uf_table0
                                            .getParent();
                                    _jspx_th_uf_table0.release();
                                    out.print("\r\n  ");
                                } while (_jspx_th_uf_page0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                            }
                            // The page handler ends after both the header links and the table;
                            // SKIP_PAGE releases page, bean set and action and returns.
                            if (_jspx_th_uf_page0.doEndTag() == Tag.SKIP_PAGE) {
                                _jspx_parent = null;
                                _releaseTags(_jspx_th_uf_page0);
                                return;
                            }

                            // Back to the bean-set handler as innermost open handler, so a failure
                            // on a later bean-set pass releases that handler and the action
                            // handler.
                            _jspx_parent = _jspx_th_uf_page0.getParent();
                            _jspx_th_uf_page0.release();
                            out.print("\r\n ");
                        } while (_jspx_th_uf_declareBeanSet0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                    }
                    // The bean set ends after all its passes; SKIP_PAGE here releases it and the
                    // action handler.
                    if (_jspx_th_uf_declareBeanSet0.doEndTag() == Tag.SKIP_PAGE) {
                        _jspx_parent = null;
                        _releaseTags(_jspx_th_uf_declareBeanSet0);
                        return;
                    }

                    // The marker moves to the action handler, the only one still open.
                    _jspx_parent = _jspx_th_uf_declareBeanSet0.getParent();
                    _jspx_th_uf_declareBeanSet0.release();
                    out.print("\r\n");
                } while (_jspx_th_uf_action0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            }
            // The outermost end: SKIP_PAGE releases only the action handler and returns, skipping
            // the final line break.
            if (_jspx_th_uf_action0.doEndTag() == Tag.SKIP_PAGE) {
                _jspx_parent = null;
                _releaseTags(_jspx_th_uf_action0);
                return;
            }

            // The action handler's parent is null, so after this the marker is null and a later
            // failure releases nothing.
            _jspx_parent = _jspx_th_uf_action0.getParent();
            _jspx_th_uf_action0.release();
            action = (ListMBeansAction) pageContext.findAttribute("action");
            out.print("\r\n\r\n");
        } catch (Throwable t) {
            // Pops any body writers still stacked above the page's own writer, so the exception
            // handling writes to the page's output rather than to a nested body buffer. The loop
            // stops when the writer is back to the original or null.
            while ((out != null) && (out != _originalOut)) {
                out = pageContext.popBody();
            }

            // Releases the innermost open handler and every ancestor. If the failure happened
            // inside a column, that is the column, table, page, bean set and action; if no handler
            // is open, the marker is null and nothing is released.
            _releaseTags(_jspx_parent);

            ((PageContextImpl) pageContext).handlePageException(t);
        }
    }

    /**
     * Walks from the given handler up through getParent, releasing each one, and stops at the
     * first null parent; a null argument does nothing. It is static and holds no state, and it is
     * used for both SKIP_PAGE exits and failures.
     */
    private static void _releaseTags(Tag tag) {
        while (tag != null) {
            Tag oldTag = tag;

            // The parent is read before release is called, so the walk can still climb even if
            // release clears the handler's parent link.
            tag = tag.getParent();
            try {
                // A release that throws is ignored so the remaining ancestors still get released,
                // and so cleanup during failure handling cannot replace the original throwable.
                oldTag.release();
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Runs the same staleness test as _isStale on a checker the caller supplies, so it can be used
     * without a servlet instance. It returns true exactly when the checker reports the resource
     * stale against the same fixed path, long, string and time-zone ID.
     */
    public static boolean _staticIsStale(StaleChecker checker) {
        Object page = null;
        long lastModified = 0;

        // The arguments must stay identical to those in _isStale, or the static and instance
        // checks would give different answers for the same resource.
        if (checker.isResourceStale("/domain/CachingRealmTable.jsp",
                1077838320859L, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }

        return false;
    }
}
