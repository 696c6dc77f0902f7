/*
 * Renders an admin console page that lists WeblogicQuery MBean beans in a four-column table,
 * wrapped in a page layout with header links. _jspService nests the tag handlers ActionTag, then
 * DeclareBeanSetTag, then PageTag. Inside PageTag come a HeaderLinksTag holding one CreateLinkTag,
 * and a TableTag holding four ColumnTag uses. Each handler follows the JSP tag protocol of
 * doStartTag, an optional body loop, doEndTag and release, while _parent tracks the innermost open
 * handler so that a failure can release the whole chain. _isStale and _staticIsStale report
 * whether the backing WeblogicQueryTable.jsp resource is out of date.
 */
package weblogic.management.console.webapp._ejb._cmp20;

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
 * Implementing StaleIndicator lets the servlet container ask the instance, through _isStale,
 * whether this page must be rebuilt before it serves a request.
 */
public final class __weblogicquerytable extends JspBase implements StaleIndicator{
    /**
     * Casts the servlet context to StaleChecker, so a context that does not implement it fails
     * with ClassCastException. Returns true only when the checker reports the resource stale.
     */
    public boolean _isStale(){
        StaleChecker _checker = (StaleChecker)getServletConfig().getServletContext();
        weblogic.servlet.jsp.DependencyManager _dman = null;
        long _lastModified = 0L;
        // The same literal path and arguments are passed in _staticIsStale, so both checks give
        // the same answer for a given checker.
        if (_checker.isResourceStale("/ejb/cmp20/WeblogicQueryTable.jsp", 1077838323703L, "7.0.5.0", "America/Los_Angeles")) return true;
        return false;
    }
    
