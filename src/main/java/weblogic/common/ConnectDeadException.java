package weblogic.common;

/**
 * A pooled connection is dead and could not be made anew.
 */
public class ConnectDeadException extends ResourceException {

  private static final long serialVersionUID = 1L;

  public ConnectDeadException(String msg) {
    super(msg);
  }

  public ConnectDeadException(String msg, Throwable nested) {
    super(msg, nested);
  }
}
