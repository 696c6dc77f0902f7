package weblogic.xml.process;

import weblogic.utils.NestedException;

/**
 * Processing an XML document failed: a processor's action refused a value or threw.
 */
public class XMLProcessingException extends NestedException {

  private static final long serialVersionUID = 1L;

  public XMLProcessingException(String msg) {
    super(msg);
  }

  public XMLProcessingException(Throwable nested) {
    super(nested);
  }

  public XMLProcessingException(String msg, Throwable nested) {
    super(msg, nested);
  }
}
