package weblogic.management.descriptors.connector;

import weblogic.management.descriptors.XMLElementMBean;

public interface SecurityPrincipalMapEntryMBean extends XMLElementMBean {
  String[] getInitiatingPrincipals();

  void setInitiatingPrincipals(String[] value);

  String getResourceUsername();

  void setResourceUsername(String value);

  String getResourceUserpassword();

  void setResourceUserpassword(String value);
}
