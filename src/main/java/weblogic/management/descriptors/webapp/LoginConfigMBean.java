package weblogic.management.descriptors.webapp;

import weblogic.management.descriptors.XMLElementMBean;

public interface LoginConfigMBean extends XMLElementMBean {
  String getAuthMethod();

  void setAuthMethod(String value);

  String getErrorPage();

  void setErrorPage(String value);

  String getLoginPage();

  void setLoginPage(String value);

  String getRealmName();

  void setRealmName(String value);
}
