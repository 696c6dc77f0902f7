/*
 * Serves the XML parser settings page by running a fixed nesting of console tag handlers against
 * one request. An ActionTag stores an MBeanDialogAction under "action", and a DeclareBeanTag
 * exposes that action's MBean. Inside those, a PageTag, two DialogTags and a ThreeColumnFormTag
 * render three reflecting controls, one for each parser factory attribute. Every handler goes
 * through the same order: setPageContext, setParent, doStartTag, the body loop, doEndTag, then
 * release. The locals __currentTag and out track the innermost open tag and the current writer, so
 * the catch block can release the open tags and unwind pushed bodies when anything throws. Both
 * staleness methods ask a StaleChecker about the same resource with the same arguments.
 */
package weblogic.management.console.webapp._application._weblogic;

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
 * Compiled form of the page /application/weblogic/XML.jsp.
 */
@SuppressWarnings({
    "deprecation", "unchecked", "unused", "serial",
    "cast", "unqualified-field-access", "ConstantConditions"
})
public final class __xml extends JspBase implements StaleIndicator {

	/**
	 * The _isStale method tests if JSP has been modified since this class was generated.
	 */
	public boolean _isStale() {
		// The servlet context is cast to StaleChecker, so a context of any other type makes this
		// throw ClassCastException instead of returning.
		StaleChecker check_stale =
			(StaleChecker) getServletConfig().getServletContext();
		// Stale only when the checker reports it; these literal arguments must stay identical to
		// those in _staticIsStale, or the two checks could disagree.
		if(check_stale.isResourceStale(
		"/application/weblogic/XML.jsp",1077838320125L, "7.0.5.0", "America/Los_Angeles")) return true;
		return false;
	}

