/*
 * Renders a console page that lists virtual host configuration beans as a table, by driving a
 * fixed nest of custom tag handlers through the standard JSP tag life cycle. An action tag comes
 * first, and its object is read back as the page attribute "action". That object's beans go to a
 * bean-set tag, which wraps a page tag holding a header-links block with a create link and then a
 * table with one column tag per bean attribute. Each handler gets setPageContext and setParent,
 * then doStartTag, a doAfterBody loop, doEndTag and release. A local parent variable tracks the
 * innermost open handler, so the catch block can release the open chain before passing the error
 * on.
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
 * Implements StaleIndicator so the container can ask, through _isStale, whether the
 * /domain/VirtualHostTable.jsp resource is stale according to a StaleChecker.
 */
public final class __virtualhosttable extends JspBase implements StaleIndicator {

    /**
     * Static form of the staleness test, for callers that hold a checker but no instance. It
     * returns exactly the checker's verdict for the fixed resource path, timestamp, version string
     * and time zone ID, so the two branches below amount to returning that boolean.
     */
    public static boolean _staticIsStale(StaleChecker checker) {
        if (!checker.isResourceStale("/domain/VirtualHostTable.jsp", 1077838321765L, "7.0.5.0",
                "America/Los_Angeles")) {
            return false;
        }
        return true;
    }

