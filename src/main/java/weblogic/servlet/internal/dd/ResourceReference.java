package weblogic.servlet.internal.dd;

import weblogic.management.descriptors.webapp.ResourceRefMBean;

/**
 * The <resource-ref> element of a descriptor, held as a bean.
 */
public class ResourceReference extends BaseServletDescriptor implements ResourceRefMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "description", "setDescription", null,
    "res-ref-name", "setRefName", null,
    "res-type", "setRefType", null,
    "res-auth", "setAuth", null,
    "res-sharing-scope", "setSharingScope", null,
  };

  private String description;
  private String refName;
  private String refType;
  private String auth;
  private String sharingScope;

  public ResourceReference() {
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String value) {
    String old = description;
    description = value;
    checkChange("description", old, description);
  }

  public String getRefName() {
    return refName;
  }

  public void setRefName(String value) {
    String old = refName;
    refName = value;
    checkChange("refName", old, refName);
  }

  public String getRefType() {
    return refType;
  }

  public void setRefType(String value) {
    String old = refType;
    refType = value;
    checkChange("refType", old, refType);
  }

  public String getAuth() {
    return auth;
  }

  public void setAuth(String value) {
    String old = auth;
    auth = value;
    checkChange("auth", old, auth);
  }

  public String getSharingScope() {
    return sharingScope;
  }

  public void setSharingScope(String value) {
    String old = sharingScope;
    sharingScope = value;
    checkChange("sharingScope", old, sharingScope);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "resource-ref");
    indent += 2;
    element(buf, indent, "description", getDescription());
    element(buf, indent, "res-ref-name", getRefName());
    element(buf, indent, "res-type", getRefType());
    element(buf, indent, "res-auth", getAuth());
    element(buf, indent, "res-sharing-scope", getSharingScope());
    close(buf, indent - 2, "resource-ref");
    return buf.toString();
  }
}
