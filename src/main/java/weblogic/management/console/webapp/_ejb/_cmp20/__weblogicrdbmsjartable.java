/*
 * Renders a console page that lists the beans from a ListMBeansAction as WeblogicRDBMSJarMBean
 * rows, with header links, a create link and a table with the columns CreateDefaultDBMSTables and
 * ValidateDbSchemaWith. _jspService runs a fixed nesting of custom tags through the Tag lifecycle:
 * set the page context and parent, call doStartTag, loop the body through doAfterBody, call
 * doEndTag, then release. The local _last tracks the innermost tag still open, so a SKIP_PAGE
 * result or a thrown exception can release the open chain through _releaseTags. _isStale and
 * _staticIsStale run the same staleness check for /ejb/cmp20/WeblogicRDBMSJarTable.jsp.
 */
package weblogic.management.console.webapp._ejb._cmp20;

import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.utils.StringUtils;

/**
 * Implements StaleIndicator so that callers can ask, through _isStale, whether the page resource
 * behind this servlet is stale.
 */
public final class __weblogicrdbmsjartable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator
{
  public boolean _isStale()
  {
    // The servlet context must implement StaleChecker, or this cast throws ClassCastException.
    weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker) this.getServletConfig().getServletContext();
      long lastModifiedDate = 0L;

    
      // The result is just the checker's answer for this path, fixed number, version string and
      // time zone; all comparison logic lives in the checker.
      if (checker.isResourceStale("/ejb/cmp20/WeblogicRDBMSJarTable.jsp", 1077838323718L, "7.0.5.0", "America/Los_Angeles"))
      {
        return true;
      }
      
    
    return false;
  }

  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) throws java.io.IOException, javax.servlet.ServletException
  {
    final javax.servlet.ServletContext application = getServletConfig().getServletContext();
    javax.servlet.jsp.tagext.Tag _last = null;
     int __begin = 0;

     int __output = 0;
     int __write = 0;
     int __init = 0;
     int __if = 0;
    weblogic.management.console.tags.deprecated.ActionTag _jsp__tag0=null;
    weblogic.management.console.tags.deprecated.CreateLinkTag _jsp__tag1=null;
    weblogic.management.console.tags.deprecated.DeclareBeanSetTag _jsp__tag2=null;
    weblogic.management.console.tags.HeaderLinksTag _jsp__tag3=null;
    weblogic.management.console.tags.table.TableTag _jsp__tag4=null;
    weblogic.management.console.tags.deprecated.PageTag _jsp__tag5=null;
    weblogic.management.console.tags.table.ColumnTag _jsp__tag6=null;
    
    __weblogicrdbmsjartable jspBase = this;
    // Error page /common/error.jsp, session required, 8192-byte buffer and autoflush; the error
    // page is where handlePageException in the catch block sends failures.
    final PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response,
      "/common/error.jsp", true, 8192, true);  
              
    JspWriter out = pageContext.getOut();
    // Kept so the catch block can pop any nested body writers back to this one.
    final JspWriter __original_out = out;    
    // Creates a session if none exists.
    request.getSession(true);              
    try
    {
      out.print("\r\n\r\n\r\n");
      
	weblogic.management.console.actions.mbean.ListMBeansAction action = null;
      
	// The tag locals start as null on every call, so each request builds fresh tag instances here.
	if( _jsp__tag0 == null) {
		  _jsp__tag0 = new weblogic.management.console.tags.deprecated.ActionTag();
	}
	_jsp__tag0.setPageContext(pageContext);
	_jsp__tag0.setParent(null);
	// _last is set before doStartTag so that an exception from that call still releases this tag.
	_last = _jsp__tag0;
	

      _jsp__tag0.setId(StringUtils.valueOf("action"));
      
      _jsp__tag0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      
      
    
	int __eval_tag0 = _jsp__tag0.doStartTag();
     
	// ActionTag is driven as a plain Tag with no body content set, so a buffered-body result
	// cannot be honoured and is rejected.
	if( __eval_tag0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	   throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}	
 	  
	action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");

	

	// The if governs the whole do-while, so the body is skipped entirely on SKIP_BODY and
	// otherwise runs once and repeats while doAfterBody returns EVAL_BODY_AGAIN.
	if (__eval_tag0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
      
	do {
	                                                                 
          // findAttribute searches page, request, session and application scope; if no "action"
          // attribute exists, action1 is null and the getBeans call below throws, which the catch
          // sends to the error page.
          weblogic.management.console.actions.mbean.ListMBeansAction action1 = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute( "action" );
	  
          out.print("\r\n");
	  
	if (_jsp__tag2== null) {
		  _jsp__tag2 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
	}
	_jsp__tag2.setPageContext(pageContext);
	// The parent links built here form the chain that _releaseTags walks; the nesting is
	// ActionTag, DeclareBeanSetTag, PageTag, then HeaderLinksTag or TableTag, then CreateLinkTag
	// or ColumnTag.
	_jsp__tag2.setParent(_jsp__tag0);
	_last = _jsp__tag2;
	

      _jsp__tag2.setBeans(action1.getBeans());
      
      _jsp__tag2.setClass(StringUtils.valueOf("weblogic.management.descriptors.cmp20.WeblogicRDBMSJarMBean"));
      
      
    
	int __eval_tag2 = _jsp__tag2.doStartTag();
     
	if( __eval_tag2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	   throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}	
 	  
	if (__eval_tag2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
      
	do {
	  
          out.print("\r\n\r\n");
	  
	if (_jsp__tag5== null) {
		  _jsp__tag5 = new weblogic.management.console.tags.deprecated.PageTag();
	}
	_jsp__tag5.setPageContext(pageContext);
	_jsp__tag5.setParent(_jsp__tag2);
	_last = _jsp__tag5;
	

    
	int __eval_tag5 = _jsp__tag5.doStartTag();
     
	if( __eval_tag5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	   throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}	
 	  
	if (__eval_tag5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
      
	do {
	  
	if (_jsp__tag3== null) {
		  _jsp__tag3 = new weblogic.management.console.tags.HeaderLinksTag();
	}
	_jsp__tag3.setPageContext(pageContext);
	_jsp__tag3.setParent(_jsp__tag5);
	_last = _jsp__tag3;
	

    
	int __eval_tag3 = _jsp__tag3.doStartTag();
     
	if( __eval_tag3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	   throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}	
 	  
	if (__eval_tag3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
      
	do {
	  
	if (_jsp__tag1== null) {
		  _jsp__tag1 = new weblogic.management.console.tags.deprecated.CreateLinkTag();
	}
	_jsp__tag1.setPageContext(pageContext);
	_jsp__tag1.setParent(_jsp__tag3);
	_last = _jsp__tag1;
	

          
	int __eval_tag1 = _jsp__tag1.doStartTag();
     
	if( __eval_tag1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	   throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}	
 	  
	// On SKIP_PAGE the rest of the page is abandoned: this tag and every enclosing tag are
	// released and the method returns without printing anything more.
	if(_jsp__tag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	  _last = null;
	  _releaseTags(_jsp__tag1);
	  return;		
	}

// Once a tag has ended, the innermost open tag is its parent again, so an exception thrown after
// this point does not release the finished tag twice.
_last = _jsp__tag1.getParent();
_jsp__tag1.release();

	 
	} while(_jsp__tag3.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
	  
	if(_jsp__tag3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	  _last = null;
	  _releaseTags(_jsp__tag3);
	  return;		
	}
	
_last = _jsp__tag3.getParent();
_jsp__tag3.release();

	  
          out.print("\r\n  ");
	  
	if (_jsp__tag4== null) {
		  _jsp__tag4 = new weblogic.management.console.tags.table.TableTag();
	}
	_jsp__tag4.setPageContext(pageContext);
	// TableTag hangs off PageTag, as a sibling of HeaderLinksTag, so it starts only after the
	// header links have ended.
	_jsp__tag4.setParent(_jsp__tag5);
	_last = _jsp__tag4;
	

    
	int __eval_tag4 = _jsp__tag4.doStartTag();
     
	if( __eval_tag4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	   throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}	
 	  
	if (__eval_tag4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
      
	do {
	  
          out.print("\r\n    ");
	  
	if (_jsp__tag6== null) {
		  _jsp__tag6 = new weblogic.management.console.tags.table.ColumnTag();
	}
	_jsp__tag6.setPageContext(pageContext);
	_jsp__tag6.setParent(_jsp__tag4);
	_last = _jsp__tag6;
	

      // The column attribute selects which bean property this column shows; the first column uses
      // CreateDefaultDBMSTables.
      _jsp__tag6.setAttribute(StringUtils.valueOf("CreateDefaultDBMSTables"));
      
      
    
	int __eval_tag6 = _jsp__tag6.doStartTag();
     
	if( __eval_tag6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	   throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}	
 	  
	if(_jsp__tag6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	  _last = null;
	  _releaseTags(_jsp__tag6);
	  return;		
	}
	
_last = _jsp__tag6.getParent();
_jsp__tag6.release();

	  
          out.print("  \r\n    ");
	  
	// The reference is still set after the release above, so the same ColumnTag instance is
	// reconfigured for the second column instead of a new one being built.
	if (_jsp__tag6== null) {
		  _jsp__tag6 = new weblogic.management.console.tags.table.ColumnTag();
	}
	_jsp__tag6.setPageContext(pageContext);
	_jsp__tag6.setParent(_jsp__tag4);
	_last = _jsp__tag6;
	

      // Overwrites the attribute left by the first column, so the second column shows
      // ValidateDbSchemaWith.
      _jsp__tag6.setAttribute(StringUtils.valueOf("ValidateDbSchemaWith"));
      
      
    
	__eval_tag6 = _jsp__tag6.doStartTag();
     
	if( __eval_tag6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
	   throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}	
 	  
	if(_jsp__tag6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	  _last = null;
	  _releaseTags(_jsp__tag6);
	  return;		
	}
	
_last = _jsp__tag6.getParent();
_jsp__tag6.release();

	  
          out.print("\r\n  ");
         
	} while(_jsp__tag4.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
	  
	// TableTag ends only after both columns have run on each body pass.
	if(_jsp__tag4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	  _last = null;
	  _releaseTags(_jsp__tag4);
	  return;		
	}
	
_last = _jsp__tag4.getParent();
_jsp__tag4.release();

	  
          out.print("\r\n");
         
	} while(_jsp__tag5.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
	  
	if(_jsp__tag5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	  _last = null;
	  _releaseTags(_jsp__tag5);
	  return;		
	}
	
_last = _jsp__tag5.getParent();
_jsp__tag5.release();

	  
          out.print("\r\n ");
         
	} while(_jsp__tag2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
	  
	if(_jsp__tag2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	  _last = null;
	  _releaseTags(_jsp__tag2);
	  return;		
	}
	
_last = _jsp__tag2.getParent();
_jsp__tag2.release();

	  
          out.print("\r\n");
         
	} while(_jsp__tag0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
	  
	// ActionTag ends last, after DeclareBeanSetTag has finished using the beans taken from
	// action1.
	if(_jsp__tag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	  _last = null;
	  _releaseTags(_jsp__tag0);
	  return;		
	}
	
_last = _jsp__tag0.getParent();
_jsp__tag0.release();

	 weblogic.management.console.actions.mbean.ListMBeansAction action2 = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute( "action" );
 
          out.print("\r\n");
      
    }
    catch (Throwable ex){
      // Nested tags may have pushed body writers; popping until the original writer is back keeps
      // the error output off an abandoned buffer.
      while( out != null && out != __original_out)
        out = pageContext.popBody();

      // Releases the innermost open tag and all of its ancestors; a null _last releases nothing.
      _releaseTags(_last);

      ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(ex);             
    }
  }
  
  
  /**
   * Walks from t up the parent chain and releases each tag in turn; a null t does nothing.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag t) {
    while (t != null) {
      javax.servlet.jsp.tagext.Tag releasedTag = t;
      // The parent is read before release because release may reset the tag's state, which would
      // cut the walk short.
      t = t.getParent();
      // Exceptions from release are ignored so that one failing tag does not stop its ancestors
      // from being released.
      try { releasedTag.release(); } catch (Exception ex) { }
    }
  }
  /**
   * Same check as _isStale, but with the checker passed in, so it can run without a servlet
   * instance or servlet config.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
      long lastModifiedDate = 0L;
 
    
      if (checker.isResourceStale("/ejb/cmp20/WeblogicRDBMSJarTable.jsp", 1077838323718L, "7.0.5.0", "America/Los_Angeles"))
      {
        return true;
      }
      
     
    
    return false;
  }
 
}
