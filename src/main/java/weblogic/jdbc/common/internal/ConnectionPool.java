package weblogic.jdbc.common.internal;

import java.util.Properties;

import weblogic.common.ResourceException;
import weblogic.common.T3ResourceFactory;
import weblogic.security.acl.internal.AuthenticatedSubject;

/**
 * The pool drivers' way into the connection pools: reserve a pooled connection of a named pool
 * (of the application, for an application's pool) and give it back; and the resource factory that makes the
 * physical connections of a pool.
 */
public final class ConnectionPool {

    private ConnectionPool() {
    }

    /**
     * The factory of a pool's connections: each one is a ConnectionEnv connected through the
     * driver class to the URL with the properties, after the login delay.
     */
    public static T3ResourceFactory getResourceFactory(final String poolName, String appName,
            final String driver, final String url, final int loginDelaySecs, final int vendorId,
            final int stmtCacheSize, final Properties props) {
        return new T3ResourceFactory() {
            public Object createResource() throws ResourceException {
                return new ConnectionEnv(poolName, driver, url, props, vendorId, stmtCacheSize,
                                         loginDelaySecs);
            }
        };
    }

    private static ResourceAllocator getPool(String poolName, String appName)
            throws ResourceException {
        ResourceAllocator ra = ResourceAllocator.getPool(poolName, appName);
        if (ra == null) {
            throw new ResourceException("Connection pool " + poolName + " does not exist");
        }
        return ra;
    }

    /** A connection of the pool, waiting up to the given seconds for one to be free. */
    public static ConnectionEnv reserveWaitSecs(AuthenticatedSubject subject, String poolName,
                                                String appName, int secs)
            throws ResourceException {
        return (ConnectionEnv) getPool(poolName, appName).reserveWaitSecs(subject, secs);
    }

    /** Gives a reserved connection back to the pool that made it. */
    public static void release(ConnectionEnv cc) throws ResourceException {
        if (cc.pool == null) {
            throw new ResourceException("Connection " + cc + " belongs to no pool");
        }
        cc.pool.release(cc);
    }
}
