/*
 * Renders a console dialog for an EJB 2.0 query descriptor and reports when its source resource is
 * stale. An action tag exposes an MBeanDialogAction under "action", whose MBean a declare-bean tag
 * binds as a QueryMBean. Inside that sits a page tag holding header links, including a
 * create-singleton link for QueryMethodMBean, and a dialog wrapping a "config" dialog. That inner
 * dialog holds a three-column form of reflecting controls for Description, ResultTypeMapping and
 * EJBQl. Every tag handler runs the start, body, after-body and end cycle in nesting order. The
 * local parent always names the innermost open tag, so a failure or skipped page can release the
 * whole open chain.
 */
package weblogic.management.console.webapp._ejb._ejb20;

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
import weblogic.management.console.tags.CreateSingletonLinkTag;
import weblogic.management.console.tags.HeaderLinksTag;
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
 * Both staleness checks test the same resource path with identical arguments, so they give the
 * same answer for the same checker.
 */
public final class __query extends JspBase implements StaleIndicator {


	/**
	 * The servlet context must implement StaleChecker, otherwise the cast throws
	 * ClassCastException. Returns true only when the checker reports the resource stale.
	 */
	public boolean _isStale() {

		StaleChecker _stale = (StaleChecker)getServletConfig().getServletContext();
		Class _class = null;
		long _myClassTimeMillis = 0;
		if(_stale.isResourceStale("/ejb/ejb20/Query.jsp", 1077838324031L, "7.0.5.0", (("America/Los_Angeles")))) {
			return true;
		}
		return false;
	}

