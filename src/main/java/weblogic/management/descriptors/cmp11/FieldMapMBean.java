package weblogic.management.descriptors.cmp11;

import weblogic.management.descriptors.XMLElementMBean;

public interface FieldMapMBean extends XMLElementMBean {
  String getCMPField();

  void setCMPField(String value);

  String getDBMSColumn();

  void setDBMSColumn(String value);
}
