package weblogic.connector.common.internal;

import javax.resource.ResourceException;
import javax.resource.spi.ConnectionEvent;
import javax.resource.spi.ConnectionEventListener;
import javax.resource.spi.ManagedConnection;

import weblogic.connector.ConnectorLogger;
import weblogic.connector.common.ConnectorDebug;

/**
 * The resource factory of a managed connection of an adapter without transaction support: it
 * hands out connection handles, and when the last handle is closed (the adapter reports the
 * close) the connection is cleaned up and goes back to the pool; an error reported by the adapter
 * takes the connection out of the pool. It never takes part in a transaction, so handles are not
 * shared.
 */
public final class NoTransResourceFactory implements ResourceFactory {

  private final ManagedConnection mc;
  private final ConnectionPool connPool;
  private SecurityContext secCtx;
  private int numActiveConns;
  private int numTotalConns;
  private int activeHigh;
  /** When the newest handle was handed out; 0 when none is out. */
  private long handleCreateTime;
  /** The pool's connection duration time in milliseconds. */
  private final long durationTime;

  public NoTransResourceFactory(ManagedConnection mc, ConnectionPool connPool, SecurityContext secCtx)
      throws ResourceException {
    this.mc = mc;
    this.connPool = connPool;
    this.secCtx = secCtx;
    this.durationTime = connPool.getConnectionDurationTime() * 1000L;
    mc.addConnectionEventListener(new Listener());
  }

  public Object createConnection(SecurityContext ctx) throws ResourceException {
    Object handle = mc.getConnection(ctx.getSubject(), ctx.getClientInfo());
    synchronized (connPool) {
      if (numActiveConns == 0) connPool.removeFree(mc);
      numActiveConns++;
      numTotalConns++;
      if (numActiveConns > activeHigh) activeHigh = numActiveConns;
    }
    handleCreateTime = System.currentTimeMillis();
    return handle;
  }

  /** Without a transaction there is nothing to share a connection with. */
  public Object createSharedConnection(SecurityContext ctx) throws ResourceException {
    return null;
  }

  /**
   * The last handle closed cleans the connection up and gives it back to the pool (or recycles it
   * when the pool is above its capacity); a failed cleanup takes it out of the pool.
   */
  public void closeConnection() {
    synchronized (connPool) {
      if (numActiveConns > 0) numActiveConns--;
      if (numActiveConns > 0) return;
    }
    handleCreateTime = 0;
    try {
      mc.cleanup();
    } catch (ResourceException re) {
      ConnectorLogger.logCloseConnectionError("No Transaction");
      destroyConnection();
      return;
    }
    synchronized (connPool) {
      if (connPool.getSize() <= connPool.getMaxCapacity()) {
        connPool.addFree(mc);
      } else {
        connPool.recycle(mc);
      }
    }
  }

  public void destroyConnection() {
    synchronized (connPool) {
      connPool.setBorrowed(mc, true);
      connPool.recycle(mc);
      connPool.removeFree(mc);
    }
    numActiveConns = 0;
    handleCreateTime = 0;
  }

  public void destroy() {
    try {
      mc.destroy();
    } catch (ResourceException re) {
      ConnectorLogger.logDestroyMCError(connPool.getPoolName());
    }
  }

  public void destroyTimedOutConnections() {
    if (numActiveConns > 0 && durationTime > 0
        && System.currentTimeMillis() > handleCreateTime + durationTime) {
      if (ConnectorDebug.debugConnectorDetectedLeak) {
        ConnectorDebug.debug(connPool.getPoolName(), "NoTransResourceFactory: closing a handle held "
          + "longer than " + durationTime + " ms");
      }
      closeConnection();
    }
  }

  public int getActiveHandlesCurrentCount() {
    return numActiveConns;
  }

  public int getActiveHandlesHighCount() {
    return activeHigh;
  }

  public int getHandlesCreatedTotalCount() {
    return numTotalConns;
  }

  public SecurityContext getSecurityContext() {
    return secCtx;
  }

  public void resetSecurityContext(SecurityContext ctx) {
    this.secCtx = ctx;
  }

  public boolean inTransaction() {
    return false;
  }

  /** Never in a transaction, so no transaction ever completes for it. */
  public void transactionCompleted() {
  }

  public boolean isLocalTransactionInProgress() {
    return false;
  }

  /** The adapter has no local transactions to track. */
  public void setLocalTransactionInProgress(boolean value) {
  }

  /** Passes the adapter's close and error events on to the factory. */
  private final class Listener implements ConnectionEventListener {
    public void connectionClosed(ConnectionEvent event) {
      closeConnection();
    }

    public void connectionErrorOccurred(ConnectionEvent event) {
      destroyConnection();
    }

    public void localTransactionStarted(ConnectionEvent event) {
    }

    public void localTransactionCommitted(ConnectionEvent event) {
    }

    public void localTransactionRolledback(ConnectionEvent event) {
    }
  }
}
