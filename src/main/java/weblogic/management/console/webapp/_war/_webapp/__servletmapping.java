/*
 * Renders the servlet-mapping dialog page by running a fixed nest of custom tags: an action tag
 * that publishes "action", a bean tag bound to that action's MBean, a page tag, two dialog forms,
 * a three-column form, and two reflecting controls for the Servlet and URLPattern attributes.
 * Whitespace is printed between the tags. topTag always points at the innermost open tag, so a
 * SKIP_PAGE result or any Throwable can release exactly the open chain through _releaseTags. The
 * two staleness methods run the same resource check, differing only in where the checker comes
 * from.
 */
package weblogic.management.console.webapp._war._webapp;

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
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.MBeanDialogAction;
import weblogic.servlet.jsp.StandardTagLib;

public final class __servletmapping extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
	
/**
 * Casts the servlet context to a StaleChecker, so a context that is not one throws
 * ClassCastException here. Returns true only when the checker reports the single listed resource
 * as stale.
 */
public 	boolean
	_isStale() 
{
		weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
		

		long[] checkSums = null;
		long[] lastModifieds = null;
		long lastCheckedTime = 0;
		{
			if (checker.isResourceStale("/war/webapp/ServletMapping.jsp", 1077838327093L, "7.0.5.0", "America/Los_Angeles")) {
				return true;
			}

		}
		
		return false;
		
	}


  public void _jspService(HttpServletRequest req, HttpServletResponse resp) 
	throws IOException, ServletException 
  {
    ServletContext application = getServletConfig().getServletContext();
    
    javax.servlet.jsp.tagext.Tag topTag = null, t = null;
    
    int section = 0, pageSection = 0, item = 0, extNo = 0, 
	fileID = 0, wmlCardNumber = 0, cmrId = 0, imrId = 0, expressionId = 0, tflId = 0;
    
    weblogic.management.console.tags.deprecated.ActionTag mb1 = null;
    weblogic.management.console.tags.deprecated.DeclareBeanTag dbt1 = null;
    weblogic.management.console.tags.form.DialogTag form1 = null;
    weblogic.management.console.tags.form.ThreeColumnFormTag mb11 = null;
    weblogic.management.console.tags.form.DialogTag form11 = null;
    weblogic.management.console.tags.form.ReflectingControlTag frtt1 = null;
    weblogic.management.console.tags.deprecated.PageTag mp1 = null;
    __servletmapping thisJspPage = this;
    
    // Gets a page context whose error page is /common/error.jsp, which needs a session, and which
    // uses an 8192-byte auto-flushing buffer. All later output and attribute lookups go through
    // it.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(thisJspPage, req, resp, "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Kept so the catch block can pop every pushed body content until out is back at the page
    // writer.
    JspWriter __originalOut = out;
    Object page = thisJspPage;
    HttpSession session = req.getSession(true);
    
    
    try {

			
out.print("\r\n\r\n\r\n");
Object voCurrentObject = null;
// Every handler local starts null on each request, so this check always builds a fresh handler.
if (mb1 == null) {
  mb1=new weblogic.management.console.tags.deprecated.ActionTag();

}
mb1.setPageContext(pageContext);
mb1.setParent(null);
// topTag is set whenever a tag opens and reset to that tag's parent when it closes. This keeps
// _releaseTags aimed at the still-open chain.
topTag = mb1;
{

mb1.setId(weblogic.utils.StringUtils.valueOf("action"));
}
{

mb1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
}
int __eval_tag = mb1.doStartTag();
     // A handler that is not a BodyTag cannot have its body buffered, so this result aborts the
     // page through the catch block.
     if (__eval_tag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
       throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
     }
     // findAttribute searches the page, request, session and application scopes in turn. The
     // lookup runs after doStartTag so it can see whatever the action tag stored under its id.
     MBeanDialogAction action = (MBeanDialogAction) pageContext.findAttribute("action");
     if (__eval_tag != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
     do {
         // Re-read on every body pass in case the action tag replaced the attribute between
         // iterations.
         action = (MBeanDialogAction) pageContext.findAttribute("action");
out.print("\r\n");

if (dbt1 == null) {
  dbt1=new weblogic.management.console.tags.deprecated.DeclareBeanTag();

}
dbt1.setPageContext(pageContext);
dbt1.setParent((javax.servlet.jsp.tagext.Tag)mb1);
topTag = dbt1;
{

// If no "action" attribute was found, this call throws NullPointerException and the request goes
// to the error path.
dbt1.setBean((java.lang.Object)action.getMBean());
}
{

dbt1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.webapp.ServletMappingMBean"));
}
int __eval_tag1 = dbt1.doStartTag();
     if (__eval_tag1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
       throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
     }
     if (__eval_tag1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
     do {
out.print("\r\n\r\n");

if (mp1 == null) {
  mp1=new weblogic.management.console.tags.deprecated.PageTag();

}
mp1.setPageContext(pageContext);
mp1.setParent((javax.servlet.jsp.tagext.Tag)dbt1);
topTag = mp1;
int __eval_tag2 = mp1.doStartTag();
     if (__eval_tag2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
       throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
     }
     if (__eval_tag2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
     do {
out.print("\r\n  ");

if (form1 == null) {
  form1=new weblogic.management.console.tags.form.DialogTag();

}
form1.setPageContext(pageContext);
form1.setParent((javax.servlet.jsp.tagext.Tag)mp1);
topTag = form1;
int __eval_tag3 = form1.doStartTag();
     if (__eval_tag3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
       // For a buffered body, out is swapped for a new BodyContent that the dialog tag receives.
       // The matching finally pops it, so later output goes to the enclosing writer again.
       out = pageContext.pushBody();
       form1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
       form1.doInitBody();
     }
     if (__eval_tag3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
     try {
     do {
out.print("\r\n    ");

if (form11 == null) {
  form11=new weblogic.management.console.tags.form.DialogTag();

}
form11.setPageContext(pageContext);
form11.setParent((javax.servlet.jsp.tagext.Tag)form1);
topTag = form11;
{

form11.setName(weblogic.utils.StringUtils.valueOf("config"));
}
int __eval_tag4 = form11.doStartTag();
     if (__eval_tag4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
       out = pageContext.pushBody();
       form11.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
       form11.doInitBody();
     }
     if (__eval_tag4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
     try {
     do {
out.print("\r\n      ");

if (mb11 == null) {
  mb11=new weblogic.management.console.tags.form.ThreeColumnFormTag();

}
mb11.setPageContext(pageContext);
mb11.setParent((javax.servlet.jsp.tagext.Tag)form11);
topTag = mb11;
int __eval_tag5 = mb11.doStartTag();
     if (__eval_tag5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
       throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
     }
     if (__eval_tag5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
     do {
out.print("\r\n        ");

if (frtt1 == null) {
  frtt1=new weblogic.management.console.tags.form.ReflectingControlTag();

}
frtt1.setPageContext(pageContext);
frtt1.setParent((javax.servlet.jsp.tagext.Tag)mb11);
topTag = frtt1;
{

 frtt1.setAttribute(weblogic.utils.StringUtils.valueOf("Servlet"));
}
// The reflecting control has no body. Its doStartTag result is handed to fakeEmptyBodyTag instead
// of driving a body loop.
StandardTagLib.fakeEmptyBodyTag(pageContext, frtt1, frtt1.doStartTag(), true);
                // SKIP_PAGE ends the request at once: tags are released from this control up to
                // the root and nothing more is written.
                if (frtt1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                  topTag = null;
                  _releaseTags(frtt1);
                  return ;
                }
                topTag = frtt1.getParent();
                frtt1.release();
out.print("\r\n        ");

// frtt1 is already set from the Servlet control, so the same released handler is reused. Its
// context, parent and attribute are set again before it runs for URLPattern.
if (frtt1 == null) {
  frtt1=new weblogic.management.console.tags.form.ReflectingControlTag();

}
frtt1.setPageContext(pageContext);
frtt1.setParent((javax.servlet.jsp.tagext.Tag)mb11);
topTag = frtt1;
{

 frtt1.setAttribute(weblogic.utils.StringUtils.valueOf("URLPattern"));
}
StandardTagLib.fakeEmptyBodyTag(pageContext, frtt1, frtt1.doStartTag(), true);
                if (frtt1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                  topTag = null;
                  _releaseTags(frtt1);
                  return ;
                }
                topTag = frtt1.getParent();
                frtt1.release();
out.print("\r\n      ");
        
       // Only EVAL_BODY_AGAIN repeats the form's body. Any other value leaves the loop and goes on
       // to doEndTag.
       int evalDoAfterBody = mb11.doAfterBody();
                        
       if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
         break;
     } while (true);

     }
     if (mb11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
       topTag = null;
       _releaseTags(mb11);
       return ;
     }
     topTag = mb11.getParent();
     mb11.release();
out.print("\r\n    ");
        
       int evalDoAfterBody = form11.doAfterBody();
                        
       if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
         break;
     } while (true);
     } finally {
     // the buffered body is popped however the body is left
     if (__eval_tag4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        // Restores out to the writer that was current before this dialog's pushBody.
        out = pageContext.popBody();
     }
     }
     }

     // doEndTag runs only after the body buffer is popped, so anything the tag writes at its end
     // goes to the outer writer.
     if (form11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
       topTag = null;
       _releaseTags(form11);
       return ;
     }
     topTag = form11.getParent();
     form11.release();
out.print("\r\n  ");
        
       int evalDoAfterBody = form1.doAfterBody();
                        
       if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
         break;
     } while (true);
     } finally {
     // the buffered body is popped however the body is left
     if (__eval_tag3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        out = pageContext.popBody();
     }
     }
     }

     // Same ordering as the inner dialog: the outer dialog's buffer is already popped, and its end
     // output goes to the page-tag level.
     if (form1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
       topTag = null;
       _releaseTags(form1);
       return ;
     }
     topTag = form1.getParent();
     form1.release();
out.print("\r\n  ");
        
       int evalDoAfterBody = mp1.doAfterBody();
                        
       if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
         break;
     } while (true);
     }
     if (mp1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
       topTag = null;
       _releaseTags(mp1);
       return ;
     }
     topTag = mp1.getParent();
     mp1.release();
out.print("\r\n\r\n");
        
       int evalDoAfterBody = dbt1.doAfterBody();
                        
       if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
         break;
     } while (true);
     }
     if (dbt1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
       topTag = null;
       _releaseTags(dbt1);
       return ;
     }
     topTag = dbt1.getParent();
     dbt1.release();

out.print("\r\n");
        
       int evalDoAfterBody = mb1.doAfterBody();
                        
       if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
         break;
     } while (true);
     }
     // Closing the outermost tag returns topTag to null, because the action tag was given no
     // parent.
     if (mb1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
       topTag = null;
       _releaseTags(mb1);
       return ;
     }
     topTag = mb1.getParent();
     mb1.release();
     {
         action = (MBeanDialogAction) pageContext.findAttribute("action");
     }
out.print("\r\n");


    } catch (Throwable t2) {
	while (out != null && out != __originalOut) out = pageContext.popBody();
	// topTag is null if the failure came before any tag opened or after all of them closed, and
	// then nothing is released.
	_releaseTags(topTag);
	
	((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t2);
    }
  }
  /**
   * Releases t and then each ancestor in turn up to the root.
   */
  private static void _releaseTags(Tag t) {
    while (t != null) {
      // The parent is read before release, since release may reset the handler's state.
      Tag parentTag = t.getParent();
      try {
        t.release();
      } catch (Exception e) {}
      t = parentTag;
    }
  }
	
/**
 * Same check as _isStale, but with a checker the caller supplies. Being static, it needs no
 * instance of the page.
 */
public static 	boolean
	_staticIsStale(weblogic.servlet.jsp.StaleChecker checker) 
{
		

		long[] checkSums = null;
		long[] lastModifieds = null;
		long lastCheckedTime = 0;
		{
			if (checker.isResourceStale("/war/webapp/ServletMapping.jsp", 1077838327093L, "7.0.5.0", "America/Los_Angeles")) {
				return true;
			}

		}
		
		return false;
		
	}


}
