package weblogic.servlet.jsp;

/** A tag of a page could not be turned into code. */
public class JspExtensionException extends Exception {
   public JspExtensionException(String message) {
      super(message);
   }
}
