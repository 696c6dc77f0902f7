/*
 * Renders a page that lists XMLEntitySpecRegistryEntryMBean beans in a table by driving a fixed
 * nest of custom tag handlers and writing the literal whitespace between them. An ActionTag is
 * given the ListMBeansAction class and id "action", and the object found under that attribute
 * supplies the beans for a DeclareBeanSetTag. Inside it, a PageTag holds a HeaderLinksTag with one
 * CreateLinkTag, followed by a TableTag sorted by "PublicId" with five ColumnTags. Each handler
 * goes through setPageContext, setParent, its setters, doStartTag, a body loop driven by
 * doAfterBody, doEndTag and release, in that order. The local _jspx_parent tracks the innermost
 * open handler, so an early SKIP_PAGE return or a thrown exception can release the open chain
 * through _releaseTags.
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
 * JSP-to-Servlet Translation of /domain/XMLEntitySpecRegistryEntryTable.jsp
 */
public final class __xmlentityspecregistryentrytable extends JspBase implements StaleIndicator {

    /**
     * Asks the servlet context whether the page resource has changed since the recorded values and
     * returns true only when it reports so. The cast requires the container's ServletContext to
     * implement StaleChecker; otherwise a ClassCastException is thrown here.
     */
    public boolean _isStale() {
        StaleChecker context = (StaleChecker) getServletConfig().getServletContext();

        // These four arguments match the ones in _staticIsStale, so both checks judge the same
        // resource against the same stamp and should be changed together.
        if (context.isResourceStale("/domain/XMLEntitySpecRegistryEntryTable.jsp", 1077838323343L, "7.0.5.0",
                "America/Los_Angeles")) {
            return true;
        }

        return false;
    }

