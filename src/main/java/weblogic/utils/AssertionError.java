package weblogic.utils;

/**
 * Thrown when something the code holds for certain turns out false.
 */
public class AssertionError extends NestedError {

  private static final long serialVersionUID = 1L;

  public AssertionError() {
    super("Assertion violated");
  }

  public AssertionError(String msg) {
    super(msg);
  }

  public AssertionError(Throwable nested) {
    super(nested);
  }

  public AssertionError(String msg, Throwable nested) {
    super(msg, nested);
  }
}
