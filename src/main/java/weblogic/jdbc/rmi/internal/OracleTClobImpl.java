package weblogic.jdbc.rmi.internal;

import java.sql.SQLException;

import weblogic.rmi.extensions.server.SmartStubInfo;
import weblogic.rmi.server.UnicastRemoteObject;

/**
 * The server side of an Oracle CLOB handed to a remote client: the Clob calls go to the driver's
 * value, and a client gets an OracleTClobStub for it.
 */
public class OracleTClobImpl implements OracleTClob, SmartStubInfo {

  private final java.sql.Clob clob;
  private transient OracleTClobStub stub = null;

  public OracleTClobImpl(java.sql.Clob clob, RmiDriverSettings settings) {
    this.clob = clob;
  }

  public java.sql.Clob getTheRealClob() {
    return clob;
  }

  public Object getSmartStub(Object remote) {
    if (stub == null) stub = new OracleTClobStub((OracleTClob) remote);
    return stub;
  }

  public void internalClose() {
    try {
      UnicastRemoteObject.unexportObject(this, true);
    } catch (java.rmi.NoSuchObjectException e) {
    }
  }

  public long length() throws java.sql.SQLException {
    return clob.length();
  }

  public long position(String p0, long p1) throws java.sql.SQLException {
    return clob.position(p0, p1);
  }

  public long position(java.sql.Clob p0, long p1) throws java.sql.SQLException {
    return clob.position(p0, p1);
  }

  public void free() throws java.sql.SQLException {
    clob.free();
  }

  public void truncate(long p0) throws java.sql.SQLException {
    clob.truncate(p0);
  }

  public String getSubString(long p0, int p1) throws java.sql.SQLException {
    return clob.getSubString(p0, p1);
  }

  public java.io.Reader getCharacterStream(long p0, long p1) throws java.sql.SQLException {
    return clob.getCharacterStream(p0, p1);
  }

  public java.io.Reader getCharacterStream() throws java.sql.SQLException {
    return clob.getCharacterStream();
  }

  public java.io.InputStream getAsciiStream() throws java.sql.SQLException {
    return clob.getAsciiStream();
  }

  public int setString(long p0, String p1) throws java.sql.SQLException {
    return clob.setString(p0, p1);
  }

  public int setString(long p0, String p1, int p2, int p3) throws java.sql.SQLException {
    return clob.setString(p0, p1, p2, p3);
  }

  public java.io.OutputStream setAsciiStream(long p0) throws java.sql.SQLException {
    return clob.setAsciiStream(p0);
  }

  public java.io.Writer setCharacterStream(long p0) throws java.sql.SQLException {
    return clob.setCharacterStream(p0);
  }
}
