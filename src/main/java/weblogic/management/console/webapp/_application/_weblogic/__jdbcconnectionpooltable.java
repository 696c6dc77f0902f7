/*
 * Renders a page that lists connection-pool descriptor beans as a table with 32 attribute columns,
 * by driving a fixed nest of custom tags by hand. _jspService creates a page context and runs the
 * tag lifecycle for an action tag, then a bean-set tag fed with the action's beans, a page tag, a
 * table tag, and one column tag per attribute, each nested in the one before. The action tag
 * exposes a ListMBeansAction under the name "action". Literal whitespace between tags is written
 * straight to the page writer. The local _parent tracks the innermost started tag, so an early
 * return or a thrown error can pass it to _releaseTags, which releases that tag and each of its
 * ancestors. _isStale and _staticIsStale both ask a StaleChecker whether the page resource is
 * stale, using the same fixed arguments.
 */
package weblogic.management.console.webapp._application._weblogic;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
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

/**
 * The class keeps no fields, so every tag instance and writer used for a request lives only in the
 * locals of _jspService; implementing StaleIndicator is what requires the instance _isStale
 * method.
 */
public final class __jdbcconnectionpooltable extends JspBase implements StaleIndicator {


	/**
	 * Returns true only when the checker reports the resource stale for the fixed path, stamp and
	 * zone arguments, and false otherwise; these arguments must stay identical to those in
	 * _staticIsStale so the two checks agree.
	 */
	public boolean _isStale() {
		// The cast requires the servlet context to implement StaleChecker; with any other context
		// it throws ClassCastException before the check runs.
		StaleChecker stale = (StaleChecker) getServletConfig().getServletContext();
		Object domainMBean = null;
		long lastModifified = 0L;
// The numeric stamp, version string and zone name are handed to the checker unchanged; how they
// are compared with the resource is up to the checker.
if (stale.isResourceStale("/application/weblogic/JdbcConnectionPoolTable.jsp", 1077838320125L, "7.0.5.0", "America/Los_Angeles")) {
    return true;
}

		return false;
	}

