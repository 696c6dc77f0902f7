/*
 * Runs life-cycle operations (start, start in standby, resume, shutdown, forced shutdown) for one
 * configured server and reports that server's current state. Each public request method builds a
 * ServerLifeCycleTaskRuntime, checks the caller's permission for a ServerResource action, and
 * either returns the task already FAILED or queues it with executeServerLifeCycleRequest. On a
 * kernel thread, the queued request switches on the task's op to a worker method. The worker
 * records any problem with setError, and the request then sets the final status, end time and
 * running flag. Start workers set the server's expectedToRun flag before starting and clear it if
 * the start fails; shutdown workers clear it once shutdown succeeds. getState reads that same flag
 * whenever neither the live server runtime nor the node manager can answer.
 */
package weblogic.server;

import java.io.File;
import java.rmi.ConnectException;
import java.security.AccessController;

import javax.management.ListenerNotFoundException;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;

import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;
import weblogic.kernel.Kernel;
import weblogic.management.ManagementException;
import weblogic.management.configuration.MachineMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.internal.AttributeChangeNotification;
import weblogic.management.internal.ManagementTextTextFormatter;
import weblogic.management.runtime.NodeManagerRuntimeMBean;
import weblogic.management.runtime.RuntimeMBean;
import weblogic.management.runtime.RuntimeMBeanDelegate;
import weblogic.management.runtime.ServerLifeCycleRuntimeMBean;
import weblogic.management.runtime.ServerLifeCycleTaskRuntimeMBean;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.nodemanager.NodeManagerException;
import weblogic.rjvm.PeerGoneException;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.AuthorizationManager;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityService;
import weblogic.security.service.SecurityServiceManager;
import weblogic.security.service.ServerResource;

/**
 * Controls the life-cycle operations of a server.
 *
 * Start, resume and shutdown requests return an asynchronous task object
 * that can be queried for the state of the life-cycle operation.
 * Suspend requests are currently not supported.
 */
