package weblogic.time.common;

/**
 * Decides when a scheduled trigger fires next.
 */
public interface Schedulable {
    /**
     * The time (milliseconds since the epoch) of the next firing after the given time; 0 to
     * stop firing.
     */
    long schedule(long currentTimeMillis);
}
