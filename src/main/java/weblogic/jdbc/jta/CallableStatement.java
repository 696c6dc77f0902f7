/*
 * Wraps a driver callable statement, which the PreparedStatement superclass holds as rmStmt. Most
 * index-based calls check that the wrapper is open and then hand the same arguments to that
 * statement. Blob, Clob, Struct, Array and Ref results are rewrapped by the OracleBlobImpl,
 * OracleClobImpl, OracleStructImpl, OracleArrayImpl and OracleRefImpl factories. A cursor is
 * returned as this package's ResultSet only after the connection has run getXAConnAndEnlist.
 * Oracle extension calls cast the delegate to oracle.jdbc.OracleCallableStatement and turn a
 * failed cast into the exception from OracleUtils.createBadDriverException. Calls by parameter
 * name, the oracle.sql typed getters, key-returning execute calls and the JDBC 4 methods throw
 * without delegating.
 */
package weblogic.jdbc.jta;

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
import java.sql.Struct;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

import oracle.sql.ARRAY;
import oracle.sql.BFILE;
import oracle.sql.BLOB;
import oracle.sql.CHAR;
import oracle.sql.CLOB;
import oracle.sql.CustomDatumFactory;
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
import weblogic.jdbc.common.OracleStructImpl;
import weblogic.jdbc.sql30.ParameterMetaData;
import weblogic.jdbc.vendor.oracle.OracleCallableStatement;
import weblogic.jdbc.vendor.oracle.OracleUtils;

/**
 * Every delegate call goes through getRMCallableStmt, so the statement stored as rmStmt must be a
 * java.sql.CallableStatement, or those calls fail with ClassCastException.
 */
final class CallableStatement extends PreparedStatement implements java.sql.CallableStatement, OracleCallableStatement {
    /**
     * All arguments go to the superclass unchanged; when rsType and rsConcurry are both -1,
     * reCreateRMStmt treats them as not given.
     */
    CallableStatement(Connection cn, java.sql.Statement rmStmt, String sql, int rsType, int rsConcurry) {
        super(cn, rmStmt, sql, rsType, rsConcurry);
    }

    /**
     * Downcasts the rmStmt field on every call instead of keeping a typed copy, so each call sees
     * the field's current value.
     */
    private java.sql.CallableStatement getRMCallableStmt() {
        return (java.sql.CallableStatement) this.rmStmt;
    }

    /**
     * Rebuilds the delegate with prepareCall rather than prepareStatement, so the new driver
     * statement can again register and read out parameters.
     */
    @Override // weblogic.jdbc.jta.PreparedStatement
    protected java.sql.Statement reCreateRMStmt() throws SQLException {
        // The short form is used only when both values are -1. For example (-1, -1) gives
        // prepareCall(sql), while any other pair, including one where a single value is -1, goes
        // to the three-argument form unchanged.
        if (this.resultSetType == -1 && this.resultSetConcurrency == -1) {
            return this.conn.prepareCall(this.sql);
        }
        return this.conn.prepareCall(this.sql, this.resultSetType, this.resultSetConcurrency);
    }

    /**
     * The driver's Array is passed to OracleArrayImpl.makeOracleArrayImpl, so callers receive that
     * factory's result rather than the driver object.
     */
    @Override // java.sql.CallableStatement
    public Array getArray(int i) throws SQLException {
        // The closed check comes before the driver call, so a closed wrapper is rejected without
        // touching the delegate.
        checkIfClosed();
        return OracleArrayImpl.makeOracleArrayImpl(getRMCallableStmt().getArray(i));
    }

    @Override // java.sql.CallableStatement
    public BigDecimal getBigDecimal(int parameterIndex) throws SQLException {
        checkIfClosed();
        return getRMCallableStmt().getBigDecimal(parameterIndex);
    }

    /**
     * The scale form is the deprecated JDBC overload; the scale is forwarded as given and any
     * rounding is left to the driver.
     */
    @Override // java.sql.CallableStatement
    public BigDecimal getBigDecimal(int parameterIndex, int scale) throws SQLException {
        checkIfClosed();
        return getRMCallableStmt().getBigDecimal(parameterIndex, scale);
    }

    @Override // java.sql.CallableStatement
    public Blob getBlob(int i) throws SQLException {
        // Blob results go through OracleBlobImpl.makeOracleBlobImpl, the same factory getObject
        // uses, so both paths hand back the same kind of object.
        checkIfClosed();
        return OracleBlobImpl.makeOracleBlobImpl(getRMCallableStmt().getBlob(i));
    }

