/*
 * Shows the console's extension list followed by the console home page. First a DeclareBeanSetTag
 * is given every extension that the ExtensionRegistry returns for this page context, and it is
 * ended and released. Then a PageTag wraps a TableTag named "common_ExtensionTable" with four
 * columns: Info.Name, Info.Active, Info.Description and ExtensibleTagListener. After the table
 * closes, the home page is included. Sibling tags run strictly one after another, each started,
 * ended and released before the next. The tag variable follows the innermost open tag so that a
 * failure releases exactly the open chain.
 */
package weblogic.management.console.webapp._common;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.utils.StringUtils;

public final class __extensiontable
	extends weblogic.servlet.jsp.JspBase
	implements weblogic.servlet.jsp.StaleIndicator
{
	/**
	 * Casts the servlet context to a StaleChecker and checks the page resource with the same fixed
	 * path, long, version string and time zone as _staticIsStale.
	 */
	public boolean _isStale()
	{
		weblogic.servlet.jsp.StaleChecker stalechecker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
		if(stalechecker.isResourceStale("/common/ExtensionTable.jsp", 1077838320156L, "7.0.5.0", "America/Los_Angeles"))
		    return true;
		return false;
	}

	public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException
	{
		getServletConfig().getServletContext();
		Tag tag = null;
		weblogic.management.console.tags.deprecated.DeclareBeanSetTag _jsp_3_declarebeanset = null;
		weblogic.management.console.tags.table.TableTag _jsp_2_table = null;
		weblogic.management.console.tags.deprecated.PageTag _jsp_1_page = null;
		weblogic.management.console.tags.table.ColumnTag _jsp_0_column = null;
		__extensiontable _jsp_this = this;
		// Names "/common/error.jsp" as the error page and requests a session, an 8192-byte buffer
		// and auto-flush.
		PageContext _jsp_pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
		JspWriter _jsp_out = _jsp_pageContext.getOut();
		JspWriter _jsp_initialOut = _jsp_out;
		request.getSession(true);
		try
		{

_jsp_out.print("\r\n\r\n\r\n");
_jsp_out.print("\r\n\r\n\r\n");

				_jsp_3_declarebeanset = (_jsp_3_declarebeanset == null ? new weblogic.management.console.tags.deprecated.DeclareBeanSetTag() : _jsp_3_declarebeanset);
			_jsp_3_declarebeanset.setPageContext(_jsp_pageContext);
			_jsp_3_declarebeanset.setParent(null);
			tag = _jsp_3_declarebeanset;
			_jsp_3_declarebeanset.setClass(StringUtils.valueOf("weblogic.management.console.extensibility.Extension"));
			// The bean set is the registry's extension list, and setClass gives its element type
			// as Extension.
			_jsp_3_declarebeanset.setBeans(weblogic.management.console.extensibility.internal.ExtensionRegistry.getInstance(_jsp_pageContext).getExtensions());
			// A return of 0 skips the body. A return of 2 is the buffered-body code, which this
			// non-BodyTag may not return. Any other value runs the body, which only prints a line
			// break on each pass while doAfterBody returns 2.
			int i = _jsp_3_declarebeanset.doStartTag();
			if(i == 2)
			    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			if(i != 0)
			    do
			    {
					_jsp_out.print("\r\n");
					if(_jsp_3_declarebeanset.doAfterBody() != 2)
						i = 0;
			    } while(i != 0);
			// A doEndTag result of 5 (SKIP_PAGE) releases this tag and returns before the page tag
			// is ever started.
			if(_jsp_3_declarebeanset.doEndTag() == 5)
			{
				tag = null;
				_jspService_releaseTags(_jsp_3_declarebeanset);
				return;
			}
			tag = _jsp_3_declarebeanset.getParent();
			_jsp_3_declarebeanset.release();
			_jsp_out.print("\r\n\r\n");

				// The page tag has no parent because the bean-set tag is already closed and
				// released at this point.
				_jsp_1_page = (_jsp_1_page == null ? new weblogic.management.console.tags.deprecated.PageTag() : _jsp_1_page);
			_jsp_1_page.setPageContext(_jsp_pageContext);
			_jsp_1_page.setParent(null);
			tag = _jsp_1_page;
			int j = _jsp_1_page.doStartTag();
			if(j == 2)
			    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			for(; j != 0;)
			{
				_jsp_out.print("\r\n  ");

					_jsp_2_table = (_jsp_2_table == null ? new weblogic.management.console.tags.table.TableTag() : _jsp_2_table);
				_jsp_2_table.setPageContext(_jsp_pageContext);
				_jsp_2_table.setParent(_jsp_1_page);
				tag = _jsp_2_table;
				_jsp_2_table.setName(StringUtils.valueOf("common_ExtensionTable"));
				int k = _jsp_2_table.doStartTag();
				if(k == 2)
				    throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
				if(k != 0)
				    do
				    {
						_jsp_out.print("\r\n    ");

							// One ColumnTag instance serves all four columns. Each use resets its
							// page context and parent, sets the attribute path, runs start and
							// end, and is released before the next use. The column order in the
							// table therefore follows the order of these blocks.
							_jsp_0_column = (_jsp_0_column == null ? new weblogic.management.console.tags.table.ColumnTag() : _jsp_0_column);
						_jsp_0_column.setPageContext(_jsp_pageContext);
						_jsp_0_column.setParent(_jsp_2_table);
						tag = _jsp_0_column;
						_jsp_0_column.setAttribute(StringUtils.valueOf("Info.Name"));
						if(_jsp_0_column.doStartTag() == 2)
						    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
						// If a column's doEndTag returns 5, that column, the table and the page
						// tag are released and the rest of the page is skipped.
						if(_jsp_0_column.doEndTag() == 5)
						{
							tag = null;
							_jspService_releaseTags(_jsp_0_column);
							return;
						}
						tag = _jsp_0_column.getParent();
						_jsp_0_column.release();
						_jsp_out.print("\r\n    ");

							_jsp_0_column = (_jsp_0_column == null ? new weblogic.management.console.tags.table.ColumnTag() : _jsp_0_column);
						_jsp_0_column.setPageContext(_jsp_pageContext);
						_jsp_0_column.setParent(_jsp_2_table);
						tag = _jsp_0_column;
						_jsp_0_column.setAttribute(StringUtils.valueOf("Info.Active"));
						if(_jsp_0_column.doStartTag() == 2)
						    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
						if(_jsp_0_column.doEndTag() == 5)
						{
							tag = null;
							_jspService_releaseTags(_jsp_0_column);
							return;
						}
						tag = _jsp_0_column.getParent();
						_jsp_0_column.release();
						_jsp_out.print("\r\n    ");

							_jsp_0_column = (_jsp_0_column == null ? new weblogic.management.console.tags.table.ColumnTag() : _jsp_0_column);
						_jsp_0_column.setPageContext(_jsp_pageContext);
						_jsp_0_column.setParent(_jsp_2_table);
						tag = _jsp_0_column;
						_jsp_0_column.setAttribute(StringUtils.valueOf("Info.Description"));
						if(_jsp_0_column.doStartTag() == 2)
						    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
						if(_jsp_0_column.doEndTag() == 5)
						{
							tag = null;
							_jspService_releaseTags(_jsp_0_column);
							return;
						}
						tag = _jsp_0_column.getParent();
						_jsp_0_column.release();
						_jsp_out.print("\r\n    ");

							_jsp_0_column = (_jsp_0_column == null ? new weblogic.management.console.tags.table.ColumnTag() : _jsp_0_column);
						_jsp_0_column.setPageContext(_jsp_pageContext);
						_jsp_0_column.setParent(_jsp_2_table);
						tag = _jsp_0_column;
						_jsp_0_column.setAttribute(StringUtils.valueOf("ExtensibleTagListener"));
						if(_jsp_0_column.doStartTag() == 2)
						    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
						if(_jsp_0_column.doEndTag() == 5)
						{
							tag = null;
							_jspService_releaseTags(_jsp_0_column);
							return;
						}
						tag = _jsp_0_column.getParent();
						_jsp_0_column.release();
						_jsp_out.print("\r\n  ");
						// The table body, with its four columns, repeats only while doAfterBody
						// returns 2.
						if(_jsp_2_table.doAfterBody() != 2)
							k = 0;
				    } while(k != 0);
				if(_jsp_2_table.doEndTag() == 5)
				{
					tag = null;
					_jspService_releaseTags(_jsp_2_table);
					return;
				}
				tag = _jsp_2_table.getParent();
				_jsp_2_table.release();
				_jsp_out.print("    \r\n  ");
				// The home page is included after the table closes but while the page tag is still
				// open, so its output lands inside the page body. The relative path is resolved
				// against this page.
				_jsp_pageContext.include("../console/home.jsp");
				_jsp_out.print("\r\n");
				if(_jsp_1_page.doAfterBody() != 2)
					j = 0;
			}

			// A result of 5 releases the page tag and returns, so the trailing line break is not
			// written.
			if(_jsp_1_page.doEndTag() == 5)
			{
				tag = null;
				_jspService_releaseTags(_jsp_1_page);
				return;
			}
			tag = _jsp_1_page.getParent();
			_jsp_1_page.release();
			_jsp_out.print("\r\n");

		}
		catch(Throwable _jsp_e)
		{
			// unwind any body writers pushed by tags back to the page writer
			for(; _jsp_out != null && _jsp_out != _jsp_initialOut; _jsp_out = _jsp_pageContext.popBody());
			// Releases the innermost open tag and its parents, then passes the throwable to the
			// page context's error handling.
			_jspService_releaseTags(tag);
			((weblogic.servlet.jsp.PageContextImpl)_jsp_pageContext).handlePageException(_jsp_e);
		}
	}

	/**
	 * Releases the given tag and then each ancestor reached through getParent. Any Exception from
	 * a single release is swallowed so the walk continues. A null argument does nothing.
	 */
	private static void _jspService_releaseTags(Tag tag)
	{
		for(; tag != null;)
		{
			Tag tag1 = tag;
			tag = tag.getParent();
			try
			{
				tag1.release();
			}
			catch(Exception exception) { }
		}

	}

	/**
	 * Applies the same check as _isStale to a checker supplied by the caller, with no servlet
	 * instance involved.
	 */
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker stalechecker)
	{
		if(stalechecker.isResourceStale("/common/ExtensionTable.jsp", 1077838320156L, "7.0.5.0", "America/Los_Angeles"))
		    return true;
		return false;
	}
}
