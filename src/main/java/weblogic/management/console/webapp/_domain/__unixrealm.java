/*
 * Serves a console page for editing a Unix realm MBean by driving a fixed tree of custom JSP tags
 * through their start, body and end calls. _jspService nests an action tag, a bean declaration, a
 * page tag and an outer dialog that holds two inner dialogs, each with a three-column form of
 * reflecting controls, and writes literal whitespace between them. Dialog tags may buffer their
 * bodies, so the method swaps its writer with pushBody and popBody and keeps those calls paired on
 * normal, early-return and failure paths. _releaseTags walks the parent chain to release open
 * tags, and the two staleness methods apply the same resource check.
 */
package weblogic.management.console.webapp._domain;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

/**
 * Every tag handle and writer used while rendering is a local of _jspService, so concurrent
 * requests share no tag instances through this class. The class has no fields of its own; it also
 * answers staleness queries through _isStale and _staticIsStale.
 */
public final class __unixrealm extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
    /**
     * Reports whether the page source has changed, by delegating the check for
     * "/domain/UnixRealm.jsp" to the servlet context acting as a StaleChecker.
     */
    public boolean _isStale() {
        // The cast requires the servlet context to implement StaleChecker; a context that does not
        // makes this method throw ClassCastException before any check runs.
        weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();

        String areYouMeasuring = null;
        long thisMonth = 0L;
        // The path and the three fixed values passed here must stay identical to those in
        // _staticIsStale, or the instance and static checks could disagree about the same page.
        if (sci.isResourceStale("/domain/UnixRealm.jsp", 1077838321765L, "7.0.5.0", "America/Los_Angeles"))
            return true;

        
        // Reached only when the checker reports the resource as current.
        return false;
    }

    /**
     * Renders the Unix realm form: an action wrapping a bean declaration and a page. The page
     * holds a "config" dialog with the Name, AuthProgram and optional RealmClassName controls, and
     * a "notes" dialog with the Notes control. Any SKIP_PAGE from an end tag releases the open
     * tags and stops the page.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException
    {
        getServletConfig().getServletContext();
        // Each tag start sets _activeTag to the new tag, and each normal end moves it back to that
        // tag's parent. The final catch depends on this, because it releases from _activeTag
        // outward and would miss or repeat tags if the pointer drifted.
        Tag _activeTag = null;
        // _result is shared by every tag that may not buffer and is overwritten by each start
        // call. It is never read after a nested tag has run, so the sharing is harmless there.
        int _result = 0;
        int _tagDepthTag = 0;
        int _tagDepth0 = 0;
        int _tagDepth1 = 0;
        int _tagDepth2 = 0;
        int _tagDepth3 = 0;
        int _tagDepth4 = 0;
        // _dialogResult is read again at every early return and in the catches to decide whether
        // the outer dialog still has a buffer pushed. It must keep the outer dialog's start result
        // for the whole body, which is why it is separate from _result.
        int _dialogResult = 0;
        // Holds the start result of whichever inner dialog is open, config or notes. Every
        // SKIP_PAGE branch inside an inner dialog checks it to know whether one extra buffer must
        // be popped before the outer one.
        int _innerDialogResult = 0;
        // Each handle starts null and is created at its first start in this request. A later start
        // of the same element, or a repeated pass of an enclosing loop, reuses the instance after
        // release() has reset it.
        weblogic.management.console.tags.deprecated.ActionTag _jspx_th_ACTION_0 = null;
        weblogic.management.console.tags.deprecated.DeclareBeanTag _jspx_th_BEAN_1 = null;
        weblogic.management.console.tags.form.DialogTag _jspx_th_DIALOG_2 = null;
        weblogic.management.console.tags.form.ThreeColumnFormTag _jspx_th_FORM_3 = null;
        weblogic.management.console.tags.form.DialogTag _jspx_th_DIALOG_4 = null;
        // One control handle serves the Name, AuthProgram and RealmClassName fields in turn, set
        // up again with a new attribute before each use.
        weblogic.management.console.tags.form.ReflectingControlTag _jspx_th_CONTROL_5 = null;
        // A separate handle is kept for the Notes control, which is the only control given a width
        // and height.
        weblogic.management.console.tags.form.ReflectingControlTag _jspx_th_CONTROL_6 = null;
        weblogic.management.console.tags.deprecated.PageTag _jspx_th_PAGE_7 = null;
        __unixrealm jsp = this;
        // Uncaught errors are sent to "/common/error.jsp". The page joins the session, uses an
        // 8192-byte output buffer and flushes automatically when that buffer fills.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        // _originalOut is the writer the page started with. The final catch compares out against
        // it to know how many body buffers remain to unwind, while out itself is reassigned by
        // every pushBody and popBody.
        JspWriter _originalOut = out;

        // Makes sure a session exists before the tags run, creating one if needed.
        request.getSession(true);


        // Everything up to the closing page whitespace runs in this one try, so any Throwable from
        // a tag, including the JspTagException guards below, reaches the single catch that unwinds
        // buffers and releases tags.
        try {
            // Literal whitespace between tags is written as it stands, CR LF pairs included; it
            // affects only the page text, not the control flow.
            out.print("\r\n\r\n\r\n");

            // Custom tag start
            if (_jspx_th_ACTION_0 == null) {
                _jspx_th_ACTION_0 = new weblogic.management.console.tags.deprecated.ActionTag();
            }
            // The page context must be set before any attribute setter or doStartTag, since a tag
            // may use it as soon as it starts.
            _jspx_th_ACTION_0.setPageContext(pageContext);
            // A null parent marks this as the outermost tag, which is where the parent chain
            // walked by _releaseTags ends.
            _jspx_th_ACTION_0.setParent(null);
            _activeTag = _jspx_th_ACTION_0;
            // The id "action" must match the name passed to findAttribute below; with any other id
            // the lookups would not find the object under "action" and action would stay null.
            _jspx_th_ACTION_0.setId(StringUtils.valueOf("action"));
            _jspx_th_ACTION_0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
            // SKIP_BODY sends control straight to doEndTag. EVAL_BODY_INCLUDE enters the body loop
            // with output going to the current writer. EVAL_BODY_BUFFERED is refused by the next
            // check.
            _result = _jspx_th_ACTION_0.doStartTag();
            // ActionTag is not a BodyTag, so it cannot be given a body buffer. A buffered-body
            // request is rejected here instead of silently writing unbuffered output.
            if (_result == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            weblogic.management.console.actions.mbean.MBeanDialogAction action = null;
            // findAttribute searches page, request, session and application scope in that order
            // and returns null when no scope holds the name.
            action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
            // The body runs at least once when entered, then repeats only while doAfterBody
            // returns EVAL_BODY_AGAIN. For example, a doAfterBody result of SKIP_BODY after the
            // first pass gives exactly one rendering of the bean and page tags.
            if (_result != Tag.SKIP_BODY) {
                do {
                    // Re-reads "action" on each pass of the body loop, since the tag may publish a
                    // new object under that name before a repeated body evaluation.
                    action = (weblogic.management.console.actions.mbean.MBeanDialogAction)(pageContext.findAttribute("action"));
                    // HTML
                    out.print("\r\n ");

                    // Custom tag start
                    if (_jspx_th_BEAN_1 == null) {
                        _jspx_th_BEAN_1 = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
                    }
                    _jspx_th_BEAN_1.setPageContext(pageContext);
                    // Linking the bean tag to the action tag extends the chain, so a release that
                    // starts at any inner tag still reaches the action tag.
                    _jspx_th_BEAN_1.setParent(_jspx_th_ACTION_0);
                    _activeTag = _jspx_th_BEAN_1;
                    // Requires "action" to resolve to a non-null MBeanDialogAction. Otherwise the
                    // call throws, and the outer catch routes the request to the error page.
                    _jspx_th_BEAN_1.setBean(action.getMBean());
                    // The declared bean type is passed as a fixed class name string; the bean
                    // value itself comes from the action's getMBean call just above.
                    _jspx_th_BEAN_1.setClass(StringUtils.valueOf("weblogic.management.configuration.UnixRealmMBean"));
                    _result = _jspx_th_BEAN_1.doStartTag();
                    if (_result == BodyTag.EVAL_BODY_BUFFERED) {
                        // Same guard as for the action tag, applied because DeclareBeanTag is
                        // handled as a plain Tag here.
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    if (_result != Tag.SKIP_BODY) {
                        do {
                            // HTML
                            out.print("\r\n  ");

                            // Custom tag start
                            if (_jspx_th_PAGE_7 == null) {
                                _jspx_th_PAGE_7 = new weblogic.management.console.tags.deprecated.PageTag();
                            }
                            _jspx_th_PAGE_7.setPageContext(pageContext);
                            // The page tag's parent is the bean tag, keeping the chain unbroken
                            // from the dialogs up to the action tag.
                            _jspx_th_PAGE_7.setParent(_jspx_th_BEAN_1);
                            _activeTag = _jspx_th_PAGE_7;
                            _result = _jspx_th_PAGE_7.doStartTag();
                            if (_result == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_result != Tag.SKIP_BODY) {
                                do {
                                    // HTML
                                    out.print("\r\n    ");

                                    // Custom tag start
                                    if (_jspx_th_DIALOG_2 == null) {
                                        _jspx_th_DIALOG_2 = new weblogic.management.console.tags.form.DialogTag();
                                    }
                                    _jspx_th_DIALOG_2.setPageContext(pageContext);
                                    _jspx_th_DIALOG_2.setParent(_jspx_th_PAGE_7);
                                    _activeTag = _jspx_th_DIALOG_2;
                                    // Unlike the other tags, a dialog may ask for a buffered body,
                                    // so its result is kept in _dialogResult rather than rejected.
                                    _dialogResult = _jspx_th_DIALOG_2.doStartTag();
                                    // Any result other than SKIP_BODY enters the body. With
                                    // EVAL_BODY_INCLUDE no buffer is pushed and the nested output
                                    // goes straight to the current writer.
                                    if (_dialogResult != Tag.SKIP_BODY) {
                                        if (_dialogResult == BodyTag.EVAL_BODY_BUFFERED) {
                                            // From here on, out is the dialog's BodyContent, so
                                            // every nested print goes into the dialog's buffer
                                            // until the matching popBody restores the enclosing
                                            // writer.
                                            out = pageContext.pushBody();
                                            // pushBody returns a BodyContent, so the cast holds.
                                            // The tag must receive its buffer before doInitBody
                                            // and before any body output is written.
                                            _jspx_th_DIALOG_2.setBodyContent((BodyContent) out);
                                            // doInitBody runs once, only in the buffered case,
                                            // after the buffer is attached and before the first
                                            // body pass.
                                            _jspx_th_DIALOG_2.doInitBody();
                                        }
                                        // On failure this try's catch pops only the outer dialog
                                        // buffer and rethrows, so the outermost catch still runs
                                        // to release the tags.
                                        try {
                                            do {
                                                // HTML
                                                out.print("\r\n    ");

                                                // Custom tag start
                                                if (_jspx_th_DIALOG_4 == null) {
                                                    _jspx_th_DIALOG_4 = new weblogic.management.console.tags.form.DialogTag();
                                                }
                                                _jspx_th_DIALOG_4.setPageContext(pageContext);
                                                _jspx_th_DIALOG_4.setParent(_jspx_th_DIALOG_2);
                                                _activeTag = _jspx_th_DIALOG_4;
                                                // The "config" and "notes" dialogs share one
                                                // DialogTag instance. It is released between uses,
                                                // and _innerDialogResult is overwritten for each
                                                // dialog.
                                                _jspx_th_DIALOG_4.setName(StringUtils.valueOf("config"));
                                                // The config dialog's result decides whether its
                                                // body renders and whether it gets its own buffer on
                                                // top of any outer one.
                                                _innerDialogResult = _jspx_th_DIALOG_4.doStartTag();
                                                if (_innerDialogResult != Tag.SKIP_BODY) {
                                                    if (_innerDialogResult == BodyTag.EVAL_BODY_BUFFERED) {
                                                        // When both dialogs buffer, this push lands on top
                                                        // of the outer dialog's buffer, so out now points at
                                                        // the inner BodyContent and the outer buffer sits
                                                        // below it on the stack.
                                                        out = pageContext.pushBody();
                                                        _jspx_th_DIALOG_4.setBodyContent((BodyContent) out);
                                                        _jspx_th_DIALOG_4.doInitBody();
                                                    }
                                                    // This try guards only the config dialog's body; its
                                                    // catch undoes the inner push and leaves the outer
                                                    // buffer for the enclosing catch.
                                                    try {
                                                        do {
                                                            // HTML
                                                            out.print("\r\n      ");

                                                            // Custom tag start
                                                            if (_jspx_th_FORM_3 == null) {
                                                                _jspx_th_FORM_3 = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                                                            }
                                                            _jspx_th_FORM_3.setPageContext(pageContext);
                                                            _jspx_th_FORM_3.setParent(_jspx_th_DIALOG_4);
                                                            _activeTag = _jspx_th_FORM_3;
                                                            // ThreeColumnFormTag may only skip or include its
                                                            // body, which the next check enforces.
                                                            _result = _jspx_th_FORM_3.doStartTag();
                                                            if (_result == BodyTag.EVAL_BODY_BUFFERED) {
                                                                throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                            }
                                                            // The controls are rendered only when the form tag
                                                            // asks for its body; a SKIP_BODY here leaves the
                                                            // config dialog with just its whitespace.
                                                            if (_result != Tag.SKIP_BODY) {
                                                                do {
                                                                    // HTML
                                                                    out.print("\r\n        ");

                                                                    // Custom tag start
                                                                    if (_jspx_th_CONTROL_5 == null) {
                                                                        _jspx_th_CONTROL_5 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                                    }
                                                                    _jspx_th_CONTROL_5.setPageContext(pageContext);
                                                                    _jspx_th_CONTROL_5.setParent(_jspx_th_FORM_3);
                                                                    _activeTag = _jspx_th_CONTROL_5;
                                                                    // The attribute string picks which field the control
                                                                    // renders; the same instance is later given
                                                                    // "AuthProgram" and then "RealmClassName".
                                                                    _jspx_th_CONTROL_5.setAttribute(StringUtils.valueOf("Name"));
                                                                    // ReflectingControlTag is used with an empty body.
                                                                    // The start-tag result is handed to fakeEmptyBodyTag
                                                                    // so that a body-evaluation request from the tag is
                                                                    // served without page content between the start and
                                                                    // end calls.
                                                                    StandardTagLib.fakeEmptyBodyTag(pageContext, (javax.servlet.jsp.tagext.BodyTag) _activeTag, _jspx_th_CONTROL_5.doStartTag(), true);
                                                                    // doEndTag follows the start call directly because
                                                                    // the control has no body in this page.
                                                                    if (_jspx_th_CONTROL_5.doEndTag() == Tag.SKIP_PAGE) {
                                                                        _activeTag = null;
                                                                        // Before an early return on SKIP_PAGE, body buffers
                                                                        // are popped innermost first, because pushBody and
                                                                        // popBody work as a stack. The inner dialog buffer
                                                                        // is popped before the outer one. Popping them in
                                                                        // the other order would leave out pointing at the
                                                                        // wrong writer.
                                                                        _releaseTags(_jspx_th_CONTROL_5);
                                                                        // close any buffered dialog bodies before leaving the page
                                                                        if (_innerDialogResult == BodyTag.EVAL_BODY_BUFFERED) {
                                                                            out = pageContext.popBody();
                                                                        }
                                                                        if (_dialogResult == BodyTag.EVAL_BODY_BUFFERED) {
                                                                            // Worked case: if both dialogs buffered, the pop
                                                                            // above takes out from the inner buffer to the outer
                                                                            // one and this pop takes it back to the page writer.
                                                                            // If only the outer dialog buffered, only this pop
                                                                            // runs.
                                                                            out = pageContext.popBody();
                                                                        }
                                                                        // Returning here skips the rest of the page and the
                                                                        // final catch. The open tags were already released
                                                                        // through _releaseTags, starting at the control and
                                                                        // following its parents.
                                                                        return;
                                                                    }
                                                                    // Moving _activeTag back to the parent before
                                                                    // release keeps the release chain in the outer catch
                                                                    // starting at the right depth if a later step
                                                                    // throws.
                                                                    _activeTag = _jspx_th_CONTROL_5.getParent();
                                                                    // The same control tag instance is reused for the
                                                                    // next field, so its state is released before the
                                                                    // next attribute is set.
                                                                    _jspx_th_CONTROL_5.release();

                                                                    // HTML
                                                                    out.print("\r\n        ");

                                                                    // Custom tag start
                                                                    if (_jspx_th_CONTROL_5 == null) {
                                                                        _jspx_th_CONTROL_5 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                                    }
                                                                    _jspx_th_CONTROL_5.setPageContext(pageContext);
                                                                    _jspx_th_CONTROL_5.setParent(_jspx_th_FORM_3);
                                                                    _activeTag = _jspx_th_CONTROL_5;
                                                                    // Same setup and empty-body sequence as for Name,
                                                                    // now for the AuthProgram field on the reused
                                                                    // instance.
                                                                    _jspx_th_CONTROL_5.setAttribute(StringUtils.valueOf("AuthProgram"));
                                                                    StandardTagLib.fakeEmptyBodyTag(pageContext, (javax.servlet.jsp.tagext.BodyTag) _activeTag, _jspx_th_CONTROL_5.doStartTag(), true);
                                                                    // Same SKIP_PAGE handling as for the Name control:
                                                                    // release up the chain, pop the inner then outer
                                                                    // buffer, and stop the page.
                                                                    if (_jspx_th_CONTROL_5.doEndTag() == Tag.SKIP_PAGE) {
                                                                        _activeTag = null;
                                                                        _releaseTags(_jspx_th_CONTROL_5);
                                                                        if (_innerDialogResult == BodyTag.EVAL_BODY_BUFFERED) {
                                                                            out = pageContext.popBody();
                                                                        }
                                                                        if (_dialogResult == BodyTag.EVAL_BODY_BUFFERED) {
                                                                            out = pageContext.popBody();
                                                                        }
                                                                        return;
                                                                    }
                                                                    // After this line _activeTag is the form tag again,
                                                                    // which matches the tag still open at this point.
                                                                    _activeTag = _jspx_th_CONTROL_5.getParent();
                                                                    _jspx_th_CONTROL_5.release();

                                                                    // HTML
                                                                    out.print("\r\n");

                                                                    // The RealmClassName field is rendered only when the
                                                                    // action is editing an existing realm, not when it
                                                                    // is creating one.
                                                                    if (!action.isCreate())
                                                                    {
                                                                        // HTML
                                                                        out.print("\r\n        ");

                                                                        // Custom tag start
                                                                        if (_jspx_th_CONTROL_5 == null) {
                                                                            // Reached only when action.isCreate() is false.
                                                                            // Worked case: a create request renders the two
                                                                            // controls Name and AuthProgram in the config form,
                                                                            // while any other request renders three.
                                                                            _jspx_th_CONTROL_5 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                                        }
                                                                        _jspx_th_CONTROL_5.setPageContext(pageContext);
                                                                        _jspx_th_CONTROL_5.setParent(_jspx_th_FORM_3);
                                                                        _activeTag = _jspx_th_CONTROL_5;
                                                                        // The RealmClassName field uses the same control
                                                                        // instance, which was released after AuthProgram.
                                                                        _jspx_th_CONTROL_5.setAttribute(StringUtils.valueOf("RealmClassName"));
                                                                        StandardTagLib.fakeEmptyBodyTag(pageContext, (javax.servlet.jsp.tagext.BodyTag) _activeTag, _jspx_th_CONTROL_5.doStartTag(), true);
                                                                        if (_jspx_th_CONTROL_5.doEndTag() == Tag.SKIP_PAGE) {
                                                                            _activeTag = null;
                                                                            _releaseTags(_jspx_th_CONTROL_5);
                                                                            if (_innerDialogResult == BodyTag.EVAL_BODY_BUFFERED) {
                                                                                out = pageContext.popBody();
                                                                            }
                                                                            if (_dialogResult == BodyTag.EVAL_BODY_BUFFERED) {
                                                                                out = pageContext.popBody();
                                                                            }
                                                                            return;
                                                                        }
                                                                        _activeTag = _jspx_th_CONTROL_5.getParent();
                                                                        // Releasing here leaves the control ready for reuse
                                                                        // if the form body runs again.
                                                                        _jspx_th_CONTROL_5.release();

                                                                        // HTML
                                                                        out.print("\r\n");

                                                                    }
                                                                    // This whitespace is written inside the form's body
                                                                    // loop, so it repeats with each form pass.
                                                                    out.print("\r\n      ");
                                                                } while (_jspx_th_FORM_3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                                            }
                                                            // The form's end tag runs whether or not its body
                                                            // was entered, as the tag protocol requires.
                                                            if (_jspx_th_FORM_3.doEndTag() == Tag.SKIP_PAGE) {
                                                                _activeTag = null;
                                                                // Releasing from the form tag also releases the
                                                                // config dialog, outer dialog, page, bean and action
                                                                // tags through the parent chain.
                                                                _releaseTags(_jspx_th_FORM_3);
                                                                if (_innerDialogResult == BodyTag.EVAL_BODY_BUFFERED) {
                                                                    out = pageContext.popBody();
                                                                }
                                                                if (_dialogResult == BodyTag.EVAL_BODY_BUFFERED) {
                                                                    out = pageContext.popBody();
                                                                }
                                                                return;
                                                            }

                                                            _activeTag = _jspx_th_FORM_3.getParent();
                                                            // The form tag is released here and started again
                                                            // under the notes dialog below, with a new parent.
                                                            _jspx_th_FORM_3.release();

                                                            // HTML
                                                            out.print("\r\n    ");
                                                        } while (_jspx_th_DIALOG_4.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                                    } catch (Throwable _ex) {
                                                        // Pops the inner dialog buffer before rethrowing, so
                                                        // the next catch outward sees only the outer buffer
                                                        // still pushed. This keeps each push matched by
                                                        // exactly one pop on the failure path.
                                                        if (_innerDialogResult == BodyTag.EVAL_BODY_BUFFERED) {
                                                            // After this pop, out is the outer dialog's buffer
                                                            // if that dialog buffered, otherwise the page
                                                            // writer.
                                                            out = pageContext.popBody();
                                                        }
                                                        // The rethrow carries the original Throwable outward
                                                        // unchanged, so the error page sees the actual
                                                        // cause.
                                                        throw _ex;
                                                    }

                                                    // The inner dialog body is complete, so its buffer
                                                    // is popped before doEndTag. The SKIP_PAGE branch
                                                    // below therefore only needs to pop the outer dialog
                                                    // buffer.
                                                    if (_innerDialogResult == BodyTag.EVAL_BODY_BUFFERED) {
                                                        out = pageContext.popBody();
                                                    }
                                                }
                                                // The config dialog's end tag runs even when its
                                                // body was skipped; at this point its buffer, if
                                                // any, has already been popped.
                                                if (_jspx_th_DIALOG_4.doEndTag() == Tag.SKIP_PAGE) {
                                                    _activeTag = null;
                                                    _releaseTags(_jspx_th_DIALOG_4);
                                                    // Only the outer dialog can still hold a pushed
                                                    // buffer at this point, so this is the only pop
                                                    // needed.
                                                    if (_dialogResult == BodyTag.EVAL_BODY_BUFFERED) {
                                                        out = pageContext.popBody();
                                                    }
                                                    return;
                                                }

                                                _activeTag = _jspx_th_DIALOG_4.getParent();
                                                // The dialog instance must be released before it is
                                                // set up again as the notes dialog, since the same
                                                // object serves both names.
                                                _jspx_th_DIALOG_4.release();

                                                // HTML
                                                out.print("\r\n    ");

                                                // Custom tag start
                                                if (_jspx_th_DIALOG_4 == null) {
                                                    _jspx_th_DIALOG_4 = new weblogic.management.console.tags.form.DialogTag();
                                                }
                                                _jspx_th_DIALOG_4.setPageContext(pageContext);
                                                _jspx_th_DIALOG_4.setParent(_jspx_th_DIALOG_2);
                                                _activeTag = _jspx_th_DIALOG_4;
                                                // Setting the name again is required because
                                                // release() above has reset the instance used for
                                                // the config dialog.
                                                _jspx_th_DIALOG_4.setName(StringUtils.valueOf("notes"));
                                                _innerDialogResult = _jspx_th_DIALOG_4.doStartTag();
                                                if (_innerDialogResult != Tag.SKIP_BODY) {
                                                    if (_innerDialogResult == BodyTag.EVAL_BODY_BUFFERED) {
                                                        // As with the config dialog, this buffer is pushed
                                                        // on top of any outer dialog buffer and must be
                                                        // popped before the outer one.
                                                        out = pageContext.pushBody();
                                                        _jspx_th_DIALOG_4.setBodyContent((BodyContent) out);
                                                        _jspx_th_DIALOG_4.doInitBody();
                                                    }
                                                    try {
                                                        do {
                                                            // HTML
                                                            out.print("\r\n      ");

                                                            // Custom tag start
                                                            if (_jspx_th_FORM_3 == null) {
                                                                // The form handle is normally non-null here, having
                                                                // been created in the config dialog. Worked case: if
                                                                // the config dialog returned SKIP_BODY, the form was
                                                                // never created and this check creates it now.
                                                                _jspx_th_FORM_3 = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                                                            }
                                                            _jspx_th_FORM_3.setPageContext(pageContext);
                                                            _jspx_th_FORM_3.setParent(_jspx_th_DIALOG_4);
                                                            _activeTag = _jspx_th_FORM_3;
                                                            _result = _jspx_th_FORM_3.doStartTag();
                                                            if (_result == BodyTag.EVAL_BODY_BUFFERED) {
                                                                throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                            }
                                                            if (_result != Tag.SKIP_BODY) {
                                                                do {
                                                                    // HTML
                                                                    out.print("\r\n        ");

                                                                    // Custom tag start
                                                                    if (_jspx_th_CONTROL_6 == null) {
                                                                        // Notes gets its own control instance rather than
                                                                        // reusing the one that rendered the config fields.
                                                                        _jspx_th_CONTROL_6 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                                    }
                                                                    _jspx_th_CONTROL_6.setPageContext(pageContext);
                                                                    _jspx_th_CONTROL_6.setParent(_jspx_th_FORM_3);
                                                                    _activeTag = _jspx_th_CONTROL_6;
                                                                    _jspx_th_CONTROL_6.setAttribute(StringUtils.valueOf("Notes"));
                                                                    // Sets the Notes control to a width of 40 and a
                                                                    // height of 6. Both values are parsed from strings,
                                                                    // so a non-numeric value would throw
                                                                    // NumberFormatException at this point.
                                                                    _jspx_th_CONTROL_6.setWidth(Integer.valueOf(StringUtils.valueOf("40")));
                                                                    _jspx_th_CONTROL_6.setHeight(Integer.valueOf(StringUtils.valueOf("6")));
                                                                    // Same empty-body sequence as the config controls,
                                                                    // applied after the width and height are set.
                                                                    StandardTagLib.fakeEmptyBodyTag(pageContext, (javax.servlet.jsp.tagext.BodyTag) _activeTag, _jspx_th_CONTROL_6.doStartTag(), true);
                                                                    if (_jspx_th_CONTROL_6.doEndTag() == Tag.SKIP_PAGE) {
                                                                        _activeTag = null;
                                                                        // Releasing from the Notes control covers the form,
                                                                        // the notes dialog and every enclosing tag.
                                                                        _releaseTags(_jspx_th_CONTROL_6);
                                                                        if (_innerDialogResult == BodyTag.EVAL_BODY_BUFFERED) {
                                                                            out = pageContext.popBody();
                                                                        }
                                                                        if (_dialogResult == BodyTag.EVAL_BODY_BUFFERED) {
                                                                            out = pageContext.popBody();
                                                                        }
                                                                        return;
                                                                    }
                                                                    _activeTag = _jspx_th_CONTROL_6.getParent();
                                                                    // Releasing here leaves the Notes control ready for
                                                                    // reuse if the form body runs again.
                                                                    _jspx_th_CONTROL_6.release();

                                                                    // HTML
                                                                    out.print("\r\n      ");
                                                                } while (_jspx_th_FORM_3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                                            }
                                                            // Same end handling as the config form, now inside
                                                            // the notes dialog.
                                                            if (_jspx_th_FORM_3.doEndTag() == Tag.SKIP_PAGE) {
                                                                _activeTag = null;
                                                                _releaseTags(_jspx_th_FORM_3);
                                                                if (_innerDialogResult == BodyTag.EVAL_BODY_BUFFERED) {
                                                                    out = pageContext.popBody();
                                                                }
                                                                if (_dialogResult == BodyTag.EVAL_BODY_BUFFERED) {
                                                                    out = pageContext.popBody();
                                                                }
                                                                return;
                                                            }

                                                            _activeTag = _jspx_th_FORM_3.getParent();
                                                            // The form tag is released after its end tag so a
                                                            // later pass of the notes dialog body can set it up
                                                            // again.
                                                            _jspx_th_FORM_3.release();

                                                            // HTML
                                                            out.print("\r\n    ");
                                                        } while (_jspx_th_DIALOG_4.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                                    } catch (Throwable _ex) {
                                                        if (_innerDialogResult == BodyTag.EVAL_BODY_BUFFERED) {
                                                            // Undoes only the notes dialog push; the enclosing
                                                            // catch handles the outer dialog buffer.
                                                            out = pageContext.popBody();
                                                        }
                                                        throw _ex;
                                                    }

                                                    // The notes body is finished, so its buffer is
                                                    // popped before its end tag, just as for the config
                                                    // dialog.
                                                    if (_innerDialogResult == BodyTag.EVAL_BODY_BUFFERED) {
                                                        out = pageContext.popBody();
                                                    }
                                                }
                                                // The notes dialog's end tag sees out already
                                                // restored to the outer dialog's writer.
                                                if (_jspx_th_DIALOG_4.doEndTag() == Tag.SKIP_PAGE) {
                                                    _activeTag = null;
                                                    _releaseTags(_jspx_th_DIALOG_4);
                                                    // Only the outer dialog buffer can remain here,
                                                    // because the notes buffer was popped before
                                                    // doEndTag.
                                                    if (_dialogResult == BodyTag.EVAL_BODY_BUFFERED) {
                                                        out = pageContext.popBody();
                                                    }
                                                    return;
                                                }

                                                _activeTag = _jspx_th_DIALOG_4.getParent();
                                                // The dialog instance is released at the end of each
                                                // outer body pass, so a repeated pass starts both
                                                // inner dialogs from a reset state.
                                                _jspx_th_DIALOG_4.release();

                                                // HTML
                                                out.print("\r\n    ");
                                            } while (_jspx_th_DIALOG_2.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                        } catch (Throwable _ex) {
                                            // The outer dialog buffer is popped here on failure.
                                            // The inner buffer was already popped by the inner
                                            // catch. The final catch then finds out back at the
                                            // original writer, or pops whatever is left.
                                            if (_dialogResult == BodyTag.EVAL_BODY_BUFFERED) {
                                                out = pageContext.popBody();
                                            }
                                            throw _ex;
                                        }

                                        // After this pop out is back to the writer that was
                                        // current before the outer dialog started, normally
                                        // _originalOut.
                                        if (_dialogResult == BodyTag.EVAL_BODY_BUFFERED) {
                                            out = pageContext.popBody();
                                        }
                                    }
                                    // The outer dialog buffer was already popped just above, so
                                    // this early return has no buffer left to pop.
                                    if (_jspx_th_DIALOG_2.doEndTag() == Tag.SKIP_PAGE) {
                                        _activeTag = null;
                                        _releaseTags(_jspx_th_DIALOG_2);
                                        return;
                                    }

                                    _activeTag = _jspx_th_DIALOG_2.getParent();
                                    // Releasing the outer dialog here leaves the page tag as the
                                    // innermost open tag, matching _activeTag.
                                    _jspx_th_DIALOG_2.release();

                                    // HTML
                                    out.print("\r\n  ");
                                } while (_jspx_th_PAGE_7.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                            }
                            // The page tag's end runs after its body loop; no body buffer can be
                            // pushed at this level.
                            if (_jspx_th_PAGE_7.doEndTag() == Tag.SKIP_PAGE) {
                                _activeTag = null;
                                _releaseTags(_jspx_th_PAGE_7);
                                return;
                            }

                            _activeTag = _jspx_th_PAGE_7.getParent();
                            // The page tag is released at the end of each bean-tag body pass so
                            // the next pass can start it again.
                            _jspx_th_PAGE_7.release();

                            // HTML
                            out.print("\r\n ");
                        } while (_jspx_th_BEAN_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                    }
                    // The bean tag's end runs whether or not its body was entered.
                    if (_jspx_th_BEAN_1.doEndTag() == Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(_jspx_th_BEAN_1);
                        return;
                    }

                    _activeTag = _jspx_th_BEAN_1.getParent();
                    // Releasing the bean tag leaves the action tag as the only open tag.
                    _jspx_th_BEAN_1.release();

                    // HTML
                    out.print("\r\n");
                } while (_jspx_th_ACTION_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            }
            // A SKIP_PAGE from the action tag stops output of the closing page whitespace below.
            if (_jspx_th_ACTION_0.doEndTag() == Tag.SKIP_PAGE) {
                _activeTag = null;
                _releaseTags(_jspx_th_ACTION_0);
                return;
            }

            _activeTag = _jspx_th_ACTION_0.getParent();
            // The action tag has no parent, so _activeTag becomes null here and a failure after
            // this point releases nothing.
            _jspx_th_ACTION_0.release();
            // Reads "action" again after the action tag ends, so any later page code sees the
            // object left in scope by doEndTag.
            action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");

            // HTML
            out.print("\r\n\r\n\r\n\r\n");
        }
        catch (Throwable _ex) {
            // Pops every body buffer still pushed by a dialog tag, so the error page writes to the
            // page's original writer rather than to an orphaned buffer. The loop stops once out is
            // back to _originalOut. It also stops if popBody returns null.
            while (out != null && out != _originalOut) {
                // Each popBody moves out one level down the buffer stack. For example, a failure
                // with both dialogs buffered and neither catch reached would need two passes
                // before out equals _originalOut.
                out = pageContext.popBody();
            }

            // _activeTag always points at the innermost tag still open, so releasing from it also
            // releases every enclosing tag through the parent chain. If _activeTag is null,
            // nothing is released.
            _releaseTags(_activeTag);
            ((PageContextImpl) pageContext).handlePageException(_ex);
        }
    }

    /**
     * Releases a tag and then each ancestor reached through getParent(), stopping at the first
     * null parent. Passing null does nothing. An exception from one release() is swallowed so the
     * rest of the chain is still released. The parent link is read before release() is called,
     * because release() may clear it.
     */
    private static void _releaseTags(Tag tagToRelease) {
        // Worked case: for a failure inside the Notes control, the loop releases the Notes
        // control, the form, the notes dialog, the outer dialog, the page, bean and action tags in
        // that order, then stops at the action tag's null parent.
        while (tagToRelease != null) {
            Tag releasedTag = tagToRelease;

            tagToRelease = tagToRelease.getParent();

            try {
                // Only Exception is caught. An Error thrown by release() leaves the loop and the
                // remaining ancestors are not released.
                releasedTag.release();
            }
            catch (Exception skip) {
            }
        }
    }

    /**
     * Static form of _isStale that takes the checker directly. Its arguments must stay the same as
     * those in _isStale so that both checks agree.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {

        String areYouMeasuring = null;
        long thisMonth = 0L;
        // Uses the same path and fixed values as _isStale, but with a checker supplied by the
        // caller, so no servlet config is needed.
        if (sci.isResourceStale("/domain/UnixRealm.jsp", 1077838321765L, "7.0.5.0", "America/Los_Angeles"))
            return true;

        
        // Reached only when the supplied checker reports the resource as current.
        return false;
    }

}
