package weblogic.management.descriptors.cmp20;

import weblogic.management.descriptors.XMLElementMBean;

public interface ColumnMapMBean extends XMLElementMBean {
  String getForeignKeyColumn();

  void setForeignKeyColumn(String value);

  String getKeyColumn();

  void setKeyColumn(String value);
}
