/*
 * Renders the console dialog page for an entity cache reference by driving a chain of nested
 * custom tags through the JSP tag lifecycle. The chain ends in a three-column form with four
 * reflecting controls for EntityCacheName, ConcurrencyStrategy, CacheBetweenTransactions and
 * EstimatedBeanSize. The action tag publishes an MBeanDialogAction under the name "action", and
 * the declare-bean tag wraps that action's MBean, so the page, dialog and form tags all nest
 * inside that bean declaration. Each tag is given its page context and parent, then runs
 * doStartTag, a body loop while doAfterBody returns 2, doEndTag and release. _activeTag follows
 * the innermost live tag so that a failure can release the chain through _releaseTags, and two
 * staleness checks, one per instance and one static, ask a StaleChecker about the source page at a
 * fixed path.
 */
package weblogic.management.console.webapp._ejb._weblogic;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.MBeanDialogAction;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.DialogTag;
import weblogic.management.console.tags.form.ReflectingControlTag;
import weblogic.management.console.tags.form.ThreeColumnFormTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

/**
 * Has no fields, so all tag handlers and writers live in locals of _jspService and no request
 * state is kept on the instance. StaleIndicator is met through _isStale.
 */
public final class __entitycacheref extends JspBase implements StaleIndicator {

    public boolean _isStale() {

        // The servlet context is cast to StaleChecker, so this throws ClassCastException in a
        // container whose context does not implement it. The path, stamp, version and zone
        // literals are the same as in _staticIsStale and must be changed together.
        StaleChecker stalechecker = (StaleChecker) getServletConfig().getServletContext();
        if (stalechecker.isResourceStale("/ejb/weblogic/EntityCacheRef.jsp", 1077838324156L, "7.0.5.0", "America/Los_Angeles"))
            return true;
        return false;

    }

