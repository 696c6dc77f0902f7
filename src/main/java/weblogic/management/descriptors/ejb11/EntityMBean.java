package weblogic.management.descriptors.ejb11;

public interface EntityMBean extends EnterpriseBeanMBean {
  boolean isReentrant();

  void addCMPField(CMPFieldMBean value);

  void addEJBRef(EJBRefMBean value);

  void addEnvEntry(EnvEntryMBean value);

  void addResourceRef(ResourceRefMBean value);

  void addSecurityRoleRef(SecurityRoleRefMBean value);

  CMPFieldMBean[] getCMPFields();

  void setCMPFields(CMPFieldMBean[] value);

  String getDescription();

  void setDescription(String value);

  String getDisplayName();

  void setDisplayName(String value);

  void setEJBRefs(EJBRefMBean[] value);

  void setEnvEntries(EnvEntryMBean[] value);

  String getHome();

  void setHome(String value);

  String getLargeIcon();

  void setLargeIcon(String value);

  String getPersistenceType();

  void setPersistenceType(String value);

  String getPrimKeyClass();

  void setPrimKeyClass(String value);

  String getPrimkeyField();

  void setPrimkeyField(String value);

  void setReentrant(boolean value);

  String getRemote();

  void setRemote(String value);

  SecurityRoleRefMBean[] getSecurityRoleRefs();

  void setSecurityRoleRefs(SecurityRoleRefMBean[] value);

  String getSmallIcon();

  void setSmallIcon(String value);
}
