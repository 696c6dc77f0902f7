/*
 * Renders the console login form and adds a browser-side cookie check that can block submission.
 * _jspService takes the charset and localized labels from a Catalog. It fills in the username from
 * the remembered-name cookie, or from fixed demo values, and then writes the page. After that a
 * ScriptTag body writes two scripts: doSubmit, which refuses to submit when cookies seem disabled
 * and otherwise saves the typed name for a week, and cookiesDisabled, which it calls. When
 * rendering fails, _releaseTags cleans up the active tag. _isStale and _staticIsStale ask a
 * StaleChecker about /login/LoginForm.jsp.
 */
package weblogic.management.console.webapp._login;

import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.Admin;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.ScriptTag;
import weblogic.management.console.utils.MBeans;
import weblogic.management.console.utils.Security;
import weblogic.servlet.jsp.PageContextImpl;

public final class __loginform extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

  /**
   * Works only when the servlet context can be cast to StaleChecker, and returns true only if that
   * checker reports /login/LoginForm.jsp stale for the recorded arguments.
   */
  public boolean _isStale() {
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    final weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker) application;

    if (checker.isResourceStale(
       "/login/LoginForm.jsp",
        1077838325812L,
        "7.0.5.0",
        "America/Los_Angeles")) return true;
    return false;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException
  {
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    Tag _jspx_th = null;
    int _jspx_eval = 0;
    ScriptTag _webjsp__tag0 = null;
    final __loginform page  = this;
    final javax.servlet.jsp.JspFactory factory = JspFactory.getDefaultFactory();
    // Page context with no error page URL, a session, an 8192-byte buffer and auto-flush; out
    // below writes into that buffer.
    javax.servlet.jsp.PageContext pageContext = factory.getPageContext( this, request, response, null, true, 8192, true);
    JspWriter out     = pageContext.getOut();
    Object _jspx_saved_JspWriter0 = null;
    _jspx_saved_JspWriter0 = out;
    // Creates the session now, while headers can still be changed.
    request.getSession(true);
    try {
      out.print("\r\n\r\n");
out.print("\r\n");
out.print("\r\n");
out.print("\r\n");
out.print("\r\n");
out.print("\r\n");
out.print("\r\n\r\n");

    // Must come first, since the charset and all labels below are read from it.
    Catalog catalog = Helpers.catalog(pageContext);
    
    // get the requested character encoding	for the page and set it on the response
    String charEncoding = catalog.getCharset();
    // A null charset leaves the response content type unchanged.
    if( charEncoding != null )
    {
      response.setContentType( "text/html; charset=" + charEncoding );
    }

    String consoleContextPath = MBeans.getActiveDomain().getConsoleContextPath();
    // The admin server's name, shown after the welcome2 text.
    String weblogicCopyright = Admin.getInstance().getAdminServer().getServer().getName();

    // If a cookie exists with the username used by the user last time
    // they logged in, use that as the default value of the "Username"
    // field.
    String cookieName = "BEAWLSConsoleLastUsername";
    String username = ""; 
    String password = ""; 

    // No cookies gives null, which is skipped; an empty array leaves username as the empty string.
    Cookie[] cookies = request.getCookies();
    if( cookies != null ) {
      Cookie currentCookie = null;
      boolean cookieFound = false;
      for (int i = 0; i < cookies.length; i++) {
        currentCookie = cookies[i];
	      // Stops at the first cookie with this name, so a duplicate sent later is never read.
	      if (cookieName.equals(currentCookie.getName())) {
	        cookieFound = true;
	        break;
        }
      }
      // Without this flag, an unmatched loop would leave currentCookie at the last cookie, and its
      // value would be used wrongly.
      if (cookieFound) {
	      username = currentCookie.getValue();
      }
    }

    // If this is the weblogic demo, simply set the username and 
    // password variables for display in the login dialog.
    if (Security.isWeblogicDemoActive()) {
      // Set after the cookie lookup, so demo mode wins over a remembered name.
      username = "weblogic";
      password = "weblogic";
    }
  
      out.print("\r\n\r\n<html xmlns=\"http://www.w3.org/1999/xhtml\">\r\n\r\n<HEAD>\r\n  <META HTTP-EQUIV=\"content-type\" CONTENT=\"text/html\" charset=\"");
      out.print( String.valueOf(charEncoding));
      out.print("\">\r\n  <STYLE TYPE=\"text/css\" MEDIA=\"screen\">\r\n    ");

      // Writes the shared stylesheet into the open STYLE element through the same response.
      pageContext.include("/common/stylesheet.jsp");
    
      out.print("\r\n  </STYLE>\r\n  <TITLE>");
      out.print( String.valueOf(  catalog.getText("login.webloginadminconsole")));
      out.print("</TITLE>\r\n</HEAD>\r\n\r\n<BODY leftmargin=\"0\" rightmargin=\"0\" marginwidth=\"0\" marginheight=\"0\">\r\n\r\n  <TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" width=\"100%\" class=\"top-background\">\r\n    <TR>\r\n      <TD valign=\"middle\" align=\"left\" nowrap>\r\n\t    &nbsp;&nbsp;&nbsp;\r\n\t    <span class=\"topbarsmall\">");
      out.print( String.valueOf(  catalog.getText("login.adminconsole")));
      out.print("&nbsp;&nbsp&nbsp;&nbsp&nbsp;&nbsp&nbsp;&nbsp</span>\r\n\t    <BR>&nbsp;&nbsp;&nbsp;\r\n        <span class=\"topbarbig\">");
      out.print( String.valueOf(  catalog.getText("login.wlsident")));
      out.print("&nbsp;&nbsp&nbsp;&nbsp&nbsp;&nbsp&nbsp;&nbsp</span>\r\n      </TD>\r\n      <TD valign=\"top\" align=\"right\" width=83 height=46 nowrap><img src=\"/");
      out.print( String.valueOf(  consoleContextPath));
      out.print("/login/bea_logo.gif\" width=\"83\" height=\"46\" alt=\"BEA logo\" border=\"0\"></TD>\r\n    </TR>\r\n    <TR class=\"top-info-background\">\r\n      <TD colspan=\"2\">&nbsp;</TD>\r\n    </TR>\r\n  </TABLE>\r\n\r\n  <TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"5\" align=\"left\" width =\"100%\">\r\n    <TR>\r\n      <TD width=\"150\" nowrap>&nbsp;&nbsp;&nbsp;</TD>\r\n      <TD  valign=\"top\" align=\"left\" width=\"400\" nowrap>\r\n\t    <BR>\r\n        <BR>\r\n          <span class=\"sub-heading\">");
      out.print( String.valueOf(  catalog.getText("login.welcome1")));
      out.print("</span><BR>\r\n          <span class=\"instructions\">");
      out.print( String.valueOf(  catalog.getText("login.welcome2")));
      out.print(" ");
      out.print( String.valueOf(  weblogicCopyright));
      // The action points at the container's form-login endpoint under the console context path;
      // the field names must stay j_username and j_password for it to find them.
      out.print("</span><BR><BR><BR>\r\n\r\n  \t    <FORM name=\"loginData\" method=\"POST\" action=\"/");
      out.print( String.valueOf(  consoleContextPath));
      out.print("/j_security_check\" onSubmit=\"return doSubmit()\">\r\n          <TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"5\" width=\"100\">\r\n            <TR>\r\n              <TD align=\"right\" valign=\"middle\" nowrap><span class=\"fieldlabel\">");
      out.print( String.valueOf(  catalog.getText("login.username")));
      out.print("</span></TD>\r\n\t          <TD colspan=\"2\" align=\"left\" valign=\"middle\"><input type=\"text\" name=\"j_username\" size=\"25\" value=\"");
      // Escaping keeps quotes and angle brackets in the remembered name from breaking out of the
      // value attribute; a null value arrives as the text null, not as null.
      out.print( escapeHtml(String.valueOf(  username)));
      out.print("\"></TD>\r\n            </TR>\r\n            <TR>\r\n              <TD align=\"right\" valign=\"middle\" nowrap><span class=\"fieldlabel\">");
      out.print( String.valueOf(  catalog.getText("login.password")));
      out.print("</span></TD>\r\n\t          <TD colspan=\"2\" align=\"left\" valign=\"middle\"><input type=\"password\" name=\"j_password\" size=\"25\" value=");
      out.print( String.valueOf(  password));
      out.print("></TD>\r\n            </TR>\r\n            <TR>\r\n              <TD>&nbsp;</TD>\r\n              <TD align=\"right\" nowrap><input type=\"submit\" value=\"");
      out.print( String.valueOf(  catalog.getText("login.submit")));
      out.print("\"></TD>\r\n            </TR>\r\n          </TABLE>\r\n        </FORM>\r\n\r\n      <TD width=\"100%\" nowrap>&nbsp;</TD>\r\n    </TR>\r\n  </TABLE>\r\n</BODY>\r\n\r\n</HTML>\r\n\r\n");

      // The variable is a local that is always null here, so every request builds its own
      // ScriptTag.
      if (_webjsp__tag0 == null){
        _webjsp__tag0 = new ScriptTag();
      }
      // Page context and a null parent must be set before doStartTag; null makes it a top-level
      // tag.
      _webjsp__tag0.setPageContext(pageContext);
      _webjsp__tag0.setParent(null);
      // Tracked so the catch block can release this tag if a later step throws.
      _jspx_th = _webjsp__tag0;
      int __jspx_eval_0 = _webjsp__tag0.doStartTag();
      if (__jspx_eval_0 != Tag.SKIP_BODY){
        // A buffered-body request is refused because this tag is driven as an iteration tag only.
        if (__jspx_eval_0 == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.ScriptTag " +  "does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        do {
// doSubmit returns false after alerting the catalog's nocookies text when cookiesDisabled reports
// true, which cancels the form post. Otherwise a non-empty name is stored for 604800000 ms
// (7*24*60*60*1000, one week), and the function returns true.
out.print("\r\nfunction doSubmit() {\r\n  var username = document.loginData.j_username.value;\r\n  var oneWeek = 7 * 24 * 60 * 60 * 1000;\r\n  var expireTime = new Date();\r\n  if (cookiesDisabled()) {\r\n    alert(\"");
  out.print( catalog.getText("login.nocookies") );
out.print("\");\r\n    return false;\r\n  }\r\n  if (username.length > 0) {\r\n\texpireTime.setTime(expireTime.getTime() + oneWeek);\r\n    document.cookie = \"");
  out.print( cookieName );
// cookiesDisabled returns false at once if the browser reports navigator.cookiesEnabled. Otherwise
// it writes testcookie=yes and reads document.cookie back: finding the pair means cookies work. It
// then overwrites the test cookie with an empty value either way.
out.print("=\"+username+\";expires=\" + expireTime.toGMTString() + \";\";\r\n  }\r\n  return true;\r\n}\r\n\r\nfunction cookiesDisabled() {\r\n  var result=true;\r\n  // some browser versions support this - use it if possible\r\n  if (navigator.cookiesEnabled)\r\n    return false;\r\n  \r\n  // else try to set and read a cookie\r\n  document.cookie = \"testcookie=yes;\";\r\n  var cookieSet = document.cookie;\r\n  if (cookieSet.indexOf(\"testcookie=yes\") > -1) {\r\n    result=false;\r\n  }\r\n  document.cookie = \"testcookie=;expires=;\";\r\n  return result;\r\n}\r\n\r\n");
        } while (_webjsp__tag0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
      }
      // On SKIP_PAGE the tag is released and the method returns before the final newline is
      // written.
      if (_webjsp__tag0.doEndTag() == Tag.SKIP_PAGE){ _jspx_th = null; _releaseTags(_webjsp__tag0);return; }
      // This moves the tracker to the null parent, so a later exception cannot release this tag a
      // second time.
      _jspx_th = _webjsp__tag0.getParent();
      _webjsp__tag0.release();
      out.print("\r\n");
    }  catch( Throwable _jspx_ex ) {
        // Unwinds any pushed body writers back to the original one before the error is handled.
        while( out != null && out != _jspx_saved_JspWriter0 ){
	      out = pageContext.popBody();        
        }
        _releaseTags(_jspx_th);
        ((PageContextImpl)pageContext).handlePageException( _jspx_ex );
    }
  }

  // Escapes text for use inside a quoted HTML attribute value.
  private static String escapeHtml(String text) {
    // Capacity starts at the input length. For example, <x> (3 chars) becomes &lt;x&gt; (9 chars).
    StringBuffer buf = new StringBuffer(text.length());
    // Each char maps to at most one entity; for example a&b becomes a&amp;b, and other chars pass
    // through as they are.
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
        case '&': buf.append("&amp;"); break;
        case '<': buf.append("&lt;"); break;
        case '>': buf.append("&gt;"); break;
        case '"': buf.append("&quot;"); break;
        case '\'': buf.append("&#39;"); break;
        default: buf.append(c);
      }
    }
    return buf.toString();
  }
  
  /**
   * Starting from the given tag, releases it and climbs getParent until null; a top-level tag
   * gives a single release.
   */
  private static void _releaseTags(Tag _jspx_th) {
  	while (_jspx_th != null){
  		Tag _jspx_victim = _jspx_th;
  	    // The parent is taken before release, so the climb still works if release resets the tag
  	    // or throws.
  	    _jspx_th = _jspx_th.getParent();
    	try   {
    		_jspx_victim.release();
    	} 
    	catch(Exception e)    {
    // failures while releasing a tag are ignored
    	}
    }
  }

  /**
   * Does the same test as _isStale against a checker that is passed in, so it can be called
   * without an instance.
   */
  public static boolean _staticIsStale(final weblogic.servlet.jsp.StaleChecker checker) {
    if (checker.isResourceStale(
       "/login/LoginForm.jsp",
        1077838325812L,
        "7.0.5.0",
        "America/Los_Angeles")) return true;
    return false;
  }
}
