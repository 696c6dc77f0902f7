package weblogic.rmi.internal;

import weblogic.server.FailedStateCallback;
import weblogic.server.Server;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;

/**
 * The standard RMI runtime in the server (where weblogic.rmi.server.UnicastRemoteObject exports
 * objects through RemoteObjectReplacer): the stubs it hands out name the server's listen address,
 * unless java.rmi.server.hostname already names one.
 */
public final class RemoteRMI implements ServerLifeCycle {

    static final String HOSTNAME = "java.rmi.server.hostname";

    public RemoteRMI() {
    }

    public void initialize(FailedStateCallback callback) throws ServerLifecycleException {
        String address = Server.getConfig() == null ? null : Server.getConfig().getListenAddress();
        if (System.getProperty(HOSTNAME) == null && address != null && address.length() > 0) {
            System.setProperty(HOSTNAME, address);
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
    }
}
