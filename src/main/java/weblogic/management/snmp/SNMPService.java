/*
 * Ties the SNMP agent to the server lifecycle: resume starts it on a new thread, and shutdown and
 * forceSuspend stop it through WlsSnmpAgent.shutDownService. Starting and stopping both act only
 * on an admin server that is not a local admin server. Stopping also needs the active domain's
 * SNMP agent to be enabled. The started thread runs as the kernel identity and reaches the agent
 * by reflection.
 */
package weblogic.management.snmp;

import java.lang.reflect.Method;
import java.security.AccessController;

import weblogic.management.Admin;
import weblogic.management.snmp.agent.WlsSnmpAgent;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.server.FailedStateCallback;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;

public final class SNMPService implements ServerLifeCycle
{
  /**
   * Resolved once, when the class loads, through a privileged action; SNMPMain pushes it so the
   * agent thread carries the kernel identity.
   */
  private static final AuthenticatedSubject KERNEL_ID = (AuthenticatedSubject)
    AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());

  public void forceSuspend()
    throws ServerLifecycleException
  {
    // Same guard as shutdown, so a forced suspend stops the agent in exactly the cases a shutdown
    // would.
    if(Admin.isAdminServer() && !Admin.getInstance().isLocalAdminServer())
      if(Admin.getInstance().getActiveDomain().getSNMPAgent().isEnabled())
      {
        WlsSnmpAgent agent = WlsSnmpAgent.agent;
        WlsSnmpAgent.shutDownService();
      }
  } // end of forceSuspend()

  public void initialize(FailedStateCallback cbk)
    throws ServerLifecycleException
  {
  } // end of initialize()

  public void prepareToSuspend(SuspendCompletedCallback cbk)
    throws ServerLifecycleException
  {
    // Nothing has to drain before suspending, so completion is signalled to the callback before
    // this method returns.
    cbk.suspendSuccessfullyCompleted(this);
  } // end of prepareToSuspend()

  public void resume()
    throws ServerLifecycleException
  {
    // A separate thread lets resume return without waiting for startAgent; no reference to the
    // thread is kept.
    SNMPMain m = new SNMPMain();
    (new Thread(m)).start();
  } // end of resume()

  public void shutdown()
    throws ServerLifecycleException
  {
    if(Admin.isAdminServer() && !Admin.getInstance().isLocalAdminServer())
      if(Admin.getInstance().getActiveDomain().getSNMPAgent().isEnabled())
      {
        WlsSnmpAgent agent = WlsSnmpAgent.agent;
        WlsSnmpAgent.shutDownService();
      }
  } // end of shutdown()

  public class SNMPMain implements Runnable
  {

    /** Runs the agent as the server itself: the monitors it registers are the server's. */
    public void run()
    {
      SecurityServiceManager.pushSubject(KERNEL_ID, KERNEL_ID);
      Class snmpagt = null;
      if(Admin.isAdminServer() && !Admin.getInstance().isLocalAdminServer())
      {
        try
        {
          // the agent class is loaded reflectively
          snmpagt = Class.forName("weblogic.management.snmp.agent.WlsSnmpAgent");
          // A null parameter-type array selects the no-argument startAgent, and invoke is given a
          // null receiver because the method is called as a static one.
          Method mthd = snmpagt.getMethod("startAgent", null);
          mthd.invoke(null, null);
        }
        catch(Exception e)
        {
          // Any failure, such as a missing class or an exception from startAgent wrapped in
          // InvocationTargetException, is only printed; resume has already returned, so its caller
          // never sees it.
          e.printStackTrace();
        }
      }
    }

  } // end of member class SNMPMain

}
