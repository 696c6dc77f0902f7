package weblogic.jdbc.rmi;

import java.io.Serializable;
import java.sql.SQLException;

/**
 * The client's Blob for a remote Oracle BLOB of remote JDBC: every call goes to the remote value. Its
 * connection keeps it and lets go of the remote value when the connection closes.
 */
public final class SerialOracleBlob implements java.sql.Blob, Serializable {
  private static final long serialVersionUID = 1L;

  private final java.sql.Blob blob;

  public SerialOracleBlob(java.sql.Blob blob) {
    this.blob = blob;
  }

  /** The remote value that this one wraps. */
  public java.sql.Blob getTheRealBlob() {
    return blob;
  }

  public void internalClose() {
    if (blob instanceof weblogic.jdbc.rmi.internal.OracleTBlob) ((weblogic.jdbc.rmi.internal.OracleTBlob) blob).internalClose();
  }

  public long length() throws java.sql.SQLException {
    return blob.length();
  }

  public long position(java.sql.Blob p0, long p1) throws java.sql.SQLException {
    return blob.position(p0, p1);
  }

  public long position(byte[] p0, long p1) throws java.sql.SQLException {
    return blob.position(p0, p1);
  }

  public byte[] getBytes(long p0, int p1) throws java.sql.SQLException {
    return blob.getBytes(p0, p1);
  }

  public void free() throws java.sql.SQLException {
    blob.free();
  }

  public void truncate(long p0) throws java.sql.SQLException {
    blob.truncate(p0);
  }

  public java.io.InputStream getBinaryStream(long p0, long p1) throws java.sql.SQLException {
    return blob.getBinaryStream(p0, p1);
  }

  public java.io.InputStream getBinaryStream() throws java.sql.SQLException {
    return blob.getBinaryStream();
  }

  public int setBytes(long p0, byte[] p1) throws java.sql.SQLException {
    return blob.setBytes(p0, p1);
  }

  public int setBytes(long p0, byte[] p1, int p2, int p3) throws java.sql.SQLException {
    return blob.setBytes(p0, p1, p2, p3);
  }

  public java.io.OutputStream setBinaryStream(long p0) throws java.sql.SQLException {
    return blob.setBinaryStream(p0);
  }
}
