package weblogic.transaction;

import javax.transaction.Status;

import weblogic.transaction.internal.TransactionManagerImpl;

/**
 * Where the server's code finds the transaction manager and the thread's transaction.
 */
public final class TxHelper {

    private TxHelper() {}

    public static TransactionManager getTransactionManager() {
        return TransactionManagerImpl.getTransactionManager();
    }

    /** The transaction of the current thread, null when there is none. */
    public static Transaction getTransaction() {
        return TransactionManagerImpl.getTransactionManager().getTransaction();
    }

    /** The name of a javax.transaction.Status value. */
    public static String status2String(int status) {
        switch (status) {
        case Status.STATUS_ACTIVE: return "Active";
        case Status.STATUS_MARKED_ROLLBACK: return "Marked rollback";
        case Status.STATUS_PREPARED: return "Prepared";
        case Status.STATUS_COMMITTED: return "Committed";
        case Status.STATUS_ROLLEDBACK: return "Rolled back";
        case Status.STATUS_UNKNOWN: return "Unknown";
        case Status.STATUS_NO_TRANSACTION: return "No transaction";
        case Status.STATUS_PREPARING: return "Preparing";
        case Status.STATUS_COMMITTING: return "Committing";
        case Status.STATUS_ROLLING_BACK: return "Rolling back";
        default: return "Status " + status;
        }
    }
}
