package weblogic.jdbc.rmi.internal;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.Map;

import oracle.jdbc.driver.OracleConnection;
import oracle.sql.Datum;
import oracle.sql.StructDescriptor;

/**
 * The client side of a remote Struct: every call is passed on to the remote reference it was made
 * with, which travels with the stub when it is serialized.
 */
public class StructStub implements Struct, Serializable {
  private static final long serialVersionUID = 1L;

  private final Struct remoteStruct;

  public StructStub(Struct remoteStruct) {
    this.remoteStruct = remoteStruct;
  }

  public java.sql.Struct getRealStruct() throws SQLException {
    return remoteStruct.getRealStruct();
  }

  public String getSQLTypeName() throws SQLException {
    return remoteStruct.getSQLTypeName();
  }

  public Object[] getAttributes() throws SQLException {
    return remoteStruct.getAttributes();
  }

  public Object[] getAttributes(Map map) throws SQLException {
    return remoteStruct.getAttributes(map);
  }

  public boolean getAutoBuffering() throws SQLException {
    return remoteStruct.getAutoBuffering();
  }

  public void setAutoBuffering(boolean autoBuffering) throws SQLException {
    remoteStruct.setAutoBuffering(autoBuffering);
  }

  public OracleConnection getConnection() throws SQLException {
    return remoteStruct.getConnection();
  }

  public StructDescriptor getDescriptor() throws SQLException {
    return remoteStruct.getDescriptor();
  }

  public Datum[] getOracleAttributes() throws SQLException {
    return remoteStruct.getOracleAttributes();
  }
}
