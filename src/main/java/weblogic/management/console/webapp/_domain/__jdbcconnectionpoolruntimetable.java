/*
 * Renders one page request by driving a fixed nest of console tag handlers, and reports whether
 * the page's source resource is stale. An ActionTag registers a ListMBeansAction under the id
 * "action". Its beans go to a DeclareBeanSetTag, which is given the JDBCConnectionPoolRuntimeMBean
 * class name. Inside that sit a PageTag and a TableTag whose body starts and ends one ColumnTag
 * per displayed attribute. Each tag runs setPageContext, setParent, its attributes, doStartTag,
 * its body loop, then doEndTag. The local __parent always points at the innermost open tag, so an
 * early SKIP_PAGE return or a thrown error releases that tag and every ancestor through
 * _releaseTags.
 */
package weblogic.management.console.webapp._domain;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

/**
 * Implements StaleIndicator through _isStale, which checks exactly the same resource and arguments
 * as the static _staticIsStale.
 */
public final class __jdbcconnectionpoolruntimetable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
  
        
  /**
   * Obtains its StaleChecker by casting the servlet context, so it works only where that context
   * implements StaleChecker; otherwise the cast throws ClassCastException before any check runs.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker checker=(weblogic.servlet.jsp.StaleChecker) 
        getServletConfig().getServletContext(); 
    Object object = null;
    
    int returnValue = 0;
       
    long lastModified=0L;
    // The resource path, numeric value, version string and time zone are passed unchanged to the
    // checker; _staticIsStale repeats the same four arguments, so a change to one call must be
    // mirrored in the other.
    if (checker.isResourceStale("/domain/JDBCConnectionPoolRuntimeTable.jsp", 1077838321031L, "7.0.5.0", "America/Los_Angeles"))
    {
       returnValue = 1; 
    }



      // returnValue is only ever 0 or 1, so this returns exactly what isResourceStale reported.
      return (returnValue==0) ? false : true;
  }
  

 /**
  * Writes the whole response for one request; tag handlers are locals, so nothing is shared
  * between concurrent requests except what the tags themselves store in the page context or
  * session.
  */
 public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException
  {
     getServletConfig().getServletContext();
     JspFactory _jspFactory = JspFactory.getDefaultFactory();
     javax.servlet.jsp.tagext.Tag __parent = null;
          weblogic.management.console.tags.deprecated.ActionTag __actionTag = null;
          weblogic.management.console.tags.deprecated.DeclareBeanSetTag __beanSetTag = null;
          weblogic.management.console.tags.table.TableTag __TableTag1 = null;
          weblogic.management.console.tags.deprecated.PageTag __PageTag1 = null;
          weblogic.management.console.tags.table.ColumnTag __ColumnTag1 = null;
          weblogic.management.console.tags.table.ColumnTag __ColumnTag2 = null;
      __jdbcconnectionpoolruntimetable __JDBCConnectionPoolRuntimeTable = this;

     // Arguments follow JspFactory.getPageContext: "/common/error.jsp" as error page, a session is
     // required, an 8192-byte output buffer, and autoflush on.
     PageContext pageContext = _jspFactory.getPageContext(this, request, response,
         "/common/error.jsp", true, 8192, true);
     JspWriter out = pageContext.getOut();
     // Kept so the catch block can pop any body writers pushed during tag processing until the
     // page's own writer is current again.
     final JspWriter _originalOut = out;
     int __bodyStartTag = 0;
     int __bodyEndTag = 0;
     int __collectionLength = 0; 
     int __collectionIndex = 0;
     // Creates a session if none exists, matching the needsSession flag passed to getPageContext.
     request.getSession(true);
    try {
     
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      Object bean = null;

                            
    // Every handler variable starts null, so this check creates a new instance on first use; later
    // blocks that reuse a released handler skip creation because the variable is no longer null.
    if(__actionTag == null)
     {
        __actionTag = new weblogic.management.console.tags.deprecated.ActionTag();
     }
     // The page context and parent must be set before attributes and doStartTag; the action tag is
     // outermost, so its parent is null. __parent now points at it, so a failure from here on
     // releases it.
     __actionTag.setPageContext(pageContext);
     __actionTag.setParent(null);
    __parent = __actionTag;
                                
__actionTag.setId(weblogic.utils.StringUtils.valueOf("action"));

// The later findAttribute("action") results are cast to ListMBeansAction, so this class name must
// stay compatible with that cast or a ClassCastException reaches the catch block.
__actionTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));

    int __actionStartTag = __actionTag.doStartTag();
    
    
    // ActionTag does not implement BodyTag, so a buffered-body result cannot be honoured and is
    // turned into a JspTagException; every tag below repeats this check for its own class.
    if (__actionStartTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
      throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    } 
           
