package weblogic.management.descriptors.connector;

import weblogic.management.descriptors.XMLElementMBean;

public interface AuthenticationMechanismMBean extends XMLElementMBean {
  String getAuthenticationMechanismType();

  void setAuthenticationMechanismType(String value);

  String getCredentialInterface();

  void setCredentialInterface(String value);

  String getDescription();

  void setDescription(String value);
}
