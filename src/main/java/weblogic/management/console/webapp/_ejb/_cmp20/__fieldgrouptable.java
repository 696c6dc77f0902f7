/*
 * Renders an administration console page that lists field group MBeans in a table with GroupName,
 * CMPFields and CMRFields columns. _jspService drives a fixed nesting of tag handlers. An
 * ActionTag publishes a ListMBeansAction as the "action" attribute, and a DeclareBeanSetTag takes
 * that action's beans. A PageTag then wraps the header links and the table. Each tag is given its
 * page context and parent, started, has its body looped while doAfterBody asks for another pass,
 * and is then ended and released. The local currentTag tracks the innermost open tag, so that on
 * any throwable _releaseTags can release it and its ancestors before the error goes to the page
 * context.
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
 * Page servlet that also implements StaleIndicator, so callers can ask whether the page's source
 * resource has changed.
 */
public final class __fieldgrouptable extends JspBase implements StaleIndicator {

    /**
     * Answers by casting the servlet context to StaleChecker and asking about the page's resource
     * path with fixed arguments. A context that is not a StaleChecker makes the cast throw
     * ClassCastException.
     */
    public boolean _isStale() {
        StaleChecker sc = (StaleChecker) getServletConfig().getServletContext();

        Object deps = null;
        long lastModified = 0L;

        // determine if source is more recent than class
        if (sc.isResourceStale("/ejb/cmp20/FieldGroupTable.jsp",
              1077838323703L, "7.0.5.0",
              "America/Los_Angeles"))
            return true;

        // Staleness rests on this one resource only; no other dependency is checked.
        return false; // not stale if we get to here
    }

