package weblogic.xml.process;

/**
 * A processor's action found a value that its element does not allow.
 */
public class SAXValidationException extends SAXProcessorException {

  private static final long serialVersionUID = 1L;

  public SAXValidationException(String msg) {
    super(msg);
  }
}
