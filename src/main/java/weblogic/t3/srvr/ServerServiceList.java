package weblogic.t3.srvr;

import weblogic.server.ServerLifecycleException;
import weblogic.server.ServerService;
import weblogic.server.ServiceFailureException;

/**
 * This class initializes and starts a list of services in order
 * and shuts the list down in reverse order.
 *
 */
final class ServerServiceList implements ServerService {

    private ServerService serviceList[];


    /**
     * Each name must be a ServerService class with a public no-argument constructor. Any failure
     * aborts construction with an AssertionError, so a built list never has a null slot. Array
     * order is the start order.
     */
    public ServerServiceList(String[] services) {

        serviceList = new ServerService[services.length];
        for (int i = 0; i < services.length; i++) {
            try {
                Object service = Class.forName(services[i]).newInstance();
                try {
                    serviceList[i] = (ServerService) service;
                } catch (ClassCastException cce) {
                    throw new weblogic.utils.AssertionError("ServerService class " +
                                             services[i] +
                                             " doesn't implement ServerService",
                                             cce);
                }
            } catch (ClassNotFoundException cnfe) {
                throw new weblogic.utils.AssertionError("ServerService class " +
                                     services[i] + " not found", cnfe);
            } catch (InstantiationException ie) {
                throw new weblogic.utils.AssertionError("ServerService class " +
                                     services[i] +
                                     " can't be instantiated", ie);
            } catch (IllegalAccessException sce) {
                throw new weblogic.utils.AssertionError("ServerService class " +
                                     services[i] +
                                     " doesn't hava public constructor", sce);
            }
        }
    }

/*
 *  return the server service with the specified class name
 *  @param name the class name of the service we want
 *  @return if what we want is in the list, return it.
 *          otherwise return null
 */
    ServerService getService(String name) {
        // Matches the exact runtime class name, not a superclass or interface. If a class is
        // listed twice, the first one wins.
        for(int i=0; i<serviceList.length;i++) {
            ServerService serverService = serviceList[i];
            String className=serverService.getClass().getName();
            if (serverService.getClass().getName().equals(name))
                return serverService;
            }
        return null;
    }
  /**
   *  initialize the services in order
   */
    public void initialize() throws ServiceFailureException {
        // Stops at the first failure, so services after it are never initialized.
        for (int i = 0; i < serviceList.length; i++) {
            serviceList[i].initialize();
        }
    }

    public void shutdown() throws ServerLifecycleException {
        // Runs in reverse, so later services stop before the earlier ones they were started after.
        // An exception ends the loop and leaves the earlier services running.
        for (int i = serviceList.length - 1; i >= 0; i--) {
            serviceList[i].shutdown();

        }
    }

    public void start() throws ServiceFailureException {
        for (int i = 0; i < serviceList.length; i++) {
            serviceList[i].start();
        }
    }

    public void suspend() throws ServiceFailureException {
        // Suspends in reverse order, like shutdown.
        for (int i = serviceList.length - 1; i >= 0; i--) {
            serviceList[i].suspend();
        }
    }
}
