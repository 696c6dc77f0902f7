/*
 * Renders a console dialog for a JMS receive-topic web-service component through a fixed nest of
 * custom tags. An action tag publishes an MBeanDialogAction as "action", and a declare-bean tag
 * binds that action's MBean as a JMSReceiveTopicMBean. Inside them, page, dialog, "config" dialog
 * and three-column form tags wrap two reflecting controls for the ComponentName and JNDIName
 * attributes. _jspService drives each tag through start, body loop, end and release, keeping t on
 * the innermost open tag so that an exception releases that tag and every ancestor through
 * _releaseTags. _isStale and _staticIsStale both ask a StaleChecker whether the page resource
 * differs from the stamp held here.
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
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.servlet.jsp.PageContextImpl;

/**
 * Implements StaleIndicator so that the container can ask, through _isStale, whether this servlet
 * still matches its page resource.
 */
public final class __jmsreceivetopic extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator
{
    /**
     * Casts the servlet context to StaleChecker, so this works only when the container's context
     * implements that interface; otherwise the cast throws ClassCastException.
     */
    public boolean _isStale()
    {
        boolean result = false;
        long lastMod = 0;
        Object clsLoader = null;
        long lastModVal = 0;
        // Fixed modification stamp that the checker compares with the page resource's current
        // state.
        lastMod = 1077838327687l;
        // The result is exactly what isResourceStale returns; the if/else below only hands it back
        // unchanged.
        result = ((weblogic.servlet.jsp.StaleChecker)this.getServletConfig().getServletContext()).isResourceStale(

            "/war/webservices/JMSReceiveTopic.jsp"

        ,  lastMod
        , "7.0.5.0" , "America/Los_Angeles" );
        if ( result == true)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Walks the tag tree in page order, printing literal whitespace between tags. Every tag is
     * started, its body is run while doAfterBody asks for another pass, and then it is ended and
     * released. SKIP_PAGE from any doEndTag stops the page at once. Any Throwable is routed to the
     * catch block, which unwinds the writers and the open tags.
     */
    public void _jspService(HttpServletRequest req, HttpServletResponse res) throws IOException, ServletException
    {
        this.getServletConfig().getServletContext();
        Tag t = null;
        Object     _value = null;
        weblogic.management.console.actions.mbean.MBeanDialogAction action = null;
        weblogic.management.console.actions.mbean.MBeanDialogAction _actionAction;
        int actionId = 0;
        int declareBeanId = 0;
        int pageId = 0;
        int dialogId = 0;
        int configId = 0;
        int threeColumnFormId = 0;
        int reflectingControlId = 0;

        weblogic.management.console.tags.deprecated.ActionTag _tagActionTag = null;
        weblogic.management.console.tags.deprecated.DeclareBeanTag _tagDeclareBeanTag = null;
        weblogic.management.console.tags.deprecated.PageTag _tagPageTag = null;
        weblogic.management.console.tags.form.DialogTag _tagDialogTag = null;

        weblogic.management.console.tags.form.DialogTag _tagConfigDialogTag = null;

        weblogic.management.console.tags.form.ThreeColumnFormTag _tagThreeColumnFormTag = null;

        weblogic.management.console.tags.form.ReflectingControlTag _tagReflectingControlTag = null;



        // Final reference to this servlet instance.
        final __jmsreceivetopic _page___jmsreceivetopic = this;

        // Arguments in order: error page "/common/error.jsp", a session is required, an 8192-byte
        // buffer, and auto-flush on.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext( this, req, res, "/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Keeps the page's own writer so that the catch block can pop any buffered bodies until
        // out is back to this writer.
        final JspWriter __originalOut = out;
        // make sure a session exists
        req.getSession( true );

        // Everything inside this try reaches the catch on failure, including the JspTagException
        // thrown when a non-buffering tag asks for buffering.
        try
        {
            out.print( "\r\n\r\n\r\n" );
            // The local is still null on each request, so a fresh ActionTag is made for every
            // call.
            if (_tagActionTag == null)
            {
                _tagActionTag = new weblogic.management.console.tags.deprecated.ActionTag();
            }
            _tagActionTag.setPageContext( pageContext );
            _tagActionTag.setParent( null );
            // t always names the innermost tag that has been started but not yet released; the
            // catch block releases from here upward.
            t = _tagActionTag;

            _tagActionTag.setId( weblogic.utils.StringUtils.valueOf("action") );

            // The id "action" matches the name that findAttribute uses just below to read the
            // action back.
            _tagActionTag.setClass( weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction") );

            int _tagActionTagStatus = _tagActionTag.doStartTag();
            // ActionTag does not implement BodyTag, so a buffered body cannot be given to it; that
            // status is turned into an error instead.
            if( _tagActionTagStatus == BodyTag.EVAL_BODY_BUFFERED )
            {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

            }

            // Read after doStartTag so that whatever the tag placed under "action" is visible
            // here. A missing attribute gives null, and an object of another type gives
            // ClassCastException.
            action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");

            // do-while runs the body once whenever doStartTag did not return SKIP_BODY, and again
            // for each EVAL_BODY_AGAIN from doAfterBody.
            if( _tagActionTagStatus != Tag.SKIP_BODY )
            {
                do
                {

                    // Looked up again on every pass, so the nested tags see the action object that
                    // is current for that pass.
                    _actionAction = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");

                    out.print( "\r\n" );
                    if (_tagDeclareBeanTag == null)
                    {
                        _tagDeclareBeanTag = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
                    }
                    _tagDeclareBeanTag.setPageContext( pageContext );
                    // Parent links mirror the nesting in the page; both t = getParent() and
                    // _releaseTags depend on them to walk outward.
                    _tagDeclareBeanTag.setParent( _tagActionTag );
                    t = _tagDeclareBeanTag;

                    // If the attribute lookup gave null, getMBean throws NullPointerException, and
                    // the catch block then releases the open tags.
                    _tagDeclareBeanTag.setBean( _actionAction.getMBean() );

                    // The declared class tells the tag what type the MBean is bound as for the
                    // tags nested inside it.
                    _tagDeclareBeanTag.setClass( weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.webservice.JMSReceiveTopicMBean") );

                    int _tagDeclareBeanTagStatus = _tagDeclareBeanTag.doStartTag();
                    if( _tagDeclareBeanTagStatus == BodyTag.EVAL_BODY_BUFFERED )
                    {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                    }

                    if( _tagDeclareBeanTagStatus != Tag.SKIP_BODY )
                    {
                        do
                        {

                            out.print( "\r\n" );
                            if (_tagPageTag == null)
                            {
                                _tagPageTag = new weblogic.management.console.tags.deprecated.PageTag();
                            }
                            _tagPageTag.setPageContext( pageContext );
                            _tagPageTag.setParent( _tagDeclareBeanTag );
                            t = _tagPageTag;

                            // PageTag gets no attributes and only wraps the dialog.
                            int _tagPageTagStatus = _tagPageTag.doStartTag();
                            if( _tagPageTagStatus == BodyTag.EVAL_BODY_BUFFERED )
                            {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                            }

                            if( _tagPageTagStatus != Tag.SKIP_BODY )
                            {
                                do
                                {

                                    out.print( "\r\n  " );
                                    if (_tagDialogTag == null)
                                    {
                                        _tagDialogTag = new weblogic.management.console.tags.form.DialogTag();
                                    }
                                    _tagDialogTag.setPageContext( pageContext );
                                    _tagDialogTag.setParent( _tagPageTag );
                                    t = _tagDialogTag;

                                    // DialogTag may ask for buffering, so unlike the outer tags it
                                    // gets the pushBody path instead of an error.
                                    int _tagDialogTagStatus = _tagDialogTag.doStartTag();
                                    if( _tagDialogTagStatus != Tag.SKIP_BODY )
                                    {
                                        if( _tagDialogTagStatus == BodyTag.EVAL_BODY_BUFFERED )
                                        {
                                            // pushBody swaps out for a BodyContent. setBodyContent
                                            // and then doInitBody must happen before the first
                                            // body pass writes to it.
                                            out = pageContext.pushBody();
                                            _tagDialogTag.setBodyContent( (BodyContent) out );
                                            _tagDialogTag.doInitBody();
                                        }
                                        // The finally below pops the pushed body even when a
                                        // nested SKIP_PAGE return or an exception leaves this
                                        // block, so out is restored to the enclosing writer.
                                        try
                                        {
                                        do
                                        {

                                            out.print( "\r\n    " );
                                            if (_tagConfigDialogTag == null)
                                            {
                                                _tagConfigDialogTag = new weblogic.management.console.tags.form.DialogTag();
                                            }
                                            _tagConfigDialogTag.setPageContext( pageContext );
                                            _tagConfigDialogTag.setParent( _tagDialogTag );
                                            t = _tagConfigDialogTag;

                                            // Inner DialogTag named "config", nested in the outer
                                            // dialog; it gets the same optional-buffering
                                            // handling.
                                            _tagConfigDialogTag.setName( weblogic.utils.StringUtils.valueOf("config") );

                                            int _tagConfigDialogTagStatus = _tagConfigDialogTag.doStartTag();
                                            if( _tagConfigDialogTagStatus != Tag.SKIP_BODY )
                                            {
                                                if( _tagConfigDialogTagStatus == BodyTag.EVAL_BODY_BUFFERED )
                                                {
                                                    // A second push stacks on the outer dialog's body
                                                    // when both tags buffer, and each finally pops only
                                                    // the body its own tag pushed.
                                                    out = pageContext.pushBody();
                                                    _tagConfigDialogTag.setBodyContent( (BodyContent) out );
                                                    _tagConfigDialogTag.doInitBody();
                                                }
                                                try
                                                {
                                                do
                                                {

                                                    out.print( "\r\n      " );
                                                    if (_tagThreeColumnFormTag == null)
                                                    {
                                                        _tagThreeColumnFormTag = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                                                    }
                                                    _tagThreeColumnFormTag.setPageContext( pageContext );
                                                    _tagThreeColumnFormTag.setParent( _tagConfigDialogTag );
                                                    t = _tagThreeColumnFormTag;

                                                    // ThreeColumnFormTag is not a BodyTag either, so it
                                                    // writes straight into whatever out currently is.
                                                    int _tagThreeColumnFormTagStatus = _tagThreeColumnFormTag.doStartTag();
                                                    if( _tagThreeColumnFormTagStatus == BodyTag.EVAL_BODY_BUFFERED )
                                                    {
                                                        throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                                    }

                                                    if( _tagThreeColumnFormTagStatus != Tag.SKIP_BODY )
                                                    {
                                                        do
                                                        {

                                                            out.print( "\r\n        " );
                                                            if (_tagReflectingControlTag == null)
                                                            {
                                                                _tagReflectingControlTag = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                            }
                                                            _tagReflectingControlTag.setPageContext( pageContext );
                                                            _tagReflectingControlTag.setParent( _tagThreeColumnFormTag );
                                                            t = _tagReflectingControlTag;

                                                            // Each reflecting control is bound to one MBean
                                                            // attribute by name; this one is ComponentName.
                                                            _tagReflectingControlTag.setAttribute( weblogic.utils.StringUtils.valueOf("ComponentName") );


                                                            // The control has no body in the page, so instead of
                                                            // a body loop its start status is passed to
                                                            // StandardTagLib.fakeEmptyBodyTag.
                                                            weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext,_tagReflectingControlTag, _tagReflectingControlTag.doStartTag(), true);

                                                            // SKIP_PAGE ends the whole request. t is cleared
                                                            // first because _releaseTags already frees this tag
                                                            // and all its ancestors, and the catch block must
                                                            // not release them a second time.
                                                            if( _tagReflectingControlTag.doEndTag() == Tag.SKIP_PAGE )
                                                            {
                                                                t = null;
                                                                _releaseTags(_tagReflectingControlTag);
                                                                return;
                                                            }
                                                            // t moves to the parent before release, so an
                                                            // exception from here on frees only tags that are
                                                            // still open.
                                                            t = _tagReflectingControlTag.getParent();
                                                            _tagReflectingControlTag.release();

                                                            out.print( "\r\n        " );
                                                            // The field still holds the released control, so the
                                                            // same object is set up again for the second
                                                            // attribute, and its setters reset it.
                                                            if (_tagReflectingControlTag == null)
                                                            {
                                                                _tagReflectingControlTag = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                            }
                                                            _tagReflectingControlTag.setPageContext( pageContext );
                                                            _tagReflectingControlTag.setParent( _tagThreeColumnFormTag );
                                                            t = _tagReflectingControlTag;

                                                            // Second control, bound to the JNDIName attribute.
                                                            _tagReflectingControlTag.setAttribute( weblogic.utils.StringUtils.valueOf("JNDIName") );


                                                            weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext,_tagReflectingControlTag, _tagReflectingControlTag.doStartTag(), true);

                                                            if( _tagReflectingControlTag.doEndTag() == Tag.SKIP_PAGE )
                                                            {
                                                                t = null;
                                                                _releaseTags(_tagReflectingControlTag);
                                                                return;
                                                            }
                                                            t = _tagReflectingControlTag.getParent();
                                                            _tagReflectingControlTag.release();

                                                            out.print( "\r\n      " );
                                                        }
                                                        while(_tagThreeColumnFormTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                    }


                                                    // doEndTag runs even when doStartTag returned
                                                    // SKIP_BODY, because the end of every tag is always
                                                    // processed.
                                                    if( _tagThreeColumnFormTag.doEndTag() == Tag.SKIP_PAGE )
                                                    {
                                                        t = null;
                                                        _releaseTags(_tagThreeColumnFormTag);
                                                        return;
                                                    }
                                                    t = _tagThreeColumnFormTag.getParent();
                                                    _tagThreeColumnFormTag.release();

                                                    out.print( "\r\n    " );
                                                }
                                                while(_tagConfigDialogTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                }
                                                finally
                                                {
                                                // Pops only if this tag pushed; popping otherwise
                                                // would discard the outer dialog's body or the page
                                                // writer.
                                                if( _tagConfigDialogTagStatus == BodyTag.EVAL_BODY_BUFFERED )
                                                {
                                                    out = pageContext.popBody();
                                                }
                                                }

                                            }
                                            // Ends the config dialog after its finally has already
                                            // restored out to the outer dialog's writer.
                                            if( _tagConfigDialogTag.doEndTag() == Tag.SKIP_PAGE )
                                            {
                                                t = null;
                                                _releaseTags(_tagConfigDialogTag);
                                                return;
                                            }
                                            t = _tagConfigDialogTag.getParent();
                                            _tagConfigDialogTag.release();

                                            out.print( "\r\n  " );
                                        }
                                        while(_tagDialogTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        }
                                        finally
                                        {
                                        // Restores the writer that was current before the outer
                                        // dialog buffered.
                                        if( _tagDialogTagStatus == BodyTag.EVAL_BODY_BUFFERED )
                                        {
                                            out = pageContext.popBody();
                                        }
                                        }

                                    }
                                    if( _tagDialogTag.doEndTag() == Tag.SKIP_PAGE )
                                    {
                                        t = null;
                                        _releaseTags(_tagDialogTag);
                                        return;
                                    }
                                    t = _tagDialogTag.getParent();
                                    // After each release the next sibling or enclosing step reuses
                                    // out, which is by now back at this tag's level.
                                    _tagDialogTag.release();

                                    out.print( "\r\n  " );
                                }
                                while(_tagPageTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);

                            }


                            // PageTag end; SKIP_PAGE here releases the page, declare-bean and
                            // action tags together.
                            if( _tagPageTag.doEndTag() == Tag.SKIP_PAGE )
                            {
                                t = null;
                                _releaseTags(_tagPageTag);
                                return;
                            }
                            t = _tagPageTag.getParent();
                            _tagPageTag.release();

                            out.print( "\r\n\r\n" );
                        }
                        while(_tagDeclareBeanTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);

                    }


                    // Ends the bean declaration after all its body passes.
                    if( _tagDeclareBeanTag.doEndTag() == Tag.SKIP_PAGE )
                    {
                        t = null;
                        _releaseTags(_tagDeclareBeanTag);
                        return;
                    }
                    t = _tagDeclareBeanTag.getParent();
                    _tagDeclareBeanTag.release();

                    out.print( "\r\n" );
                }
                while(_tagActionTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);

            }


            // The outermost tag has a null parent, so after its release t becomes null.
            if( _tagActionTag.doEndTag() == Tag.SKIP_PAGE )
            {
                t = null;
                _releaseTags(_tagActionTag);
                return;
            }
            t = _tagActionTag.getParent();
            _tagActionTag.release();

            // Read once more after the action tag has ended, so the variable holds the attribute
            // as it stands at the end of the page.
            action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");

            out.print( "\r\n" );
        }
        catch( Throwable finalThrowable )
        {
            // Pops every buffered body still pushed when the throw happened; stopping at
            // __originalOut leaves the page writer in place for the error handling that follows.
            while( out != null && out != __originalOut)
            {
                out = pageContext.popBody();
            }

            // Releases the innermost open tag and then each parent up to the action tag;
            // handlePageException then deals with the Throwable using the page's error-page
            // setting.
            _releaseTags(t);

            ((PageContextImpl)pageContext).handlePageException( finalThrowable );
        }
    }

/**
 * Releases t and then every ancestor reached through getParent, stopping at a null parent. A null
 * argument does nothing. Exceptions from release are dropped so that the remaining ancestors are
 * still released.
 */
static private void _releaseTags( Tag t )
{
    while(t != null)
    {
        // The parent is read before release, so the walk goes on even if release clears the tag's
        // parent link.
        Tag saveP = t.getParent();
        try
        {
            t.release();
        }
        catch( Exception ex)
        {
            // ignore
        }
        t = saveP;
    }
}

    /**
     * Static form of _isStale that takes the StaleChecker directly instead of through the servlet
     * context. It uses the same path and stamp, so the two methods must be changed together.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker stub )
    {
        boolean result = false;
        long lastMod = 0;
        Object clsLoader = null;
        long lastModVal = 0;
        lastMod = 1077838327687l;
        // Returns whatever the checker reports, with the same meaning as in _isStale.
        result = stub.isResourceStale(

            "/war/webservices/JMSReceiveTopic.jsp"

        ,  lastMod
        , "7.0.5.0" , "America/Los_Angeles" );
        if ( result == true)
        {
            return true;
        }
        else
        {
            return false;
        }
    }
}
