package weblogic.jdbc.common;

import java.sql.Array;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

/** An ARRAY of a pool connection as its user gets it; every call goes to the driver's array. */
public final class OracleArrayImpl implements Array, OracleDataWrapper {

  private final Array array;

  private OracleArrayImpl(Array array) {
    this.array = array;
  }

  public static Array makeOracleArrayImpl(Array array) {
    return array == null ? null : new OracleArrayImpl(array);
  }

  public Array getRealArray() { return array; }
  public Object getOracleObject() { return array; }

  public String getBaseTypeName() throws SQLException { return array.getBaseTypeName(); }
  public int getBaseType() throws SQLException { return array.getBaseType(); }
  public Object getArray() throws SQLException { return array.getArray(); }
  public Object getArray(Map<String, Class<?>> map) throws SQLException { return array.getArray(map); }
  public Object getArray(long index, int count) throws SQLException { return array.getArray(index, count); }
  public Object getArray(long index, int count, Map<String, Class<?>> map) throws SQLException { return array.getArray(index, count, map); }
  public ResultSet getResultSet() throws SQLException { return array.getResultSet(); }
  public ResultSet getResultSet(Map<String, Class<?>> map) throws SQLException { return array.getResultSet(map); }
  public ResultSet getResultSet(long index, int count) throws SQLException { return array.getResultSet(index, count); }
  public ResultSet getResultSet(long index, int count, Map<String, Class<?>> map) throws SQLException { return array.getResultSet(index, count, map); }
  public void free() throws SQLException { array.free(); }
}
