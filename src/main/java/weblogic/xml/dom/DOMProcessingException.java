package weblogic.xml.dom;

import weblogic.utils.NestedException;

/**
 * A DOM tree does not hold what its reader needs (a missing or malformed element or value).
 */
public class DOMProcessingException extends NestedException {

  private static final long serialVersionUID = 1L;

  public DOMProcessingException(String msg) {
    super(msg);
  }

  public DOMProcessingException(Throwable nested) {
    super(nested);
  }

  public DOMProcessingException(String msg, Throwable nested) {
    super(msg, nested);
  }
}
