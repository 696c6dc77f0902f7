package weblogic.management.runtime;

/**
 * The runtime MBean of JDBCConnection Pool Runtime.
 */
public interface JDBCConnectionPoolRuntimeMBean extends weblogic.management.runtime.RuntimeMBean {
  int getActiveConnectionsCurrentCount();
  int getActiveConnectionsHighCount();
  int getConnectionsTotalCount();
  int getMaxCapacity();
  String getVersionJDBCDriver();
  int getWaitSecondsHighCount();
  int getWaitingForConnectionCurrentCount();
  int getWaitingForConnectionHighCount();
}
