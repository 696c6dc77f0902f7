package weblogic.management.descriptors.connector;

import weblogic.management.descriptors.XMLElementMBean;

public interface MapConfigPropertyMBean extends XMLElementMBean {
  String getConfigPropertyName();

  void setConfigPropertyName(String value);

  String getConfigPropertyValue();

  void setConfigPropertyValue(String value);

  String getDescription();

  void setDescription(String value);
}
