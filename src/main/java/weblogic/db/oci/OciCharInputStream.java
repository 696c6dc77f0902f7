/*
 * Streams a LONG column of a cursor as bytes, fetching chunks through getLongByteValue at a
 * 0-based offset that grows by bufsiz per fetch, until an empty chunk ends the stream.
 */
package weblogic.db.oci;

import java.io.IOException;
import java.io.InputStream;

class OciCharInputStream extends InputStream {

  private OciCursor cur = null;
  private OciColumn col = null;
  private byte [] buf = null;
  private int bufoff = 0;
  private int coloff = 0;
  private int bufsiz = 0;
  private boolean eof = false;

  public OciCharInputStream (OciCursor cur, OciColumn col, int bufsiz) {
    this.cur = cur;
    this.col = col;
    this.bufsiz = bufsiz;
  }

  public int available() throws IOException {
    return 0;
  }

  /**
   * Once eof is set, read returns -1 before it would touch the dropped cursor or column.
   */
  public void close() throws IOException {
    cur = null;
    col = null;
    eof = true;
  }

  public boolean markSupported() {
    return false;
  }

  public int read() throws IOException {
    if (eof) return -1;
    if (buf == null || bufoff >= buf.length) {
      buf = cur.getLongByteValue(col, coloff);
      coloff += bufsiz;
      bufoff = 0;
    }
    if (buf == null) throw new IOException("Problem with oflng");

    // Return EOF if empty buffer
    if (buf.length == 0) {
      eof = true;
      return -1;
    }
    int b = buf[bufoff];
    bufoff++;
    // The mask keeps results in 0..255, so only -1 means end.
    b = b & 0xff;
    return b;
  }

}
