/*
 * Holds the name of the message that a port type operation's input refers to. read takes it from
 * the message attribute of the input element and closes that element, and Operation.getInputName
 * passes it on to Definition.getMessage.
 */
package weblogic.soap.wsdl.binding;

import org.xml.sax.SAXException;

import weblogicx.xml.stream.StartElementEvent;
import weblogicx.xml.stream.XMLEventStream;

public class Input {
  protected String message;

  protected Input() {
  }

  public Input(String message) {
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
