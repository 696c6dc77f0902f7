/*
 * Server-side JDBC statement that is exported over RMI and forwards standard calls to a wrapped
 * driver statement held in t2_stmt. It keeps at most one exported result set in current_resultset.
 * execute(String), executeBatch, executeQuery, executeUpdate(String), getMoreResults() and close
 * unexport that result set before they do anything else, and executeQuery and getResultSet wrap
 * the driver's result set in a ResultSetImpl built with this statement's settings. Oracle-specific
 * calls cast the driver statement to OracleStatement and turn a missing method or a wrong driver
 * class into SQLExceptions from OracleUtils. Remote clients get a StatementStub that getSmartStub
 * creates on first request.
 */
package weblogic.jdbc.rmi.internal;

import java.net.URL;
import java.rmi.NoSuchObjectException;
import java.sql.SQLException;
import java.sql.SQLWarning;

import oracle.jdbc.driver.OracleResultSetCache;

import weblogic.jdbc.rmi.RmiStatement;
import weblogic.jdbc.sql30.ParameterMetaData;
import weblogic.jdbc.vendor.oracle.OracleStatement;
import weblogic.jdbc.vendor.oracle.OracleUtils;
import weblogic.rjvm.PeerGoneEvent;
import weblogic.rjvm.PeerGoneListener;
import weblogic.rmi.extensions.server.SmartStubInfo;
import weblogic.rmi.server.UnicastRemoteObject;
import weblogic.utils.Debug;

/**
 * <p>Statement object that is stubbed out over RMI.</p>
 */
