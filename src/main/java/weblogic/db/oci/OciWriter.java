package weblogic.db.oci;

import java.io.IOException;
import java.io.Writer;
import java.sql.SQLException;

/**
 * Buffers characters up to the cursor's long buffer size and writes each full buffer to the CLOB
 * at a running 1-based offset; the character counterpart of OciOutputStream.
 */
public final class OciWriter extends Writer
{
  private OciValue val = null;
  private boolean closed = false;
  private int longbufsize = 0;
  /** CLOB offsets start at 1 and advance by the characters written. */
  private long loboffset = 1;
  private char[] chars = null;
  private int cDataLen = 0;

  public OciWriter(OciCursor cr, OciValue val) throws IOException
  {
      this.val = val;
      this.longbufsize = cr.getLongBufferSize();
      chars = new char[longbufsize];
  }

  public void close() throws IOException
  {
      if (closed)
          return;
      if (cDataLen > 0) flush();
      chars = null;
      closed = true;
  }

  public void flush() throws IOException
  {
      if (closed)
          throw new IOException("ERROR: Writer has been closed and cannot be used");
      if (cDataLen > 0) {
          try {
              ((OciLob) val.valobj).writeLobCharValue(chars, 0, cDataLen, loboffset, 112);
          }
          catch (SQLException e) {
              throw new IOException("Error while doing writeLobCharValue: " + e.toString());
          }
          loboffset += cDataLen;
      }
      cDataLen = 0;
  }

  public void write(char[] cbuf, int off, int len) throws IOException
  {
      if (closed)
          throw new IOException("ERROR: Writer has been closed and cannot be used");
      if (off < 0 || len < 0 || off + len > cbuf.length)
          throw new IOException("offset=" + off + ", length=" + len + " exceed char[] length=" + cbuf.length);
      while (len > 0) {
          int n = Math.min(len, longbufsize - cDataLen);
          System.arraycopy(cbuf, off, chars, cDataLen, n);
          cDataLen += n;
          off += n;
          len -= n;
          if (cDataLen == longbufsize) flush();
      }
  }
}
