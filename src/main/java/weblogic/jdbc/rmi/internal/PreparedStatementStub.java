/*
 * Wraps the statement held in pstmt and presents it as a standard JDBC PreparedStatement, an
 * Oracle prepared statement and an RMI statement, forwarding most calls unchanged. Oracle-only
 * calls that reach the delegate turn a NoSuchMethodError or ClassCastException into exceptions
 * built by OracleUtils. Many Oracle datum setters, the JDBC 3.0 extras and the JDBC 4 methods
 * throw without touching the delegate. Streams and Readers with a positive length are registered
 * with a lazily created block getter, and the delegate receives that getter and a key. A private
 * settings object supplies the verbose flag, the chunk size and the RMI fetch size.
 */
package weblogic.jdbc.rmi.internal;

import java.io.InputStream;
import java.io.Reader;
import java.io.Serializable;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

import oracle.jdbc.driver.OracleResultSetCache;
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

import weblogic.jdbc.common.internal.BlockGetter;
import weblogic.jdbc.common.internal.BlockGetterImpl;
import weblogic.jdbc.common.internal.ReaderBlockGetter;
import weblogic.jdbc.common.internal.ReaderBlockGetterImpl;
import weblogic.jdbc.rmi.RmiStatement;
import weblogic.jdbc.sql30.ParameterMetaData;
import weblogic.jdbc.vendor.oracle.OraclePreparedStatement;
import weblogic.jdbc.vendor.oracle.OracleUtils;
import weblogic.rmi.extensions.server.StubDelegateInfo;
import weblogic.utils.Debug;

