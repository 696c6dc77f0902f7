package weblogic.t3.srvr;

import weblogic.health.HealthFeedback;
import weblogic.health.HealthMonitorService;
import weblogic.management.Admin;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.server.FailedStateCallback;
import weblogic.server.Server;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;

/**
 * Puts the server's core (its runtime's own state and its execute queues, as ServerRuntime
 * merges them) under the health monitor, under the server's name.
 */
public final class CoreHealthService implements ServerLifeCycle {

    public void initialize(FailedStateCallback callback) throws ServerLifecycleException {
        ServerRuntimeMBean runtime = Admin.getLocalServer().getServerRuntime();
        if (runtime instanceof HealthFeedback) {
            HealthMonitorService.register(Server.getConfig().getName(), (HealthFeedback) runtime);
        }
    }

    public void resume() throws ServerLifecycleException {
    }

    public void prepareToSuspend(SuspendCompletedCallback callback) throws ServerLifecycleException {
        callback.suspendSuccessfullyCompleted(this);
    }

    public void forceSuspend() throws ServerLifecycleException {
    }

    public void shutdown() throws ServerLifecycleException {
        HealthMonitorService.unregister(Server.getConfig().getName());
    }
}
