/*
 * Renders the entity EJB runtime table page by driving a fixed nest of console tag handlers
 * through the JSP tag protocol. An action tag publishes a list-of-MBeans action, and a bean-set
 * tag takes that action's beans. A page tag wraps a table whose columns each name one attribute
 * path of the runtime beans. _jspService runs each handler through setPageContext, setParent,
 * attribute setters, doStartTag, body, doEndTag and release, and keeps __currentTag on the
 * innermost active handler so _releaseTags can walk its parent chain outward when rendering stops
 * early or throws. _isStale and _staticIsStale apply the same staleness test, one through this
 * servlet's context and one through a checker the caller supplies.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.servlet.jsp.PageContextImpl;

/**
 * Implements StaleIndicator so that code holding it through that interface can ask _isStale
 * whether the page resource is reported stale.
 */
public final class __entityejbruntimetable extends weblogic.servlet.jsp.JspBase
  implements weblogic.servlet.jsp.StaleIndicator{
   /**
    * Returns true only when the servlet context, used as a StaleChecker, reports the page resource
    * stale against the recorded timestamp, version string and time zone, and false otherwise.
    */
   public boolean _isStale() {
     // The cast requires the container's servlet context to implement StaleChecker; any other
     // context makes this line throw ClassCastException.
     weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
     java.io.InputStream is = null;
     long lastModified = 0;

     if (checker.isResourceStale("/domain/EntityEJBRuntimeTable.jsp", 1077838321000L, "7.0.5.0", "America/Los_Angeles")) return true;

     return false;
   }
  /**
   * Handles one request and writes all output through pageContext.getOut(). Any Throwable from a
   * tag, a lookup or a write is caught below, where the open tags are released and the error is
   * handed to the page context together with the error page chosen at creation.
   */
  public  void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    getServletConfig().getServletContext();
    // Holds the innermost tag whose resources are still held, and the catch passes it to
    // _releaseTags. It is set before each tag starts and moved to the tag's parent after the tag
    // ends, so at any failure point it names the right chain.
    Tag __currentTag = null;
    // Holds the results of the latest doStartTag and doEndTag calls, reused by every tag in turn.
    int __assignStartTag;
    int __assignEndTag;
    // Each handler variable starts null and is created once on first use. Because of the null
    // checks inside the loops, later passes of an enclosing body reuse the same instance after
    // release().
    weblogic.management.console.tags.deprecated.ActionTag action = null;
    weblogic.management.console.tags.deprecated.DeclareBeanSetTag ebrs = null;
    weblogic.management.console.tags.table.TableTag table = null;
    weblogic.management.console.tags.deprecated.PageTag ejbp = null;
    weblogic.management.console.tags.table.ColumnTag column = null;
    
      // Builds the page context with "/common/error.jsp" as the error page, session participation
      // on, an 8192-byte output buffer and autoflush on.
      PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
      JspWriter out = pageContext.getOut();
      JspWriter _oldOut = out;
      // Makes sure a session exists for this request before any tag runs.
      request.getSession(true);
      // The tags nest, from outermost to innermost, as action, ebrs, ejbp, table, then one column
      // per attribute. Each level's body is a do-while that repeats while that tag's doAfterBody
      // returns EVAL_BODY_AGAIN. A start result of SKIP_BODY skips the body, but doEndTag still
      // runs.
      try {
      pageContext.getOut().write("\r\n");
      pageContext.getOut().write("\r\n");
      pageContext.getOut().write("\r\n");
      // The action tag has a null parent, so it ends every parent chain that _releaseTags walks.
      // Its id "action" is the attribute name that the findAttribute calls below read.
      if (action == null) action = new weblogic.management.console.tags.deprecated.ActionTag();
      action.setPageContext(pageContext);
      action.setParent(null);
      __currentTag = action;
      action.setId("action");
      // The action tag is given the fully qualified class it should use; the object it publishes
      // is later cast to that same class.
      action.setClass("weblogic.management.console.actions.mbean.ListMBeansAction");
      __assignStartTag = action.doStartTag();
	  if (__assignStartTag == 2) // 2 == EVAL_BODY_BUFFERED
	     throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      // Reads the object published under "action", with findAttribute searching the page, request,
      // session and application scopes in that order. The cast throws ClassCastException if a
      // different type is stored under that name.
      weblogic.management.console.actions.mbean.ListMBeansAction _action =
        (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
      if (__assignStartTag != Tag.SKIP_BODY)  
       {
        do {
      // Re-read on every pass, so each iteration of the action body uses whatever object is stored
      // under "action" at that moment.
      _action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
      pageContext.getOut().write("\r\n ");
      if (ebrs == null) ebrs = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
      ebrs.setPageContext(pageContext);
      ebrs.setParent(action);
      __currentTag = ebrs;
      // The bean list comes from the action object. If no "action" attribute was found, _action is
      // null and this call throws NullPointerException, which the catch sends to the error page.
      ebrs.setBeans(_action.getBeans());
      // Passes the runtime MBean interface name to the bean-set tag as its bean class.
      ebrs.setClass("weblogic.management.runtime.EntityEJBRuntimeMBean");
      __assignStartTag = ebrs.doStartTag();
	  if (__assignStartTag == 2) // 2 == EVAL_BODY_BUFFERED
	     throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      if (__assignStartTag != Tag.SKIP_BODY)  
       {
        
        do {

        pageContext.getOut().write("\r\n  ");
        // The page tag's parent link to ebrs is what lets _releaseTags reach ebrs and then action
        // from any tag nested below.
        if (ejbp == null) ejbp = new weblogic.management.console.tags.deprecated.PageTag();
        ejbp.setPageContext(pageContext);
        ejbp.setParent(ebrs);
        __currentTag = ejbp;
        __assignStartTag = ejbp.doStartTag();
	      if (__assignStartTag == 2) // 2 == EVAL_BODY_BUFFERED
	         throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if (__assignStartTag != Tag.SKIP_BODY)  
         {
          
          do {

          pageContext.getOut().write("\r\n    ");
          // The table tag is the parent of every column, so a failure in any column releases the
          // table as well.
          if (table == null) table = new weblogic.management.console.tags.table.TableTag();
          table.setPageContext(pageContext);
          table.setParent(ejbp);
          __currentTag = table;
          __assignStartTag = table.doStartTag();
	        if (__assignStartTag == 2) // 2 == EVAL_BODY_BUFFERED
	           throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          if (__assignStartTag != Tag.SKIP_BODY)  
           {
            
            // The table body starts and ends one column per attribute, in a fixed order. Columns
            // never run a body, so a start result other than 2 changes nothing and doEndTag
            // follows at once.
            do {

            pageContext.getOut().write("\r\n      ");
            // One ColumnTag object serves every column. It is created here on the first pass, and
            // each later column calls setPageContext, setParent and setAttribute again after
            // release().
            if (column == null) column = new weblogic.management.console.tags.table.ColumnTag();
            column.setPageContext(pageContext);
            column.setParent(table);
            __currentTag = column;
            // The first column is the bean name. Later columns are dotted paths grouped under
            // PoolRuntime, CacheRuntime and LockingRuntime.
            column.setAttribute("EJBName");
            __assignStartTag = column.doStartTag();
	          if (__assignStartTag == 2) // 2 == EVAL_BODY_BUFFERED
	             throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            
            __assignEndTag = column.doEndTag();
            // Cleared before the SKIP_PAGE check, because the early exit passes column to
            // _releaseTags explicitly.
            __currentTag = null;
            
            // Worked example: if this column's doEndTag returns SKIP_PAGE, _releaseTags(column)
            // follows getParent to release column, table, ejbp, ebrs and action in that order. The
            // method then returns without writing the rest of the page.
            if (__assignEndTag == Tag.SKIP_PAGE) {
              _releaseTags(column);
              return;
            }
            // __currentTag moves to the parent before release(). If release() itself throws,
            // cleanup then starts at table rather than at the half-released column.
            __currentTag = column.getParent();
            column.release();
            pageContext.getOut().write("\r\n      ");
            // After the first column this check is always false, so the same object is set up
            // again with the next attribute.
            if (column == null) column = new weblogic.management.console.tags.table.ColumnTag();
            column.setPageContext(pageContext);
            column.setParent(table);
            __currentTag = column;
            // Each block from here on repeats the first column's steps, with only the attribute
            // path changed.
            column.setAttribute("PoolRuntime.IdleBeansCount");
            __assignStartTag = column.doStartTag();
	          if (__assignStartTag == 2) // 2 == EVAL_BODY_BUFFERED
	             throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            
            __assignEndTag = column.doEndTag();
            __currentTag = null;
            
            if (__assignEndTag == Tag.SKIP_PAGE) {
              _releaseTags(column);
              return;
            }
            __currentTag = column.getParent();
            column.release();
            pageContext.getOut().write("\r\n      ");
            if (column == null) column = new weblogic.management.console.tags.table.ColumnTag();
            column.setPageContext(pageContext);
            column.setParent(table);
            __currentTag = column;
            column.setAttribute("PoolRuntime.BeansInUseCount");
            __assignStartTag = column.doStartTag();
	          if (__assignStartTag == 2) // 2 == EVAL_BODY_BUFFERED
	             throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            
            __assignEndTag = column.doEndTag();
            __currentTag = null;
            
            if (__assignEndTag == Tag.SKIP_PAGE) {
              _releaseTags(column);
              return;
            }
            __currentTag = column.getParent();
            column.release();
            pageContext.getOut().write("\r\n      ");
            if (column == null) column = new weblogic.management.console.tags.table.ColumnTag();
            column.setPageContext(pageContext);
            column.setParent(table);
            __currentTag = column;
            column.setAttribute("PoolRuntime.WaiterTotalCount");
            __assignStartTag = column.doStartTag();
	          if (__assignStartTag == 2) // 2 == EVAL_BODY_BUFFERED
	             throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            
            __assignEndTag = column.doEndTag();
            __currentTag = null;
            
            if (__assignEndTag == Tag.SKIP_PAGE) {
              _releaseTags(column);
              return;
            }
            __currentTag = column.getParent();
            column.release();
            pageContext.getOut().write("\r\n      ");
            if (column == null) column = new weblogic.management.console.tags.table.ColumnTag();
            column.setPageContext(pageContext);
            column.setParent(table);
            __currentTag = column;
            column.setAttribute("PoolRuntime.TimeoutTotalCount");
            __assignStartTag = column.doStartTag();
	          if (__assignStartTag == 2) // 2 == EVAL_BODY_BUFFERED
	             throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            
            __assignEndTag = column.doEndTag();
            __currentTag = null;
            
            if (__assignEndTag == Tag.SKIP_PAGE) {
              _releaseTags(column);
              return;
            }
            __currentTag = column.getParent();
            column.release();
            pageContext.getOut().write("\r\n      ");
            if (column == null) column = new weblogic.management.console.tags.table.ColumnTag();
            column.setPageContext(pageContext);
            column.setParent(table);
            __currentTag = column;
            column.setAttribute("CacheRuntime.CachedBeansCurrentCount");
            __assignStartTag = column.doStartTag();
	          if (__assignStartTag == 2) // 2 == EVAL_BODY_BUFFERED
	             throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            
            __assignEndTag = column.doEndTag();
            __currentTag = null;
            
            if (__assignEndTag == Tag.SKIP_PAGE) {
              _releaseTags(column);
              return;
            }
            __currentTag = column.getParent();
            column.release();
            pageContext.getOut().write("\r\n      ");
            if (column == null) column = new weblogic.management.console.tags.table.ColumnTag();
            column.setPageContext(pageContext);
            column.setParent(table);
            __currentTag = column;
            column.setAttribute("CacheRuntime.CacheAccessCount");
            __assignStartTag = column.doStartTag();
	          if (__assignStartTag == 2) // 2 == EVAL_BODY_BUFFERED
	             throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            
            __assignEndTag = column.doEndTag();
            __currentTag = null;
            
            if (__assignEndTag == Tag.SKIP_PAGE) {
              _releaseTags(column);
              return;
            }
            __currentTag = column.getParent();
            column.release();
            pageContext.getOut().write("\r\n      ");
            if (column == null) column = new weblogic.management.console.tags.table.ColumnTag();
            column.setPageContext(pageContext);
            column.setParent(table);
            __currentTag = column;
            column.setAttribute("CacheRuntime.CacheHitCount");
            __assignStartTag = column.doStartTag();
	          if (__assignStartTag == 2) // 2 == EVAL_BODY_BUFFERED
	             throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            
            __assignEndTag = column.doEndTag();
            __currentTag = null;
            
            if (__assignEndTag == Tag.SKIP_PAGE) {
              _releaseTags(column);
              return;
            }
            __currentTag = column.getParent();
            column.release();
            pageContext.getOut().write("\r\n      ");
            if (column == null) column = new weblogic.management.console.tags.table.ColumnTag();
            column.setPageContext(pageContext);
            column.setParent(table);
            __currentTag = column;
            column.setAttribute("CacheRuntime.ActivationCount");
            __assignStartTag = column.doStartTag();
	          if (__assignStartTag == 2) // 2 == EVAL_BODY_BUFFERED
	             throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            
            __assignEndTag = column.doEndTag();
            __currentTag = null;
            
            if (__assignEndTag == Tag.SKIP_PAGE) {
              _releaseTags(column);
              return;
            }
            __currentTag = column.getParent();
            column.release();
            pageContext.getOut().write("\r\n      ");
            if (column == null) column = new weblogic.management.console.tags.table.ColumnTag();
            column.setPageContext(pageContext);
            column.setParent(table);
            __currentTag = column;
            column.setAttribute("CacheRuntime.PassivationCount");
            __assignStartTag = column.doStartTag();
	          if (__assignStartTag == 2) // 2 == EVAL_BODY_BUFFERED
	             throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            
            __assignEndTag = column.doEndTag();
            __currentTag = null;
            
            if (__assignEndTag == Tag.SKIP_PAGE) {
              _releaseTags(column);
              return;
            }
            __currentTag = column.getParent();
            column.release();
            pageContext.getOut().write("\r\n      ");
            if (column == null) column = new weblogic.management.console.tags.table.ColumnTag();
            column.setPageContext(pageContext);
            column.setParent(table);
            __currentTag = column;
            column.setAttribute("LockingRuntime.LockEntriesCurrentCount");
            __assignStartTag = column.doStartTag();
	          if (__assignStartTag == 2) // 2 == EVAL_BODY_BUFFERED
	             throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            
            __assignEndTag = column.doEndTag();
            __currentTag = null;
            
            if (__assignEndTag == Tag.SKIP_PAGE) {
              _releaseTags(column);
              return;
            }
            __currentTag = column.getParent();
            column.release();
            pageContext.getOut().write("\r\n      ");
            if (column == null) column = new weblogic.management.console.tags.table.ColumnTag();
            column.setPageContext(pageContext);
            column.setParent(table);
            __currentTag = column;
            column.setAttribute("LockingRuntime.LockManagerAccessCount");
            __assignStartTag = column.doStartTag();
	          if (__assignStartTag == 2) // 2 == EVAL_BODY_BUFFERED
	             throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            
            __assignEndTag = column.doEndTag();
            __currentTag = null;
            
            if (__assignEndTag == Tag.SKIP_PAGE) {
              _releaseTags(column);
              return;
            }
            __currentTag = column.getParent();
            column.release();
            pageContext.getOut().write("\r\n      ");
            if (column == null) column = new weblogic.management.console.tags.table.ColumnTag();
            column.setPageContext(pageContext);
            column.setParent(table);
            __currentTag = column;
            column.setAttribute("LockingRuntime.WaiterTotalCount");
            __assignStartTag = column.doStartTag();
	          if (__assignStartTag == 2) // 2 == EVAL_BODY_BUFFERED
	             throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            
            __assignEndTag = column.doEndTag();
            __currentTag = null;
            
            if (__assignEndTag == Tag.SKIP_PAGE) {
              _releaseTags(column);
              return;
            }
            __currentTag = column.getParent();
            column.release();
            pageContext.getOut().write("\r\n      ");
            if (column == null) column = new weblogic.management.console.tags.table.ColumnTag();
            column.setPageContext(pageContext);
            column.setParent(table);
            __currentTag = column;
            column.setAttribute("LockingRuntime.TimeoutTotalCount");
            __assignStartTag = column.doStartTag();
	          if (__assignStartTag == 2) // 2 == EVAL_BODY_BUFFERED
	             throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            
            __assignEndTag = column.doEndTag();
            __currentTag = null;
            
            if (__assignEndTag == Tag.SKIP_PAGE) {
              _releaseTags(column);
              return;
            }
            __currentTag = column.getParent();
            column.release();
            pageContext.getOut().write("\r\n    ");

            } while(table.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
           }
          
          // The table ends after its body loop exits, or straight after doStartTag when that
          // returned SKIP_BODY.
          __assignEndTag = table.doEndTag();
          __currentTag = null;
          
          // SKIP_PAGE here releases table, ejbp, ebrs and action. Every column was already
          // released inside the body.
          if (__assignEndTag == Tag.SKIP_PAGE) {
            _releaseTags(table);
            return;
          }
          __currentTag = table.getParent();
          table.release();
          pageContext.getOut().write("\r\n  ");

        } while(ejbp.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
       }
      
      // The page tag ends here, one level up, with the same end, early-exit and release steps.
      __assignEndTag = ejbp.doEndTag();
      __currentTag = null;
      
      if (__assignEndTag == Tag.SKIP_PAGE) {
        _releaseTags(ejbp);
        return;
      }
      __currentTag = ejbp.getParent();
      ejbp.release();
      pageContext.getOut().write("\r\n ");

      } while(ebrs.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
     }
    
    // When the bean-set tag's end returns SKIP_PAGE, only ebrs and then action are released,
    // because they are the only tags left open.
    __assignEndTag = ebrs.doEndTag();
    __currentTag = null;
    
    if (__assignEndTag == Tag.SKIP_PAGE) {
      _releaseTags(ebrs);
      return;
    }
    __currentTag = ebrs.getParent();
    ebrs.release();
    pageContext.getOut().write("\r\n");

        } while(action.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
       }

      // The action tag is outermost, so SKIP_PAGE here releases only the action tag itself, whose
      // parent is null.
      __assignEndTag = action.doEndTag();
      __currentTag = null;
      
      if (__assignEndTag == Tag.SKIP_PAGE) {
        _releaseTags(action);
        return;
      }
      // After a normal end, __currentTag becomes the action's null parent. A failure in the final
      // write then releases no tag a second time.
      __currentTag = action.getParent();
      action.release();
      _action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
      pageContext.getOut().write("\r\n");
    } catch(Throwable t) {
      // Pops body writers until out is back to the page's original writer, so the error output is
      // not written into a nested body.
      while (out != null && out != _oldOut) {
        out = pageContext.popBody();
      }
      // Releases from the innermost recorded tag outward. When the failure falls between tags,
      // __currentTag is null or a parent, and only what is still open gets released.
      _releaseTags(__currentTag);
      ((PageContextImpl) pageContext).handlePageException(t);
      // Returns right after handing off the error, so no normal page output follows it.
      return;
    }
  }

  /**
   * Releases eldestTag and then each ancestor reached through getParent, innermost first. A null
   * argument releases nothing and returns at once.
   */
  private static void _releaseTags(Tag eldestTag) {
    while (eldestTag != null) {
      Tag _oldTag = eldestTag;
      // The parent is read before release() is called, so the walk does not depend on what release
      // leaves in the tag.
      eldestTag = eldestTag.getParent();
      try {
        _oldTag.release();
      } catch (Exception e) {
        /* a failed release must not stop releasing the enclosing tags */
      }
    }
  }

  // Lets pages that include this jsp check whether it is stale
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
    java.io.InputStream is = null;
    long lastModified = 0;

    // Applies the same test as _isStale, but to a caller-supplied checker, so it needs no servlet
    // instance or servlet context. It returns true only when the checker reports the page resource
    // stale.
    if (checker.isResourceStale("/domain/EntityEJBRuntimeTable.jsp", 1077838321000L, "7.0.5.0", "America/Los_Angeles")) return true;

    return false;
  }
}
