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

  public int registerStream(int type) throws java.sql.SQLException {
    return remoteBlob.registerStream(type);
  }

  public int putBytes(long pos, byte[] bytes) throws java.sql.SQLException {
    return remoteBlob.putBytes(pos, bytes);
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

  public long position(java.sql.Blob pattern, long start) throws java.sql.SQLException {
    return remoteBlob.position(pattern, start);
  }

  public long position(byte[] pattern, long start) throws java.sql.SQLException {
    return remoteBlob.position(pattern, start);
  }

  public byte[] getBytes(long pos, int length) throws java.sql.SQLException {
    return remoteBlob.getBytes(pos, length);
  }

  public void free() throws java.sql.SQLException {
    remoteBlob.free();
  }

  public void truncate(long len) throws java.sql.SQLException {
    remoteBlob.truncate(len);
  }

  public java.io.InputStream getBinaryStream(long pos, long length) throws java.sql.SQLException {
    return remoteBlob.getBinaryStream(pos, length);
  }

  public java.io.InputStream getBinaryStream() throws java.sql.SQLException {
    return remoteBlob.getBinaryStream();
  }

  public int setBytes(long pos, byte[] bytes) throws java.sql.SQLException {
    return remoteBlob.setBytes(pos, bytes);
  }

  public int setBytes(long pos, byte[] bytes, int offset, int len) throws java.sql.SQLException {
    return remoteBlob.setBytes(pos, bytes, offset, len);
  }

  public java.io.OutputStream setBinaryStream(long pos) throws java.sql.SQLException {
    return remoteBlob.setBinaryStream(pos);
  }
}
