/*
 * Renders a console page that lists JMS destinations in a table, with header links for creating
 * queues and topics. _jspService drives a fixed nest of custom tags in document order. An action
 * tag publishes a ListMBeansAction under the name "action". A bean-set tag takes that action's
 * beans. A page tag wraps two parts: a header-links tag holding two create links, and a table tag
 * holding one column tag per shown attribute. The local variable parent follows the innermost open
 * tag, so that SKIP_PAGE exits and the catch block can pass it to _releaseTags. _isStale and
 * _staticIsStale make the same isResourceStale query, and the container uses them to learn whether
 * the page source has changed.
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

/**
 * This JSP provides a table to display the list of JMS Destinations,
 * with links to create new queues and topics.
 *
 */
public final class __jmsdestinationtable extends JspBase implements StaleIndicator {

	/*
	 * Returns true if the JSP file is more recent than the class.
	 *
	 */
	public boolean _isStale() {
		// The servlet context is cast to StaleChecker, so a container whose context does not
		// implement that interface makes this method throw ClassCastException.
		ServletContext _jspx_sctx = getServletConfig().getServletContext();
		StaleChecker _jspx_checker =
		(StaleChecker)_jspx_sctx;
		long _jspx_lastModified = 0;
		java.io.File _jspx_sourceFile = null;
		// The resource path and the stamp values passed here must match those in _staticIsStale,
		// so that both methods give the same answer for the same checker.
		if
		(_jspx_checker.isResourceStale("/domain/JMSDestinationTable.jsp",1077838321093L,"7.0.5.0","America/Los_Angeles")
		)
		if (true) return true;
		// Reached only when isResourceStale reports the page source as unchanged.
		return false;
	}


