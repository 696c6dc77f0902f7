/*
 * Renders a table of web modules by nesting custom tags. An ActionTag publishes a ListMBeansAction
 * under "action". A DeclareBeanSetTag receives that action's beans, typed as WebModuleMBean.
 * Inside a PageTag, the page writes header links holding a create link, then a TableTag with
 * ModuleURI, ContextRoot and AltDDURI columns. Each tag is given its page context and parent,
 * started, looped while doAfterBody returns 2, ended and released, while _parent follows the
 * innermost open tag so the catch block can release whatever is still open. _isStale and
 * _staticIsStale compare the JSP resource with its recorded last-modified value.
 */
package weblogic.management.console.webapp._application;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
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
 * Serves one page per request, and as a StaleIndicator it answers whether
 * /application/WebModuleTable.jsp has changed since the recorded timestamp.
 */
public final class __webmoduletable extends JspBase implements StaleIndicator {
    /**
     * Casts the servlet context to StaleChecker, so it works only where the context implements
     * that interface; returns true when isResourceStale reports the resource changed against the
     * recorded last-modified value, version string and time zone, and false otherwise.
     */
    public boolean _isStale() {
        StaleChecker checker = (StaleChecker)getServletConfig().getServletContext();
        Object loader = null;
        long lastModified = 0L;
        // The loop body runs once: a stale result breaks out to return true, and any other result
        // returns false at once.
        do {
            if (checker.isResourceStale("/application/WebModuleTable.jsp", lastModified = 1077838320078L, "7.0.5.0", "America/Los_Angeles"))
                break;
            return false;
        } while (true);
        return true;
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        ServletContext application = getServletConfig().getServletContext();
        Tag _parent = null;
        int __begin = 0;
        int __end = 0;
        int __oldBegin = 0;
        int __oldEnd = 0;
        int v = 0;
        ActionTag actionTag = null;
        CreateLinkTag createLink = null;
        DeclareBeanSetTag declareBeanSet = null;
        HeaderLinksTag headerLinks = null;
        TableTag table = null;
        PageTag page = null;
        ColumnTag column = null;
        JspBase __page = this;
        // The page context names /common/error.jsp as the error page, needs a session, buffers
        // 8192 bytes and flushes automatically; this one context is handed to every tag below.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
                "/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Remembers the page's own writer so the catch block can pop any body writers still pushed
        // until out is back to this one.
        JspWriter handleException = out;
        // getSession(true) creates a session when the request has none, so session is not null
        // here.
        HttpSession session = request.getSession(true);
        try {
            out.print("\r\n\r\n\r\n");
            Object _obj = null;
            // Every tag local starts null, so each request builds fresh tag instances.
            if (actionTag == null)
                actionTag = new ActionTag();
            actionTag.setPageContext(pageContext);
            actionTag.setParent(null);
            // _parent is set to each tag as it opens and reset to its parent when it closes; after
            // an exception, _releaseTags(_parent) therefore releases only the chain that was still
            // open.
            _parent = actionTag;
            actionTag.setId(StringUtils.valueOf("action"));
            actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
            // By the JSP constants, 0 is SKIP_BODY and 2 is EVAL_BODY_BUFFERED; a plain Tag may
            // not ask for buffering, so 2 is rejected, and any other nonzero value runs the body
            // straight into out.
            if ((v = actionTag.doStartTag()) == 2)
                throw new JspTagException(
                    "Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

            // Looks up the action the ActionTag stored under its id "action"; findAttribute
            // searches page, request, session and application scopes and yields null when nothing
            // is found, in which case action.getBeans() below throws and the catch block hands the
            // failure to the error page.
            ListMBeansAction action = (ListMBeansAction)pageContext.findAttribute("action");
            if (v != 0) {
                do {
                    // Read again on every pass of the action body so each iteration works with the
                    // attribute's current value.
                    action = (ListMBeansAction)pageContext.findAttribute("action");
                    out.print("\r\n");
                    if (declareBeanSet == null)
                        declareBeanSet = new DeclareBeanSetTag();
                    declareBeanSet.setPageContext(pageContext);
                    declareBeanSet.setParent(actionTag);
                    _parent = declareBeanSet;
                    // The action's beans are handed over with the WebModuleMBean class name set
                    // next, and the set tag is started only after both are set.
                    declareBeanSet.setBeans(action.getBeans());
                    declareBeanSet.setClass(StringUtils.valueOf("weblogic.management.descriptors.application.WebModuleMBean"));
                    if ((v = declareBeanSet.doStartTag()) == 2)
                        throw new JspTagException(
                            "Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                    if (v != 0) {
                        do {
                            out.print("\r\n");
                            if (page == null)
                                page = new PageTag();
                            page.setPageContext(pageContext);
                            page.setParent(declareBeanSet);
                            _parent = page;
                            if ((v = page.doStartTag()) == 2)
                                throw new JspTagException(
                                    "Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                            if (v != 0) {
                                do {
                                    // Header links sit directly under the page tag; the create
                                    // link below is their only child.
                                    if (headerLinks == null)
                                        headerLinks = new HeaderLinksTag();
                                    headerLinks.setPageContext(pageContext);
                                    headerLinks.setParent(page);
                                    _parent = headerLinks;
                                    if ((v = headerLinks.doStartTag()) == 2)
                                        throw new JspTagException(
                                            "Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                    if (v != 0) {
                                        do {
                                            if (createLink == null)
                                                createLink = new CreateLinkTag();
                                            createLink.setPageContext(pageContext);
                                            createLink.setParent(headerLinks);
                                            _parent = createLink;
                                            if ((v = createLink.doStartTag()) == 2)
                                                throw new JspTagException(
                                                    "Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            // A doEndTag result of 5 is SKIP_PAGE: this tag and
                                            // every ancestor are released and the method returns,
                                            // so no later tag or template text is written.
                                            if ((v = createLink.doEndTag()) == 5) {
                                                _parent = null;
                                                _releaseTags(createLink);
                                                return;
                                            }
                                            _parent = createLink.getParent();
                                            createLink.release();
                                            // 2 from doAfterBody is EVAL_BODY_AGAIN and writes the
                                            // create link once more; any other value leaves the
                                            // loop.
                                            v = headerLinks.doAfterBody();
                                        } while (v == 2);
                                    }
                                    if ((v = headerLinks.doEndTag()) == 5) {
                                        _parent = null;
                                        _releaseTags(headerLinks);
                                        return;
                                    }
                                    _parent = headerLinks.getParent();
                                    headerLinks.release();
                                    out.print("\r\n  ");
                                    if (table == null)
                                        table = new TableTag();
                                    table.setPageContext(pageContext);
                                    // The table's parent is the page, not the header links,
                                    // because the header links tag has already ended and been
                                    // released.
                                    table.setParent(page);
                                    _parent = table;
                                    if ((v = table.doStartTag()) == 2)
                                        throw new JspTagException(
                                            "Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                    if (v != 0) {
                                        do {
                                            out.print("\r\n    ");
                                            if (column == null)
                                                column = new ColumnTag();
                                            // One ColumnTag instance serves all three columns:
                                            // once created it is never null again, so after each
                                            // release it is given its page context, parent and
                                            // attribute anew before the next start.
                                            column.setPageContext(pageContext);
                                            column.setParent(table);
                                            _parent = column;
                                            // The first column shows the ModuleURI attribute; the
                                            // next two repeat the same steps for ContextRoot and
                                            // AltDDURI.
                                            column.setAttribute(StringUtils.valueOf("ModuleURI"));
                                            if ((v = column.doStartTag()) == 2)
                                                throw new JspTagException(
                                                    "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if ((v = column.doEndTag()) == 5) {
                                                _parent = null;
                                                _releaseTags(column);
                                                return;
                                            }
                                            _parent = column.getParent();
                                            column.release();
                                            out.print("\r\n    ");
                                            if (column == null)
                                                column = new ColumnTag();
                                            column.setPageContext(pageContext);
                                            column.setParent(table);
                                            _parent = column;
                                            column.setAttribute(StringUtils.valueOf("ContextRoot"));
                                            if ((v = column.doStartTag()) == 2)
                                                throw new JspTagException(
                                                    "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if ((v = column.doEndTag()) == 5) {
                                                _parent = null;
                                                _releaseTags(column);
                                                return;
                                            }
                                            _parent = column.getParent();
                                            column.release();
                                            out.print("\r\n    ");
                                            if (column == null)
                                                column = new ColumnTag();
                                            column.setPageContext(pageContext);
                                            column.setParent(table);
                                            _parent = column;
                                            column.setAttribute(StringUtils.valueOf("AltDDURI"));
                                            if ((v = column.doStartTag()) == 2)
                                                throw new JspTagException(
                                                    "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if ((v = column.doEndTag()) == 5) {
                                                _parent = null;
                                                _releaseTags(column);
                                                return;
                                            }
                                            _parent = column.getParent();
                                            column.release();
                                            out.print("\r\n  ");
                                            // If the table returns 2 (EVAL_BODY_AGAIN), all three
                                            // columns are written again in the same order.
                                            v = table.doAfterBody();
                                        } while (v == 2);
                                    }
                                    if ((v = table.doEndTag()) == 5) {
                                        _parent = null;
                                        _releaseTags(table);
                                        return;
                                    }
                                    _parent = table.getParent();
                                    table.release();
                                    out.print("\r\n  ");
                                    // A repeat of the page body writes both the header links and
                                    // the table again.
                                    v = page.doAfterBody();
                                } while (v == 2);
                            }
                            if ((v = page.doEndTag()) == 5) {
                                _parent = null;
                                _releaseTags(page);
                                return;
                            }
                            _parent = page.getParent();
                            page.release();
                            out.print("\r\n\r\n");
                            // Repeating the bean-set body renders the whole page block once more
                            // with the same beans.
                            v = declareBeanSet.doAfterBody();
                        } while (v == 2);
                    }
                    if ((v = declareBeanSet.doEndTag()) == 5) {
                        _parent = null;
                        _releaseTags(declareBeanSet);
                        return;
                    }
                    _parent = declareBeanSet.getParent();
                    declareBeanSet.release();
                    out.print("\r\n");
                    v = actionTag.doAfterBody();
                } while (v == 2);
            }
            // The outermost tag ends last; its SKIP_PAGE result releases only itself, since its
            // parent is null.
            if ((v = actionTag.doEndTag()) == 5) {
                _parent = null;
                _releaseTags(actionTag);
                return;
            }
            _parent = actionTag.getParent();
            actionTag.release();
            action = (ListMBeansAction)pageContext.findAttribute("action");
            out.print("\r\n");
        }
        catch (Throwable t) {
            // Pops writers pushed by body tags so out is the page writer again before the failure
            // is handled.
            while (out != null && out != handleException) {
                out = pageContext.popBody();
            }
            // Releases the innermost open tag and every ancestor, so a failure part way down the
            // nesting leaves no tag unreleased.
            _releaseTags(_parent);
            ((PageContextImpl)pageContext).handlePageException(t);
        }
    }

    /**
     * Walks from the given tag up its parent chain and releases each one; the parent is read
     * before release so the walk does not depend on what release leaves behind, and an exception
     * from one release is swallowed so the rest are still released. A null tag does nothing.
     */
    private static void _releaseTags(Tag _tag) {
        do {
            if (_tag == null)
                break;
            Tag _oldTag = _tag;
            _tag = _tag.getParent();
            try {
                _oldTag.release();
            }
            catch (Exception e) {
            }
        } while (true);
    }

    /**
     * Performs the same staleness test as _isStale but with a caller-supplied checker, so it can
     * be called without a servlet instance or config.
     */
    public static boolean _staticIsStale(StaleChecker checker) {
        Object loader = null;
        long lastModified = 0L;
        do {
            if (checker.isResourceStale("/application/WebModuleTable.jsp", lastModified = 1077838320078L, "7.0.5.0", "America/Los_Angeles"))
                break;
            return false;
        } while (true);
        return true;
    }
}
