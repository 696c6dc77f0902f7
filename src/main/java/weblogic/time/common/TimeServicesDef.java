package weblogic.time.common;

/**
 * The time services: triggers that fire on a schedule.
 */
public interface TimeServicesDef {
    ScheduledTriggerDef getScheduledTrigger(Schedulable schedule, Triggerable trigger)
        throws TimeTriggerException;
}
