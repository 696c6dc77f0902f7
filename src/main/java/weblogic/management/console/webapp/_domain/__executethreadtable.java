/*
 * Renders a console page that lists execute threads as a sortable table, with header links to
 * configure the server's execute queues and, in some cases, to monitor all of its threads.
 * _jspService drives nested tag handlers in a fixed parent order: action, bean set, page, header
 * links, then table and columns. It sets each handler's page context and parent before doStartTag,
 * and releases it after doEndTag. The ListMBeansAction published under the page attribute "action"
 * supplies both the scope MBean and the thread rows. The two inner attribute classes compute
 * derived columns from each ExecuteThread row.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;

import javax.management.DynamicMBean;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.configuration.ServerMBean;
import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.info.BaseAttribute;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.LinkTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.TableTag;
import weblogic.management.console.utils.MBeans;
import weblogic.management.runtime.ExecuteThread;
import weblogic.management.runtime.RuntimeMBean;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
 * _isStale and _staticIsStale share the same stamp check, and the inner attribute classes read the
 * lazily filled Class caches below.
 */
public final class __executethreadtable extends JspBase implements StaleIndicator {

	/**
	 * Class caches filled on first use by the "x == null ? x = classForName(...) : x" expressions,
	 * shared by the page body and the inner attribute constructors.
	 */
	static Class executeQueueMBeanClass;
	static Class executeThreadClass;
	static Class executeQueueRuntimeMBeanClass;

