/*
 * Renders the resource-reference table page as a servlet, and reports whether the page at
 * "/ejb/ejb11/ResourceRefTable.jsp" is stale through a StaleChecker. _jspService runs nested
 * custom tags in the standard JSP tag order: an action tag holding a ListMBeansAction, then a
 * bean-set declaration over the action's beans, then a page tag containing header links and a
 * four-column table. Each tag's start, body loop and end calls follow the javax.servlet.jsp Tag
 * contract. The local "tag" always points at the innermost open tag, so _releaseTags can release
 * the whole open chain on early exit or error.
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
 * The two static strings are passed with the page path and a fixed number to the stale check in
 * both _isStale and _staticIsStale.
 */
public final class __resourcereftable extends JspBase implements StaleIndicator {
	static String __version_str = "7.0.5.0";
	static String __date_str = "America/Los_Angeles";
	/**
	 * Uses the servlet context, cast to StaleChecker, to ask whether the page is stale, returning
	 * true only when the checker says so.
	 */
	public boolean _isStale() {
		weblogic.servlet.jsp.StaleChecker checker =
			(weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
		java.util.zip.ZipFile zf = null;
		long lastMod = 0;
		if (checker.isResourceStale("/ejb/ejb11/ResourceRefTable.jsp",1077838323890L,__version_str,__date_str))
			return(true);

		return false;
	}

    /**
     * Every tag handler is created lazily and reused within this one request; its return codes
     * follow the Tag constants (0 is SKIP_BODY, 2 is EVAL_BODY_BUFFERED from doStartTag or
     * EVAL_BODY_AGAIN from doAfterBody).
     */
    public void _jspService(HttpServletRequest request,HttpServletResponse response)
     throws IOException,ServletException {
        getServletConfig().getServletContext(); Tag tag = null;int actionCode = 0;int declareCode = 0;int pageCode = 0;
	   int headerCode = 0;int createCode = 0;int tableCode = 0;int columnCode = 0; ActionTag actionTag = null; CreateLinkTag createLinkTag = null;DeclareBeanSetTag declareBeanSetTag = null;
HeaderLinksTag headerLinksTag = null; TableTag tableTag = null;PageTag pageTag = null; 
	   ColumnTag columnTag = null; ListMBeansAction action = null;


	// Uses "/common/error.jsp" as the error page, takes part in the session, and uses an 8192-byte
	// buffer with autoflush on.
	javax.servlet.jsp.PageContext pageContext = JspFactory.getDefaultFactory().getPageContext( this, request, response, "/common/error.jsp", true, 8192, true );
	javax.servlet.jsp.JspWriter out = pageContext.getOut();
	// Keeps the original writer so the catch block can pop pushed body writers until "out" is back
	// to this one.
	javax.servlet.jsp.JspWriter l_out = out;
	request.getSession(true);

    try {
	out.print("\r\n\r\n\r\n");
	// Assigning "tag" before doStartTag means a failure inside the tag still lets the catch block
	// release it and its ancestors.
	if (actionTag == null) actionTag = new ActionTag(); actionTag.setPageContext(pageContext); actionTag.setParent(null);tag=actionTag;
	actionTag.setId(StringUtils.valueOf("action")); actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction")); 
	actionCode = actionTag.doStartTag();
 // None of these handlers implement BodyTag, so a return of 2 from doStartTag breaks the contract
 // and is turned into a JspTagException.
 if (actionCode == 2) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	// Reads the action under the id given to the tag, so the page sees whatever object the tag
	// stored as "action".
	action = (ListMBeansAction)pageContext.findAttribute("action"); 
	// A nonzero start code means the body is evaluated; the do-while repeats it for as long as
	// doAfterBody returns 2.
	if (actionCode != 0) {
	  do {
	action = (ListMBeansAction)pageContext.findAttribute("action"); 
	out.print("\r\n");
	if (declareBeanSetTag == null) declareBeanSetTag = new DeclareBeanSetTag(); declareBeanSetTag.setPageContext(pageContext); declareBeanSetTag.setParent(actionTag);tag=declareBeanSetTag;
	// Passes the action's beans together with the ResourceRefMBean class name, so the nested page
	// and table work over that bean set.
	declareBeanSetTag.setBeans(action.getBeans()); declareBeanSetTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.ejb11.ResourceRefMBean")); 
	declareCode = declareBeanSetTag.doStartTag();
 if (declareCode == 2) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	if (declareCode != 0) {
	  do {
	out.print("\r\n\r\n");
	if (pageTag == null) pageTag = new PageTag(); pageTag.setPageContext(pageContext); pageTag.setParent(declareBeanSetTag);tag=pageTag;
	pageCode = pageTag.doStartTag();
 if (pageCode == 2) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	if (pageCode != 0) {
	  do {
	if (headerLinksTag == null) headerLinksTag = new HeaderLinksTag(); headerLinksTag.setPageContext(pageContext); headerLinksTag.setParent(pageTag);tag=headerLinksTag;
	headerCode = headerLinksTag.doStartTag();
 if (headerCode == 2) throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	if (headerCode != 0) {
	  do {
	if (createLinkTag == null) createLinkTag = new CreateLinkTag(); createLinkTag.setPageContext(pageContext); createLinkTag.setParent(headerLinksTag);tag=createLinkTag;
	createCode = createLinkTag.doStartTag();
 if (createCode == 2) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	// SKIP_PAGE from doEndTag stops the response here: this tag and every ancestor are released
	// and the rest of the page is not written.
	if (createLinkTag.doEndTag() == Tag.SKIP_PAGE) { tag = null; _releaseTags(createLinkTag); return;}
	// Moves "tag" back to the parent before releasing, so the release chain in the catch block
	// starts at the tag that is still open.
	tag=createLinkTag.getParent(); createLinkTag.release();
	  } while (headerLinksTag.doAfterBody()== 2);
	}
	if (headerLinksTag.doEndTag() == Tag.SKIP_PAGE) { tag = null; _releaseTags(headerLinksTag); return;}
	tag=headerLinksTag.getParent(); headerLinksTag.release();
	out.print("\r\n  ");
	// The table's parent is the page tag, not the header links tag, which has already been
	// released by this point.
	if (tableTag == null) tableTag = new TableTag(); tableTag.setPageContext(pageContext); tableTag.setParent(pageTag);tag=tableTag;
	tableCode = tableTag.doStartTag();
 if (tableCode == 2) throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	if (tableCode != 0) {
	  do {
	out.print("\r\n    ");
	// Each column tag names one bean attribute, so the table shows Description, ResRefName,
	// ResType and ResAuth in that order.
	if (columnTag == null) columnTag = new ColumnTag(); columnTag.setPageContext(pageContext); columnTag.setParent(tableTag);tag=columnTag;
	columnTag.setAttribute(StringUtils.valueOf("Description")); 
	columnCode = columnTag.doStartTag();
 if (columnCode == 2) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	if (columnTag.doEndTag() == Tag.SKIP_PAGE) { tag = null; _releaseTags(columnTag); return;}
	tag=columnTag.getParent(); columnTag.release();
	out.print("  \r\n    ");
	// After the first column "columnTag" is no longer null, so the same handler object is set up
	// again for each later column rather than a new one being created.
	if (columnTag == null) columnTag = new ColumnTag(); columnTag.setPageContext(pageContext); columnTag.setParent(tableTag);tag=columnTag;
	columnTag.setAttribute(StringUtils.valueOf("ResRefName")); 
	columnCode = columnTag.doStartTag();
 if (columnCode == 2) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	if (columnTag.doEndTag() == Tag.SKIP_PAGE) { tag = null; _releaseTags(columnTag); return;}
	tag=columnTag.getParent(); columnTag.release();
	out.print("\r\n    ");
	if (columnTag == null) columnTag = new ColumnTag(); columnTag.setPageContext(pageContext); columnTag.setParent(tableTag);tag=columnTag;
	columnTag.setAttribute(StringUtils.valueOf("ResType")); 
	columnCode = columnTag.doStartTag();
 if (columnCode == 2) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	if (columnTag.doEndTag() == Tag.SKIP_PAGE) { tag = null; _releaseTags(columnTag); return;}
	tag=columnTag.getParent(); columnTag.release();
	out.print("\r\n    ");
	if (columnTag == null) columnTag = new ColumnTag(); columnTag.setPageContext(pageContext); columnTag.setParent(tableTag);tag=columnTag;
	columnTag.setAttribute(StringUtils.valueOf("ResAuth")); 
	columnCode = columnTag.doStartTag();
 if (columnCode == 2) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	if (columnTag.doEndTag() == Tag.SKIP_PAGE) { tag = null; _releaseTags(columnTag); return;}
	tag=columnTag.getParent(); columnTag.release();
	out.print("\r\n  ");
	  } while (tableTag.doAfterBody()== 2);
	}
	// Closes the table after its body loop. SKIP_PAGE here releases the table, page, bean-set and
	// action tags.
	if (tableTag.doEndTag() == Tag.SKIP_PAGE) { tag = null; _releaseTags(tableTag); return;}
	tag=tableTag.getParent(); tableTag.release();
	out.print("\r\n  ");
	  } while (pageTag.doAfterBody()== 2);
	}
	if (pageTag.doEndTag() == Tag.SKIP_PAGE) { tag = null; _releaseTags(pageTag); return;}
	tag=pageTag.getParent(); pageTag.release();
	out.print("\r\n\r\n");
	  } while (declareBeanSetTag.doAfterBody()== 2);
	}
	if (declareBeanSetTag.doEndTag() == Tag.SKIP_PAGE) { tag = null; _releaseTags(declareBeanSetTag); return;}
	tag=declareBeanSetTag.getParent(); declareBeanSetTag.release();
	out.print("\r\n");
	  } while (actionTag.doAfterBody()== 2);
	}
	// After the outermost end tag, "tag" becomes the action tag's parent, which is null because
	// the action tag was given no parent.
	if (actionTag.doEndTag() == Tag.SKIP_PAGE) { tag = null; _releaseTags(actionTag); return;}
	tag=actionTag.getParent(); actionTag.release();
	// Looks the action up again after the tag has closed, keeping the local in step with the
	// page-context attribute.
	action = (ListMBeansAction)pageContext.findAttribute("action"); 
	out.print("\r\n");
    } catch (Throwable e) {
	{
	  // unwind any body writers pushed by tags before handing off the error
	  while(out != null && out != l_out)
	    out = pageContext.popBody();
	  // Releases the innermost open tag and, through parent links, all its ancestors before page
	  // exception handling takes over.
	  _releaseTags(tag);
	  ((PageContextImpl)pageContext).handlePageException(e);
	}
    }
    }
    /**
     * Walks from the given tag up through getParent, reading the parent before releasing the
     * current tag, and ignores exceptions from release so one failing tag does not stop the others
     * from being released.
     */
    private static void _releaseTags(Tag tag) {
	while (tag != null) {
	    Tag current = tag; tag = tag.getParent();
	    try {
		current.release();
	    } catch (Exception e) {}
	}
    }
	/**
	 * Performs the same check as _isStale, but takes the StaleChecker as an argument, so it can be
	 * called without a servlet instance.
	 */
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
		java.util.zip.ZipFile zf = null;
		long lastMod = 0;
		if (checker.isResourceStale("/ejb/ejb11/ResourceRefTable.jsp",1077838323890L,__version_str,__date_str))
			return(true);

		return false;
	}
}
