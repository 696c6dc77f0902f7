/*
 * Renders a console page that lists configured WTCRemoteTuxDomMBean beans as a table sorted by
 * AccessPoint. A list action is looked up under the page attribute "action", and its beans feed a
 * bean-set tag. Inside it, a page tag holds header links with a create link, followed by a table
 * of fourteen columns. Each tag handler goes through setPageContext, setParent, attribute setters,
 * doStartTag, an optional body loop and doEndTag, strictly in that order. The shared local
 * __currentTag always points at the innermost open tag, so that a failure or SKIP_PAGE can release
 * exactly the chain of tags still open. The two staleness methods report whether the page's source
 * resource has changed.
 */
package weblogic.management.console.webapp._domain;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.servlet.jsp.PageContextImpl;
import weblogic.utils.StringUtils;

public final class __wtcremotetuxdomtable extends weblogic.servlet.jsp.JspBase  implements weblogic.servlet.jsp.StaleIndicator {

	
/**
 * Gets the staleness checker by casting the servlet context, so the context must implement
 * StaleChecker or a ClassCastException is thrown. It returns true when the checker reports the
 * resource as stale against the recorded modification stamp, version string and time zone, and
 * false otherwise.
 */
public boolean _isStale()  {
	weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
	Object cause = null;
	long lastModTime = 0l;
	if (sc.isResourceStale("/domain/WTCRemoteTuxDomTable.jsp", 1077838323171l, 
		"7.0.5.0", "America/Los_Angeles")) {
		return true;
	}
	return false;
}

/**
 * Static twin of _isStale that takes the checker directly, so a caller with no instance can ask
 * the same question. It passes the same resource path, stamp, version and zone, so both methods
 * answer alike for the same checker.
 */
public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc)  {
	Object cause = null;
	long lastModTime = 0l;
	if (sc.isResourceStale("/domain/WTCRemoteTuxDomTable.jsp", 1077838323171l, 
		"7.0.5.0", "America/Los_Angeles")) {
		return true;
	}
	return false;
}


