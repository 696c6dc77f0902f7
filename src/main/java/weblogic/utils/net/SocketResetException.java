package weblogic.utils.net;

import java.io.IOException;

/**
 * The peer reset the connection (an ordinary end of a connection, not an error to report).
 */
public class SocketResetException extends IOException {

  private static final long serialVersionUID = 1L;

  public SocketResetException(IOException cause) {
    super(cause.getMessage(), cause);
  }

  /** Whether the exception says that the peer reset the connection or broke the pipe. */
  public static boolean isResetException(IOException e) {
    if (e instanceof SocketResetException) return true;
    String msg = e.getMessage();
    if (msg == null) return false;
    msg = msg.toLowerCase();
    return msg.indexOf("connection reset") != -1 || msg.indexOf("broken pipe") != -1
      || msg.indexOf("connection aborted") != -1;
  }
}
