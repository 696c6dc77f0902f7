package weblogic.management.descriptors.ejb20;

import weblogic.management.descriptors.ejb11.EJBRefMBean;
import weblogic.management.descriptors.ejb11.EnvEntryMBean;
import weblogic.management.descriptors.ejb11.ResourceRefMBean;
import weblogic.management.descriptors.ejb11.SecurityRoleRefMBean;

public interface SessionMBean extends weblogic.management.descriptors.ejb11.SessionMBean {
  void addEJBLocalRef(EJBLocalRefMBean value);

  void addEJBRef(EJBRefMBean value);

  void addEnvEntry(EnvEntryMBean value);

  void addResourceEnvRef(ResourceEnvRefMBean value);

  void addResourceRef(ResourceRefMBean value);

  void addSecurityRoleRef(SecurityRoleRefMBean value);

  EJBLocalRefMBean[] getEJBLocalRefs();

  void setEJBLocalRefs(EJBLocalRefMBean[] value);

  String getLocal();

  void setLocal(String value);

  String getLocalHome();

  void setLocalHome(String value);

  ResourceEnvRefMBean[] getResourceEnvRefs();

  void setResourceEnvRefs(ResourceEnvRefMBean[] value);

  SecurityIdentityMBean getSecurityIdentity();

  void setSecurityIdentity(SecurityIdentityMBean value);

  void removeEJBLocalRef(EJBLocalRefMBean value);

  void removeResourceEnvRef(ResourceEnvRefMBean value);

  void removeSecurityRoleRef(SecurityRoleRefMBean value);
}
