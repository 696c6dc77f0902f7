package weblogic.management.logging;

import java.io.IOException;
import java.util.Date;

import javax.management.Notification;
import javax.management.NotificationListener;

import weblogic.logging.FileStreamLogger;
import weblogic.management.Admin;
import weblogic.management.ManagementException;
import weblogic.management.configuration.LogMBean;
import weblogic.management.runtime.RuntimeMBean;
import weblogic.management.runtime.RuntimeMBeanDelegate;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;

/**
 * The domain log of the admin server: takes the log notifications of the servers' log
 * broadcasters and writes them into the domain's log file, in the lines of a server's own log.
 */
public class DomainLogHandler extends RuntimeMBeanDelegate implements NotificationListener {

  private static final DebugCategory debugDomainLog = Debug.getCategory("weblogic.DomainLogHandler");

  public static final String NAME = "TheDomainLogHandler";
  public static final String TYPE = "DomainLogHandlerRuntime";

  /** Null when the domain's log names no file. */
  private FileStreamLogger logger;

  public DomainLogHandler() throws ManagementException {
    super(NAME, TYPE);
    LogMBean log = Admin.getInstance().getActiveDomain().getLog();
    // as a server's log manager, it writes a file only when the log names one
    if (log.getFileName() != null) {
      try {
        logger = new FileStreamLogger(log);
        logger.open();
      } catch (IOException e) {
        throw new ManagementException("Can't open the domain log", e);
      }
    }
    try {
      RuntimeMBean local = Admin.getInstance().getMBeanHome()
        .getRuntimeMBean(LogBroadcaster.NAME, LogBroadcaster.TYPE);
      local.addNotificationListener(this, null, null);
    } catch (Exception e) {
      throw new ManagementException("Can't listen to the log broadcaster", e);
    }
  }

  public static void debug(String message) {
    if (debugDomainLog.isEnabled()) Debug.say(message);
  }

  public synchronized void handleNotification(Notification n, Object handback) {
    if (logger == null || !(n instanceof WebLogicLogNotification)) return;
    WebLogicLogNotification log = (WebLogicLogNotification) n;
    try {
      logger.log(String.valueOf(log.getMessageId()), log.getSeverity(), log.getSubsystem(),
                 new Date(log.getTimeStamp()), new Object[0], log.getMessage(),
                 log.getThrowable() == null ? new Throwable[0] : new Throwable[] {log.getThrowable()},
                 log.getMachineName(), log.getServername(), "", log.getUserId(),
                 log.getTransactionId());
    } catch (IOException e) {
      debug("Can't write the domain log: " + e);
    }
  }
}