	/**
	 * Asks the servlet context, cast to StaleChecker, whether the JSP resource has changed
	 * relative to the fixed stamp values; the cast assumes the container's context implements that
	 * interface.
	 */
	public boolean _isStale() {
		StaleChecker	sci = (StaleChecker) getServletConfig().getServletContext();
		if (sci.isResourceStale("/domain/ExecuteThreadTable.jsp", 1077838321015L, "7.0.5.0", "America/Los_Angeles")) {
			return true;
		}
		return false;
	}

	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException
	{
		getServletConfig().getServletContext();
		// Each tag variable holds one handler instance that is reused for every use of that tag in
		// this request, so every use re-sets the page context and parent.
		JspFactory _jspxFactory = null;
		PageContext pageContext = null;
		Tag currentTag = null;
		ActionTag json = null;
		DeclareBeanSetTag dtds = null;
		LinkTag link = null;
		HeaderLinksTag hls = null;
		TableTag dt = null;
		PageTag pt = null;
		ColumnTag dc = null;
		ColumnTag dcr = null;
		ColumnTag nameColumn = null;
		_jspxFactory = JspFactory.getDefaultFactory();
		// The arguments are the error page, a session requirement, an 8192-byte buffer and
		// autoflush; the error page is where handlePageException sends failures from the catch
		// block below.
		pageContext = _jspxFactory.getPageContext(this,
				request, response, "/common/error.jsp", true, 8192, true);
		javax.servlet.jsp.JspWriter out = pageContext.getOut();
		javax.servlet.jsp.JspWriter _jspWriter = out;
		// Ensures a session exists before any output is written, since creating one later could
		// need a response header after the buffer has been flushed.
		request.getSession(true);

		try
		{
			// Template whitespace between page directives; it affects only the markup text.
			out.print("\r\n\r\n\r\n\r\n\r\n");
			out.print("\r\n");
			out.print("\r\n");
			out.print("\r\n");
			out.print("\r\n");
			out.print("\r\n");
			out.print("\r\n");
			out.print("\r\n");
			out.print("\r\n");
			out.print("\r\n");
			out.print("\r\n");
			out.print("\r\n\r\n\r\n\r\n\r\n\r\n");

			ListMBeansAction	action = null;
			if (json == null)
			{
				json = new ActionTag();
			}
			json.setPageContext(pageContext);
			json.setParent(null);
			currentTag = json;
			json.setId(StringUtils.valueOf("action"));
			json.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
			// In the JSP Tag API, 2 from doStartTag is EVAL_BODY_BUFFERED, which only BodyTag
			// handlers may return, and 0 is SKIP_BODY; every tag below applies the same two
			// checks.
			int us = json.doStartTag();
			if (us == 2) {
				throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}
			// The ActionTag publishes the action under its id "action", so the variable is re-read
			// after doStartTag and again on each body pass.
			action = (ListMBeansAction) pageContext.findAttribute("action");
			if (us != 0)
			{
				do
				{
					action = (ListMBeansAction) pageContext.findAttribute("action");
					out.print("\r\n\r\n");
					// The scope decides the page layout: a ServerMBean scope is used directly, and
					// any other scope is cast to RuntimeMBean so that its owning server can be
					// looked up.
					DynamicMBean	scopeMBean = action.getScopeMBean();
					ServerMBean	serverMBean;
					if (scopeMBean instanceof ServerMBean)
					{
						serverMBean = (ServerMBean) scopeMBean;
					} else
					{
						serverMBean = MBeans.getServerFor((RuntimeMBean) scopeMBean);
					}

					// Lists ExecuteQueueMBean configuration beans for the resolved server and
					// serves only as the target of the "configure" header link.
					ListMBeansAction	configureAction = new ListMBeansAction(serverMBean, executeQueueMBeanClass == null ? executeQueueMBeanClass = classForName("weblogic.management.configuration.ExecuteQueueMBean") : executeQueueMBeanClass);
					out.print(" \r\n\r\n ");

					if (dtds == null)
					{
						dtds = new DeclareBeanSetTag();
					}
					dtds.setPageContext(pageContext);
					dtds.setParent(json);
					currentTag = dtds;
					// The table rows are the beans collected by the page action, declared to the
					// bean set as ExecuteThread instances.
					dtds.setBeans(action.getBeans());
					dtds.setClass(StringUtils.valueOf("weblogic.management.runtime.ExecuteThread"));
					int ds = dtds.doStartTag();
					if (ds == 2) {
						throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					}
					if (ds != 0)
					{
						do
						{
							/*
							 * page header
							 */
							out.print("\r\n\r\n\r\n\r\n\r\n  ");
							if (pt == null)
							{
								pt = new PageTag();
							}
							pt.setPageContext(pageContext);
							pt.setParent(dtds);
							currentTag = pt;
							int ts = pt.doStartTag();
							if (ts == 2) {
								throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}
							if (ts != 0)
							{
								do
								{
									out.print("\r\n    ");
									if (hls == null)
									{
										hls = new HeaderLinksTag();
									}
									hls.setPageContext(pageContext);
									hls.setParent(pt);
									currentTag = hls;
									int ls = hls.doStartTag();
									if (ls == 2) {
										throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
									}
									if (ls != 0)
									{
										do
										{
											out.print("\r\n      ");
											if (link == null)
											{
												link = new LinkTag();
											}
											link.setPageContext(pageContext);
											link.setParent(hls);
											currentTag = link;
											link.setAction(configureAction);
											link.setTextId(StringUtils.valueOf("link.configure"));
											link.setTextParamId(StringUtils.valueOf("ExecuteQueue.plural"));
											link.setIcon(StringUtils.valueOf("/images/configure.gif"));
											if (link.doStartTag() == 2) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											// A doEndTag result of 5 is SKIP_PAGE: the handler and
											// all its ancestors are released and the rest of the
											// page is not rendered.
											if (link.doEndTag() == 5) {
												currentTag = null;
												_releaseTags(link);
												return;
											}
											// Restoring currentTag to the parent keeps the catch
											// block's release chain pointing at tags that are
											// still open.
											currentTag = link.getParent();
											link.release();
											out.print("\r\n\r\n");
											// The references differ only when the server had to be
											// looked up from a runtime scope; in that case an
											// extra link lists every ExecuteThread of that server.
											if (scopeMBean != serverMBean)
											{
												ListMBeansAction	monitorAction = new ListMBeansAction(serverMBean, executeThreadClass == null ? executeThreadClass = classForName("weblogic.management.runtime.ExecuteThread") : executeThreadClass);
												out.print("\r\n      ");
												if (link == null)
												{
													link = new LinkTag();
												}
												link.setPageContext(pageContext);
												link.setParent(hls);
												currentTag = link;
												link.setAction(monitorAction);
												link.setTextId(StringUtils.valueOf("monitor.all"));
												link.setTextParamId(StringUtils.valueOf("ExecuteThread.plural"));
												link.setIcon(StringUtils.valueOf("/images/monitor.gif"));
												if (link.doStartTag() == 2) {
													throw new JspTagException("Since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
												}
												if (link.doEndTag() == 5) {
													currentTag = null;
													_releaseTags(link);
													return;
												}
												currentTag = link.getParent();
												link.release();
												out.print("\r\n");
											}
											out.print("\r\n    ");
										} while (hls.doAfterBody() == 2);
									}
									if (hls.doEndTag() == 5) {
										currentTag = null;
										_releaseTags(hls);
										return;
									}
									currentTag = hls.getParent();
									hls.release();
									out.print("\r\n\r\n\r\n    ");
									if (dt == null)
									{
										dt = new TableTag();
									}
									dt.setPageContext(pageContext);
									dt.setParent(pt);
									currentTag = dt;
									// The sort keys are the attribute names that the ThreadNumber
									// and ExecuteQueue constructors pass to BaseAttribute, so the
									// table orders rows by queue and then by thread number.
									dt.setSort(StringUtils.valueOf("ExecuteQueue,ThreadNumber"));
									int cs = dt.doStartTag();
									if (cs == 2) {
										throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
									}
									if (cs != 0)
									{
										do
										{
											out.print("\r\n\r\n");
											// The queue column is added only when the page is
											// scoped to a server, where threads from several
											// queues can appear together.
											if (scopeMBean == serverMBean)
											{
												out.print("\r\n      ");
												if (dc == null)
												{
													dc = new ColumnTag();
												}
												dc.setPageContext(pageContext);
												dc.setParent(dt);
												currentTag = dc;
												// Columns are either a BaseAttribute instance
												// computed per row, as here, or a named bean
												// attribute via setAttribute, as for the dcr
												// columns.
												dc.setAttributeInstance(new ExecuteQueue());
												if (dc.doStartTag() == 2) {
													throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
												}
												if (dc.doEndTag() == 5) {
													currentTag = null;
													_releaseTags(dc);
													return;
												}
												currentTag = dc.getParent();
												dc.release();
												out.print("\r\n");
											}
											out.print("\r\n      ");
											// The dc handler was released after the optional queue
											// column and is configured again here for the
											// thread-number column.
											if (dc == null)
											{
												dc = new ColumnTag();
											}
											dc.setPageContext(pageContext);
											dc.setParent(dt);
											currentTag = dc;
											dc.setAttributeInstance(new ThreadNumber());
											if (dc.doStartTag() == 2) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (dc.doEndTag() == 5) {
												currentTag = null;
												_releaseTags(dc);
												return;
											}
											currentTag = dc.getParent();
											dc.release();
											out.print("\r\n\r\n      ");
											if (dcr == null)
											{
												dcr = new ColumnTag();
											}
											dcr.setPageContext(pageContext);
											dcr.setParent(dt);
											currentTag = dcr;
											dcr.setAttribute(StringUtils.valueOf("ServicedRequestTotalCount"));
											if (dcr.doStartTag() == 2) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (dcr.doEndTag() == 5) {
												currentTag = null;
												_releaseTags(dcr);
												return;
											}
											currentTag = dcr.getParent();
											dcr.release();
											out.print("\r\n      ");
											if (dcr == null)
											{
												dcr = new ColumnTag();
											}
											dcr.setPageContext(pageContext);
											dcr.setParent(dt);
											currentTag = dcr;
											dcr.setAttribute(StringUtils.valueOf("CurrentRequest"));
											if (dcr.doStartTag() == 2) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (dcr.doEndTag() == 5) {
												currentTag = null;
												_releaseTags(dcr);
												return;
											}
											currentTag = dcr.getParent();
											dcr.release();
											out.print("\r\n      ");
											if (dcr == null)
											{
												dcr = new ColumnTag();
											}
											dcr.setPageContext(pageContext);
											dcr.setParent(dt);
											currentTag = dcr;
											dcr.setAttribute(StringUtils.valueOf("Transaction"));
											if (dcr.doStartTag() == 2) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (dcr.doEndTag() == 5) {
												currentTag = null;
												_releaseTags(dcr);
												return;
											}
											currentTag = dcr.getParent();
											dcr.release();
											out.print("\r\n      ");
											if (dcr == null)
											{
												dcr = new ColumnTag();
											}
											dcr.setPageContext(pageContext);
											dcr.setParent(dt);
											currentTag = dcr;
											dcr.setAttribute(StringUtils.valueOf("User"));
											if (dcr.doStartTag() == 2) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (dcr.doEndTag() == 5) {
												currentTag = null;
												_releaseTags(dcr);
												return;
											}
											currentTag = dcr.getParent();
											dcr.release();
											out.print("\r\n\r\n      ");
											if (nameColumn == null)
											{
												nameColumn = new ColumnTag();
											}
											nameColumn.setPageContext(pageContext);
											nameColumn.setParent(dt);
											currentTag = nameColumn;
											nameColumn.setAttribute(StringUtils.valueOf("Name"));
											// Boolean.valueOf("false") yields Boolean.FALSE, which
											// is passed as the column's default flag.
											nameColumn.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
											if (nameColumn.doStartTag() == 2) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (nameColumn.doEndTag() == 5) {
												currentTag = null;
												_releaseTags(nameColumn);
												return;
											}
											currentTag = nameColumn.getParent();
											nameColumn.release();
											out.print("\r\n\r\n    ");
										} while (dt.doAfterBody() == 2);
									}
									if (dt.doEndTag() == 5) {
										currentTag = null;
										_releaseTags(dt);
										return;
									}
									currentTag = dt.getParent();
									dt.release();
									out.print("\r\n  ");
								} while (pt.doAfterBody() == 2);
							}
							if (pt.doEndTag() == 5) {
								currentTag = null;
								_releaseTags(pt);
								return;
							}
							currentTag = pt.getParent();
							pt.release();
							out.print("\r\n ");
						} while (dtds.doAfterBody() == 2);
					}
					if (dtds.doEndTag() == 5) {
						currentTag = null;
						_releaseTags(dtds);
						return;
					}
					currentTag = dtds.getParent();
					dtds.release();
					out.print("\r\n");
				} while (json.doAfterBody() == 2);
			}
			if (json.doEndTag() == 5) {
				currentTag = null;
				_releaseTags(json);
				return;
			}
			currentTag = json.getParent();
			json.release();
			// The action is looked up once more after the action tag ends, in case its end tag
			// changed the page attribute.
			action = (ListMBeansAction) pageContext.findAttribute("action");
			out.print("\r\n\r\n\r\n\r\n");
		}
		catch (Throwable e )
		{
			// try to cleanup first
			while ( (out != null) && (out != _jspWriter) )
			    out = pageContext.popBody();
			// Pops any nested body writers back to the page writer, then releases the open tag
			// chain before handing the error to the page context.
			_releaseTags(currentTag);
			((PageContextImpl)pageContext).handlePageException(e);
		}
	}

	/**
	 * Walks from the given tag up through its parents, releasing each one; the parent is read
	 * before release, and exceptions from release are swallowed so one failing handler cannot stop
	 * the rest of the chain. A null tag does nothing.
	 */
	private static void _releaseTags(Tag tag)
	{
		for (Tag nextTag; tag != null; tag = nextTag)
		{
			nextTag = tag.getParent();
			try { tag.release(); }
			catch (Exception exception) { }
		}
	}

	/**
	 * Performs the same check as _isStale using a checker supplied by the caller, so no servlet
	 * instance is needed.
	 */
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker
    sci)
	{
		if (sci.isResourceStale("/domain/ExecuteThreadTable.jsp", 1077838321015L, "7.0.5.0", "America/Los_Angeles")) {
			return true;
		}
		return false;
	}

