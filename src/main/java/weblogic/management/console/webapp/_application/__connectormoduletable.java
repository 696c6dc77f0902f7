/*
 * Renders a console page listing connector modules as a table with ModuleURI and AltDDURI columns.
 * _jspService walks a fixed nesting of custom tags: an action tag whose "action" attribute
 * supplies the beans, a bean-set tag declared with the ConnectorModuleMBean class, and a page tag.
 * The page tag wraps header links with a create link, followed by the table and its two columns.
 * _jspx_th__root_0 follows the innermost open tag, so on SKIP_PAGE or any Throwable, _releaseTags
 * releases that tag and every ancestor through getParent. _isStale and _staticIsStale both ask a
 * StaleChecker whether the page source is stale against the same path and stamp.
 */
package weblogic.management.console.webapp._application;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;

import weblogic.servlet.jsp.JspBase;
import weblogic.utils.StringUtils;

public final class __connectormoduletable extends JspBase implements weblogic.servlet.jsp.StaleIndicator {
    /**
     * Instance staleness check: the checker comes from the servlet context, not from a caller.
     */
    public boolean _isStale() {
        // The servlet context must implement StaleChecker; otherwise this cast throws
        // ClassCastException.
        weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
        java.io.InputStream is=null;
        long lastModified=0;
        // The path, stamp, version and zone arguments here must match those in _staticIsStale, or
        // the two checks can give different answers for the same page.
        if (sci.isResourceStale("/application/ConnectorModuleTable.jsp",1077838320000L, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }
    public void _jspService(javax.servlet.http.HttpServletRequest request,
        javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {
            this.getServletConfig().getServletContext();
            // The default factory supplies the PageContext below, which owns the writer and the
            // attribute scopes used by findAttribute.
            javax.servlet.jsp.JspFactory jspf = javax.servlet.jsp.JspFactory.getDefaultFactory();
        // the tag currently being processed, released together with its ancestors on error
        javax.servlet.jsp.tagext.Tag _jspx_th__root_0 = null;
        int __jspx_th_action_0_eval = 0;
        int __jspx_th_c_forEach_0_eval = 0;
        int __jspx_th_c_forEach_1_eval = 0;
        int __jspx_th_c_out_0_eval = 0;
        int __jspx_th_c_out_1_eval = 0;
        // Every handler starts null and is created on first use by the null check before its
        // setup. The single column variable serves both columns.
        weblogic.management.console.tags.deprecated.ActionTag __jspx_th_action_0 = null;
        weblogic.management.console.tags.deprecated.CreateLinkTag __jspx_th_mm_create_link_0 = null;
        weblogic.management.console.tags.deprecated.DeclareBeanSetTag __jspx_th_mm_declareBeanSet_0 = null;
        weblogic.management.console.tags.HeaderLinksTag __jspx_th_mm_header_links_0 = null;
        weblogic.management.console.tags.table.TableTag __jspx_th_mm_table_dynamic_0 = null;
        weblogic.management.console.tags.deprecated.PageTag __jspx_th_mm_x_pageTag_0 = null;
        weblogic.management.console.tags.table.ColumnTag __jspx_th_mm_x_table_dynamic_column_0 = null;
        final __connectormoduletable page = this;
        // The arguments request a session, an 8192-byte buffer with autoflush, and
        // "/common/error.jsp" as the error page that handlePageException in the catch forwards to.
        javax.servlet.jsp.PageContext _jspx_page_context = jspf.getPageContext(this, request, response,
                    "/common/error.jsp", true, 8192, true);
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        // Keeps the base page writer so the catch can pop any pushed body writers until out is
        // back to this one.
        JspWriter _jspx_out = out;
        javax.servlet.http.HttpSession session = request.getSession(true);

        try {
            out.print("\r\n\r\n\r\n");
   // Not cached: it is re-read from the page context after doStartTag, on every body pass and
   // after doEndTag, so each pass uses whatever object is bound under "action" at that moment.
   weblogic.management.console.actions.mbean.ListMBeansAction action = null;
   java.util.Iterator pageContext_it = null;
        if (__jspx_th_action_0 == null) {
            __jspx_th_action_0 = new weblogic.management.console.tags.deprecated.ActionTag();
        }
        // Each handler gets its page context and parent before doStartTag. The parent chain set
        // here is what _releaseTags later follows upward.
        __jspx_th_action_0.setPageContext(_jspx_page_context);
        __jspx_th_action_0.setParent(null);
        // From here until doEndTag, a failure releases this tag; once a child starts, the child
        // becomes the root and its release also covers this tag.
        _jspx_th__root_0 = __jspx_th_action_0;
        __jspx_th_action_0.setId(StringUtils.valueOf("action"));
        __jspx_th_action_0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
        // Tags are driven only as plain Tags. An EVAL_BODY_BUFFERED result is turned into a
        // JspTagException, which the catch routes to the error page instead of buffering body
        // output.
        int __jspx_eval_action_0 = __jspx_th_action_0.doStartTag();
        if (__jspx_eval_action_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        // findAttribute searches page, request, session and application scopes in turn. If nothing
        // is bound, action is null and action.getBeans() below throws NullPointerException into
        // the catch.
        action = (weblogic.management.console.actions.mbean.ListMBeansAction) _jspx_page_context.findAttribute("action");
        // The body is written only when doStartTag does not return SKIP_BODY. It repeats while
        // doAfterBody returns EVAL_BODY_AGAIN, and doEndTag runs in either case.
        if (__jspx_eval_action_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            do {
            action = (weblogic.management.console.actions.mbean.ListMBeansAction) _jspx_page_context.findAttribute("action");

            out.print("\r\n");
                if (__jspx_th_mm_declareBeanSet_0 == null) {
                    __jspx_th_mm_declareBeanSet_0 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
                }
                __jspx_th_mm_declareBeanSet_0.setPageContext(_jspx_page_context);
                __jspx_th_mm_declareBeanSet_0.setParent(__jspx_th_action_0);
                _jspx_th__root_0 = __jspx_th_mm_declareBeanSet_0;
                // The bean set comes from the action fetched on this same pass, so a repeated body
                // picks up a rebound "action" attribute.
                __jspx_th_mm_declareBeanSet_0.setBeans(action.getBeans());
                __jspx_th_mm_declareBeanSet_0.setClass(StringUtils.valueOf("weblogic.management.descriptors.application.ConnectorModuleMBean"));
                int __jspx_eval_mm_declareBeanSet_0 = __jspx_th_mm_declareBeanSet_0.doStartTag();
                if (__jspx_eval_mm_declareBeanSet_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }
                if (__jspx_eval_mm_declareBeanSet_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                    out.print("\r\n");
                        if (__jspx_th_mm_x_pageTag_0 == null) {
                            __jspx_th_mm_x_pageTag_0 = new weblogic.management.console.tags.deprecated.PageTag();
                        }
                        __jspx_th_mm_x_pageTag_0.setPageContext(_jspx_page_context);
                        __jspx_th_mm_x_pageTag_0.setParent(__jspx_th_mm_declareBeanSet_0);
                        _jspx_th__root_0 = __jspx_th_mm_x_pageTag_0;
                        int __jspx_eval_mm_x_pageTag_0 = __jspx_th_mm_x_pageTag_0.doStartTag();
                        if (__jspx_eval_mm_x_pageTag_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }
                        if (__jspx_eval_mm_x_pageTag_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            do {
                                if (__jspx_th_mm_header_links_0 == null) {
                                    __jspx_th_mm_header_links_0 = new weblogic.management.console.tags.HeaderLinksTag();
                                }
                                __jspx_th_mm_header_links_0.setPageContext(_jspx_page_context);
                                // Header links nest inside the page tag, and its only child is the
                                // create link below.
                                __jspx_th_mm_header_links_0.setParent(__jspx_th_mm_x_pageTag_0);
                                _jspx_th__root_0 = __jspx_th_mm_header_links_0;
                                int __jspx_eval_mm_header_links_0 = __jspx_th_mm_header_links_0.doStartTag();
                                if (__jspx_eval_mm_header_links_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                }
                                if (__jspx_eval_mm_header_links_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                    do {
                                        if (__jspx_th_mm_create_link_0 == null) {
                                            __jspx_th_mm_create_link_0 = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                                        }
                                        __jspx_th_mm_create_link_0.setPageContext(_jspx_page_context);
                                        __jspx_th_mm_create_link_0.setParent(__jspx_th_mm_header_links_0);
                                        _jspx_th__root_0 = __jspx_th_mm_create_link_0;
                                        int __jspx_eval_mm_create_link_0 = __jspx_th_mm_create_link_0.doStartTag();
                                        if (__jspx_eval_mm_create_link_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        }
                                        // The create link has no body, so doEndTag follows
                                        // doStartTag directly. SKIP_PAGE nulls the root, releases
                                        // this tag and its four ancestors, and returns without
                                        // writing the rest of the page or entering the catch.
                                        if (__jspx_th_mm_create_link_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                            _jspx_th__root_0 = null;
                                            _releaseTags(__jspx_th_mm_create_link_0);
                                            return;
                                        }
                                        // On a normal end, the root steps back to the parent, so a
                                        // later failure releases only tags that are still open.
                                        // This tag is then released.
                                        _jspx_th__root_0 = __jspx_th_mm_create_link_0.getParent();
                                        __jspx_th_mm_create_link_0.release();
                                    } while (__jspx_th_mm_header_links_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                                }
                                if (__jspx_th_mm_header_links_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                    _jspx_th__root_0 = null;
                                    _releaseTags(__jspx_th_mm_header_links_0);
                                    return;
                                }
                                _jspx_th__root_0 = __jspx_th_mm_header_links_0.getParent();
                                __jspx_th_mm_header_links_0.release();
                            out.print("\r\n  ");
                                if (__jspx_th_mm_table_dynamic_0 == null) {
                                    __jspx_th_mm_table_dynamic_0 = new weblogic.management.console.tags.table.TableTag();
                                }
                                __jspx_th_mm_table_dynamic_0.setPageContext(_jspx_page_context);
                                // The table is a sibling of header links under the page tag, so it
                                // starts only after header links has ended and been released. If
                                // the table start returns SKIP_BODY, no columns are written but
                                // doEndTag still runs.
                                __jspx_th_mm_table_dynamic_0.setParent(__jspx_th_mm_x_pageTag_0);
                                _jspx_th__root_0 = __jspx_th_mm_table_dynamic_0;
                                int __jspx_eval_mm_table_dynamic_0 = __jspx_th_mm_table_dynamic_0.doStartTag();
                                if (__jspx_eval_mm_table_dynamic_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                }
                                if (__jspx_eval_mm_table_dynamic_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                    do {
                                    out.print("\r\n    ");
                                        if (__jspx_th_mm_x_table_dynamic_column_0 == null) {
                                            __jspx_th_mm_x_table_dynamic_column_0 = new weblogic.management.console.tags.table.ColumnTag();
                                        }
                                        __jspx_th_mm_x_table_dynamic_column_0.setPageContext(_jspx_page_context);
                                        __jspx_th_mm_x_table_dynamic_column_0.setParent(__jspx_th_mm_table_dynamic_0);
                                        _jspx_th__root_0 = __jspx_th_mm_x_table_dynamic_column_0;
                                        // The first column binds to the ModuleURI attribute of
                                        // each row bean.
                                        __jspx_th_mm_x_table_dynamic_column_0.setAttribute(StringUtils.valueOf("ModuleURI"));
                                        int __jspx_eval_mm_x_table_dynamic_column_0 = __jspx_th_mm_x_table_dynamic_column_0.doStartTag();
                                        if (__jspx_eval_mm_x_table_dynamic_column_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        }
                                        // Same SKIP_PAGE handling as the create link, except the
                                        // chain released runs column, table, page tag, bean set,
                                        // action.
                                        if (__jspx_th_mm_x_table_dynamic_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                            _jspx_th__root_0 = null;
                                            _releaseTags(__jspx_th_mm_x_table_dynamic_column_0);
                                            return;
                                        }
                                        _jspx_th__root_0 = __jspx_th_mm_x_table_dynamic_column_0.getParent();
                                        __jspx_th_mm_x_table_dynamic_column_0.release();
                                    out.print("\r\n    ");
                                        // The variable still holds the released first column, so
                                        // the null check is false. The same handler is reset with
                                        // page context, parent and a new attribute before its
                                        // second start.
                                        if (__jspx_th_mm_x_table_dynamic_column_0 == null) {
                                            __jspx_th_mm_x_table_dynamic_column_0 = new weblogic.management.console.tags.table.ColumnTag();
                                        }
                                        __jspx_th_mm_x_table_dynamic_column_0.setPageContext(_jspx_page_context);
                                        __jspx_th_mm_x_table_dynamic_column_0.setParent(__jspx_th_mm_table_dynamic_0);
                                        _jspx_th__root_0 = __jspx_th_mm_x_table_dynamic_column_0;
                                        // The second column binds to AltDDURI. Its start result is
                                        // held in a separate _1 variable, while the handler object
                                        // is shared.
                                        __jspx_th_mm_x_table_dynamic_column_0.setAttribute(StringUtils.valueOf("AltDDURI"));
                                        int __jspx_eval_mm_x_table_dynamic_column_1 = __jspx_th_mm_x_table_dynamic_column_0.doStartTag();
                                        if (__jspx_eval_mm_x_table_dynamic_column_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        }
                                        if (__jspx_th_mm_x_table_dynamic_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                            _jspx_th__root_0 = null;
                                            _releaseTags(__jspx_th_mm_x_table_dynamic_column_0);
                                            return;
                                        }
                                        _jspx_th__root_0 = __jspx_th_mm_x_table_dynamic_column_0.getParent();
                                        __jspx_th_mm_x_table_dynamic_column_0.release();
                                    out.print("\r\n  ");
                                    } while (__jspx_th_mm_table_dynamic_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                                }
                                // Ending the table also restores the root to the page tag before
                                // the table handler is released.
                                if (__jspx_th_mm_table_dynamic_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                    _jspx_th__root_0 = null;
                                    _releaseTags(__jspx_th_mm_table_dynamic_0);
                                    return;
                                }
                                _jspx_th__root_0 = __jspx_th_mm_table_dynamic_0.getParent();
                                __jspx_th_mm_table_dynamic_0.release();
                            out.print("\r\n  ");
                            } while (__jspx_th_mm_x_pageTag_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                        }
                        // If the page tag asks to skip the page here, only the page tag, bean set
                        // and action remain to be released.
                        if (__jspx_th_mm_x_pageTag_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            _jspx_th__root_0 = null;
                            _releaseTags(__jspx_th_mm_x_pageTag_0);
                            return;
                        }
                        _jspx_th__root_0 = __jspx_th_mm_x_pageTag_0.getParent();
                        __jspx_th_mm_x_pageTag_0.release();
                    out.print("\r\n\r\n");
                    } while (__jspx_th_mm_declareBeanSet_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                }
                // The bean-set end mirrors the nested ones: on SKIP_PAGE it releases itself and
                // the action, then returns.
                if (__jspx_th_mm_declareBeanSet_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    _jspx_th__root_0 = null;
                    _releaseTags(__jspx_th_mm_declareBeanSet_0);
                    return;
                }
                _jspx_th__root_0 = __jspx_th_mm_declareBeanSet_0.getParent();
                __jspx_th_mm_declareBeanSet_0.release();
            out.print("\r\n");
            } while (__jspx_th_action_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        }
        // SKIP_PAGE from the outermost tag returns before the closing newline is written.
        if (__jspx_th_action_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_th__root_0 = null;
            _releaseTags(__jspx_th_action_0);
            return;
        }
        // The action tag's parent was set to null, so the root is null from here on, and a failure
        // while printing the last newline releases no tags.
        _jspx_th__root_0 = __jspx_th_action_0.getParent();
        __jspx_th_action_0.release();
        action = (weblogic.management.console.actions.mbean.ListMBeansAction) _jspx_page_context.findAttribute("action");
    out.print("\r\n");
        } catch (Throwable t1_) {
            // unwind nested body writers back to the page writer
            while (out!=null && out!=_jspx_out) out = _jspx_page_context.popBody();
            // Example: a throw during the create link start leaves the root at create link, so
            // five handlers are released: create link, header links, page tag, bean set, action.
            _releaseTags(_jspx_th__root_0);
            // handlePageException receives the original Throwable and forwards to the error page
            // named when the page context was obtained.
            weblogic.servlet.jsp.PageContextImpl _pageContext = (weblogic.servlet.jsp.PageContextImpl) _jspx_page_context;
            Throwable t1 = t1_;
                    _pageContext.handlePageException(t1);
        }
    }

    /**
     * Releases t and then each ancestor up to a null parent; a null argument does nothing. The
     * parent is read before release because release can reset handler state. Exceptions from
     * release are swallowed so the remaining ancestors are still released.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag t) {
        while (t!=null) {
            javax.servlet.jsp.tagext.Tag t1 = t;
            t=t.getParent();
            try {
                t1.release();
            } catch (Exception ex_) {
            }
        }
    }

    /**
     * Static form of the staleness check. The caller supplies the checker, so no page instance or
     * servlet config is needed. It uses the same resource path and stamp as _isStale.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
        java.io.InputStream is=null;
        long lastModified=0;
        if (sci.isResourceStale("/application/ConnectorModuleTable.jsp",1077838320000L,"7.0.5.0",  "America/Los_Angeles"))
            return true;
        return false;
    }


}
