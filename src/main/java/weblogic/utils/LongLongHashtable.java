package weblogic.utils;

import java.util.HashMap;

/**
 * A table of long keys to long values.
 */
public class LongLongHashtable {

  private final HashMap map = new HashMap();

  public synchronized void put(long key, long value) {
    map.put(Long.valueOf(key), Long.valueOf(value));
  }

  /** The value of the key; dflt if it has none. */
  public synchronized long get(long key, long dflt) {
    Long v = (Long) map.get(Long.valueOf(key));
    return v == null ? dflt : v.longValue();
  }

  public synchronized boolean containsKey(long key) {
    return map.containsKey(Long.valueOf(key));
  }
}
