/*
 * Renders a session configuration page: each request runs a fixed nest of tag handlers. The nest
 * looks up an MBean dialog action, declares its MBean as a session-config bean, and lays out a
 * dialog named "config" with a three-column form holding one control for the SessionTimeout
 * attribute. _jspService takes every handler through the standard JSP tag protocol
 * (setPageContext, setParent, doStartTag, a doAfterBody loop, doEndTag, release). It keeps the
 * innermost live handler in a local so that a failure can release it and its ancestors through
 * _releaseTags. Two staleness methods ask a StaleChecker whether the page source has changed, one
 * through the servlet context and one through a checker passed in.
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
 * The class declares no fields, so every request builds its own handlers and no mutable state is
 * shared between requests through this class.
 */
public final class __sessionconfig
    extends JspBase
    implements StaleIndicator
{

    public __sessionconfig()
    {
    }

    /**
     * Casts the servlet context to StaleChecker and asks it about the page path together with the
     * recorded long stamp, version string and time zone; a context that does not implement
     * StaleChecker raises ClassCastException. Both returns give the checker's answer unchanged.
     */
    public boolean _isStale()
    {
        StaleChecker staleChecker = (StaleChecker)getServletConfig().getServletContext();
        boolean stale = false;
        stale = staleChecker.isResourceStale("/war/webapp/SessionConfig.jsp", 1077838327109L, "7.0.5.0", "America/Los_Angeles");

        if(stale)
        {
            return true;
        }
        return stale;
    }


    /**
     * Handlers are nested as action > declarebean > page > dialog > dialog "config" >
     * threecolumnform > reflectingcontrol; each inner block runs once per pass of its parent's
     * body loop, which repeats while doAfterBody returns 2 (EVAL_BODY_AGAIN).
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        getServletConfig().getServletContext();
        // Tracks the deepest handler currently started; every start sets it and every normal end
        // moves it back to the parent. The catch block releases from it upward, so it must stay
        // current or started handlers go unreleased after a failure.
        Tag tag = null;
        ActionTag __action = null;
        DeclareBeanTag __declarebean = null;
        DialogTag ___dialog = null;
        ThreeColumnFormTag __threecolumnform = null;
        DialogTag ___dialog_0 = null;
        ReflectingControlTag __reflectingcontrol = null;
        PageTag __page = null;
        // Requests a session, an 8192-byte buffer with autoflush, and /common/error.jsp as the
        // error page that handlePageException forwards to.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Remembers the base writer so the catch block knows how far to pop BodyContent writers
        // left behind by buffered bodies.
        JspWriter original_out = out;
        // Makes sure a session exists before any tag runs, creating one when the request has none.
        request.getSession(true);
        try
        {
            out.print("\r\n\r\n\r\n");
            MBeanDialogAction action = null;
            if(__action == null)
                __action = new ActionTag();
            __action.setPageContext(pageContext);
            __action.setParent(null);
            tag = __action;
            __action.setId(StringUtils.valueOf("action"));
            __action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
            // In the JSP Tag API, 0 is SKIP_BODY, 1 is EVAL_BODY_INCLUDE and 2 is
            // EVAL_BODY_BUFFERED; a handler that is not a BodyTag may not ask for buffering, hence
            // the exception.
            int __action_0 = __action.doStartTag();
            if(__action_0 == 2)
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            action = (MBeanDialogAction)pageContext.findAttribute("action");
            if(__action_0 != 0)
                do
                {
                    // Read again on each body pass, since the action tag may change the attribute
                    // between iterations.
                    action = (MBeanDialogAction)pageContext.findAttribute("action");
                    out.print("\r\n");
                    if(__declarebean == null)
                        __declarebean = new DeclareBeanTag();
                    __declarebean.setPageContext(pageContext);
                    __declarebean.setParent(__action);
                    tag = __declarebean;
                    // The bean handed to the page is the action's MBean, typed by the class-name
                    // string; the tags nested below get at it only through the page context.
                    __declarebean.setBean(action.getMBean());
                    __declarebean.setClass(StringUtils.valueOf("weblogic.management.descriptors.webapp.SessionConfigMBean"));
                    int __declarebean_1 = __declarebean.doStartTag();
                    if(__declarebean_1 == 2)
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    if(__declarebean_1 != 0)
                        do
                        {
                            out.print("\r\n\r\n");
                            if(__page == null)
                                __page = new PageTag();
                            __page.setPageContext(pageContext);
                            __page.setParent(__declarebean);
                            tag = __page;
                            int __page_2 = __page.doStartTag();
                            if(__page_2 == 2)
                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            if(__page_2 != 0)
                                do
                                {
                                    out.print("\r\n  ");
                                    if(___dialog == null)
                                        ___dialog = new DialogTag();
                                    ___dialog.setPageContext(pageContext);
                                    ___dialog.setParent(__page);
                                    tag = ___dialog;
                                    // Unlike the plain tags, DialogTag may buffer its body. On 2
                                    // the body is written into a pushed BodyContent that the tag
                                    // can read in doAfterBody or doEndTag; on 1 the output goes
                                    // straight to the enclosing writer.
                                    int ___dialog_3 = ___dialog.doStartTag();
                                    if(___dialog_3 != 0)
                                    {
                                        if(___dialog_3 == 2)
                                        {
                                            // pushBody swaps out for the buffer, so the prints
                                            // inside land there. The matching popBody in the
                                            // finally block restores the previous writer even when
                                            // the body throws. Example: if both dialogs return 2,
                                            // two buffers are pushed; the inner finally pops one
                                            // and the outer finally pops the other.
                                            out = pageContext.pushBody();
                                            ___dialog.setBodyContent((BodyContent)out);
                                            ___dialog.doInitBody();
                                        }
                                        try
                                        {
                                            do
                                            {
                                                out.print("\r\n    ");
                                                if(___dialog_0 == null)
                                                    ___dialog_0 = new DialogTag();
                                                ___dialog_0.setPageContext(pageContext);
                                                ___dialog_0.setParent(___dialog);
                                                tag = ___dialog_0;
                                                // Names the inner dialog "config"; the outer dialog
                                                // gets no name.
                                                ___dialog_0.setName(StringUtils.valueOf("config"));
                                                int ___dialog_0_4 = ___dialog_0.doStartTag();
                                                if(___dialog_0_4 != 0)
                                                {
                                                    if(___dialog_0_4 == 2)
                                                    {
                                                        out = pageContext.pushBody();
                                                        ___dialog_0.setBodyContent((BodyContent)out);
                                                        ___dialog_0.doInitBody();
                                                    }
                                                    try
                                                    {
                                                        do
                                                        {
                                                            out.print("\r\n      ");
                                                            if(__threecolumnform == null)
                                                                __threecolumnform = new ThreeColumnFormTag();
                                                            __threecolumnform.setPageContext(pageContext);
                                                            __threecolumnform.setParent(___dialog_0);
                                                            tag = __threecolumnform;
                                                            int __threecolumnform_5 = __threecolumnform.doStartTag();
                                                            if(__threecolumnform_5 == 2)
                                                                throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                            if(__threecolumnform_5 != 0)
                                                                do
                                                                {
                                                                    out.print("\r\n        ");
                                                                    if(__reflectingcontrol == null)
                                                                        __reflectingcontrol = new ReflectingControlTag();
                                                                    __reflectingcontrol.setPageContext(pageContext);
                                                                    __reflectingcontrol.setParent(__threecolumnform);
                                                                    tag = __reflectingcontrol;
                                                                    // The only form control on the page, bound by the
                                                                    // attribute name "SessionTimeout". Another field
                                                                    // would need its own handler block inside the
                                                                    // three-column form's body loop.
                                                                    __reflectingcontrol.setAttribute(StringUtils.valueOf("SessionTimeout"));
                                                                    // The control has no body, so instead of a body loop
                                                                    // its start result goes to fakeEmptyBodyTag, and
                                                                    // doEndTag follows straight away.
                                                                    StandardTagLib.fakeEmptyBodyTag(pageContext, __reflectingcontrol, __reflectingcontrol.doStartTag(), true);
                                                                    // 5 is SKIP_PAGE: the tag asks that the rest of the
                                                                    // page be dropped, so this handler and every
                                                                    // ancestor are released and the method returns
                                                                    // without further output. Any other result, such as
                                                                    // 6 (EVAL_PAGE), continues.
                                                                    if(__reflectingcontrol.doEndTag() == 5)
                                                                    {
                                                                        tag = null;
                                                                        _releaseTags(__reflectingcontrol);
                                                                        return;
                                                                    }
                                                                    // Steps back to the parent before releasing, so tag
                                                                    // never points at a handler that the catch block
                                                                    // would release a second time.
                                                                    tag = __reflectingcontrol.getParent();
                                                                    __reflectingcontrol.release();
                                                                    out.print("\r\n      ");
                                                                } while(__threecolumnform.doAfterBody() == 2);
                                                            // The form's end tag runs only after its body loop
                                                            // has finished, so the control it holds has already
                                                            // been released.
                                                            if(__threecolumnform.doEndTag() == 5)
                                                            {
                                                                tag = null;
                                                                _releaseTags(__threecolumnform);
                                                                return;
                                                            }
                                                            tag = __threecolumnform.getParent();
                                                            __threecolumnform.release();
                                                            out.print("\r\n    ");
                                                        } while(___dialog_0.doAfterBody() == 2);
                                                    }
                                                    finally
                                                    {
                                                        // restore the writer pushed for the buffered body
                                                        if(___dialog_0_4 == 2)
                                                            out = pageContext.popBody();
                                                    }
                                                }
                                                // By this point any buffer pushed for the inner
                                                // dialog has been popped, so out is the outer
                                                // dialog's writer again.
                                                if(___dialog_0.doEndTag() == 5)
                                                {
                                                    tag = null;
                                                    _releaseTags(___dialog_0);
                                                    return;
                                                }
                                                tag = ___dialog_0.getParent();
                                                ___dialog_0.release();
                                                out.print("\r\n  ");
                                            } while(___dialog.doAfterBody() == 2);
                                        }
                                        finally
                                        {
                                            if(___dialog_3 == 2)
                                                out = pageContext.popBody();
                                        }
                                    }
                                    // Same end handling as the inner dialog. If the outer dialog
                                    // buffered, its BodyContent was popped just above, so the text
                                    // printed next goes to the page tag's writer.
                                    if(___dialog.doEndTag() == 5)
                                    {
                                        tag = null;
                                        _releaseTags(___dialog);
                                        return;
                                    }
                                    tag = ___dialog.getParent();
                                    ___dialog.release();
                                    out.print("\r\n  ");
                                } while(__page.doAfterBody() == 2);
                            if(__page.doEndTag() == 5)
                            {
                                tag = null;
                                _releaseTags(__page);
                                return;
                            }
                            tag = __page.getParent();
                            __page.release();
                            out.print("\r\n\r\n");
                        } while(__declarebean.doAfterBody() == 2);
                    // If the declared-bean tag skips the page, the page tag and the dialogs inside
                    // it were already released in the loop, and only this handler and the action
                    // tag remain in the chain.
                    if(__declarebean.doEndTag() == 5)
                    {
                        tag = null;
                        _releaseTags(__declarebean);
                        return;
                    }
                    tag = __declarebean.getParent();
                    __declarebean.release();
                    out.print("\r\n");
                } while(__action.doAfterBody() == 2);
            if(__action.doEndTag() == 5)
            {
                tag = null;
                _releaseTags(__action);
                return;
            }
            tag = __action.getParent();
            __action.release();
            // Read once more after the action tag ends, since the tag may change the attribute in
            // doEndTag.
            action = (MBeanDialogAction)pageContext.findAttribute("action");
            out.print("\r\n");
        }
        catch(Throwable t)
        {
            // Pops every BodyContent still pushed when a body threw partway through, down to the
            // base writer. Error handling then writes through the page's own writer instead of an
            // abandoned buffer.
            while(out != null && out != original_out)
                out = pageContext.popBody();
            // Releases the handler that was active when the throw happened, then each ancestor up
            // to the action tag; when the throw comes before any tag starts, tag is null and
            // nothing is released.
            _releaseTags(tag);
            ((PageContextImpl)pageContext).handlePageException(t);
        }
    }

    // Releases the tag and all of its ancestors, ignoring failures.
    private static void _releaseTags(Tag tag)
    {
        // A null start does nothing. The parent link is read before release because release may
        // reset the handler's state, including its parent.
        while(tag != null)
        {
            Tag tag1 = tag;
            tag = tag.getParent();
            try
            {
                // An exception from one handler is swallowed so that the rest of the chain still
                // gets released; Errors are not caught and do propagate.
                tag1.release();
            }
            catch(Exception e)
            {
            }
        }
    }

    /**
     * Static form of _isStale for a caller that holds a StaleChecker but no servlet instance; it
     * passes the same path, stamp, version and time zone, and returns the checker's answer
     * unchanged.
     */
    public static boolean _staticIsStale(StaleChecker staleChecker)
    {
        boolean stale = false;
        stale = staleChecker.isResourceStale("/war/webapp/SessionConfig.jsp", 1077838327109L, "7.0.5.0", "America/Los_Angeles");

        if(stale)
        {
            return true;
        }
        return stale;
    }

}
