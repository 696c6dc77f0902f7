/*
 * Renders a console page for editing an EJB module entry. The tags nest in this order: an action
 * tag, a bean declaration, a page, an outer dialog, an inner dialog named "config", a three-column
 * form, and two reflecting controls for ModuleURI and AltDDURI. Each tag goes through the JSP tag
 * lifecycle: page context and parent are set, then attributes, then doStartTag, then a body loop
 * repeated while doAfterBody returns EVAL_BODY_AGAIN, then doEndTag and release. The local
 * activeTag tracks the innermost open tag so that the failure path and _releaseTags can release
 * the open chain. _isStale and _staticIsStale report whether the page resource has changed.
 */
package weblogic.management.console.webapp._application;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

public final class __ejbmodule extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
    /**
     * The servlet context is cast to StaleChecker, so this only works in a container whose context
     * implements that interface; any other context throws ClassCastException here. The result is
     * whatever isResourceStale returns for the page path and the fixed stamp arguments.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker sci=(weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
        java.io.File f = null;
        long lastModified=0;
        // These arguments are identical to those in _staticIsStale; if one copy changes, the other
        // must change with it or the two checks will disagree.
        if (sci.isResourceStale("/application/EJBModule.jsp",1077838320015L,"7.0.5.0","America/Los_Angeles"))
            return true;
        return false;
    }
    /**
     * Each nesting level first writes its literal text and then drives the child tag. When any
     * tag's doEndTag returns SKIP_PAGE, the method releases the open chain and returns early, so
     * no text after that tag is written. Any Throwable thrown from the body ends in the catch
     * block, which unwinds buffers and tags before passing the error on.
     */
    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {
        ServletConfig config = getServletConfig();
        ServletContext ctx = config.getServletContext();
        // out is reassigned whenever a dialog pushes or pops a body buffer, so it always points at
        // the writer for the current nesting level.
        JspWriter out = null;
        PageContext pageContext = null;
        // Invariant: activeTag is the innermost tag whose lifecycle has begun and which has not
        // been released yet, or null. Each step below updates it before starting a tag and moves
        // it to the parent after releasing one, so the catch block always releases exactly the
        // tags still open.
        Tag activeTag = null;
        // Each __bodyCntN holds the doStartTag result of the tag with the matching number. The
        // value is reused after the body loop to decide whether a pushed body must be popped.
        // There is no counter for tag 6, because its start result goes straight to
        // fakeEmptyBodyTag.
        int __bodyCnt1 = 0;
        int __bodyCnt2 = 0;
        int __bodyCnt3 = 0;
        int __bodyCnt4 = 0;
        int __bodyCnt5 = 0;
        int __bodyCnt7 = 0;
        weblogic.management.console.tags.deprecated.ActionTag actionTag1=null;
        weblogic.management.console.tags.deprecated.DeclareBeanTag declareBeanTag2=null;
        weblogic.management.console.tags.form.DialogTag dialogTag3=null;
        weblogic.management.console.tags.form.ThreeColumnFormTag threeColumnFormTag4=null;
        weblogic.management.console.tags.form.DialogTag dialogTag5=null;
        weblogic.management.console.tags.form.ReflectingControlTag reflectingControlTag6=null;
        weblogic.management.console.tags.deprecated.PageTag pageTag7=null;
        // The arguments set "/common/error.jsp" as the error page, require a session, and use an
        // 8192-character autoflushing buffer. Exceptions handed to handlePageException at the end
        // are routed through this configuration.
        pageContext=JspFactory.getDefaultFactory().getPageContext(this,request,response,"/common/error.jsp",true,8192,true);
        // original_out records the page-level writer. The failure handler pops bodies until out
        // matches it again, which puts the page writer back no matter how deep the failure
        // happened.
        JspWriter original_out = out = pageContext.getOut();
        // getSession(true) creates a session when the request has none, so later session-scoped
        // lookups such as findAttribute always have a session to search.
        HttpSession session = request.getSession(true);
        try{
            out.print("\r\n" +
                "\r\n" +
                "\r\n");
            // ActionTag
            if(actionTag1 == null){
                actionTag1=new weblogic.management.console.tags.deprecated.ActionTag();
            }
            actionTag1.setPageContext(pageContext);
            actionTag1.setParent(null);
            activeTag = actionTag1;
            // Attribute name="id" value="action"
            actionTag1.setId(weblogic.utils.StringUtils.valueOf("action"));
            // Attribute name="class" value="weblogic.management.console.actions.mbean.MBeanDialogAction"
            actionTag1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
            // ActionTag is driven as a plain Tag with no body buffer. A start result of
            // EVAL_BODY_BUFFERED is therefore rejected with JspTagException, which the catch block
            // sends to the error page.
            __bodyCnt1 = actionTag1.doStartTag();
            if(__bodyCnt1 == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class "+"weblogic.management.console.tags.deprecated.ActionTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            weblogic.management.console.actions.mbean.MBeanDialogAction action=null;
            // findAttribute searches the page, request, session and application scopes in that
            // order. The lookup comes after doStartTag so it can see whatever the tag stored under
            // the id "action". If nothing is found the local is null, and action.getMBean() below
            // then throws into the catch block.
            action=(weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
            if(__bodyCnt1 != Tag.SKIP_BODY) {
                do {
                    // The lookup is repeated on every pass of the body loop, so a repeated body
                    // sees the value currently in scope rather than the one read before the loop.
                    action=(weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
                    out.print("\r\n" +
                        "");
                    // DeclareBeanTag
                    if(declareBeanTag2 == null){
                        declareBeanTag2=new weblogic.management.console.tags.deprecated.DeclareBeanTag();
                    }
                    declareBeanTag2.setPageContext(pageContext);
                    declareBeanTag2.setParent(actionTag1);
                    activeTag = declareBeanTag2;
                    // Attribute name="bean" value='<%= action.getMBean() %>'
                    declareBeanTag2.setBean(action.getMBean());
                    // Attribute name="class" value="weblogic.management.descriptors.application.EJBModuleMBean"
                    declareBeanTag2.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.application.EJBModuleMBean"));
                    __bodyCnt2 = declareBeanTag2.doStartTag();
                    if(__bodyCnt2 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.deprecated.DeclareBeanTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    if(__bodyCnt2 != Tag.SKIP_BODY) {
                        do {
                            out.print("\r\n" +
                                "\r\n");
                            // PageTag
                            if(pageTag7 == null){
                                pageTag7=new weblogic.management.console.tags.deprecated.PageTag();
                            }
                            pageTag7.setPageContext(pageContext);
                            pageTag7.setParent(declareBeanTag2);
                            activeTag = pageTag7;
                            // The page tag takes no attributes. Like the action tag, it must not
                            // return EVAL_BODY_BUFFERED.
                            __bodyCnt7 = pageTag7.doStartTag();
                            if(__bodyCnt7 == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException("Since tag class "+"weblogic.management.console.tags.deprecated.PageTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if(__bodyCnt7 != Tag.SKIP_BODY) {
                                do {
                                    out.print("\r\n" +
                                        "  ");
                                    // DialogTag
                                    if(dialogTag3 == null){
                                        dialogTag3=new weblogic.management.console.tags.form.DialogTag();
                                    }
                                    dialogTag3.setPageContext(pageContext);
                                    dialogTag3.setParent(pageTag7);
                                    activeTag = dialogTag3;
                                    // Unlike the tags above, DialogTag may buffer its body, so
                                    // EVAL_BODY_BUFFERED is accepted here instead of rejected.
                                    __bodyCnt3 = dialogTag3.doStartTag();
                                    if(__bodyCnt3 != Tag.SKIP_BODY) {
                                        if (__bodyCnt3 == BodyTag.EVAL_BODY_BUFFERED) {
                                            // After pushBody, out is the tag's BodyContent.
                                            // Everything printed inside this dialog goes into that
                                            // buffer rather than the response, until the finally
                                            // block pops it and the tag decides in doEndTag what
                                            // to emit.
                                            out = pageContext.pushBody();
                                            dialogTag3.setBodyContent((BodyContent)out);
                                            dialogTag3.doInitBody();
                                        }
                                        // The finally block pops the body even when the nested
                                        // tags throw. Without it, out would stay pointed at this
                                        // dialog's buffer and the outer levels would write into
                                        // the wrong place.
                                        try {
                                            do {
                                                out.print("\r\n" +
                                                    "    ");
                                                // DialogTag
                                                if(dialogTag5 == null){
                                                    dialogTag5=new weblogic.management.console.tags.form.DialogTag();
                                                }
                                                dialogTag5.setPageContext(pageContext);
                                                dialogTag5.setParent(dialogTag3);
                                                activeTag = dialogTag5;
                                                // Attribute name="name" value="config"
                                                dialogTag5.setName(weblogic.utils.StringUtils.valueOf("config"));
                                                __bodyCnt5 = dialogTag5.doStartTag();
                                                if(__bodyCnt5 != Tag.SKIP_BODY) {
                                                    if (__bodyCnt5 == BodyTag.EVAL_BODY_BUFFERED) {
                                                        out = pageContext.pushBody();
                                                        dialogTag5.setBodyContent((BodyContent)out);
                                                        dialogTag5.doInitBody();
                                                    }
                                                    try {
                                                        do {
                                                            out.print("\r\n" +
                                                                "      ");
                                                            // ThreeColumnFormTag
                                                            if(threeColumnFormTag4 == null){
                                                                threeColumnFormTag4=new weblogic.management.console.tags.form.ThreeColumnFormTag();
                                                            }
                                                            threeColumnFormTag4.setPageContext(pageContext);
                                                            threeColumnFormTag4.setParent(dialogTag5);
                                                            activeTag = threeColumnFormTag4;
                                                            // The three-column form is driven as a plain Tag, so
                                                            // it must not return EVAL_BODY_BUFFERED.
                                                            __bodyCnt4 = threeColumnFormTag4.doStartTag();
                                                            if(__bodyCnt4 == BodyTag.EVAL_BODY_BUFFERED) {
                                                                throw new JspTagException("Since tag class "+"weblogic.management.console.tags.form.ThreeColumnFormTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                            }
                                                            if(__bodyCnt4 != Tag.SKIP_BODY) {
                                                                do {
                                                                    out.print("\r\n" +
                                                                        "        ");
                                                                    // ReflectingControlTag
                                                                    if(reflectingControlTag6 == null){
                                                                        reflectingControlTag6=new weblogic.management.console.tags.form.ReflectingControlTag();
                                                                    }
                                                                    reflectingControlTag6.setPageContext(pageContext);
                                                                    reflectingControlTag6.setParent(threeColumnFormTag4);
                                                                    activeTag = reflectingControlTag6;
                                                                    // Attribute name="attribute" value="ModuleURI"
                                                                    reflectingControlTag6.setAttribute(weblogic.utils.StringUtils.valueOf("ModuleURI"));
                                                                    // The control has no body in the page. Instead of a
                                                                    // body loop, its doStartTag result is handed,
                                                                    // together with the page context, to
                                                                    // StandardTagLib.fakeEmptyBodyTag, and doEndTag is
                                                                    // called right after.
                                                                    weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext,reflectingControlTag6,reflectingControlTag6.doStartTag(),true);
                                                                    // On SKIP_PAGE, activeTag is cleared and
                                                                    // _releaseTags walks from this control up through
                                                                    // every ancestor to actionTag1, releasing each one.
                                                                    // The method then returns without writing the rest
                                                                    // of the page.
                                                                    if(reflectingControlTag6.doEndTag() == Tag.SKIP_PAGE) {
                                                                        activeTag = null;
                                                                        _releaseTags(reflectingControlTag6);
                                                                        return;
                                                                    }
                                                                    // activeTag moves to the parent before release. That
                                                                    // way, if a later step throws, the catch block
                                                                    // releases the form and its ancestors but not this
                                                                    // control a second time.
                                                                    activeTag = reflectingControlTag6.getParent();
                                                                    reflectingControlTag6.release();
                                                                    out.print(" \r\n" +
                                                                        "        ");
                                                                    // ReflectingControlTag, the same instance is reused
                                                                    if(reflectingControlTag6 == null){
                                                                        reflectingControlTag6=new weblogic.management.console.tags.form.ReflectingControlTag();
                                                                    }
                                                                    reflectingControlTag6.setPageContext(pageContext);
                                                                    reflectingControlTag6.setParent(threeColumnFormTag4);
                                                                    activeTag = reflectingControlTag6;
                                                                    // Attribute name="attribute" value="AltDDURI"
                                                                    reflectingControlTag6.setAttribute(weblogic.utils.StringUtils.valueOf("AltDDURI"));
                                                                    weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext,reflectingControlTag6,reflectingControlTag6.doStartTag(),true);
                                                                    if(reflectingControlTag6.doEndTag() == Tag.SKIP_PAGE) {
                                                                        activeTag = null;
                                                                        _releaseTags(reflectingControlTag6);
                                                                        return;
                                                                    }
                                                                    activeTag = reflectingControlTag6.getParent();
                                                                    reflectingControlTag6.release();
                                                                    out.print("\r\n" +
                                                                        "      ");
                                                                } while(threeColumnFormTag4.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                                            }
                                                            // The form's end tag is checked for SKIP_PAGE with
                                                            // the same release-and-return pattern. It runs only
                                                            // after the body loop has ended with a result other
                                                            // than EVAL_BODY_AGAIN.
                                                            if(threeColumnFormTag4.doEndTag() == Tag.SKIP_PAGE) {
                                                                activeTag = null;
                                                                _releaseTags(threeColumnFormTag4);
                                                                return;
                                                            }
                                                            activeTag = threeColumnFormTag4.getParent();
                                                            threeColumnFormTag4.release();
                                                            out.print("\r\n" +
                                                                "    ");
                                                        } while(dialogTag5.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                                    } finally {
                                                        // A body is popped only if doStartTag actually
                                                        // pushed one. If the tag chose to evaluate its body
                                                        // unbuffered, popping here would remove the
                                                        // enclosing dialog's buffer instead.
                                                        if (__bodyCnt5 == BodyTag.EVAL_BODY_BUFFERED) {
                                                            out = pageContext.popBody();
                                                        }
                                                    }
                                                }
                                                if(dialogTag5.doEndTag() == Tag.SKIP_PAGE) {
                                                    activeTag = null;
                                                    _releaseTags(dialogTag5);
                                                    return;
                                                }
                                                activeTag = dialogTag5.getParent();
                                                dialogTag5.release();
                                                out.print("\r\n" +
                                                    "  ");
                                            } while(dialogTag3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                        } finally {
                                            // This pops the outer dialog's buffer, so out again
                                            // points at the writer that was in use before this
                                            // dialog started.
                                            if (__bodyCnt3 == BodyTag.EVAL_BODY_BUFFERED) {
                                                out = pageContext.popBody();
                                            }
                                        }
                                    }
                                    if(dialogTag3.doEndTag() == Tag.SKIP_PAGE) {
                                        activeTag = null;
                                        _releaseTags(dialogTag3);
                                        return;
                                    }
                                    activeTag = dialogTag3.getParent();
                                    dialogTag3.release();
                                    out.print("\r\n" +
                                        "  ");
                                } while(pageTag7.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                            }
                            if(pageTag7.doEndTag() == Tag.SKIP_PAGE) {
                                activeTag = null;
                                _releaseTags(pageTag7);
                                return;
                            }
                            activeTag = pageTag7.getParent();
                            pageTag7.release();
                            out.print("\r\n" +
                                "\r\n");
                        } while(declareBeanTag2.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                    }
                    if(declareBeanTag2.doEndTag() == Tag.SKIP_PAGE) {
                        activeTag = null;
                        _releaseTags(declareBeanTag2);
                        return;
                    }
                    activeTag = declareBeanTag2.getParent();
                    declareBeanTag2.release();
                    out.print("\r\n" +
                        "");
                } while(actionTag1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            }
            // When the outermost tag ends, every nested tag has already been released, so on
            // SKIP_PAGE only actionTag1 remains in the chain to release.
            if(actionTag1.doEndTag() == Tag.SKIP_PAGE) {
                activeTag = null;
                _releaseTags(actionTag1);
                return;
            }
            activeTag = actionTag1.getParent();
            actionTag1.release();
            // The action is looked up again from scope after the action tag has closed.
            action=(weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
            out.print("\r\n");
        } catch (Throwable e) {
            while (out != null && out != original_out) out = pageContext.popBody();

            // By this point the line above has popped each body still pushed, starting with the
            // innermost. This loop then walks activeTag up through its parents, releasing each
            // tag. Release exceptions are swallowed so that one failure does not leave ancestors
            // unreleased. Afterwards the original Throwable goes to handlePageException on the
            // container's PageContextImpl, which routes it using the error-page setting given in
            // getPageContext.
            while(activeTag != null) {
                Tag popTag = activeTag;
                activeTag = activeTag.getParent();
                try {
                    popTag.release();
                } catch (Exception ee) {
                        /* ignore */
                    }
            }
            ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
        }
    }
    /**
     * Releases the given tag and every ancestor reachable through getParent, ending at a tag whose
     * parent is null; a null argument does nothing. The parent is read before release is called,
     * so the walk does not depend on the tag's state after release. Exceptions from release are
     * ignored so the remaining ancestors are still released.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag current)
    {
        Tag t = null;
        while (current != null) {
            t = current;
            current = current.getParent();
            try {t.release();} catch (Exception ek) {}
        }
    }
    /**
     * This static form takes the StaleChecker directly, so staleness can be checked without a
     * servlet instance or servlet config. It returns the same answer as _isStale for the same
     * checker.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
        java.io.File f = null;
        long lastModified=0;

        if (sci.isResourceStale("/application/EJBModule.jsp",1077838320015L,"7.0.5.0","America/Los_Angeles"))
            return true;
        return false;
    }
}
