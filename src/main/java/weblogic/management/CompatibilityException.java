package weblogic.management;

/**
 * A request that the version of the other side can't serve.
 */
public class CompatibilityException extends ManagementException {

  private static final long serialVersionUID = -472647826735951936L;

  public CompatibilityException(String message) {
    super(message);
  }

  public CompatibilityException(Throwable nested) {
    super(nested);
  }

  public CompatibilityException(String message, Throwable nested) {
    super(message, nested);
  }
}
