package weblogic.jdbc.rmi;

import java.io.Serializable;
import java.sql.SQLException;

/**
 * The client's Clob for a remote Clob of remote JDBC: every call goes to the remote value. Its
 * connection keeps it and lets go of the remote value when the connection closes.
 */
public final class SerialClob implements java.sql.Clob, Serializable {
  private static final long serialVersionUID = 1L;

  private final java.sql.Clob clob;

  public SerialClob(java.sql.Clob clob) {
    this.clob = clob;
  }

  /** The remote value that this one wraps. */
  public java.sql.Clob getTheRealClob() {
    return clob;
  }

  public void internalClose() {
    if (clob instanceof weblogic.jdbc.rmi.internal.Clob) ((weblogic.jdbc.rmi.internal.Clob) clob).internalClose();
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
