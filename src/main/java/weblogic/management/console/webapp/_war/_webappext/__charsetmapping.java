/*
 * Renders a console page for a charset-mapping bean by driving a fixed nest of custom JSP tags: an
 * action tag that exposes an MBeanDialogAction under the page attribute "action", a bean
 * declaration for that action's MBean, a page tag, an outer and an inner dialog, a three-column
 * form, and two reflecting controls for the IANACharsetName and JavaCharsetName attributes.
 * Control runs depth-first. Each tag gets its page context and parent, then doStartTag runs. Its
 * body repeats while doAfterBody returns EVAL_BODY_BUFFERED, and doEndTag follows. A SKIP_PAGE
 * from any doEndTag releases the whole tag chain, pops any pushed body writers and returns.
 * _activeTag always names the innermost live tag, so the catch handler can release from there.
 * _isStale and _staticIsStale put the same fixed staleness question to a StaleChecker.
 */
package weblogic.management.console.webapp._war._webappext;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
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
 * Gets its servlet entry points from JspBase and answers StaleIndicator through _isStale, which
 * shares its check with the static _staticIsStale.
 */
public final class __charsetmapping extends JspBase implements StaleIndicator {
    /**
     * The servlet context must implement StaleChecker, or the cast throws ClassCastException. The
     * result is exactly the checker's answer for this page's resource path, with the same fixed
     * arguments as _staticIsStale.
     */
    public boolean _isStale() {
        StaleChecker checker = (StaleChecker)getServletConfig().getServletContext();
        long[] loadTimes = null;
        long workingLoadTime = 0L;
        if (checker.isResourceStale("/war/webappext/CharsetMapping.jsp", 1077838327203L, "7.0.5.0", "America/Los_Angeles")) return true;
        return false;
    }

