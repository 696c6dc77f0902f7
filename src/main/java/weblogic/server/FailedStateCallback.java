package weblogic.server;

/**
 * Told by a service that it has failed.
 */
public interface FailedStateCallback {
    void serviceFailed(ServerLifeCycle service);
}
