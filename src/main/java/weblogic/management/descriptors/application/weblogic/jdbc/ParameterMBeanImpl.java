package weblogic.management.descriptors.application.weblogic.jdbc;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <parameter> element of a descriptor, held as a bean.
 */
public class ParameterMBeanImpl extends XMLElementMBeanDelegate implements ParameterMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "description", "setDescription", null,
    "param-name", "setParamName", null,
    "param-value", "setParamValue", null,
  };

  private String paramName;
  private String paramValue;
  private String description;

  public ParameterMBeanImpl() {
  }

  public String getParamName() {
    return paramName;
  }

  public void setParamName(String value) {
    String old = paramName;
    paramName = value;
    checkChange("paramName", old, paramName);
  }

  public String getParamValue() {
    return paramValue;
  }

  public void setParamValue(String value) {
    String old = paramValue;
    paramValue = value;
    checkChange("paramValue", old, paramValue);
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String value) {
    String old = description;
    description = value;
    checkChange("description", old, description);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "parameter");
    indent += 2;
    element(buf, indent, "param-name", getParamName());
    element(buf, indent, "param-value", getParamValue());
    element(buf, indent, "description", description);
    close(buf, indent - 2, "parameter");
    return buf.toString();
  }
}
