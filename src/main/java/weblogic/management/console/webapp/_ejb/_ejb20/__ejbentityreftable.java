/*
 * Serves a console page that lists EJB 2.0 entity reference beans in a table. The service method
 * drives a fixed nesting of custom tags through the standard JSP tag protocol: action, bean set,
 * page, header links holding a create link, then a table of six columns. Each tag gets the page
 * context and its parent, then runs doStartTag. Its body repeats while doAfterBody returns
 * EVAL_BODY_AGAIN, and a doEndTag result of SKIP_PAGE ends the request after releasing the open
 * tag chain. The action tag publishes a ListMBeansAction under the name "action", and that
 * object's beans feed the bean set tag.
 */
package weblogic.management.console.webapp._ejb._ejb20;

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
import javax.servlet.jsp.tagext.IterationTag;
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
 * Implements StaleIndicator, so the container can ask, through either of two identical checks,
 * whether the page's source resource has changed.
 */
public final class __ejbentityreftable extends JspBase implements StaleIndicator {
   // STALE INDICATOR
   public boolean _isStale() {
      // The servlet context is cast to StaleChecker, so a context that does not implement that
      // interface fails here with a ClassCastException.
      StaleChecker _checker = (StaleChecker)getServletConfig().getServletContext();
      // Reports stale when the checker says the resource path has changed against the recorded
      // long value, version string and time zone; these arguments match _staticIsStale, so both
      // checks give the same answer.
      if (_checker.isResourceStale("/ejb/ejb20/EJBEntityRefTable.jsp", 1077838323968L, "7.0.5.0", "America/Los_Angeles"))
         return true;
      return false;
   }

