/*
 * Renders a console page that lists web resource collection beans as a table. _jspService runs a
 * fixed tree of tags in order. An ActionTag builds a ListMBeansAction and publishes it under
 * "action". A DeclareBeanSetTag takes that action's beans. A PageTag then holds header links with
 * a create link, followed by a table with ResourceName, Description, UrlPatterns and HttpMethods
 * columns. The local _activeTag always points at the innermost open tag, so that on SKIP_PAGE or
 * an exception _releaseTags can release that tag and every ancestor. _isStale and _staticIsStale
 * ask the servlet context whether the source page has changed.
 */
package weblogic.management.console.webapp._war._webapp;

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
 * Holds no fields, so each request creates its own tag instances as locals of _jspService and
 * requests share no tag state through this class.
 */
public final class __webresourcecollectiontable extends JspBase implements StaleIndicator
{
	
	/**
	 * Requires the servlet context to implement StaleChecker, or the cast throws
	 * ClassCastException; returns true only when the checker reports the page resource as stale.
	 */
	public boolean _isStale() {
		StaleChecker sci = ((StaleChecker)(getServletConfig().getServletContext()));
		java.lang.Object cachedtimestamp=null;
		long lastModified_=0;
		
		// Passes the page path, a recorded timestamp, a version string and a time zone unchanged;
		// the checker decides staleness from these.
		if (sci.isResourceStale("/war/webapp/WebResourceCollectionTable.jsp", 1077838327171L, "7.0.5.0", "America/Los_Angeles"))
		return true;
		return false;
		}
	
