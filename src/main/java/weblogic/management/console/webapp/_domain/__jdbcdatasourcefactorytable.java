/*
 * Renders a console page that lists JDBC data source factory MBeans as a table, and reports
 * whether the page resource it serves has gone stale. _jspService opens a page context with a
 * fixed error page, then drives nested custom tags through the standard start, body, after-body,
 * end and release calls. An action tag supplies an "action" object whose beans a bean-set tag
 * declares, and inside a page tag it writes a header-links tag holding a create link, then a table
 * tag with five columns. The local parent variable tracks the innermost open tag, so an early
 * SKIP_PAGE return or a thrown error can release the open chain through _releaseTags. The two
 * staleness methods run the same check, one through the servlet context and one through a supplied
 * checker.
 */
package weblogic.management.console.webapp._domain;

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
 * Final servlet with no fields, so every tag instance it uses is created inside _jspService and
 * lives for one request only.
 */
public final class __jdbcdatasourcefactorytable extends JspBase implements StaleIndicator
{
    /**
     * Returns true only when the checker reports the resource at the fixed path stale against the
     * recorded timestamp and the other fixed arguments. The servlet context is cast to
     * StaleChecker, so a context that does not implement it raises ClassCastException here.
     */
    public boolean _isStale()
    {
        final StaleChecker checker =
            (StaleChecker) this.getServletConfig().getServletContext();
        Object dependencies = null;
        long lastModified = 0L;

        if( checker.isResourceStale(
            "/domain/JDBCDataSourceFactoryTable.jsp",
            1077838321046L, "7.0.5.0", "America/Los_Angeles" ) )
        {
            return true;
        }

        return false;
    }

