/*
 * Serves "/ejb/cmp11/home.jsp": _jspService builds a page context with no error page, a session,
 * an 8192-byte buffer and autoflush, takes its writer and makes sure a session exists, but writes
 * nothing. _isStale casts the servlet context to StaleChecker, and _staticIsStale takes one
 * directly. Each returns true only when isResourceStale reports true for this path and its fixed
 * arguments.
 */
package weblogic.management.console.webapp._ejb._cmp11;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

public final class __home extends JspBase implements StaleIndicator
{

	public boolean _isStale()
	{
		final ServletContext application = this.getServletConfig().getServletContext();
		weblogic.servlet.jsp.StaleChecker  checker = null;
		checker = (weblogic.servlet.jsp.StaleChecker) application;
		long lastModified = 0L;
		boolean stale = false;
		if (checker.isResourceStale("/ejb/cmp11/home.jsp", 1077838323687L, "7.0.5.0", "America/Los_Angeles"))
		{
			stale = true;
		}
		return stale;
	}

	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException
	{
		ServletConfig config = this.getServletConfig();
		ServletContext application = config.getServletContext();

		PageContext pageContext = null;
		JspWriter out = null;
		Object page = this;

		// A null error page URL means no error page is set for this page context.
		pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
				null, true, 8192, true);
		out = pageContext.getOut();
		request.getSession(true);
	}

	public static boolean _staticIsStale(StaleChecker application)
	{
		weblogic.servlet.jsp.StaleChecker  checker = null;
		checker = application;
		long lastModified = 0L;
		boolean stale = false;
		if (checker.isResourceStale("/ejb/cmp11/home.jsp", 1077838323687L, "7.0.5.0", "America/Los_Angeles"))
		{
			stale = true;
		}
		return stale;
	}
}
