package weblogic.time.common.internal;

import java.util.ArrayList;
import java.util.List;

import javax.management.InstanceNotFoundException;

import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;
import weblogic.kernel.Kernel;

/**
 * The notifications of a JMX timer in the order they are due. The timer's thread runs execute
 * for the current time and then snoozes until the next one is due or the table changes.
 */
public final class TimeTable {

    /** sorted by due time; equal times keep their insertion order */
    private final List entries = new ArrayList();

    public synchronized void insert(TimerNotification tn) {
        int i = entries.size();
        while (i > 0 && ((TimerNotification) entries.get(i - 1)).getTime() > tn.getTime()) i--;
        entries.add(i, tn);
        notifyAll();
    }

    public synchronized void delete(TimerNotification tn) {
        entries.remove(tn);
        notifyAll();
    }

    /**
     * Handles the notifications due at currentTime: when doit, each is delivered to its timer's
     * listeners on the execute queue of the dispatch policy index (otherwise it is passed over);
     * each then moves to its next occurrence, or leaves the timer after its last. Returns how
     * many were due.
     */
    public int execute(long currentTime, int dispatchPolicyIndex, boolean doit) {
        List due = new ArrayList();
        synchronized (this) {
            while (!entries.isEmpty() && ((TimerNotification) entries.get(0)).getTime() <= currentTime) {
                due.add(entries.remove(0));
            }
        }
        for (int i = 0; i < due.size(); i++) {
            final TimerNotification tn = (TimerNotification) due.get(i);
            if (doit) {
                Kernel.execute(new ExecuteRequest() {
                    public void execute(ExecuteThread thread) {
                        tn.getTimer().deliverNotifications(tn);
                    }
                }, dispatchPolicyIndex);
            }
            if (tn.advance()) {
                insert(tn);
            } else {
                try {
                    tn.getTimer().removeNotification(tn, false);
                } catch (InstanceNotFoundException e) {
                    // removed meanwhile
                }
            }
        }
        return due.size();
    }

    /** Waits until the first notification is due or the table changes; returns on interrupt. */
    public synchronized void snooze() {
        try {
            if (entries.isEmpty()) {
                wait();
            } else {
                long delay = ((TimerNotification) entries.get(0)).getTime() - System.currentTimeMillis();
                if (delay > 0) wait(delay);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
