/*
 * Renders the console dialog for a CMP 2.0 field-group descriptor bean by driving a fixed nesting
 * of custom tags. An action tag publishes an MBeanDialogAction under the page attribute "action".
 * A bean declaration wraps that action's MBean, and inside it sit a page tag, an outer dialog, an
 * inner dialog named "config", and a three-column form with controls for GroupName, CMPFields and
 * CMRFields. _jspService runs the tag protocol at every level and keeps the innermost open tag in
 * _currentTag, so a failure can unwind through _releaseTags. Both staleness methods ask a
 * StaleChecker about the page resource.
 */
package weblogic.management.console.webapp._ejb._cmp20;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.IterationTag;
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
 * Implements StaleIndicator so the container can ask an instance, through _isStale, whether its
 * page resource has changed.
 */
public final class __fieldgroup extends JspBase implements StaleIndicator {


	/**
	 * Returns true only when the checker reports /ejb/cmp20/FieldGroup.jsp stale against the
	 * recorded timestamp, version and time-zone strings; the same test as _staticIsStale, reached
	 * through this instance's config.
	 */
	public boolean _isStale() {
		
        // The cast throws ClassCastException if the servlet context does not implement
        // StaleChecker.
        StaleChecker sc = (StaleChecker)getServletConfig().getServletContext();

		Object stale = null;
		long since = 0L;

        if (sc.isResourceStale("/ejb/cmp20/FieldGroup.jsp", 1077838323703L, "7.0.5.0", "America/Los_Angeles")) return true;

		return false;
	}
	
	

	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException
	{
		getServletConfig().getServletContext();
		
		// Declare and initialize JSP implicit objects.
		Tag _currentTag = null;
		int _tagDepth_0 = 0;
		int _tagDepth_1 = 0;
		int _tagDepth_2 = 0;
		int _tagDepth_3 = 0;
		int _tagDepth_4 = 0;
		int _tagDepth_5 = 0;
		int _tagDepth_6 = 0;

		ActionTag action = null;
		DeclareBeanTag declareBean = null;
		DialogTag dialog = null;
		ThreeColumnFormTag threeColumnForm = null;
		DialogTag dialog1 = null;
		ReflectingControlTag reflectingControl = null;
		PageTag page1 = null;
		Object page = this;

		// Errors go to /common/error.jsp, the page takes part in a session, and output uses an
		// 8192-byte auto-flushing buffer.
		javax.servlet.jsp.PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);

		JspWriter out = pageContext.getOut();
		JspWriter out0=out;
		// Passing true creates a session when the request has none.
		javax.servlet.http.HttpSession session = request.getSession(true);

