package weblogic.soap;

/**
 * A failure that is sent or received as a SOAP fault: its fault code, fault string and detail.
 */
public class FaultException extends Exception {
  private String faultCode;
  private String faultString;
  private String detail;

  public FaultException(String faultCode, String faultString, String detail) {
    super(faultCode + ": " + faultString);
    this.faultCode = faultCode;
    this.faultString = faultString;
    this.detail = detail;
  }

  public String getFaultCode() {
    return faultCode;
  }

  public String getFaultString() {
    return faultString;
  }

  public String getDetail() {
    return detail;
  }
}
