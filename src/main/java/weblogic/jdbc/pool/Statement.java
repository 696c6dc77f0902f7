/*
 * Wraps a driver statement held in stmt, which may be plain, prepared or callable, so that calls
 * made through the pool first run checks on the owning Connection and ConnectionEnv and then go to
 * the driver object. Each method casts stmt to PreparedStatement, CallableStatement or an Oracle
 * driver interface when the operation needs one. Execute calls clear current_rs, may time the SQL
 * between beginStatementProfiling and finishStatementProfiling, and stamp
 * cc.lastSuccessfulConnectionUse. Driver result sets are registered with cc through a
 * ResultSetHolder and returned as pool ResultSet wrappers that point back to this statement. Calls
 * by parameter name, the JDBC 3.0 overloads and several Oracle calls throw SQLException instead of
 * reaching the driver.
 */
package weblogic.jdbc.pool;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Struct;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

import oracle.jdbc.driver.OracleResultSetCache;

import weblogic.jdbc.common.OracleArrayImpl;
import weblogic.jdbc.common.OracleBlobImpl;
import weblogic.jdbc.common.OracleClobImpl;
import weblogic.jdbc.common.OracleDataWrapper;
import weblogic.jdbc.common.OracleRefImpl;
import weblogic.jdbc.common.OracleStructImpl;
import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.ProfileStorage;
import weblogic.jdbc.common.internal.ResultSetHolder;
import weblogic.jdbc.common.internal.StatementProfile;
import weblogic.jdbc.common.internal.Textable;
import weblogic.jdbc.sql30.ParameterMetaData;
import weblogic.jdbc.vendor.oracle.OracleStatement;
import weblogic.jdbc.vendor.oracle.OracleUtils;
import weblogic.management.configuration.JDBCConnectionPoolMBean;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;

/*
 * Pool wrapper around a plain, prepared or callable statement.
 */
