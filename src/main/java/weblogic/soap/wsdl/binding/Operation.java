/*
 * Holds one abstract operation of a port type: its name and the message references of its input
 * and output. read fills them from the operation element. BindingOperation.populate then uses
 * getInputName and getOutputName to look up the request and response messages.
 */
package weblogic.soap.wsdl.binding;

import java.util.ArrayList;

import org.xml.sax.SAXException;

import weblogic.soap.util.Text;

import weblogicx.xml.stream.StartElementEvent;
import weblogicx.xml.stream.XMLEventStream;

public class Operation {
  protected String name;

  protected Input input;

  protected Output output;

  /**
   * Filled only through addFault; read never adds faults.
   */
  protected ArrayList faults = new ArrayList();

  protected Operation() {
  }

  public Operation(String name, Input input, Output output) {
    this.name = name;
    this.input = input;
    this.output = output;
  }

  public void addFault(Fault fault) {
    faults.add(fault);
  }

  /**
   * Returns the message reference as written, possibly with a prefix, which Definition.getMessage
   * strips.
   */
  public String getInputName() {
    return input.getMessage();
  }

  public String getName() {
    return name;
  }

  public String getOutputName() {
    return output.getMessage();
  }

  public void read(XMLEventStream eventstream, StartElementEvent eventstartelement)
    throws SAXException
  {
    StartElementEvent operationstartelement = eventstream.startElement();
    name = operationstartelement.getAttributes().getValue("name");
    while (eventstream.hasStartElement())  {
      XMLEventStream eventsub = eventstream.getSubElementStream();
      StartElementEvent startelement = eventstream.startElement();
      // A repeated input or output element replaces the earlier one, while fault and any other
      // children only print a warning.
      if ("input".equals(startelement.getName())) {
        Input input = new Input();
        input.read(eventsub, startelement);
        this.input = input;
      } else if ("output".equals(startelement.getName()))  {
          Output output = new Output();
          output.read(eventsub, startelement);
          this.output = output;
        } else {
          System.err.println
            (Text.get("operationWarning") + startelement.getName());
        }
      eventstream.endElement(startelement.getName(),
                             startelement.getNamespaceURI());
    }
  }
}
