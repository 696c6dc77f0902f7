package weblogic.jdbc.common.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.common.T3ResourceFactory;
import weblogic.jdbc.JDBCLogger;
import weblogic.jdbc.common.JdbcServices;
import weblogic.jdbc.common.Pool;
import weblogic.jndi.Environment;
import weblogic.logging.LogOutputStream;
import weblogic.management.DeploymentException;
import weblogic.management.UndeploymentException;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.JDBCConnectionPoolMBean;
import weblogic.management.configuration.JDBCDataSourceMBean;
import weblogic.management.configuration.JDBCTxDataSourceMBean;
import weblogic.management.internal.DeploymentHandler;
import weblogic.management.internal.DeploymentHandlerHome;
import weblogic.server.FailedStateCallback;
import weblogic.server.Server;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;

/**
 * The server's JDBC service: it makes the connection pools of the configuration targeted to this
 * server, binds itself in JNDI as weblogic.jdbc.JdbcServices, where the pool names are looked up,
 * and then binds the data sources and transactional data sources of the pools (JdbcInfo). A pool
 * or data source that can't be made is logged and left out; the others still start. As the
 * deployment handler of pools and data sources it makes those targeted at this server while it
 * runs, and removes those taken off it.
 */
public final class JDBCService implements ServerLifeCycle, JdbcServices, DeploymentHandler {

    public static final String JNDI_NAME = "weblogic.jdbc.JdbcServices";

    private static final LogOutputStream log = new LogOutputStream("JDBC");

    /**
     * What the service made of each pool and data source handed to it, by the deployment's object
     * name, in the order made: a pool's ResourceAllocator, a data source's name, pool and JNDI name
     * as bound, or null where it could not be made.
     */
    private final Map deployed = new LinkedHashMap();

    public JDBCService() {
    }

    /**
     * Makes the pools and data sources of config.xml, before the services that come after it in
     * the server's service list, and from then on makes and removes those targeted at or taken
     * off this server as their deployments are handed to it.
     */
    public void initialize(FailedStateCallback callback) throws ServerLifecycleException {
        DeploymentMBean[] deployments = Server.getConfig().getDeployments();
        for (int i = 0; deployments != null && i < deployments.length; i++) {
            if (!(deployments[i] instanceof JDBCConnectionPoolMBean)) continue;
            try {
                addDeployment(deployments[i]);
            } catch (DeploymentException e) {
                // logged where it failed
            }
        }
        try {
            Environment env = new Environment();
            env.setCreateIntermediateContexts(true);
            Context ctx = env.getInitialContext();
            ctx.rebind(JNDI_NAME, this);
        } catch (NamingException e) {
            JDBCLogger.logGetJDNDIContextError(e.toString());
            throw new ServerLifecycleException(e);
        }
        for (int i = 0; deployments != null && i < deployments.length; i++) {
            if (!(deployments[i] instanceof JDBCDataSourceMBean)
                && !(deployments[i] instanceof JDBCTxDataSourceMBean)) continue;
            try {
                addDeployment(deployments[i]);
            } catch (DeploymentException e) {
                // JdbcInfo has logged why
            }
        }
        DeploymentHandlerHome.addDeploymentHandler(this);
    }

    /**
     * Makes a pool or binds a data source; other deployments are left to their services. One
     * already handed to the service (the start hands on those of config.xml again) is left as it is.
     */
    public synchronized void addDeployment(DeploymentMBean bean) throws DeploymentException {
        if (!(bean instanceof JDBCConnectionPoolMBean) && !(bean instanceof JDBCDataSourceMBean)
            && !(bean instanceof JDBCTxDataSourceMBean)) return;
        String key = bean.getObjectName().toString();
        if (deployed.containsKey(key)) return;
        deployed.put(key, null);
        if (bean instanceof JDBCConnectionPoolMBean) {
            try {
                deployed.put(key, createPool((JDBCConnectionPoolMBean) bean));
            } catch (Exception e) {
                log.error("Cannot create connection pool " + bean.getName(), e);
                // the pool registers itself before it makes its first connections
                ResourceAllocator.removePool(bean.getName());
                throw new DeploymentException(e);
            }
            return;
        }
        try {
            JdbcInfo.startDataSource(bean);
        } catch (Exception e) {
            // JdbcInfo has logged why
            throw new DeploymentException(e);
        }
        if (bean instanceof JDBCTxDataSourceMBean) {
            deployed.put(key, new String[] { bean.getName(), ((JDBCTxDataSourceMBean) bean).getPoolName(),
                                             ((JDBCTxDataSourceMBean) bean).getJNDIName() });
        } else {
            deployed.put(key, new String[] { bean.getName(), ((JDBCDataSourceMBean) bean).getPoolName(),
                                             ((JDBCDataSourceMBean) bean).getJNDIName() });
        }
    }

