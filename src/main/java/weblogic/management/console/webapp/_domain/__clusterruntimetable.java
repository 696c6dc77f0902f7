/*
 * Renders a table of servers for a cluster by running a nested chain of custom JSP tags through
 * the standard tag life cycle. Each request enters _jspService, which opens an ActionTag. Inside
 * its body it opens a DeclareBeanSetTag fed with the action's beans, then a PageTag, then a
 * TableTag, and inside the table fifteen ColumnTag uses. Each handler gets a page context, a
 * parent and attributes, and then doStartTag, an optional doAfterBody loop and doEndTag are called
 * in that order. The local __tag tracks the innermost open tag so that on any Throwable
 * _releaseTags can release it and its ancestors before the error page takes over. _isStale and
 * _staticIsStale ask a StaleChecker whether the page resource has changed.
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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/*
 * Servlet generated from the JSP source /domain/ClusterRuntimeTable.jsp.
 */
public final class __clusterruntimetable extends JspBase implements StaleIndicator
{

    /**
     * Gets the StaleChecker by casting the servlet context, which throws ClassCastException if the
     * context does not implement StaleChecker. It then returns true only when isResourceStale
     * reports the page path as stale for the fixed arguments passed with it.
     */
    public boolean _isStale()
    {
        StaleChecker sc = (StaleChecker) this.getServletConfig().getServletContext();
        long lastCheckTime = 0;
        Object loader = null;
        // Test file dates
        if ( sc.isResourceStale("/domain/ClusterRuntimeTable.jsp",1077838320859L,"7.0.5.0","America/Los_Angeles") ) return true;
        // Only the one resource is tested, so any answer other than stale falls through to false.
        return false;
    }

