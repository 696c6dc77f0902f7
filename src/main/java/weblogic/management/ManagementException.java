package weblogic.management;

/**
 * Raised by the management side when an MBean operation fails; it may carry the exception that
 * caused it.
 */
public class ManagementException extends Exception {

  private static final long serialVersionUID = -2785245929958745433L;

  private Throwable nested;

  public ManagementException() {
    super();
  }

  public ManagementException(String message) {
    super(message);
  }

  public ManagementException(Throwable nested) {
    this(nested == null ? null : nested.toString(), nested);
  }

  public ManagementException(String message, Throwable nested) {
    super(message, nested);
    this.nested = nested;
  }

  public Throwable getNestedException() {
    return nested;
  }

  public Throwable getNested() {
    return nested;
  }
}
