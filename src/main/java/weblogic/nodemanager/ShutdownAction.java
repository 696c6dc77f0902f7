package weblogic.nodemanager;

import java.security.PrivilegedExceptionAction;

import weblogic.management.runtime.ServerRuntimeMBean;

/**
 * Privileged action that shuts the server down when the node manager asks it to.
 */
class ShutdownAction implements PrivilegedExceptionAction {
  private ServerRuntimeMBean runtime;

  ShutdownAction(ServerRuntimeMBean runtime) {
    this.runtime = runtime;
  }

  public Object run() throws Exception {
    NodeManagerDebug.log("> ShutdownAction::run (10)");
    runtime.shutdown();
    NodeManagerDebug.log("< ShutdownAction::run (20)");
    return null;
  }
}
