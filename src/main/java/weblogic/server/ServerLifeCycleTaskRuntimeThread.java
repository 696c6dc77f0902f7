/*
 * Carries out one lifecycle operation on a single server on its own thread and reports the result
 * through a task runtime object. run() first resolves the server's configuration MBean from the
 * admin MBean home, then dispatches on the task's operation code to one handler. Suspend, resume
 * and the first attempt at shutdown act through the server's runtime MBean, while start,
 * start-in-standby and the shutdown fallbacks go through the machine's Node Manager and store the
 * log file it returns. Each handler records failures by setting the shared error flag and passing
 * the exception to the task, and run() then turns that flag into the final status, end time and
 * running flag.
 */
package weblogic.server;

import java.io.File;
import java.io.Serializable;

import javax.management.InstanceNotFoundException;
import javax.management.MalformedObjectNameException;

import weblogic.management.Admin;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.MachineMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.ServerStartMBean;
import weblogic.management.runtime.NodeManagerRuntimeMBean;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.rmi.extensions.RemoteRuntimeException;

public class ServerLifeCycleTaskRuntimeThread extends Thread implements Serializable {

    private ServerLifeCycleTaskRuntime taskMBean;
    private ServerMBean server;
    /**
     * Any handler may set this, and run() reads it once after dispatch to choose "FAILED" or "TASK
     * COMPLETED".
     */
    private boolean error = false;
    private File logFile;
    private String message;
    /**
     * Captured at construction and used both to build the server's object name and to label
     * failure messages.
     */
    private String serverName;

    /**
     * Reads the server name right away, so the task must already return a non-null server MBean.
     */
    ServerLifeCycleTaskRuntimeThread(ServerLifeCycleTaskRuntime taskMBean) {
        this.taskMBean = taskMBean;
        this.serverName = taskMBean.getServerMBean().getName();
    }

    /**
     * Runs only after run() has assigned the server field; any non-remote failure of the direct
     * force-shutdown falls back to a Node Manager kill.
     */
    private void forceShutdownServer() {
            try {
                // A null runtime MBean means the server cannot be reached directly, so an
                // exception is thrown to enter the Node Manager fallback.
                ServerRuntimeMBean serverMBean = server.lookupServerRuntime();
                if (serverMBean != null)
                    serverMBean.forceShutdown();
                else
                    throw new ServerLifecycleException("Can not get to the relevant ServerRuntimeMBean");
            } catch (RemoteRuntimeException re) {
                // a remote failure here is treated as the server having stopped
                server.setExpectedToRun(false);
            } catch (Exception e) {
                // try to get the NM to try and shutdown the server
                MachineMBean machine = server.getMachine();
                // The nested try keeps a failure in the fallback inside this method, where it is
                // recorded as the task's error instead of escaping the thread.
                try {
                    if (machine != null) {
                        NodeManagerRuntimeMBean nmMBean =
                        machine.lookupNodeManagerRuntime();
                          if (nmMBean != null) {
                          //getlogfile per specific server
                          logFile = nmMBean.kill(taskMBean.getServerMBean());
                          // The server is marked as not expected to run only after the kill call
                          // returns.
                          server.setExpectedToRun(false);
                          taskMBean.setLogFile(logFile);
                    } else {
                        message = new StringBuffer("Could not force shutdown server '").
                        append(serverName).
                        append("' via Node Manager - reason: 'NodeManager configuration for ").
                        append("target machine '").
                        append(machine.getAddresses()[0]).
                        append("' not found.'  ").toString();
                        // Thrown only to reach the inner catch below, which records this message
                        // as the task's error.
                        throw new ServerLifecycleException(message);
                    }

                } else {
                    // With no machine configured there is no Node Manager to try, so the original
                    // direct-call failure is reported.
                    error = true;
                    taskMBean.setError(e);
                }
            } catch (Exception ex) {
                error = true;
                taskMBean.setError(ex);
            }

        }
    }