		try {
			out.print("\r\n\r\n\r\n");

			// Each handler variable starts null, so this check creates the handler on first use;
			// later passes of an enclosing loop reconfigure the same object.
			if (action == null) {
				action = new ActionTag();
			}
			action.setPageContext(pageContext);
			action.setParent(null);
			_currentTag = action;
			action.setId(StringUtils.valueOf("action"));
			action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
				// A return of 2 (BodyTag.EVAL_BODY_BUFFERED) is rejected because ActionTag has no
				// body buffer to receive. SKIP_BODY (0) goes straight to doEndTag; any other value
				// runs the body at least once.
				int __start_tag0 = action.doStartTag();
				if (__start_tag0 == 2) {
					throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
				}

				// ActionTag's doStartTag is what places the object under "action". If the
				// attribute is absent this yields null, and getMBean at the first bean declaration
				// throws; the catch block below handles that.
				MBeanDialogAction currentAction = (MBeanDialogAction) pageContext.findAttribute("action");

				if (__start_tag0!= Tag.SKIP_BODY) {
				do {
					// Re-read at the top of every pass, so each pass works with whatever object
					// the attribute holds at that moment.
					currentAction = (MBeanDialogAction) pageContext.findAttribute("action");
					out.print("\r\n");

					if (declareBean == null) {
						declareBean = new DeclareBeanTag();
					}
					declareBean.setPageContext(pageContext);
					declareBean.setParent(action);
					_currentTag = declareBean;
					// The declared bean is the action's MBean, typed as FieldGroupMBean for the
					// controls nested below.
					declareBean.setBean(currentAction.getMBean());
					declareBean.setClass(StringUtils.valueOf("weblogic.management.descriptors.cmp20.FieldGroupMBean"));
						int __start_tag1 = declareBean.doStartTag();
						if (__start_tag1 == 2) {
							throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
						}

						if (__start_tag1!= Tag.SKIP_BODY) {
						do {
							out.print("\r\n\r\n");
							if (page1 == null) {
								page1 = new PageTag();
							}
							page1.setPageContext(pageContext);
							page1.setParent(declareBean);
							_currentTag = page1;
								int __start_tag2 = page1.doStartTag();
								if (__start_tag2 == 2) {
									throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
								}

								if (__start_tag2!= Tag.SKIP_BODY) {
								do {
									out.print("\r\n  ");
									if (dialog == null) {
										dialog = new DialogTag();
									}
									dialog.setPageContext(pageContext);
									dialog.setParent(page1);
									_currentTag = dialog;
										int __start_tag3 = dialog.doStartTag();

										// DialogTag may ask for buffering. On 2, out is swapped
										// for a BodyContent from pushBody, and doInitBody runs
										// before the first pass.
										if (__start_tag3 != Tag.SKIP_BODY) {
											if (__start_tag3 == 2) {
												out = pageContext.pushBody();
												dialog.setBodyContent((BodyContent)out);
												dialog.doInitBody();
											}
											// The finally block pops the pushed body even when the
											// body throws or returns early, so out is back to the
											// enclosing writer before doEndTag.
											try {
												/* the body of this tag starts here */
												do {
													out.print("\r\n    ");
													if (dialog1 == null) {
														dialog1 = new DialogTag();
													}
													dialog1.setPageContext(pageContext);
													dialog1.setParent(dialog);
													_currentTag = dialog1;
													// Names the inner dialog "config"; the outer dialog
													// gets no name.
													dialog1.setName(StringUtils.valueOf("config"));
														int __start_tag4 = dialog1.doStartTag();

														if (__start_tag4 != Tag.SKIP_BODY) {
															if (__start_tag4 == 2) {
																out = pageContext.pushBody();
																dialog1.setBodyContent((BodyContent)out);
																dialog1.doInitBody();
															}
															try {
																/* the body of this tag starts here */
																do {
																	out.print("\r\n      ");
																	if (threeColumnForm == null) {
																		threeColumnForm = new ThreeColumnFormTag();
																	}
																	threeColumnForm.setPageContext(pageContext);
																	threeColumnForm.setParent(dialog1);
																	_currentTag = threeColumnForm;
																		int __start_tag5 = threeColumnForm.doStartTag();
																		if (__start_tag5 == 2) {
																			throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
																		}

																		if (__start_tag5!= Tag.SKIP_BODY) {
																			do {
																				out.print("\r\n        ");
																				if (reflectingControl == null) {
																					reflectingControl = new ReflectingControlTag();
																				}
																				reflectingControl.setPageContext(pageContext);
																				reflectingControl.setParent(threeColumnForm);
																				_currentTag = reflectingControl;
																				reflectingControl.setAttribute(StringUtils.valueOf("GroupName"));
																				// The control has an empty body, so its start result
																				// goes to StandardTagLib.fakeEmptyBodyTag instead of
																				// driving a body loop.
																				StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(),true);

																				// SKIP_PAGE (5) means the rest of the page must not
																				// run. _currentTag is cleared, the control and all
																				// its ancestors are released, and the method
																				// returns. On the way out, the finally blocks of the
																				// enclosing dialogs still pop any buffered bodies.
																				if (reflectingControl.doEndTag() == Tag.SKIP_PAGE) {
																					_currentTag = null;
																					_releaseTags(reflectingControl);
																					return;
																				}
																				// _currentTag moves to the parent before the
																				// release, so a later exception unwinds from the
																				// still-open form and not from the released control.
																				_currentTag = reflectingControl.getParent();
																				reflectingControl.release();
																				out.print("\r\n        ");
																				// The one ReflectingControlTag handler is reused for
																				// each of the three fields; after release it is
																				// given a fresh context, parent and attribute.
																				if (reflectingControl == null) {
																					reflectingControl = new ReflectingControlTag();
																				}
																				reflectingControl.setPageContext(pageContext);
																				reflectingControl.setParent(threeColumnForm);
																				_currentTag = reflectingControl;
																				reflectingControl.setAttribute(StringUtils.valueOf("CMPFields"));
																				StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(),true);

																				if (reflectingControl.doEndTag() == Tag.SKIP_PAGE) {
																					_currentTag = null;
																					_releaseTags(reflectingControl);
																					return;
																				}
																				_currentTag = reflectingControl.getParent();
																				reflectingControl.release();
																				out.print("\r\n        ");
																				if (reflectingControl == null) {
																					reflectingControl = new ReflectingControlTag();
																				}
																				reflectingControl.setPageContext(pageContext);
																				reflectingControl.setParent(threeColumnForm);
																				_currentTag = reflectingControl;
																				reflectingControl.setAttribute(StringUtils.valueOf("CMRFields"));
																				StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(),true);

																				if (reflectingControl.doEndTag() == Tag.SKIP_PAGE) {
																					_currentTag = null;
																					_releaseTags(reflectingControl);
																					return;
																				}
																				_currentTag = reflectingControl.getParent();
																				reflectingControl.release();
																				out.print("\r\n      ");
																			} while (threeColumnForm.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);

																		}
																		// The form closes only after its body loop finishes,
																		// i.e. after doAfterBody returns anything other than
																		// EVAL_BODY_AGAIN (2).
																		if (threeColumnForm.doEndTag() == Tag.SKIP_PAGE) {
																			_currentTag = null;
																			_releaseTags(threeColumnForm);
																			return;
																		}
																		_currentTag = threeColumnForm.getParent();
																		threeColumnForm.release();
																		out.print("\r\n    ");
																} while (dialog1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
															}
															finally {
																// Pops only when the matching doStartTag pushed, so
																// every pushBody has exactly one popBody.
																if (__start_tag4 == 2) {
																	out = pageContext.popBody();
																}
															}
														}
														// dialog1's doEndTag runs after its buffered body
														// has been popped, so it sees the outer writer
														// again.
														if (dialog1.doEndTag() == Tag.SKIP_PAGE) {
															_currentTag = null;
															_releaseTags(dialog1);
															return;
														}
														_currentTag = dialog1.getParent();
														dialog1.release();
														out.print("\r\n  ");
												} while (dialog.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
											}
											finally {
												if (__start_tag3 == 2) {
													out = pageContext.popBody();
												}
											}
										}
										// Same close-out as the inner dialog: stop the page on
										// SKIP_PAGE, otherwise step back to page1 and release.
										if (dialog.doEndTag() == Tag.SKIP_PAGE) {
											_currentTag = null;
											_releaseTags(dialog);
											return;
										}
										_currentTag = dialog.getParent();
										dialog.release();
										out.print("\r\n");
								} while (page1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							}
							if (page1.doEndTag() == Tag.SKIP_PAGE) {
								_currentTag = null;
								_releaseTags(page1);
								return;
							}
							_currentTag = page1.getParent();
							page1.release();
							out.print("\r\n\r\n");
						} while (declareBean.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);

					}
					// The bean declaration closes after its body loop; its parent is the action
					// tag.
					if (declareBean.doEndTag() == Tag.SKIP_PAGE) {
						_currentTag = null;
						_releaseTags(declareBean);
						return;
					}
					_currentTag = declareBean.getParent();
					declareBean.release();
					out.print("\r\n");
				} while (action.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);

			}
			// The action tag was given a null parent, so a SKIP_PAGE here releases just this one
			// handler.
			if (action.doEndTag() == Tag.SKIP_PAGE) {
				_currentTag = null;
				_releaseTags(action);
				return;
			}
			_currentTag = action.getParent();
			action.release();

			MBeanDialogAction currentAction1 = (MBeanDialogAction) pageContext.findAttribute("action");

			out.print("\r\n");

			}
			catch (Throwable throwable) {
				// Pops every body still pushed until out is the original writer out0. For example,
				// if both dialogs buffered and the form threw, two pops run. The open tag chain is
				// then released from the innermost tag, and the throwable is handed to the error
				// page set above.
				while ((out != null) && (out != out0)) {
					out = pageContext.popBody();
				}
				_releaseTags(_currentTag);
				((PageContextImpl)pageContext).handlePageException(throwable);
			}
            
	} // end _jspService


	/**
	 * Walks up the parent chain from the given tag, releasing each handler. From the innermost
	 * control that is seven tags: control, form, inner dialog, outer dialog, page, bean
	 * declaration and action, ending at the action's null parent.
	 */
	private static void _releaseTags(Tag _currentTag) {
		
		while (_currentTag != null) {
			Tag _tagToRelease_0 = _currentTag;
			_currentTag = _currentTag.getParent();
			// Exceptions from a single release are ignored, so one failing handler does not stop
			// the release of its ancestors.
			try {
				_tagToRelease_0.release();
			} catch (Exception throwable) { }
		}
		
	}
	
        /**
         * Performs the same resource check as _isStale without needing an instance; the caller
         * supplies the StaleChecker directly.
         */
        public static boolean _staticIsStale(StaleChecker sc) {
                Object stale = null;
                long since = 0L;

                if (sc.isResourceStale("/ejb/cmp20/FieldGroup.jsp", 1077838323703L, "7.0.5.0", "America/Los_Angeles")) return true;

                return false;
        }
}
