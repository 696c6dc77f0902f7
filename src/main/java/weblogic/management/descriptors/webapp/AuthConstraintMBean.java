package weblogic.management.descriptors.webapp;

import weblogic.management.descriptors.XMLElementMBean;

public interface AuthConstraintMBean extends XMLElementMBean {
  String getDescription();

  void setDescription(String value);

  SecurityRoleMBean[] getRoles();

  void setRoles(SecurityRoleMBean[] value);
}
