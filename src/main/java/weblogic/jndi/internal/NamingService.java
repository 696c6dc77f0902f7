package weblogic.jndi.internal;

import weblogic.server.FailedStateCallback;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;

/**
 * The server's naming service: the root of the server's naming tree, which the initial contexts
 * of this JVM (weblogic.jndi.WLInitialContextFactory) are made over.
 */
public final class NamingService implements ServerLifeCycle {

    private static final BasicNamingNode root = new BasicNamingNode();

    public NamingService() {
    }

    /** The root of this JVM's naming tree. */
    public static NamingNode getRoot() {
        return root;
    }

    public void initialize(FailedStateCallback callback) throws ServerLifecycleException {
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
