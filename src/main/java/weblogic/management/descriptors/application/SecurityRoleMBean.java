package weblogic.management.descriptors.application;

import weblogic.management.descriptors.XMLElementMBean;

public interface SecurityRoleMBean extends XMLElementMBean {
  String getDescription();

  void setDescription(String value);

  String getRoleName();

  void setRoleName(String value);
}
