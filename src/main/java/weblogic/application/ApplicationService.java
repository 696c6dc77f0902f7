package weblogic.application;

import java.io.IOException;

import weblogic.j2ee.DeployerImpl;
import weblogic.j2ee.J2EEApplicationService;
import weblogic.j2ee.J2EEService;
import weblogic.server.FailedStateCallback;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;

/**
 * The J2EE applications among the server's services. At initialize it makes (or empties) the
 * server's temporary directory for applications, where the containers stage and expand them; the
 * server cannot deploy without it; then it binds the hot deployer of single WAR and EJB files
 * (weblogic.j2ee.Deployer) in JNDI. The applications themselves are deployed by the deployers
 * (two-phase) or when their configuration says so (older deployment); at shutdown those of the
 * older deployment still deployed here are undeployed.
 */
public final class ApplicationService implements ServerLifeCycle {

    public ApplicationService() {
    }

    public void initialize(FailedStateCallback callback) throws ServerLifecycleException {
        try {
            J2EEApplicationService.getJ2EEApplicationService().getTempDir();
        } catch (IOException e) {
            throw new ServerLifecycleException("No temporary directory for applications", e);
        }
        DeployerImpl.initialize();
    }

    public void resume() throws ServerLifecycleException {
        // applications are activated by the deployers, not by this service
    }

    public void prepareToSuspend(SuspendCompletedCallback callback) throws ServerLifecycleException {
        callback.suspendSuccessfullyCompleted(this);
    }

    public void forceSuspend() throws ServerLifecycleException {
        // applications are deactivated by the deployers, not by this service
    }

    public void shutdown() throws ServerLifecycleException {
        J2EEService.getJ2EEService().undeployAll();
    }
}
