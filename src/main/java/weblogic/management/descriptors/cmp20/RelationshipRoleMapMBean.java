package weblogic.management.descriptors.cmp20;

import weblogic.management.descriptors.XMLElementMBean;

public interface RelationshipRoleMapMBean extends XMLElementMBean {
  void addColumnMap(ColumnMapMBean value);

  ColumnMapMBean[] getColumnMaps();

  void setColumnMaps(ColumnMapMBean[] value);

  String getForeignKeyTable();

  void setForeignKeyTable(String value);

  String getPrimaryKeyTable();

  void setPrimaryKeyTable(String value);
}
