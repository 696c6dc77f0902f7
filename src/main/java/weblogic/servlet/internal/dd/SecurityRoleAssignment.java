package weblogic.servlet.internal.dd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.descriptors.webapp.SecurityRoleMBean;
import weblogic.management.descriptors.webappext.SecurityRoleAssignmentMBean;

/**
 * The <security-role-assignment> element of a descriptor, held as a bean.
 */
public class SecurityRoleAssignment extends BaseServletDescriptor implements SecurityRoleAssignmentMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "role-name", "setRole", "=weblogic.servlet.internal.dd.SecurityRoleDescriptor:setRoleName",
    "global-role", "setGlobalRole", null,
    "principal-name", "addPrincipalName", "*",
  };

  private SecurityRoleMBean role;
  private boolean globalRole;
  private List principalNames = new ArrayList();

  public SecurityRoleAssignment() {
  }

  public SecurityRoleMBean getRole() {
    return role;
  }

  public void setRole(SecurityRoleMBean value) {
    SecurityRoleMBean old = role;
    role = value;
    checkChange("role", old, role);
  }

  public boolean isGlobalRole() {
    return globalRole;
  }

  public void setGlobalRole(boolean value) {
    boolean old = globalRole;
    globalRole = value;
    checkChange("globalRole", old, globalRole);
  }

  public String[] getPrincipalNames() {
    return (String[]) principalNames.toArray(new String[principalNames.size()]);
  }

  public void setPrincipalNames(String[] value) {
    String[] old = getPrincipalNames();
    principalNames.clear();
    if (value != null)
      principalNames.addAll(Arrays.asList(value));
    checkChange("principalNames", old, getPrincipalNames());
  }

  public void addPrincipalName(String value) {
    String[] old = getPrincipalNames();
    principalNames.add(value);
    checkChange("principalNames", old, getPrincipalNames());
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "security-role-assignment");
    indent += 2;
    element(buf, indent, "role-name", role == null ? null : role.getRoleName());
    element(buf, indent, "global-role", isGlobalRole() ? "True" : "False");
    for (int i = 0; i < principalNames.size(); i++)
      element(buf, indent, "principal-name", (String) principalNames.get(i));
    close(buf, indent - 2, "security-role-assignment");
    return buf.toString();
  }
}
