package weblogic.jdbc.rmi.internal;

import java.io.Serializable;
import java.sql.SQLException;

/**
 * The client side of a remote Oracle BLOB: every call is passed on to the remote reference it
 * was made with, which travels with the stub when it is serialized.
 */
public class OracleTBlobStub implements OracleTBlob, Serializable {
  private static final long serialVersionUID = 1L;

  private final OracleTBlob remoteBlob;

  public OracleTBlobStub(OracleTBlob remoteBlob) {
    this.remoteBlob = remoteBlob;
  }

  /** The remote value, which gives the driver's own value on the server. */
  public java.sql.Blob getTheRealBlob() {
    return remoteBlob;
  }

  public void internalClose() {
    remoteBlob.internalClose();
  }

  public int registerStream(int p0) throws java.sql.SQLException {
    return remoteBlob.registerStream(p0);
  }

  public int putBytes(long p0, byte[] p1) throws java.sql.SQLException {
    return remoteBlob.putBytes(p0, p1);
  }

  public weblogic.jdbc.common.internal.BlockGetter getBlockGetter() throws java.sql.SQLException {
    return remoteBlob.getBlockGetter();
  }

  public int getChunkSize() throws java.sql.SQLException {
    return remoteBlob.getChunkSize();
  }

  public int getBufferSize() throws java.sql.SQLException {
    return remoteBlob.getBufferSize();
  }

  public java.io.OutputStream getBinaryOutputStream() throws java.sql.SQLException {
    return remoteBlob.getBinaryOutputStream();
  }

  public long length() throws java.sql.SQLException {
    return remoteBlob.length();
  }

  public long position(java.sql.Blob p0, long p1) throws java.sql.SQLException {
    return remoteBlob.position(p0, p1);
  }

  public long position(byte[] p0, long p1) throws java.sql.SQLException {
    return remoteBlob.position(p0, p1);
  }

  public byte[] getBytes(long p0, int p1) throws java.sql.SQLException {
    return remoteBlob.getBytes(p0, p1);
  }

  public void free() throws java.sql.SQLException {
    remoteBlob.free();
  }

  public void truncate(long p0) throws java.sql.SQLException {
    remoteBlob.truncate(p0);
  }

  public java.io.InputStream getBinaryStream(long p0, long p1) throws java.sql.SQLException {
    return remoteBlob.getBinaryStream(p0, p1);
  }

  public java.io.InputStream getBinaryStream() throws java.sql.SQLException {
    return remoteBlob.getBinaryStream();
  }

  public int setBytes(long p0, byte[] p1) throws java.sql.SQLException {
    return remoteBlob.setBytes(p0, p1);
  }

  public int setBytes(long p0, byte[] p1, int p2, int p3) throws java.sql.SQLException {
    return remoteBlob.setBytes(p0, p1, p2, p3);
  }

  public java.io.OutputStream setBinaryStream(long p0) throws java.sql.SQLException {
    return remoteBlob.setBinaryStream(p0);
  }
}