	/**
	 * Each tag handler is created at most once per request, then re-initialised with
	 * setPageContext, setParent and attributes before every use. Its release is called after each
	 * use. Any Throwable from the body is routed to the page context's exception handling instead
	 * of escaping.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		ServletConfig config = getServletConfig();
		ServletContext application = config.getServletContext();
		Tag parent=null;
		int __begintag = 0;
		int __skiptag = 0;

		ActionTag actiontag = null;
		DeclareBeanTag declarebeantag = null;
		DialogTag dialogtag = null;
		ThreeColumnFormTag threecolumnformtag = null;
		HeaderLinksTag headerlinkstag = null;
		CreateSingletonLinkTag createsingletonlinktag = null;
		DialogTag dialogtag_0 = null;
		ReflectingControlTag reflectingcontroltag = null;
		PageTag pagetag = null;
		__query pageInstance = this;
		// Passed as the error page URL when the page context is created, so handlePageException in
		// the catch block uses it.
		String page = "/common/error.jsp";
		// The arguments ask for a session, an 8192-character output buffer and auto-flush.
		PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, page, true, 8192, true);
		// Kept so the catch block can unwind buffered body writers until output is back on the
		// page's own writer.
		final JspWriter __originalOut = pageContext.getOut();
		JspWriter out = __originalOut;
		HttpSession session = request.getSession(true);

		try {
			out.print("\r\n\r\n\r\n");
			if(actiontag == null) {
				actiontag = new ActionTag();
			}
			actiontag.setPageContext(pageContext);
			actiontag.setParent(null);
			// From here on, parent tracks the innermost started tag. Each SKIP_PAGE return and the
			// catch block release the chain starting from it.
			parent = actiontag;
			actiontag.setId(StringUtils.valueOf("action"));
			actiontag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
			// ActionTag is driven as a plain Tag, so a buffered-body request cannot be honoured
			// and is turned into a JspTagException. The same check recurs for every non-buffering
			// tag below.
			__begintag = actiontag.doStartTag();
			if(__begintag == BodyTag.EVAL_BODY_BUFFERED) {
				throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}
			MBeanDialogAction action = (MBeanDialogAction)pageContext.findAttribute("action");
			if(__begintag != BodyTag.SKIP_BODY) {
				do {
					// Looked up again on each body pass because the body may run more than once.
					// findAttribute searches page, request, session and application scopes in
					// turn.
					MBeanDialogAction action_2_ = (MBeanDialogAction)pageContext.findAttribute("action");
					out.print("\r\n");
					if(declarebeantag == null) {
						declarebeantag = new DeclareBeanTag();
					}
					declarebeantag.setPageContext(pageContext);
					declarebeantag.setParent(actiontag);
					parent = declarebeantag;
					// If no "action" attribute was found, action_2_ is null and this call throws
					// NullPointerException. The catch block then hands that exception to the error
					// page.
					declarebeantag.setBean(action_2_.getMBean());
					declarebeantag.setClass(StringUtils.valueOf("weblogic.management.descriptors.ejb20.QueryMBean"));
					__begintag = declarebeantag.doStartTag();
					if(__begintag == BodyTag.EVAL_BODY_BUFFERED) {
						throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					}
					if(__begintag != BodyTag.SKIP_BODY) {
						do {
							out.print("\r\n\r\n");
							if(pagetag == null) {
								pagetag = new PageTag();
							}
							pagetag.setPageContext(pageContext);
							pagetag.setParent(declarebeantag);
							parent = pagetag;
							__begintag = pagetag.doStartTag();
							if(__begintag == BodyTag.EVAL_BODY_BUFFERED) {
								throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}
							if(__begintag != BodyTag.SKIP_BODY) {
								do {
									out.print("\r\n  ");
									if(headerlinkstag == null) {
										headerlinkstag = new HeaderLinksTag();
									}
									headerlinkstag.setPageContext(pageContext);
									headerlinkstag.setParent(pagetag);
									parent = headerlinkstag;
									__begintag = headerlinkstag.doStartTag();
									if(__begintag == BodyTag.EVAL_BODY_BUFFERED) {
										throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
									}
									// The do-while bodies repeat while doAfterBody returns
									// EVAL_BODY_BUFFERED. That constant has the same value as
									// EVAL_BODY_AGAIN, so this is the standard re-evaluation
									// signal.
									if(__begintag != BodyTag.SKIP_BODY) {
										do {
											out.print("\r\n    ");
											if(createsingletonlinktag == null) {
												createsingletonlinktag = new CreateSingletonLinkTag();
											}
											createsingletonlinktag.setPageContext(pageContext);
											createsingletonlinktag.setParent(headerlinkstag);
											parent = createsingletonlinktag;
											createsingletonlinktag.setClass(StringUtils.valueOf("weblogic.management.descriptors.ejb20.QueryMethodMBean"));
											__begintag = createsingletonlinktag.doStartTag();
											if(__begintag == BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.CreateSingletonLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											// SKIP_PAGE from any end tag stops the rest of the
											// page. The open chain from this tag upward is
											// released before returning, and the remaining markup
											// is never written.
											if(createsingletonlinktag.doEndTag() == BodyTag.SKIP_PAGE) {
												parent = null;
												_releaseTags(createsingletonlinktag);
												return;
											}
											// Restores the enclosing tag as the innermost open one
											// before this handler is released.
											parent = createsingletonlinktag.getParent();
											createsingletonlinktag.release();
											out.print("\r\n  ");
										}
										while(headerlinkstag.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
									}
									if(headerlinkstag.doEndTag() == BodyTag.SKIP_PAGE) {
										parent = null;
										_releaseTags(headerlinkstag);
										return;
									}
									parent = headerlinkstag.getParent();
									headerlinkstag.release();
									out.print("\r\n  ");
									// Unlike the other tags, DialogTag may ask for a buffered
									// body. So its body is wrapped in push and pop handling
									// instead of being rejected.
									if(dialogtag == null) {
										dialogtag = new DialogTag();
									}
									dialogtag.setPageContext(pageContext);
									dialogtag.setParent(pagetag);
									parent = dialogtag;
									// each buffered dialog keeps its own start result so its body is popped correctly
									int __dialogBegintag = dialogtag.doStartTag();
									if(__dialogBegintag != BodyTag.SKIP_BODY) {
										if(__dialogBegintag == BodyTag.EVAL_BODY_BUFFERED) {
											// pushBody makes out a BodyContent, so the template
											// text and the nested tags' output collect in the
											// dialog's buffer instead of going straight to the
											// response.
											out = pageContext.pushBody();
											dialogtag.setBodyContent((BodyContent)out);
											dialogtag.doInitBody();
										}
										// The finally ensures the pushed body is popped even when
										// a nested tag throws or a SKIP_PAGE return leaves early.
										// Without it, out would stay pointed at the dialog's
										// buffer.
										try {
											do {
												out.print("\r\n    ");
												if(dialogtag_0 == null) {
													dialogtag_0 = new DialogTag();
												}
												dialogtag_0.setPageContext(pageContext);
												dialogtag_0.setParent(dialogtag);
												parent = dialogtag_0;
												dialogtag_0.setName(StringUtils.valueOf("config"));
												// __begintag is overwritten by the form and control
												// tags inside this body. Testing it in the finally
												// would check the wrong tag's result, so the config
												// dialog keeps its own copy.
												int __configBegintag = dialogtag_0.doStartTag();
												if(__configBegintag != BodyTag.SKIP_BODY) {
													if(__configBegintag == BodyTag.EVAL_BODY_BUFFERED) {
														out = pageContext.pushBody();
														dialogtag_0.setBodyContent((BodyContent)out);
														dialogtag_0.doInitBody();
													}
													try {
														do {
															out.print("\r\n      ");
															if(threecolumnformtag == null) {
																threecolumnformtag = new ThreeColumnFormTag();
															}
															threecolumnformtag.setPageContext(pageContext);
															threecolumnformtag.setParent(dialogtag_0);
															parent = threecolumnformtag;
															// The form tag's result goes into the shared
															// __begintag, which is why the dialogs above keep
															// separate variables.
															__begintag = threecolumnformtag.doStartTag();
															if(__begintag == BodyTag.EVAL_BODY_BUFFERED) {
																throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
															}
															if(__begintag != BodyTag.SKIP_BODY) {
																do {
																	out.print("\r\n        ");
																	if(reflectingcontroltag == null) {
																		reflectingcontroltag = new ReflectingControlTag();
																	}
																	reflectingcontroltag.setPageContext(pageContext);
																	reflectingcontroltag.setParent(threecolumnformtag);
																	parent = reflectingcontroltag;
																	reflectingcontroltag.setAttribute(StringUtils.valueOf("Description"));
																	// The control has no body, so instead of a body loop
																	// its start result goes to
																	// StandardTagLib.fakeEmptyBodyTag with the page
																	// context.
																	StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingcontroltag, reflectingcontroltag.doStartTag(), true);
																	if(reflectingcontroltag.doEndTag() == BodyTag.SKIP_PAGE) {
																		parent = null;
																		_releaseTags(reflectingcontroltag);
																		return;
																	}
																	parent = reflectingcontroltag.getParent();
																	reflectingcontroltag.release();
																	out.print("\r\n        ");
																	// After the first control the handler is never null,
																	// so the same instance is reused for
																	// ResultTypeMapping and later EJBQl. It is
																	// re-initialised after each release.
																	if(reflectingcontroltag == null) {
																		reflectingcontroltag = new ReflectingControlTag();
																	}
																	reflectingcontroltag.setPageContext(pageContext);
																	reflectingcontroltag.setParent(threecolumnformtag);
																	parent = reflectingcontroltag;
																	reflectingcontroltag.setAttribute(StringUtils.valueOf("ResultTypeMapping"));
																	StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingcontroltag, reflectingcontroltag.doStartTag(), true);
																	if(reflectingcontroltag.doEndTag() == BodyTag.SKIP_PAGE) {
																		parent = null;
																		_releaseTags(reflectingcontroltag);
																		return;
																	}
																	parent = reflectingcontroltag.getParent();
																	reflectingcontroltag.release();
																	out.print("\r\n        ");
																	if(reflectingcontroltag == null) {
																		reflectingcontroltag = new ReflectingControlTag();
																	}
																	reflectingcontroltag.setPageContext(pageContext);
																	reflectingcontroltag.setParent(threecolumnformtag);
																	parent = reflectingcontroltag;
																	reflectingcontroltag.setAttribute(StringUtils.valueOf("EJBQl"));
																	StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingcontroltag, reflectingcontroltag.doStartTag(), true);
																	if(reflectingcontroltag.doEndTag() == BodyTag.SKIP_PAGE) {
																		parent = null;
																		_releaseTags(reflectingcontroltag);
																		return;
																	}
																	parent = reflectingcontroltag.getParent();
																	reflectingcontroltag.release();
																	out.print("\r\n      ");
																}
																while(threecolumnformtag.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
															}
															// The form's end tag runs inside the config dialog's
															// try, so whatever it writes still lands in that
															// dialog's buffer.
															if(threecolumnformtag.doEndTag() == BodyTag.SKIP_PAGE) {
																parent = null;
																_releaseTags(threecolumnformtag);
																return;
															}
															parent = threecolumnformtag.getParent();
															threecolumnformtag.release();
															out.print("\r\n    ");
														}
														while(dialogtag_0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
													}
													finally {
														// Pops only when this dialog actually pushed a body.
														// Popping after a SKIP_BODY or a plain
														// EVAL_BODY_INCLUDE would unbalance the writer
														// stack.
														if(__configBegintag == BodyTag.EVAL_BODY_BUFFERED) {
															out = pageContext.popBody();
														}
													}
												}
												if(dialogtag_0.doEndTag() == BodyTag.SKIP_PAGE) {
													parent = null;
													_releaseTags(dialogtag_0);
													return;
												}
												parent = dialogtag_0.getParent();
												dialogtag_0.release();
												out.print("\r\n  ");
											}
											while(dialogtag.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
										}
										finally {
											if(__dialogBegintag == BodyTag.EVAL_BODY_BUFFERED) {
												out = pageContext.popBody();
											}
										}
									}
									// Runs after the body has been popped, so the dialog can write
									// its collected content to the enclosing writer.
									if(dialogtag.doEndTag() == BodyTag.SKIP_PAGE) {
										parent = null;
										_releaseTags(dialogtag);
										return;
									}
									parent = dialogtag.getParent();
									dialogtag.release();
									out.print("\r\n");
								}
								while(pagetag.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
							}
							if(pagetag.doEndTag() == BodyTag.SKIP_PAGE) {
								parent = null;
								_releaseTags(pagetag);
								return;
							}
							parent = pagetag.getParent();
							pagetag.release();
							out.print("\r\n\r\n");
						}
						while(declarebeantag.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
					}
					if(declarebeantag.doEndTag() == BodyTag.SKIP_PAGE) {
						parent = null;
						_releaseTags(declarebeantag);
						return;
					}
					parent = declarebeantag.getParent();
					declarebeantag.release();
					out.print("\r\n");
				}
				while(actiontag.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
			}
			// The outermost end tag. On SKIP_PAGE, only the action tag itself is left to release
			// because parent has unwound back to it.
			if(actiontag.doEndTag() == BodyTag.SKIP_PAGE) {
				parent = null;
				_releaseTags(actiontag);
				return;
			}
			parent = actiontag.getParent();
			actiontag.release();
			MBeanDialogAction action_13_ = (MBeanDialogAction)pageContext.findAttribute("action");
			out.print("\r\n");

		}
		catch(Throwable __t) {
			// Pops every body pushed by the dialogs, for example two levels when the failure
			// happens inside the config form. This way the error is handled against the original
			// writer.
			while(out != null && out != __originalOut) {
				out = pageContext.popBody();
			}
			// Releases from the innermost open tag outward. When parent is null, nothing is
			// released.
			_releaseTags(parent);
			((PageContextImpl)pageContext).handlePageException(__t);
		}

	}

	/**
	 * Walks the parent chain from the given tag, releasing each handler in turn. The parent is
	 * read before release is called, so the walk still works if release clears it. Exceptions from
	 * release are swallowed so that one failing handler does not stop the rest from being
	 * released. A null argument does nothing.
	 */
	private static void _releaseTags(Tag t) {

		while(t != null) {
			Tag curr = t;
			t = t.getParent();
			try {
				curr.release();
			}
			catch(Exception e) {
			}
		}
	}

	/**
	 * Static form of the staleness test that takes the checker as an argument, so it can be called
	 * without a servlet instance or its config.
	 */
	public static boolean _staticIsStale(StaleChecker _stale) {

		Class _class = null;
		long _myClassTimeMillis = 0;
		if(_stale.isResourceStale("/ejb/ejb20/Query.jsp", 1077838324031L, "7.0.5.0", (("America/Los_Angeles")))) {
			return true;
		}
		return false;
	}

}
