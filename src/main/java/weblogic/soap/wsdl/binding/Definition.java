/*
 * Models a whole WSDL document as lists of messages, port types, bindings and services, and
 * configures a WebServiceProxy from it. parse reads the root definitions element, and read hands
 * each child to the reader of the matching class. populate then walks from the first service to
 * its port's binding, from the binding to its port type, and from each operation to its messages.
 * Because of that walk, lookups by name only succeed once the whole document has been read.
 * References may carry a namespace prefix, which the getters drop before comparing.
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

/* from the start of a wsdl file
 * <?xml version="1.0"?>
 * <wsdl:definitions name='em' targetNamespace='urn:em' xmlns:wsdl='http://schemas.xmlsoap.org/wsdl/' xmlns:soap='http://schemas.xmlsoap.org/wsdl/soap/' xmlns='http://schemas.xmlsoap.org/wsdl/'>
 *      <wsdl:types>
 *         <schema attributeFormDefault="qualified" elementFormDefault="qualified" targetNamespace="urn:em" xmlns="http://www.w3.org/2001/XMLSchema">
 *             ...
 * this is where the element names are registered
 *         </schema>
 *      </wsdl:types>
 *
 *      <wsdl:message name='emRequest'>
 *         <wsdl:part name='params' element='tns:params'/>
 *      </wsdl:message>
 *      <wsdl:message name='emResponse'>
 *         <wsdl:part name='Result' type='xsd:string'/>
 *      </wsdl:message>
 *      <wsdl:portType name='emPortType'>
 *         <wsdl:operation name='echomeUpper'>
 *            <wsdl:input message='tns:emRequest'/>
 *            <wsdl:output message='tns:emResponse'/>
 *         </wsdl:operation>
 *      </wsdl:portType>
 *
 * this is where the element contents are registered
 *      <wsdl:binding name='emBinding' type='tns:emPortType'>
 *         <soap:binding style='document' transport='http://schemas.xmlsoap.org/soap/http'/>
 *         <wsdl:operation name='echomeUpper'>
 *            <soap:operation soapAction='urn:em#echomeUpper'/>
 *            <wsdl:input>
 *               <soap:body use='literal'/>
 *            </wsdl:input>
 *            <wsdl:output>
 *               <soap:body use='literal'/>
 *            </wsdl:output>
 *         </wsdl:operation>
 *      </wsdl:binding>
 *
 * user assigned name
 *      <wsdl:service name='emService'>
 *         <wsdl:port binding='tns:emBinding' name='emPort'>
 * URL for SOAP HTTP
 *            <soap:address location='http://localhost:7801/em'/>
 *         </wsdl:port>
 *      </wsdl:service>
 *
 * </wsdl:definitions>
 */

public class Definition {
  /**
   * Each list keeps document order, and lookups return the first entry with a matching name.
   */
  protected List messages = new ArrayList();

  protected List portTypes = new ArrayList();

  protected List bindings = new ArrayList();

  protected List services = new ArrayList();

  /**
   * Falls back to url:local when the root element gives no targetNamespace; populate sets it as
   * the client's namespace.
   */
  protected String targetNamespace;

  protected String name;

  public Definition() {
    this("url:local");
  }

  public Definition(String targetNamespace) {
    this.targetNamespace = targetNamespace;
  }

  public void addBinding(Binding binding) {
    bindings.add(binding);
  }

  public void addMessage(Message message) {
    messages.add(message);
  }

  public void addPortType(PortType portType) {
    portTypes.add(portType);
  }

  public void addService(Service service) {
    services.add(service);
  }

  /**
   * Throws IOException instead of returning null, so a broken reference stops populate.
   */
  public Binding getBinding(String name)
    throws IOException
  {
    name = getLastName(name);
    Iterator i = bindings.iterator();
    while (i.hasNext()) {
      Binding binding = (Binding) i.next();
      if (name.equals(binding.getName())) return binding;
    }
    throw new IOException(Text.get("unknownBinding") + name);
  }

  /**
   * Drops everything up to the first colon, so tns:emBinding becomes emBinding. A name without a
   * colon comes back unchanged, and a later colon stays, so a:b:c gives b:c.
   */
  private String getLastName(String name) {
    int i = name.indexOf(":");
    if(i == -1) return name;
    return name.substring(i+1, name.length());
  }

  public Message getMessage(String name)
    throws IOException
  {
    name = getLastName(name);
    Iterator i = messages.iterator();
    while (i.hasNext()) {
      Message message = (Message) i.next();
      if (name.equals(message.getName())) return message;
    }
    throw new IOException(Text.get("unknownMessage") + name);
  }

  public PortType getPortType(String name)
    throws IOException {
    name = getLastName(name);
    Iterator i = portTypes.iterator();
    while (i.hasNext()) {
      PortType portType = (PortType) i.next();
      if (name.equals(portType.getName())) return portType;
    }
    throw new IOException(Text.get("unknownPortType") + name);
  }

  /**
   * Only the first service counts; a document without a service raises IOException.
   */
  public Service getService()
    throws IOException
  {
    Iterator i = services.iterator();
    if (i.hasNext()) {
      Service service = (Service) i.next();
      return service;
    }
    throw new IOException(Text.get("serviceNotDefined"));
  }

  /**
   * Returns a definition after reading in xml.
   */
  static public Definition parse(XMLEventStream eventstream)
    throws SAXException
  {
    // The first start element is passed to read, which rejects any element other than definitions.
    Definition d = new Definition();
    StartElementEvent eventstartelement = eventstream.startElement();
    d.read(eventstream, eventstartelement);
    return d;
  }

  /**
   * Order matters: the service populates the client first, and only then is the binding named by
   * its port (tns:emBinding in the example above) resolved and populated.
   */
  public void populate(WebServiceProxy client)
    throws IOException
  {
    client.setNamespace(targetNamespace);
    Service service = getService();
    service.populate(client);
    Binding binding = getBinding(service.getPort().getBinding());
    binding.populate(client, this);
  }

  public void read(XMLEventStream eventstream, StartElementEvent eventstartelement)
    throws SAXException
  {
    // Any other root element stops parsing with a SAXException.
    if (!"definitions".equals(eventstartelement.getName())) {
      throw new SAXException("unknown element: " +
                             eventstartelement.getName());
    }
    name = eventstartelement.getAttributes().getValue("name");
    String tns = eventstartelement.getAttributes().getValue("targetNamespace");
    // A missing targetNamespace keeps the default set by the constructor.
    if (tns != null) targetNamespace = tns;
    while (eventstream.hasStartElement())  {
      // Each child is read from a sub stream by a new object and then closed on this stream. types
      // is skipped without a warning, and an unknown element only prints one, so parsing goes on.
      XMLEventStream eventsub = eventstream.getSubElementStream();
      StartElementEvent startelement = eventstream.startElement();
      if ("message".equals(startelement.getName())) {
        Message message = new Message();
        message.read(eventsub, startelement);
        addMessage(message);
      } else if ("portType".equals(startelement.getName())) {
          PortType portType = new PortType();
          portType.read(eventsub, startelement);
          addPortType(portType);
        } else if ("binding".equals(startelement.getName())) {
          Binding binding = new Binding();
          binding.read(eventsub, startelement);
          addBinding(binding);
        } else if ("service".equals(startelement.getName())) {
            Service service = new Service();
            service.read(eventsub, startelement);
            addService(service);
          } else if (!"types".equals(startelement.getName())) {
            System.err.println
              (Text.get("definitionWarning") + startelement.getName());
          }
      eventstream.endElement(startelement.getName(),
                             startelement.getNamespaceURI());
    }
  }
}
