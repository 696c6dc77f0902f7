package weblogic.management.runtime;

/**
 * The user lockout state of a server.
 */
public interface ServerSecurityRuntimeMBean extends RuntimeMBean {
  boolean isLockedOut(String userName);
  void clearLockout(String userName);
}
