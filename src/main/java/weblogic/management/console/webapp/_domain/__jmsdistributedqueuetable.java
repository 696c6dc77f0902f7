/*
 * Renders a console page that lists JMS distributed queue configuration beans as a table keyed and
 * sorted by name. _jspService nests custom tags in a fixed order: an action tag publishes a
 * ListMBeansAction under "action", a bean-set tag takes that action's beans for the
 * JMSDistributedQueueMBean class, and inside a page tag a header-links tag holding a create link
 * is followed by a table with one Name column. Each tag runs setPageContext, setParent,
 * doStartTag, a body loop driven by doAfterBody, doEndTag and release. _jspx_parent tracks the
 * innermost open tag so that, on any exception, _releaseTags can release the whole open chain
 * before the error is handed to the page context. _isStale and _staticIsStale let the container
 * ask whether the source page has changed.
 */
package weblogic.management.console.webapp._domain;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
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
import weblogic.servlet.jsp.PageContextImpl;

/**
 * A servlet for a single page; implementing StaleIndicator lets the container call _isStale to
 * decide whether this class must be reloaded.
 */
public final class __jmsdistributedqueuetable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

    /**
     * Casts the servlet context to StaleChecker, so it needs a context that implements that
     * interface or a ClassCastException results. It returns exactly what isResourceStale reports
     * for the page path and its recorded time.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker stalec = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
        long la = 0L;

        if (stalec.isResourceStale("/domain/JMSDistributedQueueTable.jsp", 1077838321093L, "7.0.5.0", "America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * Writes the page for one request by driving the tag tree top-down. It returns early, with
     * nothing further written, as soon as any tag's doEndTag asks to skip the page. Any Throwable
     * is routed to the error page after open tags are released.
     */
    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException
    {
        ServletConfig config      = getServletConfig();
        ServletContext  application = config.getServletContext();
        Object  page    = this;

        javax.servlet.jsp.tagext.Tag _jspx_parent = null;
        int __begin, __end, _bodycnt;

        ActionTag _jspx_th_action_Action_0 = null;
        CreateLinkTag _jspx_th_form_CreateLink_1 = null;
        DeclareBeanSetTag _jspx_th_beanSet_DeclareBeanSet_2 = null;
        HeaderLinksTag _jspx_th_header_HeaderLinks_3 = null;
        TableTag _jspx_th_table_Table_4 = null;
        PageTag _jspx_th_page_Page_5 = null;
        ColumnTag _jspx_th_column_Column_6 = null;


        // The page context forwards uncaught errors to /common/error.jsp, requires a session, and
        // buffers 8192 bytes of output with autoflush on.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        JspWriter _jspx_out = out;
        // Passing true creates a session when the request has none, so a session always exists
        // from here on.
        HttpSession session = request.getSession(true);

        try {
            out.print("\r\n\r\n\r\n");
            Object action = null;

            // The tag variable was set to null when declared, so this test always builds a fresh
            // tag on each request; the same holds for every other tag below.
            if (_jspx_th_action_Action_0 == null)
                _jspx_th_action_Action_0 = new weblogic.management.console.tags.deprecated.ActionTag();
            _jspx_th_action_Action_0.setPageContext(pageContext);
            _jspx_th_action_Action_0.setParent(null);
            _jspx_parent = _jspx_th_action_Action_0;
            // The id "action" is the name the tag is expected to store its object under, which is
            // read back right after doStartTag.
            _jspx_th_action_Action_0.setId(weblogic.utils.StringUtils.valueOf("action"));
            _jspx_th_action_Action_0.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
            int __action_Action_0 = _jspx_th_action_Action_0.doStartTag();
            // A tag that does not implement BodyTag may not ask for a buffered body; the
            // JspTagException thrown here is caught below and sent to the error page.
            if (__action_Action_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            // findAttribute searches page, request, session and application scope in that order.
            // If no attribute exists the result is null; if another type is stored under "action",
            // the cast throws.
            action = (ListMBeansAction) pageContext.findAttribute("action");
            // The body runs only when doStartTag did not return SKIP_BODY; otherwise control jumps
            // straight to doEndTag.
            if (__action_Action_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                // The body repeats while doAfterBody returns EVAL_BODY_BUFFERED, which has the
                // same value, 2, as IterationTag.EVAL_BODY_AGAIN; every body loop below works the
                // same way.
                do {
                    // Read again on each pass because the tag may have replaced the attribute
                    // between iterations.
                    action = (ListMBeansAction) pageContext.findAttribute("action");
                    out.print("\r\n    ");

                    if (_jspx_th_beanSet_DeclareBeanSet_2 == null)
                        _jspx_th_beanSet_DeclareBeanSet_2 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
                    _jspx_th_beanSet_DeclareBeanSet_2.setPageContext(pageContext);
                    // Setting the parent lets the child reach its enclosing action tag through
                    // getParent, and gives _releaseTags a chain to walk.
                    _jspx_th_beanSet_DeclareBeanSet_2.setParent(_jspx_th_action_Action_0);
                    _jspx_parent = _jspx_th_beanSet_DeclareBeanSet_2;
                    // If no action was found, the cast yields null and getBeans throws a
                    // NullPointerException, which reaches the error page through the catch below.
                    _jspx_th_beanSet_DeclareBeanSet_2.setBeans(((ListMBeansAction)action).getBeans());
                    // The class name tells the bean-set tag which configuration bean type the
                    // listed beans are.
                    _jspx_th_beanSet_DeclareBeanSet_2.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.JMSDistributedQueueMBean"));
                    int __beanSet_DeclareBeanSet_2 = _jspx_th_beanSet_DeclareBeanSet_2.doStartTag();
                    if (__beanSet_DeclareBeanSet_2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    if (__beanSet_DeclareBeanSet_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        do {
                            out.print("\r\n        ");

                            if (_jspx_th_page_Page_5 == null)
                                _jspx_th_page_Page_5 = new weblogic.management.console.tags.deprecated.PageTag();
                            _jspx_th_page_Page_5.setPageContext(pageContext);
                            _jspx_th_page_Page_5.setParent(_jspx_th_beanSet_DeclareBeanSet_2);
                            _jspx_parent = _jspx_th_page_Page_5;
                            int __page_Page_5 = _jspx_th_page_Page_5.doStartTag();
                            if (__page_Page_5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            if (__page_Page_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                do {
                                    out.print("\r\n            ");

                                    if (_jspx_th_header_HeaderLinks_3 == null)
                                        _jspx_th_header_HeaderLinks_3 = new weblogic.management.console.tags.HeaderLinksTag();
                                    _jspx_th_header_HeaderLinks_3.setPageContext(pageContext);
                                    // The header links sit directly inside the page tag, so
                                    // releasing from here on failure also releases the page,
                                    // bean-set and action tags.
                                    _jspx_th_header_HeaderLinks_3.setParent(_jspx_th_page_Page_5);
                                    _jspx_parent = _jspx_th_header_HeaderLinks_3;
                                    int __header_HeaderLinks_3 = _jspx_th_header_HeaderLinks_3.doStartTag();
                                    if (__header_HeaderLinks_3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    if (__header_HeaderLinks_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                        // The header-links body has no literal text; each pass
                                        // only renders the create link.
                                        do {

                                            if (_jspx_th_form_CreateLink_1 == null)
                                                _jspx_th_form_CreateLink_1 = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                                            _jspx_th_form_CreateLink_1.setPageContext(pageContext);
                                            _jspx_th_form_CreateLink_1.setParent(_jspx_th_header_HeaderLinks_3);
                                            _jspx_parent = _jspx_th_form_CreateLink_1;
                                            int __form_CreateLink_1 = _jspx_th_form_CreateLink_1.doStartTag();
                                            if (__form_CreateLink_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            // SKIP_PAGE ends the request here: the chain from this
                                            // tag upward is released and nothing after it is
                                            // written. The same pattern follows every doEndTag
                                            // below.
                                            if (_jspx_th_form_CreateLink_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                _jspx_parent = null;
                                                _releaseTags(_jspx_th_form_CreateLink_1);
                                                return;
                                            }
                                            // Resetting _jspx_parent to the enclosing tag before
                                            // release keeps it pointing at a still-open tag, so an
                                            // exception later starts cleanup from the right place.
                                            _jspx_parent = _jspx_th_form_CreateLink_1.getParent();
                                            _jspx_th_form_CreateLink_1.release();
                                        } while (_jspx_th_header_HeaderLinks_3.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
                                    }
                                    if (_jspx_th_header_HeaderLinks_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        _jspx_parent = null;
                                        _releaseTags(_jspx_th_header_HeaderLinks_3);
                                        return;
                                    }
                                    _jspx_parent = _jspx_th_header_HeaderLinks_3.getParent();
                                    _jspx_th_header_HeaderLinks_3.release();
                                    out.print("\r\n            ");

                                    if (_jspx_th_table_Table_4 == null)
                                        _jspx_th_table_Table_4 = new weblogic.management.console.tags.table.TableTag();
                                    _jspx_th_table_Table_4.setPageContext(pageContext);
                                    // The table's parent is the page tag, not the header links,
                                    // because the header-links tag has already ended and been
                                    // released.
                                    _jspx_th_table_Table_4.setParent(_jspx_th_page_Page_5);
                                    _jspx_parent = _jspx_th_table_Table_4;
                                    // Sorting is requested by the Name attribute, the same
                                    // attribute the only column shows.
                                    _jspx_th_table_Table_4.setSort(weblogic.utils.StringUtils.valueOf("Name"));
                                    int __table_Table_4 = _jspx_th_table_Table_4.doStartTag();
                                    if (__table_Table_4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    if (__table_Table_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                        do {
                                            out.print("\r\n                ");

                                            if (_jspx_th_column_Column_6 == null)
                                                _jspx_th_column_Column_6 = new weblogic.management.console.tags.table.ColumnTag();
                                            _jspx_th_column_Column_6.setPageContext(pageContext);
                                            _jspx_th_column_Column_6.setParent(_jspx_th_table_Table_4);
                                            _jspx_parent = _jspx_th_column_Column_6;
                                            // The single column shows each bean's Name attribute.
                                            _jspx_th_column_Column_6.setAttribute(weblogic.utils.StringUtils.valueOf("Name"));
                                            int __column_Column_6 = _jspx_th_column_Column_6.doStartTag();
                                            if (__column_Column_6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            // The column tag has no body, so it moves straight
                                            // from doStartTag to doEndTag.
                                            if (_jspx_th_column_Column_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                _jspx_parent = null;
                                                _releaseTags(_jspx_th_column_Column_6);
                                                return;
                                            }
                                            _jspx_parent = _jspx_th_column_Column_6.getParent();
                                            _jspx_th_column_Column_6.release();
                                            out.print("\r\n            ");
                                        } while (_jspx_th_table_Table_4.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
                                    }
                                    if (_jspx_th_table_Table_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        _jspx_parent = null;
                                        _releaseTags(_jspx_th_table_Table_4);
                                        return;
                                    }
                                    // After the table ends, _jspx_parent goes back to the page
                                    // tag, which is still open until its own doEndTag.
                                    _jspx_parent = _jspx_th_table_Table_4.getParent();
                                    _jspx_th_table_Table_4.release();
                                    out.print("\r\n        ");
                                } while (_jspx_th_page_Page_5.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
                            }
                            if (_jspx_th_page_Page_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _jspx_parent = null;
                                _releaseTags(_jspx_th_page_Page_5);
                                return;
                            }
                            _jspx_parent = _jspx_th_page_Page_5.getParent();
                            _jspx_th_page_Page_5.release();
                            out.print("\r\n    ");
                        } while (_jspx_th_beanSet_DeclareBeanSet_2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
                    }
                    if (_jspx_th_beanSet_DeclareBeanSet_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        _jspx_parent = null;
                        _releaseTags(_jspx_th_beanSet_DeclareBeanSet_2);
                        return;
                    }
                    _jspx_parent = _jspx_th_beanSet_DeclareBeanSet_2.getParent();
                    // The bean-set tag is released only after its body, which holds the page and
                    // table tags, has fully ended.
                    _jspx_th_beanSet_DeclareBeanSet_2.release();
                    out.print("\r\n");
                } while (_jspx_th_action_Action_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
            }
            if (_jspx_th_action_Action_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jspx_parent = null;
                _releaseTags(_jspx_th_action_Action_0);
                return;
            }
            _jspx_parent = _jspx_th_action_Action_0.getParent();
            _jspx_th_action_Action_0.release();
            // Fetched once more after the action tag ends, so the variable reflects whatever the
            // tag left in scope at end time.
            action = (ListMBeansAction) pageContext.findAttribute("action");
            out.print("\r\n");
        } catch (Throwable e) {
            // Pops any body writers pushed by pushBody until the page's own writer is current
            // again, so the error page writes to the real output.
            while ((out != null) && (out != _jspx_out))
                out = pageContext.popBody();
            // Releases from the innermost tag still open outward; when no tag is open _jspx_parent
            // is null and nothing happens.
            _releaseTags(_jspx_parent);
            ((PageContextImpl)pageContext).handlePageException(e);
        }
    }

    // Releases the given tag and every enclosing tag, ignoring failures.
    private static void _releaseTags(Tag t) {
        // For example, a failure inside the column tag walks column, table, page, bean-set, then
        // action, and stops when the action tag's parent, set to null, is reached.
        while (t != null) {
            Tag t2 = t;
            // The parent is read before release because TagSupport.release resets the parent to
            // null, which would cut the walk short.
            t = t.getParent();
            try {
                // Swallowing the exception lets the remaining ancestors still be released even
                // when one tag's release fails.
                t2.release();
            } catch (Exception _ex) {}
        }
    }

    /**
     * Static form of the staleness check, usable without an instance; the caller supplies the
     * StaleChecker, and the result is the same path and time test that _isStale makes.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker stalec) {
        long la = 0L;

        if (stalec.isResourceStale("/domain/JMSDistributedQueueTable.jsp", 1077838321093L, "7.0.5.0", "America/Los_Angeles"))
            return true;
        return false;
    }
}
