/*
 * Renders a console page that lists entity cache runtime MBeans in a table. _jspService nests a
 * fixed chain of tags: ActionTag, DeclareBeanSetTag, PageTag, TableTag and a series of ColumnTags.
 * ActionTag exposes a ListMBeansAction under the page attribute "action", and DeclareBeanSetTag
 * receives that object's beans. TableTag then lays out one column per attribute name. parentTag
 * always tracks the innermost open tag, so the catch block and _releaseTags can release the open
 * chain from the inside out. _isStale and _staticIsStale run the same check on whether the page
 * source has changed since the recorded time.
 */
package weblogic.management.console.webapp._domain;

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
 * This JSP was automatically generated from a source file named EntityCacheTable.jsp
 */
public final class __entitycachetable extends JspBase implements StaleIndicator {

  /**
   * Reports whether the source JSP has changed since this servlet was generated.
   */
  @Override
  public boolean _isStale() {
    // The servlet context is cast to StaleChecker, so this only works in a container whose context
    // implements that interface; otherwise a ClassCastException is thrown.
    StaleChecker checker = (StaleChecker) getServletConfig().getServletContext();
    Object arg0 = null;
    long arg1 = 0L;
    // Compares the resource's current state against the recorded timestamp, release string and
    // time zone; any difference reported by the checker makes the page stale.
    if (checker.isResourceStale("/domain/EntityCacheTable.jsp", 1077838321000L, "7.0.5.0", "America/Los_Angeles")) { 
      return true;
    }
    return false;
  }

