package weblogic.management.descriptors.cmp20;

import weblogic.management.descriptors.XMLElementMBean;

public interface TableMapMBean extends XMLElementMBean {
  void addFieldMap(FieldMapMBean value);

  FieldMapMBean[] getFieldMaps();

  void setFieldMaps(FieldMapMBean[] value);

  String getOptimisticColumn();

  void setOptimisticColumn(String value);

  String getTableName();

  void setTableName(String value);

  String getVerifyColumns();

  void setVerifyColumns(String value);

  void removeFieldMap(FieldMapMBean value);
}
