/*
 * Tabbed editor for one JDBC connection pool descriptor, with General, Connection, Pool, XA and
 * Driver tabs, each backed by its own panel or property set. createNewBean builds a pool in which
 * every nested bean exists: the factory, connection properties and params, pool size, check and XA
 * params, and the driver with its statement and prepared statement. setEditingBean walks that tree
 * and gives each tab the sub-bean it edits, so it relies on the tree being filled in, at least the
 * pool params.
 */
package weblogic.marathon.app.panels;

import weblogic.management.descriptors.application.weblogic.JdbcConnectionPoolMBean;
import weblogic.management.descriptors.application.weblogic.JdbcConnectionPoolMBeanImpl;
import weblogic.management.descriptors.application.weblogic.jdbc.ConnectionCheckParamsMBeanImpl;
import weblogic.management.descriptors.application.weblogic.jdbc.ConnectionFactoryMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.ConnectionFactoryMBeanImpl;
import weblogic.management.descriptors.application.weblogic.jdbc.ConnectionParamsMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.ConnectionParamsMBeanImpl;
import weblogic.management.descriptors.application.weblogic.jdbc.ConnectionPropertiesMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.ConnectionPropertiesMBeanImpl;
import weblogic.management.descriptors.application.weblogic.jdbc.DriverParamsMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.DriverParamsMBeanImpl;
import weblogic.management.descriptors.application.weblogic.jdbc.ParameterMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.PoolParamsMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.PoolParamsMBeanImpl;
import weblogic.management.descriptors.application.weblogic.jdbc.PreparedStatementMBeanImpl;
import weblogic.management.descriptors.application.weblogic.jdbc.SizeParamsMBeanImpl;
import weblogic.management.descriptors.application.weblogic.jdbc.StatementMBeanImpl;
import weblogic.management.descriptors.application.weblogic.jdbc.XaParamsMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.XaParamsMBeanImpl;
import weblogic.marathon.I18N;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.ModelTabPanel;
import weblogic.tools.ui.PropertyPanel;

