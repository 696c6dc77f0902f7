package weblogic.jdbc.jts;

import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

import weblogic.logging.LogOutputStream;
import weblogic.transaction.Transaction;
import weblogic.transaction.TxHelper;

/**
 * The JDBC driver of transactional data sources, for URLs jdbc:weblogic:jts:&lt;pool name&gt;
 * (or the pool given by the connectionPoolID property). Inside a transaction every connect of the
 * transaction gets the same connection, which takes a connection of the pool when first used and
 * gives it back when the transaction ends; the connection is enlisted in the transaction, which
 * commits or rolls back its work. Outside a transaction it is a connection of the pool as the
 * pool driver gives it.
 */
public final class Driver implements java.sql.Driver {

    static final String URL_PREFIX = "jdbc:weblogic:jts:";

    private static final LogOutputStream log = new LogOutputStream("JTS JDBC");

    static {
        try {
            DriverManager.registerDriver(new Driver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public Driver() {
    }

    static LogOutputStream getLog() {
        return log;
    }

    public java.sql.Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) return null;
        Properties props = info == null ? new Properties() : info;
        String poolName = props.getProperty("connectionPoolID", url.substring(URL_PREFIX.length()));
        if (poolName.length() == 0) poolName = null; // the connection reports the missing name

        Transaction tx = TxHelper.getTransaction();
        if (tx == null) {
            return new weblogic.jdbc.pool.Driver().connect("jdbc:weblogic:pool:" + poolName, props);
        }
        Connection c = Connection.getConnAssociatedWithTx(tx);
        if (c != null) return c;
        c = new Connection(poolName, tx, props.getProperty("applicationName"));
        c.driverProps = props;
        c.setDataSourceName(props.getProperty("dataSourceName"));
        c.setEnableTwoPhaseCommit("true".equalsIgnoreCase(props.getProperty("enableTwoPhaseCommit")));
        // the transaction commits or rolls back the connection's work and then gives it back
        try {
            tx.enlistResource(c);
            tx.registerSynchronization(c);
        } catch (Exception e) {
            SQLException se = new SQLException("Cannot enlist a connection of pool " + poolName
                + " in transaction " + tx + ": " + e);
            se.initCause(e);
            throw se;
        }
        return c;
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(URL_PREFIX);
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