public class Statement  
    implements java.sql.Statement, OracleStatement
{
   //class variables
   public ConnectionEnv cc = null;
   /**
    * Driver statement that receives every forwarded call. Its runtime type decides which casts
    * succeed. A PreparedStatement or CallableStatement method called on a plain driver statement
    * lets a ClassCastException escape, because only the Oracle methods catch that exception.
    */
   public java.sql.Statement stmt = null;
   /**
    * Handle for this statement in cc. close() passes it to cc.dropStatement.
    */
   public Long key = null;
   /**
    * Pool connection. It is checked on most calls, used for tracing and bad-driver messages, and
    * returned as-is by getConnection.
    */
   public Connection conn = null;

   // SQL profiling config param.
   protected boolean sqlProfilingEnabled = false;
   /**
    * initMonitoring sets this only after it has created stmtProfile. That is why the parameter
    * setters call stmtProfile without a null check when this flag is true.
    */
   protected boolean sqlParamLoggingEnabled = false;
   /**
    * Cap on how many characters of a String parameter setString records. It stays 0 unless
    * parameter logging is enabled.
    */
   protected int sqlParamLogMaxLength = 0;
   /**
    * One profile object reused across executions. beginStatementProfiling calls cleanup on it
    * before each timed run.
    */
   protected StatementProfile stmtProfile = null;
   /**
    * SQL text used as the profile text by the parameterless execute() and executeUpdate().
    * setStatementText fills it only while profiling is enabled.
    */
   private String sqlText = null;

   /**
    * Makes close() take effect once. finalize reads it to skip statements that were already
    * closed.
    */
   private boolean stmtClosed = false;
   /**
    * Debug category that gates every conn.trace call, so trace strings are built only when it is
    * enabled.
    */
   private static DebugCategory debugSQL = Debug.getCategory("weblogic.JDBCSQL");

   /* Wrapper of the most recently created result set. Commands that
    * execute a new statement reset it, and getResultSet() returns it
    * when it is still set.
    */

   java.sql.ResultSet current_rs = null;

   /**
    * Leaves cc, stmt, key and conn null and skips initMonitoring, so profiling stays off. Those
    * fields must be set before any delegating method runs, because those methods dereference conn
    * and cc directly.
    */
   public Statement() {}

   /**
    * Stores the driver statement, its environment, its registration key and the pool connection,
    * then loads the pool's profiling settings.
    */
   public Statement(java.sql.Statement stmt, ConnectionEnv cc,
      Long key, Connection conn)
   {
      this.cc = cc;
      this.stmt = stmt;
      this.key = key;
      this.conn = conn;

      // Must come after the cc assignment, because initMonitoring reads cc.pool and
      // cc.getPoolName().
      initMonitoring();
   }

   // Default methods

   public void addBatch(String sql) 
      throws java.sql.SQLException
   {
      // Delegating methods in this class open with these two checks, the pool connection first and
      // then the environment. Both run before stmt is touched.
      conn.checkIfClosed();
      cc.checkIfEnabled();

      stmt.addBatch(sql);
   }

   /**
    * Called at the beginning of a sql execution to measure performance
    * @param statementText Text of the statement
    */
   protected void beginStatementProfiling(String statementText)
   {
      // Runs only when profiling was enabled at construction and a profile exists. Otherwise an
      // execution costs nothing extra here.
      if((sqlProfilingEnabled == true) && (stmtProfile != null))
      {
         // Clears data left by the previous execution, because the same stmtProfile instance is
         // reused for every run of this statement.
         stmtProfile.cleanup();
         stmtProfile.setStatementText(statementText);
         stmtProfile.setThreadId(Thread.currentThread().getName());
         // The start time is recorded last, so the measured span begins after the profile
         // bookkeeping.
         stmtProfile.setStartTime(); 
      }
   }

   public void cancel() 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      if (debugSQL.isEnabled()) 
      {
	 conn.trace("stmt.cancel");
      }

      stmt.cancel();
   }

   public void clearBatch() 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      stmt.clearBatch();
   }

   //  Oracle Methods

   public void clearDefines() 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();
      // Oracle pattern used by this and the methods like it. A ClassCastException means stmt is
      // not an Oracle driver statement and becomes the bad-driver exception. A NoSuchMethodError
      // means the loaded driver class lacks the method and becomes the bad-version exception.
      try
      {
         ((oracle.jdbc.OracleStatement) stmt).clearDefines();
      }
      catch(NoSuchMethodError e)
      {
         throw OracleUtils.createBadVersionException("clearDefines");
      }
      catch(ClassCastException e)
      {
         throw OracleUtils.createBadDriverException("clearDefines", conn);
      }
   }

   /**
    * Needs a prepared or callable driver statement. The parameters are cleared in the driver
    * first, then in the profile.
    */
   public void clearParameters() 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      ((java.sql.PreparedStatement)stmt).clearParameters();

      // Clears the logged parameter values too, so the next profile does not show values the
      // driver no longer holds.
      if(sqlParamLoggingEnabled == true)
      {
         stmtProfile.clearParameters();
      }
   }

   public void clearWarnings() 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      stmt.clearWarnings();
   }

   public void close() 
      throws java.sql.SQLException
   {
      // Sets the flag before any other step. A second call, or finalize, then returns at once,
      // even if an earlier close threw after this point.
      if (stmtClosed) return;
      stmtClosed = true;

      // When the pool connection is already closed, the method returns here, and neither the
      // enabled check nor cc.dropStatement runs.
      if (conn.isClosed()) return;

      cc.checkIfEnabled();
      if (debugSQL.isEnabled()) 
      {
	       conn.trace("stmt.close");
      }

      // This wrapper never calls stmt.close() itself. Only the registration key is handed to
      // cc.dropStatement.
      cc.dropStatement(key);
   }

   public void closeWithKey(java.lang.String key) 
      throws java.sql.SQLException
   {
      // Throws the unsupported exception whatever key is passed.
      throw OracleUtils.createUnsupportedException("closeWithKey");
   }

   public int creationState() 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();
      try
      {
         // Uses the same cast-and-catch pattern as clearDefines.
         return ((oracle.jdbc.OracleStatement) stmt).creationState();
      }
      catch(NoSuchMethodError e)
      {
         throw OracleUtils.createBadVersionException("creationState");
      }
      catch(ClassCastException e)
      {
         throw OracleUtils.createBadDriverException("creationState", conn);
      }
   }

   /**
    * Forwards the column type definition to the Oracle driver. The overloads below add a maximum
    * size or a type name.
    */
   public void defineColumnType(int columnIndex, int type) 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();
      try
      {
         ((oracle.jdbc.OracleStatement) stmt).defineColumnType(columnIndex,type); 
      }
      catch(NoSuchMethodError e)
      {
         throw OracleUtils.createBadVersionException("defineColumnType");
      }
      catch(ClassCastException e)
      {
         throw OracleUtils.createBadDriverException("defineColumnType", conn);
      }
   }

   public void defineColumnType(int columnIndex, int type, int maxSize) 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();
      try
      {
         ((oracle.jdbc.OracleStatement) stmt).defineColumnType(columnIndex, type, maxSize);
      }
      catch(NoSuchMethodError e)
      {
         throw OracleUtils.createBadVersionException("defineColumnType");
      }
      catch(ClassCastException e)
      {
         throw OracleUtils.createBadDriverException("defineColumnType", conn);
      }
   }

   /**
    * The typeName variant goes through the same two catches, so a missing driver method and a
    * non-Oracle driver are reported like the other overloads.
    */
   public void defineColumnType(int columnIndex, int type, java.lang.String typeName) 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();
      try
      {
         ((oracle.jdbc.OracleStatement) stmt).defineColumnType(columnIndex,type,typeName);
      }
      catch(NoSuchMethodError e)
      {
         throw OracleUtils.createBadVersionException("defineColumnType");
      }
      catch(ClassCastException e)
      {
         throw OracleUtils.createBadDriverException("defineColumnType", conn);
      }
   }

   public void describe() 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();
      try
      {
         // The cast is evaluated before the explicit NoSuchMethodError. A non-Oracle stmt
         // therefore yields the bad-driver exception, and an Oracle stmt reaches the error, which
         // the catch below turns into the bad-version exception. In neither case does the call
         // reach the driver.
         oracle.jdbc.OracleStatement oracleDriverObject = (oracle.jdbc.OracleStatement) stmt;
         throw new NoSuchMethodError("describe");
      }
      catch(NoSuchMethodError e)
      {
         throw OracleUtils.createBadVersionException("describe");
      }
      catch(ClassCastException e)
      {
         throw OracleUtils.createBadDriverException("describe", conn);
      }
   }

   /**
    * Executes a prepared or callable driver statement. It has no SQL argument, so the profile text
    * comes from getStatementText.
    */
   public boolean execute() 
      throws java.sql.SQLException
   {
      boolean result = false;

      conn.checkIfClosed();
      cc.checkIfEnabled();
      
      // Dropping the cached wrapper makes a later getResultSet fetch and register the driver's new
      // result set instead of returning the previous one.
      current_rs = null;

      if (debugSQL.isEnabled()) 
      {
         conn.trace("stmt.execute");
      }

      // Profiling begins before the driver call. The timestamp and finishStatementProfiling only
      // run if execute returns normally, so a failed execution is neither stored nor counted as a
      // successful use.
      beginStatementProfiling(getStatementText());
      result = ((java.sql.PreparedStatement)stmt).execute();
      // Records the time of the last driver call on this connection environment that returned
      // without an exception.
      cc.lastSuccessfulConnectionUse = System.currentTimeMillis();
      finishStatementProfiling();

      return result;
   }

   public boolean execute(java.lang.String sql) 
      throws java.sql.SQLException
   {
      boolean result = false;

      conn.checkIfClosed();
      cc.checkIfEnabled();
      
      current_rs = null;
      if (debugSQL.isEnabled()) 
      {
         // The SQL is concatenated into the trace message only inside the debug check.
         conn.trace("stmt.execute:"+sql);
      }

      // The caller's SQL is used directly as the profile text. sqlText is not consulted on this
      // path.
      beginStatementProfiling(sql);
      result = stmt.execute(sql);
      cc.lastSuccessfulConnectionUse = System.currentTimeMillis();
      finishStatementProfiling();

      return result;
   }
   
   public boolean execute(String sql, int autoGeneratedKeys) throws SQLException
   {
	   // Asking for generated keys by flag, column index or column name is rejected with
	   // SQLException. These overloads perform no connection checks.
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

   /**
    * Batch execution clears the cached result set but is not profiled or traced, and it does not
    * update lastSuccessfulConnectionUse.
    */
   public int[] executeBatch() 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();
      current_rs = null;

      return stmt.executeBatch();
   }

   /**
    * Runs the query, then registers the driver result set with cc and returns a pool wrapper that
    * is also cached in current_rs.
    */
   public java.sql.ResultSet executeQuery(java.lang.String sql) 
      throws java.sql.SQLException
   {
      java.sql.ResultSet new_rs = null;
      Long key;

      conn.checkIfClosed();
      cc.checkIfEnabled();

      current_rs = null;

      if (debugSQL.isEnabled()) 
      {
         conn.trace("executeQuery: "+sql);
      }

      beginStatementProfiling(sql);
      new_rs = stmt.executeQuery(sql);
      cc.lastSuccessfulConnectionUse = System.currentTimeMillis();
      finishStatementProfiling();

      // With no driver result set, nothing is registered and current_rs stays null from the reset
      // above.
      if (new_rs == null) 
      {
         return null;
      }

      // The holder is registered first, because the key that cc returns is passed into the pool
      // ResultSet. That lets the wrapper identify its entry in cc.
      ResultSetHolder rsetHolder = new ResultSetHolder(new_rs);
      key = cc.addResultSet(rsetHolder);
      // Caching the wrapper makes a following getResultSet return this same object instead of
      // registering the driver result set a second time.
      current_rs = new ResultSet(new_rs, cc, key, conn, this);

      return current_rs;
   }

   /**
    * Parameterless update for prepared or callable driver statements. Like execute(), it profiles
    * under the text saved by setStatementText.
    */
   public int executeUpdate() 
      throws java.sql.SQLException
   {
      int result = 0;

      conn.checkIfClosed();
      cc.checkIfEnabled();
      current_rs = null;

      if (debugSQL.isEnabled()) 
      {
         conn.trace("stmt.executeUpdate");
      }

      beginStatementProfiling(getStatementText());
      result = ((java.sql.PreparedStatement)stmt).executeUpdate();
      cc.lastSuccessfulConnectionUse = System.currentTimeMillis();
      finishStatementProfiling();

      return result;
   }

   public int executeUpdate(String sql) 
      throws java.sql.SQLException
   {
      int result = 0;

      conn.checkIfClosed();
      cc.checkIfEnabled();
      
      current_rs = null;
      if (debugSQL.isEnabled()) 
      {
         conn.trace("executeUpdate: "+sql);
      }

      beginStatementProfiling(sql);
      result = stmt.executeUpdate(sql);
      cc.lastSuccessfulConnectionUse = System.currentTimeMillis();
      finishStatementProfiling();

      // Only this overload traces completion as well as start, so the trace log shows whether the
      // driver call returned.
      if (debugSQL.isEnabled()) 
      {
         conn.trace("Done executeUpdate: "+sql);
      }

      return result;
   }
   
   public int executeUpdate(String sql, int autoGeneratedKeys)	throws SQLException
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

   public int executeWriteText(
      java.lang.String target, 
      java.lang.String column, 
      byte[] rowKey, 
      boolean flag, 
      java.io.InputStream data, 
      int length) 
      throws java.sql.SQLException
   {
      // Forwards to the seven-argument form with a null trailing byte array.
      return executeWriteText(target, column, rowKey, flag, data, length, null);
   }

   public int executeWriteText(
      java.lang.String target,
      java.lang.String column,
      byte[] rowKey,
      boolean flag,
      java.io.InputStream data,
      int length,
      byte[] extra)
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      // Only a driver statement that implements Textable can do this. Any other kind gets a
      // SQLException after the checks have passed.
      if (stmt instanceof Textable) 
      {
         return ((Textable)stmt).executeWriteText(target, column, rowKey, flag, data, length, extra);
      }

      throw new SQLException("Statement.executeWriteText() not implemented");
   }

   public int executeWriteText(
      java.lang.String target, 
      java.lang.String column, 
      byte[] rowKey, 
      boolean flag, 
      byte[] data, 
      int offset, 
      int length) 
      throws java.sql.SQLException
   {
      // Array variant of the overload above. It forwards with a null trailing byte array.
      return executeWriteText(target, column, rowKey, flag, data, offset, length, null);
   }

   public int executeWriteText(
      java.lang.String target, 
      java.lang.String column, 
      byte[] rowKey, 
      boolean flag, 
      byte[] data, 
      int offset, 
      int length,
      byte[] extra) 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      // Same Textable dispatch as the stream form, passing the offset and length of the byte array
      // through unchanged.
      if(stmt instanceof Textable) 
      {
         return ((Textable)stmt).
            executeWriteText(target, column, rowKey, flag, data, offset, length, extra);
      }
      else 
      {
         throw new SQLException("Statement.executeWriteText() not implemented");
      }
   }

   /**
    * If the caller never closed the statement, closes it when the object is finalized.
    */
   public void finalize() 
   {
      if (!stmtClosed) 
      {
         try 
         {
	         // Any exception from close is discarded here, because the finalizer has no caller to
	         // report it to.
	         close(); 
         }
         catch (Exception e)
         { }
      }
   }

   /**
    * Uses the same gate as beginStatementProfiling, so the stop time is only set on a profile that
    * was started.
    */
   protected void finishStatementProfiling() 
   {
      if((sqlProfilingEnabled == true) && (stmtProfile != null))
      {
         stmtProfile.setStopTime();
         // The stored object is the same stmtProfile instance that the next execution will clean
         // up and refill.
         ProfileStorage.storeStatementTrace(stmtProfile);
      }
   }

