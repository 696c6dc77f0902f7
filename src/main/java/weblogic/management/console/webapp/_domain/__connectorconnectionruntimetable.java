/*
 * Renders the console table of connector connection runtime data by driving a fixed nest of custom
 * tags. An action tag builds a ListMBeansAction stored as "action", and a bean-set tag is given
 * that action's beans with ConnectorConnectionRuntimeMBean as their class. Inside them a page tag
 * wraps a table tag holding seven column tags, each naming one bean attribute. Each tag gets its
 * page context and parent before doStartTag, runs its body while asked, and is released after
 * doEndTag, while __parent tracks the innermost open tag so a failure can release the open chain.
 * The two staleness methods ask a StaleChecker whether the source page has changed against the
 * stored timestamp, version and encoding values.
 */
package weblogic.management.console.webapp._domain;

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

public final class __connectorconnectionruntimetable extends JspBase implements StaleIndicator {
	/**
	 * Passed as the last-modified argument to isResourceStale; with the version and encoding
	 * strings below it is the only input to both staleness checks.
	 */
	private static final long _output_jsp_lastModified = 1077838320953L;

	private static final String _output_jsp_version = "7.0.5.0";

	/**
	 * Used only as the encoding argument of isResourceStale, compared as a plain string.
	 */
	private static final String _output_jsp_encoding = "America/Los_Angeles";

	/**
	 * The servlet context must implement StaleChecker, or the cast throws ClassCastException; the
	 * result is simply the checker's answer for /domain/ConnectorConnectionRuntimeTable.jsp.
	 */
	public boolean _isStale() {
		ServletContext application = getServletConfig().getServletContext();
		StaleChecker checker = (StaleChecker) application;
		String f;
		long lastModified;
		boolean dependencyModified = false;
		if (checker.isResourceStale("/domain/ConnectorConnectionRuntimeTable.jsp", _output_jsp_lastModified,
				_output_jsp_version, _output_jsp_encoding)) {
			dependencyModified = true;
		}
		if (dependencyModified) {
			return true;
		}
		return false;
	}

