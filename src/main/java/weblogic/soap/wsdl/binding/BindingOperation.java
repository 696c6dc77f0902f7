/*
 * Describes one operation of a WSDL binding and turns it into a SoapMethod on a WebServiceProxy.
 * read takes the name, soap action, namespace and encoding style from the binding XML. populate
 * then finds the matching abstract operation in the port type and resolves its input and output
 * messages through the Definition. It then adds a method with the decoded return and parameter
 * types.
 */
package weblogic.soap.wsdl.binding;

import java.io.IOException;

import org.xml.sax.SAXException;

import weblogic.soap.SoapMethod;
import weblogic.soap.SoapType;
import weblogic.soap.WebServiceProxy;
import weblogic.soap.util.Text;

import weblogicx.xml.stream.StartElementEvent;
import weblogicx.xml.stream.XMLEventStream;

public class BindingOperation {
  protected String name;

  protected String soapAction;

  /** determines object that will handle the RPC */
  protected String targetNameSpace;

  protected String encodingStyle;

  protected BindingOperation() {
    this(null);
  }

  /**
   * Defaults the namespace to urn:local; soapAction and encodingStyle stay null.
   */
  public BindingOperation(String name) {
    this.name = name;
    this.targetNameSpace = "urn:local";
  }

  public BindingOperation(String name, String soapAction) {
    this(name);
    this.soapAction = soapAction;
    this.targetNameSpace = "urn:local";
  }

  /**
   * The namespace given here becomes the method's object URL in populate.
   */
  public BindingOperation(String name, String soapAction,
                          String targetNameSpace) {
    this(name);
    this.soapAction = soapAction;
    this.targetNameSpace = targetNameSpace;
  }

  /**
   * Both messages must exist, or Definition.getMessage throws IOException. The response gives the
   * return type from at most one part, and the request gives one parameter per part; both are
   * decoded with this operation's encoding style.
   */
  public void populate(WebServiceProxy client, Definition definition,
                       PortType portType)
    throws IOException
  {
    Operation operation = portType.getOperation(name);
    Message request = definition.getMessage(operation.getInputName());
    Message response = definition.getMessage(operation.getOutputName());
    SoapType returnType = response.getReturnType(encodingStyle,
                                                 client.getCodecFactory());
    SoapType[] parameters = request.getParameters(encodingStyle,
                                                  client.getCodecFactory());

    SoapMethod soapMethod =
      client.addMethod(name, returnType, parameters);
    // soapAction is a plain string taken from the service description
    soapMethod.setSoapAction(soapAction);
    soapMethod.setObjectUrl(targetNameSpace);
    soapMethod.setEncodingStyle(encodingStyle);
  }

  public void read(XMLEventStream eventstream, StartElementEvent eventstartelement)
    throws SAXException
  {
    StartElementEvent bindingstartelement = eventstream.startElement();
    name = bindingstartelement.getAttributes().getValue("name");
    // soapAction comes from the soap operation child and the namespace and encoding from input,
    // the output child is only read, and any other child prints a warning.
    while (eventstream.hasStartElement())  {
      XMLEventStream eventsub = eventstream.getSubElementStream();
      StartElementEvent startelement = eventstream.startElement();
      if ("operation".equals(startelement.getName())) {
        soapAction = startelement.getAttributes().getValue("soapAction");
      } else if ("input".equals(startelement.getName())) {
          // Steps into the first child of input, the soap body in the service description, whose
          // attributes carry the namespace and encoding style.
          startelement = eventstream.startElement();
          // here is where we get the method namespace
          targetNameSpace = startelement.getAttributes().getValue("namespace");
          encodingStyle = startelement.getAttributes().getValue("encodingStyle");
        } else if ("output".equals(startelement.getName())) {
            String use = startelement.getAttributes().getValue("name");
          } else {
            System.err.println
              (Text.get("bindingOperationWarning") + startelement.getName());
          }
      eventstream.endElement(startelement.getName(),
                             startelement.getNamespaceURI());
    }
  }
}
