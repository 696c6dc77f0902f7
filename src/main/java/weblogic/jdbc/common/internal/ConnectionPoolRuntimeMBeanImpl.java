package weblogic.jdbc.common.internal;

import weblogic.management.ManagementException;
import weblogic.management.runtime.JDBCConnectionPoolRuntimeMBean;
import weblogic.management.runtime.RuntimeMBeanDelegate;

/**
 * The runtime MBean of a JDBC connection pool, named after the pool; each attribute is read
 * from the pool when asked.
 */
public final class ConnectionPoolRuntimeMBeanImpl extends RuntimeMBeanDelegate
        implements JDBCConnectionPoolRuntimeMBean {

    private final ResourceAllocator pool;

    public ConnectionPoolRuntimeMBeanImpl(ResourceAllocator pool) throws ManagementException {
        super(pool.getResourceName());
        this.pool = pool;
    }

    public int getActiveConnectionsCurrentCount() {
        return pool.getCurrentActiveConnections();
    }

    public int getActiveConnectionsHighCount() {
        return pool.getHighWaterActiveConnections();
    }

    /** Connections made over the pool's life. */
    public int getConnectionsTotalCount() {
        return pool.getInfo(7);
    }

    public int getMaxCapacity() {
        return pool.getMaxCapacity();
    }

    public String getVersionJDBCDriver() {
        return pool.getDriverVersion();
    }

    public int getWaitSecondsHighCount() {
        return pool.getLongestWaitSeconds();
    }

    public int getWaitingForConnectionCurrentCount() {
        return pool.getCurrentWaitingForConnection();
    }

    public int getWaitingForConnectionHighCount() {
        return pool.getHighWaterWaitingForConnection();
    }
}
