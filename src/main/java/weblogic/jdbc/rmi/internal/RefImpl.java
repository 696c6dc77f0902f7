package weblogic.jdbc.rmi.internal;

import java.sql.SQLException;
import java.util.Map;

import oracle.jdbc.driver.OracleConnection;
import oracle.sql.REF;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

import weblogic.jdbc.vendor.oracle.OracleUtils;
import weblogic.rmi.extensions.server.SmartStubInfo;

/**
 * The server side of a Ref handed to a remote client: the Ref calls go to the driver's value, the
 * Oracle calls to the driver's REF; a client gets a RefStub for it.
 */
public class RefImpl implements Ref, SmartStubInfo {

  private final java.sql.Ref ref;
  private transient RefStub stub = null;

  private RefImpl(java.sql.Ref ref) {
    this.ref = ref;
  }

  /** The remote form of a driver's ref; null stays null. */
  public static Ref makeRefImpl(java.sql.Ref ref, RmiDriverSettings settings) {
    return ref == null ? null : new RefImpl(ref);
  }

  public java.sql.Ref getRealRef() {
    return ref;
  }

  public Object getSmartStub(Object remote) {
    if (stub == null) stub = new RefStub((Ref) remote);
    return stub;
  }

  private REF oracleRef(String method) throws SQLException {
    if (!(ref instanceof REF)) throw OracleUtils.createBadDriverException(method, ref);
    return (REF) ref;
  }

  /** The driver's connection stays on the server. */
  public OracleConnection getConnection() throws SQLException {
    throw OracleUtils.createUnsupportedException("getConnection");
  }

  public StructDescriptor getDescriptor() throws SQLException {
    return oracleRef("getDescriptor").getDescriptor();
  }

  public STRUCT getSTRUCT() throws SQLException {
    return oracleRef("getSTRUCT").getSTRUCT();
  }

  public Object getValue() throws SQLException {
    return oracleRef("getValue").getValue();
  }

  public Object getValue(Map map) throws SQLException {
    return oracleRef("getValue").getValue(map);
  }

  public void setValue(Object value) throws SQLException {
    oracleRef("setValue").setValue(value);
  }

  public Object getObject() throws java.sql.SQLException {
    return ref.getObject();
  }

  public Object getObject(java.util.Map<String, Class<?>> map) throws java.sql.SQLException {
    return ref.getObject(map);
  }

  public String getBaseTypeName() throws java.sql.SQLException {
    return ref.getBaseTypeName();
  }

  public void setObject(Object value) throws java.sql.SQLException {
    ref.setObject(value);
  }
}