/**
 * Name-based parameter access is not supported. This and the other parameterName overloads throw
 * SQLException without checking the connection.
 */
public Array getArray(String parameterName) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   public boolean getAutoRefetch() 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();
      try
      {
         // Same cast-then-throw sequence as describe, so this call never reaches the driver.
         oracle.jdbc.OracleStatement oracleDriverObject = (oracle.jdbc.OracleStatement) stmt;
         throw new NoSuchMethodError("getAutoRefetch");
      }
      catch(NoSuchMethodError e)
      {
         throw OracleUtils.createBadVersionException("getAutoRefetch");
      }
      catch(ClassCastException e)
      {
         throw OracleUtils.createBadDriverException("getAutoRefetch", conn);
      }
   }
   
   /**
    * Reads an OUT parameter by index. stmt must be a CallableStatement.
    */
   public BigDecimal getBigDecimal(int parameterIndex, int scale) 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      return ((java.sql.CallableStatement)stmt).getBigDecimal(parameterIndex, scale);
   }
   
public BigDecimal getBigDecimal(String parameterName) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   /**
    * Rejected with the unsupported-operation exception before any connection check.
    */
   public java.lang.Object getBinds() 
      throws java.sql.SQLException
   {
      throw OracleUtils.createUnsupportedException("getBinds");
   }

