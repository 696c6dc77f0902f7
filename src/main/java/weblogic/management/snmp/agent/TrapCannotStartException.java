package weblogic.management.snmp.agent;

/**
 *
 * This exception is thrown when trap module fails to start
 *
 */
public final class TrapCannotStartException extends Exception {
  /**
   * Fixed so that serialized instances stay compatible.
   */
  private static final long serialVersionUID = 6478880892799394067L;

  /**
   * @param msg The exception message
   */
  public TrapCannotStartException(String msg) {
    super(msg);
  }
}
