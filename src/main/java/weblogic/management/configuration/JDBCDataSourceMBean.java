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
  void setJNDIName(String jndiName);
  void setPoolName(String poolName);
  void setConnectionWaitPeriod(int seconds);
  void setWaitForConnectionEnabled(boolean enabled);
  void setRowPrefetchEnabled(boolean enabled);
  void setRowPrefetchSize(int size);
  void setStreamChunkSize(int size);
}
