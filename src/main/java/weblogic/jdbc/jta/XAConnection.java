package weblogic.jdbc.jta;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.transaction.RollbackException;
import javax.transaction.SystemException;

import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.ConnectionPool;
import weblogic.jdbc.common.internal.StatementHolder;
import weblogic.jdbc.rmi.internal.RmiDriverSettings;
import weblogic.transaction.Transaction;

/**
 * An XA connection of a pool as the JTA driver's connections use it: the physical connection of
 * the pool's connection, its XA resource, the transaction it is enlisted in, the driver's
 * connections that use it (the one that took it from the pool, and those that share it in the
 * same transaction) and their statements. Prepared statements go through the pool connection's
 * statement cache. It goes back to the pool when its owner is done with it and its transaction
 * (if any) has completed.
 */
final class XAConnection implements java.sql.Connection {

  private final DataSource ds;
  private final ConnectionEnv cc;
  private Connection owner;
  private final Set sharers = new HashSet();
  private final Set statements = new HashSet();
  private final List metaDataResultSets = new ArrayList();
  /** The ids in the pool connection of the prepared statements handed out. */
  private final Map stmtIds = new HashMap();
  private Transaction tx = null;
  private boolean released = false;

  /** Passed on when a connection of the driver is serialized for a remote client. */
  public Properties driverProps;
  public RmiDriverSettings rmiSettings = new RmiDriverSettings();

  XAConnection(DataSource ds, ConnectionEnv cc, Connection owner) {
    this.ds = ds;
    this.cc = cc;
    this.owner = owner;
    this.driverProps = new Properties();
  }

  Connection getOwner() {
    return owner;
  }

  synchronized void addConnection(Connection conn) {
    if (conn != owner) sharers.add(conn);
  }

  synchronized void removeConnection(Connection conn) {
    sharers.remove(conn);
  }

  Transaction getTransaction() {
    return tx;
  }

  /** Enlists the XA resource in the transaction, which gives the connection back when it completes. */
  void enlist(Transaction tx) throws SQLException {
    cc.setJTS();
    VendorXAResource res = new VendorXAResource(ds, cc.conn.xaconn.getXAResource(), cc.conn.xaconn);
    try {
      if (!tx.enlistResource(res)) {
        throw new SQLException("Transaction " + tx + " did not enlist " + res);
      }
      tx.registerSynchronization(new CallbackHandler(tx, this));
    } catch (RollbackException e) {
      throw new SQLException("Transaction " + tx + " is marked for rollback: " + e.getMessage());
    } catch (SystemException e) {
      throw new SQLException("Cannot enlist in transaction " + tx + ": " + e.getMessage());
    }
    this.tx = tx;
  }

  /**
   * Gives the connection back to the pool, after its users have let go of it; while its
   * transaction is still running it stays with the transaction (its owner lets go only).
   */
  void releaseToPool() {
    List users;
    synchronized (this) {
      if (released) return;
      if (tx != null && DataSource.isRunning(tx)) {
        owner = null;
        return;
      }
      released = true;
      users = new ArrayList(sharers);
      if (owner != null) users.add(owner);
      sharers.clear();
      owner = null;
    }
    if (tx != null) ds.txDone(tx);
    for (int i = 0; i < users.size(); i++) ((Connection) users.get(i)).disassociateXAConn(this);
    synchronized (this) {
      for (int i = 0; i < metaDataResultSets.size(); i++) {
        try {
          ((java.sql.ResultSet) metaDataResultSets.get(i)).close();
        } catch (SQLException e) {
        }
      }
      metaDataResultSets.clear();
      statements.clear();
      stmtIds.clear();
    }
    try {
      ConnectionPool.release(cc);
    } catch (Exception e) {
      if (JdbcDebug.isEnabled(ds, 10)) JdbcDebug.err(ds, "Cannot give back " + this, e);
    }
  }

  synchronized void addStatement(Statement stmt) {
    statements.add(stmt);
  }

  synchronized void removeStatement(Statement stmt) {
    statements.remove(stmt);
  }

  synchronized void addMetaDataResultSet(java.sql.ResultSet rs) {
    metaDataResultSets.add(rs);
  }

  /** The physical connection. */
  java.sql.Connection getConnection() throws SQLException {
    if (released) throw new SQLException("XA connection " + this + " is back in its pool");
    return cc.conn.jconn;
  }

  String getPoolName() {
    return ds.getPoolName();
  }

  /** The driver's own connection; the pool replaces it when it comes back. */
  public java.sql.Connection getVendorConnection() throws SQLException {
    cc.infected = true;
    return getConnection();
  }