public Blob getBlob(String parameterName) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   /**
    * CallableStatement getters by index follow this form: the checks, then a direct cast and call.
    * Nothing in them wraps or converts the driver's value.
    */
   public boolean getBoolean(int parameterIndex) 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      return ((java.sql.CallableStatement)stmt).getBoolean(parameterIndex);
   }
   
public boolean getBoolean(String parameterName) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   public byte getByte(int parameterIndex) 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      return ((java.sql.CallableStatement)stmt).getByte(parameterIndex);
   }
   
public byte getByte(String parameterName) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   public byte[] getBytes(int parameterIndex) 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      return ((java.sql.CallableStatement)stmt).getBytes(parameterIndex);
   }
   
public byte[] getBytes(String parameterName) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


public Clob getClob(String parameterName) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   /**
    * Returns the pool Connection wrapper, not the driver's connection.
    */
   public java.sql.Connection getConnection() 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();
      return conn;
   }

   /**
    * Rejected with the unsupported-operation exception before any connection check.
    */
   public java.lang.Object[] getDBDescription() 
      throws java.sql.SQLException
   {
      throw OracleUtils.createUnsupportedException("getDBDescription");
   }

   public Date getDate(int parameterIndex) 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      return ((java.sql.CallableStatement)stmt).getDate(parameterIndex);
   }
   
public Date getDate(String parameterName) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


public Date getDate(String parameterName, Calendar cal)
        throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   public double getDouble(int parameterIndex) 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      return ((java.sql.CallableStatement)stmt).getDouble(parameterIndex);
   }
   
public double getDouble(String parameterName) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   /**
    * The Statement-level getters and setters for fetch size, direction, limits and timeouts
    * forward to stmt without a cast.
    */
   public int getFetchDirection() 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      return stmt.getFetchDirection();
   }

   public int getFetchSize() 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      return stmt.getFetchSize();
   }

   public float getFloat(int parameterIndex) 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      return ((java.sql.CallableStatement)stmt).getFloat(parameterIndex);
   }
   
public float getFloat(String parameterName) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


public java.sql.ResultSet getGeneratedKeys() throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   public int getInt(int parameterIndex) 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      return ((java.sql.CallableStatement)stmt).getInt(parameterIndex);
   }
   
public int getInt(String parameterName) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   public long getLong(int parameterIndex) 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      return ((java.sql.CallableStatement)stmt).getLong(parameterIndex);
   }
   
public long getLong(String parameterName) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   public int getMaxFieldSize() 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      return stmt.getMaxFieldSize();
   }

   public int getMaxRows() 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      return stmt.getMaxRows();
   }

   /**
    * Moving to the next result invalidates the cached wrapper, so getResultSet must ask the driver
    * again.
    */
   public boolean getMoreResults() 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      current_rs = null;
      return stmt.getMoreResults();
   }
   
public boolean getMoreResults(int current) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   /**
    * Reads an OUT parameter and replaces LOB, struct, array and ref values with the matching pool
    * implementation made by the static factory. Other objects are returned unchanged.
    */
   public java.lang.Object getObject(int parameterIndex) 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();
      Object value;
      
      value = ((java.sql.CallableStatement)stmt).getObject(parameterIndex);
      
      // Null is returned before the type tests, so no factory ever receives null.
      if(value == null)
         return value;
      // The tests run in this order, and the first match wins. For example, a driver object
      // implementing Clob becomes an OracleClobImpl, while a String passes through untouched.
      if(value instanceof Blob)
      {
         value = OracleBlobImpl.makeOracleBlobImpl((Blob)value);
      }
      else if(value instanceof Clob)
      {
         value = OracleClobImpl.makeOracleClobImpl((Clob)value);
      }
      else if(value instanceof Struct)
      {
         value = OracleStructImpl.makeOracleStructImpl((Struct)value);
      }
      else if(value instanceof Array)
      {
         value = OracleArrayImpl.makeOracleArrayImpl((Array)value);
      }
      else if(value instanceof Ref)
      {
         value = OracleRefImpl.makeOracleRefImpl((Ref)value);
      }
         
      return value;
   }
   
