package weblogic.management.console.utils;

import javax.servlet.jsp.JspException;

/**
 * A JspException carrying the exception that caused it, for tags that hit an I/O or reflection
 * error while writing a page.
 */
public class NestedJspException extends JspException {

  public NestedJspException(Throwable cause) {
    super(cause == null ? null : cause.toString(), cause);
  }

  public NestedJspException(String message, Throwable cause) {
    super(message, cause);
  }
}
