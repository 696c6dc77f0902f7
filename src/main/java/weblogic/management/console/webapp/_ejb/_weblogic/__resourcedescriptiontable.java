/*
 * Renders a table describing resources for the console page at
 * "/ejb/weblogic/ResourceDescriptionTable.jsp". An ActionTag exposes a ListMBeansAction under the
 * page attribute "action", and a DeclareBeanSetTag receives that action's beans as
 * ResourceDescriptionMBean instances. Inside them, a PageTag holds a HeaderLinksTag with a
 * CreateLinkTag, and a TableTag with a ResRefName column and a JNDIName column. Each tag runs
 * doStartTag, an optional body loop and doEndTag. The local _parent tracks the innermost open tag
 * so the error path can release the whole open chain. _isStale and _staticIsStale ask a
 * StaleChecker the same question about the same resource.
 */
package weblogic.management.console.webapp._ejb._weblogic;

import javax.servlet.jsp.tagext.Tag;

/**
 * Implements StaleIndicator so the container can call _isStale to decide whether this page must be
 * rebuilt from its resource.
 */
public final class __resourcedescriptiontable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


    public boolean _isStale() {
        // Precondition: the servlet context must implement StaleChecker, otherwise this cast
        // throws ClassCastException.
        weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
        java.lang.Object _dis = null;
        long _t = 0L;
        // The result is exactly the checker's answer for this resource path and these fixed
        // arguments.
        if (sci.isResourceStale("/ejb/weblogic/ResourceDescriptionTable.jsp", 1077838324218L, "7.0.5.0", "America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * Handles one request by writing literal whitespace and driving the nested tag handlers in
     * document order; any Throwable is routed to the error page.
     */
    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
            throws java.io.IOException, javax.servlet.ServletException {

        getServletConfig().getServletContext();
        javax.servlet.jsp.PageContext pageContext = null;
        javax.servlet.jsp.tagext.Tag _parent = null;
        // Holds the result of the most recent doStartTag, which decides whether that tag's body is
        // entered.
        int _activeTag = 0;
        int _doAfterBody = 0;
        int _beforeBodyDone = 0;
        int _loopCount = 0;
        int _caughtJSPException = 0;
        // Each handler variable starts null, so its first use constructs it; a later use in the
        // same request, such as the second column, reuses the released instance.
        weblogic.management.console.tags.deprecated.ActionTag _action = null;
        weblogic.management.console.tags.deprecated.CreateLinkTag _createlink = null;
        weblogic.management.console.tags.deprecated.DeclareBeanSetTag _beanset = null;
        weblogic.management.console.tags.HeaderLinksTag _links = null;
        weblogic.management.console.tags.table.TableTag _table = null;
        weblogic.management.console.tags.deprecated.PageTag _page = null;
        weblogic.management.console.tags.table.ColumnTag _column = null;
        __resourcedescriptiontable _jsp0 = this;
        // Requests a page context with "/common/error.jsp" as error page, a session, an 8192-byte
        // buffer and autoflush, so failures below reach that page through handlePageException.
        pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        javax.servlet.jsp.JspWriter _out = pageContext.getOut();
        // Remembers the base writer so the catch block can pop any body writers pushed by tags
        // until it is back at this one.
        javax.servlet.jsp.JspWriter _initout = _out;
        // Creates a session if the request has none, so the session-enabled page context and scope
        // lookups can find one.
        request.getSession(true);

        try {
            _out.print("\r\n\r\n\r\n");

            weblogic.management.console.actions.mbean.ListMBeansAction action = null;
            if (_action == null) {
                _action = new weblogic.management.console.tags.deprecated.ActionTag();
            }
            _action.setPageContext(pageContext);
            _action.setParent(null);
            _parent = _action;
            _action.setId(weblogic.utils.StringUtils.valueOf("action"));
            _action.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
            _activeTag = _action.doStartTag();
            // None of these handlers is treated as a BodyTag, so a buffered-body result is
            // rejected; the thrown exception is caught below and sent to the error page.
            if (_activeTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

            // findAttribute searches page, request, session and application scope, so this finds
            // the ListMBeansAction that ActionTag stored under its id "action".
            action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
            // Body protocol used for every nesting tag: the body runs once, then doAfterBody runs,
            // and the loop repeats only while it returns EVAL_BODY_AGAIN.
            if (_activeTag != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                for (;;) {
                    // The attribute is read again on each pass so a repeated body sees whatever
                    // action is currently stored.
                    action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");

                    _out.print("\r\n");

                    if (_beanset == null) {
                        _beanset = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
                    }
                    _beanset.setPageContext(pageContext);
                    _beanset.setParent(_action);
                    _parent = _beanset;
                    // If no "action" attribute was found, action is null and this throws
                    // NullPointerException, which the catch block hands to the error page.
                    _beanset.setBeans(action.getBeans());
                    _beanset.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.weblogic.ResourceDescriptionMBean"));
                    _activeTag = _beanset.doStartTag();
                    if (_activeTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                    if (_activeTag != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        for (;;) {
                            _out.print("\r\n");

                            if (_page == null) {
                                _page = new weblogic.management.console.tags.deprecated.PageTag();
                            }
                            _page.setPageContext(pageContext);
                            _page.setParent(_beanset);
                            _parent = _page;
                            _activeTag = _page.doStartTag();
                            if (_activeTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                            if (_activeTag != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                for (;;) {
                                    if (_links == null) {
                                        _links = new weblogic.management.console.tags.HeaderLinksTag();
                                    }
                                    _links.setPageContext(pageContext);
                                    _links.setParent(_page);
                                    _parent = _links;
                                    _activeTag = _links.doStartTag();
                                    if (_activeTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                    if (_activeTag != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                        for (;;) {
                                            if (_createlink == null) {
                                                _createlink = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                                            }
                                            _createlink.setPageContext(pageContext);
                                            _createlink.setParent(_links);
                                            _parent = _createlink;
                                            // CreateLinkTag has no body: its start result is only
                                            // checked for the buffered case, and its end tag
                                            // follows directly.
                                            _activeTag = _createlink.doStartTag();
                                            if (_activeTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            // SKIP_PAGE from any end tag stops the request here:
                                            // the handler and its open ancestors are released and
                                            // nothing further is written.
                                            if (_createlink.doEndTag() == Tag.SKIP_PAGE) {
                                                _parent = null;
                                                _releaseTags(_createlink);
                                                return;
                                            }

                                            // Resetting _parent to the enclosing tag before
                                            // release keeps it pointing at the innermost tag still
                                            // open, which the catch block relies on.
                                            _parent = _createlink.getParent();
                                            _createlink.release();
                                            if (_links.doAfterBody() != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                                break;
                                        }
                                    }
                                    if (_links.doEndTag() == Tag.SKIP_PAGE) {
                                        _parent = null;
                                        _releaseTags(_links);
                                        return;
                                    }

                                    _parent = _links.getParent();
                                    _links.release();

                                    _out.print("\r\n  ");

                                    if (_table == null) {
                                        _table = new weblogic.management.console.tags.table.TableTag();
                                    }
                                    _table.setPageContext(pageContext);
                                    // The table's parent is the page tag, not the links tag,
                                    // because the links tag has already ended and the table is its
                                    // sibling.
                                    _table.setParent(_page);
                                    _parent = _table;
                                    _activeTag = _table.doStartTag();
                                    if (_activeTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                    if (_activeTag != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                        for (;;) {
                                            _out.print("\r\n    ");

                                            if (_column == null) {
                                                _column = new weblogic.management.console.tags.table.ColumnTag();
                                            }
                                            _column.setPageContext(pageContext);
                                            _column.setParent(_table);
                                            _parent = _column;
                                            // The column handler names the bean property shown in
                                            // this column. If the table's doAfterBody returns
                                            // EVAL_BODY_AGAIN, the ResRefName column and then the
                                            // JNDIName column are emitted again, in that order.
                                            _column.setAttribute(weblogic.utils.StringUtils.valueOf("ResRefName"));
                                            _activeTag = _column.doStartTag();
                                            if (_activeTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if (_column.doEndTag() == Tag.SKIP_PAGE) {
                                                _parent = null;
                                                _releaseTags(_column);
                                                return;
                                            }

                                            _parent = _column.getParent();
                                            _column.release();
                                            _out.print("  \r\n    ");

                                            // _column is already set from the ResRefName column,
                                            // so the same released handler is reconfigured here
                                            // for JNDIName.
                                            if (_column == null) {
                                                _column = new weblogic.management.console.tags.table.ColumnTag();
                                            }
                                            _column.setPageContext(pageContext);
                                            _column.setParent(_table);
                                            _parent = _column;
                                            _column.setAttribute(weblogic.utils.StringUtils.valueOf("JNDIName"));
                                            _activeTag = _column.doStartTag();
                                            if (_activeTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if (_column.doEndTag() == Tag.SKIP_PAGE) {
                                                _parent = null;
                                                _releaseTags(_column);
                                                return;
                                            }

                                            _parent = _column.getParent();
                                            _column.release();
                                            _out.print("\r\n  ");
                                            // Only EVAL_BODY_AGAIN from the table repeats both
                                            // columns; any other value leaves the loop and goes on
                                            // to the table's end tag.
                                            if (_table.doAfterBody() != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                                break;
                                        }
                                    }
                                    if (_table.doEndTag() == Tag.SKIP_PAGE) {
                                        _parent = null;
                                        _releaseTags(_table);
                                        return;
                                    }

                                    _parent = _table.getParent();
                                    _table.release();
                                    _out.print("\r\n");
                                    // A repeated page body emits the header links and the whole
                                    // table again.
                                    if (_page.doAfterBody() != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                        break;
                                }
                            }
                            if (_page.doEndTag() == Tag.SKIP_PAGE) {
                                _parent = null;
                                _releaseTags(_page);
                                return;
                            }

                            _parent = _page.getParent();
                            _page.release();

                            _out.print("\r\n\r\n");

                            // Repeating the bean set body renders the complete page tag again.
                            if (_beanset.doAfterBody() != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                        }
                    }
                    if (_beanset.doEndTag() == Tag.SKIP_PAGE) {
                        _parent = null;
                        _releaseTags(_beanset);
                        return;
                    }

                    _parent = _beanset.getParent();
                    _beanset.release();

                    _out.print("\r\n");

                    // Repeating the action body re-reads "action" and declares the bean set again
                    // from that action's current beans.
                    if (_action.doAfterBody() != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                }
            }
            if (_action.doEndTag() == Tag.SKIP_PAGE) {
                _parent = null;
                _releaseTags(_action);
                return;
            }

            // With every tag closed, _parent returns to null, the ActionTag's parent set at the
            // start.
            _parent = _action.getParent();
            _action.release();
            action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");

            _out.print("\r\n");


        } catch (java.lang.Throwable t) {
            // unwind any body writers pushed by the tags
            while (_out != null && _out != _initout) {
                // Popping restores the writer stack to its state before any tag pushed a body
                // writer, so the error page writes to the page's own output.
                _out = pageContext.popBody();
            }
            // Releases the innermost open tag and every ancestor. For example, if the JNDIName
            // column's doStartTag throws, the chain released is column, table, page, bean set,
            // action.
            _releaseTags(_parent);
            ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(t);
        }
    }

    /**
     * Walks upward through getParent, releasing each tag, and stops at a null parent. The parent
     * is read before release, since release may clear it. Exceptions from one release are
     * swallowed so the remaining ancestors are still released.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag tagParent) {
        while (tagParent != null) {
            javax.servlet.jsp.tagext.Tag tagToDispose = tagParent;
            tagParent = tagParent.getParent();
            try {
                tagToDispose.release();
            } catch(Exception e){ }
        }
    }
    /**
     * Static form of _isStale for callers that hold a StaleChecker but no page instance; it passes
     * the same path and arguments, so both give the same answer for the same checker.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
        java.lang.Object _dis = null;
        long _t = 0L;
        if (sci.isResourceStale("/ejb/weblogic/ResourceDescriptionTable.jsp", 1077838324218L, "7.0.5.0", "America/Los_Angeles"))
            return true;
        return false;
    }

}
