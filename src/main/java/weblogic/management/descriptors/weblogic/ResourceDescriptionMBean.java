package weblogic.management.descriptors.weblogic;

import weblogic.management.descriptors.XMLElementMBean;

public interface ResourceDescriptionMBean extends XMLElementMBean {
  String getJNDIName();

  void setJNDIName(String value);

  String getResRefName();

  void setResRefName(String value);
}
