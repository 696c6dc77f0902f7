package weblogic.webservice.dd;

import weblogic.utils.NestedException;

/**
 * A web-services.xml descriptor could not be read.
 */
public class DDProcessingException extends NestedException {
  public DDProcessingException(String msg) {
    super(msg);
  }

  public DDProcessingException(String msg, Throwable nested) {
    super(msg, nested);
  }
}
