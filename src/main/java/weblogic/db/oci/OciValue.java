package weblogic.db.oci;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

/**
 * One value read from a cursor (a select item of a fetched row or a bound parameter) as the native
 * layer handed it over: null for SQL NULL, a String (character data, or a number kept in its exact
 * text), a Number, a java.util.Date (DATE), a byte[] (RAW) or an OciLob (LOB locator). The as...
 * methods convert it to what a getter asks for.
 */
public final class OciValue {

  public Object valobj;
  private final String jdk_codeset;

  public OciValue(Object valobj, String jdk_codeset) {
    this.valobj = valobj;
    this.jdk_codeset = jdk_codeset;
  }

  public boolean isNull() {
    return valobj == null;
  }

  public String asString() throws SQLException {
    if (valobj == null) return null;
    if (valobj instanceof byte[]) return toHex((byte[]) valobj);
    if (valobj instanceof Double || valobj instanceof Float) {
      double d = ((Number) valobj).doubleValue();
      if (d == Math.rint(d) && Math.abs(d) < 1e15) return Long.toString((long) d);
      return valobj.toString();
    }
    if (valobj instanceof java.util.Date && !(valobj instanceof Timestamp))
      return new Timestamp(((java.util.Date) valobj).getTime()).toString();
    if (valobj instanceof OciLob) {
      OciLob lob = (OciLob) valobj;
      return lob.typeval == 113 ? toHex(lob.getLobByteValue()) : lob.getLobStringValue();
    }
    return valobj.toString();
  }

  /** The string form cut to max characters; max 0 or less means no limit. */
  public String toString(int max) throws SQLException {
    String s = asString();
    return (s != null && max > 0 && s.length() > max) ? s.substring(0, max) : s;
  }

  public String toString() {
    try {
      return asString();
    } catch (SQLException e) {
      return String.valueOf(valobj);
    }
  }

  public int asInt() throws SQLException {
    return asNumber().intValue();
  }

  public long asLong() throws SQLException {
    return asNumber().longValue();
  }

  public float asFloat() throws SQLException {
    return asNumber().floatValue();
  }

  public double asDouble() throws SQLException {
    return asNumber().doubleValue();
  }

  private Number asNumber() throws SQLException {
    if (valobj instanceof Number) return (Number) valobj;
    if (valobj instanceof String) {
      String s = ((String) valobj).trim();
      try {
        return new BigDecimal(s);
      } catch (NumberFormatException e) {
        throw new SQLException("Cannot convert '" + s + "' to a number");
      }
    }
    throw new SQLException("Cannot convert " + typeName() + " to a number");
  }

  public byte[] asBytes() throws SQLException {
    if (valobj == null) return null;
    if (valobj instanceof byte[]) return (byte[]) valobj;
    if (valobj instanceof OciLob) return ((OciLob) valobj).getLobByteValue();
    String s = asString();
    if (jdk_codeset == null) return s.getBytes();
    try {
      return s.getBytes(jdk_codeset);
    } catch (UnsupportedEncodingException e) {
      throw new SQLException("Attempt to convert to Unsupported codeset: " + jdk_codeset);
    }
  }

  /** The bytes cut to max; max 0 or less means no limit. */
  public byte[] asBytes(int max) throws SQLException {
    byte[] b = asBytes();
    if (b == null || max <= 0 || b.length <= max) return b;
    byte[] cut = new byte[max];
    System.arraycopy(b, 0, cut, 0, max);
    return cut;
  }

  /** The string form as two-byte (big-endian) Unicode characters. */
  public byte[] asUnicodeBytes() throws SQLException {
    String s = asString();
    if (s == null) return null;
    try {
      return s.getBytes("UTF-16BE");
    } catch (UnsupportedEncodingException e) {
      throw new SQLException(e.getMessage());
    }
  }

  public Object asObject() throws SQLException {
    return valobj;
  }

  /** The value, strings cut to max characters and bytes to max bytes; max 0 or less means no limit. */
  public Object asObject(int max) throws SQLException {
    if (valobj instanceof String) return toString(max);
    if (valobj instanceof byte[]) return asBytes(max);
    return valobj;
  }

  /** The date part; with a calendar, the stored wall-clock time is read in the calendar's zone. */
  public java.sql.Date asDate(Calendar cal) throws SQLException {
    Calendar c = fields(cal);
    if (c == null) return null;
    c.set(Calendar.HOUR_OF_DAY, 0);
    c.set(Calendar.MINUTE, 0);
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MILLISECOND, 0);
    return new java.sql.Date(c.getTime().getTime());
  }

  /** The time of day on 1970-01-01. */
  public Time asTime(Calendar cal) throws SQLException {
    Calendar c = fields(cal);
    if (c == null) return null;
    c.set(1970, Calendar.JANUARY, 1);
    c.set(Calendar.MILLISECOND, 0);
    return new Time(c.getTime().getTime());
  }

  public Timestamp asTimestamp(Calendar cal) throws SQLException {
    Calendar c = fields(cal);
    if (c == null) return null;
    Timestamp ts = new Timestamp(c.getTime().getTime());
    if (valobj instanceof Timestamp) ts.setNanos(((Timestamp) valobj).getNanos());
    return ts;
  }

  /** A calendar (of cal's zone, else the default) holding the stored date's wall-clock fields. */
  private Calendar fields(Calendar cal) throws SQLException {
    java.util.Date d;
    if (valobj == null) return null;
    if (valobj instanceof java.util.Date) {
      d = (java.util.Date) valobj;
    } else if (valobj instanceof String) {
      String s = ((String) valobj).trim();
      try {
        if (s.indexOf(' ') != -1) d = Timestamp.valueOf(s);
        else if (s.indexOf(':') != -1) d = Time.valueOf(s);
        else d = java.sql.Date.valueOf(s);
      } catch (IllegalArgumentException e) {
        throw new SQLException("Cannot convert '" + s + "' to a date");
      }
    } else {
      throw new SQLException("Cannot convert " + typeName() + " to a date");
    }
    Calendar local = Calendar.getInstance();
    local.setTime(d);
    if (cal == null) return local;
    Calendar c = (Calendar) cal.clone();
    c.clear();
    c.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DATE),
          local.get(Calendar.HOUR_OF_DAY), local.get(Calendar.MINUTE), local.get(Calendar.SECOND));
    c.set(Calendar.MILLISECOND, local.get(Calendar.MILLISECOND));
    return c;
  }

  private String typeName() {
    return valobj == null ? "null" : valobj.getClass().getName();
  }

  private static String toHex(byte[] b) {
    StringBuffer sb = new StringBuffer(b.length * 2);
    for (int i = 0; i < b.length; i++) {
      sb.append(Character.toUpperCase(Character.forDigit((b[i] >> 4) & 0xf, 16)));
      sb.append(Character.toUpperCase(Character.forDigit(b[i] & 0xf, 16)));
    }
    return sb.toString();
  }
}
