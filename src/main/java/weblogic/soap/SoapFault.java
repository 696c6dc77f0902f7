package weblogic.soap;

/**
 * A SOAP fault returned by a service in answer to a call.
 */
public class SoapFault extends FaultException {
  public SoapFault(String faultCode, String faultString, String detail) {
    super(faultCode, faultString, detail);
  }
}
