package weblogic.time.common.internal;

import java.util.ArrayList;
import java.util.List;

import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;
import weblogic.kernel.Kernel;
import weblogic.logging.LogOutputStream;
import weblogic.time.common.Schedulable;
import weblogic.time.common.Triggerable;

/**
 * The thread that fires scheduled triggers when they are due. A trigger set to daemon fires on
 * this thread; any other is handed to the kernel's default execute queue. After each firing the
 * trigger's Schedulable gives the next time, and 0 ends it.
 */
public final class TimeEventGenerator implements Runnable {

    private static TimeEventGenerator serverGenerator;

    /** A scheduled trigger; the generator keeps its entries sorted by their next time. */
    public static final class Entry {
        final Schedulable schedulable;
        final Triggerable triggerable;
        final boolean daemon;
        long when;
        boolean cancelled;

        Entry(Schedulable s, Triggerable t, boolean daemon) {
            this.schedulable = s;
            this.triggerable = t;
            this.daemon = daemon;
        }
    }

    private final List entries = new ArrayList();
    private final Thread thread;
    private LogOutputStream log;
    private boolean stopped;

    private TimeEventGenerator(String name, ThreadGroup group) {
        thread = group == null ? new Thread(this, name) : new Thread(group, this, name);
        thread.setDaemon(true);
        thread.start();
    }

    /** Starts the server's generator; getHighPriorityOne() returns it from then on. */
    public static synchronized TimeEventGenerator init(int tid, ThreadGroup group) {
        if (serverGenerator == null) {
            serverGenerator = new TimeEventGenerator("TimeEventGenerator-" + tid, group);
        }
        return serverGenerator;
    }

    /** The generator for the system's own triggers; started on first use outside a server. */
    public static synchronized TimeEventGenerator getHighPriorityOne() {
        if (serverGenerator == null) {
            serverGenerator = new TimeEventGenerator("TimeEventGenerator", null);
        }
        return serverGenerator;
    }

    public static long getCurrentMillis() {
        return System.currentTimeMillis();
    }

    public Entry newEntry(Schedulable s, Triggerable t, boolean daemon) {
        return new Entry(s, t, daemon);
    }

    public void setLog(LogOutputStream log) {
        this.log = log;
    }

    /**
     * Schedules a trigger from now; false when its Schedulable gives no time (0), in which case
     * it never fires.
     */
    public boolean schedule(Entry e) {
        long when = e.schedulable.schedule(System.currentTimeMillis());
        if (when <= 0) return false;
        synchronized (entries) {
            e.cancelled = false;
            e.when = when;
            insert(e);
            entries.notify();
        }
        return true;
    }

    /** Stops a trigger; false when it was not scheduled. */
    public boolean cancel(Entry e) {
        synchronized (entries) {
            e.cancelled = true;
            return entries.remove(e);
        }
    }

    /** The triggers scheduled now. */
    public int getScheduledTriggerCount() {
        synchronized (entries) {
            return entries.size();
        }
    }

    /** Ends the thread; triggers still scheduled do not fire. */
    public void stop() {
        synchronized (entries) {
            stopped = true;
            entries.clear();
            entries.notify();
        }
    }

    private void insert(Entry e) {
        int i = entries.size();
        while (i > 0 && ((Entry) entries.get(i - 1)).when > e.when) i--;
        entries.add(i, e);
    }

    public void run() {
        while (true) {
            Entry due;
            synchronized (entries) {
                try {
                    while (true) {
                        if (stopped) return;
                        if (entries.isEmpty()) {
                            entries.wait();
                            continue;
                        }
                        long wait = ((Entry) entries.get(0)).when - System.currentTimeMillis();
                        if (wait <= 0) break;
                        entries.wait(wait);
                    }
                } catch (InterruptedException ie) {
                    return;
                }
                due = (Entry) entries.remove(0);
            }
            if (due.daemon) {
                fire(due);
            } else {
                final Entry e = due;
                Kernel.execute(new ExecuteRequest() {
                    public void execute(ExecuteThread t) {
                        fire(e);
                    }
                });
            }
        }
    }

    private void fire(Entry e) {
        try {
            e.triggerable.trigger(e.schedulable);
        } catch (Throwable t) {
            if (log != null) {
                log.error("Trigger " + e.triggerable + " failed", t);
            } else {
                t.printStackTrace();
            }
        }
        long next = e.schedulable.schedule(System.currentTimeMillis());
        synchronized (entries) {
            if (e.cancelled || stopped || next <= 0) return;
            e.when = next;
            insert(e);
            entries.notify();
        }
    }
}
