package weblogic.management.descriptors.webapp;

import weblogic.management.descriptors.XMLElementMBean;

public interface VariableMBean extends XMLElementMBean {
  boolean getDeclare();

  boolean getNameFromAttribute();

  int getScope();
}
