/*
 * Renders a console page that lists WTCLocalTuxDomMBean beans in a sortable table, and reports
 * whether its JSP source has changed. _jspService opens a fixed nest of tag handlers. An action
 * tag publishes a ListMBeansAction as the page attribute "action", and its beans feed a bean-set
 * tag. Inside that, a page tag holds a header-link block and a table of fourteen columns. Each
 * handler is given the page context and its parent, started, ended, then released, while
 * topLevelTag follows the innermost open handler so that an exception or SKIP_PAGE releases the
 * handlers still open. The two staleness methods run one check, one through the servlet context
 * and one through a checker the caller supplies.
 */
package weblogic.management.console.webapp._domain;

import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Holds no fields, so every request works only with locals created inside _jspService, and one
 * instance can serve concurrent requests without shared tag state.
 */
public final class __wtclocaltuxdomtable extends JspBase implements StaleIndicator {

	/**
	 * Returns whether the JSP source of this page is stale.
	*/
	public boolean _isStale() {
		// The servlet context must itself implement StaleChecker; if it does not, this cast throws
		// ClassCastException instead of returning false.
		StaleChecker _isp_check = (StaleChecker)getServletConfig().getServletContext();
		java.lang.Object page = null;
		long _t0 = 0;
		// The path, long stamp and two strings passed here are repeated verbatim in
		// _staticIsStale. Both methods must be changed together, or the instance check and the
		// static check will disagree about the same page.
		if (_isp_check.isResourceStale("/domain/WTCLocalTuxDomTable.jsp",1077838323156L, "7.0.5.0", "America/Los_Angeles")) {
			return true;
		}
		return false;
	}

