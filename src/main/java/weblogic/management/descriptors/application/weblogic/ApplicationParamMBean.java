package weblogic.management.descriptors.application.weblogic;

import weblogic.management.descriptors.XMLElementMBean;

public interface ApplicationParamMBean extends XMLElementMBean {
  String getDescription();

  void setDescription(String value);

  String getParamName();

  void setParamName(String value);

  String getParamValue();

  void setParamValue(String value);
}
