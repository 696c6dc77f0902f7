package weblogic.jdbc.rmi.internal;

import java.io.InputStream;
import java.io.Reader;
import java.sql.SQLException;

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

import weblogic.jdbc.common.internal.BlockGetter;
import weblogic.jdbc.common.internal.BlockGetterImpl;
import weblogic.jdbc.common.internal.ReaderBlockGetter;
import weblogic.jdbc.common.internal.ReaderBlockGetterImpl;
import weblogic.jdbc.vendor.oracle.OracleUtils;

/**
 * The server side of a callable statement of remote JDBC: the calls go to the driver's
 * statement; LOB, array, ref and cursor OUT values are handed out in their remote forms, and an
 * OUT parameter can be read as a stream block by block. Oracle's own value types stay on the
 * server.
 */
public class CallableStatementImpl extends PreparedStatementImpl implements CallableStatement {

  /* Stream types used by registerStream */
  public static int ASCII_STREAM = 1;
  public static int UNICODE_STREAM = 2;
  public static int BINARY_STREAM = 3;
  public static int CHARACTER_STREAM = 4;

  private final java.sql.CallableStatement t2_cstmt;
  private final RmiDriverSettings rmiSettings;
  private BlockGetter bg = null;
  private ReaderBlockGetter rbg = null;
  private transient CallableStatementStub cstub = null;

  public CallableStatementImpl(java.sql.CallableStatement t2_cstmt, RmiDriverSettings rmiSettings) {
    super(t2_cstmt, rmiSettings);
    this.t2_cstmt = t2_cstmt;
    this.rmiSettings = new RmiDriverSettings(rmiSettings);
  }

  public Object getSmartStub(Object o) {
    if (cstub == null) cstub = new CallableStatementStub((CallableStatement) o, rmiSettings);
    return cstub;
  }

  public synchronized BlockGetter getBlockGetter() {
    if (bg == null) bg = new BlockGetterImpl();
    return bg;
  }

  public int registerStream(int parameterIndex, int streamType) throws SQLException {
    if (streamType == CHARACTER_STREAM) {
      synchronized (this) {
        if (rbg == null) rbg = new ReaderBlockGetterImpl();
      }
      Reader reader = t2_cstmt.getCharacterStream(parameterIndex);
      return reader == null ? -1 : rbg.register(reader, rmiSettings.getChunkSize());
    }
    InputStream stream;
    if (streamType == ASCII_STREAM) {
      stream = getAsciiStream(parameterIndex);
    } else if (streamType == UNICODE_STREAM) {
      stream = getUnicodeStream(parameterIndex);
    } else if (streamType == BINARY_STREAM) {
      stream = getBinaryStream(parameterIndex);
    } else {
      throw new SQLException("Invalid stream type: " + streamType);
    }
    return stream == null ? -1 : getBlockGetter().register(stream, rmiSettings.getChunkSize());
  }

  private oracle.jdbc.OracleCallableStatement oracle(String method) throws SQLException {
    if (!(t2_cstmt instanceof oracle.jdbc.OracleCallableStatement)) {
      throw OracleUtils.createBadDriverException(method);
    }
    return (oracle.jdbc.OracleCallableStatement) t2_cstmt;
  }

  /** The driver's ascii stream of an OUT parameter: its string's bytes for other drivers. */
  public InputStream getAsciiStream(int parameterIndex) throws SQLException {
    if (t2_cstmt instanceof oracle.jdbc.OracleCallableStatement) {
      return ((oracle.jdbc.OracleCallableStatement) t2_cstmt).getAsciiStream(parameterIndex);
    }
    String s = t2_cstmt.getString(parameterIndex);
    return s == null ? null : new java.io.ByteArrayInputStream(s.getBytes(java.nio.charset.StandardCharsets.US_ASCII));
  }

  public InputStream getUnicodeStream(int parameterIndex) throws SQLException {
    if (t2_cstmt instanceof oracle.jdbc.OracleCallableStatement) {
      return ((oracle.jdbc.OracleCallableStatement) t2_cstmt).getUnicodeStream(parameterIndex);
    }
    String s = t2_cstmt.getString(parameterIndex);
    return s == null ? null : new java.io.ByteArrayInputStream(s.getBytes(java.nio.charset.StandardCharsets.UTF_16BE));
  }

