package weblogic.time.common;

/**
 * The schedule of a trigger, handed on to a Schedulable.
 */
public class Scheduler implements Schedulable {
    private final Schedulable schedulable;

    public Scheduler(Schedulable schedulable) {
        this.schedulable = schedulable;
    }

    public long schedule(long currentTimeMillis) {
        return schedulable.schedule(currentTimeMillis);
    }
}
