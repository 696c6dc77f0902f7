package weblogic.kernel;

import java.security.AccessController;
import java.util.LinkedList;

import weblogic.health.HealthState;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;

/**
 * An execute queue: its pending requests and the threads that run them.
 */
public final class ExecuteThreadManager {

    static final AuthenticatedSubject kernelId = (AuthenticatedSubject)
        AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());

    private final String name;
    private final ExecuteThread[] threads;
    /** pending requests, each with the subject it runs as and the time it was queued */
    private final LinkedList queue = new LinkedList();
    /** pending count from which the queue reports a warning; 0 for none */
    private final int threshold;
    /** milliseconds after which a busy thread counts as stuck; 0 for never */
    private final long stuckTime;
    private int busy;
    private long serviced;
    private boolean shutdown;
    /** object name of the queue's runtime MBean, once it has one */
    private volatile String runtimeName;

    ExecuteThreadManager(String name, int threadCount, int priority, int queueLength,
                         int thresholdPercent, int stuckSeconds, ThreadGroup group) {
        this.name = name;
        this.threshold = queueLength > 0 && thresholdPercent > 0
            ? Math.max(1, (int) ((long) queueLength * thresholdPercent / 100)) : 0;
        this.stuckTime = stuckSeconds > 0 ? stuckSeconds * 1000L : 0;
        threads = new ExecuteThread[Math.max(1, threadCount)];
        for (int i = 0; i < threads.length; i++) {
            threads[i] = new ExecuteThread(this, i, group);
            if (priority >= Thread.MIN_PRIORITY && priority <= Thread.MAX_PRIORITY) {
                threads[i].setPriority(priority);
            }
        }
    }

    void start() {
        for (int i = 0; i < threads.length; i++) {
            if (!threads[i].isAlive()) threads[i].start();
        }
    }

    public String getName() {
        return name;
    }

    /** Queues the request; it runs as the subject of the caller, or as the kernel when the caller has none. */
    public void execute(ExecuteRequest req) {
        if (req == null) throw new NullPointerException("request");
        AuthenticatedSubject caller = SecurityServiceManager.getPushedSubject(kernelId);
        synchronized (queue) {
            if (shutdown) {
                throw new IllegalStateException("Execute queue '" + name + "' is shut down");
            }
            queue.addLast(new Object[] { req, caller == null ? kernelId : caller,
                new Long(System.currentTimeMillis()) });
            queue.notify();
        }
    }

    /**
     * The next request and the subject it runs as; blocks while there is none, null once the
     * queue is shut down.
     */
    Object[] take() throws InterruptedException {
        synchronized (queue) {
            while (queue.isEmpty() && !shutdown) queue.wait();
            if (queue.isEmpty()) return null;
            busy++;
            return (Object[]) queue.removeFirst();
        }
    }

    void requestDone() {
        synchronized (queue) {
            busy--;
            serviced++;
        }
    }

    /** Requests run to their end since the queue was created. */
    public long getServicedRequestTotalCount() {
        synchronized (queue) {
            return serviced;
        }
    }

    void requestFailed(ExecuteRequest req, Throwable t) {
        System.err.println("Execute queue '" + name + "': request " + req + " failed: " + t);
        t.printStackTrace();
    }

    public int getExecuteThreadCount() {
        return threads.length;
    }

    public ExecuteThread[] getExecuteThreads() {
        return threads.clone();
    }

    public int getIdleThreadCount() {
        synchronized (queue) {
            return threads.length - busy;
        }
    }

    public int getPendingRequestCount() {
        synchronized (queue) {
            return queue.size();
        }
    }

    /** When the oldest pending request was queued; 0 when none is pending. */
    public long getPendingRequestOldestTime() {
        synchronized (queue) {
            return queue.isEmpty() ? 0 : ((Long) ((Object[]) queue.getFirst())[2]).longValue();
        }
    }

    String getRuntimeName() {
        return runtimeName;
    }

    void setRuntimeName(String runtimeName) {
        this.runtimeName = runtimeName;
    }

    /**
     * Warning while the pending requests reach the threshold or some threads are stuck; failed
     * when every thread is stuck.
     */
    public HealthState getHealthState() {
        int stuck = 0;
        if (stuckTime > 0) {
            for (int i = 0; i < threads.length; i++) {
                if (threads[i].getBusyTime() > stuckTime) stuck++;
            }
        }
        if (stuck == threads.length) {
            return new HealthState(HealthState.HEALTH_FAILED,
                "All threads of execute queue '" + name + "' are stuck");
        }
        if (stuck > 0) {
            return new HealthState(HealthState.HEALTH_WARN,
                stuck + " threads of execute queue '" + name + "' are stuck");
        }
        int pending = getPendingRequestCount();
        if (threshold > 0 && pending >= threshold) {
            return new HealthState(HealthState.HEALTH_WARN,
                "Execute queue '" + name + "' has " + pending + " pending requests");
        }
        return new HealthState(HealthState.HEALTH_OK);
    }

    /** Lets the threads finish the running requests and end; pending requests are dropped. */
    void shutdown() {
        synchronized (queue) {
            shutdown = true;
            queue.clear();
            queue.notifyAll();
        }
        for (int i = 0; i < threads.length; i++) {
            if (threads[i].getCurrentRequest() == null) threads[i].stopThread();
        }
    }
}
