/*
 * Serves the console page /domain/JMSJDBCStore.jsp by driving a fixed nesting of console custom
 * tags that build a configuration dialog for a JMSJDBCStoreMBean. _jspService creates the page
 * context, then runs an action tag that publishes an MBeanDialogAction as "action", a bean tag
 * that publishes that action's MBean as "theBean", a page tag, and a dialog holding two sections:
 * "config" with Name, ConnectionPool and PrefixName controls, and "notes" with a Notes control.
 * Each tag goes through page context, parent, attributes, doStartTag, an optional body loop and
 * doEndTag, in that order. currentTag tracks the innermost open tag so _releaseTags can unwind the
 * parent chain when a tag ends the page or anything throws. _isStale and _staticIsStale ask a
 * StaleChecker whether the page resource is stale, using one set of fixed arguments.
 */
package weblogic.management.console.webapp._domain;

/**
 * Each request runs through _jspService; the two staleness methods make the same fixed check of
 * the page resource, one reaching the checker through the servlet context and one taking it as an
 * argument.
 */
public final class __jmsjdbcstore extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

    /**
     * Gets the StaleChecker by casting the servlet context, so the container's context must
     * implement that interface or a ClassCastException is thrown here; the result is exactly the
     * checker's verdict.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
        java.util.Date d = null;
        long lmt = 0;
        // The path, number and strings passed here match those in _staticIsStale, so both methods
        // answer the same question for the same checker; changing one set without the other would
        // let them disagree.
        if (sci.isResourceStale("/domain/JMSJDBCStore.jsp", 1077838321109l, "7.0.5.0", "America/Los_Angeles")) {
          return true;
        }
        else {
        return false;
        }
    }

    /**
     * Renders one request; the tag instances and writers are all locals, so concurrent requests
     * never share them, only what the tags place in the page context scopes.
     */
    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

        getServletConfig().getServletContext();
        // Innermost tag currently open; every step sets it before calling into a tag and resets it
        // to the parent once that tag has ended, so the catch block and each SKIP_PAGE return
        // release exactly the open chain.
        javax.servlet.jsp.tagext.Tag currentTag = null;
        int __A = 0;
        int __B = 0;
        int __C = 0;
        int __D = 0;
        int __E = 0;
        int __F = 0;
        int __G = 0;
        // One local per tag role; a local that already holds an instance is set up again after
        // release() rather than recreated, as happens for the second section, the second form and
        // the PrefixName control.
        weblogic.management.console.tags.deprecated.ActionTag tag_E = null;
        weblogic.management.console.tags.deprecated.DeclareBeanTag tag_F = null;
        weblogic.management.console.tags.form.DialogTag tag_G = null;
        weblogic.management.console.tags.form.ThreeColumnFormTag tag_H = null;
        weblogic.management.console.tags.form.DialogTag tag_I = null;
        weblogic.management.console.tags.form.ReflectingControlTag tag_J = null;
        weblogic.management.console.tags.form.ReflectingControlTag tag_K = null;
        weblogic.management.console.tags.form.ReflectingControlTag tag_L = null;
        weblogic.management.console.tags.deprecated.PageTag tag_M = null;
        javax.servlet.jsp.JspWriter out = null;
        // out is where template text goes and changes whenever a dialog tag asks for a buffered
        // body, while _originalOut keeps the page's own writer so the catch block knows where to
        // stop popping.
        javax.servlet.jsp.JspWriter _originalOut = null;        weblogic.servlet.jsp.JspBase __page = this;
        // Exceptions passed to handlePageException go to the error page /common/error.jsp; the
        // page takes part in the session, buffers 8192 bytes of output and flushes automatically
        // when that buffer fills.
        javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        out = pageContext.getOut();
        _originalOut = out;
        // Passing true creates a session when the request carries none.
        javax.servlet.http.HttpSession session = request.getSession(true);
        try {
            // Each out.print of line breaks and spaces is the template text between tags, written
            // to whichever writer out currently is.
            out.print("\r\n\r\n\r\n");
            // Shared result slot for the doStartTag calls of the non-dialog tags; each value is
            // used before the next nested tag overwrites it.
            int _tag_tmp;
            // start values of the body-buffering dialog tags, needed to pop their bodies again
            int _dialog_tmp;
            int _section_tmp;
            // Assigned only from pageContext.findAttribute, which searches page, request, session
            // and application scope in that order and yields null if no scope holds "action".
            weblogic.management.console.actions.mbean.MBeanDialogAction action = null;
            if (tag_E == null) {
                tag_E = new weblogic.management.console.tags.deprecated.ActionTag();
            }
            tag_E.setPageContext(pageContext);
            tag_E.setParent(null);
            currentTag = tag_E;
            // id names the attribute the action tag publishes and class is the type it uses,
            // matching the cast just below; an attribute of another type makes that cast throw
            // ClassCastException, which the outer catch sends to the error page.
            tag_E.setId((weblogic.utils.StringUtils.valueOf("action")));
            tag_E.setClass((weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction")));
            _tag_tmp = tag_E.doStartTag();
            // ActionTag is driven as a plain Tag with no body pushed for it, so a buffered-body
            // result cannot be honoured; the JspTagException goes through the outer catch like any
            // other failure.
            if (_tag_tmp == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            // Read right after doStartTag because the tag publishes the action then, and again at
            // the top of each body pass in case doAfterBody replaced it.
            action = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
            // The body runs once and repeats while doAfterBody returns EVAL_BODY_AGAIN; when
            // doStartTag returns SKIP_BODY the body is skipped and only doEndTag runs.
            if (_tag_tmp != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                do {
                    action = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
                    out.print("\r\n ");
                    weblogic.management.configuration.JMSJDBCStoreMBean theBean = null;
                    if (tag_F == null) {
                        tag_F = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
                    }
                    tag_F.setPageContext(pageContext);
                    tag_F.setParent(tag_E);
                    currentTag = tag_F;
                    // The bean comes from the action, so action must be non-null here; a missing
                    // "action" attribute raises NullPointerException, which the outer catch hands
                    // to the error page.
                    tag_F.setBean(action.getMBean());
                    tag_F.setId((weblogic.utils.StringUtils.valueOf("theBean")));
                    tag_F.setClass((weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.JMSJDBCStoreMBean")));
                    _tag_tmp = tag_F.doStartTag();
                    if (_tag_tmp == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    // The cast requires "theBean" to hold a JMSJDBCStoreMBean or to be absent, in
                    // which case theBean is null.
                    theBean = (weblogic.management.configuration.JMSJDBCStoreMBean)pageContext.findAttribute("theBean");
                    if (_tag_tmp != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        do {
                            theBean = (weblogic.management.configuration.JMSJDBCStoreMBean)pageContext.findAttribute("theBean");
                            out.print("\r\n  ");
                            if (tag_M == null) {
                                tag_M = new weblogic.management.console.tags.deprecated.PageTag();
                            }
                            tag_M.setPageContext(pageContext);
                            tag_M.setParent(tag_F);
                            currentTag = tag_M;
                            // PageTag wraps the whole dialog; like the action and bean tags it may
                            // not ask for a buffered body.
                            _tag_tmp = tag_M.doStartTag();
                            if (_tag_tmp == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_tag_tmp != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                do {
                                    out.print("\r\n    ");
                                    if (tag_G == null) {
                                        tag_G = new weblogic.management.console.tags.form.DialogTag();
                                    }
                                    tag_G.setPageContext(pageContext);
                                    tag_G.setParent(tag_M);
                                    currentTag = tag_G;
                                    // Kept apart from _tag_tmp because the nested tags overwrite
                                    // that slot before this dialog's finally block needs the
                                    // value.
                                    _dialog_tmp = tag_G.doStartTag();
                                    if (_dialog_tmp != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                        if (_dialog_tmp == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                            // pushBody replaces out with a fresh BodyContent that
                                            // collects everything the dialog's body prints; the
                                            // dialog receives it before doInitBody, and the
                                            // buffered text reaches the outer writer only if the
                                            // tag writes it there.
                                            out = pageContext.pushBody();
                                            tag_G.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
                                            tag_G.doInitBody();
                                        }
                                        // The try opens after pushBody and doInitBody, so a throw
                                        // from doInitBody leaves a pushed body that this finally
                                        // never pops; the catch loop at the end removes it.
                                        try {
                                            do {
                                                out.print("\r\n    ");
                                                if (tag_I == null) {
                                                    tag_I = new weblogic.management.console.tags.form.DialogTag();
                                                }
                                                tag_I.setPageContext(pageContext);
                                                tag_I.setParent(tag_G);
                                                currentTag = tag_I;
                                                // The same inner DialogTag instance serves both
                                                // sections: named "config" here, then released and
                                                // set up again as "notes".
                                                tag_I.setName((weblogic.utils.StringUtils.valueOf("config")));
                                                // Stored in _section_tmp so the pop decision for
                                                // this section survives the form and control tags
                                                // reusing _tag_tmp.
                                                _section_tmp = tag_I.doStartTag();
                                                if (_section_tmp != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                                    if (_section_tmp == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                        out = pageContext.pushBody();
                                                        tag_I.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
                                                        tag_I.doInitBody();
                                                    }
                                                    try {
                                                        do {
                                                            out.print("\r\n      ");
                                                            if (tag_H == null) {
                                                                tag_H = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                                                            }
                                                            tag_H.setPageContext(pageContext);
                                                            tag_H.setParent(tag_I);
                                                            currentTag = tag_H;
                                                            // ThreeColumnFormTag is driven as a plain Tag; its
                                                            // body holds the section's controls.
                                                            _tag_tmp = tag_H.doStartTag();
                                                            if (_tag_tmp == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                            }
                                                            if (_tag_tmp != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                                                do {
                                                                    out.print("\r\n        ");
                                                                    if (tag_J == null) {
                                                                        tag_J = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                                    }
                                                                    tag_J.setPageContext(pageContext);
                                                                    tag_J.setParent(tag_H);
                                                                    currentTag = tag_J;
                                                                    // Control for the MBean attribute Name with required
                                                                    // set to the text "false"; any conversion of that
                                                                    // text is left to the tag.
                                                                    tag_J.setAttribute((weblogic.utils.StringUtils.valueOf("Name")));
                                                                    tag_J.setRequired((weblogic.utils.StringUtils.valueOf("false")));
                                                                    _tag_tmp = tag_J.doStartTag();
                                                                    // The controls have no body, so the start result
                                                                    // goes with the tag to
                                                                    // StandardTagLib.fakeEmptyBodyTag before doEndTag is
                                                                    // called.
                                                                    weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, tag_J, _tag_tmp, true);
                                                                    // SKIP_PAGE from any end tag stops the page: the tag
                                                                    // and all its ancestors are released and the method
                                                                    // returns, while the enclosing finally blocks still
                                                                    // pop any buffered bodies, so out ends on the page's
                                                                    // own writer.
                                                                    if (tag_J.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                                        currentTag = null;
                                                                        _releaseTags(tag_J);
                                                                        return;
                                                                    } else {
                                                                        // Otherwise the parent form becomes current again
                                                                        // and this control is released before its next
                                                                        // sibling starts.
                                                                        currentTag = tag_J.getParent();
                                                                        tag_J.release();
                                                                        out.print("\r\n        ");
                                                                        if (tag_K == null) {
                                                                            tag_K = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                                        }
                                                                        tag_K.setPageContext(pageContext);
                                                                        tag_K.setParent(tag_H);
                                                                        currentTag = tag_K;
                                                                        // ConnectionPool control; unlike Name, no required
                                                                        // value is passed to it.
                                                                        tag_K.setAttribute((weblogic.utils.StringUtils.valueOf("ConnectionPool")));
                                                                        _tag_tmp = tag_K.doStartTag();
                                                                        weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, tag_K, _tag_tmp, true);
                                                                        if (tag_K.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                                            currentTag = null;
                                                                            _releaseTags(tag_K);
                                                                            return;
                                                                        } else {
                                                                            currentTag = tag_K.getParent();
                                                                            tag_K.release();
                                                                            out.print("\r\n        ");
                                                                            if (tag_K == null) {
                                                                                tag_K = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                                            }
                                                                            // tag_K is reused for the PrefixName control, so
                                                                            // page context, parent and attribute are all set
                                                                            // again after the release() just above.
                                                                            tag_K.setPageContext(pageContext);
                                                                            tag_K.setParent(tag_H);
                                                                            currentTag = tag_K;
                                                                            tag_K.setAttribute((weblogic.utils.StringUtils.valueOf("PrefixName")));
                                                                            _tag_tmp = tag_K.doStartTag();
                                                                            weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, tag_K, _tag_tmp, true);
                                                                            if (tag_K.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                                                currentTag = null;
                                                                                _releaseTags(tag_K);
                                                                                return;
                                                                            } else {
                                                                                currentTag = tag_K.getParent();
                                                                                tag_K.release();
                                                                                out.print("\r\n      ");
                                                                            }
                                                                        }
                                                                    }
                                                                } while (tag_H.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                                                            }
                                                            // The form ends after its controls; with the normal
                                                            // result its parent, the section, becomes current
                                                            // again.
                                                            if (tag_H.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                                currentTag = null;
                                                                _releaseTags(tag_H);
                                                                return;
                                                            } else {
                                                                currentTag = tag_H.getParent();
                                                                tag_H.release();
                                                                out.print("\r\n    ");
                                                            }
                                                        } while (tag_I.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                                                    } finally {
                                                        // Pops only if this section pushed a body, restoring
                                                        // out to the dialog's writer; in a finally block it
                                                        // runs on normal exit, SKIP_PAGE returns and
                                                        // exceptions alike, keeping the body stack balanced.
                                                        if (_section_tmp == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                            out = pageContext.popBody();
                                                        }
                                                    }
                                                }
                                                // The section's end tag runs after its body has been
                                                // popped, so anything it prints goes to the
                                                // enclosing writer.
                                                if (tag_I.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                    currentTag = null;
                                                    _releaseTags(tag_I);
                                                    return;
                                                } else {
                                                    currentTag = tag_I.getParent();
                                                    tag_I.release();
                                                    out.print("\r\n    ");
                                                }
                                                if (tag_I == null) {
                                                    tag_I = new weblogic.management.console.tags.form.DialogTag();
                                                }
                                                // The notes section reuses the config section's
                                                // tag_I instance, set up from scratch after its
                                                // release().
                                                tag_I.setPageContext(pageContext);
                                                tag_I.setParent(tag_G);
                                                currentTag = tag_I;
                                                tag_I.setName((weblogic.utils.StringUtils.valueOf("notes")));
                                                _section_tmp = tag_I.doStartTag();
                                                if (_section_tmp != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                                    if (_section_tmp == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                        out = pageContext.pushBody();
                                                        tag_I.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
                                                        tag_I.doInitBody();
                                                    }
                                                    try {
                                                        do {
                                                            out.print("\r\n      ");
                                                            if (tag_H == null) {
                                                                tag_H = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                                                            }
                                                            tag_H.setPageContext(pageContext);
                                                            tag_H.setParent(tag_I);
                                                            currentTag = tag_H;
                                                            _tag_tmp = tag_H.doStartTag();
                                                            if (_tag_tmp == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                            }
                                                            if (_tag_tmp != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                                                do {
                                                                    out.print("\r\n        ");
                                                                    // The notes form holds a single Notes control.
                                                                    if (tag_L == null) {
                                                                        tag_L = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                                    }
                                                                    tag_L.setPageContext(pageContext);
                                                                    tag_L.setParent(tag_H);
                                                                    currentTag = tag_L;
                                                                    tag_L.setAttribute((weblogic.utils.StringUtils.valueOf("Notes")));
                                                                    // Width and height reach the tag as Integers parsed
                                                                    // from "40" and "6", giving 40 and 6; a non-numeric
                                                                    // string here would raise NumberFormatException.
                                                                    tag_L.setWidth((java.lang.Integer.valueOf(weblogic.utils.StringUtils.valueOf("40"))));
                                                                    tag_L.setHeight((java.lang.Integer.valueOf(weblogic.utils.StringUtils.valueOf("6"))));
                                                                    _tag_tmp = tag_L.doStartTag();
                                                                    weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, tag_L, _tag_tmp, true);
                                                                    if (tag_L.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                                        currentTag = null;
                                                                        _releaseTags(tag_L);
                                                                        return;
                                                                    } else {
                                                                        currentTag = tag_L.getParent();
                                                                        tag_L.release();
                                                                        out.print("\r\n      ");
                                                                    }
                                                                } while (tag_H.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                                                            }
                                                            if (tag_H.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                                currentTag = null;
                                                                _releaseTags(tag_H);
                                                                return;
                                                            } else {
                                                                currentTag = tag_H.getParent();
                                                                tag_H.release();
                                                                out.print("\r\n    ");
                                                            }
                                                        } while (tag_I.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                                                    } finally {
                                                        // Same balancing pop for the notes section's body,
                                                        // when it has one.
                                                        if (_section_tmp == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                            out = pageContext.popBody();
                                                        }
                                                    }
                                                }
                                                if (tag_I.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                    currentTag = null;
                                                    _releaseTags(tag_I);
                                                    return;
                                                } else {
                                                    currentTag = tag_I.getParent();
                                                    tag_I.release();
                                                    out.print("\r\n    ");
                                                }
                                            } while (tag_G.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                                        } finally {
                                            // The dialog's own body comes off last, after both
                                            // sections' bodies, because bodies leave the stack in
                                            // the reverse of the order they were pushed.
                                            if (_dialog_tmp == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                out = pageContext.popBody();
                                            }
                                        }
                                    }
                                    // The dialog's end tag sees out back on the page tag's writer;
                                    // its result can still stop the page.
                                    if (tag_G.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        currentTag = null;
                                        _releaseTags(tag_G);
                                        return;
                                    } else {
                                        currentTag = tag_G.getParent();
                                        tag_G.release();
                                        out.print("\r\n  ");
                                    }
                                } while (tag_M.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                            }
                            // Ends the page tag; with the normal result its parent, the bean tag,
                            // becomes current.
                            if (tag_M.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                currentTag = null;
                                _releaseTags(tag_M);
                                return;
                            } else {
                                currentTag = tag_M.getParent();
                                tag_M.release();
                                out.print("\r\n ");
                            }
                        } while (tag_F.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                    }
                    if (tag_F.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        currentTag = null;
                        _releaseTags(tag_F);
                        return;
                    } else {
                        currentTag = tag_F.getParent();
                        tag_F.release();
                        // Refreshes theBean once the bean tag has ended, so the variable matches
                        // whatever the attribute then holds.
                        theBean = (weblogic.management.configuration.JMSJDBCStoreMBean)pageContext.findAttribute("theBean");
                        out.print("\r\n");
                    }
                } while (tag_E.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            }
            // The action tag is the root of the chain: its parent is null, so after a normal end
            // currentTag goes back to null.
            if (tag_E.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                currentTag = null;
                _releaseTags(tag_E);
                return;
            } else {
                currentTag = tag_E.getParent();
                tag_E.release();
                // Refreshes action after the root tag ends, in the same way as theBean above.
                action = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
                out.print("\r\n\r\n\r\n\r\n");
            }
        } catch(Throwable e) {
            // Any Throwable lands here, including the JspTagException thrown above and runtime
            // errors from tags. Example: if the outer dialog's doInitBody throws right after
            // pushBody, out is that unpopped body, so the loop pops once and out equals
            // _originalOut again.
            while( out != null && out != _originalOut ) { // pops every bodyContent on stack, except original
               out = pageContext.popBody();    
            }    
            // Releases the innermost open tag and all its ancestors before handing the exception
            // to the page context, which, with the error page given above, sends the request
            // there.
            _releaseTags(currentTag);
            ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
        }
    }

    /**
     * Walks from the given tag up through getParent until it reaches null, calling release() on
     * each; a null argument does nothing. Example: with the Name control current it releases that
     * control, the form, the config section, the dialog, the page tag, the bean tag and the action
     * tag, seven calls, stopping because the action tag's parent is null.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag) {
        for (; tag != null; ) {
            javax.servlet.jsp.tagext.Tag releasedTag = tag;
            // The parent is read before release() because the walk needs that link after the tag
            // has been released.
            tag = tag.getParent();
            // An Exception from one release() is swallowed so the remaining ancestors are still
            // released; an Error is not caught and propagates.
            try {
                releasedTag.release();
            } catch (Exception e) { };
        }
    }

    /**
     * Static form of the staleness check for callers that already hold a StaleChecker and no
     * servlet instance; it returns the checker's verdict for the same fixed arguments as _isStale.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
        java.util.Date d = null;
        long lmt = 0;
        if (sci.isResourceStale("/domain/JMSJDBCStore.jsp", 1077838321109l, "7.0.5.0", "America/Los_Angeles")) {
          return true;
        }
        return false;
    }
}