	/**
	 * The _jspService method processes the HTTP request.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
    	throws IOException, ServletException
    {
		// Each handler local starts null and is created just before its first use. After release
		// it is reused, not recreated, on later passes through an enclosing body loop.
		JspFactory factory = null;
		PageContext pageContext = null;
		JspWriter toplevel;
		JspWriter out;
		Object page = this;
		Tag __currentTag = null;
		ActionTag _jspx_th_action_0 = null;
		MBeanDialogAction _jspx_obj_action_0 = null;
		DeclareBeanTag _jspx_th_declareBean_1 = null;
		DialogTag _jspx_th_DialogTag_2 = null;
		ThreeColumnFormTag _jspx_th_form_3 = null;
		DialogTag _jspx_th_DialogTag_4 = null;
		ReflectingControlTag _jspx_th_form_5 = null;
		PageTag _jspx_th_admin_6 = null;
		this.getServletConfig().getServletContext();
		factory = JspFactory.getDefaultFactory();

		// Arguments are the servlet, request, response, error page path, needs-session flag, an
		// 8192-byte output buffer and autoflush on.
		pageContext = factory.getPageContext(this, request, response,
			"/common/error.jsp", true, 8192, true);
		out = pageContext.getOut();
		// Keeps the page's base writer so the catch block can pop every pushed body until out is
		// this writer again.
		toplevel = out;
		// Creates a session if the request has none, so tags that use session scope find one.
		request.getSession(true);
		try {
			String str;
			out.print("\r\n\r\n\r\n\r\n");
			if (_jspx_th_action_0 == null) {
				_jspx_th_action_0 = new ActionTag();
			}
			_jspx_th_action_0.setPageContext(pageContext);
			_jspx_th_action_0.setParent(null);
			// __currentTag always names the innermost started tag; the catch block releases from
			// here upward.
			__currentTag = _jspx_th_action_0;
			str = StringUtils.valueOf("action");
			_jspx_th_action_0.setId(str);
			str = StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction");
			_jspx_th_action_0.setClass(str);
			int _jspx_eval_action_0 = _jspx_th_action_0.doStartTag();
			// A handler that is not a BodyTag may not ask for buffering. The JspTagException
			// thrown here reaches the catch block like any other failure.
			if (_jspx_eval_action_0 == BodyTag.EVAL_BODY_BUFFERED) {
				throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}
			// Read after doStartTag so the tag has had its chance to store the action.
			// findAttribute searches page, request, session and application scope in that order,
			// and yields null if no scope has it.
			_jspx_obj_action_0 = (MBeanDialogAction) pageContext.findAttribute("action");
			if (_jspx_eval_action_0 != Tag.SKIP_BODY) {
				do {
					/* Start JSP body */
					_jspx_obj_action_0 = (MBeanDialogAction) pageContext.findAttribute("action");
					out.print("\r\n");
					if (_jspx_th_declareBean_1 == null) {
						_jspx_th_declareBean_1 = new DeclareBeanTag();
					}
					_jspx_th_declareBean_1.setPageContext(pageContext);
					_jspx_th_declareBean_1.setParent(_jspx_th_action_0);
					__currentTag = _jspx_th_declareBean_1;
					// The declared bean is whatever MBean the action object returns, typed by the
					// class name set next.
					_jspx_th_declareBean_1.setBean(_jspx_obj_action_0.getMBean());
					str = StringUtils.valueOf("weblogic.management.descriptors.application.weblogic.XMLMBean");
					_jspx_th_declareBean_1.setClass(str);
					int _jspx_eval_declareBean_1 = _jspx_th_declareBean_1.doStartTag();
					if (_jspx_eval_declareBean_1 == BodyTag.EVAL_BODY_BUFFERED) {
						throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					}
					// Each do-while runs its body once whenever doStartTag did not return
					// SKIP_BODY, and repeats while doAfterBody returns EVAL_BODY_AGAIN.
					if (_jspx_eval_declareBean_1 != Tag.SKIP_BODY) {
						do {
							out.print("\r\n\r\n");
							if (_jspx_th_admin_6 == null) {
								_jspx_th_admin_6 = new PageTag();
							}
							_jspx_th_admin_6.setPageContext(pageContext);
							_jspx_th_admin_6.setParent(_jspx_th_declareBean_1);
							__currentTag = _jspx_th_admin_6;
							int _jspx_eval_admin_6 = _jspx_th_admin_6.doStartTag();
							if (_jspx_eval_admin_6 == BodyTag.EVAL_BODY_BUFFERED) {
								throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}
							if (_jspx_eval_admin_6 != Tag.SKIP_BODY) {
								do {
									out.print("\r\n  ");
									if (_jspx_th_DialogTag_2 == null) {
										_jspx_th_DialogTag_2 = new DialogTag();
									}
									_jspx_th_DialogTag_2.setPageContext(pageContext);
									_jspx_th_DialogTag_2.setParent(_jspx_th_admin_6);
									__currentTag = _jspx_th_DialogTag_2;
									int _jspx_eval_DialogTag_2 = _jspx_th_DialogTag_2.doStartTag();
									// DialogTag may buffer its body. For EVAL_BODY_BUFFERED,
									// pushBody swaps out for a BodyContent, which the tag receives
									// before doInitBody, so all body output goes into that buffer.
									if (_jspx_eval_DialogTag_2 != Tag.SKIP_BODY) {
										if (_jspx_eval_DialogTag_2 == BodyTag.EVAL_BODY_BUFFERED) {
											out = pageContext.pushBody();
											_jspx_th_DialogTag_2.setBodyContent((BodyContent) out);
											_jspx_th_DialogTag_2.doInitBody();
										}
										try {
											do {
												out.print("\r\n    ");
												if (_jspx_th_DialogTag_4 == null) {
													_jspx_th_DialogTag_4 = new DialogTag();
												}
												_jspx_th_DialogTag_4.setPageContext(pageContext);
												_jspx_th_DialogTag_4.setParent(_jspx_th_DialogTag_2);
												__currentTag = _jspx_th_DialogTag_4;
												str = StringUtils.valueOf("config");
												// The inner dialog is named "config"; the outer one
												// gets no name.
												_jspx_th_DialogTag_4.setName(str);
												int _jspx_eval_DialogTag_4 = _jspx_th_DialogTag_4.doStartTag();
												if (_jspx_eval_DialogTag_4 != Tag.SKIP_BODY) {
													if (_jspx_eval_DialogTag_4 == BodyTag.EVAL_BODY_BUFFERED) {
														out = pageContext.pushBody();
														_jspx_th_DialogTag_4.setBodyContent((BodyContent) out);
														_jspx_th_DialogTag_4.doInitBody();
													}
													try {
														do {
															out.print("\r\n      ");
															if (_jspx_th_form_3 == null) {
																_jspx_th_form_3 = new ThreeColumnFormTag();
															}
															_jspx_th_form_3.setPageContext(pageContext);
															_jspx_th_form_3.setParent(_jspx_th_DialogTag_4);
															__currentTag = _jspx_th_form_3;
															// The form tag cannot buffer, so its children write
															// straight to whatever out currently is, which may
															// be a dialog's BodyContent.
															int _jspx_eval_form_3 = _jspx_th_form_3.doStartTag();
															if (_jspx_eval_form_3 == BodyTag.EVAL_BODY_BUFFERED) {
																throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
															}
															if (_jspx_eval_form_3 != Tag.SKIP_BODY) {
																do {
																	out.print("\r\n        ");
																	if (_jspx_th_form_5 == null) {
																		_jspx_th_form_5 = new ReflectingControlTag();
																	}
																	_jspx_th_form_5.setPageContext(pageContext);
																	_jspx_th_form_5.setParent(_jspx_th_form_3);
																	__currentTag = _jspx_th_form_5;
																	str = StringUtils.valueOf("ParserFactory.SAXParserFactory");
																	// The control is an empty tag: instead of a body
																	// loop, its doStartTag result goes to
																	// StandardTagLib.fakeEmptyBodyTag.
																	_jspx_th_form_5.setAttribute(str);
																	StandardTagLib.fakeEmptyBodyTag(pageContext,
																	 _jspx_th_form_5, _jspx_th_form_5.doStartTag(), true);
																	// SKIP_PAGE from doEndTag ends the page early. This
																	// handler and all its ancestors are released and the
																	// method returns without writing the rest.
																	if (_jspx_th_form_5.doEndTag() == Tag.SKIP_PAGE) {
																		__currentTag = null;
																		_releaseTags(_jspx_th_form_5);
																		return;
																	}
																	// On a normal end, __currentTag steps back to the
																	// parent, so a later failure releases only tags
																	// still open.
																	__currentTag = _jspx_th_form_5.getParent();
																	_jspx_th_form_5.release();
																	out.print("\r\n        ");
																	// The handler is already set from the first control,
																	// so the same instance is reconfigured for the
																	// second attribute after its release.
																	if (_jspx_th_form_5 == null) {
																		_jspx_th_form_5 = new ReflectingControlTag();
																	}
																	_jspx_th_form_5.setPageContext(pageContext);
																	_jspx_th_form_5.setParent(_jspx_th_form_3);
																	__currentTag = _jspx_th_form_5;
																	str = StringUtils.valueOf("ParserFactory.DocumentBuilderFactory");
																	_jspx_th_form_5.setAttribute(str);
																	StandardTagLib.fakeEmptyBodyTag(pageContext,
																	 _jspx_th_form_5, _jspx_th_form_5.doStartTag(), true);
																	if (_jspx_th_form_5.doEndTag() == Tag.SKIP_PAGE) {
																		__currentTag = null;
																		_releaseTags(_jspx_th_form_5);
																		return;
																	}
																	__currentTag = _jspx_th_form_5.getParent();
																	_jspx_th_form_5.release();
																	out.print("\r\n        ");
																	// Third reuse of the same instance, this time for
																	// the TransformerFactory attribute.
																	if (_jspx_th_form_5 == null) {
																		_jspx_th_form_5 = new ReflectingControlTag();
																	}
																	_jspx_th_form_5.setPageContext(pageContext);
																	_jspx_th_form_5.setParent(_jspx_th_form_3);
																	__currentTag = _jspx_th_form_5;
																	str = StringUtils.valueOf("ParserFactory.TransformerFactory");
																	_jspx_th_form_5.setAttribute(str);
																	StandardTagLib.fakeEmptyBodyTag(pageContext,
																	 _jspx_th_form_5, _jspx_th_form_5.doStartTag(), true);
																	if (_jspx_th_form_5.doEndTag() == Tag.SKIP_PAGE) {
																		__currentTag = null;
																		_releaseTags(_jspx_th_form_5);
																		return;
																	}
																	__currentTag = _jspx_th_form_5.getParent();
																	_jspx_th_form_5.release();
																	out.print("\r\n      ");
																} while (_jspx_th_form_3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
															}
															// The form ends only after all three controls;
															// SKIP_PAGE here releases the form and its
															// ancestors.
															if (_jspx_th_form_3.doEndTag() == Tag.SKIP_PAGE) {
																__currentTag = null;
																_releaseTags(_jspx_th_form_3);
																return;
															}
															__currentTag = _jspx_th_form_3.getParent();
															_jspx_th_form_3.release();
															out.print("\r\n    ");
														} while (_jspx_th_DialogTag_4.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
													} finally {
														// In finally so the buffered writer is popped even
														// when the body throws, which restores out to the
														// writer that was active before pushBody.
														if (_jspx_eval_DialogTag_4 == BodyTag.EVAL_BODY_BUFFERED)
															out = pageContext.popBody();
													}
												}
												// This and the following end-tag checks repeat the
												// same pattern one level further out: SKIP_PAGE
												// releases the chain and returns, otherwise control
												// steps to the parent and the handler is released.
												if (_jspx_th_DialogTag_4.doEndTag() == Tag.SKIP_PAGE) {
													__currentTag = null;
													_releaseTags(_jspx_th_DialogTag_4);
													return;
												}
												__currentTag = _jspx_th_DialogTag_4.getParent();
												_jspx_th_DialogTag_4.release();
												out.print("\r\n  ");
											} while (_jspx_th_DialogTag_2.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
										} finally {
											// Pops the outer dialog's buffer, if it pushed one,
											// after the inner dialog's own pop has already run.
											if (_jspx_eval_DialogTag_2 == BodyTag.EVAL_BODY_BUFFERED)
												out = pageContext.popBody();
										}
									}
									if (_jspx_th_DialogTag_2.doEndTag() == Tag.SKIP_PAGE) {
										__currentTag = null;
										_releaseTags(_jspx_th_DialogTag_2);
										return;
									}
									__currentTag = _jspx_th_DialogTag_2.getParent();
									_jspx_th_DialogTag_2.release();
									out.print("\r\n  ");
								} while (_jspx_th_admin_6.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
							}
							if (_jspx_th_admin_6.doEndTag() == Tag.SKIP_PAGE) {
								__currentTag = null;
								_releaseTags(_jspx_th_admin_6);
								return;
							}
							__currentTag = _jspx_th_admin_6.getParent();
							_jspx_th_admin_6.release();
							out.print("\r\n\r\n");
						} while (_jspx_th_declareBean_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
					}
					if (_jspx_th_declareBean_1.doEndTag() == Tag.SKIP_PAGE) {
						__currentTag = null;
						_releaseTags(_jspx_th_declareBean_1);
						return;
					}
					__currentTag = _jspx_th_declareBean_1.getParent();
					_jspx_th_declareBean_1.release();
					out.print("\r\n");
				} while (_jspx_th_action_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
			}
			if (_jspx_th_action_0.doEndTag() == Tag.SKIP_PAGE) {
				__currentTag = null;
				_releaseTags(_jspx_th_action_0);
				return;
			}
			__currentTag = _jspx_th_action_0.getParent();
			_jspx_th_action_0.release();
			// Read again after the action tag has ended, so the variable holds the final value of
			// the "action" attribute.
			_jspx_obj_action_0 = (MBeanDialogAction) pageContext.findAttribute("action");
			out.print("\r\n\r\n");
		} catch (Throwable e) {
			// Pops nested BodyContent writers until out is back at the base writer; a null out
			// stops the loop.
			while (out != null && out != toplevel) {
				out = pageContext.popBody();
			}
			// Releases the innermost open tag and every ancestor before the page context handles
			// the exception.
			_releaseTags(__currentTag);
			((PageContextImpl)pageContext).handlePageException(e);
		}
	}

	// Walks parent links from the given tag to the root, calling release on each one. A null tag
	// does nothing, and an exception from one release is swallowed so the rest are still released.
	// For example, starting at a reflecting control it releases that control, the form, the inner
	// dialog, the outer dialog, the page tag, the bean tag and the action tag, then stops at the
	// action tag's null parent.
	private static void _releaseTags(Tag tag) {
		while(tag != null) {
			Tag tmp = tag;
			tag = tag.getParent();
			try {
				tmp.release();
			} catch(Exception e) { }
		}
	}

// Static form of _isStale that takes the checker as an argument, so staleness can be tested
// without a servlet instance. It passes the same literal arguments.
public static boolean _staticIsStale(StaleChecker check_stale) {
		if(check_stale.isResourceStale(
		"/application/weblogic/XML.jsp",1077838320125L, "7.0.5.0", "America/Los_Angeles")) return true;
		return false;
	}

}
