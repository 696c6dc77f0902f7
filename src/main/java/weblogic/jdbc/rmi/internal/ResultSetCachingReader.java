package weblogic.jdbc.rmi.internal;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;

/**
 * Reads the rows of a remote result set from the blocks of rows that the server sends ahead
 * (ResultSetRowCache): a call to the server only when a block is used up. The values are those
 * the driver gave as objects, converted here as the getter asks.
 */
public final class ResultSetCachingReader implements ResultSetReader {

  private final ResultSetStub stub;
  private final ResultSetMetaDataCache md;
  private ResultSetRowCache cache = null;
  /** Index of the current row in the current block; -1 before the first row. */
  private int index = -1;
  /** Number of the current row in the whole result set; 0 before the first row. */
  private int row = 0;
  private boolean afterLast = false;
  private boolean lastWasNull = false;

  public ResultSetCachingReader(ResultSetStub stub) throws SQLException {
    this.stub = stub;
    this.md = stub.getMetaDataCache();
  }

  public boolean next() throws SQLException {
    if (afterLast) return false;
    if (cache == null || index + 1 >= cache.getRowCount()) {
      if (cache != null && cache.isTrueSetFinished()) {
        afterLast = true;
        row++;
        return false;
      }
      cache = stub.getNextRowCache();
      index = -1;
      if (cache.getRowCount() == 0) {
        afterLast = true;
        row++;
        return false;
      }
    }
    index++;
    row++;
    return true;
  }

  public int getRow() {
    return afterLast ? 0 : row;
  }

  public boolean isBeforeFirst() {
    return row == 0;
  }

  public boolean isFirst() {
    return row == 1 && !afterLast;
  }

  /** True on the last row of the result set once the server has said it was the last block. */
  public boolean isLast() {
    return !afterLast && cache != null && cache.isTrueSetFinished()
      && index == cache.getRowCount() - 1;
  }

  public boolean isAfterLast() {
    return afterLast && row > 1;
  }

  public boolean wasNull() {
    return lastWasNull;
  }

  public int findColumn(String columnName) throws SQLException {
    return md.findColumn(columnName);
  }

  private Object value(int column) throws SQLException {
    if (cache == null || index < 0 || afterLast) throw new SQLException("No current row");
    if (column < 1 || column > md.getColumnCount()) {
      throw new SQLException("Column index " + column + " out of range 1.." + md.getColumnCount());
    }
    Object v = cache.getRow(index)[column - 1];
    lastWasNull = v == null;
    return v;
  }

  private static SQLException cannot(Object v, String type) {
    return new SQLException("Cannot convert " + v.getClass().getName() + " value " + v + " to " + type);
  }

  private Number number(int column, String type) throws SQLException {
    Object v = value(column);
    if (v == null) return null;
    if (v instanceof Number) return (Number) v;
    if (v instanceof Boolean) return new Integer(((Boolean) v).booleanValue() ? 1 : 0);
    try {
      return new BigDecimal(v.toString().trim());
    } catch (NumberFormatException e) {
      throw cannot(v, type);
    }
  }

  private static long millis(Object v, String type) throws SQLException {
    if (v instanceof java.util.Date) return ((java.util.Date) v).getTime();
    throw cannot(v, type);
  }

  /** A time read in the server's default zone, shifted to the same wall-clock time in the calendar's zone. */
  private static long shift(long millis, Calendar cal) {
    if (cal == null) return millis;
    TimeZone from = TimeZone.getDefault();
    TimeZone to = cal.getTimeZone();
    return millis + from.getOffset(millis) - to.getOffset(millis);
  }

  public Object getObject(int columnIndex) throws SQLException {
    return value(columnIndex);
  }

  /** The cached values hold no user-defined types, so the type map has nothing to map. */
  public Object getObject(int columnIndex, Map map) throws SQLException {
    return value(columnIndex);
  }

  public String getString(int columnIndex) throws SQLException {
    Object v = value(columnIndex);
    if (v instanceof byte[]) return new String((byte[]) v);
    return v == null ? null : v.toString();
  }

