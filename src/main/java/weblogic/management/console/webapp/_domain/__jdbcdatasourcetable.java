/*
 * Renders a page that lists JDBC data source configuration beans as a table by driving a fixed
 * tree of custom tags through the standard JSP tag lifecycle. _jspService first builds a page
 * context that has an error page. Inside it, an ActionTag stores an object under the name action,
 * and that object's beans feed a DeclareBeanSetTag. The bean set wraps a PageTag holding a
 * header-links section with a create link, and a TableTag with six columns. Each tag is reused if
 * already built, given its page context and parent, started, possibly repeated through
 * doAfterBody, ended and released, while the local t tracks the innermost tag still open; a
 * SKIP_PAGE end or any thrown error releases that open chain. _isStale and _staticIsStale report
 * whether the page is out of date by asking a StaleChecker about one fixed resource path.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;

import javax.servlet.ServletContext;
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
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
 * Implements StaleIndicator so the container can ask the page whether it must be rebuilt. It
 * declares no fields, so every tag handle and the page context used for one request live only in
 * locals of _jspService, and concurrent requests do not share tag instances.
 */
public final class __jdbcdatasourcetable extends JspBase implements StaleIndicator
{
    /**
     * Casts the servlet context to StaleChecker, so it works only when the context implements that
     * interface; any other context raises ClassCastException. It returns the checker's verdict for
     * the fixed resource path and arguments, the same query that _staticIsStale makes with a
     * checker handed in by the caller.
     */
    public boolean _isStale()
    {
        final ServletContext application = getServletConfig().getServletContext();
        Object helper = null;
        long lastPageCompileTime = 0l;
        final StaleChecker sc = (StaleChecker) application;

        // The if and the two returns pass the checker's boolean straight through: true when it
        // reports the resource stale, false otherwise.
        if (sc.isResourceStale("/domain/JDBCDataSourceTable.jsp",
            1077838321046l,
            "7.0.5.0",
            "America/Los_Angeles"))
        {
            return true;
        }

        return false;
    }

