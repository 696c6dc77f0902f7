package weblogic.management.runtime;

import weblogic.management.configuration.ServerMBean;
import weblogic.server.ServerLifecycleException;

/**
 * Starts, suspends, resumes and stops one server of the domain, from the admin server; each operation runs as a task.
 */
public interface ServerLifeCycleRuntimeMBean extends RuntimeMBean {
  ServerMBean getServerMBean();
  String getState();
  int getStateVal();
  void sendStateChangeNotification(String oldState, String newState);
  ServerLifeCycleTaskRuntimeMBean start() throws ServerLifecycleException;
  ServerLifeCycleTaskRuntimeMBean startInStandby() throws ServerLifecycleException;
  ServerLifeCycleTaskRuntimeMBean suspend() throws ServerLifecycleException;
  ServerLifeCycleTaskRuntimeMBean forceSuspend() throws ServerLifecycleException;
  ServerLifeCycleTaskRuntimeMBean resume() throws ServerLifecycleException;
  ServerLifeCycleTaskRuntimeMBean shutdown() throws ServerLifecycleException;
  ServerLifeCycleTaskRuntimeMBean forceShutdown() throws ServerLifecycleException;
}
