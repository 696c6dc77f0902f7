/*
 * Renders a diagnostics page inside a pre block: the current time, console and server build
 * strings, system properties with some names left out, request fields, parameters, attributes,
 * headers and browser info. _jspService writes every section in order to one JspWriter. Each of
 * the four name/value sections builds a TreeSet of lines, with getLongest giving the name width,
 * then hands the set to print, which escapes each line through escapeHtml. _isStale and
 * _staticIsStale report through a StaleChecker whether /common/info_include.jsp is stale.
 */
package weblogic.management.console.webapp._common;

import java.io.IOException;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.TreeSet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.management.console.helpers.Helpers;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;
import weblogic.version;

public final class __info_include extends JspBase
implements StaleIndicator
{
  /**
   * Casts the servlet context to StaleChecker, which throws ClassCastException if the context is
   * not one, and asks whether /common/info_include.jsp is stale against the fixed values passed
   * in.
   */
  public boolean _isStale()
  {
    if (((StaleChecker)getServletConfig().getServletContext()).
        isResourceStale("/common/info_include.jsp", 1077838320234L, "7.0.5.0", "America/Los_Angeles"))
    {
      return true;
    }
    return false;
  }

  public void _jspService(HttpServletRequest req, HttpServletResponse res)
    throws IOException, ServletException {

    getServletConfig().getServletContext();

    __info_include _page = this;

    // The page context has no error page, takes part in the session and uses an 8192-character
    // autoflushed buffer; every section prints to its writer.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, req, res, null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Kept so the catch block can pop any nested body writers back to this one before it hands off
    // the error.
    JspWriter _originalOut = out;

    // Creates the session if it is missing, so req.getSession() in the Session line returns that
    // session rather than null.
    req.getSession(true);

    try
    {out.print("\r\n" +
"\r\n" +
"\r\n" +
"\r\n" +
"\r\n" +
"\r\n" +
"\r\n" +
"\r\n" +
"\r\n" +
"\r\n<pre>\r\n<b>Current Date</b>\r\n");
out.print(String.valueOf(new Date().toString()));
out.print("\r\n\r\n<b>Console Release Build</b>\r\n");
// String.valueOf turns a missing init parameter into the text null instead of failing.
out.print(String.valueOf(pageContext.getServletContext().getInitParameter("weblogic.management.console.version.release-build")));
out.print("\r\n\r\n<b>Console Build</b>\r\n");
out.print(String.valueOf(pageContext.getServletContext().getInitParameter("weblogic.management.console.version.build")));
out.print("\r\n\r\n<b>Server Release Build</b>\r\n");
out.print(String.valueOf(version.getReleaseBuildVersion()));
out.print("\r\n\r\n<b>Server Build</b>\r\n");
out.print(String.valueOf(version.getBuildVersion()));
out.print("\r\n\r\n<b>All Server Product Versions</b>\r\n");
out.print(String.valueOf(version.getVersions()));
out.print("\r\n\r\n<b>Server System Properties</b>\r\n");

  // Server Properties
  Collection serverProperties = new TreeSet();

  // Gives the length of the longest property name, filtered ones included. It uses its own
  // enumeration because the loop below consumes a second one.
  int maxLen = getLongest(System.getProperties().propertyNames());
  for (Enumeration names = System.getProperties().propertyNames();
    names.hasMoreElements();)
  {
    String n = (String) names.nextElement();
    // Names containing user or pass in any letter case are left out. For example, user.home and
    // db.password are skipped, while java.version is kept.
    if (n.toLowerCase().indexOf("user") == -1 &&
      n.toLowerCase().indexOf("pass") == -1)
    {
      String v = System.getProperty(n);
      // The TreeSet orders lines by their whole text, so properties print sorted by name.
      // padStringWidth receives the longest name length, for example 12 when java.version is the
      // longest name.
      serverProperties.add(new StringBuffer().
        append(StringUtils.padStringWidth(n, maxLen)).
        append(" = ").append(v).toString());
    }
  }
  // Writes each property line escaped, so a value containing < or & shows as text.
  print(serverProperties, out);
  

out.print("\r\n\r\n<b>Request Info</b>\r\n" +
"Protocol:                        ");
// Each request value goes through String.valueOf before escapeHtml, so a null field such as a
// missing query string prints as null instead of throwing inside escapeHtml.
out.print(escapeHtml(String.valueOf(req.getProtocol())));
out.print("\r\nServerName:                      ");
out.print(escapeHtml(String.valueOf(req.getServerName())));
out.print("\r\nServerPort:                      ");
// The port and the booleans are printed without escaping, since they hold only digits or
// true/false.
out.print(String.valueOf(String.valueOf(req.getServerPort())));
out.print("\r\nSecure:                          ");
out.print(String.valueOf(String.valueOf(req.isSecure())));
out.print("\r\nContextPath:                     ");
out.print(escapeHtml(String.valueOf(req.getContextPath())));
out.print("\r\nServletPath:                     ");
out.print(escapeHtml(String.valueOf(req.getServletPath())));
out.print("\r\nQueryString:                     ");
out.print(escapeHtml(String.valueOf(req.getQueryString())));
out.print("\r\nPathInfo:                        ");
out.print(escapeHtml(String.valueOf(req.getPathInfo())));
out.print("\r\nPathTranslated:                  ");
out.print(escapeHtml(String.valueOf(req.getPathTranslated())));
out.print("\r\nRequestURI:                      ");
out.print(escapeHtml(String.valueOf(req.getRequestURI())));
out.print("\r\nAuthType:                        ");
out.print(escapeHtml(String.valueOf(req.getAuthType())));
out.print("\r\nContentType:                     ");
out.print(escapeHtml(String.valueOf(req.getContentType())));
out.print("\r\nCharacterEncoding:               ");
out.print(escapeHtml(String.valueOf(req.getCharacterEncoding())));
out.print("\r\nLocale:                          ");
out.print(escapeHtml(String.valueOf(req.getLocale())));
out.print("\r\nMethod:                          ");
out.print(escapeHtml(String.valueOf(req.getMethod())));
out.print("\r\nSession:                         ");
out.print(escapeHtml(String.valueOf(req.getSession())));
out.print("\r\nRequestedSessionId:              ");
out.print(escapeHtml(String.valueOf(req.getRequestedSessionId())));
out.print("\r\nRequestedSessionIdFromCookie:    ");
out.print(String.valueOf(String.valueOf(req.isRequestedSessionIdFromCookie())));
out.print("\r\nRequestedSessionIdFromURL:       ");
out.print(String.valueOf(String.valueOf(req.isRequestedSessionIdFromURL())));
out.print("\r\nUserPrincipal:                   ");
out.print(escapeHtml(String.valueOf(req.getUserPrincipal())));
out.print("\r\nRemoteUser:                      ");
out.print(escapeHtml(String.valueOf(req.getRemoteUser())));
out.print("\r\nRemoteAddr:                      ");
out.print(escapeHtml(String.valueOf(req.getRemoteAddr())));
out.print("\r\nRemoteHost:                      ");
out.print(escapeHtml(String.valueOf(req.getRemoteHost())));
out.print("\r\n\r\n<b>Parameters</b>\r\n");

  // Parameters
  Collection params = new TreeSet();
  // With no parameters, maxLen is -1, but the loop then does not run, so -1 never reaches
  // padStringWidth.
  maxLen = getLongest(req.getParameterNames());
  for (Enumeration names = req.getParameterNames();
    names.hasMoreElements();)
  {
    String n = (String) names.nextElement();
    // Each value of a repeated parameter becomes its own line. Identical name and value pairs
    // collapse into one TreeSet entry, so ?a=1&a=1 prints a single line.
    String[] vals = req.getParameterValues(n);
    for (int i=0; i<vals.length; i++)
    {
      params.add(new StringBuffer().
        append(StringUtils.padStringWidth(n, maxLen)).
        append(" = ").append(vals[i]).toString());
    }
  }
  print(params, out);
  

out.print("\r\n" +
"<b>Attributes</b>\r\n");

  // Attributes
  Collection attrs = new TreeSet();
  maxLen = getLongest(req.getAttributeNames());
  for (Enumeration names = req.getAttributeNames();
    names.hasMoreElements();)
  {
    String n = (String) names.nextElement();
    Object v = req.getAttribute(n);
    // StringBuffer.append(Object) renders a null attribute value as null.
    attrs.add(new StringBuffer().
      append(StringUtils.padStringWidth(n, maxLen)).
      append(" = ").append(v).toString());
  }
  print(attrs, out);
  

out.print("\r\n\r\n<b>Headers</b>\r\n");

  // Headers
  Collection headers = new TreeSet();
  maxLen = getLongest(req.getHeaderNames());
  for (Enumeration names = req.getHeaderNames();
    names.hasMoreElements();)
  {
    String n = (String) names.nextElement();
    // getHeader returns only the first value of a header sent more than once, so each header name
    // yields one line.
    String v = req.getHeader(n);
    headers.add(new StringBuffer().
      append(StringUtils.padStringWidth(n, maxLen)).
      append(" = ").append(v).toString());
  }
  print(headers, out);
  

out.print("\r\n\r\n<b>BrowserInfo</b>\r\n");
out.print(escapeHtml(String.valueOf(Helpers.browser(pageContext))));
out.print("\r\n" +
"\r\n" +
"</pre>\r\n" +
"\r\n" +
"\r\n" +
"\r\n");
out.print("\r\n\r\n\r\n" +
"\r\n");
    }
    catch (Throwable _ee)
    {{
      while (out != null && out != _originalOut) out = pageContext.popBody();

      ((PageContextImpl)(pageContext)).handlePageException(_ee);
    }}
  }


  /**
   * Returns the length of the longest name in the enumeration, or -1 if it is empty.
   */
  private static final int getLongest(Enumeration keys)
  {
    // Starting at -1 marks an empty enumeration; names a and bcd give 3, and a single empty name
    // gives 0.
    int maxLen = -1;
    while (keys.hasMoreElements())
    {
      // toString is called on every element, so a null element would throw here.
      String key = keys.nextElement().toString();
      if (key.length() > maxLen)
        maxLen = key.length();
    }
    return maxLen;
  }

  /**
   * Writes each entry of the collection on its own line.
   */
  private static final void print(Collection c, JspWriter out)
    throws JspException, IOException
  {
    for (Iterator i=c.iterator(); i.hasNext();)
    {
      // Lines end with a bare \n, unlike the \r\n used in the fixed page text.
      out.print(escapeHtml(i.next().toString()));
      out.print("\n");
    }
  }

  /**
   * Escapes HTML markup characters so that the text is shown as is.
   */
  private static String escapeHtml(String s)
  {
    // The buffer starts at the input length and grows as entities are added. For example, a<b
    // becomes a&lt;b, six characters; apostrophes and all other characters are copied unchanged.
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char ch = s.charAt(i);
      switch (ch)
      {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        default: sb.append(ch);
      }
    }
    return sb.toString();
  }


  /* Allow programmatic checking without compiling/initing tag handlers */

  public static boolean _staticIsStale(StaleChecker context) {

    // Runs the same test as _isStale against a caller-supplied checker, so staleness can be
    // checked without a servlet instance.
    if (context.isResourceStale("/common/info_include.jsp", 1077838320234L, "7.0.5.0", "America/Los_Angeles"))
    {
      return true;
    }

    return false;
  }
}
