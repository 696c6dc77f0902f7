package weblogic.management.descriptors.ejb11;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <resource-ref> element of a descriptor, held as a bean.
 */
public class ResourceRefMBeanImpl extends XMLElementMBeanDelegate implements ResourceRefMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "description", "setDescription", null,
    "res-ref-name", "setResRefName", null,
    "res-auth", "setResAuth", null,
    "res-type", "setResType", null,
  };

  private String description;
  private String resRefName;
  private String resAuth;
  private String resType;

  public ResourceRefMBeanImpl() {
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String value) {
    String old = description;
    description = value;
    checkChange("description", old, description);
  }

  public String getResRefName() {
    return resRefName;
  }

  public void setResRefName(String value) {
    String old = resRefName;
    resRefName = value;
    checkChange("resRefName", old, resRefName);
  }

  public String getResAuth() {
    return resAuth;
  }

  public void setResAuth(String value) {
    String old = resAuth;
    resAuth = value;
    checkChange("resAuth", old, resAuth);
  }

  public String getResType() {
    return resType;
  }

  public void setResType(String value) {
    String old = resType;
    resType = value;
    checkChange("resType", old, resType);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "resource-ref");
    indent += 2;
    element(buf, indent, "description", getDescription());
    element(buf, indent, "res-ref-name", getResRefName());
    element(buf, indent, "res-type", getResType());
    element(buf, indent, "res-auth", getResAuth());
    close(buf, indent - 2, "resource-ref");
    return buf.toString();
  }
}
