/*
 * Serves one console page as a servlet. _jspService prints fixed line breaks and drives a fixed
 * nest of tag handlers: an action tag encloses a bean-set tag, which encloses a page tag holding a
 * header-links tag with one create-link tag and a table tag with eight column tags. Each handler
 * gets its page context and parent, is started, loops over its body while doAfterBody asks, and is
 * then ended and released; a SKIP_PAGE from any end call stops the request. The local _jspx_parent
 * tracks the innermost open tag so that _releaseTags can free the open chain on an early stop or a
 * failure. _isStale and _staticIsStale run the same staleness test on the page source, one through
 * this servlet's context and one through a supplied checker.
 */
package weblogic.management.console.webapp._war._webapp;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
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
 * Renders the ServletTable page: an action tag wraps a bean-set tag, which wraps a page tag. The
 * page tag holds header links and a table of servlet columns.
 */
public final class __servlettable extends JspBase implements StaleIndicator
{

    /**
     * Reports whether the page source at "/war/webapp/ServletTable.jsp" is stale against the
     * recorded time stamp, version string and time zone. True means this class no longer matches
     * its source.
     */
    public boolean _isStale()
    {
        // The servlet context must also be a StaleChecker; any other context makes this cast throw
        // ClassCastException.
        StaleChecker staleChecker = (StaleChecker)this.getServletConfig().
            getServletContext();
        String resources = null;
        long lastModified = 0L;
        // The checker alone decides the answer; the path, time stamp, version string and time zone
        // passed here are the same four values _staticIsStale passes.
        if(staleChecker.isResourceStale(resources = "/war/webapp/ServletTable.jsp", 1077838327109L, "7.0.5.0", "America/Los_Angeles"))
        {
            // The if with two returns gives the same result as returning the checker's answer
            // directly.
            return true;
        }
        return false;
    }




