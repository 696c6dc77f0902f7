/*
 * Renders a console page that lists JMS session pool MBeans as a table, by driving a fixed nest of
 * custom tags through the JSP tag lifecycle. _jspService gets a page context and then walks the
 * nest: an action tag publishes an "action" attribute, whose beans feed a bean-set tag; inside it,
 * a page tag holds header links (with a create link) and a table of six columns. Each tag gets its
 * page context and parent before doStartTag, repeats its body while doAfterBody asks, and is
 * released after doEndTag. _lastTag names the innermost open tag, so the error path can release it
 * and all of its ancestors. _isStale and _staticIsStale both ask a StaleChecker about the same
 * resource with the same fixed arguments.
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
 *
 * A compiled JSP page that is used for rendering a table of JMS session pools.
 */
public final class __jmssessionpooltable extends JspBase implements StaleIndicator {


    /**
     * Determines if this JSP page is 'stale' (requires recompiling)
     */
    public boolean _isStale() {

        // The cast works only when the container's servlet context implements StaleChecker;
        // otherwise a ClassCastException is thrown here.
        StaleChecker checker = (StaleChecker) getServletConfig().getServletContext();

        Object context = null;
        long lastModif = 0;

        // The checker alone decides staleness from the resource path and the fixed arguments
        // passed with it; this method just forwards its answer as true or false.
        if (checker.isResourceStale("/domain/JMSSessionPoolTable.jsp" ,1077838321171L, "7.0.5.0", "America/Los_Angeles"))
            return true; 

        return false;
    }

    /**
     * Every tag handler here is a method local, so each request builds its own instances and none
     * are shared between concurrent requests.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException,ServletException {

        /* SETTING UP THE ENVIRONMENT */
        getServletConfig().getServletContext();

        // Invariant: _lastTag holds the innermost tag that has started but not yet been released,
        // or null when none is open. The catch block and each SKIP_PAGE exit rely on it to release
        // exactly the open chain.
        Tag _lastTag = null;

        /* initializing tags */
        ListMBeansAction action = null;
        
        ActionTag __action = null;
        CreateLinkTag __createlink = null;
        DeclareBeanSetTag __declarebeanset = null;
        HeaderLinksTag __headerlinks = null;
        TableTag __table = null;
        PageTag __page = null;

        ColumnTag __col0 = null;
        ColumnTag __col1 = null;

        /* initialize pageContext */
        __jmssessionpooltable page = this;
        // The page context is created with "/common/error.jsp" as its error page, session use on,
        // an 8192-byte buffer and autoflush on. handlePageException in the catch block acts
        // through this context.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request,  response, "/common/error.jsp", true, 8192,true);
        JspWriter out = pageContext.getOut();
        // Keeps the writer as it was before any tag could push a body, so the catch block can pop
        // back to it.
        JspWriter _originalOut = out;

        // getSession(true) creates a session if the request has none; the returned session is not
        // kept.
        request.getSession(true);

