package weblogic.jdbc.rmi.internal;

import java.sql.SQLException;

import oracle.jdbc.driver.OracleConnection;
import oracle.sql.Datum;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

import weblogic.jdbc.vendor.oracle.OracleUtils;
import weblogic.rmi.extensions.server.SmartStubInfo;

/**
 * The server side of a STRUCT handed to a remote client: the Struct calls go to the driver's
 * value, the Oracle calls to the driver's STRUCT; a client gets a StructStub for it.
 */
public class StructImpl implements Struct, SmartStubInfo {

  private final java.sql.Struct struct;
  private transient StructStub stub = null;

  private StructImpl(java.sql.Struct struct) {
    this.struct = struct;
  }

  /** The remote form of a driver's struct; null stays null. */
  public static Struct makeStructImpl(java.sql.Struct struct, RmiDriverSettings settings) {
    return struct == null ? null : new StructImpl(struct);
  }

  public java.sql.Struct getRealStruct() {
    return struct;
  }

  public Object getSmartStub(Object remote) {
    if (stub == null) stub = new StructStub((Struct) remote);
    return stub;
  }

  private STRUCT oracleStruct(String method) throws SQLException {
    if (!(struct instanceof STRUCT)) throw OracleUtils.createBadDriverException(method, struct);
    return (STRUCT) struct;
  }

  public boolean getAutoBuffering() throws SQLException {
    return oracleStruct("getAutoBuffering").getAutoBuffering();
  }

  public void setAutoBuffering(boolean autoBuffering) throws SQLException {
    oracleStruct("setAutoBuffering").setAutoBuffering(autoBuffering);
  }

  /** The driver's connection stays on the server. */
  public OracleConnection getConnection() throws SQLException {
    throw OracleUtils.createUnsupportedException("getConnection");
  }

  public StructDescriptor getDescriptor() throws SQLException {
    return oracleStruct("getDescriptor").getDescriptor();
  }

  public Datum[] getOracleAttributes() throws SQLException {
    return oracleStruct("getOracleAttributes").getOracleAttributes();
  }

  public Object[] getAttributes() throws java.sql.SQLException {
    return struct.getAttributes();
  }

  public Object[] getAttributes(java.util.Map<String, Class<?>> map) throws java.sql.SQLException {
    return struct.getAttributes(map);
  }

  public String getSQLTypeName() throws java.sql.SQLException {
    return struct.getSQLTypeName();
  }
}
