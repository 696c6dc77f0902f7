/*
 * Renders a console page of nested custom tags that edits three clustering settings of an MBean,
 * and reports when the page's source resource has changed. The request runs through one chain of
 * tag handlers. An action tag publishes an MBeanDialogAction as the "action" attribute. A bean tag
 * declares that action's MBean. Page and dialog tags wrap a three-column form holding one
 * reflecting control per attribute. Each handler has its start, body loop and end driven in strict
 * nesting order. _activeTag follows the innermost open handler so a failure can release the whole
 * open chain through _releaseTags. The two staleness methods run the same resource check, one
 * through this servlet's context and one through a checker passed in.
 */
package weblogic.management.console.webapp._ejb._weblogic;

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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.MBeanDialogAction;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.DialogTag;
import weblogic.management.console.tags.form.ReflectingControlTag;
import weblogic.management.console.tags.form.ThreeColumnFormTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

public final class __entityclustering extends JspBase implements StaleIndicator {

	/**
	 * Casts the servlet context to StaleChecker, so that context must implement it; returns true
	 * only when the checker reports the page resource as changed against the stored stamp.
	 */
	public boolean _isStale() {
		StaleChecker sci = (StaleChecker) this.getServletConfig().getServletContext();
		Object globalo = null;
		long _byteCodeDependenciesLastModified = 0;
		if (sci.isResourceStale("/ejb/weblogic/EntityClustering.jsp", 1077838324171L, "7.0.5.0", "America/Los_Angeles")) {
			return true;
		}
		return false;
	}

	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException {
		ServletConfig config = getServletConfig();
		ServletContext application = config.getServletContext();


		// Holds the innermost tag that has started but not yet ended; the catch block releases
		// from here up through its parents.
		Tag _activeTag = null;
		int __result = 0;
		ActionTag actionTag = null;
		DeclareBeanTag declareBeanTag = null;
		PageTag pageTag = null;
		DialogTag dialogTag = null;
		DialogTag configDialogTag = null;
		ThreeColumnFormTag formTag = null;
		ReflectingControlTag controlTag = null;

		Object page = this;
		// The page context sends uncaught errors to /common/error.jsp, joins the session, and
		// buffers 8192 characters with autoflush on.
		PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
		JspWriter out = pageContext.getOut();
		// Keeps the original writer so the catch block can pop any pushed body buffers until out
		// is back to it.
		JspWriter outBase = out;
		HttpSession session = request.getSession(true);

		try {
			out.print("\r\n");
			out.print("\r\n");
			out.print("\r\n");


			MBeanDialogAction action = null;
			action = (MBeanDialogAction) null;


			// Each handler is wired to the page context and its enclosing tag before its
			// attributes are set; these parent links are the path _releaseTags later follows.
			if (actionTag == null) {
				actionTag = new ActionTag();
			}
			actionTag.setPageContext(pageContext);
			actionTag.setParent(null);
			_activeTag = actionTag;

			// The action tag stores an instance of the named class under the id "action", which
			// findAttribute reads back below.
			actionTag.setId(StringUtils.valueOf("action"));
			actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));

			__result = actionTag.doStartTag();
			// Result 2 is BodyTag.EVAL_BODY_BUFFERED, which only BodyTag handlers may return, so
			// it is rejected here.
			if (__result == 2) {
				throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}


