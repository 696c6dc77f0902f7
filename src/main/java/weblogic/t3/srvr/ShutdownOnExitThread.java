package weblogic.t3.srvr;

import weblogic.server.ServerLifecycleException;

/**
 * This class is invoked as a Runtime shutdown hook when an external Java
 * System.exit occurs, and forces the server to shut down.
 */
public class ShutdownOnExitThread extends Thread {
    public static boolean exitViaServerLifeCycle = false;
    public static boolean iAmInvoked = false;

    public void run() {
        // Runs at most once. It also does nothing when the lifecycle code itself triggered the
        // exit.
        if(iAmInvoked ) return;

        iAmInvoked = true;

        // If exit()'ing from ServerLifeCycle, return ...
        if (exitViaServerLifeCycle ) return;
        exitViaServerLifeCycle = true;

	    int currentState = T3Srvr.getT3Srvr().getStateVal();
        // states 1 and 6: shutdown is already under way
        if (currentState == 1 ||
	        currentState == 6) return;

        try {
            // A failed forced shutdown is ignored, since the JVM is already exiting.
            T3Srvr.getServerRuntimeMBean().forceShutdown();
        } catch(ServerLifecycleException e) {
        }
   }
}
