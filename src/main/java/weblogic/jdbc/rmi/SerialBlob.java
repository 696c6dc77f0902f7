package weblogic.jdbc.rmi;

import java.io.Serializable;
import java.sql.SQLException;

/**
 * The client's Blob for a remote Blob of remote JDBC: every call goes to the remote value. Its
 * connection keeps it and lets go of the remote value when the connection closes.
 */
public final class SerialBlob implements java.sql.Blob, Serializable {
  private static final long serialVersionUID = 1L;

  private final java.sql.Blob blob;

  public SerialBlob(java.sql.Blob blob) {
    this.blob = blob;
  }

  /** The remote value that this one wraps. */
  public java.sql.Blob getTheRealBlob() {
    return blob;
  }

  public void internalClose() {
    if (blob instanceof weblogic.jdbc.rmi.internal.Blob) ((weblogic.jdbc.rmi.internal.Blob) blob).internalClose();
  }

  public long length() throws java.sql.SQLException {
    return blob.length();
  }

  public long position(java.sql.Blob pattern, long start) throws java.sql.SQLException {
    return blob.position(pattern, start);
  }

  public long position(byte[] pattern, long start) throws java.sql.SQLException {
    return blob.position(pattern, start);
  }

  public byte[] getBytes(long pos, int length) throws java.sql.SQLException {
    return blob.getBytes(pos, length);
  }

  public void free() throws java.sql.SQLException {
    blob.free();
  }

  public void truncate(long len) throws java.sql.SQLException {
    blob.truncate(len);
  }

  public java.io.InputStream getBinaryStream(long pos, long length) throws java.sql.SQLException {
    return blob.getBinaryStream(pos, length);
  }

  public java.io.InputStream getBinaryStream() throws java.sql.SQLException {
    return blob.getBinaryStream();
  }

  public int setBytes(long pos, byte[] bytes) throws java.sql.SQLException {
    return blob.setBytes(pos, bytes);
  }

  public int setBytes(long pos, byte[] bytes, int offset, int len) throws java.sql.SQLException {
    return blob.setBytes(pos, bytes, offset, len);
  }

  public java.io.OutputStream setBinaryStream(long pos) throws java.sql.SQLException {
    return blob.setBinaryStream(pos);
  }
}
