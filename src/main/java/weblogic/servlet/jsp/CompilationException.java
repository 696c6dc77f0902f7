package weblogic.servlet.jsp;

import javax.servlet.ServletException;

/** A JSP page could not be translated or compiled to its servlet class. */
public class CompilationException extends ServletException {
   private final String uri;

   public CompilationException(String message, String uri) {
      super(message);
      this.uri = uri;
   }

   /** The path of the page that failed. */
   public String getURI() {
      return this.uri;
   }
}
