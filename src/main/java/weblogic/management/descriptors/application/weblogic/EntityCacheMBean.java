package weblogic.management.descriptors.application.weblogic;

import weblogic.management.descriptors.XMLElementMBean;

public interface EntityCacheMBean extends XMLElementMBean {
  String getCachingStrategy();

  void setCachingStrategy(String value);

  String getEntityCacheName();

  void setEntityCacheName(String value);

  int getMaxBeansInCache();

  void setMaxBeansInCache(int value);

  MaxCacheSizeMBean getMaxCacheSize();

  void setMaxCacheSize(MaxCacheSizeMBean value);
}
