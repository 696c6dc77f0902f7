/*
 * Renders a console dialog that shows the Description and RoleName fields of a run-as MBean by
 * driving a fixed nest of custom tags: ActionTag, DeclareBeanTag, PageTag, DialogTag, an inner
 * DialogTag named config, ThreeColumnFormTag, and two ReflectingControlTags. ActionTag exposes an
 * MBeanDialogAction under the page attribute "action", and its MBean is then handed to
 * DeclareBeanTag as the bean for the inner tags. `_currentTag` always points at the innermost open
 * tag, so a failure or a SKIP_PAGE can release that tag and every ancestor. The two staleness
 * methods report whether /ejb/ejb20/RunAs.jsp has changed so the container can reload it.
 */
package weblogic.management.console.webapp._ejb._ejb20;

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

public final class __runas extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

	/**
	 * Gets the StaleChecker by casting the servlet context, then returns the checker's verdict for
	 * the RunAs.jsp resource with the fixed stamp values passed in.
	 */
	public boolean _isStale() {
		weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
		Object child = null;
		long lastModified = 0L;
		if (checker.isResourceStale("/ejb/ejb20/RunAs.jsp", 1077838324062L, "7.0.5.0", "America/Los_Angeles")) return true;
		return false;
	}

	
	/**
	 * The page context is created with "/common/error.jsp" as the error page, a session required,
	 * an 8192-byte buffer and autoflush on.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws java.io.IOException, ServletException {
		getServletConfig().getServletContext();
		Tag _currentTag = null;
		int __jspEvalTag0 = 0;
		int __jspEvalTag1 = 0;
		int __jspEvalTag2 = 0;
		int __jspEvalTag3 = 0;
		int __jspEvalTag4 = 0;
		int __jspEvalTag0b = 0;
		int __jspEvalTag5 = 0;
		ActionTag __jsptag0 = null;
		DeclareBeanTag __jsptag1 = null;
		DialogTag __jsptag2 = null;
		ThreeColumnFormTag __jsptag3 = null;
		DialogTag __jsptag0b = null;
		ReflectingControlTag __jsptag4 = null;
		PageTag __jsptag5 = null;
	__runas that = this;
	PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this,request,response, "/common/error.jsp", true, 8192, true);
	JspWriter out = pageContext.getOut();
	// Keeps the original writer so the catch block can pop every body pushed by a buffered tag
	// until `out` is that writer again.
	JspWriter out__ = out;
	request.getSession(true);
		try
		{

				out.print("\r\n\r\n\r\n");
				MBeanDialogAction action = null;
				// The handler variables start as null, so the first use always builds a new tag;
				// the check only saves an allocation when a variable is reused, as `__jsptag4` is
				// for RoleName.
				if (__jsptag0 == null)
				{
					__jsptag0 = new ActionTag();
				}
				// Page context and parent must be set before any attribute or doStartTag, as the
				// Tag lifecycle requires.
				__jsptag0.setPageContext(pageContext);
				__jsptag0.setParent(null);
				_currentTag = __jsptag0;
				__jsptag0.setId(
					weblogic.utils.StringUtils.valueOf("action"));
				__jsptag0.setClass(
					weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
				__jspEvalTag0 = __jsptag0.doStartTag();
				// ActionTag does not implement BodyTag, so a buffered start result cannot be
				// honoured and is turned into a JspTagException instead of pushing a body.
				if (__jspEvalTag0 == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
				// Re-read after doStartTag because the tag is what publishes "action";
				// findAttribute searches the page, request, session and application scopes in
				// turn.
				action = (MBeanDialogAction)pageContext.findAttribute("action");
	if (__jspEvalTag0 != Tag.SKIP_BODY) {
		do {
				action = (MBeanDialogAction)pageContext.findAttribute("action");
				out.print("\r\n");
				if (__jsptag1 == null)
				{
					__jsptag1 = new DeclareBeanTag();
				}
				__jsptag1.setPageContext(pageContext);
				__jsptag1.setParent(__jsptag0);
				_currentTag = __jsptag1;
				// If no "action" attribute was found, `action` is null and this call throws; the
				// catch block below then handles it as a page exception.
				__jsptag1.setBean(action.getMBean());
				__jsptag1.setClass(
					weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.ejb20.RunAsMBean"));
				__jspEvalTag1 = __jsptag1.doStartTag();
				if (__jspEvalTag1 == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	if (__jspEvalTag1 != Tag.SKIP_BODY) {
		do {
				out.print("\r\n\r\n");
				if (__jsptag5 == null)
				{
					__jsptag5 = new PageTag();
				}
				__jsptag5.setPageContext(pageContext);
				__jsptag5.setParent(__jsptag1);
				_currentTag = __jsptag5;
				__jspEvalTag5 = __jsptag5.doStartTag();
				if (__jspEvalTag5 == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	if (__jspEvalTag5 != Tag.SKIP_BODY) {
		do {
				out.print("\r\n  ");
				if (__jsptag2 == null)
				{
					__jsptag2 = new DialogTag();
				}
				__jsptag2.setPageContext(pageContext);
				__jsptag2.setParent(__jsptag5);
				_currentTag = __jsptag2;
				__jspEvalTag2 = __jsptag2.doStartTag();
				// When DialogTag asks for buffering, pushBody swaps `out` for a BodyContent so the
				// body text goes to the tag, and doInitBody runs once before the first pass.
				if (__jspEvalTag2 != Tag.SKIP_BODY)
				{
					if (__jspEvalTag2 == BodyTag.EVAL_BODY_BUFFERED)
					{
						out = pageContext.pushBody();
						__jsptag2.setBodyContent((BodyContent) out);
						__jsptag2.doInitBody();
					}
	// The finally below pops the pushed body even if the body throws, so `out` never stays pointed
	// at the tag's buffer.
	try {
		do {
					out.print("\r\n    ");
					if (__jsptag0b == null)
					{
						__jsptag0b = new DialogTag();
					}
					__jsptag0b.setPageContext(pageContext);
					__jsptag0b.setParent(__jsptag2);
					_currentTag = __jsptag0b;
					__jsptag0b.setName(
						weblogic.utils.StringUtils.valueOf("config"));
					__jspEvalTag0b = __jsptag0b.doStartTag();
					if (__jspEvalTag0b != Tag.SKIP_BODY)
					{
						if (__jspEvalTag0b == BodyTag.EVAL_BODY_BUFFERED)
						{
							out = pageContext.pushBody();
							__jsptag0b.setBodyContent((BodyContent) out);
							__jsptag0b.doInitBody();
						}
	try {
		do {
						out.print("\r\n      ");
						if (__jsptag3 == null)
						{
							__jsptag3 = new ThreeColumnFormTag();
						}
						__jsptag3.setPageContext(pageContext);
						__jsptag3.setParent(__jsptag0b);
						_currentTag = __jsptag3;
						__jspEvalTag3 = __jsptag3.doStartTag();
						if (__jspEvalTag3 == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		if (__jspEvalTag3 != Tag.SKIP_BODY) {
			do {
						out.print("\r\n        ");
						if (__jsptag4 == null)
						{
							__jsptag4 = new ReflectingControlTag();
						}
						__jsptag4.setPageContext(pageContext);
						__jsptag4.setParent(__jsptag3);
						_currentTag = __jsptag4;
						__jsptag4.setAttribute(
							weblogic.utils.StringUtils.valueOf("Description"));
						__jspEvalTag4 = __jsptag4.doStartTag();
						weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag( pageContext, __jsptag4, __jspEvalTag4, true);
						// SKIP_PAGE ends the response at once: `_currentTag` is cleared and this
						// tag and all its ancestors are released before returning.
						if (__jsptag4.doEndTag() == Tag.SKIP_PAGE) {
							_currentTag = null;
							_releaseTags(__jsptag4);
							return;
						}
						// Moving `_currentTag` back to the parent keeps a later failure releasing
						// from the right level; release clears the handler before it is reused.
						_currentTag = __jsptag4.getParent();
						__jsptag4.release();
						out.print("\r\n        ");
						// Here `__jsptag4` is no longer null, so the same instance is reused with
						// the RoleName attribute.
						if (__jsptag4 == null)
						{
							__jsptag4 = new ReflectingControlTag();
						}
						__jsptag4.setPageContext(pageContext);
						__jsptag4.setParent(__jsptag3);
						_currentTag = __jsptag4;
						__jsptag4.setAttribute(
							weblogic.utils.StringUtils.valueOf("RoleName"));
						__jspEvalTag4 = __jsptag4.doStartTag();
						weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag( pageContext, __jsptag4, __jspEvalTag4, true);
						if (__jsptag4.doEndTag() == Tag.SKIP_PAGE) {
							_currentTag = null;
							_releaseTags(__jsptag4);
							return;
						}
						_currentTag = __jsptag4.getParent();
						__jsptag4.release();
						out.print("\r\n      ");
			} while (__jsptag3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
		}
						// The form tag's end follows the same SKIP_PAGE rule as each inner
						// control.
						if (__jsptag3.doEndTag() == Tag.SKIP_PAGE) {
							_currentTag = null;
							_releaseTags(__jsptag3);
							return;
						}
						_currentTag = __jsptag3.getParent();
						__jsptag3.release();
						out.print("\r\n    ");
		} while (__jsptag0b.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
	} finally {
						// Only pops when this tag pushed a body, matching the pushBody call above.
						if (__jspEvalTag0b == BodyTag.EVAL_BODY_BUFFERED)
						{
							out = pageContext.popBody();
						}
	}
					}
					if (__jsptag0b.doEndTag() == Tag.SKIP_PAGE) {
						_currentTag = null;
						_releaseTags(__jsptag0b);
						return;
					}
					_currentTag = __jsptag0b.getParent();
					__jsptag0b.release();
					out.print("\r\n  ");
		} while (__jsptag2.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
	} finally {
					// Same conditional pop for the outer DialogTag's buffered body.
					if (__jspEvalTag2 == BodyTag.EVAL_BODY_BUFFERED)
					{
						out = pageContext.popBody();
					}
	}
				}
				if (__jsptag2.doEndTag() == Tag.SKIP_PAGE) {
					_currentTag = null;
					_releaseTags(__jsptag2);
					return;
				}
				_currentTag = __jsptag2.getParent();
				__jsptag2.release();
				out.print("\r\n");
		} while (__jsptag5.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
	}
				if (__jsptag5.doEndTag() == Tag.SKIP_PAGE) {
					_currentTag = null;
					_releaseTags(__jsptag5);
					return;
				}
				_currentTag = __jsptag5.getParent();
				__jsptag5.release();
				out.print("\r\n\r\n");
		} while (__jsptag1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
	}
				if (__jsptag1.doEndTag() == Tag.SKIP_PAGE) {
					_currentTag = null;
					_releaseTags(__jsptag1);
					return;
				}
				_currentTag = __jsptag1.getParent();
				__jsptag1.release();
				out.print("\r\n");
		} while (__jsptag0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
	}
				if (__jsptag0.doEndTag() == Tag.SKIP_PAGE) {
					_currentTag = null;
					_releaseTags(__jsptag0);
					return;
				}

				_currentTag = __jsptag0.getParent();
				__jsptag0.release();
				// `action` is read once more after ActionTag closes, after every nested tag has
				// been released.
				action = (MBeanDialogAction)pageContext.findAttribute("action");
				out.print("\r\n");

		}
		catch (Throwable t)
		{
			while (out != null && out != out__) out = pageContext.popBody();
			// Releases the innermost open tag and its ancestors, then
			// PageContext.handlePageException passes the failure to the error page set above.
			_releaseTags( _currentTag);
			((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(t);
		}
	
	}
	/**
	 * Walks from a tag up its parent chain; the parent is read before release because release may
	 * clear it, and release failures are swallowed so every ancestor is still tried. A null tag
	 * does nothing.
	 */
	private static void _releaseTags(Tag t) {
		while (t != null) {
			Tag currentTag = t;
			t = t.getParent();
			try {
				currentTag.release();
			} catch (Exception e) {
				// failures while releasing a tag are ignored
			}
		}
	}
	
	/**
	 * Same staleness test as `_isStale`, but the checker is passed in, so it can be called without
	 * a servlet instance.
	 */
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
		Object child = null;
		long lastModified = 0L;
		if (checker.isResourceStale("/ejb/ejb20/RunAs.jsp", 1077838324062L, "7.0.5.0", "America/Los_Angeles")) return true;
		return false;
	}
}
