package weblogic.common.internal;

/**
 * The server's log stream for a channel, under the name its older callers use; it logs like
 * weblogic.logging.LogOutputStream and adds the security messages.
 */
public class LogOutputStream extends weblogic.logging.LogOutputStream {

  public LogOutputStream(String channel) {
    super(channel);
  }

  /**
   * Logs a message about a security relevant change (such as the user the server runs as), at
   * notice severity.
   */
  public void security(String msg) {
    notice(msg);
  }
}
