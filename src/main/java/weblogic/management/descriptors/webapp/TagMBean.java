package weblogic.management.descriptors.webapp;

import weblogic.management.descriptors.XMLElementMBean;

public interface TagMBean extends XMLElementMBean {
  AttributeMBean[] getAtts();

  void setAtts(AttributeMBean[] value);

  String getBodyContent();

  String getClassname();

  String getDescription();

  String getExtraInfoClassname();

  VariableMBean[] getVars();

  void setVars(VariableMBean[] value);
}
