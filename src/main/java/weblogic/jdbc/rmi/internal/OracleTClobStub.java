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

  public long position(String searchstr, long start) throws java.sql.SQLException {
    return remoteClob.position(searchstr, start);
  }

  public long position(java.sql.Clob searchstr, long start) throws java.sql.SQLException {
    return remoteClob.position(searchstr, start);
  }

  public void free() throws java.sql.SQLException {
    remoteClob.free();
  }

  public String getSubString(long pos, int length) throws java.sql.SQLException {
    return remoteClob.getSubString(pos, length);
  }

  public java.io.Reader getCharacterStream(long pos, long length) throws java.sql.SQLException {
    return remoteClob.getCharacterStream(pos, length);
  }

  public java.io.Reader getCharacterStream() throws java.sql.SQLException {
    return remoteClob.getCharacterStream();
  }

  public java.io.InputStream getAsciiStream() throws java.sql.SQLException {
    return remoteClob.getAsciiStream();
  }

  public int setString(long pos, String str) throws java.sql.SQLException {
    return remoteClob.setString(pos, str);
  }

  public int setString(long pos, String str, int offset, int len) throws java.sql.SQLException {
    return remoteClob.setString(pos, str, offset, len);
  }

  public java.io.OutputStream setAsciiStream(long pos) throws java.sql.SQLException {
    return remoteClob.setAsciiStream(pos);
  }

  public java.io.Writer setCharacterStream(long pos) throws java.sql.SQLException {
    return remoteClob.setCharacterStream(pos);
  }

  public void truncate(long len) throws java.sql.SQLException {
    remoteClob.truncate(len);
  }
}
