package weblogic.management.runtime;

import weblogic.jdbc.common.internal.ConnectionLeakProfile;

/**
 * The runtime MBean of Connector Connection Pool Runtime.
 */
public interface ConnectorConnectionPoolRuntimeMBean extends weblogic.management.runtime.RuntimeMBean {
  ConnectorConnectionRuntimeMBean[] getConnections();
  String getPoolName();
  String getJNDIName();
  String getConnectionFactoryName();
  String getResourceAdapterLinkRefName();
  String getTransactionSupport();
  String getLogFileName();
  boolean isLoggingEnabled();
  int getActiveConnectionsCurrentCount();
  int getActiveConnectionsHighCount();
  int getAverageActiveUsage();
  int getFreeConnectionsCurrentCount();
  int getFreeConnectionsHighCount();
  int getConnectionsCreatedTotalCount();
  int getConnectionsDestroyedTotalCount();
  int getConnectionsMatchedTotalCount();
  int getConnectionsRejectedTotalCount();
  int getRecycledTotal();
  int getInitialCapacity();
  int getMaxCapacity();
  boolean isShrinkingEnabled();
  int getShrinkPeriodMinutes();
  int getShrinkCountDownTime();
  int getNumberDetectedIdle();
  int getNumberDetectedLeaks();
  ConnectionLeakProfile[] getConnectionIdleProfiles();
  int getConnectionIdleProfileCount();
  ConnectionLeakProfile[] getConnectionLeakProfiles();
  int getConnectionLeakProfileCount();
}
