/*
 * Renders a console page that lists security role beans in a two-column table, Description then
 * RoleName, with a create link in the header. The service method nests an action tag that makes a
 * ListMBeansAction named "action", a bean-set tag fed with its beans, and a page tag holding
 * header links and the table. Body-bearing tags loop while doAfterBody returns 2. _parent follows
 * the innermost started tag so that, on a skip-page end or an exception, _releaseTags can release
 * it and every ancestor. Staleness is decided by the StaleChecker for this JSP path, through an
 * instance method or a static one.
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

public final class __securityroletable extends JspBase implements StaleIndicator {

	/**
	 * True only when the servlet context, used as a StaleChecker, reports the JSP resource stale
	 * for the given timestamp, version string and time zone.
	 */
	public boolean _isStale() {
		StaleChecker sc = (StaleChecker) getServletConfig().getServletContext();
		Object dependencies[] = null;
		long lastModified = 0L;
		if (sc.isResourceStale("/war/webapp/SecurityRoleTable.jsp", 1077838327093L, "7.0.5.0", "America/Los_Angeles"))
			return true;
		return false;
	}

	public __securityroletable() {
	}

	/**
	 * Runs each tag through page context and parent setup, doStartTag, optional body passes,
	 * doEndTag and release, closing inner tags before outer ones.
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

		__bufferSize = 8192;
		JspFactory _jspxFactory = JspFactory.getDefaultFactory();
		// Error page "/common/error.jsp", session required, an 8192-character buffer and autoflush
		// on.
		PageContext pageContext = _jspxFactory.getPageContext(this, request, response, "/common/error.jsp", true, __bufferSize, true);
		PageContext _originalPageContext = pageContext;
		JspWriter out = pageContext.getOut();
		JspWriter _originalOut = out;
		Object page = this;
		// A session is created if the request has none.
		HttpSession session = request.getSession(true);

		try {
			out.print("\r\n\r\n\r\n");
			ListMBeansAction action = null;
			if (__action_1 == null) __action_1 = new ActionTag();
			__action_1.setPageContext(pageContext);
			__action_1.setParent(null);
			_parent = __action_1;
			// The action is later read back by this attribute name with findAttribute.
			__action_1.setId(StringUtils.valueOf("action"));
			__action_1.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
			__result = __action_1.doStartTag();
			// 2 here would be EVAL_BODY_BUFFERED, allowed only for BodyTag handlers, so a
			// JspTagException is thrown.
			if (__result == 2)
				throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			action = (ListMBeansAction) pageContext.findAttribute("action");
			// 0 skips the body; otherwise the body runs, and it runs again each time doAfterBody
			// returns 2.
			if (__result != 0)
				do {
					action = (ListMBeansAction) pageContext.findAttribute("action");
					out.print("\r\n");
					if (__declarebeanset_1 == null) __declarebeanset_1 = new DeclareBeanSetTag();
					__declarebeanset_1.setPageContext(pageContext);
					__declarebeanset_1.setParent(__action_1);
					_parent = __declarebeanset_1;
					// A missing "action" attribute leaves action null, and the
					// NullPointerException thrown here is handled by the catch block.
					__declarebeanset_1.setBeans(action.getBeans());
					// The bean type name given here is SecurityRoleMBean.
					__declarebeanset_1.setClass(StringUtils.valueOf("weblogic.management.descriptors.webapp.SecurityRoleMBean"));
					__result = __declarebeanset_1.doStartTag();
					if (__result == 2)
						throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					if (__result != 0)
						do {
							out.print("\r\n");
							if (__page_1 == null) __page_1 = new PageTag();
							__page_1.setPageContext(pageContext);
							__page_1.setParent(__declarebeanset_1);
							// _parent always names the innermost started tag, which is where
							// release starts on failure.
							_parent = __page_1;
							__result = __page_1.doStartTag();
							if (__result == 2)
								throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							if (__result != 0)
								do {
									if (__headerlinks_0 == null) __headerlinks_0 = new HeaderLinksTag();
									__headerlinks_0.setPageContext(pageContext);
									__headerlinks_0.setParent(__page_1);
									_parent = __headerlinks_0;
									__result = __headerlinks_0.doStartTag();
									if (__result == 2)
										throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
									if (__result != 0)
										do {
											if (__createlink_2 == null) __createlink_2 = new CreateLinkTag();
											__createlink_2.setPageContext(pageContext);
											__createlink_2.setParent(__headerlinks_0);
											_parent = __createlink_2;
											__result = __createlink_2.doStartTag();
											if (__result == 2)
												throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											// The create link tag has no body and is ended right
											// after it starts.
											__result = __createlink_2.doEndTag();
											// 5 means SKIP_PAGE: release this tag and its
											// ancestors and stop writing the page.
											if (__result == 5) {
												_parent = null;
												_releaseTags(__createlink_2);
												return;
											}
											// Return _parent to the enclosing tag before releasing
											// the finished one.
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
									if (__table_1 == null) __table_1 = new TableTag();
									__table_1.setPageContext(pageContext);
									__table_1.setParent(__page_1);
									_parent = __table_1;
									__result = __table_1.doStartTag();
									if (__result == 2)
										throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
									if (__result != 0)
										do {
											out.print("\r\n    ");
											// The single ColumnTag handler is reused for both
											// columns: it is created once, then re-initialised and
											// released per column, Description first and RoleName
											// second.
											if (__column_6 == null) __column_6 = new ColumnTag();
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
											out.print("  \r\n    ");
											if (__column_6 == null) __column_6 = new ColumnTag();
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
											out.print("\r\n  ");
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
			// Re-read once more after the action tag ends.
			action = (ListMBeansAction) pageContext.findAttribute("action");
			out.print("\r\n");
		} catch (Throwable e) {
			// Unwinds body writers back to the page's original writer before the page exception is
			// handled.
			while (out != null && out != _originalOut)
				out = pageContext.popBody();
			// Releases the innermost open tag and each ancestor.
			_releaseTags(_parent);
			((PageContextImpl) pageContext).handlePageException(e);
		}
	}

	// Tag Release Method
	private static void _releaseTags(Tag t) {
		// Fetches each parent before calling release and ignores exceptions from release, so every
		// tag up the chain is released. For example, starting at the table tag releases table,
		// page, bean-set and action, four calls.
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
	the SecurityRoleTable.jsp page needs recompilation
	*/
	public static boolean _staticIsStale( StaleChecker sc ) {
	// Performs the same check as _isStale, but with a caller-supplied StaleChecker instead of one
	// taken from the servlet context.
	Object dependencies[] = null;
	long lastModified = 0L;
	if (sc.isResourceStale("/war/webapp/SecurityRoleTable.jsp", 1077838327093L, "7.0.5.0", "America/Los_Angeles"))
	return true;
	return false;
	}
}
