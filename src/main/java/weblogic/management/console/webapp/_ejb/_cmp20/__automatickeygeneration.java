/*
 * Renders the console dialog for an automatic-key-generation descriptor MBean by running a fixed
 * nest of custom tags: an action tag, a bean declaration, a page tag, two dialog tags, a
 * three-column form, and three reflecting controls for GeneratorType, GeneratorName and
 * KeyCacheSize. _jspService drives each tag through its lifecycle in order: setPageContext,
 * setParent, attribute setters, doStartTag, the body loop, doEndTag, release. The field-like local
 * _activeTag always points at the innermost tag being run, so the catch block and _releaseTags can
 * release the whole open chain up to the root. _isStale and _staticIsStale report whether the
 * AutomaticKeyGeneration.jsp resource has changed.
 */
package weblogic.management.console.webapp._ejb._cmp20;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.MBeanDialogAction;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.DialogTag;
import weblogic.management.console.tags.form.ReflectingControlTag;
import weblogic.management.console.tags.form.ThreeColumnFormTag;
import weblogic.servlet.jsp.StandardTagLib;

public final class __automatickeygeneration extends weblogic.servlet.jsp.JspBase
	implements weblogic.servlet.jsp.StaleIndicator
{

	/**
	 * Casts the servlet context to StaleChecker, so a context that does not implement it fails
	 * with ClassCastException before any check runs.
	 */
	public boolean _isStale() {
		javax.servlet.ServletContext application = getServletConfig().getServletContext();
		long _jsp__FileTimestamp = 1077838323703L;
		if( ((weblogic.servlet.jsp.StaleChecker)application).isResourceStale("/ejb/cmp20/AutomaticKeyGeneration.jsp", _jsp__FileTimestamp, "7.0.5.0", "America/Los_Angeles") ) {
			return true;
		}
		return false;
	}

	public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException {
	getServletConfig().getServletContext();
	    javax.servlet.jsp.tagext.Tag _activeTag = null;
		ActionTag action_1 = null;
		DeclareBeanTag declare_bean_2 = null;
		DialogTag dialog_3 = null;
		ThreeColumnFormTag form_4 = null;
		DialogTag dialog_5 = null;
		ReflectingControlTag control_6 = null;
		PageTag page_7 = null;
		// Uses /common/error.jsp as the error page, joins the session, and writes through an
		// 8192-byte autoflushing buffer.
		PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
	    JspWriter out = pageContext.getOut();
	    // Kept so the catch block can pop pushed body writers until out is back to this one.
	    JspWriter _originalOut = out;
		request.getSession(true);
	try{

		out.print("\r\n\r\n\r\n");
    if( action_1 == null ) {

      action_1 = new ActionTag();
    }
    action_1.setPageContext(pageContext);
    action_1.setParent(null);
    _activeTag = action_1;
        	action_1.setId(weblogic.utils.StringUtils.valueOf("action"));
        	action_1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
		// A non-body tag may not return 2 (EVAL_BODY_BUFFERED), so that result is turned into a
		// JspTagException instead of being silently treated as include.
		int __result_of_action = action_1.doStartTag();
		if(__result_of_action==2)
		   throw new javax.servlet.jsp.JspTagException("Since tag class "+"weblogic.management.console.tags.deprecated.ActionTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		// Read back from the page scopes under the id "action" given above; it is null when
		// nothing is stored there, and then the getMBean call inside the body throws
		// NullPointerException.
		MBeanDialogAction action = (MBeanDialogAction)pageContext.findAttribute("action");
		// Any nonzero start result runs the body, which repeats while doAfterBody returns
		// EVAL_BODY_AGAIN (2); zero (SKIP_BODY) goes straight to doEndTag.
		if (__result_of_action != 0) {
		do {
			action = (MBeanDialogAction)pageContext.findAttribute("action");
			
			out.print("\r\n");
    _activeTag = action_1;
    if( declare_bean_2 == null ) {

      declare_bean_2 = new DeclareBeanTag();
    }
    declare_bean_2.setPageContext(pageContext);
    declare_bean_2.setParent(action_1);
    _activeTag = declare_bean_2;
        	// The declared bean is the MBean held by the action, so the form controls further in
        	// reflect on that MBean's attributes.
        	declare_bean_2.setBean(action.getMBean());
        	declare_bean_2.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.cmp20.AutomaticKeyGenerationMBean"));
			int __result_of_declare_bean = declare_bean_2.doStartTag();
			if(__result_of_declare_bean==2)
			   throw new javax.servlet.jsp.JspTagException("Since tag class "+"weblogic.management.console.tags.deprecated.DeclareBeanTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			
			if (__result_of_declare_bean != 0) {
			do {
				
				out.print("\r\n\r\n");
    _activeTag = declare_bean_2;
    if( page_7 == null ) {

      page_7 = new PageTag();
    }
    page_7.setPageContext(pageContext);
    page_7.setParent(declare_bean_2);
    _activeTag = page_7;
			int __result_of_page = page_7.doStartTag();
			if(__result_of_page==2)
			   throw new javax.servlet.jsp.JspTagException("Since tag class "+"weblogic.management.console.tags.deprecated.PageTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			
			if (__result_of_page != 0) {
			do {
				
				out.print("\r\n  ");
    _activeTag = page_7;
    if( dialog_3 == null ) {

      dialog_3 = new DialogTag();
    }
    dialog_3.setPageContext(pageContext);
    dialog_3.setParent(page_7);
    _activeTag = dialog_3;
			// DialogTag is not checked for result 2, because buffering is allowed here and handled
			// by pushBody below.
			int __result_of_dialog = dialog_3.doStartTag();
			
			if (__result_of_dialog != 0) {
				if (__result_of_dialog == BodyTag.EVAL_BODY_BUFFERED) {
					
					// From here on out is the tag's BodyContent, so all body text goes to the
					// dialog rather than the response; the matching popBody is in the finally
					// block.
					out = pageContext.pushBody();
					dialog_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
					dialog_3.doInitBody();
				}
					
					try {
					do {
						
						out.print("\r\n    ");
    _activeTag = dialog_3;
    if( dialog_5 == null ) {

      dialog_5 = new DialogTag();
    }
    dialog_5.setPageContext(pageContext);
    dialog_5.setParent(dialog_3);
    _activeTag = dialog_5;
      // The inner dialog is named "config"; it runs with the outer dialog as its parent and may
      // buffer its own body the same way.
      dialog_5.setName(weblogic.utils.StringUtils.valueOf("config"));
					int __result_of_dialog71 = dialog_5.doStartTag();
					
					if (__result_of_dialog71 != 0) {
						if (__result_of_dialog71 == BodyTag.EVAL_BODY_BUFFERED) {
							
							out = pageContext.pushBody();
							dialog_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
							dialog_5.doInitBody();
						}
							
							try {
							do {
								
								out.print("\r\n      ");
    _activeTag = dialog_5;
    if( form_4 == null ) {

      form_4 = new ThreeColumnFormTag();
    }
    form_4.setPageContext(pageContext);
    form_4.setParent(dialog_5);
    _activeTag = form_4;
					int __result_of_form = form_4.doStartTag();
					if(__result_of_form==2)
					   throw new javax.servlet.jsp.JspTagException("Since tag class "+"weblogic.management.console.tags.form.ThreeColumnFormTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					if (__result_of_form != 0) {
					do {
						
						out.print("\r\n        ");
    _activeTag = form_4;
    if( control_6 == null ) {

      control_6 = new ReflectingControlTag();
    }
    control_6.setPageContext(pageContext);
    control_6.setParent(form_4);
    _activeTag = control_6;
        	// One ReflectingControlTag object serves all three controls: it is released after each
        	// use and gets its page context, parent and attribute name set again before the next.
        	control_6.setAttribute(weblogic.utils.StringUtils.valueOf("GeneratorType"));
				// The start result is passed to StandardTagLib.fakeEmptyBodyTag because the
				// control is written with no body.
				StandardTagLib.fakeEmptyBodyTag(pageContext, control_6, control_6.doStartTag(), true);
				// SKIP_PAGE (5) stops the page: the chain from this tag up to the action tag is
				// released and nothing after it is written.
				if (control_6.doEndTag() == BodyTag.SKIP_PAGE) {
				   _activeTag = null;
					_releaseTags(control_6);
					return;
				}
					// _activeTag moves back to the form before the control is released, so a later
					// exception releases from the form upward and not from a released tag.
					_activeTag = control_6.getParent();
					control_6.release();
					
					out.print("\r\n        ");
    _activeTag = form_4;
    if( control_6 == null ) {

      control_6 = new ReflectingControlTag();
    }
    control_6.setPageContext(pageContext);
    control_6.setParent(form_4);
    _activeTag = control_6;
        	control_6.setAttribute(weblogic.utils.StringUtils.valueOf("GeneratorName"));
				StandardTagLib.fakeEmptyBodyTag(pageContext, control_6, control_6.doStartTag(), true);
				if (control_6.doEndTag() == BodyTag.SKIP_PAGE) {
				   _activeTag = null;
					_releaseTags(control_6);
					return;
				}
					_activeTag = control_6.getParent();
					control_6.release();
					
					out.print("\r\n        ");
    _activeTag = form_4;
    if( control_6 == null ) {

      control_6 = new ReflectingControlTag();
    }
    control_6.setPageContext(pageContext);
    control_6.setParent(form_4);
    _activeTag = control_6;
        	control_6.setAttribute(weblogic.utils.StringUtils.valueOf("KeyCacheSize"));
				StandardTagLib.fakeEmptyBodyTag(pageContext, control_6, control_6.doStartTag(), true);
				if (control_6.doEndTag() == BodyTag.SKIP_PAGE) {
				   _activeTag = null;
					_releaseTags(control_6);
					return;
				}
					_activeTag = control_6.getParent();
					control_6.release();
					
					out.print("                        \r\n      ");
					} while(form_4.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
					}
				if (form_4.doEndTag() == BodyTag.SKIP_PAGE) {
				   _activeTag = null;
					_releaseTags(form_4);
					return;
				}
					_activeTag = form_4.getParent();
					form_4.release();
					
					out.print("\r\n    ");
					} while(dialog_5.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
			
			} finally {
				// Pops only when this dialog pushed a body, so out again matches the writer that
				// was current before the dialog started, even when the body throws.
				if (__result_of_dialog71 == BodyTag.EVAL_BODY_BUFFERED)
					out = pageContext.popBody();
			}
			}
			
			// doEndTag runs after the body writer is popped, so the dialog sees the enclosing
			// writer when it emits its captured content.
			if (dialog_5.doEndTag() == BodyTag.SKIP_PAGE) {
			   _activeTag = null;
				_releaseTags(dialog_5);
				return;
			}
				_activeTag = dialog_5.getParent();
				dialog_5.release();
			
			out.print("\r\n  ");
			
			} while(dialog_3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
		} finally {
			if (__result_of_dialog == BodyTag.EVAL_BODY_BUFFERED)
				out = pageContext.popBody();
		}
		}
		
			if (dialog_3.doEndTag() == BodyTag.SKIP_PAGE) {
			   _activeTag = null;
				_releaseTags(dialog_3);
				return;
			}
				_activeTag = dialog_3.getParent();
				dialog_3.release();
				
				out.print("\r\n");
				} while(page_7.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
			}
			if (page_7.doEndTag() == BodyTag.SKIP_PAGE) {
			   _activeTag = null;
				_releaseTags(page_7);
				return;
			}
				_activeTag = page_7.getParent();
				page_7.release();
				
				out.print("\r\n\r\n");
				
				} while(declare_bean_2.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
				}
				if (declare_bean_2.doEndTag() == BodyTag.SKIP_PAGE) {
				   _activeTag = null;
					_releaseTags(declare_bean_2);
					return;
				}
					_activeTag = declare_bean_2.getParent();
					declare_bean_2.release();
					
					out.print("\r\n");
					} while(action_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
				}
				if (action_1.doEndTag() == BodyTag.SKIP_PAGE) {
				   _activeTag = null;
					_releaseTags(action_1);
					return;
				}
					_activeTag = action_1.getParent();
					action_1.release();
					action = (MBeanDialogAction)pageContext.findAttribute("action");
				
				out.print("\r\n");

	}
	catch(java.lang.Throwable t) {
	    // unwind any body content still pushed by the tags
	    while (out != null && out != _originalOut){ out = pageContext.popBody(); }
	    // Releases the innermost tag that was open when the error occurred and every ancestor;
	    // null means no tag was open.
	    _releaseTags(_activeTag);
	    ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);
	}
}
	/**
	 * Walks parent links from the given tag to the root, reading each parent before releasing the
	 * child, and ignores exceptions so one failing release does not stop the rest.
	 */
	private static void _releaseTags(Tag tag) {
	    while (tag != null) {
		Tag t = tag;
		tag = tag.getParent();
		try{ t.release(); } catch (Exception _ee) { }
	    }
	}

    /**
     * Performs the same staleness check as _isStale, but against a StaleChecker passed in, so it
     * needs no servlet instance or servlet context.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
		long _jsp__FileTimestamp = 1077838323703L;
		if( checker.isResourceStale("/ejb/cmp20/AutomaticKeyGeneration.jsp", _jsp__FileTimestamp, "7.0.5.0", "America/Los_Angeles") ) {
			return true;
		}
		return false;
	}

}