public class JDBCPanel
  extends ModelTabPanel {
  private static final MarathonTextFormatter fmt = I18N.getTextFormatter();

  JdbcConnectionPoolMBean bean;
  /**
   * jdbcPanel renders jdbcSet, which is why setEditingBean binds the set before the panel.
   */
  JDBCGeneralSet jdbcSet = new JDBCGeneralSet();
  PropertyPanel jdbcPanel = new PropertyPanel(jdbcSet);
  JDBCConnPanel connPanel = new JDBCConnPanel();
  JDBCPoolPanel poolPanel = new JDBCPoolPanel();
  PropertyPanel xaPanel = new PropertyPanel(null,
    xaParamsMBeanClass != null ? xaParamsMBeanClass :
                               (xaParamsMBeanClass = loadClass("weblogic.management.descriptors.application.weblogic.jdbc.XaParamsMBean")),
    XA_DATA);

  JDBCDriverPanel driverPanel = new JDBCDriverPanel();

  /**
   * Each row holds a bean property name, its localised label and a third entry passed unchanged to
   * PropertyPanel. The rows are edited against XaParamsMBean.
   */
  static final Object[][] XA_DATA =
  { {"newConnForCommitEnabled", fmt.getNewConnForCommitEnabled(), "newConnForCommitEnabled"}
  , {"txContextOnCloseNeeded", fmt.getTxContextOnCloseNeeded(), "txContextOnCloseNeeded"}
  , {"debugLevel", fmt.getDebugLevel(), "debugLevel"}
  , {"preparedStatementCacheSize", fmt.getPstmtCacheSize(), "preparedStatementCacheSize"}
  , {"localTransactionSupported", fmt.getLocalTxSupported(), "localTransactionSupported"}
  , {"keepConnUntilTxCompleteEnabled", fmt.getKeepConnUntilTxComplete(), "keepConnUntilTxCompleteEnabled"}
  , {"endOnlyOnceEnabled", fmt.getEndOnlyOnceEnabled(), "endOnlyOnceEnabled"}
  , {"keepLogicalConnOpenOnRelease", fmt.getKeepLogicalConnOnRelease(), "keepLogicalConnOpenOnRelease"}
  , {"resourceHealthMonitoringEnabled", fmt.getResourceHealthMonitorEnabled(), "resourceHealthMonitoringEnabled"}
  , {"recoverOnlyOnceEnabled", fmt.getRecoverOnlyOnceEnabled(), "recoverOnlyOnceEnabled"}
  };

  static Class xaParamsMBeanClass;
  /**
   * Uses the same lazy class lookup as the sibling panels, so a missing class surfaces as
   * NoClassDefFoundError.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public JDBCPanel() {
    // Tabs appear in the order they are added here.
    add(fmt.getGeneral(), jdbcPanel);
    add(fmt.getConnection(), connPanel);
    add(fmt.getPool(), poolPanel);
    add(fmt.getXaSettings(), xaPanel);
    add(fmt.getDriver(), driverPanel);
  }

  public Object createNewBean() {
    // force bean construction
    JdbcConnectionPoolMBean jdbcConnectionPool = new JdbcConnectionPoolMBeanImpl();
    ConnectionFactoryMBean factory = jdbcConnectionPool.getConnectionFactory();
    if (factory == null) {
      factory = new ConnectionFactoryMBeanImpl();
      jdbcConnectionPool.setConnectionFactory(factory);
    }
    ConnectionPropertiesMBean connProps = factory.getConnectionProperties();
    if (connProps == null) {
      connProps = new ConnectionPropertiesMBeanImpl();
      factory.setConnectionProperties(connProps);
    }
    ConnectionParamsMBean connParams = connProps.getConnectionParams();
    if (connParams == null) {
      connParams = new ConnectionParamsMBeanImpl();
      connProps.setConnectionParams(connParams);
    }
    // A zero-length array stands for no connection parameters, so the parameter list of a new pool
    // is empty rather than null.
    if (connParams.getParameters() == null) {
      connParams.setParameters(new ParameterMBean[0]);
    }
    PoolParamsMBean poolParams = jdbcConnectionPool.getPoolParams();
    if (poolParams == null) {
      poolParams = new PoolParamsMBeanImpl();
      jdbcConnectionPool.setPoolParams(poolParams);
    }
    // create the dependent pool beans if missing
    if (poolParams.getSizeParams() == null) {
      poolParams.setSizeParams(new SizeParamsMBeanImpl());
    }
    if (poolParams.getConnectionCheckParams() == null) {
      poolParams.setConnectionCheckParams(new ConnectionCheckParamsMBeanImpl());
    }
    if (poolParams.getXaParams() == null) {
      poolParams.setXaParams(new XaParamsMBeanImpl());
    }

    // JDBCDriverPanel.setBean reads the driver and both its statement beans, so all three are
    // created here if missing.
    DriverParamsMBean driver = jdbcConnectionPool.getDriverParams();
    if (driver == null) {
      driver = new DriverParamsMBeanImpl();
      jdbcConnectionPool.setDriverParams(driver);
    }
    // create other beans
    if (driver.getStatement() == null) {
      driver.setStatement(new StatementMBeanImpl());
    }
    if (driver.getPreparedStatement() == null) {
      driver.setPreparedStatement(new PreparedStatementMBeanImpl());
    }
    return jdbcConnectionPool;
  }

  /**
   * push the properties in bean to GUI
   * @param bean JdbcConnectionPoolMBean
   */
  public void setEditingBean(Object bean) {
    // jdbcSet.setBean runs first because it attaches a new ConnectionFactory when the pool has
    // none, so the factory read below is non-null.
    this.bean = (JdbcConnectionPoolMBean)bean;
    jdbcSet.setBean(this.bean);
    jdbcPanel.setEditingBean(this.bean);

    ConnectionFactoryMBean factory = this.bean.getConnectionFactory();
    connPanel.setBean(factory);

    PoolParamsMBean poolParams = this.bean.getPoolParams();
    poolPanel.setBean(poolParams);

    // poolParams is dereferenced here, so the pool must carry PoolParams, as every pool from
    // createNewBean does.
    XaParamsMBean xaParams = poolParams.getXaParams();
    xaPanel.setEditingBean(xaParams);

    DriverParamsMBean driverParams = this.bean.getDriverParams();
    driverPanel.setBean(driverParams);
  }
}
