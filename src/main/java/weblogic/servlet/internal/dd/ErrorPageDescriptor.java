package weblogic.servlet.internal.dd;

import weblogic.management.descriptors.webapp.ErrorPageMBean;

/**
 * The <error-page> element of a descriptor, held as a bean.
 */
public class ErrorPageDescriptor extends BaseServletDescriptor implements ErrorPageMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "error-code", "setErrorCode", null,
    "exception-type", "setExceptionType", null,
    "location", "setLocation", null,
  };

  private String errorCode;
  private String exceptionType;
  private String location;

  public ErrorPageDescriptor() {
  }

  public String getErrorCode() {
    return errorCode;
  }

  public void setErrorCode(String value) {
    String old = errorCode;
    errorCode = value;
    checkChange("errorCode", old, errorCode);
  }

  public String getExceptionType() {
    return exceptionType;
  }

  public void setExceptionType(String value) {
    String old = exceptionType;
    exceptionType = value;
    checkChange("exceptionType", old, exceptionType);
  }

  public String getLocation() {
    return location;
  }

  public void setLocation(String value) {
    String old = location;
    location = value;
    checkChange("location", old, location);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "error-page");
    indent += 2;
    element(buf, indent, "error-code", getErrorCode());
    element(buf, indent, "exception-type", getExceptionType());
    element(buf, indent, "location", getLocation());
    close(buf, indent - 2, "error-page");
    return buf.toString();
  }
}