    @Override // java.sql.CallableStatement
    public boolean getBoolean(int parameterIndex) throws SQLException {
        checkIfClosed();
        return getRMCallableStmt().getBoolean(parameterIndex);
    }

    @Override // java.sql.CallableStatement
    public byte getByte(int parameterIndex) throws SQLException {
        checkIfClosed();
        return getRMCallableStmt().getByte(parameterIndex);
    }

    @Override // java.sql.CallableStatement
    public byte[] getBytes(int parameterIndex) throws SQLException {
        checkIfClosed();
        return getRMCallableStmt().getBytes(parameterIndex);
    }

    @Override // java.sql.CallableStatement
    public Clob getClob(int i) throws SQLException {
        // Clob results go through OracleClobImpl.makeOracleClobImpl, matching the Clob branch of
        // getObject.
        checkIfClosed();
        return OracleClobImpl.makeOracleClobImpl(getRMCallableStmt().getClob(i));
    }

    @Override // java.sql.CallableStatement
    public Date getDate(int parameterIndex) throws SQLException {
        checkIfClosed();
        return getRMCallableStmt().getDate(parameterIndex);
    }

    /**
     * The Calendar is forwarded unchanged; under JDBC the driver uses it to build the date when
     * the stored value carries no time zone.
     */
    @Override // java.sql.CallableStatement
    public Date getDate(int parameterIndex, Calendar cal) throws SQLException {
        checkIfClosed();
        return getRMCallableStmt().getDate(parameterIndex, cal);
    }

    @Override // java.sql.CallableStatement
    public double getDouble(int parameterIndex) throws SQLException {
        checkIfClosed();
        return getRMCallableStmt().getDouble(parameterIndex);
    }

    @Override // java.sql.CallableStatement
    public float getFloat(int parameterIndex) throws SQLException {
        checkIfClosed();
        return getRMCallableStmt().getFloat(parameterIndex);
    }

    @Override // java.sql.CallableStatement
    public int getInt(int parameterIndex) throws SQLException {
        checkIfClosed();
        return getRMCallableStmt().getInt(parameterIndex);
    }

    @Override // java.sql.CallableStatement
    public long getLong(int parameterIndex) throws SQLException {
        checkIfClosed();
        return getRMCallableStmt().getLong(parameterIndex);
    }

    /**
     * Fetches the value untyped, then rewraps LOB, struct, array and ref objects with the same
     * factories the typed getters use. Other values, such as String or BigDecimal, are returned
     * exactly as the driver produced them.
     */
    @Override // java.sql.CallableStatement
    public Object getObject(int parameterIndex) throws SQLException {
        checkIfClosed();
        Object returnValue = getRMCallableStmt().getObject(parameterIndex);
        // A SQL NULL comes back as null and is returned before the instanceof chain.
        if (returnValue == null) {
            return returnValue;
        }
        // The checks run in this order and stop at the first match, so an object implementing both
        // Blob and Clob becomes an OracleBlobImpl.
        if (returnValue instanceof Blob) {
            returnValue = OracleBlobImpl.makeOracleBlobImpl((Blob) returnValue);
        } else if (returnValue instanceof Clob) {
            returnValue = OracleClobImpl.makeOracleClobImpl((Clob) returnValue);
        } else if (returnValue instanceof Struct) {
            returnValue = OracleStructImpl.makeOracleStructImpl((Struct) returnValue);
        } else if (returnValue instanceof Array) {
            returnValue = OracleArrayImpl.makeOracleArrayImpl((Array) returnValue);
        } else if (returnValue instanceof Ref) {
            returnValue = OracleRefImpl.makeOracleRefImpl((Ref) returnValue);
        }
        return returnValue;
    }

