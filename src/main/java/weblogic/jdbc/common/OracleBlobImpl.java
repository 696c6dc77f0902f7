package weblogic.jdbc.common;

import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.SQLException;

/** A BLOB of a pool connection as its user gets it; every call goes to the driver's BLOB. */
public final class OracleBlobImpl implements Blob, OracleDataWrapper {

  private final Blob blob;

  private OracleBlobImpl(Blob blob) {
    this.blob = blob;
  }

  public static Blob makeOracleBlobImpl(Blob blob) {
    return blob == null ? null : new OracleBlobImpl(blob);
  }

  public Blob getRealBlob() { return blob; }
  public Object getOracleObject() { return blob; }

  public long length() throws SQLException { return blob.length(); }
  public byte[] getBytes(long pos, int length) throws SQLException { return blob.getBytes(pos, length); }
  public InputStream getBinaryStream() throws SQLException { return blob.getBinaryStream(); }
  public InputStream getBinaryStream(long pos, long length) throws SQLException { return blob.getBinaryStream(pos, length); }
  public long position(byte[] pattern, long start) throws SQLException { return blob.position(pattern, start); }
  public long position(Blob pattern, long start) throws SQLException {
    return blob.position(pattern instanceof OracleBlobImpl ? ((OracleBlobImpl) pattern).blob : pattern, start);
  }
  public int setBytes(long pos, byte[] bytes) throws SQLException { return blob.setBytes(pos, bytes); }
  public int setBytes(long pos, byte[] bytes, int offset, int len) throws SQLException { return blob.setBytes(pos, bytes, offset, len); }
  public OutputStream setBinaryStream(long pos) throws SQLException { return blob.setBinaryStream(pos); }
  public void truncate(long len) throws SQLException { blob.truncate(len); }
  public void free() throws SQLException { blob.free(); }
}
