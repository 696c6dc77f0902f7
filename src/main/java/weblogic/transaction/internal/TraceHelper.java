package weblogic.transaction.internal;

import java.io.PrintWriter;
import java.io.StringWriter;

import weblogic.utils.Debug;

/**
 * Debug traces of the transaction service; callers check their debug category first.
 */
final class TraceHelper {

    private TraceHelper() {}

    static void trace(String msg) {
        Debug.say("<JTA> " + msg);
    }

    /** The message and the stack trace of t. */
    static void trace(String msg, Throwable t) {
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));
        trace(msg + ": " + sw);
    }

    /** The message and the stack of the caller. */
    static void traceStack(String msg) {
        trace(msg, new Exception("stack trace"));
    }
}
