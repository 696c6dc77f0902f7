package weblogic.management.configuration;

/**
 * A transactional data source over a connection pool, bound in JNDI.
 */
public interface JDBCTxDataSourceMBean extends DeploymentMBean {
  String getJNDIName();
  String getPoolName();
  boolean getEnableTwoPhaseCommit();
  boolean isRowPrefetchEnabled();
  int getRowPrefetchSize();
  int getStreamChunkSize();
  void setJNDIName(String jndiName);
  void setPoolName(String poolName);
  void setEnableTwoPhaseCommit(boolean enable);
  void setRowPrefetchEnabled(boolean enabled);
  void setRowPrefetchSize(int size);
  void setStreamChunkSize(int size);
}
