package weblogic.management.descriptors.ejb11;

import weblogic.management.descriptors.XMLElementMBean;

public interface EnterpriseBeanMBean extends XMLElementMBean {
  void addEJBRef(EJBRefMBean value);

  void addEnvEntry(EnvEntryMBean value);

  void addResourceRef(ResourceRefMBean value);

  String getEJBClass();

  void setEJBClass(String value);

  String getEJBName();

  void setEJBName(String value);

  EJBRefMBean[] getEJBRefs();

  EnvEntryMBean[] getEnvEntries();

  ResourceRefMBean[] getResourceRefs();

  void setResourceRefs(ResourceRefMBean[] value);

  void removeEJBRef(EJBRefMBean value);

  void removeEnvEntry(EnvEntryMBean value);

  void removeResourceRef(ResourceRefMBean value);
}
