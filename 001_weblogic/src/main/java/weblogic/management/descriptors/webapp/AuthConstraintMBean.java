package weblogic.management.descriptors.webapp;

import weblogic.management.descriptors.XMLElementMBean;

public interface AuthConstraintMBean extends XMLElementMBean {
  SecurityRoleMBean[] getRoles();

  void setRoles(SecurityRoleMBean[] value);
}
