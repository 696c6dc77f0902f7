package weblogic.management.runtime;

/**
 * One connection of a WLE connection pool and its use.
 */
public interface WLECConnectionRuntimeMBean extends RuntimeMBean {
  String getAddress();
  int getErrorCount();
  String getLastAccessTime();
  int getPendingRequestCount();
  int getRequestCount();
  boolean isAlive();
  boolean isInTransaction();
}
