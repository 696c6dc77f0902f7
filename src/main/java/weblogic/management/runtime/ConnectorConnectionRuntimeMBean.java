package weblogic.management.runtime;

/**
 * The runtime MBean of Connector Connection Runtime.
 */
public interface ConnectorConnectionRuntimeMBean extends weblogic.management.runtime.RuntimeMBean {
  int getActiveHandlesCurrentCount();
  int getActiveHandlesHighCount();
  int getHandlesCreatedTotalCount();
  boolean isCurrentlyInUse();
  boolean isInTransaction();
  boolean isShared();
  String getLastUsageString();
}
