package weblogic.jdbc.rmi.internal;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.Map;

import oracle.jdbc.driver.OracleConnection;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

/**
 * The client side of a remote Ref: every call is passed on to the remote reference it was made
 * with, which travels with the stub when it is serialized.
 */
public class RefStub implements Ref, Serializable {
  private static final long serialVersionUID = 1L;

  private final Ref remoteRef;

  public RefStub(Ref remoteRef) {
    this.remoteRef = remoteRef;
  }

  public java.sql.Ref getRealRef() throws SQLException {
    return remoteRef.getRealRef();
  }

  public String getBaseTypeName() throws SQLException {
    return remoteRef.getBaseTypeName();
  }

  public Object getObject() throws SQLException {
    return remoteRef.getObject();
  }

  public Object getObject(Map map) throws SQLException {
    return remoteRef.getObject(map);
  }

  public void setObject(Object value) throws SQLException {
    remoteRef.setObject(value);
  }

  public OracleConnection getConnection() throws SQLException {
    return remoteRef.getConnection();
  }

  public StructDescriptor getDescriptor() throws SQLException {
    return remoteRef.getDescriptor();
  }

  public STRUCT getSTRUCT() throws SQLException {
    return remoteRef.getSTRUCT();
  }

  public Object getValue() throws SQLException {
    return remoteRef.getValue();
  }

  public Object getValue(Map map) throws SQLException {
    return remoteRef.getValue(map);
  }

  public void setValue(Object value) throws SQLException {
    remoteRef.setValue(value);
  }
}
