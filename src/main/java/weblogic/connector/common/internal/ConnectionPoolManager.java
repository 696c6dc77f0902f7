package weblogic.connector.common.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.resource.ResourceException;

import weblogic.management.configuration.ConnectorComponentMBean;

/**
 * The connector pools of the server by the JNDI name of their connector component: the deployer
 * adds a pool for each deployed resource adapter and removes it on undeploy, and a lookup of the
 * JNDI name gets a connection factory of the adapter that draws its connections from the pool.
 */
public final class ConnectionPoolManager {

  private static ConnectionPoolManager poolManager;

  private final Map pools = new HashMap();
  private int poolsCreated = 0;

  private ConnectionPoolManager() {
  }

  /** Makes the manager; pools deployed before are forgotten. */
  public static synchronized void init() {
    poolManager = new ConnectionPoolManager();
  }

  public static synchronized ConnectionPoolManager getPoolManager() {
    return poolManager;
  }

  /** Makes the pool of a connector component; a second one under the same JNDI name is refused. */
  public void addManagedConnectionFactory(ConnectorComponentMBean mbean) throws ResourceException {
    String jndiName = mbean.getJndiName();
    synchronized (pools) {
      if (pools.containsKey(jndiName)) {
        throw new ResourceException("A connection pool for " + jndiName + " is already deployed");
      }
    }
    ConnectionPool pool = new ConnectionPool(mbean, new ConnectionManagerImpl(jndiName));
    synchronized (pools) {
      pools.put(jndiName, pool);
      poolsCreated++;
    }
  }

  /** Shuts the pool of the JNDI name down and forgets it; a name without a pool has nothing to remove. */
  public void removeManagedConnectionFactory(String jndiName) throws ResourceException {
    ConnectionPool pool;
    synchronized (pools) {
      pool = (ConnectionPool) pools.remove(jndiName);
    }
    if (pool != null) pool.destroy();
  }

  public ConnectionPool getPool(String jndiName) throws ResourceException {
    ConnectionPool pool;
    synchronized (pools) {
      pool = (ConnectionPool) pools.get(jndiName);
    }
    if (pool == null) throw new ResourceException("No connection pool for " + jndiName);
    return pool;
  }

  /** A connection factory of the adapter deployed under the JNDI name, backed by its pool. */
  public Object createConnectionFactory(String jndiName) throws ResourceException {
    return getPool(jndiName).getMCF().createConnectionFactory(new ConnectionManagerImpl(jndiName));
  }

  public ConnectionPool[] getPools() {
    synchronized (pools) {
      List l = new ArrayList(pools.values());
      return (ConnectionPool[]) l.toArray(new ConnectionPool[l.size()]);
    }
  }

  public int getPoolsCreatedCount() {
    synchronized (pools) {
      return poolsCreated;
    }
  }
}
