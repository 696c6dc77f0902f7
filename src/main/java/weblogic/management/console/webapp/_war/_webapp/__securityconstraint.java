/*
 * Renders an administration page for editing a security constraint. The request path nests custom
 * tags in a fixed order: an action tag, a bean tag, a page tag, header links and a dialog holding
 * a form with one reflecting control. Each tag's start, body loop and end calls follow the JSP tag
 * protocol. The innermost open tag is tracked so that an exception or a SKIP_PAGE result can
 * release the whole open chain. Two staleness checks ask the container whether the page's JSP
 * resource has changed.
 */
package weblogic.management.console.webapp._war._webapp;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StandardTagLib;

/**
 * A final page servlet that also reports its own staleness. Besides the per-request state in
 * _jspService, it keeps nothing but what the base class holds.
 */
public final class __securityconstraint extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


    /**
     * Gets the servlet context and casts it to StaleChecker, so the container's context must
     * implement that interface or a ClassCastException follows. Returns true only when the checker
     * reports the JSP resource stale for the fixed arguments passed on the next line.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker _check = null;
        _check = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
        long _times[] = null;
        long _loadedAt = 0;
        // The path and constants here must match those in _staticIsStale so that both checks give
        // the same answer.
        if (_check.isResourceStale("/war/webapp/SecurityConstraint.jsp", 1077838327062L, "7.0.5.0", "America/Los_Angeles")) return true;
        return false;
    }

    /**
     * Writes the page by driving each tag handler through setPageContext, setParent, attribute
     * setters, doStartTag, a doAfterBody loop, doEndTag and release, in document order. Any
     * Throwable goes to the catch block at the end, which unwinds writers and tags before handing
     * the exception to the page context.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        final javax.servlet.http.HttpSession session;
        javax.servlet.jsp.JspWriter _originalOut = null;
        final javax.servlet.jsp.PageContext pageContext;
        javax.servlet.ServletContext application = null;
        Object page = this;
        javax.servlet.jsp.JspWriter out = null;
        javax.servlet.ServletConfig config = null;
        Tag _activeTag = null;
        int _globalCount_0 = 0;
        int _globalCount_1 = 0;
        int _globalCount_2 = 0;
        int _globalCount_3 = 0;
        int _globalCount_4 = 0;
        int _globalCount_5 = 0;
        int _globalCount_6 = 0;
        weblogic.management.console.tags.deprecated.ActionTag _jsp_8_action = null;
        weblogic.management.console.tags.deprecated.DeclareBeanTag _jsp_7_bean = null;
        weblogic.management.console.tags.form.DialogTag _jsp_6_dialog = null;
        weblogic.management.console.tags.form.ThreeColumnFormTag _jsp_5_form = null;
        weblogic.management.console.tags.HeaderLinksTag _jsp_4_formpage = null;
        weblogic.management.console.tags.CreateSingletonLinkTag _jsp_3_formcolumn = null;
        weblogic.management.console.tags.form.DialogTag _jsp_2_formcontrol = null;
        weblogic.management.console.tags.form.ReflectingControlTag _jsp_1_managedtable = null;
        weblogic.management.console.tags.deprecated.PageTag _jsp_0_page = null;


        config = getServletConfig();
        application = config.getServletContext();
        // The page context is built with "/common/error.jsp" as the error page, session support
        // on, an 8192-byte buffer and autoflush on. Exceptions passed to handlePageException are
        // therefore forwarded there.
        pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        // The original writer is kept so the catch block can pop pushed body buffers until it
        // reaches it again.
        _originalOut = out = pageContext.getOut();
        // Passing true creates a session when the request has none, so session is never null
        // afterwards.
        session = request.getSession(true);
        try{
            out.print("\r\n\r\n\r\n");
            // Holds the action object the ActionTag publishes under the id "action"; the body
            // reads it through this variable.
            weblogic.management.console.actions.mbean.MBeanDialogAction action = null;
            // The handler variables are locals, so each request starts with null and builds new
            // handlers. Within one request a handler can be reused after release.
            if (_jsp_8_action==null) _jsp_8_action = new weblogic.management.console.tags.deprecated.ActionTag();
            _jsp_8_action.setPageContext(pageContext);
            _jsp_8_action.setParent(null);
            // _activeTag always points at the innermost open tag; error and SKIP_PAGE paths
            // release from it up through its parents.
            _activeTag  = _jsp_8_action;
            _jsp_8_action.setId(weblogic.utils.StringUtils.valueOf("action"));
            _jsp_8_action.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
            int __action1 = _jsp_8_action.doStartTag();
            // ActionTag is not a BodyTag, so a buffered-body result cannot be honoured and is
            // turned into a JspTagException.
            if (__action1 == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            // Read right after doStartTag, because the start tag is what places the action under
            // "action" in some scope that findAttribute searches.
            action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
            if (__action1 != Tag.SKIP_BODY){
            do{
                // Re-read on every pass of the body loop, since the action tag may replace the
                // attribute between iterations.
                action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
                out.print("\r\n");
                if (_jsp_7_bean==null) _jsp_7_bean = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
                _jsp_7_bean.setPageContext(pageContext);
                _jsp_7_bean.setParent(_jsp_8_action);
                _activeTag  = _jsp_7_bean;
                // If no "action" attribute was found, action is null and getMBean throws a
                // NullPointerException. That exception is caught below and sent to the error page.
                _jsp_7_bean.setBean(action.getMBean());
                _jsp_7_bean.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.webapp.SecurityConstraintMBean"));
                int __action2 = _jsp_7_bean.doStartTag();
                if (__action2 == BodyTag.EVAL_BODY_BUFFERED)
                    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                if (__action2 != Tag.SKIP_BODY){
                do{
                    out.print("\r\n\r\n");
                    if (_jsp_0_page==null) _jsp_0_page = new weblogic.management.console.tags.deprecated.PageTag();
                    _jsp_0_page.setPageContext(pageContext);
                    _jsp_0_page.setParent(_jsp_7_bean);
                    _activeTag  = _jsp_0_page;
                    int __eval3 = _jsp_0_page.doStartTag();
                    if (__eval3 == BodyTag.EVAL_BODY_BUFFERED)
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    if (__eval3 != Tag.SKIP_BODY){
                    do{
                        out.print("\r\n  ");
                        if (_jsp_4_formpage==null) _jsp_4_formpage = new weblogic.management.console.tags.HeaderLinksTag();
                        _jsp_4_formpage.setPageContext(pageContext);
                        _jsp_4_formpage.setParent(_jsp_0_page);
                        _activeTag  = _jsp_4_formpage;
                        int __eval4 = _jsp_4_formpage.doStartTag();
                        if (__eval4 == BodyTag.EVAL_BODY_BUFFERED)
                            throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        if (__eval4 != Tag.SKIP_BODY){
                        do{
                            out.print("\r\n    ");
                            if (_jsp_3_formcolumn==null) _jsp_3_formcolumn = new weblogic.management.console.tags.CreateSingletonLinkTag();
                            _jsp_3_formcolumn.setPageContext(pageContext);
                            _jsp_3_formcolumn.setParent(_jsp_4_formpage);
                            _activeTag  = _jsp_3_formcolumn;
                            _jsp_3_formcolumn.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.webapp.AuthConstraintMBean"));
                            int __eval5 = _jsp_3_formcolumn.doStartTag();
                            if (__eval5 == BodyTag.EVAL_BODY_BUFFERED)
                                throw new JspTagException("Since tag class weblogic.management.console.tags.CreateSingletonLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            // On SKIP_PAGE the rest of the page must not be written, so the open
                            // chain from this tag upward is released and the method returns.
                            // Otherwise the active tag moves back to the parent.
                            if (_jsp_3_formcolumn.doEndTag()==Tag.SKIP_PAGE){_activeTag =null;
                                _releaseTags(_jsp_3_formcolumn);return;}_activeTag  = _jsp_3_formcolumn.getParent();
                            // After release the same handler object stays in the variable, which
                            // is why the next null check does not create a new one.
                            _jsp_3_formcolumn.release();
                            out.print("\r\n    ");
                            // The handler released above is reused for a second link. Its page
                            // context, parent and class are all set again before doStartTag, so no
                            // setting carries over from the first use.
                            if (_jsp_3_formcolumn==null) _jsp_3_formcolumn = new weblogic.management.console.tags.CreateSingletonLinkTag();
                            _jsp_3_formcolumn.setPageContext(pageContext);
                            _jsp_3_formcolumn.setParent(_jsp_4_formpage);
                            _activeTag  = _jsp_3_formcolumn;
                            _jsp_3_formcolumn.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.webapp.UserDataConstraintMBean"));
                            int __eval6 = _jsp_3_formcolumn.doStartTag();
                            if (__eval6 == BodyTag.EVAL_BODY_BUFFERED)
                                throw new JspTagException("Since tag class weblogic.management.console.tags.CreateSingletonLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            if (_jsp_3_formcolumn.doEndTag()==Tag.SKIP_PAGE){_activeTag =null;
                                _releaseTags(_jsp_3_formcolumn);return;}_activeTag  = _jsp_3_formcolumn.getParent();
                            _jsp_3_formcolumn.release();
                            out.print("\r\n  ");
                        }while(_jsp_4_formpage.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                        }
                        if (_jsp_4_formpage.doEndTag()==Tag.SKIP_PAGE){_activeTag =null;
                            _releaseTags(_jsp_4_formpage);return;}_activeTag  = _jsp_4_formpage.getParent();
                        _jsp_4_formpage.release();
                        out.print("\r\n  ");
                        if (_jsp_6_dialog==null) _jsp_6_dialog = new weblogic.management.console.tags.form.DialogTag();
                        _jsp_6_dialog.setPageContext(pageContext);
                        _jsp_6_dialog.setParent(_jsp_0_page);
                        _activeTag  = _jsp_6_dialog;
                        int __eval7 = _jsp_6_dialog.doStartTag();
                        // DialogTag may ask for a buffered body. Here out is swapped for a
                        // BodyContent from pushBody, the tag receives it, and doInitBody runs once
                        // before the first body pass. Body text printed afterwards goes into that
                        // buffer, not the page.
                        if (__eval7 != Tag.SKIP_BODY){
                            if (__eval7 == BodyTag.EVAL_BODY_BUFFERED){
                                out = pageContext.pushBody();
                                _jsp_6_dialog.setBodyContent((BodyContent) out);
                                _jsp_6_dialog.doInitBody();
                            }
                            // The try/finally pairs each pushBody with a popBody even when the
                            // body throws, so out is back on the enclosing writer before doEndTag
                            // runs.
                            try{
                            do{
                                out.print("\r\n    ");
                                if (_jsp_2_formcontrol==null) _jsp_2_formcontrol = new weblogic.management.console.tags.form.DialogTag();
                                _jsp_2_formcontrol.setPageContext(pageContext);
                                _jsp_2_formcontrol.setParent(_jsp_6_dialog);
                                _activeTag  = _jsp_2_formcontrol;
                                _jsp_2_formcontrol.setName(weblogic.utils.StringUtils.valueOf("config"));
                                int __eval8 = _jsp_2_formcontrol.doStartTag();
                                // Same buffering protocol as the outer dialog; this nested dialog
                                // is named "config" and gets its own pushed buffer when it asks
                                // for one.
                                if (__eval8 != Tag.SKIP_BODY){
                                    if (__eval8 == BodyTag.EVAL_BODY_BUFFERED){
                                        out = pageContext.pushBody();
                                        _jsp_2_formcontrol.setBodyContent((BodyContent) out);
                                        _jsp_2_formcontrol.doInitBody();
                                    }
                                    try{
                                    do{
                                        out.print("\r\n      ");
                                        if (_jsp_5_form==null) _jsp_5_form = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                                        _jsp_5_form.setPageContext(pageContext);
                                        _jsp_5_form.setParent(_jsp_2_formcontrol);
                                        _activeTag  = _jsp_5_form;
                                        int __eval9 = _jsp_5_form.doStartTag();
                                        if (__eval9 == BodyTag.EVAL_BODY_BUFFERED)
                                            throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        if (__eval9 != Tag.SKIP_BODY){
                                        do{
                                            out.print("\r\n        ");
                                            if (_jsp_1_managedtable==null) _jsp_1_managedtable = new weblogic.management.console.tags.form.ReflectingControlTag();
                                            _jsp_1_managedtable.setPageContext(pageContext);
                                            _jsp_1_managedtable.setParent(_jsp_5_form);
                                            _activeTag  = _jsp_1_managedtable;
                                            _jsp_1_managedtable.setAttribute(weblogic.utils.StringUtils.valueOf("DisplayName"));
                                            // The control element has no body. Its start-tag
                                            // result goes straight to
                                            // StandardTagLib.fakeEmptyBodyTag with the page
                                            // context and handler, in place of the
                                            // EVAL_BODY_BUFFERED check used for the other tags.
                                            StandardTagLib.fakeEmptyBodyTag(pageContext, _jsp_1_managedtable, _jsp_1_managedtable.doStartTag(), true);
                                            if (_jsp_1_managedtable.doEndTag()==Tag.SKIP_PAGE){_activeTag =null;
                                                _releaseTags(_jsp_1_managedtable);return;}_activeTag  = _jsp_1_managedtable.getParent();
                                            _jsp_1_managedtable.release();
                                            out.print("\r\n      ");
                                        }while(_jsp_5_form.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                        }
                                        if (_jsp_5_form.doEndTag()==Tag.SKIP_PAGE){_activeTag =null;
                                            _releaseTags(_jsp_5_form);return;}_activeTag  = _jsp_5_form.getParent();
                                        _jsp_5_form.release();
                                        out.print("\r\n    ");
                                    }while(_jsp_2_formcontrol.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                    }finally{
                                        // a buffered body was pushed; restore the enclosing writer
                                        if (__eval8 == BodyTag.EVAL_BODY_BUFFERED) out = pageContext.popBody();
                                    }
                                }
                                // doEndTag runs only after the nested buffer has been popped in
                                // the finally above, so the tag sees the enclosing writer again.
                                if (_jsp_2_formcontrol.doEndTag()==Tag.SKIP_PAGE){_activeTag =null;
                                    _releaseTags(_jsp_2_formcontrol);return;}_activeTag  = _jsp_2_formcontrol.getParent();
                                _jsp_2_formcontrol.release();
                                out.print("\r\n  ");
                            }while(_jsp_6_dialog.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                            }finally{
                                // Pops only when this dialog pushed a buffer. Popping on any other
                                // result would unwind a writer that belongs to an enclosing tag.
                                if (__eval7 == BodyTag.EVAL_BODY_BUFFERED) out = pageContext.popBody();
                            }
                        }
                        if (_jsp_6_dialog.doEndTag()==Tag.SKIP_PAGE){_activeTag =null;
                            _releaseTags(_jsp_6_dialog);return;}_activeTag  = _jsp_6_dialog.getParent();
                        _jsp_6_dialog.release();
                        out.print("\r\n  ");
                    }while(_jsp_0_page.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                    }
                    if (_jsp_0_page.doEndTag()==Tag.SKIP_PAGE){_activeTag =null;
                        _releaseTags(_jsp_0_page);return;}_activeTag  = _jsp_0_page.getParent();
                    _jsp_0_page.release();
                    out.print("\r\n\r\n");
                }while(_jsp_7_bean.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                }
                if (_jsp_7_bean.doEndTag()==Tag.SKIP_PAGE){_activeTag =null;
                    _releaseTags(_jsp_7_bean);return;}_activeTag  = _jsp_7_bean.getParent();
                _jsp_7_bean.release();
                out.print("\r\n");
            }while(_jsp_8_action.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            }
            if (_jsp_8_action.doEndTag()==Tag.SKIP_PAGE){_activeTag =null;
                _releaseTags(_jsp_8_action);return;}_activeTag  = _jsp_8_action.getParent();
            _jsp_8_action.release();
            // Read once more after the action tag has ended, in case doEndTag changed or replaced
            // the published action.
            action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
            out.print("\r\n");

        }catch(Throwable __exception__) {
            // Pops every buffered body still open, innermost first, until out is the original
            // writer again. Example: if both dialogs had pushed buffers, two popBody calls return
            // to _originalOut. The loop also stops if out becomes null.
            for (; out != null && out != _originalOut; out = pageContext.popBody());
            // Releases the tag that was active when the exception hit, plus all its ancestors. If
            // _activeTag is null, nothing is released.
            _releaseTags(_activeTag);
            ((PageContextImpl)pageContext).handlePageException(__exception__);
        }
    }

    /**
     * Walks from the given tag up through getParent, calling release on each handler until the
     * chain ends. A null argument does nothing. An exception from one release is swallowed so the
     * remaining ancestors are still released.
     */
    private static void _releaseTags(Tag tag) {
        while(tag != null) {
            Tag prev = tag;
            // The parent is read before release because a released handler may no longer report
            // its parent.
            tag = tag.getParent();
            try{prev.release();}catch(Exception ex){}
        }
    }

    /**
     * Makes the same staleness query as _isStale, but with a checker supplied by the caller, so it
     * can run without a servlet instance or a servlet context.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker _check) {
		long _loadedAt = 0;
		// The arguments must stay identical to those in _isStale; otherwise the two checks could
		// disagree about the same resource.
		if (_check.isResourceStale("/war/webapp/SecurityConstraint.jsp", 1077838327062L, "7.0.5.0", "America/Los_Angeles")) return true;
		return false;
	}
}
