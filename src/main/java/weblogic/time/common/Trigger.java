package weblogic.time.common;

/**
 * The action of a trigger, handed on to a Triggerable.
 */
public class Trigger implements Triggerable {
    private final Triggerable triggerable;

    public Trigger(Triggerable triggerable) {
        this.triggerable = triggerable;
    }

    public void trigger(Schedulable schedulable) {
        triggerable.trigger(schedulable);
    }
}
