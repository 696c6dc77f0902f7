/*
 * Renders the console page for editing an EJB query method. It looks up an MBeanDialogAction under
 * the name "action" and declares that action's MBean as a QueryMethodMBean. Inside a page tag it
 * writes header links with a create link for MethodParamsMBean, then a "config" dialog holding a
 * three-column form with reflecting controls for MethodName and MethodIntf. _jspService takes each
 * custom tag through the same cycle: set page context and parent, doStartTag, repeat the body
 * while doAfterBody asks, doEndTag, then release. __currentParent always points at the innermost
 * open tag, so that on an early SKIP_PAGE or an exception _releaseTags can release every open tag
 * up to the root. _isStale and _staticIsStale ask a StaleChecker whether the page's JSP resource
 * is stale.
 */
package weblogic.management.console.webapp._ejb._ejb20;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.MBeanDialogAction;
import weblogic.management.console.tags.CreateSingletonLinkTag;
import weblogic.management.console.tags.HeaderLinksTag;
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
 * Extends JspBase for the servlet entry points and implements StaleIndicator so that _isStale can
 * be called on an instance.
 */
public final class __querymethod extends JspBase implements StaleIndicator{
	

    /**
     * Casts the servlet context to StaleChecker, so a context of another type throws
     * ClassCastException. Otherwise it returns the checker's verdict for the page resource path
     * with fixed arguments.
     */
    public boolean _isStale() {
        StaleChecker sc = (StaleChecker)getServletConfig().getServletContext();
        Object id_ = null;
        long lastModified_ = 0L;
        if (sc.isResourceStale("/ejb/ejb20/QueryMethod.jsp", 1077838324031L, "7.0.5.0", "America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * Writes the page in tag-nesting order. Each tag's body is written only when its doStartTag
     * does not return SKIP_BODY. Any doEndTag that returns SKIP_PAGE releases the open tags and
     * returns at once, so nothing after that point is written.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {
        getServletConfig().getServletContext();
        Tag __currentParent = null;
        int __parentAction = 0;
        int __currentAction = 0;
        int __startBufferAction = 0;
        int __endBufferAction = 0;
        int __iterateAction = 0;
        int __initAction = javax.servlet.jsp.tagext.Tag.SKIP_BODY;
        ActionTag __actionTag = null;
        DeclareBeanTag __declareBeanTag = null;
        DialogTag __dialogTag = null;
        ThreeColumnFormTag __threeColumnFormTag = null;
        HeaderLinksTag __headerLinksTag = null;
        CreateSingletonLinkTag __createSingletonLinkTag = null;
        DialogTag __dialogTag2 = null;
        ReflectingControlTag __reflectingControlTag = null;
        PageTag __pageTag = null;
        __querymethod __pagePage = this;
        // Uses "/common/error.jsp" as the error page, requires a session, and uses an 8192-byte
        // auto-flushing buffer. An exception passed to handlePageException in the catch block is
        // routed through this page context.
        PageContext __pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        // The starting writer is kept so the catch block can pop any pushed body content until out
        // is this writer again.
        JspWriter __originalOut = __pageContext.getOut();
        JspWriter out = __originalOut;
        // Creates the session if none exists, matching the session requirement given to
        // getPageContext.
        request.getSession(true);
        try {
            out.print("\r\n\r\n\r\n");
            javax.servlet.jsp.tagext.BodyContent __bodyOuter_ = null;
            // Every handler local is null on entry, so each first use creates a fresh instance per
            // request.
            if (__actionTag == null)
                __actionTag = new ActionTag();
            __actionTag.setPageContext(__pageContext);
            __actionTag.setParent(null);
            __currentParent = __actionTag;
            __actionTag.setId(StringUtils.valueOf("action"));
            __actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
            int __eventCode = __actionTag.doStartTag();
            // ActionTag is handled as a plain Tag with no body buffer. Returning
            // EVAL_BODY_BUFFERED is rejected here rather than silently writing the body
            // unbuffered. The same guard follows every other non-dialog start tag.
            if(__eventCode == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            // The lookup comes after doStartTag, which is given the id "action" and the action
            // class. findAttribute searches page, request, session and application scope in turn.
            MBeanDialogAction action = (MBeanDialogAction)__pageContext.findAttribute("action");
            if(__eventCode != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            do {
                // The action is read again on each pass of the body, so every repetition sees the
                // current value of the "action" attribute.
                MBeanDialogAction loopAction = (MBeanDialogAction)__pageContext.findAttribute("action");
                out.print("\r\n");
                if (__declareBeanTag == null)
                    __declareBeanTag = new DeclareBeanTag();
                __declareBeanTag.setPageContext(__pageContext);
                __declareBeanTag.setParent(__actionTag);
                __currentParent = __declareBeanTag;
                // If no "action" attribute is found, loopAction is null and this throws. The catch
                // block then sends that exception to the error page.
                __declareBeanTag.setBean(loopAction.getMBean());
                __declareBeanTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.ejb20.QueryMethodMBean"));
                __eventCode = __declareBeanTag.doStartTag();
                if(__eventCode == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                if(__eventCode != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                // This is a do-while, so once doStartTag allows the body, it runs at least once.
                // It repeats only while doAfterBody returns EVAL_BODY_AGAIN.
                do {
                out.print("\r\n\r\n");
                if (__pageTag == null)
                    __pageTag = new PageTag();
                __pageTag.setPageContext(__pageContext);
                __pageTag.setParent(__declareBeanTag);
                __currentParent = __pageTag;
                __eventCode = __pageTag.doStartTag();
                if(__eventCode == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                if(__eventCode != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                do {
                out.print("\r\n  ");
                if (__headerLinksTag == null)
                    __headerLinksTag = new HeaderLinksTag();
                __headerLinksTag.setPageContext(__pageContext);
                __headerLinksTag.setParent(__pageTag);
                __currentParent = __headerLinksTag;
                __eventCode = __headerLinksTag.doStartTag();
                if(__eventCode == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                if(__eventCode != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                do {
                out.print("\r\n    ");
                if (__createSingletonLinkTag == null)
                    __createSingletonLinkTag = new CreateSingletonLinkTag();
                __createSingletonLinkTag.setPageContext(__pageContext);
                __createSingletonLinkTag.setParent(__headerLinksTag);
                __currentParent = __createSingletonLinkTag;
                __createSingletonLinkTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.ejb20.MethodParamsMBean"));
                __eventCode = __createSingletonLinkTag.doStartTag();
                if(__eventCode == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.CreateSingletonLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                // On SKIP_PAGE, __currentParent is cleared and the chain from this tag upward is
                // released explicitly. This stops the catch block from releasing the same tags
                // again.
                if(__createSingletonLinkTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    __currentParent = null;
                    _releaseTags(__createSingletonLinkTag);
                    return;
                }
                // The parent is restored before release, so __currentParent is right even if a
                // later step throws.
                __currentParent = __createSingletonLinkTag.getParent();
                __createSingletonLinkTag.release();
                out.print("\r\n  ");
                } while (__headerLinksTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                }
                if(__headerLinksTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    __currentParent = null;
                    _releaseTags(__headerLinksTag);
                    return;
                }
                __currentParent = __headerLinksTag.getParent();
                __headerLinksTag.release();
                out.print("\r\n  ");
                if (__dialogTag == null)
                    __dialogTag = new DialogTag();
                __dialogTag.setPageContext(__pageContext);
                // The outer dialog hangs off the page tag, not the header links, because the
                // header links tag is already closed here.
                __dialogTag.setParent(__pageTag);
                __currentParent = __dialogTag;
                int __dialogEventCode = __dialogTag.doStartTag();
                // DialogTag may ask for buffering, so there is no exception guard here. On
                // EVAL_BODY_BUFFERED, out is switched to a pushed BodyContent handed to the tag
                // before doInitBody, and later body text goes into that buffer.
                if(__dialogEventCode != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    if(__dialogEventCode == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        out = __pageContext.pushBody();
                        __dialogTag.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
                        __dialogTag.doInitBody();
                    }
                    // The finally block pops the buffer only if one was pushed. That way out goes
                    // back to the enclosing writer whether the body finishes or throws.
                    try {
                    do {
                out.print("\r\n    ");
                if (__dialogTag2 == null)
                    __dialogTag2 = new DialogTag();
                __dialogTag2.setPageContext(__pageContext);
                __dialogTag2.setParent(__dialogTag);
                __currentParent = __dialogTag2;
                // The inner dialog is named "config" and nests inside the outer dialog. It has its
                // own event code so that each dialog's pop decision depends only on its own start
                // result.
                __dialogTag2.setName(StringUtils.valueOf("config"));
                int __dialog2EventCode = __dialogTag2.doStartTag();
                if(__dialog2EventCode != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    if(__dialog2EventCode == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        out = __pageContext.pushBody();
                        __dialogTag2.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
                        __dialogTag2.doInitBody();
                    }
                    try {
                    do {
                out.print("\r\n      ");
                if (__threeColumnFormTag == null)
                    __threeColumnFormTag = new ThreeColumnFormTag();
                __threeColumnFormTag.setPageContext(__pageContext);
                __threeColumnFormTag.setParent(__dialogTag2);
                __currentParent = __threeColumnFormTag;
                __eventCode = __threeColumnFormTag.doStartTag();
                if(__eventCode == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                if(__eventCode != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                do {
                out.print("\r\n        ");
                if (__reflectingControlTag == null)
                    __reflectingControlTag = new ReflectingControlTag();
                __reflectingControlTag.setPageContext(__pageContext);
                __reflectingControlTag.setParent(__threeColumnFormTag);
                __currentParent = __reflectingControlTag;
                __reflectingControlTag.setAttribute(StringUtils.valueOf("MethodName"));
                // This control has no body loop. Its start code goes to
                // StandardTagLib.fakeEmptyBodyTag along with the page context and the handler.
                StandardTagLib.fakeEmptyBodyTag(__pageContext, __reflectingControlTag, __reflectingControlTag.doStartTag(), true);
                if(__reflectingControlTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    __currentParent = null;
                    _releaseTags(__reflectingControlTag);
                    return;
                }
                __currentParent = __reflectingControlTag.getParent();
                __reflectingControlTag.release();
                out.print("\r\n        ");
                // __reflectingControlTag is no longer null here, so the same handler is reused
                // after its release. Page context, parent and attribute are set again before the
                // second doStartTag, now for MethodIntf.
                if (__reflectingControlTag == null)
                    __reflectingControlTag = new ReflectingControlTag();
                __reflectingControlTag.setPageContext(__pageContext);
                __reflectingControlTag.setParent(__threeColumnFormTag);
                __currentParent = __reflectingControlTag;
                __reflectingControlTag.setAttribute(StringUtils.valueOf("MethodIntf"));
                StandardTagLib.fakeEmptyBodyTag(__pageContext, __reflectingControlTag, __reflectingControlTag.doStartTag(), true);
                if(__reflectingControlTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    __currentParent = null;
                    _releaseTags(__reflectingControlTag);
                    return;
                }
                __currentParent = __reflectingControlTag.getParent();
                __reflectingControlTag.release();
                out.print("\r\n      ");
                } while (__threeColumnFormTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                }
                if(__threeColumnFormTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    __currentParent = null;
                    _releaseTags(__threeColumnFormTag);
                    return;
                }
                __currentParent = __threeColumnFormTag.getParent();
                __threeColumnFormTag.release();
                out.print("\r\n    ");
                    } while (__dialogTag2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                    } finally {
                    // The pop pairs with the pushBody on the inner dialog and runs only when that
                    // dialog's start code was EVAL_BODY_BUFFERED.
                    if(__dialog2EventCode == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                        out = __pageContext.popBody();
                    }
                }
                if(__dialogTag2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    __currentParent = null;
                    _releaseTags(__dialogTag2);
                    return;
                }
                __currentParent = __dialogTag2.getParent();
                __dialogTag2.release();
                out.print("\r\n  ");
                    } while (__dialogTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                    } finally {
                    // Same pairing for the outer dialog. Because the inner finally has already
                    // run, this pop returns out to the writer that was in use before the outer
                    // dialog started.
                    if(__dialogEventCode == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                        out = __pageContext.popBody();
                    }
                }
                if(__dialogTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    __currentParent = null;
                    _releaseTags(__dialogTag);
                    return;
                }
                __currentParent = __dialogTag.getParent();
                __dialogTag.release();
                out.print("\r\n");
                } while (__pageTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                }
                if(__pageTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    __currentParent = null;
                    _releaseTags(__pageTag);
                    return;
                }
                __currentParent = __pageTag.getParent();
                __pageTag.release();
                out.print("\r\n\r\n");
                } while (__declareBeanTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                }
                if(__declareBeanTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    __currentParent = null;
                    _releaseTags(__declareBeanTag);
                    return;
                }
                __currentParent = __declareBeanTag.getParent();
                __declareBeanTag.release();
                out.print("\r\n");
            } while (__actionTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            }
            // The outermost tag's end check. A SKIP_PAGE here skips only the final line break.
            if(__actionTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                __currentParent = null;
                _releaseTags(__actionTag);
                return;
            }
            __currentParent = __actionTag.getParent();
            __actionTag.release();
            action = (MBeanDialogAction)__pageContext.findAttribute("action");
            out.print("\r\n");
        } catch (Throwable pageException) {
            // Unwind any pushed body content back to the page writer
            while(out != null && out != __originalOut)
                out = __pageContext.popBody();

            // __currentParent may be null if the failure came before the action tag was set up.
            // _releaseTags then does nothing, and the page-context error handling still runs.
            _releaseTags(__currentParent);
            ((PageContextImpl)__pageContext).handlePageException(pageException);
        }
    }

    /**
     * Walks up the getParent chain, reading each parent before releasing the current tag.
     * Exceptions thrown by release are ignored, so one failing handler does not stop its ancestors
     * from being released. For example, a failure inside a reflecting control releases seven tags:
     * the control, three-column form, inner dialog, outer dialog, page, bean declaration and
     * action, whose parent is null.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag currentParent) {
        while(currentParent != null) {
            javax.servlet.jsp.tagext.Tag oldParent = currentParent;
            currentParent = currentParent.getParent();
            try {
                oldParent.release();
            } catch(Exception e) {
            }
        }
    }

    /**
     * The static form of _isStale. It takes the StaleChecker as an argument, so no servlet
     * instance or config is needed, and it checks the same resource path with the same fixed
     * arguments.
     */
    public static boolean _staticIsStale(StaleChecker sc) {
        Object id_ = null;
        long lastModified_ = 0L;
        if (sc.isResourceStale("/ejb/ejb20/QueryMethod.jsp", 1077838324031L, "7.0.5.0", "America/Los_Angeles"))
            return true;
        return false;
    }

}
