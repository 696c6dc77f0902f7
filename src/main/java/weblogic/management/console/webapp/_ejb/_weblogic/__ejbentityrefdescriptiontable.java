/*
 * Renders an administration-console page that lists the EJB entity-reference description beans in
 * a two-column table showing RemoteEJBName and JNDIName. _jspService drives a fixed tag tree: an
 * ActionTag runs ListMBeansAction, and its body reads the resulting "action" attribute and hands
 * its beans to a DeclareBeanSetTag. A PageTag then wraps header links holding a create link,
 * followed by a table with two column tags. Each tag is given the page context and its parent
 * before doStartTag, and currentTag follows the innermost open tag so that a failure or SKIP_PAGE
 * releases exactly the open chain through _releaseTags. _isStale and _staticIsStale let the
 * servlet container ask whether the page's source resource has changed.
 */
package weblogic.management.console.webapp._ejb._weblogic;

import java.io.IOException;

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
 * Servlet form of a console JSP page; StaleIndicator lets the container check it for staleness
 * before reuse.
 */
public final class __ejbentityrefdescriptiontable  extends JspBase implements StaleIndicator {

    /**
     * The servlet context is cast to StaleChecker, so a context of any other type throws
     * ClassCastException here; the path and stamp values must stay identical to those in
     * _staticIsStale.
     */
    public boolean _isStale() {
        StaleChecker checker = (StaleChecker)getServletConfig().getServletContext();
        if (checker.isResourceStale("/ejb/weblogic/EJBEntityRefDescriptionTable.jsp", 1077838324109L, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }

    public void _jspService(HttpServletRequest  request, HttpServletResponse  response)
        throws IOException, ServletException
    {
        getServletConfig().getServletContext();
        PageContext   pageContext= null;
        Tag           currentTag = null;

        ActionTag LOCAL_1_ActionTag_1 = null;
        CreateLinkTag LOCAL_2_CreateLinkTag_1 = null;
        DeclareBeanSetTag LOCAL_3_DeclareBeanSetTag_1 = null;
        HeaderLinksTag LOCAL_4_HeaderLinksTag_1 = null;
        TableTag LOCAL_5_TableTag_1 = null;
        PageTag LOCAL_6_PageTag_1 = null;
        ColumnTag LOCAL_7_ColumnTag_1 = null;
        JspWriter      out                = null;
        JspWriter      _originalOut       = null;
        // Obtains the page context with "/common/error.jsp" as the error page, session
        // participation on, an 8192-byte buffer and auto-flush on; every tag below shares this
        // context.
        pageContext = JspFactory.getDefaultFactory().getPageContext(this,request,response,"/common/error.jsp",true,8192,true);
        out = pageContext.getOut();
        // Kept so the catch block can pop body writers back to this original writer.
        _originalOut = out;
        // Creates a session if none exists, because the page context was requested with session
        // support.
        request.getSession(true);
    try {
        out.print("\r\n\r\n\r\n");

    // Start of Begin Action: list
     if (LOCAL_1_ActionTag_1 == null) {
   LOCAL_1_ActionTag_1 = new ActionTag();
     }
     LOCAL_1_ActionTag_1.setPageContext(pageContext);
     LOCAL_1_ActionTag_1.setParent(null);
     // currentTag always points at the innermost tag that has started but not yet been released;
     // the catch block releases from here upward.
     currentTag = LOCAL_1_ActionTag_1;
     LOCAL_1_ActionTag_1.setId(StringUtils.valueOf("action"));
     LOCAL_1_ActionTag_1.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
     int evalChk_doStartTag_1 = LOCAL_1_ActionTag_1.doStartTag();
     // These tags write straight to out and are not given a body buffer, so a tag asking for a
     // buffered body is rejected with a JspTagException.
     if(evalChk_doStartTag_1 == BodyTag.EVAL_BODY_BUFFERED )
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
     // findAttribute searches page, request, session and application scopes in that order for
     // "action", the same id set on the tag above; a value of another type throws
     // ClassCastException.
     ListMBeansAction listTags = (ListMBeansAction)pageContext.findAttribute("action");
     if (evalChk_doStartTag_1 != Tag.SKIP_BODY) {
     do {
         // Read again on each pass so the body uses whatever object the attribute holds in that
         // iteration.
         listTags = (ListMBeansAction)pageContext.findAttribute("action");
        out.print("\r\n");

    // Start of Begin Declare Bean Set
     if (LOCAL_3_DeclareBeanSetTag_1 == null) {
   LOCAL_3_DeclareBeanSetTag_1 = new DeclareBeanSetTag();
     }
     LOCAL_3_DeclareBeanSetTag_1.setPageContext(pageContext);
     LOCAL_3_DeclareBeanSetTag_1.setParent(LOCAL_1_ActionTag_1);
     currentTag = LOCAL_3_DeclareBeanSetTag_1;
     // If no "action" attribute was found, listTags is null and this throws; the exception reaches
     // the catch block and the error page.
     LOCAL_3_DeclareBeanSetTag_1.setBeans(listTags.getBeans());
     LOCAL_3_DeclareBeanSetTag_1.setClass(StringUtils.valueOf("weblogic.management.descriptors.weblogic.EJBEntityRefDescriptionMBean"));
     int evalChk_doStartTag_3 = LOCAL_3_DeclareBeanSetTag_1.doStartTag();
     if(evalChk_doStartTag_3 == BodyTag.EVAL_BODY_BUFFERED )
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
     // SKIP_PAGE ends rendering at once; the released chain runs from this tag up through
     // ActionTag, so no enclosing tag is left unreleased.
     if (LOCAL_3_DeclareBeanSetTag_1.doEndTag() == Tag.SKIP_PAGE) {
        currentTag = null;
        _releaseTags(LOCAL_3_DeclareBeanSetTag_1);
        return;
     }
     else {
         // Moving currentTag back to the parent before release keeps the catch block from
         // releasing this tag a second time.
         currentTag = LOCAL_3_DeclareBeanSetTag_1.getParent();
           LOCAL_3_DeclareBeanSetTag_1.release();
     }
    // End of Begin Declare Bean Set
     out.print("\r\n");

    // Start of Begin Page
     if (LOCAL_6_PageTag_1 == null) {
   LOCAL_6_PageTag_1 = new PageTag();
     }
     LOCAL_6_PageTag_1.setPageContext(pageContext);
     LOCAL_6_PageTag_1.setParent(LOCAL_1_ActionTag_1);
     currentTag = LOCAL_6_PageTag_1;
     // PageTag's body holds the header links and the table; it repeats while doAfterBody returns
     // EVAL_BODY_AGAIN.
     int evalChk_doStartTag_6 = LOCAL_6_PageTag_1.doStartTag();
     if(evalChk_doStartTag_6 == BodyTag.EVAL_BODY_BUFFERED )
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
     if(evalChk_doStartTag_6 != Tag.SKIP_BODY) {
   do {

    // Start of Header Links
     if (LOCAL_4_HeaderLinksTag_1 == null) {
   LOCAL_4_HeaderLinksTag_1 = new HeaderLinksTag();
     }
     LOCAL_4_HeaderLinksTag_1.setPageContext(pageContext);
     LOCAL_4_HeaderLinksTag_1.setParent(LOCAL_6_PageTag_1);
     currentTag = LOCAL_4_HeaderLinksTag_1;
     // HeaderLinksTag wraps a single CreateLinkTag, whose only work is in doStartTag and doEndTag.
     int evalChk_doStartTag_4 = LOCAL_4_HeaderLinksTag_1.doStartTag();
     if(evalChk_doStartTag_4 == BodyTag.EVAL_BODY_BUFFERED )
        throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
     if(evalChk_doStartTag_4 != Tag.SKIP_BODY) {
   do {

    // Start of Create Link
     if (LOCAL_2_CreateLinkTag_1 == null) {
   LOCAL_2_CreateLinkTag_1 = new CreateLinkTag();
     }
     LOCAL_2_CreateLinkTag_1.setPageContext(pageContext);
     LOCAL_2_CreateLinkTag_1.setParent(LOCAL_4_HeaderLinksTag_1);
     currentTag = LOCAL_2_CreateLinkTag_1;
     int evalChk_doStartTag_2 = LOCAL_2_CreateLinkTag_1.doStartTag();
     if(evalChk_doStartTag_2 == BodyTag.EVAL_BODY_BUFFERED )
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
     if (LOCAL_2_CreateLinkTag_1.doEndTag() == Tag.SKIP_PAGE) {
        currentTag = null;
        _releaseTags(LOCAL_2_CreateLinkTag_1);
        return;
     }
     else {
         currentTag = LOCAL_2_CreateLinkTag_1.getParent();
           LOCAL_2_CreateLinkTag_1.release();
     }
    // End of Create Link
     } while (LOCAL_4_HeaderLinksTag_1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
     }
     // End-tag handling follows the same pattern as every other tag: SKIP_PAGE releases the chain
     // and returns, and any other result pops currentTag to the parent.
     if (LOCAL_4_HeaderLinksTag_1.doEndTag() == Tag.SKIP_PAGE) {
        currentTag = null;
        _releaseTags(LOCAL_4_HeaderLinksTag_1);
        return;
     }
     else {
         currentTag = LOCAL_4_HeaderLinksTag_1.getParent();
           LOCAL_4_HeaderLinksTag_1.release();
     }
    // End of Header Links
     out.print("\r\n  ");

    // Start of Table
     if (LOCAL_5_TableTag_1 == null) {
   LOCAL_5_TableTag_1 = new TableTag();
     }
     LOCAL_5_TableTag_1.setPageContext(pageContext);
     LOCAL_5_TableTag_1.setParent(LOCAL_6_PageTag_1);
     currentTag = LOCAL_5_TableTag_1;
     // The table body, holding both columns, runs again each time doAfterBody returns
     // EVAL_BODY_AGAIN.
     int evalChk_doStartTag_5 = LOCAL_5_TableTag_1.doStartTag();
     if(evalChk_doStartTag_5 == BodyTag.EVAL_BODY_BUFFERED )
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
     if(evalChk_doStartTag_5 != Tag.SKIP_BODY) {
   do {
     out.print("\r\n    ");

    // Start of Column
     if (LOCAL_7_ColumnTag_1 == null) {
   LOCAL_7_ColumnTag_1 = new ColumnTag();
     }
     LOCAL_7_ColumnTag_1.setPageContext(pageContext);
     LOCAL_7_ColumnTag_1.setParent(LOCAL_5_TableTag_1);
     currentTag = LOCAL_7_ColumnTag_1;
     // Configures the first column with "RemoteEJBName"; the table tag is set as its parent so the
     // column can reach it.
     LOCAL_7_ColumnTag_1.setAttribute(StringUtils.valueOf("RemoteEJBName"));
     int evalChk_doStartTag_7 = LOCAL_7_ColumnTag_1.doStartTag();
     if(evalChk_doStartTag_7 == BodyTag.EVAL_BODY_BUFFERED )
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
     if (LOCAL_7_ColumnTag_1.doEndTag() == Tag.SKIP_PAGE) {
        currentTag = null;
        _releaseTags(LOCAL_7_ColumnTag_1);
        return;
     }
     else {
         currentTag = LOCAL_7_ColumnTag_1.getParent();
           // This ColumnTag instance is reused for the second column, so it must be released here
           // before it is set up again below.
           LOCAL_7_ColumnTag_1.release();
     }
    // End of Column
     out.print("  \r\n    ");

    // Start of Column
     if (LOCAL_7_ColumnTag_1 == null) {
   // Same instance as the first column, set up afresh with a new page context, parent and
   // attribute.
   LOCAL_7_ColumnTag_1 = new ColumnTag();
     }
     LOCAL_7_ColumnTag_1.setPageContext(pageContext);
     LOCAL_7_ColumnTag_1.setParent(LOCAL_5_TableTag_1);
     currentTag = LOCAL_7_ColumnTag_1;
     // Configures the second column with "JNDIName".
     LOCAL_7_ColumnTag_1.setAttribute(StringUtils.valueOf("JNDIName"));
     int evalChk_doStartTag_7b = LOCAL_7_ColumnTag_1.doStartTag();
     if(evalChk_doStartTag_7b == BodyTag.EVAL_BODY_BUFFERED )
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
     if (LOCAL_7_ColumnTag_1.doEndTag() == Tag.SKIP_PAGE) {
        currentTag = null;
        _releaseTags(LOCAL_7_ColumnTag_1);
        return;
     }
     else {
         currentTag = LOCAL_7_ColumnTag_1.getParent();
           LOCAL_7_ColumnTag_1.release();
     }
    // End of Column
     out.print("\r\n  ");
     } while (LOCAL_5_TableTag_1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
     }
     // Closing the table ends the PageTag body for this pass; PageTag's doAfterBody then decides
     // whether to repeat.
     if (LOCAL_5_TableTag_1.doEndTag() == Tag.SKIP_PAGE) {
        currentTag = null;
        _releaseTags(LOCAL_5_TableTag_1);
        return;
     }
     else {
         currentTag = LOCAL_5_TableTag_1.getParent();
           LOCAL_5_TableTag_1.release();
     }
    // End of Table
     out.print("\r\n");
     } while (LOCAL_6_PageTag_1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
     }
     if (LOCAL_6_PageTag_1.doEndTag() == Tag.SKIP_PAGE) {
        currentTag = null;
        _releaseTags(LOCAL_6_PageTag_1);
        return;
     }
     else {
         currentTag = LOCAL_6_PageTag_1.getParent();
           LOCAL_6_PageTag_1.release();
     }
    // End of Begin Page
     out.print("\r\n\r\n");
     } while (LOCAL_1_ActionTag_1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
     }
         // ActionTag is the root, so its parent is null and currentTag becomes null after this
         // release.
         if (LOCAL_1_ActionTag_1.doEndTag() == Tag.SKIP_PAGE) {
        currentTag = null;
        _releaseTags(LOCAL_1_ActionTag_1);
        return;
     }
     else {
         currentTag = LOCAL_1_ActionTag_1.getParent();
           LOCAL_1_ActionTag_1.release();
     }
    // End of Begin Action
        listTags = (ListMBeansAction)pageContext.findAttribute("action");
        out.print("\r\n");
    }
    catch (Throwable e) {
        // unwind any body writers pushed by tags before handing off to the error page
        while(out != null && out != _originalOut)
           out = pageContext.popBody();
       // Releases the innermost open tag and each of its ancestors; if no tag is open, currentTag
       // is null and nothing is released.
       _releaseTags(currentTag);
       ( (PageContextImpl)pageContext).handlePageException(e);
    }
    }

    /**
     * Walks from the given tag up its parent chain, releasing each one; a null argument does
     * nothing. The parent is read before release() in case release clears it, and exceptions are
     * swallowed so one failing release still lets the rest run. For example, starting at ColumnTag
     * it releases ColumnTag, then TableTag, PageTag and ActionTag.
     */
    private static void _releaseTags(Tag first) {
        while (first != null) {
            Tag releasedTag = first;
            first = first.getParent();
      try { releasedTag.release(); } catch (Exception e) { }
        }
    }


    /**
     * Static form of _isStale that takes the checker directly, so staleness can be tested without
     * a servlet instance; it must use the same resource path and stamp.
     */
    public static boolean _staticIsStale(StaleChecker checker) {
        if (checker.isResourceStale("/ejb/weblogic/EJBEntityRefDescriptionTable.jsp", 1077838324109L, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }

}
