package weblogic.management.descriptors.application.weblogic.jdbc;

import weblogic.management.descriptors.XMLElementMBean;

public interface ConnectionFactoryMBean extends XMLElementMBean {
  ConnectionPropertiesMBean getConnectionProperties();

  void setConnectionProperties(ConnectionPropertiesMBean value);
}
