/*
 * Renders a console dialog for a security-role MBean by running a fixed nest of custom tags. An
 * action tag publishes an "action" attribute. Its MBean goes to a bean-declaring tag, which wraps
 * a page tag, two dialog tags and a three-column form holding controls for the Description and
 * RoleName attributes. Each tag gets the page context and its parent, then is started, has its
 * body repeated while doAfterBody asks for another pass, and is ended and released. If a doEndTag
 * returns SKIP_PAGE, that tag and its ancestors are released and rendering stops. On any
 * throwable, pushed body buffers are unwound, the active tag chain is released and the page
 * context handles the error.
 */
package weblogic.management.console.webapp._ejb._ejb11;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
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

public final class __securityrole extends JspBase implements StaleIndicator{

	public boolean _isStale(){
		// The cast assumes the servlet context implements StaleChecker; if it does not, a
		// ClassCastException is thrown.
		StaleChecker sci_ = (StaleChecker) getServletConfig().getServletContext(); 
		boolean stale_ = false;
		if (sci_.isResourceStale("/ejb/ejb11/SecurityRole.jsp", 1077838323890L, "7.0.5.0", "America/Los_Angeles")) { stale_ = true; }
		return stale_;
	}

	/**
	 * Same check as _isStale, but the caller supplies the checker, so no servlet instance or
	 * config is needed.
	 */
	public static boolean _staticIsStale(StaleChecker sci_){
		boolean stale_ = false;
		if (sci_.isResourceStale("/ejb/ejb11/SecurityRole.jsp", 1077838323890L, "7.0.5.0", "America/Los_Angeles")) { stale_ = true; }
		return stale_;
	}