    /**
     * Writes the whole page for one request. A SKIP_PAGE result from any doEndTag releases that
     * tag and its ancestors and returns at once, leaving the rest of the page unwritten. Any
     * throwable, including a failed cast or a null action, is handed to the page context's error
     * handling.
     */
    public void _jspService (HttpServletRequest request, HttpServletResponse response)
          throws IOException, ServletException {

        getServletConfig().getServletContext();

        // the tag currently being processed, released on error
        Tag currentTag = null;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        ActionTag actionTag = null;
        CreateLinkTag createLinkTag = null;
        DeclareBeanSetTag declareBeanSetTag = null;
        HeaderLinksTag headerLinksTag = null;
        TableTag tableTag = null;
        PageTag pageTag = null;
        ColumnTag columnTag = null;
        __fieldgrouptable page = this;

        JspFactory _factory = JspFactory.getDefaultFactory();
        // Page context with error page "/common/error.jsp", a session required, an 8192-byte
        // buffer and autoflush on; exceptions passed to handlePageException are sent to that error
        // page.
        PageContext pageContext = _factory.getPageContext(this, request, response,
                "/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        // jspw keeps the top-level writer so the catch block can unwind any body writers pushed
        // above it.
        JspWriter jspw = out;

        // Creates a session if the request has none, matching the session-required page context.
        request.getSession(true);
        try {
            out.print("\r\n\r\n\r\n");
            Object nullObject = null;

            // Each tag handler is created once per request and reused; every use resets its page
            // context and parent before doStartTag.
            if (actionTag == null) {
                actionTag = new ActionTag();
            }
            actionTag.setPageContext(pageContext);
            actionTag.setParent(null);
            currentTag = actionTag;
            // The id "action" is the attribute name read back by findAttribute below, and the
            // class string names ListMBeansAction, the type that attribute is cast to.
            actionTag.setId(StringUtils.valueOf("action"));
            actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
            int actionStart = actionTag.doStartTag();
            // None of these tag classes implement BodyTag, so a buffered-body result cannot be
            // honoured. It is turned into a JspTagException, which the catch block routes to the
            // error page.
            if (actionStart == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            // findAttribute searches the page, request, session and application scopes in that
            // order; an attribute of another type makes the cast throw ClassCastException.
            ListMBeansAction action = (ListMBeansAction) pageContext.findAttribute("action");
            // If ActionTag returns SKIP_BODY, the bean set, header links and table are all
            // skipped, leaving only the surrounding line breaks.
            if (actionStart != Tag.SKIP_BODY) { // content body handler
                do {
                    // Looked up again on each pass of the action body, so every iteration sees the
                    // current attribute. If none is set, getBeans below throws
                    // NullPointerException and the page fails into the error page.
                    ListMBeansAction bodyAction = (ListMBeansAction) pageContext.findAttribute("action");
                    out.print("\r\n");

                    if (declareBeanSetTag == null) {
                        declareBeanSetTag = new DeclareBeanSetTag();
                    }
                    declareBeanSetTag.setPageContext(pageContext);
                    declareBeanSetTag.setParent(actionTag);
                    currentTag = declareBeanSetTag;
                    // The bean set comes straight from the action's result and is typed as
                    // FieldGroupMBean by setClass.
                    declareBeanSetTag.setBeans(bodyAction.getBeans());
                    declareBeanSetTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.cmp20.FieldGroupMBean"));
                    int beanSetStart = declareBeanSetTag.doStartTag();
                    if (beanSetStart == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    if (beanSetStart != Tag.SKIP_BODY) { // content body handler
                        do {
                            out.print("\r\n\r\n");

                            if (pageTag == null) {
                                pageTag = new PageTag();
                            }
                            pageTag.setPageContext(pageContext);
                            pageTag.setParent(declareBeanSetTag);
                            currentTag = pageTag;
                            // PageTag is parented to the bean set tag, while the header links and
                            // the table are both parented to PageTag, which makes them siblings
                            // inside the page body.
                            int pageStart = pageTag.doStartTag();
                            if (pageStart == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (pageStart != Tag.SKIP_BODY) { // content body handler
                                do {
                                    if (headerLinksTag == null) {
                                        headerLinksTag = new HeaderLinksTag();
                                    }
                                    headerLinksTag.setPageContext(pageContext);
                                    headerLinksTag.setParent(pageTag);
                                    currentTag = headerLinksTag;
                                    int headerLinksStart = headerLinksTag.doStartTag();
                                    if (headerLinksStart == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                        throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }
                                    if (headerLinksStart != Tag.SKIP_BODY) { // content body handler
                                        do {
                                            if (createLinkTag == null) {
                                                createLinkTag = new CreateLinkTag();
                                            }
                                            createLinkTag.setPageContext(pageContext);
                                            createLinkTag.setParent(headerLinksTag);
                                            currentTag = createLinkTag;
                                            // CreateLinkTag has no body here: its start result is
                                            // checked only for the buffered case, and doEndTag
                                            // follows directly.
                                            if (createLinkTag.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            // On SKIP_PAGE, currentTag is cleared and _releaseTags
                                            // releases this tag and every ancestor. The method
                                            // then returns without writing the rest of the page.
                                            if (createLinkTag.doEndTag() == Tag.SKIP_PAGE) {
                                                currentTag = null;
                                                _releaseTags(createLinkTag);
                                                return;
                                            }
                                            // After a normal end, currentTag moves back to the
                                            // parent before release, so a later failure releases
                                            // only the tags still open.
                                            currentTag = createLinkTag.getParent();
                                            createLinkTag.release();
                                        } while (headerLinksTag.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                                    } // end of begin tag
                                    if (headerLinksTag.doEndTag() == Tag.SKIP_PAGE) {
                                        currentTag = null;
                                        _releaseTags(headerLinksTag);
                                        return;
                                    }
                                    currentTag = headerLinksTag.getParent();
                                    headerLinksTag.release();

                                    out.print("\r\n  ");

                                    if (tableTag == null) {
                                        tableTag = new TableTag();
                                    }
                                    tableTag.setPageContext(pageContext);
                                    // The table is parented to PageTag, not to the header links
                                    // tag, whose work is already finished and released.
                                    tableTag.setParent(pageTag);
                                    currentTag = tableTag;
                                    int tableStart = tableTag.doStartTag();
                                    if (tableStart == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }
                                    if (tableStart != Tag.SKIP_BODY) { // content body handler
                                        do {
                                            out.print("\r\n    ");

                                            // One ColumnTag instance serves all three columns. The
                                            // local variable stays non-null after release(), so
                                            // the null check creates the tag only for the first
                                            // column. setAttribute then switches it from GroupName
                                            // to CMPFields to CMRFields.
                                            if (columnTag == null) {
                                                columnTag = new ColumnTag();
                                            }
                                            columnTag.setPageContext(pageContext);
                                            columnTag.setParent(tableTag);
                                            currentTag = columnTag;
                                            columnTag.setAttribute(StringUtils.valueOf("GroupName"));
                                            if (columnTag.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            if (columnTag.doEndTag() == Tag.SKIP_PAGE) {
                                                currentTag = null;
                                                _releaseTags(columnTag);
                                                return;
                                            }
                                            currentTag = columnTag.getParent();
                                            columnTag.release();

                                            out.print("  \r\n    ");

                                            if (columnTag == null) {
                                                columnTag = new ColumnTag();
                                            }
                                            columnTag.setPageContext(pageContext);
                                            columnTag.setParent(tableTag);
                                            currentTag = columnTag;
                                            columnTag.setAttribute(StringUtils.valueOf("CMPFields"));
                                            if (columnTag.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            if (columnTag.doEndTag() == Tag.SKIP_PAGE) {
                                                currentTag = null;
                                                _releaseTags(columnTag);
                                                return;
                                            }
                                            currentTag = columnTag.getParent();
                                            columnTag.release();

                                            out.print("\r\n    ");

                                            if (columnTag == null) {
                                                columnTag = new ColumnTag();
                                            }
                                            columnTag.setPageContext(pageContext);
                                            columnTag.setParent(tableTag);
                                            currentTag = columnTag;
                                            columnTag.setAttribute(StringUtils.valueOf("CMRFields"));
                                            if (columnTag.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            if (columnTag.doEndTag() == Tag.SKIP_PAGE) {
                                                currentTag = null;
                                                _releaseTags(columnTag);
                                                return;
                                            }
                                            currentTag = columnTag.getParent();
                                            columnTag.release();

                                            // Whether the three columns are emitted more than once
                                            // depends only on TableTag.doAfterBody returning
                                            // EVAL_BODY_AGAIN.
                                            out.print("\r\n  ");
                                        } while (tableTag.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                                    } // end of begin tag
                                    if (tableTag.doEndTag() == Tag.SKIP_PAGE) {
                                        currentTag = null;
                                        _releaseTags(tableTag);
                                        return;
                                    }
                                    currentTag = tableTag.getParent();
                                    tableTag.release();

                                    out.print("\r\n");
                                } while (pageTag.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                            } // end of begin tag
                            // The page body, with its header links and table, repeats while
                            // PageTag.doAfterBody asks for it; a SKIP_PAGE end releases PageTag,
                            // DeclareBeanSetTag and ActionTag.
                            if (pageTag.doEndTag() == Tag.SKIP_PAGE) {
                                currentTag = null;
                                _releaseTags(pageTag);
                                return;
                            }
                            currentTag = pageTag.getParent();
                            pageTag.release();

                            out.print("\r\n ");
                        } while (declareBeanSetTag.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                    } // end of begin tag
                    // Ending the bean set with SKIP_PAGE releases it and ActionTag, and the
                    // trailing line breaks are not written.
                    if (declareBeanSetTag.doEndTag() == Tag.SKIP_PAGE) {
                        currentTag = null;
                        _releaseTags(declareBeanSetTag);
                        return;
                    }
                    currentTag = declareBeanSetTag.getParent();
                    declareBeanSetTag.release();

                    out.print("\r\n");
                } while (actionTag.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
            } // end of begin tag
            // ActionTag was given a null parent, so a SKIP_PAGE end releases only this tag.
            if (actionTag.doEndTag() == Tag.SKIP_PAGE) {
                currentTag = null;
                _releaseTags(actionTag);
                return;
            }
            currentTag = actionTag.getParent();
            actionTag.release();
            ListMBeansAction endAction = (ListMBeansAction) pageContext.findAttribute("action");

            out.print("\r\n");

        } catch (Throwable exc) {
            // Pops body writers pushed by tags until out is the top-level writer again, so the
            // error is reported through the page's own writer.
            for (; out != null && out != jspw; out = pageContext.popBody()) {}
            // Releases the tag open at failure time and its ancestors. For example, a failure in
            // the CMRFields column releases ColumnTag, TableTag, PageTag, DeclareBeanSetTag and
            // ActionTag, in that order, and stops at ActionTag's null parent.
            _releaseTags(currentTag);
            ((PageContextImpl) pageContext).handlePageException(exc);
        }
    }

    /**
     * Walks from a tag up its parent chain and releases each tag; a null argument does nothing.
     */
    private static void _releaseTags(Tag root) {
        Tag next;
        while (root != null) {
            // The parent is read before release, because release may reset the tag's state,
            // including its parent link.
            next = root.getParent();
            // An exception from one release is swallowed, so the tags above it are still released.
            try { root.release(); } catch (Exception _ex) {}
            root = next;
        }
    }

    /**
     * Static form of the staleness check that takes the checker directly, so no servlet instance
     * or config is needed. It uses the same path and fixed arguments as _isStale, so both give the
     * same answer for the same checker.
     */
    public static boolean _staticIsStale(StaleChecker sc) {
        Object deps = null;
        long lastModified = 0L;

        // determine if source is more recent than class
        if (sc.isResourceStale("/ejb/cmp20/FieldGroupTable.jsp",
              1077838323703L, "7.0.5.0",
              "America/Los_Angeles"))
            return true;

        return false; // not stale if we get to here
    }
}
