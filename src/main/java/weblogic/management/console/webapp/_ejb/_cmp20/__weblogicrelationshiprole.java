/*
 * Renders a console page for editing a relationship-role descriptor bean by running a fixed chain
 * of nested custom tags. An action tag publishes an MBeanDialogAction under the page attribute
 * "action". A declare-bean tag binds that action's MBean with the relationship-role bean type. A
 * page tag, an outer dialog, an inner dialog named "config" and a three-column form then wrap
 * three reflecting controls, for RelationshipRoleName, GroupName and DBCascadeDelete. The variable
 * __current follows the innermost open tag so that an early SKIP_PAGE exit or a thrown error can
 * release the open chain, and two staleness methods ask the servlet context whether the source
 * page has changed.
 */
package weblogic.management.console.webapp._ejb._cmp20;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyTag;

public final class __weblogicrelationshiprole extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

    /**
     * Casts the servlet context to a StaleChecker, which throws ClassCastException if the context
     * is not one, and reports stale when the checker says the source page differs from the
     * recorded timestamp, version string and time zone.
     */
    public boolean _isStale() {
	weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
	if (sc.isResourceStale("/ejb/cmp20/WeblogicRelationshipRole.jsp", 1077838323718L, "7.0.5.0","America/Los_Angeles"))
	    return true;

	return false;
    }

    /**
     * Drives each tag through doStartTag, a body loop that repeats while doAfterBody returns
     * EVAL_BODY_AGAIN, and doEndTag, with static text printed between tags; a SKIP_PAGE from any
     * doEndTag stops output and returns at once.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)    throws java.io.IOException, ServletException
    {
	getServletConfig().getServletContext();
	// Must be set before each doStartTag and moved back to the parent after each release, because
	// the SKIP_PAGE exits and the catch block release the whole chain starting from this tag.
	javax.servlet.jsp.tagext.Tag __current = null;
	javax.servlet.jsp.JspWriter out;
	weblogic.management.console.tags.deprecated.ActionTag action_4 = null;
	weblogic.management.console.tags.deprecated.DeclareBeanTag declareBean_3 = null;
	weblogic.management.console.tags.form.DialogTag dialog_6 = null;
	weblogic.management.console.tags.form.ThreeColumnFormTag threeColumnForm_8 = null;
	weblogic.management.console.tags.form.DialogTag dialog_3 = null;
	weblogic.management.console.tags.form.ReflectingControlTag reflectingControl_15 = null;
	weblogic.management.console.tags.deprecated.PageTag page_2 = null;
        // Uses "/common/error.jsp" as the error page, takes part in the session, and sets an
        // 8192-byte buffer with autoflush on.
        javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        out = pageContext.getOut();
        // Keeps the base writer so the catch block can pop pushed body contents until out is back
        // to it.
        final javax.servlet.jsp.JspWriter __out = out;
	request.getSession(true);
	try
	{
	    out.print("\r\n\r\n\r\n");
	    weblogic.management.console.actions.mbean.MBeanDialogAction action = null;
	    if (action_4 == null) action_4 = new weblogic.management.console.tags.deprecated.ActionTag();
	    action_4.setPageContext(pageContext);
	    action_4.setParent(null);
	    __current = action_4;
	    action_4.setId(weblogic.utils.StringUtils.valueOf("action"));
	    action_4.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
	    int __eval = action_4.doStartTag();
	    // Tags that do not implement BodyTag may not ask for a buffered body; the JspTagException
	    // thrown here goes to the catch block and on to handlePageException.
	    if (__eval == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	    // Read after doStartTag because the action tag is what places the "action" attribute in
	    // the page context.
	    action = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
	    // When the start tag does not return SKIP_BODY, the body runs at least once; the same
	    // pattern repeats for every nested tag below.
	    if (__eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
	    {
		do
		{
		    weblogic.management.console.actions.mbean.MBeanDialogAction action_0 = null;
		    // Fetched again on each body pass, so a repeated pass sees whatever the action tag
		    // currently exposes.
		    action_0 = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
		    out.print("\r\n");
		    if (declareBean_3 == null) declareBean_3 = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
		    declareBean_3.setPageContext(pageContext);
		    declareBean_3.setParent(action_4);
		    __current = declareBean_3;
		    // Binds the action's MBean as the bean the nested form controls read from.
		    declareBean_3.setBean(action_0.getMBean());
		    declareBean_3.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.cmp20.WeblogicRelationshipRoleMBean"));
		    __eval = declareBean_3.doStartTag();
		    if (__eval == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		    if (__eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
		    {
			do
			{
			    out.print("\r\n\r\n");
			    if (page_2 == null) page_2 = new weblogic.management.console.tags.deprecated.PageTag();
			    page_2.setPageContext(pageContext);
			    page_2.setParent(declareBean_3);
			    __current = page_2;
			    __eval = page_2.doStartTag();
			    if (__eval == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			    if (__eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
			    {
				do
				{
				    out.print("\r\n  ");
				    if (dialog_6 == null) dialog_6 = new weblogic.management.console.tags.form.DialogTag();
				    dialog_6.setPageContext(pageContext);
				    dialog_6.setParent(page_2);
				    __current = dialog_6;
				    // Kept final so the finally block below can tell whether a body content was
				    // pushed for this tag.
				    final int dialog_6_eval = dialog_6.doStartTag();
				    if (dialog_6_eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
				    {
					if (dialog_6_eval == BodyTag.EVAL_BODY_BUFFERED)
					{
					    // With a buffered body, out is redirected into a BodyContent owned by the
					    // tag; the finally block pops it even if the body throws, so later text
					    // goes to the enclosing writer.
					    out = pageContext.pushBody();
					    dialog_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
					    dialog_6.doInitBody();
					}
					try
					{
					    do
					    {
						out.print("\r\n    ");
						if (dialog_3 == null) dialog_3 = new weblogic.management.console.tags.form.DialogTag();
						dialog_3.setPageContext(pageContext);
						dialog_3.setParent(dialog_6);
						__current = dialog_3;
						// The inner dialog is named "config"; it nests under the outer dialog and
						// uses the same push and pop handling.
						dialog_3.setName(weblogic.utils.StringUtils.valueOf("config"));
						final int dialog_3_eval = dialog_3.doStartTag();
						if (dialog_3_eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
						{
						    if (dialog_3_eval == BodyTag.EVAL_BODY_BUFFERED)
						    {
							out = pageContext.pushBody();
							dialog_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
							dialog_3.doInitBody();
						    }
						    try
						    {
							do
							{
							    out.print("\r\n      ");
							    if (threeColumnForm_8 == null) threeColumnForm_8 = new weblogic.management.console.tags.form.ThreeColumnFormTag();
							    threeColumnForm_8.setPageContext(pageContext);
							    threeColumnForm_8.setParent(dialog_3);
							    __current = threeColumnForm_8;
							    __eval = threeColumnForm_8.doStartTag();
							    if (__eval == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							    if (__eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
							    {
								do
								{
								    out.print("\r\n        ");
								    // One tag instance serves all three controls: after each
								    // doEndTag it is released and then set up again with the next
								    // attribute name, so the null checks before the second and
								    // third controls find it already created.
								    if (reflectingControl_15 == null) reflectingControl_15 = new weblogic.management.console.tags.form.ReflectingControlTag();
								    reflectingControl_15.setPageContext(pageContext);
								    reflectingControl_15.setParent(threeColumnForm_8);
								    __current = reflectingControl_15;
								    reflectingControl_15.setAttribute(weblogic.utils.StringUtils.valueOf("RelationshipRoleName"));
								    __eval = reflectingControl_15.doStartTag();
								    weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl_15, __eval, true);
								    // On SKIP_PAGE, __current still points at this control, so
								    // release walks from it up through every enclosing tag before
								    // returning without rendering the rest.
								    if (reflectingControl_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
								    {
									release(__current);
									__current = null;
									return;
								    }
								    // The parent becomes current before release, so a later error
								    // does not release this finished control a second time through
								    // the chain.
								    __current = reflectingControl_15.getParent();
								    reflectingControl_15.release();
								    out.print("\r\n        ");
								    if (reflectingControl_15 == null) reflectingControl_15 = new weblogic.management.console.tags.form.ReflectingControlTag();
								    reflectingControl_15.setPageContext(pageContext);
								    reflectingControl_15.setParent(threeColumnForm_8);
								    __current = reflectingControl_15;
								    reflectingControl_15.setAttribute(weblogic.utils.StringUtils.valueOf("GroupName"));
								    __eval = reflectingControl_15.doStartTag();
								    weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl_15, __eval, true);
								    if (reflectingControl_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
								    {
									release(__current);
									__current = null;
									return;
								    }
								    __current = reflectingControl_15.getParent();
								    reflectingControl_15.release();
								    out.print("\r\n        ");
								    if (reflectingControl_15 == null) reflectingControl_15 = new weblogic.management.console.tags.form.ReflectingControlTag();
								    reflectingControl_15.setPageContext(pageContext);
								    reflectingControl_15.setParent(threeColumnForm_8);
								    __current = reflectingControl_15;
								    reflectingControl_15.setAttribute(weblogic.utils.StringUtils.valueOf("DBCascadeDelete"));
								    __eval = reflectingControl_15.doStartTag();
								    weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl_15, __eval, true);
								    if (reflectingControl_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
								    {
									release(__current);
									__current = null;
									return;
								    }
								    __current = reflectingControl_15.getParent();
								    reflectingControl_15.release();
								    out.print("\r\n      ");
								}
								while (threeColumnForm_8.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
							    }
							    if (threeColumnForm_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
							    {
								release(__current);
								__current = null;
								return;
							    }
							    __current = threeColumnForm_8.getParent();
							    threeColumnForm_8.release();
							    out.print("\r\n    ");
							}
							while (dialog_3.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
						    }
						    finally
						    {
							// Pops only when this tag pushed a body, which restores out to the
							// writer that was active before the inner dialog started.
							if (dialog_3_eval == BodyTag.EVAL_BODY_BUFFERED) out = pageContext.popBody();
						    }
						}
						if (dialog_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
						{
						    release(__current);
						    __current = null;
						    return;
						}
						__current = dialog_3.getParent();
						dialog_3.release();
						out.print("\r\n  ");
					    }
					    while (dialog_6.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
					}
					finally
					{
					    if (dialog_6_eval == BodyTag.EVAL_BODY_BUFFERED) out = pageContext.popBody();
					}
				    }
				    if (dialog_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
				    {
					release(__current);
					__current = null;
					return;
				    }
				    __current = dialog_6.getParent();
				    dialog_6.release();
				    out.print("\r\n");
				}
				while (page_2.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
			    }
			    if (page_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
			    {
				release(__current);
				__current = null;
				return;
			    }
			    __current = page_2.getParent();
			    page_2.release();
			    out.print("\r\n\r\n");
			}
			while (declareBean_3.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
		    }
		    // Ends the declare-bean tag after its body loop; the same end, reset and release steps
		    // follow for the action tag.
		    if (declareBean_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
		    {
			release(__current);
			__current = null;
			return;
		    }
		    __current = declareBean_3.getParent();
		    declareBean_3.release();
		    out.print("\r\n");
		}
		while (action_4.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
	    }
	    if (action_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
	    {
		release(__current);
		__current = null;
		return;
	    }
	    __current = action_4.getParent();
	    action_4.release();
	    action = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
	    out.print("\r\n");
	}
	catch (Throwable e)
	{
	    // Unwinds any body contents still pushed when the error escaped, so the error handling
	    // writes to the page's base writer rather than to a tag buffer.
	    while (out != null && out != __out) {
              out = pageContext.popBody();
            }
	    // Releases the chain of tags left open at the point of failure, then passes the error to
	    // the page context implementation, which the cast requires.
	    release(__current);
        ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(e);
    }
    }

    /**
     * Walks from the given tag to the root through getParent and releases each tag in turn. The
     * parent is read before release, so the walk does not rely on state that release may reset,
     * and an Exception from one tag is ignored so that the tags above it are still released. A
     * null argument does nothing.
     */
    private static void release(javax.servlet.jsp.tagext.Tag tag)
    {
	while (tag != null)
	{
	    javax.servlet.jsp.tagext.Tag t = tag;
	    tag = tag.getParent();
	    try
	    {
		t.release();
	    }
	    catch (Exception e) {}
	}
    }

    /**
     * Static form of the staleness check that uses the same resource path, timestamp, version
     * string and time zone, but takes the checker as an argument so no servlet instance is needed.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc)
    {
	if (sc.isResourceStale("/ejb/cmp20/WeblogicRelationshipRole.jsp", 1077838323718L, "7.0.5.0","America/Los_Angeles"))
	    return true;

	return false;
    }

}
