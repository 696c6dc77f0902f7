package weblogic.xml.process;

import weblogic.utils.NestedException;

/**
 * No processor could be had for a document: its type is not registered, or its processor class
 * could not be made.
 */
public class ProcessorFactoryException extends NestedException {

  private static final long serialVersionUID = 1L;

  public ProcessorFactoryException(String msg) {
    super(msg);
  }

  public ProcessorFactoryException(String msg, Throwable nested) {
    super(msg, nested);
  }
}
