/*
 * Renders the credential map list for one security resource. It takes the ListCredMapAction from
 * the request's action context and builds a CreateCredMapAction that refers back to it. It wraps
 * that in a SelectProviderAction for the credential-mapper provider type, then drives a PageTag
 * whose body holds a HeaderLinksTag with one CreateLinkTag and an LWTableTag that lists the maps.
 * Each tag is given its page context and parent, then started, repeated while doAfterBody asks for
 * its body again, ended and released, innermost first. __currentTag follows the innermost open tag
 * so that an error or a SKIP_PAGE result can release the whole open chain through _releaseTags.
 */
package weblogic.management.console.webapp._security;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.internal.InternalActionContext;
import weblogic.management.console.actions.security.ListCredMapAction;
import weblogic.utils.StringUtils;

/**
 * Servlet for the credential map page; implementing StaleIndicator lets the container call
 * _isStale on a loaded instance.
 */
public final class __credmaptable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


    /**
     * Reads the StaleChecker from the servlet context, so the context object must implement that
     * interface or the cast throws ClassCastException.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
		long lastmodified = 0;

		// The answer rests only on the fixed path and the fixed values passed with it; nothing
		// from the request is involved.
		if (checker.isResourceStale("/security/CredMapTable.jsp",1077838325968L,"7.0.5.0","America/Los_Angeles") ) return true;
		return false;
    }
    

    /**
     * Writes the page in one pass, opening tags in nesting order, PageTag then HeaderLinksTag then
     * CreateLinkTag, and PageTag then LWTableTag, and closing them in reverse, so each tag's end
     * runs after all of its children have ended.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response) 
        throws java.io.IOException, ServletException {
        getServletConfig().getServletContext();
        javax.servlet.jsp.tagext.Tag __currentTag = null;
        int __eval;

        weblogic.management.console.tags.security.LWTableTag which_table = null;
        weblogic.management.console.tags.deprecated.CreateLinkTag createlink = null;
        weblogic.management.console.tags.HeaderLinksTag header = null;
        weblogic.management.console.tags.deprecated.PageTag page2 = null;

        /* Service method for JspServlet **/
        
        __credmaptable page = this;
        // Sets /common/error.jsp as the error page, requires a session, and uses an 8192-character
        // output buffer that flushes automatically when full.
        javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response,"/common/error.jsp",true,8192,true);
        
        JspWriter out = pageContext.getOut();
        JspWriter __originalOut = out;
        
        
        // Get the session for this request
        request.getSession(true);
        try {
      out.print("\r\n\r\n\r\n");
      out.print( "\r\n");
      out.print( "\r\n");
      out.print( "\r\n");
      out.print( "\r\n");
      out.print( "\r\n");
      out.print( "\r\n\r\n");

      // The current action must be a ListCredMapAction; any other type throws ClassCastException,
      // which the catch below sends to the error page.
      weblogic.management.console.actions.security.ListCredMapAction listCredMapAction = (ListCredMapAction) InternalActionContext.getInstance(pageContext).getAction();
      // The create action gets the same scope MBean as the list and a reference to the list
      // action; the resource id is copied on the next step so the new map is tied to the same
      // resource.
      weblogic.management.console.actions.security.CreateCredMapAction createCredMapAction = new weblogic.management.console.actions.security.CreateCredMapAction(listCredMapAction.getScopeMBean(), null,
				listCredMapAction);
      createCredMapAction.setResourceid(listCredMapAction.getResourceid());

      // The create action is wrapped so that choosing a credential-mapper provider comes first;
      // this wrapper, not the create action, is what the create link receives.
      weblogic.management.console.actions.security.SelectProviderAction selectProvider = new weblogic.management.console.actions.security.SelectProviderAction(listCredMapAction.getScopeMBean(),
				"weblogic.management.security.credentials.CredentialMapper", createCredMapAction, null);
      out.print("\r\n\r\n");

      // Each tag object is created once per request and reused on later passes of an enclosing
      // loop, with its context and parent set again every time.
      if (page2 == null)
				page2 = new weblogic.management.console.tags.deprecated.PageTag();
      // Set the pageContext field of the Tag
      page2.setPageContext(pageContext);
      // Set the parent of the tag
      page2.setParent(null);
      
      // Recorded before doStartTag so that a failure inside the start call still releases this tag
      // and its parents.
      __currentTag = page2;
      
      // Parameters for Tag
      page2.setTitleId(StringUtils.valueOf("credmaptable.title"));
      
        __eval = page2.doStartTag();
        // The tag is driven without a pushed body writer, so a request for a buffered body cannot
        // be met and is rejected as an error.
        if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        
        // On SKIP_BODY the whole page body, links and table, is skipped and only doEndTag runs.
        if (__eval != Tag.SKIP_BODY) {
      do {
        out.print("\r\n    ");
        // Mode 1 lets Security.enableCreateCredMap decide whether the create link appears; for any
        // other mode the link is always shown, in the else branch.
        if (listCredMapAction.getMode() == 1) {
          if (!weblogic.management.console.utils.Security.enableCreateCredMap(listCredMapAction.getScopeMBean(), listCredMapAction.getResourceid())) {
            // Mode 1 is set on the provider selection before the link is built around it, so the
            // link sees the updated mode.
            selectProvider.setMode(1);
	
            out.print("\r\n    ");
	
            if (header == null)
              header = new weblogic.management.console.tags.HeaderLinksTag();
            // Set the pageContext field of the Tag
            header.setPageContext(pageContext);
            // Set the parent of the tag
            header.setParent(page2);
            
            __currentTag = header;
            
              __eval = header.doStartTag();
              if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              
              if (__eval != Tag.SKIP_BODY) {
            do {
              out.print("\r\n        ");

              if (createlink == null)
                createlink = new weblogic.management.console.tags.deprecated.CreateLinkTag();
              // Set the pageContext field of the Tag
              createlink.setPageContext(pageContext);
              // Set the parent of the tag
              createlink.setParent(header);
              
              __currentTag = createlink;
              
              // Parameters for Tag
              createlink.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.security.runtime.CredMap"));
              // The link receives the provider selection action, which in turn leads to the create
              // action built above.
              createlink.setAction(selectProvider);
              
                __eval = createlink.doStartTag();
                if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
                  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }
              
                // SKIP_PAGE stops the page at once: the link and its open parents, header and
                // page2, are released and nothing after this tag is written.
                if (createlink.doEndTag() == Tag.SKIP_PAGE) {
                  __currentTag = null;
                  _releaseTags(createlink);
                  return;
                }
                
                // __currentTag moves back to the parent before release, so a later error releases
                // only the tags still open.
                __currentTag = createlink.getParent();
                createlink.release();
                
                out.print("\r\n    ");
            } while (header.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
            }
            
              if (header.doEndTag() == Tag.SKIP_PAGE) {
                __currentTag = null;
                _releaseTags(header);
                return;
              }
              
              __currentTag = header.getParent();
              header.release();
              
              out.print("\r\n   ");
          }
          else {
            // When enableCreateCredMap returns true in mode 1, this fixed text is written in place
            // of the header links.
            out.print("\r\n   <p>\r\n    A Message Driven EJB can have only one cred map. Existing credmap has to be deleted to create a new one.\r\n    </p>\r\n  ");
          }
        }
        else {
          // Same header and create link as the mode 1 branch, except that the provider selection's
          // mode is left unchanged.
          out.print("\r\n    ");
	
          if (header == null)
            header = new weblogic.management.console.tags.HeaderLinksTag();
          // Set the pageContext field of the Tag
          header.setPageContext(pageContext);
          // Set the parent of the tag
          header.setParent(page2);
          
          __currentTag = header;
          
            __eval = header.doStartTag();
            if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            
            if (__eval != Tag.SKIP_BODY) {
          do {
            out.print("\r\n        ");

            if (createlink == null)
              createlink = new weblogic.management.console.tags.deprecated.CreateLinkTag();
            // Set the pageContext field of the Tag
            createlink.setPageContext(pageContext);
            // Set the parent of the tag
            createlink.setParent(header);
            
            __currentTag = createlink;
            
            // Parameters for Tag
            createlink.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.security.runtime.CredMap"));
            createlink.setAction(selectProvider);
            
              __eval = createlink.doStartTag();
              if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
            
              if (createlink.doEndTag() == Tag.SKIP_PAGE) {
                __currentTag = null;
                _releaseTags(createlink);
                return;
              }
              
              __currentTag = createlink.getParent();
              createlink.release();
              
              out.print("\r\n    ");
          } while (header.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
          }
          
            if (header.doEndTag() == Tag.SKIP_PAGE) {
              __currentTag = null;
              _releaseTags(header);
              return;
            }
            
            __currentTag = header.getParent();
            header.release();
            
            out.print("\r\n   ");
        }
        out.print("\r\n    ");
	
        // The table tag is a child of page2, not of the header, so it is written for every mode,
        // including when the fixed message is shown instead of the header.
        if (which_table == null)
          which_table = new weblogic.management.console.tags.security.LWTableTag();
        // Set the pageContext field of the Tag
        which_table.setPageContext(pageContext);
        // Set the parent of the tag
        which_table.setParent(page2);
        
        __currentTag = which_table;
        
        // Parameters for Tag
        which_table.setAction(listCredMapAction);
        which_table.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.security.runtime.CredMap"));
        
          __eval = which_table.doStartTag();
          if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.security.LWTableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          
          // The table's body holds only whitespace; any rows are written by the tag itself.
          if (__eval != Tag.SKIP_BODY) {
        do {
          out.print("\r\n    ");
        } while (which_table.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
        }
        
          if (which_table.doEndTag() == Tag.SKIP_PAGE) {
            __currentTag = null;
            _releaseTags(which_table);
            return;
          }
          
          __currentTag = which_table.getParent();
          which_table.release();
          
          out.print("\r\n");
      } while (page2.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
      }
      
        // Ending page2 closes the outermost tag; on SKIP_PAGE it is released and the last line
        // break is not written.
        if (page2.doEndTag() == Tag.SKIP_PAGE) {
          __currentTag = null;
          _releaseTags(page2);
          return;
        }
        
        __currentTag = page2.getParent();
        page2.release();
        
        out.print("\r\n");
      }
      catch (Throwable jsp_exception) {
        // compensate the out field
        while (out != null && out != __originalOut) {
          // Pops body writers until out is back to the page's base writer, so the error output is
          // not written into a tag's body buffer.
          pageContext.popBody();
          out = pageContext.getOut();
        }
        
        // Releases from the innermost open tag outward; a null __currentTag releases nothing.
        _releaseTags (__currentTag);
        ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(jsp_exception);
      }
    }




/**
 * Walks up the parent chain, releasing each tag; for example, starting at createlink it releases
 * createlink, then header, then page2, and stops when page2's parent is null.
 */
private static void _releaseTags(javax.servlet.jsp.tagext.Tag t_) {
    while(t_ != null) {
        javax.servlet.jsp.tagext.Tag curTag = t_;
        t_ = t_.getParent();
        // The parent is read before release, and a failed release is caught, so one tag's failure
        // does not stop its parents from being released.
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

		if (checker.isResourceStale("/security/CredMapTable.jsp",1077838325968L,"7.0.5.0","America/Los_Angeles") ) return true;
		return false;
	}

    
}
