package weblogic.rmi.internal;

import weblogic.server.FailedStateCallback;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;

/**
 * The last service of the server's start: once every service is up, it opens the server to
 * calls for all of its objects (see RMIServerService).
 */
public final class RemoteRMIService implements ServerLifeCycle {

    public RemoteRMIService() {
    }

    public void initialize(FailedStateCallback callback) throws ServerLifecycleException {
    }

    public void resume() throws ServerLifecycleException {
        RMIServerService.setStarting(false);
    }

    public void prepareToSuspend(SuspendCompletedCallback callback) throws ServerLifecycleException {
        callback.suspendSuccessfullyCompleted(this);
    }

    public void forceSuspend() throws ServerLifecycleException {
    }

    public void shutdown() throws ServerLifecycleException {
    }
}
