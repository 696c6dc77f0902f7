package weblogic.xml.process;

/**
 * The XML document could not be parsed: it is not well formed, or not valid against its DTD.
 */
public class XMLParsingException extends XMLProcessingException {

  private static final long serialVersionUID = 1L;

  public XMLParsingException(String msg) {
    super(msg);
  }

  public XMLParsingException(Throwable nested) {
    super(nested);
  }

  public XMLParsingException(String msg, Throwable nested) {
    super(msg, nested);
  }
}