  public boolean getBoolean(int columnIndex) throws SQLException {
    Object v = value(columnIndex);
    if (v == null) return false;
    if (v instanceof Boolean) return ((Boolean) v).booleanValue();
    if (v instanceof Number) return ((Number) v).doubleValue() != 0;
    String s = v.toString().trim();
    if (s.equalsIgnoreCase("true") || s.equals("1")) return true;
    if (s.equalsIgnoreCase("false") || s.equals("0")) return false;
    throw cannot(v, "boolean");
  }

  public byte getByte(int columnIndex) throws SQLException {
    Number n = number(columnIndex, "byte");
    return n == null ? 0 : n.byteValue();
  }

  public short getShort(int columnIndex) throws SQLException {
    Number n = number(columnIndex, "short");
    return n == null ? 0 : n.shortValue();
  }

  public int getInt(int columnIndex) throws SQLException {
    Number n = number(columnIndex, "int");
    return n == null ? 0 : n.intValue();
  }

  public long getLong(int columnIndex) throws SQLException {
    Number n = number(columnIndex, "long");
    return n == null ? 0 : n.longValue();
  }

  public float getFloat(int columnIndex) throws SQLException {
    Number n = number(columnIndex, "float");
    return n == null ? 0 : n.floatValue();
  }

  public double getDouble(int columnIndex) throws SQLException {
    Number n = number(columnIndex, "double");
    return n == null ? 0 : n.doubleValue();
  }