  public InputStream getBinaryStream(int parameterIndex) throws SQLException {
    if (t2_cstmt instanceof oracle.jdbc.OracleCallableStatement) {
      return ((oracle.jdbc.OracleCallableStatement) t2_cstmt).getBinaryStream(parameterIndex);
    }
    byte[] b = t2_cstmt.getBytes(parameterIndex);
    return b == null ? null : new java.io.ByteArrayInputStream(b);
  }

  public Object getPlsqlIndexTable(int parameterIndex) throws SQLException {
    return oracle("getPlsqlIndexTable").getPlsqlIndexTable(parameterIndex);
  }

  public Object getPlsqlIndexTable(int parameterIndex, Class elementType) throws SQLException {
    return oracle("getPlsqlIndexTable").getPlsqlIndexTable(parameterIndex, elementType);
  }

  public void registerIndexTableOutParameter(int parameterIndex, int elementSqlType, int maxElements,
                                             int maxLength) throws SQLException {
    oracle("registerIndexTableOutParameter").registerIndexTableOutParameter(parameterIndex,
      elementSqlType, maxElements, maxLength);
  }

  public void registerOutParameter(int parameterIndex, int sqlType, int maxSize, int scale)
      throws SQLException {
    oracle("registerOutParameter").registerOutParameter(parameterIndex, sqlType, maxSize, scale);
  }

  /** A cursor OUT parameter is handed out as a remote result set. */
  public java.sql.ResultSet getCursor(int parameterIndex) throws SQLException {
    java.sql.ResultSet rs = oracle("getCursor").getCursor(parameterIndex);
    return rs == null ? null : new ResultSetImpl(rs, rmiSettings);
  }

  public Object getObject(int parameterIndex) throws SQLException {
    return ResultSetImpl.wrapReturnedObject(t2_cstmt.getObject(parameterIndex), rmiSettings);
  }

  public Object getObject(String parameterName) throws SQLException {
    return ResultSetImpl.wrapReturnedObject(t2_cstmt.getObject(parameterName), rmiSettings);
  }

  public Object getObject(int parameterIndex, java.util.Map map) throws SQLException {
    return ResultSetImpl.wrapReturnedObject(t2_cstmt.getObject(parameterIndex, map), rmiSettings);
  }

  public Object getObject(String parameterName, java.util.Map map) throws SQLException {
    return ResultSetImpl.wrapReturnedObject(t2_cstmt.getObject(parameterName, map), rmiSettings);
  }

  public java.sql.Blob getBlob(int parameterIndex) throws SQLException {
    return (java.sql.Blob) ResultSetImpl.wrapReturnedObject(t2_cstmt.getBlob(parameterIndex), rmiSettings);
  }

  public java.sql.Blob getBlob(String parameterName) throws SQLException {
    return (java.sql.Blob) ResultSetImpl.wrapReturnedObject(t2_cstmt.getBlob(parameterName), rmiSettings);
  }

  public java.sql.Clob getClob(int parameterIndex) throws SQLException {
    return (java.sql.Clob) ResultSetImpl.wrapReturnedObject(t2_cstmt.getClob(parameterIndex), rmiSettings);
  }

  public java.sql.Clob getClob(String parameterName) throws SQLException {
    return (java.sql.Clob) ResultSetImpl.wrapReturnedObject(t2_cstmt.getClob(parameterName), rmiSettings);
  }

  public java.sql.Array getArray(int parameterIndex) throws SQLException {
    return ArrayImpl.makeArrayImpl(t2_cstmt.getArray(parameterIndex), rmiSettings);
  }

  public java.sql.Array getArray(String parameterName) throws SQLException {
    return ArrayImpl.makeArrayImpl(t2_cstmt.getArray(parameterName), rmiSettings);
  }

  public java.sql.Ref getRef(int parameterIndex) throws SQLException {
    return RefImpl.makeRefImpl(t2_cstmt.getRef(parameterIndex), rmiSettings);
  }

  public java.sql.Ref getRef(String parameterName) throws SQLException {
    return RefImpl.makeRefImpl(t2_cstmt.getRef(parameterName), rmiSettings);
  }

  /* Oracle's own value types are not passed over RMI; the standard getters reach this data. */

  public ARRAY getARRAY(int parameterIndex) throws SQLException {
    throw OracleUtils.createUnsupportedException("getARRAY");
  }

  public BFILE getBFILE(int parameterIndex) throws SQLException {
    throw OracleUtils.createUnsupportedException("getBFILE");
  }

