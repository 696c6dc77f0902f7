package weblogic.management.descriptors.ejb11;

public interface SessionMBean extends EnterpriseBeanMBean {
  void addEJBRef(EJBRefMBean value);

  void addEnvEntry(EnvEntryMBean value);

  void addResourceRef(ResourceRefMBean value);

  void addSecurityRoleRef(SecurityRoleRefMBean value);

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

  String getRemote();

  void setRemote(String value);

  SecurityRoleRefMBean[] getSecurityRoleRefs();

  void setSecurityRoleRefs(SecurityRoleRefMBean[] value);

  String getSessionType();

  void setSessionType(String value);

  String getSmallIcon();

  void setSmallIcon(String value);

  String getTransactionType();

  void setTransactionType(String value);
}
