package weblogic.security.utils;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;

/**
 * A pool of up to a fixed number of instances that a factory makes. getInstance hands out a free
 * instance, making a new one while fewer than the size exist, and waits for one to be returned
 * once all are out.
 */
public class Pool {

    /** Makes the instances of a pool. */
    public interface Factory {
        Object newInstance() throws InvocationTargetException;
    }

    private final Factory factory;
    private final int size;
    private final LinkedList free = new LinkedList();
    private int made = 0;
    private boolean closed = false;

    public Pool(Factory factory, int size) {
        if (size < 1) throw new IllegalArgumentException("Pool size must be at least 1: " + size);
        this.factory = factory;
        this.size = size;
    }

    public synchronized Object getInstance() throws InvocationTargetException {
        while (!closed) {
            if (!free.isEmpty()) return free.removeFirst();
            if (made < size) {
                Object o = factory.newInstance();
                made++;
                return o;
            }
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new InvocationTargetException(e);
            }
        }
        throw new IllegalStateException("Pool is closed");
    }

    public synchronized void returnInstance(Object o) {
        if (closed) return;
        free.addLast(o);
        notify();
    }

    /** The number of instances made so far. */
    public synchronized int getSize() {
        return made;
    }

    /** Drops the free instances; instances out at the time are not taken back. */
    public synchronized void close() {
        closed = true;
        free.clear();
        notifyAll();
    }
}
