package weblogic.management.descriptors.application.weblogic;

import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;
import weblogic.management.descriptors.application.weblogic.jdbc.ConnectionFactoryMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.DriverParamsMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.PoolParamsMBean;

/**
 * The <jdbc-connection-pool> element of a descriptor, held as a bean.
 */
public class JdbcConnectionPoolMBeanImpl extends XMLElementMBeanDelegate implements JdbcConnectionPoolMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "data-source-name", "setDataSourceName", null,
    "connection-factory", "setConnectionFactory", "weblogic.management.descriptors.application.weblogic.jdbc.ConnectionFactoryMBeanImpl",
    "pool-params", "setPoolParams", "weblogic.management.descriptors.application.weblogic.jdbc.PoolParamsMBeanImpl",
    "driver-params", "setDriverParams", "weblogic.management.descriptors.application.weblogic.jdbc.DriverParamsMBeanImpl",
    "acl-name", "setAclName", null,
  };

  private String dataSourceName;
  private ConnectionFactoryMBean connectionFactory;
  private PoolParamsMBean poolParams;
  private DriverParamsMBean driverParams;
  private String aclName;

  public JdbcConnectionPoolMBeanImpl() {
  }

  public String getDataSourceName() {
    return dataSourceName;
  }

  public void setDataSourceName(String value) {
    String old = dataSourceName;
    dataSourceName = value;
    checkChange("dataSourceName", old, dataSourceName);
  }

  public ConnectionFactoryMBean getConnectionFactory() {
    return connectionFactory;
  }

  public void setConnectionFactory(ConnectionFactoryMBean value) {
    ConnectionFactoryMBean old = connectionFactory;
    connectionFactory = value;
    checkChange("connectionFactory", old, connectionFactory);
  }

  public PoolParamsMBean getPoolParams() {
    return poolParams;
  }

  public void setPoolParams(PoolParamsMBean value) {
    PoolParamsMBean old = poolParams;
    poolParams = value;
    checkChange("poolParams", old, poolParams);
  }

  public DriverParamsMBean getDriverParams() {
    return driverParams;
  }

  public void setDriverParams(DriverParamsMBean value) {
    DriverParamsMBean old = driverParams;
    driverParams = value;
    checkChange("driverParams", old, driverParams);
  }

  public String getAclName() {
    return aclName;
  }

  public void setAclName(String value) {
    String old = aclName;
    aclName = value;
    checkChange("aclName", old, aclName);
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    if (connectionFactory != null) {
      connectionFactory.setParent(this);
      connectionFactory.register();
    }
    if (poolParams != null) {
      poolParams.setParent(this);
      poolParams.register();
    }
    if (driverParams != null) {
      driverParams.setParent(this);
      driverParams.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "jdbc-connection-pool");
    indent += 2;
    element(buf, indent, "data-source-name", getDataSourceName());
    child(buf, indent, "connection-factory", connectionFactory);
    child(buf, indent, "pool-params", poolParams);
    child(buf, indent, "driver-params", driverParams);
    element(buf, indent, "acl-name", aclName);
    close(buf, indent - 2, "jdbc-connection-pool");
    return buf.toString();
  }
}
