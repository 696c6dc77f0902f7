package weblogic.management;

/**
 * A failure of the management side that its caller can't be expected to handle.
 */
public class ManagementError extends Error {

  private static final long serialVersionUID = -5094219383637632436L;

  public ManagementError(Throwable nested) {
    super(nested == null ? null : nested.toString(), nested);
  }
}
