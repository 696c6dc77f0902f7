/*
 * Writes a diagnostic dump inside a single pre block. It lists the current date, the console build
 * values from context init parameters, the server version strings, the fields of the current
 * request, then its parameters, attributes and headers, browser info and the server's system
 * properties. Each name/value section is built as "padded name = value" strings in a TreeSet,
 * which gives sorted, duplicate-free lines. The padding width is the longest name in that section,
 * found by getLongest, and print escapes each line before writing it. Several request fields that
 * can hold client-supplied text pass through escapeHtml; the others are printed as they are.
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

/**
 * Served through _jspService; the StaleIndicator methods report when /common/requestinfo.jsp must
 * be reloaded.
 */
public final class __requestinfo extends JspBase implements StaleIndicator {

   /**
    * Indicates whether this JSP or any of the components it depends on
    *   have changed, e.g. the .java file.
    */
   public boolean _isStale() {
      StaleChecker servletContext = ((StaleChecker)this.getServletConfig().getServletContext());
      Object dependencies[] = null;
      long lastModified[] = null;
      // Arguments must match those in _staticIsStale.
      if (servletContext.isResourceStale("/common/requestinfo.jsp", 1077838320390L, "7.0.5.0", "America/Los_Angeles")) return true;
      return false;
   }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
          throws IOException, ServletException {
      this.getServletConfig().getServletContext();

     final __requestinfo page0 = this;

      JspFactory _jspxFactory = JspFactory.getDefaultFactory();
      // No error page is given, so failures are handled by handlePageException without forwarding
      // to a console page.
      PageContext pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      JspWriter out = pageContext.getOut();
      JspWriter _jspx_out = out;
      request.getSession(true);

    try {
        out.write("\r\n\r\n\r\n\r\n\r\n");
        out.write("\r\n\r\n\r\n\r\n\r\n<pre>\r\n<b>Current Date</b>\r\n");
        out.print( new Date().toString() );
        out.write("\r\n\r\n<b>Console Release Build</b>\r\n");
        // Init parameters come from the web application's context; a missing one prints as "null".
        out.print( pageContext.getServletContext().getInitParameter("weblogic.console.version.release-build") );
        out.write("\r\n\r\n<b>Console Build</b>\r\n");
        out.print( pageContext.getServletContext().getInitParameter("weblogic.console.version.build") );
        out.write("\r\n\r\n<b>Server Release Build</b>\r\n");
        // Server build data comes from the version class in the imported package.
        out.print( String.valueOf(version.getReleaseBuildVersion()) );
        out.write("\r\n\r\n<b>Server Build</b>\r\n");
        out.print( String.valueOf(version.getBuildVersion()) );
        out.write("\r\n\r\n<b>All Server Product Versions</b>\r\n");
        out.print( String.valueOf(version.getVersions()) );
        out.write("\r\n\r\n<b>Request Info</b>\r\nProtocol:                        ");
        out.print( request.getProtocol() );
        out.write("\r\nServerName:                      ");
        out.print( escapeHtml(request.getServerName()) );
        out.write("\r\nServerPort:                      ");
        out.print( request.getServerPort() );
        out.write("\r\nSecure:                          ");
        out.print( request.isSecure() );
        out.write("\r\nContextPath:                     ");
        out.print( request.getContextPath() );
        out.write("\r\nServletPath:                     ");
        out.print( request.getServletPath() );
        out.write("\r\nQueryString:                     ");
        out.print( escapeHtml(request.getQueryString()) );
        out.write("\r\nPathInfo:                        ");
        out.print( escapeHtml(request.getPathInfo()) );
        out.write("\r\nPathTranslated:                  ");
        out.print( escapeHtml(request.getPathTranslated()) );
        out.write("\r\nRequestURI:                      ");
        out.print( escapeHtml(request.getRequestURI()) );
        out.write("\r\nAuthType:                        ");
        out.print( request.getAuthType() );
        out.write("\r\nContentType:                     ");
        out.print( escapeHtml(request.getContentType()) );
        out.write("\r\nCharacterEncoding:               ");
        out.print( escapeHtml(request.getCharacterEncoding()) );
        out.write("\r\nLocale:                          ");
        out.print( request.getLocale() );
        out.write("\r\nMethod:                          ");
        out.print( request.getMethod() );
        out.write("\r\nSession:                         ");
        // The session was created at the start of the service method, so this prints that session
        // object.
        out.print( request.getSession() );
        out.write("\r\nRequestedSessionId:              ");
        out.print( escapeHtml(request.getRequestedSessionId()) );
        out.write("\r\nRequestedSessionIdFromCookie:    ");
        out.print( request.isRequestedSessionIdFromCookie() );
        out.write("\r\nRequestedSessionIdFromURL:       ");
        out.print( request.isRequestedSessionIdFromURL() );
        out.write("\r\nUserPrincipal:                   ");
        out.print( request.getUserPrincipal() );
        out.write("\r\nRemoteUser:                      ");
        out.print( request.getRemoteUser() );
        out.write("\r\nRemoteAddr:                      ");
        out.print( request.getRemoteAddr() );
        out.write("\r\nRemoteHost:                      ");
        out.print( request.getRemoteHost() );
        out.write("\r\n\r\n<b>Parameters</b>\r\n");

              // A TreeSet keeps the lines sorted by their full text, which sorts them by padded
              // name, and drops exact duplicates.
              TreeSet set = new TreeSet();
            
        // The width needs a full pass over the names, so a second enumeration is fetched for the
        // loop; an Enumeration can be walked only once.
        int width = getLongest(request.getParameterNames());
        for (Enumeration e = request.getParameterNames(); e.hasMoreElements(); ) {
          String key = (String)e.nextElement();
          String[] valueList = request.getParameterValues(key);
          // Every value of a repeated parameter gets its own line. For ?a=1&a=2 there are two
          // lines; for ?a=1&a=1 the identical lines collapse to one.
          for ( int i=0; i < valueList.length; i++ ) {
            set.add(StringUtils.padStringWidth(key, width) + " = " + valueList[i]);
                  } 
      }
    
        print(set, out);
  
        out.write("\r\n<b>Attributes</b>\r\n");

              set = new TreeSet();
            
        width = getLongest(request.getAttributeNames());
        for (Enumeration e = request.getAttributeNames(); e.hasMoreElements(); ) {
           String key = (String)e.nextElement();
           Object value = request.getAttribute(key);
           // Attribute values are rendered with their toString through string concatenation, so a
           // null value prints as "null".
           set.add(StringUtils.padStringWidth(key, width) + " = " + value);
          } 
    
        print(set, out);
  
        out.write("\r\n<b>Headers</b>\r\n");

              set = new TreeSet();
            
        width = getLongest(request.getHeaderNames());
        for (Enumeration e = request.getHeaderNames(); e.hasMoreElements(); ) {
          String key = (String)e.nextElement();
          String value = request.getHeader(key);
          set.add(StringUtils.padStringWidth(key, width) + " = " + value);
          } 
    
        print(set, out);
    
        out.write("\r\n<b>BrowserInfo</b>\r\n");
        // Browser info is computed by Helpers from the page context and escaped like the request
        // strings.
        out.print( escapeHtml(Helpers.browser(pageContext).toString()) );
        out.write("\r\n\r\n<b>Server System Properties</b>\r\n");

              set = new TreeSet();
            
        // System properties use the same width-then-collect pattern; propertyNames includes
        // default entries as well.
        width = getLongest(System.getProperties().propertyNames());
        for (Enumeration e = System.getProperties().propertyNames();e.hasMoreElements(); ) {
           String key = (String)e.nextElement();
           // getProperty returns null for keys whose value is not a String, and that null prints
           // as "null".
           String value = System.getProperty(key);
           set.add(StringUtils.padStringWidth(key, width) + " = " + value);
           } 
    
        print(set, out);

        out.write("\r\n\r\n</pre>\r\n\r\n\r\n\r\n");
    } catch (Throwable e) {
      // Catch-all rollback - must avoid leaving dangling
      // body content in release stack
      while (out != null && out != _jspx_out) {
        // Writers are popped back to the original one so the error handler writes to the real
        // output.
        out = pageContext.popBody();
      }
      
      ((PageContextImpl)pageContext).handlePageException(e);

    }
  }

