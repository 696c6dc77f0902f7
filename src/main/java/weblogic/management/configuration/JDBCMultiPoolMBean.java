package weblogic.management.configuration;

/**
 * A pool of connection pools, used in turn or as fallbacks.
 */
public interface JDBCMultiPoolMBean extends DeploymentMBean {
  JDBCConnectionPoolMBean[] getPoolList();
}
