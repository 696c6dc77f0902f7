/*
 * Serves the preprocessor table page, writing fixed whitespace around a fixed nesting of console
 * tag handlers. An action tag publishes a ListMBeansAction under "action", a bean-set tag is fed
 * that action's getBeans() result with the PreprocessorMBean class name, and a page tag wraps a
 * table tag holding two column tags, for Preprocessor and URLPattern. Each handler is set up with
 * its page context and parent, started, looped while doAfterBody asks, ended and released, with
 * tag0 marking the innermost open one for cleanup on failure. _isStale and _staticIsStale ask a
 * StaleChecker about the page source.
 */
package weblogic.management.console.webapp._war._webappext;

import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.JspBase;

public final class __preprocessormappingtable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

    public boolean _isStale() {
        // The servlet context is cast to StaleChecker, so a context that does not implement it
        // makes this throw ClassCastException.
        weblogic.servlet.jsp.StaleChecker initChecker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
        weblogic.servlet.jsp.StaleChecker _char_stale_checker = null ;
        long _str_loadtime_ = (long)0;
        // Returns what isResourceStale reports for the table page's path and the fixed literal
        // arguments, the same values _staticIsStale passes.
        if(initChecker.isResourceStale( "/war/webappext/PreprocessorMappingTable.jsp",1077838327296L,"7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }

    /**
     * Renders the table for one request; any Throwable reaches the catch, which releases open
     * handlers and hands the error to the page context.
     */
    public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException {
        javax.servlet.ServletContext application = getServletConfig().getServletContext();
        javax.servlet.jsp.tagext.Tag tag0 = null;
        int __begin=0, __end=0;
        int _jspx_eval_ActionTag_1 = 0;
        int _jspx_eval_DeclareBeanSet_2 = 0;
        int _jspx_eval_PageTag_3 = 0;
        int _jspx_eval_TableTag_4 = 0;
        weblogic.management.console.tags.deprecated.ActionTag _readonly_ActionTag_1 = null;
        weblogic.management.console.tags.deprecated.DeclareBeanSetTag _readonly_DeclareBeanSet_2 = null;
        weblogic.management.console.tags.table.TableTag _readonly_TableTag_4 = null;
        weblogic.management.console.tags.deprecated.PageTag _readonly_PageTag_3 = null;
        weblogic.management.console.tags.table.ColumnTag _readonly_ColumnTag_5 = null;

        JspBase __page_ = this;
        // Page context with /common/error.jsp as its error page, a session, an 8192-byte buffer
        // and auto-flush on.
        PageContext gpc = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp",true,8192,true);
        JspWriter out = gpc.getOut();
        JspWriter _char_out = out;
        PageContext pageContext = gpc;
        javax.servlet.http.HttpSession session = request.getSession(true);

        try {
            out.print("\r\n\r\n\r\n");
            Object ActionTag1 = null;
            // The handler locals start as null, so each request builds its own handler instances.
            if(_readonly_ActionTag_1 == null) {
                _readonly_ActionTag_1 = new weblogic.management.console.tags.deprecated.ActionTag();
            }
            _readonly_ActionTag_1.setPageContext(pageContext);
            _readonly_ActionTag_1.setParent(null);
            // tag0 is set before each doStartTag so a throw from the start releases this handler
            // and its ancestors.
            tag0 = _readonly_ActionTag_1;
            _readonly_ActionTag_1.setId(weblogic.utils.StringUtils.valueOf("action"));
            _readonly_ActionTag_1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
            _jspx_eval_ActionTag_1 = _readonly_ActionTag_1.doStartTag();
            if (_jspx_eval_ActionTag_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

            // Reads back the object registered under "action"; another type makes the cast throw
            // ClassCastException, and a missing attribute gives null.
            weblogic.management.console.actions.mbean.ListMBeansAction action = (weblogic.management.console.actions.mbean.ListMBeansAction) (pageContext.findAttribute("action"));
            if (_jspx_eval_ActionTag_1!= javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
                do {
                    // Fetched again on each pass of the loop; if it is null, action1.getBeans()
                    // below throws NullPointerException, which goes to the error page.
                    weblogic.management.console.actions.mbean.ListMBeansAction action1 = (weblogic.management.console.actions.mbean.ListMBeansAction) (pageContext.findAttribute("action"));
                    out.print("\r\n");
                    if(_readonly_DeclareBeanSet_2 == null) {
                        _readonly_DeclareBeanSet_2 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
                    }
                    _readonly_DeclareBeanSet_2.setPageContext(pageContext);
                    _readonly_DeclareBeanSet_2.setParent(_readonly_ActionTag_1);

                    tag0 = _readonly_DeclareBeanSet_2;
                    // The bean set comes from the action read in this pass, and the bean type is
                    // given as a class-name string.
                    _readonly_DeclareBeanSet_2.setBeans(action1.getBeans());
                    _readonly_DeclareBeanSet_2.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.webappext.PreprocessorMBean"));
                    _jspx_eval_DeclareBeanSet_2 = _readonly_DeclareBeanSet_2.doStartTag();
                    // SKIP_BODY from the bean-set start skips the page and table block, leaving
                    // only its doEndTag.
                    if (_jspx_eval_DeclareBeanSet_2!= javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
                        if (_jspx_eval_DeclareBeanSet_2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                            throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        do {
                            out.print("\r\n\r\n");
                            if(_readonly_PageTag_3 == null) {
                                _readonly_PageTag_3 = new weblogic.management.console.tags.deprecated.PageTag();
                            }
                            _readonly_PageTag_3.setPageContext(pageContext);
                            _readonly_PageTag_3.setParent(_readonly_DeclareBeanSet_2);

                            tag0 = _readonly_PageTag_3;
                            _jspx_eval_PageTag_3 = _readonly_PageTag_3.doStartTag();
                            if (_jspx_eval_PageTag_3!= javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
                                if (_jspx_eval_PageTag_3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                do {
                                    out.print("\r\n  ");
                                    if(_readonly_TableTag_4 == null) {
                                        _readonly_TableTag_4 = new weblogic.management.console.tags.table.TableTag();
                                    }
                                    _readonly_TableTag_4.setPageContext(pageContext);
                                    _readonly_TableTag_4.setParent(_readonly_PageTag_3);

                                    tag0 = _readonly_TableTag_4;
                                    _jspx_eval_TableTag_4 = _readonly_TableTag_4.doStartTag();
                                    if (_jspx_eval_TableTag_4!= javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
                                        // No handler in this page may buffer its body, so this
                                        // method never pushes body content.
                                        if (_jspx_eval_TableTag_4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                            throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        do {
                                            out.print("\r\n        ");
                                            if(_readonly_ColumnTag_5 == null) {
                                                _readonly_ColumnTag_5 = new weblogic.management.console.tags.table.ColumnTag();
                                            }
                                            _readonly_ColumnTag_5.setPageContext(pageContext);
                                            _readonly_ColumnTag_5.setParent(_readonly_TableTag_4);

                                            tag0 = _readonly_ColumnTag_5;
                                            // The first column shows the Preprocessor attribute;
                                            // the attribute must be set before doStartTag.
                                            _readonly_ColumnTag_5.setAttribute(weblogic.utils.StringUtils.valueOf("Preprocessor"));
                                            // Columns run no body: only a buffering result is
                                            // rejected, and any other start result,
                                            // EVAL_BODY_INCLUDE included, goes straight to
                                            // doEndTag.
                                            if (_readonly_ColumnTag_5.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            // SKIP_PAGE stops the page: tag0 is cleared, the
                                            // column and all its ancestors up to the action tag
                                            // are released, and the method returns.
                                            if (_readonly_ColumnTag_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                tag0 = null;
                                                _releaseTags(_readonly_ColumnTag_5);
                                                return;

                                            }

                                            // After a normal end, tag0 goes back to the table, and
                                            // the column handler is released before being set up
                                            // again for the next column.
                                            tag0 = _readonly_ColumnTag_5.getParent();
                                            _readonly_ColumnTag_5.release();
                                            out.print("\r\n        ");

                                            // the same tag handler instance is reused for the second column
                                            if(_readonly_ColumnTag_5 == null) {
                                                _readonly_ColumnTag_5 = new weblogic.management.console.tags.table.ColumnTag();
                                            }
                                            _readonly_ColumnTag_5.setPageContext(pageContext);
                                            _readonly_ColumnTag_5.setParent(_readonly_TableTag_4);

                                            tag0 = _readonly_ColumnTag_5;
                                            // The second column shows URLPattern; page context,
                                            // parent and attribute are all set again on the
                                            // released handler.
                                            _readonly_ColumnTag_5.setAttribute(weblogic.utils.StringUtils.valueOf("URLPattern"));
                                            if (_readonly_ColumnTag_5.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            if (_readonly_ColumnTag_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                tag0 = null;
                                                _releaseTags(_readonly_ColumnTag_5);
                                                return;

                                            }

                                            tag0 = _readonly_ColumnTag_5.getParent();
                                            _readonly_ColumnTag_5.release();

                                            out.print("\r\n  ");

                                        } while (_readonly_TableTag_4.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                                    }
                                    // Runs after the table's body loop or when its start skipped
                                    // the body, so the table's end is always checked for SKIP_PAGE
                                    // while the page continues.
                                    if (_readonly_TableTag_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        tag0 = null;
                                        _releaseTags(_readonly_TableTag_4);
                                        return;

                                    }
                                    tag0 = _readonly_TableTag_4.getParent();
                                    _readonly_TableTag_4.release();

                                    out.print("\r\n  ");

                                } while (_readonly_PageTag_3.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                            }

                            if (_readonly_PageTag_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                tag0 = null;
                                _releaseTags(_readonly_PageTag_3);
                                return;

                            }
                            tag0 = _readonly_PageTag_3.getParent();
                            _readonly_PageTag_3.release();

                            out.print("\r\n\r\n");

                        } while (_readonly_DeclareBeanSet_2.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                    }
                    if (_readonly_DeclareBeanSet_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        tag0 = null;
                        _releaseTags(_readonly_DeclareBeanSet_2);
                        return;

                    }
                    // Once the bean-set tag ends normally, the action tag becomes the innermost
                    // open handler again.
                    tag0 = _readonly_DeclareBeanSet_2.getParent();
                    _readonly_DeclareBeanSet_2.release();

                    out.print("\r\n");

                } while (_readonly_ActionTag_1.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
            }

            if (_readonly_ActionTag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                tag0 = null;
                _releaseTags(_readonly_ActionTag_1);
                return;

            }
            tag0 = _readonly_ActionTag_1.getParent();
            _readonly_ActionTag_1.release();
            weblogic.management.console.actions.mbean.ListMBeansAction action1 = (weblogic.management.console.actions.mbean.ListMBeansAction) (pageContext.findAttribute("action"));

            out.print("\r\n");

        } catch(Throwable t) {
            // unwind any body content still pushed before handing the error on
            while(out!=null && out!=_char_out) out=pageContext.popBody();
            // This method never reassigns out after creating it, so the loop above stops at once,
            // and only the handler chain from tag0 needs releasing.
            _releaseTags(tag0);

            weblogic.servlet.jsp.PageContextImpl impl = (weblogic.servlet.jsp.PageContextImpl)pageContext;
            // Forwards the throwable to the error page set on the page context; the cast ties the
            // page to the container's own page context class.
            impl.handlePageException(t);
        }
    }


    /**
     * Releases the given handler and then each parent in turn, reading the parent before release;
     * an Exception from one release is dropped so the walk goes on, and null does nothing.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag) {
        while(tag!=null) {
            javax.servlet.jsp.tagext.Tag toRelease = tag;
            tag = tag.getParent();
            try {
                toRelease.release();
            } catch(Exception ex) { }
        }
    }

    /**
     * Static form of _isStale that takes the checker from the caller, so staleness can be checked
     * without an instance.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker initChecker) {
        weblogic.servlet.jsp.StaleChecker _char_stale_checker = null ;
        long _str_loadtime_ = (long)0;
        if(initChecker.isResourceStale( "/war/webappext/PreprocessorMappingTable.jsp",1077838327296L,"7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }

}
