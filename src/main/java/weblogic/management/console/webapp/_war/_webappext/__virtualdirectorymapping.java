/*
 * Renders a console dialog for editing one virtual directory mapping. An ActionTag creates an
 * MBeanDialogAction under the id "action", and its getMBean result is declared as a
 * VirtualDirectoryMappingMBean. Inside a page, an outer dialog and a "config" dialog, a
 * three-column form shows reflecting controls for the LocalPath and URLPatterns attributes.
 * _jspService takes each custom tag through the JSP tag cycle: setPageContext and setParent,
 * doStartTag, a doAfterBody loop, doEndTag, then release. _lastTag follows the innermost open tag,
 * so that on SKIP_PAGE or an exception _releaseTags can release that tag and every ancestor.
 * _isStale and _staticIsStale ask a StaleChecker whether the page source has changed.
 */
package weblogic.management.console.webapp._war._webappext;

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
 * Servlet for the page; implementing StaleIndicator lets the container ask _isStale whether the
 * page must be reloaded.
 */
public final class __virtualdirectorymapping extends JspBase implements StaleIndicator
{


	public boolean _isStale() {

		// The cast assumes the servlet context implements StaleChecker, otherwise a
		// ClassCastException is thrown here.
		StaleChecker scc = (StaleChecker)getServletConfig().getServletContext();
		long lastModified; String encoding = null;
		lastModified = 1077838327437L; encoding = "7.0.5.0";
		// True only when the checker reports the resource stale for the recorded modification
		// value, the encoding string and the zone string passed with it.
		if(scc.isResourceStale("/war/webappext/VirtualDirectoryMapping.jsp", lastModified, encoding, "America/Los_Angeles")) { return true; }
		return false;
	}

	// end of isStale method

	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException
	{
		getServletConfig().getServletContext();
		Tag _lastTag = null;
		int __jspsMark = 0;

		int _begQt = 0;
		int _endQt = 0;
		int _begTerm = 0;
		int _endTerm = 0;
		int _begRm = 0;
		int _endRm = 0;
		ActionTag action = null;
		DeclareBeanTag beanTag = null;
		DialogTag dialog = null;
		ThreeColumnFormTag form = null;
		DialogTag config_dialog = null;
		ReflectingControlTag control = null;
		PageTag p = null;

		__virtualdirectorymapping __currentPage = this;

		JspWriter _originalOut = null;
                // Arguments are the error page "/common/error.jsp", session required, an 8192
                // buffer and autoflush on, in JspFactory.getPageContext order.
                PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,"/common/error.jsp", true, 8192, true);


		JspWriter out = pageContext.getOut();
		// Keeps the base writer so the catch block can pop any pushed body writers back down to
		// it.
		_originalOut = out;
		request.getSession(true);

