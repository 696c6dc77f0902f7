package weblogic.security.acl;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache whose entries expire a fixed time after they were put and that holds at most a given
 * number of entries (the oldest goes first).
 */
public final class TTLCache {

    private final int maxSize;
    private final long ttl;
    private final LinkedHashMap map = new LinkedHashMap();

    private static final class Entry {
        final Object value;
        final long expires;

        Entry(Object value, long expires) {
            this.value = value;
            this.expires = expires;
        }
    }

    /**
     * @param maxSize the most entries held
     * @param ttl how long an entry lives, in milliseconds
     */
    public TTLCache(int maxSize, long ttl) {
        this.maxSize = maxSize;
        this.ttl = ttl;
    }

    public synchronized Object put(Object key, Object value) {
        Entry old = (Entry) map.remove(key);
        map.put(key, new Entry(value, System.currentTimeMillis() + ttl));
        while (map.size() > maxSize) {
            Iterator i = map.keySet().iterator();
            i.next();
            i.remove();
        }
        return old == null ? null : old.value;
    }

    /** The value under key, or null when there is none or it has expired. */
    public synchronized Object get(Object key) {
        Entry e = (Entry) map.get(key);
        if (e == null) return null;
        if (e.expires <= System.currentTimeMillis()) {
            map.remove(key);
            return null;
        }
        return e.value;
    }

    public synchronized Object remove(Object key) {
        Entry e = (Entry) map.remove(key);
        return e == null ? null : e.value;
    }

    public synchronized int size() {
        return map.size();
    }
}
