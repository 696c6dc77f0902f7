package weblogic.time.common;

/**
 * What a scheduled trigger does when it fires.
 */
public interface Triggerable {
    /** Called at each firing with the Schedulable that timed it. */
    void trigger(Schedulable schedulable);
}
