/*
 * Renders a table of entity-cache MBeans for the console page at
 * /application/weblogic/EntityCacheTable.jsp. An ActionTag makes a ListMBeansAction available
 * under the page attribute "action". A DeclareBeanSetTag receives that action's beans as
 * EntityCacheMBean instances. Inside it, a PageTag wraps a TableTag whose body emits six
 * ColumnTags, one per attribute name. Each tag handler's parent is the handler that encloses it,
 * and _parent always points at the innermost tag still open, so the catch block can release that
 * tag and every tag around it when anything fails.
 */
package weblogic.management.console.webapp._application._weblogic;

import java.io.IOException;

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
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.TableTag;

/**
 * Implementing StaleIndicator lets the container ask the instance, through _isStale, whether its
 * source page has changed; _staticIsStale answers the same question without an instance.
 */
public final class __entitycachetable extends weblogic.servlet.jsp.JspBase  implements weblogic.servlet.jsp.StaleIndicator {
    // Checks if this jsp has become stale. Returns true if it
    // was modified and false if it is up to date.
    public boolean _isStale() {
        // The cast requires that the container's servlet context also implements StaleChecker;
        // otherwise it throws ClassCastException.
        weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)
            getServletConfig().getServletContext();
        boolean _stale = false;

        long lastModified = 0;

