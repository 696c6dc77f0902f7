/*
 * Renders a table of filter beans for each request by running a fixed tree of tag handlers. An
 * action tag publishes a ListMBeansAction, whose beans feed a bean-set tag declared with the
 * FilterMBean class. Inside a page tag come a header-links tag (holding a create-link tag) and a
 * table with six columns: FilterName, four UIData attributes and FilterClass. Container tags loop
 * while doAfterBody returns EVAL_BODY_AGAIN, and _activeTag follows the innermost open handler so
 * _releaseTags can unwind on SKIP_PAGE or any Throwable. _isStale and _staticIsStale both check
 * whether the page's source is stale.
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

public final class __filtertable extends JspBase implements StaleIndicator
{

	/**
	 * Obtains the checker by casting the servlet context, so this throws ClassCastException if the
	 * context is no StaleChecker; it returns the isResourceStale answer for the page path and
	 * fixed arguments.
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
			"/war/webapp/FilterTable.jsp",
			1077838326843L, "7.0.5.0",
			"America/Los_Angeles"))
		{
			return true;
		}
		return false;
	}

	/**
	 * Each tag's body is a while loop entered only when doStartTag does not return SKIP_BODY and
	 * left when doAfterBody stops returning EVAL_BODY_AGAIN; the loops nest in the same order as
	 * the tags.
	 */
	public void _jspService(HttpServletRequest request,
		HttpServletResponse response)
		throws java.io.IOException, ServletException
	{
		ServletContext application = getServletConfig().getServletContext();

		// Always names the most deeply nested handler that has started and not ended, so that an
		// exception at any depth can release exactly the open chain.
		Tag _activeTag = null;
		int __begin = 0;
		int __begin2 = 0;
		int __begin3 = 0;
		int __begin4 = 0;
		int __begin5 = 0;
		// Handlers start as null, are created on first need and then reused across loop passes;
		// every use sets page context and parent anew before starting.
		ActionTag _t2_action = null;
		CreateLinkTag _t7_createLink = null;
		DeclareBeanSetTag _t6_declareBeanSet = null;
		HeaderLinksTag _t5_headerLinks = null;
		TableTag _t4_table = null;
		PageTag _t3_page = null;
		ColumnTag _t8_column = null;

		__filtertable __jsp__filtertable = this;
		// Asks for /common/error.jsp as error page, session use, an 8192-byte buffer and
		// autoflush; the catch block's handlePageException depends on that error page.
		PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
		JspWriter out = pageContext.getOut();
		// The top-level writer, kept so the catch block can pop nested writers back down to it.
		JspWriter __oldOut = out;
		// Ensures a session exists before any tag runs.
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
			// Parent null marks the action tag as the end of every release walk.
			_t2_action.setParent(null);
			_activeTag = _t2_action;
			_t2_action.setId(StringUtils
				.valueOf("action"));
			_t2_action
				.setClass(StringUtils
					.valueOf(
						"weblogic.management.console.actions.mbean.ListMBeansAction"));
			// Because these handlers are not BodyTags they cannot receive buffered body content,
			// so an EVAL_BODY_BUFFERED result is turned into JspTagException at once.
			__begin = _t2_action.doStartTag();
			if (__begin == BodyTag.EVAL_BODY_BUFFERED)
			{
				throw new JspTagException(
					"Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}
			// The attribute exists only after doStartTag has run; findAttribute looks through
			// page, request, session and application scope and returns null if it finds nothing.
			ListMBeansAction action = (ListMBeansAction) pageContext
				.findAttribute("action");
			while (__begin != Tag.SKIP_BODY)
			{
				// Reloaded on each pass so every pass uses the object currently stored under the
				// attribute.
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
				// A missing attribute makes action null, so this line throws NullPointerException
				// and the catch block hands it to the error page.
				_t6_declareBeanSet.setBeans(action.getBeans());
				_t6_declareBeanSet
					.setClass(StringUtils
						.valueOf(
							"weblogic.management.descriptors.webapp.FilterMBean"));
				// Declares the beans with FilterMBean as their class for the page nested inside.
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
							// The same __begin5 later holds the table's result; sharing it works
							// because create-link's value is checked before the table starts.
							__begin5 = _t7_createLink.doStartTag();
							if (__begin5 == BodyTag.EVAL_BODY_BUFFERED)
							{
								throw new JspTagException(
									"Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}
							// On SKIP_PAGE the rest of the page is dropped: this branch releases
							// the handler and all ancestors itself, then returns. Example: from
							// create-link that releases create-link, header-links, page, bean-set
							// and action in that order.
							if (_t7_createLink.doEndTag() == Tag.SKIP_PAGE)
							{
								_activeTag = null;
								_releaseTags(_t7_createLink);
								return;
							}
							// After a normal end the parent is again the innermost open tag, then
							// this handler is released.
							_activeTag = _t7_createLink.getParent();
							_t7_createLink.release();
							// Header-links reruns create-link for each EVAL_BODY_AGAIN from
							// doAfterBody.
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
						out.print("\r\n  ");
						if (_t4_table == null)
						{
							_t4_table = new TableTag();
						}
						_t4_table.setPageContext(pageContext);
						// The table hangs under the page tag, beside header-links rather than
						// inside it.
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
							out.print("\r\n    ");
							if (_t8_column == null)
							{
								_t8_column = new ColumnTag();
							}
							_t8_column.setPageContext(pageContext);
							_t8_column.setParent(_t4_table);
							_activeTag = _t8_column;
							// Column handlers run start, end and release with no body loop; the
							// one instance is then reset for the next attribute.
							_t8_column.setAttribute(StringUtils
								.valueOf("FilterName"));
							// Only a BodyTag could buffer a column body, so EVAL_BODY_BUFFERED is
							// refused here as for every other tag.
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
							out.print("  \r\n    ");
							if (_t8_column == null)
							{
								_t8_column = new ColumnTag();
							}
							_t8_column.setPageContext(pageContext);
							_t8_column.setParent(_t4_table);
							_activeTag = _t8_column;
							// The attribute strings are handed to the column tag unchanged, dotted
							// names included.
							_t8_column.setAttribute(StringUtils
								.valueOf("UIData.Description"));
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
							if (_t8_column == null)
							{
								_t8_column = new ColumnTag();
							}
							_t8_column.setPageContext(pageContext);
							_t8_column.setParent(_t4_table);
							_activeTag = _t8_column;
							_t8_column.setAttribute(StringUtils
								.valueOf("UIData.DisplayName"));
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
							if (_t8_column == null)
							{
								_t8_column = new ColumnTag();
							}
							_t8_column.setPageContext(pageContext);
							_t8_column.setParent(_t4_table);
							_activeTag = _t8_column;
							_t8_column.setAttribute(StringUtils
								.valueOf("UIData.SmallIconFileName"));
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
							if (_t8_column == null)
							{
								_t8_column = new ColumnTag();
							}
							_t8_column.setPageContext(pageContext);
							_t8_column.setParent(_t4_table);
							_activeTag = _t8_column;
							// Fifth of the six columns; each column has its own SKIP_PAGE check
							// that releases the chain from that column upward.
							_t8_column.setAttribute(StringUtils
								.valueOf("UIData.LargeIconFileName"));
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
							if (_t8_column == null)
							{
								_t8_column = new ColumnTag();
							}
							_t8_column.setPageContext(pageContext);
							_t8_column.setParent(_t4_table);
							_activeTag = _t8_column;
							// Last column; after it ends, control returns to the table tag's
							// doAfterBody.
							_t8_column.setAttribute(StringUtils
								.valueOf("FilterClass"));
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
							out.print("\r\n  ");
							// Each EVAL_BODY_AGAIN from the table writes all six columns again.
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
						out.print("\r\n  ");
						// The page tag repeats header-links and the table together, as one body.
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
					out.print("\r\n\r\n");
					// The bean-set tag asks for another pass only after the page tag nested in it
					// has ended.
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
				// The outer action tag is the last to decide whether the whole tree runs again.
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
			// Pops any writer a nested body left behind until the original writer is current, so
			// error handling writes to the top-level output.
			while (out != null && out != __oldOut)
			{
				out = pageContext.popBody();
			}
			// Releases from the innermost started handler to the root, or nothing if the failure
			// came before the first tag started.
			_releaseTags(_activeTag);
			((PageContextImpl) pageContext).handlePageException(__ex);
		}
		return;
	}

	/**
	 * Follows getParent from the given handler to the root and releases each handler. The parent
	 * is read before release so the walk is unaffected by what release clears. A failing release
	 * is ignored so ancestors are still released, and null does nothing.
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
	 * Same question as _isStale, with the checker passed in so no servlet instance or config is
	 * needed.
	 */
	public static boolean _staticIsStale(StaleChecker __checker) {
		Object __loader = null;
		long __interval = 0L;
		if (__checker.isResourceStale(
				"/war/webapp/FilterTable.jsp",
				1077838326843L, "7.0.5.0",
				"America/Los_Angeles")) {
			return true;
		}
		return false;
	}
}
