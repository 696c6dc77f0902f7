/*
 * Renders a page that lists security constraints in a table. An ActionTag builds a
 * ListMBeansAction, whose bean set is declared as SecurityConstraintMBean beans. Inside a page tag
 * they are shown as header links holding a create link, followed by a table with one DisplayName
 * column. _jspService opens and closes these nested tags in start, body, end order and keeps t on
 * the innermost open tag, so any Throwable can release the open chain before handlePageException
 * takes over. _isStale and _staticIsStale make the same StaleChecker query for this page's source
 * path.
 */
package weblogic.management.console.webapp._war._webapp;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __securityconstrainttable
extends JspBase implements StaleIndicator {
    /**
     * Asks the servlet context, cast to StaleChecker, whether
     * /war/webapp/SecurityConstraintTable.jsp is stale for the fixed arguments below. A context
     * that does not implement StaleChecker makes the cast throw ClassCastException. The if/else
     * returns the checker's answer unchanged.
     */
    public boolean _isStale() {
	StaleChecker sc = (StaleChecker) getServletConfig().getServletContext();

	Object tag;
	long oldLastModified;

        if (sc.isResourceStale("/war/webapp/SecurityConstraintTable.jsp",
	    1077838327093L, "7.0.5.0", "America/Los_Angeles") == false)
	    return false;

	else
	    return true;
    }

    /**
     * Each tag handler is created once per request and given its page context and parent before
     * its attributes. A start result of 2 (EVAL_BODY_BUFFERED) is rejected with JspTagException
     * because none of these tags is handled as a body tag. A body repeats while doAfterBody
     * returns 2 (EVAL_BODY_AGAIN). SKIP_PAGE from any doEndTag releases that tag with its
     * ancestors and returns without writing the rest of the page.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {
	ServletContext application = getServletConfig().getServletContext();
	// innermost tag currently open, released with its parents on error
	Tag t = null;
	weblogic.management.console.tags.deprecated.ActionTag actionTag = null;
	weblogic.management.console.tags.deprecated.CreateLinkTag createLinkTag = null;
	weblogic.management.console.tags.deprecated.DeclareBeanSetTag declareBeanSetTag = null;
	weblogic.management.console.tags.HeaderLinksTag headerLinksTag = null;
	weblogic.management.console.tags.table.TableTag tableTag = null;
	weblogic.management.console.tags.deprecated.PageTag pageTag = null;
	weblogic.management.console.tags.table.ColumnTag columnTag = null;
	__securityconstrainttable page = this;
	JspFactory _jspxFactory = JspFactory.getDefaultFactory();
	// The arguments are the error page /common/error.jsp, a session requirement, an 8192-byte
	// output buffer and auto-flush. The error page is where handlePageException in the catch block
	// sends a failure.
	PageContext pageContext = _jspxFactory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
	JspWriter out = pageContext.getOut();
	// Remembered so the catch block can pop any body writers stacked above it and report the error
	// through the page's own writer.
	JspWriter _originalOut = out;
	// Passing true creates a session when the request has none.
	HttpSession session = request.getSession(true);
	try {
	    out.print("\r\n\r\n\r\n");
	    Object action = null;
	    if (actionTag == null) {
	    	actionTag = new weblogic.management.console.tags.deprecated.ActionTag();
	    }
	    actionTag.setPageContext(pageContext);
	    actionTag.setParent(null);
	    t = actionTag;
	    actionTag.setId(StringUtils.valueOf("action"));
	    // The action is stored under the id "action" as a ListMBeansAction, and the casts on
	    // findAttribute below assume exactly this class.
	    actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
	    int __action_bufferSetting = actionTag.doStartTag();
	    if (__action_bufferSetting == 2) {
	    	throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	    }
	    // findAttribute searches page, request, session and application scope in that order and
	    // yields null when nothing matches. The lookup is repeated at the top of each body pass so
	    // every pass sees the current value.
	    weblogic.management.console.actions.mbean.ListMBeansAction action1 = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
	    if (__action_bufferSetting != Tag.SKIP_BODY) {
	    	do {
	    	    action1 = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
	    	    out.print("\r\n");
	    	    if (declareBeanSetTag == null) {
	    	    	declareBeanSetTag = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
	    	    }
	    	    declareBeanSetTag.setPageContext(pageContext);
	    	    // Parent links form the chain that _releaseTags walks upward, so each nested tag
	    	    // gets its enclosing tag before t is pointed at it.
	    	    declareBeanSetTag.setParent(actionTag);
	    	    t = declareBeanSetTag;
	    	    // If no "action" attribute was found, action1 is null and this call throws
	    	    // NullPointerException. The catch block then releases the open tags and hands the
	    	    // error to the error page.
	    	    declareBeanSetTag.setBeans(action1.getBeans());
	    	    declareBeanSetTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.webapp.SecurityConstraintMBean"));
	    	    int __declareBeanSet_bufferSetting = declareBeanSetTag.doStartTag();
	    	    if (__declareBeanSet_bufferSetting == 2) {
	    	    	throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	    	    }
	    	    if (__declareBeanSet_bufferSetting != Tag.SKIP_BODY) {
	    	    	do {
	    	    	    out.print("\r\n");
	    	    	    if (pageTag == null) {
	    	    	    	pageTag = new weblogic.management.console.tags.deprecated.PageTag();
	    	    	    }
	    	    	    pageTag.setPageContext(pageContext);
	    	    	    pageTag.setParent(declareBeanSetTag);
	    	    	    t = pageTag;
	    	    	    int __page_bufferSetting = pageTag.doStartTag();
	    	    	    if (__page_bufferSetting == 2) {
	    	    	    	throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	    	    	    }
	    	    	    if (__page_bufferSetting != Tag.SKIP_BODY) {
	    	    	    	do {
	    	    	    	    if (headerLinksTag == null) {
	    	    	    	    	headerLinksTag = new weblogic.management.console.tags.HeaderLinksTag();
	    	    	    	    }
	    	    	    	    headerLinksTag.setPageContext(pageContext);
	    	    	    	    headerLinksTag.setParent(pageTag);
	    	    	    	    t = headerLinksTag;
	    	    	    	    int __headerLinks_bufferSetting = headerLinksTag.doStartTag();
	    	    	    	    if (__headerLinks_bufferSetting == 2) {
	    	    	    	    	throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	    	    	    	    }
	    	    	    	    if (__headerLinks_bufferSetting != Tag.SKIP_BODY) {
	    	    	    	    	do {
	    	    	    	    	    if (createLinkTag == null) {
	    	    	    	    	    	createLinkTag = new weblogic.management.console.tags.deprecated.CreateLinkTag();
	    	    	    	    	    }
	    	    	    	    	    createLinkTag.setPageContext(pageContext);
	    	    	    	    	    createLinkTag.setParent(headerLinksTag);
	    	    	    	    	    t = createLinkTag;
	    	    	    	    	    int __createLink_bufferSetting = createLinkTag.doStartTag();
	    	    	    	    	    if (__createLink_bufferSetting == 2) {
	    	    	    	    	    	throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	    	    	    	    	    }
	    	    	    	    	    // Whatever doStartTag returned other than 2, no body is
	    	    	    	    	    // evaluated for the create link, and doEndTag follows
	    	    	    	    	    // directly.
	    	    	    	    	    if (createLinkTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	    	    	    	    	    	t = null;
	    	    	    	    	    	_releaseTags(createLinkTag);
	    	    	    	    	    	return;
	    	    	    	    	    }
	    	    	    	    	    // Moving t back to the parent before release keeps t on
	    	    	    	    	    // the innermost tag still open, so a later exception
	    	    	    	    	    // releases only tags that have not ended.
	    	    	    	    	    t = createLinkTag.getParent();
	    	    	    	    	    createLinkTag.release();
	    	    	    	    	} while (headerLinksTag.doAfterBody() == 2);
	    	    	    	    }
	    	    	    	    if (headerLinksTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	    	    	    	    	t = null;
	    	    	    	    	_releaseTags(headerLinksTag);
	    	    	    	    	return;
	    	    	    	    }
	    	    	    	    t = headerLinksTag.getParent();
	    	    	    	    headerLinksTag.release();
	    	    	    	    out.print("\r\n  ");
	    	    	    	    // The table starts only after the header links have ended, so both
	    	    	    	    // are children of the same page tag and render one after the
	    	    	    	    // other.
	    	    	    	    if (tableTag == null) {
	    	    	    	    	tableTag = new weblogic.management.console.tags.table.TableTag();
	    	    	    	    }
	    	    	    	    tableTag.setPageContext(pageContext);
	    	    	    	    tableTag.setParent(pageTag);
	    	    	    	    t = tableTag;
	    	    	    	    int __table_bufferSetting = tableTag.doStartTag();
	    	    	    	    if (__table_bufferSetting == 2) {
	    	    	    	    	throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	    	    	    	    }
	    	    	    	    if (__table_bufferSetting != Tag.SKIP_BODY) {
	    	    	    	    	do {
	    	    	    	    	    out.print("\r\n    ");
	    	    	    	    	    if (columnTag == null) {
	    	    	    	    	    	columnTag = new weblogic.management.console.tags.table.ColumnTag();
	    	    	    	    	    }
	    	    	    	    	    columnTag.setPageContext(pageContext);
	    	    	    	    	    columnTag.setParent(tableTag);
	    	    	    	    	    t = columnTag;
	    	    	    	    	    // One column bound to the DisplayName attribute. It is
	    	    	    	    	    // written again on each table body pass, and passes repeat
	    	    	    	    	    // while tableTag.doAfterBody returns 2.
	    	    	    	    	    columnTag.setAttribute(StringUtils.valueOf("DisplayName"));
	    	    	    	    	    int __column_bufferSetting = columnTag.doStartTag();
	    	    	    	    	    if (__column_bufferSetting == 2) {
	    	    	    	    	    	throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	    	    	    	    	    }
	    	    	    	    	    if (columnTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	    	    	    	    	    	t = null;
	    	    	    	    	    	_releaseTags(columnTag);
	    	    	    	    	    	return;
	    	    	    	    	    }
	    	    	    	    	    t = columnTag.getParent();
	    	    	    	    	    columnTag.release();
	    	    	    	    	    out.print("  \r\n  ");
	    	    	    	    	} while (tableTag.doAfterBody() == 2);
	    	    	    	    }
	    	    	    	    if (tableTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	    	    	    	    	t = null;
	    	    	    	    	_releaseTags(tableTag);
	    	    	    	    	return;
	    	    	    	    }
	    	    	    	    t = tableTag.getParent();
	    	    	    	    tableTag.release();
	    	    	    	    out.print("\r\n  ");
	    	    	    	} while (pageTag.doAfterBody() == 2);
	    	    	    }
	    	    	    if (pageTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	    	    	    	t = null;
	    	    	    	_releaseTags(pageTag);
	    	    	    	return;
	    	    	    }
	    	    	    t = pageTag.getParent();
	    	    	    pageTag.release();
	    	    	    out.print("\r\n\r\n");
	    	    	} while (declareBeanSetTag.doAfterBody() == 2);
	    	    }
	    	    if (declareBeanSetTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	    	    	t = null;
	    	    	_releaseTags(declareBeanSetTag);
	    	    	return;
	    	    }
	    	    t = declareBeanSetTag.getParent();
	    	    declareBeanSetTag.release();
	    	    out.print("\r\n");
	    	} while (actionTag.doAfterBody() == 2);
	    }
	    if (actionTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	    	t = null;
	    	_releaseTags(actionTag);
	    	return;
	    }
	    t = actionTag.getParent();
	    actionTag.release();
	    action1 = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
	    out.print("\r\n");
	} catch ( Throwable _pw__throwable) {
	    // Unwinds any body writers pushed above the page's own writer so the error is reported
	    // through the original output. This page pushes none itself, so out is normally still
	    // _originalOut and the loop does not run.
	    while (out != null && out != _originalOut) {
	    	out = pageContext.popBody();
	    }

	    // t is the innermost tag still open when the throw happened, or null when none is open.
	    // Releasing it walks up to the action tag, whose parent is null.
	    _releaseTags(t);

	    ((PageContextImpl)pageContext).handlePageException(_pw__throwable);

	}
    }

    /**
     * Releases tag and then each ancestor reached through getParent, innermost first, stopping at
     * a null parent; a null argument does nothing. The parent is read before release because
     * release may reset the handler. An exception from one release is swallowed so the rest of the
     * chain is still released.
     */
    private static void _releaseTags(Tag tag) {
	while (tag != null) {
	    Tag tagForRelease = tag;
	    tag = tag.getParent();
	    try {
		tagForRelease.release();
	    } catch (Exception e) {
		// ignore
	    }
	}
    }

    /** Static form of _isStale, checked against the given StaleChecker. */
    public static boolean _staticIsStale(StaleChecker sc) {
	Object tag;
	long oldLastModified;

        // Uses the same path and arguments as _isStale, so the static and instance checks agree
        // only while these two calls are kept identical.
        if (sc.isResourceStale("/war/webapp/SecurityConstraintTable.jsp",
	    1077838327093L, "7.0.5.0", "America/Los_Angeles") == false)
	    return false;

	else
	    return true;
    }
}