    /**
     * Writes the response for one request. It builds a page context, then walks the tag tree depth
     * first, printing the literal text between tags and taking each tag through start, body loop
     * and end. The catch block at the bottom handles any Throwable from a tag, a cast, a null
     * dereference or a write. It pops body writers back to the base writer, releases the open tag
     * chain from __tag upward, and hands the error to handlePageException.
     */
    public void _jspService( HttpServletRequest request, HttpServletResponse response  )
        throws IOException, ServletException
    {

        ServletConfig config = getServletConfig();
        ServletContext application = config.getServletContext();
        // Holds the innermost tag that has been opened but not yet ended. It must be updated
        // whenever a tag opens or closes, because the catch block releases from it up the parent
        // chain, and a stale value would release the wrong handlers.
        Tag __tag = null;
        boolean __tag0_inited = false;
        boolean __tag1_inited = false;
        boolean __tag2_inited = false;
        boolean __tag3_inited = false;
        boolean __tag4_inited = false;
        // Each handler local starts null and is created on first use. Because they are declared
        // outside all loops, col and col1 are each created once and then reconfigured for several
        // columns and for every later pass of the table body.
        weblogic.management.console.tags.deprecated.ActionTag tag = null;
        weblogic.management.console.tags.deprecated.DeclareBeanSetTag beanset = null;
        weblogic.management.console.tags.table.TableTag table = null;
        weblogic.management.console.tags.deprecated.PageTag page = null;
        weblogic.management.console.tags.table.ColumnTag col1 = null;
        weblogic.management.console.tags.table.ColumnTag col = null;
        weblogic.management.console.tags.table.ColumnTag col3 = null;
        weblogic.management.console.tags.table.ColumnTag col2 = null;

        __clusterruntimetable page1 = this; // For cross-invoking methods in the JSP.
        // The arguments are the servlet, the request and the response, then "/common/error.jsp" as
        // the error page URL that handlePageException forwards to. The last three say the page
        // needs a session, set an 8192-byte output buffer and turn auto-flush on.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext( this, request, response,"/common/error.jsp",true,8192,true);
        JspWriter out = pageContext.getOut();
        // Remembers the base writer. Tags may push body writers onto the page context, and the
        // catch block pops them until out is this writer again.
        JspWriter __originalOut = out;
        // getSession(true) creates a session when the request has none, which matches the session
        // flag given to getPageContext.
        HttpSession session = request.getSession(true);

        try
        {
            // The printed CRLF strings are the page's own whitespace around and between the tags
            // and carry no markup.
            out.print("\r\n\r\n");

            //  before getting the tag
            out.print("\r\n\r\n");

            // tag was set to null just above, so a new ActionTag is made for every request and no
            // handler is shared between requests.
            if ( tag == null ) {
                tag = new weblogic.management.console.tags.deprecated.ActionTag();
            }

            // The tag protocol needs setPageContext and setParent before any attribute setter or
            // doStartTag, so this order is kept for every handler below.
            tag.setPageContext( pageContext );

            // other context setting
            tag.setParent( null );

            // remember the innermost open tag for release on error
            __tag = tag;

            // set attributes 
            tag.setId(weblogic.utils.StringUtils.valueOf("action"));
            // The id set above is the same name later passed to findAttribute("action"), so the
            // two strings must change together or the lookup yields null.
            tag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListClusterServersAction"));

            // invoke the start tag
            int returnValue = tag.doStartTag();

            // a tag that does not implement BodyTag may not ask for a buffered body
            if ( returnValue == BodyTag.EVAL_BODY_BUFFERED ) {
                // EVAL_BODY_BUFFERED would need setBodyContent and doInitBody, which only BodyTag
                // handlers receive. That result is therefore thrown as a JspTagException, and the
                // catch block handles it like any other failure.
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
            }

            // findAttribute searches the page, request, session and application scopes in that
            // order and returns null if none holds "action". The cast throws ClassCastException if
            // the stored object is of another type.
            weblogic.management.console.actions.mbean.ListClusterServersAction action = 
                (weblogic.management.console.actions.mbean.ListClusterServersAction) pageContext.findAttribute("action");

            // SKIP_BODY goes straight to doEndTag. Any other start result runs the body at least
            // once, and the do-while repeats it for as long as doAfterBody returns
            // EVAL_BODY_AGAIN.
            if ( returnValue != Tag.SKIP_BODY ) {
                // Enter body loop
                do {
                    // The action is read again on every pass, so each iteration of the body uses
                    // whatever object is stored under "action" at that moment.
                    action = (weblogic.management.console.actions.mbean.ListClusterServersAction) pageContext.findAttribute("action");
                    out.print("\r\n ");

                    // beanset is null only on the first pass of the ActionTag body. Later passes
                    // reuse the same handler, which was released at the end of the previous pass.
                    if ( beanset == null ) {
                        beanset = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
                    }

                    beanset.setPageContext( pageContext );

                    // other context setting
                    beanset.setParent( tag );

                    // remember the innermost open tag for release on error
                    __tag = beanset;

                    // set attributes 
                    beanset.setBeans(action.getBeans());
                    // setBeans above dereferences action, so when no "action" attribute was found
                    // it throws NullPointerException, and the request ends on the error page
                    // through the catch block. The class string is passed as it stands.
                    beanset.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.ServerMBean"));

                    // invoke the start tag
                    int beansetReturn = beanset.doStartTag();

                    // a tag that does not implement BodyTag may not ask for a buffered body
                    if ( beansetReturn == BodyTag.EVAL_BODY_BUFFERED ) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                    }

                    // The DeclareBeanSetTag follows the same body protocol, and each of its passes
                    // renders one PageTag. For example, if its doAfterBody returns EVAL_BODY_AGAIN
                    // twice and then SKIP_BODY, the page and its whole table are written three
                    // times.
                    if ( beansetReturn != Tag.SKIP_BODY ) {
                        // Enter body loop
                        do {
                            out.print("\r\n  ");

                            // Like beanset, page is created once and then reconfigured on every
                            // pass of its parent's body.
                            if ( page == null ) {
                                page = new weblogic.management.console.tags.deprecated.PageTag();
                            }

                            page.setPageContext( pageContext );

                            // other context setting
                            page.setParent( beanset );

                            // remember the innermost open tag for release on error
                            __tag = page;

                            // invoke the start tag
                            int pageReturn = page.doStartTag();

                            // a tag that does not implement BodyTag may not ask for a buffered body
                            if ( pageReturn == BodyTag.EVAL_BODY_BUFFERED ) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                            }

                            // PageTag gets no attributes. Its body holds the table, so a SKIP_BODY
                            // start result drops the whole table while doEndTag still runs.
                            if ( pageReturn != Tag.SKIP_BODY ) {
                                // Enter body loop
                                do {
                                    out.print("\r\n    ");

                                    // table is likewise created on the first PageTag pass only and
                                    // reused afterwards.
                                    if ( table == null ) {
                                        table = new weblogic.management.console.tags.table.TableTag();
                                    }

                                    table.setPageContext( pageContext );

                                    // other context setting
                                    table.setParent( page );

                                    // remember the innermost open tag for release on error
                                    __tag = table;

                                    // set attributes 
                                    table.setSort(weblogic.utils.StringUtils.valueOf("Server$Parent.Machine,Server$Parent,Cluster$Parent"));

                                    // invoke the start tag
                                    int tableReturn = table.doStartTag();

                                    // a tag that does not implement BodyTag may not ask for a buffered body
                                    if ( tableReturn == BodyTag.EVAL_BODY_BUFFERED ) {
                                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                                    }

                                    // The string passed to setSort above lists three
                                    // comma-separated keys as they stand, and the table handler
                                    // interprets them. Each pass of the table body emits all
                                    // fifteen column tags below in the order written.
                                    if ( tableReturn != Tag.SKIP_BODY ) {
                                        // Enter body loop
                                        do {
                                            out.print("\r\n      ");

                                            // col1 serves the five columns that also call
                                            // setDefault: Cluster, FragmentsSentCount,
                                            // ServerNames, SecondaryDistributionNames and
                                            // PrimaryCount.
                                            if ( col1 == null ) {
                                                col1 = new weblogic.management.console.tags.table.ColumnTag();
                                            }

                                            col1.setPageContext( pageContext );
                                            // Every column's parent is the table and not the
                                            // previous column, so all columns are siblings under
                                            // it and an early exit releases only the one column
                                            // plus its ancestors.
                                            col1.setParent( table );
                                            __tag = col1;

                                            // set attributes 
                                            col1.setAttribute(weblogic.utils.StringUtils.valueOf("Cluster"));
                                            // Columns handled through col1 pass setDefault a
                                            // Boolean parsed from the literal "false". Those
                                            // through col never call setDefault.
                                            col1.setDefault(java.lang.Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));

                                            // invoke the start tag
                                            if ( col1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED ) {
                                                // These column tags have no body here, so the start
                                                // call is followed directly by the end call. Of the
                                                // possible start results only the buffered one is
                                                // rejected, and SKIP_BODY or EVAL_BODY_INCLUDE is
                                                // simply ignored.
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                                            }

                                            // invoke the end tag
                                            if ( col1.doEndTag() == Tag.SKIP_PAGE ) {
                                                // __tag is cleared because _releaseTags below
                                                // already walks col1 and every ancestor up to the
                                                // ActionTag. That path returns without reaching the
                                                // catch block.
                                                __tag = null;
                                                _releaseTags( col1 );
                                                return;
                                            }

                                            // restore the __tag back and release this tag
                                            __tag = col1.getParent();
                                            // __tag moves back to the table before this release,
                                            // so a later failure releases from the still-open
                                            // table upward and does not release this already ended
                                            // column a second time.
                                            col1.release();

                                            out.print("\r\n      ");

                                            // col is created here for the Name column. It is
                                            // non-null from then on, so the same instance is
                                            // reconfigured for every later col column in this and
                                            // in later table passes.
                                            if ( col == null ) {
                                                col = new weblogic.management.console.tags.table.ColumnTag();
                                            }

                                            // Because the instance is reused after release(), each
                                            // use sets the page context, parent and attribute
                                            // again before doStartTag instead of relying on values
                                            // from the previous column.
                                            col.setPageContext( pageContext );
                                            col.setParent( table );
                                            __tag = col;

                                            // set attributes 
                                            col.setAttribute(weblogic.utils.StringUtils.valueOf("Name"));

                                            // invoke the start tag
                                            if ( col.doStartTag() == BodyTag.EVAL_BODY_BUFFERED ) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                                            }

                                            // invoke the end tag
                                            if ( col.doEndTag() == Tag.SKIP_PAGE ) {
                                                __tag = null;
                                                _releaseTags( col );
                                                return;
                                            }

                                            // restore the __tag back and release this tag
                                            __tag = col.getParent();
                                            col.release();

                                            out.print("\r\n      ");

                                            // The null check no longer passes, so the Machine
                                            // column runs on the same col instance that was just
                                            // ended and released for Name.
                                            if ( col == null ) {
                                                col = new weblogic.management.console.tags.table.ColumnTag();
                                            }

                                            col.setPageContext( pageContext );
                                            col.setParent( table );
                                            // For example, if doStartTag for the Machine column
                                            // throws, __tag is col. Its parent chain is table,
                                            // page, beanset, tag, so _releaseTags in the catch
                                            // block releases five handlers.
                                            __tag = col;

                                            // set attributes 
                                            col.setAttribute(weblogic.utils.StringUtils.valueOf("Machine"));

                                            // invoke the start tag
                                            if ( col.doStartTag() == BodyTag.EVAL_BODY_BUFFERED ) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                                            }

                                            // invoke the end tag
                                            if ( col.doEndTag() == Tag.SKIP_PAGE ) {
                                                __tag = null;
                                                _releaseTags( col );
                                                return;
                                            }

                                            // restore the __tag back and release this tag
                                            __tag = col.getParent();
                                            col.release();

                                            out.print("\r\n      ");

                                            // Attribute values such as the one below are dotted
                                            // paths passed as a single string, dots included. The
                                            // column handler interprets them.
                                            if ( col == null ) {
                                                col = new weblogic.management.console.tags.table.ColumnTag();
                                            }

                                            col.setPageContext( pageContext );
                                            col.setParent( table );
                                            __tag = col;

                                            // set attributes 
                                            col.setAttribute(weblogic.utils.StringUtils.valueOf("lookupServerLifeCycleRuntime.State"));

                                            // invoke the start tag
                                            if ( col.doStartTag() == BodyTag.EVAL_BODY_BUFFERED ) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                                            }

                                            // invoke the end tag
                                            if ( col.doEndTag() == Tag.SKIP_PAGE ) {
                                                __tag = null;
                                                _releaseTags( col );
                                                return;
                                            }

                                            // restore the __tag back and release this tag
                                            __tag = col.getParent();
                                            col.release();

                                            out.print("\r\n      ");

                                            if ( col == null ) {
                                                col = new weblogic.management.console.tags.table.ColumnTag();
                                            }

                                            col.setPageContext( pageContext );
                                            col.setParent( table );
                                            __tag = col;

                                            // set attributes 
                                            col.setAttribute(weblogic.utils.StringUtils.valueOf("lookupServerRuntime.ClusterRuntime.AliveServerCount"));

                                            // invoke the start tag
                                            if ( col.doStartTag() == BodyTag.EVAL_BODY_BUFFERED ) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                                            }

                                            // invoke the end tag
                                            if ( col.doEndTag() == Tag.SKIP_PAGE ) {
                                                __tag = null;
                                                _releaseTags( col );
                                                return;
                                            }

                                            // restore the __tag back and release this tag
                                            __tag = col.getParent();
                                            col.release();

                                            out.print("\r\n      ");

                                            if ( col == null ) {
                                                col = new weblogic.management.console.tags.table.ColumnTag();
                                            }

                                            col.setPageContext( pageContext );
                                            col.setParent( table );
                                            __tag = col;

                                            // set attributes 
                                            col.setAttribute(weblogic.utils.StringUtils.valueOf("lookupServerRuntime.ClusterRuntime.ResendRequestsCount"));

                                            // invoke the start tag
                                            if ( col.doStartTag() == BodyTag.EVAL_BODY_BUFFERED ) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                                            }

                                            // invoke the end tag
                                            if ( col.doEndTag() == Tag.SKIP_PAGE ) {
                                                __tag = null;
                                                _releaseTags( col );
                                                return;
                                            }

                                            // restore the __tag back and release this tag
                                            __tag = col.getParent();
                                            col.release();

                                            out.print("\r\n      ");

                                            // Switching back to col1 for FragmentsSentCount means
                                            // setDefault has to be passed again. Like every other
                                            // setter here, it is applied on each use and never
                                            // carried over.
                                            if ( col1 == null ) {
                                                col1 = new weblogic.management.console.tags.table.ColumnTag();
                                            }

                                            col1.setPageContext( pageContext );
                                            col1.setParent( table );
                                            __tag = col1;

                                            // set attributes 
                                            col1.setAttribute(weblogic.utils.StringUtils.valueOf("lookupServerRuntime.ClusterRuntime.FragmentsSentCount"));
                                            col1.setDefault(java.lang.Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));

                                            // invoke the start tag
                                            if ( col1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED ) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                                            }

