/*
 * Wraps an OCI prepared statement for the XA driver, adding to the shared Statement wrapper it
 * extends. Most parameter setters and addBatch call conn.openResource() and then forward to the
 * OCI statement. Each execute method locks conn.ociconn and gets a DataSrcThreadInfo from
 * conn.beforeExecute(). It then registers the statement, plus the result set for queries, runs the
 * OCI call, and calls conn.afterLocalExecute() in a finally block unless the thread info state is
 * 3. Any SQLException is held until that cleanup ends, then logged and rethrown. The JDBC 4
 * overloads throw SQLFeatureNotSupportedException.
 */
package weblogic.jdbc.oci.xa;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.Calendar;

/* A wrapper class for preparedstatements of JDBC/OCI XA type-2.
 * These methods just call the equivalent methods of the wrapped
 * OCI prepared statement.
 */
public class PreparedStatement extends Statement implements java.sql.PreparedStatement {

  // ==========================================================================
  // Variables
  // ==========================================================================

  java.sql.PreparedStatement ociPrepStmt;

  // ==========================================================================
  // Constructor
  // ==========================================================================

	PreparedStatement(XAConnection conn, java.sql.PreparedStatement stmt,
			String sql)
	{
		super(conn, stmt, sql);
		// The same object is kept under its PreparedStatement type, so the parameter and execute
		// calls below need no cast.
		this.ociPrepStmt = stmt;
	}

  // ==========================================================================
  // Public methods of this class
  // ==========================================================================

  public void addBatch() throws SQLException {
		// conn.openResource() runs before the OCI statement is touched, matching the setters below
		// that take the same step.
		this.conn.openResource();
	  this.ociPrepStmt.addBatch();
	}

	public void clearParameters() throws SQLException {
		this.conn.openResource();
	  this.ociPrepStmt.clearParameters();
	}

	public void close() throws SQLException {
	  // super.close() runs while ociPrepStmt is still set; the reference is dropped only
	  // afterwards.
	  super.close();
	  this.ociPrepStmt = null;
	}

	public boolean execute() throws SQLException {
	  // The debug guard is checked first, so the message with conn.ociconn.ldanum is only built
	  // when tracing is on for this data source.
	  if ((Debug.debug) && (Debug.debug(conn.ds, 10))) {
		  Debug.enter(conn.ds, "PreparedStatement.execute with: " + conn.ociconn.ldanum);
	  }
		boolean rval = false;
		SQLException ltExc = null;

		// Locking the shared OCI connection serializes beforeExecute, the execute call and
		// afterLocalExecute across all statements on that connection.
		synchronized(this.conn.ociconn) {
			DataSrcThreadInfo thinfo = conn.beforeExecute();
	  
			// only a local transaction needs afterLocalExecute()
			boolean localx = (thinfo.state != 3);
			// The statement is registered before it runs, so closeCursors can close its cursor
			// even if execute throws below.
			thinfo.addStatement(conn.ds, ociPrepStmt);
			
			try {
				// The exception is stored rather than thrown here, so the finally block completes
				// afterLocalExecute before the error is logged and rethrown.
				rval = ociPrepStmt.execute();
			} catch (SQLException e) {
				ltExc = e;
			} finally {
				// This runs on success and on failure. For example, state 1 gives localx true and
				// afterLocalExecute is called, while state 3 skips it.
				if (localx) conn.afterLocalExecute();
			}
			if (ltExc != null) {
				if ((Debug.debug) && (Debug.debug(conn.ds, 10))) {
					Debug.err(conn.ds, "PreparedStatement.execute", ltExc);
				}
				// The original SQLException is rethrown unchanged, still inside the lock and after
				// the cleanup.
				throw ltExc;
			}
		  if ((Debug.debug) && (Debug.debug(conn.ds, 10))) {
			  Debug.leave(conn.ds, "PreparedStatement.execute rtns " + rval);
		  }
			return rval;
		}
	}

