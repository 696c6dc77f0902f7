package weblogic.management.descriptors.webapp;

import weblogic.management.descriptors.XMLElementMBean;

public interface RunAsMBean extends XMLElementMBean {
  String getRoleName();

  void setRoleName(String value);
}
