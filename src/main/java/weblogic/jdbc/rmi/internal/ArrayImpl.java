package weblogic.jdbc.rmi.internal;

import java.sql.SQLException;

/**
 * The server side of an Array handed to a remote client: every call goes to the driver's Array.
 */
public class ArrayImpl implements Array {

  private final java.sql.Array array;

  private ArrayImpl(java.sql.Array array) {
    this.array = array;
  }

  /** The remote form of a driver's array; null stays null. */
  public static Array makeArrayImpl(java.sql.Array array, RmiDriverSettings settings) {
    return array == null ? null : new ArrayImpl(array);
  }

  public java.sql.Array getRealArray() {
    return array;
  }

  public Object getArray(long index, int count) throws java.sql.SQLException {
    return array.getArray(index, count);
  }

  public Object getArray(java.util.Map<String, Class<?>> map) throws java.sql.SQLException {
    return array.getArray(map);
  }

  public Object getArray() throws java.sql.SQLException {
    return array.getArray();
  }

  public Object getArray(long index, int count, java.util.Map<String, Class<?>> map) throws java.sql.SQLException {
    return array.getArray(index, count, map);
  }

  public void free() throws java.sql.SQLException {
    array.free();
  }

  public String getBaseTypeName() throws java.sql.SQLException {
    return array.getBaseTypeName();
  }

  public int getBaseType() throws java.sql.SQLException {
    return array.getBaseType();
  }

  public java.sql.ResultSet getResultSet(long index, int count) throws java.sql.SQLException {
    return array.getResultSet(index, count);
  }

  public java.sql.ResultSet getResultSet(long index, int count, java.util.Map<String, Class<?>> map) throws java.sql.SQLException {
    return array.getResultSet(index, count, map);
  }

  public java.sql.ResultSet getResultSet() throws java.sql.SQLException {
    return array.getResultSet();
  }

  public java.sql.ResultSet getResultSet(java.util.Map<String, Class<?>> map) throws java.sql.SQLException {
    return array.getResultSet(map);
  }
}
