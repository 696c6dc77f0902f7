/*
 * Renders the page for "/application/SecurityRoleTable.jsp" by driving a fixed nest of console tag
 * handlers through the standard JSP tag lifecycle. An ActionTag set up with ListMBeansAction
 * publishes an "action" attribute, and its beans go to a DeclareBeanSetTag typed as
 * SecurityRoleMBean. Inside that, a PageTag holds a HeaderLinksTag wrapping a CreateLinkTag, then
 * a TableTag with a "Description" column and a "RoleName" column. The local lastTag always points
 * at the innermost open handler. Early exits on SKIP_PAGE and the catch block both use it to
 * release every still-open handler through _releaseTags.
 */
package weblogic.management.console.webapp._application;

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
 * Acts as a servlet through JspBase, and as a StaleIndicator through the two staleness checks that
 * compare the source resource against constants held in this class.
 */
public final class __securityroletable extends JspBase implements StaleIndicator {
    /**
     * Asks the servlet context, cast to StaleChecker, whether the resource changed, and returns
     * that answer unchanged. If the context does not implement StaleChecker, the cast throws
     * ClassCastException.
     */
    public boolean _isStale() {
        StaleChecker stch = (StaleChecker)getServletConfig()
                .getServletContext();

        Object object = null;
        long resourceLastModified = 0L;

        // The path and constants here must match those in _staticIsStale, so both checks give the
        // same answer for the same checker.
        if (stch.isResourceStale("/application/SecurityRoleTable.jsp",
                1077838320046L, "7.0.5.0", "America/Los_Angeles"))
            return true;
        return false;
    }