    /**
     * Writes the page through the nested tags. Every exception, including tag errors, is caught
     * and passed on to the page-context error handling.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        // Looked up on each request through the servlet's configuration; it is the same context
        // that _isStale casts to StaleChecker.
        ServletConfig config = this.getServletConfig();
        ServletContext application = config.getServletContext();
        // page refers to this servlet instance and is cast back to JspBase when the page context
        // is built.
        Object page = this;
        int __indent = 0;
        int __partnum = 0;
        int __tagNumber = 0;
        // _tag0 starts at zero and the first doStartTag overwrites it before it is ever read.
        int _tag0 = 0;
        int _bufferedTags = 0;
        // The handler slots are locals, so each request builds its own handlers and two threads
        // never share one.
        weblogic.management.console.tags.deprecated.ActionTag _jspx_th_action_0 = null;
        weblogic.management.console.tags.deprecated.CreateLinkTag _jspx_th_link_0 = null;
        weblogic.management.console.tags.deprecated.DeclareBeanSetTag _jspx_th_bean_0 = null;
        weblogic.management.console.tags.HeaderLinksTag _jspx_th_headerlinks_0 = null;
        weblogic.management.console.tags.table.TableTag _jspx_th_table_0 = null;
        weblogic.management.console.tags.deprecated.PageTag _jspx_th_page_0 = null;
        weblogic.management.console.tags.table.ColumnTag _jspx_th_column_0 = null;
        // Null here and null again once the action tag closes, because the action tag's parent is
        // set to null.
        Tag _jspx_parent = null;
        // Failures go to "/common/error.jsp". The page joins the session, uses an 8192-byte output
        // buffer and flushes it automatically when full.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext((JspBase)page, request, response, "/common/error.jsp", true, 8192, true);
        // The page's fixed text is printed through out.
        JspWriter out = pageContext.getOut();
        // _originalOut keeps the first writer; the catch block pops pushed body writers until out
        // is back to it before the error handling runs.
        JspWriter _originalOut = out;
        // Makes sure a session exists, creating one if needed, before any output is written.
        request.getSession(true);
        // Everything from here to the last print shares one catch for Throwable, so an Error ends
        // up in handlePageException just as an exception does.
        try {
    // Text before the action tag is printed once per request, outside every tag loop.
    out.print("\r\n\r\n\r\n");
    // Each tag handler is created at most once per request and set up again before every use, so
    // one instance can serve several uses in turn.
    if (_jspx_th_action_0 == null) {
        // On this first use the test is true, since the slot was declared null just above.
        _jspx_th_action_0 = new weblogic.management.console.tags.deprecated.ActionTag();
    }
    // Set before doStartTag, because the handler reaches the writer and the page attributes only
    // through its page context.
    _jspx_th_action_0.setPageContext(pageContext);
    // A null parent marks the action tag as the top of the chain, so _releaseTags stops after
    // releasing it.
    _jspx_th_action_0.setParent(null);
    // From here on the action tag is the innermost open tag, so a failure releases it.
    _jspx_parent = _jspx_th_action_0;
    // Uses the same name, "action", that the findAttribute calls below look up.
    _jspx_th_action_0.setId(StringUtils
            .valueOf("action"));
    // The class is passed as a fully qualified name string, not a Class object; it names the same
    // ListMBeansAction type that the casts below expect.
    _jspx_th_action_0
            .setClass(StringUtils
                    .valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
    // The result is tested twice in a row: first against EVAL_BODY_BUFFERED, then against
    // SKIP_BODY.
    _tag0 = _jspx_th_action_0.doStartTag();
    // ActionTag is handled only as a plain Tag. No body-content buffer is set up for it, so a
    // buffered-body request cannot be honoured and is reported as a tag error.
    if (_tag0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        // Thrown while the action tag is still recorded as the innermost open tag, so the catch
        // block releases it.
        throw new JspTagException(
                "Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    // Reads back the "action" attribute that the action tag is expected to have stored, searching
    // page, request, session and application scopes in that order. A value of another type throws
    // ClassCastException, which goes to the catch below and then to the error page.
    ListMBeansAction action2 = (ListMBeansAction) pageContext
            .findAttribute("action");
    // The body runs at least once unless doStartTag returns SKIP_BODY. It repeats while
    // doAfterBody returns EVAL_BODY_AGAIN. This rule holds for every do/while tag loop below.
    if (_tag0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // Every line printed and every tag run inside this loop repeats when the action tag asks
        // for its body again.
        do {
            // Re-read on each pass of the body loop, so a new object stored by the action tag
            // between passes is the one used.
            ListMBeansAction action3 = (ListMBeansAction) pageContext
                    .findAttribute("action");

            out.print("\r\n");
            // On a second pass of the action loop the bean-set handler already exists and is
            // reused rather than built again.
            if (_jspx_th_bean_0 == null) {
                _jspx_th_bean_0 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
            }
            _jspx_th_bean_0.setPageContext(pageContext);
            // The nesting set here is what the bean-set tag sees through getParent. It is also the
            // chain that _releaseTags walks.
            _jspx_th_bean_0.setParent(_jspx_th_action_0);
            // From here a failure releases the bean-set tag and then the action tag.
            _jspx_parent = _jspx_th_bean_0;
            // If no "action" attribute is found, findAttribute returns null, action3 is null, and
            // this call throws NullPointerException, which ends in the catch block and the error
            // page.
            _jspx_th_bean_0.setBeans(action3
                    .getBeans());
            // Names the element type of the bean set as a string, the same way the action tag is
            // given its class.
            _jspx_th_bean_0
                    .setClass(StringUtils
                            .valueOf("weblogic.management.descriptors.webapp.ServletMBean"));
            // _tag0 is shared by every tag and holds only the most recent doStartTag result, so
            // each check must come straight after its own call.
            _tag0 = _jspx_th_bean_0.doStartTag();
            // A buffered-body result here throws with the bean-set tag innermost, so both it and
            // the action tag are released in the catch block.
            if (_tag0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException(
                        "Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            // SKIP_BODY from the bean-set tag skips the page tag, header links and table and goes
            // straight to the bean-set doEndTag.
            if (_tag0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                // Each pass of this loop runs the whole page tag, so a repeated pass writes the
                // page body again.
                do {

                    out.print("\r\n");
                    // The page handler is shared across passes of both enclosing loops and set up
                    // again on each one.
                    if (_jspx_th_page_0 == null) {
                        _jspx_th_page_0 = new weblogic.management.console.tags.deprecated.PageTag();
                    }
                    _jspx_th_page_0.setPageContext(pageContext);
                    _jspx_th_page_0.setParent(_jspx_th_bean_0);
                    // A failure while the page tag is open releases the page, bean-set and action
                    // tags, in that order.
                    _jspx_parent = _jspx_th_page_0;
                    // PageTag takes no attributes; only its page context and parent are set.
                    _tag0 = _jspx_th_page_0.doStartTag();
                    if (_tag0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException(
                                "Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    // SKIP_BODY from the page tag leaves out both the header links and the table;
                    // only its doEndTag and the text after it are written.
                    if (_tag0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        // The doubled braces in this body only open nested blocks and change no
                        // behaviour.
                        do {
                            {
                                {

                                    // Created on the first pass of the page-tag loop and reused on
                                    // later passes.
                                    if (_jspx_th_headerlinks_0 == null) {
                                        _jspx_th_headerlinks_0 = new weblogic.management.console.tags.HeaderLinksTag();
                                    }
                                    _jspx_th_headerlinks_0
                                            .setPageContext(pageContext);
                                    _jspx_th_headerlinks_0
                                            .setParent(_jspx_th_page_0);
                                    // While the header links are open the release chain is header
                                    // links, page, bean set, action.
                                    _jspx_parent = _jspx_th_headerlinks_0;
                                    // HeaderLinksTag holds the single create-link tag as its only
                                    // child.
                                    _tag0 = _jspx_th_headerlinks_0
                                            .doStartTag();
                                    if (_tag0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                        throw new JspTagException(
                                                "Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }
                                    // With SKIP_BODY the create-link tag is never started inside
                                    // the header links.
                                    if (_tag0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                        // The link tag runs once per pass; doAfterBody on the
                                        // header-links tag decides whether it runs again.
                                        do {
                                            {
                                                {

                                                    if (_jspx_th_link_0 == null) {
                                                        _jspx_th_link_0 = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                                                    }
                                                    _jspx_th_link_0
                                                            .setPageContext(pageContext);
                                                    // Its parent is the header-links tag, the innermost
                                                    // open tag at this point.
                                                    _jspx_th_link_0
                                                            .setParent(_jspx_th_headerlinks_0);
                                                    // The link tag is the deepest tag on this branch; a
                                                    // failure now releases five tags, from the link up
                                                    // to the action.
                                                    _jspx_parent = _jspx_th_link_0;
                                                    // The link tag has no body; it is started and then
                                                    // ended straight away.
                                                    _tag0 = _jspx_th_link_0
                                                            .doStartTag();
                                                    // Only the buffered case is checked here: SKIP_BODY
                                                    // and EVAL_BODY_INCLUDE both lead straight to
                                                    // doEndTag, since the link tag has no body to run.
                                                    if (_tag0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                        throw new JspTagException(
                                                                "Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                    }
                                                    // SKIP_PAGE from any doEndTag ends the request at
                                                    // once. The tag and all its open ancestors are
                                                    // released, and no further text or tags are written.
                                                    // The same rule applies at every doEndTag check
                                                    // below.
                                                    if (_jspx_th_link_0
                                                            .doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                        // Cleared before the release so that, if the release
                                                        // itself throws something _releaseTags does not
                                                        // catch, the catch block does not walk the same
                                                        // chain again.
                                                        _jspx_parent = null;
                                                        // Follows getParent from the link through header
                                                        // links, page, bean set and action.
                                                        _releaseTags(_jspx_th_link_0);
                                                        // Returning also skips every later doEndTag, so the
                                                        // enclosing tags are released without being ended.
                                                        return;
                                                    }
                                                    // Once a tag has closed, its parent is again the
                                                    // innermost open tag. This keeps the catch block
                                                    // releasing the right chain.
                                                    _jspx_parent = _jspx_th_link_0
                                                            .getParent();
                                                    // Released after each use; on the next pass of the
                                                    // header-links loop the same instance gets its page
                                                    // context and parent again.
                                                    _jspx_th_link_0.release();
                                                }
                                            }
                                        } while (_jspx_th_headerlinks_0
                                                .doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                                    }
                                    // The header-links tag closes before the table starts, so the
                                    // links are written above the table.
                                    if (_jspx_th_headerlinks_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        _jspx_parent = null;
                                        // Releases header links, page, bean set and action; the
                                        // link tag was already released, so it is not in this
                                        // chain.
                                        _releaseTags(_jspx_th_headerlinks_0);
                                        return;
                                    }
                                    // The page tag is the innermost open tag again before the
                                    // table starts.
                                    _jspx_parent = _jspx_th_headerlinks_0
                                            .getParent();
                                    _jspx_th_headerlinks_0.release();

                                    // This break and indent sit between the header links and the
                                    // table, inside the page tag body.
                                    out.print("\r\n  ");
                                    // The table handler is reused across passes of the page-tag
                                    // loop.
                                    if (_jspx_th_table_0 == null) {
                                        _jspx_th_table_0 = new weblogic.management.console.tags.table.TableTag();
                                    }
                                    _jspx_th_table_0.setPageContext(pageContext);
                                    // The table is a sibling of the header links. Both have the
                                    // page tag as parent.
                                    _jspx_th_table_0.setParent(_jspx_th_page_0);
                                    // A failure inside the table releases table, page, bean set
                                    // and action; the header-links tag has already closed and is
                                    // no longer in the chain.
                                    _jspx_parent = _jspx_th_table_0;
                                    _tag0 = _jspx_th_table_0.doStartTag();
                                    if (_tag0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                        throw new JspTagException(
                                                "Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }
                                    // With SKIP_BODY none of the eight columns is started and the
                                    // table goes straight to its doEndTag.
                                    if (_tag0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                        // All eight columns are written once per pass; if the
                                        // table asks for its body again they are all written
                                        // again, in the same order.
                                        do {
                                            {
                                                {

                                                    out.print("\r\n    ");
                                                    // One ColumnTag instance serves all seven columns in
                                                    // turn. Each use sets the page context, parent and
                                                    // attribute again before doStartTag, and releases
                                                    // the tag after doEndTag.
                                                    if (_jspx_th_column_0 == null) {
                                                        // Only the first of the eight null checks on the
                                                        // first pass can create the handler; release never
                                                        // sets the slot back to null, so the later checks
                                                        // find it already set.
                                                        _jspx_th_column_0 = new weblogic.management.console.tags.table.ColumnTag();
                                                    }
                                                    _jspx_th_column_0
                                                            .setPageContext(pageContext);
                                                    _jspx_th_column_0
                                                            .setParent(_jspx_th_table_0);
                                                    // While a column is open the release chain is
                                                    // column, table, page, bean set, action.
                                                    _jspx_parent = _jspx_th_column_0;
                                                    // The string passed here is the only thing that
                                                    // differs between the eight column uses.
                                                    _jspx_th_column_0
                                                            .setAttribute(StringUtils
                                                                    .valueOf("UIData.Description"));
                                                    _tag0 = _jspx_th_column_0
                                                            .doStartTag();
                                                    if (_tag0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                        throw new JspTagException(
                                                                "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                    }
                                                    // Column tags run no body. Only doEndTag decides
                                                    // whether the page goes on.
                                                    if (_jspx_th_column_0
                                                            .doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                        // Cleared first, for the same reason as at the link
                                                        // tag's early stop.
                                                        _jspx_parent = null;
                                                        // Releases the column and its four open ancestors;
                                                        // no later column is started.
                                                        _releaseTags(_jspx_th_column_0);
                                                        return;
                                                    }
                                                    // Resets to the table, so a failure between two
                                                    // columns releases from the table upward.
                                                    _jspx_parent = _jspx_th_column_0
                                                            .getParent();
                                                    // Comes after doEndTag and before the next
                                                    // setAttribute, so each column use starts from a
                                                    // released handler.
                                                    _jspx_th_column_0
                                                            .release();

                                                    // Separator text between the first and second
                                                    // columns.
                                                    out
                                                            .print("  \r\n    ");
                                                    if (_jspx_th_column_0 == null) {
                                                        _jspx_th_column_0 = new weblogic.management.console.tags.table.ColumnTag();
                                                    }
                                                    _jspx_th_column_0
                                                            .setPageContext(pageContext);
                                                    _jspx_th_column_0
                                                            .setParent(_jspx_th_table_0);
                                                    _jspx_parent = _jspx_th_column_0;
                                                    // Second column; the order of these setAttribute
                                                    // strings is the order in which the column tags run.
                                                    _jspx_th_column_0
                                                            .setAttribute(StringUtils
                                                                    .valueOf("UIData.DisplayName"));
                                                    _tag0 = _jspx_th_column_0
                                                            .doStartTag();
                                                    if (_tag0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                        throw new JspTagException(
                                                                "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                    }
                                                    if (_jspx_th_column_0
                                                            .doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                        _jspx_parent = null;
                                                        _releaseTags(_jspx_th_column_0);
                                                        return;
                                                    }
                                                    _jspx_parent = _jspx_th_column_0
                                                            .getParent();
                                                    _jspx_th_column_0
                                                            .release();

                                                    out
                                                            .print("  \r\n    ");
                                                    if (_jspx_th_column_0 == null) {
                                                        _jspx_th_column_0 = new weblogic.management.console.tags.table.ColumnTag();
                                                    }
                                                    _jspx_th_column_0
                                                            .setPageContext(pageContext);
                                                    _jspx_th_column_0
                                                            .setParent(_jspx_th_table_0);
                                                    _jspx_parent = _jspx_th_column_0;
                                                    // The two icon file-name columns run back to back,
                                                    // small before large.
                                                    _jspx_th_column_0
                                                            .setAttribute(StringUtils
                                                                    .valueOf("UIData.SmallIconFileName"));
                                                    _tag0 = _jspx_th_column_0
                                                            .doStartTag();
                                                    if (_tag0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                        throw new JspTagException(
                                                                "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                    }
                                                    if (_jspx_th_column_0
                                                            .doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                        _jspx_parent = null;
                                                        _releaseTags(_jspx_th_column_0);
                                                        return;
                                                    }
                                                    _jspx_parent = _jspx_th_column_0
                                                            .getParent();
                                                    _jspx_th_column_0
                                                            .release();

                                                    out
                                                            .print("\r\n    ");
                                                    if (_jspx_th_column_0 == null) {
                                                        _jspx_th_column_0 = new weblogic.management.console.tags.table.ColumnTag();
                                                    }
                                                    _jspx_th_column_0
                                                            .setPageContext(pageContext);
                                                    _jspx_th_column_0
                                                            .setParent(_jspx_th_table_0);
                                                    _jspx_parent = _jspx_th_column_0;
                                                    // Fourth column; its early stop releases the same
                                                    // five-tag chain as every other column.
                                                    _jspx_th_column_0
                                                            .setAttribute(StringUtils
                                                                    .valueOf("UIData.LargeIconFileName"));
                                                    _tag0 = _jspx_th_column_0
                                                            .doStartTag();
                                                    if (_tag0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                        throw new JspTagException(
                                                                "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                    }
                                                    if (_jspx_th_column_0
                                                            .doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                        _jspx_parent = null;
                                                        _releaseTags(_jspx_th_column_0);
                                                        return;
                                                    }
                                                    _jspx_parent = _jspx_th_column_0
                                                            .getParent();
                                                    _jspx_th_column_0
                                                            .release();

                                                    out
                                                            .print("  \r\n    ");
                                                    if (_jspx_th_column_0 == null) {
                                                        _jspx_th_column_0 = new weblogic.management.console.tags.table.ColumnTag();
                                                    }
                                                    _jspx_th_column_0
                                                            .setPageContext(pageContext);
                                                    _jspx_th_column_0
                                                            .setParent(_jspx_th_table_0);
                                                    _jspx_parent = _jspx_th_column_0;
                                                    // Fifth column; from here on the attribute strings
                                                    // carry no UIData prefix.
                                                    _jspx_th_column_0
                                                            .setAttribute(StringUtils
                                                                    .valueOf("ServletName"));
                                                    _tag0 = _jspx_th_column_0
                                                            .doStartTag();
                                                    if (_tag0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                        throw new JspTagException(
                                                                "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                    }
                                                    if (_jspx_th_column_0
                                                            .doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                        _jspx_parent = null;
                                                        _releaseTags(_jspx_th_column_0);
                                                        return;
                                                    }
                                                    _jspx_parent = _jspx_th_column_0
                                                            .getParent();
                                                    _jspx_th_column_0
                                                            .release();

                                                    out
                                                            .print("  \r\n    ");
                                                    if (_jspx_th_column_0 == null) {
                                                        _jspx_th_column_0 = new weblogic.management.console.tags.table.ColumnTag();
                                                    }
                                                    _jspx_th_column_0
                                                            .setPageContext(pageContext);
                                                    _jspx_th_column_0
                                                            .setParent(_jspx_th_table_0);
                                                    _jspx_parent = _jspx_th_column_0;
                                                    // Sixth column, between the servlet name and the JSP
                                                    // file.
                                                    _jspx_th_column_0
                                                            .setAttribute(StringUtils
                                                                    .valueOf("ServletClass"));
                                                    _tag0 = _jspx_th_column_0
                                                            .doStartTag();
                                                    if (_tag0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                        throw new JspTagException(
                                                                "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                    }
                                                    if (_jspx_th_column_0
                                                            .doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                        _jspx_parent = null;
                                                        _releaseTags(_jspx_th_column_0);
                                                        return;
                                                    }
                                                    _jspx_parent = _jspx_th_column_0
                                                            .getParent();
                                                    _jspx_th_column_0
                                                            .release();

                                                    out
                                                            .print("\r\n    ");
                                                    if (_jspx_th_column_0 == null) {
                                                        _jspx_th_column_0 = new weblogic.management.console.tags.table.ColumnTag();
                                                    }
                                                    _jspx_th_column_0
                                                            .setPageContext(pageContext);
                                                    _jspx_th_column_0
                                                            .setParent(_jspx_th_table_0);
                                                    _jspx_parent = _jspx_th_column_0;
                                                    // Seventh column; its text before it ends with a
                                                    // plain line break and indent, like the fourth.
                                                    _jspx_th_column_0
                                                            .setAttribute(StringUtils
                                                                    .valueOf("JspFile"));
                                                    _tag0 = _jspx_th_column_0
                                                            .doStartTag();
                                                    if (_tag0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                        throw new JspTagException(
                                                                "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                    }
                                                    if (_jspx_th_column_0
                                                            .doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                        _jspx_parent = null;
                                                        _releaseTags(_jspx_th_column_0);
                                                        return;
                                                    }
                                                    _jspx_parent = _jspx_th_column_0
                                                            .getParent();
                                                    _jspx_th_column_0
                                                            .release();

                                                    out
                                                            .print("\r\n    ");
                                                    if (_jspx_th_column_0 == null) {
                                                        _jspx_th_column_0 = new weblogic.management.console.tags.table.ColumnTag();
                                                    }
                                                    _jspx_th_column_0
                                                            .setPageContext(pageContext);
                                                    _jspx_th_column_0
                                                            .setParent(_jspx_th_table_0);
                                                    _jspx_parent = _jspx_th_column_0;
                                                    // The last column; after its doEndTag the table body
                                                    // pass ends with one more line break.
                                                    _jspx_th_column_0
                                                            .setAttribute(StringUtils
                                                                    .valueOf("LoadOnStartup"));
                                                    _tag0 = _jspx_th_column_0
                                                            .doStartTag();
                                                    if (_tag0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                        throw new JspTagException(
                                                                "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                    }
                                                    if (_jspx_th_column_0
                                                            .doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                        _jspx_parent = null;
                                                        _releaseTags(_jspx_th_column_0);
                                                        return;
                                                    }
                                                    _jspx_parent = _jspx_th_column_0
                                                            .getParent();
                                                    _jspx_th_column_0
                                                            .release();

                                                    // Trailing text of each table-body pass, written
                                                    // after the last column and before doAfterBody.
                                                    out
                                                            .print("  \r\n  ");
                                                }
                                            }
                                        } while (_jspx_th_table_0
                                                .doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                                    }
                                    // The table's doEndTag runs only after its body loop has
                                    // finished, so all seven columns are in place when it is
                                    // called.
                                    if (_jspx_th_table_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        // Cleared first, for the same reason as at the link tag's
                                        // early stop.
                                        _jspx_parent = null;
                                        // Releases the table, page, bean set and action; every
                                        // column has already been released.
                                        _releaseTags(_jspx_th_table_0);
                                        return;
                                    }
                                    // The page tag becomes innermost again for the text and end
                                    // call that follow.
                                    _jspx_parent = _jspx_th_table_0
                                            .getParent();
                                    _jspx_th_table_0.release();

                                    // Written inside the page tag body after the table, once per
                                    // page-tag pass.
                                    out.print("\r\n  ");
                                }
                            }
                        } while (_jspx_th_page_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                    }
                    // The page tag closes after the table, so anything it writes in doEndTag comes
                    // after the table.
                    if (_jspx_th_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        _jspx_parent = null;
                        _releaseTags(_jspx_th_page_0);
                        // Stops after releasing the page, bean-set and action tags.
                        return;
                    }
                    // The bean-set tag becomes innermost again.
                    _jspx_parent = _jspx_th_page_0.getParent();
                    _jspx_th_page_0.release();

                    // Text after the page tag but still inside the bean-set body, written once per
                    // bean-set pass.
                    out.print("\r\n\r\n");
                } while (_jspx_th_bean_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            }
            // An early stop here releases the bean-set and action tags.
            if (_jspx_th_bean_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jspx_parent = null;
                _releaseTags(_jspx_th_bean_0);
                return;
            }
            // The action tag becomes innermost again.
            _jspx_parent = _jspx_th_bean_0.getParent();
            _jspx_th_bean_0.release();

            // Last text inside the action body, written once per action-loop pass.
            out.print("\r\n");
        } while (_jspx_th_action_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    }
    // The action tag closes last, since it encloses every other tag on the page.
    if (_jspx_th_action_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_parent = null;
        // Releases only the action tag, since its parent is null.
        _releaseTags(_jspx_th_action_0);
        return;
    }
    // The action tag's parent is null, so _jspx_parent is null from here and a failure in the
    // remaining lines releases nothing.
    _jspx_parent = _jspx_th_action_0.getParent();
    _jspx_th_action_0.release();
    // Reads "action" again after the action tag has closed, looking it up the same way as above; a
    // value of another type throws here too.
    ListMBeansAction action4 = (ListMBeansAction) pageContext
            .findAttribute("action");

            // Final text after all tags; if this print fails, the catch block finds no open tag to
            // release.
            out.print("\r\n");
        } catch(Throwable t) {
            while (out != null && out != _originalOut) out = pageContext.popBody();
            // _jspx_parent always names the innermost tag still open, so releasing from it up the
            // parent chain frees every open tag, however deep the failure. When no tag is open it
            // is null and nothing is released.
            _releaseTags(_jspx_parent);

            ((PageContextImpl)pageContext).handlePageException(t);
        }
    }

    /**
     * Releases a tag and then each ancestor reached through getParent, stopping at the top-level
     * tag, whose parent was set to null. A null argument releases nothing.
     */
    private static void _releaseTags(Tag firstTag)
    {
        // The loop has no update clause; t moves to the saved parent at the end of each pass.
        for (Tag t = firstTag; t != null; ) {
            // The parent is read before release, because release may reset the tag's state,
            // including its parent link.
            Tag parent = t.getParent();
            // A failure to release one tag is swallowed, so its ancestors are still released.
            try {
                t.release();
            } catch (Exception ex) { }
            t = parent;
    } }


    /**
     * Same check as _isStale, but it needs no servlet instance; the caller supplies the checker.
     */
    public static boolean _staticIsStale(StaleChecker staleChecker)
    {
        String resources = null;
        long lastModified = 0L;
        // Uses the same path, time stamp, version string and time zone as _isStale, so both give
        // one answer for the same checker.
        if(staleChecker.isResourceStale(resources = "/war/webapp/ServletTable.jsp", 1077838327109L, "7.0.5.0", "America/Los_Angeles"))
        {
            return true;
        }
        return false;
    }

} // end of class
