package weblogic.management.descriptors.webservice;

import weblogic.management.descriptors.XMLElementMBean;

public interface WebServicesMBean extends XMLElementMBean {
  void addWebService(WebServiceMBean value);

  HandlerChainsMBean getHandlerChains();

  void setHandlerChains(HandlerChainsMBean value);

  WebServiceMBean[] getWebServices();

  void setWebServices(WebServiceMBean[] value);
}
