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

  public Object getArray(long p0, int p1) throws java.sql.SQLException {
    return array.getArray(p0, p1);
  }

  public Object getArray(java.util.Map<String, Class<?>> p0) throws java.sql.SQLException {
    return array.getArray(p0);
  }

  public Object getArray() throws java.sql.SQLException {
    return array.getArray();
  }

  public Object getArray(long p0, int p1, java.util.Map<String, Class<?>> p2) throws java.sql.SQLException {
    return array.getArray(p0, p1, p2);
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

  public java.sql.ResultSet getResultSet(long p0, int p1) throws java.sql.SQLException {
    return array.getResultSet(p0, p1);
  }

  public java.sql.ResultSet getResultSet(long p0, int p1, java.util.Map<String, Class<?>> p2) throws java.sql.SQLException {
    return array.getResultSet(p0, p1, p2);
  }

  public java.sql.ResultSet getResultSet() throws java.sql.SQLException {
    return array.getResultSet();
  }

  public java.sql.ResultSet getResultSet(java.util.Map<String, Class<?>> p0) throws java.sql.SQLException {
    return array.getResultSet(p0);
  }
}
