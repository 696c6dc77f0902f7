/*
 * Renders the console page for one connector security permission by running a fixed nesting of
 * custom tags in document order: an action tag that publishes an MBeanDialogAction under the page
 * attribute "action", a bean declaration bound to that action's MBean, a page, an outer dialog, a
 * dialog named "config", a three-column form, and two reflecting controls for the Description and
 * SecurityPermissionSpec attributes. Each tag gets the page context and its parent, then goes
 * through the start, repeat-body and end protocol, with literal line breaks and indentation
 * written between tags. When any end tag returns SKIP_PAGE, rendering stops after that tag and its
 * ancestors are released. The two staleness methods ask a StaleChecker whether the page resource
 * is stale.
 */
package weblogic.management.console.webapp._connector;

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
 * Servlet form of the page; implementing StaleIndicator lets the container ask it about staleness
 * through _isStale.
 */
public final class __securitypermission extends JspBase implements StaleIndicator {

    /**
     * Gets the checker by casting the servlet context, so this relies on the context implementing
     * StaleChecker; the result is exactly what isResourceStale reports for this page path and the
     * fixed stamp, release string and zone passed to it.
     */
    public boolean _isStale() {
        StaleChecker sct = (StaleChecker) getServletConfig().getServletContext();
        if (sct.isResourceStale("/connector/SecurityPermission.jsp", 1077838320546L, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }

        return false;
    }

    /**
     * Serves one request: it builds the page context, walks the tag tree, and on any Throwable
     * unwinds pushed bodies and releases open tags before handing the error to the page context.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        getServletConfig().getServletContext();
        // Holds the innermost tag that has started but not yet ended, so the catch block knows
        // which chain of parents to release.
        Tag _currTag_ = null;
        // Each handler starts null and is created on first use, so a body that repeats reuses the
        // same instance instead of allocating a new one.
        ActionTag actionTag = null;
        DeclareBeanTag declareBeanTag = null;
        DialogTag dialogTag = null;
        ThreeColumnFormTag formTag = null;
        DialogTag configDialogTag = null;
        ReflectingControlTag controlTag = null;
        PageTag pageTag = null;

        // Arguments in order: this servlet, request, response, error page /common/error.jsp,
        // session needed, an 8192-byte buffer, and autoflush on.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext
                (this, request, response, "/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Keeps the base writer so the catch block can pop pushed bodies until out is back to it.
        JspWriter firstOut = out;
        // Creates a session if none exists, matching the session the page context was asked to
        // use.
        request.getSession(true);
        try {
            out.print("\r\n\r\n\r\n\r\n");

            // <console:action id="action" class="...MBeanDialogAction">
            if (actionTag == null) {
                actionTag = new ActionTag();
            }
            actionTag.setPageContext(pageContext);
            actionTag.setParent(null);
            _currTag_ = actionTag;
            actionTag.setId(StringUtils.valueOf("action"));
            actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
            // ActionTag is a plain Tag, so a buffered-body result breaks its contract and is
            // reported as a JspTagException instead of being buffered.
            int actionStatus = actionTag.doStartTag();
            if (actionStatus == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

            // Reads the object the action tag stored under its id; it is read again at the start
            // of each body pass and after the end tag, so the local always reflects the current
            // attribute.
            MBeanDialogAction action = (MBeanDialogAction) pageContext.findAttribute("action");
            if (actionStatus != Tag.SKIP_BODY) {
                // The body runs at least once and repeats only while doAfterBody returns
                // EVAL_BODY_AGAIN.
                do {
                    action = (MBeanDialogAction) pageContext.findAttribute("action");
                    out.print("\r\n");

                    // <console:declareBean bean="<%= action.getMBean() %>" class="...SecurityPermissionMBean"/>
                    if (declareBeanTag == null) {
                        declareBeanTag = new DeclareBeanTag();
                    }
                    declareBeanTag.setPageContext(pageContext);
                    declareBeanTag.setParent(actionTag);
                    _currTag_ = declareBeanTag;
                    // Binds the bean to the MBean of the action found above; a null action throws
                    // here, and the catch block sends that exception to the error page.
                    declareBeanTag.setBean(action.getMBean());
                    declareBeanTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.connector.SecurityPermissionMBean"));
                    int beanStatus = declareBeanTag.doStartTag();
                    if (beanStatus == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }

                    // SKIP_BODY only skips the loop; doEndTag below still runs for this tag.
                    if (beanStatus != Tag.SKIP_BODY) {
                        do {
                            out.print("\r\n\r\n");

                            // <console:page>
                            if (pageTag == null) {
                                pageTag = new PageTag();
                            }
                            pageTag.setPageContext(pageContext);
                            pageTag.setParent(declareBeanTag);
                            _currTag_ = pageTag;
                            int pageStatus = pageTag.doStartTag();
                            if (pageStatus == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }

                            if (pageStatus != Tag.SKIP_BODY) {
                                do {
                                    out.print("\r\n  ");

                                    // <console:dialog>
                                    if (dialogTag == null) {
                                        dialogTag = new DialogTag();
                                    }
                                    dialogTag.setPageContext(pageContext);
                                    dialogTag.setParent(pageTag);
                                    _currTag_ = dialogTag;
                                    int dialogStatus = dialogTag.doStartTag();
                                    // DialogTag may buffer its body: on EVAL_BODY_BUFFERED, output
                                    // is redirected into a pushed BodyContent that the tag
                                    // receives before doInitBody.
                                    if (dialogStatus != Tag.SKIP_BODY) {
                                        if (dialogStatus == BodyTag.EVAL_BODY_BUFFERED) {
                                            out = pageContext.pushBody();
                                            dialogTag.setBodyContent((BodyContent) out);
                                            dialogTag.doInitBody();
                                        }

                                        // The matching finally pops that body whether the loop
                                        // ends normally or by exception, so out returns to the
                                        // enclosing writer.
                                        try {
                                            do {
                                                out.print("\r\n    ");

                                                // <console:dialog name="config">
                                                if (configDialogTag == null) {
                                                    configDialogTag = new DialogTag();
                                                }
                                                configDialogTag.setPageContext(pageContext);
                                                configDialogTag.setParent(dialogTag);
                                                _currTag_ = configDialogTag;
                                                // The inner dialog is told its name is "config"; the
                                                // outer dialog gets no name.
                                                configDialogTag.setName(StringUtils.valueOf("config"));
                                                int configStatus = configDialogTag.doStartTag();
                                                if (configStatus != Tag.SKIP_BODY) {
                                                    if (configStatus == BodyTag.EVAL_BODY_BUFFERED) {
                                                        out = pageContext.pushBody();
                                                        configDialogTag.setBodyContent((BodyContent) out);
                                                        configDialogTag.doInitBody();
                                                    }

                                                    try {
                                                        do {
                                                            out.print("\r\n      ");

                                                            if (formTag == null) {
                                                                formTag = new ThreeColumnFormTag();
                                                            }
                                                            formTag.setPageContext(pageContext);
                                                            formTag.setParent(configDialogTag);
                                                            _currTag_ = formTag;
                                                            // ThreeColumnFormTag cannot buffer either, so only
                                                            // SKIP_BODY or a plain evaluate result is accepted.
                                                            int formStatus = formTag.doStartTag();
                                                            if (formStatus == BodyTag.EVAL_BODY_BUFFERED) {
                                                                throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                            }

                                                            if (formStatus != Tag.SKIP_BODY) {
                                                                do {
                                                                    out.print("\r\n        ");

                                                                    if (controlTag == null) {
                                                                        controlTag = new ReflectingControlTag();
                                                                    }
                                                                    controlTag.setPageContext(pageContext);
                                                                    controlTag.setParent(formTag);
                                                                    _currTag_ = controlTag;
                                                                    // The control is told which MBean attribute to
                                                                    // reflect, here Description.
                                                                    controlTag.setAttribute(StringUtils.valueOf("Description"));
                                                                    // The control has no body, so its start result goes
                                                                    // to StandardTagLib.fakeEmptyBodyTag instead of a
                                                                    // body loop, and doEndTag then decides whether the
                                                                    // rest of the page renders.
                                                                    StandardTagLib.fakeEmptyBodyTag(pageContext, controlTag, controlTag.doStartTag(), true);
                                                                    if (controlTag.doEndTag() == Tag.SKIP_PAGE) {
                                                                        _currTag_ = null;
                                                                        _releaseTags(controlTag);
                                                                        return;
                                                                    }
                                                                    // Moving back to the parent means a later exception
                                                                    // releases only the tags that are still open.
                                                                    _currTag_ = controlTag.getParent();
                                                                    // Released after each use; the same instance is then
                                                                    // set up again for the second attribute.
                                                                    controlTag.release();

                                                                    out.print("\r\n        ");

                                                                    // The handler already exists from the first control,
                                                                    // so this check does not create a new one and both
                                                                    // controls share one instance.
                                                                    if (controlTag == null) {
                                                                        controlTag = new ReflectingControlTag();
                                                                    }
                                                                    controlTag.setPageContext(pageContext);
                                                                    controlTag.setParent(formTag);
                                                                    _currTag_ = controlTag;
                                                                    // Same steps as the first control, this time for
                                                                    // SecurityPermissionSpec.
                                                                    controlTag.setAttribute(StringUtils.valueOf("SecurityPermissionSpec"));
                                                                    StandardTagLib.fakeEmptyBodyTag(pageContext, controlTag, controlTag.doStartTag(), true);
                                                                    if (controlTag.doEndTag() == Tag.SKIP_PAGE) {
                                                                        _currTag_ = null;
                                                                        _releaseTags(controlTag);
                                                                        return;
                                                                    }
                                                                    _currTag_ = controlTag.getParent();
                                                                    controlTag.release();

                                                                    out.print("\r\n      ");
                                                                } while (formTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                            }
                                                            // End tag runs after the body loop, or right away if
                                                            // doStartTag returned SKIP_BODY.
                                                            if (formTag.doEndTag() == Tag.SKIP_PAGE) {
                                                                _currTag_ = null;
                                                                // Releases the form and every ancestor up to the
                                                                // action tag, because the early return skips all the
                                                                // enclosing end tags.
                                                                _releaseTags(formTag);
                                                                return;
                                                            }
                                                            _currTag_ = formTag.getParent();
                                                            formTag.release();

                                                            out.print("\r\n    ");
                                                        } while (configDialogTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                    } finally {
                                                        // restore the enclosing writer once the buffered body is done
                                                        if (configStatus == BodyTag.EVAL_BODY_BUFFERED) {
                                                            out = pageContext.popBody();
                                                        }
                                                    }
                                                }
                                                // Runs after the buffered body has already been
                                                // popped in the finally above, so end-tag output
                                                // goes to the enclosing writer.
                                                if (configDialogTag.doEndTag() == Tag.SKIP_PAGE) {
                                                    _currTag_ = null;
                                                    _releaseTags(configDialogTag);
                                                    return;
                                                }
                                                _currTag_ = configDialogTag.getParent();
                                                configDialogTag.release();

                                                out.print("\r\n  ");
                                            } while (dialogTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        } finally {
                                            // Pops only if this dialog pushed a body; for any
                                            // other start result, out was never redirected.
                                            if (dialogStatus == BodyTag.EVAL_BODY_BUFFERED) {
                                                out = pageContext.popBody();
                                            }
                                        }
                                    }
                                    // A SKIP_PAGE here ends the request after releasing the outer
                                    // dialog and its ancestors.
                                    if (dialogTag.doEndTag() == Tag.SKIP_PAGE) {
                                        _currTag_ = null;
                                        _releaseTags(dialogTag);
                                        return;
                                    }
                                    _currTag_ = dialogTag.getParent();
                                    dialogTag.release();

                                    out.print("\r\n  ");
                                } while (pageTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            }
                            // The page tag ends inside the bean declaration's body, so it closes
                            // before the bean declaration's own end tag runs.
                            if (pageTag.doEndTag() == Tag.SKIP_PAGE) {
                                _currTag_ = null;
                                _releaseTags(pageTag);
                                return;
                            }
                            _currTag_ = pageTag.getParent();
                            pageTag.release();

                            out.print("\r\n\r\n");
                        } while (declareBeanTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    }
                    // Closes the bean declaration after its body loop; the SKIP_PAGE path releases
                    // it and the action tag.
                    if (declareBeanTag.doEndTag() == Tag.SKIP_PAGE) {
                        _currTag_ = null;
                        _releaseTags(declareBeanTag);
                        return;
                    }
                    _currTag_ = declareBeanTag.getParent();
                    declareBeanTag.release();

                    out.print("\r\n");
                } while (actionTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
            }
            // Outermost tag: once it ends without SKIP_PAGE, the whole tag tree has finished
            // normally.
            if (actionTag.doEndTag() == Tag.SKIP_PAGE) {
                _currTag_ = null;
                _releaseTags(actionTag);
                return;
            }
            _currTag_ = actionTag.getParent();
            actionTag.release();

            // Reads the action attribute once more after its tag has ended.
            action = (MBeanDialogAction) pageContext.findAttribute("action");

            out.print("\r\n");
        } catch (Throwable e) {
            // Pops bodies until out is the base writer again; for example, a failure inside the
            // form while both dialogs buffer pops twice. A null out also stops the loop.
            for (; (out != null) && (out != firstOut); out = pageContext.popBody());
            // Releases the failing tag and all its ancestors; null, when no tag is open, releases
            // nothing.
            _releaseTags(_currTag_);
            ((PageContextImpl) pageContext).handlePageException(e);
        }
    }

    /**
     * Walks from the given tag up through getParent and releases each one. The parent is read
     * before release, so the walk does not depend on what release leaves behind. An Exception from
     * one release is caught, so the rest of the chain is still released. A null argument does
     * nothing.
     */
    private static void _releaseTags(Tag currentTag) {
        while (currentTag != null) {
            Tag priorTag = currentTag;
            currentTag = currentTag.getParent();
            try {
                priorTag.release();
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Same check as _isStale, but the caller passes in the checker, so no servlet instance or
     * context lookup is needed.
     */
    public static boolean _staticIsStale(StaleChecker sct) {
        if (sct.isResourceStale("/connector/SecurityPermission.jsp", 1077838320546L, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }

        return false;
    }
}
