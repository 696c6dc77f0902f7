package weblogic.jdbc.rmi.internal;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/**
 * Reads the rows of a result set as it goes, one call on the result set for each.
 */
public final class ResultSetStraightReader implements ResultSetReader {

  private final java.sql.ResultSet rs;

  public ResultSetStraightReader(java.sql.ResultSet rs) {
    this.rs = rs;
  }

  public int findColumn(String columnName) throws SQLException {
    return rs.findColumn(columnName);
  }

  public java.sql.Array getArray(int columnIndex) throws SQLException {
    return rs.getArray(columnIndex);
  }

  public java.sql.Array getArray(String columnName) throws SQLException {
    return rs.getArray(columnName);
  }

  public InputStream getAsciiStream(int columnIndex) throws SQLException {
    return rs.getAsciiStream(columnIndex);
  }

  public InputStream getAsciiStream(String columnName) throws SQLException {
    return rs.getAsciiStream(columnName);
  }

  public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
    return rs.getBigDecimal(columnIndex);
  }

  public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
    return rs.getBigDecimal(columnIndex, scale);
  }

  public BigDecimal getBigDecimal(String columnName) throws SQLException {
    return rs.getBigDecimal(columnName);
  }

  public BigDecimal getBigDecimal(String columnName, int scale) throws SQLException {
    return rs.getBigDecimal(columnName, scale);
  }

  public InputStream getBinaryStream(int columnIndex) throws SQLException {
    return rs.getBinaryStream(columnIndex);
  }

  public InputStream getBinaryStream(String columnName) throws SQLException {
    return rs.getBinaryStream(columnName);
  }

  public boolean getBoolean(int columnIndex) throws SQLException {
    return rs.getBoolean(columnIndex);
  }

  public boolean getBoolean(String columnName) throws SQLException {
    return rs.getBoolean(columnName);
  }

  public byte getByte(int columnIndex) throws SQLException {
    return rs.getByte(columnIndex);
  }

  public byte getByte(String columnName) throws SQLException {
    return rs.getByte(columnName);
  }

  public byte[] getBytes(int columnIndex) throws SQLException {
    return rs.getBytes(columnIndex);
  }

  public byte[] getBytes(String columnName) throws SQLException {
    return rs.getBytes(columnName);
  }

  public Reader getCharacterStream(int columnIndex) throws SQLException {
    return rs.getCharacterStream(columnIndex);
  }

  public Reader getCharacterStream(String columnName) throws SQLException {
    return rs.getCharacterStream(columnName);
  }

  public Date getDate(int columnIndex) throws SQLException {
    return rs.getDate(columnIndex);
  }

  public Date getDate(int columnIndex, Calendar cal) throws SQLException {
    return rs.getDate(columnIndex, cal);
  }

  public Date getDate(String columnName) throws SQLException {
    return rs.getDate(columnName);
  }

  public Date getDate(String columnName, Calendar cal) throws SQLException {
    return rs.getDate(columnName, cal);
  }

  public double getDouble(int columnIndex) throws SQLException {
    return rs.getDouble(columnIndex);
  }

  public double getDouble(String columnName) throws SQLException {
    return rs.getDouble(columnName);
  }

  public float getFloat(int columnIndex) throws SQLException {
    return rs.getFloat(columnIndex);
  }

  public float getFloat(String columnName) throws SQLException {
    return rs.getFloat(columnName);
  }

  public int getInt(int columnIndex) throws SQLException {
    return rs.getInt(columnIndex);
  }

  public int getInt(String columnName) throws SQLException {
    return rs.getInt(columnName);
  }

  public long getLong(int columnIndex) throws SQLException {
    return rs.getLong(columnIndex);
  }

  public long getLong(String columnName) throws SQLException {
    return rs.getLong(columnName);
  }

  public Object getObject(int columnIndex) throws SQLException {
    return rs.getObject(columnIndex);
  }

  public Object getObject(int columnIndex, Map map) throws SQLException {
    return rs.getObject(columnIndex, map);
  }

  public Object getObject(String columnName) throws SQLException {
    return rs.getObject(columnName);
  }

  public Object getObject(String columnName, Map map) throws SQLException {
    return rs.getObject(columnName, map);
  }

  public java.sql.Ref getRef(int columnIndex) throws SQLException {
    return rs.getRef(columnIndex);
  }

  public java.sql.Ref getRef(String columnName) throws SQLException {
    return rs.getRef(columnName);
  }

  public int getRow() throws SQLException {
    return rs.getRow();
  }

  public short getShort(int columnIndex) throws SQLException {
    return rs.getShort(columnIndex);
  }

  public short getShort(String columnName) throws SQLException {
    return rs.getShort(columnName);
  }

  public String getString(int columnIndex) throws SQLException {
    return rs.getString(columnIndex);
  }

  public String getString(String columnName) throws SQLException {
    return rs.getString(columnName);
  }

  public Time getTime(int columnIndex) throws SQLException {
    return rs.getTime(columnIndex);
  }

  public Time getTime(int columnIndex, Calendar cal) throws SQLException {
    return rs.getTime(columnIndex, cal);
  }

  public Time getTime(String columnName) throws SQLException {
    return rs.getTime(columnName);
  }

  public Time getTime(String columnName, Calendar cal) throws SQLException {
    return rs.getTime(columnName, cal);
  }

  public Timestamp getTimestamp(int columnIndex) throws SQLException {
    return rs.getTimestamp(columnIndex);
  }

  public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
    return rs.getTimestamp(columnIndex, cal);
  }

  public Timestamp getTimestamp(String columnName) throws SQLException {
    return rs.getTimestamp(columnName);
  }

  public Timestamp getTimestamp(String columnName, Calendar cal) throws SQLException {
    return rs.getTimestamp(columnName, cal);
  }

  public InputStream getUnicodeStream(int columnIndex) throws SQLException {
    return rs.getUnicodeStream(columnIndex);
  }

  public InputStream getUnicodeStream(String columnName) throws SQLException {
    return rs.getUnicodeStream(columnName);
  }

  public boolean isAfterLast() throws SQLException {
    return rs.isAfterLast();
  }

  public boolean isBeforeFirst() throws SQLException {
    return rs.isBeforeFirst();
  }

  public boolean isFirst() throws SQLException {
    return rs.isFirst();
  }

  public boolean isLast() throws SQLException {
    return rs.isLast();
  }

  public boolean next() throws SQLException {
    return rs.next();
  }

  public boolean wasNull() throws SQLException {
    return rs.wasNull();
  }
}
