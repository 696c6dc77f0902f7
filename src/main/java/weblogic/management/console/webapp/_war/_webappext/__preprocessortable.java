/*
 * Renders a page that lists preprocessor beans as a two-column table and reports whether its
 * source resource has changed. `_jspService` nests five custom tags: an action tag, a bean-set
 * tag, a page tag, a table tag and two column tags. Each tag is given the shared page context and
 * its enclosing tag as parent, then driven through start, repeated body and end calls. The beans
 * come from the object the action tag leaves under the name "action". `_jspx_activeTag` tracks the
 * innermost started tag so that a failure or a SKIP_PAGE result can release the whole parent chain
 * through `_releaseTags`. Both staleness methods ask a checker about one fixed resource with
 * identical arguments.
 */
package weblogic.management.console.webapp._war._webappext;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.TableTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
 * Declared final and implements StaleIndicator so the container can ask, through `_isStale`,
 * whether the page must be rebuilt.
 */
public final class __preprocessortable extends JspBase implements StaleIndicator {

    /**
     * Returns true only when the servlet context's checker reports the resource as stale, and
     * false otherwise.
     */
    public boolean _isStale() {
        // Requires the servlet context to implement StaleChecker; any other context makes this
        // cast throw ClassCastException before any check runs.
        weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
        Object context = null;
        long lastModified = 0;

        {
            // Passes the resource path with a fixed timestamp, version string and time zone, the
            // same four arguments used in `_staticIsStale`, so both methods always agree.
            if (checker.isResourceStale(
                    "/war/webappext/PreprocessorTable.jsp",
                    1077838327296L,
                    "7.0.5.0",
                    "America/Los_Angeles")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes the response by running the tag tree once, top down. Any Throwable is routed to the
     * page context's exception handling. A SKIP_PAGE result from any tag's end call stops output
     * at once.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws java.io.IOException, javax.servlet.ServletException {
        javax.servlet.jsp.JspFactory jspFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
        getServletConfig().getServletContext();

        javax.servlet.jsp.tagext.Tag _jspx_activeTag = null;
        int _jspx_eval_action = 0;
        int _jspx_eval_declare_bean_set = 0;
        int _jspx_eval_webapp_tag_page = 0;
        int _jspx_eval_webapp_tag_column = 0;
        ActionTag action = null;
        DeclareBeanSetTag beans = null;
        TableTag table = null;
        PageTag page = null;
        ColumnTag column = null;

        JspBase jsptemppage = this;
        // Arguments in order: the servlet, the request and response, "/common/error.jsp" as the
        // error page, a session required, an 8192-character buffer, and auto-flush on.
        javax.servlet.jsp.PageContext pageContext = jspFactory.getPageContext(this, request, response, "/common/error.jsp", true,
                8192, true);
        javax.servlet.jsp.JspWriter out = pageContext.getOut();
        // Keeps the original writer so the catch block can pop back to it if nested bodies were
        // pushed.
        javax.servlet.jsp.JspWriter _jspx_out = out;

        // Creates a session if none exists; the returned session itself is not kept.
        request.getSession(true);
        try {
            out.print("\r\n"
                    + "\r\n"
                    + "\r\n");
            {
                java.lang.Object action__page = null;
                // `action` is always null at this point, so a new ActionTag is built on every
                // request.
                if (action == null) {
                    action = new ActionTag();
                }
                action.setPageContext(pageContext);
                action.setParent(null);
                // From here on, `_jspx_activeTag` always names the innermost tag that has started
                // and not yet been released. The catch block depends on this to release the right
                // chain.
                _jspx_activeTag = action;

                // The id "action" is the name under which the page later looks up the action
                // object with `findAttribute`.
                action.setId(StringUtils.valueOf("action"));
                action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
                _jspx_eval_action = action.doStartTag();
                // A tag that does not implement BodyTag may not ask for a buffered body, so that
                // result is refused with a JspTagException instead of being rendered.
                if (_jspx_eval_action == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                    throw new javax.servlet.jsp.JspTagException(
                            "Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }
                ListMBeansAction action0 = (ListMBeansAction) pageContext.findAttribute("action");
                // The body runs only when start did not return SKIP_BODY. It then repeats for as
                // long as `doAfterBody` returns EVAL_BODY_AGAIN.
                if (_jspx_eval_action != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                        // Looked up again on each pass through page, request, session and
                        // application scope. If no object is stored under "action", this is null
                        // and the `getBeans` call below throws. If the stored object is of another
                        // type, the cast fails.
                        ListMBeansAction action1 = (ListMBeansAction) pageContext.findAttribute("action");
                        out.print("\r\n");
                        {
                            if (beans == null) {
                                beans = new DeclareBeanSetTag();
                            }
                            beans.setPageContext(pageContext);
                            // Giving each nested tag its enclosing tag as parent builds the chain
                            // that `_releaseTags` walks upward.
                            beans.setParent(action);
                            _jspx_activeTag = beans;

                            // Hands the action's bean collection to the bean-set tag before its
                            // start call, since start may read it.
                            beans.setBeans(action1.getBeans());
                            // Names the bean type the set holds, for the bean-set tag to use.
                            beans.setClass(StringUtils.valueOf("weblogic.management.descriptors.webappext.PreprocessorMBean"));
                            _jspx_eval_declare_bean_set = beans.doStartTag();
                            if (_jspx_eval_declare_bean_set == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException(
                                        "Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_jspx_eval_declare_bean_set != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                do {
                                    out.print("\r\n"
                                            + "\r\n"
                                            + "");
                                    {
                                        // Only null on the first pass. Later passes of an
                                        // enclosing loop reuse the same instance after its earlier
                                        // `release`.
                                        if (page == null) {
                                            page = new PageTag();
                                        }
                                        page.setPageContext(pageContext);
                                        page.setParent(beans);
                                        _jspx_activeTag = page;

                                        // The page tag takes no attributes; only its context and
                                        // parent are set before start.
                                        _jspx_eval_webapp_tag_page = page.doStartTag();
                                        if (_jspx_eval_webapp_tag_page == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                            throw new javax.servlet.jsp.JspTagException(
                                                    "Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        }
                                        // Same start, body and repeat pattern as the outer tags,
                                        // with the table nested inside.
                                        if (_jspx_eval_webapp_tag_page != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                            do {
                                                out.print("\r\n"
                                                        + "  ");
                                                {
                                                    if (table == null) {
                                                        table = new TableTag();
                                                    }

                                                    table.setPageContext(pageContext);
                                                    table.setParent(page);
                                                    _jspx_activeTag = table;

                                                    // The table's start result is held in a local for
                                                    // this block only, unlike the other tags' result
                                                    // variables.
                                                    int _jspx_eval_webapp_tag_table = table.doStartTag();
                                                    if (_jspx_eval_webapp_tag_table == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                        throw new javax.servlet.jsp.JspTagException(
                                                                "Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                    }

                                                    // Each repeat of the table body re-emits both column
                                                    // tags with the same instance reused.
                                                    if (_jspx_eval_webapp_tag_table != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                                        do {
                                                            out.print("\r\n"
                                                                    + "        ");
                                                            {
                                                                if (column == null) {
                                                                    column = new ColumnTag();
                                                                }
                                                                column.setPageContext(pageContext);
                                                                column.setParent(table);
                                                                _jspx_activeTag = column;

                                                                // The first column shows the "PreprocessorName"
                                                                // attribute of each bean.
                                                                column.setAttribute(StringUtils.valueOf("PreprocessorName"));

                                                                _jspx_eval_webapp_tag_column = column.doStartTag();
                                                                if (_jspx_eval_webapp_tag_column == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                                    throw new javax.servlet.jsp.JspTagException(
                                                                            "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                                }

                                                                // SKIP_PAGE ends the whole response. The chain from
                                                                // the column up through table, page, bean set and
                                                                // action is released, and the method returns without
                                                                // writing the rest.
                                                                if (column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                                    _jspx_activeTag = null;
                                                                    _releaseTags(column);
                                                                    return;
                                                                }
                                                                // After a normal end, the active tag moves back to
                                                                // the table so a later failure releases from there
                                                                // upward.
                                                                _jspx_activeTag = column.getParent();

                                                                // Released before the same instance is set up again
                                                                // for the second column, so no state from the first
                                                                // column carries over.
                                                                column.release();

                                                                out.print("\r\n"
                                                                        + "        ");
                                                            }
                                                            {
                                                                // Never null here because the first column block
                                                                // created it; the instance is reused.
                                                                if (column == null) {
                                                                    column = new ColumnTag();
                                                                }
                                                                column.setPageContext(pageContext);
                                                                column.setParent(table);
                                                                _jspx_activeTag = column;

                                                                // The second column shows the "PreprocessorClass"
                                                                // attribute.
                                                                column.setAttribute(StringUtils.valueOf("PreprocessorClass"));

                                                                _jspx_eval_webapp_tag_column = column.doStartTag();
                                                                if (_jspx_eval_webapp_tag_column == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                                    throw new javax.servlet.jsp.JspTagException(
                                                                            "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                                }

                                                                // Same SKIP_PAGE handling as the first column,
                                                                // releasing from the column upward.
                                                                if (column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                                    _jspx_activeTag = null;
                                                                    _releaseTags(column);
                                                                    return;
                                                                }
                                                                _jspx_activeTag = column.getParent();

                                                                column.release();

                                                                // The trailing whitespace closes this pass of the
                                                                // table body before `doAfterBody` is asked whether
                                                                // to repeat.
                                                                out.print("\r\n"
                                                                        + "  ");
                                                            }
                                                        } while (table.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                                                    }

                                                    // Runs once after the table body loop, or directly
                                                    // when start returned SKIP_BODY.
                                                    if (table.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                        _jspx_activeTag = null;
                                                        _releaseTags(table);
                                                        return;
                                                    }
                                                    // Moves the active tag back to the page tag before
                                                    // the table is released.
                                                    _jspx_activeTag = table.getParent();

                                                    table.release();

                                                    out.print("\r\n"
                                                            + "  ");
                                                }
                                            } while (page.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                                        }

                                        // The page tag's end call can likewise abort the rest of
                                        // the response.
                                        if (page.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                            _jspx_activeTag = null;
                                            _releaseTags(page);
                                            return;
                                        }
                                        // The active tag is now the bean-set tag, so a later
                                        // failure releases from there.
                                        _jspx_activeTag = page.getParent();

                                        page.release();

                                        out.print("\r\n"
                                                + "\r\n");
                                    }
                                } while (beans.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                            }

                            // Ends the bean-set tag after all its body passes; SKIP_PAGE releases
                            // it and the action tag.
                            if (beans.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _jspx_activeTag = null;
                                _releaseTags(beans);
                                return;
                            }
                            _jspx_activeTag = beans.getParent();

                            // Releases the bean-set tag so a further pass of the action body
                            // starts it afresh.
                            beans.release();

                        }
                        out.print("\r\n");
                    } while (action.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                }

                // The last end call. On SKIP_PAGE only the action tag remains to release, as its
                // parent is null.
                if (action.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    _jspx_activeTag = null;
                    _releaseTags(action);

                    return;
                }
                // Leaves the active tag null, because the action tag's parent was set to null.
                _jspx_activeTag = action.getParent();

                action.release();

                ListMBeansAction action1 = (ListMBeansAction) pageContext.findAttribute("action");
                out.print("\r\n");
            }
        } catch (Throwable t) {
            // Pops every body writer that nested tags pushed until `out` is the original writer
            // again. Error output then goes to the page's own writer, not a tag buffer.
            while (out != null && out != _jspx_out) {
                out = pageContext.popBody();
            }
            // Releases from the innermost tag active when the failure happened up to the root. If
            // the failure came before any tag started, this does nothing, because the argument is
            // null.
            _releaseTags(_jspx_activeTag);

            ((PageContextImpl) pageContext).handlePageException(t);
            // The handler has taken over the response, so nothing more is written here.
            return;
        }
    }

    /**
     * Walks from the given tag to the root of its parent chain and releases each tag in turn. For
     * a column this is five releases: column, table, page, bean set, action. A null argument
     * releases nothing.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag t) {
        while (t != null) {
            javax.servlet.jsp.tagext.Tag prev = t;
            // The parent is read before `release`, because release is meant to reset the tag's
            // state, which can include its parent link.
            t = t.getParent();
            try {
                // A failing release is swallowed so every remaining ancestor is still released.
                prev.release();
            } catch (Exception _tag_ex) {
                // Exceptions can only be ignored at this point.
            }
        }
    }

    /**
     * Same staleness check as `_isStale` with the same fixed arguments, but with the checker
     * passed in, so no servlet instance or context is needed.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
        Object context = null;
        long lastModified = 0;

        {
            // Returns true only when the given checker reports the resource as stale.
            if (checker.isResourceStale(
                    "/war/webappext/PreprocessorTable.jsp",
                    1077838327296L,
                    "7.0.5.0",
                    "America/Los_Angeles")) {
                return true;
            }
        }
        return false;
    }
}