    public void _jspService(HttpServletRequest request,
            HttpServletResponse response) throws IOException, ServletException {
        // The config and context are read once per request. Every tag handler receives the page
        // context built from them.
        ServletConfig config = getServletConfig();
        ServletContext application = config.getServletContext();
        Tag lastTag = null;
        int __token = 0;
        int __tagCount = 0;
        int __tagResult = 0;
        // Passed to getPageContext as the output buffer size in characters, so the first 8192
        // characters are buffered before the response is committed.
        int __bufferSize = 8192;
        int __autoflush = 1;

        // Each handler local starts null and is created lazily on first use. If the same element
        // appears again in this request, the same instance is reused with its properties set
        // again; ColumnTag is used this way for both columns.
        ActionTag tag$weblogic$management$console$tags$deprecated$ActionTag$action = null;
        CreateLinkTag tag$weblogic$management$console$tags$deprecated$CreateLinkTag$createLink = null;
        DeclareBeanSetTag tag$weblogic$management$console$tags$deprecated$DeclareBeanSetTag$declareBeanSet = null;
        HeaderLinksTag tag$weblogic$management$console$tags$HeaderLinksTag$headerLinks = null;
        TableTag tag$weblogic$management$console$tags$table$TableTag$table = null;
        PageTag tag$weblogic$management$console$tags$deprecated$PageTag$page = null;
        ColumnTag tag$weblogic$management$console$tags$table$ColumnTag$column_ = null;

        __securityroletable __page = this;
        JspFactory _jspxFactory = JspFactory.getDefaultFactory();
        // By the JspFactory contract, the arguments are: "/common/error.jsp" as the error page,
        // true for needing a session, the buffer size, and true for autoflush. Exceptions passed
        // to handlePageException go to that error page.
        PageContext pageContext = _jspxFactory.getPageContext(this, request,
                response, "/common/error.jsp", true, __bufferSize,
                true);
        // out may be replaced by body writers pushed while tags run. The original writer is kept
        // so the catch block knows how far to pop.
        JspWriter out = pageContext.getOut();
        JspWriter _originalOut = out;
        // getSession(true) creates an HTTP session if the request has none, so a session exists
        // before any tag runs.
        final HttpSession session = request.getSession(true);

        try {

            // Template text is written as-is between tags. These CR-LF runs are the whitespace of
            // the page source.
            out.print("\r\n\r\n\r\n");
            // Holds the page-context attribute "action". findAttribute searches the page, request,
            // session and application scopes in that order, and the cast yields null if no scope
            // holds the attribute.
            ListMBeansAction action;
            action = null;
            // The handler is created only if this request has not made one yet; setPageContext
            // must come before any other setter or lifecycle call.
            if (tag$weblogic$management$console$tags$deprecated$ActionTag$action == null) {
                tag$weblogic$management$console$tags$deprecated$ActionTag$action = new ActionTag();
            }
            tag$weblogic$management$console$tags$deprecated$ActionTag$action
                    .setPageContext(pageContext);
            // A null parent makes this the outermost handler, so walking getParent from any nested
            // tag ends here.
            tag$weblogic$management$console$tags$deprecated$ActionTag$action
                    .setParent(null);
            // From this point, an exception releases the ActionTag through the catch block.
            lastTag = tag$weblogic$management$console$tags$deprecated$ActionTag$action;
            // The id "action" matches the attribute name read back with findAttribute right after
            // doStartTag.
            tag$weblogic$management$console$tags$deprecated$ActionTag$action
                    .setId(StringUtils.valueOf("action"));
            tag$weblogic$management$console$tags$deprecated$ActionTag$action
                    .setClass(StringUtils
                            .valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
            // None of these handlers gets a body writer pushed, so a start result of
            // EVAL_BODY_BUFFERED is rejected with a JspTagException. Only SKIP_BODY, or a value
            // meaning "evaluate the body", is accepted.
            __tagResult = tag$weblogic$management$console$tags$deprecated$ActionTag$action
                    .doStartTag();
            if (__tagResult == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException(
                        "Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            // Read after doStartTag, so any attribute the tag set up at start is seen here.
            action = (ListMBeansAction) pageContext.findAttribute("action");
            // The body runs only if the start result is not SKIP_BODY. The do-while runs it once,
            // then again each time doAfterBody returns EVAL_BODY_AGAIN.
            if (__tagResult != Tag.SKIP_BODY) {
                do {
                    // Read again on every pass, so a value the tag changes between iterations is
                    // picked up. If the attribute is absent, action is null and the getBeans call
                    // below throws a NullPointerException, which the catch block sends to the
                    // error page.
                    action = (ListMBeansAction) pageContext.findAttribute("action");
                    out.print("\r\n");
                    if (tag$weblogic$management$console$tags$deprecated$DeclareBeanSetTag$declareBeanSet == null) {
                        tag$weblogic$management$console$tags$deprecated$DeclareBeanSetTag$declareBeanSet = new DeclareBeanSetTag();
                    }
                    tag$weblogic$management$console$tags$deprecated$DeclareBeanSetTag$declareBeanSet
                            .setPageContext(pageContext);
                    // Parenting the handler to the ActionTag lets nested handlers reach it through
                    // getParent.
                    tag$weblogic$management$console$tags$deprecated$DeclareBeanSetTag$declareBeanSet
                            .setParent(tag$weblogic$management$console$tags$deprecated$ActionTag$action);
                    lastTag = tag$weblogic$management$console$tags$deprecated$DeclareBeanSetTag$declareBeanSet;
                    // The bean set comes from the action's getBeans at this moment; the class name
                    // set next is the bean type, given as a string.
                    tag$weblogic$management$console$tags$deprecated$DeclareBeanSetTag$declareBeanSet
                            .setBeans(action.getBeans());
                    tag$weblogic$management$console$tags$deprecated$DeclareBeanSetTag$declareBeanSet
                            .setClass(StringUtils
                                    .valueOf("weblogic.management.descriptors.application.SecurityRoleMBean"));
                    __tagResult = tag$weblogic$management$console$tags$deprecated$DeclareBeanSetTag$declareBeanSet
                            .doStartTag();
                    if (__tagResult == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException(
                                "Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    // Same start-result rule as the outer tag. The PageTag and everything under it
                    // run once per pass of this loop.
                    if (__tagResult != Tag.SKIP_BODY) {
                        do {
                            out.print("\r\n");
                            if (tag$weblogic$management$console$tags$deprecated$PageTag$page == null) {
                                tag$weblogic$management$console$tags$deprecated$PageTag$page = new PageTag();
                            }
                            tag$weblogic$management$console$tags$deprecated$PageTag$page
                                    .setPageContext(pageContext);
                            // The PageTag's parent is the DeclareBeanSetTag, giving the chain
                            // PageTag, DeclareBeanSetTag, ActionTag for the release walk.
                            tag$weblogic$management$console$tags$deprecated$PageTag$page
                                    .setParent(tag$weblogic$management$console$tags$deprecated$DeclareBeanSetTag$declareBeanSet);
                            lastTag = tag$weblogic$management$console$tags$deprecated$PageTag$page;
                            __tagResult = tag$weblogic$management$console$tags$deprecated$PageTag$page
                                    .doStartTag();
                            if (__tagResult == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException(
                                        "Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (__tagResult != Tag.SKIP_BODY) {
                                do {
                                    // HeaderLinksTag and TableTag are siblings: both are parented
                                    // to the PageTag and run in that order within each PageTag
                                    // pass.
                                    if (tag$weblogic$management$console$tags$HeaderLinksTag$headerLinks == null) {
                                        tag$weblogic$management$console$tags$HeaderLinksTag$headerLinks = new HeaderLinksTag();
                                    }
                                    tag$weblogic$management$console$tags$HeaderLinksTag$headerLinks
                                            .setPageContext(pageContext);
                                    tag$weblogic$management$console$tags$HeaderLinksTag$headerLinks
                                            .setParent(tag$weblogic$management$console$tags$deprecated$PageTag$page);
                                    lastTag = tag$weblogic$management$console$tags$HeaderLinksTag$headerLinks;
                                    __tagResult = tag$weblogic$management$console$tags$HeaderLinksTag$headerLinks
                                            .doStartTag();
                                    if (__tagResult == BodyTag.EVAL_BODY_BUFFERED) {
                                        throw new JspTagException(
                                                "Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }
                                    if (__tagResult != Tag.SKIP_BODY) {
                                        do {
                                            // CreateLinkTag sets no attributes and has no body.
                                            // After the buffered-result check, doEndTag is called
                                            // straight away whatever doStartTag returned.
                                            if (tag$weblogic$management$console$tags$deprecated$CreateLinkTag$createLink == null) {
                                                tag$weblogic$management$console$tags$deprecated$CreateLinkTag$createLink = new CreateLinkTag();
                                            }
                                            tag$weblogic$management$console$tags$deprecated$CreateLinkTag$createLink
                                                    .setPageContext(pageContext);
                                            tag$weblogic$management$console$tags$deprecated$CreateLinkTag$createLink
                                                    .setParent(tag$weblogic$management$console$tags$HeaderLinksTag$headerLinks);
                                            lastTag = tag$weblogic$management$console$tags$deprecated$CreateLinkTag$createLink;
                                            __tagResult = tag$weblogic$management$console$tags$deprecated$CreateLinkTag$createLink
                                                    .doStartTag();
                                            if (__tagResult == BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException(
                                                        "Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            // If doEndTag returns SKIP_PAGE, _releaseTags frees
                                            // this handler and every ancestor, then the method
                                            // returns without writing the rest of the page. From
                                            // CreateLinkTag, that is five releases: CreateLinkTag,
                                            // HeaderLinksTag, PageTag, DeclareBeanSetTag and
                                            // ActionTag.
                                            __tagCount = tag$weblogic$management$console$tags$deprecated$CreateLinkTag$createLink
                                                    .doEndTag();
                                            if (__tagCount == Tag.SKIP_PAGE) {
                                                lastTag = null;
                                                _releaseTags(
                                                        tag$weblogic$management$console$tags$deprecated$CreateLinkTag$createLink);
                                                return;
                                            }
                                            // On a normal end, lastTag first moves up to the
                                            // parent, then the handler is released. This way a
                                            // later exception never releases an already-closed
                                            // handler a second time.
                                            lastTag = tag$weblogic$management$console$tags$deprecated$CreateLinkTag$createLink
                                                    .getParent();
                                            tag$weblogic$management$console$tags$deprecated$CreateLinkTag$createLink
                                                    .release();
                                            } while (tag$weblogic$management$console$tags$HeaderLinksTag$headerLinks
                                                    .doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    }
                                    // HeaderLinksTag is closed only after its loop ends, that is,
                                    // once doAfterBody stops returning EVAL_BODY_AGAIN.
                                    __tagCount = tag$weblogic$management$console$tags$HeaderLinksTag$headerLinks
                                            .doEndTag();
                                    if (__tagCount == Tag.SKIP_PAGE) {
                                        lastTag = null;
                                        _releaseTags(
                                                tag$weblogic$management$console$tags$HeaderLinksTag$headerLinks);
                                        return;
                                    }
                                    lastTag = tag$weblogic$management$console$tags$HeaderLinksTag$headerLinks
                                            .getParent();
                                    tag$weblogic$management$console$tags$HeaderLinksTag$headerLinks
                                            .release();
                                    out.print("\r\n  ");
                                    // The table opens only after the header links are fully
                                    // released; at this point lastTag is the PageTag again.
                                    if (tag$weblogic$management$console$tags$table$TableTag$table == null) {
                                        tag$weblogic$management$console$tags$table$TableTag$table = new TableTag();
                                    }
                                    tag$weblogic$management$console$tags$table$TableTag$table
                                            .setPageContext(pageContext);
                                    tag$weblogic$management$console$tags$table$TableTag$table
                                            .setParent(tag$weblogic$management$console$tags$deprecated$PageTag$page);
                                    lastTag = tag$weblogic$management$console$tags$table$TableTag$table;
                                    __tagResult = tag$weblogic$management$console$tags$table$TableTag$table
                                            .doStartTag();
                                    if (__tagResult == BodyTag.EVAL_BODY_BUFFERED) {
                                        throw new JspTagException(
                                                "Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }
                                    // Each table pass renders both columns in order, "Description"
                                    // then "RoleName". The table decides how many passes there are
                                    // through doAfterBody.
                                    if (__tagResult != Tag.SKIP_BODY) {
                                        do {
                                            out.print("\r\n    ");
                                            // The first column handler of the pass. Within one
                                            // request, this null check succeeds only the first
                                            // time, because the variable keeps the instance after
                                            // release.
                                            if (tag$weblogic$management$console$tags$table$ColumnTag$column_ == null) {
                                                tag$weblogic$management$console$tags$table$ColumnTag$column_ = new ColumnTag();
                                            }
                                            tag$weblogic$management$console$tags$table$ColumnTag$column_
                                                    .setPageContext(pageContext);
                                            tag$weblogic$management$console$tags$table$ColumnTag$column_
                                                    .setParent(tag$weblogic$management$console$tags$table$TableTag$table);
                                            lastTag = tag$weblogic$management$console$tags$table$ColumnTag$column_;
                                            // Each column is chosen only by the bean attribute
                                            // name given here; nothing else is set on it.
                                            tag$weblogic$management$console$tags$table$ColumnTag$column_
                                                    .setAttribute(StringUtils
                                                            .valueOf("Description"));
                                            __tagResult = tag$weblogic$management$console$tags$table$ColumnTag$column_
                                                    .doStartTag();
                                            if (__tagResult == BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException(
                                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            // Columns have no body, so doEndTag follows the start
                                            // check directly. SKIP_PAGE here releases the column,
                                            // the table, the PageTag, the DeclareBeanSetTag and
                                            // the ActionTag.
                                            __tagCount = tag$weblogic$management$console$tags$table$ColumnTag$column_
                                                    .doEndTag();
                                            if (__tagCount == Tag.SKIP_PAGE) {
                                                lastTag = null;
                                                _releaseTags(
                                                        tag$weblogic$management$console$tags$table$ColumnTag$column_);
                                                return;
                                            }
                                            lastTag = tag$weblogic$management$console$tags$table$ColumnTag$column_
                                                    .getParent();
                                            tag$weblogic$management$console$tags$table$ColumnTag$column_
                                                    .release();
                                            out.print("\r\n    ");
                                            // This reuses the instance just released for the
                                            // "Description" column. setPageContext, setParent and
                                            // setAttribute are called again, so no state from the
                                            // first column is relied on.
                                            if (tag$weblogic$management$console$tags$table$ColumnTag$column_ == null) {
                                                tag$weblogic$management$console$tags$table$ColumnTag$column_ = new ColumnTag();
                                            }
                                            tag$weblogic$management$console$tags$table$ColumnTag$column_
                                                    .setPageContext(pageContext);
                                            tag$weblogic$management$console$tags$table$ColumnTag$column_
                                                    .setParent(tag$weblogic$management$console$tags$table$TableTag$table);
                                            lastTag = tag$weblogic$management$console$tags$table$ColumnTag$column_;
                                            // The second column shows the "RoleName" attribute.
                                            // The order of these two blocks sets the column order.
                                            tag$weblogic$management$console$tags$table$ColumnTag$column_
                                                    .setAttribute(StringUtils
                                                            .valueOf("RoleName"));
                                            __tagResult = tag$weblogic$management$console$tags$table$ColumnTag$column_
                                                    .doStartTag();
                                            if (__tagResult == BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException(
                                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            // Same end handling as the first column. After a
                                            // normal end, lastTag returns to the TableTag before
                                            // the table's doAfterBody is asked for another pass.
                                            __tagCount = tag$weblogic$management$console$tags$table$ColumnTag$column_
                                                    .doEndTag();
                                            if (__tagCount == Tag.SKIP_PAGE) {
                                                lastTag = null;
                                                _releaseTags(
                                                        tag$weblogic$management$console$tags$table$ColumnTag$column_);
                                                return;
                                            }
                                            lastTag = tag$weblogic$management$console$tags$table$ColumnTag$column_
                                                    .getParent();
                                            tag$weblogic$management$console$tags$table$ColumnTag$column_
                                                    .release();
                                            out.print("\r\n  ");
                                            } while (tag$weblogic$management$console$tags$table$TableTag$table
                                                    .doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                    }
                                    // The table closes after its last pass. On SKIP_PAGE, the
                                    // release walk starts at the table, because both columns are
                                    // already released.
                                    __tagCount = tag$weblogic$management$console$tags$table$TableTag$table
                                            .doEndTag();
                                    if (__tagCount == Tag.SKIP_PAGE) {
                                        lastTag = null;
                                        _releaseTags(
                                                tag$weblogic$management$console$tags$table$TableTag$table);
                                        return;
                                    }
                                    lastTag = tag$weblogic$management$console$tags$table$TableTag$table
                                            .getParent();
                                    // Released before the trailing whitespace and the PageTag's
                                    // doAfterBody call, so a second PageTag pass sets the table up
                                    // from scratch.
                                    tag$weblogic$management$console$tags$table$TableTag$table
                                            .release();
                                    out.print("\r\n  ");
                                    } while (tag$weblogic$management$console$tags$deprecated$PageTag$page
                                            .doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            }
                            // The PageTag ends after its loop. On a normal end, lastTag becomes
                            // the DeclareBeanSetTag.
                            __tagCount = tag$weblogic$management$console$tags$deprecated$PageTag$page
                                    .doEndTag();
                            if (__tagCount == Tag.SKIP_PAGE) {
                                lastTag = null;
                                _releaseTags(
                                        tag$weblogic$management$console$tags$deprecated$PageTag$page);
                                return;
                            }
                            lastTag = tag$weblogic$management$console$tags$deprecated$PageTag$page
                                    .getParent();
                            tag$weblogic$management$console$tags$deprecated$PageTag$page
                                    .release();
                            out.print("\r\n\r\n");
                            } while (tag$weblogic$management$console$tags$deprecated$DeclareBeanSetTag$declareBeanSet
                                    .doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    }
                    // The DeclareBeanSetTag ends after all of its passes. Each pass ran a full
                    // PageTag lifecycle.
                    __tagCount = tag$weblogic$management$console$tags$deprecated$DeclareBeanSetTag$declareBeanSet
                            .doEndTag();
                    if (__tagCount == Tag.SKIP_PAGE) {
                        lastTag = null;
                        _releaseTags(
                                tag$weblogic$management$console$tags$deprecated$DeclareBeanSetTag$declareBeanSet);
                        return;
                    }
                    lastTag = tag$weblogic$management$console$tags$deprecated$DeclareBeanSetTag$declareBeanSet
                            .getParent();
                    tag$weblogic$management$console$tags$deprecated$DeclareBeanSetTag$declareBeanSet
                            .release();
                    out.print("\r\n");
                    } while (tag$weblogic$management$console$tags$deprecated$ActionTag$action
                            .doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
            }
            // The outermost end. Its parent is null, so after a normal end lastTag is null and no
            // handler is left for the catch block to release.
            __tagCount = tag$weblogic$management$console$tags$deprecated$ActionTag$action
                    .doEndTag();
            if (__tagCount == Tag.SKIP_PAGE) {
                lastTag = null;
                _releaseTags(
                        tag$weblogic$management$console$tags$deprecated$ActionTag$action);
                return;
            }
            lastTag = tag$weblogic$management$console$tags$deprecated$ActionTag$action
                    .getParent();
            tag$weblogic$management$console$tags$deprecated$ActionTag$action
                    .release();
            // Read one last time after the ActionTag is released. Nothing after this line uses it.
            action = (ListMBeansAction) pageContext.findAttribute("action");
            out.print("\r\n");

        }
        catch (Throwable __t) {
            // unwind any body writers pushed by tags back to the page writer
            while (out != null && out != _originalOut) {
                // popBody returns the enclosing writer, so the loop stops once out is back to the
                // page writer. It also stops if out is null.
                out = pageContext.popBody();
            }
            // Releases only the handlers still open when the throw happened. For example, an
            // exception inside the "RoleName" column releases the column, the table, the PageTag,
            // the DeclareBeanSetTag and the ActionTag, in that order.
            _releaseTags(lastTag);
            ((PageContextImpl) pageContext).handlePageException(__t);
        }
    }

    /**
     * Walks from the given handler up through getParent, releasing each handler on the way. A null
     * argument does nothing.
     */
    private static void _releaseTags(Tag lastTag) {
        while (lastTag != null) {
            Tag tagToRelease = lastTag;
            // The parent is read before release is called, because release may reset the handler's
            // state, including its parent link.
            lastTag = lastTag.getParent();
            try {
                // Any exception from one release is swallowed, so the walk still reaches and
                // releases every ancestor.
                tagToRelease.release();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Lets a caller with only a StaleChecker, and no instance of this page, ask the same question
     * as _isStale.
     */
    public static boolean _staticIsStale(StaleChecker stch) {
        Object object = null;
        long resourceLastModified = 0L;
        // Uses the same path and constants as _isStale; a change to one must be made to the other.
        if (stch.isResourceStale("/application/SecurityRoleTable.jsp",
                1077838320046L, "7.0.5.0", "America/Los_Angeles"))
            return true;
        return false;
    }
}
