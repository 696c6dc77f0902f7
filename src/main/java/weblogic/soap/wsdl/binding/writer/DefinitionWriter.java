package weblogic.soap.wsdl.binding.writer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import weblogic.soap.codec.SoapEncodingCodec;
import weblogic.soap.wsdl.binding.Binding;
import weblogic.soap.wsdl.binding.Definition;
import weblogic.soap.wsdl.binding.Message;
import weblogic.soap.wsdl.binding.PortType;
import weblogic.soap.wsdl.binding.Service;
import weblogic.soap.wsdl.schemagen.Schema;

/**
 * A WSDL definition that is built in memory and written out as a WSDL document, with the
 * namespace prefixes it declares and the schemas of its types.
 */
public class DefinitionWriter extends Definition {
  static final String WSDL_NS = "http://schemas.xmlsoap.org/wsdl/";
  static final String WSDL_SOAP_NS = "http://schemas.xmlsoap.org/wsdl/soap/";

  /** prefix to namespace URI, in declaration order */
  private Map namespaces = new LinkedHashMap();

  private List schemas = new ArrayList();

  public DefinitionWriter(String targetNamespace) {
    super(targetNamespace);
    addNamespace("tns", targetNamespace);
    addNamespace("xsd", SoapEncodingCodec.XSD_2001);
    addNamespace("soap", WSDL_SOAP_NS);
    addNamespace("soapenc", SoapEncodingCodec.SOAP_ENC);
    addNamespace("wsdl", WSDL_NS);
  }

  /** Declares a prefix; a prefix already declared keeps its namespace. */
  public void addNamespace(String prefix, String namespaceURI) {
    if (!namespaces.containsKey(prefix))
      namespaces.put(prefix, namespaceURI);
  }

  public void addSchema(Schema schema) {
    schemas.add(schema);
  }

  /** The prefix declared for a namespace URI, or null. */
  public String getPrefix(String namespaceURI) {
    for (Iterator i = namespaces.entrySet().iterator(); i.hasNext(); ) {
      Map.Entry e = (Map.Entry) i.next();
      if (e.getValue().equals(namespaceURI))
        return (String) e.getKey();
    }
    return null;
  }

  public void output(PrintWriter out) {
    out.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
    out.print("<definitions targetNamespace=\"" + targetNamespace + "\"");
    out.print(" xmlns=\"" + WSDL_NS + "\"");
    for (Iterator i = namespaces.entrySet().iterator(); i.hasNext(); ) {
      Map.Entry e = (Map.Entry) i.next();
      out.print("\n    xmlns:" + e.getKey() + "=\"" + e.getValue() + "\"");
    }
    out.println(">");
    if (!schemas.isEmpty()) {
      out.println("<types>");
      for (Iterator i = schemas.iterator(); i.hasNext(); )
        ((Schema) i.next()).output(out);
      out.println("</types>");
    }
    for (Iterator i = messages.iterator(); i.hasNext(); )
      ((MessageWriter) i.next()).write(out);
    for (Iterator i = portTypes.iterator(); i.hasNext(); )
      ((PortTypeWriter) i.next()).write(out);
    for (Iterator i = bindings.iterator(); i.hasNext(); )
      ((BindingWriter) i.next()).write(out);
    for (Iterator i = services.iterator(); i.hasNext(); )
      ((ServiceWriter) i.next()).write(out);
    out.println("</definitions>");
  }
}