	public java.sql.ResultSet executeQuery() throws SQLException {
	  if ((Debug.debug) && (Debug.debug(conn.ds, 10))) {
		  Debug.enter(conn.ds, "PreparedStatement.executeQuery with: " + conn.ociconn.ldanum);
	  }
		java.sql.ResultSet rval = null;
		SQLException ltExc = null;

		synchronized(this.conn.ociconn) {
			DataSrcThreadInfo thinfo = conn.beforeExecute();
	  
			// This uses the same rule as execute(): only a state other than 3 leads to
			// afterLocalExecute below.
			boolean localx = (thinfo.state != 3);
			thinfo.addStatement(conn.ds, ociPrepStmt);
			
			try {
				rval = ociPrepStmt.executeQuery();
				// The result set is registered only when executeQuery returns; if it throws, only
				// the statement sits in the thread info.
				thinfo.addResultSet(conn.ds, rval);
			} catch (SQLException e) {
				ltExc = e;
			} finally {
				// Cleanup runs before the stored exception is examined, as in execute().
				if (localx) conn.afterLocalExecute();
			}
			if (ltExc != null) {
				if ((Debug.debug) && (Debug.debug(conn.ds, 10))) {
					Debug.err(conn.ds, "PreparedStatement.executeQuery", ltExc);
				}
				throw ltExc;
			}
		  if ((Debug.debug) && (Debug.debug(conn.ds, 10))) {
			  Debug.leave(conn.ds, "PreparedStatement.executeQuery rtns");
		  }
			// This returns the result set that was also handed to the thread info, so closeCursors
			// can later close it under the caller.
			return rval;
		}
	}

	public int executeUpdate() throws SQLException {
	  if ((Debug.debug) && (Debug.debug(conn.ds, 10))) {
		  Debug.enter(conn.ds, "PreparedStatement.executeUpdate with: " + conn.ociconn.ldanum);
	  }
		SQLException ltExc = null;
		// The initial 0 is never returned on failure, because a stored exception is thrown before
		// the return.
		int rval = 0;

		synchronized(this.conn.ociconn) {
			DataSrcThreadInfo thinfo = conn.beforeExecute();
	  
			boolean localx = (thinfo.state != 3);
			// As in the other execute methods, the statement is recorded before running, so its
			// cursor can be closed together with the thread's others.
			thinfo.addStatement(conn.ds, ociPrepStmt);
			
			try {
				rval = ociPrepStmt.executeUpdate();
			} catch (SQLException e) {
				ltExc = e;
			} finally {
				if (localx) conn.afterLocalExecute();
			}
			if (ltExc != null) {
				if ((Debug.debug) && (Debug.debug(conn.ds, 10))) {
					Debug.err(conn.ds, "PreparedStatement.executeUpdate", ltExc);
				}
				throw ltExc;
			}
		  if ((Debug.debug) && (Debug.debug(conn.ds, 10))) {
			  Debug.leave(conn.ds, "PreparedStatement.executeUpdate rtns " + rval);
		  }
			// The OCI row count is returned unchanged, and the debug leave line logs the same
			// value.
			return rval;
		}
	}

	public java.sql.ResultSetMetaData getMetaData() throws SQLException {
	  // This forwards directly, with no conn.openResource() call and no lock on the OCI
	  // connection.
	  return this.ociPrepStmt.getMetaData(); 
	}

	public void setArray(int i, java.sql.Array x) throws SQLException {
		this.conn.openResource();
	  this.ociPrepStmt.setArray(i, x);
	}

	public void setAsciiStream(int parameterIndex, java.io.InputStream x, 
			int length) throws SQLException {

		this.conn.openResource();
	  this.ociPrepStmt.setAsciiStream(parameterIndex, x, length);
	}

	public void setBigDecimal(int parameterIndex, BigDecimal x) throws SQLException {
		this.conn.openResource();
	  this.ociPrepStmt.setBigDecimal(parameterIndex, x);
	}

