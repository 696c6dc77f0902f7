/*
 * Renders a console page that lists security role beans in a table with two columns, and asks the
 * container whether the page resource it serves is stale. One request goes through nested custom
 * tags. First, an action tag publishes a ListMBeansAction as the attribute "action". Next, a
 * bean-set tag receives that action's beans and the SecurityRoleMBean class name. Inside the
 * bean-set tag, a page tag first writes header links that contain a create link, then a table with
 * Description and RoleName columns. A single local always points at the innermost unfinished tag,
 * so an early stop or an exception can release that tag and everything above it through
 * _releaseTags.
 */
package weblogic.management.console.webapp._ejb._ejb11;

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
 * Holds no fields; all tags and writers belong to the single _jspService call that uses them.
 */
public final class __securityroletable extends JspBase implements StaleIndicator
{

    /**
     * Gets the checker by casting the servlet context, so a context that is not a StaleChecker
     * causes a ClassCastException. The answer comes straight from isResourceStale for the
     * SecurityRoleTable.jsp path.
     */
    public boolean _isStale()
    {
        StaleChecker staleChecker__ = (StaleChecker) getServletConfig().getServletContext();
        Object resource__;
        long lastModified__;
        resource__ = null;
        lastModified__ = 0L;
        if(staleChecker__.isResourceStale("/ejb/ejb11/SecurityRoleTable.jsp", 1077838323906L, "7.0.5.0", "America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * All rendering happens inside one try block, so a failure at any depth of tag nesting reaches
     * the same catch block below.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        getServletConfig().getServletContext();
        // Updated on every tag start and every normal end; it is the starting point the catch
        // block uses to release open tags.
        javax.servlet.jsp.tagext.Tag __parentTag = null;
        int __tag_count_0 = 0;
        int __tag_count_1 = 0;
        int __tag_count_2 = 0;
        int __tag_count_3 = 0;
        int __tag_count_4 = 0;
        ActionTag __ActionTag0 = null;
        CreateLinkTag __CreateLinkTag0 = null;
        DeclareBeanSetTag __DeclareBeanSetTag0 = null;
        HeaderLinksTag __HeaderLinksTag0 = null;
        TableTag __TableTag0 = null;
        PageTag __PageTag0 = null;
        ColumnTag __ColumnTag0 = null;
        __securityroletable _this__ = this;
        // The page context records /common/error.jsp as its error page; handlePageException in the
        // catch block uses that setting. Output goes through an 8192-byte buffer that flushes
        // automatically when full.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        JspWriter __originalOut = out;
        // Makes sure a session exists before any tag runs, creating one if needed.
        request.getSession(true);
        try
        {
            out.print("\r\n\r\n\r\n");
            ListMBeansAction _bean0_;
            _bean0_ = null;
            if(__ActionTag0 == null)
                __ActionTag0 = new ActionTag();
            __ActionTag0.setPageContext(pageContext);
            __ActionTag0.setParent(null);
            __parentTag = __ActionTag0;
            __ActionTag0.setId(StringUtils.valueOf("action"));
            // The class name given here is the type the action tag is told to provide; the
            // attribute is later cast to that same ListMBeansAction type.
            __ActionTag0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
            int __actionResult_0 = __ActionTag0.doStartTag();
            if(__actionResult_0 == 2)
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            // Returns null when no scope holds "action"; the first dereference of a null bean is
            // the getBeans call inside the body.
            _bean0_ = (ListMBeansAction)pageContext.findAttribute("action");
            // A start result of 0 skips the whole body, so no header links or table are written
            // and only the action tag's end runs.
            if(__actionResult_0 != 0)
                do
                {
                    _bean0_ = (ListMBeansAction)pageContext.findAttribute("action");
                    out.print("\r\n");
                    if(__DeclareBeanSetTag0 == null)
                        __DeclareBeanSetTag0 = new DeclareBeanSetTag();
                    __DeclareBeanSetTag0.setPageContext(pageContext);
                    __DeclareBeanSetTag0.setParent(__ActionTag0);
                    __parentTag = __DeclareBeanSetTag0;
                    // Reads the beans from the action on each pass, so the bean-set tag always
                    // gets the collection the current attribute holds.
                    __DeclareBeanSetTag0.setBeans(_bean0_.getBeans());
                    // Differs from the role-reference page only in this bean class name and in
                    // having one column fewer.
                    __DeclareBeanSetTag0.setClass(StringUtils.valueOf("weblogic.management.descriptors.ejb11.SecurityRoleMBean"));
                    int __actionResult_1 = __DeclareBeanSetTag0.doStartTag();
                    if(__actionResult_1 == 2)
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    if(__actionResult_1 != 0)
                        do
                        {
                            out.print("\r\n\r\n");
                            if(__PageTag0 == null)
                                __PageTag0 = new PageTag();
                            __PageTag0.setPageContext(pageContext);
                            // The bean-set tag is the page tag's parent, so a release from deeper
                            // tags passes through it on the way to ActionTag.
                            __PageTag0.setParent(__DeclareBeanSetTag0);
                            __parentTag = __PageTag0;
                            int __actionResult_2 = __PageTag0.doStartTag();
                            if(__actionResult_2 == 2)
                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            if(__actionResult_2 != 0)
                                do
                                {
                                    if(__HeaderLinksTag0 == null)
                                        __HeaderLinksTag0 = new HeaderLinksTag();
                                    __HeaderLinksTag0.setPageContext(pageContext);
                                    // The header-links tag and, after it, the table tag both take
                                    // PageTag as their parent.
                                    __HeaderLinksTag0.setParent(__PageTag0);
                                    __parentTag = __HeaderLinksTag0;
                                    int __actionResult_3 = __HeaderLinksTag0.doStartTag();
                                    if(__actionResult_3 == 2)
                                        throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    if(__actionResult_3 != 0)
                                        do
                                        {
                                            if(__CreateLinkTag0 == null)
                                                __CreateLinkTag0 = new CreateLinkTag();
                                            __CreateLinkTag0.setPageContext(pageContext);
                                            __CreateLinkTag0.setParent(__HeaderLinksTag0);
                                            __parentTag = __CreateLinkTag0;
                                            if(__CreateLinkTag0.doStartTag() == 2)
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            // SKIP_PAGE from the create link releases
                                            // CreateLinkTag, HeaderLinksTag, PageTag,
                                            // DeclareBeanSetTag and ActionTag, in that order, then
                                            // ends the response.
                                            if(__CreateLinkTag0.doEndTag() == 5)
                                            {
                                                __parentTag = null;
                                                _releaseTags(__CreateLinkTag0);
                                                return;
                                            }
                                            // Resetting to the parent before release keeps the
                                            // tracked chain correct if the next step throws.
                                            __parentTag = __CreateLinkTag0.getParent();
                                            __CreateLinkTag0.release();
                                        } while(__HeaderLinksTag0.doAfterBody() == 2);
                                    if(__HeaderLinksTag0.doEndTag() == 5)
                                    {
                                        __parentTag = null;
                                        _releaseTags(__HeaderLinksTag0);
                                        return;
                                    }
                                    __parentTag = __HeaderLinksTag0.getParent();
                                    __HeaderLinksTag0.release();
                                    out.print("\r\n  ");
                                    if(__TableTag0 == null)
                                        __TableTag0 = new TableTag();
                                    __TableTag0.setPageContext(pageContext);
                                    __TableTag0.setParent(__PageTag0);
                                    __parentTag = __TableTag0;
                                    int __actionResult_4 = __TableTag0.doStartTag();
                                    if(__actionResult_4 == 2)
                                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    if(__actionResult_4 != 0)
                                        do
                                        {
                                            out.print("\r\n    ");
                                            // One ColumnTag object serves both columns; after
                                            // release it is set up again with the page context,
                                            // the table as parent and the new attribute.
                                            if(__ColumnTag0 == null)
                                                __ColumnTag0 = new ColumnTag();
                                            __ColumnTag0.setPageContext(pageContext);
                                            __ColumnTag0.setParent(__TableTag0);
                                            __parentTag = __ColumnTag0;
                                            // Columns are written in call order: Description
                                            // first, then RoleName.
                                            __ColumnTag0.setAttribute(StringUtils.valueOf("Description"));
                                            if(__ColumnTag0.doStartTag() == 2)
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            if(__ColumnTag0.doEndTag() == 5)
                                            {
                                                __parentTag = null;
                                                _releaseTags(__ColumnTag0);
                                                return;
                                            }
                                            __parentTag = __ColumnTag0.getParent();
                                            __ColumnTag0.release();
                                            out.print("\r\n    ");
                                            if(__ColumnTag0 == null)
                                                __ColumnTag0 = new ColumnTag();
                                            __ColumnTag0.setPageContext(pageContext);
                                            __ColumnTag0.setParent(__TableTag0);
                                            __parentTag = __ColumnTag0;
                                            // The second and final column; unlike the
                                            // role-reference table, no RoleLink column follows.
                                            __ColumnTag0.setAttribute(StringUtils.valueOf("RoleName"));
                                            if(__ColumnTag0.doStartTag() == 2)
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            if(__ColumnTag0.doEndTag() == 5)
                                            {
                                                __parentTag = null;
                                                _releaseTags(__ColumnTag0);
                                                return;
                                            }
                                            __parentTag = __ColumnTag0.getParent();
                                            __ColumnTag0.release();
                                            out.print("\r\n  ");
                                        } while(__TableTag0.doAfterBody() == 2);
                                    if(__TableTag0.doEndTag() == 5)
                                    {
                                        __parentTag = null;
                                        _releaseTags(__TableTag0);
                                        return;
                                    }
                                    __parentTag = __TableTag0.getParent();
                                    __TableTag0.release();
                                    out.print("\r\n  ");
                                } while(__PageTag0.doAfterBody() == 2);
                            // A SKIP_PAGE from PageTag releases it together with DeclareBeanSetTag
                            // and ActionTag, then returns.
                            if(__PageTag0.doEndTag() == 5)
                            {
                                __parentTag = null;
                                _releaseTags(__PageTag0);
                                return;
                            }
                            __parentTag = __PageTag0.getParent();
                            __PageTag0.release();
                            out.print("\r\n\r\n");
                        } while(__DeclareBeanSetTag0.doAfterBody() == 2);
                    // A doAfterBody result of 2 on the bean-set tag writes the entire page tag
                    // again.
                    if(__DeclareBeanSetTag0.doEndTag() == 5)
                    {
                        __parentTag = null;
                        _releaseTags(__DeclareBeanSetTag0);
                        return;
                    }
                    __parentTag = __DeclareBeanSetTag0.getParent();
                    __DeclareBeanSetTag0.release();
                    out.print("\r\n");
                } while(__ActionTag0.doAfterBody() == 2);
            // Only ActionTag is still open here, so a SKIP_PAGE end releases just that tag.
            if(__ActionTag0.doEndTag() == 5)
            {
                __parentTag = null;
                _releaseTags(__ActionTag0);
                return;
            }
            __parentTag = __ActionTag0.getParent();
            __ActionTag0.release();
            _bean0_ = (ListMBeansAction)pageContext.findAttribute("action");
            out.print("\r\n\r\n");
        }
        catch(Throwable e)
        {
            // Unwinds any body writers still pushed when the exception hit, leaving out as the
            // response's original writer.
            for(; out != null && out != __originalOut; out = pageContext.popBody());
            javax.servlet.jsp.tagext.Tag _curParentTag0 = __parentTag;
            Throwable _errPageException0 = e;
            // Frees the open tags before handing the exception on, so no tag instance is left
            // half-finished when the error page takes over.
            _releaseTags(_curParentTag0);
            ((PageContextImpl)pageContext).handlePageException(_errPageException0);
        }
    }

    /**
     * Frees a tag and each ancestor reached through getParent, stopping at null. The parent link
     * is taken before each release, and an Exception from any single release is ignored so the
     * walk continues.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag t)
    {
        while(t != null) 
        {
            javax.servlet.jsp.tagext.Tag curTag__ = t;
            t = t.getParent();
            try
            {
                curTag__.release();
            }
            catch(Exception exc__) { }
        }
    }


    /**
     * Performs the staleness test for the SecurityRoleTable.jsp path with the given checker,
     * without going through a servlet context.
     */
    public static boolean _staticIsStale(StaleChecker staleChecker__)
    {
        Object resource__;
        long lastModified__;
        resource__ = null;
        lastModified__ = 0L;
        if(staleChecker__.isResourceStale("/ejb/ejb11/SecurityRoleTable.jsp", 1077838323906L, "7.0.5.0", "America/Los_Angeles"))
            return true;
        return false;
    }
}
