/*
 * Gives application code a java.sql.Connection handle over a shared XAConnection and forwards each
 * supported call to it. Before forwarding, methods call checkIfClosed. That check rejects the call
 * once this handle is closed, or once rmConn.getCurrentConn() returns another handle, and such a
 * takeover marks this handle closed for good. close tells the XAConnection through connClosed and
 * drops the reference, and finalize calls close. The JDBC 3.0 savepoint, holdability and
 * generated-key methods throw a plain SQLException. The JDBC 4 methods throw
 * SQLFeatureNotSupportedException, or SQLClientInfoException for setClientInfo.
 */
package weblogic.jdbc.oci.xa;

import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.Map;

import java.sql.Savepoint;

/* A wrapper class for the holy grail of this driver - the XA
 * capability of OCI driver. This class really does very little except for
 * map the methods to the right XAConnection.
 */
public final class Connection implements java.sql.Connection {

  // ==========================================================================
  // Variables
  // ==========================================================================

	/* a pointer to the underlying RMConnection */
	private XAConnection rmConn;
	/* flag for closed */
	private boolean isClosed;
	
  // ==========================================================================
  // Constructor
  // ==========================================================================

	Connection(XAConnection rmConn) {
	  // The handle starts open, but checkIfClosed also needs rmConn.getCurrentConn() to return
	  // this very object, and the constructor does not arrange that itself.
	  this.isClosed = false;
	  this.rmConn = rmConn;
	}

  // ==========================================================================
  // Public methods of this class
  // ==========================================================================

	private void checkIfClosed() throws SQLException {
	  // The flag is tested before rmConn because close() sets rmConn to null, so a closed handle
	  // must stop here before rmConn is dereferenced.
	  if (isClosed) throw new SQLException("Connection closed");
	  // This is an identity comparison: only the handle the XAConnection currently reports may use
	  // it, and any earlier handle is shut out.
	  if (rmConn.getCurrentConn() != this) {
	    // another connection has taken over the XA connection
      isClosed = true;

	    // isClosed is set before throwing, so later calls fail at the first test and isClosed()
	    // reports true. A later close() then returns early without calling connClosed.
	    throw new SQLException("Connection is closed. Other connection is using the XA connection.");
	  }
	}

	public void clearWarnings() throws SQLException {
	  // This shows the pattern used by the forwarding methods below: check ownership first, then
	  // delegate the call unchanged to the shared XAConnection.
	  checkIfClosed();
	  this.rmConn.clearWarnings();
	}

	/**
	 * synchronized so that concurrent close calls, including the one made from finalize, pass the
	 * flag test one at a time and connClosed runs at most once per handle.
	 */
	synchronized public void close() throws SQLException {
	  if (isClosed) return;
	  isClosed = true;
	  // connClosed is called while the reference is still set; after the next line only the flag
	  // protects later calls.
	  this.rmConn.connClosed();
	  rmConn = null;
	}

	public void commit() throws SQLException {
	  checkIfClosed();
	  this.rmConn.commit();
	}

	public java.sql.Statement createStatement() throws SQLException {
	  checkIfClosed();
	  return this.rmConn.createStatement();
	}

