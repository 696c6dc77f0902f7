package weblogic.soap.wsdl.binding;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xml.sax.SAXException;

import weblogic.soap.WebServiceProxy;
import weblogic.soap.util.Text;

import weblogicx.xml.stream.StartElementEvent;
import weblogicx.xml.stream.XMLEventStream;

/**
 * A WSDL service: its name and ports.
 */
public class Service {
  protected String name;

  protected String documentation;

  protected List ports = new ArrayList();

  protected Service() {
  }

  public Service(String name, String documentation) {
    this.name = name;
    this.documentation = documentation;
  }

  public void addPort(Port port) {
    ports.add(port);
  }

  public String getName() {
    return name;
  }

  /**
   * Only the first port is used.
   */
  public Port getPort()
    throws IOException
  {
    Iterator i = ports.iterator();
    if (i.hasNext()) return (Port) i.next();
    throw new IOException(Text.get("portNotDefined"));
  }

  /**
   * Names the client after the service, in the Java package of a "java:" namespace, and points
   * it at the port's address; an address without host is taken relative to the client's
   * location (where its WSDL was read).
   */
  public void populate(WebServiceProxy client)
    throws IOException
  {
    String ns = client.getNamespace();
    if (ns != null && ns.startsWith("java:") && ns.length() > 5)
      client.setName(ns.substring(5) + "." + name);
    else
      client.setName(name);
    client.setLocation(new URL(client.getLocation(), getPort().getLocation()));
  }

  public void read(XMLEventStream eventstream, StartElementEvent eventstartelement)
    throws SAXException
  {
    StartElementEvent servicestartelement = eventstream.startElement();
    name = servicestartelement.getAttributes().getValue("name");
    while (eventstream.hasStartElement())  {
      XMLEventStream eventsub = eventstream.getSubElementStream();
      StartElementEvent startelement = eventstream.startElement();
      if ("port".equals(startelement.getName())) {
        Port port = new Port();
        port.read(eventsub, startelement);
        addPort(port);
      } else if (!"documentation".equals(startelement.getName())) {
        System.err.println
          (Text.get("serviceWarning") + startelement.getName());
      }
      eventstream.endElement(startelement.getName(),
                             startelement.getNamespaceURI());
    }
  }
}
