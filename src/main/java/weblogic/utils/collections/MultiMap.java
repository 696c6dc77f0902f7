package weblogic.utils.collections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * A map of keys to lists of values: each put adds the value to its key's list.
 */
public class MultiMap {

  private final HashMap map = new HashMap();

  public void put(Object key, Object value) {
    List l = (List) map.get(key);
    if (l == null) {
      l = new ArrayList();
      map.put(key, l);
    }
    l.add(value);
  }

  /** The values put under the key, in order; null if none. */
  public List get(Object key) {
    return (List) map.get(key);
  }

  public List remove(Object key) {
    return (List) map.remove(key);
  }

  public boolean containsKey(Object key) {
    return map.containsKey(key);
  }

  public Set keySet() {
    return map.keySet();
  }

  public int size() {
    return map.size();
  }

  public boolean isEmpty() {
    return map.isEmpty();
  }
}
