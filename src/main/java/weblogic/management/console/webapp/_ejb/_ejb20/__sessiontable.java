/*
 * Renders one HTTP response as a nest of console custom tags. An action tag publishes a
 * ListMBeansAction as "action", and that action's beans feed a bean-set tag typed as SessionMBean.
 * Inside it, a page tag holds a header-links tag with a create link, followed by a table of ten
 * named columns. _jspService drives each handler through the standard tag lifecycle, and the local
 * _activeTag is kept on the innermost open tag so that a failure can release the open chain
 * through _releaseTags. _isStale and _staticIsStale report whether the page's source resource has
 * changed, through the container's StaleChecker.
 */
package weblogic.management.console.webapp._ejb._ejb20;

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
 * Implements StaleIndicator so the container can ask the page whether it needs reloading; the
 * class declares no fields, so each request works only with locals of _jspService.
 */
public final class __sessiontable extends JspBase implements StaleIndicator {
	 /**
	  * Casts the servlet context to StaleChecker, so this relies on the container's context
	  * implementing that interface; any other context raises ClassCastException here.
	  */
	 public boolean _isStale() {
		StaleChecker staleChecker =
	(StaleChecker)this.getServletConfig().getServletContext();
		Object objectRef = null;
		long lastModified_ = 0L;
		// The resource path and the fixed long, version and zone arguments go to the checker
		// unchanged; the checker alone decides, and this method returns exactly its answer.
		if (staleChecker.isResourceStale("/ejb/ejb20/SessionTable.jsp", 1077838324078L, "7.0.5.0", "America/Los_Angeles")) {
			return true;
		}
		return false;
	}

