package weblogic.soap.xml;

import java.io.IOException;
import java.io.Writer;

import org.xml.sax.SAXException;

import weblogicx.xml.stream.XMLEventStream;
import weblogicx.xml.stream.helpers.TextBuilder;

/**
 * The XML content of an element kept as it was read, for values declared as XMLizable.
 */
public class XMLObject implements XMLizable {
  private String xml = "";

  public void readXML(XMLEventStream stream) throws SAXException {
    xml = TextBuilder.process(stream);
  }

  public void writeXML(Writer out) throws IOException {
    out.write(xml);
  }

  public String toString() {
    return xml;
  }
}
