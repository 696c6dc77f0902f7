/*
 * Renders a console table of transaction-name runtime beans by running a nested chain of custom
 * tags inside the service method. An action tag puts a ListMBeansAction in scope as "action"; its
 * beans feed a bean-set tag, which wraps a page tag, a table sorted by TransactionName, and ten
 * columns that each name one attribute. Each tag gets its page context and parent before
 * doStartTag, and the local config2 always points at the innermost open tag, so a failure can
 * release that tag and every ancestor through _releaseTags. Two staleness checks ask a
 * StaleChecker whether the source page resource changed: one uses this servlet's context, the
 * other a checker passed in by the caller.
 */
package weblogic.management.console.webapp._domain;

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
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.tags.deprecated.ActionTag;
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
 * Extends the container's JSP base class for request handling, and implements StaleIndicator so
 * the container can ask whether this page must be reloaded.
 */
public final class __transactionnameruntimetable extends JspBase implements StaleIndicator{


public boolean
_isStale()
{
    // Relies on the servlet context also implementing StaleChecker; if it does not, the cast
    // throws ClassCastException.
    StaleChecker sc = (StaleChecker)getServletConfig().getServletContext();
    long t = 0;
    // The answer comes entirely from the checker, which is given the page path and fixed stamp
    // values; true means the resource no longer matches them.
    if (sc.isResourceStale("/domain/TransactionNameRuntimeTable.jsp", 1077838321750L, "7.0.5.0", "America/Los_Angeles")){
        return true;
    }
    return false;
}



public void
_jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
{
    ServletConfig config      = getServletConfig();
    ServletContext application = config.getServletContext();
    Object   page             = this;
    JspWriter out             = null;
    Object   config2         = null;

    ActionTag __WL_constraint1 = null;
    DeclareBeanSetTag __WL_constraint3 = null;

    TableTag __WL_constraint2 = null;
    PageTag __WL_constraint4 = null;

    ColumnTag __WL_constraint6 = null;



    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    // The standard arguments are this servlet, the request and response, "/common/error.jsp" as
    // error page, a session required, an 8192-byte buffer, and auto-flush on.
    PageContext pageContext = _jspxFactory.getPageContext(this, request,
    response, "/common/error.jsp", true, 8192, true);

    out = pageContext.getOut();

    // Keeps the top-level writer so the catch block can pop nested body writers back down to it
    // before reporting an error.
    JspWriter __WL_out = out;

            // Creates a session if none exists, matching the session flag passed to
            // getPageContext.
            HttpSession session = request.getSession(true);

    try {
 out.print("\r\n\r\n\r\n\r\n\r\n\r\n");
 out.print("\r\n");
 out.print("\r\n");
 out.print("\r\n");
 out.print("\r\n");
 out.print("\r\n");
 out.print("\r\n");
 out.print("\r\n");
 out.print("\r\n");
 out.print("\r\n\r\n\r\n\r\n");
	// Every tag follows the same lifecycle: set the page context, set the parent (null for the
	// outermost), set attributes, then call doStartTag.
	if (__WL_constraint1 == null){
	    __WL_constraint1 = new ActionTag();
	}
	__WL_constraint1.setPageContext(pageContext);
	__WL_constraint1.setParent(null);
	// config2 follows the innermost tag that has been started but not released, so the catch block
	// knows where to begin releasing.
	config2 = __WL_constraint1;
	__WL_constraint1.setId(StringUtils.valueOf("action"));
	__WL_constraint1.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
 int action1 = __WL_constraint1.doStartTag();

	// These handlers are plain Tag implementations, so a buffered-body request is refused with
	// JspTagException, which the catch block sends to the error page.
	if (action1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}

        // The lookup has to come after doStartTag, because the action tag is what stores the
        // object under id "action"; findAttribute searches page, request, session and application
        // scope in that order and returns null if the name is absent.
        ListMBeansAction action = (ListMBeansAction) pageContext.findAttribute("action");
 if (action1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
 do {
// Fetched again on each pass of the body loop, so every repetition works with whatever object is
// stored under "action" at that moment.
action = (ListMBeansAction) pageContext.findAttribute("action");

 out.print("\r\n ");
	if (__WL_constraint3 == null){
	    __WL_constraint3 = new DeclareBeanSetTag();
	}
	__WL_constraint3.setPageContext(pageContext);
	__WL_constraint3.setParent(__WL_constraint1);
	config2 = __WL_constraint3;
	// A missing "action" attribute makes this call throw NullPointerException; the catch block
	// then releases the action tag and hands the error to the page's exception handler.
	__WL_constraint3.setBeans(action.getBeans());
	// Declares the class of the beans in the set as a plain string.
	__WL_constraint3.setClass(StringUtils.valueOf("weblogic.management.runtime.TransactionNameRuntimeMBean"));
 int action2 = __WL_constraint3.doStartTag();

	if (action2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}

 if (action2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
 do {
 out.print("\r\n  ");
	if (__WL_constraint4 == null){
	    __WL_constraint4 = new PageTag();
	}
	__WL_constraint4.setPageContext(pageContext);
	// Each tag's parent is the enclosing tag, which gives the chain action, bean-set, page, table,
	// column that _releaseTags later walks upward.
	__WL_constraint4.setParent(__WL_constraint3);
	config2 = __WL_constraint4;
 int action4 = __WL_constraint4.doStartTag();

	if (action4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}

 if (action4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
 do {
 out.print("\r\n    ");
	if (__WL_constraint2 == null){
	    __WL_constraint2 = new TableTag();
	}
	__WL_constraint2.setPageContext(pageContext);
	__WL_constraint2.setParent(__WL_constraint4);
	config2 = __WL_constraint2;
	// The table's sort key matches the first column's attribute name.
	__WL_constraint2.setSort(StringUtils.valueOf("TransactionName"));
 int action3 = __WL_constraint2.doStartTag();

	if (action3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	    throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}

 if (action3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
 do {
 out.print("\r\n      ");
	// One ColumnTag object serves all ten columns: after each column's doEndTag it is released,
	// then set up again with the same parent and a new attribute.
	if (__WL_constraint6 == null){
	    __WL_constraint6 = new ColumnTag();
	}
	__WL_constraint6.setPageContext(pageContext);
	__WL_constraint6.setParent(__WL_constraint2);
	config2 = __WL_constraint6;
	// Each column is identified only by the attribute name passed as a string, so adding a column
	// means repeating this whole start, end and release block with a new name.
	__WL_constraint6.setAttribute(StringUtils.valueOf("TransactionName"));
	 int action6 = __WL_constraint6.doStartTag();

	if (action6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}

     // SKIP_PAGE from any doEndTag ends the response at once: this tag and all its ancestors are
     // released and the rest of the page is not written.
     if (__WL_constraint6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
      config2 = null;
      _releaseTags(__WL_constraint6);
      return;
    }

	// Moving config2 back to the parent table means a later failure releases from the table
	// upward, not from a column that has already been released.
	config2 = __WL_constraint6.getParent();
	__WL_constraint6.release();
 // Whitespace between columns goes to the response as literal text.
 out.print("\r\n      ");
	if (__WL_constraint6 == null){
	    __WL_constraint6 = new ColumnTag();
	}
	__WL_constraint6.setPageContext(pageContext);
	__WL_constraint6.setParent(__WL_constraint2);
	config2 = __WL_constraint6;
	__WL_constraint6.setAttribute(StringUtils.valueOf("TransactionTotalCount"));
	 int action7 = __WL_constraint6.doStartTag();

	if (action7 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}

     if (__WL_constraint6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
      config2 = null;
      _releaseTags(__WL_constraint6);
      return;
    }

	config2 = __WL_constraint6.getParent();
	__WL_constraint6.release();
 out.print("\r\n      ");
	if (__WL_constraint6 == null){
	    __WL_constraint6 = new ColumnTag();
	}
	__WL_constraint6.setPageContext(pageContext);
	__WL_constraint6.setParent(__WL_constraint2);
	config2 = __WL_constraint6;
	__WL_constraint6.setAttribute(StringUtils.valueOf("TransactionCommittedTotalCount"));
	 int action8 = __WL_constraint6.doStartTag();

	if (action8 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}

     if (__WL_constraint6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
      config2 = null;
      _releaseTags(__WL_constraint6);
      return;
    }

	config2 = __WL_constraint6.getParent();
	__WL_constraint6.release();
 out.print("\r\n      ");
	if (__WL_constraint6 == null){
	    __WL_constraint6 = new ColumnTag();
	}
	__WL_constraint6.setPageContext(pageContext);
	__WL_constraint6.setParent(__WL_constraint2);
	config2 = __WL_constraint6;
	__WL_constraint6.setAttribute(StringUtils.valueOf("TransactionRolledBackTotalCount"));
	 int action9 = __WL_constraint6.doStartTag();

	if (action9 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}

     if (__WL_constraint6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
      config2 = null;
      _releaseTags(__WL_constraint6);
      return;
    }

	config2 = __WL_constraint6.getParent();
	__WL_constraint6.release();
 out.print("\r\n      ");
	if (__WL_constraint6 == null){
	    __WL_constraint6 = new ColumnTag();
	}
	__WL_constraint6.setPageContext(pageContext);
	__WL_constraint6.setParent(__WL_constraint2);
	config2 = __WL_constraint6;
	__WL_constraint6.setAttribute(StringUtils.valueOf("TransactionRolledBackTimeoutTotalCount"));
	 int action10 = __WL_constraint6.doStartTag();

	if (action10 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}

     if (__WL_constraint6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
      config2 = null;
      _releaseTags(__WL_constraint6);
      return;
    }

	config2 = __WL_constraint6.getParent();
	__WL_constraint6.release();
 out.print("\r\n      ");
	if (__WL_constraint6 == null){
	    __WL_constraint6 = new ColumnTag();
	}
	__WL_constraint6.setPageContext(pageContext);
	__WL_constraint6.setParent(__WL_constraint2);
	config2 = __WL_constraint6;
	__WL_constraint6.setAttribute(StringUtils.valueOf("TransactionRolledBackResourceTotalCount"));
	 int action12 = __WL_constraint6.doStartTag();

	if (action12 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}

     if (__WL_constraint6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
      config2 = null;
      _releaseTags(__WL_constraint6);
      return;
    }

	config2 = __WL_constraint6.getParent();
	__WL_constraint6.release();
 out.print("\r\n      ");
	if (__WL_constraint6 == null){
	    __WL_constraint6 = new ColumnTag();
	}
	__WL_constraint6.setPageContext(pageContext);
	__WL_constraint6.setParent(__WL_constraint2);
	config2 = __WL_constraint6;
	__WL_constraint6.setAttribute(StringUtils.valueOf("TransactionRolledBackAppTotalCount"));
	 int action13 = __WL_constraint6.doStartTag();

	if (action13 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}

     if (__WL_constraint6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
      config2 = null;
      _releaseTags(__WL_constraint6);
      return;
    }

	config2 = __WL_constraint6.getParent();
	__WL_constraint6.release();
 out.print("\r\n      ");
	if (__WL_constraint6 == null){
	    __WL_constraint6 = new ColumnTag();
	}
	__WL_constraint6.setPageContext(pageContext);
	__WL_constraint6.setParent(__WL_constraint2);
	config2 = __WL_constraint6;
	__WL_constraint6.setAttribute(StringUtils.valueOf("TransactionRolledBackSystemTotalCount"));
	 int action14 = __WL_constraint6.doStartTag();

	if (action14 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}

     if (__WL_constraint6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
      config2 = null;
      _releaseTags(__WL_constraint6);
      return;
    }

	config2 = __WL_constraint6.getParent();
	__WL_constraint6.release();
 out.print("\r\n      ");
	if (__WL_constraint6 == null){
	    __WL_constraint6 = new ColumnTag();
	}
	__WL_constraint6.setPageContext(pageContext);
	__WL_constraint6.setParent(__WL_constraint2);
	config2 = __WL_constraint6;
	__WL_constraint6.setAttribute(StringUtils.valueOf("TransactionHeuristicsTotalCount"));
	 int action15 = __WL_constraint6.doStartTag();

	if (action15 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}

     if (__WL_constraint6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
      config2 = null;
      _releaseTags(__WL_constraint6);
      return;
    }

	config2 = __WL_constraint6.getParent();
	__WL_constraint6.release();
 out.print("\r\n      ");
	if (__WL_constraint6 == null){
	    __WL_constraint6 = new ColumnTag();
	}
	__WL_constraint6.setPageContext(pageContext);
	__WL_constraint6.setParent(__WL_constraint2);
	config2 = __WL_constraint6;
	// Last of the ten columns; after it, the table body ends with its trailing whitespace.
	__WL_constraint6.setAttribute(StringUtils.valueOf("TransactionAbandonedTotalCount"));
	 int action16 = __WL_constraint6.doStartTag();

	if (action16 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}

     if (__WL_constraint6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
      config2 = null;
      _releaseTags(__WL_constraint6);
      return;
    }

	config2 = __WL_constraint6.getParent();
	__WL_constraint6.release();
 out.print("\r\n\r\n\r\n    ");
 }
 // EVAL_BODY_BUFFERED has the same value as EVAL_BODY_AGAIN, so this repeats the table body, with
 // all ten columns, for as long as doAfterBody asks for another pass.
 while (__WL_constraint2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);}

	// The table's end tag runs only after its body loop finishes, or at once if doStartTag
	// returned SKIP_BODY.
	if (__WL_constraint2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
      config2 = null;
      _releaseTags(__WL_constraint2);
      return;
    }

	// Hands tracking back to the page tag before the table is released.
	config2 = __WL_constraint2.getParent();
	__WL_constraint2.release();
 out.print("\r\n  ");
 }
 // Same repeat rule for the page tag: each extra pass writes a complete new table.
 while (__WL_constraint4.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);}

	if (__WL_constraint4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
      config2 = null;
      _releaseTags(__WL_constraint4);
      return;
    }

	config2 = __WL_constraint4.getParent();
	__WL_constraint4.release();
 out.print("\r\n ");
 }
 // The bean-set body, including the page and table, repeats while the bean-set tag asks for
 // another pass.
 while (__WL_constraint3.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);}

	if (__WL_constraint3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
      config2 = null;
      _releaseTags(__WL_constraint3);
      return;
    }

	config2 = __WL_constraint3.getParent();
	__WL_constraint3.release();
 out.print("\r\n");
 }
 // The outermost loop re-runs everything inside the action tag, and the action is looked up again
 // on each pass.
 while (__WL_constraint1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);}

	// The action tag ends last; once it has been released, config2 points at its null parent, so a
	// later failure releases nothing.
	if (__WL_constraint1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
      config2 = null;
      _releaseTags(__WL_constraint1);
      return;
    }

	config2 = __WL_constraint1.getParent();
	__WL_constraint1.release();
ListMBeansAction action5 = (ListMBeansAction) pageContext.findAttribute("action");
 out.print("\r\n\r\n\r\n\r\n");
    } catch(Throwable e) {
	// Pops any body writers pushed above the original one, so the error output goes to the page's
	// top-level writer.
	while(out != null && out != __WL_out)
	    out = pageContext.popBody();

      // Releases the innermost open tag and each of its ancestors; when config2 is null this does
      // nothing, and the exception is then handed to the page context, which uses the configured
      // error page.
      _releaseTags((Tag)config2);
      ((PageContextImpl)pageContext).handlePageException(e);
    }
  }

/**
 * Walks up the parent chain from the given tag and releases each tag along the way. For example,
 * starting from a column it releases the column, table, page, bean-set and action tags, five in
 * all. A null argument releases nothing.
 */
private static void
_releaseTags(Tag tag)
{
  while(tag != null) {
    Tag toRelease = tag;
    // The parent is read before release, because release may clear it and cut the walk short.
    tag = tag.getParent();
    try {
       // Exceptions from one release are ignored, so the remaining ancestors are still released.
       toRelease.release();
    } catch(Exception ignore) {
    }
  }
}



/**
 * Static form of the staleness check that takes the checker as an argument, so a caller can test
 * the page without a servlet instance; it uses the same path and stamp values as _isStale.
 */
public static boolean
_staticIsStale(StaleChecker sc)
{
    Object t = null;
    long now = 0;
    if (sc.isResourceStale("/domain/TransactionNameRuntimeTable.jsp", 1077838321750L, "7.0.5.0", "America/Los_Angeles")){
        return true;
    }
    return false;
}


}
