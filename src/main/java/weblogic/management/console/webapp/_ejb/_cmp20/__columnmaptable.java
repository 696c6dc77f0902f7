/*
 * Renders a console page listing CMP column-map beans as a servlet, by driving a fixed nest of
 * custom tags by hand. A list action is set up first and its beans feed a bean-set tag. Inside it
 * a page tag holds header links, with a single create link, and then a table with foreign-key and
 * key columns. Each tag gets the shared PageContext and its enclosing tag as parent before its
 * start method runs. The local topTag always names the innermost tag still open, so a skip-page
 * result or any thrown error can release exactly the open chain. Staleness checks ask the servlet
 * context, acting as a StaleChecker, whether the page's source resource has changed against
 * recorded values.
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
 * Implements StaleIndicator so the container can ask an instance, through _isStale, whether it
 * should be reloaded; _staticIsStale offers the same check without an instance.
 */
public final class __columnmaptable extends JspBase implements StaleIndicator
{
    @Override
    public boolean _isStale() {
        // The cast requires the servlet context to implement StaleChecker; otherwise a
        // ClassCastException is thrown here.
        final StaleChecker staleChecker = (StaleChecker)this.getServletConfig().getServletContext();
        // Uses the same resource path and recorded arguments as _staticIsStale, so both checks
        // give the same answer for the same checker.
        if (staleChecker.isResourceStale("/ejb/cmp20/ColumnMapTable.jsp", 1077838323703L, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }
    
    // Tag return codes: 2 = EVAL_BODY_AGAIN / EVAL_BODY_BUFFERED, 5 = SKIP_PAGE, 0 = SKIP_BODY
    @Override
    public void _jspService(final HttpServletRequest request, final HttpServletResponse response) throws IOException, ServletException {
        this.getServletConfig().getServletContext();
        Tag topTag = null;
        ActionTag actionTag = null;
        CreateLinkTag createLinkTag = null;
        DeclareBeanSetTag declareBeanSetTag = null;
        HeaderLinksTag headerLinksTag = null;
        TableTag tableTag = null;
        PageTag pageTag = null;
        ColumnTag columnTag = null;
        // Standard JspFactory arguments: error page "/common/error.jsp", a session is needed, an
        // 8192-character buffer and autoflush on.
        final PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Keeps the page-level writer so the catch block can pop any nested body writers back to
        // this one.
        final JspWriter writer = out;
        request.getSession(true);
        try {
            out.print("\r\n\r\n\r\n");
            if (actionTag == null) {
                actionTag = new ActionTag();
            }
            // Each tag gets its context and parent before its attributes and doStartTag, and
            // topTag is updated so error handling knows what is open.
            actionTag.setPageContext(pageContext);
            actionTag.setParent(null);
            topTag = actionTag;
            // The id "action" is the name under which the action object is later looked up with
            // findAttribute, which searches page, request, session and application scope in turn.
            actionTag.setId(StringUtils.valueOf("action"));
            actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
            final int actionStart = actionTag.doStartTag();
            // A start result of 2 would ask for a buffered body, which this tag class cannot
            // provide, so the page fails at once with a JspTagException instead of rendering.
            if (actionStart == 2) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            // If the attribute holds an object of another type, the cast throws and the catch
            // block sends the error to the error page.
            ListMBeansAction listMBeansAction = (ListMBeansAction)pageContext.findAttribute("action");
            if (actionStart != 0) {
                // The body runs at least once when the start result is not 0, then repeats while
                // doAfterBody returns 2.
                do {
                    // Fetched again on each pass so every repetition of the action tag's body sees
                    // the current attribute value.
                    listMBeansAction = (ListMBeansAction)pageContext.findAttribute("action");
                    out.print("\r\n");
                    if (declareBeanSetTag == null) {
                        declareBeanSetTag = new DeclareBeanSetTag();
                    }
                    declareBeanSetTag.setPageContext(pageContext);
                    declareBeanSetTag.setParent(actionTag);
                    topTag = declareBeanSetTag;
                    // If no "action" attribute was found, listMBeansAction is null and this call
                    // throws a NullPointerException, which reaches the error page through the
                    // catch block.
                    declareBeanSetTag.setBeans(listMBeansAction.getBeans());
                    // The bean class is given to the tag as a fully qualified name string.
                    declareBeanSetTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.cmp20.ColumnMapMBean"));
                    final int beanSetStart = declareBeanSetTag.doStartTag();
                    if (beanSetStart == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    if (beanSetStart != 0) {
                        do {
                            out.print("\r\n\r\n");
                            if (pageTag == null) {
                                pageTag = new PageTag();
                            }
                            pageTag.setPageContext(pageContext);
                            pageTag.setParent(declareBeanSetTag);
                            topTag = pageTag;
                            // PageTag is started with no attributes; only its context and parent
                            // are set.
                            final int pageStart = pageTag.doStartTag();
                            if (pageStart == 2) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (pageStart != 0) {
                                do {
                                    if (headerLinksTag == null) {
                                        headerLinksTag = new HeaderLinksTag();
                                    }
                                    headerLinksTag.setPageContext(pageContext);
                                    // The header links tag is nested in the page tag, and the
                                    // table below is its sibling under the same parent.
                                    headerLinksTag.setParent(pageTag);
                                    topTag = headerLinksTag;
                                    final int headerLinksStart = headerLinksTag.doStartTag();
                                    if (headerLinksStart == 2) {
                                        throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }
                                    if (headerLinksStart != 0) {
                                        do {
                                            if (createLinkTag == null) {
                                                createLinkTag = new CreateLinkTag();
                                            }
                                            createLinkTag.setPageContext(pageContext);
                                            createLinkTag.setParent(headerLinksTag);
                                            topTag = createLinkTag;
                                            // Only the start result 2 is rejected here; the create
                                            // link has no body, so doEndTag follows directly.
                                            if (createLinkTag.doStartTag() == 2) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            // An end result of 5 stops the whole page: topTag is
                                            // cleared, this tag and every ancestor are released,
                                            // and the remaining template text is never written.
                                            if (createLinkTag.doEndTag() == 5) {
                                                topTag = null;
                                                _releaseTags(createLinkTag);
                                                return;
                                            }
                                            // On a normal end, topTag steps back to the parent
                                            // before release, so a later failure does not release
                                            // this finished tag a second time.
                                            topTag = createLinkTag.getParent();
                                            createLinkTag.release();
                                        } while (headerLinksTag.doAfterBody() == 2);
                                    }
                                    if (headerLinksTag.doEndTag() == 5) {
                                        topTag = null;
                                        _releaseTags(headerLinksTag);
                                        return;
                                    }
                                    topTag = headerLinksTag.getParent();
                                    headerLinksTag.release();
                                    out.print("\r\n  ");
                                    if (tableTag == null) {
                                        tableTag = new TableTag();
                                    }
                                    tableTag.setPageContext(pageContext);
                                    // The table's parent is the page tag, so it is only reached
                                    // after the header links tag has ended without a skip-page
                                    // result.
                                    tableTag.setParent(pageTag);
                                    topTag = tableTag;
                                    final int tableStart = tableTag.doStartTag();
                                    if (tableStart == 2) {
                                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }
                                    if (tableStart != 0) {
                                        do {
                                            out.print("\r\n    ");
                                            if (columnTag == null) {
                                                columnTag = new ColumnTag();
                                            }
                                            // The same ColumnTag instance is reused for both
                                            // columns; context, parent and attribute are set again
                                            // because release was called after the first use.
                                            columnTag.setPageContext(pageContext);
                                            columnTag.setParent(tableTag);
                                            topTag = columnTag;
                                            // The first column shows the ForeignKeyColumn
                                            // attribute of each bean; the second, below, shows
                                            // KeyColumn.
                                            columnTag.setAttribute(StringUtils.valueOf("ForeignKeyColumn"));
                                            if (columnTag.doStartTag() == 2) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            if (columnTag.doEndTag() == 5) {
                                                topTag = null;
                                                _releaseTags(columnTag);
                                                return;
                                            }
                                            // Returning topTag to the table tag keeps the error
                                            // path from touching this released column tag.
                                            topTag = columnTag.getParent();
                                            columnTag.release();
                                            out.print("  \r\n    ");
                                            if (columnTag == null) {
                                                columnTag = new ColumnTag();
                                            }
                                            columnTag.setPageContext(pageContext);
                                            columnTag.setParent(tableTag);
                                            topTag = columnTag;
                                            columnTag.setAttribute(StringUtils.valueOf("KeyColumn"));
                                            if (columnTag.doStartTag() == 2) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            if (columnTag.doEndTag() == 5) {
                                                topTag = null;
                                                _releaseTags(columnTag);
                                                return;
                                            }
                                            topTag = columnTag.getParent();
                                            columnTag.release();
                                            out.print("\r\n  ");
                                        } while (tableTag.doAfterBody() == 2);
                                    }
                                    // As with each tag above, a result of 5 ends the page here,
                                    // releasing the table tag, the page tag, the bean-set tag and
                                    // the action tag.
                                    if (tableTag.doEndTag() == 5) {
                                        topTag = null;
                                        _releaseTags(tableTag);
                                        return;
                                    }
                                    topTag = tableTag.getParent();
                                    tableTag.release();
                                    out.print("\r\n");
                                } while (pageTag.doAfterBody() == 2);
                            }
                            // The page tag's end is reached once its body loop finishes, either
                            // after one pass or when doAfterBody stops returning 2.
                            if (pageTag.doEndTag() == 5) {
                                topTag = null;
                                _releaseTags(pageTag);
                                return;
                            }
                            topTag = pageTag.getParent();
                            pageTag.release();
                            out.print("\r\n ");
                        } while (declareBeanSetTag.doAfterBody() == 2);
                    }
                    // Ending the bean-set tag normally hands control back to the action tag's
                    // loop, which repeats only if doAfterBody returns 2.
                    if (declareBeanSetTag.doEndTag() == 5) {
                        topTag = null;
                        _releaseTags(declareBeanSetTag);
                        return;
                    }
                    topTag = declareBeanSetTag.getParent();
                    declareBeanSetTag.release();
                    out.print("\r\n");
                } while (actionTag.doAfterBody() == 2);
            }
            // Ending the action tag normally lets the page finish with the closing template text.
            if (actionTag.doEndTag() == 5) {
                topTag = null;
                _releaseTags(actionTag);
                return;
            }
            topTag = actionTag.getParent();
            actionTag.release();
            listMBeansAction = (ListMBeansAction)pageContext.findAttribute("action");
            out.print("\r\n");
        }
        catch (Throwable t) {
            // Nested body writers are popped until out is the page writer again, so the error page
            // writes to the real response writer.
            while (out != null && out != writer) {
                out = pageContext.popBody();
            }
            // Releases the open tag chain first, then handlePageException passes the error on to
            // the error page set up when the PageContext was created.
            _releaseTags(topTag);
            ((PageContextImpl)pageContext).handlePageException(t);
        }
    }
    
    /**
     * Walks from the given tag up its parent chain, releasing each tag in turn; a null argument
     * does nothing.
     */
    private static void _releaseTags(Tag topTag) {
        while (topTag != null) {
            final Tag current = topTag;
            // The parent is read before release, because release may reset the tag's state, its
            // parent link included.
            topTag = topTag.getParent();
            try {
                // Any exception from one release is swallowed so the remaining ancestors are still
                // released.
                current.release();
            }
            catch (Exception ex) {}
        }
    }
    
    /**
     * Static form of the staleness check, taking the checker directly so no servlet instance or
     * servlet context is needed.
     */
    public static boolean _staticIsStale(final StaleChecker staleChecker) {
        if (staleChecker.isResourceStale("/ejb/cmp20/ColumnMapTable.jsp", 1077838323703L, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }
}