    /**
     * Produces the whole response in one pass through the nested tag handlers; output goes through
     * the page context's writer, and any Throwable is turned into a page exception by the catch
     * block at the end.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {

        getServletConfig().getServletContext();
        // Holds the innermost tag that has been started and not yet released; each handler sets it
        // on entry and hands it back to its parent after doEndTag, so the catch block releases
        // exactly the tags that are still open.
        Tag _jspx_parent = null;

        // Handlers start as null and are created on first use inside their loops, so each instance
        // is reused on later iterations and reconfigured after every release.
        ActionTag actionTag = null;
        CreateLinkTag createLinkTag = null;
        DeclareBeanSetTag beanSetTag = null;
        HeaderLinksTag headerLinksTag = null;
        TableTag tableTag = null;
        PageTag pageTag = null;
        ColumnTag columnTag = null;

        // Standard JspFactory arguments: "/common/error.jsp" is the error page, a session is
        // needed, the output buffer is 8192 bytes and it flushes automatically when full.
        PageContext pageContext =
            JspFactory.getDefaultFactory().getPageContext(this, request, response,
                "/common/error.jsp", true, 8192, true);

        JspWriter         out = pageContext.getOut();
        // Keeps the original writer so the catch block can pop any nested body writers until it is
        // back at this one.
        JspWriter         _jspx_out = out;

        // Creates an HTTP session when the request has none, before any tag runs.
        request.getSession(true);

        try {

            out.print("\r\n\r\n\r\n");

            out.print("\r\n");

            if (actionTag == null) {
                actionTag = new ActionTag();
            }

            // Page context and parent must be set before the attribute setters and doStartTag; the
            // null parent marks this as the outermost tag.
            actionTag.setPageContext(pageContext);
            actionTag.setParent(null);
            _jspx_parent = actionTag;
            actionTag.setId(StringUtils.valueOf("action"));
            // The tag receives the class name as a string, and the object it publishes under the
            // id "action" is what the findAttribute calls below read back.
            actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));

            int actionStart = actionTag.doStartTag();
            // None of these handlers implements BodyTag, so a buffered body cannot be set up; that
            // result is turned into a JspTagException, which the catch block sends to the error
            // page.
            if (actionStart == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

            // findAttribute searches page, request, session and application scope in that order;
            // it yields null if no scope holds "action", and a value of another type makes the
            // cast throw ClassCastException.
            ListMBeansAction action = (ListMBeansAction) pageContext.findAttribute("action");

            // The body runs only when doStartTag does not return SKIP_BODY; as a do-while it runs
            // at least once and repeats while doAfterBody returns EVAL_BODY_AGAIN.
            if (actionStart != Tag.SKIP_BODY) {
                do {
                    // Read again on each pass so that the body sees whatever object the action tag
                    // holds under "action" at that point.
                    action = (ListMBeansAction) pageContext.findAttribute("action");
                    out.print("\r\n ");

                    if (beanSetTag == null) {
                        beanSetTag = new DeclareBeanSetTag();
                    }

                    beanSetTag.setPageContext(pageContext);
                    // Setting the parent links this handler into the chain that _releaseTags walks
                    // upward through getParent.
                    beanSetTag.setParent(actionTag);
                    _jspx_parent = beanSetTag;
                    // If action is null here, the getBeans call throws NullPointerException, which
                    // ends the page in the catch block.
                    beanSetTag.setBeans(action.getBeans());
                    // The bean set tag receives the beans together with the MBean interface name
                    // as a string.
                    beanSetTag.setClass(StringUtils.valueOf("weblogic.management.configuration.XMLEntitySpecRegistryEntryMBean"));

                    int beanSetStart = beanSetTag.doStartTag();
                    if (beanSetStart == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }

                    // Same body rule as the action tag: skipped on SKIP_BODY, otherwise repeated
                    // while doAfterBody returns EVAL_BODY_AGAIN.
                    if (beanSetStart != Tag.SKIP_BODY) {
                        do {
                            out.print("\r\n");
                            out.print("\r\n  ");

                            if (pageTag == null) {
                                pageTag = new PageTag();
                            }

                            pageTag.setPageContext(pageContext);
                            pageTag.setParent(beanSetTag);
                            _jspx_parent = pageTag;

                            // The page tag takes no attributes; only its context and parent are
                            // set before it starts.
                            int pageStart = pageTag.doStartTag();
                            if (pageStart == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }

                            if (pageStart != Tag.SKIP_BODY) {
                                do {
                                    out.print("\r\n    ");

                                    if (headerLinksTag == null) {
                                        headerLinksTag = new HeaderLinksTag();
                                    }

                                    headerLinksTag.setPageContext(pageContext);
                                    headerLinksTag.setParent(pageTag);
                                    _jspx_parent = headerLinksTag;

                                    int headerLinksStart = headerLinksTag.doStartTag();
                                    if (headerLinksStart == BodyTag.EVAL_BODY_BUFFERED) {
                                        throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }

                                    // The header links body contains only the create link, so each
                                    // pass of this loop starts and ends one CreateLinkTag.
                                    if (headerLinksStart != Tag.SKIP_BODY) {
                                        do {
                                            if (createLinkTag == null) {
                                                createLinkTag = new CreateLinkTag();
                                            }

                                            createLinkTag.setPageContext(pageContext);
                                            createLinkTag.setParent(headerLinksTag);
                                            _jspx_parent = createLinkTag;

                                            // The create link tag has no body, so doEndTag follows
                                            // doStartTag directly with no body loop.
                                            if (createLinkTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }

                                            // SKIP_PAGE stops the page: this tag and all of its
                                            // ancestors are released through the parent chain and
                                            // the method returns without writing the rest.
                                            if (createLinkTag.doEndTag() == Tag.SKIP_PAGE) {
                                                _jspx_parent = null;
                                                _releaseTags(createLinkTag);
                                                return;
                                            }

                                            // Passes the innermost-open marker back to the parent
                                            // before releasing, so a later exception does not
                                            // release this tag a second time.
                                            _jspx_parent = createLinkTag.getParent();
                                            createLinkTag.release();
                                        } while (headerLinksTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    }

                                    // Ending the header links before the table starts keeps the
                                    // two as siblings under the page tag.
                                    if (headerLinksTag.doEndTag() == Tag.SKIP_PAGE) {
                                        _jspx_parent = null;
                                        _releaseTags(headerLinksTag);
                                        return;
                                    }

                                    _jspx_parent = headerLinksTag.getParent();
                                    headerLinksTag.release();

                                    out.print("\r\n    ");

                                    if (tableTag == null) {
                                        tableTag = new TableTag();
                                    }

                                    tableTag.setPageContext(pageContext);
                                    // The table's parent is the page tag, not the header links
                                    // tag, which was released just above.
                                    tableTag.setParent(pageTag);
                                    _jspx_parent = tableTag;
                                    // The sort key names the first column. Renaming it in one
                                    // place alone would break the sort order or leave rows
                                    // unsorted.
                                    tableTag.setSort(StringUtils.valueOf("PublicId"));

                                    int tableStart = tableTag.doStartTag();
                                    if (tableStart == BodyTag.EVAL_BODY_BUFFERED) {
                                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }

                                    // The five columns are written inside the table body, so they
                                    // are repeated as a group for each pass the table tag asks for
                                    // with EVAL_BODY_AGAIN.
                                    if (tableStart != Tag.SKIP_BODY) {
                                        do {
                                            out.print("\r\n      ");

                                            if (columnTag == null) {
                                                columnTag = new ColumnTag();
                                            }

                                            columnTag.setPageContext(pageContext);
                                            columnTag.setParent(tableTag);
                                            _jspx_parent = columnTag;
                                            // The columns are declared in display order. The first
                                            // five attributes set the table's column order from
                                            // left to right. The first shows an entry with no
                                            // public id by its name, as its display name does,
                                            // and sorts it there, without setting it on the entry.
                                            columnTag.setName(StringUtils.valueOf("PublicId"));
                                            // Only this first column sets a name and a label id;
                                            // the four below set only the attribute.
                                            columnTag.setLabelId(StringUtils.valueOf("XMLEntitySpecRegistryEntry.label.PublicId"));
                                            columnTag.setAttribute(StringUtils.valueOf("PublicId+Name"));

                                            if (columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }

                                            // Every column follows the same end-of-tag rule: on
                                            // SKIP_PAGE the column and its ancestors up to the
                                            // action tag are released and the page stops.
                                            if (columnTag.doEndTag() == Tag.SKIP_PAGE) {
                                                _jspx_parent = null;
                                                _releaseTags(columnTag);
                                                return;
                                            }

                                            _jspx_parent = columnTag.getParent();
                                            // The same ColumnTag instance is released here and
                                            // then reconfigured for the next column, so the
                                            // columns are processed strictly one after another.
                                            columnTag.release();

                                            out.print("\r\n      ");

                                            if (columnTag == null) {
                                                columnTag = new ColumnTag();
                                            }

                                            // Page context and parent are set again because
                                            // release came between the two uses of this handler.
                                            columnTag.setPageContext(pageContext);
                                            columnTag.setParent(tableTag);
                                            _jspx_parent = columnTag;
                                            // Only setAttribute is called for this column, so name
                                            // and label id are left in whatever state release()
                                            // put them in.
                                            columnTag.setAttribute(StringUtils.valueOf("SystemId"));

                                            if (columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }

                                            if (columnTag.doEndTag() == Tag.SKIP_PAGE) {
                                                _jspx_parent = null;
                                                _releaseTags(columnTag);
                                                return;
                                            }

                                            _jspx_parent = columnTag.getParent();
                                            columnTag.release();

                                            out.print("\r\n      ");

                                            if (columnTag == null) {
                                                columnTag = new ColumnTag();
                                            }

                                            columnTag.setPageContext(pageContext);
                                            columnTag.setParent(tableTag);
                                            _jspx_parent = columnTag;
                                            columnTag.setAttribute(StringUtils.valueOf("EntityURI"));

                                            if (columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }

                                            if (columnTag.doEndTag() == Tag.SKIP_PAGE) {
                                                _jspx_parent = null;
                                                _releaseTags(columnTag);
                                                return;
                                            }

                                            _jspx_parent = columnTag.getParent();
                                            columnTag.release();

                                            out.print("\r\n      ");

                                            if (columnTag == null) {
                                                columnTag = new ColumnTag();
                                            }

                                            columnTag.setPageContext(pageContext);
                                            columnTag.setParent(tableTag);
                                            _jspx_parent = columnTag;
                                            columnTag.setAttribute(StringUtils.valueOf("WhenToCache"));

                                            if (columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }

                                            if (columnTag.doEndTag() == Tag.SKIP_PAGE) {
                                                _jspx_parent = null;
                                                _releaseTags(columnTag);
                                                return;
                                            }

                                            _jspx_parent = columnTag.getParent();
                                            columnTag.release();

                                            out.print("\r\n      ");

                                            if (columnTag == null) {
                                                columnTag = new ColumnTag();
                                            }

                                            columnTag.setPageContext(pageContext);
                                            columnTag.setParent(tableTag);
                                            _jspx_parent = columnTag;
                                            columnTag.setAttribute(StringUtils.valueOf("CacheTimeoutInterval"));

                                            if (columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }

                                            if (columnTag.doEndTag() == Tag.SKIP_PAGE) {
                                                _jspx_parent = null;
                                                _releaseTags(columnTag);
                                                return;
                                            }

                                            _jspx_parent = columnTag.getParent();
                                            columnTag.release();

                                            // Written after the last column on each pass, before
                                            // the table tag decides through doAfterBody whether to
                                            // repeat its body.
                                            out.print("\r\n    ");
                                        } while (tableTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    }

                                    // On SKIP_PAGE the table and its ancestors are released;
                                    // otherwise control hands the marker back to the page tag.
                                    if (tableTag.doEndTag() == Tag.SKIP_PAGE) {
                                        _jspx_parent = null;
                                        _releaseTags(tableTag);
                                        return;
                                    }

                                    _jspx_parent = tableTag.getParent();
                                    tableTag.release();

                                    out.print("\r\n  ");
                                } while (pageTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            }

                            // The page tag ends after its body loop; SKIP_PAGE here releases it
                            // with the bean set and action tags above it.
                            if (pageTag.doEndTag() == Tag.SKIP_PAGE) {
                                _jspx_parent = null;
                                _releaseTags(pageTag);
                                return;
                            }

                            _jspx_parent = pageTag.getParent();
                            pageTag.release();

                            out.print("\r\n ");
                        } while (beanSetTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    }

                    // Ending the bean set tag closes the block that used the beans from the
                    // action.
                    if (beanSetTag.doEndTag() == Tag.SKIP_PAGE) {
                        _jspx_parent = null;
                        _releaseTags(beanSetTag);
                        return;
                    }

                    _jspx_parent = beanSetTag.getParent();
                    beanSetTag.release();

                    out.print("\r\n");
                } while (actionTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
            }

            // The action tag is the outermost handler, so after it ends only the trailing
            // whitespace remains to be written.
            if (actionTag.doEndTag() == Tag.SKIP_PAGE) {
                _jspx_parent = null;
                _releaseTags(actionTag);
                return;
            }

            _jspx_parent = actionTag.getParent();
            actionTag.release();

            action = (ListMBeansAction) pageContext.findAttribute("action");

            out.print("\r\n\r\n\r\n");

        } catch (Throwable E) {

            // Body tags push writers onto the page context; popping until the original writer
            // comes back makes the error output go to the response writer and not to a nested
            // buffer.
            while (out != _jspx_out && out != null) {
                out = pageContext.popBody();
            }

            // Releases the innermost open tag and every ancestor, then hands the exception to the
            // page context, which was created with /common/error.jsp as its error page.
            _releaseTags(_jspx_parent);

            ((PageContextImpl) pageContext).handlePageException(E);
        }
    }

    /**
     * Releases a tag and each ancestor in turn, innermost first; a null argument does nothing.
     */
    private static void _releaseTags(Tag _parent) {

        while (_parent != null) {
            Tag current = _parent;
            // The parent is read before release because release may reset the tag's state, parent
            // link included.
            _parent = _parent.getParent();

            try {
                // Exceptions from one release are swallowed so the tags above it are still
                // released.
                current.release();
            } catch (Exception IGNORE) {
            }
        }
    }

    /**
     * Static form of the staleness check that uses the StaleChecker passed in by the caller
     * instead of the servlet context, so it works without a servlet instance.
     */
    public static boolean _staticIsStale(StaleChecker cache) {
        if (cache.isResourceStale("/domain/XMLEntitySpecRegistryEntryTable.jsp", 1077838323343L, "7.0.5.0",
                "America/Los_Angeles")) {
            return true;
        }

        return false;
    }
}
