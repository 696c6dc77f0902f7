/*
 * Renders a console dialog page for a web-service descriptor by running a fixed nest of custom
 * tags and printing the whitespace between them. An action tag publishes an MBeanDialogAction
 * under "action", and its MBean is declared as the page bean. Under a page tag come header links
 * for three descriptor types, then two nested dialogs holding a three-column form with four
 * reflected attribute controls. Each tag is set up, run through start, optional repeated body and
 * end, then released, while a shared tag variable tracks the innermost open tag. On SKIP_PAGE or
 * any Throwable, that variable lets the page release every open tag from the inside out.
 */
package weblogic.management.console.webapp._war._webservices;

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
 * Serves a single page; the two staleness checks give the container the same answer, one from the
 * running servlet's context and one from a checker passed in from outside.
 */
public final class __webservice extends JspBase implements StaleIndicator {
    /**
     * Gets its answer by casting the servlet context to StaleChecker and asking whether the page
     * resource differs from the recorded timestamp; a context that is not a StaleChecker makes the
     * cast throw ClassCastException.
     */
    public boolean _isStale() {
        StaleChecker sc = (StaleChecker)getServletConfig().getServletContext();
        long lastModified = 0L;
        // Returns true exactly when the checker reports the resource as stale; the timestamp and
        // the other literal arguments are passed through unchanged.
        if (sc.isResourceStale("/war/webservices/WebService.jsp", 1077838327718L, "7.0.5.0", "America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * The tag nesting here follows the element order of the page, and every level repeats one
     * lifecycle: set page context and parent, set attributes, doStartTag, loop the body while
     * doAfterBody returns EVAL_BODY_AGAIN, doEndTag, and release. A SKIP_PAGE from any doEndTag
     * ends the request at once, with nothing further written.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
                throws IOException, ServletException {
        getServletConfig().getServletContext();
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;
        PageContext pageContext = null;
        // Always points at the innermost tag whose start has run but whose release has not, so an
        // early return or the catch block can release the whole open chain through _releaseTags.
        Tag tag = null;
        int __tag_count_0 = 0;
        int __tag_count_1 = 0;
        int __tag_count_2 = 0;
        int __tag_count_3 = 0;
        int __tag_count_4 = 0;
        int __tag_count_5 = 0;
        int __tag_count_6 = 0;
        ActionTag actionTag0 = null;
        DeclareBeanTag declareBeanTag0 = null;
        DialogTag dialogTag0 = null;
        ThreeColumnFormTag threeColumnFormTag0 = null;
        HeaderLinksTag headerLinksTag0 = null;
        CreateSingletonLinkTag createSingletonLinkTag0 = null;
        DialogTag dialogTag10 = null;
        ReflectingControlTag reflectingControlTag0 = null;
        PageTag pageTag0 = null;
        // The error page is "/common/error.jsp", a session is required, the buffer is 8192 bytes
        // and autoflush is on; uncaught failures are passed to this page context below.
        pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        out = pageContext.getOut();
        _jspx_out = out;
        // Passing true creates a session when the request has none, so the tags below can rely on
        // one being present.
        request.getSession(true);

        try {
            out.print("\r\n\r\n\r\n");

            // Each handler variable starts as null and is assigned only here, so this check
            // creates each tag once per request; sibling uses later reuse the same instance after
            // release.
            if (actionTag0 == null) {
                actionTag0 = new ActionTag();
            }
            actionTag0.setPageContext(pageContext);
            actionTag0.setParent(null);
            tag = actionTag0;
            // The id "action" is the page-context attribute name under which the action tag's
            // object is looked up for the mbean variable.
            actionTag0.setId(StringUtils.valueOf("action"));
            actionTag0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
            int __retVal = actionTag0.doStartTag();
            // ActionTag does not implement BodyTag, so a buffered-body request from it is a
            // contract breach; the page fails through the catch block rather than pushing a body
            // for a plain Tag.
            if (__retVal == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

            // initialize the "mbean" scripting variable
            MBeanDialogAction mbean = (MBeanDialogAction) pageContext.findAttribute("action");

            // With SKIP_BODY the whole nested tree is skipped, and only doEndTag and release run
            // for the action tag.
            if (__retVal != Tag.SKIP_BODY) {
                do {
                    // Looked up again on every body pass, because the action tag may replace the
                    // "action" attribute between passes; findAttribute searches page, request,
                    // session and application scope in that order.
                    mbean = (MBeanDialogAction) pageContext.findAttribute("action");
                    out.print("\r\n");

                    if (declareBeanTag0 == null) {
                        declareBeanTag0 = new DeclareBeanTag();
                    }
                    declareBeanTag0.setPageContext(pageContext);
                    declareBeanTag0.setParent(actionTag0);
                    tag = declareBeanTag0;
                    // Depends on the lookup above finding an MBeanDialogAction; the returned MBean
                    // becomes the bean this tag declares under the WebServiceMBean class name.
                    declareBeanTag0.setBean(mbean.getMBean());
                    declareBeanTag0.setClass(StringUtils.valueOf("weblogic.management.descriptors.webservice.WebServiceMBean"));
                    int __retVal1 = declareBeanTag0.doStartTag();
                    if (__retVal1 == BodyTag.EVAL_BODY_BUFFERED)
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    if (__retVal1 != Tag.SKIP_BODY) {
                        do {
                            out.print("\r\n");

                            if (pageTag0 == null) {
                                pageTag0 = new PageTag();
                            }
                            pageTag0.setPageContext(pageContext);
                            pageTag0.setParent(declareBeanTag0);
                            tag = pageTag0;
                            // PageTag, like the other plain tags, is rejected if it asks for a
                            // buffered body, and its body holds both the header links and the
                            // dialogs.
                            int __retVal2 = pageTag0.doStartTag();
                            if (__retVal2 == BodyTag.EVAL_BODY_BUFFERED)
                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            if (__retVal2 != Tag.SKIP_BODY) {
                                do {
                                    out.print("\r\n\r\n  ");
                                    // The header links tag is a child of the page tag; its body
                                    // writes three create links, one per descriptor class.
                                    if (headerLinksTag0 == null) {
                                        headerLinksTag0 = new HeaderLinksTag();
                                    }
                                    headerLinksTag0.setPageContext(pageContext);
                                    headerLinksTag0.setParent(pageTag0);
                                    tag = headerLinksTag0;
                                    int __retVal3 = headerLinksTag0.doStartTag();
                                    if (__retVal3 == BodyTag.EVAL_BODY_BUFFERED)
                                        throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    if (__retVal3 != Tag.SKIP_BODY) {
                                        do {
                                            out.print("\r\n    ");
                                            if (createSingletonLinkTag0 == null) {
                                                createSingletonLinkTag0 = new CreateSingletonLinkTag();
                                            }
                                            createSingletonLinkTag0.setPageContext(pageContext);
                                            createSingletonLinkTag0.setParent(headerLinksTag0);
                                            tag = createSingletonLinkTag0;
                                            // The class name is the only attribute set; the same
                                            // handler instance is reused for the next two links
                                            // with a different class each time.
                                            createSingletonLinkTag0.setClass(StringUtils.valueOf("weblogic.management.descriptors.webservice.TypeMappingMBean"));
                                            if (createSingletonLinkTag0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.CreateSingletonLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            // These link tags have no body, so doStartTag's result
                                            // matters only for the buffered-body check, and the
                                            // end tag is run straight after it.
                                            if (createSingletonLinkTag0.doEndTag() == Tag.SKIP_PAGE) {
                                                tag = null;
                                                _releaseTags(createSingletonLinkTag0);
                                                return;
                                            }
                                            // Moves the tracked tag back to the header links tag
                                            // before releasing the link, so a failure after this
                                            // point does not release the link twice.
                                            tag = tag.getParent();
                                            createSingletonLinkTag0.release();
                                            out.print("\r\n    ");
                                            // After the first link this check is never true, so
                                            // the released instance is set up again with a fresh
                                            // page context, parent and class.
                                            if (createSingletonLinkTag0 == null) {
                                                createSingletonLinkTag0 = new CreateSingletonLinkTag();
                                            }
                                            createSingletonLinkTag0.setPageContext(pageContext);
                                            createSingletonLinkTag0.setParent(headerLinksTag0);
                                            tag = createSingletonLinkTag0;
                                            // Second link, for ComponentsMBean, following the same
                                            // start, end and release order as the first.
                                            createSingletonLinkTag0.setClass(StringUtils.valueOf("weblogic.management.descriptors.webservice.ComponentsMBean"));
                                            if (createSingletonLinkTag0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.CreateSingletonLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            if (createSingletonLinkTag0.doEndTag() == Tag.SKIP_PAGE) {
                                                tag = null;
                                                _releaseTags(createSingletonLinkTag0);
                                                return;
                                            }
                                            tag = tag.getParent();
                                            createSingletonLinkTag0.release();
                                            out.print("\r\n    ");
                                            if (createSingletonLinkTag0 == null) {
                                                createSingletonLinkTag0 = new CreateSingletonLinkTag();
                                            }
                                            createSingletonLinkTag0.setPageContext(pageContext);
                                            createSingletonLinkTag0.setParent(headerLinksTag0);
                                            tag = createSingletonLinkTag0;
                                            // Third and last link, for OperationsMBean; afterwards
                                            // the tracked tag is the header links tag again.
                                            createSingletonLinkTag0.setClass(StringUtils.valueOf("weblogic.management.descriptors.webservice.OperationsMBean"));
                                            if (createSingletonLinkTag0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.CreateSingletonLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            if (createSingletonLinkTag0.doEndTag() == Tag.SKIP_PAGE) {
                                                tag = null;
                                                _releaseTags(createSingletonLinkTag0);
                                                return;
                                            }
                                            tag = tag.getParent();
                                            createSingletonLinkTag0.release();
                                            out.print("\r\n  ");
                                        } while (headerLinksTag0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                    }
                                    // Runs once the header body has finished repeating, or right
                                    // away if doStartTag returned SKIP_BODY.
                                    if (headerLinksTag0.doEndTag() == Tag.SKIP_PAGE) {
                                        tag = null;
                                        _releaseTags(headerLinksTag0);
                                        return;
                                    }
                                    tag = tag.getParent();
                                    headerLinksTag0.release();
                                    out.print("\r\n\r\n  ");
                                    // The outer dialog hangs off the page tag, not the header
                                    // links, since the header tag has already been released and
                                    // tracked back to the page tag.
                                    if (dialogTag0 == null) {
                                        dialogTag0 = new DialogTag();
                                    }
                                    dialogTag0.setPageContext(pageContext);
                                    dialogTag0.setParent(pageTag0);
                                    tag = dialogTag0;
                                    int __retVal4 = dialogTag0.doStartTag();
                                    // DialogTag is the only tag here allowed to buffer its body,
                                    // so unlike the plain tags there is no exception for
                                    // EVAL_BODY_BUFFERED.
                                    if (__retVal4 != Tag.SKIP_BODY) {
                                        // For a buffered body, out is switched to a fresh
                                        // BodyContent and handed to the tag before doInitBody, so
                                        // everything printed inside goes into the tag's buffer
                                        // instead of the response.
                                        if (__retVal4 == BodyTag.EVAL_BODY_BUFFERED) {
                                            out = pageContext.pushBody();
                                            dialogTag0.setBodyContent((BodyContent) out);
                                            dialogTag0.doInitBody();
                                        }
                                        // The finally block pops the pushed body even if the inner
                                        // tags throw, so out is back on the enclosing writer
                                        // before control leaves this level.
                                        try {
                                            do {
                                                out.print("\r\n    ");
                                                if (dialogTag10 == null) {
                                                    dialogTag10 = new DialogTag();
                                                }
                                                dialogTag10.setPageContext(pageContext);
                                                dialogTag10.setParent(dialogTag0);
                                                tag = dialogTag10;
                                                // The inner dialog is named "config" and may buffer
                                                // on its own; with both dialogs buffering, two
                                                // bodies are stacked on top of the response writer.
                                                dialogTag10.setName(StringUtils.valueOf("config"));
                                                int __retVal5 = dialogTag10.doStartTag();
                                                if (__retVal5 != Tag.SKIP_BODY) {
                                                    if (__retVal5 == BodyTag.EVAL_BODY_BUFFERED) {
                                                        out = pageContext.pushBody();
                                                        dialogTag10.setBodyContent((BodyContent) out);
                                                        dialogTag10.doInitBody();
                                                    }
                                                    try {
                                                        do {
                                                            out.print("\r\n      ");
                                                            if (threeColumnFormTag0 == null) {
                                                                threeColumnFormTag0 = new ThreeColumnFormTag();
                                                            }
                                                            threeColumnFormTag0.setPageContext(pageContext);
                                                            threeColumnFormTag0.setParent(dialogTag10);
                                                            tag = threeColumnFormTag0;
                                                            // The form tag is a plain tag and so may not buffer,
                                                            // though its output may still land in a dialog's
                                                            // buffer through the current out.
                                                            int __retVal6 = threeColumnFormTag0.doStartTag();
                                                            if (__retVal6 == BodyTag.EVAL_BODY_BUFFERED)
                                                                throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                            if (__retVal6 != Tag.SKIP_BODY) {
                                                                do {
                                                                    out.print("\r\n        ");
                                                                    if (reflectingControlTag0 == null) {
                                                                        reflectingControlTag0 = new ReflectingControlTag();
                                                                    }
                                                                    reflectingControlTag0.setPageContext(pageContext);
                                                                    reflectingControlTag0.setParent(threeColumnFormTag0);
                                                                    tag = reflectingControlTag0;
                                                                    // Each control is given just an attribute name of
                                                                    // the declared bean, here WebServiceName, followed
                                                                    // by URI, Protocol and TargetNamespace in that
                                                                    // order.
                                                                    reflectingControlTag0.setAttribute(StringUtils.valueOf("WebServiceName"));
                                                                    // Passes the start-tag result to StandardTagLib
                                                                    // together with the page context and the handler,
                                                                    // since the control is written with no body;
                                                                    // doEndTag follows straight after.
                                                                    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControlTag0, reflectingControlTag0.doStartTag(), true);
                                                                    // A SKIP_PAGE from any control releases the control
                                                                    // and all six enclosing tags, from the control up to
                                                                    // the action tag.
                                                                    if (reflectingControlTag0.doEndTag() == Tag.SKIP_PAGE) {
                                                                        tag = null;
                                                                        _releaseTags(reflectingControlTag0);
                                                                        return;
                                                                    }
                                                                    // Sets tracking back to the form tag before the
                                                                    // release, so the next control starts from the same
                                                                    // tracked state.
                                                                    tag = tag.getParent();
                                                                    reflectingControlTag0.release();

                                                                    out.print("\r\n        ");
                                                                    if (reflectingControlTag0 == null) {
                                                                        reflectingControlTag0 = new ReflectingControlTag();
                                                                    }
                                                                    reflectingControlTag0.setPageContext(pageContext);
                                                                    reflectingControlTag0.setParent(threeColumnFormTag0);
                                                                    tag = reflectingControlTag0;
                                                                    // Second control, for URI; same handler instance,
                                                                    // set up again after the release above.
                                                                    reflectingControlTag0.setAttribute(StringUtils.valueOf("URI"));
                                                                    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControlTag0, reflectingControlTag0.doStartTag(), true);
                                                                    if (reflectingControlTag0.doEndTag() == Tag.SKIP_PAGE) {
                                                                        tag = null;
                                                                        _releaseTags(reflectingControlTag0);
                                                                        return;
                                                                    }
                                                                    tag = tag.getParent();
                                                                    reflectingControlTag0.release();

                                                                    out.print("\r\n        ");
                                                                    if (reflectingControlTag0 == null) {
                                                                        reflectingControlTag0 = new ReflectingControlTag();
                                                                    }
                                                                    reflectingControlTag0.setPageContext(pageContext);
                                                                    reflectingControlTag0.setParent(threeColumnFormTag0);
                                                                    tag = reflectingControlTag0;
                                                                    // Third control, for Protocol.
                                                                    reflectingControlTag0.setAttribute(StringUtils.valueOf("Protocol"));
                                                                    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControlTag0, reflectingControlTag0.doStartTag(), true);
                                                                    if (reflectingControlTag0.doEndTag() == Tag.SKIP_PAGE) {
                                                                        tag = null;
                                                                        _releaseTags(reflectingControlTag0);
                                                                        return;
                                                                    }
                                                                    tag = tag.getParent();
                                                                    reflectingControlTag0.release();

                                                                    out.print("\r\n        ");
                                                                    if (reflectingControlTag0 == null) {
                                                                        reflectingControlTag0 = new ReflectingControlTag();
                                                                    }
                                                                    reflectingControlTag0.setPageContext(pageContext);
                                                                    reflectingControlTag0.setParent(threeColumnFormTag0);
                                                                    tag = reflectingControlTag0;
                                                                    // Fourth and last control, for TargetNamespace;
                                                                    // after it the form's body may repeat if doAfterBody
                                                                    // asks.
                                                                    reflectingControlTag0.setAttribute(StringUtils.valueOf("TargetNamespace"));
                                                                    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControlTag0, reflectingControlTag0.doStartTag(), true);
                                                                    if (reflectingControlTag0.doEndTag() == Tag.SKIP_PAGE) {
                                                                        tag = null;
                                                                        _releaseTags(reflectingControlTag0);
                                                                        return;
                                                                    }
                                                                    tag = tag.getParent();
                                                                    reflectingControlTag0.release();

                                                                    out.print("\r\n      ");
                                                                } while (threeColumnFormTag0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                                            }
                                                            // Runs after the form body loop ends; tracking then
                                                            // moves back to the inner dialog.
                                                            if (threeColumnFormTag0.doEndTag() == Tag.SKIP_PAGE) {
                                                                tag = null;
                                                                _releaseTags(threeColumnFormTag0);
                                                                return;
                                                            }
                                                            tag = tag.getParent();
                                                            threeColumnFormTag0.release();
                                                            out.print("\r\n    ");
                                                        } while (dialogTag10.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                                    }
                                                    finally {
                                                        // Pops only when this dialog pushed a body; testing
                                                        // the saved start result keeps pushes and pops
                                                        // paired, as out has been reassigned by then.
                                                        if (__retVal5 == BodyTag.EVAL_BODY_BUFFERED) {
                                                            out = pageContext.popBody();
                                                        }
                                                    }
                                                }
                                                // The end tag runs after the buffer is popped, so a
                                                // buffering dialog writes its collected content
                                                // through the enclosing out.
                                                if (dialogTag10.doEndTag() == Tag.SKIP_PAGE) {
                                                    tag = null;
                                                    _releaseTags(dialogTag10);
                                                    return;
                                                }
                                                tag = tag.getParent();
                                                dialogTag10.release();
                                                out.print("\r\n  ");
                                            } while (dialogTag0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                        }
                                        finally {
                                            // Pops the outer dialog's body under the same rule,
                                            // bringing out back to the page-level writer.
                                            if (__retVal4 == BodyTag.EVAL_BODY_BUFFERED) {
                                                out = pageContext.popBody();
                                            }
                                        }
                                    }
                                    // After this the tracked tag is the page tag again, and the
                                    // page body may repeat.
                                    if (dialogTag0.doEndTag() == Tag.SKIP_PAGE) {
                                        tag = null;
                                        _releaseTags(dialogTag0);
                                        return;
                                    }
                                    tag = tag.getParent();
                                    dialogTag0.release();
                                    out.print("\r\n  ");
                                } while (pageTag0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                            }
                            // Ends the page tag once its body loop finishes; tracking returns to
                            // the declare-bean tag.
                            if (pageTag0.doEndTag() == Tag.SKIP_PAGE) {
                                tag = null;
                                _releaseTags(pageTag0);
                                return;
                            }
                            tag = tag.getParent();
                            pageTag0.release();
                            out.print("\r\n\r\n");
                        } while (declareBeanTag0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                    }
                    // Ends the declare-bean tag; tracking then returns to the action tag, whose
                    // body may repeat.
                    if (declareBeanTag0.doEndTag() == Tag.SKIP_PAGE) {
                        tag = null;
                        _releaseTags(declareBeanTag0);
                        return;
                    }
                    tag = tag.getParent();
                    declareBeanTag0.release();
                    out.print("\r\n");
                } while (actionTag0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            }
            // Last end tag; a SKIP_PAGE here still releases the action tag, whose parent is null,
            // so the walk stops after it.
            if (actionTag0.doEndTag() == Tag.SKIP_PAGE) {
                tag = null;
                _releaseTags(actionTag0);
                return;
            }
            // The action tag has no parent, so this leaves the tracked tag null and nothing is
            // left for the catch block to release.
            tag = tag.getParent();
            actionTag0.release();

            // refresh the "mbean" scripting variable after the tag
            mbean = (MBeanDialogAction) pageContext.findAttribute("action");

            out.print("\r\n");
        } catch (Throwable exception) {
            // A finally block does not cover a failure in doInitBody, as it runs after pushBody
            // but before the try, so any leftover pushed bodies are popped here until out is again
            // the original writer.
            while (out != null && out != _jspx_out) {
                out = pageContext.popBody();
            }

            // Releases from the innermost open tag outward; a failure inside a control, for
            // example, releases seven tags: the control, the form, both dialogs, the page, the
            // declare-bean and the action tags.
            _releaseTags(tag);

            ((PageContextImpl)pageContext).handlePageException(exception);
        }

    }


    /**
     * Walks the parent chain from the given tag up to a null parent, releasing each tag; a null
     * argument does nothing.
     */
    private static void _releaseTags(Tag tag) {
        while (tag != null) {
            Tag t = tag;
            // The parent is read before release, since release may reset a handler's fields,
            // parent included.
            tag = tag.getParent();
            // errors while releasing a tag are ignored
            try {
                // An Exception from one release is dropped so that the tags above it are still
                // released; Errors are not caught and end the walk.
                t.release();
            }
            catch (Exception e) { }
        }
    }
    /**
     * Same check as _isStale but with the checker given as a parameter, so it needs no servlet
     * instance or context; returns true only when the checker reports the resource as stale.
     */
    public static boolean _staticIsStale(StaleChecker sc) {
        long lastModified = 0L;
        if (sc.isResourceStale("/war/webservices/WebService.jsp", 1077838327718L, "7.0.5.0", "America/Los_Angeles"))
            return true;
        return false;
    }
}
