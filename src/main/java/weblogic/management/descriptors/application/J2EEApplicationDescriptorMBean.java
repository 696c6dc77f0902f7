package weblogic.management.descriptors.application;

import weblogic.management.descriptors.webapp.UIMBean;

public interface J2EEApplicationDescriptorMBean extends UIMBean {
  void addConnectorModule(ConnectorModuleMBean value);

  void addEJBModule(EJBModuleMBean value);

  void addJavaModule(JavaModuleMBean value);

  void addSecurityRole(SecurityRoleMBean value);

  void addWebModule(WebModuleMBean value);

  ModuleMBean[] getEJBModules();

  String getEncoding();

  ModuleMBean[] getModules();

  void setModules(ModuleMBean[] value);

  SecurityRoleMBean[] getSecurityRoles();

  void setSecurityRoles(SecurityRoleMBean[] value);

  ModuleMBean[] getWebModules();

  void removeConnectorModule(ConnectorModuleMBean value);

  void removeEJBModule(EJBModuleMBean value);

  void removeJavaModule(JavaModuleMBean value);

  void removeSecurityRole(SecurityRoleMBean value);

  void removeWebModule(WebModuleMBean value);
}
