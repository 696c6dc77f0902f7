package weblogic.management.descriptors.weblogic;

import weblogic.management.descriptors.XMLElementMBean;

public interface MessageDrivenDescriptorMBean extends XMLElementMBean {
  String getConnectionFactoryJNDIName();

  void setConnectionFactoryJNDIName(String value);

  String getDestinationJNDIName();

  void setDestinationJNDIName(String value);

  String getInitialContextFactory();

  void setInitialContextFactory(String value);

  String getJMSClientID();

  void setJMSClientID(String value);

  int getJMSPollingIntervalSeconds();

  void setJMSPollingIntervalSeconds(int value);

  PoolMBean getPool();

  void setPool(PoolMBean value);

  String getProviderURL();

  void setProviderURL(String value);
}
