/*
 * Answers a request with plain-text lines of the form key=value, one for each sample key carried
 * in the request headers. Every header whose name starts with "wls_console_sample" yields a key:
 * its value, or the text after the first colon in the header name when the value is empty. Each
 * key is URL-decoded and split at its last dot into an object name and an attribute name. The
 * attribute is then read from the MBean with that name. Every header and each per-key failure is
 * written to the debug helper, and a failed key is left out of the output.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.management.WebLogicObjectName;
import weblogic.management.console.helpers.DebugHelper;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.utils.MBeans;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __graphsamples
  extends JspBase
  implements StaleIndicator
{
  
  public __graphsamples() {
  }
  
  
  public boolean _isStale() {
    StaleChecker dependencyManager = (StaleChecker)getServletConfig().getServletContext();
    Object dependencyObj;
    long lastModified;
    if (dependencyManager.isResourceStale("/domain/graphSamples.jsp", 1077838323421L, "7.0.5.0", "America/Los_Angeles")) return true;
    
    return false;
  }
  
  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, ServletException
  {
    getServletConfig().getServletContext();
    Object __parentTag = null;
    
    __graphsamples _jsp__tag_this_ = this;
    // The content type is set before the page context exists, and no error page is given (null),
    // so errors are not forwarded to another page.
    response.setContentType("text/plain");
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(_jsp__tag_this_,request,response,null,true,8192,true);
    JspWriter out = pageContext.getOut();
    JspWriter _jspx_out = out;
    
    request.getSession(true);
    
    try {
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n");
      
      DebugHelper helper = Helpers.debug(pageContext);
      helper.debug("\n\n===============\n\n");
      Vector sampleKeys = new Vector();
      for (Enumeration e = request.getHeaderNames(); e.hasMoreElements(); ) {
        String header = (String)e.nextElement();
        helper.debug("=== " + header + "=== :" + request.getHeader(header) + "\n");
        if (header.startsWith("wls_console_sample")) {
          
          String label = request.getHeader(header);
          
          // Example: header "wls_console_sample:a.b" with an empty value has its colon at index 18
          // of 22, so the label becomes "a.b". With no colon, or a colon as the last character,
          // the label keeps its empty value.
          if(StringUtils.isEmptyString(label) == true ){
            
            int index = header.indexOf(':');
            if(index != -1 && index < (header.length() - 1))
              label =  header.substring(index+1);
          }
          // Decode the label in case it contains special characters
          label = URLDecoder.decode(label);
          helper.debug("key: " + label);
          sampleKeys.addElement(label);
        }
      }
      
      // Each key is read inside its own try, so one failing key is only logged and the remaining
      // keys are still printed.
      for (int i = 0; i < sampleKeys.size(); i++) {
        try {
          String key = (String)sampleKeys.elementAt(i);
          helper.debug("???  sampleKey: " + key);
          
          // Example: key "dom:Name=s1,Type=T.Count" splits at its last dot into object name
          // "dom:Name=s1,Type=T" and attribute "Count". A key with no dot gives -1, so substring
          // throws and the catch below skips that key.
          int index = key.lastIndexOf(".");
          String objectName = key.substring(0, index);
          String attributeName = key.substring(index+1);
          
          Object value = MBeans.getMBean(
            new WebLogicObjectName(objectName)).getAttribute(attributeName);
          helper.debug(key + "=" + value);
          
          // Writes one line per key that was read successfully, in the order the headers were
          // listed.
          out.print(key + "=" + value + "\n");
        } catch (Exception e) {
          helper.debug(e);
        }
      }
      
      
      out.print("\r\n\r\n\r\n\r\n");
      
    }
    catch (Throwable ___T)
    {
      // Pops any pushed body writers back to the page writer before the error goes to
      // handlePageException.
      while (out != null && out != _jspx_out)
        out = pageContext.popBody();
      ((PageContextImpl)pageContext).handlePageException(___T);
    }
  }
  
  /**
   * Static form of _isStale for /domain/graphSamples.jsp, with the StaleChecker passed in.
   */
  public static boolean _staticIsStale(StaleChecker dependencyManager) {
    Object dependencyObj;
    long lastModified;
    if (dependencyManager.isResourceStale("/domain/graphSamples.jsp", 1077838323421L, "7.0.5.0", "America/Los_Angeles")) return true;
    
    return false;
    }
}
