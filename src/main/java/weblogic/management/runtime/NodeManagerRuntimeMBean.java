package weblogic.management.runtime;

import java.io.File;
import weblogic.management.configuration.NodeManagerMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.nodemanager.NodeManagerException;

/**
 * Talks to the node manager of a machine: starts, stops and watches the servers it runs, and returns their logs.
 */
public interface NodeManagerRuntimeMBean extends RuntimeMBean {
  File start(ServerMBean server) throws NodeManagerException;
  File startInStandby(ServerMBean server) throws NodeManagerException;
  File shutdown(ServerMBean server) throws NodeManagerException;
  File forceShutdown(ServerMBean server) throws NodeManagerException;
  File kill(ServerMBean server) throws NodeManagerException;
  String getState(ServerMBean server) throws NodeManagerException;
  File startMonitoring(ServerMBean server) throws NodeManagerException;
  File stopMonitoring(ServerMBean server) throws NodeManagerException;
  File getLogs(ServerMBean server, String logType) throws NodeManagerException;
  File getNMLog(NodeManagerMBean nm) throws NodeManagerException;
  String[] ping(NodeManagerMBean nm) throws NodeManagerException;
  ServerRuntimeMBean lookupServerRuntime(ServerMBean server);
}
