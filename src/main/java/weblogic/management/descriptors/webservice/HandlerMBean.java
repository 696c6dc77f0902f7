package weblogic.management.descriptors.webservice;

import weblogic.management.descriptors.XMLElementMBean;

public interface HandlerMBean extends XMLElementMBean {
  String getHandlerName();

  void setHandlerName(String value);
}
