/*
 * Renders the console form for a web resource collection bean by driving a fixed nest of tag
 * handlers: an action tag, a bean declaration, a page, a main dialog, a dialog named "config", a
 * three-column form, and four reflecting controls for ResourceName, Description, UrlPatterns and
 * HttpMethods. _jspService takes each handler through its start, body, after-body and end
 * callbacks in nesting order and prints whitespace literals between them. A local reference
 * follows the innermost open handler, so an exception or an early stop can release the open chain
 * through _releaseTags. _isStale and _staticIsStale report whether the page resource is stale,
 * using identical fixed arguments.
 */
package weblogic.management.console.webapp._war._webapp;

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
import javax.servlet.jsp.tagext.IterationTag;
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
 * Runs on JspBase and implements StaleIndicator through _isStale; the static check gives the same
 * answer when a StaleChecker is supplied directly.
 */
public final class __webresourcecollection extends JspBase implements StaleIndicator {

    /**
     * Obtains the checker by casting the servlet context, so a context that does not implement
     * StaleChecker throws ClassCastException here; the arguments must stay identical to those in
     * _staticIsStale or the two checks can disagree.
     */
    public boolean _isStale() {
        StaleChecker sc = (StaleChecker)getServletConfig().getServletContext();

        // True only when the checker reports the page path as stale for this fixed set of stamp
        // arguments; every other answer yields false.
        if (sc.isResourceStale(
                                "/war/webapp/WebResourceCollection.jsp",
                                1077838327171L,
                                "7.0.5.0",
                                "America/Los_Angeles")) {
            return true;
        }
         
        return false;
    }

