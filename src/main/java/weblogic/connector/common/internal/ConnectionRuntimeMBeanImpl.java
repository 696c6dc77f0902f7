package weblogic.connector.common.internal;

import weblogic.management.ManagementException;
import weblogic.management.runtime.ConnectorConnectionRuntimeMBean;
import weblogic.management.runtime.RuntimeMBeanDelegate;

/**
 * The runtime MBean of one managed connection of a connector pool, a child of the pool's runtime
 * MBean. It reads the slot of its connection in the pool when asked, and stays valid while that
 * connection is allocated in the slot.
 */
public final class ConnectionRuntimeMBeanImpl extends RuntimeMBeanDelegate
    implements ConnectorConnectionRuntimeMBean {

  private static int count = 0;

  private final ConnectionPool pool;
  private final int slot;
  /** The connection of the slot, taken when first seen: the slot is filled after this is made. */
  private Object managedConnection;
  private final String transSupport;

  public ConnectionRuntimeMBeanImpl(ConnectionPool pool, ResourceInfo info, String transSupport)
      throws ManagementException {
    super(pool.getPoolName() + "_Connection" + nextNumber(), pool.getRuntimeMBean());
    this.pool = pool;
    int i = 0;
    while (i < pool.resourceInfo.length && pool.resourceInfo[i] != info) i++;
    this.slot = i;
    this.managedConnection = info.getAllocated();
    this.transSupport = transSupport;
    if (pool.getRuntimeMBean() != null) pool.getRuntimeMBean().addConnectionRuntime(this);
  }

  private static synchronized int nextNumber() {
    return ++count;
  }

  /** The slot while it holds this MBean's connection, null once the connection left the pool. */
  private ResourceInfo info() {
    if (slot >= pool.resourceInfo.length) return null;
    ResourceInfo ri = pool.resourceInfo[slot];
    if (managedConnection == null) managedConnection = ri.getAllocated();
    return managedConnection != null && ri.getAllocated() == managedConnection ? ri : null;
  }

  /** False once the connection is no longer allocated in its pool. */
  public boolean isValid() {
    return info() != null;
  }

  public String getTransactionSupport() {
    return transSupport;
  }

  public boolean isCurrentlyInUse() {
    ResourceInfo ri = info();
    return ri != null && ri.getBorrowed();
  }

  public String getLastUsageString() {
    ResourceInfo ri = info();
    return ri == null ? "" : ri.getLastUsageString();
  }

  private ResourceFactory factory() {
    ResourceInfo ri = info();
    return ri == null ? null : ri.getResourceFactory();
  }

  public boolean isInTransaction() {
    ResourceFactory rf = factory();
    return rf != null && rf.inTransaction();
  }

  public boolean isShared() {
    ResourceFactory rf = factory();
    return rf != null && rf.getActiveHandlesCurrentCount() > 1;
  }

  public int getActiveHandlesCurrentCount() {
    ResourceFactory rf = factory();
    return rf == null ? 0 : rf.getActiveHandlesCurrentCount();
  }

  public int getActiveHandlesHighCount() {
    ResourceFactory rf = factory();
    return rf == null ? 0 : rf.getActiveHandlesHighCount();
  }

  public int getHandlesCreatedTotalCount() {
    ResourceFactory rf = factory();
    return rf == null ? 0 : rf.getHandlesCreatedTotalCount();
  }
}
