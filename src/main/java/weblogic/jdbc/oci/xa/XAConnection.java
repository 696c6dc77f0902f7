package weblogic.jdbc.oci.xa;

import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.StatementEventListener;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;

import weblogic.db.oci.OciConnection;

/**
 * The XA connection of an XADataSource: one OCI connection whose login data area takes the XA
 * transaction context of the calling thread (opened by the data source on that thread) before
 * each use. It hands out one Connection wrapper at a time; the data source itself is the
 * XAResource. Work done outside a global transaction is local, and is committed after each
 * execution when auto-commit is on.
 */
public final class XAConnection implements javax.sql.XAConnection {

  final XADataSource ds;
  final OciConnection ociconn;
  private final weblogic.jdbc.oci.Connection physConn;
  private final int id;
  private Connection currentConn = null;
  private boolean autocommit = false;
  private boolean closed = false;
  private final Vector listeners = new Vector();
  private final Vector statementListeners = new Vector();

  XAConnection(XADataSource ds, Properties props, int id) throws SQLException {
    this.ds = ds;
    this.id = id;
    physConn = new weblogic.jdbc.oci.Connection(props);
    ociconn = physConn.ociconn;
    if (Debug.debug && Debug.debug(ds, 10))
      Debug.log(ds, "XAConnection " + id + " with lda " + ociconn.ldanum);
  }

  public XAResource getXAResource() throws SQLException {
    checkIfClosed();
    return ds;
  }

  /** A new wrapper; the one handed out before can no longer be used. */
  public synchronized java.sql.Connection getConnection() throws SQLException {
    checkIfClosed();
    currentConn = new Connection(this);
    return currentConn;
  }

  synchronized Connection getCurrentConn() {
    return currentConn;
  }

  /** The wrapper was closed: the listeners learn that the connection may be used again. */
  void connClosed() {
    synchronized (this) {
      currentConn = null;
    }
    ConnectionEvent ev = new ConnectionEvent(this);
    Vector ls = (Vector) listeners.clone();
    for (int i = 0; i < ls.size(); i++)
      ((ConnectionEventListener) ls.elementAt(i)).connectionClosed(ev);
  }

  /**
   * Opens the resource manager on this thread (if not yet) and gives the OCI connection this
   * thread's transaction context.
   */
  DataSrcThreadInfo openResource() throws SQLException {
    checkIfClosed();
    DataSrcThreadInfo dsti;
    try {
      dsti = ds.open();
    } catch (XAException e) {
      throw new SQLException(e.getMessage(), null, e.errorCode);
    }
    XA.assocTxCtx(ds, ociconn, ds.getDbField());
    return dsti;
  }

  DataSrcThreadInfo beforeExecute() throws SQLException {
    return openResource();
  }

  /** After an execution outside a global transaction: commits it when auto-commit is on. */
  void afterLocalExecute() throws SQLException {
    if (autocommit) physConn.commit();
  }

  private void checkIfClosed() throws SQLException {
    if (closed) throw new SQLException("XAConnection " + id + " has been closed");
  }

  /** Closes the LOBs, gives the login data area back and closes this thread's resource manager. */
  public synchronized void close() throws SQLException {
    if (closed) return;
    closed = true;
    currentConn = null;
    physConn.closeLob();
    ociconn.finalize();
    try {
      ds.close();
    } catch (XAException e) {
      throw new SQLException(e.getMessage(), null, e.errorCode);
    }
  }

  public void addConnectionEventListener(ConnectionEventListener l) {
    listeners.addElement(l);
  }

  public void removeConnectionEventListener(ConnectionEventListener l) {
    listeners.removeElement(l);
  }

  public void addStatementEventListener(StatementEventListener l) {
    statementListeners.addElement(l);
  }

  public void removeStatementEventListener(StatementEventListener l) {
    statementListeners.removeElement(l);
  }

  // ------------------------------------------------------------ what the wrapper hands on

  java.sql.Statement createStatement() throws SQLException {
    openResource();
    return new Statement(this, physConn.createStatement(), ds.getDbField());
  }

  java.sql.Statement createStatement(int type, int concurrency) throws SQLException {
    openResource();
    return new Statement(this, physConn.createStatement(type, concurrency), ds.getDbField());
  }

  java.sql.PreparedStatement prepareStatement(String sql) throws SQLException {
    openResource();
    return new PreparedStatement(this, physConn.prepareStatement(sql), sql);
  }

  java.sql.PreparedStatement prepareStatement(String sql, int type, int concurrency)
      throws SQLException {
    openResource();
    return new PreparedStatement(this, physConn.prepareStatement(sql, type, concurrency), sql);
  }

  java.sql.CallableStatement prepareCall(String sql) throws SQLException {
    openResource();
    return new CallableStatement(this, physConn.prepareCall(sql), sql);
  }

  java.sql.CallableStatement prepareCall(String sql, int type, int concurrency)
      throws SQLException {
    openResource();
    return new CallableStatement(this, physConn.prepareCall(sql, type, concurrency), sql);
  }

  /** Commits local work (outside a global transaction). */
  void commit() throws SQLException {
    openResource();
    physConn.commit();
  }

  void rollback() throws SQLException {
    openResource();
    physConn.rollback();
  }

  void setAutoCommit(boolean on) throws SQLException {
    checkIfClosed();
    autocommit = on;
  }

  boolean getAutoCommit() throws SQLException {
    checkIfClosed();
    return autocommit;
  }

  String nativeSQL(String sql) throws SQLException {
    return physConn.nativeSQL(sql);
  }

  java.sql.DatabaseMetaData getMetaData() throws SQLException {
    return physConn.getMetaData();
  }

  String getCatalog() throws SQLException {
    return physConn.getCatalog();
  }

  void setCatalog(String catalog) throws SQLException {
    physConn.setCatalog(catalog);
  }

  boolean isReadOnly() throws SQLException {
    return physConn.isReadOnly();
  }

  void setReadOnly(boolean readOnly) throws SQLException {
    physConn.setReadOnly(readOnly);
  }

  int getTransactionIsolation() throws SQLException {
    return physConn.getTransactionIsolation();
  }

  void setTransactionIsolation(int level) throws SQLException {
    openResource();
    physConn.setTransactionIsolation(level);
  }

  Map getTypeMap() throws SQLException {
    return physConn.getTypeMap();
  }

  void setTypeMap(Map map) throws SQLException {
    physConn.setTypeMap(map);
  }

  SQLWarning getWarnings() throws SQLException {
    return physConn.getWarnings();
  }

  void clearWarnings() throws SQLException {
    physConn.clearWarnings();
  }
}
