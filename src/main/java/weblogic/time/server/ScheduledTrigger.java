package weblogic.time.server;

import weblogic.time.common.Schedulable;
import weblogic.time.common.ScheduledTriggerDef;
import weblogic.time.common.TimeTriggerException;
import weblogic.time.common.Triggerable;
import weblogic.time.common.internal.TimeEventGenerator;

/**
 * A trigger scheduled on a time event generator: it fires at the times its Schedulable gives.
 * A daemon trigger fires on the generator's thread, any other on an execute thread.
 */
public class ScheduledTrigger implements ScheduledTriggerDef {

    private final Schedulable schedulable;
    private final Triggerable triggerable;
    private final TimeEventGenerator generator;
    private boolean daemon;
    private TimeEventGenerator.Entry entry;

    public ScheduledTrigger(Schedulable schedulable, Triggerable triggerable,
                            TimeEventGenerator generator) {
        this.schedulable = schedulable;
        this.triggerable = triggerable;
        this.generator = generator;
    }

    /** Takes effect at the next schedule(). */
    public void setDaemon(boolean daemon) {
        this.daemon = daemon;
    }

    public synchronized void schedule() throws TimeTriggerException {
        if (entry != null) {
            throw new TimeTriggerException("Trigger " + triggerable + " is already scheduled");
        }
        TimeEventGenerator.Entry e = generator.newEntry(schedulable, triggerable, daemon);
        if (!generator.schedule(e)) {
            throw new TimeTriggerException("Schedule of trigger " + triggerable + " gives no time");
        }
        entry = e;
    }

    public synchronized boolean cancel() throws TimeTriggerException {
        if (entry == null) return false;
        generator.cancel(entry);
        entry = null;
        return true;
    }
}
