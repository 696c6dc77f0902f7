package weblogic.management.logging;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.management.InstanceNotFoundException;

import weblogic.logging.Logger;
import weblogic.management.Admin;
import weblogic.management.ManagementException;
import weblogic.management.runtime.LogBroadcasterRuntimeMBean;
import weblogic.management.runtime.RuntimeMBeanDelegate;

/**
 * The logger of a server that sends each log record as a WebLogicLogNotification to the
 * listeners of its runtime MBean ("TheLogBroadcaster"), such as the admin server's domain log
 * handler. Records logged while the server boots are held back until the first flush, when the
 * listeners are in place.
 */
public class LogBroadcaster extends RuntimeMBeanDelegate
  implements LogBroadcasterRuntimeMBean, Logger {

  public static final String NAME = "TheLogBroadcaster";
  public static final String TYPE = "LogBroadcasterRuntime";

  private long sequence = 0;
  private List held = new ArrayList();
  private String machine;

  public LogBroadcaster() throws ManagementException {
    super(NAME, TYPE);
  }

  public void open() {
    try {
      machine = InetAddress.getLocalHost().getHostName();
    } catch (Exception e) {
      machine = "localhost";
    }
  }

  public void close() {
  }

  /** Sends the records held back since boot. */
  public void flush() {
    List toSend;
    synchronized (this) {
      toSend = held;
      held = null;
    }
    if (toSend == null) return;
    for (Iterator i = toSend.iterator(); i.hasNext(); ) sendNotification((WebLogicLogNotification) i.next());
  }

  /** Fails with InstanceNotFoundException when the admin server has no domain log handler. */
  public void pingLogHandlerOnAdminServer() throws InstanceNotFoundException {
    Admin.getInstance().getAdminMBeanHome().getMBean(DomainLogHandler.NAME, DomainLogHandler.TYPE);
  }

  public void log(int severity, String subsystem, long time, String message) {
    log(null, severity, subsystem, new Date(time), null, message, null);
  }

  public void log(int severity, String subsystem, long time, String message, Throwable t) {
    log(null, severity, subsystem, new Date(time), null, message,
        t == null ? null : new Throwable[] {t});
  }

  public void log(String messageId, int severity, String subsystem, Date time, Object[] args,
                  String message, Throwable[] throwables) {
    int id = 0;
    try {
      if (messageId != null) id = Integer.parseInt(messageId);
    } catch (NumberFormatException e) {
      // not a numbered message
    }
    WebLogicLogNotification n;
    synchronized (this) {
      n = new WebLogicLogNotification(getObjectName(), ++sequence,
                                      time == null ? System.currentTimeMillis() : time.getTime(),
                                      severity, subsystem, id, message,
                                      Admin.getInstance().getServerName(), machine,
                                      Thread.currentThread().getName(), null, null,
                                      throwables == null || throwables.length == 0 ? null : throwables[0]);
      if (held != null) {
        held.add(n);
        return;
      }
    }
    sendNotification(n);
  }
}
