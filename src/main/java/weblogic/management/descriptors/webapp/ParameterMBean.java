package weblogic.management.descriptors.webapp;

import weblogic.management.descriptors.XMLElementMBean;

public interface ParameterMBean extends XMLElementMBean {
  String getDescription();

  void setDescription(String value);

  String getParamName();

  void setParamName(String value);

  String getParamValue();

  void setParamValue(String value);
}
