/*
 * Renders the console page for a method-permission descriptor bean by running a fixed stack of
 * custom tags: an action tag, a bean declaration, a page tag, an outer dialog, a dialog named
 * "config", a three-column form, and two reflecting controls for RoleNames and Description. Each
 * tag is started, its body loop is run while it asks for another pass, and it is ended and
 * released in order from innermost outward. The local __oldTag always points at the innermost live
 * tag, so a SKIP_PAGE result or a thrown error can release the whole parent chain. Staleness
 * checks compare the page source against a stored timestamp, either through the servlet context or
 * through a checker passed in.
 */
package weblogic.management.console.webapp._ejb._ejb11;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Servlet for the page; StaleIndicator lets the container ask whether the page source has changed
 * since this class was built.
 */
public final class __methodpermission extends JspBase implements StaleIndicator
{
	/**
	 * Casts the servlet context to StaleChecker, so this only works where the context implements
	 * that interface, otherwise it throws ClassCastException.
	 */
	public boolean _isStale()
	{
		StaleChecker sc = (StaleChecker) getServletConfig()
			.getServletContext();
		Object tempObj;
		long lastModified;
		tempObj = null;
		lastModified = 0;
		// The resource path, stored timestamp, version string and zone ID are passed to the
		// checker as they stand; the result is returned directly.
		if (sc.isResourceStale("/ejb/ejb11/MethodPermission.jsp",
			1077838323875L, "7.0.5.0", "America/Los_Angeles"))
			return true;
		return false;
	}

