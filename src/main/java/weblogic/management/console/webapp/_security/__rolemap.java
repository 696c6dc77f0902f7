/*
 * Serves the role-mapping dialog page. It takes the SecurityDialogAction from the request's action
 * context and exposes the action's object as an LWTableData bean named "theBean". It then nests
 * page, dialog, "RoleMap" dialog and three-column form tags, and the form holds two reflecting
 * controls bound to model attributes that read and write the bean's name and description. Every
 * tag handler goes through the same lifecycle: page context and parent set, doStartTag, a body
 * loop repeated while doAfterBody returns EVAL_BODY_AGAIN, doEndTag, then release. The local t
 * always points at the innermost open tag, so a SKIP_PAGE result or a thrown error can release
 * that tag and all its ancestors.
 */
package weblogic.management.console.webapp._security;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;

import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.internal.InternalActionContext;
import weblogic.management.console.actions.security.SecurityDialogAction;
import weblogic.management.console.info.ModelAttribute;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.DialogTag;
import weblogic.management.console.tags.form.ReflectingControlTag;
import weblogic.management.console.tags.form.ThreeColumnFormTag;
import weblogic.management.console.tags.security.LWTableData;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

public final class __rolemap extends JspBase implements StaleIndicator {
	
	/**
	 * Asks the servlet context, cast to StaleChecker, whether the /security/RoleMap.jsp resource
	 * is stale against the recorded stamp; a context that does not implement StaleChecker makes
	 * the cast throw ClassCastException.
	 */
	public boolean _isStale() {
		StaleChecker sci = (StaleChecker)this.getServletConfig().getServletContext();
		String classPath = null;
		long now = 0;
		if (sci.isResourceStale("/security/RoleMap.jsp", 1077838326156l, "7.0.5.0", "America/Los_Angeles")) {
			return true;
		}
		return false;
	}

