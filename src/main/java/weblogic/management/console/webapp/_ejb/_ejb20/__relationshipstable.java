/*
 * Renders a table page listing RelationshipsMBean beans. An ActionTag sets up a ListMBeansAction
 * under "action", and a DeclareBeanSetTag binds the beans returned by action.getBeans(). Inside a
 * PageTag, a HeaderLinksTag with a nested CreateLinkTag comes first, then a TableTag with one
 * ColumnTag for the Description attribute. Each tag receives its page context and parent and runs
 * start, body loop and end before release. The local _activeTag follows the innermost open tag so
 * failures and SKIP_PAGE can release the whole open chain. _isStale and _staticIsStale compare the
 * source /ejb/ejb20/RelationshipsTable.jsp against stored values.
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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.CreateLinkTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.TableTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
 *  JSP weblogic.management.console.webapp._ejb._ejb20.__relationshipstable: /ejb/ejb20/RelationshipsTable.jsp
 */
public final class __relationshipstable
    extends  JspBase
    implements StaleIndicator
{

    /**
     * Returns true exactly when the StaleChecker, obtained by casting the servlet context, reports
     * /ejb/ejb20/RelationshipsTable.jsp stale for the stored timestamp, version and time zone.
     */
    public  boolean _isStale() {
	StaleChecker s = (StaleChecker)getServletConfig().getServletContext();
	ServletContext sc=null;
	long lastModJSP=0L;
	String queryWLCompiler=null;
	queryWLCompiler="7.0.5.0";
	lastModJSP=1077838324031L;
	if(s.isResourceStale
	    ("/ejb/ejb20/RelationshipsTable.jsp",lastModJSP,queryWLCompiler,
		"America/Los_Angeles")) return true;
	return false;
    }

    public __relationshipstable() {
	super();
    }

    /**
     * Each tag's body runs in a do/while loop that repeats while doAfterBody returns
     * EVAL_BODY_AGAIN, so a tag can emit its body more than once, for example once per bean. A
     * SKIP_PAGE from any doEndTag stops the page after releasing the open chain.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException,ServletException {
	ServletConfig config               = getServletConfig();
	ServletContext application         = config.getServletContext();
	Object       page                  = this;
	JspFactory   __jspxFactory         = JspFactory.getDefaultFactory();
	Tag          _activeTag            = null;
	ActionTag __ActionTag11 = null;
	CreateLinkTag __CreateLinkTag12 = null;
	DeclareBeanSetTag __DeclareBeanSetTag13 = null;
	HeaderLinksTag __HeaderLinksTag14 = null;
	TableTag __TableTag15 = null;
	PageTag __PageTag16 = null;
	ColumnTag __ColumnTag17 = null;
	// The page context sets /common/error.jsp as the error page, asks for a session, and uses an
	// 8192-byte auto-flushing buffer; _originalOut remembers the base writer.
	PageContext  pageContext           = __jspxFactory.getPageContext(this,request,response,"/common/error.jsp",true,8192,true);
	JspWriter    out                   = pageContext.getOut();
	JspWriter    _originalOut          = out;
	request.getSession(true);
	try{
	out.print("\r\n\r\n\r\n");
	ListMBeansAction action =
	    null;
	if (__ActionTag11 == null) {
	__ActionTag11 = new ActionTag();
	}
	__ActionTag11.setPageContext(pageContext);
	__ActionTag11.setParent(null);
	_activeTag = __ActionTag11;
	__ActionTag11.setId(StringUtils.valueOf("action"));
	__ActionTag11.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
	int __tag11 = __ActionTag11.doStartTag();
	// None of these tags may buffer its body, so EVAL_BODY_BUFFERED from any doStartTag is turned
	// into a JspTagException and handled like any other failure.
	if (__tag11 == BodyTag.EVAL_BODY_BUFFERED)
	throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	// The action is looked up by name after doStartTag, since the tag is expected to have stored
	// it; findAttribute returns null if no scope holds "action".
	action = (ListMBeansAction)
	pageContext.findAttribute("action");
	if (__tag11 != Tag.SKIP_BODY) {
	do {
	action=(ListMBeansAction)
	pageContext.findAttribute("action");
	out.print("\r\n");
	if (__DeclareBeanSetTag13 == null) {
	__DeclareBeanSetTag13 = new DeclareBeanSetTag();
	}
	__DeclareBeanSetTag13.setPageContext(pageContext);
	__DeclareBeanSetTag13.setParent(__ActionTag11);
	_activeTag = __DeclareBeanSetTag13;
	// If action is null this throws NullPointerException, and the catch block hands it to the
	// error page.
	__DeclareBeanSetTag13.setBeans(action.getBeans());
	__DeclareBeanSetTag13.setClass(StringUtils.valueOf("weblogic.management.descriptors.ejb20.RelationshipsMBean"));
	int __tag13 = __DeclareBeanSetTag13.doStartTag();
	if (__tag13 == BodyTag.EVAL_BODY_BUFFERED)
	throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	if (__tag13 != Tag.SKIP_BODY) {
	do {
	out.print("\r\n\r\n");
	if (__PageTag16 == null) {
	__PageTag16 = new PageTag();
	}
	__PageTag16.setPageContext(pageContext);
	__PageTag16.setParent(__DeclareBeanSetTag13);
	_activeTag = __PageTag16;
	int __tag16 = __PageTag16.doStartTag();
	if (__tag16 == BodyTag.EVAL_BODY_BUFFERED)
	throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	if (__tag16 != Tag.SKIP_BODY) {
	do {
	if (__HeaderLinksTag14 == null) {
	__HeaderLinksTag14 = new HeaderLinksTag();
	}
	__HeaderLinksTag14.setPageContext(pageContext);
	__HeaderLinksTag14.setParent(__PageTag16);
	_activeTag = __HeaderLinksTag14;
	// The header links close before the table opens, so TableTag is a sibling of HeaderLinksTag
	// with PageTag as its parent.
	int __tag14 = __HeaderLinksTag14.doStartTag();
	if (__tag14 == BodyTag.EVAL_BODY_BUFFERED)
	throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	if (__tag14 != Tag.SKIP_BODY) {
	do {
	if (__CreateLinkTag12 == null) {
	__CreateLinkTag12 = new CreateLinkTag();
	}
	__CreateLinkTag12.setPageContext(pageContext);
	__CreateLinkTag12.setParent(__HeaderLinksTag14);
	_activeTag = __CreateLinkTag12;
	// CreateLinkTag has no body: its start result is only checked for buffering, and doEndTag
	// follows at once.
	int __tag12 = __CreateLinkTag12.doStartTag();
	if (__tag12 == BodyTag.EVAL_BODY_BUFFERED)
	throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	if (__CreateLinkTag12.doEndTag() == Tag.SKIP_PAGE)
	{
	    _activeTag = null;
	    _releaseTags(__CreateLinkTag12);
	    return;
	}
	// Closing CreateLinkTag returns _activeTag to HeaderLinksTag before release, so an error in a
	// later doAfterBody releases the right chain.
	_activeTag = _activeTag.getParent();
	__CreateLinkTag12.release();  } while  (__HeaderLinksTag14.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
	}
	if (__HeaderLinksTag14.doEndTag() == Tag.SKIP_PAGE)
	{
	    _activeTag = null;
	    _releaseTags(__HeaderLinksTag14);
	    return;
	}
	_activeTag = _activeTag.getParent();
	__HeaderLinksTag14.release();  out.print("\r\n  ");
	if (__TableTag15 == null) {
	__TableTag15 = new TableTag();
	}
	__TableTag15.setPageContext(pageContext);
	__TableTag15.setParent(__PageTag16);
	_activeTag = __TableTag15;
	int __tag15 = __TableTag15.doStartTag();
	if (__tag15 == BodyTag.EVAL_BODY_BUFFERED)
	throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	if (__tag15 != Tag.SKIP_BODY) {
	do {
	out.print("\r\n    ");
	if (__ColumnTag17 == null) {
	__ColumnTag17 = new ColumnTag();
	}
	__ColumnTag17.setPageContext(pageContext);
	__ColumnTag17.setParent(__TableTag15);
	_activeTag = __ColumnTag17;
	__ColumnTag17.setAttribute(StringUtils.valueOf("Description"));
	// ColumnTag is written without a body, so only the buffering check is applied to its start
	// result before doEndTag.
	if (__ColumnTag17.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
	throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	// SKIP_PAGE clears _activeTag and releases the column, the table, the page tag, the bean set
	// and the action tag, in that order, before returning.
	if (__ColumnTag17.doEndTag() == Tag.SKIP_PAGE)
	{
	    _activeTag = null;
	    _releaseTags(__ColumnTag17);
	    return;
	}
	_activeTag = _activeTag.getParent();
	__ColumnTag17.release();  out.print("\r\n  ");
	} while  (__TableTag15.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
	}
	if (__TableTag15.doEndTag() == Tag.SKIP_PAGE)
	{
	    _activeTag = null;
	    _releaseTags(__TableTag15);
	    return;
	}
	_activeTag = _activeTag.getParent();
	__TableTag15.release();  out.print("\r\n");
	} while  (__PageTag16.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
	}
	if (__PageTag16.doEndTag() == Tag.SKIP_PAGE)
	{
	    _activeTag = null;
	    _releaseTags(__PageTag16);
	    return;
	}
	_activeTag = _activeTag.getParent();
	__PageTag16.release();  out.print("\r\n ");
	} while  (__DeclareBeanSetTag13.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
	}
	if (__DeclareBeanSetTag13.doEndTag() == Tag.SKIP_PAGE)
	{
	    _activeTag = null;
	    _releaseTags(__DeclareBeanSetTag13);
	    return;
	}
	_activeTag = _activeTag.getParent();
	__DeclareBeanSetTag13.release();  out.print("\r\n");
	} while  (__ActionTag11.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
	}
	if (__ActionTag11.doEndTag() == Tag.SKIP_PAGE)
	{
	    _activeTag = null;
	    _releaseTags(__ActionTag11);
	    return;
	}
	_activeTag = _activeTag.getParent();
	// After the outer tag is released, action is fetched once more from the page context.
	__ActionTag11.release();  action  = (ListMBeansAction)
	pageContext.findAttribute("action");
	out.print("\r\n");
    } catch (Throwable e) {
        while (out != null && out != _originalOut) out = pageContext.popBody();  
	// At this point out has been unwound to the original writer, so the open tag chain can be
	// released and handlePageException can use the error page.
	_releaseTags(_activeTag);
        ((PageContextImpl)pageContext).handlePageException(e);
    }
    }
    /**
     * Walks from tag up through getParent, releasing each in turn; the parent is taken before
     * release, and exceptions from release are swallowed so every ancestor still gets released.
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
     * Performs the same staleness check as _isStale, with a caller-supplied StaleChecker so no
     * instance is needed.
     */
    public  static boolean _staticIsStale(StaleChecker s) {
	ServletContext sc=null;
	long lastModJSP=0L;
	String queryWLCompiler=null;
	queryWLCompiler="7.0.5.0";
	lastModJSP=1077838324031L;
	if(s.isResourceStale
	    ("/ejb/ejb20/RelationshipsTable.jsp",lastModJSP,queryWLCompiler,
		"America/Los_Angeles")) return true;
	return false;
    }
}
