/*
 * Renders the edit dialog for one security role. An ActionTag builds an MBeanDialogAction, whose
 * MBean is declared as a SecurityRoleMBean. Inside a page tag sit an outer dialog, an inner dialog
 * named config, and a three-column form with reflecting controls for Description and RoleName.
 * _jspService drives these nested tags in start, body, end order. The two dialog tags may ask for
 * a buffered body, so out is swapped for a BodyContent while their bodies run and restored
 * afterwards. t tracks the innermost open tag so any Throwable can release the open chain before
 * handlePageException runs.
 */
package weblogic.management.console.webapp._war._webapp;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.Tag;

import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

public final class __securityrole
extends JspBase implements StaleIndicator {
    /**
     * Asks the servlet context, cast to StaleChecker, whether /war/webapp/SecurityRole.jsp is
     * stale, and returns that answer unchanged. A context that is not a StaleChecker makes the
     * cast throw.
     */
    public boolean _isStale() {
	StaleChecker sc = (StaleChecker) getServletConfig().getServletContext();

	Object tag;
	long oldLastModified;

        if (sc.isResourceStale("/war/webapp/SecurityRole.jsp",
	    1077838327093L, "7.0.5.0", "America/Los_Angeles") == false)
	    return false;

	else
	    return true;
    }

    /**
     * Handlers are created once per request and given page context and parent before attributes.
     * The action, bean, page and form tags reject a start result of 2 (EVAL_BODY_BUFFERED), while
     * the dialogs accept it and buffer their bodies. Bodies repeat while doAfterBody returns 2.
     * SKIP_PAGE from any doEndTag releases that tag with its ancestors and returns, and the
     * finally blocks still pop any pushed body on the way out.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {
	ServletContext application = getServletConfig().getServletContext();
	// innermost tag currently open, released with its parents on error
	Tag t = null;
	weblogic.management.console.tags.deprecated.ActionTag actionTag = null;
	weblogic.management.console.tags.deprecated.DeclareBeanTag declareBeanTag = null;
	weblogic.management.console.tags.form.DialogTag dialogTag = null;
	weblogic.management.console.tags.form.ThreeColumnFormTag threeColumnFormTag = null;
	weblogic.management.console.tags.form.DialogTag dialogTag1 = null;
	weblogic.management.console.tags.form.ReflectingControlTag reflectingControlTag = null;
	weblogic.management.console.tags.deprecated.PageTag pageTag = null;
	__securityrole page = this;
	JspFactory _jspxFactory = JspFactory.getDefaultFactory();
	// The error page /common/error.jsp is where handlePageException in the catch block sends
	// failures; the page also asks for a session, an 8192-byte buffer and auto-flush.
	PageContext pageContext = _jspxFactory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
	JspWriter out = pageContext.getOut();
	JspWriter _originalOut = out;
	// Passing true creates a session when the request has none.
	HttpSession session = request.getSession(true);
	try {
	    out.print("\r\n\r\n\r\n");
	    Object action = null;
	    if (actionTag == null) {
	    	actionTag = new weblogic.management.console.tags.deprecated.ActionTag();
	    }
	    actionTag.setPageContext(pageContext);
	    actionTag.setParent(null);
	    t = actionTag;
	    actionTag.setId(StringUtils.valueOf("action"));
	    actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
	    int __action_bufferSetting = actionTag.doStartTag();
	    if (__action_bufferSetting == 2) {
	    	throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	    }
	    // findAttribute searches page, request, session and application scope and yields null on
	    // no match. It is re-read at the top of each body pass so every pass sees the current
	    // action.
	    weblogic.management.console.actions.mbean.MBeanDialogAction action1 = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
	    if (__action_bufferSetting != Tag.SKIP_BODY) {
	    	do {
	    	    action1 = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
	    	    out.print("\r\n");
	    	    if (declareBeanTag == null) {
	    	    	declareBeanTag = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
	    	    }
	    	    declareBeanTag.setPageContext(pageContext);
	    	    declareBeanTag.setParent(actionTag);
	    	    t = declareBeanTag;
	    	    // A missing "action" attribute leaves action1 null, so this call throws
	    	    // NullPointerException, which the catch block turns into a release of the open
	    	    // tags and a jump to the error page.
	    	    declareBeanTag.setBean(action1.getMBean());
	    	    declareBeanTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.webapp.SecurityRoleMBean"));
	    	    int __declareBean_bufferSetting = declareBeanTag.doStartTag();
	    	    if (__declareBean_bufferSetting == 2) {
	    	    	throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	    	    }
	    	    if (__declareBean_bufferSetting != Tag.SKIP_BODY) {
	    	    	do {
	    	    	    out.print("\r\n");
	    	    	    if (pageTag == null) {
	    	    	    	pageTag = new weblogic.management.console.tags.deprecated.PageTag();
	    	    	    }
	    	    	    pageTag.setPageContext(pageContext);
	    	    	    pageTag.setParent(declareBeanTag);
	    	    	    t = pageTag;
	    	    	    int __page_bufferSetting = pageTag.doStartTag();
	    	    	    if (__page_bufferSetting == 2) {
	    	    	    	throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	    	    	    }
	    	    	    if (__page_bufferSetting != Tag.SKIP_BODY) {
	    	    	    	do {
	    	    	    	    out.print("\r\n  ");
	    	    	    	    if (dialogTag == null) {
	    	    	    	    	dialogTag = new weblogic.management.console.tags.form.DialogTag();
	    	    	    	    }
	    	    	    	    dialogTag.setPageContext(pageContext);
	    	    	    	    dialogTag.setParent(pageTag);
	    	    	    	    t = dialogTag;
	    	    	    	    // A start result of 2 pushes a new BodyContent, makes it the
	    	    	    	    // current out and hands it to the dialog before doInitBody.
	    	    	    	    // Everything printed in the body then goes into that buffer
	    	    	    	    // instead of the response. Any other non-skip result writes the
	    	    	    	    // body straight to the current out.
	    	    	    	    int __dialog_bufferSetting = dialogTag.doStartTag();
	    	    	    	    if (__dialog_bufferSetting != Tag.SKIP_BODY) {
	    	    	    	    	if (__dialog_bufferSetting == 2) {
	    	    	    	    	    out = pageContext.pushBody();
	    	    	    	    	    dialogTag.setBodyContent((BodyContent)out);
	    	    	    	    	    dialogTag.doInitBody();
	    	    	    	    	}
	    	    	    	    	// The finally pops the pushed body even when the body throws
	    	    	    	    	// or returns on SKIP_PAGE, so out is restored before doEndTag
	    	    	    	    	// runs.
	    	    	    	    	try {
	    	    	    	    	    do {
	    	    	    	    	    	out.print("\r\n    ");
	    	    	    	    	    	if (dialogTag1 == null) {
	    	    	    	    	    	    dialogTag1 = new weblogic.management.console.tags.form.DialogTag();
	    	    	    	    	    	}
	    	    	    	    	    	dialogTag1.setPageContext(pageContext);
	    	    	    	    	    	dialogTag1.setParent(dialogTag);
	    	    	    	    	    	t = dialogTag1;
	    	    	    	    	    	// The inner dialog is a child of the outer one and is
	    	    	    	    	    	// named config. It applies the same buffered-or-direct
	    	    	    	    	    	// rule using its own start result.
	    	    	    	    	    	dialogTag1.setName(StringUtils.valueOf("config"));
	    	    	    	    	    	int __dialog1_bufferSetting = dialogTag1.doStartTag();
	    	    	    	    	    	if (__dialog1_bufferSetting != Tag.SKIP_BODY) {
	    	    	    	    	    	    if (__dialog1_bufferSetting == 2) {
	    	    	    	    	    	    	// When both dialogs buffer, this push stacks on the
	    	    	    	    	    	    	// outer dialog's buffer, leaving out two levels
	    	    	    	    	    	    	// above the original writer.
	    	    	    	    	    	    	out = pageContext.pushBody();
	    	    	    	    	    	    	dialogTag1.setBodyContent((BodyContent)out);
	    	    	    	    	    	    	dialogTag1.doInitBody();
	    	    	    	    	    	    }
	    	    	    	    	    	    try {
	    	    	    	    	    	    	do {
	    	    	    	    	    	    	    out.print("\r\n      ");
	    	    	    	    	    	    	    if (threeColumnFormTag == null) {
	    	    	    	    	    	    	    	threeColumnFormTag = new weblogic.management.console.tags.form.ThreeColumnFormTag();
	    	    	    	    	    	    	    }
	    	    	    	    	    	    	    threeColumnFormTag.setPageContext(pageContext);
	    	    	    	    	    	    	    threeColumnFormTag.setParent(dialogTag1);
	    	    	    	    	    	    	    t = threeColumnFormTag;
	    	    	    	    	    	    	    int __threeColumn_bufferSetting = threeColumnFormTag.doStartTag();
	    	    	    	    	    	    	    // The form tag is not handled as a body tag, so a
	    	    	    	    	    	    	    // start result of 2 is rejected here as for the page
	    	    	    	    	    	    	    // and action tags.
	    	    	    	    	    	    	    if (__threeColumn_bufferSetting == 2) {
	    	    	    	    	    	    	    	throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	    	    	    	    	    	    	    }
	    	    	    	    	    	    	    if (__threeColumn_bufferSetting != Tag.SKIP_BODY) {
	    	    	    	    	    	    	    	do {
	    	    	    	    	    	    	    	    out.print("\r\n        ");
	    	    	    	    	    	    	    	    if (reflectingControlTag == null) {
	    	    	    	    	    	    	    	    	reflectingControlTag = new weblogic.management.console.tags.form.ReflectingControlTag();
	    	    	    	    	    	    	    	    }
	    	    	    	    	    	    	    	    reflectingControlTag.setPageContext(pageContext);
	    	    	    	    	    	    	    	    reflectingControlTag.setParent(threeColumnFormTag);
	    	    	    	    	    	    	    	    t = reflectingControlTag;
	    	    	    	    	    	    	    	    reflectingControlTag.setAttribute(StringUtils.valueOf("Description"));
	    	    	    	    	    	    	    	    // The start result goes to
	    	    	    	    	    	    	    	    // StandardTagLib.fakeEmptyBodyTag rather than being
	    	    	    	    	    	    	    	    // tested here, and doEndTag follows directly, since
	    	    	    	    	    	    	    	    // the control has no body between its tags.
	    	    	    	    	    	    	    	    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControlTag, reflectingControlTag.doStartTag(), true);
	    	    	    	    	    	    	    	    if (reflectingControlTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	    	    	    	    	    	    	    	    	t = null;
	    	    	    	    	    	    	    	    	_releaseTags(reflectingControlTag);
	    	    	    	    	    	    	    	    	return;
	    	    	    	    	    	    	    	    }
	    	    	    	    	    	    	    	    t = reflectingControlTag.getParent();
	    	    	    	    	    	    	    	    reflectingControlTag.release();
	    	    	    	    	    	    	    	    out.print("\r\n        ");
	    	    	    	    	    	    	    	    // After release the handler is still non-null, so
	    	    	    	    	    	    	    	    // the same object serves the second control. Page
	    	    	    	    	    	    	    	    // context, parent and attribute must therefore be
	    	    	    	    	    	    	    	    // set again before doStartTag.
	    	    	    	    	    	    	    	    if (reflectingControlTag == null) {
	    	    	    	    	    	    	    	    	reflectingControlTag = new weblogic.management.console.tags.form.ReflectingControlTag();
	    	    	    	    	    	    	    	    }
	    	    	    	    	    	    	    	    reflectingControlTag.setPageContext(pageContext);
	    	    	    	    	    	    	    	    reflectingControlTag.setParent(threeColumnFormTag);
	    	    	    	    	    	    	    	    t = reflectingControlTag;
	    	    	    	    	    	    	    	    // The second control is bound to RoleName, the first
	    	    	    	    	    	    	    	    // to Description, and they render in that order
	    	    	    	    	    	    	    	    // inside the form.
	    	    	    	    	    	    	    	    reflectingControlTag.setAttribute(StringUtils.valueOf("RoleName"));
	    	    	    	    	    	    	    	    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControlTag, reflectingControlTag.doStartTag(), true);
	    	    	    	    	    	    	    	    if (reflectingControlTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	    	    	    	    	    	    	    	    	t = null;
	    	    	    	    	    	    	    	    	_releaseTags(reflectingControlTag);
	    	    	    	    	    	    	    	    	return;
	    	    	    	    	    	    	    	    }
	    	    	    	    	    	    	    	    t = reflectingControlTag.getParent();
	    	    	    	    	    	    	    	    reflectingControlTag.release();
	    	    	    	    	    	    	    	    out.print("\r\n      ");
	    	    	    	    	    	    	    	} while (threeColumnFormTag.doAfterBody() == 2);
	    	    	    	    	    	    	    }
	    	    	    	    	    	    	    if (threeColumnFormTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	    	    	    	    	    	    	    	t = null;
	    	    	    	    	    	    	    	_releaseTags(threeColumnFormTag);
	    	    	    	    	    	    	    	return;
	    	    	    	    	    	    	    }
	    	    	    	    	    	    	    t = threeColumnFormTag.getParent();
	    	    	    	    	    	    	    threeColumnFormTag.release();
	    	    	    	    	    	    	    out.print("\r\n    ");
	    	    	    	    	    	    	} while (dialogTag1.doAfterBody() == 2);
	    	    	    	    	    	    } finally {
	    	    	    	    	    	    	// Pops only when this dialog pushed, keeping pushes
	    	    	    	    	    	    	// and pops paired. The outer dialog's finally then
	    	    	    	    	    	    	// pops its own buffer separately.
	    	    	    	    	    	    	if (__dialog1_bufferSetting == 2) {
	    	    	    	    	    	    	    out = pageContext.popBody();
	    	    	    	    	    	    	}
	    	    	    	    	    	    }
	    	    	    	    	    	}
	    	    	    	    	    	// doEndTag runs after the pop, so the writer current
	    	    	    	    	    	// at this point is the enclosing one, not the inner
	    	    	    	    	    	// dialog's own buffer.
	    	    	    	    	    	if (dialogTag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	    	    	    	    	    	    t = null;
	    	    	    	    	    	    _releaseTags(dialogTag1);
	    	    	    	    	    	    return;
	    	    	    	    	    	}
	    	    	    	    	    	t = dialogTag1.getParent();
	    	    	    	    	    	dialogTag1.release();
	    	    	    	    	    	// When the outer dialog buffered, this text still goes
	    	    	    	    	    	// into its BodyContent rather than the response.
	    	    	    	    	    	out.print("\r\n  ");
	    	    	    	    	    } while (dialogTag.doAfterBody() == 2);
	    	    	    	    	} finally {
	    	    	    	    	    if (__dialog_bufferSetting == 2) {
	    	    	    	    	    	out = pageContext.popBody();
	    	    	    	    	    }
	    	    	    	    	}
	    	    	    	    }
	    	    	    	    if (dialogTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	    	    	    	    	t = null;
	    	    	    	    	_releaseTags(dialogTag);
	    	    	    	    	return;
	    	    	    	    }
	    	    	    	    t = dialogTag.getParent();
	    	    	    	    dialogTag.release();
	    	    	    	    out.print("\r\n  ");
	    	    	    	} while (pageTag.doAfterBody() == 2);
	    	    	    }
	    	    	    if (pageTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	    	    	    	t = null;
	    	    	    	_releaseTags(pageTag);
	    	    	    	return;
	    	    	    }
	    	    	    t = pageTag.getParent();
	    	    	    pageTag.release();
	    	    	    out.print("\r\n\r\n");
	    	    	} while (declareBeanTag.doAfterBody() == 2);
	    	    }
	    	    if (declareBeanTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	    	    	t = null;
	    	    	_releaseTags(declareBeanTag);
	    	    	return;
	    	    }
	    	    t = declareBeanTag.getParent();
	    	    declareBeanTag.release();
	    	    out.print("\r\n");
	    	} while (actionTag.doAfterBody() == 2);
	    }
	    if (actionTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	    	t = null;
	    	_releaseTags(actionTag);
	    	return;
	    }
	    t = actionTag.getParent();
	    actionTag.release();
	    action1 = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
	    out.print("\r\n");
	} catch ( Throwable _pw__throwable) {
	    // The finally blocks already pop bodies for exceptions raised inside their try. This loop
	    // covers an exception that escapes between pushBody and the try, such as from
	    // setBodyContent or doInitBody, by popping until out is the original writer again.
	    while (out != null && out != _originalOut) {
	    	out = pageContext.popBody();
	    }

	    // t is the innermost tag still open when the throw happened, or null when none is open.
	    // The release walks up to the action tag, whose parent is null.
	    _releaseTags(t);

	    ((PageContextImpl)pageContext).handlePageException(_pw__throwable);

	}
    }

    /**
     * Releases tag and each ancestor through getParent, innermost first, and does nothing for
     * null. The parent is read before release because release may reset the handler. A failing
     * release is swallowed so the remaining ancestors are still released.
     */
    private static void _releaseTags(Tag tag) {
	while (tag != null) {
	    Tag tagForRelease = tag;
	    tag = tag.getParent();
	    try {
		tagForRelease.release();
	    } catch (Exception e) {
		// ignore
	    }
	}
    }

    /** Static form of _isStale, checked against the given StaleChecker. */
    public static boolean _staticIsStale(StaleChecker sc) {
	Object tag;
	long oldLastModified;

        // Same path and arguments as in _isStale, so both checks agree only while these two calls
        // stay identical.
        if (sc.isResourceStale("/war/webapp/SecurityRole.jsp",
	    1077838327093L, "7.0.5.0", "America/Los_Angeles") == false)
	    return false;

	else
	    return true;
    }
}
