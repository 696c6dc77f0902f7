/*
 * Runnable that calls a service's initialize and keeps any ServiceFailureException in
 * pendingException instead of throwing it, so the thread that started it can read the failure
 * through getException afterward; null means none was thrown.
 */
package weblogic.t3.srvr;

import weblogic.server.ServerService;
import weblogic.server.ServiceFailureException;

/**
 * This class initializes a server service and keeps any failure
 *
 */
final class ServiceRunner implements Runnable {

    ServerService service;
    ServiceFailureException pendingException = null;

    public ServiceRunner(ServerService service) {
        this.service = service;
    }

    public ServiceFailureException getException() {
        return pendingException;
    }

    public void run() {
        try {
            service.initialize();
        } catch(ServiceFailureException e) {
            pendingException = e;
        }
    }
}
