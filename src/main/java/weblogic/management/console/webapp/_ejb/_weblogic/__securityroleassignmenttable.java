/*
 * Renders a console page that shows security role assignment beans in a two-column table.
 * _jspService runs a fixed tree of custom tags through the JSP tag lifecycle. An ActionTag
 * publishes a ListMBeansAction under the page attribute "action", and a DeclareBeanSetTag takes
 * that action's beans. Inside a PageTag, a HeaderLinksTag wrapping a CreateLinkTag comes before a
 * TableTag with RoleName and PrincipalNames columns. The local `tag` tracks the innermost open
 * tag, so the catch block can release that tag and its ancestors through _releaseTags. _isStale
 * and _staticIsStale ask a StaleChecker whether the page resource has changed since a recorded
 * modification time.
 */
package weblogic.management.console.webapp._ejb._weblogic;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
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
 * Served as a servlet through JspBase; StaleIndicator lets the container ask whether the page
 * resource has changed.
 */
public final class __securityroleassignmenttable extends JspBase implements StaleIndicator {

    /**
     * Uses the servlet context as the StaleChecker, so the context must implement that interface
     * or the cast throws ClassCastException.
     */
    public boolean _isStale() {
        StaleChecker checker = (StaleChecker)getServletConfig().getServletContext();
        Object lastModifiedObj = null;
        long lastModified = 0;
        // The resource path and the modification time below must match the values in
        // _staticIsStale, or the two checks could disagree.
        String resource = "/ejb/weblogic/SecurityRoleAssignmentTable.jsp";
        long lastModifiedTime = 1077838324328L;
        String version = "7.0.5.0";
        String timeZone = "America/Los_Angeles";
        // The page counts as stale only when the checker says so for this exact resource, time,
        // version and time zone.
        if (checker.isResourceStale(resource, lastModifiedTime, version, timeZone))
            {
            return true;
            }
        return false;
    }