  private synchronized java.sql.PreparedStatement track(StatementHolder sh, String sql, boolean callable,
                                                         int type, int concurrency) throws SQLException {
    if (sh == null) {
      sh = new StatementHolder();
      if (callable) {
        sh.jstmt = type == -1 ? cc.conn.jconn.prepareCall(sql) : cc.conn.jconn.prepareCall(sql, type, concurrency);
      } else {
        sh.jstmt = type == -1 ? cc.conn.jconn.prepareStatement(sql)
          : cc.conn.jconn.prepareStatement(sql, type, concurrency);
      }
    }
    stmtIds.put(sh.jstmt, cc.addStatement(sh));
    return (java.sql.PreparedStatement) sh.jstmt;
  }

  public java.sql.PreparedStatement prepareStatement(String sql) throws SQLException {
    return track(cc.getStatementHolderForCachedPrepared(sql), sql, false, -1, -1);
  }

  public java.sql.PreparedStatement prepareStatement(String sql, int type, int concurrency)
      throws SQLException {
    return track(cc.getStatementHolderForCachedPrepared(sql, type, concurrency), sql, false, type,
                 concurrency);
  }

  public java.sql.CallableStatement prepareCall(String sql) throws SQLException {
    return (java.sql.CallableStatement) track(cc.getStatementHolderForCachedCallable(sql), sql, true, -1, -1);
  }

  public java.sql.CallableStatement prepareCall(String sql, int type, int concurrency)
      throws SQLException {
    return (java.sql.CallableStatement) track(cc.getStatementHolderForCachedCallable(sql, type, concurrency),
                                              sql, true, type, concurrency);
  }

  /**
   * A prepared statement that its user is done with goes back to the statement cache (or is
   * closed); false for a statement that did not come from the cache's connection.
   */
  synchronized boolean doneUsingPreparedStatement(java.sql.Statement stmt) {
    Long id = (Long) stmtIds.remove(stmt);
    if (id == null) return false;
    try {
      cc.dropStatement(id);
    } catch (SQLException e) {
      if (JdbcDebug.isEnabled(ds, 10)) JdbcDebug.err(ds, "Cannot give back statement " + stmt, e);
    }
    return true;
  }

  void dropPreparedStatementFromCache(String sql, int type, int concurrency, boolean callable)
      throws SQLException {
    cc.clearStatementFromCache(sql, type, concurrency, callable);
  }

  void dropPreparedStatementCache() throws SQLException {
    cc.clearCache(false);
  }

  public void setAutoCommit(boolean autoCommit) throws SQLException {
    cc.conn.jconn.setAutoCommit(autoCommit);
    cc.autoCommit = autoCommit;
  }

  public void setTransactionIsolation(int level) throws SQLException {
    cc.conn.jconn.setTransactionIsolation(level);
    cc.setDirtyIsolationLevel(level);
  }

  /** The pool's connection is closed by the pool, not by its users. */
  public void close() throws SQLException {
    releaseToPool();
  }

  public boolean isClosed() {
    return released;
  }

  public String toString() {
    return "XAConnection(" + ds + ", " + cc + ")";
  }

  public void setReadOnly(boolean readOnly) throws java.sql.SQLException {
    cc.conn.jconn.setReadOnly(readOnly);
  }

  public boolean isReadOnly() throws java.sql.SQLException {
    return cc.conn.jconn.isReadOnly();
  }

  public void commit() throws java.sql.SQLException {
    cc.conn.jconn.commit();
  }

  public boolean isValid(int timeout) throws java.sql.SQLException {
    return cc.conn.jconn.isValid(timeout);
  }

  public void abort(java.util.concurrent.Executor executor) throws java.sql.SQLException {
    cc.conn.jconn.abort(executor);
  }

  public java.sql.Statement createStatement() throws java.sql.SQLException {
    return cc.conn.jconn.createStatement();
  }

  public java.sql.Statement createStatement(int resultSetType, int resultSetConcurrency) throws java.sql.SQLException {
    return cc.conn.jconn.createStatement(resultSetType, resultSetConcurrency);
  }

  public java.sql.Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws java.sql.SQLException {
    return cc.conn.jconn.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
  }

  public java.sql.PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws java.sql.SQLException {
    return cc.conn.jconn.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
  }

  public java.sql.PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws java.sql.SQLException {
    return cc.conn.jconn.prepareStatement(sql, autoGeneratedKeys);
  }

  public java.sql.PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws java.sql.SQLException {
    return cc.conn.jconn.prepareStatement(sql, columnIndexes);
  }

  public java.sql.PreparedStatement prepareStatement(String sql, String[] columnNames) throws java.sql.SQLException {
    return cc.conn.jconn.prepareStatement(sql, columnNames);
  }