    /**
     * Writes the page for one request. Tags run in document order, and each tag's parent is set
     * before its doStartTag so the chain from any tag up to the action tag is always complete. The
     * method returns early, without writing the rest, when a doEndTag answers SKIP_PAGE. Any
     * Throwable, including JspTagException from a rejected start result, ends in the catch block
     * and goes to the page context's error handling.
     */
    public void _jspService(final HttpServletRequest request,
                            final HttpServletResponse response) throws IOException, ServletException
    {
        final ServletContext application = getServletConfig().getServletContext();
        Tag t = null; // current tag
        int at_BT = Tag.SKIP_BODY; // result of the action tag's doStartTag/doEndTag
        int jt_BT = Tag.SKIP_BODY; // result of a column tag's doStartTag
        int t_AT = Tag.SKIP_BODY; // result of a nested tag's doEndTag
        int t_BT = Tag.SKIP_BODY; // result of a nested tag's doStartTag
        int firstParamInB = Tag.SKIP_BODY;
        // There is one handle per tag kind, each created lazily in the blocks below. __column_tag
        // is shared by the first five columns in turn, while __column_rowprefetchsize_tag serves
        // only the sixth.
        ActionTag __action_tag = null;
        CreateLinkTag __action_createlink = null;
        DeclareBeanSetTag __declarebeanset_tag = null;
        HeaderLinksTag __headerlinks_tag = null;
        TableTag __table_tag = null;
        PageTag __page_tag = null;
        ColumnTag __column_tag = null;
        ColumnTag __column_rowprefetchsize_tag = null;
        Object page = this;
        JspFactory _jspxFactory = JspFactory.getDefaultFactory();
        // The page context binds /common/error.jsp as the error page, joins the session and
        // buffers 8192 bytes of output with autoflush on, so a full buffer is flushed to the
        // client instead of raising a buffer overflow.
        PageContext pageContext = _jspxFactory.getPageContext(this,
            request, response, "/common/error.jsp", true, 8192, true);

        JspWriter out = pageContext.getOut();
        // _originalOut marks the page-level writer. The catch block pops nested body writers until
        // out is back to this one.
        JspWriter _originalOut = out;
        // Makes sure a session exists, creating one if needed, before any tag runs.
        request.getSession(true);

        try
        {
            out.print("\r\n\r\n\r\n");

            // Filled from the page context after ActionTag starts, not from the tag itself. The
            // cast assumes that whatever is stored under the name action is a ListMBeansAction.
            ListMBeansAction action = null;

            // Each do-while(false) block scopes one tag's full lifecycle: create or reuse,
            // configure, start, optional body, end and release.
            do
            {
                // A handle is built only on first use. A reused handle is still reconfigured with
                // setPageContext and setParent on every pass, so no state from an earlier pass is
                // relied on.
                if (__action_tag == null)
                {
                    __action_tag = new weblogic.management.console.tags.deprecated.ActionTag();
                }

                __action_tag.setPageContext(pageContext);
                // The action tag is the outermost tag, so its parent is null. This null is where
                // _releaseTags stops walking.
                __action_tag.setParent(null);
                t = __action_tag;
                // The id given here is the same name that findAttribute reads back below, so the
                // object the tag stores becomes the local action.
                __action_tag.setId(StringUtils.valueOf(
                    "action"));
                __action_tag.setClass(StringUtils.valueOf(
                    "weblogic.management.console.actions.mbean.ListMBeansAction"));
                at_BT = __action_tag.doStartTag();

                // The page treats ActionTag as a plain tag that cannot buffer its body. An
                // EVAL_BODY_BUFFERED result is rejected with a JspTagException, and the catch
                // passes it to the error page. The same check follows every doStartTag below.
                if (at_BT == BodyTag.EVAL_BODY_BUFFERED)
                {
                    throw new JspTagException("Since tag class " +
                        "weblogic.management.console.tags.deprecated.ActionTag does not implement " +
                        "BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }

                // Read right after doStartTag, so action is set even when the body is skipped.
                // findAttribute searches the page, request, session and application scopes in that
                // order and yields null when none of them has the name.
                action = (ListMBeansAction) pageContext.findAttribute(
                    "action");

                // Any start result other than SKIP_BODY renders the body, since EVAL_BODY_BUFFERED
                // was already rejected. The body repeats while doAfterBody returns
                // EVAL_BODY_AGAIN.
                if (at_BT != Tag.SKIP_BODY)
                {
                    do
                    {
                        // Re-read on each pass of the body, so a value replaced between iterations
                        // is the one handed to the bean-set tag.
                        action = (ListMBeansAction) pageContext.findAttribute(
                            "action");
                        out.print("\r\n ");

                        do
                        {
                            if (__declarebeanset_tag == null)
                            {
                                __declarebeanset_tag = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
                            }

                            __declarebeanset_tag.setPageContext(pageContext);
                            // Parented to the action tag. An error anywhere inside this subtree
                            // therefore releases both this tag and the action tag.
                            __declarebeanset_tag.setParent(__action_tag);
                            t = __declarebeanset_tag;
                            // Hands the action's beans to the bean-set tag. This needs action to
                            // be non-null; if nothing was stored under action, this call throws
                            // and the catch block's error handling runs instead of the table.
                            __declarebeanset_tag.setBeans(action.getBeans());
                            __declarebeanset_tag.setClass(StringUtils.valueOf(
                                "weblogic.management.configuration.JDBCDataSourceMBean"));
                            t_BT = __declarebeanset_tag.doStartTag();

                            if (t_BT == BodyTag.EVAL_BODY_BUFFERED)
                            {
                                throw new JspTagException("Since tag class " +
                                    "weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement " +
                                    "BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }

                            // The bean set's body holds the whole page tag. If the bean-set tag
                            // skips its body, only its end runs, so neither the header links nor
                            // the table are written.
                            if (t_BT != Tag.SKIP_BODY)
                            {
                                do
                                {
                                    out.print("\r\n  ");

                                    do
                                    {
                                        if (__page_tag == null)
                                        {
                                            __page_tag = new weblogic.management.console.tags.deprecated.PageTag();
                                        }

                                        __page_tag.setPageContext(pageContext);
                                        // The page tag sits inside the bean set, so it and every
                                        // tag below it reach the bean-set tag through their parent
                                        // chain.
                                        __page_tag.setParent(__declarebeanset_tag);
                                        t = __page_tag;

                                        t_BT = __page_tag.doStartTag();

                                        if (t_BT == BodyTag.EVAL_BODY_BUFFERED)
                                        {
                                            throw new JspTagException("Since tag class " +
                                                "weblogic.management.console.tags.deprecated.PageTag does not implement " +
                                                "BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        }

                                        if (t_BT != Tag.SKIP_BODY)
                                        {
                                            do
                                            {
                                                out.print("\r\n    ");

                                                do
                                                {
                                                    if (__headerlinks_tag == null)
                                                    {
                                                        __headerlinks_tag = new weblogic.management.console.tags.HeaderLinksTag();
                                                    }

                                                    __headerlinks_tag.setPageContext(pageContext);
                                                    // Header links and the table are siblings: both have
                                                    // the page tag as parent, and t moves back to the
                                                    // page tag between them.
                                                    __headerlinks_tag.setParent(__page_tag);
                                                    t = __headerlinks_tag;

                                                    t_BT = __headerlinks_tag.doStartTag();

                                                    if (t_BT == BodyTag.EVAL_BODY_BUFFERED)
                                                    {
                                                        throw new JspTagException("Since tag class " +
                                                            "weblogic.management.console.tags.HeaderLinksTag does not implement " +
                                                            "BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                    }

                                                    if (t_BT != Tag.SKIP_BODY)
                                                    {
                                                        // The header-links body is only the create link. It
                                                        // is rendered again for as long as the header-links
                                                        // tag's doAfterBody returns EVAL_BODY_AGAIN, reusing
                                                        // the same create-link handle each time.
                                                        do
                                                        {
                                                            do
                                                            {
                                                                if (__action_createlink == null)
                                                                {
                                                                    __action_createlink = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                                                                }

                                                                __action_createlink.setPageContext(pageContext);
                                                                __action_createlink.setParent(__headerlinks_tag);
                                                                t = __action_createlink;

                                                                // The create link gets no attributes and has no body
                                                                // to process, so its doEndTag follows straight after
                                                                // the start check.
                                                                t_BT = __action_createlink.doStartTag();

                                                                if (t_BT == BodyTag.EVAL_BODY_BUFFERED)
                                                                {
                                                                    throw new JspTagException("Since tag class " +
                                                                        "weblogic.management.console.tags.deprecated.CreateLinkTag does not implement " +
                                                                        "BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                                }

                                                                t_AT = __action_createlink.doEndTag();

                                                                // SKIP_PAGE from any doEndTag ends the request here.
                                                                // The tag and every ancestor are released, t is
                                                                // cleared because no tag remains open, and the
                                                                // method returns without writing the rest of the
                                                                // page.
                                                                if (t_AT == Tag.SKIP_PAGE)
                                                                {
                                                                    t = null;
                                                                    _releaseTags(__action_createlink);
                                                                    return;
                                                                }

                                                                // Moving t to the parent before releasing keeps t on
                                                                // the innermost open tag, so an error after this
                                                                // point releases exactly the tags still open.
                                                                t = __action_createlink.getParent();
                                                                __action_createlink.release();
                                                            }
                                                            while (false);
                                                        }
                                                        while (__headerlinks_tag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                    }

                                                    t_AT = __headerlinks_tag.doEndTag();

                                                    if (t_AT == Tag.SKIP_PAGE)
                                                    {
                                                        t = null;
                                                        _releaseTags(__headerlinks_tag);
                                                        return;
                                                    }

                                                    // From here t is the page tag again, which is the
                                                    // state the table block below expects when it sets
                                                    // its own parent.
                                                    t = __headerlinks_tag.getParent();
                                                    __headerlinks_tag.release();
                                                }
                                                while (false);

                                                out.print("\r\n    ");

                                                do
                                                {
                                                    if (__table_tag == null)
                                                    {
                                                        __table_tag = new weblogic.management.console.tags.table.TableTag();
                                                    }

                                                    __table_tag.setPageContext(pageContext);
                                                    __table_tag.setParent(__page_tag);
                                                    t = __table_tag;

                                                    // The table start result reuses t_BT, which the
                                                    // nested tags above have already overwritten. Only
                                                    // the value from this call decides whether the table
                                                    // body runs.
                                                    t_BT = __table_tag.doStartTag();

                                                    if (t_BT == BodyTag.EVAL_BODY_BUFFERED)
                                                    {
                                                        throw new JspTagException("Since tag class " +
                                                            "weblogic.management.console.tags.table.TableTag does not implement " +
                                                            "BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                    }

                                                    // The table body writes six column tags. The whole
                                                    // set repeats while the table's doAfterBody returns
                                                    // EVAL_BODY_AGAIN, so the column handles are
                                                    // reconfigured on every pass.
                                                    if (t_BT != Tag.SKIP_BODY)
                                                    {
                                                        do
                                                        {
                                                            out.print("\r\n      ");

                                                            do
                                                            {
                                                                // __column_tag serves the first five columns in
                                                                // turn. After each column is released, the same
                                                                // instance is configured for the next one, so every
                                                                // attribute the column needs is set again in its own
                                                                // block.
                                                                if (__column_tag == null)
                                                                {
                                                                    __column_tag = new weblogic.management.console.tags.table.ColumnTag();
                                                                }

                                                                __column_tag.setPageContext(pageContext);
                                                                __column_tag.setParent(__table_tag);
                                                                // While a column is open, t is that column. For
                                                                // example, an error thrown by the Name column's
                                                                // doStartTag makes the catch release the column,
                                                                // then the table, page, bean-set and action tags, in
                                                                // that order.
                                                                t = __column_tag;
                                                                // Each of these columns gets only the bean attribute
                                                                // name it shows, here Name.
                                                                __column_tag.setAttribute(StringUtils.valueOf(
                                                                    "Name"));

                                                                // jt_BT holds the column start results apart from
                                                                // t_BT. Its only use is the buffered-body check just
                                                                // below.
                                                                jt_BT = __column_tag.doStartTag();

                                                                if (jt_BT == BodyTag.EVAL_BODY_BUFFERED)
                                                                {
                                                                    throw new JspTagException("Since tag class " +
                                                                        "weblogic.management.console.tags.table.ColumnTag does not implement " +
                                                                        "BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                                }

                                                                // Columns have no body to process, so doEndTag
                                                                // follows directly after the start check.
                                                                t_AT = __column_tag.doEndTag();

                                                                if (t_AT == Tag.SKIP_PAGE)
                                                                {
                                                                    t = null;
                                                                    _releaseTags(__column_tag);
                                                                    return;
                                                                }

                                                                // t goes back to the table before the shared handle
                                                                // is released and reconfigured for the next column.
                                                                t = __column_tag.getParent();
                                                                __column_tag.release();
                                                            }
                                                            while (false);

                                                            out.print("\r\n      ");

                                                            // The second column, JNDIName, runs on the shared
                                                            // handle. The null check finds the instance left by
                                                            // the first column, so no new tag is built.
                                                            do
                                                            {
                                                                if (__column_tag == null)
                                                                {
                                                                    __column_tag = new weblogic.management.console.tags.table.ColumnTag();
                                                                }

                                                                __column_tag.setPageContext(pageContext);
                                                                __column_tag.setParent(__table_tag);
                                                                t = __column_tag;
                                                                __column_tag.setAttribute(StringUtils.valueOf(
                                                                    "JNDIName"));

                                                                jt_BT = __column_tag.doStartTag();

                                                                if (jt_BT == BodyTag.EVAL_BODY_BUFFERED)
                                                                {
                                                                    throw new JspTagException("Since tag class " +
                                                                        "weblogic.management.console.tags.table.ColumnTag does not implement " +
                                                                        "BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                                }

                                                                t_AT = __column_tag.doEndTag();

                                                                if (t_AT == Tag.SKIP_PAGE)
                                                                {
                                                                    t = null;
                                                                    _releaseTags(__column_tag);
                                                                    return;
                                                                }

                                                                t = __column_tag.getParent();
                                                                __column_tag.release();
                                                            }
                                                            while (false);

                                                            out.print("\r\n      ");

                                                            // The third column shows PoolName, again on the
                                                            // shared handle with page context and parent set
                                                            // afresh.
                                                            do
                                                            {
                                                                if (__column_tag == null)
                                                                {
                                                                    __column_tag = new weblogic.management.console.tags.table.ColumnTag();
                                                                }

                                                                __column_tag.setPageContext(pageContext);
                                                                __column_tag.setParent(__table_tag);
                                                                t = __column_tag;
                                                                __column_tag.setAttribute(StringUtils.valueOf(
                                                                    "PoolName"));

                                                                jt_BT = __column_tag.doStartTag();

                                                                if (jt_BT == BodyTag.EVAL_BODY_BUFFERED)
                                                                {
                                                                    throw new JspTagException("Since tag class " +
                                                                        "weblogic.management.console.tags.table.ColumnTag does not implement " +
                                                                        "BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                                }

                                                                t_AT = __column_tag.doEndTag();

                                                                if (t_AT == Tag.SKIP_PAGE)
                                                                {
                                                                    t = null;
                                                                    _releaseTags(__column_tag);
                                                                    return;
                                                                }

                                                                t = __column_tag.getParent();
                                                                __column_tag.release();
                                                            }
                                                            while (false);

                                                            out.print("\r\n      ");

                                                            // The fourth column shows RowPrefetchEnabled and is
                                                            // the last but one to use the shared handle.
                                                            do
                                                            {
                                                                if (__column_tag == null)
                                                                {
                                                                    __column_tag = new weblogic.management.console.tags.table.ColumnTag();
                                                                }

                                                                __column_tag.setPageContext(pageContext);
                                                                __column_tag.setParent(__table_tag);
                                                                t = __column_tag;
                                                                __column_tag.setAttribute(StringUtils.valueOf(
                                                                    "RowPrefetchEnabled"));

                                                                jt_BT = __column_tag.doStartTag();

                                                                if (jt_BT == BodyTag.EVAL_BODY_BUFFERED)
                                                                {
                                                                    throw new JspTagException("Since tag class " +
                                                                        "weblogic.management.console.tags.table.ColumnTag does not implement " +
                                                                        "BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                                }

                                                                t_AT = __column_tag.doEndTag();

                                                                if (t_AT == Tag.SKIP_PAGE)
                                                                {
                                                                    t = null;
                                                                    _releaseTags(__column_tag);
                                                                    return;
                                                                }

                                                                t = __column_tag.getParent();
                                                                __column_tag.release();
                                                            }
                                                            while (false);

                                                            out.print("\r\n      ");

                                                            // The fifth column, StreamChunkSize, is the final
                                                            // use of __column_tag on each table pass.
                                                            do
                                                            {
                                                                if (__column_tag == null)
                                                                {
                                                                    __column_tag = new weblogic.management.console.tags.table.ColumnTag();
                                                                }

                                                                __column_tag.setPageContext(pageContext);
                                                                __column_tag.setParent(__table_tag);
                                                                t = __column_tag;
                                                                __column_tag.setAttribute(StringUtils.valueOf(
                                                                    "StreamChunkSize"));

                                                                jt_BT = __column_tag.doStartTag();

                                                                if (jt_BT == BodyTag.EVAL_BODY_BUFFERED)
                                                                {
                                                                    throw new JspTagException("Since tag class " +
                                                                        "weblogic.management.console.tags.table.ColumnTag does not implement " +
                                                                        "BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                                }

                                                                t_AT = __column_tag.doEndTag();

                                                                if (t_AT == Tag.SKIP_PAGE)
                                                                {
                                                                    t = null;
                                                                    _releaseTags(__column_tag);
                                                                    return;
                                                                }

                                                                t = __column_tag.getParent();
                                                                __column_tag.release();
                                                            }
                                                            while (false);

                                                            out.print(
                                                                "\r\n\r\n      ");

                                                            // This sixth column is the only one given a default,
                                                            // and it uses its own handle. setDefault is
                                                            // therefore never called on the shared handle that
                                                            // the other five columns use.
                                                            do
                                                            {
                                                                if (__column_rowprefetchsize_tag == null)
                                                                {
                                                                    __column_rowprefetchsize_tag = new weblogic.management.console.tags.table.ColumnTag();
                                                                }

                                                                __column_rowprefetchsize_tag.setPageContext(pageContext);
                                                                __column_rowprefetchsize_tag.setParent(__table_tag);
                                                                t = __column_rowprefetchsize_tag;
                                                                __column_rowprefetchsize_tag.setAttribute(StringUtils.valueOf(
                                                                    "RowPrefetchSize"));
                                                                // The RowPrefetchSize column receives, besides its
                                                                // attribute name, a Boolean default built from the
                                                                // text false.
                                                                __column_rowprefetchsize_tag.setDefault(Boolean.valueOf(StringUtils.valueOf(
                                                                        "false")));

                                                                jt_BT = __column_rowprefetchsize_tag.doStartTag();

                                                                if (jt_BT == BodyTag.EVAL_BODY_BUFFERED)
                                                                {
                                                                    throw new JspTagException("Since tag class " +
                                                                        "weblogic.management.console.tags.table.ColumnTag does not implement " +
                                                                        "BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                                }

                                                                // Like the other columns, this one has no body, so
                                                                // its end follows straight after the start check.
                                                                t_AT = __column_rowprefetchsize_tag.doEndTag();

                                                                if (t_AT == Tag.SKIP_PAGE)
                                                                {
                                                                    t = null;
                                                                    _releaseTags(__column_rowprefetchsize_tag);
                                                                    return;
                                                                }

                                                                t = __column_rowprefetchsize_tag.getParent();
                                                                __column_rowprefetchsize_tag.release();
                                                            }
                                                            while (false);

                                                            out.print(
                                                                "\r\n\r\n    ");
                                                        }
                                                        while (__table_tag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                    }

                                                    // The table's end runs once, after the last body
                                                    // pass, whether or not the body was rendered.
                                                    t_AT = __table_tag.doEndTag();

                                                    if (t_AT == Tag.SKIP_PAGE)
                                                    {
                                                        t = null;
                                                        _releaseTags(__table_tag);
                                                        return;
                                                    }

                                                    // t returns to the page tag, which stays open for
                                                    // the trailing text and its own doAfterBody and end.
                                                    t = __table_tag.getParent();
                                                    __table_tag.release();
                                                }
                                                while (false);

                                                out.print("\r\n  ");
                                            }
                                            while (__page_tag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        }

                                        // The page tag ends only after both its children have been
                                        // released.
                                        t_AT = __page_tag.doEndTag();

                                        if (t_AT == Tag.SKIP_PAGE)
                                        {
                                            t = null;
                                            _releaseTags(__page_tag);
                                            return;
                                        }

                                        t = __page_tag.getParent();
                                        __page_tag.release();
                                    }
                                    while (false);

                                    out.print("\r\n ");
                                }
                                while (__declarebeanset_tag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            }

                            // Ending the bean-set tag closes the last tag that depends on action's
                            // beans.
                            t_AT = __declarebeanset_tag.doEndTag();

                            if (t_AT == Tag.SKIP_PAGE)
                            {
                                t = null;
                                _releaseTags(__declarebeanset_tag);
                                return;
                            }

                            t = __declarebeanset_tag.getParent();
                            __declarebeanset_tag.release();
                        }
                        while (false);

                        out.print("\r\n");
                    }
                    while (__action_tag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                }

                // at_BT is reused for the action tag's end result. SKIP_PAGE here releases only
                // the action tag, since that tag has no parent.
                at_BT = __action_tag.doEndTag();

                if (at_BT == Tag.SKIP_PAGE)
                {
                    t = null; // end of stack
                    _releaseTags(__action_tag);
                    return;
                }

                // After the action tag ends, t becomes its null parent. An error in the trailing
                // output therefore releases no tags.
                t = __action_tag.getParent();
                __action_tag.release();
                action = (ListMBeansAction) pageContext.findAttribute("action");
            }
            while (false);

            out.print("\r\n\r\n");
        }
        catch (Throwable ex)
        {
            // Tags that buffer push nested body writers onto the page context. Popping until out
            // matches _originalOut leaves the context writing to the page writer again before the
            // error is handled. Every start result that asks for buffering is rejected, so out
            // normally already equals _originalOut.
            while ((out != null) && (out != _originalOut))
            {
                out = pageContext.popBody();
            }

            // Releases the innermost open tag and all its ancestors, then hands the error to the
            // page context. With the error page bound above, the request goes to
            // /common/error.jsp.
            _releaseTags(t);
            ((PageContextImpl) pageContext).handlePageException(ex);
        }
    }

    /**
     * Walks from t up through getParent and releases each tag, so passing the innermost open tag
     * frees the whole open chain; passing null does nothing. An Exception from one release is
     * ignored, so the walk still reaches the outer tags.
     */
    private static void _releaseTags(Tag t)
    {
        while (t != null)
        {
            Tag releasedTag = t;
            // The parent is read before release is called on the current tag, so the walk does not
            // depend on what the tag's parent link holds after release.
            t = t.getParent();

            try
            {
                releasedTag.release();
            }
            catch (java.lang.Exception _ignored)
            {
            }
        }
    }

    /**
     * Makes the same staleness query as _isStale, but the caller supplies the checker. Being
     * static, it can be asked without a page instance or servlet config.
     */
    public static boolean _staticIsStale(final StaleChecker sc)
    {
        Object helper = null;
        long lastPageCompileTime = 0l;

        // The arguments are the same literals that _isStale passes, so the two methods give the
        // same answer for the same checker.
        if (sc.isResourceStale("/domain/JDBCDataSourceTable.jsp",
            1077838321046l,
            "7.0.5.0",
            "America/Los_Angeles"))
        {
            return true;
        }

        return false;
    }
}
