/*
 * Renders a console page for editing settings of the MBean held by an "action" object, by running
 * a fixed tree of custom tags. The service method builds a page context with a session and an
 * error page, then nests an action tag, a declare-bean tag, a page tag, two dialog tags (the inner
 * one named config), a three-column form and two reflecting controls for the
 * CreateDefaultDBMSTables and ValidateDbSchemaWith attributes. Each tag goes through set context
 * and parent, doStartTag, a body loop, doEndTag and release, and a SKIP_PAGE end stops the page
 * early. topTag tracks the innermost open tag, so a thrown error can unwind pushed bodies and
 * release the open chain. Two stale checks report whether the page source is out of date.
 */
package weblogic.management.console.webapp._ejb._cmp11;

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
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.utils.StringUtils;

/**
 * Carries the stale check required by StaleIndicator through _isStale, while _jspService does the
 * rendering.
 */
public final class __weblogicrdbmsjar extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
	public boolean _isStale() {
		// The cast needs the servlet context to implement StaleChecker, otherwise a
		// ClassCastException is thrown here.
		weblogic.servlet.jsp.StaleChecker sci = 
			(weblogic.servlet.jsp.StaleChecker) this.getServletConfig().getServletContext();
		java.util.Locale sci_locale = null;
		long sci_date = 0;

		// Only one resource is checked, so the result is exactly the checker's answer for this
		// page path against the recorded stamp and version string.
		if (sci.isResourceStale("/ejb/cmp11/WeblogicRDBMSJar.jsp", 1077838323687L
				, "7.0.5.0", "America/Los_Angeles"))
			return true;


		return false;
	}

	/**
	 * Output written before a body is pushed goes straight to the page writer, and any Throwable
	 * from any tag is caught at the end and handed to the page context.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		PageContext pageContext = null;
		javax.servlet.ServletContext application = this.getServletConfig().getServletContext();
		Object page = (Object) this;
		JspWriter out = null;
		Object exception = null;
		Tag topTag = null;
		// Output buffer size for the page writer, passed to getPageContext below along with
		// autoFlush true.
		int bufferSize = 8192;
		int __begincount = 0;
		weblogic.management.console.tags.deprecated.ActionTag action_0 = null;
		weblogic.management.console.tags.deprecated.DeclareBeanTag declareBean_1 = null;
		weblogic.management.console.tags.form.DialogTag dialog_2 = null;
		weblogic.management.console.tags.form.ThreeColumnFormTag threeColumnForm_3 = null;
		weblogic.management.console.tags.form.DialogTag dialog_4 = null;
		weblogic.management.console.tags.form.ReflectingControlTag reflectingControl_5 = null;
		weblogic.management.console.tags.deprecated.PageTag page_6 = null;

		// The error page given here is where handlePageException sends failures, and the true
		// needsSession flag ties the page to a session.
		pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, bufferSize, true);
		out = pageContext.getOut();
		JspWriter __originJspOut = out;
		// Creates a session if the request has none, so tags that read session state find one.
		request.getSession(true);

		try {
			out.print("\r\n\r\n\r\n");
			// Every tag local starts null, so each instance is created once per request and then
			// reused on every pass of its enclosing loop.
			if (action_0 == null) {
				action_0 = new weblogic.management.console.tags.deprecated.ActionTag();
			}
			action_0.setPageContext(pageContext);
			action_0.setParent(null);
			topTag = action_0;
			action_0.setId(StringUtils.valueOf("action"));
			action_0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
			__begincount = action_0.doStartTag();
			// No body is pushed for this tag, so a request for a buffered body is rejected with a
			// JspTagException, which the catch block sends to the error page.
			if (__begincount == BodyTag.EVAL_BODY_BUFFERED) {
				throw new JspTagException("Since tag class " + 
					"weblogic.management.console.tags.deprecated.ActionTag" + 
					" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}

			MBeanDialogAction action = (MBeanDialogAction) pageContext.findAttribute("action");

			// The body runs once, then repeats while doAfterBody returns 2, the value of
			// IterationTag.EVAL_BODY_AGAIN.
			if (__begincount != Tag.SKIP_BODY) {
				do {
					// Read again on each pass, since the action tag may have replaced the
					// attribute between iterations.
					action = (MBeanDialogAction) pageContext.findAttribute("action");

					out.print("\r\n");
					if (declareBean_1 == null) {
						declareBean_1 = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
					}
					declareBean_1.setPageContext(pageContext);
					declareBean_1.setParent(action_0);
					topTag = declareBean_1;
					// If no "action" attribute is found, action is null and this call throws a
					// NullPointerException, which ends up on the error page.
					declareBean_1.setBean(action.getMBean());
					declareBean_1.setClass(StringUtils.valueOf("weblogic.management.descriptors.cmp11.WeblogicRDBMSJarMBean"));
					__begincount = declareBean_1.doStartTag();
					if (__begincount == BodyTag.EVAL_BODY_BUFFERED) {
						throw new JspTagException("Since tag class " + 
							"weblogic.management.console.tags.deprecated.DeclareBeanTag" + 
							" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					}

					if (__begincount != Tag.SKIP_BODY) {
						do {
							out.print("\r\n\r\n");
							if (page_6 == null) {
								page_6 = new weblogic.management.console.tags.deprecated.PageTag();
							}
							page_6.setPageContext(pageContext);
							page_6.setParent(declareBean_1);
							topTag = page_6;
							__begincount = page_6.doStartTag();
							if (__begincount == BodyTag.EVAL_BODY_BUFFERED) {
								throw new JspTagException("Since tag class " + 
									"weblogic.management.console.tags.deprecated.PageTag" + 
									" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}

							if (__begincount != Tag.SKIP_BODY) {
								do {
									out.print("\r\n  ");
									if (dialog_2 == null) {
										dialog_2 = new weblogic.management.console.tags.form.DialogTag();
									}
									dialog_2.setPageContext(pageContext);
									dialog_2.setParent(page_6);
									topTag = dialog_2;
									// kept apart: the buffered body must be popped once the loop ends
									int __dialogBegin_2 = dialog_2.doStartTag();
									if (__dialogBegin_2 != Tag.SKIP_BODY) {
										if (__dialogBegin_2 == BodyTag.EVAL_BODY_BUFFERED) {
											// From here, all nested output goes into the
											// BodyContent, which the dialog gets before
											// doInitBody. It is not written to the enclosing
											// writer until popBody.
											out = pageContext.pushBody();
											dialog_2.setBodyContent((BodyContent) out);
											dialog_2.doInitBody();
										}
										try {
											do {
												out.print("\r\n    ");
												if (dialog_4 == null) {
													dialog_4 = new weblogic.management.console.tags.form.DialogTag();
												}
												dialog_4.setPageContext(pageContext);
												dialog_4.setParent(dialog_2);
												topTag = dialog_4;
												dialog_4.setName(StringUtils.valueOf("config"));
												int __dialogBegin_4 = dialog_4.doStartTag();
												if (__dialogBegin_4 != Tag.SKIP_BODY) {
													if (__dialogBegin_4 == BodyTag.EVAL_BODY_BUFFERED) {
														out = pageContext.pushBody();
														dialog_4.setBodyContent((BodyContent) out);
														dialog_4.doInitBody();
													}
													try {
														do {
															out.print("\r\n      ");
															if (threeColumnForm_3 == null) {
																threeColumnForm_3 = new weblogic.management.console.tags.form.ThreeColumnFormTag();
															}
															threeColumnForm_3.setPageContext(pageContext);
															threeColumnForm_3.setParent(dialog_4);
															topTag = threeColumnForm_3;
															__begincount = threeColumnForm_3.doStartTag();
															if (__begincount == BodyTag.EVAL_BODY_BUFFERED) {
																throw new JspTagException("Since tag class " + 
																	"weblogic.management.console.tags.form.ThreeColumnFormTag" + 
																	" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
															}

															if (__begincount != Tag.SKIP_BODY) {
																do {
																	out.print("\r\n        ");
																	if (reflectingControl_5 == null) {
																		reflectingControl_5 = new weblogic.management.console.tags.form.ReflectingControlTag();
																	}
																	reflectingControl_5.setPageContext(pageContext);
																	reflectingControl_5.setParent(threeColumnForm_3);
																	topTag = reflectingControl_5;
																	reflectingControl_5.setAttribute(StringUtils.valueOf("CreateDefaultDBMSTables"));
																	// The reflecting control is treated as an empty-body
																	// tag, so its start result is handled here and not
																	// through a body loop.
																	weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl_5, reflectingControl_5.doStartTag(), true);
																	// SKIP_PAGE drops the rest of the page: the control
																	// and every ancestor up to the action tag are
																	// released, then the method returns.
																	if (reflectingControl_5.doEndTag() == Tag.SKIP_PAGE) {
																		topTag = null;
																		_releaseTags(reflectingControl_5);
																		return;
																	}
																	// topTag moves to the parent before release, so a
																	// later error never releases a tag that has already
																	// finished.
																	topTag = reflectingControl_5.getParent();
																	reflectingControl_5.release();
																	out.print("\r\n        ");
																	if (reflectingControl_5 == null) {
																		reflectingControl_5 = new weblogic.management.console.tags.form.ReflectingControlTag();
																	}
																	// The same instance is reused after release, so
																	// context, parent and the attribute name must all be
																	// set again for the second control.
																	reflectingControl_5.setPageContext(pageContext);
																	reflectingControl_5.setParent(threeColumnForm_3);
																	topTag = reflectingControl_5;
																	reflectingControl_5.setAttribute(StringUtils.valueOf("ValidateDbSchemaWith"));
																	weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl_5, reflectingControl_5.doStartTag(), true);
																	if (reflectingControl_5.doEndTag() == Tag.SKIP_PAGE) {
																		topTag = null;
																		_releaseTags(reflectingControl_5);
																		return;
																	}
																	topTag = reflectingControl_5.getParent();
																	reflectingControl_5.release();
																	out.print("\r\n      ");
																} while (threeColumnForm_3.doAfterBody() == 2);
															}
															// Each pass of the dialog body closes the form, so a
															// repeated body opens a fresh form on the same
															// reused instance.
															if (threeColumnForm_3.doEndTag() == Tag.SKIP_PAGE) {
																topTag = null;
																_releaseTags(threeColumnForm_3);
																return;
															}
															topTag = threeColumnForm_3.getParent();
															threeColumnForm_3.release();
															out.print("\r\n    ");
														} while (dialog_4.doAfterBody() == 2);
													} finally {
														// Pops only when this dialog pushed a body, so out
														// goes back to the enclosing writer even if nested
														// code threw.
														if (__dialogBegin_4 == BodyTag.EVAL_BODY_BUFFERED) {
															out = pageContext.popBody();
														}
													}
												}
												if (dialog_4.doEndTag() == Tag.SKIP_PAGE) {
													topTag = null;
													_releaseTags(dialog_4);
													return;
												}
												topTag = dialog_4.getParent();
												dialog_4.release();
												out.print("\r\n  ");
											} while (dialog_2.doAfterBody() == 2);
										} finally {
											if (__dialogBegin_2 == BodyTag.EVAL_BODY_BUFFERED) {
												out = pageContext.popBody();
											}
										}
									}
									// doEndTag runs after the pop, so anything the dialog writes
									// at its end goes to the enclosing writer.
									if (dialog_2.doEndTag() == Tag.SKIP_PAGE) {
										topTag = null;
										_releaseTags(dialog_2);
										return;
									}
									topTag = dialog_2.getParent();
									dialog_2.release();
									out.print("\r\n");
								} while (page_6.doAfterBody() == 2);
							}
							// The same pattern holds at every level: check for SKIP_PAGE, move
							// topTag up, release, then print the text that follows the closing
							// tag.
							if (page_6.doEndTag() == Tag.SKIP_PAGE) {
								topTag = null;
								_releaseTags(page_6);
								return;
							}
							topTag = page_6.getParent();
							page_6.release();
							out.print("\r\n\r\n");
						} while (declareBean_1.doAfterBody() == 2);
					}
					if (declareBean_1.doEndTag() == Tag.SKIP_PAGE) {
						topTag = null;
						_releaseTags(declareBean_1);
						return;
					}
					topTag = declareBean_1.getParent();
					declareBean_1.release();
					out.print("\r\n");
				} while (action_0.doAfterBody() == 2);
			}
			if (action_0.doEndTag() == Tag.SKIP_PAGE) {
				topTag = null;
				_releaseTags(action_0);
				return;
			}
			topTag = action_0.getParent();
			action_0.release();
			action = (MBeanDialogAction) pageContext.findAttribute("action");

			out.print("\r\n");
		} catch (Throwable __exception) {
			// The finally blocks may already have popped, so this loop pops only the bodies still
			// open until out is the page's own writer again.
			while (out != null && out != __originJspOut) {
				out = pageContext.popBody();
			}
			// Releases the innermost open tag and each ancestor, then the page context sends the
			// error to the error page.
			_releaseTags(topTag);
			((PageContextImpl) pageContext).handlePageException(__exception);
		}
	}

	/**
	 * Releases innermostTag and then each ancestor, following getParent to the top. A null argument
	 * does nothing.
	 */
	private static void _releaseTags(Tag innermostTag) {
		Tag tag = innermostTag;
		while (tag != null) {
			Tag releasedTag = tag;
			// The parent is read before release, because release may clear the parent link and cut
			// the walk short.
			tag = tag.getParent();
			// A failure while releasing one tag is swallowed, so every ancestor above it is still
			// released.
			try { releasedTag.release(); } catch (Exception ex) { } // guard against the worst
		}
	}
	/**
	 * Static form of _isStale that takes the checker directly, so staleness can be tested without
	 * an instance. It checks the same path, stamp and version, so both forms give the same answer.
	 */
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
		java.util.Locale sci_locale = null;
		long sci_date = 0;

		if (sci.isResourceStale("/ejb/cmp11/WeblogicRDBMSJar.jsp", 1077838323687L
				, "7.0.5.0", "America/Los_Angeles"))
			return true;


		return false;
	}
}
