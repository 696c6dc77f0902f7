/*
 * Renders a console table of web service beans. The action tag supplies a ListMBeansAction, whose
 * beans a bean-set tag exposes. Inside a page tag, the page then emits header links holding a
 * create link, followed by a table with four columns: WebServiceName, URI, Protocol and
 * TargetNamespace. Each tag is driven by hand through the standard JSP tag lifecycle and parented
 * to its enclosing tag. Meanwhile _activeTag tracks the innermost open tag, so that a page skip or
 * an exception can release the open chain through _releaseTags.
 */
package weblogic.management.console.webapp._war._webservices;

import java.io.IOException;

import javax.servlet.Servlet;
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
 * Acts as a servlet and as a StaleIndicator, so the container can ask, through either staleness
 * method, whether the WebServiceTable.jsp resource has changed.
 */
public final class __webservicetable extends JspBase implements weblogic.servlet.jsp.StaleIndicator {


    /**
     * Gets its checker by casting the servlet context, so it relies on the container's context
     * implementing StaleChecker. It returns true only when isResourceStale does.
     */
    public boolean _isStale() {
        ServletContext application = getServletConfig().getServletContext();
        StaleChecker checker = (StaleChecker)application;
        Object arg [] = null;
        long lastModified = 0L;
        // Uses the same arguments as _staticIsStale, so the instance and static checks agree.
        if (checker.isResourceStale("/war/webservices/WebServiceTable.jsp", 1077838327718l, "7.0.5.0", "America/Los_Angeles")) return true;
        return false;
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        ServletConfig config = getServletConfig();
        ServletContext application = config.getServletContext();
        Object page = this;
        Tag _activeTag = null;
        int bodyCount = 0;
        int bodyContent = 0;
        int _charCount = 0;
        int _varIndex = 0;
        int _bufferCount = 0;
        ActionTag action = null; 
        CreateLinkTag createLink = null; 
        DeclareBeanSetTag declareBeanSet = null; 
        HeaderLinksTag headerLinks = null; 
        TableTag tableTag = null; 
        PageTag page2 = null; 
        ColumnTag column = null;
        // Arguments are: error page /common/error.jsp, session needed, an 8192-character buffer
        // and auto-flush.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext((Servlet)page,request,response,"/common/error.jsp",true,8192,true);
        JspWriter out = pageContext.getOut();
        JspWriter _originalOut = out;
        // Passing true creates a session when the request has none.
        HttpSession session = request.getSession(true);

		
try {	
            out.print("\r\n\r\n\r\n");

			if(action == null)
				action = new ActionTag();
			action.setPageContext(pageContext);
			action.setParent(null);
			_activeTag = action;
			// The id makes the tag publish its action object as the attribute "action", which
			// findAttribute reads back below.
			action.setId(StringUtils.valueOf("action"));
			action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
			int action_int = action.doStartTag();
			// 2 is BodyTag.EVAL_BODY_BUFFERED, which no body buffer is set up for here. The same
			// guard follows every doStartTag below.
			if(action_int == 2)
				throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			ListMBeansAction action_2 = (ListMBeansAction)pageContext.findAttribute("action");
			// Body runs unless doStartTag returned 0 (SKIP_BODY), and repeats while doAfterBody
			// returns 2 (EVAL_BODY_AGAIN). Every nested tag below follows the same loop shape.
			do
			{
				if(action_int == 0)
					break;
				// findAttribute searches the page, request, session and application scopes in
				// turn. If no "action" attribute exists, getBeans below throws, and the catch
				// block handles it.
				ListMBeansAction action_3 = (ListMBeansAction)pageContext.findAttribute("action");
				out.print("\r\n");

				if(declareBeanSet == null)
					declareBeanSet = new DeclareBeanSetTag();
				declareBeanSet.setPageContext(pageContext);
				// The parent chain set here is what _releaseTags and the getParent steps walk back
				// up.
				declareBeanSet.setParent(action);
				_activeTag = declareBeanSet;
				declareBeanSet.setBeans(action_3.getBeans());
				declareBeanSet.setClass(StringUtils.valueOf("weblogic.management.descriptors.webservice.WebServiceMBean"));
				int declareBeanSet_int = declareBeanSet.doStartTag();
				if(declareBeanSet_int == 2)
					throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
				do
				{
					if(declareBeanSet_int == 0)
						break;
					out.print("\r\n");

					if(page2 == null)
						page2 = new PageTag();
					page2.setPageContext(pageContext);
					page2.setParent(declareBeanSet);
					_activeTag = page2;
					int page_int = page2.doStartTag();
					if(page_int == 2)
						throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					do
					{
						if(page_int == 0)
							break;

						if(headerLinks == null)
							headerLinks = new HeaderLinksTag();
						headerLinks.setPageContext(pageContext);
						headerLinks.setParent(page2);
						_activeTag = headerLinks;
						int headerLinks_int = headerLinks.doStartTag();
						if(headerLinks_int == 2)
							throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
						do
						{
							if(headerLinks_int == 0)
								break;

							if(createLink == null)
								createLink = new CreateLinkTag();
							createLink.setPageContext(pageContext);
							createLink.setParent(headerLinks);
							_activeTag = createLink;
							int createLink_int = createLink.doStartTag();
							if(createLink_int == 2)
								throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							// 5 is SKIP_PAGE. Rendering stops, this tag and all its ancestors are
							// released, and the rest of the page is never written.
							if(createLink.doEndTag() == 5)
							{
								_activeTag = null;
								_releaseTags(createLink);
								return;
							}
							// Moves the active tag back to the enclosing tag, so a later exception
							// releases from the right level. For example, after createLink ends,
							// _activeTag is headerLinks; after headerLinks ends, it is page2.
							_activeTag = _activeTag.getParent();
							createLink.release();
						} while(headerLinks.doAfterBody() == 2);
						if(headerLinks.doEndTag() == 5)
						{
							_activeTag = null;
							_releaseTags(headerLinks);
							return;
						}
						_activeTag = _activeTag.getParent();
						headerLinks.release();
						out.print("\r\n  ");

						if(tableTag == null)
							tableTag = new TableTag();
						tableTag.setPageContext(pageContext);
						// The table's parent is page2, not headerLinks, because the header links
						// tag has already closed.
						tableTag.setParent(page2);
						_activeTag = tableTag;
						int tableTag_int = tableTag.doStartTag();
						if(tableTag_int == 2)
							throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
						do
						{
							if(tableTag_int == 0)
								break;
							out.print("\r\n    ");

							// One ColumnTag instance serves all four columns. It is created only
							// on first use, and each use resets its page context, parent and
							// attribute after the previous release.
							if(column == null)
								column = new ColumnTag();
							column.setPageContext(pageContext);
							column.setParent(tableTag);
							_activeTag = column;
							// The attribute names the bean property shown in this column.
							column.setAttribute(StringUtils.valueOf("WebServiceName"));
							int column_int = column.doStartTag();
							if(column_int == 2)
								throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							if(column.doEndTag() == 5)
							{
								_activeTag = null;
								_releaseTags(column);
								return;
							}
							_activeTag = _activeTag.getParent();
							column.release();
							out.print("  \r\n    ");

							// column is non-null at this point, so the existing instance is reused
							// for the URI column.
							if(column == null)
								column = new ColumnTag();
							column.setPageContext(pageContext);
							column.setParent(tableTag);
							_activeTag = column;
							column.setAttribute(StringUtils.valueOf("URI"));
							int column_int1 = column.doStartTag();
							if(column_int1 == 2)
								throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							if(column.doEndTag() == 5)
							{
								_activeTag = null;
								_releaseTags(column);
								return;
							}
							_activeTag = _activeTag.getParent();
							column.release();
							out.print("\r\n    ");

							if(column == null)
								column = new ColumnTag();
							column.setPageContext(pageContext);
							column.setParent(tableTag);
							_activeTag = column;
							column.setAttribute(StringUtils.valueOf("Protocol"));
							int column_int2 = column.doStartTag();
							if(column_int2 == 2)
								throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							if(column.doEndTag() == 5)
							{
								_activeTag = null;
								_releaseTags(column);
								return;
							}
							_activeTag = _activeTag.getParent();
							column.release();
							out.print("\r\n    ");

							if(column == null)
								column = new ColumnTag();
							column.setPageContext(pageContext);
							column.setParent(tableTag);
							_activeTag = column;
							column.setAttribute(StringUtils.valueOf("TargetNamespace"));
							int column_int3 = column.doStartTag();
							if(column_int3 == 2)
								throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							if(column.doEndTag() == 5)
							{
								_activeTag = null;
								_releaseTags(column);
								return;
							}
							_activeTag = _activeTag.getParent();
							column.release();
							out.print("\r\n  ");
						} while(tableTag.doAfterBody() == 2);
						if(tableTag.doEndTag() == 5)
						{
							_activeTag = null;
							_releaseTags(tableTag);
							return;
						}
						_activeTag = _activeTag.getParent();
						tableTag.release();
						out.print("\r\n");
					} while(page2.doAfterBody() == 2);
					if(page2.doEndTag() == 5)
					{
						_activeTag = null;
						_releaseTags(page2);
						return;
					}
					_activeTag = _activeTag.getParent();
					page2.release();
					out.print("\r\n\r\n");
				} while(declareBeanSet.doAfterBody() == 2);
				if(declareBeanSet.doEndTag() == 5)
				{
					_activeTag = null;
					_releaseTags(declareBeanSet);
					return;
				}
				_activeTag = _activeTag.getParent();
				declareBeanSet.release();
				out.print("\r\n");
			} while(action.doAfterBody() == 2);
			if(action.doEndTag() == 5)
			{
				_activeTag = null;
				_releaseTags(action);
				return;
			}
			_activeTag = _activeTag.getParent();
			action.release();

			// Re-reads the action object after its tag has closed and been released.
			action_2 = (ListMBeansAction)pageContext.findAttribute("action");
			out.print("\r\n");
		}

		
catch(Throwable t) {
			// Pops any body writers left pushed by open tags, until the writer is the page's own
			// again.
			while ((out != null) && (out != _originalOut))
				out = pageContext.popBody();			
			// Releases from the innermost open tag outward. If no tag was open, _activeTag is null
			// and nothing is released.
			_releaseTags(_activeTag);
			((PageContextImpl)pageContext).handlePageException(t);
		}

    }


    /**
     * Releases the given tag and then each ancestor in turn. Each parent is read before release(),
     * since release may clear the tag's state. Exceptions from one release are ignored, so the
     * rest of the chain is still released.
     */
    private static void _releaseTags(Tag _activeTag) {
        while (_activeTag != null) {
            Tag _oldTag = _activeTag;
            _activeTag = _activeTag.getParent();
            try {
                _oldTag.release();
            } catch (Exception _releaseException) {}
        }
    }

    /**
     * Performs the same resource check as _isStale but with a checker supplied by the caller, so
     * it needs no servlet instance or context.
     */
    public static boolean _staticIsStale(StaleChecker _staleChecker) {
        Object arg [] = null;
        long lastModified = 0L;
        if (_staleChecker.isResourceStale("/war/webservices/WebServiceTable.jsp", 1077838327718l, "7.0.5.0", "America/Los_Angeles")) return true;
        return false;
    }

}
