package weblogic.rmi.internal;

import java.rmi.ConnectException;
import java.rmi.RemoteException;
import java.security.AccessController;

import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.server.FailedStateCallback;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;
import weblogic.transaction.TxHelper;

/**
 * The server side of the RMI runtime. From the server's start until RemoteRMIService opens it,
 * calls come in only for the well-known objects (ids up to END_OF_INITIAL_REF_RANGE); then for
 * every object that NonTransactionalRMIService lets in. Shutdown unexports every object. A JVM
 * that no server start runs takes every call.
 */
public final class RMIServerService implements ServerLifeCycle {

    private static boolean starting;

    public RMIServerService() {
    }

    public void initialize(FailedStateCallback callback) throws ServerLifecycleException {
        setStarting(true);
    }

    public void resume() throws ServerLifecycleException {
    }

    public void prepareToSuspend(SuspendCompletedCallback callback) throws ServerLifecycleException {
        callback.suspendSuccessfullyCompleted(this);
    }

    public void forceSuspend() throws ServerLifecycleException {
    }

    public void shutdown() throws ServerLifecycleException {
        OIDManager.getOIDManager().removeAll();
    }

    static synchronized void setStarting(boolean b) {
        starting = b;
    }

    /** Refuses a call for the object of that id that the server does not take now. */
    static void checkRequest(int oid) throws RemoteException {
        synchronized (RMIServerService.class) {
            if (starting && oid > InitialReferenceConstants.END_OF_INITIAL_REF_RANGE) {
                throw new ConnectException("The server is starting: object " + oid + " takes no calls yet");
            }
        }
        AuthenticatedSubject kernelID = (AuthenticatedSubject)
            AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
        if (!NonTransactionalRMIService.acceptRequest(oid,
                SecurityServiceManager.getCurrentSubject(kernelID), TxHelper.getTransaction())) {
            throw new ConnectException("The server is suspended: object " + oid + " takes no calls");
        }
    }
}
