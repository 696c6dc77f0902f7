/*
 * Renders a console page that lists security role reference beans in a table, with a create link
 * in its header. The service method runs a fixed nest of tags: an action tag that makes a
 * ListMBeansAction under the name "action", a bean-set tag given that action's beans, and a page
 * tag. The page tag holds header links, which contain a create link, and a table with RoleName,
 * RoleLink and Description columns. Tags with bodies loop while doAfterBody returns 2, and _parent
 * tracks the innermost started tag. On a skip-page end or an exception, that tag and its ancestors
 * are released through _releaseTags.
 */
package weblogic.management.console.webapp._war._webapp;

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

public final class __securityrolereftable extends JspBase implements StaleIndicator {

	/**
	 * Returns true only when the StaleChecker reports the JSP resource stale against the fixed
	 * timestamp, version string and time zone passed here.
	 */
	public boolean _isStale() {
		// The cast requires the container's ServletContext to implement StaleChecker; if it does
		// not, this throws ClassCastException.
		StaleChecker sc = (StaleChecker) getServletConfig().getServletContext();
		Object dependencies[] = null;
		long lastModified = 0L;
		if (sc.isResourceStale("/war/webapp/SecurityRoleRefTable.jsp", 1077838327093L, "7.0.5.0", "America/Los_Angeles"))
			return true;
		return false;
	}

	public __securityrolereftable() {
	}

