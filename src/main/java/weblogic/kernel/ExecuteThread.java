package weblogic.kernel;

import weblogic.management.runtime.JTATransaction;
import weblogic.security.SubjectUtils;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.SecurityServiceManager;
import weblogic.transaction.ServerTransactionManager;
import weblogic.transaction.TransactionManager;
import weblogic.transaction.TxHelper;

/**
 * One thread of an execute queue: it takes the queue's requests in turn and runs them, each as
 * the subject it was queued with, resetting its thread-local values after each.
 */
public final class ExecuteThread extends AuditableThread
    implements weblogic.management.runtime.ExecuteThread {

    private final ExecuteThreadManager manager;
    private final int number;
    /** start of the request being run, 0 while idle */
    private volatile long requestStart;
    private volatile ExecuteRequest current;
    /** the subject the running request runs as, null while idle */
    private volatile AuthenticatedSubject subject;
    private volatile long serviced;
    private volatile boolean stopped;

    ExecuteThread(ExecuteThreadManager manager, int number, ThreadGroup group) {
        super(group, "ExecuteThread: '" + number + "' for queue: '" + manager.getName() + "'");
        this.manager = manager;
        this.number = number;
        setDaemon(true);
    }

    public ExecuteThreadManager getExecuteThreadManager() {
        return manager;
    }

    public int getThreadNumber() {
        return number;
    }

    /** The request being run, null while idle. */
    public String getCurrentRequest() {
        ExecuteRequest req = current;
        return req == null ? null : req.toString();
    }

    /** The runtime MBean of the queue, by object name. */
    public String getExecuteQueueRuntimeName() {
        return manager.getRuntimeName();
    }

    public long getServicedRequestTotalCount() {
        return serviced;
    }

    /** The name of the thread's transaction, as the server's transaction manager knows it. */
    public String getTransaction() {
        TransactionManager tm = TxHelper.getTransactionManager();
        JTATransaction tx = tm instanceof ServerTransactionManager
            ? ((ServerTransactionManager) tm).getJTATransactionForThread(this) : null;
        return tx == null ? null : tx.getName();
    }

    public String getUser() {
        AuthenticatedSubject s = subject;
        return s == null ? null : SubjectUtils.getUsername(s);
    }

    /** Milliseconds since the running request began, 0 while idle. */
    public long getBusyTime() {
        long s = requestStart;
        return s == 0 ? 0 : System.currentTimeMillis() - s;
    }

    void stopThread() {
        stopped = true;
        interrupt();
    }

    public void run() {
        while (!stopped) {
            Object[] next;
            try {
                next = manager.take();
            } catch (InterruptedException e) {
                if (stopped) break;
                continue;
            }
            if (next == null) break;
            ExecuteRequest req = (ExecuteRequest) next[0];
            current = req;
            subject = (AuthenticatedSubject) next[1];
            requestStart = System.currentTimeMillis();
            SecurityServiceManager.pushSubject(ExecuteThreadManager.kernelId, (AuthenticatedSubject) next[1]);
            try {
                req.execute(this);
            } catch (Throwable t) {
                manager.requestFailed(req, t);
            } finally {
                SecurityServiceManager.popSubject(ExecuteThreadManager.kernelId);
                requestStart = 0;
                current = null;
                subject = null;
                serviced++;
                reset();
                manager.requestDone();
            }
        }
    }
}
