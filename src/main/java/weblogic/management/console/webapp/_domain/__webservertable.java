/*
 * Renders a console page that shows a table of beans declared as
 * weblogic.management.configuration.WebServerMBean. It does this by driving a fixed tree of custom
 * tags through the JSP tag lifecycle. _jspService builds the tree from the outside in: an action
 * tag supplies the beans, then come a bean-set declaration and a page tag, then a header-links tag
 * holding a create link, and finally a table tag holding four column tags. Each tag gets its page
 * context and parent, runs doStartTag, repeats its body while doAfterBody asks, then runs doEndTag
 * and release. _tag0 always points at the innermost open tag, so an early SKIP_PAGE or a thrown
 * error can release every still-open tag through _releaseTags. _isStale and _staticIsStale report
 * whether /domain/WebServerTable.jsp counts as changed.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.CreateLinkTag;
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
 * Serves the page through _jspService and reports staleness through the StaleIndicator methods; it
 * keeps no instance fields, so each request builds its own tag objects.
 */
public final class __webservertable extends JspBase implements StaleIndicator
{

    /**
     * Asks the container whether the page's source resource is stale, passing the fixed values
     * recorded for it; true means the container should treat this class as out of date.
     */
    public boolean _isStale()
    {

        // The cast assumes the container's servlet context implements StaleChecker; if it does
        // not, a ClassCastException is thrown here.
        StaleChecker sc = (StaleChecker)getServletConfig().getServletContext();

        java.util.Map dependencies = null;
        long lastModifiedTime = 0;

        if (sc.isResourceStale("/domain/WebServerTable.jsp", 1077838323281L, "7.0.5.0", "America/Los_Angeles")) 
        { 
            return true;
        }

        // no stale resources were found
        return false;
    }
    
