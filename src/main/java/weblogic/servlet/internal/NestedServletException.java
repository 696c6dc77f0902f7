package weblogic.servlet.internal;

import javax.servlet.ServletException;

/** A ServletException that says what failed and carries the exception that made it fail. */
public class NestedServletException extends ServletException {
   public NestedServletException(String message, Throwable cause) {
      super(message, cause);
   }

   public String getMessage() {
      Throwable cause = this.getRootCause();
      return cause == null ? super.getMessage() : super.getMessage() + ": " + cause;
   }
}
