/*
 * Renders a console table of JMS connection runtime beans through a fixed chain of nested custom
 * tags: an action tag that binds a ListMBeansAction under the name "action", a bean-set tag given
 * that action's beans typed as JMSConnectionRuntimeMBean, a page tag, and a table tag with four
 * columns for ClientID, Sessions, SessionsHighCount and SessionsTotalCount. _jspService opens the
 * tags from the outside in and closes them from the inside out. It keeps _tag pointed at the
 * innermost open tag so that an early exit or a thrown error can release that tag and all of its
 * ancestors through _releaseTags. The two staleness methods ask a StaleChecker whether this page's
 * resource is stale.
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

import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.TableTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
 * Generated JSP page class. from /domain/JMSConnectionRuntimeTable.jsp
 */

public final class __jmsconnectionruntimetable extends JspBase implements StaleIndicator 
{
    /**
     * Casts the servlet context to StaleChecker, so it throws ClassCastException in a container
     * whose context does not implement that interface. Otherwise it returns exactly what
     * isResourceStale reports for this page's path.
     */
    public boolean _isStale() 
    {

        StaleChecker sci = (StaleChecker)getServletConfig().getServletContext();

        Object lastModDate = null;
        long lastModLong = 0;

        // Uses the same path and arguments as _staticIsStale, so the instance check and the static
        // check give the same answer for the same checker.
        if (sci.isResourceStale("/domain/JMSConnectionRuntimeTable.jsp", 1077838321078L, "7.0.5.0", "America/Los_Angeles"))
        return true;
        return false;
    }

