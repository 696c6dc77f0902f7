package weblogic.management.descriptors.ejb20;

import weblogic.management.descriptors.ejb11.CMPFieldMBean;
import weblogic.management.descriptors.ejb11.EJBRefMBean;
import weblogic.management.descriptors.ejb11.EnvEntryMBean;
import weblogic.management.descriptors.ejb11.ResourceRefMBean;
import weblogic.management.descriptors.ejb11.SecurityRoleRefMBean;

public interface EntityMBean extends weblogic.management.descriptors.ejb11.EntityMBean {
  void addEJBLocalRef(EJBLocalRefMBean value);

  void addEJBRef(EJBRefMBean value);

  void addEnvEntry(EnvEntryMBean value);

  void addQuery(QueryMBean value);

  void addResourceEnvRef(ResourceEnvRefMBean value);

  void addResourceRef(ResourceRefMBean value);

  void addSecurityRoleRef(SecurityRoleRefMBean value);

  String getAbstractSchemaName();

  void setAbstractSchemaName(String value);

  String getCMPVersion();

  void setCMPVersion(String value);

  EJBLocalRefMBean[] getEJBLocalRefs();

  void setEJBLocalRefs(EJBLocalRefMBean[] value);

  String getLocal();

  void setLocal(String value);

  String getLocalHome();

  void setLocalHome(String value);

  QueryMBean[] getQueries();

  void setQueries(QueryMBean[] value);

  ResourceEnvRefMBean[] getResourceEnvRefs();

  void setResourceEnvRefs(ResourceEnvRefMBean[] value);

  void removeCMPField(CMPFieldMBean value);

  void removeEJBLocalRef(EJBLocalRefMBean value);
}
