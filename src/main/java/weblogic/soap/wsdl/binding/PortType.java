package weblogic.soap.wsdl.binding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xml.sax.SAXException;

import weblogic.soap.util.Text;

import weblogicx.xml.stream.StartElementEvent;
import weblogicx.xml.stream.XMLEventStream;

/**
 * A WSDL port type: a name and its operations.
 */
public class PortType {
  protected String name;

  protected List operations = new ArrayList();

  protected PortType() {
  }

  public PortType(String name) {
    this.name = name;
  }

  public void addOperation(Operation operation) {
    operations.add(operation);
  }

  public String getName() {
    return name;
  }

  public Operation getOperation(String name)
    throws IOException
  {
    Iterator i = operations.iterator();
    while (i.hasNext()) {
      Operation operation = (Operation) i.next();
      if (name.equals(operation.getName())) return operation;
    }
    throw new IOException(Text.get("operationNotFound") + name);
  }

  public void read(XMLEventStream eventstream, StartElementEvent eventstartelement)
    throws SAXException
  {
    StartElementEvent porttypestartelement = eventstream.startElement();
    name = porttypestartelement.getAttributes().getValue("name");
    while (eventstream.hasStartElement())  {
      XMLEventStream eventsub = eventstream.getSubElementStream();
      StartElementEvent startelement = eventstream.startElement();
      if ("operation".equals(startelement.getName())) {
        Operation operation = new Operation();
        operation.read(eventsub, startelement);
        addOperation(operation);
      } else {
        System.err.println
          (Text.get("portTypeWarning") + startelement.getName());
      }
      eventstream.endElement(startelement.getName(),
                             startelement.getNamespaceURI());
    }
  }
}
