package weblogic.time.common;

/**
 * A trigger bound to its schedule: schedule() starts it, cancel() stops it.
 */
public interface ScheduledTriggerDef {
    void schedule() throws TimeTriggerException;

    /** Stops the trigger; false when it was not scheduled. */
    boolean cancel() throws TimeTriggerException;
}
