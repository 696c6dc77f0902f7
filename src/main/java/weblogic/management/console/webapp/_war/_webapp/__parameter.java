/*
 * Renders the console page for editing a web application parameter. An action tag provides an
 * MBeanDialogAction bean under the id action, and its MBean is declared as a ParameterMBean. A
 * page tag then wraps a dialog, a nested dialog named config and a three-column form holding
 * reflecting controls for the Description, ParamName and ParamValue attributes. _jspService drives
 * each custom tag through the JSP tag protocol, nesting every tag inside its parent's body loop
 * and tracking the innermost open tag in _activeTag. That lets _releaseTags release it and its
 * ancestors on an early return or a failure. _isStale and _staticIsStale ask a StaleChecker
 * whether the Parameter.jsp resource has changed since the timestamp recorded here.
 */
package weblogic.management.console.webapp._war._webapp;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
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

/**
 * Serves one JSP resource; StaleIndicator lets the servlet context be asked, through _isStale,
 * whether that resource has changed.
 */
public final class __parameter
	extends JspBase
	implements StaleIndicator {
	/**
	 * Casts the servlet context to StaleChecker, so the context must implement that interface or a
	 * ClassCastException results; the check passes the resource path with a fixed timestamp and
	 * its settings.
	 */
	public boolean _isStale() {
		StaleChecker stale = (StaleChecker)getServletConfig()
			.getServletContext();
		Object checked = null;
		long compileTime = 0L;
		if (stale
			.isResourceStale("/war/webapp/Parameter.jsp", 1077838326968L,
				"7.0.5.0", "America/Los_Angeles")) {
			return true;
		}
		return false;
	}

	/**
	 * All tag handlers are locals, so each request creates its own instances and none are shared
	 * between threads; _activeTag names the innermost tag whose start has been called, which the
	 * catch block and the SKIP_PAGE exits release from.
	 */
	public void _jspService(HttpServletRequest request,
		HttpServletResponse response)
		throws java.io.IOException, ServletException {
		getServletConfig().getServletContext();
		Tag _activeTag = null;
		int _jspx_depth = 0;
		int __oldDepth = 0;
		int loopIndex = 0;
		int __oldLoopIndex = 0;
		int _tmpLoopIndex = 0;
		int parseCount = 0;
		// Tag handler locals start null and are created at first use, so a tag whose enclosing
		// body is skipped is never instantiated.
		ActionTag _jspx_th_actionTag_action = null;
		DeclareBeanTag _jspx_th_decl_0 = null;
		DialogTag _jspx_th_dialogTag_paramDialog = null;
		ThreeColumnFormTag _jspx_th_formTag_form = null;
		DialogTag _jspx_th_dialogTag_config = null;
		ReflectingControlTag _jspx_th_reflectTag_Description = null;
		PageTag _jspx_th_docTag_page = null;
		__parameter _activePage = this;
		// Arguments are servlet, request, response, error page /common/error.jsp, session
		// required, an 8192-byte buffer and autoflush, so exceptions later passed to
		// handlePageException are handled with that error page.
		PageContext _jspx_page_context = JspFactory.getDefaultFactory()
			.getPageContext(this, request, response, "/common/error.jsp", true,
				8192, true);
		JspWriter out = _jspx_page_context.getOut();
		// Keeps the response writer so the catch block can tell pushed body buffers apart from it.
		JspWriter _jspx_out = out;
		// Creates a session if the request has none, matching the page context's session
		// requirement.
		request.getSession(true);
		try {
			out.print(
				"\r\n\r\n\r\n");
			// The local mirrors the scoped attribute named action and is refreshed from it at each
			// point the page reads it.
			MBeanDialogAction action = null;
			if (_jspx_th_actionTag_action == null) {
				_jspx_th_actionTag_action = new ActionTag();
			}
			_jspx_th_actionTag_action.setPageContext(_jspx_page_context);
			_jspx_th_actionTag_action.setParent(null);
			_activeTag = _jspx_th_actionTag_action;
			// The id and class tell the action tag which bean to provide; the body below reads it
			// back by that id.
			_jspx_th_actionTag_action.setId(StringUtils.valueOf("action"));
			_jspx_th_actionTag_action
				.setClass(StringUtils
					.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
			int _jspx_eval_actionTag_action = _jspx_th_actionTag_action
				.doStartTag();
			// 2 is EVAL_BODY_BUFFERED, which only BodyTag implementations may return
			if (_jspx_eval_actionTag_action == 2) {
				throw new JspTagException(
					"Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}
			// findAttribute searches page, request, session and application scopes in that order,
			// so the bean is found in whichever scope holds it.
			action = (MBeanDialogAction)_jspx_page_context.findAttribute("action");
			// A start result of 0 skips the whole nested page; otherwise the body repeats while
			// doAfterBody returns 2.
			if (_jspx_eval_actionTag_action != 0) {
				do {
					// Read again on every pass so each iteration uses the current value of the
					// attribute.
					action = (MBeanDialogAction)_jspx_page_context.findAttribute("action");
					out.print(
						"\r\n");
					if (_jspx_th_decl_0 == null) {
						_jspx_th_decl_0 = new DeclareBeanTag();
					}
					_jspx_th_decl_0.setPageContext(_jspx_page_context);
					// setParent builds the chain that getParent walks in _releaseTags, so each tag
					// must be given its enclosing tag here.
					_jspx_th_decl_0.setParent(_jspx_th_actionTag_action);
					_activeTag = _jspx_th_decl_0;
					// The declared bean is the MBean held by the action, and the class string
					// names the type it is declared as.
					_jspx_th_decl_0.setBean(action.getMBean());
					_jspx_th_decl_0
						.setClass(StringUtils
							.valueOf("weblogic.management.descriptors.webapp.ParameterMBean"));
					int _jspx_eval_decl_0 = _jspx_th_decl_0.doStartTag();
					if (_jspx_eval_decl_0 == 2) {
						throw new JspTagException(
							"Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					}
					// With a zero start result the declare tag's body, holding the whole page
					// layout, is skipped and only doEndTag runs.
					if (_jspx_eval_decl_0 != 0) {
						do {
							out.print(
								"\r\n\r\n");
							if (_jspx_th_docTag_page == null) {
								_jspx_th_docTag_page = new PageTag();
							}
							_jspx_th_docTag_page.setPageContext(_jspx_page_context);
							_jspx_th_docTag_page.setParent(_jspx_th_decl_0);
							_activeTag = _jspx_th_docTag_page;
							int _jspx_eval_pageTag_page = _jspx_th_docTag_page
								.doStartTag();
							if (_jspx_eval_pageTag_page == 2) {
								throw new JspTagException(
									"Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}
							if (_jspx_eval_pageTag_page != 0) {
								do {
									out.print(
										"\r\n  ");
									if (_jspx_th_dialogTag_paramDialog == null) {
										_jspx_th_dialogTag_paramDialog = new DialogTag();
									}
									_jspx_th_dialogTag_paramDialog
										.setPageContext(_jspx_page_context);
									_jspx_th_dialogTag_paramDialog
										.setParent(_jspx_th_docTag_page);
									_activeTag = _jspx_th_dialogTag_paramDialog;
									int _jspx_eval_dialogTag_paramDialog = _jspx_th_dialogTag_paramDialog
										.doStartTag();
									// DialogTag is the only tag here allowed to return 2 from
									// doStartTag, since it is given a BodyContent and doInitBody,
									// which are BodyTag methods.
									if (_jspx_eval_dialogTag_paramDialog != 0) {
										// buffered body: output goes to a pushed BodyContent until popped
										if (_jspx_eval_dialogTag_paramDialog == 2) {
											// Example: a start result of 2 swaps out for a new
											// BodyContent, so the nested dialog's text is buffered
											// in the tag rather than written to the response until
											// the finally block pops it.
											out = _jspx_page_context.pushBody();
											_jspx_th_dialogTag_paramDialog
												.setBodyContent((BodyContent)out);
											_jspx_th_dialogTag_paramDialog.doInitBody();
										}
										// The finally pops the buffer even on a SKIP_PAGE return
										// or an exception from the nested tags, restoring out
										// before doEndTag runs so the end tag sees its completed
										// body.
										try {
											do {
												out.print(
													"\r\n    ");
												if (_jspx_th_dialogTag_config == null) {
													_jspx_th_dialogTag_config = new DialogTag();
												}
												_jspx_th_dialogTag_config
													.setPageContext(_jspx_page_context);
												_jspx_th_dialogTag_config
													.setParent(_jspx_th_dialogTag_paramDialog);
												_activeTag = _jspx_th_dialogTag_config;
												// Named config; this inner dialog follows the same
												// buffered-body handling as its parent dialog.
												_jspx_th_dialogTag_config
													.setName(StringUtils.valueOf("config"));
												int _jspx_eval_dialogTag_config = _jspx_th_dialogTag_config
													.doStartTag();
												if (_jspx_eval_dialogTag_config != 0) {
													if (_jspx_eval_dialogTag_config == 2) {
														out = _jspx_page_context.pushBody();
														_jspx_th_dialogTag_config
															.setBodyContent((BodyContent)out);
														_jspx_th_dialogTag_config.doInitBody();
													}
													try {
														do {
															out.print(
																"\r\n      ");
															if (_jspx_th_formTag_form == null) {
																_jspx_th_formTag_form = new ThreeColumnFormTag();
															}
															_jspx_th_formTag_form
																.setPageContext(_jspx_page_context);
															_jspx_th_formTag_form
																.setParent(_jspx_th_dialogTag_config);
															_activeTag = _jspx_th_formTag_form;
															int _jspx_eval_formTag_form = _jspx_th_formTag_form
																.doStartTag();
															if (_jspx_eval_formTag_form == 2) {
																throw new JspTagException(
																	"Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
															}
															// Any start result other than 0 renders the three
															// controls; the loop below exits unless doAfterBody
															// returns 2.
															if (_jspx_eval_formTag_form != 0) {
																do {
																	out.print(
																		"\r\n        ");
																	// One ReflectingControlTag instance serves all three
																	// controls: after each use it is released, then
																	// given page context, parent and attribute name
																	// again.
																	if (_jspx_th_reflectTag_Description == null) {
																		_jspx_th_reflectTag_Description = new ReflectingControlTag();
																	}
																	_jspx_th_reflectTag_Description
																		.setPageContext(_jspx_page_context);
																	_jspx_th_reflectTag_Description
																		.setParent(_jspx_th_formTag_form);
																	_activeTag = _jspx_th_reflectTag_Description;
																	// The attribute name selects which property of the
																	// declared bean this control shows: Description
																	// here, then ParamName and ParamValue.
																	_jspx_th_reflectTag_Description
																		.setAttribute(StringUtils
																			.valueOf("Description"));
																	// The start result is passed straight to
																	// StandardTagLib.fakeEmptyBodyTag together with the
																	// tag and page context, as this control has no body
																	// text in the page.
																	StandardTagLib
																		.fakeEmptyBodyTag(
																			_jspx_page_context,
																			_jspx_th_reflectTag_Description,
																			_jspx_th_reflectTag_Description
																				.doStartTag(), true);
																	// 5 is SKIP_PAGE: stop rendering the rest of the page
																	if (_jspx_th_reflectTag_Description
																		.doEndTag() == 5) {
																		// On SKIP_PAGE the control and every ancestor up to
																		// the action tag are released before returning; the
																		// enclosing finally blocks still pop any pushed body
																		// buffers.
																		_activeTag = null;
																		_releaseTags(_jspx_th_reflectTag_Description);
																		return;
																	}
																	// _activeTag goes back to the form tag so a later
																	// failure releases from the still-open form upward.
																	_activeTag = _jspx_th_reflectTag_Description
																		.getParent();
																	_jspx_th_reflectTag_Description
																		.release();
																	out.print(
																		"\r\n        ");
																	if (_jspx_th_reflectTag_Description == null) {
																		_jspx_th_reflectTag_Description = new ReflectingControlTag();
																	}
																	_jspx_th_reflectTag_Description
																		.setPageContext(_jspx_page_context);
																	_jspx_th_reflectTag_Description
																		.setParent(_jspx_th_formTag_form);
																	_activeTag = _jspx_th_reflectTag_Description;
																	_jspx_th_reflectTag_Description
																		.setAttribute(StringUtils
																			.valueOf("ParamName"));
																	StandardTagLib
																		.fakeEmptyBodyTag(
																			_jspx_page_context,
																			_jspx_th_reflectTag_Description,
																			_jspx_th_reflectTag_Description
																				.doStartTag(), true);
																	if (_jspx_th_reflectTag_Description
																		.doEndTag() == 5) {
																		_activeTag = null;
																		_releaseTags(_jspx_th_reflectTag_Description);
																		return;
																	}
																	_activeTag = _jspx_th_reflectTag_Description
																		.getParent();
																	_jspx_th_reflectTag_Description
																		.release();
																	out.print(
																		"\r\n        ");
																	if (_jspx_th_reflectTag_Description == null) {
																		_jspx_th_reflectTag_Description = new ReflectingControlTag();
																	}
																	_jspx_th_reflectTag_Description
																		.setPageContext(_jspx_page_context);
																	_jspx_th_reflectTag_Description
																		.setParent(_jspx_th_formTag_form);
																	_activeTag = _jspx_th_reflectTag_Description;
																	_jspx_th_reflectTag_Description
																		.setAttribute(StringUtils
																			.valueOf("ParamValue"));
																	StandardTagLib
																		.fakeEmptyBodyTag(
																			_jspx_page_context,
																			_jspx_th_reflectTag_Description,
																			_jspx_th_reflectTag_Description
																				.doStartTag(), true);
																	if (_jspx_th_reflectTag_Description
																		.doEndTag() == 5) {
																		_activeTag = null;
																		_releaseTags(_jspx_th_reflectTag_Description);
																		return;
																	}
																	_activeTag = _jspx_th_reflectTag_Description
																		.getParent();
																	_jspx_th_reflectTag_Description
																		.release();
																	out.print(
																		"\r\n      ");
																	// Any doAfterBody result other than 2 ends the form
																	// body; with 2 the three controls are rendered
																	// again.
																	if (_jspx_th_formTag_form
																		.doAfterBody() != 2) {
																		break;
																	}
																} while (true);
															}
															// Reached whether or not the body ran, so doEndTag
															// is called after a zero start result as well.
															if (_jspx_th_formTag_form
																.doEndTag() == 5) {
																_activeTag = null;
																_releaseTags(_jspx_th_formTag_form);
																return;
															}
															_activeTag = _jspx_th_formTag_form
																.getParent();
															_jspx_th_formTag_form.release();
															out.print(
																"\r\n    ");
														} while (_jspx_th_dialogTag_config
															.doAfterBody() == 2);
													} finally {
														// Pops only when this tag pushed, so pushes and pops
														// stay paired per tag.
														if (_jspx_eval_dialogTag_config == 2) {
															out = _jspx_page_context.popBody();
														}
													}
												}
												if (_jspx_th_dialogTag_config
													.doEndTag() == 5) {
													_activeTag = null;
													_releaseTags(_jspx_th_dialogTag_config);
													return;
												}
												_activeTag = _jspx_th_dialogTag_config
													.getParent();
												_jspx_th_dialogTag_config.release();
												out.print(
													"\r\n  ");
											} while (_jspx_th_dialogTag_paramDialog
												.doAfterBody() == 2);
										} finally {
											if (_jspx_eval_dialogTag_paramDialog == 2) {
												out = _jspx_page_context.popBody();
											}
										}
									}
									// Example: if the outer dialog's doEndTag returns 5,
									// _releaseTags releases that dialog, the page tag, the declare
									// tag and the action tag in turn, and the request ends without
									// the remaining line breaks.
									if (_jspx_th_dialogTag_paramDialog.doEndTag() == 5) {
										_activeTag = null;
										_releaseTags(_jspx_th_dialogTag_paramDialog);
										return;
									}
									_activeTag = _jspx_th_dialogTag_paramDialog.getParent();
									_jspx_th_dialogTag_paramDialog.release();
									out.print(
										"\r\n  ");
								} while (_jspx_th_docTag_page.doAfterBody() == 2);
							}
							if (_jspx_th_docTag_page.doEndTag() == 5) {
								_activeTag = null;
								_releaseTags(_jspx_th_docTag_page);
								return;
							}
							_activeTag = _jspx_th_docTag_page.getParent();
							_jspx_th_docTag_page.release();
							out.print(
								"\r\n\r\n");
						} while (_jspx_th_decl_0.doAfterBody() == 2);
					}
					if (_jspx_th_decl_0.doEndTag() == 5) {
						_activeTag = null;
						_releaseTags(_jspx_th_decl_0);
						return;
					}
					_activeTag = _jspx_th_decl_0.getParent();
					_jspx_th_decl_0.release();
					out.print(
						"\r\n");
				} while (_jspx_th_actionTag_action.doAfterBody() == 2);
			}
			// The outermost end tag; returning 5 here skips only the final line break, since
			// nothing else follows.
			if (_jspx_th_actionTag_action.doEndTag() == 5) {
				_activeTag = null;
				_releaseTags(_jspx_th_actionTag_action);
				return;
			}
			_activeTag = _jspx_th_actionTag_action.getParent();
			_jspx_th_actionTag_action.release();
			// Read again after the action tag has ended, so the local holds whatever the tag left
			// in scope at its end.
			action = (MBeanDialogAction)_jspx_page_context.findAttribute("action");
			out.print(
				"\r\n");
		} catch (Throwable ex) {
			// Pops body buffers still on the page context's stack until out is the response writer
			// again, so error handling writes to the response and not into a discarded buffer.
			while (out != null && out != _jspx_out) {
				out = _jspx_page_context.popBody();
			}
			// Releases from the innermost open tag up through its parents; if the failure came
			// before any tag started, _activeTag is null and nothing is released.
			_releaseTags(_activeTag);
			((PageContextImpl)_jspx_page_context)
				.handlePageException(ex);
		}
	}

	/**
	 * Releases a tag and each ancestor reached through getParent, stopping after the action tag,
	 * whose parent was set to null.
	 */
	private static void _releaseTags(Tag _activeTag) {
		while (_activeTag != null) {
			Tag releasedTag = _activeTag;
			// The parent is read before release so the walk does not depend on what release leaves
			// in the tag.
			_activeTag = _activeTag.getParent();
			// A failing release is ignored so the remaining ancestors are still released.
			try {
				releasedTag.release();
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * Same check as _isStale, but with the checker supplied by the caller, so it can run without
	 * an instance of this page.
	 */
	public static boolean _staticIsStale(StaleChecker stale) {
		Object checked = null;
		long compileTime = 0L;
		if (stale
			.isResourceStale("/war/webapp/Parameter.jsp", 1077838326968L,
				"7.0.5.0", "America/Los_Angeles")) {
			return true;
		}
		return false;
	}
}
