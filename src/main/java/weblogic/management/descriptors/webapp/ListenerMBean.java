package weblogic.management.descriptors.webapp;

import weblogic.management.descriptors.XMLElementMBean;

public interface ListenerMBean extends XMLElementMBean {
  String getListenerClassName();
  void setListenerClassName(String value);
}
