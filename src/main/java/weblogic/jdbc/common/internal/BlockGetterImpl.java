package weblogic.jdbc.common.internal;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The side of a BlockGetter that holds the streams.
 */
public class BlockGetterImpl implements BlockGetter {
  private final Map streams = new HashMap();
  private final Map blockSizes = new HashMap();
  private int nextId;

  public synchronized int register(InputStream stream, int blockSize) {
    Integer id = new Integer(nextId++);
    streams.put(id, stream);
    blockSizes.put(id, new Integer(blockSize > 0 ? blockSize : 4096));
    return id.intValue();
  }

  public synchronized byte[] nextBlock(int id) throws SQLException {
    Integer key = new Integer(id);
    InputStream in = (InputStream) streams.get(key);
    if (in == null) return null;
    byte[] buf = new byte[((Integer) blockSizes.get(key)).intValue()];
    try {
      int n = 0;
      while (n < buf.length) {
        int r = in.read(buf, n, buf.length - n);
        if (r == -1) break;
        n += r;
      }
      if (n == 0) {
        streams.remove(key);
        blockSizes.remove(key);
        in.close();
        return null;
      }
      if (n == buf.length) return buf;
      byte[] last = new byte[n];
      System.arraycopy(buf, 0, last, 0, n);
      return last;
    } catch (IOException e) {
      throw new SQLException("Error reading stream " + id + ": " + e);
    }
  }

  public synchronized void close() {
    for (Iterator i = streams.values().iterator(); i.hasNext();) {
      try {
        ((InputStream) i.next()).close();
      } catch (IOException e) {
      }
    }
    streams.clear();
    blockSizes.clear();
  }
}
