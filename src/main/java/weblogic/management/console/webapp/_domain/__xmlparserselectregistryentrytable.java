/*
 * Renders a console page that lists XML parser select registry entries in a table sorted by
 * PublicId. A ListMBeansAction, obtained through an action tag, supplies the entry beans. Those
 * beans are declared as a bean set, and any entry with no PublicId is given its name as one. A
 * page tag then holds a header "create" link and a six-column table. The tags nest as action, bean
 * set, page, then header links or table, then link or column; each runs the standard JSP start,
 * repeated-body and end cycle. A SKIP_PAGE result ends the request early, and any exception
 * releases the open tags and goes to the error page.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.configuration.XMLParserSelectRegistryEntryMBean;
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
 * Implements StaleIndicator so the container can ask whether the page source has changed; the two
 * staleness methods run the same check, one per instance and one static.
 */
public final class __xmlparserselectregistryentrytable extends JspBase implements StaleIndicator {


    /**
     * Returns true only when the servlet context, used here as a StaleChecker, reports the page
     * resource as stale for the recorded stamp arguments.
     */
    public boolean _isStale() {
        StaleChecker checker = (StaleChecker) getServletConfig().getServletContext();
        Object die = null;
        long staletime = 0;

        if (checker.isResourceStale("/domain/XMLParserSelectRegistryEntryTable.jsp", 1077838323359l, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }

        return false;
    }


    /**
     * Each request walks the nested tag tree in a fixed order. _activeTag always points at the
     * innermost tag opened so far, so the catch block can release that tag and all its ancestors.
     */
    public void _jspService(HttpServletRequest  request,
                       HttpServletResponse  response)
        throws IOException, ServletException 
    {
        getServletConfig().getServletContext();
        Tag _activeTag = null;
        // __begin is reused to hold the doStartTag result of whichever tag is being opened, so
        // each value must be tested before the next tag overwrites it.
        int __begin = 0;
        int __end   = 0;
        int __skip  = 0;
        int __skipLine  = 0;
        int __skipColumn  = 0;
            ActionTag action = null;
            CreateLinkTag createLink = null;
            DeclareBeanSetTag declareBeanSet = null;
            HeaderLinksTag headerLinks = null;
            TableTag table = null;
            PageTag page = null;
            ColumnTag column = null;
 __xmlparserselectregistryentrytable  _jspx_page   =  this;

        // Uses "/common/error.jsp" as the error page, takes part in the session, and sets an
        // 8192-byte buffer with autoflush on.
        PageContext _jspx_page_context = JspFactory.getDefaultFactory().getPageContext(_jspx_page, request, response, "/common/error.jsp", true, 8192, true);
        JspWriter  out = _jspx_page_context.getOut();
        JspWriter _originalOut = out;
        // Creates a session when the request has none, so tags that read session state can find
        // one.
        request.getSession(true);



        try {

            out.print("\r\n\r\n");
            out.print("\r\n\r\n");
 
    Object bean = null;

    if (action == null){
        action = new ActionTag();
    }


    // Standard tag setup order: page context, then parent, then attributes, and only after that
    // doStartTag; the parent link is what _releaseTags later climbs.
    action.setPageContext(_jspx_page_context);
    action.setParent( null);
    _activeTag = action;

    action.setId(StringUtils.valueOf("action"));
    action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
        __begin = action.doStartTag();

        // The same guard follows every doStartTag: EVAL_BODY_BUFFERED is rejected because the body
        // is written straight to out and no body buffer is ever pushed.
        if (__begin == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

        ListMBeansAction action_inst = (ListMBeansAction) _jspx_page_context.findAttribute("action");
        if (__begin != Tag.SKIP_BODY) {

            do {

                // Looks up the object the action tag stored under its id "action" on each pass of
                // the body. A null here would throw at getBeans below; the catch block then sends
                // the request to the error page.
                ListMBeansAction actionBean = (ListMBeansAction)_jspx_page_context.findAttribute("action");
out.print("\r\n ");
            
    if (declareBeanSet == null){
        declareBeanSet = new DeclareBeanSetTag();
    }


    declareBeanSet.setPageContext(_jspx_page_context);
    declareBeanSet.setParent(action);
    _activeTag = declareBeanSet;

    // Hands the action's bean collection to the bean-set tag, declared as
    // XMLParserSelectRegistryEntryMBean, so nested tags work on that typed set.
    declareBeanSet.setBeans(  actionBean.getBeans());
    declareBeanSet.setClass(StringUtils.valueOf("weblogic.management.configuration.XMLParserSelectRegistryEntryMBean"));
        __begin = declareBeanSet.doStartTag();

        if (__begin == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

        if (__begin != Tag.SKIP_BODY) {

            do {

out.print("\r\n");
 
        // Entries without a public id are shown under their name
        Iterator i = actionBean.getTableIterator();
        while (i.hasNext()) {
            XMLParserSelectRegistryEntryMBean x = (XMLParserSelectRegistryEntryMBean)i.next();
            // The setter is called on each entry bean itself. This loop runs before
            // table.doStartTag, so entries with a null PublicId already hold their name there when
            // the table sorts on PublicId.
            if (x.getPublicId() == null) x.setPublicId(x.getName());
        }
    
out.print("\r\n  ");
            
    if (page == null){
        page = new PageTag();
    }


    page.setPageContext(_jspx_page_context);
    page.setParent(declareBeanSet);
    _activeTag = page;

        __begin = page.doStartTag();

        if (__begin == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

        if (__begin != Tag.SKIP_BODY) {

            do {
out.print("\r\n    ");
            
      if (headerLinks == null){
        headerLinks = new HeaderLinksTag();
      }


      headerLinks.setPageContext(_jspx_page_context);
      headerLinks.setParent(page);
      _activeTag = headerLinks;

        __begin = headerLinks.doStartTag();

        if (__begin == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

        if (__begin != Tag.SKIP_BODY) {

            do {
                
        // Tag instances are created once per request and reused on each pass of the enclosing
        // loop, with release() after each use clearing their state.
        if (createLink == null){
            createLink = new CreateLinkTag();
        }


        createLink.setPageContext(_jspx_page_context);
        createLink.setParent(headerLinks);
        _activeTag = createLink;

        if (createLink.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        // A SKIP_PAGE from any doEndTag stops the rest of the page: the tag and its parent chain
        // are released and the method returns without printing the remaining markup.
        if (createLink.doEndTag() == Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(createLink);

            return;
        }
        // On a normal end, focus moves back to the parent, and only the child is released because
        // the parent is still open.
        _activeTag = createLink.getParent();
        createLink.release();

            } while(headerLinks.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);

        }


        if (headerLinks.doEndTag() == Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(headerLinks);

            return;
        }
        _activeTag = headerLinks.getParent();
        headerLinks.release();
out.print("\r\n    ");
            
    if (table == null){
        table = new TableTag();
    }


    table.setPageContext(_jspx_page_context);
    table.setParent(page);
    _activeTag = table;

    // Sets PublicId as the table's sort key, which relies on the PublicId values filled in above.
    table.setSort(StringUtils.valueOf("PublicId"));
        __begin = table.doStartTag();

        if (__begin == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

        if (__begin != Tag.SKIP_BODY) {

            do {
out.print("\r\n      ");
            
        // One ColumnTag instance serves all six columns. Each block sets its page context, parent
        // and attribute again after the previous release(). The block order fixes the column
        // order: PublicId, SystemId, RootElementTag, DocumentBuilderFactory, ParserClassName,
        // SAXParserFactory.
        if (column == null){
            column = new ColumnTag();
        }


        column.setPageContext(_jspx_page_context);
        column.setParent(table);
        _activeTag = column;

        column.setAttribute(StringUtils.valueOf("PublicId"));
        if (column.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if (column.doEndTag() == Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(column);

            return;
        }
        _activeTag = column.getParent();
        column.release();
out.print("\r\n      ");
            
        if (column == null){
            column = new ColumnTag();
        }


        column.setPageContext(_jspx_page_context);
        column.setParent(table);
        _activeTag = column;

        column.setAttribute(StringUtils.valueOf("SystemId"));
        if (column.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if (column.doEndTag() == Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(column);

            return;
        }
        _activeTag = column.getParent();
        column.release();
out.print("\r\n      ");
            
        if (column == null){
            column = new ColumnTag();
        }


        column.setPageContext(_jspx_page_context);
        column.setParent(table);
        _activeTag = column;

        column.setAttribute(StringUtils.valueOf("RootElementTag"));
        if (column.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if (column.doEndTag() == Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(column);

            return;
        }
        _activeTag = column.getParent();
        column.release();
out.print("\r\n      ");
            
        if (column == null){
            column = new ColumnTag();
        }


        column.setPageContext(_jspx_page_context);
        column.setParent(table);
        _activeTag = column;

        column.setAttribute(StringUtils.valueOf("DocumentBuilderFactory"));
        if (column.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if (column.doEndTag() == Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(column);

            return;
        }
        _activeTag = column.getParent();
        column.release();
out.print("\r\n      ");
            
        if (column == null){
            column = new ColumnTag();
        }


        column.setPageContext(_jspx_page_context);
        column.setParent(table);
        _activeTag = column;

        column.setAttribute(StringUtils.valueOf("ParserClassName"));
        if (column.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if (column.doEndTag() == Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(column);

            return;
        }
        _activeTag = column.getParent();
        column.release();
out.print("\r\n      ");
            
        if (column == null){
            column = new ColumnTag();
        }


        column.setPageContext(_jspx_page_context);
        column.setParent(table);
        _activeTag = column;

        column.setAttribute(StringUtils.valueOf("SAXParserFactory"));
        if (column.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if (column.doEndTag() == Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(column);

            return;
        }
        _activeTag = column.getParent();
        column.release();
// The table body, meaning every column declaration, is repeated for as long as the table's
// doAfterBody returns EVAL_BODY_AGAIN.
out.print("\r\n    ");
            } while (table.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);

        }


        // Ends the table, then control returns to the page body loop. A second page pass reuses
        // the same header-link and table instances.
        if (table.doEndTag() == Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(table);

            return;
        }
        _activeTag = table.getParent();
        table.release();
out.print("\r\n  ");
            } while (page.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);

        }


        // Closing proceeds from the inside out: page, then bean set, then action. Each can still
        // cancel the rest of the output with SKIP_PAGE.
        if (page.doEndTag() == Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(page);

            return;
        }
        _activeTag = page.getParent();
        page.release();
out.print("\r\n ");
            } while (declareBeanSet.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);

        }


        if (declareBeanSet.doEndTag() == Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(declareBeanSet);

            return;
        }
        _activeTag = declareBeanSet.getParent();
        declareBeanSet.release();
out.print("\r\n");

} while (action.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);

    }

    // The action tag is the outermost tag; its parent was set to null, so _activeTag becomes null
    // after it closes normally.
    if (action.doEndTag() == Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(action);

        return;
    }
    _activeTag = action.getParent();
    action.release();
 bean = (ListMBeansAction)_jspx_page_context.findAttribute("action"); 
            out.print("\r\n");
        } catch (Throwable _jspx_ex) {
        while (out != null && out != _originalOut) out = _jspx_page_context.popBody();
             // Releases the tag that was open when the failure happened, together with every
             // ancestor. If the failure came after all tags closed, _activeTag is null and nothing
             // is released.
             _releaseTags(_activeTag);
            ((PageContextImpl) _jspx_page_context).handlePageException(_jspx_ex);
        }
    }

    /**
     * Walks up from t through getParent, releasing each tag in turn. The parent is read before
     * release() so the chain can still be followed if release clears that link. Any exception from
     * one release is swallowed so the rest of the chain is still released.
     */
    private static void _releaseTags(Tag t) {
        while (t != null) {
            Tag parent = t.getParent();
            try {
                t.release();
            } catch (Exception e) {
            }
            t = parent;
        }
    }

    /**
     * Performs the same resource check as _isStale but takes the StaleChecker as an argument, so a
     * caller can test staleness without a page instance or servlet config.
     */
    public static boolean _staticIsStale(StaleChecker checker) {
        Object die = null;
        long staletime = 0;

        // Returns true only when the checker reports the page resource as stale; otherwise false.
        if (checker.isResourceStale("/domain/XMLParserSelectRegistryEntryTable.jsp", 1077838323359l, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }

        return false;
    }
}
