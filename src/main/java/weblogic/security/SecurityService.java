package weblogic.security;

import weblogic.logging.LogOutputStream;
import weblogic.server.FailedStateCallback;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;

/**
 * The server's security subsystem as one of its life-cycle services: started before the realms
 * are loaded, it provides the "Security" log that the crypto classes write to.
 */
public final class SecurityService implements ServerLifeCycle {

    private static SecurityService service = null;
    private static LogOutputStream log = null;

    public SecurityService() {
    }

    public static synchronized SecurityService getSecurityService() {
        if (service == null) service = new SecurityService();
        return service;
    }

    public static synchronized LogOutputStream getSecurityLog() {
        if (log == null) log = new LogOutputStream("Security");
        return log;
    }

    public void initialize(FailedStateCallback callback) throws ServerLifecycleException {
        synchronized (SecurityService.class) {
            service = this;
        }
        getSecurityLog();
    }

    public void resume() throws ServerLifecycleException {
    }

    public void prepareToSuspend(weblogic.server.SuspendCompletedCallback callback) throws ServerLifecycleException {
        if (callback != null) callback.suspendSuccessfullyCompleted(this);
    }

    public void forceSuspend() throws ServerLifecycleException {
    }

    public void shutdown() throws ServerLifecycleException {
    }
}