    /**
     * Each request walks the tag tree once, from the outside in. Each tag gets its page context
     * and parent before doStartTag, and each nested level runs as a do/while that repeats while
     * the enclosing tag's doAfterBody returns EVAL_BODY_TAG.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException 
    {
        getServletConfig().getServletContext();
        Tag tag = null;
        // Both codes start as SKIP_BODY; they are overwritten by the first doStartTag and doEndTag
        // calls before they are read.
        int next = Tag.SKIP_BODY;
        int end = Tag.SKIP_BODY;
        ActionTag _jspx_th_action_5 = null;
        CreateLinkTag _jspx_th_createLink_4 = null;
        DeclareBeanSetTag _jspx_th_declareBeanSet_3 = null;
        HeaderLinksTag _jspx_th_headerLinks_2 = null;
        TableTag _jspx_th_table_1 = null;
        PageTag _jspx_th_page_0 = null;
        ColumnTag _jspx_th_column_0 = null;
        ListMBeansAction action;
        __securityroleassignmenttable thisPage = this;
        // Asks for a session, the error page /common/error.jsp, an 8192-byte buffer and autoflush,
        // so a later failure can still be sent to the error page if the buffer has not been
        // flushed yet.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Keeps the original writer so the catch block can unwind any body writers pushed during
        // the tag calls.
        JspWriter pitOut = out;
        // Creates a session if the request has none, before any tag runs.
        request.getSession(true);
        try {
            out.print("\r\n\r\n\r\n");
            if (_jspx_th_action_5 == null) {
                _jspx_th_action_5 = new ActionTag();
            }
            _jspx_th_action_5.setPageContext(pageContext);
            _jspx_th_action_5.setParent(null);
            tag = _jspx_th_action_5;
            // The id "action" is the attribute name that later findAttribute calls read, so these
            // two strings must stay the same.
            _jspx_th_action_5.setId(StringUtils.valueOf("action"));
            _jspx_th_action_5.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
            next = _jspx_th_action_5.doStartTag();
            // None of these tags implement BodyTag, so a buffered-body request cannot be met and
            // is turned into a JspTagException.
            if (next == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            // The action is read back from the page scope after doStartTag has run, so it is
            // looked up only once the tag has had its chance to store it.
            action = (ListMBeansAction) pageContext.findAttribute("action");
            if (next != Tag.SKIP_BODY) {
                do {
                    // Looked up again on every pass, so each repetition of the action body uses
                    // the object stored in scope at that point.
                    action = (ListMBeansAction) pageContext.findAttribute("action");
                    out.print("\r\n");
                    if (_jspx_th_declareBeanSet_3 == null) {
                        _jspx_th_declareBeanSet_3 = new DeclareBeanSetTag();
                    }
                    _jspx_th_declareBeanSet_3.setPageContext(pageContext);
                    _jspx_th_declareBeanSet_3.setParent(_jspx_th_action_5);
                    tag = _jspx_th_declareBeanSet_3;
                    // Hands the action's bean list to the bean-set tag; if findAttribute returned
                    // null, this call throws and the catch block handles it.
                    _jspx_th_declareBeanSet_3.setBeans(action.getBeans());
                    // Names SecurityRoleAssignmentMBean as the bean type, which is what the
                    // RoleName and PrincipalNames columns read.
                    _jspx_th_declareBeanSet_3.setClass(StringUtils.valueOf("weblogic.management.descriptors.weblogic.SecurityRoleAssignmentMBean"));
                    next = _jspx_th_declareBeanSet_3.doStartTag();
                    if (next == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    // A SKIP_BODY result skips the whole page body and goes straight to this tag's
                    // doEndTag.
                    if (next != Tag.SKIP_BODY) {
                        do {
                            out.print("\r\n");
                            if (_jspx_th_page_0 == null) {
                                _jspx_th_page_0 = new PageTag();
                            }
                            _jspx_th_page_0.setPageContext(pageContext);
                            _jspx_th_page_0.setParent(_jspx_th_declareBeanSet_3);
                            tag = _jspx_th_page_0;
                            next = _jspx_th_page_0.doStartTag();
                            if (next == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (next != Tag.SKIP_BODY) {
                                do {
                                    if (_jspx_th_headerLinks_2 == null) {
                                        _jspx_th_headerLinks_2 = new HeaderLinksTag();
                                    }
                                    _jspx_th_headerLinks_2.setPageContext(pageContext);
                                    _jspx_th_headerLinks_2.setParent(_jspx_th_page_0);
                                    tag = _jspx_th_headerLinks_2;
                                    // The header-links tag is a child of the page tag, and the
                                    // table below is its sibling under the same parent.
                                    next = _jspx_th_headerLinks_2.doStartTag();
                                    if (next == BodyTag.EVAL_BODY_BUFFERED) {
                                        throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }
                                    if (next != Tag.SKIP_BODY) {
                                        do {
                                            if (_jspx_th_createLink_4 == null) {
                                                _jspx_th_createLink_4 = new CreateLinkTag();
                                            }
                                            _jspx_th_createLink_4.setPageContext(pageContext);
                                            _jspx_th_createLink_4.setParent(_jspx_th_headerLinks_2);
                                            tag = _jspx_th_createLink_4;
                                            next = _jspx_th_createLink_4.doStartTag();
                                            if (next == BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            // CreateLinkTag has no body in this page, so doEndTag
                                            // follows doStartTag directly.
                                            end = _jspx_th_createLink_4.doEndTag();
                                            // SKIP_PAGE stops the request: the tag and every
                                            // ancestor are released and nothing after this point
                                            // is written.
                                            if (end == Tag.SKIP_PAGE) {
                                                tag = null;
                                                _releaseTags(_jspx_th_createLink_4);
                                                return;
                                            }
                                            // Moves `tag` back to the enclosing tag so an
                                            // exception from here on releases only the tags still
                                            // open.
                                            tag = _jspx_th_createLink_4.getParent();
                                            _jspx_th_createLink_4.release();
                                            // The parent decides whether its body repeats;
                                            // returning EVAL_BODY_TAG runs the create-link step
                                            // again.
                                            next = _jspx_th_headerLinks_2.doAfterBody();
                                        } while (next == BodyTag.EVAL_BODY_TAG);
                                    }
                                    end = _jspx_th_headerLinks_2.doEndTag();
                                    if (end == Tag.SKIP_PAGE) {
                                        tag = null;
                                        _releaseTags(_jspx_th_headerLinks_2);
                                        return;
                                    }
                                    tag = _jspx_th_headerLinks_2.getParent();
                                    _jspx_th_headerLinks_2.release();
                                    out.print("\r\n  ");
                                    if (_jspx_th_table_1 == null) {
                                        _jspx_th_table_1 = new TableTag();
                                    }
                                    _jspx_th_table_1.setPageContext(pageContext);
                                    // The table's parent is the page tag, not the header-links
                                    // tag, which has already been released.
                                    _jspx_th_table_1.setParent(_jspx_th_page_0);
                                    tag = _jspx_th_table_1;
                                    next = _jspx_th_table_1.doStartTag();
                                    if (next == BodyTag.EVAL_BODY_BUFFERED) {
                                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }
                                    if (next != Tag.SKIP_BODY) {
                                        do {
                                            out.print("\r\n    ");
                                            if (_jspx_th_column_0 == null) {
                                                _jspx_th_column_0 = new ColumnTag();
                                            }
                                            _jspx_th_column_0.setPageContext(pageContext);
                                            _jspx_th_column_0.setParent(_jspx_th_table_1);
                                            tag = _jspx_th_column_0;
                                            // The first column reads the RoleName attribute of
                                            // each bean.
                                            _jspx_th_column_0.setAttribute(StringUtils.valueOf("RoleName"));
                                            next = _jspx_th_column_0.doStartTag();
                                            if (next == BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            end = _jspx_th_column_0.doEndTag();
                                            if (end == Tag.SKIP_PAGE) {
                                                tag = null;
                                                _releaseTags(_jspx_th_column_0);
                                                return;
                                            }
                                            tag = _jspx_th_column_0.getParent();
                                            _jspx_th_column_0.release();
                                            out.print("  \r\n    ");
                                            // The same ColumnTag handler is used again for the
                                            // second column; it gets its page context, parent and
                                            // attribute anew after the earlier release() call.
                                            if (_jspx_th_column_0 == null) {
                                                _jspx_th_column_0 = new ColumnTag();
                                            }
                                            _jspx_th_column_0.setPageContext(pageContext);
                                            _jspx_th_column_0.setParent(_jspx_th_table_1);
                                            tag = _jspx_th_column_0;
                                            // The second column reads the PrincipalNames
                                            // attribute.
                                            _jspx_th_column_0.setAttribute(StringUtils.valueOf("PrincipalNames"));
                                            next = _jspx_th_column_0.doStartTag();
                                            if (next == BodyTag.EVAL_BODY_BUFFERED) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            end = _jspx_th_column_0.doEndTag();
                                            if (end == Tag.SKIP_PAGE) {
                                                tag = null;
                                                _releaseTags(_jspx_th_column_0);
                                                return;
                                            }
                                            tag = _jspx_th_column_0.getParent();
                                            _jspx_th_column_0.release();
                                            out.print("\r\n  ");
                                            // If the table's doAfterBody returns EVAL_BODY_TAG
                                            // once and then SKIP_BODY, both column tags run twice,
                                            // in the order RoleName, PrincipalNames, RoleName,
                                            // PrincipalNames.
                                            next = _jspx_th_table_1.doAfterBody();
                                        } while (next == BodyTag.EVAL_BODY_TAG);
                                    }
                                    end = _jspx_th_table_1.doEndTag();
                                    if (end == Tag.SKIP_PAGE) {
                                        tag = null;
                                        _releaseTags(_jspx_th_table_1);
                                        return;
                                    }
                                    tag = _jspx_th_table_1.getParent();
                                    _jspx_th_table_1.release();
                                    out.print("\r\n");
                                    // The page tag's doAfterBody decides whether the header links
                                    // and the table are emitted again.
                                    next = _jspx_th_page_0.doAfterBody();
                                } while (next == BodyTag.EVAL_BODY_TAG);
                            }
                            end = _jspx_th_page_0.doEndTag();
                            if (end == Tag.SKIP_PAGE) {
                                tag = null;
                                _releaseTags(_jspx_th_page_0);
                                return;
                            }
                            tag = _jspx_th_page_0.getParent();
                            _jspx_th_page_0.release();
                            out.print("\r\n\r\n");
                            next = _jspx_th_declareBeanSet_3.doAfterBody();
                        } while (next == BodyTag.EVAL_BODY_TAG);
                    }
                    end = _jspx_th_declareBeanSet_3.doEndTag();
                    if (end == Tag.SKIP_PAGE) {
                        tag = null;
                        _releaseTags(_jspx_th_declareBeanSet_3);
                        return;
                    }
                    tag = _jspx_th_declareBeanSet_3.getParent();
                    _jspx_th_declareBeanSet_3.release();
                    out.print("\r\n");
                    // A repeat here starts again with a fresh findAttribute lookup and a new
                    // setBeans call for the bean-set tag.
                    next = _jspx_th_action_5.doAfterBody();
                } while (next == BodyTag.EVAL_BODY_TAG);
            }
            end = _jspx_th_action_5.doEndTag();
            if (end == Tag.SKIP_PAGE) {
                tag = null;
                _releaseTags(_jspx_th_action_5);
                return;
            }
            // After the outermost tag finishes, `tag` goes back to its null parent, so no tags
            // remain open.
            tag = _jspx_th_action_5.getParent();
            _jspx_th_action_5.release();
            // Reads the attribute again after the tag has ended, in case doEndTag changed what is
            // stored under "action".
            action = (ListMBeansAction) pageContext.findAttribute("action");
            out.print("\r\n");
        }catch (Throwable t) {
            // Pops writers until the original one is current again, so the error output does not
            // go into a nested body buffer.
            while (out != null && out != pitOut) 
            {
                out = pageContext.popBody();
            }
            // Releases the innermost open tag and its ancestors; when `tag` is null this does
            // nothing.
            _releaseTags(tag);
            ((PageContextImpl)pageContext).handlePageException(t);
        }
    }

    // Releases the tag and all of its ancestors, ignoring failures.
    private static void _releaseTags(Tag t) {
        // Walks from the given tag up to the root, releasing each tag in turn.
        while (t != null) {
            Tag releasedTag = t;
            // The parent is read before release(), so the walk does not depend on the state a
            // released tag leaves behind.
            t = t.getParent();
            try {
                // A failure releasing one tag does not stop the release of its ancestors.
                releasedTag.release();
            } catch (Exception ex) {
                // ignore
            }
        }
    }

    /**
     * Runs the same check as _isStale, but on a checker passed in by the caller, so it can be used
     * without a servlet instance or its configuration.
     */
    public static boolean _staticIsStale(StaleChecker checker) {
        Object lastModifiedObj = null;
        long lastModified = 0;
        String resource = "/ejb/weblogic/SecurityRoleAssignmentTable.jsp";
        long lastModifiedTime = 1077838324328L;
        String version = "7.0.5.0";
        String timeZone = "America/Los_Angeles";
        if (checker.isResourceStale(resource, lastModifiedTime, version, timeZone))
            {
            return true;
            }
        return false;
    }

}