public Object getObject(String parameterName) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


public Object getObject(String parameterName, Map map) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   /**
    * Casts to the internal OraclePreparedStatement interface rather than
    * oracle.jdbc.OracleStatement, so stmt must be a prepared Oracle driver statement.
    */
   public java.lang.String getOriginalSql()
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();
      try
      {
         return ((oracle.jdbc.internal.OraclePreparedStatement) stmt).getOriginalSql();
      }
      catch(NoSuchMethodError e)
      {
         throw OracleUtils.createBadVersionException("getOriginalSql");
      }
      catch(ClassCastException e)
      {
         throw OracleUtils.createBadDriverException("getOriginalSql", conn);
      }
   }

/**
 * Rejected with SQLException without any connection check.
 */
public ParameterMetaData getParameterMetaData_2() throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   public int getQueryTimeout() 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      return stmt.getQueryTimeout();
   }
   
public Ref getRef(String parameterName) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   /**
    * Returns the cached wrapper when there is one. Otherwise it registers the driver's current
    * result set with cc and caches the new wrapper.
    */
   public java.sql.ResultSet getResultSet() 
      throws java.sql.SQLException
   {
      java.sql.ResultSet new_rs = null;
      Long key;

      conn.checkIfClosed();
      cc.checkIfEnabled();

      // Repeated calls after one execution return the same wrapper, so the driver result set is
      // registered with cc only once.
      if (current_rs != null) 
         return current_rs;

      if (debugSQL.isEnabled()) 
      {
         conn.trace("getResultSet");
      }
      
      new_rs = stmt.getResultSet();

      // A null from the driver, which JDBC uses for an update count or for no more results,
      // returns null and leaves current_rs null.
      if (new_rs == null) 
         return null;

      ResultSetHolder rsetHolder = new ResultSetHolder(new_rs);
      key = cc.addResultSet(rsetHolder);
      current_rs = new ResultSet(new_rs, cc, key, conn, this); 

      return current_rs;
   }

   /**
    * Result set caches are rejected in both directions: this getter and both setResultSetCache
    * overloads throw the unsupported exception.
    */
   public OracleResultSetCache getResultSetCache()
      throws java.sql.SQLException
   {
      throw OracleUtils.createUnsupportedException("getResultSetCache");
   }

   public int getResultSetConcurrency() 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      return stmt.getResultSetConcurrency();
   }
   
public int getResultSetHoldability() throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   public int getResultSetType() 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      return stmt.getResultSetType();
   }

   public java.lang.String getRevisedSql() 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();
      try
      {
         // Same cast-then-throw sequence as describe. Only the wording of the resulting exception
         // depends on the driver class.
         oracle.jdbc.OracleStatement oracleDriverObject = (oracle.jdbc.OracleStatement) stmt;
         throw new NoSuchMethodError("getRevisedSql");
      }
      catch(NoSuchMethodError e)
      {
         throw OracleUtils.createBadVersionException("getRevisedSql");
      }
      catch(ClassCastException e)
      {
         throw OracleUtils.createBadDriverException("getRevisedSql", conn);
      }
   }

   public int getRowPrefetch() 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();
      try
      {
         // Forwarded to the Oracle driver with the usual catches for a missing method or a
         // non-Oracle statement.
         return ((oracle.jdbc.OracleStatement) stmt).getRowPrefetch();
      }
      catch(NoSuchMethodError e)
      {
         throw OracleUtils.createBadVersionException("getRowPrefetch");
      }
      catch(ClassCastException e)
      {
         throw OracleUtils.createBadDriverException("getRowPrefetch", conn);
      }
   }

   public short getShort(int parameterIndex) 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      return ((java.sql.CallableStatement)stmt).getShort(parameterIndex);
   }
   
public short getShort(String parameterName) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   public byte getSqlKind() 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();
      try
      {
         // Same cast-then-throw sequence as describe, so no SQL kind is ever read from the driver.
         oracle.jdbc.OracleStatement oracleDriverObject = (oracle.jdbc.OracleStatement) stmt;
         throw new NoSuchMethodError("getSqlKind");
      }
      catch(NoSuchMethodError e)
      {
         throw OracleUtils.createBadVersionException("getSqlKind");
      }
      catch(ClassCastException e)
      {
         throw OracleUtils.createBadDriverException("getSqlKind", conn);
      }
   }

   /**
    * Returns null unless setStatementText was called while profiling was enabled.
    */
   public String getStatementText() {
      return sqlText;
   }

   public java.lang.String getString(int parameterIndex) 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      return ((java.sql.CallableStatement)stmt).getString(parameterIndex);
   }
   
public String getString(String parameterName) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   public Time getTime(int parameterIndex) 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      return ((java.sql.CallableStatement)stmt).getTime(parameterIndex);
   }
   
public Time getTime(String parameterName) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


public Time getTime(String parameterName, Calendar cal)
        throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   public Timestamp getTimestamp(int parameterIndex) 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      return ((java.sql.CallableStatement)stmt).getTimestamp(parameterIndex);
   }
   
public Timestamp getTimestamp(String parameterName)
        throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


public Timestamp getTimestamp(String parameterName, Calendar cal)
        throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


public URL getURL(int parameterIndex) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


