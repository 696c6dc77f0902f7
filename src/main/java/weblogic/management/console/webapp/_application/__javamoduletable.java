/*
 * Renders a page listing Java module beans. An action tag exposes a ListMBeansAction under the
 * attribute "action", and a bean-set tag declares that action's beans. Inside a page tag, a
 * header-links tag holding a create link comes before a two-column table (ModuleURI, AltDDURI).
 * _jspService runs each custom tag through the JSP tag lifecycle in nesting order and keeps the
 * innermost open tag in _parent, so that an error or a SKIP_PAGE result releases that tag and
 * every ancestor through _releaseTags. _isStale and _staticIsStale ask the container's
 * StaleChecker whether /application/JavaModuleTable.jsp is stale.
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
import javax.servlet.jsp.tagext.BodyTag;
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
 * Compiled form of /application/JavaModuleTable.jsp: lists the
 * JavaModuleMBeans supplied by ListMBeansAction in a table with
 * ModuleURI and AltDDURI columns.
 */
public final class __javamoduletable extends JspBase
    implements StaleIndicator {

    /**
     * Reports whether the container should reload this page, returning exactly what the
     * StaleChecker answers for the page resource.
     */
    public boolean _isStale() {
        ServletContext _context = getServletConfig().getServletContext();
        // The servlet context must implement StaleChecker; if it does not, this cast throws
        // ClassCastException.
        StaleChecker _sc = (StaleChecker)_context;
        Object _res = null;
        long _timestamp = (long)0;
        if (_sc.isResourceStale("/application/JavaModuleTable.jsp",1077838320031l,"7.0.5.0","America/Los_Angeles"))
            return true;
        return false;
    }
    /**
     * Writes the page by driving nested tags: action, bean set, page, then header links with a
     * create link, followed by a table with two columns. Each tag gets setPageContext, setParent
     * and its attributes before doStartTag. Each tag with a body repeats that body while
     * doAfterBody returns EVAL_BODY_AGAIN, and is then closed with doEndTag and release.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {
        ServletContext application = getServletConfig().getServletContext();
        // Innermost tag currently open; released together with its ancestors on error.
        Tag _parent = null;  
        ActionTag          _t_1  = null;
        CreateLinkTag      _t_2  = null;
        DeclareBeanSetTag  _t_3  = null;
        HeaderLinksTag     _t_4  = null;
        TableTag           _t_5  = null;
        PageTag            _t_6  = null;
        ColumnTag          _t_7  = null;
        int    _eval;
        __javamoduletable      _jsp  = this;
        // Arguments in order: error page "/common/error.jsp", the page takes part in a session, an
        // 8192-byte buffer, and autoflush on.
        PageContext        pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        JspWriter          out = pageContext.getOut();
        // Keeps the base writer so the error path can pop any nested body writers back down to it.
        JspWriter          _out = out;
        // Passing true creates a session if the request has none.
        HttpSession        session = request.getSession(true);
        ListMBeansAction   action;
        try {
            out.print("\r\n\r\n\r\n");
            action= null;
            // Every tag local starts as null, so on a first use this check always creates a fresh
            // instance for the request.
            if (_t_1 == null)
                _t_1 = new ActionTag();
            _t_1.setPageContext(pageContext);
            _t_1.setParent(_parent);
            // _parent is set before doStartTag, so an exception thrown from doStartTag still
            // releases this tag through the catch block.
            _parent = _t_1;
            _t_1.setId(StringUtils.valueOf("action"));
            _t_1.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
            _eval = _t_1.doStartTag();
            // These tags are driven as plain Tag instances with no body buffering, so a
            // buffered-body result is rejected; the catch block routes the exception to the error
            // page.
            if (_eval == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class "+"weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            // findAttribute searches the page, request, session and application scopes in that
            // order; the cast fails if a different type is stored under "action".
            action = (ListMBeansAction)pageContext.findAttribute("action");
            if (_eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
            do {
                // Re-read at the start of every body pass, so a value the action tag stores
                // between passes is picked up.
                action = (ListMBeansAction)pageContext.findAttribute("action");
                out.print("\r\n");
                if (_t_3 == null)
                    _t_3 = new DeclareBeanSetTag();
                _t_3.setPageContext(pageContext);
                _t_3.setParent(_t_1);
                _parent = _t_3;
                // If findAttribute found nothing, action is null here and the NullPointerException
                // goes to the catch block.
                _t_3.setBeans(action.getBeans());
                _t_3.setClass(StringUtils.valueOf("weblogic.management.descriptors.application.JavaModuleMBean"));
                _eval = _t_3.doStartTag();
                if (_eval == BodyTag.EVAL_BODY_BUFFERED)
                    throw new JspTagException("Since tag class "+"weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                // A do-while runs the body at least once when doStartTag did not return SKIP_BODY.
                if (_eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
                do {
                    out.print("\r\n");
                    if (_t_6 == null)
                        _t_6 = new PageTag();
                    _t_6.setPageContext(pageContext);
                    _t_6.setParent(_t_3);
                    _parent = _t_6;
                    _eval = _t_6.doStartTag();
                    if (_eval == BodyTag.EVAL_BODY_BUFFERED)
                        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    if (_eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
                    do {
                        // The header-links tag holds the create link, and the table comes after it
                        // as a sibling under the page tag.
                        if (_t_4 == null)
                            _t_4 = new HeaderLinksTag();
                        _t_4.setPageContext(pageContext);
                        _t_4.setParent(_t_6);
                        _parent = _t_4;
                        _eval = _t_4.doStartTag();
                        if (_eval == BodyTag.EVAL_BODY_BUFFERED)
                            throw new JspTagException("Since tag class "+"weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        if (_eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
                        do {
                            if (_t_2 == null)
                                _t_2 = new CreateLinkTag();
                            _t_2.setPageContext(pageContext);
                            _t_2.setParent(_t_4);
                            _parent = _t_2;
                            // The create link has no body, so doEndTag follows doStartTag
                            // directly, whatever doStartTag returned.
                            _eval = _t_2.doStartTag();
                            if (_eval == BodyTag.EVAL_BODY_BUFFERED)
                                throw new JspTagException("Since tag class "+"weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            _eval = _t_2.doEndTag();
                            // SKIP_PAGE stops the page: this tag and all its ancestors are
                            // released and nothing more is written.
                            if (_eval == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _parent = null;
                                _releaseTags(_t_2);
                                return;
                            }
                            // _parent is restored to the enclosing tag, so later siblings and the
                            // error path see the right chain.
                            _parent = _t_2.getParent();
                            _t_2.release();
                        } while (_t_4.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                        _eval = _t_4.doEndTag();
                        if (_eval == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            _parent = null;
                            _releaseTags(_t_4);
                            return;
                        }
                        _parent = _t_4.getParent();
                        _t_4.release();
                        out.print("\r\n  ");
                        if (_t_5 == null)
                            _t_5 = new TableTag();
                        _t_5.setPageContext(pageContext);
                        // The table's parent is the page tag, not the header-links tag that has
                        // already been released.
                        _t_5.setParent(_t_6);
                        _parent = _t_5;
                        _eval = _t_5.doStartTag();
                        if (_eval == BodyTag.EVAL_BODY_BUFFERED)
                            throw new JspTagException("Since tag class "+"weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        // TableTag decides how many times the column body runs by returning
                        // EVAL_BODY_AGAIN from doAfterBody.
                        if (_eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
                        do {
                            out.print("\r\n    ");
                            if (_t_7 == null)
                                _t_7 = new ColumnTag();
                            _t_7.setPageContext(pageContext);
                            _t_7.setParent(_t_5);
                            _parent = _t_7;
                            // The first column takes the bean attribute named ModuleURI.
                            _t_7.setAttribute(StringUtils.valueOf("ModuleURI"));
                            _eval = _t_7.doStartTag();
                            if (_eval == BodyTag.EVAL_BODY_BUFFERED)
                                throw new JspTagException("Since tag class "+"weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            _eval = _t_7.doEndTag();
                            if (_eval == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _parent = null;
                                _releaseTags(_t_7);
                                return;
                            }
                            _parent = _t_7.getParent();
                            _t_7.release();
                            out.print("\r\n    ");
                            // _t_7 is still set from the first column, so the same ColumnTag
                            // instance is set up again, and setAttribute replaces ModuleURI with
                            // AltDDURI.
                            if (_t_7 == null)
                                _t_7 = new ColumnTag();
                            _t_7.setPageContext(pageContext);
                            _t_7.setParent(_t_5);
                            _parent = _t_7;
                            _t_7.setAttribute(StringUtils.valueOf("AltDDURI"));
                            _eval = _t_7.doStartTag();
                            if (_eval == BodyTag.EVAL_BODY_BUFFERED)
                                throw new JspTagException("Since tag class "+"weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            _eval = _t_7.doEndTag();
                            if (_eval == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _parent = null;
                                _releaseTags(_t_7);
                                return;
                            }
                            _parent = _t_7.getParent();
                            _t_7.release();
                            out.print("\r\n  ");
                        } while (_t_5.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                        _eval = _t_5.doEndTag();
                        if (_eval == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            _parent = null;
                            _releaseTags(_t_5);
                            return;
                        }
                        _parent = _t_5.getParent();
                        _t_5.release();
                        out.print("\r\n  ");
                    } while (_t_6.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                    // Closing the page tag returns control to the bean-set tag. Every SKIP_PAGE
                    // check follows one pattern: clear _parent, release the chain, return.
                    _eval = _t_6.doEndTag();
                    if (_eval == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        _parent = null;
                        _releaseTags(_t_6);
                        return;
                    }
                    _parent = _t_6.getParent();
                    _t_6.release();
                    out.print("\r\n\r\n");
                } while (_t_3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                _eval = _t_3.doEndTag();
                if (_eval == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    _parent = null;
                    _releaseTags(_t_3);
                    return;
                }
                _parent = _t_3.getParent();
                _t_3.release();
                out.print("\r\n");
            } while (_t_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            // The action tag closes last, after every nested tag has been released.
            _eval = _t_1.doEndTag();
            if (_eval == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _parent = null;
                _releaseTags(_t_1);
                return;
            }
            _parent = _t_1.getParent();
            _t_1.release();
            action = (ListMBeansAction)pageContext.findAttribute("action");
            out.print("\r\n");
        } catch (Throwable t) {
            // Pops each body writer pushed since the start until out is the base writer again, so
            // the error page writes to the real response.
            while (out != null && out != _out)
                out = pageContext.popBody();
            // Releases the innermost tag that was open when the failure happened, along with all
            // its ancestors.
            _releaseTags(_parent);
            ((PageContextImpl)pageContext).handlePageException(t);
        }
        return;
    }
    // Releases the given tag and all of its ancestors, ignoring failures.
    private static void _releaseTags(Tag _tag) {
        // Walks up from the given tag until getParent returns null; a null argument does nothing.
        while (_tag != null) {
            Tag _released = _tag;
            // The parent is read before release(), so the walk can go on even if release() clears
            // the tag's state.
            _tag = _tag.getParent();
            // An Exception from one tag's release is swallowed, so the remaining ancestors are
            // still released; an Error is not caught.
            try {
                _released.release();
            } catch (Exception _ignored) {}
        }
    }
    /**
     * Same check as _isStale, but it takes the StaleChecker directly, so no servlet instance or
     * config is needed.
     */
    public static boolean _staticIsStale(StaleChecker _context) {
        Object _res = null;
        long _timestamp = (long)0;
        if (_context.isResourceStale("/application/JavaModuleTable.jsp",1077838320031l,"7.0.5.0","America/Los_Angeles"))
            return true;
        return false;
    }
}
