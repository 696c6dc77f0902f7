package weblogic.management.descriptors.webapp;

import weblogic.management.descriptors.XMLElementMBean;

public interface ResourceRefMBean extends XMLElementMBean {
  String getAuth();

  void setAuth(String value);

  String getDescription();

  void setDescription(String value);

  String getRefName();

  void setRefName(String value);

  String getRefType();

  void setRefType(String value);

  String getSharingScope();

  void setSharingScope(String value);
}