    /** Shuts the pool down or unbinds the data source of a deployment taken off this server. */
    public synchronized void removeDeployment(DeploymentMBean bean) throws UndeploymentException {
        if (!(bean instanceof JDBCConnectionPoolMBean) && !(bean instanceof JDBCDataSourceMBean)
            && !(bean instanceof JDBCTxDataSourceMBean)) return;
        Object made = deployed.remove(bean.getObjectName().toString());
        if (made == null) return;
        try {
            remove(made);
        } catch (Exception e) {
            throw new UndeploymentException(e);
        }
    }

    /**
     * Unbinds a data source, or shuts a pool down, softly where nothing is in use and hard
     * otherwise; the configuration MBeans stay.
     */
    private static void remove(Object made) throws Exception {
        if (made instanceof String[]) {
            JdbcInfo.shutdownDataSource(((String[]) made)[1], ((String[]) made)[2]);
            return;
        }
        try {
            ((ResourceAllocator) made).shutdownSoftInternally();
        } catch (Exception soft) {
            ((ResourceAllocator) made).shutdownHardInternally();
        }
    }

    /**
     * Makes the pool of a configuration MBean: its properties, with the password of the
     * configuration added, go to the driver.
     */
    static ResourceAllocator createPool(JDBCConnectionPoolMBean poolBean) throws Exception {
        Properties props = new Properties();
        if (poolBean.getProperties() != null) props.putAll(poolBean.getProperties());
        if (poolBean.getPassword() != null) props.put("password", poolBean.getPassword());
        T3ResourceFactory factory = ConnectionPool.getResourceFactory(poolBean.getName(), null,
            poolBean.getDriverName(), poolBean.getURL(), poolBean.getLoginDelaySeconds(), 0,
            poolBean.getPreparedStatementCacheSize(), props);
        return new ResourceAllocator(poolBean, props, factory);
    }

    public synchronized void resume() throws ServerLifecycleException {
        for (Iterator i = deployed.values().iterator(); i.hasNext();) {
            Object made = i.next();
            if (made instanceof ResourceAllocator) ((ResourceAllocator) made).activate();
        }
    }

    public void prepareToSuspend(SuspendCompletedCallback callback) throws ServerLifecycleException {
        forceSuspend();
        callback.suspendSuccessfullyCompleted(this);
    }

    /** No new connections are handed out until the service resumes. */
    public synchronized void forceSuspend() throws ServerLifecycleException {
        for (Iterator i = deployed.values().iterator(); i.hasNext();) {
            Object made = i.next();
            if (made instanceof ResourceAllocator) ((ResourceAllocator) made).deactivate();
        }
    }

    /**
     * Unbinds the data sources and shuts the pools down, the last made first, by the names they
     * were made under: the configuration MBean of one may be deleted by now.
     */
    public synchronized void shutdown() throws ServerLifecycleException {
        DeploymentHandlerHome.removeDeploymentHandler(this);
        List made = new ArrayList(deployed.values());
        for (int i = made.size() - 1; i >= 0; i--) {
            if (made.get(i) == null) continue;
            try {
                remove(made.get(i));
            } catch (Exception e) {
                log.error("Cannot remove " + (made.get(i) instanceof String[] ? "data source "
                    + ((String[]) made.get(i))[0] : "connection pool " + ((ResourceAllocator) made.get(i)).getName()), e);
            }
        }
        deployed.clear();
        try {
            new Environment().getInitialContext().unbind(JNDI_NAME);
        } catch (NamingException e) {
            JDBCLogger.logGetJDNDIContextError(e.toString());
        }
    }

    public boolean poolExists(String poolName) {
        return ResourceAllocator.getPool(poolName) != null;
    }

    public Pool getPool(String poolName) {
        return ResourceAllocator.getPool(poolName);
    }
}