  public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
    Number n = number(columnIndex, "BigDecimal");
    if (n == null || n instanceof BigDecimal) return (BigDecimal) n;
    return new BigDecimal(n.toString());
  }

  public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
    BigDecimal d = getBigDecimal(columnIndex);
    return d == null ? null : d.setScale(scale, BigDecimal.ROUND_HALF_UP);
  }

  public byte[] getBytes(int columnIndex) throws SQLException {
    Object v = value(columnIndex);
    if (v == null || v instanceof byte[]) return (byte[]) v;
    if (v instanceof String) return ((String) v).getBytes();
    throw cannot(v, "byte[]");
  }

  public Date getDate(int columnIndex) throws SQLException {
    return getDate(columnIndex, null);
  }

  public Date getDate(int columnIndex, Calendar cal) throws SQLException {
    Object v = value(columnIndex);
    if (v == null) return null;
    if (v instanceof String) {
      try {
        return Date.valueOf(((String) v).trim());
      } catch (IllegalArgumentException e) {
        throw cannot(v, "Date");
      }
    }
    return new Date(shift(millis(v, "Date"), cal));
  }

  public Time getTime(int columnIndex) throws SQLException {
    return getTime(columnIndex, null);
  }

  public Time getTime(int columnIndex, Calendar cal) throws SQLException {
    Object v = value(columnIndex);
    if (v == null) return null;
    if (v instanceof String) {
      try {
        return Time.valueOf(((String) v).trim());
      } catch (IllegalArgumentException e) {
        throw cannot(v, "Time");
      }
    }
    return new Time(shift(millis(v, "Time"), cal));
  }

  public Timestamp getTimestamp(int columnIndex) throws SQLException {
    return getTimestamp(columnIndex, null);
  }

  public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
    Object v = value(columnIndex);
    if (v == null) return null;
    if (v instanceof String) {
      try {
        return Timestamp.valueOf(((String) v).trim());
      } catch (IllegalArgumentException e) {
        throw cannot(v, "Timestamp");
      }
    }
    Timestamp t = new Timestamp(shift(millis(v, "Timestamp"), cal));
    if (v instanceof Timestamp) t.setNanos(((Timestamp) v).getNanos());
    return t;
  }

  public InputStream getAsciiStream(int columnIndex) throws SQLException {
    String s = getString(columnIndex);
    try {
      return s == null ? null : new ByteArrayInputStream(s.getBytes("US-ASCII"));
    } catch (UnsupportedEncodingException e) {
      throw new SQLException(e.toString());
    }
  }

  public InputStream getUnicodeStream(int columnIndex) throws SQLException {
    String s = getString(columnIndex);
    try {
      return s == null ? null : new ByteArrayInputStream(s.getBytes("UTF-16BE"));
    } catch (UnsupportedEncodingException e) {
      throw new SQLException(e.toString());
    }
  }

  public InputStream getBinaryStream(int columnIndex) throws SQLException {
    byte[] b = getBytes(columnIndex);
    return b == null ? null : new ByteArrayInputStream(b);
  }

  public Reader getCharacterStream(int columnIndex) throws SQLException {
    String s = getString(columnIndex);
    return s == null ? null : new StringReader(s);
  }

  public java.sql.Array getArray(int columnIndex) throws SQLException {
    Object v = value(columnIndex);
    if (v == null || v instanceof java.sql.Array) return (java.sql.Array) v;
    throw cannot(v, "Array");
  }

  public Object getObject(String columnName) throws SQLException {
    return getObject(findColumn(columnName));
  }

  public Object getObject(String columnName, Map map) throws SQLException {
    return getObject(findColumn(columnName), map);
  }

  public String getString(String columnName) throws SQLException {
    return getString(findColumn(columnName));
  }

  public boolean getBoolean(String columnName) throws SQLException {
    return getBoolean(findColumn(columnName));
  }

  public byte getByte(String columnName) throws SQLException {
    return getByte(findColumn(columnName));
  }

  public short getShort(String columnName) throws SQLException {
    return getShort(findColumn(columnName));
  }

  public int getInt(String columnName) throws SQLException {
    return getInt(findColumn(columnName));
  }

  public long getLong(String columnName) throws SQLException {
    return getLong(findColumn(columnName));
  }

  public float getFloat(String columnName) throws SQLException {
    return getFloat(findColumn(columnName));
  }

  public double getDouble(String columnName) throws SQLException {
    return getDouble(findColumn(columnName));
  }

  public BigDecimal getBigDecimal(String columnName) throws SQLException {
    return getBigDecimal(findColumn(columnName));
  }

  public BigDecimal getBigDecimal(String columnName, int scale) throws SQLException {
    return getBigDecimal(findColumn(columnName), scale);
  }

  public byte[] getBytes(String columnName) throws SQLException {
    return getBytes(findColumn(columnName));
  }

  public Date getDate(String columnName) throws SQLException {
    return getDate(findColumn(columnName));
  }

  public Date getDate(String columnName, Calendar cal) throws SQLException {
    return getDate(findColumn(columnName), cal);
  }

  public Time getTime(String columnName) throws SQLException {
    return getTime(findColumn(columnName));
  }

  public Time getTime(String columnName, Calendar cal) throws SQLException {
    return getTime(findColumn(columnName), cal);
  }

  public Timestamp getTimestamp(String columnName) throws SQLException {
    return getTimestamp(findColumn(columnName));
  }

  public Timestamp getTimestamp(String columnName, Calendar cal) throws SQLException {
    return getTimestamp(findColumn(columnName), cal);
  }

  public InputStream getAsciiStream(String columnName) throws SQLException {
    return getAsciiStream(findColumn(columnName));
  }

  public InputStream getUnicodeStream(String columnName) throws SQLException {
    return getUnicodeStream(findColumn(columnName));
  }

  public InputStream getBinaryStream(String columnName) throws SQLException {
    return getBinaryStream(findColumn(columnName));
  }

  public Reader getCharacterStream(String columnName) throws SQLException {
    return getCharacterStream(findColumn(columnName));
  }

  public java.sql.Array getArray(String columnName) throws SQLException {
    return getArray(findColumn(columnName));
  }

  public java.sql.Ref getRef(int columnIndex) throws SQLException {
    Object v = value(columnIndex);
    if (v == null || v instanceof java.sql.Ref) return (java.sql.Ref) v;
    throw cannot(v, "Ref");
  }

  public java.sql.Ref getRef(String columnName) throws SQLException {
    return getRef(findColumn(columnName));
  }
}
