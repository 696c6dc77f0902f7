/*
 * Privileged action that turns a servlet response, a delay in seconds and a server's configuration
 * and runtime beans into a HealthCheckTimer and schedules it, returning null. The reply itself is
 * written later, when the timer fires, not during run.
 */
package weblogic.nodemanager;

import java.security.PrivilegedExceptionAction;

import weblogic.management.configuration.ServerMBean;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.servlet.FutureServletResponse;

/**
 * This class is the PriviledgedAction that sets up the timer for the
 * health monitoring service.
 */
class HealthCheckAction implements PrivilegedExceptionAction {

  private FutureServletResponse res;
  private ServerMBean localServer;
  private ServerRuntimeMBean runtime;
  /**
   * Seconds before the timer fires; passed to the timer unchanged.
   */
  private int delay;

  HealthCheckAction(FutureServletResponse res, 
		    int delay, 
		    ServerMBean localServer, 
		    ServerRuntimeMBean runtime) {
    this.res  = res;
    this.delay = delay;
    this.localServer = localServer;
    this.runtime = runtime;
  }
  
  public Object run() throws Exception {
    NodeManagerDebug.log("> HealthCheckAction::run (10)");
    HealthCheckTimer  t = 
      new HealthCheckTimer(res, delay, localServer, runtime);
    t.setupTimer();
    NodeManagerDebug.log("< HealthCheckAction::run (20)");
    return null;
  }
}
