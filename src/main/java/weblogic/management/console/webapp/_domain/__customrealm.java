/*
 * Serves the console page for the path "/domain/CustomRealm.jsp" by driving a fixed nest of
 * console tag handlers through the JSP tag protocol. _jspService runs an ActionTag of class
 * MBeanDialogAction and passes its MBean to a DeclareBeanTag typed as CustomRealmMBean. Inside a
 * PageTag and an outer DialogTag it renders two named dialogs: "config", with reflecting controls
 * for Name, RealmClassName, ConfigurationData and Password, and "notes", with a 40 by 6 control
 * for Notes. The local _parent tracks the innermost open tag, so _releaseTags can release just the
 * open chain when a tag ends the page or an exception escapes. _isStale and _staticIsStale ask a
 * StaleChecker whether the page resource is stale, one through the servlet context and one through
 * a checker the caller supplies.
 */
package weblogic.management.console.webapp._domain;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

/**
 * Declares no fields: every tag handler is a local of _jspService, so each request builds its own
 * handlers and concurrent requests share none of them.
 */
public final class __customrealm extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


    /**
     * Casts the servlet context to StaleChecker, which throws ClassCastException if the
     * container's context does not implement it. Returns true only when isResourceStale reports
     * the page path as stale for the fixed arguments passed with it.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker _bea_wls_stale_checker=(weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
        Object _bea_wls_context_classloader = null;
        long _bea_wls_stale_timeout = 0;
        if (_bea_wls_stale_checker.isResourceStale("/domain/CustomRealm.jsp",1077838320968L,"7.0.5.0","America/Los_Angeles")) {
            return true;
        }
        return false;
    }


    /**
     * Renders one request. Each tag goes through setPageContext, setParent, its attribute setters,
     * doStartTag, body passes, doEndTag and release, in that order, because the JSP tag contract
     * wants context and parent set before attributes and release only after doEndTag. Any
     * Throwable from this work is handed to handlePageException after buffered bodies are unwound
     * and open tags are released.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException
    {
        ServletContext application = getServletConfig().getServletContext();

        javax.servlet.jsp.tagext.Tag _parent = null;
        weblogic.management.console.tags.deprecated.ActionTag c__action = null;
        weblogic.management.console.tags.deprecated.DeclareBeanTag c__declareBean = null;
        weblogic.management.console.tags.form.DialogTag c__Dialog = null;
        weblogic.management.console.tags.form.ThreeColumnFormTag c__ThreeColumnForm = null;
        weblogic.management.console.tags.form.DialogTag c__Dialog1 = null;
        weblogic.management.console.tags.form.ReflectingControlTag c__ReflectingControl1 = null;
        weblogic.management.console.tags.form.ReflectingControlTag c__ReflectingControl = null;
        weblogic.management.console.tags.deprecated.PageTag c__page = null;

__customrealm _jspx_page = this;
        // Standard JspFactory call: "/common/error.jsp" is the error page for uncaught exceptions,
        // the first true asks for a session, 8192 is the buffer size, and the last true turns on
        // autoflush.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Keeps the page's top-level writer, because out is replaced whenever a dialog buffers its
        // body; the catch block pops bodies until out equals this writer again.
        final javax.servlet.jsp.JspWriter __out = out;
        // Creates a session if the request has none, matching the session request made to
        // getPageContext above.
        HttpSession session = request.getSession(true);
        // The try covers all tag work, so any Throwable, including a JspTagException thrown below,
        // reaches the catch block and the error handling.
        try {
            out.print("\r\n\r\n\r\n");
            {
            Object messages = null;
            // Each handler variable starts null, so this check creates the handler on first use.
            // Later uses of the same variable, such as the four controls for Name through
            // Password, reuse the instance after its release().
            if (c__action == null ) {
                c__action = new weblogic.management.console.tags.deprecated.ActionTag();
            }
            c__action.setPageContext(pageContext);
            // ActionTag is the outermost tag, so it gets no parent; pointing _parent at it means
            // an exception from here on releases it.
            c__action.setParent(null);
            _parent = c__action;
            // The findAttribute calls below read the attribute "action", the same string given as
            // the id here, after doStartTag has run.
            c__action.setId(weblogic.utils.StringUtils.valueOf("action"));
            c__action.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
            // A result of 0 (SKIP_BODY) skips the body, and any other value except 2 prints the
            // body straight into out.
            int __eval = c__action.doStartTag();
            if (__eval == 2) // BodyTag.EVAL_BODY_BUFFERED
                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            // findAttribute searches page, request, session and application scope in turn and
            // returns null when no scope holds the name; the cast throws ClassCastException if the
            // value is of another type.
            weblogic.management.console.actions.mbean.MBeanDialogAction action = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
            if (__eval != 0) { /* EVAL_BODY_INCLUDE */
                do {
                    // Read again on each body pass, so an object that doAfterBody stores under
                    // "action" is picked up. A null here makes getMBean() below throw, and the
                    // request goes to handlePageException.
                    weblogic.management.console.actions.mbean.MBeanDialogAction _jspx_id_0 = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
                    out.print("\r\n ");
                    {
                    if (c__declareBean == null ) {
                        c__declareBean = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
                    }
                    c__declareBean.setPageContext(pageContext);
                    // These parent links form the chain that _releaseTags follows with getParent,
                    // so each nested tag is given its enclosing handler.
                    c__declareBean.setParent((javax.servlet.jsp.tagext.Tag) c__action);
                    _parent= c__declareBean;
                    // The action's MBean is set before doStartTag, so the CustomRealmMBean
                    // declaration has its bean when the tag starts.
                    c__declareBean.setBean(_jspx_id_0.getMBean());
                    c__declareBean.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.CustomRealmMBean"));
                    int __eval0 = c__declareBean.doStartTag();
                    if (__eval0 == 2) // BodyTag.EVAL_BODY_BUFFERED
                        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    if (__eval0 != 0) { /* EVAL_BODY_INCLUDE */
                        do {
                            out.print("\r\n  ");
                            {
                            if (c__page == null ) {
                                c__page = new weblogic.management.console.tags.deprecated.PageTag();
                            }
                            c__page.setPageContext(pageContext);
                            c__page.setParent((javax.servlet.jsp.tagext.Tag) c__declareBean);
                            _parent= c__page;
                            // PageTag takes no attributes, so only the context and parent are set
                            // before it starts.
                            int __eval1 = c__page.doStartTag();
                            if (__eval1 == 2) // BodyTag.EVAL_BODY_BUFFERED
                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            if (__eval1 != 0) { /* EVAL_BODY_INCLUDE */
                                do {
                                    out.print("\r\n    ");
                                    {
                                    if (c__Dialog == null ) {
                                        c__Dialog = new weblogic.management.console.tags.form.DialogTag();
                                    }
                                    c__Dialog.setPageContext(pageContext);
                                    c__Dialog.setParent((javax.servlet.jsp.tagext.Tag) c__page);
                                    _parent= c__Dialog;
                                    int __eval2 = c__Dialog.doStartTag();
                                    // DialogTag may buffer its body: any nonzero result runs the
                                    // body, and a result of 2 also diverts the body's output into
                                    // a BodyContent.
                                    if (__eval2 != 0) { /* SKIP_BODY */
                                        if (__eval2 == 2) { // BodyTag.EVAL_BODY_BUFFERED
                                            // pushBody replaces out with a new BodyContent, so
                                            // every print in this dialog's body, including the
                                            // nested dialogs, is collected for the DialogTag
                                            // instead of going to the response. doInitBody runs
                                            // once, before the first pass.
                                            out = pageContext.pushBody();
                                            c__Dialog.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
                                            c__Dialog.doInitBody();
                                        }
                                        // The finally pops the body only when one was pushed, so
                                        // out returns to the enclosing writer even when a nested
                                        // tag returns early or throws.
                                        try {
                                            do {
                                            out.print("\r\n    ");
                                            {
                                            if (c__Dialog1 == null ) {
                                                c__Dialog1 = new weblogic.management.console.tags.form.DialogTag();
                                            }
                                            c__Dialog1.setPageContext(pageContext);
                                            c__Dialog1.setParent((javax.servlet.jsp.tagext.Tag) c__Dialog);
                                            _parent= c__Dialog1;
                                            // The same DialogTag variable serves the "config"
                                            // dialog here and the "notes" dialog further down;
                                            // this instance is released before it is set up again
                                            // with the name "notes".
                                            c__Dialog1.setName(weblogic.utils.StringUtils.valueOf("config"));
                                            int __eval3 = c__Dialog1.doStartTag();
                                            if (__eval3 != 0) { /* SKIP_BODY */
                                                // __eval3 holds this dialog's start result so that
                                                // the finally block can tell whether a body was
                                                // pushed.
                                                if (__eval3 == 2) { // BodyTag.EVAL_BODY_BUFFERED
                                                    out = pageContext.pushBody();
                                                    c__Dialog1.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
                                                    c__Dialog1.doInitBody();
                                                }
                                                try {
                                                    do {
                                                    out.print("\r\n      ");
                                                    {
                                                    if (c__ThreeColumnForm == null ) {
                                                        c__ThreeColumnForm = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                                                    }
                                                    c__ThreeColumnForm.setPageContext(pageContext);
                                                    c__ThreeColumnForm.setParent((javax.servlet.jsp.tagext.Tag) c__Dialog1);
                                                    _parent= c__ThreeColumnForm;
                                                    // ThreeColumnFormTag cannot buffer, so only 0 or an
                                                    // include result is accepted and 2 raises a
                                                    // JspTagException.
                                                    int __eval4 = c__ThreeColumnForm.doStartTag();
                                                    if (__eval4 == 2) // BodyTag.EVAL_BODY_BUFFERED
                                                        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                    if (__eval4 != 0) { /* EVAL_BODY_INCLUDE */
                                                        do {
                                                            out.print("\r\n        ");
                                                            {
                                                            if (c__ReflectingControl == null ) {
                                                                c__ReflectingControl = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                            }
                                                            c__ReflectingControl.setPageContext(pageContext);
                                                            c__ReflectingControl.setParent((javax.servlet.jsp.tagext.Tag) c__ThreeColumnForm);
                                                            _parent= c__ReflectingControl;
                                                            c__ReflectingControl.setAttribute(weblogic.utils.StringUtils.valueOf("Name"));
                                                            {
                                                                // Instead of branching on the start result, the
                                                                // result goes to StandardTagLib.fakeEmptyBodyTag
                                                                // with hasBody true, and doEndTag follows in every
                                                                // case.
                                                                int _fakeFlag=c__ReflectingControl.doStartTag();
                                                                weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, c__ReflectingControl, _fakeFlag, true /*hasBody*/);
                                                            }
                                                            // A result of 5 (SKIP_PAGE) releases this control
                                                            // and every enclosing tag up to the ActionTag, then
                                                            // returns. The finally blocks on the way out still
                                                            // pop any pushed bodies, and no more text is
                                                            // printed.
                                                            if (c__ReflectingControl.doEndTag() == 5) {// Skip the rest of the page
                                                                _parent = null;
                                                                _releaseTags(c__ReflectingControl);
                                                                return;
                                                            }
                                                            // Moving _parent back to the form before release()
                                                            // means an exception after this point does not
                                                            // release this finished control a second time.
                                                            _parent = c__ReflectingControl.getParent();
                                                            c__ReflectingControl.release();
                                                            }
                                                            out.print("\r\n        ");
                                                            {
                                                            // From here on the null check is false, so the
                                                            // control released above is set up again for the
                                                            // next attribute.
                                                            if (c__ReflectingControl == null ) {
                                                                c__ReflectingControl = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                            }
                                                            c__ReflectingControl.setPageContext(pageContext);
                                                            c__ReflectingControl.setParent((javax.servlet.jsp.tagext.Tag) c__ThreeColumnForm);
                                                            _parent= c__ReflectingControl;
                                                            c__ReflectingControl.setAttribute(weblogic.utils.StringUtils.valueOf("RealmClassName"));
                                                            {
                                                                int _fakeFlag=c__ReflectingControl.doStartTag();
                                                                weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, c__ReflectingControl, _fakeFlag, true /*hasBody*/);
                                                            }
                                                            if (c__ReflectingControl.doEndTag() == 5) {// Skip the rest of the page
                                                                _parent = null;
                                                                _releaseTags(c__ReflectingControl);
                                                                return;
                                                            }
                                                            _parent = c__ReflectingControl.getParent();
                                                            c__ReflectingControl.release();
                                                            }
                                                            out.print("\r\n        ");
                                                            {
                                                            if (c__ReflectingControl == null ) {
                                                                c__ReflectingControl = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                            }
                                                            c__ReflectingControl.setPageContext(pageContext);
                                                            c__ReflectingControl.setParent((javax.servlet.jsp.tagext.Tag) c__ThreeColumnForm);
                                                            _parent= c__ReflectingControl;
                                                            c__ReflectingControl.setAttribute(weblogic.utils.StringUtils.valueOf("ConfigurationData"));
                                                            {
                                                                int _fakeFlag=c__ReflectingControl.doStartTag();
                                                                weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, c__ReflectingControl, _fakeFlag, true /*hasBody*/);
                                                            }
                                                            if (c__ReflectingControl.doEndTag() == 5) {// Skip the rest of the page
                                                                _parent = null;
                                                                _releaseTags(c__ReflectingControl);
                                                                return;
                                                            }
                                                            _parent = c__ReflectingControl.getParent();
                                                            c__ReflectingControl.release();
                                                            }
                                                            out.print("\r\n        ");
                                                            {
                                                            if (c__ReflectingControl == null ) {
                                                                c__ReflectingControl = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                            }
                                                            c__ReflectingControl.setPageContext(pageContext);
                                                            c__ReflectingControl.setParent((javax.servlet.jsp.tagext.Tag) c__ThreeColumnForm);
                                                            _parent= c__ReflectingControl;
                                                            c__ReflectingControl.setAttribute(weblogic.utils.StringUtils.valueOf("Password"));
                                                            {
                                                                int _fakeFlag=c__ReflectingControl.doStartTag();
                                                                weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, c__ReflectingControl, _fakeFlag, true /*hasBody*/);
                                                            }
                                                            if (c__ReflectingControl.doEndTag() == 5) {// Skip the rest of the page
                                                                _parent = null;
                                                                _releaseTags(c__ReflectingControl);
                                                                return;
                                                            }
                                                            _parent = c__ReflectingControl.getParent();
                                                            c__ReflectingControl.release();
                                                            }
                                                            out.print("\r\n      ");
                                                        } while (c__ThreeColumnForm.doAfterBody() == 2); // IterationTag.EVAL_BODY_AGAIN
                                                    }
                                                    // After its last body pass the form ends; a result
                                                    // of 5 releases it with its ancestors and stops the
                                                    // page.
                                                    if (c__ThreeColumnForm.doEndTag() == 5) {// Skip the rest of the page
                                                        _parent = null;
                                                        _releaseTags(c__ThreeColumnForm);
                                                        return;
                                                    }
                                                    _parent = c__ThreeColumnForm.getParent();
                                                    c__ThreeColumnForm.release();
                                                    }
                                                    out.print("\r\n    ");
                                                    } while (c__Dialog1.doAfterBody() == 2); // IterationTag.EVAL_BODY_AGAIN
                                                }
                                                finally {
                                                    // The body is popped before doEndTag is called, so
                                                    // the dialog ends with out set back to the enclosing
                                                    // writer.
                                                    if (__eval3 == 2) // BodyTag.EVAL_BODY_BUFFERED
                                                        out = pageContext.popBody();
                                                }
                                            }
                                            // This end check is reached after the finally block,
                                            // so the config dialog's pushed body has already been
                                            // popped.
                                            if (c__Dialog1.doEndTag() == 5) {// Skip the rest of the page
                                                _parent = null;
                                                _releaseTags(c__Dialog1);
                                                return;
                                            }
                                            _parent = c__Dialog1.getParent();
                                            c__Dialog1.release();
                                            }
                                            out.print("\r\n    ");
                                            {
                                            if (c__Dialog1 == null ) {
                                                c__Dialog1 = new weblogic.management.console.tags.form.DialogTag();
                                            }
                                            c__Dialog1.setPageContext(pageContext);
                                            c__Dialog1.setParent((javax.servlet.jsp.tagext.Tag) c__Dialog);
                                            _parent= c__Dialog1;
                                            // The reused DialogTag now carries the name "notes"
                                            // and keeps c__Dialog as its parent, so both named
                                            // dialogs sit side by side in the outer dialog.
                                            c__Dialog1.setName(weblogic.utils.StringUtils.valueOf("notes"));
                                            int __eval5 = c__Dialog1.doStartTag();
                                            if (__eval5 != 0) { /* SKIP_BODY */
                                                if (__eval5 == 2) { // BodyTag.EVAL_BODY_BUFFERED
                                                    out = pageContext.pushBody();
                                                    c__Dialog1.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
                                                    c__Dialog1.doInitBody();
                                                }
                                                try {
                                                    do {
                                                    out.print("\r\n      ");
                                                    {
                                                    if (c__ThreeColumnForm == null ) {
                                                        c__ThreeColumnForm = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                                                    }
                                                    c__ThreeColumnForm.setPageContext(pageContext);
                                                    c__ThreeColumnForm.setParent((javax.servlet.jsp.tagext.Tag) c__Dialog1);
                                                    _parent= c__ThreeColumnForm;
                                                    int __eval6 = c__ThreeColumnForm.doStartTag();
                                                    if (__eval6 == 2) // BodyTag.EVAL_BODY_BUFFERED
                                                        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                    if (__eval6 != 0) { /* EVAL_BODY_INCLUDE */
                                                        do {
                                                            out.print("\r\n        ");
                                                            {
                                                            // Notes has its own handler variable and is the only
                                                            // control given a width and a height.
                                                            if (c__ReflectingControl1 == null ) {
                                                                c__ReflectingControl1 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                            }
                                                            c__ReflectingControl1.setPageContext(pageContext);
                                                            c__ReflectingControl1.setParent((javax.servlet.jsp.tagext.Tag) c__ThreeColumnForm);
                                                            _parent= c__ReflectingControl1;
                                                            c__ReflectingControl1.setAttribute(weblogic.utils.StringUtils.valueOf("Notes"));
                                                            // The strings "40" and "6" are parsed with
                                                            // Integer.valueOf, giving width 40 and height 6; a
                                                            // non-numeric literal here would throw
                                                            // NumberFormatException when the page runs.
                                                            c__ReflectingControl1.setWidth(Integer.valueOf(weblogic.utils.StringUtils.valueOf("40")));
                                                            c__ReflectingControl1.setHeight(Integer.valueOf(weblogic.utils.StringUtils.valueOf("6")));
                                                            {
                                                                int _fakeFlag=c__ReflectingControl1.doStartTag();
                                                                weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, c__ReflectingControl1, _fakeFlag, true /*hasBody*/);
                                                            }
                                                            if (c__ReflectingControl1.doEndTag() == 5) {// Skip the rest of the page
                                                                _parent = null;
                                                                _releaseTags(c__ReflectingControl1);
                                                                return;
                                                            }
                                                            _parent = c__ReflectingControl1.getParent();
                                                            c__ReflectingControl1.release();
                                                            }
                                                            out.print("\r\n      ");
                                                        } while (c__ThreeColumnForm.doAfterBody() == 2); // IterationTag.EVAL_BODY_AGAIN
                                                    }
                                                    if (c__ThreeColumnForm.doEndTag() == 5) {// Skip the rest of the page
                                                        _parent = null;
                                                        _releaseTags(c__ThreeColumnForm);
                                                        return;
                                                    }
                                                    _parent = c__ThreeColumnForm.getParent();
                                                    c__ThreeColumnForm.release();
                                                    }
                                                    out.print("\r\n    ");
                                                    } while (c__Dialog1.doAfterBody() == 2); // IterationTag.EVAL_BODY_AGAIN
                                                }
                                                finally {
                                                    // As with the config dialog, the body is popped only
                                                    // if __eval5 shows it was pushed.
                                                    if (__eval5 == 2) // BodyTag.EVAL_BODY_BUFFERED
                                                        out = pageContext.popBody();
                                                }
                                            }
                                            if (c__Dialog1.doEndTag() == 5) {// Skip the rest of the page
                                                _parent = null;
                                                _releaseTags(c__Dialog1);
                                                return;
                                            }
                                            _parent = c__Dialog1.getParent();
                                            c__Dialog1.release();
                                            }
                                            out.print("\r\n    ");
                                            } while (c__Dialog.doAfterBody() == 2); // IterationTag.EVAL_BODY_AGAIN
                                        }
                                        finally {
                                            // Popping the outer dialog's body restores out to the
                                            // page writer before the outer dialog ends.
                                            if (__eval2 == 2) // BodyTag.EVAL_BODY_BUFFERED
                                                out = pageContext.popBody();
                                        }
                                    }
                                    // The outer dialog ends only after both named dialogs have
                                    // ended and been released.
                                    if (c__Dialog.doEndTag() == 5) {// Skip the rest of the page
                                        _parent = null;
                                        _releaseTags(c__Dialog);
                                        return;
                                    }
                                    _parent = c__Dialog.getParent();
                                    c__Dialog.release();
                                    }
                                    out.print("\r\n  ");
                                } while (c__page.doAfterBody() == 2); // IterationTag.EVAL_BODY_AGAIN
                            }
                            // PageTag ends after its body loop; a result of 5 releases it together
                            // with the DeclareBeanTag and the ActionTag.
                            if (c__page.doEndTag() == 5) {// Skip the rest of the page
                                _parent = null;
                                _releaseTags(c__page);
                                return;
                            }
                            _parent = c__page.getParent();
                            c__page.release();
                            }
                            out.print("\r\n ");
                        } while (c__declareBean.doAfterBody() == 2); // IterationTag.EVAL_BODY_AGAIN
                    }
                    // The bean declaration ends after the page content; a result of 5 releases it
                    // and the ActionTag.
                    if (c__declareBean.doEndTag() == 5) {// Skip the rest of the page
                        _parent = null;
                        _releaseTags(c__declareBean);
                        return;
                    }
                    _parent = c__declareBean.getParent();
                    c__declareBean.release();
                    }
                    out.print("\r\n");
                } while (c__action.doAfterBody() == 2); // IterationTag.EVAL_BODY_AGAIN
            }
            // Even the outermost tag can return 5, which here only skips the trailing line breaks.
            if (c__action.doEndTag() == 5) {// Skip the rest of the page
                _parent = null;
                _releaseTags(c__action);
                return;
            }
            _parent = c__action.getParent();
            c__action.release();
            }
            weblogic.management.console.actions.mbean.MBeanDialogAction _jspx_id_2 = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
            out.print("\r\n\r\n\r\n\r\n");
        }
        catch (Throwable _bea_wls_bodycontent_thrown) {
            // Pops bodies pushed by dialogs until out is the top-level writer again, so the error
            // handling does not write into a leftover BodyContent; the loop also stops if out
            // becomes null.
            while ((out!=null) && (out != __out)) {
                out = pageContext.popBody();
            }
            // _parent names the innermost tag still open when the throw happened, or null if none
            // was, so only that tag and its ancestors are released; finished tags were already
            // released.
            _releaseTags(_parent);
            ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(_bea_wls_bodycontent_thrown);
        }
        return;
    }


    /**
     * Walks from the given tag through getParent to the root, releasing each handler. The parent
     * is read before release(), so the walk does not depend on what release() leaves in the
     * handler, and an Exception from one release is swallowed so the remaining tags are still
     * released. A null tag releases nothing.
     */
    private static void _releaseTags(final javax.servlet.jsp.tagext.Tag tag) {
        for (javax.servlet.jsp.tagext.Tag t = tag; t != null; ) {
            javax.servlet.jsp.tagext.Tag releasedTag = t;
            t = t.getParent();
            try {
                releasedTag.release();
            }
            catch (Exception exception) {
                // Do Nothing
            }
        }
    }


    /**
     * Runs the same check as _isStale with a checker the caller supplies, so it needs no servlet
     * instance or config; it returns true only when the checker reports the page path stale.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker _bea_wls_stale_checker) {
        Object _bea_wls_context_classloader = null;
        long _bea_wls_stale_timeout = 0;
        if (_bea_wls_stale_checker.isResourceStale("/domain/CustomRealm.jsp",1077838320968L,"7.0.5.0","America/Los_Angeles")) {
            return true;
        }
        return false;
    }


}
