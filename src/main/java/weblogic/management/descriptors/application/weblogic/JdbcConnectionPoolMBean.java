package weblogic.management.descriptors.application.weblogic;

import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.ConnectionFactoryMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.DriverParamsMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.PoolParamsMBean;

public interface JdbcConnectionPoolMBean extends XMLElementMBean {
  String getAclName();

  void setAclName(String value);

  ConnectionFactoryMBean getConnectionFactory();

  void setConnectionFactory(ConnectionFactoryMBean value);

  String getDataSourceName();

  void setDataSourceName(String value);

  DriverParamsMBean getDriverParams();

  void setDriverParams(DriverParamsMBean value);

  PoolParamsMBean getPoolParams();

  void setPoolParams(PoolParamsMBean value);
}
