package weblogic.transaction.internal;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;

import weblogic.kernel.AuditableThread;
import weblogic.logging.LogOutputStream;
import weblogic.management.ManagementException;
import weblogic.management.runtime.JTATransaction;
import weblogic.transaction.ServerTransactionManager;
import weblogic.transaction.TransactionLogger;

/**
 * The server's transaction manager (put in place by the TransactionService): it knows the
 * transaction of each of its threads, keeps the server's transaction log, and has the runtime MBean
 * that lists its active transactions and counts them as they begin and end.
 */
public final class ServerTransactionManagerImpl extends TransactionManagerImpl
    implements ServerTransactionManager {

    /** Thread -> its transaction */
    private final Map threads = new WeakHashMap();
    private final TransactionLogger log;
    private final LogOutputStream userLog = new LogOutputStream("JTA");
    private final JTARuntime runtime;

    ServerTransactionManagerImpl(File logFile) throws ManagementException {
        this.log = new TransactionLoggerImpl(logFile);
        this.runtime = new JTARuntime(this);
    }

    TransactionImpl newTransaction(int timeoutSecs) {
        ServerTransactionImpl tx = new ServerTransactionImpl(timeoutSecs, runtime);
        runtime.transactionBegun(tx);
        return tx;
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
            return tx instanceof ServerTransactionImpl ? runtime.describe((ServerTransactionImpl) tx) : null;
        }
    }

    public TransactionLogger getTransactionLogger() {
        return log;
    }

    LogOutputStream getUserLog() {
        return userLog;
    }

    JTARuntime getRuntime() {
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