    /**
     * Does the same rewrapping as the one-argument getObject. The type map goes to the driver, and
     * a mapped result that implements none of the five interfaces is returned unchanged.
     */
    @Override // java.sql.CallableStatement
    public Object getObject(int i, Map map) throws SQLException {
        checkIfClosed();
        Object returnValue = getRMCallableStmt().getObject(i, map);
        if (returnValue == null) {
            return returnValue;
        }
        if (returnValue instanceof Blob) {
            returnValue = OracleBlobImpl.makeOracleBlobImpl((Blob) returnValue);
        } else if (returnValue instanceof Clob) {
            returnValue = OracleClobImpl.makeOracleClobImpl((Clob) returnValue);
        } else if (returnValue instanceof Struct) {
            returnValue = OracleStructImpl.makeOracleStructImpl((Struct) returnValue);
        } else if (returnValue instanceof Array) {
            returnValue = OracleArrayImpl.makeOracleArrayImpl((Array) returnValue);
        } else if (returnValue instanceof Ref) {
            returnValue = OracleRefImpl.makeOracleRefImpl((Ref) returnValue);
        }
        return returnValue;
    }

    /**
     * Ref results go through OracleRefImpl.makeOracleRefImpl, as in the Ref branch of getObject.
     */
    @Override // java.sql.CallableStatement
    public Ref getRef(int i) throws SQLException {
        checkIfClosed();
        return OracleRefImpl.makeOracleRefImpl(getRMCallableStmt().getRef(i));
    }

    @Override // java.sql.CallableStatement
    public short getShort(int parameterIndex) throws SQLException {
        checkIfClosed();
        return getRMCallableStmt().getShort(parameterIndex);
    }

    @Override // java.sql.CallableStatement
    public String getString(int parameterIndex) throws SQLException {
        checkIfClosed();
        return getRMCallableStmt().getString(parameterIndex);
    }

    @Override // java.sql.CallableStatement
    public Time getTime(int parameterIndex) throws SQLException {
        checkIfClosed();
        return getRMCallableStmt().getTime(parameterIndex);
    }

    /**
     * The Calendar is forwarded unchanged to the driver, as in the Date and Timestamp overloads.
     */
    @Override // java.sql.CallableStatement
    public Time getTime(int parameterIndex, Calendar cal) throws SQLException {
        checkIfClosed();
        return getRMCallableStmt().getTime(parameterIndex, cal);
    }

    @Override // java.sql.CallableStatement
    public Timestamp getTimestamp(int parameterIndex) throws SQLException {
        checkIfClosed();
        return getRMCallableStmt().getTimestamp(parameterIndex);
    }

    @Override // java.sql.CallableStatement
    public Timestamp getTimestamp(int parameterIndex, Calendar cal) throws SQLException {
        checkIfClosed();
        return getRMCallableStmt().getTimestamp(parameterIndex, cal);
    }

    /**
     * Out parameters are registered directly on the driver statement; the wrapper keeps no record
     * of them, so later getters depend on the driver's own state.
     */
    @Override // java.sql.CallableStatement
    public void registerOutParameter(int paramIndex, int t) throws SQLException {
        checkIfClosed();
        getRMCallableStmt().registerOutParameter(paramIndex, t);
    }

    @Override // java.sql.CallableStatement
    public void registerOutParameter(int paramIndex, int t, int scale) throws SQLException {
        checkIfClosed();
        getRMCallableStmt().registerOutParameter(paramIndex, t, scale);
    }

    /**
     * This form passes a SQL type name, used for user-defined and REF out parameters.
     */
    @Override // java.sql.CallableStatement
    public void registerOutParameter(int paramIndex, int t, String s) throws SQLException {
        checkIfClosed();
        getRMCallableStmt().registerOutParameter(paramIndex, t, s);
    }

    /**
     * Reports on the last getter call made on the driver statement. Every index getter above
     * delegates, so this matches the last wrapper getter, including the ones that rewrap their
     * result.
     */
    @Override // java.sql.CallableStatement
    public boolean wasNull() throws SQLException {
        checkIfClosed();
        return getRMCallableStmt().wasNull();
    }

