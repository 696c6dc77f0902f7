package weblogic.server;

/**
 * The life cycle of the server and of each of its services: initialize, then resume to run;
 * prepareToSuspend or forceSuspend back to standby; shutdown.
 */
public interface ServerLifeCycle {

    /** State names by state number (see T3Srvr and ServerRuntime.getState). */
    String[] SERVERSTATES = {
        "SHUTDOWN", "STARTING", "RUNNING", "STANDBY", "SUSPENDING", "RESUMING",
        "SHUTTING_DOWN", "FAILED", "SHUTTING_DOWN", "SHUTTING_DOWN"
    };

    void initialize(FailedStateCallback callback) throws ServerLifecycleException;

    void resume() throws ServerLifecycleException;

    void prepareToSuspend(SuspendCompletedCallback callback) throws ServerLifecycleException;

    void forceSuspend() throws ServerLifecycleException;

    void shutdown() throws ServerLifecycleException;
}
