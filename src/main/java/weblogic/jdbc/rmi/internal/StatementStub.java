package weblogic.jdbc.rmi.internal;

import java.io.Serializable;
import java.sql.SQLException;

import weblogic.jdbc.rmi.RmiStatement;
import weblogic.jdbc.vendor.oracle.OracleStatement;
import weblogic.rmi.extensions.server.StubDelegateInfo;

/**
 * The client side of a statement of remote JDBC: every call is passed on to the remote
 * statement; the number of rows its result sets bring over at a time is kept here too.
 */
public class StatementStub implements java.sql.Statement, RmiStatement, Serializable,
    StubDelegateInfo, OracleStatement {
  private static final long serialVersionUID = 1L;

  private final Statement stmt;
  private final RmiDriverSettings rmiSettings;

  public StatementStub(Statement stmt, RmiDriverSettings settings) {
    this.stmt = stmt;
    this.rmiSettings = new RmiDriverSettings(settings);
  }

  public Object getStubDelegate() {
    return stmt;
  }

  public int getRmiFetchSize() {
    return rmiSettings.getRowCacheSize();
  }

  public void setRmiFetchSize(int size) throws SQLException {
    stmt.setRmiFetchSize(size);
    rmiSettings.setRowCacheSize(size);
  }

  public void clearDefines() throws java.sql.SQLException {
    stmt.clearDefines();
  }

  public void closeWithKey(String p0) throws java.sql.SQLException {
    stmt.closeWithKey(p0);
  }

  public int creationState() throws java.sql.SQLException {
    return stmt.creationState();
  }

  public void defineColumnType(int p0, int p1, int p2) throws java.sql.SQLException {
    stmt.defineColumnType(p0, p1, p2);
  }

  public void defineColumnType(int p0, int p1, String p2) throws java.sql.SQLException {
    stmt.defineColumnType(p0, p1, p2);
  }

  public void defineColumnType(int p0, int p1) throws java.sql.SQLException {
    stmt.defineColumnType(p0, p1);
  }

  public void describe() throws java.sql.SQLException {
    stmt.describe();
  }

  public boolean getAutoRefetch() throws java.sql.SQLException {
    return stmt.getAutoRefetch();
  }

  public Object getBinds() throws java.sql.SQLException {
    return stmt.getBinds();
  }

  public Object[] getDBDescription() throws java.sql.SQLException {
    return stmt.getDBDescription();
  }

  public String getOriginalSql() throws java.sql.SQLException {
    return stmt.getOriginalSql();
  }

  public weblogic.jdbc.sql30.ParameterMetaData getParameterMetaData_2() throws java.sql.SQLException {
    return stmt.getParameterMetaData_2();
  }

  public oracle.jdbc.driver.OracleResultSetCache getResultSetCache() throws java.sql.SQLException {
    return stmt.getResultSetCache();
  }

  public String getRevisedSql() throws java.sql.SQLException {
    return stmt.getRevisedSql();
  }

  public int getRowPrefetch() throws java.sql.SQLException {
    return stmt.getRowPrefetch();
  }

  public byte getSqlKind() throws java.sql.SQLException {
    return stmt.getSqlKind();
  }

  public boolean is_value_null(boolean p0, int p1) throws java.sql.SQLException {
    return stmt.is_value_null(p0, p1);
  }

  public void notify_close_rset() throws java.sql.SQLException {
    stmt.notify_close_rset();
  }

  public int sendBatch() throws java.sql.SQLException {
    return stmt.sendBatch();
  }

  public void setAutoRefetch(boolean p0) throws java.sql.SQLException {
    stmt.setAutoRefetch(p0);
  }

  public void setResultSetCache(oracle.jdbc.driver.OracleResultSetCache p0) throws java.sql.SQLException {
    stmt.setResultSetCache(p0);
  }

  public void setRowPrefetch(int p0) throws java.sql.SQLException {
    stmt.setRowPrefetch(p0);
  }

  public boolean execute(String p0) throws java.sql.SQLException {
    return stmt.execute(p0);
  }

  public boolean execute(String p0, String[] p1) throws java.sql.SQLException {
    return stmt.execute(p0, p1);
  }

  public boolean execute(String p0, int[] p1) throws java.sql.SQLException {
    return stmt.execute(p0, p1);
  }

  public boolean execute(String p0, int p1) throws java.sql.SQLException {
    return stmt.execute(p0, p1);
  }

  public void close() throws java.sql.SQLException {
    stmt.close();
  }

  public void cancel() throws java.sql.SQLException {
    stmt.cancel();
  }

  public java.sql.ResultSet executeQuery(String p0) throws java.sql.SQLException {
    return stmt.executeQuery(p0);
  }

  public int executeUpdate(String p0, String[] p1) throws java.sql.SQLException {
    return stmt.executeUpdate(p0, p1);
  }

  public int executeUpdate(String p0, int p1) throws java.sql.SQLException {
    return stmt.executeUpdate(p0, p1);
  }

  public int executeUpdate(String p0) throws java.sql.SQLException {
    return stmt.executeUpdate(p0);
  }

  public int executeUpdate(String p0, int[] p1) throws java.sql.SQLException {
    return stmt.executeUpdate(p0, p1);
  }

  public int getMaxFieldSize() throws java.sql.SQLException {
    return stmt.getMaxFieldSize();
  }

  public void setMaxFieldSize(int p0) throws java.sql.SQLException {
    stmt.setMaxFieldSize(p0);
  }

  public int getMaxRows() throws java.sql.SQLException {
    return stmt.getMaxRows();
  }

  public void setMaxRows(int p0) throws java.sql.SQLException {
    stmt.setMaxRows(p0);
  }

  public void setEscapeProcessing(boolean p0) throws java.sql.SQLException {
    stmt.setEscapeProcessing(p0);
  }

  public int getQueryTimeout() throws java.sql.SQLException {
    return stmt.getQueryTimeout();
  }

  public void setQueryTimeout(int p0) throws java.sql.SQLException {
    stmt.setQueryTimeout(p0);
  }

  public java.sql.SQLWarning getWarnings() throws java.sql.SQLException {
    return stmt.getWarnings();
  }

  public void clearWarnings() throws java.sql.SQLException {
    stmt.clearWarnings();
  }

  public void setCursorName(String p0) throws java.sql.SQLException {
    stmt.setCursorName(p0);
  }

  public java.sql.ResultSet getResultSet() throws java.sql.SQLException {
    return stmt.getResultSet();
  }

  public int getUpdateCount() throws java.sql.SQLException {
    return stmt.getUpdateCount();
  }

  public boolean getMoreResults(int p0) throws java.sql.SQLException {
    return stmt.getMoreResults(p0);
  }

  public boolean getMoreResults() throws java.sql.SQLException {
    return stmt.getMoreResults();
  }

  public void setFetchDirection(int p0) throws java.sql.SQLException {
    stmt.setFetchDirection(p0);
  }

  public int getFetchDirection() throws java.sql.SQLException {
    return stmt.getFetchDirection();
  }

  public void setFetchSize(int p0) throws java.sql.SQLException {
    stmt.setFetchSize(p0);
  }

  public int getFetchSize() throws java.sql.SQLException {
    return stmt.getFetchSize();
  }

  public int getResultSetConcurrency() throws java.sql.SQLException {
    return stmt.getResultSetConcurrency();
  }

  public int getResultSetType() throws java.sql.SQLException {
    return stmt.getResultSetType();
  }

  public void addBatch(String p0) throws java.sql.SQLException {
    stmt.addBatch(p0);
  }

  public void clearBatch() throws java.sql.SQLException {
    stmt.clearBatch();
  }

  public int[] executeBatch() throws java.sql.SQLException {
    return stmt.executeBatch();
  }

  public java.sql.Connection getConnection() throws java.sql.SQLException {
    return stmt.getConnection();
  }

  public java.sql.ResultSet getGeneratedKeys() throws java.sql.SQLException {
    return stmt.getGeneratedKeys();
  }

  public int getResultSetHoldability() throws java.sql.SQLException {
    return stmt.getResultSetHoldability();
  }

  public boolean isClosed() throws java.sql.SQLException {
    return stmt.isClosed();
  }

  public void setPoolable(boolean p0) throws java.sql.SQLException {
    stmt.setPoolable(p0);
  }

  public boolean isPoolable() throws java.sql.SQLException {
    return stmt.isPoolable();
  }

  public void closeOnCompletion() throws java.sql.SQLException {
    stmt.closeOnCompletion();
  }

  public boolean isCloseOnCompletion() throws java.sql.SQLException {
    return stmt.isCloseOnCompletion();
  }

  public <T> T unwrap(Class<T> iface) throws java.sql.SQLException {
    return stmt.unwrap(iface);
  }

  public boolean isWrapperFor(Class<?> iface) throws java.sql.SQLException {
    return stmt.isWrapperFor(iface);
  }
}