	// SERVICE METHOD
	public void _jspService(HttpServletRequest request, HttpServletResponse response) 
	    throws IOException, ServletException {

		ServletContext application = getServletConfig().getServletContext();
		// Always points at the innermost tag currently open, so the catch block can release that
		// tag and every ancestor if anything throws mid-page.
		Tag _activeTag = null;
		int _activeLine = 0;
		int _activeColumn = 0;
		int _activeTagIndex = 0;
		String _activePackage = null;
		String _activeClass = null;
		String _tmp0 = null; Object _tmoFactory = null; int _tmoCount = 0; String _tmoClass = null; ;
		// Tag handlers start null and are created only on first use; after that one instance per
		// variable is reset and reused on each pass.
		ActionTag actionTag = null;
		CreateLinkTag actionMenu = null;
		DeclareBeanSetTag beanSet = null;
		HeaderLinksTag headerLinks = null;
		TableTag table = null;
		PageTag page = null;
		ColumnTag column = null;
		__ejbentityreftable _this = this;
		// Arguments are the error page "/common/error.jsp", session needed, an 8192-byte buffer
		// and autoflush on.
		PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(
		    this, request, response, "/common/error.jsp", true, 8192, true
		);
		JspWriter out = pageContext.getOut();
		// Keeps the base writer so the catch block can pop any nested body writers back down to
		// it.
		JspWriter _originalOut = out;
		// Passing true creates a session when the request has none.
		HttpSession session = request.getSession(true);
		try {
			out.print("\r\n\r\n\r\n");
			
			if (actionTag==null) {
				actionTag = new ActionTag();
			}
			actionTag.setPageContext(pageContext);
			actionTag.setParent(null);
			_activeTag = actionTag;
			// The id "action" is the attribute name that findAttribute looks up below to get the
			// ListMBeansAction.
			actionTag.setId(StringUtils.valueOf("action"));
			actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
			
			int __eval_action = actionTag.doStartTag();
			// None of these tags are handled as body tags, so a start result of EVAL_BODY_BUFFERED
			// is rejected with a JspTagException, which the catch block passes to page error
			// handling.
			if ( __eval_action == BodyTag.EVAL_BODY_BUFFERED ) {
				// BodyTag not supported
				throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}
			// Read once before the loop so the variable is declared in this scope; it is read
			// again at the top of each pass and once more after the action tag ends.
			ListMBeansAction action = (ListMBeansAction)pageContext.findAttribute("action");
			// Runs while the start result is not SKIP_BODY, and repeats only while
			// actionTag.doAfterBody returns EVAL_BODY_AGAIN.
			while ( __eval_action != Tag.SKIP_BODY) {
				action = (ListMBeansAction)pageContext.findAttribute("action");
				out.print("\r\n");
				
				if (beanSet==null) {
					beanSet = new DeclareBeanSetTag();
				}
				beanSet.setPageContext(pageContext);
				beanSet.setParent(actionTag);
				_activeTag = beanSet;
				// The bean list comes from the action found above; if no "action" attribute was
				// found, this call throws NullPointerException and the page's error handling takes
				// over.
				beanSet.setBeans(action.getBeans());
				beanSet.setClass(StringUtils.valueOf("weblogic.management.descriptors.ejb20.EJBEntityRefMBean"));
				
				int __eval_beanSet = beanSet.doStartTag();
				if ( __eval_beanSet == BodyTag.EVAL_BODY_BUFFERED ) {
					// BodyTag not supported
					throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
				}
				while ( __eval_beanSet != Tag.SKIP_BODY) {
					out.print("\r\n\r\n");
					
					if (page==null) {
						page = new PageTag();
					}
					page.setPageContext(pageContext);
					// The parent chain built here (page under beanSet, under actionTag) is the
					// chain _releaseTags walks if the page stops early.
					page.setParent(beanSet);
					_activeTag = page;
					
					int __eval_page = page.doStartTag();
					if ( __eval_page == BodyTag.EVAL_BODY_BUFFERED ) {
						// BodyTag not supported
						throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					}
					while ( __eval_page != Tag.SKIP_BODY) {
						
						if (headerLinks==null) {
							headerLinks = new HeaderLinksTag();
						}
						headerLinks.setPageContext(pageContext);
						headerLinks.setParent(page);
						_activeTag = headerLinks;
						
						int __eval_headerLinks = headerLinks.doStartTag();
						if ( __eval_headerLinks == BodyTag.EVAL_BODY_BUFFERED ) {
							// BodyTag not supported
							throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
						}
						while ( __eval_headerLinks != Tag.SKIP_BODY) {
							
							if (actionMenu==null) {
								actionMenu = new CreateLinkTag();
							}
							actionMenu.setPageContext(pageContext);
							// The create link nests under the header links tag, which in turn sits
							// under the page tag.
							actionMenu.setParent(headerLinks);
							_activeTag = actionMenu;
							
							int __eval_actionMenu = actionMenu.doStartTag();
							if ( __eval_actionMenu == BodyTag.EVAL_BODY_BUFFERED ) {
								// BodyTag not supported
								throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}
							// The create link has no body, so its end tag runs directly after
							// start; SKIP_PAGE releases this tag and all its ancestors and ends
							// the request.
							if (actionMenu.doEndTag() == Tag.SKIP_PAGE) {
								_activeTag = null;
								_releaseTags(actionMenu);
								return;
							}
							// On a normal end, the active tag moves back to the parent before
							// release, so a later failure releases only tags that are still open.
							_activeTag = actionMenu.getParent();
							actionMenu.release();
							if (headerLinks.doAfterBody() != IterationTag.EVAL_BODY_AGAIN)
							    break;
						}
						if (headerLinks.doEndTag() == Tag.SKIP_PAGE) {
							_activeTag = null;
							_releaseTags(headerLinks);
							return;
						}
						_activeTag = headerLinks.getParent();
						headerLinks.release();
						out.print("\r\n  ");
						
						if (table==null) {
							table = new TableTag();
						}
						table.setPageContext(pageContext);
						// The table's parent is the page tag, not the header links, because the
						// header links tag has already ended by this point.
						table.setParent(page);
						_activeTag = table;
						
						int __eval_table = table.doStartTag();
						if ( __eval_table == BodyTag.EVAL_BODY_BUFFERED ) {
							// BodyTag not supported
							throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
						}
						while ( __eval_table != Tag.SKIP_BODY) {
							out.print("\r\n    ");
							
							if (column==null) {
								column = new ColumnTag();
							}
							column.setPageContext(pageContext);
							column.setParent(table);
							_activeTag = column;
							// Six columns are emitted in order: Description, RemoteEJBName,
							// EJBRefName, Home, Remote, EJBLink. Each one reuses the same
							// ColumnTag, which gets its context, parent and attribute again before
							// every start and is released after its end.
							column.setAttribute(StringUtils.valueOf("Description"));
							
							int __eval_column = column.doStartTag();
							if ( __eval_column == BodyTag.EVAL_BODY_BUFFERED ) {
								// BodyTag not supported
								throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}
							if (column.doEndTag() == Tag.SKIP_PAGE) {
								_activeTag = null;
								_releaseTags(column);
								return;
							}
							_activeTag = column.getParent();
							column.release();
							out.print("\r\n    ");
							
							if (column==null) {
								column = new ColumnTag();
							}
							column.setPageContext(pageContext);
							column.setParent(table);
							_activeTag = column;
							column.setAttribute(StringUtils.valueOf("RemoteEJBName"));
							
							__eval_column = column.doStartTag();
							if ( __eval_column == BodyTag.EVAL_BODY_BUFFERED ) {
								// BodyTag not supported
								throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}
							if (column.doEndTag() == Tag.SKIP_PAGE) {
								_activeTag = null;
								_releaseTags(column);
								return;
							}
							_activeTag = column.getParent();
							column.release();
							out.print("\r\n    ");
							
							if (column==null) {
								column = new ColumnTag();
							}
							column.setPageContext(pageContext);
							column.setParent(table);
							_activeTag = column;
							column.setAttribute(StringUtils.valueOf("EJBRefName"));
							
							__eval_column = column.doStartTag();
							if ( __eval_column == BodyTag.EVAL_BODY_BUFFERED ) {
								// BodyTag not supported
								throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}
							if (column.doEndTag() == Tag.SKIP_PAGE) {
								_activeTag = null;
								_releaseTags(column);
								return;
							}
							_activeTag = column.getParent();
							column.release();
							out.print("\r\n    ");
							
							if (column==null) {
								column = new ColumnTag();
							}
							column.setPageContext(pageContext);
							column.setParent(table);
							_activeTag = column;
							column.setAttribute(StringUtils.valueOf("Home"));
							
							__eval_column = column.doStartTag();
							if ( __eval_column == BodyTag.EVAL_BODY_BUFFERED ) {
								// BodyTag not supported
								throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}
							if (column.doEndTag() == Tag.SKIP_PAGE) {
								_activeTag = null;
								_releaseTags(column);
								return;
							}
							_activeTag = column.getParent();
							column.release();
							out.print("\r\n    ");
							
							if (column==null) {
								column = new ColumnTag();
							}
							column.setPageContext(pageContext);
							column.setParent(table);
							_activeTag = column;
							column.setAttribute(StringUtils.valueOf("Remote"));
							
							__eval_column = column.doStartTag();
							if ( __eval_column == BodyTag.EVAL_BODY_BUFFERED ) {
								// BodyTag not supported
								throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}
							if (column.doEndTag() == Tag.SKIP_PAGE) {
								_activeTag = null;
								_releaseTags(column);
								return;
							}
							_activeTag = column.getParent();
							column.release();
							out.print("\r\n    ");
							
							if (column==null) {
								column = new ColumnTag();
							}
							column.setPageContext(pageContext);
							column.setParent(table);
							_activeTag = column;
							column.setAttribute(StringUtils.valueOf("EJBLink"));
							
							__eval_column = column.doStartTag();
							if ( __eval_column == BodyTag.EVAL_BODY_BUFFERED ) {
								// BodyTag not supported
								throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}
							if (column.doEndTag() == Tag.SKIP_PAGE) {
								_activeTag = null;
								_releaseTags(column);
								return;
							}
							_activeTag = column.getParent();
							column.release();
							out.print("\r\n  ");
							// The table body, meaning all six columns, repeats only while the
							// table asks for another pass.
							if (table.doAfterBody() != IterationTag.EVAL_BODY_AGAIN)
							    break;
						}
						if (table.doEndTag() == Tag.SKIP_PAGE) {
							_activeTag = null;
							_releaseTags(table);
							return;
						}
						_activeTag = table.getParent();
						table.release();
						out.print("\r\n");
						// The page body, holding the header links and the table, repeats while the
						// page tag asks for another pass.
						if (page.doAfterBody() != IterationTag.EVAL_BODY_AGAIN)
						    break;
					}
					if (page.doEndTag() == Tag.SKIP_PAGE) {
						_activeTag = null;
						_releaseTags(page);
						return;
					}
					_activeTag = page.getParent();
					page.release();
					out.print("\r\n ");
					// Each bean set pass re-emits the whole page block.
					if (beanSet.doAfterBody() != IterationTag.EVAL_BODY_AGAIN)
					    break;
				}
				if (beanSet.doEndTag() == Tag.SKIP_PAGE) {
					_activeTag = null;
					_releaseTags(beanSet);
					return;
				}
				_activeTag = beanSet.getParent();
				beanSet.release();
				out.print("\r\n");
				if (actionTag.doAfterBody() != IterationTag.EVAL_BODY_AGAIN)
				    break;
			}
			// Last tag to close; SKIP_PAGE here ends the request after releasing the action tag
			// alone, since it has no parent.
			if (actionTag.doEndTag() == Tag.SKIP_PAGE) {
				_activeTag = null;
				_releaseTags(actionTag);
				return;
			}
			_activeTag = actionTag.getParent();
			actionTag.release();
			// Reads the action once more after its tag has ended, matching the reads at the start
			// of each pass.
			action = (ListMBeansAction)pageContext.findAttribute("action");
			out.print("\r\n");
		} catch (Throwable t) {
			while ( out != null && out != _originalOut) out= pageContext.popBody();
			// With body writers popped back to the original, the innermost open tag and each
			// ancestor are released before the throwable is handed to the page's exception
			// handling.
			_releaseTags(_activeTag);
			((PageContextImpl)pageContext).handlePageException(t);

		}
	}
	/**
	 * Walks up the parent chain from the given tag and releases each one in turn; a null argument
	 * does nothing.
	 */
	private static void _releaseTags(Tag inActive) {
		while ( inActive != null ) {
			// The parent is read before release, so the walk does not depend on the tag's state
			// after release.
			Tag nextActive = inActive.getParent();
			try {
				// Exceptions from one release are swallowed, so a failing tag cannot stop its
				// ancestors from being released.
				inActive.release();
			} catch (Exception _x) {}
			inActive = nextActive;
		}

	}

   // STATIC STALE INDICATOR
   public static boolean _staticIsStale(StaleChecker _checker) {
      // Same check as _isStale, but the checker is passed in, so no servlet instance or config is
      // needed.
      if (_checker.isResourceStale("/ejb/ejb20/EJBEntityRefTable.jsp", 1077838323968L, "7.0.5.0", "America/Los_Angeles"))
         return true;
      return false;
   }

}