	public void setBinaryStream(int parameterIndex, java.io.InputStream x,
			int length) throws SQLException {

		this.conn.openResource();
	  this.ociPrepStmt.setBinaryStream(parameterIndex, x, length);
	}

	public void setBlob(int parameterIndex, java.sql.Blob x) throws SQLException {
		this.conn.openResource();
	  this.ociPrepStmt.setBlob(parameterIndex, x);
	}

	public void setBoolean(int parameterIndex, boolean x) throws SQLException {
	  // This setter forwards straight to the OCI statement without calling conn.openResource()
	  // first.
	  this.ociPrepStmt.setBoolean(parameterIndex, x);
	}

	public void setByte(int parameterIndex, byte x) throws SQLException {
	  this.ociPrepStmt.setByte(parameterIndex, x);
	}

	public void setBytes(int parameterIndex, byte[] x) throws SQLException {
		this.conn.openResource();
	  this.ociPrepStmt.setBytes(parameterIndex, x);
	}

	public void setCharacterStream(int parameterIndex, java.io.Reader reader, int length) throws SQLException {
		this.conn.openResource();
	  this.ociPrepStmt.setCharacterStream(parameterIndex, reader, length);
	}

	public void setClob(int parameterIndex, java.sql.Clob x) throws SQLException {
		this.conn.openResource();
	  this.ociPrepStmt.setClob(parameterIndex, x);
	}

	public void setDate(int parameterIndex, java.sql.Date x) throws SQLException {
		this.conn.openResource();
	  this.ociPrepStmt.setDate(parameterIndex, x);
	}

	public void setDate(int parameterIndex, java.sql.Date x, Calendar cal) throws SQLException {
		this.conn.openResource();
	  this.ociPrepStmt.setDate(parameterIndex, x, cal);
	}

	public void setDouble(int parameterIndex, double x) throws SQLException {
		this.conn.openResource();
	  this.ociPrepStmt.setDouble(parameterIndex, x);
	}

	public void setFloat(int parameterIndex, float x) throws SQLException {
		this.conn.openResource();
	  this.ociPrepStmt.setFloat(parameterIndex, x);
	}

	public void setInt(int parameterIndex, int x) throws SQLException {
		this.conn.openResource();
	  this.ociPrepStmt.setInt(parameterIndex, x);
	}

	public void setLong(int parameterIndex, long x) throws SQLException {
		this.conn.openResource();
	  this.ociPrepStmt.setLong(parameterIndex, x);
	}

	public void setNull(int parameterIndex, int sqlType) throws SQLException {
	  // The two-argument setNull forwards without conn.openResource(), unlike the three-argument
	  // form below.
	  this.ociPrepStmt.setNull(parameterIndex, sqlType);
	}

	public void setNull(int parameterIndex, int sqlType, String typeName) throws SQLException {
		// The typeName form of setNull runs conn.openResource() before forwarding.
		this.conn.openResource();
	  this.ociPrepStmt.setNull(parameterIndex, sqlType, typeName);
	}

	public void setObject(int parameterIndex, Object x) throws SQLException {
		this.conn.openResource();
	  this.ociPrepStmt.setObject(parameterIndex, x);
	}

	public void setObject(int parameterIndex, Object x, int targetSqlType) throws SQLException {
		this.conn.openResource();
	  this.ociPrepStmt.setObject(parameterIndex, x, targetSqlType);
	}

	public void setObject(int parameterIndex, Object x, int targetSqlType,
			int scale) throws SQLException {

		this.conn.openResource();
	  this.ociPrepStmt.setObject(parameterIndex, x, targetSqlType, scale);
	}

	public void setRef(int parameterIndex, java.sql.Ref x) throws SQLException {
		this.conn.openResource();
	  this.ociPrepStmt.setRef(parameterIndex, x);
	}

