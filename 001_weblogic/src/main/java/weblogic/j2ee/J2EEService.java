package weblogic.j2ee;

import weblogic.management.DeploymentException;
import weblogic.management.UndeploymentException;
import weblogic.management.configuration.ApplicationMBean;

/**
 * The server's entry for deploying an application to the J2EE containers.
 *
 * Plain stand-in: the application containers (J2EEApplicationContainer and the modules it
 * activates, e.g. weblogic.servlet.internal.WebAppModule) are not in this build yet, so no
 * application can be activated here. A deployment is refused with DeploymentException, saying
 * so; as none is ever deployed, an undeployment or refresh is refused too.
 */
public final class J2EEService {

    private static final J2EEService theOne = new J2EEService();
    private static final String NO_CONTAINER = "this build has no J2EE application container";

    private J2EEService() {}

    public static J2EEService getJ2EEService() {
        return theOne;
    }

    public void deployApplication(ApplicationMBean app) throws DeploymentException {
        throw new DeploymentException("Cannot deploy " + app.getName() + ": " + NO_CONTAINER);
    }

    public void undeployApplication(ApplicationMBean app) throws UndeploymentException {
        throw new UndeploymentException(app.getName() + " is not deployed: " + NO_CONTAINER);
    }

    public void refreshApplication(ApplicationMBean app) throws DeploymentException {
        throw new DeploymentException(app.getName() + " is not deployed: " + NO_CONTAINER);
    }
}
