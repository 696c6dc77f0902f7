package weblogic.rmi.extensions;

/**
 * The result of a remote call that completes later: the called side sets the value or the
 * failure once, the caller takes it with getObject, waiting until it is there.
 */
public interface AsyncResult {
    /** Waits for the result and returns it; throws the failure that was set instead. */
    Object getObject() throws Throwable;

    void setResult(Object result);

    void setThrowable(Throwable t);
}
