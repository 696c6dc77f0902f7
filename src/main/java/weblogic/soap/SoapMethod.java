package weblogic.soap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.invoke.MethodType;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.SAXException;

import weblogic.soap.codec.FaultOperation;
import weblogic.soap.codec.Operation;
import weblogic.soap.codec.SoapEncodingCodec;
import weblogic.soap.codec.SoapMessage;
import weblogic.soap.util.Text;

/**
 * One operation of a web service: its name, parameters and return type, and how a call is sent
 * (SOAP action, the namespace of the call element, the encoding style). invoke sends the call to
 * the service's location and decodes the answer.
 */
public class SoapMethod {
  private WebServiceProxy service;
  private String name;
  private SoapType returnType;
  private SoapType[] parameters;
  private String soapAction;
  private String objectUrl;
  private String encodingStyle = SoapEncodingCodec.SOAP_ENC;

  SoapMethod(WebServiceProxy service, String name, SoapType returnType, SoapType[] parameters) {
    this.service = service;
    this.name = name;
    // a missing return type is void, missing parameters are none
    this.returnType = returnType != null ? returnType : new SoapType("return", void.class);
    this.parameters = parameters != null ? parameters : new SoapType[0];
    this.objectUrl = "urn:" + name;
  }

  public String getName() {
    return name;
  }

  public SoapType getReturnType() {
    return returnType;
  }

  public SoapType[] getParameters() {
    return parameters;
  }

  public String getEncodingStyle() {
    return encodingStyle;
  }

  public void setEncodingStyle(String encodingStyle) {
    if (encodingStyle != null)
      this.encodingStyle = encodingStyle;
  }

  public String getSoapAction() {
    return soapAction;
  }

  public void setSoapAction(String soapAction) {
    this.soapAction = soapAction;
  }

  public String getObjectUrl() {
    return objectUrl;
  }

  public void setObjectUrl(String objectUrl) {
    this.objectUrl = objectUrl;
  }

  /**
   * Sends the call with the given arguments, one per parameter in order, and returns the decoded
   * return value (null for void). A fault in the answer is thrown as a SoapFault.
   */
  public Object invoke(Object[] args) throws IOException, SAXException, SoapFault {
    if (args == null)
      args = new Object[0];
    if (args.length != parameters.length)
      throw new IllegalArgumentException(Text.get(Text.noOfParamNotMatch) + " " + name);

    SoapMessage request = new SoapMessage(service.getCodecFactory());
    Operation call = new Operation(name, objectUrl, encodingStyle);
    for (int i = 0; i < args.length; i++)
      call.put(parameters[i].getName(), args[i]);
    request.putOperation(call);
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    request.write(body);

    byte[] answer = service.post(soapAction, body.toByteArray());

    SoapMessage response = new SoapMessage(service.getCodecFactory());
    if (returnType.getType() != void.class) {
      Map types = new HashMap();
      types.put(name + "Response",
                new Class[] { MethodType.methodType(returnType.getType()).wrap().returnType() });
      response.setOperationTypeMap(types);
    }
    response.read(new ByteArrayInputStream(answer));
    Operation result = response.getOperation();
    if (result instanceof FaultOperation)
      throw ((FaultOperation) result).getException();
    if (result == null)
      throw new SAXException(Text.get(Text.operationNotFound) + " " + name + "Response");
    List values = result.values();
    if (returnType.getType() == void.class || values.isEmpty())
      return null;
    return values.get(0);
  }

  /** The method as a Java interface method declaration. */
  public String toString() {
    StringBuffer sb = new StringBuffer(returnType.getTypeName());
    sb.append(' ').append(name).append('(');
    for (int i = 0; i < parameters.length; i++) {
      if (i > 0)
        sb.append(", ");
      sb.append(parameters[i]);
    }
    return sb.append(");").toString();
  }
}
