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

  public long position(String searchstr, long start) throws java.sql.SQLException {
    return clob.position(searchstr, start);
  }

  public long position(java.sql.Clob searchstr, long start) throws java.sql.SQLException {
    return clob.position(searchstr, start);
  }

  public void free() throws java.sql.SQLException {
    clob.free();
  }

  public void truncate(long len) throws java.sql.SQLException {
    clob.truncate(len);
  }

  public String getSubString(long pos, int length) throws java.sql.SQLException {
    return clob.getSubString(pos, length);
  }

  public java.io.Reader getCharacterStream(long pos, long length) throws java.sql.SQLException {
    return clob.getCharacterStream(pos, length);
  }

  public java.io.Reader getCharacterStream() throws java.sql.SQLException {
    return clob.getCharacterStream();
  }

  public java.io.InputStream getAsciiStream() throws java.sql.SQLException {
    return clob.getAsciiStream();
  }

  public int setString(long pos, String str) throws java.sql.SQLException {
    return clob.setString(pos, str);
  }

  public int setString(long pos, String str, int offset, int len) throws java.sql.SQLException {
    return clob.setString(pos, str, offset, len);
  }

  public java.io.OutputStream setAsciiStream(long pos) throws java.sql.SQLException {
    return clob.setAsciiStream(pos);
  }

  public java.io.Writer setCharacterStream(long pos) throws java.sql.SQLException {
    return clob.setCharacterStream(pos);
  }
}
