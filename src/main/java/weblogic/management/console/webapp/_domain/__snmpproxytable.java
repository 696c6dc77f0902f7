/*
 * Renders a console page that lists SNMPProxyMBean beans in a table with Name, Port, OidRoot,
 * Community and Timeout columns, topped by header links holding a create link. An action tag first
 * makes a ListMBeansAction available under the page attribute "action". A bean-set tag then
 * declares that action's beans with the SNMPProxyMBean class, and a page tag wraps the header
 * links and the table. Each tag is driven through the JSP tag lifecycle in nesting order, while
 * one local tracks the innermost open tag. On an exception or a SKIP_PAGE end result, that tag and
 * every ancestor is released. A static check reports whether the backing page resource has gone
 * stale.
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
 * Request handler for the SNMP proxy table page; holds no fields, so all per-request tag state
 * lives in locals of _jspService.
 */
public final class __snmpproxytable
    extends JspBase
    implements StaleIndicator
{
    /**
     * Requires the servlet context to implement StaleChecker; if it does not, the cast throws
     * ClassCastException. The real test is delegated to _staticIsStale so it can also be run
     * without an instance.
     */
    public boolean _isStale() {
        return _staticIsStale((StaleChecker) getServletConfig()
            .getServletContext());
    }

    /**
     * Writes the page by opening each tag, looping its body while doAfterBody asks for
     * EVAL_BODY_AGAIN, then closing it, from the outer action tag down to the five column tags.
     * Any Throwable from the body is routed to the page context's exception handling.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

        this.getServletConfig()
            .getServletContext();
        // Always points at the innermost tag that is open, so the catch block can release it and
        // walk up through its parents; it moves back to the parent each time a tag closes.
        Tag dummyTag = null;
        int __eoc = 0;
        int __eoc1 = 0;
        int __eoc2 = 0;
        int __eoc3 = 0;
        int __eoc4 = 0;
        ActionTag action_2 = null;
        CreateLinkTag createLink_3 = null;
        DeclareBeanSetTag beans_4 = null;
        HeaderLinksTag headerLinks_5 = null;
        TableTag table_6 = null;
        PageTag page_7 = null;
        ColumnTag column_8 = null;
        __snmpproxytable _jsp = this;
        // Error page "/common/error.jsp", session required, an 8192-byte buffer and autoFlush on.
        // The context must exist before any tag, because every tag receives it through
        // setPageContext.
        final PageContext pageContext = JspFactory
            .getDefaultFactory()
            .getPageContext(this, request, response,
                "/common/error.jsp", true,
                8192, true);
        JspWriter out = pageContext.getOut();
        // Keeps the top-level writer so the catch block can pop any body writers that tags pushed
        // and get back to it.
        JspWriter out2 = out;
        // Creates a session if the request has none, matching the session flag passed to
        // getPageContext.
        request.getSession(true);
        try {
            out.print("\r\n\r\n\r\n");
            Object root = null;
            // The tag locals start as null, so these checks create a fresh tag for each request;
            // they only let an instance be reused where one variable serves several tags, as with
            // column_8.
            if (action_2 == null) {
                action_2 = new ActionTag();
            }
            action_2.setPageContext(pageContext);
            // A null parent marks the action tag as the outermost tag of the page.
            action_2.setParent(null);
            dummyTag = action_2;
            // The id "action" is the name later looked up with findAttribute to fetch the
            // ListMBeansAction instance.
            action_2.setId(StringUtils.valueOf("action"));
            action_2
                .setClass(StringUtils
                    .valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
            // The result decides whether the body runs. None of these tag classes implement
            // BodyTag, so EVAL_BODY_BUFFERED is rejected with a JspTagException.
            int __eval_action_2 = action_2.doStartTag();
            if (__eval_action_2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException(
                    "Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            ListMBeansAction action = (ListMBeansAction) pageContext
                .findAttribute("action");
            // With SKIP_BODY the loop is skipped and control goes straight to doEndTag.
            if (__eval_action_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                // Runs at least once, then again each time action_2.doAfterBody returns
                // EVAL_BODY_AGAIN; the bean lookup is repeated inside so each pass sees the
                // current attribute value.
                do {
                    // tag[start]
                    ListMBeansAction action1 = (ListMBeansAction) pageContext
                        .findAttribute("action");
                    out.print("\r\n ");
                    if (beans_4 == null) {
                        beans_4 = new DeclareBeanSetTag();
                    }
                    beans_4.setPageContext(pageContext);
                    // Setting the enclosing tag as parent lets nested tags find their ancestors
                    // and lets _releaseTags walk the chain upward.
                    beans_4.setParent(action_2);
                    dummyTag = beans_4;

                    // If no scope holds an attribute named "action", action1 is null and this call
                    // throws NullPointerException, which the catch block hands to the error
                    // handling.
                    beans_4.setBeans(action1.getBeans());
                    beans_4.setClass(StringUtils
                        .valueOf("weblogic.management.configuration.SNMPProxyMBean"));
                    // Same start-result rule as the action tag: buffered evaluation is refused,
                    // SKIP_BODY bypasses the body.
                    int __eval_beans_4 = beans_4.doStartTag();
                    if (__eval_beans_4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException(
                            "Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }

                    if (__eval_beans_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        do {
                            out.print("\r\n  ");
                            if (page_7 == null) {
                                page_7 = new PageTag();
                            }
                            page_7.setPageContext(pageContext);
                            // The page tag sits inside the bean-set tag, so on release the chain
                            // runs page_7, beans_4, action_2.
                            page_7.setParent(beans_4);
                            dummyTag = page_7;

                            int __eval_page_7 = page_7.doStartTag();
                            if (__eval_page_7 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException(
                                    "Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }

                            if (__eval_page_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                do {
                                    out.print("\r\n    ");
                                    if (headerLinks_5 == null) {
                                        headerLinks_5 = new HeaderLinksTag();
                                    }
                                    headerLinks_5.setPageContext(pageContext);
                                    // Header links are the first child of the page tag; the table
                                    // below is their sibling with the same parent.
                                    headerLinks_5.setParent(page_7);
                                    dummyTag = headerLinks_5;

                                    int __eval_headerLinks_5 = headerLinks_5
                                        .doStartTag();
                                    if (__eval_headerLinks_5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                        throw new JspTagException(
                                            "Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }

                                    if (__eval_headerLinks_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                        do {
                                            // The create link is rebuilt on every pass of the
                                            // header links loop and always released at its end, so
                                            // each pass starts from a fresh configuration.
                                            if (createLink_3 == null) {
                                                createLink_3 = new CreateLinkTag();
                                            }
                                            createLink_3.setPageContext(pageContext);
                                            createLink_3.setParent(headerLinks_5);
                                            dummyTag = createLink_3;

                                            // Only the buffered case is checked because the create
                                            // link has no body in this page; any other start
                                            // result just leads to its end tag.
                                            if (createLink_3.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException(
                                                    "Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            // end tag
                                            if (createLink_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                // On SKIP_PAGE the tracker is cleared, the whole
                                                // chain from createLink_3 up to action_2 is
                                                // released, and the rest of the page is not written.
                                                dummyTag = null;

                                                _releaseTags(createLink_3);

                                                return;
                                            }
                                            // After a normal close the tracker moves back to the
                                            // enclosing tag, so a later failure releases from the
                                            // right depth.
                                            dummyTag = createLink_3.getParent();

                                            // Releasing here is what lets the same variable be
                                            // configured again on the next loop pass.
                                            createLink_3.release();
                                            
                                        } while (headerLinks_5.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                                    }

                                    // end tag
                                    if (headerLinks_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        dummyTag = null;

                                        _releaseTags(headerLinks_5);

                                        return;
                                    }
                                    // The tracker returns to page_7 before the table is opened
                                    // under it.
                                    dummyTag = headerLinks_5.getParent();

                                    headerLinks_5.release();
                                    // start tag
                                    out.print("\r\n    ");
                                    // The table is opened only after the header links have fully
                                    // closed, so the two never overlap in the tag chain.
                                    if (table_6 == null) {
                                        table_6 = new TableTag();
                                    }
                                    table_6.setPageContext(pageContext);
                                    table_6.setParent(page_7);
                                    dummyTag = table_6;

                                    // A SKIP_BODY result produces an empty table body with no
                                    // columns written.
                                    int __eval_table_6 = table_6.doStartTag();
                                    if (__eval_table_6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                        throw new JspTagException(
                                            "Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }

                                    if (__eval_table_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                        do {
                                            out.print("\r\n      ");
                                            // One ColumnTag instance serves all five columns.
                                            // After the first, column_8 is no longer null, so the
                                            // same object is reset with setPageContext, setParent
                                            // and setAttribute each time, which depends on release
                                            // having run after the previous column.
                                            if (column_8 == null) {
                                                column_8 = new ColumnTag();
                                            }
                                            column_8.setPageContext(pageContext);
                                            column_8.setParent(table_6);
                                            dummyTag = column_8;

                                            // The attribute names the bean property this column
                                            // shows, here "Name".
                                            column_8
                                                .setAttribute(StringUtils
                                                    .valueOf("Name"));
                                            if (column_8.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException(
                                                    "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            // end tag
                                            if (column_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                dummyTag = null;

                                                _releaseTags(column_8);

                                                return;
                                            }
                                            dummyTag = column_8.getParent();

                                            // Must run before the next column is configured on the
                                            // same object.
                                            column_8.release();
                                            // start tag
                                            out.print(" \r\n      ");
                                            // Never true at this point, since column_8 was set on
                                            // the first column; the existing instance is reused.
                                            if (column_8 == null) {
                                                column_8 = new ColumnTag();
                                            }
                                            column_8.setPageContext(pageContext);
                                            column_8.setParent(table_6);
                                            dummyTag = column_8;

                                            // Second column, bound to the "Port" property.
                                            column_8.setAttribute(StringUtils
                                                .valueOf("Port"));
                                            if (column_8.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException(
                                                    "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            // end tag
                                            if (column_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                dummyTag = null;

                                                _releaseTags(column_8);

                                                return;
                                            }
                                            dummyTag = column_8.getParent();

                                            column_8.release();
                                            // start tag
                                            out.print("\r\n      ");
                                            if (column_8 == null) {
                                                column_8 = new ColumnTag();
                                            }
                                            column_8.setPageContext(pageContext);
                                            column_8.setParent(table_6);
                                            dummyTag = column_8;

                                            // Third column, bound to the "OidRoot" property.
                                            column_8.setAttribute(StringUtils
                                                .valueOf("OidRoot"));
                                            if (column_8.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException(
                                                    "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            // end tag
                                            if (column_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                dummyTag = null;

                                                _releaseTags(column_8);

                                                return;
                                            }
                                            dummyTag = column_8.getParent();

                                            column_8.release();
                                            // start tag
                                            out.print("\r\n      ");
                                            if (column_8 == null) {
                                                column_8 = new ColumnTag();
                                            }
                                            column_8.setPageContext(pageContext);
                                            column_8.setParent(table_6);
                                            dummyTag = column_8;

                                            // Fourth column, bound to the "Community" property.
                                            column_8
                                                .setAttribute(StringUtils
                                                    .valueOf("Community"));
                                            if (column_8.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException(
                                                    "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            // end tag
                                            if (column_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                dummyTag = null;

                                                _releaseTags(column_8);

                                                return;
                                            }
                                            dummyTag = column_8.getParent();

                                            column_8.release();
                                            // start tag
                                            out.print("\r\n      ");
                                            if (column_8 == null) {
                                                column_8 = new ColumnTag();
                                            }
                                            column_8.setPageContext(pageContext);
                                            column_8.setParent(table_6);
                                            dummyTag = column_8;

                                            // Fifth and last column, bound to the "Timeout"
                                            // property.
                                            column_8
                                                .setAttribute(StringUtils
                                                    .valueOf("Timeout"));
                                            if (column_8.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException(
                                                    "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            // end tag
                                            if (column_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                dummyTag = null;

                                                _releaseTags(column_8);

                                                return;
                                            }
                                            dummyTag = column_8.getParent();

                                            column_8.release();
                                            // Each pass of the table body writes all five columns
                                            // again in the same order.
                                            out.print("\r\n    ");
                                        } while (table_6.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                                    }

                                    // end tag
                                    if (table_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        // A SKIP_PAGE from the table releases table_6, page_7,
                                        // beans_4 and action_2, then stops the page.
                                        dummyTag = null;

                                        _releaseTags(table_6);

                                        return;
                                    }
                                    dummyTag = table_6.getParent();

                                    table_6.release();
                                    // Reached only after the table has closed and been released,
                                    // and before page_7.doAfterBody decides whether to repeat.
                                    out.print("\r\n  ");
                                } while (page_7.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                            }

                            // end tag
                            if (page_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                dummyTag = null;

                                _releaseTags(page_7);

                                return;
                            }
                            // The tracker returns to beans_4 once the page tag has ended normally.
                            dummyTag = page_7.getParent();

                            page_7.release();
                            out.print("\r\n ");
                        } while (beans_4.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                    }

                    // end tag
                    if (beans_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        // A SKIP_PAGE here releases the bean-set tag and the action tag above it.
                        dummyTag = null;

                        _releaseTags(beans_4);

                        return;
                    }
                    dummyTag = beans_4.getParent();

                    // Released before action_2.doAfterBody runs, so a repeated action body gets a
                    // reset bean-set tag.
                    beans_4.release();
                    out.print("\r\n");
                } while (action_2.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
            }

            // end tag
            if (action_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                // On SKIP_PAGE from the outermost tag only action_2 is released, since its parent
                // is null.
                dummyTag = null;

                _releaseTags(action_2);

                return;
            }
            // action_2 has a null parent, so the tracker is null again once the last tag closes.
            dummyTag = action_2.getParent();

            action_2.release();
            ListMBeansAction action2 = (ListMBeansAction) pageContext
                .findAttribute("action");
            // Trailing output after every tag has closed.
            out.print("\r\n");
        } catch (Throwable t) {
            // Example: if one tag had pushed a body writer, out differs from out2 and one popBody
            // restores the enclosing writer, which equals out2, so the loop stops.
            while (out != null && out != out2)
                out = pageContext.popBody();
            // Releases the innermost open tag and all its ancestors; with a null tracker nothing
            // is released.
            _releaseTags(dummyTag);
            ((PageContextImpl) pageContext).handlePageException(t);
        }
    }
    // util methods

    private static void _releaseTags(Tag rootTag) {
        // Walks from the given tag up through getParent and calls release on each tag, so one call
        // cleans up a whole nested chain; a null argument does nothing.
        Tag curTag = null;
        Tag parentTag = rootTag;
        while (parentTag != null) {
            curTag = parentTag;
            // The parent is read before release because release may reset the tag's state,
            // including its parent link.
            parentTag = curTag.getParent();
            // Exceptions from one release are swallowed so that the remaining ancestors are still
            // released.
            try {
                curTag.release();
            } catch (Exception exp) {
                
            }
        }
    }

    /**
     * Returns true exactly when the checker reports the page resource stale against the recorded
     * modification time, version string and time zone passed to it; otherwise false.
     */
    public static boolean _staticIsStale(
        StaleChecker checker) {

        long staticLastModified = 0;
        Object object = null;

        // The resource path names the page whose change would make this handler out of date.
        if (checker.isResourceStale("/domain/SNMPProxyTable.jsp",
            1077838321609L, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }

        return false;
    }

}
