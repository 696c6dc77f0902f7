package weblogic.management.runtime;

/**
 * A pool of connections to a WLE domain and its connections.
 */
public interface WLECConnectionPoolRuntimeMBean extends RuntimeMBean {
  WLECConnectionRuntimeMBean[] getConnections();
  int getMaxCapacity();
  String getPoolName();
  String getPoolState();
  String getWLEDomainName();
  boolean isCertificateBasedAuthentication();
  boolean isSecurityContextPropagation();
  int resetConnectionPool();
}
