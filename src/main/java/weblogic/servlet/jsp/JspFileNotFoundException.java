package weblogic.servlet.jsp;

import javax.servlet.ServletException;

/** A request named a JSP page that the web application has neither as source nor compiled. */
public class JspFileNotFoundException extends ServletException {
   public JspFileNotFoundException(String uri) {
      super("JSP page not found: " + uri);
   }
}