    /**
     * All output goes through out, which is swapped for a BodyContent while a dialog tag buffers
     * its body and restored afterwards. out must equal the page writer again whenever control
     * leaves a dialog.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {

        getServletConfig().getServletContext();
        // Holds the innermost tag that has been started and not yet released; the catch block
        // releases from it up to the root.
        Tag _activeTag = null;
        ActionTag tag = null;
        DeclareBeanTag declarebean = null;
        DialogTag dialog = null;
        ThreeColumnFormTag form1 = null;
        // dialog1 is the inner "config" dialog nested in dialog; the two share a class but each
        // has its own instance and its own push and pop.
        DialogTag dialog1 = null;
        ReflectingControlTag control = null;
        PageTag pagetag = null;

        __entitycacheref _JspHelper = this;
        // Page context with /common/error.jsp as error page, a session, an 8192-byte buffer and
        // auto-flush.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,"/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Keeps the page-level writer so the catch block can pop pushed bodies until out is back
        // to it.
        final JspWriter writer = out;
        // Creates a session if the request has none.
        request.getSession(true);
        try {

            // CRLF and space runs are the page's template text between tags; changing them alters
            // only whitespace in the response.
            out.print("\r\n" + "\r\n" + "\r\n");
            MBeanDialogAction action = null;
            // Locals start null, so each handler is created on the first pass and reused on any
            // later pass of an enclosing loop.
            if (tag == null)
                tag = new ActionTag();
            tag.setPageContext(pageContext);
            // A null parent marks the root, which is where _releaseTags stops its walk.
            tag.setParent(null);
            _activeTag = tag;
            tag.setId(StringUtils.valueOf("action"));
            // The class is passed as a name string, so renaming MBeanDialogAction would not be
            // caught at build time.
            tag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
            int actionStart = tag.doStartTag();
            // Under the JSP Tag contract, 0 is SKIP_BODY and 2 is EVAL_BODY_BUFFERED. A plain Tag
            // may not buffer its body, so 2 is rejected, and any other non-zero result writes the
            // body straight into out.
            if (actionStart == 2)
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            // Reads back the action the tag published under its id "action".
            action = (MBeanDialogAction) pageContext.findAttribute("action");
            // The body runs only when the start result is not SKIP_BODY, and repeats while
            // doAfterBody returns 2 (EVAL_BODY_AGAIN).
            if (actionStart != 0) {
                do {
                    // Re-read at the top of each pass so the body uses the attribute as it stands
                    // at that point.
                    action = (MBeanDialogAction) pageContext.findAttribute("action");
                    out.print("\r\n");
                    if (declarebean == null)
                        declarebean = new DeclareBeanTag();
                    declarebean.setPageContext(pageContext);
                    declarebean.setParent(tag);
                    _activeTag = declarebean;
                    // If no "action" attribute was found, action is null and this throws
                    // NullPointerException, which the outer catch hands to the error page.
                    declarebean.setBean(action.getMBean());
                    declarebean.setClass(StringUtils.valueOf("weblogic.management.descriptors.weblogic.EntityCacheRefMBean"));
                    int beanStart = declarebean.doStartTag();
                    if (beanStart == 2)
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    // Same start, body and end pattern as the action tag, with the declare-bean
                    // tag as parent of everything inside it.
                    if (beanStart != 0) {
                        do {
                            out.print("\r\n" + "\r\n");
                            if (pagetag == null)
                                pagetag = new PageTag();
                            pagetag.setPageContext(pageContext);
                            pagetag.setParent(declarebean);
                            _activeTag = pagetag;
                            int pageStart = pagetag.doStartTag();
                            if (pageStart == 2)
                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            if (pageStart != 0) {
                                do {
                                    out.print("\r\n  ");
                                    if (dialog == null)
                                        dialog = new DialogTag();
                                    dialog.setPageContext(pageContext);
                                    dialog.setParent(pagetag);
                                    _activeTag = dialog;
                                    // Unlike the tags above, DialogTag may return 2. Its body is
                                    // then buffered into a pushed BodyContent, and doInitBody runs
                                    // before the first pass.
                                    int dialogStart = dialog.doStartTag();
                                    if (dialogStart != 0) {
                                        if (dialogStart == 2) {
                                            // pushBody nests a new writer on the page context.
                                            // Each push here is matched by one popBody on both the
                                            // normal path and the exception path.
                                            out = pageContext.pushBody();
                                            dialog.setBodyContent((BodyContent) out);
                                            dialog.doInitBody();
                                        }
                                        // set when a nested tag asks to skip the rest of the page
                                        boolean skipPage = false;
                                        try {
                                            // Labelled so that a SKIP_PAGE from the inner dialog
                                            // can leave this loop without running
                                            // dialog.doAfterBody.
                                            dialogBody:
                                            do {
                                                out.print("\r\n    ");
                                                if (dialog1 == null)
                                                    dialog1 = new DialogTag();
                                                dialog1.setPageContext(pageContext);
                                                dialog1.setParent(dialog);
                                                _activeTag = dialog1;
                                                dialog1.setName(StringUtils.valueOf("config"));
                                                int configDialogStart = dialog1.doStartTag();
                                                if (configDialogStart != 0) {
                                                    if (configDialogStart == 2) {
                                                        out = pageContext.pushBody();
                                                        dialog1.setBodyContent((BodyContent) out);
                                                        dialog1.doInitBody();
                                                    }
                                                    try {
                                                        // Breaking this label on SKIP_PAGE skips
                                                        // dialog1.doAfterBody and lands after the try, where
                                                        // the buffered body is popped before skipPage is
                                                        // checked.
                                                        dialog1Body:
                                                        do {
                                                            out.print("\r\n      ");
                                                            if (form1 == null)
                                                                form1 = new ThreeColumnFormTag();
                                                            form1.setPageContext(pageContext);
                                                            form1.setParent(dialog1);
                                                            _activeTag = form1;
                                                            int formStart = form1.doStartTag();
                                                            // ThreeColumnFormTag is held to the plain Tag
                                                            // contract like the outer tags, so only the two
                                                            // dialogs may buffer a body.
                                                            if (formStart == 2)
                                                                throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                            if (formStart != 0) {
                                                                do {
                                                                    out.print("\r\n        ");
                                                                    if (control == null)
                                                                        control = new ReflectingControlTag();
                                                                    control.setPageContext(pageContext);
                                                                    control.setParent(form1);
                                                                    _activeTag = control;
                                                                    control.setAttribute(StringUtils.valueOf("EntityCacheName"));
                                                                    // The control's start result goes to
                                                                    // StandardTagLib.fakeEmptyBodyTag together with the
                                                                    // page context, since no body text sits between the
                                                                    // control's start and end.
                                                                    StandardTagLib.fakeEmptyBodyTag(pageContext, control, control.doStartTag(), true);
                                                                    // 5 is SKIP_PAGE. The chain from the control to the
                                                                    // root is released, _activeTag is cleared so a later
                                                                    // failure does not release it again, and the flag
                                                                    // unwinds the dialog loops.
                                                                    if (control.doEndTag() == 5) {
                                                                        _activeTag = null;
                                                                        _releaseTags(control);
                                                                        skipPage = true;
                                                                        break dialog1Body;
                                                                    }
                                                                    // Moving _activeTag back to the form before release
                                                                    // means an exception in the following print releases
                                                                    // from the form upward, not from the released
                                                                    // control.
                                                                    _activeTag = control.getParent();
                                                                    control.release();
                                                                    out.print("\r\n        ");
                                                                    // One handler instance serves all four controls.
                                                                    // After each release it is given its context, parent
                                                                    // and attribute again, so each control starts from
                                                                    // freshly set values.
                                                                    if (control == null)
                                                                        control = new ReflectingControlTag();
                                                                    control.setPageContext(pageContext);
                                                                    control.setParent(form1);
                                                                    _activeTag = control;
                                                                    // The controls differ only in the attribute string
                                                                    // they are given; adding a field means repeating
                                                                    // this block with a new string.
                                                                    control.setAttribute(StringUtils.valueOf("ConcurrencyStrategy"));
                                                                    StandardTagLib.fakeEmptyBodyTag(pageContext, control, control.doStartTag(), true);
                                                                    if (control.doEndTag() == 5) {
                                                                        _activeTag = null;
                                                                        _releaseTags(control);
                                                                        skipPage = true;
                                                                        break dialog1Body;
                                                                    }
                                                                    _activeTag = control.getParent();
                                                                    control.release();
                                                                    out.print("\r\n        ");
                                                                    if (control == null)
                                                                        control = new ReflectingControlTag();
                                                                    control.setPageContext(pageContext);
                                                                    control.setParent(form1);
                                                                    _activeTag = control;
                                                                    control.setAttribute(StringUtils.valueOf("CacheBetweenTransactions"));
                                                                    StandardTagLib.fakeEmptyBodyTag(pageContext, control, control.doStartTag(), true);
                                                                    if (control.doEndTag() == 5) {
                                                                        _activeTag = null;
                                                                        _releaseTags(control);
                                                                        skipPage = true;
                                                                        break dialog1Body;
                                                                    }
                                                                    _activeTag = control.getParent();
                                                                    control.release();
                                                                    out.print("\r\n        ");
                                                                    if (control == null)
                                                                        control = new ReflectingControlTag();
                                                                    control.setPageContext(pageContext);
                                                                    control.setParent(form1);
                                                                    _activeTag = control;
                                                                    control.setAttribute(StringUtils.valueOf("EstimatedBeanSize"));
                                                                    StandardTagLib.fakeEmptyBodyTag(pageContext, control, control.doStartTag(), true);
                                                                    if (control.doEndTag() == 5) {
                                                                        _activeTag = null;
                                                                        _releaseTags(control);
                                                                        skipPage = true;
                                                                        break dialog1Body;
                                                                    }
                                                                    _activeTag = control.getParent();
                                                                    control.release();
                                                                    out.print("\r\n      ");
                                                                } while (form1.doAfterBody() == 2);
                                                            }
                                                            // Reached after the form body ends or is skipped. A
                                                            // SKIP_PAGE here unwinds the same way as one from a
                                                            // control.
                                                            if (form1.doEndTag() == 5) {
                                                                _activeTag = null;
                                                                _releaseTags(form1);
                                                                skipPage = true;
                                                                break dialog1Body;
                                                            }
                                                            _activeTag = form1.getParent();
                                                            form1.release();
                                                            out.print("\r\n    ");
                                                        } while (dialog1.doAfterBody() == 2);
                                                    } catch (Throwable t) {
                                                        // Popping before rethrowing keeps the writer stack
                                                        // matched to this dialog's push, so each enclosing
                                                        // catch pops only its own body.
                                                        if (configDialogStart == 2)
                                                            out = pageContext.popBody();
                                                        throw t;
                                                    }
                                                    // Runs both on normal exit and after a SKIP_PAGE
                                                    // break, so out is restored to the outer dialog's
                                                    // writer before its next print.
                                                    if (configDialogStart == 2)
                                                        out = pageContext.popBody();
                                                    // A set flag also skips dialog1.doEndTag and
                                                    // release, because the chain was already released at
                                                    // the break.
                                                    if (skipPage)
                                                        break dialogBody;
                                                }
                                                // When the start result was 0 the body is skipped
                                                // and control comes straight here.
                                                if (dialog1.doEndTag() == 5) {
                                                    _activeTag = null;
                                                    _releaseTags(dialog1);
                                                    skipPage = true;
                                                    break dialogBody;
                                                }
                                                _activeTag = dialog1.getParent();
                                                dialog1.release();
                                                out.print("\r\n    \r\n  ");
                                            } while (dialog.doAfterBody() == 2);
                                        } catch (Throwable t) {
                                            if (dialogStart == 2)
                                                out = pageContext.popBody();
                                            throw t;
                                        }
                                        if (dialogStart == 2)
                                            out = pageContext.popBody();
                                        // After the outer dialog's buffer is popped, a set flag
                                        // ends the request with no further output. The page, bean
                                        // and root tags were already released at the break.
                                        if (skipPage)
                                            return;
                                    }
                                    // From here outward no body is buffered, so SKIP_PAGE can
                                    // return at once after releasing the chain.
                                    if (dialog.doEndTag() == 5) {
                                        _activeTag = null;
                                        _releaseTags(dialog);
                                        return;
                                    }
                                    _activeTag = dialog.getParent();
                                    dialog.release();
                                    out.print("\r\n  ");
                                } while (pagetag.doAfterBody() == 2);
                            }
                            if (pagetag.doEndTag() == 5) {
                                _activeTag = null;
                                _releaseTags(pagetag);
                                return;
                            }
                            _activeTag = pagetag.getParent();
                            pagetag.release();
                            out.print("\r\n" + "\r\n");
                        } while (declarebean.doAfterBody() == 2);
                    }
                    if (declarebean.doEndTag() == 5) {
                        _activeTag = null;
                        _releaseTags(declarebean);
                        return;
                    }
                    _activeTag = declarebean.getParent();
                    declarebean.release();
                    out.print("\r\n");
                } while (tag.doAfterBody() == 2);
            }
            // A SKIP_PAGE from the root releases only the root, whose parent is null, and skips
            // the closing template text.
            if (tag.doEndTag() == 5) {
                _activeTag = null;
                _releaseTags(tag);
                return;
            }
            _activeTag = tag.getParent();
            tag.release();
            // Picks up the attribute as it stands after the action tag has finished.
            action = (MBeanDialogAction) pageContext.findAttribute("action");
            out.print("\r\n" + "\r\n" + "\r\n");
        } catch (Throwable throwable) {
            // Pops each BodyContent still pushed. For example, if doInitBody throws right after
            // pushBody, that push happened outside the inner try, so only this loop returns out to
            // the page writer.
            while (out != null && out != writer) {
                out = pageContext.popBody();
            }
            // Releases from the innermost live tag to the root. If a SKIP_PAGE path had already
            // cleared _activeTag, this does nothing.
            _releaseTags(_activeTag);
            ((PageContextImpl) pageContext).handlePageException(throwable);
        }

    }

    /**
     * Walks from tag up its parent chain, releasing each one. getParent is read before release, so
     * the walk survives a release that clears the parent. A null tag does nothing, and an
     * Exception from one release is ignored so the rest are still released.
     */
    private static void _releaseTags(Tag tag) {

        for (Tag tag1 = null; tag != null;) {
            tag1 = tag;
            tag = tag.getParent();
            try {
                tag1.release();
            } catch (Exception _ex) { }
        }

    }

    /**
     * Same check as _isStale for callers that hold a StaleChecker but no page instance; it returns
     * true exactly when isResourceStale does.
     */
    public static boolean _staticIsStale(StaleChecker stalechecker) {

        if (stalechecker.isResourceStale("/ejb/weblogic/EntityCacheRef.jsp", 1077838324156L, "7.0.5.0", "America/Los_Angeles"))
            return true;
        return false;

    }

}
