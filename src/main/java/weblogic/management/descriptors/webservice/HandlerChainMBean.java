package weblogic.management.descriptors.webservice;

import weblogic.management.descriptors.XMLElementMBean;

public interface HandlerChainMBean extends XMLElementMBean {
  void addHandler(HandlerMBean value);

  String getHandlerChainName();

  void setHandlerChainName(String value);

  HandlerMBean[] getHandlers();

  void setHandlers(HandlerMBean[] value);
}
