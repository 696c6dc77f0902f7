/*
 * Renders a console page for a persistence descriptor bean by driving a fixed nest of custom tags
 * through the JSP tag lifecycle. An action tag is given the id "action", and the MBeanDialogAction
 * found under that attribute supplies the MBean that a bean tag declares as a PersistenceMBean.
 * Inside it, a page tag, two dialog tags and a three-column form hold three reflecting controls,
 * one per attribute name. Each tag is given its page context and parent, started, looped while
 * doAfterBody asks again, ended and released. The local jsptag follows the innermost open tag so
 * that the catch block and _releaseTags can release whatever chain is still live. _isStale and
 * _staticIsStale pass the same arguments to the container's StaleChecker.
 */
package weblogic.management.console.webapp._ejb._weblogic;

public final class __persistence
  extends weblogic.servlet.jsp.JspBase
  implements weblogic.servlet.jsp.StaleIndicator
{

	/**
	 * Returns true only when the StaleChecker reached through the servlet context reports this
	 * page's resource path as stale against the recorded values. The cast assumes that the
	 * container's servlet context implements StaleChecker.
	 */
	public boolean _isStale() {
		weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
		Object infos;
		long loadedAt = 0;
		if(sc.isResourceStale("/ejb/weblogic/Persistence.jsp",1077838324187L , "7.0.5.0" , "America/Los_Angeles"	)) {
			return true;
		}
		return false;
	}
  /**
   * Writes the page through a single control path: open a page context, run the tag nest, then
   * either finish normally or return early on any SKIP_PAGE. Every early return first releases the
   * open tags and pops each body writer it pushed.
   */
  public void _jspService(javax.servlet.http.HttpServletRequest request,
    javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException {

    javax.servlet.jsp.tagext.Tag jsptag = null;
    int debug = 0;

    javax.servlet.ServletContext application = getServletConfig().getServletContext();

    javax.servlet.jsp.PageContext pageContext = null;    

    weblogic.management.console.tags.deprecated.ActionTag actionTag = null;
    weblogic.management.console.tags.deprecated.DeclareBeanTag beanTag = null;
    weblogic.management.console.tags.form.DialogTag dialogTag = null;
    weblogic.management.console.tags.form.ThreeColumnFormTag formTag = null;
    weblogic.management.console.tags.form.DialogTag configDialog = null;
    weblogic.management.console.tags.form.ReflectingControlTag control = null;
    weblogic.management.console.tags.deprecated.PageTag pageTag = null;
    

    final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
		// Asks for the error page "/common/error.jsp", a session, an 8192-character buffer and
		// autoflush, in the argument order of JspFactory.getPageContext.
		javax.servlet.jsp.PageContext _jspx_page_context = _jspxFactory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
		pageContext = _jspx_page_context;

		javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
	    // Keeps the page-level writer, so the catch block can pop pushed body writers until out is
	    // back to this one.
	    javax.servlet.jsp.JspWriter wrapper = out;
		
		java.lang.Object page = this;

		// Ensures that a session exists before any tag runs.
		request.getSession(true);

		try {
			out.print("\r\n");
			out.print("\r\n");
			out.print("\r\n");
java.lang.Object bodyObject_ac_1 = null;
{
    if(actionTag == null) {
        actionTag = new weblogic.management.console.tags.deprecated.ActionTag();
    }
    actionTag.setPageContext(pageContext);
    actionTag.setParent(null);
    // jsptag is set before each doStartTag, so a throw from here on releases this tag and all of
    // its ancestors.
    jsptag = actionTag;
    actionTag.setId(weblogic.utils.StringUtils.valueOf("action"));
    
    actionTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
    
    int _jspx_eval_ac = actionTag.doStartTag();
    // ActionTag is not a BodyTag, so a buffered result is refused with JspTagException rather than
    // pushing a body it could not receive.
    if(_jspx_eval_ac == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
      throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    
    // The action is looked up by the id given to the tag after doStartTag has run. It is read
    // again on each body pass and after the end tag.
    weblogic.management.console.actions.mbean.MBeanDialogAction actionObject = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
    if(_jspx_eval_ac != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
            actionObject = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
            out.print("\r\n");
            {
    if(beanTag == null) {
        beanTag = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
    }
    beanTag.setPageContext(pageContext);
    beanTag.setParent((javax.servlet.jsp.tagext.Tag)actionTag);
    jsptag = beanTag;
    // The bean comes from the action's getMBean. If no "action" attribute exists, this call throws
    // and control goes to the catch block.
    beanTag.setBean(actionObject.getMBean());
    beanTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.weblogic.PersistenceMBean"));
    int _jspx_eval_db = beanTag.doStartTag();
    if(_jspx_eval_db == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
      throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    if(_jspx_eval_db != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
            out.print("\r\n\r\n");
            {
    if(pageTag == null) {
        pageTag = new weblogic.management.console.tags.deprecated.PageTag();
    }
    pageTag.setPageContext(pageContext);
    pageTag.setParent((javax.servlet.jsp.tagext.Tag)beanTag);
    jsptag = pageTag;
    int _jspx_eval_pg = pageTag.doStartTag();
    if(_jspx_eval_pg == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
      throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    
    
    
    if(_jspx_eval_pg != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
            out.print("\r\n  ");
            {
    if(dialogTag == null) {
        dialogTag = new weblogic.management.console.tags.form.DialogTag();
    }
    dialogTag.setPageContext(pageContext);
    dialogTag.setParent((javax.servlet.jsp.tagext.Tag)pageTag);
    jsptag = dialogTag;
    int _jspx_eval_dg = dialogTag.doStartTag();
    if(_jspx_eval_dg == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        // Buffering replaces out with a pushed body, so text printed inside the dialog goes into
        // its BodyContent. The body is popped at the dialog's end and on every early return made
        // inside it.
        out = pageContext.pushBody();
        dialogTag.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
        dialogTag.doInitBody();
    }
    if(_jspx_eval_dg != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
            out.print("\r\n    ");
            {
    if(configDialog == null) {
        configDialog = new weblogic.management.console.tags.form.DialogTag();
    }
    configDialog.setPageContext(pageContext);
    configDialog.setParent((javax.servlet.jsp.tagext.Tag)dialogTag);
    jsptag = configDialog;
    configDialog.setName(weblogic.utils.StringUtils.valueOf("config"));
    int _jspx_eval_dg2 = configDialog.doStartTag();
    if(_jspx_eval_dg2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        // The nested dialog pushes a second body above the first when it buffers. The two bodies
        // must be popped in reverse order: this one first, then dialogTag's.
        out = pageContext.pushBody();
        configDialog.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
        configDialog.doInitBody();
    }
    if(_jspx_eval_dg2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
            out.print("\r\n      ");
            {
    if(formTag == null) {
        formTag = new weblogic.management.console.tags.form.ThreeColumnFormTag();
    }
    formTag.setPageContext(pageContext);
    formTag.setParent((javax.servlet.jsp.tagext.Tag)configDialog);
    jsptag = formTag;
    int _jspx_eval_tb = formTag.doStartTag();
    if(_jspx_eval_tb == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
      throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    
    
    
    
    
    if(_jspx_eval_tb != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
            out.print("\r\n        ");
            {
    if(control == null) {
        control = new weblogic.management.console.tags.form.ReflectingControlTag();
    }
    control.setPageContext(pageContext);
    control.setParent((javax.servlet.jsp.tagext.Tag)formTag);
    jsptag = control;
    control.setAttribute(weblogic.utils.StringUtils.valueOf("IsModifiedMethodName"));
    // The control has no body in this page; its start result is handed to
    // StandardTagLib.fakeEmptyBodyTag before doEndTag is asked for the result.
    weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, control, control.doStartTag(), true);
    // SKIP_PAGE ends the request here: the control and its ancestors are released, and only the
    // dialog bodies that were actually pushed are popped, inner before outer.
    if (control.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      jsptag = null;
      _releaseTags(control);
      // unwind the buffered dialog bodies before leaving the page
      if(_jspx_eval_dg2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
          out = pageContext.popBody();
      }
      if(_jspx_eval_dg == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
          out = pageContext.popBody();
      }
      return;
    }
    // After a normal end, jsptag goes back to the parent, so a later throw releases only tags that
    // are still open.
    jsptag = control.getParent();
    control.release();
    out.print("\r\n        ");
            {
    // The same control instance is reused for each of the three attributes; release() between uses
    // resets it before the new setPageContext, setParent and setAttribute calls.
    if(control == null) {
        control = new weblogic.management.console.tags.form.ReflectingControlTag();
    }
    control.setPageContext(pageContext);
    control.setParent((javax.servlet.jsp.tagext.Tag)formTag);
    jsptag = control;
    // The second control reflects DelayUpdatesUntilEndOfTx under the same form parent and follows
    // the same SKIP_PAGE unwinding as the first.
    control.setAttribute(weblogic.utils.StringUtils.valueOf("DelayUpdatesUntilEndOfTx"));
    weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, control, control.doStartTag(), true);
    if (control.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      jsptag = null;
      _releaseTags(control);
      if(_jspx_eval_dg2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
          out = pageContext.popBody();
      }
      if(_jspx_eval_dg == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
          out = pageContext.popBody();
      }
      return;
    }
    jsptag = control.getParent();
    control.release();
    out.print("\r\n        ");
            {
    if(control == null) {
        control = new weblogic.management.console.tags.form.ReflectingControlTag();
    }
    control.setPageContext(pageContext);
    control.setParent((javax.servlet.jsp.tagext.Tag)formTag);
    jsptag = control;
    // The third control reflects FindersLoadBean. Its failure path also pops configDialog's body
    // before dialogTag's.
    control.setAttribute(weblogic.utils.StringUtils.valueOf("FindersLoadBean"));
    weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, control, control.doStartTag(), true);
    if (control.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      jsptag = null;
      _releaseTags(control);
      if(_jspx_eval_dg2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
          out = pageContext.popBody();
      }
      if(_jspx_eval_dg == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
          out = pageContext.popBody();
      }
      return;
    }
    jsptag = control.getParent();
    control.release();
    out.print("\r\n      ");
}
}
}
                } while(formTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            }
            // The form is not a BodyTag, so its SKIP_PAGE path still has to pop both dialog
            // bodies, which are open around it.
            if(formTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                jsptag = null;
                _releaseTags(formTag);
                if(_jspx_eval_dg2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                    out = pageContext.popBody();
                }
                if(_jspx_eval_dg == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                    out = pageContext.popBody();
                }
                return;
            }
            jsptag = formTag.getParent();
            formTag.release();
            out.print("\r\n    ");
}
                } while(configDialog.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            }
            
            // configDialog's body is popped before its doEndTag, so out again points at the outer
            // writer, either dialogTag's body or the page writer.
            if(_jspx_eval_dg2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                    out = pageContext.popBody();
            }
            
            
            // By this point the inner body is already popped, so a SKIP_PAGE here pops only
            // dialogTag's body, if it was pushed.
            if(configDialog.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                jsptag = null;
                _releaseTags(configDialog);
                if(_jspx_eval_dg == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                    out = pageContext.popBody();
                }
                return;
            }
            jsptag = configDialog.getParent();
            configDialog.release();
            out.print("\r\n  ");
}
                } while(dialogTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            }
            
            if(_jspx_eval_dg == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                    out = pageContext.popBody();
            }
            
            
            // Both dialog bodies are popped by now, so an early return from here on only releases
            // tags.
            if(dialogTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                jsptag = null;
                _releaseTags(dialogTag);
                return;
            }
            jsptag = dialogTag.getParent();
            dialogTag.release();
            out.print("\r\n");
}
                } while(pageTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            }
            
            // Any SKIP_PAGE from the page tag or its ancestors stops the page after releasing the
            // chain from that tag upward.
            if(pageTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                jsptag = null;
                _releaseTags(pageTag);
                return;
            }
            jsptag = pageTag.getParent();
            pageTag.release();
            out.print("\r\n\r\n");
}
        } while(beanTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    }
    // If the bean tag ends the page, the release walks on through the action tag, its parent.
    if(beanTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        jsptag = null;
        _releaseTags(beanTag);
        return;
    }
    jsptag = beanTag.getParent();
    beanTag.release();
    out.print("\r\n");
}
        } while(actionTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    }
    // The action tag's parent is null, so _releaseTags releases only this tag.
    if(actionTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        jsptag = null;
        _releaseTags(actionTag);
        return;
    }
    jsptag = actionTag.getParent();
    actionTag.release();
    // The action attribute is read again after the tag has ended, but nothing after this line uses
    // it.
    actionObject = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
}
            out.print("\r\n");
        } catch (java.lang.Throwable t) {
        	// Any throwable first unwinds the pushed bodies until out is the page writer again.
        	// With two pushed bodies, that means two popBody calls.
        	while(out != null && out != wrapper) {
            	out = pageContext.popBody();
            } 
        	// Releases the innermost tag that was open when the throw happened, together with its
        	// ancestors. A null jsptag releases nothing.
        	_releaseTags(jsptag);
            ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);
        }
      
          }


    // releases the tag and all of its ancestors
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag) {
      // Walks up through getParent until the parent is null, reading each parent before calling
      // release, because release may reset the tag's parent link.
      while (tag != null) {
        javax.servlet.jsp.tagext.Tag releasedTag = tag;
        tag = tag.getParent();
        try {
          // A failing release is ignored, so the ancestors above it are still released.
          releasedTag.release();
        } catch (Exception e) {
        }
      }
    }


  
	/**
	 * Static form of _isStale that takes the StaleChecker directly, so staleness can be checked
	 * without a page instance. It makes the same resource-path query.
	 */
	public static boolean _staticIsStale (weblogic.servlet.jsp.StaleChecker sc){
		Object infos;
		long loadedAt = 0;
		if(sc.isResourceStale("/ejb/weblogic/Persistence.jsp",1077838324187L, "7.0.5.0" , "America/Los_Angeles"	)) {
			return true;
		}
		return false;
	}


    }
