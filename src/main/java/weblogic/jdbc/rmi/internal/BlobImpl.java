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

  public void truncate(long p0) throws java.sql.SQLException {
    blob.truncate(p0);
  }

}
