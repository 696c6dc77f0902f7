package weblogic.management.descriptors.cmp11;

import weblogic.management.descriptors.XMLElementMBean;

public interface BaseWeblogicRDBMSBeanMBean extends XMLElementMBean {
  String getDataSourceName();

  void setDataSourceName(String value);

  String getTableName();

  void setTableName(String value);
}
