package weblogic.management.logging;

/**
 * One record of a server log file as LogfileSearchServlet reads it back: its fields in the order
 * the log writes them.
 */
public class WebLogicLogMessage {

  /** The time stamp as written. */
  public String timestamp;
  /** The time in ms since 1970. */
  public long time;
  public String severityName;
  /** The severity as the log levels count it (see weblogic.logging.Logger). */
  public int severity;
  public String subsystem;
  public String machine;
  public String server;
  public String thread;
  public String user;
  public String transaction;
  public String messageId;
  public String message;
  public String stackTrace;
}
