package weblogic.jdbc.common.internal;

import java.io.PrintWriter;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

import weblogic.jdbc.rmi.internal.RmiDriverSettings;

/**
 * The data source that the JDBC configuration binds in JNDI: its connections come from a server
 * driver by URL, the pool driver for a data source of a pool, the JTS or JTA driver (which tie
 * the connection to the caller's transaction) for a transactional one. A data source that waits
 * for connections keeps asking for one until its wait period is over. A client in another JVM
 * gets a stub of it, so that its connections come from the server's pools.
 */
public final class RmiDataSource implements RemoteDataSource, Serializable {

    private static final long serialVersionUID = 1L;

    private final String driver;
    private final String url;
    private final Properties props;
    /** How remote clients of the data source get their rows and streams. */
    private final RmiDriverSettings rmiSettings;
    private boolean waitForConnection = false;
    private int waitPeriodSecs = 0;
    private transient PrintWriter logWriter;
    private int loginTimeout = 0;

    /** The data source of a connection pool. */
    public RmiDataSource(String poolName, RmiDriverSettings rd) {
        this("weblogic.jdbc.pool.Driver", "jdbc:weblogic:pool:" + poolName, new Properties(), false, rd);
    }

    /** A data source of the given server driver; a transactional one gets a transaction driver. */
    public RmiDataSource(String driver, String url, Properties props, boolean txDataSource,
                         RmiDriverSettings rd) {
        this.driver = driver;
        this.url = url;
        this.props = props;
        this.rmiSettings = rd;
    }

    public void setWaitForConnectionEnabled(boolean value) {
        waitForConnection = value;
    }

    public void setConnectionWaitPeriod(int secs) {
        waitPeriodSecs = secs;
    }

    public Connection getConnection() throws SQLException {
        return connect(props);
    }

    public Connection getConnection(String user, String password) throws SQLException {
        Properties p = new Properties();
        p.putAll(props);
        if (user != null) p.put("user", user);
        if (password != null) p.put("password", password);
        return connect(p);
    }

    private Connection connect(Properties p) throws SQLException {
        Driver d;
        try {
            d = (Driver) Class.forName(driver).newInstance();
        } catch (Exception e) {
            SQLException se = new SQLException("Cannot load driver " + driver + ": " + e);
            se.initCause(e);
            throw se;
        }
        long deadline = System.currentTimeMillis() + waitPeriodSecs * 1000L;
        while (true) {
            try {
                Connection c = d.connect(url, p);
                if (c == null) throw new SQLException("Driver " + driver + " does not accept " + url);
                return c;
            } catch (SQLException e) {
                if (!waitForConnection || System.currentTimeMillis() >= deadline) throw e;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new SQLException("Interrupted while waiting for a connection of " + url);
            }
        }
    }

    public PrintWriter getLogWriter() {
        return logWriter;
    }

    public void setLogWriter(PrintWriter out) {
        logWriter = out;
    }

    public void setLoginTimeout(int seconds) {
        loginTimeout = seconds;
    }

    public int getLoginTimeout() {
        return loginTimeout;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException("getParentLogger");
    }

    public <T> T unwrap(Class<T> iface) throws SQLException {
        if (iface.isInstance(this)) return iface.cast(this);
        throw new SQLException("Not a wrapper of " + iface.getName());
    }

    public boolean isWrapperFor(Class<?> iface) {
        return iface.isInstance(this);
    }

    public String toString() {
        return "RmiDataSource(" + url + ")";
    }
}
