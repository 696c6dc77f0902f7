package weblogic.management.descriptors.webservice;

import weblogic.management.descriptors.XMLElementMBean;

public interface WebServiceMBean extends XMLElementMBean {
  ComponentsMBean getComponents();

  void setComponents(ComponentsMBean value);

  OperationsMBean getOperations();

  void setOperations(OperationsMBean value);

  String getWebServiceName();

  void setWebServiceName(String value);
}