	/**
	 * Renders one request by driving the tag tree top-down; any Throwable from the tree is caught
	 * at the bottom and passed to page exception handling.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
			throws java.io.IOException, javax.servlet.ServletException {

		getServletConfig().getServletContext();
		javax.servlet.jsp.JspFactory _jspxFactory = null;
		javax.servlet.jsp.tagext.Tag t = null;
		int __li;
		int __liDialog;
		int __liRoleMap;

		weblogic.management.console.tags.deprecated.ActionTag action = null;
		weblogic.management.console.tags.deprecated.DeclareBeanTag _global_B_theBean =
			null;
		weblogic.management.console.tags.form.DialogTag _dialog_B_dialog = null;
		weblogic.management.console.tags.form.DialogTag _dialog_B_RoleMap =
			null;
		weblogic.management.console.tags.form.ThreeColumnFormTag _dialog_B_myForm =
			null;
		weblogic.management.console.tags.form.ReflectingControlTag _dialog_B_roleBox =
			null;
		weblogic.management.console.tags.deprecated.PageTag _dialog_B_myPage =
			null;
		javax.servlet.jsp.PageContext pageContext = null;
		javax.servlet.jsp.JspWriter out = null;
		javax.servlet.jsp.JspWriter _jspx_initOut = null;
		Object page = this;
		_jspxFactory = JspFactory.getDefaultFactory();
		// The arguments name /common/error.jsp as the error page, ask for a session, and set an
		// 8192-character buffer with autoflush on.
		pageContext = _jspxFactory.getPageContext(this, request, response,
				"/common/error.jsp", true, 8192, true);
		out = pageContext.getOut();
		// The original writer is kept so the catch block can pop pushed body writers until out is
		// back to it.
		_jspx_initOut = out;

		// Creates the session if none exists, before any output is written.
		request.getSession(true);
		try {
			out.print("\r\n\r\n\r\n");
			out.print("\r\n");
			out.print("\r\n");
			out.print("\r\n");
			out.print("\r\n");
			out.print("\r\n");
			out.print("\r\n");
			out.print("\r\n");
			out.print("\r\n\r\n");
			// action is null at this point on every request, so each request gets a new ActionTag.
			if (action == null) {
				action = new ActionTag();
			}

			action.setPageContext(pageContext);
			action.setParent(null);
			t = action;
			action.setId(StringUtils.valueOf("action"));
			action
					.setClass(StringUtils
							.valueOf("weblogic.management.console.actions.security.SecurityDialogAction"));
			__li = action.doStartTag();
			// ActionTag is not a BodyTag and no body content is pushed for it, so a buffered-body
			// result is treated as an error rather than handled.
			if (__li == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
				throw new JspTagException("Since tag class "
						+ "weblogic.management.console.tags.deprecated.ActionTag"
						+ " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}

			weblogic.management.console.actions.security.SecurityDialogAction action2_1 = (SecurityDialogAction) pageContext
					.findAttribute("action");
			// On SKIP_BODY the whole body is skipped, including the action lookup and the bean
			// declaration, and control goes straight to doEndTag.
			if (__li != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
				do {
					weblogic.management.console.actions.security.SecurityDialogAction action2 = (SecurityDialogAction) pageContext
							.findAttribute("action");

					out.print("\r\n\r\n");

					// The action used for the form comes from the InternalActionContext, not from
					// the "action" page attribute; an action of another type makes the cast throw
					// ClassCastException, which ends in the catch block.
					InternalActionContext iac = InternalActionContext
							.getInstance(pageContext);
					SecurityDialogAction sd = (SecurityDialogAction) iac
							.getAction();
					// The continue action becomes the form's submit target further down.
					RequestableAction submitAction = sd
							.getContinueAction();
					// Both attributes are created once per body pass and shared by the two
					// controls below.
					WLSUserAttribute usernameModelAttribute =
							new WLSUserAttribute(this);
					RemoteUserAttribute remoteUserModelAttribute =
						new RemoteUserAttribute(this);

					out.print("\r\n  ");
					if (_global_B_theBean == null) {
						_global_B_theBean = new DeclareBeanTag();
					}

					_global_B_theBean.setPageContext(pageContext);
					_global_B_theBean.setParent(action);
					t = _global_B_theBean;
					// action2 is whatever the page context holds under "action" once the action
					// tag has started; if nothing is there, getObject throws NullPointerException,
					// which is handled by the catch block.
					_global_B_theBean.setBean(action2.getObject());

					_global_B_theBean.setId(StringUtils.valueOf("theBean"));
					_global_B_theBean
							.setClass(StringUtils
									.valueOf("weblogic.management.console.tags.security.LWTableData"));
					__li = _global_B_theBean.doStartTag();
					if (__li == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
						throw new JspTagException(
								"Since tag class "
										+ "weblogic.management.console.tags.deprecated.DeclareBeanTag"
										+ " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					}

					weblogic.management.console.tags.security.LWTableData _global_theBean_1 = (weblogic.management.console.tags.security.LWTableData) pageContext
							.findAttribute("theBean");
					if (__li != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
						do {
							weblogic.management.console.tags.security.LWTableData _global_theBean = (weblogic.management.console.tags.security.LWTableData) pageContext
									.findAttribute("theBean");

							out.print("\r\n    ");
							if (_dialog_B_myPage == null) {
								_dialog_B_myPage = new PageTag();
							}

							_dialog_B_myPage.setPageContext(pageContext);
							_dialog_B_myPage
									.setParent(_global_B_theBean);
							t = _dialog_B_myPage;
							__li = _dialog_B_myPage.doStartTag();
							if (__li == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
								throw new JspTagException(
										"Since tag class "
												+ "weblogic.management.console.tags.deprecated.PageTag"
												+ " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}

							if (__li != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
								do {
									out.print("\r\n      ");
									if (_dialog_B_dialog == null) {
										_dialog_B_dialog = new DialogTag();
									}

									_dialog_B_dialog.setPageContext(pageContext);
									_dialog_B_dialog.setParent(_dialog_B_myPage);
									t = _dialog_B_dialog;
									// The dialog tags keep their start result in separate
									// variables because __li is overwritten by the inner tags, and
									// the finally block needs the dialog's own result to decide
									// whether to pop a body.
									__liDialog = _dialog_B_dialog.doStartTag();
									if (__liDialog != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
										if (__liDialog == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
											// For a buffered body, out becomes a pushed
											// BodyContent, so everything printed inside goes into
											// the dialog's buffer until the finally block pops it.
											out = pageContext.pushBody();
											_dialog_B_dialog.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
											_dialog_B_dialog.doInitBody();
										}
										try {
											do {
												out.print("\r\n        ");
												if (_dialog_B_RoleMap == null) {
													_dialog_B_RoleMap = new DialogTag();
												}

												_dialog_B_RoleMap.setPageContext(pageContext);
												_dialog_B_RoleMap.setParent(_dialog_B_dialog);
												t = _dialog_B_RoleMap;
												_dialog_B_RoleMap.setName(StringUtils.valueOf("RoleMap"));
												__liRoleMap = _dialog_B_RoleMap.doStartTag();
												if (__liRoleMap != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
													if (__liRoleMap == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
														out = pageContext.pushBody();
														_dialog_B_RoleMap.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
														_dialog_B_RoleMap.doInitBody();
													}
													try {
														do {
															out.print("\r\n        ");
															if (_dialog_B_myForm == null) {
																_dialog_B_myForm = new ThreeColumnFormTag();
															}

															_dialog_B_myForm
																	.setPageContext(pageContext);
															_dialog_B_myForm
																	.setParent(_dialog_B_RoleMap);
															t = _dialog_B_myForm;
															// Passes the continue action so the form submits to
															// it.
															_dialog_B_myForm
																	.setSubmitAction(submitAction);

															__li = _dialog_B_myForm.doStartTag();
															if (__li == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
																throw new JspTagException(
																		"Since tag class "
																				+ "weblogic.management.console.tags.form.ThreeColumnFormTag"
																				+ " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
															}

															if (__li != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
																do {
																	out.print("\r\n          ");
																	if (_dialog_B_roleBox == null) {
																		_dialog_B_roleBox = new ReflectingControlTag();
																	}

																	_dialog_B_roleBox
																			.setPageContext(pageContext);
																	_dialog_B_roleBox
																			.setParent(_dialog_B_myForm);
																	t = _dialog_B_roleBox;
																	// The first control is bound to the read-only
																	// WLSUser attribute.
																	_dialog_B_roleBox
																			.setAttributeInstance(usernameModelAttribute);
																	
																	// The control has no body, so its doStartTag result
																	// goes straight to StandardTagLib.fakeEmptyBodyTag
																	// together with the page context.
																	StandardTagLib
																			.fakeEmptyBodyTag(
																					pageContext,
																					_dialog_B_roleBox,
																					_dialog_B_roleBox
																							.doStartTag(),
																					true);
																	// On SKIP_PAGE this control and each ancestor up to
																	// the action tag are released, and the method
																	// returns with no further output.
																	if (javax.servlet.jsp.tagext.Tag.SKIP_PAGE == _dialog_B_roleBox
																			.doEndTag()) {
																		t = null;
																		_releaseTags(_dialog_B_roleBox);
																		return;
																	}
																	// After a normal end, t moves back to the form, so a
																	// later error releases from the tag that is still
																	// open.
																	t = _dialog_B_roleBox
																			.getParent();
																	_dialog_B_roleBox.release();

																	out.print("\r\n          ");
																	
																	// This handler is never null here: the instance
																	// released above is reused and given its context,
																	// parent and attribute again.
																	if (_dialog_B_roleBox == null) {
																		_dialog_B_roleBox = new ReflectingControlTag();
																	}

																	_dialog_B_roleBox
																			.setPageContext(pageContext);
																	_dialog_B_roleBox
																			.setParent(_dialog_B_myForm);
																	t = _dialog_B_roleBox;
																	// The second control is bound to the changeable
																	// RemoteUser attribute, which maps to the bean's
																	// description.
																	_dialog_B_roleBox
																			.setAttributeInstance(remoteUserModelAttribute);
																	StandardTagLib
																			.fakeEmptyBodyTag(
																					pageContext,
																					_dialog_B_roleBox,
																					_dialog_B_roleBox
																													.doStartTag(),
																					true);
																	if (javax.servlet.jsp.tagext.Tag.SKIP_PAGE == _dialog_B_roleBox
																			.doEndTag()) {
																		t = null;
																		_releaseTags(_dialog_B_roleBox);
																		return;
																	}
																	t = _dialog_B_roleBox
																			.getParent();
																	_dialog_B_roleBox.release();

																	out.print("\r\n        ");
																} while (_dialog_B_myForm
																				.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
															}

															if (javax.servlet.jsp.tagext.Tag.SKIP_PAGE == _dialog_B_myForm
																			.doEndTag()) {
																t = null;
																_releaseTags(_dialog_B_myForm);
																return;
															}
															t = _dialog_B_myForm
																	.getParent();
															_dialog_B_myForm.release();

															out.print("\r\n        ");

														} while (_dialog_B_RoleMap
																		.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
													} catch (Throwable t_ee) {
														// Rethrown unchanged; the finally block pops this
														// dialog's buffered body before the outer handlers
														// see the error.
														throw t_ee;
													} finally {
														// This checks __liRoleMap and not __li, because __li
														// by now holds the form tag's result.
														if (__liRoleMap == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
															out = pageContext
																	.popBody();
														}
													}
												}

												if (javax.servlet.jsp.tagext.Tag.SKIP_PAGE == _dialog_B_RoleMap
																.doEndTag()) {
													t = null;
													_releaseTags(_dialog_B_RoleMap);
													return;
												}
												t = _dialog_B_RoleMap.getParent();
												_dialog_B_RoleMap.release();

												out.print("\r\n      ");

											} while (_dialog_B_dialog
															.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
										} catch (Throwable t_ee) {
											throw t_ee;
										} finally {
											// The same pop rule applies to the outer dialog, so on
											// both the normal and the error path out ends up back
											// at the writer that was in use before that dialog's
											// body.
											if (__liDialog == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
												out = pageContext.popBody();
											}
										}
									}

									if (javax.servlet.jsp.tagext.Tag.SKIP_PAGE == _dialog_B_dialog
											.doEndTag()) {
										t = null;
										_releaseTags(_dialog_B_dialog);
										return;
									}
									t = _dialog_B_dialog.getParent();
									_dialog_B_dialog.release();

									out.print("\r\n    ");

								} while (_dialog_B_myPage.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
							}

							if (javax.servlet.jsp.tagext.Tag.SKIP_PAGE == _dialog_B_myPage
									.doEndTag()) {
								t = null;
								_releaseTags(_dialog_B_myPage);
								return;
							}
							t = _dialog_B_myPage.getParent();
							_dialog_B_myPage.release();

							out.print("\r\n  ");

						} while (_global_B_theBean.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
					}

					if (javax.servlet.jsp.tagext.Tag.SKIP_PAGE == _global_B_theBean
							.doEndTag()) {
						t = null;
						_releaseTags(_global_B_theBean);
						return;
					}
					t = _global_B_theBean.getParent();
					_global_B_theBean.release();

					weblogic.management.console.tags.security.LWTableData _global_theBean2_2 = (weblogic.management.console.tags.security.LWTableData) pageContext
							.findAttribute("theBean");
					out.print("\r\n");
				} while (action.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
			}

			// SKIP_PAGE from the outermost tag releases only that tag, since its parent is null.
			if (javax.servlet.jsp.tagext.Tag.SKIP_PAGE == action.doEndTag()) {
				t = null;
				_releaseTags(action);
				return;
			}
			t = action.getParent();
			action.release();

			weblogic.management.console.actions.security.SecurityDialogAction action2_3 = (SecurityDialogAction) pageContext
					.findAttribute("action");
			out.print("\r\n\r\n");
		} catch (Throwable t_ee) {
			// Pops any body writers still pushed by buffered dialogs, so out is the page writer
			// again before the error is handled.
			while ((out != null &&
							(out != _jspx_initOut))) {
				out = pageContext.popBody();
			}


			// Releases the innermost open tag and its ancestors, then hands the throwable to the
			// page context; the cast expects the container's PageContextImpl.
			_releaseTags(t);
			((weblogic.servlet.jsp.PageContextImpl) pageContext)
					.handlePageException(t_ee);
		}
	}

	/**
	 * Each tag's parent is read before release is called, because release may reset the handler's
	 * fields; an exception from one release is ignored so the rest of the chain is still released,
	 * and a null tag does nothing.
	 */
	private static void _releaseTags(javax.servlet.jsp.tagext.Tag t) {
		while (t != null) {
			javax.servlet.jsp.tagext.Tag t2 = t;
			t = t.getParent();
			try {
				t2.release();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * The static form of the staleness check: it takes the checker directly and uses the same
	 * resource and stamp.
	 */
	public static boolean _staticIsStale(StaleChecker sc) {
		String classpath = null;
		long now = 0;
		if (sc.isResourceStale("/security/RoleMap.jsp", 1077838326156l, "7.0.5.0", "America/Los_Angeles")) {
			return true;
		}
		return false;
	}
	/**
	 * Filled lazily by the attribute constructors with String's Class; loadClass turns a
	 * ClassNotFoundException into NoClassDefFoundError.
	 */
	static Class stringClass;
	static Class loadClass(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException l) {
			throw new NoClassDefFoundError(l.getMessage());
		}
	}
	/**
	 * A required, non-changeable String attribute, registered as WLSUser under
	 * weblogic.management.security.RoleMap and backed by the name of an LWTableData bean.
	 */
	public static class WLSUserAttribute extends ModelAttribute {
		private final __rolemap pageProvider;
		public WLSUserAttribute(__rolemap pageProvider) {
			super(
				"weblogic.management.security.RoleMap",
				"WLSUser",
				stringClass != null
					? stringClass
					: (stringClass = loadClass("java.lang.String")));
			this.pageProvider = pageProvider;
			setChangeable(false);
			setDisplayName(true);
			setRequired(true);
		}
		/**
		 * A bean that is not an LWTableData, or a failing getter, is printed and yields null.
		 */
		public Object doGet(Object bean) {
			try {
				return ((LWTableData)bean).getName();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		/**
		 * A cast or setter failure is printed and the method returns normally, so the caller sees
		 * no exception.
		 */
		public void doSet(Object bean, Object value) throws Exception {
			try {
				((LWTableData)bean).setName((String)value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * A changeable String attribute, registered as RemoteUser under the same RoleMap type and
	 * backed by the bean's description.
	 */
	public static class RemoteUserAttribute extends ModelAttribute {
		private final __rolemap pageProvider;
		public RemoteUserAttribute(__rolemap pageProvider) {
			super(
				"weblogic.management.security.RoleMap",
				"RemoteUser",
				stringClass != null
					? stringClass
					: (stringClass = loadClass("java.lang.String")));
			this.pageProvider = pageProvider;
			setChangeable(true);
		}
		public Object doGet(Object bean) throws Exception {
			try {
				// A cast or getter failure is printed and null is returned, the same as in the
				// WLSUser attribute.
				return ((LWTableData)bean).getDescription();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		/**
		 * A cast or setter failure is printed and then rethrown to the caller.
		 */
		public void doSet(Object bean, Object value) throws Exception {
			try {
				((LWTableData)bean).setDescription((String)value);
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}
		}
	}
}