	public void setShort(int parameterIndex, short x) throws SQLException {
		this.conn.openResource();
	  this.ociPrepStmt.setShort(parameterIndex, x);
	}

	public void setString(int parameterIndex, String x) throws SQLException {
		this.conn.openResource();
	  this.ociPrepStmt.setString(parameterIndex, x);
	}

	public void setTime(int parameterIndex, java.sql.Time x) throws SQLException {
		this.conn.openResource();
	  this.ociPrepStmt.setTime(parameterIndex, x);
	}

	public void setTime(int parameterIndex, java.sql.Time x, Calendar cal) throws SQLException {
		this.conn.openResource();
	  this.ociPrepStmt.setTime(parameterIndex, x, cal);
	}

	public void setTimestamp(int parameterIndex, java.sql.Timestamp x) throws SQLException {
		this.conn.openResource();
	  this.ociPrepStmt.setTimestamp(parameterIndex, x);
	}

	public void setTimestamp(int parameterIndex, java.sql.Timestamp x, Calendar cal)
		throws SQLException
	{
		this.conn.openResource();
	  this.ociPrepStmt.setTimestamp(parameterIndex, x, cal);
	}

	public void setUnicodeStream(int parameterIndex, java.io.InputStream x, int length) throws SQLException {
		this.conn.openResource();
	  // The deprecated Unicode stream setter is still forwarded with its int length.
	  this.ociPrepStmt.setUnicodeStream(parameterIndex, x, length);
	}


  // JDBC 4 and later methods: not supported by this driver.
  public void setAsciiStream(int parameterIndex, java.io.InputStream x, long length) throws java.sql.SQLException {
    // The stream and reader overloads with a long length or no length are refused; the int-length
    // forms above still forward.
    throw new java.sql.SQLFeatureNotSupportedException("setAsciiStream");
  }

  public void setAsciiStream(int parameterIndex, java.io.InputStream x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setAsciiStream");
  }

  public void setBinaryStream(int parameterIndex, java.io.InputStream x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBinaryStream");
  }

  public void setBinaryStream(int parameterIndex, java.io.InputStream x, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBinaryStream");
  }

  public void setCharacterStream(int parameterIndex, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setCharacterStream");
  }

  public void setCharacterStream(int parameterIndex, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setCharacterStream");
  }

  public void setBlob(int parameterIndex, java.io.InputStream inputStream) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBlob");
  }

  public void setBlob(int parameterIndex, java.io.InputStream inputStream, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBlob");
  }

  public void setClob(int parameterIndex, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setClob");
  }

  public void setClob(int parameterIndex, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setClob");
  }

  public java.sql.ParameterMetaData getParameterMetaData() throws java.sql.SQLException {
    // Parameter metadata is refused, though result metadata is forwarded by getMetaData above.
    throw new java.sql.SQLFeatureNotSupportedException("getParameterMetaData");
  }

  public void setRowId(int parameterIndex, java.sql.RowId x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setRowId");
  }

  public void setNString(int parameterIndex, String value) throws java.sql.SQLException {
    // The national-character setters below are all unsupported, including setNString,
    // setNCharacterStream and setNClob.
    throw new java.sql.SQLFeatureNotSupportedException("setNString");
  }

  public void setNCharacterStream(int parameterIndex, java.io.Reader value, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNCharacterStream");
  }

  public void setNCharacterStream(int parameterIndex, java.io.Reader value) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNCharacterStream");
  }

  public void setNClob(int parameterIndex, java.sql.NClob value) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNClob");
  }

  public void setNClob(int parameterIndex, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNClob");
  }

  public void setNClob(int parameterIndex, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNClob");
  }

  public void setSQLXML(int parameterIndex, java.sql.SQLXML xmlObject) throws java.sql.SQLException {
    // SQLXML binding is unsupported, like every JDBC 4 setter in this class.
    throw new java.sql.SQLFeatureNotSupportedException("setSQLXML");
  }
}
