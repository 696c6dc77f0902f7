/*
 * Turns a WLEC connection pool configuration MBean into a running pool during server startup. It
 * validates the name, domain and addresses, then starts the pool through the process-wide
 * ConnectionPoolManager, creating that manager on first use. Each started pool is wrapped in a
 * runtime MBean kept in a static map. The static fields are shared by every instance, and the
 * constructor resets the map and the count. shutdown logs through the infra object that startup
 * assigns.
 */
package com.soldarex.CORBA.pool.weblogic;

import com.soldarex.CORBA.pool.ConnectionPool;
import com.soldarex.CORBA.pool.ConnectionPoolManager;
import com.soldarex.CORBA.pool.ConnectionPoolManagerImpl;
import com.soldarex.CORBA.pool.UserInfo;

import java.util.HashMap;
import java.util.Iterator;

import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.WLECConnectionPoolMBean;
import weblogic.management.runtime.RuntimeMBeanDelegate;
import weblogic.management.runtime.WLECConnectionPoolRuntimeMBean;

/** The ECConnectionPool startup class.
 * This class is used to read and then implement the 
 * preinitialized ECConnection pool
 * configuration during WebLogic application server startup.
 */
public class PoolStartUp {
  /**
   * Replaced on every startup call. A manager created in that same call keeps the new instance.
   */
  private static ServerInfraImpl   infra;

  /**
   * Runtime pool MBeans keyed by MBean name. The map is static but is replaced whenever a
   * PoolStartUp is constructed.
   */
  private static HashMap connPools  = null;
  private static int connPoolCount  = 0;
 
  /** default constructor*/
  public PoolStartUp() {
    connPools = new HashMap();
    connPoolCount = 0;
  }

  /** Shutdown all ConnectionPool instances. */
  public static void shutdown() {
    // The manager is a static singleton. A null here means no pool was ever started, so there is
    // nothing to shut down or log.
    ConnectionPoolManager mgr = ConnectionPoolManager.mgr;
    if (mgr == null) return;
    
    infra.log_info("Starting to shutdown IIOP Connection pools");
    mgr.shutdownAllPools();
    
    infra.log_info("IIOP Connection pools shutdown complete");
  }

  /** Create a ConnectionPool instance. 
   * @param mb the Configuration MBean for initialization
   * @return string for successful initialization
   * @exception Exception configuration is wrong */
  public String startup(DeploymentMBean mb) throws Exception
  {
    infra = new ServerInfraImpl();

    RuntimeMBeanDelegate runtimeBean = null;

    // Any other deployment type skips this block and ends in the "Invalid Configuration MBean"
    // exception.
    if (mb instanceof WLECConnectionPoolMBean) {
      WLECConnectionPoolMBean wlecb = (WLECConnectionPoolMBean)mb;

      // The manager is created once and published statically so that later startup calls and
      // shutdown share it.
      ConnectionPoolManager mgr = ConnectionPoolManager.mgr;
      if (mgr == null) {
        mgr = new ConnectionPoolManagerImpl(infra);
        ConnectionPoolManager.mgr = mgr;
      }

      String pn = wlecb.getName();
      // A name the manager already knows goes to the "Duplicate pool name" exception below.
      if (mgr.get(pn) == null) {
        String domainName = wlecb.getWLEDomain();
        if (domainName == null) {
          throw new Exception("Domain ID is not defined");
        }
        
        // Only one pool is allowed per domain, checked across all pools and not just this name.
        if((ConnectionPoolManager.getPoolForDomain(domainName)) != null) {
          throw new Exception("More than one pool for domain is not allowed. ("+domainName+")");
        }

        String[] aal = wlecb.getPrimaryAddresses();

        if(aal == null) {
          throw new Exception("Application Address List is not defined");
        }

        String[] fal         = wlecb.getFailoverAddresses();
        int minc             = wlecb.getMinimumPoolSize();
        // Non-positive sizes are clamped to 1; for example, a minimum of 0 and a maximum of -3
        // both become 1.
        if(minc <= 0) minc = 1;

        int maxc             = wlecb.getMaximumPoolSize();
        if(maxc <= 0) maxc   = 1;

        UserInfo ui = new UserInfo();
        // Null credential fields are passed on as empty strings.
        ui.setUserName(checkNullString(wlecb.getUserName()));
        ui.setUserPassword(checkNullString(wlecb.getUserPassword()));
        ui.setUserRole(checkNullString(wlecb.getUserRole()));
        ui.setAppPassword(checkNullString(wlecb.getApplicationPassword()));

        boolean certBasedAuth = wlecb.isCertificateAuthenticationEnabled();
        // encryption levels are read but not used
        wlecb.getMinimumEncryptionLevel();
        wlecb.getMaximumEncryptionLevel();

        boolean secContextPropagate = wlecb.isSecurityContextEnabled();

        SecurityContextImpl sci = null;

        // A security context is created only when propagation is on; otherwise null is passed to
        // startPool.
        if(secContextPropagate) {
          sci = new SecurityContextImpl();
        }

        ConnectionPool pool = mgr.startPool(aal, fal, minc, maxc, 
                                     ui, pn, domainName, 
                                     secContextPropagate, sci, certBasedAuth);
        
 
        // The runtime MBean and count are added only if the manager holds the returned pool. The
        // success message is returned either way.
        if (mgr.contains(pool)) {
          runtimeBean = new ConnectionPoolRuntimeMBeanImpl(pool, mgr);
          connPools.put(runtimeBean.getName(), runtimeBean);
          connPoolCount++;
        }
        return "IIOP Connection Pool: " + 
        ((pn == null) ? "Unnamed pool" : pn) + " initialization finished";
      }
      throw new Exception("Duplicate pool name: " + pn);

    }
    
    throw new Exception("Invalid Configuration MBean");
    
  }

  // returns an empty string for null
  private String checkNullString(String v) {
    String x = v;

    if (x == null) {
      x = "";
    }

    return x;
  }

  /** Get the number of connection pools started */
  public int getConnectionPoolCount() {
    return connPoolCount;
  }

  /** Get the ConnectionPool MBean list */
  public synchronized WLECConnectionPoolRuntimeMBean[] getConnectionPools() {
    // The array is sized from the map at call time. Its order follows HashMap iteration, not start
    // order.
    WLECConnectionPoolRuntimeMBean[] result = new WLECConnectionPoolRuntimeMBean[connPools.size()];
    int i = 0;
    Iterator ks = connPools.values().iterator();
    while (ks.hasNext())
    {
      result[i++] = (WLECConnectionPoolRuntimeMBean)ks.next();
    }
    return result;
  }
 
}
