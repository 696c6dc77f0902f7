package weblogic.j2ee;

import weblogic.application.ApplicationInfo;
import weblogic.ejb20.deployer.EJBDescriptorMBeanUtils;
import weblogic.management.DeploymentException;
import weblogic.management.UndeploymentException;
import weblogic.management.configuration.EJBComponentMBean;
import weblogic.utils.classloaders.GenericClassLoader;

/**
 * An EJB jar of an Application. deploy reads and checks its descriptors (ejb-jar.xml,
 * weblogic-ejb-jar.xml and the CMP descriptors) from the component's files; the EJB container
 * that would then activate the beans (homes, pools, the CMP runtime) is not in this build, so
 * the deployment is refused after the descriptors were read, saying so.
 */
public final class EJBComponent extends Component {

    private final ApplicationInfo info;
    private GenericClassLoader loader;

    EJBComponent(Application application, ApplicationInfo info, EJBComponentMBean mbean)
        throws DeploymentException {
        super(application, mbean);
        this.info = info;
    }

    protected synchronized ClassLoader getClassLoader() {
        if (loader == null) {
            loader = new GenericClassLoader(getClassFinder(), application.getClassLoader());
        }
        return loader;
    }

    public void deploy() throws DeploymentException {
        try {
            EJBDescriptorMBeanUtils.createDescriptorFromJarFile(getVirtualJarFile());
        } catch (Exception e) {
            throw new DeploymentException("Cannot read the EJB descriptors of " + getName()
                                          + " in " + info.getApplicationName() + ": " + e, e);
        }
        throw new DeploymentException("Cannot deploy the EJBs of " + getName() + " in "
            + info.getApplicationName() + ": this build has no EJB container");
    }

    public void undeploy() throws UndeploymentException {
        // deploy never completes (see above), so no bean of this jar is running to be stopped
    }
}
