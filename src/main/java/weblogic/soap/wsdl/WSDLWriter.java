/*
 * Generates a WSDL document that describes a WebServiceProxy and prints it, all inside the
 * constructor. buildDefinition fills a DefinitionWriter with a service, request and response
 * messages, a port type and a binding, and then adds the schemas collected while the message parts
 * were typed. The definition is then written to the given PrintWriter and flushed. The elements
 * refer to each other by naming convention: the proxy name plus Binding, PortType and Port, and
 * each method name plus Request and Response. getSchemaType maps Java classes to prefixed schema
 * type names through the proxy's codec factory, and as a side effect it registers the namespaces
 * and array types it needs.
 */
package weblogic.soap.wsdl;

import java.io.PrintWriter;
import java.net.URL;
import java.util.Iterator;

import org.xml.sax.SAXException;

import weblogic.soap.SoapMethod;
import weblogic.soap.SoapType;
import weblogic.soap.WebServiceProxy;
import weblogic.soap.codec.CodecFactory;
import weblogic.soap.codec.SoapEncodingCodec;
import weblogic.soap.codec.Type;
import weblogic.soap.wsdl.binding.Binding;
import weblogic.soap.wsdl.binding.Message;
import weblogic.soap.wsdl.binding.PortType;
import weblogic.soap.wsdl.binding.Service;
import weblogic.soap.wsdl.binding.writer.BindingOperationWriter;
import weblogic.soap.wsdl.binding.writer.BindingWriter;
import weblogic.soap.wsdl.binding.writer.DefinitionWriter;
import weblogic.soap.wsdl.binding.writer.InputWriter;
import weblogic.soap.wsdl.binding.writer.MessageWriter;
import weblogic.soap.wsdl.binding.writer.OperationWriter;
import weblogic.soap.wsdl.binding.writer.OutputWriter;
import weblogic.soap.wsdl.binding.writer.PartWriter;
import weblogic.soap.wsdl.binding.writer.PortTypeWriter;
import weblogic.soap.wsdl.binding.writer.PortWriter;
import weblogic.soap.wsdl.binding.writer.ServiceWriter;
import weblogic.soap.wsdl.filter.DefaultFilter;
import weblogic.soap.wsdl.schemagen.ComplexType;
import weblogic.soap.wsdl.schemagen.Schema;
import weblogic.soap.wsdl.schemagen.SchemaRegistry;

public class WSDLWriter {
  /**
   * Passed to the PortWriter of the single port; it is set before anything is built.
   */
  private boolean useDynamic = false;

  private DefinitionWriter definition;
  private WebServiceProxy  proxy;

  /**
   * Collects schemas for user types and array types while message parts are typed. They are copied
   * into the definition only after all the builders have run.
   */
  private SchemaRegistry schemaRegistry = new SchemaRegistry();

  /**
   * Does all the work at once. A SAXException from type conversion leaves the constructor before
   * definition.output runs, so nothing is written; the writer is flushed but not closed.
   */
  public WSDLWriter (WebServiceProxy proxy, PrintWriter out,
                     boolean useDynamic)
    throws SAXException
  {
    this.useDynamic = useDynamic;
    this.proxy = proxy;
    buildDefinition();
    definition.output(out);
    out.flush();
  }

  /**
   * Adds one binding operation per proxy method, with a soap action and namespace built as urn:
   * plus a name; method add on proxy calc gives urn:add and urn:calc. The binding's name and type
   * must match the names used by buildService and buildPortType.
   */
  void buildBinding() {
    Binding binding =
      new BindingWriter( proxy.getName() + "Binding",
                             proxy.getName() + "PortType");
    Iterator methods = proxy.getMethods();
    while(methods.hasNext()) {
      SoapMethod method = (SoapMethod)methods.next();
      binding.addBindingOperation
        (new BindingOperationWriter(method.getName(),
                                    "urn:"+method.getName(),
                                    "urn:"+proxy.getName(),
                                    method.getEncodingStyle()));
    }
    definition.addBinding(binding);
  }

  private void buildDefinition()
    throws SAXException
  {
    // The definition must exist before the builders run, because getSchemaType asks it for
    // namespace prefixes.
    definition = new DefinitionWriter(proxy.getNamespace());
    buildService();
    buildMessage();
    buildPortType();
    buildBinding();

    // add schemas
    Iterator schemas = schemaRegistry.getSchemas();
    // Runs last because buildMessage fills the registry through getSchemaType; adding schemas any
    // earlier would miss the user and array types.
    while(schemas.hasNext()) {
      definition.addSchema((Schema)schemas.next());
    }
  }

  private void buildMessage()
    throws SAXException

  {
    // Each method yields a request and a response message named after it, and buildPortType later
    // refers to them by those same names.
    Iterator methods = proxy.getMethods();

    while(methods.hasNext()) {
      SoapMethod method = (SoapMethod)methods.next();
      buildRequestMessage(method);
      buildResponseMessage(method);
    }
  }

  /**
   * Adds one operation per method; its input and output names point at the messages made by
   * buildRequestMessage and buildResponseMessage.
   */
  void buildPortType() {
    PortType portType =
      new PortTypeWriter(proxy.getName() + "PortType");
    Iterator methods = proxy.getMethods();

    while(methods.hasNext()) {
      SoapMethod method = (SoapMethod)methods.next();
      portType.addOperation
        (new OperationWriter
         (method.getName(),
          new InputWriter(method.getName() + "Request"),
          new OutputWriter(method.getName() + "Response")));
    }
    definition.addPortType(portType);
  }