  public BLOB getBLOB(int parameterIndex) throws SQLException {
    throw OracleUtils.createUnsupportedException("getBLOB");
  }

  public CHAR getCHAR(int parameterIndex) throws SQLException {
    throw OracleUtils.createUnsupportedException("getCHAR");
  }

  public CLOB getCLOB(int parameterIndex) throws SQLException {
    throw OracleUtils.createUnsupportedException("getCLOB");
  }

  public Object getCustomDatum(int parameterIndex, CustomDatumFactory cdf) throws SQLException {
    throw OracleUtils.createUnsupportedException("getCustomDatum");
  }

  public DATE getDATE(int parameterIndex) throws SQLException {
    throw OracleUtils.createUnsupportedException("getDATE");
  }

  public NUMBER getNUMBER(int parameterIndex) throws SQLException {
    throw OracleUtils.createUnsupportedException("getNUMBER");
  }

  public Datum getOracleObject(int parameterIndex) throws SQLException {
    throw OracleUtils.createUnsupportedException("getOracleObject");
  }

  public Datum[] getOraclePlsqlIndexTable(int parameterIndex) throws SQLException {
    throw OracleUtils.createUnsupportedException("getOraclePlsqlIndexTable");
  }

  public RAW getRAW(int parameterIndex) throws SQLException {
    throw OracleUtils.createUnsupportedException("getRAW");
  }

  public REF getREF(int parameterIndex) throws SQLException {
    throw OracleUtils.createUnsupportedException("getREF");
  }

  public ROWID getROWID(int parameterIndex) throws SQLException {
    throw OracleUtils.createUnsupportedException("getROWID");
  }

  public STRUCT getSTRUCT(int parameterIndex) throws SQLException {
    throw OracleUtils.createUnsupportedException("getSTRUCT");
  }

  public boolean getBoolean(int parameterIndex) throws java.sql.SQLException {
    return t2_cstmt.getBoolean(parameterIndex);
  }

  public boolean getBoolean(String parameterName) throws java.sql.SQLException {
    return t2_cstmt.getBoolean(parameterName);
  }

  public byte getByte(String parameterName) throws java.sql.SQLException {
    return t2_cstmt.getByte(parameterName);
  }

  public byte getByte(int parameterIndex) throws java.sql.SQLException {
    return t2_cstmt.getByte(parameterIndex);
  }

  public short getShort(int parameterIndex) throws java.sql.SQLException {
    return t2_cstmt.getShort(parameterIndex);
  }

  public short getShort(String parameterName) throws java.sql.SQLException {
    return t2_cstmt.getShort(parameterName);
  }

  public int getInt(int parameterIndex) throws java.sql.SQLException {
    return t2_cstmt.getInt(parameterIndex);
  }

  public int getInt(String parameterName) throws java.sql.SQLException {
    return t2_cstmt.getInt(parameterName);
  }

  public long getLong(String parameterName) throws java.sql.SQLException {
    return t2_cstmt.getLong(parameterName);
  }

  public long getLong(int parameterIndex) throws java.sql.SQLException {
    return t2_cstmt.getLong(parameterIndex);
  }

  public float getFloat(String parameterName) throws java.sql.SQLException {
    return t2_cstmt.getFloat(parameterName);
  }

  public float getFloat(int parameterIndex) throws java.sql.SQLException {
    return t2_cstmt.getFloat(parameterIndex);
  }

  public double getDouble(int parameterIndex) throws java.sql.SQLException {
    return t2_cstmt.getDouble(parameterIndex);
  }

  public double getDouble(String parameterName) throws java.sql.SQLException {
    return t2_cstmt.getDouble(parameterName);
  }

  public byte[] getBytes(int parameterIndex) throws java.sql.SQLException {
    return t2_cstmt.getBytes(parameterIndex);
  }

  public byte[] getBytes(String parameterName) throws java.sql.SQLException {
    return t2_cstmt.getBytes(parameterName);
  }

  public void setBoolean(String parameterName, boolean x) throws java.sql.SQLException {
    t2_cstmt.setBoolean(parameterName, x);
  }

  public void setByte(String parameterName, byte x) throws java.sql.SQLException {
    t2_cstmt.setByte(parameterName, x);
  }

  public void setShort(String parameterName, short x) throws java.sql.SQLException {
    t2_cstmt.setShort(parameterName, x);
  }

  public void setInt(String parameterName, int x) throws java.sql.SQLException {
    t2_cstmt.setInt(parameterName, x);
  }

