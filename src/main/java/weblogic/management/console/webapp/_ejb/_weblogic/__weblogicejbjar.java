/*
 * Renders one page by driving a fixed nest of custom tags through their lifecycle. The nest, from
 * outer to inner, is: an action tag that makes an MBeanDialogAction available as "action"; a bean
 * declaration of that action's MBean; a page tag; an outer dialog; an inner dialog named "config";
 * a three-column form; and one reflecting control for the "Description" attribute. At each level
 * _jspService sets the page context and parent, sets the attributes, calls doStartTag, repeats the
 * body while doAfterBody returns EVAL_BODY_AGAIN, then calls doEndTag and release. The local
 * _parent always points at the innermost open tag, so a SKIP_PAGE result or an exception can hand
 * it to _releaseTags, which releases that tag and every ancestor. _isStale and _staticIsStale both
 * ask a StaleChecker about the same resource path with the same fixed arguments.
 */
package weblogic.management.console.webapp._ejb._weblogic;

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
 * Implements StaleIndicator through _isStale, and relies on JspBase for getServletConfig.
 */
public final class __weblogicejbjar extends JspBase implements StaleIndicator {
    /**
     * Casts the servlet context to StaleChecker, so the context object must implement that
     * interface or a ClassCastException is thrown. Returns exactly what the checker reports for
     * the fixed path and arguments.
     */
    public boolean _isStale() {
        final ServletContext application = getServletConfig().getServletContext();
        final StaleChecker checker = (StaleChecker) application;
        if (checker.isResourceStale(
                "/ejb/weblogic/WeblogicEJBJar.jsp", 1077838324609L, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }

    /**
     * Writes the markup for one request. Each tag handler below is a local, so every request
     * builds its own instances.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {
        final ServletContext application = getServletConfig().getServletContext();

        // Every handler starts as null and is created on its first use inside the nested bodies.
        // If a body loop repeats, that same instance is reset through its setters on the next
        // pass.
        JspWriter out = null;
        PageContext pageContext = null;
        JspFactory _jspxFactory = null;
        JspWriter _originalOut = null;
        Tag _parent = null;
        // Holds the doStartTag result for tags whose bodies are never buffered. The two dialog
        // tags keep their own final results instead, because their finally blocks must still know
        // whether a body was pushed.
        int __begin_body = 0;
        ActionTag actionTag = null;
        DeclareBeanTag declareBeanTag = null;
        DialogTag dialogTag = null;
        ThreeColumnFormTag threeColumnFormTag = null;
        DialogTag dialogTag2 = null;
        ReflectingControlTag reflectingControlTag = null;
        PageTag pageTag = null;

        // **** IMPLICIT VARIABLE DECLARATION ****
        MBeanDialogAction action;

        _jspxFactory = JspFactory.getDefaultFactory();
        // The arguments are the error page "/common/error.jsp", a session requirement, an
        // 8192-byte buffer and autoflush on.
        pageContext = _jspxFactory.getPageContext(this, request, response,
                "/common/error.jsp", true, 8192, true);
        out = pageContext.getOut();
        // Remembered so the exception path can pop body writers until out is back to this one.
        _originalOut = out;
        // Creates an HTTP session if the request has none yet.
        request.getSession(true);

        try {
            out.print("\r\n\r\n\r\n");

            if (actionTag == null) {
                actionTag = new ActionTag();
            }

            actionTag.setPageContext(pageContext);
            // The action tag is the root of the nest, so its parent is null. From this point
            // _parent tracks it.
            _parent = null;
            actionTag.setParent(_parent);
            _parent = actionTag;

            actionTag.setId(
                    StringUtils.valueOf("action"));
            actionTag.setClass(
                    StringUtils.valueOf(
                            "weblogic.management.console.actions.mbean.MBeanDialogAction"));


            __begin_body = actionTag.doStartTag();

            // ActionTag is driven here as a plain Tag with no body buffer, so a buffered result is
            // rejected. The JspTagException that this throws is caught below and goes through the
            // exception path.
            if (__begin_body == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class " +
                        "weblogic.management.console.tags.deprecated.ActionTag does" +
                        " not implement BodyTag, it cannot return " +
                        "BodyTag.EVAL_BODY_BUFFERED");

            // findAttribute searches the page, request, session and application scopes in turn.
            // The value is read again at the top of each body pass so every pass sees the current
            // "action".
            action =
                    (MBeanDialogAction)
                            pageContext.findAttribute("action");

            // A do-while runs the body at least once whenever the start tag did not skip it. The
            // body repeats while doAfterBody asks for it again.
            if (__begin_body != Tag.SKIP_BODY) {
                do {
                    // **** IMPLICIT VARIABLE DECLARATION ****
                    action = (MBeanDialogAction)
                            pageContext.findAttribute("action");
                    out.print("\r\n");
                    // <mc:declareBean
                    // bean="<%= action.getMBean() %>" type="weblogic.management.descriptors.weblogic.WeblogicEJBJarMBean">

                    if (declareBeanTag == null) {
                        declareBeanTag = new DeclareBeanTag();
                    }

                    declareBeanTag.setPageContext(pageContext);
                    // The action tag is still the open tag at this point, so passing it directly
                    // matches the current _parent.
                    declareBeanTag.setParent(actionTag);
                    _parent = declareBeanTag;

                    // If no "action" attribute was found, action is null and this call throws. The
                    // catch block then releases the chain starting from declareBeanTag.
                    declareBeanTag.setBean(
                            (action.getMBean()));
                    declareBeanTag.setClass(
                            StringUtils.valueOf(
                                    "weblogic.management.descriptors.weblogic.WeblogicEJBJarMBean"));


                    // __begin_body is overwritten here. The outer loops do not read it again,
                    // since they test doAfterBody instead.
                    __begin_body = declareBeanTag.doStartTag();

                    if (__begin_body == BodyTag.EVAL_BODY_BUFFERED)
                        throw new JspTagException("Since tag class " +
                                "weblogic.management.console.tags.deprecated.DeclareBeanTag " +
                                "does not implement BodyTag, it cannot return " +
                                "BodyTag.EVAL_BODY_BUFFERED");

                    if (__begin_body != Tag.SKIP_BODY) {
                        do {
                            out.print("\r\n\r\n");

                            if (pageTag == null) {
                                pageTag = new PageTag();
                            }

                            // The page tag sits inside the bean declaration. Its body holds the
                            // outer dialog.
                            pageTag.setPageContext(pageContext);
                            pageTag.setParent(declareBeanTag);
                            _parent = pageTag;


                            __begin_body = pageTag.doStartTag();

                            if (__begin_body == BodyTag.EVAL_BODY_BUFFERED)
                                throw new JspTagException("Since tag class " +
                                        "weblogic.management.console.tags.deprecated.PageTag " +
                                        "does not implement BodyTag, it cannot return " +
                                        "BodyTag.EVAL_BODY_BUFFERED");

                            if (__begin_body != Tag.SKIP_BODY) {
                                do {
                                    out.print("\r\n  ");

                                    if (dialogTag == null) {
                                        dialogTag = new DialogTag();
                                    }

                                    dialogTag.setPageContext(pageContext);
                                    dialogTag.setParent(pageTag);
                                    _parent = dialogTag;


                                    // Declared final and separate from __begin_body so the
                                    // matching finally block can test it after the inner tags have
                                    // reused other variables.
                                    final int dialogBody = dialogTag.doStartTag();

                                    if (dialogBody != Tag.SKIP_BODY) {

                                        // In buffered mode pushBody returns a BodyContent that
                                        // replaces out. Everything printed in the loop then goes
                                        // into the dialog's buffer rather than straight to the
                                        // response, and doInitBody runs once before the first
                                        // pass.
                                        if (dialogBody == BodyTag.EVAL_BODY_BUFFERED) {

                                            out = pageContext.pushBody();
                                            dialogTag.setBodyContent((BodyContent) out);
                                            dialogTag.doInitBody();
                                        }
                                        // The finally block guarantees that a pushed body is
                                        // popped and out restored, even if an inner tag throws or
                                        // returns early.
                                        try {

                                            do {
                                                out.print("\r\n    ");

                                                if (dialogTag2 == null) {
                                                    dialogTag2 = new DialogTag();
                                                }

                                                dialogTag2.setPageContext(pageContext);
                                                dialogTag2.setParent(dialogTag);
                                                _parent = dialogTag2;

                                                // The inner dialog is the only one given a name,
                                                // "config". The outer dialog receives no attributes.
                                                dialogTag2.setName(
                                                        StringUtils.valueOf("config"));


                                                // The same buffering rule applies here as for the
                                                // outer dialog. Nested pushes stack, so when both
                                                // dialogs buffer, the text goes into the inner
                                                // buffer.
                                                final int dialogBody2 = dialogTag2.doStartTag();

                                                if (dialogBody2 != Tag.SKIP_BODY) {

                                                    if (dialogBody2 == BodyTag.EVAL_BODY_BUFFERED) {

                                                        out = pageContext.pushBody();
                                                        dialogTag2.setBodyContent((BodyContent) out);
                                                        dialogTag2.doInitBody();
                                                    }
                                                    try {

                                                        do {
                                                            out.print("\r\n      ");

                                                            if (threeColumnFormTag == null) {
                                                                threeColumnFormTag = new ThreeColumnFormTag();
                                                            }

                                                            // The form's parent is the inner dialog, which keeps
                                                            // the getParent chain unbroken for _releaseTags.
                                                            threeColumnFormTag.setPageContext(pageContext);
                                                            threeColumnFormTag.setParent(dialogTag2);
                                                            _parent = threeColumnFormTag;


                                                            __begin_body = threeColumnFormTag.doStartTag();

                                                            if (__begin_body == BodyTag.EVAL_BODY_BUFFERED)
                                                                throw new JspTagException("Since tag class " +
                                                                        "weblogic.management.console.tags.form.ThreeColumnFormTag " +
                                                                        "does not implement BodyTag, it cannot return " +
                                                                        "BodyTag.EVAL_BODY_BUFFERED");

                                                            if (__begin_body != Tag.SKIP_BODY) {
                                                                do {
                                                                    out.print("\r\n        ");
                                                                    // <mc:reflectingControl
                                                                    // attribute="Description"/>

                                                                    if (reflectingControlTag == null) {
                                                                        reflectingControlTag = new ReflectingControlTag();
                                                                    }

                                                                    reflectingControlTag.setPageContext(pageContext);
                                                                    reflectingControlTag.setParent(threeColumnFormTag);
                                                                    _parent = reflectingControlTag;

                                                                    // Names the MBean attribute that this control is
                                                                    // tied to, here "Description".
                                                                    reflectingControlTag.setAttribute(
                                                                            StringUtils.valueOf("Description"));

                                                                    // The control has no body, so its start result is
                                                                    // handed to StandardTagLib.fakeEmptyBodyTag together
                                                                    // with the page context instead of driving a body
                                                                    // loop.
                                                                    StandardTagLib.
                                                                            fakeEmptyBodyTag(pageContext, reflectingControlTag,
                                                                                    reflectingControlTag.doStartTag(), true);

                                                                    // On SKIP_PAGE the control and all of its ancestors
                                                                    // are released and the rest of the page is not
                                                                    // evaluated. Each level below repeats this check.
                                                                    if (reflectingControlTag.doEndTag() ==
                                                                            Tag.SKIP_PAGE) {
                                                                        _parent = null;
                                                                        _releaseTags(reflectingControlTag);
                                                                        return;
                                                                    }

                                                                    // Stepping _parent back to the enclosing tag before
                                                                    // release means a later exception starts the release
                                                                    // walk from a tag that is still open.
                                                                    _parent = reflectingControlTag.getParent();
                                                                    // Releasing after every pass is why the handler is
                                                                    // reconfigured with setPageContext, setParent and
                                                                    // setAttribute at the start of the next pass.
                                                                    reflectingControlTag.release();

                                                                    out.print("\r\n      ");
                                                                } while (threeColumnFormTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);

                                                            }

                                                            // A SKIP_PAGE from the form's end tag stops
                                                            // rendering here. _releaseTags then walks from the
                                                            // form up to the action tag.
                                                            if (threeColumnFormTag.doEndTag() ==
                                                                    Tag.SKIP_PAGE) {
                                                                _parent = null;
                                                                _releaseTags(threeColumnFormTag);
                                                                return;
                                                            }

                                                            _parent = threeColumnFormTag.getParent();
                                                            threeColumnFormTag.release();

                                                            out.print("\r\n    ");
                                                        } while (dialogTag2.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);

                                                    } finally {
                                                        // restore the writer replaced for a buffered body
                                                        if (dialogBody2 == BodyTag.EVAL_BODY_BUFFERED)
                                                            out = pageContext.popBody();
                                                    }
                                                }

                                                // Runs after the buffered body, if any, has been
                                                // popped, so the end tag sees out restored to the
                                                // enclosing writer.
                                                if (dialogTag2.doEndTag() ==
                                                        Tag.SKIP_PAGE) {
                                                    _parent = null;
                                                    _releaseTags(dialogTag2);
                                                    return;
                                                }

                                                // The outer dialog becomes the innermost open tag
                                                // again.
                                                _parent = dialogTag2.getParent();
                                                dialogTag2.release();

                                                out.print("\r\n  ");
                                            } while (dialogTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);

                                        } finally {
                                            // restore the writer replaced for a buffered body
                                            if (dialogBody == BodyTag.EVAL_BODY_BUFFERED)
                                                out = pageContext.popBody();
                                        }
                                    }

                                    // This end tag also runs only after its finally block has
                                    // popped any buffered body.
                                    if (dialogTag.doEndTag() ==
                                            Tag.SKIP_PAGE) {
                                        _parent = null;
                                        _releaseTags(dialogTag);
                                        return;
                                    }

                                    _parent = dialogTag.getParent();
                                    dialogTag.release();

                                    out.print("\r\n");
                                } while (pageTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);

                            }

                            // The page tag's end result is checked the same way. An early return
                            // releases the page tag, the bean declaration and the action tag.
                            if (pageTag.doEndTag() ==
                                    Tag.SKIP_PAGE) {
                                _parent = null;
                                _releaseTags(pageTag);
                                return;
                            }

                            _parent = pageTag.getParent();
                            pageTag.release();

                            out.print("\r\n\r\n");
                        } while (declareBeanTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);

                    }

                    // Ends the bean declaration. Its parent, the action tag, is the only tag still
                    // open.
                    if (declareBeanTag.doEndTag() ==
                            Tag.SKIP_PAGE) {
                        _parent = null;
                        _releaseTags(declareBeanTag);
                        return;
                    }

                    _parent = declareBeanTag.getParent();
                    declareBeanTag.release();

                    out.print("\r\n");
                } while (actionTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);

            }

            // The root's end tag is last. On SKIP_PAGE only the action tag remains to release.
            if (actionTag.doEndTag() ==
                    Tag.SKIP_PAGE) {
                _parent = null;
                _releaseTags(actionTag);
                return;
            }

            // getParent on the root returns null, so _parent is empty after this point and the
            // exception path has nothing left to release.
            _parent = actionTag.getParent();
            actionTag.release();

            // **** IMPLICIT VARIABLE DECLARATION ****
            action = (MBeanDialogAction)
                    pageContext.findAttribute("action");

        } catch (Throwable exception) {
            while (out != null && out != _originalOut) out = pageContext.popBody();

            // The loop above pops any body still pushed, which returns out to the writer the page
            // context started with. Only then are the innermost open tag and its ancestors
            // released and the exception handed to handlePageException.
            _releaseTags(_parent);

            ((PageContextImpl) pageContext).handlePageException(exception);
        }
    }


    /**
     * Walks from the given tag up through getParent to the root, calling release on each tag, and
     * does nothing when given null. The parent is read before release so a release that clears the
     * tag's fields cannot cut the walk short. Exceptions from release are swallowed so one failing
     * tag does not stop its ancestors from being released.
     */
    private static void _releaseTags(Tag firsttag) {
        while (firsttag != null) {
            Tag temptag = firsttag;
            firsttag = firsttag.getParent();

            try {
                temptag.release();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Gives the same result as _isStale, but takes the checker as an argument, so it needs no
     * servlet instance or servlet context.
     */
    public static boolean _staticIsStale(StaleChecker checker) {
        if (checker.isResourceStale(
                "/ejb/weblogic/WeblogicEJBJar.jsp", 1077838324609L, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }
}
