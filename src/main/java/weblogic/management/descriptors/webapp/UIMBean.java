package weblogic.management.descriptors.webapp;

import weblogic.management.descriptors.XMLElementMBean;

public interface UIMBean extends XMLElementMBean {
  String getDescription();

  void setDescription(String value);

  String getDisplayName();

  void setDisplayName(String value);

  String getLargeIconFileName();

  void setLargeIconFileName(String value);

  String getSmallIconFileName();

  void setSmallIconFileName(String value);
}
