/*
 * Renders the console dialog for a CMP field map. An action tag supplies an MBeanDialogAction, and
 * its MBean is declared as a FieldMapMBean. Inside a page tag, two nested dialog tags wrap a
 * three-column form that holds reflecting controls for the CMPField and DBMSColumn attributes.
 * _jspService opens and closes this tag tree in nesting order, while the local t tracks the
 * innermost open tag so that an early stop or a failure can release the open chain through
 * _releaseTags. _isStale and _staticIsStale ask a StaleChecker whether /ejb/cmp20/FieldMap.jsp has
 * changed.
 */
package weblogic.management.console.webapp._ejb._cmp20;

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
 * Being final and a StaleIndicator, the page can be asked through _isStale whether its source
 * resource has changed since it was built.
 */
public final class __fieldmap
    extends JspBase
    implements StaleIndicator
{
    public boolean _isStale()
    {
        // The servlet context is cast to StaleChecker, so this only works where the container's
        // context implements that interface; otherwise a ClassCastException is thrown.
        StaleChecker checker = (StaleChecker)getServletConfig()
                                                    .getServletContext();
        long lastModified = 0L;
        if(checker.isResourceStale("/ejb/cmp20/FieldMap.jsp", 1077838323703L,
                "7.0.5.0", "America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * Each tag gets its page context and parent before doStartTag, and its body loops while
     * doAfterBody returns EVAL_BODY_AGAIN. Each tag is released after doEndTag, and the nesting
     * order must be kept because every child's setParent refers to the enclosing tag.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        ServletContext application = getServletConfig().getServletContext();
        // Holds the innermost tag still open; the catch block hands it to _releaseTags so that tag
        // and all its ancestors get released.
        Tag t = null;
        int __eval = 0, __eval2 = 0, __eval3 = 0, __eval4 = 0, __eval5 = 0, __eval6 = 0,
            __eval7 = 0;
        ActionTag _jspx_th_action_4 = null;
        DeclareBeanTag _jspx_th_bea_3 = null;
        DialogTag _jspx_th_display_1 = null;
        ThreeColumnFormTag _jspx_th_dis_1 = null;
        DialogTag _jspx_th_display_0 = null;
        ReflectingControlTag _jspx_th_dis_0 = null;
        PageTag _jspx_th_page_3 = null;

        final __fieldmap _jsp = this;
        PageContext pageContext;
        JspWriter out;
        JspWriter __out;
        HttpSession session;

        // Uncaught errors forward to /common/error.jsp, with an 8192-byte autoflushing buffer; the
        // session flag asks the factory for a session-aware context.
        pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        out = pageContext.getOut();
        __out = out;
        session = request.getSession(true);

        try 
        {
            out.print("\r\n\r\n\r\n");

Object __jspx_eoh4 = null;
 if(_jspx_th_action_4 ==  null)
		_jspx_th_action_4 = new ActionTag();
	_jspx_th_action_4.setPageContext(pageContext);
	_jspx_th_action_4.setParent(((javax.servlet.jsp.tagext.Tag)(null)));
	t = _jspx_th_action_4;
	_jspx_th_action_4.setId(StringUtils.valueOf( "action"));
	_jspx_th_action_4.setClass(StringUtils.valueOf( "weblogic.management.console.actions.mbean.MBeanDialogAction"));
	// Only dialog tags may buffer their body; for tags that do not implement BodyTag, an
	// EVAL_BODY_BUFFERED result is rejected with a JspTagException.
	__eval = _jspx_th_action_4.doStartTag();
	if (__eval == BodyTag.EVAL_BODY_BUFFERED)
		throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

	// The action tag has just published its bean under the id "action", so it is read back from
	// the page context scopes.
	MBeanDialogAction action  = (MBeanDialogAction)pageContext.findAttribute("action");

	if (__eval != Tag.SKIP_BODY) {
	do {
	// Re-read on each pass of the loop because the action tag may replace the attribute between
	// iterations.
	action  = (MBeanDialogAction)pageContext.findAttribute("action");

            out.print("\r\n");

 if(_jspx_th_bea_3 ==  null)
		_jspx_th_bea_3 = new DeclareBeanTag();
	_jspx_th_bea_3.setPageContext(pageContext);
	_jspx_th_bea_3.setParent(_jspx_th_action_4);
	t = _jspx_th_bea_3;
	// The bean tag receives the MBean held by the action, so every control below reflects that
	// MBean's attributes.
	_jspx_th_bea_3.setBean(action.getMBean());
	_jspx_th_bea_3.setClass(StringUtils.valueOf( "weblogic.management.descriptors.cmp20.FieldMapMBean"));
	__eval2 = _jspx_th_bea_3.doStartTag();
	if (__eval2 == BodyTag.EVAL_BODY_BUFFERED)
		throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

	if (__eval2 != Tag.SKIP_BODY) {
	do {

            out.print("\r\n\r\n");

 if(_jspx_th_page_3 ==  null)
		_jspx_th_page_3 = new PageTag();
	_jspx_th_page_3.setPageContext(pageContext);
	_jspx_th_page_3.setParent(_jspx_th_bea_3);
	t = _jspx_th_page_3;
	__eval3 = _jspx_th_page_3.doStartTag();
	if (__eval3 == BodyTag.EVAL_BODY_BUFFERED)
		throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

	if (__eval3 != Tag.SKIP_BODY) {
	do {

            out.print("\r\n  ");

 if(_jspx_th_display_1 ==  null)
		_jspx_th_display_1 = new DialogTag();
	_jspx_th_display_1.setPageContext(pageContext);
	_jspx_th_display_1.setParent(_jspx_th_page_3);
	t = _jspx_th_display_1;
	__eval4 = _jspx_th_display_1.doStartTag();
	// For a dialog tag, a buffered body redirects out to a pushed BodyContent until the finally
	// block pops it; otherwise output goes straight to the enclosing writer.
	if (__eval4 != Tag.SKIP_BODY) {
	if (__eval4 == BodyTag.EVAL_BODY_BUFFERED) {
		out = pageContext.pushBody();
		((BodyTag)_jspx_th_display_1).setBodyContent((BodyContent)out);
		((BodyTag)_jspx_th_display_1).doInitBody();
	}
	// The finally clause restores the outer writer even if the body throws, so later output and
	// the outer catch see the right stack depth.
	try {
	do {

            out.print("\r\n    ");

 if(_jspx_th_display_0 ==  null)
		_jspx_th_display_0 = new DialogTag();
	_jspx_th_display_0.setPageContext(pageContext);
	_jspx_th_display_0.setParent(_jspx_th_display_1);
	t = _jspx_th_display_0;
	_jspx_th_display_0.setName(StringUtils.valueOf( "config"));
	__eval5 = _jspx_th_display_0.doStartTag();
	if (__eval5 != Tag.SKIP_BODY) {
	if (__eval5 == BodyTag.EVAL_BODY_BUFFERED) {
		out = pageContext.pushBody();
		((BodyTag)_jspx_th_display_0).setBodyContent((BodyContent)out);
		((BodyTag)_jspx_th_display_0).doInitBody();
	}
	try {
	do {

            out.print("\r\n      ");

 if(_jspx_th_dis_1 ==  null)
		_jspx_th_dis_1 = new ThreeColumnFormTag();
	_jspx_th_dis_1.setPageContext(pageContext);
	_jspx_th_dis_1.setParent(_jspx_th_display_0);
	t = _jspx_th_dis_1;
	__eval6 = _jspx_th_dis_1.doStartTag();
	if (__eval6 == BodyTag.EVAL_BODY_BUFFERED)
		throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

	if (__eval6 != Tag.SKIP_BODY) {
	do {

            out.print("\r\n        ");

 if(_jspx_th_dis_0 ==  null)
		_jspx_th_dis_0 = new ReflectingControlTag();
	_jspx_th_dis_0.setPageContext(pageContext);
	_jspx_th_dis_0.setParent(_jspx_th_dis_1);
	t = _jspx_th_dis_0;
	_jspx_th_dis_0.setAttribute(StringUtils.valueOf( "CMPField"));
  // The control has no body, so StandardTagLib handles the start result as for an empty tag before
  // doEndTag runs.
  StandardTagLib.fakeEmptyBodyTag(pageContext, _jspx_th_dis_0, _jspx_th_dis_0.doStartTag(), true);

	// SKIP_PAGE ends the whole response: this tag and every ancestor are released now, because
	// none of their doEndTag calls will run.
	if (_jspx_th_dis_0.doEndTag() == Tag.SKIP_PAGE) {
		t = null;
_releaseTags(_jspx_th_dis_0);
return;
	}
	// After the child closes, t falls back to the form tag, which is still open.
	t = _jspx_th_dis_0.getParent();
	_jspx_th_dis_0.release();

            out.print("\r\n        ");

 // The same ReflectingControlTag instance is reused for the second column after release, so every
 // property is set again.
 if(_jspx_th_dis_0 ==  null)
		_jspx_th_dis_0 = new ReflectingControlTag();
	_jspx_th_dis_0.setPageContext(pageContext);
	_jspx_th_dis_0.setParent(_jspx_th_dis_1);
	t = _jspx_th_dis_0;
	_jspx_th_dis_0.setAttribute(StringUtils.valueOf( "DBMSColumn"));
  StandardTagLib.fakeEmptyBodyTag(pageContext, _jspx_th_dis_0, _jspx_th_dis_0.doStartTag(), true);

	if (_jspx_th_dis_0.doEndTag() == Tag.SKIP_PAGE) {
		t = null;
_releaseTags(_jspx_th_dis_0);
return;
	}
	t = _jspx_th_dis_0.getParent();
	_jspx_th_dis_0.release();

            out.print("\r\n      ");

	} while (_jspx_th_dis_1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
	}
	// The form ends only after its body loop stops, so both controls are closed before the form's
	// doEndTag.
	if (_jspx_th_dis_1.doEndTag() == Tag.SKIP_PAGE) {
		t = null;
_releaseTags(_jspx_th_dis_1);
return;
	}
	t = _jspx_th_dis_1.getParent();
	_jspx_th_dis_1.release();

            out.print("\r\n    ");

	} while (_jspx_th_display_0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
	} finally {
	// restore the writer replaced by the buffered body
	if (__eval5 == BodyTag.EVAL_BODY_BUFFERED)
		out = pageContext.popBody();
	}
	}
	// The inner dialog closes after its body writer has been popped in the finally block above.
	if (_jspx_th_display_0.doEndTag() == Tag.SKIP_PAGE) {
		t = null;
_releaseTags(_jspx_th_display_0);
return;
	}
	t = _jspx_th_display_0.getParent();
	_jspx_th_display_0.release();

            out.print("\r\n  ");

	} while (_jspx_th_display_1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
	} finally {
	// restore the writer replaced by the buffered body
	if (__eval4 == BodyTag.EVAL_BODY_BUFFERED)
		out = pageContext.popBody();
	}
	}
	if (_jspx_th_display_1.doEndTag() == Tag.SKIP_PAGE) {
		t = null;
_releaseTags(_jspx_th_display_1);
return;
	}
	t = _jspx_th_display_1.getParent();
	_jspx_th_display_1.release();

            out.print("\r\n");

	} while (_jspx_th_page_3.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
	}
	if (_jspx_th_page_3.doEndTag() == Tag.SKIP_PAGE) {
		t = null;
_releaseTags(_jspx_th_page_3);
return;
	}
	t = _jspx_th_page_3.getParent();
	_jspx_th_page_3.release();

            out.print("\r\n\r\n");

	} while (_jspx_th_bea_3.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
	}
	if (_jspx_th_bea_3.doEndTag() == Tag.SKIP_PAGE) {
		t = null;
_releaseTags(_jspx_th_bea_3);
return;
	}
	t = _jspx_th_bea_3.getParent();
	_jspx_th_bea_3.release();

            out.print("\r\n");

	} while (_jspx_th_action_4.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
	}
	if (_jspx_th_action_4.doEndTag() == Tag.SKIP_PAGE) {
		t = null;
_releaseTags(_jspx_th_action_4);
return;
	}
	t = _jspx_th_action_4.getParent();
	_jspx_th_action_4.release();
 action  = (MBeanDialogAction)pageContext.findAttribute("action");

            out.print("\r\n");

        } 
        catch(Throwable e) 
        {
            // On failure, any BodyContent writers still pushed by dialog tags are popped until out
            // is again the page's own writer, so the error output is not captured in a tag body.
            while ((out != null) && (out != __out)) 
            {
                out = pageContext.popBody();
            }

            // Releases the tag open at the time of the failure and, through getParent, each
            // enclosing tag before the error is handled.
            _releaseTags(t);
            ((PageContextImpl)pageContext).handlePageException(e);
        }
    }

    /**
     * Walks from the given tag up its parent chain, releasing each one. The parent is read before
     * release because release may clear it, and any Exception from a single release is swallowed
     * so the remaining ancestors are still released.
     */
    private static void _releaseTags(Tag t) {
        while (t != null) {
            Tag tmp = t;
            t = t.getParent();
            try {
                tmp.release();
            } catch (Exception ignore) {}
        }
    }

    /**
     * Static form of _isStale for callers that already hold a StaleChecker; it passes the same
     * resource path and fixed values to the checker.
     */
    public static boolean _staticIsStale(StaleChecker checker) {
        long lastModified = 0L;
        if(checker.isResourceStale("/ejb/cmp20/FieldMap.jsp", 1077838323703L,
                "7.0.5.0", "America/Los_Angeles"))
            return true;
        return false;
    }

}
