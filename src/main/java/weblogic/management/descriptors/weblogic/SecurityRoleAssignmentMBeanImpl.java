package weblogic.management.descriptors.weblogic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <security-role-assignment> element of a descriptor, held as a bean.
 */
public class SecurityRoleAssignmentMBeanImpl extends XMLElementMBeanDelegate implements SecurityRoleAssignmentMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "role-name", "setRoleName", null,
    "principal-name", "addPrincipalName", "*",
  };

  private String roleName;
  private List principalNames = new ArrayList();

  public SecurityRoleAssignmentMBeanImpl() {
  }

  public String getRoleName() {
    return roleName;
  }

  public void setRoleName(String value) {
    String old = roleName;
    roleName = value;
    checkChange("roleName", old, roleName);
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
    element(buf, indent, "role-name", getRoleName());
    for (int i = 0; i < principalNames.size(); i++)
      element(buf, indent, "principal-name", (String) principalNames.get(i));
    close(buf, indent - 2, "security-role-assignment");
    return buf.toString();
  }
}