    /**
     * Writes the table page for one request. Each tag goes through the same cycle: set the page
     * context and parent, set attributes, call doStartTag, run the body while the tag asks for it,
     * call doEndTag, then release. A SKIP_PAGE result from doEndTag releases the tag's whole
     * ancestor chain and returns, so no later markup is written. Any Throwable goes to the catch,
     * which releases whatever tag _tag names at that moment and hands the error to the page
     * context.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {

        ServletConfig config = getServletConfig();
        ServletContext application = config.getServletContext();
        // Holds the innermost tag that has been started but not yet released. Each start sets it
        // to the new tag, and each normal end resets it to that tag's parent, so the catch block
        // knows which chain to release.
        Tag _tag = null;
        int __begin = 0, __end = 0, __content_length = 0;

        // new variables declared by the generator from the tag libraries

        ActionTag __JspTagAction = null;
        DeclareBeanSetTag __JspTagDeclareBeanSet = null;
        TableTag table = null;
        PageTag __JspTagPage = null;
        ColumnTag __JspTagColumn = null;

        // convenience variable declarations for JSP

        HttpSession session = null;
        PageContext pageContext = null;

        //standard variable declarations for JSP

        __jmsconnectionruntimetable tmp_this = this;


        pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
                                      "/common/error.jsp", true, 8192, true);

        JspWriter out = pageContext.getOut();
        JspWriter mainout = out;

        // Passing true creates an HTTP session when the request has none.
        session = request.getSession( true );

        try
        {

            // Include content ----------------------------------------------------
            {

                final JspWriter jspOut = (out == null ? mainout : out);

                jspOut.print( "\r\n\r\n\r\n\r\n\r\n\r\n" );
                jspOut.print( "\r\n" );
                jspOut.print( "\r\n" );
                jspOut.print( "\r\n" );
                jspOut.print( "\r\n" );
                jspOut.print( "\r\n" );
                jspOut.print( "\r\n" );
                jspOut.print( "\r\n" );

            }
            // End include --------------------------------------------------------



            out.print( "\r\n\r\n\r\n\r\n" );
            // Begin use bean instance action

            ListMBeansAction action = null;
            // Each handler local starts null, so the handler is created at most once per request.
            // The same instance is reused on every pass of an enclosing body loop and is reset
            // only by release.
            if (__JspTagAction == null) __JspTagAction = new ActionTag();
            __JspTagAction.setPageContext(pageContext);
            __JspTagAction.setParent(null);
            _tag = (Tag) __JspTagAction;
            // The id matches the attribute name that findAttribute reads back below.
            __JspTagAction.setId( StringUtils.valueOf("action") );
            __JspTagAction.setClass( StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction") );
            int __eval = __JspTagAction.doStartTag();
            // This tag may not ask for a buffered body. Such a result aborts the page with
            // JspTagException, which the catch passes to the page's error handling.
            if (__eval == BodyTag.EVAL_BODY_BUFFERED)
            {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

            action = (ListMBeansAction) pageContext.findAttribute("action");
            if ( __eval != Tag.SKIP_BODY )
            {
            do
            {

            // Re-read on each pass of the action body, so each pass works with whatever object is
            // bound under "action" at that moment.
            action = (ListMBeansAction) pageContext.findAttribute("action");
            // Begin content

            out.print( "\r\n " );
            // Begin use bean instance declare-bean-set

            if (__JspTagDeclareBeanSet == null) __JspTagDeclareBeanSet = new DeclareBeanSetTag();
            __JspTagDeclareBeanSet.setPageContext(pageContext);
            __JspTagDeclareBeanSet.setParent( __JspTagAction );
            _tag = (Tag) __JspTagDeclareBeanSet;
            // The beans come from the action found above. If no scope holds "action", action is
            // null and this call throws NullPointerException, which ends in the catch.
            __JspTagDeclareBeanSet.setBeans( action.getBeans() );
            __JspTagDeclareBeanSet.setClass( StringUtils.valueOf("weblogic.management.runtime.JMSConnectionRuntimeMBean") );
            // The bean-set tag is nested inside the action tag, so it starts and ends once per
            // pass of the action body.
            int __eval1 = __JspTagDeclareBeanSet.doStartTag();
            if (__eval1 == BodyTag.EVAL_BODY_BUFFERED)
            {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

            if ( __eval1 != Tag.SKIP_BODY )
            {
            do
            {

            // Begin content

            out.print( "\r\n  " );
            // Begin use bean instance page

            if (__JspTagPage == null) __JspTagPage = new PageTag();
            __JspTagPage.setPageContext(pageContext);
            __JspTagPage.setParent( __JspTagDeclareBeanSet );
            _tag = (Tag) __JspTagPage;
            int __eval2 = __JspTagPage.doStartTag();
            if (__eval2 == BodyTag.EVAL_BODY_BUFFERED)
            {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

            if ( __eval2 != Tag.SKIP_BODY )
            {
            do
            {

            // Begin content

            out.print( "\r\n    " );
            // Begin use bean instance table

            if (table == null) table = new TableTag();
            table.setPageContext(pageContext);
            table.setParent( __JspTagPage );
            _tag = (Tag) table;
            int __eval3 = table.doStartTag();
            if (__eval3 == BodyTag.EVAL_BODY_BUFFERED)
            {
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

            if ( __eval3 != Tag.SKIP_BODY )
            {
            do
            {

            // Begin content

            out.print( "\r\n      " );
            // Begin column

            if (__JspTagColumn == null) __JspTagColumn = new ColumnTag();
            // One ColumnTag instance serves all four columns. The first column creates it, the
            // null checks before the later columns are then false, and each later column reuses
            // the instance after its release.
            __JspTagColumn.setPageContext(pageContext);
            __JspTagColumn.setParent( table );
            _tag = (Tag) __JspTagColumn;
            // Each column is identified only by the bean attribute name passed here, in this case
            // ClientID.
            __JspTagColumn.setAttribute( StringUtils.valueOf("ClientID") );
            int __eval4 = __JspTagColumn.doStartTag();
            if (__eval4 == BodyTag.EVAL_BODY_BUFFERED)
            {
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

            // Columns have no body, so doEndTag follows doStartTag directly. A SKIP_PAGE result
            // here releases the column, table, page, bean-set and action tags and leaves without
            // writing the rest of the page.
            if (__JspTagColumn.doEndTag() == Tag.SKIP_PAGE)
             {
                _tag = null;
                _releaseTags(__JspTagColumn);
                return;
             }
            // Pointing _tag back at the table before calling release keeps the catch block from
            // releasing this column a second time.
            _tag = __JspTagColumn.getParent();
            __JspTagColumn.release();

            out.print( "\r\n      " );
            // Begin column

            if (__JspTagColumn == null) __JspTagColumn = new ColumnTag();
            __JspTagColumn.setPageContext(pageContext);
            __JspTagColumn.setParent( table );
            _tag = (Tag) __JspTagColumn;
            __JspTagColumn.setAttribute( StringUtils.valueOf("Sessions") );
            int __eval6 = __JspTagColumn.doStartTag();
            if (__eval6 == BodyTag.EVAL_BODY_BUFFERED)
            {
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

            if (__JspTagColumn.doEndTag() == Tag.SKIP_PAGE)
             {
                _tag = null;
                _releaseTags(__JspTagColumn);
                return;
             }
            _tag = __JspTagColumn.getParent();
            __JspTagColumn.release();


            out.print( "\r\n\r\n\r\n      " );
            // Begin column

            if (__JspTagColumn == null) __JspTagColumn = new ColumnTag();
            __JspTagColumn.setPageContext(pageContext);
            __JspTagColumn.setParent( table );
            _tag = (Tag) __JspTagColumn;
            __JspTagColumn.setAttribute( StringUtils.valueOf("SessionsHighCount") );
            int __eval8 = __JspTagColumn.doStartTag();
            if (__eval8 == BodyTag.EVAL_BODY_BUFFERED)
            {
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

            if (__JspTagColumn.doEndTag() == Tag.SKIP_PAGE)
             {
                _tag = null;
                _releaseTags(__JspTagColumn);
                return;
             }
            _tag = __JspTagColumn.getParent();
            __JspTagColumn.release();

            out.print( "\r\n      " );
            // Begin column

            if (__JspTagColumn == null) __JspTagColumn = new ColumnTag();
            __JspTagColumn.setPageContext(pageContext);
            __JspTagColumn.setParent( table );
            _tag = (Tag) __JspTagColumn;
            __JspTagColumn.setAttribute( StringUtils.valueOf("SessionsTotalCount") );
            int __eval10 = __JspTagColumn.doStartTag();
            if (__eval10 == BodyTag.EVAL_BODY_BUFFERED)
            {
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

            if (__JspTagColumn.doEndTag() == Tag.SKIP_PAGE)
             {
                _tag = null;
                _releaseTags(__JspTagColumn);
                return;
             }
            _tag = __JspTagColumn.getParent();
            __JspTagColumn.release();

            out.print( "\r\n    " );
            }
            while (( __eval3 = table.doAfterBody()) == BodyTag.EVAL_BODY_BUFFERED );
            }
            // Reached when doAfterBody returns anything other than EVAL_BODY_BUFFERED, or directly
            // when doStartTag returned SKIP_BODY. In both cases the table still gets doEndTag and
            // release.
            if (table.doEndTag() == Tag.SKIP_PAGE)
             {
                _tag = null;
                _releaseTags(table);
                return;
             }
            _tag = table.getParent();
            table.release();

            out.print( "\r\n  " );
            }
            while (( __eval2 = __JspTagPage.doAfterBody()) == BodyTag.EVAL_BODY_BUFFERED );
            }
            if (__JspTagPage.doEndTag() == Tag.SKIP_PAGE)
             {
                _tag = null;
                _releaseTags(__JspTagPage);
                return;
             }
            _tag = __JspTagPage.getParent();
            __JspTagPage.release();

            out.print( "\r\n " );
            }
            while (( __eval1 = __JspTagDeclareBeanSet.doAfterBody()) == BodyTag.EVAL_BODY_BUFFERED);
            }

            // Ends the bean-set tag after its own body loop. Its parent, the action tag, then
            // becomes the innermost open tag.
            if (__JspTagDeclareBeanSet.doEndTag() == Tag.SKIP_PAGE)
             {
                _tag = null;
                _releaseTags(__JspTagDeclareBeanSet);
                return;
             }
            _tag = __JspTagDeclareBeanSet.getParent();
            __JspTagDeclareBeanSet.release();

            out.print( "\r\n" );
            }
            while (( __eval = __JspTagAction.doAfterBody()) == BodyTag.EVAL_BODY_BUFFERED );
            }

            // The action tag is the outermost tag. Once it ends normally, _tag takes its null
            // parent, so a later error releases nothing.
            if (__JspTagAction.doEndTag() == Tag.SKIP_PAGE)
             {
                _tag = null;
                _releaseTags(__JspTagAction);
                return;
             }
            _tag = __JspTagAction.getParent();
            __JspTagAction.release();

            action = (ListMBeansAction) pageContext.findAttribute("action");

            // End use bean instance action




            out.print( "\r\n\r\n\r\n\r\n" );
            // End content


        }
        catch( Throwable _e )
        {
            // Pops body writers until the page writer is current again, so the error is handled
            // against the page's own output rather than a nested buffer.
            while( out != null && out != mainout )
            {
                out = pageContext.popBody();
            }
            // Releases the innermost open tag and each of its ancestors. If no tag was open, _tag
            // is null and nothing is released.
            _releaseTags( _tag );

            ((PageContextImpl) pageContext).handlePageException(_e);

        }
    }

    /**
     * Walks from the given tag up through getParent to the root and releases each tag. For a
     * column inside the table, the order is column, table, page, bean-set, action. The parent is
     * read before release so the walk does not depend on fields that release may reset. An
     * Exception from one release is swallowed so the remaining ancestors are still released.
     */
    private static void _releaseTags(Tag _tag)
    {
        while (_tag != null)
        {
            Tag t = _tag;
            _tag = _tag.getParent();
            try
            {
                t.release();
            }
            catch (Exception e)
            {
            }
        }
    }

    /**
     * Performs the same check as _isStale but with a caller-supplied StaleChecker, so staleness
     * can be tested without a page instance or servlet config.
     */
    public static boolean _staticIsStale(StaleChecker sci) {
        Object lastModDate = null;
        long lastModLong = 0;

        if (sci.isResourceStale("/domain/JMSConnectionRuntimeTable.jsp", 1077838321078L, "7.0.5.0", "America/Los_Angeles"))
            return true;
        return false;
    }
}