/**
 * Writes the page by nesting tags as action > bean set > page > (header links > create link, then
 * table > columns). A tag's children run only while its doStartTag has not returned SKIP_BODY. Any
 * SKIP_PAGE from an end tag stops output at once. Every Throwable is routed to the error page.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws java.io.IOException, ServletException {
	getServletConfig().getServletContext();
	Tag __currentTag = null;
	int __tagArg = 0;
	int dummy_int = 0;
	int post_field_count = 0;
	int __jspx_resourceArg = 0;
	int __jspx_exceptionArg = 0;
	weblogic.management.console.actions.mbean.ListMBeansAction action_2 = null;
	weblogic.management.console.tags.deprecated.ActionTag __action_2 = null;
	weblogic.management.console.tags.deprecated.DeclareBeanSetTag __bean_set_1 = null;
	weblogic.management.console.tags.deprecated.CreateLinkTag __create_link_1 = null;
	weblogic.management.console.tags.HeaderLinksTag headerlinks = null;
	weblogic.management.console.tags.table.TableTag table_1 = null;
	weblogic.management.console.tags.deprecated.PageTag page_1 = null;
	weblogic.management.console.tags.table.ColumnTag column_1 = null;
	weblogic.management.console.tags.table.ColumnTag column_2 = null;
	weblogic.management.console.tags.table.ColumnTag column_3 = null;

__wtcremotetuxdomtable _jsp_instance = this;
		// The arguments are, in order: servlet, request, response, error page "/common/error.jsp",
		// needsSession true, an 8192-byte buffer and autoflush true. handlePageException in the
		// catch block relies on this error page.
		PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this,
		request, response, "/common/error.jsp", true, 8192, true);
		JspWriter out = pageContext.getOut();
		// Keeps the base writer so the catch block can unwind any body writers back down to it.
		final JspWriter _jsp_in_writer = out;
		// Makes sure a session exists before any output is written, creating one if needed.
		request.getSession(true);
		try {
	out.print("\r\n\r\n\r\n");
	out.print("\r\n");
	out.print("\r\n");
	out.print("\r\n");
	out.print("\r\n\r\n");
	action_2 = null;
	// Each handler is built lazily and only once per request. The same column handler is reused
	// for several columns, each time with fresh context, parent and attributes.
	if (__action_2 == null){
		__action_2 = new weblogic.management.console.tags.deprecated.ActionTag();
	}
	__action_2.setPageContext(pageContext);
	__action_2.setParent(null);
	__currentTag = __action_2;
	// The id "action" is the attribute name that findAttribute reads below, and the class named
	// next is the type it is cast to.
	__action_2.setId(StringUtils.valueOf("action"));
	__action_2.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
	dummy_int = __action_2.doStartTag();
	// None of these tags implement BodyTag, so a buffered-body result breaks the protocol. It
	// fails fast with a JspTagException, which the catch block sends to the error page.
	if (dummy_int == BodyTag.EVAL_BODY_BUFFERED){
		throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag "
			+ "does not implement BodyTag, it cannot return "
			+ "BodyTag.EVAL_BODY_BUFFERED");
	}
	// Read after doStartTag, and again at the start of each body pass, so the body sees whatever
	// is stored under "action" at that point. A non-matching type fails the cast and goes to the
	// error page.
	action_2 = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
	// Runs the body once unless doStartTag returned SKIP_BODY, and repeats it while doAfterBody
	// returns EVAL_BODY_AGAIN. Each nested tag below follows the same pattern.
	if (dummy_int != Tag.SKIP_BODY) do {
		action_2 = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
	out.print("\r\n    ");
	if (__bean_set_1 == null){
		__bean_set_1 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
	}
	__bean_set_1.setPageContext(pageContext);
	__bean_set_1.setParent(__action_2);
	__currentTag = __bean_set_1;
	// Passes the action's bean collection into the bean-set tag. If no attribute named "action"
	// was found, action_2 is null and this call throws, which the catch block turns into an error
	// page.
	__bean_set_1.setBeans(action_2.getBeans());
	__bean_set_1.setClass(StringUtils.valueOf("weblogic.management.configuration.WTCRemoteTuxDomMBean"));
	dummy_int = __bean_set_1.doStartTag();
	if (dummy_int == BodyTag.EVAL_BODY_BUFFERED){
		throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag "
			+ "does not implement BodyTag, it cannot return "
			+ "BodyTag.EVAL_BODY_BUFFERED");
	}
	if (dummy_int != Tag.SKIP_BODY) do {
	out.print("\r\n        ");
	if (page_1 == null){
		page_1 = new weblogic.management.console.tags.deprecated.PageTag();
	}
	page_1.setPageContext(pageContext);
	// Parent links form the chain that _releaseTags walks upward: the page tag's parent is the
	// bean set, and the bean set's parent is the action.
	page_1.setParent(__bean_set_1);
	__currentTag = page_1;
	dummy_int = page_1.doStartTag();
	if (dummy_int == BodyTag.EVAL_BODY_BUFFERED){
		throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag "
			+ "does not implement BodyTag, it cannot return "
			+ "BodyTag.EVAL_BODY_BUFFERED");
	}
	if (dummy_int != Tag.SKIP_BODY) do {
	out.print("\r\n            ");
	if (headerlinks == null){
		headerlinks = new weblogic.management.console.tags.HeaderLinksTag();
	}
	headerlinks.setPageContext(pageContext);
	headerlinks.setParent(page_1);
	__currentTag = headerlinks;
	dummy_int = headerlinks.doStartTag();
	if (dummy_int == BodyTag.EVAL_BODY_BUFFERED){
		throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag "
			+ "does not implement BodyTag, it cannot return "
			+ "BodyTag.EVAL_BODY_BUFFERED");
	}
	// The header-links body holds only a create-link tag. That tag has no body, so only doStartTag
	// and doEndTag are called on it.
	if (dummy_int != Tag.SKIP_BODY) do {
	if (__create_link_1 == null){
		__create_link_1 = new weblogic.management.console.tags.deprecated.CreateLinkTag();
	}
	__create_link_1.setPageContext(pageContext);
	__create_link_1.setParent(headerlinks);
	__currentTag = __create_link_1;
	if (__create_link_1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED){
		throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag "
			+ "does not implement BodyTag, it cannot return "
			+ "BodyTag.EVAL_BODY_BUFFERED");
	}
	// SKIP_PAGE means the rest of the page must not be written. The tag and all of its ancestors
	// are released, and the method returns without running any enclosing end tags.
	if (__create_link_1.doEndTag() == Tag.SKIP_PAGE){
		__currentTag = null;
		_releaseTags(__create_link_1);
		return;
	}
	// On a normal end, tracking moves back to the parent before release. A later failure then
	// releases from the enclosing tag and does not touch this already released handler.
	__currentTag = __create_link_1.getParent();
	__create_link_1.release();
	} while (headerlinks.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
	if (headerlinks.doEndTag() == Tag.SKIP_PAGE){
		__currentTag = null;
		_releaseTags(headerlinks);
		return;
	}
	__currentTag = headerlinks.getParent();
	headerlinks.release();
	out.print("\r\n            ");
	if (table_1 == null){
		table_1 = new weblogic.management.console.tags.table.TableTag();
	}
	table_1.setPageContext(pageContext);
	// The table's parent is the page tag, not header links, because header links has already ended
	// and been released at this point.
	table_1.setParent(page_1);
	__currentTag = table_1;
	table_1.setClass(StringUtils.valueOf("weblogic.management.configuration.WTCRemoteTuxDomMBean"));
	// Rows are ordered by the AccessPoint property, which is also the first column.
	table_1.setSort(StringUtils.valueOf("AccessPoint"));
	dummy_int = table_1.doStartTag();
	if (dummy_int == BodyTag.EVAL_BODY_BUFFERED){
		throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag "
			+ "does not implement BodyTag, it cannot return "
			+ "BodyTag.EVAL_BODY_BUFFERED");
	}
	if (dummy_int != Tag.SKIP_BODY) do {
	out.print("\r\n                ");
	if (column_1 == null){
		column_1 = new weblogic.management.console.tags.table.ColumnTag();
	}
	column_1.setPageContext(pageContext);
	column_1.setParent(table_1);
	__currentTag = column_1;
	// First of four columns on the column_1 handler: AccessPoint, AccessPointId, LocalAccessPoint
	// and NWAddr. None of them sets a default flag.
	column_1.setAttribute(StringUtils.valueOf("AccessPoint"));
	if (column_1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED){
		throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag "
			+ "does not implement BodyTag, it cannot return "
			+ "BodyTag.EVAL_BODY_BUFFERED");
	}
	if (column_1.doEndTag() == Tag.SKIP_PAGE){
		__currentTag = null;
		_releaseTags(column_1);
		return;
	}
	__currentTag = column_1.getParent();
	column_1.release();
	out.print("\r\n                ");
	// The handler still exists after release, so this check does not recreate it. The column is
	// defined only by the new attribute set below.
	if (column_1 == null){
		column_1 = new weblogic.management.console.tags.table.ColumnTag();
	}
	column_1.setPageContext(pageContext);
	column_1.setParent(table_1);
	__currentTag = column_1;
	column_1.setAttribute(StringUtils.valueOf("AccessPointId"));
	if (column_1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED){
		throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag "
			+ "does not implement BodyTag, it cannot return "
			+ "BodyTag.EVAL_BODY_BUFFERED");
	}
	if (column_1.doEndTag() == Tag.SKIP_PAGE){
		__currentTag = null;
		_releaseTags(column_1);
		return;
	}
	__currentTag = column_1.getParent();
	column_1.release();
	out.print("\r\n                ");
	if (column_1 == null){
		column_1 = new weblogic.management.console.tags.table.ColumnTag();
	}
	column_1.setPageContext(pageContext);
	column_1.setParent(table_1);
	__currentTag = column_1;
	column_1.setAttribute(StringUtils.valueOf("LocalAccessPoint"));
	if (column_1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED){
		throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag "
			+ "does not implement BodyTag, it cannot return "
			+ "BodyTag.EVAL_BODY_BUFFERED");
	}
	if (column_1.doEndTag() == Tag.SKIP_PAGE){
		__currentTag = null;
		_releaseTags(column_1);
		return;
	}
	__currentTag = column_1.getParent();
	column_1.release();
	out.print("\r\n                ");
	if (column_1 == null){
		column_1 = new weblogic.management.console.tags.table.ColumnTag();
	}
	column_1.setPageContext(pageContext);
	column_1.setParent(table_1);
	__currentTag = column_1;
	column_1.setAttribute(StringUtils.valueOf("NWAddr"));
	if (column_1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED){
		throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag "
			+ "does not implement BodyTag, it cannot return "
			+ "BodyTag.EVAL_BODY_BUFFERED");
	}
	if (column_1.doEndTag() == Tag.SKIP_PAGE){
		__currentTag = null;
		_releaseTags(column_1);
		return;
	}
	__currentTag = column_1.getParent();
	column_1.release();
	out.print("\r\n                ");
	if (column_2 == null){
		column_2 = new weblogic.management.console.tags.table.ColumnTag();
	}
	column_2.setPageContext(pageContext);
	column_2.setParent(table_1);
	__currentTag = column_2;
	column_2.setAttribute(StringUtils.valueOf("FederationURL"));
	// Boolean.valueOf("false") gives Boolean.FALSE. Each of the ten column_2 columns sets this
	// flag, from FederationURL through TpUsrFile, which is what sets them apart from the column_1
	// group.
	column_2.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
	if (column_2.doStartTag() == BodyTag.EVAL_BODY_BUFFERED){
		throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag "
			+ "does not implement BodyTag, it cannot return "
			+ "BodyTag.EVAL_BODY_BUFFERED");
	}
	if (column_2.doEndTag() == Tag.SKIP_PAGE){
		__currentTag = null;
		_releaseTags(column_2);
		return;
	}
	__currentTag = column_2.getParent();
	column_2.release();
	out.print("\r\n                ");
	if (column_2 == null){
		column_2 = new weblogic.management.console.tags.table.ColumnTag();
	}
	column_2.setPageContext(pageContext);
	column_2.setParent(table_1);
	__currentTag = column_2;
	// Each block below repeats the same reset, start, end and release cycle, changing only the
	// attribute name. A new column can be added by copying a block and keeping it between the
	// table's start and its doAfterBody.
	column_2.setAttribute(StringUtils.valueOf("FederationName"));
	column_2.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
	if (column_2.doStartTag() == BodyTag.EVAL_BODY_BUFFERED){
		throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag "
			+ "does not implement BodyTag, it cannot return "
			+ "BodyTag.EVAL_BODY_BUFFERED");
	}
	if (column_2.doEndTag() == Tag.SKIP_PAGE){
		__currentTag = null;
		_releaseTags(column_2);
		return;
	}
	__currentTag = column_2.getParent();
	column_2.release();
	out.print("\r\n                ");
	if (column_2 == null){
		column_2 = new weblogic.management.console.tags.table.ColumnTag();
	}
	column_2.setPageContext(pageContext);
	column_2.setParent(table_1);
	__currentTag = column_2;
	column_2.setAttribute(StringUtils.valueOf("ConnectionPolicy"));
	column_2.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
	if (column_2.doStartTag() == BodyTag.EVAL_BODY_BUFFERED){
		throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag "
			+ "does not implement BodyTag, it cannot return "
			+ "BodyTag.EVAL_BODY_BUFFERED");
	}
	if (column_2.doEndTag() == Tag.SKIP_PAGE){
		__currentTag = null;
		_releaseTags(column_2);
		return;
	}
	__currentTag = column_2.getParent();
	column_2.release();
	out.print("\r\n                ");
	if (column_2 == null){
		column_2 = new weblogic.management.console.tags.table.ColumnTag();
	}
	column_2.setPageContext(pageContext);
	column_2.setParent(table_1);
	__currentTag = column_2;
	column_2.setAttribute(StringUtils.valueOf("ConnPrincipalName"));
	column_2.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
	if (column_2.doStartTag() == BodyTag.EVAL_BODY_BUFFERED){
		throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag "
			+ "does not implement BodyTag, it cannot return "
			+ "BodyTag.EVAL_BODY_BUFFERED");
	}
	if (column_2.doEndTag() == Tag.SKIP_PAGE){
		__currentTag = null;
		_releaseTags(column_2);
		return;
	}
	__currentTag = column_2.getParent();
	column_2.release();
	out.print("\r\n                ");
	if (column_2 == null){
		column_2 = new weblogic.management.console.tags.table.ColumnTag();
	}
	column_2.setPageContext(pageContext);
	column_2.setParent(table_1);
	__currentTag = column_2;
	column_2.setAttribute(StringUtils.valueOf("RetryInterval"));
	column_2.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
	if (column_2.doStartTag() == BodyTag.EVAL_BODY_BUFFERED){
		throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag "
			+ "does not implement BodyTag, it cannot return "
			+ "BodyTag.EVAL_BODY_BUFFERED");
	}
	if (column_2.doEndTag() == Tag.SKIP_PAGE){
		__currentTag = null;
		_releaseTags(column_2);
		return;
	}
	__currentTag = column_2.getParent();
	column_2.release();
	out.print("\r\n                ");
	if (column_2 == null){
		column_2 = new weblogic.management.console.tags.table.ColumnTag();
	}
	column_2.setPageContext(pageContext);
	column_2.setParent(table_1);
	__currentTag = column_2;
	column_2.setAttribute(StringUtils.valueOf("MaxRetries"));
	column_2.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
	if (column_2.doStartTag() == BodyTag.EVAL_BODY_BUFFERED){
		throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag "
			+ "does not implement BodyTag, it cannot return "
			+ "BodyTag.EVAL_BODY_BUFFERED");
	}
	if (column_2.doEndTag() == Tag.SKIP_PAGE){
		__currentTag = null;
		_releaseTags(column_2);
		return;
	}
	__currentTag = column_2.getParent();
	column_2.release();
	out.print("\r\n                ");
	if (column_2 == null){
		column_2 = new weblogic.management.console.tags.table.ColumnTag();
	}
	column_2.setPageContext(pageContext);
	column_2.setParent(table_1);
	__currentTag = column_2;
	column_2.setAttribute(StringUtils.valueOf("CmpLimit"));
	column_2.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
	if (column_2.doStartTag() == BodyTag.EVAL_BODY_BUFFERED){
		throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag "
			+ "does not implement BodyTag, it cannot return "
			+ "BodyTag.EVAL_BODY_BUFFERED");
	}
	if (column_2.doEndTag() == Tag.SKIP_PAGE){
		__currentTag = null;
		_releaseTags(column_2);
		return;
	}
	__currentTag = column_2.getParent();
	column_2.release();
	out.print("\r\n                ");
	if (column_2 == null){
		column_2 = new weblogic.management.console.tags.table.ColumnTag();
	}
	column_2.setPageContext(pageContext);
	column_2.setParent(table_1);
	__currentTag = column_2;
	column_2.setAttribute(StringUtils.valueOf("AclPolicy"));
	column_2.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
	if (column_2.doStartTag() == BodyTag.EVAL_BODY_BUFFERED){
		throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag "
			+ "does not implement BodyTag, it cannot return "
			+ "BodyTag.EVAL_BODY_BUFFERED");
	}
	if (column_2.doEndTag() == Tag.SKIP_PAGE){
		__currentTag = null;
		_releaseTags(column_2);
		return;
	}
	__currentTag = column_2.getParent();
	column_2.release();
	out.print("\r\n                ");
	if (column_2 == null){
		column_2 = new weblogic.management.console.tags.table.ColumnTag();
	}
	column_2.setPageContext(pageContext);
	column_2.setParent(table_1);
	__currentTag = column_2;
	column_2.setAttribute(StringUtils.valueOf("CredentialPolicy"));
	column_2.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
	if (column_2.doStartTag() == BodyTag.EVAL_BODY_BUFFERED){
		throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag "
			+ "does not implement BodyTag, it cannot return "
			+ "BodyTag.EVAL_BODY_BUFFERED");
	}
	if (column_2.doEndTag() == Tag.SKIP_PAGE){
		__currentTag = null;
		_releaseTags(column_2);
		return;
	}
	__currentTag = column_2.getParent();
	column_2.release();
	out.print("\r\n                ");
	if (column_2 == null){
		column_2 = new weblogic.management.console.tags.table.ColumnTag();
	}
	column_2.setPageContext(pageContext);
	column_2.setParent(table_1);
	__currentTag = column_2;
	// Last of the ten attribute columns, before the one column that has no attribute.
	column_2.setAttribute(StringUtils.valueOf("TpUsrFile"));
	column_2.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
	if (column_2.doStartTag() == BodyTag.EVAL_BODY_BUFFERED){
		throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag "
			+ "does not implement BodyTag, it cannot return "
			+ "BodyTag.EVAL_BODY_BUFFERED");
	}
	if (column_2.doEndTag() == Tag.SKIP_PAGE){
		__currentTag = null;
		_releaseTags(column_2);
		return;
	}
	__currentTag = column_2.getParent();
	column_2.release();
	out.print("\r\n                ");
	// The final column names no attribute. Its cells come from a cell printer instead.
	if (column_3 == null){
		column_3 = new weblogic.management.console.tags.table.ColumnTag();
	}
	column_3.setPageContext(pageContext);
	column_3.setParent(table_1);
	__currentTag = column_3;
	// A new printer is built with the flags false and true on every pass through the table body.
	// It is handed to the column before doStartTag so the column can use it.
	column_3.setCellPrinter(new weblogic.management.console.tags.table.MBeanToolsCellPrinter(false, true));
	if (column_3.doStartTag() == BodyTag.EVAL_BODY_BUFFERED){
		throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag "
			+ "does not implement BodyTag, it cannot return "
			+ "BodyTag.EVAL_BODY_BUFFERED");
	}
	if (column_3.doEndTag() == Tag.SKIP_PAGE){
		__currentTag = null;
		_releaseTags(column_3);
		return;
	}
	__currentTag = column_3.getParent();
	column_3.release();
	out.print("\r\n            ");
		} while (table_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
	// Reached once the table's doAfterBody stops asking for another pass. Each extra pass would
	// run the whole column sequence again.
	if (table_1.doEndTag() == Tag.SKIP_PAGE){
		__currentTag = null;
		_releaseTags(table_1);
		return;
	}
	__currentTag = table_1.getParent();
	table_1.release();
	out.print("\r\n        ");
		} while (page_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
	// Closes the page tag after its children, header links and table, have both been released.
	if (page_1.doEndTag() == Tag.SKIP_PAGE){
		__currentTag = null;
		_releaseTags(page_1);
		return;
	}
	__currentTag = page_1.getParent();
	page_1.release();
	out.print("\r\n    ");
		} while (__bean_set_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
	// The bean-set tag ends only after the whole page subtree, so its beans stay declared while
	// the table is written.
	if (__bean_set_1.doEndTag() == Tag.SKIP_PAGE){
		__currentTag = null;
		_releaseTags(__bean_set_1);
		return;
	}
	__currentTag = __bean_set_1.getParent();
	__bean_set_1.release();
	out.print("\r\n");
		} while (__action_2.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
	// Closes the outermost tag. Its parent is null, so __currentTag returns to null after this
	// step.
	if (__action_2.doEndTag() == Tag.SKIP_PAGE){
		__currentTag = null;
		_releaseTags(__action_2);
		return;
	}
	__currentTag = __action_2.getParent();
	__action_2.release();
	action_2 = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
	out.print("\r\n");
		} 
		catch (Throwable t){
			// Pops any pushed body writers until out is the base writer again, so the error output
			// is not written into a nested buffer.
			while (out != null && out != _jsp_in_writer)
				out = pageContext.popBody();
			// Releases the tag that was open when the failure happened, plus every ancestor,
			// before the error page takes over.
			_releaseTags(__currentTag);
			((PageContextImpl) pageContext).handlePageException(t);
		}
	}

	// Releases the given tag and all of its ancestors, ignoring failures.
	private static final void _releaseTags(Tag tag){
		// A null tag releases nothing. Otherwise the loop walks up through getParent until it
		// reaches the top-level tag.
		while (tag != null){
			Tag curr = tag;
			// The parent is read before release, so the link upward is held no matter what release
			// does to the tag's own fields.
			tag = tag.getParent();
			// An Exception from one release is swallowed, so ancestors higher in the chain are
			// still released.
			try{ curr.release(); } catch (Exception e){};
		}
	}

	}
