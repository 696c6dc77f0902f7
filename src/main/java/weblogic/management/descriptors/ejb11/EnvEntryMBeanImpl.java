package weblogic.management.descriptors.ejb11;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <env-entry> element of a descriptor, held as a bean.
 */
public class EnvEntryMBeanImpl extends XMLElementMBeanDelegate implements EnvEntryMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "description", "setDescription", null,
    "env-entry-name", "setEnvEntryName", null,
    "env-entry-value", "setEnvEntryValue", null,
    "env-entry-type", "setEnvEntryType", null,
  };

  private String description;
  private String envEntryName;
  private String envEntryValue;
  private String envEntryType;

  public EnvEntryMBeanImpl() {
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String value) {
    String old = description;
    description = value;
    checkChange("description", old, description);
  }

  public String getEnvEntryName() {
    return envEntryName;
  }

  public void setEnvEntryName(String value) {
    String old = envEntryName;
    envEntryName = value;
    checkChange("envEntryName", old, envEntryName);
  }

  public String getEnvEntryValue() {
    return envEntryValue;
  }

  public void setEnvEntryValue(String value) {
    String old = envEntryValue;
    envEntryValue = value;
    checkChange("envEntryValue", old, envEntryValue);
  }

  public String getEnvEntryType() {
    return envEntryType;
  }

  public void setEnvEntryType(String value) {
    String old = envEntryType;
    envEntryType = value;
    checkChange("envEntryType", old, envEntryType);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "env-entry");
    indent += 2;
    element(buf, indent, "description", getDescription());
    element(buf, indent, "env-entry-name", getEnvEntryName());
    element(buf, indent, "env-entry-type", getEnvEntryType());
    element(buf, indent, "env-entry-value", getEnvEntryValue());
    close(buf, indent - 2, "env-entry");
    return buf.toString();
  }
}
