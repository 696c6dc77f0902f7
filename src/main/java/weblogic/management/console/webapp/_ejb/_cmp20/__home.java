/*
 * Handles requests for the CMP home page: _jspService obtains a page context with no error page,
 * its writer and a session, creating the session if missing, and writes no output itself. _isStale
 * and _staticIsStale report whether the page resource has changed, via the servlet context or a
 * caller-supplied checker.
 */
package weblogic.management.console.webapp._ejb._cmp20;

public final class __home extends weblogic.servlet.jsp.JspBase
		implements
		weblogic.servlet.jsp.StaleIndicator {
	public boolean _isStale() {
		weblogic.servlet.jsp.StaleChecker stc = (weblogic.servlet.jsp.StaleChecker) getServletConfig()
				.getServletContext();
		Object classInfo = null;
		long lastModified = 0L;

		if (stc.isResourceStale("/ejb/cmp20/home.jsp", 1077838323734L,
				"7.0.5.0", "America/Los_Angeles")) {
			return true;
		}
		return false;
	}

	public void _jspService(javax.servlet.http.HttpServletRequest request,
			javax.servlet.http.HttpServletResponse response)
			throws java.io.IOException, javax.servlet.ServletException {
		getServletConfig().getServletContext();

		__home _jspx_page_context = this;
		javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory()
				.getPageContext(this, request, response,
						null, true, 8192, true);
		javax.servlet.jsp.JspWriter out = pageContext.getOut();

		javax.servlet.http.HttpSession session = request.getSession(true);
	}

	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker stc) {
		Object classInfo = null;
		long lastModified = 0L;

		if (stc.isResourceStale("/ejb/cmp20/home.jsp", 1077838323734L,
				"7.0.5.0", "America/Los_Angeles")) {
			return true;
		}
		return false;
	}
}
