/*
 * Renders a console page that lists pool runtime beans in a table. `_jspService` drives a fixed
 * nesting of custom tags: an action tag that runs a list action, a bean-set tag fed from that
 * action's beans, a page tag, a table tag, and seven column tags that each name one bean
 * attribute. Every tag goes through the same order: setPageContext, setParent, attribute setters,
 * doStartTag, a body loop through doAfterBody, doEndTag, then release. `__currentTag` always
 * points at the innermost open tag, so a thrown error or a SKIP_PAGE result can release that tag
 * and all of its ancestors through `_releaseTags`. `_isStale` and `_staticIsStale` both ask a
 * stale checker whether the page's source resource has changed.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.PageContextImpl;
import weblogic.utils.StringUtils;

/**
 * Servlet for the pool runtime table page; implementing StaleIndicator lets the container ask,
 * through the two stale methods, whether this compiled page still matches its source resource.
 */
public final class __joltconnectionpoolruntimetable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator{
	 /**
	  * Gets its checker by casting the servlet context, so a context that is not a StaleChecker
	  * causes a ClassCastException here; the resource path and the three arguments must stay
	  * identical to those in `_staticIsStale`, or the two checks can disagree.
	  */
	 public boolean _isStale() {
	  weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
	  Boolean b = null;
	  if(sci.isResourceStale("/domain/JoltConnectionPoolRuntimeTable.jsp", 1077838321203l , "7.0.5.0" , "America/Los_Angeles"  )) return true;
	  return false;
	 }

