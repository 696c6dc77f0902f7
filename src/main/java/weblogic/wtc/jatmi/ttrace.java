package weblogic.wtc.jatmi;

/**
 * A trace of the WTC code: its level comes from the system property weblogic.wtc.TraceLevel
 * (0 = off); callers compare it with the level of each message before writing it.
 */
public class ttrace {
    private final int traceLevel;

    ttrace(int traceLevel) {
        this.traceLevel = traceLevel;
    }

    public int getTraceLevel() {
        return traceLevel;
    }

    public void doTrace(String message) {
        System.out.println("<" + Thread.currentThread().getName() + "> " + message);
    }
}