	/**
	 * Writes template whitespace between tags and drives every tag handler by hand; any Throwable
	 * is sent to the page's exception handling instead of escaping.
	 */
	public void _jspService(HttpServletRequest request,
		HttpServletResponse response)
		throws java.io.IOException, ServletException
	{
		getServletConfig().getServletContext();
		javax.servlet.jsp.tagext.Tag __oldTag = null;
		int __oldTagCnt = 0;
		int __newTagCnt;
		int __tagCnt;
		int __handleExceptionTagCnt;
		int __handleExceptionFieldTagCnt;
		int __filterTemplateTagCnt;
		int __importBeanTagCnt			= 0;
		weblogic.management.console.tags.deprecated.ActionTag __action = null;
		weblogic.management.console.tags.deprecated.DeclareBeanTag __declarebean = null;
		weblogic.management.console.tags.form.DialogTag __dialog = null;
		weblogic.management.console.tags.form.ThreeColumnFormTag __form = null;
		weblogic.management.console.tags.form.DialogTag __config = null;
		weblogic.management.console.tags.form.ReflectingControlTag __control = null;
		weblogic.management.console.tags.deprecated.PageTag __page = null;
		__methodpermission _jsp = this;
		// Page context names "/common/error.jsp" as the error page, requests a session, and uses
		// an 8192-byte buffer with auto-flush on.
		javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
		javax.servlet.jsp.JspWriter	out						= pageContext.getOut();
		javax.servlet.jsp.JspWriter	__originalOut			= out;
		// Makes sure a session exists before output starts, so the session cookie can still be
		// sent in the headers.
		request.getSession(true);
		try{
			out.print("\r\n\r\n\r\n");
			java.lang.Object actionRef = null;
			if (__action == null) {
				__action = new weblogic.management.console.tags.deprecated.ActionTag();
			}
			__action.setPageContext(pageContext);
			__action.setParent((javax.servlet.jsp.tagext.Tag) null);
			// From here on __oldTag is moved to each newly started tag and back to its parent
			// after release; the catch block releases starting from whatever it holds.
			__oldTag = __action;
			__action.setId(weblogic.utils.StringUtils.valueOf("action"));
			__action.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
			// __tagCnt holds the action's start result and is later reused for the dialog's;
			// nothing nested inside the dialog writes to it, so its finally block still sees the
			// dialog's value.
			__tagCnt = __action.doStartTag();
			// This handler is not driven as a body tag, so a buffered-body request is treated as
			// an error instead of pushing a body.
			if (__tagCnt == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
				throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}
			weblogic.management.console.actions.mbean.MBeanDialogAction action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
			if (__tagCnt != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
				do {
					// The bean exposed under the name "action" is looked up again on each pass; if
					// nothing is found, the getMBean call below throws and the catch block handles
					// it.
					weblogic.management.console.actions.mbean.MBeanDialogAction loopAction = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
					out.print("\r\n");
					if (__declarebean == null) {
						__declarebean = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
					}
					__declarebean.setPageContext(pageContext);
					__declarebean.setParent(__action);
					__oldTag = __declarebean;
					// The action's MBean becomes the bean declared for the nested tags, typed as
					// MethodPermissionMBean.
					__declarebean.setBean (loopAction.getMBean());
					__declarebean.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.ejb11.MethodPermissionMBean"));
					__newTagCnt = __declarebean.doStartTag();
					if (__newTagCnt == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
						throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					}
					// __newTagCnt is shared by the declare-bean, page and config tags; the config
					// value must survive until its finally block, which is why the form uses its
					// own counter.
					if (__newTagCnt != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
						do {
							out.print("\r\n\r\n");
							if (__page == null) {
								__page = new weblogic.management.console.tags.deprecated.PageTag();
							}
							__page.setPageContext(pageContext);
							__page.setParent(__declarebean);
							__oldTag = __page;
							__newTagCnt = __page.doStartTag();
							if (__newTagCnt == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
								throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}
							if (__newTagCnt != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
								do {
									out.print("\r\n  ");
									if (__dialog == null) {
										__dialog = new weblogic.management.console.tags.form.DialogTag();
									}
									__dialog.setPageContext(pageContext);
									__dialog.setParent(__page);
									__oldTag = __dialog;
									// Unlike the tags above, the dialog may ask for a buffered
									// body, in which case output is redirected into a pushed
									// BodyContent until the matching finally pops it.
									__tagCnt = __dialog.doStartTag();
									if (__tagCnt != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
										if (__tagCnt == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
											out = pageContext.pushBody();
											__dialog.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
											__dialog.doInitBody();
										}
										try {
											do {
												out.print("\r\n    ");
												if (__config == null) {
													__config = new weblogic.management.console.tags.form.DialogTag();
												}
												__config.setPageContext(pageContext);
												__config.setParent(__dialog);
												__oldTag = __config;
												// The inner dialog is a second DialogTag instance,
												// named "config" and parented to the outer dialog.
												__config.setName (weblogic.utils.StringUtils.valueOf("config"));
												__newTagCnt = __config.doStartTag();
												if (__newTagCnt != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
													if (__newTagCnt == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
														out = pageContext.pushBody();
														__config.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
														__config.doInitBody();
													}
													try {
														do {
															out.print("\r\n      ");
															if (__form == null) {
																__form = new weblogic.management.console.tags.form.ThreeColumnFormTag();
															}
															__form.setPageContext(pageContext);
															__form.setParent(__config);
															__oldTag = __form;
															int __tagCnt3;
															// A separate counter keeps the form's start result
															// from overwriting __newTagCnt, which the config
															// dialog's finally block checks to decide whether to
															// pop a body.
															__tagCnt3 = __form.doStartTag();
															if (__tagCnt3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
																throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
															}
															if (__tagCnt3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
																do {
																	out.print("\r\n        ");
																	if (__control == null) {
																		__control = new weblogic.management.console.tags.form.ReflectingControlTag();
																	}
																	__control.setPageContext(pageContext);
																	__control.setParent(__form);
																	__oldTag = __control;
																	// Each control has no body; the start result is
																	// handed to fakeEmptyBodyTag, and only the end
																	// result decides whether the page continues.
																	__control.setAttribute(weblogic.utils.StringUtils.valueOf("RoleNames"));
																	weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag (pageContext, __control, __control.doStartTag(), true);
																	// SKIP_PAGE stops rendering at once; clearing
																	// __oldTag first stops the catch block from
																	// releasing the chain again if anything later
																	// throws.
																	if (__control.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
																		__oldTag = null;
																		_releaseTags(__control);
																		return;
																	}
																	// After a normal end the innermost live tag is the
																	// form again, then the same handler instance is
																	// reconfigured for the next attribute.
																	__oldTag = __control.getParent();
																	__control.release();
																	out.print("\r\n        ");
																	if (__control == null) {
																		__control = new weblogic.management.console.tags.form.ReflectingControlTag();
																	}
																	__control.setPageContext(pageContext);
																	__control.setParent(__form);
																	__oldTag = __control;
																	// Second field of the form, bound to the Description
																	// attribute of the declared bean.
																	__control.setAttribute(weblogic.utils.StringUtils.valueOf("Description"));
																	weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag (pageContext, __control, __control.doStartTag(), true);
																	if (__control.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
																		__oldTag = null;
																		_releaseTags(__control);
																		return;
																	}
																	__oldTag = __control.getParent();
																	__control.release();
																	out.print("\r\n      ");
																} while (__form.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
															}
															// The form's end result is checked only after its
															// body loop finishes or is skipped, the same pattern
															// used at every level.
															if (__form.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
																__oldTag = null;
																_releaseTags(__form);
																return;
															}
															__oldTag = __form.getParent();
															__form.release();
															out.print("\r\n    ");
														} while (__config.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
													} finally {
														// Pops only if this tag pushed a body, so the writer
														// returns to the dialog's output even when the body
														// throws.
														if (__newTagCnt == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
															out = pageContext.popBody();
														}
													}
												}
												if (__config.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
													__oldTag = null;
													_releaseTags(__config);
													return;
												}
												__oldTag = __config.getParent();
												__config.release();
												out.print("\r\n  ");
											} while (__dialog.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
										} finally {
											// Restores the writer that was active before the outer
											// dialog pushed its BodyContent, if it did.
											if (__tagCnt == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
												out = pageContext.popBody();
											}
										}
									}
									if (__dialog.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
										__oldTag = null;
										_releaseTags(__dialog);
										return;
									}
									__oldTag = __dialog.getParent();
									__dialog.release();
									out.print("\r\n  ");
								} while (__page.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
							}
							if (__page.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
								__oldTag = null;
								_releaseTags(__page);
								return;
							}
							__oldTag = __page.getParent();
							__page.release();
							out.print("\r\n\r\n");
						} while (__declarebean.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
					}
					if (__declarebean.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
						__oldTag = null;
						_releaseTags(__declarebean);
						return;
					}
					__oldTag = __declarebean.getParent();
					__declarebean.release();
					out.print("\r\n");
				} while (__action.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
			}
			if (__action.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				__oldTag = null;
				_releaseTags(__action);
				return;
			}
			__oldTag = __action.getParent();
			__action.release();
			weblogic.management.console.actions.mbean.MBeanDialogAction endAction = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
			out.print("\r\n");
		} catch (java.lang.Throwable t) {
			// Pops every body still pushed, for example both dialog buffers if the error occurred
			// inside the form, until the original writer is current again.
			while (out != null && out != __originalOut)
				out = pageContext.popBody();
			// Releases from the innermost tag still active when the error occurred up to the root;
			// a null __oldTag releases nothing.
			_releaseTags(__oldTag);
			((PageContextImpl) pageContext).handlePageException(t);
		}
	}

	/**
	 * Walks up the parent chain releasing each tag; starting from a control it releases control,
	 * form, config, dialog, page, declare-bean and action, then stops at the action's null parent.
	 */
	private static void _releaseTags (javax.servlet.jsp.tagext.Tag t) {
		while (t != null) {
			javax.servlet.jsp.tagext.Tag t2 = t;
			t = t.getParent();
			try {
				// The parent is read before release so that a release which clears the parent link
				// does not cut the walk short; exceptions are swallowed so that one failing tag
				// does not stop the rest.
				t2.release();
			} catch (java.lang.Exception e) {
			}
		}
	}
        /**
         * Same staleness check as _isStale, but static and using the checker the caller supplies,
         * so no servlet instance or configuration is needed.
         */
        public static boolean _staticIsStale(StaleChecker sc)
	{
		Object tempObj;
		long lastModified;
		tempObj = null;
		lastModified = 0;
		if (sc.isResourceStale("/ejb/ejb11/MethodPermission.jsp",
        		1077838323875L, "7.0.5.0", "America/Los_Angeles"))
			return true;
		return false;
	}
}
