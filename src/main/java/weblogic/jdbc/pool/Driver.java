package weblogic.jdbc.pool;

import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

import weblogic.common.ResourceException;
import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.ResourceAllocator;

/**
 * The JDBC driver of the server's connection pools, for URLs jdbc:weblogic:pool:&lt;pool name&gt;:
 * a connection reserves a free connection of the named pool, failing at once when there is none
 * (a data source that waits asks again), and closing it gives that connection back to the pool.
 */
public final class Driver implements java.sql.Driver {

    static final String URL_PREFIX = "jdbc:weblogic:pool:";

    static {
        try {
            DriverManager.registerDriver(new Driver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public Driver() {
    }

    public java.sql.Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) return null;
        String poolName = url.substring(URL_PREFIX.length());
        ResourceAllocator pool = ResourceAllocator.getPool(poolName);
        if (pool == null) {
            throw new SQLException("Connection pool " + poolName + " does not exist");
        }
        try {
            return new Connection((ConnectionEnv) pool.reserveNoWait());
        } catch (ResourceException e) {
            SQLException se = new SQLException("Cannot reserve a connection of pool " + poolName
                + ": " + e.getMessage());
            se.initCause(e);
            throw se;
        }
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(URL_PREFIX) && url.length() > URL_PREFIX.length();
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    /** The pool passes on whatever the driver of its connections supports. */
    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException("getParentLogger");
    }
}