    public void _jspService(HttpServletRequest request,
                                           HttpServletResponse response)
        throws IOException, ServletException
    {
        getServletConfig().getServletContext();

        // Holds the innermost handler that has started but not yet been released; the catch block
        // and every early return release from here up through the parents.
        Tag __currentTag = null;
        // Shared by every handler that cannot buffer its body, and overwritten as each nested
        // handler starts.
        int __startTagStatus = 0;
        // The two dialogs keep their own status because their finally blocks run after the inner
        // form and controls have overwritten the shared status, and must know whether a body
        // buffer was pushed.
        int __mainDialogStatus = 0;
        int __configDialogStatus = 0;

        // Tag declarations
        ActionTag __j_action = null;
        DeclareBeanTag __j_declareBean = null;
        DialogTag __j_mainDialog = null;
        ThreeColumnFormTag __j_mainTable = null;
        DialogTag __j_configDialog = null;
        ReflectingControlTag __j_name = null;
        PageTag __j_page = null;

        // Error page "/common/error.jsp", session required, an 8192-byte output buffer and
        // autoflush on, in the argument order of JspFactory.getPageContext.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Kept so the catch block can pop every pushed body buffer until output is back on the
        // page writer.
        JspWriter _originalOut = out;
        request.getSession(true);

        try {
            out.print("\r\n\r\n\r\n");
            // The handler locals start null on every call, so each request builds new handlers;
            // the null checks only spare a rebuild when a loop body runs again within the same
            // call.
            if (__j_action == null) {
                __j_action = new ActionTag();
            }
            __j_action.setPageContext(pageContext);
            // The action tag is the root of the chain: its null parent is what stops the release
            // walk.
            __j_action.setParent(null);
            __currentTag = __j_action;
            __j_action.setId(StringUtils.valueOf("action"));
            __j_action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
            __startTagStatus = __j_action.doStartTag();
            // ActionTag cannot take a body buffer, so a buffered status is refused with
            // JspTagException, which the catch block hands to the page exception handler.
            if (__startTagStatus == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            // Looked up in any scope once the action tag has started; the same variable is read
            // again after the end tag.
            MBeanDialogAction action = (MBeanDialogAction)pageContext.findAttribute("action");
            if (__startTagStatus != Tag.SKIP_BODY) {
                do {
                    // scripting variable of the action tag
                    MBeanDialogAction action1 = (MBeanDialogAction)pageContext.findAttribute("action");
                    out.print("\r\n");
                    if (__j_declareBean == null) {
                        __j_declareBean = new DeclareBeanTag();
                    }
                    __j_declareBean.setPageContext(pageContext);
                    // The parent link tells the nested handler its enclosing tag and lets the
                    // release walk climb from here to the action tag.
                    __j_declareBean.setParent(__j_action);
                    __currentTag = __j_declareBean;
                    // The bean comes from the action attribute; if no "action" attribute is found,
                    // action1 is null, getMBean throws NullPointerException, and the catch block
                    // handles it.
                    __j_declareBean.setBean(action1.getMBean());
                    __j_declareBean.setClass(StringUtils.valueOf("weblogic.management.descriptors.webapp.WebResourceCollectionMBean"));
                    __startTagStatus = __j_declareBean.doStartTag();
                    if (__startTagStatus == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    // SKIP_BODY jumps straight to doEndTag, so the page and everything inside it
                    // are never started.
                    if (__startTagStatus != Tag.SKIP_BODY) {
                        do {
                            out.print("\r\n\r\n");
                            if (__j_page == null) {
                                __j_page = new PageTag();
                            }
                            __j_page.setPageContext(pageContext);
                            __j_page.setParent(__j_declareBean);
                            __currentTag = __j_page;
                            // PageTag also refuses a buffered body, so its status goes through the
                            // same check as the other non-buffering handlers.
                            __startTagStatus = __j_page.doStartTag();
                            if (__startTagStatus == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (__startTagStatus != Tag.SKIP_BODY) {
                                do {
                                    out.print("\r\n  ");
                                    if (__j_mainDialog == null) {
                                        __j_mainDialog = new DialogTag();
                                    }
                                    __j_mainDialog.setPageContext(pageContext);
                                    __j_mainDialog.setParent(__j_page);
                                    __currentTag = __j_mainDialog;
                                    __mainDialogStatus = __j_mainDialog.doStartTag();
                                    // Both EVAL_BODY_INCLUDE and EVAL_BODY_BUFFERED enter the
                                    // body; only the buffered case swaps the writer.
                                    if (__mainDialogStatus != Tag.SKIP_BODY) {
                                        if (__mainDialogStatus == BodyTag.EVAL_BODY_BUFFERED) {
                                           // From here until the matching pop, everything the body
                                           // prints lands in the main dialog's buffer instead of
                                           // the page output.
                                           out = pageContext.pushBody();
                                           __j_mainDialog.setBodyContent((BodyContent)out);
                                           __j_mainDialog.doInitBody();
                                        }
                                        // the buffered body is popped on every way out of the body
                                        try {
                                            // The body runs at least once and repeats while
                                            // doAfterBody returns EVAL_BODY_AGAIN, recreating
                                            // nothing but resetting the inner handlers each pass.
                                            do {
                                                out.print("\r\n    ");
                                                if (__j_configDialog == null) {
                                                    __j_configDialog = new DialogTag();
                                                }
                                                __j_configDialog.setPageContext(pageContext);
                                                __j_configDialog.setParent(__j_mainDialog);
                                                __currentTag = __j_configDialog;
                                                // The "config" name is the only attribute set on
                                                // this dialog; the main dialog gets none.
                                                __j_configDialog.setName(StringUtils.valueOf("config"));
                                                __configDialogStatus = __j_configDialog.doStartTag();
                                                if (__configDialogStatus != Tag.SKIP_BODY) {
                                                    if (__configDialogStatus == BodyTag.EVAL_BODY_BUFFERED) {
                                                       // A second push nests inside the first when both
                                                       // dialogs buffer, so up to two buffers can be open
                                                       // at once.
                                                       out = pageContext.pushBody();
                                                       __j_configDialog.setBodyContent((BodyContent)out);
                                                       __j_configDialog.doInitBody();
                                                    }
                                                    try {
                                                        do {
                                                            out.print("\r\n      ");
                                                            if (__j_mainTable == null) {
                                                                __j_mainTable = new ThreeColumnFormTag();
                                                            }
                                                            __j_mainTable.setPageContext(pageContext);
                                                            __j_mainTable.setParent(__j_configDialog);
                                                            __currentTag = __j_mainTable;
                                                            // The form handler refuses buffering like the
                                                            // action, bean and page handlers, so it has no body
                                                            // buffer to pop.
                                                            __startTagStatus = __j_mainTable.doStartTag();
                                                            if (__startTagStatus == BodyTag.EVAL_BODY_BUFFERED) {
                                                                throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                            }
                                                            if (__startTagStatus != Tag.SKIP_BODY) {
                                                                do {
                                                                    out.print("\r\n        ");
                                                                    // One ReflectingControlTag instance serves all four
                                                                    // controls in turn; it is released after each use
                                                                    // and then given its page context, parent and
                                                                    // attribute again before the next start.
                                                                    if (__j_name == null) {
                                                                        __j_name = new ReflectingControlTag();
                                                                    }
                                                                    __j_name.setPageContext(pageContext);
                                                                    __j_name.setParent(__j_mainTable);
                                                                    __currentTag = __j_name;
                                                                    // The attribute string is the only setting that
                                                                    // differs between the four controls, which run in
                                                                    // order ResourceName, Description, UrlPatterns,
                                                                    // HttpMethods.
                                                                    __j_name.setAttribute(StringUtils.valueOf("ResourceName"));
                                                                    __startTagStatus = __j_name.doStartTag();
                                                                    // The control has an empty body, so instead of a
                                                                    // body loop its start status is passed to
                                                                    // StandardTagLib.fakeEmptyBodyTag before doEndTag is
                                                                    // called.
                                                                    StandardTagLib.fakeEmptyBodyTag(pageContext, __j_name, __startTagStatus, true);
                                                                    // SKIP_PAGE clears the current handler, releases
                                                                    // this control and every ancestor up to the action
                                                                    // tag, and returns; the enclosing finally blocks
                                                                    // still pop any dialog buffers on the way out.
                                                                    if (__j_name.doEndTag() == Tag.SKIP_PAGE) {
                                                                        __currentTag = null;
                                                                        _releaseTags(__j_name);
                                                                        return;
                                                                    }
                                                                    // Stepping back to the parent before release means a
                                                                    // later exception releases only handlers that are
                                                                    // still open, not this finished one.
                                                                    __currentTag = __j_name.getParent();
                                                                    __j_name.release();
                                                                    out.print("\r\n        ");
                                                                    if (__j_name == null) {
                                                                        __j_name = new ReflectingControlTag();
                                                                    }
                                                                    __j_name.setPageContext(pageContext);
                                                                    __j_name.setParent(__j_mainTable);
                                                                    __currentTag = __j_name;
                                                                    __j_name.setAttribute(StringUtils.valueOf("Description"));
                                                                    __startTagStatus = __j_name.doStartTag();
                                                                    StandardTagLib.fakeEmptyBodyTag(pageContext, __j_name, __startTagStatus, true);
                                                                    if (__j_name.doEndTag() == Tag.SKIP_PAGE) {
                                                                        __currentTag = null;
                                                                        _releaseTags(__j_name);
                                                                        return;
                                                                    }
                                                                    __currentTag = __j_name.getParent();
                                                                    __j_name.release();
                                                                    out.print("\r\n        ");
                                                                    if (__j_name == null) {
                                                                        __j_name = new ReflectingControlTag();
                                                                    }
                                                                    __j_name.setPageContext(pageContext);
                                                                    __j_name.setParent(__j_mainTable);
                                                                    __currentTag = __j_name;
                                                                    __j_name.setAttribute(StringUtils.valueOf("UrlPatterns"));
                                                                    __startTagStatus = __j_name.doStartTag();
                                                                    StandardTagLib.fakeEmptyBodyTag(pageContext, __j_name, __startTagStatus, true);
                                                                    if (__j_name.doEndTag() == Tag.SKIP_PAGE) {
                                                                        __currentTag = null;
                                                                        _releaseTags(__j_name);
                                                                        return;
                                                                    }
                                                                    __currentTag = __j_name.getParent();
                                                                    __j_name.release();
                                                                    out.print("\r\n        ");
                                                                    if (__j_name == null) {
                                                                        __j_name = new ReflectingControlTag();
                                                                    }
                                                                    __j_name.setPageContext(pageContext);
                                                                    __j_name.setParent(__j_mainTable);
                                                                    __currentTag = __j_name;
                                                                    __j_name.setAttribute(StringUtils.valueOf("HttpMethods"));
                                                                    __startTagStatus = __j_name.doStartTag();
                                                                    StandardTagLib.fakeEmptyBodyTag(pageContext, __j_name, __startTagStatus, true);
                                                                    if (__j_name.doEndTag() == Tag.SKIP_PAGE) {
                                                                        __currentTag = null;
                                                                        _releaseTags(__j_name);
                                                                        return;
                                                                    }
                                                                    __currentTag = __j_name.getParent();
                                                                    __j_name.release();
                                                                    out.print("\r\n      ");
                                                                } while (__j_mainTable.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                            }
                                                            // The form's end tag runs whether or not its body
                                                            // was skipped; SKIP_PAGE releases from the form
                                                            // upward and ends the response.
                                                            if (__j_mainTable.doEndTag() == Tag.SKIP_PAGE) {
                                                                __currentTag = null;
                                                                _releaseTags(__j_mainTable);
                                                                return;
                                                            }
                                                            __currentTag = __j_mainTable.getParent();
                                                            __j_mainTable.release();
                                                            out.print("\r\n    ");
                                                        } while (__j_configDialog.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                    } finally {
                                                        // Tests the config dialog's own status, because the
                                                        // shared status now holds whatever the last control
                                                        // returned.
                                                        if (__configDialogStatus == BodyTag.EVAL_BODY_BUFFERED) {
                                                            // Popping restores the writer that was current
                                                            // before this dialog's push, so the next literal
                                                            // goes to the main dialog's buffer or the page.
                                                            out = pageContext.popBody();
                                                        }
                                                    }
                                                }
                                                // Runs after the pop, so anything the dialog writes
                                                // in its end tag goes to the enclosing writer.
                                                if (__j_configDialog.doEndTag() == Tag.SKIP_PAGE) {
                                                    __currentTag = null;
                                                    _releaseTags(__j_configDialog);
                                                    return;
                                                }
                                                __currentTag = __j_configDialog.getParent();
                                                __j_configDialog.release();
                                                out.print("\r\n  ");
                                            } while (__j_mainDialog.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        } finally {
                                            // Pops the main dialog's buffer on normal exit, an
                                            // early return or an exception alike, so the page
                                            // writer is restored before the end tag.
                                            if (__mainDialogStatus == BodyTag.EVAL_BODY_BUFFERED) {
                                                out = pageContext.popBody();
                                            }
                                        }
                                    }
                                    // A SKIP_PAGE here releases from the main dialog up through
                                    // the page, bean declaration and action tag.
                                    if (__j_mainDialog.doEndTag() == Tag.SKIP_PAGE) {
                                        __currentTag = null;
                                        _releaseTags(__j_mainDialog);
                                        return;
                                    }
                                    __currentTag = __j_mainDialog.getParent();
                                    __j_mainDialog.release();
                                    out.print("\r\n  ");
                                } while (__j_page.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            }
                            // The page handler ends after every pass of its body, and on SKIP_PAGE
                            // the chain from the page upward is released.
                            if (__j_page.doEndTag() == Tag.SKIP_PAGE) {
                                __currentTag = null;
                                _releaseTags(__j_page);
                                return;
                            }
                            __currentTag = __j_page.getParent();
                            __j_page.release();
                            out.print("\r\n\r\n");
                        } while (__j_declareBean.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    }
                    // The bean declaration closes before the action's doAfterBody decides whether
                    // the whole nest runs again.
                    if (__j_declareBean.doEndTag() == Tag.SKIP_PAGE) {
                        __currentTag = null;
                        _releaseTags(__j_declareBean);
                        return;
                    }
                    __currentTag = __j_declareBean.getParent();
                    __j_declareBean.release();
                    out.print("\r\n");
                } while (__j_action.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
            }
            // Closing the root: on SKIP_PAGE only the action tag itself remains to release.
            if (__j_action.doEndTag() == Tag.SKIP_PAGE) {
                __currentTag = null;
                _releaseTags(__j_action);
                return;
            }
            __currentTag = __j_action.getParent();
            __j_action.release();
            // Read again after the end tag so the variable reflects any change the tag made while
            // closing.
            action = (MBeanDialogAction)pageContext.findAttribute("action");
            out.print("\r\n");
        }
        catch (Throwable t) {
            // Pops zero, one or two buffers depending on which dialogs were buffering when the
            // failure came, stopping once the writer is the original page writer.
            while ((out != null) && (out != _originalOut)) {
                out = pageContext.popBody();
            }
            // Releases from the innermost open handler upward; after the action tag has closed
            // this reference is null and nothing is released.
            _releaseTags(__currentTag);
            ((PageContextImpl)pageContext).handlePageException(t);
        }
    }

    /**
     * Releases a handler and each of its ancestors in order, from the given tag to the root; a
     * null argument releases nothing. Started from the last control, the walk releases the
     * control, form, config dialog, main dialog, page, bean declaration and action tag, seven
     * handlers in all.
     */
    private static void _releaseTags(Tag currentTag)
    {
        Tag nextTag = null;
while (currentTag != null) {
    nextTag = currentTag;
    // The parent is read before release, since a released handler may no longer report its parent.
    currentTag = currentTag.getParent();
    try {
        // A failure in one release is swallowed so the remaining ancestors are still released.
        nextTag.release();
    } catch (Exception e) {}
}
}

    /**
     * Same staleness test without needing a servlet instance, using the supplied checker and the
     * same fixed arguments as _isStale.
     */
    public static boolean _staticIsStale(StaleChecker sc) {

        // The path and the three stamp arguments must match those in _isStale exactly, otherwise
        // the instance and static checks can give different answers.
        if (sc.isResourceStale(
                                "/war/webapp/WebResourceCollection.jsp",
                                1077838327171L,
                                "7.0.5.0",
                                "America/Los_Angeles")) {
            return true;
        }
         
        return false;
    }

}
