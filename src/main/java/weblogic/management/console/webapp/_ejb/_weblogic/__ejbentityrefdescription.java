/*
 * Renders an admin console page for an EJB entity reference description by driving a fixed tree of
 * custom tag handlers for one request. An action tag is given the id "action" and the class name
 * MBeanDialogAction, and the page reads the "action" attribute back. A declare-bean tag binds that
 * action's MBean under the EJBEntityRefDescriptionMBean type. Page, dialog, "config" dialog and
 * three-column form tags then wrap two reflecting controls for RemoteEJBName and JNDIName.
 * _jspService tracks the innermost live handler in lastTag so that a failure or a SKIP_PAGE can
 * release the whole parent chain through _releaseTags. _isStale and _staticIsStale ask a
 * StaleChecker whether the JSP resource this page comes from has changed.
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
 * Class definition from JSP
 */
public final class __ejbentityrefdescription extends JspBase implements StaleIndicator {

    /**
     * Gets a StaleChecker from the servlet context and asks it about the page's JSP resource,
     * giving the same answer as _staticIsStale for that checker.
     */
    public boolean _isStale() {
        // The cast throws ClassCastException if the container's servlet context does not implement
        // StaleChecker.
        StaleChecker sci = (StaleChecker) getServletConfig().getServletContext();

        Object deps = null;
        long lastModified = 0;
        // The resource path, numeric literal, version string and time zone are passed exactly as
        // they stand; a true from the checker means stale, and anything else means not stale.
        if (sci.isResourceStale("/ejb/weblogic/EJBEntityRefDescription.jsp", 1077838324109l, "7.0.5.0", "America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * Renders the page for one request. Each handler gets its page context and parent, then
     * doStartTag runs; its body repeats while doAfterBody returns EVAL_BODY_AGAIN, then doEndTag
     * and release follow. A SKIP_PAGE from any doEndTag releases that handler and its ancestors
     * and returns without writing the rest of the page.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {
        PageContext pageContext = null;
        // Holds the innermost handler whose lifecycle is in progress, so the catch block knows
        // where to start releasing. It is nulled before each early return because _releaseTags is
        // then called directly on that handler.
        Tag lastTag = null;
        // Starts as the page writer but is replaced by a BodyContent while a dialog buffers its
        // body, so every print goes to whichever writer is current.
        JspWriter out = null;
        // Each handler variable is created on first use within this call and reused if its element
        // is reached again, for example on another body pass of its parent.
        ActionTag ___wl_action = null;
        DeclareBeanTag ___wl_declareBean = null;
        PageTag ___wl_page = null;
        DialogTag ___wl_dialog = null;
        DialogTag ___wl_configDialog = null;
        ThreeColumnFormTag ___wl_threeColumnForm = null;
        ReflectingControlTag ___wl_reflectingControl = null;
        // The page context uses "/common/error.jsp" as its error page, takes part in the session,
        // and has an 8192-character buffer with autoflush on.
        pageContext =
            JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        // Refreshed from the "action" page attribute at several points, because the action tag
        // sets that attribute rather than returning a value.
        MBeanDialogAction action = null;
        out = pageContext.getOut();
        // Kept so that after a failure the catch block can pop every body buffer the dialogs
        // pushed until out is the page's own writer again.
        final JspWriter initOut = out;
        // Creates a session if the request has none, so that session-scoped lookups made by the
        // tags have a session to work with.
        request.getSession(true);
        try {
            // The line breaks and spaces printed between tags reproduce the page's template text
            // at those points.
            out.print("\r\n\r\n\r\n");

            if (___wl_action == null)
                ___wl_action = new ActionTag();

            ___wl_action.setPageContext(pageContext);
            // The action tag is the root of the tree, so it has no parent and is the last handler
            // _releaseTags visits.
            ___wl_action.setParent(null);
            lastTag = ___wl_action;

            {
                String methodParam$0$element = ("action");
                ___wl_action.setId(StringUtils.valueOf(methodParam$0$element));
            }

            {
                String methodParam$0$element =
                    ("weblogic.management.console.actions.mbean.MBeanDialogAction");
                ___wl_action.setClass(StringUtils.valueOf(methodParam$0$element));
            }

            // ActionTag is not a BodyTag and cannot take a buffered body, so a result of
            // EVAL_BODY_BUFFERED is turned into a JspTagException below. The same check follows
            // the start of each non-buffering tag.
            int __actionResult = ___wl_action.doStartTag();

            if (__actionResult == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException(
                    "Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

            // findAttribute searches page, request, session and application scope in that order
            // and returns null if "action" is in none of them.
            action = (MBeanDialogAction) pageContext.findAttribute("action");

            if (__actionResult != Tag.SKIP_BODY) {

                do {

                    // Read again on each body pass so that the nested tags see the action
                    // currently stored under "action".
                    action = (MBeanDialogAction) pageContext.findAttribute("action");

                    {
                        out.print("\r\n");

                        if (___wl_declareBean == null)
                            ___wl_declareBean = new DeclareBeanTag();

                        ___wl_declareBean.setPageContext(pageContext);
                        // Parent links form the chain that _releaseTags later walks upward, so
                        // each handler must be parented to the handler enclosing it in the page.
                        ___wl_declareBean.setParent(___wl_action);
                        lastTag = ___wl_declareBean;
                        {
                            // If no "action" attribute was found, action is null and this call
                            // throws NullPointerException, which the outer catch passes to the
                            // error page.
                            Object methodParam$0$element = (Object) (action.getMBean());
                            ___wl_declareBean.setBean(methodParam$0$element);
                        }

                        {
                            String methodParam$0$element =
                                ("weblogic.management.descriptors.weblogic.EJBEntityRefDescriptionMBean");
                            // Gives the class name of the MBean interface as a string; the bean
                            // object itself comes from the action above.
                            ___wl_declareBean.setClass(StringUtils.valueOf(methodParam$0$element));
                        }

                        int __declareBeanResult = ___wl_declareBean.doStartTag();

                        if (__declareBeanResult == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException(
                                "Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }

                        if (__declareBeanResult != Tag.SKIP_BODY) {

                            do {
                                out.print("\r\n\r\n");

                                if (___wl_page == null)
                                    ___wl_page = new PageTag();

                                ___wl_page.setPageContext(pageContext);
                                ___wl_page.setParent(___wl_declareBean);
                                lastTag = ___wl_page;

                                {
                                    // PageTag takes no attributes here and is started directly
                                    // under the declare-bean tag.
                                    int __pageResult = ___wl_page.doStartTag();

                                    if (__pageResult == BodyTag.EVAL_BODY_BUFFERED) {
                                        throw new JspTagException(
                                            "Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }

                                    if (__pageResult != Tag.SKIP_BODY) {

                                        do {
                                            out.print("\r\n  ");

                                            if (___wl_dialog == null)
                                                ___wl_dialog = new DialogTag();

                                            ___wl_dialog.setPageContext(pageContext);
                                            ___wl_dialog.setParent(___wl_page);
                                            lastTag = ___wl_dialog;

                                            {
                                                int __dialogResult = ___wl_dialog.doStartTag();

                                                // DialogTag is the first handler whose result is
                                                // allowed to be EVAL_BODY_BUFFERED, so its result is
                                                // not rejected.
                                                if (__dialogResult != Tag.SKIP_BODY) {

                                                    if (__dialogResult == BodyTag.EVAL_BODY_BUFFERED) {
                                                        // When buffering, out becomes a new BodyContent that
                                                        // is handed to the dialog, and doInitBody runs
                                                        // before the first pass. From then on the nested
                                                        // output goes into that buffer rather than straight
                                                        // to the response.
                                                        out = pageContext.pushBody();
                                                        ___wl_dialog.setBodyContent((BodyContent) out);
                                                        ___wl_dialog.doInitBody();
                                                    }
                                                    // The finally block pops the pushed body exactly
                                                    // once, even if the body throws, so out is the
                                                    // enclosing writer again before doEndTag or the
                                                    // catch block run.
                                                    try {

                                                        do {
                                                            out.print("\r\n    ");

                                                            if (___wl_configDialog == null)
                                                                ___wl_configDialog = new DialogTag();

                                                            ___wl_configDialog.setPageContext(pageContext);
                                                            ___wl_configDialog.setParent(___wl_dialog);
                                                            lastTag = ___wl_configDialog;

                                                            {
                                                                String methodParam$0$element = ("config");
                                                                // This inner dialog is the only one given a name,
                                                                // "config", and it nests inside the unnamed dialog.
                                                                ___wl_configDialog.setName(StringUtils.valueOf(methodParam$0$element));
                                                            }

                                                            int __configDialogResult = ___wl_configDialog.doStartTag();

                                                            if (__configDialogResult != Tag.SKIP_BODY) {

                                                                // The inner dialog buffers on the same terms as the
                                                                // outer one, stacking a second BodyContent on top of
                                                                // the first when both buffer.
                                                                if (__configDialogResult == BodyTag.EVAL_BODY_BUFFERED) {
                                                                    out = pageContext.pushBody();
                                                                    ___wl_configDialog.setBodyContent((BodyContent) out);
                                                                    ___wl_configDialog.doInitBody();
                                                                }
                                                                try {

                                                                    do {
                                                                        out.print("\r\n      ");

                                                                        if (___wl_threeColumnForm == null)
                                                                            ___wl_threeColumnForm =
                                                                                new ThreeColumnFormTag();

                                                                        ___wl_threeColumnForm.setPageContext(pageContext);
                                                                        ___wl_threeColumnForm.setParent(___wl_configDialog);
                                                                        lastTag = ___wl_threeColumnForm;

                                                                        {
                                                                            int __formResult =
                                                                                ___wl_threeColumnForm.doStartTag();

                                                                            // ThreeColumnFormTag must not ask for a buffered
                                                                            // body; it writes through whatever out currently is,
                                                                            // which may be a dialog's buffer.
                                                                            if (__formResult ==
                                                                                BodyTag.EVAL_BODY_BUFFERED) {
                                                                                throw new JspTagException(
                                                                                    "Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                                            }

                                                                            if (__formResult != Tag.SKIP_BODY) {

                                                                                do {
                                                                                    out.print("\r\n        ");

                                                                                    if (___wl_reflectingControl == null)
                                                                                        ___wl_reflectingControl =
                                                                                            new ReflectingControlTag();

                                                                                    ___wl_reflectingControl.setPageContext(pageContext);
                                                                                    ___wl_reflectingControl.setParent(___wl_threeColumnForm);
                                                                                    lastTag =
                                                                                        ___wl_reflectingControl;

                                                                                    {
                                                                                        String methodParam$0$element =
                                                                                            ("RemoteEJBName");
                                                                                        // The first control is given the attribute name
                                                                                        // RemoteEJBName; its output order on the page
                                                                                        // follows the order of these blocks.
                                                                                        ___wl_reflectingControl
                                                                                            .setAttribute(StringUtils
                                                                                            .valueOf
                                                                                            (methodParam$0$element));
                                                                                    }

                                                                                    {
                                                                                        // The control element has no body in the page, so
                                                                                        // its doStartTag result is passed straight to
                                                                                        // StandardTagLib.fakeEmptyBodyTag with the flag true
                                                                                        // instead of running a body loop.
                                                                                        StandardTagLib
                                                                                        .fakeEmptyBodyTag
                                                                                        (pageContext,
                                                                                         ___wl_reflectingControl,
                                                                                         ___wl_reflectingControl
                                                                                         .doStartTag(), true);

                                                                                        // Even inside the form's body, a SKIP_PAGE from a
                                                                                        // control abandons the page at once after releasing
                                                                                        // the control and all of its ancestors.
                                                                                        if (___wl_reflectingControl
                                                                                        .doEndTag() == Tag.SKIP_PAGE) {
                                                                                            lastTag = null;
                                                                                            _releaseTags(___wl_reflectingControl);
                                                                                            return;
                                                                                        }

                                                                                        // On a normal end the innermost live handler becomes
                                                                                        // the form again. The control is released, but its
                                                                                        // variable is not cleared, so the same instance is
                                                                                        // set up again for the JNDIName control below.
                                                                                        lastTag =
                                                                                            ___wl_reflectingControl.getParent();
                                                                                        ___wl_reflectingControl.
                                                                                            release();
                                                                                    }

                                                                                    out.print("\r\n        ");

                                                                                    if (___wl_reflectingControl == null)
                                                                                        ___wl_reflectingControl =
                                                                                            new ReflectingControlTag();

                                                                                    ___wl_reflectingControl.setPageContext(pageContext);
                                                                                    ___wl_reflectingControl.setParent(___wl_threeColumnForm);
                                                                                    lastTag =
                                                                                        ___wl_reflectingControl;

                                                                                    {
                                                                                        String methodParam$0$element =
                                                                                            ("JNDIName");
                                                                                        // The second control is given the attribute name
                                                                                        // JNDIName and otherwise follows the same steps as
                                                                                        // the RemoteEJBName control.
                                                                                        ___wl_reflectingControl
                                                                                            .setAttribute(StringUtils
                                                                                            .valueOf
                                                                                            (methodParam$0$element));
                                                                                    }

                                                                                    {
                                                                                        StandardTagLib
                                                                                        .fakeEmptyBodyTag
                                                                                        (pageContext,
                                                                                         ___wl_reflectingControl,
                                                                                         ___wl_reflectingControl
                                                                                         .doStartTag(), true);

                                                                                        if (___wl_reflectingControl
                                                                                        .doEndTag() == Tag.SKIP_PAGE) {
                                                                                            lastTag = null;
                                                                                            _releaseTags(___wl_reflectingControl);
                                                                                            return;
                                                                                        }

                                                                                        lastTag =
                                                                                            ___wl_reflectingControl.getParent();
                                                                                        ___wl_reflectingControl.
                                                                                            release();
                                                                                    }

                                                                                    // Prints the text after the second control; the
                                                                                    // form's doAfterBody then decides whether both
                                                                                    // controls are written again.
                                                                                    out.print("\r\n      ");

                                                                                } while (___wl_threeColumnForm.
                                                                                    doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                                                            }

                                                                            // The form's end is reached whether or not its body
                                                                            // ran, because a SKIP_BODY start still needs
                                                                            // doEndTag and release.
                                                                            if (___wl_threeColumnForm.doEndTag() ==
                                                                                Tag.SKIP_PAGE) {
                                                                                lastTag = null;
                                                                                _releaseTags(___wl_threeColumnForm);
                                                                                return;
                                                                            }

                                                                            // The innermost live handler goes back to the
                                                                            // "config" dialog before the form is released, so a
                                                                            // later failure does not release the form twice.
                                                                            lastTag =
                                                                                ___wl_threeColumnForm.getParent();
                                                                            ___wl_threeColumnForm.release();
                                                                        }

                                                                        out.print("\r\n    ");

                                                                    } while (___wl_configDialog.doAfterBody() ==
                                                                        BodyTag.EVAL_BODY_AGAIN);
                                                                } finally {

                                                                    // Tested on the start result saved earlier, so a pop
                                                                    // happens only when this dialog pushed a body.
                                                                    if (__configDialogResult == BodyTag.EVAL_BODY_BUFFERED) {
                                                                        out = pageContext.popBody();
                                                                    }
                                                                }
                                                            }

                                                            // doEndTag runs after the buffer is popped, so a
                                                            // buffering dialog ends with out back on its
                                                            // parent's writer.
                                                            if (___wl_configDialog.doEndTag() == Tag.SKIP_PAGE) {
                                                                lastTag = null;
                                                                _releaseTags(___wl_configDialog);
                                                                return;
                                                            }

                                                            lastTag = ___wl_configDialog.getParent();
                                                            ___wl_configDialog.release();

                                                            out.print("\r\n  ");

                                                        } while (___wl_dialog.doAfterBody() ==
                                                            BodyTag.EVAL_BODY_AGAIN);
                                                    } finally {

                                                        // Pops the outer dialog's buffer, returning out to
                                                        // the writer the page tag was using.
                                                        if (__dialogResult == BodyTag.EVAL_BODY_BUFFERED) {
                                                            out = pageContext.popBody();
                                                        }
                                                    }
                                                }

                                                // The outer dialog ends the same way as the inner
                                                // one, once its body loop has finished or been
                                                // skipped.
                                                if (___wl_dialog.doEndTag() == Tag.SKIP_PAGE) {
                                                    lastTag = null;
                                                    _releaseTags(___wl_dialog);
                                                    return;
                                                }

                                                lastTag = ___wl_dialog.getParent();
                                                ___wl_dialog.release();

                                                out.print("\r\n");

                                            }
                                        } while (___wl_page.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                    }

                                    // PageTag ends after the outer dialog is released; SKIP_PAGE
                                    // here still releases the declare-bean and action tags through
                                    // the parent chain.
                                    if (___wl_page.doEndTag() == Tag.SKIP_PAGE) {
                                        lastTag = null;
                                        _releaseTags(___wl_page);
                                        return;
                                    }

                                    lastTag = ___wl_page.getParent();
                                    ___wl_page.release();

                                    out.print("\r\n\r\n");

                                }
                            } while (___wl_declareBean.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                        }

                        // The declare-bean tag ends once per pass of the action tag's body, after
                        // everything nested in it.
                        if (___wl_declareBean.doEndTag() == Tag.SKIP_PAGE) {
                            lastTag = null;
                            _releaseTags(___wl_declareBean);
                            return;
                        }

                        lastTag = ___wl_declareBean.getParent();
                        ___wl_declareBean.release();

                        out.print("\r\n");

                    }

                } while (___wl_action.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            }

            // The action tag is the last to end; after it the only output left is a trailing line
            // break.
            if (___wl_action.doEndTag() == Tag.SKIP_PAGE) {
                lastTag = null;
                _releaseTags(___wl_action);
                return;
            }

            // getParent returns null for the root, so lastTag is null from here on and the catch
            // block would release nothing further.
            lastTag = ___wl_action.getParent();
            ___wl_action.release();

            // Read once more after the action tag ends, so action holds whatever the tag left
            // under "action".
            action = (MBeanDialogAction) pageContext.findAttribute("action");

            out.print("\r\n");

        } catch (java.lang.Throwable ___wl_ex) {
            // Pops every body buffer still pushed when the throwable arrived, so the error page is
            // written through the page's own writer and not into a dialog's buffer.
            while (out != null && out != initOut)
                out = pageContext.popBody();
            // Releases the innermost live handler and then each ancestor in turn before the error
            // is passed to the page context for handling.
            _releaseTags(lastTag);
            ((PageContextImpl) pageContext).handlePageException(___wl_ex);
        }
    }

    /**
     * Releases tag and then each of its ancestors by following getParent until null. A null
     * argument does nothing.
     */
    private static void _releaseTags(Tag tag) {
        while (tag != null) {
            Tag t = tag;
            // The parent is read before release, so the walk can still reach it even if release
            // clears the handler's own parent link.
            tag = tag.getParent();
            // Exceptions from one release are ignored, so a failing handler does not stop its
            // ancestors from being released.
            try {
                t.release();
            } catch (Exception exc) {
            }
        }
    }

    /**
     * Performs the same staleness check as _isStale with a caller-supplied StaleChecker, so it
     * needs no servlet config or instance.
     */
    public static boolean _staticIsStale(StaleChecker sci) {

        Object deps = null;
        long lastModified = 0;
        // Uses the same path, numeric literal, version string and time zone as _isStale, so both
        // methods agree for the same checker.
        if (sci.isResourceStale("/ejb/weblogic/EJBEntityRefDescription.jsp", 1077838324109l, "7.0.5.0", "America/Los_Angeles"))
            return true;
        return false;
    }

}
