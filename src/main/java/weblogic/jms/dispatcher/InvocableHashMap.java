package weblogic.jms.dispatcher;

import java.util.HashMap;

/**
 * <code>InvocableHashMap</code> - A <code>HashMap</code> that uses a private <code>Object</code>
 * to synchronize put/remove operations. Each write replaces innerMap with a modified copy,
 * so a map returned to clients is never changed afterwards.
 */
public final class InvocableHashMap {

    // --- private fields ---

    /**
     * We are using copy-on-write, as this is mostly a read-only collection.
     */
    private volatile HashMap innerMap;

    /**
     * The object whose intrinsic lock synchronizes all write operations.
     */
    private Object lockObject;

    // --- public methods ---

    public InvocableHashMap()
    {
        this.innerMap = new HashMap();
        this.lockObject = new Object();
    }

    /**
     * Get the <code>Invocable</code> instance known under it JMSID key.
     * @param key the <code>JMSID</code> whose Invocable we want.
     * @return Invocable instance of any to be invoked.
     */
    public Object get(Object key)
    {
        // Reads take no lock. They see either the old map or the new one, never a half-updated
        // map, because writers only publish a finished copy.
        return this.innerMap.get(key);
    }

    /**
     * Return the working instance of the inner <code>HashMap</code>.
     * @return HashMap of the work.
     */
    public HashMap getHashMap()
    {
        // This class never modifies a map after returning it, so callers can iterate it without
        // locking. Callers must not modify it themselves.
        return this.innerMap;
    }

    /**
     * Put an Invocable instance into the HashMap.
     * @param key The <code>JMSID</code> of the Invocable.
     * @param value The underlying invocable object itself.
     * @return Object previous unit if any.
     */
    public Object put(Object key, Object value)
    {
        Object retVal = null;
        synchronized (this.lockObject) {
            // make a copy of the HashMap, adding the
            // value corresponding to the key.
            HashMap tmpMap = (HashMap) this.innerMap.clone();
            retVal = tmpMap.put(key,value);
            // The new map is published last, so readers never see it while it is being changed.
            this.innerMap = tmpMap;
        }
        return retVal;
    }

    /**
     * Remove the Invocable instance known under it JMSID key.
     * @param key the <code>JMSID</code> whose Invocable we want.
     * @return Object the Object removed if any.
     */
    public Object remove(Object key)
    {
        Object retVal = null;
        synchronized (this.lockObject) {
            // make a copy of the HashMap, removing the
            // value corresponding to the key
            HashMap tmpMap = (HashMap) this.innerMap.clone();
            // Removing an absent key still publishes an equal copy and returns null.
            retVal = tmpMap.remove(key);
            // copy the map back into the data item
            this.innerMap = tmpMap;
        }
        return retVal;
    }

    /**
     * Return the size of the HashMap.
     * @return int the size.
     */
    public int size()
    {
        return this.innerMap.size();
    }
}
