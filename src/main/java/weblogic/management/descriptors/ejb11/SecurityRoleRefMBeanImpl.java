package weblogic.management.descriptors.ejb11;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <security-role-ref> element of a descriptor, held as a bean.
 */
public class SecurityRoleRefMBeanImpl extends XMLElementMBeanDelegate implements SecurityRoleRefMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "description", "setDescription", null,
    "role-name", "setRoleName", null,
    "role-link", "setRoleLink", null,
  };

  private String description;
  private String roleName;
  private String roleLink;

  public SecurityRoleRefMBeanImpl() {
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String value) {
    String old = description;
    description = value;
    checkChange("description", old, description);
  }

  public String getRoleName() {
    return roleName;
  }

  public void setRoleName(String value) {
    String old = roleName;
    roleName = value;
    checkChange("roleName", old, roleName);
  }

  public String getRoleLink() {
    return roleLink;
  }

  public void setRoleLink(String value) {
    String old = roleLink;
    roleLink = value;
    checkChange("roleLink", old, roleLink);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "security-role-ref");
    indent += 2;
    element(buf, indent, "description", getDescription());
    element(buf, indent, "role-name", getRoleName());
    element(buf, indent, "role-link", getRoleLink());
    close(buf, indent - 2, "security-role-ref");
    return buf.toString();
  }
}
