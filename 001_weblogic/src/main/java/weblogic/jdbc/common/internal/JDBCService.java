package weblogic.jdbc.common.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.common.T3ResourceFactory;
import weblogic.jdbc.JDBCLogger;
import weblogic.jdbc.common.JdbcServices;
import weblogic.jdbc.common.Pool;
import weblogic.jndi.Environment;
import weblogic.logging.LogOutputStream;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.JDBCConnectionPoolMBean;
import weblogic.management.configuration.JDBCDataSourceMBean;
import weblogic.management.configuration.JDBCTxDataSourceMBean;
import weblogic.server.FailedStateCallback;
import weblogic.server.Server;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;

/**
 * The server's JDBC service: it makes the connection pools of the configuration targeted to this
 * server, binds itself in JNDI as weblogic.jdbc.JdbcServices, where the pool names are looked up,
 * and then binds the data sources and transactional data sources of the pools (JdbcInfo). A pool
 * or data source that can't be made is logged and left out; the others still start.
 */
public final class JDBCService implements ServerLifeCycle, JdbcServices {

    public static final String JNDI_NAME = "weblogic.jdbc.JdbcServices";

    private static final LogOutputStream log = new LogOutputStream("JDBC");

    private final List myPools = new ArrayList();
    private final List myDataSources = new ArrayList();

    public JDBCService() {
    }

    public void initialize(FailedStateCallback callback) throws ServerLifecycleException {
        DeploymentMBean[] deployments = Server.getConfig().getDeployments();
        for (int i = 0; deployments != null && i < deployments.length; i++) {
            if (!(deployments[i] instanceof JDBCConnectionPoolMBean)) continue;
            JDBCConnectionPoolMBean poolBean = (JDBCConnectionPoolMBean) deployments[i];
            try {
                myPools.add(createPool(poolBean));
            } catch (Exception e) {
                log.error("Cannot create connection pool " + poolBean.getName(), e);
                // the pool registers itself before it makes its first connections
                ResourceAllocator.removePool(poolBean.getName());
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
                JdbcInfo.startDataSource(deployments[i]);
                myDataSources.add(deployments[i]);
            } catch (Exception e) {
                // JdbcInfo has logged why
            }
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

    public void resume() throws ServerLifecycleException {
        for (int i = 0; i < myPools.size(); i++) ((ResourceAllocator) myPools.get(i)).activate();
    }

    public void prepareToSuspend(SuspendCompletedCallback callback) throws ServerLifecycleException {
        forceSuspend();
        callback.suspendSuccessfullyCompleted(this);
    }

    /** No new connections are handed out until the service resumes. */
    public void forceSuspend() throws ServerLifecycleException {
        for (int i = 0; i < myPools.size(); i++) ((ResourceAllocator) myPools.get(i)).deactivate();
    }

    /**
     * Shuts each pool down, softly where nothing is in use and hard otherwise; the configuration
     * MBeans stay.
     */
    public void shutdown() throws ServerLifecycleException {
        for (int i = myDataSources.size() - 1; i >= 0; i--) {
            Object ds = myDataSources.get(i);
            try {
                if (ds instanceof JDBCTxDataSourceMBean) {
                    JdbcInfo.shutdownDataSource(((JDBCTxDataSourceMBean) ds).getPoolName(),
                                                ((JDBCTxDataSourceMBean) ds).getJNDIName());
                } else {
                    JdbcInfo.shutdownDataSource(((JDBCDataSourceMBean) ds).getPoolName(),
                                                ((JDBCDataSourceMBean) ds).getJNDIName());
                }
            } catch (Exception e) {
                log.error("Cannot unbind data source " + ((DeploymentMBean) ds).getName(), e);
            }
        }
        myDataSources.clear();
        for (int i = myPools.size() - 1; i >= 0; i--) {
            ResourceAllocator ra = (ResourceAllocator) myPools.get(i);
            try {
                ra.shutdownSoftInternally();
            } catch (Exception soft) {
                try {
                    ra.shutdownHardInternally();
                } catch (Exception e) {
                    log.error("Cannot shut down connection pool " + ra.getName(), e);
                }
            }
        }
        myPools.clear();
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
