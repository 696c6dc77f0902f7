// Stand-in for the CORBA pool core's ConnectionPoolImpl: opens the pool's minimum number of plain
// TCP connections to the domain's addresses ("//host:port"), the primary addresses in turn and the
// failover ones when a primary refuses. No IIOP is spoken over them.
package com.soldarex.CORBA.pool;

import java.util.Vector;

/**
 * Opens minConn connections on construction, cycling through the primary addresses (3 connections
 * over 2 addresses use the first, second, then first again). It tries the failover addresses in
 * order only when the primary one is not alive. Each connection is filed as active or dead, and
 * shutdown closes the active ones and moves them to dead.
 */
public class ConnectionPoolImpl implements ConnectionPool {
  private final String[] appAddr;
  private final String[] failOverAddr;
  private final int minConn;
  private final int maxConn;
  private final UserInfo user;
  private final String name;
  private final String domainId;
  private final boolean propagateSecurityContext;
  private final SecurityContext securityContext;
  private final boolean certBasedAuth;
  private final Vector active = new Vector();
  private final Vector dead = new Vector();

  ConnectionPoolImpl(String[] appAddr, String[] failOverAddr, int minConn, int maxConn,
                     UserInfo user, String name, String domainId,
                     boolean propagateSecurityContext, SecurityContext securityContext,
                     boolean certBasedAuth) {
    this.appAddr = appAddr;
    this.failOverAddr = failOverAddr;
    this.minConn = minConn;
    this.maxConn = maxConn;
    this.user = user;
    this.name = name;
    this.domainId = domainId;
    this.propagateSecurityContext = propagateSecurityContext;
    this.securityContext = securityContext;
    this.certBasedAuth = certBasedAuth;
    for (int i = 0; i < minConn; i++) {
      PooledConnectionImpl c = new PooledConnectionImpl(appAddr[i % appAddr.length]);
      if (!c.isAlive() && failOverAddr != null)
        for (int f = 0; f < failOverAddr.length && !c.isAlive(); f++)
          c = new PooledConnectionImpl(failOverAddr[f]);
      (c.isAlive() ? active : dead).add(c);
    }
  }

  public String getName() { return name; }
  public String getDomainId() { return domainId; }
  public int getMinConn() { return minConn; }
  public int getMaxConn() { return maxConn; }
  public String[] getAppAddr() { return appAddr; }
  public String[] getFailOverAddr() { return failOverAddr; }
  public UserInfo getUser() { return user; }
  public boolean getCertBasedAuth() { return certBasedAuth; }
  public boolean propagateSecurityContext() { return propagateSecurityContext; }
  public SecurityContext getSecurityContextClass() { return securityContext; }
  public Vector getActiveConnections() { return active; }
  public Vector getDeadConnections() { return dead; }

  /** A pool without a live connection can serve nothing. */
  public boolean isSuspended() {
    return active.isEmpty();
  }

  public void shutdown() {
    for (int i = 0; i < active.size(); i++)
      ((PooledConnectionImpl) active.get(i)).close();
    dead.addAll(active);
    active.clear();
  }
}
