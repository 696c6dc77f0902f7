/*
 * Renders a console page for an exclude-list descriptor bean by running a fixed nest of JSP tag
 * handlers. An action tag publishes an MBeanDialogAction under "action", and a bean tag declares
 * that action's MBean. Inside a page tag, a header-links tag and a dialog hold a "config" dialog
 * whose three-column form shows reflecting controls for the "Description" and "Methods"
 * attributes. Each handler runs setPageContext, setParent, doStartTag, an optional body loop,
 * doEndTag and release, in nesting order. The local activeTag tracks the innermost live handler so
 * that popTags can release it and each ancestor on a SKIP_PAGE end or any Throwable.
 */
package weblogic.management.console.webapp._ejb._ejb20;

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
 *  Compiled from: /ejb/ejb20/ExcludeList.jsp
 */
public final class __excludelist extends JspBase implements StaleIndicator
{

	/**
	 * Casts the servlet context to StaleChecker, which throws ClassCastException if the
	 * container's context does not implement it, and returns its isResourceStale answer for the
	 * page resource and the fixed arguments unchanged.
	 */
	public boolean _isStale()
	{

	    StaleChecker servletContext = (StaleChecker) this.getServletConfig().getServletContext();

		Object staleCheckObject = null;
		long cVal = 0L;

		if ( servletContext.isResourceStale("/ejb/ejb20/ExcludeList.jsp", 1077838324000L, "7.0.5.0", "America/Los_Angeles")) {
			return true;
		}
	    return false;
	}


