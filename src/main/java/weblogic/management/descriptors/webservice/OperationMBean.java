package weblogic.management.descriptors.webservice;

import weblogic.management.descriptors.XMLElementMBean;

public interface OperationMBean extends XMLElementMBean {
  String getInvocationStyle();

  void setInvocationStyle(String value);

  String getMethod();

  void setMethod(String value);

  String getNamespace();

  void setNamespace(String value);

  String getOperationName();

  void setOperationName(String value);

  String getPortTypeName();

  void setPortTypeName(String value);
}
