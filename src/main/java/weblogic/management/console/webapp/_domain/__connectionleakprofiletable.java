/*
 * Renders a console page that lists connection leak profiles as a table with the columns PoolName
 * and StackTrace. _jspService opens a fixed nesting of custom tags. An ActionTag is given the id
 * "action" and the ListMBeansAction class, and the page reads that attribute back. A
 * DeclareBeanSetTag takes the action's beans as ConnectionLeakProfile objects, and a PageTag wraps
 * a TableTag that holds two ColumnTags. Every tag goes through start, optional body loop, end and
 * release. _activeTag tracks the innermost open tag, so a SKIP_PAGE result or a thrown error can
 * release the open chain through _releaseTags. _isStale and _staticIsStale ask a StaleChecker
 * whether the page resource has changed.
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
import javax.servlet.jsp.tagext.BodyTag;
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

public final class __connectionleakprofiletable extends JspBase implements StaleIndicator {



  /**
   * Returns true only when the servlet context, cast to StaleChecker, reports the resource stale
   * for the fixed arguments; a context that is not a StaleChecker makes the cast throw
   * ClassCastException.
   */
  public boolean _isStale() {
    StaleChecker stale = (StaleChecker) getServletConfig()
      .getServletContext();
    long lastModified = 0;
    if (stale.isResourceStale("/domain/ConnectionLeakProfileTable.jsp",
                  1077838320921L, "7.0.5.0", "America/Los_Angeles"))
        return true;
    return false;

  }

  public void _jspService(HttpServletRequest request, 
            HttpServletResponse response)
    throws IOException, ServletException
  {
    ServletConfig config    = getServletConfig();
    ServletContext  application    = config.getServletContext();
    Object page = this;
    Tag _activeTag = null;
    int __jsp_tag_starteval;
    int pos0;
    int __eval_attr;
    int __column_starteval;
    int __jsp_tag_endeval;
    ActionTag actionTag0=null;
    DeclareBeanSetTag declarebeansetTag1=null;
    TableTag tableTag2=null;
    PageTag pageTag3=null;
    ColumnTag columnTag4=null;

    // Sets "/common/error.jsp" as the error page, asks for a session, uses an 8192-byte output
    // buffer and turns on auto-flush.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, 
        response, "/common/error.jsp", true, 8192, true);
      JspWriter out = pageContext.getOut(); 
      JspWriter _originalOut = out; 
      // Passing true creates a session when the request has none, so session is never null here.
      HttpSession session = request.getSession(true);

    try {
      out.print("\r\n\r\n\r\n");

      ListMBeansAction action;
      // The handlers are locals that start as null, so each request builds its own tag instances.
      if (actionTag0==null){
        actionTag0 = new ActionTag();
      }
      actionTag0.setPageContext (pageContext);
      actionTag0.setParent (null);
      _activeTag =  actionTag0;
      actionTag0.setId (StringUtils.valueOf("action"));
      actionTag0.setClass (StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
		 __jsp_tag_starteval = actionTag0.doStartTag();
	      // The body is written straight to out with no pushBody call, so a tag that asks for
	      // buffering cannot be served, and the page throws JspTagException instead.
	      if (__jsp_tag_starteval  == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.ActionTag" +" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
	    // The attribute is read after doStartTag because the action tag is what places it.
	    // findAttribute searches page, request, session and application scope in that order. If it
	    // is absent, action is null and the getBeans call below throws, which the catch block
	    // passes to the error page.
	    action = (ListMBeansAction) pageContext.findAttribute("action");
        
      if (__jsp_tag_starteval != Tag.SKIP_BODY) {
          do {
              // Read again on each body pass, so a repeated body sees whatever object the tag has
              // stored under "action" by then.
              action = (ListMBeansAction) pageContext.findAttribute("action");
              out.print("\r\n");

            if (declarebeansetTag1==null){
              declarebeansetTag1 = new DeclareBeanSetTag();
            }
            declarebeansetTag1.setPageContext (pageContext);
            declarebeansetTag1.setParent (actionTag0);
            _activeTag =  declarebeansetTag1;
            // The beans from the action become the set that the nested table works over, declared
            // with the ConnectionLeakProfile class.
            declarebeansetTag1.setBeans (action.getBeans());
            declarebeansetTag1.setClass (StringUtils.valueOf("weblogic.jdbc.common.internal.ConnectionLeakProfile"));
		 __jsp_tag_starteval = declarebeansetTag1.doStartTag();
	      if (__jsp_tag_starteval  == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.DeclareBeanSetTag" +" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              
            if (__jsp_tag_starteval != Tag.SKIP_BODY) {
                do {
                    out.print("\r\n\r\n");
                    if (pageTag3==null){
                      pageTag3 = new PageTag();
                    }
                    pageTag3.setPageContext (pageContext);
                    pageTag3.setParent (declarebeansetTag1);
                    _activeTag =  pageTag3;
				 __jsp_tag_starteval = pageTag3.doStartTag();
			      if (__jsp_tag_starteval  == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.PageTag" +" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
                    
                    if (__jsp_tag_starteval != Tag.SKIP_BODY) {
                        do {
                            out.print("\r\n  ");

	    if (tableTag2==null){
              tableTag2 = new TableTag();
                    }
                    tableTag2.setPageContext (pageContext);
                    tableTag2.setParent (pageTag3);
                    _activeTag =  tableTag2;
			 __jsp_tag_starteval = tableTag2.doStartTag();
			      if (__jsp_tag_starteval  == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.TableTag" +" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
			   
                    if (__jsp_tag_starteval != Tag.SKIP_BODY) {
                        do {
                            out.print("\r\n        ");
                            if (columnTag4==null){
                              columnTag4 = new ColumnTag();
                    }
                    columnTag4.setPageContext (pageContext);
                    columnTag4.setParent (tableTag2);
                    _activeTag =  columnTag4;
                    // A column only runs doStartTag and doEndTag with no body loop, because it has
                    // no body content.
                    columnTag4.setAttribute (StringUtils.valueOf("PoolName"));
                    __column_starteval = columnTag4.doStartTag();
                if (__column_starteval == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" +" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              // SKIP_PAGE stops the page: the column and all its open ancestors are released
              // through _releaseTags and no further output is written.
              if(columnTag4.doEndTag() == Tag.SKIP_PAGE) {
			    _activeTag = null;
				_releaseTags(columnTag4); return; 
			  }
              
                // _activeTag moves up to the table before the column is released, so the catch
                // block still sees the right chain of open tags.
                _activeTag = _activeTag.getParent(); columnTag4.release();
                
                            out.print("\r\n        ");
                            if (columnTag4==null){
                              columnTag4 = new ColumnTag();
                    }
                    columnTag4.setPageContext (pageContext);
                    columnTag4.setParent (tableTag2);
                    _activeTag =  columnTag4;
                    // The same handler instance serves the second column; its page context and
                    // parent are set again after the release above.
                    columnTag4.setAttribute (StringUtils.valueOf("StackTrace"));
                    __column_starteval = columnTag4.doStartTag();
                if (__column_starteval == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" +" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              if(columnTag4.doEndTag() == Tag.SKIP_PAGE) {
			    _activeTag = null;
				_releaseTags(columnTag4); return; 
			  }
              
                _activeTag = _activeTag.getParent(); columnTag4.release();
                
                            // When tableTag2.doAfterBody returns EVAL_BODY_AGAIN, both column
                            // declarations run again inside the same table.
                            out.print("\r\n  ");
                        } while (tableTag2.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                    }
                    if(tableTag2.doEndTag() == Tag.SKIP_PAGE) {
			    _activeTag = null;
				_releaseTags(tableTag2); return; 
			  }
              
			  // The table closes the same way as a column: SKIP_PAGE releases the chain and
			  // returns, otherwise _activeTag moves up to pageTag3.
			  _activeTag = _activeTag.getParent(); tableTag2.release();
			  
                        out.print("\r\n  ");
                    } while (pageTag3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                }
                if(pageTag3.doEndTag() == Tag.SKIP_PAGE) {
			    _activeTag = null;
				_releaseTags(pageTag3); return; 
			  }
              
                // After the page tag ends normally, _activeTag points at the bean set tag again.
                _activeTag = _activeTag.getParent(); pageTag3.release();
                
                    out.print("\r\n\r\n");
                } while (declarebeansetTag1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            }
            if(declarebeansetTag1.doEndTag() == Tag.SKIP_PAGE) {
			    _activeTag = null;
				_releaseTags(declarebeansetTag1); return; 
			  }
              
                // Closing the bean set tag leaves _activeTag on actionTag0.
                _activeTag = _activeTag.getParent(); declarebeansetTag1.release();
                
              out.print("\r\n");
          } while (actionTag0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      if(actionTag0.doEndTag() == Tag.SKIP_PAGE) {
			    _activeTag = null;
				_releaseTags(actionTag0); return; 
			  }
              
      // actionTag0 has a null parent, so after this step _activeTag is null and the catch block
      // has no tags left to release.
      _activeTag = _activeTag.getParent(); actionTag0.release();
	    action = (ListMBeansAction) pageContext.findAttribute("action");
          out.print("\r\n");

    } catch (Throwable __throwable) {        while (out != null && out != _originalOut)                out = pageContext.popBody();
      _releaseTags(_activeTag);
      ((PageContextImpl) pageContext).handlePageException(__throwable);
    }
  }


  // Releases the given tag and all of its ancestors, ignoring failures.
  private static void _releaseTags(Tag tag) {
    // Walks from the given tag up through getParent until it reaches the top-level tag, whose
    // parent is null; a null argument does nothing.
    while (tag != null) {  
     Tag tmp = tag;
     // The parent is read before release is called, so the walk does not depend on the tag's state
     // after release.
     tag = tag.getParent();
     // Errors from one release are swallowed so that the remaining ancestors are still released.
     try { tmp.release(); } catch (Exception ignored) {}  
    }
  }
/**
 * Static form of _isStale that takes the checker as an argument and checks the same resource with
 * the same arguments, so no servlet instance is needed.
 */
public static boolean _staticIsStale(StaleChecker stale) {
  long lastModified = 0;
    if (stale.isResourceStale("/domain/ConnectionLeakProfileTable.jsp",
                  1077838320921L, "7.0.5.0", "America/Los_Angeles"))
       return true;

  return false;

}
}
