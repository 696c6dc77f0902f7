/*
 * Renders a console page for an invoke handler by running a fixed nest of custom tags: an action
 * tag that publishes "action", a bean tag wrapping that action's MBean, a page tag, two dialog
 * tags, a three-column form, and a reflecting control bound to HandlerName. Each tag gets its page
 * context and parent before doStartTag. A body repeats while doAfterBody returns EVAL_BODY_AGAIN,
 * and a doEndTag of SKIP_PAGE releases the open chain and stops the request. _tag_stack tracks the
 * innermost open tag, so an exception can release every open tag up to the root before the error
 * is handed on. _isStale and _staticIsStale make the same staleness query, one through the servlet
 * context and one through a checker passed in.
 */
package weblogic.management.console.webapp._war._webservices;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

/**
* <p>Compiled form of /war/webservices/InvokeHandler.jsp.</p>
*/
public final class __invokehandler extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
public __invokehandler() { }
public boolean _isStale() {
  // The servlet context is cast to StaleChecker, so a context that does not implement it throws
  // ClassCastException; the checker's verdict is returned unchanged.
  javax.servlet.ServletContext _ctx = getServletConfig().getServletContext();

      weblogic.servlet.jsp.StaleChecker _checker =
          (weblogic.servlet.jsp.StaleChecker)_ctx;
      if( _checker.isResourceStale("/war/webservices/InvokeHandler.jsp",1077838327687l, "7.0.5.0","America/Los_Angeles"))
         return true;
    return false;
}
public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
throws java.io.IOException, javax.servlet.ServletException{
  javax.servlet.ServletContext application = getServletConfig().getServletContext();
  // Each tag sets this on entry and resets it to its parent on normal exit, so it always names the
  // innermost open tag when the catch block runs.
  javax.servlet.jsp.tagext.Tag _tag_stack = null;
  int _begin_tag = 0;
  int _tag_code = 0;
  int _token = 0;
  int _page_scope = 0;
  int _session_scope = 0;
  int _application_scope = 0;
  boolean _catch_clause=false;

  weblogic.management.console.tags.deprecated.ActionTag _tag_0 = null;
  weblogic.management.console.tags.deprecated.DeclareBeanTag _tag_1 = null;
  weblogic.management.console.tags.form.DialogTag _tag_2 = null;
  weblogic.management.console.tags.form.ThreeColumnFormTag _tag_3 = null;
  weblogic.management.console.tags.form.DialogTag _tag_4 = null;
  weblogic.management.console.tags.form.ReflectingControlTag _tag_5 = null;
  weblogic.management.console.tags.deprecated.PageTag _tag_6 = null;
  __invokehandler  _jsp_page_base = this;
  javax.servlet.jsp.PageContext  pageContext =
      javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
  javax.servlet.jsp.JspWriter out = pageContext.getOut();
  // Kept so the catch block can pop pushed bodies until out is this unbuffered writer again.
  javax.servlet.jsp.JspWriter originalOut = out;
  javax.servlet.http.HttpSession session = request.getSession(true);
  try {          // error page

    out.print("\r\n\r\n\r\n");
  
    weblogic.management.console.actions.mbean.MBeanDialogAction action = null;

    if(_tag_0 == null) {
      _tag_0 = new weblogic.management.console.tags.deprecated.ActionTag();
    }
    _tag_0.setPageContext(pageContext);
    _tag_0.setParent(null);
    _tag_stack = _tag_0;
    
    _tag_0.setId(weblogic.utils.StringUtils.valueOf("action"));
    
    _tag_0.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
    
    // Tags that do not implement BodyTag may not ask for buffering, so EVAL_BODY_BUFFERED from
    // them is treated as a tag error rather than pushed.
    _begin_tag = _tag_0.doStartTag();
    if( _begin_tag == BodyTag.EVAL_BODY_BUFFERED ) {
      throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    
    // The action tag stores its object under "action"; the local is re-read here, inside each loop
    // pass and after the tag ends, so it follows whatever the page context holds at that point.
    action = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
    
    if ( _begin_tag != Tag.SKIP_BODY ) {
      do { // begin output repeat for action
            
    action = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
    
  
    out.print("\r\n");

    if(_tag_1 == null) {
      _tag_1 = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
    }
    _tag_1.setPageContext(pageContext);
    _tag_1.setParent(_tag_0);
    _tag_stack = _tag_1;
    
    // action is dereferenced here, so a missing "action" attribute raises NullPointerException,
    // which reaches the catch block and the error page.
    _tag_1.setBean(action.getMBean());
    
    _tag_1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.webservice.InvokeHandlerMBean"));
    
    int _begin_tag_1 = _tag_1.doStartTag();
    if( _begin_tag_1 == BodyTag.EVAL_BODY_BUFFERED ) {
      throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    
    if ( _begin_tag_1 != Tag.SKIP_BODY ) {
      do {
  
    out.print("\r\n");

    if(_tag_6 == null) {
      _tag_6 = new weblogic.management.console.tags.deprecated.PageTag();
    }
    _tag_6.setPageContext(pageContext);
    _tag_6.setParent(_tag_1);
    _tag_stack = _tag_6;
    
    int _begin_tag_2 = _tag_6.doStartTag();
    if( _begin_tag_2 == BodyTag.EVAL_BODY_BUFFERED ) {
      throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    
    if ( _begin_tag_2 != Tag.SKIP_BODY ) {
      do {
            
    out.print("\r\n  ");

    if(_tag_2 == null) {
      _tag_2 = new weblogic.management.console.tags.form.DialogTag();
    }
    _tag_2.setPageContext(pageContext);
    _tag_2.setParent(_tag_6);
    _tag_stack = _tag_2;
    
    int _begin_tag_3 = _tag_2.doStartTag();
    // DialogTag may buffer: on EVAL_BODY_BUFFERED the writer is swapped for a pushed BodyContent
    // given to the tag, and all body output until the matching pop lands in that buffer.
    if ( _begin_tag_3 != Tag.SKIP_BODY ) {
      if (_begin_tag_3 == BodyTag.EVAL_BODY_BUFFERED) {
        out = pageContext.pushBody();
        _tag_2.setBodyContent((BodyContent)out);
        _tag_2.doInitBody();
      }
      // the buffered body is popped again however the loop is left
      try {
        do {
            
      out.print("\r\n    ");

      if(_tag_4 == null) {
        _tag_4 = new weblogic.management.console.tags.form.DialogTag();
      }
      _tag_4.setPageContext(pageContext);
      _tag_4.setParent(_tag_2);
      _tag_stack = _tag_4;
      
      _tag_4.setName(weblogic.utils.StringUtils.valueOf("config"));
      
      int _begin_tag_4 = _tag_4.doStartTag();
      if ( _begin_tag_4 != Tag.SKIP_BODY ) {
        if (_begin_tag_4 == BodyTag.EVAL_BODY_BUFFERED) {
          out = pageContext.pushBody();
          _tag_4.setBodyContent((BodyContent)out);
          _tag_4.doInitBody();
        }
        try {
          do {
              
      out.print("\r\n      ");

      if(_tag_3 == null) {
        _tag_3 = new weblogic.management.console.tags.form.ThreeColumnFormTag();
      }
      _tag_3.setPageContext(pageContext);
      _tag_3.setParent(_tag_4);
      _tag_stack = _tag_3;
      
      int _begin_tag_5 = _tag_3.doStartTag();
      if( _begin_tag_5 == BodyTag.EVAL_BODY_BUFFERED ) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      
      if ( _begin_tag_5 != Tag.SKIP_BODY ) {
        do {
              
        out.print("\r\n        ");

        if(_tag_5 == null) {
          _tag_5 = new weblogic.management.console.tags.form.ReflectingControlTag();
        }
        _tag_5.setPageContext(pageContext);
        _tag_5.setParent(_tag_3);
        _tag_stack = _tag_5;
        
        _tag_5.setAttribute(weblogic.utils.StringUtils.valueOf("HandlerName"));
        
        // The control has no body in the page, so its doStartTag result goes to fakeEmptyBodyTag
        // instead of driving a body loop.
        weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, _tag_5, _tag_5.doStartTag(), true);
        // SKIP_PAGE from any tag ends the request here: the chain from this tag to the root is
        // released and nothing after it is written.
        if( _tag_5.doEndTag() == Tag.SKIP_PAGE ) {
          _tag_stack = null;
          _releaseTags(_tag_5);
          return;
        }
        // Normal exit pops one level: the stack returns to the parent and this tag is released
        // before the parent's body goes on.
        _tag_stack = _tag_5.getParent();
        _tag_5.release();
        out.print("\r\n\r\n      ");
        
        } while (_tag_3.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
      }
    if( _tag_3.doEndTag() == Tag.SKIP_PAGE ) {
      _tag_stack = null;
      _releaseTags(_tag_3);
      return;
    }
    _tag_stack = _tag_3.getParent();
    _tag_3.release();
    out.print("\r\n    ");
    
          } while (_tag_4.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
        } finally {
          // Pops only when this tag pushed a buffer, and does so even if the body throws, so later
          // output reaches the enclosing writer rather than this tag's BodyContent.
          if ( _begin_tag_4 == BodyTag.EVAL_BODY_BUFFERED ) {
            out = pageContext.popBody();
          }
        }
      }
      if( _tag_4.doEndTag() == Tag.SKIP_PAGE ) {
        _tag_stack = null;
        _releaseTags(_tag_4);
        return;
      }
      _tag_stack = _tag_4.getParent();
      _tag_4.release();
      out.print("\r\n  ");
      
        } while (_tag_2.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
      } finally {
        if ( _begin_tag_3 == BodyTag.EVAL_BODY_BUFFERED ) {
          out = pageContext.popBody();
        }
      }
    }
    if( _tag_2.doEndTag() == Tag.SKIP_PAGE ) {
      _tag_stack = null;
      _releaseTags(_tag_2);
      return;
    }
    _tag_stack = _tag_2.getParent();
    _tag_2.release();
    out.print("\r\n  ");
    
      } while (_tag_6.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
    }
    if( _tag_6.doEndTag() == Tag.SKIP_PAGE ) {
      _tag_stack = null;
      _releaseTags(_tag_6);
      return;
    }
    _tag_stack = _tag_6.getParent();
    _tag_6.release();
    out.print("\r\n\r\n");
    
      } while (_tag_1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
    }
    if( _tag_1.doEndTag() == Tag.SKIP_PAGE ) {
      _tag_stack = null;
      _releaseTags(_tag_1);
      return;
    }
    _tag_stack = _tag_1.getParent();
    _tag_1.release();
    out.print("\r\n");
    
      } while (_tag_0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN); // end output repeat for action
    }
    if( _tag_0.doEndTag() == Tag.SKIP_PAGE ) {
      _tag_stack = null;
      _releaseTags(_tag_0);
      return;
    }
    _tag_stack = _tag_0.getParent();
    _tag_0.release();
    
    action = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
    

    out.print("\r\n");

  } catch (Throwable t) {
    // Buffers still pushed when a throwable arrives are popped until out is the original writer.
    // If the finally blocks already restored it, the loop runs zero times.
    while (out != null && out != originalOut)
    {
      out = pageContext.popBody();
    }
    // Releases from the innermost open tag through each ancestor, so every tag opened before the
    // failure is released once.
    _releaseTags(_tag_stack);
    ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(t);

  }
}
/**
 * Walks parent links from the given tag to the root, reading each parent before releasing the
 * child. Exceptions from release are ignored, so one failing tag does not stop the rest; null
 * input does nothing.
 */
private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag) {
  while (tag != null) {
    javax.servlet.jsp.tagext.Tag parent = tag.getParent();
    try {
      tag.release();
    } catch (Exception e) {}
    tag = parent;
  }

}
/**
 * Same query as _isStale but with the checker passed in, so staleness can be tested without a
 * servlet instance or its config.
 */
public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker _checker){

    if( _checker.isResourceStale("/war/webservices/InvokeHandler.jsp",1077838327687l, "7.0.5.0","America/Los_Angeles"))
       return true;
  return false;
}
}