public URL getURL(String parameterName) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   /**
    * Forwards to the driver. Unlike getMoreResults, it does not touch current_rs.
    */
   public int getUpdateCount() 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      return stmt.getUpdateCount();
   }

   public SQLWarning getWarnings() 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      return stmt.getWarnings();
   }

   /**
    * Get the pool's SQL profiling configuration.
    */
   protected final void initMonitoring()
   {
      // Reads the pool's configuration bean. If it is null, every profiling field keeps its
      // default and profiling stays off.
      JDBCConnectionPoolMBean poolMBean = this.cc.pool.getConfigMBean();
      if(poolMBean != null)
      {
         this.sqlProfilingEnabled = poolMBean.isSqlStmtProfilingEnabled();
         // The settings are nested. Parameter logging is read only when profiling is on, and the
         // length cap only when logging is on. For example, profiling true and logging false
         // creates stmtProfile but leaves sqlParamLogMaxLength at 0.
         if(this.sqlProfilingEnabled == true)
         {
            // The profile is tagged with the pool name before any execution fills it.
            this.stmtProfile = new StatementProfile(cc.getPoolName());
            this.sqlParamLoggingEnabled = poolMBean.isSqlStmtParamLoggingEnabled();
            if(this.sqlParamLoggingEnabled == true)
            {
               this.sqlParamLogMaxLength = poolMBean.getSqlStmtMaxParamLength();
            }
         }
      }
   }

   public boolean is_value_null(boolean outValue, int index) 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();
      try
      {
         // Same cast-then-throw sequence as describe, so the two arguments are never used.
         oracle.jdbc.OracleStatement oracleDriverObject = (oracle.jdbc.OracleStatement) stmt;
         throw new NoSuchMethodError("is_value_null");
      }
      catch(NoSuchMethodError e)
      {
         throw OracleUtils.createBadVersionException("is_value_null");
      }
      catch(ClassCastException e)
      {
         throw OracleUtils.createBadDriverException("is_value_null", conn);
      }
   }

   public void notify_close_rset() 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();
      try
      {
         // Same cast-then-throw sequence as describe.
         oracle.jdbc.OracleStatement oracleDriverObject = (oracle.jdbc.OracleStatement) stmt;
         throw new NoSuchMethodError("notify_close_rset");
      }
      catch(NoSuchMethodError e)
      {
         throw OracleUtils.createBadVersionException("notify_close_rset");
      }
      catch(ClassCastException e)
      {
         throw OracleUtils.createBadDriverException("notify_close_rset", conn);
      }
   }

   /**
    * Registers an OUT parameter on a CallableStatement. The scale overload below works the same
    * way.
    */
   public void registerOutParameter(int parameterIndex, int sqlType) 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      ((java.sql.CallableStatement)stmt).registerOutParameter(parameterIndex,sqlType);
   }

   public void registerOutParameter(int parameterIndex, int sqlType, int scale) 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      ((java.sql.CallableStatement)stmt).registerOutParameter(parameterIndex,sqlType,scale);
   }
   
public void registerOutParameter(String parameterName, int sqlType)
        throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


public void registerOutParameter(String parameterName, int sqlType, int
        scale)
        throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


public void registerOutParameter(String parameterName, int sqlType, String
        typeName)
        throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   public int sendBatch() throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();
      try
      {
         // Casts to the internal OracleStatement interface, which differs from the oracle.jdbc
         // interface used by most Oracle methods here.
         return ((oracle.jdbc.internal.OracleStatement) stmt).sendBatch();
      }
      catch(NoSuchMethodError e)
      {
         throw OracleUtils.createBadVersionException("sendBatch");
      }
      catch(ClassCastException e)
      {
         throw OracleUtils.createBadDriverException("sendBatch", conn);
      }
   }

   /**
    * Stream parameters are logged only as a fixed label, because logging the content would require
    * reading the stream.
    */
   public void setAsciiStream(int parameterIndex, java.io.InputStream x, int length)
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      ((java.sql.PreparedStatement)stmt).setAsciiStream(parameterIndex, x, length);

      // Logging comes after the driver call, so a value the driver rejects with an exception is
      // never recorded.
      if (sqlParamLoggingEnabled) {
         stmtProfile.setParameter(parameterIndex, "Ascii Stream");
      }
   }
   
public void setAsciiStream(String parameterName, InputStream x, int length)
        throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   public void setAutoRefetch(boolean val) 
      throws java.sql.SQLException
   {
      conn.checkIfClosed(); 
      cc.checkIfEnabled();
      
      try
      {
         // Same cast-then-throw sequence as describe, so val is never passed to the driver.
         oracle.jdbc.OracleStatement oracleDriverObject = (oracle.jdbc.OracleStatement) stmt;
         throw new NoSuchMethodError("setAutoRefetch");
      }
      catch(NoSuchMethodError e)
      {
         throw OracleUtils.createBadVersionException("setAutoRefetch");
      }
      catch(ClassCastException e)
      {
         throw OracleUtils.createBadDriverException("setAutoRefetch", conn);
      }
   }

   public void setBigDecimal(int parameterIndex, java.math.BigDecimal x)
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      ((java.sql.PreparedStatement)stmt).setBigDecimal(parameterIndex, x);

      if (sqlParamLoggingEnabled) {
         // A null BigDecimal is logged as the text null. Otherwise its toString form is logged,
         // for example 12.50.
         stmtProfile.setParameter(parameterIndex, x != null ? x.toString() : "null");
      }
   }
   
public void setBigDecimal(String parameterName, BigDecimal x)
        throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   public void setBinaryStream(int parameterIndex, java.io.InputStream x, int length)
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      ((java.sql.PreparedStatement)stmt).setBinaryStream(parameterIndex, x, length);

      if (sqlParamLoggingEnabled) 
      {
         stmtProfile.setParameter(parameterIndex, "Binary stream");
      }
   }
   
