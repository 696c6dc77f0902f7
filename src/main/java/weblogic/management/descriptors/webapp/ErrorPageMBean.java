package weblogic.management.descriptors.webapp;

import weblogic.management.descriptors.XMLElementMBean;

public interface ErrorPageMBean extends XMLElementMBean {
  String getErrorCode();

  void setErrorCode(String value);

  String getExceptionType();

  void setExceptionType(String value);

  String getLocation();

  void setLocation(String value);
}
