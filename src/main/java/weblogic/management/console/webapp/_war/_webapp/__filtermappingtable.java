/*
 * Renders a table of filter mapping beans for each request by running a fixed nesting of tag
 * handlers. The outermost tag is an action tag whose ListMBeansAction supplies beans to a bean-set
 * tag declared with the FilterMappingMBean class. Inside it, a page tag holds a header-links tag
 * (wrapping a create-link tag) and a table with UrlPattern, Filter and Servlet columns. Container
 * tags run a start, repeat-while-EVAL_BODY_AGAIN, end cycle, while _activeTag tracks the innermost
 * open handler so _releaseTags can unwind the parent chain on SKIP_PAGE or any Throwable. _isStale
 * and _staticIsStale ask the same staleness question for the page path.
 */
package weblogic.management.console.webapp._war._webapp;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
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

public final class __filtermappingtable extends JspBase implements StaleIndicator
{

	/**
	 * Casts the servlet context to StaleChecker, so a context that does not implement it makes
	 * this throw ClassCastException; the result is exactly what isResourceStale reports for the
	 * page path and the fixed arguments after it.
	 */
	public boolean _isStale()
	{
		ServletContext __context =
			this.getServletConfig()
			.getServletContext();
		StaleChecker __checker = (StaleChecker)__context;
		Object __loader = null;
		long __interval = 0L;
		if (__checker.isResourceStale(
			"/war/webapp/FilterMappingTable.jsp",
			1077838326843L, "7.0.5.0",
			"America/Los_Angeles"))
		{
			return true;
		}
		return false;
	}

