package weblogic.soap.wsdl.binding;

import org.xml.sax.SAXException;

import weblogic.soap.util.Text;

import weblogicx.xml.stream.StartElementEvent;
import weblogicx.xml.stream.XMLEventStream;

/**
 * A port of a WSDL service: its name, the binding it uses, and the address of the service.
 */
public class Port {
  protected String name;

  protected String binding;

  protected String location;

  protected Port() {
  }

  public Port(String name, String binding, String location) {
    this.name = name;
    this.binding = binding;
    this.location = location;
  }

  public String getName() {
    return name;
  }

  public String getBinding() {
    return binding;
  }

  public String getLocation() {
    return location;
  }

  public void read(XMLEventStream eventstream, StartElementEvent eventstartelement)
    throws SAXException
  {
    StartElementEvent portstartelement = eventstream.startElement();
    name = portstartelement.getAttributes().getValue("name");
    binding = portstartelement.getAttributes().getValue("binding");
    while (eventstream.hasStartElement())  {
      StartElementEvent startelement = eventstream.startElement();
      // the soap:address element carries the location of the service
      if ("address".equals(startelement.getName())) {
        location = startelement.getAttributes().getValue("location");
      } else {
        System.err.println
          (Text.get("portWarning") + startelement.getName());
      }
      eventstream.endElement(startelement.getName(),
                             startelement.getNamespaceURI());
    }
  }
}
