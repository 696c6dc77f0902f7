/*
 * Renders a console page for a JMSReceiveQueueMBean. An action tag publishes an MBeanDialogAction,
 * a bean tag binds that action's MBean, and nested page, dialog and three-column form tags emit
 * two reflecting controls, for ComponentName and JNDIName. _jspService walks this tag tree
 * depth-first: each handler gets its page context and parent before doStartTag, loops its body on
 * doAfterBody, then finishes with doEndTag and release. _isStale and _staticIsStale ask a
 * StaleChecker about the same source path with the same fixed arguments. Any throwable pops pushed
 * bodies, releases the open tag chain and hands off to the page exception handler.
 */
package weblogic.management.console.webapp._war._webservices;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyTag;

import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

/**
 * The two stale checks pass identical arguments, so a change to one must be mirrored in the other
 * or they will disagree.
 */
public final  class __jmsreceivequeue
        extends JspBase
        implements StaleIndicator
{

    /**
     * Gets the checker by casting the servlet context, so this throws ClassCastException when the
     * context does not implement StaleChecker.
     */
    public boolean _isStale()
    {
        final javax.servlet.ServletContext application =
                getServletConfig().getServletContext();
        final StaleChecker checker = (StaleChecker) application;
        Object deps[] = null;
        long lastModified[] = null;
    
        deps =
                null;
        lastModified =
                null;
        // The result is whatever isResourceStale reports for the page's source path; nothing else
        // affects it.
        if (
                checker.isResourceStale(
                        "/war/webservices/JMSReceiveQueue.jsp",
                        1077838327687L,
                        "7.0.5.0",
                        "America/Los_Angeles")) {
            return true;
        }
        return false;
    }

    /**
     * Drives every tag handler through the standard lifecycle in nesting order. Rendering stops
     * early wherever a tag's doEndTag returns SKIP_PAGE.
     */
    public    void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws java.io.IOException, ServletException
    {
    
        final javax.servlet.ServletConfig config = this.getServletConfig();
        final javax.servlet.ServletContext application = config.getServletContext();
        
        // Tracks the innermost open tag so the catch block can release it and, through getParent,
        // every enclosing tag.
        javax.servlet.jsp.tagext.Tag _activeTag = null;
        int __begin = 0;
        int __end = 0;
        int _atBeginning = 0;
        boolean _releaseTag = false;
        // Handlers start as null and are built on first use. t2 and t4 are separate DialogTag
        // instances because t4 is nested inside t2.
        weblogic.management.console.tags.deprecated.ActionTag t0 = null;
        weblogic.management.console.tags.deprecated.DeclareBeanTag t1 = null;
        weblogic.management.console.tags.form.DialogTag t2 = null;
        weblogic.management.console.tags.form.ThreeColumnFormTag t3 = null;
        weblogic.management.console.tags.form.DialogTag t4 = null;
        weblogic.management.console.tags.form.ReflectingControlTag t5 = null;
        weblogic.management.console.tags.deprecated.PageTag t6 = null;
         
        __jmsreceivequeue parentForPageContext = this;
        final javax.servlet.jsp.JspFactory factory = javax.servlet.jsp.JspFactory.getDefaultFactory();
        // Uses /common/error.jsp as the error page, requires a session, and buffers 8192 bytes
        // with autoflush.
        javax.servlet.jsp.PageContext pageContext =
                factory.getPageContext(
                        this,
                        request, 
                        response,  
                        "/common/error.jsp",/*errorpage*/
                        true /*needsSession*/,
                        8192 /*buffer*/,
                        true /*autoflush*/);
        javax.servlet.jsp.JspWriter out = pageContext.getOut();
        // Keeps the root writer so that, after an exception, pushed bodies can be popped until out
        // is back to it.
        final javax.servlet.jsp.JspWriter __out = out;
        final javax.servlet.http.HttpSession session = request.getSession(true);
        
        
        try {
            __begin = 1;
            __end = 1;
            out.print("\r\n\r\n\r\n");
            // A null parent makes the action tag the top of the tree.
            javax.servlet.jsp.tagext.BodyTag _parentTag = null;
            if(t0 == null) {
                t0 = new weblogic.management.console.tags.deprecated.ActionTag();
            }
            t0.setPageContext(pageContext);

            t0.setParent(
                    (javax.servlet.jsp.tagext.Tag)_parentTag);
            _activeTag = t0; 
            // The id "action" is the attribute name that findAttribute reads back below.
            t0.setId(
                    StringUtils.valueOf("action"));
            t0.setClass(
                    StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
            int evalTag = t0.doStartTag();
            // These handlers do not implement BodyTag, so a buffered-body result cannot be
            // honoured and is turned into an error.
            if (evalTag==BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException(
                        "Since tag class weblogic.management.console.tags.deprecated.ActionTag " +
                        "does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

                weblogic.management.console.actions.mbean.MBeanDialogAction  action = null;
                // findAttribute returns null when no scope holds "action".
                action =
                        ((weblogic.management.console.actions.mbean.MBeanDialogAction)
                        pageContext.findAttribute("action"));
               // The body runs at least once unless doStartTag returned SKIP_BODY, and it repeats
               // while doAfterBody returns EVAL_BODY_AGAIN.
               if(evalTag != javax.servlet.jsp.tagext.Tag.SKIP_BODY) do {
            // Re-read on every pass so each iteration sees the action currently stored. If it is
            // null, the getMBean call below throws and the outer catch routes the error to the
            // error page.
            weblogic.management.console.actions.mbean.MBeanDialogAction  bodyAction = null;
            bodyAction =
                    ((weblogic.management.console.actions.mbean.MBeanDialogAction)
                    pageContext.findAttribute("action"));
            out.print("\r\n");
            if(t1 == null) {
                t1 = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
            }
            t1.setPageContext(pageContext);

            t1.setParent(
                    (javax.servlet.jsp.tagext.Tag)t0);
            _activeTag = t1; 
            // Binds the action's MBean, declared as JMSReceiveQueueMBean, so the nested tags can
            // work against it.
            t1.setBean(
                    bodyAction.getMBean());
            t1.setClass(
                    StringUtils.valueOf("weblogic.management.descriptors.webservice.JMSReceiveQueueMBean"));
            evalTag = t1.doStartTag();
            if (evalTag==BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException(
                        "Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag " +
                        "does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

               if(evalTag != javax.servlet.jsp.tagext.Tag.SKIP_BODY) do {
            out.print("\r\n");
            if(t6 == null) {
                t6 = new weblogic.management.console.tags.deprecated.PageTag();
            }
            t6.setPageContext(pageContext);

            t6.setParent(
                    (javax.servlet.jsp.tagext.Tag)t1);
            _activeTag = t6; 
            evalTag = t6.doStartTag();
            if (evalTag==BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException(
                        "Since tag class weblogic.management.console.tags.deprecated.PageTag " +
                        "does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

               if(evalTag != javax.servlet.jsp.tagext.Tag.SKIP_BODY) do {
            out.print("\r\n  ");
            if(t2 == null) {
                t2 = new weblogic.management.console.tags.form.DialogTag();
            }
            t2.setPageContext(pageContext);

            t2.setParent(
                    (javax.servlet.jsp.tagext.Tag)t6);
            _activeTag = t2; 
            // the start result is kept so the pushed body can be popped again
            final int dialogStart = t2.doStartTag();
            // Unlike the other tags, a dialog may request a buffered body. In that case pushBody
            // redirects out into a BodyContent, which is handed to the tag, and doInitBody runs
            // before the first pass.
            if (dialogStart != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
               if(dialogStart==BodyTag.EVAL_BODY_BUFFERED) {
                  out = pageContext.pushBody();
                  t2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  t2.doInitBody();
               }
            // The finally block restores out even when the body throws, so later output never
            // lands in a stale BodyContent.
            try {
               do {
            out.print("\r\n    ");
            if(t4 == null) {
                t4 = new weblogic.management.console.tags.form.DialogTag();
            }
            t4.setPageContext(pageContext);

            t4.setParent(
                    (javax.servlet.jsp.tagext.Tag)t2);
            _activeTag = t4; 
            // The inner dialog is named "config", while the outer one has no name set.
            t4.setName(
                    StringUtils.valueOf("config"));
            final int configDialogStart = t4.doStartTag();
            if (configDialogStart != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
               if(configDialogStart==BodyTag.EVAL_BODY_BUFFERED) {
                  out = pageContext.pushBody();
                  t4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  t4.doInitBody();
               }
            try {
               do {
            out.print("\r\n      ");
            if(t3 == null) {
                t3 = new weblogic.management.console.tags.form.ThreeColumnFormTag();
            }
            t3.setPageContext(pageContext);

            t3.setParent(
                    (javax.servlet.jsp.tagext.Tag)t4);
            _activeTag = t3; 
            evalTag = t3.doStartTag();
            if (evalTag==BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException(
                        "Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag " +
                        "does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

               if(evalTag != javax.servlet.jsp.tagext.Tag.SKIP_BODY) do {
            out.print("\r\n        ");
            if(t5 == null) {
                t5 = new weblogic.management.console.tags.form.ReflectingControlTag();
            }
            t5.setPageContext(pageContext);

            t5.setParent(
                    (javax.servlet.jsp.tagext.Tag)t3);
            _activeTag = t5; 
            // Each control is told which MBean attribute to reflect. fakeEmptyBodyTag then takes
            // the start result through an empty body for this bodiless tag.
            t5.setAttribute(
                    StringUtils.valueOf("ComponentName"));
            StandardTagLib.fakeEmptyBodyTag(pageContext, t5, t5.doStartTag(), true);
        // SKIP_PAGE aborts the rest of the page: this tag and all its ancestors are released, and
        // nothing after it is written.
        if(t5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _activeTag = null;
            _releaseTags(t5);
        return;
        }
        // Points the active tag back at the parent, so an exception after this release frees only
        // the tags still open.
        _activeTag = t5.getParent();
        // The released instance stays in t5, so the null check below is false and the same handler
        // is reconfigured for JNDIName.
        t5.release();
            out.print("\r\n        ");
            if(t5 == null) {
                t5 = new weblogic.management.console.tags.form.ReflectingControlTag();
            }
            t5.setPageContext(pageContext);

            t5.setParent(
                    (javax.servlet.jsp.tagext.Tag)t3);
            _activeTag = t5; 
            t5.setAttribute(
                    StringUtils.valueOf("JNDIName"));
            StandardTagLib.fakeEmptyBodyTag(pageContext, t5, t5.doStartTag(), true);
        if(t5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _activeTag = null;
            _releaseTags(t5);
        return;
        }
        _activeTag = t5.getParent();
        t5.release();
            out.print("\r\n      ");
             } while(t3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
               // The form's end runs once after its body loop finishes, and before its enclosing
               // dialog's doAfterBody.
               if(t3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _activeTag = null;
            _releaseTags(t3);
        return;
        }
        _activeTag = t3.getParent();
        t3.release();
            out.print("\r\n    ");
               } while(t4.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            } finally {
               // Pops only when a body was pushed. For example, if configDialogStart was
               // EVAL_BODY_INCLUDE, out already is the enclosing writer and is left unchanged.
               if(configDialogStart==BodyTag.EVAL_BODY_BUFFERED) {
                  out = pageContext.popBody();
               }
            } 
            }
               // Reached with out already restored, because the finally block above runs before
               // the dialog's end.
               if(t4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _activeTag = null;
            _releaseTags(t4);
        return;
        }
        _activeTag = t4.getParent();
        t4.release();
            out.print("\r\n  ");
               } while(t2.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            } finally {
               if(dialogStart==BodyTag.EVAL_BODY_BUFFERED) {
                  out = pageContext.popBody();
               }
            } 
            }
               // The outer dialog ends after its own body, which was pushed and popped under the
               // same rule as the inner one.
               if(t2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _activeTag = null;
            _releaseTags(t2);
        return;
        }
        _activeTag = t2.getParent();
        t2.release();
            out.print("\r\n  ");
             } while(t6.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
               // The page tag ends only after the outer dialog has been released.
               if(t6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _activeTag = null;
            _releaseTags(t6);
        return;
        }
        _activeTag = t6.getParent();
        t6.release();
            out.print("\r\n\r\n");
             } while(t1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
               if(t1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _activeTag = null;
            _releaseTags(t1);
        return;
        }
        _activeTag = t1.getParent();
        t1.release();
            out.print("\r\n");
             } while(t0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
               // The action tag ends last, closing the outermost level.
               if(t0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _activeTag = null;
            _releaseTags(t0);
        return;
        }
        _activeTag = t0.getParent();
        t0.release();
            // Reads "action" again after the action tag has ended.
            action =
                    ((weblogic.management.console.actions.mbean.MBeanDialogAction)
                    pageContext.findAttribute("action"));
            out.print("\r\n");
        } catch( Throwable ex ) {
            // Unwinds every body still pushed at the failure point, so the error handler writes to
            // the real response writer.
            while(out!=__out && out!=null)
                out = pageContext.popBody();
            // Releases the innermost open tag and all of its ancestors. If the failure came before
            // any tag started, this is null and nothing is released.
            _releaseTags(_activeTag);
            ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(ex);
        }
    }

    /**
     * Walks up the getParent chain, releasing each tag in turn. A null argument is a no-op, and an
     * exception from one release is swallowed so the ancestors are still released.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag parent) {
        while(parent != null) {
            javax.servlet.jsp.tagext.Tag oldTag = parent;
            parent=parent.getParent();
            try {
                oldTag.release();
            } catch (Exception ex) {
                //ignore the exception
            }
        }
    }

    /**
     * Does the same check as _isStale but takes the checker directly, so it needs neither an
     * instance nor a servlet config.
     */
    public static boolean _staticIsStale(final StaleChecker checker)
    {
       Object deps[] = null;
       long lastModified[] = null;
 
       deps =
                null;
        lastModified =
                null;
        if (
                checker.isResourceStale(
                        "/war/webservices/JMSReceiveQueue.jsp",
                        1077838327687L,
                        "7.0.5.0",
                        "America/Los_Angeles")) {
            return true;
        }
        return false;
    }
}
