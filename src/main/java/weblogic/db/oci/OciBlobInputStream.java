/*
 * Streams a BLOB value byte by byte, pulling chunks of bufsiz bytes from the value's LOB object
 * and serving them until an empty chunk marks the end.
 */
package weblogic.db.oci;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;

class OciBlobInputStream extends InputStream {

  private OciCursor cur = null;
  private OciValue val = null;
  private int data_type = -1;
  private byte [] buf = null;
  private int bufoff = 0;
  private int coloff = 0;
  private long longcoloff = 0;
  private int bufsiz = 0;
  private boolean eof = false;

  public OciBlobInputStream (OciCursor cur, int bufsiz, OciValue val,
			     int data_type) {
    this.cur = cur;
    this.bufsiz = bufsiz;
    this.val = val;
    this.data_type = data_type;
  }

  public int available() throws IOException {
    return 0;
  }

  public void close() throws IOException {
    cur = null;
    eof = true;
  }

  public boolean markSupported() {
    return false;
  }

  public int read() throws IOException {
    if (eof) return -1;
    // Chunks are requested at the 1-based offset longcoloff + 1, and the offset then grows by
    // bufsiz whatever length came back; with bufsiz 4096 the reads start at 1, 4097 and 8193.
    if (buf == null || bufoff >= buf.length) {
      // 113 is the BLOB data type
      if (data_type == 113) {
	try {
	  buf =
	    ((OciLob)val.valobj).getLobByteValue(longcoloff + 1, bufsiz);
	} catch (SQLException e) {
	  throw new IOException("Error in getLobByteValue " + e.toString());
	}
	longcoloff += bufsiz;
	bufoff = 0;
      }
      else {
	throw new IOException("Error unknown datatype=" + data_type +
			      ", in OciLobCharInputStream");
      }
    }
    if (buf == null) throw new IOException("Problem with oflng");

    // Return EOF if empty buffer
    if (buf.length == 0) {
      eof = true;
      return -1;
    }
    int b = buf[bufoff];
    bufoff++;
    // Masking turns byte -1 into 255, so results lie in 0..255 and -1 only ever signals end of
    // stream.
    b = b & 0xff;
    return b;

  }

}
