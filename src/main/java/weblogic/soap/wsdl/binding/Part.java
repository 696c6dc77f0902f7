package weblogic.soap.wsdl.binding;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xml.sax.SAXException;

import weblogic.soap.SoapType;
import weblogic.soap.codec.CodecFactory;
import weblogic.soap.codec.SoapEncodingCodec;
import weblogic.soap.codec.Type;
import weblogic.soap.util.Text;

import weblogicx.xml.stream.StartElementEvent;
import weblogicx.xml.stream.XMLEventStream;

/**
 * A part of a WSDL message: its name and its schema type, a qualified name such as "xsd:int".
 */
public class Part {
  protected String name;

  protected String type;

  /** the namespace URI of the type's prefix, resolved when the part is read */
  protected String typeNamespace;

  protected Part() {
  }

  public Part(String name, String type) {
    this.name = name;
    this.type = type;
  }

  public String getName() {
    return name;
  }

  public String getType() {
    return type;
  }

  /**
   * The part as a named Java type; "ArrayOfX" types give arrays of X's class.
   */
  public SoapType toSoapType(String encodingStyle, CodecFactory codecFactory)
    throws IOException
  {
    if (typeNamespace == null)
      throw new IOException(Text.get("unknownNamespace") + type);
    String local = type.substring(type.indexOf(':') + 1);
    boolean array = local.startsWith("ArrayOf")
      && !SoapEncodingCodec.XSD_2001.equals(typeNamespace);
    if (array)
      local = local.substring("ArrayOf".length());
    try {
      Class c = codecFactory.convert(encodingStyle == null ? SoapEncodingCodec.SOAP_ENC : encodingStyle,
                                     new Type(typeNamespace, local));
      if (array)
        c = Array.newInstance(c, 0).getClass();
      return new SoapType(name, c);
    } catch (SAXException e) {
      throw new IOException(Text.get("unknownType") + type + ": " + e.getMessage());
    }
  }

  public void read(XMLEventStream eventstream, StartElementEvent eventstartelement)
    throws SAXException
  {
    StartElementEvent partstartelement = eventstream.startElement();
    name = partstartelement.getAttributes().getValue("name");
    type = partstartelement.getAttributes().getValue("type");
    if (type == null)
      type = partstartelement.getAttributes().getValue("element");
    if (type != null) {
      int colon = type.indexOf(':');
      typeNamespace = (String) partstartelement.getPrefixMap()
        .get(colon == -1 ? "" : type.substring(0, colon));
    }
    eventstream.endElement(partstartelement.getName(), partstartelement.getNamespaceURI());
  }
}
