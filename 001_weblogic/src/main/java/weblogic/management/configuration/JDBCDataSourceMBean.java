package weblogic.management.configuration;

/**
 * A non-transactional data source over a connection pool, bound in JNDI.
 */
public interface JDBCDataSourceMBean extends DeploymentMBean {
  String getJNDIName();
  String getPoolName();
  int getConnectionWaitPeriod();
  boolean isWaitForConnectionEnabled();
  boolean isRowPrefetchEnabled();
  int getRowPrefetchSize();
  int getStreamChunkSize();
}
