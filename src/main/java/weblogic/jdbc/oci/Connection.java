package weblogic.jdbc.oci;

import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Savepoint;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import weblogic.db.oci.OciConnection;
import weblogic.jdbc.common.OracleLobCloser;

/**
 * A connection of the OCI driver: one OciConnection (a login data area of the native layer) with
 * the statements made on it and the LOBs and LOB streams handed out from them, which it closes
 * with itself. The driver sets url, driver and allowmixedmetadata and logs it in.
 */
public class Connection implements java.sql.Connection {

  /** Traces the driver's steps to DriverManager's log. */
  public static boolean JDBCDebug = false;

  public OciConnection ociconn;
  public String url = null;
  public String driver = null;
  public boolean allowmixedmetadata = false;

  /** Rows fetched per round trip by the statements of this connection (Oracle's usual 10). */
  public int fetchsize = 10;
  /** Piece sizes of LONG reads and stream binds; 0 or less: the cursor's own. */
  public int selPieceLength = 0;
  public int insPieceLength = 0;
  /** When set, each execution first sets the wait option: wait on busy resources or not. */
  public boolean calloopt = false;
  public boolean waitonresources = false;

  /** The LOBs and LOB streams handed out and not yet closed, or null when there are none. */
  public Vector lobs = null;

  private final Vector stmts = new Vector();
  private boolean autocommit = false;
  private boolean closed = false;
  private boolean readonly = false;
  private int isolation = TRANSACTION_READ_COMMITTED;
  private int datewidth = 0;
  private Map typemap = null;
  private SQLWarning warnings = null;

  /** Takes a login data area of the native layer, from the XA pool when property XA is "true". */
  public Connection(Properties props) throws SQLException {
    try {
      ociconn = new OciConnection(this, true, null, 1, null, 1, false, false, 2000,
                                  "true".equalsIgnoreCase(props.getProperty("XA")));
    } catch (SQLException e) {
      throw e;
    } catch (Exception e) {
      throw new SQLException(e.getMessage());
    }
  }

  void addStmt(Statement stmt) {
    stmts.addElement(stmt);
  }

  void removeStmt(Statement stmt) {
    stmts.removeElement(stmt);
  }

  public synchronized void addLob(OracleLobCloser lob) {
    if (lobs == null) lobs = new Vector();
    lobs.addElement(lob);
  }

  public synchronized void removeLob(OracleLobCloser lob) {
    if (lobs == null) return;
    lobs.removeElement(lob);
    if (lobs.isEmpty()) lobs = null;
  }

  /** Closes every LOB and LOB stream handed out. */
  public synchronized void closeLob() {
    if (lobs == null) return;
    Vector open = lobs;
    lobs = null;
    for (int i = 0; i < open.size(); i++)
      ((OracleLobCloser) open.elementAt(i)).closeLob();
  }

  /** Width of the server's date text, as the driver measured it at login. */
  public int datewidth() {
    return datewidth;
  }

  public void datewidth(int width) {
    datewidth = width;
  }

  private void checkIfClosed() throws SQLException {
    if (closed) throw new SQLException("Connection has already been closed");
  }

  public java.sql.Statement createStatement() throws SQLException {
    checkIfClosed();
    return new Statement(this, ociconn);
  }

  public java.sql.Statement createStatement(int resultSetType, int resultSetConcurrency)
      throws SQLException {
    checkResultSetType(resultSetType, resultSetConcurrency);
    return createStatement();
  }

  public java.sql.PreparedStatement prepareStatement(String sql) throws SQLException {
    checkIfClosed();
    PreparedStatement ps = new PreparedStatement(this, ociconn);
    ps.private_parse(nativeSQL(sql));
    return ps;
  }

  public java.sql.PreparedStatement prepareStatement(String sql, int resultSetType,
                                                     int resultSetConcurrency) throws SQLException {
    checkResultSetType(resultSetType, resultSetConcurrency);
    return prepareStatement(sql);
  }

  public java.sql.CallableStatement prepareCall(String sql) throws SQLException {
    checkIfClosed();
    CallableStatement cs = new CallableStatement(this, ociconn);
    cs.private_parse(nativeSQL(sql));
    return cs;
  }

  public java.sql.CallableStatement prepareCall(String sql, int resultSetType,
                                                int resultSetConcurrency) throws SQLException {
    checkResultSetType(resultSetType, resultSetConcurrency);
    return prepareCall(sql);
  }

  /** Results are read forward only and are not updatable. */
  private void checkResultSetType(int type, int concurrency) throws SQLException {
    if (type != java.sql.ResultSet.TYPE_FORWARD_ONLY
        || concurrency != java.sql.ResultSet.CONCUR_READ_ONLY)
      throw new SQLException("Only forward-only, read-only result sets are supported");
  }

  /** The SQL with its JDBC escape clauses expanded into Oracle's SQL. */
  public String nativeSQL(String sql) throws SQLException {
    return ociconn.exp_parser.sqlAfterExtendedSQLProcessing(sql);
  }

  public void setAutoCommit(boolean on) throws SQLException {
    checkIfClosed();
    synchronized (ociconn) {
      if (ociconn.autoCommit(on)) throw ociconn.getLDAException();
    }
    autocommit = on;
  }

  public boolean getAutoCommit() throws SQLException {
    return autocommit;
  }

