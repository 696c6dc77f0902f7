/*
 * Renders the SNMP trap destination dialog as a servlet page by driving a fixed nest of console
 * tag handlers: an action tag exposes an MBeanDialogAction as the "action" attribute, a
 * declareBean tag binds that action's MBean, and page, dialog, a nested "general" dialog and a
 * three-column form wrap four reflecting controls for Name, Community, Host and Port. Each handler
 * gets the shared PageContext and its parent, runs its start, body and end calls, and is released
 * before the page goes on. The local _activeTag always points at the innermost open handler, so a
 * failure can release exactly the open chain. _isStale and _staticIsStale let the container decide
 * whether the page must be rebuilt.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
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
 *
 * Compiled JSP "/domain/SNMPTrapDestination.jsp".
 *
 */
public final class __snmptrapdestination extends JspBase implements StaleIndicator {

	/**
	 * Method _isStale() returns true if the JSP is stale.
	 */
	public boolean _isStale() {
		// The servlet context is cast to StaleChecker, so this only works in a container whose
		// context implements that interface; otherwise a ClassCastException is thrown.
		StaleChecker staleChecker = (StaleChecker) getServletConfig().getServletContext();

		// Staleness is decided entirely by the checker from the page path and the fixed timestamp,
		// version and time zone recorded here; _staticIsStale repeats the same test.
		if (staleChecker.isResourceStale("/domain/SNMPTrapDestination.jsp", 1077838321640L, "7.0.5.0","America/Los_Angeles")) return true;

		return false ;

	}

	// Releases the given tag and all of its ancestors, ignoring failures.
	private static void _releaseTags(Tag t) {
		// Walks outward from the innermost tag through getParent, so a null argument does nothing
		// and a top-level tag ends the loop when its parent is null.
		while (t != null) {
			// The parent is read before release() because release may clear the handler's state,
			// including its parent link.
			Tag current = t;
			t = t.getParent();
			try {
				// A failing release is swallowed so the remaining ancestors are still released.
				current.release();
			} catch (Exception e) { }
		}
	}