public void setBinaryStream(String parameterName, InputStream x, int length)
        throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   public void setBoolean(int parameterIndex, boolean x) throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      ((java.sql.PreparedStatement)stmt).setBoolean(parameterIndex, x);

      if (sqlParamLoggingEnabled) 
      {
         // Logs true or false as text.
         stmtProfile.setParameter(parameterIndex, (new Boolean(x)).toString());
      }
   }
   
public void setBoolean(String parameterName, boolean x) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   public void setByte(int parameterIndex, byte x) throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      ((java.sql.PreparedStatement)stmt).setByte(parameterIndex, x);

      if (sqlParamLoggingEnabled) 
      {
         stmtProfile.setParameter(parameterIndex, Byte.toString(x));
      }
   }
   
public void setByte(String parameterName, byte x) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   public void setBytes(int parameterIndex, byte[] x)
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      ((java.sql.PreparedStatement)stmt).setBytes(parameterIndex, x);
      if (sqlParamLoggingEnabled) 
      {
         // Byte arrays are logged only as a label, not as their content.
         stmtProfile.setParameter(parameterIndex, "Byte array");
      }
   }
   
public void setBytes(String parameterName, byte[] x) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


public void setCharacterStream(String parameterName, Reader reader, int
        length)
        throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   public void setCursorName(String name) 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();
      if (debugSQL.isEnabled()) 
      {
	       conn.trace("stmt.setCursorName"+name);
      }
      // The cursor name is forwarded unchanged after the optional trace.
      stmt.setCursorName(name);
   }

   public void setDate(int parameterIndex, Date x)
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      ((java.sql.PreparedStatement)stmt).setDate(parameterIndex, x);
      if (sqlParamLoggingEnabled) 
      {
         // Dates, times and timestamps are logged with their toString form, and null is logged as
         // the text null.
         stmtProfile.setParameter(parameterIndex, x != null ? x.toString() : "null");
      }
   }
   
public void setDate(String parameterName, Date x) throws SQLException
   {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


public void setDate(String parameterName, Date x, Calendar cal)
        throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   public void setDouble(int parameterIndex, double x)
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      ((java.sql.PreparedStatement)stmt).setDouble(parameterIndex, x);
      if (sqlParamLoggingEnabled) 
      {
         stmtProfile.setParameter(parameterIndex, Double.toString(x));
      }
   }
   
public void setDouble(String parameterName, double x) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   public void setEscapeProcessing(boolean enable) 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      // Forwarded to stmt without a cast, so it works for any driver statement type.
      stmt.setEscapeProcessing(enable);
   }

   public void setFetchDirection(int direction) 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      stmt.setFetchDirection(direction);
   }

   public void setFetchSize(int rows) 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      stmt.setFetchSize(rows);
   }

   public void setFloat(int parameterIndex, float x) 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      ((java.sql.PreparedStatement)stmt).setFloat(parameterIndex, x);
      if (sqlParamLoggingEnabled) 
      {
         stmtProfile.setParameter(parameterIndex, Float.toString(x));
      }
   }
   
public void setFloat(String parameterName, float x) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   public void setInt(int parameterIndex, int x)
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      ((java.sql.PreparedStatement)stmt).setInt(parameterIndex, x);
      if (sqlParamLoggingEnabled) 
      {
         stmtProfile.setParameter(parameterIndex, Integer.toString(x));
      }
   }
   
public void setInt(String parameterName, int x) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   public void setLong(int parameterIndex, long x)
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      ((java.sql.PreparedStatement)stmt).setLong(parameterIndex, x);
      if (sqlParamLoggingEnabled) 
      {
         stmtProfile.setParameter(parameterIndex, Long.toString(x));
      }
   }
   
public void setLong(String parameterName, long x) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   public void setMaxFieldSize(int max) 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      stmt.setMaxFieldSize(max);
   }

   public void setMaxRows(int max) 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      stmt.setMaxRows(max);
   }

   public void setNull(int parameterIndex, int sqlType)
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      ((java.sql.PreparedStatement)stmt).setNull(parameterIndex, sqlType);
      if (sqlParamLoggingEnabled) 
      {
         // Logs null regardless of the SQL type that was given.
         stmtProfile.setParameter(parameterIndex, "null");
      }
   }
   
public void setNull(String parameterName, int sqlType) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   /*
    * Set an Object parameter. If the parameter is a wrapper object, then
    * convert it to an Oracle object before we pass it down to the 
    * PreparedStatement.
    */
   public void setObject(int parameterIndex, java.lang.Object x)
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();
      
      // A wrapper value is replaced by the result of its getOracleObject, so the driver receives
      // that object rather than the pool wrapper.
      if (x != null && x instanceof OracleDataWrapper) {
         x = ((OracleDataWrapper) x).getOracleObject();
      }

      ((java.sql.PreparedStatement)stmt).setObject(parameterIndex, x);
      if (sqlParamLoggingEnabled) 
      {
         // Objects are logged only as a label, whatever their type or value.
         stmtProfile.setParameter(parameterIndex, "Object");
      }
   }
   
   public void setObject(int parameterIndex, java.lang.Object x, int targetSqlType)
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      // Same unwrapping as the two-argument form, before the target SQL type is applied by the
      // driver.
      if (x != null && x instanceof OracleDataWrapper) {
         x = ((OracleDataWrapper) x).getOracleObject();
      }

      ((java.sql.PreparedStatement)stmt).setObject(parameterIndex, x, targetSqlType);
      if (sqlParamLoggingEnabled) 
      {
         stmtProfile.setParameter(parameterIndex, "Object");
      }
   }

   public void setObject(int parameterIndex, java.lang.Object x, int targetSqlType, int scale)
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      // Same unwrapping as the two-argument form, with the scale passed through unchanged.
      if (x != null && x instanceof OracleDataWrapper) {
         x = ((OracleDataWrapper) x).getOracleObject();
      }

      ((java.sql.PreparedStatement)stmt).setObject(parameterIndex, x, targetSqlType, scale);   
      if (sqlParamLoggingEnabled) 
      {
         stmtProfile.setParameter(parameterIndex, "Object");
      }
   }
   
