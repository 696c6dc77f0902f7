package weblogic.management;

/**
 * The caller's user may not read, write or invoke what it asked for on an MBean.
 */
public class NoAccessRuntimeException extends RuntimeException {

  private static final long serialVersionUID = 7783284212413432853L;

  public NoAccessRuntimeException(String message) {
    super(message);
  }
}
