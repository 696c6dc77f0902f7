package weblogic.jms.backend;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The timers of the JMS servers of a process (redelivery delays, expirations), run on one
 * daemon thread.
 */
public final class BETimerTree {
  private final Timer timer = new Timer("JMS timers", true);

  public void schedule(TimerTask task, long delayMillis) {
    timer.schedule(task, Math.max(0, delayMillis));
  }

  public void cancel() {
    timer.cancel();
  }
}
