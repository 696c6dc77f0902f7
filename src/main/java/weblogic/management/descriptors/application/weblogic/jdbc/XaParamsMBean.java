package weblogic.management.descriptors.application.weblogic.jdbc;

import weblogic.management.descriptors.XMLElementMBean;

public interface XaParamsMBean extends XMLElementMBean {
  int getDebugLevel();

  void setDebugLevel(int value);

  boolean isKeepConnUntilTxCompleteEnabled();

  void setKeepConnUntilTxCompleteEnabled(boolean value);

  boolean isEndOnlyOnceEnabled();

  void setEndOnlyOnceEnabled(boolean value);

  boolean isRecoverOnlyOnceEnabled();

  void setRecoverOnlyOnceEnabled(boolean value);

  boolean isTxContextOnCloseNeeded();

  void setTxContextOnCloseNeeded(boolean value);

  boolean isNewConnForCommitEnabled();

  void setNewConnForCommitEnabled(boolean value);

  int getPreparedStatementCacheSize();

  void setPreparedStatementCacheSize(int value);

  boolean isKeepLogicalConnOpenOnRelease();

  void setKeepLogicalConnOpenOnRelease(boolean value);

  boolean isLocalTransactionSupported();

  void setLocalTransactionSupported(boolean value);

  boolean isResourceHealthMonitoringEnabled();

  void setResourceHealthMonitoringEnabled(boolean value);

}