	/**
	 * Turns the checked ClassNotFoundException into an Error so the lookup can run inside
	 * expressions such as super(...) arguments, where a try block cannot be placed.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Computes a sortable, read-only int column from each row's thread name.
	 */
	private class ThreadNumber extends BaseAttribute {
		// The thread number is the quoted part of the thread name; -1 if it cannot be parsed.
		public Object doGet(Object row)
		{
			try {
				String threadName = ((ExecuteThread)row).getName();
				// Takes the text between the first two single quotes: for a name like A'12'B, i
				// becomes 2 and j becomes 4, giving "12" and so 12. With no quote, i is 0, j is
				// -1, and substring throws, which leads to the -1 result.
				int i = threadName.indexOf("'") + 1;
				int j = threadName.indexOf("'", i);
				return new Integer(threadName.substring(i, j));
			}
			catch (Exception ignored) {
			}
			return new Integer(-1);
		}

		public boolean isSettable(){
			return false;
		}

		public String getLabelId(){
				return "ExecuteThread.label.ThreadNumber";
		}

		/**
		 * The super call registers the attribute under the ExecuteThread class name, with the name
		 * "ThreadNumber" and type int.
		 */
		public ThreadNumber() {

			super ((executeThreadClass == null ? executeThreadClass = __executethreadtable.classForName ("weblogic.management.runtime.ExecuteThread") : executeThreadClass).getName() ,  "ThreadNumber",  int.class);
			}

	}

	/**
	 * Read-only column that maps each thread row to the runtime MBean of its execute queue.
	 */
	private class ExecuteQueue extends BaseAttribute {
		public Object doGet(Object row)
			throws Exception
		{
			// Unlike ThreadNumber, lookup failures are not caught here and propagate to the
			// column's caller.
			String queueName = ((ExecuteThread) row).getExecuteQueueRuntimeName();
			return MBeans.getMBean(queueName);
		}

		public boolean isSettable()
		{
			return false;
		}

		public String getLabelId()
		{
			return "ExecuteThread.label.ExecuteQueue";
		}


		public ExecuteQueue() {

			// Registers the attribute under the name "ExecuteQueue" with ExecuteQueueRuntimeMBean
			// as its value type, filling both class caches if needed.
			super ((executeThreadClass == null ? executeThreadClass = __executethreadtable.classForName ("weblogic.management.runtime.ExecuteThread") : executeThreadClass).getName() ,  "ExecuteQueue",  executeQueueRuntimeMBeanClass == null ? executeQueueRuntimeMBeanClass = __executethreadtable.classForName ("weblogic.management.runtime.ExecuteQueueRuntimeMBean") : executeQueueRuntimeMBeanClass);
			}
		}
}
