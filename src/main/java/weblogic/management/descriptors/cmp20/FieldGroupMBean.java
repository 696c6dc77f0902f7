package weblogic.management.descriptors.cmp20;

import weblogic.management.descriptors.XMLElementMBean;

public interface FieldGroupMBean extends XMLElementMBean {
  void addCMPField(String value);

  void addCMRField(String value);

  String[] getCMPFields();

  void setCMPFields(String[] value);

  String[] getCMRFields();

  void setCMRFields(String[] value);

  String getGroupName();

  void setGroupName(String value);
}
