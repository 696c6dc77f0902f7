package weblogic.utils.collections;

import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * A simple size-limited stack-based collection used to pool expensive
 * objects quickly for recycling.  <code>remove()</code> is overloaded to
 * have semantics more like <code>pop()</code> than
 * <code>Collection.remove()</code>.
 */
public final class StackPool extends AbstractCollection
    implements
    Pool {

    private final int size;
    private final Object[] values;
    private int pointer;

    /**
     *
     * @param size an <code>int</code> specifying the maximum number of
     * objects  to pool
     */
    public StackPool(int size) {
        if(size < 0)
            throw new IllegalArgumentException();

        this.size = size;
        this.values = new Object[this.size];
        this.pointer = 0;
    }

    /**
     * Add an object.
     * semantics more like <code>push(Object)</code>
     * @param o an <code>Object</code> to add
     * @return a <code>boolean</code>, <code>true</code> if the
     * <code>Object</code> was added
     */
    public synchronized boolean add(Object o) {
        // A full pool refuses the object rather than growing; with size 0 every add returns false.
        if(pointer == size) {
            return false;
        } else {
            values[pointer++] = o;
            return true;
        }
    }

    /**
     * Not synchronized, so iterating while another thread adds or removes may see a changing set
     * of entries.
     */
    public Iterator iterator() {
        return new FilteringIterator(new ArrayIterator(values)) {
            protected boolean accept(Object o) {
                return o != null;
            }
        };
    }

    public synchronized Object remove() {
        // An empty pool returns null instead of throwing, so callers must create a fresh object.
        if(pointer > 0) {
            Object o = values[--pointer];
            // Clearing the vacated slot drops the pool's reference so a popped object can be
            // collected once the caller is done with it; the iterator also relies on empty slots
            // being null.
            values[pointer] = null;
            return o;
        } else {
            return null;
        }
    }

    public int size() {
        return this.pointer;
    }
}