public void setObject(String parameterName, Object x) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


public void setObject(String parameterName, Object x, int targetSqlType)
        throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


public void setObject(String parameterName, Object x, int targetSqlType, int
        scale)
        throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   public void setQueryTimeout(int seconds) 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      stmt.setQueryTimeout(seconds);
   }

   /**
    * Overload for oracle.jdbc.OracleResultSetCache. The next one takes the imported
    * oracle.jdbc.driver type. Both throw.
    */
   public void setResultSetCache(oracle.jdbc.OracleResultSetCache cache)
      throws java.sql.SQLException
   {
      throw OracleUtils.createUnsupportedException("setResultSetCache");
   }

   public void setResultSetCache(OracleResultSetCache cache)
      throws java.sql.SQLException
   {
      throw OracleUtils.createUnsupportedException("setResultSetCache");
   }

   public void setRowPrefetch(int rows)
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();
      try
      {
         ((oracle.jdbc.OracleStatement) stmt).setRowPrefetch(rows);
      }
      catch(NoSuchMethodError e)
      {
         throw OracleUtils.createBadVersionException("setRowPrefetch");
      }
      catch(ClassCastException e)
      {
         throw OracleUtils.createBadDriverException("setRowPrefetch", conn);
      }
   }

   public void setShort(int parameterIndex, short x)
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      ((java.sql.PreparedStatement)stmt).setShort(parameterIndex, x);
      if (sqlParamLoggingEnabled) 
      {
         stmtProfile.setParameter(parameterIndex, Short.toString(x));
      }
   }
   
public void setShort(String parameterName, short x) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   /**
    * Remember SQL query text while generating SQL profile.
    * @param statementText SQL query text.
    */

   public void setStatementText(String statementText)
   {
      // The text matters only to profiling. When profiling is off it is not kept, and the execute
      // paths pass a null text to a begin call that does nothing.
      if(sqlProfilingEnabled == true)
      {
         sqlText = statementText;
      }
   }

   public void setString(int parameterIndex, java.lang.String x)
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      ((java.sql.PreparedStatement)stmt).setString(parameterIndex, x);
      if (sqlParamLoggingEnabled) 
      {
         // Log at most sqlParamLogMaxLength characters of the value
         if(x != null)
         { 
            // Math.min keeps substring in range for strings shorter than the cap. With a cap of
            // 10, "abcdefghijklmnop" is logged as "abcdefghij", while "abc" is logged whole.
            stmtProfile.setParameter(parameterIndex, 
               x.substring(0, Math.min(x.length(), sqlParamLogMaxLength)));
         }
         else
         {
            // A null String is logged as the text null rather than truncated.
            stmtProfile.setParameter(parameterIndex, "null");
         }
      }
   }
   
public void setString(String parameterName, String x) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   public void setTime(int parameterIndex, Time x)
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      ((java.sql.PreparedStatement)stmt).setTime(parameterIndex, x);
      if (sqlParamLoggingEnabled) 
      {
         stmtProfile.setParameter(parameterIndex, x != null ? x.toString() : "null");
      }
   }
   
public void setTime(String parameterName, Time x) throws SQLException
   {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


public void setTime(String parameterName, Time x, Calendar cal)
        throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   public void setTimestamp(int parameterIndex, Timestamp x)
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      ((java.sql.PreparedStatement)stmt).setTimestamp(parameterIndex, x);
      if (sqlParamLoggingEnabled) 
      {
         // Logged with Timestamp.toString, which includes the fractional seconds.
         stmtProfile.setParameter(parameterIndex, x != null ? x.toString() : "null");
      }
   }
   
public void setTimestamp(String parameterName, Timestamp x)
        throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


public void setTimestamp(String parameterName, Timestamp x, Calendar
        cal)
        throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


/**
 * URL parameters are rejected with SQLException, by index or by name.
 */
public void setURL(int parameterIndex, URL x) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


public void setURL(String parameterName, URL x) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
}


   
   public void setUnicodeStream(int parameterIndex, InputStream x, int len)
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      ((java.sql.PreparedStatement)stmt).setUnicodeStream(parameterIndex, x, len);
      // Logged as a fixed label, like the other stream setters.
      if (sqlParamLoggingEnabled) 
      {
         stmtProfile.setParameter(parameterIndex, "Unicode stream");
      }
   }

   /**
    * Reports whether the last OUT parameter read on the CallableStatement was SQL NULL. It is
    * forwarded straight to the driver.
    */
   public boolean wasNull() 
      throws java.sql.SQLException
   {
      conn.checkIfClosed();
      cc.checkIfEnabled();

      return ((java.sql.CallableStatement)stmt).wasNull();
   }

  // JDBC 4 and later methods: not supported by this driver.
  public boolean isClosed() throws java.sql.SQLException {
    // Throws SQLFeatureNotSupportedException without consulting stmtClosed or the connection.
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
    // Only types this wrapper itself implements are accepted, and the result is always this
    // object, never stmt. For example, unwrap(java.sql.Statement.class) returns this wrapper.
    if (iface.isInstance(this)) return iface.cast(this);
    throw new java.sql.SQLException("Not a wrapper for " + iface);
  }

  public boolean isWrapperFor(Class<?> iface) throws java.sql.SQLException {
    // Matches unwrap: true exactly when unwrap would return this object instead of throwing.
    return iface.isInstance(this);
  }
}
