package weblogic.management.descriptors.application.weblogic.jdbc;

import weblogic.management.descriptors.XMLElementMBean;

public interface ConnectionPropertiesMBean extends XMLElementMBean {
  String getUserName();

  void setUserName(String value);

  ConnectionParamsMBean getConnectionParams();

  void setConnectionParams(ConnectionParamsMBean value);

  String getDriverClassName();

  void setDriverClassName(String value);

  String getUrl();

  void setUrl(String value);
}
