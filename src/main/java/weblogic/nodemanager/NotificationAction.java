/*
 * Looks up a server's lifecycle runtime through the admin MBean home and sends one state change
 * notification from the given old state. The new state is SHUTDOWN or FAILED, chosen by the
 * termination code. Any lookup or send exception propagates out of run.
 */
package weblogic.nodemanager;

import java.security.PrivilegedExceptionAction;

import weblogic.management.Admin;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.runtime.ServerLifeCycleRuntimeMBean;

/**
 * Privileged action that sends the state change notification of a server
 * once its process has terminated.
 *
 */

class NotificationAction implements PrivilegedExceptionAction {

  private String serverName = null;
  private String termCode = null;
  private String oldState = null;

  NotificationAction(String serverName, String termCode, String oldState) {
    this.serverName = serverName;
    this.termCode = termCode;
    this.oldState = oldState;
  } 

  public Object run() throws Exception {

    NodeManagerDebug.log("> NotificationAction::run (10)");

    ServerMBean serverMBean = (ServerMBean)Admin.getInstance().getAdminMBeanHome().getAdminMBean(serverName,"Server");
    ServerLifeCycleRuntimeMBean lifecycleRT = serverMBean.lookupServerLifeCycleRuntime();
    // Only the exact, case-sensitive code "Normal" gives SHUTDOWN. Any other code, such as
    // "normal", reports FAILED, and a null termCode throws here.
    if (termCode.equals("Normal")) {
      lifecycleRT.sendStateChangeNotification(oldState, "SHUTDOWN");
    } 
    else {
      lifecycleRT.sendStateChangeNotification(oldState, "FAILED");
    }

    NodeManagerDebug.log("< NotificationAction::run (20)");

    return null;
  }
}
