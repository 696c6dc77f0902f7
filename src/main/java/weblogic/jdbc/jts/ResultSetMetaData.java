/*
 * Wraps a driver's result-set metadata object so that each interface call first passes two guard
 * checks, one on the owning connection and one on the connection environment, before it is
 * forwarded unchanged to the wrapped object. Every delegating method follows the same sequence:
 * guard, forward, and on failure run the connection check again, then surface the error as a
 * SQLException. The three references are set once in the constructor and shared by all calls.
 * unwrap and isWrapperFor look only at this wrapper, never at the wrapped object.
 */
package weblogic.jdbc.jts;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.ConnectionEnv;

public final class ResultSetMetaData implements java.sql.ResultSetMetaData {

  /**
   * Underlying metadata object; each getter forwards its column index to it and returns its answer
   * as is.
   */
  protected java.sql.ResultSetMetaData rsmd = null;
  /**
   * Environment whose checkIfEnabled runs before each forwarded call, after the connection check.
   */
  protected ConnectionEnv cc = null;

  /**
   * Owning connection; its checkIfRolledBack runs before each forwarded call and again on each
   * failure path.
   */
  protected Connection conn = null;

  /**
   * No argument is checked for null; a null conn or cc makes each method fail with
   * NullPointerException at the first guard, which sits outside the try, so that exception is not
   * converted into SQLException.
   */
  public ResultSetMetaData(java.sql.ResultSetMetaData rsmd, ConnectionEnv cc, Connection conn) {
    this.rsmd = rsmd;
    this.cc = cc;
    this.conn = conn;
  }

