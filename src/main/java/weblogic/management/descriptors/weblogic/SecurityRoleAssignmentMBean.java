package weblogic.management.descriptors.weblogic;

import weblogic.management.descriptors.XMLElementMBean;

public interface SecurityRoleAssignmentMBean extends XMLElementMBean {
  void addPrincipalName(String value);

  String[] getPrincipalNames();

  void setPrincipalNames(String[] value);

  String getRoleName();

  void setRoleName(String value);
}