   /**
    * Same check as _isStale, callable by the container without an instance.
    */
   public static boolean _staticIsStale(StaleChecker sc) {

      Object dependencies[] = null;
      long lastModified[] = null;
      if (sc.isResourceStale("/common/requestinfo.jsp", 1077838320390L, "7.0.5.0", "America/Los_Angeles")) return true;
      return false;
   }

  //------------------------------------------------------------
  // Helper methods for _jspService
  //------------------------------------------------------------

   private final static int getLongest(Enumeration e) {
    // Starting at -1 means an empty enumeration returns -1; its section then has no keys, so the
    // width is never used.
    int width = -1;
    while (e.hasMoreElements()) {
      // Each element is measured through toString. For names "id", "host" and "a" the lengths are
      // 2, 4 and 1, so 4 is returned.
      int len = e.nextElement().toString().length();
      if (len > width) {
        width = len;
      }
    }
    return width;
  }

   /**
    * Writes each element of the collection on its own line in iteration order, which for a TreeSet
    * is sorted order.
    */
   private final static void print(Collection set, JspWriter out)
    throws JspException, IOException {
    Iterator itr = set.iterator();
    while (itr.hasNext()) {
      Object elem = itr.next();
      // Escaping happens here, once per finished line, so names and values in the sections printed
      // through print are both escaped.
      out.println(escapeHtml(elem.toString()));
    }
  }

   // Escapes HTML markup characters; null stays null.
   private static String escapeHtml(String s) {
    // A null input returns null, and out.print then writes the text "null".
    if (s == null) {
      return null;
    }
    // The buffer starts at the input length; it grows when entities make the result longer.
    StringBuffer buf = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      // Only the four characters <, >, & and " are replaced by entities; every other character is
      // copied unchanged. For example, a<b&"c becomes a&lt;b&amp;&quot;c.
      switch (c) {
        case '<': buf.append("&lt;"); break;
        case '>': buf.append("&gt;"); break;
        case '&': buf.append("&amp;"); break;
        case '"': buf.append("&quot;"); break;
        default: buf.append(c);
      }
    }
    return buf.toString();
  }
}