public class PreparedStatementStub implements java.sql.PreparedStatement,
    RmiStatement, Serializable, StubDelegateInfo, OraclePreparedStatement {
  /**
   * Fixed so that serialized stubs stay readable after the class is recompiled; changing it makes
   * stubs serialized earlier fail to deserialize with InvalidClassException.
   */
  private static final long serialVersionUID = -2902370428006989865L;
  /**
   * Shared by setAsciiStream, setBinaryStream and setUnicodeStream, and created on the first call
   * with a non-null stream and positive length. Being transient, it is null again in a
   * deserialized stub, and the next such call creates a fresh getter.
   */
  private transient BlockGetter blockGetter = null;
  /**
   * Reader counterpart of blockGetter, used only by setCharacterStream; it is also transient and
   * created on first use.
   */
  private transient ReaderBlockGetter readerBlockGetter = null;
  /**
   * Not transient, so it is serialized with the stub; it supplies the verbose flag, the
   * byte-stream chunk size and the locally reported RMI fetch size.
   */
  private RmiDriverSettings rmiSettings = null;

  /**
   * Package-private target of nearly every call; it is serialized with the stub and handed out by
   * getStubDelegate. No method checks it for null, so every forwarding call depends on the
   * constructor receiving a real statement.
   */
  PreparedStatement pstmt;

  public PreparedStatementStub(PreparedStatement statement, RmiDriverSettings settings) {
    this.pstmt = statement;
    // Builds a separate settings object from the one passed in, so setRmiFetchSize calls
    // setRowCacheSize on this stub's object and not on the caller's.
    this.rmiSettings = new RmiDriverSettings(settings);
  }

  public void addBatch() throws SQLException {
    this.pstmt.addBatch();
  }

  public void addBatch(String sql) throws SQLException {
    this.pstmt.addBatch(sql);
  }

  public void cancel() throws SQLException {
    this.pstmt.cancel();
  }

  public void clearBatch() throws SQLException {
    this.pstmt.clearBatch();
  }

  /**
   * Oracle-only calls follow one pattern. A NoSuchMethodError, thrown when the delegate's loaded
   * class cannot link the method at run time, becomes OracleUtils' bad-version exception. A
   * ClassCastException from the delegate becomes its bad-driver exception. Each exception is
   * tagged with the method name.
   */
  public void clearDefines() throws SQLException {
    try {
      this.pstmt.clearDefines();
    } catch (NoSuchMethodError e) {
      throw OracleUtils.createBadVersionException("clearDefines");
    } catch (ClassCastException e) {
      throw OracleUtils.createBadDriverException("clearDefines");
    }
  }

  public void clearParameters() throws SQLException {
    this.pstmt.clearParameters();
  }

  public void clearWarnings() throws SQLException {
    this.pstmt.clearWarnings();
  }

  public void close() throws SQLException {
    this.pstmt.close();
  }

  /**
   * Throws OracleUtils' unsupported exception without calling the delegate, so the underlying
   * statement is left untouched; every Oracle setter below that throws this way behaves the same.
   */
  public void closeWithKey(String key) throws SQLException {
    throw OracleUtils.createUnsupportedException("closeWithKey");
  }

  public int creationState() throws SQLException {
    try {
      return this.pstmt.creationState();
    } catch (NoSuchMethodError e) {
      throw OracleUtils.createBadVersionException("creationState");
    } catch (ClassCastException e) {
      throw OracleUtils.createBadDriverException("creationState");
    }
  }

  public void defineColumnType(int columnIndex, int type) throws SQLException {
    try {
      this.pstmt.defineColumnType(columnIndex, type);
    } catch (NoSuchMethodError e) {
      throw OracleUtils.createBadVersionException("defineColumnType");
    } catch (ClassCastException e) {
      throw OracleUtils.createBadDriverException("defineColumnType");
    }
  }

  public void defineColumnType(int columnIndex, int type, int maxLength) throws SQLException {
    try {
      this.pstmt.defineColumnType(columnIndex, type, maxLength);
    } catch (NoSuchMethodError e) {
      throw OracleUtils.createBadVersionException("defineColumnType");
    } catch (ClassCastException e) {
      throw OracleUtils.createBadDriverException("defineColumnType");
    }
  }

  public void defineColumnType(int columnIndex, int type, String typeName) throws SQLException {
    try {
      this.pstmt.defineColumnType(columnIndex, type, typeName);
    } catch (NoSuchMethodError e) {
      throw OracleUtils.createBadVersionException("defineColumnType");
    } catch (ClassCastException e) {
      throw OracleUtils.createBadDriverException("defineColumnType");
    }
  }

  /**
   * All three arguments go to the delegate unchanged; any range check on the index, type or
   * maximum length happens there, not here.
   */
  public void defineParameterType(int paramIndex, int type, int maxLength) throws SQLException {
    try {
      this.pstmt.defineParameterType(paramIndex, type, maxLength);
    } catch (NoSuchMethodError e) {
      throw OracleUtils.createBadVersionException("defineParameterType");
    } catch (ClassCastException e) {
      throw OracleUtils.createBadDriverException("defineParameterType");
    }
  }

  public void describe() throws SQLException {
    try {
      this.pstmt.describe();
    } catch (NoSuchMethodError e) {
      throw OracleUtils.createBadVersionException("describe");
    } catch (ClassCastException e) {
      throw OracleUtils.createBadDriverException("describe");
    }
  }

  public boolean execute() throws SQLException {
    return this.pstmt.execute();
  }

  public boolean execute(String sql) throws SQLException {
    return this.pstmt.execute(sql);
  }

  /**
   * These JDBC 3.0 overloads, which take a generated-keys flag, column indexes or column names,
   * throw a plain SQLException instead of running the SQL. getGeneratedKeys below does the same,
   * so generated keys cannot be fetched through this stub.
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
  
  public int[] executeBatch() throws SQLException {
    return this.pstmt.executeBatch();
  }

  /**
   * The result set comes back exactly as the delegate returns it, without wrapping; getResultSet
   * and getConnection do the same.
   */
  public java.sql.ResultSet executeQuery() throws SQLException {
    return this.pstmt.executeQuery();
  }

  public java.sql.ResultSet executeQuery(String sql) throws SQLException {
    return this.pstmt.executeQuery(sql);
  }

  public int executeUpdate() throws SQLException {
    return this.pstmt.executeUpdate();
  }

  public int executeUpdate(String sql) throws SQLException {
    return this.pstmt.executeUpdate(sql);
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

  public boolean getAutoRefetch() throws SQLException {
    try {
      return this.pstmt.getAutoRefetch();
    } catch (NoSuchMethodError e) {
      throw OracleUtils.createBadVersionException("getAutoRefetch");
    } catch (ClassCastException e) {
      throw OracleUtils.createBadDriverException("getAutoRefetch");
    }
  }

  /**
   * getBinds, getDBDescription and getResultSetCache throw before consulting the delegate, so none
   * of them ever returns a value.
   */
  public Object getBinds() throws SQLException {
    throw OracleUtils.createUnsupportedException("getBinds");
  }

  public java.sql.Connection getConnection() throws SQLException {
    return this.pstmt.getConnection();
  }

  public Object[] getDBDescription() throws SQLException {
    throw OracleUtils.createUnsupportedException("getDBDescription");
  }

  public int getExecuteBatch() throws SQLException {
    try {
      return this.pstmt.getExecuteBatch();
    } catch (NoSuchMethodError e) {
      throw OracleUtils.createBadVersionException("getExecuteBatch");
    } catch (ClassCastException e) {
      throw OracleUtils.createBadDriverException("getExecuteBatch");
    }
  }

  public int getFetchDirection() throws SQLException {
    return this.pstmt.getFetchDirection();
  }

  public int getFetchSize() throws SQLException {
    return this.pstmt.getFetchSize();
  }

  public java.sql.ResultSet getGeneratedKeys() throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  public int getMaxFieldSize() throws SQLException {
    return this.pstmt.getMaxFieldSize();
  }

  public int getMaxRows() throws SQLException {
    return this.pstmt.getMaxRows();
  }

  /**
   * Only metadata is wrapped, here in ResultSetMetaDataImpl. JDBC lets the delegate return null
   * when column information is unavailable, and that null is passed back as null instead of being
   * wrapped.
   */
  public java.sql.ResultSetMetaData getMetaData() throws SQLException {
    java.sql.ResultSetMetaData rsmd = this.pstmt.getMetaData();
    if (rsmd == null) {
      return null;
    } else {
      return new ResultSetMetaDataImpl(rsmd);
    }
  }

  public boolean getMoreResults() throws SQLException {
    return this.pstmt.getMoreResults();
  }

  /**
   * Only the no-argument form reaches the delegate; this overload, which takes a flag for the
   * current result, throws.
   */
  public boolean getMoreResults(int current) throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  public String getOriginalSql() throws SQLException {
    try {
      return this.pstmt.getOriginalSql();
    } catch (NoSuchMethodError e) {
      throw OracleUtils.createBadVersionException("getOriginalSql");
    } catch (ClassCastException e) {
      throw OracleUtils.createBadDriverException("getOriginalSql");
    }
  }

	/**
	 * The suffix keeps it from clashing with getParameterMetaData near the end, which has the same
	 * empty parameter list but a different return type; both throw.
	 */
	public ParameterMetaData getParameterMetaData_2()  throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
	}

  public int getQueryTimeout() throws SQLException {
    return this.pstmt.getQueryTimeout();
  }
  
  public java.sql.ResultSet getResultSet() throws SQLException {
    return this.pstmt.getResultSet();
  }

  public OracleResultSetCache getResultSetCache() throws SQLException {
    throw OracleUtils.createUnsupportedException("getResultSetCache");
  }

  public int getResultSetConcurrency() throws SQLException {
    return this.pstmt.getResultSetConcurrency();
  }

  /**
   * Holdability is not queried from the delegate; this call always fails with the JDBC 3.0
   * message.
   */
  public int getResultSetHoldability() throws SQLException {
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  public int getResultSetType() throws SQLException {
    return this.pstmt.getResultSetType();
  }

  public String getRevisedSql() throws SQLException {
    try {
      return this.pstmt.getRevisedSql();
    } catch (NoSuchMethodError e) {
      throw OracleUtils.createBadVersionException("getRevisedSql");
    } catch (ClassCastException e) {
      throw OracleUtils.createBadDriverException("getRevisedSql");
    }
  }

  /**
   * Answers from the local settings, not the delegate. It reports the size set in the
   * constructor's settings, or the value from the last successful setRmiFetchSize on this stub.
   */
  public int getRmiFetchSize() throws SQLException {
    return this.rmiSettings.getRowCacheSize();
  }

  public int getRowPrefetch() throws SQLException {
    try {
      return this.pstmt.getRowPrefetch();
    } catch (NoSuchMethodError e) {
      throw OracleUtils.createBadVersionException("getRowPrefetch");
    } catch (ClassCastException e) {
      throw OracleUtils.createBadDriverException("getRowPrefetch");
    }
  }

  public byte getSqlKind() throws SQLException {
    try {
      return this.pstmt.getSqlKind();
    } catch (NoSuchMethodError e) {
      throw OracleUtils.createBadVersionException("getSqlKind");
    } catch (ClassCastException e) {
      throw OracleUtils.createBadDriverException("getSqlKind");
    }
  }

  /**
   * Returns the same object that every forwarding method uses, so callers of the StubDelegateInfo
   * interface reach the wrapped statement directly.
   */
  public Object getStubDelegate() {
    return this.pstmt;
  }

  public int getUpdateCount() throws SQLException {
    return this.pstmt.getUpdateCount();
  }

  public SQLWarning getWarnings() throws SQLException {
    return this.pstmt.getWarnings();
  }

  public boolean is_value_null(boolean flag, int index) throws SQLException {
    try {
      return this.pstmt.is_value_null(flag, index);
    } catch (NoSuchMethodError e) {
      throw OracleUtils.createBadVersionException("is_value_null");
    } catch (ClassCastException e) {
      throw OracleUtils.createBadDriverException("is_value_null");
    }
  }

  public void notify_close_rset() throws SQLException {
    try {
      this.pstmt.notify_close_rset();
    } catch (NoSuchMethodError e) {
      throw OracleUtils.createBadVersionException("notify_close_rset");
    } catch (ClassCastException e) {
      throw OracleUtils.createBadDriverException("notify_close_rset");
    }
  }

  /**
   * The Oracle batching calls sendBatch, getExecuteBatch and setExecuteBatch are forwarded with
   * the usual error translation. addBatch and executeBatch take the standard JDBC path on the same
   * delegate.
   */
  public int sendBatch() throws SQLException {
    try {
      return this.pstmt.sendBatch();
    } catch (NoSuchMethodError e) {
      throw OracleUtils.createBadVersionException("sendBatch");
    } catch (ClassCastException e) {
      throw OracleUtils.createBadDriverException("sendBatch");
    }
  }

  public void setARRAY(int parameterIndex, ARRAY array) throws SQLException {
    throw OracleUtils.createUnsupportedException("setARRAY");
  }

  /**
   * The standard java.sql.Array reaches the delegate, while setARRAY with the Oracle ARRAY type
   * throws. The same split holds for Blob/BLOB, Clob/CLOB, Date/DATE and Ref/REF.
   */
  public void setArray(int parameterIndex, java.sql.Array array) throws SQLException {
    this.pstmt.setArray(parameterIndex, array);
  }

  public void setAsciiStream(int parameterIndex, InputStream stream, int length)
      throws SQLException {
    // Writes a timestamped trace before any other work when the settings ask for verbose output;
    // nothing else depends on it.
    if (this.rmiSettings.isVerbose()) {
      Debug.say("time=" + System.currentTimeMillis() + " : setAsciiStream");
    }

    // Only a non-null stream with a positive length goes through the block getter. With length 0
    // or a null stream, the else branch hands the stream to the delegate as it is. With a stream
    // of length 4096, the stream is registered and the delegate sees only the getter, its key and
    // 4096.
    if ((stream != null) && length > 0) {
      // Locking on this means concurrent first calls create a single getter; the registration and
      // the delegate call below run outside the lock.
      synchronized(this) {
        if (this.blockGetter == null) {
          this.blockGetter = new BlockGetterImpl();
        }
      }

      // The chunk size comes from the settings; the returned key is how the delegate refers to
      // this particular stream within the shared getter.
      int key = this.blockGetter.register(stream, this.rmiSettings.getChunkSize());
      // Uses the delegate's four-argument overload, so the InputStream itself is not passed on,
      // only the getter, the key and the declared length.
      this.pstmt.setAsciiStream(parameterIndex, this.blockGetter, key, length);
    } else {
      // The null stream or non-positive length is forwarded unchanged, and the delegate decides
      // how to treat it.
      this.pstmt.setAsciiStream(parameterIndex, stream, length);
    }
  }

  public void setAutoRefetch(boolean autoRefetch) throws SQLException {
    try {
      this.pstmt.setAutoRefetch(autoRefetch);
    } catch (NoSuchMethodError e) {
      throw OracleUtils.createBadVersionException("setAutoRefetch");
    } catch (ClassCastException e) {
      throw OracleUtils.createBadDriverException("setAutoRefetch");
    }
  }

  public void setBFILE(int parameterIndex, BFILE bfile) throws SQLException {
    throw OracleUtils.createUnsupportedException("setBFILE");
  }

  public void setBLOB(int parameterIndex, BLOB blob) throws SQLException {
    throw OracleUtils.createUnsupportedException("setBLOB");
  }
  
  public void setBfile(int parameterIndex, BFILE bfile) throws SQLException {
    throw OracleUtils.createUnsupportedException("setBfile");
  }

  public void setBigDecimal(int parameterIndex, BigDecimal x) throws SQLException {
    this.pstmt.setBigDecimal(parameterIndex, x);
  }

  public void setBinaryStream(int parameterIndex, InputStream stream, int length)
      throws SQLException {
    if (this.rmiSettings.isVerbose()) {
      Debug.say("time=" + System.currentTimeMillis() + " : setBinaryStream");
    }

    // Same routing as setAsciiStream: a stream that is null or has a non-positive length skips the
    // getter.
    if ((stream != null) && length > 0) {
      synchronized(this) {
        if (this.blockGetter == null) {
          this.blockGetter = new BlockGetterImpl();
        }
      }

      // Shares blockGetter with the ASCII and Unicode setters; each registration receives its own
      // key.
      int key = this.blockGetter.register(stream, this.rmiSettings.getChunkSize());
      this.pstmt.setBinaryStream(parameterIndex, this.blockGetter, key, length);
    } else {
      this.pstmt.setBinaryStream(parameterIndex, stream, length);
    }
  }

  public void setBlob(int parameterIndex, java.sql.Blob blob) throws SQLException {
    this.pstmt.setBlob(parameterIndex, blob);
  }

  public void setBoolean(int parameterIndex, boolean x) throws SQLException {
    this.pstmt.setBoolean(parameterIndex, x);
  }

  public void setByte(int parameterIndex, byte x) throws SQLException {
    this.pstmt.setByte(parameterIndex, x);
  }

  public void setBytes(int parameterIndex, byte[] x) throws SQLException {
    this.pstmt.setBytes(parameterIndex, x);
  }

  public void setCHAR(int parameterIndex, CHAR x) throws SQLException {
    throw OracleUtils.createUnsupportedException("setCHAR");
  }

  public void setCLOB(int parameterIndex, CLOB clob) throws SQLException {
    throw OracleUtils.createUnsupportedException("setCLOB");
  }

  public void setCharacterStream(int parameterIndex, Reader reader, int length)
      throws SQLException {
    if (this.rmiSettings.isVerbose()) {
      Debug.say("time=" + System.currentTimeMillis() + " : setCharacterStream");
    }

    // Readers follow the same null and length rule as byte streams, but use readerBlockGetter
    // instead.
    if ((reader != null) && length > 0) {
      synchronized(this) {
        if (this.readerBlockGetter == null) {
          this.readerBlockGetter = new ReaderBlockGetterImpl();
        }
      }

      // Unlike the byte-stream setters, the second argument here is the declared length and not
      // the configured chunk size, so getChunkSize plays no part for Readers.
      int key = this.readerBlockGetter.register(reader, length);
      // As with streams, the delegate receives the Reader getter and key, not the Reader itself.
      this.pstmt.setCharacterStream(parameterIndex, this.readerBlockGetter, key, length);
    } else {
      this.pstmt.setCharacterStream(parameterIndex, reader, length);
    }
  }

  public void setCheckBindTypes(boolean check) throws SQLException {
    throw OracleUtils.createUnsupportedException("setCheckBindTypes");
  }

  public void setClob(int parameterIndex, java.sql.Clob clob) throws SQLException {
    this.pstmt.setClob(parameterIndex, clob);
  }

  public void setCursor(int parameterIndex, java.sql.ResultSet resultSet) throws SQLException {
    throw OracleUtils.createUnsupportedException("setCursor");
  }

  public void setCursorName(String name) throws SQLException {
    this.pstmt.setCursorName(name);
  }

  public void setCustomDatum(int parameterIndex, CustomDatum datum) throws SQLException {
    throw OracleUtils.createUnsupportedException("setCustomDatum");
  }

  public void setDATE(int parameterIndex, DATE date) throws SQLException {
    throw OracleUtils.createUnsupportedException("setDATE");
  }

  public void setDate(int parameterIndex, Date date) throws SQLException {
    this.pstmt.setDate(parameterIndex, date);
  }

  public void setDate(int parameterIndex, Date date, Calendar calendar) throws SQLException {
    this.pstmt.setDate(parameterIndex, date, calendar);
  }

  public void setDisableStmtCaching(boolean disable) throws SQLException {
    try {
      this.pstmt.setDisableStmtCaching(disable);
    } catch (NoSuchMethodError e) {
      throw OracleUtils.createBadVersionException("setDisableStmtCaching");
    } catch (ClassCastException e) {
      throw OracleUtils.createBadDriverException("setDisableStmtCaching");
    }
  }

  public void setDouble(int parameterIndex, double x) throws SQLException {
    this.pstmt.setDouble(parameterIndex, x);
  }

  public void setEscapeProcessing(boolean enable) throws SQLException {
    this.pstmt.setEscapeProcessing(enable);
  }

  public void setExecuteBatch(int batchValue) throws SQLException {
    try {
      this.pstmt.setExecuteBatch(batchValue);
    } catch (NoSuchMethodError e) {
      throw OracleUtils.createBadVersionException("setExecuteBatch");
    } catch (ClassCastException e) {
      throw OracleUtils.createBadDriverException("setExecuteBatch");
    }
  }

  public void setFetchDirection(int direction) throws SQLException {
    this.pstmt.setFetchDirection(direction);
  }

  public void setFetchSize(int rows) throws SQLException {
    this.pstmt.setFetchSize(rows);
  }

  public void setFixedCHAR(int parameterIndex, String x) throws SQLException {
    try {
      this.pstmt.setFixedCHAR(parameterIndex, x);
    } catch (NoSuchMethodError e) {
      throw OracleUtils.createBadVersionException("setFixedCHAR");
    } catch (ClassCastException e) {
      throw OracleUtils.createBadDriverException("setFixedCHAR");
    }
  }

  public void setFloat(int parameterIndex, float x) throws SQLException {
    this.pstmt.setFloat(parameterIndex, x);
  }

  public void setInt(int parameterIndex, int x) throws SQLException {
    this.pstmt.setInt(parameterIndex, x);
  }

  public void setInternalBytes(int parameterIndex, byte[] bytes, int type) throws SQLException {
    try {
      this.pstmt.setInternalBytes(parameterIndex, bytes, type);
    } catch (NoSuchMethodError e) {
      throw OracleUtils.createBadVersionException("setInternalBytes");
    } catch (ClassCastException e) {
      throw OracleUtils.createBadDriverException("setInternalBytes");
    }
  }

  public void setLong(int parameterIndex, long x) throws SQLException {
    this.pstmt.setLong(parameterIndex, x);
  }

  public void setMaxFieldSize(int max) throws SQLException {
    this.pstmt.setMaxFieldSize(max);
  }

  public void setMaxRows(int max) throws SQLException {
    this.pstmt.setMaxRows(max);
  }

  public void setNUMBER(int parameterIndex, NUMBER number) throws SQLException {
    throw OracleUtils.createUnsupportedException("setNUMBER");
  }

  public void setNull(int parameterIndex, int sqlType) throws SQLException {
    this.pstmt.setNull(parameterIndex, sqlType);
  }

  public void setNull(int parameterIndex, int sqlType, String typeName) throws SQLException {
    this.pstmt.setNull(parameterIndex, sqlType, typeName);
  }

  public void setObject(int parameterIndex, Object x) throws SQLException {
    this.pstmt.setObject(parameterIndex, x);
  }

  public void setObject(int parameterIndex, Object x, int targetSqlType) throws SQLException {
    this.pstmt.setObject(parameterIndex, x, targetSqlType);
  }

  public void setObject(int parameterIndex, Object x, int targetSqlType, int scale) throws SQLException {
    this.pstmt.setObject(parameterIndex, x, targetSqlType, scale);
  }

  public void setOracleObject(int parameterIndex, Datum datum) throws SQLException {
    throw OracleUtils.createUnsupportedException("setOracleObject");
  }

  public void setPlsqlIndexTable(int parameterIndex, Object array, int maxLength, int currentLength,
      int elementSqlType, int elementMaxLength) throws SQLException {
    throw OracleUtils.createUnsupportedException("setPlsqlIndexTable");
  }

  public void setQueryTimeout(int seconds) throws SQLException {
    this.pstmt.setQueryTimeout(seconds);
  }

  public void setRAW(int parameterIndex, RAW raw) throws SQLException {
    throw OracleUtils.createUnsupportedException("setRAW");
  }

  public void setREF(int parameterIndex, REF ref) throws SQLException {
    throw OracleUtils.createUnsupportedException("setREF");
  }

  public void setROWID(int parameterIndex, ROWID rowid) throws SQLException {
    throw OracleUtils.createUnsupportedException("setROWID");
  }

  public void setRef(int parameterIndex, java.sql.Ref ref) throws SQLException {
    this.pstmt.setRef(parameterIndex, ref);
  }

  public void setRefType(int parameterIndex, REF ref) throws SQLException {
    throw OracleUtils.createUnsupportedException("setRefType");
  }

  /**
   * Overload for the oracle.jdbc cache type, beside the one below for the oracle.jdbc.driver type;
   * both throw without touching the delegate.
   */
  public void setResultSetCache(
      oracle.jdbc.OracleResultSetCache cache)
      throws SQLException {
    throw OracleUtils.createUnsupportedException("setResultSetCache");
  }

  public void setResultSetCache(OracleResultSetCache cache)
      throws SQLException {
    throw OracleUtils.createUnsupportedException("setResultSetCache");
  }

  public void setRmiFetchSize(int size) throws SQLException {
    // The delegate is updated first. If it throws, the local row cache size keeps its old value,
    // and getRmiFetchSize goes on reporting that value.
    this.pstmt.setRmiFetchSize(size);
    // Keeps the local copy in step so that getRmiFetchSize can answer without calling the
    // delegate.
    this.rmiSettings.setRowCacheSize(size);
  }

  public void setRowPrefetch(int rows) throws SQLException {
    try {
      this.pstmt.setRowPrefetch(rows);
    } catch (NoSuchMethodError e) {
      throw OracleUtils.createBadVersionException("setRowPrefetch");
    } catch (ClassCastException e) {
      throw OracleUtils.createBadDriverException("setRowPrefetch");
    }
  }

  public void setSTRUCT(int parameterIndex, STRUCT struct) throws SQLException {
    throw OracleUtils.createUnsupportedException("setSTRUCT");
  }

  public void setShort(int parameterIndex, short x) throws SQLException {
    this.pstmt.setShort(parameterIndex, x);
  }

  public void setString(int parameterIndex, String x) throws SQLException {
    this.pstmt.setString(parameterIndex, x);
  }

  public void setTime(int parameterIndex, Time time) throws SQLException {
    this.pstmt.setTime(parameterIndex, time);
  }

  public void setTime(int parameterIndex, Time time, Calendar calendar) throws SQLException {
    this.pstmt.setTime(parameterIndex, time, calendar);
  }

  public void setTimestamp(int parameterIndex, Timestamp timestamp) throws SQLException {
    this.pstmt.setTimestamp(parameterIndex, timestamp);
  }

  public void setTimestamp(int parameterIndex, Timestamp timestamp, Calendar calendar)
      throws SQLException {
    this.pstmt.setTimestamp(parameterIndex, timestamp, calendar);
  }
  
  /**
   * URL parameters are refused with the JDBC 3.0 message; the delegate is not called.
   */
  public void setURL(int parameterIndex, URL url) throws SQLException {
      throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  public void setUnicodeStream(int parameterIndex, InputStream stream, int length)
      throws SQLException {
    if (this.rmiSettings.isVerbose()) {
      Debug.say("time=" + System.currentTimeMillis() + " : setUnicodeStream");
    }

    // Same routing as the other byte-stream setters, using the shared blockGetter and the
    // configured chunk size.
    if ((stream != null) && length > 0) {
      synchronized(this) {
        if (this.blockGetter == null) {
          this.blockGetter = new BlockGetterImpl();
        }
      }

      int key = this.blockGetter.register(stream, this.rmiSettings.getChunkSize());
      this.pstmt.setUnicodeStream(parameterIndex, this.blockGetter, key, length);
    } else {
      this.pstmt.setUnicodeStream(parameterIndex, stream, length);
    }
  }

  // JDBC 4 and later methods: not supported by this driver.
  public void setAsciiStream(int parameterIndex, java.io.InputStream x) throws java.sql.SQLException {
    // These overloads do not fall back to the int-length versions above. A call such as
    // setAsciiStream(1, in, 10L) fails, while setAsciiStream(1, in, 10) would go through the block
    // getter.
    throw new java.sql.SQLFeatureNotSupportedException("setAsciiStream");
  }

  public void setAsciiStream(int parameterIndex, java.io.InputStream x, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setAsciiStream");
  }

  public void setBinaryStream(int parameterIndex, java.io.InputStream x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBinaryStream");
  }

  public void setBinaryStream(int parameterIndex, java.io.InputStream x, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBinaryStream");
  }

  public void setCharacterStream(int parameterIndex, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setCharacterStream");
  }

  public void setCharacterStream(int parameterIndex, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setCharacterStream");
  }

  public void setBlob(int parameterIndex, java.io.InputStream inputStream) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBlob");
  }

  public void setBlob(int parameterIndex, java.io.InputStream inputStream, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBlob");
  }

  public void setClob(int parameterIndex, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setClob");
  }

  public void setClob(int parameterIndex, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setClob");
  }

  public java.sql.ParameterMetaData getParameterMetaData() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getParameterMetaData");
  }

  public void setRowId(int parameterIndex, java.sql.RowId x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setRowId");
  }

  public void setNString(int parameterIndex, String value) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNString");
  }

  public void setNCharacterStream(int parameterIndex, java.io.Reader value) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNCharacterStream");
  }

  public void setNCharacterStream(int parameterIndex, java.io.Reader value, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNCharacterStream");
  }

  public void setNClob(int parameterIndex, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNClob");
  }

  public void setNClob(int parameterIndex, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNClob");
  }

  public void setNClob(int parameterIndex, java.sql.NClob value) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNClob");
  }

  public void setSQLXML(int parameterIndex, java.sql.SQLXML xmlObject) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setSQLXML");
  }

  /**
   * Throws instead of answering, so callers cannot use it to learn whether this stub or its
   * delegate has been closed.
   */
  public boolean isClosed() throws java.sql.SQLException {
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
    // Only this stub is tested, not pstmt. unwrap(java.sql.PreparedStatement.class) returns this,
    // while an interface that only the delegate implements ends in the SQLException below.
    if (iface.isInstance(this)) return iface.cast(this);
    throw new java.sql.SQLException("Not a wrapper for " + iface);
  }

  public boolean isWrapperFor(Class<?> iface) throws java.sql.SQLException {
    // Matches unwrap: true exactly when unwrap would return a value instead of throwing.
    return iface.isInstance(this);
  }
}
