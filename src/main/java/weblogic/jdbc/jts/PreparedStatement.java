/*
 * Wraps a driver-level prepared statement so that application code gets a JDBC and Oracle
 * prepared-statement interface over a pooled statement. Most forwarding methods follow one order:
 * check the connection with conn.checkIfRolledBack and cc.checkIfEnabled, cast the inherited stmt
 * field to the interface the call needs, and delegate. On failure they run checkIfRolledBack again
 * and rethrow as an SQLException. Standard setters then record a parameter description in
 * stmtProfile when sqlParamLoggingEnabled is set. Oracle-typed setters, JDBC 3.0 extras and JDBC 4
 * overloads throw at once without touching the driver statement.
 */
package weblogic.jdbc.jts;

import java.io.Reader;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

import oracle.sql.ARRAY;
import oracle.sql.BFILE;
import oracle.sql.BLOB;
import oracle.sql.CHAR;
import oracle.sql.CLOB;
import oracle.sql.CustomDatum;
import oracle.sql.DATE;
import oracle.sql.Datum;
import oracle.sql.NUMBER;
import oracle.sql.RAW;
import oracle.sql.REF;
import oracle.sql.ROWID;
import oracle.sql.STRUCT;

import weblogic.jdbc.common.OracleArrayImpl;
import weblogic.jdbc.common.OracleBlobImpl;
import weblogic.jdbc.common.OracleClobImpl;
import weblogic.jdbc.common.OracleRefImpl;
import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.sql30.ParameterMetaData;
import weblogic.jdbc.vendor.oracle.OraclePreparedStatement;
import weblogic.jdbc.vendor.oracle.OracleUtils;
import weblogic.utils.StackTraceUtils;

/**
 * The stmt field, inherited from Statement, holds the driver statement passed to the constructor;
 * each method casts it to java.sql.PreparedStatement, oracle.jdbc.OraclePreparedStatement or the
 * internal Oracle interface as needed, so the runtime class of that statement decides which calls
 * can succeed.
 */
