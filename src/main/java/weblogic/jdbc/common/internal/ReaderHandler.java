package weblogic.jdbc.common.internal;

import java.io.IOException;
import java.io.Reader;
import java.sql.SQLException;

/**
 * A Reader that reads a reader registered with a ReaderBlockGetter, one block at a time.
 */
public class ReaderHandler extends Reader {
  private ReaderBlockGetter getter;
  private int id;
  private char[] block;
  private int pos;
  private boolean done;

  public void setReaderBlockGetter(ReaderBlockGetter getter, int id) {
    this.getter = getter;
    this.id = id;
    block = null;
    pos = 0;
    done = false;
  }

  public int read(char[] b, int off, int len) throws IOException {
    if (len == 0) return 0;
    while (!done && (block == null || pos >= block.length)) {
      try {
        block = getter.nextBlock(id);
      } catch (SQLException e) {
        throw new IOException(e.getMessage());
      }
      pos = 0;
      if (block == null) done = true;
    }
    if (done) return -1;
    int n = Math.min(len, block.length - pos);
    System.arraycopy(block, pos, b, off, n);
    pos += n;
    return n;
  }

  public void close() {
  }
}
