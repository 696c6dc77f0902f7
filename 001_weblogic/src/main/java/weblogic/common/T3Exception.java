package weblogic.common;

import weblogic.utils.NestedException;

/**
 * A request to the server's services failed.
 */
public class T3Exception extends NestedException {

  private static final long serialVersionUID = 1L;

  public T3Exception() {
    super();
  }

  public T3Exception(String msg) {
    super(msg);
  }

  public T3Exception(String msg, Throwable nested) {
    super(msg, nested);
  }
}
