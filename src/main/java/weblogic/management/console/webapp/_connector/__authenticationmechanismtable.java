/*
 * Renders a table of authentication mechanism beans by nesting custom tags: an ActionTag exposes a
 * ListMBeansAction bean as "action", whose getBeans() feeds a DeclareBeanSetTag typed as
 * AuthenticationMechanismMBean, which wraps a PageTag, a TableTag and three ColumnTags
 * (Description, AuthenticationMechanismType, CredentialInterface). Each tag goes through
 * setPageContext, setParent, attribute setters, doStartTag, a doAfterBody loop, doEndTag and
 * release, in that order. The shared _activeTag local tracks the innermost open tag so that a
 * failure or SKIP_PAGE releases it and all its ancestors. _isStale and _staticIsStale ask a
 * StaleChecker whether the source page has changed.
 */
package weblogic.management.console.webapp._connector;

import java.io.IOException;

import javax.servlet.ServletConfig;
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
import javax.servlet.jsp.tagext.IterationTag;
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

public final class __authenticationmechanismtable extends JspBase implements StaleIndicator {

/**
 * Uses the servlet context as the StaleChecker and reports whether the page resource is stale
 * against the recorded values.
 */
public boolean _isStale() {
	StaleChecker checker = (StaleChecker) getServletConfig().getServletContext();
	Object _stale_o = null; long _stale_l = 0;
	if (checker.isResourceStale("/connector/AuthenticationMechanismTable.jsp", 1077838320437L, "7.0.5.0", "America/Los_Angeles")) return true;
	return false;
}

public void _jspService(javax.servlet.http.HttpServletRequest request , javax.servlet.http.HttpServletResponse response)
		throws java.io.IOException, ServletException
{
ServletConfig config = getServletConfig();
ServletContext application = config.getServletContext();
Tag _activeTag = null;
int _bufferSize = 0;
int _autoFlush = 0;
int _isThreadSafe = 0;
int _isErrorPage = 0;
int _isEvaluateExpressions = 0;
ActionTag action = null;
DeclareBeanSetTag allPages = null;
TableTag tableTag = null;
PageTag page = null;
ColumnTag column = null;
__authenticationmechanismtable _page = this;
// The page context uses "/common/error.jsp" as the error page, creates a session, and has an
// 8192-byte buffer with autoflush on.
PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request , response , "/common/error.jsp", true , 8192 , true);
JspWriter out = pageContext.getOut();
// Keeps the base writer so the catch block can pop any pushed body writers back to it before
// handling the exception.
JspWriter _bw_out = out;
HttpSession session=request.getSession(true);
try {
out.print("\r\n\r\n\r\n");
Object _cpt_o = null;
// Each handler is created on first use and reused afterwards; it is re-initialised with page
// context, parent and attributes before every doStartTag.
if (action==null) {
action = new ActionTag();
}
action.setPageContext(pageContext);
action.setParent(null);
_activeTag = action;
action.setId(StringUtils.valueOf("action"));
action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
int action__eval = action.doStartTag();
// These handlers run as plain Tag/IterationTag with no body buffering, so body text goes straight
// to out and a buffered-body result is rejected.
if (action__eval == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
ListMBeansAction action_c1Bean = (ListMBeansAction) pageContext.findAttribute("action");
if (action__eval != Tag.SKIP_BODY) {
do {
// The bean is looked up again on each body pass; if no "action" attribute is found, the cast
// yields null, getBeans throws, and the catch block handles it.
ListMBeansAction action_nextBean = (ListMBeansAction) pageContext.findAttribute("action");
out.print("\r\n");
if (allPages==null) {
allPages = new DeclareBeanSetTag();
}
allPages.setPageContext(pageContext);
allPages.setParent(action);
_activeTag = allPages;
// The bean set comes from the action bean, so the ActionTag must have started and exposed "action"
// before this runs.
allPages.setBeans(action_nextBean.getBeans());
allPages.setClass(StringUtils.valueOf("weblogic.management.descriptors.connector.AuthenticationMechanismMBean"));
int allPages__eval = allPages.doStartTag();
if (allPages__eval == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (allPages__eval != Tag.SKIP_BODY) {
do {
out.print("\r\n\r\n");
if (page==null) {
page = new PageTag();
}
page.setPageContext(pageContext);
page.setParent(allPages);
_activeTag = page;
int page__eval = page.doStartTag();
if (page__eval == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (page__eval != Tag.SKIP_BODY) {
do {
out.print("\r\n  ");
if (tableTag==null) {
tableTag = new TableTag();
}
tableTag.setPageContext(pageContext);
tableTag.setParent(page);
_activeTag = tableTag;
// Both the delete and clone flags are passed as false.
tableTag.setDelete(Boolean.valueOf(StringUtils.valueOf("false")).booleanValue());
tableTag.setClone(Boolean.valueOf(StringUtils.valueOf("false")).booleanValue());
int tableTag__eval = tableTag.doStartTag();
if (tableTag__eval == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (tableTag__eval != Tag.SKIP_BODY) {
do {
out.print("\r\n    ");
// The same handler serves all three columns; it is reset with page context, parent and attribute
// before each use.
if (column==null) {
column = new ColumnTag();
}
column.setPageContext(pageContext);
column.setParent(tableTag);
_activeTag = column;
column.setAttribute(StringUtils.valueOf("Description"));
if (column.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
 // SKIP_PAGE ends the whole page: this tag and its ancestors are released and the remaining output
 // is not written.
 if (column.doEndTag() == Tag.SKIP_PAGE) {
_activeTag = null;
_releaseTags(column);return;
}
// After a normal end, the active tag moves back to the parent, so a later exception releases only
// tags that are still open.
_activeTag = column.getParent();
column.release();
out.print("\r\n    ");
if (column==null) {
column = new ColumnTag();
}
column.setPageContext(pageContext);
column.setParent(tableTag);
_activeTag = column;
column.setAttribute(StringUtils.valueOf("AuthenticationMechanismType"));
if (column.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
 if (column.doEndTag() == Tag.SKIP_PAGE) {
_activeTag = null;
_releaseTags(column);return;
}
_activeTag = column.getParent();
column.release();
out.print("\r\n    ");
if (column==null) {
column = new ColumnTag();
}
column.setPageContext(pageContext);
column.setParent(tableTag);
_activeTag = column;
column.setAttribute(StringUtils.valueOf("CredentialInterface"));
if (column.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
 if (column.doEndTag() == Tag.SKIP_PAGE) {
_activeTag = null;
_releaseTags(column);return;
}
_activeTag = column.getParent();
column.release();
out.print("\r\n  ");
} while (tableTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
}
 // Same end handling as the columns, one level up; the page body loop resumes only when
 // doAfterBody returns EVAL_BODY_AGAIN.
 if (tableTag.doEndTag() == Tag.SKIP_PAGE) {
_activeTag = null;
_releaseTags(tableTag);return;
}
_activeTag = tableTag.getParent();
tableTag.release();
out.print("\r\n  ");
} while (page.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
}
 if (page.doEndTag() == Tag.SKIP_PAGE) {
_activeTag = null;
_releaseTags(page);return;
}
_activeTag = page.getParent();
page.release();
out.print("\r\n\r\n");
} while (allPages.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
}
 if (allPages.doEndTag() == Tag.SKIP_PAGE) {
_activeTag = null;
_releaseTags(allPages);return;
}
_activeTag = allPages.getParent();
allPages.release();
out.print("\r\n");
} while (action.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
}
 // Outermost tag; after it ends normally its parent is null, so _activeTag becomes null.
 if (action.doEndTag() == Tag.SKIP_PAGE) {
_activeTag = null;
_releaseTags(action);return;
}
_activeTag = action.getParent();
action.release();
ListMBeansAction action_c2Bean = (ListMBeansAction) pageContext.findAttribute("action");
out.print("\r\n\r\n");
}
catch( Throwable e ) {
while (out != null && out != _bw_out) out = pageContext.popBody();
// Releases from the innermost open tag outward; when no tag is open, _activeTag is null and
// nothing is released.
_releaseTags(_activeTag);
((PageContextImpl) pageContext).handlePageException(e);
}
}

/**
 * Walks the getParent chain up to a null parent, releasing each tag; an exception from one release
 * is swallowed so the rest still run. Example: column → tableTag → page → allPages → action, five
 * releases.
 */
private static void _releaseTags( Tag pageObject ) {
while ( pageObject != null ) { Tag tagObject = pageObject; pageObject = tagObject.getParent(); try { tagObject.release(); } catch (Exception _jspException){} }
}
/**
 * Static form of the staleness check that takes the checker directly, so it can be called without
 * a servlet instance or config.
 */
public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
Object _stale_o = null; long _stale_l = 0;
if (checker.isResourceStale("/connector/AuthenticationMechanismTable.jsp", 1077838320437L, "7.0.5.0", "America/Los_Angeles")) return true;
return false;
}
}
