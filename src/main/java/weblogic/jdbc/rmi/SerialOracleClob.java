package weblogic.jdbc.rmi;

import java.io.Serializable;
import java.sql.SQLException;

/**
 * The client's Clob for a remote Oracle CLOB of remote JDBC: every call goes to the remote value. Its
 * connection keeps it and lets go of the remote value when the connection closes.
 */
public final class SerialOracleClob implements java.sql.Clob, Serializable {
  private static final long serialVersionUID = 1L;

  private final java.sql.Clob clob;

  public SerialOracleClob(java.sql.Clob clob) {
    this.clob = clob;
  }

  /** The remote value that this one wraps. */
  public java.sql.Clob getTheRealClob() {
    return clob;
  }

  public void internalClose() {
    if (clob instanceof weblogic.jdbc.rmi.internal.OracleTClob) ((weblogic.jdbc.rmi.internal.OracleTClob) clob).internalClose();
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