            // Staleness is decided entirely by the checker, from the page path and the fixed
            // values recorded here; this method only passes its answer on.
            if (checker.isResourceStale("/application/weblogic/EntityCacheTable.jsp", 1077838320109L, "7.0.5.0", "America/Los_Angeles"))
                return true;
        return false;
    }


    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException 
    {

        getServletConfig().getServletContext();

        // Invariant kept throughout: _parent is the innermost tag whose doStartTag has run and
        // which has not yet been released, or null when none is open.
        Tag _parent            = null;
        int _flush_count       = 0;
        int _jspx_null_counter = 0;
        // Holds the latest doStartTag result; each nested tag overwrites it before it is tested.
        int _int0              = 0;
        ActionTag _tag0 = null;
        DeclareBeanSetTag _tag1 = null;
        TableTag _tag2 = null;
        PageTag _tag3 = null;
        ColumnTag _tag4 = null;

        Object page       = this;
        // The arguments name /common/error.jsp as the error page, require a session, and set an
        // 8192-byte buffer with autoflush on.
        PageContext pageContext =
        JspFactory.getDefaultFactory().getPageContext(this, request, response,
                "/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        // The original writer is kept so that, on failure, the catch block can pop any pushed body
        // writers until out is back to it.
        JspWriter _jspx_out = out;
        HttpSession session = request.getSession(true);

        try {
            out.print("\r\n\r\n\r\n");

        ListMBeansAction action = null;
        if (_tag0 == null) {
          _tag0 = new ActionTag();
        }
        _tag0.setPageContext(pageContext);
        _tag0.setParent(null);
        _parent = _tag0;
        // Once started, the tag is expected to expose the action under "action"; findAttribute
        // searches page, request, session and application scopes in that order, and yields null if
        // none holds it.
        _tag0.setId(weblogic.utils.StringUtils.valueOf("action"));
        _tag0.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
        _int0 = _tag0.doStartTag();
        // These handlers are plain Tag or IterationTag, not BodyTag, so buffered body evaluation
        // is rejected and body text is written straight to out.
        if (_int0 == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        // [begin overallTag compile-time evaluation] 
        action = (ListMBeansAction) pageContext.findAttribute("action");
        // [end overallTag compile-time evaluation] 
        if (_int0 != Tag.SKIP_BODY) {
            // The body runs at least once and repeats while doAfterBody returns EVAL_BODY_AGAIN;
            // the same loop shape is used for every tag that has a body.
            do {
                // [begin bodyTag compile-time evaluation] 
                action = (ListMBeansAction) pageContext.findAttribute("action");
                // [end bodyTag compile-time evaluation] 
                out.print("\r\n");

        // On a repeat of the enclosing body the handler made on the first pass is reused, reset
        // through setPageContext and setParent after its earlier release.
        if (_tag1 == null) {
          _tag1 = new DeclareBeanSetTag();
        }
        _tag1.setPageContext(pageContext);
        _tag1.setParent(_tag0);
        _parent = _tag1;
        // If no "action" attribute was found, action is null and this call throws
        // NullPointerException, which the catch block handles by releasing _tag1 and _tag0.
        _tag1.setBeans(action.getBeans());
        _tag1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.application.EntityCacheMBean"));
        _int0 = _tag1.doStartTag();
        if (_int0 == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if (_int0 != Tag.SKIP_BODY) {
            do {
                out.print("\r\n");

        if (_tag3 == null) {
          _tag3 = new PageTag();
        }
        _tag3.setPageContext(pageContext);
        _tag3.setParent(_tag1);
        _parent = _tag3;
        _int0 = _tag3.doStartTag();
        if (_int0 == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if (_int0 != Tag.SKIP_BODY) {
            do {
                out.print("\r\n  ");

        if (_tag2 == null) {
          _tag2 = new TableTag();
        }
        _tag2.setPageContext(pageContext);
        _tag2.setParent(_tag3);
        _parent = _tag2;
        _int0 = _tag2.doStartTag();
        if (_int0 == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if (_int0 != Tag.SKIP_BODY) {
            // Each repetition of the table body emits all six columns again, in the same order.
            do {
                out.print("\r\n        ");

        // One ColumnTag instance serves all six columns: only the first column creates it, and
        // each later column reconfigures the object released just before.
        if (_tag4 == null) {
          _tag4 = new ColumnTag();
        }
        _tag4.setPageContext(pageContext);
        _tag4.setParent(_tag2);
        _parent = _tag4;
        // The columns are emitted in this order: EntityCacheName, MaxBeansInCache,
        // MaxCacheSizeMBean.Bytes, MaxCacheSizeMBean.Megabytes, ReadTimeoutSeconds,
        // CachingStrategy.
        _tag4.setAttribute(weblogic.utils.StringUtils.valueOf("EntityCacheName"));
        _int0 = _tag4.doStartTag();
        if (_int0 == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        // SKIP_PAGE ends the whole page: this tag and all its ancestors are released and the rest
        // of the output is not written. Otherwise only this tag is released and processing
        // continues.
        if (_tag4.doEndTag() == Tag.SKIP_PAGE) {
            _parent = null;
            _releaseTags(_tag4);
            return;
        }
        // Moving _parent back to the enclosing TableTag before the release keeps the invariant, so
        // a later failure does not release this column twice.
        _parent = _tag4.getParent();
        _tag4.release();
                out.print("\r\n        ");

        if (_tag4 == null) {
          _tag4 = new ColumnTag();
        }
        _tag4.setPageContext(pageContext);
        _tag4.setParent(_tag2);
        _parent = _tag4;
        _tag4.setAttribute(weblogic.utils.StringUtils.valueOf("MaxBeansInCache"));
        _int0 = _tag4.doStartTag();
        if (_int0 == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if (_tag4.doEndTag() == Tag.SKIP_PAGE) {
            _parent = null;
            _releaseTags(_tag4);
            return;
        }
        _parent = _tag4.getParent();
        _tag4.release();
                out.print("\r\n        ");

        if (_tag4 == null) {
          _tag4 = new ColumnTag();
        }
        _tag4.setPageContext(pageContext);
        _tag4.setParent(_tag2);
        _parent = _tag4;
        _tag4.setAttribute(weblogic.utils.StringUtils.valueOf("MaxCacheSizeMBean.Bytes"));
        _int0 = _tag4.doStartTag();
        if (_int0 == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if (_tag4.doEndTag() == Tag.SKIP_PAGE) {
            _parent = null;
            _releaseTags(_tag4);
            return;
        }
        _parent = _tag4.getParent();
        _tag4.release();
                out.print("\r\n        ");

        if (_tag4 == null) {
          _tag4 = new ColumnTag();
        }
        _tag4.setPageContext(pageContext);
        _tag4.setParent(_tag2);
        _parent = _tag4;
        _tag4.setAttribute(weblogic.utils.StringUtils.valueOf("MaxCacheSizeMBean.Megabytes"));
        _int0 = _tag4.doStartTag();
        if (_int0 == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if (_tag4.doEndTag() == Tag.SKIP_PAGE) {
            _parent = null;
            _releaseTags(_tag4);
            return;
        }
        _parent = _tag4.getParent();
        _tag4.release();
                out.print("\r\n        ");

        if (_tag4 == null) {
          _tag4 = new ColumnTag();
        }
        _tag4.setPageContext(pageContext);
        _tag4.setParent(_tag2);
        _parent = _tag4;
        _tag4.setAttribute(weblogic.utils.StringUtils.valueOf("ReadTimeoutSeconds"));
        _int0 = _tag4.doStartTag();
        if (_int0 == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if (_tag4.doEndTag() == Tag.SKIP_PAGE) {
            _parent = null;
            _releaseTags(_tag4);
            return;
        }
        _parent = _tag4.getParent();
        _tag4.release();
                out.print("\r\n        ");

        if (_tag4 == null) {
          _tag4 = new ColumnTag();
        }
        _tag4.setPageContext(pageContext);
        _tag4.setParent(_tag2);
        _parent = _tag4;
        _tag4.setAttribute(weblogic.utils.StringUtils.valueOf("CachingStrategy"));
        _int0 = _tag4.doStartTag();
        if (_int0 == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if (_tag4.doEndTag() == Tag.SKIP_PAGE) {
            _parent = null;
            _releaseTags(_tag4);
            return;
        }
        _parent = _tag4.getParent();
        _tag4.release();
                out.print("\r\n  ");
            } while (_tag2.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
        }
        // Closes the table once its body stops repeating, following the same SKIP_PAGE and release
        // rule as the columns.
        if (_tag2.doEndTag() == Tag.SKIP_PAGE) {
            _parent = null;
            _releaseTags(_tag2);
            return;
        }
        _parent = _tag2.getParent();
        _tag2.release();
                out.print("\r\n  ");
            } while (_tag3.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
        }
        if (_tag3.doEndTag() == Tag.SKIP_PAGE) {
            _parent = null;
            _releaseTags(_tag3);
            return;
        }
        _parent = _tag3.getParent();
        _tag3.release();
                out.print("\r\n\r\n");
            } while (_tag1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
        }
        if (_tag1.doEndTag() == Tag.SKIP_PAGE) {
            _parent = null;
            _releaseTags(_tag1);
            return;
        }
        _parent = _tag1.getParent();
        _tag1.release();
                out.print("\r\n");
            } while (_tag0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
        }
        // The outermost tag ends last; for it, SKIP_PAGE only skips the final line break, since
        // nothing else follows.
        if (_tag0.doEndTag() == Tag.SKIP_PAGE) {
            _parent = null;
            _releaseTags(_tag0);
            return;
        }
        _parent = _tag0.getParent();
        _tag0.release();
        // [begin overallTag compile-time evaluation] 
        action = (ListMBeansAction) pageContext.findAttribute("action");
        // [end overallTag compile-time evaluation] 
                out.print("\r\n");
        } catch (Throwable t) {
            //
            // If an exception propagates up the stack back to here,
            // then lets clean up some of the generated servlet's state.
            //

            // get rid of anything in the buffer from this page
            while ( out != null && out != _jspx_out ) {
        // popBody returns the writer enclosing the current one, so the loop discards pushed body
        // writers from the innermost outward.
        out = pageContext.popBody();
            }

            // release any tag that may have been left registered for release
            _releaseTags(_parent);

            // cleanup resources
            ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);
        }
    }

    // Releases the given tag and each of its ancestors in turn
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag t) {
        // Walks from the given tag up through getParent until it reaches null, so passing the
        // innermost open tag releases the whole open chain.
        while (t != null) {
            Tag releasedTag = t;
            // The parent is read before release is called, so the walk does not depend on the
            // state release leaves behind.
            t = t.getParent();
            try {
                // Exceptions from one release are swallowed so that the remaining ancestors are
                // still released.
                releasedTag.release();
            }
            catch (Exception ignore) {}
        }
    }

    /**
     * Performs the same check as _isStale, with the same path and recorded values, but takes the
     * checker as an argument, so no servlet instance or context is needed.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
        boolean _stale = false;

        long lastModified = 0;

        if (checker.isResourceStale("/application/weblogic/EntityCacheTable.jsp", 1077838320109L, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }


}
