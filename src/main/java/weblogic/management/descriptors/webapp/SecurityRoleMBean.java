package weblogic.management.descriptors.webapp;

import weblogic.management.descriptors.XMLElementMBean;

public interface SecurityRoleMBean extends XMLElementMBean {
  String getDescription();

  void setDescription(String value);

  String getRoleName();

  void setRoleName(String value);
}