	/**
	 * Runs the whole tag tree in document order for one request. Each tag goes through
	 * setPageContext, setParent, its attribute setters, doStartTag, an optional body loop
	 * controlled by doAfterBody, doEndTag and release. A tag's children run inside its body, so an
	 * inner tag finishes, or the method returns, before its parent's doAfterBody or doEndTag is
	 * called. Any Throwable raised on the way, including the JspTagException thrown here, ends up
	 * in the catch block.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException {
		
		getServletConfig().getServletContext();
		// Holds the innermost tag that has been started and not yet released; both the SKIP_PAGE
		// exits and the catch block hand this to _releaseTags, so each tag is stored here right
		// after its setParent call.
		Tag _parent = null;
		int __begLine = 0;
		int __endLine = 0;
		int __begCol = 0;
		int __endCol = 0;
		// The five tag references start null and each is created on first use; later passes of an
		// enclosing body loop reuse the same instance rather than creating a new one.
		ActionTag action = null;
		DeclareBeanSetTag bean = null;
		TableTag table = null;
		PageTag page = null;
		ColumnTag column = null;

		__jdbcconnectionpooltable page_jsp = this;

		// Errors are routed to "/common/error.jsp", the page takes part in a session, and output
		// is buffered in 8192 bytes with automatic flushing when the buffer fills.
		PageContext _pageCtx = JspFactory.getDefaultFactory().getPageContext(
			this,
			request,
			response,
			"/common/error.jsp",
			true,
			8192,
			true);
		
		JspWriter out = _pageCtx.getOut();
		// Kept so the catch block can unwind any nested body writers back to this one before the
		// error page is shown.
		final JspWriter _originalOut = out;
		// Creates a session if the request has none; this runs before anything is printed, so a
		// session cookie can still be added to the response headers.
		request.getSession(true);
		
		try {
			out.print("\r\n\r\n\r\n");
			if(action == null){
				/* Tag Declaration */
				action=new ActionTag();
			}
			/* ***** action @ "ActionTag{id=action class=weblogic.management.console.actions.mbean.ListMBeansAction}" #TAG ***** */
			action.setPageContext(_pageCtx);
			// The action tag is the root of the tree; its null parent is where every _releaseTags
			// walk stops.
			action.setParent(null);
			// _parent is set before doStartTag, so an exception thrown by doStartTag itself still
			// releases this tag from the catch block.
			_parent = action;
			action.setId(StringUtils.valueOf("action"));
			// The class attribute names ListMBeansAction, and the object is later read back from
			// the page context and cast to that same class, so the two names must match or the
			// cast fails.
			action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
			// Each doStartTag result is checked against EVAL_BODY_BUFFERED because none of these
			// tag classes implements BodyTag. A buffered body needs setBodyContent and doInitBody,
			// which a plain Tag does not have, so that return value becomes a JspTagException and
			// goes to the error page.
			int action__eval = action.doStartTag();
			if (action__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
				throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}
			// findAttribute searches page, request, session and application scope in that order,
			// and returns null if no scope holds the name.
			ListMBeansAction actionListMBeansAction = (ListMBeansAction)_pageCtx.findAttribute("action");

			// Any result other than SKIP_BODY, for example EVAL_BODY_INCLUDE, runs the body at
			// least once, and the do-while repeats it while doAfterBody returns EVAL_BODY_AGAIN.
			// If doAfterBody returns EVAL_BODY_AGAIN twice and then SKIP_BODY, the body runs three
			// times.
			if (action__eval!=javax.servlet.jsp.tagext.TagSupport.SKIP_BODY) {
				do {
					// The object is read again on each body pass, so each pass uses whatever is
					// stored under "action" at that point.
					actionListMBeansAction = (ListMBeansAction)_pageCtx.findAttribute("action");
					// Because this text is printed inside the action body, it is written once per
					// action pass.
					out.print("\r\n");
					if(bean == null){
						/* Tag Declaration */
						bean=new DeclareBeanSetTag();
					}
					/* ***** bean @ "DeclareBeanSetTag{beans=action.beans class=weblogic.management.descriptors.application.JdbcConnectionPoolTableMBean}" #TAG ***** */
					bean.setPageContext(_pageCtx);
					// Parent links follow the nesting action, bean, page, table, column;
					// _releaseTags climbs this chain.
					bean.setParent(action);
					_parent = bean;
					// The bean-set tag takes its beans directly from the action object. A null
					// action object here raises NullPointerException, which the catch block
					// handles like any other error.
					bean.setBeans(actionListMBeansAction.getBeans());
					// The descriptor interface name reaches the bean-set tag only as a string;
					// nothing in this method loads or checks that class.
					bean.setClass(StringUtils.valueOf("weblogic.management.descriptors.application.JdbcConnectionPoolTableMBean"));
					int bean__eval = bean.doStartTag();
					if (bean__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
						throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					}

					// Same body rule as for the action tag: SKIP_BODY means the page, table and
					// columns are not rendered on that pass.
					if (bean__eval!=javax.servlet.jsp.tagext.TagSupport.SKIP_BODY) {
						do {
							out.print("\r\n");
							if(page == null){
								/* Tag Declaration */
								page=new PageTag();
							}
							/* ***** page @ "PageTag" #TAG ***** */
							page.setPageContext(_pageCtx);
							page.setParent(bean);
							// Like the other tags, the page tag is recorded in _parent before
							// doStartTag, so a failure inside its start call still releases it
							// together with the bean and action tags.
							_parent = page;
							// The page tag takes no attributes, so it goes straight from setParent
							// to doStartTag.
							int page__eval = page.doStartTag();
							if (page__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
								throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}

							if (page__eval!=javax.servlet.jsp.tagext.TagSupport.SKIP_BODY) {
								do {
									out.print("\r\n  ");
									// The page, table and column instances survive between passes
									// of an outer body, and each pass sets their page context and
									// parent again before doStartTag.
									if(table == null){
										/* Tag Declaration */
										table=new TableTag();
									}
									/* ***** table @ "TableTag" #TAG ***** */
									table.setPageContext(_pageCtx);
									table.setParent(page);
									_parent = table;
									int table__eval = table.doStartTag();
									if (table__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
										throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
									}

									// All column tags sit in the table body; each time doAfterBody
									// asks for another pass, all 32 column tags run again in the
									// same order.
									if (table__eval!=javax.servlet.jsp.tagext.TagSupport.SKIP_BODY) {
										do {
											// These printed strings are the page's literal line
											// breaks and indentation between tags; changing them
											// changes only whitespace in the response.
											out.print("\r\n        ");
											if(column == null){
												/* Tag Declaration */
												column=new ColumnTag();
											}
											/* ***** column @ "ColumnTag{attribute=DataSourceName}" #TAG ***** */
											column.setPageContext(_pageCtx);
											column.setParent(table);
											_parent = column;
											// The attribute string is passed exactly as written;
											// later columns use dotted paths such as
											// "PoolParams.SizeParams.InitialCapacity", and
											// ColumnTag decides how those paths are resolved.
											column.setAttribute(StringUtils.valueOf("DataSourceName"));
											int column__eval = column.doStartTag();
											if (column__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											// A column has no body, so doEndTag follows doStartTag
											// directly. On SKIP_PAGE, _parent is cleared and the
											// column and each ancestor are released (column,
											// table, page, bean, action, five release calls), then
											// the method returns without writing the rest of the
											// page.
											if (column.doEndTag() == Tag.SKIP_PAGE) {
												_parent = null;
												_releaseTags(column);
												return;
											}
											// The parent is read before release, because release
											// may reset the tag. After this line _parent is the
											// table again until the next column is set up.
											_parent = column.getParent();
											column.release();
											out.print("\r\n        ");
											// column cannot be null here, because it was assigned
											// before the first column, so this test never creates
											// a tag; the instance released just above is reused.
											if(column == null){
												/* Tag Declaration */
												column=new ColumnTag();
											}
											/* ***** column @ "ColumnTag{attribute=AclName}" #TAG ***** */
											column.setPageContext(_pageCtx);
											column.setParent(table);
											_parent = column;
											// The order of these blocks is the order in which
											// columns reach the table tag; moving a block moves
											// its column.
											column.setAttribute(StringUtils.valueOf("AclName"));
											int column__eval_1 = column.doStartTag();
											if (column__eval_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (column.doEndTag() == Tag.SKIP_PAGE) {
												_parent = null;
												_releaseTags(column);
												return;
											}
											_parent = column.getParent();
											column.release();
											out.print("\r\n        ");
											if(column == null){
												/* Tag Declaration */
												column=new ColumnTag();
											}
											/* ***** column @ "ColumnTag{attribute=PoolParams.SizeParams.InitialCapacity}" #TAG ***** */
											column.setPageContext(_pageCtx);
											column.setParent(table);
											_parent = column;
											// The attribute paths fall into groups under
											// PoolParams.SizeParams, PoolParams.XaParams,
											// PoolParams.ConnectionCheckParams and DriverParams.
											// Each full path travels as one string and is not
											// split in this method.
											column.setAttribute(StringUtils.valueOf("PoolParams.SizeParams.InitialCapacity"));
											int column__eval_2 = column.doStartTag();
											if (column__eval_2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											// A SKIP_PAGE at any column stops the later columns
											// and skips the end-tag calls of all enclosing tags;
											// they are only released.
											if (column.doEndTag() == Tag.SKIP_PAGE) {
												_parent = null;
												_releaseTags(column);
												return;
											}
											_parent = column.getParent();
											column.release();
											out.print("\r\n        ");
											if(column == null){
												/* Tag Declaration */
												column=new ColumnTag();
											}
											/* ***** column @ "ColumnTag{attribute=PoolParams.SizeParams.MaxCapacity}" #TAG ***** */
											column.setPageContext(_pageCtx);
											column.setParent(table);
											_parent = column;
											column.setAttribute(StringUtils.valueOf("PoolParams.SizeParams.MaxCapacity"));
											int column__eval_3 = column.doStartTag();
											if (column__eval_3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (column.doEndTag() == Tag.SKIP_PAGE) {
												_parent = null;
												_releaseTags(column);
												return;
											}
											_parent = column.getParent();
											column.release();
											out.print("\r\n        ");
											if(column == null){
												/* Tag Declaration */
												column=new ColumnTag();
											}
											/* ***** column @ "ColumnTag{attribute=PoolParams.SizeParams.CapacityIncrement}" #TAG ***** */
											column.setPageContext(_pageCtx);
											column.setParent(table);
											_parent = column;
											column.setAttribute(StringUtils.valueOf("PoolParams.SizeParams.CapacityIncrement"));
											int column__eval_4 = column.doStartTag();
											if (column__eval_4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (column.doEndTag() == Tag.SKIP_PAGE) {
												_parent = null;
												_releaseTags(column);
												return;
											}
											_parent = column.getParent();
											column.release();
											out.print("\r\n        ");
											if(column == null){
												/* Tag Declaration */
												column=new ColumnTag();
											}
											/* ***** column @ "ColumnTag{attribute=PoolParams.SizeParams.ShrinkingEnabled}" #TAG ***** */
											column.setPageContext(_pageCtx);
											column.setParent(table);
											_parent = column;
											column.setAttribute(StringUtils.valueOf("PoolParams.SizeParams.ShrinkingEnabled"));
											// The boolean-looking and numeric attributes go
											// through the same setAttribute call; nothing here
											// treats one type differently from another.
											int column__eval_5 = column.doStartTag();
											if (column__eval_5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (column.doEndTag() == Tag.SKIP_PAGE) {
												_parent = null;
												_releaseTags(column);
												return;
											}
											_parent = column.getParent();
											column.release();
											out.print("\r\n        ");
											if(column == null){
												/* Tag Declaration */
												column=new ColumnTag();
											}
											/* ***** column @ "ColumnTag{attribute=PoolParams.SizeParams.ShrinkPeriodMinutes}" #TAG ***** */
											column.setPageContext(_pageCtx);
											column.setParent(table);
											_parent = column;
											column.setAttribute(StringUtils.valueOf("PoolParams.SizeParams.ShrinkPeriodMinutes"));
											int column__eval_6 = column.doStartTag();
											if (column__eval_6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (column.doEndTag() == Tag.SKIP_PAGE) {
												_parent = null;
												_releaseTags(column);
												return;
											}
											_parent = column.getParent();
											column.release();
											out.print("\r\n        ");
											if(column == null){
												/* Tag Declaration */
												column=new ColumnTag();
											}
											/* ***** column @ "ColumnTag{attribute=PoolParams.XaParams.DebugLevel}" #TAG ***** */
											column.setPageContext(_pageCtx);
											column.setParent(table);
											_parent = column;
											column.setAttribute(StringUtils.valueOf("PoolParams.XaParams.DebugLevel"));
											// The suffix on each column__eval local counts columns
											// from zero: column__eval is the first column and
											// column__eval_31 is the 32nd, so this one,
											// column__eval_7, is the eighth.
											int column__eval_7 = column.doStartTag();
											if (column__eval_7 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (column.doEndTag() == Tag.SKIP_PAGE) {
												_parent = null;
												_releaseTags(column);
												return;
											}
											_parent = column.getParent();
											column.release();
											out.print("\r\n        ");
											if(column == null){
												/* Tag Declaration */
												column=new ColumnTag();
											}
											/* ***** column @ "ColumnTag{attribute=PoolParams.XaParams.KeepConnUntilTxCompleteEnabled}" #TAG ***** */
											column.setPageContext(_pageCtx);
											column.setParent(table);
											_parent = column;
											column.setAttribute(StringUtils.valueOf("PoolParams.XaParams.KeepConnUntilTxCompleteEnabled"));
											int column__eval_8 = column.doStartTag();
											if (column__eval_8 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (column.doEndTag() == Tag.SKIP_PAGE) {
												_parent = null;
												_releaseTags(column);
												return;
											}
											_parent = column.getParent();
											column.release();
											out.print("\r\n        ");
											if(column == null){
												/* Tag Declaration */
												column=new ColumnTag();
											}
											/* ***** column @ "ColumnTag{attribute=PoolParams.XaParams.EndOnlyOnceEnabled}" #TAG ***** */
											column.setPageContext(_pageCtx);
											column.setParent(table);
											_parent = column;
											column.setAttribute(StringUtils.valueOf("PoolParams.XaParams.EndOnlyOnceEnabled"));
											int column__eval_9 = column.doStartTag();
											if (column__eval_9 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (column.doEndTag() == Tag.SKIP_PAGE) {
												_parent = null;
												_releaseTags(column);
												return;
											}
											_parent = column.getParent();
											column.release();
											out.print("\r\n        ");
											if(column == null){
												/* Tag Declaration */
												column=new ColumnTag();
											}
											/* ***** column @ "ColumnTag{attribute=PoolParams.XaParams.RecoverOnlyOnceEnabled}" #TAG ***** */
											column.setPageContext(_pageCtx);
											column.setParent(table);
											_parent = column;
											column.setAttribute(StringUtils.valueOf("PoolParams.XaParams.RecoverOnlyOnceEnabled"));
											int column__eval_10 = column.doStartTag();
											if (column__eval_10 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (column.doEndTag() == Tag.SKIP_PAGE) {
												_parent = null;
												_releaseTags(column);
												return;
											}
											_parent = column.getParent();
											column.release();
											out.print("\r\n        ");
											if(column == null){
												/* Tag Declaration */
												column=new ColumnTag();
											}
											/* ***** column @ "ColumnTag{attribute=PoolParams.XaParams.TxContextOnCloseNeeded}" #TAG ***** */
											column.setPageContext(_pageCtx);
											column.setParent(table);
											_parent = column;
											column.setAttribute(StringUtils.valueOf("PoolParams.XaParams.TxContextOnCloseNeeded"));
											int column__eval_11 = column.doStartTag();
											if (column__eval_11 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (column.doEndTag() == Tag.SKIP_PAGE) {
												_parent = null;
												_releaseTags(column);
												return;
											}
											_parent = column.getParent();
											column.release();
											out.print("\r\n        ");
											if(column == null){
												/* Tag Declaration */
												column=new ColumnTag();
											}
											/* ***** column @ "ColumnTag{attribute=PoolParams.XaParams.NewConnForCommitEnabled}" #TAG ***** */
											column.setPageContext(_pageCtx);
											column.setParent(table);
											_parent = column;
											column.setAttribute(StringUtils.valueOf("PoolParams.XaParams.NewConnForCommitEnabled"));
											int column__eval_12 = column.doStartTag();
											if (column__eval_12 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (column.doEndTag() == Tag.SKIP_PAGE) {
												_parent = null;
												_releaseTags(column);
												return;
											}
											_parent = column.getParent();
											column.release();
											out.print("\r\n        ");
											if(column == null){
												/* Tag Declaration */
												column=new ColumnTag();
											}
											/* ***** column @ "ColumnTag{attribute=PoolParams.XaParams.PreparedStatementCacheSize}" #TAG ***** */
											column.setPageContext(_pageCtx);
											column.setParent(table);
											_parent = column;
											// This path,
											// PoolParams.XaParams.PreparedStatementCacheSize, and
											// the later DriverParams.PreparedStatement.CacheSize
											// are two different attribute paths, so each gets its
											// own column.
											column.setAttribute(StringUtils.valueOf("PoolParams.XaParams.PreparedStatementCacheSize"));
											int column__eval_13 = column.doStartTag();
											if (column__eval_13 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (column.doEndTag() == Tag.SKIP_PAGE) {
												_parent = null;
												_releaseTags(column);
												return;
											}
											_parent = column.getParent();
											column.release();
											out.print("\r\n        ");
											if(column == null){
												/* Tag Declaration */
												column=new ColumnTag();
											}
											/* ***** column @ "ColumnTag{attribute=PoolParams.XaParams.KeepLogicalConnOpenOnRelease}" #TAG ***** */
											column.setPageContext(_pageCtx);
											column.setParent(table);
											_parent = column;
											column.setAttribute(StringUtils.valueOf("PoolParams.XaParams.KeepLogicalConnOpenOnRelease"));
											int column__eval_14 = column.doStartTag();
											if (column__eval_14 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (column.doEndTag() == Tag.SKIP_PAGE) {
												_parent = null;
												_releaseTags(column);
												return;
											}
											_parent = column.getParent();
											column.release();
											out.print("\r\n        ");
											if(column == null){
												/* Tag Declaration */
												column=new ColumnTag();
											}
											/* ***** column @ "ColumnTag{attribute=PoolParams.XaParams.LocalTransactionSupported}" #TAG ***** */
											column.setPageContext(_pageCtx);
											column.setParent(table);
											_parent = column;
											column.setAttribute(StringUtils.valueOf("PoolParams.XaParams.LocalTransactionSupported"));
											int column__eval_15 = column.doStartTag();
											if (column__eval_15 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (column.doEndTag() == Tag.SKIP_PAGE) {
												_parent = null;
												_releaseTags(column);
												return;
											}
											_parent = column.getParent();
											column.release();
											out.print("\r\n        ");
											if(column == null){
												/* Tag Declaration */
												column=new ColumnTag();
											}
											/* ***** column @ "ColumnTag{attribute=PoolParams.XaParams.ResourceHealthMonitoringEnabled}" #TAG ***** */
											column.setPageContext(_pageCtx);
											column.setParent(table);
											_parent = column;
											column.setAttribute(StringUtils.valueOf("PoolParams.XaParams.ResourceHealthMonitoringEnabled"));
											int column__eval_16 = column.doStartTag();
											if (column__eval_16 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (column.doEndTag() == Tag.SKIP_PAGE) {
												_parent = null;
												_releaseTags(column);
												return;
											}
											_parent = column.getParent();
											column.release();
											out.print("\r\n        ");
											if(column == null){
												/* Tag Declaration */
												column=new ColumnTag();
											}
											/* ***** column @ "ColumnTag{attribute=PoolParams.LoginDelaySeconds}" #TAG ***** */
											column.setPageContext(_pageCtx);
											column.setParent(table);
											_parent = column;
											// The path has only one segment below PoolParams,
											// unlike the nested group paths before it.
											column.setAttribute(StringUtils.valueOf("PoolParams.LoginDelaySeconds"));
											int column__eval_17 = column.doStartTag();
											if (column__eval_17 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (column.doEndTag() == Tag.SKIP_PAGE) {
												_parent = null;
												_releaseTags(column);
												return;
											}
											_parent = column.getParent();
											column.release();
											out.print("\r\n        ");
											if(column == null){
												/* Tag Declaration */
												column=new ColumnTag();
											}
											/* ***** column @ "ColumnTag{attribute=PoolParams.LeakProfilingEnabled}" #TAG ***** */
											column.setPageContext(_pageCtx);
											column.setParent(table);
											_parent = column;
											column.setAttribute(StringUtils.valueOf("PoolParams.LeakProfilingEnabled"));
											int column__eval_18 = column.doStartTag();
											if (column__eval_18 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (column.doEndTag() == Tag.SKIP_PAGE) {
												_parent = null;
												_releaseTags(column);
												return;
											}
											_parent = column.getParent();
											column.release();
											out.print("\r\n        ");
											if(column == null){
												/* Tag Declaration */
												column=new ColumnTag();
											}
											/* ***** column @ "ColumnTag{attribute=PoolParams.ConnectionCheckParams.TableName}" #TAG ***** */
											column.setPageContext(_pageCtx);
											column.setParent(table);
											_parent = column;
											column.setAttribute(StringUtils.valueOf("PoolParams.ConnectionCheckParams.TableName"));
											int column__eval_19 = column.doStartTag();
											if (column__eval_19 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (column.doEndTag() == Tag.SKIP_PAGE) {
												_parent = null;
												_releaseTags(column);
												return;
											}
											_parent = column.getParent();
											column.release();
											out.print("\r\n        ");
											if(column == null){
												/* Tag Declaration */
												column=new ColumnTag();
											}
											/* ***** column @ "ColumnTag{attribute=PoolParams.ConnectionCheckParams.CheckOnReserveEnabled}" #TAG ***** */
											column.setPageContext(_pageCtx);
											column.setParent(table);
											_parent = column;
											column.setAttribute(StringUtils.valueOf("PoolParams.ConnectionCheckParams.CheckOnReserveEnabled"));
											int column__eval_20 = column.doStartTag();
											if (column__eval_20 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (column.doEndTag() == Tag.SKIP_PAGE) {
												_parent = null;
												_releaseTags(column);
												return;
											}
											_parent = column.getParent();
											column.release();
											out.print("\r\n        ");
											if(column == null){
												/* Tag Declaration */
												column=new ColumnTag();
											}
											/* ***** column @ "ColumnTag{attribute=PoolParams.ConnectionCheckParams.CheckOnReleaseEnabled}" #TAG ***** */
											column.setPageContext(_pageCtx);
											column.setParent(table);
											_parent = column;
											column.setAttribute(StringUtils.valueOf("PoolParams.ConnectionCheckParams.CheckOnReleaseEnabled"));
											int column__eval_21 = column.doStartTag();
											if (column__eval_21 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (column.doEndTag() == Tag.SKIP_PAGE) {
												_parent = null;
												_releaseTags(column);
												return;
											}
											_parent = column.getParent();
											column.release();
											out.print("\r\n        ");
											if(column == null){
												/* Tag Declaration */
												column=new ColumnTag();
											}
											/* ***** column @ "ColumnTag{attribute=PoolParams.ConnectionCheckParams.RefreshMinutes}" #TAG ***** */
											column.setPageContext(_pageCtx);
											column.setParent(table);
											_parent = column;
											column.setAttribute(StringUtils.valueOf("PoolParams.ConnectionCheckParams.RefreshMinutes"));
											int column__eval_22 = column.doStartTag();
											if (column__eval_22 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (column.doEndTag() == Tag.SKIP_PAGE) {
												_parent = null;
												_releaseTags(column);
												return;
											}
											_parent = column.getParent();
											column.release();
											out.print("\r\n        ");
											if(column == null){
												/* Tag Declaration */
												column=new ColumnTag();
											}
											/* ***** column @ "ColumnTag{attribute=DriverParams.Statement.ProfilingEnabled}" #TAG ***** */
											column.setPageContext(_pageCtx);
											column.setParent(table);
											_parent = column;
											// The columns from here to the end use DriverParams
											// paths.
											column.setAttribute(StringUtils.valueOf("DriverParams.Statement.ProfilingEnabled"));
											int column__eval_23 = column.doStartTag();
											if (column__eval_23 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (column.doEndTag() == Tag.SKIP_PAGE) {
												_parent = null;
												_releaseTags(column);
												return;
											}
											_parent = column.getParent();
											column.release();
											out.print("\r\n        ");
											if(column == null){
												/* Tag Declaration */
												column=new ColumnTag();
											}
											/* ***** column @ "ColumnTag{attribute=DriverParams.PreparedStatement.ProfilingEnabled}" #TAG ***** */
											column.setPageContext(_pageCtx);
											column.setParent(table);
											_parent = column;
											column.setAttribute(StringUtils.valueOf("DriverParams.PreparedStatement.ProfilingEnabled"));
											int column__eval_24 = column.doStartTag();
											if (column__eval_24 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (column.doEndTag() == Tag.SKIP_PAGE) {
												_parent = null;
												_releaseTags(column);
												return;
											}
											_parent = column.getParent();
											column.release();
											out.print("\r\n        ");
											if(column == null){
												/* Tag Declaration */
												column=new ColumnTag();
											}
											/* ***** column @ "ColumnTag{attribute=DriverParams.PreparedStatement.CacheProfilingThreshold}" #TAG ***** */
											column.setPageContext(_pageCtx);
											column.setParent(table);
											_parent = column;
											column.setAttribute(StringUtils.valueOf("DriverParams.PreparedStatement.CacheProfilingThreshold"));
											int column__eval_25 = column.doStartTag();
											if (column__eval_25 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (column.doEndTag() == Tag.SKIP_PAGE) {
												_parent = null;
												_releaseTags(column);
												return;
											}
											_parent = column.getParent();
											column.release();
											out.print("\r\n        ");
											if(column == null){
												/* Tag Declaration */
												column=new ColumnTag();
											}
											/* ***** column @ "ColumnTag{attribute=DriverParams.PreparedStatement.CacheSize}" #TAG ***** */
											column.setPageContext(_pageCtx);
											column.setParent(table);
											_parent = column;
											column.setAttribute(StringUtils.valueOf("DriverParams.PreparedStatement.CacheSize"));
											int column__eval_26 = column.doStartTag();
											if (column__eval_26 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (column.doEndTag() == Tag.SKIP_PAGE) {
												_parent = null;
												_releaseTags(column);
												return;
											}
											_parent = column.getParent();
											column.release();
											out.print("\r\n        ");
											if(column == null){
												/* Tag Declaration */
												column=new ColumnTag();
											}
											/* ***** column @ "ColumnTag{attribute=DriverParams.PreparedStatement.ParameterLoggingEnabled}" #TAG ***** */
											column.setPageContext(_pageCtx);
											column.setParent(table);
											_parent = column;
											column.setAttribute(StringUtils.valueOf("DriverParams.PreparedStatement.ParameterLoggingEnabled"));
											int column__eval_27 = column.doStartTag();
											if (column__eval_27 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (column.doEndTag() == Tag.SKIP_PAGE) {
												_parent = null;
												_releaseTags(column);
												return;
											}
											_parent = column.getParent();
											column.release();
											out.print("\r\n        ");
											if(column == null){
												/* Tag Declaration */
												column=new ColumnTag();
											}
											/* ***** column @ "ColumnTag{attribute=DriverParams.PreparedStatement.MaxParameterLength}" #TAG ***** */
											column.setPageContext(_pageCtx);
											column.setParent(table);
											_parent = column;
											column.setAttribute(StringUtils.valueOf("DriverParams.PreparedStatement.MaxParameterLength"));
											int column__eval_28 = column.doStartTag();
											if (column__eval_28 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (column.doEndTag() == Tag.SKIP_PAGE) {
												_parent = null;
												_releaseTags(column);
												return;
											}
											_parent = column.getParent();
											column.release();
											// The indentation printed before the last three
											// columns is shorter than the rest; this affects only
											// whitespace.
											out.print("\r\n     ");
											if(column == null){
												/* Tag Declaration */
												column=new ColumnTag();
											}
											/* ***** column @ "ColumnTag{attribute=DriverParams.RowPrefetchEnabled}" #TAG ***** */
											column.setPageContext(_pageCtx);
											column.setParent(table);
											_parent = column;
											column.setAttribute(StringUtils.valueOf("DriverParams.RowPrefetchEnabled"));
											int column__eval_29 = column.doStartTag();
											if (column__eval_29 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (column.doEndTag() == Tag.SKIP_PAGE) {
												_parent = null;
												_releaseTags(column);
												return;
											}
											_parent = column.getParent();
											column.release();
											out.print("\r\n     ");
											if(column == null){
												/* Tag Declaration */
												column=new ColumnTag();
											}
											/* ***** column @ "ColumnTag{attribute=DriverParams.RowPrefetchSize}" #TAG ***** */
											column.setPageContext(_pageCtx);
											column.setParent(table);
											_parent = column;
											column.setAttribute(StringUtils.valueOf("DriverParams.RowPrefetchSize"));
											int column__eval_30 = column.doStartTag();
											if (column__eval_30 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (column.doEndTag() == Tag.SKIP_PAGE) {
												_parent = null;
												_releaseTags(column);
												return;
											}
											_parent = column.getParent();
											column.release();
											out.print("\r\n     ");
											if(column == null){
												/* Tag Declaration */
												column=new ColumnTag();
											}
											/* ***** column @ "ColumnTag{attribute=DriverParams.StreamChunkSize}" #TAG ***** */
											column.setPageContext(_pageCtx);
											column.setParent(table);
											_parent = column;
											// This is the last column. After its release the table
											// body ends, and doAfterBody decides whether the whole
											// sequence of columns runs again.
											column.setAttribute(StringUtils.valueOf("DriverParams.StreamChunkSize"));
											int column__eval_31 = column.doStartTag();
											if (column__eval_31 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if (column.doEndTag() == Tag.SKIP_PAGE) {
												_parent = null;
												_releaseTags(column);
												return;
											}
											_parent = column.getParent();
											column.release();
											// Printed once per table pass, after the last column.
											out.print("\r\n  ");
										} while (table.doAfterBody() == javax.servlet.jsp.tagext.TagSupport.EVAL_BODY_AGAIN);
									}

									// On SKIP_PAGE four tags are released (table, page, bean,
									// action). Otherwise _parent moves back to the page tag and
									// the table is released, ready for the page's next pass or its
									// end tag.
									if (table.doEndTag() == Tag.SKIP_PAGE)
									{
										_parent = null;
										_releaseTags(table);
										return;
									}
									_parent = table.getParent();
									table.release();
									// Template text after the table, written once per page pass.
									out.print("\r\n  ");
								} while (page.doAfterBody() == javax.servlet.jsp.tagext.TagSupport.EVAL_BODY_AGAIN);
							}

							// On SKIP_PAGE at the page tag, three release calls run (page, bean,
							// action) and the method returns.
							if (page.doEndTag() == Tag.SKIP_PAGE)
							{
								_parent = null;
								_releaseTags(page);
								return;
							}
							_parent = page.getParent();
							page.release();
							// Written once per bean pass, after the page tag has finished.
							out.print("\r\n\r\n");
						}	while (bean.doAfterBody() == javax.servlet.jsp.tagext.TagSupport.EVAL_BODY_AGAIN);
					}

					// On SKIP_PAGE at the bean-set tag, only the bean and action tags remain to
					// release.
					if (bean.doEndTag() == Tag.SKIP_PAGE)
					{
						_parent = null;
						_releaseTags(bean);
						return;
					}
					_parent = bean.getParent();
					bean.release();
					// Written once per action pass, after the bean-set tag has finished.
					out.print("\r\n");
				} while (action.doAfterBody() == javax.servlet.jsp.tagext.TagSupport.EVAL_BODY_AGAIN);
			}

			// On SKIP_PAGE at the root, only the action tag itself is released before returning.
			if (action.doEndTag() == Tag.SKIP_PAGE)
			{
				_parent = null;
				_releaseTags(action);
				return;
			}
			// The action's parent is null, so from here _parent is null, and an exception in the
			// last print releases no tag.
			_parent = action.getParent();
			action.release();

			actionListMBeansAction = (ListMBeansAction)_pageCtx.findAttribute("action");
			// The final line break is written once per request, after the whole tag tree.
			out.print("\r\n");
		}
		catch (Throwable e) {
			// popBody returns the writer that encloses the current one; the loop stops when out is
			// back at _originalOut, and the null test also ends it if popBody returns null.
			while (out != null && out != _originalOut) {
				out = _pageCtx.popBody();
			}
			// Releases the tag that was innermost when the error happened, together with all its
			// ancestors, before handlePageException passes the error to the error page set up in
			// the page context.
			_releaseTags(_parent);
			((PageContextImpl)_pageCtx).handlePageException(e);
		}
	}

	/**
	 * Releases t and then each ancestor, following getParent until it returns null. The parent is
	 * read before release, because release may clear it. An Exception from one release is ignored
	 * so the remaining tags are still released, but an Error is not caught. Called with the column
	 * tag it releases column, table, page, bean and action; a null argument does nothing.
	 */
	private static void _releaseTags(Tag t) {
		while (t != null) {
			Tag current = t;
			t = t.getParent();
			try {
				current.release();
			} catch (Exception e) { /* ignore */ }
		}
	}

	/**
	 * Static form of the staleness check for a caller that already holds a StaleChecker instead of
	 * a page instance. It passes the same path and stamp arguments as _isStale and returns true
	 * only when the checker reports the resource stale.
	 */
	public static boolean _staticIsStale(StaleChecker stale) {
		Object domainMBean = null;
		long lastModifified = 0L;
if (stale.isResourceStale("/application/weblogic/JdbcConnectionPoolTable.jsp", 1077838320125L, "7.0.5.0", "America/Los_Angeles")) {
    return true;
}

		return false;
	}

}
