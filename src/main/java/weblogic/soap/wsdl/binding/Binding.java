/*
 * Holds one WSDL binding: its name, the port type it refers to and its operations. read fills it
 * from a binding element in a parsed stream. populate then resolves the port type through the
 * Definition and lets each BindingOperation register its method on the client.
 */
package weblogic.soap.wsdl.binding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xml.sax.SAXException;

import weblogic.soap.WebServiceProxy;
import weblogic.soap.util.Text;

import weblogicx.xml.stream.StartElementEvent;
import weblogicx.xml.stream.XMLEventStream;

public class Binding {
  protected String name;

  /**
   * Name of the port type, possibly with a prefix; Definition.getPortType strips the prefix before
   * comparing.
   */
  protected String type;

  protected List bindingOperations = new ArrayList();

  /**
   * Used by the reader, and the fields are set later by read.
   */
  protected Binding() {
    this(null,null);
  }

  public Binding(String name, String type) {
    this.name = name;
    this.type = type;
  }

  public void addBindingOperation(BindingOperation bindingOperation) {
    bindingOperations.add(bindingOperation);
  }

  public String getName() {
    return name;
  }
  public String getType() {
    return type;
  }

  /**
   * Needs the whole definition to have been read, because the port type and messages are looked up
   * by name and a missing one raises IOException.
   */
  public void populate(WebServiceProxy client, Definition definition)
    throws IOException
  {
    PortType portType = definition.getPortType(getType());

    Iterator iterator = bindingOperations.iterator();
    while (iterator.hasNext()) {
      BindingOperation bindingOperation =
        (BindingOperation) iterator.next();
      bindingOperation.populate(client, definition, portType);
    }
  }

  /**
   * Reads the binding element itself from the stream and then each child. A nested binding element
   * is accepted without a warning, operation children become BindingOperations, and any other
   * child prints a warning.
   */
  public void read(XMLEventStream eventstream, StartElementEvent eventstartelement)
    throws SAXException
  {
    StartElementEvent bindingstartelement = eventstream.startElement();
    name = bindingstartelement.getAttributes().getValue("name");
    type = bindingstartelement.getAttributes().getValue("type");
    while (eventstream.hasStartElement())  {
      // The sub stream gives the child's reader its own view, while endElement on this stream
      // closes the child before the next one is read.
      XMLEventStream eventsub = eventstream.getSubElementStream();
      StartElementEvent startelement = eventstream.startElement();
      if ("binding".equals(startelement.getName())) {
        String style = bindingstartelement.getAttributes().getValue("style");
        String transport = bindingstartelement.getAttributes().getValue("transport");
      } else if ("operation".equals(startelement.getName()))
        {
          BindingOperation bindingOperation = new BindingOperation();
          bindingOperation.read(eventsub, startelement);
          addBindingOperation(bindingOperation);
        } else {
          System.err.println
            (Text.get("bindingWarning") + startelement.getName());
        }
      eventstream.endElement(startelement.getName(),
                             startelement.getNamespaceURI());
    }
  }
}
