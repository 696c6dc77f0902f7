/*
 * Serves the index page by sending the browser on to the console's actions path under the current
 * context root, rendering nothing itself. _jspService builds a page context, prints blank lines,
 * issues the redirect, and on any Throwable unwinds pushed body writers before handing the error
 * to the page context's handler. _isStale and _staticIsStale ask a StaleChecker whether the page's
 * source resource has changed.
 */
package weblogic.management.console.webapp;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

public final class __index extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

public boolean _isStale() { 
 
  weblogic.servlet.jsp.StaleChecker checker = null;
   
    java.lang.Class staticClass = null;
   java.net.URL url = null;
  // Staleness is checked through the servlet context itself, cast to StaleChecker.
  checker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext(); 
    if(checker.isResourceStale("/index.jsp",1077838325734L,"7.0.5.0", "America/Los_Angeles"))
    return true; 
    
  return false; 
}
public void _jspService(HttpServletRequest request, HttpServletResponse response)
  throws java.io.IOException, ServletException{
    javax.servlet.jsp.PageContext pageContext= null;
    javax.servlet.jsp.JspFactory factory = JspFactory.getDefaultFactory();
  java.lang.Class staticClass = null;
    JspWriter out=null;
  JspWriter __out = null;
    // declare and set well-known variables:
    ServletContext application = getServletConfig().getServletContext();
    Object page = this;
    // Arguments: no error page URL, session required, 8192-character buffer, autoflush on.
    pageContext = factory.getPageContext(this, request, response, null, true, 8192, true);
    out = pageContext.getOut();
    // Keeps the outermost writer so the catch block can pop nested body writers until it is
    // reached again.
    __out = out;
    HttpSession session=request.getSession(true);

    try {

    
      out.print("\r\n\r\n");
	// Sends the browser to the console home (the ActionServlet), as the context root would come back here; the page renders nothing of its own.
	response.sendRedirect(((HttpServletRequest)pageContext.getRequest()).getContextPath() + "/actions/"); 
  
    } catch (Throwable th) {

      // Unwind our tags
      
      while (out != null && out != __out)
	     out = pageContext.popBody();
      
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(th);

    }
  
}

/**
 * Takes the checker from the caller, so no servlet instance or config is needed.
 */
static public boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker){ 
  java.lang.Class staticClass = null;
   java.net.URL url = null;
  if(checker.isResourceStale("/index.jsp",1077838325734L,"7.0.5.0", "America/Los_Angeles"))
    return true; 
    
  return false; 
}

}
