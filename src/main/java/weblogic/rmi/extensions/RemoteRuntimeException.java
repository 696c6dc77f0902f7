package weblogic.rmi.extensions;

import weblogic.utils.NestedRuntimeException;

/**
 * A remote call failed where the called method declares no RemoteException.
 */
public class RemoteRuntimeException extends NestedRuntimeException {
    public RemoteRuntimeException(String msg) {
        super(msg);
    }

    public RemoteRuntimeException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
