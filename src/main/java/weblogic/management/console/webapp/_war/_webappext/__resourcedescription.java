/*
 * Renders a resource-description settings page by driving a fixed tree of console tag handlers
 * through the standard JSP tag lifecycle inside one service call. An action tag publishes an
 * object under the page attribute "action". Its MBean is declared as a bean and wrapped in a page
 * tag. That page tag holds a header-links tag with a create-singleton link, then two nested dialog
 * tags with a three-column form of two reflecting controls. The service method keeps a pointer to
 * the innermost open tag so that a SKIP_PAGE result or any throwable can release that tag and all
 * of its ancestors. Two stale checks, one per instance and one static, ask the server's checker
 * whether the page's source resource has changed.
 */
package weblogic.management.console.webapp._war._webappext;

import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTag;

import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StandardTagLib;

/**
 * Implementing StaleIndicator lets the container ask this servlet whether it must be reloaded,
 * through _isStale or the static variant that takes the checker directly.
 */
public final class __resourcedescription extends JspBase implements weblogic.servlet.jsp.StaleIndicator
{

    public boolean _isStale() {

        // The servlet context is cast to StaleChecker, so this method requires a container whose
        // context implements that interface; any other context type makes the cast throw
        // ClassCastException.
        weblogic.servlet.jsp.StaleChecker __sc = (weblogic.servlet.jsp.StaleChecker)
        getServletConfig().getServletContext();
        java.io.InputStream __is = null;
        long __filesize = 0;
        ;
        // Passes the resource path and fixed reference values to the checker. A stale answer
        // yields true, and every other outcome falls through to false.
        if (__sc.isResourceStale(
                "/war/webappext/ResourceDescription.jsp",
                1077838327312L,
                "7.0.5.0", "America/Los_Angeles"))
            return true;

        return false;
    }


