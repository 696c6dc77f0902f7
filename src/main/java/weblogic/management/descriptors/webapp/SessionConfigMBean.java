package weblogic.management.descriptors.webapp;

import weblogic.management.descriptors.XMLElementMBean;

public interface SessionConfigMBean extends XMLElementMBean {
  int getSessionTimeout();

  void setSessionTimeout(int value);
}
