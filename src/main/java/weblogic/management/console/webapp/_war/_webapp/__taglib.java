/*
 * Renders a console dialog for a tag-library MBean by driving a fixed nest of custom tags. An
 * action tag publishes an MBeanDialogAction under the name "action", and a declareBean tag binds
 * that action's MBean. Inside a page tag, two nested dialog tags wrap a three-column form that
 * holds reflecting controls for the URI and Location attributes. Each tag gets the shared page
 * context and its enclosing tag as parent, then runs through doStartTag, a doAfterBody loop and
 * doEndTag. __curTag tracks the innermost open tag, so an early SKIP_PAGE or any throwable can
 * release that tag and every enclosing one through _releaseTags.
 */
package weblogic.management.console.webapp._war._webapp;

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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.MBeanDialogAction;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.DialogTag;
import weblogic.management.console.tags.form.ReflectingControlTag;
import weblogic.management.console.tags.form.ThreeColumnFormTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

public final class __taglib
  extends JspBase
  implements StaleIndicator
{
  /**
   * Asks the servlet context, cast to StaleChecker, whether the page resource has changed since
   * the recorded modification stamp, and returns that answer unchanged.
   */
  public boolean _isStale()
  {
    StaleChecker sc = (StaleChecker) getServletConfig().getServletContext();
    ServletContext application = null;
    long jspLastModified = 0L;
    if (sc.isResourceStale("/war/webapp/TagLib.jsp", 1077838327125L, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException
  {
    ServletConfig config     = getServletConfig();
    ServletContext   application = config.getServletContext();
    Object           page            = this;
    Tag              __curTag        = null;
    int              __i             = 0;
    int              __beforeDepth   = 0;
    int              __afterDepth    = 0;
    // __retVal is reused by each non-buffering tag in turn, so its value is only meaningful right
    // after the tag that last set it.
    int              __retVal        = 0;
    int              __dt002RetVal   = 0;
    int              __dt004RetVal   = 0;
    ActionTag __$at000 = null;  /* tag action */
    MBeanDialogAction  action        = null;
    DeclareBeanTag __$dbt001 = null;  /* tag declareBean */
    DialogTag __$dt002 = null;  /* tag dialog */
    ThreeColumnFormTag __$tcft003 = null;  /* tag threeColumnForm */
    DialogTag __$dt004 = null;  /* tag dialog */
    ReflectingControlTag __$rct005 = null;  /* tag reflectingControl */
    PageTag __$pt006 = null;  /* tag page */

    // Gets the page context with /common/error.jsp as error page, a required session, an 8192-byte
    // output buffer and automatic flushing; every tag below shares this context.
    PageContext      pageContext     = JspFactory.getDefaultFactory().getPageContext(this, request, response,
			"/common/error.jsp", true, 8192, true);

    JspWriter        out             = pageContext.getOut();
    // Kept so the catch block can pop any body buffers still pushed and get back to the response
    // writer.
    JspWriter _originalOut = out;
    HttpSession     session = request.getSession(true);
	try {
      out.print("\r\n\r\n\r\n");
				  if (__$at000 == null) __$at000 = new ActionTag();
				  __$at000.setPageContext(pageContext);
				  __$at000.setParent(null);
				  __curTag = __$at000;
  				__$at000.setId(StringUtils.valueOf("action"));
			__$at000.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));

				  // A non-body tag may not ask for buffering, so EVAL_BODY_BUFFERED is rejected
				  // with a JspTagException, which the outer catch hands to handlePageException.
				  __retVal = __$at000.doStartTag();
				  if (__retVal == BodyTag.EVAL_BODY_BUFFERED) { 
				  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}
			// The action tag is expected to have stored the action under its id, "action"; it is
			// read again inside the loop because the body may run more than once.
			action = (MBeanDialogAction) pageContext.findAttribute("action");

	if ( __retVal != BodyTag.SKIP_BODY )
	  { 
      // Repeats the action body while the action tag's doAfterBody returns EVAL_BODY_AGAIN; every
      // inner tag is set up again on each pass.
      do 
      {
      action =  (MBeanDialogAction )  pageContext.findAttribute("action");
      out.print("\r\n");
				  if (__$dbt001 == null) __$dbt001 = new DeclareBeanTag();
				  __$dbt001.setPageContext(pageContext);
				  __$dbt001.setParent(__$at000);
				  __curTag = __$dbt001;
  				// If no "action" attribute was found, this throws NullPointerException, which the
  				// outer catch handles like any other page failure.
  				__$dbt001.setBean( action.getMBean());
			__$dbt001.setClass(StringUtils.valueOf("weblogic.management.descriptors.webapp.TagLibMBean"));

				  __retVal = __$dbt001.doStartTag();
				  if (__retVal == BodyTag.EVAL_BODY_BUFFERED) { 
				  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}

	if ( __retVal != BodyTag.SKIP_BODY )
	  { 
      do 
      {
      out.print("\r\n");
				  if (__$pt006 == null) __$pt006 = new PageTag();
				  __$pt006.setPageContext(pageContext);
				  __$pt006.setParent(__$dbt001);
				  __curTag = __$pt006;
  				
				  __retVal = __$pt006.doStartTag();
				  if (__retVal == BodyTag.EVAL_BODY_BUFFERED) { 
				  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}

	if ( __retVal != BodyTag.SKIP_BODY )
	  { 
      do 
      {
      out.print("\r\n  ");
				  if (__$dt002 == null) __$dt002 = new DialogTag();
				  __$dt002.setPageContext(pageContext);
				  __$dt002.setParent(__$pt006);
				  __curTag = __$dt002;
  				
				  // DialogTag may buffer its body, so its result goes into its own variable:
				  // __retVal is overwritten by nested tags, and the finally block needs the
				  // original value to decide whether to pop the body.
				  __dt002RetVal = __$dt002.doStartTag();
					  if ( __dt002RetVal != BodyTag.SKIP_BODY )
				  {
				  	if (__dt002RetVal == BodyTag.EVAL_BODY_BUFFERED)
				  	{
						// Redirects out to a BodyContent, so everything the nested tags print
						// lands in this dialog's buffer and not in the response.
						out = 			pageContext.pushBody();
						__$dt002.setBodyContent((BodyContent)out);
						__$dt002.doInitBody();
					}

					try {
      do 
      {
      out.print("\r\n    ");
				  if (__$dt004 == null) __$dt004 = new DialogTag();
				  __$dt004.setPageContext(pageContext);
				  __$dt004.setParent(__$dt002);
				  __curTag = __$dt004;
  				__$dt004.setName(StringUtils.valueOf("config"));
			
				  __dt004RetVal = __$dt004.doStartTag();
					  if ( __dt004RetVal != BodyTag.SKIP_BODY )
				  {
				  	if (__dt004RetVal == BodyTag.EVAL_BODY_BUFFERED)
				  	{
						// The inner dialog can push a second buffer on top of the outer one; each
						// finally pops only the buffer its own dialog pushed.
						out = 			pageContext.pushBody();
						__$dt004.setBodyContent((BodyContent)out);
						__$dt004.doInitBody();
					}

					try {
      do 
      {
      out.print("\r\n      ");
				  if (__$tcft003 == null) __$tcft003 = new ThreeColumnFormTag();
				  __$tcft003.setPageContext(pageContext);
				  __$tcft003.setParent(__$dt004);
				  __curTag = __$tcft003;
  				
				  __retVal = __$tcft003.doStartTag();
				  if (__retVal == BodyTag.EVAL_BODY_BUFFERED) { 
				  throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}

	if ( __retVal != BodyTag.SKIP_BODY )
	  { 
      do 
      {
      out.print("\r\n        ");
				  if (__$rct005 == null) __$rct005 = new ReflectingControlTag();
				  __$rct005.setPageContext(pageContext);
				  __$rct005.setParent(__$tcft003);
				  __curTag = __$rct005;
  				// One ReflectingControlTag instance serves both controls: after release() the
  				// field is still non-null, so the same object is reconfigured, here with URI and
  				// below with Location.
  				__$rct005.setAttribute(StringUtils.valueOf("URI"));
			
				  __retVal = __$rct005.doStartTag();
						StandardTagLib.fakeEmptyBodyTag(pageContext,__$rct005,__retVal,true);
			// SKIP_PAGE stops rendering: the control and all its enclosing tags are released, and
			// the method returns without printing the rest of the page.
			if ( __$rct005.doEndTag() == BodyTag.SKIP_PAGE)
			{
				__curTag = null;
				_releaseTags( __$rct005 );
					return;
			}

		// Moves the innermost-tag marker back to the form before the next control is opened.
		__curTag = __curTag.getParent();
		__$rct005.release();
					out.print("\r\n        ");
				  if (__$rct005 == null) __$rct005 = new ReflectingControlTag();
				  __$rct005.setPageContext(pageContext);
				  __$rct005.setParent(__$tcft003);
				  __curTag = __$rct005;
  				__$rct005.setAttribute(StringUtils.valueOf("Location"));
			
				  __retVal = __$rct005.doStartTag();
						StandardTagLib.fakeEmptyBodyTag(pageContext,__$rct005,__retVal,true);
			if ( __$rct005.doEndTag() == BodyTag.SKIP_PAGE)
			{
				__curTag = null;
				_releaseTags( __$rct005 );
					return;
			}

		__curTag = __curTag.getParent();
		__$rct005.release();
					out.print("\r\n      ");
	} while  (__$tcft003.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
		  if (__$tcft003.doEndTag() == BodyTag.SKIP_PAGE)
		  {
		  	__curTag = null;
				_releaseTags(__$tcft003);
				return;
		  }
			__curTag = __$tcft003.getParent();
			__$tcft003.release();
					out.print("\r\n    ");
	} while  (__$dt004.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}   finally
				{
					// restore the writer pushed for a buffered body
					if (__dt004RetVal == BodyTag.EVAL_BODY_BUFFERED)
						out = pageContext.popBody();
				}
				}
		  // Runs after the finally has restored out, so the inner dialog's end tag writes through
		  // its parent's writer.
		  if (__$dt004.doEndTag() == BodyTag.SKIP_PAGE)
		  {
		  	__curTag = null;
				_releaseTags(__$dt004);
				return;
		  }
			__curTag = __$dt004.getParent();
			__$dt004.release();
					out.print("\r\n  ");
	} while  (__$dt002.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}   finally
				{
					// restore the writer pushed for a buffered body
					if (__dt002RetVal == BodyTag.EVAL_BODY_BUFFERED)
						out = pageContext.popBody();
				}
				}
		  if (__$dt002.doEndTag() == BodyTag.SKIP_PAGE)
		  {
		  	__curTag = null;
				_releaseTags(__$dt002);
				return;
		  }
			__curTag = __$dt002.getParent();
			__$dt002.release();
  				out.print("\r\n  ");
	} while  (__$pt006.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
		  if (__$pt006.doEndTag() == BodyTag.SKIP_PAGE)
		  {
		  	__curTag = null;
				_releaseTags(__$pt006);
				return;
		  }
			__curTag = __$pt006.getParent();
			__$pt006.release();
  				out.print("\r\n\r\n");
	} while  (__$dbt001.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
		  if (__$dbt001.doEndTag() == BodyTag.SKIP_PAGE)
		  {
		  	__curTag = null;
				_releaseTags(__$dbt001);
				return;
		  }
			__curTag = __$dbt001.getParent();
			__$dbt001.release();
  				out.print("\r\n");
	} while  (__$at000.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
		  if (__$at000.doEndTag() == BodyTag.SKIP_PAGE)
		  {
		  	__curTag = null;
				_releaseTags(__$at000);
				return;
		  }
			__curTag = __$at000.getParent();
			__$at000.release();
					 action = (MBeanDialogAction) pageContext.findAttribute("action");
			out.print("\r\n");
		} catch(Throwable ex) {
		  while (out != null && out != _originalOut) out = pageContext.popBody(); 
		  // Releases the innermost open tag recorded in __curTag and each of its ancestors before
		  // the throwable goes to handlePageException and the configured error page.
		  _releaseTags(__curTag); 
		  ((PageContextImpl)pageContext).handlePageException(ex); 

		}
  }
	/**
	 * Releases a tag, then each parent up to the top. The parent is read before release() so the
	 * chain is still reachable after the tag resets its state; a null argument does nothing.
	 */
	private static void _releaseTags( Tag t )
	{
		while ( t != null )
		{
			Tag releasedTag = t;
			t = t.getParent();
			try {
			  // An exception from one release is swallowed so the remaining ancestors are still
			  // released.
			  releasedTag.release();
			}
			catch( Exception exc )
			{
			  // We should ignore errors 	
			  // on release since there is no way to recover or appropriately report an error
			}
		} 
  		return;
	}
  /**
   * Runs the same staleness test as _isStale, but with the checker passed in, so it can run
   * without a servlet instance or its config.
   */
  public static boolean _staticIsStale(StaleChecker sc)
  {
    ServletContext application = null;
    long jspLastModified = 0L;
    if (sc.isResourceStale("/war/webapp/TagLib.jsp", 1077838327125L, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }
}
