package weblogic.management.logging;

import javax.management.Notification;

/**
 * A logged message sent as a JMX notification. Its type is "weblogic.log.SUBSYSTEM.MESSAGEID";
 * it carries the fields of the log record.
 */
public class WebLogicLogNotification extends Notification {

  private static final long serialVersionUID = -6211405318622409873L;

  private final int severity;
  private final String subsystem;
  private final int messageId;
  private final String serverName;
  private final String machineName;
  private final String threadId;
  private final String transactionId;
  private final String userId;
  private final Throwable throwable;

  public WebLogicLogNotification(Object source, long sequence, long timeStamp, int severity,
                                 String subsystem, int messageId, String message,
                                 String serverName, String machineName, String threadId,
                                 String transactionId, String userId, Throwable throwable) {
    super("weblogic.log." + subsystem + "." + messageId, source, sequence, timeStamp, message);
    this.severity = severity;
    this.subsystem = subsystem;
    this.messageId = messageId;
    this.serverName = serverName;
    this.machineName = machineName;
    this.threadId = threadId;
    this.transactionId = transactionId;
    this.userId = userId;
    this.throwable = throwable;
  }

  public int getSeverity() {
    return severity;
  }

  public String getSubsystem() {
    return subsystem;
  }

  public int getMessageId() {
    return messageId;
  }

  public String getServername() {
    return serverName;
  }

  public String getMachineName() {
    return machineName;
  }

  public String getThreadId() {
    return threadId;
  }

  public String getTransactionId() {
    return transactionId;
  }

  public String getUserId() {
    return userId;
  }

  public Throwable getThrowable() {
    return throwable;
  }
}
