/*
 * Renders a configuration dialog for an auth filter bean, and reports whether the page resource it
 * was built from has changed. _jspService runs a fixed nest of seven custom tags. An action tag
 * binds "action", and a bean tag declares that action's MBean. A page tag then wraps an outer
 * dialog, a dialog named "config", a three-column form and one reflecting control for the "Filter"
 * attribute. Each tag gets the page context and its parent, is started, has its body repeated
 * while doAfterBody returns EVAL_BODY_AGAIN, then is ended and released. __currentTag tracks the
 * innermost open tag so that a failure or SKIP_PAGE can release the open chain through
 * _releaseTags.
 */
package weblogic.management.console.webapp._war._webappext;

/**
 * Title: JSP Servlet Class
 *
 */
public final  class __authfilter extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


    /**
     * 
     *         Checks in the servlet engine if any resources (JSPs/include files) that
     *         were used to construct this servlet class have changed since page compilation.
     *     
     */
    public boolean _isStale() {
        // The servlet context itself is cast to StaleChecker, so a container whose context does
        // not implement that interface makes this throw ClassCastException.
        weblogic.servlet.jsp.StaleChecker stalechecker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
        java.util.Vector stalechecker_vector = null;
        long stalechecker_lastmod = 0l;
        // True only when the checker reports the page resource as stale against the timestamp,
        // version and time zone recorded here. These literals must stay identical to those in
        // _staticIsStale so that both checks agree.
        if (stalechecker.isResourceStale("/war/webappext/AuthFilter.jsp", 1077838327203l, "7.0.5.0","America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * Writes the page for one request. Literal whitespace between tags is printed as is, and all
     * visible content comes from the tag classes. Any Throwable raised while rendering reaches the
     * catch, which unwinds buffered bodies, releases open tags and hands the error to the page
     * context.
     */
    public void _jspService(final javax.servlet.http.HttpServletRequest _request,
                            final javax.servlet.http.HttpServletResponse _response)
            throws java.io.IOException, javax.servlet.ServletException {
        javax.servlet.ServletConfig config = getServletConfig();
        javax.servlet.ServletContext application = config.getServletContext();
        // Holds the innermost tag started and not yet released. The catch starts its release chain
        // here, so this must be updated each time a tag opens or closes.
        javax.servlet.jsp.tagext.Tag __currentTag = null;
        int __jspEx_1 = 0;
        int __jspEx_2 = 0;
        int __jspEx_3 = 0;
        int __jspEx_6 = 0;
        int __jspEx_7 = 0;
        int __jspEx_15 = 0;
        int __jspEx_16 = 0;
        // Handlers are locals that start as null, so each request builds a fresh instance of every
        // tag; the null checks below therefore always create one.
        weblogic.management.console.tags.deprecated.ActionTag __jsp_tag_0 = null;
        weblogic.management.console.tags.deprecated.DeclareBeanTag __jsp_tag_1 = null;
        weblogic.management.console.tags.form.DialogTag __jsp_tag_2 = null;
        weblogic.management.console.tags.form.ThreeColumnFormTag __jsp_tag_3 = null;
        weblogic.management.console.tags.form.DialogTag __jsp_tag_4 = null;
        weblogic.management.console.tags.form.ReflectingControlTag __jsp_tag_5 = null;
        weblogic.management.console.tags.deprecated.PageTag __jsp_tag_6 = null;
        java.lang.Object page = this;
        // The page context gets "/common/error.jsp" as its error page, requires a session, and
        // uses an 8192-byte buffer with autoflush on.
        final javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(
                this, _request, _response,
                "/common/error.jsp", true, 8192, true);
        // Creates a session if the request has none, in line with the session flag given to the
        // page context.
        final javax.servlet.http.HttpSession session = _request.getSession(true);
        javax.servlet.jsp.JspWriter _jspx_out = pageContext.getOut();
        final javax.servlet.jsp.JspWriter writer = _jspx_out;
        try {
            _jspx_out.print("\r\n\r\n\r\n");
            java.lang.String propertyName = null;
            if (__jsp_tag_0 == null) {
                __jsp_tag_0 = new weblogic.management.console.tags.deprecated.ActionTag();
            }
            __jsp_tag_0.setPageContext(pageContext);
            __jsp_tag_0.setParent(null);
            __currentTag = __jsp_tag_0;
            // The action tag gets id "action" and the dialog action class name. The body later
            // looks the action up by that same id.
            final java.lang.String __id = weblogic.utils.StringUtils.valueOf("action");
            __jsp_tag_0.setId(__id);
            final java.lang.String __class = weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction");
            __jsp_tag_0.setClass(__class);
            int __jsp_eval_0 = __jsp_tag_0.doStartTag();
            // ActionTag is driven as a plain Tag, so a buffered-body result cannot be honoured. It
            // is rejected with JspTagException, which the catch sends to the error page.
            if (__jsp_eval_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            weblogic.management.console.actions.mbean.MBeanDialogAction action = null;
            action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
            // SKIP_BODY skips all nested tags and goes straight to doEndTag. Any other result runs
            // the body at least once, and again each time doAfterBody returns EVAL_BODY_AGAIN.
            if (__jsp_eval_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                do {
                    // Looked up again on each pass so the body sees whatever is bound under
                    // "action" at that point. If nothing is bound, action is null and the getMBean
                    // call below throws, which ends on the error page.
                    action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
                    _jspx_out.print("\r\n");
                    if (__jsp_tag_1 == null) {
                        __jsp_tag_1 = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
                    }
                    __jsp_tag_1.setPageContext(pageContext);
                    __jsp_tag_1.setParent(__jsp_tag_0);
                    __currentTag = __jsp_tag_1;
                    // The bean tag is given the action's MBean and the AuthFilterMBean class name,
                    // so the nested form works on that bean.
                    final java.lang.Object bean = action.getMBean();
                    __jsp_tag_1.setBean(bean);
                    final java.lang.String __class1 = weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.webappext.AuthFilterMBean");
                    __jsp_tag_1.setClass(__class1);
                    int __jsp_eval_1 = __jsp_tag_1.doStartTag();
                    if (__jsp_eval_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    if (__jsp_eval_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        do {
                            _jspx_out.print("\r\n\r\n");
                            if (__jsp_tag_6 == null) {
                                __jsp_tag_6 = new weblogic.management.console.tags.deprecated.PageTag();
                            }
                            __jsp_tag_6.setPageContext(pageContext);
                            __jsp_tag_6.setParent(__jsp_tag_1);
                            __currentTag = __jsp_tag_6;
                            int __jsp_eval_6 = __jsp_tag_6.doStartTag();
                            if (__jsp_eval_6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (__jsp_eval_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                do {
                                    _jspx_out.print("\r\n  ");
                                    if (__jsp_tag_2 == null) {
                                        __jsp_tag_2 = new weblogic.management.console.tags.form.DialogTag();
                                    }
                                    __jsp_tag_2.setPageContext(pageContext);
                                    __jsp_tag_2.setParent(__jsp_tag_6);
                                    __currentTag = __jsp_tag_2;
                                    int __jsp_eval_2 = __jsp_tag_2.doStartTag();
                                    // DialogTag may buffer its body. On EVAL_BODY_BUFFERED, output
                                    // is redirected to a fresh BodyContent from pushBody and
                                    // handed to the tag, and doInitBody runs before the first
                                    // pass.
                                    if (__jsp_eval_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                        if (__jsp_eval_2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                            _jspx_out = pageContext.pushBody();
                                            __jsp_tag_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) _jspx_out);
                                            __jsp_tag_2.doInitBody();
                                        }
                                        // The try keeps pushBody and popBody paired. The finally
                                        // restores the enclosing writer even if the body throws,
                                        // so later output is not written into this tag's buffer.
                                        try {
                                            do {
                                                _jspx_out.print("\r\n    ");
                                                if (__jsp_tag_4 == null) {
                                                    __jsp_tag_4 = new weblogic.management.console.tags.form.DialogTag();
                                                }
                                                __jsp_tag_4.setPageContext(pageContext);
                                                __jsp_tag_4.setParent(__jsp_tag_2);
                                                __currentTag = __jsp_tag_4;
                                                // The inner dialog is named "config". It follows the
                                                // same buffering rules as the outer dialog, with its
                                                // own push and pop tied to its own start result.
                                                final java.lang.String __name = weblogic.utils.StringUtils.valueOf("config");
                                                __jsp_tag_4.setName(__name);
                                                int __jsp_eval_4 = __jsp_tag_4.doStartTag();
                                                if (__jsp_eval_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                                    if (__jsp_eval_4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                        _jspx_out = pageContext.pushBody();
                                                        __jsp_tag_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) _jspx_out);
                                                        __jsp_tag_4.doInitBody();
                                                    }
                                                    try {
                                                        do {
                                                            _jspx_out.print("\r\n      ");
                                                            if (__jsp_tag_3 == null) {
                                                                __jsp_tag_3 = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                                                            }
                                                            __jsp_tag_3.setPageContext(pageContext);
                                                            __jsp_tag_3.setParent(__jsp_tag_4);
                                                            __currentTag = __jsp_tag_3;
                                                            int __jsp_eval_3 = __jsp_tag_3.doStartTag();
                                                            if (__jsp_eval_3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                            }
                                                            if (__jsp_eval_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                                                {
                                                                    do {
                                                                        _jspx_out.print("\r\n        ");
                                                                        if (__jsp_tag_5 == null) {
                                                                            __jsp_tag_5 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                                        }
                                                                        __jsp_tag_5.setPageContext(pageContext);
                                                                        __jsp_tag_5.setParent(__jsp_tag_3);
                                                                        __currentTag = __jsp_tag_5;
                                                                        // The single form control is bound to the "Filter"
                                                                        // attribute of the declared bean.
                                                                        final java.lang.String attribute__jsp_tag_5 = weblogic.utils.StringUtils.valueOf("Filter");
                                                                        __jsp_tag_5.setAttribute(attribute__jsp_tag_5);
                                                                        {
                                                                            // This control has no body. Its doStartTag result is
                                                                            // passed with the page context to
                                                                            // StandardTagLib.fakeEmptyBodyTag before doEndTag is
                                                                            // called.
                                                                            weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, __jsp_tag_5, __jsp_tag_5.doStartTag(), true);
                                                                        }
                                                                        // SKIP_PAGE from any end tag stops the page. The
                                                                        // chain from this tag up to the action tag is
                                                                        // released and the method returns, so nothing after
                                                                        // it is written.
                                                                        if (__jsp_tag_5.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                                            {
                                                                                __currentTag =  null;
                                                                                _releaseTags(__jsp_tag_5);
                                                                                return;
                                                                            }
                                                                            
                                                                        }
                                                                        // The parent becomes current before release. If
                                                                        // release throws, the catch then starts from the
                                                                        // parent and does not release this tag a second
                                                                        // time.
                                                                        __currentTag = __jsp_tag_5.getParent();
                                                                        __jsp_tag_5.release();
                                                                        _jspx_out.print("\r\n      ");
                                                                    } 
                                                                    while (__jsp_tag_3.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                                                                }
                                                            }
                                                            if (__jsp_tag_3.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                                {
                                                                    __currentTag =  null;
                                                                    _releaseTags(__jsp_tag_3);
                                                                    return;
                                                                }
                                                                
                                                            }
                                                            __currentTag = __jsp_tag_3.getParent();
                                                            __jsp_tag_3.release();
                                                            _jspx_out.print("\r\n    ");
                                                        } 
                                                        while (__jsp_tag_4.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                                                    }
                                                    finally {
                                                        // Pops only if this tag's start chose buffering,
                                                        // matching the push above.
                                                        if (__jsp_eval_4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                            _jspx_out = pageContext.popBody();
                                                        }
                                                    }
                                                }
                                                if (__jsp_tag_4.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                    {
                                                        __currentTag =  null;
                                                        _releaseTags(__jsp_tag_4);
                                                        return;
                                                    }
                                                    
                                                }
                                                __currentTag = __jsp_tag_4.getParent();
                                                __jsp_tag_4.release();
                                                _jspx_out.print("\r\n  ");
                                            } 
                                            while (__jsp_tag_2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                                        }
                                        finally {
                                            // Restores the writer that was active before the outer
                                            // dialog's push, so the page tag and everything after
                                            // it write to the enclosing output again.
                                            if (__jsp_eval_2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                _jspx_out = pageContext.popBody();
                                            }
                                        }
                                    }
                                    if (__jsp_tag_2.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        {
                                            __currentTag =  null;
                                            _releaseTags(__jsp_tag_2);
                                            return;
                                        }
                                        
                                    }
                                    __currentTag = __jsp_tag_2.getParent();
                                    __jsp_tag_2.release();
                                    _jspx_out.print("\r\n  ");
                                } 
                                while (__jsp_tag_6.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                            }
                            if (__jsp_tag_6.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                {
                                    __currentTag =  null;
                                    _releaseTags(__jsp_tag_6);
                                    return;
                                }
                                
                            }
                            __currentTag = __jsp_tag_6.getParent();
                            __jsp_tag_6.release();
                            _jspx_out.print("\r\n\r\n");
                        } 
                        while (__jsp_tag_1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                    }
                    if (__jsp_tag_1.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        {
                            __currentTag =  null;
                            _releaseTags(__jsp_tag_1);
                            return;
                        }
                        
                    }
                    __currentTag = __jsp_tag_1.getParent();
                    __jsp_tag_1.release();
                    _jspx_out.print("\r\n");
                } 
                while (__jsp_tag_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            }
            if (__jsp_tag_0.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                {
                    __currentTag =  null;
                    _releaseTags(__jsp_tag_0);
                    return;
                }
                
            }
            __currentTag = __jsp_tag_0.getParent();
            __jsp_tag_0.release();
            action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
            _jspx_out.print("\r\n");
        }
        catch (java.lang.Throwable _ee) {
            // Pops any body still pushed until output is back to the page's own writer, so the
            // error is handled on the top-level writer rather than inside a tag buffer.
            while (_jspx_out != null && _jspx_out != writer)
                _jspx_out = pageContext.popBody();
            // Releases from the innermost open tag outwards. This is null if the failure came
            // before the action tag was set up, and then nothing is released.
            _releaseTags(__currentTag);
            ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(_ee);
        }
    }
    /**
     * Walks the parent chain from the given tag up to the root, releasing each tag. For example,
     * starting from the reflecting control it releases seven tags, ending with the action tag,
     * whose parent was set to null. A null argument does nothing.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag) {
        while (tag != null) {
            javax.servlet.jsp.tagext.Tag tmp = tag;
            // The parent is read before release, so the walk does not depend on what release
            // leaves in the tag.
            tag = tag.getParent();
            // An Exception from one release is swallowed so that the remaining ancestors are still
            // released. Errors are not caught and end the walk.
            try {
                tmp.release();
            }
            catch (java.lang.Exception ex) {
            }
        }
    }



    /**
     * 
     *         Checks if any resources (JSPs/include files) that were used to construct
     *         this servlet class have changed since page compilation.
     *     
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker stalechecker) {
        java.util.Vector stalechecker_vector = null;
        long stalechecker_lastmod = 0l;
        // Makes the same check as _isStale, but the checker is passed in, so the check can run
        // without a servlet instance. It must keep the same path and recorded values as _isStale.
        if (stalechecker.isResourceStale("/war/webappext/AuthFilter.jsp", 1077838327203l, "7.0.5.0","America/Los_Angeles"))
            return true;
        return false;
    }

}