  private void buildRequestMessage(SoapMethod method)
    throws SAXException
  {
    // Adds one part per parameter, in declaration order, each typed by getSchemaType as a prefixed
    // schema type name.
    Message message =
      new MessageWriter
      (method.getName() + "Request");
    SoapType[] parameters =
      method.getParameters();
    for(int i = 0; i < parameters.length; i++)
      message.addPart
        (new PartWriter
         (parameters[i].getName(),
          getSchemaType(method.getEncodingStyle(),
                        parameters[i].getType())));
    definition.addMessage(message);
  }


  private void buildResponseMessage(SoapMethod method)
    throws SAXException
  {
    Message message =
      new MessageWriter
      (method.getName() + "Response");
    // A void return leaves the response message without parts, and Message.getReturnType reads an
    // empty message back as void.
    if(void.class != method.getReturnType().getType())
      message.addPart
        (new PartWriter
         (method.getReturnType().getName(),
          getSchemaType(method.getEncodingStyle(),
                        method.getReturnType().getType())));
    definition.addMessage(message);
  }

  private void buildService() {
    // The single port refers to the binding by the same proxy name plus Binding that buildBinding
    // uses, and its location is the proxy's URL as text.
    Service service = new ServiceWriter(proxy.getName(), "todo");
    service.addPort
      (new PortWriter
       (proxy.getName() + "Port",
        proxy.getName() + "Binding",
        proxy.getLocation().toString(),
        useDynamic));
    definition.addService(service);
  }

  /**
   * Holds the HashMap class once main has looked it up the first time.
   */
  static Class hashMapClass;

  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers need no catch.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError (e.getMessage());
    }
  }


  /**
   * Asks the codec factory for the schema type of a Java class under the given encoding and
   * returns it as prefix:name, registering namespaces and schemas on the definition as needed.
   */
  private String getSchemaType(String encodingStyle,
                               Class parameter)
    throws SAXException
  {
    Type type = proxy.getCodecFactory().convert
      (encodingStyle, parameter);
    // This is null when the definition has no prefix for the type's namespace yet; the branches
    // below replace it in the cases they handle.
    String prefix = definition.getPrefix(type.getURI());
    String subtype = type.getType();
    Schema schema = null;
    // if request encoding is SOAP, make sure user types are registered in wsdl: namespace
    if(type.getURI().startsWith("java:") &&
       encodingStyle.indexOf("http://schemas.xmlsoap.org/soap/encoding/") != -1) {

      schema = schemaRegistry.getSchema(parameter);
      prefix = definition.getPrefix(type.getURI());
      // register the namespace in the Definition only if it
      // doesn't already exist; the prefix will be in this case null
      if(prefix == null) {
        // A null prefix means the user schema's namespace is new, so the schema's own prefix is
        // declared for its target namespace.
        prefix = schema.getSelfPrefix();
        definition.addNamespace(prefix, schema.getTargetNamespace());
      }

    }

    // handle arrays
    String clsName = parameter.getName();
    // [B is the JVM name of byte[], which keeps its plain type name instead of getting an ArrayOf
    // type.
    boolean isByteArray = (clsName.equals("[B"));
    // byte[] is not described as a SOAP array
    if(parameter.isArray() && !isByteArray) {
      // If the codec names the type int, this gives ArrayOfint with arrayType int[], and the array
      // type is prefixed with the user schema's prefix when a java: schema was found. The array
      // type is stored in that user schema, or otherwise in the schema for the proxy namespace.
      subtype = "ArrayOf" + type.getType();
      Schema s = schema != null ? schema : schemaRegistry.getSchema(proxy.getNamespace());

      // An existing complex type of that name is reused, so a second int[] parameter adds no
      // second array definition.
      ComplexType ct = s.getComplexType(subtype);
      prefix = definition.getPrefix(s.getTargetNamespace());
      if(prefix == null) {
        prefix = s.getSelfPrefix();
      }
      String arrayType = type.getType() + "[]";
      if (schema != null)
        arrayType = schema.getSelfPrefix() + ":" + arrayType;

      //      <soap:attribute ref="soap:arrayType" wsdl:arrayType="xsd:int[]"/>
      if(ct == null)
        s.addSoapArray(subtype, "soap:Array", "soap:arrayType", "wsdl:arrayType", arrayType);
      // The namespace is declared on every array call, even when its prefix was already known.
      definition.addNamespace(prefix, s.getTargetNamespace());
    }

    // For a non-array type named string whose URI the definition maps to prefix xsd, this returns
    // xsd:string.
    return prefix + ":" + subtype;
  }

  /**
   * Demonstration: builds a proxy by reflection over HashMap with SOAP encoding and prints its
   * WSDL with useDynamic true, then reads a remote service description into a second proxy and
   * prints that proxy's WSDL.
   */
  public static void main(String[] args) throws Exception {
    CodecFactory codecFactory = CodecFactory.newInstance();
    codecFactory.register(new SoapEncodingCodec());
    ReflectiveProxyCreator proxyCreator = new
      ReflectiveProxyCreator("http://schemas.xmlsoap.org/soap/encoding/",
                             codecFactory, new DefaultFilter());
    WebServiceProxy proxy =
      proxyCreator.create("myservice",
                          new URL("http://some.other.place/"),
                          hashMapClass != null ?
                          hashMapClass :
                          (hashMapClass = loadClass("java.util.HashMap"))
                          );
    System.out.println(proxy);
    new WSDLWriter(proxy,
                   new PrintWriter (System.out), true);
    WebServiceProxy proxy2 =
      WebServiceProxy.getServiceAt
      (new URL("http://www.xmethods.net/sd/CATrafficService.wsdl"),
       null, true);
    System.out.println(proxy2);
    new WSDLWriter(proxy2, new PrintWriter (System.out), false);
  }
}
