package weblogic.jdbc.jts;

import java.sql.SQLException;

import oracle.sql.Datum;

import weblogic.jdbc.common.OracleArrayImpl;
import weblogic.jdbc.common.OracleBlobImpl;
import weblogic.jdbc.common.OracleCallableStatement;
import weblogic.jdbc.common.OracleClobImpl;
import weblogic.jdbc.common.OracleRefImpl;
import weblogic.jdbc.common.OracleStructImpl;
import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.ResultSetHolder;
import weblogic.jdbc.sql30.ParameterMetaData;

/**
 * Wraps a pooled driver's CallableStatement so that every call first passes the connection's
 * rollback check and the pool's enabled check. Any exception from the driver reaches the caller as
 * an SQLException. Oracle-specific calls go through only when the wrapped statement is an Oracle
 * driver statement.
 */
public final class CallableStatement extends PreparedStatement
  implements java.sql.CallableStatement,
      OracleCallableStatement,
      weblogic.jdbc.vendor.oracle.OracleCallableStatement {

  /**
   * The driver statement, pool environment, statement id and owning connection all go straight to
   * PreparedStatement. This class keeps no state of its own.
   */
  public CallableStatement(java.sql.CallableStatement s, ConnectionEnv cc,
                           Long stmtId, Connection c) {

    super(s, cc, stmtId, c);
  }

  /**
   * The driver Array is wrapped by OracleArrayImpl before it is returned, so callers never hold
   * the driver object directly.
   */
  public java.sql.Array getArray(int i) throws SQLException {

    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      // Wrapping happens inside the try. A failure in makeOracleArrayImpl is therefore converted
      // the same way as a driver failure.
      return OracleArrayImpl.
          makeOracleArrayImpl(((java.sql.CallableStatement) stmt).getArray(i));
    } catch (Exception e) {
      conn.checkIfRolledBack();

      // SQLExceptions are rethrown unchanged to keep their SQLState and vendor code. Anything else
      // becomes a new SQLException whose message is the original stack trace.
      if (e instanceof SQLException) {
        throw(SQLException) e;
      } else {
        throw new SQLException(
            weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
      }
    }
  }

  /**
   * Passes straight through; the driver's BigDecimal is not wrapped.
   */
  public java.math.BigDecimal getBigDecimal(int i)
      throws SQLException {

    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return ((java.sql.CallableStatement) stmt).getBigDecimal(i);
    } catch (Exception e) {
      conn.checkIfRolledBack();

      if (e instanceof SQLException) {
        throw(SQLException) e;
      } else {
        throw new SQLException(
            weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
      }
    }
  }

  /**
   * The driver Blob is returned inside an OracleBlobImpl wrapper.
   */
  public java.sql.Blob getBlob(int i) throws SQLException {

    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return OracleBlobImpl.
          makeOracleBlobImpl(((java.sql.CallableStatement) stmt).getBlob(i));
    } catch (Exception e) {
      conn.checkIfRolledBack();

      if (e instanceof SQLException) {
        throw(SQLException) e;
      } else {
        throw new SQLException(
            weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
      }
    }
  }

  /**
   * The driver Clob is returned inside an OracleClobImpl wrapper.
   */
  public java.sql.Clob getClob(int i) throws SQLException {

    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return OracleClobImpl.
          makeOracleClobImpl(((java.sql.CallableStatement) stmt).getClob(i));
    } catch (Exception e) {
      conn.checkIfRolledBack();

      if (e instanceof SQLException) {
        throw(SQLException) e;
      } else {
        throw new SQLException(
            weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
      }
    }
  }

  /**
   * The Calendar goes to the driver untouched, and any time-zone handling happens there.
   */
  public java.sql.Date getDate(int i, java.util.Calendar cal)
      throws SQLException {

    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return ((java.sql.CallableStatement) stmt).getDate(i, cal);
    } catch (Exception e) {
      conn.checkIfRolledBack();

      if (e instanceof SQLException) {
        throw(SQLException) e;
      } else {
        throw new SQLException(
            weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
      }
    }
  }

  public Object getObject(int i, java.util.Map map) throws SQLException {

    Object o;

    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      // Only LOB, Struct, Array and Ref values are rewrapped. Other objects, such as numbers and
      // strings, pass through unchanged.
      o = ((java.sql.CallableStatement) stmt).getObject(i, map);
      // A null OUT value is returned as is and never handed to the wrap factories.
      if (null == o) {
        return o;
      } else if (o instanceof java.sql.Blob) {
        o = OracleBlobImpl.makeOracleBlobImpl((java.sql.Blob) o);
      } else if (o instanceof java.sql.Clob) {
        o = OracleClobImpl.makeOracleClobImpl((java.sql.Clob) o);
      } else if (o instanceof java.sql.Struct) {
        o = OracleStructImpl.makeOracleStructImpl((java.sql.Struct) o);
      } else if (o instanceof java.sql.Array) {
        o = OracleArrayImpl.makeOracleArrayImpl((java.sql.Array) o);
      } else if (o instanceof java.sql.Ref) {
        o = OracleRefImpl.makeOracleRefImpl((java.sql.Ref) o);
      }
      return o;
    } catch (Exception e) {
      conn.checkIfRolledBack();

      if (e instanceof SQLException) {
        throw(SQLException) e;
      } else {
        throw new SQLException(
            weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
      }
    }
  }

  /**
   * The driver Ref is returned inside an OracleRefImpl wrapper.
   */
  public java.sql.Ref getRef(int i) throws SQLException {

    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return OracleRefImpl.
          makeOracleRefImpl(((java.sql.CallableStatement) stmt).getRef(i));
    } catch (Exception e) {
      conn.checkIfRolledBack();

      if (e instanceof SQLException) {
        throw(SQLException) e;
      } else {
        throw new SQLException(
            weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
      }
    }
  }

  /**
   * The Calendar goes to the driver untouched, as in getDate.
   */
  public java.sql.Time getTime(int i, java.util.Calendar cal)
      throws SQLException {

    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return ((java.sql.CallableStatement) stmt).getTime(i, cal);
    } catch (Exception e) {
      conn.checkIfRolledBack();

      if (e instanceof SQLException) {
        throw(SQLException) e;
      } else {
        throw new SQLException(
            weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
      }
    }
  }

  /**
   * The Calendar goes to the driver untouched, as in getDate.
   */
  public java.sql.Timestamp getTimestamp(int i, java.util.Calendar cal)
      throws SQLException {

    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return ((java.sql.CallableStatement) stmt).getTimestamp(i, cal);
    } catch (Exception e) {
      conn.checkIfRolledBack();

      if (e instanceof SQLException) {
        throw(SQLException) e;
      } else {
        throw new SQLException(
            weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
      }
    }
  }

  /**
   * Used for named SQL types such as STRUCT, REF or ARRAY, where the driver needs the type name.
   */
  public void registerOutParameter(int paramIndex, int sqlType, String typeName)
      throws SQLException {

    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      ((java.sql.CallableStatement) stmt).registerOutParameter(paramIndex,
          sqlType, typeName);
    } catch (Exception e) {
      conn.checkIfRolledBack();

      if (e instanceof SQLException) {
        throw(SQLException) e;
      } else {
        throw new SQLException(
            weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
      }
    }
  }

  /**
   * Variant of setNull for named SQL types. The type name is passed to the driver, but only "null"
   * is logged.
   */
  public void setNull(int paramIndex, int sqlType, String typeName)
      throws SQLException {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    try {
      ((java.sql.CallableStatement) stmt).setNull(paramIndex, sqlType, typeName);
    } catch(Exception e) {
      conn.checkIfRolledBack();
      if(e instanceof SQLException) {
        throw (SQLException)e;
      } else {
        throw new SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
      }
    }
    // The parameter is logged only after the driver accepted it. A failed setNull leaves no entry
    // in the statement profile.
    if(sqlParamLoggingEnabled) {
      // The literal text null is recorded as the value, not the type name.
      stmtProfile.setParameter(paramIndex, "null");
    }
  }

  /**
   * Oracle JDBC wrapper routines for (InputStream).
   */
  public java.io.InputStream getAsciiStream(int i) throws SQLException {

    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      // The stream calls exist only on the Oracle driver statement. Any other driver gets an
      // SQLException before any driver call is made.
      if (stmt instanceof oracle.jdbc.OracleCallableStatement) {
        return ((oracle.jdbc.OracleCallableStatement) stmt)
            .getAsciiStream(i);
      } else {
        // Thrown inside the try, so the catch checks for rollback first and then rethrows this
        // exception unchanged.
        throw new SQLException(
            "actual pooled driver's statement not a known implementor of this method");
      }
    } catch (Exception e) {
      conn.checkIfRolledBack();

      if (e instanceof SQLException) {
        throw(SQLException) e;
      } else {
        throw new SQLException(
            weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
      }
    }
  }

  public java.io.InputStream getBinaryStream(int i)
      throws SQLException {

    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      // The same guard as getAsciiStream; only an Oracle driver statement supports this call.
      if (stmt instanceof oracle.jdbc.OracleCallableStatement) {
        return ((oracle.jdbc.OracleCallableStatement) stmt).
            getBinaryStream(i);
      } else {
        throw new SQLException(
            "actual pooled driver's statement not a known implementor of this method");
      }
    } catch (Exception e) {
      conn.checkIfRolledBack();

      if (e instanceof SQLException) {
        throw(SQLException) e;
      } else {
        throw new SQLException(
            weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
      }
    }
  }

  public java.io.InputStream getUnicodeStream(int i)
      throws SQLException {

    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      // The same guard as getAsciiStream; only an Oracle driver statement supports this call.
      if (stmt instanceof oracle.jdbc.OracleCallableStatement) {
        return ((oracle.jdbc.OracleCallableStatement) stmt).
            getUnicodeStream(i);
      } else {
        throw new SQLException(
            "actual pooled driver's statement not a known implementor of this method");
      }
    } catch (Exception e) {
      conn.checkIfRolledBack();

      if (e instanceof SQLException) {
        throw(SQLException) e;
      } else {
        throw new SQLException(
            weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
      }
    }
  }

  /**
   * Oracle JDBC wrapper routines for PL/SQL tables.
   */
  public Object getPlsqlIndexTable(int paramIndex)
      throws SQLException {
    // Always throws, without the rollback or enabled checks. Callers get the unsupported error
    // even on a rolled-back connection.
    throw weblogic.jdbc.vendor.oracle.OracleUtils.
      createUnsupportedException("getPlsqlIndexTable");
  }

  /**
   * The element class is ignored; this overload fails like the one above.
   */
  public Object getPlsqlIndexTable(int param, Class primitiveType)
      throws SQLException {
    throw weblogic.jdbc.vendor.oracle.OracleUtils.
      createUnsupportedException("getPlsqlIndexTable");
  }

  /**
   * Oracle JDBC wrapper routines for REF CURSOR results.
   */
  public java.sql.ResultSet getCursor(int paramIndex)
      throws SQLException {

    // The rollback check runs before the enabled check, as in every delegating method here. A
    // statement whose connection was rolled back is therefore refused even when the pool is
    // enabled.
    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    Long rsid;
    ResultSetHolder rh;

    try {
      // Unlike the other Oracle calls, no instanceof test guards this cast. A non-Oracle driver
      // statement raises ClassCastException, which the catch below turns into an SQLException
      // carrying the stack trace as text.
      java.sql.ResultSet rs = ((oracle.jdbc.OracleCallableStatement)
          stmt).getCursor(paramIndex);

      // The cursor is registered with the connection environment before the wrapper is built. The
      // returned ResultSet then carries an id that the environment can use to track it.
      rh = new ResultSetHolder(rs);
      // The id comes from the environment, not from this statement. Two cursors fetched from the
      // same OUT parameter get separate ids and separate wrappers.
      rsid = cc.addResultSet(rh);
      return newResultSet(rs, cc, rsid, conn);

    } catch (Exception e) {
      // The rollback check runs again after a failure. If the connection was rolled back while the
      // driver call ran, that condition can surface in place of the driver's own error.
      conn.checkIfRolledBack();

      if (e instanceof SQLException) {
        throw(SQLException) e;
      } else {
        throw new SQLException(
            weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
      }
    }
  }

  public java.sql.ResultSet getResultSet(int paramIndex)
      throws SQLException {

    conn.checkIfRolledBack();
    cc.checkIfEnabled();
    Long rsid;
    ResultSetHolder rh;

    try {
      // The test here is the weblogic.jdbc.common interface, not the oracle.jdbc.driver class the
      // other Oracle calls test. Only a statement implementing that interface reaches the driver.
      if (stmt instanceof OracleCallableStatement) {
        java.sql.ResultSet rs = ((OracleCallableStatement) stmt)
            .getResultSet(paramIndex);

        // Registration follows the same order as in getCursor, so the result set is tracked before
        // the caller sees it.
        rh = new ResultSetHolder(rs);
        rsid = cc.addResultSet(rh);
        return newResultSet(rs, cc, rsid, conn);
      } else {
        // The message names the runtime class of the wrapped statement so the unsupported driver
        // can be seen in the error.
        throw new SQLException(
            "CallableStatement.getResultSet() not implemented for "
            + stmt.getClass().getName());
      }
    } catch (Exception e) {
      conn.checkIfRolledBack();

      if (e instanceof SQLException) {
        throw(SQLException) e;
      } else {
        throw new SQLException(
            weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
      }
    }
  }

  /*
   * Oracle JDBC wrapper routines for ROWID
   */
  public oracle.sql.ROWID getROWID(int param)
      throws SQLException {
    // Like the other oracle.sql accessors below, this always throws and never touches the driver
    // statement.
    throw weblogic.jdbc.vendor.oracle.OracleUtils.
      createUnsupportedException("getROWID");
  }

  /*
   * Oracle JDBC wrapper routines for REF type
   */
  public oracle.sql.REF getREF(int param)
      throws SQLException {
    throw weblogic.jdbc.vendor.oracle.OracleUtils.
      createUnsupportedException("getREF");
  }

  /*
   * Oracle JDBC wrapper routines for STRUCT
   */
  public oracle.sql.STRUCT getSTRUCT(int param)
      throws SQLException {
    throw weblogic.jdbc.vendor.oracle.OracleUtils.
      createUnsupportedException("getSTRUCT");
  }

  /*
   * Oracle JDBC wrapper routines for ARRAY
   */
  public oracle.sql.ARRAY getARRAY(int param)
      throws SQLException {
    throw weblogic.jdbc.vendor.oracle.OracleUtils.
      createUnsupportedException("getARRAY");
  }

  /*
   * Oracle JDBC wrapper routines for Datum
   */
  public oracle.sql.Datum getOracleObject(int param)
      throws SQLException {
    // Always throws, so no Datum from the driver is ever handed out through this wrapper.
    throw weblogic.jdbc.vendor.oracle.OracleUtils.
      createUnsupportedException("getOracleObject");
  }

  /*
   * Oracle JDBC wrapper routines for CustomDatum
   */
  public Object getCustomDatum(int param, oracle.sql.CustomDatumFactory factory)
      throws SQLException {
    // The factory is never called, because the method throws first.
    throw weblogic.jdbc.vendor.oracle.OracleUtils.
      createUnsupportedException("getCustomDatum");
  }

  /*
   * Oracle JDBC wrapper routines for NUMBER
   */
  public oracle.sql.NUMBER getNUMBER(int param)
      throws SQLException {
    throw weblogic.jdbc.vendor.oracle.OracleUtils.
      createUnsupportedException("getNUMBER");
  }

  /*
   * Oracle JDBC wrapper routines for CHAR
   */
  public oracle.sql.CHAR getCHAR(int param)
      throws SQLException {
    throw weblogic.jdbc.vendor.oracle.OracleUtils.
      createUnsupportedException("getCHAR");
  }

  /*
   * Oracle JDBC wrapper routines for DATE
   */
  public oracle.sql.DATE getDATE(int param)
      throws SQLException {
    throw weblogic.jdbc.vendor.oracle.OracleUtils.
      createUnsupportedException("getDATE");
  }

  /*
   * Oracle JDBC wrapper routines for RAW
   */
  public oracle.sql.RAW getRAW(int param)
      throws SQLException {
    throw weblogic.jdbc.vendor.oracle.OracleUtils.
      createUnsupportedException("getRAW");
  }

  /*
   * Oracle JDBC wrapper routines for CLOB/BLOB/BFILE
   */
  public oracle.sql.CLOB getCLOB(int param)
      throws SQLException {
    throw weblogic.jdbc.vendor.oracle.OracleUtils.
      createUnsupportedException("getCLOB");
  }

  public oracle.sql.BLOB getBLOB(int param)
      throws SQLException {
    throw weblogic.jdbc.vendor.oracle.OracleUtils.
      createUnsupportedException("getBLOB");
  }

  public oracle.sql.BFILE getBFILE(int param)
      throws SQLException {
    throw weblogic.jdbc.vendor.oracle.OracleUtils.
      createUnsupportedException("getBFILE");
  }

  /**
   * Always throws, like getPlsqlIndexTable. An index-table OUT parameter can be registered below,
   * but it cannot be read back through this class.
   */
  public Datum[] getOraclePlsqlIndexTable(int paramIndex) throws SQLException {
    throw weblogic.jdbc.vendor.oracle.OracleUtils.
      createUnsupportedException("getOraclePlsqlIndexTable");
  }

  /**
   * Registration is forwarded to the driver, but both getPlsqlIndexTable overloads and
   * getOraclePlsqlIndexTable throw.
   */
  public void registerIndexTableOutParameter(int param, int elemMaxLen,
                                             int elemSqlType,
                                             int indexTableLen) throws
      SQLException {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      if (stmt instanceof oracle.jdbc.OracleCallableStatement) {
        ((oracle.jdbc.OracleCallableStatement) stmt).
            registerIndexTableOutParameter(param, elemMaxLen,
                                           elemSqlType, indexTableLen);
      } else {
        throw new SQLException(
            "actual pooled driver's statement not a known implementor of this method");
      }
    } catch (Exception e) {
      conn.checkIfRolledBack();

      if (e instanceof SQLException) {
        throw(SQLException) e;
      } else {
        throw new SQLException(
            weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
      }
    }
  }

  /**
   * The Oracle-specific overload with a maximum length and scale. It needs an Oracle driver
   * statement, unlike the standard registerOutParameter overloads.
   */
  public void registerOutParameter(int param,
                                   int sqlType,
                                   int maxLength,
                                   int scale) throws SQLException {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      if (stmt instanceof oracle.jdbc.OracleCallableStatement) {
        ((oracle.jdbc.OracleCallableStatement) stmt).
            registerOutParameter(param, sqlType, maxLength, scale);
      } else {
        throw new SQLException(
            "actual pooled driver's statement not a known implementor of this method");
      }
    } catch (Exception e) {
      conn.checkIfRolledBack();

      if (e instanceof SQLException) {
        throw(SQLException) e;
      } else {
        throw new SQLException(
            weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
      }
    }
  }

  /**
   * The batch size is forwarded as given, with no range check here. The driver decides what values
   * it accepts.
   */
  public void setExecuteBatch(int batch) throws SQLException {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      if (stmt instanceof oracle.jdbc.OracleCallableStatement) {
        ((oracle.jdbc.OracleCallableStatement) stmt).
            setExecuteBatch(batch);
      } else {
        throw new SQLException(
            "actual pooled driver's statement not a known implementor of this method");
      }
    } catch (Exception e) {
      conn.checkIfRolledBack();

      if (e instanceof SQLException) {
        throw(SQLException) e;
      } else {
        throw new SQLException(
            weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
      }
    }
  }

  /**
   * Returns whatever count the driver reports for the rows it sent. It needs an Oracle driver
   * statement, like setExecuteBatch.
   */
  public int sendBatch() throws SQLException {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      if (stmt instanceof oracle.jdbc.OracleCallableStatement) {
        // The result is returned without being logged or recorded in the statement profile.
        return ((oracle.jdbc.OracleCallableStatement) stmt).sendBatch();
      } else {
        throw new SQLException(
            "actual pooled driver's statement not a known implementor of this method");
      }
    } catch (Exception e) {
      conn.checkIfRolledBack();

      if (e instanceof SQLException) {
        throw(SQLException) e;
      } else {
        throw new SQLException(
            weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
      }
    }
  }

  /**
   * @see java.sql.Statement
   */
  public boolean execute(String sql, int autoGeneratedKeys)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.Statement
   */
  public boolean execute(String sql, int[] columnIndexes)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.Statement
   */
  public boolean execute(String sql, String[] columnNames)
       throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.Statement
   */
  public int executeUpdate(String sql, int autoGeneratedKeys)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.Statement
   */
  public int executeUpdate(String sql, int[] columnIndexes)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.Statement
   */
  public int executeUpdate(String sql, String[] columnNames)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.Statement
   */
  public java.sql.ResultSet getGeneratedKeys()
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.Statement
   */
  public boolean getMoreResults(int current)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.Statement
   */
  public int getResultSetHoldability()
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public java.sql.Array getArray(String parameterName)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public java.math.BigDecimal getBigDecimal(String parameterName)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public java.sql.Blob getBlob(String parameterName)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public boolean getBoolean(String parameterName)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public byte getByte(String parameterName)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public byte[] getBytes(String parameterName)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public java.sql.Clob getClob(String parameterName)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public java.sql.Date getDate(String parameterName)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public java.sql.Date getDate(String parameterName, java.util.Calendar cal)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public double getDouble(String parameterName)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public float getFloat(String parameterName)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public int getInt(String parameterName)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public long getLong(String parameterName)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public Object getObject(String parameterName)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public Object getObject(String parameterName, java.util.Map typeMap)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public java.sql.Ref getRef(String parameterName)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public short getShort(String parameterName)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public String getString(String parameterName)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public java.sql.Time getTime(String parameterName)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public java.sql.Time getTime(String parameterName,
                               java.util.Calendar cal)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public java.sql.Timestamp getTimestamp(String parameterName)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public java.sql.Timestamp getTimestamp(String parameterName,
                                         java.util.Calendar cal)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public java.net.URL getURL(int parameterIndex)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public java.net.URL getURL(String parameterName)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public void registerOutParameter
      (String parameterName, int sqlType)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public void registerOutParameter
      (String parameterName, int sqlType, int scale)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public void registerOutParameter
      (String parameterName, int sqlType, String typeName)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public void setAsciiStream(String parameterName,
                             java.io.InputStream x, int length)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public void setBigDecimal(String parameterName, java.math.BigDecimal x)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public void setBinaryStream(String parameterName,
                              java.io.InputStream x, int length)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public void setBoolean(String parameterName, boolean x)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public void setByte(String parameterName, byte x)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public void setBytes(String parameterName, byte[] x)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public void setCharacterStream(String parameterName,
                                 java.io.Reader reader,
                                 int length)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public void setDate(String parameterName, java.sql.Date x)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public void setDate
      (String parameterName, java.sql.Date x, java.util.Calendar cal)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public void setDouble(String parameterName, double x)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public void setFloat(String parameterName, float x)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public void setInt(String parameterName, int x)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public void setLong(String parameterName, long x)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public void setNull(String parameterName, int sqlType)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public void setNull
      (String parameterName, int sqlType, String typeName)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public void setObject(String parameterName, Object x)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public void setObject
      (String parameterName, Object x, int targetSqlType)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public void setObject
      (String parameterName, Object x, int targetSqlType, int scale)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public void setShort(String parameterName, short x)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public void setString(String parameterName, String x)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public void setTime(String parameterName, java.sql.Time x)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public void setTime
      (String parameterName, java.sql.Time x, java.util.Calendar cal)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public void setTimestamp(String parameterName, java.sql.Timestamp x)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public void setTimestamp
      (String parameterName, java.sql.Timestamp x, java.util.Calendar cal)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public void setURL(int parameterIndex, java.net.URL x)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.CallableStatement
   */
  public void setURL(String parameterName, java.net.URL val)
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  /**
   * @see java.sql.PreparedStatement
   */
  public ParameterMetaData getParameterMetaData_2()
      throws SQLException{
    //This is a JDBC 3.0 method which has not been implemented at this time.
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  // JDBC 4 and later methods: not supported by this driver.
  public <T> T getObject(String parameterName, Class<T> type) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getObject");
  }

  public <T> T getObject(int parameterIndex, Class<T> type) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getObject");
  }

  public void setAsciiStream(String parameterName, java.io.InputStream x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setAsciiStream");
  }

  public void setAsciiStream(String parameterName, java.io.InputStream x, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setAsciiStream");
  }

  public void setBinaryStream(String parameterName, java.io.InputStream x, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBinaryStream");
  }

  public void setBinaryStream(String parameterName, java.io.InputStream x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBinaryStream");
  }

  public void setCharacterStream(String parameterName, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setCharacterStream");
  }

  public void setCharacterStream(String parameterName, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setCharacterStream");
  }

  public void setBlob(String parameterName, java.sql.Blob x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBlob");
  }

  public void setBlob(String parameterName, java.io.InputStream inputStream, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBlob");
  }

  public void setBlob(String parameterName, java.io.InputStream inputStream) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBlob");
  }

  public void setClob(String parameterName, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setClob");
  }

  public void setClob(String parameterName, java.sql.Clob x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setClob");
  }

  public void setClob(String parameterName, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setClob");
  }

  public void setRowId(String parameterName, java.sql.RowId x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setRowId");
  }

  public void setNString(String parameterName, String value) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNString");
  }

  public void setNCharacterStream(String parameterName, java.io.Reader value) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNCharacterStream");
  }

  public void setNCharacterStream(String parameterName, java.io.Reader value, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNCharacterStream");
  }

  public void setNClob(String parameterName, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNClob");
  }

  public void setNClob(String parameterName, java.sql.NClob value) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNClob");
  }

  public void setNClob(String parameterName, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNClob");
  }

  public void setSQLXML(String parameterName, java.sql.SQLXML xmlObject) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setSQLXML");
  }

  public java.sql.RowId getRowId(int parameterIndex) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getRowId");
  }

  public java.sql.RowId getRowId(String parameterName) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getRowId");
  }

  public java.sql.NClob getNClob(String parameterName) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNClob");
  }

  public java.sql.NClob getNClob(int parameterIndex) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNClob");
  }

  public java.sql.SQLXML getSQLXML(String parameterName) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getSQLXML");
  }

  public java.sql.SQLXML getSQLXML(int parameterIndex) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getSQLXML");
  }

  public String getNString(String parameterName) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNString");
  }

  public String getNString(int parameterIndex) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNString");
  }

  public java.io.Reader getNCharacterStream(String parameterName) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNCharacterStream");
  }

  public java.io.Reader getNCharacterStream(int parameterIndex) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNCharacterStream");
  }

  public java.io.Reader getCharacterStream(int parameterIndex) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getCharacterStream");
  }

  public java.io.Reader getCharacterStream(String parameterName) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getCharacterStream");
  }
}