    /**
     * Setters by parameter name throw a plain SQLException at once, before any closed check, so
     * nothing reaches the driver and the same error comes back even on a closed statement.
     */
    @Override // java.sql.CallableStatement
    public void setByte(String paramName, byte x) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    @Override // java.sql.CallableStatement
    public void setShort(String paramName, short x) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    @Override // java.sql.CallableStatement
    public void setInt(String paramName, int x) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    @Override // java.sql.CallableStatement
    public void setLong(String paramName, long x) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    @Override // java.sql.CallableStatement
    public void setFloat(String paramName, float x) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    @Override // java.sql.CallableStatement
    public void setDouble(String paramName, double x) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    @Override // java.sql.CallableStatement
    public void setBigDecimal(String paramName, BigDecimal x) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    @Override // java.sql.CallableStatement
    public void setDate(String paramName, Date x) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    @Override // java.sql.CallableStatement
    public void setDate(String paramName, Date x, Calendar cal) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    @Override // java.sql.CallableStatement
    public void setTime(String paramName, Time x) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    @Override // java.sql.CallableStatement
    public void setTime(String paramName, Time x, Calendar cal) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    @Override // java.sql.CallableStatement
    public void setTimestamp(String paramName, Timestamp x) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    @Override // java.sql.CallableStatement
    public void setTimestamp(String paramName, Timestamp x, Calendar cal) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    @Override // java.sql.CallableStatement
    public void setNull(String paramName, int sqlType) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    @Override // java.sql.CallableStatement
    public void setNull(String paramName, int sqlType, String typeName) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    @Override // java.sql.CallableStatement
    public void setBoolean(String paramName, boolean x) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    @Override // java.sql.CallableStatement
    public void setBytes(String paramName, byte[] x) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    @Override // java.sql.CallableStatement
    public void setString(String paramName, String x) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    @Override // java.sql.CallableStatement
    public void setObject(String paramName, Object x) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    @Override // java.sql.CallableStatement
    public void setObject(String paramName, Object x, int targetSqlType) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    @Override // java.sql.CallableStatement
    public void setObject(String paramName, Object x, int targetSqlType, int scale) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    /**
     * Stream setters by name follow the same rule; the given stream is neither read nor closed.
     */
    @Override // java.sql.CallableStatement
    public void setAsciiStream(String paramName, InputStream x, int length) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    @Override // java.sql.CallableStatement
    public void setBinaryStream(String paramName, InputStream x, int length) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    @Override // java.sql.CallableStatement
    public void setCharacterStream(String paramName, Reader reader, int length) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    /**
     * Sends rows queued under Oracle update batching (see setExecuteBatch) and returns the
     * driver's count. The delegate is read before the try so the error path can name it, and a
     * non-Oracle delegate's ClassCastException is replaced by the exception from
     * createBadDriverException.
     */
    public int sendBatch() throws SQLException {
        checkIfClosed();
        java.sql.CallableStatement callableStatement = getRMCallableStmt();
        try {
            return ((oracle.jdbc.OracleCallableStatement) callableStatement).sendBatch();
        } catch (ClassCastException e) {
            throw OracleUtils.createBadDriverException("sendBatch", callableStatement);
        }
    }

    /**
     * The oracle.sql typed getters throw whatever the index, without a closed check. Callers must
     * use the java.sql getters, which return the factory wrappers instead.
     */
    public ARRAY getARRAY(int i) throws SQLException {
        throw OracleUtils.createUnsupportedException("getARRAY");
    }

    public BFILE getBFILE(int i) throws SQLException {
        throw OracleUtils.createUnsupportedException("getBFILE");
    }

    public BLOB getBLOB(int i) throws SQLException {
        throw OracleUtils.createUnsupportedException("getBLOB");
    }

    public CHAR getCHAR(int i) throws SQLException {
        throw OracleUtils.createUnsupportedException("getCHAR");
    }

    public CLOB getCLOB(int i) throws SQLException {
        throw OracleUtils.createUnsupportedException("getCLOB");
    }

    public DATE getDATE(int i) throws SQLException {
        throw OracleUtils.createUnsupportedException("getDATE");
    }

    public NUMBER getNUMBER(int i) throws SQLException {
        throw OracleUtils.createUnsupportedException("getNUMBER");
    }

    /**
     * Both index-table overloads throw, whatever primitive type is requested.
     */
    public Object getPlsqlIndexTable(int paramIndex) throws SQLException {
        throw OracleUtils.createUnsupportedException("getPlsqlIndexTable");
    }

    public Object getPlsqlIndexTable(int paramIndex, Class primitiveType) throws SQLException {
        throw OracleUtils.createUnsupportedException("getPlsqlIndexTable");
    }

    public RAW getRAW(int i) throws SQLException {
        throw OracleUtils.createUnsupportedException("getRAW");
    }

    public REF getREF(int i) throws SQLException {
        throw OracleUtils.createUnsupportedException("getREF");
    }

    public ROWID getROWID(int i) throws SQLException {
        throw OracleUtils.createUnsupportedException("getROWID");
    }

