/*
 * Renders a console form for editing a web application's user data constraint. It finds the
 * MBeanDialogAction stored under "action" and hands its MBean to a DeclareBeanTag typed as
 * UserDataConstraintMBean. Around that it nests a page tag, two dialog tags and a three-column
 * form holding reflecting controls for the Description and TransportGuarantee attributes.
 * _jspService drives each tag through the start, body, after-body and end calls, keeping
 * currentTag on the innermost open tag so that _releaseTags can release it and its ancestors when
 * the page stops early or fails. _isStale and _staticIsStale ask a StaleChecker whether the page's
 * source resource is stale; one takes the checker from the servlet context, the other as an
 * argument.
 */
package weblogic.management.console.webapp._war._webapp;

import java.io.IOException;

import javax.servlet.ServletContext;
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
 * Generated from JSP
 * Source: war/webapp/UserDataConstraint.jsp
 */
public final class __userdataconstraint extends JspBase
  implements StaleIndicator {

    /**
     * Indicate if this JSP page is stale.
     *
     * @return Boolean indicating whether the page is stale.
     */
    public boolean _isStale() {

        ServletContext application =
            this.getServletConfig().getServletContext();

        // The servlet context is cast to StaleChecker, so this method only works when the
        // container's context implements that interface; otherwise the cast throws
        // ClassCastException.
        StaleChecker checker = (StaleChecker)application;
        Object lock = null;
        long oldTime = 0;

        // The answer comes only from the checker: the path, the long value and the two strings are
        // fixed arguments passed unchanged, and _staticIsStale makes the identical call, so both
        // methods agree for the same checker.
        if (checker.isResourceStale("/war/webapp/UserDataConstraint.jsp", 1077838327125L, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }

        return false;
    }

    /**
     * Service method for JSP servlet.
     *
     * @param request HTTP request
     * @param response HTTP response
     * @exception IOException I/O exception
     * @exception ServletException Servlet exception
     */
    public void _jspService(HttpServletRequest request,
                            HttpServletResponse response)
        throws IOException, ServletException 
    {
        ServletContext application = this.getServletConfig().getServletContext();

        // currentTag always names the innermost tag that has been started and not yet released;
        // the catch block and every SKIP_PAGE exit depend on it to release exactly the chain of
        // open tags.
        Tag currentTag = null;
        // _jspx_eval_tag0 is shared by the ActionTag, DeclareBeanTag, ThreeColumnFormTag and both
        // reflecting controls, so it holds only the latest of those start results; tag2 and tag3
        // stay separate because the dialogs' finally blocks read them after inner tags have run.
        int _jspx_eval_tag0 = 0;
        int _jspx_eval_tag1 = 0;
        int _jspx_eval_tag2 = 0;
        int _jspx_eval_tag3 = 0;
        ActionTag ag = null;
        DeclareBeanTag bean = null;
        ThreeColumnFormTag tab1 = null;
        DialogTag dialog = null;
        DialogTag dialog2 = null;
        ReflectingControlTag reflect = null;
        PageTag page = null;

        JspFactory factory = JspFactory.getDefaultFactory();
        __userdataconstraint _jsp_initializer = this;
        // Uncaught errors are routed to /common/error.jsp, the page takes part in a session, and
        // output is buffered in 8192 bytes with autoflush on, following the argument order of
        // JspFactory.getPageContext.
        PageContext pageContext =
            factory.getPageContext(this, request, response,
                                  "/common/error.jsp",
                                  true, 8192, true);

        JspWriter out = pageContext.getOut();
        // toClient keeps the writer that reaches the response, so the catch block can pop pushed
        // body buffers until out is back to it.
        JspWriter toClient = out;
        // Creates a session if none exists before any output is written, while the response can
        // still carry the session cookie.
        request.getSession(true);

        try {
            out.print("\r\n\r\n\r\n");

            ag = new ActionTag();
            ag.setPageContext(pageContext);
            ag.setParent(null);
            currentTag = ag;
            // The action is published under the id "action", and every later lookup uses that same
            // name, so the two strings must match.
            ag.setId(StringUtils.valueOf("action"));
            ag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));

            _jspx_eval_tag0 = ag.doStartTag();

            // ActionTag is not a BodyTag, so a buffered start result is rejected here instead of
            // pushing a body buffer that no tag could receive.
            if (_jspx_eval_tag0 == BodyTag.EVAL_BODY_BUFFERED)
            { throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); }
            MBeanDialogAction action = (MBeanDialogAction) pageContext.findAttribute("action");
            if (_jspx_eval_tag0 != Tag.SKIP_BODY)
            {
                do {
                    // The action is looked up again on each pass because the ActionTag may replace
                    // the attribute between iterations; findAttribute searches page, request,
                    // session and application scopes in turn and returns null if none holds it.
                    action = (MBeanDialogAction) pageContext.findAttribute("action");

                    out.print("\r\n");

                    // Each tag object is created on first use and reused on later passes of the
                    // enclosing loop; release() runs after every end tag, and setPageContext and
                    // setParent re-initialise it before the next start.
                    if (bean == null) {
                        bean = new DeclareBeanTag();
                    }
                    bean.setPageContext(pageContext);
                    bean.setParent(ag);
                    currentTag = bean;
                    // The bean is the MBean of the action found above, so with no "action"
                    // attribute present this call throws and control moves to the catch block with
                    // currentTag on the bean tag.
                    bean.setBean(action.getMBean());
                    bean.setClass(StringUtils.valueOf("weblogic.management.descriptors.webapp.UserDataConstraintMBean"));

                    _jspx_eval_tag0 = bean.doStartTag();
                    if (_jspx_eval_tag0 == BodyTag.EVAL_BODY_BUFFERED)
                    { throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); }
                    else if (_jspx_eval_tag0 != Tag.SKIP_BODY) {
                        do {
                            out.print("\r\n\r\n");

                            if (page == null) {
                                page = new PageTag();
                            }
                            page.setPageContext(pageContext);
                            page.setParent(bean);
                            currentTag = page;

                            _jspx_eval_tag1 = page.doStartTag();
                            if (_jspx_eval_tag1 == BodyTag.EVAL_BODY_BUFFERED)
                            { throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); }
                            else if (_jspx_eval_tag1 != Tag.SKIP_BODY) {
                                do {
                                    out.print("\r\n  ");

                                    if (dialog == null) {
                                        dialog = new DialogTag();
                                    }
                                    dialog.setPageContext(pageContext);
                                    dialog.setParent(page);
                                    currentTag = dialog;

                                    _jspx_eval_tag2 = dialog.doStartTag();

                                    // A DialogTag may ask for a buffered body: pushBody then
                                    // replaces out with a new BodyContent, the tag receives it,
                                    // and doInitBody runs before the first pass, so everything
                                    // printed in the body lands in that buffer instead of the
                                    // client writer.
                                    if (_jspx_eval_tag2 != Tag.SKIP_BODY) {
                                        if (_jspx_eval_tag2 == BodyTag.EVAL_BODY_BUFFERED)
                                        {
                                            out = pageContext.pushBody();
                                            dialog.setBodyContent((BodyContent) out);
                                            dialog.doInitBody();
                                        }
                                        // The try/finally pairs each pushBody with a popBody even
                                        // when the body throws, keeping the page context's writer
                                        // stack balanced.
                                        try {
                                            do {
                                                out.print("\r\n    ");

                                                if (dialog2 == null) {
                                                    dialog2 = new DialogTag();
                                                }
                                                dialog2.setPageContext(pageContext);
                                                dialog2.setParent(dialog);
                                                currentTag = dialog2;
                                                // The inner dialog is named "config"; the outer
                                                // dialog is given no name.
                                                dialog2.setName(StringUtils.valueOf("config"));

                                                _jspx_eval_tag3 = dialog2.doStartTag();

                                                if (_jspx_eval_tag3 != Tag.SKIP_BODY) {
                                                    if (_jspx_eval_tag3 == BodyTag.EVAL_BODY_BUFFERED)
                                                    {
                                                        out = pageContext.pushBody();
                                                        dialog2.setBodyContent((BodyContent) out);
                                                        dialog2.doInitBody();
                                                    }
                                                    try {
                                                        do {
                                                            out.print("\r\n      ");

                                                            if (tab1 == null) {
                                                                tab1 = new ThreeColumnFormTag();
                                                            }
                                                            tab1.setPageContext(pageContext);
                                                            tab1.setParent(dialog2);
                                                            currentTag = tab1;

                                                            _jspx_eval_tag0 = tab1.doStartTag();

                                                            // ThreeColumnFormTag is not a BodyTag either, so a
                                                            // buffered start result is treated as an error.
                                                            if (_jspx_eval_tag0 == BodyTag.EVAL_BODY_BUFFERED)
                                                            {
                                                                throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                            }
                                                            if (_jspx_eval_tag0 != Tag.SKIP_BODY) {

                                                                do {
                                                                    out.print("\r\n        ");

                                                                    if (reflect == null) {
                                                                        reflect = new ReflectingControlTag();
                                                                    }
                                                                    reflect.setPageContext(pageContext);
                                                                    reflect.setParent(tab1);
                                                                    currentTag = reflect;

                                                                    // Each ReflectingControlTag is bound to a single
                                                                    // MBean attribute by name: Description here and
                                                                    // TransportGuarantee for the second control.
                                                                    reflect.setAttribute(StringUtils.valueOf("Description"));

                                                                    _jspx_eval_tag0 = reflect.doStartTag();
                                                                    // The control has no body; its start result goes to
                                                                    // StandardTagLib.fakeEmptyBodyTag together with the
                                                                    // page context before its end tag runs.
                                                                    StandardTagLib.fakeEmptyBodyTag(pageContext, reflect, _jspx_eval_tag0, true);

                                                                    // A SKIP_PAGE from any end tag stops the page:
                                                                    // currentTag is cleared, _releaseTags releases this
                                                                    // tag and every ancestor up to the ActionTag, and
                                                                    // the method returns without writing the remaining
                                                                    // template text.
                                                                    if (reflect.doEndTag() == Tag.SKIP_PAGE) {
                                                                        currentTag = null;
                                                                        _releaseTags(reflect);
                                                                        return;
                                                                    }
                                                                    // The parent is read before release(), so currentTag
                                                                    // moves back to the form tag even if release clears
                                                                    // the parent link.
                                                                    currentTag = reflect.getParent(); reflect.release();
                                                                    out.print("\r\n        ");

                                                                    if (reflect == null) {
                                                                        reflect = new ReflectingControlTag();
                                                                    }
                                                                    // The same instance serves the second control; after
                                                                    // the release above it is reset with the page
                                                                    // context, parent and new attribute name.
                                                                    reflect.setPageContext(pageContext);
                                                                    reflect.setParent(tab1);
                                                                    currentTag = reflect;

                                                                    reflect.setAttribute(StringUtils.valueOf("TransportGuarantee"));

                                                                    _jspx_eval_tag0 = reflect.doStartTag();
                                                                    StandardTagLib.fakeEmptyBodyTag(pageContext, reflect, _jspx_eval_tag0, true);

                                                                    if (reflect.doEndTag() == Tag.SKIP_PAGE) {
                                                                        currentTag = null;
                                                                        _releaseTags(reflect);
                                                                        return;
                                                                    }
                                                                    currentTag = reflect.getParent(); reflect.release();
                                                                    out.print("\r\n      ");

                                                                } while (tab1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                            }

                                                            if (tab1.doEndTag() == Tag.SKIP_PAGE) {
                                                                currentTag = null;
                                                                _releaseTags(tab1);
                                                                return;
                                                            }
                                                            currentTag = tab1.getParent(); tab1.release();
                                                            out.print("\r\n    ");

                                                        } while (dialog2.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                    } finally {
                                                        // Pops only when this dialog's start returned
                                                        // EVAL_BODY_BUFFERED, matching the push; otherwise
                                                        // out is still the enclosing writer and must stay in
                                                        // place.
                                                        if (_jspx_eval_tag3 == BodyTag.EVAL_BODY_BUFFERED) {
                                                            out = pageContext.popBody();
                                                        }
                                                    }
                                                }

                                                if (dialog2.doEndTag() == Tag.SKIP_PAGE) {
                                                    currentTag = null;
                                                    _releaseTags(dialog2);
                                                    return;
                                                }
                                                currentTag = dialog2.getParent(); dialog2.release();
                                                out.print("\r\n  ");

                                            } while (dialog.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        } finally {
                                            // Same pairing for the outer dialog: after the inner
                                            // dialog's finally has run, this pop restores the
                                            // writer that was current before the outer push.
                                            if (_jspx_eval_tag2 == BodyTag.EVAL_BODY_BUFFERED) {
                                                out = pageContext.popBody();
                                            }
                                        }
                                    }

                                    if (dialog.doEndTag() == Tag.SKIP_PAGE) {
                                        currentTag = null;
                                        _releaseTags(dialog);
                                        return;
                                    }
                                    currentTag = dialog.getParent(); dialog.release();
                                    out.print("\r\n  ");

                                } while (page.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            }

                            if (page.doEndTag() == Tag.SKIP_PAGE) {
                                currentTag = null;
                                _releaseTags(page);
                                return;
                            }
                            currentTag = page.getParent(); page.release();
                            out.print("\r\n\r\n");

                        } while (bean.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    }
                    if (bean.doEndTag() == Tag.SKIP_PAGE) {
                        currentTag = null;
                        _releaseTags(bean);
                        return;
                    }
                    currentTag = bean.getParent(); bean.release();

                    out.print("\r\n");

                } while (ag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);

            }

            if (ag.doEndTag() == Tag.SKIP_PAGE) {
                currentTag = null;
                _releaseTags(ag);
                return;
            }

            // After the ActionTag ends, currentTag becomes its parent, which is null because the
            // tag was given no parent, so no open tag remains.
            currentTag = ag.getParent(); ag.release();

            action = (MBeanDialogAction) pageContext.findAttribute("action");

            out.print("\r\n");

        } catch (Throwable t) {
            // unwind any body content still pushed onto the page context
            while (out != null && out != toClient) {
                // Each pop undoes one pushed BodyContent; for example, a failure inside the config
                // dialog with both dialogs buffering takes two pops before out equals toClient
                // again.
                out = pageContext.popBody();
            }
            // Releases the innermost open tag and all its ancestors; if the failure came before
            // any tag started, currentTag is null and nothing is released.
            _releaseTags(currentTag);
            ((PageContextImpl) pageContext).handlePageException(t);
        }
    }


    /**
     * Walks from the given tag up through getParent, releasing each. The parent is read before
     * release so the walk continues even if release clears it, exceptions from release are ignored
     * so one failing tag does not stop the rest, and a null argument does nothing.
     */
    private static void _releaseTags(Tag currentTag)
    {
        while (currentTag != null) {
            Tag tag = currentTag;
            currentTag = currentTag.getParent();
            try {
                tag.release();
            } catch (Exception ex) { }
        }
    }


    
    /**
     * Indicate if the JSP page is stale.
     *
     * @param checker stale checker
     * @return Boolean indicating whether the page is stale.
     */
    public static boolean _staticIsStale(StaleChecker checker)
    {
        Object lock = null;
        long oldTime = 0;

        // Performs the same check as _isStale, but with a checker supplied by the caller, so it
        // needs no servlet config or instance.
        if (checker.isResourceStale("/war/webapp/UserDataConstraint.jsp", 1077838327125L, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }

        return false;
    }
}
