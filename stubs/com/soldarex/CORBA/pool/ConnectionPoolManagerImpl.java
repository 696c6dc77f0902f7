// Stand-in for the CORBA pool core's ConnectionPoolManagerImpl: keeps the started pools by name and
// logs through the server's infrastructure.
package com.soldarex.CORBA.pool;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the started pools by name, and a new pool replaces the earlier entry under the same name.
 * getByDomain returns the first match in map order. shutdownAllPools shuts down each pool from a
 * copied list, then drops every entry.
 */
public class ConnectionPoolManagerImpl extends ConnectionPoolManager {
  private final ServerInfra infra;
  private final Map pools = new LinkedHashMap();

  public ConnectionPoolManagerImpl(ServerInfra infra) {
    this.infra = infra;
  }

  public synchronized ConnectionPool get(String name) {
    return (ConnectionPool) pools.get(name);
  }

  protected synchronized ConnectionPool getByDomain(String domainId) {
    for (Iterator i = pools.values().iterator(); i.hasNext(); ) {
      ConnectionPool p = (ConnectionPool) i.next();
      if (domainId.equals(p.getDomainId()))
        return p;
    }
    return null;
  }

  public synchronized boolean contains(ConnectionPool pool) {
    return pool != null && pools.get(pool.getName()) == pool;
  }

  /** Starts a pool and keeps it under its name, replacing a shut down pool of the same name. */
  public synchronized ConnectionPool startPool(String[] appAddr, String[] failOverAddr,
                                               int minConn, int maxConn, UserInfo user,
                                               String name, String domainId,
                                               boolean propagateSecurityContext,
                                               SecurityContext securityContext,
                                               boolean certBasedAuth) {
    ConnectionPoolImpl pool = new ConnectionPoolImpl(appAddr, failOverAddr, minConn, maxConn, user,
        name, domainId, propagateSecurityContext, securityContext, certBasedAuth);
    pools.put(name, pool);
    infra.log_info("Connection pool " + name + " for domain " + domainId + " started with "
        + pool.getActiveConnections().size() + " of " + minConn + " connections");
    return pool;
  }

  public synchronized void shutdownAllPools() {
    for (Iterator i = new ArrayList(pools.values()).iterator(); i.hasNext(); )
      ((ConnectionPool) i.next()).shutdown();
    pools.clear();
  }
}
