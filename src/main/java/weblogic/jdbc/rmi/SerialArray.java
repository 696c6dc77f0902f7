package weblogic.jdbc.rmi;

import java.io.Serializable;
import java.sql.SQLException;

/**
 * The client's Array for a remote Array of remote JDBC: every call goes to the remote value.
 */
public final class SerialArray implements java.sql.Array, Serializable {
  private static final long serialVersionUID = 1L;

  private final java.sql.Array array;

  private SerialArray(java.sql.Array array) {
    this.array = array;
  }

  /** The client's form of a remote array; null stays null. */
  public static java.sql.Array makeSerialArrayFromStub(java.sql.Array array) {
    return array == null ? null : new SerialArray(array);
  }

  /** The remote value that this one wraps. */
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
