package weblogic.management.descriptors.webappext;

import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.webapp.SecurityRoleMBean;

public interface SecurityRoleAssignmentMBean extends XMLElementMBean {
  boolean isGlobalRole();

  String[] getPrincipalNames();

  void setPrincipalNames(String[] value);

  SecurityRoleMBean getRole();

  void setRole(SecurityRoleMBean value);
}
