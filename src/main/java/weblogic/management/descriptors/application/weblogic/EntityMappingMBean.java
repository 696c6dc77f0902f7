package weblogic.management.descriptors.application.weblogic;

import weblogic.management.descriptors.XMLElementMBean;

public interface EntityMappingMBean extends XMLElementMBean {
  String getEntityMappingName();

  void setEntityMappingName(String value);

  String getPublicId();

  void setPublicId(String value);

  String getSystemId();

  void setSystemId(String value);

  String getEntityURI();

  void setEntityURI(String value);

  String getWhenToCache();

  void setWhenToCache(String value);

  int getCacheTimeoutInterval();

  void setCacheTimeoutInterval(int value);

}
