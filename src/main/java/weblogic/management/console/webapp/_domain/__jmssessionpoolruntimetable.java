/*
 * Renders a table of JMS session pool runtime MBeans by driving a nested chain of custom tags: an
 * action tag that lists MBeans, a bean-set tag limited to JMSSessionPoolRuntimeMBean, a page tag,
 * a table tag and five column tags. Each tag is given the page context and its parent, then
 * doStartTag runs, its body repeats while doAfterBody returns EVAL_BODY_AGAIN, and doEndTag closes
 * it. The activeTag variable tracks the innermost open tag, so both a SKIP_PAGE result and a
 * thrown error can release the open chain through _releaseTags. Both staleness methods ask a
 * StaleChecker whether the page resource has changed.
 */
package weblogic.management.console.webapp._domain;

public final class __jmssessionpoolruntimetable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator
{
	/**
	 * Casts the servlet context to StaleChecker, so this only works in a container whose context
	 * implements that interface; otherwise the cast throws ClassCastException.
	 */
	public boolean _isStale() {
		weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker)this.getServletConfig().getServletContext();
		javax.servlet.ServletContext application = null;
		long lastModified = 0L;
		// The checker compares the resource path against the stored modification stamp and the
		// other two strings; its answer is returned unchanged.
		if (sci.isResourceStale("/domain/JMSSessionPoolRuntimeTable.jsp", 1077838321171L, "7.0.5.0", "America/Los_Angeles")) return true;
		return false;
	}

	public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) throws java.io.IOException, javax.servlet.ServletException
	{
		javax.servlet.ServletContext application = this.getServletConfig().getServletContext();
		// Always points at the innermost tag that has started but not been released, so the catch
		// block releases exactly the tags that are still open.
		javax.servlet.jsp.tagext.Tag activeTag = null;
			int __int_iterate = 0;
			// These return-code holders are reused by every tag in turn, so each value is read
			// right after the call that sets it.
			int __int_exec_doAfterBody = 0;
			int __int_eval_doStartTag = 0;
			int __int_eval_doInitBody = 0;
			// All handlers start as null, so the first null check for each one creates a new
			// instance; later checks on the same variable find it already set.
			weblogic.management.console.tags.deprecated.ActionTag action = null;
			weblogic.management.console.tags.deprecated.DeclareBeanSetTag declare_beans = null;
			weblogic.management.console.tags.table.TableTag table = null;
			weblogic.management.console.tags.deprecated.PageTag page = null;
			weblogic.management.console.tags.table.ColumnTag column = null;
		__jmssessionpoolruntimetable page0 = this;
		// Uses "/common/error.jsp" as the error page, takes part in the session, and has an
		// 8192-byte buffer with autoflush on.
		javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
		javax.servlet.jsp.JspWriter out = pageContext.getOut();
		javax.servlet.jsp.JspWriter _originalOut = out;
		// Creates a session if the request has none.
		javax.servlet.http.HttpSession session = request.getSession(true);
		try {
 out.print("\r\n\r\n\r\n");
		weblogic.management.console.actions.mbean.ListMBeansAction actionBean = null;
		if (action == null) {
			action = new weblogic.management.console.tags.deprecated.ActionTag();
		}
		action.setPageContext(pageContext);
		action.setParent(null);
		activeTag = action;
		action.setId(weblogic.utils.StringUtils.valueOf("action"));
		action.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
		__int_eval_doStartTag = action.doStartTag();
		// This check runs before any body output, so a handler that returns the buffered code
		// fails the request through the catch block.
		if (__int_eval_doStartTag == 2) {
			throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		}
		// Read after doStartTag so it sees whatever the action tag stored under the id "action";
		// it is read again at the start of each body pass.
		actionBean = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
		if (__int_eval_doStartTag != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			do {
		actionBean = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
 out.print("\r\n ");
		if (declare_beans == null) {
			declare_beans = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
		}
		declare_beans.setPageContext(pageContext);
		declare_beans.setParent(action);
		activeTag = declare_beans;
		// If no bean was found under "action", this call throws NullPointerException, which the
		// catch block passes to the page's exception handling.
		declare_beans.setBeans(actionBean.getBeans());
		declare_beans.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.runtime.JMSSessionPoolRuntimeMBean"));
		__int_eval_doStartTag = declare_beans.doStartTag();
		if (__int_eval_doStartTag == 2) {
			throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		}
		// SKIP_BODY skips the whole nested table; any other non-buffered result runs the body at
		// least once.
		if (__int_eval_doStartTag != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			do {
 out.print("\r\n  ");
		if (page == null) {
			page = new weblogic.management.console.tags.deprecated.PageTag();
		}
		page.setPageContext(pageContext);
		page.setParent(declare_beans);
		activeTag = page;
		__int_eval_doStartTag = page.doStartTag();
		if (__int_eval_doStartTag == 2) {
			throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		}
		if (__int_eval_doStartTag != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			do {
 out.print("\r\n    ");
		if (table == null) {
			table = new weblogic.management.console.tags.table.TableTag();
		}
		table.setPageContext(pageContext);
		table.setParent(page);
		activeTag = table;
		__int_eval_doStartTag = table.doStartTag();
		if (__int_eval_doStartTag == 2) {
			throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		}
		if (__int_eval_doStartTag != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			do {
 out.print("\r\n      ");
		if (column == null) {
			column = new weblogic.management.console.tags.table.ColumnTag();
		}
		column.setPageContext(pageContext);
		column.setParent(table);
		activeTag = column;
		// The five columns differ only in this attribute string; each one is started, ended and
		// released before the next begins.
		column.setAttribute(weblogic.utils.StringUtils.valueOf("Name"));
		__int_eval_doStartTag = column.doStartTag();
		if (__int_eval_doStartTag == 2) {
			throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		}
		// SKIP_PAGE from any tag ends the request at once. _releaseTags then walks up from this
		// column through table, page, bean-set and action, and the remaining output is never
		// written.
		if (column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			activeTag = null;
			_releaseTags(column);
			return;
		}
		// activeTag moves back to the table before release, so a later error does not release this
		// column a second time through the catch block.
		activeTag = column.getParent();
		column.release();
 out.print("\r\n      ");
		// After the first column, this check always finds the variable set, so the same released
		// handler is set up again with a new attribute.
		if (column == null) {
			column = new weblogic.management.console.tags.table.ColumnTag();
		}
		column.setPageContext(pageContext);
		column.setParent(table);
		activeTag = column;
		column.setAttribute(weblogic.utils.StringUtils.valueOf("Server$Parent"));
		__int_eval_doStartTag = column.doStartTag();
		if (__int_eval_doStartTag == 2) {
			throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		}
		if (column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			activeTag = null;
			_releaseTags(column);
			return;
		}
		activeTag = column.getParent();
		column.release();
 out.print("\r\n      ");
		if (column == null) {
			column = new weblogic.management.console.tags.table.ColumnTag();
		}
		column.setPageContext(pageContext);
		column.setParent(table);
		activeTag = column;
		column.setAttribute(weblogic.utils.StringUtils.valueOf("JMSConnectionConsumer$Children"));
		__int_eval_doStartTag = column.doStartTag();
		if (__int_eval_doStartTag == 2) {
			throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		}
		if (column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			activeTag = null;
			_releaseTags(column);
			return;
		}
		activeTag = column.getParent();
		column.release();
 out.print("\r\n      ");
		if (column == null) {
			column = new weblogic.management.console.tags.table.ColumnTag();
		}
		column.setPageContext(pageContext);
		column.setParent(table);
		activeTag = column;
		column.setAttribute(weblogic.utils.StringUtils.valueOf("ConnectionConsumersHighCount"));
		__int_eval_doStartTag = column.doStartTag();
		if (__int_eval_doStartTag == 2) {
			throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		}
		if (column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			activeTag = null;
			_releaseTags(column);
			return;
		}
		activeTag = column.getParent();
		column.release();
 out.print("\r\n      ");
		if (column == null) {
			column = new weblogic.management.console.tags.table.ColumnTag();
		}
		column.setPageContext(pageContext);
		column.setParent(table);
		activeTag = column;
		column.setAttribute(weblogic.utils.StringUtils.valueOf("ConnectionConsumersTotalCount"));
		__int_eval_doStartTag = column.doStartTag();
		if (__int_eval_doStartTag == 2) {
			throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		}
		if (column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			activeTag = null;
			_releaseTags(column);
			return;
		}
		activeTag = column.getParent();
		column.release();
 out.print("\r\n    ");
			// Each pass that returns EVAL_BODY_AGAIN writes all five columns again; any other
			// result leaves the loop.
			__int_exec_doAfterBody = table.doAfterBody();
			} while(__int_exec_doAfterBody == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
		}
		// The table is ended only after its body loop is done, so every column has already been
		// released.
		if (table.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			activeTag = null;
			_releaseTags(table);
			return;
		}
		activeTag = table.getParent();
		table.release();
 out.print("\r\n  ");
			__int_exec_doAfterBody = page.doAfterBody();
			} while(__int_exec_doAfterBody == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
		}
		// Same end-and-release pattern for the page tag; the bean-set and action tags below follow
		// it as well.
		if (page.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			activeTag = null;
			_releaseTags(page);
			return;
		}
		activeTag = page.getParent();
		page.release();
 out.print("\r\n ");
				__int_exec_doAfterBody = declare_beans.doAfterBody();
			} while(__int_exec_doAfterBody == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
		}
		if (declare_beans.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			activeTag = null;
			_releaseTags(declare_beans);
			return;
		}
		activeTag = declare_beans.getParent();
		declare_beans.release();
 out.print("\r\n");
				__int_exec_doAfterBody = action.doAfterBody();
			} while(__int_exec_doAfterBody == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
		}
		// The action tag is ended last because it is the outermost parent; ending it earlier would
		// leave its child tags unreleased.
		if (action.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			activeTag = null;
			_releaseTags(action);
			return;
		}
		activeTag = action.getParent();
		action.release();
		weblogic.management.console.actions.mbean.ListMBeansAction finalActionBean = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
 out.print("\r\n");
		} catch (Throwable t) {
			while (out != null && out != _originalOut) out = pageContext.popBody();
			// Walks from the innermost open tag up to the root and releases each one before the
			// error reaches the page's exception handler.
			_releaseTags(activeTag);
			((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);
		}
	}


	/**
	 * A null argument does nothing. Each tag's parent is read before release, so the walk does not
	 * depend on what release changes in the tag. An exception from one release is swallowed so the
	 * rest of the chain is still released.
	 */
	private static void _releaseTags(javax.servlet.jsp.tagext.Tag t) {
		for (; t != null; ) {
			javax.servlet.jsp.tagext.Tag current = t;
			t = t.getParent();
			try { current.release(); } catch (Exception e) {}
		}
	}

	/**
	 * Runs the same resource check as _isStale, but takes the checker directly, so no servlet
	 * instance or context is needed.
	 */
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
		javax.servlet.ServletContext application = null;
		long lastModified = 0L;
		if (sci.isResourceStale("/domain/JMSSessionPoolRuntimeTable.jsp", 1077838321171L, "7.0.5.0", "America/Los_Angeles")) return true;
		return false;
	}

}
