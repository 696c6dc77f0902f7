/*
 * Renders a console dialog for a stateful session cache descriptor bean by driving a nested chain
 * of JSP custom tags by hand. An action tag publishes an MBeanDialogAction under the page
 * attribute "action", a declare-bean tag exposes that action's MBean, and a page, two dialog tags
 * and a three-column form wrap three reflecting controls for MaxBeansInCache, IdleTimeoutSeconds
 * and CacheType. Each tag gets its page context and parent before doStartTag, body tags loop on
 * doAfterBody, and a SKIP_PAGE from doEndTag releases the open chain and stops rendering.
 * lastLoadedTag tracks the innermost open tag so the catch block can release whatever is still
 * open.
 */
package weblogic.management.console.webapp._ejb._weblogic;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

public final class __statefulsessioncache extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator
{

  /**
   * Casts the servlet context to StaleChecker, so a context that does not implement it throws
   * ClassCastException here; the page is stale exactly when the checker reports the resource path
   * stale against the recorded timestamp, version string and time zone.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
    java.util.Vector locales = null;
    long timestamp = 0L;
    if (checker.isResourceStale("/ejb/weblogic/StatefulSessionCache.jsp", 1077838324437L, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
    javax.servlet.ServletContext _application = getServletConfig().getServletContext();
    javax.servlet.jsp.tagext.Tag lastLoadedTag = null;
    int disableRuntimeExpressions = 0;
    int disableSetPropertyForBodySetTag = 0;
    int expressionTextHasAttributeData = 0;
    int expressionTextHasScriptletData = 0;
    int expressionTextHasTemplateTextData = 0;
    int expressionTextHasExpressionData = 0;
    int tagParamStringNeedsTransform = 0;
    weblogic.management.console.tags.deprecated.ActionTag actionTag = null;
    weblogic.management.console.tags.deprecated.DeclareBeanTag declareBeanTag = null;
    weblogic.management.console.tags.form.DialogTag dialogTag = null;
    weblogic.management.console.tags.form.ThreeColumnFormTag threeColumnFormTag = null;
    weblogic.management.console.tags.form.DialogTag dialogTag1 = null;
    weblogic.management.console.tags.form.ReflectingControlTag reflectingControlTag = null;
    weblogic.management.console.tags.deprecated.PageTag pageTag = null;
    javax.servlet.Servlet page = this;
    // Arguments are the error page "/common/error.jsp", a session is needed, an 8192-byte buffer,
    // and autoflush on; any Throwable caught below is routed through this context's page-exception
    // handling.
    javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this,request,response,"/common/error.jsp",true,8192,true);
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    javax.servlet.jsp.JspWriter externalOut = out;
    // Passing true creates a session when the request has none, so session is not null here.
    javax.servlet.http.HttpSession session = request.getSession(true);

    try {

      out.print("\r\n\r\n\r\n");

  // Stays null until the action tag's doStartTag has placed an object under "action"; it is then
  // read back from page scope by findAttribute.
  weblogic.management.console.actions.mbean.MBeanDialogAction action = null;
  if( actionTag == null ) {
    actionTag = new weblogic.management.console.tags.deprecated.ActionTag();
  }	// end if null

  actionTag.setPageContext( pageContext );
  actionTag.setParent( null );
  lastLoadedTag = actionTag	;

  	actionTag.setId(StringUtils.valueOf("action")) ;

  	actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction")) ;

  // ActionTag is only a Tag, so a buffered-body return is a contract violation; the exception
  // lands in the catch block, which releases the tag.
  int actionTag_retVal = actionTag.doStartTag();	
  if( actionTag_retVal == BodyTag.EVAL_BODY_BUFFERED ) {
    throw new JspTagException( "Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
  }

  action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");

  if( actionTag_retVal != Tag.SKIP_BODY ) {
    do {
      // Re-read on every body pass so each iteration sees whatever object is currently stored
      // under "action".
      action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
      out.print("\r\n");

  if( declareBeanTag == null ) {
    declareBeanTag = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
  }	// end if null

  declareBeanTag.setPageContext( pageContext );
  declareBeanTag.setParent( actionTag );
  lastLoadedTag = declareBeanTag	;

  		// If no "action" attribute was found, action is null and this call throws
  		// NullPointerException, which the catch block hands to the error page.
  		declareBeanTag.setBean(action.getMBean());

  		declareBeanTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.weblogic.StatefulSessionCacheMBean")) ;

  int declareBeanTag_retVal = declareBeanTag.doStartTag();	
  if( declareBeanTag_retVal == BodyTag.EVAL_BODY_BUFFERED ) {
    throw new JspTagException( "Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
  }

  if( declareBeanTag_retVal != Tag.SKIP_BODY ) {
    do {
      out.print("\r\n\r\n");

  if( pageTag == null ) {
    pageTag = new weblogic.management.console.tags.deprecated.PageTag();
  }	// end if null

  pageTag.setPageContext( pageContext );
  pageTag.setParent( declareBeanTag );
  lastLoadedTag = pageTag	;

  int pageTag_retVal = pageTag.doStartTag();	
  if( pageTag_retVal == BodyTag.EVAL_BODY_BUFFERED ) {
    throw new JspTagException( "Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
  }

  if( pageTag_retVal != Tag.SKIP_BODY ) {
    do {
      out.print("\r\n  ");

  if( dialogTag == null ) {
    dialogTag = new weblogic.management.console.tags.form.DialogTag();
  }	// end if null

  dialogTag.setPageContext( pageContext );
  dialogTag.setParent( pageTag );
  lastLoadedTag = dialogTag	;

  // DialogTag may ask for buffering; in that case out is swapped for a BodyContent so the nested
  // output is captured for the tag instead of going straight to the response.
  int dialogTag_retVal = dialogTag.doStartTag();	
  if( dialogTag_retVal != Tag.SKIP_BODY ) {
    if( dialogTag_retVal == BodyTag.EVAL_BODY_BUFFERED ) {
      out = pageContext.pushBody();
      dialogTag.setBodyContent((BodyContent) out);
      dialogTag.doInitBody();
    }
    // in body
    try {

    do {
      out.print("\r\n    ");

  if( dialogTag1 == null ) {
    dialogTag1 = new weblogic.management.console.tags.form.DialogTag();
  }	// end if null

  dialogTag1.setPageContext( pageContext );
  dialogTag1.setParent( dialogTag );
  lastLoadedTag = dialogTag1	;

  		dialogTag1.setName(StringUtils.valueOf("config")) ;

  int dialogTag1_retVal = dialogTag1.doStartTag();	
  if( dialogTag1_retVal != Tag.SKIP_BODY ) {
    // With both dialog tags buffering, out is two BodyContent levels deep here; each finally below
    // pops exactly the level its own tag pushed.
    if( dialogTag1_retVal == BodyTag.EVAL_BODY_BUFFERED ) {
      out = pageContext.pushBody();
      dialogTag1.setBodyContent((BodyContent) out);
      dialogTag1.doInitBody();
    }
    // in body
    try {

    do {
      out.print("\r\n      ");

  if( threeColumnFormTag == null ) {
    threeColumnFormTag = new weblogic.management.console.tags.form.ThreeColumnFormTag();
  }	// end if null

  threeColumnFormTag.setPageContext( pageContext );
  threeColumnFormTag.setParent( dialogTag1 );
  lastLoadedTag = threeColumnFormTag	;

  int threeColumnFormTag_retVal = threeColumnFormTag.doStartTag();	
  if( threeColumnFormTag_retVal == BodyTag.EVAL_BODY_BUFFERED ) {
    throw new JspTagException( "Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
  }

  if( threeColumnFormTag_retVal != Tag.SKIP_BODY ) {
    do {
      out.print("    \r\n        ");

  if( reflectingControlTag == null ) {
    reflectingControlTag = new weblogic.management.console.tags.form.ReflectingControlTag();
  }	// end if null

  reflectingControlTag.setPageContext( pageContext );
  reflectingControlTag.setParent( threeColumnFormTag );
  lastLoadedTag = reflectingControlTag	;

  		// The same tag instance is reused for all three attributes; after each release it is given
  		// its context and parent again before the next attribute is set.
  		reflectingControlTag.setAttribute(StringUtils.valueOf("MaxBeansInCache")) ;

  // This control has no body, so its start result is handed to StandardTagLib instead of running a
  // body loop.
  StandardTagLib.fakeEmptyBodyTag( pageContext, reflectingControlTag, reflectingControlTag.doStartTag(), true);

  // On anything but SKIP_PAGE only this tag is released and tracking moves back to its parent; on
  // SKIP_PAGE the tag and all its ancestors are released and the rest of the page is not rendered.
  if( reflectingControlTag.doEndTag() != Tag.SKIP_PAGE ) {
    lastLoadedTag = reflectingControlTag.getParent();
    reflectingControlTag.release();
  }
  else{
    lastLoadedTag = null;
    _releaseTags( reflectingControlTag );
    return;
  }

      out.print("\r\n        ");

  if( reflectingControlTag == null ) {
    reflectingControlTag = new weblogic.management.console.tags.form.ReflectingControlTag();
  }	// end if null

  reflectingControlTag.setPageContext( pageContext );
  reflectingControlTag.setParent( threeColumnFormTag );
  lastLoadedTag = reflectingControlTag	;

  		reflectingControlTag.setAttribute(StringUtils.valueOf("IdleTimeoutSeconds")) ;

  StandardTagLib.fakeEmptyBodyTag( pageContext, reflectingControlTag, reflectingControlTag.doStartTag(), true);

  if( reflectingControlTag.doEndTag() != Tag.SKIP_PAGE ) {
    lastLoadedTag = reflectingControlTag.getParent();
    reflectingControlTag.release();
  }
  else{
    lastLoadedTag = null;
    _releaseTags( reflectingControlTag );
    return;
  }

      out.print("\r\n        ");

  if( reflectingControlTag == null ) {
    reflectingControlTag = new weblogic.management.console.tags.form.ReflectingControlTag();
  }	// end if null

  reflectingControlTag.setPageContext( pageContext );
  reflectingControlTag.setParent( threeColumnFormTag );
  lastLoadedTag = reflectingControlTag	;

  		reflectingControlTag.setAttribute(StringUtils.valueOf("CacheType")) ;

  StandardTagLib.fakeEmptyBodyTag( pageContext, reflectingControlTag, reflectingControlTag.doStartTag(), true);

  if( reflectingControlTag.doEndTag() != Tag.SKIP_PAGE ) {
    lastLoadedTag = reflectingControlTag.getParent();
    reflectingControlTag.release();
  }
  else{
    lastLoadedTag = null;
    _releaseTags( reflectingControlTag );
    return;
  }

    out.print("\r\n      ");

  } while( threeColumnFormTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN );
  }
  // The form ends only after its body loop stops asking for EVAL_BODY_AGAIN, so all three controls
  // are emitted once per pass.
  if( threeColumnFormTag.doEndTag() != Tag.SKIP_PAGE ) {
    lastLoadedTag = threeColumnFormTag.getParent();
    threeColumnFormTag.release();
  }
  else{
    lastLoadedTag = null;
    _releaseTags( threeColumnFormTag );
    return;
  }

    out.print("\r\n    ");

  } while( dialogTag1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN );

  } finally {
    // Pops only when this tag pushed a body, restoring the enclosing writer even if the body
    // threw; without it later output would go into a stale buffer.
    if( dialogTag1_retVal ==  BodyTag.EVAL_BODY_BUFFERED )
      out = pageContext.popBody();
  }

  }
  if( dialogTag1.doEndTag() != Tag.SKIP_PAGE ) {
    lastLoadedTag = dialogTag1.getParent();
    dialogTag1.release();
  }
  else{
    lastLoadedTag = null;
    _releaseTags( dialogTag1 );
    return;
  }

    out.print("\r\n\r\n  ");

  } while( dialogTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN );

  } finally {
    // Mirrors the inner pop: the outer dialog's buffer is removed so the remaining page text
    // reaches the enclosing writer.
    if( dialogTag_retVal ==  BodyTag.EVAL_BODY_BUFFERED )
      out = pageContext.popBody();
  }

  }
  if( dialogTag.doEndTag() != Tag.SKIP_PAGE ) {
    lastLoadedTag = dialogTag.getParent();
    dialogTag.release();
  }
  else{
    lastLoadedTag = null;
    _releaseTags( dialogTag );
    return;
  }

    out.print("\r\n  ");

  } while( pageTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN );
  }
  if( pageTag.doEndTag() != Tag.SKIP_PAGE ) {
    lastLoadedTag = pageTag.getParent();
    pageTag.release();
  }
  else{
    lastLoadedTag = null;
    _releaseTags( pageTag );
    return;
  }

    out.print("\r\n\r\n");

  } while( declareBeanTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN );
  }
  if( declareBeanTag.doEndTag() != Tag.SKIP_PAGE ) {
    lastLoadedTag = declareBeanTag.getParent();
    declareBeanTag.release();
  }
  else{
    lastLoadedTag = null;
    _releaseTags( declareBeanTag );
    return;
  }

    out.print("\r\n");

  } while( actionTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN );
  }
  if( actionTag.doEndTag() != Tag.SKIP_PAGE ) {
    lastLoadedTag = actionTag.getParent();
    actionTag.release();
  }
  else{
    lastLoadedTag = null;
    _releaseTags( actionTag );
    return;
  }

  // A last read after the action tag has ended, picking up the final value stored under "action".
  action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
  out.print("\r\n\r\n\r\n\r\n");

  } catch( Throwable t ) {
    // back out the potentially accumulated stack of (nested) BodyWriters
    while(out != null && out!=externalOut ) {
      // Unwinds every BodyContent still pushed at the time of the failure, so the error handling
      // writes to the original page writer rather than a nested buffer.
      out = pageContext.popBody();
    }	// end while

    // release any tags previously obtained but not yet released
    _releaseTags( lastLoadedTag );
    ((PageContextImpl) pageContext).handlePageException(t);
  }
}

  /**
   * Walks from the given tag up through getParent, releasing each one; from reflectingControlTag
   * that is seven releases ending at actionTag, whose parent was set to null. A failing release is
   * swallowed so the ancestors above it are still released, and a null argument does nothing.
   */
  private static void _releaseTags( javax.servlet.jsp.tagext.Tag _parentTag ) {
    // releases the given tag and all of its ancestors
    javax.servlet.jsp.tagext.Tag previous = null;
    while (_parentTag != null) {
      previous = _parentTag;
      _parentTag = _parentTag.getParent();
      
      // failures while releasing are ignored
      try { previous.release(); } catch( Exception e ) {}
    }
  }

  /**
   * Same check as _isStale, but the caller supplies the checker, so it can be used without a
   * servlet instance or its context.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
    java.util.Vector locales = null;
    long timestamp = 0L;
    if ( checker.isResourceStale("/ejb/weblogic/StatefulSessionCache.jsp", 1077838324437L, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }
}
