/*
 * Renders a console dialog for editing one resource-reference descriptor bean by driving a fixed
 * tree of custom tag handlers in nesting order: an action tag whose instance is looked up as the
 * page attribute "action", a bean declaration fed from that action's getMBean(), a page tag, an
 * outer dialog, an inner dialog named "config", and a three-column form holding four reflecting
 * controls for Description, ResRefName, ResType and ResAuth. Each handler goes through
 * setPageContext, setParent, attribute setters, doStartTag, an optional body loop, doEndTag and
 * release, and the local _tag always points at the innermost open handler so failures can release
 * it and its ancestors. Two staleness checks report whether the page source has changed relative
 * to recorded constants.
 */
package weblogic.management.console.webapp._ejb._ejb11;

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
 * Servlet for one page; implementing StaleIndicator lets the container ask, through _isStale,
 * whether this compiled page still matches its source.
 */
public final class __resourceref extends JspBase implements StaleIndicator {
    
    /**
     * Casts the servlet context to StaleChecker, so a context that does not implement it fails
     * with ClassCastException; returns true only when isResourceStale reports the resource path as
     * stale against the recorded timestamp, version and zone.
     */
    public boolean _isStale() {
        ServletContext context  = getServletConfig().getServletContext();
        StaleChecker sc = (StaleChecker)context;
        String filePath         = null;
        long lastModified       = 0;
        if (sc.isResourceStale("/ejb/ejb11/ResourceRef.jsp", 1077838323890L, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
        
        return false;
    }
        
    /**
     * Each tag's body is a do-while that runs once and repeats while doAfterBody returns
     * EVAL_BODY_BUFFERED; any handler returning SKIP_PAGE from doEndTag ends the request
     * immediately after releasing that handler and every ancestor.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        ServletContext application  = null;
        Tag _tag                    = null;
        int _bufferSizeSet          = 0;
        int _isThreadSafeSet        = 0;
        int _exceptionSet           = 0;
        int _autoFlushSet           = 0;
        int _isErrorPageSet         = 0;
        int _errorPageSet           = 0;
        int _errorState             = 0;
        ActionTag               action      = null;
        DeclareBeanTag          bean        = null;
        DialogTag               dialog      = null;
        ThreeColumnFormTag      ctrl        = null;
        DialogTag               dialog0     = null;
        ReflectingControlTag    reflect0    = null;
        PageTag                 page        = null;
        __resourceref _activeJsp     = this;
        PageContext _page = null;
        JspWriter _out = null;
        JspWriter _curOut = null;
        application = getServletConfig().getServletContext();
        
        // Obtains the page context with "/common/error.jsp" as the error page, session
        // participation on, an 8192-byte buffer and autoflush on; _curOut keeps the base writer so
        // the catch block can tell pushed body writers apart from it.
        _page = JspFactory.getDefaultFactory().getPageContext(_activeJsp, request, response, "/common/error.jsp", true, 8192, true);
        _out = _curOut = _page.getOut();
        // Creates the session if none exists, before any output is written.
        request.getSession(true);
    try     {
        _out.print("\r\n\r\n\r\n");
        Object _oBean0 = null;
        // Handlers are created lazily and kept in locals, so the same instance is reconfigured
        // with setPageContext and setParent each time it is used.
        if(action == null) { action = new ActionTag(); }
        action.setPageContext(_page);
        action.setParent(null);
        _tag = action;
        
        action.setId(StringUtils.valueOf("action"));
        action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
        int _eval = action.doStartTag();
        // ActionTag does not support buffered bodies, so that return value is rejected; the
        // exception reaches the catch below and goes to the error page like any other failure.
        if(_eval == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        // The action handler is expected to have stored an MBeanDialogAction under "action"; a
        // different type fails the cast, and a missing attribute yields null, which then throws
        // when getMBean() is called.
        _oBean0 = (MBeanDialogAction)_page.findAttribute("action");
        
    if(_eval != BodyTag.SKIP_BODY) {
    do{
        // Re-read on every body pass, because the attribute may be replaced between iterations.
        _oBean0 = (MBeanDialogAction)_page.findAttribute("action");
        _out.print("\r\n");
        if(bean == null) { bean = new DeclareBeanTag(); }
        bean.setPageContext(_page);
        bean.setParent(action);
        _tag = bean;
        
        // The declared bean is whatever the action exposes, named as a ResourceRefMBean so nested
        // controls can work against it.
        bean.setBean(((MBeanDialogAction)_oBean0).getMBean());
        bean.setClass(StringUtils.valueOf("weblogic.management.descriptors.ejb11.ResourceRefMBean"));
        int _eval0 = bean.doStartTag();
        if(_eval0 == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        
    if(_eval0 != BodyTag.SKIP_BODY) {
    do    {
        _out.print("\r\n\r\n");
        if(page == null) { page = new PageTag(); }
        page.setPageContext(_page);
        page.setParent(bean);
        _tag = page;
        
        int _eval1 = page.doStartTag();
        if(_eval1 == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        
    if(_eval1 != BodyTag.SKIP_BODY) {
    do        {
        _out.print("\r\n  ");
        if(dialog == null) { dialog = new DialogTag(); }
        dialog.setPageContext(_page);
        dialog.setParent(page);
        _tag = dialog;
        
        int _eval2 = dialog.doStartTag();
        if(_eval2 != BodyTag.SKIP_BODY) {
            // DialogTag may buffer its body: output is redirected to a pushed BodyContent, handed
            // to the tag, and doInitBody runs before the first pass; the matching popBody happens
            // in the finally block.
            if(_eval2 == BodyTag.EVAL_BODY_BUFFERED) {
                _out = _page.pushBody();
                dialog.setBodyContent((BodyContent)_out);
                dialog.doInitBody();
            }
        try         {
            do            {
                _out.print("\r\n    ");
                if(dialog0 == null) { dialog0 = new DialogTag(); }
                dialog0.setPageContext(_page);
                dialog0.setParent(dialog);
                _tag = dialog0;
                
                // The inner dialog is named "config"; it nests inside the outer dialog and owns
                // the form.
                dialog0.setName(StringUtils.valueOf("config"));
                int _eval3 = dialog0.doStartTag();
                if(_eval3 != BodyTag.SKIP_BODY) {
                    if(_eval3 == BodyTag.EVAL_BODY_BUFFERED) {
                        _out = _page.pushBody();
                        dialog0.setBodyContent((BodyContent)_out);
                        dialog0.doInitBody();
                    }
                try                 {
                    do                    {
                        _out.print("\r\n      ");
                        if(ctrl == null) { ctrl = new ThreeColumnFormTag(); }
                        ctrl.setPageContext(_page);
                        ctrl.setParent(dialog0);
                        _tag = ctrl;
                        
                        int _eval4 = ctrl.doStartTag();
                        if(_eval4 == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        
                    if(_eval4 != BodyTag.SKIP_BODY) {
                    do                        {
                        _out.print("\r\n        ");
                        if(reflect0 == null) { reflect0 = new ReflectingControlTag(); }
                        reflect0.setPageContext(_page);
                        reflect0.setParent(ctrl);
                        _tag = reflect0;
                        
                        reflect0.setAttribute(StringUtils.valueOf("Description"));
                        // The result of doStartTag is passed to StandardTagLib.fakeEmptyBodyTag
                        // instead of driving a body loop, and doEndTag follows directly; the four
                        // controls differ only in the attribute name they are given.
                        StandardTagLib.fakeEmptyBodyTag(_page, reflect0, reflect0.doStartTag(), true);
                        // On SKIP_PAGE the chain from this control up to the action tag is
                        // released and nothing more is written.
                        if(reflect0.doEndTag() == Tag.SKIP_PAGE) {
                            
                            _tag = null;
                            _releaseTags(reflect0);
                            return;
                        }
                        else {
                            // After a control finishes, _tag steps back to the form, so a failure
                            // between controls releases the form and its ancestors but not the
                            // already-released control.
                            _tag = reflect0.getParent();
                            reflect0.release();
                            _out.print(" \r\n        ");
                            // The released instance is reused for the next field, so the null
                            // check does not create a new handler here; the page context and
                            // parent are set again.
                            if(reflect0 == null) { reflect0 = new ReflectingControlTag(); }
                            reflect0.setPageContext(_page);
                            reflect0.setParent(ctrl);
                            _tag = reflect0;
                            
                            reflect0.setAttribute(StringUtils.valueOf("ResRefName"));
                            StandardTagLib.fakeEmptyBodyTag(_page, reflect0, reflect0.doStartTag(), true);
                            if(reflect0.doEndTag() == Tag.SKIP_PAGE) {
                                
                                _tag = null;
                                _releaseTags(reflect0);
                                return;
                            }
                            else {
                                _tag = reflect0.getParent();
                                reflect0.release();
                                _out.print("\r\n        ");
                                if(reflect0 == null) { reflect0 = new ReflectingControlTag(); }
                                reflect0.setPageContext(_page);
                                reflect0.setParent(ctrl);
                                _tag = reflect0;
                                
                                reflect0.setAttribute(StringUtils.valueOf("ResType"));
                                StandardTagLib.fakeEmptyBodyTag(_page, reflect0, reflect0.doStartTag(), true);
                                if(reflect0.doEndTag() == Tag.SKIP_PAGE) {
                                    
                                    _tag = null;
                                    _releaseTags(reflect0);
                                    return;
                                }
                                else {
                                    _tag = reflect0.getParent();
                                    reflect0.release();
                                    _out.print("\r\n        ");
                                    if(reflect0 == null) { reflect0 = new ReflectingControlTag(); }
                                    reflect0.setPageContext(_page);
                                    reflect0.setParent(ctrl);
                                    _tag = reflect0;
                                    
                                    reflect0.setAttribute(StringUtils.valueOf("ResAuth"));
                                    StandardTagLib.fakeEmptyBodyTag(_page, reflect0, reflect0.doStartTag(), true);
                                    if(reflect0.doEndTag() == Tag.SKIP_PAGE) {
                                        
                                        _tag = null;
                                        _releaseTags(reflect0);
                                        return;
                                    }
                                    else {
                                        _tag = reflect0.getParent();
                                        reflect0.release();
                                        _out.print("\r\n      ");
                                    }
                                }
                            }
                        }
                    }
                    while(ctrl.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
                    }
                    // The form's end tag runs after its body loop, whether or not the body was
                    // evaluated.
                    if(ctrl.doEndTag() == Tag.SKIP_PAGE) {
                        _tag = null;
                        _releaseTags(ctrl);
                        return;
                    }
                    else {
                        _tag = ctrl.getParent();
                        ctrl.release();
                        _out.print("\r\n    ");
                    }
                    }
                    while(dialog0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
                }
                finally {
                    // Pops only if this dialog pushed a body writer, restoring _out to the
                    // enclosing writer even when the body throws.
                    if(_eval3 == BodyTag.EVAL_BODY_BUFFERED) {
                        _out = _page.popBody();
                    }
                }
                }
            if(dialog0.doEndTag() == Tag.SKIP_PAGE) {
                _tag = null;
                _releaseTags(dialog0);
                return;
            }
            else {
                _tag = dialog0.getParent();
                dialog0.release();
                _out.print("\r\n  ");
            }
            }
            while(dialog.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
        }
        finally {
            // Same restore for the outer dialog; it runs after the inner dialog's own pop, so
            // writers unwind in reverse order of pushing.
            if(_eval2 == BodyTag.EVAL_BODY_BUFFERED) {
                _out = _page.popBody();
            }
        }
        }
        if(dialog.doEndTag() == Tag.SKIP_PAGE) {
            _tag = null;
            _releaseTags(dialog);
            return;
        }
        else {
            _tag = dialog.getParent();
            dialog.release();
            _out.print("\r\n  ");
        }
    }
    while(page.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
    }
        if(page.doEndTag() == Tag.SKIP_PAGE) {
            _tag = null;
            _releaseTags(page);
            return;
        }
        else {
            _tag = page.getParent();
            page.release();
            _out.print("\r\n\r\n");
        }
    }
    while(bean.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
    }
        if(bean.doEndTag() == Tag.SKIP_PAGE) {
            _tag = null;
            _releaseTags(bean);
            return;
        }
        else {
            _tag = bean.getParent();
            bean.release();
            _out.print("\r\n");
        }
    }
    while(action.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
    }
        if(action.doEndTag() == Tag.SKIP_PAGE) {
            _tag = null;
            _releaseTags(action);
            return;
        }
        else {
            _tag = action.getParent();
            action.release();
            // Re-read after the action's end tag in case it changed the attribute; the value is
            // not used afterwards.
            _oBean0 = (MBeanDialogAction)_page.findAttribute("action");
            _out.print("\r\n");
        }
    }
    catch (Throwable t) {
        // unwind any body writers still pushed before handing off to the error page
        while(_out != null && _out != _curOut)  {
            _out = _page.popBody();
        }
        
        // Releases the innermost open handler and every ancestor before the page context forwards
        // the throwable to the configured error page.
        _releaseTags(_tag);
        ((PageContextImpl)_page).handlePageException(t);
    }
    }

    /**
     * Walks from the given handler up through getParent, releasing each one; reading the parent
     * before release keeps the walk working even if release clears the parent link.
     */
    private static void _releaseTags(Tag t) {
        
        while(t != null) {
            
            Tag tag = t;
            t = t.getParent();
            // A failing release is swallowed so the remaining ancestors are still released; null
            // input ends the loop at once.
            try          { tag.release(); }
            catch(Exception e) {}
        }
    }

    /**
     * Same staleness test as _isStale, but takes the checker as an argument so it can be asked
     * without a servlet instance or context.
     */
    public static boolean _staticIsStale(StaleChecker caller) {
        String filePath         = null;
        long lastModified       = 0;
        if (caller.isResourceStale("/ejb/ejb11/ResourceRef.jsp", 1077838323890L, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
        
        return false;
    }
}
