/*
 * Renders a page that lists beans declared as WeblogicEnterpriseBeanMBean in a table by driving a
 * fixed nest of tag handlers by hand. An ActionTag puts a ListMBeansAction into page scope as
 * "action", and its beans feed a DeclareBeanSetTag. The bean-set body holds a PageTag, which wraps
 * a HeaderLinksTag with one CreateLinkTag and then a TableTag with four ColumnTag columns. Each
 * handler gets its page context and parent before doStartTag, and _activeTag follows the innermost
 * open handler so the catch block can release the open chain. A SKIP_PAGE from any doEndTag
 * releases the chain from that handler up and ends the request.
 */
package weblogic.management.console.webapp._ejb._weblogic;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.servlet.jsp.JspBase;

/**
 * Serves the page through _jspService, and as a StaleIndicator answers through _isStale whether
 * the checker reports the page resource as stale.
 */
public final class __weblogicenterprisebeantable
  extends JspBase
  implements weblogic.servlet.jsp.StaleIndicator
{


  // jsp lifecycle methods
  public boolean _isStale()
  {
    long lastModified = 0;
    // The servlet context must implement StaleChecker, or this cast throws ClassCastException.
    final weblogic.servlet.jsp.StaleChecker checker =
      (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
    // Stale only when the checker says so for this page path and these fixed arguments, which
    // match those in _staticIsStale so both checks agree.
    if( checker.isResourceStale("/ejb/weblogic/WeblogicEnterpriseBeanTable.jsp", 1077838324609L, "7.0.5.0", "America/Los_Angeles") )
    {
      return true;
    }
    return false;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException
  {
    getServletConfig().getServletContext();
    // Innermost tag handler that has been started and not yet released; the catch block releases
    // from here up through its parents.
    javax.servlet.jsp.tagext.Tag _activeTag = null;
    // Holds the return code of the last doStartTag or doEndTag call, which is compared against
    // SKIP_BODY, SKIP_PAGE and EVAL_BODY_BUFFERED.
    int __result=0;

    weblogic.management.console.actions.mbean.ListMBeansAction action = null;
    // Handler locals start null and are built on first use; the single ColumnTag local below
    // serves all four table columns.
    weblogic.management.console.tags.deprecated.ActionTag  _act19 = null;
    weblogic.management.console.tags.deprecated.CreateLinkTag  _act51 = null;
    weblogic.management.console.tags.deprecated.DeclareBeanSetTag  _act76 = null;
    weblogic.management.console.tags.HeaderLinksTag  _act134 = null;
    weblogic.management.console.tags.table.TableTag  _act150 = null;
    weblogic.management.console.tags.deprecated.PageTag  _act179 = null;
    weblogic.management.console.tags.table.ColumnTag  __act191 = null;

    // Sets the error page to /common/error.jsp, turns session use on and uses an 8192-byte buffer
    // with autoflush; an exception handed to handlePageException in the catch block goes to that
    // error page.
    javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(
                     this, request, response,
                        "/common/error.jsp",true,8192, true);
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    // Kept so the catch block can pop pushed body writers until output is back on the page's own
    // writer.
    javax.servlet.jsp.JspWriter _jsp_originalOut = out;

    // Makes sure a session exists, creating one when the request carries none, before any template
    // text is written.
    request.getSession(true);

    try
    {
      out.print( "\r\n\r\n\r\n" );

      __result = 0;
      action = null;
      
      // The local was set to null above, so a fresh ActionTag is built on every request and no
      // handler instance is shared between requests.
      if (_act19 == null)
      {
          _act19 = new weblogic.management.console.tags.deprecated.ActionTag();
      }
		
      _act19.setPageContext(pageContext);
      // Outermost tag, so it has no parent; it becomes the active tag before doStartTag so that an
      // exception thrown there still releases it.
      _act19.setParent(null);
      _activeTag = _act19;
	
      // Tag attributes are set before doStartTag, as the tag lifecycle requires: the id "action"
      // and the action class name.
      _act19.setId(weblogic.utils.StringUtils.valueOf("action"));  
      _act19.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));  
      __result = _act19.doStartTag();  
      // A handler that is not a BodyTag may not ask for a buffered body; that return aborts the
      // page with JspTagException, which the catch block sends to the error page.
      if (__result == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)   
      {   
          throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); 
      } 

      // the action tag exposes its ListMBeansAction under the id "action"
      action  = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");

      
      // The body runs only if doStartTag did not return SKIP_BODY, and repeats while doAfterBody
      // returns EVAL_BODY_BUFFERED; each nesting tag below has the same shape.
      if (__result != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
      do
      {
          // Looked up again on every body pass so each pass sees the current page-scope value.
          action  = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
          __result = 0;

          out.print( "\r\n" );


          __result = 0;
          
          if (_act76 == null)
          {
                _act76 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
          }
          
          _act76.setPageContext(pageContext);
          // Nested inside the action tag, so its parent is _act19; these parent links form the
          // chain that _releaseTags walks.
          _act76.setParent(_act19);
          _activeTag = _act76;
          // If no "action" attribute was found, action is null here and getBeans throws
          // NullPointerException, which the catch block routes to the error page.
          _act76.setBeans(action.getBeans());
          // Element type of the declared bean set.
          _act76.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.weblogic.WeblogicEnterpriseBeanMBean"));  
          __result = _act76.doStartTag();  
          if (__result == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)   
          {   
              throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); 
          } 

          if (__result != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
          do
          {
              __result = 0;

              out.print( "\r\n" );


              __result = 0;
              
              if (_act179 == null)
              {
                    _act179 = new weblogic.management.console.tags.deprecated.PageTag();
              }
              
              _act179.setPageContext(pageContext);
              // The page tag sits inside the bean-set tag.
              _act179.setParent(_act76);
              _activeTag = _act179;

              __result = _act179.doStartTag();
              if (__result == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)   
              {   
                  throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); 
              } 

              if (__result != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
              do
              {
                  __result = 0;
                  
                  if (_act134 == null)
                  {
                        _act134 = new weblogic.management.console.tags.HeaderLinksTag();
                  }
                  
                  _act134.setPageContext(pageContext);
                  // The header-links tag is the first child of the page tag.
                  _act134.setParent(_act179);
                  _activeTag = _act134;

                  __result = _act134.doStartTag();
                  if (__result == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)   
                  {   
                      throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); 
                  } 

                  if (__result != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
                  do
                  {
                      __result = 0;
                      
                      if (_act51 == null)
                      {
                            _act51 = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                      }
                      
                      _act51.setPageContext(pageContext);
                      _act51.setParent(_act134);
                      _activeTag = _act51;
	
                      // The create-link tag has no body: after a SKIP_BODY or EVAL_BODY_INCLUDE
                      // result it goes straight to doEndTag, and only the buffered return is
                      // rejected.
                      __result = _act51.doStartTag();
                      if (__result == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)   
                      {   
                          throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); 
                      } 

                      __result = _act51.doEndTag();
                      // SKIP_PAGE stops the rest of the page: this handler and all its open
                      // ancestors are released and the method returns without writing further
                      // output.
                      if (__result == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                      {
                          _activeTag = null;
                          _releaseTags(_act51);
                          return;
                      }

                      // On a normal end the active tag moves back to the parent before this
                      // handler is released, so a later exception releases only tags that are
                      // still open.
                      _activeTag = _act51.getParent();
                      _act51.release();
                  }
                  while( _act134.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED );
                  
                  // Header links finish after their single create-link child, followed by the same
                  // SKIP_PAGE check and release steps.
                  __result = _act134.doEndTag();
                  if (__result == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                  {
                      _activeTag = null;
                      _releaseTags(_act134);
                      return;
                  }

                  _activeTag = _act134.getParent();
                  _act134.release();

                  out.print( "\r\n  " );
                  
                  __result = 0;
                  
                  if (_act150 == null)
                  {
                        _act150 = new weblogic.management.console.tags.table.TableTag();
                  }
                  
                  _act150.setPageContext(pageContext);
                  // The table tag is the page tag's second child and a sibling of the header
                  // links, so its parent is _act179 rather than _act134.
                  _act150.setParent(_act179);
                  _activeTag = _act150;

                  __result = _act150.doStartTag();
                  if (__result == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)   
                  {   
                      throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); 
                  } 

                  if (__result != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
                  do
                  {
                      __result = 0;

                      out.print( "\r\n    " );


                      __result = 0;
                      
                      // For the first column the local is still null, so a ColumnTag is built
                      // here; the three later checks find the same released instance and reuse it,
                      // resetting page context, parent and attribute each time.
                      if (__act191 == null)
                      {
                            __act191 = new weblogic.management.console.tags.table.ColumnTag();
                      }
                      
                      __act191.setPageContext(pageContext);
                      __act191.setParent(_act150);
                      _activeTag = __act191;
	
                      // Columns are written in this order: EJBName, EnableCallByReference,
                      // RunAsIdentityPrincipal, JNDIName.
                      __act191.setAttribute(weblogic.utils.StringUtils.valueOf("EJBName"));  
	
                      __result = __act191.doStartTag();
                      if (__result == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)   
                      {   
                          throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); 
                      } 

                      // Columns have no body, so doEndTag follows doStartTag directly.
                      __result = __act191.doEndTag();
                      if (__result == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                      {
                          _activeTag = null;
                          _releaseTags(__act191);
                          return;
                      }

                      // The table tag becomes the active handler again before the column is
                      // released, and the column is released before it is configured for the next
                      // column.
                      _activeTag = __act191.getParent();
                      __act191.release();

                      out.print( "\r\n    " );


                      __result = 0;
                      
                      // Non-null here after the first column, so the released handler is reused
                      // rather than rebuilt.
                      if (__act191 == null)
                      {
                            __act191 = new weblogic.management.console.tags.table.ColumnTag();
                      }
                    
                      __act191.setPageContext(pageContext);
                      __act191.setParent(_act150);
                      _activeTag = __act191;
					
                      // Second column, with the same start, end and release steps as the first.
                      __act191.setAttribute(weblogic.utils.StringUtils.valueOf("EnableCallByReference"));  
					
                      __result = __act191.doStartTag();
                      if (__result == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)   
                      {   
                          throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); 
                      } 

                      __result = __act191.doEndTag();
                      if (__result == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                      {
                          _activeTag = null;
                          _releaseTags(__act191);
                          return;
                      }

                      _activeTag = __act191.getParent();
                      __act191.release();

                      out.print( "\r\n    " );


                      __result = 0;
                      
                      if (__act191 == null)
                      {
                            __act191 = new weblogic.management.console.tags.table.ColumnTag();
                      }
                    
                      __act191.setPageContext(pageContext);
                      __act191.setParent(_act150);
                      _activeTag = __act191;
					
                      // Third column.
                      __act191.setAttribute(weblogic.utils.StringUtils.valueOf("RunAsIdentityPrincipal"));  
					
                      __result = __act191.doStartTag();
                      if (__result == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)   
                      {   
                          throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); 
                      } 

                      __result = __act191.doEndTag();
                      if (__result == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                      {
                          _activeTag = null;
                          _releaseTags(__act191);
                          return;
                      }

                      _activeTag = __act191.getParent();
                      __act191.release();

                      out.print( "\r\n    " );


                      __result = 0;
                      
                      if (__act191 == null)
                      {
                            __act191 = new weblogic.management.console.tags.table.ColumnTag();
                      }
                    
                      __act191.setPageContext(pageContext);
                      __act191.setParent(_act150);
                      _activeTag = __act191;
					
                      // Fourth and last column before the table tag's body pass ends.
                      __act191.setAttribute(weblogic.utils.StringUtils.valueOf("JNDIName"));  
					
                      __result = __act191.doStartTag();
                      if (__result == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)   
                      {   
                          throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); 
                      } 

                      __result = __act191.doEndTag();
                      if (__result == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                      {
                          _activeTag = null;
                          _releaseTags(__act191);
                          return;
                      }

                      _activeTag = __act191.getParent();
                      __act191.release();

                      out.print( "\r\n  " );

                  }
                  while( _act150.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED );
                  
                  // The table ends after one pass unless doAfterBody asks to repeat, in which case
                  // all four columns are written again.
                  __result = _act150.doEndTag();
                  if (__result == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                  {
                      _activeTag = null;
                      _releaseTags(_act150);
                      return;
                  }

                  // Control returns to the page tag as the active handler.
                  _activeTag = _act150.getParent();
                  _act150.release();

                  out.print( "\r\n" );

              }
              while( _act179.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED );
              
              // Closes the page tag after the table.
              __result = _act179.doEndTag();
              if (__result == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
              {
                  _activeTag = null;
                  _releaseTags(_act179);
                  return;
              }

              _activeTag = _act179.getParent();
              _act179.release();

              out.print( "\r\n\r\n" );

          }
          while( _act76.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED );
      
          // Closes the bean-set tag, after which its parent, the action tag, becomes active.
          __result = _act76.doEndTag();
          if (__result == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          {
              _activeTag = null;
              _releaseTags(_act76);
              return;
          }

          _activeTag = _act76.getParent();
          _act76.release();

          out.print( "\r\n" );

      }
      while( _act19.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED );

      // The outermost tag ends last; a SKIP_PAGE here releases only _act19, since its parent is
      // null.
      __result = _act19.doEndTag();
      if (__result == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      {
          _activeTag = null;
          _releaseTags(_act19);
          return;
      }

      _activeTag = _act19.getParent();
      _act19.release();

      // Read once more after the action tag has ended.
      action  = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");

      out.print( "\r\n" );

    }
    catch (Throwable __ee)
    {
        // Unwinds any body writers pushed by tags, so the error handling writes to the page's own
        // writer.
        while (out != null && out != _jsp_originalOut)
             out = pageContext.popBody();
        // Releases the handler that was open when the exception occurred and every one of its
        // ancestors; a null active tag releases nothing.
        _releaseTags(_activeTag);

        ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(__ee);
    }
  }

  /**
   * Releases a handler and then each ancestor through getParent. It reads the parent before
   * calling release, so a handler that clears its state cannot break the walk. An Exception from
   * one release is ignored so the rest still get released, but Errors are not caught.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag activeTag) {
    while (activeTag != null) {
        javax.servlet.jsp.tagext.Tag t = activeTag;
        activeTag = activeTag.getParent();
        try {
            t.release();
        } catch (Exception ignore) {
        }
    }
  }

  /**
   * Same stale test as _isStale, but with a checker supplied by the caller, so it runs without a
   * servlet instance.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker)
  {
    long lastModified = 0;
    if( checker.isResourceStale("/ejb/weblogic/WeblogicEnterpriseBeanTable.jsp", 1077838324609L, "7.0.5.0", "America/Los_Angeles") )
    {
      return true;
    }
    return false;
  }
}
