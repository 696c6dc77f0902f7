package weblogic.transaction.internal;

import java.util.Date;

/**
 * Debug output of the transaction service: each line with its time and thread, on standard
 * output. Callers trace only when their debug category is on.
 */
final class TraceHelper {

    private TraceHelper() {}

    static void trace(String msg) {
        System.out.println("<" + new Date() + "> <JTA> <" + Thread.currentThread().getName() + "> " + msg);
    }

    static void trace(String msg, Throwable t) {
        trace(msg + ": " + t);
        t.printStackTrace(System.out);
    }

    /** The message and the stack of the caller. */
    static void traceStack(String msg) {
        trace(msg, new Exception("stack trace"));
    }
}
