package weblogic.transaction.internal;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;

import weblogic.kernel.AuditableThread;
import weblogic.logging.LogOutputStream;
import weblogic.management.runtime.JTATransaction;
import weblogic.transaction.ServerTransactionManager;
import weblogic.transaction.TransactionLogger;

/**
 * The server's transaction manager (put in place by the TransactionService): it knows the
 * transaction of each of its threads, counts the transactions begun, and keeps the server's
 * transaction log.
 */
public final class ServerTransactionManagerImpl extends TransactionManagerImpl
    implements ServerTransactionManager {

    /** Thread -> its transaction */
    private final Map threads = new WeakHashMap();
    private final TransactionLogger log;
    private final LogOutputStream userLog = new LogOutputStream("JTA");
    private final TxRuntime runtime = new TxRuntime();

    /** The counts of the transactions of the server. */
    static final class TxRuntime {
        private long total;

        synchronized long getTransactionTotalCount() {
            return total;
        }

        synchronized void transactionBegun() {
            total++;
        }
    }

    ServerTransactionManagerImpl(File logFile) {
        this.log = new TransactionLoggerImpl(logFile);
    }

    TransactionImpl newTransaction(int timeoutSecs) {
        runtime.transactionBegun();
        return new ServerTransactionImpl(timeoutSecs);
    }

    void setCurrent(javax.transaction.Transaction tx) {
        super.setCurrent(tx);
        synchronized (threads) {
            if (tx == null) {
                threads.remove(Thread.currentThread());
            } else {
                threads.put(Thread.currentThread(), tx);
            }
        }
    }

    public JTATransaction getJTATransactionForThread(AuditableThread thread) {
        synchronized (threads) {
            Object tx = threads.get(thread);
            return tx instanceof JTATransaction ? (JTATransaction) tx : null;
        }
    }

    public TransactionLogger getTransactionLogger() {
        return log;
    }

    LogOutputStream getUserLog() {
        return userLog;
    }

    TxRuntime getRuntime() {
        return runtime;
    }

    /** Detaches the thread's transaction for work that must run outside it. */
    TransactionImpl internalSuspend() {
        return (TransactionImpl) forceSuspend();
    }

    void internalResume(TransactionImpl tx) {
        forceResume(tx);
    }
}
