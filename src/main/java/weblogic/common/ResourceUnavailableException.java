package weblogic.common;

/**
 * No resource of the pool is free within the time allowed.
 */
public class ResourceUnavailableException extends ResourceException {

  private static final long serialVersionUID = 1L;

  public ResourceUnavailableException(String msg) {
    super(msg);
  }

  public ResourceUnavailableException(String msg, Throwable nested) {
    super(msg, nested);
  }
}
