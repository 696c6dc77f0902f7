package weblogic.management.runtime;

/**
 * A pool of Jolt connections and its connections.
 */
public interface JoltConnectionPoolRuntimeMBean extends RuntimeMBean {
  Object[] getConnections();
  int resetConnectionPool();
}
