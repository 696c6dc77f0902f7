package weblogic.connector.common.internal;

import javax.resource.ResourceException;

/**
 * What the connector pool asks of the factory behind each of its managed connections: connection
 * handles for a security context, their close, the connection's transaction state, its end.
 * NoTransResourceFactory, LocalTransResourceFactory and XATransResourceFactory implement it for
 * the three transaction supports of a resource adapter.
 */
public interface ResourceFactory {

  /** A new connection handle of the managed connection for the security context. */
  Object createConnection(SecurityContext ctx) throws ResourceException;

  /** A handle on a managed connection that is already in use by the same transaction. */
  Object createSharedConnection(SecurityContext ctx) throws ResourceException;

  /** A handle was closed; the managed connection goes back to the pool when none is left. */
  void closeConnection();

  /** The managed connection failed and is taken out of the pool. */
  void destroyConnection();

  /** Destroys the managed connection itself. */
  void destroy();

  /** Closes the handle held longer than the pool's connection duration time. */
  void destroyTimedOutConnections();

  int getActiveHandlesCurrentCount();

  int getActiveHandlesHighCount();

  int getHandlesCreatedTotalCount();

  SecurityContext getSecurityContext();

  void resetSecurityContext(SecurityContext ctx);

  /** True while the managed connection takes part in a global transaction. */
  boolean inTransaction();

  /** The global transaction of the managed connection ended. */
  void transactionCompleted();

  boolean isLocalTransactionInProgress();

  void setLocalTransactionInProgress(boolean value);
}