	/**
	 * The nesting of the while loops mirrors the tag nesting: a loop is skipped when its tag's
	 * doStartTag returns SKIP_BODY, and it exits when doAfterBody returns anything but
	 * EVAL_BODY_AGAIN; all output goes through the writer taken from pageContext.
	 */
	public void _jspService(HttpServletRequest request,
		HttpServletResponse response)
		throws java.io.IOException, ServletException
	{
		ServletContext application = getServletConfig().getServletContext();

		// Holds the handler that has been started but not yet ended, innermost first; the catch
		// block releases from here up to the root.
		Tag _activeTag = null;
		int __begin = 0;
		int __begin2 = 0;
		int __begin3 = 0;
		int __begin4 = 0;
		int __begin5 = 0;
		// Each handler is created on first use within the request and reused on later passes of an
		// enclosing loop, which is why page context and parent are set again before every
		// doStartTag.
		ActionTag _t2_action = null;
		CreateLinkTag _t7_createLink = null;
		DeclareBeanSetTag _t6_declareBeanSet = null;
		HeaderLinksTag _t5_headerLinks = null;
		TableTag _t4_table = null;
		PageTag _t3_page = null;
		ColumnTag _t8_column = null;

		__filtermappingtable __jsp__filtermappingtable = this;
		// Requests /common/error.jsp as error page, a session, an 8192-byte buffer and autoflush;
		// handlePageException in the catch block relies on this error page.
		PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
		JspWriter out = pageContext.getOut();
		// Remembers the top-level writer so the catch block knows where to stop popping nested
		// body writers.
		JspWriter __oldOut = out;
		request.getSession(true);

		try
		{
			out.print("\r\n\r\n\r\n");
			// The action tag publishes a ListMBeansAction under the page attribute "action"
			if (_t2_action == null)
			{
				_t2_action = new ActionTag();
			}
			_t2_action.setPageContext(pageContext);
			// With no parent, the action tag is the root at which every _releaseTags walk ends.
			_t2_action.setParent(null);
			_activeTag = _t2_action;
			_t2_action.setId(StringUtils
				.valueOf("action"));
			_t2_action
				.setClass(StringUtils
					.valueOf(
						"weblogic.management.console.actions.mbean.ListMBeansAction"));
			// A handler that is not a BodyTag has no BodyContent to buffer into, so
			// EVAL_BODY_BUFFERED is rejected immediately and only SKIP_BODY or EVAL_BODY_INCLUDE
			// let the page go on.
			__begin = _t2_action.doStartTag();
			if (__begin == BodyTag.EVAL_BODY_BUFFERED)
			{
				throw new JspTagException(
					"Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}
			// Read after doStartTag because the tag stores the attribute there; findAttribute
			// searches page, request, session and application scope in that order and yields null
			// if none holds it.
			ListMBeansAction action = (ListMBeansAction) pageContext
				.findAttribute("action");
			while (__begin != Tag.SKIP_BODY)
			{
				// Fetched again on every body pass so each pass works with whatever object is
				// stored under the attribute at that moment.
				ListMBeansAction action_ii_0 = action = (ListMBeansAction) pageContext
					.findAttribute("action");
				out.print("\r\n");
				if (_t6_declareBeanSet == null)
				{
					_t6_declareBeanSet = new DeclareBeanSetTag();
				}
				_t6_declareBeanSet.setPageContext(pageContext);
				_t6_declareBeanSet.setParent(_t2_action);
				_activeTag = _t6_declareBeanSet;
				// If the attribute was missing, action is null and this throws
				// NullPointerException, which the catch block routes to the error page.
				_t6_declareBeanSet.setBeans(action.getBeans());
				_t6_declareBeanSet
					.setClass(StringUtils
						.valueOf(
							"weblogic.management.descriptors.webapp.FilterMappingMBean"));
				__begin4 = _t6_declareBeanSet.doStartTag();
				if (__begin4 == BodyTag.EVAL_BODY_BUFFERED)
				{
					throw new JspTagException(
						"Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
				}
				while (__begin4 != Tag.SKIP_BODY)
				{
					out.print("\r\n");
					if (_t3_page == null)
					{
						_t3_page = new PageTag();
					}
					_t3_page.setPageContext(pageContext);
					_t3_page.setParent(_t6_declareBeanSet);
					_activeTag = _t3_page;
					__begin2 = _t3_page.doStartTag();
					if (__begin2 == BodyTag.EVAL_BODY_BUFFERED)
					{
						throw new JspTagException(
							"Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					}
					while (__begin2 != Tag.SKIP_BODY)
					{
						if (_t5_headerLinks == null)
						{
							_t5_headerLinks = new HeaderLinksTag();
						}
						_t5_headerLinks.setPageContext(pageContext);
						_t5_headerLinks.setParent(_t3_page);
						_activeTag = _t5_headerLinks;
						__begin3 = _t5_headerLinks.doStartTag();
						if (__begin3 == BodyTag.EVAL_BODY_BUFFERED)
						{
							throw new JspTagException(
								"Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
						}
						while (__begin3 != Tag.SKIP_BODY)
						{
							if (_t7_createLink == null)
							{
								_t7_createLink = new CreateLinkTag();
							}
							_t7_createLink.setPageContext(pageContext);
							_t7_createLink.setParent(_t5_headerLinks);
							_activeTag = _t7_createLink;
							// __begin5 serves both the create-link and the table tag; this is
							// sound because each result is tested before the next tag starts.
							__begin5 = _t7_createLink.doStartTag();
							if (__begin5 == BodyTag.EVAL_BODY_BUFFERED)
							{
								throw new JspTagException(
									"Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}
							// SKIP_PAGE stops the rest of the page: this path releases the handler
							// and its ancestors itself and returns without further output.
							// Example: from create-link the walk releases create-link,
							// header-links, page, bean-set, then action.
							if (_t7_createLink.doEndTag() == Tag.SKIP_PAGE)
							{
								_activeTag = null;
								_releaseTags(_t7_createLink);
								return;
							}
							// On a normal end the parent becomes the innermost open tag again,
							// before this handler is released.
							_activeTag = _t7_createLink.getParent();
							_t7_createLink.release();
							// Header-links repeats its body, the single create-link tag, for as
							// long as doAfterBody answers EVAL_BODY_AGAIN.
							if (_t5_headerLinks
								.doAfterBody() != IterationTag.EVAL_BODY_AGAIN)
							{
								break;
							}
						}
						if (_t5_headerLinks.doEndTag() == Tag.SKIP_PAGE)
						{
							_activeTag = null;
							_releaseTags(_t5_headerLinks);
							return;
						}
						_activeTag = _t5_headerLinks.getParent();
						_t5_headerLinks.release();
						out.print("\r\n    ");
						if (_t4_table == null)
						{
							_t4_table = new TableTag();
						}
						_t4_table.setPageContext(pageContext);
						// The table is a sibling of header-links, since both take the page tag as
						// parent.
						_t4_table.setParent(_t3_page);
						_activeTag = _t4_table;
						__begin5 = _t4_table.doStartTag();
						if (__begin5 == BodyTag.EVAL_BODY_BUFFERED)
						{
							throw new JspTagException(
								"Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
						}
						while (__begin5 != Tag.SKIP_BODY)
						{
							out.print("\r\n      ");
							if (_t8_column == null)
							{
								_t8_column = new ColumnTag();
							}
							_t8_column.setPageContext(pageContext);
							_t8_column.setParent(_t4_table);
							_activeTag = _t8_column;
							// Column tags have no body loop: start, end and release, after which
							// the same instance is reconfigured for the next column, here
							// UrlPattern, then Filter, then Servlet.
							_t8_column.setAttribute(StringUtils
								.valueOf("UrlPattern"));
							if (_t8_column.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
							{
								throw new JspTagException(
									"Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}
							if (_t8_column.doEndTag() == Tag.SKIP_PAGE)
							{
								_activeTag = null;
								_releaseTags(_t8_column);
								return;
							}
							_activeTag = _t8_column.getParent();
							_t8_column.release();
							out.print("  \r\n      ");
							if (_t8_column == null)
							{
								_t8_column = new ColumnTag();
							}
							_t8_column.setPageContext(pageContext);
							_t8_column.setParent(_t4_table);
							_activeTag = _t8_column;
							_t8_column.setAttribute(StringUtils
								.valueOf("Filter"));
							if (_t8_column.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
							{
								throw new JspTagException(
									"Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}
							if (_t8_column.doEndTag() == Tag.SKIP_PAGE)
							{
								_activeTag = null;
								_releaseTags(_t8_column);
								return;
							}
							_activeTag = _t8_column.getParent();
							_t8_column.release();
							out.print("  \r\n      ");
							if (_t8_column == null)
							{
								_t8_column = new ColumnTag();
							}
							_t8_column.setPageContext(pageContext);
							_t8_column.setParent(_t4_table);
							_activeTag = _t8_column;
							_t8_column.setAttribute(StringUtils
								.valueOf("Servlet"));
							if (_t8_column.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
							{
								throw new JspTagException(
									"Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}
							if (_t8_column.doEndTag() == Tag.SKIP_PAGE)
							{
								_activeTag = null;
								_releaseTags(_t8_column);
								return;
							}
							_activeTag = _t8_column.getParent();
							_t8_column.release();
							out.print("\r\n    ");
							// All three columns are written again for every extra pass the table
							// requests.
							if (_t4_table.doAfterBody() != IterationTag.EVAL_BODY_AGAIN)
							{
								break;
							}
						}
						if (_t4_table.doEndTag() == Tag.SKIP_PAGE)
						{
							_activeTag = null;
							_releaseTags(_t4_table);
							return;
						}
						_activeTag = _t4_table.getParent();
						_t4_table.release();
						out.print("\r\n");
						if (_t3_page.doAfterBody() != IterationTag.EVAL_BODY_AGAIN)
						{
							break;
						}
					}
					if (_t3_page.doEndTag() == Tag.SKIP_PAGE)
					{
						_activeTag = null;
						_releaseTags(_t3_page);
						return;
					}
					_activeTag = _t3_page.getParent();
					_t3_page.release();
					out.print("\r\n");
					if (_t6_declareBeanSet.doAfterBody() != IterationTag.EVAL_BODY_AGAIN)
					{
						break;
					}
				}
				if (_t6_declareBeanSet.doEndTag() == Tag.SKIP_PAGE)
				{
					_activeTag = null;
					_releaseTags(_t6_declareBeanSet);
					return;
				}
				_activeTag = _t6_declareBeanSet.getParent();
				_t6_declareBeanSet.release();
				out.print("\r\n");
				// The action tag decides on another pass only after every tag nested inside it has
				// ended.
				if (_t2_action.doAfterBody() != IterationTag.EVAL_BODY_AGAIN)
				{
					break;
				}
			}
			if (_t2_action.doEndTag() == Tag.SKIP_PAGE)
			{
				_activeTag = null;
				_releaseTags(_t2_action);
				return;
			}
			_activeTag = _t2_action.getParent();
			_t2_action.release();
			ListMBeansAction group = (ListMBeansAction) pageContext
				.findAttribute("action");
			out.print("\r\n");
		}
		catch (Throwable __ex)
		{
			// Pops writers left by any nested body until the original one is current again, so the
			// error handling writes to the top-level output.
			while (out != null && out != __oldOut)
			{
				out = pageContext.popBody();
			}
			// Releases from the innermost started handler to the root; if the failure came before
			// any tag started, _activeTag is null and nothing is released.
			_releaseTags(_activeTag);
			((PageContextImpl) pageContext).handlePageException(__ex);
		}
		return;
	}

	/**
	 * Walks from the given handler to the root through getParent, releasing each. The parent is
	 * read before release so the walk does not depend on what release resets. An Exception from
	 * one release is swallowed so ancestors are still released, and a null argument does nothing.
	 */
	private static void _releaseTags(Tag _activeTag)
	{
		while (_activeTag != null)
		{
			Tag releasedTag = _activeTag;
			_activeTag = _activeTag.getParent();
			try
			{
				releasedTag.release();
			}
			catch (Exception __ex)
			{
			}
		}
	}
	/**
	 * Same check as _isStale, but with the checker supplied by the caller, so it works without a
	 * servlet instance or its config.
	 */
	public static boolean _staticIsStale(StaleChecker __checker) {
		Object __loader = null;
		long __interval = 0L;
		if (__checker.isResourceStale(
				"/war/webapp/FilterMappingTable.jsp",
				1077838326843L, "7.0.5.0",
				"America/Los_Angeles")) {
			return true;
		}
		return false;
	}
}