  public java.sql.CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws java.sql.SQLException {
    return cc.conn.jconn.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
  }

  public String nativeSQL(String sql) throws java.sql.SQLException {
    return cc.conn.jconn.nativeSQL(sql);
  }

  public boolean getAutoCommit() throws java.sql.SQLException {
    return cc.conn.jconn.getAutoCommit();
  }

  public void rollback(java.sql.Savepoint savepoint) throws java.sql.SQLException {
    cc.conn.jconn.rollback(savepoint);
  }

  public void rollback() throws java.sql.SQLException {
    cc.conn.jconn.rollback();
  }

  public java.sql.DatabaseMetaData getMetaData() throws java.sql.SQLException {
    return cc.conn.jconn.getMetaData();
  }

  public void setCatalog(String catalog) throws java.sql.SQLException {
    cc.conn.jconn.setCatalog(catalog);
  }

  public String getCatalog() throws java.sql.SQLException {
    return cc.conn.jconn.getCatalog();
  }

  public void clearWarnings() throws java.sql.SQLException {
    cc.conn.jconn.clearWarnings();
  }

  public java.util.Map<String, Class<?>> getTypeMap() throws java.sql.SQLException {
    return cc.conn.jconn.getTypeMap();
  }

  public void setTypeMap(java.util.Map<String, Class<?>> map) throws java.sql.SQLException {
    cc.conn.jconn.setTypeMap(map);
  }

  public void setHoldability(int holdability) throws java.sql.SQLException {
    cc.conn.jconn.setHoldability(holdability);
  }

  public int getHoldability() throws java.sql.SQLException {
    return cc.conn.jconn.getHoldability();
  }

  public java.sql.Savepoint setSavepoint(String name) throws java.sql.SQLException {
    return cc.conn.jconn.setSavepoint(name);
  }

  public java.sql.Savepoint setSavepoint() throws java.sql.SQLException {
    return cc.conn.jconn.setSavepoint();
  }

  public void releaseSavepoint(java.sql.Savepoint savepoint) throws java.sql.SQLException {
    cc.conn.jconn.releaseSavepoint(savepoint);
  }

  public java.sql.Clob createClob() throws java.sql.SQLException {
    return cc.conn.jconn.createClob();
  }

  public java.sql.Blob createBlob() throws java.sql.SQLException {
    return cc.conn.jconn.createBlob();
  }

  public java.sql.NClob createNClob() throws java.sql.SQLException {
    return cc.conn.jconn.createNClob();
  }

  public java.sql.SQLXML createSQLXML() throws java.sql.SQLException {
    return cc.conn.jconn.createSQLXML();
  }

  public void setClientInfo(String name, String value) throws java.sql.SQLClientInfoException {
    cc.conn.jconn.setClientInfo(name, value);
  }

  public void setClientInfo(java.util.Properties properties) throws java.sql.SQLClientInfoException {
    cc.conn.jconn.setClientInfo(properties);
  }

  public String getClientInfo(String name) throws java.sql.SQLException {
    return cc.conn.jconn.getClientInfo(name);
  }

  public java.util.Properties getClientInfo() throws java.sql.SQLException {
    return cc.conn.jconn.getClientInfo();
  }

  public java.sql.Array createArrayOf(String typeName, Object[] elements) throws java.sql.SQLException {
    return cc.conn.jconn.createArrayOf(typeName, elements);
  }

  public java.sql.Struct createStruct(String typeName, Object[] attributes) throws java.sql.SQLException {
    return cc.conn.jconn.createStruct(typeName, attributes);
  }

  public void setSchema(String schema) throws java.sql.SQLException {
    cc.conn.jconn.setSchema(schema);
  }

  public String getSchema() throws java.sql.SQLException {
    return cc.conn.jconn.getSchema();
  }

  public void setNetworkTimeout(java.util.concurrent.Executor executor, int milliseconds) throws java.sql.SQLException {
    cc.conn.jconn.setNetworkTimeout(executor, milliseconds);
  }

  public int getNetworkTimeout() throws java.sql.SQLException {
    return cc.conn.jconn.getNetworkTimeout();
  }

  public int getTransactionIsolation() throws java.sql.SQLException {
    return cc.conn.jconn.getTransactionIsolation();
  }

  public java.sql.SQLWarning getWarnings() throws java.sql.SQLException {
    return cc.conn.jconn.getWarnings();
  }

  public <T> T unwrap(Class<T> iface) throws java.sql.SQLException {
    return cc.conn.jconn.unwrap(iface);
  }

  public boolean isWrapperFor(Class<?> iface) throws java.sql.SQLException {
    return cc.conn.jconn.isWrapperFor(iface);
  }
}
