package weblogic.management.runtime;

/**
 * The WLE connection service of a server and its pools.
 */
public interface WLECConnectionServiceRuntimeMBean extends RuntimeMBean {
  int getConnectionPoolCount();
  WLECConnectionPoolRuntimeMBean[] getConnectionPools();
}
