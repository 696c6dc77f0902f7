package weblogic.rmi.extensions;

/**
 * Told when an AsyncResult made for it by AsyncResultFactory.getCallbackableResult is set.
 */
public interface AsyncResultListener {
    void onAsyncResult(AsyncResult result);
}
