package weblogic.management.descriptors.weblogic;

import weblogic.management.descriptors.XMLElementMBean;

public interface PersistenceUseMBean extends XMLElementMBean {
  String getTypeIdentifier();

  void setTypeIdentifier(String value);

  String getTypeStorage();

  void setTypeStorage(String value);

  String getTypeVersion();

  void setTypeVersion(String value);
}
