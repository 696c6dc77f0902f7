package com.soldarex.CORBA.pool.weblogic;

import com.soldarex.CORBA.pool.ConnectionPool;
import com.soldarex.CORBA.pool.ConnectionPoolImpl;
import com.soldarex.CORBA.pool.ConnectionPoolManager;
import com.soldarex.CORBA.pool.PooledConnectionImpl;
import com.soldarex.CORBA.pool.SecurityContext;
import com.soldarex.CORBA.pool.UserInfo;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;

import weblogic.management.ManagementException;
import weblogic.management.runtime.RuntimeMBeanDelegate;
import weblogic.management.runtime.WLECConnectionPoolRuntimeMBean;
import weblogic.management.runtime.WLECConnectionRuntimeMBean;

/** ConnectionPool runtime MBean implementation.
 */
public class ConnectionPoolRuntimeMBeanImpl extends RuntimeMBeanDelegate implements WLECConnectionPoolRuntimeMBean {

  /**
   * Replaced on every reset, so read it at each call rather than keeping a copy.
   */
  private ConnectionPoolImpl       s_pool     = null;
  private ConnectionPoolManager    s_mgr      = null;
  private HashMap                  connBeans  = null;
  private int                      connBeanCount = 0;

  /** * Creates a new RuntimeMBean for ConnectionPool */
  public ConnectionPoolRuntimeMBeanImpl(ConnectionPool p, ConnectionPoolManager mgr) throws ManagementException {
    // The MBean takes the pool's name. The pool must be a ConnectionPoolImpl, or the cast below
    // throws ClassCastException.
    super(p.getName());
    s_pool = (ConnectionPoolImpl)p;
    s_mgr  = mgr;
    initializeConnectionMBeans();
  }

  /** Get the connection runtime MBean list */
  public synchronized WLECConnectionRuntimeMBean[] getConnections() {
    // Synchronized like resetConnectionPool, so a reset cannot rebuild the map while this copies
    // it. Order follows HashMap iteration, not connection number.
    WLECConnectionRuntimeMBean[] result = new WLECConnectionRuntimeMBean[connBeans.size()];
    int i = 0;
    Iterator ks = connBeans.values().iterator();
    while (ks.hasNext())
    {
      result[i++] = (WLECConnectionRuntimeMBean)ks.next();
    }
    return result;
  }

  /** < read-only >
   * Gets the number of maximum connections.
   * @return maxConn
   */
  public int getMaxCapacity() {
    return s_pool.getMaxConn();
  }
  
  /** < read-only >
   * Gets the name of the connection pool.
   * @return connectionPoolName
   */
  public String getPoolName() {
    return s_pool.getName();
  }

  /** < read-only >
   * Get the current state of this connection pool
   * @return connectionPoolState
   */
  public String getPoolState() {
    // Any pool that is not suspended is reported as "Active".
    return s_pool.isSuspended() ? "Suspended" : "Active";
  }

  /** < read-only >
   * Get the name of domain configuration.
   * @return domainName
   */
  public String getWLEDomainName() {
    return s_pool.getDomainId();
  }

  
  /**
   * Unregisters and drops any existing connection MBeans, then builds new ones from the pool's
   * current lists. Numbering restarts at 1, active connections first, then dead ones. For example,
   * 3 active and 2 dead give names "1" to "3" and "4" to "5".
   */
  private void initializeConnectionMBeans() {
    if (connBeans != null) {

      Iterator ks = connBeans.values().iterator();

      while (ks.hasNext()) {
        try {
          ((ConnectionRuntimeMBeanImpl)ks.next()).unregister();
        }
        catch (ManagementException me) {
          // A failed unregister is only logged. The loop goes on and the map is still cleared.
          me.printStackTrace();
        }
      }
      connBeans.clear();
      connBeanCount = 0;
    } else {
      connBeans = new HashMap();
    }

    Enumeration active = s_pool.getActiveConnections().elements();
    Enumeration dead = s_pool.getDeadConnections().elements();
    ConnectionRuntimeMBeanImpl crb = null;

    while (active.hasMoreElements()) {
      // The number is taken before construction, so a failed construction still uses up a number.
      connBeanCount++;
      try {
        crb = new ConnectionRuntimeMBeanImpl((PooledConnectionImpl)active.nextElement(), this, connBeanCount);
        connBeans.put(crb.getName(), crb);
      }
      catch (ManagementException me) {
        me.printStackTrace();
      }
    }

    while (dead.hasMoreElements()) {
      connBeanCount++;
      try {
        crb = new ConnectionRuntimeMBeanImpl((PooledConnectionImpl)dead.nextElement(), this, connBeanCount);
        connBeans.put(crb.getName(), crb);
      }
      catch (ManagementException me) {
        me.printStackTrace();
      }
    }
  }

  /** < read-only >
   * Get the status of certificate-based authentication enabling.
   * @return true if enabled
   */
  public boolean isCertificateBasedAuthentication() {
    return s_pool.getCertBasedAuth();
  }

  /** < read-only >
   * Get the status of security definition propagation enabling.
   * @return true if enabled
   */
  public boolean isSecurityContextPropagation() {
    return s_pool.propagateSecurityContext();
  }

  /** Reset this connection pool.
   * @return 0 if successfully reset
   */
  public synchronized int resetConnectionPool() {

    // Every setting is read before shutdown because the replacement pool is started with the old
    // pool's configuration, name and domain.
    String[] appAddr            = s_pool.getAppAddr();
    String[] failAddr           = s_pool.getFailOverAddr();
    int    minConn              = s_pool.getMinConn();
    int    maxConn              = s_pool.getMaxConn();
    boolean certBasedAuth       = s_pool.getCertBasedAuth();
    UserInfo ui                 = s_pool.getUser();
    String name                 = s_pool.getName();
    boolean secContextPropagate = s_pool.propagateSecurityContext();
    SecurityContext sc          = s_pool.getSecurityContextClass();
    String domainName           = s_pool.getDomainId();

    // The old pool is shut down before the replacement starts, so the two are never running at the
    // same time.
    s_pool.shutdown();
    ConnectionPoolImpl newPool = (ConnectionPoolImpl)s_mgr.startPool( appAddr, failAddr,
                                    minConn, maxConn, ui, name, domainName,
                                    secContextPropagate, sc, certBasedAuth);

    // A null from startPool surfaces as NullPointerException; the old, shut down pool is kept and
    // the connection MBeans are rebuilt from it.
    if (newPool == null) {
      initializeConnectionMBeans();
      throw new NullPointerException();
    }
    s_pool = newPool;

    // recreate the connection mbeans from the new pool
    initializeConnectionMBeans();
    // Success always returns 0; a failure is reported only by an exception.
    return 0;
  }

}
