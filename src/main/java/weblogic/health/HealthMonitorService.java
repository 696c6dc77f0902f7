package weblogic.health;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import weblogic.management.configuration.ServerMBean;
import weblogic.server.FailedStateCallback;
import weblogic.server.Server;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;

/**
 * The server's health monitor: from resume on it asks each registered HealthFeedback for its
 * state every HealthCheckIntervalSeconds of the server's configuration (after
 * HealthCheckStartDelaySeconds; an interval of 0 leaves monitoring off). A subsystem whose state
 * turns to failed fails the server through the callback of the service list.
 */
public final class HealthMonitorService implements ServerLifeCycle {

    /** name -> HealthFeedback */
    private static final Map feedbacks = new HashMap();
    /** name -> Integer, the state each reported at the last poll */
    private static final Map states = new HashMap();

    private FailedStateCallback callback;
    private Timer timer;

    /** Monitors the subsystem of that name from the next poll on. */
    public static void register(String name, HealthFeedback feedback) {
        synchronized (feedbacks) {
            feedbacks.put(name, feedback);
        }
    }

    public static void unregister(String name) {
        synchronized (feedbacks) {
            feedbacks.remove(name);
            states.remove(name);
        }
    }

    public void initialize(FailedStateCallback callback) throws ServerLifecycleException {
        this.callback = callback;
    }

    public synchronized void resume() throws ServerLifecycleException {
        ServerMBean server = Server.getConfig();
        int interval = server.getHealthCheckIntervalSeconds();
        if (timer != null || interval <= 0) return;
        timer = new Timer("HealthMonitor", true);
        timer.schedule(new TimerTask() {
            public void run() {
                poll();
            }
        }, Math.max(0, server.getHealthCheckStartDelaySeconds()) * 1000L, interval * 1000L);
    }

    /** Asks each subsystem; one that turned to failed since the last poll fails the server. */
    void poll() {
        Map now = new HashMap();
        synchronized (feedbacks) {
            now.putAll(feedbacks);
        }
        for (Iterator it = now.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry e = (Map.Entry) it.next();
            int state;
            try {
                state = ((HealthFeedback) e.getValue()).getHealthState().getState();
            } catch (RuntimeException ex) {
                state = HealthState.HEALTH_FAILED;
            }
            Integer before;
            synchronized (feedbacks) {
                if (!feedbacks.containsKey(e.getKey())) continue;
                before = (Integer) states.put(e.getKey(), new Integer(state));
            }
            if (state == HealthState.HEALTH_FAILED
                && (before == null || before.intValue() != HealthState.HEALTH_FAILED)
                && callback != null) {
                callback.serviceFailed(this);
            }
        }
    }

    public void prepareToSuspend(SuspendCompletedCallback callback) throws ServerLifecycleException {
        callback.suspendSuccessfullyCompleted(this);
    }

    public void forceSuspend() throws ServerLifecycleException {
    }

    public synchronized void shutdown() throws ServerLifecycleException {
        if (timer != null) timer.cancel();
        timer = null;
    }
}
