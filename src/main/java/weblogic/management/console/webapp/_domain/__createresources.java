/*
 * Renders a console page that lets the user pick methods for a component as new resources. Output
 * is built from nested tags, outermost first: an ActionTag that exposes a CreateResourcesAction as
 * "action", then a PageTag, then a DeclareBeanTag that exposes the action's component as
 * "compMbean", then a ThreeColumnFormTag holding a ChooserControlTag. Each handler gets the page
 * context and its enclosing tag as parent before doStartTag runs, and __jsp_tag_parent follows the
 * innermost open tag so a failure can release the whole chain. _isStale and _staticIsStale ask a
 * StaleChecker whether the source page has changed.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;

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

import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.EJBComponentMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.security.CreateResourcesAction;
import weblogic.management.console.info.EJBOrWebAppMethodsAttribute;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.ChooserControlTag;
import weblogic.management.console.tags.form.ThreeColumnFormTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.servlet.jsp.StandardTagLib;

public final class __createresources extends JspBase
  implements StaleIndicator
{
  /**
   * Casts the servlet context to StaleChecker and reports stale only when the checker says the
   * page resource no longer matches the recorded stamp.
   */
  public boolean _isStale()
  {
    final StaleChecker sc =
      (StaleChecker)getServletConfig().getServletContext();

    ServletContext application = null;
    long timeout = 0;


    if (sc.isResourceStale("/domain/CreateResources.jsp",
                           1077838320968L, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }

    return false;
  }
  /**
   * Writes the page for one request by opening each tag, looping over its body while doAfterBody
   * asks for another pass, and closing it with doEndTag; any Throwable goes to the page's error
   * handling.
   */
  public void _jspService(final HttpServletRequest request,
    final HttpServletResponse response)
    throws IOException, ServletException
  {
    int __jsp_tag_starteval;
    final ServletContext application = getServletConfig().getServletContext();
    Tag        __jsp_tag_parent       = null;
    int __jsp_is_included;
    int __jsp_is_embedded;
    int __jsp_is_precompiled;
    int __jsp_tag_finallyreached;
    int __jsp_tag_caseins;
    ActionTag             __jsp_th_1 = null;
    DeclareBeanTag        __jsp_th_2 = null;
    ChooserControlTag             __jsp_th_3 = null;
    ThreeColumnFormTag    __jsp_th_4 = null;
    PageTag               __jsp_th_5 = null;
    final PageContext pageContext;
    final __createresources JspBase  = this;

    // Uses /common/error.jsp as the error page, joins a session, and buffers 8192 characters with
    // autoflush, per getPageContext's parameter order.
    pageContext    =
      JspFactory.getDefaultFactory().getPageContext(this, request, response,
        "/common/error.jsp", true, 8192, true);
    JspWriter out  = pageContext.getOut();
    // initOut is kept so the catch block can unwind any pushed body writers back to the page's own
    // writer.
    JspWriter initOut = out; 
    final HttpSession session = request.getSession(true);


    try
    {
      out.print("\r\n\r\n\r\n\r\n");
out.print("\r\n");
out.print("\r\n");
out.print("\r\n");
out.print("\r\n");
out.print("\r\n");
out.print("\r\n");
out.print("\r\n");
out.print("\r\n");
out.print("\r\n");
out.print("\r\n\r\n");

										
      
      ActionTag __jsp_th_1_tmp = null;
      if (__jsp_th_1 == null) {
          
        __jsp_th_1 = new ActionTag();
        
      }
       
      __jsp_th_1.setPageContext(pageContext);
      __jsp_th_1.setParent(null);
      // From here until the matching release, ActionTag is the innermost open tag, so a failure
      // releases it.
      __jsp_tag_parent    = __jsp_th_1;
      
      
        java.lang.String __jsp_taghandler_8_8_1_id = weblogic.utils.StringUtils.valueOf("action");
        __jsp_th_1.setId( __jsp_taghandler_8_8_1_id );
      
      
      
        java.lang.String __jsp_taghandler_8_8_1_class = weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.security.CreateResourcesAction");
        __jsp_th_1.setClass( __jsp_taghandler_8_8_1_class );
      
      
      // These handlers are driven without body buffering, so a start result of EVAL_BODY_BUFFERED
      // is rejected with a JspTagException.
      __jsp_tag_starteval = __jsp_th_1.doStartTag();
      if (__jsp_tag_starteval == BodyTag.EVAL_BODY_BUFFERED)
      {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      
      CreateResourcesAction action3 = null;
      
      {
        // Read after doStartTag because the tag stores the action; findAttribute searches page,
        // request, session and application scopes and yields null if none holds "action".
        action3  = (CreateResourcesAction) pageContext.findAttribute("action");
      }
      
      if (__jsp_tag_starteval != Tag.SKIP_BODY)
      {
        
        do
        {
          
          {
            // Fetched again on each body pass in case the tag replaced the attribute between
            // iterations.
            action3  = (CreateResourcesAction) pageContext.findAttribute("action");
          }
          
          out.print("\r\n");
          
          
          if (__jsp_th_5 == null) {
              
            __jsp_th_5 = new PageTag();
            
          }
           
          __jsp_th_5.setPageContext(pageContext);
          // Setting ActionTag as parent lets PageTag find its enclosing tag through getParent.
          __jsp_th_5.setParent(__jsp_th_1);
          __jsp_tag_parent    = __jsp_th_5;
          
          
          
          __jsp_tag_starteval = __jsp_th_5.doStartTag();
          if (__jsp_tag_starteval == BodyTag.EVAL_BODY_BUFFERED)
          {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          if (__jsp_tag_starteval != Tag.SKIP_BODY)
          {
            
            do
            {
              out.print("\r\n ");
              
              DeclareBeanTag __jsp_th_2_tmp = null;
              if (__jsp_th_2 == null) {
                  
                __jsp_th_2 = new DeclareBeanTag();
                
              }
               
              __jsp_th_2.setPageContext(pageContext);
              __jsp_th_2.setParent(__jsp_th_5);
              __jsp_tag_parent    = __jsp_th_2;
              
              
                // Hands the action's component to DeclareBeanTag; if action3 is null, this throws
                // and the catch block routes the exception to the error page.
                __jsp_th_2.setBean( action3.getComponent() );
              
              
                java.lang.String __jsp_taghandler_8_11_1_id = weblogic.utils.StringUtils.valueOf("compMbean");
                __jsp_th_2.setId( __jsp_taghandler_8_11_1_id );
              
              
              
                java.lang.String __jsp_taghandler_8_11_1_class = weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.ComponentMBean");
                __jsp_th_2.setClass( __jsp_taghandler_8_11_1_class );
              
              
              __jsp_tag_starteval = __jsp_th_2.doStartTag();
              if (__jsp_tag_starteval == BodyTag.EVAL_BODY_BUFFERED)
              {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              
              ComponentMBean compMbean5 = null;
              
              {
                // compMbean5 is null when no scope holds "compMbean", and the instanceof checks
                // below then match neither branch.
                compMbean5  = (ComponentMBean) pageContext.findAttribute("compMbean");
              }
              
              if (__jsp_tag_starteval != Tag.SKIP_BODY)
              {
                
                do
                {
                  
                  {
                    compMbean5  = (ComponentMBean) pageContext.findAttribute("compMbean");
                  }
                  
                  out.print("\r\n");
out.print("compMbean=");
// String.valueOf prints the text "null" when no bean was found rather than throwing.
out.print( String.valueOf(  compMbean5 ) );
out.print("\r\n");
out.print("\r\n");
												
				   RequestableAction postAction = null;
				EJBOrWebAppMethodsAttribute methodsAttribute = null;
				// The EJB check runs first; a component that is neither EJB nor web-app leaves
				// methodsAttribute null, and that null is what the chooser receives.
				if ( compMbean5 instanceof EJBComponentMBean ) {
									
				  methodsAttribute = 
					  new EJBOrWebAppMethodsAttribute( "weblogic.management.configuration.EJBComponentMBean" );
						
				}
				else if ( compMbean5 instanceof WebAppComponentMBean ) {
									
				  methodsAttribute = 
					  new EJBOrWebAppMethodsAttribute( "weblogic.management.configuration.WebAppComponentMBean" );
						
				}
				
				out.print("\r\n        ");
				
				
				if (__jsp_th_4 == null) {
				    
				  __jsp_th_4 = new ThreeColumnFormTag();
				  
				}
				 
				// The form is nested under DeclareBeanTag, so it opens inside the compMbean scope.
				__jsp_th_4.setPageContext(pageContext);
				__jsp_th_4.setParent(__jsp_th_2);
				__jsp_tag_parent    = __jsp_th_4;
				
				
				  
				  __jsp_th_4.setSubmitAction(  postAction );
				
				__jsp_tag_starteval = __jsp_th_4.doStartTag();
				if (__jsp_tag_starteval == BodyTag.EVAL_BODY_BUFFERED)
				{
				  throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
				}
				if (__jsp_tag_starteval != Tag.SKIP_BODY)
				{
				 
				 do
				 {
				  out.print("\r\n          ");
						
						
						if (__jsp_th_3 == null) {
						   
							__jsp_th_3 = new ChooserControlTag();
						  
						}
						 
						__jsp_th_3.setPageContext(pageContext);
						__jsp_th_3.setParent(__jsp_th_4);
						__jsp_tag_parent    = __jsp_th_3;
						
						
						  
						  // Binds the chooser to the selected methods attribute and names its form
						  // field MethodsSelected.
						  __jsp_th_3.setAttributeInstance(  methodsAttribute );
						
						  java.lang.String value6 = weblogic.utils.StringUtils.valueOf("MethodsSelected");
						  
						  __jsp_th_3.setHtmlName( value6 );
						
						{
						int __jsp_eval_3 = __jsp_th_3.doStartTag();
						// The chooser has no body, so its start result goes to
						// StandardTagLib.fakeEmptyBodyTag instead of a doAfterBody loop.
						StandardTagLib.fakeEmptyBodyTag( pageContext, __jsp_th_3, __jsp_eval_3, true );
						}
						// SKIP_PAGE from doEndTag ends the page at once: this tag and all its
						// ancestors are released and nothing further is written.
						if (__jsp_th_3.doEndTag() == Tag.SKIP_PAGE)
						{
						  __jsp_tag_parent = null;
						  _releaseTags(__jsp_th_3);
						  return;
						}
						// The parent is restored before release so the tracked innermost tag stays
						// correct if a later step fails.
						__jsp_tag_parent = __jsp_th_3.getParent();
						__jsp_th_3.release();
				  // The attribute's string form is written inside an HTML comment, so it reaches
				  // the response but the browser does not show it.
				  out.print("\r\n          <!--wl:control attributeInstance='");
out.print( String.valueOf(  methodsAttribute ) );
out.print("' htmlName='NewTargetList'/-->\r\n        ");
				 }
				 while (__jsp_th_4.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
				}
				// Closing the form follows the same rule: SKIP_PAGE releases the chain and
				// returns, otherwise the parent becomes innermost again.
				if (__jsp_th_4.doEndTag() == Tag.SKIP_PAGE)
				{
				 __jsp_tag_parent = null;
				 _releaseTags(__jsp_th_4);
				 return;
				}
				__jsp_tag_parent = __jsp_th_4.getParent();
				__jsp_th_4.release();
				out.print("\r\n\r\n  ");
                }
                while (__jsp_th_2.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
              }
              // Closing DeclareBeanTag; compMbean is read once more afterwards because the end tag
              // may change what the scopes hold.
              if (__jsp_th_2.doEndTag() == Tag.SKIP_PAGE)
              {
                  __jsp_tag_parent = null;
                  _releaseTags(__jsp_th_2);
                  return;
              }
              
              {
                  __jsp_tag_parent = __jsp_th_2.getParent();
                  __jsp_th_2.release();
              }
              
              {
                  compMbean5  = (ComponentMBean) pageContext.findAttribute("compMbean");
              }
              
              out.print("\r\n\r\n  ");
            }
            while (__jsp_th_5.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
          }
          // Closing PageTag; on SKIP_PAGE the release walk starts here and continues up through
          // ActionTag.
          if (__jsp_th_5.doEndTag() == Tag.SKIP_PAGE)
          {
              __jsp_tag_parent = null;
              _releaseTags(__jsp_th_5);
              return;
          }
          
          {
              __jsp_tag_parent = __jsp_th_5.getParent();
              __jsp_th_5.release();
          }
          out.print("\r\n  ");
        }
        while (__jsp_th_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // Closing the outermost tag; after it, __jsp_tag_parent is null because ActionTag was given
      // no parent.
      if (__jsp_th_1.doEndTag() == Tag.SKIP_PAGE)
      {
          __jsp_tag_parent = null;
          _releaseTags(__jsp_th_1);
          return;
      }
      
      {
          __jsp_tag_parent = __jsp_th_1.getParent();
          __jsp_th_1.release();
      }
      
      {
          // The action is looked up again after the end tag, as for compMbean, though only the
          // trailing text is written after it.
          action3  = (CreateResourcesAction) pageContext.findAttribute("action");
      }
      
      out.print("\r\n\r\n");

    } catch (final Throwable t) {
        // Pops any body writers pushed by tags until out is back to initOut, so the exception
        // handler writes to the page's own writer.
        while (out != null && out != initOut) {
          out = pageContext.popBody();
        }
        // Releases from the innermost open tag outward; null means no tag is open, and the walk
        // does nothing.
        _releaseTags(__jsp_tag_parent);
        ((PageContextImpl)pageContext).handlePageException(t);
    }
  }
  /**
   * Walks from the given tag up through getParent, releasing each handler. The parent is read
   * before release, which may reset the handler's state. Exceptions are swallowed so one failing
   * release does not stop the others, and a null start does nothing.
   */
  private static void _releaseTags(Tag t) {
      while (t != null) {
          Tag tmp = t;
          t = t.getParent();
          try {
              tmp.release();
          } catch (Exception e) {}
      }
  }

  /**
   * Static form of the same check that takes the StaleChecker directly, so it can be called
   * without a servlet instance or its config.
   */
  public static boolean _staticIsStale(final StaleChecker sc)
  {
    ServletContext application = null;
    long timeout = 0;


    if (sc.isResourceStale("/domain/CreateResources.jsp",
                           1077838320968L, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }

    return false;
  }
}
