/*
 * Renders the persistence-success page: it gets a page context that sends errors to
 * /common/error.jsp, looks up the message catalog, and writes the localized text for
 * descriptor.label.persist_success inside a PageTag. The tag runs through setPageContext,
 * setParent, doStartTag, body passes, doEndTag and release in that order. The exception variable
 * holds the innermost open tag so the catch block can release it. The two staleness methods let
 * the container ask whether /common/persist_success.jsp has changed.
 */
package weblogic.management.console.webapp._common;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

public final class __persistence_success extends JspBase implements StaleIndicator {

    /**
     * The servlet context must implement StaleChecker, or this cast throws ClassCastException.
     */
    public boolean _isStale() {
        StaleChecker application = (StaleChecker) getServletConfig().getServletContext();
        if (application.isResourceStale("/common/persistence_success.jsp",1077838320296L,"7.0.5.0","America/Los_Angeles")) { return true; }
        return false;
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException {
        getServletConfig().getServletContext();
        Tag exception = null;
        Catalog catalog = null;
        PageTag pageTag = null;
        // Asks for a session, an 8192-character buffer and autoflush, with /common/error.jsp as
        // the error page for uncaught failures.
        javax.servlet.jsp.PageContext pageContext =
            JspFactory.getDefaultFactory().getPageContext(this, request, response,
            "/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        JspWriter _originalOut = out;
        request.getSession(true);
        try {
out.print("\r\n\r\n");
out.print("\r\n");
out.print("\r\n\r\n");
catalog = Helpers.catalog( pageContext );
out.print("\r\n\r\n");
/* Begin pageTag scope */ {
    if( pageTag == null )
        pageTag = new PageTag();
    pageTag.setPageContext( pageContext );
    pageTag.setParent( null );
    exception = pageTag;
    int __result = pageTag.doStartTag();
    // PageTag is driven as a plain Tag, so a buffered-body result is rejected; the JspTagException
    // goes to the catch block and on to the error page.
    if( __result == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED )
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    if( __result != javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
        // Each pass writes the message once, so two EVAL_BODY_AGAIN results from doAfterBody print
        // it three times.
        do {
            out.print("\r\n");
            out .print(String.valueOf( catalog.getText( "descriptor.label.persist_success" )));
            out.print("\r\n");
        } while( pageTag.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN );
    }
    // On SKIP_PAGE the tag chain is released and nothing after the tag is written.
    if( pageTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
        exception = null;
        _releaseTags( pageTag );
        return;
    }
    exception = pageTag.getParent();
    pageTag.release();
}
/* End pageTag scope */

        } catch (Throwable e) {
            // If exception wasn't released, release it now.
            while (out != null && out != _originalOut)
                out = pageContext.popBody();
            _releaseTags(exception);
            ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
        }
    }

    /**
     * Walks from t up through getParent and releases each tag. An exception from one release is
     * swallowed so the ancestors are still released. A null t does nothing.
     */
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
        if (ca.isResourceStale("/common/persistence_success.jsp",1077838320296L,"7.0.5.0","America/Los_Angeles")) { return true; }
        return false;
    }
}
