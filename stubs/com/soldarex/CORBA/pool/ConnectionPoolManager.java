// Stand-in for the CORBA pool core's ConnectionPoolManager: the process-wide registry of pools.
package com.soldarex.CORBA.pool;

public abstract class ConnectionPoolManager {
  /** The manager of this process, set by whoever starts the first pool. */
  public static ConnectionPoolManager mgr;

  /** The pool of the given domain, or null (also when there is no manager yet). */
  public static ConnectionPool getPoolForDomain(String domainId) {
    return mgr == null ? null : mgr.getByDomain(domainId);
  }

  public abstract ConnectionPool get(String name);

  protected abstract ConnectionPool getByDomain(String domainId);

  public abstract boolean contains(ConnectionPool pool);

  public abstract ConnectionPool startPool(String[] appAddr, String[] failOverAddr, int minConn,
                                           int maxConn, UserInfo user, String name,
                                           String domainId, boolean propagateSecurityContext,
                                           SecurityContext securityContext,
                                           boolean certBasedAuth);

  public abstract void shutdownAllPools();
}
