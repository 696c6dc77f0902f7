package weblogic.common;

/**
 * The pool is disabled: no connection is given out until it is enabled again.
 */
public class ConnectDisabledException extends ResourceException {

  private static final long serialVersionUID = 1L;

  public ConnectDisabledException(String msg) {
    super(msg);
  }

  public ConnectDisabledException(String msg, Throwable nested) {
    super(msg, nested);
  }
}
