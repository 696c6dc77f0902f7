package weblogic.xml.babel.helpers;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Reports warnings and errors on standard error and stops the parse at a fatal error.
 */
public class SAXErrorHandlerImpl implements ErrorHandler {

  public void warning(SAXParseException e) {
    System.err.println("Warning (line " + e.getLineNumber() + "): " + e.getMessage());
  }

  public void error(SAXParseException e) {
    System.err.println("Error (line " + e.getLineNumber() + "): " + e.getMessage());
  }

  public void fatalError(SAXParseException e) throws SAXException {
    throw e;
  }
}
