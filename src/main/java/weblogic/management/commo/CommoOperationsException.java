package weblogic.management.commo;

import javax.management.MBeanException;

/**
 * An operation on a custom (Commo) MBean failed; it carries the exception behind it.
 */
public class CommoOperationsException extends MBeanException {

  private static final long serialVersionUID = -3059387729211473452L;

  public CommoOperationsException(Exception cause) {
    super(cause);
  }

  public CommoOperationsException(Exception cause, String message) {
    super(cause, message);
  }
}
