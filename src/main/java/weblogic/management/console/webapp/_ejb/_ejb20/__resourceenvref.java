/*
 * Renders a console form for an EJB 2.0 resource environment reference. It reads an
 * MBeanDialogAction bound under "action", declares that action's MBean as a ResourceEnvRefMBean,
 * and nests a page, a dialog, a "config" dialog and a three-column form holding reflecting
 * controls for Description, ResourceEnvRefName and ResourceEnvRefType. _jspService runs each
 * custom tag through the JSP tag lifecycle in nesting order. It keeps the innermost open tag in
 * _lastTag so that an early SKIP_PAGE or a thrown error can release the still-open chain through
 * _releaseTags. _isStale and _staticIsStale ask the container's StaleChecker whether
 * /ejb/ejb20/ResourceEnvRef.jsp has changed against the recorded values.
 */
package weblogic.management.console.webapp._ejb._ejb20;

import java.io.IOException;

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

/**
 * Implements StaleIndicator so the container can ask an instance whether its source page is stale.
 */
public final class __resourceenvref extends JspBase implements StaleIndicator {

	public boolean _isStale() {
		// The servlet context is cast to StaleChecker, so a context that is not one fails here
		// with ClassCastException.
		StaleChecker checker = (StaleChecker) getServletConfig().getServletContext();
		Object arr = null;
		long lng = 0L;
		// Passes the page path with the recorded timestamp, version string and time zone, and
		// reports whatever the checker decides.
		if (checker.isResourceStale("/ejb/ejb20/ResourceEnvRef.jsp", 1077838324046L, "7.0.5.0", "America/Los_Angeles")) return true;
		return false;
	}

	public void _jspService(HttpServletRequest pageContext_request, HttpServletResponse pageContext_response) throws IOException, ServletException {
		ServletContext pageContext_servletContext = getServletConfig().getServletContext();
		Tag _lastTag = null;
		int _atBeginLine = 0, _atEndLine = 0;
		int _beginLine = 0, _endLine = 0;
		int _beginColumn = 0, _endColumn = 0;
		int _fromLine = 0;
		ActionTag action = null;
		DeclareBeanTag declareBean = null;
		DialogTag dialog = null;
		ThreeColumnFormTag threeColumnForm = null;
		DialogTag dialog1 = null;
		ReflectingControlTag reflectingControl = null;
		PageTag page = null;
		__resourceenvref pageContext_page = this;
		// Arguments are, in order: error page "/common/error.jsp", a session is needed, an
		// 8192-byte buffer, and autoflush on.
		PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, pageContext_request, pageContext_response, "/common/error.jsp", true, 8192, true);