public class PreparedStatement extends Statement
    implements java.sql.PreparedStatement, OraclePreparedStatement
{
    public PreparedStatement(java.sql.PreparedStatement mystmt,
        ConnectionEnv ce, Long id, Connection oConn) {
        // All four arguments go to the Statement constructor and nothing is kept here, so conn,
        // cc, stmt, stmtProfile and sqlParamLoggingEnabled used below all come from the
        // superclass.
        super(mystmt, ce, id, oConn);
    }

    public void addBatch() throws SQLException {
        // Both checks run before the driver is reached, so if either throws, the batch is never
        // touched and the caller gets the check's exception.
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).addBatch();
        } catch (Exception e) {
            // Checking again after a failure means that if the check throws now, its exception
            // replaces the driver's error; otherwise the original exception is rethrown below.
            conn.checkIfRolledBack();
            if (e instanceof SQLException) {
                throw (SQLException) e;
            } else {
                // Any non-SQL throwable, such as a ClassCastException from the cast above or a
                // runtime error inside the driver, is turned into an SQLException whose message is
                // the full stack trace text, so callers only ever see SQLException.
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
    }

    public java.sql.ResultSetMetaData getMetaData() throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            java.sql.ResultSetMetaData rsmd = ((java.sql.PreparedStatement) stmt).getMetaData();
            // A null from the driver is passed back as null rather than wrapped, so callers must
            // still test for null.
            if (rsmd == null)
                return null;
            // A non-null result is wrapped together with this statement's cc and conn, so the
            // wrapper is given the same objects this statement checks against.
            return new ResultSetMetaData(rsmd, cc, conn);
        } catch (Exception e) {
            conn.checkIfRolledBack();
            if (e instanceof SQLException) {
                throw (SQLException) e;
            } else {
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
    }

    public void defineParameterType(int param, int type, int maxSize)
        throws SQLException
    {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            // This SQLException is thrown inside the try, so the catch below runs
            // checkIfRolledBack and then rethrows it unchanged; a non-Oracle driver statement
            // therefore fails with this message.
            if (! (stmt instanceof oracle.jdbc.OraclePreparedStatement))
                throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            ((oracle.jdbc.OraclePreparedStatement) stmt).defineParameterType(param, type, maxSize);
        } catch (Exception e) {
            conn.checkIfRolledBack();
            if (e instanceof SQLException) {
                throw (SQLException) e;
            } else {
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
    }

    public int getExecuteBatch()
        throws SQLException
    {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            if (! (stmt instanceof oracle.jdbc.OraclePreparedStatement))
                throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            // The driver's batch value is returned as is, with no checks or logging after the
            // call.
            return ((oracle.jdbc.OraclePreparedStatement) stmt).getExecuteBatch();
        } catch (Exception e) {
            conn.checkIfRolledBack();
            if (e instanceof SQLException) {
                throw (SQLException) e;
            } else {
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
    }

    public void setArray(int parameterIndex, Array x) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            // An OracleArrayImpl wrapper is swapped for the array it holds via getRealArray, so
            // the driver receives its own object; any other Array implementation, and null, pass
            // through unchanged.
            if (x != null && x instanceof OracleArrayImpl) {
                x = ((OracleArrayImpl) x).getRealArray();
            }
            ((java.sql.PreparedStatement) stmt).setArray(parameterIndex, x);
        } catch (Exception e) {
            conn.checkIfRolledBack();
            if (e instanceof SQLException) {
                throw (SQLException) e;
            } else {
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
        // Logging happens only after the driver accepted the value, because a failure exits
        // through the catch first; only the label "Array" is recorded, not the array contents.
        if (sqlParamLoggingEnabled)
            stmtProfile.setParameter(parameterIndex, "Array");
    }

    public void setBfile(int parameterIndex, BFILE x) throws SQLException {
        // Throws without running either check, so it fails the same way whatever the connection
        // state.
        throw OracleUtils.createUnsupportedException("setBfile");
    }

    public void setBlob(int parameterIndex, Blob x) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            // Same unwrapping rule as setArray: OracleBlobImpl is replaced by getRealBlob, other
            // Blob objects and null are forwarded untouched.
            if (x != null && x instanceof OracleBlobImpl) {
                x = ((OracleBlobImpl) x).getRealBlob();
            }
            ((java.sql.PreparedStatement) stmt).setBlob(parameterIndex, x);
        } catch (Exception e) {
            conn.checkIfRolledBack();
            if (e instanceof SQLException) {
                throw (SQLException) e;
            } else {
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
        // Only a fixed label is logged; the Blob itself is not passed to the profile.
        if (sqlParamLoggingEnabled)
            stmtProfile.setParameter(parameterIndex, "Blob");
    }

    /**
     * Only this int-length overload forwards to the driver; the long-length and no-length
     * overloads further down throw SQLFeatureNotSupportedException.
     */
    public void setCharacterStream(int parameterIndex, Reader reader, int length) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setCharacterStream(parameterIndex, reader, length);
        } catch (Exception e) {
            conn.checkIfRolledBack();
            if (e instanceof SQLException) {
                throw (SQLException) e;
            } else {
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
        // The Reader is not handed to the profile, so logging does not read from the stream; it
        // records only the label.
        if (sqlParamLoggingEnabled)
            stmtProfile.setParameter(parameterIndex, "Character stream");
    }

    public void setCheckBindTypes(boolean flag) throws SQLException {
        throw OracleUtils.createUnsupportedException("setCheckBindTypes");
    }

    public void setClob(int parameterIndex, Clob x) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            // OracleClobImpl is replaced by the Clob returned from getRealClob; any other Clob and
            // null go to the driver as given.
            if (x != null && x instanceof OracleClobImpl) {
                x = ((OracleClobImpl) x).getRealClob();
            }
            ((java.sql.PreparedStatement) stmt).setClob(parameterIndex, x);
        } catch (Exception e) {
            conn.checkIfRolledBack();
            if (e instanceof SQLException) {
                throw (SQLException) e;
            } else {
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
        if (sqlParamLoggingEnabled)
            stmtProfile.setParameter(parameterIndex, "Clob");
    }

    public void setDate(int parameterIndex, Date x, Calendar cal) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setDate(parameterIndex, x, cal);
        } catch (Exception e) {
            conn.checkIfRolledBack();
            if (e instanceof SQLException) {
                throw (SQLException) e;
            } else {
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
        // The logged text is the Date's toString, or the string "null" for a null value; the
        // Calendar argument does not appear in the log.
        if (sqlParamLoggingEnabled)
            stmtProfile.setParameter(parameterIndex, x != null ? x.toString() : "null");
    }

    public void setDisableStmtCaching(boolean flag) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            // setDisableStmtCaching needs the Oracle public interface; on any other driver
            // statement it fails with the SQLException thrown here.
            if (! (stmt instanceof oracle.jdbc.OraclePreparedStatement))
                throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            ((oracle.jdbc.OraclePreparedStatement) stmt).setDisableStmtCaching(flag);
        } catch (Exception e) {
            conn.checkIfRolledBack();
            if (e instanceof SQLException) {
                throw (SQLException) e;
            } else {
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
    }

    public void setExecuteBatch(int val)
        throws SQLException
    {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            // The value is forwarded unchanged and getExecuteBatch reads it back from the same
            // driver statement, so both must be called on an Oracle statement.
            if (! (stmt instanceof oracle.jdbc.OraclePreparedStatement))
                throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            ((oracle.jdbc.OraclePreparedStatement) stmt).setExecuteBatch(val);
        } catch (Exception e) {
            conn.checkIfRolledBack();
            if (e instanceof SQLException) {
                throw (SQLException) e;
            } else {
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
    }

    public void setFixedCHAR(int parameterIndex, String x) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            // Unlike the standard setters, setFixedCHAR records nothing in stmtProfile even when
            // parameter logging is on.
            if (! (stmt instanceof oracle.jdbc.OraclePreparedStatement))
                throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            ((oracle.jdbc.OraclePreparedStatement) stmt).setFixedCHAR(parameterIndex, x);
        } catch (Exception e) {
            conn.checkIfRolledBack();
            if (e instanceof SQLException) {
                throw (SQLException) e;
            } else {
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
    }

    public void setInternalBytes(int paramIndex, byte[] bytes, int type) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            // This cast targets oracle.jdbc.internal.OraclePreparedStatement, a different
            // interface from the other Oracle methods here, so a statement implementing only the
            // public Oracle interface still fails this test.
            if (! (stmt instanceof oracle.jdbc.internal.OraclePreparedStatement))
                throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            ((oracle.jdbc.internal.OraclePreparedStatement) stmt).setInternalBytes(paramIndex, bytes, type);
        } catch (Exception e) {
            conn.checkIfRolledBack();
            if (e instanceof SQLException) {
                throw (SQLException) e;
            } else {
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
    }

    public void setNull(int parameterIndex, int sqlType, String typeName) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setNull(parameterIndex, sqlType, typeName);
        } catch (Exception e) {
            conn.checkIfRolledBack();
            if (e instanceof SQLException) {
                throw (SQLException) e;
            } else {
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
        // The logged value is the string "null" whatever sqlType and typeName were given.
        if (sqlParamLoggingEnabled)
            stmtProfile.setParameter(parameterIndex, "null");
    }

    public void setRAW(int paramIndex, RAW x) throws SQLException {
        // setRAW always throws through OracleUtils.createUnsupportedException, without the
        // rolled-back or enabled checks.
        throw OracleUtils.createUnsupportedException("setRAW");
    }

    public void setRef(int parameterIndex, Ref x) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            // OracleRefImpl is replaced by getRealRef before forwarding; other Ref implementations
            // and null pass through unchanged.
            if (x != null && x instanceof OracleRefImpl) {
                x = ((OracleRefImpl) x).getRealRef();
            }
            ((java.sql.PreparedStatement) stmt).setRef(parameterIndex, x);
        } catch (Exception e) {
            conn.checkIfRolledBack();
            if (e instanceof SQLException) {
                throw (SQLException) e;
            } else {
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
        if (sqlParamLoggingEnabled)
            stmtProfile.setParameter(parameterIndex, "Ref");
    }

    public void setTime(int parameterIndex, Time x, Calendar cal) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setTime(parameterIndex, x, cal);
        } catch (Exception e) {
            conn.checkIfRolledBack();
            if (e instanceof SQLException) {
                throw (SQLException) e;
            } else {
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
        // Logged as the Time's toString, or "null"; the Calendar is not recorded.
        if (sqlParamLoggingEnabled)
            stmtProfile.setParameter(parameterIndex, x != null ? x.toString() : "null");
    }

    public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try {
            ((java.sql.PreparedStatement) stmt).setTimestamp(parameterIndex, x, cal);
        } catch (Exception e) {
            conn.checkIfRolledBack();
            if (e instanceof SQLException) {
                throw (SQLException) e;
            } else {
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
        // Logged as the Timestamp's toString, or "null"; as with setDate and setTime, a driver
        // failure skips logging because the catch always throws.
        if (sqlParamLoggingEnabled)
            stmtProfile.setParameter(parameterIndex, x != null ? x.toString() : "null");
    }

    // jdbc 3.0

    /**
     * This method throws an unimplemented SQLException.
     */
    public boolean execute(String param1, int param2) throws SQLException {
        // No checks run and the driver statement is never called, so this overload fails
        // identically on any connection state.
        String message = "This JDBC 3.0 method is not implemented";
	throw new SQLException(message);
    }

    /**
     * This method throws an unimplemented SQLException.
     */
    public boolean execute(String param1, int[] param2) throws SQLException {
        String message = "This JDBC 3.0 method is not implemented";
	throw new SQLException(message);
    }

    /**
     * This method throws an unimplemented SQLException.
     */
    public boolean execute(String param1, String[] param2) throws SQLException {
        String message = "This JDBC 3.0 method is not implemented";
	throw new SQLException(message);
    }

    /**
     * This method throws an unimplemented SQLException.
     */
    public java.sql.ResultSet getGeneratedKeys() throws SQLException {
        // Generated keys are never available through this wrapper, whatever the driver statement
        // supports.
        String message = "This JDBC 3.0 method is not implemented";
	throw new SQLException(message);
    }

    /**
     * This method throws an unimplemented SQLException.
     */
    public boolean getMoreResults(int a) throws SQLException {
        // Fails for every argument value; the zero-argument getMoreResults is not defined in this
        // class.
        String message = "This JDBC 3.0 method is not implemented";
	throw new SQLException(message);
    }

    /**
     * This method throws an unimplemented SQLException.
     */
    public int executeUpdate(String param1, int param2) throws SQLException {
        String message = "This JDBC 3.0 method is not implemented";
	throw new SQLException(message);
    }

    /**
     * This method throws an unimplemented SQLException.
     */
    public int executeUpdate(String param1, int[] param2) throws SQLException {
        String message = "This JDBC 3.0 method is not implemented";
	throw new SQLException(message);
    }

    /**
     * This method throws an unimplemented SQLException.
     */
    public int executeUpdate(String param1, String[] param2) throws SQLException {
        String message = "This JDBC 3.0 method is not implemented";
	throw new SQLException(message);
    }

    /**
     * This method throws an unimplemented SQLException.
     */
    public int getResultSetHoldability() throws SQLException {
        // Holdability cannot be read here, so callers must handle the SQLException rather than
        // expect a default value.
        String message = "This JDBC 3.0 method is not implemented";
	throw new SQLException(message);
    }

    /**
     * This method throws an unimplemented SQLException.
     */
    public void setURL(int parameterIndex, java.net.URL x) throws SQLException {
        // URL parameters cannot be bound; no other setter here accepts a java.net.URL.
        String message = "This JDBC 3.0 method is not implemented";
	throw new SQLException(message);
    }

    /**
     * This method throws an unimplemented SQLException.
     */
    public ParameterMetaData getParameterMetaData_2() throws SQLException {
        // This variant returns the weblogic.jdbc.sql30 type and throws a plain SQLException,
        // whereas the java.sql getParameterMetaData near the end throws
        // SQLFeatureNotSupportedException.
        String message = "This JDBC 3.0 method is not implemented";
	throw new SQLException(message);
    }

    /**
     * This method throws an unsupported exception for any 
     * implementation.
     */
    public void setARRAY(int parameterIndex, ARRAY x) throws SQLException {
        // The exception comes from OracleUtils.createUnsupportedException with the method name;
        // the java.sql setArray above accepts Array values and forwards them.
        throw OracleUtils.createUnsupportedException("setARRAY");
    }

    /**
     * This method throws an unsupported exception for any 
     * implementation.
     */
    public void setBFILE(int parameterIndex, BFILE x) throws SQLException {
        throw OracleUtils.createUnsupportedException("setBFILE");
    }

    /**
     * This method throws an unsupported exception for any 
     * implementation.
     */
    public void setBLOB(int parameterIndex, BLOB x) throws SQLException {
        // setBlob above accepts java.sql.Blob and forwards it, while this oracle.sql.BLOB form
        // always throws.
        throw OracleUtils.createUnsupportedException("setBLOB");
    }

    /**
     * This method throws an unsupported exception for any 
     * implementation.
     */
    public void setCHAR(int parameterIndex, CHAR x) throws SQLException {
        throw OracleUtils.createUnsupportedException("setCHAR");
    }

    /**
     * This method throws an unsupported exception for any 
     * implementation.
     */
    public void setCLOB(int parameterIndex, CLOB x) throws SQLException {
        // As with BLOB, only the java.sql setClob with a Clob argument reaches the driver.
        throw OracleUtils.createUnsupportedException("setCLOB");
    }

    /**
     * This method throws an unsupported exception for any 
     * implementation.
     */
    public void setCursor(int parameterIndex, java.sql.ResultSet x)
        throws SQLException {
        // A ResultSet cannot be bound as a cursor parameter through this wrapper.
        throw OracleUtils.createUnsupportedException("setCursor");
    }

    /**
     * This method throws an unsupported exception for any 
     * implementation.
     */
    public void setCustomDatum(int parameterIndex, CustomDatum x)
        throws SQLException {
        throw OracleUtils.createUnsupportedException("setCustomDatum");
    }

    /**
     * This method throws an unsupported exception for any 
     * implementation.
     */
    public void setDATE(int parameterIndex, DATE x) throws SQLException {
        // For date values, setDate with a java.sql.Date and Calendar is the forwarding path.
        throw OracleUtils.createUnsupportedException("setDATE");
    }

    /**
     * This method throws an unsupported exception for any 
     * implementation.
     */
    public void setNUMBER(int parameterIndex, NUMBER x) throws SQLException {
        throw OracleUtils.createUnsupportedException("setNUMBER");
    }

    /**
     * This method throws an unsupported exception for any 
     * implementation.
     */
    public void setOracleObject(int parameterIndex, Datum x)
        throws SQLException {
        // Every oracle.sql Datum type is refused here, matching the individual typed setters
        // around it.
        throw OracleUtils.createUnsupportedException("setOracleObject");
    }

    /**
     * This method throws an unsupported exception for any 
     * implementation.
     */
    public void setPlsqlIndexTable(int paramIndex, Object x, int maxLen,
        int maxElem, int elemSqlType, int elemMaxLen) throws SQLException {
        // None of the six arguments is checked or forwarded.
        throw OracleUtils.createUnsupportedException("setPlsqlIndexTable");
    }

    /**
     * This method throws an unsupported exception for any 
     * implementation.
     */
    public void setREF(int parameterIndex, REF x) throws SQLException {
        throw OracleUtils.createUnsupportedException("setREF");
    }

    /**
     * This method throws an unsupported exception for any 
     * implementation.
     */
    public void setRefType(int parameterIndex, REF x) throws SQLException {
        // setRef with a java.sql.Ref forwards to the driver, while both REF-typed forms here
        // throw.
        throw OracleUtils.createUnsupportedException("setRefType");
    }

    /**
     * This method throws an unsupported exception for any 
     * implementation.
     */
    public void setROWID(int parameterIndex, ROWID x) throws SQLException {
        throw OracleUtils.createUnsupportedException("setROWID");
    }

    /**
     * This method throws an unsupported exception for any 
     * implementation.
     */
    public void setSTRUCT(int parameterIndex, STRUCT x) throws SQLException {
        // Last of the oracle.sql typed setters; each throws without calling conn or cc.
        throw OracleUtils.createUnsupportedException("setSTRUCT");
    }

  // JDBC 4 and later methods: not supported by this driver.
  public void setAsciiStream(int parameterIndex, java.io.InputStream x, long length) throws java.sql.SQLException {
    // SQLFeatureNotSupportedException extends SQLException, so callers that catch SQLException
    // also catch these; the method name is used only as the message.
    throw new java.sql.SQLFeatureNotSupportedException("setAsciiStream");
  }

  public void setAsciiStream(int parameterIndex, java.io.InputStream x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setAsciiStream");
  }

  public void setBinaryStream(int parameterIndex, java.io.InputStream x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBinaryStream");
  }

  /**
   * Binary streams cannot be bound in any form, since no setBinaryStream overload in this class
   * forwards to the driver.
   */
  public void setBinaryStream(int parameterIndex, java.io.InputStream x, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBinaryStream");
  }

  public void setCharacterStream(int parameterIndex, java.io.Reader reader, long length) throws java.sql.SQLException {
    // Only the int-length setCharacterStream overload earlier in the class reaches the driver;
    // this long-length form always throws.
    throw new java.sql.SQLFeatureNotSupportedException("setCharacterStream");
  }

  public void setCharacterStream(int parameterIndex, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setCharacterStream");
  }

  /**
   * setBlob with a java.sql.Blob forwards; both InputStream forms throw.
   */
  public void setBlob(int parameterIndex, java.io.InputStream inputStream) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBlob");
  }

  public void setBlob(int parameterIndex, java.io.InputStream inputStream, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBlob");
  }

  public void setClob(int parameterIndex, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setClob");
  }

  /**
   * setClob with a java.sql.Clob forwards; both Reader forms throw.
   */
  public void setClob(int parameterIndex, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setClob");
  }

  public java.sql.ParameterMetaData getParameterMetaData() throws java.sql.SQLException {
    // Parameter metadata is unavailable through either variant in this class.
    throw new java.sql.SQLFeatureNotSupportedException("getParameterMetaData");
  }

  public void setRowId(int parameterIndex, java.sql.RowId x) throws java.sql.SQLException {
    // ROWID values cannot be bound, matching setROWID above.
    throw new java.sql.SQLFeatureNotSupportedException("setRowId");
  }

  public void setNString(int parameterIndex, String value) throws java.sql.SQLException {
    // National-character strings cannot be bound; setString, inherited or defined elsewhere, is
    // not shown here.
    throw new java.sql.SQLFeatureNotSupportedException("setNString");
  }

  public void setNCharacterStream(int parameterIndex, java.io.Reader value, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNCharacterStream");
  }

  public void setNCharacterStream(int parameterIndex, java.io.Reader value) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNCharacterStream");
  }

  /**
   * None of the three setNClob overloads forwards to the driver.
   */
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
    // XML parameters cannot be bound, the last of the JDBC 4 overloads refused here.
    throw new java.sql.SQLFeatureNotSupportedException("setSQLXML");
  }
}
