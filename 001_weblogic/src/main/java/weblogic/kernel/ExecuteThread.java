package weblogic.kernel;

/**
 * One thread of an execute queue: it takes the queue's requests in turn and runs them, resetting
 * its thread-local values after each.
 */
public final class ExecuteThread extends AuditableThread {

    private final ExecuteThreadManager manager;
    private final int number;
    /** start of the request being run, 0 while idle */
    private volatile long requestStart;
    private volatile ExecuteRequest current;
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
    public ExecuteRequest getCurrentRequest() {
        return current;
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
            ExecuteRequest req;
            try {
                req = manager.take();
            } catch (InterruptedException e) {
                if (stopped) break;
                continue;
            }
            if (req == null) break;
            current = req;
            requestStart = System.currentTimeMillis();
            try {
                req.execute(this);
            } catch (Throwable t) {
                manager.requestFailed(req, t);
            } finally {
                requestStart = 0;
                current = null;
                reset();
                manager.requestDone();
            }
        }
    }
}