	/**
	 * _jspService(request, response) renders the page.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		getServletConfig().getServletContext();
		// innermost open tag; released with its ancestors if the page fails
		Tag _activeTag = null;
		ActionTag actionTag = null;
		DeclareBeanTag declareBeanTag = null;
		PageTag pageTag = null;
		DialogTag dialogTag = null;
		DialogTag generalDialogTag = null;
		ThreeColumnFormTag threeColumnFormTag = null;
		ReflectingControlTag reflectingControlTag = null;
		JspFactory _jspxFactory = JspFactory.getDefaultFactory();

		// Failures in this page go to "/common/error.jsp"; the page uses a session and an
		// 8192-byte auto-flushing buffer.
		PageContext pageContext = _jspxFactory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
		JspWriter out = pageContext.getOut();
		// The original writer is kept so the catch block can pop every body buffer pushed by
		// nested tags and get back to it.
		JspWriter _origOut = out;
		// Creates a session when none exists, before any output is written.
		request.getSession(true);
		try {

			out.print("\r\n\r\n\r\n");
			// Generating action tag

			if (actionTag == null) {
				actionTag = new ActionTag();
			}

			actionTag.setPageContext(pageContext);
			// The action tag is the outermost handler, so it has no parent.
			actionTag.setParent(null);
			_activeTag = actionTag;

			actionTag.setId(StringUtils.valueOf("action"));
			// The action tag is told which class to instantiate; the instance is then looked up by
			// its id "action".
			actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
			int evalDoStartAction = actionTag.doStartTag();

			// These handlers are plain Tags, so a buffered-body result cannot be honoured and is
			// turned into a JspTagException, which the catch block routes to the error page.
			if (evalDoStartAction == BodyTag.EVAL_BODY_BUFFERED) {
				throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}

			// The attribute is looked up through every scope by findAttribute, after doStartTag
			// has had the chance to set it.
			MBeanDialogAction action = (MBeanDialogAction) pageContext.findAttribute("action");
			if (!(evalDoStartAction == Tag.SKIP_BODY)) {
				do {

					// Looked up again on each pass so a repeated body sees the attribute's current
					// value.
					action = (MBeanDialogAction) pageContext.findAttribute("action");
					out.print("\r\n ");
					// Generating declareBean tag
					if (declareBeanTag == null) {
						declareBeanTag = new DeclareBeanTag();
					}

					declareBeanTag.setPageContext(pageContext);
					declareBeanTag.setParent(actionTag);
					_activeTag = declareBeanTag;

					// The bean comes from the action; if no "action" attribute was found, action
					// is null and the resulting exception reaches the catch block.
					declareBeanTag.setBean(action.getMBean());
					declareBeanTag.setClass(StringUtils.valueOf("weblogic.management.configuration.SNMPTrapDestinationMBean"));
					int evalDoStartDeclareBean = declareBeanTag.doStartTag();

					if (evalDoStartDeclareBean == BodyTag.EVAL_BODY_BUFFERED) {
						throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					}

					if (!(evalDoStartDeclareBean == Tag.SKIP_BODY)) {
						do {

							out.print("\r\n  ");
							// Generating page tag

							if (pageTag == null) {
								pageTag = new PageTag();
							}

							pageTag.setPageContext(pageContext);
							// Each handler is given its enclosing handler as parent so it can find
							// its ancestors and so _releaseTags can walk the chain.
							pageTag.setParent(declareBeanTag);
							_activeTag = pageTag;

							int evalDoStartPage = pageTag.doStartTag();

							if (evalDoStartPage == BodyTag.EVAL_BODY_BUFFERED) {
								throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}

							if (!(evalDoStartPage == Tag.SKIP_BODY)) {
								do {

									out.print("  \r\n    ");
									// Generating dialog tag

									if (dialogTag == null) {
										dialogTag = new DialogTag();
									}

									dialogTag.setPageContext(pageContext);
									dialogTag.setParent(pageTag);
									_activeTag = dialogTag;

									int evalDoStartDialog = dialogTag.doStartTag();

									if (evalDoStartDialog != Tag.SKIP_BODY) {
										// A buffered body gets a fresh BodyContent from pushBody;
										// out is switched to it so the body text is captured by
										// the tag instead of written directly.
										if (evalDoStartDialog == BodyTag.EVAL_BODY_BUFFERED) {
											//Push new buffer
											out = pageContext.pushBody();
											//Tell tag about out
											dialogTag.setBodyContent((BodyContent) out);
											dialogTag.doInitBody();
										}
										// The finally block pops the buffer even if the body
										// throws, keeping out in step with the page context's
										// writer stack.
										try {
											do {

												out.print("\r\n      ");
												// Generating dialog tag

												if (generalDialogTag == null) {
													// A second DialogTag instance is needed because this
													// dialog is nested inside dialogTag; reusing that
													// instance would make it its own parent and
													// overwrite its state while it is still open.
													generalDialogTag = new DialogTag();
												}

												generalDialogTag.setPageContext(pageContext);
												generalDialogTag.setParent(dialogTag);
												_activeTag = generalDialogTag;

												// Names the inner dialog "general"; the outer dialog
												// is left unnamed.
												generalDialogTag.setName(StringUtils.valueOf("general"));
												int evalDoStartGeneralDialog = generalDialogTag.doStartTag();

												if (evalDoStartGeneralDialog != Tag.SKIP_BODY) {
													if (evalDoStartGeneralDialog == BodyTag.EVAL_BODY_BUFFERED) {
														//Push new buffer
														out = pageContext.pushBody();
														//Tell tag about out
														generalDialogTag.setBodyContent((BodyContent) out);
														generalDialogTag.doInitBody();
													}
													try {
														do {

															out.print("\r\n        ");
															// Generating threeColumnForm tag

															if (threeColumnFormTag == null) {
																// The three-column form is a plain Tag, so its body
																// output goes to whatever writer is current, which
																// may be a dialog's buffer.
																threeColumnFormTag = new ThreeColumnFormTag();
															}

															threeColumnFormTag.setPageContext(pageContext);
															threeColumnFormTag.setParent(generalDialogTag);
															_activeTag = threeColumnFormTag;

															int evalDoStartThreeColumnForm = threeColumnFormTag.doStartTag();

															if (evalDoStartThreeColumnForm == BodyTag.EVAL_BODY_BUFFERED) {
																throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
															}

															if (!(evalDoStartThreeColumnForm == Tag.SKIP_BODY)) {
																do {

																	out.print("\r\n          ");
																	// Generating reflectingControl tag

																	if (reflectingControlTag == null) {
																		reflectingControlTag = new ReflectingControlTag();
																	}

																	reflectingControlTag.setPageContext(pageContext);
																	reflectingControlTag.setParent(threeColumnFormTag);
																	_activeTag = reflectingControlTag;

																	// Each reflecting control is tied to one MBean
																	// attribute by name; the same handler instance is
																	// reused for all four attributes, which is why it is
																	// released after each use.
																	reflectingControlTag.setAttribute(StringUtils.valueOf("Name"));
																	int evalDoStartName = reflectingControlTag.doStartTag();

																	// The control has no body in the page, so its start
																	// result is handed to
																	// StandardTagLib.fakeEmptyBodyTag instead of a body
																	// loop.
																	StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControlTag, evalDoStartName, true);

																	// SKIP_PAGE ends the page: _activeTag is cleared
																	// first so the catch block cannot release the chain
																	// a second time, then the open chain is released and
																	// nothing more is written.
																	if (reflectingControlTag.doEndTag() == Tag.SKIP_PAGE) {
																		_activeTag = null;
																		_releaseTags(reflectingControlTag);
																		return;
																	}
																	// After a normal end the innermost open handler is
																	// the parent again, here the three-column form.
																	_activeTag = reflectingControlTag.getParent();
																	reflectingControlTag.release();
																	out.print(" \r\n          ");
																	// Generating reflectingControl tag

																	if (reflectingControlTag == null) {
																		reflectingControlTag = new ReflectingControlTag();
																	}

																	reflectingControlTag.setPageContext(pageContext);
																	reflectingControlTag.setParent(threeColumnFormTag);
																	_activeTag = reflectingControlTag;

																	reflectingControlTag.setAttribute(StringUtils.valueOf("Community"));
																	int evalDoStartCommunity = reflectingControlTag.doStartTag();

																	StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControlTag, evalDoStartCommunity, true);

																	if (reflectingControlTag.doEndTag() == Tag.SKIP_PAGE) {
																		_activeTag = null;
																		_releaseTags(reflectingControlTag);
																		return;
																	}
																	_activeTag = reflectingControlTag.getParent();
																	reflectingControlTag.release();
																	out.print(" \r\n          ");
																	// Generating reflectingControl tag

																	if (reflectingControlTag == null) {
																		reflectingControlTag = new ReflectingControlTag();
																	}

																	reflectingControlTag.setPageContext(pageContext);
																	reflectingControlTag.setParent(threeColumnFormTag);
																	_activeTag = reflectingControlTag;

																	// Third control, bound to the Host attribute.
																	reflectingControlTag.setAttribute(StringUtils.valueOf("Host"));
																	int evalDoStartHost = reflectingControlTag.doStartTag();

																	StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControlTag, evalDoStartHost, true);

																	if (reflectingControlTag.doEndTag() == Tag.SKIP_PAGE) {
																		_activeTag = null;
																		_releaseTags(reflectingControlTag);
																		return;
																	}
																	_activeTag = reflectingControlTag.getParent();
																	reflectingControlTag.release();
																	out.print("\r\n          ");
																	// Generating reflectingControl tag

																	if (reflectingControlTag == null) {
																		reflectingControlTag = new ReflectingControlTag();
																	}

																	reflectingControlTag.setPageContext(pageContext);
																	reflectingControlTag.setParent(threeColumnFormTag);
																	_activeTag = reflectingControlTag;

																	// Last control, bound to the Port attribute; after
																	// it the form's body ends.
																	reflectingControlTag.setAttribute(StringUtils.valueOf("Port"));
																	int evalDoStartPort = reflectingControlTag.doStartTag();

																	StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControlTag, evalDoStartPort, true);

																	if (reflectingControlTag.doEndTag() == Tag.SKIP_PAGE) {
																		_activeTag = null;
																		_releaseTags(reflectingControlTag);
																		return;
																	}
																	_activeTag = reflectingControlTag.getParent();
																	reflectingControlTag.release();
																	out.print("\r\n        ");

																} while (threeColumnFormTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
															}

															// The form's end tag is reached whether or not its
															// body ran, since SKIP_BODY only skips the loop.
															if (threeColumnFormTag.doEndTag() == Tag.SKIP_PAGE) {
																_activeTag = null;
																_releaseTags(threeColumnFormTag);
																return;
															}
															_activeTag = threeColumnFormTag.getParent();
															threeColumnFormTag.release();
															out.print("\r\n      ");

														} while (generalDialogTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
													} finally {
														// Only a buffered start pushed a body, so only then
														// is it popped; for example, an EVAL_BODY_INCLUDE
														// start leaves out unchanged.
														if (evalDoStartGeneralDialog == BodyTag.EVAL_BODY_BUFFERED) {
															//Pop current buffer
															out = pageContext.popBody();
														}
													}
												}

												if (generalDialogTag.doEndTag() == Tag.SKIP_PAGE) {
													_activeTag = null;
													_releaseTags(generalDialogTag);
													return;
												}
												_activeTag = generalDialogTag.getParent();
												generalDialogTag.release();
												out.print("\r\n    ");

											} while (dialogTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
										} finally {
											if (evalDoStartDialog == BodyTag.EVAL_BODY_BUFFERED) {
												//Pop current buffer
												out = pageContext.popBody();
											}
										}
									}

									// The outer dialog closes only after the "general" dialog has
									// ended and been released.
									if (dialogTag.doEndTag() == Tag.SKIP_PAGE) {
										_activeTag = null;
										_releaseTags(dialogTag);
										return;
									}
									_activeTag = dialogTag.getParent();
									dialogTag.release();
									out.print("\r\n  ");

								} while (pageTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
							}

							if (pageTag.doEndTag() == Tag.SKIP_PAGE) {
								_activeTag = null;
								_releaseTags(pageTag);
								return;
							}
							_activeTag = pageTag.getParent();
							pageTag.release();
							out.print("\r\n ");

						} while (declareBeanTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
					}

					// The declareBean handler closes after the page tag, restoring the action tag
					// as the innermost open handler.
					if (declareBeanTag.doEndTag() == Tag.SKIP_PAGE) {
						_activeTag = null;
						_releaseTags(declareBeanTag);
						return;
					}
					_activeTag = declareBeanTag.getParent();
					declareBeanTag.release();
					out.print("\r\n");

				} while (actionTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
			}

			// Closing the action tag is the last tag step; a SKIP_PAGE here still releases the
			// handler before returning.
			if (actionTag.doEndTag() == Tag.SKIP_PAGE) {
				_activeTag = null;
				_releaseTags(actionTag);
				return;
			}
			_activeTag = actionTag.getParent();
			actionTag.release();
			action = (MBeanDialogAction) pageContext.findAttribute("action");
			out.print("\r\n");

		} catch (Throwable e) {
			// Pops every buffer still pushed by an unfinished buffered body, so the error handling
			// writes to the page's real writer rather than a discarded BodyContent.
			while (out != null && out != _origOut) {
				out = pageContext.popBody();
			}
			// Releases the innermost open handler and all its ancestors; when no tag is open,
			// _activeTag is null and nothing happens.
			_releaseTags(_activeTag);
			((PageContextImpl) pageContext).handlePageException(e);
		}
	}
	/**
	 * Same check as _isStale but with the checker passed in, so it can be called without a servlet
	 * instance or configuration.
	 */
	public static boolean _staticIsStale(StaleChecker staleChecker) {

		if (staleChecker.isResourceStale("/domain/SNMPTrapDestination.jsp", 1077838321640L, "7.0.5.0","America/Los_Angeles")) return true;

		return false ;

	}


}
