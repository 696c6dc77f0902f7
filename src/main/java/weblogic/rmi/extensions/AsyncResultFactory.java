package weblogic.rmi.extensions;

import weblogic.rmi.internal.AsyncResultImpl;

/**
 * Makes the results that remote calls complete later.
 */
public final class AsyncResultFactory {

    private AsyncResultFactory() {}

    /** A result that, once set, tells the listener (on the thread that sets it). */
    public static AsyncResult getCallbackableResult(AsyncResultListener listener) {
        return new AsyncResultImpl(listener);
    }
}
