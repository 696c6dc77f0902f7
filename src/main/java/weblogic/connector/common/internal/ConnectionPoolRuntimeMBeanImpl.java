package weblogic.connector.common.internal;

import java.util.ArrayList;
import java.util.List;

import weblogic.jdbc.common.internal.ConnectionLeakProfile;
import weblogic.management.ManagementException;
import weblogic.management.runtime.ConnectorConnectionPoolRuntimeMBean;
import weblogic.management.runtime.ConnectorConnectionRuntimeMBean;
import weblogic.management.runtime.RuntimeMBeanDelegate;

/**
 * The runtime MBean of a connector connection pool, named after the pool. Its attributes are read
 * from the pool when asked; the runtime MBeans of the pool's connections are its children.
 */
public final class ConnectionPoolRuntimeMBeanImpl extends RuntimeMBeanDelegate
    implements ConnectorConnectionPoolRuntimeMBean {

  private final ConnectionPool pool;
  private final List connections = new ArrayList();

  public ConnectionPoolRuntimeMBeanImpl(ConnectionPool pool) throws ManagementException {
    super(pool.getPoolName());
    this.pool = pool;
  }

  synchronized void addConnectionRuntime(ConnectionRuntimeMBeanImpl c) {
    connections.add(c);
  }

  public synchronized void removeConnectionRuntime(ConnectionRuntimeMBeanImpl c) {
    connections.remove(c);
  }

  public synchronized ConnectorConnectionRuntimeMBean[] getConnections() {
    return (ConnectorConnectionRuntimeMBean[])
      connections.toArray(new ConnectorConnectionRuntimeMBean[connections.size()]);
  }

  public String getPoolName() { return pool.getPoolName(); }
  public String getJNDIName() { return pool.getJNDIName(); }
  public String getConnectionFactoryName() { return pool.getConnectionFactoryName(); }
  public String getResourceAdapterLinkRefName() { return pool.getRALinkRefName(); }
  public String getTransactionSupport() { return pool.getTransactionSupport(); }
  public String getLogFileName() { return pool.getLogFileName(); }
  public boolean isLoggingEnabled() { return pool.getLoggingEnabled(); }
  public int getActiveConnectionsCurrentCount() { return pool.getActiveConnectionsCurrentCount(); }
  public int getActiveConnectionsHighCount() { return pool.getActiveConnectionsHighCount(); }
  public int getAverageActiveUsage() { return pool.getAverageActiveUsage(); }
  public int getFreeConnectionsCurrentCount() { return pool.getFreeConnectionsCurrentCount(); }
  public int getFreeConnectionsHighCount() { return pool.getFreeConnectionsHighCount(); }
  public int getConnectionsCreatedTotalCount() { return pool.getConnectionsCreatedTotalCount(); }
  public int getConnectionsDestroyedTotalCount() { return pool.getConnectionsDestroyedTotalCount(); }
  public int getConnectionsMatchedTotalCount() { return pool.getConnectionsMatchedTotalCount(); }
  public int getConnectionsRejectedTotalCount() { return pool.getConnectionsRejectedTotalCount(); }
  public int getRecycledTotal() { return pool.getRecycledTotal(); }
  public int getInitialCapacity() { return pool.getInitialCapacity(); }
  public int getMaxCapacity() { return pool.getMaxCapacity(); }
  public boolean isShrinkingEnabled() { return pool.getShrinkingEnabled(); }
  public int getShrinkPeriodMinutes() { return pool.getShrinkPeriodMinutes(); }
  public int getShrinkCountDownTime() { return pool.getShrinkCountDownTime(); }
  public int getNumberDetectedIdle() { return pool.getDetectedIdleCount(); }
  public int getNumberDetectedLeaks() { return pool.getDetectedLeakCount(); }
  public ConnectionLeakProfile[] getConnectionIdleProfiles() { return pool.getConnectionIdleProfiles(); }
  public int getConnectionIdleProfileCount() { return pool.getConnectionIdleProfiles().length; }
  public ConnectionLeakProfile[] getConnectionLeakProfiles() { return pool.getConnectionLeakProfiles(); }
  public int getConnectionLeakProfileCount() { return pool.getConnectionLeakProfiles().length; }
}