    /**
     * Writes the whole response by walking the tag tree depth first: each tag gets its page
     * context and parent, its attributes, doStartTag, its body in a loop while doAfterBody returns
     * EVAL_BODY_AGAIN, then doEndTag and release. A SKIP_PAGE result from any doEndTag ends the
     * request at once, and the rest of the page is not written.
     */
    public void _jspService(final HttpServletRequest request,
                            final HttpServletResponse response)
        throws java.io.IOException, ServletException
    {
        final ServletConfig config = this.getServletConfig();
        final ServletContext context = config.getServletContext();
        Tag parent = null;
        int __bufferSize = 0;
        int __commitContent = 0;
        int __skipPage = 0;
        int __skipBody = 0;
        int result = 0;

        final PageContext pageContext;
        JspWriter out;
        final JspWriter __originalOut;
        final Object page = this;

        ActionTag _tag0 = null;
        CreateLinkTag _tag1 = null;
        DeclareBeanSetTag _tag2 = null;
        HeaderLinksTag _tag3 = null;
        TableTag _tag4 = null;
        PageTag _tag5 = null;
        ColumnTag _tag6 = null;

        // The arguments are this servlet, the request and response, "/common/error.jsp" as the
        // error page, true to take part in a session, an 8192-byte output buffer and true for
        // auto-flush, so the buffer is flushed when full rather than overflowing.
        pageContext = JspFactory.getDefaultFactory().getPageContext(
            this, request , response, "/common/error.jsp", true,
            8192, true);
        out = pageContext.getOut();
        __originalOut = out;

        // Passing true creates a session when the request has none, so this call never returns
        // null.
        final HttpSession session = request.getSession(true);

        try
        {
            // Literal whitespace between tags is copied straight to the response, so changing
            // these strings changes the page text.
            out.print("\r\n\r\n\r\n");
ListMBeansAction action = null;

            // _tag0 was just set to null, so a new ActionTag is built on every request; the same
            // null check guards each tag below.
            if(_tag0 == null)
            {
                _tag0 = new ActionTag();
            }

            // setPageContext must come before the attribute setters and doStartTag, and a null
            // parent marks the action tag as the outermost tag.
            _tag0.setPageContext(pageContext);
            _tag0.setParent(null);
            parent = _tag0;

            // The id "action" is the name under which the action object is later looked up with
            // findAttribute.
            _tag0.setId(StringUtils.valueOf("action"));
            _tag0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
            result = _tag0.doStartTag();

            // None of these tags implements BodyTag, and no body content is ever pushed here, so a
            // buffered-body result cannot be honoured and is turned into an error.
            // EVAL_BODY_BUFFERED and EVAL_BODY_AGAIN share the value 2, so a start tag returning 2
            // is always rejected.
            if (result == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class "+"weblogic.management.console.tags.deprecated.ActionTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                           // findAttribute searches page, request, session and application scope
                           // in that order and yields null when nothing is stored under "action".
                           action 
		  = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
            // SKIP_BODY is 0; any other start result lets the body run. On later passes result
            // holds EVAL_BODY_AGAIN (2), so the inner check also passes.
            if (result != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
            {
                for(;;)
                {
                    if (result != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
                    {
                          // The action is read again on each pass so the body sees whatever the
                          // action tag stored most recently.
                          action 
		  = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
                        out.print("\r\n ");

                        // Only the first pass creates the bean-set tag; if the action tag repeats
                        // its body, the released instance is set up again with a fresh page
                        // context and parent.
                        if(_tag2 == null)
                        {
                            _tag2 = new DeclareBeanSetTag();
                        }

                        _tag2.setPageContext(pageContext);
                        _tag2.setParent(_tag0);
                        parent = _tag2;

                        // The beans come from the action looked up above; if findAttribute
                        // returned null, this call throws NullPointerException and control reaches
                        // the catch block.
                        _tag2.setBeans(action.getBeans());
                        // The class name tells the bean-set tag which MBean type the declared
                        // beans have.
                        _tag2.setClass(StringUtils.valueOf("weblogic.management.configuration.JDBCDataSourceFactoryMBean"));
                        result = _tag2.doStartTag();

                        if (result == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                            throw new JspTagException("Since tag class "+"weblogic.management.console.tags.deprecated.DeclareBeanSetTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                        if (result != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
                        {
                            for(;;)
                            {
                                out.print("\r\n  ");

                                if(_tag5 == null)
                                {
                                    _tag5 = new PageTag();
                                }

                                _tag5.setPageContext(pageContext);
                                _tag5.setParent(_tag2);
                                parent = _tag5;

                                // The page tag takes no attributes; its body holds the header
                                // links and the table.
                                result = _tag5.doStartTag();

                                if (result == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                    throw new JspTagException("Since tag class "+"weblogic.management.console.tags.deprecated.PageTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                if (result != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
                                {
                                    for(;;)
                                    {
                                        out.print("\r\n    ");

                                        if(_tag3 == null)
                                        {
                                            _tag3 = new HeaderLinksTag();
                                        }

                                        _tag3.setPageContext(pageContext);
                                        _tag3.setParent(_tag5);
                                        parent = _tag3;

                                        // The header-links tag wraps one create link and is a
                                        // child of the page tag.
                                        result = _tag3.doStartTag();

                                        if (result == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                            throw new JspTagException("Since tag class "+"weblogic.management.console.tags.HeaderLinksTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                        if (result != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
                                        {
                                            for(;;)
                                            {

                                                // The create link has no body, so doEndTag follows
                                                // doStartTag directly whatever the start result was,
                                                // after the buffered check.
                                                if(_tag1 == null)
                                                {
                                                    _tag1 = new CreateLinkTag();
                                                }

                                                _tag1.setPageContext(pageContext);
                                                _tag1.setParent(_tag3);
                                                parent = _tag1;

                                                result = _tag1.doStartTag();

                                                if (result == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                                    throw new JspTagException("Since tag class "+"weblogic.management.console.tags.deprecated.CreateLinkTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                                result = _tag1.doEndTag();

                                                // Example: SKIP_PAGE here releases five tags in
                                                // order, the create link, header links, page,
                                                // bean-set and action tags, by following getParent
                                                // upward, then returns without writing the rest of
                                                // the page.
                                                if(result == Tag.SKIP_PAGE)
                                                {
                                                    parent = null;
                                                    _releaseTags(_tag1);
                                                    return;
                                                }

                                                // The parent is read before release because release
                                                // may reset the tag's fields, including its parent.
                                                parent = _tag1.getParent();
                                                _tag1.release();

                                               // The header-links loop repeats the create link only
                                               // while doAfterBody returns EVAL_BODY_AGAIN.
                                               result = _tag3.doAfterBody();

                                                if (result != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
                                                    break;
                                            }

                                        }

                                        // The end tag runs even when the body was skipped, because
                                        // the start result is checked only to enter the loop.
                                        result = _tag3.doEndTag();

                                        if(result == Tag.SKIP_PAGE)
                                        {
                                            parent = null;
                                            _releaseTags(_tag3);
                                            return;
                                        }

                                        parent = _tag3.getParent();
                                        _tag3.release();

                                        out.print("\r\n    ");

                                        if(_tag4 == null)
                                        {
                                            _tag4 = new TableTag();
                                        }

                                        _tag4.setPageContext(pageContext);
                                        // The table is a sibling of the header links: both have
                                        // the page tag as parent.
                                        _tag4.setParent(_tag5);
                                        parent = _tag4;

                                        result = _tag4.doStartTag();

                                        if (result == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                            throw new JspTagException("Since tag class "+"weblogic.management.console.tags.table.TableTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                        if (result != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
                                        {
                                            for(;;)
                                            {
                                                out.print("\r\n      ");

                                                // Five column tags are written in a fixed order:
                                                // Name, UserName, URL, DriverClassName and
                                                // FactoryName. Each is a body-less child of the
                                                // table.
                                                if(_tag6 == null)
                                                {
                                                    _tag6 = new ColumnTag();
                                                }

                                                _tag6.setPageContext(pageContext);
                                                _tag6.setParent(_tag4);
                                                parent = _tag6;

                                                // The attribute string names the MBean attribute
                                                // that this column shows.
                                                _tag6.setAttribute(StringUtils.valueOf("Name"));
                                                result = _tag6.doStartTag();

                                                if (result == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                                    throw new JspTagException("Since tag class "+"weblogic.management.console.tags.table.ColumnTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                                result = _tag6.doEndTag();

                                                if(result == Tag.SKIP_PAGE)
                                                {
                                                    parent = null;
                                                    _releaseTags(_tag6);
                                                    return;
                                                }

                                                parent = _tag6.getParent();
                                                _tag6.release();

                                                out.print("\r\n      ");

                                                // After the first column, _tag6 is no longer null,
                                                // so the same released ColumnTag object is set up
                                                // again for each later column.
                                                if(_tag6 == null)
                                                {
                                                    _tag6 = new ColumnTag();
                                                }

                                                _tag6.setPageContext(pageContext);
                                                _tag6.setParent(_tag4);
                                                parent = _tag6;

                                                _tag6.setAttribute(StringUtils.valueOf("UserName"));
                                                result = _tag6.doStartTag();

                                                if (result == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                                    throw new JspTagException("Since tag class "+"weblogic.management.console.tags.table.ColumnTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                                result = _tag6.doEndTag();

                                                if(result == Tag.SKIP_PAGE)
                                                {
                                                    parent = null;
                                                    _releaseTags(_tag6);
                                                    return;
                                                }

                                                parent = _tag6.getParent();
                                                _tag6.release();

                                                out.print("\r\n      ");

                                                if(_tag6 == null)
                                                {
                                                    _tag6 = new ColumnTag();
                                                }

                                                _tag6.setPageContext(pageContext);
                                                _tag6.setParent(_tag4);
                                                parent = _tag6;

                                                _tag6.setAttribute(StringUtils.valueOf("URL"));
                                                result = _tag6.doStartTag();

                                                if (result == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                                    throw new JspTagException("Since tag class "+"weblogic.management.console.tags.table.ColumnTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                                result = _tag6.doEndTag();

                                                if(result == Tag.SKIP_PAGE)
                                                {
                                                    parent = null;
                                                    _releaseTags(_tag6);
                                                    return;
                                                }

                                                parent = _tag6.getParent();
                                                _tag6.release();

                                                out.print("\r\n      ");

                                                if(_tag6 == null)
                                                {
                                                    _tag6 = new ColumnTag();
                                                }

                                                _tag6.setPageContext(pageContext);
                                                _tag6.setParent(_tag4);
                                                parent = _tag6;

                                                _tag6.setAttribute(StringUtils.valueOf("DriverClassName"));
                                                result = _tag6.doStartTag();

                                                if (result == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                                    throw new JspTagException("Since tag class "+"weblogic.management.console.tags.table.ColumnTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                                result = _tag6.doEndTag();

                                                if(result == Tag.SKIP_PAGE)
                                                {
                                                    parent = null;
                                                    _releaseTags(_tag6);
                                                    return;
                                                }

                                                parent = _tag6.getParent();
                                                _tag6.release();

                                                out.print("\r\n      ");

                                                if(_tag6 == null)
                                                {
                                                    _tag6 = new ColumnTag();
                                                }

                                                _tag6.setPageContext(pageContext);
                                                _tag6.setParent(_tag4);
                                                parent = _tag6;

                                                _tag6.setAttribute(StringUtils.valueOf("FactoryName"));
                                                result = _tag6.doStartTag();

                                                if (result == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                                    throw new JspTagException("Since tag class "+"weblogic.management.console.tags.table.ColumnTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                                result = _tag6.doEndTag();

                                                if(result == Tag.SKIP_PAGE)
                                                {
                                                    parent = null;
                                                    _releaseTags(_tag6);
                                                    return;
                                                }

                                                parent = _tag6.getParent();
                                                _tag6.release();

                                                out.print("\r\n    ");

                                               // If the table asks for another pass, all five
                                               // columns are written again in the same order.
                                               result = _tag4.doAfterBody();

                                                if (result != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
                                                    break;
                                            }

                                        }

                                        // A SKIP_PAGE from the table releases the table, page,
                                        // bean-set and action tags, four in all.
                                        result = _tag4.doEndTag();

                                        if(result == Tag.SKIP_PAGE)
                                        {
                                            parent = null;
                                            _releaseTags(_tag4);
                                            return;
                                        }

                                        parent = _tag4.getParent();
                                        _tag4.release();

                                        out.print("\r\n  ");

                                       // Asking the page tag to repeat writes the header links and
                                       // the table again.
                                       result = _tag5.doAfterBody();

                                        if (result != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
                                            break;
                                    }

                                }

                                // Reached after the page body ends or is skipped; the parent is
                                // then reset to the bean-set tag before release.
                                result = _tag5.doEndTag();

                                if(result == Tag.SKIP_PAGE)
                                {
                                    parent = null;
                                    _releaseTags(_tag5);
                                    return;
                                }

                                parent = _tag5.getParent();
                                _tag5.release();

                                out.print("\r\n ");

                               // A repeat from the bean-set tag rebuilds the whole page tag with
                               // its contents.
                               result = _tag2.doAfterBody();

                                if (result != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
                                    break;
                            }

                        }

                        // The bean-set tag is closed only after its body loop ends, keeping tags
                        // closed in reverse order of opening.
                        result = _tag2.doEndTag();

                        if(result == Tag.SKIP_PAGE)
                        {
                            parent = null;
                            _releaseTags(_tag2);
                            return;
                        }

                        parent = _tag2.getParent();
                        _tag2.release();

                        out.print("\r\n");

                       // A repeat from the action tag reads the action again and declares its
                       // beans once more.
                       result = _tag0.doAfterBody();

                        if (result != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
                            break;
                    }

                }
            }

            // The action tag's end call runs on every path that did not return early, including
            // when its start result was SKIP_BODY.
            result = _tag0.doEndTag();

            if(result == Tag.SKIP_PAGE)
            {
                parent = null;
                _releaseTags(_tag0);
                return;
            }

            parent = _tag0.getParent();
            _tag0.release();
            // The action is read once more after the end tag, so the local value reflects the
            // attribute as it stands at the end of the tag.
            action 
		 = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
            // Trailing whitespace after the last tag closes the response text.
            out.print("\r\n\r\n");

        }
        catch (Throwable thrown)
        {
            while ((out != null) && (out != __originalOut))  out = pageContext.popBody();

            // Before this, any pushed body writers are popped until out is again the page's own
            // writer. Then every tag still open from parent upward is released, and the error is
            // handed to the page context, which was given the error page path when it was opened.
            _releaseTags(parent);
            ((PageContextImpl)pageContext).handlePageException(thrown);
        }
    }

/*#              end of _jspService()                                    #*/
    private static void _releaseTags(Tag tag)
   {
        // Walks from the given tag to the top of the chain, releasing each one; a null argument
        // does nothing.
        while (tag != null)
        {
            final Tag current = tag;
            // The parent is taken before release, because release may clear it and the walk would
            // then stop early.
            tag = tag.getParent();
            try
            {
               // Any exception from one release is swallowed so the remaining tags up the chain
               // are still released.
               current.release();
            }
            catch (Exception ignore)
            {
            }
        }
    }

    /**
     * Runs the same staleness check as _isStale but with a checker passed in, so it needs no
     * servlet instance or servlet context; it returns true only when the checker reports the fixed
     * resource stale.
     */
    public static boolean _staticIsStale(final StaleChecker checker)
    {
        Object dependencies = null;
        long lastModified = 0L;

        if( checker.isResourceStale(
            "/domain/JDBCDataSourceFactoryTable.jsp",
            1077838321046L, "7.0.5.0", "America/Los_Angeles" ) )
        {
            return true;
        }

        return false;
    }
}
