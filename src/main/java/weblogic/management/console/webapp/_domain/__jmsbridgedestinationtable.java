/*
 * Renders the console page that lists JMS bridge destination MBeans as a table with Name,
 * AdapterJNDIName and Classpath columns. An ActionTag sets up a ListMBeansAction under the id
 * "action", a DeclareBeanSetTag takes that action's beans as JMSBridgeDestinationMBean instances,
 * and a PageTag wraps a CreateLinkTag and a TableTag holding three ColumnTags. Each tag runs the
 * JSP tag lifecycle: setPageContext, setParent, attributes, doStartTag, a body loop while
 * doAfterBody returns EVAL_BODY_AGAIN, then doEndTag and release. The local _activeTag always
 * points at the innermost open tag, so the error path can release exactly the tags still open.
 */
package weblogic.management.console.webapp._domain;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.CreateLinkTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.TableTag;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.utils.StringUtils;

public final class __jmsbridgedestinationtable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
	/**
	 * Asks the servlet context, used as a StaleChecker, whether the JSP resource no longer matches
	 * the values recorded here; it runs the same test as _staticIsStale but needs an instance to
	 * reach the context.
	 */
	public boolean _isStale() {
		weblogic.servlet.jsp.StaleChecker _stale= (weblogic.servlet.jsp.StaleChecker)(getServletConfig().getServletContext());
		boolean isStale= false;
		isStale= _stale.isResourceStale("/domain/JMSBridgeDestinationTable.jsp", 1077838321062L, "7.0.5.0", "America/Los_Angeles");
		if (isStale) {
			return true;
		}
		return false;
	}

	// Releases the given tag and all of its ancestors, ignoring failures.
	private static void _releaseTags(javax.servlet.jsp.tagext.Tag _topTag) {
		javax.servlet.jsp.tagext.Tag _nextTag= _topTag;
		while(_nextTag != null) {
			javax.servlet.jsp.tagext.Tag _thisTag= _nextTag;
			// The parent is read before release() so the walk up the chain does not depend on what
			// release leaves in the tag.
			_nextTag= _nextTag.getParent();
			try {
				_thisTag.release();
			} catch (Exception _release_e) {
			}
		}
	}

	/**
	 * Walks the tag tree depth first by hand; any doEndTag returning SKIP_PAGE releases that tag
	 * and its ancestors and returns, so nothing after it is written.
	 */
	public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
		throws java.io.IOException, javax.servlet.ServletException  {
			getServletConfig().getServletContext();
			javax.servlet.jsp.tagext.Tag _activeTag= null;
		ActionTag _actionTag= null;
		CreateLinkTag _createLinkTag= null;
		DeclareBeanSetTag _declareBeanSetTag= null;
		TableTag _tableTag= null;
		PageTag _pageTag= null;
		ColumnTag _columnTag= null;
	__jmsbridgedestinationtable _activePage= this;
	javax.servlet.jsp.JspFactory _factory= javax.servlet.jsp.JspFactory.getDefaultFactory();
	// The arguments ask for "/common/error.jsp" as the error page, a session, an 8192-byte buffer
	// and autoflush.
	javax.servlet.jsp.PageContext _pageContext = _factory.getPageContext(this, request, response,
		"/common/error.jsp", true, 8192, true);
	javax.servlet.jsp.JspWriter out = _pageContext.getOut();
	// Kept so the catch block can pop any body writers pushed during rendering back to this one.
	javax.servlet.jsp.JspWriter _originalOut = out;
		// Creates a session if the request has none.
		request.getSession(true);

		try {
	out.print("\r\n\r\n\r\n");

			// action is read once after the start tag; _action is read again on every body pass so
			// the body sees the current value.
			ListMBeansAction action = null,
				_action= null;
			if (_actionTag == null) {
				_actionTag= new ActionTag();
			}
			_actionTag.setPageContext(_pageContext);
			_actionTag.setParent(null);
			_activeTag= _actionTag;
			_actionTag.setId(StringUtils.valueOf("action"));
			_actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
			int _actionStart= _actionTag.doStartTag();
			// A start result of EVAL_BODY_BUFFERED is refused with JspTagException because no body
			// content buffer is set up here; EVAL_BODY_INCLUDE falls through to the body, and
			// SKIP_BODY skips the do loop below.
			switch (_actionStart) {
			case BodyTag.EVAL_BODY_BUFFERED:
				throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");	
			case Tag.EVAL_BODY_INCLUDE:
			}
			// findAttribute searches page, request, session and application scope in that order
			// and yields null if "action" is in none of them.
			action = (ListMBeansAction)_pageContext.findAttribute ("action");
			if (_actionStart != Tag.SKIP_BODY) {
				do {
					_action = (ListMBeansAction)_pageContext.findAttribute ("action");
					out.print("\r\n ");
					if (_declareBeanSetTag == null) {
						_declareBeanSetTag= new DeclareBeanSetTag();
					}
					_declareBeanSetTag.setPageContext(_pageContext);
					// Parent links mirror the nesting: bean set under action, page under bean set,
					// link and table under page, columns under table.
					_declareBeanSetTag.setParent(_actionTag);
					_activeTag= _declareBeanSetTag;
					// The beans listed by the action become the set that the table below is built
					// from.
					_declareBeanSetTag.setBeans(_action.getBeans() );
					_declareBeanSetTag.setClass(StringUtils.valueOf("weblogic.management.configuration.JMSBridgeDestinationMBean"));
					int _beanSetStart= _declareBeanSetTag.doStartTag();
					switch (_beanSetStart) {
					case BodyTag.EVAL_BODY_BUFFERED:
						throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");	
					case Tag.EVAL_BODY_INCLUDE:
					}
					if (_beanSetStart != Tag.SKIP_BODY) {
						do {
							out.print("\r\n  ");
							if (_pageTag == null) {
								_pageTag= new PageTag();
							}
							_pageTag.setPageContext(_pageContext);
							_pageTag.setParent(_declareBeanSetTag);
							_activeTag= _pageTag;
							int _pageStart= _pageTag.doStartTag();
							switch (_pageStart) {
							case BodyTag.EVAL_BODY_BUFFERED:
								throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");	
							case Tag.EVAL_BODY_INCLUDE:
							}
							if (_pageStart != Tag.SKIP_BODY) {
								do {
									out.print("\r\n    ");
									if (_createLinkTag == null) {
										_createLinkTag= new CreateLinkTag();
									}
									_createLinkTag.setPageContext(_pageContext);
									_createLinkTag.setParent(_pageTag);
									_activeTag= _createLinkTag;
									// CreateLinkTag has no body here, so only its start and end
									// calls run.
									int _createLinkStart= _createLinkTag.doStartTag();
									switch (_createLinkStart) {
									case BodyTag.EVAL_BODY_BUFFERED:
										throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");	
									case Tag.EVAL_BODY_INCLUDE:
									}
									if (_createLinkTag.doEndTag() == Tag.SKIP_PAGE) {
										_activeTag= null;
										_releaseTags(_createLinkTag);
										return;
									}
									// _activeTag moves back to the parent before release so a
									// later exception releases only tags that are still open.
									_activeTag= _createLinkTag.getParent();
									_createLinkTag.release();
									out.print("\r\n    ");
									if (_tableTag == null) {
										_tableTag= new TableTag();
									}
									_tableTag.setPageContext(_pageContext);
									_tableTag.setParent(_pageTag);
									_activeTag= _tableTag;
									int _tableStart= _tableTag.doStartTag();
									switch (_tableStart) {
									case BodyTag.EVAL_BODY_BUFFERED:
										throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");	
									case Tag.EVAL_BODY_INCLUDE:
									}
									if (_tableStart != Tag.SKIP_BODY) {
										do {
											out.print("\r\n      ");
											if (_columnTag == null) {
												_columnTag= new ColumnTag();
											}
											_columnTag.setPageContext(_pageContext);
											_columnTag.setParent(_tableTag);
											_activeTag= _columnTag;
											// One ColumnTag instance serves all three columns,
											// released between uses; the columns are set up in the
											// order Name, AdapterJNDIName, Classpath.
											_columnTag.setAttribute(StringUtils.valueOf("Name"));
											if (_columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");	
											}
											// As with every tag here, SKIP_PAGE stops the page at
											// once after releasing this column and every tag above
											// it.
											if (_columnTag.doEndTag() == Tag.SKIP_PAGE) {
												_activeTag= null;
												_releaseTags(_columnTag);
												return;
											}
											_activeTag= _columnTag.getParent();
											_columnTag.release();
											out.print("\r\n      ");
											if (_columnTag == null) {
												_columnTag= new ColumnTag();
											}
											_columnTag.setPageContext(_pageContext);
											_columnTag.setParent(_tableTag);
											_activeTag= _columnTag;
											_columnTag.setAttribute(StringUtils.valueOf("AdapterJNDIName"));
											if (_columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");	
											}
											if (_columnTag.doEndTag() == Tag.SKIP_PAGE) {
												_activeTag= null;
												_releaseTags(_columnTag);
												return;
											}
											_activeTag= _columnTag.getParent();
											_columnTag.release();
											out.print("\r\n      ");
											if (_columnTag == null) {
												_columnTag= new ColumnTag();
											}
											_columnTag.setPageContext(_pageContext);
											_columnTag.setParent(_tableTag);
											_activeTag= _columnTag;
											_columnTag.setAttribute(StringUtils.valueOf("Classpath"));
											if (_columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");	
											}
											if (_columnTag.doEndTag() == Tag.SKIP_PAGE) {
												_activeTag= null;
												_releaseTags(_columnTag);
												return;
											}
											_activeTag= _columnTag.getParent();
											_columnTag.release();
											out.print("\r\n    ");
										} while (_tableTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
									}
									// The table's end tag runs once, after its body loop ends or
									// was skipped.
									if (_tableTag.doEndTag() == Tag.SKIP_PAGE) {
										_activeTag= null;
										_releaseTags(_tableTag);
										return;
									}
									_activeTag= _tableTag.getParent();
									_tableTag.release();
									out.print("\r\n  ");
								} while (_pageTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							}
							if (_pageTag.doEndTag() == Tag.SKIP_PAGE) {
								_activeTag= null;
								_releaseTags(_pageTag);
								return;
							}
							_activeTag= _pageTag.getParent();
							_pageTag.release();
							out.print("\r\n ");
						} while (_declareBeanSetTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					}
					if (_declareBeanSetTag.doEndTag() == Tag.SKIP_PAGE) {
						_activeTag= null;
						_releaseTags(_declareBeanSetTag);
						return;
					}
					_activeTag= _declareBeanSetTag.getParent();
					_declareBeanSetTag.release();
					out.print("\r\n");
				} while (_actionTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
			}
			// Reached only when no inner tag returned SKIP_PAGE; the action tag is the last one
			// ended.
			if (_actionTag.doEndTag() == Tag.SKIP_PAGE) {
				_activeTag= null;
				_releaseTags(_actionTag);
				return;
			}
			_activeTag= _actionTag.getParent();
			_actionTag.release();
			// Read again once the action tag has ended.
			_action= (ListMBeansAction)_pageContext.findAttribute ("action");
			out.print("\r\n");
		} catch (Throwable t) {
			// Body writers pushed by tags are popped until the writer equals the one the page
			// started with, so the error output does not go into a leftover body buffer.
			while (out != null && out != _originalOut) {
				out = _pageContext.popBody();
			}
			// Releases the innermost open tag and each of its ancestors; when no tag is open,
			// _activeTag is null and nothing is released.
			_releaseTags(_activeTag);
			((PageContextImpl) _pageContext).handlePageException(t);
		}
	}

	/**
	 * Does the same resource check as _isStale but takes the checker as an argument, so no page
	 * instance or servlet context is needed.
	 */
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker _stale) {
		boolean isStale= false;
		isStale= _stale.isResourceStale("/domain/JMSBridgeDestinationTable.jsp", 1077838321062L, "7.0.5.0", "America/Los_Angeles");
		if (isStale) {
			return true;
		}
		return false;
	}
}
