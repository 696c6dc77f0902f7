package weblogic.management.descriptors.webapp;

import weblogic.management.descriptors.XMLElementMBean;

public interface WebResourceCollectionMBean extends XMLElementMBean {
  String getDescription();

  void setDescription(String value);

  String[] getHttpMethods();

  void setHttpMethods(String[] value);

  String getResourceName();

  void setResourceName(String value);

  String[] getUrlPatterns();

  void setUrlPatterns(String[] value);
}