    /**
     * Runs each tag handler in document order and writes literal whitespace between them. An early
     * return on SKIP_PAGE ends rendering without the later tags. Any Throwable is routed to the
     * page context's exception handling instead of propagating.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
           throws IOException, ServletException{
        this.getServletConfig().getServletContext();
        // Always holds the handler that was started most recently and not yet ended. The catch
        // block releases from here up the parent chain, so every start must assign it and every
        // end must restore it to the parent.
        Tag _parent = null;
        int _action_status = 0;
        int _intetag_continue = 0;
        int _iattag_continue = 0;
        int _rehandled = 0;
        int _action_overtag_status = 0;
        // Handler locals start null and the null checks below create each one once per request.
        // column1 is reused for all four columns.
        ActionTag actionTag = null;
        CreateLinkTag createLink1 = null;
        DeclareBeanSetTag declareBeanSet1 = null;
        HeaderLinksTag headerLinks1 = null;
        TableTag table1 = null;
        PageTag page1 = null;
        ColumnTag column1 = null;

        __weblogicquerytable page = this;
        JspFactory _factory = JspFactory.getDefaultFactory();
        // Per the JspFactory.getPageContext parameters, this names /common/error.jsp as the error
        // page, requests a session, and uses an 8192-byte buffer with autoflush on.
        final PageContext pageContext =
              _factory.getPageContext(this, request, response,
                "/common/error.jsp", true, 8192, true);
        JspWriter out  = pageContext.getOut();
        // Kept so the catch block can pop nested body writers until out is the page's own writer
        // again.
        JspWriter _originalOut = out;
        
        // Creates a session if the request has none. Any existing session is reused.
        request.getSession(true);
        
        try{
            out.print("\r\n\r\n\r\n");

            /** Start Action for action */
            if (actionTag == null) {
                actionTag = new ActionTag();
            }
            // Page context and parent must be set before the attributes and doStartTag, because
            // the handler can use them while it starts. The parent is null because this is the
            // outermost tag.
            actionTag.setPageContext(pageContext);
            actionTag.setParent(null);
            _parent = actionTag;
            // The id action is the name the code below passes to findAttribute.
            actionTag.setId(StringUtils.valueOf("action"));
            actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
            _action_status = actionTag.doStartTag();
            // None of these handlers implements BodyTag, so a buffered body result is rejected
            // with JspTagException, which the catch block then handles like any other error.
            if (_action_status == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

            // Read after doStartTag so that it sees whatever the tag has stored under action.
            // findAttribute searches the page, request, session and application scopes and returns
            // null when the attribute is absent.
            ListMBeansAction action = (ListMBeansAction)pageContext.findAttribute("action");

            if (_action_status != Tag.SKIP_BODY) {
                // The body runs at least once and repeats for as long as actionTag.doAfterBody
                // returns EVAL_BODY_AGAIN.
                for(;;){
                    // Looked up again on each pass. If no action attribute exists, getBeans below
                    // throws NullPointerException, and the catch block routes it to the error
                    // page.
                    ListMBeansAction bodyAction = (ListMBeansAction)pageContext.findAttribute("action");
                    out.print("\r\n");/*Start DeclareBeanSet for [declareBeanSet1]*/
                    if (declareBeanSet1 == null) {
                        declareBeanSet1 = new DeclareBeanSetTag();
                    }
                    declareBeanSet1.setPageContext(pageContext);
                    declareBeanSet1.setParent(actionTag);
                    _parent = declareBeanSet1;
                    // The bean set is taken from the action found in scope, so the table lists
                    // whatever getBeans returns.
                    declareBeanSet1.setBeans(bodyAction.getBeans());
                    // Passed as a class-name string naming the interface of the beans in the set.
                    declareBeanSet1.setClass(StringUtils.valueOf("weblogic.management.descriptors.cmp20.WeblogicQueryMBean"));
                    int _declareBeanSet1_status = declareBeanSet1.doStartTag();
                    if (_declareBeanSet1_status == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }

                    if (_declareBeanSet1_status != Tag.SKIP_BODY) {
                        for(;;){
                            out.print("\r\n\r\n");/*Start Page for [page1]*/
                            if (page1 == null) {
                                page1 = new PageTag();
                            }
                            page1.setPageContext(pageContext);
                            // Nesting PageTag under DeclareBeanSetTag puts the declared beans in
                            // an enclosing tag that the page content can reach.
                            page1.setParent(declareBeanSet1);
                            _parent = page1;
                            int _page1_status = page1.doStartTag();
                            if (_page1_status == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }

                            if (_page1_status != Tag.SKIP_BODY) {
                                for(;;){
                                    /*Start HeaderLinks for [headerLinks1]*/
                                    if (headerLinks1 == null) {
                                        headerLinks1 = new HeaderLinksTag();
                                    }
                                    headerLinks1.setPageContext(pageContext);
                                    headerLinks1.setParent(page1);
                                    _parent = headerLinks1;
                                    int _headerLinks1_status = headerLinks1.doStartTag();
                                    if (_headerLinks1_status == BodyTag.EVAL_BODY_BUFFERED) {
                                        throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }

                                    if (_headerLinks1_status != Tag.SKIP_BODY) {
                                        for(;;){
                                            /*Start CreateLink for [createLink1]*/
                                            if (createLink1 == null) {
                                                createLink1 = new CreateLinkTag();
                                            }
                                            createLink1.setPageContext(pageContext);
                                            createLink1.setParent(headerLinks1);
                                            _parent = createLink1;
                                            int _createLink1_status = createLink1.doStartTag();
                                            if (_createLink1_status == BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            // SKIP_PAGE stops all output. The handler and every
                                            // ancestor up to actionTag is released, and the method
                                            // returns without writing the rest of the page.
                                            if(createLink1.doEndTag()==Tag.SKIP_PAGE){
                                                _parent = null;
                                                _releaseTags(createLink1);
                                                return;
                                            }
                                            // Restores _parent to the enclosing handler before
                                            // release, so a later failure does not release a
                                            // handler twice.
                                            _parent = createLink1.getParent();
                                            createLink1.release();

                                            // The CreateLinkTag body runs once per pass, and the
                                            // loop repeats only while headerLinks1.doAfterBody
                                            // returns EVAL_BODY_AGAIN.
                                            if (headerLinks1.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) {
                                                break;
                                            }
                                        }
                                    }
                                    if(headerLinks1.doEndTag()==Tag.SKIP_PAGE){
                                        _parent = null;
                                        _releaseTags(headerLinks1);
                                        return;
                                    }
                                    _parent = headerLinks1.getParent();
                                    headerLinks1.release();
                                    // After the header links close, the table starts as their
                                    // sibling. Both have page1 as parent.
                                    out.print("\r\n  ");/*Start Table for [table1]*/
                                    if (table1 == null) {
                                        table1 = new TableTag();
                                    }
                                    table1.setPageContext(pageContext);
                                    // The parent is set to page1 rather than the released
                                    // headerLinks1, so the release chain from a column goes
                                    // column1, table1, page1, declareBeanSet1, actionTag.
                                    table1.setParent(page1);
                                    _parent = table1;
                                    int _table1_status = table1.doStartTag();
                                    if (_table1_status == BodyTag.EVAL_BODY_BUFFERED) {
                                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }

                                    if (_table1_status != Tag.SKIP_BODY) {
                                        for(;;){
                                            // The same column1 instance is set up four times, in
                                            // the order WeblogicQl, GroupName, MaxElements,
                                            // IncludeUpdates. Page context and parent are set
                                            // again after each release().
                                            out.print("\r\n    ");/*Start Column for [column1]*/
                                            if (column1 == null) {
                                                column1 = new ColumnTag();
                                            }
                                            column1.setPageContext(pageContext);
                                            column1.setParent(table1);
                                            _parent = column1;
                                            // The attribute string is passed to the column
                                            // unchanged. Each column differs from the others only
                                            // by this value.
                                            column1.setAttribute(StringUtils.valueOf("WeblogicQl"));
                                            int _column1_status = column1.doStartTag();
                                            if (_column1_status == BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            // A column has no body, so doEndTag follows doStartTag
                                            // directly. A start result other than
                                            // EVAL_BODY_BUFFERED is not checked further.
                                            if(column1.doEndTag()==Tag.SKIP_PAGE){
                                                _parent = null;
                                                _releaseTags(column1);
                                                return;
                                            }
                                            _parent = column1.getParent();
                                            column1.release();
                                            out.print("\r\n    ");/*Start Column for [column1]*/
                                            // column1 is not null here, since it was created
                                            // above, so the existing instance is set up again
                                            // after its release.
                                            if (column1 == null) {
                                                column1 = new ColumnTag();
                                            }
                                            column1.setPageContext(pageContext);
                                            column1.setParent(table1);
                                            _parent = column1;
                                            // Second column, GroupName, placed after WeblogicQl in
                                            // output order.
                                            column1.setAttribute(StringUtils.valueOf("GroupName"));
                                            int _column1_1_status = column1.doStartTag();
                                            if (_column1_1_status == BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            if(column1.doEndTag()==Tag.SKIP_PAGE){
                                                _parent = null;
                                                _releaseTags(column1);
                                                return;
                                            }
                                            _parent = column1.getParent();
                                            column1.release();
                                            out.print("\r\n    ");/*Start Column for [column1]*/
                                            if (column1 == null) {
                                                column1 = new ColumnTag();
                                            }
                                            column1.setPageContext(pageContext);
                                            column1.setParent(table1);
                                            _parent = column1;
                                            // Third column, MaxElements.
                                            column1.setAttribute(StringUtils.valueOf("MaxElements"));
                                            int _column1_2_status = column1.doStartTag();
                                            if (_column1_2_status == BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            if(column1.doEndTag()==Tag.SKIP_PAGE){
                                                _parent = null;
                                                _releaseTags(column1);
                                                return;
                                            }
                                            _parent = column1.getParent();
                                            column1.release();
                                            out.print("\r\n    ");/*Start Column for [column1]*/
                                            if (column1 == null) {
                                                column1 = new ColumnTag();
                                            }
                                            column1.setPageContext(pageContext);
                                            column1.setParent(table1);
                                            _parent = column1;
                                            // Fourth and last column, IncludeUpdates. Adding a
                                            // column means repeating this whole block with a new
                                            // attribute value.
                                            column1.setAttribute(StringUtils.valueOf("IncludeUpdates"));
                                            int _column1_3_status = column1.doStartTag();
                                            if (_column1_3_status == BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            if(column1.doEndTag()==Tag.SKIP_PAGE){
                                                _parent = null;
                                                _releaseTags(column1);
                                                return;
                                            }
                                            _parent = column1.getParent();
                                            column1.release();
                                            out.print("\r\n  ");
                                            // All four columns are emitted again on each pass
                                            // while table1.doAfterBody returns EVAL_BODY_AGAIN.
                                            if (table1.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) {
                                                break;
                                            }
                                        }
                                    }
                                    // SKIP_PAGE from the table releases table1, page1,
                                    // declareBeanSet1 and actionTag.
                                    if(table1.doEndTag()==Tag.SKIP_PAGE){
                                        _parent = null;
                                        _releaseTags(table1);
                                        return;
                                    }
                                    _parent = table1.getParent();
                                    table1.release();
                                    out.print("\r\n");
                                    // The header links and the table both repeat when page1 asks
                                    // for another pass.
                                    if (page1.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) {
                                        break;
                                    }
                                }
                            }
                            if(page1.doEndTag()==Tag.SKIP_PAGE){
                                _parent = null;
                                _releaseTags(page1);
                                return;
                            }
                            _parent = page1.getParent();
                            page1.release();
                            out.print("\r\n ");
                            // The whole page block is rendered again on each pass that
                            // declareBeanSet1 requests.
                            if (declareBeanSet1.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) {
                                break;
                            }
                        }
                    }
                    if(declareBeanSet1.doEndTag()==Tag.SKIP_PAGE){
                        _parent = null;
                        _releaseTags(declareBeanSet1);
                        return;
                    }
                    _parent = declareBeanSet1.getParent();
                    declareBeanSet1.release();
                    out.print("\r\n");
                    // Closes the outermost body loop. Everything from DeclareBeanSet on repeats
                    // while actionTag.doAfterBody returns EVAL_BODY_AGAIN.
                    if (actionTag.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) {
                        break;
                    }
                }
            }
            // The outermost end tag. On SKIP_PAGE only actionTag itself is released, because its
            // parent is null.
            if(actionTag.doEndTag()==Tag.SKIP_PAGE){
                _parent = null;
                _releaseTags(actionTag);
                return;
            }
            // getParent is null here, so _parent returns to its initial state once every tag has
            // ended normally.
            _parent = actionTag.getParent();
            actionTag.release();

            // Read after doEndTag, so it sees the action attribute as the tag left it.
            ListMBeansAction finalAction = (ListMBeansAction)pageContext.findAttribute("action");
            /** End for Action action **/

            out.print("\r\n");
        } catch (Throwable _ee) {
            while (out != null && out != _originalOut) out = pageContext.popBody();
            
            // Reached once the writer stack is back to the original. Releases the innermost open
            // handler and all its ancestors, so handlers left open by the failure are released
            // before the exception goes to the error page.
            _releaseTags(_parent);
            ((PageContextImpl) pageContext).handlePageException(_ee);
        }
    }

    /**
     * Walks from the given handler up the getParent chain and calls release on each one. A null
     * argument does nothing. Example: with column1 open, five handlers are released, ending at
     * actionTag, whose parent is null.
     */
    private static void _releaseTags(Tag tag) {
        while (tag!=null) {
            // The parent is read before release, because release may reset handler state, the
            // parent link included.
            Tag next = tag.getParent();
            // An exception from one release is swallowed so that the remaining ancestors are still
            // released.
            try {
                tag.release();
            }
            catch(Exception e) {
            }
            
            tag = next;
        }
    }

    /**
     * Static form of _isStale that takes the checker as an argument, so staleness can be tested
     * without an instance or servlet config.
     */
    public static boolean _staticIsStale(StaleChecker _checker){
        weblogic.servlet.jsp.DependencyManager _dman = null;
        long _lastModified = 0L;
        if (_checker.isResourceStale("/ejb/cmp20/WeblogicQueryTable.jsp", 1077838323703L, "7.0.5.0", "America/Los_Angeles")) return true;
        return false;
    }
    
}
