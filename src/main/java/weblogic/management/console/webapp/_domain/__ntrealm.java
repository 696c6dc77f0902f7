/*
 * Renders the console dialog for an NTRealmMBean as a servlet page, by driving a fixed tree of
 * console tags through the standard JSP tag protocol. An ActionTag places an MBeanDialogAction
 * under the "action" attribute, a DeclareBeanTag exposes that action's MBean, and a PageTag wraps
 * a DialogTag holding two named panels, "config" and "notes". Each panel holds a
 * ThreeColumnFormTag whose ReflectingControlTag children are bound to MBean attributes by name.
 * _jspService keeps the innermost started tag in activeTag so that both the early-exit path and
 * the error path can release the whole parent chain through _releaseTags. _isStale and
 * _staticIsStale ask a StaleChecker whether the /domain/NTRealm.jsp resource differs from the
 * fixed values recorded here.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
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
 * Serves one page per request and reports its own staleness through StaleIndicator. It has no
 * instance fields, so all per-request state lives in locals of _jspService.
 */
public final class __ntrealm extends JspBase implements StaleIndicator {

    /**
     * Answers the StaleIndicator query by asking the servlet context to compare the
     * /domain/NTRealm.jsp resource with the recorded string and long value. It returns true only
     * when isResourceStale returns true, and false otherwise. It performs the same check as
     * _staticIsStale but gets its checker from this servlet's own context.
     */
    public boolean _isStale()
    {
        // The servlet context must also implement StaleChecker. If it does not, this cast throws
        // ClassCastException before any staleness check runs.
        StaleChecker checker =
            (StaleChecker) getServletConfig().getServletContext();
        java.lang.Object lastModified = null;
        long lastModifiedDate = 0L;
        // These two values, the resource path and the zone ID must match those in _staticIsStale,
        // because both methods check the same resource against the same record.
        lastModified = "7.0.5.0";
        lastModifiedDate = 1077838321484L;
        // The checker alone decides staleness from the path, the long value, the string and the
        // time-zone ID "America/Los_Angeles". This method only passes its answer through.
        if (checker.isResourceStale("/domain/NTRealm.jsp",
                                    lastModifiedDate,
                                    (String) lastModified,
                                    "America/Los_Angeles"))
            {
                return true;
            }
        return false;
    }

