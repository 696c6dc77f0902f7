/*
 * Serves the preprocessor-mapping configuration dialog by writing fixed whitespace and driving a
 * fixed nesting of console tag handlers. An action tag publishes an MBeanDialogAction under
 * "action", a bean tag is fed that action's MBean, and a page tag wraps two dialog tags around a
 * three-column form with two reflecting controls, for Preprocessor and URLPatterns. Each handler
 * gets its page context and parent, is started, looped while doAfterBody asks for another pass,
 * ended and released. tag0 tracks the innermost open handler so a failure can release it and its
 * ancestors through _releaseTags. _isStale and _staticIsStale ask a StaleChecker whether the page
 * source has changed.
 */
package weblogic.management.console.webapp._war._webappext;

import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.JspBase;

public final class __preprocessormapping extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

    /**
     * Treats the servlet context itself as the StaleChecker, so a context that does not implement
     * that interface makes this cast throw ClassCastException.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker initChecker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
        weblogic.servlet.jsp.StaleChecker _char_stale_checker = null ;
        long _str_loadtime_ = (long)0;
        // The result is exactly what isResourceStale reports for this page path and the fixed
        // literal arguments; _staticIsStale passes the same values, so the two methods give the
        // same answer for the same checker.
        if(initChecker.isResourceStale( "/war/webappext/PreprocessorMapping.jsp",1077838327296L,"7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }

    /**
     * Renders the page for one request; any Throwable from a tag or a write goes to the catch
     * block, which releases open handlers and passes the error to the page context.
     */
    public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException {
        javax.servlet.ServletContext application = getServletConfig().getServletContext();
        javax.servlet.jsp.tagext.Tag tag0 = null;
        int __begin=0, __end=0;
        int _jspx_eval_ActionTag_1 = 0;
        int _jspx_eval_DeclareBean_2 = 0;
        int _jspx_eval_PageTag_3 = 0;
        int _jspx_eval_DialogTag_4 = 0;
        int _jspx_eval_DialogTag_5 = 0;
        int _jspx_eval_ThreeColumnFormTag_6 = 0;
        weblogic.management.console.tags.deprecated.ActionTag _readonly_ActionTag_1 = null;
        weblogic.management.console.tags.deprecated.DeclareBeanTag _readonly_DeclareBean_2 = null;
        weblogic.management.console.tags.form.DialogTag _readonly_DialogTag_4 = null;
        weblogic.management.console.tags.form.ThreeColumnFormTag _readonly_ThreeColumnFormTag_6 = null;
        weblogic.management.console.tags.form.DialogTag _readonly_DialogTag_5 = null;
        weblogic.management.console.tags.form.ReflectingControlTag _readonly_ReflectingControlTag_7 = null;
        weblogic.management.console.tags.deprecated.PageTag _readonly_PageTag_3 = null;

        JspBase __page_ = this;
        // Page context with /common/error.jsp as its error page, a session, an 8192-byte buffer
        // and auto-flush on; handlePageException in the catch forwards failures to that error
        // page.
        PageContext gpc = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp",true,8192,true);
        JspWriter out = gpc.getOut();
        // The base writer is kept so the catch can pop pushed bodies until out is this writer
        // again.
        JspWriter _char_out = out;
        PageContext pageContext = gpc;
        // Passing true creates a session if none exists, so the session object is never null in
        // this method.
        javax.servlet.http.HttpSession session = request.getSession(true);

        try {
            out.print("\r\n\r\n\r\n");
            Object ActionTag1 = null;
            // The handler variables are locals that start as null, so this check creates a fresh
            // instance on every request; reuse happens only within one request.
            if(_readonly_ActionTag_1 == null) {
                _readonly_ActionTag_1 = new weblogic.management.console.tags.deprecated.ActionTag();
            }
            _readonly_ActionTag_1.setPageContext(pageContext);
            _readonly_ActionTag_1.setParent(null);
            // tag0 must name the newest handler before doStartTag runs, so a throw from the start
            // releases this handler and, through its parents, everything above it.
            tag0 = _readonly_ActionTag_1;
            // findAttribute below looks up this same name, "action", to read the action object
            // back as a typed local.
            _readonly_ActionTag_1.setId(weblogic.utils.StringUtils.valueOf("action"));
            _readonly_ActionTag_1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
            _jspx_eval_ActionTag_1 = _readonly_ActionTag_1.doStartTag();
            // A handler that is not a BodyTag may not ask for buffering, so that result becomes a
            // JspTagException, which the catch sends to the error page.
            if (_jspx_eval_ActionTag_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

            // findAttribute searches page, request, session and then application scope; a value of
            // another type makes the cast throw ClassCastException, and a missing attribute gives
            // null.
            weblogic.management.console.actions.mbean.MBeanDialogAction action = (weblogic.management.console.actions.mbean.MBeanDialogAction) (pageContext.findAttribute("action"));
            if (_jspx_eval_ActionTag_1!= javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
                do {
                    // Looked up afresh on each pass of the do-while, so each pass sees the
                    // attribute's current value; if it is null, action1.getMBean() below throws
                    // NullPointerException, which reaches the error page.
                    weblogic.management.console.actions.mbean.MBeanDialogAction action1 = (weblogic.management.console.actions.mbean.MBeanDialogAction) (pageContext.findAttribute("action"));
                    out.print("\r\n");
                    if(_readonly_DeclareBean_2 == null) {
                        _readonly_DeclareBean_2 = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
                    }
                    _readonly_DeclareBean_2.setPageContext(pageContext);
                    // Parent links form the chain that _releaseTags and the getParent calls walk
                    // upward, so each handler's parent must be the tag that encloses it.
                    _readonly_DeclareBean_2.setParent(_readonly_ActionTag_1);

                    tag0 = _readonly_DeclareBean_2;
                    // The bean comes from the action read in this pass; the MBean type is passed
                    // as a class-name string, not a Class object.
                    _readonly_DeclareBean_2.setBean(action1.getMBean());
                    _readonly_DeclareBean_2.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.webappext.PreprocessorMappingMBean"));
                    _jspx_eval_DeclareBean_2 = _readonly_DeclareBean_2.doStartTag();
                    // If the bean tag's start returns SKIP_BODY, the whole page, dialog and form
                    // block is skipped and only its doEndTag runs.
                    if (_jspx_eval_DeclareBean_2!= javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
                        if (_jspx_eval_DeclareBean_2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                            throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        do {
                            out.print("\r\n\r\n");
                            if(_readonly_PageTag_3 == null) {
                                _readonly_PageTag_3 = new weblogic.management.console.tags.deprecated.PageTag();
                            }
                            _readonly_PageTag_3.setPageContext(pageContext);
                            _readonly_PageTag_3.setParent(_readonly_DeclareBean_2);

                            tag0 = _readonly_PageTag_3;
                            _jspx_eval_PageTag_3 = _readonly_PageTag_3.doStartTag();
                            if (_jspx_eval_PageTag_3!= javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
                                if (_jspx_eval_PageTag_3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                do {
                                    out.print("\r\n  ");
                                    if(_readonly_DialogTag_4 == null) {
                                        _readonly_DialogTag_4 = new weblogic.management.console.tags.form.DialogTag();
                                    }
                                    _readonly_DialogTag_4.setPageContext(pageContext);
                                    _readonly_DialogTag_4.setParent(_readonly_PageTag_3);

                                    tag0 = _readonly_DialogTag_4;
                                    _jspx_eval_DialogTag_4 = _readonly_DialogTag_4.doStartTag();

                                    // Dialog tags are allowed to buffer, so, unlike the outer
                                    // tags, their body is wrapped in try/finally to pop any pushed
                                    // body.
                                    if (_jspx_eval_DialogTag_4!= javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
                                        try {
                                            // A buffered body sends the output into a fresh body content until it is popped
                                            if (_jspx_eval_DialogTag_4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                out = gpc.pushBody();
                                                // setBodyContent and doInitBody run once, before the
                                                // first pass, and are not repeated when doAfterBody
                                                // asks for another pass.
                                                _readonly_DialogTag_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
                                                _readonly_DialogTag_4.doInitBody();
                                            }
                                            do {
                                                out.print("\r\n    ");
                                                if(_readonly_DialogTag_5 == null) {
                                                    _readonly_DialogTag_5 = new weblogic.management.console.tags.form.DialogTag();
                                                }
                                                _readonly_DialogTag_5.setPageContext(pageContext);
                                                _readonly_DialogTag_5.setParent(_readonly_DialogTag_4);

                                                tag0 = _readonly_DialogTag_5;
                                                // The inner dialog is named "config"; the name must
                                                // be set before doStartTag so the start already sees
                                                // it.
                                                _readonly_DialogTag_5.setName(weblogic.utils.StringUtils.valueOf("config"));
                                                _jspx_eval_DialogTag_5 = _readonly_DialogTag_5.doStartTag();
                                                if (_jspx_eval_DialogTag_5!= javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
                                                    try {
                                                        if (_jspx_eval_DialogTag_5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                            // out now points at the nested body content, so
                                                            // every write until the matching pop in finally goes
                                                            // there instead of to the enclosing writer.
                                                            out = gpc.pushBody();
                                                            _readonly_DialogTag_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
                                                            _readonly_DialogTag_5.doInitBody();
                                                        }
                                                        do {
                                                            out.print("\r\n      ");
                                                            if(_readonly_ThreeColumnFormTag_6 == null) {
                                                                _readonly_ThreeColumnFormTag_6 = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                                                            }
                                                            _readonly_ThreeColumnFormTag_6.setPageContext(pageContext);
                                                            _readonly_ThreeColumnFormTag_6.setParent(_readonly_DialogTag_5);

                                                            tag0 = _readonly_ThreeColumnFormTag_6;
                                                            _jspx_eval_ThreeColumnFormTag_6 = _readonly_ThreeColumnFormTag_6.doStartTag();
                                                            // Here the buffering check comes before the
                                                            // SKIP_BODY test, so a buffering result fails even
                                                            // when the body would have been skipped.
                                                            if (_jspx_eval_ThreeColumnFormTag_6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED ) {
                                                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                            }
                                                            if (_jspx_eval_ThreeColumnFormTag_6!= javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
                                                                do {
                                                                    out.print("\r\n        ");
                                                                    if(_readonly_ReflectingControlTag_7 == null) {
                                                                        _readonly_ReflectingControlTag_7 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                                    }
                                                                    _readonly_ReflectingControlTag_7.setPageContext(pageContext);
                                                                    _readonly_ReflectingControlTag_7.setParent(_readonly_ThreeColumnFormTag_6);

                                                                    tag0 = _readonly_ReflectingControlTag_7;
                                                                    _readonly_ReflectingControlTag_7.setAttribute(weblogic.utils.StringUtils.valueOf("Preprocessor"));
                                                                    // A reflecting control has no body: instead of a
                                                                    // body loop, its start result is handed to
                                                                    // StandardTagLib.fakeEmptyBodyTag together with the
                                                                    // page context and true.
                                                                    weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, _readonly_ReflectingControlTag_7,_readonly_ReflectingControlTag_7.doStartTag(), true);
                                                                    // SKIP_PAGE from any end tag stops the rest of the
                                                                    // page. tag0 is cleared first, so if an Error
                                                                    // escapes the release, the catch does not walk the
                                                                    // same chain again; then the method returns.
                                                                    if (_readonly_ReflectingControlTag_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                                        tag0 = null;
                                                                        // Releases this control and, through its parents,
                                                                        // the form, both dialogs, the page, bean and action
                                                                        // handlers, in that order.
                                                                        _releaseTags(_readonly_ReflectingControlTag_7);
                                                                        return;

                                                                    }
                                                                    // After a normal end, the innermost open tag is the
                                                                    // parent again, which keeps tag0 in step with the
                                                                    // nesting.
                                                                    tag0 = _readonly_ReflectingControlTag_7.getParent();
                                                                    // The handler is released here and then set up again
                                                                    // below, with page context, parent and attribute all
                                                                    // set anew.
                                                                    _readonly_ReflectingControlTag_7.release();

                                                                    out.print("\r\n        ");

                                                                    // the same tag handler instance is reused for the second control
                                                                    if(_readonly_ReflectingControlTag_7 == null) {
                                                                        _readonly_ReflectingControlTag_7 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                                    }
                                                                    _readonly_ReflectingControlTag_7.setPageContext(pageContext);
                                                                    _readonly_ReflectingControlTag_7.setParent(_readonly_ThreeColumnFormTag_6);

                                                                    tag0 = _readonly_ReflectingControlTag_7;
                                                                    // With every setter repeated, the URLPatterns
                                                                    // control relies on nothing left from the
                                                                    // Preprocessor control's run.
                                                                    _readonly_ReflectingControlTag_7.setAttribute(weblogic.utils.StringUtils.valueOf("URLPatterns"));
                                                                    weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, _readonly_ReflectingControlTag_7,_readonly_ReflectingControlTag_7.doStartTag(), true);
                                                                    if (_readonly_ReflectingControlTag_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                                        tag0 = null;
                                                                        _releaseTags(_readonly_ReflectingControlTag_7);
                                                                        return;

                                                                    }
                                                                    tag0 = _readonly_ReflectingControlTag_7.getParent();
                                                                    _readonly_ReflectingControlTag_7.release();
                                                                    out.print("\r\n      ");

                                                                } while (_readonly_ThreeColumnFormTag_6.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                                                            }
                                                            // Reached after the body loop ends or when the
                                                            // form's start skipped its body, so the form's
                                                            // doEndTag runs on both paths.
                                                            if (_readonly_ThreeColumnFormTag_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                                tag0 = null;
                                                                _releaseTags(_readonly_ThreeColumnFormTag_6);
                                                                return;

                                                            }
                                                            tag0 = _readonly_ThreeColumnFormTag_6.getParent();
                                                            _readonly_ThreeColumnFormTag_6.release();
                                                            out.print("\r\n    ");

                                                        } while (_readonly_DialogTag_5.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                                                    } finally {
                                                        // Pops only when this dialog pushed a body, and also
                                                        // runs on a throw, so the writer is back to the
                                                        // enclosing one before doEndTag or the catch sees
                                                        // it.
                                                        if (_jspx_eval_DialogTag_5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                                            out = gpc.popBody();
                                                    }
                                                }
                                                if (_readonly_DialogTag_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                    tag0 = null;
                                                    _releaseTags(_readonly_DialogTag_5);
                                                    return;

                                                }
                                                tag0 = _readonly_DialogTag_5.getParent();
                                                _readonly_DialogTag_5.release();
                                                out.print("\r\n  ");

                                            } while (_readonly_DialogTag_4.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                                        } finally {
                                            // Same rule for the outer dialog: its pop happens
                                            // after the inner dialog's, so bodies leave in the
                                            // reverse of the order they were pushed.
                                            if (_jspx_eval_DialogTag_4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                                out = gpc.popBody();
                                        }
                                    }
                                    // The outer dialog's end is checked for SKIP_PAGE after its
                                    // body has been popped, as for every other handler.
                                    if (_readonly_DialogTag_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        tag0 = null;
                                        _releaseTags(_readonly_DialogTag_4);
                                        return;

                                    }
                                    tag0 = _readonly_DialogTag_4.getParent();
                                    _readonly_DialogTag_4.release();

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

                        } while (_readonly_DeclareBean_2.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                    }
                    if (_readonly_DeclareBean_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        tag0 = null;
                        _releaseTags(_readonly_DeclareBean_2);
                        return;

                    }
                    tag0 = _readonly_DeclareBean_2.getParent();
                    _readonly_DeclareBean_2.release();

                    out.print("\r\n");

                } while (_readonly_ActionTag_1.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
            }

            // The action tag is the root, so a SKIP_PAGE here releases only it, because its parent
            // was set to null.
            if (_readonly_ActionTag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                tag0 = null;
                _releaseTags(_readonly_ActionTag_1);
                return;

            }
            tag0 = _readonly_ActionTag_1.getParent();
            _readonly_ActionTag_1.release();
            weblogic.management.console.actions.mbean.MBeanDialogAction action1 = (weblogic.management.console.actions.mbean.MBeanDialogAction) (pageContext.findAttribute("action"));

            out.print("\r\n");

        } catch(Throwable t) {
            // unwind any body content still pushed before handing the error on
            while(out!=null && out!=_char_out) out=pageContext.popBody();
            // tag0 holds the innermost handler open when the failure hit, or null after a
            // SKIP_PAGE cleanup, in which case nothing is released.
            _releaseTags(tag0);

            weblogic.servlet.jsp.PageContextImpl impl = (weblogic.servlet.jsp.PageContextImpl)pageContext;
            // The cast ties this page to the container's own page context class;
            // handlePageException then forwards the throwable to the error page.
            impl.handlePageException(t);
        }
    }


    /**
     * Walks from the given handler up through getParent, releasing each one; the parent is read
     * before release so the walk goes on whatever release does, and an Exception from one release
     * is dropped so the others are still released. A null argument does nothing.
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
     * Same check as _isStale, but static and given the checker by the caller, so staleness can be
     * tested without an instance of the page.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker initChecker) {
        weblogic.servlet.jsp.StaleChecker _char_stale_checker = null ;
        long _str_loadtime_ = (long)0;
        if(initChecker.isResourceStale( "/war/webappext/PreprocessorMapping.jsp",1077838327296L,"7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }

}
