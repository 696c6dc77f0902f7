/*
 * Renders an application's descriptor navigation tree as UTF-8 HTML by driving a nested chain of
 * custom tag handlers by hand. _jspService has an action tag publish an MBeanNavAction as
 * "action", then declares the application descriptor and its J2EE descriptor from it. It opens one
 * expanded root node labelled with the display name, holding five sibling sections: web, EJB, Java
 * and connector modules, then security roles. Each section has its own node, a create menu, an
 * iterator over items and per-item nodes with delete menus. _tag tracks the innermost open handler
 * so the catch block and _releaseTags can release the whole open chain; _isStale and
 * _staticIsStale run the same resource check.
 */
package weblogic.management.console.webapp._application;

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

import weblogic.management.console.actions.mbean.MBeanNavAction;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.BeanIteratorTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.nav.NavCreateMenuTag;
import weblogic.management.console.tags.nav.NavDeleteMenuTag;
import weblogic.management.console.tags.nav.SmartNavNodeTag;
import weblogic.management.descriptors.ApplicationDescriptorMBean;
import weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
 * Acts as the servlet for its page and also answers staleness queries through StaleIndicator; it
 * holds no fields, so all per-request state lives in locals of _jspService.
 */
public final class __nav extends JspBase implements StaleIndicator {

  /**
   * The servlet context is cast to StaleChecker, so this only works in a container whose context
   * implements that interface; otherwise the cast throws ClassCastException.
   */
  public boolean _isStale() {
    StaleChecker _ctx = (StaleChecker)getServletConfig().getServletContext();
    Object _oldDate=null; long _oldLastModified=0L; 
// These arguments must match the ones in _staticIsStale exactly, or the two checks could disagree
// about the same resource.
if (_ctx.isResourceStale("/application/nav.jsp",1077838320078L, "7.0.5.0", "America/Los_Angeles")) {
return true;
}

    return false;
  }


