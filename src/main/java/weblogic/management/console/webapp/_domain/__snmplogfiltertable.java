/*
 * Renders a console page that lists beans of class
 * weblogic.management.configuration.SNMPLogFilterMBean in a table. A ListMBeansAction handler is
 * stored under the name "action" and supplies the beans to a DeclareBeanSetTag. Inside that tag, a
 * PageTag holds a header-links block with a create link and a TableTag with seven ColumnTags:
 * Name, SeverityLevel, SubsystemNames, UserIds, MessageIds, MessageSubstring and EnabledServers.
 * Each handler follows the javax.servlet.jsp.tagext lifecycle in this order: setPageContext,
 * setParent, attributes, doStartTag, body loop, doEndTag, then release. The local `_tag` tracks
 * the innermost open handler so a failure can release the open chain. The two stale checks compare
 * /domain/SNMPLogFilterTable.jsp against fixed values, so the container can tell whether the page
 * is out of date.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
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
 * Page servlet for the bean table; as a StaleIndicator it can report whether
 * /domain/SNMPLogFilterTable.jsp has changed against the values built into the stale checks below.
 */
public final class __snmplogfiltertable extends JspBase implements StaleIndicator {

    /**
     * Returns the container's verdict on /domain/SNMPLogFilterTable.jsp. It reaches the checker
     * through the servlet context rather than taking one as a parameter, as _staticIsStale does.
     */
    public boolean _isStale() {
        ServletContext application = getServletConfig().getServletContext();
        // The cast needs the container's ServletContext to implement StaleChecker; any other
        // context makes this throw ClassCastException.
        StaleChecker sci = (StaleChecker) application;
        long lastModified = 0;
        Object classFile = null;
        // The resource path, long value and two strings must match those in _staticIsStale, or the
        // two checks could disagree about the same page.
        if (sci.isResourceStale( "/domain/SNMPLogFilterTable.jsp", 1077838321593L, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }

    /**
     * Handles one request by walking the tag tree in nesting order and printing fixed whitespace
     * between tags. If any end tag returns SKIP_PAGE, it releases that handler and its ancestors
     * and returns without output for the rest of the page.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

        ServletContext application = getServletConfig().getServletContext();
        // Points to the most recently started handler that has not yet been released. Each start
        // sets it to the new handler, and each normal end moves it back to the parent, so the
        // catch block releases exactly the open chain.
        Tag _tag = null;
        // Holds doStartTag results for the action and page tags; `__tagStatus` does the same for
        // the other tags with bodies. Overwriting either inside a body is harmless, because loops
        // continue on doAfterBody and not on these values.
        int __begin = 0;
        int __tagStatus = 0;
        int __currCount = 0;
        int __prevCount = 0;
        int __caughtException = 0;
        // Each handler local starts null and is created on first use. Because of the `!= null ?
        // existing : new` pattern, a repeated body pass reuses the same handler instead of
        // allocating a new one.
        ActionTag _jspx_th_console_action_0 = null; // identifier: action
        CreateLinkTag _jspx_th_console_createLink_1 = null;
        DeclareBeanSetTag _jspx_th_console_declareBeanSet_2 = null;
        HeaderLinksTag _jspx_th_console_headerLinks_3 = null;
        TableTag _jspx_th_console_table_4 = null;
        PageTag _jspx_th_console_page_5 = null;
        // A single ColumnTag instance serves all seven columns in the table body. It is created
        // for "Name" and then reset with setPageContext, setParent and a new attribute for each
        // following column after each release.
        ColumnTag _jspx_th_console_column_6 = null;
        __snmplogfiltertable _jspx_page = this;
        // Per the JspFactory signature: errors go to /common/error.jsp, the page needs a session,
        // output is buffered in 8192 bytes, and the buffer flushes automatically when full.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext( this, request, response, "/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Keeps the top-level writer so the catch block can pop any nested body writers back to it
        // before handling the error.
        JspWriter _jspx_out = out;
        // Passing true creates a session when the request has none.
        HttpSession session = request.getSession(true);


        try {
            out.print( "\r\n\r\n\r\n" );
            Object dmbs = null;
            // Root tag of the page; its parent is null, so _releaseTags stops after releasing it.
            _jspx_th_console_action_0 = ((_jspx_th_console_action_0 != null) ? _jspx_th_console_action_0 : new ActionTag());
            _jspx_th_console_action_0.setPageContext(pageContext);
            _jspx_th_console_action_0.setParent(null);
            _tag = _jspx_th_console_action_0;
            _jspx_th_console_action_0.setId(StringUtils.valueOf( "action"));
            // The handler is told the id "action" and a class name. The lookups below expect the
            // action instance under that name in one of the page context's scopes.
            _jspx_th_console_action_0.setClass(StringUtils.valueOf( "weblogic.management.console.actions.mbean.ListMBeansAction"));
            // A handler that does not implement BodyTag has no buffered body set up here, so a
            // return of EVAL_BODY_BUFFERED is treated as a tag error and not rendered.
            __begin = _jspx_th_console_action_0.doStartTag();
            if (__begin == (BodyTag.EVAL_BODY_BUFFERED)) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            // Looked up only after doStartTag, since the instance is read from the page context
            // under "action". findAttribute searches the page, request, session and application
            // scopes in turn and gives null if none holds it.
            ListMBeansAction action = (ListMBeansAction) pageContext.findAttribute( "action");
            // do-while: once the start tag does not return SKIP_BODY, the body runs at least once
            // and repeats while doAfterBody returns EVAL_BODY_AGAIN.
            if (__begin != (Tag.SKIP_BODY)) do {
                // Re-read on each body pass. If nothing is stored under "action", the getBeans
                // call below throws NullPointerException, which goes to the catch block and the
                // error page.
                ListMBeansAction action1 = (ListMBeansAction) pageContext.findAttribute( "action");
                out.print( "\r\n " );
                _jspx_th_console_declareBeanSet_2 = ((_jspx_th_console_declareBeanSet_2 != null) ? _jspx_th_console_declareBeanSet_2 : new DeclareBeanSetTag());
                _jspx_th_console_declareBeanSet_2.setPageContext(pageContext);
                _jspx_th_console_declareBeanSet_2.setParent(_jspx_th_console_action_0);
                _tag = _jspx_th_console_declareBeanSet_2;
                // The bean set takes the beans that the action exposes, plus the class name of the
                // beans, before its start tag runs.
                _jspx_th_console_declareBeanSet_2.setBeans( action1.getBeans());
                _jspx_th_console_declareBeanSet_2.setClass(StringUtils.valueOf( "weblogic.management.configuration.SNMPLogFilterMBean"));
                __tagStatus = _jspx_th_console_declareBeanSet_2.doStartTag();
                if (__tagStatus == (BodyTag.EVAL_BODY_BUFFERED)) {
                    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }
                if (__tagStatus != (Tag.SKIP_BODY)) do {
                    out.print( "\r\n  " );
                    _jspx_th_console_page_5 = ((_jspx_th_console_page_5 != null) ? _jspx_th_console_page_5 : new PageTag());
                    _jspx_th_console_page_5.setPageContext(pageContext);
                    _jspx_th_console_page_5.setParent(_jspx_th_console_declareBeanSet_2);
                    _tag = _jspx_th_console_page_5;
                    // Reuses `__begin`; the action's start result has already been consumed by the
                    // enclosing if, so nothing depends on it anymore.
                    __begin = _jspx_th_console_page_5.doStartTag();
                    if (__begin == (BodyTag.EVAL_BODY_BUFFERED)) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    if (__begin != (Tag.SKIP_BODY)) do {
                        out.print( "\r\n    " );
                        // Header-links block, a child of the page tag and placed before the table
                        // in output.
                        _jspx_th_console_headerLinks_3 = ((_jspx_th_console_headerLinks_3 != null) ? _jspx_th_console_headerLinks_3 : new HeaderLinksTag());
                        _jspx_th_console_headerLinks_3.setPageContext(pageContext);
                        _jspx_th_console_headerLinks_3.setParent(_jspx_th_console_page_5);
                        _tag = _jspx_th_console_headerLinks_3;
                        __tagStatus = _jspx_th_console_headerLinks_3.doStartTag();
                        if (__tagStatus == (BodyTag.EVAL_BODY_BUFFERED)) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }
                        if (__tagStatus != (Tag.SKIP_BODY)) do {
                            // The create link has no body: doEndTag follows doStartTag directly,
                            // and its start result is only checked for EVAL_BODY_BUFFERED.
                            _jspx_th_console_createLink_1 = ((_jspx_th_console_createLink_1 != null) ? _jspx_th_console_createLink_1 : new CreateLinkTag());
                            _jspx_th_console_createLink_1.setPageContext(pageContext);
                            _jspx_th_console_createLink_1.setParent(_jspx_th_console_headerLinks_3);
                            _tag = _jspx_th_console_createLink_1;
                            __tagStatus = _jspx_th_console_createLink_1.doStartTag();
                            if (__tagStatus == (BodyTag.EVAL_BODY_BUFFERED)) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            // SKIP_PAGE stops the page. Releasing from this handler walks up
                            // through header links, page, bean set and action, so every open
                            // handler is released before returning.
                            if (_jspx_th_console_createLink_1.doEndTag() == (Tag.SKIP_PAGE)) {
                                _tag = null;
                                _releaseTags(_jspx_th_console_createLink_1);
                                return;
                            }
                            // Moving `_tag` to the parent before release keeps the catch block
                            // from touching a handler that has already ended.
                            _tag = _jspx_th_console_createLink_1.getParent();
                            _jspx_th_console_createLink_1.release();
                        } while (_jspx_th_console_headerLinks_3.doAfterBody() == (IterationTag.EVAL_BODY_AGAIN));
                        if (_jspx_th_console_headerLinks_3.doEndTag() == (Tag.SKIP_PAGE)) {
                            _tag = null;
                            _releaseTags(_jspx_th_console_headerLinks_3);
                            return;
                        }
                        _tag = _jspx_th_console_headerLinks_3.getParent();
                        _jspx_th_console_headerLinks_3.release();
                        out.print( "\r\n    " );
                        // The table is a second child of the page tag, so its parent is the page
                        // handler and not the header links.
                        _jspx_th_console_table_4 = ((_jspx_th_console_table_4 != null) ? _jspx_th_console_table_4 : new TableTag());
                        _jspx_th_console_table_4.setPageContext(pageContext);
                        _jspx_th_console_table_4.setParent(_jspx_th_console_page_5);
                        _tag = _jspx_th_console_table_4;
                        __tagStatus = _jspx_th_console_table_4.doStartTag();
                        if (__tagStatus == (BodyTag.EVAL_BODY_BUFFERED)) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }
                        // The table body emits the seven column definitions. If doAfterBody
                        // returns EVAL_BODY_AGAIN, they are emitted again, once per pass.
                        if (__tagStatus != (Tag.SKIP_BODY)) do {
                            out.print( "\r\n      " );
                            _jspx_th_console_column_6 = ((_jspx_th_console_column_6 != null) ? _jspx_th_console_column_6 : new ColumnTag());
                            _jspx_th_console_column_6.setPageContext(pageContext);
                            _jspx_th_console_column_6.setParent(_jspx_th_console_table_4);
                            _tag = _jspx_th_console_column_6;
                            // The attribute names the bean property that this column shows.
                            _jspx_th_console_column_6.setAttribute(StringUtils.valueOf( "Name"));
                            if (_jspx_th_console_column_6.doStartTag() == (BodyTag.EVAL_BODY_BUFFERED)) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_jspx_th_console_column_6.doEndTag() == (Tag.SKIP_PAGE)) {
                                _tag = null;
                                _releaseTags(_jspx_th_console_column_6);
                                return;
                            }
                            _tag = _jspx_th_console_column_6.getParent();
                            _jspx_th_console_column_6.release();
                            out.print( "\r\n      " );
                            _jspx_th_console_column_6 = ((_jspx_th_console_column_6 != null) ? _jspx_th_console_column_6 : new ColumnTag());
                            _jspx_th_console_column_6.setPageContext(pageContext);
                            _jspx_th_console_column_6.setParent(_jspx_th_console_table_4);
                            _tag = _jspx_th_console_column_6;
                            // Same handler as the Name column, reset for the SeverityLevel
                            // property after its release above.
                            _jspx_th_console_column_6.setAttribute(StringUtils.valueOf( "SeverityLevel"));
                            if (_jspx_th_console_column_6.doStartTag() == (BodyTag.EVAL_BODY_BUFFERED)) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_jspx_th_console_column_6.doEndTag() == (Tag.SKIP_PAGE)) {
                                _tag = null;
                                _releaseTags(_jspx_th_console_column_6);
                                return;
                            }
                            _tag = _jspx_th_console_column_6.getParent();
                            _jspx_th_console_column_6.release();
                            out.print( "\r\n      " );
                            _jspx_th_console_column_6 = ((_jspx_th_console_column_6 != null) ? _jspx_th_console_column_6 : new ColumnTag());
                            _jspx_th_console_column_6.setPageContext(pageContext);
                            _jspx_th_console_column_6.setParent(_jspx_th_console_table_4);
                            _tag = _jspx_th_console_column_6;
                            // Third column; order of these blocks is the order of columns in the
                            // table.
                            _jspx_th_console_column_6.setAttribute(StringUtils.valueOf( "SubsystemNames"));
                            if (_jspx_th_console_column_6.doStartTag() == (BodyTag.EVAL_BODY_BUFFERED)) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_jspx_th_console_column_6.doEndTag() == (Tag.SKIP_PAGE)) {
                                _tag = null;
                                _releaseTags(_jspx_th_console_column_6);
                                return;
                            }
                            _tag = _jspx_th_console_column_6.getParent();
                            _jspx_th_console_column_6.release();
                            out.print( "\r\n      " );
                            _jspx_th_console_column_6 = ((_jspx_th_console_column_6 != null) ? _jspx_th_console_column_6 : new ColumnTag());
                            _jspx_th_console_column_6.setPageContext(pageContext);
                            _jspx_th_console_column_6.setParent(_jspx_th_console_table_4);
                            _tag = _jspx_th_console_column_6;
                            // UserIds column, reset on the shared handler like the others.
                            _jspx_th_console_column_6.setAttribute(StringUtils.valueOf( "UserIds"));
                            if (_jspx_th_console_column_6.doStartTag() == (BodyTag.EVAL_BODY_BUFFERED)) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_jspx_th_console_column_6.doEndTag() == (Tag.SKIP_PAGE)) {
                                _tag = null;
                                _releaseTags(_jspx_th_console_column_6);
                                return;
                            }
                            _tag = _jspx_th_console_column_6.getParent();
                            _jspx_th_console_column_6.release();
                            out.print( "\r\n      " );
                            _jspx_th_console_column_6 = ((_jspx_th_console_column_6 != null) ? _jspx_th_console_column_6 : new ColumnTag());
                            _jspx_th_console_column_6.setPageContext(pageContext);
                            _jspx_th_console_column_6.setParent(_jspx_th_console_table_4);
                            _tag = _jspx_th_console_column_6;
                            // MessageIds column.
                            _jspx_th_console_column_6.setAttribute(StringUtils.valueOf( "MessageIds"));
                            if (_jspx_th_console_column_6.doStartTag() == (BodyTag.EVAL_BODY_BUFFERED)) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_jspx_th_console_column_6.doEndTag() == (Tag.SKIP_PAGE)) {
                                _tag = null;
                                _releaseTags(_jspx_th_console_column_6);
                                return;
                            }
                            _tag = _jspx_th_console_column_6.getParent();
                            _jspx_th_console_column_6.release();
                            out.print( "     " );
                            out.print( "\r\n      " );
                            _jspx_th_console_column_6 = ((_jspx_th_console_column_6 != null) ? _jspx_th_console_column_6 : new ColumnTag());
                            _jspx_th_console_column_6.setPageContext(pageContext);
                            _jspx_th_console_column_6.setParent(_jspx_th_console_table_4);
                            _tag = _jspx_th_console_column_6;
                            // MessageSubstring column.
                            _jspx_th_console_column_6.setAttribute(StringUtils.valueOf( "MessageSubstring"));
                            if (_jspx_th_console_column_6.doStartTag() == (BodyTag.EVAL_BODY_BUFFERED)) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_jspx_th_console_column_6.doEndTag() == (Tag.SKIP_PAGE)) {
                                _tag = null;
                                _releaseTags(_jspx_th_console_column_6);
                                return;
                            }
                            _tag = _jspx_th_console_column_6.getParent();
                            _jspx_th_console_column_6.release();
                            out.print( "\r\n      " );
                            _jspx_th_console_column_6 = ((_jspx_th_console_column_6 != null) ? _jspx_th_console_column_6 : new ColumnTag());
                            _jspx_th_console_column_6.setPageContext(pageContext);
                            _jspx_th_console_column_6.setParent(_jspx_th_console_table_4);
                            _tag = _jspx_th_console_column_6;
                            // EnabledServers is the last column; after it, control returns to the
                            // table's doAfterBody.
                            _jspx_th_console_column_6.setAttribute(StringUtils.valueOf( "EnabledServers"));
                            if (_jspx_th_console_column_6.doStartTag() == (BodyTag.EVAL_BODY_BUFFERED)) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_jspx_th_console_column_6.doEndTag() == (Tag.SKIP_PAGE)) {
                                _tag = null;
                                _releaseTags(_jspx_th_console_column_6);
                                return;
                            }
                            _tag = _jspx_th_console_column_6.getParent();
                            _jspx_th_console_column_6.release();
                            out.print( "\r\n    " );
                        } while (_jspx_th_console_table_4.doAfterBody() == (IterationTag.EVAL_BODY_AGAIN));
                        // The table ends only after all its body passes. SKIP_PAGE here releases
                        // the table, page, bean set and action handlers.
                        if (_jspx_th_console_table_4.doEndTag() == (Tag.SKIP_PAGE)) {
                            _tag = null;
                            _releaseTags(_jspx_th_console_table_4);
                            return;
                        }
                        _tag = _jspx_th_console_table_4.getParent();
                        _jspx_th_console_table_4.release();
                        out.print( "\r\n  " );
                    } while (_jspx_th_console_page_5.doAfterBody() == (IterationTag.EVAL_BODY_AGAIN));
                    // The page tag ends after its body, including header links and table, has
                    // finished.
                    if (_jspx_th_console_page_5.doEndTag() == (Tag.SKIP_PAGE)) {
                        _tag = null;
                        _releaseTags(_jspx_th_console_page_5);
                        return;
                    }
                    _tag = _jspx_th_console_page_5.getParent();
                    _jspx_th_console_page_5.release();
                    out.print( "\r\n " );
                } while (_jspx_th_console_declareBeanSet_2.doAfterBody() == (IterationTag.EVAL_BODY_AGAIN));
                // Ends the bean set after its body passes; on SKIP_PAGE the release chain covers
                // it and the action.
                if (_jspx_th_console_declareBeanSet_2.doEndTag() == (Tag.SKIP_PAGE)) {
                    _tag = null;
                    _releaseTags(_jspx_th_console_declareBeanSet_2);
                    return;
                }
                _tag = _jspx_th_console_declareBeanSet_2.getParent();
                _jspx_th_console_declareBeanSet_2.release();
                out.print( "\r\n" );
            } while (_jspx_th_console_action_0.doAfterBody() == (IterationTag.EVAL_BODY_AGAIN));
            // Last end tag; on a normal end, `_tag` becomes null because the action's parent is
            // null.
            if (_jspx_th_console_action_0.doEndTag() == (Tag.SKIP_PAGE)) {
                _tag = null;
                _releaseTags(_jspx_th_console_action_0);
                return;
            }
            _tag = _jspx_th_console_action_0.getParent();
            _jspx_th_console_action_0.release();
            // Refreshed from the page context after the action tag has ended, since doEndTag may
            // have changed what is stored under "action".
            action = (ListMBeansAction) pageContext.findAttribute( "action");
            out.print( "\r\n" );
        } catch (Throwable ex) {
            // Must clean up all _tag variables
            // in case of an exception
            while ((out != null) && (out != _jspx_out)) out = pageContext.popBody();

            // After popping back to the top writer, this releases the handler that was open at the
            // failure and all its ancestors. handlePageException then deals with the error, which
            // the standard page context does by forwarding to the error page given above.
            _releaseTags(_tag);
            ((PageContextImpl) pageContext).handlePageException(ex);
        }
        // End of JSP Service method
    }

    /**
     * Walks from the given handler up to the root through getParent and releases each one; a null
     * argument does nothing. It is used both on SKIP_PAGE and on failure.
     */
    private static void _releaseTags(Tag _tag) {
        while (_tag != null) {
            // Kept so the parent can be read before release, because release may reset the
            // handler's state, including its parent link.
            Tag releasedTag = _tag; // temporary variable
            _tag = _tag.getParent();
            try {
                // Exceptions are caught per handler, so one failing release does not stop the
                // release of its ancestors, and this method never throws Exception to its callers.
                releasedTag.release();
            } catch (Exception ex) {
                // Do Nothing
            }
        }
    }

    /**
     * Static form of _isStale. It takes the StaleChecker directly, so a caller can check the page
     * without an instance or servlet context. It uses the same path and values and returns the
     * same answer for the same checker.
     */
    public static boolean _staticIsStale(StaleChecker sci) {
        long lastModified = 0;
        Object classFile = null;
        if (sci.isResourceStale( "/domain/SNMPLogFilterTable.jsp", 1077838321593L, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }
}