		try {
			out.print("\r\n\r\n\r\n");

			// action is a local set to null above, so this branch always runs; the same null-check
			// pattern guards every tag below.
			if (action == null) {
				action = new ActionTag();
			}
			action.setPageContext(pageContext);
			action.setParent(null);
			// _lastTag always names the innermost tag that is started but not yet released, so
			// cleanup knows where to begin.
			_lastTag = action;
			// begin id attribute mapping
			action.setId( StringUtils.valueOf("action") );
			// end id attribute mapping
			// begin class attribute mapping
			action.setClass( StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction") );
			// end class attribute mapping
			int _tag_result_1 = action.doStartTag();
			// ActionTag is handled as a plain tag here, so a buffered-body result is rejected
			// rather than handled with pushBody.
			if (_tag_result_1 == BodyTag.EVAL_BODY_BUFFERED) {
				throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}

			// findAttribute searches the page, request, session and application scopes in that
			// order; if another type is stored under "action", the cast throws ClassCastException.
			MBeanDialogAction _tag_obj_2 = (MBeanDialogAction)pageContext.findAttribute("action");
			if (_tag_result_1 != Tag.SKIP_BODY) {
				do {
					// Looked up again on each pass; if no "action" attribute exists, _tag_obj_3 is
					// null and getMBean throws, which sends the request to the catch block and the
					// error page.
					MBeanDialogAction _tag_obj_3 = (MBeanDialogAction)pageContext.findAttribute("action");
					out.print("\r\n");

					if (beanTag == null) {
						beanTag = new DeclareBeanTag();
					}
					beanTag.setPageContext(pageContext);
					// Each setParent call builds the chain that _releaseTags walks upward on early
					// exit.
					beanTag.setParent(action);
					_lastTag = beanTag;
					// begin bean attribute mapping
					beanTag.setBean( _tag_obj_3.getMBean() );
					// end bean attribute mapping
					// begin class attribute mapping
					beanTag.setClass( StringUtils.valueOf("weblogic.management.descriptors.webappext.VirtualDirectoryMappingMBean") );
					// end class attribute mapping
					int _tag_result_14 = beanTag.doStartTag();
					if (_tag_result_14 == BodyTag.EVAL_BODY_BUFFERED) {
						throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					}

					if (_tag_result_14 != Tag.SKIP_BODY) {
						do {
							out.print("\r\n\r\n");

							if (p == null) {
								p = new PageTag();
							}
							p.setPageContext(pageContext);
							p.setParent(beanTag);
							_lastTag = p;
							int _tag_result_22 = p.doStartTag();
							if (_tag_result_22 == BodyTag.EVAL_BODY_BUFFERED) {
								throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}

							if (_tag_result_22 != Tag.SKIP_BODY) {
								do {
									out.print("\r\n  ");

									if (dialog == null) {
										dialog = new DialogTag();
									}
									dialog.setPageContext(pageContext);
									dialog.setParent(p);
									_lastTag = dialog;
									int _tag_result_27 = dialog.doStartTag();
									// DialogTag may ask for a buffered body, so both dialog levels
									// follow the BodyTag order: pushBody, setBodyContent, then
									// doInitBody before the first pass.
									if (_tag_result_27 != Tag.SKIP_BODY) {
										if (_tag_result_27 == BodyTag.EVAL_BODY_BUFFERED) {
											out = pageContext.pushBody();
											dialog.setBodyContent((BodyContent)out);
											dialog.doInitBody();
										}
										// The finally block pops the pushed body even when a
										// nested tag throws or returns early, so out is restored
										// to the enclosing writer.
										try {
											do {
												out.print("\r\n    ");

												if (config_dialog == null) {
													config_dialog = new DialogTag();
												}
												config_dialog.setPageContext(pageContext);
												config_dialog.setParent(dialog);
												_lastTag = config_dialog;
												// begin name attribute mapping
												config_dialog.setName( StringUtils.valueOf("config") );
												// end name attribute mapping
												int _tag_result_31 = config_dialog.doStartTag();
												if (_tag_result_31 != Tag.SKIP_BODY) {
													if (_tag_result_31 == BodyTag.EVAL_BODY_BUFFERED) {
														out = pageContext.pushBody();
														config_dialog.setBodyContent((BodyContent)out);
														config_dialog.doInitBody();
													}
													try {
														do {
															out.print("\r\n      ");

															if (form == null) {
																form = new ThreeColumnFormTag();
															}
															form.setPageContext(pageContext);
															form.setParent(config_dialog);
															_lastTag = form;
															int _tag_result_35 = form.doStartTag();
															if (_tag_result_35 == BodyTag.EVAL_BODY_BUFFERED) {
																throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
															}

															if (_tag_result_35 != Tag.SKIP_BODY) {
																do {
																	out.print("\r\n        ");

																	if (control == null) {
																		control = new ReflectingControlTag();
																	}
																	control.setPageContext(pageContext);
																	control.setParent(form);
																	_lastTag = control;
																	// begin attribute attribute mapping
																	control.setAttribute( StringUtils.valueOf("LocalPath") );
																	// end attribute attribute mapping
																	int _tag_result_40 = control.doStartTag();
																	// The control has no body, so instead of a body loop
																	// its start result is passed to
																	// StandardTagLib.fakeEmptyBodyTag with the page
																	// context.
																	StandardTagLib.fakeEmptyBodyTag(pageContext, control, _tag_result_40, true);
																	// SKIP_PAGE stops the whole page: the control and
																	// all its ancestors are released, and the enclosing
																	// finally blocks still pop any buffered bodies.
																	if (control.doEndTag() == Tag.SKIP_PAGE) {
																		_lastTag = null;
																		_releaseTags(control);
																		return;

																	}
																	// _lastTag moves back to the parent before release,
																	// so a later exception releases from the form upward
																	// and not from a finished tag.
																	_lastTag = control.getParent();
																	control.release();
																	out.print("\r\n        ");

																	// release does not null the local, so this check
																	// never fires and the same ReflectingControlTag
																	// instance is reset and reused for the URLPatterns
																	// attribute.
																	if (control == null) {
																		control = new ReflectingControlTag();
																	}
																	control.setPageContext(pageContext);
																	control.setParent(form);
																	_lastTag = control;
																	// begin attribute attribute mapping
																	control.setAttribute( StringUtils.valueOf("URLPatterns") );
																	// end attribute attribute mapping
																	int _tag_result_53 = control.doStartTag();
																	StandardTagLib.fakeEmptyBodyTag(pageContext, control, _tag_result_53, true);
																	if (control.doEndTag() == Tag.SKIP_PAGE) {
																		_lastTag = null;
																		_releaseTags(control);
																		return;

																	}
																	_lastTag = control.getParent();
																	control.release();
																	out.print("\r\n      ");
																} while (form.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
															}
															if (form.doEndTag() == Tag.SKIP_PAGE) {
																_lastTag = null;
																_releaseTags(form);
																return;
															}
															_lastTag = form.getParent();
															form.release();
															out.print("\r\n    ");
														} while (config_dialog.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
													} finally {
														// Pops only when this level pushed a body; comparing
														// the saved start result keeps pushes and pops
														// paired.
														if (_tag_result_31 == BodyTag.EVAL_BODY_BUFFERED) {
															out = pageContext.popBody();
														}
													}
												}
												// doEndTag runs whether or not the body was
												// evaluated, matching the tag protocol.
												if (config_dialog.doEndTag() == Tag.SKIP_PAGE) {
													_lastTag = null;
													_releaseTags(config_dialog);
													return;
												}
												_lastTag = config_dialog.getParent();
												config_dialog.release();
												out.print("\r\n  ");
											} while (dialog.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
										} finally {
											if (_tag_result_27 == BodyTag.EVAL_BODY_BUFFERED) {
												out = pageContext.popBody();
											}
										}
									}
									if (dialog.doEndTag() == Tag.SKIP_PAGE) {
										_lastTag = null;
										_releaseTags(dialog);
										return;
									}
									_lastTag = dialog.getParent();
									dialog.release();
									out.print("\r\n  ");
								} while (p.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							}
							if (p.doEndTag() == Tag.SKIP_PAGE) {
								_lastTag = null;
								_releaseTags(p);
								return;
							}
							_lastTag = p.getParent();
							p.release();
							out.print("\r\n\r\n");
						} while (beanTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					}
					if (beanTag.doEndTag() == Tag.SKIP_PAGE) {
						_lastTag = null;
						_releaseTags(beanTag);
						return;
					}
					_lastTag = beanTag.getParent();
					beanTag.release();
					out.print("\r\n");
				} while (action.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
			}
			if (action.doEndTag() == Tag.SKIP_PAGE) {
				_lastTag = null;
				_releaseTags(action);
				return;
			}
			_lastTag = action.getParent();
			action.release();
			MBeanDialogAction _tag_obj_2a = (MBeanDialogAction)pageContext.findAttribute("action");
			out.print("\r\n");
		}
		catch (Throwable t) {
                        // Unwinds every body writer still pushed when the exception hit, so the
                        // error page writes to the base writer.
                        while (out != null && out != _originalOut) {
                                out = pageContext.popBody();
                        }
			// Releases from the innermost open tag up to the root; null when no tag is open, in
			// which case nothing is released.
			_releaseTags(_lastTag);
			((PageContextImpl)pageContext).handlePageException(t);
                }
	}

	/**
	 * Walks from the given tag up the getParent chain and releases each one. The parent is read
	 * before release, so the walk still reaches the ancestors even if release clears the tag's
	 * parent. Exceptions are swallowed so one failing release does not stop the ancestors being
	 * released. A null argument does nothing.
	 */
	private final static void _releaseTags(Tag _tag) {
		Tag tmpTag = null;
		while (_tag != null) {
			tmpTag = _tag;
			_tag = _tag.getParent();
			try {
				tmpTag.release();
			}
			catch (Exception e) {
				// we don't want any exception to interfere with the cleanup
			}
		}
	}

	/**
	 * Same check as _isStale, but the caller supplies the checker, so no servlet instance or
	 * context is needed.
	 */
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker scc) {
		long lastModified; String encoding = null;
		lastModified = 1077838327437L; encoding = "7.0.5.0";
		if(scc.isResourceStale("/war/webappext/VirtualDirectoryMapping.jsp", lastModified, encoding, "America/Los_Angeles")) { return true; }
		return false;
	}

	// end of _staticIsStale method
}
