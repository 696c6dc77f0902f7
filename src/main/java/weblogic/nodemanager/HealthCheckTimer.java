/*
 * Answers a pending health-check request after a delay: setupTimer registers this object with the
 * T3 time service, and trigger later writes the server's status into the held servlet response and
 * sends it. The trigger is scheduled as repeating, but trigger cancels it on entry, so a timer
 * replies once. setupTimer must run before trigger, because trigger cancels through the std field
 * it sets.
 */
package weblogic.nodemanager;

import java.io.IOException;

import weblogic.common.T3Services;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.servlet.FutureServletResponse;
import weblogic.time.common.Schedulable;
import weblogic.time.common.ScheduledTriggerDef;
import weblogic.time.common.TimeRepeat;
import weblogic.time.common.TimeTriggerException;
import weblogic.time.common.Triggerable;

public class HealthCheckTimer implements Triggerable {
  private FutureServletResponse res;
  private int delay;
  private ServerMBean localServer;
  private ServerRuntimeMBean runtime;
  
  private ScheduledTriggerDef std;
  public HealthCheckTimer(FutureServletResponse res, 
			  int delay, 
			  ServerMBean localServer, 
			  ServerRuntimeMBean runtime) {
    this.res = res;
    this.delay = delay;
    this.localServer = localServer;
    this.runtime = runtime;
  }

  /**
   * Sets up the heath check timer.
   */
  public void setupTimer() 
    throws    TimeTriggerException {
    NodeManagerDebug.log("> HealthCheckTimer::setupTimer (10) " + 
			 "delay = " + delay);
    // The repeat period is the delay converted to milliseconds; a delay of 30 gives 30000 ms.
    std = T3Services.getT3Services().time()
      .getScheduledTrigger(new TimeRepeat(delay * 1000), this);
    std.schedule();
    NodeManagerDebug.log("< HealthCheckTimer::setupTimer (20)");
  }

  public void trigger(Schedulable trigger) {
    NodeManagerDebug.log("> HealthCheckTimer::trigger (10)");
    // Cancelling first stops further repeats; a cancel failure is only logged and the reply is
    // still sent.
    try {
      std.cancel();
    }
    catch(TimeTriggerException te) {
      NodeManagerDebug.log("* HealthCheckTimer::trigger (20)");
    }
    // The reply is eight values joined by "::": runtime state, auto-restart, auto-kill-if-failed,
    // restart maximum, restart interval, health-check interval, health-check timeout and restart
    // delay.
    String parmsStr =  
      new StringBuffer(String.valueOf(runtime.getState())).append ("::")
      .append(localServer.getAutoRestart() ).append("::")
      .append(localServer.getAutoKillIfFailed()).append("::")
      .append(localServer.getRestartMax()).append("::")
      .append(localServer.getRestartIntervalSeconds()).append("::")
      .append(localServer.getHealthCheckIntervalSeconds()).append("::")
      .append(localServer.getHealthCheckTimeoutSeconds()).append("::")
      .append(localServer.getRestartDelaySeconds()).toString();

    NodeManagerDebug.log(" HealthCheckTimer::trigger (20) " +
			 "reply = " + parmsStr);

    java.io.PrintWriter out = null;
    try {
      out = res.getWriter();
      out.println(parmsStr);
      res.send();
    }
    catch (IOException ioe) {
      // A failed write or send is logged and swallowed, so no error reaches the caller.
      NodeManagerLogger.logErrorReply();
      NodeManagerDebug.log("* HealthCheckTimer::trigger (30)");
    }
      
    NodeManagerDebug.log("< HealthCheckTimer::trigger (40)");
  }
}