  public void setLong(String parameterName, long x) throws java.sql.SQLException {
    t2_cstmt.setLong(parameterName, x);
  }

  public void setFloat(String parameterName, float x) throws java.sql.SQLException {
    t2_cstmt.setFloat(parameterName, x);
  }

  public void setDouble(String parameterName, double x) throws java.sql.SQLException {
    t2_cstmt.setDouble(parameterName, x);
  }

  public <T> T getObject(int parameterIndex, Class<T> type) throws java.sql.SQLException {
    return t2_cstmt.getObject(parameterIndex, type);
  }

  public <T> T getObject(String parameterName, Class<T> type) throws java.sql.SQLException {
    return t2_cstmt.getObject(parameterName, type);
  }

  public void setURL(String parameterName, java.net.URL val) throws java.sql.SQLException {
    t2_cstmt.setURL(parameterName, val);
  }

  public java.sql.Timestamp getTimestamp(String parameterName) throws java.sql.SQLException {
    return t2_cstmt.getTimestamp(parameterName);
  }

  public java.sql.Timestamp getTimestamp(int parameterIndex) throws java.sql.SQLException {
    return t2_cstmt.getTimestamp(parameterIndex);
  }

  public java.sql.Timestamp getTimestamp(String parameterName, java.util.Calendar cal) throws java.sql.SQLException {
    return t2_cstmt.getTimestamp(parameterName, cal);
  }

  public java.sql.Timestamp getTimestamp(int parameterIndex, java.util.Calendar cal) throws java.sql.SQLException {
    return t2_cstmt.getTimestamp(parameterIndex, cal);
  }

  public String getString(int parameterIndex) throws java.sql.SQLException {
    return t2_cstmt.getString(parameterIndex);
  }

  public String getString(String parameterName) throws java.sql.SQLException {
    return t2_cstmt.getString(parameterName);
  }

  public java.math.BigDecimal getBigDecimal(int parameterIndex) throws java.sql.SQLException {
    return t2_cstmt.getBigDecimal(parameterIndex);
  }

  public java.math.BigDecimal getBigDecimal(int parameterIndex, int scale) throws java.sql.SQLException {
    return t2_cstmt.getBigDecimal(parameterIndex, scale);
  }

  public java.math.BigDecimal getBigDecimal(String parameterName) throws java.sql.SQLException {
    return t2_cstmt.getBigDecimal(parameterName);
  }

  public java.sql.Time getTime(String parameterName, java.util.Calendar cal) throws java.sql.SQLException {
    return t2_cstmt.getTime(parameterName, cal);
  }

  public java.sql.Time getTime(int parameterIndex, java.util.Calendar cal) throws java.sql.SQLException {
    return t2_cstmt.getTime(parameterIndex, cal);
  }

  public java.sql.Time getTime(String parameterName) throws java.sql.SQLException {
    return t2_cstmt.getTime(parameterName);
  }

  public java.sql.Time getTime(int parameterIndex) throws java.sql.SQLException {
    return t2_cstmt.getTime(parameterIndex);
  }

  public void setTime(String parameterName, java.sql.Time x, java.util.Calendar cal) throws java.sql.SQLException {
    t2_cstmt.setTime(parameterName, x, cal);
  }

  public void setTime(String parameterName, java.sql.Time x) throws java.sql.SQLException {
    t2_cstmt.setTime(parameterName, x);
  }

  public void setDate(String parameterName, java.sql.Date x) throws java.sql.SQLException {
    t2_cstmt.setDate(parameterName, x);
  }

  public void setDate(String parameterName, java.sql.Date x, java.util.Calendar cal) throws java.sql.SQLException {
    t2_cstmt.setDate(parameterName, x, cal);
  }

  public java.sql.Date getDate(int parameterIndex) throws java.sql.SQLException {
    return t2_cstmt.getDate(parameterIndex);
  }

  public java.sql.Date getDate(String parameterName) throws java.sql.SQLException {
    return t2_cstmt.getDate(parameterName);
  }

  public java.sql.Date getDate(String parameterName, java.util.Calendar cal) throws java.sql.SQLException {
    return t2_cstmt.getDate(parameterName, cal);
  }

  public java.sql.Date getDate(int parameterIndex, java.util.Calendar cal) throws java.sql.SQLException {
    return t2_cstmt.getDate(parameterIndex, cal);
  }

  public java.net.URL getURL(int parameterIndex) throws java.sql.SQLException {
    return t2_cstmt.getURL(parameterIndex);
  }

