package weblogic.management.descriptors.webservice;

import weblogic.management.descriptors.XMLElementMBean;

public interface OperationsMBean extends XMLElementMBean {
  void addOperation(OperationMBean value);

  OperationMBean[] getOperations();

  void setOperations(OperationMBean[] value);
}
