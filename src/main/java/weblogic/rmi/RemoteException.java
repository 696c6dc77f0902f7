package weblogic.rmi;

/**
 * A remote call failed.
 */
public class RemoteException extends java.rmi.RemoteException {
    public RemoteException() {
        super();
    }

    public RemoteException(String msg) {
        super(msg);
    }

    public RemoteException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
