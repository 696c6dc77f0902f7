package weblogic.management.descriptors.connector;

import weblogic.management.descriptors.XMLElementMBean;

public interface RAMBean extends XMLElementMBean {
  void addConfigProperty(ConfigPropertyMBean value);

  void addSecurityPermission(SecurityPermissionMBean value);

  AuthenticationMechanismMBean[] getAuthenticationMechanisms();

  void setAuthenticationMechanisms(AuthenticationMechanismMBean[] value);

  ConfigPropertyMBean[] getConfigProperties();

  void setConfigProperties(ConfigPropertyMBean[] value);

  String getConnectorDescription();

  void setConnectorDescription(String value);

  String getConnectorDisplayName();

  void setConnectorDisplayName(String value);

  String getConnectorEisType();

  void setConnectorEisType(String value);

  String getConnectorSpecVersion();

  void setConnectorSpecVersion(String value);

  String getConnectorVendorName();

  void setConnectorVendorName(String value);

  String getConnectorVersion();

  void setConnectorVersion(String value);

  String getEncoding();

  void setEncoding(String value);

  String getLargeIcon();

  void setLargeIcon(String value);

  String getLicenseDescription();

  void setLicenseDescription(String value);

  boolean getLicenseRequired();

  void setLicenseRequired(boolean value);

  boolean getReauthenticationSupport();

  void setReauthenticationSupport(boolean value);

  String getResourceadapterConnectionImplClass();

  void setResourceadapterConnectionImplClass(String value);

  String getResourceadapterConnectionInterface();

  void setResourceadapterConnectionInterface(String value);

  String getResourceadapterConnectionfactoryImplClass();

  void setResourceadapterConnectionfactoryImplClass(String value);

  String getResourceadapterConnectionfactoryInterface();

  void setResourceadapterConnectionfactoryInterface(String value);

  String getResourceadapterManagedconnectionfactoryClass();

  void setResourceadapterManagedconnectionfactoryClass(String value);

  SecurityPermissionMBean[] getSecurityPermissions();

  void setSecurityPermissions(SecurityPermissionMBean[] value);

  String getSmallIcon();

  void setSmallIcon(String value);

  String getTransactionSupport();

  void setTransactionSupport(String value);

  void removeConfigProperty(ConfigPropertyMBean value);

  void removeSecurityPermission(SecurityPermissionMBean value);
}
