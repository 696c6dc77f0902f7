package weblogic.management.descriptors.webservice;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <operation> element of a descriptor, held as a bean.
 */
public class OperationMBeanImpl extends XMLElementMBeanDelegate implements OperationMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "port-type-name", "setPortTypeName", null,
    "name", "setOperationName", null,
    "method", "setMethod", null,
    "invocation-style", "setInvocationStyle", null,
    "namespace", "setNamespace", null,
  };

  private String portTypeName;
  private String operationName;
  private String method;
  private String invocationStyle;
  private String namespace;

  public OperationMBeanImpl() {
  }

  public String getPortTypeName() {
    return portTypeName;
  }

  public void setPortTypeName(String value) {
    String old = portTypeName;
    portTypeName = value;
    checkChange("portTypeName", old, portTypeName);
  }

  public String getOperationName() {
    return operationName;
  }

  public void setOperationName(String value) {
    String old = operationName;
    operationName = value;
    checkChange("operationName", old, operationName);
  }

  public String getMethod() {
    return method;
  }

  public void setMethod(String value) {
    String old = method;
    method = value;
    checkChange("method", old, method);
  }

  public String getInvocationStyle() {
    return invocationStyle;
  }

  public void setInvocationStyle(String value) {
    String old = invocationStyle;
    invocationStyle = value;
    checkChange("invocationStyle", old, invocationStyle);
  }

  public String getNamespace() {
    return namespace;
  }

  public void setNamespace(String value) {
    String old = namespace;
    namespace = value;
    checkChange("namespace", old, namespace);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "operation", new String[] {"port-type-name", getPortTypeName(), "name", getOperationName(), "method", getMethod(), "invocation-style", getInvocationStyle(), "namespace", getNamespace()});
    indent += 2;
    close(buf, indent - 2, "operation");
    return buf.toString();
  }
}
