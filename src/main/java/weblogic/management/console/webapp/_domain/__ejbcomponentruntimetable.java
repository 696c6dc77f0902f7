/*
 * Renders a console page that lists EJB component runtime MBeans as a sortable table. _jspService
 * sets up a page context whose error page is /common/error.jsp, then runs a chain of nested tags:
 * an ActionTag publishes a ListMBeansAction under "action", a DeclareBeanSetTag takes that
 * action's beans as EJBComponentRuntimeMBean, and a PageTag wraps a TableTag with five ColumnTags.
 * The local variable parent always tracks the innermost open tag, so that both an early SKIP_PAGE
 * return and the exception handler can hand it to _releaseTags, which releases the whole chain
 * outward. _isStale and _staticIsStale ask the container's StaleChecker whether the JSP source has
 * changed.
 */
package weblogic.management.console.webapp._domain;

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
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.TableTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __ejbcomponentruntimetable extends JspBase implements StaleIndicator {
	@Override
	public boolean _isStale() {
		// The servlet context must implement StaleChecker; any other context makes this cast throw
		// ClassCastException.
		StaleChecker staleChecker = (StaleChecker)getServletConfig().getServletContext();
		Object firstSource = null;
		long initial = 0L;
		if (staleChecker.isResourceStale("/domain/EJBComponentRuntimeTable.jsp", 1077838320984L, "7.0.5.0", "America/Los_Angeles"))
			return true;
		return false;
	}
	@Override
	public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		getServletConfig().getServletContext();
		Tag parent = null;
		int startToken = 0;
		int evalToken = 0;
		int endToken = 0;
		int pushToken = 0;
		int initToken = 0;
		ActionTag actionTag = null;
		DeclareBeanSetTag declareBeanSetTag = null;
		TableTag tableTag = null;
		PageTag pageTag = null;
		ColumnTag columnTag = null;
		ColumnTag columnTag1 = null;
		__ejbcomponentruntimetable page = this;
		// Passes /common/error.jsp as the error page, asks for session participation, an
		// 8192-character buffer and auto-flush.
		PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
		JspWriter out = pageContext.getOut();
		// Keeps the base writer so the catch block can pop any body writers pushed during
		// rendering until it is back at this one.
		JspWriter out1 = out;
		// Creates a session if the request has none, so the session-enabled page context always
		// has one to work with.
		request.getSession(true);
		try {
			out.print("\r\n\r\n\r\n\r\n\r\n\r\n");
			out.print("\r\n");
			out.print("\r\n");
			out.print("\r\n");
			out.print("\r\n");
			out.print("\r\n");
			out.print("\r\n\r\n\r\n\r\n");
			Object action = null;
			if (actionTag == null) {
				actionTag = new ActionTag();
			}
			actionTag.setPageContext(pageContext);
			actionTag.setParent(null);
			parent = actionTag;
			// The id "action" is the attribute name that the later findAttribute lookups read and
			// cast to ListMBeansAction.
			actionTag.setId(StringUtils.valueOf("action"));
			actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
			// A doStartTag result of 2 is EVAL_BODY_BUFFERED, which only a BodyTag may return, so
			// it is rejected; 0 (SKIP_BODY) jumps straight to doEndTag.
			startToken = actionTag.doStartTag();
			if (startToken == 2)
				throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			ListMBeansAction action1 = (ListMBeansAction)pageContext.findAttribute("action");
			if (startToken != 0) {
				// The body runs once and then again each time doAfterBody returns 2
				// (EVAL_BODY_AGAIN).
				do {
					// The action is looked up again on every pass; if nothing was stored under
					// "action", the getBeans call below throws NullPointerException and the catch
					// block sends it to the error page.
					ListMBeansAction action2 = (ListMBeansAction)pageContext.findAttribute("action");
					out.print("\r\n ");
					if (declareBeanSetTag == null) {
						declareBeanSetTag = new DeclareBeanSetTag();
					}
					declareBeanSetTag.setPageContext(pageContext);
					// Linking each tag to its enclosing tag builds the getParent chain that
					// _releaseTags later walks.
					declareBeanSetTag.setParent(actionTag);
					parent = declareBeanSetTag;
					declareBeanSetTag.setBeans(action2.getBeans());
					declareBeanSetTag.setClass(StringUtils.valueOf("weblogic.management.runtime.EJBComponentRuntimeMBean"));
					evalToken = declareBeanSetTag.doStartTag();
					if (evalToken == 2)
						throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					if (evalToken != 0) {
						do {
							out.print("\r\n  ");
							if (pageTag == null) {
								pageTag = new PageTag();
							}
							pageTag.setPageContext(pageContext);
							pageTag.setParent(declareBeanSetTag);
							parent = pageTag;
							endToken = pageTag.doStartTag();
							if (endToken == 2)
								throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							if (endToken != 0) {
								do {
									out.print("\r\n    ");
									if (tableTag == null) {
										tableTag = new TableTag();
									}
									tableTag.setPageContext(pageContext);
									tableTag.setParent(pageTag);
									parent = tableTag;
									// The comma-separated list gives the table's sort keys,
									// DeploymentName first and EJBComponent second.
									tableTag.setSort(StringUtils.valueOf("DeploymentName,EJBComponent"));
									pushToken = tableTag.doStartTag();
									if (pushToken == 2)
										throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
									if (pushToken != 0) {
										do {
											out.print("\r\n      ");
											if (columnTag == null) {
												columnTag = new ColumnTag();
											}
											columnTag.setPageContext(pageContext);
											columnTag.setParent(tableTag);
											parent = columnTag;
											columnTag.setAttribute(StringUtils.valueOf("DeploymentName"));
											initToken = columnTag.doStartTag();
											if (initToken == 2)
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											// A doEndTag result of 5 (SKIP_PAGE) stops the page:
											// the chain from this column up to the action tag is
											// released and the rest of the output is never
											// written.
											if (columnTag.doEndTag() == 5) {
												parent = null;
												_releaseTags(columnTag);
												return;
											}
											// After a normal end, parent goes back to the table
											// tag, and release resets the column tag so the same
											// instance can be configured for the next column.
											parent = columnTag.getParent();
											columnTag.release();
											out.print("\r\n      ");
											if (columnTag == null) {
												columnTag = new ColumnTag();
											}
											columnTag.setPageContext(pageContext);
											columnTag.setParent(tableTag);
											parent = columnTag;
											columnTag.setAttribute(StringUtils.valueOf("EJBComponent"));
											initToken = columnTag.doStartTag();
											if (initToken == 2)
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											if (columnTag.doEndTag() == 5) {
												parent = null;
												_releaseTags(columnTag);
												return;
											}
											parent = columnTag.getParent();
											columnTag.release();
											out.print("\r\n      ");
											// This column uses a second ColumnTag instance
											// because, besides the attribute, it also sets a label
											// key.
											if (columnTag1 == null) {
												columnTag1 = new ColumnTag();
											}
											columnTag1.setPageContext(pageContext);
											columnTag1.setParent(tableTag);
											parent = columnTag1;
											columnTag1.setAttribute(StringUtils.valueOf("Server$Parent"));
											// The label key is passed as it stands, next to the
											// attribute name "Server$Parent".
											columnTag1.setLabelId(StringUtils.valueOf("EJBComponentRuntime.label.Server"));
											initToken = columnTag1.doStartTag();
											if (initToken == 2)
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											if (columnTag1.doEndTag() == 5) {
												parent = null;
												_releaseTags(columnTag1);
												return;
											}
											parent = columnTag1.getParent();
											columnTag1.release();
											out.print("\r\n      ");
											if (columnTag == null) {
												columnTag = new ColumnTag();
											}
											columnTag.setPageContext(pageContext);
											columnTag.setParent(tableTag);
											parent = columnTag;
											columnTag.setAttribute(StringUtils.valueOf("Server$Parent.Machine"));
											initToken = columnTag.doStartTag();
											if (initToken == 2)
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											if (columnTag.doEndTag() == 5) {
												parent = null;
												_releaseTags(columnTag);
												return;
											}
											parent = columnTag.getParent();
											columnTag.release();
											out.print("\r\n      ");
											if (columnTag == null) {
												columnTag = new ColumnTag();
											}
											columnTag.setPageContext(pageContext);
											columnTag.setParent(tableTag);
											parent = columnTag;
											columnTag.setAttribute(StringUtils.valueOf("EJBRuntimes"));
											initToken = columnTag.doStartTag();
											if (initToken == 2)
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											if (columnTag.doEndTag() == 5) {
												parent = null;
												_releaseTags(columnTag);
												return;
											}
											parent = columnTag.getParent();
											columnTag.release();
											out.print("\r\n    ");
										} while (tableTag.doAfterBody() == 2);
									}
									// The table ends only after every column pass; SKIP_PAGE here
									// releases the table, page, bean-set and action tags.
									if (tableTag.doEndTag() == 5) {
										parent = null;
										_releaseTags(tableTag);
										return;
									}
									// Moving parent back out one level keeps the catch block from
									// releasing tags that are already closed.
									parent = tableTag.getParent();
									tableTag.release();
									out.print("\r\n  ");
								} while (pageTag.doAfterBody() == 2);
							}
							if (pageTag.doEndTag() == 5) {
								parent = null;
								_releaseTags(pageTag);
								return;
							}
							parent = pageTag.getParent();
							pageTag.release();
							out.print("\r\n ");
						} while (declareBeanSetTag.doAfterBody() == 2);
					}
					// SKIP_PAGE from the bean-set tag releases it together with the enclosing
					// action tag.
					if (declareBeanSetTag.doEndTag() == 5) {
						parent = null;
						_releaseTags(declareBeanSetTag);
						return;
					}
					parent = declareBeanSetTag.getParent();
					declareBeanSetTag.release();
					out.print("\r\n");
				} while (actionTag.doAfterBody() == 2);
			}
			// The outermost tag's end decides whether the trailing line break is written at all.
			if (actionTag.doEndTag() == 5) {
				parent = null;
				_releaseTags(actionTag);
				return;
			}
			parent = actionTag.getParent();
			actionTag.release();
			ListMBeansAction action2 = (ListMBeansAction)pageContext.findAttribute("action");
			out.print("\r\n");
		} catch (Throwable t) {
			// Nested body writers are unwound so the error page writes through the page's own
			// writer and not through a leftover body buffer.
			while (out != null && out != out1) {
				out = pageContext.popBody();
			} 
			// Releases from the innermost tag still open when the throwable occurred, outward to
			// the action tag.
			_releaseTags(parent);
			((PageContextImpl)pageContext).handlePageException(t);
		} 
	}
	/**
	 * Walks the getParent chain and releases each tag, reading the parent before release because
	 * release may clear it. For column, table, page, bean set and action this makes five release
	 * calls, ending at the action tag's null parent. An exception from one release is swallowed so
	 * the tags above it are still released.
	 */
	private static void _releaseTags(Tag tag) {
		while (tag != null) {
			Tag t = tag;
			tag = tag.getParent();
			try {
				t.release();
			} catch (Exception exception) {}
		} 
	}
	/**
	 * Performs the same check as _isStale with the same resource path and arguments, but takes the
	 * checker as an argument, so no servlet instance or servlet config is needed.
	 */
	public static boolean _staticIsStale(StaleChecker staleChecker) {
		Object firstSource = null;
		long initial = 0L;
		if (staleChecker.isResourceStale("/domain/EJBComponentRuntimeTable.jsp", 1077838320984L, "7.0.5.0", "America/Los_Angeles"))
			return true;
		return false;
	}
}
