/*
 * Renders a console form page as a servlet, with two staleness checks for the page's source.
 * _jspService opens a page context with an error page and then runs a fixed nesting of custom
 * tags: an action, a bean declaration, a page tag, two dialogs, a three-column form, and one
 * reflecting control for the "Classname" attribute. Each tag's start, body, after-body and end
 * methods are called in the order the JSP tag protocol requires. The local "tag" tracks the
 * innermost tag still open, so a SKIP_PAGE end or a thrown error can release it and every ancestor
 * through _releaseTags. _isStale and _staticIsStale both ask a StaleChecker whether the source
 * resource has changed.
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
 * Implements StaleIndicator so the container can ask a loaded instance whether it should be
 * reloaded; JspBase supplies the servlet config that _isStale and _jspService read.
 */
public final class __validator
extends JspBase
implements StaleIndicator
{

    /**
     * Requires the servlet context to implement StaleChecker; otherwise the cast throws
     * ClassCastException. The answer is whatever the checker reports for the fixed path and stamp
     * arguments, the same query _staticIsStale makes.
     */
    public boolean _isStale()
    {
        StaleChecker sc =
            (StaleChecker)getServletConfig().getServletContext();
        final Object lock     = null;
        long    checkTime    = 0;

        if (sc.isResourceStale("/war/webapp/Validator.jsp", 1077838327140l,
                "7.0.5.0", "America/Los_Angeles")) {

            return true;
        }
        return false;
    }

    /**
     * Each tag is configured, started, and then has its body written and repeated while
     * doAfterBody returns EVAL_BODY_AGAIN. Only after that is it ended and released, so a child
     * always finishes inside its parent's body loop.
     */
    public void _jspService(HttpServletRequest request,
        HttpServletResponse response)
        throws IOException, ServletException
    {
        getServletConfig().getServletContext();
        JspWriter out = null;
        PageContext pageContext = null;
        Tag tag = null;
        ActionTag actionTag = null;
        DeclareBeanTag beanTag = null;
        DialogTag dialogTag = null;
        ThreeColumnFormTag formTag = null;
        DialogTag dialogTag2 = null;
        ReflectingControlTag ctrlTag = null;
        PageTag pageTag = null;
        final __validator _jsp = this;
        // By the JspFactory signature, failures go to "/common/error.jsp", the page joins a
        // session, and output uses an 8192-byte buffer with autoflush on.
        pageContext = JspFactory.getDefaultFactory().getPageContext(this,
            request, response, "/common/error.jsp", true, 8192, true);
        out = pageContext.getOut();
        // Holds the page's own writer so the catch block can tell how many body writers pushed by
        // buffered tags are still on the stack.
        JspWriter local_out = out;

        // Ensures a session exists, creating one if needed, before any output is written.
        request.getSession(true);
        try {
            out.print("\r\n\r\n\r\n");

            Object debuglog = null;


            if (actionTag == null) {
                actionTag = new ActionTag();
            }
            actionTag.setPageContext(pageContext);
            actionTag.setParent(null);
            tag = actionTag;
            // The id "action" is the name later read back with findAttribute, which searches page,
            // request, session and application scope in that order.
            actionTag.setId(StringUtils.valueOf("action"));
            actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
            // ActionTag is handled here as a plain Tag, so its start may only include or skip its
            // body; a buffered result is rejected as a tag error.
            int __eval_tag1 = actionTag.doStartTag();
            if (__eval_tag1 == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

            MBeanDialogAction action = (MBeanDialogAction)pageContext.findAttribute("action");
            // A zero result (SKIP_BODY) skips the body entirely and goes straight to doEndTag.
            if (__eval_tag1 != 0) {
                do {
                    // Read again on every pass so each body iteration sees the attribute as the
                    // action tag currently has it.
                    action = (MBeanDialogAction)pageContext.findAttribute("action");
                    out.print("\r\n");

                    if (beanTag == null) {
                        beanTag = new DeclareBeanTag();
                    }
                    beanTag.setPageContext(pageContext);
                    beanTag.setParent(actionTag);
                    tag = beanTag;
                    // Needs an MBeanDialogAction under "action". A missing attribute gives a
                    // NullPointerException and a different type gives a ClassCastException, and
                    // either one ends in the catch block and the error page.
                    beanTag.setBean(action.getMBean());
                    beanTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.webapp.ValidatorMBean"));
                    int __eval_tag2 = beanTag.doStartTag();
                    if (__eval_tag2 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    if (__eval_tag2 != 0) {
                        do {
                            out.print("\r\n");

                            if (pageTag == null) {
                                pageTag = new PageTag();
                            }
                            pageTag.setPageContext(pageContext);
                            pageTag.setParent(beanTag);
                            tag = pageTag;
                            int __eval_tag3 = pageTag.doStartTag();
                            if (__eval_tag3 == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (__eval_tag3 != 0) {
                                do {
                                    out.print("\r\n  ");

                                    if (dialogTag == null) {
                                        dialogTag = new DialogTag();
                                    }
                                    dialogTag.setPageContext(pageContext);
                                    dialogTag.setParent(pageTag);
                                    tag = dialogTag;
                                    // Unlike the other tags, DialogTag may ask for a buffered
                                    // body, so EVAL_BODY_BUFFERED is accepted here rather than
                                    // rejected.
                                    int __eval_tag4 = dialogTag.doStartTag();
                                    if (__eval_tag4 != 0) {

                                        if (__eval_tag4 == BodyTag.EVAL_BODY_BUFFERED) {
                                            // pushBody swaps the current writer for a BodyContent,
                                            // so the body text below goes to the dialog rather
                                            // than the page. setBodyContent and doInitBody must
                                            // follow before the first body pass.
                                            out = pageContext.pushBody();
                                            dialogTag.setBodyContent((BodyContent)out);
                                            dialogTag.doInitBody();
                                        }
                                        // The finally block pops the pushed writer even when the
                                        // body throws, so "out" again matches the enclosing tag's
                                        // writer.
                                        try {
                                            do {
                                                out.print("\r\n    ");

                                                if (dialogTag2 == null) {
                                                    dialogTag2 = new DialogTag();
                                                }
                                                dialogTag2.setPageContext(pageContext);
                                                dialogTag2.setParent(dialogTag);
                                                tag = dialogTag2;
                                                // The inner dialog is named "config"; it nests
                                                // inside the outer dialog, whose body writer it
                                                // inherits if that one was pushed.
                                                dialogTag2.setName(StringUtils.valueOf("config"));
                                                int __eval_tag5 = dialogTag2.doStartTag();
                                                if (__eval_tag5 != 0) {

                                                    if (__eval_tag5 == BodyTag.EVAL_BODY_BUFFERED) {
                                                        out = pageContext.pushBody();
                                                        dialogTag2.setBodyContent((BodyContent)out);
                                                        dialogTag2.doInitBody();
                                                    }
                                                    try {
                                                        do {
                                                            out.print("\r\n      ");

                                                            if (formTag == null) {
                                                                formTag = new ThreeColumnFormTag();
                                                            }
                                                            formTag.setPageContext(pageContext);
                                                            formTag.setParent(dialogTag2);
                                                            tag = formTag;
                                                            int __eval_tag6 = formTag.doStartTag();
                                                            if (__eval_tag6 == BodyTag.EVAL_BODY_BUFFERED) {
                                                                throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                            }
                                                            if (__eval_tag6 != 0) {
                                                                do {
                                                                    out.print("\r\n        ");

                                                                    if (ctrlTag == null) {
                                                                        ctrlTag = new ReflectingControlTag();
                                                                    }
                                                                    ctrlTag.setPageContext(pageContext);
                                                                    ctrlTag.setParent(formTag);
                                                                    tag = ctrlTag;
                                                                    ctrlTag.setAttribute(StringUtils.valueOf("Classname"));
                                                                    // No body loop runs for the control. Its doStartTag
                                                                    // result is passed with the page context to
                                                                    // StandardTagLib.fakeEmptyBodyTag before the end tag
                                                                    // is called.
                                                                    StandardTagLib.fakeEmptyBodyTag(pageContext, ctrlTag, ctrlTag.doStartTag(), true);
                                                                    // SKIP_PAGE stops the whole page: the control and
                                                                    // all of its ancestors are released and the method
                                                                    // returns without writing the rest. Clearing "tag"
                                                                    // first means that if release throws a non-Exception
                                                                    // Throwable, the catch block has nothing left to
                                                                    // release twice.
                                                                    if (ctrlTag.doEndTag() == Tag.SKIP_PAGE) {
                                                                        tag = null;
                                                                        _releaseTags(ctrlTag);
                                                                        return;
                                                                    }
                                                                    // After a normal end, "tag" moves back to the
                                                                    // parent, here from the control to the form. That
                                                                    // way a later failure releases only tags still open.
                                                                    tag = ctrlTag.getParent();
                                                                    ctrlTag.release();
                                                                    out.print("\r\n      ");
                                                                } while (formTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                                            }
                                                            if (formTag.doEndTag() == Tag.SKIP_PAGE) {
                                                                tag = null;
                                                                _releaseTags(formTag);
                                                                return;
                                                            }
                                                            tag = formTag.getParent();
                                                            formTag.release();
                                                            out.print("\r\n    ");
                                                        } while (dialogTag2.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                                    } finally {
                                                        // Pops only when this dialog's start actually pushed
                                                        // a writer, keeping pushes and pops paired one to
                                                        // one.
                                                        if (__eval_tag5 == BodyTag.EVAL_BODY_BUFFERED) {
                                                            out = pageContext.popBody();
                                                        }
                                                    }
                                                }
                                                if (dialogTag2.doEndTag() == Tag.SKIP_PAGE) {
                                                    tag = null;
                                                    _releaseTags(dialogTag2);
                                                    return;
                                                }
                                                tag = dialogTag2.getParent();
                                                dialogTag2.release();
                                                out.print("\r\n  ");
                                            } while (dialogTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                        } finally {
                                            if (__eval_tag4 == BodyTag.EVAL_BODY_BUFFERED) {
                                                out = pageContext.popBody();
                                            }
                                        }
                                    }
                                    if (dialogTag.doEndTag() == Tag.SKIP_PAGE) {
                                        tag = null;
                                        _releaseTags(dialogTag);
                                        return;
                                    }
                                    tag = dialogTag.getParent();
                                    dialogTag.release();
                                    out.print("\r\n  ");
                                } while (pageTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                            }
                            if (pageTag.doEndTag() == Tag.SKIP_PAGE) {
                                tag = null;
                                _releaseTags(pageTag);
                                return;
                            }
                            tag = pageTag.getParent();
                            pageTag.release();
                            out.print("\r\n\r\n");
                        } while (beanTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                    }
                    if (beanTag.doEndTag() == Tag.SKIP_PAGE) {
                        tag = null;
                        _releaseTags(beanTag);
                        return;
                    }
                    tag = beanTag.getParent();
                    beanTag.release();
                    out.print("\r\n");
                } while (actionTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            }
            // The outermost tag ends last; its parent is null (set at its start), so after this
            // "tag" is null and a later failure releases nothing.
            if (actionTag.doEndTag() == Tag.SKIP_PAGE) {
                tag = null;
                _releaseTags(actionTag);
                return;
            }
            tag = actionTag.getParent();
            actionTag.release();
            action = (MBeanDialogAction)pageContext.findAttribute("action");
            out.print("\r\n");
        } catch (Throwable t) {
            // unwind any body content still pushed by buffered tags
            while (out != null && out != local_out) {
                // Unwinds one pop per buffered dialog still open. For example, an error thrown
                // inside the form while both dialogs buffered leaves two pushed writers, so the
                // loop pops twice before reaching local_out.
                out = pageContext.popBody();
            }
            // Releases the innermost open tag and its ancestors, then hands the Throwable to the
            // page context, which routes it to the error page set when the context was created.
            _releaseTags(tag);
            ((PageContextImpl)pageContext).handlePageException(t);
        }
    }

    /**
     * Walks up the parent chain from the given tag, releasing each one. Starting from the control,
     * it releases control, form, inner dialog, outer dialog, page, bean and action in that order.
     * The parent is read before release in case release clears it. A failing release is swallowed
     * so the remaining ancestors are still released, and a null argument does nothing.
     */
    private static void _releaseTags(final Tag parent) {
        Tag t = parent;
        while (t != null) {
            final Tag current = t;
            t = t.getParent();
            try {
                current.release();
            } catch (final Exception e) { }
        }
    }

    /**
     * Makes the same query as _isStale, with the same fixed arguments, but takes the checker
     * directly, so it can run without an instance or its servlet config.
     */
    public static boolean _staticIsStale(final StaleChecker sc) {
        final Object lock     = null;
        long    checkTime    = 0;

        if (sc.isResourceStale("/war/webapp/Validator.jsp", 1077838327140l,
                "7.0.5.0", "America/Los_Angeles")) {

            return true;
        }
        return false;
    }
}
