package weblogic.transaction.internal;

import java.util.ArrayList;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.SystemException;

/**
 * A transaction of the server's transaction manager: the servers taking part in it (this
 * server's coordinator where there is one) and the timeout it was begun with; the server's JTA
 * runtime counts how it ends.
 */
final class ServerTransactionImpl extends TransactionImpl {

    private final int timeoutSecs;
    private final ArrayList scInfoList = new ArrayList();
    private final JTARuntime runtime;
    private final long begun = System.currentTimeMillis();

    ServerTransactionImpl(int timeoutSecs, JTARuntime runtime) {
        super(timeoutSecs);
        this.timeoutSecs = timeoutSecs;
        this.runtime = runtime;
    }

    /** The servers taking part: this server's coordinator, where it has one. */
    synchronized ArrayList getSCInfoList() {
        if (scInfoList.isEmpty()) {
            ServerCoordinatorDescriptor local = ServerCoordinatorDescriptor.getLocalCoordinatorDescriptor();
            if (local != null && local.getCoordinatorURL() != null) scInfoList.add(new ServerSCInfo(local));
        }
        return scInfoList;
    }

    /** The timeout in seconds, at least one. */
    int getNormalizedTimeoutSeconds() {
        return Math.max(1, timeoutSecs);
    }

    long getSecondsActive() {
        return (System.currentTimeMillis() - begun) / 1000;
    }

    /**
     * Commits, and counts how the transaction ended: rolled back on its time out, for the mark
     * the application set before the commit, or for a resource that failed in the commit.
     */
    public void commit() throws RollbackException, HeuristicMixedException,
        HeuristicRollbackException, SecurityException, IllegalStateException, SystemException {
        boolean marked = getStatus() == Status.STATUS_MARKED_ROLLBACK;
        int how = JTARuntime.ROLLED_BACK_SYSTEM;
        try {
            super.commit();
            how = JTARuntime.COMMITTED;
        } catch (HeuristicMixedException e) {
            how = JTARuntime.HEURISTIC;
            throw e;
        } catch (RollbackException e) {
            how = getTimeToLiveMillis() == 0 ? JTARuntime.ROLLED_BACK_TIMEOUT
                : marked ? JTARuntime.ROLLED_BACK_APP : JTARuntime.ROLLED_BACK_RESOURCE;
            throw e;
        } finally {
            int status = getStatus();
            if (status == Status.STATUS_COMMITTED || status == Status.STATUS_ROLLEDBACK) {
                runtime.transactionEnded(this, how);
            }
        }
    }

    public void rollback() throws IllegalStateException, SystemException {
        super.rollback();
        runtime.transactionEnded(this, JTARuntime.ROLLED_BACK_APP);
    }
}
