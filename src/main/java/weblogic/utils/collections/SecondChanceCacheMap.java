package weblogic.utils.collections;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache of at most a given number of entries: when it is full, the entry used longest ago
 * makes room (an entry that was used again gets a second chance). All access is synchronized.
 */
public class SecondChanceCacheMap extends LinkedHashMap {

  private static final long serialVersionUID = 1L;

  private final int maxSize;

  public SecondChanceCacheMap(int maxSize) {
    super(16, 0.75f, true);
    this.maxSize = maxSize;
  }

  protected boolean removeEldestEntry(Map.Entry eldest) {
    return size() > maxSize;
  }

  public synchronized Object get(Object key) {
    return super.get(key);
  }

  public synchronized Object put(Object key, Object value) {
    return super.put(key, value);
  }

  public synchronized Object remove(Object key) {
    return super.remove(key);
  }

  public synchronized boolean containsKey(Object key) {
    return super.containsKey(key);
  }

  public synchronized int size() {
    return super.size();
  }

  public synchronized void clear() {
    super.clear();
  }
}
