package weblogic.xml.babel.baseparser;

import java.io.File;

import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.LocatorImpl;

/**
 * Makes the SAX objects of the Babel parsers.
 */
public final class SAXElementFactory {

  /** The input source of a file name or URI. */
  public static InputSource createInputSource(String fileOrURI) {
    File f = new File(fileOrURI);
    if (f.exists()) return new InputSource(f.toURI().toString());
    return new InputSource(fileOrURI);
  }

  /** A locator of where the parser is now. */
  public static Locator createLocator(BaseParser parser) {
    LocatorImpl l = new LocatorImpl();
    l.setSystemId(parser.getSystemId());
    l.setPublicId(parser.getPublicId());
    l.setLineNumber(parser.getLineNumber());
    l.setColumnNumber(parser.getColumnNumber());
    return l;
  }

  public static SAXParseException createSAXParseException(Exception e, Locator l) {
    return new SAXParseException(e.getMessage(), l, e);
  }
}