    /**
     * Instance form of the same test. It obtains the checker by casting the servlet context, so it
     * needs a context that implements StaleChecker and throws ClassCastException otherwise. Its
     * arguments match _staticIsStale and must be kept in step with it, or the two checks can
     * disagree.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker) this.getServletConfig().getServletContext();
        if (!checker.isResourceStale("/domain/VirtualHostTable.jsp", 1077838321765L, "7.0.5.0",
                "America/Los_Angeles")) {
            return false;
        }
        return true;
    }

    /**
     * Writes the page by walking the handler nest depth first: ActionTag wraps DeclareBeanSetTag,
     * which wraps PageTag, which holds HeaderLinksTag (containing CreateLinkTag) followed by
     * TableTag (containing the columns). Each body loop runs unless doStartTag returned SKIP_BODY,
     * and repeats only while doAfterBody returns EVAL_BODY_AGAIN. Any Throwable, including the
     * JspTagException thrown on a buffered-body request, ends in the catch block.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {
        this.getServletConfig().getServletContext();
        // Innermost handler currently open. It is set as each handler starts and put back to that
        // handler's parent once doEndTag returns, so the catch block knows which chain of handlers
        // to release.
        Tag parent = null;

        // Initialize the JSP Tag instances

        int __begin0 = 0;
        // The __begin values hold the doStartTag results that gate each body loop: 4 for
        // ActionTag, 2 for DeclareBeanSetTag, 3 for PageTag, 1 for HeaderLinksTag and 0 for
        // TableTag.
        int __begin1 = 0;
        int __begin2 = 0;
        int __begin3 = 0;
        int __begin4 = 0;
        // Handler references start null and are created on first use. ColumnTag has two slots:
        // __tag6 serves the first four columns and __tag7 all later ones, and each instance is
        // reused after release for the next column.
        ActionTag __tag0 = null;
        CreateLinkTag __tag1 = null;
        DeclareBeanSetTag __tag2 = null;
        HeaderLinksTag __tag3 = null;
        TableTag __tag4 = null;
        PageTag __tag5 = null;
        ColumnTag __tag6 = null;
        ColumnTag __tag7 = null;

        __virtualhosttable page = this;
        // Per JspFactory.getPageContext, the arguments are this servlet, the request and response,
        // "/common/error.jsp" as the error page URL, true to take part in a session, an 8192-byte
        // output buffer and true for autoflush.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Keeps the writer the page started with, so the catch block can pop nested body writers
        // back down to it.
        JspWriter _originalOut = out;
        // Creates an HTTP session if the request has none, matching the page context's request for
        // a session.
        request.getSession(true);

        try {
            // Text between tags is written straight to the page writer; these CRLF and space
            // strings are the page's layout whitespace.
            out.print("\r\n\r\n\r\n");
            // ActionTag
            if (__tag0 == null)
                __tag0 = new ActionTag();
            // Page context and parent are set before any attribute setter or doStartTag, so the
            // handler can reach page scope and its enclosing tags. ActionTag is the outermost
            // handler, hence the null parent.
            __tag0.setPageContext(pageContext);
            __tag0.setParent(null);

            parent = __tag0;
            // The id matches the name read back by findAttribute below, and the class string
            // matches the ListMBeansAction cast there. If the object stored under "action" is of
            // another type, that cast throws ClassCastException into the catch block.
            __tag0.setId(StringUtils.valueOf("action"));
            __tag0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
            // __begin4 keeps ActionTag's start result; SKIP_BODY here skips the whole nest and
            // goes straight to ActionTag's doEndTag.
            __begin4 = __tag0.doStartTag();
            // None of these handlers implement BodyTag, so a buffered body cannot be honoured. The
            // exception thrown here is caught below and handed to the page context's error
            // handling.
            if (__begin4 == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException(
                        "Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            // findAttribute searches page, request, session and application scope in that order
            // and returns null if no attribute named "action" exists. A null passes the cast
            // without error.
            Object __obj0 = pageContext.findAttribute("action");
            ListMBeansAction action = (ListMBeansAction) __obj0;
            while (__begin4 != Tag.SKIP_BODY) {
                // The action is looked up again on each pass of the ActionTag body, so a pass
                // repeated by doAfterBody sees whatever object is bound under "action" at that
                // moment.
                Object __obj1 = pageContext.findAttribute("action");
                ListMBeansAction action_1 = (ListMBeansAction) __obj1;
                out.print("\r\n ");
                // DeclareBeanSetTag
                if (__tag2 == null)
                    __tag2 = new DeclareBeanSetTag();
                __tag2.setPageContext(pageContext);
                // Parent is the ActionTag, so the bean-set handler can reach its enclosing action
                // through getParent.
                __tag2.setParent(__tag0);

                parent = __tag2;
                // Passes the action's beans and the VirtualHostMBean type name to the bean-set
                // handler. If the lookup above returned null, getBeans throws
                // NullPointerException, and the catch block sends it to the error page.
                __tag2.setBeans(action_1.getBeans());
                __tag2.setClass(StringUtils.valueOf("weblogic.management.configuration.VirtualHostMBean"));
                __begin2 = __tag2.doStartTag();
                if (__begin2 == BodyTag.EVAL_BODY_BUFFERED) {
                    throw new JspTagException(
                            "Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }
                // Each pass of the bean-set body opens a fresh PageTag cycle on the same PageTag
                // instance.
                while (__begin2 != Tag.SKIP_BODY) {
                    out.print("\r\n  ");
                    // PageTag
                    if (__tag5 == null)
                        __tag5 = new PageTag();
                    // PageTag gets no attribute setters; only its page context and its link to the
                    // bean-set handler are set.
                    __tag5.setPageContext(pageContext);
                    __tag5.setParent(__tag2);

                    // From here, nested handlers take __tag5 as their parent, so HeaderLinksTag
                    // and TableTag are siblings under PageTag.
                    parent = __tag5;
                    __begin3 = __tag5.doStartTag();
                    if (__begin3 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException(
                                "Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    while (__begin3 != Tag.SKIP_BODY) {
                        out.print("\r\n    ");
                        // HeaderLinksTag
                        if (__tag3 == null)
                            __tag3 = new HeaderLinksTag();
                        __tag3.setPageContext(pageContext);
                        __tag3.setParent(__tag5);

                        parent = __tag3;
                        // HeaderLinksTag's start result in __begin1 decides whether the
                        // create-link block runs at all. doEndTag below is reached either way.
                        __begin1 = __tag3.doStartTag();
                        if (__begin1 == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException(
                                    "Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }
                        // The HeaderLinksTag body holds one CreateLinkTag cycle, run once per
                        // pass.
                        while (__begin1 != Tag.SKIP_BODY) {

                            // CreateLinkTag
                            if (__tag1 == null)
                                __tag1 = new CreateLinkTag();
                            __tag1.setPageContext(pageContext);
                            __tag1.setParent(__tag3);

                            parent = __tag1;
                            // CreateLinkTag gets no attributes and has an empty body. Its start
                            // result is checked only for the buffered case, and doEndTag follows
                            // at once.
                            if (__tag1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException(
                                        "Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            // On SKIP_PAGE, this handler and every ancestor are released through
                            // _releaseTags, and the method returns without writing the rest of the
                            // page. Otherwise parent goes back to the enclosing handler before
                            // this one is released for reuse.
                            if (__tag1.doEndTag() == Tag.SKIP_PAGE) {
                                parent = null;
                                _releaseTags(__tag1);
                                return;
                            } else
                                parent = __tag1.getParent();
                            // Release runs on every normal path. The next use of this instance, on
                            // a later HeaderLinksTag pass, applies setPageContext and setParent
                            // again before starting.
                            __tag1.release();

                            // Any result other than EVAL_BODY_AGAIN, such as SKIP_BODY, ends the
                            // HeaderLinksTag body.
                            if (__tag3.doAfterBody() != IterationTag.EVAL_BODY_AGAIN)
                                break;
                        } // end HeaderLinksTag

                        // After the header block, the same SKIP_PAGE test decides whether TableTag
                        // and everything after it is written at all.
                        if (__tag3.doEndTag() == Tag.SKIP_PAGE) {
                            parent = null;
                            _releaseTags(__tag3);
                            return;
                        } else
                            parent = __tag3.getParent();
                        __tag3.release();

                        out.print("\r\n    ");
                        // TableTag
                        if (__tag4 == null)
                            __tag4 = new TableTag();
                        __tag4.setPageContext(pageContext);
                        // TableTag is attached to PageTag, not HeaderLinksTag, because the header
                        // handler is already closed and parent has been reset before this point.
                        __tag4.setParent(__tag5);

                        parent = __tag4;
                        // If TableTag's doStartTag returns SKIP_BODY, no column handler runs, but
                        // its doEndTag below is still called.
                        __begin0 = __tag4.doStartTag();
                        if (__begin0 == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException(
                                    "Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }
                        // Each pass of the table body emits the same fixed column list. A table
                        // handler that returns EVAL_BODY_AGAIN gets the whole list again.
                        while (__begin0 != Tag.SKIP_BODY) {
                            out.print("\r\n      ");
                            // ColumnTag
                            if (__tag6 == null)
                                __tag6 = new ColumnTag();
                            __tag6.setPageContext(pageContext);
                            __tag6.setParent(__tag4);

                            parent = __tag6;
                            // First column, bean attribute "Name". These blocks run in source
                            // order, so the column handlers see their attribute names in that
                            // order under the same TableTag.
                            __tag6.setAttribute(StringUtils.valueOf("Name"));
                            if (__tag6.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException(
                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            // Column handlers have empty bodies: doStartTag is checked only for
                            // the buffered case, and doEndTag follows immediately, with the same
                            // SKIP_PAGE exit as every other handler.
                            if (__tag6.doEndTag() == Tag.SKIP_PAGE) {
                                parent = null;
                                _releaseTags(__tag6);
                                return;
                            } else
                                parent = __tag6.getParent();
                            __tag6.release();

                            out.print("\r\n      ");
                            // ColumnTag
                            if (__tag6 == null)
                                __tag6 = new ColumnTag();
                            // __tag6 is non-null after the first column, so the released instance
                            // is reused instead of a new ColumnTag being created. Page context and
                            // parent are applied again on each reuse.
                            __tag6.setPageContext(pageContext);
                            __tag6.setParent(__tag4);

                            parent = __tag6;
                            __tag6.setAttribute(StringUtils.valueOf("VirtualHostNames"));
                            if (__tag6.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException(
                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (__tag6.doEndTag() == Tag.SKIP_PAGE) {
                                parent = null;
                                _releaseTags(__tag6);
                                return;
                            } else
                                parent = __tag6.getParent();
                            __tag6.release();

                            out.print("\r\n      ");
                            // ColumnTag
                            if (__tag6 == null)
                                __tag6 = new ColumnTag();
                            // Reuse sequence for a column: setPageContext, setParent,
                            // setAttribute, doStartTag, doEndTag, release. The attribute is set on
                            // every reuse, so each column names its own bean property.
                            __tag6.setPageContext(pageContext);
                            __tag6.setParent(__tag4);

                            parent = __tag6;
                            __tag6.setAttribute(StringUtils.valueOf("LogFileName"));
                            if (__tag6.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException(
                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (__tag6.doEndTag() == Tag.SKIP_PAGE) {
                                parent = null;
                                _releaseTags(__tag6);
                                return;
                            } else
                                parent = __tag6.getParent();
                            __tag6.release();

                            out.print("\r\n      ");
                            // ColumnTag
                            if (__tag6 == null)
                                __tag6 = new ColumnTag();
                            __tag6.setPageContext(pageContext);
                            __tag6.setParent(__tag4);

                            parent = __tag6;
                            __tag6.setAttribute(StringUtils.valueOf("LogFileFormat"));
                            if (__tag6.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException(
                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (__tag6.doEndTag() == Tag.SKIP_PAGE) {
                                parent = null;
                                _releaseTags(__tag6);
                                return;
                            } else
                                parent = __tag6.getParent();
                            __tag6.release();

                            out.print("\r\n\r\n        ");
                            // ColumnTag
                            if (__tag7 == null)
                                __tag7 = new ColumnTag();
                            // __tag7 serves every remaining column. It is created once here and
                            // reused for each column that follows, in the same way as __tag6.
                            __tag7.setPageContext(pageContext);
                            __tag7.setParent(__tag4);

                            parent = __tag7;
                            __tag7.setAttribute(StringUtils.valueOf("DefaultServerName"));
                            // Unlike the first four columns, these columns also call setDefault
                            // with a Boolean parsed from the literal false. The first four leave
                            // that property at whatever the handler holds.
                            __tag7.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                            if (__tag7.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException(
                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            // A SKIP_PAGE result from a column releases, in order, this ColumnTag,
                            // TableTag, PageTag, DeclareBeanSetTag and ActionTag, following
                            // getParent links, and then ends the page.
                            if (__tag7.doEndTag() == Tag.SKIP_PAGE) {
                                parent = null;
                                _releaseTags(__tag7);
                                return;
                            } else
                                parent = __tag7.getParent();
                            __tag7.release();

                            out.print("\r\n        ");
                            // ColumnTag
                            if (__tag7 == null)
                                __tag7 = new ColumnTag();
                            // Same reuse pattern: page context and parent are applied again before
                            // the next attribute.
                            __tag7.setPageContext(pageContext);
                            __tag7.setParent(__tag4);

                            parent = __tag7;
                            __tag7.setAttribute(StringUtils.valueOf("DefaultWebApp"));
                            __tag7.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                            if (__tag7.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException(
                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (__tag7.doEndTag() == Tag.SKIP_PAGE) {
                                parent = null;
                                _releaseTags(__tag7);
                                return;
                            } else
                                parent = __tag7.getParent();
                            __tag7.release();

                            out.print("\r\n        ");
                            // ColumnTag
                            if (__tag7 == null)
                                __tag7 = new ColumnTag();
                            __tag7.setPageContext(pageContext);
                            __tag7.setParent(__tag4);

                            parent = __tag7;
                            __tag7.setAttribute(StringUtils.valueOf("HttpsKeepAliveSecs"));
                            __tag7.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                            if (__tag7.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException(
                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (__tag7.doEndTag() == Tag.SKIP_PAGE) {
                                parent = null;
                                _releaseTags(__tag7);
                                return;
                            } else
                                parent = __tag7.getParent();
                            __tag7.release();

                            out.print("\r\n        ");
                            // ColumnTag
                            if (__tag7 == null)
                                __tag7 = new ColumnTag();
                            __tag7.setPageContext(pageContext);
                            __tag7.setParent(__tag4);

                            parent = __tag7;
                            // Each of these blocks differs only in the attribute name passed to
                            // setAttribute; the setDefault value and the handler wiring are
                            // identical.
                            __tag7.setAttribute(StringUtils.valueOf("KeepAliveEnabled"));
                            __tag7.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                            if (__tag7.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException(
                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (__tag7.doEndTag() == Tag.SKIP_PAGE) {
                                parent = null;
                                _releaseTags(__tag7);
                                return;
                            } else
                                parent = __tag7.getParent();
                            __tag7.release();

                            out.print("\r\n        ");
                            // ColumnTag
                            if (__tag7 == null)
                                __tag7 = new ColumnTag();
                            __tag7.setPageContext(pageContext);
                            __tag7.setParent(__tag4);

                            parent = __tag7;
                            __tag7.setAttribute(StringUtils.valueOf("KeepAliveSecs"));
                            __tag7.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                            if (__tag7.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException(
                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (__tag7.doEndTag() == Tag.SKIP_PAGE) {
                                parent = null;
                                _releaseTags(__tag7);
                                return;
                            } else
                                parent = __tag7.getParent();
                            __tag7.release();

                            out.print("\r\n        ");
                            // ColumnTag
                            if (__tag7 == null)
                                __tag7 = new ColumnTag();
                            __tag7.setPageContext(pageContext);
                            __tag7.setParent(__tag4);

                            parent = __tag7;
                            __tag7.setAttribute(StringUtils.valueOf("LogFileBufferKBytes"));
                            __tag7.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                            if (__tag7.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException(
                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (__tag7.doEndTag() == Tag.SKIP_PAGE) {
                                parent = null;
                                _releaseTags(__tag7);
                                return;
                            } else
                                parent = __tag7.getParent();
                            __tag7.release();

                            out.print("\r\n        ");
                            // ColumnTag
                            if (__tag7 == null)
                                __tag7 = new ColumnTag();
                            __tag7.setPageContext(pageContext);
                            __tag7.setParent(__tag4);

                            parent = __tag7;
                            __tag7.setAttribute(StringUtils.valueOf("LogFileFlushSecs"));
                            __tag7.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                            if (__tag7.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException(
                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (__tag7.doEndTag() == Tag.SKIP_PAGE) {
                                parent = null;
                                _releaseTags(__tag7);
                                return;
                            } else
                                parent = __tag7.getParent();
                            __tag7.release();

                            out.print("\r\n        ");
                            // ColumnTag
                            if (__tag7 == null)
                                __tag7 = new ColumnTag();
                            __tag7.setPageContext(pageContext);
                            __tag7.setParent(__tag4);

                            parent = __tag7;
                            __tag7.setAttribute(StringUtils.valueOf("LogRotationPeriodMins"));
                            __tag7.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                            if (__tag7.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException(
                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (__tag7.doEndTag() == Tag.SKIP_PAGE) {
                                parent = null;
                                _releaseTags(__tag7);
                                return;
                            } else
                                parent = __tag7.getParent();
                            __tag7.release();

                            out.print("\r\n        ");
                            // ColumnTag
                            if (__tag7 == null)
                                __tag7 = new ColumnTag();
                            __tag7.setPageContext(pageContext);
                            __tag7.setParent(__tag4);

                            parent = __tag7;
                            __tag7.setAttribute(StringUtils.valueOf("LogRotationTimeBegin"));
                            __tag7.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                            if (__tag7.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException(
                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (__tag7.doEndTag() == Tag.SKIP_PAGE) {
                                parent = null;
                                _releaseTags(__tag7);
                                return;
                            } else
                                parent = __tag7.getParent();
                            __tag7.release();

                            out.print("\r\n        ");
                            // ColumnTag
                            if (__tag7 == null)
                                __tag7 = new ColumnTag();
                            __tag7.setPageContext(pageContext);
                            __tag7.setParent(__tag4);

                            parent = __tag7;
                            __tag7.setAttribute(StringUtils.valueOf("LogRotationType"));
                            __tag7.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                            if (__tag7.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException(
                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (__tag7.doEndTag() == Tag.SKIP_PAGE) {
                                parent = null;
                                _releaseTags(__tag7);
                                return;
                            } else
                                parent = __tag7.getParent();
                            __tag7.release();

                            out.print("\r\n        ");
                            // ColumnTag
                            if (__tag7 == null)
                                __tag7 = new ColumnTag();
                            __tag7.setPageContext(pageContext);
                            __tag7.setParent(__tag4);

                            parent = __tag7;
                            __tag7.setAttribute(StringUtils.valueOf("LogTimeInGMT"));
                            __tag7.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                            if (__tag7.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException(
                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (__tag7.doEndTag() == Tag.SKIP_PAGE) {
                                parent = null;
                                _releaseTags(__tag7);
                                return;
                            } else
                                parent = __tag7.getParent();
                            __tag7.release();

                            out.print("\r\n        ");
                            // ColumnTag
                            if (__tag7 == null)
                                __tag7 = new ColumnTag();
                            __tag7.setPageContext(pageContext);
                            __tag7.setParent(__tag4);

                            parent = __tag7;
                            __tag7.setAttribute(StringUtils.valueOf("MaxLogFileSizeKBytes"));
                            __tag7.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                            if (__tag7.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException(
                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (__tag7.doEndTag() == Tag.SKIP_PAGE) {
                                parent = null;
                                _releaseTags(__tag7);
                                return;
                            } else
                                parent = __tag7.getParent();
                            __tag7.release();

                            out.print("\r\n        ");
                            // ColumnTag
                            if (__tag7 == null)
                                __tag7 = new ColumnTag();
                            __tag7.setPageContext(pageContext);
                            __tag7.setParent(__tag4);

                            parent = __tag7;
                            __tag7.setAttribute(StringUtils.valueOf("MaxPostTimeSecs"));
                            __tag7.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                            if (__tag7.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException(
                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (__tag7.doEndTag() == Tag.SKIP_PAGE) {
                                parent = null;
                                _releaseTags(__tag7);
                                return;
                            } else
                                parent = __tag7.getParent();
                            __tag7.release();

                            out.print("\r\n        ");
                            // ColumnTag
                            if (__tag7 == null)
                                __tag7 = new ColumnTag();
                            __tag7.setPageContext(pageContext);
                            __tag7.setParent(__tag4);

                            parent = __tag7;
                            __tag7.setAttribute(StringUtils.valueOf("MaxPostSize"));
                            __tag7.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                            if (__tag7.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException(
                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (__tag7.doEndTag() == Tag.SKIP_PAGE) {
                                parent = null;
                                _releaseTags(__tag7);
                                return;
                            } else
                                parent = __tag7.getParent();
                            __tag7.release();

                            out.print("\r\n        ");
                            // ColumnTag
                            if (__tag7 == null)
                                __tag7 = new ColumnTag();
                            __tag7.setPageContext(pageContext);
                            __tag7.setParent(__tag4);

                            parent = __tag7;
                            __tag7.setAttribute(StringUtils.valueOf("PostTimeoutSecs"));
                            __tag7.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                            if (__tag7.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException(
                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (__tag7.doEndTag() == Tag.SKIP_PAGE) {
                                parent = null;
                                _releaseTags(__tag7);
                                return;
                            } else
                                parent = __tag7.getParent();
                            __tag7.release();

                            out.print("\r\n        ");
                            // ColumnTag
                            if (__tag7 == null)
                                __tag7 = new ColumnTag();
                            __tag7.setPageContext(pageContext);
                            __tag7.setParent(__tag4);

                            parent = __tag7;
                            __tag7.setAttribute(StringUtils.valueOf("PostTimeoutSecs"));
                            __tag7.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                            if (__tag7.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException(
                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (__tag7.doEndTag() == Tag.SKIP_PAGE) {
                                parent = null;
                                _releaseTags(__tag7);
                                return;
                            } else
                                parent = __tag7.getParent();
                            __tag7.release();

                            out.print("\r\n        ");
                            // ColumnTag
                            if (__tag7 == null)
                                __tag7 = new ColumnTag();
                            __tag7.setPageContext(pageContext);
                            __tag7.setParent(__tag4);

                            parent = __tag7;
                            __tag7.setAttribute(StringUtils.valueOf("WAPEnabled"));
                            __tag7.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                            if (__tag7.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException(
                                        "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (__tag7.doEndTag() == Tag.SKIP_PAGE) {
                                parent = null;
                                _releaseTags(__tag7);
                                return;
                            } else
                                parent = __tag7.getParent();
                            __tag7.release();

                            // Whitespace after the last column is written before TableTag decides
                            // whether to repeat.
                            out.print("\r\n\r\n    ");

                            // TableTag's doAfterBody decides whether the full column list is
                            // emitted once more.
                            if (__tag4.doAfterBody() != IterationTag.EVAL_BODY_AGAIN)
                                break;
                        } // end TableTag

                        // A SKIP_PAGE result from TableTag releases the table and its three
                        // ancestors, PageTag, DeclareBeanSetTag and ActionTag.
                        if (__tag4.doEndTag() == Tag.SKIP_PAGE) {
                            parent = null;
                            _releaseTags(__tag4);
                            return;
                        } else
                            parent = __tag4.getParent();
                        __tag4.release();

                        out.print("\r\n  ");

                        // A PageTag repeat re-runs both the header-links block and the table,
                        // reusing the same handler instances.
                        if (__tag5.doAfterBody() != IterationTag.EVAL_BODY_AGAIN)
                            break;
                    } // end PageTag

                    // Closing PageTag puts parent back to DeclareBeanSetTag before the PageTag
                    // instance is released.
                    if (__tag5.doEndTag() == Tag.SKIP_PAGE) {
                        parent = null;
                        _releaseTags(__tag5);
                        return;
                    } else
                        parent = __tag5.getParent();
                    __tag5.release();

                    out.print("\r\n ");

                    // A DeclareBeanSetTag repeat runs the whole PageTag cycle again on the same
                    // instances.
                    if (__tag2.doAfterBody() != IterationTag.EVAL_BODY_AGAIN)
                        break;
                } // end DeclareBeanSetTag

                // Here SKIP_PAGE releases the bean-set handler and ActionTag.
                if (__tag2.doEndTag() == Tag.SKIP_PAGE) {
                    parent = null;
                    _releaseTags(__tag2);
                    return;
                } else
                    parent = __tag2.getParent();
                __tag2.release();

                out.print("\r\n");

                // An ActionTag repeat re-reads "action" at the top of its body and rebuilds the
                // bean set from that object.
                if (__tag0.doAfterBody() != IterationTag.EVAL_BODY_AGAIN)
                    break;
            } // end ActionTag

            // ActionTag's parent was set to null, so on SKIP_PAGE _releaseTags releases only this
            // one handler.
            if (__tag0.doEndTag() == Tag.SKIP_PAGE) {
                parent = null;
                _releaseTags(__tag0);
                return;
            } else
                parent = __tag0.getParent();
            // parent is now null, taken from the outermost handler's parent, so a failure after
            // this point releases no handlers in the catch block.
            __tag0.release();

            Object __obj2 = pageContext.findAttribute("action");
            ListMBeansAction action_2 = (ListMBeansAction) __obj2;
            out.print("\r\n");
        } catch (Throwable e) {
            // Pops body writers from the page context until the writer in hand is the one the page
            // started with, so error handling writes through the page's own writer.
            while (out != null && out != _originalOut)
                out = pageContext.popBody();
            // Releases the innermost open handler and each ancestor; if the failure came between
            // handlers, parent names the enclosing one. Then the page context, created with
            // /common/error.jsp as its error page, receives the throwable.
            _releaseTags(parent);
            ((PageContextImpl) pageContext).handlePageException(e);
        }
    }

    /**
     * Walks up from the given handler through getParent and releases each one. Example: starting
     * at a ColumnTag, the walk releases it, then TableTag, PageTag, DeclareBeanSetTag and
     * ActionTag, and stops when ActionTag's null parent is reached. A null argument does nothing.
     */
    private static void _releaseTags(Tag tagToRelease) {
        while (tagToRelease != null) {
            Tag releasedTag = tagToRelease;
            // The parent is read before release, since release may reset a handler's fields,
            // including its parent link, which would cut the walk short.
            tagToRelease = tagToRelease.getParent();
            // An Exception from one handler's release is discarded, so the walk still reaches the
            // outer handlers. Errors are not caught and end the walk.
            try {
                releasedTag.release();
            } catch (Exception e) {
            }
        }
    }

}
