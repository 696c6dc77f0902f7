/*
 * Holds the name of the message that a port type operation's output refers to. read takes it from
 * the message attribute of the output element and closes that element, and Operation.getOutputName
 * returns it so the response message can be looked up.
 */
package weblogic.soap.wsdl.binding;

import org.xml.sax.SAXException;

import weblogicx.xml.stream.StartElementEvent;
import weblogicx.xml.stream.XMLEventStream;

public class Output {
  protected String message;

  protected Output() {
  }

  public Output(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }

  public void read(XMLEventStream eventstream, StartElementEvent eventstartelement)
    throws SAXException
  {
    StartElementEvent startelement = eventstream.startElement();
    message = startelement.getAttributes().getValue("message");
    eventstream.endElement(startelement.getName(), startelement.getNamespaceURI());
  }
}
