/*
 * Renders a console dialog for a relationship-role-source MBean by running nested JSP tags: an
 * action tag given id "action" and the MBeanDialogAction class name, a declare-bean tag typed as
 * RelationshipRoleSourceMBean, a page tag, an outer dialog, an inner "config" dialog and a
 * three-column form holding Description and EJBName controls. Each tag gets its page context and
 * parent before doStartTag and is released after doEndTag. The local parentTag always points at
 * the innermost open tag, so an exception or an early page skip can release that tag and all of
 * its ancestors. Two staleness methods ask the container whether the page source has changed.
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

public final class __relationshiprolesource extends JspBase
				implements StaleIndicator
{
	/**
	 * Returns true only when the servlet context, cast to StaleChecker, reports the page resource
	 * as stale against the fixed long value and the two strings; a context that does not implement
	 * StaleChecker makes the cast throw ClassCastException.
	 */
	public boolean _isStale()
	{
		StaleChecker sc = (StaleChecker)getServletConfig().getServletContext();
		Object depend = null;
		long loadTime = 0L;
		if (sc.isResourceStale("/ejb/ejb20/RelationshipRoleSource.jsp", 1077838324031L, "7.0.5.0", "America/Los_Angeles"))
			return true;
		return false;
	}

	public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
	{
		ServletContext application = getServletConfig().getServletContext();
		Tag parentTag = null;
		int __wllvl_cont = 0;
		int __wllvl_init = 0;
		int __wllvl_sbody = 0;
		int __wllvl_catch = 0;
		int __wllvl_fbody = 0;
		int __wllvl_ebody = 0;
		int __wllvl_finally = 0;
		ActionTag __WL_ActionTag=null;
		DeclareBeanTag __WL_DeclareBeanTag=null;
		DialogTag __WL_DialogTag=null;
		ThreeColumnFormTag __WL_ThreeColumnFormTag=null;
		DialogTag __WL_DialogTag0=null;
		ReflectingControlTag __WL_ReflectingControlTag=null;
		PageTag __WL_PageTag=null;
		__relationshiprolesource page = this;
		// The page context names /common/error.jsp as its error page, requires a session, and uses
		// an 8192-byte buffer with autoflush on.
		PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);

		JspWriter out = pageContext.getOut();
		// Keeps the page's own writer so the catch block can pop any pushed body writers until it
		// is back at this one.
		JspWriter __wllout = out;
		// Passing true creates a session when the request has none.
		HttpSession session = request.getSession(true);
		try
		{
			out.print("\r\n\r\n\r\n");
			Object _object = null;
			if (__WL_ActionTag == null) {
				__WL_ActionTag = new ActionTag();
			}
			__WL_ActionTag.setPageContext(pageContext);
			__WL_ActionTag.setParent(null);
			parentTag = __WL_ActionTag;
			__WL_ActionTag.setId(StringUtils.valueOf("action"));
			__WL_ActionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
			// A start result of 2 (EVAL_BODY_BUFFERED) is rejected because only a BodyTag may
			// return it; 0 (SKIP_BODY) skips the body, and any other value runs the body once with
			// no buffering.
			if ((__wllvl_init = __WL_ActionTag.doStartTag()) == 2) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			// findAttribute searches every scope by id and returns null when nothing is stored, so
			// the local is read again on each body pass and after the end tag to stay current.
			MBeanDialogAction action = (MBeanDialogAction)pageContext.findAttribute("action");
			if (__wllvl_init != 0) {
				// The body runs again for as long as doAfterBody returns 2 (EVAL_BODY_AGAIN).
				do {
					action = (MBeanDialogAction)pageContext.findAttribute("action");
					out.print("\r\n");
					if (__WL_DeclareBeanTag == null) {
						__WL_DeclareBeanTag = new DeclareBeanTag();
					}
					__WL_DeclareBeanTag.setPageContext(pageContext);
					__WL_DeclareBeanTag.setParent(__WL_ActionTag);
					parentTag = __WL_DeclareBeanTag;
					// If no "action" attribute was found, action is null and this call throws
					// NullPointerException, which the outer catch hands to the error page.
					__WL_DeclareBeanTag.setBean(action.getMBean());
					__WL_DeclareBeanTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.ejb20.RelationshipRoleSourceMBean"));
					if ((__wllvl_sbody = __WL_DeclareBeanTag.doStartTag()) == 2) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					if (__wllvl_sbody != 0) {
						do {
							out.print("\r\n\r\n");
							if (__WL_PageTag == null) {
								__WL_PageTag = new PageTag();
							}
							__WL_PageTag.setPageContext(pageContext);
							__WL_PageTag.setParent(__WL_DeclareBeanTag);
							parentTag = __WL_PageTag;
							if ((__wllvl_cont = __WL_PageTag.doStartTag()) == 2) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							if (__wllvl_cont != 0) {
								do {
									out.print("\r\n  ");
									if (__WL_DialogTag == null) {
										__WL_DialogTag = new DialogTag();
									}
									__WL_DialogTag.setPageContext(pageContext);
									__WL_DialogTag.setParent(__WL_PageTag);
									parentTag = __WL_DialogTag;
									// Unlike the tags above, a dialog may ask for buffering: on 2,
									// out is swapped for a pushed BodyContent, so the nested
									// output goes into the dialog's buffer and not straight to the
									// page.
									if ((__wllvl_catch = __WL_DialogTag.doStartTag()) != 0) {
										if (__wllvl_catch == 2) {
											out = pageContext.pushBody();
											__WL_DialogTag.setBodyContent((BodyContent)out);
											__WL_DialogTag.doInitBody();
										}
										// The finally block pops the pushed body even when a
										// nested tag throws or ends the page with an early return,
										// so out matches the writer stack again.
										try {
											do {
												out.print("\r\n    ");
												if (__WL_DialogTag0 == null) {
													__WL_DialogTag0 = new DialogTag();
												}
												__WL_DialogTag0.setPageContext(pageContext);
												__WL_DialogTag0.setParent(__WL_DialogTag);
												parentTag = __WL_DialogTag0;
												__WL_DialogTag0.setName(StringUtils.valueOf("config"));
												if ((__wllvl_fbody = __WL_DialogTag0.doStartTag()) != 0) {
													if (__wllvl_fbody == 2) {
														out = pageContext.pushBody();
														__WL_DialogTag0.setBodyContent((BodyContent)out);
														__WL_DialogTag0.doInitBody();
													}
													try {
														do {
															out.print("\r\n      ");
															if (__WL_ThreeColumnFormTag == null) {
																__WL_ThreeColumnFormTag = new ThreeColumnFormTag();
															}
															__WL_ThreeColumnFormTag.setPageContext(pageContext);
															__WL_ThreeColumnFormTag.setParent(__WL_DialogTag0);
															parentTag = __WL_ThreeColumnFormTag;
															if ((__wllvl_ebody = __WL_ThreeColumnFormTag.doStartTag()) == 2) throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
															if (__wllvl_ebody != 0) {
																do {
																	out.print("\r\n        ");
																	if (__WL_ReflectingControlTag == null) {
																		__WL_ReflectingControlTag = new ReflectingControlTag();
																	}
																	__WL_ReflectingControlTag.setPageContext(pageContext);
																	__WL_ReflectingControlTag.setParent(__WL_ThreeColumnFormTag);
																	parentTag = __WL_ReflectingControlTag;
																	__WL_ReflectingControlTag.setAttribute(StringUtils.valueOf("Description"));
																	// The control has no body text, so its start result
																	// goes to StandardTagLib.fakeEmptyBodyTag instead of
																	// a body loop.
																	StandardTagLib.fakeEmptyBodyTag(pageContext, __WL_ReflectingControlTag, __WL_ReflectingControlTag.doStartTag(), true);
																	// An end result of 5 (SKIP_PAGE) stops the page: the
																	// tag and every ancestor are released and the method
																	// returns, and the enclosing finally blocks still
																	// pop their bodies.
																	if (__WL_ReflectingControlTag.doEndTag() == 5) { parentTag = null;
																	_releaseTags(__WL_ReflectingControlTag);
																	return; }
																	// On a normal end, parentTag moves back to the
																	// enclosing form before this handler is released, so
																	// the chain is correct for the next control.
																	parentTag = __WL_ReflectingControlTag.getParent();
																	__WL_ReflectingControlTag.release();
																	out.print("\r\n        ");
																	// The handler was never set back to null, so the
																	// same instance is reused for the EJBName control,
																	// with its page context, parent and attribute set
																	// again.
																	if (__WL_ReflectingControlTag == null) {
																		__WL_ReflectingControlTag = new ReflectingControlTag();
																	}
																	__WL_ReflectingControlTag.setPageContext(pageContext);
																	__WL_ReflectingControlTag.setParent(__WL_ThreeColumnFormTag);
																	parentTag = __WL_ReflectingControlTag;
																	__WL_ReflectingControlTag.setAttribute(StringUtils.valueOf("EJBName"));
																	StandardTagLib.fakeEmptyBodyTag(pageContext, __WL_ReflectingControlTag, __WL_ReflectingControlTag.doStartTag(), true);
																	if (__WL_ReflectingControlTag.doEndTag() == 5) { parentTag = null;
																	_releaseTags(__WL_ReflectingControlTag);
																	return; }
																	parentTag = __WL_ReflectingControlTag.getParent();
																	__WL_ReflectingControlTag.release();
																	out.print("\r\n      ");
																}
																while (__WL_ThreeColumnFormTag.doAfterBody() == 2);
															}
															if (__WL_ThreeColumnFormTag.doEndTag() == 5) { parentTag = null;
															_releaseTags(__WL_ThreeColumnFormTag);
															return; }
															parentTag = __WL_ThreeColumnFormTag.getParent();
															__WL_ThreeColumnFormTag.release();
															out.print("\r\n    ");
														} while (__WL_DialogTag0.doAfterBody() == 2);
													}
													finally {
														// The body is popped only when it was pushed, which
														// happens only when the start result was 2.
														if (__wllvl_fbody == 2) out = pageContext.popBody();
													}
												}
												if (__WL_DialogTag0.doEndTag() == 5) { parentTag = null;
												_releaseTags(__WL_DialogTag0);
												return; }
												parentTag = __WL_DialogTag0.getParent();
												__WL_DialogTag0.release();
												out.print("\r\n  ");
											}
											while (__WL_DialogTag.doAfterBody() == 2);
										}
										finally {
											// Pops the outer dialog's buffer under the same rule,
											// which puts the page writer back before this dialog's
											// doEndTag runs.
											if (__wllvl_catch == 2) out = pageContext.popBody();
										}
									}
									if (__WL_DialogTag.doEndTag() == 5) { parentTag = null;
									_releaseTags(__WL_DialogTag);
									return; }
									parentTag = __WL_DialogTag.getParent();
									__WL_DialogTag.release();
									out.print("\r\n");
								}
								while (__WL_PageTag.doAfterBody() == 2);
							}
							if (__WL_PageTag.doEndTag() == 5) { parentTag = null;
							_releaseTags(__WL_PageTag);
							return; }
							parentTag = __WL_PageTag.getParent();
							__WL_PageTag.release();
							out.print("\r\n\r\n");
						}
						while (__WL_DeclareBeanTag.doAfterBody() == 2);
					}
					if (__WL_DeclareBeanTag.doEndTag() == 5) { parentTag = null;
					_releaseTags(__WL_DeclareBeanTag);
					return; }
					parentTag = __WL_DeclareBeanTag.getParent();
					__WL_DeclareBeanTag.release();
					out.print("\r\n");
				}
				while (__WL_ActionTag.doAfterBody() == 2);
			}
			if (__WL_ActionTag.doEndTag() == 5) { parentTag = null;
			_releaseTags(__WL_ActionTag);
			return; }
			parentTag = __WL_ActionTag.getParent();
			__WL_ActionTag.release();
			// Picks up any "action" value changed by the action tag's end processing.
			action = (MBeanDialogAction)pageContext.findAttribute("action");
			out.print("\r\n");
		} catch (Throwable e) {
			// Pops every pushed body until out is the original writer, so the error handling
			// writes to the page and not to a tag's buffer.
			while ((out != null) && (out != __wllout)) {
				out = pageContext.popBody();
			}
			// Releases the innermost tag open when the failure happened and then each of its
			// ancestors.
			_releaseTags(parentTag);
			((PageContextImpl)pageContext).handlePageException(e);
		}
	}

	/**
	 * Walks up the parent links from t and releases each tag. The parent is read before release
	 * because release may reset the tag's state. An exception from one release is ignored so the
	 * tags above it are still released, and a null t releases nothing.
	 */
	private static void _releaseTags(Tag t)
	{
		while (t != null) {
			Tag releasedTag = t;
			t = t.getParent();
			try
			{
				releasedTag.release();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Runs the same check as _isStale but takes the StaleChecker directly, so it needs no page
	 * instance or servlet config.
	 */
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
		Object depend = null;
		long loadTime = 0L;
		if (sc.isResourceStale("/ejb/ejb20/RelationshipRoleSource.jsp", 1077838324031L, "7.0.5.0", "America/Los_Angeles"))
			return true;
		return false;
	}
}
