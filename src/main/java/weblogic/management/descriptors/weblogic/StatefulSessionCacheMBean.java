package weblogic.management.descriptors.weblogic;

import weblogic.management.descriptors.XMLElementMBean;

public interface StatefulSessionCacheMBean extends XMLElementMBean {
  String getCacheType();

  void setCacheType(String value);

  int getIdleTimeoutSeconds();

  void setIdleTimeoutSeconds(int value);

  int getMaxBeansInCache();

  void setMaxBeansInCache(int value);
}
