package weblogic.jdbc.rmi.internal;

import java.io.OutputStream;
import java.sql.SQLException;

import oracle.sql.BLOB;

import weblogic.jdbc.common.internal.BlockGetter;
import weblogic.jdbc.common.internal.BlockGetterImpl;
import weblogic.rmi.extensions.server.SmartStubInfo;
import weblogic.rmi.server.UnicastRemoteObject;

/**
 * The server side of an Oracle BLOB handed to a remote client: the Blob calls go to the driver's
 * value, its bytes can be read block by block through a BlockGetter, and a client gets an
 * OracleTBlobStub for it.
 */
public class OracleTBlobImpl implements OracleTBlob, SmartStubInfo {

  private final java.sql.Blob blob;
  private final RmiDriverSettings rmiSettings;
  private BlockGetter bg = null;
  private transient OracleTBlobStub stub = null;

  public OracleTBlobImpl(java.sql.Blob blob, RmiDriverSettings settings) {
    this.blob = blob;
    this.rmiSettings = new RmiDriverSettings(settings);
  }

  public java.sql.Blob getTheRealBlob() {
    return blob;
  }

  public Object getSmartStub(Object remote) {
    if (stub == null) stub = new OracleTBlobStub((OracleTBlob) remote);
    return stub;
  }

  public synchronized BlockGetter getBlockGetter() {
    if (bg == null) bg = new BlockGetterImpl();
    return bg;
  }

  /** Opens the value's bytes for reading block by block; returns the id of the stream. */
  public int registerStream(int type) throws SQLException {
    if (type != ResultSetImpl.BINARY_STREAM) throw new SQLException("Invalid stream type: " + type);
    return getBlockGetter().register(blob.getBinaryStream(), rmiSettings.getChunkSize());
  }

  public int putBytes(long pos, byte[] bytes) throws SQLException {
    return blob.setBytes(pos, bytes);
  }

  public int getChunkSize() throws SQLException {
    return ((BLOB) blob).getChunkSize();
  }

  public int getBufferSize() throws SQLException {
    return ((BLOB) blob).getBufferSize();
  }

  public OutputStream getBinaryOutputStream() throws SQLException {
    return blob.setBinaryStream(1L);
  }

  public synchronized void internalClose() {
    if (bg != null) bg.close();
    bg = null;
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
