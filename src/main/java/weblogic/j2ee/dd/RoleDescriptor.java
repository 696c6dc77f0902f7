package weblogic.j2ee.dd;

import weblogic.management.descriptors.XMLElementMBeanDelegate;
import weblogic.management.descriptors.application.SecurityRoleMBean;

/**
 * A <security-role> of application.xml.
 */
public class RoleDescriptor extends XMLElementMBeanDelegate implements SecurityRoleMBean {
  private static final long serialVersionUID = 1L;

  private String description;
  private String roleName;

  public RoleDescriptor() {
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

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "security-role");
    element(buf, indent + 2, "description", description);
    element(buf, indent + 2, "role-name", roleName);
    close(buf, indent, "security-role");
    return buf.toString();
  }
}
