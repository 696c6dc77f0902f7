package weblogic.j2ee;

import weblogic.jdbc.common.internal.ResourceAllocator;
import weblogic.management.ApplicationException;
import weblogic.management.DeploymentException;
import weblogic.management.UndeploymentException;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.JDBCPoolComponentMBean;
import weblogic.management.descriptors.ApplicationDescriptorMBean;
import weblogic.management.descriptors.application.weblogic.JdbcConnectionPoolMBean;
import weblogic.management.descriptors.application.weblogic.WeblogicApplicationMBean;

/**
 * A connection pool of an Application, declared in its weblogic-application.xml under the
 * component's name (the pool's data source name): deploy makes the pool of the application and
 * activates it; undeploy shuts it down.
 */
public final class JDBCPoolComponent extends Component {

    private ResourceAllocator pool;

    JDBCPoolComponent(Application application, JDBCPoolComponentMBean mbean)
        throws DeploymentException {
        super(application, (ComponentMBean) mbean);
    }

    /** A pool has no classes of its own: the application's loader. */
    protected ClassLoader getClassLoader() {
        return application.getClassLoader();
    }

    public synchronized void deploy() throws DeploymentException {
        if (pool != null) return;
        JdbcConnectionPoolMBean d = findPoolDescriptor();
        if (d == null) {
            throw new DeploymentException("No connection pool " + getName()
                + " in the weblogic-application.xml of " + application.getName());
        }
        try {
            pool = new ResourceAllocator(application.getName(), d, null);
        } catch (Exception e) {
            throw new DeploymentException("Cannot create the connection pool " + getName()
                                          + " of " + application.getName() + ": " + e, e);
        }
        pool.activate();
    }

    public synchronized void undeploy() throws UndeploymentException {
        if (pool == null) return;
        try {
            pool.shutdownSoft();
        } catch (Exception e) {
            throw new UndeploymentException("Cannot shut down the connection pool " + getName()
                                            + ": " + e, e);
        } finally {
            pool = null;
        }
    }

    /**
     * The pool of the application's descriptors (as its configuration holds them, else as read
     * from the application's files) whose data source name is this component's name.
     */
    private JdbcConnectionPoolMBean findPoolDescriptor() throws DeploymentException {
        ApplicationDescriptorMBean ad = app.getApplicationDescriptor();
        WeblogicApplicationMBean wl = ad == null ? null : ad.getWeblogicApplicationDescriptor();
        if (wl == null) {
            try {
                ad = J2EEApplicationContainer.parseAppDDs(false, true, path.getPath());
            } catch (ApplicationException e) {
                throw new DeploymentException(e.getMessage(), e);
            }
            wl = ad == null ? null : ad.getWeblogicApplicationDescriptor();
        }
        JdbcConnectionPoolMBean[] pools = wl == null ? null : wl.getJdbcConnectionPools();
        for (int i = 0; pools != null && i < pools.length; i++) {
            if (getName().equals(pools[i].getDataSourceName())) return pools[i];
        }
        return null;
    }
}