    public STRUCT getSTRUCT(int i) throws SQLException {
        throw OracleUtils.createUnsupportedException("getSTRUCT");
    }

    /**
     * Arguments go to the Oracle driver unchanged, and any range checks on maxLen and maxElt are
     * the driver's.
     */
    public void registerIndexTableOutParameter(int param, int maxLen, int sqlType, int maxElt) throws SQLException {
        checkIfClosed();
        java.sql.CallableStatement callableStatement = getRMCallableStmt();
        // The cast reads getRMCallableStmt() again; it is the same field value already held in
        // callableStatement for the error path.
        try {
            ((oracle.jdbc.OracleCallableStatement) getRMCallableStmt()).registerIndexTableOutParameter(param, maxLen, sqlType, maxElt);
        } catch (ClassCastException e) {
            throw OracleUtils.createBadDriverException("registerIndexTableOutParameter", callableStatement);
        }
    }

    /**
     * This is the Oracle four-argument overload, separate from the JDBC scale and type-name forms.
     * It is routed through the Oracle interface because java.sql.CallableStatement has no such
     * method.
     */
    public void registerOutParameter(int param, int sqlType, int maxLen, int maxElt) throws SQLException {
        checkIfClosed();
        java.sql.CallableStatement callableStatement = getRMCallableStmt();
        try {
            ((oracle.jdbc.OracleCallableStatement) getRMCallableStmt()).registerOutParameter(param, sqlType, maxLen, maxElt);
        } catch (ClassCastException e) {
            throw OracleUtils.createBadDriverException("registerOutParameter", callableStatement);
        }
    }

    /**
     * Returns a cursor out parameter wrapped in this package's ResultSet, bound to conn and to
     * this statement.
     */
    public java.sql.ResultSet getCursor(int i) throws SQLException {
        checkIfClosed();
        // The local-transaction check and getXAConnAndEnlist both run before the driver is
        // touched, so if either throws, the cursor is never read.
        checkIfLocalTxSupported();
        this.conn.getXAConnAndEnlist();
        java.sql.CallableStatement ocs = getRMCallableStmt();
        java.sql.ResultSet rsFromOpaque = null;
        try {
            java.sql.ResultSet rset = ((oracle.jdbc.OracleCallableStatement) ocs).getCursor(i);
            // A null cursor from the driver is returned as null rather than wrapped.
            if (rset != null) {
                rsFromOpaque = new ResultSet(this.conn, this, rset);
            }
            return rsFromOpaque;
        } catch (ClassCastException e) {
            throw OracleUtils.createBadDriverException("getCursor", ocs);
        }
    }

    /**
     * Getters by name throw the same plain SQLException without a closed check; only index-based
     * getters reach the driver.
     */
    public String getString(String paramName) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public BigDecimal getBigDecimal(String paramName) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public boolean getBoolean(String paramName) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public byte getByte(String paramName) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public short getShort(String paramName) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public int getInt(String paramName) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public long getLong(String paramName) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public float getFloat(String paramName) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public double getDouble(String paramName) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public byte[] getBytes(String paramName) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public Date getDate(String paramName) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public Time getTime(String paramName) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public Timestamp getTimestamp(String paramName) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    /**
     * Declares weblogic.jdbc.sql30.ParameterMetaData rather than the java.sql type, and throws
     * like the other calls here.
     */
    public ParameterMetaData getParameterMetaData_2() throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public Object getObject(String paramName) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public Object getObject(String paramName, Map map) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    /**
     * URL access is refused by name here and also by index, in getURL(int) and setURL(int, URL)
     * below.
     */
    public URL getURL(String parameterName) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public void setURL(String paramName, URL url) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    /**
     * Holdability is not taken from the driver; the call always throws.
     */
    public int getResultSetHoldability() throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public Array getArray(String parameterName) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public Blob getBlob(String parameterName) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public Clob getClob(String parameterName) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public Time getTime(String parameterName, Calendar cal) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public Ref getRef(String parameterName) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public Timestamp getTimestamp(String parameterName, Calendar cal) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public Date getDate(String parameterName, Calendar cal) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public URL getURL(int parameterIndex) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public void setURL(int parameterIndex, URL x) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public void registerOutParameter(String parameterName, int sqlType) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public void registerOutParameter(String parameterName, int sqlType, int scale) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public void registerOutParameter(String parameterName, int sqlType, String typeName) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    /**
     * The key-returning execute and executeUpdate overloads, getGeneratedKeys and
     * getMoreResults(int) all throw, so generated keys cannot be read through this statement.
     */
    public boolean execute(String sql, int autoGeneratedKeys) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public boolean execute(String sql, int[] columnIndexes) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public boolean execute(String sql, String[] columnNames) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public int executeUpdate(String sql, int[] columnIndexes) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public int executeUpdate(String sql, String[] columnNames) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public java.sql.ResultSet getGeneratedKeys() throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public boolean getMoreResults(int param) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    /**
     * Sets the Oracle update-batching size on the driver statement; the queued rows are later
     * flushed by sendBatch.
     */
    public void setExecuteBatch(int sz) throws SQLException {
        checkIfClosed();
        java.sql.CallableStatement callableStatement = getRMCallableStmt();
        try {
            ((oracle.jdbc.OracleCallableStatement) getRMCallableStmt()).setExecuteBatch(sz);
        } catch (ClassCastException e) {
            throw OracleUtils.createBadDriverException("setExecuteBatch", callableStatement);
        }
    }