    /**
     * Writes the page by starting, running and ending each tag in nesting order: action, bean
     * declaration, page, dialog, then each of the two panels with its form and controls. Every
     * tag's body loop repeats while doAfterBody returns EVAL_BODY_AGAIN. Any doEndTag returning
     * SKIP_PAGE releases the chain from that tag upward and stops output at once. Any Throwable
     * ends in handlePageException after buffered bodies are popped and the active chain is
     * released.
     */
    public void _jspService(HttpServletRequest request,
                            HttpServletResponse response)
        throws IOException, ServletException
    {
        ServletConfig config = getServletConfig();
        ServletContext application = config.getServletContext();
        // Tracks the innermost tag that has been started but not yet released. It is set to a tag
        // before that tag's doStartTag and moved back to the tag's parent after release. The catch
        // block depends on this to release exactly the tags that are still open.
        Tag activeTag = null;
        // intRet holds the start results of the outer tags and of the outer dialog t2. tmpcnt3 and
        // tmpcnt4 hold those of the forms and the inner dialog panels, so t2's own result survives
        // until its finally block reads it.
        int intRet;
        int tmpcnt3;
        int tmpcnt4;
        // All tag handlers are locals, so each request builds its own instances and none are
        // shared between threads. t5 serves the three single-field controls, and t6 serves only
        // the Notes control.
        ActionTag t0 = null;
        DeclareBeanTag t1 = null;
        DialogTag t2 = null;
        ThreeColumnFormTag t3 = null;
        DialogTag t4 = null;
        ReflectingControlTag t5 = null;
        ReflectingControlTag t6 = null;
        PageTag t7 = null;
        JspBase page = this;
        // Gets the page context with "/common/error.jsp" as the error page, with a session, with
        // an 8192-byte output buffer and with auto-flush. Output is held in that buffer until it
        // fills, so an error raised early can still reach the error page before anything is
        // committed to the client.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext( this, request,  // request, response
                                                            response, "/common/error.jsp",  // errorPageURI
                                                             true,   // needsSession
                                                             8192,   // bufferSize
                                                              true );// autoflush
        JspWriter out = pageContext.getOut();
        // Keeps the page's top-level writer, so that after an error the catch block knows when
        // every pushed body buffer has been popped.
        JspWriter _originalOut = out;
        // Passing true creates a session when the request has none, to match the needsSession flag
        // given to the factory.
        HttpSession session = request.getSession(true);
        try
            {
                out.print( "\r\n" );
                out.print( "\r\n" );
                out.print( "\r\n" );
                // t0 was just declared null, so this always builds a fresh ActionTag for the
                // request.
                if ( t0 == null )
                    {
                        t0 = new ActionTag();
                    }
                // The page context and the parent must be set before any attribute setter and
                // before doStartTag. The action tag is the root of the tree, so its parent is
                // null.
                t0.setPageContext( pageContext );
                t0.setParent( null );
                // activeTag is set before doStartTag, so if that call throws, the catch block
                // still releases this tag.
                activeTag = t0;
                // The tag receives the attribute id "action" and the action class name as plain
                // strings. The later findAttribute("action") calls depend on this same id.
                t0.setId( StringUtils.valueOf("action") );
                t0.setClass( StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction") );
                intRet = t0.doStartTag();
                // ActionTag is driven here as a plain Tag. A buffered-body result cannot be
                // honoured, so it is turned into a JspTagException, which the outer catch passes
                // to the error page.
                if ( intRet == BodyTag.EVAL_BODY_BUFFERED )
                    {
                        throw new JspTagException( "Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                    }
                // findAttribute searches the page, request, session and application scopes in that
                // order. The lookup has to come after doStartTag, because that call is what stores
                // the action. The cast needs the stored object to be an MBeanDialogAction.
                MBeanDialogAction action = (MBeanDialogAction) pageContext.findAttribute("action");
                // When the start result is anything other than SKIP_BODY, the body runs at least
                // once and repeats while doAfterBody asks for another pass. On SKIP_BODY, control
                // goes straight to doEndTag.
                if ( intRet != Tag.SKIP_BODY )
                    {
                        do
                            {
                                // The action is fetched again at the top of every pass, so a
                                // repeated body sees whatever object the action tag has stored by
                                // then.
                                action = (MBeanDialogAction) pageContext.findAttribute("action");
                                out.print( "\r\n " );
                                if ( t1 == null )
                                    {
                                        t1 = new DeclareBeanTag();
                                    }
                                t1.setPageContext( pageContext );
                                // Making the action tag the parent lets the bean tag reach its
                                // enclosing tag. It also lets _releaseTags climb from here to the
                                // root.
                                t1.setParent( (Tag) t0 );
                                activeTag = t1;
                                // The bean comes from the current action's getMBean on each pass.
                                // The expected type is given as the NTRealmMBean class name string
                                // on the next line.
                                t1.setBean( action.getMBean() );
                                t1.setClass( StringUtils.valueOf("weblogic.management.configuration.NTRealmMBean") );
                                intRet = t1.doStartTag();
                                if ( intRet == BodyTag.EVAL_BODY_BUFFERED )
                                    {
                                        throw new JspTagException( "Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                                    }
                                // The bean tag's body holds the rest of the page. If doStartTag
                                // returns SKIP_BODY, no form is written, but doEndTag still runs.
                                if ( intRet != Tag.SKIP_BODY )
                                    {
                                        do
                                            {
                                                out.print( "\r\n  " );
                                                if ( t7 == null )
                                                    {
                                                        t7 = new PageTag();
                                                    }
                                                t7.setPageContext( pageContext );
                                                // The page tag sits under the bean declaration, so
                                                // the chain from any inner tag climbs through t7 and
                                                // t1 to t0.
                                                t7.setParent( (Tag) t1 );
                                                activeTag = t7;
                                                intRet = t7.doStartTag();
                                                if ( intRet == BodyTag.EVAL_BODY_BUFFERED )
                                                    {
                                                        throw new JspTagException( "Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                                                    }
                                                // The page tag's body wraps the single outer dialog.
                                                // Its loop works like the outer ones, ending when
                                                // doAfterBody returns anything other than
                                                // EVAL_BODY_AGAIN.
                                                if ( intRet != Tag.SKIP_BODY )
                                                    {
                                                        do
                                                            {
                                                                out.print( "\r\n    " );
                                                                if ( t2 == null )
                                                                    {
                                                                        t2 = new DialogTag();
                                                                    }
                                                                t2.setPageContext( pageContext );
                                                                // The outer dialog hangs under the page tag, and the
                                                                // two named panel dialogs use this one as their
                                                                // parent.
                                                                t2.setParent( (Tag) t7 );
                                                                activeTag = t2;
                                                                intRet = t2.doStartTag();
                                                                // Unlike the other tags, DialogTag may ask for a
                                                                // buffered body, so SKIP_BODY is tested first and
                                                                // EVAL_BODY_BUFFERED is handled rather than
                                                                // rejected.
                                                                if ( intRet != Tag.SKIP_BODY )
                                                                    {
                                                                        if ( intRet == BodyTag.EVAL_BODY_BUFFERED )
                                                                            {
                                                                                // pushBody returns a BodyContent that replaces out.
                                                                                // Every print in the dialog body goes into that
                                                                                // buffer until the matching popBody in the finally
                                                                                // block restores the enclosing writer.
                                                                                out = pageContext.pushBody();
                                                                                t2.setBodyContent( (BodyContent) out );
                                                                                // doInitBody runs once, only in buffered mode and
                                                                                // before the first pass of the body. It sits outside
                                                                                // the try, so if it throws, the outer catch loop
                                                                                // pops the buffer.
                                                                                t2.doInitBody();
                                                                            }
                                                                        // Holds any Throwable from the dialog body, so the
                                                                        // finally block can restore the writer first and the
                                                                        // Throwable can be rethrown unchanged afterwards.
                                                                        Throwable t2_t = null;
                                                                        try
                                                                            {
                                                                                do
                                                                                    {
                                                                                        out.print( "\r\n    " );
                                                                                        if ( t4 == null )
                                                                                            {
                                                                                                t4 = new DialogTag();
                                                                                            }
                                                                                        t4.setPageContext( pageContext );
                                                                                        t4.setParent( (Tag) t2 );
                                                                                        activeTag = t4;
                                                                                        // The inner dialog is named "config" and holds the
                                                                                        // identity fields. The same t4 instance is used
                                                                                        // again later under the name "notes".
                                                                                        t4.setName( StringUtils.valueOf("config") );
                                                                                        // The inner dialog's start result goes into tmpcnt4
                                                                                        // rather than intRet, because t2's finally reads
                                                                                        // intRet to decide whether to pop. For example, if
                                                                                        // t2 returned EVAL_BODY_BUFFERED (2) and this call
                                                                                        // returned EVAL_BODY_INCLUDE (1), reusing intRet
                                                                                        // would make t2's finally skip its popBody and leave
                                                                                        // its buffer pushed.
                                                                                        tmpcnt4 = t4.doStartTag();
                                                                                        if ( tmpcnt4 != Tag.SKIP_BODY )
                                                                                            {
                                                                                                // When both dialogs buffer, out is two levels deep
                                                                                                // here. This panel's finally pops one level, and
                                                                                                // t2's finally pops the other.
                                                                                                if ( tmpcnt4 == BodyTag.EVAL_BODY_BUFFERED )
                                                                                                    {
                                                                                                        out = pageContext.pushBody();
                                                                                                        t4.setBodyContent( (BodyContent) out );
                                                                                                        t4.doInitBody();
                                                                                                    }
                                                                                                // The Throwable is kept so that, in the finally
                                                                                                // block, this panel's buffer is popped before the
                                                                                                // Throwable is rethrown to the outer dialog's
                                                                                                // handler.
                                                                                                Throwable t4_t = null;
                                                                                                try
                                                                                                    {
                                                                                                        do
                                                                                                            {
                                                                                                                out.print( "\r\n      " );
                                                                                                                if ( t3 == null )
                                                                                                                    {
                                                                                                                        t3 = new ThreeColumnFormTag();
                                                                                                                    }
                                                                                                                t3.setPageContext( pageContext );
                                                                                                                // The form's parent is the panel dialog currently in
                                                                                                                // use, "config" here and "notes" in the second
                                                                                                                // panel, so each form attaches to its own dialog.
                                                                                                                t3.setParent( (Tag) t4 );
                                                                                                                activeTag = t3;
                                                                                                                tmpcnt3 = t3.doStartTag();
                                                                                                                // ThreeColumnFormTag is driven as a plain Tag, so a
                                                                                                                // buffered-body request is an error, exactly as for
                                                                                                                // the action, bean and page tags.
                                                                                                                if ( tmpcnt3 == BodyTag.EVAL_BODY_BUFFERED )
                                                                                                                    {
                                                                                                                        throw new JspTagException( "Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                                                                                                                    }
                                                                                                                // The form body holds the controls. When doStartTag
                                                                                                                // returns SKIP_BODY, the panel shows no fields, but
                                                                                                                // the form's doEndTag still runs.
                                                                                                                if ( tmpcnt3 != Tag.SKIP_BODY )
                                                                                                                    {
                                                                                                                        do
                                                                                                                            {
                                                                                                                                out.print( "\r\n        " );
                                                                                                                                if ( t5 == null )
                                                                                                                                    {
                                                                                                                                        t5 = new ReflectingControlTag();
                                                                                                                                    }
                                                                                                                                t5.setPageContext( pageContext );
                                                                                                                                // Each control's parent is the form, and it receives
                                                                                                                                // only the name of the MBean attribute it shows.
                                                                                                                                t5.setParent( (Tag) t3 );
                                                                                                                                activeTag = t5;
                                                                                                                                // "Name" is the first field of the config panel and
                                                                                                                                // is written whether or not the action is creating.
                                                                                                                                t5.setAttribute( StringUtils.valueOf("Name") );
                                                                                                                                // The control has no body, so its start result is
                                                                                                                                // passed, together with the page context and a true
                                                                                                                                // flag, to StandardTagLib.fakeEmptyBodyTag before
                                                                                                                                // doEndTag. The body is never looped here.
                                                                                                                                StandardTagLib.fakeEmptyBodyTag(pageContext, t5, t5.doStartTag(), true);
                                                                                                                                // SKIP_PAGE from a control ends the whole page.
                                                                                                                                // _releaseTags frees t5 and every ancestor up to t0,
                                                                                                                                // and the return still runs the finally blocks of
                                                                                                                                // the enclosing dialogs, which pop their buffers.
                                                                                                                                if ( t5.doEndTag() == Tag.SKIP_PAGE )
                                                                                                                                    {
                                                                                                                                        activeTag = null;
                                                                                                                                        _releaseTags(t5);
                                                                                                                                        return;
                                                                                                                                    }
                                                                                                                                // After a normal end, activeTag steps back to the
                                                                                                                                // form, so a failure before the next control starts
                                                                                                                                // releases the chain from the form upward.
                                                                                                                                activeTag = t5.getParent();
                                                                                                                                // release is called after every use, and the same
                                                                                                                                // instance is then reconfigured from the page
                                                                                                                                // context onward for the next field.
                                                                                                                                t5.release();
                                                                                                                                out.print( "\r\n        " );
                                                                                                                                // t5 stays non-null after release, so the earlier
                                                                                                                                // instance is reused for PrimaryDomain rather than a
                                                                                                                                // new one being built.
                                                                                                                                if ( t5 == null )
                                                                                                                                    {
                                                                                                                                        t5 = new ReflectingControlTag();
                                                                                                                                    }
                                                                                                                                t5.setPageContext( pageContext );
                                                                                                                                t5.setParent( (Tag) t3 );
                                                                                                                                activeTag = t5;
                                                                                                                                // "PrimaryDomain" is the second config field and,
                                                                                                                                // like Name, is written in every mode.
                                                                                                                                t5.setAttribute( StringUtils.valueOf("PrimaryDomain") );
                                                                                                                                StandardTagLib.fakeEmptyBodyTag(pageContext, t5, t5.doStartTag(), true);
                                                                                                                                if ( t5.doEndTag() == Tag.SKIP_PAGE )
                                                                                                                                    {
                                                                                                                                        activeTag = null;
                                                                                                                                        _releaseTags(t5);
                                                                                                                                        return;
                                                                                                                                    }
                                                                                                                                activeTag = t5.getParent();
                                                                                                                                t5.release();
                                                                                                                                out.print( "\r\n" );
                                                                                                                                // The RealmClassName control is written only when
                                                                                                                                // action.isCreate() returns false. In create mode,
                                                                                                                                // the config panel holds just Name and
                                                                                                                                // PrimaryDomain.
                                                                                                                                if ( !action.isCreate() )
                                                                                                                                    {
                                                                                                                                        out.print( "\r\n        " );
                                                                                                                                        if ( t5 == null )
                                                                                                                                            {
                                                                                                                                                t5 = new ReflectingControlTag();
                                                                                                                                            }
                                                                                                                                        t5.setPageContext( pageContext );
                                                                                                                                        t5.setParent( (Tag) t3 );
                                                                                                                                        activeTag = t5;
                                                                                                                                        // The third possible field reuses t5 with the
                                                                                                                                        // attribute "RealmClassName". It follows the same
                                                                                                                                        // start, fake-empty-body, end and release sequence
                                                                                                                                        // as the two fields before it.
                                                                                                                                        t5.setAttribute( StringUtils.valueOf("RealmClassName") );
                                                                                                                                        StandardTagLib.fakeEmptyBodyTag(pageContext, t5, t5.doStartTag(), true);
                                                                                                                                        if ( t5.doEndTag() == Tag.SKIP_PAGE )
                                                                                                                                            {
                                                                                                                                                activeTag = null;
                                                                                                                                                _releaseTags(t5);
                                                                                                                                                return;
                                                                                                                                            }
                                                                                                                                        activeTag = t5.getParent();
                                                                                                                                        t5.release();
                                                                                                                                        out.print( "\r\n" );
                                                                                                                                    }
                                                                                                                                // Closing whitespace of the form body is printed on
                                                                                                                                // every pass, whichever fields were shown.
                                                                                                                                out.print( "\r\n      " );
                                                                                                                            }
                                                                                                                        while ( t3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN );
                                                                                                                    }
                                                                                                                // The form's doEndTag runs whether or not its body
                                                                                                                // was evaluated. SKIP_PAGE releases the chain from
                                                                                                                // the form upward and returns.
                                                                                                                if ( t3.doEndTag() == Tag.SKIP_PAGE )
                                                                                                                    {
                                                                                                                        activeTag = null;
                                                                                                                        _releaseTags(t3);
                                                                                                                        return;
                                                                                                                    }
                                                                                                                // Stepping back to the panel dialog keeps activeTag
                                                                                                                // accurate for a failure that happens between the
                                                                                                                // form and the next tag.
                                                                                                                activeTag = t3.getParent();
                                                                                                                t3.release();
                                                                                                                out.print( "\r\n    " );
                                                                                                            }
                                                                                                        while ( t4.doAfterBody() == BodyTag.EVAL_BODY_AGAIN );
                                                                                                    }
                                                                                                catch ( Throwable t_ )
                                                                                                    {
                                                                                                        // The Throwable is only recorded here. Rethrowing
                                                                                                        // happens in the finally block, after the buffer is
                                                                                                        // restored.
                                                                                                        t4_t = t_;
                                                                                                    }
                                                                                                finally
                                                                                                    {
                                                                                                        // Only a buffered panel pushed a body, so popBody is
                                                                                                        // called only then, setting out back to the outer
                                                                                                        // dialog's writer or the page writer.
                                                                                                        if ( tmpcnt4 == BodyTag.EVAL_BODY_BUFFERED )
                                                                                                            {
                                                                                                                out = pageContext.popBody();
                                                                                                            }
                                                                                                        if ( t4_t != null )
                                                                                                            {
                                                                                                                // Throwing from the finally block sends the original
                                                                                                                // Throwable on to t2's catch. Because of the pop
                                                                                                                // just above, t2's own finally will pop only t2's
                                                                                                                // buffer.
                                                                                                                throw t4_t;
                                                                                                            }
                                                                                                    }
                                                                                            }
                                                                                        // The panel's doEndTag runs after its body and after
                                                                                        // any buffer has been popped, so end-tag output goes
                                                                                        // to the enclosing writer.
                                                                                        if ( t4.doEndTag() == Tag.SKIP_PAGE )
                                                                                            {
                                                                                                activeTag = null;
                                                                                                _releaseTags(t4);
                                                                                                return;
                                                                                            }
                                                                                        activeTag = t4.getParent();
                                                                                        t4.release();
                                                                                        out.print( "\r\n    " );
                                                                                        // t4 was released but not cleared, so this check
                                                                                        // always finds the "config" instance and
                                                                                        // reconfigures it as the "notes" panel.
                                                                                        if ( t4 == null )
                                                                                            {
                                                                                                t4 = new DialogTag();
                                                                                            }
                                                                                        t4.setPageContext( pageContext );
                                                                                        t4.setParent( (Tag) t2 );
                                                                                        activeTag = t4;
                                                                                        // The second panel is named "notes" and holds a
                                                                                        // single multi-line field. It repeats the push, try,
                                                                                        // pop and rethrow structure of the config panel.
                                                                                        t4.setName( StringUtils.valueOf("notes") );
                                                                                        tmpcnt4 = t4.doStartTag();
                                                                                        // tmpcnt4 is overwritten with this panel's start
                                                                                        // result. Only this panel's finally reads it, so the
                                                                                        // value from the config panel is no longer needed.
                                                                                        if ( tmpcnt4 != Tag.SKIP_BODY )
                                                                                            {
                                                                                                if ( tmpcnt4 == BodyTag.EVAL_BODY_BUFFERED )
                                                                                                    {
                                                                                                        out = pageContext.pushBody();
                                                                                                        t4.setBodyContent( (BodyContent) out );
                                                                                                        t4.doInitBody();
                                                                                                    }
                                                                                                // This is a fresh holder, scoped to the notes panel,
                                                                                                // for a Throwable that its finally block rethrows
                                                                                                // after popping.
                                                                                                Throwable t4_t = null;
                                                                                                try
                                                                                                    {
                                                                                                        do
                                                                                                            {
                                                                                                                out.print( "\r\n      " );
                                                                                                                if ( t3 == null )
                                                                                                                    {
                                                                                                                        t3 = new ThreeColumnFormTag();
                                                                                                                    }
                                                                                                                t3.setPageContext( pageContext );
                                                                                                                // The form is attached to t4, which at this point
                                                                                                                // stands for the "notes" panel.
                                                                                                                t3.setParent( (Tag) t4 );
                                                                                                                activeTag = t3;
                                                                                                                tmpcnt3 = t3.doStartTag();
                                                                                                                if ( tmpcnt3 == BodyTag.EVAL_BODY_BUFFERED )
                                                                                                                    {
                                                                                                                        throw new JspTagException( "Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                                                                                                                    }
                                                                                                                if ( tmpcnt3 != Tag.SKIP_BODY )
                                                                                                                    {
                                                                                                                        do
                                                                                                                            {
                                                                                                                                out.print( "\r\n        " );
                                                                                                                                // The Notes field uses its own ReflectingControlTag
                                                                                                                                // instance, t6, separate from the t5 used by the
                                                                                                                                // config fields.
                                                                                                                                if ( t6 == null )
                                                                                                                                    {
                                                                                                                                        t6 = new ReflectingControlTag();
                                                                                                                                    }
                                                                                                                                t6.setPageContext( pageContext );
                                                                                                                                t6.setParent( (Tag) t3 );
                                                                                                                                activeTag = t6;
                                                                                                                                // The control is bound to the MBean attribute
                                                                                                                                // "Notes".
                                                                                                                                t6.setAttribute( StringUtils.valueOf("Notes") );
                                                                                                                                // The width and height text is parsed with
                                                                                                                                // Integer.valueOf, giving 40 and 6. A string that is
                                                                                                                                // not a number would throw NumberFormatException
                                                                                                                                // into the enclosing catch.
                                                                                                                                t6.setWidth( java.lang.Integer.valueOf(StringUtils.valueOf("40")) );
                                                                                                                                t6.setHeight( java.lang.Integer.valueOf(StringUtils.valueOf("6")) );
                                                                                                                                // Like the other controls, Notes has no body, and
                                                                                                                                // its start result goes through fakeEmptyBodyTag
                                                                                                                                // before doEndTag.
                                                                                                                                StandardTagLib.fakeEmptyBodyTag(pageContext, t6, t6.doStartTag(), true);
                                                                                                                                // SKIP_PAGE here releases t6, t3, t4, t2, t7, t1 and
                                                                                                                                // t0 in that order, seven tags, and returns after
                                                                                                                                // the dialog finally blocks pop their buffers.
                                                                                                                                if ( t6.doEndTag() == Tag.SKIP_PAGE )
                                                                                                                                    {
                                                                                                                                        activeTag = null;
                                                                                                                                        _releaseTags(t6);
                                                                                                                                        return;
                                                                                                                                    }
                                                                                                                                // After a normal end, control returns to the notes
                                                                                                                                // form, and t6 is released at once.
                                                                                                                                activeTag = t6.getParent();
                                                                                                                                t6.release();
                                                                                                                                out.print( "\r\n      " );
                                                                                                                            }
                                                                                                                        while ( t3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN );
                                                                                                                    }
                                                                                                                // Ends the notes form. Its SKIP_PAGE handling
                                                                                                                // matches the config form.
                                                                                                                if ( t3.doEndTag() == Tag.SKIP_PAGE )
                                                                                                                    {
                                                                                                                        activeTag = null;
                                                                                                                        _releaseTags(t3);
                                                                                                                        return;
                                                                                                                    }
                                                                                                                activeTag = t3.getParent();
                                                                                                                t3.release();
                                                                                                                out.print( "\r\n    " );
                                                                                                            }
                                                                                                        while ( t4.doAfterBody() == BodyTag.EVAL_BODY_AGAIN );
                                                                                                    }
                                                                                                catch ( Throwable t_ )
                                                                                                    {
                                                                                                        t4_t = t_;
                                                                                                    }
                                                                                                finally
                                                                                                    {
                                                                                                        // As in the config panel, a body is popped only if
                                                                                                        // this panel pushed one, which tmpcnt4 records.
                                                                                                        if ( tmpcnt4 == BodyTag.EVAL_BODY_BUFFERED )
                                                                                                            {
                                                                                                                out = pageContext.popBody();
                                                                                                            }
                                                                                                        if ( t4_t != null )
                                                                                                            {
                                                                                                                // A Throwable from the notes panel travels on to the
                                                                                                                // outer dialog's catch, with this panel's buffer
                                                                                                                // already removed.
                                                                                                                throw t4_t;
                                                                                                            }
                                                                                                    }
                                                                                            }
                                                                                        // Ends the notes panel after its buffer, if any, has
                                                                                        // been popped.
                                                                                        if ( t4.doEndTag() == Tag.SKIP_PAGE )
                                                                                            {
                                                                                                activeTag = null;
                                                                                                _releaseTags(t4);
                                                                                                return;
                                                                                            }
                                                                                        // Returning activeTag to t2 means a later failure in
                                                                                        // t2's doAfterBody is released from the outer dialog
                                                                                        // upward.
                                                                                        activeTag = t4.getParent();
                                                                                        t4.release();
                                                                                        out.print( "\r\n    " );
                                                                                    }
                                                                                while ( t2.doAfterBody() == BodyTag.EVAL_BODY_AGAIN );
                                                                            }
                                                                        catch ( Throwable t_ )
                                                                            {
                                                                                // Records a failure from either panel so the outer
                                                                                // dialog's finally can pop its own buffer first.
                                                                                t2_t = t_;
                                                                            }
                                                                        finally
                                                                            {
                                                                                // intRet still holds t2's start result from before
                                                                                // its body, because the panels used tmpcnt4 and the
                                                                                // forms used tmpcnt3. This pop therefore matches the
                                                                                // push made in buffered mode.
                                                                                if ( intRet == BodyTag.EVAL_BODY_BUFFERED )
                                                                                    {
                                                                                        out = pageContext.popBody();
                                                                                    }
                                                                            }
                                                                        // The rethrow comes after the finally block, so when
                                                                        // the outer catch sees the Throwable, out already
                                                                        // points at the page writer or the page tag's
                                                                        // writer.
                                                                        if ( t2_t != null )
                                                                            {
                                                                                throw t2_t;
                                                                            }
                                                                    }
                                                                // The outer dialog's doEndTag runs after its
                                                                // buffered body has been popped, so any output it
                                                                // writes from that body reaches the page.
                                                                if ( t2.doEndTag() == Tag.SKIP_PAGE )
                                                                    {
                                                                        activeTag = null;
                                                                        _releaseTags(t2);
                                                                        return;
                                                                    }
                                                                activeTag = t2.getParent();
                                                                t2.release();
                                                                out.print( "\r\n  " );
                                                            }
                                                        while ( t7.doAfterBody() == BodyTag.EVAL_BODY_AGAIN );
                                                    }
                                                // Ends the page tag. SKIP_PAGE releases t7, t1 and
                                                // t0 and stops.
                                                if ( t7.doEndTag() == Tag.SKIP_PAGE )
                                                    {
                                                        activeTag = null;
                                                        _releaseTags(t7);
                                                        return;
                                                    }
                                                activeTag = t7.getParent();
                                                t7.release();
                                                out.print( "\r\n " );
                                            }
                                        while ( t1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN );
                                    }
                                // Ends the bean declaration after its body loop. SKIP_PAGE
                                // releases it and the action tag.
                                if ( t1.doEndTag() == Tag.SKIP_PAGE )
                                    {
                                        activeTag = null;
                                        _releaseTags(t1);
                                        return;
                                    }
                                activeTag = t1.getParent();
                                t1.release();
                                out.print( "\r\n" );
                            }
                        while ( t0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN );
                    }
                // The action tag ends last. SKIP_PAGE here releases only t0, because its parent is
                // null.
                if ( t0.doEndTag() == Tag.SKIP_PAGE )
                    {
                        activeTag = null;
                        _releaseTags(t0);
                        return;
                    }
                // After the root is released, activeTag becomes null, so an error in the trailing
                // output releases no tags.
                activeTag = t0.getParent();
                t0.release();
                // The action is looked up once more after the action tag has closed, so the local
                // holds whatever remains in scope.
                action = (MBeanDialogAction) pageContext.findAttribute("action");
                out.print( "\r\n" );
                out.print( "\r\n" );
                out.print( "\r\n" );
                out.print( "\r\n" );
            }
        catch ( Throwable t )
            {
                // Pops every body buffer still pushed until out is the page writer again. This
                // covers failures the finally blocks miss, such as doInitBody throwing right after
                // pushBody.
                while ( out != null && out != _originalOut )
                    {
                        out = pageContext.popBody();
                    }
                // Releases the innermost open tag and all of its ancestors, then hands the
                // Throwable to the page context, which routes it to the configured error page.
                _releaseTags( activeTag );
                ((PageContextImpl) pageContext).handlePageException( t );
            }
    }

    /**
     * Walks from the given tag up the parent chain to the root, calling release on each tag. The
     * parent is read before release, so it is still known after the tag clears its state. A null
     * argument does nothing.
     */
    private static void _releaseTags(Tag t) {
        while (t != null) {
            Tag t0 = t;
            t = t.getParent();
            try {
                // An Exception from one release is swallowed so the remaining ancestors are still
                // released. An Error is not caught and would stop the walk.
                t0.release();
            }
            catch (Exception e0) {}
        }
    }

    /**
     * Performs the same staleness check as _isStale, but statically with a caller-supplied
     * checker, so it can be answered without an instance of this page. It returns the checker's
     * result for the same path, string, long value and zone.
     */
    public static boolean _staticIsStale(StaleChecker checker)
    {
        java.lang.Object lastModified = null;
        long lastModifiedDate = 0L;
        lastModified = "7.0.5.0";
        lastModifiedDate = 1077838321484L;
        // The arguments must stay identical to those in _isStale, or the two checks could disagree
        // about the same resource.
        if (checker.isResourceStale(
                                    "/domain/NTRealm.jsp",
                                    lastModifiedDate,
                                    (String) lastModified,
                                    "America/Los_Angeles"))
            {
                return true;
            }
        return false;
    }

}