	/**
	 * Each tag follows the same cycle: set context and parent, mark it active, doStartTag, loop
	 * the body while doAfterBody returns EVAL_BODY_AGAIN, then doEndTag and release. A SKIP_PAGE
	 * from any doEndTag releases the open chain and ends the response early.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException{
		getServletConfig().getServletContext();
		Tag _activeTag = null;
		ActionTag actionTag = null;
		
		
		CreateLinkTag createLinkTag = null;
		
		
		DeclareBeanSetTag declareBeanSetTag = null;
		
		
		HeaderLinksTag headerLinksTag = null;
		
		
		TableTag tableTag = null;
		
		
		PageTag pageTag = null;
		
		
		ColumnTag columnTag = null;
		
		
		PageContext pageContext;
		// Routes uncaught errors to /common/error.jsp, requests a session, and uses an 8192-byte
		// buffer that flushes automatically.
		pageContext = JspFactory.getDefaultFactory().getPageContext
		(this, request, response, "/common/error.jsp", true, 8192, true);
		JspWriter _jspx_writer = pageContext.getOut();
		_activeTag = null;
		JspWriter out = _jspx_writer;
		// Creates a session if none exists; the returned session is not kept.
		request.getSession(true);
		try {
			
			out.print("\r\n\r\n\r\n");
			ListMBeansAction action=null;
			if (actionTag == null)
			actionTag = new ActionTag();
			actionTag.setPageContext(pageContext);
			actionTag.setParent(null);
			_activeTag=actionTag;
			actionTag.setId(StringUtils.valueOf("action"));
			actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
			int actionStartVal = actionTag.doStartTag();
			// These tags are not BodyTags, so a buffered body cannot be given to them; the thrown
			// JspTagException is caught below and sent to the error page.
			if (actionStartVal == BodyTag.EVAL_BODY_BUFFERED)
			{
				throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}
			// findAttribute searches page, request, session and application scope in that order
			// and returns null if "action" is absent.
			action = (ListMBeansAction) pageContext.findAttribute("action");
			
			// A do-while runs the body at least once whenever doStartTag did not return SKIP_BODY.
			if (actionStartVal != Tag.SKIP_BODY) {
				do {
					
					// Re-read on each pass so every body iteration uses whatever object is
					// currently stored under "action".
					action = (ListMBeansAction) pageContext.findAttribute("action");
					out.print("\r\n");
					if (declareBeanSetTag == null)
					declareBeanSetTag = new DeclareBeanSetTag();
					declareBeanSetTag.setPageContext(pageContext);
					declareBeanSetTag.setParent(actionTag);
					_activeTag=declareBeanSetTag;
					// If no "action" attribute was found, action is null and this call throws,
					// which the catch block sends to the error page.
					declareBeanSetTag.setBeans(action.getBeans());
					declareBeanSetTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.webapp.WebResourceCollectionMBean"));
					int beanSetStartVal = declareBeanSetTag.doStartTag();
					if (beanSetStartVal == BodyTag.EVAL_BODY_BUFFERED)
					{
						throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					}
					if (beanSetStartVal != Tag.SKIP_BODY) {
						do {
							
							out.print("\r\n");
							if (pageTag == null)
							pageTag = new PageTag();
							pageTag.setPageContext(pageContext);
							pageTag.setParent(declareBeanSetTag);
							_activeTag=pageTag;
							int pageStartVal = pageTag.doStartTag();
							if (pageStartVal == BodyTag.EVAL_BODY_BUFFERED)
							{
								throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}
							if (pageStartVal != Tag.SKIP_BODY) {
								do {
									
									if (headerLinksTag == null)
									headerLinksTag = new HeaderLinksTag();
									headerLinksTag.setPageContext(pageContext);
									headerLinksTag.setParent(pageTag);
									_activeTag=headerLinksTag;
									int headerLinksStartVal = headerLinksTag.doStartTag();
									if (headerLinksStartVal == BodyTag.EVAL_BODY_BUFFERED)
									{
										throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
									}
									if (headerLinksStartVal != Tag.SKIP_BODY) {
										do {
											
											if (createLinkTag == null)
											createLinkTag = new CreateLinkTag();
											createLinkTag.setPageContext(pageContext);
											createLinkTag.setParent(headerLinksTag);
											_activeTag=createLinkTag;
											if (createLinkTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
											{
												throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											// On SKIP_PAGE the tag and all its ancestors up to
											// actionTag are released, and nothing after this point
											// is written.
											if (createLinkTag.doEndTag() == Tag.SKIP_PAGE)
											{
												_activeTag = null;
												_releaseTags(createLinkTag);
												return;
											}
											// Moving _activeTag back to the parent keeps it on the
											// innermost open tag, so a later exception releases
											// exactly the tags still open.
											_activeTag = createLinkTag.getParent();
											createLinkTag.release();
										} while (headerLinksTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
									}
									if (headerLinksTag.doEndTag() == Tag.SKIP_PAGE)
									{
										_activeTag = null;
										_releaseTags(headerLinksTag);
										return;
									}
									_activeTag = headerLinksTag.getParent();
									headerLinksTag.release();
									
									out.print("\r\n  ");
									if (tableTag == null)
									tableTag = new TableTag();
									tableTag.setPageContext(pageContext);
									// The table is a sibling of the header links, so its parent is
									// pageTag and not headerLinksTag.
									tableTag.setParent(pageTag);
									_activeTag=tableTag;
									int tableStartVal = tableTag.doStartTag();
									if (tableStartVal == BodyTag.EVAL_BODY_BUFFERED)
									{
										throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
									}
									if (tableStartVal != Tag.SKIP_BODY) {
										do {
											
											out.print("\r\n    ");
											// One ColumnTag instance serves all four columns; it
											// is created only on the first pass and released
											// between uses so each column starts from reset state.
											if (columnTag == null)
											columnTag = new ColumnTag();
											columnTag.setPageContext(pageContext);
											columnTag.setParent(tableTag);
											_activeTag=columnTag;
											// Sets the bean property this column shows; the other
											// columns use Description, UrlPatterns and HttpMethods
											// in that order, which sets the column order.
											columnTag.setAttribute(StringUtils.valueOf("ResourceName"));
											if (columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
											{
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (columnTag.doEndTag() == Tag.SKIP_PAGE)
											{
												_activeTag = null;
												_releaseTags(columnTag);
												return;
											}
											_activeTag = columnTag.getParent();
											columnTag.release();
											out.print("\r\n    ");
											
											if (columnTag == null)
											columnTag = new ColumnTag();
											columnTag.setPageContext(pageContext);
											columnTag.setParent(tableTag);
											_activeTag=columnTag;
											columnTag.setAttribute(StringUtils.valueOf("Description"));
											if (columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
											{
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (columnTag.doEndTag() == Tag.SKIP_PAGE)
											{
												_activeTag = null;
												_releaseTags(columnTag);
												return;
											}
											_activeTag = columnTag.getParent();
											columnTag.release();
											out.print("\r\n    ");
											
											if (columnTag == null)
											columnTag = new ColumnTag();
											columnTag.setPageContext(pageContext);
											columnTag.setParent(tableTag);
											_activeTag=columnTag;
											columnTag.setAttribute(StringUtils.valueOf("UrlPatterns"));
											if (columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
											{
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (columnTag.doEndTag() == Tag.SKIP_PAGE)
											{
												_activeTag = null;
												_releaseTags(columnTag);
												return;
											}
											_activeTag = columnTag.getParent();
											columnTag.release();
											out.print("  \r\n    ");
											
											if (columnTag == null)
											columnTag = new ColumnTag();
											columnTag.setPageContext(pageContext);
											columnTag.setParent(tableTag);
											_activeTag=columnTag;
											columnTag.setAttribute(StringUtils.valueOf("HttpMethods"));
											if (columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
											{
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (columnTag.doEndTag() == Tag.SKIP_PAGE)
											{
												_activeTag = null;
												_releaseTags(columnTag);
												return;
											}
											_activeTag = columnTag.getParent();
											columnTag.release();
											out.print("    \r\n  ");
										} while (tableTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
									}
									// Runs once the table body loop ends, whether or not the body
									// ran at all.
									if (tableTag.doEndTag() == Tag.SKIP_PAGE)
									{
										_activeTag = null;
										_releaseTags(tableTag);
										return;
									}
									_activeTag = tableTag.getParent();
									tableTag.release();
									
									out.print("\r\n  ");
								} while (pageTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
							}
							// Ends the page tag after both the header links and the table are
							// written.
							if (pageTag.doEndTag() == Tag.SKIP_PAGE)
							{
								_activeTag = null;
								_releaseTags(pageTag);
								return;
							}
							_activeTag = pageTag.getParent();
							pageTag.release();
							
							out.print("\r\n\r\n");
						} while (declareBeanSetTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
					}
					// Runs after the page tag has been released, still inside the action body
					// loop.
					if (declareBeanSetTag.doEndTag() == Tag.SKIP_PAGE)
					{
						_activeTag = null;
						_releaseTags(declareBeanSetTag);
						return;
					}
					_activeTag = declareBeanSetTag.getParent();
					declareBeanSetTag.release();
					
					out.print("\r\n");
				} while (actionTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
			}
			// actionTag has a null parent, so after this step _activeTag becomes null.
			if (actionTag.doEndTag() == Tag.SKIP_PAGE)
			{
				_activeTag = null;
				_releaseTags(actionTag);
				return;
			}
			_activeTag = actionTag.getParent();
			actionTag.release();
			action = (ListMBeansAction) pageContext.findAttribute("action");
			
			out.print("\r\n");
		}
		catch(Throwable t) {
			// the exception that we're trying to handle
			Throwable currentException = t;
			// Pops nested body writers until out is the page's own writer again, so error output
			// is not written into a leftover body buffer; stops early if out becomes null.
			while (out != null && out != _jspx_writer)
			out = pageContext.popBody();
			
			// Releases the innermost open tag and every ancestor; does nothing if no tag was
			// active.
			_releaseTags(_activeTag);
			
			((PageContextImpl) pageContext).handlePageException(currentException);
		}
		
		
	}
	
	/**
	 * Walks up the parent chain, releasing each tag, and ignores any exception from release so one
	 * failing tag cannot stop the rest. For example, from the ColumnTag it releases column, table,
	 * page, bean set and action tags, five calls in all, then stops at the action tag's null
	 * parent.
	 */
	private static void _releaseTags(Tag tag) {
		while (tag != null) {
			Tag prev = tag;
			tag = tag.getParent();
			try { prev.release(); } catch(Exception e) {}
		}
	}
	
	/**
	 * Performs the same check as _isStale but takes the checker directly, so callers need no
	 * instance or servlet context.
	 */
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci)
	{
		java.lang.Object cachedtimestamp=null;
		long lastModified_=0;
		
		if (sci.isResourceStale("/war/webapp/WebResourceCollectionTable.jsp", 1077838327171L, "7.0.5.0", "America/Los_Angeles"))
		return true;
		return false;
		}
	
}
