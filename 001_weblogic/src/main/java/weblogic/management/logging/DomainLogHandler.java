package weblogic.management.logging;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

import javax.management.InvalidAttributeValueException;
import javax.management.Notification;
import javax.management.NotificationListener;

import weblogic.management.Admin;
import weblogic.management.ManagementException;
import weblogic.management.internal.BootStrap;
import weblogic.management.runtime.RuntimeMBean;
import weblogic.management.runtime.RuntimeMBeanDelegate;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;

/**
 * The domain log of the admin server: takes the log notifications of the servers' log
 * broadcasters and writes them into the domain's log file.
 */
public class DomainLogHandler extends RuntimeMBeanDelegate implements NotificationListener {

  private static final DebugCategory debugDomainLog = Debug.getCategory("weblogic.DomainLogHandler");

  public static final String NAME = "TheDomainLogHandler";
  public static final String TYPE = "DomainLogHandlerRuntime";

  private final String fileName;

  public DomainLogHandler() throws ManagementException {
    super(NAME, TYPE);
    String configured = null;
    try {
      configured = Admin.getInstance().getActiveDomain().getLog().getFileName();
    } catch (RuntimeException e) {
      // no log configured for the domain
    }
    try {
      fileName = BootStrap.apply(configured != null ? configured : "wl-domain.log").getPath();
    } catch (InvalidAttributeValueException e) {
      throw new ManagementException(e);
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
    if (!(n instanceof WebLogicLogNotification)) return;
    WebLogicLogNotification log = (WebLogicLogNotification) n;
    try {
      PrintWriter out = new PrintWriter(new FileWriter(fileName, true));
      try {
        out.println("####<" + new Date(log.getTimeStamp()) + "> <" + log.getSeverity() + "> <"
                    + log.getSubsystem() + "> <" + log.getMachineName() + "> <"
                    + log.getServername() + "> <" + log.getThreadId() + "> <" + log.getUserId()
                    + "> <" + log.getTransactionId() + "> <" + log.getMessageId() + "> <"
                    + log.getMessage() + ">");
        if (log.getThrowable() != null) log.getThrowable().printStackTrace(out);
      } finally {
        out.close();
      }
    } catch (IOException e) {
      debug("Can't write the domain log " + fileName + ": " + e);
    }
  }
}
