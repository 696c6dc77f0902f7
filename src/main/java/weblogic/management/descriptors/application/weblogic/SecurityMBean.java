package weblogic.management.descriptors.application.weblogic;

import weblogic.management.descriptors.XMLElementMBean;

public interface SecurityMBean extends XMLElementMBean {
  String getRealmName();

  void setRealmName(String value);
}
