package weblogic.management.descriptors.webservice;

import weblogic.management.descriptors.XMLElementMBean;

public interface HandlerChainsMBean extends XMLElementMBean {
  void addHandlerChain(HandlerChainMBean value);

  HandlerChainMBean[] getHandlerChains();

  void setHandlerChains(HandlerChainMBean[] value);
}
