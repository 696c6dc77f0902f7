package weblogic.management.descriptors.application;

import weblogic.management.descriptors.XMLElementMBean;

public interface ModuleMBean extends XMLElementMBean {
  String getAltDDURI();

  void setAltDDURI(String value);

  String getModuleURI();

  void setModuleURI(String value);
}
