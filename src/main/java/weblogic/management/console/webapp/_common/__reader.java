/*
 * Streams text lines from a ReaderAction's reader into the response as an HTML table while the
 * source is still producing them. An ActionTag exposes the action as the page attribute "action",
 * and a nested PageTag holds the streaming loop. The loop reads until a line contains
 * __COMMAND_DONE__ or until the source stays idle too long, pausing DELAY ms after each empty read
 * and stopping after MAX_DELAY_COUNT pauses in a row. Errors while streaming are printed into the
 * page. Tag failures go to the error page.
 */
package weblogic.management.console.webapp._common;

import java.io.BufferedReader;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.common.ReaderAction;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

public final class __reader extends JspBase implements StaleIndicator {

    public boolean _isStale() {
        StaleChecker application = (StaleChecker) getServletConfig().getServletContext();
        if (application.isResourceStale("/common/reader.jsp",1077838320343L,"7.0.5.0","America/Los_Angeles")) { return true; }
        return false;
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException {
        getServletConfig().getServletContext();
        Tag exception = null;
        ReaderAction action = null;
        PageTag pageTag = null;
        javax.servlet.jsp.PageContext pageContext =
            JspFactory.getDefaultFactory().getPageContext(this, request, response,
            "/common/error.jsp", true, 0, true);
        JspWriter out = pageContext.getOut();
        JspWriter _originalOut = out;
        request.getSession(true);
        try {
out.print("\r\n");
out.print("\r\n");
out.print("\r\n");
out.print("\r\n\r\n\r\n");
/* Begin actionTag scope */ {
    ActionTag actionTag = null;
    if( actionTag == null )
        actionTag = new ActionTag();
    actionTag.setPageContext( pageContext );
    actionTag.setParent( null );
    exception = actionTag;
        // The tag is given the id "action" and the ReaderAction class name. The same name is then
        // used to look the action up from the page scopes.
        actionTag.setId( weblogic.utils.StringUtils.valueOf("action")  );
        actionTag.setClass( weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.common.ReaderAction")  );
        int __result = actionTag.doStartTag();
        if( __result == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED )
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        // The action is read back after doStartTag and again at the start of each body pass, so a
        // value bound by the tag at either point is the one used.
        action = (ReaderAction) pageContext.findAttribute( "action" );
        if( __result != javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
        do {
            action = (ReaderAction) pageContext.findAttribute( "action" );
            out.print("\r\n\r\n  ");
            /* Begin pageTag scope */ {
                if( pageTag == null )
                    pageTag = new PageTag();
                pageTag.setPageContext( pageContext );
                pageTag.setParent( actionTag );
                exception = pageTag;
                int __result2 = pageTag.doStartTag();
                if( __result2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED )
                    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                if( __result2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
                do {
                    out.print("\r\n\r\n");
    out.print("\r\n\r\n");
    // Flushes the page header before the loop blocks on reads and sleeps.
    out.flush();
    try
    {
        /* Begin tempReader scope */ {
            // The action supplies the reader, and the finally block closes the wrapping
            // BufferedReader even when an error stops the loop.
            BufferedReader webappReader = new BufferedReader( action.getReader() );
            try {
            boolean hasmore = true;
            String line;
            String wrline;
            long spinCount = 0;
            out.println( "<table>" );
            while ( hasmore )
            {
                // A null from readLine only means nothing more is available right now. The outer
                // loop then sleeps and tries again.
                while ( ( line = webappReader.readLine() )!= null )
                {
                    // Any line that arrives resets the idle count, so only consecutive empty polls
                    // count toward the limit.
                    spinCount = 0;
                    // The marker line ends streaming at once and is not written to the page.
                    if ( line.indexOf( "__COMMAND_DONE__") != -1 ){
                        hasmore = false;
                        break;
                    }
                    wrline = line;
                    // Angle brackets become entities so a line is shown as literal text and not
                    // parsed as markup.
                    wrline = weblogic.utils.StringUtils.replaceGlobal(wrline, "<", "&lt;");
                    wrline = weblogic.utils.StringUtils.replaceGlobal(wrline, ">", "&gt;");
                    out.print("<tr><td wrap class=log cellspacing='0' cellpadding='0'>");
                    out.print(wrline);
                    out.println("</td></tr>");
                    out.flush();
                }
                spinCount++;
                // Give up after MAX_DELAY_COUNT consecutive idle waits of DELAY ms.
                Thread.currentThread().sleep( DELAY );
                if ( spinCount == MAX_DELAY_COUNT )
                {
                    hasmore = false;
                }
            }
            out.println( "</table>" );
            } finally {
            webappReader.close();
            }
        }
        /* End tempReader scope */
    }
    catch ( Exception e )
    {
        // The stack trace is written into the page itself. Streaming stops, but the rest of the
        // page and the tag end calls still run.
        e.printStackTrace( new PrintWriter( out ));
        out.flush();
        //This will output an error back to the client.
    }
    out.print("\r\n</pre>\r\n  ");
                } while( pageTag.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN );
                }
                if( pageTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
                    exception = null;
                    _releaseTags( pageTag );
                    return;
                }
                exception = pageTag.getParent();
                pageTag.release();
            }
            /* End pageTag scope */
            out.print("\r\n\r\n");
        } while( actionTag.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN );
        }
        // SKIP_PAGE releases the action and page tags and returns before the trailing text.
        if( actionTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
            exception = null;
            _releaseTags( actionTag );
            return;
        }
    exception = exception.getParent();
    actionTag.release();
}
/* End actionTag scope */
action = (ReaderAction) pageContext.findAttribute("action");
out.print("\r\n\r\n\r\n");

        } catch (Throwable e) {
            // If exception wasn't released, release it now.
            while (out != null && out != _originalOut)
                out = pageContext.popBody();
            _releaseTags(exception);
            ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
        }
    }

    private static void _releaseTags(Tag t) {
        while (t != null) {
            Tag oldTag = t;
            t = t.getParent();
            try {
                oldTag.release();
            } catch (Exception e) {
                // Do nothing.
            }
        }
    }

    public static boolean _staticIsStale(StaleChecker ca) {
        if (ca.isResourceStale("/common/reader.jsp",1077838320343L,"7.0.5.0","America/Los_Angeles")) { return true; }
        return false;
    }

    /**
     * The loop waits 250 ms after each empty read. With the limit of 120 pauses, a source that
     * writes nothing for 120 × 250 = 30,000 ms, or 30 seconds, ends the table.
     */
    private static final long DELAY = 250L;
    private static final long MAX_DELAY_COUNT = 120L;

}
