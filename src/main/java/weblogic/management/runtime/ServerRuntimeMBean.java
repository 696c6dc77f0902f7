package weblogic.management.runtime;

import weblogic.health.HealthState;
import weblogic.server.ServerLifecycleException;

/**
 * The running state of a server: its addresses, sockets, version, sub-runtimes and life-cycle operations.
 */
public interface ServerRuntimeMBean extends RuntimeMBean {
  String RUNNING = "RUNNING";

  void forceShutdown() throws ServerLifecycleException;
  void forceSuspend() throws ServerLifecycleException;
  void shutdown() throws ServerLifecycleException;
  void suspend() throws ServerLifecycleException;
  void suspend70() throws ServerLifecycleException;
  void resume() throws ServerLifecycleException;
  long getActivationTime();
  String getAdminServerHost();
  int getAdminServerListenPort();
  boolean isAdminServerListenPortSecure();
  boolean isAdminServer();
  int getAdministrationPort();
  boolean isAdministrationPortEnabled();
  ClusterRuntimeMBean getClusterRuntime();
  Connection[] getConnections();
  String getCurrentDirectory();
  EntityCacheCumulativeRuntimeMBean getEntityCacheCumulativeRuntime();
  EntityCacheCurrentStateRuntimeMBean getEntityCacheCurrentStateRuntime();
  EntityCacheCumulativeRuntimeMBean getEntityCacheHistoricalRuntime();
  ExecuteQueueRuntimeMBean getExecuteQueueRuntime();
  ExecuteQueueRuntimeMBean[] getExecuteQueueRuntimes();
  HealthState getHealthState();
  void setHealthState(int state, String reason);
  JMSRuntimeMBean getJMSRuntime();
  JTARuntimeMBean getJTARuntime();
  String getJVMID();
  JVMRuntimeMBean getJVMRuntime();
  String getListenAddress();
  int getListenPort();
  boolean isListenPortEnabled();
  int getOAMVersion();
  int getOpenSocketsCurrentCount();
  int getRestartsTotalCount();
  String getSSLListenAddress();
  int getSSLListenPort();
  boolean isSSLListenPortEnabled();
  ServerSecurityRuntimeMBean getServerSecurityRuntime();
  Socket[] getSockets();
  long getSocketsOpenedTotalCount();
  String getState();
  int getStateVal();
  String getWeblogicVersion();
  void reconnectToAdminServer();
  void reconnectToAdminServer(String url);
}
