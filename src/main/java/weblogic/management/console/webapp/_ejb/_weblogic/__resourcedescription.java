/*
 * Renders a console dialog that shows two read-only fields, ResRefName and JNDIName, of the MBean
 * held by an MBeanDialogAction. _jspService gets a page context with an error page and a session,
 * then runs a fixed nesting of tag handlers: action, bean declaration, page, outer dialog,
 * "config" dialog, three-column form, and two reflecting controls. Each handler is given its page
 * context and parent before doStartTag, and is released after doEndTag. A SKIP_PAGE result from
 * any doEndTag releases that handler and its ancestors, then returns at once. _isStale and
 * _staticIsStale ask a StaleChecker whether the page source has changed since a recorded time.
 */
package weblogic.management.console.webapp._ejb._weblogic;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.DialogTag;
import weblogic.management.console.tags.form.ReflectingControlTag;
import weblogic.management.console.tags.form.ThreeColumnFormTag;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

/**
 * Request work happens in _jspService; the two staleness methods run the same check, one from an
 * instance and one statically.
 */
public final class  __resourcedescription extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {



/**
 * Casts the servlet context to StaleChecker, so a context that does not implement it throws
 * ClassCastException; the result is whatever isResourceStale reports for this page path and
 * recorded arguments.
 */
public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker sci = 
        (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    Long lastModified = null;
    lastModified = new Long(0L);
    if (sci.isResourceStale("/ejb/weblogic/ResourceDescription.jsp", 1077838324218l,
      "7.0.5.0", "America/Los_Angeles")) return true;
    return false;
}


/**
 * Tag handler locals start as null on every request, so each request builds and configures its own
 * handler instances.
 */
public void _jspService(HttpServletRequest request,
		HttpServletResponse response)
        throws IOException, ServletException
{
        ServletConfig config = getServletConfig();
    ServletContext  application = config.getServletContext();
	    Object page = this;
    JspWriter out = null;
    PageContext pageContext = null;

    JspFactory factory = null;

    /* Tag Declarations */

    ActionTag      __tag_action = null;
    DeclareBeanTag __tag_bean = null;
    DialogTag      __tag_page = null;
    ThreeColumnFormTag      __tag_panel = null;
    DialogTag      __tag_config = null;
    ReflectingControlTag      __tag_readonly_string_butbuggyattr = null;
    PageTag      __tag_content = null;


    // Tracks the innermost open handler, so the catch block can release it together with every
    // ancestor.
    javax.servlet.jsp.tagext.Tag currentTag = null;

      factory = JspFactory.getDefaultFactory();
      // Arguments are the error page for uncaught exceptions, a required session, an 8192-byte
      // output buffer and autoflush.
      pageContext = factory.getPageContext(this,
							request, response,
		"/common/error.jsp",
		true, 8192, true);
        out = pageContext.getOut();
        // the page's own writer; anything else on the stack is a pushed body
        JspWriter writer = out;
      /* Session */
      HttpSession session = request.getSession(true);

    try {

	



      out.print("\r\n\r\n\r\n"); 						   


   if (__tag_action == null) {__tag_action = new ActionTag(); }

__tag_action.setPageContext(pageContext);
__tag_action.setParent(null);
currentTag = __tag_action;
__tag_action.setId(StringUtils.valueOf(
"action"));
__tag_action.setClass(StringUtils.valueOf(
"weblogic.management.console.actions.mbean.MBeanDialogAction"));
// ActionTag is not a body tag, so a buffered-body result is rejected; the JspTagException reaches
// the catch block and the error page.
int __eval_action = __tag_action.doStartTag();
if(__eval_action == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
// findAttribute searches page, request, session and application scope in turn, so the variable
// reflects whatever the action tag stored under "action", or null if it stored nothing.
weblogic.management.console.actions.mbean.MBeanDialogAction action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
if (__eval_action != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
do { // begin block

// Re-read on each body pass, because the tag may replace the attribute between iterations.
action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");

      out.print("\r\n");  						   


   if (__tag_bean == null) {__tag_bean = new DeclareBeanTag(); }

__tag_bean.setPageContext(pageContext);
__tag_bean.setParent(__tag_action);
currentTag = __tag_bean;
// The bean comes from the action found above; a null action makes this call throw, and the
// exception goes to the error page.
__tag_bean.setBean(action.getMBean());
__tag_bean.setClass(StringUtils.valueOf(
"weblogic.management.descriptors.weblogic.ResourceDescriptionMBean"));
int __eval_bean = __tag_bean.doStartTag();
if(__eval_bean == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (__eval_bean != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
do { // begin block

      out.print("\r\n\r\n");  						   


   if (__tag_content == null) {__tag_content = new PageTag(); }

__tag_content.setPageContext(pageContext);
__tag_content.setParent(__tag_bean);
currentTag = __tag_content;
int __eval_content = __tag_content.doStartTag();
if(__eval_content == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (__eval_content != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
do { // begin block

      out.print("\r\n  ");  						   


   if (__tag_page == null) {__tag_page = new DialogTag(); }

__tag_page.setPageContext(pageContext);
__tag_page.setParent(__tag_content);
currentTag = __tag_page;
// Unlike the handlers above, DialogTag may ask for a buffered body, so this branch handles that
// result instead of rejecting it.
int __eval_page = __tag_page.doStartTag();
if (__eval_page != javax.servlet.jsp.tagext.Tag.SKIP_BODY){
  if(__eval_page == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
    // pushBody redirects out to a BodyContent, so all nested output is captured for the dialog tag
    // until the matching popBody in the finally block.
    out = pageContext.pushBody();
    __tag_page.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
    __tag_page.doInitBody();
  }
try { // begin finally block

do { // begin block

      out.print("\r\n    ");  						   


   if (__tag_config == null) {__tag_config = new DialogTag(); }

__tag_config.setPageContext(pageContext);
__tag_config.setParent(__tag_page);
currentTag = __tag_config;
// The name "config" sets this inner dialog apart from the outer one, which gets no name.
__tag_config.setName(StringUtils.valueOf(
"config"));
// The same buffering rules as the outer dialog apply here, with a separate finally block that
// restores out.
int __eval_config = __tag_config.doStartTag();
if (__eval_config != javax.servlet.jsp.tagext.Tag.SKIP_BODY){
  if(__eval_config == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
    out = pageContext.pushBody();
    __tag_config.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
    __tag_config.doInitBody();
  }
try { // begin finally block

do { // begin block

      out.print("\r\n      ");  						   


   if (__tag_panel == null) {__tag_panel = new ThreeColumnFormTag(); }

__tag_panel.setPageContext(pageContext);
__tag_panel.setParent(__tag_config);
currentTag = __tag_panel;
int __eval_panel = __tag_panel.doStartTag();
if(__eval_panel == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
  throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (__eval_panel != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
do { // begin block

      out.print("\r\n        ");  						   


   if (__tag_readonly_string_butbuggyattr == null) {__tag_readonly_string_butbuggyattr = new ReflectingControlTag(); }

__tag_readonly_string_butbuggyattr.setPageContext(pageContext);
__tag_readonly_string_butbuggyattr.setParent(__tag_panel);
currentTag = __tag_readonly_string_butbuggyattr;
__tag_readonly_string_butbuggyattr.setAttribute(StringUtils.valueOf(
"ResRefName"));
// The control's start result is passed to StandardTagLib.fakeEmptyBodyTag, so no body loop for
// this tag appears here.
StandardTagLib.fakeEmptyBodyTag(pageContext, __tag_readonly_string_butbuggyattr, __tag_readonly_string_butbuggyattr.doStartTag(), true);
// SKIP_PAGE ends the page: this control and each ancestor up to the action tag are released, and
// no further output is written.
if (__tag_readonly_string_butbuggyattr.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
   currentTag = null;
   _releaseTags(__tag_readonly_string_butbuggyattr);
   return;
}
// currentTag moves up to the form before the release, so cleanup after a later exception starts at
// a handler that is still open.
currentTag = __tag_readonly_string_butbuggyattr.getParent();
__tag_readonly_string_butbuggyattr.release();
      out.print("\r\n        ");  						   


   // The null check finds the instance used for ResRefName, so that same released handler is reset
   // with a fresh context, parent and attribute for JNDIName.
   if (__tag_readonly_string_butbuggyattr == null) {__tag_readonly_string_butbuggyattr = new ReflectingControlTag(); }

__tag_readonly_string_butbuggyattr.setPageContext(pageContext);
__tag_readonly_string_butbuggyattr.setParent(__tag_panel);
currentTag = __tag_readonly_string_butbuggyattr;
__tag_readonly_string_butbuggyattr.setAttribute(StringUtils.valueOf(
"JNDIName"));
StandardTagLib.fakeEmptyBodyTag(pageContext, __tag_readonly_string_butbuggyattr, __tag_readonly_string_butbuggyattr.doStartTag(), true);
if (__tag_readonly_string_butbuggyattr.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
   currentTag = null;
   _releaseTags(__tag_readonly_string_butbuggyattr);
   return;
}
currentTag = __tag_readonly_string_butbuggyattr.getParent();
__tag_readonly_string_butbuggyattr.release();
      out.print("\r\n      ");  						   
} while (__tag_panel.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
}
if (__tag_panel.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
   currentTag = null;
   _releaseTags(__tag_panel);
   return;
}
currentTag = __tag_panel.getParent();
__tag_panel.release();
      out.print("\r\n    ");  						   
} while (__tag_config.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
} // end of try block
finally {
  // Runs even when the body throws, so out is back on the outer writer before doEndTag or the
  // catch block uses it.
  if(__eval_config == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) out = pageContext.popBody();
}
}
if (__tag_config.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
   currentTag = null;
   _releaseTags(__tag_config);
   return;
}
currentTag = __tag_config.getParent();
__tag_config.release();
      out.print("\r\n  ");  						   
} while (__tag_page.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
} // end of try block
finally {
  // Restores the writer that was active before the outer dialog pushed its body, in the same way
  // as the inner dialog's finally block.
  if(__eval_page == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) out = pageContext.popBody();
}
}
if (__tag_page.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
   currentTag = null;
   _releaseTags(__tag_page);
   return;
}
currentTag = __tag_page.getParent();
__tag_page.release();
      out.print("\r\n");  						   
} while (__tag_content.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
}
if (__tag_content.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
   currentTag = null;
   _releaseTags(__tag_content);
   return;
}
currentTag = __tag_content.getParent();
__tag_content.release();
      out.print("\r\n\r\n");  						   
} while (__tag_bean.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
}
if (__tag_bean.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
   currentTag = null;
   _releaseTags(__tag_bean);
   return;
}
currentTag = __tag_bean.getParent();
__tag_bean.release();
      out.print("\r\n");  						   
} while (__tag_action.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
}
if (__tag_action.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
   currentTag = null;
   _releaseTags(__tag_action);
   return;
}
currentTag = __tag_action.getParent();
__tag_action.release();
// Read again after the action tag ends, in case doEndTag changed the stored attribute.
action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");

      out.print("\r\n");  						   
  }	catch (Throwable t) {
        // Pops any BodyContent still pushed, so the exception handling writes to the page's own
        // writer and not to a leftover buffer.
        while ( (out != null) && ( out != writer ) )
                   out = pageContext.popBody();
    // Releases the handler that was open when the failure happened and all its parents; a null
    // currentTag releases nothing.
    _releaseTags(currentTag);
    ((PageContextImpl)pageContext).handlePageException(t);
  } 		
    	
} 	// end _jspService



   /*
   * Release the given tag handler and all of its parents
   */

   private static final void _releaseTags( javax.servlet.jsp.tagext.Tag t )
   {
   // Walks up the parent chain; a null tag ends the loop at once.
   while ( t != null ) {      
       javax.servlet.jsp.tagext.Tag	tmp = t; 
       // The parent is read before release(), so the chain can still be followed even if release
       // clears the parent link.
       t = t.getParent();
       // Exceptions from one release are ignored, so a failing handler does not stop its ancestors
       // from being released.
       try {
	  tmp.release();
       } catch ( Exception e ) {}
    }   
  }

/**
 * Takes the checker directly, so no servlet config is needed; the path and arguments match
 * _isStale, and the two must change together.
 */
public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
    Long lastModified = null;
    lastModified = new Long(0L);
    if (sci.isResourceStale("/ejb/weblogic/ResourceDescription.jsp", 1077838324218l,
      "7.0.5.0", "America/Los_Angeles")) return true;
    return false;
}
}
