package weblogic.servlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.management.ManagementException;
import weblogic.servlet.internal.WebAppServletContext;
import weblogic.servlet.jsp.AddToMapException;
import weblogic.servlet.jsp.JspStub;

/**
 * The servlet of a web application's *.jsp paths. For the first request of a page it makes the
 * page's stub, which runs the page's compiled class, and has the application map the page's path
 * to it (AddToMapException).
 */
public class JSPServlet extends HttpServlet {
   /** Package of the compiled pages when the application names none. */
   public static final String DEFAULT_PACKAGE_PREFIX = "jsp_servlet";

   private String packagePrefix = DEFAULT_PACKAGE_PREFIX;

   public void init() throws ServletException {
      String p = this.getInitParameter("packagePrefix");
      if(p != null && p.length() > 0) {
         this.packagePrefix = p;
      }
   }

   /**
    * The class a page is compiled to: each folder becomes a package "_folder", the page a class
    * "__page", in lower case, with characters a Java name cannot hold as "_"; for example
    * "/ejb/ejb20/RunAs.jsp" gives prefix + "._ejb._ejb20.__runas".
    */
   public static String uri2classname(String packagePrefix, String uri) {
      StringBuffer sb = new StringBuffer(packagePrefix == null ? DEFAULT_PACKAGE_PREFIX : packagePrefix);
      String[] parts = uri.split("/");
      for(int i = 0; i < parts.length; i++) {
         String part = parts[i];
         if(part.length() == 0) {
            continue;
         }
         boolean last = i == parts.length - 1;
         if(last) {
            int dot = part.lastIndexOf('.');
            if(dot > 0) {
               part = part.substring(0, dot);
            }
         }
         sb.append('.').append(last ? "__" : "_");
         part = part.toLowerCase();
         for(int j = 0; j < part.length(); j++) {
            char c = part.charAt(j);
            sb.append(Character.isJavaIdentifierPart(c) ? c : '_');
         }
      }
      return sb.toString();
   }

   protected void service(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
      String uri = (String)req.getAttribute("javax.servlet.include.servlet_path");
      if(uri == null) {
         uri = this.getInitParameter("jsp-file");
      }
      if(uri == null) {
         uri = req.getServletPath();
      }
      try {
         throw new AddToMapException(uri, new JspStub(uri, uri2classname(this.packagePrefix, uri), (WebAppServletContext)this.getServletContext()));
      } catch (ManagementException e) {
         throw new ServletException("cannot make the servlet of " + uri, e);
      }
   }
}
