package weblogic.rmi.internal;

import weblogic.rmi.extensions.AsyncResult;
import weblogic.rmi.extensions.AsyncResultListener;

/**
 * A result set once, by value or by failure; getObject waits for it. A listener, where there is
 * one, is told when it is set.
 */
public class AsyncResultImpl implements AsyncResult {

    private final AsyncResultListener listener;
    private boolean available;
    private Object result;
    private Throwable failure;

    public AsyncResultImpl() {
        this(null);
    }

    public AsyncResultImpl(AsyncResultListener listener) {
        this.listener = listener;
    }

    public synchronized Object getObject() throws Throwable {
        while (!available) wait();
        if (failure != null) throw failure;
        return result;
    }

    public void setResult(Object result) {
        set(result, null);
    }

    public void setThrowable(Throwable t) {
        set(null, t);
    }

    private void set(Object result, Throwable t) {
        synchronized (this) {
            if (available) throw new IllegalStateException("The result is already set");
            this.result = result;
            this.failure = t;
            available = true;
            notifyAll();
        }
        if (listener != null) listener.onAsyncResult(this);
    }
}
