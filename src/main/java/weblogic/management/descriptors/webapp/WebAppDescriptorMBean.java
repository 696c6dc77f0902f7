package weblogic.management.descriptors.webapp;

import weblogic.management.descriptors.XMLElementMBean;

public interface WebAppDescriptorMBean extends XMLElementMBean {
  void addContextParam(ParameterMBean value);

  void addEJBReference(EjbRefMBean value);

  void addEnvironmentEntry(EnvEntryMBean value);

  void addErrorPage(ErrorPageMBean value);

  void addFilter(FilterMBean value);

  void addFilterMapping(FilterMappingMBean value);

  void addListener(ListenerMBean value);

  void addMimeMapping(MimeMappingMBean value);

  void addResourceEnvRef(ResourceEnvRefMBean value);

  void addResourceReference(ResourceRefMBean value);

  void addSecurityConstraint(SecurityConstraintMBean value);

  void addSecurityRole(SecurityRoleMBean value);

  void addServlet(ServletMBean value);

  void addServletMapping(ServletMappingMBean value);

  void addTagLib(TagLibMBean value);

  ParameterMBean[] getContextParams();

  void setContextParams(ParameterMBean[] value);

  boolean getDistributable();

  void setDistributable(boolean value);

  EjbRefMBean[] getEJBLocalReferences();

  void setEJBLocalReferences(EjbRefMBean[] value);

  EjbRefMBean[] getEJBReferences();

  EnvEntryMBean[] getEnvironmentEntries();

  void setEnvironmentEntries(EnvEntryMBean[] value);

  ErrorPageMBean[] getErrorPages();

  FilterMBean[] getFilters();

  ListenerMBean[] getListeners();

  LoginConfigMBean getLoginConfig();

  void setLoginConfig(LoginConfigMBean value);

  MimeMappingMBean[] getMimeMappings();

  void setMimeMappings(MimeMappingMBean[] value);

  ResourceEnvRefMBean[] getResourceEnvRefs();

  void setResourceEnvRefs(ResourceEnvRefMBean[] value);

  ResourceRefMBean[] getResourceReferences();

  SecurityConstraintMBean[] getSecurityConstraints();

  SecurityRoleMBean[] getSecurityRoles();

  void setSecurityRoles(SecurityRoleMBean[] value);

  ServletMappingMBean[] getServletMappings();

  ServletMBean[] getServlets();

  SessionConfigMBean getSessionConfig();

  void setSessionConfig(SessionConfigMBean value);

  TagLibMBean[] getTagLibs();

  void setTagLibs(TagLibMBean[] value);

  UIMBean getUIData();

  WelcomeFileListMBean getWelcomeFiles();

  void setWelcomeFiles(WelcomeFileListMBean value);

  void removeServlet(ServletMBean value);

  void removeServletMapping(ServletMappingMBean value);
}
