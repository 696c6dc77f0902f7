package weblogic.t3.srvr;

import weblogic.server.FailedStateCallback;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;

/**
 * The server's services, created by class name in the given order. They are initialized and
 * resumed in that order and suspended and shut down in reverse order.
 */
final class ServerLifeCycleList {

    private final ServerLifeCycle[] services;

    /**
     * Each name must be a ServerLifeCycle class with a public no-argument constructor; any failure
     * aborts construction with an AssertionError, so a built list never has a null slot.
     */
    ServerLifeCycleList(String[] names) {
        services = new ServerLifeCycle[names.length];
        for (int i = 0; i < names.length; i++) {
            Object service;
            try {
                service = Class.forName(names[i]).newInstance();
            } catch (ClassNotFoundException e) {
                throw new weblogic.utils.AssertionError("ServerLifeCycle class " + names[i]
                    + " not found", e);
            } catch (InstantiationException e) {
                throw new weblogic.utils.AssertionError("ServerLifeCycle class " + names[i]
                    + " can't be instantiated", e);
            } catch (IllegalAccessException e) {
                throw new weblogic.utils.AssertionError("ServerLifeCycle class " + names[i]
                    + " doesn't have a public constructor", e);
            }
            if (!(service instanceof ServerLifeCycle)) {
                throw new weblogic.utils.AssertionError("ServerLifeCycle class " + names[i]
                    + " doesn't implement ServerLifeCycle");
            }
            services[i] = (ServerLifeCycle) service;
        }
    }

    /** The service of exactly this class name, null when the list has none. */
    ServerLifeCycle getService(String name) {
        for (int i = 0; i < services.length; i++) {
            if (services[i].getClass().getName().equals(name)) return services[i];
        }
        return null;
    }

    /** The number of services; each answers a prepareToSuspend through the callback. */
    int getSrvrSubsystemListSz() {
        return services.length;
    }

    /** Stops at the first failure, so the services after it are not initialized. */
    void initialize(FailedStateCallback callback) throws ServerLifecycleException {
        for (int i = 0; i < services.length; i++) services[i].initialize(callback);
    }

    void resume() throws ServerLifecycleException {
        for (int i = 0; i < services.length; i++) services[i].resume();
    }

    void prepareToSuspend(SuspendCompletedCallback callback) throws ServerLifecycleException {
        for (int i = services.length - 1; i >= 0; i--) services[i].prepareToSuspend(callback);
    }

    void forceSuspend() throws ServerLifecycleException {
        for (int i = services.length - 1; i >= 0; i--) services[i].forceSuspend();
    }

    void shutdown() throws ServerLifecycleException {
        for (int i = services.length - 1; i >= 0; i--) services[i].shutdown();
    }
}