public class StatementImpl
	implements Statement, SmartStubInfo, PeerGoneListener, RmiStatement, OracleStatement 
{

	/**
	 * Receives every forwarded call; the no-argument constructor leaves it null, so forwarding
	 * methods need the two-argument constructor.
	 */
	private java.sql.Statement	t2_stmt		= null;
	/**
	 * Handed to each ResultSetImpl and to the StatementStub made here, and read and written by the
	 * RMI fetch-size accessors.
	 */
	private RmiDriverSettings	rmiSettings	= null;

	// Stub stuff.
	private transient StatementStub	rstub	= null;

        // Current result set.  It must be closeable when the statement
        // moves off the current one.
	public java.sql.ResultSet current_resultset = null;
	
	/**
	 * Starts with default settings and no driver statement.
	 */
	public StatementImpl()
	{
		rmiSettings = new RmiDriverSettings();
	}


	public StatementImpl(java.sql.Statement t2_stmt, RmiDriverSettings settings)
	{
		this.t2_stmt = t2_stmt;
		// A new settings object is built from the caller's, so setRmiFetchSize changes this
		// statement's object rather than the caller's reference.
		rmiSettings = new RmiDriverSettings(settings);
	}


	/* ------------------- implementations of java.sql.Statement ----------------*/

	public void addBatch(String sql) throws SQLException
	{
		t2_stmt.addBatch(sql);
	}

	public void cancel() throws SQLException
	{
		t2_stmt.cancel();
	}

	public void clearBatch() throws SQLException
	{
		t2_stmt.clearBatch();
	}

	public void clearDefines() throws SQLException
	{
		// NoSuchMethodError comes from the runtime when the loaded driver class lacks the method,
		// and ClassCastException when the driver statement is not an OracleStatement. The other
		// Oracle-specific forwarders below use the same two-way translation.
		try {
		  ((OracleStatement)t2_stmt).clearDefines();
		  return;
		} catch (NoSuchMethodError e) 
		{
		  throw OracleUtils.createBadVersionException("clearDefines");
		} catch (ClassCastException e) 
		{
		  throw OracleUtils.createBadDriverException("clearDefines");
		}      
	}

	public void clearWarnings() throws SQLException
	{
		t2_stmt.clearWarnings();
	}

	/**
	 * Closing the driver statement comes first, so if it throws, the result set and this object
	 * both stay exported.
	 */
	public void close() throws SQLException
	{
		// close the statement, then clean up the resultset, if there is one
		t2_stmt.close();
		if (current_resultset != null) {
			try {
				// Passing true forces removal even while remote calls are in progress. Any failure
				// is swallowed so the statement's own cleanup still runs.
				UnicastRemoteObject.unexportObject(current_resultset, true);
			} catch (Exception ex) {
			}
			current_resultset = null;
		}

		try {
			// NoSuchObjectException means this object is not currently exported, for example on a
			// second close, and it is ignored.
			UnicastRemoteObject.unexportObject(this, true);
		} catch (NoSuchObjectException e) {
		}
	}

	public void closeWithKey(String key) throws SQLException
	{
	  // Always throws instead of delegating, as do getBinds, getDBDescription, getResultSetCache
	  // and both setResultSetCache overloads.
	  throw OracleUtils.createUnsupportedException("closeWithKey");
	}

	public int creationState() throws SQLException
	{
		try {
		  return ((OracleStatement)t2_stmt).creationState();
		} catch (NoSuchMethodError e) 
		{
		  throw OracleUtils.createBadVersionException("creationState");
		} catch (ClassCastException e) 
		{
		  throw OracleUtils.createBadDriverException("creationState");
		}      
	}

	public void defineColumnType(int column, int type) throws SQLException
	{
		try {
		  ((OracleStatement)t2_stmt).defineColumnType(column, type);
		  return;
		} catch (NoSuchMethodError e) 
		{
		  throw OracleUtils.createBadVersionException("defineColumnType");
		} catch (ClassCastException e) 
		{
		  throw OracleUtils.createBadDriverException("defineColumnType");
		}      
	}

	public void defineColumnType(int column, int type, int size) throws SQLException
	{
		try {
		  ((OracleStatement)t2_stmt).defineColumnType(column, type, size);
		  return;
		} catch (NoSuchMethodError e) 
		{
		  throw OracleUtils.createBadVersionException("defineColumnType");
		} catch (ClassCastException e) 
		{
		  throw OracleUtils.createBadDriverException("defineColumnType");
		}      
	}

	public void defineColumnType(int column, int type, String typeName) throws SQLException
	{
		try {
		  ((OracleStatement)t2_stmt).defineColumnType(column, type, typeName);
		  return;
		} catch (NoSuchMethodError e) 
		{
		  throw OracleUtils.createBadVersionException("defineColumnType");
		} catch (ClassCastException e) 
		{
		  throw OracleUtils.createBadDriverException("defineColumnType");
		}      
	}

	public void describe() throws SQLException
	{
		try {
		  ((OracleStatement)t2_stmt).describe();
		  return;
		} catch (NoSuchMethodError e) 
		{
		  throw OracleUtils.createBadVersionException("describe");
		} catch (ClassCastException e) 
		{
		  throw OracleUtils.createBadDriverException("describe");
		}      
	}

	public boolean execute(String sql) throws SQLException
	{
		// Releases the previous exported result set before running new SQL. A result set this call
		// produces is not wrapped here; getResultSet wraps it on demand because current_resultset
		// is now null.
		if (current_resultset != null) {
			try {
				UnicastRemoteObject.unexportObject(current_resultset, true);
			} catch (Exception ex) {
			}
			current_resultset = null;
		}
		return t2_stmt.execute(sql);
	}
	
	public boolean execute(String sql, int autoGeneratedKeys) throws SQLException
	{
		// Each JDBC 3.0 overload throws without touching the driver statement or
		// current_resultset.
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	
	public boolean execute(String sql, int[] columnIndexes) throws SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	
	public boolean execute(String sql, String[] columnNames) throws SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	

	public int[] executeBatch() throws SQLException
	{
		// Same release as in execute, so a batch run never leaves an old result set exported.
		if (current_resultset != null) {
			try {
				UnicastRemoteObject.unexportObject(current_resultset, true);
			} catch (Exception ex) {
			}
			current_resultset = null;
		}
		return t2_stmt.executeBatch();
	}

	public java.sql.ResultSet executeQuery(String sql) throws SQLException
	{
		if (current_resultset != null) {
			try {
				UnicastRemoteObject.unexportObject(current_resultset, true);
			} catch (Exception ex) {
			}
			current_resultset = null;
		}

		// A null from the driver is passed through, and current_resultset then stays null.
		java.sql.ResultSet rs = t2_stmt.executeQuery(sql);
		if (rs == null) return null;
		
		// okay we get the resultset, we need to export it.
		current_resultset = new ResultSetImpl(rs, rmiSettings);
		return current_resultset;
	}

	public int executeUpdate(String sql) throws SQLException
	{
		// Updates return only a count, but any earlier query's exported result set is still
		// released first.
		if (current_resultset != null) {
			try {
				UnicastRemoteObject.unexportObject(current_resultset, true);
			} catch (Exception ex) {
			}
			current_resultset = null;
		}

		return t2_stmt.executeUpdate(sql);
	}

	public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	
	public int executeUpdate(String sql, int[] columnIndexes) throws SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	
	public int executeUpdate(String sql, String[] columnNames) throws SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	
	
	public boolean getAutoRefetch() throws SQLException
	{
		try {
		  return ((OracleStatement)t2_stmt).getAutoRefetch();
		} catch (NoSuchMethodError e) 
		{
		  throw OracleUtils.createBadVersionException("getAutoRefetch");
		} catch (ClassCastException e) 
		{
		  throw OracleUtils.createBadDriverException("getAutoRefetch");
		}      
	}

	public Object getBinds() throws SQLException
	{
		throw OracleUtils.createUnsupportedException("getBinds");
	}

	public java.sql.Connection getConnection() throws SQLException
	{
		return t2_stmt.getConnection();
	}

	public Object[] getDBDescription() throws SQLException
	{
		throw OracleUtils.createUnsupportedException("getDBDescription");
	}

	public int getFetchDirection() throws SQLException
	{
		return t2_stmt.getFetchDirection();
	}

	public int getFetchSize() throws SQLException
	{
		return t2_stmt.getFetchSize();
	}

	public java.sql.ResultSet getGeneratedKeys() throws SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	
	public int getMaxFieldSize() throws SQLException
	{
		return t2_stmt.getMaxFieldSize();
	}

	public int getMaxRows() throws SQLException
	{
		return t2_stmt.getMaxRows();
	}

	/**
	 * Moving to the next result unexports the current one and clears the field, so the following
	 * getResultSet wraps the driver's next result set rather than returning the stale one.
	 */
	public boolean getMoreResults() throws SQLException
	{
		if (current_resultset != null) {
			try {
				UnicastRemoteObject.unexportObject(current_resultset, true);
			} catch (Exception ex) {
			}
			current_resultset = null;
		}
		return t2_stmt.getMoreResults();
	}

	public boolean getMoreResults(int current) throws SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	
	public String getOriginalSql() throws SQLException
	{
		try {
		  return ((OracleStatement)t2_stmt).getOriginalSql();
		} catch (NoSuchMethodError e) 
		{
		  throw OracleUtils.createBadVersionException("getOriginalSql");
		} catch (ClassCastException e) 
		{
		  throw OracleUtils.createBadDriverException("getOriginalSql");
		}      
	}

	public ParameterMetaData getParameterMetaData_2() throws SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public int getQueryTimeout() throws SQLException
	{
		return t2_stmt.getQueryTimeout();
	}

	public java.sql.ResultSet getResultSet() throws SQLException
	{
		// Wraps lazily and caches the wrapper. For example, after execute returns true, two
		// getResultSet calls return the same ResultSetImpl; only the first asks the driver. When
		// the driver returns null, the field stays null and later calls ask the driver again.
		if (current_resultset == null) {
			java.sql.ResultSet rs = t2_stmt.getResultSet();
			if (rs != null) {
				current_resultset = new ResultSetImpl(rs, rmiSettings);
			}
		}
		return current_resultset;
	}

	public OracleResultSetCache getResultSetCache() throws SQLException
	{
		throw OracleUtils.createUnsupportedException("getResultSetCache");
	}

	public int getResultSetConcurrency() throws SQLException
	{
		return t2_stmt.getResultSetConcurrency();
	}

	public int getResultSetHoldability() throws SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	
	public int getResultSetType() throws SQLException
	{
		return t2_stmt.getResultSetType();
	}

	public String getRevisedSql() throws SQLException
	{
		try {
		  return ((OracleStatement)t2_stmt).getRevisedSql();
		} catch (NoSuchMethodError e) 
		{
		  throw OracleUtils.createBadVersionException("getRevisedSql");
		} catch (ClassCastException e) 
		{
		  throw OracleUtils.createBadDriverException("getRevisedSql");
		}      
	}

	public int getRmiFetchSize() throws SQLException
	{
		// This is the row cache size kept in the RMI settings, separate from the driver fetch size
		// that getFetchSize and setFetchSize forward.
		return rmiSettings.getRowCacheSize();
	}

	public int getRowPrefetch() throws SQLException
	{
		try {
		  return ((OracleStatement)t2_stmt).getRowPrefetch();
		} catch (NoSuchMethodError e) 
		{
		  throw OracleUtils.createBadVersionException("getRowPrefetch");
		} catch (ClassCastException e) 
		{
		  throw OracleUtils.createBadDriverException("getRowPrefetch");
		}      
	}

	/* 
	 * the following code is Stub stuff
	 */
	
	public Object getSmartStub(Object stub)
	{
		// Built once. Later calls return the first stub and ignore their argument, so the stub
		// keeps whatever settings object this statement held at that moment.
		if (rstub == null) rstub = new StatementStub((Statement)stub, rmiSettings);
		return rstub;
	}


	public byte getSqlKind() throws SQLException
	{
		try {
		  // Returns the driver's byte value unchanged; its meaning is the driver's.
		  return ((OracleStatement)t2_stmt).getSqlKind();
		} catch (NoSuchMethodError e) 
		{
		  throw OracleUtils.createBadVersionException("getSqlKind");
		} catch (ClassCastException e) 
		{
		  throw OracleUtils.createBadDriverException("getSqlKind");
		}      
	}

	public int getUpdateCount() throws SQLException
	{
		return t2_stmt.getUpdateCount();
	}

	public SQLWarning getWarnings() throws SQLException
	{
		return t2_stmt.getWarnings();
	}

	public boolean is_value_null(boolean flag, int index) throws SQLException
	{
		try {
		  // Forwards both arguments unchanged; the driver interprets the flag and index.
		  return ((OracleStatement)t2_stmt).is_value_null(flag, index);
		} catch (NoSuchMethodError e) 
		{
		  throw OracleUtils.createBadVersionException("is_value_null");
		} catch (ClassCastException e) 
		{
		  throw OracleUtils.createBadDriverException("is_value_null");
		}      
	}

	public void notify_close_rset() throws SQLException
	{
		try {
		  ((OracleStatement)t2_stmt).notify_close_rset();
		  return;
		} catch (NoSuchMethodError e) 
		{
		  throw OracleUtils.createBadVersionException("notify_close_rset");
		} catch (ClassCastException e) 
		{
		  throw OracleUtils.createBadDriverException("notify_close_rset");
		}      
	}

	/* ------------------------- implementation of PeerGoneListener ---------------------------*/
	public void peerGone(PeerGoneEvent event)
	{
	        // only logs the event; no resources are released here
	        Debug.say("FIXME: DEATH OF PEER");
	}

	public int sendBatch() throws SQLException
	{
		try {
		  // Returns the driver's count unchanged; this call does not unexport current_resultset,
		  // unlike executeBatch.
		  return ((OracleStatement)t2_stmt).sendBatch();
		} catch (NoSuchMethodError e) 
		{
		  throw OracleUtils.createBadVersionException("sendBatch");
		} catch (ClassCastException e) 
		{
		  throw OracleUtils.createBadDriverException("sendBatch");
		}      
	}

	public void setAutoRefetch(boolean autoRefetch) throws SQLException
	{
		try {
		  ((OracleStatement)t2_stmt).setAutoRefetch(autoRefetch);
		  return;
		} catch (NoSuchMethodError e) 
		{
		  throw OracleUtils.createBadVersionException("setAutoRefetch");
		} catch (ClassCastException e) 
		{
		  throw OracleUtils.createBadDriverException("setAutoRefetch");
		}      
	}

	public void setCursorName(String name) throws SQLException
	{
		t2_stmt.setCursorName(name);
	}

	public void setEscapeProcessing(boolean enable) throws SQLException
	{
		t2_stmt.setEscapeProcessing(enable);
	}

	public void setFetchDirection(int direction) throws SQLException
	{
		t2_stmt.setFetchDirection(direction);
	}

	public void setFetchSize(int rows) throws SQLException
	{
		// Only affects the driver statement; RMI row caching is set separately through
		// setRmiFetchSize.
		t2_stmt.setFetchSize(rows);
	}

	public void setMaxFieldSize(int max) throws SQLException
	{
		t2_stmt.setMaxFieldSize(max);
	}

	public void setMaxRows(int max) throws SQLException
	{
		t2_stmt.setMaxRows(max);
	}

	public void setQueryTimeout(int seconds) throws SQLException
	{
		t2_stmt.setQueryTimeout(seconds);
	}

	public void setResultSetCache(oracle.jdbc.OracleResultSetCache cache) throws SQLException
	{
		throw OracleUtils.createUnsupportedException("setResultSetCache");
	}

	public void setResultSetCache(OracleResultSetCache cache) throws SQLException
	{
		throw OracleUtils.createUnsupportedException("setResultSetCache");
	}

	public void setRmiFetchSize(int size) throws SQLException
	{
		// Changes this statement's settings object, which any ResultSetImpl or StatementStub
		// created afterward receives.
		rmiSettings.setRowCacheSize(size);
	}

	public void setRowPrefetch(int rows) throws SQLException
	{
		try {
		  ((OracleStatement)t2_stmt).setRowPrefetch(rows);
		  return;
		} catch (NoSuchMethodError e) 
		{
		  throw OracleUtils.createBadVersionException("setRowPrefetch");
		} catch (ClassCastException e) 
		{
		  throw OracleUtils.createBadDriverException("setRowPrefetch");
		}      
	}

	public void setURL(int parameterIndex, URL x) throws SQLException
	{
		// Throws without delegating, like the other JDBC 3.0 methods here.
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

  // JDBC 4 and later methods: not supported by this driver.
  public boolean isClosed() throws java.sql.SQLException {
    // SQLFeatureNotSupportedException is a subclass of SQLException, so callers that catch
    // SQLException also handle these unsupported JDBC 4 methods.
    throw new java.sql.SQLFeatureNotSupportedException("isClosed");
  }

  public void setPoolable(boolean poolable) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setPoolable");
  }

  public boolean isPoolable() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("isPoolable");
  }

  public void closeOnCompletion() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("closeOnCompletion");
  }

  public boolean isCloseOnCompletion() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("isCloseOnCompletion");
  }

  public <T> T unwrap(Class<T> iface) throws java.sql.SQLException {
    // Only this object is tested. For example, OracleStatement.class succeeds because this class
    // implements it, but asking for the driver statement's own class throws, since t2_stmt is
    // never unwrapped.
    if (iface.isInstance(this)) return iface.cast(this);
    throw new java.sql.SQLException("Not a wrapper for " + iface);
  }

  public boolean isWrapperFor(Class<?> iface) throws java.sql.SQLException {
    // Uses the same test as unwrap, so it returns true exactly when unwrap would succeed.
    return iface.isInstance(this);
  }
}