  public java.net.URL getURL(String parameterName) throws java.sql.SQLException {
    return t2_cstmt.getURL(parameterName);
  }

  public void registerOutParameter(int parameterIndex, int sqlType, int scale) throws java.sql.SQLException {
    t2_cstmt.registerOutParameter(parameterIndex, sqlType, scale);
  }

  public void registerOutParameter(String parameterName, int sqlType, String typeName) throws java.sql.SQLException {
    t2_cstmt.registerOutParameter(parameterName, sqlType, typeName);
  }

  public void registerOutParameter(String parameterName, int sqlType, int scale) throws java.sql.SQLException {
    t2_cstmt.registerOutParameter(parameterName, sqlType, scale);
  }

  public void registerOutParameter(String parameterName, int sqlType) throws java.sql.SQLException {
    t2_cstmt.registerOutParameter(parameterName, sqlType);
  }

  public void registerOutParameter(int parameterIndex, int sqlType, String typeName) throws java.sql.SQLException {
    t2_cstmt.registerOutParameter(parameterIndex, sqlType, typeName);
  }

  public void registerOutParameter(int parameterIndex, int sqlType) throws java.sql.SQLException {
    t2_cstmt.registerOutParameter(parameterIndex, sqlType);
  }

  public boolean wasNull() throws java.sql.SQLException {
    return t2_cstmt.wasNull();
  }

  public void setNull(String parameterName, int sqlType, String typeName) throws java.sql.SQLException {
    t2_cstmt.setNull(parameterName, sqlType, typeName);
  }

  public void setNull(String parameterName, int sqlType) throws java.sql.SQLException {
    t2_cstmt.setNull(parameterName, sqlType);
  }

  public void setBigDecimal(String parameterName, java.math.BigDecimal x) throws java.sql.SQLException {
    t2_cstmt.setBigDecimal(parameterName, x);
  }

  public void setString(String parameterName, String x) throws java.sql.SQLException {
    t2_cstmt.setString(parameterName, x);
  }

  public void setBytes(String parameterName, byte[] x) throws java.sql.SQLException {
    t2_cstmt.setBytes(parameterName, x);
  }

  public void setTimestamp(String parameterName, java.sql.Timestamp x, java.util.Calendar cal) throws java.sql.SQLException {
    t2_cstmt.setTimestamp(parameterName, x, cal);
  }

  public void setTimestamp(String parameterName, java.sql.Timestamp x) throws java.sql.SQLException {
    t2_cstmt.setTimestamp(parameterName, x);
  }

  public void setAsciiStream(String parameterName, java.io.InputStream x, long length) throws java.sql.SQLException {
    t2_cstmt.setAsciiStream(parameterName, x, length);
  }

  public void setAsciiStream(String parameterName, java.io.InputStream x) throws java.sql.SQLException {
    t2_cstmt.setAsciiStream(parameterName, x);
  }

  public void setAsciiStream(String parameterName, java.io.InputStream x, int length) throws java.sql.SQLException {
    t2_cstmt.setAsciiStream(parameterName, x, length);
  }

  public void setBinaryStream(String parameterName, java.io.InputStream x, int length) throws java.sql.SQLException {
    t2_cstmt.setBinaryStream(parameterName, x, length);
  }

  public void setBinaryStream(String parameterName, java.io.InputStream x) throws java.sql.SQLException {
    t2_cstmt.setBinaryStream(parameterName, x);
  }

  public void setBinaryStream(String parameterName, java.io.InputStream x, long length) throws java.sql.SQLException {
    t2_cstmt.setBinaryStream(parameterName, x, length);
  }

  public void setObject(String parameterName, Object x) throws java.sql.SQLException {
    t2_cstmt.setObject(parameterName, x);
  }

  public void setObject(String parameterName, Object x, int targetSqlType) throws java.sql.SQLException {
    t2_cstmt.setObject(parameterName, x, targetSqlType);
  }

  public void setObject(String parameterName, Object x, int targetSqlType, int scale) throws java.sql.SQLException {
    t2_cstmt.setObject(parameterName, x, targetSqlType, scale);
  }

  public void setCharacterStream(String parameterName, java.io.Reader reader) throws java.sql.SQLException {
    t2_cstmt.setCharacterStream(parameterName, reader);
  }

  public void setCharacterStream(String parameterName, java.io.Reader reader, long length) throws java.sql.SQLException {
    t2_cstmt.setCharacterStream(parameterName, reader, length);
  }