    /**
     * Oracle datum accessors throw, like the oracle.sql typed getters above.
     */
    public Object getCustomDatum(int paramIndex, CustomDatumFactory factory) throws SQLException {
        throw OracleUtils.createUnsupportedException("getCustomDatum");
    }

    public Datum getOracleObject(int paramIndex) throws SQLException {
        throw OracleUtils.createUnsupportedException("getOracleObject");
    }

    public Datum[] getOraclePlsqlIndexTable(int paramIndex) throws SQLException {
        throw OracleUtils.createUnsupportedException("getOraclePlsqlIndexTable");
    }

    /**
     * Casts to the Oracle interface because java.sql.CallableStatement has no getAsciiStream. The
     * stream returned is the driver's own and is not wrapped.
     */
    public InputStream getAsciiStream(int paramIndex) throws SQLException {
        checkIfClosed();
        java.sql.CallableStatement callableStatement = getRMCallableStmt();
        try {
            return ((oracle.jdbc.OracleCallableStatement) getRMCallableStmt()).getAsciiStream(paramIndex);
        } catch (ClassCastException e) {
            throw OracleUtils.createBadDriverException("getAsciiStream", callableStatement);
        }
    }

    /**
     * Uses the same cast and error path as getAsciiStream, and the driver's stream is passed
     * through as is.
     */
    public InputStream getUnicodeStream(int paramIndex) throws SQLException {
        checkIfClosed();
        java.sql.CallableStatement callableStatement = getRMCallableStmt();
        try {
            return ((oracle.jdbc.OracleCallableStatement) getRMCallableStmt()).getUnicodeStream(paramIndex);
        } catch (ClassCastException e) {
            throw OracleUtils.createBadDriverException("getUnicodeStream", callableStatement);
        }
    }

    /**
     * Binary streams also come straight from the Oracle driver; a non-Oracle delegate produces the
     * createBadDriverException error, not a ClassCastException.
     */
    public InputStream getBinaryStream(int paramIndex) throws SQLException {
        checkIfClosed();
        java.sql.CallableStatement callableStatement = getRMCallableStmt();
        try {
            return ((oracle.jdbc.OracleCallableStatement) getRMCallableStmt()).getBinaryStream(paramIndex);
        } catch (ClassCastException e) {
            throw OracleUtils.createBadDriverException("getBinaryStream", callableStatement);
        }
    }

  // JDBC 4 and later methods: not supported by this driver.
  public <T> T getObject(String parameterName, Class<T> type) throws java.sql.SQLException {
    // JDBC 4 methods throw SQLFeatureNotSupportedException, a subclass of SQLException. Callers
    // can tell these apart from the plain SQLException that the JDBC 3 methods above throw.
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

  /**
   * Named Blob and Clob setters throw whether they are given an object or a stream, with or
   * without a length.
   */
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

  /**
   * RowId, NClob, SQLXML, NString and national-character readers are refused both by index and by
   * name.
   */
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

  /**
   * getCharacterStream(int) throws, while the ASCII, Unicode and binary streams above are fetched
   * through the Oracle driver.
   */
  public java.io.Reader getCharacterStream(int parameterIndex) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getCharacterStream");
  }

  public java.io.Reader getCharacterStream(String parameterName) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getCharacterStream");
  }
}