	/**
	 * Each tag goes through the same Tag protocol: set the page context, set the parent and
	 * attributes, call doStartTag, loop the body through doAfterBody, then call doEndTag and
	 * release. Output goes to the page writer in the order the tags close. Any Throwable,
	 * including one thrown by a tag handler, is passed to the page's error handling after the
	 * writers are unwound and the open tags are released.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, ServletException {

		ServletContext application = getServletConfig().getServletContext();
		// Holds the innermost tag that is currently open, and is null before the first tag opens.
		// Every open and close must update it, or the SKIP_PAGE and exception paths would release
		// the wrong chain of tags.
		Tag parent = null;
		JspWriter out = null;
		// Each handler variable starts null for every request. A handler is created on its first
		// use and then reused, after release, for later uses of the same tag within this request.
		ActionTag actionTag = null;
		DeclareBeanSetTag declareBeanSetTag = null;
		PageTag pageTag = null;
		HeaderLinksTag headerLinksTag = null;
		CreateLinkTag createLinkTag = null;
		TableTag tableTag = null;
		ColumnTag columnTag = null;
		// A second ColumnTag instance, used only for the columns that also set default to false.
		// Plain columns use columnTag.
		ColumnTag defColumnTag = null;
		// The sort setting given to the table tag, as a comma-separated list of column attribute
		// names.
		String sort0 = "Type,Name";
		__jmsdestinationtable _jspxPage = this;
		// The arguments are: "/common/error.jsp" as the error page used by handlePageException,
		// true to take part in a session, an 8192-byte output buffer, and true for autoflush.
		PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
		out = pageContext.getOut();
		// Keeps the page's top-level writer, so the catch block knows where to stop popping body
		// writers.
		JspWriter _jspx_out =  out;
		// getSession(true) creates a session when the request has none, so the tags below can rely
		// on one being present.
		HttpSession session = request.getSession(true);
		try {

			// The page template's line breaks around its directives are written out exactly as
			// they stand.
			out.print("\r\n\r\n\r\n");

			out.print("\r\n\r\n");

			out.print("\r\n");

			out.print("\r\n");

			out.print("\r\n");

			out.print("\r\n");

			out.print("\r\n");

			out.print("\r\n\r\n\r\n");

//===================================================================
//start of CONSOLE boilerplate
//===================================================================

			ListMBeansAction action = null;
			// actionTag is a local that starts null, so this check always creates a fresh action
			// handler on each request.
			if (actionTag == null){
				actionTag = new ActionTag();
			}
			actionTag.setPageContext(pageContext);
			// A null parent marks the action tag as the outermost tag on the page.
			actionTag.setParent(null);
			parent = actionTag;
			// The id "action" is the name that the findAttribute calls below use to read the
			// action back.
			actionTag.setId(StringUtils.valueOf("action"));
			{
				// class is not set using expression
				actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
			}
			// SKIP_BODY goes straight to doEndTag. EVAL_BODY_BUFFERED is refused because these
			// handlers are not BodyTags, and no buffered body content is set up for them.
			int __eval = actionTag.doStartTag();
			if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
				throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}
			// findAttribute searches page, request, session and application scope, in that order,
			// and returns null if the name is absent. The cast throws if a different type is
			// stored under "action".
			action = (ListMBeansAction) pageContext.findAttribute("action");
			// The body runs at least once unless doStartTag returned SKIP_BODY. It runs again each
			// time doAfterBody returns EVAL_BODY_AGAIN, and every pass re-runs all the nested tags
			// and writes their output again.
			if(__eval != Tag.SKIP_BODY) {
				do {
					// Read again on each body pass, so the nested tags see whatever value the
					// action tag has stored by that pass.
					action = (ListMBeansAction) pageContext.findAttribute("action");

					out.print("\r\n ");

//---------------------------------------------------------------------
// declare a bean set
//---------------------------------------------------------------------
					if (declareBeanSetTag == null){
						declareBeanSetTag = new DeclareBeanSetTag();
					}
					declareBeanSetTag.setPageContext(pageContext);
					// Nesting under actionTag lets the bean-set handler find its enclosing action
					// through getParent.
					declareBeanSetTag.setParent(actionTag);
					parent = declareBeanSetTag;
					// The bean set comes from the action. If no "action" attribute was found,
					// action is null and this call throws; the catch block then hands the
					// exception to the error page.
					declareBeanSetTag.setBeans(action.getBeans());
					{
						// class is not set using expression
						declareBeanSetTag.setClass(StringUtils.valueOf("weblogic.management.configuration.JMSDestinationMBean"));
					}
					int __eval2 = declareBeanSetTag.doStartTag();
					if (__eval2 == BodyTag.EVAL_BODY_BUFFERED) {
						throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					}
					// Same body loop as the action tag, driven by the bean-set tag's doAfterBody.
					if(__eval2 != Tag.SKIP_BODY) {
						do {

							out.print("\r\n  ");

//---------------------------------------------------------------------
// set page
//---------------------------------------------------------------------
							if (pageTag == null){
								pageTag = new PageTag();
							}
							pageTag.setPageContext(pageContext);
							// The page tag sits inside the bean-set tag, so everything it renders
							// is within the declared beans' scope.
							pageTag.setParent(declareBeanSetTag);
							parent = pageTag;
							int __eval3 = pageTag.doStartTag();
							if (__eval3 == BodyTag.EVAL_BODY_BUFFERED) {
								throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}
							// Every nested header and table tag runs inside this loop, once for
							// each pass of the page tag's body.
							if(__eval3 != Tag.SKIP_BODY) {
								do {

									out.print("\r\n    ");

//---------------------------------------------------------------------
// header links
//---------------------------------------------------------------------
									if (headerLinksTag == null){
										headerLinksTag = new HeaderLinksTag();
									}
									headerLinksTag.setPageContext(pageContext);
									// The header-links tag is a child of the page tag. The table
									// tag below is its sibling.
									headerLinksTag.setParent(pageTag);
									parent = headerLinksTag;
									int __eval4 = headerLinksTag.doStartTag();
									if (__eval4 == BodyTag.EVAL_BODY_BUFFERED) {
										throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
									}
									// The two create links are written inside this loop, once for
									// each pass of the header-links body.
									if(__eval4 != Tag.SKIP_BODY) {
										do {

											out.print("\r\n      ");

											// Both create links share one handler. It is set up
											// first for JMSQueueMBean and then, after release, set
											// up again for JMSTopicMBean.
											if (createLinkTag == null){
												createLinkTag = new CreateLinkTag();
											}
											createLinkTag.setPageContext(pageContext);
											createLinkTag.setParent(headerLinksTag);
											parent = createLinkTag;
											{
												// class is not set using expression
												createLinkTag.setClass(StringUtils.valueOf("weblogic.management.configuration.JMSQueueMBean"));
											}
											int __eval5 = createLinkTag.doStartTag();
											if (__eval5 == BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											// No body is evaluated for a create link: doEndTag
											// follows doStartTag directly, whatever it returned
											// other than EVAL_BODY_BUFFERED. SKIP_PAGE releases
											// this tag and every ancestor, and the rest of the
											// page is not written.
											if (createLinkTag.doEndTag() == Tag.SKIP_PAGE){
												parent = null;
												_releaseTags(createLinkTag);
												return;
											}
											// parent is moved back to the enclosing header-links
											// tag before release, so an exception after this point
											// releases only tags that are still open.
											parent = createLinkTag.getParent();
											createLinkTag.release();

											out.print("\r\n      ");

											// createLinkTag is non-null here, so the instance
											// released after the queue link is set up again rather
											// than replaced.
											if (createLinkTag == null){
												createLinkTag = new CreateLinkTag();
											}
											createLinkTag.setPageContext(pageContext);
											createLinkTag.setParent(headerLinksTag);
											parent = createLinkTag;
											{
												// class is not set using expression
												createLinkTag.setClass(StringUtils.valueOf("weblogic.management.configuration.JMSTopicMBean"));
											}
											int __eval6 = createLinkTag.doStartTag();
											if (__eval6 == BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											// Same end handling as the queue link: SKIP_PAGE
											// releases the chain from this handler upward and ends
											// the page.
											if (createLinkTag.doEndTag() == Tag.SKIP_PAGE){
												parent = null;
												_releaseTags(createLinkTag);
												return;
											}
											parent = createLinkTag.getParent();
											createLinkTag.release();

											out.print("\r\n    ");

										} while (headerLinksTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
									}
									// A SKIP_PAGE from the header links releases that tag together
									// with the page, bean-set and action tags, then returns.
									if (headerLinksTag.doEndTag() == Tag.SKIP_PAGE){
										parent = null;
										_releaseTags(headerLinksTag);
										return;
									}
									// parent goes back to pageTag, so the table tag is opened as a
									// child of the page, not of the header links.
									parent = headerLinksTag.getParent();
									headerLinksTag.release();

									out.print("\r\n    ");

//---------------------------------------------------------------------
// tabular display
//---------------------------------------------------------------------
									if (tableTag == null){
										tableTag = new TableTag();
									}
									tableTag.setPageContext(pageContext);
									// The parent is set explicitly to pageTag, which makes the
									// table a sibling of the header links.
									tableTag.setParent(pageTag);
									parent = tableTag;
									// Passes "Type,Name" from sort0.
									tableTag.setSort(StringUtils.valueOf(sort0));
									int __eval7 = tableTag.doStartTag();
									if (__eval7 == BodyTag.EVAL_BODY_BUFFERED) {
										throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
									}
									// All the column tags are set up inside this body loop, so
									// they are repeated on every pass that the table tag requests.
									if(__eval7 != Tag.SKIP_BODY) {
										do {

											out.print("\r\n      ");

											// Six plain columns follow, in this order: Name, Type,
											// JNDIName, Template, StoreEnabled and
											// JMSDurableSubscriberRuntime$Children. Each one
											// reuses columnTag and sets only its attribute name
											// before the start and end calls.
											if (columnTag == null){
												columnTag = new ColumnTag();
											}
											columnTag.setPageContext(pageContext);
											columnTag.setParent(tableTag);
											parent = columnTag;
											columnTag.setAttribute(StringUtils.valueOf("Name"));
											int __eval8 = columnTag.doStartTag();
											if (__eval8 == BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											// A column has no body. A SKIP_PAGE from it releases
											// the column, table, page, bean-set and action tags,
											// in that order, then returns.
											if (columnTag.doEndTag() == Tag.SKIP_PAGE){
												parent = null;
												_releaseTags(columnTag);
												return;
											}
											// parent goes back to tableTag, so the next column, or
											// an exception, is handled against the still-open
											// table.
											parent = columnTag.getParent();
											columnTag.release();

											out.print("\r\n      ");

											if (columnTag == null){
												columnTag = new ColumnTag();
											}
											columnTag.setPageContext(pageContext);
											columnTag.setParent(tableTag);
											parent = columnTag;
											columnTag.setAttribute(StringUtils.valueOf("Type"));
											int __eval9 = columnTag.doStartTag();
											if (__eval9 == BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (columnTag.doEndTag() == Tag.SKIP_PAGE){
												parent = null;
												_releaseTags(columnTag);
												return;
											}
											parent = columnTag.getParent();
											columnTag.release();

											out.print("\r\n      ");

											if (columnTag == null){
												columnTag = new ColumnTag();
											}
											columnTag.setPageContext(pageContext);
											columnTag.setParent(tableTag);
											parent = columnTag;
											columnTag.setAttribute(StringUtils.valueOf("JNDIName"));
											int __eval10 = columnTag.doStartTag();
											if (__eval10 == BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (columnTag.doEndTag() == Tag.SKIP_PAGE){
												parent = null;
												_releaseTags(columnTag);
												return;
											}
											parent = columnTag.getParent();
											columnTag.release();

											out.print("\r\n      ");

											if (columnTag == null){
												columnTag = new ColumnTag();
											}
											columnTag.setPageContext(pageContext);
											columnTag.setParent(tableTag);
											parent = columnTag;
											columnTag.setAttribute(StringUtils.valueOf("Template"));
											int __eval11 = columnTag.doStartTag();
											if (__eval11 == BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (columnTag.doEndTag() == Tag.SKIP_PAGE){
												parent = null;
												_releaseTags(columnTag);
												return;
											}
											parent = columnTag.getParent();
											columnTag.release();

											out.print("\r\n      ");

											if (columnTag == null){
												columnTag = new ColumnTag();
											}
											columnTag.setPageContext(pageContext);
											columnTag.setParent(tableTag);
											parent = columnTag;
											columnTag.setAttribute(StringUtils.valueOf("StoreEnabled"));
											int __eval12 = columnTag.doStartTag();
											if (__eval12 == BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (columnTag.doEndTag() == Tag.SKIP_PAGE){
												parent = null;
												_releaseTags(columnTag);
												return;
											}
											parent = columnTag.getParent();
											columnTag.release();

											out.print("\r\n      ");

											if (columnTag == null){
												columnTag = new ColumnTag();
											}
											columnTag.setPageContext(pageContext);
											columnTag.setParent(tableTag);
											parent = columnTag;
											// The attribute name contains a $ and is passed to the
											// column exactly as written.
											columnTag.setAttribute(StringUtils.valueOf("JMSDurableSubscriberRuntime$Children"));
											int __eval13 = columnTag.doStartTag();
											if (__eval13 == BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (columnTag.doEndTag() == Tag.SKIP_PAGE){
												parent = null;
												_releaseTags(columnTag);
												return;
											}
											parent = columnTag.getParent();
											columnTag.release();

											out.print("\r\n\r\n        ");

											// From here, fourteen columns use defColumnTag, from
											// BytesMaximum through TimeToLiveOverride, and each
											// also sets default to false before starting.
											if (defColumnTag == null){
												defColumnTag = new ColumnTag();
											}
											defColumnTag.setPageContext(pageContext);
											defColumnTag.setParent(tableTag);
											parent = defColumnTag;
											defColumnTag.setAttribute(StringUtils.valueOf("BytesMaximum"));
											// Boolean.valueOf(String) gives TRUE only for the text
											// "true", ignoring case. The text here is "false", so
											// setDefault receives Boolean.FALSE.
											defColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
											int __eval14 = defColumnTag.doStartTag();
											if (__eval14 == BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (defColumnTag.doEndTag() == Tag.SKIP_PAGE){
												parent = null;
												_releaseTags(defColumnTag);
												return;
											}
											parent = defColumnTag.getParent();
											// Releasing the handler between columns lets the next
											// block set its attribute and default again on the
											// same instance.
											defColumnTag.release();

											out.print("\r\n        ");

											// defColumnTag is already non-null, so this and each
											// later default-false column reconfigure the same
											// handler.
											if (defColumnTag == null){
												defColumnTag = new ColumnTag();
											}
											defColumnTag.setPageContext(pageContext);
											defColumnTag.setParent(tableTag);
											parent = defColumnTag;
											defColumnTag.setAttribute(StringUtils.valueOf("BytesThresholdHigh"));
											defColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
											int __eval15 = defColumnTag.doStartTag();
											if (__eval15 == BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (defColumnTag.doEndTag() == Tag.SKIP_PAGE){
												parent = null;
												_releaseTags(defColumnTag);
												return;
											}
											parent = defColumnTag.getParent();
											defColumnTag.release();

											out.print("\r\n        ");

											if (defColumnTag == null){
												defColumnTag = new ColumnTag();
											}
											defColumnTag.setPageContext(pageContext);
											defColumnTag.setParent(tableTag);
											parent = defColumnTag;
											defColumnTag.setAttribute(StringUtils.valueOf("BytesThresholdLow"));
											defColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
											int __eval16 = defColumnTag.doStartTag();
											if (__eval16 == BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (defColumnTag.doEndTag() == Tag.SKIP_PAGE){
												parent = null;
												_releaseTags(defColumnTag);
												return;
											}
											parent = defColumnTag.getParent();
											defColumnTag.release();

											out.print("\r\n        ");

											if (defColumnTag == null){
												defColumnTag = new ColumnTag();
											}
											defColumnTag.setPageContext(pageContext);
											defColumnTag.setParent(tableTag);
											parent = defColumnTag;
											defColumnTag.setAttribute(StringUtils.valueOf("DeliveryModeOverride"));
											defColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
											int __eval17 = defColumnTag.doStartTag();
											if (__eval17 == BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (defColumnTag.doEndTag() == Tag.SKIP_PAGE){
												parent = null;
												_releaseTags(defColumnTag);
												return;
											}
											parent = defColumnTag.getParent();
											defColumnTag.release();

											out.print("\r\n        ");

											if (defColumnTag == null){
												defColumnTag = new ColumnTag();
											}
											defColumnTag.setPageContext(pageContext);
											defColumnTag.setParent(tableTag);
											parent = defColumnTag;
											defColumnTag.setAttribute(StringUtils.valueOf("DestinationKeys"));
											defColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
											int __eval18 = defColumnTag.doStartTag();
											if (__eval18 == BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (defColumnTag.doEndTag() == Tag.SKIP_PAGE){
												parent = null;
												_releaseTags(defColumnTag);
												return;
											}
											parent = defColumnTag.getParent();
											defColumnTag.release();

											out.print("\r\n        ");

											if (defColumnTag == null){
												defColumnTag = new ColumnTag();
											}
											defColumnTag.setPageContext(pageContext);
											defColumnTag.setParent(tableTag);
											parent = defColumnTag;
											defColumnTag.setAttribute(StringUtils.valueOf("ErrorDestination"));
											defColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
											int __eval19 = defColumnTag.doStartTag();
											if (__eval19 == BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (defColumnTag.doEndTag() == Tag.SKIP_PAGE){
												parent = null;
												_releaseTags(defColumnTag);
												return;
											}
											parent = defColumnTag.getParent();
											defColumnTag.release();

											out.print("\r\n        ");

											if (defColumnTag == null){
												defColumnTag = new ColumnTag();
											}
											defColumnTag.setPageContext(pageContext);
											defColumnTag.setParent(tableTag);
											parent = defColumnTag;
											defColumnTag.setAttribute(StringUtils.valueOf("MessagesMaximum"));
											defColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
											int __eval20 = defColumnTag.doStartTag();
											if (__eval20 == BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (defColumnTag.doEndTag() == Tag.SKIP_PAGE){
												parent = null;
												_releaseTags(defColumnTag);
												return;
											}
											parent = defColumnTag.getParent();
											defColumnTag.release();

											out.print("\r\n        ");

											if (defColumnTag == null){
												defColumnTag = new ColumnTag();
											}
											defColumnTag.setPageContext(pageContext);
											defColumnTag.setParent(tableTag);
											parent = defColumnTag;
											defColumnTag.setAttribute(StringUtils.valueOf("MessagesThresholdHigh"));
											defColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
											int __eval21 = defColumnTag.doStartTag();
											if (__eval21 == BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (defColumnTag.doEndTag() == Tag.SKIP_PAGE){
												parent = null;
												_releaseTags(defColumnTag);
												return;
											}
											parent = defColumnTag.getParent();
											defColumnTag.release();

											out.print("\r\n        ");

											if (defColumnTag == null){
												defColumnTag = new ColumnTag();
											}
											defColumnTag.setPageContext(pageContext);
											defColumnTag.setParent(tableTag);
											parent = defColumnTag;
											defColumnTag.setAttribute(StringUtils.valueOf("MessagesThresholdLow"));
											defColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
											int __eval22 = defColumnTag.doStartTag();
											if (__eval22 == BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (defColumnTag.doEndTag() == Tag.SKIP_PAGE){
												parent = null;
												_releaseTags(defColumnTag);
												return;
											}
											parent = defColumnTag.getParent();
											defColumnTag.release();

											out.print("\r\n        ");

											if (defColumnTag == null){
												defColumnTag = new ColumnTag();
											}
											defColumnTag.setPageContext(pageContext);
											defColumnTag.setParent(tableTag);
											parent = defColumnTag;
											defColumnTag.setAttribute(StringUtils.valueOf("PriorityOverride"));
											defColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
											int __eval23 = defColumnTag.doStartTag();
											if (__eval23 == BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (defColumnTag.doEndTag() == Tag.SKIP_PAGE){
												parent = null;
												_releaseTags(defColumnTag);
												return;
											}
											parent = defColumnTag.getParent();
											defColumnTag.release();

											out.print("\r\n        ");

											if (defColumnTag == null){
												defColumnTag = new ColumnTag();
											}
											defColumnTag.setPageContext(pageContext);
											defColumnTag.setParent(tableTag);
											parent = defColumnTag;
											defColumnTag.setAttribute(StringUtils.valueOf("RedeliveryDelayOverride"));
											defColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
											int __eval24 = defColumnTag.doStartTag();
											if (__eval24 == BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (defColumnTag.doEndTag() == Tag.SKIP_PAGE){
												parent = null;
												_releaseTags(defColumnTag);
												return;
											}
											parent = defColumnTag.getParent();
											defColumnTag.release();

											out.print("\r\n        ");

											if (defColumnTag == null){
												defColumnTag = new ColumnTag();
											}
											defColumnTag.setPageContext(pageContext);
											defColumnTag.setParent(tableTag);
											parent = defColumnTag;
											defColumnTag.setAttribute(StringUtils.valueOf("RedeliveryLimit"));
											defColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
											int __eval25 = defColumnTag.doStartTag();
											if (__eval25 == BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (defColumnTag.doEndTag() == Tag.SKIP_PAGE){
												parent = null;
												_releaseTags(defColumnTag);
												return;
											}
											parent = defColumnTag.getParent();
											defColumnTag.release();

											out.print("\r\n        ");

											if (defColumnTag == null){
												defColumnTag = new ColumnTag();
											}
											defColumnTag.setPageContext(pageContext);
											defColumnTag.setParent(tableTag);
											parent = defColumnTag;
											defColumnTag.setAttribute(StringUtils.valueOf("TimeToDeliverOverride"));
											defColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
											int __eval26 = defColumnTag.doStartTag();
											if (__eval26 == BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (defColumnTag.doEndTag() == Tag.SKIP_PAGE){
												parent = null;
												_releaseTags(defColumnTag);
												return;
											}
											parent = defColumnTag.getParent();
											defColumnTag.release();

											out.print("\r\n        ");

											if (defColumnTag == null){
												defColumnTag = new ColumnTag();
											}
											defColumnTag.setPageContext(pageContext);
											defColumnTag.setParent(tableTag);
											parent = defColumnTag;
											defColumnTag.setAttribute(StringUtils.valueOf("TimeToLiveOverride"));
											defColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
											int __eval27 = defColumnTag.doStartTag();
											if (__eval27 == BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (defColumnTag.doEndTag() == Tag.SKIP_PAGE){
												parent = null;
												_releaseTags(defColumnTag);
												return;
											}
											parent = defColumnTag.getParent();
											defColumnTag.release();

											out.print("\r\n\r\n\r\n\r\n    ");

										} while (tableTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
									}
									// A SKIP_PAGE from the table releases it together with the
									// page, bean-set and action tags, then returns.
									if (tableTag.doEndTag() == Tag.SKIP_PAGE){
										parent = null;
										_releaseTags(tableTag);
										return;
									}
									// parent goes back to pageTag before the table is released,
									// keeping the cleanup chain on tags that are still open.
									parent = tableTag.getParent();
									tableTag.release();

									out.print("\r\n  ");

								} while (pageTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
							}
							// A SKIP_PAGE from the page tag releases it together with the bean-set
							// and action tags.
							if (pageTag.doEndTag() == Tag.SKIP_PAGE){
								parent = null;
								_releaseTags(pageTag);
								return;
							}
							// parent becomes declareBeanSetTag, the enclosing tag that is still
							// open.
							parent = pageTag.getParent();
							pageTag.release();

							out.print("\r\n ");

						} while (declareBeanSetTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
					}
					// A SKIP_PAGE from the bean-set tag releases it and the action tag.
					if (declareBeanSetTag.doEndTag() == Tag.SKIP_PAGE){
						parent = null;
						_releaseTags(declareBeanSetTag);
						return;
					}
					// parent becomes actionTag, the only tag still open.
					parent = declareBeanSetTag.getParent();
					declareBeanSetTag.release();

					out.print("\r\n");

				} while (actionTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
			}
			// A SKIP_PAGE from the action tag releases just that tag, since its parent is null.
			if (actionTag.doEndTag() == Tag.SKIP_PAGE){
				parent = null;
				_releaseTags(actionTag);
				return;
			}
			// Sets parent back to null, because getParent of the outermost tag is null, so an
			// exception after this point releases no tags.
			parent = actionTag.getParent();
			actionTag.release();

			// Read again after the action tag has ended, so any value it stored during doEndTag is
			// picked up.
			action = (ListMBeansAction) pageContext.findAttribute("action");

			out.print("\r\n");

			//================================================================
			//end of CONSOLE boilerplate
			//================================================================
		}
		catch (Throwable __ee) {
			// unwind any body writers back to the page's own writer
			while ((out != null) && (out != _jspx_out)) {
				// popBody returns the enclosing writer. The loop stops at the page writer saved in
				// _jspx_out, or at null, so that the error output goes to the page's real writer.
				out = pageContext.popBody();
			}
			// parent is the innermost tag that was open when the failure happened, or null if no
			// tag was open. Its whole chain is released before the exception is handled.
			_releaseTags(parent);
			((PageContextImpl)pageContext).handlePageException(__ee);
		}

	}

	/**
	 * Releases p and then each ancestor, walking getParent from the innermost tag outward. A null
	 * p does nothing. For example, a chain of column, table and page is released column first,
	 * page last.
	 */
	private static void _releaseTags(Tag p) {

		for (Tag tag = p;tag != null;) {
			Tag releasedTag = tag;
			// The parent is read before release because release resets handler state, and that
			// state may include the parent link.
			tag = tag.getParent();
			try {
				// An Exception from one release is dropped so that the walk still reaches every
				// ancestor. Errors are not caught.
				releasedTag.release();
			} catch (Exception e) { }
		}
	}

	/**
	 * A static form of _isStale that takes the checker as an argument, so staleness can be checked
	 * without an instance or servlet config. It makes the same isResourceStale call with the same
	 * arguments.
	 */
	public static boolean _staticIsStale(StaleChecker _jspx_checker) {
		ServletContext _jspx_sctx = null;
		long _jspx_lastModified = 0;
		java.io.File _jspx_sourceFile = null;
		if
		(_jspx_checker.isResourceStale("/domain/JMSDestinationTable.jsp",1077838321093L,"7.0.5.0","America/Los_Angeles")
			)
		if (true) return true;
		// Reached only when the checker reports the page source as unchanged.
		return false;
	}

}
