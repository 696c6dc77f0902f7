package weblogic.management.descriptors.connector;

import weblogic.management.descriptors.XMLElementMBean;

public interface SecurityPermissionMBean extends XMLElementMBean {
  String getDescription();

  void setDescription(String value);

  String getSecurityPermissionSpec();

  void setSecurityPermissionSpec(String value);
}