    /**
     * Each tag is set up in the same order: obtain the handler, set the page context, set the
     * parent, set attributes, then doStartTag. The body then runs in a do-while that repeats while
     * doAfterBody returns EVAL_BODY_AGAIN, and doEndTag follows. A SKIP_PAGE from any doEndTag
     * stops rendering at once and returns. Otherwise the handler is released and the parent
     * becomes current again. Nesting runs action, declare-bean, page, and then the header links
     * and the outer dialog side by side under the page.
     */
    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
            throws java.io.IOException, javax.servlet.ServletException
    {
        javax.servlet.ServletConfig config = getServletConfig();
        javax.servlet.ServletContext application = config.getServletContext();
        // Always points at the innermost tag that has started and not yet been released, so the
        // catch block and _releaseTags can walk from it up the parent chain.
        javax.servlet.jsp.tagext.Tag __currentTag = null;
        int __bodyCount0 = 0;
        int __bodyCount1 = 0;
        int __bodyCount2 = 0;
        int __bodyCount3 = 0;
        int __bodyCount4 = 0;
        int __bodyCount5 = 0;
        int __bodyCount6 = 0;
        // All handlers start null and are created on first use. Because they are locals, each
        // request gets fresh instances, and each handler is built at most once per request.
        weblogic.management.console.tags.deprecated.ActionTag actionTag = null;
        weblogic.management.console.tags.deprecated.DeclareBeanTag declareBeanTag0 = null;
        weblogic.management.console.tags.form.DialogTag dialogTag0 = null;
        weblogic.management.console.tags.form.ThreeColumnFormTag threeColumnFormTag = null;
        weblogic.management.console.tags.HeaderLinksTag headerLinksTag = null;
        weblogic.management.console.tags.CreateSingletonLinkTag createSingletonLinkTag = null;
        weblogic.management.console.tags.form.DialogTag dialogTag1 = null;
        weblogic.management.console.tags.form.ReflectingControlTag reflectingControlTag = null;
        weblogic.management.console.tags.deprecated.PageTag pageTag0 = null;

        __resourcedescription thisPage = this;
        // Obtains the page context with "/common/error.jsp" as the error page, a session required,
        // an 8192-byte buffer and autoflush on. Every tag and the error handling below go through
        // this one context.
        javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        javax.servlet.jsp.JspWriter out = pageContext.getOut();
        // Keeps the original page writer, because out is swapped for BodyContent objects while a
        // buffering tag's body runs and the catch block must unwind back to this writer.
        JspWriter writer = out;
        javax.servlet.http.HttpSession session = request.getSession(true);
        try {
            out.print("\r\n\r\n\r\n");

            // Local view of the object the action tag publishes. It is refreshed from the page
            // context rather than kept, because the tag may replace the attribute between phases.
            weblogic.management.console.actions.mbean.MBeanDialogAction mbeanDialogAction = null;

            if (actionTag == null) {
                actionTag = new weblogic.management.console.tags.deprecated.ActionTag();
            }
            actionTag.setPageContext(pageContext);
            actionTag.setParent(null);
            __currentTag = actionTag;
            actionTag.setId(weblogic.utils.StringUtils.valueOf("action"));
            actionTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
            // The action tag is treated as a non-buffering tag, so an EVAL_BODY_BUFFERED result is
            // rejected with a JspTagException. The catch block at the end then handles that
            // exception like any other failure.
            int __eval = actionTag.doStartTag();
            if (__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
            {
                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag " + "does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            // findAttribute searches page, request, session and application scope in that order
            // and returns null if no "action" attribute exists; the cast throws if the attribute
            // has another type.
            mbeanDialogAction = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
            if (__eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                do {

                    // Re-read on every body pass so the nested tags see whatever object the action
                    // tag currently exposes.
                    mbeanDialogAction = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");

                    out.print("\r\n");
                    if (declareBeanTag0 == null) {
                        declareBeanTag0 = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
                    }
                    declareBeanTag0.setPageContext(pageContext);
                    declareBeanTag0.setParent((javax.servlet.jsp.tagext.Tag) actionTag);
                    __currentTag = declareBeanTag0;
                    // If no "action" attribute was found, mbeanDialogAction is null here and
                    // getMBean throws a NullPointerException, which the catch block routes to the
                    // error page.
                    declareBeanTag0.setBean(mbeanDialogAction.getMBean());
                    declareBeanTag0.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.webappext.ResourceDescriptionMBean"));
                    int __eval2 = declareBeanTag0.doStartTag();
                    if (__eval2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                    {
                        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag " + "does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    if (__eval2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        do {

                            out.print("\r\n\r\n");
                            if (pageTag0 == null) {
                                pageTag0 = new weblogic.management.console.tags.deprecated.PageTag();
                            }
                            pageTag0.setPageContext(pageContext);
                            pageTag0.setParent((javax.servlet.jsp.tagext.Tag) declareBeanTag0);
                            __currentTag = pageTag0;
                            int __eval3 = pageTag0.doStartTag();
                            if (__eval3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                            {
                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag " + "does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (__eval3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                do {

                                    out.print("\r\n  ");
                                    if (headerLinksTag == null) {
                                        headerLinksTag = new weblogic.management.console.tags.HeaderLinksTag();
                                    }
                                    headerLinksTag.setPageContext(pageContext);
                                    headerLinksTag.setParent((javax.servlet.jsp.tagext.Tag) pageTag0);
                                    __currentTag = headerLinksTag;
                                    int __eval4 = headerLinksTag.doStartTag();
                                    if (__eval4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                    {
                                        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag " + "does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }
                                    if (__eval4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                        do {

                                            out.print("\r\n    ");
                                            if (createSingletonLinkTag == null) {
                                                createSingletonLinkTag = new weblogic.management.console.tags.CreateSingletonLinkTag();
                                            }
                                            createSingletonLinkTag.setPageContext(pageContext);
                                            createSingletonLinkTag.setParent((javax.servlet.jsp.tagext.Tag) headerLinksTag);
                                            __currentTag = createSingletonLinkTag;
                                            createSingletonLinkTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.webapp.ResourceRefMBean"));
                                            int __eval5 = createSingletonLinkTag.doStartTag();
                                            if (__eval5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                            {
                                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.CreateSingletonLinkTag " + "does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            // SKIP_PAGE means no more of the page may be rendered.
                                            // The link tag and every ancestor are released through
                                            // _releaseTags before returning, so nothing is left
                                            // half-initialised.
                                            if (createSingletonLinkTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                __currentTag = null;
                                                _releaseTags(createSingletonLinkTag);
                                                return;
                                            }
                                            // Moves the current-tag pointer up before releasing,
                                            // so a later failure never makes the catch block
                                            // release this handler a second time.
                                            __currentTag = createSingletonLinkTag.getParent();
                                            createSingletonLinkTag.release();
                                            out.print("\r\n  ");
                                        } while (headerLinksTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                    }
                                    if (headerLinksTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        __currentTag = null;
                                        _releaseTags(headerLinksTag);
                                        return;
                                    }
                                    __currentTag = headerLinksTag.getParent();
                                    headerLinksTag.release();
                                    out.print("\r\n  ");
                                    if (dialogTag0 == null) {
                                        dialogTag0 = new weblogic.management.console.tags.form.DialogTag();
                                    }
                                    dialogTag0.setPageContext(pageContext);
                                    // The outer dialog is a sibling of the header links. Both have
                                    // the page tag as parent, and it starts only after the
                                    // header-links tag has ended and been released.
                                    dialogTag0.setParent((javax.servlet.jsp.tagext.Tag) pageTag0);
                                    __currentTag = dialogTag0;
                                    // Dialog tags may buffer their body. For EVAL_BODY_BUFFERED,
                                    // out is swapped for a new BodyContent, handed to the tag, and
                                    // doInitBody runs once before the first body pass.
                                    int __eval5 = dialogTag0.doStartTag();
                                    if (__eval5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
                                    {
                                        if (__eval5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                        {
                                            out = pageContext.pushBody();
                                            dialogTag0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                                            dialogTag0.doInitBody();
                                        }
                                        // The finally pops the pushed BodyContent even when the
                                        // body throws, so out again names the enclosing writer
                                        // before doEndTag runs. It pops only when a push happened.
                                        try {
                                            do {

                                                out.print("\r\n    ");
                                                if (dialogTag1 == null) {
                                                    dialogTag1 = new weblogic.management.console.tags.form.DialogTag();
                                                }
                                                dialogTag1.setPageContext(pageContext);
                                                dialogTag1.setParent((javax.servlet.jsp.tagext.Tag) dialogTag0);
                                                __currentTag = dialogTag1;
                                                // The inner dialog is named "config" and nests
                                                // inside the outer dialog. If both buffer, two
                                                // BodyContents are stacked and popped in reverse
                                                // order.
                                                dialogTag1.setName(weblogic.utils.StringUtils.valueOf("config"));
                                                int __eval6 = dialogTag1.doStartTag();
                                                if (__eval6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
                                                {
                                                    if (__eval6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                                    {
                                                        out = pageContext.pushBody();
                                                        dialogTag1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                                                        dialogTag1.doInitBody();
                                                    }
                                                    try {
                                                        do {

                                                            out.print("\r\n      ");
                                                            if (threeColumnFormTag == null) {
                                                                threeColumnFormTag = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                                                            }
                                                            threeColumnFormTag.setPageContext(pageContext);
                                                            threeColumnFormTag.setParent((javax.servlet.jsp.tagext.Tag) dialogTag1);
                                                            __currentTag = threeColumnFormTag;
                                                            // The form tag is also non-buffering, so the same
                                                            // EVAL_BODY_BUFFERED rule applies and breaking it
                                                            // raises a JspTagException.
                                                            int __eval7 = threeColumnFormTag.doStartTag();
                                                            if (__eval7 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                                            {
                                                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag " + "does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                            }
                                                            if (__eval7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                                                do {

                                                                    out.print("\r\n        ");
                                                                    if (reflectingControlTag == null) {
                                                                        reflectingControlTag = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                                    }
                                                                    reflectingControlTag.setPageContext(pageContext);
                                                                    reflectingControlTag.setParent((javax.servlet.jsp.tagext.Tag) threeColumnFormTag);
                                                                    __currentTag = reflectingControlTag;
                                                                    // Each reflecting control is bound to one attribute
                                                                    // name of the declared bean; this first control is
                                                                    // bound to "JndiName".
                                                                    reflectingControlTag.setAttribute(weblogic.utils.StringUtils.valueOf("JndiName"));
                                                                    // The control has no body. Its doStartTag result
                                                                    // goes to the library helper, which handles the body
                                                                    // phase as an empty body. The cast requires the
                                                                    // handler to be a BodyTag.
                                                                    StandardTagLib.fakeEmptyBodyTag(pageContext, (javax.servlet.jsp.tagext.BodyTag) reflectingControlTag, reflectingControlTag.doStartTag(), true);
                                                                    if (reflectingControlTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                                        __currentTag = null;
                                                                        _releaseTags(reflectingControlTag);
                                                                        return;
                                                                    }
                                                                    __currentTag = reflectingControlTag.getParent();
                                                                    reflectingControlTag.release();
                                                                    out.print("\r\n        ");
                                                                    // The same handler instance is reused for the second
                                                                    // control. The null check is false here, so the
                                                                    // released handler is set up again with a new parent
                                                                    // link and attribute.
                                                                    if (reflectingControlTag == null) {
                                                                        reflectingControlTag = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                                    }
                                                                    reflectingControlTag.setPageContext(pageContext);
                                                                    reflectingControlTag.setParent((javax.servlet.jsp.tagext.Tag) threeColumnFormTag);
                                                                    __currentTag = reflectingControlTag;
                                                                    // The second control is bound to the
                                                                    // "ResourceReference" attribute and follows the same
                                                                    // empty-body and end-tag sequence as the first.
                                                                    reflectingControlTag.setAttribute(weblogic.utils.StringUtils.valueOf("ResourceReference"));
                                                                    StandardTagLib.fakeEmptyBodyTag(pageContext, (javax.servlet.jsp.tagext.BodyTag) reflectingControlTag, reflectingControlTag.doStartTag(), true);
                                                                    if (reflectingControlTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                                        __currentTag = null;
                                                                        _releaseTags(reflectingControlTag);
                                                                        return;
                                                                    }
                                                                    __currentTag = reflectingControlTag.getParent();
                                                                    reflectingControlTag.release();
                                                                    out.print("\r\n      ");
                                                                } while (threeColumnFormTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                                            }
                                                            // Ending the form closes the two-control body. A
                                                            // SKIP_PAGE here releases the form, both dialogs,
                                                            // the page, the declare-bean and the action tags.
                                                            if (threeColumnFormTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                                __currentTag = null;
                                                                _releaseTags(threeColumnFormTag);
                                                                return;
                                                            }
                                                            __currentTag = threeColumnFormTag.getParent();
                                                            threeColumnFormTag.release();
                                                            out.print("\r\n    ");
                                                        } while (dialogTag1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                                    }
                                                    finally
                                                    {
                                                        if (__eval6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                                            out = pageContext.popBody();
                                                    }
                                                }
                                                if (dialogTag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                    __currentTag = null;
                                                    _releaseTags(dialogTag1);
                                                    return;
                                                }
                                                __currentTag = dialogTag1.getParent();
                                                dialogTag1.release();
                                                out.print("\r\n  ");
                                            } while (dialogTag0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                        }
                                        finally
                                        {
                                            if (__eval5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                                out = pageContext.popBody();
                                        }
                                    }
                                    // The outer dialog ends only after the finally above has
                                    // restored out, so its doEndTag writes to the page-tag level
                                    // writer.
                                    if (dialogTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        __currentTag = null;
                                        _releaseTags(dialogTag0);
                                        return;
                                    }
                                    __currentTag = dialogTag0.getParent();
                                    dialogTag0.release();
                                    out.print("\r\n  ");
                                } while (pageTag0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                            }
                            // After the page tag ends, control returns to the declare-bean body.
                            // That body emits only line breaks around the page tag, so each pass
                            // renders the whole page again.
                            if (pageTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                __currentTag = null;
                                _releaseTags(pageTag0);
                                return;
                            }
                            __currentTag = pageTag0.getParent();
                            pageTag0.release();
                            out.print("\r\n\r\n");
                        } while (declareBeanTag0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                    }
                    if (declareBeanTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        __currentTag = null;
                        _releaseTags(declareBeanTag0);
                        return;
                    }
                    __currentTag = declareBeanTag0.getParent();
                    declareBeanTag0.release();
                    out.print("\r\n");
                } while (actionTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            }
            // The action tag is the root: getParent is null for it, so after it ends, __currentTag
            // becomes null and a later failure releases nothing.
            if (actionTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                __currentTag = null;
                _releaseTags(actionTag);
                return;
            }
            __currentTag = actionTag.getParent();
            actionTag.release();
            // Read once more after the action tag ends in case doEndTag changed the attribute. The
            // value is not used afterwards in this method.
            mbeanDialogAction = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
            out.print("\r\n");
        }
        catch (java.lang.Throwable allThrowable)
        {
            // Pops every BodyContent pushed by a buffering dialog until out is the original writer
            // again. With both dialogs buffering, this loop pops twice.
            while (out != null && out != writer)
                out = pageContext.popBody();
            // Releases the innermost open tag and all its ancestors before the exception is handed
            // on. Any exception thrown by a release is swallowed there.
            _releaseTags(__currentTag);
            ((PageContextImpl)pageContext).handlePageException(allThrowable);
        }
    }

    /**
     * Walks from the given tag to the root, releasing each handler in turn. A null argument does
     * nothing. For example, starting at the reflecting control it releases seven handlers: the
     * control, the form, the inner and outer dialogs, the page tag, the declare-bean tag and the
     * action tag.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag __currentTag) {
        while (__currentTag != null) {
            javax.servlet.jsp.tagext.Tag __parentTag = __currentTag;
            // The parent is read before release is called, so a release that clears the parent
            // link cannot cut the walk short.
            __currentTag = __currentTag.getParent();
            try {
                // An Exception from one release is ignored so the remaining ancestors are still
                // released. An Error is not caught and stops the walk.
                __parentTag.release();
            } catch (Exception e2) {
            }
        }
    }

    /**
     * Performs the same check as _isStale, but with a checker supplied by the caller instead of
     * the servlet context. It can therefore run without an initialised servlet instance.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker __sc) {
        java.io.InputStream __is = null;
        long __filesize = 0;
        ;
        if (__sc.isResourceStale(
                "/war/webappext/ResourceDescription.jsp",
                1077838327312L,
                "7.0.5.0", "America/Los_Angeles"))
            return true;

        return false;
    }

}
