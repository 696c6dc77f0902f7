package weblogic.jdbc.common.internal;

import java.io.IOException;
import java.io.Reader;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The side of a ReaderBlockGetter that holds the readers.
 */
public class ReaderBlockGetterImpl implements ReaderBlockGetter {
  private final Map readers = new HashMap();
  private final Map blockSizes = new HashMap();
  private int nextId;

  public synchronized int register(Reader reader, int blockSize) {
    Integer id = new Integer(nextId++);
    readers.put(id, reader);
    blockSizes.put(id, new Integer(blockSize > 0 ? blockSize : 4096));
    return id.intValue();
  }

  public synchronized char[] nextBlock(int id) throws SQLException {
    Integer key = new Integer(id);
    Reader in = (Reader) readers.get(key);
    if (in == null) return null;
    char[] buf = new char[((Integer) blockSizes.get(key)).intValue()];
    try {
      int n = 0;
      while (n < buf.length) {
        int r = in.read(buf, n, buf.length - n);
        if (r == -1) break;
        n += r;
      }
      if (n == 0) {
        readers.remove(key);
        blockSizes.remove(key);
        in.close();
        return null;
      }
      if (n == buf.length) return buf;
      char[] last = new char[n];
      System.arraycopy(buf, 0, last, 0, n);
      return last;
    } catch (IOException e) {
      throw new SQLException("Error reading reader " + id + ": " + e);
    }
  }

  public synchronized void close() {
    for (Iterator i = readers.values().iterator(); i.hasNext();) {
      try {
        ((Reader) i.next()).close();
      } catch (IOException e) {
      }
    }
    readers.clear();
    blockSizes.clear();
  }
}