	public java.sql.Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
	  checkIfClosed();
	  return this.rmConn.createStatement(resultSetType, resultSetConcurrency);
	}

	public java.sql.Statement createStatement(int resultSetType,
		int resultSetConcurrency, int resultSetHoldability) throws SQLException {

		// The holdability overload is rejected even on an open handle; no checkIfClosed runs here,
		// so the message is the same whether or not the handle is closed.
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void finalize() {
	  try {
	    // close can only fail through connClosed. The exception is dropped because finalize has no
	    // caller to report it to.
	    this.close();
	  } catch(SQLException e) {
	    //do nothing
	  }
	}

	public boolean getAutoCommit() throws SQLException {
	  checkIfClosed();
	  return this.rmConn.getAutoCommit();
	}

	public String getCatalog() throws SQLException {
	  checkIfClosed();
	  return this.rmConn.getCatalog();
	}

	public int getHoldability() throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public java.sql.DatabaseMetaData getMetaData() throws SQLException {
	  checkIfClosed();
	  return this.rmConn.getMetaData();
	}

	public int getTransactionIsolation() throws SQLException {
	  checkIfClosed();
	  return this.rmConn.getTransactionIsolation();
	}

	public Map getTypeMap() throws SQLException {
	  checkIfClosed();
	  return this.rmConn.getTypeMap();
	}

	public SQLWarning getWarnings() throws SQLException {
	  checkIfClosed();
	  return this.rmConn.getWarnings();
	}

	public boolean isClosed() throws SQLException {
	  // The flag is returned without checkIfClosed. A handle displaced by another one still
	  // reports false until one of its checked methods runs and flips the flag.
	  return this.isClosed;
	}

	public boolean isReadOnly() throws SQLException {
	  checkIfClosed();
	  return this.rmConn.isReadOnly();
	}

	public String nativeSQL(String sql) throws SQLException {
	  checkIfClosed();
	  return this.rmConn.nativeSQL(sql);
	}

	public java.sql.CallableStatement prepareCall(String sql) throws SQLException {
	  checkIfClosed();
	  return this.rmConn.prepareCall(sql);
	}

	public java.sql.CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
	  checkIfClosed();
	  return this.rmConn.prepareCall(sql, resultSetType, resultSetConcurrency);
	}

	public java.sql.CallableStatement prepareCall(String sql, int resultSetType,
		int resultSetConcurrency, int resultSetHoldability) throws SQLException {

		// Like the other JDBC 3.0 overloads, this throws a plain SQLException rather than
		// SQLFeatureNotSupportedException.
		throw new SQLException("This JDBC 3.0 method is not implemented");
		}

	public java.sql.PreparedStatement prepareStatement(String sql) throws SQLException {
	  checkIfClosed();
	  return this.rmConn.prepareStatement(sql);
	}

	public java.sql.PreparedStatement prepareStatement(String sql,
		int autoGeneratedKeys) throws SQLException {

		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public java.sql.PreparedStatement prepareStatement(String sql,
		int resultSetType, int resultSetConcurrency) throws SQLException {

		checkIfClosed();
		// The three-argument form is supported and forwarded; only the holdability and
		// generated-key forms are refused.
		return this.rmConn.prepareStatement(sql, resultSetType, resultSetConcurrency);
	}

	public java.sql.PreparedStatement prepareStatement(String sql,
		int resultSetType, int resultSetConcurrency, int resultSetHoldability)
		throws SQLException {

		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public java.sql.PreparedStatement prepareStatement(String sql,
		int[] columnIndexes) throws SQLException {

		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public java.sql.PreparedStatement prepareStatement(String sql,
		String[] columnNames) throws SQLException {

		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void releaseSavepoint(Savepoint savepoint) throws SQLException {

		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void rollback() throws SQLException {
	  checkIfClosed();
	  this.rmConn.rollback();
	}

	public void rollback(Savepoint savepoint) throws SQLException {

		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void setAutoCommit(boolean autoCommit) throws SQLException {
	  checkIfClosed();
	  this.rmConn.setAutoCommit(autoCommit);
	}

	public void setCatalog(String catalog) throws SQLException {
	  checkIfClosed();
	  this.rmConn.setCatalog(catalog);
	}

	public void setHoldability(int holdability) throws SQLException {

		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void setReadOnly(boolean readOnly) throws SQLException {
	  checkIfClosed();
	  this.rmConn.setReadOnly(readOnly);
	}

	public Savepoint setSavepoint() throws SQLException {

		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public Savepoint setSavepoint(String name) throws SQLException {

		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void setTransactionIsolation(int level) throws SQLException {
	  checkIfClosed();
	  this.rmConn.setTransactionIsolation(level);
	}

	public void setTypeMap(Map map) throws SQLException {
	  checkIfClosed();
	  this.rmConn.setTypeMap(map);
	}


  // JDBC 4 and later methods: not supported by this driver.
  public boolean isValid(int timeout) throws java.sql.SQLException {
    // The JDBC 4 methods from here on throw at once, whatever the state of the handle, and never
    // reach the XAConnection.
    throw new java.sql.SQLFeatureNotSupportedException("isValid");
  }

  public void abort(java.util.concurrent.Executor executor) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("abort");
  }

  public java.sql.Clob createClob() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("createClob");
  }

  public java.sql.Blob createBlob() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("createBlob");
  }

  public java.sql.NClob createNClob() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("createNClob");
  }

  public java.sql.SQLXML createSQLXML() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("createSQLXML");
  }

  public void setClientInfo(java.util.Properties properties) throws java.sql.SQLClientInfoException {
    // SQLClientInfoException is thrown because these two signatures declare only that exception
    // type.
    throw new java.sql.SQLClientInfoException();
  }

  public void setClientInfo(String name, String value) throws java.sql.SQLClientInfoException {
    throw new java.sql.SQLClientInfoException();
  }

  public java.util.Properties getClientInfo() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getClientInfo");
  }

  public String getClientInfo(String name) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getClientInfo");
  }

  public java.sql.Array createArrayOf(String typeName, Object[] elements) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("createArrayOf");
  }

  public java.sql.Struct createStruct(String typeName, Object[] attributes) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("createStruct");
  }

  public void setSchema(String schema) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setSchema");
  }

  public String getSchema() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getSchema");
  }

  public void setNetworkTimeout(java.util.concurrent.Executor executor, int milliseconds) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNetworkTimeout");
  }

  public int getNetworkTimeout() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNetworkTimeout");
  }

  public <T> T unwrap(Class<T> iface) throws java.sql.SQLException {
    // unwrap answers only for interfaces this class itself implements, such as
    // java.sql.Connection; it never hands out the underlying XAConnection, and any other type
    // throws.
    if (iface.isInstance(this)) return iface.cast(this);
    throw new java.sql.SQLException("Not a wrapper for " + iface);
  }

  public boolean isWrapperFor(Class<?> iface) throws java.sql.SQLException {
    // This gives the same answer as unwrap, so unwrap succeeds exactly when isWrapperFor returns
    // true.
    return iface.isInstance(this);
  }
}
