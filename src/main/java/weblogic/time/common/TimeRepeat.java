package weblogic.time.common;

/**
 * Fires every given number of milliseconds.
 */
public class TimeRepeat implements Schedulable {
    private final long period;

    public TimeRepeat(long periodMillis) {
        this.period = periodMillis;
    }

    public long schedule(long currentTimeMillis) {
        return period <= 0 ? 0 : currentTimeMillis + period;
    }
}
