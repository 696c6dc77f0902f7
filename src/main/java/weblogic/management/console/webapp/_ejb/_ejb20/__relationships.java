/*
 * Renders the dialog page for one RelationshipsMBean by running a fixed nest of custom tags
 * through the JSP tag lifecycle. An ActionTag sets up an MBeanDialogAction stored as "action", and
 * a DeclareBeanTag binds that action's MBean. Inside a PageTag, an outer DialogTag wraps a
 * "config" DialogTag holding a ThreeColumnFormTag with one ReflectingControlTag for the
 * Description attribute. Each tag is given its page context and parent, then runs doStartTag, its
 * body loop and doEndTag, and is released innermost first. The local _activeTag follows the
 * innermost open tag so the error path can release it and its ancestors.
 */
package weblogic.management.console.webapp._ejb._ejb20;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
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

/**
 *  JSP weblogic.management.console.webapp._ejb._ejb20.__relationships: /ejb/ejb20/Relationships.jsp
 */
public final class __relationships
    extends  JspBase
    implements StaleIndicator
{

    /**
     * Casts the servlet context to StaleChecker and asks whether /ejb/ejb20/Relationships.jsp is
     * stale against the stored timestamp, version string and time zone, returning that answer
     * unchanged; a context that is not a StaleChecker makes the cast throw ClassCastException.
     */
    public  boolean _isStale() {
	StaleChecker s = (StaleChecker)getServletConfig().getServletContext();
	ServletContext sc=null;
	long lastModJSP=0L;
	String queryWLCompiler=null;
	queryWLCompiler="7.0.5.0";
	lastModJSP=1077838324031L;
	if(s.isResourceStale
	    ("/ejb/ejb20/Relationships.jsp",lastModJSP,queryWLCompiler,
		"America/Los_Angeles")) return true;
	return false;
    }

    public __relationships() {
	super();
    }

    /**
     * Tags open in document order and close in reverse. A SKIP_PAGE result from any doEndTag
     * releases that tag with its ancestors and returns at once, so no later markup is written; any
     * Throwable goes to the catch block at the end.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException,ServletException {
	ServletConfig config               = getServletConfig();
	ServletContext application         = config.getServletContext();
	Object       page                  = this;
	JspFactory   __jspxFactory         = JspFactory.getDefaultFactory();
	Tag          _activeTag            = null;
	ActionTag __ActionTag0 = null;
	DeclareBeanTag __DeclareBeanTag1 = null;
	DialogTag __DialogTag2 = null;
	ThreeColumnFormTag __ThreeColumnFormTag3 = null;
	DialogTag __DialogTag4 = null;
	ReflectingControlTag __ReflectingControlTag5 = null;
	PageTag __PageTag6 = null;
	// Uses /common/error.jsp as the error page, with a session, an 8192-byte buffer and auto
	// flush; _originalOut keeps the base writer so the error path can unwind pushed bodies back to
	// it.
	PageContext  pageContext           = __jspxFactory.getPageContext(this,request,response,"/common/error.jsp",true,8192,true);
	JspWriter    out                   = pageContext.getOut();
	JspWriter    _originalOut          = out;
	request.getSession(true);
	try{
	out.print("\r\n\r\n\r\n");
	MBeanDialogAction action =
	    null;
	if (__ActionTag0 == null) {
	__ActionTag0 = new ActionTag();
	}
	__ActionTag0.setPageContext(pageContext);
	__ActionTag0.setParent(null);
	_activeTag = __ActionTag0;
	__ActionTag0.setId(StringUtils.valueOf("action"));
	__ActionTag0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
	int __tag0 = __ActionTag0.doStartTag();
	// ActionTag is driven as a plain Tag, so a request to buffer its body is rejected; the
	// JspTagException is handled by the catch block like any other failure.
	if (__tag0 == BodyTag.EVAL_BODY_BUFFERED)
	throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	// The start step is expected to leave the action under "action"; findAttribute searches page,
	// request, session and application scope in turn and yields null if none holds it.
	action = (MBeanDialogAction)
	pageContext.findAttribute("action");
	if (__tag0 != Tag.SKIP_BODY) {
	do {
	action=(MBeanDialogAction)
	pageContext.findAttribute("action");
	out.print("\r\n");
	if (__DeclareBeanTag1 == null) {
	__DeclareBeanTag1 = new DeclareBeanTag();
	}
	__DeclareBeanTag1.setPageContext(pageContext);
	__DeclareBeanTag1.setParent(__ActionTag0);
	_activeTag = __DeclareBeanTag1;
	// A null action makes this call throw NullPointerException, which ends in the catch block and
	// the error page.
	__DeclareBeanTag1.setBean(action.getMBean());
	__DeclareBeanTag1.setClass(StringUtils.valueOf("weblogic.management.descriptors.ejb20.RelationshipsMBean"));
	int __tag1 = __DeclareBeanTag1.doStartTag();
	if (__tag1 == BodyTag.EVAL_BODY_BUFFERED)
	throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	if (__tag1 != Tag.SKIP_BODY) {
	do {
	out.print("\r\n\r\n");
	if (__PageTag6 == null) {
	__PageTag6 = new PageTag();
	}
	__PageTag6.setPageContext(pageContext);
	__PageTag6.setParent(__DeclareBeanTag1);
	_activeTag = __PageTag6;
	int __tag6 = __PageTag6.doStartTag();
	if (__tag6 == BodyTag.EVAL_BODY_BUFFERED)
	throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	if (__tag6 != Tag.SKIP_BODY) {
	do {
	out.print("\r\n  ");
	if (__DialogTag2 == null) {
	__DialogTag2 = new DialogTag();
	}
	__DialogTag2.setPageContext(pageContext);
	__DialogTag2.setParent(__PageTag6);
	_activeTag = __DialogTag2;
	// DialogTag may ask for a buffered body: out is then swapped for a pushed BodyContent handed
	// to the tag, so everything printed in the loop is captured for the tag instead of going
	// straight to the response.
	int __tag2 = __DialogTag2.doStartTag();
	if (__tag2 != Tag.SKIP_BODY) 
	{
	    if (__tag2 == BodyTag.EVAL_BODY_BUFFERED) 
	    {
		out = pageContext.pushBody();
		__DialogTag2.setBodyContent((BodyContent) out);
		__DialogTag2.doInitBody();
	    }
	    try 
	    {
	do {
	out.print("\r\n    ");
	if (__DialogTag4 == null) {
	__DialogTag4 = new DialogTag();
	}
	__DialogTag4.setPageContext(pageContext);
	__DialogTag4.setParent(__DialogTag2);
	_activeTag = __DialogTag4;
	__DialogTag4.setName(StringUtils.valueOf("config"));
	int __tag4 = __DialogTag4.doStartTag();
	if (__tag4 != Tag.SKIP_BODY) 
	{
	    if (__tag4 == BodyTag.EVAL_BODY_BUFFERED) 
	    {
		out = pageContext.pushBody();
		__DialogTag4.setBodyContent((BodyContent) out);
		__DialogTag4.doInitBody();
	    }
	    try 
	    {
	do {
	out.print("\r\n      ");
	if (__ThreeColumnFormTag3 == null) {
	__ThreeColumnFormTag3 = new ThreeColumnFormTag();
	}
	__ThreeColumnFormTag3.setPageContext(pageContext);
	__ThreeColumnFormTag3.setParent(__DialogTag4);
	_activeTag = __ThreeColumnFormTag3;
	int __tag3 = __ThreeColumnFormTag3.doStartTag();
	if (__tag3 == BodyTag.EVAL_BODY_BUFFERED)
	throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	if (__tag3 != Tag.SKIP_BODY) {
	do {
	out.print("\r\n        ");
	if (__ReflectingControlTag5 == null) {
	__ReflectingControlTag5 = new ReflectingControlTag();
	}
	__ReflectingControlTag5.setPageContext(pageContext);
	__ReflectingControlTag5.setParent(__ThreeColumnFormTag3);
	_activeTag = __ReflectingControlTag5;
	__ReflectingControlTag5.setAttribute(StringUtils.valueOf("Description"));
	// The control has no body, so instead of a do/while loop its doStartTag result goes to
	// StandardTagLib.fakeEmptyBodyTag along with the page context and the tag.
	StandardTagLib.fakeEmptyBodyTag(pageContext,__ReflectingControlTag5,__ReflectingControlTag5.doStartTag(),true);
	// On SKIP_PAGE, _activeTag is cleared so the catch block finds nothing open, and this tag plus
	// every enclosing tag is released before returning.
	if (__ReflectingControlTag5.doEndTag() == Tag.SKIP_PAGE)
	{
	    _activeTag = null;
	    _releaseTags(__ReflectingControlTag5);
	    return;
	}
	_activeTag = _activeTag.getParent();
	__ReflectingControlTag5.release();  out.print("\r\n      ");
	} while  (__ThreeColumnFormTag3.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
	}
	if (__ThreeColumnFormTag3.doEndTag() == Tag.SKIP_PAGE)
	{
	    _activeTag = null;
	    _releaseTags(__ThreeColumnFormTag3);
	    return;
	}
	_activeTag = _activeTag.getParent();
	__ThreeColumnFormTag3.release();  out.print("\r\n    ");
	} while  (__DialogTag4.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
	}
	finally 
	{
	    // Runs even if the body throws, so the pushed BodyContent is popped and out is the
	    // enclosing writer again; popping only in the buffered case keeps pushes and pops paired.
	    if (__tag4 == BodyTag.EVAL_BODY_BUFFERED)
		out = pageContext.popBody();
	}
	}
	if (__DialogTag4.doEndTag() == Tag.SKIP_PAGE)
	{
	    _activeTag = null;
	    _releaseTags(__DialogTag4);
	    return;
	}
	_activeTag = _activeTag.getParent();
	__DialogTag4.release();  out.print("\r\n  ");
	} while  (__DialogTag2.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
	}
	finally 
	{
	    if (__tag2 == BodyTag.EVAL_BODY_BUFFERED)
		out = pageContext.popBody();
	}
	}
	if (__DialogTag2.doEndTag() == Tag.SKIP_PAGE)
	{
	    _activeTag = null;
	    _releaseTags(__DialogTag2);
	    return;
	}
	_activeTag = _activeTag.getParent();
	__DialogTag2.release();  out.print("\r\n");
	} while  (__PageTag6.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
	}
	if (__PageTag6.doEndTag() == Tag.SKIP_PAGE)
	{
	    _activeTag = null;
	    _releaseTags(__PageTag6);
	    return;
	}
	_activeTag = _activeTag.getParent();
	__PageTag6.release();  out.print("\r\n\r\n");
	} while  (__DeclareBeanTag1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
	}
	if (__DeclareBeanTag1.doEndTag() == Tag.SKIP_PAGE)
	{
	    _activeTag = null;
	    _releaseTags(__DeclareBeanTag1);
	    return;
	}
	_activeTag = _activeTag.getParent();
	__DeclareBeanTag1.release();  out.print("\r\n");
	} while  (__ActionTag0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
	}
	if (__ActionTag0.doEndTag() == Tag.SKIP_PAGE)
	{
	    _activeTag = null;
	    _releaseTags(__ActionTag0);
	    return;
	}
	_activeTag = _activeTag.getParent();
	// After the outermost tag closes, action is read again from the page context.
	__ActionTag0.release();  action  = (MBeanDialogAction)
	pageContext.findAttribute("action");
	out.print("\r\n");
    } catch (Throwable e) {
        while (out != null && out != _originalOut) out = pageContext.popBody();  
	// The line before popped every body still pushed, so out is the original writer again. The
	// chain of open tags is then released, and handlePageException takes over using the error page
	// given to getPageContext.
	_releaseTags(_activeTag);
        ((PageContextImpl)pageContext).handlePageException(e);
    }
    }
    /**
     * Releases tag and then each ancestor. The parent is read before release because release may
     * reset the tag's fields; exceptions from release are ignored so one failing tag does not stop
     * the rest. A null tag does nothing.
     */
    private static void _releaseTags(Tag tag) {
        while (tag != null) {
            Tag parent = tag;
            tag = parent.getParent();
            try {
                parent.release();
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Same check as _isStale, but the caller supplies the StaleChecker, so no instance is needed.
     */
    public  static boolean _staticIsStale(StaleChecker s) {
	ServletContext sc=null;
	long lastModJSP=0L;
	String queryWLCompiler=null;
	queryWLCompiler="7.0.5.0";
	lastModJSP=1077838324031L;
	if(s.isResourceStale
	    ("/ejb/ejb20/Relationships.jsp",lastModJSP,queryWLCompiler,
		"America/Los_Angeles")) return true;
	return false;
    }
}
