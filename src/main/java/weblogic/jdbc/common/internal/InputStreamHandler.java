package weblogic.jdbc.common.internal;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;

/**
 * An InputStream that reads a stream registered with a BlockGetter, one block at a time.
 */
public class InputStreamHandler extends InputStream {
  private BlockGetter getter;
  private int id;
  private byte[] block;
  private int pos;
  private boolean done;

  public void setBlockGetter(BlockGetter getter, int id) {
    this.getter = getter;
    this.id = id;
    block = null;
    pos = 0;
    done = false;
  }

  private boolean fill() throws IOException {
    while (!done && (block == null || pos >= block.length)) {
      try {
        block = getter.nextBlock(id);
      } catch (SQLException e) {
        throw new IOException(e.getMessage());
      }
      pos = 0;
      if (block == null) done = true;
    }
    return !done;
  }

  public int read() throws IOException {
    return fill() ? block[pos++] & 0xff : -1;
  }

  public int read(byte[] b, int off, int len) throws IOException {
    if (len == 0) return 0;
    if (!fill()) return -1;
    int n = Math.min(len, block.length - pos);
    System.arraycopy(block, pos, b, off, n);
    pos += n;
    return n;
  }
}
