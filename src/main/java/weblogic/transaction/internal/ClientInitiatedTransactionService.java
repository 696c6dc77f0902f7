package weblogic.transaction.internal;

import weblogic.server.FailedStateCallback;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;

/**
 * Lets clients begin transactions on the server: while the server runs, the transaction manager
 * is bound as the UserTransaction that clients look up; a suspended or shut down server takes no
 * new client transactions, so the name is taken out.
 */
public final class ClientInitiatedTransactionService implements ServerLifeCycle {

    static final String[] NAMES = { "javax.transaction.UserTransaction" };

    public ClientInitiatedTransactionService() {
    }

    public void initialize(FailedStateCallback callback) throws ServerLifecycleException {
    }

    public void resume() throws ServerLifecycleException {
        TransactionService.bind(NAMES);
    }

    public void prepareToSuspend(SuspendCompletedCallback callback) throws ServerLifecycleException {
        TransactionService.unbind(NAMES);
        callback.suspendSuccessfullyCompleted(this);
    }

    public void forceSuspend() throws ServerLifecycleException {
        TransactionService.unbind(NAMES);
    }

    public void shutdown() throws ServerLifecycleException {
        TransactionService.unbind(NAMES);
    }
}
