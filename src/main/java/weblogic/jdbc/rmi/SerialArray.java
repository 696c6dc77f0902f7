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