	/**
	 * Writes the page by driving each tag handler through setPageContext, setParent, attribute
	 * setters, doStartTag, body passes, doEndTag and release, innermost tags finishing before
	 * their parents.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException {
		ServletContext application;
		Tag _parent;
		int __bufferSize;
		int __spcCount;
		int __result;
		int __initialSPCount;
		ActionTag __action_1;
		CreateLinkTag __createlink_2;
		DeclareBeanSetTag __declarebeanset_1;
		HeaderLinksTag __headerlinks_0;
		TableTag __table_1;
		PageTag __page_1;
		ColumnTag __column_6;

		application = getServletConfig().getServletContext();
		_parent = null;
		__result = 0;
		__initialSPCount = 0;
		__action_1 = null;
		__createlink_2 = null;
		__declarebeanset_1 = null;
		__headerlinks_0 = null;
		__table_1 = null;
		__page_1 = null;
		__column_6 = null;

		// An 8192-character output buffer is requested for the page writer.
		__bufferSize = 8192;
		JspFactory _jspxFactory = JspFactory.getDefaultFactory();
		// Arguments are the error page "/common/error.jsp", a session flag of true, the buffer
		// size and autoflush true.
		PageContext pageContext = _jspxFactory.getPageContext(this, request, response, "/common/error.jsp", true, __bufferSize, true);
		PageContext _originalPageContext = pageContext;
		JspWriter out = pageContext.getOut();
		JspWriter _originalOut = out;
		Object page = this;
		// Passing true creates a session when the request has none.
		HttpSession session = request.getSession(true);

		try {
			out.print("\r\n\r\n\r\n");
			ListMBeansAction action = null;
			if (__action_1 == null)
				__action_1 = new ActionTag();
			__action_1.setPageContext(pageContext);
			__action_1.setParent(null);
			_parent = __action_1;
			// The id "action" is the attribute name that findAttribute reads back below, both
			// right after doStartTag and on each body pass.
			__action_1.setId(StringUtils.valueOf("action"));
			__action_1.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
			__result = __action_1.doStartTag();
			// A result of 2 from doStartTag means EVAL_BODY_BUFFERED, which only BodyTag handlers
			// may return, so it is rejected with JspTagException.
			if (__result == 2)
				throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			action = (ListMBeansAction) pageContext.findAttribute("action");
			// A result of 0 (SKIP_BODY) skips the body; any other value runs it once, and it
			// repeats while doAfterBody returns 2 (EVAL_BODY_AGAIN).
			if (__result != 0)
				do {
					// Re-read on every body pass so the body sees the current attribute value.
					action = (ListMBeansAction) pageContext.findAttribute("action");
					out.print("\r\n");
					if (__declarebeanset_1 == null)
						__declarebeanset_1 = new DeclareBeanSetTag();
					__declarebeanset_1.setPageContext(pageContext);
					__declarebeanset_1.setParent(__action_1);
					_parent = __declarebeanset_1;
					// If no "action" attribute was found, action is null here and the call throws
					// NullPointerException, which the catch block handles.
					__declarebeanset_1.setBeans(action.getBeans());
					// Passes the bean type name SecurityRoleRefMBean along with the bean list.
					__declarebeanset_1.setClass(StringUtils.valueOf("weblogic.management.descriptors.webapp.SecurityRoleRefMBean"));
					__result = __declarebeanset_1.doStartTag();
					if (__result == 2)
						throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					if (__result != 0)
						do {
							out.print("\r\n\r\n");
							if (__page_1 == null)
								__page_1 = new PageTag();
							__page_1.setPageContext(pageContext);
							__page_1.setParent(__declarebeanset_1);
							// Keeping _parent on the innermost started tag lets the catch block
							// release exactly the open chain.
							_parent = __page_1;
							__result = __page_1.doStartTag();
							if (__result == 2)
								throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							if (__result != 0)
								do {
									if (__headerlinks_0 == null)
										__headerlinks_0 = new HeaderLinksTag();
									__headerlinks_0.setPageContext(pageContext);
									__headerlinks_0.setParent(__page_1);
									_parent = __headerlinks_0;
									__result = __headerlinks_0.doStartTag();
									if (__result == 2)
										throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
									if (__result != 0)
										do {
											if (__createlink_2 == null)
												__createlink_2 = new CreateLinkTag();
											__createlink_2.setPageContext(pageContext);
											__createlink_2.setParent(__headerlinks_0);
											_parent = __createlink_2;
											__result = __createlink_2.doStartTag();
											if (__result == 2)
												throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											// The create link has no body, so its end tag follows
											// the start tag directly.
											__result = __createlink_2.doEndTag();
											// 5 is SKIP_PAGE: the tag and all its ancestors are
											// released and the rest of the page is not written.
											if (__result == 5) {
												_parent = null;
												_releaseTags(__createlink_2);
												return;
											}
											// Stepping _parent back to the enclosing tag before
											// release keeps the chain correct for any later
											// failure.
											_parent = __createlink_2.getParent();
											__createlink_2.release();
										} while (__headerlinks_0.doAfterBody() == 2);
									__result = __headerlinks_0.doEndTag();
									if (__result == 5) {
										_parent = null;
										_releaseTags(__headerlinks_0);
										return;
									}
									_parent = __headerlinks_0.getParent();
									__headerlinks_0.release();
									out.print("\r\n  ");
									if (__table_1 == null)
										__table_1 = new TableTag();
									__table_1.setPageContext(pageContext);
									__table_1.setParent(__page_1);
									_parent = __table_1;
									__result = __table_1.doStartTag();
									if (__result == 2)
										throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
									if (__result != 0)
										do {
											out.print("\r\n    ");
											// One ColumnTag handler serves all three columns: it
											// is created only when null, then re-initialised and
											// released for each column. Each table pass therefore
											// writes RoleName, RoleLink and Description in that
											// order.
											if (__column_6 == null)
												__column_6 = new ColumnTag();
											__column_6.setPageContext(pageContext);
											__column_6.setParent(__table_1);
											_parent = __column_6;
											__column_6.setAttribute(StringUtils.valueOf("RoleName"));
											__result = __column_6.doStartTag();
											if (__result == 2)
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											__result = __column_6.doEndTag();
											if (__result == 5) {
												_parent = null;
												_releaseTags(__column_6);
												return;
											}
											_parent = __column_6.getParent();
											__column_6.release();
											out.print("\r\n    ");
											if (__column_6 == null)
												__column_6 = new ColumnTag();
											__column_6.setPageContext(pageContext);
											__column_6.setParent(__table_1);
											_parent = __column_6;
											__column_6.setAttribute(StringUtils.valueOf("RoleLink"));
											__result = __column_6.doStartTag();
											if (__result == 2)
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											__result = __column_6.doEndTag();
											if (__result == 5) {
												_parent = null;
												_releaseTags(__column_6);
												return;
											}
											_parent = __column_6.getParent();
											__column_6.release();
											out.print("\r\n    ");
											if (__column_6 == null)
												__column_6 = new ColumnTag();
											__column_6.setPageContext(pageContext);
											__column_6.setParent(__table_1);
											_parent = __column_6;
											__column_6.setAttribute(StringUtils.valueOf("Description"));
											__result = __column_6.doStartTag();
											if (__result == 2)
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											__result = __column_6.doEndTag();
											if (__result == 5) {
												_parent = null;
												_releaseTags(__column_6);
												return;
											}
											_parent = __column_6.getParent();
											__column_6.release();
											out.print("  \r\n  ");
										} while (__table_1.doAfterBody() == 2);
									__result = __table_1.doEndTag();
									if (__result == 5) {
										_parent = null;
										_releaseTags(__table_1);
										return;
									}
									_parent = __table_1.getParent();
									__table_1.release();
									out.print("\r\n  ");
								} while (__page_1.doAfterBody() == 2);
							__result = __page_1.doEndTag();
							if (__result == 5) {
								_parent = null;
								_releaseTags(__page_1);
								return;
							}
							_parent = __page_1.getParent();
							__page_1.release();
							out.print("\r\n\r\n");
						} while (__declarebeanset_1.doAfterBody() == 2);
					__result = __declarebeanset_1.doEndTag();
					if (__result == 5) {
						_parent = null;
						_releaseTags(__declarebeanset_1);
						return;
					}
					_parent = __declarebeanset_1.getParent();
					__declarebeanset_1.release();
					out.print("\r\n");
				} while (__action_1.doAfterBody() == 2);
			__result = __action_1.doEndTag();
			if (__result == 5) {
				_parent = null;
				_releaseTags(__action_1);
				return;
			}
			_parent = __action_1.getParent();
			__action_1.release();
			// The action is looked up again after the end tag.
			action = (ListMBeansAction) pageContext.findAttribute("action");
			out.print("\r\n");
		} catch (Throwable e) {
			// Pops any nested body writers until the page's own writer is current again, so the
			// error is handled against the original output.
			while (out != null && out != _originalOut)
				out = pageContext.popBody();
			// Releases from the innermost open tag up to the action tag.
			_releaseTags(_parent);
			((PageContextImpl) pageContext).handlePageException(e);
		}
	}

	// Tag Release Method
	private static void _releaseTags(Tag t) {
		// Walks from the given tag up through getParent, reading each parent before calling
		// release. An exception from one release is ignored, so its ancestors are still released.
		// From a column tag this releases the column, table, page, bean-set and action tags, five
		// calls.
		Tag releasedTag = null;
		while (t != null) {
			releasedTag = t;
			t = t.getParent();
			try {
				releasedTag.release();
			} catch (Exception ignored) {
			}
		}
	}

	/**
	Static method to, given a StaleChecker, determine whether or not
	the SecurityRoleRefTable.jsp page needs recompilation
	*/
	public static boolean _staticIsStale( StaleChecker sc ) {
	// Performs the same check as _isStale, but through a StaleChecker supplied by the caller, so
	// no servlet instance or config is needed.
	Object dependencies[] = null;
	long lastModified = 0L;
	if (sc.isResourceStale("/war/webapp/SecurityRoleRefTable.jsp", 1077838327093L, "7.0.5.0", "America/Los_Angeles"))
	return true;
	return false;
	}
}
