package weblogic.servlet.jsp;

import javax.servlet.ServletException;

import weblogic.servlet.internal.ServletStubImpl;

/**
 * Thrown by the JSP servlet for the first request of a page: the web application maps the page's
 * path to the page's own servlet stub from now on and runs the request with it.
 */
public class AddToMapException extends ServletException {
   public final String pattern;
   public final ServletStubImpl sstub;

   public AddToMapException(String pattern, ServletStubImpl sstub) {
      super("map " + pattern + " to " + sstub);
      this.pattern = pattern;
      this.sstub = sstub;
   }
}
