/*
 * Holds one WSDL message, with its name and its parts in document order, and converts the parts
 * into SoapTypes. A request message gives a method's parameters through getParameters, and a
 * response message gives its return type through getReturnType. read fills the parts from part
 * elements.
 */
package weblogic.soap.wsdl.binding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xml.sax.SAXException;

import weblogic.soap.SoapType;
import weblogic.soap.codec.CodecFactory;
import weblogic.soap.util.Text;

import weblogicx.xml.stream.StartElementEvent;
import weblogicx.xml.stream.XMLEventStream;

public class Message {
  protected String name;

  protected List parts = new ArrayList();

  protected Message() {
  }

  public Message(String name) {
    this.name = name;
  }

  public void addPart(Part part) {
    parts.add(part);
  }

  public String getName() {
    return name;
  }

  // get the types of the parameters, one per part
  public SoapType[] getParameters(String encodingStyle,
                                  CodecFactory codecFactory)
    throws IOException
  {
    // An empty message gives an empty array, which means a method without parameters.
    ArrayList soapTypes = new ArrayList();
    Iterator i = parts.iterator();
    while (i.hasNext()) {
      soapTypes.add(
        ((Part) i.next()).toSoapType(encodingStyle,
                                     codecFactory));
    }
    return (SoapType[]) soapTypes.toArray(new SoapType[soapTypes.size()]);
  }

  /**
   * Zero parts mean a void return and one part is the return type. A second part raises
   * IOException, but only after the first part has been converted.
   */
  public SoapType getReturnType(String encodingStyle,
                                CodecFactory codecFactory)
    throws IOException
  {
    Iterator i = parts.iterator();
    SoapType soapType;
    if (i.hasNext())
      soapType = ((Part) i.next()).toSoapType(encodingStyle, codecFactory);
    else
      soapType = new SoapType("void", void.class);
    if (i.hasNext())
      throw new IOException(Text.get("tooManyReturnTypes"));
    return soapType;
  }

  public void read(XMLEventStream eventstream, StartElementEvent eventstartelement)
    throws SAXException
  {
    StartElementEvent messagestartelement = eventstream.startElement();
    name = messagestartelement.getAttributes().getValue("name");
    while (eventstream.hasStartElement())  {
      XMLEventStream eventsub = eventstream.getSubElementStream();
      StartElementEvent startelement = eventstream.startElement();
      // Only part children count; any other child prints a warning and is skipped.
      if ("part".equals(startelement.getName())) {
        Part part = new Part();
        part.read(eventsub, startelement);
        addPart(part);
      } else {
        System.err.println
          (Text.get("messageWarning") + startelement.getName());
      }
      eventstream.endElement(startelement.getName(),
                             startelement.getNamespaceURI());
    }
  }
}
