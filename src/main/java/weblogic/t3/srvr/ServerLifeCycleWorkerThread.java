/*
 * Worker thread that carries out a server shutdown and lets its caller wait for the result. run
 * reads the server's current state value and, only for the SHUTDOWN operation code, runs shutdown
 * as the kernel identity; any other code does nothing. shutdown suspends first when that state was
 * 2, then shuts the server down and keeps any exception for getException. Finally it sets the
 * notify flag and calls notify on this thread object, so a caller waiting on it wakes.
 */
package weblogic.t3.srvr;

import java.security.AccessController;
import java.security.PrivilegedAction;

import weblogic.management.internal.ManagementLogger;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.utils.StackTraceUtils;

public class ServerLifeCycleWorkerThread extends java.lang.Thread {

    public static boolean iAmInstantiated = false;

    private static boolean shuttingDown = false;
    private static boolean forceShutdownInProgress = false;

    private final static int SHUTDOWN = 1;
    private final static int FORCESHUTDOWN = 2;

    private T3Srvr server;
    private int op;
    private Thread callerThread;

    private int serverState;
    /*
     * Exception generated during shutdown
     */
    private Exception exception;

    /*
     *   set and notified upon shutdown completion
     */
    private boolean notify = false;

    private static final AuthenticatedSubject kernelId = (AuthenticatedSubject) AccessController.doPrivileged(
            PrivilegedActions.getKernelIdentityAction());

    ServerLifeCycleWorkerThread(final Thread callerThread, final T3Srvr server, final int op) {
        this.server = server;
        this.op = op;
        this.callerThread = callerThread;
    }

    public Exception getException() {
        return exception;
    }

    public boolean isNotified() {
        return notify;
    }


    public void run() {

        // The state is read once before shutdown starts, so the suspend decision uses the value
        // seen when the thread began, not any later one.
        serverState = T3Srvr.getT3Srvr().getStateVal();

        switch(op) {
        case SHUTDOWN:
          SecurityServiceManager.runAs(kernelId, kernelId, new PrivilegedAction() {
           public Object run() {
            shutdown();
            return null;
           }
          });
          break;
        default:
          break;
        }
    }

    public void shutdown() {
        try {
            // state 2: suspend the server before shutting it down
            if (serverState == 2) {
                T3SrvrLogger.logServerStateChange("SUSPENDING");
                server.prepareToSuspend(server);
                server.forceSuspend();

                T3Srvr.getT3Srvr().setStateVal(6);
            }

            T3SrvrLogger.logServerStateChange("SHUTTING_DOWN");
            server.shutdown();
        } catch (RuntimeException e) {
            ManagementLogger.logServerRuntimeError(e.toString());
            ManagementLogger.logServerRuntimeError(StackTraceUtils.throwable2StackTrace(e));
            exception = e;
        } catch (Exception e) {
            // Only this checked-exception path clears the shared shuttingDown flag; a runtime
            // exception is logged with its stack trace and the flag is left as it was.
            shuttingDown = false;
            exception = e;
        }

        // Setting the flag under this object's monitor lets a waiter tell real completion from a
        // spurious wakeup by checking isNotified.
        synchronized(this) {
            notify = true;
            this.notify();
        }
    }
}
