package weblogic.wtc.jatmi;

/**
 * Hands out the trace of the WTC code.
 */
public final class tuxtrace {
    private static final ttrace trace = new ttrace(Integer.getInteger("weblogic.wtc.TraceLevel", 0).intValue());

    private tuxtrace() {
    }

    public static ttrace getTrace() {
        return trace;
    }
}
