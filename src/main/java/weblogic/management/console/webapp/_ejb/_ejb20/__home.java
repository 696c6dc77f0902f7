/*
 * Serves a page with no body. _jspService obtains a page context and writer and makes sure a
 * session exists but prints nothing. _isStale and _staticIsStale each return the StaleChecker's
 * answer for the page resource.
 */
package weblogic.management.console.webapp._ejb._ejb20;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 *  Compiled from: /ejb/ejb20/home.jsp
 */
public final class __home extends JspBase implements StaleIndicator
{

	/**
	 * Throws ClassCastException if the servlet context does not implement StaleChecker.
	 */
	public boolean _isStale()
	{

	    StaleChecker servletContext = (StaleChecker) this.getServletConfig().getServletContext();

		Object staleCheckObject = null;
		long cVal = 0L;

		if ( servletContext.isResourceStale("/ejb/ejb20/home.jsp", 1077838324078L, "7.0.5.0", "America/Los_Angeles")) {
			return true;
		}
	    return false;
	}


	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException
	{
	    getServletConfig().getServletContext();

		__home _jsp_page = this;
	// A null error page URL means no error page is set; a session is required, with an 8192-byte
	// buffer and autoflush on.
	PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
				null, true, 8192, true);

	JspWriter _jspx_out = pageContext.getOut();

	// Creates a session if the request has none.
	request.getSession(true);
	}


	public static boolean _staticIsStale(StaleChecker servletContext)
	{
		Object staleCheckObject = null;
		long cVal = 0L;

		if ( servletContext.isResourceStale("/ejb/ejb20/home.jsp", 1077838324078L, "7.0.5.0", "America/Los_Angeles")) {
			return true;
		}
	        return false;
	}

}