weblogic.management.console.actions.mbean.ListMBeansAction action = null;
         
// findAttribute searches page, request, session and application scope in that order and returns
// null when no scope holds "action".
action = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");


// The body is emitted at least once unless doStartTag returned SKIP_BODY, and repeats while
// doAfterBody returns EVAL_BODY_AGAIN.
if (__actionStartTag != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
  do {
      // Looked up again on each pass of the body; if no "action" attribute is found this is null
      // and the getBeans call below throws NullPointerException, which the catch block handles.
      weblogic.management.console.actions.mbean.ListMBeansAction currentAction = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
       out.print("\r\n ");
                                
    if(__beanSetTag == null)
     {
        __beanSetTag = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
     }
     __beanSetTag.setPageContext(pageContext);
     __beanSetTag.setParent(__actionTag);
    __parent = __beanSetTag;
                                
// Hands the action's beans to the bean set tag before doStartTag, so the tag sees them when it
// starts.
__beanSetTag.setBeans(currentAction.getBeans());

__beanSetTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.runtime.JDBCConnectionPoolRuntimeMBean"));

    int __beanSetStartTag = __beanSetTag.doStartTag();
    
               
 
if (__beanSetStartTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
      throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    } 
   
// Same body loop rule as the action tag: skipped on SKIP_BODY, repeated while doAfterBody asks for
// another pass.
if (__beanSetStartTag != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
          out.print("\r\n  ");
                                
    if(__PageTag1 == null)
     {
        __PageTag1 = new weblogic.management.console.tags.deprecated.PageTag();
     }
     __PageTag1.setPageContext(pageContext);
     __PageTag1.setParent(__beanSetTag);
    __parent = __PageTag1;
                 
    // The page tag receives no attributes; only its page context and parent are set before it
    // starts.
    int __PageTagStartTag = __PageTag1.doStartTag();
    
    
    if (__PageTagStartTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
      throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    } 
           
if (__PageTagStartTag != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
  do {
      out.print("\r\n    ");
                                
    if(__TableTag1 == null)
     {
        __TableTag1 = new weblogic.management.console.tags.table.TableTag();
     }
     __TableTag1.setPageContext(pageContext);
     __TableTag1.setParent(__PageTag1);
    __parent = __TableTag1;
                 
    // The table tag's body, the column blocks below, repeats while its doAfterBody returns
    // EVAL_BODY_AGAIN, so every column tag is reconfigured on each pass.
    int __TableTagStartTag = __TableTag1.doStartTag();
    
    
    if (__TableTagStartTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
      throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    } 
           
if (__TableTagStartTag != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
  do {
      out.print("\r\n      ");
                                
    if(__ColumnTag1 == null)
     {
        __ColumnTag1 = new weblogic.management.console.tags.table.ColumnTag();
     }
     __ColumnTag1.setPageContext(pageContext);
     __ColumnTag1.setParent(__TableTag1);
    __parent = __ColumnTag1;
                                
// Each column names one attribute through setAttribute; the first two also set a label id, while
// the later ones set only the attribute.
__ColumnTag1.setAttribute(weblogic.utils.StringUtils.valueOf("JDBCConnectionPool$Parent"));

__ColumnTag1.setLabelId(weblogic.utils.StringUtils.valueOf("JDBCConnectionPool"));

    int __ColumnTagStartTag = __ColumnTag1.doStartTag();
    
    
    if (__ColumnTagStartTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
      throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    } 
           {
      // Column tags have no body loop here, only start and end. On SKIP_PAGE the rest of the page
      // is abandoned: the open chain from __parent upward is released and the method returns
      // without calling doEndTag on any enclosing tag.
      if (__ColumnTag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      {
        if(__parent != null) 
        {  _releaseTags(__parent);  }
        return;
      }
      // __parent moves back to the table tag before the column is released, so a later failure
      // never starts cleanup from an already released column.
      __parent = __ColumnTag1.getParent();
      __ColumnTag1.release();
      }
      out.print("\r\n      ");
                                
    // The same handler instance is reused after release, and it is given its page context and
    // parent again because release may have reset them.
    if(__ColumnTag1 == null)
     {
        __ColumnTag1 = new weblogic.management.console.tags.table.ColumnTag();
     }
     __ColumnTag1.setPageContext(pageContext);
     __ColumnTag1.setParent(__TableTag1);
    __parent = __ColumnTag1;
                                
__ColumnTag1.setAttribute(weblogic.utils.StringUtils.valueOf("Server$Parent"));

__ColumnTag1.setLabelId(weblogic.utils.StringUtils.valueOf("JDBCConnectionPool.label.Server"));

    int __ColumnTagStartTag2 = __ColumnTag1.doStartTag();
    
    
    if (__ColumnTagStartTag2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
      throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    } 
           {
      if (__ColumnTag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      {
        if(__parent != null) 
        {  _releaseTags(__parent);  }
        return;
      }
      __parent = __ColumnTag1.getParent();
      __ColumnTag1.release();
      }
      out.print("\r\n      ");
                                
    // A second ColumnTag variable serves the columns that set only an attribute; like the first,
    // it is reused and reconfigured before each start, and columns start and end in the order of
    // these blocks.
    if(__ColumnTag2 == null)
     {
        __ColumnTag2 = new weblogic.management.console.tags.table.ColumnTag();
     }
     __ColumnTag2.setPageContext(pageContext);
     __ColumnTag2.setParent(__TableTag1);
    __parent = __ColumnTag2;
                                
__ColumnTag2.setAttribute(weblogic.utils.StringUtils.valueOf("Server$Parent.Machine"));

    int __ColumnTagStartTag3 = __ColumnTag2.doStartTag();
    
    
    if (__ColumnTagStartTag3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
      throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    } 
           {
      if (__ColumnTag2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      {
        if(__parent != null) 
        {  _releaseTags(__parent);  }
        return;
      }
      __parent = __ColumnTag2.getParent();
      __ColumnTag2.release();
      }
      out.print("\r\n      ");
                                
    if(__ColumnTag2 == null)
     {
        __ColumnTag2 = new weblogic.management.console.tags.table.ColumnTag();
     }
     __ColumnTag2.setPageContext(pageContext);
     __ColumnTag2.setParent(__TableTag1);
    __parent = __ColumnTag2;
                                
__ColumnTag2.setAttribute(weblogic.utils.StringUtils.valueOf("ActiveConnectionsHighCount"));

    int __ColumnTagStartTag4 = __ColumnTag2.doStartTag();
    
    
    if (__ColumnTagStartTag4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
      throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    } 
           {
      if (__ColumnTag2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      {
        if(__parent != null) 
        {  _releaseTags(__parent);  }
        return;
      }
      __parent = __ColumnTag2.getParent();
      __ColumnTag2.release();
      }
      out.print("\r\n      ");
                                
    if(__ColumnTag2 == null)
     {
        __ColumnTag2 = new weblogic.management.console.tags.table.ColumnTag();
     }
     __ColumnTag2.setPageContext(pageContext);
     __ColumnTag2.setParent(__TableTag1);
    __parent = __ColumnTag2;
                                
__ColumnTag2.setAttribute(weblogic.utils.StringUtils.valueOf("WaitSecondsHighCount"));

    int __ColumnTagStartTag5 = __ColumnTag2.doStartTag();
    
    
    if (__ColumnTagStartTag5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
      throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    } 
           {
      if (__ColumnTag2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      {
        if(__parent != null) 
        {  _releaseTags(__parent);  }
        return;
      }
      __parent = __ColumnTag2.getParent();
      __ColumnTag2.release();
      }
      out.print("\r\n      ");
                                
    if(__ColumnTag2 == null)
     {
        __ColumnTag2 = new weblogic.management.console.tags.table.ColumnTag();
     }
     __ColumnTag2.setPageContext(pageContext);
     __ColumnTag2.setParent(__TableTag1);
    __parent = __ColumnTag2;
                                
__ColumnTag2.setAttribute(weblogic.utils.StringUtils.valueOf("WaitingForConnectionCurrentCount"));

    int __ColumnTagStartTag6 = __ColumnTag2.doStartTag();
    
    
    if (__ColumnTagStartTag6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
      throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    } 
           {
      if (__ColumnTag2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      {
        if(__parent != null) 
        {  _releaseTags(__parent);  }
        return;
      }
      __parent = __ColumnTag2.getParent();
      __ColumnTag2.release();
      }
      out.print("\r\n      ");
                                
    if(__ColumnTag2 == null)
     {
        __ColumnTag2 = new weblogic.management.console.tags.table.ColumnTag();
     }
     __ColumnTag2.setPageContext(pageContext);
     __ColumnTag2.setParent(__TableTag1);
    __parent = __ColumnTag2;
                                
__ColumnTag2.setAttribute(weblogic.utils.StringUtils.valueOf("WaitingForConnectionHighCount"));

    int __ColumnTagStartTag7 = __ColumnTag2.doStartTag();
    
    
    if (__ColumnTagStartTag7 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
      throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    } 
           {
      if (__ColumnTag2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      {
        if(__parent != null) 
        {  _releaseTags(__parent);  }
        return;
      }
      __parent = __ColumnTag2.getParent();
      __ColumnTag2.release();
      }
      out.print("\r\n      ");
                                
    if(__ColumnTag2 == null)
     {
        __ColumnTag2 = new weblogic.management.console.tags.table.ColumnTag();
     }
     __ColumnTag2.setPageContext(pageContext);
     __ColumnTag2.setParent(__TableTag1);
    __parent = __ColumnTag2;
                                
__ColumnTag2.setAttribute(weblogic.utils.StringUtils.valueOf("ConnectionsTotalCount"));

    int __ColumnTagStartTag8 = __ColumnTag2.doStartTag();
    
    
    if (__ColumnTagStartTag8 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
      throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    } 
           {
      if (__ColumnTag2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      {
        if(__parent != null) 
        {  _releaseTags(__parent);  }
        return;
      }
      __parent = __ColumnTag2.getParent();
      __ColumnTag2.release();
      }
      out.print("\r\n      ");
                                
    if(__ColumnTag2 == null)
     {
        __ColumnTag2 = new weblogic.management.console.tags.table.ColumnTag();
     }
     __ColumnTag2.setPageContext(pageContext);
     __ColumnTag2.setParent(__TableTag1);
    __parent = __ColumnTag2;
                                
__ColumnTag2.setAttribute(weblogic.utils.StringUtils.valueOf("ActiveConnectionsCurrentCount"));

    int __ColumnTagStartTag9 = __ColumnTag2.doStartTag();
    
    
    if (__ColumnTagStartTag9 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
      throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    } 
           {
      if (__ColumnTag2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      {
        if(__parent != null) 
        {  _releaseTags(__parent);  }
        return;
      }
      __parent = __ColumnTag2.getParent();
      __ColumnTag2.release();
      }
      out.print("\r\n      ");
                                
    if(__ColumnTag2 == null)
     {
        __ColumnTag2 = new weblogic.management.console.tags.table.ColumnTag();
     }
     __ColumnTag2.setPageContext(pageContext);
     __ColumnTag2.setParent(__TableTag1);
    __parent = __ColumnTag2;
                                
__ColumnTag2.setAttribute(weblogic.utils.StringUtils.valueOf("VersionJDBCDriver"));

    int __ColumnTagStartTag10 = __ColumnTag2.doStartTag();
    
    
    if (__ColumnTagStartTag10 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
      throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    } 
           {
      if (__ColumnTag2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      {
        if(__parent != null) 
        {  _releaseTags(__parent);  }
        return;
      }
      __parent = __ColumnTag2.getParent();
      __ColumnTag2.release();
      }
      out.print("\r\n      ");
                                
    if(__ColumnTag2 == null)
     {
        __ColumnTag2 = new weblogic.management.console.tags.table.ColumnTag();
     }
     __ColumnTag2.setPageContext(pageContext);
     __ColumnTag2.setParent(__TableTag1);
    __parent = __ColumnTag2;
                                
__ColumnTag2.setAttribute(weblogic.utils.StringUtils.valueOf("MaxCapacity"));

    int __ColumnTagStartTag11 = __ColumnTag2.doStartTag();
    
    
    if (__ColumnTagStartTag11 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
      throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    } 
           {
      if (__ColumnTag2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      {
        if(__parent != null) 
        {  _releaseTags(__parent);  }
        return;
      }
      __parent = __ColumnTag2.getParent();
      __ColumnTag2.release();
      }
      // This output ends one pass of the table body; the loop condition then asks the table tag
      // whether to run the column blocks again.
      out.print("\r\n    ");
  } while (__TableTag1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
 }

    
    // The table tag ends only after all its passes. SKIP_PAGE here releases from __parent, which
    // is the table tag at this point, upward.
    if (__TableTag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
    {
      if(__parent != null) 
        {  _releaseTags(__parent);  }
      return;
    } 

    // __parent returns to the page tag before the table handler is released.
    __parent = __TableTag1.getParent();
    __TableTag1.release();
       out.print("\r\n  ");
  } while (__PageTag1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
 }

    
    // The page tag's end follows the same SKIP_PAGE rule, releasing itself and its ancestors
    // before returning.
    if (__PageTag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
    {
      if(__parent != null) 
        {  _releaseTags(__parent);  }
      return;
    } 

    __parent = __PageTag1.getParent();
    __PageTag1.release();
         out.print("\r\n ");
      } while (__beanSetTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
  }
   
// Ends the bean set tag after its body loop; on SKIP_PAGE the bean set and action tags are
// released and nothing further is written.
if (__beanSetTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
    {
      if(__parent != null) 
        {  _releaseTags(__parent);  }
      return;
    } 

    __parent = __beanSetTag.getParent();
    __beanSetTag.release();
    out.print("\r\n");
         } while (__actionTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
 }

    
    // Ends the outermost tag; __parent is the action tag here, so SKIP_PAGE releases only it.
    if (__actionTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
    {
      if(__parent != null) 
        {  _releaseTags(__parent);  }
      return;
    } 

    // After this, __parent is null because the action tag has no parent, so a later failure
    // releases nothing.
    __parent = __actionTag.getParent();
    __actionTag.release();
     weblogic.management.console.actions.mbean.ListMBeansAction currentAction = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
   out.print("\r\n");
   } catch (Throwable ___JspException) {
       while (out != null && out != _originalOut) out = pageContext.popBody();
       _releaseTags(__parent);
       ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(___JspException);
    }
  }
  
  
  // Releases the given tag and all of its ancestors, ignoring failures.
private static final void _releaseTags(javax.servlet.jsp.tagext.Tag __currentTag) {
    while (__currentTag != null) {
      javax.servlet.jsp.tagext.Tag __releaseTag = __currentTag;
    // The parent is read before release so the walk can still move upward after the handler's
    // state is reset.
    __currentTag = __currentTag.getParent();
      try {
        // An Exception from one release is swallowed so the remaining ancestors are still
        // released; Errors are not caught and end the walk.
        __releaseTag.release(); 
      } catch (Exception e) { }
    }
  }
/**
 * Static form of the staleness check that takes the StaleChecker as an argument, so it needs no
 * servlet instance or servlet context.
 */
public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker)
  {
    Object object=null;
    int returnValue = 0;
       
    long lastModified=0L;
    if (checker.isResourceStale("/domain/JDBCConnectionPoolRuntimeTable.jsp", 1077838321031L, "7.0.5.0", "America/Los_Angeles"))
    {
       returnValue = 1; 
    }



    // Returns true only when isResourceStale reported the resource stale, the same result _isStale
    // gives for the same checker.
    return (returnValue==0) ? false : true;
  }
  
  
}
