package weblogic.cluster.exactlyonce;

/**
 * A moment to measure from: mark() sets it to now, elapsed() gives the milliseconds since.
 */
final class TimeMark {
    private long mark = System.currentTimeMillis();

    void mark() {
        mark = System.currentTimeMillis();
    }

    long elapsed() {
        return System.currentTimeMillis() - mark;
    }
}
