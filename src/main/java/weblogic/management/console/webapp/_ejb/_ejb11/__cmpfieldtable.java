/*
 * Renders a console page listing CMP field beans as a table, by driving a fixed nest of custom
 * tags: action, bean set, page, header links with a create link, then a table with two columns.
 * Each tag gets its page context and parent, then start, an optional repeated body, and end, and
 * is released before control returns to the enclosing tag. The `_parent` local always tracks the
 * innermost open tag so that early exits and exceptions can release the whole open chain.
 * Staleness checks compare the `/ejb/ejb11/CMPFieldTable.jsp` resource against a fixed timestamp,
 * version and time zone.
 */
package weblogic.management.console.webapp._ejb._ejb11;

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
import javax.servlet.jsp.tagext.IterationTag;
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
 * Implements StaleIndicator so the container can ask whether the page's source resource changed
 * and the class must be reloaded.
 */
public final class __cmpfieldtable extends JspBase implements StaleIndicator {

    /**
     * Uses the servlet context as the StaleChecker, so the context must implement that interface
     * or the cast throws ClassCastException.
     */
    public boolean _isStale() {
        StaleChecker sci = (StaleChecker) getServletConfig().getServletContext();
        Object dependencies[] = null;
        long lastModified[] = null;

        if (sci.isResourceStale("/ejb/ejb11/CMPFieldTable.jsp", 1077838323781L, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }

    /**
     * Writes the page for one request; every tag follows doStartTag, then a do/while body loop
     * while doAfterBody returns EVAL_BODY_AGAIN, then doEndTag, then release.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws java.io.IOException, ServletException {
         ServletConfig config = getServletConfig();
         ServletContext application = config.getServletContext();
        Tag _parent = null;
        int __begin = 0;
        int __end = 0;
        int __prefrag = 0;
        int __pcdatalen = 0;
        int __state = 0;

         ActionTag action = null;
         CreateLinkTag link = null;
         DeclareBeanSetTag bean = null;
         HeaderLinksTag headerLinks = null;
         TableTag table = null;
         PageTag page = null;
         ColumnTag column = null;

        __cmpfieldtable _jsp = this;
        // Errors are forwarded to /common/error.jsp; the page needs a session, uses an 8192-byte
        // buffer and flushes automatically when it fills.
        final PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
                "/common/error.jsp", true, 8192, true);
        final JspWriter __originalOut = pageContext.getOut();
        JspWriter out = __originalOut;
        // Passing true creates a session when the request has none, so session is never null here.
        final HttpSession session = request.getSession(true);
        
        try {

            /* "\r\n\r\n\r\n" */
            out.print("\r\n\r\n\r\n");

            // 'action' tag : begin
            if(action == null) {
                action = new ActionTag();
            }
            action.setPageContext(pageContext);
            action.setParent(null);
            _parent = action;
            // The id "action" is the attribute name that the later findAttribute calls search for
            // across page, request, session and application scopes.
            action.setId(StringUtils.valueOf("action"));
action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
            __begin = action.doStartTag();
            // None of these tags is handled as a BodyTag, so a buffered-body result cannot be
            // honoured and is rejected with JspTagException.
            if (__begin == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            {
                ListMBeansAction action_inst = (ListMBeansAction) pageContext.findAttribute("action");
            if (__begin != Tag.SKIP_BODY) {
                do {
                    // Looked up again on each pass so the body uses whatever object the action tag
                    // currently exposes under "action"; a missing attribute gives null and the
                    // getBeans call below would throw.
                    ListMBeansAction action_iter_inst = (ListMBeansAction) pageContext.findAttribute("action");
                    /* "\r\n" */
                    out.print("\r\n");

// 'bean' tag : begin
if(bean == null) {
    bean = new DeclareBeanSetTag();
}
bean.setPageContext(pageContext);
bean.setParent(action);
_parent = bean;
// The bean set receives the beans collected by the action, declared as the CMP field descriptor
// bean type on the next line.
bean.setBeans(action_iter_inst.getBeans());
bean.setClass(StringUtils.valueOf("weblogic.management.descriptors.ejb11.CMPFieldMBean"));
__begin = bean.doStartTag();
if (__begin == BodyTag.EVAL_BODY_BUFFERED) {
    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
{
    if (__begin != Tag.SKIP_BODY) {
        do {
            /* "\r\n\r\n" */
            out.print("\r\n\r\n");

// 'page' tag : begin
if(page == null) {
    page = new PageTag();
}
page.setPageContext(pageContext);
page.setParent(bean);
_parent = page;
__begin = page.doStartTag();
if (__begin == BodyTag.EVAL_BODY_BUFFERED) {
    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
{
    if (__begin != Tag.SKIP_BODY) {
        do {

// 'headerLinks' tag : begin
if(headerLinks == null) {
    headerLinks = new HeaderLinksTag();
}
headerLinks.setPageContext(pageContext);
headerLinks.setParent(page);
_parent = headerLinks;
// The header links block is nested in the page tag and holds only the create link.
__begin = headerLinks.doStartTag();
if (__begin == BodyTag.EVAL_BODY_BUFFERED) {
    throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
{
if (__begin != Tag.SKIP_BODY) {
    do {

// 'link' tag : begin
if(link == null) {
    link = new CreateLinkTag();
}
link.setPageContext(pageContext);
link.setParent(headerLinks);
_parent = link;
__begin = link.doStartTag();
if (__begin == BodyTag.EVAL_BODY_BUFFERED) {
    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
// SKIP_PAGE stops the page at once: the link and every open ancestor up to the action are released
// and nothing further is written.
if (link.doEndTag() == Tag.SKIP_PAGE) {
    _parent = null;
    _releaseTags(link);
    return;
}
// The parent is read before release so that `_parent` points at the enclosing tag again once this
// one is released.
_parent = link.getParent();
link.release();

    } while (headerLinks.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
}} // end headerLinks tag
if (headerLinks.doEndTag() == Tag.SKIP_PAGE) {
    _parent = null;
    _releaseTags(headerLinks);
    return;
}
_parent = headerLinks.getParent();
headerLinks.release();

            /* "\r\n  " */
            out.print("\r\n  ");
            

// 'table' tag : begin
if(table == null) {
    table = new TableTag();
}
table.setPageContext(pageContext);
// The table is a sibling of the header links, so its parent is the page tag, not the just-released
// header links tag.
table.setParent(page);
_parent = table;
__begin = table.doStartTag();
if (__begin == BodyTag.EVAL_BODY_BUFFERED) {
    throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
{
if (__begin != Tag.SKIP_BODY) {
    do {
        /* "\r\n    " */
        out.print("\r\n    ");
        

// 'column' tag : begin
if(column == null) {
    column = new ColumnTag();
}
column.setPageContext(pageContext);
column.setParent(table);
_parent = column;
// Each column names a bean attribute to show; the first shows Description and the second
// FieldName.
column.setAttribute(StringUtils.valueOf("Description"));
__begin = column.doStartTag();
if (__begin == BodyTag.EVAL_BODY_BUFFERED) {
    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (column.doEndTag() == Tag.SKIP_PAGE) {
    _parent = null;
    _releaseTags(column);
    return;
}
_parent = column.getParent();
column.release();

/* "\r\n    " */
out.print("\r\n    ");

// 'column' tag : begin
if(column == null) {
    column = new ColumnTag();
}
column.setPageContext(pageContext);
column.setParent(table);
_parent = column;
column.setAttribute(StringUtils.valueOf("FieldName"));
__begin = column.doStartTag();
if (__begin == BodyTag.EVAL_BODY_BUFFERED) {
    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (column.doEndTag() == Tag.SKIP_PAGE) {
    _parent = null;
    _releaseTags(column);
    return;
}
_parent = column.getParent();
column.release();

            /* "\r\n  " */
            out.print("\r\n  ");
            

    } while (table.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
}} // end table tag
// The table ends only after both columns have been processed on every body pass.
if (table.doEndTag() == Tag.SKIP_PAGE) {
    _parent = null;
    _releaseTags(table);
    return;
}
_parent = table.getParent();
table.release();

            /* "\r\n  " */
            out.print("\r\n  ");
            

    } while (page.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
}} // end page tag
if (page.doEndTag() == Tag.SKIP_PAGE) {
    _parent = null;
    _releaseTags(page);
    return;
}
_parent = page.getParent();
page.release();

            /* "\r\n\r\n" */
            out.print("\r\n\r\n");
            

    } while (bean.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
}} // end bean tag
// The bean set ends after its body, which holds the page tag, stops repeating.
if (bean.doEndTag() == Tag.SKIP_PAGE) {
    _parent = null;
    _releaseTags(bean);
    return;
}
_parent = bean.getParent();
bean.release();

            /* "\r\n" */
            out.print("\r\n");
            

    } while (action.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
}} // end action tag

// Ending the action closes the outermost tag; after its release `_parent` returns to null.
if (action.doEndTag() == Tag.SKIP_PAGE) {
    _parent = null;
    _releaseTags(action);
    return;
}
_parent = action.getParent();
action.release();

    // Looks up "action" again after the tag closed; the value is not used further.
    ListMBeansAction action_inst = (ListMBeansAction) pageContext.findAttribute("action");
/* "\r\n" */
out.print("\r\n");

        
    } catch (Throwable t) {
        // Pops any pushed body writers until `out` is the page's own writer again, so the error
        // handling sees that writer.
        while(out != null && out != __originalOut) {
            out = pageContext.popBody();
        }
         // Releases the innermost tag still open when the failure happened, together with all its
         // ancestors.
         _releaseTags(_parent);
        ((PageContextImpl)pageContext).handlePageException(t);
    }
}

 
    /**
     * Walks from the given tag up through its parents, releasing each one; a failing release is
     * ignored so the remaining ancestors are still released.
     */
    private static void _releaseTags(Tag tag) {
        while (tag != null) {
            Tag releasedTag = tag;
            tag = tag.getParent(); // order is important - need to get parent first
                                               // because release resets the parent.
            try {
                releasedTag.release();
            } catch (Exception e) {}
        }
    }

  
    /**
     * Static form of the staleness check that takes the checker as an argument instead of reading
     * it from the servlet config, so no instance is needed.
     */
    public static boolean _staticIsStale(StaleChecker sci) {
        Object dependencies[] = null;
        long lastModified[] = null;

        if (sci.isResourceStale("/ejb/ejb11/CMPFieldTable.jsp", 1077838323781L, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }


}
