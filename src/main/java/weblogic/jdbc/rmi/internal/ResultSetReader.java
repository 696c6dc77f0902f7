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
 * How a client's result set of remote JDBC reads its rows: straight from the remote result set,
 * or from the blocks of rows that the server sends ahead (ResultSetCachingReader).
 */
public interface ResultSetReader {

  int findColumn(String columnName) throws SQLException;

  java.sql.Array getArray(int columnIndex) throws SQLException;

  java.sql.Array getArray(String columnName) throws SQLException;

  InputStream getAsciiStream(int columnIndex) throws SQLException;

  InputStream getAsciiStream(String columnName) throws SQLException;

  BigDecimal getBigDecimal(int columnIndex) throws SQLException;

  BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException;

  BigDecimal getBigDecimal(String columnName) throws SQLException;

  BigDecimal getBigDecimal(String columnName, int scale) throws SQLException;

  InputStream getBinaryStream(int columnIndex) throws SQLException;

  InputStream getBinaryStream(String columnName) throws SQLException;

  boolean getBoolean(int columnIndex) throws SQLException;

  boolean getBoolean(String columnName) throws SQLException;

  byte getByte(int columnIndex) throws SQLException;

  byte getByte(String columnName) throws SQLException;

  byte[] getBytes(int columnIndex) throws SQLException;

  byte[] getBytes(String columnName) throws SQLException;

  Reader getCharacterStream(int columnIndex) throws SQLException;

  Reader getCharacterStream(String columnName) throws SQLException;

  Date getDate(int columnIndex) throws SQLException;

  Date getDate(int columnIndex, Calendar cal) throws SQLException;

  Date getDate(String columnName) throws SQLException;

  Date getDate(String columnName, Calendar cal) throws SQLException;

  double getDouble(int columnIndex) throws SQLException;

  double getDouble(String columnName) throws SQLException;

  float getFloat(int columnIndex) throws SQLException;

  float getFloat(String columnName) throws SQLException;

  int getInt(int columnIndex) throws SQLException;

  int getInt(String columnName) throws SQLException;

  long getLong(int columnIndex) throws SQLException;

  long getLong(String columnName) throws SQLException;

  Object getObject(int columnIndex) throws SQLException;

  Object getObject(int columnIndex, Map map) throws SQLException;

  Object getObject(String columnName) throws SQLException;

  Object getObject(String columnName, Map map) throws SQLException;

  java.sql.Ref getRef(int columnIndex) throws SQLException;

  java.sql.Ref getRef(String columnName) throws SQLException;

  int getRow() throws SQLException;

  short getShort(int columnIndex) throws SQLException;

  short getShort(String columnName) throws SQLException;

  String getString(int columnIndex) throws SQLException;

  String getString(String columnName) throws SQLException;

  Time getTime(int columnIndex) throws SQLException;

  Time getTime(int columnIndex, Calendar cal) throws SQLException;

  Time getTime(String columnName) throws SQLException;

  Time getTime(String columnName, Calendar cal) throws SQLException;

  Timestamp getTimestamp(int columnIndex) throws SQLException;

  Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException;

  Timestamp getTimestamp(String columnName) throws SQLException;

  Timestamp getTimestamp(String columnName, Calendar cal) throws SQLException;

  InputStream getUnicodeStream(int columnIndex) throws SQLException;

  InputStream getUnicodeStream(String columnName) throws SQLException;

  boolean isAfterLast() throws SQLException;

  boolean isBeforeFirst() throws SQLException;

  boolean isFirst() throws SQLException;

  boolean isLast() throws SQLException;

  boolean next() throws SQLException;

  boolean wasNull() throws SQLException;
}
