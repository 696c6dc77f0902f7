/*
 * Renders a console page that lists XML registry entry beans in a table. The page runs a
 * ListMBeansAction through an ActionTag and hands that action's beans to a DeclareBeanSetTag typed
 * as XMLRegistryEntryMBean. Inside it, a PageTag holds a header-links block with a create link,
 * then a table sorted on PublicId with five columns. Each tag handler gets the enclosing handler
 * as its parent, and _activeTag tracks the innermost live one, so an error or a SKIP_PAGE result
 * can release handlers from that point outward. The two staleness methods ask the container
 * whether the page's source resource has changed since the recorded stamp.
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
 * Servlet for the page; implementing StaleIndicator lets the container ask an instance whether the
 * source resource has changed.
 */
public final class __xmlregistryentrytable extends JspBase implements StaleIndicator {
    // STALE SUPPORT
   

    public boolean _isStale() {
        // The servlet context must implement StaleChecker; if the container's context does not,
        // this cast throws ClassCastException.
        StaleChecker sci = (StaleChecker)
            getServletConfig().getServletContext();
        Object co = null;
        long lm = 0;
	
        // The checker gets the resource path, the recorded stamp, a version string and a time
        // zone, and decides staleness; this method only passes its answer on.
        if (sci.isResourceStale("/domain/XMLRegistryEntryTable.jsp", 1077838323390L, "7.0.5.0", "America/Los_Angeles")) return true;
	
        return false;
    }

    // END STALE SUPPORT     
 
