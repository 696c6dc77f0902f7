/*
 * Renders the default profiler's settings dialog. An ActionTag of type MBeanDialogAction is opened
 * under the id "action", and its MBean is passed to a DeclareBeanTag whose bean is then read back
 * under the id "theBean". Inside that, a PageTag holds a DialogTag, a nested DialogTag named
 * "general", a ThreeColumnFormTag and a ReflectingControlTag bound to the Name attribute. Each tag
 * is opened with its page context and parent, repeated while doAfterBody asks again, ended and
 * released, innermost first. The two DialogTags may ask for a buffered body, in which case output
 * goes to a pushed BodyContent until their finally blocks pop it.
 */
package weblogic.management.console.webapp._security;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

/**
 * Servlet for the default profiler page; implementing StaleIndicator lets the container call
 * _isStale on a loaded instance.
 */
public final class __defaultprofiler extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


    /**
     * Reads the StaleChecker from the servlet context, so the context object must implement that
     * interface or the cast throws ClassCastException.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
		long lastmodified = 0;

		// The result depends only on the fixed path and values passed; the request plays no part.
		if (checker.isResourceStale("/security/DefaultProfiler.jsp",1077838326031L,"7.0.5.0","America/Los_Angeles") ) return true;
		return false;
    }
    

    /**
     * Nesting runs from action to profiler_bean to auxFiles to dialog to basic to twocolumnform to
     * reflectingcontrol, and each tag ends only after all of its children have ended and been
     * released.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response) 
        throws java.io.IOException, ServletException {
        getServletConfig().getServletContext();
        javax.servlet.jsp.tagext.Tag __currentTag = null;
        int __eval;

        weblogic.management.console.tags.deprecated.ActionTag action = null;
        weblogic.management.console.tags.deprecated.DeclareBeanTag profiler_bean = null;
        weblogic.management.console.tags.form.DialogTag dialog = null;
        weblogic.management.console.tags.form.ThreeColumnFormTag twocolumnform = null;
        
        weblogic.management.console.tags.form.DialogTag basic = null;
        weblogic.management.console.tags.form.ReflectingControlTag reflectingcontrol = null;
        weblogic.management.console.tags.deprecated.PageTag auxFiles = null;

        /* Service method for JspServlet **/
        
        __defaultprofiler page = this;
        // Sets /common/error.jsp as the error page, requires a session, and uses an 8192-character
        // buffer that flushes automatically.
        javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response,"/common/error.jsp",true,8192,true);
        
        JspWriter out = pageContext.getOut();
        JspWriter __originalOut = out;
        
        
        // Get the session for this request
        request.getSession(true);
        try {
      out.print("\r\n\r\n\r\n");

      // Tag objects are created on first use and reused on repeated passes of an enclosing loop;
      // context and parent are set again before every start.
      if (action == null)
				action = new weblogic.management.console.tags.deprecated.ActionTag();
      // Set the pageContext field of the Tag
      action.setPageContext(pageContext);
      // Set the parent of the tag
      action.setParent(null);
      
      // Set before doStartTag so a failure during start still releases this tag.
      __currentTag = action;
      
      // Parameters for Tag
      action.setId(StringUtils.valueOf("action"));
      // The type name given to the action tag must match the MBeanDialogAction casts below, or
      // those casts throw ClassCastException.
      action.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
      
        __eval = action.doStartTag();
        if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
          // No body writer is pushed for this tag, so a buffered-body request is rejected.
          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
      weblogic.management.console.actions.mbean.MBeanDialogAction dialogAction = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
        
        if (__eval != Tag.SKIP_BODY) {
      do {
        // Read again on every pass of the body; if nothing is stored under "action", the getMBean
        // call below throws NullPointerException, which the outer catch sends to the error page.
        weblogic.management.console.actions.mbean.MBeanDialogAction action_var = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
        out.print("\r\n    ");
	
        if (profiler_bean == null)
          profiler_bean = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
        // Set the pageContext field of the Tag
        profiler_bean.setPageContext(pageContext);
        // Set the parent of the tag
        profiler_bean.setParent(action);
        
        __currentTag = profiler_bean;
        
        // Parameters for Tag
        profiler_bean.setBean(action_var.getMBean());
        profiler_bean.setId(StringUtils.valueOf("theBean"));
        profiler_bean.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.security.profiles.Profiler"));
        
          __eval = profiler_bean.doStartTag();
          if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
        javax.management.DynamicMBean theBean = (javax.management.DynamicMBean)pageContext.findAttribute("theBean");
          
          if (__eval != Tag.SKIP_BODY) {
        do {
          javax.management.DynamicMBean profiler = (javax.management.DynamicMBean)pageContext.findAttribute("theBean");
          out.print("\r\n        ");
	
          // The PageTag is used here without a title, only to wrap the dialog.
          if (auxFiles == null)
            auxFiles = new weblogic.management.console.tags.deprecated.PageTag();
          // Set the pageContext field of the Tag
          auxFiles.setPageContext(pageContext);
          // Set the parent of the tag
          auxFiles.setParent(profiler_bean);
          
          __currentTag = auxFiles;
          
            __eval = auxFiles.doStartTag();
            if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            
            if (__eval != Tag.SKIP_BODY) {
          do {
            out.print("\r\n            ");
		
            if (dialog == null)
              dialog = new weblogic.management.console.tags.form.DialogTag();
            // Set the pageContext field of the Tag
            dialog.setPageContext(pageContext);
            // Set the parent of the tag
            dialog.setParent(auxFiles);
            
            __currentTag = dialog;
            
              // The start result is kept in dialogEval, not __eval, because nested tags overwrite
              // __eval before the finally block needs this value to decide whether to pop.
              int dialogEval = dialog.doStartTag();
              
              if (dialogEval != Tag.SKIP_BODY) {
                // a buffered body gets its own writer until the body is done
                if (dialogEval == BodyTag.EVAL_BODY_BUFFERED) {
                  // Output for the dialog body now goes to a new BodyContent, which is handed to
                  // the tag before doInitBody runs.
                  out = pageContext.pushBody();
                  dialog.setBodyContent((BodyContent) out);
                  dialog.doInitBody();
                }
                // The finally pops the pushed body even when the loop throws, so out returns to
                // the enclosing writer.
                try {
            do {
              out.print("\r\n                ");
		
              if (basic == null)
                basic = new weblogic.management.console.tags.form.DialogTag();
              // Set the pageContext field of the Tag
              basic.setPageContext(pageContext);
              // Set the parent of the tag
              basic.setParent(dialog);
              
              __currentTag = basic;
              
              // Parameters for Tag
              basic.setName(StringUtils.valueOf("general"));
              
                // basicEval is kept apart from __eval for the same reason as dialogEval: the
                // finally below checks it after inner tags have reused __eval.
                int basicEval = basic.doStartTag();
                
                if (basicEval != Tag.SKIP_BODY) {
                  // a buffered body gets its own writer until the body is done
                  if (basicEval == BodyTag.EVAL_BODY_BUFFERED) {
                    // The nested dialog gets its own BodyContent on top of the outer dialog's, so
                    // its body is buffered separately.
                    out = pageContext.pushBody();
                    basic.setBodyContent((BodyContent) out);
                    basic.doInitBody();
                  }
                  try {
              do {
                out.print("\r\n                    ");
		
                if (twocolumnform == null)
                  twocolumnform = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                // Set the pageContext field of the Tag
                twocolumnform.setPageContext(pageContext);
                // Set the parent of the tag
                twocolumnform.setParent(basic);
                
                __currentTag = twocolumnform;
                
                  // The form tag is driven without a body writer of its own, so it writes into
                  // whatever out is current, which may be a dialog's BodyContent.
                  __eval = twocolumnform.doStartTag();
                  if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
                    throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  
                  if (__eval != Tag.SKIP_BODY) {
                do {
                  out.print("\r\n                        ");
		
                  if (reflectingcontrol == null)
                    reflectingcontrol = new weblogic.management.console.tags.form.ReflectingControlTag();
                  // Set the pageContext field of the Tag
                  reflectingcontrol.setPageContext(pageContext);
                  // Set the parent of the tag
                  reflectingcontrol.setParent(twocolumnform);
                  
                  __currentTag = reflectingcontrol;
                  
                  // Parameters for Tag
                  reflectingcontrol.setAttribute(StringUtils.valueOf("Name"));
                  // The control binds to the MBean attribute Name; it has no body loop, and its
                  // start result is passed to StandardTagLib.fakeEmptyBodyTag instead.
                  __eval = reflectingcontrol.doStartTag();
                  StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingcontrol, __eval, true);
                  
                    // SKIP_PAGE here releases the control and every open ancestor up to action,
                    // and returns at once.
                    if (reflectingcontrol.doEndTag() == Tag.SKIP_PAGE) {
                      __currentTag = null;
                      _releaseTags(reflectingcontrol);
                      return;
                    }
                    
                    __currentTag = reflectingcontrol.getParent();
                    reflectingcontrol.release();
                    
                    out.print("\r\n                    ");
                } while (twocolumnform.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                }
                
                  if (twocolumnform.doEndTag() == Tag.SKIP_PAGE) {
                    __currentTag = null;
                    _releaseTags(twocolumnform);
                    return;
                  }
                  
                  __currentTag = twocolumnform.getParent();
                  twocolumnform.release();
                  
                  out.print("\r\n                ");
              } while (basic.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } finally {
                    // Pops only if this tag pushed a body; popping without a matching push would
                    // unwind an outer tag's writer.
                    if (basicEval == BodyTag.EVAL_BODY_BUFFERED) {
                      out = pageContext.popBody();
                    }
                  }
                }
              
                // Runs after the pop, so out is once more the writer of the enclosing dialog or
                // page.
                if (basic.doEndTag() == Tag.SKIP_PAGE) {
                  __currentTag = null;
                  _releaseTags(basic);
                  return;
                }
                
                __currentTag = basic.getParent();
                basic.release();
                
                out.print("\r\n            ");
            } while (dialog.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                } finally {
                  if (dialogEval == BodyTag.EVAL_BODY_BUFFERED) {
                    out = pageContext.popBody();
                  }
                }
              }
            
              // The outer dialog's end runs after its buffered body, if any, has been popped.
              if (dialog.doEndTag() == Tag.SKIP_PAGE) {
                __currentTag = null;
                _releaseTags(dialog);
                return;
              }
              
              __currentTag = dialog.getParent();
              dialog.release();
              
              out.print("\r\n        ");
          } while (auxFiles.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
          }
          
            // Ending auxFiles closes the wrapper around the dialog; on SKIP_PAGE it and its
            // ancestors, profiler_bean and action, are released.
            if (auxFiles.doEndTag() == Tag.SKIP_PAGE) {
              __currentTag = null;
              _releaseTags(auxFiles);
              return;
            }
            
            __currentTag = auxFiles.getParent();
            auxFiles.release();
            
            out.print("\r\n    ");
        } while (profiler_bean.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
        }
        
          // The bean tag ends only after its whole body, including the dialog, has been written.
          if (profiler_bean.doEndTag() == Tag.SKIP_PAGE) {
            __currentTag = null;
            _releaseTags(profiler_bean);
            return;
          }
          
          __currentTag = profiler_bean.getParent();
          profiler_bean.release();
          
          javax.management.DynamicMBean profiler = (javax.management.DynamicMBean)pageContext.findAttribute("theBean");
          out.print("\r\n");
      } while (action.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
      }
      
        // The action tag is the outermost tag; after its end the page writes only trailing line
        // breaks.
        if (action.doEndTag() == Tag.SKIP_PAGE) {
          __currentTag = null;
          _releaseTags(action);
          return;
        }
        
        __currentTag = action.getParent();
        action.release();
        
        weblogic.management.console.actions.mbean.MBeanDialogAction action_var = (weblogic.management.console.actions.mbean.MBeanDialogAction)
			pageContext.findAttribute("action");
        out.print("\r\n\r\n\r\n\r\n");
      }
      catch (Throwable jsp_exception) {
        // compensate the out field
        while (out != null && out != __originalOut) {
          // Pops body writers until out is the base writer again, so the error page output does
          // not land in a dialog's BodyContent.
          pageContext.popBody();
          out = pageContext.getOut();
        }
        
        // Releases the innermost tag still open and all of its ancestors; null releases nothing.
        _releaseTags (__currentTag);
        ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(jsp_exception);
      }
    }




/**
 * Example: starting at reflectingcontrol it releases reflectingcontrol, twocolumnform, basic,
 * dialog, auxFiles, profiler_bean and action, then stops at action's null parent.
 */
private static void _releaseTags(javax.servlet.jsp.tagext.Tag t_) {
    while(t_ != null) {
        javax.servlet.jsp.tagext.Tag curTag = t_;
        t_ = t_.getParent();
        // The parent is taken before release, and each failure is caught, so later tags in the
        // chain are still released.
        try {
            curTag.release();
        } catch(java.lang.Exception e) {
        }
    }
}


	/**
	 * Same check as _isStale, but the caller supplies the checker, so no instance or servlet
	 * context is needed.
	 */
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
		long lastmodified = 0;

		if (checker.isResourceStale("/security/DefaultProfiler.jsp",1077838326031L,"7.0.5.0","America/Los_Angeles") ) return true;
		return false;
	}

    
}
