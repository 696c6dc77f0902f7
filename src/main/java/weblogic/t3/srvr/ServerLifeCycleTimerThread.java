package weblogic.t3.srvr;

/**
 * Watches a forced shutdown: unless it is told (setNotify) that the shutdown work has finished
 * within the time out, it ends the process. A time out of 0 waits without limit. It does not
 * wait on its own monitor, since the shutdown work holds that monitor while it runs.
 */
final class ServerLifeCycleTimerThread extends Thread {

    private final int timeOutSecs;
    private volatile boolean notified;

    ServerLifeCycleTimerThread(int timeOutSecs) {
        super("ServerLifeCycleTimer");
        this.timeOutSecs = timeOutSecs;
    }

    void setNotify(boolean notified) {
        this.notified = notified;
    }

    public void run() {
        long end = System.currentTimeMillis() + timeOutSecs * 1000L;
        while (!notified && (timeOutSecs == 0 || System.currentTimeMillis() < end)) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
        if (notified) return;
        T3SrvrLogger.logShutdownTimedOut(new Integer(timeOutSecs));
        Runtime.getRuntime().halt(1);
    }
}
