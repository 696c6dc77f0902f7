package weblogic.management.descriptors.webapp;

import weblogic.management.descriptors.XMLElementMBean;

public interface ResourceEnvDescriptionMBean extends XMLElementMBean {
  String getResEnvRefName();

  void setResEnvRefName(String value);

  String getJndiName();

  void setJndiName(String value);
}