	/**
	 * Each tag body's text is printed in order, either to the page writer or to a pushed body
	 * buffer while a dialog buffers. If any doEndTag answers SKIP_PAGE, the method releases that
	 * handler and its ancestors and returns with no further output.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException
	{
	    getServletConfig().getServletContext();

    	Tag activeTag = null;
	int __jsp_tag_starteval;
	int dialogStartEval;
	int resultDialogStartEval;
	int _jspx_eval_tbx_undefined_action_action_actionResourceName_property = 0;
	int _jspx_eval_tbx_undefined_action_action_actionName_property = 0;
	int _jspx_eval_tbx_undefined_action_action_attribute_property = 0;
	int _jspx_eval_tbx_undefined_action_action_deprecatedClassName_property = 0;
	int _jspx_eval_tbx_undefined_action_action_listenerClassName_property = 0;
	int _jspx_eval_tbx_undefined_action_action_helpFileName_property = 0;
	ActionTag _jspx_th_tb1_action = null;
	DeclareBeanTag _jspx_th_tbx_bean = null;
	DialogTag _jspx_th_pra_dialog = null;
	ThreeColumnFormTag _jspx_th_tbx_componentForm = null;
	HeaderLinksTag _jspx_th_pra_headerLinks = null;
	DialogTag _jspx_th_pra_dialogResultDialog = null;
	ReflectingControlTag _jspx_th_tba_standardControl3 = null;
	PageTag _jspx_th_pra_page = null;

		__excludelist _jsp_page = this;
	// Per JspFactory.getPageContext, errors go to "/common/error.jsp", a session is required, the
	// buffer is 8192 bytes and autoflush is on.
	PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
				"/common/error.jsp", true, 8192, true);

	JspWriter _jspx_out = pageContext.getOut();
	// Holds the unbuffered writer so the catch block can pop pushed bodies until this writer is
	// current again.
	JspWriter _jspx_out_orig = _jspx_out;

	// Creates a session if the request has none.
	request.getSession(true);

		try {

		_jspx_out.print("\r\n\r\n\r\n");
	
		// The local starts null, so a new handler is built here; the same pattern repeats for
		// every tag.
		_jspx_th_tb1_action =
			(_jspx_th_tb1_action == null ? new ActionTag() : _jspx_th_tb1_action);

		_jspx_th_tb1_action.setPageContext(pageContext);
		// A null parent marks the outermost handler, where popTags stops walking.
		_jspx_th_tb1_action.setParent((Tag) null);

		activeTag = _jspx_th_tb1_action;
			_jspx_th_tb1_action.setId(StringUtils.valueOf("action"));
			_jspx_th_tb1_action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
		__jsp_tag_starteval = _jspx_th_tb1_action.doStartTag();
		// These handlers get no body buffer, so an EVAL_BODY_BUFFERED result aborts the page with
		// JspTagException, which the catch block hands to the error page.
		if (__jsp_tag_starteval == BodyTag.EVAL_BODY_BUFFERED)
    	   throw new JspTagException("Since tag class "+_jspx_th_tb1_action.getClass().getName()+" does not implement BodyTag, "
	       + "it cannot return BodyTag.EVAL_BODY_BUFFERED");
		 
			// findAttribute searches page, request, session and application scope in turn. A null
			// result makes action.getMBean() below throw NullPointerException inside the try, and
			// a value of another type fails the cast.
			MBeanDialogAction action = (MBeanDialogAction)pageContext.findAttribute("action");
	
		if (__jsp_tag_starteval != Tag.SKIP_BODY) {
					do {
					// Re-read on every body pass so each pass sees whatever is currently stored
					// under "action".
					action = (MBeanDialogAction)pageContext.findAttribute("action");
			_jspx_out.print("\r\n");
	
		_jspx_th_tbx_bean =
			(_jspx_th_tbx_bean == null ? new DeclareBeanTag() : _jspx_th_tbx_bean);

		_jspx_th_tbx_bean.setPageContext(pageContext);
		// Parent links mirror the tag nesting; popTags and the activeTag resets follow them
		// upward.
		_jspx_th_tbx_bean.setParent(_jspx_th_tb1_action);

		activeTag = _jspx_th_tbx_bean;
			_jspx_th_tbx_bean.setBean(action.getMBean());
			_jspx_th_tbx_bean.setClass(StringUtils.valueOf("weblogic.management.descriptors.ejb20.ExcludeListMBean"));
		__jsp_tag_starteval = _jspx_th_tbx_bean.doStartTag();
		if (__jsp_tag_starteval == BodyTag.EVAL_BODY_BUFFERED)
    	   throw new JspTagException("Since tag class "+_jspx_th_tbx_bean.getClass().getName()+" does not implement BodyTag, "
	       + "it cannot return BodyTag.EVAL_BODY_BUFFERED");
		 
		if (__jsp_tag_starteval != Tag.SKIP_BODY) {
					do {
			_jspx_out.print("\r\n\r\n");
	
		_jspx_th_pra_page =
			(_jspx_th_pra_page == null ? new PageTag() : _jspx_th_pra_page);

		_jspx_th_pra_page.setPageContext(pageContext);
		_jspx_th_pra_page.setParent(_jspx_th_tbx_bean);

		activeTag = _jspx_th_pra_page;
		__jsp_tag_starteval = _jspx_th_pra_page.doStartTag();
		if (__jsp_tag_starteval == BodyTag.EVAL_BODY_BUFFERED)
    	   throw new JspTagException("Since tag class "+_jspx_th_pra_page.getClass().getName()+" does not implement BodyTag, "
	       + "it cannot return BodyTag.EVAL_BODY_BUFFERED");
		 
		if (__jsp_tag_starteval != Tag.SKIP_BODY) {
					do {
			_jspx_out.print("\r\n  ");
	
		_jspx_th_pra_headerLinks =
			(_jspx_th_pra_headerLinks == null ? new HeaderLinksTag() : _jspx_th_pra_headerLinks);

		_jspx_th_pra_headerLinks.setPageContext(pageContext);
		_jspx_th_pra_headerLinks.setParent(_jspx_th_pra_page);

		activeTag = _jspx_th_pra_headerLinks;
		__jsp_tag_starteval = _jspx_th_pra_headerLinks.doStartTag();
		if (__jsp_tag_starteval == BodyTag.EVAL_BODY_BUFFERED)
    	   throw new JspTagException("Since tag class "+_jspx_th_pra_headerLinks.getClass().getName()+" does not implement BodyTag, "
	       + "it cannot return BodyTag.EVAL_BODY_BUFFERED");
		 
		if (__jsp_tag_starteval != Tag.SKIP_BODY) {
					do {
			_jspx_out.print("\r\n  ");
					} while ( _jspx_th_pra_headerLinks.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
				}
		// SKIP_PAGE ends the request: this handler and every ancestor are released through popTags
		// and the method returns without the catch block.
		if (_jspx_th_pra_headerLinks.doEndTag() == Tag.SKIP_PAGE) {
		  activeTag = null;
	 	  popTags(_jspx_th_pra_headerLinks);
           return;
        }

	// Moving activeTag up before release means a later failure releases only handlers that are
	// still open.
	activeTag = _jspx_th_pra_headerLinks.getParent();

	_jspx_th_pra_headerLinks.release();
			_jspx_out.print("\r\n  ");
	
		_jspx_th_pra_dialog =
			(_jspx_th_pra_dialog == null ? new DialogTag() : _jspx_th_pra_dialog);

		_jspx_th_pra_dialog.setPageContext(pageContext);
		// The dialog is a sibling of the header links, both children of the page tag.
		_jspx_th_pra_dialog.setParent(_jspx_th_pra_page);

		activeTag = _jspx_th_pra_dialog;
		dialogStartEval = _jspx_th_pra_dialog.doStartTag();
		// DialogTag may buffer its body. On EVAL_BODY_BUFFERED the writer is swapped for a pushed
		// BodyContent, which is given to the tag, and doInitBody runs before the first pass.
		// Otherwise body text goes straight to the current writer.
		if (dialogStartEval != Tag.SKIP_BODY) {
					if ( dialogStartEval == BodyTag.EVAL_BODY_BUFFERED ) {
					_jspx_out = pageContext.pushBody();
					_jspx_th_pra_dialog.setBodyContent((BodyContent) _jspx_out);
					_jspx_th_pra_dialog.doInitBody();
				}
			// The finally below pops the pushed body even if the body throws, keeping pushBody and
			// popBody paired.
			try {
					do {
				_jspx_out.print("\r\n    ");
	
		_jspx_th_pra_dialogResultDialog =
			(_jspx_th_pra_dialogResultDialog == null ? new DialogTag() : _jspx_th_pra_dialogResultDialog);

		_jspx_th_pra_dialogResultDialog.setPageContext(pageContext);
		_jspx_th_pra_dialogResultDialog.setParent(_jspx_th_pra_dialog);

		activeTag = _jspx_th_pra_dialogResultDialog;
			_jspx_th_pra_dialogResultDialog.setName(StringUtils.valueOf("config"));
		resultDialogStartEval = _jspx_th_pra_dialogResultDialog.doStartTag();
		// If both dialogs buffer, two bodies are stacked; the inner finally pops its own first,
		// then the outer one.
		if (resultDialogStartEval != Tag.SKIP_BODY) {
					if ( resultDialogStartEval == BodyTag.EVAL_BODY_BUFFERED ) {
					_jspx_out = pageContext.pushBody();
					_jspx_th_pra_dialogResultDialog.setBodyContent((BodyContent) _jspx_out);
					_jspx_th_pra_dialogResultDialog.doInitBody();
				}
			try {
					do {
				_jspx_out.print("\r\n      ");
	
		_jspx_th_tbx_componentForm =
			(_jspx_th_tbx_componentForm == null ? new ThreeColumnFormTag() : _jspx_th_tbx_componentForm);

		_jspx_th_tbx_componentForm.setPageContext(pageContext);
		_jspx_th_tbx_componentForm.setParent(_jspx_th_pra_dialogResultDialog);

		activeTag = _jspx_th_tbx_componentForm;
		__jsp_tag_starteval = _jspx_th_tbx_componentForm.doStartTag();
		if (__jsp_tag_starteval == BodyTag.EVAL_BODY_BUFFERED)
    	   throw new JspTagException("Since tag class "+_jspx_th_tbx_componentForm.getClass().getName()+" does not implement BodyTag, "
	       + "it cannot return BodyTag.EVAL_BODY_BUFFERED");
		 
		if (__jsp_tag_starteval != Tag.SKIP_BODY) {
					do {
				_jspx_out.print("\r\n        ");
	
		_jspx_th_tba_standardControl3 =
			(_jspx_th_tba_standardControl3 == null ? new ReflectingControlTag() : _jspx_th_tba_standardControl3);

		_jspx_th_tba_standardControl3.setPageContext(pageContext);
		_jspx_th_tba_standardControl3.setParent(_jspx_th_tbx_componentForm);

		activeTag = _jspx_th_tba_standardControl3;
			_jspx_th_tba_standardControl3.setAttribute(StringUtils.valueOf("Description"));
		__jsp_tag_starteval = _jspx_th_tba_standardControl3.doStartTag();
		// No body loop runs for this control: fakeEmptyBodyTag receives the doStartTag result and
		// the handler goes straight on to doEndTag.
		StandardTagLib.fakeEmptyBodyTag(pageContext, _jspx_th_tba_standardControl3, __jsp_tag_starteval, true);
		if ( _jspx_th_tba_standardControl3.doEndTag() == Tag.SKIP_PAGE) {
		  activeTag = null;
	 	  popTags(_jspx_th_tba_standardControl3);
           return;
        }

	activeTag = _jspx_th_tba_standardControl3.getParent();

	_jspx_th_tba_standardControl3.release();
			_jspx_out.print("\r\n        ");
	
		// The handler released above is still referenced, so the null test reuses that same
		// object, reconfigured for "Methods".
		_jspx_th_tba_standardControl3 =
			(_jspx_th_tba_standardControl3 == null ? new ReflectingControlTag() : _jspx_th_tba_standardControl3);

		_jspx_th_tba_standardControl3.setPageContext(pageContext);
		_jspx_th_tba_standardControl3.setParent(_jspx_th_tbx_componentForm);

		activeTag = _jspx_th_tba_standardControl3;
			_jspx_th_tba_standardControl3.setAttribute(StringUtils.valueOf("Methods"));
		__jsp_tag_starteval = _jspx_th_tba_standardControl3.doStartTag();
		StandardTagLib.fakeEmptyBodyTag(pageContext, _jspx_th_tba_standardControl3, __jsp_tag_starteval, true);
		if ( _jspx_th_tba_standardControl3.doEndTag() == Tag.SKIP_PAGE) {
		  activeTag = null;
	 	  popTags(_jspx_th_tba_standardControl3);
           return;
        }

	activeTag = _jspx_th_tba_standardControl3.getParent();

	_jspx_th_tba_standardControl3.release();
			_jspx_out.print("\r\n      ");
					} while ( _jspx_th_tbx_componentForm.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
				}
		if (_jspx_th_tbx_componentForm.doEndTag() == Tag.SKIP_PAGE) {
		  activeTag = null;
	 	  popTags(_jspx_th_tbx_componentForm);
           return;
        }

	activeTag = _jspx_th_tbx_componentForm.getParent();

	_jspx_th_tbx_componentForm.release();
			_jspx_out.print("\r\n    ");
					} while ( _jspx_th_pra_dialogResultDialog.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
					} finally {
		// Pops only when this dialog pushed a body, so the writer stack returns to the outer
		// dialog's writer.
		if (resultDialogStartEval == BodyTag.EVAL_BODY_BUFFERED) {
				_jspx_out = pageContext.popBody();
			}
		}
				}
		if (_jspx_th_pra_dialogResultDialog.doEndTag() == Tag.SKIP_PAGE) {
		  activeTag = null;
	 	  popTags(_jspx_th_pra_dialogResultDialog);
           return;
        }

	activeTag = _jspx_th_pra_dialogResultDialog.getParent();

	_jspx_th_pra_dialogResultDialog.release();
			_jspx_out.print("\r\n  ");
					} while ( _jspx_th_pra_dialog.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
					} finally {
		if (dialogStartEval == BodyTag.EVAL_BODY_BUFFERED) {
				_jspx_out = pageContext.popBody();
			}
		}
				}
		if (_jspx_th_pra_dialog.doEndTag() == Tag.SKIP_PAGE) {
		  activeTag = null;
	 	  popTags(_jspx_th_pra_dialog);
           return;
        }

	activeTag = _jspx_th_pra_dialog.getParent();

	_jspx_th_pra_dialog.release();
			_jspx_out.print("\r\n");
					} while ( _jspx_th_pra_page.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
				}
		if (_jspx_th_pra_page.doEndTag() == Tag.SKIP_PAGE) {
		  activeTag = null;
	 	  popTags(_jspx_th_pra_page);
           return;
        }

	activeTag = _jspx_th_pra_page.getParent();

	_jspx_th_pra_page.release();
			_jspx_out.print("\r\n\r\n");
					} while ( _jspx_th_tbx_bean.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
				}
		if (_jspx_th_tbx_bean.doEndTag() == Tag.SKIP_PAGE) {
		  activeTag = null;
	 	  popTags(_jspx_th_tbx_bean);
           return;
        }

	activeTag = _jspx_th_tbx_bean.getParent();

	_jspx_th_tbx_bean.release();
			_jspx_out.print("\r\n");
					} while ( _jspx_th_tb1_action.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
				}
		if (_jspx_th_tb1_action.doEndTag() == Tag.SKIP_PAGE) {
		  activeTag = null;
	 	  popTags(_jspx_th_tb1_action);
           return;
        }

	activeTag = _jspx_th_tb1_action.getParent();

	_jspx_th_tb1_action.release();
	action = (MBeanDialogAction)pageContext.findAttribute("action");
			_jspx_out.print("\r\n");
	} catch(Throwable th) {

	// Pops every body still pushed by a dialog, so the writer is back to the original before the
	// exception is handled.
	while (_jspx_out != null && _jspx_out != _jspx_out_orig)
		_jspx_out = pageContext.popBody();

	// Releases the innermost open handler and all its ancestors; if activeTag is null nothing is
	// released.
	popTags(activeTag);

		((PageContextImpl) pageContext).handlePageException(th);

	}
	}

	/**
	 * Walks up the getParent chain from the given tag, releasing each handler. The parent is read
	 * before release so the link is not lost. An Exception from release is ignored so the
	 * remaining ancestors are still released, and a null argument does nothing.
	 */
	private static void popTags(Tag pageTag) {
		while (pageTag != null) {
			Tag temp = pageTag;
			pageTag = pageTag.getParent();

			try {
				
        		temp.release();
			
    		} catch(Exception e) {
        		// ignore
    		}
		}
	}



	/**
	 * Gives the same staleness answer as _isStale without an instance, taking the StaleChecker
	 * directly as a parameter.
	 */
	public static boolean _staticIsStale(StaleChecker servletContext)
	{
		Object staleCheckObject = null;
		long cVal = 0L;

		if ( servletContext.isResourceStale("/ejb/ejb20/ExcludeList.jsp", 1077838324000L, "7.0.5.0", "America/Los_Angeles")) {
			return true;
		}
	        return false;
	}

}