    public void _jspService(HttpServletRequest request,   HttpServletResponse  response)
	throws java.io.IOException, ServletException {
   

this.getServletConfig().getServletContext();
// Holds the innermost tag whose doStartTag has run and which has not yet been released; both the
// SKIP_PAGE exits and the catch block start releasing from here.
Tag _activeTag = null;


    int __begLine =0;
    int __begCol  =0;
    int __jsp_skip=0;

// Arguments in order: error page "/common/error.jsp", session required, an 8192-byte buffer, and
// autoflush on; exceptions handled at the end of this method are forwarded to that error page.
PageContext  pageContext = JspFactory.getDefaultFactory().getPageContext(
    this,request, response,"/common/error.jsp",
    true,8192, true);
JspWriter out = pageContext.getOut();
// Kept so the catch block can pop any pushed body writers until the page's own writer is current
// again.
JspWriter _originalOut = out;
// Makes sure a session exists, creating one when the request has none, before any tag runs.
request.getSession(true);

    // Every handler starts null and is created on first use, so each handler type has one instance
    // per request; the single ColumnTag serves all five columns.
    ActionTag 	action = null;
    CreateLinkTag 	createLinkTag = null;
    DeclareBeanSetTag 	declareBeans = null;
    HeaderLinksTag 	headerLinks = null;
    TableTag 	table = null;
    PageTag 	page = null;
    ColumnTag 	column = null;

    try {
        __jsp_skip = 0;
        // Template whitespace between directives is written as-is so the output keeps the page's
        // layout.
        out.print("\r\n\r\n\r\n\r\n\r\n\r\n");
        out.print("\r\n");
        out.print("\r\n");
        out.print("\r\n");
        out.print("\r\n\r\n\r\n\r\n");
        try {
            weblogic.management.console.actions.mbean.ListMBeansAction th_weblogic_management_console_actions_mbean_ListMBeansAction = null;
            if (action == null)
                    action = new ActionTag();
            action.setPageContext(pageContext);
            action.setParent(null);
            _activeTag = action;
            // The id "action" is also the attribute name read back at the lookups below, so these
            // two strings must match.
            action.setId(StringUtils.valueOf("action"));
            // Whatever ends up stored under "action" is cast to ListMBeansAction below; another
            // type there causes a ClassCastException, which goes to the error page.
            action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
            int __theTag = action.doStartTag();
            // These handlers are plain Tags, so a buffered-body result is refused with a
            // JspTagException, which the outer catch hands to the error page.
            if (__theTag == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            // findAttribute searches page, request, session and application scope in that order
            // and yields null when nothing is found; a null here would make getBeans at the nested
            // tag throw.
            th_weblogic_management_console_actions_mbean_ListMBeansAction = 
                (weblogic.management.console.actions.mbean.ListMBeansAction) 
                pageContext.findAttribute("action");
            // The body runs unless the tag returns SKIP_BODY, and it repeats for as long as
            // doAfterBody returns EVAL_BODY_AGAIN.
            if (__theTag != Tag.SKIP_BODY) {
                do {
                    // The action is looked up again on each pass so that a value replaced between
                    // iterations is the one handed to the bean set.
                    th_weblogic_management_console_actions_mbean_ListMBeansAction = 
                        (weblogic.management.console.actions.mbean.ListMBeansAction) 
                        pageContext.findAttribute("action");
                    out.print("\r\n ");
                    try {
                        if (declareBeans == null)
                                declareBeans = new DeclareBeanSetTag();
                        declareBeans.setPageContext(pageContext);
                        // The parent link is how a nested handler can reach its enclosing tag, and
                        // it is the chain _releaseTags later climbs.
                        declareBeans.setParent(action);
                        _activeTag = declareBeans;
                        // The action's beans go straight into the bean-set tag, together with the
                        // MBean interface name that types them.
                        declareBeans.setBeans(th_weblogic_management_console_actions_mbean_ListMBeansAction.getBeans());
                        declareBeans.setClass(StringUtils.valueOf("weblogic.management.configuration.XMLRegistryEntryMBean"));
                        __theTag = declareBeans.doStartTag();
                        if (__theTag == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }
                        if (__theTag != Tag.SKIP_BODY) {
                            do {
                                out.print("\r\n  ");
                                if (page == null)
                                        page = new PageTag();
                                page.setPageContext(pageContext);
                                page.setParent(declareBeans);
                                _activeTag = page;
                                // The page tag's start result is kept in __theTag2, which is then
                                // reused for headerLinks; the page loop itself tests
                                // page.doAfterBody, not this variable.
                                int __theTag2 = page.doStartTag();
                                if (__theTag2 == BodyTag.EVAL_BODY_BUFFERED) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                }
                                if (__theTag2 != Tag.SKIP_BODY) {
                                    do {
                                        out.print("\r\n    ");
                                        if (headerLinks == null)
                                                headerLinks = new HeaderLinksTag();
                                        headerLinks.setPageContext(pageContext);
                                        headerLinks.setParent(page);
                                        _activeTag = headerLinks;
                                        __theTag2 = headerLinks.doStartTag();
                                        if (__theTag2 == BodyTag.EVAL_BODY_BUFFERED) {
                                            throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        }
                                        if (__theTag2 != Tag.SKIP_BODY) {
                                            do {
                                                // The create link has no body, so its start and end
                                                // run back to back on each pass of the header-links
                                                // loop.
                                                if (createLinkTag == null)
                                                        createLinkTag = new CreateLinkTag();
                                                createLinkTag.setPageContext(pageContext);
                                                createLinkTag.setParent(headerLinks);
                                                _activeTag = createLinkTag;
                                                if (createLinkTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                                    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                }
                                                // SKIP_PAGE ends the whole response: _activeTag is
                                                // cleared, this tag and every ancestor are released,
                                                // and the method returns without writing the rest of
                                                // the page.
                                                if (createLinkTag.doEndTag() == Tag.SKIP_PAGE) {_activeTag = null;
                                                    _releaseTags(createLinkTag);
                                                    return;
                                                }
                                                // On the normal path only this handler is released,
                                                // and _activeTag moves back to its parent so a later
                                                // failure releases from the right point.
                                                _activeTag = createLinkTag.getParent();
                                                createLinkTag.release();
                                            } while (headerLinks.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                        }
                                        if (headerLinks.doEndTag() == Tag.SKIP_PAGE) {_activeTag = null;
                                            _releaseTags(headerLinks);
                                            return;
                                        }
                                        _activeTag = headerLinks.getParent();
                                        headerLinks.release();
                                        out.print("\r\n    ");
                                        if (table == null)
                                                table = new TableTag();
                                        table.setPageContext(pageContext);
                                        // The table's parent is the page tag, not headerLinks,
                                        // because the table sits beside the header links inside
                                        // the page.
                                        table.setParent(page);
                                        _activeTag = table;
                                        // The sort key PublicId matches the attribute of the first
                                        // column below.
                                        table.setSort(StringUtils.valueOf("PublicId"));
                                        int __theTag3 = table.doStartTag();
                                        if (__theTag3 == BodyTag.EVAL_BODY_BUFFERED) {
                                            throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        }
                                        if (__theTag3 != Tag.SKIP_BODY) {
                                            do {
                                                out.print("\r\n      ");
                                                // Page context, parent and attribute are set again
                                                // before every column's doStartTag, so no column
                                                // relies on state left by the previous one after
                                                // release; after the first use the null check never
                                                // creates a new instance.
                                                if (column == null)
                                                        column = new ColumnTag();
                                                column.setPageContext(pageContext);
                                                column.setParent(table);
                                                _activeTag = column;
                                                // Columns are emitted in this fixed order: PublicId,
                                                // SystemId, RootElementTag, EntityPath,
                                                // ParserClassName.
                                                column.setAttribute(StringUtils.valueOf("PublicId"));
                                                if (column.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                                    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                }
                                                // A column that ends with SKIP_PAGE releases itself,
                                                // the table, the page tag, the bean set and the
                                                // action, in that order, then returns.
                                                if (column.doEndTag() == Tag.SKIP_PAGE) {_activeTag = null;
                                                    _releaseTags(column);
                                                    return;
                                                }
                                                _activeTag = column.getParent();
                                                column.release();
                                                out.print("\r\n      ");
                                                if (column == null)
                                                        column = new ColumnTag();
                                                column.setPageContext(pageContext);
                                                column.setParent(table);
                                                _activeTag = column;
                                                column.setAttribute(StringUtils.valueOf("SystemId"));
                                                if (column.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                                    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                }
                                                if (column.doEndTag() == Tag.SKIP_PAGE) {_activeTag = null;
                                                    _releaseTags(column);
                                                    return;
                                                }
                                                _activeTag = column.getParent();
                                                column.release();
                                                out.print("\r\n      ");
                                                if (column == null)
                                                        column = new ColumnTag();
                                                column.setPageContext(pageContext);
                                                column.setParent(table);
                                                _activeTag = column;
                                                column.setAttribute(StringUtils.valueOf("RootElementTag"));
                                                if (column.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                                    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                }
                                                if (column.doEndTag() == Tag.SKIP_PAGE) {_activeTag = null;
                                                    _releaseTags(column);
                                                    return;
                                                }
                                                _activeTag = column.getParent();
                                                column.release();
                                                out.print("\r\n      ");
                                                if (column == null)
                                                        column = new ColumnTag();
                                                column.setPageContext(pageContext);
                                                column.setParent(table);
                                                _activeTag = column;
                                                column.setAttribute(StringUtils.valueOf("EntityPath"));
                                                if (column.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                                    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                }
                                                if (column.doEndTag() == Tag.SKIP_PAGE) {_activeTag = null;
                                                    _releaseTags(column);
                                                    return;
                                                }
                                                _activeTag = column.getParent();
                                                column.release();
                                                out.print("\r\n      ");
                                                if (column == null)
                                                        column = new ColumnTag();
                                                column.setPageContext(pageContext);
                                                column.setParent(table);
                                                _activeTag = column;
                                                column.setAttribute(StringUtils.valueOf("ParserClassName"));
                                                if (column.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                                    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                }
                                                if (column.doEndTag() == Tag.SKIP_PAGE) {_activeTag = null;
                                                    _releaseTags(column);
                                                    return;
                                                }
                                                _activeTag = column.getParent();
                                                column.release();
                                                // If table.doAfterBody returns EVAL_BODY_AGAIN, all
                                                // five columns are written again in the same order.
                                                out.print("\r\n    ");
                                            } while (table.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                        }
                                        // The table's end runs only after its body loop has
                                        // finished, and it must come before the page tag's
                                        // doAfterBody.
                                        if (table.doEndTag() == Tag.SKIP_PAGE) {_activeTag = null;
                                            _releaseTags(table);
                                            return;
                                        }
                                        _activeTag = table.getParent();
                                        table.release();
                                        out.print("\r\n  ");
                                    } while (page.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                }
                                // The page tag ends only after both the header links and the table
                                // have been released, so its end sees a completed body.
                                if (page.doEndTag() == Tag.SKIP_PAGE) {_activeTag = null;
                                    _releaseTags(page);
                                    return;
                                }
                                _activeTag = page.getParent();
                                page.release();
                                out.print("\r\n ");
                            } while (declareBeans.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                        }
                        // The bean set ends after the page tag is released; on SKIP_PAGE the chain
                        // released is the bean set and then the action.
                        if (declareBeans.doEndTag() == Tag.SKIP_PAGE) {_activeTag = null;
                            _releaseTags(declareBeans);
                            return;
                        }
                        _activeTag = declareBeans.getParent();
                        declareBeans.release();
                    }
                    finally {
                        
                    }
                    out.print("\r\n");
                } while (action.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            }
            // The action ends last of all the tags, after every nested handler has been released.
            if (action.doEndTag() == Tag.SKIP_PAGE) {_activeTag = null;
                _releaseTags(action);
                return;
            }
            _activeTag = action.getParent();
            action.release();
            th_weblogic_management_console_actions_mbean_ListMBeansAction = 
                (weblogic.management.console.actions.mbean.ListMBeansAction) 
                pageContext.findAttribute("action");
        }
        finally {
            
        }
        // Trailing template whitespace, written only when every tag finished without SKIP_PAGE.
        out.print("\r\n\r\n\r\n\r\n");
    } catch (Throwable t) {
       // Unwind any pushed body contents back to the page's own writer
       for (; out != null && out != _originalOut; out = pageContext.popBody());
       // For example, a failure inside the third column releases column, table, page, bean set and
       // action, because _activeTag still pointed at the column; handlePageException then needs
       // the container's PageContextImpl.
       _releaseTags(_activeTag);
       ((PageContextImpl) pageContext).handlePageException(t);
    }
}
/**
 * Climbs from the given tag through getParent until it reaches null; the action's parent was set
 * to null, so the action is the last tag released. Each parent is read before release is called,
 * so the chain is still intact. An exception from one release is swallowed so the remaining
 * ancestors are still released. A null argument does nothing.
 */
private static void _releaseTags(Tag t) {
    while(t != null) {
      Tag releasedTag = t;
      t = t.getParent();
      try {
	releasedTag.release();
      } catch(Exception e) {
      }
    }
  }
    // STATIC STALE SUPPORT
    public static boolean _staticIsStale(StaleChecker sci) {
        Object co = null;
        long lm = 0;
	
        // Makes the same check as _isStale, with the same path, stamp, version and zone, but it
        // uses a checker the caller supplies and needs no servlet instance.
        if (sci.isResourceStale("/domain/XMLRegistryEntryTable.jsp", 1077838323390L, "7.0.5.0", "America/Los_Angeles")) return true;
	
        return false;
    }
    // END STATIC STALE SUPPORT
}
