/*
 * Renders a console dialog page for a security descriptor bean by driving a fixed nest of custom
 * tags: an action, a bean declaration, a page, an outer dialog, a dialog named "config", a
 * three-column form, and a single reflecting control bound to the RealmName attribute. Each tag
 * gets the page context and its parent, then it is started. Its body loop repeats while
 * doAfterBody asks for another pass, and then it is ended and released. The local _parent always
 * points at the innermost open tag, so an early SKIP_PAGE return or a thrown error can release
 * exactly the chain of tags still open. The two stale checks test the page's source resource
 * against the fixed values recorded here.
 */
package weblogic.management.console.webapp._application._weblogic;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.DialogTag;
import weblogic.management.console.tags.form.ReflectingControlTag;
import weblogic.management.console.tags.form.ThreeColumnFormTag;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

public final class __security extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

	/**
	 * Obtains the checker by casting the servlet context, so a context that is not a StaleChecker
	 * throws ClassCastException here instead of returning false.
	 */
	public boolean _isStale() {
		weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
		if (checker.isResourceStale("/application/weblogic/Security.jsp", 1077838320125l, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
		 return false;
    }


	public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
		throws java.io.IOException, javax.servlet.ServletException {
		getServletConfig().getServletContext();
	javax.servlet.jsp.tagext.Tag _parent = null;
	int _jspx_end_before_body = 0;
	ActionTag action0 = null;
	DeclareBeanTag declarebean0 = null;
	DialogTag dialog1 = null;
	ThreeColumnFormTag threecolumnform0 = null;
	DialogTag dialog0 = null;
	ReflectingControlTag reflectingcontrol0 = null;
	PageTag page1 = null;
	// The arguments follow JspFactory.getPageContext: error page "/common/error.jsp", a session is
	// needed, an 8192-byte buffer, and autoflush on.
	javax.servlet.jsp.PageContext pageContext =
				javax.servlet.jsp.JspFactory
		.getDefaultFactory()
		.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);

	JspWriter out = pageContext.getOut();
	// Keeps the top-level writer so the catch block can tell how many pushed bodies are still on
	// the stack and pop back down to it.
	JspWriter  __jspx_page_out = out;
	request.getSession(true);

	try {
			 out.print("\r\n\r\n\r\n\r\n");

// The tag fields are locals that start null, so each request builds its own tag instances.
if (action0 == null)
	action0 = new ActionTag();

action0.setPageContext(pageContext);
action0.setParent(null);
_parent = action0;
			action0.setId(StringUtils.valueOf("action"));
			action0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
int _jspx_begin_action0 =
	action0.doStartTag();
// ActionTag is not a BodyTag, so a buffered-body result cannot be honoured; the JspTagException
// thrown here is routed through the catch block like any other failure.
if (_jspx_begin_action0 == BodyTag.EVAL_BODY_BUFFERED) {
	throw new JspTagException(
		"Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"
	);
}

// findAttribute searches page, request, session and application scope in turn and yields null if
// no scope holds "action". The action tag's start is expected to have stored it there.
weblogic.management.console.actions.mbean.MBeanDialogAction actionMBeanDialogAction = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");

		if (_jspx_begin_action0 != Tag.SKIP_BODY) {
			do {
weblogic.management.console.actions.mbean.MBeanDialogAction actionMBeanDialogAction_2 = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
					 out.print("\r\n");

if (declarebean0 == null)
	declarebean0 = new DeclareBeanTag();

declarebean0.setPageContext(pageContext);
declarebean0.setParent(action0);
_parent = declarebean0;
			// A null action from the lookup above makes getMBean throw NullPointerException, which
			// ends the page through the catch block.
			declarebean0.setBean(actionMBeanDialogAction_2.getMBean());
			declarebean0.setClass(StringUtils.valueOf("weblogic.management.descriptors.application.weblogic.SecurityMBean"));
int _jspx_begin_declarebean0 =
	declarebean0.doStartTag();
if (_jspx_begin_declarebean0 == BodyTag.EVAL_BODY_BUFFERED) {
	throw new JspTagException(
		"Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"
	);
}

		if (_jspx_begin_declarebean0 != Tag.SKIP_BODY) {
			do {
					 out.print("\r\n\r\n");

if (page1 == null)
	page1 = new PageTag();

page1.setPageContext(pageContext);
page1.setParent(declarebean0);
_parent = page1;
int _jspx_begin_page1 =
	page1.doStartTag();
if (_jspx_begin_page1 == BodyTag.EVAL_BODY_BUFFERED) {
	throw new JspTagException(
		"Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"
	);
}

		if (_jspx_begin_page1 != Tag.SKIP_BODY) {
			do {
					 out.print("\r\n  ");

if (dialog1 == null)
	dialog1 = new DialogTag();

dialog1.setPageContext(pageContext);
dialog1.setParent(page1);
_parent = dialog1;
int _jspx_begin_dialog1 =
	dialog1.doStartTag();
		// When the dialog asks for buffering, pushBody swaps out for a BodyContent, so all nested
		// output collects in the dialog's buffer. The matching finally pops it even if an inner
		// tag throws.
		if (_jspx_begin_dialog1 != Tag.SKIP_BODY) {
				if (_jspx_begin_dialog1 == BodyTag.EVAL_BODY_BUFFERED) {
					out = pageContext.pushBody();
					dialog1.setBodyContent((BodyContent) out);
					dialog1.doInitBody();
				}

				try {
				do {
					 out.print("\r\n    ");

if (dialog0 == null)
	dialog0 = new DialogTag();

dialog0.setPageContext(pageContext);
dialog0.setParent(dialog1);
_parent = dialog0;
			// This inner dialog is named "config"; the outer dialog1 receives no attributes at
			// all.
			dialog0.setName(StringUtils.valueOf("config"));
int _jspx_begin_dialog0 =
	dialog0.doStartTag();
		if (_jspx_begin_dialog0 != Tag.SKIP_BODY) {
				if (_jspx_begin_dialog0 == BodyTag.EVAL_BODY_BUFFERED) {
					out = pageContext.pushBody();
					dialog0.setBodyContent((BodyContent) out);
					dialog0.doInitBody();
				}

				try {
				do {
			 out.print("\r\n      ");

if (threecolumnform0 == null)
	threecolumnform0 = new ThreeColumnFormTag();

threecolumnform0.setPageContext(pageContext);
threecolumnform0.setParent(dialog0);
_parent = threecolumnform0;
int _jspx_begin_threecolumnform0 =
	threecolumnform0.doStartTag();
if (_jspx_begin_threecolumnform0 == BodyTag.EVAL_BODY_BUFFERED) {
	throw new JspTagException(
		"Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"
	);
}
		if (_jspx_begin_threecolumnform0 != Tag.SKIP_BODY) {
			do {
					 out.print("\r\n        ");

if (reflectingcontrol0 == null)
	reflectingcontrol0 = new ReflectingControlTag();

reflectingcontrol0.setPageContext(pageContext);
reflectingcontrol0.setParent(threecolumnform0);
_parent = reflectingcontrol0;
			reflectingcontrol0.setAttribute(StringUtils.valueOf("RealmName"));
// The control has an empty body, so its start result goes to StandardTagLib.fakeEmptyBodyTag
// instead of a body loop, and doEndTag follows directly.
StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingcontrol0, reflectingcontrol0.doStartTag(), true);
_jspx_end_before_body = reflectingcontrol0.doEndTag();
// SKIP_PAGE from any end tag releases that tag and every ancestor, then abandons the rest of the
// page, including all enclosing end tags and remaining text.
if (_jspx_end_before_body == Tag.SKIP_PAGE) {
	_parent = null;
	_releaseTags(reflectingcontrol0);
	return;
}
// _parent moves back to the enclosing tag before release, so a later failure releases only tags
// that are still open.
_parent = reflectingcontrol0.getParent();
	reflectingcontrol0.release();
					 out.print("\r\n      ");
			} while (threecolumnform0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
		}

			_jspx_end_before_body = threecolumnform0.doEndTag();
			if (_jspx_end_before_body == Tag.SKIP_PAGE) {
				_parent = null;
				_releaseTags(threecolumnform0);
				return;
			}
			_parent = threecolumnform0.getParent();
			threecolumnform0.release();
					 out.print("\r\n    ");
				} while (dialog0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
			} finally {
				// The pop happens only when this dialog pushed a body, which keeps the writer
				// stack balanced with the push made before the loop.
				if (_jspx_begin_dialog0 == BodyTag.EVAL_BODY_BUFFERED) {
					out = pageContext.popBody();
				}
			}
		}

			_jspx_end_before_body = dialog0.doEndTag();
			if (_jspx_end_before_body == Tag.SKIP_PAGE) {
				_parent = null;
				_releaseTags(dialog0);
				return;
			}
			_parent = dialog0.getParent();
			dialog0.release();
					 out.print("\r\n  ");
				} while (dialog1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
			} finally {
				if (_jspx_begin_dialog1 == BodyTag.EVAL_BODY_BUFFERED) {
					out = pageContext.popBody();
				}
			}
		}

			_jspx_end_before_body = dialog1.doEndTag();
			if (_jspx_end_before_body == Tag.SKIP_PAGE) {
				_parent = null;
				_releaseTags(dialog1);
				return;
			}
			_parent = dialog1.getParent();
			dialog1.release();
					 out.print("\r\n  ");
			} while (page1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
		}

			_jspx_end_before_body = page1.doEndTag();
			if (_jspx_end_before_body == Tag.SKIP_PAGE) {
				_parent = null;
				_releaseTags(page1);
				return;
			}
			_parent = page1.getParent();
			page1.release();
					 out.print("\r\n\r\n");
			} while (declarebean0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
		}

			_jspx_end_before_body = declarebean0.doEndTag();
			if (_jspx_end_before_body == Tag.SKIP_PAGE) {
				_parent = null;
				_releaseTags(declarebean0);
				return;
			}
			_parent = declarebean0.getParent();
			declarebean0.release();
					 out.print("\r\n");
			} while (action0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
		}

			_jspx_end_before_body = action0.doEndTag();
			if (_jspx_end_before_body == Tag.SKIP_PAGE) {
				_parent = null;
				_releaseTags(action0);
				return;
			}
			_parent = action0.getParent();
			action0.release();
			actionMBeanDialogAction = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
					 out.print("\r\n\r\n");

	} catch (Throwable _jspex) {
		// Pops every pushed body left open by the failing depth, for example two pops if both
		// dialogs buffered. This returns the page writer before error handling writes anything.
		while (out != null && out != __jspx_page_out) {
			out = pageContext.popBody();
		}
        // Releases the innermost open tag and all of its ancestors before handing the throwable to
        // the page context's handlePageException.
        _releaseTags( _parent );
		((PageContextImpl) pageContext).handlePageException(_jspex);
	}
}

/**
 * Walks from the given tag up through getParent, reading each parent before calling release so the
 * walk does not depend on what release leaves behind. A null start does nothing. Exceptions from
 * release are swallowed, so a single failing tag cannot stop its ancestors from being released.
 */
private static void _releaseTags(Tag tag) {
	for (; tag != null; ) {
		Tag _tag = tag;
		tag = tag.getParent();

		try {
			_tag.release();
		} catch (Exception _exRelease) {
		}

	}

}

/**
 * Performs the same test as _isStale, but the caller supplies the checker, so no servlet instance
 * is needed.
 */
public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
	if (checker.isResourceStale("/application/weblogic/Security.jsp", 1077838320125l, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
	 return false;
}

}
