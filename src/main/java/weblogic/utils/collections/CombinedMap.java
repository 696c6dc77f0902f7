package weblogic.utils.collections;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Several maps seen as one, read only: a key maps to its value in the first map that has it.
 */
public class CombinedMap extends AbstractMap {

  private final Map[] maps;

  public CombinedMap(Map[] maps) {
    this.maps = maps;
  }

  public Object get(Object key) {
    for (int i = 0; i < maps.length; i++) {
      if (maps[i] != null && maps[i].containsKey(key)) return maps[i].get(key);
    }
    return null;
  }

  public boolean containsKey(Object key) {
    for (int i = 0; i < maps.length; i++) {
      if (maps[i] != null && maps[i].containsKey(key)) return true;
    }
    return false;
  }

  public Set entrySet() {
    HashMap all = new HashMap();
    for (int i = maps.length - 1; i >= 0; i--) {
      if (maps[i] != null) all.putAll(maps[i]);
    }
    return java.util.Collections.unmodifiableMap(all).entrySet();
  }

  public int size() {
    return entrySet().size();
  }

  public String toString() {
    StringBuffer sb = new StringBuffer("{");
    for (Iterator it = entrySet().iterator(); it.hasNext();) {
      sb.append(it.next());
      if (it.hasNext()) sb.append(", ");
    }
    return sb.append('}').toString();
  }
}