  /**
   * This sets the pattern every getter repeats: param1 is the JDBC column index, which starts at
   * 1, and it is passed through with no range check, so a bad index fails only if the wrapped
   * object rejects it.
   */
  public java.lang.String getCatalogName(int param1)throws SQLException{
    // The guards run outside the try block, so an exception from either of them reaches the caller
    // directly and the wrapped object is not called.
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
        return rsmd.getCatalogName(param1);
    }
    catch(Exception ex)
    {
      // The connection is checked again after a failure; if this check itself throws, its
      // exception is what the caller sees and ex is dropped.
      conn.checkIfRolledBack();
      if(ex instanceof SQLException)
      {
        // Driver SQLExceptions pass through unchanged, keeping their SQLState and vendor code.
        throw (SQLException)ex;
      }
      else
      {
        // Any other Exception, such as a RuntimeException from the wrapped object, becomes a new
        // SQLException built by StackTraceUtils from ex, so callers only handle SQLException;
        // Errors are not caught and propagate as they are.
        throw new SQLException((weblogic.utils.StackTraceUtils.throwable2StackTrace(ex)));
      }
    }
  }

  public java.lang.String getColumnClassName(int param1)throws SQLException{
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
        return rsmd.getColumnClassName(param1);
    }
    catch(Exception ex)
    {
      conn.checkIfRolledBack();
      if(ex instanceof SQLException)
      {
        throw (SQLException)ex;
      }
      else
      {
        throw new SQLException((weblogic.utils.StackTraceUtils.throwable2StackTrace(ex)));
      }
    }
  }

  /**
   * This method takes no column index, yet it still runs both guards, so even the column count
   * cannot be read once a guard throws.
   */
  public int getColumnCount()throws SQLException{
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
        return rsmd.getColumnCount();
    }
    catch(Exception ex)
    {
      conn.checkIfRolledBack();
      if(ex instanceof SQLException)
      {
        throw (SQLException)ex;
      }
      else
      {
        throw new SQLException((weblogic.utils.StackTraceUtils.throwable2StackTrace(ex)));
      }
    }
  }

  public int getColumnDisplaySize(int param1)throws SQLException{
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
        return rsmd.getColumnDisplaySize(param1);
    }
    catch(Exception ex)
    {
      conn.checkIfRolledBack();
      if(ex instanceof SQLException)
      {
        throw (SQLException)ex;
      }
      else
      {
        throw new SQLException((weblogic.utils.StackTraceUtils.throwable2StackTrace(ex)));
      }
    }
  }

  public java.lang.String getColumnLabel(int param1)throws SQLException{
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
        return rsmd.getColumnLabel(param1);
    }
    catch(Exception ex)
    {
      conn.checkIfRolledBack();
      if(ex instanceof SQLException)
      {
        throw (SQLException)ex;
      }
      else
      {
        throw new SQLException((weblogic.utils.StackTraceUtils.throwable2StackTrace(ex)));
      }
    }
  }

  public java.lang.String getColumnName(int param1)throws SQLException{
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
        return rsmd.getColumnName(param1);
    }
    catch(Exception ex)
    {
      conn.checkIfRolledBack();
      if(ex instanceof SQLException)
      {
        throw (SQLException)ex;
      }
      else
      {
        throw new SQLException((weblogic.utils.StackTraceUtils.throwable2StackTrace(ex)));
      }
    }
  }

  /**
   * Returns the wrapped object's java.sql.Types code unchanged; no type mapping happens here.
   */
  public int getColumnType(int param1)throws SQLException{
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
        return rsmd.getColumnType(param1);
    }
    catch(Exception ex)
    {
      conn.checkIfRolledBack();
      if(ex instanceof SQLException)
      {
        throw (SQLException)ex;
      }
      else
      {
        throw new SQLException((weblogic.utils.StackTraceUtils.throwable2StackTrace(ex)));
      }
    }
  }

  public java.lang.String getColumnTypeName(int param1)throws SQLException{
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
        return rsmd.getColumnTypeName(param1);
    }
    catch(Exception ex)
    {
      conn.checkIfRolledBack();
      if(ex instanceof SQLException)
      {
        throw (SQLException)ex;
      }
      else
      {
        throw new SQLException((weblogic.utils.StackTraceUtils.throwable2StackTrace(ex)));
      }
    }
  }

  public int getPrecision(int param1)throws SQLException{
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
        return rsmd.getPrecision(param1);
    }
    catch(Exception ex)
    {
      conn.checkIfRolledBack();
      if(ex instanceof SQLException)
      {
        throw (SQLException)ex;
      }
      else
      {
        throw new SQLException((weblogic.utils.StackTraceUtils.throwable2StackTrace(ex)));
      }
    }
  }

  public int getScale(int param1)throws SQLException{
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
        return rsmd.getScale(param1);
    }
    catch(Exception ex)
    {
      conn.checkIfRolledBack();
      if(ex instanceof SQLException)
      {
        throw (SQLException)ex;
      }
      else
      {
        throw new SQLException((weblogic.utils.StackTraceUtils.throwable2StackTrace(ex)));
      }
    }
  }

  public java.lang.String getSchemaName(int param1)throws SQLException{
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
        return rsmd.getSchemaName(param1);
    }
    catch(Exception ex)
    {
      conn.checkIfRolledBack();
      if(ex instanceof SQLException)
      {
        throw (SQLException)ex;
      }
      else
      {
        throw new SQLException((weblogic.utils.StackTraceUtils.throwable2StackTrace(ex)));
      }
    }
  }

  /**
   * Like getCatalogName and getSchemaName, this returns whatever the wrapped object reports,
   * including an empty string where the driver has no value.
   */
  public java.lang.String getTableName(int param1)throws SQLException{
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
        return rsmd.getTableName(param1);
    }
    catch(Exception ex)
    {
      conn.checkIfRolledBack();
      if(ex instanceof SQLException)
      {
        throw (SQLException)ex;
      }
      else
      {
        throw new SQLException((weblogic.utils.StackTraceUtils.throwable2StackTrace(ex)));
      }
    }
  }

  public boolean isAutoIncrement(int param1)throws SQLException{
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
        return rsmd.isAutoIncrement(param1);
    }
    catch(Exception ex)
    {
      conn.checkIfRolledBack();
      if(ex instanceof SQLException)
      {
        throw (SQLException)ex;
      }
      else
      {
        throw new SQLException((weblogic.utils.StackTraceUtils.throwable2StackTrace(ex)));
      }
    }
  }

  public boolean isCaseSensitive(int param1)throws SQLException{
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
        return rsmd.isCaseSensitive(param1);
    }
    catch(Exception ex)
    {
      conn.checkIfRolledBack();
      if(ex instanceof SQLException)
      {
        throw (SQLException)ex;
      }
      else
      {
        throw new SQLException((weblogic.utils.StackTraceUtils.throwable2StackTrace(ex)));
      }
    }
  }

  public boolean isCurrency(int param1)throws SQLException{
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
        return rsmd.isCurrency(param1);
    }
    catch(Exception ex)
    {
      conn.checkIfRolledBack();
      if(ex instanceof SQLException)
      {
        throw (SQLException)ex;
      }
      else
      {
        throw new SQLException((weblogic.utils.StackTraceUtils.throwable2StackTrace(ex)));
      }
    }
  }

  public boolean isDefinitelyWritable(int param1)throws SQLException{
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
        return rsmd.isDefinitelyWritable(param1);
    }
    catch(Exception ex)
    {
      conn.checkIfRolledBack();
      if(ex instanceof SQLException)
      {
        throw (SQLException)ex;
      }
      else
      {
        throw new SQLException((weblogic.utils.StackTraceUtils.throwable2StackTrace(ex)));
      }
    }
  }

  /**
   * The result is the int the wrapped object reports, one of the interface's columnNoNulls,
   * columnNullable or columnNullableUnknown values, not a boolean.
   */
  public int isNullable(int param1)throws SQLException{
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
        return rsmd.isNullable(param1);
    }
    catch(Exception ex)
    {
      conn.checkIfRolledBack();
      if(ex instanceof SQLException)
      {
        throw (SQLException)ex;
      }
      else
      {
        throw new SQLException((weblogic.utils.StackTraceUtils.throwable2StackTrace(ex)));
      }
    }
  }

  public boolean isReadOnly(int param1)throws SQLException{
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
        return rsmd.isReadOnly(param1);
    }
    catch(Exception ex)
    {
      conn.checkIfRolledBack();
      if(ex instanceof SQLException)
      {
        throw (SQLException)ex;
      }
      else
      {
        throw new SQLException((weblogic.utils.StackTraceUtils.throwable2StackTrace(ex)));
      }
    }
  }

  public boolean isSearchable(int param1)throws SQLException{
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
        return rsmd.isSearchable(param1);
    }
    catch(Exception ex)
    {
      conn.checkIfRolledBack();
      if(ex instanceof SQLException)
      {
        throw (SQLException)ex;
      }
      else
      {
        throw new SQLException((weblogic.utils.StackTraceUtils.throwable2StackTrace(ex)));
      }
    }
  }

  public boolean isSigned(int param1)throws SQLException{
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
        return rsmd.isSigned(param1);
    }
    catch(Exception ex)
    {
      conn.checkIfRolledBack();
      if(ex instanceof SQLException)
      {
        throw (SQLException)ex;
      }
      else
      {
        throw new SQLException((weblogic.utils.StackTraceUtils.throwable2StackTrace(ex)));
      }
    }
  }

  public boolean isWritable(int param1)throws SQLException{
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try
    {
        return rsmd.isWritable(param1);
    }
    catch(Exception ex)
    {
      conn.checkIfRolledBack();
      if(ex instanceof SQLException)
      {
        throw (SQLException)ex;
      }
      else
      {
        throw new SQLException((weblogic.utils.StackTraceUtils.throwable2StackTrace(ex)));
      }
    }
  }



  // JDBC 4 and later methods: not supported by this driver.
  public <T> T unwrap(Class<T> iface) throws java.sql.SQLException {
    // Only this wrapper is tested: unwrap(java.sql.ResultSetMetaData.class) returns this, while
    // asking for any type this class does not implement throws, even if rsmd implements it,
    // because rsmd is never consulted.
    if (iface.isInstance(this)) return iface.cast(this);
    throw new java.sql.SQLException("Not a wrapper for " + iface);
  }

  public boolean isWrapperFor(Class<?> iface) throws java.sql.SQLException {
    // Agrees with unwrap, returning true exactly when unwrap would return rather than throw; a
    // null iface causes NullPointerException in both.
    return iface.isInstance(this);
  }
}