  /**
   * Tag protocol followed for every handler: set page context and parent, set attributes,
   * doStartTag, loop the body while doAfterBody returns 2, then doEndTag and release. A SKIP_PAGE
   * from any doEndTag ends the request early, after releasing that handler and every ancestor.
   */
  public void _jspService(HttpServletRequest request,
               HttpServletResponse response)
    throws IOException, ServletException
    {
        getServletConfig().getServletContext();
        Tag _tag = null;
        // Each holds the last doStartTag result of one handler; a value of 2 means
        // EVAL_BODY_BUFFERED, which in javax.servlet.jsp.tagext shares its value with
        // EVAL_BODY_AGAIN from doAfterBody.
        int __jspx_eval_cc_1=0;
        int __jspx_eval_cc_2=0;
        int __jspx_eval_cc_3=0;
        int __jspx_eval_cc_4=0;
        int __jspx_eval_cc_5=0;
        int __jspx_eval_cc_6=0;
        int __jspx_eval_cc_7=0;
        int __jspx_eval_cc_8=0;
        int __jspx_eval_cc_9=0;
        // Handlers are created lazily and reused across sections, so one DeclareBeanSetTag
        // instance serves all five sections and only two SmartNavNodeTag instances alternate as
        // section node and item node.
        ActionTag _jspx_th_cc_1=null;
        DeclareBeanTag _jspx_th_cc_2=null;
        DeclareBeanTag _jspx_th_cc_3=null;
        BeanIteratorTag _jspx_th_cc_4=null;
        NavCreateMenuTag _jspx_th_cc_5=null;
        DeclareBeanSetTag _jspx_th_cc_6=null;
        SmartNavNodeTag _jspx_th_cc_7=null;
        SmartNavNodeTag _jspx_th_cc_8=null;
        SmartNavNodeTag _jspx_th_cc_9=null;
        NavDeleteMenuTag _jspx_th_cc_10=null;
        __nav _jsp=this;
        // Arguments are the error page URL, needsSession true, an 8192 character buffer and
        // autoflush true; any Throwable caught below is handed to that error page.
        PageContext _jspx_page_context = JspFactory.getDefaultFactory().getPageContext(this,request,response,
			"/common/error.jsp",true,8192,true);
        // The header and the content type carry the same value, so either one alone gives the
        // browser UTF-8.
        response.setHeader("Content-Type","text/html; charset=UTF-8");
        JspWriter _jspx_out = _jspx_page_context.getOut();
        // The page's own writer is kept so the catch block can pop any BodyContent buffers still
        // pushed by an iterator and get back to it.
        JspWriter _originalOut = _jspx_out;
        // The returned session is discarded; the call only guarantees a session exists before tags
        // that may read session scope run.
        request.getSession(true);
        try {
            response.setContentType("text/html; charset=UTF-8");
            _jspx_out.print("\r\n\r\n\r\n\r\n");
Object action=null;
        if (_jspx_th_cc_1==null)
            _jspx_th_cc_1=new ActionTag();
        _jspx_th_cc_1.setPageContext(_jspx_page_context);
        _jspx_th_cc_1.setParent(null);
        _tag=_jspx_th_cc_1;
        _jspx_th_cc_1.setId(StringUtils.valueOf("action"));
        _jspx_th_cc_1.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanNavAction"));
// ActionTag's id and class attributes are set first because doStartTag uses them to create and
// publish the action object.
__jspx_eval_cc_1 = _jspx_th_cc_1.doStartTag();
// No body buffer is pushed for this tag, so a result of 2 is rejected with an exception that the
// outer catch turns into the error page.
if( __jspx_eval_cc_1 == 2 )
    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
// The tag publishes its object through the page context, so it is read back by name; findAttribute
// searches page, request, session and application scope in that order and returns null if none has
// it.
action=(MBeanNavAction)_jspx_page_context.findAttribute("action");

// The body runs only when doStartTag does not return SKIP_BODY, and repeats for as long as
// doAfterBody returns 2.
if (__jspx_eval_cc_1 != Tag.SKIP_BODY) {
do {
// Re-read at the start of each pass because the tag may have replaced the attribute in
// doAfterBody.
action=(MBeanNavAction)_jspx_page_context.findAttribute("action");
        _jspx_out.print("\r\n\r\n  ");
Object AppDesc=null;
        if (_jspx_th_cc_2==null)
            _jspx_th_cc_2=new DeclareBeanTag();
        _jspx_th_cc_2.setPageContext(_jspx_page_context);
        _jspx_th_cc_2.setParent(_jspx_th_cc_1);
        _tag=_jspx_th_cc_2;
        _jspx_th_cc_2.setId(StringUtils.valueOf("AppDesc"));
        _jspx_th_cc_2.setClass(StringUtils.valueOf("weblogic.management.descriptors.ApplicationDescriptorMBean"));
            // If "action" was not found, action is null and getMBean throws NullPointerException,
            // which ends in the error page.
            _jspx_th_cc_2.setBean(((MBeanNavAction)action).getMBean());
__jspx_eval_cc_2 = _jspx_th_cc_2.doStartTag();
if( __jspx_eval_cc_2 == 2 )
    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
// AppDesc is refreshed here and at the top of each body pass, for the same reason as action.
AppDesc=(weblogic.management.descriptors.ApplicationDescriptorMBean)_jspx_page_context.findAttribute("AppDesc");

if (__jspx_eval_cc_2 != Tag.SKIP_BODY) {
do {
AppDesc=(weblogic.management.descriptors.ApplicationDescriptorMBean)_jspx_page_context.findAttribute("AppDesc");
        _jspx_out.print("\r\n\r\n  ");
Object J2EEAppDesc=null;
        if (_jspx_th_cc_3==null)
            _jspx_th_cc_3=new DeclareBeanTag();
        _jspx_th_cc_3.setPageContext(_jspx_page_context);
        _jspx_th_cc_3.setParent(_jspx_th_cc_2);
        _tag=_jspx_th_cc_3;
        _jspx_th_cc_3.setId(StringUtils.valueOf("J2EEAppDesc"));
        _jspx_th_cc_3.setClass(StringUtils.valueOf("weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean"));
            // The J2EE descriptor comes from the application descriptor declared one level up, so
            // this tag must stay nested inside the AppDesc tag.
            _jspx_th_cc_3.setBean(((ApplicationDescriptorMBean)AppDesc).getJ2EEApplicationDescriptor());
__jspx_eval_cc_3 = _jspx_th_cc_3.doStartTag();
if( __jspx_eval_cc_3 == 2 )
    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
J2EEAppDesc=(weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean)_jspx_page_context.findAttribute("J2EEAppDesc");

if (__jspx_eval_cc_3 != Tag.SKIP_BODY) {
do {
J2EEAppDesc=(weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean)_jspx_page_context.findAttribute("J2EEAppDesc");
        _jspx_out.print("\r\n");
// displayName is read once per pass of the J2EEAppDesc body; a null J2EEAppDesc throws
// NullPointerException here.
String displayName=((J2EEApplicationDescriptorMBean)J2EEAppDesc).getDisplayName();
        _jspx_out.print("\r\n\r\n    ");
        if (_jspx_th_cc_7==null)
            _jspx_th_cc_7=new SmartNavNodeTag();
        _jspx_th_cc_7.setPageContext(_jspx_page_context);
        _jspx_th_cc_7.setParent(_jspx_th_cc_3);
        _tag=_jspx_th_cc_7;
        // Boolean.valueOf of the string "true" yields Boolean.TRUE, so the root node always starts
        // expanded.
        _jspx_th_cc_7.setExpanded(Boolean.valueOf(StringUtils.valueOf("true")));
            // The root node's label is the descriptor's display name; any null it returns is
            // passed on to the tag unchanged.
            _jspx_th_cc_7.setLabel(displayName);
__jspx_eval_cc_7 = _jspx_th_cc_7.doStartTag();
if( __jspx_eval_cc_7==2 )
    throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (__jspx_eval_cc_7 != Tag.SKIP_BODY) {
do {
        _jspx_out.print("\r\n\r\n    ");
        // The set tag is parented to the root node; only its class attribute changes from one
        // section to the next.
        if (_jspx_th_cc_6==null)
            _jspx_th_cc_6=new DeclareBeanSetTag();
        _jspx_th_cc_6.setPageContext(_jspx_page_context);
        _jspx_th_cc_6.setParent(_jspx_th_cc_7);
        _tag=_jspx_th_cc_6;
        _jspx_th_cc_6.setClass(StringUtils.valueOf("weblogic.management.descriptors.application.WebModuleMBean"));
__jspx_eval_cc_6 = _jspx_th_cc_6.doStartTag();
if( __jspx_eval_cc_6 == 2 )
    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (__jspx_eval_cc_6 != Tag.SKIP_BODY) {
do {
        _jspx_out.print("\r\n      ");
        if (_jspx_th_cc_8==null)
            _jspx_th_cc_8=new SmartNavNodeTag();
        _jspx_th_cc_8.setPageContext(_jspx_page_context);
        _jspx_th_cc_8.setParent(_jspx_th_cc_6);
        _tag=_jspx_th_cc_8;
// The section node gets no attributes here, so everything it shows must come from its tag and the
// enclosing bean set.
__jspx_eval_cc_8 = _jspx_th_cc_8.doStartTag();
if( __jspx_eval_cc_8==2 )
    throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (__jspx_eval_cc_8 != Tag.SKIP_BODY) {
do {
        _jspx_out.print("\r\n        ");
        if (_jspx_th_cc_5==null)
            _jspx_th_cc_5=new NavCreateMenuTag();
        _jspx_th_cc_5.setPageContext(_jspx_page_context);
        _jspx_th_cc_5.setParent(_jspx_th_cc_8);
        _tag=_jspx_th_cc_5;
__jspx_eval_cc_5 = _jspx_th_cc_5.doStartTag();
if( __jspx_eval_cc_5 == 2 )
    throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavCreateMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
// The create menu's body is never run; only its doStartTag result of 2 is rejected before doEndTag
// is called.
if (_jspx_th_cc_5.doEndTag() == Tag.SKIP_PAGE) {
_tag=null;
    _releaseTags(_jspx_th_cc_5);
return;
}
// After a handler ends, _tag steps back to its parent so a later failure releases only handlers
// that are still open.
_tag=_jspx_th_cc_5.getParent();
_jspx_th_cc_5.release();
        _jspx_out.print("\r\n          ");
        if (_jspx_th_cc_4==null)
            _jspx_th_cc_4=new BeanIteratorTag();
        _jspx_th_cc_4.setPageContext(_jspx_page_context);
        // The iterator is parented to the section node, so the item nodes it repeats sit under
        // that section.
        _jspx_th_cc_4.setParent(_jspx_th_cc_8);
        _tag=_jspx_th_cc_4;
__jspx_eval_cc_4 = _jspx_th_cc_4.doStartTag();
// BeanIteratorTag is the only handler here allowed to return 2 from doStartTag; in that case the
// body output goes into a BodyContent buffer.
if (__jspx_eval_cc_4 != Tag.SKIP_BODY) {
if( __jspx_eval_cc_4 == 2 ) {
// pushBody replaces _jspx_out, so every print until the matching popBody writes into the
// iterator's buffer, not the response.
_jspx_out = _jspx_page_context.pushBody();
_jspx_th_cc_4.setBodyContent((BodyContent) _jspx_out);
// setBodyContent and doInitBody must run in this order, before the first body pass, as the BodyTag
// contract requires.
_jspx_th_cc_4.doInitBody();
}
// The finally pops the buffer even when the body throws or returns early on SKIP_PAGE, keeping the
// writer stack level.
try {
do {
        _jspx_out.print("\r\n            ");
        if (_jspx_th_cc_9==null)
            _jspx_th_cc_9=new SmartNavNodeTag();
        _jspx_th_cc_9.setPageContext(_jspx_page_context);
        // The item node's parent is the iterator, and it is reset on every pass because the same
        // instance is reused for each item.
        _jspx_th_cc_9.setParent(_jspx_th_cc_4);
        _tag=_jspx_th_cc_9;
__jspx_eval_cc_9 = _jspx_th_cc_9.doStartTag();
if( __jspx_eval_cc_9==2 )
    throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (__jspx_eval_cc_9 != Tag.SKIP_BODY) {
do {
        _jspx_out.print("        ");
        if (_jspx_th_cc_10==null)
            _jspx_th_cc_10=new NavDeleteMenuTag();
        _jspx_th_cc_10.setPageContext(_jspx_page_context);
        _jspx_th_cc_10.setParent(_jspx_th_cc_9);
        _tag=_jspx_th_cc_10;
// This result is declared fresh in each pass and only checked for 2; the delete menu's body is
// never run.
int __jspx_eval_cc_10 = _jspx_th_cc_10.doStartTag();
if( __jspx_eval_cc_10 == 2 )
    throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavDeleteMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
// A return here is inside the iterator's try, so its finally still pops the buffer before the
// method exits.
if (_jspx_th_cc_10.doEndTag() == Tag.SKIP_PAGE) {
_tag=null;
    _releaseTags(_jspx_th_cc_10);
return;
}
_tag=_jspx_th_cc_10.getParent();
_jspx_th_cc_10.release();
        _jspx_out.print("\r\n            ");
} while (_jspx_th_cc_9.doAfterBody() == 2);
}
// The item node must end before the iterator's doAfterBody decides whether another item follows.
if (_jspx_th_cc_9.doEndTag() == Tag.SKIP_PAGE) {
_tag=null;
    _releaseTags(_jspx_th_cc_9);
return;
}
_tag=_jspx_th_cc_9.getParent();
_jspx_th_cc_9.release();
        // The marker is printed once per item, so an iterator that makes three passes writes it
        // three times into its buffer.
        _jspx_out.print(" <!-- Web Modules -->\r\n          ");
} while (_jspx_th_cc_4.doAfterBody() == 2);
} finally {
// restore the enclosing writer once the buffered body is done
if (__jspx_eval_cc_4 == 2) _jspx_out = _jspx_page_context.popBody();
}
}
// The iterator ends only after the finally has popped its buffer, so _jspx_out is again the
// enclosing writer here.
if (_jspx_th_cc_4.doEndTag() == Tag.SKIP_PAGE) {
_tag=null;
    _releaseTags(_jspx_th_cc_4);
return;
}
_tag=_jspx_th_cc_4.getParent();
_jspx_th_cc_4.release();
        _jspx_out.print("\r\n      ");
} while (_jspx_th_cc_8.doAfterBody() == 2);
}
if (_jspx_th_cc_8.doEndTag() == Tag.SKIP_PAGE) {
_tag=null;
    _releaseTags(_jspx_th_cc_8);
return;
}
_tag=_jspx_th_cc_8.getParent();
_jspx_th_cc_8.release();
        _jspx_out.print("\r\n    ");
} while (_jspx_th_cc_6.doAfterBody() == 2);
}
if (_jspx_th_cc_6.doEndTag() == Tag.SKIP_PAGE) {
_tag=null;
    _releaseTags(_jspx_th_cc_6);
return;
}
_tag=_jspx_th_cc_6.getParent();
_jspx_th_cc_6.release();
        _jspx_out.print(" <!-- end of Web Modules -->\r\n\r\n    ");
        // _jspx_th_cc_6 is already non-null, so the web section's instance is reused; its parent
        // and class are reset before doStartTag.
        if (_jspx_th_cc_6==null)
            _jspx_th_cc_6=new DeclareBeanSetTag();
        _jspx_th_cc_6.setPageContext(_jspx_page_context);
        _jspx_th_cc_6.setParent(_jspx_th_cc_7);
        _tag=_jspx_th_cc_6;
        _jspx_th_cc_6.setClass(StringUtils.valueOf("weblogic.management.descriptors.application.EJBModuleMBean"));
__jspx_eval_cc_6 = _jspx_th_cc_6.doStartTag();
if( __jspx_eval_cc_6 == 2 )
    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (__jspx_eval_cc_6 != Tag.SKIP_BODY) {
do {
        _jspx_out.print("\r\n      ");
        // From here the node roles swap, with _jspx_th_cc_9 as the section node and _jspx_th_cc_8
        // as the item node. Within one section the two are always distinct instances, so a parent
        // link never points back at itself.
        if (_jspx_th_cc_9==null)
            _jspx_th_cc_9=new SmartNavNodeTag();
        _jspx_th_cc_9.setPageContext(_jspx_page_context);
        _jspx_th_cc_9.setParent(_jspx_th_cc_6);
        _tag=_jspx_th_cc_9;
__jspx_eval_cc_9 = _jspx_th_cc_9.doStartTag();
if( __jspx_eval_cc_9==2 )
    throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (__jspx_eval_cc_9 != Tag.SKIP_BODY) {
do {
        _jspx_out.print("\r\n        ");
        if (_jspx_th_cc_5==null)
            _jspx_th_cc_5=new NavCreateMenuTag();
        _jspx_th_cc_5.setPageContext(_jspx_page_context);
        _jspx_th_cc_5.setParent(_jspx_th_cc_9);
        _tag=_jspx_th_cc_5;
__jspx_eval_cc_5 = _jspx_th_cc_5.doStartTag();
if( __jspx_eval_cc_5 == 2 )
    throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavCreateMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (_jspx_th_cc_5.doEndTag() == Tag.SKIP_PAGE) {
_tag=null;
    _releaseTags(_jspx_th_cc_5);
return;
}
_tag=_jspx_th_cc_5.getParent();
_jspx_th_cc_5.release();
        _jspx_out.print("\r\n          ");
        // Each section resets the iterator's parent to that section's own node before starting it
        // again.
        if (_jspx_th_cc_4==null)
            _jspx_th_cc_4=new BeanIteratorTag();
        _jspx_th_cc_4.setPageContext(_jspx_page_context);
        _jspx_th_cc_4.setParent(_jspx_th_cc_9);
        _tag=_jspx_th_cc_4;
__jspx_eval_cc_4 = _jspx_th_cc_4.doStartTag();
if (__jspx_eval_cc_4 != Tag.SKIP_BODY) {
if( __jspx_eval_cc_4 == 2 ) {
_jspx_out = _jspx_page_context.pushBody();
_jspx_th_cc_4.setBodyContent((BodyContent) _jspx_out);
_jspx_th_cc_4.doInitBody();
}
try {
do {
        _jspx_out.print("\r\n            ");
        if (_jspx_th_cc_8==null)
            _jspx_th_cc_8=new SmartNavNodeTag();
        _jspx_th_cc_8.setPageContext(_jspx_page_context);
        _jspx_th_cc_8.setParent(_jspx_th_cc_4);
        _tag=_jspx_th_cc_8;
__jspx_eval_cc_8 = _jspx_th_cc_8.doStartTag();
if( __jspx_eval_cc_8==2 )
    throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (__jspx_eval_cc_8 != Tag.SKIP_BODY) {
do {
        _jspx_out.print("        ");
        if (_jspx_th_cc_10==null)
            _jspx_th_cc_10=new NavDeleteMenuTag();
        _jspx_th_cc_10.setPageContext(_jspx_page_context);
        _jspx_th_cc_10.setParent(_jspx_th_cc_8);
        _tag=_jspx_th_cc_10;
int __jspx_eval_cc_10 = _jspx_th_cc_10.doStartTag();
if( __jspx_eval_cc_10 == 2 )
    throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavDeleteMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (_jspx_th_cc_10.doEndTag() == Tag.SKIP_PAGE) {
_tag=null;
    _releaseTags(_jspx_th_cc_10);
return;
}
_tag=_jspx_th_cc_10.getParent();
_jspx_th_cc_10.release();
        _jspx_out.print("\r\n            ");
} while (_jspx_th_cc_8.doAfterBody() == 2);
}
if (_jspx_th_cc_8.doEndTag() == Tag.SKIP_PAGE) {
_tag=null;
    _releaseTags(_jspx_th_cc_8);
return;
}
_tag=_jspx_th_cc_8.getParent();
_jspx_th_cc_8.release();
        // Same per-item marker pattern as the web section, with the EJB label.
        _jspx_out.print(" <!-- EJB Modules -->\r\n          ");
} while (_jspx_th_cc_4.doAfterBody() == 2);
} finally {
if (__jspx_eval_cc_4 == 2) _jspx_out = _jspx_page_context.popBody();
}
}
// The iterator's doEndTag result is checked only after its body buffer has been popped.
if (_jspx_th_cc_4.doEndTag() == Tag.SKIP_PAGE) {
_tag=null;
    _releaseTags(_jspx_th_cc_4);
return;
}
_tag=_jspx_th_cc_4.getParent();
_jspx_th_cc_4.release();
        _jspx_out.print("\r\n      ");
} while (_jspx_th_cc_9.doAfterBody() == 2);
}
if (_jspx_th_cc_9.doEndTag() == Tag.SKIP_PAGE) {
_tag=null;
    _releaseTags(_jspx_th_cc_9);
return;
}
_tag=_jspx_th_cc_9.getParent();
_jspx_th_cc_9.release();
        _jspx_out.print("\r\n    ");
} while (_jspx_th_cc_6.doAfterBody() == 2);
}
if (_jspx_th_cc_6.doEndTag() == Tag.SKIP_PAGE) {
_tag=null;
    _releaseTags(_jspx_th_cc_6);
return;
}
_tag=_jspx_th_cc_6.getParent();
_jspx_th_cc_6.release();
        _jspx_out.print(" <!-- end of EJB Modules -->\r\n\r\n    ");
        // Third reuse of the set tag, now for JavaModuleMBean items, again parented directly to
        // the root node.
        if (_jspx_th_cc_6==null)
            _jspx_th_cc_6=new DeclareBeanSetTag();
        _jspx_th_cc_6.setPageContext(_jspx_page_context);
        _jspx_th_cc_6.setParent(_jspx_th_cc_7);
        _tag=_jspx_th_cc_6;
        _jspx_th_cc_6.setClass(StringUtils.valueOf("weblogic.management.descriptors.application.JavaModuleMBean"));
__jspx_eval_cc_6 = _jspx_th_cc_6.doStartTag();
if( __jspx_eval_cc_6 == 2 )
    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (__jspx_eval_cc_6 != Tag.SKIP_BODY) {
do {
        _jspx_out.print("\r\n      ");
        // Roles swap back: _jspx_th_cc_8 is the section node and _jspx_th_cc_9 the item node, as
        // in the web section.
        if (_jspx_th_cc_8==null)
            _jspx_th_cc_8=new SmartNavNodeTag();
        _jspx_th_cc_8.setPageContext(_jspx_page_context);
        _jspx_th_cc_8.setParent(_jspx_th_cc_6);
        _tag=_jspx_th_cc_8;
__jspx_eval_cc_8 = _jspx_th_cc_8.doStartTag();
if( __jspx_eval_cc_8==2 )
    throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (__jspx_eval_cc_8 != Tag.SKIP_BODY) {
do {
        _jspx_out.print("\r\n        ");
        if (_jspx_th_cc_5==null)
            _jspx_th_cc_5=new NavCreateMenuTag();
        _jspx_th_cc_5.setPageContext(_jspx_page_context);
        _jspx_th_cc_5.setParent(_jspx_th_cc_8);
        _tag=_jspx_th_cc_5;
__jspx_eval_cc_5 = _jspx_th_cc_5.doStartTag();
if( __jspx_eval_cc_5 == 2 )
    throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavCreateMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (_jspx_th_cc_5.doEndTag() == Tag.SKIP_PAGE) {
_tag=null;
    _releaseTags(_jspx_th_cc_5);
return;
}
_tag=_jspx_th_cc_5.getParent();
_jspx_th_cc_5.release();
        _jspx_out.print("\r\n          ");
        if (_jspx_th_cc_4==null)
            _jspx_th_cc_4=new BeanIteratorTag();
        _jspx_th_cc_4.setPageContext(_jspx_page_context);
        _jspx_th_cc_4.setParent(_jspx_th_cc_8);
        _tag=_jspx_th_cc_4;
__jspx_eval_cc_4 = _jspx_th_cc_4.doStartTag();
if (__jspx_eval_cc_4 != Tag.SKIP_BODY) {
if( __jspx_eval_cc_4 == 2 ) {
_jspx_out = _jspx_page_context.pushBody();
_jspx_th_cc_4.setBodyContent((BodyContent) _jspx_out);
_jspx_th_cc_4.doInitBody();
}
try {
do {
        _jspx_out.print("\r\n            ");
        if (_jspx_th_cc_9==null)
            _jspx_th_cc_9=new SmartNavNodeTag();
        _jspx_th_cc_9.setPageContext(_jspx_page_context);
        _jspx_th_cc_9.setParent(_jspx_th_cc_4);
        _tag=_jspx_th_cc_9;
__jspx_eval_cc_9 = _jspx_th_cc_9.doStartTag();
if( __jspx_eval_cc_9==2 )
    throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (__jspx_eval_cc_9 != Tag.SKIP_BODY) {
do {
        // Unlike the other sections, the Java module item body prints no whitespace around the
        // delete menu.
        if (_jspx_th_cc_10==null)
            _jspx_th_cc_10=new NavDeleteMenuTag();
        _jspx_th_cc_10.setPageContext(_jspx_page_context);
        _jspx_th_cc_10.setParent(_jspx_th_cc_9);
        _tag=_jspx_th_cc_10;
int __jspx_eval_cc_10 = _jspx_th_cc_10.doStartTag();
if( __jspx_eval_cc_10 == 2 )
    throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavDeleteMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (_jspx_th_cc_10.doEndTag() == Tag.SKIP_PAGE) {
_tag=null;
    _releaseTags(_jspx_th_cc_10);
return;
}
_tag=_jspx_th_cc_10.getParent();
_jspx_th_cc_10.release();
} while (_jspx_th_cc_9.doAfterBody() == 2);
}
if (_jspx_th_cc_9.doEndTag() == Tag.SKIP_PAGE) {
_tag=null;
    _releaseTags(_jspx_th_cc_9);
return;
}
_tag=_jspx_th_cc_9.getParent();
_jspx_th_cc_9.release();
        _jspx_out.print(" <!-- Java Modules -->\r\n          ");
} while (_jspx_th_cc_4.doAfterBody() == 2);
} finally {
if (__jspx_eval_cc_4 == 2) _jspx_out = _jspx_page_context.popBody();
}
}
if (_jspx_th_cc_4.doEndTag() == Tag.SKIP_PAGE) {
_tag=null;
    _releaseTags(_jspx_th_cc_4);
return;
}
_tag=_jspx_th_cc_4.getParent();
_jspx_th_cc_4.release();
        _jspx_out.print("\r\n      ");
} while (_jspx_th_cc_8.doAfterBody() == 2);
}
if (_jspx_th_cc_8.doEndTag() == Tag.SKIP_PAGE) {
_tag=null;
    _releaseTags(_jspx_th_cc_8);
return;
}
_tag=_jspx_th_cc_8.getParent();
_jspx_th_cc_8.release();
        _jspx_out.print("\r\n    ");
} while (_jspx_th_cc_6.doAfterBody() == 2);
}
if (_jspx_th_cc_6.doEndTag() == Tag.SKIP_PAGE) {
_tag=null;
    _releaseTags(_jspx_th_cc_6);
return;
}
_tag=_jspx_th_cc_6.getParent();
_jspx_th_cc_6.release();
        _jspx_out.print(" <!-- end of Java Modules -->\r\n\r\n    ");
        if (_jspx_th_cc_6==null)
            _jspx_th_cc_6=new DeclareBeanSetTag();
        _jspx_th_cc_6.setPageContext(_jspx_page_context);
        _jspx_th_cc_6.setParent(_jspx_th_cc_7);
        _tag=_jspx_th_cc_6;
        // Fourth reuse of the set tag, for ConnectorModuleMBean, with _jspx_th_cc_9 again as the
        // section node.
        _jspx_th_cc_6.setClass(StringUtils.valueOf("weblogic.management.descriptors.application.ConnectorModuleMBean"));
__jspx_eval_cc_6 = _jspx_th_cc_6.doStartTag();
if( __jspx_eval_cc_6 == 2 )
    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (__jspx_eval_cc_6 != Tag.SKIP_BODY) {
do {
        _jspx_out.print("\r\n      ");
        if (_jspx_th_cc_9==null)
            _jspx_th_cc_9=new SmartNavNodeTag();
        _jspx_th_cc_9.setPageContext(_jspx_page_context);
        _jspx_th_cc_9.setParent(_jspx_th_cc_6);
        _tag=_jspx_th_cc_9;
__jspx_eval_cc_9 = _jspx_th_cc_9.doStartTag();
if( __jspx_eval_cc_9==2 )
    throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (__jspx_eval_cc_9 != Tag.SKIP_BODY) {
do {
        _jspx_out.print("\r\n        ");
        if (_jspx_th_cc_5==null)
            _jspx_th_cc_5=new NavCreateMenuTag();
        _jspx_th_cc_5.setPageContext(_jspx_page_context);
        _jspx_th_cc_5.setParent(_jspx_th_cc_9);
        _tag=_jspx_th_cc_5;
__jspx_eval_cc_5 = _jspx_th_cc_5.doStartTag();
if( __jspx_eval_cc_5 == 2 )
    throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavCreateMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (_jspx_th_cc_5.doEndTag() == Tag.SKIP_PAGE) {
_tag=null;
    _releaseTags(_jspx_th_cc_5);
return;
}
_tag=_jspx_th_cc_5.getParent();
_jspx_th_cc_5.release();
        _jspx_out.print("\r\n          ");
        if (_jspx_th_cc_4==null)
            _jspx_th_cc_4=new BeanIteratorTag();
        _jspx_th_cc_4.setPageContext(_jspx_page_context);
        _jspx_th_cc_4.setParent(_jspx_th_cc_9);
        _tag=_jspx_th_cc_4;
__jspx_eval_cc_4 = _jspx_th_cc_4.doStartTag();
if (__jspx_eval_cc_4 != Tag.SKIP_BODY) {
if( __jspx_eval_cc_4 == 2 ) {
_jspx_out = _jspx_page_context.pushBody();
_jspx_th_cc_4.setBodyContent((BodyContent) _jspx_out);
_jspx_th_cc_4.doInitBody();
}
try {
do {
        _jspx_out.print("\r\n            ");
        if (_jspx_th_cc_8==null)
            _jspx_th_cc_8=new SmartNavNodeTag();
        _jspx_th_cc_8.setPageContext(_jspx_page_context);
        _jspx_th_cc_8.setParent(_jspx_th_cc_4);
        _tag=_jspx_th_cc_8;
__jspx_eval_cc_8 = _jspx_th_cc_8.doStartTag();
if( __jspx_eval_cc_8==2 )
    throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (__jspx_eval_cc_8 != Tag.SKIP_BODY) {
do {
        if (_jspx_th_cc_10==null)
            _jspx_th_cc_10=new NavDeleteMenuTag();
        _jspx_th_cc_10.setPageContext(_jspx_page_context);
        _jspx_th_cc_10.setParent(_jspx_th_cc_8);
        _tag=_jspx_th_cc_10;
int __jspx_eval_cc_10 = _jspx_th_cc_10.doStartTag();
if( __jspx_eval_cc_10 == 2 )
    throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavDeleteMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (_jspx_th_cc_10.doEndTag() == Tag.SKIP_PAGE) {
_tag=null;
    _releaseTags(_jspx_th_cc_10);
return;
}
_tag=_jspx_th_cc_10.getParent();
_jspx_th_cc_10.release();
        _jspx_out.print("\r\n            ");
} while (_jspx_th_cc_8.doAfterBody() == 2);
}
if (_jspx_th_cc_8.doEndTag() == Tag.SKIP_PAGE) {
_tag=null;
    _releaseTags(_jspx_th_cc_8);
return;
}
_tag=_jspx_th_cc_8.getParent();
_jspx_th_cc_8.release();
        _jspx_out.print(" <!-- Connector Modules -->\r\n          ");
} while (_jspx_th_cc_4.doAfterBody() == 2);
} finally {
if (__jspx_eval_cc_4 == 2) _jspx_out = _jspx_page_context.popBody();
}
}
if (_jspx_th_cc_4.doEndTag() == Tag.SKIP_PAGE) {
_tag=null;
    _releaseTags(_jspx_th_cc_4);
return;
}
_tag=_jspx_th_cc_4.getParent();
_jspx_th_cc_4.release();
        _jspx_out.print("\r\n      ");
} while (_jspx_th_cc_9.doAfterBody() == 2);
}
if (_jspx_th_cc_9.doEndTag() == Tag.SKIP_PAGE) {
_tag=null;
    _releaseTags(_jspx_th_cc_9);
return;
}
_tag=_jspx_th_cc_9.getParent();
_jspx_th_cc_9.release();
        _jspx_out.print("\r\n    ");
} while (_jspx_th_cc_6.doAfterBody() == 2);
}
if (_jspx_th_cc_6.doEndTag() == Tag.SKIP_PAGE) {
_tag=null;
    _releaseTags(_jspx_th_cc_6);
return;
}
_tag=_jspx_th_cc_6.getParent();
_jspx_th_cc_6.release();
        _jspx_out.print(" <!-- end of Connector Modules -->\r\n\r\n    ");
        if (_jspx_th_cc_6==null)
            _jspx_th_cc_6=new DeclareBeanSetTag();
        _jspx_th_cc_6.setPageContext(_jspx_page_context);
        _jspx_th_cc_6.setParent(_jspx_th_cc_7);
        _tag=_jspx_th_cc_6;
        // Last section, for SecurityRoleMBean; it has the same create menu, iterator and delete
        // menu layout as the module sections.
        _jspx_th_cc_6.setClass(StringUtils.valueOf("weblogic.management.descriptors.application.SecurityRoleMBean"));
__jspx_eval_cc_6 = _jspx_th_cc_6.doStartTag();
if( __jspx_eval_cc_6 == 2 )
    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (__jspx_eval_cc_6 != Tag.SKIP_BODY) {
do {
        _jspx_out.print("\r\n      ");
        if (_jspx_th_cc_8==null)
            _jspx_th_cc_8=new SmartNavNodeTag();
        _jspx_th_cc_8.setPageContext(_jspx_page_context);
        _jspx_th_cc_8.setParent(_jspx_th_cc_6);
        _tag=_jspx_th_cc_8;
__jspx_eval_cc_8 = _jspx_th_cc_8.doStartTag();
if( __jspx_eval_cc_8==2 )
    throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (__jspx_eval_cc_8 != Tag.SKIP_BODY) {
do {
        _jspx_out.print("\r\n        ");
        if (_jspx_th_cc_5==null)
            _jspx_th_cc_5=new NavCreateMenuTag();
        _jspx_th_cc_5.setPageContext(_jspx_page_context);
        _jspx_th_cc_5.setParent(_jspx_th_cc_8);
        _tag=_jspx_th_cc_5;
__jspx_eval_cc_5 = _jspx_th_cc_5.doStartTag();
if( __jspx_eval_cc_5 == 2 )
    throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavCreateMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (_jspx_th_cc_5.doEndTag() == Tag.SKIP_PAGE) {
_tag=null;
    _releaseTags(_jspx_th_cc_5);
return;
}
_tag=_jspx_th_cc_5.getParent();
_jspx_th_cc_5.release();
        _jspx_out.print("\r\n          ");
        if (_jspx_th_cc_4==null)
            _jspx_th_cc_4=new BeanIteratorTag();
        _jspx_th_cc_4.setPageContext(_jspx_page_context);
        _jspx_th_cc_4.setParent(_jspx_th_cc_8);
        _tag=_jspx_th_cc_4;
__jspx_eval_cc_4 = _jspx_th_cc_4.doStartTag();
if (__jspx_eval_cc_4 != Tag.SKIP_BODY) {
if( __jspx_eval_cc_4 == 2 ) {
_jspx_out = _jspx_page_context.pushBody();
_jspx_th_cc_4.setBodyContent((BodyContent) _jspx_out);
_jspx_th_cc_4.doInitBody();
}
try {
do {
        _jspx_out.print("\r\n            ");
        if (_jspx_th_cc_9==null)
            _jspx_th_cc_9=new SmartNavNodeTag();
        _jspx_th_cc_9.setPageContext(_jspx_page_context);
        _jspx_th_cc_9.setParent(_jspx_th_cc_4);
        _tag=_jspx_th_cc_9;
__jspx_eval_cc_9 = _jspx_th_cc_9.doStartTag();
if( __jspx_eval_cc_9==2 )
    throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (__jspx_eval_cc_9 != Tag.SKIP_BODY) {
do {
        _jspx_out.print("        ");
        if (_jspx_th_cc_10==null)
            _jspx_th_cc_10=new NavDeleteMenuTag();
        _jspx_th_cc_10.setPageContext(_jspx_page_context);
        _jspx_th_cc_10.setParent(_jspx_th_cc_9);
        _tag=_jspx_th_cc_10;
int __jspx_eval_cc_10 = _jspx_th_cc_10.doStartTag();
if( __jspx_eval_cc_10 == 2 )
    throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavDeleteMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (_jspx_th_cc_10.doEndTag() == Tag.SKIP_PAGE) {
_tag=null;
    _releaseTags(_jspx_th_cc_10);
return;
}
_tag=_jspx_th_cc_10.getParent();
_jspx_th_cc_10.release();
        _jspx_out.print("\r\n            ");
} while (_jspx_th_cc_9.doAfterBody() == 2);
}
if (_jspx_th_cc_9.doEndTag() == Tag.SKIP_PAGE) {
_tag=null;
    _releaseTags(_jspx_th_cc_9);
return;
}
_tag=_jspx_th_cc_9.getParent();
_jspx_th_cc_9.release();
        _jspx_out.print(" <!-- Security Roles -->\r\n          ");
} while (_jspx_th_cc_4.doAfterBody() == 2);
} finally {
if (__jspx_eval_cc_4 == 2) _jspx_out = _jspx_page_context.popBody();
}
}
if (_jspx_th_cc_4.doEndTag() == Tag.SKIP_PAGE) {
_tag=null;
    _releaseTags(_jspx_th_cc_4);
return;
}
_tag=_jspx_th_cc_4.getParent();
_jspx_th_cc_4.release();
        _jspx_out.print("\r\n      ");
} while (_jspx_th_cc_8.doAfterBody() == 2);
}
if (_jspx_th_cc_8.doEndTag() == Tag.SKIP_PAGE) {
_tag=null;
    _releaseTags(_jspx_th_cc_8);
return;
}
_tag=_jspx_th_cc_8.getParent();
_jspx_th_cc_8.release();
        _jspx_out.print("\r\n    ");
} while (_jspx_th_cc_6.doAfterBody() == 2);
}
if (_jspx_th_cc_6.doEndTag() == Tag.SKIP_PAGE) {
_tag=null;
    _releaseTags(_jspx_th_cc_6);
return;
}
_tag=_jspx_th_cc_6.getParent();
_jspx_th_cc_6.release();
        _jspx_out.print(" <!-- end of Security Roles -->\r\n\r\n   ");
} while (_jspx_th_cc_7.doAfterBody() == 2);
}
// The root node ends only after all five sections have been released, so its doEndTag sees them
// all closed.
if (_jspx_th_cc_7.doEndTag() == Tag.SKIP_PAGE) {
_tag=null;
    _releaseTags(_jspx_th_cc_7);
return;
}
_tag=_jspx_th_cc_7.getParent();
_jspx_th_cc_7.release();
        _jspx_out.print(" <!-- end of J2EE App Descriptor node -->\r\n  ");
} while (_jspx_th_cc_3.doAfterBody() == 2);
}
if (_jspx_th_cc_3.doEndTag() == Tag.SKIP_PAGE) {
_tag=null;
    _releaseTags(_jspx_th_cc_3);
return;
}
_tag=_jspx_th_cc_3.getParent();
_jspx_th_cc_3.release();
// Read again after the tag ends because the tag may set or remove the attribute in doEndTag.
J2EEAppDesc=(weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean)_jspx_page_context.findAttribute("J2EEAppDesc");
        _jspx_out.print(" <!-- end of J2EE App Descriptor -->\r\n\r\n  ");
// The relative path resolves against the current page's path, and the include runs once per pass
// of the AppDesc body, after the J2EE subtree.
_jspx_page_context.include("weblogic/nav.jsp");
        _jspx_out.print(" <!-- include weblogic app desc -->\r\n\r\n ");
} while (_jspx_th_cc_2.doAfterBody() == 2);
}
if (_jspx_th_cc_2.doEndTag() == Tag.SKIP_PAGE) {
_tag=null;
    _releaseTags(_jspx_th_cc_2);
return;
}
_tag=_jspx_th_cc_2.getParent();
_jspx_th_cc_2.release();
// Refreshed after the AppDesc tag ends, matching what is done for J2EEAppDesc above.
AppDesc=(weblogic.management.descriptors.ApplicationDescriptorMBean)_jspx_page_context.findAttribute("AppDesc");
        _jspx_out.print(" <!-- end of App Descriptor -->\r\n");
} while (_jspx_th_cc_1.doAfterBody() == 2);
}
// The outermost tag ends last; SKIP_PAGE here skips only the trailing whitespace below.
if (_jspx_th_cc_1.doEndTag() == Tag.SKIP_PAGE) {
_tag=null;
    _releaseTags(_jspx_th_cc_1);
return;
}
_tag=_jspx_th_cc_1.getParent();
_jspx_th_cc_1.release();
// Refreshed after the outer tag ends; nothing later in the method reads it.
action=(MBeanNavAction)_jspx_page_context.findAttribute("action");
        _jspx_out.print("\r\n\r\n \r\n\r\n\r\n\r\n\r\n\r\n\r\n");
        } catch (Throwable _ex) {
            // unwind any body writers still pushed before handing off to the error page
            while (_jspx_out != null && _jspx_out != _originalOut) _jspx_out = _jspx_page_context.popBody();
            // _tag is the innermost handler still open when the throw happened, so releasing from
            // it up through getParent covers every open handler. It is null when no tag was open.
            _releaseTags(_tag);
            ((PageContextImpl)_jspx_page_context).handlePageException(_ex);
        }
    }
    /**
     * Walks from t up through getParent, releasing each handler. For example, a failure inside a
     * web item's delete menu releases ten handlers: the delete menu, item node, iterator, section
     * node, set tag, root node, both bean tags and the action tag.
     */
    private static void _releaseTags(Tag t) {
        while (t != null) {
          Tag prev=t;
          // The parent is read before release because release may clear the handler's state,
          // including its parent link.
          t=t.getParent();
          // Exceptions from release are swallowed so one failing handler does not stop the
          // ancestors above it from being released.
          try {
            prev.release();
          }
          catch(Exception e) { }
        }
    }

    /**
     * Runs the same check as _isStale with a caller-supplied checker, so staleness can be tested
     * without an instance or a servlet context.
     */
    public static boolean _staticIsStale(StaleChecker _ctx) {
      Object _oldDate=null; long _oldLastModified=0L; 
// These arguments must stay identical to those in _isStale.
if (_ctx.isResourceStale("/application/nav.jsp",1077838320078L, "7.0.5.0", "America/Los_Angeles")) {
return true;
}

      return false;
    }

}
