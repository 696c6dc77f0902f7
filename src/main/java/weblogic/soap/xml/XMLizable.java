package weblogic.soap.xml;

import java.io.IOException;
import java.io.Writer;

import org.xml.sax.SAXException;

import weblogicx.xml.stream.XMLEventStream;

/**
 * A value that reads and writes its own XML content when it is encoded in a SOAP message.
 */
public interface XMLizable {
  void readXML(XMLEventStream stream) throws SAXException;

  void writeXML(Writer out) throws IOException, SAXException;
}