  /**
   * Each tag follows the standard JSP handler protocol: set page context and parent, run
   * doStartTag, run the body while doAfterBody asks for it, run doEndTag, then release. Return
   * codes are the javax.servlet.jsp.tagext constants: 0 is SKIP_BODY, 2 is EVAL_BODY_BUFFERED from
   * doStartTag or EVAL_BODY_AGAIN from doAfterBody, and 5 is SKIP_PAGE.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    getServletConfig().getServletContext();
    Tag parentTag = null;
    int tagId = 0;
    int retVal = 0;
    int tagInd_1 = 0;
    int tagInd_2 = 0;
    int tagInd_3 = 0;
    int tagInd_4 = 0;
    ActionTag action = null;
    DeclareBeanSetTag bean = null;
    TableTag table = null;
    PageTag page = null;
    ColumnTag column = null;
    __entitycachetable jspBase = this;
    // Requests a page context with error page "/common/error.jsp", session participation on, an
    // 8192-byte buffer and auto-flush on. Uncaught failures below are routed to that error page.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(
       this, request, response, "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Keeps the page's base writer so the catch block can tell whether nested body writers are
    // still on the stack.
    JspWriter out_tmp_ = out;
    // Passing true creates a session if the request has none, before any output is written.
    request.getSession(true);
    try {
      


      
      
      out.print("\r\n\r\n\r\n\r\n\r\n");
      // Tag objects start as null and are built on first use, then reused on later passes through
      // the enclosing body.
      if (action == null) {
        action = new ActionTag();
      }
      action.setPageContext(pageContext);
      // The action is the outermost tag, so it has no parent. Setting parentTag to it lets error
      // handling release it.
      action.setParent(null);
      parentTag = action;
      // The same name, "action", is used by the findAttribute lookups below to fetch the action
      // object.
      action.setId(StringUtils.valueOf("action"));
      action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      tagInd_1 = action.doStartTag();
      // These handlers do not implement BodyTag, so a buffered-body request (2) cannot be honored
      // and is turned into a JspTagException.
      if (tagInd_1 == 2) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      ListMBeansAction action_inst = (ListMBeansAction) pageContext.findAttribute("action");
      // A start result of 0 (SKIP_BODY) skips the whole nested table. Any other value renders the
      // body at least once.
      if (tagInd_1!=0) {
        
        
      do {
        // Fetched again on each pass of the action body. If no attribute named "action" exists,
        // findAttribute returns null and the getBeans call below throws, which the catch block
        // sends to the error page.
        ListMBeansAction beanset_inst = (ListMBeansAction) pageContext.findAttribute("action");
        out.print("\r\n ");
        if (bean == null) {
          bean = new DeclareBeanSetTag();
        }
        bean.setPageContext(pageContext);
        bean.setParent(action);
        parentTag = bean;
        // Hands the action's bean collection to the bean-set tag, which declares it as runtime
        // MBeans of the type named on the next line.
        bean.setBeans(beanset_inst.getBeans());
        bean.setClass(StringUtils.valueOf("weblogic.management.runtime.EntityCacheRuntimeMBean"));
        tagInd_2 = bean.doStartTag();
        if (tagInd_2 == 2) {
          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        // Skips the page, table and columns entirely when the bean-set tag returns SKIP_BODY (0).
        if (tagInd_2!=0) {
          
          
        do {
          out.print("\r\n  ");
          if (page == null) {
            page = new PageTag();
          }
          page.setPageContext(pageContext);
          // PageTag nests inside the bean-set tag. Its own body holds the table.
          page.setParent(bean);
          parentTag = page;
          tagInd_3 = page.doStartTag();
          if (tagInd_3 == 2) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          // As with the outer tags, a zero start result omits the table from the page.
          if (tagInd_3!=0) {
            
            
          do {
            out.print("\r\n    ");
            if (table == null) {
              table = new TableTag();
            }
            table.setPageContext(pageContext);
            table.setParent(page);
            parentTag = table;
            // The sort string lists Server before Name, in the same order as the first two columns
            // declared below.
            table.setSort(StringUtils.valueOf("Server,Name"));
            tagInd_4 = table.doStartTag();
            if (tagInd_4 == 2) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            // When TableTag returns 0 from doStartTag, none of the columns are emitted. Otherwise
            // the column block repeats for as long as doAfterBody returns 2.
            if (tagInd_4!=0) {
              
              
            do {
            out.print("\r\n      ");
            // Only the first column constructs a ColumnTag. Each later column reuses the same
            // instance after release() has reset it, so its page context, parent and attribute are
            // set again every time.
            if (column == null) {
              column = new ColumnTag();
            }
            column.setPageContext(pageContext);
            column.setParent(table);
            parentTag = column;
            // The attribute name is passed exactly as written, including the "$Parent" suffix. The
            // other columns use plain attribute names.
            column.setAttribute(StringUtils.valueOf("Server$Parent"));
            // ColumnTag has no body here. Its start result only matters for the buffered-body
            // check.
            retVal = column.doStartTag();
            if (retVal == 2) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            // SKIP_PAGE (5) from any end tag stops the page at once. The open chain, from this tag
            // up through its ancestors, is released, and nothing after it is written.
            if (column.doEndTag() == 5) { // end ColumnTag
              parentTag = null;
              _releaseTags(column);
              return;
            }
            // After a normal end, parentTag moves back to the table, so a later failure releases
            // the table chain and not a column that is already done.
            parentTag = column.getParent();
            // Resets the shared column instance before the next column reuses it.
            column.release();
            out.print("\r\n      ");
            if (column == null) {
              column = new ColumnTag();
            }
            column.setPageContext(pageContext);
            column.setParent(table);
            parentTag = column;
            column.setAttribute(StringUtils.valueOf("Name"));
            retVal = column.doStartTag();
            if (retVal == 2) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (column.doEndTag() == 5) { // end ColumnTag
              parentTag = null;
              _releaseTags(column);
              return;
            }
            parentTag = column.getParent();
            column.release();
            out.print("\r\n      ");
            if (column == null) {
              column = new ColumnTag();
            }
            column.setPageContext(pageContext);
            column.setParent(table);
            parentTag = column;
            column.setAttribute(StringUtils.valueOf("TotalCurrentEntries"));
            retVal = column.doStartTag();
            if (retVal == 2) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (column.doEndTag() == 5) { // end ColumnTag
              parentTag = null;
              _releaseTags(column);
              return;
            }
            parentTag = column.getParent();
            column.release();
            out.print("\r\n      ");
            if (column == null) {
              column = new ColumnTag();
            }
            column.setPageContext(pageContext);
            column.setParent(table);
            parentTag = column;
            column.setAttribute(StringUtils.valueOf("TotalPersistentCurrentEntries"));
            retVal = column.doStartTag();
            if (retVal == 2) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (column.doEndTag() == 5) { // end ColumnTag
              parentTag = null;
              _releaseTags(column);
              return;
            }
            parentTag = column.getParent();
            column.release();
            out.print("\r\n      ");
            if (column == null) {
              column = new ColumnTag();
            }
            column.setPageContext(pageContext);
            column.setParent(table);
            parentTag = column;
            column.setAttribute(StringUtils.valueOf("TotalTransientCurrentEntries"));
            retVal = column.doStartTag();
            if (retVal == 2) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (column.doEndTag() == 5) { // end ColumnTag
              parentTag = null;
              _releaseTags(column);
              return;
            }
            parentTag = column.getParent();
            column.release();
            out.print("\r\n      ");
            if (column == null) {
              column = new ColumnTag();
            }
            column.setPageContext(pageContext);
            column.setParent(table);
            parentTag = column;
            // The remaining columns follow the same sequence as the first, differing only in the
            // attribute name and in each one's position in the table.
            column.setAttribute(StringUtils.valueOf("AvgPercentTransient"));
            retVal = column.doStartTag();
            if (retVal == 2) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (column.doEndTag() == 5) { // end ColumnTag
              parentTag = null;
              _releaseTags(column);
              return;
            }
            parentTag = column.getParent();
            column.release();
            out.print("\r\n      ");
            if (column == null) {
              column = new ColumnTag();
            }
            column.setPageContext(pageContext);
            column.setParent(table);
            parentTag = column;
            column.setAttribute(StringUtils.valueOf("AvgPercentPersistent"));
            retVal = column.doStartTag();
            if (retVal == 2) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (column.doEndTag() == 5) { // end ColumnTag
              parentTag = null;
              _releaseTags(column);
              return;
            }
            parentTag = column.getParent();
            column.release();
            out.print("\r\n      ");
            if (column == null) {
              column = new ColumnTag();
            }
            column.setPageContext(pageContext);
            column.setParent(table);
            parentTag = column;
            column.setAttribute(StringUtils.valueOf("AvgTimeout"));
            retVal = column.doStartTag();
            if (retVal == 2) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (column.doEndTag() == 5) { // end ColumnTag
              parentTag = null;
              _releaseTags(column);
              return;
            }
            parentTag = column.getParent();
            column.release();
            out.print("\r\n      ");
            if (column == null) {
              column = new ColumnTag();
            }
            column.setPageContext(pageContext);
            column.setParent(table);
            parentTag = column;
            column.setAttribute(StringUtils.valueOf("MinEntryTimeout"));
            retVal = column.doStartTag();
            if (retVal == 2) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (column.doEndTag() == 5) { // end ColumnTag
              parentTag = null;
              _releaseTags(column);
              return;
            }
            parentTag = column.getParent();
            column.release();
            out.print("\r\n      ");
            if (column == null) {
              column = new ColumnTag();
            }
            column.setPageContext(pageContext);
            column.setParent(table);
            parentTag = column;
            column.setAttribute(StringUtils.valueOf("MaxEntryTimeout"));
            retVal = column.doStartTag();
            if (retVal == 2) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (column.doEndTag() == 5) { // end ColumnTag
              parentTag = null;
              _releaseTags(column);
              return;
            }
            parentTag = column.getParent();
            column.release();
            out.print("\r\n      ");
            if (column == null) {
              column = new ColumnTag();
            }
            column.setPageContext(pageContext);
            column.setParent(table);
            parentTag = column;
            column.setAttribute(StringUtils.valueOf("AvgPerEntryMemorySize"));
            retVal = column.doStartTag();
            if (retVal == 2) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (column.doEndTag() == 5) { // end ColumnTag
              parentTag = null;
              _releaseTags(column);
              return;
            }
            parentTag = column.getParent();
            column.release();
            out.print("\r\n      ");
            if (column == null) {
              column = new ColumnTag();
            }
            column.setPageContext(pageContext);
            column.setParent(table);
            parentTag = column;
            column.setAttribute(StringUtils.valueOf("MaxEntryMemorySize"));
            retVal = column.doStartTag();
            if (retVal == 2) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (column.doEndTag() == 5) { // end ColumnTag
              parentTag = null;
              _releaseTags(column);
              return;
            }
            parentTag = column.getParent();
            column.release();
            out.print("\r\n      ");
            if (column == null) {
              column = new ColumnTag();
            }
            column.setPageContext(pageContext);
            column.setParent(table);
            parentTag = column;
            column.setAttribute(StringUtils.valueOf("MinEntryMemorySize"));
            retVal = column.doStartTag();
            if (retVal == 2) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (column.doEndTag() == 5) { // end ColumnTag
              parentTag = null;
              _releaseTags(column);
              return;
            }
            parentTag = column.getParent();
            column.release();
            out.print("\r\n      ");
            if (column == null) {
              column = new ColumnTag();
            }
            column.setPageContext(pageContext);
            column.setParent(table);
            parentTag = column;
            column.setAttribute(StringUtils.valueOf("AvgPerEntryDiskSize"));
            retVal = column.doStartTag();
            if (retVal == 2) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (column.doEndTag() == 5) { // end ColumnTag
              parentTag = null;
              _releaseTags(column);
              return;
            }
            parentTag = column.getParent();
            column.release();
            // The indentation text is written at the end of each table body pass, before
            // doAfterBody decides whether the columns repeat.
            out.print("\r\n    ");
            } while (table.doAfterBody() == 2); }
          // The table's end tag is checked for SKIP_PAGE in the same way as the columns, releasing
          // the table, page, bean-set and action tags before returning.
          if (table.doEndTag() == 5) { // end TableTag
            parentTag = null;
            _releaseTags(table);
            return;
          }
          // Moves parentTag back to PageTag once the table has closed cleanly.
          parentTag = table.getParent();
          table.release();
          out.print("\r\n  ");
          } while (page.doAfterBody() == 2); }
        // PageTag closes after its body loop ends, and may still stop the page with SKIP_PAGE.
        if (page.doEndTag() == 5) { // end PageTag
          parentTag = null;
          _releaseTags(page);
          return;
        }
        parentTag = page.getParent();
        page.release();
        out.print("\r\n ");
        } while (bean.doAfterBody() == 2); }
      // The bean-set tag ends after every repeat of its body has finished.
      if (bean.doEndTag() == 5) { // end DeclareBeanSetTag
        parentTag = null;
        _releaseTags(bean);
        return;
      }
      parentTag = bean.getParent();
      bean.release();
      out.print("\r\n");
      } while (action.doAfterBody() == 2); }
    // The outermost end tag is the last point where SKIP_PAGE can cut off the remaining output.
    if (action.doEndTag() == 5) { // end ActionTag
      parentTag = null;
      _releaseTags(action);
      return;
    }
    // After the action ends, parentTag becomes the action's parent, which is null, so a failure
    // past this point releases no tags.
    parentTag = action.getParent();
    action.release();


    ListMBeansAction action_inst_last = (ListMBeansAction) pageContext.findAttribute("action");
    out.print("\r\n");

  } catch (Throwable e) {
    // Pops any body writers still on the page context until the saved base writer is current
    // again, so error output is not lost in a nested buffer.
    while (out != null && out != out_tmp_) {
      out = pageContext.popBody();
    }
    // Releases every tag still open, from the innermost one that was running when the failure
    // occurred.
    _releaseTags(parentTag);
    ((PageContextImpl)pageContext).handlePageException(e);

  }
}
/**
 * Walks up the parent chain from t, releasing each tag until a null parent ends the walk. A null
 * argument does nothing.
 */
private static void _releaseTags(Tag t) {
  while (t != null) {
    Tag releasedTag = t;
    // The parent is read before release() because release() may reset the tag's state, parent link
    // included.
    t = t.getParent();
    try {
      // Errors from a single release are swallowed so that the remaining ancestors are still
      // released.
      releasedTag.release();
    } catch (Exception ex) {}
  }
}

  /**
   * Runs the same staleness test as _isStale, but takes the checker as an argument, so it can be
   * called without a servlet instance or config.
   */
  public static boolean _staticIsStale(StaleChecker checker) {
    Object arg0 = null;
    long arg1 = 0L;
    // Uses the same path, timestamp, release string and time zone as _isStale, so both methods
    // agree for the same checker.
    if (checker.isResourceStale("/domain/EntityCacheTable.jsp", 1077838321000L, "7.0.5.0", "America/Los_Angeles")) { 
      return true;
    }
    return false;
  }
  

}
