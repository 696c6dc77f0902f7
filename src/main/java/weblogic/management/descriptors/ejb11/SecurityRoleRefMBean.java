package weblogic.management.descriptors.ejb11;

import weblogic.management.descriptors.XMLElementMBean;

public interface SecurityRoleRefMBean extends XMLElementMBean {
  String getDescription();

  void setDescription(String value);

  String getRoleLink();

  void setRoleLink(String value);

  String getRoleName();

  void setRoleName(String value);
}
