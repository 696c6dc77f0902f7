package weblogic.servlet.jsp;

/**
 * A fault of a page found while compiling it, at a line of a file of the page. Unchecked: the
 * tag library code raises it from methods that declare no exceptions.
 */
public class JspException extends RuntimeException {
   private final int line;
   private final String uri;

   public JspException(String message, int line, String uri) {
      super(uri + ":" + line + ": " + message);
      this.line = line;
      this.uri = uri;
   }

   public int getLine() {
      return this.line;
   }

   public String getURI() {
      return this.uri;
   }
}