  public void setCharacterStream(String parameterName, java.io.Reader reader, int length) throws java.sql.SQLException {
    t2_cstmt.setCharacterStream(parameterName, reader, length);
  }

  public java.sql.RowId getRowId(int parameterIndex) throws java.sql.SQLException {
    return t2_cstmt.getRowId(parameterIndex);
  }

  public java.sql.RowId getRowId(String parameterName) throws java.sql.SQLException {
    return t2_cstmt.getRowId(parameterName);
  }

  public void setRowId(String parameterName, java.sql.RowId x) throws java.sql.SQLException {
    t2_cstmt.setRowId(parameterName, x);
  }

  public void setNString(String parameterName, String value) throws java.sql.SQLException {
    t2_cstmt.setNString(parameterName, value);
  }

  public void setNCharacterStream(String parameterName, java.io.Reader value) throws java.sql.SQLException {
    t2_cstmt.setNCharacterStream(parameterName, value);
  }

  public void setNCharacterStream(String parameterName, java.io.Reader value, long length) throws java.sql.SQLException {
    t2_cstmt.setNCharacterStream(parameterName, value, length);
  }

  public void setNClob(String parameterName, java.io.Reader reader) throws java.sql.SQLException {
    t2_cstmt.setNClob(parameterName, reader);
  }

  public void setNClob(String parameterName, java.sql.NClob value) throws java.sql.SQLException {
    t2_cstmt.setNClob(parameterName, value);
  }

  public void setNClob(String parameterName, java.io.Reader reader, long length) throws java.sql.SQLException {
    t2_cstmt.setNClob(parameterName, reader, length);
  }

  public void setClob(String parameterName, java.io.Reader reader) throws java.sql.SQLException {
    t2_cstmt.setClob(parameterName, reader);
  }

  public void setClob(String parameterName, java.io.Reader reader, long length) throws java.sql.SQLException {
    t2_cstmt.setClob(parameterName, reader, length);
  }

  public void setClob(String parameterName, java.sql.Clob x) throws java.sql.SQLException {
    t2_cstmt.setClob(parameterName, x);
  }

  public void setBlob(String parameterName, java.io.InputStream inputStream) throws java.sql.SQLException {
    t2_cstmt.setBlob(parameterName, inputStream);
  }

  public void setBlob(String parameterName, java.io.InputStream inputStream, long length) throws java.sql.SQLException {
    t2_cstmt.setBlob(parameterName, inputStream, length);
  }

  public void setBlob(String parameterName, java.sql.Blob x) throws java.sql.SQLException {
    t2_cstmt.setBlob(parameterName, x);
  }

  public java.sql.NClob getNClob(String parameterName) throws java.sql.SQLException {
    return t2_cstmt.getNClob(parameterName);
  }

  public java.sql.NClob getNClob(int parameterIndex) throws java.sql.SQLException {
    return t2_cstmt.getNClob(parameterIndex);
  }

  public void setSQLXML(String parameterName, java.sql.SQLXML xmlObject) throws java.sql.SQLException {
    t2_cstmt.setSQLXML(parameterName, xmlObject);
  }

  public java.sql.SQLXML getSQLXML(String parameterName) throws java.sql.SQLException {
    return t2_cstmt.getSQLXML(parameterName);
  }

  public java.sql.SQLXML getSQLXML(int parameterIndex) throws java.sql.SQLException {
    return t2_cstmt.getSQLXML(parameterIndex);
  }

  public String getNString(String parameterName) throws java.sql.SQLException {
    return t2_cstmt.getNString(parameterName);
  }

  public String getNString(int parameterIndex) throws java.sql.SQLException {
    return t2_cstmt.getNString(parameterIndex);
  }

  public java.io.Reader getNCharacterStream(int parameterIndex) throws java.sql.SQLException {
    return t2_cstmt.getNCharacterStream(parameterIndex);
  }

  public java.io.Reader getNCharacterStream(String parameterName) throws java.sql.SQLException {
    return t2_cstmt.getNCharacterStream(parameterName);
  }

  public java.io.Reader getCharacterStream(String parameterName) throws java.sql.SQLException {
    return t2_cstmt.getCharacterStream(parameterName);
  }

  public java.io.Reader getCharacterStream(int parameterIndex) throws java.sql.SQLException {
    return t2_cstmt.getCharacterStream(parameterIndex);
  }
}
