package weblogic.management.descriptors.application.weblogic.jdbc;

import weblogic.management.descriptors.XMLElementMBean;

public interface ConnectionCheckParamsMBean extends XMLElementMBean {
  boolean isCheckOnReleaseEnabled();

  boolean isCheckOnReserveEnabled();

  void setCheckOnReleaseEnabled(boolean value);

  void setCheckOnReserveEnabled(boolean value);

  int getRefreshMinutes();

  void setRefreshMinutes(int value);

  String getTableName();

  void setTableName(String value);
}
