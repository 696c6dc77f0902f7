package weblogic.servlet.internal.dd;

import weblogic.management.descriptors.webapp.ResourceEnvRefMBean;

/**
 * The <resource-env-ref> element of a descriptor, held as a bean.
 */
public class ResourceEnvRef extends BaseServletDescriptor implements ResourceEnvRefMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "description", "setDescription", null,
    "resource-env-ref-name", "setResourceEnvRefName", null,
    "resource-env-ref-type", "setResourceEnvRefType", null,
  };

  private String description;
  private String resourceEnvRefName;
  private String resourceEnvRefType;

  public ResourceEnvRef() {
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String value) {
    String old = description;
    description = value;
    checkChange("description", old, description);
  }

  public String getResourceEnvRefName() {
    return resourceEnvRefName;
  }

  public void setResourceEnvRefName(String value) {
    String old = resourceEnvRefName;
    resourceEnvRefName = value;
    checkChange("resourceEnvRefName", old, resourceEnvRefName);
  }

  /** The name and type under the names the builder's panel binds. */
  public String getRefName() {
    return getResourceEnvRefName();
  }

  public void setRefName(String value) {
    setResourceEnvRefName(value);
  }

  public String getRefType() {
    return getResourceEnvRefType();
  }

  public void setRefType(String value) {
    setResourceEnvRefType(value);
  }

  public String getResourceEnvRefType() {
    return resourceEnvRefType;
  }

  public void setResourceEnvRefType(String value) {
    String old = resourceEnvRefType;
    resourceEnvRefType = value;
    checkChange("resourceEnvRefType", old, resourceEnvRefType);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "resource-env-ref");
    indent += 2;
    element(buf, indent, "description", getDescription());
    element(buf, indent, "resource-env-ref-name", getResourceEnvRefName());
    element(buf, indent, "resource-env-ref-type", getResourceEnvRefType());
    close(buf, indent - 2, "resource-env-ref");
    return buf.toString();
  }
}
