package weblogic.common;

/**
 * A pooled resource could not be had or made.
 */
public class ResourceException extends T3Exception {

  private static final long serialVersionUID = 1L;

  public ResourceException(String msg) {
    super(msg);
  }

  public ResourceException(String msg, Throwable nested) {
    super(msg, nested);
  }
}