		JspWriter out = pageContext.getOut();
		// baseOut keeps the page-level writer, so the catch block can pop pushed body contents
		// until out is back to it.
		JspWriter baseOut = out;
		// Passing true creates a session when the request has none.
		HttpSession session = pageContext_request.getSession(true);
		try
		{
			
			out.print("\r\n\r\n\r\n");

MBeanDialogAction action$aref = null;

			// Handlers start null, so each one is created once per request and reused by later
			// iterations after release.
			if (action == null) action = new ActionTag();
			action.setPageContext(pageContext);
			action.setParent(null);
			_lastTag = action;
			action.setId(StringUtils.valueOf("action"));
			action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
			int evalDoStartTag1 = action.doStartTag();
			// ActionTag is not a BodyTag, so a buffered-body result has no body content to receive
			// and is treated as an error.
			if (evalDoStartTag1 == BodyTag.EVAL_BODY_BUFFERED)
				throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not " +
						"implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

			// Read after doStartTag, which runs the tag that has id "action", and cast to
			// MBeanDialogAction; findAttribute returns null if nothing is bound under that name.
			action$aref = (MBeanDialogAction) pageContext.findAttribute("action");
			if (evalDoStartTag1 != Tag.SKIP_BODY) {
				do {

// Looked up again on each body pass; if nothing is bound, the getMBean call below throws
// NullPointerException, which the catch block hands to the page context.
MBeanDialogAction action$bref = (MBeanDialogAction) pageContext.findAttribute("action");
					out.print("\r\n");
					if (declareBean == null) declareBean = new DeclareBeanTag();
					declareBean.setPageContext(pageContext);
					declareBean.setParent(action);
					_lastTag = declareBean;
					// The declared bean is the MBean held by the action, typed below as a
					// ResourceEnvRefMBean.
					declareBean.setBean(action$bref.getMBean());
					declareBean.setClass(StringUtils.valueOf("weblogic.management.descriptors.ejb20.ResourceEnvRefMBean"));
					int evalDoStartTag2 = declareBean.doStartTag();
					if (evalDoStartTag2 == BodyTag.EVAL_BODY_BUFFERED)
						throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does " +
								"not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

					if (evalDoStartTag2 != Tag.SKIP_BODY) {
						do {
							out.print("\r\n\r\n");
							if (page == null) page = new PageTag();
							page.setPageContext(pageContext);
							page.setParent(declareBean);
							_lastTag = page;
							int evalDoStartTag3 = page.doStartTag();
							if (evalDoStartTag3 == BodyTag.EVAL_BODY_BUFFERED)
								throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not " +
										"implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

							if (evalDoStartTag3 != Tag.SKIP_BODY) {
								do {
									out.print("\r\n  ");
									if (dialog == null) dialog = new DialogTag();
									dialog.setPageContext(pageContext);
									dialog.setParent(page);
									_lastTag = dialog;
									int evalDoStartTag4 = dialog.doStartTag();
									if (evalDoStartTag4 != Tag.SKIP_BODY) {
										// DialogTag may buffer its body: pushBody redirects out
										// into a BodyContent, and setBodyContent and doInitBody
										// must run before the first body pass.
										if (evalDoStartTag4 == BodyTag.EVAL_BODY_BUFFERED) {
											out = pageContext.pushBody();
											dialog.setBodyContent((BodyContent) out);
											dialog.doInitBody();
										}
										// The finally block pops the pushed body even when the
										// body throws, so out never stays pointed at a nested
										// BodyContent.
										try {
											do {
												out.print("\r\n    ");
												if (dialog1 == null) dialog1 = new DialogTag();
												dialog1.setPageContext(pageContext);
												dialog1.setParent(dialog);
												_lastTag = dialog1;
												// The inner dialog is named "config" and its parent
												// is the outer dialog.
												dialog1.setName(StringUtils.valueOf("config"));
												int evalDoStartTag5 = dialog1.doStartTag();
												if (evalDoStartTag5 != Tag.SKIP_BODY) {
													if (evalDoStartTag5 == BodyTag.EVAL_BODY_BUFFERED) {
														out = pageContext.pushBody();
														dialog1.setBodyContent((BodyContent) out);
														dialog1.doInitBody();
													}
													try {
														do {
															out.print("\r\n      ");
															if (threeColumnForm == null) threeColumnForm = new ThreeColumnFormTag();
															threeColumnForm.setPageContext(pageContext);
															threeColumnForm.setParent(dialog1);
															_lastTag = threeColumnForm;
															int evalDoStartTag6 = threeColumnForm.doStartTag();
															if (evalDoStartTag6 == BodyTag.EVAL_BODY_BUFFERED)
																throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does " +
																		"not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

															if (evalDoStartTag6 != Tag.SKIP_BODY) {
																do {
																	out.print("\r\n        ");
																	if (reflectingControl == null) reflectingControl = new ReflectingControlTag();
																	reflectingControl.setPageContext(pageContext);
																	reflectingControl.setParent(threeColumnForm);
																	_lastTag = reflectingControl;
																	reflectingControl.setAttribute(StringUtils.valueOf("Description"));
																	// The control has no body text here; its doStartTag
																	// result goes to StandardTagLib.fakeEmptyBodyTag
																	// before doEndTag is called.
																	StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
																	// SKIP_PAGE stops the whole page: _lastTag is
																	// cleared and this tag plus every enclosing tag is
																	// released before returning.
																	if (reflectingControl.doEndTag() == Tag.SKIP_PAGE) {
																		_lastTag = null;
																		_releaseTags(reflectingControl);
																		return;
																	}

																	// After a normal end, _lastTag steps back to the
																	// parent so it again names the innermost open tag
																	// before the next sibling starts.
																	_lastTag = _lastTag.getParent();
																	// Released before reuse; because the handler is no
																	// longer null, the next block reuses the same
																	// instance with a new attribute.
																	reflectingControl.release();

																	out.print("\r\n        ");
																	if (reflectingControl == null) reflectingControl = new ReflectingControlTag();
																	reflectingControl.setPageContext(pageContext);
																	reflectingControl.setParent(threeColumnForm);
																	_lastTag = reflectingControl;
																	reflectingControl.setAttribute(StringUtils.valueOf("ResourceEnvRefName"));
																	StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
																	if (reflectingControl.doEndTag() == Tag.SKIP_PAGE) {
																		_lastTag = null;
																		_releaseTags(reflectingControl);
																		return;
																	}

																	_lastTag = _lastTag.getParent();
																	reflectingControl.release();

																	out.print("\r\n        ");
																	if (reflectingControl == null) reflectingControl = new ReflectingControlTag();
																	reflectingControl.setPageContext(pageContext);
																	reflectingControl.setParent(threeColumnForm);
																	_lastTag = reflectingControl;
																	reflectingControl.setAttribute(StringUtils.valueOf("ResourceEnvRefType"));
																	StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
																	if (reflectingControl.doEndTag() == Tag.SKIP_PAGE) {
																		_lastTag = null;
																		_releaseTags(reflectingControl);
																		return;
																	}

																	_lastTag = _lastTag.getParent();
																	reflectingControl.release();

																	out.print("\r\n      ");
																} while (threeColumnForm.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
															}
															// doEndTag runs whether or not the body was
															// evaluated, since SKIP_BODY only skips the do-while
															// loop.
															if (threeColumnForm.doEndTag() == Tag.SKIP_PAGE) {
																_lastTag = null;
																_releaseTags(threeColumnForm);
																return;
															}

															_lastTag = _lastTag.getParent();
															threeColumnForm.release();

															out.print("\r\n    ");
														} while (dialog1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
													} finally {
														// Pops only when this tag's start pushed a body,
														// keeping pushes and pops paired.
														if (evalDoStartTag5 == BodyTag.EVAL_BODY_BUFFERED) out = pageContext.popBody();
													}
												}
												// The "config" dialog ends only after its body loop
												// and the pop above have restored out.
												if (dialog1.doEndTag() == Tag.SKIP_PAGE) {
													_lastTag = null;
													_releaseTags(dialog1);
													return;
												}

												_lastTag = _lastTag.getParent();
												dialog1.release();

												out.print("\r\n  ");
											} while (dialog.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
										} finally {
											// Restores the outer writer when the outer dialog
											// buffered its body.
											if (evalDoStartTag4 == BodyTag.EVAL_BODY_BUFFERED) out = pageContext.popBody();
										}
									}
									if (dialog.doEndTag() == Tag.SKIP_PAGE) {
										_lastTag = null;
										_releaseTags(dialog);
										return;
									}

									_lastTag = _lastTag.getParent();
									dialog.release();

									out.print("\r\n");
								} while (page.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
							}
							// A SKIP_PAGE from the page tag releases it together with the bean
							// declaration and action that enclose it.
							if (page.doEndTag() == Tag.SKIP_PAGE) {
								_lastTag = null;
								_releaseTags(page);
								return;
							}

							_lastTag = _lastTag.getParent();
							page.release();

							out.print("\r\n\r\n");
						} while (declareBean.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
					}
					if (declareBean.doEndTag() == Tag.SKIP_PAGE) {
						_lastTag = null;
						_releaseTags(declareBean);
						return;
					}

					_lastTag = _lastTag.getParent();
					declareBean.release();

					out.print("\r\n");
				} while (action.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
			}
			// The action tag ends last, so a SKIP_PAGE here has only that one open tag to release.
			if (action.doEndTag() == Tag.SKIP_PAGE) {
				_lastTag = null;
				_releaseTags(action);
				return;
			}

			// The action's parent is null, so after this step _lastTag is null and no tag remains
			// open.
			_lastTag = _lastTag.getParent();
			action.release();

			MBeanDialogAction action$bref = null;

			action$bref = (MBeanDialogAction) pageContext.findAttribute("action");
			out.print("\r\n");
		}
		catch (Throwable t)
		{
			while (out != null && out != baseOut) out = pageContext.popBody();
			// Any writers pushed by buffering dialogs are popped first. The open tag chain is then
			// released from _lastTag upward, and the throwable is passed to the page context's
			// handlePageException.
			_releaseTags(_lastTag);
			((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(t);
		}
	}

	/**
	 * Walks from the given tag up through getParent and releases each one; a null start does
	 * nothing. The parent is read before release, so the walk does not depend on what release
	 * leaves in the handler. An exception from release is swallowed so every ancestor is still
	 * released.
	 */
	private static void _releaseTags(Tag _lastTag) {
		while (_lastTag != null) {
			Tag releasedTag = _lastTag;
			_lastTag = _lastTag.getParent();
			try { releasedTag.release(); } catch (Exception ee) {
				// it is ok to swallow exceptions in this method.
			}
		}
	}

	/**
	 * Runs the same check as _isStale but takes the checker as an argument, so a caller can test
	 * staleness without an instance or servlet context.
	 */
	public static boolean _staticIsStale(StaleChecker checker)
	{
		Object arr = null;
		long lng = 0L;
		if (checker.isResourceStale("/ejb/ejb20/ResourceEnvRef.jsp", 1077838324046L, "7.0.5.0", "America/Los_Angeles")) return true;
		return false;
	}

}
