/*
 * Renders a console form for a web-service parameter bean and reports whether the page resource
 * "/war/webservices/Param.jsp" is stale. The request handler nests seven tags. The action tag puts
 * an MBeanDialogAction into the page context under "action", and a declare-bean tag binds that
 * action's MBean as a ParamMBean. Inside sit a page tag, a dialog, a dialog named "config", and a
 * three-column form holding two reflecting controls, one for ParamName and one for ParamValue.
 * Each tag receives its page context and parent before doStartTag. A shared local tracks the
 * innermost open tag so any exit can release the open chain.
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
 * Holds no instance fields, so one instance can serve concurrent requests; each request's state
 * lives in locals of _jspService.
 */
public final class __param extends JspBase
    implements StaleIndicator
{

    public __param()
    {
    }

    // True when the JSP source has changed since this class was generated.
    public boolean _isStale()
    {
        // The cast assumes the container's servlet context implements StaleChecker; otherwise a
        // ClassCastException is thrown.
        StaleChecker checker = (StaleChecker)getServletConfig().getServletContext();
        long stamp = 0L;
        // Uses the same arguments as _staticIsStale, so the instance check and the static check
        // give the same answer.
        if(checker.isResourceStale("/war/webservices/Param.jsp", 1077838327703L, "7.0.5.0", "America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * Output is written in document order: literal whitespace between tags, then each tag's start,
     * its body (possibly repeated) and its end. Any SKIP_PAGE from a doEndTag stops the page at
     * once.
     */
    public void _jspService(HttpServletRequest httpservletrequest, HttpServletResponse httpservletresponse)
        throws IOException, ServletException
    {
        getServletConfig().getServletContext();
        // Always points at the innermost tag that has started but not yet been released. After a
        // normal end it moves back to the parent, so the catch block releases only tags that are
        // still open.
        Tag tag = null;
        // Each start result holds a doStartTag return: 0 is SKIP_BODY, 1 is EVAL_BODY_INCLUDE and
        // 2 is EVAL_BODY_BUFFERED.
        int actionStart = 0;
        int beanStart = 0;
        int pageStart = 0;
        int dialogStart = 0;
        int configStart = 0;
        int formStart = 0;
        int controlStart = 0;
        ActionTag actiontag = null;
        DeclareBeanTag declarebeantag = null;
        DialogTag dialogtag = null;
        ThreeColumnFormTag threecolumnformtag = null;
        DialogTag configdialogtag = null;
        ReflectingControlTag reflectingcontroltag = null;
        PageTag pagetag = null;
        __param page = this;
        // Uses "/common/error.jsp" as the error page, requires a session, and uses an 8192-byte
        // buffer with autoflush. Exceptions caught below are handed to this context, which
        // dispatches to that error page.
        PageContext pagecontext = JspFactory.getDefaultFactory().getPageContext(this, httpservletrequest, httpservletresponse, "/common/error.jsp", true, 8192, true);
        JspWriter jspwriter = pagecontext.getOut();
        // Keeps the page's own writer so the catch block can pop body buffers until it is back at
        // this writer.
        JspWriter originalwriter = jspwriter;
        // Creates a session if the request has none; the returned session is not kept.
        httpservletrequest.getSession(true);
        try
        {
            jspwriter.print("\r\n\r\n\r\n");
            if(actiontag == null)
                actiontag = new ActionTag();
            // Page context and parent must be set before attributes and doStartTag, following the
            // tag lifecycle.
            actiontag.setPageContext(pagecontext);
            actiontag.setParent(null);
            tag = actiontag;
            actiontag.setId(StringUtils.valueOf("action"));
            actiontag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
            // A result of 2 (EVAL_BODY_BUFFERED) is allowed only for BodyTag implementations; it
            // is rejected here, and the JspTagException reaches the catch block.
            actionStart = actiontag.doStartTag();
            if(actionStart == 2)
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            MBeanDialogAction mbeandialogaction = (MBeanDialogAction)pagecontext.findAttribute("action");
            // A nonzero result (EVAL_BODY_INCLUDE) writes the body straight to the current writer.
            // The do-while repeats the body while doAfterBody returns 2 (EVAL_BODY_AGAIN).
            if(actionStart != 0)
            {
                do
                {
                    // Looked up again on each body pass, searching page, request, session and
                    // application scope in that order. If no "action" attribute exists, this is
                    // null and the getMBean call below throws a NullPointerException, which goes
                    // to the error page.
                    MBeanDialogAction bodyaction = (MBeanDialogAction)pagecontext.findAttribute("action");
                    jspwriter.print("\r\n");
                    if(declarebeantag == null)
                        declarebeantag = new DeclareBeanTag();
                    declarebeantag.setPageContext(pagecontext);
                    declarebeantag.setParent(actiontag);
                    tag = declarebeantag;
                    // Gives the declare-bean tag the MBean held by the action, typed by the
                    // ParamMBean class name.
                    declarebeantag.setBean(bodyaction.getMBean());
                    declarebeantag.setClass(StringUtils.valueOf("weblogic.management.descriptors.webservice.ParamMBean"));
                    beanStart = declarebeantag.doStartTag();
                    if(beanStart == 2)
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    if(beanStart != 0)
                    {
                        do
                        {
                            jspwriter.print("\r\n");
                            if(pagetag == null)
                                pagetag = new PageTag();
                            pagetag.setPageContext(pagecontext);
                            pagetag.setParent(declarebeantag);
                            tag = pagetag;
                            pageStart = pagetag.doStartTag();
                            if(pageStart == 2)
                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            if(pageStart != 0)
                            {
                                do
                                {
                                    jspwriter.print("\r\n\r\n  ");
                                    if(dialogtag == null)
                                        dialogtag = new DialogTag();
                                    dialogtag.setPageContext(pagecontext);
                                    dialogtag.setParent(pagetag);
                                    tag = dialogtag;
                                    dialogStart = dialogtag.doStartTag();
                                    // Unlike the other tags, the dialog may ask for a buffered
                                    // body (2), so both branches are handled: 0 skips the body, 1
                                    // includes it directly, and 2 buffers it.
                                    if(dialogStart != 0)
                                    {
                                        if(dialogStart == 2)
                                        {
                                            // pushBody returns a BodyContent that collects output.
                                            // Reassigning the local writer sends every nested
                                            // print into that buffer. setBodyContent and
                                            // doInitBody must run before the first body pass.
                                            jspwriter = pagecontext.pushBody();
                                            dialogtag.setBodyContent((BodyContent)jspwriter);
                                            dialogtag.doInitBody();
                                        }
                                        // The finally block pairs each pushBody with a popBody
                                        // even when a nested tag throws or returns early for
                                        // SKIP_PAGE.
                                        try
                                        {
                                            do
                                            {
                                                jspwriter.print("\r\n    ");
                                                if(configdialogtag == null)
                                                    configdialogtag = new DialogTag();
                                                configdialogtag.setPageContext(pagecontext);
                                                configdialogtag.setParent(dialogtag);
                                                tag = configdialogtag;
                                                // This nested dialog is the same tag class as its
                                                // parent, told apart by the name "config".
                                                configdialogtag.setName(StringUtils.valueOf("config"));
                                                configStart = configdialogtag.doStartTag();
                                                if(configStart != 0)
                                                {
                                                    if(configStart == 2)
                                                    {
                                                        // A second buffer can be stacked on the outer
                                                        // dialog's buffer. Output of the form then goes into
                                                        // the inner buffer, and the inner buffer is what the
                                                        // config dialog sees in its end tag.
                                                        jspwriter = pagecontext.pushBody();
                                                        configdialogtag.setBodyContent((BodyContent)jspwriter);
                                                        configdialogtag.doInitBody();
                                                    }
                                                    try
                                                    {
                                                        do
                                                        {
                                                            jspwriter.print("\r\n      ");
                                                            if(threecolumnformtag == null)
                                                                threecolumnformtag = new ThreeColumnFormTag();
                                                            threecolumnformtag.setPageContext(pagecontext);
                                                            threecolumnformtag.setParent(configdialogtag);
                                                            tag = threecolumnformtag;
                                                            // The form's body holds the two controls and is
                                                            // repeated while its doAfterBody returns 2.
                                                            formStart = threecolumnformtag.doStartTag();
                                                            if(formStart == 2)
                                                                throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                            if(formStart != 0)
                                                            {
                                                                do
                                                                {
                                                                    jspwriter.print("\r\n        ");
                                                                    if(reflectingcontroltag == null)
                                                                        reflectingcontroltag = new ReflectingControlTag();
                                                                    reflectingcontroltag.setPageContext(pagecontext);
                                                                    reflectingcontroltag.setParent(threecolumnformtag);
                                                                    tag = reflectingcontroltag;
                                                                    // The control reflects the bean attribute named
                                                                    // "ParamName".
                                                                    reflectingcontroltag.setAttribute(StringUtils.valueOf("ParamName"));
                                                                    // The control has no body. Its doStartTag result is
                                                                    // passed to StandardTagLib.fakeEmptyBodyTag, and no
                                                                    // body is evaluated.
                                                                    StandardTagLib.fakeEmptyBodyTag(pagecontext, reflectingcontroltag, reflectingcontroltag.doStartTag(), true);
                                                                    // 5 is SKIP_PAGE. The control and all its ancestors
                                                                    // are released, and the method returns without
                                                                    // writing the rest of the page. The enclosing
                                                                    // finally blocks still pop any pushed buffers.
                                                                    if(reflectingcontroltag.doEndTag() == 5)
                                                                    {
                                                                        tag = null;
                                                                        _releaseTags(reflectingcontroltag);
                                                                        return;
                                                                    }
                                                                    tag = reflectingcontroltag.getParent();
                                                                    // After release, the same instance is reused for the
                                                                    // second control: the null check below is false, so
                                                                    // the object is configured again with "ParamValue".
                                                                    reflectingcontroltag.release();
                                                                    jspwriter.print("\r\n        ");
                                                                    if(reflectingcontroltag == null)
                                                                        reflectingcontroltag = new ReflectingControlTag();
                                                                    reflectingcontroltag.setPageContext(pagecontext);
                                                                    reflectingcontroltag.setParent(threecolumnformtag);
                                                                    tag = reflectingcontroltag;
                                                                    // The second row reflects the bean attribute
                                                                    // "ParamValue" in the same way as the first.
                                                                    reflectingcontroltag.setAttribute(StringUtils.valueOf("ParamValue"));
                                                                    StandardTagLib.fakeEmptyBodyTag(pagecontext, reflectingcontroltag, reflectingcontroltag.doStartTag(), true);
                                                                    if(reflectingcontroltag.doEndTag() == 5)
                                                                    {
                                                                        tag = null;
                                                                        _releaseTags(reflectingcontroltag);
                                                                        return;
                                                                    }
                                                                    tag = reflectingcontroltag.getParent();
                                                                    reflectingcontroltag.release();
                                                                    jspwriter.print("\r\n      ");
                                                                } while(threecolumnformtag.doAfterBody() == 2);
                                                            }
                                                            // The form ends once per pass of the config dialog
                                                            // body. SKIP_PAGE releases the form and its
                                                            // ancestors.
                                                            if(threecolumnformtag.doEndTag() == 5)
                                                            {
                                                                tag = null;
                                                                _releaseTags(threecolumnformtag);
                                                                return;
                                                            }
                                                            tag = threecolumnformtag.getParent();
                                                            threecolumnformtag.release();
                                                            jspwriter.print("\r\n    ");
                                                        } while(configdialogtag.doAfterBody() == 2);
                                                    }
                                                    finally
                                                    {
                                                        // Restore the writer replaced by the config dialog's body buffer.
                                                        if(configStart == 2)
                                                            jspwriter = pagecontext.popBody();
                                                    }
                                                }
                                                // This runs after the finally block has popped the
                                                // config buffer, so any end output goes to the outer
                                                // dialog's writer.
                                                if(configdialogtag.doEndTag() == 5)
                                                {
                                                    tag = null;
                                                    _releaseTags(configdialogtag);
                                                    return;
                                                }
                                                tag = configdialogtag.getParent();
                                                configdialogtag.release();
                                                jspwriter.print("\r\n  ");
                                            } while(dialogtag.doAfterBody() == 2);
                                        }
                                        finally
                                        {
                                            // Restore the writer replaced by the outer dialog's body buffer.
                                            if(dialogStart == 2)
                                                jspwriter = pagecontext.popBody();
                                        }
                                    }
                                    // Likewise runs after the outer buffer is popped, so its end
                                    // output goes to the page writer.
                                    if(dialogtag.doEndTag() == 5)
                                    {
                                        tag = null;
                                        _releaseTags(dialogtag);
                                        return;
                                    }
                                    tag = dialogtag.getParent();
                                    dialogtag.release();
                                    jspwriter.print("\r\n  ");
                                } while(pagetag.doAfterBody() == 2);
                            }
                            // The page tag ends inside the declare-bean body, which may repeat it
                            // if the declare-bean tag asks for another pass.
                            if(pagetag.doEndTag() == 5)
                            {
                                tag = null;
                                _releaseTags(pagetag);
                                return;
                            }
                            tag = pagetag.getParent();
                            pagetag.release();
                            jspwriter.print("\r\n\r\n");
                        } while(declarebeantag.doAfterBody() == 2);
                    }
                    // Ends the bean declaration once its body passes are done; SKIP_PAGE releases
                    // it together with the action tag.
                    if(declarebeantag.doEndTag() == 5)
                    {
                        tag = null;
                        _releaseTags(declarebeantag);
                        return;
                    }
                    tag = declarebeantag.getParent();
                    declarebeantag.release();
                    jspwriter.print("\r\n");
                } while(actiontag.doAfterBody() == 2);
            }
            // Last tag to end. After it, only one line break is written before the request
            // completes.
            if(actiontag.doEndTag() == 5)
            {
                tag = null;
                _releaseTags(actiontag);
                return;
            }
            tag = actiontag.getParent();
            actiontag.release();
            MBeanDialogAction endaction = (MBeanDialogAction)pagecontext.findAttribute("action");
            jspwriter.print("\r\n");
        }
        catch(Throwable throwable)
        {
            // Pops any body buffers still pushed until the writer is back to the page's own
            // writer, so the error output is not lost in a nested buffer. The finally blocks
            // usually pop these first, leaving nothing to do here.
            do
                if(jspwriter == null || jspwriter == originalwriter)
                    break;
                else
                    jspwriter = pagecontext.popBody();
            while(true);
            // Releases the still-open tag chain before handing the throwable to the page context
            // for error-page handling.
            _releaseTags(tag);
            ((PageContextImpl)pagecontext).handlePageException(throwable);
        }
    }

    // Releases the given tag and all of its ancestors, ignoring failures.
    private static void _releaseTags(Tag tag)
    {
        // Walks from the given tag up through getParent until null; a null argument does nothing.
        do
        {
            if(tag == null)
                break;
            Tag current = tag;
            // The parent is read before release because release may reset the tag's state.
            tag = tag.getParent();
            try
            {
                // Failures are swallowed so that one tag's release error does not stop the
                // ancestors from being released.
                current.release();
            }
            catch(Exception exception) { }
        } while(true);
    }

    /**
     * Static form of _isStale that takes the checker directly, so a caller can check staleness
     * without a servlet instance or config.
     */
    public static boolean _staticIsStale(StaleChecker checker)
    {
        long stamp = 0L;
        if(checker.isResourceStale("/war/webservices/Param.jsp", 1077838327703L, "7.0.5.0", "America/Los_Angeles"))
            return true;
        return false;
    }
}
