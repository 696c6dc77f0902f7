package weblogic.management.descriptors.webappext;

import weblogic.management.descriptors.XMLElementMBean;

public interface VirtualDirectoryMappingMBean extends XMLElementMBean {
  String getLocalPath();

  void setLocalPath(String value);

  String[] getURLPatterns();

  void setURLPatterns(String[] value);
}
