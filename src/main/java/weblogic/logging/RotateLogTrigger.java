package weblogic.logging;

import java.io.IOException;
import java.util.Calendar;

import weblogic.time.common.Schedulable;
import weblogic.time.common.Triggerable;

/**
 * Rotates a log file by time: first at the configured time of day, then every span units of the
 * calendar field (hours).
 */
public class RotateLogTrigger implements Schedulable, Triggerable {

  private final Calendar next;
  private final FileStreamLogger logger;
  private final int field;
  private final int span;

  public RotateLogTrigger(Calendar start, FileStreamLogger logger, int field, int span) {
    this.next = (Calendar) start.clone();
    this.logger = logger;
    this.field = field;
    this.span = Math.max(span, 1);
  }

  /** The next rotation time after now. */
  public synchronized long schedule(long now) {
    while (next.getTimeInMillis() <= now) next.add(field, span);
    return next.getTimeInMillis();
  }

  public void trigger(Schedulable s) {
    try {
      synchronized (logger) {
        logger.rotateLog();
      }
    } catch (IOException e) {
      System.err.println("<RotateLogTrigger> Log rotation failed: " + e);
    }
  }
}
