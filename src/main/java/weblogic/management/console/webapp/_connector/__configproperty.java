/*
 * Serves the connector configuration-property console page by driving a fixed nesting of custom
 * tags on each request: an action tag, a bean declaration, a page tag, two dialogs, a three-column
 * form and four reflecting controls for the Description, ConfigPropertyName, ConfigPropertyType
 * and ConfigPropertyValue attributes. Each tag goes through the same lifecycle: setPageContext,
 * setParent, attributes, doStartTag, a body loop driven by doAfterBody, doEndTag, then release.
 * The local parent always points at the innermost open tag, so that on any Throwable the catch
 * block can unwind pushed bodies and release that tag and its ancestors before the page context
 * handles the error. _isStale and _staticIsStale let the container ask whether the source JSP has
 * changed.
 */
package weblogic.management.console.webapp._connector;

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

public final class __configproperty extends JspBase implements StaleIndicator {
	

	/**
	 * Reports whether this page must be reloaded, by asking the servlet context whether the JSP
	 * resource is stale.
	 */
	public boolean _isStale() {
		// The cast requires the container's servlet context to implement StaleChecker; otherwise
		// it throws ClassCastException.
		StaleChecker staleChecker = (StaleChecker) getServletConfig().getServletContext();

		Object resourceLastModified = null;
		long resourceLastChecked = 0L;

		// check "/connector/ConfigProperty.jsp"
		{
			// Passes the JSP path with a fixed timestamp, version string and time-zone name; a
			// true answer from the checker marks the page stale.
			if (staleChecker.isResourceStale("/connector/ConfigProperty.jsp", 1077838320437L, "7.0.5.0", "America/Los_Angeles"))
				return true;
		}

		return false;
	}


	
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException
	{
		getServletConfig().getServletContext();
		Tag			parent			= null; 

		JspWriter		out = null;
		JspWriter		_originalOut = null;
		PageContext		pageContext	= null;
		ActionTag		action = null;
		DeclareBeanTag		declareBean = null;
		DialogTag		dialog = null;
		ThreeColumnFormTag		threeColumnForm = null;
		DialogTag		config1 = null;
		ReflectingControlTag		reflectingControl = null;
		PageTag		page3 = null;

		// Per JspFactory, the arguments give /common/error.jsp as the error page, require a
		// session, set an 8192-byte buffer and turn on autoflush.
		pageContext 		= JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);

		out = pageContext.getOut();
		_originalOut = out;
		// Creates a session if the request has none, so the tags can rely on one existing.
		request.getSession( true );


