package weblogic.connector.common.internal;

import java.util.ArrayList;
import java.util.List;

import weblogic.management.ManagementException;
import weblogic.management.runtime.ConnectorConnectionPoolRuntimeMBean;
import weblogic.management.runtime.RuntimeMBeanDelegate;

/**
 * The runtime MBean of the connector service: the runtime MBeans of its pools and their counts,
 * read from the pool manager when asked.
 */
public final class ServiceRuntimeMBeanImpl extends RuntimeMBeanDelegate {

  private final ConnectionPoolManager manager;

  public ServiceRuntimeMBeanImpl(ConnectionPoolManager manager) throws ManagementException {
    super("ConnectorService", "ConnectorServiceRuntime");
    this.manager = manager;
  }

  public ConnectorConnectionPoolRuntimeMBean[] getConnectionPools() {
    ConnectionPool[] pools = manager.getPools();
    List l = new ArrayList();
    for (int i = 0; i < pools.length; i++) {
      if (pools[i].getRuntimeMBean() != null) l.add(pools[i].getRuntimeMBean());
    }
    return (ConnectorConnectionPoolRuntimeMBean[])
      l.toArray(new ConnectorConnectionPoolRuntimeMBean[l.size()]);
  }

  public int getConnectionPoolCurrentCount() {
    return manager.getPools().length;
  }

  public int getConnectionPoolsTotalCount() {
    return manager.getPoolsCreatedCount();
  }
}