    /**
     * A RemoteRuntimeException is swallowed without setting the error flag, so the task still ends
     * as completed.
     */
    private void forceSuspendServer() {
        try {
            ServerRuntimeMBean serverMBean = server.lookupServerRuntime();
            if (serverMBean != null)
              serverMBean.forceSuspend();
            else
              throw new ServerLifecycleException("Can not get to the relevant ServerRuntimeMBean");
        } catch (RemoteRuntimeException re) {
            // remote failures are ignored
        } catch (Exception e) {
            error = true;
            taskMBean.setError(e);
        }
    }

    /**
     * Unlike suspend and force-suspend, every exception here, remote ones included, fails the
     * task.
     */
    private void resumeServer() {
        try {
            ServerRuntimeMBean serverMBean = server.lookupServerRuntime();
            if (serverMBean != null)
              serverMBean.resume();
            else
              throw new ServerLifecycleException("Can not get to the relevant ServerRuntimeMBean");
        } catch (Exception e) {
            error = true;
            taskMBean.setError(e);
        }
    }

    public void run() {
        try {
            // The name is built from the server name, the type "Server" and the current domain
            // name.
            WebLogicObjectName objectName =
                new WebLogicObjectName(serverName, "Server", Admin.getInstance().getDomainName());
            server = (ServerMBean)Admin.getInstance().getAdminMBeanHome().getMBean(objectName);
        } catch (InstanceNotFoundException inf) {
               // A failed lookup ends the task before dispatch, so this block sets the final
               // status, end time and running flag itself.
               taskMBean.setError(inf);
               taskMBean.setStatus("FAILED");
               taskMBean.setEndTime(System.currentTimeMillis());
               taskMBean.setIsRunning(false);
            return;
        } catch (MalformedObjectNameException mn) {
               taskMBean.setError(mn);
               taskMBean.setStatus("FAILED");
               taskMBean.setEndTime(System.currentTimeMillis());
               taskMBean.setIsRunning(false);
            return;
        }
        // Codes 0 to 6 map to start, start in standby, suspend, force suspend, resume, shutdown
        // and force shutdown; any other code runs nothing and leaves the error flag false, so the
        // task is reported as completed.
        switch (taskMBean.getOp()) {
        case 0:
            startServer();
            break;
        case 1:
            startInStandbyServer();
            break;
        case 2:
            suspendServer();
            break;
        case 3:
          forceSuspendServer();
          break;
        case 4:
          resumeServer();
          break;
        case 5:
          shutdownServer();
          break;
        case 6:
          forceShutdownServer();
          break;
        }

        // The status is set before the end time and running flag, so a task seen as no longer
        // running already has its final status.
        if (error) {
            taskMBean.setStatus("FAILED");
        } else {
            taskMBean.setStatus("TASK COMPLETED");
        }
        taskMBean.setEndTime(System.currentTimeMillis());
        taskMBean.setIsRunning(false);
    }

    /**
     * Attempts a graceful shutdown through the runtime MBean; any failure falls back to Node
     * Manager only when start settings exist with a non-empty username.
     */
    private void shutdownServer() {
        try {
            ServerRuntimeMBean serverMBean = server.lookupServerRuntime();
            if (serverMBean != null) {
              serverMBean.shutdown();
              // Reached only if shutdown() returns without throwing.
              server.setExpectedToRun(false);
            }
            else
              throw new ServerLifecycleException("Can not get to the relevant ServerRuntimeMBean");
        } catch (Exception e) {
            //try node manager shutdown
            ServerStartMBean serverStartBean = server.getServerStart();
            // Without usable start settings the fallback is skipped and the original failure is
            // recorded.
            if (serverStartBean != null && !serverStartBean.getUsername().equals("")) {
              //see if we can use the NM and if we should
                MachineMBean machine = server.getMachine();
                try {
                    if (machine != null) {
                        NodeManagerRuntimeMBean nmMBean =
                            machine.lookupNodeManagerRuntime();
                    if (nmMBean != null) {
                        //getlogfile per specific server
                        logFile = nmMBean.shutdown(taskMBean.getServerMBean());
                        server.setExpectedToRun(false);
                        taskMBean.setLogFile(logFile);
                    } else {
                        message = new StringBuffer("Could not shutdown server '").
                            append(serverName).
                            append("' via Node Manager - reason: 'NodeManager configuration for ").
                            append("target machine '").
                            append(machine.getAddresses()[0]).
                            append("' not found.'  ").toString();
                        throw new ServerLifecycleException(message);
                    }

                } else {
                    error = true;
                    taskMBean.setError(e);
                }
            } catch (Exception ex) {
                error = true;
                taskMBean.setError(ex);
            }
          } else {
            error = true;
            taskMBean.setError(e);
          }
        }
    }

