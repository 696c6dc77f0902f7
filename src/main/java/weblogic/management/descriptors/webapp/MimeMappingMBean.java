package weblogic.management.descriptors.webapp;

import weblogic.management.descriptors.XMLElementMBean;

public interface MimeMappingMBean extends XMLElementMBean {
  String getExtension();

  void setExtension(String value);

  String getMimeType();

  void setMimeType(String value);
}