    /**
     * Writes the response by running the tag tree once per request; each tag object is created
     * lazily and reconfigured before use, and any Throwable is routed to the page's error
     * handling.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        getServletConfig().getServletContext();

        // create local instance variables
        JspWriter out = null;
        Object page = this;
        JspWriter _originalOut;
        // Holds the innermost tag that has started but not yet been released, so the catch block
        // knows which chain of tags to release.
        javax.servlet.jsp.tagext.Tag _tag0 = null;
        int __jsp_tag_starteval = 0;
        int __jsp_tag_starteval2 = 0;
        int __jsp_tag_starteval3 = 0;
        int __jsp_tag_starteval4 = 0;
        int __jsp_tag_starteval5 = 0;
        ActionTag action0 = null;
        CreateLinkTag createLink0 = null;
        DeclareBeanSetTag beans0 = null;
        HeaderLinksTag headerLinks0 = null;
        TableTag table0 = null;
        PageTag page0 = null;
        ColumnTag column0 = null;
        PageContext pageContext = null;

        // start page eval and output
        pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        out = pageContext.getOut();
        // Kept so the catch block can pop any body writers pushed on top of it and return to the
        // page's own writer.
        _originalOut = out;
        // Creates a session if the request has none, since the page context was asked for one.
        request.getSession(true); 

        try {
            out.print("\r\n\r\n\r\n");
            weblogic.management.console.actions.mbean.ListMBeansAction action = null;
            if (action0 == null) {
                action0 = new ActionTag();
            }
            PageContext pageContext2 = pageContext;
            action0.setPageContext(pageContext2);
            javax.servlet.jsp.tagext.Tag _parent_action = null;
            action0.setParent(_parent_action);
            // Recorded before doStartTag so that an exception thrown from the start call still
            // releases this tag.
            _tag0 = action0;
            action0.setId(StringUtils.valueOf("action"));
            action0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
            __jsp_tag_starteval = action0.doStartTag();
            // A start result of EVAL_BODY_BUFFERED is treated as an error for this tag, and the
            // page throws instead of buffering the body.
            if (__jsp_tag_starteval == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            // findAttribute searches the page, request, session and application scopes in that
            // order. If the object stored under "action" is not a ListMBeansAction, the cast fails
            // and the error goes to the catch block.
            action = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
            // The body runs only when doStartTag does not return SKIP_BODY, and it repeats for as
            // long as doAfterBody returns EVAL_BODY_BUFFERED.
            if (__jsp_tag_starteval != Tag.SKIP_BODY) {
                do {
                    // Re-read on each pass of the body, so the bean list below comes from whatever
                    // "action" holds at that moment. A null here makes getBeans throw, and that
                    // error ends in the catch block.
                    action = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
                    out.print("\r\n ");

                    if (beans0 == null) {
                        beans0 = new DeclareBeanSetTag();
                    }
                    PageContext pageContext3 = pageContext;
                    beans0.setPageContext(pageContext3);
                    // Each tag's parent is the tag whose body encloses it. The parent chain is
                    // what _releaseTags follows upward.
                    javax.servlet.jsp.tagext.Tag _parent_declareBeanSet = action0;
                    beans0.setParent(_parent_declareBeanSet);
                    _tag0 = beans0;
                    // Hands the action's bean collection to the bean-set tag together with the
                    // bean class name, before the tag starts.
                    beans0.setBeans(action.getBeans());
                    beans0.setClass(StringUtils.valueOf("weblogic.management.configuration.WebServerMBean"));
                    __jsp_tag_starteval2 = beans0.doStartTag();
                    if (__jsp_tag_starteval2 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    if (__jsp_tag_starteval2 != Tag.SKIP_BODY) {
                        do {
                            out.print("\r\n  ");

                            if (page0 == null) {
                                page0 = new PageTag();
                            }
                            PageContext pageContext4 = pageContext;
                            page0.setPageContext(pageContext4);
                            // The page tag nests inside the bean-set tag, so the header links and
                            // the table are emitted only when that tag evaluates its body.
                            javax.servlet.jsp.tagext.Tag _parent_page = beans0;
                            page0.setParent(_parent_page);
                            _tag0 = page0;
                            __jsp_tag_starteval3 = page0.doStartTag();
                            if (__jsp_tag_starteval3 == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (__jsp_tag_starteval3 != Tag.SKIP_BODY) {
                                do {
                                    out.print("\r\n    ");

                                    if (headerLinks0 == null) {
                                        headerLinks0 = new HeaderLinksTag();
                                    }
                                    PageContext pageContext5 = pageContext;
                                    headerLinks0.setPageContext(pageContext5);
                                    javax.servlet.jsp.tagext.Tag _parent_headerLinks = page0;
                                    headerLinks0.setParent(_parent_headerLinks);
                                    _tag0 = headerLinks0;
                                    __jsp_tag_starteval4 = headerLinks0.doStartTag();
                                    if (__jsp_tag_starteval4 == BodyTag.EVAL_BODY_BUFFERED) {
                                        throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }
                                    if (__jsp_tag_starteval4 != Tag.SKIP_BODY) {
                                        do {

                                            // The create-link tag is empty: doStartTag is followed
                                            // directly by doEndTag, with no body loop.
                                            if (createLink0 == null) {
                                                createLink0 = new CreateLinkTag();
                                            }
                                            PageContext pageContext6 = pageContext;
                                            createLink0.setPageContext(pageContext6);
                                            javax.servlet.jsp.tagext.Tag _parent_createLink = headerLinks0;
                                            createLink0.setParent(_parent_createLink);
                                            _tag0 = createLink0;
                                            if (createLink0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            // SKIP_PAGE from any doEndTag stops the whole page.
                                            // The current tag and all its ancestors are released
                                            // and the method returns, so no later markup is
                                            // written.
                                            if (createLink0.doEndTag() == Tag.SKIP_PAGE) {
                                                _tag0 = null;
                                                _releaseTags(createLink0);
                                                return;
                                            }
                                            // Once a tag has ended, the innermost open tag is its
                                            // parent again, so a later error does not release this
                                            // tag a second time.
                                            _tag0 = createLink0.getParent();
                                            createLink0.release();
                                        } while(headerLinks0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
                                    }
                                    // The header-links tag closes before the table starts, so the
                                    // two are siblings under the page tag.
                                    if (headerLinks0.doEndTag() == Tag.SKIP_PAGE) {
                                        _tag0 = null;
                                        _releaseTags(headerLinks0);
                                        return;
                                    }
                                    _tag0 = headerLinks0.getParent();
                                    headerLinks0.release();
                                    out.print("\r\n    ");

                                    if (table0 == null) {
                                        table0 = new TableTag();
                                    }
                                    PageContext pageContext7 = pageContext;
                                    table0.setPageContext(pageContext7);
                                    // The table tag's parent is the page tag, not the header-links
                                    // tag that has already been released.
                                    javax.servlet.jsp.tagext.Tag _parent_table = page0;
                                    table0.setParent(_parent_table);
                                    _tag0 = table0;
                                    __jsp_tag_starteval5 = table0.doStartTag();
                                    if (__jsp_tag_starteval5 == BodyTag.EVAL_BODY_BUFFERED) {
                                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }
                                    if (__jsp_tag_starteval5 != Tag.SKIP_BODY) {
                                        do {
                                            out.print("\r\n      ");

                                            // One ColumnTag object serves all four columns. After
                                            // the first column, column0 is never null, so the same
                                            // object is released and then reconfigured for the
                                            // next column.
                                            if (column0 == null) {
                                                column0 = new ColumnTag();
                                            }
                                            PageContext pageContext8 = pageContext;
                                            column0.setPageContext(pageContext8);
                                            // This parent variable is reused by the later columns,
                                            // which all nest in the same table tag.
                                            javax.servlet.jsp.tagext.Tag _parent_column = table0;
                                            column0.setParent(_parent_column);
                                            _tag0 = column0;
                                            // Columns are declared in this order (Name,
                                            // LogFileName, LogFileFormat, LogTimeInGMT), each
                                            // naming a bean attribute through setAttribute.
                                            column0.setAttribute(StringUtils.valueOf("Name"));
                                            if (column0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            if (column0.doEndTag() == Tag.SKIP_PAGE) {
                                                _tag0 = null;
                                                _releaseTags(column0);
                                                return;
                                            }
                                            _tag0 = column0.getParent();
                                            column0.release();
                                            out.print("\r\n      ");

                                            // The null check can only create an object if column0
                                            // was never set; at this point it always reuses the
                                            // instance released above.
                                            if (column0 == null) {
                                                column0 = new ColumnTag();
                                            }
                                            PageContext pageContext9 = pageContext;
                                            column0.setPageContext(pageContext9);
                                            // The page context and parent must be set again
                                            // because release was called on this object after the
                                            // previous column.
                                            column0.setParent(_parent_column);
                                            _tag0 = column0;
                                            column0.setAttribute(StringUtils.valueOf("LogFileName"));
                                            if (column0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            if (column0.doEndTag() == Tag.SKIP_PAGE) {
                                                _tag0 = null;
                                                _releaseTags(column0);
                                                return;
                                            }
                                            _tag0 = column0.getParent();
                                            column0.release();
                                            out.print("\r\n      ");

                                            if (column0 == null) {
                                                column0 = new ColumnTag();
                                            }
                                            PageContext pageContext10 = pageContext;
                                            column0.setPageContext(pageContext10);
                                            column0.setParent(_parent_column);
                                            _tag0 = column0;
                                            // Third column; it repeats the same start, end and
                                            // release steps as the columns above.
                                            column0.setAttribute(StringUtils.valueOf("LogFileFormat"));
                                            if (column0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            if (column0.doEndTag() == Tag.SKIP_PAGE) {
                                                _tag0 = null;
                                                _releaseTags(column0);
                                                return;
                                            }
                                            _tag0 = column0.getParent();
                                            column0.release();
                                            out.print("\r\n      ");

                                            if (column0 == null) {
                                                column0 = new ColumnTag();
                                            }
                                            PageContext pageContext11 = pageContext;
                                            column0.setPageContext(pageContext11);
                                            column0.setParent(_parent_column);
                                            _tag0 = column0;
                                            // Last column; after it the table body either repeats
                                            // or closes, depending on doAfterBody.
                                            column0.setAttribute(StringUtils.valueOf("LogTimeInGMT"));
                                            if (column0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            if (column0.doEndTag() == Tag.SKIP_PAGE) {
                                                _tag0 = null;
                                                _releaseTags(column0);
                                                return;
                                            }
                                            _tag0 = column0.getParent();
                                            column0.release();
                                            out.print("\r\n    ");

                                        } while(table0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
                                    }
                                    // The table closes after all four columns, and control returns
                                    // to the page tag's body loop.
                                    if (table0.doEndTag() == Tag.SKIP_PAGE) {
                                        _tag0 = null;
                                        _releaseTags(table0);
                                        return;
                                    }
                                    _tag0 = table0.getParent();
                                    table0.release();
                                    out.print("\r\n  ");

                                } while(page0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
                            }
                            // Closing the page tag returns control to the bean-set tag. An error
                            // after this point releases only the bean-set and action tags.
                            if (page0.doEndTag() == Tag.SKIP_PAGE) {
                                _tag0 = null;
                                _releaseTags(page0);
                                return;
                            }
                            _tag0 = page0.getParent();
                            page0.release();
                            out.print("\r\n ");

                        } while(beans0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
                    }
                    // The bean-set tag ends inside the action tag's body, so a repeat of the
                    // action body declares the bean set again.
                    if (beans0.doEndTag() == Tag.SKIP_PAGE) {
                        _tag0 = null;
                        _releaseTags(beans0);
                        return;
                    }
                    _tag0 = beans0.getParent();
                    beans0.release();
                    out.print("\r\n");

                } while(action0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
            }
            // The action tag is the root; after it ends, _tag0 becomes its parent, which is null,
            // so there is no open tag left to release.
            if (action0.doEndTag() == Tag.SKIP_PAGE) {
                _tag0 = null;
                _releaseTags(action0);
                return;
            }
            _tag0 = action0.getParent();
            action0.release();
            // Reads "action" again after the action tag has ended.
            action = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");

            out.print("\r\n");
            
        } catch (Throwable t) {
            // Pops body writers until out is the page's own writer again, so the error handling
            // writes through the original stream.
            while (out != null  &&  out != _originalOut)
                out = pageContext.popBody();
            // Releases the innermost open tag and every ancestor. If nothing was ever assigned,
            // _tag0 is null and nothing is released.
            _releaseTags(_tag0);

            ((PageContextImpl)pageContext).handlePageException(t);
        } // end catch

    }

    /**
     * Releases a tag and then each of its ancestors, moving up through getParent. Passing column0
     * releases column0, table0, page0, beans0 and action0, in that order.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag)
    {
        Tag next = null;
        while (tag != null) {
            next = tag;
            // The parent is read before release, because release may clear the tag's state and
            // leave the walk with nothing to follow.
            tag = tag.getParent();
            try {
                // An exception from one tag's release is ignored, so the remaining ancestors are
                // still released.
                next.release();
            } catch (Exception ex) {}
            next = null;
        }
    }

    

    /**
     * Does the same staleness check as _isStale but without a servlet instance, using the checker
     * the caller supplies.
     */
    public static boolean _staticIsStale(StaleChecker sc)
    {
        

        java.util.Map dependencies = null;
        long lastModifiedTime = 0;

        // Uses the same resource path and fixed values as _isStale, so both methods give the same
        // answer for the same checker.
        if (sc.isResourceStale("/domain/WebServerTable.jsp", 1077838323281L, "7.0.5.0", "America/Los_Angeles")) 
        { 
            return true;
        }

        // no stale resources were found
        return false;
    }
    
}