    /**
     * Runs once per request. Every tag handler here is a local variable, so each request builds
     * fresh handlers and no tag state is shared between requests.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {
        // application and page are standard page-scope names that the body of this method does not
        // read further.
        ServletConfig config = getServletConfig();
        ServletContext application = config.getServletContext();
        // _activeTag is updated just before each doStartTag and moved to the parent after each
        // normal end. When anything throws, it points at the innermost tag still open.
        Tag _activeTag = null;
        int _jspx_th_wl_action_0_Counter = 0;
        int _jspx_th_wlx_declareBean_0_Counter = 0;
        int _jspx_th_wl_page_0_Counter = 0;
        int _jspx_th_wl_dialog_0_Counter = 0;
        int _jspx_th_wl_dialog_1_Counter = 0;
        int _jspx_th_wl_threeColumnForm_0_Counter = 0;
        int _jspx_th_wlx_reflectingControl_0_Counter = 0;
        ActionTag _jspx_th_wl_action_0 = null;
        DeclareBeanTag _jspx_th_wlx_declareBean_0 = null;
        DialogTag _jspx_th_wl_dialog_0 = null;
        ThreeColumnFormTag _jspx_th_wl_threeColumnForm_0 = null;
        DialogTag _jspx_th_wl_dialog_1 = null;
        ReflectingControlTag _jspx_th_wlx_reflectingControl_0 = null;
        PageTag _jspx_th_wl_page_0 = null;
        Object page = this;
        // Asks for a page context with "/common/error.jsp" as the error page, a session, an
        // 8192-character buffer and autoflush on. handlePageException in the catch block relies on
        // this page context.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Keeps the first writer so the catch block can pop buffered bodies until out is back to
        // it, however deep the failure happened.
        JspWriter _originalOut = out;
        // getSession(true) creates a session when the request has none, so session is never null
        // here.
        HttpSession session = request.getSession(true);
        try {
            out.print("\r\n");
            out.print("\r\n\r\n");
            out.print("\r\n");
            // action stays null until the action tag has run its start. It is re-read from page
            // attributes after doStartTag, on each body pass and after doEndTag, because the tag
            // is what places it there.
            MBeanDialogAction action = null;
            if (_jspx_th_wl_action_0 == null)
                _jspx_th_wl_action_0 = new ActionTag();
            // The action tag is the root of the chain. A null parent is what stops _releaseTags'
            // upward walk.
            _jspx_th_wl_action_0.setPageContext(pageContext);
            _jspx_th_wl_action_0.setParent(null);
            _activeTag = _jspx_th_wl_action_0;
            _jspx_th_wl_action_0.setId(StringUtils.valueOf("action"));
            _jspx_th_wl_action_0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
            int _jspx_eval_wl_action_0 = _jspx_th_wl_action_0.doStartTag();
            // This tag is driven as a plain Tag, so a buffered-body result is refused with a
            // JspTagException instead of pushing a body writer. The outer catch then handles that
            // exception.
            if (_jspx_eval_wl_action_0 == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
            // A start result of SKIP_BODY skips straight to doEndTag. Otherwise the body runs at
            // least once and repeats only while doAfterBody returns EVAL_BODY_BUFFERED.
            if (_jspx_eval_wl_action_0 != Tag.SKIP_BODY) {
                do {
                    // Re-read on every pass because the body may repeat and the attribute could
                    // change between passes.
                    action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
                    out.print("\r\n");
                    if (_jspx_th_wlx_declareBean_0 == null)
                        _jspx_th_wlx_declareBean_0 = new DeclareBeanTag();
                    _jspx_th_wlx_declareBean_0.setPageContext(pageContext);
                    _jspx_th_wlx_declareBean_0.setParent(_jspx_th_wl_action_0);
                    _activeTag = _jspx_th_wlx_declareBean_0;
                    // action must be non-null here. A missing "action" attribute makes getMBean
                    // throw NullPointerException, and the outer catch hands that to
                    // handlePageException.
                    _jspx_th_wlx_declareBean_0.setBean(action.getMBean());
                    // The class name is passed as a string to the bean declaration tag, which
                    // receives the MBean object itself through setBean.
                    _jspx_th_wlx_declareBean_0.setClass(StringUtils.valueOf("weblogic.management.descriptors.webappext.CharsetMappingMBean"));
                    int _jspx_eval_wlx_declareBean_0 = _jspx_th_wlx_declareBean_0.doStartTag();
                    if (_jspx_eval_wlx_declareBean_0 == BodyTag.EVAL_BODY_BUFFERED)
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    if (_jspx_eval_wlx_declareBean_0 != Tag.SKIP_BODY) {
                        do {
                            out.print("\r\n");
                            out.print("\r\n");
                            if (_jspx_th_wl_page_0 == null)
                                _jspx_th_wl_page_0 = new PageTag();
                            _jspx_th_wl_page_0.setPageContext(pageContext);
                            // Each handler's parent is the tag that encloses it. This is the link
                            // that lets _releaseTags climb from any inner tag back to the action
                            // tag.
                            _jspx_th_wl_page_0.setParent(_jspx_th_wlx_declareBean_0);
                            _activeTag = _jspx_th_wl_page_0;
                            int _jspx_eval_wl_page_0 = _jspx_th_wl_page_0.doStartTag();
                            if (_jspx_eval_wl_page_0 == BodyTag.EVAL_BODY_BUFFERED)
                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            if (_jspx_eval_wl_page_0 != Tag.SKIP_BODY) {
                                do {
                                    out.print("\r\n  ");
                                    if (_jspx_th_wl_dialog_0 == null)
                                        _jspx_th_wl_dialog_0 = new DialogTag();
                                    _jspx_th_wl_dialog_0.setPageContext(pageContext);
                                    _jspx_th_wl_dialog_0.setParent(_jspx_th_wl_page_0);
                                    _activeTag = _jspx_th_wl_dialog_0;
                                    // Unlike the tags above, a dialog tag may ask for a buffered
                                    // body, so its start result decides whether a body writer is
                                    // pushed.
                                    int _jspx_eval_wl_dialog_0 = _jspx_th_wl_dialog_0.doStartTag();
                                    if (_jspx_eval_wl_dialog_0 != Tag.SKIP_BODY) {
                                        // On EVAL_BODY_BUFFERED, pushBody replaces out with a
                                        // BodyContent. The tag receives that writer and doInitBody
                                        // runs once before the first pass. Every exit path below
                                        // pops it again exactly when this same condition held.
                                        if (_jspx_eval_wl_dialog_0 == BodyTag.EVAL_BODY_BUFFERED) {
                                            out = pageContext.pushBody();
                                            _jspx_th_wl_dialog_0.setBodyContent((BodyContent) out);
                                            _jspx_th_wl_dialog_0.doInitBody();
                                        }
                                        // The try/catch exists only to pop this dialog's own body
                                        // before rethrowing. The outer handler then finds the
                                        // writer stack one level shallower.
                                        try {
                                            do {
                                                out.print("\r\n    ");
                                                if (_jspx_th_wl_dialog_1 == null)
                                                    _jspx_th_wl_dialog_1 = new DialogTag();
                                                _jspx_th_wl_dialog_1.setPageContext(pageContext);
                                                _jspx_th_wl_dialog_1.setParent(_jspx_th_wl_dialog_0);
                                                _activeTag = _jspx_th_wl_dialog_1;
                                                // The inner dialog is named "config". The outer
                                                // dialog sets no attributes before its start.
                                                _jspx_th_wl_dialog_1.setName(StringUtils.valueOf("config"));
                                                int _jspx_eval_wl_dialog_1 = _jspx_th_wl_dialog_1.doStartTag();
                                                if (_jspx_eval_wl_dialog_1 != Tag.SKIP_BODY) {
                                                    if (_jspx_eval_wl_dialog_1 == BodyTag.EVAL_BODY_BUFFERED) {
                                                        // The inner dialog's buffered body stacks on top of
                                                        // the outer one when both buffer. Two pops are then
                                                        // needed on an early exit, innermost first.
                                                        out = pageContext.pushBody();
                                                        _jspx_th_wl_dialog_1.setBodyContent((BodyContent) out);
                                                        _jspx_th_wl_dialog_1.doInitBody();
                                                    }
                                                    try {
                                                        do {
                                                            out.print("\r\n      ");
                                                            if (_jspx_th_wl_threeColumnForm_0 == null)
                                                                _jspx_th_wl_threeColumnForm_0 = new ThreeColumnFormTag();
                                                            _jspx_th_wl_threeColumnForm_0.setPageContext(pageContext);
                                                            // The form's parent is the inner dialog, so a
                                                            // release started at the form or its controls climbs
                                                            // through both dialogs.
                                                            _jspx_th_wl_threeColumnForm_0.setParent(_jspx_th_wl_dialog_1);
                                                            _activeTag = _jspx_th_wl_threeColumnForm_0;
                                                            int _jspx_eval_wl_threeColumnForm_0 = _jspx_th_wl_threeColumnForm_0.doStartTag();
                                                            // The form is also driven as a plain Tag and may not
                                                            // request a buffered body.
                                                            if (_jspx_eval_wl_threeColumnForm_0 == BodyTag.EVAL_BODY_BUFFERED)
                                                                throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                            if (_jspx_eval_wl_threeColumnForm_0 != Tag.SKIP_BODY) {
                                                                do {
                                                                    out.print("\r\n        ");
                                                                    if (_jspx_th_wlx_reflectingControl_0 == null)
                                                                        _jspx_th_wlx_reflectingControl_0 = new ReflectingControlTag();
                                                                    _jspx_th_wlx_reflectingControl_0.setPageContext(pageContext);
                                                                    _jspx_th_wlx_reflectingControl_0.setParent(_jspx_th_wl_threeColumnForm_0);
                                                                    _activeTag = _jspx_th_wlx_reflectingControl_0;
                                                                    // The first reflecting control is bound to the bean
                                                                    // attribute IANACharsetName and has no body.
                                                                    _jspx_th_wlx_reflectingControl_0.setAttribute(StringUtils.valueOf("IANACharsetName"));
                                                                    int _jspx_eval_wlx_reflectingControl_0 = _jspx_th_wlx_reflectingControl_0.doStartTag();
                                                                    // With no body to run, the start result goes with
                                                                    // the tag and page context to
                                                                    // StandardTagLib.fakeEmptyBodyTag before doEndTag is
                                                                    // called.
                                                                    StandardTagLib.fakeEmptyBodyTag(pageContext, _jspx_th_wlx_reflectingControl_0, _jspx_eval_wlx_reflectingControl_0, true);
                                                                    // A SKIP_PAGE here ends the whole request.
                                                                    // _releaseTags releases this control and each
                                                                    // ancestor up to the action tag.
                                                                    if (_jspx_th_wlx_reflectingControl_0.doEndTag() == Tag.SKIP_PAGE) {
                                                                        _activeTag = null;
                                                                        _releaseTags(_jspx_th_wlx_reflectingControl_0);
                                                                        // unwind the buffered dialog bodies before leaving the page
                                                                        if (_jspx_eval_wl_dialog_1 == BodyTag.EVAL_BODY_BUFFERED)
                                                                            out = pageContext.popBody();
                                                                        if (_jspx_eval_wl_dialog_0 == BodyTag.EVAL_BODY_BUFFERED)
                                                                            out = pageContext.popBody();
                                                                        return;
                                                                    }
                                                                    // On a normal end, _activeTag steps back to the form
                                                                    // and the handler is released. The same object is
                                                                    // then set up again for the second control, so it is
                                                                    // released before it is reconfigured.
                                                                    _activeTag = _jspx_th_wlx_reflectingControl_0.getParent();
                                                                    _jspx_th_wlx_reflectingControl_0.release();
                                                                    out.print("\r\n        ");
                                                                    if (_jspx_th_wlx_reflectingControl_0 == null)
                                                                        _jspx_th_wlx_reflectingControl_0 = new ReflectingControlTag();
                                                                    // Setting the page context and parent again after
                                                                    // release means the reused handler carries no links
                                                                    // from the previous control.
                                                                    _jspx_th_wlx_reflectingControl_0.setPageContext(pageContext);
                                                                    _jspx_th_wlx_reflectingControl_0.setParent(_jspx_th_wl_threeColumnForm_0);
                                                                    _activeTag = _jspx_th_wlx_reflectingControl_0;
                                                                    // The second control reuses the first handler
                                                                    // object, bound to JavaCharsetName.
                                                                    _jspx_th_wlx_reflectingControl_0.setAttribute(StringUtils.valueOf("JavaCharsetName"));
                                                                    int _jspx_eval_wlx_reflectingControl_1 = _jspx_th_wlx_reflectingControl_0.doStartTag();
                                                                    StandardTagLib.fakeEmptyBodyTag(pageContext, _jspx_th_wlx_reflectingControl_0, _jspx_eval_wlx_reflectingControl_1, true);
                                                                    // Same early exit as the first control: release from
                                                                    // here upward, then pop the inner and then the outer
                                                                    // dialog body if each was buffered.
                                                                    if (_jspx_th_wlx_reflectingControl_0.doEndTag() == Tag.SKIP_PAGE) {
                                                                        _activeTag = null;
                                                                        _releaseTags(_jspx_th_wlx_reflectingControl_0);
                                                                        if (_jspx_eval_wl_dialog_1 == BodyTag.EVAL_BODY_BUFFERED)
                                                                            out = pageContext.popBody();
                                                                        if (_jspx_eval_wl_dialog_0 == BodyTag.EVAL_BODY_BUFFERED)
                                                                            out = pageContext.popBody();
                                                                        return;
                                                                    }
                                                                    _activeTag = _jspx_th_wlx_reflectingControl_0.getParent();
                                                                    _jspx_th_wlx_reflectingControl_0.release();
                                                                    out.print("\r\n      ");
                                                                } while (_jspx_th_wl_threeColumnForm_0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
                                                            }
                                                            // At this depth both dialog bodies may still be
                                                            // pushed, so a SKIP_PAGE from the form pops both
                                                            // before returning.
                                                            if (_jspx_th_wl_threeColumnForm_0.doEndTag() == Tag.SKIP_PAGE) {
                                                                _activeTag = null;
                                                                _releaseTags(_jspx_th_wl_threeColumnForm_0);
                                                                if (_jspx_eval_wl_dialog_1 == BodyTag.EVAL_BODY_BUFFERED)
                                                                    out = pageContext.popBody();
                                                                if (_jspx_eval_wl_dialog_0 == BodyTag.EVAL_BODY_BUFFERED)
                                                                    out = pageContext.popBody();
                                                                return;
                                                            }
                                                            // After the form ends normally, the inner dialog
                                                            // becomes the active tag again before its
                                                            // doAfterBody decides whether to repeat.
                                                            _activeTag = _jspx_th_wl_threeColumnForm_0.getParent();
                                                            _jspx_th_wl_threeColumnForm_0.release();
                                                            out.print("\r\n    ");
                                                        } while (_jspx_th_wl_dialog_1.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
                                                    } catch (Throwable _jspx_exception) {
                                                        // Pops only the inner dialog's body. The outer
                                                        // dialog's catch pops its own, so each level unwinds
                                                        // one writer and rethrows.
                                                        if (_jspx_eval_wl_dialog_1 == BodyTag.EVAL_BODY_BUFFERED)
                                                            out = pageContext.popBody();
                                                        throw _jspx_exception;
                                                    }
                                                }
                                                // The body is popped before doEndTag, so the
                                                // enclosing writer is restored and the dialog's
                                                // buffered content is complete when the tag ends.
                                                // This runs even when the start returned SKIP_BODY,
                                                // where the condition is simply false.
                                                if (_jspx_eval_wl_dialog_1 == BodyTag.EVAL_BODY_BUFFERED)
                                                    out = pageContext.popBody();
                                                // By this point the inner body is already popped, so
                                                // a SKIP_PAGE exit only needs to pop the outer
                                                // dialog's body.
                                                if (_jspx_th_wl_dialog_1.doEndTag() == Tag.SKIP_PAGE) {
                                                    _activeTag = null;
                                                    _releaseTags(_jspx_th_wl_dialog_1);
                                                    if (_jspx_eval_wl_dialog_0 == BodyTag.EVAL_BODY_BUFFERED)
                                                        out = pageContext.popBody();
                                                    return;
                                                }
                                                _activeTag = _jspx_th_wl_dialog_1.getParent();
                                                _jspx_th_wl_dialog_1.release();
                                                out.print("\r\n  ");
                                            } while (_jspx_th_wl_dialog_0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
                                        } catch (Throwable _jspx_exception) {
                                            // Mirrors the inner catch for the outer dialog.
                                            // Together the two catches leave out at the
                                            // page-context writer in use before either dialog
                                            // started.
                                            if (_jspx_eval_wl_dialog_0 == BodyTag.EVAL_BODY_BUFFERED)
                                                out = pageContext.popBody();
                                            throw _jspx_exception;
                                        }
                                    }
                                    // Popped before doEndTag for the same reason as the inner
                                    // dialog. After this, no body writers remain pushed for the
                                    // rest of the method.
                                    if (_jspx_eval_wl_dialog_0 == BodyTag.EVAL_BODY_BUFFERED)
                                        out = pageContext.popBody();
                                    // With both bodies already popped, a SKIP_PAGE from the outer
                                    // dialog only has to release the chain from here up.
                                    if (_jspx_th_wl_dialog_0.doEndTag() == Tag.SKIP_PAGE) {
                                        _activeTag = null;
                                        _releaseTags(_jspx_th_wl_dialog_0);
                                        return;
                                    }
                                    _activeTag = _jspx_th_wl_dialog_0.getParent();
                                    _jspx_th_wl_dialog_0.release();
                                    out.print("\r\n  ");
                                } while (_jspx_th_wl_page_0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
                            }
                            // From the page tag outward no body was ever pushed, so the remaining
                            // early exits just release and return.
                            if (_jspx_th_wl_page_0.doEndTag() == Tag.SKIP_PAGE) {
                                _activeTag = null;
                                _releaseTags(_jspx_th_wl_page_0);
                                return;
                            }
                            _activeTag = _jspx_th_wl_page_0.getParent();
                            _jspx_th_wl_page_0.release();
                            out.print("\r\n");
                            out.print("\r\n");
                        } while (_jspx_th_wlx_declareBean_0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
                    }
                    // The bean declaration's end can also stop the page. The release then starts
                    // at this tag and reaches only the action tag above it.
                    if (_jspx_th_wlx_declareBean_0.doEndTag() == Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(_jspx_th_wlx_declareBean_0);
                        return;
                    }
                    _activeTag = _jspx_th_wlx_declareBean_0.getParent();
                    _jspx_th_wlx_declareBean_0.release();
                    out.print("\r\n");
                } while (_jspx_th_wl_action_0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
            }
            // The root's end can stop the page too. Releasing it ends the parent walk at once,
            // because its parent is null.
            if (_jspx_th_wl_action_0.doEndTag() == Tag.SKIP_PAGE) {
                _activeTag = null;
                _releaseTags(_jspx_th_wl_action_0);
                return;
            }
            // After a normal end, getParent of the root returns the null it was given, so
            // _activeTag ends the request as null.
            _activeTag = _jspx_th_wl_action_0.getParent();
            _jspx_th_wl_action_0.release();
            // Fetches action once more after the action tag's end, on the same terms as the reads
            // inside the body.
            action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
            out.print("\r\n");
        } catch (Throwable exc) {
            while (out != null && out != _originalOut) out = pageContext.popBody();
            // Releases from the innermost open tag upward. Error handling then goes to the page
            // context, which must be a PageContextImpl or the cast throws.
            _releaseTags(_activeTag);
            ((PageContextImpl)pageContext).handlePageException(exc);
        }
    }

    /**
     * Walks from t to the root through getParent and releases each tag. A null t does nothing.
     * Called with the reflecting control, using the parents set in _jspService, it releases 7
     * tags: the control, the form, both dialogs, the page tag, the bean declaration and the action
     * tag.
     */
    private static void _releaseTags(Tag t) {
        Tag next;
        while(t != null) {
            // The parent is read before release is called, so the walk does not depend on what the
            // tag holds after release.
            next = t.getParent();
            // Any Exception from one release is swallowed, so a failing tag still lets its
            // ancestors be released.
            try { t.release(); } catch(Exception e) {}
            t = next;
        }
    }

    /**
     * Lets the staleness check run without an instance, with the checker passed in. It uses the
     * same resource path and arguments as _isStale and returns the checker's answer unchanged.
     */
    public static boolean _staticIsStale(StaleChecker checker) {
        long[] loadTimes = null;
        long workingLoadTime = 0L;
        if (checker.isResourceStale("/war/webappext/CharsetMapping.jsp", 1077838327203L, "7.0.5.0", "America/Los_Angeles")) return true;
        return false;
    }
}
