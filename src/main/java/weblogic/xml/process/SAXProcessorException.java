package weblogic.xml.process;

import org.xml.sax.SAXException;

/**
 * Thrown by a processor's action on an element; it stops the processing.
 */
public class SAXProcessorException extends SAXException {

  private static final long serialVersionUID = 1L;

  public SAXProcessorException(String msg) {
    super(msg);
  }

  public SAXProcessorException(Exception e) {
    super(e);
  }

  public SAXProcessorException(String msg, Exception e) {
    super(msg, e);
  }
}
