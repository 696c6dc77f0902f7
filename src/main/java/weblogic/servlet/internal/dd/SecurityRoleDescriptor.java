package weblogic.servlet.internal.dd;

import weblogic.management.descriptors.webapp.SecurityRoleMBean;

/**
 * The <security-role> element of a descriptor, held as a bean.
 */
public class SecurityRoleDescriptor extends BaseServletDescriptor implements SecurityRoleMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "description", "setDescription", null,
    "role-name", "setRoleName", null,
  };

  private String description;
  private String roleName;

  public SecurityRoleDescriptor() {
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String value) {
    String old = description;
    description = value;
    checkChange("description", old, description);
  }

  public String getName() {
    return roleName;
  }

  public String getRoleName() {
    return roleName;
  }

  public void setRoleName(String value) {
    String old = roleName;
    roleName = value;
    checkChange("roleName", old, roleName);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "security-role");
    indent += 2;
    element(buf, indent, "description", getDescription());
    element(buf, indent, "role-name", getRoleName());
    close(buf, indent - 2, "security-role");
    return buf.toString();
  }
}
