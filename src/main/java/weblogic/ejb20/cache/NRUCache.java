package weblogic.ejb20.cache;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * An application-level cache of entity bean instances for the Exclusive caching strategy, bounded
 * by a number of beans or by memory, that drops the beans not used recently. With an idle timeout,
 * a trigger drops every bean idle for longer than that.
 */
public class NRUCache {

    private final String name;
    private final int maxBeans;
    private final long maxMemory;
    private final int idleTimeoutSeconds;
    /** Bean key to the time (ms) it was last used, least recently used first. */
    private final Map lastUsed = new LinkedHashMap(16, 0.75f, true);
    private Timer trigger;

    public NRUCache(String name, int maxBeans, int idleTimeoutSeconds) {
        this(name, maxBeans, -1L, idleTimeoutSeconds);
    }

    public NRUCache(String name, long maxMemory, int idleTimeoutSeconds) {
        this(name, -1, maxMemory, idleTimeoutSeconds);
    }

    private NRUCache(String name, int maxBeans, long maxMemory, int idleTimeoutSeconds) {
        this.name = name;
        this.maxBeans = maxBeans;
        this.maxMemory = maxMemory;
        this.idleTimeoutSeconds = idleTimeoutSeconds;
        if (idleTimeoutSeconds > 0) {
            trigger = new Timer("NRUCache " + name, true);
            long period = idleTimeoutSeconds * 1000L;
            trigger.schedule(new TimerTask() {
                public void run() {
                    dropIdle();
                }
            }, period, period);
        }
    }

    private synchronized void dropIdle() {
        long oldest = System.currentTimeMillis() - idleTimeoutSeconds * 1000L;
        for (Iterator i = lastUsed.values().iterator(); i.hasNext();) {
            if (((Long) i.next()).longValue() < oldest) i.remove();
        }
    }

    public synchronized void clear() {
        lastUsed.clear();
    }

    /** Stops the idle-timeout trigger. */
    public synchronized void cancelTrigger() {
        if (trigger != null) {
            trigger.cancel();
            trigger = null;
        }
    }

    public String toString() {
        return "NRUCache " + name + (maxBeans >= 0 ? " max-beans " + maxBeans : " max-memory " + maxMemory);
    }
}
