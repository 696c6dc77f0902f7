/*
 * Renders a console table of RDBMS jar beans with a single CreateDefaultDBMSTables column.
 * _jspService nests custom tags: an action that supplies the beans, a bean set typed as
 * WeblogicRDBMSJarMBean, a page holding header links with a create link, and a one-column table.
 * The local t follows the innermost started tag, so any thrown error or SKIP_PAGE result releases
 * the open chain through _releaseTags. The two staleness methods give the same answer for this
 * page path, one through the servlet context and one through a supplied checker.
 */
package weblogic.management.console.webapp._ejb._cmp20;

public final class __weblgicrdbmsjartable extends
		weblogic.servlet.jsp.JspBase implements
		weblogic.servlet.jsp.StaleIndicator {
	/**
	 * Requires the servlet context to implement StaleChecker, otherwise the cast throws
	 * ClassCastException. It returns just what isResourceStale reports.
	 */
	public boolean _isStale() {
		weblogic.servlet.jsp.StaleChecker stc = (weblogic.servlet.jsp.StaleChecker) getServletConfig()
				.getServletContext();
		Object classInfo = null;
		long lastModified = 0L;

		if (stc.isResourceStale(
				"/ejb/cmp20/WeblgicRDBMSJarTable.jsp", 1077838323703L,
				"7.0.5.0", "America/Los_Angeles")) {
			return true;
		}
		return false;
	}

	public void _jspService(javax.servlet.http.HttpServletRequest request,
			javax.servlet.http.HttpServletResponse response)
			throws java.io.IOException, javax.servlet.ServletException {
		getServletConfig().getServletContext();
		// Tracks the tag most recently started and not yet finished, which the catch block uses as
		// the starting point for release.
		javax.servlet.jsp.tagext.Tag t = null;
		int __tag_1 = 0;
		int __tag_2 = 0;
		int __tag_3 = 0;
		int __tag_4 = 0;
		int __tag_5 = 0;
		weblogic.management.console.tags.deprecated.ActionTag _jspx_th_wlc_action_0 = null;
		weblogic.management.console.tags.deprecated.CreateLinkTag _jspx_th_wlc_createLink_1 = null;
		weblogic.management.console.tags.deprecated.DeclareBeanSetTag _jspx_th_wlc_declareBeanSet_1 = null;
		weblogic.management.console.tags.HeaderLinksTag _jspx_th_wlc_headerLinks_3 = null;
		weblogic.management.console.tags.table.TableTag _jspx_th_wlc_table_2 = null;
		weblogic.management.console.tags.deprecated.PageTag _jspx_th_wlc_page_1 = null;
		weblogic.management.console.tags.table.ColumnTag _jspx_th_wlc_column_4 = null;
		__weblgicrdbmsjartable _jspx_page_context = this;
		// Exceptions go to "/common/error.jsp". This call also requests a session, sets an
		// 8192-byte buffer and enables auto-flush.
		javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory()
				.getPageContext(this, request, response,
						"/common/error.jsp", true, 8192,
						true);
		javax.servlet.jsp.JspWriter out = pageContext.getOut();
		// Kept so the catch block knows when all pushed body writers have been popped.
		javax.servlet.jsp.JspWriter _jspx_out_orig = out;
		javax.servlet.http.HttpSession session = request.getSession(true);
		try {
			out
					.print("\r\n\r\n\r\n");
			{
				Object actionAction_0 = null;
				if (_jspx_th_wlc_action_0 == null) {
					_jspx_th_wlc_action_0 = new weblogic.management.console.tags.deprecated.ActionTag();
				}
				_jspx_th_wlc_action_0.setPageContext(pageContext);
				_jspx_th_wlc_action_0.setParent(null);
				t = _jspx_th_wlc_action_0;
				// The attribute read back below is named "action" and cast to the class given
				// here, so these two strings must match that lookup and cast.
				_jspx_th_wlc_action_0.setId(weblogic.utils.StringUtils
						.valueOf("action"));
				_jspx_th_wlc_action_0
						.setClass(weblogic.utils.StringUtils
								.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
				int __eval_wlc_action_0 = _jspx_th_wlc_action_0.doStartTag();
				// A buffered body is only allowed for BodyTag implementations, so this result is
				// rejected with a JspTagException.
				if (__eval_wlc_action_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
					throw new javax.servlet.jsp.JspTagException(
							"Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
				// Null if no scope holds "action", and a ClassCastException if the stored value
				// has another type.
				weblogic.management.console.actions.mbean.ListMBeansAction action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext
						.findAttribute("action");
				if (__eval_wlc_action_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
					// Runs once, then again each time doAfterBody returns 2, the value
					// EVAL_BODY_BUFFERED shares with EVAL_BODY_AGAIN. The action is fetched afresh
					// on every pass.
					do {
						action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext
								.findAttribute("action");
						out
								.print("\r\n");
						{
							if (_jspx_th_wlc_declareBeanSet_1 == null) {
								_jspx_th_wlc_declareBeanSet_1 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
							}
							_jspx_th_wlc_declareBeanSet_1
									.setPageContext(pageContext);
							_jspx_th_wlc_declareBeanSet_1
									.setParent(_jspx_th_wlc_action_0);
							t = _jspx_th_wlc_declareBeanSet_1;
							// The action must be present here because getBeans is called on it.
							// Its beans become the set the nested page and table work with.
							_jspx_th_wlc_declareBeanSet_1.setBeans(action
									.getBeans());
							_jspx_th_wlc_declareBeanSet_1
									.setClass(weblogic.utils.StringUtils
											.valueOf("weblogic.management.descriptors.cmp20.WeblogicRDBMSJarMBean"));
							int __eval_wlc_declareBeanSet_1 = _jspx_th_wlc_declareBeanSet_1
									.doStartTag();
							if (__eval_wlc_declareBeanSet_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
								throw new javax.servlet.jsp.JspTagException(
										"Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							if (__eval_wlc_declareBeanSet_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
								do {
									out
											.print("\r\n\r\n");
									{
										if (_jspx_th_wlc_page_1 == null) {
											_jspx_th_wlc_page_1 = new weblogic.management.console.tags.deprecated.PageTag();
										}
										_jspx_th_wlc_page_1
												.setPageContext(pageContext);
										// Each setParent call records nesting for getParent, which
										// both the normal exit path and _releaseTags rely on.
										_jspx_th_wlc_page_1
												.setParent(_jspx_th_wlc_declareBeanSet_1);
										t = _jspx_th_wlc_page_1;
										int __eval_wlc_page_1 = _jspx_th_wlc_page_1
												.doStartTag();
										if (__eval_wlc_page_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
											throw new javax.servlet.jsp.JspTagException(
													"Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
										if (__eval_wlc_page_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
											do {
												{
													if (_jspx_th_wlc_headerLinks_3 == null) {
														_jspx_th_wlc_headerLinks_3 = new weblogic.management.console.tags.HeaderLinksTag();
													}
													_jspx_th_wlc_headerLinks_3
															.setPageContext(pageContext);
													_jspx_th_wlc_headerLinks_3
															.setParent(_jspx_th_wlc_page_1);
													t = _jspx_th_wlc_headerLinks_3;
													int __eval_wlc_headerLinks_3 = _jspx_th_wlc_headerLinks_3
															.doStartTag();
													if (__eval_wlc_headerLinks_3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
														throw new javax.servlet.jsp.JspTagException(
																"Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
													if (__eval_wlc_headerLinks_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
														do {
															{
																if (_jspx_th_wlc_createLink_1 == null) {
																	_jspx_th_wlc_createLink_1 = new weblogic.management.console.tags.deprecated.CreateLinkTag();
																}
																_jspx_th_wlc_createLink_1
																		.setPageContext(pageContext);
																_jspx_th_wlc_createLink_1
																		.setParent(_jspx_th_wlc_headerLinks_3);
																t = _jspx_th_wlc_createLink_1;
																int __eval_wlc_createLink_1 = _jspx_th_wlc_createLink_1
																		.doStartTag();
																if (__eval_wlc_createLink_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
																	throw new javax.servlet.jsp.JspTagException(
																			"Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
																// On SKIP_PAGE the create link and every ancestor up
																// to the action are released, and the rest of the
																// page is not rendered.
																if ((_jspx_th_wlc_createLink_1
																		.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)) {
																	t = null;
																	_releaseTags(_jspx_th_wlc_createLink_1);
																	return;
																}
																// The marker returns to header links before release,
																// so a later failure does not release this finished
																// tag again.
																t = _jspx_th_wlc_createLink_1
																		.getParent();
																_jspx_th_wlc_createLink_1
																		.release();
															}
														} while (_jspx_th_wlc_headerLinks_3
																.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
													}
													if ((_jspx_th_wlc_headerLinks_3
															.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)) {
														t = null;
														_releaseTags(_jspx_th_wlc_headerLinks_3);
														return;
													}
													t = _jspx_th_wlc_headerLinks_3
															.getParent();
													_jspx_th_wlc_headerLinks_3
															.release();
												}
												out
														.print("\r\n  ");
												{
													if (_jspx_th_wlc_table_2 == null) {
														_jspx_th_wlc_table_2 = new weblogic.management.console.tags.table.TableTag();
													}
													_jspx_th_wlc_table_2
															.setPageContext(pageContext);
													// Hangs under the page tag, next to header links, so
													// an early exit from the table releases the page,
													// bean set and action too.
													_jspx_th_wlc_table_2
															.setParent(_jspx_th_wlc_page_1);
													t = _jspx_th_wlc_table_2;
													int __eval_wlc_table_2 = _jspx_th_wlc_table_2
															.doStartTag();
													if (__eval_wlc_table_2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
														throw new javax.servlet.jsp.JspTagException(
																"Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
													if (__eval_wlc_table_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
														do {
															out
																	.print("\r\n    ");
															{
																if (_jspx_th_wlc_column_4 == null) {
																	_jspx_th_wlc_column_4 = new weblogic.management.console.tags.table.ColumnTag();
																}
																_jspx_th_wlc_column_4
																		.setPageContext(pageContext);
																_jspx_th_wlc_column_4
																		.setParent(_jspx_th_wlc_table_2);
																t = _jspx_th_wlc_column_4;
																// The only column, bound to the bean attribute
																// "CreateDefaultDBMSTables".
																_jspx_th_wlc_column_4
																		.setAttribute(weblogic.utils.StringUtils
																				.valueOf("CreateDefaultDBMSTables"));
																int __eval_wlc_column_4 = _jspx_th_wlc_column_4
																		.doStartTag();
																if (__eval_wlc_column_4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
																	throw new javax.servlet.jsp.JspTagException(
																			"Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
																if ((_jspx_th_wlc_column_4
																		.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)) {
																	t = null;
																	_releaseTags(_jspx_th_wlc_column_4);
																	return;
																}
																// After this the column instance is released and not
																// used again in this page.
																t = _jspx_th_wlc_column_4
																		.getParent();
																_jspx_th_wlc_column_4
																		.release();
															}
															out
																	.print("  \r\n  ");
														} while (_jspx_th_wlc_table_2
																.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
													}
													if ((_jspx_th_wlc_table_2
															.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)) {
														t = null;
														_releaseTags(_jspx_th_wlc_table_2);
														return;
													}
													t = _jspx_th_wlc_table_2
															.getParent();
													_jspx_th_wlc_table_2
															.release();
												}
												out
														.print("\r\n");
											} while (_jspx_th_wlc_page_1
													.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
										}
										if ((_jspx_th_wlc_page_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)) {
											t = null;
											_releaseTags(_jspx_th_wlc_page_1);
											return;
										}
										t = _jspx_th_wlc_page_1.getParent();
										_jspx_th_wlc_page_1.release();
									}
									out
											.print("\r\n ");
								} while (_jspx_th_wlc_declareBeanSet_1
										.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
							}
							if ((_jspx_th_wlc_declareBeanSet_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)) {
								t = null;
								_releaseTags(_jspx_th_wlc_declareBeanSet_1);
								return;
							}
							t = _jspx_th_wlc_declareBeanSet_1.getParent();
							_jspx_th_wlc_declareBeanSet_1.release();
						}
						out
								.print("\r\n");
					} while (_jspx_th_wlc_action_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
				}
				if ((_jspx_th_wlc_action_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)) {
					t = null;
					_releaseTags(_jspx_th_wlc_action_0);
					return;
				}
				t = _jspx_th_wlc_action_0.getParent();
				_jspx_th_wlc_action_0.release();
				// Read again after the action's end tag so the variable reflects the attribute at
				// that point.
				action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext
						.findAttribute("action");
			}
			out
					.print("\r\n");
		} catch (Throwable ___ex) {
			// For example, if one body writer was pushed, one popBody call restores the original
			// writer before error handling.
			while (out != null && out != _jspx_out_orig) {
				out = pageContext.popBody();
			}
			// Covers a failure in any tag block, because t always names the tag in progress or its
			// parent; if t is null, nothing is released.
			_releaseTags(t);
			((weblogic.servlet.jsp.PageContextImpl) pageContext)
					.handlePageException(___ex);
		}
	}

	/**
	 * Walks up from the given tag, releasing each one. The parent is read first, and any release
	 * exception is swallowed so all ancestors still get released.
	 */
	private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag) {
		while (tag != null) {
			javax.servlet.jsp.tagext.Tag t = tag;
			tag = tag.getParent();
			try {
				t.release();
			} catch (Exception ignore) {
			}
		}
	}

	/**
	 * Static form of the same resource check, usable with any StaleChecker and without an
	 * instance.
	 */
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker stc) {
		Object classInfo = null;
		long lastModified = 0L;

		if (stc.isResourceStale(
				"/ejb/cmp20/WeblgicRDBMSJarTable.jsp", 1077838323703L,
				"7.0.5.0", "America/Los_Angeles")) {
			return true;
		}
		return false;
	}
}
