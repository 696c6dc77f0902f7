package weblogic.servlet.internal.dd;

import weblogic.management.descriptors.webapp.ParameterMBean;

/**
 * The <init-param> element of a descriptor, held as a bean.
 */
public class ParameterDescriptor extends BaseServletDescriptor implements ParameterMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "param-name", "setParamName", null,
    "param-value", "setParamValue", null,
    "description", "setDescription", null,
  };

  private String paramName;
  private String paramValue;
  private String description;

  public ParameterDescriptor() {
  }

  public ParameterDescriptor(String name, String value, String description) {
    paramName = name;
    paramValue = value;
    this.description = description;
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
    open(buf, indent, "init-param");
    indent += 2;
    element(buf, indent, "param-name", getParamName());
    element(buf, indent, "param-value", getParamValue());
    element(buf, indent, "description", getDescription());
    close(buf, indent - 2, "init-param");
    return buf.toString();
  }
}
