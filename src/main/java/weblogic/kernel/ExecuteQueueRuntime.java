package weblogic.kernel;

import java.util.HashSet;
import java.util.Set;

import weblogic.management.ManagementException;
import weblogic.management.runtime.ExecuteQueueRuntimeMBean;
import weblogic.management.runtime.RuntimeMBeanDelegate;
import weblogic.t3.srvr.T3Srvr;

/**
 * The runtime MBean of one execute queue: its idle threads and pending and serviced requests.
 */
public final class ExecuteQueueRuntime extends RuntimeMBeanDelegate implements ExecuteQueueRuntimeMBean {

    /** names of the queues that have their runtime MBean */
    private static final Set created = new HashSet();

    private final ExecuteThreadManager queue;

    private ExecuteQueueRuntime(ExecuteThreadManager queue) throws ManagementException {
        super(queue.getName(), "ExecuteQueueRuntime", T3Srvr.getServerRuntimeMBean());
        this.queue = queue;
        queue.setRuntimeName(getObjectName().toString());
    }

    /**
     * Creates the runtime MBean of each execute queue of the kernel that has none yet; a queue
     * whose MBean cannot be created is reported and left without one.
     */
    public static synchronized void initialize() {
        String[] names = Kernel.getExecuteQueueNames();
        for (int i = 0; i < names.length; i++) {
            ExecuteThreadManager etm = Kernel.getExecuteThreadManager(names[i]);
            if (etm == null || created.contains(names[i])) continue;
            try {
                new ExecuteQueueRuntime(etm);
                created.add(names[i]);
            } catch (ManagementException e) {
                System.err.println("Could not create the runtime MBean of execute queue '"
                    + names[i] + "': " + e);
            }
        }
    }

    public weblogic.management.runtime.ExecuteThread[] getExecuteThreads() {
        ExecuteThread[] threads = queue.getExecuteThreads();
        weblogic.management.runtime.ExecuteThread[] all =
            new weblogic.management.runtime.ExecuteThread[threads.length];
        System.arraycopy(threads, 0, all, 0, threads.length);
        return all;
    }

    public int getExecuteThreadCurrentIdleCount() {
        return queue.getIdleThreadCount();
    }

    public long getPendingRequestOldestTime() {
        return queue.getPendingRequestOldestTime();
    }

    public int getPendingRequestCurrentCount() {
        return queue.getPendingRequestCount();
    }

    public long getServicedRequestTotalCount() {
        return queue.getServicedRequestTotalCount();
    }
}
