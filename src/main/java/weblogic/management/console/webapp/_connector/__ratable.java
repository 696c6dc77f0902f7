package weblogic.management.console.webapp._connector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.utils.StringUtils;

/**
* This class is generated from a JavaServer Page.
* Do not edit. Instead, modify the .jsp source.
*
* The name of the file that contained the JSP definition is:
* /connector/RATable.jsp
*/
public final class __ratable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker t = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
        Object s = null;
        if (t.isResourceStale("/connector/RATable.jsp", 1077838320546L, "7.0.5.0", "America/Los_Angeles"))
            return true;
        return false;
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException
    {
        getServletConfig().getServletContext();
        javax.servlet.jsp.tagext.Tag _activeTag = null;
        int _activeBody = 0;
        int __begin = 0;
        int __end = 0;
        int __nestPos = 0;
        weblogic.management.console.tags.deprecated.ActionTag action = null;
        weblogic.management.console.tags.deprecated.CreateLinkTag createLink = null;
        weblogic.management.console.tags.deprecated.DeclareBeanSetTag ratBeans = null;
        weblogic.management.console.tags.HeaderLinksTag headerLinks = null;
        weblogic.management.console.tags.table.TableTag table = null;
        weblogic.management.console.tags.deprecated.PageTag ratPage = null;
        weblogic.management.console.tags.table.ColumnTag column = null;
        __ratable page = this;
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
    "/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        JspWriter _jspx_out = out;
        request.getSession(true);

        try
        {
            out.print("\r\n\r\n\r\n\r\n");
            String id = null;
            String className = "weblogic.management.console.actions.mbean.ListMBeansAction";
            if (action == null)
                action = new weblogic.management.console.tags.deprecated.ActionTag();
            action.setPageContext(pageContext);
            action.setParent(null);
            _activeTag = action;
            action.setId(StringUtils.valueOf(id = "action"));
            action.setClass(StringUtils.valueOf(className));
            __begin = action.doStartTag();
            if (__begin == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            ListMBeansAction listAction = (ListMBeansAction)pageContext.findAttribute(id);
            if (__begin != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
            {
            do
            {
            ListMBeansAction action_ = (ListMBeansAction)pageContext.findAttribute(id);
            out.print("\r\n");
            String className_1 = "weblogic.management.descriptors.connector.RAMBean";
            if (ratBeans == null)
                ratBeans = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
            ratBeans.setPageContext(pageContext);
            ratBeans.setParent(action);
            _activeTag = ratBeans;
            ratBeans.setBeans(action_.getBeans());
            ratBeans.setClass(StringUtils.valueOf(className_1));
            __begin = ratBeans.doStartTag();
            if (__begin == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if (__begin != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
            {
            do
            {
            out.print("\r\n\r\n");
            if (ratPage == null)
                ratPage = new weblogic.management.console.tags.deprecated.PageTag();
            ratPage.setPageContext(pageContext);
            ratPage.setParent(ratBeans);
            _activeTag = ratPage;
            __begin = ratPage.doStartTag();
            if (__begin == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if (__begin != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
            {
            do
            {
            if (headerLinks == null)
                headerLinks = new weblogic.management.console.tags.HeaderLinksTag();
            headerLinks.setPageContext(pageContext);
            headerLinks.setParent(ratPage);
            _activeTag = headerLinks;
            __begin = headerLinks.doStartTag();
            if (__begin == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if (__begin != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
            {
            do
            {
            if (createLink == null)
                createLink = new weblogic.management.console.tags.deprecated.CreateLinkTag();
            createLink.setPageContext(pageContext);
            createLink.setParent(headerLinks);
            _activeTag = createLink;
            __begin = createLink.doStartTag();
            if (__begin == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if (createLink.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                _activeTag = null;
                _releaseTags(createLink);
                return;
            }
            _activeTag = createLink.getParent();
            createLink.release();
        } while ( (__begin=headerLinks.doAfterBody())==javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN ); }
            if (headerLinks.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                _activeTag = null;
                _releaseTags(headerLinks);
                return;
            }
            _activeTag = headerLinks.getParent();
            headerLinks.release();
            out.print("\r\n  ");
            if (table == null)
                table = new weblogic.management.console.tags.table.TableTag();
            table.setPageContext(pageContext);
            table.setParent(ratPage);
            _activeTag = table;
            __begin = table.doStartTag();
            if (__begin == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if (__begin != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
            {
            do
            {
            out.print("\r\n        ");
            if (column == null)
                column = new weblogic.management.console.tags.table.ColumnTag();
            column.setPageContext(pageContext);
            column.setParent(table);
            _activeTag = column;
            column.setAttribute(StringUtils.valueOf("Description"));
            __begin = column.doStartTag();
            if (__begin == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if (column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                _activeTag = null;
                _releaseTags(column);
                return;
            }
            _activeTag = column.getParent();
            column.release();
            out.print("\r\n        ");
            if (column == null)
                column = new weblogic.management.console.tags.table.ColumnTag();
            column.setPageContext(pageContext);
            column.setParent(table);
            _activeTag = column;
            column.setAttribute(StringUtils.valueOf("DisplayName"));
            __begin = column.doStartTag();
            if (__begin == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if (column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                _activeTag = null;
                _releaseTags(column);
                return;
            }
            _activeTag = column.getParent();
            column.release();
            out.print("\r\n        ");
            if (column == null)
                column = new weblogic.management.console.tags.table.ColumnTag();
            column.setPageContext(pageContext);
            column.setParent(table);
            _activeTag = column;
            column.setAttribute(StringUtils.valueOf("SmallIcon"));
            __begin = column.doStartTag();
            if (__begin == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if (column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                _activeTag = null;
                _releaseTags(column);
                return;
            }
            _activeTag = column.getParent();
            column.release();
            out.print("\r\n        ");
            if (column == null)
                column = new weblogic.management.console.tags.table.ColumnTag();
            column.setPageContext(pageContext);
            column.setParent(table);
            _activeTag = column;
            column.setAttribute(StringUtils.valueOf("LargeIcon"));
            __begin = column.doStartTag();
            if (__begin == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if (column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                _activeTag = null;
                _releaseTags(column);
                return;
            }
            _activeTag = column.getParent();
            column.release();
            out.print("\r\n        ");
            if (column == null)
                column = new weblogic.management.console.tags.table.ColumnTag();
            column.setPageContext(pageContext);
            column.setParent(table);
            _activeTag = column;
            column.setAttribute(StringUtils.valueOf("ConnectorVendorName"));
            __begin = column.doStartTag();
            if (__begin == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if (column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                _activeTag = null;
                _releaseTags(column);
                return;
            }
            _activeTag = column.getParent();
            column.release();
            out.print("\r\n        ");
            if (column == null)
                column = new weblogic.management.console.tags.table.ColumnTag();
            column.setPageContext(pageContext);
            column.setParent(table);
            _activeTag = column;
            column.setAttribute(StringUtils.valueOf("ConnectorSpecVersion"));
            __begin = column.doStartTag();
            if (__begin == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if (column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                _activeTag = null;
                _releaseTags(column);
                return;
            }
            _activeTag = column.getParent();
            column.release();
            out.print("\r\n        ");
            if (column == null)
                column = new weblogic.management.console.tags.table.ColumnTag();
            column.setPageContext(pageContext);
            column.setParent(table);
            _activeTag = column;
            column.setAttribute(StringUtils.valueOf("ConnectorEisType"));
            __begin = column.doStartTag();
            if (__begin == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if (column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                _activeTag = null;
                _releaseTags(column);
                return;
            }
            _activeTag = column.getParent();
            column.release();
            out.print("\r\n        ");
            if (column == null)
                column = new weblogic.management.console.tags.table.ColumnTag();
            column.setPageContext(pageContext);
            column.setParent(table);
            _activeTag = column;
            column.setAttribute(StringUtils.valueOf("ConnectorVersion"));
            __begin = column.doStartTag();
            if (__begin == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if (column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                _activeTag = null;
                _releaseTags(column);
                return;
            }
            _activeTag = column.getParent();
            column.release();
            out.print("\r\n        ");
            if (column == null)
                column = new weblogic.management.console.tags.table.ColumnTag();
            column.setPageContext(pageContext);
            column.setParent(table);
            _activeTag = column;
            column.setAttribute(StringUtils.valueOf("LicenseDescription"));
            __begin = column.doStartTag();
            if (__begin == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if (column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                _activeTag = null;
                _releaseTags(column);
                return;
            }
            _activeTag = column.getParent();
            column.release();
            out.print("\r\n        ");
            if (column == null)
                column = new weblogic.management.console.tags.table.ColumnTag();
            column.setPageContext(pageContext);
            column.setParent(table);
            _activeTag = column;
            column.setAttribute(StringUtils.valueOf("LicenseRequired"));
            __begin = column.doStartTag();
            if (__begin == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if (column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                _activeTag = null;
                _releaseTags(column);
                return;
            }
            _activeTag = column.getParent();
            column.release();
            out.print("\r\n        ");
            if (column == null)
                column = new weblogic.management.console.tags.table.ColumnTag();
            column.setPageContext(pageContext);
            column.setParent(table);
            _activeTag = column;
            column.setAttribute(StringUtils.valueOf("ResourceadapterManagedconnectionfactoryClass"));
            __begin = column.doStartTag();
            if (__begin == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if (column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                _activeTag = null;
                _releaseTags(column);
                return;
            }
            _activeTag = column.getParent();
            column.release();
            out.print("\r\n        ");
            if (column == null)
                column = new weblogic.management.console.tags.table.ColumnTag();
            column.setPageContext(pageContext);
            column.setParent(table);
            _activeTag = column;
            column.setAttribute(StringUtils.valueOf("ResourceadapterConnectionfactoryInterface"));
            __begin = column.doStartTag();
            if (__begin == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if (column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                _activeTag = null;
                _releaseTags(column);
                return;
            }
            _activeTag = column.getParent();
            column.release();
            out.print("\r\n        ");
            if (column == null)
                column = new weblogic.management.console.tags.table.ColumnTag();
            column.setPageContext(pageContext);
            column.setParent(table);
            _activeTag = column;
            column.setAttribute(StringUtils.valueOf("ResourceadapterConnectionfactoryImplClass"));
            __begin = column.doStartTag();
            if (__begin == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if (column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                _activeTag = null;
                _releaseTags(column);
                return;
            }
            _activeTag = column.getParent();
            column.release();
            out.print("\r\n        ");
            if (column == null)
                column = new weblogic.management.console.tags.table.ColumnTag();
            column.setPageContext(pageContext);
            column.setParent(table);
            _activeTag = column;
            column.setAttribute(StringUtils.valueOf("ResourceadapterConnectionInterface"));
            __begin = column.doStartTag();
            if (__begin == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if (column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                _activeTag = null;
                _releaseTags(column);
                return;
            }
            _activeTag = column.getParent();
            column.release();
            out.print("\r\n        ");
            if (column == null)
                column = new weblogic.management.console.tags.table.ColumnTag();
            column.setPageContext(pageContext);
            column.setParent(table);
            _activeTag = column;
            column.setAttribute(StringUtils.valueOf("ResourceadapterConnectionImplClass"));
            __begin = column.doStartTag();
            if (__begin == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if (column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                _activeTag = null;
                _releaseTags(column);
                return;
            }
            _activeTag = column.getParent();
            column.release();
            out.print("\r\n        ");
            if (column == null)
                column = new weblogic.management.console.tags.table.ColumnTag();
            column.setPageContext(pageContext);
            column.setParent(table);
            _activeTag = column;
            column.setAttribute(StringUtils.valueOf("TransactionSuppport"));
            __begin = column.doStartTag();
            if (__begin == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if (column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                _activeTag = null;
                _releaseTags(column);
                return;
            }
            _activeTag = column.getParent();
            column.release();
            out.print("\r\n        ");
            if (column == null)
                column = new weblogic.management.console.tags.table.ColumnTag();
            column.setPageContext(pageContext);
            column.setParent(table);
            _activeTag = column;
            column.setAttribute(StringUtils.valueOf("ReauthenticationSupport"));
            __begin = column.doStartTag();
            if (__begin == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if (column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                _activeTag = null;
                _releaseTags(column);
                return;
            }
            _activeTag = column.getParent();
            column.release();
            out.print("\r\n  ");
        } while ( (__begin=table.doAfterBody())==javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN ); }
            if (table.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                _activeTag = null;
                _releaseTags(table);
                return;
            }
            _activeTag = table.getParent();
            table.release();
            out.print("\r\n  ");
        } while ( (__begin=ratPage.doAfterBody())==javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN ); }
            if (ratPage.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                _activeTag = null;
                _releaseTags(ratPage);
                return;
            }
            _activeTag = ratPage.getParent();
            ratPage.release();
            out.print("\r\n\r\n");
        } while ( (__begin=ratBeans.doAfterBody())==javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN ); }
            if (ratBeans.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                _activeTag = null;
                _releaseTags(ratBeans);
                return;
            }
            _activeTag = ratBeans.getParent();
            ratBeans.release();
            out.print("\r\n");
        } while ( (__begin=action.doAfterBody())==javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN ); }
            if (action.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                _activeTag = null;
                _releaseTags(action);
                return;
            }
            _activeTag = action.getParent();
            action.release();
            ListMBeansAction listMBeansAction = (ListMBeansAction)pageContext.findAttribute(id);
            out.print("\r\n");
        }
        catch (Throwable e)
        {
            while (out != null && out != _jspx_out) out = pageContext.popBody();
            if (_activeTag != null) _releaseTags(_activeTag);
            ((PageContextImpl)pageContext).handlePageException(e);
        }
    }

    private static void _releaseTags(javax.servlet.jsp.tagext.Tag t)
    {
        javax.servlet.jsp.tagext.Tag parent;

        while (t != null) {
            parent = t.getParent();
            try { t.release(); }
            catch (Exception e) { }
            t = parent;
        }
    }

    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker t)
    {
        Object s = null;
        if (t.isResourceStale("/connector/RATable.jsp", 1077838320546L, "7.0.5.0", "America/Los_Angeles"))
            return true;
        return false;
    }

}
