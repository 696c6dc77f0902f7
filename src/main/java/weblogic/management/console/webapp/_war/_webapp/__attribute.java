/*
 * Renders a console dialog for the MBean of a posted action by driving a fixed nest of custom tags
 * through the standard JSP tag life cycle. _jspService sets up the page context, writer and
 * session, then runs an action tag, a bean declaration typed as AttributeMBean, a page tag, an
 * outer dialog, a dialog named "config", a three-column form, and one reflecting control for each
 * of the attributes Name, Type, Required and Rtexpr. Each tag gets its page context and parent
 * before doStartTag and is released after doEndTag. A throwable anywhere unwinds pushed bodies,
 * releases the active tag chain and goes to the error page. _isStale and _staticIsStale ask a
 * stale checker whether the page resource has changed.
 */
package weblogic.management.console.webapp._war._webapp;

/**
 * StaleIndicator lets the container query staleness through the instance method _isStale, while
 * _staticIsStale offers the same check without an instance.
 */
public final class __attribute extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


    public boolean _isStale() {
        // The servlet context is cast to StaleChecker, so a context of any other type fails here
        // with a ClassCastException rather than returning false.
        weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
        java.lang.Object oldTime = null;
        long oldTimeMillis = 0L;
        // Returns true only when the checker reports the fixed resource path as stale against the
        // constants passed with it; every other answer gives false.
        if (sci.isResourceStale("/war/webapp/Attribute.jsp", 1077838326531L, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }

    /**
     * Each request walks the tag tree top-down. A tag's body runs only when its doStartTag does
     * not return SKIP_BODY, and it repeats while doAfterBody returns EVAL_BODY_AGAIN. A SKIP_PAGE
     * from any doEndTag stops output at once.
     */
    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) throws java.io.IOException, javax.servlet.ServletException {
        javax.servlet.ServletConfig config = getServletConfig();
        javax.servlet.ServletContext application = config.getServletContext();
        java.lang.Object page = this;
        // Holds the innermost tag that has started but not yet been released. Each step sets it
        // just before doStartTag and moves it back to the parent after release, so the catch block
        // can release exactly the open chain.
        javax.servlet.jsp.tagext.Tag _activeTag = null;

        int _tag0Count = 0;
        int _tag1Count = 0;
        int _tag2Count = 0;
        int _tag3Count = 0;
        int _tag4Count = 0;
        int _tag5Count = 0;
        int _tag6Count = 0;

        // By the standard factory contract, the arguments are the error page URL, whether the page
        // needs a session, the buffer size in bytes (8192), and autoflush on. An uncaught
        // throwable is later routed to /common/error.jsp.
        javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        javax.servlet.jsp.JspWriter out = pageContext.getOut();
        // Keeps the top-level writer so the catch block can pop buffered bodies until out is back
        // to the response writer.
        javax.servlet.jsp.JspWriter _initOut = out;
        // getSession(true) creates a session when the request has none, so session is never null
        // here.
        javax.servlet.http.HttpSession session = request.getSession(true);

        // action tag
        weblogic.management.console.tags.deprecated.ActionTag _tag0 = null;

        // declareBean tag
        weblogic.management.console.tags.deprecated.DeclareBeanTag _tag1 = null;

        // page tag
        weblogic.management.console.tags.deprecated.PageTag _tag2 = null;

        // outer dialog tag
        weblogic.management.console.tags.form.DialogTag _tag3 = null;

        // "config" dialog tag
        weblogic.management.console.tags.form.DialogTag _tag4 = null;

        // three column form tag
        weblogic.management.console.tags.form.ThreeColumnFormTag _tag5 = null;

        // reflecting control tag, reused for each attribute
        weblogic.management.console.tags.form.ReflectingControlTag _tag6 = null;
        try {
            out.print("\r\n\r\n\r\n");
            // Typed as Object and cast at each read; findAttribute searches the page, request,
            // session and application scopes in that order.
            java.lang.Object action = null;

            // action
            if (_tag0 == null)
                _tag0 = new weblogic.management.console.tags.deprecated.ActionTag();
            // Page context and parent must be set before any attribute setter or doStartTag. A
            // null parent marks the top of the chain, which is where the walk in _releaseTags
            // stops.
            _tag0.setPageContext(pageContext);
            _tag0.setParent(null);
            _activeTag = _tag0;
            _tag0.setId(weblogic.utils.StringUtils.valueOf("action"));
            _tag0.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
            // ActionTag is not handled as a BodyTag, so a request to buffer its body is turned
            // into a JspTagException, which the catch block sends to the error page.
            int doStartTagReturnValue = _tag0.doStartTag();
            if (doStartTagReturnValue == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            // Read only after doStartTag, under the id given to the tag. A value of another type
            // makes the cast throw.
            action = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
            if (doStartTagReturnValue != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                do {
                    // Re-read on every body pass, so a pass repeated through EVAL_BODY_AGAIN sees
                    // the current value of the attribute.
                    action = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
                    out.print("\r\n");

                    // declareBean on the action's MBean
                    if (_tag1 == null)
                        _tag1 = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
                    _tag1.setPageContext(pageContext);
                    _tag1.setParent(_tag0);
                    _activeTag = _tag1;
                    // The bean handed to the declaration is the MBean held by the action. A null
                    // action would throw here, and the throwable would go to the error page.
                    _tag1.setBean(((weblogic.management.console.actions.mbean.MBeanDialogAction)action).getMBean());
                    _tag1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.webapp.AttributeMBean"));
                    int doStartTagReturnValue1 = _tag1.doStartTag();
                    if (doStartTagReturnValue1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    // The whole page, both dialogs and the form are skipped when DeclareBeanTag
                    // returns SKIP_BODY. doEndTag still runs, because it sits outside this if.
                    if (doStartTagReturnValue1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        do {
                            out.print("\r\n");

                            // page
                            if (_tag2 == null)
                                _tag2 = new weblogic.management.console.tags.deprecated.PageTag();
                            _tag2.setPageContext(pageContext);
                            _tag2.setParent(_tag1);
                            _activeTag = _tag2;
                            int doStartTagReturnValue2 = _tag2.doStartTag();
                            if (doStartTagReturnValue2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            // PageTag follows the same non-buffered pattern: a buffer request
                            // throws above, and a SKIP_BODY leaves only its doEndTag to run.
                            if (doStartTagReturnValue2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                do {
                                    out.print("\r\n  ");

                                    // outer dialog
                                    if (_tag3 == null)
                                        _tag3 = new weblogic.management.console.tags.form.DialogTag();
                                    _tag3.setPageContext(pageContext);
                                    _tag3.setParent(_tag2);
                                    _activeTag = _tag3;
                                    int doStartTagReturnValue3 = _tag3.doStartTag();
                                    // Unlike the tags above, a dialog may buffer its body. Then
                                    // out is swapped for a pushed BodyContent, so the inner markup
                                    // goes into the dialog's buffer instead of the response, and
                                    // doInitBody runs once before the first pass.
                                    if (doStartTagReturnValue3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                        if (doStartTagReturnValue3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                            out = pageContext.pushBody();
                                            _tag3.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
                                            _tag3.doInitBody();
                                        }
                                        // The finally below pops the pushed body even on an early
                                        // return from a SKIP_PAGE deeper in the nest, keeping the
                                        // writer stack in step with out.
                                        try {
                                            do {
                                                out.print("\r\n    ");

                                                // "config" dialog
                                                if (_tag4 == null)
                                                    _tag4 = new weblogic.management.console.tags.form.DialogTag();
                                                _tag4.setPageContext(pageContext);
                                                _tag4.setParent(_tag3);
                                                _activeTag = _tag4;
                                                // The name "config" is all that sets this inner
                                                // dialog apart from the outer one, which is started
                                                // with no attributes.
                                                _tag4.setName(weblogic.utils.StringUtils.valueOf("config"));
                                                int doStartTagReturnValue4 = _tag4.doStartTag();
                                                // Same buffering protocol as the outer dialog. When
                                                // both buffer, the form's output sits two
                                                // BodyContent levels below the response writer.
                                                if (doStartTagReturnValue4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                                    if (doStartTagReturnValue4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                        out = pageContext.pushBody();
                                                        _tag4.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
                                                        _tag4.doInitBody();
                                                    }
                                                    try {
                                                        do {
                                                            out.print("\r\n      ");

                                                            // three column form
                                                            if (_tag5 == null)
                                                                _tag5 = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                                                            _tag5.setPageContext(pageContext);
                                                            _tag5.setParent(_tag4);
                                                            _activeTag = _tag5;
                                                            // ThreeColumnFormTag must not ask for buffering;
                                                            // only the two dialogs are allowed to.
                                                            int doStartTagReturnValue5 = _tag5.doStartTag();
                                                            if (doStartTagReturnValue5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                            if (doStartTagReturnValue5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                                                do {
                                                                    out.print("\r\n        ");

                                                                    // reflecting control: Name
                                                                    if (_tag6 == null)
                                                                        _tag6 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                                    // _tag6 is one instance reused for all four
                                                                    // controls. After release it is not null, so the
                                                                    // later null checks never build a new one. Resetting
                                                                    // the page context, parent and attribute each time
                                                                    // is what keeps one control's state out of the next.
                                                                    _tag6.setPageContext(pageContext);
                                                                    _tag6.setParent(_tag5);
                                                                    _activeTag = _tag6;
                                                                    _tag6.setAttribute(weblogic.utils.StringUtils.valueOf("Name"));
                                                                    // The control gets no body loop here. Its doStartTag
                                                                    // result goes straight to
                                                                    // StandardTagLib.fakeEmptyBodyTag along with the
                                                                    // page context and the tag, and doEndTag follows.
                                                                    weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, _tag6, _tag6.doStartTag(), true);
                                                                    // On SKIP_PAGE the chain from this control up to the
                                                                    // action tag is released and the method returns. The
                                                                    // enclosing finally blocks still pop any dialog
                                                                    // bodies on the way out.
                                                                    if (_tag6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                                        _activeTag = null;
                                                                        _releaseTags(_tag6);
                                                                        return;
                                                                    }
                                                                    // The active tag goes back to the form before
                                                                    // release, so a throw from the next print releases
                                                                    // only the open ancestors.
                                                                    _activeTag = _tag6.getParent();
                                                                    _tag6.release();
                                                                    out.print("\r\n        ");

                                                                    // reflecting control: Type
                                                                    if (_tag6 == null)
                                                                        _tag6 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                                    // The controls appear in the form in the order they
                                                                    // are run here: Name, Type, Required, Rtexpr.
                                                                    _tag6.setPageContext(pageContext);
                                                                    _tag6.setParent(_tag5);
                                                                    _activeTag = _tag6;
                                                                    _tag6.setAttribute(weblogic.utils.StringUtils.valueOf("Type"));
                                                                    weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, _tag6, _tag6.doStartTag(), true);
                                                                    if (_tag6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                                        _activeTag = null;
                                                                        _releaseTags(_tag6);
                                                                        return;
                                                                    }
                                                                    _activeTag = _tag6.getParent();
                                                                    _tag6.release();
                                                                    out.print("\r\n        ");

                                                                    // reflecting control: Required
                                                                    if (_tag6 == null)
                                                                        _tag6 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                                    _tag6.setPageContext(pageContext);
                                                                    _tag6.setParent(_tag5);
                                                                    _activeTag = _tag6;
                                                                    _tag6.setAttribute(weblogic.utils.StringUtils.valueOf("Required"));
                                                                    weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, _tag6, _tag6.doStartTag(), true);
                                                                    // For example, if the Required control returns
                                                                    // SKIP_PAGE, _releaseTags releases _tag6, _tag5,
                                                                    // _tag4, _tag3, _tag2, _tag1 and then _tag0, whose
                                                                    // parent is null. The Rtexpr control and all later
                                                                    // template text are never written.
                                                                    if (_tag6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                                        _activeTag = null;
                                                                        _releaseTags(_tag6);
                                                                        return;
                                                                    }
                                                                    _activeTag = _tag6.getParent();
                                                                    _tag6.release();
                                                                    out.print("\r\n        ");

                                                                    // reflecting control: Rtexpr
                                                                    if (_tag6 == null)
                                                                        _tag6 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                                    _tag6.setPageContext(pageContext);
                                                                    _tag6.setParent(_tag5);
                                                                    _activeTag = _tag6;
                                                                    _tag6.setAttribute(weblogic.utils.StringUtils.valueOf("Rtexpr"));
                                                                    weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, _tag6, _tag6.doStartTag(), true);
                                                                    if (_tag6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                                        _activeTag = null;
                                                                        _releaseTags(_tag6);
                                                                        return;
                                                                    }
                                                                    _activeTag = _tag6.getParent();
                                                                    _tag6.release();
                                                                    out.print("\r\n      ");
                                                                }
                                                                while (_tag5.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                                                            }

                                                            // doEndTag runs even when the form skipped its body,
                                                            // because it sits outside the body's if. That keeps
                                                            // start and end calls paired for every tag that
                                                            // started.
                                                            if (_tag5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                                _activeTag = null;
                                                                _releaseTags(_tag5);
                                                                return;
                                                            }
                                                            _activeTag = _tag5.getParent();
                                                            _tag5.release();
                                                            out.print("\r\n    ");
                                                        }
                                                        while (_tag4.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                                                    }
                                                    finally {
                                                        // Pops only when this dialog pushed a body. popBody
                                                        // returns the enclosing writer, so out again targets
                                                        // the outer dialog's buffer or the response.
                                                        if (doStartTagReturnValue4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                                            out = pageContext.popBody();
                                                    }
                                                }

                                                // When the dialog buffered, its body has already
                                                // been popped here, so doEndTag runs with out
                                                // pointing at the enclosing writer.
                                                if (_tag4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                    _activeTag = null;
                                                    _releaseTags(_tag4);
                                                    return;
                                                }
                                                _activeTag = _tag4.getParent();
                                                _tag4.release();
                                                out.print("\r\n  ");
                                            }
                                            while (_tag3.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                                        }
                                        finally {
                                            // Same pairing for the outer dialog. After this pop,
                                            // out equals _initOut again on every normal path.
                                            if (doStartTagReturnValue3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                                out = pageContext.popBody();
                                        }
                                    }

                                    // A SKIP_PAGE from the outer dialog releases it together with
                                    // the page, bean declaration and action tags before returning.
                                    if (_tag3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        _activeTag = null;
                                        _releaseTags(_tag3);
                                        return;
                                    }
                                    _activeTag = _tag3.getParent();
                                    _tag3.release();
                                    out.print("\r\n  ");
                                }
                                while (_tag2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                            }

                            // Each level below repeats the end step: doEndTag, release of the
                            // chain and return on SKIP_PAGE, otherwise a move back to the parent
                            // and release.
                            if (_tag2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _activeTag = null;
                                _releaseTags(_tag2);
                                return;
                            }
                            _activeTag = _tag2.getParent();
                            _tag2.release();
                            out.print("\r\n\r\n");
                        }
                        while (_tag1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                    }

                    if (_tag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(_tag1);
                        return;
                    }
                    _activeTag = _tag1.getParent();
                    _tag1.release();
                    out.print("\r\n");
                }
                while (_tag0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            }

            // The action tag ends last. Because its parent is null, _activeTag becomes null after
            // this step, so a later throw releases nothing.
            if (_tag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _activeTag = null;
                _releaseTags(_tag0);
                return;
            }
            _activeTag = _tag0.getParent();
            _tag0.release();
            action = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
            out.print("\r\n");

        }
        catch(Throwable ___ee) {
            // The finally blocks usually restore out before this point. The loop still matters
            // when setBodyContent or doInitBody throws, since those run after pushBody but before
            // the try that would pop it.
            while (out != null && out != _initOut)
                out = pageContext.popBody();
            // Releases the open tag and every ancestor, then hands the throwable to the page
            // context, which by the standard contract forwards it to the error page set above.
            _releaseTags(_activeTag);
            ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(___ee);
        }
    }

    /**
     * Walks from the given tag up through getParent, releasing each one, so passing the innermost
     * open tag frees the whole chain up to the tag whose parent is null. A null argument does
     * nothing.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag) {
        while (tag != null) {
            javax.servlet.jsp.tagext.Tag releasedTag = tag;
            // The parent is read before release, because release may reset the tag's state,
            // including its parent link.
            tag = tag.getParent();
            try {
                // Exceptions from release are swallowed so that one failing tag does not leave its
                // ancestors unreleased.
                releasedTag.release();
            }
            catch(java.lang.Exception ___ee) {}
        }
    }


    /**
     * Same check as _isStale, but the checker comes from the caller, so no instance or servlet
     * config is needed.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
        java.lang.Object oldTime = null;
        long oldTimeMillis = 0L;
        if (sci.isResourceStale("/war/webapp/Attribute.jsp", 1077838326531L, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }
}