        try {

            out.print("\r\n\r\n\r\n\r\n\r\n\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n\r\n\r\n\r\n");

            // __action is still null here, so every request makes a fresh ActionTag; the same
            // pattern repeats for each tag below.
            if (__action == null) __action = new ActionTag();

            __action.setPageContext(pageContext);
            __action.setParent(null);
            // _lastTag is set before doStartTag, so an exception thrown inside the start call
            // still releases this tag.
            _lastTag = __action;

            __action.setId(StringUtils.valueOf("action"));
            // The id "action" must match the name read back by findAttribute below, and the class
            // must match the ListMBeansAction cast there, or the cast fails.
            __action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));

            int __y = __action.doStartTag();
            // None of these tags implement BodyTag, so an EVAL_BODY_BUFFERED result from
            // doStartTag is turned into a JspTagException instead of being treated as a normal
            // body evaluation.
            if (__y == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

            // findAttribute searches page, request, session and then application scope, and yields
            // null if no scope holds "action".
            action = (ListMBeansAction) pageContext.findAttribute("action");

            if (__y != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                do {
                    // Re-read on each body pass, since the action tag's doAfterBody runs between
                    // passes and the attribute may be set again.
                    action = (ListMBeansAction) pageContext.findAttribute("action");
                    out.print("\r\n ");

                    if (__declarebeanset == null) __declarebeanset = new DeclareBeanSetTag();

                    __declarebeanset.setPageContext(pageContext);
                    // Parents follow the nesting of the markup: bean set under action, page under
                    // bean set, and header links and table both under page.
                    __declarebeanset.setParent(__action);
                    _lastTag = __declarebeanset;

                    // The bean set is built from the action's list of beans; the class name names
                    // the MBean type JMSSessionPoolMBean.
                    __declarebeanset.setBeans(action.getBeans());
                    __declarebeanset.setClass(StringUtils.valueOf("weblogic.management.configuration.JMSSessionPoolMBean"));

                    int __x = __declarebeanset.doStartTag();
                    if (__x == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                    if (__x != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        do {
                            out.print("\r\n  ");

                            if (__page == null) __page = new PageTag();

                            __page.setPageContext(pageContext);
                            __page.setParent(__declarebeanset);
                            _lastTag = __page;

                            int __w = __page.doStartTag();
                            if (__w == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                            if (__w != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                do {
                                    out.print("\r\n    ");

                                    if (__headerlinks == null) __headerlinks = new HeaderLinksTag();

                                    __headerlinks.setPageContext(pageContext);
                                    __headerlinks.setParent(__page);
                                    _lastTag = __headerlinks;

                                    int __v = __headerlinks.doStartTag();
                                    if (__v == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                    if (__v != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                        // The create-link tag runs once per pass of the
                                        // header-links body; passes repeat while
                                        // headerlinks.doAfterBody returns EVAL_BODY_AGAIN and stop
                                        // at the first other result.
                                        do {
                                            if (__createlink == null) __createlink = new CreateLinkTag();

                                            __createlink.setPageContext(pageContext);
                                            __createlink.setParent(__headerlinks);
                                            _lastTag = __createlink;

                                            if (__createlink.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            // A SKIP_PAGE from any doEndTag ends the page.
                                            // _lastTag is cleared so nothing is released twice,
                                            // this tag and its ancestors are released, and the
                                            // method returns without printing the rest.
                                            if (__createlink.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                _lastTag = null;
                                                _releaseTags(__createlink);
                                                return;
                                            }
                                            // After a normal end, _lastTag steps back to the
                                            // parent, which keeps the innermost-open-tag
                                            // invariant.
                                            _lastTag = __createlink.getParent();
                                            __createlink.release();
                                        } while (__headerlinks.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                                    }
                                    // The header links close before the table starts, so the links
                                    // always render ahead of the table in the page tag's body.
                                    if (__headerlinks.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        _lastTag = null;
                                        _releaseTags(__headerlinks);
                                        return;
                                    }
                                    _lastTag = __headerlinks.getParent();
                                    __headerlinks.release();
                                    out.print("\r\n    ");

                                    // The table is a sibling of the header links: both have the
                                    // page tag as their parent.
                                    if (__table == null) __table = new TableTag();

                                    __table.setPageContext(pageContext);
                                    __table.setParent(__page);
                                    _lastTag = __table;

                                    int __u = __table.doStartTag();
                                    if (__u == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                    if (__u != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                        do {
                                            out.print("\r\n      ");

                                            // One ColumnTag instance, __col0, serves five columns
                                            // in this order: Name, AcknowledgeMode, ListenerClass,
                                            // SessionsMaximum, Transacted. Each use sets the page
                                            // context, parent and attribute again after the
                                            // previous release().
                                            if (__col0 == null) __col0 = new ColumnTag();

                                            __col0.setPageContext(pageContext);
                                            __col0.setParent(__table);
                                            _lastTag = __col0;

                                            // The attribute string is the only thing that differs
                                            // between the five __col0 uses.
                                            __col0.setAttribute(StringUtils.valueOf("Name"));

                                            if (__col0.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if (__col0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                _lastTag = null;
                                                _releaseTags(__col0);
                                                return;
                                            }
                                            _lastTag = __col0.getParent();
                                            __col0.release();
                                            out.print("\r\n      ");

                                            // After the first column __col0 is no longer null, so
                                            // this check keeps the released instance and
                                            // configures it again rather than making a new one.
                                            if (__col0 == null) __col0 = new ColumnTag();

                                            __col0.setPageContext(pageContext);
                                            __col0.setParent(__table);
                                            _lastTag = __col0;

                                            __col0.setAttribute(StringUtils.valueOf("AcknowledgeMode"));

                                            if (__col0.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if (__col0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                _lastTag = null;
                                                _releaseTags(__col0);
                                                return;
                                            }
                                            _lastTag = __col0.getParent();
                                            __col0.release();
                                            out.print("\r\n      ");

                                            if (__col0 == null) __col0 = new ColumnTag();

                                            __col0.setPageContext(pageContext);
                                            __col0.setParent(__table);
                                            _lastTag = __col0;

                                            __col0.setAttribute(StringUtils.valueOf("ListenerClass"));

                                            if (__col0.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if (__col0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                _lastTag = null;
                                                _releaseTags(__col0);
                                                return;
                                            }
                                            _lastTag = __col0.getParent();
                                            __col0.release();
                                            out.print("\r\n      ");

                                            if (__col0 == null) __col0 = new ColumnTag();

                                            __col0.setPageContext(pageContext);
                                            __col0.setParent(__table);
                                            _lastTag = __col0;

                                            __col0.setAttribute(StringUtils.valueOf("SessionsMaximum"));

                                            if (__col0.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if (__col0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                _lastTag = null;
                                                _releaseTags(__col0);
                                                return;
                                            }
                                            _lastTag = __col0.getParent();
                                            __col0.release();
                                            out.print("\r\n      ");

                                            if (__col0 == null) __col0 = new ColumnTag();

                                            __col0.setPageContext(pageContext);
                                            __col0.setParent(__table);
                                            _lastTag = __col0;

                                            __col0.setAttribute(StringUtils.valueOf("Transacted"));

                                            if (__col0.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if (__col0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                _lastTag = null;
                                                _releaseTags(__col0);
                                                return;
                                            }
                                            _lastTag = __col0.getParent();
                                            __col0.release();
                                            out.print("\r\n\r\n      ");

                                            // ConnectionFactory uses a separate instance, __col1,
                                            // because it is the only column that also gets
                                            // setDefault.
                                            if (__col1 == null) __col1 = new ColumnTag();

                                            __col1.setPageContext(pageContext);
                                            __col1.setParent(__table);
                                            _lastTag = __col1;

                                            __col1.setAttribute(StringUtils.valueOf("ConnectionFactory"));
                                            // Boolean.valueOf(String) is true only for "true"
                                            // (case ignored), so "false" gives Boolean.FALSE,
                                            // provided StringUtils.valueOf returns the text as it
                                            // is.
                                            __col1.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));

                                            if (__col1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if (__col1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                _lastTag = null;
                                                _releaseTags(__col1);
                                                return;
                                            }
                                            _lastTag = __col1.getParent();
                                            __col1.release();
                                            out.print("\r\n\r\n    ");
                                        } while (__table.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                                    }
                                    // The table's end is checked only after all body passes, so a
                                    // SKIP_PAGE here comes after every column has been emitted for
                                    // each pass.
                                    if (__table.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        _lastTag = null;
                                        _releaseTags(__table);
                                        return;
                                    }
                                    _lastTag = __table.getParent();
                                    __table.release();
                                    // Runs once per page-tag body pass, after the table closes,
                                    // before page.doAfterBody decides whether to repeat the header
                                    // links and table.
                                    out.print("\r\n  ");
                                } while (__page.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                            }
                            if (__page.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _lastTag = null;
                                _releaseTags(__page);
                                return;
                            }
                            _lastTag = __page.getParent();
                            __page.release();
                            out.print("\r\n ");
                        } while (__declarebeanset.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                    }
                    // The bean-set tag closes after all of its body passes; each pass rebuilt the
                    // page tag, links and table.
                    if (__declarebeanset.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        _lastTag = null;
                        _releaseTags(__declarebeanset);
                        return;
                    }
                    _lastTag = __declarebeanset.getParent();
                    __declarebeanset.release();
                    out.print("\r\n");
                } while (__action.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
            }
            // The outermost end check: a SKIP_PAGE here skips only the trailing line breaks, since
            // all nested output is already written.
            if (__action.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _lastTag = null;
                _releaseTags(__action);
                return;
            }
            _lastTag = __action.getParent();
            __action.release();
            // Read once more after the action tag closes, so the local reflects whatever the
            // attribute holds at that point.
            action = (ListMBeansAction) pageContext.findAttribute("action");

            out.print("\r\n\r\n\r\n\r\n");

        } catch (Throwable e) {
            while (out != null && out != _originalOut) out = pageContext.popBody();

            // The loop above first pops every pushed body writer until out is the original writer
            // again. Then the open chain is released from _lastTag upward; on SKIP_PAGE exits
            // _lastTag was already null, so this is a no-op there.
            _releaseTags(_lastTag);

            ((PageContextImpl) pageContext).handlePageException(e);
        }
    }

    /**
     * Walks from the given tag up its parent chain, calling release() on each tag, and ends when
     * getParent returns null. A null argument does nothing. Starting from __col0 in the normal
     * nest, it releases __col0, __table, __page, __declarebeanset and __action, then stops because
     * __action's parent is null.
     */
    private static void _releaseTags(Tag _tag) {
      while (_tag != null) {
        Tag releasedTag = _tag;
        // The parent is read before release(), so the walk does not depend on what the tag's state
        // is after release.
        _tag = _tag.getParent();
        try {
          // Any Exception from one release() is swallowed, so a failing tag does not stop its
          // ancestors from being released.
          releasedTag.release();
        } catch (Exception e) {}
      }
    }

    /**
     * Static form of _isStale that takes the checker directly, so staleness can be tested without
     * an instance or servlet config; its path and arguments must stay identical to _isStale's.
     */
    public static boolean _staticIsStale(StaleChecker checker) {

        Object context = null;
        long lastModif = 0;

        // Same call as in _isStale, so both methods give the same answer for the same checker.
        if (checker.isResourceStale("/domain/JMSSessionPoolTable.jsp" ,1077838321171L, "7.0.5.0", "America/Los_Angeles"))
            return true; 

        return false;
    }

}