                                            // invoke the end tag
                                            if ( col1.doEndTag() == Tag.SKIP_PAGE ) {
                                                __tag = null;
                                                _releaseTags( col1 );
                                                return;
                                            }

                                            // restore the __tag back and release this tag
                                            __tag = col1.getParent();
                                            col1.release();

                                            out.print("\r\n      ");

                                            // FragmentsReceivedCount goes back to the shared col
                                            // instance, with no setDefault call.
                                            if ( col == null ) {
                                                col = new weblogic.management.console.tags.table.ColumnTag();
                                            }

                                            col.setPageContext( pageContext );
                                            col.setParent( table );
                                            __tag = col;

                                            // set attributes 
                                            col.setAttribute(weblogic.utils.StringUtils.valueOf("lookupServerRuntime.ClusterRuntime.FragmentsReceivedCount"));

                                            // invoke the start tag
                                            if ( col.doStartTag() == BodyTag.EVAL_BODY_BUFFERED ) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                                            }

                                            // invoke the end tag
                                            if ( col.doEndTag() == Tag.SKIP_PAGE ) {
                                                __tag = null;
                                                _releaseTags( col );
                                                return;
                                            }

                                            // restore the __tag back and release this tag
                                            __tag = col.getParent();
                                            col.release();

                                            out.print("\r\n      ");

                                            if ( col == null ) {
                                                col = new weblogic.management.console.tags.table.ColumnTag();
                                            }

                                            col.setPageContext( pageContext );
                                            col.setParent( table );
                                            __tag = col;

                                            // set attributes 
                                            col.setAttribute(weblogic.utils.StringUtils.valueOf("lookupServerRuntime.ClusterRuntime.MulticastMessagesLostCount"));

                                            // invoke the start tag
                                            if ( col.doStartTag() == BodyTag.EVAL_BODY_BUFFERED ) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                                            }

                                            // invoke the end tag
                                            if ( col.doEndTag() == Tag.SKIP_PAGE ) {
                                                __tag = null;
                                                _releaseTags( col );
                                                return;
                                            }

                                            // restore the __tag back and release this tag
                                            __tag = col.getParent();
                                            col.release();

                                            out.print("\r\n      ");

                                            if ( col == null ) {
                                                col = new weblogic.management.console.tags.table.ColumnTag();
                                            }

                                            col.setPageContext( pageContext );
                                            col.setParent( table );
                                            __tag = col;

                                            // set attributes 
                                            col.setAttribute(weblogic.utils.StringUtils.valueOf("lookupServerRuntime.ClusterRuntime.ForeignFragmentsDroppedCount"));

                                            // invoke the start tag
                                            if ( col.doStartTag() == BodyTag.EVAL_BODY_BUFFERED ) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                                            }

                                            // invoke the end tag
                                            if ( col.doEndTag() == Tag.SKIP_PAGE ) {
                                                __tag = null;
                                                _releaseTags( col );
                                                return;
                                            }

                                            // restore the __tag back and release this tag
                                            __tag = col.getParent();
                                            col.release();

                                            out.print("\r\n      ");

                                            if ( col1 == null ) {
                                                col1 = new weblogic.management.console.tags.table.ColumnTag();
                                            }

                                            col1.setPageContext( pageContext );
                                            col1.setParent( table );
                                            __tag = col1;

                                            // set attributes 
                                            col1.setAttribute(weblogic.utils.StringUtils.valueOf("lookupServerRuntime.ClusterRuntime.ServerNames"));
                                            col1.setDefault(java.lang.Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));

                                            // invoke the start tag
                                            if ( col1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED ) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                                            }

                                            // invoke the end tag
                                            if ( col1.doEndTag() == Tag.SKIP_PAGE ) {
                                                __tag = null;
                                                _releaseTags( col1 );
                                                return;
                                            }

                                            // restore the __tag back and release this tag
                                            __tag = col1.getParent();
                                            col1.release();

                                            out.print("\r\n      ");

                                            // ServerNames, SecondaryDistributionNames and
                                            // PrimaryCount run back to back on col1. Each one is
                                            // ended and released before the next setPageContext
                                            // call reconfigures the handler.
                                            if ( col1 == null ) {
                                                col1 = new weblogic.management.console.tags.table.ColumnTag();
                                            }

                                            col1.setPageContext( pageContext );
                                            col1.setParent( table );
                                            __tag = col1;

                                            // set attributes 
                                            col1.setAttribute(weblogic.utils.StringUtils.valueOf("lookupServerRuntime.ClusterRuntime.SecondaryDistributionNames"));
                                            col1.setDefault(java.lang.Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));

                                            // invoke the start tag
                                            if ( col1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED ) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                                            }

                                            // invoke the end tag
                                            if ( col1.doEndTag() == Tag.SKIP_PAGE ) {
                                                __tag = null;
                                                _releaseTags( col1 );
                                                return;
                                            }

                                            // restore the __tag back and release this tag
                                            __tag = col1.getParent();
                                            col1.release();

                                            out.print("\r\n      ");

                                            if ( col1 == null ) {
                                                col1 = new weblogic.management.console.tags.table.ColumnTag();
                                            }

                                            col1.setPageContext( pageContext );
                                            col1.setParent( table );
                                            __tag = col1;

                                            // set attributes 
                                            col1.setAttribute(weblogic.utils.StringUtils.valueOf("lookupServerRuntime.ClusterRuntime.PrimaryCount"));
                                            col1.setDefault(java.lang.Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));

                                            // invoke the start tag
                                            if ( col1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED ) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                                            }

                                            // invoke the end tag
                                            if ( col1.doEndTag() == Tag.SKIP_PAGE ) {
                                                __tag = null;
                                                _releaseTags( col1 );
                                                return;
                                            }

                                            // restore the __tag back and release this tag
                                            __tag = col1.getParent();
                                            col1.release();

                                            out.print("\r\n      ");

                                            // col3 is a separate handler because this column is
                                            // set up by name, label id and cell printer rather
                                            // than by attribute.
                                            if ( col3 == null ) {
                                                col3 = new weblogic.management.console.tags.table.ColumnTag();
                                            }

                                            col3.setPageContext( pageContext );
                                            col3.setParent( table );
                                            __tag = col3;

                                            // set attributes 
                                            col3.setName(weblogic.utils.StringUtils.valueOf("controls"));
                                            col3.setLabelId(weblogic.utils.StringUtils.valueOf("Server.label.Control"));
                                            // A new ForwardControlPrinter is built on every table
                                            // body pass and handed to the column rather than
                                            // shared between passes.
                                            col3.setCellPrinter(new weblogic.management.console.tags.table.ForwardControlPrinter());

                                            // invoke the start tag
                                            if ( col3.doStartTag() == BodyTag.EVAL_BODY_BUFFERED ) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                                            }

                                            // invoke the end tag
                                            if ( col3.doEndTag() == Tag.SKIP_PAGE ) {
                                                __tag = null;
                                                _releaseTags( col3 );
                                                return;
                                            }

                                            // restore the __tag back and release this tag
                                            __tag = col3.getParent();
                                            col3.release();

                                            out.print("\r\n    ");

                                            // col2 gets only a cell printer, with no attribute,
                                            // name or label. The two true flags are passed to
                                            // MBeanToolsCellPrinter as they stand.
                                            if ( col2 == null ) {
                                                col2 = new weblogic.management.console.tags.table.ColumnTag();
                                            }

                                            col2.setPageContext( pageContext );
                                            col2.setParent( table );
                                            __tag = col2;

                                            // set attributes 
                                            col2.setCellPrinter(new weblogic.management.console.tags.table.MBeanToolsCellPrinter(true,true));

                                            // invoke the start tag
                                            if ( col2.doStartTag() == BodyTag.EVAL_BODY_BUFFERED ) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                                            }

                                            // invoke the end tag
                                            if ( col2.doEndTag() == Tag.SKIP_PAGE ) {
                                                __tag = null;
                                                _releaseTags( col2 );
                                                return;
                                            }

                                            // restore the __tag back and release this tag
                                            __tag = col2.getParent();
                                            col2.release();

                                            // After the last column, doAfterBody on the table
                                            // decides whether to run its body again.
                                            // EVAL_BODY_AGAIN writes the whole set of fifteen
                                            // columns once more.
                                            out.print(" \r\n    ");
                                        } while (table.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                    }

                                    // invoke the end tag
                                    if ( table.doEndTag() == Tag.SKIP_PAGE ) {
                                        // This is the same early stop as for the columns: the
                                        // table, page, bean set and action tag are released in
                                        // that order and the method returns.
                                        __tag = null;
                                        _releaseTags( table );
                                        return;
                                    }

                                    // restore the __tag back and release this tag
                                    __tag = table.getParent();
                                    // The table is released only after its body loop ends, so
                                    // every column above was ended while the table was still open
                                    // as their parent.
                                    table.release();

                                    out.print("\r\n  ");
                                } while (page.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                            }

                            // invoke the end tag
                            if ( page.doEndTag() == Tag.SKIP_PAGE ) {
                                __tag = null;
                                _releaseTags( page );
                                return;
                            }

                            // restore the __tag back and release this tag
                            __tag = page.getParent();
                            // __tag now names beanset, the parent that is still open, for the rest
                            // of its current body pass.
                            page.release();

                            out.print("\r\n ");
                        } while (beanset.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                    }

                    // invoke the end tag
                    if ( beanset.doEndTag() == Tag.SKIP_PAGE ) {
                        __tag = null;
                        _releaseTags( beanset );
                        return;
                    }

                    // restore the __tag back and release this tag
                    __tag = beanset.getParent();
                    beanset.release();

                    out.print("\r\n");
                } while (tag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            }

            // invoke the end tag
            if ( tag.doEndTag() == Tag.SKIP_PAGE ) {
                // The ActionTag is the root, with its parent set to null, so here _releaseTags
                // releases this handler alone.
                __tag = null;
                _releaseTags( tag );
                return;
            }

            // restore the __tag back and release this tag
            __tag = tag.getParent();
            // tag.getParent() is the null given to setParent, so __tag is now null and a failure
            // while printing the trailing text releases nothing further.
            tag.release();

            action = (weblogic.management.console.actions.mbean.ListClusterServersAction) pageContext.findAttribute("action");

            //  after releasing the tag
            out.print("\r\n\r\n");
        }
        catch ( Throwable t ) 
        {
            while ( (out != null) && (out != __originalOut)) out = pageContext.popBody();

            // release tags in the case of error
            _releaseTags( __tag );
            ((PageContextImpl) pageContext).handlePageException( t );
        } 
    }

    /**
     * Releases tagEntry, then each parent in turn, until getParent gives null. It reads the parent
     * before calling release(), so the link is not lost if release() resets it. An exception from
     * one release() is swallowed so the remaining ancestors are still released, and null input
     * does nothing.
     */
    private static void _releaseTags( Tag tagEntry ) {
        while ( tagEntry != null ) {
            Tag currentTag = tagEntry;
            tagEntry = tagEntry.getParent();
            try {
                currentTag.release();
            } catch ( Exception ex )
            {} // ignore any exception thrown by release()
        }
    }

    /**
     * A static form of _isStale for callers that hold a StaleChecker but no page instance. It
     * passes the same path and arguments, so the two methods must be changed together.
     */
    public static boolean _staticIsStale(StaleChecker sc)
    {
        long lastCheckTime = 0;
        Object loader = null;
        // Test file dates
        if ( sc.isResourceStale("/domain/ClusterRuntimeTable.jsp",1077838320859L,"7.0.5.0","America/Los_Angeles") ) return true;
        return false;
    }
    
}
