package weblogic.jdbc.jta;

import java.security.AccessController;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import javax.transaction.Status;
import javax.transaction.SystemException;

import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.ConnectionPool;
import weblogic.logging.LogOutputStream;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.transaction.Transaction;
import weblogic.transaction.TxHelper;

/**
 * The JDBC driver of transactional data sources over XA connection pools, for URLs
 * jdbc:weblogic:jta:&lt;pool name&gt; (or the pool of the connectionPoolID property). Its
 * connections take an XA connection of the pool when they are used: inside a transaction the
 * one that the transaction has enlisted (every connection used in the transaction shares it),
 * outside one a connection of its own when the pool supports local transactions. An enlisted XA
 * connection goes back to the pool when its transaction completes.
 */
public final class DataSource implements java.sql.Driver {

  static final String URL_PREFIX = "jdbc:weblogic:jta:";

  private static final AuthenticatedSubject kernelId = (AuthenticatedSubject)
    AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());

  /** The data source of each pool, made by its first connect. */
  private static final Map dataSources = new HashMap();

  static {
    try {
      DriverManager.registerDriver(new DataSource());
    } catch (SQLException e) {
      throw new ExceptionInInitializerError(e);
    }
  }

  private String poolName;
  private Properties props;
  private int debugLevel;
  private LogOutputStream log;
  private int nextConnId = 0;
  private int numConn = 0, numStmt = 0, numRS = 0;
  private String vendorName = null;
  private boolean supportsTxIsolation = true;
  /** The XA connection enlisted in each running transaction. */
  private final Map txInfos = new HashMap();

  public DataSource() {
  }

  private DataSource(String poolName, Properties props) {
    this.poolName = poolName;
    this.props = props;
    this.debugLevel = Integer.parseInt(props.getProperty("jdbcxaDebugLevel", "0").trim());
    this.log = new LogOutputStream("JDBC JTA " + poolName);
  }

  public java.sql.Connection connect(String url, Properties info) throws SQLException {
    if (!acceptsURL(url)) return null;
    Properties p = info == null ? new Properties() : info;
    String name = p.getProperty("connectionPoolID", url.substring(URL_PREFIX.length()));
    if (name.length() == 0) throw new SQLException("No connection pool named in " + url);
    DataSource ds;
    synchronized (dataSources) {
      ds = (DataSource) dataSources.get(name);
      if (ds == null) {
        ds = new DataSource(name, p);
        dataSources.put(name, ds);
      }
    }
    return new Connection(ds, ds.nextId());
  }

  private synchronized int nextId() {
    return ++nextConnId;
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

  /** The pool passes on whatever the XA driver of its connections supports. */
  public boolean jdbcCompliant() {
    return false;
  }

  public Logger getParentLogger() throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException("getParentLogger");
  }

  /*
   * The pool's settings, as the JDBC configuration passed them
   */

  private boolean flag(String name, boolean dflt) {
    String v = props.getProperty(name);
    return v == null ? dflt : "true".equalsIgnoreCase(v.trim());
  }

  /** Whether SQL may run on the pool's connections outside a global transaction. */
  boolean supportsLocal() {
    return flag("supportsLocalTransaction", false);
  }

  boolean getKeepXAConnTillTxComplete() {
    return flag("keepXAConnTillTxComplete", false);
  }

  /** Whether the driver wants a transaction context when a statement closes. */
  boolean needTxCtxOnClose() {
    return flag("needTxCtxOnClose", false);
  }

  /** Whether the database lets a connection change its isolation level. */
  boolean supportSetTxIsolation() {
    return supportsTxIsolation;
  }

  /** The database product of the pool, known once a connection has been used. */
  String getVendorName() {
    return vendorName == null ? "unknown" : vendorName;
  }

  String getPoolName() {
    return poolName;
  }

  int getDebugLevel() {
    return debugLevel;
  }

  LogOutputStream getLog() {
    return log;
  }

  synchronized int countConn(int delta) {
    return numConn += delta;
  }

  synchronized int countStmt(int delta) {
    return numStmt += delta;
  }

  synchronized int countRS(int delta) {
    return numRS += delta;
  }

  /*
   * XA connections
   */

  /**
   * The XA connection that a connection uses now. Inside a transaction: the one the transaction
   * has enlisted, else the connection's own (if it has one outside any transaction) or a new one
   * of the pool, which is then enlisted. Outside a transaction: the connection's own, or a new one;
   * a use that runs SQL there needs the pool to support local transactions.
   */
  XAConnection refreshXAConnAndEnlist(XAConnection current, Connection conn, boolean requiresTx)
      throws SQLException {
    Transaction tx = TxHelper.getTransaction();
    if (tx == null) {
      if (requiresTx && !supportsLocal()) {
        throw new SQLException("SQL operations are not allowed with no global transaction by "
          + "default for XA drivers. Set SupportsLocalTransaction of connection pool " + poolName
          + " to true to allow them.");
      }
      if (current != null && current.getTransaction() == null) return current;
      return reserve(conn);
    }
    synchronized (txInfos) {
      TxInfo info = (TxInfo) txInfos.get(tx);
      if (info != null) {
        if (info.xaConn != current) info.xaConn.addConnection(conn);
        return info.xaConn;
      }
    }
    XAConnection x = (current != null && current.getTransaction() == null) ? current : reserve(conn);
    x.enlist(tx);
    synchronized (txInfos) {
      txInfos.put(tx, new TxInfo(x));
    }
    return x;
  }

  private XAConnection reserve(Connection owner) throws SQLException {
    ConnectionEnv cc;
    try {
      cc = ConnectionPool.reserveWaitSecs(SecurityServiceManager.getCurrentSubject(kernelId),
                                          poolName, null, 0);
    } catch (Exception e) {
      SQLException se = new SQLException("Cannot obtain XA connection of pool " + poolName + ": "
        + e.getMessage());
      se.initCause(e);
      throw se;
    }
    if (cc.conn.xaconn == null) {
      try {
        ConnectionPool.release(cc);
      } catch (Exception e) {
      }
      throw new SQLException("Connection pool " + poolName + " is not an XA connection pool");
    }
    if (vendorName == null) {
      java.sql.DatabaseMetaData md = cc.conn.jconn.getMetaData();
      supportsTxIsolation = md.supportsTransactions();
      vendorName = md.getDatabaseProductName();
    }
    return new XAConnection(this, cc, owner);
  }

  /** A transaction's XA connection has gone back to the pool. */
  void txDone(Transaction tx) {
    synchronized (txInfos) {
      txInfos.remove(tx);
    }
  }

  /** Whether a transaction is still running, so that its XA connection must stay with it. */
  static boolean isRunning(Transaction tx) {
    try {
      int s = tx.getStatus();
      return s == Status.STATUS_ACTIVE || s == Status.STATUS_MARKED_ROLLBACK
        || s == Status.STATUS_PREPARING || s == Status.STATUS_PREPARED
        || s == Status.STATUS_COMMITTING || s == Status.STATUS_ROLLING_BACK;
    } catch (SystemException e) {
      return false;
    }
  }

  public String toString() {
    return poolName == null ? "weblogic.jdbc.jta.DataSource" : poolName;
  }
}
