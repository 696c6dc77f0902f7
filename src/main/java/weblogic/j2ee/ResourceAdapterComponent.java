package weblogic.j2ee;

import weblogic.connector.deploy.Deployer;
import weblogic.management.DeploymentException;
import weblogic.management.UndeploymentException;
import weblogic.management.configuration.ConnectorComponentMBean;
import weblogic.utils.classloaders.GenericClassLoader;

/**
 * A resource adapter (.rar) of an Application: deploy hands its archive to the connector
 * deployer (which refuses when the connector licence check did not pass), with a loader on the
 * application's loader; undeploy takes it back from there.
 */
public final class ResourceAdapterComponent extends Component {

    private GenericClassLoader loader;
    private boolean deployed;

    ResourceAdapterComponent(Application application, ConnectorComponentMBean mbean)
        throws DeploymentException {
        super(application, mbean);
    }

    protected synchronized ClassLoader getClassLoader() {
        if (loader == null) {
            loader = new GenericClassLoader(getClassFinder(), application.getClassLoader());
        }
        return loader;
    }

    public synchronized void deploy() throws DeploymentException {
        if (deployed) return;
        Deployer.deploy((ConnectorComponentMBean) mbean, getVirtualJarFile(), getClassLoader());
        deployed = true;
    }

    public synchronized void undeploy() throws UndeploymentException {
        if (!deployed) return;
        deployed = false;
        Deployer.undeploy((ConnectorComponentMBean) mbean);
    }
}