			// Read again after doStartTag, and on each body pass, because the tag is what puts the
			// object into page scope.
			action = (MBeanDialogAction) pageContext.findAttribute("action");
			// Result 0 is SKIP_BODY; any other result renders the body once, and again while
			// doAfterBody returns EVAL_BODY_AGAIN.
			if (__result != 0) {
				do {


					action = (MBeanDialogAction) pageContext.findAttribute("action");

					out.print("\r\n");

					if (declareBeanTag == null) {
						declareBeanTag = new DeclareBeanTag();
					}
					declareBeanTag.setPageContext(pageContext);
					declareBeanTag.setParent(actionTag);
					_activeTag = declareBeanTag;

					// The declared bean comes from action.getMBean(), so "action" must already be
					// in page scope when this runs.
					declareBeanTag.setBean(action.getMBean());
					declareBeanTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.weblogic.EntityClusteringMBean"));

					__result = declareBeanTag.doStartTag();
					if (__result == 2) {
						throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					}


					if (__result != 0) {
						do {


							out.print("\r\n\r\n");

							if (pageTag == null) {
								pageTag = new PageTag();
							}
							pageTag.setPageContext(pageContext);
							pageTag.setParent(declareBeanTag);
							_activeTag = pageTag;

							__result = pageTag.doStartTag();
							if (__result == 2) {
								throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}


							if (__result != 0) {
								do {


									out.print("\r\n  ");

									if (dialogTag == null) {
										dialogTag = new DialogTag();
									}
									dialogTag.setPageContext(pageContext);
									dialogTag.setParent(pageTag);
									_activeTag = dialogTag;

									// Kept in its own variable rather than __result because the
									// finally block must still know, after nested tags overwrite
									// __result, whether a body buffer was pushed.
									int __dialogResult = dialogTag.doStartTag();
									if (__dialogResult != 0) {
										if (__dialogResult == 2) {
											// For a buffered body, out becomes a BodyContent given
											// to the dialog tag, so nested output collects there
											// until popBody in the finally block restores the
											// outer writer.
											out = pageContext.pushBody();
											dialogTag.setBodyContent((BodyContent) out);
											dialogTag.doInitBody();
										}
										try {
											do {


												out.print("\r\n    ");

												if (configDialogTag == null) {
													configDialogTag = new DialogTag();
												}
												configDialogTag.setPageContext(pageContext);
												configDialogTag.setParent(dialogTag);
												_activeTag = configDialogTag;

												// The inner dialog is named "config" and wraps the
												// form.
												configDialogTag.setName(StringUtils.valueOf("config"));

												int __configResult = configDialogTag.doStartTag();
												if (__configResult != 0) {
													if (__configResult == 2) {
														out = pageContext.pushBody();
														configDialogTag.setBodyContent((BodyContent) out);
														configDialogTag.doInitBody();
													}
													try {
														do {


															out.print("\r\n      ");

															if (formTag == null) {
																formTag = new ThreeColumnFormTag();
															}
															formTag.setPageContext(pageContext);
															formTag.setParent(configDialogTag);
															_activeTag = formTag;

															__result = formTag.doStartTag();
															if (__result == 2) {
																throw new JspTagException("Since tag class " + "weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
															}


															if (__result != 0) {
																do {


																	out.print("\r\n        ");

																	if (controlTag == null) {
																		controlTag = new ReflectingControlTag();
																	}
																	controlTag.setPageContext(pageContext);
																	controlTag.setParent(formTag);
																	_activeTag = controlTag;

																	// Each control is bound to one named attribute of
																	// the declared bean: HomeIsClusterable, then
																	// HomeLoadAlgorithm, then HomeCallRouterClassName.
																	controlTag.setAttribute(StringUtils.valueOf("HomeIsClusterable"));

																	// The control has no body, so its start result goes
																	// to StandardTagLib.fakeEmptyBodyTag instead of a
																	// body loop before doEndTag.
																	__result = controlTag.doStartTag();

																	// START: fake empty tag
																	StandardTagLib.fakeEmptyBodyTag(pageContext, controlTag, __result, true);
																	// END: fake empty tag

																	__result = controlTag.doEndTag();
																	// Result 5 is SKIP_PAGE: the control and all its
																	// ancestors are released and the rest of the page is
																	// not rendered.
																	if (__result == 5) {
																		_activeTag = null;
																		_releaseTags(controlTag);
																		return;
																	}
																	// After a normal end, tracking moves back to the
																	// parent, so a later failure releases from the form
																	// upward.
																	_activeTag = controlTag.getParent();
																	// release cannot clear the local reference, so the
																	// next control reuses this same handler object after
																	// setting its context and parent again.
																	controlTag.release();


																	out.print("\r\n        ");

																	if (controlTag == null) {
																		controlTag = new ReflectingControlTag();
																	}
																	controlTag.setPageContext(pageContext);
																	controlTag.setParent(formTag);
																	_activeTag = controlTag;

																	controlTag.setAttribute(StringUtils.valueOf("HomeLoadAlgorithm"));

																	__result = controlTag.doStartTag();

																	// START: fake empty tag
																	StandardTagLib.fakeEmptyBodyTag(pageContext, controlTag, __result, true);
																	// END: fake empty tag

																	__result = controlTag.doEndTag();
																	if (__result == 5) {
																		_activeTag = null;
																		_releaseTags(controlTag);
																		return;
																	}
																	_activeTag = controlTag.getParent();
																	controlTag.release();


																	out.print("\r\n        ");

																	if (controlTag == null) {
																		controlTag = new ReflectingControlTag();
																	}
																	controlTag.setPageContext(pageContext);
																	controlTag.setParent(formTag);
																	_activeTag = controlTag;

																	controlTag.setAttribute(StringUtils.valueOf("HomeCallRouterClassName"));

																	__result = controlTag.doStartTag();

																	// START: fake empty tag
																	StandardTagLib.fakeEmptyBodyTag(pageContext, controlTag, __result, true);
																	// END: fake empty tag

																	__result = controlTag.doEndTag();
																	if (__result == 5) {
																		_activeTag = null;
																		_releaseTags(controlTag);
																		return;
																	}
																	_activeTag = controlTag.getParent();
																	controlTag.release();


																	out.print("\r\n      ");

																}
																while (formTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
															}
															// The form ends only after its body loop, so all
															// three controls have finished before it.
															__result = formTag.doEndTag();
															if (__result == 5) {
																_activeTag = null;
																_releaseTags(formTag);
																return;
															}
															_activeTag = formTag.getParent();
															formTag.release();


															out.print("\r\n    ");

														}
														while (configDialogTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
													}
													finally {
														// The buffer is popped only if one was pushed for
														// this dialog, and this happens even if the body
														// threw.
														if (__configResult == 2) {
															out = pageContext.popBody();
														}
													}
												}
												// A SKIP_PAGE here stops the page before the outer
												// dialog, page, bean and action tags reach their own
												// ends; _releaseTags still releases them.
												__result = configDialogTag.doEndTag();
												if (__result == 5) {
													_activeTag = null;
													_releaseTags(configDialogTag);
													return;
												}
												_activeTag = configDialogTag.getParent();
												configDialogTag.release();


												out.print("\r\n    \r\n  ");

											}
											while (dialogTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
										}
										finally {
											if (__dialogResult == 2) {
												out = pageContext.popBody();
											}
										}
									}
									// The outer dialog ends only after the config dialog is
									// released, so the nesting order is kept.
									__result = dialogTag.doEndTag();
									if (__result == 5) {
										_activeTag = null;
										_releaseTags(dialogTag);
										return;
									}
									_activeTag = dialogTag.getParent();
									dialogTag.release();


									out.print("\r\n  ");

								}
								while (pageTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
							}
							__result = pageTag.doEndTag();
							if (__result == 5) {
								_activeTag = null;
								_releaseTags(pageTag);
								return;
							}
							_activeTag = pageTag.getParent();
							pageTag.release();


							out.print("\r\n\r\n");

						}
						while (declareBeanTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
					}
					__result = declareBeanTag.doEndTag();
					if (__result == 5) {
						_activeTag = null;
						_releaseTags(declareBeanTag);
						return;
					}
					_activeTag = declareBeanTag.getParent();
					declareBeanTag.release();


					out.print("\r\n");

				}
				while (actionTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
			}
			// The action tag is the last to end, and its release closes the whole handler chain on
			// a normal run.
			__result = actionTag.doEndTag();
			if (__result == 5) {
				_activeTag = null;
				_releaseTags(actionTag);
				return;
			}
			_activeTag = actionTag.getParent();
			actionTag.release();


			action = (MBeanDialogAction) pageContext.findAttribute("action");


			out.print("\r\n\r\n\r\n");

		}
		catch (Throwable ___ee) {
			// First pops every body buffer still pushed, so out is again the base writer. Then the
			// open tag chain is released, and the throwable goes to the page context created with
			// the error page.
			while ((out != null) && (out != outBase)) { out = pageContext.popBody();}
			_releaseTags(_activeTag);
			((PageContextImpl) pageContext).handlePageException(___ee);
		}
	}

	/**
	 * Walks from the given tag up through getParent and releases each handler; a null tag does
	 * nothing.
	 */
	private static void _releaseTags(Tag t) {
		while (t != null) {
			Tag currTag = t;
			// The parent is read before release so the walk does not depend on the handler's state
			// after release.
			t = t.getParent();
			try {
				// Exceptions from one release are ignored so that its ancestors are still
				// released.
				currTag.release();
			}
			catch (Exception injected) { }
		}
	}

	/**
	 * Runs the same check as _isStale but takes the checker as an argument, so no servlet instance
	 * is needed.
	 */
	public static boolean _staticIsStale(StaleChecker sci) {
		Object globalo = null;
		long _byteCodeDependenciesLastModified = 0;
		if (sci.isResourceStale("/ejb/weblogic/EntityClustering.jsp", 1077838324171L, "7.0.5.0", "America/Los_Angeles")) {
			return true;
		}
		return false;
	}
}
