package weblogic.management.descriptors.weblogic;

import weblogic.management.descriptors.XMLElementMBean;

public interface EntityCacheMBean extends XMLElementMBean {
  boolean getCacheBetweenTransactions();

  void setCacheBetweenTransactions(boolean value);

  String getConcurrencyStrategy();

  void setConcurrencyStrategy(String value);

  int getIdleTimeoutSeconds();

  void setIdleTimeoutSeconds(int value);

  int getMaxBeansInCache();

  void setMaxBeansInCache(int value);

  int getReadTimeoutSeconds();

  void setReadTimeoutSeconds(int value);
}