	 /**
	  * Writes the page by running the tag nesting once per request; any Throwable from a tag, a
	  * cast or the writer ends up in the catch block and is passed on to the error page.
	  */
	 public void _jspService(HttpServletRequest request, HttpServletResponse response)
	    throws IOException, ServletException
	{

	    javax.servlet.ServletContext application = getServletConfig().getServletContext();
	    java.lang.Object page = this;
	    javax.servlet.jsp.JspWriter out = null;
	    java.lang.Object config = getServletConfig();
	    PageContext pageContext = null;
	    javax.servlet.jsp.tagext.Tag __currentTag = null;
	    int __jspsavedtags_start = 0;
	    int __jspsavedtags_index = 0;
	    int __jsptag_i = 0, __jsptag_size = 0;
	    // Tag handler locals start as null; each null check below creates a handler only on first
	    // use, so a repeated body or a later sibling column reuses the same instance after
	    // release().
	    weblogic.management.console.tags.deprecated.ActionTag action = null;
	    weblogic.management.console.tags.deprecated.DeclareBeanSetTag beans = null;
	    weblogic.management.console.tags.table.TableTag table = null;
	    weblogic.management.console.tags.deprecated.PageTag p = null;
	    weblogic.management.console.tags.table.ColumnTag col = null;
	    JspFactory _jspx_factory = null;
	    PageContext __jsppc = null;
	    _jspx_factory = JspFactory.getDefaultFactory();
	    JspWriter out_ = null;
	    // Arguments are the error page "/common/error.jsp", a session requirement, an 8192-byte
	    // output buffer and auto-flush on, so a full buffer is flushed instead of overflowing.
	    __jsppc = _jspx_factory.getPageContext(this, (javax.servlet.ServletRequest) request, (javax.servlet.ServletResponse) response, "/common/error.jsp", true, 8192, true);
	    pageContext = __jsppc;
	    out = pageContext.getOut();
	    // Keeps the page's base writer so the catch block can pop any body writers pushed by tags
	    // until `out` is back to this one.
	    out_ = out;
	    request.getSession(true);
	    try {
	        out.print("\r\n\r\n\r\n");
	        out.print("\r\n\r\n");

	            if(action == null) action = new weblogic.management.console.tags.deprecated.ActionTag() ;
	            action.setPageContext(pageContext);
	            action.setParent(null);
	    		__currentTag = action;
	    // The id "action" must match the name later passed to findAttribute, which searches page,
	    // request, session and application scope in that order to find the list action the tag
	    // exposes.
	    action.setId(StringUtils.valueOf("action"));
	    action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
	        int __jspx_eval_action = action.doStartTag();
	        // Only BodyTag handlers may ask for a buffered body, so this result from a plain tag
	        // is treated as an error; the same guard follows every doStartTag below.
	        if(__jspx_eval_action == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
	            throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	        // findAttribute returns null when nothing is stored under "action", and the cast
	        // throws ClassCastException if a different type is stored there.
	        weblogic.management.console.actions.mbean.ListMBeansAction listAction = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");

	        // The body runs only when doStartTag did not return SKIP_BODY; the do-while runs it at
	        // least once and repeats it while doAfterBody returns EVAL_BODY_AGAIN.
	        if (__jspx_eval_action != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
	            do {
	                // Looked up again on every pass so the body uses whatever object the action
	                // tag has stored for the current iteration.
	                listAction = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");

	                out.print("\r\n ");

	                    if(beans == null) beans = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag() ;
	                    beans.setPageContext(pageContext);
	                    // Nesting is expressed only through setParent; the bean-set tag's parent
	                    // is the action tag, which is how `_releaseTags` later finds the whole
	                    // chain.
	                    beans.setParent(action);
	                    __currentTag = beans;
	    // The bean set comes straight from the list action; if the lookup above found nothing,
	    // this throws NullPointerException, which the catch block forwards to the error page.
	    beans.setBeans(listAction.getBeans());
	    beans.setClass(StringUtils.valueOf("weblogic.management.runtime.JoltConnectionPoolRuntimeMBean"));
	                int __jspx_eval_beans = beans.doStartTag();
	                if(__jspx_eval_beans == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
	                    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	                if (__jspx_eval_beans != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
	                    do {
	                        out.print("\r\n  ");

	                            // Page tag sits between the bean-set tag and the table, with no
	                            // attributes of its own set here.
	                            if(p == null) p = new weblogic.management.console.tags.deprecated.PageTag() ;
	                            p.setPageContext(pageContext);
	                            p.setParent(beans);
	                            __currentTag = p;
	                        int __jspx_eval_p = p.doStartTag();
	                        if(__jspx_eval_p == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
	                            throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	                        if (__jspx_eval_p != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
	                            do {
	                                out.print("\r\n    ");

	                                    if(table == null) table = new weblogic.management.console.tags.table.TableTag() ;
	                                    table.setPageContext(pageContext);
	                                    table.setParent(p);
	                                    __currentTag = table;
	                // The table is registered under id "pool" and typed with the same runtime bean
	                // interface that the bean-set tag declares.
	                table.setId(StringUtils.valueOf("pool"));
	                table.setClass(StringUtils.valueOf("weblogic.management.runtime.JoltConnectionPoolRuntimeMBean"));
	                                int __jspx_eval_table = table.doStartTag();
	                                if(__jspx_eval_table == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
	                                    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	                                if (__jspx_eval_table != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
	                                    do {
	                                        out.print("\r\n      ");

	                                            // Each column tag uses the same pattern: attach it
	                                            // to the table, set the bean attribute it shows, run
	                                            // start and end, then release it before the next
	                                            // column reuses the handler.
	                                            if(col == null) col = new weblogic.management.console.tags.table.ColumnTag() ;
	                                            col.setPageContext(pageContext);
	                                            col.setParent(table);
	                                            __currentTag = col;
	                            // Attribute names are passed as they stand; this one and the next
	                            // two contain "$Parent" and a dotted path, which ColumnTag
	                            // interprets.
	                            col.setAttribute(StringUtils.valueOf("JoltConnectionPool$Parent"));
	                                            int __jspx_eval_col = col.doStartTag();

	                                            // ColumnTag bodies are never evaluated: after this
	                                            // guard the code goes straight to doEndTag, whatever
	                                            // doStartTag returned other than the buffered case.
	                                            if(__jspx_eval_col == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
	                                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	                                            // SKIP_PAGE abandons the rest of the page: the
	                                            // current tag is cleared, the column and every
	                                            // ancestor up to the action tag are released, and
	                                            // the method returns without writing the remaining
	                                            // template text.
	                                            if (col.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	                                                __currentTag = null;
	                                                _releaseTags(col);
	                                                return ;
	                                            } 
	                                            // Moving `__currentTag` back to the table means that
	                                            // an error thrown before the next column starts
	                                            // releases from the table upward instead of touching
	                                            // a column that was already released.
	                                            __currentTag = col.getParent();
	                                            col.release();

	                                        out.print("\r\n      ");

	                                            if(col == null) col = new weblogic.management.console.tags.table.ColumnTag() ;
	                                            col.setPageContext(pageContext);
	                                            col.setParent(table);
	                                            __currentTag = col;
	                            col.setAttribute(StringUtils.valueOf("Server$Parent"));
	                                            int __jspx_eval_col1 = col.doStartTag();

	                                            if(__jspx_eval_col1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
	                                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	                                            if (col.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	                                                __currentTag = null;
	                                                _releaseTags(col);
	                                                return ;
	                                            } 
	                                            __currentTag = col.getParent();
	                                            col.release();

	                                        out.print("\r\n      ");

	                                            if(col == null) col = new weblogic.management.console.tags.table.ColumnTag() ;
	                                            col.setPageContext(pageContext);
	                                            col.setParent(table);
	                                            __currentTag = col;
	                            col.setAttribute(StringUtils.valueOf("Server$Parent.Machine"));
	                                            int __jspx_eval_col2 = col.doStartTag();

	                                            if(__jspx_eval_col2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
	                                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	                                            if (col.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	                                                __currentTag = null;
	                                                _releaseTags(col);
	                                                return ;
	                                            } 
	                                            __currentTag = col.getParent();
	                                            col.release();

	                                        out.print("\r\n      ");

	                                            if(col == null) col = new weblogic.management.console.tags.table.ColumnTag() ;
	                                            col.setPageContext(pageContext);
	                                            col.setParent(table);
	                                            __currentTag = col;
	                            // From this column on, the attributes are plain names read from
	                            // each pool runtime bean: name, maximum capacity, state, security
	                            // context propagation and connections.
	                            col.setAttribute(StringUtils.valueOf("PoolName"));
	                                            int __jspx_eval_col3 = col.doStartTag();

	                                            if(__jspx_eval_col3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
	                                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	                                            if (col.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	                                                __currentTag = null;
	                                                _releaseTags(col);
	                                                return ;
	                                            } 
	                                            __currentTag = col.getParent();
	                                            col.release();

	                                        out.print("\r\n      ");

	                                            if(col == null) col = new weblogic.management.console.tags.table.ColumnTag() ;
	                                            col.setPageContext(pageContext);
	                                            col.setParent(table);
	                                            __currentTag = col;
	                            col.setAttribute(StringUtils.valueOf("MaxCapacity"));
	                                            int __jspx_eval_col4 = col.doStartTag();

	                                            if(__jspx_eval_col4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
	                                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	                                            if (col.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	                                                __currentTag = null;
	                                                _releaseTags(col);
	                                                return ;
	                                            } 
	                                            __currentTag = col.getParent();
	                                            col.release();

	                                        out.print("\r\n      ");

	                                            if(col == null) col = new weblogic.management.console.tags.table.ColumnTag() ;
	                                            col.setPageContext(pageContext);
	                                            col.setParent(table);
	                                            __currentTag = col;
	                            col.setAttribute(StringUtils.valueOf("PoolState"));
	                                            int __jspx_eval_col5 = col.doStartTag();

	                                            if(__jspx_eval_col5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
	                                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	                                            if (col.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	                                                __currentTag = null;
	                                                _releaseTags(col);
	                                                return ;
	                                            } 
	                                            __currentTag = col.getParent();
	                                            col.release();

	                                        out.print("\r\n      ");

	                                            if(col == null) col = new weblogic.management.console.tags.table.ColumnTag() ;
	                                            col.setPageContext(pageContext);
	                                            col.setParent(table);
	                                            __currentTag = col;
	                            col.setAttribute(StringUtils.valueOf("SecurityContextPropagation"));
	                                            int __jspx_eval_col6 = col.doStartTag();

	                                            if(__jspx_eval_col6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
	                                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	                                            if (col.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	                                                __currentTag = null;
	                                                _releaseTags(col);
	                                                return ;
	                                            } 
	                                            __currentTag = col.getParent();
	                                            col.release();

	                                        out.print("\r\n      ");

	                                            if(col == null) col = new weblogic.management.console.tags.table.ColumnTag() ;
	                                            col.setPageContext(pageContext);
	                                            col.setParent(table);
	                                            __currentTag = col;
	                            col.setAttribute(StringUtils.valueOf("Connections"));
	                                            int __jspx_eval_col7 = col.doStartTag();

	                                            if(__jspx_eval_col7 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
	                                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	                                            if (col.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	                                                __currentTag = null;
	                                                _releaseTags(col);
	                                                return ;
	                                            } 
	                                            __currentTag = col.getParent();
	                                            col.release();

	                                        // Each pass through the table body issues all seven
	                                        // column tags again, in the same order, before asking
	                                        // the table whether to repeat.
	                                        out.print("\r\n\r\n\r\n\r\n\r\n    ");
	                                    } while (table.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
	                                } 
	                                // Ending the table follows the same rule as the columns; on
	                                // SKIP_PAGE the table, page, bean-set and action tags are all
	                                // released through the parent chain.
	                                if (table.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	                                    __currentTag = null;
	                                    _releaseTags(table);
	                                    return ;
	                                } 
	                                __currentTag = table.getParent();
	                                table.release();

	                            out.print("\r\n  ");
	                            } while (p.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
	                        } 
	                        // Closing the page tag after its body loop; its handler is released
	                        // only on the normal path, after `__currentTag` has moved up to the
	                        // bean-set tag.
	                        if (p.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	                            __currentTag = null;
	                            _releaseTags(p);
	                            return ;
	                        } 
	                        __currentTag = p.getParent();
	                        p.release();

	                    out.print("\r\n ");
	                } while (beans.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
	            } 
	            // Closing the bean-set tag once its body loop ends; on the normal path
	            // `__currentTag` then moves back up to the action tag.
	            if (beans.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	                __currentTag = null;
	                _releaseTags(beans);
	                return ;
	            } 
	            __currentTag = beans.getParent();
	            beans.release();

	            out.print("\r\n");
	    } while (action.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
	        } 
	        // Last tag to close; after it is released, `__currentTag` is the action's parent,
	        // which was set to null, so a later error would release nothing.
	        if (action.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	            __currentTag = null;
	            _releaseTags(action);
	            return ;
	        } 
	        __currentTag = action.getParent();
	        action.release();
	listAction = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
	out.print("\r\n");
	    } catch (Throwable t) {
	        // Tags that buffer their bodies push writers onto the page context; popping back to
	        // the base writer leaves output directed at the page before the exception is handled.
	        while (out != null && out != out_) {
	            out = pageContext.popBody();
	        }
	    // Releases the innermost tag that was open when the error happened, together with every
	    // ancestor; a null `__currentTag` releases nothing.
	    _releaseTags(__currentTag);
	((PageContextImpl)pageContext).handlePageException(t);
	    }
	}	    
	  /**
	   * Walks from the given tag up through getParent, releasing each handler in turn; a null
	   * argument does nothing, and an exception from one release is ignored so the remaining
	   * ancestors are still released.
	   */
	  private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag){
	    //Simplistic way of releasing tags
	      while(tag != null) {
	      javax.servlet.jsp.tagext.Tag __nestedTag  = tag; 	    
	      // The parent is read before release() is called, because release may reset the handler's
	      // state, including its parent link, which would cut the walk short.
	      tag = tag.getParent(); 
	      try {
	        __nestedTag.release();
	      } catch (Exception ex){}
	      }
	  }

	 /**
	  * Static form of `_isStale` that takes the checker as an argument, so staleness can be tested
	  * without a servlet instance; it returns true only when the checker reports the resource
	  * stale.
	  */
	 public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
	  Boolean b = null;
	  if(sci.isResourceStale("/domain/JoltConnectionPoolRuntimeTable.jsp", 1077838321203l , "7.0.5.0" , "America/Los_Angeles"  )) return true;
	  return false;
	 }
	}
