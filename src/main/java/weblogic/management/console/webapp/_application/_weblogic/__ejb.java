/*
 * Renders a configuration dialog for an EjbMBean. An ActionTag publishes an MBeanDialogAction
 * under "action", and a DeclareBeanTag declares that action's MBean with the EjbMBean class.
 * Inside a PageTag, an outer DialogTag wraps a DialogTag named "config", which holds a
 * ThreeColumnFormTag with one ReflectingControlTag for StartMdbsWithApplication. Both DialogTags
 * may buffer their bodies, so the page pushes a BodyContent when either start returns 2 and pops
 * it in a finally; the other tags run start, body loop, end and release. _parent follows the
 * innermost open tag so a failure releases the open chain before the error page handles it.
 */
package weblogic.management.console.webapp._application._weblogic;

import java.io.IOException;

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
 * Serves one page per request, and as a StaleIndicator it answers whether
 * /application/weblogic/Ejb.jsp has changed since the recorded timestamp.
 */
public final class __ejb extends JspBase implements StaleIndicator {
    /**
     * Casts the servlet context to StaleChecker and returns true only when isResourceStale reports
     * a change against the recorded last-modified value, version string and time zone.
     */
    public boolean _isStale() {
        StaleChecker checker = (StaleChecker)getServletConfig().getServletContext();
        Object loader = null;
        long lastModified = 0L;
        // The loop runs once: a stale result breaks out to return true, and any other result
        // returns false.
        do {
            if (checker.isResourceStale("/application/weblogic/Ejb.jsp", lastModified = 1077838320078L, "7.0.5.0", "America/Los_Angeles"))
                break;
            return false;
        } while (true);
        return true;
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        ServletContext application = getServletConfig().getServletContext();
        Tag _parent = null;
        int __begin = 0;
        int __end = 0;
        int __oldBegin = 0;
        int __oldEnd = 0;
        int v = 0;
        ActionTag actionTag = null;
        DeclareBeanTag declareBean = null;
        DialogTag dialog = null;
        ThreeColumnFormTag threeColumnForm = null;
        DialogTag dialog2 = null;
        ReflectingControlTag reflectingControl = null;
        PageTag page = null;
        JspBase __page = this;
        // The page context names /common/error.jsp as the error page, needs a session, buffers
        // 8192 bytes and flushes automatically; every tag below shares it.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
                "/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Remembers the page's own writer; pushBody below replaces out, and the catch block pops
        // until out equals this writer again.
        JspWriter handleException = out;
        HttpSession session = request.getSession(true);
        try {
            out.print("\r\n\r\n\r\n\r\n");
            Object _obj = null;
            // Every tag local starts null, so each request builds fresh tag instances.
            if (actionTag == null)
                actionTag = new ActionTag();
            actionTag.setPageContext(pageContext);
            actionTag.setParent(null);
            // _parent is set to each tag as it opens and reset to its parent when it closes, so
            // after an exception _releaseTags(_parent) releases the chain still open.
            _parent = actionTag;
            actionTag.setId(StringUtils.valueOf("action"));
            actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
            // 0 is SKIP_BODY and 2 is EVAL_BODY_BUFFERED; a plain Tag may not buffer, so 2 is
            // rejected and any other nonzero value runs the body into out.
            if ((v = actionTag.doStartTag()) == 2)
                throw new JspTagException(
                    "Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

            // findAttribute yields null when no scope holds "action", and then action.getMBean()
            // below throws, which the catch block passes to the error page.
            MBeanDialogAction action = (MBeanDialogAction)pageContext.findAttribute("action");
            if (v != 0) {
                do {
                    // Read again on each pass of the action body so every iteration uses the
                    // attribute's current value.
                    action = (MBeanDialogAction)pageContext.findAttribute("action");
                    out.print("\r\n");
                    if (declareBean == null)
                        declareBean = new DeclareBeanTag();
                    declareBean.setPageContext(pageContext);
                    declareBean.setParent(actionTag);
                    _parent = declareBean;
                    // The action's MBean is declared as an EjbMBean before the tag starts, so the
                    // tags nested below can use it.
                    declareBean.setBean(action.getMBean());
                    declareBean.setClass(StringUtils.valueOf("weblogic.management.descriptors.application.weblogic.EjbMBean"));
                    if ((v = declareBean.doStartTag()) == 2)
                        throw new JspTagException(
                            "Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                    if (v != 0) {
                        do {
                            out.print("\r\n\r\n");
                            if (page == null)
                                page = new PageTag();
                            page.setPageContext(pageContext);
                            page.setParent(declareBean);
                            _parent = page;
                            if ((v = page.doStartTag()) == 2)
                                throw new JspTagException(
                                    "Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                            if (v != 0) {
                                do {
                                    out.print("\r\n  ");
                                    if (dialog == null)
                                        dialog = new DialogTag();
                                    dialog.setPageContext(pageContext);
                                    dialog.setParent(page);
                                    _parent = dialog;
                                    // Unlike the other tags, DialogTag may return 2, which this
                                    // code accepts and answers by buffering its body instead of
                                    // throwing.
                                    if ((v = dialog.doStartTag()) != 0) {
                                        // remembered so the buffered body is popped however the block is left
                                        int dialogStart = v;
                                        if (v == 2) {
                                            // On 2 the body's output goes into a fresh
                                            // BodyContent; setBodyContent must come before
                                            // doInitBody. A start of 1 writes the body straight
                                            // into the current out.
                                            out = pageContext.pushBody();
                                            dialog.setBodyContent((BodyContent)out);
                                            dialog.doInitBody();
                                        }
                                        // The try ensures the buffered body is popped even when a
                                        // nested tag ends the page with SKIP_PAGE and the method
                                        // returns early.
                                        try {
                                            do {
                                                out.print("\r\n    ");
                                                if (dialog2 == null)
                                                    dialog2 = new DialogTag();
                                                dialog2.setPageContext(pageContext);
                                                dialog2.setParent(dialog);
                                                _parent = dialog2;
                                                // The inner dialog is named "config" before it
                                                // starts; the outer dialog gets no name.
                                                dialog2.setName(StringUtils.valueOf("config"));
                                                if ((v = dialog2.doStartTag()) != 0) {
                                                    int dialog2Start = v;
                                                    if (v == 2) {
                                                        // Pushing again nests this BodyContent inside the
                                                        // outer dialog's buffer, so the pops in the two
                                                        // finally blocks unwind in reverse order.
                                                        out = pageContext.pushBody();
                                                        dialog2.setBodyContent((BodyContent)out);
                                                        dialog2.doInitBody();
                                                    }
                                                    try {
                                                        do {
                                                            out.print("\r\n      ");
                                                            if (threeColumnForm == null)
                                                                threeColumnForm = new ThreeColumnFormTag();
                                                            threeColumnForm.setPageContext(pageContext);
                                                            threeColumnForm.setParent(dialog2);
                                                            _parent = threeColumnForm;
                                                            // The form tag may not buffer, so its 2 is rejected
                                                            // like the other plain tags.
                                                            if ((v = threeColumnForm.doStartTag()) == 2)
                                                                throw new JspTagException(
                                                                    "Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                                            if (v != 0) {
                                                                do {
                                                                    out.print("\r\n        ");
                                                                    if (reflectingControl == null)
                                                                        reflectingControl = new ReflectingControlTag();
                                                                    reflectingControl.setPageContext(pageContext);
                                                                    reflectingControl.setParent(threeColumnForm);
                                                                    _parent = reflectingControl;
                                                                    // The control is bound to the
                                                                    // StartMdbsWithApplication attribute before it
                                                                    // starts.
                                                                    reflectingControl.setAttribute(StringUtils.valueOf("StartMdbsWithApplication"));
                                                                    // The start result is not checked here but passed
                                                                    // with the page context to
                                                                    // StandardTagLib.fakeEmptyBodyTag, and doEndTag runs
                                                                    // next whatever the start returned.
                                                                    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl,
                                                                        reflectingControl.doStartTag(), true);
                                                                    // 5 is SKIP_PAGE: this tag and its ancestors are
                                                                    // released, the finally blocks above pop any pushed
                                                                    // bodies, and no later output is written.
                                                                    if ((v = reflectingControl.doEndTag()) == 5) {
                                                                        _parent = null;
                                                                        _releaseTags(reflectingControl);
                                                                        return;
                                                                    }
                                                                    _parent = reflectingControl.getParent();
                                                                    reflectingControl.release();
                                                                    out.print("\r\n      ");
                                                                    // 2 from doAfterBody is EVAL_BODY_AGAIN and renders
                                                                    // the control again inside the same form.
                                                                    v = threeColumnForm.doAfterBody();
                                                                } while (v == 2);
                                                            }
                                                            if ((v = threeColumnForm.doEndTag()) == 5) {
                                                                _parent = null;
                                                                _releaseTags(threeColumnForm);
                                                                return;
                                                            }
                                                            _parent = threeColumnForm.getParent();
                                                            threeColumnForm.release();
                                                            out.print("\r\n    ");
                                                            v = dialog2.doAfterBody();
                                                        } while (v == 2);
                                                    } finally {
                                                        // Pops only when this dialog pushed a body,
                                                        // restoring out to the outer dialog's writer or to
                                                        // the page writer.
                                                        if (dialog2Start == 2)
                                                            out = pageContext.popBody();
                                                    }
                                                }
                                                // The inner dialog ends after its buffer has been
                                                // popped, so its end-tag output goes to the
                                                // enclosing writer.
                                                if ((v = dialog2.doEndTag()) == 5) {
                                                    _parent = null;
                                                    _releaseTags(dialog2);
                                                    return;
                                                }
                                                _parent = dialog2.getParent();
                                                dialog2.release();
                                                out.print("\r\n  ");
                                                // If the outer dialog asks for its body again, the
                                                // whole inner "config" dialog is rebuilt and
                                                // rendered once more.
                                                v = dialog.doAfterBody();
                                            } while (v == 2);
                                        } finally {
                                            // Runs after the inner finally, so out ends up back at
                                            // the writer that was current before the outer dialog
                                            // started.
                                            if (dialogStart == 2)
                                                out = pageContext.popBody();
                                        }
                                    }
                                    // The outer dialog ends after its body is popped; on SKIP_PAGE
                                    // the page and its ancestors are released with it.
                                    if ((v = dialog.doEndTag()) == 5) {
                                        _parent = null;
                                        _releaseTags(dialog);
                                        return;
                                    }
                                    _parent = dialog.getParent();
                                    dialog.release();
                                    out.print("\r\n  ");
                                    // A repeat of the page body writes the whole dialog block
                                    // again.
                                    v = page.doAfterBody();
                                } while (v == 2);
                            }
                            if ((v = page.doEndTag()) == 5) {
                                _parent = null;
                                _releaseTags(page);
                                return;
                            }
                            _parent = page.getParent();
                            page.release();
                            out.print("\r\n\r\n");
                            v = declareBean.doAfterBody();
                        } while (v == 2);
                    }
                    if ((v = declareBean.doEndTag()) == 5) {
                        _parent = null;
                        _releaseTags(declareBean);
                        return;
                    }
                    _parent = declareBean.getParent();
                    declareBean.release();
                    out.print("\r\n");
                    v = actionTag.doAfterBody();
                } while (v == 2);
            }
            // The outermost tag ends last; its SKIP_PAGE result releases only itself, since its
            // parent is null.
            if ((v = actionTag.doEndTag()) == 5) {
                _parent = null;
                _releaseTags(actionTag);
                return;
            }
            _parent = actionTag.getParent();
            actionTag.release();
            action = (MBeanDialogAction)pageContext.findAttribute("action");
            out.print("\r\n\r\n");
        }
        catch (Throwable t) {
            // Pops any body writers still pushed when the failure escaped, so out is the page
            // writer before the error is handled.
            while (out != null && out != handleException) {
                out = pageContext.popBody();
            }
            // Releases the innermost open tag and every ancestor, so a failure deep in the dialog
            // nesting leaves no tag unreleased.
            _releaseTags(_parent);
            ((PageContextImpl)pageContext).handlePageException(t);
        }
    }

    /**
     * Walks from the given tag up its parent chain and releases each one; the parent is read
     * before release, and exceptions from release are swallowed so every ancestor is still
     * reached. A null tag does nothing.
     */
    private static void _releaseTags(Tag _tag) {
        do {
            if (_tag == null)
                break;
            Tag _oldTag = _tag;
            _tag = _tag.getParent();
            try {
                _oldTag.release();
            }
            catch (Exception e) {
            }
        } while (true);
    }

    /**
     * Performs the same staleness test as _isStale with a caller-supplied checker, so no servlet
     * instance or config is needed.
     */
    public static boolean _staticIsStale(StaleChecker checker) {
        Object loader = null;
        long lastModified = 0L;
        do {
            if (checker.isResourceStale("/application/weblogic/Ejb.jsp", lastModified = 1077838320078L, "7.0.5.0", "America/Los_Angeles"))
                break;
            return false;
        } while (true);
        return true;
    }
}
