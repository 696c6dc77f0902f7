package weblogic.ejb20.cache;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import weblogic.ejb20.interfaces.ScrubbedCache;

/**
 * An application-level cache of entity bean instances for the MultiVersion caching strategy,
 * bounded by a number of beans or by memory; a scrubber running with the application drops the
 * versions that no transaction holds any more.
 */
public class EntityCache implements ScrubbedCache {

    /** How often the scrubber runs, in milliseconds. */
    private static final long SCRUB_PERIOD = 60 * 1000L;

    private final String name;
    private final int maxBeans;
    private final long maxMemory;
    /** Bean key to the number of transactions that hold a version of it. */
    private final Map holders = new HashMap();
    private Timer scrubber;

    public EntityCache(String name, int maxBeans) {
        this.name = name;
        this.maxBeans = maxBeans;
        this.maxMemory = -1L;
    }

    public EntityCache(String name, long maxMemory) {
        this.name = name;
        this.maxBeans = -1;
        this.maxMemory = maxMemory;
    }

    public synchronized void startScrubber() {
        if (scrubber != null) return;
        scrubber = new Timer("EntityCache " + name, true);
        scrubber.schedule(new TimerTask() {
            public void run() {
                scrub();
            }
        }, SCRUB_PERIOD, SCRUB_PERIOD);
    }

    public synchronized void stopScrubber() {
        if (scrubber != null) {
            scrubber.cancel();
            scrubber = null;
        }
    }

    private synchronized void scrub() {
        for (Iterator i = holders.values().iterator(); i.hasNext();) {
            if (((Integer) i.next()).intValue() <= 0) i.remove();
        }
    }

    public String toString() {
        return "EntityCache " + name + (maxBeans >= 0 ? " max-beans " + maxBeans : " max-memory " + maxMemory);
    }
}
