package weblogic.management.descriptors.ejb20;

import weblogic.management.descriptors.XMLElementMBean;

public interface SecurityIdentityMBean extends XMLElementMBean {
  String getDescription();

  void setDescription(String value);

  boolean isUseCallerIdentity();

  void setUseCallerIdentity(boolean value);

  RunAsMBean getRunAs();

  void setRunAs(RunAsMBean value);
}
