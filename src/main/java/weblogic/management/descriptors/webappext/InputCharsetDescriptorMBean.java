package weblogic.management.descriptors.webappext;

import weblogic.management.descriptors.XMLElementMBean;

public interface InputCharsetDescriptorMBean extends XMLElementMBean {
  String getResourcePath();

  void setResourcePath(String value);

  String getJavaCharsetName();

  void setJavaCharsetName(String value);
}