public final class ServerLifeCycleRuntime extends RuntimeMBeanDelegate
    implements ServerLifeCycleRuntimeMBean {

  /**
   * Copied from the configuration bean's name in the constructor; used as the resource name in
   * every authorization check and in start error messages.
   */
  private String             serverName;
  private ServerMBean        serverMBean;
  private String             serverState = null;
  /**
   * Looked up once in the constructor and consulted by each public request method before any work
   * is queued.
   */
  private AuthorizationManager authorizer = null;

  /**
   * The kernel identity is used both to fetch the authorization service and to read the calling
   * subject for permission checks.
   */
  private static final AuthenticatedSubject kernelId =
    (AuthenticatedSubject)AccessController.doPrivileged(
        PrivilegedActions.getKernelIdentityAction());

  /**
   * Operation codes stored on each task; executeServerLifeCycleRequest switches on them, and
   * ServerLifeCycleTaskRuntime picks its description from them, so the values must stay distinct.
   */
  public final static int START_OP = 0;
  public final static int STARTINSTANDBY_OP = 1;
  public final static int SUSPEND_OP = 2;
  public final static int FORCESUSPEND_OP = 3;
  public final static int RESUME_OP = 4;
  public final static int SHUTDOWN_OP = 5;
  public final static int FORCESHUTDOWN_OP = 6;

  /**
   * The bean is registered under the server's name, so getName() and serverName hold the same
   * value.
   */
  public ServerLifeCycleRuntime(ServerMBean serverMBean, RuntimeMBean parent)
      throws ManagementException {
    super(serverMBean.getName(), parent);
    this.serverMBean = serverMBean;
    this.serverName  = serverMBean.getName();
    this.authorizer = (AuthorizationManager)
      SecurityServiceManager.getSecurityService(
          kernelId,
          "weblogicDEFAULT",
          SecurityService.ServiceType.AUTHORIZE);
  }

  /**
   * Registers the listener on the live server runtime, when one is reachable now, and on this
   * bean, so it gets both the server's own notifications and those from
   * sendStateChangeNotification; if the server is down at registration time, only this bean holds
   * the listener.
   */
  public void addNotificationListener(NotificationListener listener,
                                      NotificationFilter filter,
                                      Object handback) {

    RuntimeMBean serverRuntime = (RuntimeMBean)serverMBean.lookupServerRuntime();
    if (serverRuntime != null)
      serverRuntime.addNotificationListener(listener, filter, handback);
    super.addNotificationListener(listener, filter, handback);
  }

  /** @param runtime task whose op is one of START_OP, STARTINSTANDBY_OP,
   *                 SUSPEND_OP, FORCESUSPEND_OP, RESUME_OP, SHUTDOWN_OP,
   *                 FORCESHUTDOWN_OP
   */
  private void executeServerLifeCycleRequest(
    final ServerLifeCycleTaskRuntime runtime) {

    // The worker runs on a kernel thread, so public callers get the task back at once and poll it
    // for status.
    ExecuteRequest request = new ExecuteRequest() {
      public void execute(ExecuteThread thread) throws Exception {
        // An op matching no case runs no worker, and because no error is set, the task still ends
        // as COMPLETED.
        switch (runtime.getOp()) {

          case START_OP:
            startServer(runtime);
            break;

          case STARTINSTANDBY_OP:
            startInStandbyServer(runtime);
            break;

          case SUSPEND_OP:
            suspendServer(runtime);
            break;

          case FORCESUSPEND_OP:
            forceSuspendServer(runtime);
            break;

          case RESUME_OP:
            resumeServer(runtime);
            break;

          case SHUTDOWN_OP:
            shutdownServer(runtime);
            break;

          case FORCESHUTDOWN_OP:
            forceShutdownServer(runtime);
            break;
        }
        //This is here to mark that the operation has been completed
        if (runtime.getError() != null) {
          // Workers report failure only through setError rather than by throwing, so the task's
          // error decides between FAILED and COMPLETED.
          runtime.setStatus(ServerLifeCycleTaskRuntime.FAILED);
        }
        else {
          runtime.setStatus(ServerLifeCycleTaskRuntime.COMPLETED);
        }
        // The end time is stored before the running flag is cleared, so getEndTime does not return
        // the unset value 0 once isRunning reads false.
        runtime.setEndTime(System.currentTimeMillis());
        runtime.setIsRunning(false);
      }
    };
    // Life-cycle work goes to the named admin RMI queue, unlike state-change notifications, which
    // use the default queue.
    Kernel.execute(request, "__weblogic_admin_rmi_queue", false);
  }

  public ServerLifeCycleTaskRuntimeMBean forceShutdown()
    throws ServerLifecycleException {

    // Only a failure to create the task is thrown to the caller; every later failure is reported
    // through the returned task.
    ServerLifeCycleTaskRuntime task = null;
    try {
      task = new ServerLifeCycleTaskRuntime(serverMBean,
          FORCESHUTDOWN_OP);
    }
    catch (ManagementException me) {
      throw new ServerLifecycleException(me);
    }

    // We are checking the permission here.
    AuthenticatedSubject neo =
      SecurityServiceManager.getCurrentSubject(kernelId);
    // Forced shutdown is checked against the same "shutdown" action as graceful shutdown.
    ServerResource res = new ServerResource(null, serverName, "shutdown");
    // A denied caller still gets a task, already marked FAILED and not running, and nothing is
    // queued.
    if (! authorizer.isAccessAllowed(neo, res, null)) {
      Exception ex = new Exception("User : " + neo +
          " is not allowed to shutdown the server.");
      task.setError(ex);
      task.setStatus(ServerLifeCycleTaskRuntime.FAILED);
      task.setEndTime(System.currentTimeMillis());
      task.setIsRunning(false);
      return task;
    }
    executeServerLifeCycleRequest(task);
    return task;
  }

  /**
   * Tries the live server runtime first. A lost connection is expected because a forced shutdown
   * ends the server's JVM, so it is not an error. Any other exception falls back to a node manager
   * kill, whose log file is stored on the task for printLog.
   */
  final void forceShutdownServer(final ServerLifeCycleTaskRuntime runtime) {

    try {
      ServerRuntimeMBean serverRuntime =
        serverMBean.lookupServerRuntime();
      // The thrown exception lands in the generic catch below, so an unreachable server goes on to
      // the node manager kill.
      if (serverRuntime == null)
        throw new ServerLifecycleException("Can not get to the relevant ServerRuntimeMBean");
      serverRuntime.forceShutdown();
    }
    catch (RemoteRuntimeException re) {
      // For example, a PeerGoneException nested in the remote exception leaves the task error
      // unset and the task ends COMPLETED, while any other nested cause ends it FAILED.
      Throwable cause = re.getNestedException();
      if (cause instanceof PeerGoneException ||
          cause instanceof ConnectException) {
        //Ignore because the forceShutdown will end the vm and hence
        // will have exception for the clients ...
      } else {
        runtime.setError(re);
      }
    }
    catch (Exception e) {
      //Ignore because the forceShutdown will end the vm and hence
      // will have exception for the clients ...
      if (e instanceof ConnectException)
        return;

      // With no machine, or no node manager on it, the original exception becomes the task error.
      MachineMBean machine = serverMBean.getMachine();
      try {

        if (machine != null) {
          NodeManagerRuntimeMBean nodeRuntime = machine.lookupNodeManagerRuntime();
          if (nodeRuntime == null) {
            runtime.setError(e);
          }
          else {
            // The kill result is the operation's log file, which the task's printLog reads back
            // later.
            File file = nodeRuntime.kill(serverMBean);
            runtime.setLogFile(file);
          }
        }
        else {
          runtime.setError(e);
        }
      }
      catch (Exception ex) {
        // A failure of the kill itself replaces the original exception as the task error.
        runtime.setError(ex);
      }
    }
    catch (java.lang.Error err) {
      //Ignore because the forceShutdown will end the vm and hence
      // will give this error for the clients ...
    }
  }

  /**
   * Always throws a localized not-supported message, so this class never creates a FORCESUSPEND_OP
   * task.
   */
  public ServerLifeCycleTaskRuntimeMBean forceSuspend()
    throws ServerLifecycleException {

    ManagementTextTextFormatter formatter = new ManagementTextTextFormatter();
    throw new ServerLifecycleException(formatter.getThisServerLifeCycleOperationIsCurrentlyNotSupported());
  }

  /**
   * Any failure, including an unreachable server runtime, is recorded on the task.
   */
  final void forceSuspendServer(final ServerLifeCycleTaskRuntime runtime) {

    try {
      ServerRuntimeMBean serverRuntime =
        serverMBean.lookupServerRuntime();
      if (serverRuntime == null)
        throw new ServerLifecycleException("Can not get to the relevant ServerRuntimeMBean");
      serverRuntime.forceSuspend();
    }
    catch (Exception e) {
      runtime.setError(e);
    }
  }

  public ServerMBean getServerMBean() {
    return serverMBean;
  }

  /**
   * Resolves state in order: the live server runtime if reachable, else the node manager on the
   * server's machine, else the expectedToRun flag. For example, with no runtime and no machine, a
   * flag of true gives "UNKNOWN" and false gives "SHUTDOWN".
   */
  public String getState() {

    try {
      // Okay ... call the serverruntime to know the state
      ServerRuntimeMBean serverRuntime =
        serverMBean.lookupServerRuntime();

      // If the ServerRuntimeMBean is null then server is not running.
      // In that case we need to check whether the NM is running or not....
      if (serverRuntime == null) {

        // Get the host node for that server, and check with the node manager
        // for the actual state
        MachineMBean machine = serverMBean.getMachine();

        // If no machine, the state is derived from the expectedToRun flag
        if (machine == null) {
          // Reading the flag can itself throw; any such failure reports "UNKNOWN" rather than
          // guessing SHUTDOWN.
          try {
              if (serverMBean.getExpectedToRun()) {
                  return "UNKNOWN";
              } else {
                  return "SHUTDOWN";
              }
          }
          catch (Exception e) {
              return "UNKNOWN";
          }
        }
        else {
          // The node manager can report the process state even when no server runtime bean is
          // reachable.
          NodeManagerRuntimeMBean nmRuntime = machine.lookupNodeManagerRuntime();

          if (nmRuntime == null) {
            try {
                if (serverMBean.getExpectedToRun()) {
                    return "UNKNOWN";
                } else {
                    return "SHUTDOWN";
                }
            }
            catch (Exception e) {
                return "UNKNOWN";
            }
          }
          else {
            // NM is running .. but still the state is not running ...
            // Let's call the NM to confirm whether the process is actually down
            try {
              // The node manager's answer is returned as it stands, without checking the
              // expectedToRun flag.
              return nmRuntime.getState(serverMBean);
            }
            catch (NodeManagerException nme) {
              // Something went wrong at the NM side
              try {
                  // A node manager failure falls back to the same flag rule used when no node
                  // manager exists.
                  if (serverMBean.getExpectedToRun()) {
                      return "UNKNOWN";
                  } else {
                      return "SHUTDOWN";
                  }
              }
              catch (Exception e) {
                  return "UNKNOWN";
              }
            }
          }
        }
      }
      else {
        // A reachable runtime is authoritative, so its state string is returned unchanged.
        return serverRuntime.getState();

      }
    }
    catch (Exception e) {
        // Any other failure, such as a remote error while asking the runtime, falls back to the
        // flag rule as well.
        try {
            if (serverMBean.getExpectedToRun()) {
                return "UNKNOWN";
            } else {
                return "SHUTDOWN";
            }
        }
        catch (Exception ex) {
            return "UNKNOWN";
        }
    }
  }

  /**
   * Numeric form of getState, built by mapping the state string.
   */
  public int getStateVal() {
    return getStateValFromState(getState());
  }

    private int getStateValFromState(String state) {
        // Maps state names to codes: "RUNNING" gives 2 and "SHUTDOWN" gives 0. All FAILED variants
        // and ACTIVATE_LATER give 7, FAILED_RESTARTING shares 1 with STARTING, and any unlisted
        // string gives 8, the same as "UNKNOWN".
        if (state.equals("STARTING")) return 1;
        else if (state.equals("SHUTTING_DOWN")) return 6;
        else if (state.equals("STANDBY")) return 3;
        else if (state.equals("SUSPENDING")) return 4;
        else if (state.equals("RESUMING")) return 5;
        else if (state.equals("RUNNING")) return 2;
        else if (state.equals("SHUTDOWN")) return 0;
        else if (state.equals("FAILED")) return 7;
        else if (state.equals("UNKNOWN")) return 8;
        else if (state.equals("FAILED_RESTARTING")) return 1;
        else if (state.equals("ACTIVATE_LATER")) return 7;
        else if (state.equals("FAILED_NOT_RESTARTABLE")) return 7;
        else if (state.equals("FAILED_MIGRATABLE")) return 7;
        else return 8;
    }

  /**
   * Mirrors addNotificationListener; if the server runtime is no longer reachable, the listener is
   * removed from this bean only.
   */
  public void removeNotificationListener(NotificationListener listener)
    throws ListenerNotFoundException {

    RuntimeMBean serverRuntime = (RuntimeMBean)serverMBean.lookupServerRuntime();
    if (serverRuntime != null)
      serverRuntime.removeNotificationListener(listener);
    super.removeNotificationListener(listener);
  }

  /**
   * Resume needs the "resume" action on the server resource; a denied caller gets a FAILED task.
   */
  public ServerLifeCycleTaskRuntimeMBean resume()
    throws ServerLifecycleException {

    ServerLifeCycleTaskRuntime task = null;
    try {
      task = new ServerLifeCycleTaskRuntime(serverMBean, RESUME_OP);
    }
    catch (ManagementException me) {
      throw new ServerLifecycleException(me);
    }

    // We are checking the permission here.
    AuthenticatedSubject neo = SecurityServiceManager.getCurrentSubject(kernelId);
    ServerResource res = new ServerResource(null, serverName, "resume");
    if (! authorizer.isAccessAllowed(neo, res, null)) {
      Exception ex = new Exception("User : " + neo + " is not allowed to " +
          "resume the server.");
      task.setError(ex);
      task.setStatus(ServerLifeCycleTaskRuntime.FAILED);
      task.setEndTime(System.currentTimeMillis());
      task.setIsRunning(false);
      return task;
    }
    executeServerLifeCycleRequest(task);
    return task;
  }

  /**
   * A missing runtime is thrown into the catch so it is recorded like any other failure.
   */
  final void resumeServer(final ServerLifeCycleTaskRuntime runtime) {
    try {
      ServerRuntimeMBean serverRuntime =
        serverMBean.lookupServerRuntime();
      if (serverRuntime == null)
        throw new ServerLifecycleException("Can not get to the relevant ServerRuntimeMBean");
      serverRuntime.resume();
    }
    catch (Exception e) {
      runtime.setError(e);
    }
  }

  /**
   * The notification is built on the caller's thread and sent from a kernel thread, so a slow
   * listener does not block the code reporting the state change.
   */
  public void sendStateChangeNotification(final String oldState, final String newState) {

    final ServerLifeCycleRuntime runtime = this;
    final AttributeChangeNotification notification =
      new AttributeChangeNotification(this,
        "State of server " + getName() + " has been changed", "serverState",
        "String", oldState, newState);

    ExecuteRequest request = new ExecuteRequest() {
      public void execute(ExecuteThread thread) throws Exception {
        runtime.sendNotification(notification);
      }
    };

    Kernel.execute(request);
  }

  /**
   * Graceful shutdown needs the "shutdown" action; a denied caller gets a FAILED task and nothing
   * is queued.
   */
  public ServerLifeCycleTaskRuntimeMBean shutdown()
    throws ServerLifecycleException {

    ServerLifeCycleTaskRuntime task = null;
    try {
      task = new ServerLifeCycleTaskRuntime(serverMBean, SHUTDOWN_OP);
    }
    catch (ManagementException me) {
      throw new ServerLifecycleException(me);
    }

    // We are checking the permission here.
    AuthenticatedSubject neo = SecurityServiceManager.getCurrentSubject(kernelId);
    ServerResource res = new ServerResource(null, serverName, "shutdown");
    if (! authorizer.isAccessAllowed(neo, res, null)) {
      Exception ex = new Exception("User : " + neo + " is not allowed to " +
          "shutdown the server.");
      task.setError(ex);
      task.setStatus(ServerLifeCycleTaskRuntime.FAILED);
      task.setEndTime(System.currentTimeMillis());
      task.setIsRunning(false);
      return task;
    }
    executeServerLifeCycleRequest(task);
    return task;
  }

  /**
   * Prefers the node manager on the server's machine; if there is none, or any step there throws,
   * it falls back to the server runtime. The expectedToRun flag is cleared only after one of the
   * two shutdown calls returns normally.
   */
  final void shutdownServer(final ServerLifeCycleTaskRuntime runtime) {

    MachineMBean machine  = null;

    try {
      machine = serverMBean.getMachine();
      if (machine != null) {
        NodeManagerRuntimeMBean nmRuntime = machine.lookupNodeManagerRuntime();
        if (nmRuntime != null) {
          nmRuntime.shutdown(serverMBean);
          // Server shutdown. set expectedToRun flag to false.
          serverMBean.setExpectedToRun(false);
          // Returning here skips the runtime path, so the server is asked to shut down only once.
          return;
        }
      }
    }
    catch (Exception e) {
      // Fall back to shutting down through the ServerRuntimeMBean
    }
    try {
      ServerRuntimeMBean serverRuntime =
        serverMBean.lookupServerRuntime();
      // With no runtime either, the task fails and the expectedToRun flag keeps its value.
      if (serverRuntime == null) {
        runtime.setError(new ServerLifecycleException(
          "Can not get the relevant ServerRuntimeMBean to issue shutdown " + serverMBean));
        return;
      }
      serverRuntime.shutdown();

      // Server shutdown. set expectedToRun flag to false.
      serverMBean.setExpectedToRun(false);
    }
    catch (RemoteRuntimeException re) {
      // A PeerGoneException means the server dropped the connection while shutting down, so it is
      // not recorded as an error.
      Throwable cause = re.getNestedException();
      if (!(cause instanceof PeerGoneException))
        runtime.setError(re);
    }
    catch (Exception e) {
      //Ignore because the shutdown will end the vm and hence
      // will have exception for the clients ...
      if (e instanceof ConnectException)
        return;
      // ConnectException is treated like PeerGone and ignored; any other exception marks the task
      // FAILED.
      runtime.setError(e);
    }
  }

  /**
   * Both start variants are checked against the "boot" action.
   */
  public ServerLifeCycleTaskRuntimeMBean start()
    throws ServerLifecycleException {

    ServerLifeCycleTaskRuntime runtime = null;
    try {
      runtime = new ServerLifeCycleTaskRuntime(serverMBean, START_OP);
    }
    catch (ManagementException me) {
      throw new ServerLifecycleException(me);
    }

    // We are checking the permission here.
    AuthenticatedSubject neo = SecurityServiceManager.getCurrentSubject(kernelId);
    ServerResource res = new ServerResource(null, serverName, "boot");
    if (! authorizer.isAccessAllowed(neo, res, null)) {
      Exception ex = new Exception("User : " + neo + " is not allowed to " +
          "boot the server.");
      runtime.setError(ex);
      runtime.setStatus(ServerLifeCycleTaskRuntime.FAILED);
      runtime.setEndTime(System.currentTimeMillis());
      runtime.setIsRunning(false);
      return runtime;
    }
    executeServerLifeCycleRequest(runtime);
    return runtime;
  }

  public ServerLifeCycleTaskRuntimeMBean startInStandby()
    throws ServerLifecycleException {

    ServerLifeCycleTaskRuntime runtime = null;
    try {
      runtime = new ServerLifeCycleTaskRuntime(serverMBean, STARTINSTANDBY_OP);
    }
    catch (ManagementException me) {
      throw new ServerLifecycleException(me);
    }

    // We are checking the permission here.
    AuthenticatedSubject neo = SecurityServiceManager.getCurrentSubject(kernelId);
    ServerResource res = new ServerResource(null, serverName, "boot");
    if (! authorizer.isAccessAllowed(neo, res, null)) {
      Exception ex = new Exception("User : " + neo + " is not allowed to " +
          "boot the server.");
      runtime.setError(ex);
      runtime.setStatus(ServerLifeCycleTaskRuntime.FAILED);
      runtime.setEndTime(System.currentTimeMillis());
      runtime.setIsRunning(false);
      return runtime;
    }
    executeServerLifeCycleRequest(runtime);
    return runtime;
  }

  /**
   * Starts the server in standby only through the node manager, so both a machine and a node
   * manager for it are required. expectedToRun is set true before the call, and any failure,
   * including the two checks here, resets it to false.
   */
  final void startInStandbyServer(final ServerLifeCycleTaskRuntime runtime) {

    try {
        MachineMBean machineConfig = serverMBean.getMachine();
        if (machineConfig == null){
            String msg = "Could not start server '" + serverName
                + "' via Node Manager - reason: 'Target machine configuration not "
                + "found'. ";
            throw new ServerLifecycleException(msg);
        }
        NodeManagerRuntimeMBean nmRuntime =
            machineConfig.lookupNodeManagerRuntime();

        if (nmRuntime == null) {

            String msg = "Could not start server '" + serverName
                + "' via Node Manager - reason: 'NodeManager configuration"
                + " for target machine '" + machineConfig.getAddresses()[0]
                + "' not found.'  ";
            throw new ServerLifecycleException(msg);
        }

        // The flag is set before starting, so getState reports "UNKNOWN" rather than "SHUTDOWN" if
        // the runtime and node manager are not yet reachable during startup.
        serverMBean.setExpectedToRun(true);
        File file = nmRuntime.startInStandby(serverMBean);
        runtime.setLogFile(file);

    } catch (Exception e) {
        // Server did not start successfully. set expectedToRun flag to false.
        serverMBean.setExpectedToRun(false);
        runtime.setError(e);
    }
  }

  /**
   * Same flow as startInStandbyServer, but calls the node manager's normal start; the returned log
   * file is stored on the task.
   */
  final void startServer(final ServerLifeCycleTaskRuntime runtime) {
    try {
        MachineMBean machineConfig = serverMBean.getMachine();
        if (machineConfig == null){
            String msg = "Could not start server '" + serverName
                + "' via Node Manager - reason: 'Target machine configuration not "
                + "found'.";
            throw new ServerLifecycleException(msg);
        }
        NodeManagerRuntimeMBean nmRuntime =
            machineConfig.lookupNodeManagerRuntime();

        if (nmRuntime == null) {

            String msg = "Could not start server '" + serverName
                + "' via Node Manager - reason: 'NodeManager configuration"
                + " for target machine '" + machineConfig.getAddresses()[0]
                + "' not found.'  ";
            throw new ServerLifecycleException(msg);
        }
        serverMBean.setExpectedToRun(true);
        File file = nmRuntime.start(serverMBean);

        runtime.setLogFile(file);
    }
    catch (Exception e) {
        // Server did not start successfully. set expectedToRun flag to false.
        serverMBean.setExpectedToRun(false);
        runtime.setError(e);
    }
  }

  /**
   * Always throws a localized not-supported message, so this class never queues a SUSPEND_OP task.
   */
  public ServerLifeCycleTaskRuntimeMBean suspend()
    throws ServerLifecycleException {

    ManagementTextTextFormatter formatter = new ManagementTextTextFormatter();
    throw new ServerLifecycleException(formatter.getThisServerLifeCycleOperationIsCurrentlyNotSupported());
  }

  /**
   * Calls suspend70 on the live runtime; a missing runtime or any failure is recorded on the task.
   */
  final void suspendServer(final ServerLifeCycleTaskRuntime runtime) {
    try {
      ServerRuntimeMBean serverRuntime =
        serverMBean.lookupServerRuntime();
      if (serverRuntime == null)
        throw new ServerLifecycleException("Can not get to the relevant ServerRuntimeMBean");
      serverRuntime.suspend70();
    }
    catch (Exception e) {
      runtime.setError(e);
    }
  }
}
