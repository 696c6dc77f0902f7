package weblogic.jdbc.rmi.internal;

import java.sql.SQLException;

import weblogic.rmi.server.UnicastRemoteObject;

/**
 * The server side of a Blob handed to a remote client: every call goes to the driver's Blob.
 */
public class BlobImpl implements Blob {

  private final java.sql.Blob blob;

  public BlobImpl(java.sql.Blob blob, RmiDriverSettings settings) {
    this.blob = blob;
  }

  public java.sql.Blob getTheRealBlob() {
    return blob;
  }

  public void internalClose() {
    try {
      UnicastRemoteObject.unexportObject(this, true);
    } catch (java.rmi.NoSuchObjectException e) {
    }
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

  public void truncate(long len) throws java.sql.SQLException {
    blob.truncate(len);
  }

}
