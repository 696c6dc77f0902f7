package weblogic.jdbc.rmi.internal;

import java.io.Serializable;
import java.sql.SQLException;

/**
 * The client side of a remote Oracle CLOB: every call is passed on to the remote reference it
 * was made with, which travels with the stub when it is serialized.
 */
public class OracleTClobStub implements OracleTClob, Serializable {
  private static final long serialVersionUID = 1L;

  private final OracleTClob remoteClob;

  public OracleTClobStub(OracleTClob remoteClob) {
    this.remoteClob = remoteClob;
  }

  /** The remote value, which gives the driver's own value on the server. */
  public java.sql.Clob getTheRealClob() {
    return remoteClob;
  }

  public void internalClose() {
    remoteClob.internalClose();
  }

  public long length() throws java.sql.SQLException {
    return remoteClob.length();
  }

  public long position(String p0, long p1) throws java.sql.SQLException {
    return remoteClob.position(p0, p1);
  }

  public long position(java.sql.Clob p0, long p1) throws java.sql.SQLException {
    return remoteClob.position(p0, p1);
  }

  public void free() throws java.sql.SQLException {
    remoteClob.free();
  }

  public String getSubString(long p0, int p1) throws java.sql.SQLException {
    return remoteClob.getSubString(p0, p1);
  }

  public java.io.Reader getCharacterStream(long p0, long p1) throws java.sql.SQLException {
    return remoteClob.getCharacterStream(p0, p1);
  }

  public java.io.Reader getCharacterStream() throws java.sql.SQLException {
    return remoteClob.getCharacterStream();
  }

  public java.io.InputStream getAsciiStream() throws java.sql.SQLException {
    return remoteClob.getAsciiStream();
  }

  public int setString(long p0, String p1) throws java.sql.SQLException {
    return remoteClob.setString(p0, p1);
  }

  public int setString(long p0, String p1, int p2, int p3) throws java.sql.SQLException {
    return remoteClob.setString(p0, p1, p2, p3);
  }

  public java.io.OutputStream setAsciiStream(long p0) throws java.sql.SQLException {
    return remoteClob.setAsciiStream(p0);
  }

  public java.io.Writer setCharacterStream(long p0) throws java.sql.SQLException {
    return remoteClob.setCharacterStream(p0);
  }

  public void truncate(long p0) throws java.sql.SQLException {
    remoteClob.truncate(p0);
  }
}