		try {

			out.print("\r\n\r\n\r\n\r\n");
     					// Each tag is created only on first use; after release() the same instance
     					// is re-initialised with a page context, a parent and its attributes.
     					action = ((action != null) ? action : new ActionTag());
     					action.setPageContext(pageContext);
     					action.setParent(null);
     		// set attributes
     					parent = action;
     					action.setId(StringUtils.valueOf("action"));
     					action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
     		// A tag that does not implement BodyTag may not ask for a buffered body, so that start
     		// result is rejected with a JspTagException.
     		int __evalTag_0 = action.doStartTag();
			if (__evalTag_0 == BodyTag.EVAL_BODY_BUFFERED){
			throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
       		}
		// findAttribute searches the page, request, session and application scopes, in that order,
		// for whatever is stored under the id "action".
		MBeanDialogAction action1 = (MBeanDialogAction) pageContext.findAttribute("action");
			if (__evalTag_0 != Tag.SKIP_BODY) {
				do {
					// Re-reads the attribute on every pass of the body loop, because the action
					// tag may replace it between iterations.
					action1 = (MBeanDialogAction) pageContext.findAttribute("action");
					out.print("\r\n");
					declareBean = (declareBean != null) ? declareBean : new DeclareBeanTag();
					declareBean.setPageContext(pageContext);
					declareBean.setParent((Tag) action);
					parent = (Tag) declareBean;
					// Hands the action's MBean to the bean declaration; if no "action" attribute
					// was found, this throws NullPointerException, which the catch block sends to
					// the error page.
					declareBean.setBean(action1.getMBean());
					declareBean.setClass(StringUtils.valueOf("weblogic.management.descriptors.connector.ConfigPropertyMBean"));
		int __evalTag_1 = declareBean.doStartTag();
				if (__evalTag_1 == BodyTag.EVAL_BODY_BUFFERED){
					throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		}
				if (__evalTag_1 != Tag.SKIP_BODY) {
					do {
						out.print("\r\n\r\n");
						page3 = (page3 != null) ? page3 : new PageTag();
						page3.setPageContext(pageContext);
						page3.setParent((Tag) declareBean);
						parent = (Tag) page3;
		int __evalTag_2 = page3.doStartTag();
				if (__evalTag_2 == BodyTag.EVAL_BODY_BUFFERED){
					throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		}
				if (__evalTag_2 != Tag.SKIP_BODY) {
					do {
						out.print("\r\n  ");
						dialog = (dialog != null) ? dialog : new DialogTag();
						dialog.setPageContext(pageContext);
						dialog.setParent((Tag) page3);
						parent = (Tag) dialog;
		int __evalTag_3 = dialog.doStartTag();
				// DialogTag may buffer its body, so its start result is compared with raw ints: 0
				// is SKIP_BODY and 2 is EVAL_BODY_BUFFERED.
				if (__evalTag_3 != 0) {
					if (__evalTag_3 == 2) {
						// buffer the tag body
						out = pageContext.pushBody();
						// After pushBody, out is the BodyContent, so everything printed inside the
						// dialog goes to the dialog's buffer instead of the response.
						dialog.setBodyContent( (BodyContent) out );
						dialog.doInitBody();
					}
        				// The try makes sure that the finally block pops the pushed body even when
        				// an inner tag throws.
        				try {
					do {
						out.print("\r\n    ");
						config1 = (config1 != null) ? config1 : new DialogTag();
						config1.setPageContext(pageContext);
						config1.setParent((Tag) dialog);
						parent = (Tag) config1;
						config1.setName(StringUtils.valueOf("config"));
		// Nested dialog named "config"; its body can be buffered in the same way as the outer
		// dialog's body.
		int __evalTag_4 = config1.doStartTag();
				if (__evalTag_4 != 0) {
					if (__evalTag_4 == 2) {
						// buffer the tag body
						out = pageContext.pushBody();
						config1.setBodyContent( (BodyContent) out );
						config1.doInitBody();
					}
        				try {
					do {
						out.print("\r\n      ");
						threeColumnForm = (threeColumnForm != null) ? threeColumnForm : new ThreeColumnFormTag();
						threeColumnForm.setPageContext(pageContext);
						threeColumnForm.setParent((Tag) config1);
						parent = (Tag) threeColumnForm;
		int __evalTag_5 = threeColumnForm.doStartTag();
				if (__evalTag_5 == BodyTag.EVAL_BODY_BUFFERED){
					throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		}
				if (__evalTag_5 != Tag.SKIP_BODY) {
					do {
						out.print("\r\n        ");
						reflectingControl = (reflectingControl != null) ? reflectingControl : new ReflectingControlTag();
						reflectingControl.setPageContext(pageContext);
						reflectingControl.setParent((Tag) threeColumnForm);
						parent = (Tag) reflectingControl;
						reflectingControl.setAttribute(StringUtils.valueOf("Description"));
						// The control has no body, so its start result goes to
						// StandardTagLib.fakeEmptyBodyTag instead of a body loop.
						StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
		// SKIP_PAGE stops rendering: this control and every enclosing tag are released and the
		// rest of the page is not written.
		if (reflectingControl.doEndTag() == Tag.SKIP_PAGE) {
			parent = null;
			_releaseTags((Tag)reflectingControl);
			return;
		}
		// Moves parent back to the form before release, so that a later failure releases the right
		// chain of tags.
		parent = reflectingControl.getParent();
					reflectingControl.release();
						out.print("\r\n        ");
						// start element reflectingControl
						reflectingControl = (reflectingControl != null) ? reflectingControl : new ReflectingControlTag();
						reflectingControl.setPageContext(pageContext);
						reflectingControl.setParent((Tag) threeColumnForm);
						parent = (Tag) reflectingControl;
						reflectingControl.setAttribute(StringUtils.valueOf("ConfigPropertyName"));
						StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
		if (reflectingControl.doEndTag() == Tag.SKIP_PAGE) {
			parent = null;
			_releaseTags((Tag)reflectingControl);
			return;
		}
		parent = reflectingControl.getParent();
					reflectingControl.release();
						out.print("\r\n        ");
						// start element reflectingControl
						reflectingControl = (reflectingControl != null) ? reflectingControl : new ReflectingControlTag();
						reflectingControl.setPageContext(pageContext);
						reflectingControl.setParent((Tag) threeColumnForm);
						parent = (Tag) reflectingControl;
						reflectingControl.setAttribute(StringUtils.valueOf("ConfigPropertyType"));
						StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
		if (reflectingControl.doEndTag() == Tag.SKIP_PAGE) {
			parent = null;
			_releaseTags((Tag)reflectingControl);
			return;
		}
		parent = reflectingControl.getParent();
					reflectingControl.release();
						out.print("\r\n        ");
						// start element reflectingControl
						reflectingControl = (reflectingControl != null) ? reflectingControl : new ReflectingControlTag();
						reflectingControl.setPageContext(pageContext);
						reflectingControl.setParent((Tag) threeColumnForm);
						parent = (Tag) reflectingControl;
						reflectingControl.setAttribute(StringUtils.valueOf("ConfigPropertyValue"));
						StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
		if (reflectingControl.doEndTag() == Tag.SKIP_PAGE) {
			parent = null;
			_releaseTags((Tag)reflectingControl);
			return;
		}
		parent = reflectingControl.getParent();
					reflectingControl.release();
						out.print("\r\n      ");
					} while(threeColumnForm.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
}

		// Once the form's body loop ends, doEndTag decides whether the page goes on; the same
		// check follows every container tag below.
		if (threeColumnForm.doEndTag() == Tag.SKIP_PAGE) {
			parent = null;
			_releaseTags((Tag)threeColumnForm);
			return;
		}
		parent = threeColumnForm.getParent();
					threeColumnForm.release();
						out.print("\r\n    ");
					} while(config1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
			} finally {
        				// Pops the body only when this tag's start result was 2. For example, a
        				// start result of 1 (EVAL_BODY_INCLUDE) wrote straight to the enclosing
        				// writer, so there is nothing to pop.
        				if (__evalTag_4 == 2) {
        					out = pageContext.popBody();
        				}
			}
}

		if (config1.doEndTag() == Tag.SKIP_PAGE) {
			parent = null;
			_releaseTags((Tag)config1);
			return;
		}
		parent = config1.getParent();
					config1.release();
						out.print("\r\n  ");
					} while(dialog.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
			} finally {
        				// Restores the enclosing writer for the outer dialog, in the same way as
        				// for the config dialog.
        				if (__evalTag_3 == 2) {
        					out = pageContext.popBody();
        				}
			}
}

		// The outer dialog's end is handled only after its body writer has been popped, so any
		// output from doEndTag reaches the page tag's writer.
		if (dialog.doEndTag() == Tag.SKIP_PAGE) {
			parent = null;
			_releaseTags((Tag)dialog);
			return;
		}
		parent = dialog.getParent();
					dialog.release();
						out.print("\r\n  ");
					} while(page3.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
}

		if (page3.doEndTag() == Tag.SKIP_PAGE) {
			parent = null;
			_releaseTags((Tag)page3);
			return;
		}
		parent = page3.getParent();
					page3.release();
						out.print("\r\n\r\n");
					} while(declareBean.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
}

		if (declareBean.doEndTag() == Tag.SKIP_PAGE) {
			parent = null;
			_releaseTags((Tag)declareBean);
			return;
		}
		parent = declareBean.getParent();
					declareBean.release();
					out.print("\r\n");
				} while(action.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
}

		// The action tag is the outermost tag, so if it returns SKIP_PAGE, _releaseTags releases
		// it alone, because its parent is null.
		if (action.doEndTag() == Tag.SKIP_PAGE) {
			parent = null;
			_releaseTags((Tag)action);
			return;
		}
		parent = action.getParent();
					action.release();
			// Reads the "action" attribute again after the action tag has ended; nothing on this
			// page uses the value afterwards.
			action1 = (MBeanDialogAction) pageContext.findAttribute("action");
			out.print("\r\n");

		} catch (Throwable __ee) {
			// unwind pushed bodies back to the original writer
			while (out != null && out != _originalOut) out = pageContext.popBody();
			// allow tags to reset their state
			_releaseTags( parent );
			((PageContextImpl)pageContext).handlePageException( __ee );

		}
	}

	/**
	 * release the given tag and all of its ancestors
	 */
	private static void _releaseTags( Tag tag ) {
		Tag	parent;
		// Walks up the chain through getParent until it reaches the outermost tag, whose parent is
		// null. A null argument releases nothing.
		while ( tag != null ) {
			parent = tag.getParent(); // snapshot before release
			try {
				// An exception from one release() is swallowed, so the walk still reaches and
				// releases every ancestor.
				tag.release();
			} catch (Exception e) {
				// ignore release() errors
			}
			// Uses the parent read before release, so the walk does not depend on what release()
			// does to the tag's own parent link.
			tag = parent;
		}
	}

	

	/**
	 * The same check as _isStale, but static and given the checker directly, so it can be called
	 * without an instance of this page.
	 */
	public static boolean _staticIsStale( StaleChecker staleChecker ) {
		Object resourceLastModified = null;
		long resourceLastChecked = 0L;

		// check "/connector/ConfigProperty.jsp"
		{
			if (staleChecker.isResourceStale("/connector/ConfigProperty.jsp", 1077838320437L, "7.0.5.0", "America/Los_Angeles"))
				return true;
		}

		return false;
	}


}