	 /**
	  * Tag handler locals start null and are created just before first use. Each handler is then
	  * given the page context and its parent, configured, and driven through doStartTag, an
	  * optional body loop, doEndTag and release. A doEndTag result of 5 (Tag.SKIP_PAGE) ends the
	  * request at once after releasing that tag and its ancestors; any throwable goes to the catch
	  * block.
	  */
	 public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		this.getServletConfig().getServletContext();
		javax.servlet.jsp.tagext.Tag _activeTag	 = null;
		int __token = 0;
		int __token_1 = 0;
		int __token_2 = 0;
		int __token_3 = 0;
		int __token_4 = 0;
		int __evalDoStartTag_18_1;
		int __evalDoEndTag_19_1;
		ActionTag __ActionTag_1	 = null;
		CreateLinkTag __CreateLinkTag_5	 = null;
		DeclareBeanSetTag __DeclareBeanSetTag_3	 = null;
		HeaderLinksTag __HeaderLinksTag_7	 = null;
		TableTag __TableTag_9	 = null;
		PageTag __PageTag	 = null;
		ColumnTag __ColumnTag_10	 = null;
		__sessiontable _JSPHelper	 = this;
		// Following the JspFactory.getPageContext parameter order, this uses "/common/error.jsp"
		// as error page, requires a session, and sets an 8192-byte buffer with auto-flush on.
		PageContext pageContext	 = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
		JspWriter out	 = pageContext.getOut();
		// Kept so the catch block can unwind any pushed body writers back to the page's own
		// writer.
		JspWriter	 _originalOut = out;
		// Ensures an HTTP session exists for the request before any template text is written.
		request.getSession(true);
		try {
			out.print("\r\n\r\n\r\n");
			ListMBeansAction action	 = null;
			// The null test runs once per request here, since every handler local starts null;
			// each handler is therefore a new instance per request.
			if (__ActionTag_1 == null) {
				__ActionTag_1 = new ActionTag();
			}
			__ActionTag_1.setPageContext(pageContext);
			__ActionTag_1.setParent(null);
			// _activeTag is set before doStartTag so that a throw from the start call releases
			// this tag as well.
			_activeTag	 = __ActionTag_1;
			__ActionTag_1.setId(StringUtils.valueOf("action"));
			__ActionTag_1.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
			// A start result of 2 is valid only for BodyTag handlers, so it is rejected with a
			// JspTagException. A result of 0 (Tag.SKIP_BODY) skips the body, and any other value
			// evaluates it.
			__token_1 = __ActionTag_1.doStartTag();
			if (__token_1 == 2) {
				throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}
			// findAttribute searches page, request, session and then application scope for
			// "action"; the cast fails if something other than a ListMBeansAction is stored there.
			action	 = (ListMBeansAction) pageContext.findAttribute("action");
			if (__token_1 != 0) {
				do {
					// Re-read on every pass of the body loop so the variable follows whatever the
					// action tag has stored by then.
					action	 = (ListMBeansAction) pageContext.findAttribute("action");
					out.print("\r\n");
					if (__DeclareBeanSetTag_3 == null) {
						__DeclareBeanSetTag_3 = new DeclareBeanSetTag();
					}
					__DeclareBeanSetTag_3.setPageContext(pageContext);
					// Setting the parent links the handlers into the chain that _releaseTags walks
					// upward on failure or SKIP_PAGE.
					__DeclareBeanSetTag_3.setParent(__ActionTag_1);
					_activeTag	 = __DeclareBeanSetTag_3;
					// Hands the action's bean collection to the bean-set tag, so action must be
					// non-null at this point.
					__DeclareBeanSetTag_3.setBeans(action.getBeans());
					__DeclareBeanSetTag_3.setClass(StringUtils.valueOf("weblogic.management.descriptors.ejb20.SessionMBean"));
					__token_2 = __DeclareBeanSetTag_3.doStartTag();
					if (__token_2 == 2) {
						throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					}
					// The bean-set body, which is the whole page tag, is written only when its
					// start result is not 0, and it repeats while doAfterBody returns 2.
					if (__token_2 != 0) {
						do {
							out.print("\r\n");
							if (__PageTag == null) {
								__PageTag = new PageTag();
							}
							__PageTag.setPageContext(pageContext);
							__PageTag.setParent(__DeclareBeanSetTag_3);
							_activeTag	 = __PageTag;
							// The page tag takes no attributes; only its context and parent are
							// set before it starts.
							__token_3 = __PageTag.doStartTag();
							if (__token_3 == 2) {
								throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}
							if (__token_3 != 0) {
								do {
									if (__HeaderLinksTag_7 == null) {
										__HeaderLinksTag_7 = new HeaderLinksTag();
									}
									__HeaderLinksTag_7.setPageContext(pageContext);
									__HeaderLinksTag_7.setParent(__PageTag);
									_activeTag	 = __HeaderLinksTag_7;
									// The header-links body holds only the create link, which has
									// no attributes and no body of its own.
									__token_4 = __HeaderLinksTag_7.doStartTag();
									if (__token_4 == 2) {
										throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
									}
									if (__token_4 != 0) {
										do {
											if (__CreateLinkTag_5 == null) {
												__CreateLinkTag_5 = new CreateLinkTag();
											}
											__CreateLinkTag_5.setPageContext(pageContext);
											__CreateLinkTag_5.setParent(__HeaderLinksTag_7);
											_activeTag	 = __CreateLinkTag_5;
											// A handler without a body still goes through
											// doStartTag and doEndTag; after start only the
											// invalid result 2 is checked, since there is no body
											// to include or skip.
											__evalDoStartTag_18_1	 = __CreateLinkTag_5.doStartTag();
											if (__evalDoStartTag_18_1 == 2) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											__evalDoStartTag_18_1	 = __CreateLinkTag_5.doEndTag();
											// 5 is Tag.SKIP_PAGE: the rest of the page is dropped,
											// the chain from this tag upward is released, and the
											// method returns. For example, SKIP_PAGE here releases
											// the create link, header links, page, bean-set and
											// action tags, which is five release calls.
											if (__evalDoStartTag_18_1 == 5 ) {
												_activeTag	 = null;
												_releaseTags(__CreateLinkTag_5);
												return;
											}
											// The parent is read before release, and _activeTag
											// moves to it, so a later failure starts releasing
											// from the still-open enclosing tag rather than this
											// finished one.
											_activeTag	 = __CreateLinkTag_5.getParent();
											__CreateLinkTag_5.release();
										} while (__HeaderLinksTag_7.doAfterBody() == 2);
									}
									// The header-links loop repeats while doAfterBody returns 2
									// (IterationTag.EVAL_BODY_AGAIN), running the create link once
									// per pass; its end result is then handled like every other
									// doEndTag here.
									__evalDoEndTag_19_1	 = __HeaderLinksTag_7.doEndTag();
									if (__evalDoEndTag_19_1 == 5 ) {
										_activeTag	 = null;
										_releaseTags(__HeaderLinksTag_7);
										return;
									}
									_activeTag	 = __HeaderLinksTag_7.getParent();
									__HeaderLinksTag_7.release();
									out.print("\r\n  ");
									if (__TableTag_9 == null) {
										__TableTag_9 = new TableTag();
									}
									__TableTag_9.setPageContext(pageContext);
									// The table is a sibling of the header links, so its parent is
									// the page tag, not the header-links tag.
									__TableTag_9.setParent(__PageTag);
									_activeTag	 = __TableTag_9;
									// __token_4 is reused for the table's start result, because
									// the header-links value is no longer needed once that tag has
									// ended.
									__token_4	 = __TableTag_9.doStartTag();
									if (__token_4 == 2) {
										throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
									}
									if (__token_4 != 0) {
										do {
											out.print("\r\n    ");
											// One ColumnTag instance serves all ten columns. Each
											// time, it is given its context, parent and attribute
											// name again, then run and released, so every column
											// is set up afresh before its doStartTag.
											if (__ColumnTag_10 == null) {
												__ColumnTag_10 = new ColumnTag();
											}
											__ColumnTag_10.setPageContext(pageContext);
											__ColumnTag_10.setParent(__TableTag_9);
											_activeTag	 = __ColumnTag_10;
											// The attribute string is the only per-column setting.
											// Columns are emitted in this order: EJBName, Home,
											// Remote, EJBClass, SessionType, TransactionType,
											// Description, DisplayName, SmallIcon, LargeIcon.
											__ColumnTag_10.setAttribute(StringUtils.valueOf("EJBName"));
											__evalDoStartTag_18_1	 = __ColumnTag_10.doStartTag();
											if (__evalDoStartTag_18_1 == 2) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											__evalDoStartTag_18_1	 = __ColumnTag_10.doEndTag();
											if (__evalDoStartTag_18_1 == 5 ) {
												_activeTag	 = null;
												_releaseTags(__ColumnTag_10);
												return;
											}
											_activeTag	 = __ColumnTag_10.getParent();
											__ColumnTag_10.release();
											out.print("\r\n    ");
											if (__ColumnTag_10 == null) {
												__ColumnTag_10 = new ColumnTag();
											}
											__ColumnTag_10.setPageContext(pageContext);
											__ColumnTag_10.setParent(__TableTag_9);
											_activeTag	 = __ColumnTag_10;
											__ColumnTag_10.setAttribute(StringUtils.valueOf("Home"));
											__evalDoStartTag_18_1	 = __ColumnTag_10.doStartTag();
											if (__evalDoStartTag_18_1 == 2) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											__evalDoStartTag_18_1	 = __ColumnTag_10.doEndTag();
											if (__evalDoStartTag_18_1 == 5 ) {
												_activeTag	 = null;
												_releaseTags(__ColumnTag_10);
												return;
											}
											_activeTag	 = __ColumnTag_10.getParent();
											__ColumnTag_10.release();
											out.print("\r\n    ");
											if (__ColumnTag_10 == null) {
												__ColumnTag_10 = new ColumnTag();
											}
											__ColumnTag_10.setPageContext(pageContext);
											__ColumnTag_10.setParent(__TableTag_9);
											_activeTag	 = __ColumnTag_10;
											__ColumnTag_10.setAttribute(StringUtils.valueOf("Remote"));
											__evalDoStartTag_18_1	 = __ColumnTag_10.doStartTag();
											if (__evalDoStartTag_18_1 == 2) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											__evalDoStartTag_18_1	 = __ColumnTag_10.doEndTag();
											if (__evalDoStartTag_18_1 == 5 ) {
												_activeTag	 = null;
												_releaseTags(__ColumnTag_10);
												return;
											}
											_activeTag	 = __ColumnTag_10.getParent();
											__ColumnTag_10.release();
											out.print("\r\n    ");
											if (__ColumnTag_10 == null) {
												__ColumnTag_10 = new ColumnTag();
											}
											__ColumnTag_10.setPageContext(pageContext);
											__ColumnTag_10.setParent(__TableTag_9);
											_activeTag	 = __ColumnTag_10;
											__ColumnTag_10.setAttribute(StringUtils.valueOf("EJBClass"));
											__evalDoStartTag_18_1	 = __ColumnTag_10.doStartTag();
											if (__evalDoStartTag_18_1 == 2) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											__evalDoStartTag_18_1	 = __ColumnTag_10.doEndTag();
											if (__evalDoStartTag_18_1 == 5 ) {
												_activeTag	 = null;
												_releaseTags(__ColumnTag_10);
												return;
											}
											_activeTag	 = __ColumnTag_10.getParent();
											__ColumnTag_10.release();
											out.print("\r\n    ");
											if (__ColumnTag_10 == null) {
												__ColumnTag_10 = new ColumnTag();
											}
											__ColumnTag_10.setPageContext(pageContext);
											__ColumnTag_10.setParent(__TableTag_9);
											_activeTag	 = __ColumnTag_10;
											__ColumnTag_10.setAttribute(StringUtils.valueOf("SessionType"));
											__evalDoStartTag_18_1	 = __ColumnTag_10.doStartTag();
											if (__evalDoStartTag_18_1 == 2) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											__evalDoStartTag_18_1	 = __ColumnTag_10.doEndTag();
											if (__evalDoStartTag_18_1 == 5 ) {
												_activeTag	 = null;
												_releaseTags(__ColumnTag_10);
												return;
											}
											_activeTag	 = __ColumnTag_10.getParent();
											__ColumnTag_10.release();
											out.print("\r\n    ");
											if (__ColumnTag_10 == null) {
												__ColumnTag_10 = new ColumnTag();
											}
											__ColumnTag_10.setPageContext(pageContext);
											__ColumnTag_10.setParent(__TableTag_9);
											_activeTag	 = __ColumnTag_10;
											__ColumnTag_10.setAttribute(StringUtils.valueOf("TransactionType"));
											__evalDoStartTag_18_1	 = __ColumnTag_10.doStartTag();
											if (__evalDoStartTag_18_1 == 2) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											__evalDoStartTag_18_1	 = __ColumnTag_10.doEndTag();
											if (__evalDoStartTag_18_1 == 5 ) {
												_activeTag	 = null;
												_releaseTags(__ColumnTag_10);
												return;
											}
											_activeTag	 = __ColumnTag_10.getParent();
											__ColumnTag_10.release();
											// The template whitespace between columns is written
											// into the table tag's body; only its amount varies
											// from gap to gap.
											out.print("        \r\n    ");
											if (__ColumnTag_10 == null) {
												__ColumnTag_10 = new ColumnTag();
											}
											__ColumnTag_10.setPageContext(pageContext);
											__ColumnTag_10.setParent(__TableTag_9);
											_activeTag	 = __ColumnTag_10;
											__ColumnTag_10.setAttribute(StringUtils.valueOf("Description"));
											__evalDoStartTag_18_1	 = __ColumnTag_10.doStartTag();
											if (__evalDoStartTag_18_1 == 2) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											__evalDoStartTag_18_1	 = __ColumnTag_10.doEndTag();
											if (__evalDoStartTag_18_1 == 5 ) {
												_activeTag	 = null;
												_releaseTags(__ColumnTag_10);
												return;
											}
											_activeTag	 = __ColumnTag_10.getParent();
											__ColumnTag_10.release();
											out.print("\r\n    ");
											if (__ColumnTag_10 == null) {
												__ColumnTag_10 = new ColumnTag();
											}
											__ColumnTag_10.setPageContext(pageContext);
											__ColumnTag_10.setParent(__TableTag_9);
											_activeTag	 = __ColumnTag_10;
											__ColumnTag_10.setAttribute(StringUtils.valueOf("DisplayName"));
											__evalDoStartTag_18_1	 = __ColumnTag_10.doStartTag();
											if (__evalDoStartTag_18_1 == 2) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											__evalDoStartTag_18_1	 = __ColumnTag_10.doEndTag();
											if (__evalDoStartTag_18_1 == 5 ) {
												_activeTag	 = null;
												_releaseTags(__ColumnTag_10);
												return;
											}
											_activeTag	 = __ColumnTag_10.getParent();
											__ColumnTag_10.release();
											out.print("\r\n    ");
											if (__ColumnTag_10 == null) {
												__ColumnTag_10 = new ColumnTag();
											}
											__ColumnTag_10.setPageContext(pageContext);
											__ColumnTag_10.setParent(__TableTag_9);
											_activeTag	 = __ColumnTag_10;
											__ColumnTag_10.setAttribute(StringUtils.valueOf("SmallIcon"));
											__evalDoStartTag_18_1	 = __ColumnTag_10.doStartTag();
											if (__evalDoStartTag_18_1 == 2) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											__evalDoStartTag_18_1	 = __ColumnTag_10.doEndTag();
											if (__evalDoStartTag_18_1 == 5 ) {
												_activeTag	 = null;
												_releaseTags(__ColumnTag_10);
												return;
											}
											_activeTag	 = __ColumnTag_10.getParent();
											__ColumnTag_10.release();
											out.print("  \r\n    ");
											if (__ColumnTag_10 == null) {
												__ColumnTag_10 = new ColumnTag();
											}
											__ColumnTag_10.setPageContext(pageContext);
											__ColumnTag_10.setParent(__TableTag_9);
											_activeTag	 = __ColumnTag_10;
											__ColumnTag_10.setAttribute(StringUtils.valueOf("LargeIcon"));
											__evalDoStartTag_18_1	 = __ColumnTag_10.doStartTag();
											if (__evalDoStartTag_18_1 == 2) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											__evalDoStartTag_18_1	 = __ColumnTag_10.doEndTag();
											if (__evalDoStartTag_18_1 == 5 ) {
												_activeTag	 = null;
												_releaseTags(__ColumnTag_10);
												return;
											}
											_activeTag	 = __ColumnTag_10.getParent();
											__ColumnTag_10.release();
											// This ends one pass of the table body; if the table's
											// doAfterBody returns 2, the whole ten-column sequence
											// runs again.
											out.print("\r\n  ");
										} while (__TableTag_9.doAfterBody() == 2);
									}
									// A table end result of 5 releases the table, page, bean-set
									// and action tags, then returns.
									__evalDoEndTag_19_1	 = __TableTag_9.doEndTag();
									if (__evalDoEndTag_19_1 == 5 ) {
										_activeTag	 = null;
										_releaseTags(__TableTag_9);
										return;
									}
									// After the table ends, _activeTag returns to the page tag,
									// whose body loop may still repeat the header links and the
									// table.
									_activeTag	 = __TableTag_9.getParent();
									__TableTag_9.release();
									out.print("\r\n  ");
								} while (__PageTag.doAfterBody() == 2);
							}
							// A page end result of 5 releases the page, bean-set and action tags,
							// then returns without further output.
							__evalDoEndTag_19_1	 = __PageTag.doEndTag();
							if (__evalDoEndTag_19_1 == 5 ) {
								_activeTag	 = null;
								_releaseTags(__PageTag);
								return;
							}
							_activeTag	 = __PageTag.getParent();
							__PageTag.release();
							out.print("\r\n\r\n");
						} while (__DeclareBeanSetTag_3.doAfterBody() == 2);
					}
					// The bean-set tag ends once per pass of the action tag's body loop, so an
					// action body that repeats sets up the bean set again from a fresh read of
					// "action".
					__evalDoEndTag_19_1	 = __DeclareBeanSetTag_3.doEndTag();
					if (__evalDoEndTag_19_1 == 5 ) {
						_activeTag	 = null;
						_releaseTags(__DeclareBeanSetTag_3);
						return;
					}
					_activeTag	 = __DeclareBeanSetTag_3.getParent();
					__DeclareBeanSetTag_3.release();
					out.print("\r\n");
				} while (__ActionTag_1.doAfterBody() == 2);
			}
			// The action tag is the outermost handler, so on the normal path this is the last tag
			// to end.
			__evalDoEndTag_19_1	 = __ActionTag_1.doEndTag();
			if (__evalDoEndTag_19_1 == 5 ) {
				_activeTag	 = null;
				_releaseTags(__ActionTag_1);
				return;
			}
			_activeTag	 = __ActionTag_1.getParent();
			__ActionTag_1.release();
			// Refreshes the variable from scope after the tag has finished, matching the reads
			// made at start and on each loop pass.
			action	 = (ListMBeansAction) pageContext.findAttribute("action");
			out.print("\r\n");
		} catch (Throwable _ee) {
			// Pops any body writers that tags pushed, so later error output goes to the page's own
			// writer; the loop stops at the original writer or at null.
			if (out != null) {
				while (out != null && out != _originalOut)
					out = pageContext.popBody();
			}
			// Releases the innermost open tag and every ancestor, or nothing if _activeTag is
			// null. The throwable is then passed to the container's PageContextImpl for page-level
			// exception handling.
			_releaseTags(_activeTag);
			((PageContextImpl) pageContext).handlePageException(_ee);
		}
	}

	/**
	 * Walks from the given tag up through its parents, calling release on each. The parent is read
	 * before release, and each exception is swallowed so that one failing handler does not stop
	 * the rest. A null tag does nothing. For example, starting from a column tag, it releases the
	 * column, table, page, bean-set and action tags.
	 */
	private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag) {
		while (tag != null) {
			javax.servlet.jsp.tagext.Tag t = tag;
			tag = tag.getParent();
			try {
				t.release();
			} catch (Exception ee) { }
		}
	}

	 /**
	  * Static form of _isStale for callers that hold a StaleChecker but no page instance; it
	  * passes the same path and arguments, so both methods give the same answer for the same
	  * checker.
	  */
	 public static boolean _staticIsStale(StaleChecker staleChecker) {
		Object objectRef = null;
		long lastModified_ = 0L;
		if (staleChecker.isResourceStale("/ejb/ejb20/SessionTable.jsp", 1077838324078L, "7.0.5.0", "America/Los_Angeles")) {
			return true;
		}
		return false;
	}

}
