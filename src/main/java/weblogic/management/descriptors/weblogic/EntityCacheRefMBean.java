package weblogic.management.descriptors.weblogic;

import weblogic.management.descriptors.XMLElementMBean;

public interface EntityCacheRefMBean extends XMLElementMBean {
  boolean getCacheBetweenTransactions();

  void setCacheBetweenTransactions(boolean value);

  String getConcurrencyStrategy();

  void setConcurrencyStrategy(String value);

  String getEntityCacheName();

  void setEntityCacheName(String value);

  int getEstimatedBeanSize();

  void setEstimatedBeanSize(int value);
}
