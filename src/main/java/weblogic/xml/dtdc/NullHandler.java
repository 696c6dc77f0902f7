package weblogic.xml.dtdc;

import org.xml.sax.AttributeList;
import org.xml.sax.DocumentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 * A document handler that ignores every event, for a parser run without one.
 */
public class NullHandler implements DocumentHandler {

  public void setDocumentLocator(Locator locator) {}

  public void startDocument() throws SAXException {}

  public void endDocument() throws SAXException {}

  public void startElement(String name, AttributeList atts) throws SAXException {}

  public void endElement(String name) throws SAXException {}

  public void characters(char[] ch, int start, int length) throws SAXException {}

  public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {}

  public void processingInstruction(String target, String data) throws SAXException {}
}