	/**
	 * Renders the table of WTC local Tuxedo domains.
	 */
	public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
	throws java.io.IOException, javax.servlet.ServletException 
	{
		final javax.servlet.ServletContext application = getServletConfig().getServletContext();
		// Tracks the innermost handler that has been started but not yet released. Every start
		// assigns it, and every normal end moves it back to the parent. The catch block hands it
		// to _releaseTags, so it must never point at an already-released handler.
		javax.servlet.jsp.tagext.Tag topLevelTag = null;
		// One result slot per tag occurrence, numbered 2 to 21: action, bean set, page, header
		// links, create link, table, then fourteen columns. Each slot holds that occurrence's
		// doStartTag result and then its doEndTag result.
		int __tagResult2 = 0;
		int __tagResult3 = 0;
		int __tagResult4 = 0;
		int __tagResult5 = 0;
		int __tagResult6 = 0;
		int __tagResult7 = 0;
		int __tagResult8 = 0;
		int __tagResult9 = 0;
		int __tagResult10 = 0;
		int __tagResult11 = 0;
		int __tagResult12 = 0;
		int __tagResult13 = 0;
		int __tagResult14 = 0;
		int __tagResult15 = 0;
		int __tagResult16 = 0;
		int __tagResult17 = 0;
		int __tagResult18 = 0;
		int __tagResult19 = 0;
		int __tagResult20 = 0;
		int __tagResult21 = 0;
		// Handlers start null and are created lazily. _column8 serves three columns and _column11
		// serves ten. After each release the same object is given its page context, parent and
		// attributes again before the next start, so the order of setters before doStartTag
		// matters.
		weblogic.management.console.tags.deprecated.ActionTag _action2 = null;
		weblogic.management.console.tags.deprecated.CreateLinkTag _createLink6 = null;
		weblogic.management.console.tags.deprecated.DeclareBeanSetTag _declareBeanSet3 = null;
		weblogic.management.console.tags.HeaderLinksTag _headerLinks5 = null;
		weblogic.management.console.tags.table.TableTag _table7 = null;
		weblogic.management.console.tags.deprecated.PageTag _page4 = null;
		weblogic.management.console.tags.table.ColumnTag _column8 = null;
		weblogic.management.console.tags.table.ColumnTag _column11 = null;
		weblogic.management.console.tags.table.ColumnTag _column21 = null;
		java.lang.Object page = this;
		javax.servlet.jsp.JspFactory factory = javax.servlet.jsp.JspFactory.getDefaultFactory();
		// Arguments, in order: servlet, request, response, error page "/common/error.jsp", session
		// required, an 8192-byte output buffer, and auto-flush on. The error page is where the
		// catch block's exception handling sends failures.
		javax.servlet.jsp.PageContext pageContext = factory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
		javax.servlet.jsp.JspWriter out = pageContext.getOut(); 
		// Kept so the catch block can pop any pushed body writers until output is back on the
		// page's own writer.
		javax.servlet.jsp.JspWriter __originalOut = out;
		// Creates a session when the request has none, so session-scoped lookups by findAttribute
		// below have a session to search.
		request.getSession(true);
		try {
		out.print("\r\n\r\n\r\n");
		out.print("\r\n");
		out.print("\r\n");
		out.print("\r\n");
		out.print("\r\n\r\n");
// The outermost handler has a null parent. With id "action" and the given class name, it is
// expected to place a ListMBeansAction in page scope, where the following lookups find it.
if (_action2 == null) {
	_action2 = new weblogic.management.console.tags.deprecated.ActionTag();
}
_action2.setPageContext(pageContext);
_action2.setParent(null);
topLevelTag = _action2;
_action2.setId(weblogic.utils.StringUtils.valueOf("action"));
_action2.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
__tagResult2 = _action2.doStartTag();
// These handlers are used as plain Tag/IterationTag objects, with no body content set up. A
// buffered-body result would need BodyTag support, so it is turned into a JspTagException. The
// same guard follows every doStartTag below.
if (__tagResult2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.ActionTag does not " + "implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
weblogic.management.console.actions.mbean.ListMBeansAction action = null;
// findAttribute searches page, request, session and application scope in that order. If nothing
// named "action" exists, the cast of null succeeds and the variable stays null.
action = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
// The body runs once when the start result is not SKIP_BODY, then repeats for as long as
// doAfterBody returns EVAL_BODY_AGAIN. Every nested tag with a body follows this same loop shape.
if (__tagResult2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
do {
// Looked up again on each pass, so the beans handed to the bean-set tag come from whatever
// "action" refers to at that moment. A null result here makes getBeans below throw
// NullPointerException, which the catch block handles.
weblogic.management.console.actions.mbean.ListMBeansAction __evalExprRes2 = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
		out.print("\r\n    ");
if (_declareBeanSet3 == null) {
	_declareBeanSet3 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
}
_declareBeanSet3.setPageContext(pageContext);
_declareBeanSet3.setParent((javax.servlet.jsp.tagext.Tag)_action2);
topLevelTag = _declareBeanSet3;
// The bean set receives the action's beans plus the interface name they are declared as. The table
// later names the same interface, so the two class strings must stay equal.
_declareBeanSet3.setBeans(__evalExprRes2.getBeans());
_declareBeanSet3.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.WTCLocalTuxDomMBean"));
__tagResult3 = _declareBeanSet3.doStartTag();
if (__tagResult3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not " + "implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (__tagResult3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
do {
		out.print("\r\n        ");
if (_page4 == null) {
	_page4 = new weblogic.management.console.tags.deprecated.PageTag();
}
_page4.setPageContext(pageContext);
// Parent chain: action, bean set, page, header links, create link. The table is a second child of
// the page tag. The parent links are what _releaseTags walks on failure or SKIP_PAGE.
_page4.setParent((javax.servlet.jsp.tagext.Tag)_declareBeanSet3);
topLevelTag = _page4;
__tagResult4 = _page4.doStartTag();
if (__tagResult4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.PageTag does not " + "implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (__tagResult4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
do {
		out.print("\r\n            ");
if (_headerLinks5 == null) {
	_headerLinks5 = new weblogic.management.console.tags.HeaderLinksTag();
}
_headerLinks5.setPageContext(pageContext);
_headerLinks5.setParent((javax.servlet.jsp.tagext.Tag)_page4);
topLevelTag = _headerLinks5;
__tagResult5 = _headerLinks5.doStartTag();
if (__tagResult5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.HeaderLinksTag does not " + "implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (__tagResult5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
do {
if (_createLink6 == null) {
	_createLink6 = new weblogic.management.console.tags.deprecated.CreateLinkTag();
}
_createLink6.setPageContext(pageContext);
_createLink6.setParent((javax.servlet.jsp.tagext.Tag)_headerLinks5);
topLevelTag = _createLink6;
__tagResult6 = _createLink6.doStartTag();
if (__tagResult6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.CreateLinkTag does not " + "implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
		// The create-link tag has no body, so doEndTag follows its start directly. SKIP_PAGE stops
		// the whole page: this tag and every ancestor are released, and nothing else is written.
		__tagResult6 = _createLink6.doEndTag();
		if (__tagResult6 == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			topLevelTag = null;
			_releaseTags(_createLink6);
			return;
		}
		// topLevelTag moves to the parent before release, so that if release throws, the catch
		// block does not release this tag a second time.
		topLevelTag = _createLink6.getParent();
		_createLink6.release();
} while (_headerLinks5.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
}
__tagResult5 = _headerLinks5.doEndTag();
if (__tagResult5 == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	topLevelTag = null;
	_releaseTags(_headerLinks5);
	return;
}
topLevelTag = _headerLinks5.getParent();
_headerLinks5.release();
		out.print("\r\n            ");
if (_table7 == null) {
	_table7 = new weblogic.management.console.tags.table.TableTag();
}
_table7.setPageContext(pageContext);
_table7.setParent((javax.servlet.jsp.tagext.Tag)_page4);
topLevelTag = _table7;
// Sets the table's row type to the same interface as the bean set, and makes AccessPoint the sort
// key. The first column shows that same attribute.
_table7.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.WTCLocalTuxDomMBean"));
_table7.setSort(weblogic.utils.StringUtils.valueOf("AccessPoint"));
__tagResult7 = _table7.doStartTag();
if (__tagResult7 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.table.TableTag does not " + "implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (__tagResult7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
do {
		out.print("\r\n                ");
if (_column8 == null) {
	_column8 = new weblogic.management.console.tags.table.ColumnTag();
}
_column8.setPageContext(pageContext);
_column8.setParent((javax.servlet.jsp.tagext.Tag)_table7);
topLevelTag = _column8;
// The first three columns (AccessPoint, AccessPointId, NWAddr) set only an attribute name. From
// ConnectionPolicy onward, a false default flag is also passed; its effect is decided inside
// ColumnTag.
_column8.setAttribute(weblogic.utils.StringUtils.valueOf("AccessPoint"));
__tagResult8 = _column8.doStartTag();
if (__tagResult8 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag does not " + "implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
		__tagResult8 = _column8.doEndTag();
		if (__tagResult8 == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			topLevelTag = null;
			_releaseTags(_column8);
			return;
		}
		topLevelTag = _column8.getParent();
		_column8.release();
		out.print("\r\n                ");
// _column8 is no longer null after the first column, so the same object is reused. It must get its
// page context and parent again because release was just called on it.
if (_column8 == null) {
	_column8 = new weblogic.management.console.tags.table.ColumnTag();
}
_column8.setPageContext(pageContext);
_column8.setParent((javax.servlet.jsp.tagext.Tag)_table7);
topLevelTag = _column8;
_column8.setAttribute(weblogic.utils.StringUtils.valueOf("AccessPointId"));
__tagResult9 = _column8.doStartTag();
if (__tagResult9 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag does not " + "implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
		__tagResult9 = _column8.doEndTag();
		if (__tagResult9 == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			topLevelTag = null;
			_releaseTags(_column8);
			return;
		}
		topLevelTag = _column8.getParent();
		_column8.release();
		out.print("\r\n                ");
if (_column8 == null) {
	_column8 = new weblogic.management.console.tags.table.ColumnTag();
}
_column8.setPageContext(pageContext);
_column8.setParent((javax.servlet.jsp.tagext.Tag)_table7);
topLevelTag = _column8;
_column8.setAttribute(weblogic.utils.StringUtils.valueOf("NWAddr"));
__tagResult10 = _column8.doStartTag();
if (__tagResult10 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag does not " + "implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
		__tagResult10 = _column8.doEndTag();
		if (__tagResult10 == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			topLevelTag = null;
			_releaseTags(_column8);
			return;
		}
		topLevelTag = _column8.getParent();
		_column8.release();
		out.print("\r\n                ");
if (_column11 == null) {
	_column11 = new weblogic.management.console.tags.table.ColumnTag();
}
_column11.setPageContext(pageContext);
_column11.setParent((javax.servlet.jsp.tagext.Tag)_table7);
topLevelTag = _column11;
_column11.setAttribute(weblogic.utils.StringUtils.valueOf("ConnectionPolicy"));
// StringUtils.valueOf of a literal feeds Boolean.valueOf, so for "false" this passes
// Boolean.FALSE; only a case-insensitive "true" would give TRUE.
_column11.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));
__tagResult11 = _column11.doStartTag();
if (__tagResult11 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag does not " + "implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
		__tagResult11 = _column11.doEndTag();
		if (__tagResult11 == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			topLevelTag = null;
			_releaseTags(_column11);
			return;
		}
		topLevelTag = _column11.getParent();
		_column11.release();
		out.print("\r\n                ");
if (_column11 == null) {
	_column11 = new weblogic.management.console.tags.table.ColumnTag();
}
_column11.setPageContext(pageContext);
_column11.setParent((javax.servlet.jsp.tagext.Tag)_table7);
topLevelTag = _column11;
_column11.setAttribute(weblogic.utils.StringUtils.valueOf("ConnPrincipalName"));
_column11.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));
// Same reuse pattern as for _column8: the ten occurrences of _column11 differ only in the
// attribute name they are given.
__tagResult12 = _column11.doStartTag();
if (__tagResult12 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag does not " + "implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
		__tagResult12 = _column11.doEndTag();
		if (__tagResult12 == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			topLevelTag = null;
			_releaseTags(_column11);
			return;
		}
		topLevelTag = _column11.getParent();
		_column11.release();
		out.print("\r\n                ");
if (_column11 == null) {
	_column11 = new weblogic.management.console.tags.table.ColumnTag();
}
_column11.setPageContext(pageContext);
_column11.setParent((javax.servlet.jsp.tagext.Tag)_table7);
topLevelTag = _column11;
_column11.setAttribute(weblogic.utils.StringUtils.valueOf("RetryInterval"));
_column11.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));
__tagResult13 = _column11.doStartTag();
if (__tagResult13 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag does not " + "implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
		__tagResult13 = _column11.doEndTag();
		if (__tagResult13 == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			topLevelTag = null;
			_releaseTags(_column11);
			return;
		}
		topLevelTag = _column11.getParent();
		_column11.release();
		out.print("\r\n                ");
if (_column11 == null) {
	_column11 = new weblogic.management.console.tags.table.ColumnTag();
}
_column11.setPageContext(pageContext);
_column11.setParent((javax.servlet.jsp.tagext.Tag)_table7);
topLevelTag = _column11;
_column11.setAttribute(weblogic.utils.StringUtils.valueOf("MaxRetries"));
_column11.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));
__tagResult14 = _column11.doStartTag();
if (__tagResult14 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag does not " + "implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
		__tagResult14 = _column11.doEndTag();
		if (__tagResult14 == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			topLevelTag = null;
			_releaseTags(_column11);
			return;
		}
		topLevelTag = _column11.getParent();
		_column11.release();
		out.print("\r\n                ");
if (_column11 == null) {
	_column11 = new weblogic.management.console.tags.table.ColumnTag();
}
_column11.setPageContext(pageContext);
_column11.setParent((javax.servlet.jsp.tagext.Tag)_table7);
topLevelTag = _column11;
_column11.setAttribute(weblogic.utils.StringUtils.valueOf("BlockTime"));
_column11.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));
__tagResult15 = _column11.doStartTag();
if (__tagResult15 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag does not " + "implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
		__tagResult15 = _column11.doEndTag();
		if (__tagResult15 == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			topLevelTag = null;
			_releaseTags(_column11);
			return;
		}
		topLevelTag = _column11.getParent();
		_column11.release();
		out.print("\r\n                ");
if (_column11 == null) {
	_column11 = new weblogic.management.console.tags.table.ColumnTag();
}
_column11.setPageContext(pageContext);
_column11.setParent((javax.servlet.jsp.tagext.Tag)_table7);
topLevelTag = _column11;
_column11.setAttribute(weblogic.utils.StringUtils.valueOf("Interoperate"));
_column11.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));
__tagResult16 = _column11.doStartTag();
if (__tagResult16 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag does not " + "implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
		__tagResult16 = _column11.doEndTag();
		if (__tagResult16 == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			topLevelTag = null;
			_releaseTags(_column11);
			return;
		}
		topLevelTag = _column11.getParent();
		_column11.release();
		out.print("\r\n                ");
if (_column11 == null) {
	_column11 = new weblogic.management.console.tags.table.ColumnTag();
}
_column11.setPageContext(pageContext);
_column11.setParent((javax.servlet.jsp.tagext.Tag)_table7);
topLevelTag = _column11;
_column11.setAttribute(weblogic.utils.StringUtils.valueOf("CmpLimit"));
_column11.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));
__tagResult17 = _column11.doStartTag();
if (__tagResult17 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag does not " + "implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
		__tagResult17 = _column11.doEndTag();
		if (__tagResult17 == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			topLevelTag = null;
			_releaseTags(_column11);
			return;
		}
		topLevelTag = _column11.getParent();
		_column11.release();
		out.print("\r\n                ");
if (_column11 == null) {
	_column11 = new weblogic.management.console.tags.table.ColumnTag();
}
_column11.setPageContext(pageContext);
_column11.setParent((javax.servlet.jsp.tagext.Tag)_table7);
topLevelTag = _column11;
_column11.setAttribute(weblogic.utils.StringUtils.valueOf("Security"));
_column11.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));
__tagResult18 = _column11.doStartTag();
if (__tagResult18 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag does not " + "implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
		__tagResult18 = _column11.doEndTag();
		if (__tagResult18 == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			topLevelTag = null;
			_releaseTags(_column11);
			return;
		}
		topLevelTag = _column11.getParent();
		_column11.release();
		out.print("\r\n                ");
if (_column11 == null) {
	_column11 = new weblogic.management.console.tags.table.ColumnTag();
}
_column11.setPageContext(pageContext);
_column11.setParent((javax.servlet.jsp.tagext.Tag)_table7);
topLevelTag = _column11;
_column11.setAttribute(weblogic.utils.StringUtils.valueOf("MinEncryptBits"));
_column11.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));
__tagResult19 = _column11.doStartTag();
if (__tagResult19 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag does not " + "implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
		__tagResult19 = _column11.doEndTag();
		if (__tagResult19 == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			topLevelTag = null;
			_releaseTags(_column11);
			return;
		}
		topLevelTag = _column11.getParent();
		_column11.release();
		out.print("\r\n                ");
if (_column11 == null) {
	_column11 = new weblogic.management.console.tags.table.ColumnTag();
}
_column11.setPageContext(pageContext);
_column11.setParent((javax.servlet.jsp.tagext.Tag)_table7);
topLevelTag = _column11;
_column11.setAttribute(weblogic.utils.StringUtils.valueOf("MaxEncryptBits"));
_column11.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));
__tagResult20 = _column11.doStartTag();
if (__tagResult20 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag does not " + "implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
		__tagResult20 = _column11.doEndTag();
		if (__tagResult20 == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			topLevelTag = null;
			_releaseTags(_column11);
			return;
		}
		topLevelTag = _column11.getParent();
		_column11.release();
		out.print("\r\n                ");
if (_column21 == null) {
	_column21 = new weblogic.management.console.tags.table.ColumnTag();
}
_column21.setPageContext(pageContext);
_column21.setParent((javax.servlet.jsp.tagext.Tag)_table7);
topLevelTag = _column21;
// The last column names no attribute. Its cells come from an MBeanToolsCellPrinter built with the
// flags false and true, whose meaning lies in that class.
_column21.setCellPrinter(new weblogic.management.console.tags.table.MBeanToolsCellPrinter(false, true));
__tagResult21 = _column21.doStartTag();
if (__tagResult21 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag does not " + "implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
		__tagResult21 = _column21.doEndTag();
		if (__tagResult21 == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			topLevelTag = null;
			_releaseTags(_column21);
			return;
		}
		topLevelTag = _column21.getParent();
		_column21.release();
		out.print("\r\n            ");
} while (_table7.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
}
// The table ends after its last body pass. As for the inner tags, SKIP_PAGE here releases the
// table, page, bean set and action, four handlers.
__tagResult7 = _table7.doEndTag();
if (__tagResult7 == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	topLevelTag = null;
	_releaseTags(_table7);
	return;
}
topLevelTag = _table7.getParent();
_table7.release();
		out.print("\r\n        ");
} while (_page4.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
}
// After the page tag ends, control returns to the bean-set loop, whose doAfterBody decides whether
// the page block renders again.
__tagResult4 = _page4.doEndTag();
if (__tagResult4 == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	topLevelTag = null;
	_releaseTags(_page4);
	return;
}
topLevelTag = _page4.getParent();
_page4.release();
		out.print("\r\n    ");
} while (_declareBeanSet3.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
}
__tagResult3 = _declareBeanSet3.doEndTag();
if (__tagResult3 == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	topLevelTag = null;
	_releaseTags(_declareBeanSet3);
	return;
}
topLevelTag = _declareBeanSet3.getParent();
_declareBeanSet3.release();
		out.print("\r\n");
} while (_action2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
}
// The action ends last. After this release, topLevelTag becomes the action's null parent, so an
// exception from here on releases nothing.
__tagResult2 = _action2.doEndTag();
if (__tagResult2 == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	topLevelTag = null;
	_releaseTags(_action2);
	return;
}
topLevelTag = _action2.getParent();
_action2.release();
weblogic.management.console.actions.mbean.ListMBeansAction _id2 = null;
_id2 = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
		out.print("\r\n\r\n");
		} catch(java.lang.Throwable __ee) {
			while (out != null && out != __originalOut) out = pageContext.popBody();
			// Body writers are popped first so that any output goes back to the page writer, then
			// open handlers are released, then the throwable goes to the page context, which was
			// set up with /common/error.jsp as its error page.
			_releaseTags(topLevelTag);
			((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(__ee);
		}
	}

	/**
	 * Releases the given tag and all of its ancestors, ignoring failures.
	 */
	private static void _releaseTags(javax.servlet.jsp.tagext.Tag t) {
		// The parent is read before release, because release may clear a handler's state,
		// including its parent. A throwing release is skipped so the ancestors still get released.
		// For example, starting from the create-link tag this releases five handlers, up to the
		// action, and stops at its null parent.
		while (t != null) {
			javax.servlet.jsp.tagext.Tag tmp = t;
			t = t.getParent();
			try {
				tmp.release();
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * Gives the same answer as _isStale for the same checker, without needing a servlet instance
	 * or its config. A caller can therefore test staleness before an instance exists.
	 */
	public static boolean _staticIsStale(StaleChecker _isp_check) {
		java.lang.Object page = null;
		long _t0 = 0;
		if (_isp_check.isResourceStale("/domain/WTCLocalTuxDomTable.jsp",1077838323156L, "7.0.5.0", "America/Los_Angeles")) {
			return true;
		}
		return false;
	}
}