    /**
     * Takes the machine from the task's own server MBean, not from the one resolved in run(), but
     * still marks expected-to-run on the resolved one.
     */
    private void startInStandbyServer() {
            try {
                MachineMBean nmMachine = taskMBean.getServerMBean().getMachine();
                if (nmMachine == null) {
                    message = new StringBuffer("Could not start server '").
                        append(serverName).
                        append(
                        "' via Node Manager - reason: 'Target machine configuration not ").
                        append("found'. ").toString();
                    throw new ServerLifecycleException(message);
                }

                NodeManagerRuntimeMBean nmMBean = nmMachine.lookupNodeManagerRuntime();

                if (nmMBean == null) {
                    message = new StringBuffer("Could not start server '").
                        append(serverName).
                        append("' via Node Manager - reason: 'NodeManager configuration for ").
                        append("target machine '").
                        append(nmMachine.getAddresses()[0]).
                        append("' not found.'  ").toString();
                    throw new ServerLifecycleException(message);
                }

                // Set before the Node Manager call; the catch block resets it to false, so a
                // failed start never leaves the server marked as expected to run.
                server.setExpectedToRun(true);
                logFile = nmMBean.startInStandby(taskMBean.getServerMBean());
                taskMBean.setLogFile(logFile);
            } catch (Exception e) {
                server.setExpectedToRun(false);
                error = true;
                taskMBean.setError(e);
            }
    }

    /**
     * Starts the server only through Node Manager; a missing machine or Node Manager configuration
     * is thrown as a lifecycle exception and ends up as the task's error.
     */
    private void startServer() {
        try {
            MachineMBean nmMachine = server.getMachine();
            if (nmMachine == null) {
                message = new StringBuffer("Could not start server '").
                    append(serverName).
                    append(
                    "' via Node Manager - reason: 'Target machine configuration not found'.").toString();
                throw new ServerLifecycleException(message);
            }

            NodeManagerRuntimeMBean nmMBean = nmMachine.lookupNodeManagerRuntime();
            if (nmMBean == null) {
                message = new StringBuffer("Could not start server '").
                    append(serverName).
                    append("' via Node Manager - reason: 'NodeManager configuration for ").
                    append("target machine '").
                    append(nmMachine.getAddresses()[0]).
                    append("' not found.'  ").toString();
                throw new ServerLifecycleException(message);
            }
            // Same ordering as in the standby start: set true first, then reset to false by the
            // catch block on any failure.
            server.setExpectedToRun(true);
            logFile = nmMBean.start(taskMBean.getServerMBean());
            taskMBean.setLogFile(logFile);
        } catch (Exception e) {
            // any exception marks the task as failed
            server.setExpectedToRun(false);
            error = true;
            taskMBean.setError(e);
        }
    }

    /**
     * Behaves like force-suspend: remote exceptions are ignored, and a missing runtime MBean or
     * any other exception fails the task.
     */
    private void suspendServer() {
            try {
              ServerRuntimeMBean serverMBean = server.lookupServerRuntime();
              if (serverMBean != null)
                serverMBean.suspend();
              else
                throw new ServerLifecycleException("Can not get to the relevant ServerRuntimeMBean");
            } catch (RemoteRuntimeException re) {
                // remote failures are ignored
            } catch (Exception e) {
                error = true;
                taskMBean.setError(e);
            }
    }

}