  /**
   * Walks from the given tag up through its parents, releasing each one; a null tag releases
   * nothing.
   */
  private static void _releaseTags(Tag tag) {
    while(tag != null) {
      // take the parent before release, which may clear it
      Tag releasedTag = tag;
      tag = tag.getParent();
      // Exceptions from release are swallowed so one failing tag cannot stop the rest of the chain
      // from being released.
      try {releasedTag.release(); } catch(Exception e_) {}
    }
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException{
		getServletConfig().getServletContext();
		// Always points at the innermost tag that has been set up, so the catch block can release
		// the whole open chain from there.
		Tag _activeTag = null;
		int __tag_var2 = 0;
		int __tag_var2b = 0;
		int __tag_var4 = 0;
		int __tag_var5 = 0;
		int __tag_var6 = 0;
		ActionTag __tag7 = null;
		DeclareBeanTag __tag9 = null;
		DialogTag __tag2 = null;
		ThreeColumnFormTag __tag3 = null;
		DialogTag __tag1 = null;
		ReflectingControlTag __tag4 = null;
		PageTag __tag8 = null;
		__securityrole jspBase_ = this;
		// Requests a session, an 8192-byte buffer with autoflush, and /common/error.jsp as the
		// page that receives handled exceptions.
		PageContext pageContext_ = 
			JspFactory.getDefaultFactory().getPageContext(this,request, response, "/common/error.jsp", true, 8192, true) ;
		JspWriter out = pageContext_.getOut();
		// Keeps the page's own writer, because out is swapped for a BodyContent whenever a dialog
		// tag buffers its body.
		JspWriter out_ = out;
		request.getSession(true);
		try{
			out.print("\r\n\r\n\r\n\r\n");

		if (__tag7==null)__tag7=new ActionTag(); 
		__tag7.setPageContext(pageContext_);
		__tag7.setParent(null);
		_activeTag=__tag7;
		__tag7.setId(StringUtils.valueOf("action"));
		__tag7.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));

			__tag_var2=__tag7.doStartTag();
			// Both IterationTag.EVAL_BODY_AGAIN and BodyTag.EVAL_BODY_BUFFERED equal 2, so this
			// rejects a buffered-body request from a tag that is not a BodyTag.
			if (__tag_var2==javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN){
throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
			// findAttribute searches page, request, session and application scopes; if no "action"
			// is found this is null, and getMBean below throws into the catch handler.
			MBeanDialogAction action = ( MBeanDialogAction ) pageContext_.findAttribute("action");
			if(__tag_var2!=javax.servlet.jsp.tagext.Tag.SKIP_BODY){
			do{
                  // Looked up again on every body pass so each pass sees the attribute as it
                  // currently stands.
                  action = ( MBeanDialogAction ) pageContext_.findAttribute("action");
				out.print("\r\n");

		if (__tag9==null)__tag9=new DeclareBeanTag(); 
		__tag9.setPageContext(pageContext_);
		__tag9.setParent(__tag7);
		_activeTag=__tag9;
		// The declared bean is the MBean held by the action, described to the tag as a
		// SecurityRoleMBean.
		__tag9.setBean(action.getMBean());
		__tag9.setClass(StringUtils.valueOf("weblogic.management.descriptors.ejb11.SecurityRoleMBean"));
			__tag_var4=__tag9.doStartTag();
			if (__tag_var4==javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN){
throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
			if(__tag_var4!=javax.servlet.jsp.tagext.Tag.SKIP_BODY){
			do{
				out.print("\r\n\r\n");

		if (__tag8==null)__tag8=new PageTag(); 
		__tag8.setPageContext(pageContext_);
		__tag8.setParent(__tag9);
		_activeTag=__tag8;
			__tag_var5=__tag8.doStartTag();
			if (__tag_var5==javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN){
throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
			if(__tag_var5!=javax.servlet.jsp.tagext.Tag.SKIP_BODY){
			do{
				out.print("\r\n  ");

		if (__tag2==null)__tag2=new DialogTag(); 
		__tag2.setPageContext(pageContext_);
		__tag2.setParent(__tag8);
		_activeTag=__tag2;
			__tag_var6=__tag2.doStartTag();
			if (__tag_var6!=javax.servlet.jsp.tagext.Tag.SKIP_BODY){
				// A buffered body redirects out into a pushed BodyContent; the matching finally
				// pops it, even when the body throws.
				if (__tag_var6==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
					out = pageContext_.pushBody();
					__tag2.setBodyContent((BodyContent)out);
					__tag2.doInitBody();
				}
				try{
				do{
					out.print("\r\n    ");

		if (__tag1==null)__tag1=new DialogTag(); 
		__tag1.setPageContext(pageContext_);
		__tag1.setParent(__tag2);
		_activeTag=__tag1;
		// The inner dialog is named "config"; the outer DialogTag gets no name.
		__tag1.setName(StringUtils.valueOf("config"));

			int __tag_var7=__tag1.doStartTag();
			if (__tag_var7!=javax.servlet.jsp.tagext.Tag.SKIP_BODY){
				if (__tag_var7==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
					out = pageContext_.pushBody();
					__tag1.setBodyContent((BodyContent)out);
					__tag1.doInitBody();
				}
				try{
				do{
					out.print("\r\n      ");

		if (__tag3==null)__tag3=new ThreeColumnFormTag(); 
		__tag3.setPageContext(pageContext_);
		__tag3.setParent(__tag1);
		_activeTag=__tag3;
			__tag_var2b=__tag3.doStartTag();
			if (__tag_var2b==javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN){
throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
			if(__tag_var2b!=javax.servlet.jsp.tagext.Tag.SKIP_BODY){
			do{
				out.print("\r\n        ");

		if (__tag4==null)__tag4=new ReflectingControlTag(); 
		__tag4.setPageContext(pageContext_);
		__tag4.setParent(__tag3);
		_activeTag=__tag4;
		__tag4.setAttribute(StringUtils.valueOf("Description"));
			// The start result goes to StandardTagLib.fakeEmptyBodyTag instead of opening a body
			// loop, because the control has no body.
			StandardTagLib.fakeEmptyBodyTag(pageContext_,__tag4,__tag4.doStartTag(),true);

            // SKIP_PAGE stops the page: active is cleared first so the catch block cannot release
            // the chain twice, then this tag and all its ancestors are released.
            if (__tag4.doEndTag()==Tag.SKIP_PAGE) {
				_activeTag=null;
				_releaseTags(__tag4);
				return;
			}
			 // The active tag moves back to the parent before release, so a later failure releases
			 // only tags that are still open.
			 _activeTag=__tag4.getParent(); __tag4.release();
				out.print("\r\n        ");

		// The released control object is reused, so its context, parent and attribute are all set
		// again for RoleName.
		if (__tag4==null)__tag4=new ReflectingControlTag(); 
		__tag4.setPageContext(pageContext_);
		__tag4.setParent(__tag3);
		_activeTag=__tag4;
		__tag4.setAttribute(StringUtils.valueOf("RoleName"));
			StandardTagLib.fakeEmptyBodyTag(pageContext_,__tag4,__tag4.doStartTag(),true);

            if (__tag4.doEndTag()==Tag.SKIP_PAGE) {
				_activeTag=null;
				_releaseTags(__tag4);
				return;
			}
			 _activeTag=__tag4.getParent(); __tag4.release();
				out.print("\r\n      ");

			}while(__tag3.doAfterBody()==javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
			}
			// Ending the form is reached only after its body loop stops returning EVAL_BODY_AGAIN.
			if( __tag3.doEndTag()==Tag.SKIP_PAGE) {
				_activeTag=null;
				_releaseTags(__tag3);
				return;
			}
			 _activeTag=__tag3.getParent(); __tag3.release();
				out.print("\r\n    ");

				}while(__tag1.doAfterBody()==javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
				}finally{
			// Pops only when this tag pushed a body; otherwise out is already the enclosing
			// writer.
			if(__tag_var7==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
			out = pageContext_.popBody();
				}
			}
			if( __tag1.doEndTag()==Tag.SKIP_PAGE) {
				_activeTag=null;
				_releaseTags(__tag1);
				return;
			}
			 _activeTag=__tag1.getParent(); __tag1.release();
				out.print("\r\n  ");

				}while(__tag2.doAfterBody()==javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
				}finally{
			// Same pairing for the outer dialog: a pop happens only if its doStartTag returned
			// EVAL_BODY_BUFFERED.
			if(__tag_var6==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
			out = pageContext_.popBody();
				}
			}
			if( __tag2.doEndTag()==Tag.SKIP_PAGE) {
				_activeTag=null;
				_releaseTags(__tag2);
				return;
			}
			 _activeTag=__tag2.getParent(); __tag2.release();
				out.print("\r\n  ");

			}while(__tag8.doAfterBody()==javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
			}
			if( __tag8.doEndTag()==Tag.SKIP_PAGE) {
				_activeTag=null;
				_releaseTags(__tag8);
				return;
			}
			 _activeTag=__tag8.getParent(); __tag8.release();
				out.print("\r\n\r\n");

			}while(__tag9.doAfterBody()==javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
			}
			// On SKIP_PAGE the bean tag and the action tag above it are both released before
			// returning.
			if( __tag9.doEndTag()==Tag.SKIP_PAGE) {
				_activeTag=null;
				_releaseTags(__tag9);
				return;
			}
			 _activeTag=__tag9.getParent(); __tag9.release();
				out.print("\r\n");

			}while(__tag7.doAfterBody()==javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
			}
			if( __tag7.doEndTag()==Tag.SKIP_PAGE) {
				_activeTag=null;
				_releaseTags(__tag7);
				return;
			}
			 _activeTag=__tag7.getParent(); __tag7.release();
			// end of tag: Action
			action = ( MBeanDialogAction ) pageContext_.findAttribute("action");
			out.print("\r\n");
		}catch(Throwable t_){
			// Unwinds every pushed BodyContent until out is back to the page writer, so the error
			// output is not trapped in a body buffer.
			while (out != null && out != out_) {
				out = pageContext_.popBody();
			}
			// Releases from the innermost open tag upward; if no tag is active, _activeTag is null
			// and nothing is released.
			_releaseTags(_activeTag);
			((PageContextImpl)pageContext_).handlePageException(t_);
		}
  }
}
