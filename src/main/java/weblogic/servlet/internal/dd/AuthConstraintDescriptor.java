package weblogic.servlet.internal.dd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.descriptors.webapp.AuthConstraintMBean;
import weblogic.management.descriptors.webapp.SecurityRoleMBean;

/**
 * The <auth-constraint> element of a descriptor, held as a bean.
 */
public class AuthConstraintDescriptor extends BaseServletDescriptor implements AuthConstraintMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "description", "setDescription", null,
    "role-name", "addRole", "=weblogic.servlet.internal.dd.SecurityRoleDescriptor:setRoleName",
  };

  private String description;
  private List roles = new ArrayList();

  public AuthConstraintDescriptor() {
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String value) {
    String old = description;
    description = value;
    checkChange("description", old, description);
  }

  public SecurityRoleMBean[] getRoles() {
    return (SecurityRoleMBean[]) roles.toArray(new SecurityRoleMBean[roles.size()]);
  }

  public void setRoles(SecurityRoleMBean[] value) {
    SecurityRoleMBean[] old = getRoles();
    roles.clear();
    if (value != null)
      roles.addAll(Arrays.asList(value));
    checkChange("roles", old, getRoles());
  }

  public void addRole(SecurityRoleMBean value) {
    SecurityRoleMBean[] old = getRoles();
    roles.add(value);
    checkChange("roles", old, getRoles());
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "auth-constraint");
    indent += 2;
    element(buf, indent, "description", getDescription());
    for (int i = 0; i < roles.size(); i++)
      element(buf, indent, "role-name", ((SecurityRoleMBean) roles.get(i)).getRoleName());
    close(buf, indent - 2, "auth-constraint");
    return buf.toString();
  }
}
