package weblogic.nodemanager;

import java.security.PrivilegedExceptionAction;

import weblogic.management.Admin;
import weblogic.management.configuration.ServerMBean;

/**
 * This class is the PriviledgedAction that gets info on the server
 * from the AdminServer and formats it in a colon delim string.
 * The data returned is in the following order:	
 * 1. expectedToRun (true|false)
 * 2. machine (target machine)
 * 3. startupMode (Admin|Managed)
 * 
 */
class GetRestartParmsAction implements PrivilegedExceptionAction {
  private String serverName;

  GetRestartParmsAction(String serverName) {
    this.serverName  = serverName;
  }
  
  public Object run() throws Exception {
    NodeManagerDebug.log("> GetRestartParmsAction::run (10)");
    ServerMBean localServer =
      (ServerMBean)Admin.getInstance().
      getAdminMBeanHome().getAdminMBean(serverName, "Server");
    String parmsStr =  
      new StringBuffer(String.valueOf(localServer.getExpectedToRun()))
      .append ("::")
      .append(localServer.getMachine().getName())
      .append("::").append(localServer.getStartupMode()).toString();

    NodeManagerDebug.log("< GetRestartParmsAction::run (20) parmsStr = " + 
			 parmsStr);
    return parmsStr;
  }
}