	/**
	 * Each tag variable starts null here, so every request builds its own tag instances and no tag
	 * state is shared between concurrent requests.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException,
			ServletException {
		final ServletContext application = getServletConfig().getServletContext();
		Tag __parent = null;
		int __oldIndex0 = 0;
		int __oldIndex1 = 0;
		int __oldIndex2 = 0;
		int __oldIndex3 = 0;
		int __oldIndex4 = 0;
		ActionTag __action0 = null;
		DeclareBeanSetTag __beanset0 = null;
		TableTag __table0 = null;
		PageTag __page0 = null;
		ColumnTag __column0 = null;
		__connectorconnectionruntimetable page = this;
		// Arguments in JspFactory.getPageContext order: error page /common/error.jsp, session
		// needed, 8192-byte buffer, auto-flush on.
		PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
		JspWriter out = pageContext.getOut();
		// Kept so the catch block can pop any body writers pushed after this point and get back to
		// the page's own writer.
		JspWriter __currentOut = out;
		// Creates a session if the request has none.
		HttpSession session = request.getSession(true);
		try {
			out.print("\r\n\r\n\r\n");
			ListMBeansAction action = null;
			if (__action0 == null)
				__action0 = new ActionTag();
			__action0.setPageContext(pageContext);
			__action0.setParent(null);
			__parent = __action0;
			// The same name is read back with findAttribute("action") below, so both must change
			// together.
			__action0.setId(StringUtils.valueOf("action"));
			__action0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
			int EVAL_BODY = __action0.doStartTag();
			// EVAL_BODY_BUFFERED would need a BodyContent pushed for the tag, which this method
			// never does, so that result is treated as an error; every doStartTag below has the
			// same guard.
			if (EVAL_BODY == BodyTag.EVAL_BODY_BUFFERED) {
				throw new JspTagException(
						"Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}
			// Read back after doStartTag so the variable holds whatever the tag stored under
			// "action"; it is null if nothing was stored.
			action = (ListMBeansAction) pageContext.findAttribute("action");
			// The body runs once if doStartTag does not skip it, then again each time doAfterBody
			// asks. BodyTag.EVAL_BODY_BUFFERED has the value 2, the same as
			// IterationTag.EVAL_BODY_AGAIN, so the loop condition repeats the body on a request to
			// iterate.
			if (EVAL_BODY != Tag.SKIP_BODY) {
				do {
					// Re-read on each pass so every iteration sees the object the tag currently
					// stores.
					action = (ListMBeansAction) pageContext.findAttribute("action");
					out.print("\r\n ");
					if (__beanset0 == null)
						__beanset0 = new DeclareBeanSetTag();
					__beanset0.setPageContext(pageContext);
					__beanset0.setParent(__action0);
					__parent = __beanset0;
					// If "action" resolved to null, getBeans throws NullPointerException, which
					// reaches the Throwable handler and the error page.
					__beanset0.setBeans(action.getBeans());
					__beanset0.setClass(StringUtils.valueOf("weblogic.management.runtime.ConnectorConnectionRuntimeMBean"));
					EVAL_BODY = __beanset0.doStartTag();
					if (EVAL_BODY == BodyTag.EVAL_BODY_BUFFERED) {
						throw new JspTagException(
								"Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					}
					// Nesting order is action, bean set, page, table, columns; each child is given
					// the tag just opened as its parent.
					if (EVAL_BODY != Tag.SKIP_BODY) {
						do {
							out.print("\r\n  ");
							if (__page0 == null)
								__page0 = new PageTag();
							__page0.setPageContext(pageContext);
							__page0.setParent(__beanset0);
							__parent = __page0;
							EVAL_BODY = __page0.doStartTag();
							if (EVAL_BODY == BodyTag.EVAL_BODY_BUFFERED) {
								throw new JspTagException(
										"Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}
							if (EVAL_BODY != Tag.SKIP_BODY) {
								do {
									out.print("\r\n    ");
									if (__table0 == null)
										__table0 = new TableTag();
									__table0.setPageContext(pageContext);
									__table0.setParent(__page0);
									__parent = __table0;
									EVAL_BODY = __table0.doStartTag();
									if (EVAL_BODY == BodyTag.EVAL_BODY_BUFFERED) {
										throw new JspTagException(
												"Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
									}
									// Each of the seven columns repeats the same steps: page
									// context, parent set to the table, attribute name, start,
									// end, then release. Their order here is the order they are
									// written out.
									if (EVAL_BODY != Tag.SKIP_BODY) {
										do {
											out.print("\r\n      ");
											// The variable is not reset to null after release, so
											// within one request a single ColumnTag instance
											// serves all seven columns, reset by release and
											// reconfigured by the setters that follow.
											if (__column0 == null)
												__column0 = new ColumnTag();
											__column0.setPageContext(pageContext);
											__column0.setParent(__table0);
											__parent = __column0;
											__column0.setAttribute(StringUtils.valueOf("ActiveHandlesCurrentCount"));
											if (__column0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException(
														"Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											// SKIP_PAGE stops the whole page: this column and each
											// ancestor up to the action tag are released and
											// nothing more is written.
											if (__column0.doEndTag() == Tag.SKIP_PAGE) {
												__parent = null;
												_releaseTags(__column0);
												return;
											}
											// The parent is read before release and made current
											// again, so an error after this point releases the
											// chain of tags that are still open.
											__parent = __column0.getParent();
											__column0.release();
											out.print("\r\n      ");
											if (__column0 == null)
												__column0 = new ColumnTag();
											__column0.setPageContext(pageContext);
											__column0.setParent(__table0);
											__parent = __column0;
											__column0.setAttribute(StringUtils.valueOf("ActiveHandlesHighCount"));
											if (__column0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException(
														"Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (__column0.doEndTag() == Tag.SKIP_PAGE) {
												__parent = null;
												_releaseTags(__column0);
												return;
											}
											__parent = __column0.getParent();
											__column0.release();
											out.print("\r\n      ");
											if (__column0 == null)
												__column0 = new ColumnTag();
											__column0.setPageContext(pageContext);
											__column0.setParent(__table0);
											__parent = __column0;
											__column0.setAttribute(StringUtils.valueOf("HandlesCreatedTotalCount"));
											if (__column0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException(
														"Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (__column0.doEndTag() == Tag.SKIP_PAGE) {
												__parent = null;
												_releaseTags(__column0);
												return;
											}
											__parent = __column0.getParent();
											__column0.release();
											out.print("\r\n      ");
											if (__column0 == null)
												__column0 = new ColumnTag();
											__column0.setPageContext(pageContext);
											__column0.setParent(__table0);
											__parent = __column0;
											__column0.setAttribute(StringUtils.valueOf("CurrentlyInUse"));
											if (__column0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException(
														"Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (__column0.doEndTag() == Tag.SKIP_PAGE) {
												__parent = null;
												_releaseTags(__column0);
												return;
											}
											__parent = __column0.getParent();
											__column0.release();
											out.print("\r\n      ");
											if (__column0 == null)
												__column0 = new ColumnTag();
											__column0.setPageContext(pageContext);
											__column0.setParent(__table0);
											__parent = __column0;
											__column0.setAttribute(StringUtils.valueOf("InTransaction"));
											if (__column0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException(
														"Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (__column0.doEndTag() == Tag.SKIP_PAGE) {
												__parent = null;
												_releaseTags(__column0);
												return;
											}
											__parent = __column0.getParent();
											__column0.release();
											out.print("\r\n      ");
											if (__column0 == null)
												__column0 = new ColumnTag();
											__column0.setPageContext(pageContext);
											__column0.setParent(__table0);
											__parent = __column0;
											__column0.setAttribute(StringUtils.valueOf("Shared"));
											if (__column0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException(
														"Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (__column0.doEndTag() == Tag.SKIP_PAGE) {
												__parent = null;
												_releaseTags(__column0);
												return;
											}
											__parent = __column0.getParent();
											__column0.release();
											out.print("\r\n      ");
											if (__column0 == null)
												__column0 = new ColumnTag();
											__column0.setPageContext(pageContext);
											__column0.setParent(__table0);
											__parent = __column0;
											__column0.setAttribute(StringUtils.valueOf("LastUsageString"));
											if (__column0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException(
														"Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (__column0.doEndTag() == Tag.SKIP_PAGE) {
												__parent = null;
												_releaseTags(__column0);
												return;
											}
											__parent = __column0.getParent();
											__column0.release();
											out.print("\r\n    ");
										} while (__table0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
									}
									// Same SKIP_PAGE exit as for the columns, releasing the table,
									// the page, the bean set and the action tag.
									if (__table0.doEndTag() == Tag.SKIP_PAGE) {
										__parent = null;
										_releaseTags(__table0);
										return;
									}
									__parent = __table0.getParent();
									__table0.release();
									out.print("\r\n  ");
								} while (__page0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
							}
							if (__page0.doEndTag() == Tag.SKIP_PAGE) {
								__parent = null;
								_releaseTags(__page0);
								return;
							}
							__parent = __page0.getParent();
							__page0.release();
							out.print("\r\n ");
						} while (__beanset0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
					}
					// Closing the bean set returns control to the action tag's body, which may
					// loop again through doAfterBody.
					if (__beanset0.doEndTag() == Tag.SKIP_PAGE) {
						__parent = null;
						_releaseTags(__beanset0);
						return;
					}
					__parent = __beanset0.getParent();
					__beanset0.release();
					out.print("\r\n");
				} while (__action0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
			}
			// The outermost tag was given a null parent, so after this __parent becomes null and a
			// later error releases no tags.
			if (__action0.doEndTag() == Tag.SKIP_PAGE) {
				__parent = null;
				_releaseTags(__action0);
				return;
			}
			__parent = __action0.getParent();
			__action0.release();
			action = (ListMBeansAction) pageContext.findAttribute("action");
			out.print("\r\n");
		} catch (Throwable e) {
			// Unwinds writers pushed through pageContext.pushBody so error output goes to the
			// writer the page started with.
			while (out != null && out != __currentOut) {
				out = pageContext.popBody();
			}
			// Releases the innermost open tag and its ancestors, then hands the throwable to the
			// page context, which was given /common/error.jsp as its error page.
			_releaseTags(__parent);
			((PageContextImpl) pageContext).handlePageException(e);
		}
	}

	/**
	 * Walks up the parent chain releasing each tag; a null start does nothing. The parent is read
	 * before release, so the walk does not rely on the link surviving release. An exception from
	 * one release is swallowed so the remaining ancestors are still released.
	 */
	private static void _releaseTags(Tag t) {
		while (t != null) {
			Tag tmp = t;
			t = t.getParent();
			try {
				tmp.release();
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * Same test as _isStale, but the checker is passed in, so it needs no servlet instance or
	 * servlet context.
	 */
	public static boolean _staticIsStale(StaleChecker _checker) {
		String f;
		long lastModified;
		boolean dependencyModified = false;
		if (_checker.isResourceStale("/domain/ConnectorConnectionRuntimeTable.jsp", _output_jsp_lastModified,
				_output_jsp_version, _output_jsp_encoding)) {
			dependencyModified = true;
		}
		if (dependencyModified) {
			return true;
		}
		return false;
	}
}
