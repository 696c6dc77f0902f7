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

  public boolean getBoolean(int p0) throws java.sql.SQLException {
    return t2_cstmt.getBoolean(p0);
  }

  public boolean getBoolean(String p0) throws java.sql.SQLException {
    return t2_cstmt.getBoolean(p0);
  }

  public byte getByte(String p0) throws java.sql.SQLException {
    return t2_cstmt.getByte(p0);
  }

  public byte getByte(int p0) throws java.sql.SQLException {
    return t2_cstmt.getByte(p0);
  }

  public short getShort(int p0) throws java.sql.SQLException {
    return t2_cstmt.getShort(p0);
  }

  public short getShort(String p0) throws java.sql.SQLException {
    return t2_cstmt.getShort(p0);
  }

  public int getInt(int p0) throws java.sql.SQLException {
    return t2_cstmt.getInt(p0);
  }

  public int getInt(String p0) throws java.sql.SQLException {
    return t2_cstmt.getInt(p0);
  }

  public long getLong(String p0) throws java.sql.SQLException {
    return t2_cstmt.getLong(p0);
  }

  public long getLong(int p0) throws java.sql.SQLException {
    return t2_cstmt.getLong(p0);
  }

  public float getFloat(String p0) throws java.sql.SQLException {
    return t2_cstmt.getFloat(p0);
  }

  public float getFloat(int p0) throws java.sql.SQLException {
    return t2_cstmt.getFloat(p0);
  }

  public double getDouble(int p0) throws java.sql.SQLException {
    return t2_cstmt.getDouble(p0);
  }

  public double getDouble(String p0) throws java.sql.SQLException {
    return t2_cstmt.getDouble(p0);
  }

  public byte[] getBytes(int p0) throws java.sql.SQLException {
    return t2_cstmt.getBytes(p0);
  }

  public byte[] getBytes(String p0) throws java.sql.SQLException {
    return t2_cstmt.getBytes(p0);
  }

  public void setBoolean(String p0, boolean p1) throws java.sql.SQLException {
    t2_cstmt.setBoolean(p0, p1);
  }

  public void setByte(String p0, byte p1) throws java.sql.SQLException {
    t2_cstmt.setByte(p0, p1);
  }

  public void setShort(String p0, short p1) throws java.sql.SQLException {
    t2_cstmt.setShort(p0, p1);
  }

  public void setInt(String p0, int p1) throws java.sql.SQLException {
    t2_cstmt.setInt(p0, p1);
  }

  public void setLong(String p0, long p1) throws java.sql.SQLException {
    t2_cstmt.setLong(p0, p1);
  }

  public void setFloat(String p0, float p1) throws java.sql.SQLException {
    t2_cstmt.setFloat(p0, p1);
  }

  public void setDouble(String p0, double p1) throws java.sql.SQLException {
    t2_cstmt.setDouble(p0, p1);
  }

  public <T> T getObject(int p0, Class<T> p1) throws java.sql.SQLException {
    return t2_cstmt.getObject(p0, p1);
  }

  public <T> T getObject(String p0, Class<T> p1) throws java.sql.SQLException {
    return t2_cstmt.getObject(p0, p1);
  }

  public void setURL(String p0, java.net.URL p1) throws java.sql.SQLException {
    t2_cstmt.setURL(p0, p1);
  }

  public java.sql.Timestamp getTimestamp(String p0) throws java.sql.SQLException {
    return t2_cstmt.getTimestamp(p0);
  }

  public java.sql.Timestamp getTimestamp(int p0) throws java.sql.SQLException {
    return t2_cstmt.getTimestamp(p0);
  }

  public java.sql.Timestamp getTimestamp(String p0, java.util.Calendar p1) throws java.sql.SQLException {
    return t2_cstmt.getTimestamp(p0, p1);
  }

  public java.sql.Timestamp getTimestamp(int p0, java.util.Calendar p1) throws java.sql.SQLException {
    return t2_cstmt.getTimestamp(p0, p1);
  }

  public String getString(int p0) throws java.sql.SQLException {
    return t2_cstmt.getString(p0);
  }

  public String getString(String p0) throws java.sql.SQLException {
    return t2_cstmt.getString(p0);
  }

  public java.math.BigDecimal getBigDecimal(int p0) throws java.sql.SQLException {
    return t2_cstmt.getBigDecimal(p0);
  }

  public java.math.BigDecimal getBigDecimal(int p0, int p1) throws java.sql.SQLException {
    return t2_cstmt.getBigDecimal(p0, p1);
  }

  public java.math.BigDecimal getBigDecimal(String p0) throws java.sql.SQLException {
    return t2_cstmt.getBigDecimal(p0);
  }

  public java.sql.Time getTime(String p0, java.util.Calendar p1) throws java.sql.SQLException {
    return t2_cstmt.getTime(p0, p1);
  }

  public java.sql.Time getTime(int p0, java.util.Calendar p1) throws java.sql.SQLException {
    return t2_cstmt.getTime(p0, p1);
  }

  public java.sql.Time getTime(String p0) throws java.sql.SQLException {
    return t2_cstmt.getTime(p0);
  }

  public java.sql.Time getTime(int p0) throws java.sql.SQLException {
    return t2_cstmt.getTime(p0);
  }

  public void setTime(String p0, java.sql.Time p1, java.util.Calendar p2) throws java.sql.SQLException {
    t2_cstmt.setTime(p0, p1, p2);
  }

  public void setTime(String p0, java.sql.Time p1) throws java.sql.SQLException {
    t2_cstmt.setTime(p0, p1);
  }

  public void setDate(String p0, java.sql.Date p1) throws java.sql.SQLException {
    t2_cstmt.setDate(p0, p1);
  }

  public void setDate(String p0, java.sql.Date p1, java.util.Calendar p2) throws java.sql.SQLException {
    t2_cstmt.setDate(p0, p1, p2);
  }

  public java.sql.Date getDate(int p0) throws java.sql.SQLException {
    return t2_cstmt.getDate(p0);
  }

  public java.sql.Date getDate(String p0) throws java.sql.SQLException {
    return t2_cstmt.getDate(p0);
  }

  public java.sql.Date getDate(String p0, java.util.Calendar p1) throws java.sql.SQLException {
    return t2_cstmt.getDate(p0, p1);
  }

  public java.sql.Date getDate(int p0, java.util.Calendar p1) throws java.sql.SQLException {
    return t2_cstmt.getDate(p0, p1);
  }

  public java.net.URL getURL(int p0) throws java.sql.SQLException {
    return t2_cstmt.getURL(p0);
  }

  public java.net.URL getURL(String p0) throws java.sql.SQLException {
    return t2_cstmt.getURL(p0);
  }

  public void registerOutParameter(int p0, int p1, int p2) throws java.sql.SQLException {
    t2_cstmt.registerOutParameter(p0, p1, p2);
  }

  public void registerOutParameter(String p0, int p1, String p2) throws java.sql.SQLException {
    t2_cstmt.registerOutParameter(p0, p1, p2);
  }

  public void registerOutParameter(String p0, int p1, int p2) throws java.sql.SQLException {
    t2_cstmt.registerOutParameter(p0, p1, p2);
  }

  public void registerOutParameter(String p0, int p1) throws java.sql.SQLException {
    t2_cstmt.registerOutParameter(p0, p1);
  }

  public void registerOutParameter(int p0, int p1, String p2) throws java.sql.SQLException {
    t2_cstmt.registerOutParameter(p0, p1, p2);
  }

  public void registerOutParameter(int p0, int p1) throws java.sql.SQLException {
    t2_cstmt.registerOutParameter(p0, p1);
  }

  public boolean wasNull() throws java.sql.SQLException {
    return t2_cstmt.wasNull();
  }

  public void setNull(String p0, int p1, String p2) throws java.sql.SQLException {
    t2_cstmt.setNull(p0, p1, p2);
  }

  public void setNull(String p0, int p1) throws java.sql.SQLException {
    t2_cstmt.setNull(p0, p1);
  }

  public void setBigDecimal(String p0, java.math.BigDecimal p1) throws java.sql.SQLException {
    t2_cstmt.setBigDecimal(p0, p1);
  }

  public void setString(String p0, String p1) throws java.sql.SQLException {
    t2_cstmt.setString(p0, p1);
  }

  public void setBytes(String p0, byte[] p1) throws java.sql.SQLException {
    t2_cstmt.setBytes(p0, p1);
  }

  public void setTimestamp(String p0, java.sql.Timestamp p1, java.util.Calendar p2) throws java.sql.SQLException {
    t2_cstmt.setTimestamp(p0, p1, p2);
  }

  public void setTimestamp(String p0, java.sql.Timestamp p1) throws java.sql.SQLException {
    t2_cstmt.setTimestamp(p0, p1);
  }

  public void setAsciiStream(String p0, java.io.InputStream p1, long p2) throws java.sql.SQLException {
    t2_cstmt.setAsciiStream(p0, p1, p2);
  }

  public void setAsciiStream(String p0, java.io.InputStream p1) throws java.sql.SQLException {
    t2_cstmt.setAsciiStream(p0, p1);
  }

  public void setAsciiStream(String p0, java.io.InputStream p1, int p2) throws java.sql.SQLException {
    t2_cstmt.setAsciiStream(p0, p1, p2);
  }

  public void setBinaryStream(String p0, java.io.InputStream p1, int p2) throws java.sql.SQLException {
    t2_cstmt.setBinaryStream(p0, p1, p2);
  }

  public void setBinaryStream(String p0, java.io.InputStream p1) throws java.sql.SQLException {
    t2_cstmt.setBinaryStream(p0, p1);
  }

  public void setBinaryStream(String p0, java.io.InputStream p1, long p2) throws java.sql.SQLException {
    t2_cstmt.setBinaryStream(p0, p1, p2);
  }

  public void setObject(String p0, Object p1) throws java.sql.SQLException {
    t2_cstmt.setObject(p0, p1);
  }

  public void setObject(String p0, Object p1, int p2) throws java.sql.SQLException {
    t2_cstmt.setObject(p0, p1, p2);
  }

  public void setObject(String p0, Object p1, int p2, int p3) throws java.sql.SQLException {
    t2_cstmt.setObject(p0, p1, p2, p3);
  }

  public void setCharacterStream(String p0, java.io.Reader p1) throws java.sql.SQLException {
    t2_cstmt.setCharacterStream(p0, p1);
  }

  public void setCharacterStream(String p0, java.io.Reader p1, long p2) throws java.sql.SQLException {
    t2_cstmt.setCharacterStream(p0, p1, p2);
  }

  public void setCharacterStream(String p0, java.io.Reader p1, int p2) throws java.sql.SQLException {
    t2_cstmt.setCharacterStream(p0, p1, p2);
  }

  public java.sql.RowId getRowId(int p0) throws java.sql.SQLException {
    return t2_cstmt.getRowId(p0);
  }

  public java.sql.RowId getRowId(String p0) throws java.sql.SQLException {
    return t2_cstmt.getRowId(p0);
  }

  public void setRowId(String p0, java.sql.RowId p1) throws java.sql.SQLException {
    t2_cstmt.setRowId(p0, p1);
  }

  public void setNString(String p0, String p1) throws java.sql.SQLException {
    t2_cstmt.setNString(p0, p1);
  }

  public void setNCharacterStream(String p0, java.io.Reader p1) throws java.sql.SQLException {
    t2_cstmt.setNCharacterStream(p0, p1);
  }

  public void setNCharacterStream(String p0, java.io.Reader p1, long p2) throws java.sql.SQLException {
    t2_cstmt.setNCharacterStream(p0, p1, p2);
  }

  public void setNClob(String p0, java.io.Reader p1) throws java.sql.SQLException {
    t2_cstmt.setNClob(p0, p1);
  }

  public void setNClob(String p0, java.sql.NClob p1) throws java.sql.SQLException {
    t2_cstmt.setNClob(p0, p1);
  }

  public void setNClob(String p0, java.io.Reader p1, long p2) throws java.sql.SQLException {
    t2_cstmt.setNClob(p0, p1, p2);
  }

  public void setClob(String p0, java.io.Reader p1) throws java.sql.SQLException {
    t2_cstmt.setClob(p0, p1);
  }

  public void setClob(String p0, java.io.Reader p1, long p2) throws java.sql.SQLException {
    t2_cstmt.setClob(p0, p1, p2);
  }

  public void setClob(String p0, java.sql.Clob p1) throws java.sql.SQLException {
    t2_cstmt.setClob(p0, p1);
  }

  public void setBlob(String p0, java.io.InputStream p1) throws java.sql.SQLException {
    t2_cstmt.setBlob(p0, p1);
  }

  public void setBlob(String p0, java.io.InputStream p1, long p2) throws java.sql.SQLException {
    t2_cstmt.setBlob(p0, p1, p2);
  }

  public void setBlob(String p0, java.sql.Blob p1) throws java.sql.SQLException {
    t2_cstmt.setBlob(p0, p1);
  }

  public java.sql.NClob getNClob(String p0) throws java.sql.SQLException {
    return t2_cstmt.getNClob(p0);
  }

  public java.sql.NClob getNClob(int p0) throws java.sql.SQLException {
    return t2_cstmt.getNClob(p0);
  }

  public void setSQLXML(String p0, java.sql.SQLXML p1) throws java.sql.SQLException {
    t2_cstmt.setSQLXML(p0, p1);
  }

  public java.sql.SQLXML getSQLXML(String p0) throws java.sql.SQLException {
    return t2_cstmt.getSQLXML(p0);
  }

  public java.sql.SQLXML getSQLXML(int p0) throws java.sql.SQLException {
    return t2_cstmt.getSQLXML(p0);
  }

  public String getNString(String p0) throws java.sql.SQLException {
    return t2_cstmt.getNString(p0);
  }

  public String getNString(int p0) throws java.sql.SQLException {
    return t2_cstmt.getNString(p0);
  }

  public java.io.Reader getNCharacterStream(int p0) throws java.sql.SQLException {
    return t2_cstmt.getNCharacterStream(p0);
  }

  public java.io.Reader getNCharacterStream(String p0) throws java.sql.SQLException {
    return t2_cstmt.getNCharacterStream(p0);
  }

  public java.io.Reader getCharacterStream(String p0) throws java.sql.SQLException {
    return t2_cstmt.getCharacterStream(p0);
  }

  public java.io.Reader getCharacterStream(int p0) throws java.sql.SQLException {
    return t2_cstmt.getCharacterStream(p0);
  }
}