  public void commit() throws SQLException {
    checkIfClosed();
    synchronized (ociconn) {
      if (ociconn.commit()) throw ociconn.getLDAException();
    }
  }

  public void rollback() throws SQLException {
    checkIfClosed();
    synchronized (ociconn) {
      if (ociconn.rollback()) throw ociconn.getLDAException();
    }
  }

  /** Closes the statements and LOBs, logs out and gives the login data area back. */
  public void close() throws SQLException {
    if (closed) return;
    closeLob();
    Vector open = (Vector) stmts.clone();
    for (int i = 0; i < open.size(); i++) {
      try {
        ((Statement) open.elementAt(i)).close();
      } catch (SQLException e) {
        // the other statements are still closed
      }
    }
    closed = true;
    synchronized (ociconn) {
      boolean failed = ociconn.logout();
      ociconn.finalize();
      if (failed) throw ociconn.getLDAException();
    }
  }

  public boolean isClosed() throws SQLException {
    return closed;
  }

  public java.sql.DatabaseMetaData getMetaData() throws SQLException {
    checkIfClosed();
    return new DatabaseMetaData(this);
  }

  public void setReadOnly(boolean readOnly) throws SQLException {
    checkIfClosed();
    readonly = readOnly;
  }

  public boolean isReadOnly() throws SQLException {
    return readonly;
  }

  /** Oracle has no catalogs: the request is ignored. */
  public void setCatalog(String catalog) throws SQLException {
    checkIfClosed();
  }

  public String getCatalog() throws SQLException {
    return null;
  }

  /** Oracle offers READ COMMITTED and SERIALIZABLE; the level is set for the session. */
  public void setTransactionIsolation(int level) throws SQLException {
    checkIfClosed();
    String name;
    if (level == TRANSACTION_READ_COMMITTED) name = "READ COMMITTED";
    else if (level == TRANSACTION_SERIALIZABLE) name = "SERIALIZABLE";
    else throw new SQLException("Transaction isolation level " + level + " is not supported");
    java.sql.Statement st = createStatement();
    try {
      st.executeUpdate("ALTER SESSION SET ISOLATION_LEVEL = " + name);
    } finally {
      st.close();
    }
    isolation = level;
  }

  public int getTransactionIsolation() throws SQLException {
    return isolation;
  }

  public SQLWarning getWarnings() throws SQLException {
    return warnings;
  }

  public void clearWarnings() throws SQLException {
    warnings = null;
  }

  public Map getTypeMap() throws SQLException {
    return typemap;
  }

  public void setTypeMap(Map map) throws SQLException {
    typemap = map;
  }

  // JDBC 3.0 methods: not implemented by this driver.
  public void setHoldability(int holdability) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  public int getHoldability() throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  public Savepoint setSavepoint() throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  public Savepoint setSavepoint(String name) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  public void rollback(Savepoint savepoint) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  public void releaseSavepoint(Savepoint savepoint) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  public java.sql.Statement createStatement(int type, int concurrency, int holdability)
      throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  public java.sql.PreparedStatement prepareStatement(String sql, int type, int concurrency,
                                                     int holdability) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  public java.sql.CallableStatement prepareCall(String sql, int type, int concurrency,
                                                int holdability) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  public java.sql.PreparedStatement prepareStatement(String sql, int autoGeneratedKeys)
      throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  public java.sql.PreparedStatement prepareStatement(String sql, int[] columnIndexes)
      throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  public java.sql.PreparedStatement prepareStatement(String sql, String[] columnNames)
      throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  // JDBC 4 and later methods: not supported by this driver.
  public java.sql.Clob createClob() throws SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("createClob");
  }

  public java.sql.Blob createBlob() throws SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("createBlob");
  }

  public java.sql.NClob createNClob() throws SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("createNClob");
  }

  public java.sql.SQLXML createSQLXML() throws SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("createSQLXML");
  }

  public boolean isValid(int timeout) throws SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("isValid");
  }

  public void setClientInfo(String name, String value) throws java.sql.SQLClientInfoException {
    throw new java.sql.SQLClientInfoException();
  }

  public void setClientInfo(Properties properties) throws java.sql.SQLClientInfoException {
    throw new java.sql.SQLClientInfoException();
  }

  public String getClientInfo(String name) throws SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getClientInfo");
  }

  public Properties getClientInfo() throws SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getClientInfo");
  }

  public java.sql.Array createArrayOf(String typeName, Object[] elements) throws SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("createArrayOf");
  }

  public java.sql.Struct createStruct(String typeName, Object[] attributes) throws SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("createStruct");
  }

  public void setSchema(String schema) throws SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setSchema");
  }

  public String getSchema() throws SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getSchema");
  }

  public void abort(java.util.concurrent.Executor executor) throws SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("abort");
  }

  public void setNetworkTimeout(java.util.concurrent.Executor executor, int milliseconds)
      throws SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNetworkTimeout");
  }

  public int getNetworkTimeout() throws SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNetworkTimeout");
  }

  public <T> T unwrap(Class<T> iface) throws SQLException {
    if (iface.isInstance(this)) return iface.cast(this);
    throw new SQLException("Not a wrapper for " + iface.getName());
  }

  public boolean isWrapperFor(Class<?> iface) throws SQLException {
    return iface.isInstance(this);
  }
}
